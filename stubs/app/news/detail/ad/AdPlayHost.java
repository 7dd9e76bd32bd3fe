// Stand-in for the content SDK's news-detail ad host: the play id and ad id of the ad shown and the page's settings.
package app.news.detail.ad;

import com.bytedance.sdk.dp.DPNewsDetailParams;

public class AdPlayHost {

    public long playId;
    public String adId;
    public DPNewsDetailParams detailParams;
}
