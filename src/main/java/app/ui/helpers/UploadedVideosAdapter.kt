/*
 * Fills one RecyclerView row per Video in a fixed list, using an item binding held by
 * BindingViewHolder. Each bind loads the thumbnail and sets the title and upload date. It then
 * resets the six rating rows before showing one row per rating argument. A row shows a waiting
 * text when the video has no arguments. Tapping a row hands its Video to a ViewClickListener.
 */
package app.ui.helpers

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.listener.ViewClickListener
import com.bumptech.glide.Glide
import com.rennevik.mypersepolis.R
import com.rennevik.mypersepolis.model.Video
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import app.ui.helpers.ItemUploadedVideoBinding

/**
 * The list is read by position and never changed here, so the item count stays equal to its size.
 */
class UploadedVideosAdapter(
    private val uploadedVideosList: List<Video>
) : RecyclerView.Adapter<BindingViewHolder>() {

    override fun getItemCount(): Int {
        return uploadedVideosList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder {
        val layoutInflater: LayoutInflater = LayoutInflater.from(parent.context)
        val binding: ItemUploadedVideoBinding = ItemUploadedVideoBinding.inflate(layoutInflater, parent, false)
        return BindingViewHolder(binding)
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: BindingViewHolder, position: Int) {
        // Every bind rewrites the row's views from this video, because holders are reused across
        // positions.
        val video: Video = uploadedVideosList[position]
        val binding = holder.binding
        val imagePath = video.thumbnail

        // Load the thumbnail
        Glide.with(binding.videoThumbnailImage)
            .load(imagePath ?: R.drawable.round_smart_display_24)
            .error(R.drawable.round_smart_display_24)
            .into(binding.videoThumbnailImage)

        // Set video title
        val videoName = video.name

        if (videoName != null) {
            binding.videoTitle.text = videoName
        } else {
            // A null name falls back to a fixed title, so a recycled row never keeps the previous
            // video's title.
            binding.videoTitle.text = "ویدیوی شما"
        }

        val uploadDateForServer = video.uploadDate

        if (uploadDateForServer != null) {
            // Read up to the seconds: parse leaves the fraction and the 'Z' after them unread, so
            // microseconds are not taken for milliseconds. The pattern carries no zone; without
            // UTC set here, the timestamp would be read in the device's zone.
            val serverFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US)
            serverFormat.timeZone = TimeZone.getTimeZone("UTC")

            // DateFormat.parse throws ParseException when the text does not start with the
            // pattern.
            val date: Date? = serverFormat.parse(uploadDateForServer)

            val formatter = SimpleDateFormat("yyyy/MM/dd", Locale("fa", "IR"))
            // The same instant is printed in Tehran time, which is 3:30 ahead of UTC. An upload at
            // 21:00 UTC therefore shows the next calendar day.
            formatter.timeZone = TimeZone.getTimeZone("Asia/Tehran")

            val formattedDate = formatter.format(date)
            val uploadDate = "آپلود شده در $formattedDate"

            binding.uploadDateText.text = uploadDate
        }

        val videoArguments = video.videosArgument

        // Slot i holds the i-th argument, so the list can show at most six arguments.
        val argumentParents = listOf<View>(
            binding.firstArgumentParent,
            binding.secondArgumentParent,
            binding.thirdArgumentParent,
            binding.forthArgumentParent,
            binding.fifthArgumentParent,
            binding.sixthArgumentParent
        )
        // A recycled row starts as unrated, so rows of the video it showed before don't stay.
        argumentParents.forEach { it.visibility = View.GONE }
        binding.waitingForRatingText.visibility = View.VISIBLE
        binding.videoArgumentsParent.visibility = View.GONE

        // Check if video has rating arguments
        if (videoArguments != null && videoArguments.isNotEmpty()) {
            binding.waitingForRatingText.visibility = View.GONE
            binding.videoArgumentsParent.visibility = View.VISIBLE

            // Go over arguments of video
            for ((index, videoArgument) in videoArguments.withIndex()) {
                argumentParents[index].visibility = View.VISIBLE
                listOf<TextView>(
                    binding.firstArgumentTitle,
                    binding.secondArgumentTitle,
                    binding.thirdArgumentTitle,
                    binding.forthArgumentTitle,
                    binding.fifthArgumentTitle,
                    binding.sixthArgumentTitle
                )[index].text = videoArgument.argument
                listOf<TextView>(
                    binding.firstArgumentPoint,
                    binding.secondArgumentPoint,
                    binding.thirdArgumentPoint,
                    binding.forthArgumentPoint,
                    binding.fifthArgumentPoint,
                    binding.sixthArgumentPoint
                )[index].text = videoArgument.point
            }
        }

        // Set click listener for root layout
        binding.root.setOnClickListener(ViewClickListener(6, video))
    }

}
