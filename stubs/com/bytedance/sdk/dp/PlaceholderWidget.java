// Stand-in for the content SDK's pages: a plain page showing one word instead of the SDK's content.
package com.bytedance.sdk.dp;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

final class PlaceholderWidget implements IDPWidget {

    private final String word;
    private Fragment fragment;

    PlaceholderWidget(String word) {
        this.word = word;
    }

    @Override
    public Fragment getFragment() {
        if (fragment == null) {
            Bundle args = new Bundle();
            args.putString(PlaceholderFragment.WORD, word);
            fragment = new PlaceholderFragment();
            fragment.setArguments(args);
        }
        return fragment;
    }

    /** The placeholder page: a solid view with the page's word. */
    public static final class PlaceholderFragment extends Fragment {
        static final String WORD = "word";

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            TextView text = new TextView(inflater.getContext());
            text.setGravity(Gravity.CENTER);
            text.setBackgroundColor(0xFFEEEEEE);
            text.setTextColor(0xFF333333);
            text.setText(getArguments() == null ? "" : getArguments().getString(WORD));
            return text;
        }
    }
}
