/*
 * Photographer record read from replies and passed between screens as a Parcelable. The Parcel
 * constructor reads fields in exactly the order writeToParcel writes them, so both must change
 * together. The transient selected flag is skipped by JSON libraries that skip transient fields,
 * yet it is written to the parcel, so a tick survives the hand-over between screens. Getters for
 * the profile text turn null into empty strings, and follows and isfollow have setters so a screen
 * can update them after a follow.
 */
package com.cyralin.marrysecretary.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * 摄影师（Cameraman 接口的 info，myorders/cameramand 的 online_camer）
 * 以类名为 key 放进 Intent / Bundle，所以是 Parcelable。
 */
public class Camera implements Parcelable {

    String id;
    String name;
    /** 筛选弹窗里显示的名字 */
    String nickname;
    String avatar;
    /** 主页顶部的背景图 */
    String bgpic;
    String summary;
    String honor;
    String resume;
    /** 指定费用，0 表示免指定费 */
    int price;
    /**
     * Rating as a float; writeFloat and readFloat carry it through the parcel without loss.
     */
    float score;
    /** 满意度(百分数) */
    String satisfaction;
    /** 关注数 */
    int follows;
    /** 1: 已关注 */
    int isfollow;
    /** 约他 / 有档期 / 其它 */
    String sign;
    /** 作品数 */
    int count;
    /** 作品(camermanInfo 的回复里有) */
    List<CameraProduct> production;

    /** 筛选弹窗里的勾选状态，只在本地用 */
    transient boolean selected;

    public Camera() {
    }

    /**
     * Reads every field in the order writeToParcel wrote it; a new field must go at the same place
     * in both, or every later field reads the wrong bytes.
     */
    protected Camera(Parcel in) {
        id = in.readString();
        name = in.readString();
        nickname = in.readString();
        avatar = in.readString();
        bgpic = in.readString();
        summary = in.readString();
        honor = in.readString();
        resume = in.readString();
        price = in.readInt();
        score = in.readFloat();
        satisfaction = in.readString();
        follows = in.readInt();
        isfollow = in.readInt();
        sign = in.readString();
        count = in.readInt();
        // createTypedArrayList gives null when writeTypedList was handed null, so a missing
        // production stays null after the trip and getProduction still covers it.
        production = in.createTypedArrayList(CameraProduct.CREATOR);
        // selected travels as one byte, 1 for true and 0 for false; any non-zero byte reads back
        // as true.
        selected = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        dest.writeString(nickname);
        dest.writeString(avatar);
        dest.writeString(bgpic);
        dest.writeString(summary);
        dest.writeString(honor);
        dest.writeString(resume);
        dest.writeInt(price);
        dest.writeFloat(score);
        dest.writeString(satisfaction);
        dest.writeInt(follows);
        dest.writeInt(isfollow);
        dest.writeString(sign);
        dest.writeInt(count);
        dest.writeTypedList(production);
        dest.writeByte((byte) (selected ? 1 : 0));
    }

    @Override
    public int describeContents() {
        // 0 because no field holds a file descriptor.
        return 0;
    }

    /**
     * Android looks up this static field by the name CREATOR when unparcelling; newArray only
     * allocates an empty typed array.
     */
    public static final Creator<Camera> CREATOR = new Creator<Camera>() {
        @Override
        public Camera createFromParcel(Parcel in) {
            return new Camera(in);
        }

        @Override
        public Camera[] newArray(int size) {
            return new Camera[size];
        }
    };

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getNickname() {
        return nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getBgpic() {
        return bgpic;
    }

    /** 简介弹窗对 summary/honor/resume 调 isEmpty()，没有时给空串 */
    public String getSummary() {
        return summary == null ? "" : summary;
    }

    public String getHonor() {
        return honor == null ? "" : honor;
    }

    public String getResume() {
        return resume == null ? "" : resume;
    }

    public int getPrice() {
        return price;
    }

    public float getScore() {
        return score;
    }

    public String getSatisfaction() {
        return satisfaction;
    }

    public int getFollows() {
        return follows;
    }

    /**
     * The caller supplies the new total, e.g. 121 after a follow from 120; nothing here computes
     * it.
     */
    public void setFollowers(int follows) {
        this.follows = follows;
    }

    public int getIsfollow() {
        return isfollow;
    }

    /**
     * Stores 1 for followed; nothing here keeps follows in step with it, so callers change both.
     */
    public void setIsfollow(int isfollow) {
        this.isfollow = isfollow;
    }

    public String getSign() {
        return sign;
    }

    public int getCount() {
        return count;
    }

    /** 没有作品时给空列表(不保存) */
    public List<CameraProduct> getProduction() {
        return production == null ? new ArrayList<CameraProduct>() : production;
    }

    /**
     * A Camera fresh from a reply starts unticked, because the transient field keeps its default
     * false.
     */
    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
