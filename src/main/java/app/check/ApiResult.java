/*
 * Holds a numeric return code and a reason text, and copies both into a string map as text.
 */
package app.check;

import java.util.HashMap;

public class ApiResult {
    public int retCode = 0;
    public String reason = "";

    public void fillMap(HashMap<String, String> map) {
        map.put("retCode", String.valueOf(retCode));
        map.put("reason", reason);
    }
}
