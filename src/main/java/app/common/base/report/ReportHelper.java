package app.common.base.report;

import org.json.JSONObject;

import app.draw.video.core.main.model.PlayConfig;

/**
 * Helpers of the draw-video reports.
 */
public class ReportHelper {

    /** The JSON object in the text, or null when it is not one. */
    public static JSONObject parseJson(String text) {
        if (text == null || text.isEmpty()) {
            return null;
        }
        try {
            return new JSONObject(text);
        } catch (Exception e) {
            return null;
        }
    }

    /** The page's report category: the short-video channel, marked with the page source. */
    public static String getCategoryName(int pageType, int pageSource) {
        return pageSource == 0 ? "short_video" : "short_video_" + pageSource;
    }

    /** Where the video was entered from: outside the feed, or the page's category. */
    public static String getEnterFrom(PlayConfig item, int pageType, int pageSource) {
        if (item != null && item.isOutside) {
            return "click_outside";
        }
        return "click_" + getCategoryName(pageType, pageSource);
    }

    public static String getListEntrance(int pageType, int pageSource) {
        return pageSource == 0 ? "" : getCategoryName(pageType, pageSource);
    }

    public static String getSceneType(int pageType) {
        return String.valueOf(pageType);
    }

    /** Page type 2 is a single video opened from elsewhere; the others are the feed. */
    public static String getComponentType(int pageType) {
        return pageType == 2 ? "single" : "feed";
    }
}
