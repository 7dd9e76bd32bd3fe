// Stand-in for the dn safety SDK's result callback.
package com.dn.dg

import com.dn.dg.data.SafeCtrParams

interface SafeCallback {
    fun result(safe: Boolean, safeCtrParams: SafeCtrParams)
}
