/*
 * Resolves Android data binding objects for this module's layouts and lists the mappers of other
 * modules. A layout resource id is first turned into a small index from 1 to 27 by
 * INTERNAL_LAYOUT_ID_LOOKUP. getDataBinder then switches on that index, checks the root view's tag
 * against an expected string and builds the matching ViewDataBinding subclass. LayoutNames.sKeys
 * maps the other way, from a tag string to a layout resource id, and backs getLayoutIndex. Both
 * tables are filled in static initializers, so they are complete before any method here reads
 * them, and no method here writes to them afterwards.
 */
package com.mc.cpyr.lib_common;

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

import app.support.format.message.MessageFormatter;
import app.support.text.codec.impl.StringCodec;

import app.ui.common.layout.databinding.Binding15;
import app.ui.common.layout.databinding.LoadNewsAction;
import app.ui.common.layout.databinding.GoldPresenter;
import app.ui.common.layout.databinding.Binding17;
import app.ui.common.layout.databinding.Binding7;
import app.ui.common.layout.databinding.Binding22;
import app.ui.common.layout.databinding.Binding8;
import app.ui.common.layout.databinding.Binding3;
import app.ui.common.layout.databinding.Binding26;
import app.ui.common.layout.databinding.Binding25;
import app.ui.common.layout.databinding.ReceiveClickListener;
import app.ui.common.layout.databinding.Binding14;
import app.ui.common.layout.databinding.CountdownPresenter;
import app.ui.common.layout.databinding.Binding12;
import app.ui.common.layout.databinding.Binding11;
import app.ui.common.layout.databinding.Binding19;
import app.ui.common.layout.databinding.Binding18;
import app.ui.common.layout.databinding.Binding23;
import app.ui.common.layout.databinding.Binding27;
import app.ui.common.layout.databinding.Binding21;
import app.ui.common.layout.databinding.Binding24;
import app.ui.common.layout.databinding.LoadMoreListener;
import app.ui.common.layout.databinding.ContinuationFunction;
import app.ui.common.layout.databinding.Binding13;
import app.ui.common.layout.databinding.Binding20;
import app.ui.common.layout.databinding.Binding16;
import app.ui.common.layout.databinding.Binding2;

/**
 * Extends AppBindingSet and overrides its lookup methods. It holds no instance fields, so every
 * instance answers the same way from the two static tables.
 */
public class DataBinderMapperImpl extends AppBindingSet {
    // Maps layout resource ids to the internal layout index used by getDataBinder
    public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(27);

    static {
        // Each layout resource id gets one distinct index from 1 to 27, and these values must
        // match the case labels in getDataBinder. Index 0 is left unused because
        // SparseIntArray.get returns 0 for an absent key, and getDataBinder reads 0 as a layout
        // this mapper does not handle. Adding a layout needs three matching edits: a put here with
        // the next index, a case for that index, and a tag entry in LayoutNames.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.uk6, 1);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tl9, 2);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.coo, 3);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.s6l, 4);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.zes, 5);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.xpd, 6);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.c0h, 7);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mgw, 8);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ng0, 9);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ynm, 10);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.qh8, 11);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.r5t, 12);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.e39, 13);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.c7i, 14);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ahx, 15);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.scn, 16);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mh8, 17);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.uxf, 18);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.d58, 19);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.e5a, 20);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ihi, 21);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vte, 22);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.twv, 23);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.e4h, 24);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rdj, 25);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.myb, 26);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mx2, 27);
    }

    /**
     * Finds a layout by its tag string through LayoutNames.sKeys.
     */
    @Override
    public int getLayoutIndex(String tag) {
        // A null tag returns 0 before the map is consulted.
        if (tag == null) {
            return 0;
        }
        // The value returned is whatever sKeys stores, which is a layout resource id such as
        // R.layout.uk6, not the 1 to 27 index from INTERNAL_LAYOUT_ID_LOOKUP. An unknown tag makes
        // the map return null, and this check turns it into 0 rather than letting unboxing throw a
        // NullPointerException.
        Integer tmpIndex = LayoutNames.sKeys.get(tag);
        return tmpIndex == null ? 0 : tmpIndex;
    }

    /**
     * Returns the mappers of dependent modules alongside this one. The shown methods of this class
     * do not use the list themselves.
     */
    @Override
    public List<AppBindingSet> collectDataBinderMappers() {
        // A fresh list is built on each call. The initial capacity of 14 equals the number of add
        // calls below, so the backing array never has to grow.
        List<AppBindingSet> result = new ArrayList<AppBindingSet>(14);
        // Each entry is a different class that shares the simple name DataBinderMapperImpl, so
        // they are written with full package names. The order of these adds is the order of the
        // returned list.
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.chad.library.DataBinderMapperImpl());
        result.add(new com.dn.vi.app.base.DataBinderMapperImpl());
        result.add(new com.dn.vi.app.cm.DataBinderMapperImpl());
        result.add(new com.dn.vi.ext.DataBinderMapperImpl());
        result.add(new com.mc.cpyr.lib_opensource.DataBinderMapperImpl());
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

