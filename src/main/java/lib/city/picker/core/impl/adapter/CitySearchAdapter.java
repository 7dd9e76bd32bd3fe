/*
 * Backs a search box's suggestion drop-down. The Filter from getFilter scans allCities for the
 * typed text, and publishResults swaps the found list into results, which getCount, getItem and
 * getView then read. Each suggestion row is the platform's one-line drop-down item showing the
 * city's name. convertResultToString turns a chosen city back into that name.
 */
package lib.city.picker.core.impl.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import app.database.repository.RecordStore;
import lib.city.picker.core.impl.model.City;

/** Suggestions of the search box: the cities whose name holds the typed text or whose pinyin starts with it. */
public class CitySearchAdapter extends BaseAdapter implements Filterable {
    public final Context context;
    public final List<City> allCities;
    public final RecordStore store;
    public List<City> results = new ArrayList<>(0);

    public CitySearchAdapter(Context context, List<City> allCities, RecordStore store) {
        this.context = context;
        // A null list becomes an empty one, so filtering then finds nothing instead of failing.
        this.allCities = allCities == null ? new ArrayList<City>(0) : allCities;
        this.store = store;
    }

    @Override
    public int getCount() {
        return results.size();
    }

    @Override
    public City getItem(int position) {
        return results.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reused rows are cast straight to TextView, which holds because every row this adapter
        // creates comes from this one-line layout.
        TextView view = (TextView) (convertView != null ? convertView : LayoutInflater.from(context)
                .inflate(android.R.layout.simple_dropdown_item_1line, parent, false));
        view.setText(getItem(position).name);
        return view;
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                List<City> found = new ArrayList<>();
                // Null or empty text gives no matches. Text of only spaces passes this check and
                // trims to empty text, which every non-null name contains.
                if (constraint != null && constraint.length() > 0) {
                    // Locale.ROOT keeps the lower-casing independent of the device language.
                    // Example: Bei becomes bei, which matches a pinyin beijing by prefix and any
                    // name containing bei.
                    String text = constraint.toString().trim().toLowerCase(Locale.ROOT);
                    for (City city : allCities) {
                        boolean byName = city.name != null && city.name.toLowerCase(Locale.ROOT).contains(text);
                        boolean byPinyin = city.pinyin != null && city.pinyin.toLowerCase(Locale.ROOT).startsWith(text);
                        if (byName || byPinyin) {
                            found.add(city);
                        }
                    }
                }
                FilterResults filterResults = new FilterResults();
                filterResults.values = found;
                filterResults.count = found.size();
                return filterResults;
            }

            @Override
            @SuppressWarnings("unchecked")
            protected void publishResults(CharSequence constraint, FilterResults filterResults) {
                // Runs on the main thread after filtering, so results is replaced only here, and
                // the list is told to redraw.
                results = filterResults.values == null ? new ArrayList<City>(0) : (List<City>) filterResults.values;
                notifyDataSetChanged();
            }

            @Override
            public CharSequence convertResultToString(Object resultValue) {
                return ((City) resultValue).name;
            }
        };
    }
}
