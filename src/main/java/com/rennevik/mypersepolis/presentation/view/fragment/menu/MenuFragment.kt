/*
 * Menu screen whose items each open another screen through the navigation controller; logout
 * clears the stored preferences and then opens the login screen. Hilt injects prefManager when the
 * fragment attaches, before any click can reach it. All listeners are set in onViewCreated on the
 * binding made in onCreateView.
 */
package com.rennevik.mypersepolis.presentation.view.fragment.menu

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController
import app.dispatch2.BaseFragment
import app.navigation.NavigationClickListener
import com.rennevik.mypersepolis.R
import dagger.hilt.android.AndroidEntryPoint
import databinding.FragmentMenuBinding
import javax.inject.Inject
import kotlinx.coroutines.launch
import preferences.AppPreferences

@AndroidEntryPoint
class MenuFragment : BaseFragment() {
    private var binding: FragmentMenuBinding? = null
    @Inject
    lateinit var prefManager: AppPreferences

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        binding = FragmentMenuBinding.inflate(inflater)

        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding?.sendingVideoItem?.setOnClickListener {
            // This item goes through NavigationClickListener instead of navigating directly like
            // the other items.
            NavigationClickListener(2).onClick(it)
        }

        binding?.raldaRaItem?.setOnClickListener {
            it.findNavController().navigate(R.id.furtherInformationFragment)
        }

        binding?.privaVikItem?.setOnClickListener {
            it.findNavController().navigate(R.id.privaVikFragment)
        }

        binding?.subscriptionManagementItem?.setOnClickListener {
            it.findNavController().navigate(R.id.subscriptionManagementFragment)
        }

        binding?.editProfileItem?.setOnClickListener {
            it.findNavController().navigate(R.id.profileFragment)
        }

        binding?.logoutItem?.setOnClickListener {
            // Runs in the fragment's own lifecycle scope; clearing comes first so the login screen
            // opens with the preferences already empty.
            lifecycleScope.launch {
                prefManager.clear()
                findNavController().navigate(R.id.loginFragment)
            }
        }
        // Pops one back-stack entry, returning to whichever screen opened the menu.
        binding?.backButton?.setOnClickListener {
            it.findNavController().popBackStack()
        }
    }

}
