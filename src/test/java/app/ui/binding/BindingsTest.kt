/*
 * Checks the data-binding layer against its lookup table. Every layout registered in
 * DataBinderMapperImpl must inflate through ViewBinder into the class listed in bindings. The
 * binding must be tagged on its root, and every public View field must be set. A second test hands
 * the mapper a plain view together with a mismatched layout and with an unregistered one.
 * Inflation uses a FragmentActivity whose fragment factory turns every navigation destination into
 * an empty Fragment, so layouts holding a NavHostFragment inflate without starting the app's
 * screens.
 */
package app.ui.binding

import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentFactory
import androidx.navigation.fragment.NavHostFragment
import binding.ViewBinder
import bindingcore.LayoutBinding
import com.rennevik.mypersepolis.DataBinderMapperImpl
import com.rennevik.mypersepolis.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * Robolectric supplies real resources, inflation and fragment managers without a device.
 */
@RunWith(RobolectricTestRunner::class)
class BindingsTest {
    // the binding class DataBinderMapperImpl names for each layout of its table
    private val bindings = mapOf(
        R.layout.activity_main to MainActivityBinding::class.java,
        R.layout.activity_payment_result to SuccessfulPaymentBinding::class.java,
        R.layout.fragment_force_update to DownloadVersionBinding::class.java,
        R.layout.fragment_further_information to UserProfileBinding::class.java,
        R.layout.fragment_home to ProfileBinding::class.java,
        R.layout.fragment_login to PhoneLoginBinding::class.java,
        R.layout.fragment_menu to SettingsBinding::class.java,
        R.layout.fragment_profile to EditProfileBinding::class.java,
        R.layout.fragment_ranking to UltimateCardBinding::class.java,
        R.layout.fragment_register to RegisterBinding::class.java,
        R.layout.fragment_send_video to UploadVideoBinding::class.java,
        R.layout.fragment_subscription_managment to SubscriptionsBinding::class.java,
        R.layout.fragment_test_ticket to PaymentResultBinding::class.java,
        R.layout.fragment_testing_request to PrivaVikBinding::class.java,
        R.layout.fragment_verification_code to VerificationCodeBinding::class.java,
        R.layout.fragment_videos to AvailableInFutureBinding::class.java,
        R.layout.item_bordered_text to HeaderTextBinding::class.java,
        R.layout.item_educational_video to VideoItemBinding::class.java,
        R.layout.item_injury_history to ConfirmDialogBinding::class.java,
        R.layout.item_subscription to SubscriptionBinding::class.java,
        R.layout.item_subscription_plan to PlanItemBinding::class.java,
        R.layout.item_uploaded_video to UploadedVideoItemBinding::class.java,
        R.layout.item_user to UserProfileItemBinding::class.java,
        R.layout.item_user_characteristic_with_one_input to TextInputItemBinding::class.java,
        R.layout.item_user_characteristic_with_seekbar to ScaleItemBinding::class.java,
        R.layout.item_user_characteristic_with_spinner to SpinnerItemBinding::class.java,
        R.layout.layout_custom_toast to CustomToastBinding::class.java,
    )

    /**
     * A new activity on every call. Its layoutInflater resolves fragment tags through the factory
     * set below.
     */
    private fun inflater(): LayoutInflater {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).create().get()
        // activity_main's NavHostFragment opens the app's screens, which are not under test
        // here: each destination is a bare Fragment
        activity.supportFragmentManager.fragmentFactory = object : FragmentFactory() {
            // Only NavHostFragment itself is built from its class name. Any other class, including
            // the start destination, becomes a plain Fragment that creates no view.
            override fun instantiate(classLoader: ClassLoader, className: String): Fragment =
                if (className == NavHostFragment::class.java.name) super.instantiate(classLoader, className)
                else Fragment()
        }
        return activity.layoutInflater
    }

    @Test
    fun everyLayoutInflatesIntoItsBinding() {
        val inflater = inflater()
        val table = DataBinderMapperImpl.INTERNAL_LAYOUT_ID_LOOKUP
        // The key sets are compared, so the test fails both when the table holds a layout missing
        // from the map and when the map lists one the table lacks.
        assertEquals(bindings.keys, (0 until table.size()).map { table.keyAt(it) }.toSet())
        for ((layout, bindingClass) in bindings) {
            val name = inflater.context.resources.getResourceEntryName(layout)
            // A null parent with attachToParent false returns the root detached.
            val binding: LayoutBinding = ViewBinder.inflate(inflater, layout, null, false)
            assertEquals(name, bindingClass, binding.javaClass)
            // assertSame requires the root's dataBinding tag to be this very binding object, not
            // merely an equal one.
            assertSame(name, binding, binding.root.getTag(R.id.dataBinding))
            // getFields returns only public fields. Each one typed as a View must be non-null, and
            // a failure reports the layout and the field name.
            for (field in bindingClass.fields.filter { View::class.java.isAssignableFrom(it.type) }) {
                assertNotNull("$name: ${field.name}", field.get(binding))
            }
        }
    }

    @Test
    fun mapperRejectsAWrongTagAndLeavesUnknownLayouts() {
        // Inflated straight through LayoutInflater, so no binding is created here before the
        // mapper is asked.
        val view = LayoutInflater.from(inflater().context).inflate(R.layout.item_bordered_text, null)
        val mapper = DataBinderMapperImpl()
        val error = assertThrows(IllegalArgumentException::class.java) {
            // Requesting fragment_videos for an item_bordered_text view must throw, and the
            // message must name the requested layout.
            mapper.getDataBinder(view, R.layout.fragment_videos)
        }
        assertTrue(error.message!!, error.message!!.contains("fragment_videos"))
        // custom_spinner_item is not in the lookup table, so the mapper returns null instead of
        // throwing.
        assertNull(mapper.getDataBinder(view, R.layout.custom_spinner_item))
    }
}
