/*
 * Handles a click according to an action code on a host that must be an ActionPanel. Code 1
 * dispatches an event, records it and closes the photo activity. Code 2 also logs, then opens a
 * route carrying the image path before closing. Any other code, or a null callback, does nothing.
 */
package app.ui.action;

import android.view.View;

import support.strings.StringDecoder;

import app.base.log.LogFactory;
import app.bootstrap.EventDispatcher;
import app.camera.face.dispatch.FaceConfig;
import com.alibaba.android.arouter.launcher.ARouter;
import app.camera.core.feature.hometabs.ActionPanel;
import app.camera.core.feature.hometabs.BaseActionPanel;
import app.util.text.TextDecoder;

import photo.viewer.picture.PhotoPictureActivity;

public final class ActionClickListener implements View.OnClickListener {

    public final int action;
    public final ActionHost host;

    public ActionClickListener(ActionHost host, int action) {
        this.host = host;
        this.action = action;
    }

    @Override
    public void onClick(View v) {
        ActionHost host = this.host;
        int action = this.action;
        // Throws ClassCastException if the host is not an ActionPanel.
        BaseActionPanel panel = (ActionPanel) host;
        //1: 直接关闭页面；2: 跳转后关闭页面
        if (action == 1) {
            PhotoPictureActivity.Callback callback = panel.callback;
            if (callback != null) {
                EventDispatcher.INSTANCE.dispatch(StringDecoder.decode(new byte[]{}, 7));
                FaceConfig.INSTANCE.record(TextDecoder.decode(new byte[]{}, 85));
                callback.this$0.finish();
            }
        } else if (action == 2) {
            PhotoPictureActivity.Callback callback = panel.callback;
            if (callback != null) {
                LogFactory.log(TextDecoder.decode(new byte[]{}, 232));
                EventDispatcher.INSTANCE.dispatch(TextDecoder.decode(new byte[]{}, 147));
                FaceConfig.INSTANCE.record(StringDecoder.decode(new byte[]{}, 230));
                PhotoPictureActivity activity = callback.this$0;
                int entryMode = PhotoPictureActivity.DEFAULT_INDEX;
                // Uses the activity's image path, read before finish() is called.
                ARouter.getInstance()
                        .build(StringDecoder.decode(new byte[]{}, 248))
                        .withString(StringDecoder.decode(new byte[]{}, 141), activity.getImagePath())
                        .navigation();
                activity.finish();
            }
        }
    }

    /**
     * Has no members; onClick casts it to ActionPanel.
     */
    public interface ActionHost {
    }
}
