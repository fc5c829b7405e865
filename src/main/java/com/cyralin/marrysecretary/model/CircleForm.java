/*
 * Holds one page of circles and its paging as parsed from a reply, and each Circle also carries
 * topic fields and a list of Affix images. Circle and Affix are Parcelable. For each of them,
 * writeToParcel and the Parcel constructor must keep the same field order and types, because a
 * Parcel is read back by position only. The lazy getters replace a missing list with an empty one
 * that is stored on the object. The image and avatar getters map null to "" but leave the field
 * itself untouched.
 */
package com.cyralin.marrysecretary.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Reply of circle/index: one page of circles ("data") and its paging ("pagedefault").
 * Circle is also the topic payload of theme/detail, so it carries the topic fields as well.
 */
public class CircleForm {
    /**
     * Left unset by the constructor, so it is null until the parser fills it. Read it through
     * getData.
     */
    List<Circle> data;
    /**
     * May be null. Unlike getData, getPagedefault does no null replacement.
     */
    PageDefault pagedefault;

    public CircleForm() {
    }

    /**
     * A missing array becomes an empty list, never null.
     */
    public List<Circle> getData() {
        // The new list is stored back, so repeated calls return one shared instance and items
        // added through it are kept.
        if (data == null) {
            data = new ArrayList<>();
        }
        return data;
    }

    public PageDefault getPagedefault() {
        return pagedefault;
    }

    /**
     * A circle, or a topic inside one (theme/detail's "theme"). Parcelable: screens pass it as the
     * "Circle" extra. Image addresses and the avatar are never null (callers test isEmpty());
     * theme_id stays null when absent, which marks "no topic yet".
     */
    public static class Circle implements Parcelable {
        String circle_id;
        String circle_name;
        String circle_desc;
        /**
         * The topic count comes as text, not a number, so it must be parsed before any arithmetic.
         */
        String circle_thcount;
        String circle_smallimg;
        String circle_bigimg;

        /**
         * A null here survives a Parcel round trip, because writeString(null) makes readString
         * return null.
         */
        String theme_id;
        String theme_name;
        String theme_content;
        String theme_likecount;
        String theme_commentcount;
        String theme_addtime;
        String thclass_id;
        String thclass_name;
        String member_name;
        String member_avatar;
        /**
         * These flags are returned raw, and each is 0 when it was never set.
         */
        int have_like;
        int have_collect;
        int isower;
        int is_digest;
        int is_recommend;
        /**
         * Declared as ArrayList rather than List, so writeTypedList and createTypedArrayList work
         * on it directly and getAffix can hand back the ArrayList it creates.
         */
        ArrayList<Affix> affix;

        public Circle() {
        }

        public String getCircle_id() {
            return circle_id;
        }

        public String getCircle_name() {
            return circle_name;
        }

        public String getCircle_desc() {
            return circle_desc;
        }

        public String getCircle_thcount() {
            return circle_thcount;
        }

        public String getCircle_smallimg() {
            // Only the getter maps null to "". writeToParcel still writes the raw field, so a null
            // comes back null after parcelling.
            return circle_smallimg == null ? "" : circle_smallimg;
        }

        public String getCircle_bigimg() {
            return circle_bigimg == null ? "" : circle_bigimg;
        }

        public String getTheme_id() {
            return theme_id;
        }

        public String getTheme_name() {
            return theme_name;
        }

        public String getTheme_content() {
            return theme_content;
        }

        public String getTheme_likecount() {
            return theme_likecount;
        }

        public String getTheme_commentcount() {
            return theme_commentcount;
        }

        public String getTheme_addtime() {
            return theme_addtime;
        }

        public String getThclass_id() {
            return thclass_id;
        }

        public String getThclass_name() {
            return thclass_name;
        }

        public String getMember_name() {
            return member_name;
        }

        public String getMember_avatar() {
            // Same null-to-"" mapping as the image getters, so avatar loaders never get null.
            return member_avatar == null ? "" : member_avatar;
        }

        public int getHave_like() {
            return have_like;
        }

        public int getHave_collect() {
            return have_collect;
        }

        /**
         * 1 when the signed-in user wrote this topic.
         */
        public int getIsower() {
            return isower;
        }

        public int getIs_digest() {
            return is_digest;
        }

        public int getIs_recommend() {
            return is_recommend;
        }

        /**
         * The topic's images, never null; always an ArrayList (TopicActivity casts it).
         */
        public List<Affix> getAffix() {
            // Stored back like getData's list, so a null from a parcel or reply is replaced once
            // and then reused.
            if (affix == null) {
                affix = new ArrayList<>();
            }
            return affix;
        }

        @Override
        public String toString() {
            // Prints only the ids and names. The other fields are left out.
            return "Circle{circle_id=" + circle_id + ", circle_name=" + circle_name
                    + ", theme_id=" + theme_id + ", theme_name=" + theme_name + "}";
        }

