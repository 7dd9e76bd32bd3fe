/*
 * Connects this module's layout resources to their generated ViewDataBinding classes. A static
 * SparseIntArray turns a layout resource id into an index from 1 to 12. getDataBinder switches on
 * that index, checks that the root view's tag equals the expected decoded string, and then builds
 * the matching binding or throws. getIdByName turns a name into a layout id through the
 * InnerLayoutIdLookup map, and collectMappers returns new mapper instances from other packages.
 * Both static tables are filled by static initializers when their class loads, before any method
 * here reads them.
 */
package com.mc.cpyr.module_magic_camera;

import android.camera.app.R;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import support.strings.StringDecoder;
import support.binding.BinderMapper;
import support.binding.BindingComponent;

import common.util.log.format.LogUtil;
import app.util.text.codec.bytes.ByteStringDecoder;
import common.module.camera.layout.databinding.Cv3Binding;
import common.module.camera.layout.databinding.I2iBinding;
import common.module.camera.layout.databinding.Vu2Binding;
import common.module.camera.layout.databinding.GzqBinding;
import common.module.camera.layout.databinding.FtcBinding;
import common.module.camera.layout.databinding.HpiBinding;
import common.module.camera.layout.databinding.CnsBinding;
import common.module.camera.layout.databinding.JngBinding;
import common.module.camera.layout.databinding.W7tBinding;
import common.module.camera.layout.databinding.LoadMoreListener;
import common.module.camera.layout.databinding.TwoBinding;
import common.module.camera.layout.databinding.Sd0Binding;

/**
 * Overrides the id lookup, the mapper list and both getDataBinder variants of BinderMapper.
 */
public class DataBinderMapperImpl extends BinderMapper {
    // Maps layout resource ids to the internal binding index used in getDataBinder.
    public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(12);

    static {
        // Indices start at 1 because SparseIntArray.get returns 0 for a missing key, and both
        // getDataBinder methods treat a value that is not above 0 as a layout this class does not
        // handle.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sh5, 1);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sd0, 2);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ftc, 3);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cv3, 4);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.i2i, 5);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.two, 6);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vu2, 7);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.gzq, 8);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cns, 9);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.hpi, 10);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.w7t, 11);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.jng, 12);
    }

    @Override
    public int getIdByName(String name) {
        Integer id;
        if (name == null || (id = InnerLayoutIdLookup.sKeys.get(name)) == null) {
            return 0;
        }
        return id.intValue();
    }

    // Maps layout tag names to layout resource ids.
    public static class InnerLayoutIdLookup {
        /**
         * Holds 12 entries, one for each layout in INTERNAL_LAYOUT_ID_LOOKUP, with decoded strings
         * as keys and layout resource ids as values.
         */
        public static final HashMap<String, Integer> sKeys = new HashMap<>(12);

        static {
            // Each key comes from one of two decoders, given a byte array and an int. If two keys
            // decoded to the same string, the later put would replace the earlier layout id.
            sKeys.put(ByteStringDecoder.decode(new byte[]{}, 187), R.layout.sh5);
            sKeys.put(StringDecoder.decode(new byte[]{}, 247), R.layout.sd0);
            sKeys.put(ByteStringDecoder.decode(new byte[]{}, 254), R.layout.ftc);
            sKeys.put(StringDecoder.decode(new byte[]{}, 214), R.layout.cv3);
            sKeys.put(StringDecoder.decode(new byte[]{}, 166), R.layout.i2i);
            sKeys.put(StringDecoder.decode(new byte[]{}, 102), R.layout.two);
            sKeys.put(ByteStringDecoder.decode(new byte[]{}, 208), R.layout.vu2);
            sKeys.put(StringDecoder.decode(new byte[]{}, 115), R.layout.gzq);
            sKeys.put(StringDecoder.decode(new byte[]{}, 199), R.layout.cns);
            sKeys.put(ByteStringDecoder.decode(new byte[]{}, 253), R.layout.hpi);
            sKeys.put(StringDecoder.decode(new byte[]{}, 1), R.layout.w7t);
            sKeys.put(StringDecoder.decode(new byte[]{}, 191), R.layout.jng);
        }
    }

