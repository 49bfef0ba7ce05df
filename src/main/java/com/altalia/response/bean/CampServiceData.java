/*
 * Stores one camp service entry and moves it between Android components as a Parcel. The Parcel
 * constructor and writeToParcel must handle the same seven fields in the same order and with the
 * same types. Only selected can be changed after construction.
 */
package com.altalia.response.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * One camp service (water, power, ...): its icons, whether the camp offers it (is_choice) and
 * whether it is on by default; selected is the state of the add-camp form.
 */
public class CampServiceData implements Serializable, Parcelable {

    private int id;
    private String name;
    private String icon;
    private String choice_icon;
    private int is_choice;
    private int is_default;
    private boolean selected;

    public CampServiceData() {
    }

    /**
     * Reads fields back in exactly the order writeToParcel writes them. Swapping two reads, for
     * example, would load icon into name without any error.
     */
    protected CampServiceData(Parcel in) {
        id = in.readInt();
        name = in.readString();
        icon = in.readString();
        choice_icon = in.readString();
        is_choice = in.readInt();
        is_default = in.readInt();
        // selected travels as a byte, written as 1 for true and 0 for false. Any nonzero byte
        // reads back as true.
        selected = in.readByte() != 0;
    }

    /**
     * Android uses this CREATOR to rebuild single instances and arrays from a Parcel. It must stay
     * public, static, final and named CREATOR.
     */
    public static final Creator<CampServiceData> CREATOR = new Creator<CampServiceData>() {
        @Override
        public CampServiceData createFromParcel(Parcel in) {
            return new CampServiceData(in);
        }

        @Override
        public CampServiceData[] newArray(int size) {
            return new CampServiceData[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(name);
        dest.writeString(icon);
        dest.writeString(choice_icon);
        dest.writeInt(is_choice);
        dest.writeInt(is_default);
        dest.writeByte((byte) (selected ? 1 : 0));
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getIcon() {
        return icon;
    }

    public String getChoice_icon() {
        return choice_icon;
    }

    public int getIs_choice() {
        return is_choice;
    }

    public int getIs_default() {
        return is_default;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
