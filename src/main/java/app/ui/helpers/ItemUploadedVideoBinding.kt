/*
 * Gives the shared video-arguments binding a row name and videoTitle as a second name for its
 * title text.
 */
package app.ui.helpers

import app.ui.binding.VideoArgumentsBaseBinding

typealias ItemUploadedVideoBinding = VideoArgumentsBaseBinding

internal val VideoArgumentsBaseBinding.videoTitle get() = videoTitleText
