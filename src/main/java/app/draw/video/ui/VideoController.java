package app.draw.video.ui;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import net.talrolor.key.AdModel;
import net.talrolor.key.ListLoader;

/**
 * The overlay of a short-video page: a button that opens the search bar with its scrolling search
 * words, and the ad layout that shows the first ad loaded for a page.
 */
public class VideoController {

    public final LinearLayout rootView;
    public final ImageView showSearchButton;
    public final LinearLayout searchBar;
    public final ImageView searchIcon;
    public final SearchMarqueeView marqueeView;
    public boolean searchBarShown = false;
    public final FrameLayout adLayout;
    public AdModel loadedAd;
    public int adIndex = -1;
    public boolean released = false;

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

        adLayout = new FrameLayout(context);
        adLayout.setVisibility(View.GONE);
        rootView.addView(adLayout);
    }

    /** Asks for one ad for the page at the given position. */
    public void loadAd(int index) {
        released = false;
        new ListLoader().load(1, new FirstItemCallback(this, index));
    }

    public void showLoadedAd(int index) {
        adIndex = index;
        adLayout.removeAllViews();
        adLayout.addView(loadedAd.getAdView(adLayout.getContext()));
        adLayout.setVisibility(View.VISIBLE);
    }

    public void release() {
        released = true;
        loadedAd = null;
        adIndex = -1;
        adLayout.removeAllViews();
        adLayout.setVisibility(View.GONE);
    }

    /** The words the search bar scrolls once it is opened. */
    public void setSearchWords(String words) {
        marqueeView.setText(words);
    }
}
