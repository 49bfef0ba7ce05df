/*
 * Holds four strings for a navigation entry and can travel either through Java serialization or as
 * an Android Parcel. The public no-argument constructor leaves every field null. The Parcel
 * constructor, called from CREATOR, rebuilds an instance from a parcel.
 */
package com.altalia.response.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * One entry of a navigation package (banner, quick access, recommended topic): title, image, a
 * description and the navigation link opened on click.
 */
public class PkgNavigationData implements Serializable, Parcelable {

    private String title;
    private String desc;
    private String image;
    private String navigation;

    public PkgNavigationData() {
    }

    protected PkgNavigationData(Parcel in) {
        // Reads must follow the order writeToParcel uses: title, desc, image, navigation. A change
        // on either side alone shifts every later field into the wrong slot.
        title = in.readString();
        desc = in.readString();
        image = in.readString();
        navigation = in.readString();
    }

    /**
     * Android looks up this static CREATOR field to unparcel the type; without it, reading the
     * object from a Parcel fails.
     */
    public static final Creator<PkgNavigationData> CREATOR = new Creator<PkgNavigationData>() {
        @Override
        public PkgNavigationData createFromParcel(Parcel in) {
            return new PkgNavigationData(in);
        }

        @Override
        public PkgNavigationData[] newArray(int size) {
            return new PkgNavigationData[size];
        }
    };

    @Override
    public int describeContents() {
        // Returns 0 because the object holds only strings and no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(desc);
        dest.writeString(image);
        dest.writeString(navigation);
    }

    public String getTitle() {
        return title;
    }

    public String getDesc() {
        return desc;
    }

    public String getImage() {
        return image;
    }

    public String getNavigation() {
        return navigation;
    }
}
