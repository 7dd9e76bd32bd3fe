package lib.city.picker.core.impl.model;

/** Posted when the location is known: the located city's name. */
public class LocationEvent {
    public final String cityName;

    public LocationEvent(String cityName) {
        this.cityName = cityName;
    }
}
