// Stand-in for the vimedia SDK's config result listener.
package app.sdk.core.init.setup.listener

import com.vimedia.core.kinetic.api.Constant.CFGCODE
import com.vimedia.core.kinetic.api.Constant.CFGTYPE

interface ConfigResultListener {
    fun onConfigResult(cfgtype: CFGTYPE?, cfgcode: CFGCODE?)
}
