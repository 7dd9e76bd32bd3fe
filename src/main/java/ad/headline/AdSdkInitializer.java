/*
 * Sets up TTAdSdk from an app id, the app's label and a manifest flag, through a lazily created
 * shared instance. The initialized field guards against repeat setup. It goes from 0 to 1 right
 * after TTAdSdk.init is called, before AdInitCallback reports the real outcome. So a start that
 * later fails is not retried by calling init again.
 */
package ad.headline;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdSdk;

import lib.core.ads.manager.AdManager;
import lib.core.utils.common.AdLog;

public class AdSdkInitializer {
    /**
     * 0 until init has handed a config to TTAdSdk.init, 1 afterwards.
     */
    public int initialized = 0;
    public static AdSdkInitializer instance;

    public void init(String appId) {
        if (1 == this.initialized) {
            // 防止二次初始化
            return;
        }

        if(this.initialized == 0 && appId != null &&appId.length() > 0){
            Application application = AdManager.getInstance().context;
            TTAdConfig.Builder builder = new TTAdConfig.Builder()
                    .appId(appId)
                    .useTextureView(true);

            {
                Context context = AdManager.getInstance().context;
                String appName ;
                try {
                    // The label from the package's application info becomes appName; if the
                    // package lookup fails, the name is set to null and setup still continues.
                    appName = context.getPackageManager().getPackageInfo(context.getPackageName(),0).applicationInfo.loadLabel(context.getPackageManager()).toString();
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                    appName = null;
                }
                builder = builder.appName(appName)
                        .titleBarTheme(1)
                        .allowShowNotify(true)
                        .allowShowPageWhenScreenLock(true)
                        .debug(true)
                        .directDownloadNetworkType(4, 3);
            }

            // 是否支持多进程取自清单 meta-data 中的 TT_SupportMultiProcess
            boolean supportMultiProcess = false;
            Context metaContext = AdManager.getInstance().context;
            try {
                // Any exception here, including a missing meta-data bundle, is printed and leaves
                // supportMultiProcess false.
                boolean fromMetaData = metaContext.getPackageManager().getApplicationInfo(metaContext.getPackageName(), PackageManager.GET_META_DATA).metaData.getBoolean("TT_SupportMultiProcess", false);
                AdLog.logDebug("ADHeadLineAPI", "TT_SupportMultiProcess:" + fromMetaData);
                supportMultiProcess = fromMetaData;
            } catch (Exception e) {
                e.printStackTrace();
            }
            TTAdConfig adConfig = builder.supportMultiProcess(supportMultiProcess).build();
            TTAdSdk.init(application, adConfig, new AdInitCallback());
            // only a call with an appId sets the SDK up; a later call with one can still do it
            this.initialized = 1;
        }
    }

    /**
     * Creates the shared instance on the first call and returns the same one afterwards.
     */
    public static AdSdkInitializer getInstance() {
        if(instance==null){
            instance = new AdSdkInitializer();
        }
        return instance;
    }


}
