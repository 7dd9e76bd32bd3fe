/*
 * Holds one city's fields and carries them across a Parcel for intents and bundles. The Parcel
 * constructor reads the fields in exactly the order writeToParcel writes them, so any added or
 * moved field must change in both places together. toString returns only the name, so text built
 * from a City shows just that.
 */
package lib.city.picker.core.impl.model;

import android.os.Parcel;
import android.os.Parcelable;

/** A city row of the picker's database; handed back to the caller by result and by event. */
public class City implements Parcelable {
    public String id;
    public String name;
    public String province;
    public String code;
    public String pinyin;
    public String initial;
    public boolean enabled;
    public String alias;
    public String fullName;
    /** Index letter the list groups by. */
    public String firstLetter;

    public City() {
    }

    protected City(Parcel in) {
        id = in.readString();
        name = in.readString();
        province = in.readString();
        code = in.readString();
        pinyin = in.readString();
        initial = in.readString();
        // The boolean travels as one byte, 1 for true and 0 for false; any non-zero byte reads
        // back as true.
        enabled = in.readByte() != 0;
        alias = in.readString();
        fullName = in.readString();
        firstLetter = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        dest.writeString(province);
        dest.writeString(code);
        dest.writeString(pinyin);
        dest.writeString(initial);
        dest.writeByte((byte) (enabled ? 1 : 0));
        dest.writeString(alias);
        dest.writeString(fullName);
        dest.writeString(firstLetter);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Parcel rebuilds City objects through this field.
     */
    public static final Creator<City> CREATOR = new Creator<City>() {
        @Override
        public City createFromParcel(Parcel in) {
            return new City(in);
        }

        @Override
        public City[] newArray(int size) {
            return new City[size];
        }
    };

    @Override
    public String toString() {
        return name;
    }
}
