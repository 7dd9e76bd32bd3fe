/*
 * Keeps the state of one Headline splash ad at a time. showSplash puts the SDK splash view into
 * splashContainer and turns its callbacks into ADParam events, or into ADParam.splashTrack calls
 * tagged with tag when no adParam is set. A skip or time-over closes the splash, and a check 6000
 * ms after the show force-closes it if neither arrived. removeSplashView tears down adRootView,
 * while closeSplash removes the view kept in viewGroups for a given ADParam id. Both run on
 * MainHandlerHolder.handler, reset isShowing and isAdShown, and send openSuccess before
 * setStatusClosed only if a show was seen. adRootView and splashContainer must be set before
 * showSplash; adParam is optional.
 */
package ad.headline;

import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.libAD.adapter.HeadlineAdapter;
import com.vimedia.ad.common.ADParam;

import lib.core.utils.common.AdLog;
import ad.base.util.common.thread.MainHandlerHolder;
import ad.helper.text.format.LogUtil;

public class SplashManager {

    /**
     * The constructor stores itself here, so getInstance returns whichever instance was created
     * last.
     */
    public static SplashManager instance;

    public FrameLayout splashContainer;
    public ADParam adParam  =  null;
    public RelativeLayout adRootView = null;
    public boolean isShowing = false;
    public String tag = "";
    /**
     * Set by onAdShow and cleared by every close path; it decides whether a close also reports
     * openSuccess.
     */
    public boolean isAdShown = false;


    /**
     * Starts true, is cleared when a splash is shown and by onAdTimeOver, and is set by onAdSkip.
     * The delayed forced close therefore acts only when not skipped, and only while isAdShown is
     * still set.
     */
    public boolean isSkipped = true;
    /**
     * Root views keyed by ADParam id; closeSplash removes both the view from its parent and the
     * entry.
     */
    public SparseArray<ViewGroup> viewGroups = new SparseArray<>();
    /**
     * Receives "onAdSkip" under the ADParam id when a skip is reported.
     */
    public SparseArray skipReasons = new SparseArray();

    public SplashManager() {
        instance = this;
    }

    public static SplashManager getInstance() {
        if (instance == null) {
            new SplashManager();
        }
        return instance;
    }

    public final void showSplash(final TTSplashAd splashAD) {
        // A missing ad or root view aborts and runs the normal teardown, so an ADParam that is set
        // is still marked closed.
        if (splashAD == null || adRootView == null) {
            AdLog.debug(HeadlineAdapter.TAG, LogUtil.buildMessage("HeadlineSplash addSplashAD:").append(splashAD == null).append(adRootView == null).toString());
            removeSplashView();
            return;
        }
        View view = splashAD.getSplashView();
        // Earlier children are cleared so only this ad's view is in the container.
        splashContainer.removeAllViews();
        splashContainer.addView(view);

        splashAD.setSplashInteractionListener(new TTSplashAd.AdInteractionListener() {
            @Override
            public void onAdClicked(View view, int i) {
                AdLog.debug(HeadlineAdapter.TAG, "HeadlineSplash onAdClicked");
                // With no adParam, events go through splashTrack under the "headline" key and the
                // current tag.
                if (adParam != null) {
                    adParam.onClicked();
                } else {
                    ADParam.splashTrack("headline", ADParam.EVENTStatus.CLICKED, tag);
                }
            }

            @Override
            public void onAdShow(View view, int i) {
                AdLog.debug(HeadlineAdapter.TAG, "HeadlineSplash onAdShow");
                isAdShown = true;
                isSkipped = false;
                if (adParam != null) {
                    adParam.onADShow();
                    // 6秒后闪屏仍未正常关闭时强制关闭
                    MainHandlerHolder.handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // adParam here is read from the field when the runnable runs, not when
                            // it is posted. A skip or time-over has already cleared isAdShown, so
                            // this close fires only when neither has arrived.
                            if (isAdShown && !isSkipped) {
                                AdLog.debug(HeadlineAdapter.TAG, "HeadlineSplash 闪屏未正常关闭");
                                closeSplash(adParam);
                            }
                        }
                    }, 6000);
                } else {
                    ADParam.splashTrack("headline", ADParam.EVENTStatus.SHOW, tag);
                }
            }

            @Override
            public void onAdSkip() {
                AdLog.debug(HeadlineAdapter.TAG, "HeadlineSplash onAdSkip");
                if (adParam != null) {
                    // A skip counts as a successful open. isAdShown is cleared before closeSplash
                    // is posted, so the deferred close does not send openSuccess a second time.
                    adParam.openSuccess();
                    isAdShown = false;
                    closeSplash(adParam);
                    skipReasons.put(adParam.getId(), "onAdSkip");
                    isSkipped = true;
                } else {
                    removeSplashView();
                }
            }

            @Override
            public void onAdTimeOver() {
                // Time-over clears isSkipped and, like a skip, reports openSuccess and then
                // closes; with no adParam, both paths just remove the root view.
                isSkipped = false;
                AdLog.debug(HeadlineAdapter.TAG, "HeadlineSplash onAdTimeOver");
                if (adParam != null) {
                    adParam.openSuccess();
                    isAdShown = false;
                    closeSplash(adParam);
                } else {
                    removeSplashView();
                }
            }
        });
    }

    public void removeSplashView(){
        // All work is deferred to MainHandlerHolder.handler, so fields are read when the runnable
        // runs, not at call time.
        MainHandlerHolder.handler.post(new Runnable() {
            @Override
            public void run() {
                if (adRootView != null) {
                    ViewGroup vp = (ViewGroup) adRootView.getParent();
                    if (vp != null) {
                        vp.removeView(adRootView);
                    }
                    // Clearing adRootView makes a later showSplash bail out until a new root view
                    // is set.
                    adRootView = null;
                }
                isShowing = false;
                if (adParam != null) {
                    if (isAdShown) {
                        adParam.openSuccess();
                    }
                    adParam.setStatusClosed();
                }
                isAdShown = false;
            }
        });
    }
    public void closeSplash(final ADParam targetParam) {
        MainHandlerHolder.handler.post(new Runnable() {
            @Override
            public void run() {
                // Looks up the root view stored for this ADParam id. If none is stored, removal is
                // skipped but the status updates below still run.
                ViewGroup mRootView = viewGroups.get(targetParam.getId());
                AdLog.debug(HeadlineAdapter.TAG, LogUtil.buildMessage("HeadlineSplash mRootView为空").append( mRootView == null ).toString());
                if (mRootView != null) {
                    ViewGroup vp = (ViewGroup) mRootView.getParent();
                    if (vp != null) {
                        vp.removeView(mRootView);
                    }
                    viewGroups.remove(targetParam.getId());
                }

                isShowing = false;
                if (targetParam != null) {
                    // openSuccess is sent only if a show was seen and no skip or time-over has
                    // already cleared the flag, which avoids reporting it twice.
                    if(isAdShown){
                        targetParam.openSuccess();
                    }
                    targetParam.setStatusClosed();
                }
                isAdShown = false;
            }
        });
    }
}
