package com.cyralin.marrysecretary.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * Reply of theme/index for one circle: the circle itself, its labels, adverts, sticky topics and one
 * page of regular topics ("data"), with the paging ("pagedefault").
 */
public class TopicForm {
    Data data;
    PageDefault pagedefault;

    public TopicForm() {
    }

    public Data getData() {
        // Creates an empty Data when the reply has none, so callers never get null here.
        if (data == null) {
            data = new Data();
        }
        return data;
    }

    public PageDefault getPagedefault() {
        // Unlike data, this may be null when the reply carries no paging.
        return pagedefault;
    }

    public static class Data {
        CircleForm.Circle circle;
        List<LabelForm.Label> thclasses;
        List<RecommendForm.RecommendAdv> adv;
        List<Theme> stick_themes;
        List<Theme> themes;

        public Data() {
        }

        public CircleForm.Circle getCircle() {
            return circle;
        }

        /**
         * The stored list itself, never null: HomeCircleActivity adds its "all" label to it and
         * reads it again.
         */
        public List<LabelForm.Label> getThclasses() {
            // The new list is stored, so what a caller adds to it is still there on the next call.
            if (thclasses == null) {
                thclasses = new ArrayList<>();
            }
            return thclasses;
        }

        public List<RecommendForm.RecommendAdv> getAdv() {
            // Kept once created, so every call returns the same list.
            if (adv == null) {
                adv = new ArrayList<>();
            }
            return adv;
        }

        public List<Theme> getStick_themes() {
            // Kept once created, so every call returns the same list.
            if (stick_themes == null) {
                stick_themes = new ArrayList<>();
            }
            return stick_themes;
        }

        /**
         * A new list of this page's regular topics each call: HomeCircleActivity puts the sticky
         * topics in front of the list it gets and afterwards counts the regular ones again.
         */
        public List<Theme> getThemes() {
            // Changing the returned list never touches the stored one. When themes is missing,
            // each call gets a fresh empty list that is not stored.
            return themes == null ? new ArrayList<Theme>() : new ArrayList<>(themes);
        }
    }

    /**
     * One topic in a list. Parcelable: it is the "Theme" extra of TopicActivity, which needs only
     * theme_id from it. position is a mark of the list screen, not sent by the server.
     */
    public static class Theme implements Parcelable {
        String theme_id;
        String theme_name;
        String theme_content;
        String theme_likecount;
        String theme_commentcount;
        String circle_id;
        String circle_name;
        String member_name;
        String member_avatar;
        String has_affix_url;
        int has_affix;
        int is_digest;
        /**
         * The transient keyword keeps position out of serializers that skip transient fields, but
         * writeToParcel still writes it.
         */
        transient int position;

        public Theme() {
        }

        public String getTheme_id() {
            return theme_id;
        }

        public void setTheme_id(String theme_id) {
            this.theme_id = theme_id;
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

        public String getCircle_id() {
            return circle_id;
        }

        public String getCircle_name() {
            return circle_name;
        }

        public String getMember_name() {
            return member_name;
        }

        public String getMember_avatar() {
            // Gives "" instead of null so callers can pass it on as is. The other string getters
            // may return null.
            return member_avatar == null ? "" : member_avatar;
        }

        /**
         * The cover image address, "" when there is none.
         */
        public String getHas_affix_url() {
            return has_affix_url == null ? "" : has_affix_url;
        }

        public int getHas_affix() {
            return has_affix;
        }

        public int getIs_digest() {
            return is_digest;
        }

        public int getPosition() {
            return position;
        }

        public void setPosition(int position) {
            this.position = position;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The write order is a contract with Theme(Parcel): a field added or moved here must
            // be added or moved at the same place there.
            dest.writeString(theme_id);
            dest.writeString(theme_name);
            dest.writeString(theme_content);
            dest.writeString(theme_likecount);
            dest.writeString(theme_commentcount);
            dest.writeString(circle_id);
            dest.writeString(circle_name);
            dest.writeString(member_name);
            dest.writeString(member_avatar);
            dest.writeString(has_affix_url);
            dest.writeInt(has_affix);
            dest.writeInt(is_digest);
            dest.writeInt(position);
        }

        /**
         * Reads fields in exactly the order writeToParcel writes them. A mismatch would shift
         * every later value.
         */
        protected Theme(Parcel in) {
            theme_id = in.readString();
            theme_name = in.readString();
            theme_content = in.readString();
            theme_likecount = in.readString();
            theme_commentcount = in.readString();
            circle_id = in.readString();
            circle_name = in.readString();
            member_name = in.readString();
            member_avatar = in.readString();
            has_affix_url = in.readString();
            has_affix = in.readInt();
            is_digest = in.readInt();
            position = in.readInt();
        }

        /**
         * Parcelable needs this public static CREATOR to rebuild a Theme from a parcel.
         */
        public static final Creator<Theme> CREATOR = new Creator<Theme>() {
            @Override
            public Theme createFromParcel(Parcel in) {
                return new Theme(in);
            }

            @Override
            public Theme[] newArray(int size) {
                return new Theme[size];
            }
        };
    }
}
