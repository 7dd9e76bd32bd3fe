/*
 * Passes ids from the report and message callbacks to the agent, and ignores the warning and JSON
 * callbacks.
 */
package headline.report;

import com.vimedia.track.headline.HeadLineAgent;

import sdk.core.api.ProgressDialogFragment;

import org.json.JSONObject;

public class HeadLineReporter implements ProgressDialogFragment {
    public final HeadLineAgent agent;
    public HeadLineReporter(HeadLineAgent agent) {
        this.agent=agent;
    }

    @Override
    public void onReport(boolean b, String s, String s1, String s2, String s3, String s4, String s5) {
        // The second string argument is the id forwarded; the flag and the other strings are
        // dropped.
        this.agent.onIdReceived(s1);
    }

    @Override
    public void onMessage(String s, String s1, String s2) {
        // Here the first string is the one forwarded.
        this.agent.onIdReceived(s);
    }

    @Override
    public void onWarning(String s, String s1) {

    }

    @Override
    public void onJsonResult(boolean b, JSONObject jsonObject) {

    }

    @Override
    public void onJsonEvent(boolean b, JSONObject jsonObject) {

    }
}