    @Override
    public List<BinderMapper> collectMappers() {
        // The capacity of 18 equals the number of add calls below. Every call builds a new list
        // and new mapper instances.
        List<BinderMapper> mappers = new ArrayList<>(18);
        mappers.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        mappers.add(new com.chad.library.DataBinderMapperImpl());
        mappers.add(new com.dn.vi.app.base.DataBinderMapperImpl());
        mappers.add(new com.dn.vi.app.cm.DataBinderMapperImpl());
        mappers.add(new com.dn.vi.ext.DataBinderMapperImpl());
        mappers.add(new com.mc.cpyr.guide.DataBinderMapperImpl());
        mappers.add(new com.mc.cpyr.lib_camera.DataBinderMapperImpl());
        mappers.add(new com.mc.cpyr.lib_common.DataBinderMapperImpl());
        mappers.add(new com.mc.cpyr.lib_opensource.DataBinderMapperImpl());
        mappers.add(new com.mc.cpyr.txapi.DataBinderMapperImpl());
        mappers.add(new com.mc.cpyr.wxsdk.DataBinderMapperImpl());
        mappers.add(new com.vellafen.admodule.DataBinderMapperImpl());
        mappers.add(new com.vellafen.api.DataBinderMapperImpl());
        mappers.add(new com.vellafen.openlib.DataBinderMapperImpl());
        mappers.add(new com.tz.dln.h5play.DataBinderMapperImpl());
        mappers.add(new com.tz.gg.appproxy.DataBinderMapperImpl());
        mappers.add(new com.tz.gg.kits.DataBinderMapperImpl());
        mappers.add(new com.tz.gg.pipe.DataBinderMapperImpl());
        return mappers;
    }

