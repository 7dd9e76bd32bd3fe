/*
 * Sets up the app when it is created: installs the crash handler, sends activity lifecycle events
 * through one shared dispatcher to an activity tracker and a session monitor, and adds a startup
 * gate filter to the query builder.
 */
package app.startup8

import android.app.Application
import android.content.Context
import app.lifecycle4.LifecycleDispatcher
import app.crashreport.CrashHandler
import app.lifecycle5.ActivityTracker
import ad.request.loader.impl.QueryBuilder
import app.monitor.session.SessionMonitor
import com.dn.vi.app.base.app.callback.IAppCallback

class AppStartup : IAppCallback {
    
    override fun attachAppContext(app: Application, context: Context) {}
    
    override fun onAppCreate(app: Application) {
        CrashHandler.install()

        // The application reports activity events only to the dispatcher, and the callbacks
        // registered on it below receive them from there.
        app.registerActivityLifecycleCallbacks(
            LifecycleDispatcher.instance
        )
        
        // Register tracker
        LifecycleDispatcher.instance
            .registerCallbacks(ActivityTracker.instance)
            
        // Register session monitor
        LifecycleDispatcher.instance.registerCallbacks(SessionMonitor.getInstance())

        // Add the startup gate to the query builder
        QueryBuilder.getInstance().addFilter(
            StartupGate(app)
        )
    }
    
    override fun onAppTerminate(app: Application) {}
    
    override fun onAppLowMemory(app: Application) {}
    
    override fun onAppTrimMemory(app: Application, level: Int) {}
    
    /**
     * The priority is fixed at zero.
     */
    override fun getPriority(): Int = 0

    fun isBlocking(): Boolean = false

}
