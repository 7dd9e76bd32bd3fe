// Stand-in for the dn safety SDK's entry point: it checks no device; it only holds the context it is given.
package com.dn.dg

import android.content.Context

object SafeSDK {

    /** The application context; set it before the first read. */
    @JvmStatic
    lateinit var context: Context
}