    /**
     * Turns intId into an index, requires a non-null tag on the view, and returns the binding for
     * the case whose expected tag matches. It returns null only for layouts that have no index
     * here.
     */
    @Override
    public ViewDataBinding getDataBinder(BindingComponent mapper, View view, int intId) {
        // For example, R.layout.cv3 maps to 4 and selects the Cv3Binding case. An id that was
        // never put returns 0.
        int tag = INTERNAL_LAYOUT_ID_LOOKUP.get(intId);
        if (tag > 0) {
            Object tagObj = view.getTag();
            // A known layout whose root view has no tag cannot be matched to a binding, so it
            // fails with the RuntimeException in the else branch instead of returning null.
            if (tagObj != null) {
                // Every stored index is between 1 and 12 and every case returns or throws, so
                // control never leaves this switch normally.
                switch (tag) {
                    case 1:
                        // The comparison calls equals on the decoded expected value and passes
                        // tagObj as the argument, so a tag with the right text but a different
                        // object type may not match.
                        if (StringDecoder.decode(new byte[]{}, 51).equals(tagObj)) {
                            // Layout sh5 is bound by LoadMoreListener, the only case whose class
                            // name does not follow the layout name.
                            return new LoadMoreListener(mapper, view);
                        }
                        // The actual tag is passed to the message builder along with a decoded
                        // template, so the exception can report the tag that was found.
                        throw new IllegalArgumentException(LogUtil.formatMismatch(new byte[]{}, 135, new StringBuilder(), tagObj));
                    case 2:
                        if (StringDecoder.decode(new byte[]{}, 215).equals(tagObj)) {
                            return new Sd0Binding(mapper, view);
                        }
                        // This case uses formatMismatchWithCode rather than formatMismatch. Both
                        // builders receive the same kinds of arguments.
                        throw new IllegalArgumentException(LogUtil.formatMismatchWithCode(new byte[]{}, 135, new StringBuilder(), tagObj));
                    case 3:
                        if (ByteStringDecoder.decode(new byte[]{}, 56).equals(tagObj)) {
                            return new FtcBinding(mapper, view);
                        }
                        throw new IllegalArgumentException(LogUtil.formatMismatch(new byte[]{}, 234, new StringBuilder(), tagObj));
                    case 4:
                        if (StringDecoder.decode(new byte[]{}, 240).equals(tagObj)) {
                            return new Cv3Binding(mapper, view);
                        }
                        throw new IllegalArgumentException(LogUtil.formatMismatchWithCode(new byte[]{}, 243, new StringBuilder(), tagObj));
                    case 5:
                        if (StringDecoder.decode(new byte[]{}, 138).equals(tagObj)) {
                            return new I2iBinding(mapper, view);
                        }
                        throw new IllegalArgumentException(LogUtil.formatMismatchWithCode(new byte[]{}, 220, new StringBuilder(), tagObj));
                    case 6:
                        if (StringDecoder.decode(new byte[]{}, 1).equals(tagObj)) {
                            return new TwoBinding(mapper, view);
                        }
                        throw new IllegalArgumentException(LogUtil.formatMismatchWithCode(new byte[]{}, 67, new StringBuilder(), tagObj));
                    case 7:
                        if (ByteStringDecoder.decode(new byte[]{}, 104).equals(tagObj)) {
                            return new Vu2Binding(mapper, view);
                        }
                        throw new IllegalArgumentException(LogUtil.formatMismatch(new byte[]{}, 195, new StringBuilder(), tagObj));
                    case 8:
                        if (ByteStringDecoder.decode(new byte[]{}, 240).equals(tagObj)) {
                            return new GzqBinding(mapper, view);
                        }
                        throw new IllegalArgumentException(LogUtil.formatMismatchWithCode(new byte[]{}, 23, new StringBuilder(), tagObj));
                    case 9:
                        if (StringDecoder.decode(new byte[]{}, 126).equals(tagObj)) {
                            return new CnsBinding(mapper, view);
                        }
                        throw new IllegalArgumentException(LogUtil.formatMismatchWithCode(new byte[]{}, 144, new StringBuilder(), tagObj));
                    case 10:
                        if (ByteStringDecoder.decode(new byte[]{}, 232).equals(tagObj)) {
                            return new HpiBinding(mapper, view);
                        }
                        throw new IllegalArgumentException(LogUtil.formatMismatchWithCode(new byte[]{}, 46, new StringBuilder(), tagObj));
                    case 11:
                        if (StringDecoder.decode(new byte[]{}, 225).equals(tagObj)) {
                            return new W7tBinding(mapper, view);
                        }
                        throw new IllegalArgumentException(LogUtil.formatMismatch(new byte[]{}, 140, new StringBuilder(), tagObj));
                    case 12:
                        if (StringDecoder.decode(new byte[]{}, 50).equals(tagObj)) {
                            return new JngBinding(mapper, view);
                        }
                        throw new IllegalArgumentException(LogUtil.formatMismatch(new byte[]{}, 34, new StringBuilder(), tagObj));
                }
            } else {
                // Only reached for a layout this class indexes, because the tag check sits inside
                // the index test.
                throw new RuntimeException(ByteStringDecoder.decode(new byte[]{}, 21));
            }
        }
        // Reached only when intId has no index in INTERNAL_LAYOUT_ID_LOOKUP, which lets the caller
        // try other mappers or fall back.
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(BindingComponent mapper, View[] views, int intId) {
        // Returns null when views is null or empty, when the layout is not indexed here, or when
        // the first view carries a tag. The length check runs before views[0] is read, which
        // prevents an index error on an empty array.
        if (views == null || views.length == 0 || INTERNAL_LAYOUT_ID_LOOKUP.get(intId) <= 0 || views[0].getTag() != null) {
            return null;
        }
        // Reached only for an indexed layout whose first root view has no tag. No case here builds
        // a binding from several root views.
        throw new RuntimeException(StringDecoder.decode(new byte[]{}, 59));
    }
}
