/*
 * Models the topic-detail reply: code and message, a Data block with the theme, share text,
 * replies and avatar, and the paging. getData and the list getters create and keep empty objects,
 * so screens read nested lists without null checks. theme, sharemessage, pagedefault and parent
 * can still be null. Reply crosses screens as a Parcelable; writeToParcel and the Parcel
 * constructor must list the same fields in the same order and with the same types.
 */
package com.cyralin.marrysecretary.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * Reply of theme/detail: the topic ("theme"), its share text and one page of replies, with the
 * paging. The like, favourite and nickname-check calls (theme/zantheme, collecttheme, zanreply,
 * checknickname) are read with it too, for code and message; checknickname also sends "avatar".
 */
public class TopicDetailForm {
    int code;
    String message;
    Data data;
    PageDefault pagedefault;

    public TopicDetailForm() {
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    /**
     * On a reply without a data block, this makes and keeps an empty Data, so getReply gives an
     * empty list and getAvatar gives null instead of throwing.
     */
    public Data getData() {
        if (data == null) {
            data = new Data();
        }
        return data;
    }

    /**
     * Null when the reply has no paging; unlike getData, no default is made.
     */
    public PageDefault getPagedefault() {
        return pagedefault;
    }

    public static class Data {
        CircleForm.Circle theme;
        ShareMessage sharemessage;
        List<Reply> reply;
        String avatar;

        public Data() {
        }

        public CircleForm.Circle getTheme() {
            return theme;
        }

        public ShareMessage getSharemessage() {
            return sharemessage;
        }

        public List<Reply> getReply() {
            if (reply == null) {
                reply = new ArrayList<>();
            }
            return reply;
        }

        /**
         * The user's avatar on file, null when there is none.
         */
        public String getAvatar() {
            return avatar;
        }
    }

    /**
     * One reply ("floor") of a topic; parent is the reply it answers, if any. Parcelable: it is
     * InputTopicActivity's "Reply" extra.
     */
    public static class Reply implements Parcelable {
        String reply_id;
        String theme_id;
        String member_name;
        String member_avatar;
        String reply_content;
        String reply_addtime;
        String reply_likecount;
        String reply_number;
        int floor_number;
        int have_like;
        int has_affix;
        int ishaveparent;
        ArrayList<CircleForm.Affix> affix;
        Reply parent;

        public Reply() {
        }

        public String getReply_id() {
            return reply_id;
        }

        public String getTheme_id() {
            return theme_id;
        }

        public String getMember_name() {
            return member_name;
        }

        /**
         * A missing avatar comes back as an empty string, but the field itself stays null and is
         * written to the parcel as null.
         */
        public String getMember_avatar() {
            return member_avatar == null ? "" : member_avatar;
        }

        public String getReply_content() {
            return reply_content;
        }

        public String getReply_addtime() {
            return reply_addtime;
        }

        public String getReply_likecount() {
            return reply_likecount;
        }

        /**
         * Changes only this copy; the count is text, so the caller does any arithmetic before
         * setting it.
         */
        public void setReply_likecount(String reply_likecount) {
            this.reply_likecount = reply_likecount;
        }

        /**
         * The floor of the reply this one answers, as shown.
         */
        public String getReply_number() {
            return reply_number;
        }

        public int getFloor_number() {
            return floor_number;
        }

        public int getHave_like() {
            return have_like;
        }

        /**
         * Sets the same flag getHave_like reads, so the list shows the new state when the row is
         * bound again.
         */
        public void setHave_replylike(int have_like) {
            this.have_like = have_like;
        }

        public int getHas_affix() {
            return has_affix;
        }

        public int getIshaveparent() {
            return ishaveparent;
        }

        public List<CircleForm.Affix> getAffix() {
            // If this getter never ran, writeTypedList sends null and the reader gets null back,
            // which this getter then turns into an empty list again.
            if (affix == null) {
                affix = new ArrayList<>();
            }
            return affix;
        }

        public Reply getParent() {
            return parent;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(reply_id);
            dest.writeString(theme_id);
            dest.writeString(member_name);
            dest.writeString(member_avatar);
            dest.writeString(reply_content);
            dest.writeString(reply_addtime);
            dest.writeString(reply_likecount);
            dest.writeString(reply_number);
            // The ints follow the strings and are read back in the same order; swapping two writes
            // would shift values without any error.
            dest.writeInt(floor_number);
            dest.writeInt(have_like);
            dest.writeInt(has_affix);
            dest.writeInt(ishaveparent);
            dest.writeTypedList(affix);
            // A null parent is written as null and read back as null; a non-null one carries its
            // class name, so reading needs Reply's class loader.
            dest.writeParcelable(parent, flags);
        }

        protected Reply(Parcel in) {
            reply_id = in.readString();
            theme_id = in.readString();
            member_name = in.readString();
            member_avatar = in.readString();
            reply_content = in.readString();
            reply_addtime = in.readString();
            reply_likecount = in.readString();
            reply_number = in.readString();
            floor_number = in.readInt();
            have_like = in.readInt();
            has_affix = in.readInt();
            ishaveparent = in.readInt();
            affix = in.createTypedArrayList(CircleForm.Affix.CREATOR);
            // parent is itself a Reply, so a chain of answered replies is rebuilt recursively
            // until a null parent ends it.
            parent = in.readParcelable(Reply.class.getClassLoader());
        }

        public static final Creator<Reply> CREATOR = new Creator<Reply>() {
            @Override
            public Reply createFromParcel(Parcel in) {
                return new Reply(in);
            }

            @Override
            public Reply[] newArray(int size) {
                return new Reply[size];
            }
        };
    }
}
