package com.cyralin.marrysecretary.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * Reply of Marrytopic/index: one page of subjects, each with its goods, and the paging that
 * load-more sends back (page + 1 and pagetime).
 */
public class SubjectForm {

    int code;
    String message;
    List<Subject> data;
    Page pagedefault;

    public SubjectForm() {
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    /**
     * A missing array becomes a new empty list, never null.
     */
    public List<Subject> getData() {
        if (data == null) {
            data = new ArrayList<>();
        }
        return data;
    }

    public Page getPagedefault() {
        // Null when the reply has no paging; load-more must check before reading page or pagetime.
        return pagedefault;
    }

    /**
     * A subject: a picture, a title and text, and the goods it presents. Parcelable because the
     * list hands it to SubjectDetailActivity under its simple class name; id is sent there as
     * topicid.
     */
    public static class Subject implements Parcelable {

        String id;
        String title;
        String pic_url;
        String content;
        String createtime;
        ArrayList<ShopClassBean.TaoBaoProduct> goods;

        public Subject() {
        }

        /**
         * Reads the fields in the order writeToParcel writes them.
         */
        protected Subject(Parcel in) {
            id = in.readString();
            title = in.readString();
            pic_url = in.readString();
            content = in.readString();
            createtime = in.readString();
            // A null list written by writeTypedList reads back as null here; getGoods still puts
            // in an empty one.
            goods = in.createTypedArrayList(ShopClassBean.TaoBaoProduct.CREATOR);
        }

        public static final Creator<Subject> CREATOR = new Creator<Subject>() {
            @Override
            public Subject createFromParcel(Parcel in) {
                return new Subject(in);
            }

            @Override
            public Subject[] newArray(int size) {
                return new Subject[size];
            }
        };

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getPic_url() {
            return pic_url;
        }

        public String getContent() {
            return content;
        }

        public String getCreatetime() {
            return createtime;
        }

        /**
         * A missing array becomes a new empty list, never null.
         */
        public List<ShopClassBean.TaoBaoProduct> getGoods() {
            // Stored into the field, so the same list is what writeToParcel sends.
            if (goods == null) {
                goods = new ArrayList<>();
            }
            return goods;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(id);
            dest.writeString(title);
            dest.writeString(pic_url);
            dest.writeString(content);
            dest.writeString(createtime);
            // Must stay last, matching the constructor; each good uses TaoBaoProduct's own parcel
            // format.
            dest.writeTypedList(goods);
        }
    }
}
