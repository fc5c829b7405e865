// Stand-in for the app's servers, which can't be had: part of the stand-in backend (see StubServer).
package stubserver;

import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

/**
 * The endpoint table: (m, a) of the request, compared without case, to one operation on a table
 * (g is ignored); a request without m and a (an upload to "upload.php", say) is found by its file name. Add one line per endpoint, grouped by the area of the app that calls it; see
 * Endpoint for the kinds and Envelope for reply shapes. Pairs are "rowField=requestField".
 */
public final class Endpoints {
    private static final Map<String, Endpoint> TABLE = new LinkedHashMap<>();

    static {
        // Log in and register: activity/Ac_AccountLoginActivity, Ac_LoginActivity, Ac_Register,
        // RegisterFristActivity, RegisterSecondActivity. UserCommon reads uid and ecshop at the top.
        add("login", "do_login", Endpoint.login("user", "user_login=username", "password")
                .lift("uid=id", "ecshop").envelope(Envelope.DEFAULT.data("data")));
        add("login", "getlogincode", Endpoint.sendCode("phone"));
        add("login", "loginusercode", Endpoint.login("user", "user_login=username").needCode("username", "code")
                .fail("no such user").lift("uid=id", "ecshop").envelope(Envelope.DEFAULT.data("data")));
        add("register", "send_code", Endpoint.sendCode("phone"));
        add("register", "check_code", Endpoint.checkCode("phone", "code"));
        add("register", "do_register", Endpoint.insert("user", "user_login=username").needCode("username", "code")
                .unique("user_login").fail("this phone number is already registered"));

        // The unread-message mark of the forum: ui/fragment/MineFragment, ui/fragment/OrderFragment.
        add("thememessage", "messagenumber", Endpoint.one("theme_message_state", "uid").fail("请先登录")
                .envelope(Envelope.DEFAULT.data("data")));

        // Hot news: ui/fragment/HotNewsFragment (terms; the first is the recommendation page),
        // fragment/Frag_Hot (one term's posts) and Frag_HotRecommend (term_id "-1": the recommended
        // posts of every term, with the top posts as banner). Recommended posts come first, counted.
        add("Article", "getTerms", Endpoint.list("article_term").unpaged().ok("")
                .envelope(Envelope.DEFAULT.data("terms").page(null)));
        add("Article", "getArticles", Endpoint.list("article", "term_id").when("term_id", "-1", "recommended=1")
                .first("recommended", "1", "recommendedCount").with("postsIsTopRes", "article_top")
                .envelope(Envelope.DEFAULT.data("posts").page("page")));
        // Goods: ui/fragment/ProductListFragement (index: types and goods; goodtypeindex: one type's
        // goods, paged) and ui/activity/SearchListActivity (searchtaobao: goods whose title has the keyword).
        add("taobaokeindex", "index", Endpoint.list("taobaoke_goods")
                .with("data.taobaoke_goodtypes", "taobaoke_goodtype")
                .envelope(Envelope.DEFAULT.data("data.taobaoke_goods")));
        add("taobaokeindex", "goodtypeindex", Endpoint.list("taobaoke_goods", "goodtypeid")
                .envelope(Envelope.DEFAULT.data("data.taobaoke_goods")));
        add("taobaokeindex", "searchtaobao", Endpoint.list("taobaoke_goods").contains("title=keyword").unpaged().ok("")
                .envelope(Envelope.DEFAULT.data("data").page(null)));

        // == Account, me, coupons and favourites (issues 6, 9, 13) ==

        // == Hot news, wedding goods, messages (issues 7, 8, 24) ==

        // == Cart, checkout, payment, orders (issues 10, 12) ==

        // == Shops, city and home (issues 11, 14) ==

        // == Banquet hotels, planners, cash back (issues 15, 18) ==

        // == The wedding-photo order, photographers (issues 16, 17) ==
        // The order's progress: ui/fragment/OrderFragment (summary and current step of the user's
        // order, then the step bar), hosted by activity/Ac_ProgressDetails.
        add("Userprocedure", "get_usercurrentprocedure", Endpoint.login("photo_order", "uid", "id=orderid", "shopid")
                .optional("orderid", "shopid").fail("暂无订单").envelope(Envelope.DEFAULT.data(null)));
        add("Userprocedure", "get_userprocedure", Endpoint.one("photo_order", "orderid").envelope(Envelope.DEFAULT.data(null)));
        // Its steps: fragment/Frg_OrderInformation, Frg_ReservePhotographDate and ReservePhotographDateActivity
        // (Ac_Calendar books a new date), Frg_PhotographerAndMakeupArtist, Frg_ReserveChoiceClothesDate and
        // ReserveChoiceClothesDateActivity, Frg_ReserveChoicePhotoDate and ReserveChoicePhotoDateActivity
        // (ui/activity/order/Ac_Sampling books a day and time), Frg_FinishingDate, Frg_Template and
        // TemplateActivity (procedureid 7 and 8), Frg_ReserveExpressDate and ReserveExpressDateActivity
        // (Ac_PickUpDetails, ui/activity/WangPanUrlMoreActivity).
        add("myorders", "orderdetail2", Endpoint.one("order_detail", "orderid").envelope(Envelope.DEFAULT.data(null)));
        add("OrderManager", "photodate", Endpoint.one("photo_date", "orderid").envelope(Envelope.DEFAULT.data(null)));
        add("OrderManager", "updatePhotodate", Endpoint.update("photo_date", "orderid").ok("拍照时间已修改"));
        add("myorders", "cameramand", Endpoint.one("camera_arrange", "orderid").envelope(Envelope.DEFAULT.data(null)));
        add("myorders", "bookdressdate", Endpoint.one("dress_date", "orderid").envelope(Envelope.DEFAULT.data(null)));
        add("selectphoto", "selectphotodate", Endpoint.one("selectphoto", "orderid").envelope(Envelope.DEFAULT.data(null)));
        add("selectphoto", "getselectphotoinfo", Endpoint.one("selectphoto", "orderid").envelope(Envelope.DEFAULT.data(null)));
        add("selectphoto", "getselectphoto", Endpoint.list("selectphoto_day", "orderid").unpaged()
                .join("selectphoto", "id=orderid", "rest_count", "old_selectphotodate=selectphotodate").envelope(Envelope.DEFAULT.data("allow_day").page(null)));
        add("selectphoto", "selectphotodatetime", Endpoint.list("selectphoto_area").unpaged()
                .join("selectphoto", "id=orderid", "rest_count").envelope(Envelope.DEFAULT.data("info").page(null)));
        add("selectphoto", "updateselectphotodate", Endpoint.update("selectphoto", "orderid").ok("选样时间已预约"));
        add("Userprocedure", "get_userproceduredetail", Endpoint.login("photo_step", "orderid", "procedureid")
                .fail("暂未安排").envelope(Envelope.DEFAULT.data(null)));
        add("getphoto", "getphotodate", Endpoint.one("getphoto_date", "orderid").envelope(Envelope.DEFAULT.data(null)));
        add("getphoto", "orderphotodetail", Endpoint.list("pickup_item", "orderid").unpaged()
                .envelope(Envelope.DEFAULT.data("info").page(null)));
        add("wangpan", "index", Endpoint.list("wangpan", "orderid").unpaged().envelope(Envelope.DEFAULT.data("wangpan").page(null)));
        // Reviews: fragment/Frg_Coment (status of one review type; a stored review marks it reviewed),
        // activity/Ac_Coment (the items to score and the stored review), Ac_Additional_Submit.
        add("myorders", "remarkstatus", Endpoint.login("remark_status", "orderid", "typeid").fail("暂时无法评价")
                .join("remark", "orderid,typeid", "status").envelope(Envelope.DEFAULT.data(null)));
        add("Myorders", "remark_list", Endpoint.login("remark_form", "typeid").fail("暂无评价项")
                .join("remark", "orderid,typeid", "comment").join("remark_post", "orderid,typeid", "secondreply.secondcomment=comment")
                .envelope(Envelope.DEFAULT.data(null)));
        add("myorders", "remark", Endpoint.insert("remark").set("status=1").ok("评价成功"));
        add("Myorders", "remark_post", Endpoint.insert("remark_post").ok("追加评价成功"));
        // The service centre: activity/Ac_ServiceCenter (the shop's contacts), service/CallTel_Service (a call is counted).
        add("usermessage", "customer", Endpoint.login("shop_contact", "shopid").fail("暂无客服信息"));
        add("Usermessage", "phonecount", Endpoint.insert("phone_count"));

        // Online photographers: ui/camera/OnLineCameraFragment (the order's shop and service level,
        // filtered by the gender and level sets of popup/FilterCameraPopup, paged), CameraInfoActivity
        // (follow), CameraWorksFragment (the photographer with a page of works), EvaluationFragment.
        add("Cameraman", "camermanList", Endpoint.list("camera", "shopid", "servicelevel").anyOf("sex", "carmerlevelid"));
        add("Cameraman", "camermanInfo", Endpoint.list("camera_work", "cid=id").join("camera", "id", "info=*")
                .envelope(Envelope.DEFAULT.data("info.production")));
        add("Cameraman", "commentCamerman", Endpoint.list("camera_comment", "cid=id").newestFirst());
        add("Cameraman", "followers", Endpoint.insert("camera_follow").ok("关注成功"));
        // Booking a day: ui/camera/CalendarWorkFragment (the month's days left within the order's
        // photo date range, the answer to a tapped day, a free booking that becomes the order's online
        // photographer, shown by ReserveRecordActivity; a paid one is put to the payment stand-in).
        add("Onlinecamer", "camerschedule", Endpoint.list("camera_day", "camerid", "yearmonth").unpaged()
                .join("photo_date", "id=orderid", "min_interval_date", "max_interval_date", "old_photodate=photodate")
                .envelope(Envelope.DEFAULT.data("allow_day").page(null)));
        add("Onlinecamer", "datebuttonclick", Endpoint.login("camera", "id=camerid").lift("buttontype", "phone")
                .ok("确定预约该摄影师的这一天吗？"));
        add("Onlinecamer", "bookcamer", Endpoint.update("camera_arrange", "orderid").embed("online_camer", "camera", "camerid")
                .ok("预约成功"));
        add("Wxpay", "wxpayandroid", Endpoint.insert("camera_payment").set("paid=0").envelope(Envelope.DEFAULT.data("parameter")));


        // == Marriage circle, shooting guide (issues 19, 20) ==

        // == Invitations, albums, tools (issues 21, 22, 23) ==
    }

    private Endpoints() {
    }

    /** Adds or replaces the endpoint for (m, a). */
    public static synchronized void add(String m, String a, Endpoint endpoint) {
        TABLE.put(key(m, a), endpoint);
    }

    /** The endpoint for (m, a), or null. */
    public static synchronized Endpoint find(String m, String a) {
        return m == null || a == null ? null : TABLE.get(key(m, a));
    }

    /** Adds or replaces the endpoint for requests without m and a to a file name, e.g. "upload.php". */
    public static synchronized void addPath(String file, Endpoint endpoint) {
        TABLE.put("/" + file.toLowerCase(Locale.ROOT), endpoint);
    }

    /** The endpoint for a request path without m and a, by its last part, or null. */
    public static synchronized Endpoint findPath(String path) {
        return TABLE.get(path.substring(path.lastIndexOf('/')).toLowerCase(Locale.ROOT));
    }

    private static String key(String m, String a) {
        return m.toLowerCase(Locale.ROOT) + "/" + a.toLowerCase(Locale.ROOT);
    }
}
