/*
 * One catch-all reply bean carries every field any endpoint may send. Each reply fills only its
 * own fields, and the rest stay null or 0. The two-argument constructor builds a local result
 * holding only code and message. setName and setSize are the only mutators, which is how a caller
 * can overwrite the upload's name and size after parsing.
 */
package com.cyralin.marrysecretary.model;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 通用的返回结果：GsonRequest.function 和 FileRequest 把任何回复都解析成它。
 * code 为 1 表示成功，message 是服务器给的提示；其余字段只在对应接口的回复里有值
 * (上传返回 savepath，城市检查返回 city/cityid/feastid，微信支付返回 parameter...)。
 */
public class Entity {

    /**
     * 0 when the reply has no code, so such a reply counts as failure under the code-1 rule.
     */
    int code;
    String message;

    /**
     * Null unless the reply carries the posted topic or reply ids.
     */
    Data data;

    /** 上传文件后服务器保存的地址 */
    String savepath;
    /** 上传的图片信息，FileRequest 会用本地的文件名和字节数覆盖 name 和 size */
    String name;
    /**
     * A long, so sizes above Integer.MAX_VALUE bytes still fit.
     */
    long size;
    /**
     * The pixel sizes are 0 when the reply does not send them.
     */
    int width;
    int height;

    /** 1: 只有关闭按钮，2: 拨打电话，3: 确认预约 */
    int buttontype;
    String phone;

    /** 城市检查的结果 */
    String city;
    String cityid;
    String feastid;

    /** 微信支付的参数 */
    Parameter parameter;

    /** 网盘链接列表(wangpan/index) */
    ArrayList<WangPanUrl> wangpan;

    public Entity() {
    }

    /**
     * 本地生成的失败结果，例如网络错误时 new Entity(-1, genericError)
     */
    public Entity(int code, String message) {
        // Every other field keeps its default, so getData, getSavepath and the rest return null,
        // and the sizes return 0.
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public Data getData() {
        return data;
    }

    public String getSavepath() {
        return savepath;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public int getButtontype() {
        return buttontype;
    }

    public String getPhone() {
        return phone;
    }

    public String getCity() {
        return city;
    }

    public String getCityid() {
        return cityid;
    }

    public String getFeastid() {
        return feastid;
    }

    public Parameter getParameter() {
        return parameter;
    }

    public ArrayList<WangPanUrl> getWangpan() {
        return wangpan;
    }

    @Override
    public String toString() {
        // Prints only code, message and savepath. The quotes tell an empty message ('') apart from
        // a null one ('null').
        return "Entity{code=" + code + ", message='" + message + "', savepath='" + savepath + "'}";
    }

    /**
     * 发帖和回帖返回的 id
     */
    public static class Data {

        /**
         * Both ids are strings, and a post fills only the one it created.
         */
        String theme_id;
        String reply_id;

        public String getTheme_id() {
            return theme_id;
        }

        public String getReply_id() {
            return reply_id;
        }
    }

    /**
     * 微信支付下单返回的参数，原样放进 Intent 交给支付界面
     */
    public static class Parameter implements Serializable {
    }
}
