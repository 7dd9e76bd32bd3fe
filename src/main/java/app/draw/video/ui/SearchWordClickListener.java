/*
 * Handles a tap on a draw page's trending search word. It opens the search screen with the page's
 * item and reporting context, then logs a "trending_words_click" event. Both calls derive the
 * category name, enter-from, scene type and component type from the same holder fields through
 * ReportHelper, so the screen and the event carry matching values.
 */
package app.draw.video.ui;

import android.view.View;

import com.bytedance.sdk.dp.act.DPSearchActivity;

import app.common.base.report.ReportHelper;
import app.draw.video.core.main.event.EventBuilder;

public class SearchWordClickListener implements View.OnClickListener {
	public final DrawPageHolder holder;

	public SearchWordClickListener(DrawPageHolder holder) {
		this.holder = holder;
	}

	@Override
	public void onClick(View v) {
		DPSearchActivity.oo0oo0OO(
			holder.item.searchTitle,
			holder.category,
			ReportHelper.getEnterFrom(
				holder.item,
				holder.widgetParams,
				holder.channelType
			), holder.item.groupId,
			holder.item.searchWords,
			"short_video",
			holder.eventScene,
			ReportHelper.getCategoryName(
				holder.widgetParams,
				holder.channelType
			), ReportHelper.getSceneType(holder.widgetParams),
			ReportHelper.getComponentType(holder.widgetParams),
			holder.commonParams
		);
		// The event is sent only after the search screen is launched. group_type is fixed to
		// "short_video", the same value passed to the search screen.
		EventBuilder event = new EventBuilder(
			holder.category, "trending_words_click", holder.eventScene, holder.commonParams
		);
		event.putLong("group_id", holder.item.groupId);
		event.put("category_server", holder.item.categoryServer);
		event.put("category_name", ReportHelper.getCategoryName(holder.widgetParams, holder.channelType));
		event.put("enter_from", ReportHelper.getEnterFrom(
			holder.item, holder.widgetParams, holder.channelType
		));
		event.put("words_content", holder.item.searchWords);
		event.put("group_type", "short_video");
		event.put("scene_type", ReportHelper.getSceneType(holder.widgetParams));
		event.put("component_type", ReportHelper.getComponentType(holder.widgetParams));
		event.send();
	}
}
