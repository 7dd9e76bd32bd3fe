// Stand-in for the content SDK's news page settings (com.bytedance.sdk.dp.DPWidgetNewsParams): the lock flag and the listeners.
package com.bytedance.sdk.dp;

public final class DPWidgetNewsParams {

    public boolean mAllowDetailShowLock;
    public IDPNewsListener mListener;
    public IDPAdListener mAdListener;

    private DPWidgetNewsParams() {
    }

    public static DPWidgetNewsParams obtain() {
        return new DPWidgetNewsParams();
    }

    public DPWidgetNewsParams allowDetailShowLock(boolean allow) {
        this.mAllowDetailShowLock = allow;
        return this;
    }

    public DPWidgetNewsParams listener(IDPNewsListener listener) {
        this.mListener = listener;
        return this;
    }
}
