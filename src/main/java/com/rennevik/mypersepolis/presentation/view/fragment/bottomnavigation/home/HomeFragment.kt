package com.rennevik.mypersepolis.presentation.view.fragment.bottomnavigation.home

import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.dispatch2.BaseFragment
import app.navigation.NavigationClickListener
import app.ui.binding.ProfileBindingBase
import app.ui.helpers.ObserveUserSuspendLambda
import app.ui.helpers.UploadedVideosAdapter
import binding.ViewBinder
import com.bumptech.glide.d_2
import com.rennevik.mypersepolis.R
import com.rennevik.mypersepolis.model.response.UserInformationResponse
import com.rennevik.mypersepolis.presentation.viewmodel.UserViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch
import preferences.AppPreferences

/**
 * The home dashboard: the user's name, position, rates and radar chart, subscription and uploaded
 * videos, loaded from the server each time the view is made.
 */
@AndroidEntryPoint
class HomeFragment : BaseFragment() {
    var binding: ProfileBindingBase? = null
    val userViewModel = viewModels<UserViewModel>()
    @Inject
    lateinit var prefManager: AppPreferences

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?): View? {
        binding = ViewBinder.inflate(inflater, R.layout.fragment_home, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View) {
        binding?.menuButton?.setOnClickListener(NavigationClickListener(1))
        binding?.loadingProgress?.visibility = View.VISIBLE
        val token = prefManager.getToken().orEmpty()
        lifecycleScope.launch(block = ObserveUserSuspendLambda(this, token, ::showUserInformation))
    }

    /** Fills the screen from the server's answer, or leaves it for the update screen. */
    fun showUserInformation(information: UserInformationResponse) {
        val binding = binding ?: return
        if (isNewerVersion(information.latestAppVersion)) {
            d_2.y(binding.root).navigate(R.id.forceUpdateFragment)
            return
        }
        information.user?.let { user ->
            binding.userFullNameText.text = listOfNotNull(user.name, user.family).joinToString(" ")
            binding.userPositionText.text = user.position.orEmpty()
            binding.totalRateText.text = user.point.orEmpty()
            binding.likesCountText.text = (user.likeCount ?: 0).toString()
            binding.followersCountText.text = (user.followersCount ?: 0).toString()
            user.picture?.let { d_2.V(binding.profileImage, Uri.parse(it), R.drawable.ic_person) }
            val rates = listOf(
                binding.passRateText to user.passRate,
                binding.possessionRateText to user.possessionRate,
                binding.defenceRateText to user.defendingRate,
                binding.accuracyRateText to user.accuracyRate,
                binding.dribbleRateText to user.dribbleRate,
                binding.shootRateText to user.shootRate
            )
            rates.forEach { (text, rate) -> text.text = rate ?: "0" }
            binding.progressChart.setValues(*rates.map { it.second?.toFloatOrNull() ?: 0f }.toFloatArray())
        }
        val subscription = information.userSubscriptions?.firstOrNull()
        binding.subscriptionInfoContainer.visibility = if (subscription != null) View.VISIBLE else View.GONE
        binding.subscriptionTypeText.text = subscription?.name.orEmpty()
        binding.subscriptionExpireTimeText.text = subscription?.expireTime.orEmpty()
        binding.uploadedVideosRecycler.layoutManager = LinearLayoutManager(context)
        binding.uploadedVideosRecycler.adapter = UploadedVideosAdapter(information.userUploadedVideos.orEmpty())
    }

    /** Whether latest, a dotted version like "1.2", is above the app's own version name. */
    private fun isNewerVersion(latest: String?): Boolean {
        val context = context ?: return false
        val current = context.packageManager.getPackageInfo(context.packageName, 0).versionName
        if (latest == null || current == null) return false
        val latestParts = latest.split('.').map { it.trim().toIntOrNull() ?: 0 }
        val currentParts = current.split('.').map { it.trim().toIntOrNull() ?: 0 }
        for (i in 0 until maxOf(latestParts.size, currentParts.size)) {
            val difference = latestParts.getOrElse(i) { 0 } - currentParts.getOrElse(i) { 0 }
            if (difference != 0) return difference > 0
        }
        return false
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
