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

        // == Marriage circle, shooting guide (issues 19, 20) ==
        // The forum's rows show their circle, label and author, and counts of their likes, replies,
        // circles' topics, and whether the requesting user liked, collected or wrote them.
        Endpoint.join("theme", "circle", "circle_id=circle_id", "circle_name");
        Endpoint.join("theme", "thclass", "thclass_id=thclass_id", "thclass_name");
        Endpoint.join("theme", "user", "id=uid", "member_name=user_nicename", "member_avatar=avatar");
        Endpoint.count("theme", "theme_likecount", "theme_like", null, "theme_id=theme_id");
        Endpoint.count("theme", "theme_commentcount", "theme_reply", null, "theme_id=theme_id");
        Endpoint.count("theme", "have_like", "theme_like", "uid=uid", "theme_id=theme_id");
        Endpoint.count("theme", "have_collect", "theme_collect", "uid=uid", "theme_id=theme_id");
        Endpoint.count("theme", "isower", "theme", "uid=uid", "theme_id=theme_id");
        Endpoint.count("circle", "circle_thcount", "theme", null, "circle_id=circle_id");
        Endpoint.join("theme_reply", "user", "id=uid", "member_name=user_nicename", "member_avatar=avatar");
        Endpoint.count("theme_reply", "reply_likecount", "reply_like", null, "theme_id=theme_id", "reply_id=reply_id");
        Endpoint.count("theme_reply", "have_like", "reply_like", "uid=uid", "theme_id=theme_id", "reply_id=reply_id");
        // The circle tab: ui/activity/circle/MarriageCircleFragment (banner, circles, recommended topics).
        add("circle", "circleindex", Endpoint.list("theme").where("is_recommend=1").unpaged().with("data.adv", "circle_adv")
                .withRows("data.circlesindex", "circle").envelope(Envelope.DEFAULT.data("data.themesindex").page(null)));
        // All circles and one circle: AllCircleActivity (paged), HomeCircleActivity (its labels,
        // adverts, sticky topics, and one page of the other topics, newest first, by label; label
        // "0" is all).
        add("circle", "index", Endpoint.list("circle").envelope(Envelope.DEFAULT.data("data")));
        add("theme", "index", Endpoint.list("theme", "circle_id", "thclass_id").any("thclass_id", "0").except("is_stick=1").newestFirst()
                .withRow("data.circle", "circle", "circle_id=circle_id").withRows("data.thclasses", "thclass", "circle_id=circle_id")
                .withRows("data.adv", "circle_adv", "circle_id=circle_id")
                .withRows("data.stick_themes", "theme", "circle_id=circle_id", "is_stick='1'")
                .envelope(Envelope.DEFAULT.data("data.themes")));
        // Before writing, HomeCircleActivity checks that the user has a nickname (code 1000: not
        // yet, give one with login/save_user and maybe an avatar: upload.php, usermessage/change_avatar).
        add("theme", "checknickname", Endpoint.one("user", "uid").need("user_nicename").fail("请先设置昵称")
                .envelope(Envelope.DEFAULT.code("code", 1, 1000).data("data")));
        add("login", "save_user", Endpoint.update("user", "uid", "user_nicename=nickname"));
        addPath("upload.php", Endpoint.upload().imageSize().envelope(Envelope.DEFAULT.data("savepath")));
        // temporary: owned by g1
        add("usermessage", "change_avatar", Endpoint.update("user", "uid", "avatar=filepath"));
        // Writing: InputTopicActivity (post: the circle's labels; post_add, edit_post: a topic;
        // postreply_post: a reply, numbered as the topic's next floor; circle.php: a picture).
        add("theme", "post", Endpoint.list("thclass", "circle_id").unpaged().envelope(Envelope.DEFAULT.data("data").page(null)));
        add("theme", "post_add", Endpoint.insert("theme").serial("theme_id")
                .parse("affix", "affix_filethumb=url", "affix_filename=name", "affix_filesize=size").envelope(Envelope.DEFAULT.data("data")));
        add("theme", "edit_post", Endpoint.update("theme", "theme_id")
                .parse("affix", "affix_filethumb=url", "affix_filename=name", "affix_filesize=size").envelope(Envelope.DEFAULT.data("data")));
        add("theme", "postreply_post", Endpoint.insert("theme_reply").serial("reply_id", "theme_id").serial("floor_number", "theme_id")
                .parse("affix", "affix_filethumb=url", "affix_filename=name", "affix_filesize=size").envelope(Envelope.DEFAULT.data("data")));
        addPath("circle.php", Endpoint.upload().imageSize().envelope(Envelope.DEFAULT.data("savepath")));
        // A topic: TopicActivity (detail: the topic and a page of its replies; zantheme, collecttheme,
        // zanreply: typeid "0" likes or collects, "1" takes it back). My topics: MineTopicActivity.
        add("theme", "detail", Endpoint.list("theme_reply", "theme_id").withRow("data.theme", "theme", "theme_id=theme_id")
                .envelope(Envelope.DEFAULT.data("data.reply")));
        add("theme", "zantheme", Endpoint.toggle("theme_like", "typeid", "0", "theme_id", "uid"));
        add("theme", "collecttheme", Endpoint.toggle("theme_collect", "typeid", "0", "theme_id", "uid"));
        add("theme", "zanreply", Endpoint.toggle("reply_like", "typeid", "0", "theme_id", "reply_id", "uid"));
        add("mytheme", "index", Endpoint.list("theme", "uid").newestFirst().envelope(Envelope.DEFAULT.data("data.themes")));
        // Reply and like notices: TopicMessageActivity (the lists, and the topic page and floor of one).
        add("thememessage", "thememessage", Endpoint.list("theme_message", "uid").where("type=reply").newestFirst()
                .envelope(Envelope.DEFAULT.data("data.messages")));
        add("thememessage", "zanmessage", Endpoint.list("theme_message", "uid").where("type=zan").newestFirst()
                .envelope(Envelope.DEFAULT.data("data.messages")));
        add("thememessage", "thememessage_detail", Endpoint.one("theme_message", "id").envelope(Envelope.DEFAULT.data("data")));
        add("thememessage", "zanmessage_detail", Endpoint.one("theme_message", "id").envelope(Envelope.DEFAULT.data("data")));

        // The shooting guide, new API. Scenes (lineid "0": indoor) and routes show whether the user
        // collected them; a user's collected scenes and routes show the scene's or route's fields.
        Endpoint.count("raiders_scene", "iscollect", "raiders_collect", "uid=uid", "sceneid=id");
        Endpoint.count("raiders_line", "iscollect", "raiders_linecollect", "uid=uid", "lineid=id");
        Endpoint.join("raiders_collect", "raiders_scene", "id=sceneid", "id=id", "name", "count", "pic", "text", "url", "type");
        Endpoint.count("raiders_collect", "iscollect", "raiders_collect", "uid=uid", "sceneid=sceneid");
        Endpoint.join("raiders_linecollect", "raiders_line", "id=lineid", "id=id", "name", "pic", "text", "type");
        // The guide home: ShootStrategyActivity (its pictures and routes; 1002: no guide).
        add("Raiders", "index", Endpoint.list("raiders_line", "shopid").unpaged().withRow("systemset", "raiders_set")
                .envelope(Envelope.DEFAULT.code("code", 1, 1002).data("lines").page(null)));
        // Scenes and routes: NewAllStrategyActivity (raiders: the scenes of a route, "0" indoor;
        // user_raiders_scene: the user's collected scenes of a route), NewCircuitViewPager (linedetail).
        add("Raidersnew", "raiders", Endpoint.list("raiders_scene", "lineid").unpaged().envelope(Envelope.DEFAULT.data("data").page(null)));
        add("raidersnew", "user_raiders_scene", Endpoint.list("raiders_collect", "uid", "lineid").unpaged()
                .envelope(Envelope.DEFAULT.data("data").page(null)));
        add("Raidersnew", "linedetail", Endpoint.list("raiders_scene", "lineid").unpaged().withRow("line", "raiders_line", "id=lineid")
                .envelope(Envelope.DEFAULT.data("linescenes").page(null)));
        // Collecting: SceneDetails, NewAllStrategyActivity, NewStrategyEdit (collectscene: typeid "1"
        // collects, "2" takes it back). The collection: NewStrategyEdit (user_raiders: scenes;
        // user_raiders_line: routes; linechioce: typechioce "1" makes a route the favourite, "0"
        // unsets it; raiders_delete_linecollect: drops a route).
        add("Raidersnew", "collectscene", Endpoint.toggle("raiders_collect", "typeid", "1", "uid", "sceneid", "lineid"));
        add("Raidersnew", "user_raiders", Endpoint.list("raiders_collect", "uid", "lineid").unpaged()
                .envelope(Envelope.DEFAULT.data("data").page(null)));
        add("Raidersnew", "user_raiders_line", Endpoint.list("raiders_linecollect", "uid").unpaged()
                .envelope(Envelope.DEFAULT.data("data").page(null)));
        add("raidersnew", "user_raiders_linechioce", Endpoint.pick("raiders_linecollect", "typechioce", "1", "ischioce", "typechioce",
                "uid=uid", "uid", "lineid"));
        add("raidersnew", "raiders_delete_linecollect", Endpoint.deleteAll("raiders_linecollect", "uid", "lineid"));
        // The shooting guide, old API: AllStrategyActivity (raiders: the scenes of a route; scenepics:
        // a scene with its photos), ViewPagerActivity and ShootCollectActivity (raiders_collect,
        // raiders_cancel_collect: a photo; the answer lists the user's collected photos of the scene).
        Endpoint.nest("raiders_scene", "pics", "raiders_pic", "sceneid=id");
        Endpoint.count("raiders_pic", "iscollect", "raiders_piccollect", "uid=uid", "picid=id");
        Endpoint.join("raiders_piccollect", "raiders_pic", "id=picid", "id=id", "picurl");
        add("Raiders", "raiders", Endpoint.list("raiders_scene", "lineid").unpaged().envelope(Envelope.DEFAULT.data("data").page(null)));
        add("raiders", "scenepics", Endpoint.list("raiders_scene", "id=sceneid").unpaged()
                .envelope(Envelope.DEFAULT.data("raiders_scene").page(null)));
        // Routes, old API: CircuitViewPager (linedetail: a route and its scenes; linepics: the
        // route's scenes with their photos).
        add("Raiders", "linedetail", Endpoint.list("raiders_scene", "lineid").unpaged().withRow("line", "raiders_line", "id=lineid")
                .envelope(Envelope.DEFAULT.data("linescenes").page(null)));
        add("raiders", "linepics", Endpoint.list("raiders_scene", "lineid").unpaged()
                .envelope(Envelope.DEFAULT.data("linescenes").page(null)));
        add("raiders", "raiders_collect", Endpoint.insertOnce("raiders_piccollect", "uid", "sceneid", "picid", "lineid")
                .withRows("pic_data", "raiders_piccollect", "uid=uid", "sceneid=sceneid"));
        // The collection, old API: StrategyEdit (user_raiders: the scenes of a route with photos the
        // user collected; raiders_delete_collect: drops them; routes as in the new API).
        add("Raiders", "user_raiders", Endpoint.list("raiders_scene", "lineid").unpaged().having("raiders_piccollect", "uid=uid", "sceneid=id")
                .envelope(Envelope.DEFAULT.data("data").page(null)));
        add("Raiders", "raiders_delete_collect", Endpoint.deleteAll("raiders_piccollect", "uid", "sceneid"));
        // A scene's collected photos (StrategyEdit; AllStrategyActivity for a route's scenes), shown by
        // ViewPagerActivity, where raiders_newcancel_collect drops one.
        add("raiders", "user_raiders_scene", Endpoint.list("raiders_scene", "lineid").unpaged().having("raiders_piccollect", "uid=uid", "sceneid=id")
                .envelope(Envelope.DEFAULT.data("data").page(null)));
        add("raiders", "user_raiders_scenepics", Endpoint.list("raiders_piccollect", "uid", "sceneid").unpaged()
                .envelope(Envelope.DEFAULT.data("raiders_newscene.pics").page(null)));
        add("raiders", "user_raiders_linepics", Endpoint.list("raiders_piccollect", "uid", "sceneid").unpaged()
                .envelope(Envelope.DEFAULT.data("raiders_newscene.pics").page(null)));
        add("raiders", "raiders_newcancel_collect", Endpoint.deleteAll("raiders_piccollect", "uid", "picid")
                .withRows("pic_data", "raiders_piccollect", "uid=uid", "sceneid=sceneid"));
        add("Raiders", "user_raiders_line", Endpoint.list("raiders_linecollect", "uid").unpaged()
                .envelope(Envelope.DEFAULT.data("data").page(null)));
        add("raiders", "user_raiders_linechioce", Endpoint.pick("raiders_linecollect", "typechioce", "1", "ischioce", "typechioce",
                "uid=uid", "uid", "lineid"));
        add("raiders", "raiders_delete_linecollect", Endpoint.deleteAll("raiders_linecollect", "uid", "lineid"));
        add("raiders", "raiders_cancel_collect", Endpoint.deleteAll("raiders_piccollect", "uid", "picid")
                .withRows("pic_data", "raiders_piccollect", "uid=uid", "sceneid=sceneid"));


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
