package lib.widget.kit.recycler.base;

import com.drakeet.multitype.MultiTypeAdapter;

import java.util.ArrayList;
import java.util.List;

/** A MultiType adapter over its own item list, which it replaces or extends and tells the list. */
public class QuickListAdapter extends MultiTypeAdapter {

    public List<Object> items = new ArrayList<>();

    @Override
    public List<Object> getItems() {
        return items;
    }

    @Override
    public void setItems(List<?> list) {
        items = new ArrayList<>(list);
    }

    public void setNewList(List<?> list) {
        setItems(list);
        notifyDataSetChanged();
    }

    public void appendData(List<?> list) {
        int start = items.size();
        items.addAll(list);
        notifyItemRangeInserted(start, list.size());
    }
}
