package app.common.base.report;

import org.json.JSONObject;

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
}