    /**
     * Returns the binding for a single root view, or null when layoutId is not one of the 27
     * layouts registered above.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // An unregistered id yields 0 from SparseIntArray.get, so the whole block is skipped and
        // the method returns null. For example, R.layout.s6l gives 4, which selects case 4 and, if
        // the tag matches, returns a new LoadNewsAction.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if (localizedLayoutId > 0) {
            // The root view's tag is read once here and then compared inside the selected case.
            final Object tag = view.getTag();
            // A view with no tag cannot be matched to any binding, so the method fails here with a
            // RuntimeException before any case runs. This differs from the
            // IllegalArgumentException thrown when a tag is present but does not match.
            if (tag == null) {
                throw new RuntimeException(StringDecoder.decode(new byte[]{}, 92));
            }
            // Each of the 27 cases holds one expected tag and one binding class, so the layout
            // index alone decides which class can be built.
            switch (localizedLayoutId) {
                // Every case follows the same pattern. The decoded expected string is compared
                // with the tag through String.equals, which accepts any Object, so a tag that is
                // not a String fails the check. A match returns a new binding built from component
                // and view. A mismatch throws, so no case ever falls through to the next one.
                case 1: {
                    if (StringCodec.decode(new byte[]{}, 252).equals(tag)) {
                        return new LoadMoreListener(component, view);
                    }
                    // The message is built by MessageFormatter from a fresh StringBuilder and the
                    // tag. The cases differ only in whether they call formatWithTag or
                    // composeWithTag and in the numeric argument they pass.
                    throw new IllegalArgumentException(MessageFormatter.formatWithTag(new byte[]{}, 31, new StringBuilder(), tag));
                }
                case 2: {
                    if (StringDecoder.decode(new byte[]{}, 36).equals(tag)) {
                        return new Binding2(component, view);
                    }
                    throw new IllegalArgumentException(MessageFormatter.formatWithTag(new byte[]{}, 33, new StringBuilder(), tag));
                }
                case 3: {
                    if (StringDecoder.decode(new byte[]{}, 54).equals(tag)) {
                        return new Binding3(component, view);
                    }
                    throw new IllegalArgumentException(MessageFormatter.formatWithTag(new byte[]{}, 106, new StringBuilder(), tag));
                }
                case 4: {
                    if (StringCodec.decode(new byte[]{}, 153).equals(tag)) {
                        return new LoadNewsAction(component, view);
                    }
                    throw new IllegalArgumentException(MessageFormatter.formatWithTag(new byte[]{}, 155, new StringBuilder(), tag));
                }
                case 5: {
                    if (StringDecoder.decode(new byte[]{}, 175).equals(tag)) {
                        return new GoldPresenter(component, view);
                    }
                    throw new IllegalArgumentException(MessageFormatter.composeWithTag(new byte[]{}, 136, new StringBuilder(), tag));
                }
                case 6: {
                    if (StringCodec.decode(new byte[]{}, 239).equals(tag)) {
                        return new ContinuationFunction(component, view);
                    }
                    throw new IllegalArgumentException(MessageFormatter.composeWithTag(new byte[]{}, 31, new StringBuilder(), tag));
                }
                case 7: {
                    if (StringDecoder.decode(new byte[]{}, 49).equals(tag)) {
                        return new Binding7(component, view);
                    }
                    throw new IllegalArgumentException(MessageFormatter.composeWithTag(new byte[]{}, 68, new StringBuilder(), tag));
                }
                case 8: {
                    if (StringDecoder.decode(new byte[]{}, 236).equals(tag)) {
                        return new Binding8(component, view);
                    }
                    throw new IllegalArgumentException(MessageFormatter.composeWithTag(new byte[]{}, 122, new StringBuilder(), tag));
                }
                case 9: {
                    if (StringDecoder.decode(new byte[]{}, 5).equals(tag)) {
                        return new CountdownPresenter(component, view);
                    }
                    throw new IllegalArgumentException(MessageFormatter.formatWithTag(new byte[]{}, 219, new StringBuilder(), tag));
                }
                case 10: {
                    if (StringCodec.decode(new byte[]{}, 168).equals(tag)) {
                        return new ReceiveClickListener(component, view);
                    }
                    throw new IllegalArgumentException(MessageFormatter.composeWithTag(new byte[]{}, 194, new StringBuilder(), tag));
                }
                case 11: {
                    if (StringDecoder.decode(new byte[]{}, 120).equals(tag)) {
                        return new Binding11(component, view);
                    }
                    throw new IllegalArgumentException(MessageFormatter.formatWithTag(new byte[]{}, 148, new StringBuilder(), tag));
                }
                case 12: {
                    if (StringDecoder.decode(new byte[]{}, 5).equals(tag)) {
                        return new Binding12(component, view);
                    }
                    throw new IllegalArgumentException(MessageFormatter.formatWithTag(new byte[]{}, 143, new StringBuilder(), tag));
                }
                case 13: {
                    if (StringDecoder.decode(new byte[]{}, 83).equals(tag)) {
                        return new Binding13(component, view);
                    }
                    throw new IllegalArgumentException(MessageFormatter.formatWithTag(new byte[]{}, 172, new StringBuilder(), tag));
                }
                case 14: {
                    if (StringCodec.decode(new byte[]{}, 49).equals(tag)) {
                        return new Binding14(component, view);
                    }
                    throw new IllegalArgumentException(MessageFormatter.formatWithTag(new byte[]{}, 120, new StringBuilder(), tag));
                }
                case 15: {
                    if (StringCodec.decode(new byte[]{}, 5).equals(tag)) {
                        return new Binding15(component, view);
                    }
                    throw new IllegalArgumentException(MessageFormatter.composeWithTag(new byte[]{}, 197, new StringBuilder(), tag));
                }
                case 16: {
                    if (StringCodec.decode(new byte[]{}, 181).equals(tag)) {
                        return new Binding16(component, view);
                    }
                    throw new IllegalArgumentException(MessageFormatter.composeWithTag(new byte[]{}, 8, new StringBuilder(), tag));
                }
                case 17: {
                    if (StringCodec.decode(new byte[]{}, 58).equals(tag)) {
                        return new Binding17(component, view);
                    }
                    throw new IllegalArgumentException(MessageFormatter.formatWithTag(new byte[]{}, 104, new StringBuilder(), tag));
                }
                case 18: {
                    if (StringDecoder.decode(new byte[]{}, 224).equals(tag)) {
                        return new Binding18(component, view);
                    }
                    throw new IllegalArgumentException(MessageFormatter.composeWithTag(new byte[]{}, 253, new StringBuilder(), tag));
                }
                case 19: {
                    if (StringDecoder.decode(new byte[]{}, 148).equals(tag)) {
                        return new Binding19(component, view);
                    }
                    throw new IllegalArgumentException(MessageFormatter.composeWithTag(new byte[]{}, 172, new StringBuilder(), tag));
                }
                case 20: {
                    if (StringCodec.decode(new byte[]{}, 96).equals(tag)) {
                        return new Binding20(component, view);
                    }
                    throw new IllegalArgumentException(MessageFormatter.formatWithTag(new byte[]{}, 22, new StringBuilder(), tag));
                }
                case 21: {
                    if (StringCodec.decode(new byte[]{}, 253).equals(tag)) {
                        return new Binding21(component, view);
                    }
                    throw new IllegalArgumentException(MessageFormatter.formatWithTag(new byte[]{}, 34, new StringBuilder(), tag));
                }
                case 22: {
                    if (StringDecoder.decode(new byte[]{}, 130).equals(tag)) {
                        return new Binding22(component, view);
                    }
                    throw new IllegalArgumentException(MessageFormatter.formatWithTag(new byte[]{}, 141, new StringBuilder(), tag));
                }
                case 23: {
                    if (StringDecoder.decode(new byte[]{}, 135).equals(tag)) {
                        return new Binding23(component, view);
                    }
                    throw new IllegalArgumentException(MessageFormatter.composeWithTag(new byte[]{}, 192, new StringBuilder(), tag));
                }
                case 24: {
                    if (StringCodec.decode(new byte[]{}, 6).equals(tag)) {
                        return new Binding24(component, view);
                    }
                    throw new IllegalArgumentException(MessageFormatter.composeWithTag(new byte[]{}, 171, new StringBuilder(), tag));
                }
                case 25: {
                    if (StringDecoder.decode(new byte[]{}, 69).equals(tag)) {
                        return new Binding25(component, view);
                    }
                    throw new IllegalArgumentException(MessageFormatter.composeWithTag(new byte[]{}, 26, new StringBuilder(), tag));
                }
                case 26: {
                    if (StringDecoder.decode(new byte[]{}, 22).equals(tag)) {
                        return new Binding26(component, view);
                    }
                    throw new IllegalArgumentException(MessageFormatter.composeWithTag(new byte[]{}, 241, new StringBuilder(), tag));
                }
                case 27: {
                    if (StringCodec.decode(new byte[]{}, 135).equals(tag)) {
                        return new Binding27(component, view);
                    }
                    throw new IllegalArgumentException(MessageFormatter.composeWithTag(new byte[]{}, 219, new StringBuilder(), tag));
                }
                // The lookup table stores only indices 1 to 27, and each of them has a case above.
                // The default branch is reached only if INTERNAL_LAYOUT_ID_LOOKUP gains an index
                // with no matching case, and that index then ends in the null return below.
                default:
                    break;
            }
        }
        // Reached for layout ids this mapper does not register, so such callers get null rather
        // than an exception.
        return null;
    }

    /**
     * The multi-view counterpart of getDataBinder, taking an array of root views instead of one.
     */
    @Override
    public ViewDataBinding getDataBinderForViews(DataBindingComponent component, View[] views, int layoutId) {
        // A null or empty array returns null before any lookup. This also guarantees that views[0]
        // below is in bounds.
        if (views == null || views.length == 0) {
            return null;
        }
        // Uses the same table as getDataBinder, so an unregistered id again gives 0 and skips the
        // tag check.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if (localizedLayoutId > 0) {
            // Only the first view's tag is read, and only for layouts registered in
            // INTERNAL_LAYOUT_ID_LOOKUP.
            final Object tag = views[0].getTag();
            if (tag == null) {
                throw new RuntimeException(StringDecoder.decode(new byte[]{}, 85));
            }
        }
        // Every path that does not throw ends here, so the method returns null for registered and
        // unregistered layouts alike.
        return null;
    }

    /**
     * The tag table sits in a nested static class. It is therefore initialized the first time
     * getLayoutIndex reads sKeys, not when the outer class is loaded.
     */
    public static class LayoutNames {
        // Maps layout tags to layout resource ids
        public static final HashMap<String, Integer> sKeys = new HashMap<>(27);

        static {
            // Each key is a decoded tag string mapped to one of the 27 layout ids also registered
            // in INTERNAL_LAYOUT_ID_LOOKUP. If two decoded keys are equal, HashMap.put replaces
            // the earlier value, so the last put for that key wins. The initial capacity of 27
            // matches the number of puts.
            sKeys.put(StringCodec.decode(new byte[]{}, 115), R.layout.uk6);
            sKeys.put(StringDecoder.decode(new byte[]{}, 59), R.layout.tl9);
            sKeys.put(StringDecoder.decode(new byte[]{}, 70), R.layout.coo);
            sKeys.put(StringDecoder.decode(new byte[]{}, 152), R.layout.s6l);
            sKeys.put(StringDecoder.decode(new byte[]{}, 247), R.layout.zes);
            sKeys.put(StringDecoder.decode(new byte[]{}, 106), R.layout.xpd);
            sKeys.put(StringDecoder.decode(new byte[]{}, 76), R.layout.c0h);
            sKeys.put(StringCodec.decode(new byte[]{}, 75), R.layout.mgw);
            sKeys.put(StringCodec.decode(new byte[]{}, 14), R.layout.ng0);
            sKeys.put(StringCodec.decode(new byte[]{}, 107), R.layout.ynm);
            sKeys.put(StringDecoder.decode(new byte[]{}, 92), R.layout.qh8);
            sKeys.put(StringDecoder.decode(new byte[]{}, 8), R.layout.r5t);
            sKeys.put(StringDecoder.decode(new byte[]{}, 183), R.layout.e39);
            sKeys.put(StringDecoder.decode(new byte[]{}, 60), R.layout.c7i);
            sKeys.put(StringDecoder.decode(new byte[]{}, 54), R.layout.ahx);
            sKeys.put(StringDecoder.decode(new byte[]{}, 79), R.layout.scn);
            sKeys.put(StringDecoder.decode(new byte[]{}, 234), R.layout.mh8);
            sKeys.put(StringCodec.decode(new byte[]{}, 203), R.layout.uxf);
            sKeys.put(StringDecoder.decode(new byte[]{}, 15), R.layout.d58);
            sKeys.put(StringCodec.decode(new byte[]{}, 113), R.layout.e5a);
            sKeys.put(StringDecoder.decode(new byte[]{}, 142), R.layout.ihi);
            sKeys.put(StringDecoder.decode(new byte[]{}, 230), R.layout.vte);
            sKeys.put(StringCodec.decode(new byte[]{}, 150), R.layout.twv);
            sKeys.put(StringDecoder.decode(new byte[]{}, 46), R.layout.e4h);
            sKeys.put(StringCodec.decode(new byte[]{}, 141), R.layout.rdj);
            sKeys.put(StringDecoder.decode(new byte[]{}, 152), R.layout.myb);
            sKeys.put(StringCodec.decode(new byte[]{}, 102), R.layout.mx2);
        }
    }
}
