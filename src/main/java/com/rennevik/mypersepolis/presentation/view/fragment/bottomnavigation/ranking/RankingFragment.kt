/*
 * Shows a placeholder screen. onCreateView inflates the ranking layout through ViewBinder and
 * keeps the binding. onViewCreated fills the title with a three-piece message: the outer pieces
 * are black and the middle one uses the primary dark colour.
 */
package com.rennevik.mypersepolis.presentation.view.fragment.bottomnavigation.ranking

import android.graphics.Color
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import binding.ViewBinder
import com.rennevik.mypersepolis.R
import app.ui.binding.TitleBaseBinding
import app.dispatch2.BaseFragment

class RankingFragment : BaseFragment() {

    /**
     * This is null until onCreateView runs. Later uses go through ?., so if there is no view the
     * title update does nothing.
     */
    private var binding: TitleBaseBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?): View? {
        binding = ViewBinder.inflate(
            inflater,
            R.layout.fragment_ranking,
            null,
            false,
            null
        )

        return binding?.root
    }

    override fun onViewCreated(view: View) {
        // Each piece gets a span that runs from 0 to that piece's own length before it is
        // appended. The builder keeps those spans at their shifted positions, so each colour stays
        // on its own text.
        val spannableStringBuilder = SpannableStringBuilder()
        val spannableString1 = SpannableString("به زودی")
        spannableString1.setSpan(
            ForegroundColorSpan(Color.BLACK),
            0,
            spannableString1.length,
            0
        )
        spannableStringBuilder.append(spannableString1)
        // The leading and trailing spaces inside this string separate the coloured words from the
        // black pieces on either side.
        val spannableString2 = SpannableString(" کاربران برتر ")
        spannableString2.setSpan(
            ForegroundColorSpan(resources.getColor(R.color.primary_dark_color)),
            0,
            spannableString2.length,
            0
        )
        spannableStringBuilder.append(spannableString2)
        val spannableString3 = SpannableString("قرار خواهند گرفت")
        spannableString3.setSpan(
            ForegroundColorSpan(Color.BLACK),
            0,
            spannableString3.length,
            0
        )
        spannableStringBuilder.append(spannableString3)
        // BufferType.SPANNABLE makes the TextView keep the spans as styled text.
        binding?.titleText?.setText(spannableStringBuilder, TextView.BufferType.SPANNABLE)
    }
}
