package com.cyralin.marrysecretary.model;

import java.io.Serializable;

/**
 * Response wrapper; note that its InfoEntity, like the outer class, is Serializable.
 */
public class BlessDateils implements Serializable{

    /**
     * code : 0
     * message : null
     * info : {"id":"3","title":"三步搞定彩色情怀,星禾摄影婚纱照新品首发！","maketimg":"http://203.0.113.10/marrysecretary_new/data/upload/avatar/2017/07/07/images/small_thumb.jpg","imgsrc":"https://mmbiz.qlogo.com/mmbiz_png/dyboaUJnru6Xj8UaQ9NQksBn6qdbehTsic7napC2RWeKDFSkArBAQBmAnKbm72GibR4Z6EXjOF0Af7F5iabgBC6QA/0?wx_fmt=png","webURL":"http://www.baidu.com","testURL":"http://www.baidu.com"}
     */

    private String code;
    /**
     * message may be null, as in the sample reply above.
     */
    private String message;
    private InfoEntity info;

    public void setCode(String code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setInfo(InfoEntity info) {
        this.info = info;
    }

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    /**
     * Returns null when the reply had no info, so callers should check it before reading its
     * fields.
     */
    public InfoEntity getInfo() {
        return info;
    }

    /**
     * Implements Serializable, so a BlessDateils whose info is set can be serialized.
     */
    public static class InfoEntity implements Serializable {
        /**
         * id : 3
         * title : 三步搞定彩色情怀,星禾摄影婚纱照新品首发！
         * maketimg : http://203.0.113.10/marrysecretary_new/data/upload/avatar/2017/07/07/images/small_thumb.jpg
         * imgsrc : https://mmbiz.qlogo.com/mmbiz_png/dyboaUJnru6Xj8UaQ9NQksBn6qdbehTsic7napC2RWeKDFSkArBAQBmAnKbm72GibR4Z6EXjOF0Af7F5iabgBC6QA/0?wx_fmt=png
         * webURL : http://www.baidu.com
         * testURL : http://www.baidu.com
         */

        private String title;
        private String id;
        private String maketimg;
        private String imgsrc;
        private String webURL;
        private String testURL;

        public void setTitle(String title) {
            this.title = title;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setMaketimg(String maketimg) {
            this.maketimg = maketimg;
        }

        public void setImgsrc(String imgsrc) {
            this.imgsrc = imgsrc;
        }

        public void setWebURL(String webURL) {
            this.webURL = webURL;
        }

        public void setTestURL(String testURL) {
            this.testURL = testURL;
        }

        /**
         * Null becomes "", so the title can be shown or measured without a check.
         */
        public String getTitle() {
            return title == null ? "" : title;
        }

        /**
         * id is kept as a String, matching the quoted value in the sample.
         */
        public String getId() {
            return id;
        }

        public String getMaketimg() {
            return maketimg;
        }

        public String getImgsrc() {
            return imgsrc;
        }

        public String getWebURL() {
            return webURL;
        }

        /**
         * Like getTitle, null gives ""; getWebURL can still return null, so the two addresses
         * differ in how a missing value reaches callers.
         */
        public String getTestURL() {
            return testURL == null ? "" : testURL;
        }
    }
}
