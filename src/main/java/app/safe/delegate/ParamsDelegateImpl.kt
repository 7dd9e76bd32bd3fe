/*
 * Supplies identity parameters from AppBootstrap: project, channel, lsn and app id from its
 * instance, and device id, OAID and app key from appInfo.
 */
package app.safe.delegate

import app.bootstrap.AppBootstrap
import com.dn.dg.delegate.ParamsDelegate

class ParamsDelegateImpl : ParamsDelegate {

    override fun getProjectId(): String {
        return AppBootstrap.instance.projectId
    }

    override fun getChannel(): String {
        // The channel is taken from trigger() on each call, not from a field.
        return AppBootstrap.instance.trigger()
    }

    override fun getLsn(): String {
        return AppBootstrap.instance.lsn
    }

    override fun getImei(): String {
        return AppBootstrap.appInfo.getDeviceId()
    }

    override fun getOaid(): String {
        return AppBootstrap.appInfo.getOaid()
    }

    override fun getAppKey(): String {
        return AppBootstrap.appInfo.getAppKey()
    }

    override fun getAppId(): String {
        return AppBootstrap.instance.logger2
    }
}
