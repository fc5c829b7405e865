/*
 * One work of a photographer: three strings carried inside Camera's production list through
 * writeTypedList and createTypedArrayList. The Parcel constructor reads title, surface and
 * customercase in the same order writeToParcel writes them, so both change together.
 */
package com.cyralin.marrysecretary.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 摄影师的一个作品(camermanInfo 回复里 info.production 的一项)
 */
public class CameraProduct implements Parcelable {

    String title;
    /** 封面图 */
    String surface;
    /** 客片标签 */
    String customercase;

    public CameraProduct() {
    }

    /**
     * The order must mirror writeToParcel; a swap would silently exchange the title and cover
     * strings.
     */
    protected CameraProduct(Parcel in) {
        title = in.readString();
        surface = in.readString();
        customercase = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(surface);
        dest.writeString(customercase);
    }

    @Override
    public int describeContents() {
        // 0 since no file descriptors are written.
        return 0;
    }

    /**
     * Camera's Parcel constructor passes this CREATOR to createTypedArrayList to rebuild each item
     * of production.
     */
    public static final Creator<CameraProduct> CREATOR = new Creator<CameraProduct>() {
        @Override
        public CameraProduct createFromParcel(Parcel in) {
            return new CameraProduct(in);
        }

        @Override
        public CameraProduct[] newArray(int size) {
            return new CameraProduct[size];
        }
    };

    public String getTitle() {
        return title;
    }

    public String getSurface() {
        return surface;
    }

    public String getCustomercase() {
        return customercase;
    }
}
