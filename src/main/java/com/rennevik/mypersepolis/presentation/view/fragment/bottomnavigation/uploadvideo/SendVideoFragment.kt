/*
 * Runs the video upload tab. The view is a category spinner, an image and a submit button.
 * onCreate builds the preference wrapper that onResume later reads. On every resume, the button
 * and progress bar are set from a stored upload flag. onViewCreated registers the fragment with
 * MainActivity as its OnVideoUploadListener and attaches both click handlers. resetUploadButton
 * and showUploadError are public, so other code can put the form back into its idle state.
 */
package com.rennevik.mypersepolis.presentation.view.fragment.bottomnavigation.uploadvideo

import android.content.SharedPreferences
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import app.ui.helpers.BaseTabFragment
import binding.ViewBinder
import callback.ResultHandler
import com.bumptech.glide.Helpers
import com.rennevik.mypersepolis.R
import com.rennevik.mypersepolis.presentation.view.activity.MainActivity
import com.rennevik.mypersepolis.presentation.viewmodel.MainActivityViewModel
import com.rennevik.mypersepolis.presentation.viewmodel.UserViewModel
import contract.ResultContract
import app.ui.binding.SpinnerFormBaseBinding
import preferences.AppPreferences
import upload.CategorySelectionListener
import upload.OnVideoUploadListener
import upload.UploadClickListener

class SendVideoFragment : BaseTabFragment(2), OnVideoUploadListener {
    /**
     * This is null before onCreateView. Every access uses ?., so UI updates made while no view
     * exists are skipped silently.
     */
    var binding: SpinnerFormBaseBinding? = null

    /**
     * This stays null if the fragment has no context in onCreate. onResume then treats that case
     * as "not uploading".
     */
    var uploadPreferences: AppPreferences? = null
    /**
     * This holds the Lazy itself, scoped to the activity. The MainActivityViewModel is therefore
     * shared with the host activity rather than owned by this fragment.
     */
    val viewModel = activityViewModels<MainActivityViewModel>()
    private val userViewModel: UserViewModel by viewModels()

    /**
     * This is registered as a property initializer, so registration happens during construction.
     * That is before the fragment is created, which registerForActivityResult requires.
     */
    val videoPickerLauncher =
        registerForActivityResult(ResultContract(), ResultHandler(4, this))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        context?.let {
            uploadPreferences = AppPreferences(it)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?): View? {
        binding = ViewBinder.inflate(
            inflater,
            R.layout.fragment_send_video,
            null,
            false,
            null
        )

        // The spinner gets three fixed entries, and selection changes go to
        // CategorySelectionListener.
        val items = mutableListOf<String>()
        items.add("دسته بندی اول")
        items.add("دسته بندی دوم")
        items.add("دسته بندی سوم")

        val adapter = ArrayAdapter(requireContext(), R.layout.custom_spinner_item, items)
        adapter.setDropDownViewResource(R.layout.layout_spinner_drop_down)
        binding?.spinner?.adapter = adapter

        // Assign listener
        binding?.spinner?.onItemSelectedListener = CategorySelectionListener()

        return binding?.root
    }

    override fun onResume() {
        super.onResume()

        // Check shared preferences to see if an upload is in progress
        val preferences = uploadPreferences
        // The flag is stored in preferences rather than in the fragment. Because it is re-read on
        // each resume, a recreated view or a return to this tab still shows an upload that is in
        // progress. A missing key counts as false.
        val isUploading = preferences != null &&
            preferences.sharedPreferences.getBoolean("uploadingVideoState", false)
        if (isUploading) {
            binding?.submitButton?.apply {
                isEnabled = false // Disable button during upload
                text = "در حال بارگذاری" // Update text to indicate loading
                // This grey background, set with the disabled state, is the opposite of the blue
                // one that resetUploadButton restores.
                this.setBackgroundColor(Color.parseColor("#CCCCCC"))
            }
            binding?.loadingProgressbar?.visibility = View.VISIBLE
        } else {
            resetUploadButton() // Reset button if no upload is happening
        }
    }

    /**
     * Registers this fragment as the upload listener and sets up click listeners.
     */
    override fun onViewCreated(view: View) {
        // This cast throws ClassCastException if the fragment is hosted by any other activity.
        val mainActivity = requireActivity() as MainActivity
        mainActivity.setOnVideoUploadListener(this)

        // Both views share one listener class and differ only by the integer passed in: 1 for the
        // image and 0 for the submit button.
        binding?.imageView?.setOnClickListener(UploadClickListener(this, 1))
        binding?.submitButton?.setOnClickListener(UploadClickListener(this, 0))
    }

    /** Re-enables the upload button and hides the progress bar. */
    fun resetUploadButton() {
        // If the binding is null, for example after the view is gone, none of these assignments
        // run.
        binding?.apply {
            submitButton.isEnabled = true
            submitButton.text = "آپلود ویدیو"
            submitButton.setBackgroundColor(Color.parseColor("#2489FF"))
            loadingProgressbar.visibility = View.GONE
        }
    }

    /** Resets the UI and shows an error message after an upload fails. */
    fun showUploadError() {
        resetUploadButton()
        // The typed input is cleared, and a toast appears only while a context is still available.
        binding?.inputText?.setText("")
        context?.let {
            Helpers.showToast(it, getString(R.string.error_happened))
        }
    }
}
