package app.ad.callback;

import com.bytedance.sdk.dp.DPSdkConfig;

import support.strings.StringDecoder;

import lang.runtime.checks.NullChecks;

import app.content.core.ad.model.LogTag;

import app.content.core.ad.log.LogHelper;

public final class SdkInitListener implements DPSdkConfig.InitListener {
    public static final SdkInitListener INSTANCE = new SdkInitListener();

    @Override
    public final void onInitComplete(boolean success) {
        // Reading the instance makes sure the initializer's static state is set up.
        DpSdkInitializer instance = DpSdkInitializer.INSTANCE;
        // 4 marks the omitted optional argument.
        LogHelper.log(LogTag.CONTENT, StringDecoder.decode(new byte[]{}, 162), NullChecks.formatFlag(StringDecoder.decode(new byte[]{}, 131), success), null, 4, null);
        DpSdkInitializer.initResult.setResult(success);
    }
}
