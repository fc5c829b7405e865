/*
 * One reply type shared by several city endpoints: each reply fills only its own lists and leaves
 * the others null, and the getters return them as they are. City is Parcelable, and its Parcel
 * constructor and writeToParcel must agree on an order of five strings. Province and Area are
 * plain containers with getters only. The two City setters are the only mutators, so the feast id
 * and sort key can be filled in after parsing.
 */
package com.cyralin.marrysecretary.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 城市相关接口的回复：getCityList 返回 hotCitys 和 cities，getArea 返回 area_res，
 * 婚礼预算的 arealist 返回 info。
 */
public class CityForm {

    int code;
    String message;

    /**
     * These lists are returned unchanged, so a reply from an endpoint that does not fill them
     * gives null here, not an empty list.
     */
    List<City> hotCitys;
    List<City> cities;

    List<Area> area_res;
    List<Area> info;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public List<City> getHotCitys() {
        return hotCitys;
    }

    public List<City> getCities() {
        return cities;
    }

    public List<Area> getArea_res() {
        return area_res;
    }

    public List<Area> getInfo() {
        return info;
    }

    /**
     * 城市。以 JSON 存在 SpUtil 的 "CITY" 里，HttpRequest.appendHeader 从中取 cityid 和 feastid；
     * 在界面之间以 Parcelable 传递。sortLetters 只在城市列表里排序用。
     */
    public static class City implements Parcelable {

        String id;
        String city;
        String cityid;
        String feastid;
        String sortLetters;

        public City() {
        }

        /**
         * Every field not passed in stays null. For example, City("X") leaves id, cityid, feastid
         * and sortLetters null.
         */
        public City(String city) {
            this.city = city;
        }

        public City(String city, String cityid) {
            this.city = city;
            this.cityid = cityid;
        }

        /**
         * The argument order is city, feastid, cityid, which is not the field order. Swapping the
         * last two at a call site still compiles but puts each id in the other's field.
         */
        public City(String city, String feastid, String cityid) {
            this.city = city;
            this.feastid = feastid;
            this.cityid = cityid;
        }

        // 读取顺序必须和 writeToParcel 一致: id, city, cityid, feastid, sortLetters
        protected City(Parcel in) {
            id = in.readString();
            city = in.readString();
            cityid = in.readString();
            feastid = in.readString();
            sortLetters = in.readString();
        }

        /**
         * Android looks this field up by the name CREATOR to rebuild a City passed between
         * screens.
         */
        public static final Creator<City> CREATOR = new Creator<City>() {
            @Override
            public City createFromParcel(Parcel in) {
                return new City(in);
            }

            @Override
            public City[] newArray(int size) {
                return new City[size];
            }
        };

        /**
         * 城市列表里每一项的 id，从城市列表选出的城市才有
         */
        public String getId() {
            return id;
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

        /**
         * Lets callers attach or replace the feast id on an already parsed or parcelled City.
         */
        public void setFeastid(String feastid) {
            this.feastid = feastid;
        }

        public String getSortLetters() {
            return sortLetters;
        }

        public void setSortLetters(String sortLetters) {
            this.sortLetters = sortLetters;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Same order as the Parcel constructor. Null fields are written as null and read back
            // as null.
            dest.writeString(id);
            dest.writeString(city);
            dest.writeString(cityid);
            dest.writeString(feastid);
            dest.writeString(sortLetters);
        }
    }

    /**
     * 省份，本地城市文件 city-code.json 的一项
     */
    public static class Province {

        /**
         * Only the cities list is mapped, and getCities may return null.
         */
        List<City> cities;

        public List<City> getCities() {
            return cities;
        }
    }

    /**
     * 区域，给 AreaPopup 选择
     */
    public static class Area {

        /**
         * Both the id and the name are strings, as the reply sends them.
         */
        String area_id;
        String area_name;

        public String getArea_id() {
            return area_id;
        }

        public String getArea_name() {
            return area_name;
        }
    }
}
