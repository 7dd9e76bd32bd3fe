package com.mc.cpyr.lib_opensource;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;

import app.util.text.TextDecoder;

public class DataBinderMapperImpl extends DataBinderMapper {
    public static final SparseIntArray layoutIdIndex = new SparseIntArray(0);

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View item, int layoutId) {
        int localizedLayoutId = layoutIdIndex.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = item.getTag();
            if(tag == null) {
                throw new RuntimeException(TextDecoder.decode(new byte[]{ }, 211));
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        if(views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = layoutIdIndex.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException(TextDecoder.decode(new byte[]{ }, 146));
            }
        }
        return null;
    }

    @Override
    public int getLayoutId(String value) {
        if(value == null) {
            return 0;
        }
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(value);
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        List<DataBinderMapper> viewModels = new ArrayList<>(13);
        viewModels.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        viewModels.add(new com.chad.library.DataBinderMapperImpl());
        viewModels.add(new com.dn.vi.app.base.DataBinderMapperImpl());
        viewModels.add(new com.dn.vi.app.cm.DataBinderMapperImpl());
        viewModels.add(new com.dn.vi.ext.DataBinderMapperImpl());
        viewModels.add(new com.mc.cpyr.wxsdk.DataBinderMapperImpl());
        viewModels.add(new com.vellafen.admodule.DataBinderMapperImpl());
        viewModels.add(new com.vellafen.api.DataBinderMapperImpl());
        viewModels.add(new com.vellafen.openlib.DataBinderMapperImpl());
        viewModels.add(new com.tz.dln.h5play.DataBinderMapperImpl());
        viewModels.add(new com.tz.gg.appproxy.DataBinderMapperImpl());
        viewModels.add(new com.tz.gg.kits.DataBinderMapperImpl());
        viewModels.add(new com.tz.gg.pipe.DataBinderMapperImpl());
        return viewModels;
    }

    @Override
    public String convertBrIdToString(int localId) {
        String tmpVal = InnerBrLookup.sKeys.get(localId);
        return tmpVal;
    }

    // Maps layout names to layout resource ids.
    public static class InnerLayoutIdLookup {
        public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(0);
    }

    private static class InnerBrLookup {
        static final android.util.SparseArray<String> sKeys = new android.util.SparseArray<String>(1);

        static {
            sKeys.put(0, "_all");
        }
    }
}
