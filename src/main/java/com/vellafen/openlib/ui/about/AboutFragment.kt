package com.vellafen.openlib.ui.about

import android.ngctsxjt.jbfctseasy.R
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.about.feed.OpenFeedRunnable

/** The about page: its feedback entry opens the feedback page ([OpenFeedRunnable]). */
class AboutFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        TextView(inflater.context).apply {
            id = R.id.about_feedback
            setText(R.string.about_feedback)
            setOnClickListener { OpenFeedRunnable(this@AboutFragment).run() }
        }

    companion object {
        /** Request code of the feedback page. */
        const val requestCode = 0x1F
    }
}
