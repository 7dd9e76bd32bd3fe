/*
 * Maps layout names to ids and hands out view bindings for this module through the androidx
 * DataBinderMapper contract. As initialized, the name and tagged-layout tables are empty, so
 * lookups give 0 and both binder methods return null, throwing only when a registered layout's
 * root view lacks a tag. collectDependencies names three further mappers for the binding runtime
 * to consult, and convertBrIdToString resolves no ids.
 */
package com.mc.cpyr.wxsdk;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import support.strings.StringDecoder;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;

public class DataBinderMapperImpl extends DataBinderMapper {
    // Layouts whose root view must carry a tag before binding
    public static final SparseIntArray requiredTagLayouts = new SparseIntArray(0);

    public DataBinderMapperImpl() {
    }

    @Override
    public int getLayoutId(String name) {
        // Null and unknown names both give 0.
        if (name == null) {
            return 0;
        } else {
            Integer tmpVal = ViewIdMap.idsByName.get(name);
            return tmpVal != null ? tmpVal : 0;
        }
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // The capacity of 3 matches the three mappers added, and they appear in the list in the
        // order added.
        ArrayList<DataBinderMapper> ret = new ArrayList<>(3);
        ret.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        ret.add(new com.dn.vi.app.base.DataBinderMapperImpl());
        ret.add(new com.dn.vi.app.cm.DataBinderMapperImpl());
        return ret;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // An absent layoutId reads as 0, so it is not treated as needing a tag; with the table
        // empty, any id falls through to the null return.
        int tag = requiredTagLayouts.get(layoutId);
        if (tag > 0 && view.getTag() == null) {
            throw new RuntimeException(StringDecoder.decode(new byte[]{}, 248));
        } else {
            return null;
        }
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] array, int layoutId) {
        // A null or empty array skips the check, and otherwise only the first view's tag matters.
        if (array != null && array.length != 0) {
            int tag = requiredTagLayouts.get(layoutId);
            if (tag > 0 && array[0].getTag() == null) {
                throw new RuntimeException(StringDecoder.decode(new byte[]{}, 203));
            }
        }
        return null;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // Returns null for every id, so this mapper supplies no BR names of its own.
        return null;
    }

    public static class ViewIdMap {
        public static final HashMap<String, Integer> idsByName = new HashMap<>(0);

    }
}
