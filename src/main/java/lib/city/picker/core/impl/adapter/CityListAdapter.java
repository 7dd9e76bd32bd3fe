/*
 * Each row has a letter label and a name, and tapping the name hands its City to
 * onCityClickListener. The label logic compares neighbours in items, so items must be sorted by
 * firstLetter for each letter to head exactly one group. A WrapperAdapter built around this
 * adapter sets wrapper in its own constructor, which lets getHeaderCount report that adapter's
 * header rows.
 */
package lib.city.picker.core.impl.adapter;

import android.content.Context;
import android.ngctsxjt.jbfctseasy.R;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import lib.city.picker.core.impl.model.City;
import lib.city.picker.core.impl.refresh.adapter.WrapperAdapter;
import lib.city.picker.core.impl.refresh.adapter.listener.OnCityClickListener;

/** The city rows; a row whose first letter differs from the one above shows that letter over it. */
public class CityListAdapter extends RecyclerView.Adapter<CityListAdapter.CityHolder> {
    public final Context context;
    public final int letterColor;
    public List<City> items = new ArrayList<>(0);
    public OnCityClickListener onCityClickListener;
    /** The adapter that shows this list under its headers, once wrapped. */
    public WrapperAdapter wrapper;

    public CityListAdapter(Context context, int letterColor) {
        this.context = context;
        this.letterColor = letterColor;
    }

    /** Rows above the first city. */
    public int getHeaderCount() {
        // 0 until a WrapperAdapter is built around this adapter.
        return wrapper == null ? 0 : wrapper.getHeaderCount();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @NonNull
    @Override
    public CityHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.city_picker_item, parent, false);
        return new CityHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CityHolder holder, int position) {
        final City city = items.get(position);
        // Example: letters A, A, B show the label at positions 0 and 2 and hide it at 1. A first
        // row with a null firstLetter also hides it, since null equals the missing previous
        // letter.
        String previous = position > 0 ? items.get(position - 1).firstLetter : null;
        boolean newLetter = !TextUtils.equals(previous, city.firstLetter);
        holder.letter.setVisibility(newLetter ? View.VISIBLE : View.GONE);
        holder.letter.setText(city.firstLetter);
        holder.letter.setTextColor(letterColor);
        holder.name.setText(city.name);
        // The listener field is read at tap time, so one set after binding still receives the
        // click. Each bind replaces the holder's earlier click listener.
        holder.name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onCityClickListener != null) {
                    onCityClickListener.onCitySelected(city);
                }
            }
        });
    }

    public static class CityHolder extends RecyclerView.ViewHolder {
        public final TextView letter;
        public final TextView name;

        public CityHolder(View itemView) {
            super(itemView);
            letter = itemView.findViewById(R.id.city_picker_letter);
            name = itemView.findViewById(R.id.city_picker_name);
        }
    }
}
