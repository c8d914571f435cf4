/*
 * Routes data binding requests for this app's layouts to their binding classes. A static table
 * turns each layout resource id into a case number from 1 to 27. getDataBinder(View, int) looks up
 * that number, checks that the root view's tag equals the expected "layout/<name>_0" string, and
 * builds the matching binding. It throws when the tag is missing or different, and returns null
 * for layouts the table does not hold. The View[] overload only checks tags and never builds a
 * binding, and collectDependencies returns the data binding library's base adapters mapper as this
 * mapper's one dependency.
 */
package com.rennevik.mypersepolis;

import util.FragmentComponentEntryPoint;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import java.util.ArrayList;
import java.util.List;

import app.ui.binding.CustomToastBinding;
import app.ui.binding.MainActivityBinding;
import app.ui.binding.SuccessfulPaymentBinding;
import app.ui.binding.DownloadVersionBinding;
import app.ui.binding.ProfileBinding;
import app.ui.binding.PhoneLoginBinding;
import app.ui.binding.SettingsBinding;
import app.ui.binding.EditProfileBinding;
import app.ui.binding.UltimateCardBinding;
import app.ui.binding.RegisterBinding;
import app.ui.binding.UploadVideoBinding;
import app.ui.binding.SubscriptionsBinding;
import app.ui.binding.PaymentResultBinding;
import app.ui.binding.PrivaVikBinding;
import app.ui.binding.VerificationCodeBinding;
import app.ui.binding.AvailableInFutureBinding;
import app.ui.binding.HeaderTextBinding;
import app.ui.binding.VideoItemBinding;
import app.ui.binding.ConfirmDialogBinding;
import app.ui.binding.SubscriptionBinding;
import app.ui.binding.PlanItemBinding;
import app.ui.binding.UploadedVideoItemBinding;
import app.ui.binding.UserProfileItemBinding;
import app.ui.binding.TextInputItemBinding;
import app.ui.binding.ScaleItemBinding;
import app.ui.binding.SpinnerItemBinding;
import app.ui.binding.UserProfileBinding;

import androidx.databinding.DataBinderMapper;
import bindingcore.LayoutBinding;

