// Stand-in for the content SDK's news-detail settings (com.bytedance.sdk.dp): the news page settings it was opened with.
package com.bytedance.sdk.dp;

public final class DPNewsDetailParams {

    public DPWidgetNewsParams newsParams;
}
