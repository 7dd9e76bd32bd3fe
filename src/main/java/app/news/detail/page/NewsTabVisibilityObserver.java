/*
 * Reacts to a Boolean value on behalf of the host NewsTTFragment. When the value is true, it hides
 * the loading view and builds a news widget from the DPSdk factory, using the parameters from the
 * fragment's view model. The fragment's tab index decides whether that widget has one tab or
 * several. The widget's fragment is then placed into the host's child fragment manager. When the
 * value is false, it passes the host context and the view model's article id to
 * DpSdkInitializer.initSdk instead.
 */
package app.news.detail.page;

import android.content.Context;
import android.ngctsxjt.jbfctseasy.R;

import androidx.fragment.app.Fragment;

import com.bytedance.sdk.dp.DPSdk;
import com.bytedance.sdk.dp.IDPWidget;

import java.util.Objects;

import androidx.fragment.app.FragmentManager;
import lib.lifecycle.ValueObserver;
import o000OO0O.oOOoOOOo.oOo00OoO_2;

import app.util.text.codec.bytes.ByteStringDecoder;
import app.file.util.FragmentNavigator;
import app.main.feature.news.databinding.CountdownObserver;
import app.ad.callback.DpSdkInitializer;

import kotlin.jvm.internal.Intrinsics;

/**
 * 新闻标签显示监视器
 */
public final class NewsTabVisibilityObserver implements ValueObserver {
    public final NewsTTFragment host;

    public NewsTabVisibilityObserver(NewsTTFragment newsTTFragment) {
        this.host = newsTTFragment;
    }

    @Override
    public final void onChanged(Object o) {
        NewsTTFragment newsTTFragment = this.host;
        // The cast assumes every emitted value is a Boolean, and the check below fails fast on a
        // null value before it is unboxed.
        Boolean bool = (Boolean) o;
        NewsTTFragment.Companion companion = NewsTTFragment.Companion;
        Intrinsics.checkNotNullParameter(newsTTFragment, oOo00OoO_2.oOOooOo0(new byte[]{}, 39));
        Intrinsics.checkNotNullExpressionValue(bool, oOo00OoO_2.oOOooOo0(new byte[]{}, 134));
        if (bool.booleanValue()) {
            ((CountdownObserver) newsTTFragment.getBinding()).loadingView.setVisibility(8);
            NewsTTActivity newsTTViewModel = (NewsTTActivity) newsTTFragment.getViewModel();
            int i = newsTTFragment.getTabIndex();
            Objects.requireNonNull(newsTTViewModel);
            IDPWidget widget;
            // Tab index 1 selects the one-tab widget, and any other index, including 0, gets the
            // multi-tab widget; both use the same parameters.
            if (i == 1) {
                widget = DPSdk.factory().createNewsOneTab(newsTTViewModel.createNewsParams());
                Intrinsics.checkNotNullExpressionValue(widget, oOo00OoO_2.oOOooOo0(new byte[]{}, 192));
            } else {
                widget = DPSdk.factory().createNewsTabs(newsTTViewModel.createNewsParams());
                Intrinsics.checkNotNullExpressionValue(widget, oOo00OoO_2.oOOooOo0(new byte[]{}, 84));
            }
            Fragment fragment = widget.getFragment();
            Intrinsics.checkNotNullExpressionValue(fragment, ByteStringDecoder.decode(new byte[]{}, 28));
            FragmentNavigator fragmentNavigator = FragmentNavigator.INSTANCE;
            FragmentManager childFragmentManager = newsTTFragment.getChildFragmentManager();
            Intrinsics.checkNotNullExpressionValue(childFragmentManager, oOo00OoO_2.oOOooOo0(new byte[]{}, 225));
            // The widget's fragment goes into the container R.id.jn4 through the host's child
            // fragment manager, so its lifecycle is nested under the host fragment.
            fragmentNavigator.showFragment(childFragmentManager, fragment, R.id.jn4, "");
            return;
        }
        // A false value skips widget creation entirely; requireContext throws
        // IllegalStateException if the host is not attached to a context.
        DpSdkInitializer dpSdkInitializer = DpSdkInitializer.instance;
        Context requireContext = newsTTFragment.requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext, ByteStringDecoder.decode(new byte[]{}, 162));
        DpSdkInitializer.initSdk(requireContext, ((NewsTTActivity) newsTTFragment.getViewModel()).getArticleId());
    }
}
