/*
 * Holds the picker's look and data source with defaults, so a caller sets only the fields it needs
 * before passing the config in an intent. writeToParcel and the Parcel constructor handle the same
 * twelve fields in the same order, and a field added to one must go into the other at the same
 * position. The context is left out, so a config read back from a Parcel has a null context until
 * it is set again.
 */
package lib.city.picker.core.impl.model;

import android.content.Context;
import android.graphics.Color;
import android.ngctsxjt.jbfctseasy.R;
import android.os.Parcel;
import android.os.Parcelable;

/** How the city picker looks and where its data comes from; a caller may pass one in the intent. */
public class CityPickerConfig implements Parcelable {
    /** Set by the picker; not parcelled. */
    public transient Context context;
    public boolean showLocation = true;
    /** Codes of the hot cities; none shows the first twelve. */
    public String[] hotCityKeys;
    public int maxHistory = 8;
    /**
     * Drawable resource ids travel as plain ints, so they are meaningful only inside this app's
     * own resources.
     */
    public int titleBarBackground = R.drawable.city_picker_title_bg;
    public float searchTextSize = 15f;
    public int searchTextColor = Color.BLACK;
    public int searchBackground = R.drawable.city_picker_search_bg;
    public int backIcon = R.drawable.city_picker_back;
    public int indexTextColor = Color.DKGRAY;
    public float indexTextSize = 12f;
    public boolean translucentStatusBar;
    /** Asset the city database is copied from, and its name in the databases folder. */
    public String databaseName = "city.db";

    public CityPickerConfig(Context context) {
        this.context = context;
    }

    protected CityPickerConfig(Parcel in) {
        showLocation = in.readByte() != 0;
        hotCityKeys = in.createStringArray();
        maxHistory = in.readInt();
        titleBarBackground = in.readInt();
        searchTextSize = in.readFloat();
        searchTextColor = in.readInt();
        searchBackground = in.readInt();
        backIcon = in.readInt();
        indexTextColor = in.readInt();
        indexTextSize = in.readFloat();
        translucentStatusBar = in.readByte() != 0;
        databaseName = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (showLocation ? 1 : 0));
        // A null array is written with a marker and read back as null, so an unset list stays
        // unset after the trip.
        dest.writeStringArray(hotCityKeys);
        dest.writeInt(maxHistory);
        dest.writeInt(titleBarBackground);
        dest.writeFloat(searchTextSize);
        dest.writeInt(searchTextColor);
        dest.writeInt(searchBackground);
        dest.writeInt(backIcon);
        dest.writeInt(indexTextColor);
        dest.writeFloat(indexTextSize);
        dest.writeByte((byte) (translucentStatusBar ? 1 : 0));
        dest.writeString(databaseName);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<CityPickerConfig> CREATOR = new Creator<CityPickerConfig>() {
        @Override
        public CityPickerConfig createFromParcel(Parcel in) {
            return new CityPickerConfig(in);
        }

        @Override
        public CityPickerConfig[] newArray(int size) {
            return new CityPickerConfig[size];
        }
    };
}
