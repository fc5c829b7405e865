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
        add("thememessage", "messagenumber", Endpoint.login("theme_message_state", "uid").fail("请先登录")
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
                .with("data.recommend_adv", "taobaoke_adv").with("data.posts", "article").join("data.pic", "marry_topic_pic")
                .envelope(Envelope.DEFAULT.data("data.taobaoke_goods")));
        add("taobaokeindex", "goodtypeindex", Endpoint.list("taobaoke_goods", "goodtypeid")
                .envelope(Envelope.DEFAULT.data("data.taobaoke_goods")));
        add("taobaokeindex", "searchtaobao", Endpoint.list("taobaoke_goods").contains("title=keyword").unpaged().ok("")
                .envelope(Envelope.DEFAULT.data("data").page(null)));

        // == Account, me, coupons and favourites (issues 6, 9, 13) ==

        // == Hot news, wedding goods, messages (issues 7, 8, 24) ==
        // An article's page and comments: ui/activity/mall/Ac_HotNewsDetail (info, like, comment) and
        // Ac_HotComments (comments newest first with the post's counters; like; comment). like_status
        // is "2" when the user has liked the post; a like posted again takes it back.
        add("article", "getPostsInfo", Endpoint.one("article", "posts_id").mark("posts.like_status", "article_like", "2", "1",
                "posts_id", "uid").lift("sharemessage.shareURL=url", "sharemessage.shareTitle=post_title")
                .envelope(Envelope.DEFAULT.data("posts")));
        add("article", "getPostsComment", Endpoint.list("article_comment", "posts_id").newestFirst()
                .join("posts", "article", "id=posts_id").mark("posts.like_status", "article_like", "2", "1", "posts_id", "uid")
                .envelope(Envelope.DEFAULT.data("comments").page("page")));
        add("article", "postsCommentPost", Endpoint.insert("article_comment").need("uid").fail("请先登录")
                .from("user", "id=uid", "user_nicename", "avatar").now("createtime").bump("article", "id=posts_id", "comment_count"));
        add("article", "postsSetLike", Endpoint.insert("article_like").need("uid").fail("请先登录").toggle("posts_id", "uid")
                .bump("article", "id=posts_id", "post_like"));
        // A shop's page: activity/Ac_ShopDetails (store, its goods and cases; iscancel 1 when the user
        // has the shop among the favourites).
        add("ecshop", "get_shop", Endpoint.one("store_detail", "store_id").joinAll("goods", "store_detail_goods", "store_id")
                .joinAll("cases", "store_detail_case", "store_id").mark("store.iscancel", "favorites", "1", "0", "store_id", "uid")
                .fail("没有这个商家").envelope(Envelope.DEFAULT.data("store")));
        // Error report: activity/Ac_ErrorCorrection.
        add("information", "errorcon", Endpoint.insert("error_report"));
        // Shopping topics: ui/tao/SubjectListActivity (topics with their goods, paged) and
        // SubjectDetailActivity (one topic by topicid, its goods beside it).
        add("Marrytopic", "index", Endpoint.list("marry_topic").newestFirst().envelope(Envelope.DEFAULT.data("data")));
        add("Marrytopic", "topicgoods", Endpoint.one("marry_topic", "topicid").lift("data.goods=goods")
                .envelope(Envelope.DEFAULT.data("data.topic")));
        // Messages: ui/fragment/MessageFragment (the message centre that ui/activity/MessageActivity
        // shows: the user's messages newest first, isread0/isread1 the unread counts of the two
        // categories; messageread marks one read) and MessageActivity's category mode
        // (activity/Ac_CategoryMessage: messagexms lists one category, messagereadtype marks it read).
        add("usermessage", "messagexmslist", Endpoint.list("message", "uid").need("uid").fail("请先登录").newestFirst().unpaged()
                .count("isread0", "message", "uid", "istype='0", "isread='0").count("isread1", "message", "uid", "istype='1", "isread='0"));
        add("usermessage", "messagexms", Endpoint.list("message", "uid", "istype").need("uid").fail("请先登录").newestFirst().unpaged());
        add("Usermessage", "messageread", Endpoint.update("message", "id").set("isread=1"));
        add("Usermessage", "messagereadtype", Endpoint.list("message", "uid", "istype").unpaged().set("isread=1"));
        // A store's activities: activity/Ac_StoreActivity (the list; blessisopen fails with the reason
        // when the activity is not open), Ac_Blessing (blessdetails), Ac_CollectBlessing (blesscount:
        // the wishes sent to one activity) and Ac_ShareCircle (myorders/actshare: the activity as a share).
        add("bless", "blessbisic", Endpoint.list("store_act", "shopid").unpaged());
        add("bless", "blessisopen", Endpoint.login("store_act", "shopid", "type").require("isopen=1").fail("活动还没有开启，敬请期待"));
        add("bless", "blessdetails", Endpoint.login("store_act", "shopid", "type").fail("没有这个活动"));
        add("bless", "blesscount", Endpoint.list("bless_wish", "shopid", "actid=id").unpaged());
        add("myorders", "actshare", Endpoint.one("store_act", "actid").lift("info.shareTitle=title", "info.shareText=content",
                "info.shareImage=imgsrc", "info.shareURL=webURL").envelope(Envelope.DEFAULT.data("act")));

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
