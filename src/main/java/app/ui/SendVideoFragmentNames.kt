package app.ui

import com.rennevik.mypersepolis.presentation.view.fragment.bottomnavigation.uploadvideo.SendVideoFragment

/** After an upload the form's button and progress go back to their resting state. */
internal fun SendVideoFragment.resetUploadForm() = resetUploadButton()
