/*
 * Shows the search bar and its icon, hides showSearchButton and turns the marquee on. It records
 * in searchBarShown that the bar is now visible.
 */
package app.draw.video.ui;

import android.view.View;

public class ShowSearchBarClickListener implements View.OnClickListener {
	public final VideoController owner;

	public ShowSearchBarClickListener(VideoController owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		owner.searchBarShown = true;
		owner.searchBar.setVisibility(View.VISIBLE);
		owner.searchIcon.setVisibility(View.VISIBLE);
		owner.showSearchButton.setVisibility(View.GONE);
		owner.marqueeView.setMarqueeVisible(true);
	}
}
