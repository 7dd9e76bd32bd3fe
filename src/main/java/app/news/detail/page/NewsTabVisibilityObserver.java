package app.news.detail.page;

import android.content.Context;
import android.ngctsxjt.jbfctseasy.R;

import androidx.fragment.app.Fragment;

import com.bytedance.sdk.dp.DPSdk;
import com.bytedance.sdk.dp.IDPWidget;

import java.util.Objects;

import o000OO0O.o00O.ooO0Oooo.oO0OOoo0_2;
import o000OO0O.o00oo.o0o00Oo0;
import o000OO0O.oOOoOOOo.oOo00OoO_2;

import app.util.text.codec.bytes.ByteStringDecoder;
import app.file.util.FragmentNavigator;
import app.main.feature.content.databinding.NewsBinding;
import app.ad.callback.DpSdkInitializer;

import oo0oo0OO.OoOOO00.ooO00oo.oOOOOo0_2;

/**
 * 新闻标签显示监视器
 */
public final class NewsTabVisibilityObserver implements o0o00Oo0 {
    public final NewsTTFragment host;

    public NewsTabVisibilityObserver(NewsTTFragment newsTTFragment) {
        this.host = newsTTFragment;
    }

    @Override
    public final void onChanged(Object o) {
        NewsTTFragment newsTTFragment = this.host;
        Boolean bool = (Boolean) o;
        NewsTTFragment.Companion companion = NewsTTFragment.Companion;
        oOOOOo0_2.o0Oo0oo(newsTTFragment, oOo00OoO_2.oOOooOo0(new byte[]{}, 39));
        oOOOOo0_2.OOOO(bool, oOo00OoO_2.oOOooOo0(new byte[]{}, 134));
        if (bool.booleanValue()) {
            ((NewsBinding) newsTTFragment.getBinding()).loadingView.setVisibility(8);
            NewsTTViewModel newsTTViewModel = (NewsTTViewModel) newsTTFragment.getViewModel();
            int i = newsTTFragment.tabIndex;
            Objects.requireNonNull(newsTTViewModel);
            IDPWidget widget;
            if (i == 1) {
                widget = DPSdk.factory().createNewsOneTab(newsTTViewModel.createNewsParams());
                oOOOOo0_2.OOOO(widget, oOo00OoO_2.oOOooOo0(new byte[]{}, 192));
            } else {
                widget = DPSdk.factory().createNewsTabs(newsTTViewModel.createNewsParams());
                oOOOOo0_2.OOOO(widget, oOo00OoO_2.oOOooOo0(new byte[]{}, 84));
            }
            Fragment fragment = widget.getFragment();
            oOOOOo0_2.OOOO(fragment, ByteStringDecoder.decode(new byte[]{}, 28));
            FragmentNavigator fragmentNavigator = FragmentNavigator.INSTANCE;
            oO0OOoo0_2 childFragmentManager = newsTTFragment.getChildFragmentManager();
            oOOOOo0_2.OOOO(childFragmentManager, oOo00OoO_2.oOOooOo0(new byte[]{}, 225));
            FragmentNavigator.showFragment$default(fragmentNavigator, childFragmentManager, fragment, R.id.jn4, null, 8);
            return;
        }
        DpSdkInitializer dpSdkInitializer = DpSdkInitializer.instance;
        Context requireContext = newsTTFragment.requireContext();
        oOOOOo0_2.OOOO(requireContext, ByteStringDecoder.decode(new byte[]{}, 162));
        DpSdkInitializer.initSdk(requireContext, ((NewsTTViewModel) newsTTFragment.getViewModel()).articleId);
    }
}
