/*
 * A thread that waits three seconds, gathers account, app and device identifiers into a JSON
 * object, and queues a network check on the shared task pool. The queued task sends the encoded
 * JSON as the value query parameter. If the reply is HTTP 200 and its data object has danger equal
 * to "1", it posts a UI-thread task that finishes the current activity and ends the process. Any
 * error is only printed, and the app keeps running.
 */
package headline.report;

import android.text.TextUtils;

import com.bytedance.applog.AppLog;
import com.vimedia.core.kinetic.common.param.Utils;
import com.vimedia.track.headline.HeadLineAgent;

import sdk.common.util.ByteDecoderHelper.LogUtil;

import sdk.track.base.app.context.ActivityTracker;
import sdk.track.base.util.AdLog;
import sdk.track.base.util.http.HttpClient;
import sdk.track.base.util.http.HttpResponse;
import sdk.track.base.util.task.pool.TaskRunner;
import sdk.track.base.util.ui.ScreenSizeProvider;

import org.json.JSONException;
import org.json.JSONObject;

public class AccountCheckThread extends Thread {
    /**
     * The agent's tag labels every log line this thread writes.
     */
    public final HeadLineAgent agent;

    public AccountCheckThread(HeadLineAgent agent){
        this.agent=agent;
    }
    @Override
    public void run() {
        super.run();
        try {
            // An interrupt during this pause skips the whole check, because the outer catch ends
            // run.
            Thread.sleep(3000);
        JSONObject json = new JSONObject();
        try {
            json.put("accountid", AppLog.getUserID());
            json.put("prjid", Utils.get_prjid());
            json.put("appid", Utils.get_appid());
            json.put("chaid", Utils.getChannel());
            json.put("lsn", Utils.get_c_lsn());
            json.put("imei",  Utils.get_imei());
            json.put("oaid",  Utils.get_oaid());
            json.put("aid", Utils.get_androidid());
            json.put("did", AppLog.getDid());
            json.put("ver", Utils.get_app_ver());
            json.put("sdktype", "1");
            json.put("package", Utils.get_package_name());
            // The network call runs on the task pool rather than this thread, so run returns as
            // soon as the task is queued.
            TaskRunner.instance.execute(new Runnable() {
                @Override
                public void run() {

                    HttpClient api = new HttpClient();
                    AdLog.debug(agent.tag, LogUtil.builder("data = ").append(AdLog.encode(json.toString())).toString());

                    HttpResponse response = api.request("https://cfg.sdkhost.example/postAccountid/v2?value=" + AdLog.encode(json.toString()));
                    // For any other status, parsing is skipped, but the body is still logged
                    // below.
                    if (response.code == 200) {
                        try {
                            JSONObject object = new JSONObject(response.body);
                            // A reply with no data object, or with danger missing or not "1",
                            // leaves the app running.
                            if (object.has("data")) {
                                JSONObject object1 = object.getJSONObject("data");
                                // The server flagged this device: close the current activity and exit.
                                if (object1.has("danger") && TextUtils.equals(object1.getString("danger"), "1")) {
                                    // The activity must be finished on the UI thread; System.exit
                                    // then ends the whole process, even when no activity is
                                    // current.
                                    ScreenSizeProvider.runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            AdLog.error(agent.tag, "device is dangerous,fource exit!!!");
                                            if (ActivityTracker.current().getActivity() != null) {
                                                ActivityTracker.current().getActivity().finish();
                                            }
                                            System.exit(0);
                                        }
                                    });

                                }
                            }
                        } catch (Throwable e) {
                            // Because Throwable is caught, a malformed body or wrong JSON types
                            // are only printed, and the check ends quietly.
                            e.printStackTrace();
                        }

                    }
                    // The raw body is logged for every response, including non-200 ones.
                    AdLog.debug(agent.tag, LogUtil.builder("body = ").append(response.body).toString());

                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }
}
