/*
 * Copies the page's copy text to the clipboard and shows a success toast. The text is read from
 * the holder passed at construction, and only the base action runs when that text is null or
 * empty.
 */
package app.draw.video.ui;

import android.text.TextUtils;

import com.bytedance.sdk.dp.DPToastType;
import com.bytedance.sdk.dp.R;
import app.sdk.content.core.base.action.BaseAction;
import app.sdk.content.core.draw.utils.AppContextHolder;
import app.sdk.content.core.draw.utils.ClipboardUtils;
import app.sdk.content.core.draw.utils.ToastUtils;

public class CopyTextAction extends BaseAction {

    public final DrawPageHolder controller;
    public CopyTextAction(DrawPageHolder controller) {
        this.controller = controller;
    }

    @Override
    public void performAction() {
        // The base action runs first, so it still happens when there is no text to copy.
        super.performAction();
        String copyWritingContent = controller.pageData.copyText;
        if (TextUtils.isEmpty(copyWritingContent)) return;
        ClipboardUtils.copyToClipboard(AppContextHolder.context, copyWritingContent);
        ToastUtils.show(AppContextHolder.context, AppContextHolder.context.getResources().getString(R.string.ttdp_str_copy_success), DPToastType.NONE);
    }
}
