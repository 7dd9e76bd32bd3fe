package lib.city.picker.core.impl.model;

/** Posted when the city picker closes. */
public class CityPickerClosedEvent {
}
