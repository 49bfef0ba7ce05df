/*
 * Holds an id and a name as strings. It is parcelable so that PriceData can write it into its
 * typed list.
 */
package com.altalia.response.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * One price type (currency) of a camp price: its id and name.
 */
public class PriceTypeData implements Serializable, Parcelable {

    private String id;
    private String name;

    public PriceTypeData() {
    }

    protected PriceTypeData(Parcel in) {
        // The read order, id then name, matches writeToParcel. Both are strings, so a null in
        // either field comes back as null.
        id = in.readString();
        name = in.readString();
    }

    public static final Creator<PriceTypeData> CREATOR = new Creator<PriceTypeData>() {
        @Override
        public PriceTypeData createFromParcel(Parcel in) {
            return new PriceTypeData(in);
        }

        @Override
        public PriceTypeData[] newArray(int size) {
            return new PriceTypeData[size];
        }
    };

    @Override
    public int describeContents() {
        // No file descriptors are held, so 0 is returned.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