        @Override
        public int describeContents() {
            // 0 means the parcel holds no file descriptors.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The write order is the format: the Parcel constructor reads 16 strings, then 5 ints,
            // then the Affix list, in exactly this order. Adding, dropping or moving a field on
            // one side only shifts every later read.
            dest.writeString(circle_id);
            dest.writeString(circle_name);
            dest.writeString(circle_desc);
            dest.writeString(circle_thcount);
            dest.writeString(circle_smallimg);
            dest.writeString(circle_bigimg);
            dest.writeString(theme_id);
            dest.writeString(theme_name);
            dest.writeString(theme_content);
            dest.writeString(theme_likecount);
            dest.writeString(theme_commentcount);
            dest.writeString(theme_addtime);
            dest.writeString(thclass_id);
            dest.writeString(thclass_name);
            dest.writeString(member_name);
            dest.writeString(member_avatar);
            dest.writeInt(have_like);
            dest.writeInt(have_collect);
            dest.writeInt(isower);
            dest.writeInt(is_digest);
            dest.writeInt(is_recommend);
            // writeTypedList also records a null list, and createTypedArrayList then returns null.
            // A Circle whose affix was never touched comes back with null, which getAffix
            // replaces.
            dest.writeTypedList(affix);
        }

        /**
         * Mirrors writeToParcel step by step. Protected, so outside code builds instances from a
         * Parcel only through CREATOR.
         */
        protected Circle(Parcel in) {
            circle_id = in.readString();
            circle_name = in.readString();
            circle_desc = in.readString();
            circle_thcount = in.readString();
            circle_smallimg = in.readString();
            circle_bigimg = in.readString();
            theme_id = in.readString();
            theme_name = in.readString();
            theme_content = in.readString();
            theme_likecount = in.readString();
            theme_commentcount = in.readString();
            theme_addtime = in.readString();
            thclass_id = in.readString();
            thclass_name = in.readString();
            member_name = in.readString();
            member_avatar = in.readString();
            have_like = in.readInt();
            have_collect = in.readInt();
            isower = in.readInt();
            is_digest = in.readInt();
            is_recommend = in.readInt();
            // Each element is rebuilt with Affix.CREATOR, which pairs with Affix.writeToParcel.
            affix = in.createTypedArrayList(Affix.CREATOR);
        }

        /**
         * Android finds this static field by its name CREATOR to recreate a Circle from a Parcel
         * or an Intent extra.
         */
        public static final Creator<Circle> CREATOR = new Creator<Circle>() {
            @Override
            public Circle createFromParcel(Parcel in) {
                return new Circle(in);
            }

            @Override
            public Circle[] newArray(int size) {
                // Allocates an array whose slots are all null.
                return new Circle[size];
            }
        };
    }

    /**
     * One image of a topic or reply: its thumbnail address, file name and size, pixel size, and
     * isindex 1 for the cover. Parcelable for PreviewFragment's arguments, and Serializable because
     * lists of it go into Intents as ArrayList extras ("Affixs").
     */
    public static class Affix implements Parcelable, Serializable {
        /**
         * A fixed id keeps Java serialization from deriving a new one from the class shape, so
         * instances serialized before a compatible change can still be read.
         */
        private static final long serialVersionUID = 1L;

        String affix_filethumb;
        String affix_filename;
        /**
         * The file size is a long and the pixel sizes are ints. Each is 0 when never set.
         */
        long affix_filesize;
        int width;
        int height;
        int isindex;

        public Affix() {
        }

        public String getAffix_filethumb() {
            return affix_filethumb;
        }

        public String getAffix_filename() {
            return affix_filename;
        }

        public long getAffix_filesize() {
            return affix_filesize;
        }

        public int getWidth() {
            return width;
        }

        public int getHeight() {
            return height;
        }

        public int getIsindex() {
            return isindex;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The order string, string, long, int, int, int must match the Parcel constructor
            // below.
            dest.writeString(affix_filethumb);
            dest.writeString(affix_filename);
            dest.writeLong(affix_filesize);
            dest.writeInt(width);
            dest.writeInt(height);
            dest.writeInt(isindex);
        }

        protected Affix(Parcel in) {
            affix_filethumb = in.readString();
            affix_filename = in.readString();
            affix_filesize = in.readLong();
            width = in.readInt();
            height = in.readInt();
            isindex = in.readInt();
        }

        /**
         * Required by Parcelable, both for Circle's createTypedArrayList and for passing an Affix
         * on its own.
         */
        public static final Creator<Affix> CREATOR = new Creator<Affix>() {
            @Override
            public Affix createFromParcel(Parcel in) {
                return new Affix(in);
            }

            @Override
            public Affix[] newArray(int size) {
                return new Affix[size];
            }
        };
    }
}
