/*
 * Maps this module's layout resource ids to their data binding classes and builds the binding for
 * an inflated view. The layoutIdMap translates a resource id into a private code from 1 to 7. The
 * single-view getDataBinder then checks the root view's tag against an expected string before
 * constructing the matching binding. The getLayoutId method runs the other way, from a tag string
 * to a resource id through TagLayoutIds. The collectDependencies method returns the mappers of
 * other modules, so lookups can reach layouts this class does not register.
 */
package com.mc.cpyr.module_photo;

import android.ngctsxjt.jbfctseasy.R;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import support.strings.StringDecoder;
import lib.binding.AppBindingSet;
import lib.binding.DataBindingComponent;

import app.util.log.format.LogUtil;
import app.util.text.codec.bytes.ByteStringDecoder;
import app.module.photo.ui.databinding.LoadNewsAction;
import app.module.photo.ui.databinding.GoldPresenter;
import app.module.photo.ui.databinding.HomeTabsBinding;
import app.module.photo.ui.databinding.ViewModelFactory;
import app.module.photo.ui.databinding.LoadMoreListener;
import app.module.photo.ui.databinding.ContinuationFunction;
import app.module.photo.ui.databinding.ListItemBinding;

public class DataBinderMapperImpl extends AppBindingSet {

    private static final int LAYOUT_LOADMORELISTENER = 1;

    private static final int LAYOUT_HOMETABSBINDING = 2;

    private static final int LAYOUT_CHAPTERFOOTMODEL = 3;

    private static final int LAYOUT_LOADNEWSACTION = 4;

    private static final int LAYOUT_GOLDPRESENTER = 5;

    private static final int LAYOUT_CONTINUATIONFUNCTION = 6;

    private static final int LAYOUT_LISTITEMBINDING = 7;

    /**
     * Keys are layout resource ids and values are the codes above. SparseIntArray.get returns 0
     * for an absent key, and the codes start at 1, so 0 can only mean the layout is not registered
     * here.
     */
    public static final SparseIntArray layoutIdMap = new SparseIntArray(7);

    static {
        layoutIdMap.put(R.layout.zui, LAYOUT_LOADMORELISTENER);
        layoutIdMap.put(R.layout.l2w, LAYOUT_HOMETABSBINDING);
        layoutIdMap.put(R.layout.j5q, LAYOUT_CHAPTERFOOTMODEL);
        layoutIdMap.put(R.layout.q9k, LAYOUT_LOADNEWSACTION);
        layoutIdMap.put(R.layout.wsq, LAYOUT_GOLDPRESENTER);
        layoutIdMap.put(R.layout.qmv, LAYOUT_CONTINUATIONFUNCTION);
        layoutIdMap.put(R.layout.ies, LAYOUT_LISTITEMBINDING);
    }

    public static class TagLayoutIds {
        /**
         * Maps a tag string to its layout resource id for getLayoutId. Keys come from decoder
         * calls. If two calls produced equal strings, the later put would replace the earlier
         * entry, leaving fewer than seven mappings.
         */
        public static final HashMap<String, Integer> tagLayoutIdMap = new HashMap<>(7);

