/*
 * Holds one server response made of route scenes and photo-spot collections, and lets it pass
 * between Android components as a Parcelable. The top-level bean carries a status code, a message,
 * a count and three groups of nested beans. Every nested type is also Parcelable, so the whole
 * tree is written and rebuilt recursively. Each class pairs a Parcel constructor with a
 * writeToParcel that must handle the same fields in the same order. Most String getters turn a
 * missing value into an empty string, while the list getters return the field as stored, possibly
 * null.
 */
package com.cyralin.marrysecretary.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class CircuitInfoBean implements Parcelable {
    /**
     * Status code, kept as an int here, while the other beans keep their code as a String; it is
     * the first value written to and read from the parcel.
     */
    public int code;
    public ArrayList<Linescenes> linescenes;
    public String message;
    /**
     * Kept as a string; getCount returns "" rather than null when it is absent.
     */
    public String count;
    public ArrayList<RaidersScene> raiders_scene;
    /**
     * A single nested object rather than a list; it is parcelled with writeParcelable, which
     * records its class name and lets a null value round-trip as null.
     */
    public RaidersSceneBean raiders_newscene;

    public int getCode() {
        return code;
    }

    public ArrayList<Linescenes> getLinescenes() {
        return linescenes;
    }

    public String getMessage() {
        return message == null ? "" : message;
    }

    public String getCount() {
        return count == null ? "" : count;
    }

    public ArrayList<RaidersScene> getRaiders_scene() {
        return raiders_scene;
    }

    /**
     * Returns the raiders_newscene field unchanged despite the getter's name, so the result may be
     * null.
     */
    public RaidersSceneBean getUser_raiders_newscenepics() {
        return raiders_newscene;
    }

    /**
     * 线路场景
     */
    public static class Linescenes implements Parcelable {

        public String name;
        public String type;
        public String number;
        public String text;
        public String pic;
        public String id;


        /**
         * A null list is written by writeTypedList as a -1 length and comes back from
         * createTypedArrayList as null, so getPics can return null even after a round trip.
         */
        public ArrayList<PicBean> pics;

        public Linescenes() {
        }

        /**
         * Reads six strings and then the picture list, in exactly the order writeToParcel writes
         * them; changing one side without the other shifts every later field.
         */
        protected Linescenes(Parcel in) {
            name = in.readString();
            type = in.readString();
            number = in.readString();
            text = in.readString();
            pic = in.readString();
            id = in.readString();
            // PicBean.CREATOR rebuilds each element through PicBean's Parcel constructor, matching
            // the writeTypedList call on the writing side.
            pics = in.createTypedArrayList(PicBean.CREATOR);
        }

        public static final Creator<Linescenes> CREATOR = new Creator<Linescenes>() {
            @Override
            public Linescenes createFromParcel(Parcel in) {
                return new Linescenes(in);
            }

            @Override
            public Linescenes[] newArray(int size) {
                return new Linescenes[size];
            }
        };

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(name);
            dest.writeString(type);
            dest.writeString(number);
            dest.writeString(text);
            dest.writeString(pic);
            dest.writeString(id);
            // writeTypedList stores each element's own fields without a class name, so the reader
            // must name the element type through its CREATOR.
            dest.writeTypedList(pics);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public String getName() {
            return name == null ? "" : name;
        }

        public String getType() {
            return type == null ? "" : type;
        }

        public String getNumber() {
            return number == null ? "" : number;
        }

        public String getText() {
            return text == null ? "" : text;
        }

        public String getPic() {
            return pic == null ? "" : pic;
        }

        public String getId() {
            return id == null ? "" : id;
        }

        public ArrayList<PicBean> getPics() {
            return pics;
        }


        /**
         * One picture of a scene with its URL, collect flag and shop and scene ids; it declares no
         * no-argument constructor, only the Parcel one.
         */
        public static class PicBean implements Parcelable {

            public String picurl;
            public String id;
            public String iscollect;
            public String shopid;
            public String sceneid;

            /**
             * The order picurl, id, iscollect, shopid, sceneid must match writeToParcel below.
             */
            protected PicBean(Parcel in) {
                picurl = in.readString();
                id = in.readString();
                iscollect = in.readString();
                shopid = in.readString();
                sceneid = in.readString();
            }

            public static final Creator<PicBean> CREATOR = new Creator<PicBean>() {
                @Override
                public PicBean createFromParcel(Parcel in) {
                    return new PicBean(in);
                }

                @Override
                public PicBean[] newArray(int size) {
                    return new PicBean[size];
                }
            };

            public String getId() {
                return id == null ? "" : id;
            }

            public String getPicurl() {
                return picurl == null ? "" : picurl;
            }

            public String getIscollect() {
                return iscollect == null ? "" : iscollect;
            }

            public String getShopid() {
                return shopid == null ? "" : shopid;
            }

            public String getSceneid() {
                return sceneid == null ? "" : sceneid;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(picurl);
                dest.writeString(id);
                dest.writeString(iscollect);
                dest.writeString(shopid);
                dest.writeString(sceneid);
            }
        }
    }

    /**
     * 夺宝奇兵拍照景点
     */
    public static class RaidersScene implements Parcelable {

        public String id;
        public String name;
        public String number;
        public String text;
        public String count;
        public ArrayList<Pics> pics;

        /**
         * Unlike the other String getters in this class, returns text as stored, so the result may
         * be null.
         */
        public String getText() {
            return text;
        }


        public RaidersScene() {
        }

        /**
         * Reads id, name, number, text, count and then the picture list, the same order
         * writeToParcel uses.
         */
        protected RaidersScene(Parcel in) {
            id = in.readString();
            name = in.readString();
            number = in.readString();
            text = in.readString();
            count = in.readString();
            pics = in.createTypedArrayList(Pics.CREATOR);
        }



        public String getId() {
            return id == null ? "" : id;
        }

        public String getName() {
            return name == null ? "" : name;
        }

        public String getNumber() {
            return number == null ? "" : number;
        }


        public String getCount() {
            return count == null ? "" : count;
        }

        /**
         * Stores the given list reference itself, so later changes to that list show through
         * getPics.
         */
        public void setPics(ArrayList<Pics> pics) {
            this.pics = pics;
        }

        public ArrayList<Pics> getPics() {
            return pics;
        }


        public static final Creator<RaidersScene> CREATOR = new Creator<RaidersScene>() {
            @Override
            public RaidersScene createFromParcel(Parcel in) {
                return new RaidersScene(in);
            }

            @Override
            public RaidersScene[] newArray(int size) {
                return new RaidersScene[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(id);
            dest.writeString(name);
            dest.writeString(number);
            dest.writeString(text);
            dest.writeString(count);
            dest.writeTypedList(pics);
        }


        /**
         * Picture entry of a photo spot, holding an id, a URL and a collect flag, parcelled in
         * that order.
         */
        public static class Pics implements Parcelable {

            public String id;
            public String picurl;
            public String iscollect;

            public String getId() {
                return id == null ? "" : id;
            }

            public String getPicurl() {
                return picurl == null ? "" : picurl;
            }

            public String getIscollect() {
                return iscollect == null ? "" : iscollect;
            }

            public Pics() {
            }

            protected Pics(Parcel in) {
                id = in.readString();
                picurl = in.readString();
                iscollect = in.readString();
            }

            public static final Creator<Pics> CREATOR = new Creator<Pics>() {
                @Override
                public Pics createFromParcel(Parcel in) {
                    return new Pics(in);
                }

                @Override
                public Pics[] newArray(int size) {
                    return new Pics[size];
                }
            };

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(id);
                dest.writeString(picurl);
                dest.writeString(iscollect);
            }
        }
    }

    /**
     * 最新夺宝奇兵收集回来的成片
     */
    public static class RaidersSceneBean implements Parcelable {
        public ArrayList<Pic> pics;
        public String name;

        public String getName() {
            return name == null ? "" : name;
        }

        public ArrayList<Pic> getPics() {
            return pics;
        }

        public RaidersSceneBean() {
        }

        /**
         * The list is created first and then filled by readList, so pics is a non-null ArrayList
         * after unparcelling, unlike the typed lists in the other beans.
         */
        protected RaidersSceneBean(Parcel in) {
            pics = new ArrayList<>();
            // readList reads untyped values and uses Pic's class loader to find the Pic class
            // named for each element; it must pair with writeList in writeToParcel.
            in.readList(pics, Pic.class.getClassLoader());
            name = in.readString();
        }

        public static final Creator<RaidersSceneBean> CREATOR = new Creator<RaidersSceneBean>() {
            @Override
            public RaidersSceneBean createFromParcel(Parcel in) {
                return new RaidersSceneBean(in);
            }

            @Override
            public RaidersSceneBean[] newArray(int size) {
                return new RaidersSceneBean[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // writeList stores each element together with its class name, unlike writeTypedList
            // elsewhere in this file, which is why the reading side uses readList instead of
            // createTypedArrayList.
            dest.writeList(pics);
            dest.writeString(name);
        }

        /**
         * Picture entry holding an id, a scene id and a URL; the three strings are parcelled in
         * that order.
         */
        public static class Pic implements Parcelable {

            public String id;
            public String sceneid;
            public String picurl;

            public String getId() {
                return id == null ? "" : id;
            }

            public String getSceneid() {
                return sceneid == null ? "" : sceneid;
            }

            public String getPicurl() {
                return picurl == null ? "" : picurl;
            }

            public Pic() {
            }

            protected Pic(Parcel in) {
                id = in.readString();
                sceneid = in.readString();
                picurl = in.readString();
            }

            public static final Creator<Pic> CREATOR = new Creator<Pic>() {
                @Override
                public Pic createFromParcel(Parcel in) {
                    return new Pic(in);
                }

                @Override
                public Pic[] newArray(int size) {
                    return new Pic[size];
                }
            };

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(id);
                dest.writeString(sceneid);
                dest.writeString(picurl);
            }
        }
    }


    /**
     * Returns 0 because none of the parcelled fields hold file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order is code, message, linescenes, count, raiders_scene and then
     * raiders_newscene, not the order in which the fields are declared; the Parcel constructor
     * must follow it exactly.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.code);
        dest.writeString(this.message);
        dest.writeTypedList(this.linescenes);
        dest.writeString(this.count);
        dest.writeTypedList(this.raiders_scene);
        dest.writeParcelable(this.raiders_newscene, flags);
    }

    public CircuitInfoBean() {
    }

    /**
     * Mirrors writeToParcel step by step; for example, reading count before linescenes would
     * interpret list data as a string.
     */
    protected CircuitInfoBean(Parcel in) {
        this.code = in.readInt();
        this.message = in.readString();
        this.linescenes = in.createTypedArrayList(Linescenes.CREATOR);
        this.count = in.readString();
        this.raiders_scene = in.createTypedArrayList(RaidersScene.CREATOR);
        // readParcelable reads the class name written by writeParcelable, loads it through
        // RaidersSceneBean's class loader and calls that class's CREATOR; if a null was written,
        // the result is null.
        this.raiders_newscene = in.readParcelable(RaidersSceneBean.class.getClassLoader());
    }

    /**
     * Android calls this to rebuild an instance from a Parcel or to allocate an array of a given
     * size.
     */
    public static final Parcelable.Creator<CircuitInfoBean> CREATOR = new Parcelable.Creator<CircuitInfoBean>() {
        @Override
        public CircuitInfoBean createFromParcel(Parcel source) {
            return new CircuitInfoBean(source);
        }

        @Override
        public CircuitInfoBean[] newArray(int size) {
            return new CircuitInfoBean[size];
        }
    };
}
