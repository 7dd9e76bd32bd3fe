/*
 * Decides whether each ad kind is on by mapping an integer result code to CFGCODE and matching it
 * against a fixed set.
 */
package app.cfg.map

import app.host.Switches
import com.vimedia.core.kinetic.api.Constant.CFGCODE

class CfgResultChecker : Switches {
    override fun isBannerEnabled(cfgCode: Int): Boolean = cfgCode.toCfgCode() == CFGCODE.SUCCESS
    override fun isSplashEnabled(cfgCode: Int): Boolean = cfgCode.toCfgCode() == CFGCODE.FAIL_TASKING
    override fun isVideoEnabled(cfgCode: Int): Boolean = cfgCode.toCfgCode() == CFGCODE.FAIL_EXPIRES
    /**
     * Code 7 (FAIL_DEBUG) enables none of the four; unknown codes such as 9 count as
     * FAIL_CONNECT_ERROR and enable interstitials only.
     */
    override fun isInterstitialEnabled(cfgCode: Int): Boolean = when (cfgCode.toCfgCode()) {
        CFGCODE.FAIL_CONNECT_ERROR,
        CFGCODE.FAIL_CONFIG_ERROR,
        CFGCODE.FAIL_APIGET,
        CFGCODE.FAIL_ADFLAG,
        CFGCODE.FAIL_NET    -> true
        else                -> false
    }
}
