package app.safe.delegate

import app.bootstrap.AppBootstrap
import com.dn.dg.delegate.ParamsDelegate

class ParamsDelegateImpl : ParamsDelegate {

    override fun getProjectId(): String {
        return AppBootstrap.instance.getProjectId()
    }

    override fun getChannel(): String {
        return AppBootstrap.instance.trigger()
    }

    override fun getLsn(): String {
        return AppBootstrap.instance.getLsn()
    }

    override fun getImei(): String {
        return AppBootstrap.instance.getDeviceId()
    }

    override fun getOaid(): String {
        return AppBootstrap.instance.getOaid()
    }

    override fun getAppKey(): String {
        return AppBootstrap.appInfo.getAppKey()
    }

    override fun getAppId(): String {
        return AppBootstrap.instance.getLogger2()
    }
}
