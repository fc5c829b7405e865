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
        // A shop class: activity/Ac_ShopList (getClassAR: its recommended stores and banner; get_goods,
        // get_case, get_shops: its packages, cases and stores, paged, stores by area; getArea: the
        // city's areas for popup/AreaPopup).
        add("ecshop", "getClassAR", Endpoint.list("ecshop_store", "sc_id").listOnlyWith("store_recommend=1").unpaged()
                .also("recommend_adv", Endpoint.list("ecshop_adv", "sc_id").unpaged())
                .envelope(Envelope.DEFAULT.data("ecshop").page(null)));
        add("ecshop", "get_goods", Endpoint.list("ecshop_goods", "sc_id").envelope(Envelope.DEFAULT.data("goodsRes").page("page")));
        add("ecshop", "get_case", Endpoint.list("ecshop_case", "sc_id").envelope(Envelope.DEFAULT.data("caseRes").page("page")));
        add("ecshop", "get_shops", Endpoint.list("ecshop_store", "sc_id", "area_id=areaid")
                .envelope(Envelope.DEFAULT.data("ecshop").page("page")));
        // temporary: owned by g3 (their city/getArea answers this cityid form too)
        add("city", "getArea", Endpoint.list("ecshop_area", "cityid").unpaged().envelope(Envelope.DEFAULT.data("area_res").page(null)));
        // Search: activity/Ac_SearchList (search_list: stores, packages and cases whose name has the
        // keyword, a page of each) and Ac_SearchDetalisList (search_listmore: all of the kind "type").
        add("ecshop", "search_list", Endpoint.list("ecshop_store").contains("store_name=keyword")
                .also("goods", Endpoint.list("ecshop_goods").contains("goods_name=keyword"))
                .also("cases", Endpoint.list("ecshop_case").contains("case_title=keyword"))
                .envelope(Envelope.DEFAULT.data("store").page(null)));
        add("ecshop", "search_listmore", Endpoint.list("ecshop_store").contains("store_name=keyword").unpaged()
                .envelope(Envelope.DEFAULT.data("store").page(null))
                .or("type", "goods", Endpoint.list("ecshop_goods").contains("goods_name=keyword").unpaged()
                        .envelope(Envelope.DEFAULT.data("goods").page(null)))
                .or("type", "cases", Endpoint.list("ecshop_case").contains("case_title=keyword").unpaged()
                        .envelope(Envelope.DEFAULT.data("cases").page(null))));
        // A package: activity/Ac_GoodsDetails (iscancel 1 when the user keeps it as a favourite; code
        // 1028 when it can't be shown), a case: Ac_ShopCaseDetails, a store's packages: Ac_GoodsList.
        add("ecshop", "get_shopgood", Endpoint.login("ecshop_goods", "goods_id").fail("该套餐已下架")
                .flag("iscancel", "favorites", "uid", "goods_id").envelope(Envelope.DEFAULT.code("code", 1, 1028).data("goods")));
        add("ecshop", "get_shopcase", Endpoint.login("ecshop_case", "case_id").fail("该案例不存在")
                .flag("iscancel", "favorites", "uid", "case_id").lift("h_hotel").envelope(Envelope.DEFAULT.data("cases")));
        add("ecshop", "get_shopgoods", Endpoint.list("ecshop_goods", "store_id").unpaged()
                .envelope(Envelope.DEFAULT.data("goods").page(null)));
        // Consulting: activity/Ac_Consulting (an appointment for a package, or with type "cases" for
        // a case, whose id it sends as goods_id; the row keeps the fields of what it is for).
        add("ecshop", "appointment_post", Endpoint.insert("appointment").merge("ecshop_goods", "goods_id").ok("预约成功")
                .or("type", "cases", Endpoint.insert("appointment").merge("ecshop_case", "case_id=goods_id").ok("预约成功")));
        // Favourites: Ac_GoodsDetails, Ac_ShopCaseDetails, Ac_ConsultingSuccess, Ac_ShopDetails
        // (favorites_user: iscancel 0 adds goods_id, case_id or store_id for the user, 1 removes it)
        // and activity/Ac_Collection's fragment/FragmentStore, FragmentGoods, FragmentCase
        // (favorites_userlist: the user's favourites of fav_type with the fields of what they keep).
        add("ecshop", "favorites_user", Endpoint.insert("favorites").ok("收藏成功")
                .or("iscancel", "1", Endpoint.delete("favorites", "id").match("uid", "goods_id", "store_id", "case_id").ok("已取消收藏")));
        add("ecshop", "favorites_userlist", Endpoint.list("favorites", "uid").merge("ecshop_store", "store_id").newestFirst().unpaged()
                .envelope(Envelope.DEFAULT.data("ecshop").page(null))
                .or("fav_type", "goods", Endpoint.list("favorites", "uid").merge("ecshop_goods", "goods_id").newestFirst().unpaged()
                        .envelope(Envelope.DEFAULT.data("goods").page(null)))
                .or("fav_type", "cases", Endpoint.list("favorites", "uid").merge("ecshop_case", "case_id").newestFirst().unpaged()
                        .envelope(Envelope.DEFAULT.data("caselist").page(null))));
        // temporary: owned by g3 (the cart of activity/Ac_GoodsDetails's "add to cart")
        add("Cartshop", "cartadd", Endpoint.insert("cart").ok("加入购物车成功"));
        // The city: ui/fragment/DiscoveryFragment (checkCity: code 1 for an open city, 10 for one
        // without shops, as the city's state says), activity/Ac_CityList (getCityList: hot cities
        // and all) and ui/fragment/MonsterFragment (get_shopclass: the city's shop home, with the
        // shop classes, headlines, goods and banner).
        add("city", "checkCity", Endpoint.login("shop_city", "city").fail("暂未开通该城市").lift("code=state")
                .envelope(Envelope.DEFAULT.data(null)));
        add("city", "getCityList", Endpoint.list("shop_city").unpaged()
                .also("hotCitys", Endpoint.list("shop_city").listOnlyWith("hot=1").unpaged())
                .envelope(Envelope.DEFAULT.data("cities").page(null)));
        add("ecshop", "get_shopclass", Endpoint.login("shop_city", "cityid").fail("暂未开通该城市")
                .with("ecshop", "city_shop_class").with("posts", "article").with("taobaoke_goods", "taobaoke_goods")
                .with("recommend_adv", "ecshop_adv").envelope(Envelope.DEFAULT.data(null)));

        // == Banquet hotels, planners, cash back (issues 15, 18) ==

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
