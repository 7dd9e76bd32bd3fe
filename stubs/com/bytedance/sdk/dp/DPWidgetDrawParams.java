// Stand-in for the content SDK's short-video page settings (com.bytedance.sdk.dp.DPWidgetDrawParams): the guide flag.
package com.bytedance.sdk.dp;

public final class DPWidgetDrawParams {

    public boolean mIsShowGuide = true;

    private DPWidgetDrawParams() {
    }

    public static DPWidgetDrawParams obtain() {
        return new DPWidgetDrawParams();
    }
}