/**
 * The mapper keeps no state of its own apart from the shared static lookup table, which is filled
 * once when the class loads and only read afterwards.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
   // Maps each layout resource to the internal id used by getDataBinder.
   public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(27);

   static {
      // The capacity of 27 matches the entries below. Each value must equal a case label in
      // getDataBinder(View, int). The value 0 is never used, because SparseIntArray.get returns 0
      // for an absent key and the lookup treats 0 as "not ours".
      INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, 1);
      INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_payment_result, 2);
      INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_force_update, 3);
      INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_further_information, 4);
      INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home, 5);
      INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_login, 6);
      INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_menu, 7);
      INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_profile, 8);
      INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_ranking, 9);
      INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_register, 10);
      INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_send_video, 11);
      INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_subscription_managment, 12);
      INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_test_ticket, 13);
      INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_testing_request, 14);
      INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_verification_code, 15);
      INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_videos, 16);
      INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_bordered_text, 17);
      INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_educational_video, 18);
      INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_injury_history, 19);
      INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_subscription, 20);
      INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_subscription_plan, 21);
      INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_uploaded_video, 22);
      INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_user, 23);
      INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_user_characteristic_with_one_input, 24);
      INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_user_characteristic_with_seekbar, 25);
      INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_user_characteristic_with_spinner, 26);
      // Entry 27 is the only layout whose binding is wired up inline in the switch rather than by
      // a one-argument constructor.
      INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_custom_toast, 27);
   }

   /**
    * Builds a new one-element list on every call. The fully qualified name is needed because the
    * library class has the same simple name as this class.
    */
   @Override
   public final List collectDependencies() {
      ArrayList list = new ArrayList(1);
      list.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
      return list;
   }

   /**
    * Example: for R.layout.fragment_login the table gives 6, and a tag of
    * "layout/fragment_login_0" produces a PhoneLoginBinding. If that view is tagged
    * "layout/fragment_home_0" instead, the method throws IllegalArgumentException with a message
    * naming fragment_login.
    */
   @Override
   public final LayoutBinding getDataBinder(View view, int layoutId) {
      // A layout absent from the table yields 0, so the guard returns null before the tag is read.
      // Views from other layouts therefore never need a tag.
      int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
      if (localizedLayoutId <= 0) {
         return null;
      } else {
         Object tag = view.getTag();
         // A known layout with no tag is treated as an error rather than a null result, so callers
         // see a RuntimeException instead of a missing binding.
         if (tag == null) {
            throw new RuntimeException("view must have a tag");
         } else {
            // Each case compares with equals on a string constant. A tag of another type, or with
            // a suffix other than _0, always reaches that case's throw. Binding classes are paired
            // with layouts only by this switch; fragment_home, for example, yields ProfileBinding.
            switch(localizedLayoutId) {
            case 1:
               if ("layout/activity_main_0".equals(tag)) {
                  return new MainActivityBinding(view);
               }

               // This throw is reached only when the tag is present but differs from
               // "layout/activity_main_0". The same pattern repeats in every case below.
               throw new IllegalArgumentException(FragmentComponentEntryPoint.concat("The tag for activity_main is invalid. Received: ", tag));
            case 2:
               if ("layout/activity_payment_result_0".equals(tag)) {
                  return new SuccessfulPaymentBinding(view);
               }

               throw new IllegalArgumentException(FragmentComponentEntryPoint.concat("The tag for activity_payment_result is invalid. Received: ", tag));
            case 3:
               if ("layout/fragment_force_update_0".equals(tag)) {
                  return new DownloadVersionBinding(view);
               }

               throw new IllegalArgumentException(FragmentComponentEntryPoint.concat("The tag for fragment_force_update is invalid. Received: ", tag));
            case 4:
               if ("layout/fragment_further_information_0".equals(tag)) {
                  // fragment_further_information is paired with UserProfileBinding, not with a
                  // class named after the layout, so a rename must keep this pairing.
                  return new UserProfileBinding(view);
               }

               throw new IllegalArgumentException(FragmentComponentEntryPoint.concat("The tag for fragment_further_information is invalid. Received: ", tag));
            case 5:
               if ("layout/fragment_home_0".equals(tag)) {
                  return new ProfileBinding(view);
               }

               throw new IllegalArgumentException(FragmentComponentEntryPoint.concat("The tag for fragment_home is invalid. Received: ", tag));
            case 6:
               if ("layout/fragment_login_0".equals(tag)) {
                  return new PhoneLoginBinding(view);
               }

               throw new IllegalArgumentException(FragmentComponentEntryPoint.concat("The tag for fragment_login is invalid. Received: ", tag));
            case 7:
               if ("layout/fragment_menu_0".equals(tag)) {
                  return new SettingsBinding(view);
               }

               throw new IllegalArgumentException(FragmentComponentEntryPoint.concat("The tag for fragment_menu is invalid. Received: ", tag));
            case 8:
               if ("layout/fragment_profile_0".equals(tag)) {
                  return new EditProfileBinding(view);
               }

               throw new IllegalArgumentException(FragmentComponentEntryPoint.concat("The tag for fragment_profile is invalid. Received: ", tag));
            case 9:
               if ("layout/fragment_ranking_0".equals(tag)) {
                  return new UltimateCardBinding(view);
               }

               throw new IllegalArgumentException(FragmentComponentEntryPoint.concat("The tag for fragment_ranking is invalid. Received: ", tag));
            // Case 10 is one of the few where the layout name and the binding class name line up
            // (fragment_register and RegisterBinding).
            case 10:
               if ("layout/fragment_register_0".equals(tag)) {
                  return new RegisterBinding(view);
               }

               throw new IllegalArgumentException(FragmentComponentEntryPoint.concat("The tag for fragment_register is invalid. Received: ", tag));
            case 11:
               if ("layout/fragment_send_video_0".equals(tag)) {
                  return new UploadVideoBinding(view);
               }

               throw new IllegalArgumentException(FragmentComponentEntryPoint.concat("The tag for fragment_send_video is invalid. Received: ", tag));
            case 12:
               if ("layout/fragment_subscription_managment_0".equals(tag)) {
                  return new SubscriptionsBinding(view);
               }

               throw new IllegalArgumentException(FragmentComponentEntryPoint.concat("The tag for fragment_subscription_managment is invalid. Received: ", tag));
            case 13:
               if ("layout/fragment_test_ticket_0".equals(tag)) {
                  // fragment_test_ticket maps to PaymentResultBinding, while
                  // activity_payment_result in case 2 maps to SuccessfulPaymentBinding. Keep the
                  // two straight when editing.
                  return new PaymentResultBinding(view);
               }

               throw new IllegalArgumentException(FragmentComponentEntryPoint.concat("The tag for fragment_test_ticket is invalid. Received: ", tag));
            case 14:
               if ("layout/fragment_testing_request_0".equals(tag)) {
                  return new PrivaVikBinding(view);
               }

               throw new IllegalArgumentException(FragmentComponentEntryPoint.concat("The tag for fragment_testing_request is invalid. Received: ", tag));
            case 15:
               if ("layout/fragment_verification_code_0".equals(tag)) {
                  return new VerificationCodeBinding(view);
               }

               throw new IllegalArgumentException(FragmentComponentEntryPoint.concat("The tag for fragment_verification_code is invalid. Received: ", tag));
            case 16:
               if ("layout/fragment_videos_0".equals(tag)) {
                  return new AvailableInFutureBinding(view);
               }

               throw new IllegalArgumentException(FragmentComponentEntryPoint.concat("The tag for fragment_videos is invalid. Received: ", tag));
            case 17:
               if ("layout/item_bordered_text_0".equals(tag)) {
                  return new HeaderTextBinding(view);
               }

               throw new IllegalArgumentException(FragmentComponentEntryPoint.concat("The tag for item_bordered_text is invalid. Received: ", tag));
            case 18:
               if ("layout/item_educational_video_0".equals(tag)) {
                  return new VideoItemBinding(view);
               }

               throw new IllegalArgumentException(FragmentComponentEntryPoint.concat("The tag for item_educational_video is invalid. Received: ", tag));
            case 19:
               if ("layout/item_injury_history_0".equals(tag)) {
                  // item_injury_history is bound with ConfirmDialogBinding. Only the tag string
                  // decides the case, never the binding class name.
                  return new ConfirmDialogBinding(view);
               }

               throw new IllegalArgumentException(FragmentComponentEntryPoint.concat("The tag for item_injury_history is invalid. Received: ", tag));
            case 20:
               if ("layout/item_subscription_0".equals(tag)) {
                  return new SubscriptionBinding(view);
               }

               throw new IllegalArgumentException(FragmentComponentEntryPoint.concat("The tag for item_subscription is invalid. Received: ", tag));
            case 21:
               if ("layout/item_subscription_plan_0".equals(tag)) {
                  return new PlanItemBinding(view);
               }

               throw new IllegalArgumentException(FragmentComponentEntryPoint.concat("The tag for item_subscription_plan is invalid. Received: ", tag));
            case 22:
               if ("layout/item_uploaded_video_0".equals(tag)) {
                  return new UploadedVideoItemBinding(view);
               }

               throw new IllegalArgumentException(FragmentComponentEntryPoint.concat("The tag for item_uploaded_video is invalid. Received: ", tag));
            case 23:
               if ("layout/item_user_0".equals(tag)) {
                  return new UserProfileItemBinding(view);
               }

               throw new IllegalArgumentException(FragmentComponentEntryPoint.concat("The tag for item_user is invalid. Received: ", tag));
            case 24:
               if ("layout/item_user_characteristic_with_one_input_0".equals(tag)) {
                  // The three item_user_characteristic layouts in cases 24 to 26 each get their
                  // own binding class: TextInputItemBinding, ScaleItemBinding and
                  // SpinnerItemBinding.
                  return new TextInputItemBinding(view);
               }

               throw new IllegalArgumentException(FragmentComponentEntryPoint.concat("The tag for item_user_characteristic_with_one_input is invalid. Received: ", tag));
            case 25:
               if ("layout/item_user_characteristic_with_seekbar_0".equals(tag)) {
                  return new ScaleItemBinding(view);
               }

               throw new IllegalArgumentException(FragmentComponentEntryPoint.concat("The tag for item_user_characteristic_with_seekbar is invalid. Received: ", tag));
            case 26:
               if ("layout/item_user_characteristic_with_spinner_0".equals(tag)) {
                  return new SpinnerItemBinding(view);
               }

               throw new IllegalArgumentException(FragmentComponentEntryPoint.concat("The tag for item_user_characteristic_with_spinner is invalid. Received: ", tag));
            case 27:
               if ("layout/layout_custom_toast_0".equals(tag)) {
                  // Builds the toast binding in place: map its two views, clear the bound tag,
                  // attach the binding to the root and schedule the first rebind.
                  Object[] boundViews = LayoutBinding.mapBindings(view, 2, CustomToastBinding.VIEW_IDS);
                  // The casts assume slot 0 holds a ConstraintLayout and slot 1 an
                  // AppCompatTextView. If the mapped array held them in another order, a
                  // ClassCastException would be thrown here.
                  CustomToastBinding binding = new CustomToastBinding(view, (ConstraintLayout) boundViews[0], (AppCompatTextView) boundViews[1]);
                  // -1L sets every bit of dirtyFlags while the binding is being attached. After
                  // registration, the value is replaced by 1L.
                  binding.dirtyFlags = -1L;
                  // View.setTag(Object) and View.setTag(int, Object) store separate values, so
                  // clearing layoutRoot's plain tag does not touch the binding stored under
                  // R.id.dataBinding.
                  binding.layoutRoot.setTag(null);
                  view.setTag(R.id.dataBinding, binding);
                  // dirtyFlags is written while holding the binding's monitor, so code that reads
                  // it under the same lock sees only the lowest bit pending.
                  synchronized (binding) {
                     binding.dirtyFlags = 1L;
                  }
                  // requestRebind runs after the binding is stored on the view, so the caller
                  // receives a binding already attached to the view under R.id.dataBinding.
                  binding.requestRebind();
                  return binding;
               }

               throw new IllegalArgumentException(FragmentComponentEntryPoint.concat("The tag for layout_custom_toast is invalid. Received: ", tag));
            // Every value in the table has a case, so this branch is reached only if an entry is
            // added to the table without a matching case.
            default:
               return null;
            }
         }
      }
   }

   /**
    * Example: an empty array returns null. For a known layout whose first view has no tag, a
    * RuntimeException is thrown. A known layout with a tagged first view still returns null,
    * because no layout here is built from several root views.
    */
   @Override
   public final LayoutBinding getDataBinder(View[] views, int layoutId) {
      // An empty array returns before views[0] is indexed, which avoids an
      // ArrayIndexOutOfBoundsException.
      if (views.length == 0) {
         return null;
      } else if (INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) > 0 && views[0].getTag() == null) {
         // Only views[0] is checked; tags on later views in the array are never read.
         throw new RuntimeException("view must have a tag");
      } else {
         // Every path that does not throw returns null, whatever the layout or tags.
         return null;
      }
   }
}
