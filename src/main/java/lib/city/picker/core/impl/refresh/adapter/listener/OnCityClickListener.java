/*
 * Receives the city that a row tap selects in CityListAdapter.
 */
package lib.city.picker.core.impl.refresh.adapter.listener;

import lib.city.picker.core.impl.model.City;

public interface OnCityClickListener {
    void onCitySelected(City city);
}
