// Stand-in for the content SDK's live-card widget parameters (com.bytedance.sdk.dp.DPWidgetLiveCardParams).
package com.bytedance.sdk.dp;

public final class DPWidgetLiveCardParams {
}
