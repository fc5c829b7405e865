/*
 * Holds one entry as ten string fields and passes it between Android components as a Parcelable.
 * Each getter turns a null field into an empty string, so callers never see null through them,
 * though the public fields themselves can still hold null. writeToParcel and the Parcel
 * constructor move the fields in one fixed order, and both must keep that order.
 */
package com.cyralin.marrysecretary.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 婚庆广场轮播表
 */

public class ViewPagerBean implements Parcelable{

   public String title;
   public String text;
    public String url;
    public String position;
    public String count;
    public String id;
    public String sceneid;
    public String is_collect;
    /**
     * selectCount has no constructor parameter, so after the public constructor it stays null
     * until setSelectCount is called. Until then, getSelectCount returns an empty string.
     */
    public String selectCount;
    public String optionalCount;

    public String getSceneid() {
        return sceneid==null?"":sceneid;
    }



    public String getId() {
        return id==null?"":id;
    }


    public void setIs_collect(String is_collect) {
        this.is_collect = is_collect;
    }

    public String getSelectCount() {
        return selectCount==null?"":selectCount;
    }

    public String getOptionalCount() {
        return optionalCount==null?"":optionalCount;
    }

    public void setSelectCount(String selectCount) {
        this.selectCount = selectCount;
    }

    public void setOptionalCount(String optionalCount) {
        this.optionalCount = optionalCount;
    }

    /**
     * The argument order differs from the field order: sceneid and id come first, is_collect comes
     * after count, and optionalCount is last. selectCount is not set here.
     */
    public ViewPagerBean(String sceneid,String id,String title,String text,String url,String position,String count,String is_collect,String optionalCount){
        this.title=title;
        this.text=text;
        this.url=url;
        this.position=position;
        this.count=count;
        this.id=id;
        this.is_collect=is_collect;
        this.sceneid=sceneid;
        this.optionalCount=optionalCount;
    }

    public String getTitle() {
        return title==null?"":title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getText() {
        return text==null?"":text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getUrl() {
        return url==null?"":url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getPosition() {
        return position==null?"":position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public String getCount() {
        return count==null?"":count;
    }

    public String getIs_collect() {
        return is_collect==null?"":is_collect;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.title);
        dest.writeString(this.url);
        dest.writeString(this.text);
        dest.writeString(this.is_collect);
        dest.writeString(this.position);
        dest.writeString(this.count);
        dest.writeString(this.selectCount);
        dest.writeString(this.optionalCount);
        dest.writeString(this.id);
        dest.writeString(this.sceneid);
    }

    public static final Creator<ViewPagerBean> CREATOR = new Creator<ViewPagerBean>() {
        @Override
        public ViewPagerBean createFromParcel(Parcel source) {
            return new ViewPagerBean(source);
        }

        @Override
        public ViewPagerBean[] newArray(int size) {
            return new ViewPagerBean[size];
        }
    };

    /**
     * Only CREATOR calls this, and it reads the strings in exactly the order writeToParcel wrote
     * them. Null fields come back as null, because writeString and readString both carry null.
     */
    protected ViewPagerBean(Parcel in) {
        this.title = in.readString();
        this.url = in.readString();
        this.text = in.readString();
        this.is_collect = in.readString();
        this.position = in.readString();
        this.count = in.readString();
        this.selectCount = in.readString();
        this.optionalCount = in.readString();
        this.id = in.readString();
        this.sceneid = in.readString();
    }
}
