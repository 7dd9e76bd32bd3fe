package app.draw.video.ui;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

/**
 * The search corner of a short-video page: a button that opens the search bar with its scrolling
 * search words.
 */
public class VideoController {

    public final LinearLayout rootView;
    public final ImageView showSearchButton;
    public final LinearLayout searchBar;
    public final ImageView searchIcon;
    public final SearchMarqueeView marqueeView;
    public boolean searchBarShown = false;

    public VideoController(Context context) {
        rootView = new LinearLayout(context);
        rootView.setOrientation(LinearLayout.HORIZONTAL);

        showSearchButton = new ImageView(context);
        showSearchButton.setImageResource(android.R.drawable.ic_menu_search);
        showSearchButton.setOnClickListener(new ShowSearchBarClickListener(this));
        rootView.addView(showSearchButton);

        searchBar = new LinearLayout(context);
        searchBar.setOrientation(LinearLayout.HORIZONTAL);
        searchBar.setVisibility(View.GONE);
        searchIcon = new ImageView(context);
        searchIcon.setImageResource(android.R.drawable.ic_menu_search);
        searchIcon.setVisibility(View.GONE);
        searchBar.addView(searchIcon);
        marqueeView = new SearchMarqueeView(context);
        searchBar.addView(marqueeView);
        rootView.addView(searchBar);
    }

    /** The words the search bar scrolls once it is opened. */
    public void setSearchWords(String words) {
        marqueeView.setText(words);
    }
}
