package com.rennevik.mypersepolis.presentation.view.fragment.forceupdate

import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.dispatch2.BaseFragment
import app.ui.binding.DownloadVersionBindingBase
import binding.ViewBinder
import com.rennevik.mypersepolis.R
import dagger.hilt.android.AndroidEntryPoint

/** Shown when the server names a newer app version: its button opens the download page. */
@AndroidEntryPoint
class ForceUpdateFragment : BaseFragment() {
    private var binding: DownloadVersionBindingBase? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?): View? {
        binding = ViewBinder.inflate(inflater, R.layout.fragment_force_update, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View) {
        binding?.downloadLatestVersionButton?.setOnClickListener {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.download_page_address))))
        }
    }
}
