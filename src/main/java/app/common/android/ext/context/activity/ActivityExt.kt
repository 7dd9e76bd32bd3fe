package app.common.android.ext.context.activity

import android.content.Context
import androidx.fragment.app.FragmentActivity
import app.common.platform.extensions.context.activity.ActivityLookup

/** The activity this (possibly wrapped) context belongs to, or null. */
fun Context.findActivity(): FragmentActivity? = ActivityLookup.findActivity(this)
