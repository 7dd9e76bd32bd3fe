/*
 * Applies a new tab-list result to TabsFragment by hiding the loading view and then either filling
 * the pager with tabs or reporting a failure. When the TaggedValue reports isZero(), its value is
 * taken as a list of StringPair tabs, handed to the fragment's PagesAdapter, and each TabLayout
 * tab gets a custom auto-sizing title view. Otherwise a toast is shown. In both paths the empty
 * view appears only if the adapter still holds no tabs, so a set loaded earlier stays on screen.
 */
package app.news.multi.tabs;

import android.content.Context;
import android.newsreader.app.R;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.google.android.material.tabs.TabLayout;

import java.util.List;

import app.strings.cipher.StringCipher;
import app.media.model.TaggedValue;
import app.payload.parcel.StringPair;
import app.ad.callback.RecyclerSetup;
import app.ui.binding2.TabBinding;
import app.ui.text2.AutoSizeTextView;

import lib.lifecycle.ValueObserver;
import app.ui.text.ScaledTextSizer;

public final class TabsChangedObserver implements ValueObserver {
    /**
     * Owning fragment; every binding, adapter and context lookup goes through it, and
     * requireContext is called on it, so it must still be attached when a value arrives.
     */
    public final TabsFragment fragment;

    @Override // lib.lifecycle.ValueObserver
    public final void onChanged(Object obj) {
        TabsFragment tabsFragment = this.fragment;
        TaggedValue taggedValue = (TaggedValue) obj;
        TabsFragment.Companion companion = TabsFragment.Companion;
        ((TabBinding) tabsFragment.getBinding()).loadingView.setVisibility(8);
        boolean isZero = taggedValue.isZero();
        List list = (List) taggedValue.getValue();
        if (isZero) {
            boolean z = list == null || list.isEmpty();
            if (z) {
                List<StringPair> list2 = tabsFragment.getPagerAdapter().tabs;
                // An empty result keeps tabs already loaded; the empty view appears only when
                // nothing was loaded before.
                if (list2 == null || list2.isEmpty()) {
                    ((TabBinding) tabsFragment.getBinding()).layoutEmpty.emptyView.setVisibility(0);
                    return;
                }
                return;
            }
            // The adapter is attached only once; later results just swap its tab list and notify.
            if (((TabBinding) tabsFragment.getBinding()).viewPager.getAdapter() == null) {
                ((TabBinding) tabsFragment.getBinding()).viewPager.setAdapter(tabsFragment.getPagerAdapter());
            }
            TabsFragment.PagesAdapter adapter = tabsFragment.getPagerAdapter();
            adapter.tabs = list;
            adapter.notifyDataSetChanged();
            int tabCount = ((TabBinding) tabsFragment.getBinding()).tabLayout.getTabCount();
            if (tabCount <= 0) {
                return;
            }
            // Walks tab indices 0 to tabCount - 1 and pairs each tab with the adapter entry at the
            // same index, so with 3 tabs it visits 0, 1 and 2.
            int i = 0;
            while (true) {
                int i2 = i + 1;
                TabLayout.Tab tab = ((TabBinding) tabsFragment.getBinding()).tabLayout.getTabAt(i);
                if (tab != null) {
                    List<StringPair> list3 = tabsFragment.getPagerAdapter().tabs;
                    StringPair stringPair2 = list3 == null ? null : list3.get(i);
                    if (stringPair2 != null) {
                        String str = stringPair2.getKey();
                        tab.setText(str);
                        RecyclerSetup recyclerSetup = RecyclerSetup.NONE;
                        Context requireContext = tabsFragment.requireContext();
                        AutoSizeTextView autoSizeTextView = new AutoSizeTextView(requireContext);
                        autoSizeTextView.setText(stringPair2.getKey());
                        // 18sp title, scaled by the helper's factor
                        ScaledTextSizer sizeHelper = autoSizeTextView.helper;
                        sizeHelper.setBaseTextSize(18.0f);
                        sizeHelper.setTextSizeUnit(1);
                        // Unit 1 is sp; with a helper scale of 1.2 the title is set to 21.6sp.
                        sizeHelper.getTextView().setTextSize(1, sizeHelper.getScale() * 18.0f);
                        autoSizeTextView.setTextColor(ContextCompat.getColorStateList(requireContext, R.color.v3a));
                        tab.setCustomView(autoSizeTextView);
                    }
                }
                if (i2 >= tabCount) {
                    return;
                } else {
                    i = i2;
                }
            }
        } else {
            List<StringPair> list4 = tabsFragment.getPagerAdapter().tabs;
            if (list4 == null || list4.isEmpty()) {
                ((TabBinding) tabsFragment.getBinding()).layoutEmpty.emptyView.setVisibility(0);
            }
            // The failure path always shows this toast, whether or not tabs are already on screen;
            // duration 0 is Toast.LENGTH_SHORT.
            Toast.makeText(tabsFragment.requireContext(), StringCipher.decode(new byte[]{}, 70), 0).show();
        }
    }

    public TabsChangedObserver(TabsFragment tabsFragment) {
        this.fragment = tabsFragment;
    }
}