        static {
            tagLayoutIdMap.put(ByteStringDecoder.decodeBytes(new byte[]{}, 197), R.layout.zui);
            tagLayoutIdMap.put(StringDecoder.decodeBytes(new byte[]{}, 153), R.layout.l2w);
            tagLayoutIdMap.put(ByteStringDecoder.decodeBytes(new byte[]{}, 241), R.layout.j5q);
            tagLayoutIdMap.put(StringDecoder.decodeBytes(new byte[]{}, 62), R.layout.q9k);
            tagLayoutIdMap.put(ByteStringDecoder.decodeBytes(new byte[]{}, 53), R.layout.wsq);
            tagLayoutIdMap.put(ByteStringDecoder.decodeBytes(new byte[]{}, 248), R.layout.qmv);
            tagLayoutIdMap.put(ByteStringDecoder.decodeBytes(new byte[]{}, 31), R.layout.ies);
        }
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // An unregistered layoutId yields 0 here, which skips the block and ends at the final
        // return null.
        int localizedLayoutId = layoutIdMap.get(layoutId);
        if(localizedLayoutId > 0) {
            // The root view must carry a tag. A null tag throws before any case is tried, so an
            // untagged view never gets a binding even when its layout is registered.
            final Object tag = view.getTag();
            if(tag == null) {
                throw new RuntimeException(StringDecoder.decodeBytes(new byte[]{}, 67));
            }
            // Every case follows one pattern. The expected string is compared with equals against
            // the tag, so a tag that is not an equal String fails the check. On a match, the
            // binding is constructed from the component and view. On a mismatch, an
            // IllegalArgumentException is thrown, with a message formatted from the tag.
            switch(localizedLayoutId) {
                case  LAYOUT_LOADMORELISTENER: {
                    if(ByteStringDecoder.decodeBytes(new byte[]{}, 122).equals(tag)) {
                        return new LoadMoreListener(component, view);
                    }
                    throw new IllegalArgumentException(LogUtil.formatMismatch(new byte[]{}, 247, new StringBuilder(), tag));
                }
                case  LAYOUT_HOMETABSBINDING: {
                    if(StringDecoder.decodeBytes(new byte[]{}, 7).equals(tag)) {
                        return new HomeTabsBinding(component, view);
                    }
                    throw new IllegalArgumentException(LogUtil.formatMismatch(new byte[]{}, 205, new StringBuilder(), tag));
                }
                // Code 3 builds a ViewModelFactory, not a class named after the constant.
                case  LAYOUT_CHAPTERFOOTMODEL: {
                    if(ByteStringDecoder.decodeBytes(new byte[]{}, 33).equals(tag)) {
                        return new ViewModelFactory(component, view);
                    }
                    throw new IllegalArgumentException(LogUtil.formatMismatchAlt(new byte[]{}, 92, new StringBuilder(), tag));
                }
                case  LAYOUT_LOADNEWSACTION: {
                    if(StringDecoder.decodeBytes(new byte[]{}, 48).equals(tag)) {
                        return new LoadNewsAction(component, view);
                    }
                    throw new IllegalArgumentException(LogUtil.formatMismatchAlt(new byte[]{}, 246, new StringBuilder(), tag));
                }
                case  LAYOUT_GOLDPRESENTER: {
                    if(StringDecoder.decodeBytes(new byte[]{}, 225).equals(tag)) {
                        return new GoldPresenter(component, view);
                    }
                    throw new IllegalArgumentException(LogUtil.formatMismatchAlt(new byte[]{}, 99, new StringBuilder(), tag));
                }
                case  LAYOUT_CONTINUATIONFUNCTION: {
                    if(StringDecoder.decodeBytes(new byte[]{}, 126).equals(tag)) {
                        return new ContinuationFunction(component, view);
                    }
                    throw new IllegalArgumentException(LogUtil.formatMismatch(new byte[]{}, 47 , new StringBuilder(), tag));
                }
                case  LAYOUT_LISTITEMBINDING: {
                  if(ByteStringDecoder.decodeBytes(new byte[]{}, 251).equals(tag)) {
                    return new ListItemBinding(component, view);
                  }
                  throw new IllegalArgumentException(LogUtil.formatMismatchAlt(new byte[]{}, 135, new StringBuilder(), tag));
                }
            }
        }
        // All seven codes have a case that either returns or throws. Only a layoutId absent from
        // layoutIdMap reaches this line.
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
            int layoutId) {
        // A null or empty array returns null before the map is consulted, so views[0] below is
        // never read out of bounds.
        if(views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = layoutIdMap.get(layoutId);
        // The same 0-for-missing rule as the single-view method applies here.
        if(localizedLayoutId <= 0) {
            return null;
        }
        // Only the first view's tag is checked, and a null tag throws. A registered layout with a
        // tagged first view still falls through to null, since no case here builds a multi-view
        // binding.
        if (views[0].getTag() == null) {
            throw new RuntimeException(StringDecoder.decodeBytes(new byte[]{}, 73));
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // A null tag returns 0 without touching the map.
        if (tag == null) {
            return 0;
        }
        // A tag that is not a key gives null. The ternary turns it into 0 rather than unboxing
        // null, which would throw a NullPointerException.
        Integer tmpVal = TagLayoutIds.tagLayoutIdMap.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public List<AppBindingSet> collectDependencies() {
        // The initial capacity of 17 equals the number of mappers added below, so the list does
        // not need to grow.
        ArrayList<AppBindingSet> result = new ArrayList<AppBindingSet>(17);
        // Each entry is a fresh mapper instance, built every time this method is called. The
        // result is a new list, so callers may change it without affecting later calls.
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.chad.library.DataBinderMapperImpl());
        result.add(new com.dn.vi.app.base.DataBinderMapperImpl());
        result.add(new com.dn.vi.app.cm.DataBinderMapperImpl());
        result.add(new com.dn.vi.ext.DataBinderMapperImpl());
        result.add(new com.mc.cpyr.lib_camera.DataBinderMapperImpl());
        result.add(new com.mc.cpyr.lib_common.DataBinderMapperImpl());
        result.add(new com.mc.cpyr.lib_opensource.DataBinderMapperImpl());
        result.add(new com.mc.cpyr.txapi.DataBinderMapperImpl());
        result.add(new com.mc.cpyr.wxsdk.DataBinderMapperImpl());
        result.add(new com.vellafen.admodule.DataBinderMapperImpl());
        result.add(new com.vellafen.api.DataBinderMapperImpl());
        result.add(new com.vellafen.openlib.DataBinderMapperImpl());
        result.add(new com.tz.dln.h5play.DataBinderMapperImpl());
        result.add(new com.tz.gg.appproxy.DataBinderMapperImpl());
        result.add(new com.tz.gg.kits.DataBinderMapperImpl());
        result.add(new com.tz.gg.pipe.DataBinderMapperImpl());
        return result;
    }
}
