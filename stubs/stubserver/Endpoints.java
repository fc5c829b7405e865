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
        // Forgotten and changed password: activity/Ac_ChangePassowrd, ForgetPasswdSecondActivity
        // (a code sent to the phone, then the new password), ui/activity/user/Ac_UpdatePaswoed (old one checked).
        add("register", "findpassword_code", Endpoint.sendCode("phone"));
        add("register", "findpassword", Endpoint.update("user", "username").by("user_login=username")
                .needCode("username", "code").keepOnly("password").fail("no such user"));
        add("register", "changepassword", Endpoint.update("user", "username", "password=newpassword")
                .by("user_login=username", "password=oldpassword").keepOnly("password").fail("wrong old password"));
        // The push id of the logged-in user, "" on log out: Ac_AccountLoginActivity, Ac_LoginActivity, SettingActivity.
        add("usermessage", "change_usercode", Endpoint.update("user", "uid").keepOnly("regid"));
        // The user's page and profile: ui/fragment/MineFragment (get_usermessage), ui/activity/user/
        // UserInformationActivity (sex, avatar, wedding date) and UserModifyInfoActivity (login/save_user).
        add("usermessage", "get_usermessage", Endpoint.one("user", "uid").envelope(Envelope.DEFAULT.data("data")));
        add("usermessage", "change_sex", Endpoint.update("user", "uid").keepOnly("sex"));
        add("usermessage", "change_avatar", Endpoint.update("user", "uid", "avatar=filepath").keepOnly("avatar"));
        add("login", "save_user", Endpoint.update("user", "uid", "user_nicename=nickname").keepOnly("user_nicename", "signature"));
        add("task", "get_tasks_date", Endpoint.update("user", "uid").keepOnly("marrydate"));
        addPath("upload.php", Endpoint.upload().envelope(Envelope.DEFAULT.data("savepath")));
        // Coupons: fragment/FragmentUsedOrder, FragmentNoUsed, FragmentOutTime (voucher_state 1, 2, 3),
        // activity/Ac_Voucher (all), Ac_StoreCoupon (one store's at checkout).
        add("Cartshop", "store_voucher", Endpoint.list("store_voucher", "uid", "voucher_state", "store_id").unpaged()
                .envelope(Envelope.DEFAULT.data("voucher").page(null)));
        // Exchange codes: fragment/FragmentVoucherUnused, FragmentVoucherUsed, FragmentVoucherOutTime (vr_state 0, 1, 2).
        add("Cartshop", "myvr_orderlist1", Endpoint.list("vr_code", "uid", "vr_state").unpaged()
                .envelope(Envelope.DEFAULT.data("myorder").page(null)));
        // Gift packs: activity/Ac_Spree (the user's packs), Ac_SpreeDetails (one pack, which marks it read).
        add("Cartshop", "gift_list", Endpoint.list("gift_user", "uid").unpaged()
                .envelope(Envelope.DEFAULT.data("giftuser").page(null)));
        add("Cartshop", "gift_detail", Endpoint.one("gift_user", "id").andSet("isread=1")
                .envelope(Envelope.DEFAULT.data("qrcode")));

        // == Hot news, wedding goods, messages (issues 7, 8, 24) ==

        // == Cart, checkout, payment, orders (issues 10, 12) ==

        // == Shops, city and home (issues 11, 14) ==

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
