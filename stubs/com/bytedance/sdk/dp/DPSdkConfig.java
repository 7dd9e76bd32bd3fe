// Stand-in for the content SDK's start settings (com.bytedance.sdk.dp.DPSdkConfig): only the start listener is kept.
package com.bytedance.sdk.dp;

public final class DPSdkConfig {

    /** Told once whether the SDK started. */
    public interface InitListener {
        void onInitComplete(boolean success);
    }

    final InitListener initListener;

    private DPSdkConfig(Builder builder) {
        this.initListener = builder.initListener;
    }

    public static final class Builder {
        InitListener initListener;

        public Builder initListener(InitListener listener) {
            this.initListener = listener;
            return this;
        }

        public DPSdkConfig build() {
            return new DPSdkConfig(this);
        }
    }
}
