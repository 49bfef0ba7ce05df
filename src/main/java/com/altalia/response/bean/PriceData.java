/*
 * Carries a desc string and a list of PriceTypeData. It can be passed through Java serialization
 * or as an Android Parcel, and the list's elements are parcelled with their own CREATOR.
 */
package com.altalia.response.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The price options of the add-camp form: a description and the currencies (price types).
 */
public class PriceData implements Serializable, Parcelable {

    private String desc;
    private ArrayList<PriceTypeData> type;

    public PriceData() {
    }

    protected PriceData(Parcel in) {
        desc = in.readString();
        // PriceTypeData.CREATOR builds each list element. This must stay the second read because
        // writeToParcel writes desc before the list.
        type = in.createTypedArrayList(PriceTypeData.CREATOR);
    }

    public static final Creator<PriceData> CREATOR = new Creator<PriceData>() {
        @Override
        public PriceData createFromParcel(Parcel in) {
            return new PriceData(in);
        }

        @Override
        public PriceData[] newArray(int size) {
            return new PriceData[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(desc);
        // A null list is written as a marker that createTypedArrayList reads back as null, so a
        // missing type survives the round trip as null, not as an empty list.
        dest.writeTypedList(type);
    }

    public String getDesc() {
        return desc;
    }

    public ArrayList<PriceTypeData> getType() {
        return type;
    }
}
