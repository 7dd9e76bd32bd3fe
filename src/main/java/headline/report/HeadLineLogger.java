/*
 * Forwards log messages to LogUtil, tagged with the agent's tag.
 */
package headline.report;

import com.vimedia.track.headline.HeadLineAgent;

import sdk.common.util.ByteDecoderHelper.LogUtil;

import sdk.core.api.AppContextHolder;

public class HeadLineLogger implements AppContextHolder {
    public final HeadLineAgent agent;
    public HeadLineLogger(HeadLineAgent agent) {
        this.agent=agent;
    }


    @Override
    public void log(String s, Throwable throwable) {
        // The throwable is ignored; only the message text reaches LogUtil.
        LogUtil.log("msg : ",s,this.agent.tag);
    }
}
