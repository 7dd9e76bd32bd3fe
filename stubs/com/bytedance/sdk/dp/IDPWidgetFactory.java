// Stand-in for the content SDK's page factory (com.bytedance.sdk.dp.IDPWidgetFactory): the news pages the app asks for.
package com.bytedance.sdk.dp;

public interface IDPWidgetFactory {

    IDPWidget createNewsOneTab(DPWidgetNewsParams params);

    IDPWidget createNewsTabs(DPWidgetNewsParams params);
}
