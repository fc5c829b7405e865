/*
 * Maps the shooting-guide reply and can be flattened into a Parcel together with its nested home
 * images, outdoor lines and scene or line entries. Each Parcelable type writes its fields in a
 * fixed order, and its Parcel constructor reads them back in exactly that order, so adding or
 * moving a field means changing both sides together. The top level writes systemset with
 * writeParcelable and both lists with writeTypedList, paired with readParcelable and
 * createTypedArrayList. Line and Date have setters for name and the choice fields, so screens may
 * change them after loading.
 */
package com.cyralin.marrysecretary.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * 拍摄攻略（Raiders/index、Raidersnew/user_raiders 等接口的回复）
 * 整个对象以 "model" 放进 Bundle 传给线路选择页，所以是 Parcelable。
 */
public class ShootStategyBean implements Parcelable {

    /** 1: 成功，1000: 没有数据，1002: 没有攻略 */
    int code;
    /** 攻略首页的三张图 */
    Systemset systemset;
    /** 外景线路 */
    ArrayList<Line> lines;
    /** 场景或线路列表 */
    ArrayList<Date> data;
    /** 外景线路列表上方的提示 */
    String linetip;

    public ShootStategyBean() {
    }

    /**
     * Reads code, systemset, lines, data and linetip in that order, matching writeToParcel; any
     * mismatch would shift every later value.
     */
    protected ShootStategyBean(Parcel in) {
        code = in.readInt();
        // readParcelable takes the nested class's loader so the Systemset type can be resolved; a
        // null systemset that was written comes back as null.
        systemset = in.readParcelable(Systemset.class.getClassLoader());
        // createTypedArrayList pairs with writeTypedList and builds each item through
        // Line.CREATOR; a list written as null is read back as null.
        lines = in.createTypedArrayList(Line.CREATOR);
        data = in.createTypedArrayList(Date.CREATOR);
        linetip = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(code);
        // writeParcelable records the class name before the fields, which lets readParcelable pick
        // Systemset.CREATOR on the way back.
        dest.writeParcelable(systemset, flags);
        // writeTypedList does not write the element type, so the reader must supply the matching
        // CREATOR.
        dest.writeTypedList(lines);
        dest.writeTypedList(data);
        dest.writeString(linetip);
    }

    @Override
    public int describeContents() {
        // No file descriptors are held, so the contents flag is 0.
        return 0;
    }

    /**
     * The platform uses CREATOR to rebuild instances from a Parcel; newArray only allocates an
     * empty array of the requested size.
     */
    public static final Creator<ShootStategyBean> CREATOR = new Creator<ShootStategyBean>() {
        @Override
        public ShootStategyBean createFromParcel(Parcel in) {
            return new ShootStategyBean(in);
        }

        @Override
        public ShootStategyBean[] newArray(int size) {
            return new ShootStategyBean[size];
        }
    };

    /**
     * An absent code reads as 0, which matches none of the listed values.
     */
    public int getCode() {
        return code;
    }

    public Systemset getSystemset() {
        return systemset;
    }

    /**
     * Returned as stored and may be null; changes made to it are seen by every holder of this
     * bean.
     */
    public ArrayList<Line> getLines() {
        return lines;
    }

    public ArrayList<Date> getData() {
        return data;
    }

    public String getLinetip() {
        return linetip;
    }

    /**
     * 攻略首页的背景图、内景入口图、外景入口图
     */
    public static class Systemset implements Parcelable {
        String raiders_applogo;
        String raiders_scenelogo;
        String raiders_linelogo;

        public Systemset() {
        }

        /**
         * Three strings read in the same order writeToParcel writes them: app logo, scene logo,
         * line logo.
         */
        protected Systemset(Parcel in) {
            raiders_applogo = in.readString();
            raiders_scenelogo = in.readString();
            raiders_linelogo = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(raiders_applogo);
            dest.writeString(raiders_scenelogo);
            dest.writeString(raiders_linelogo);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<Systemset> CREATOR = new Creator<Systemset>() {
            @Override
            public Systemset createFromParcel(Parcel in) {
                return new Systemset(in);
            }

            @Override
            public Systemset[] newArray(int size) {
                return new Systemset[size];
            }
        };

        public String getRaiders_applogo() {
            return raiders_applogo;
        }

        public String getRaiders_scenelogo() {
            return raiders_scenelogo;
        }

        public String getRaiders_linelogo() {
            return raiders_linelogo;
        }
    }

    /**
     * 外景线路；name 由攻略首页改写成 "线路一(自驾)" 这样的名字
     */
    public static class Line implements Parcelable {
        String id;
        String name;
        /** "1": 自驾 */
        String isdrive;

        public Line() {
        }

        /**
         * The order id, name, isdrive must match writeToParcel below.
         */
        protected Line(Parcel in) {
            id = in.readString();
            name = in.readString();
            isdrive = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(id);
            dest.writeString(name);
            dest.writeString(isdrive);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<Line> CREATOR = new Creator<Line>() {
            @Override
            public Line createFromParcel(Parcel in) {
                return new Line(in);
            }

            @Override
            public Line[] newArray(int size) {
                return new Line[size];
            }
        };

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        /**
         * Replaces the server's name, so the new text also goes into any Parcel written
         * afterwards.
         */
        public void setName(String name) {
            this.name = name;
        }

        public String getIsdrive() {
            return isdrive;
        }
    }

    /**
     * 一个场景或一条线路
     */
    public static class Date implements Parcelable {
        String id;
        String name;
        String type;
        /** 图片数 */
        String count;
        String pic;
        String text;
        /** 场景详情页地址 */
        String url;
        /** "1": 已收藏 */
        String iscollect;
        /** "1": 已设为最喜欢的线路 */
        String ischioce;
        /** 设为最终线路时提交的状态 */
        String typechioce;

        public Date() {
        }

        /**
         * Ten strings read in the order writeToParcel writes them; adding a field to only one of
         * the two methods misaligns all later fields.
         */
        protected Date(Parcel in) {
            id = in.readString();
            name = in.readString();
            type = in.readString();
            count = in.readString();
            pic = in.readString();
            text = in.readString();
            url = in.readString();
            iscollect = in.readString();
            ischioce = in.readString();
            typechioce = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(id);
            dest.writeString(name);
            dest.writeString(type);
            dest.writeString(count);
            dest.writeString(pic);
            dest.writeString(text);
            dest.writeString(url);
            dest.writeString(iscollect);
            dest.writeString(ischioce);
            dest.writeString(typechioce);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<Date> CREATOR = new Creator<Date>() {
            @Override
            public Date createFromParcel(Parcel in) {
                return new Date(in);
            }

            @Override
            public Date[] newArray(int size) {
                return new Date[size];
            }
        };

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getType() {
            return type;
        }

        public String getCount() {
            return count;
        }

        public String getPic() {
            return pic;
        }

        public String getText() {
            return text;
        }

        public String getUrl() {
            return url;
        }

        public String getIscollect() {
            return iscollect;
        }

        public String getIschioce() {
            return ischioce;
        }

        /**
         * Marks or unmarks the favourite on this object; the value stays text, with "1" meaning
         * chosen.
         */
        public void setIschioce(String ischioce) {
            this.ischioce = ischioce;
        }

        public String getTypechioce() {
            return typechioce;
        }

        /**
         * Stores the status later submitted when making this the final line; nothing checks the
         * text.
         */
        public void setTypechioce(String typechioce) {
            this.typechioce = typechioce;
        }
    }
}
