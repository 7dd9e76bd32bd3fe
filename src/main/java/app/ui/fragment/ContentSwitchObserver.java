/*
 * Switches the page that HomeFragment shows in response to an observed value. When the
 * TaggedValue's isZero() holds and it carries an AuthConfig, the app id and the tab's pageIndex
 * pick a NewsTTFragment, NewsSingleFragment or TabsFragment, each given the tab's index and title.
 * A picked fragment is kept in pendingFragment and shown in container R.id.jn4 with contentView
 * hidden; otherwise contentView is made visible. It reads pageIndex and pageTitle and writes
 * pendingFragment on the shared HomeFragment.
 */
package app.ui.fragment;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import androidx.fragment.app.FragmentManager;
import lib.lifecycle.ValueObserver;
import support.strings.StringDecoder;

import app.common.text.LookupStrings;
import app.core.common.module.fragment.FragmentTag;
import app.payload.parcel.AuthConfig;
import app.media.model.TaggedValue;
import app.file.util.FragmentNavigator;
import app.ui.binding2.FragmentHomeBinding;
import app.news.detail.page.NewsTTFragment;
import app.news.single.NewsSingleFragment;
import app.news.multi.tabs.TabsFragment;

import lang.runtime.checks.NullChecks;

import android.ngctsxjt.jbfctseasy.R;

public final class ContentSwitchObserver implements ValueObserver {

    public final HomeFragment tab;

    // Picks the page fragment for the received value; without one the binding's contentView is shown instead.
    @Override
    public final void onChanged(Object obj) {
        HomeFragment tab = this.tab;
        TaggedValue event = (TaggedValue) obj;
        HomeFragment.Companion companion = HomeFragment.Companion;
        NullChecks.checkNotNull(tab, LookupStrings.decode(new byte[]{}, 174));
        NullChecks.checkNotNullValue(event, LookupStrings.decode(new byte[]{}, 75));
        // Only when isZero() is true can a fragment be built; otherwise fragment stays null and
        // the method ends by showing contentView.
        boolean isZero = event.isZero();
        Fragment fragment = null;
        if (isZero) {
            // A null config is logged and then, like a non-zero event, reaches the contentView
            // branch.
            AuthConfig config = (AuthConfig) event.getValue();
            if (config == null) {
                FragmentTag.instance.log3(
                        LookupStrings.decode(new byte[]{}, 166),
                        LookupStrings.decode(new byte[]{}, 224), null);
            } else if (NullChecks.areEqual(config.getAppId(), LookupStrings.decode(new byte[]{}, 167))) {
                NewsTTFragment.Companion ttCompanion = NewsTTFragment.Companion;
                int i = tab.pageIndex;
                String title = tab.pageTitle;
                NullChecks.checkNotNull(title, LookupStrings.decode(new byte[]{}, 174));
                Bundle bundle = new Bundle();
                bundle.putInt(StringDecoder.decode(new byte[]{}, 195), i);
                bundle.putString(StringDecoder.decode(new byte[]{}, 34), title);
                fragment = new NewsTTFragment();
                fragment.setArguments(bundle);
            } else {
                // When the app id does not match, index 1 uses NewsSingleFragment's factory with a
                // null second argument. Any other index, for example 3, builds a TabsFragment
                // whose arguments hold that 3 and the title.
                int i = tab.pageIndex;
                if (i == 1) {
                    fragment = NewsSingleFragment.Companion.newInstance(tab.pageTitle, null);
                } else {
                    TabsFragment.Companion tabsCompanion = TabsFragment.Companion;
                    String title = tab.pageTitle;
                    NullChecks.checkNotNull(title, LookupStrings.decode(new byte[]{}, 111));
                    Bundle bundle = new Bundle();
                    bundle.putInt(StringDecoder.decode(new byte[]{}, 155), i);
                    bundle.putString(StringDecoder.decode(new byte[]{}, 111), title);
                    fragment = new TabsFragment();
                    fragment.setArguments(bundle);
                }
            }
        }
        if (fragment != null) {
            // removeChildFragment runs before the new fragment is recorded and shown. contentView
            // is set to GONE (8) here and to VISIBLE (0) when nothing was picked.
            tab.removeChildFragment();
            tab.pendingFragment = fragment;
            ((FragmentHomeBinding) tab.getBinding()).contentView.setVisibility(8);
            FragmentNavigator navigator = FragmentNavigator.INSTANCE;
            FragmentManager childFragmentManager = tab.getChildFragmentManager();
            NullChecks.checkNotNullValue(childFragmentManager, StringDecoder.decode(new byte[]{}, 163));
            // Shown through the tab's child fragment manager with an empty tag.
            navigator.showFragment(childFragmentManager, fragment, R.id.jn4, "");
        } else {
            ((FragmentHomeBinding) tab.getBinding()).contentView.setVisibility(0);
        }
    }

    public ContentSwitchObserver(HomeFragment tab) {
        super();
        this.tab = tab;
    }
}
