/*
 * Keeps a title and a realLabel flag, both mutable, and can travel through an Android Parcel.
 * writeToParcel and the Parcel constructor handle the title first and then the flag, in that fixed
 * order.
 */
package com.altalia.response.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * A label of a question; realLabel marks a label the user picked (as opposed to the add button).
 */
public class LabelsBean implements Serializable, Parcelable {

    private String title;
    private boolean realLabel;

    public LabelsBean() {
    }

    protected LabelsBean(Parcel in) {
        title = in.readString();
        // The flag travels as a byte written as 1 or 0. Any nonzero byte reads back as true.
        realLabel = in.readByte() != 0;
    }

    /**
     * Android rebuilds LabelsBean objects and arrays from a Parcel through this public static
     * CREATOR field.
     */
    public static final Creator<LabelsBean> CREATOR = new Creator<LabelsBean>() {
        @Override
        public LabelsBean createFromParcel(Parcel in) {
            return new LabelsBean(in);
        }

        @Override
        public LabelsBean[] newArray(int size) {
            return new LabelsBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeByte((byte) (realLabel ? 1 : 0));
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean isRealLabel() {
        return realLabel;
    }

    public void setRealLabel(boolean realLabel) {
        this.realLabel = realLabel;
    }
}
