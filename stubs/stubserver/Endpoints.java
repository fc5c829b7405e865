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
        // Banquet hotels: activity/Ac_WeddingParty (Index/index: banner, hotel types, areas, hotels),
        // Ac_HotelList (hotellist: by area or type, sorted by price or tables, filtered by the
        // popup's JSON id arrays, paged; hotel_search: the popup's options), ui/activity/mall/
        // Ac_WeddingStoreDetails (hoteldetail) and Ac_BanquetHallDetails (banquetdetail).
        add("Index", "index", Endpoint.list("hotel").unpaged().with("recommend_adv", "hotel_adv")
                .with("optionsite", "hotel_optionsite").with("area", "hotel_area")
                .envelope(Envelope.DEFAULT.data("hotel").page(null)));
        add("hotel", "hotellist", Endpoint.list("hotel", "area_id=areaid", "optionsite_id")
                .oneOf("optionsite_id=optionsiteid", "optiontable_id=optiontableid", "optionprice_id=optionpriceid",
                        "area_id=area_id")
                .sort("price_sort", "price_min").sort("table_max", "table_max")
                .envelope(Envelope.DEFAULT.data("hotel").page("page")));
        add("hotel", "hotel_search", Endpoint.list("hotel_optionsite").unpaged().with("optiontable", "hotel_optiontable")
                .with("optionprice", "hotel_optionprice").with("area", "hotel_area")
                .envelope(Envelope.DEFAULT.data("optionsite").page(null)));
        add("hotel", "hoteldetail", Endpoint.one("hotel", "hotelid").fail("没有这家酒店")
                .envelope(Envelope.DEFAULT.data("hotel")));
        add("banquet", "banquetdetail", Endpoint.one("banquet", "id").fail("没有这个宴会厅")
                .envelope(Envelope.DEFAULT.data("banquet")));
        // Three-step booking: activity/Ac_FindHotle (hotel_three: the options and the app's text;
        // recommendHotel; hotel_post: the lead).
        add("hotel", "hotel_three", Endpoint.login("hotel_app").fail("no booking options")
                .with("optionsite", "hotel_optionsite").with("optiontable", "hotel_optiontable")
                .with("optionprice", "hotel_optionprice").with("recommend_adv", "hotel_adv")
                .envelope(Envelope.DEFAULT.data(null)));
        add("Hotel", "recommendHotel", Endpoint.list("hotel").only("recommend=1").unpaged()
                .envelope(Envelope.DEFAULT.data("hotelRes").page(null)));
        add("hotel", "hotel_post", Endpoint.insert("hotel_lead").ok("提交成功"));
        // A hotel's menus, cases, gifts and reservations: ui/activity/mall/Ac_DishsList (cookbooklist,
        // paged), Ac_DishesGoods (cookbookdetail), Ac_HotelCaseList (get_hotelcases), Ac_VipPrivlege
        // (giftdetail, or get_gift for a store; book_post) and Ac_ScheduleQuery (book_post).
        add("banquet", "cookbooklist", Endpoint.list("cookbook", "hotelid=id")
                .envelope(Envelope.DEFAULT.data("banquet").page("page")));
        add("banquet", "cookbookdetail", Endpoint.one("cookbook", "id").envelope(Envelope.DEFAULT.data("cookbook")));
        add("Ecshop", "get_hotelcases", Endpoint.list("hotel_case", "hotelid").unpaged()
                .envelope(Envelope.DEFAULT.data("caselist").page(null)));
        add("gift", "giftdetail", Endpoint.list("hotel_gift", "hotelid").unpaged()
                .envelope(Envelope.DEFAULT.data("gift").page(null)));
        add("ecshop", "get_gift", Endpoint.list("store_gift", "store_id").unpaged()
                .envelope(Envelope.DEFAULT.data("gift").page(null)));
        add("book", "book_post", Endpoint.insert("hotel_book").ok("预约成功"));
        // temporary: owned by g4 (Ac_VipPrivlege's store mode posts one)
        add("ecshop", "appointment_post", Endpoint.insert("appointment"));
        // Planners: ui/activity/mall/Ac_Design (freedesign_post), Ac_WeddingPlanner (getweddingservice,
        // postweddingservice) and activity/Ac_ComentSuccess (getshopclass: the shop classes).
        add("ecshop", "freedesign_post", Endpoint.insert("free_design").ok("提交成功"));
        add("ecshop", "getweddingservice", Endpoint.list("wedding_service").unpaged()
                .envelope(Envelope.DEFAULT.data("ecshop").page(null)));
        add("ecshop", "postweddingservice", Endpoint.insert("wedding_service_request").json("sc_name"));
        add("ecshop", "getshopclass", Endpoint.list("shop_class").unpaged()
                .envelope(Envelope.DEFAULT.data("ecshop").page(null)));

        // Cash back of an order: ui/cashback/CashBackActivity (visitlog, cashbackindex: the order's
        // cash back row, the id of its application and the planners), ChoiceCompanyActivity (stores
        // of a city), ApplyCashActivity (savemessage, edit_post: the application back to review;
        // upload.php: the contract photos) and ResultCashActivity (detail, with the planner's name).
        add("cashback", "visitlog", Endpoint.insert("cashback_visit"));
        add("cashback", "cashbackindex", Endpoint.login("cashback", "orderid").fail("no cash back for this order")
                .join("data.subsidyid", "cashback_subsidy", "orderid", "id").with("data.stores", "cashback_store")
                .envelope(Envelope.DEFAULT.data("data")));
        add("cashback", "stores", Endpoint.list("cashback_store", "city_id").unpaged()
                .envelope(Envelope.DEFAULT.data("data.stores").page(null)));
        add("cashback", "savemessage", Endpoint.insert("cashback_subsidy", "cityid=city_id").json("images")
                .fixed("status=1"));
        add("cashback", "edit_post", Endpoint.update("cashback_subsidy", "subsidyid", "cityid=city_id")
                .json("images").fixed("status=1"));
        add("cashback", "detail", Endpoint.one("cashback_subsidy", "subsidyid")
                .join("data.store_name", "cashback_store", "store_id", "store_alias")
                .join("data.url", "cashback", "orderid", "url").join("data.firstmessage", "cashback", "orderid", "firstmessage")
                .envelope(Envelope.DEFAULT.data("data")));
        addPath("upload.php", Endpoint.upload().envelope(Envelope.DEFAULT.data("savepath")));

        // == The wedding-photo order, photographers (issues 16, 17) ==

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
