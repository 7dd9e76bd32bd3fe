/*
 * Holds one event name, category and extras map, with a sent flag that starts false.
 */
package app.draw.video.ui;

import java.util.Map;

public class SearchEventParams {
	public boolean sent = false;
	public String eventName;
	public String category;
	public Map<String, Object> extras;

	public void setEvent(String event, String category, Map<String, Object> extra) {
		this.eventName = event;
		this.category = category;
		this.extras = extra;
	}
}
