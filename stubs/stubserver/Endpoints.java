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

        // == Marriage circle, shooting guide (issues 19, 20) ==

        // == Invitations, albums, tools (issues 21, 22, 23) ==
        // Tasks: activity/Ac_Task (the user's wedding date, then the tasks by date, by type or done:
        // groups of TaskListCommon; downdate is the days from a task's date to the wedding) and
        // activity/InformationTaskActivity (types, add, edit, finish; read_task with isover 2 deletes).
        add("usermessage", "get_usermessage", Endpoint.one("user", "uid").lift("uid=id").fail("请先登录")
                .envelope(Envelope.DEFAULT.data("data"))); // temporary: owned by g1
        add("task", "get_tasks_date", Endpoint.list("task", "uid").where("isover", "!2").alsoSet("user", "id=uid", "marrydate")
                .join("tasktypeid", "task_type", "typename=title").daysTo("downdate", "task_date", "marrydate")
                .group("task_date", "date", "task").unpaged().envelope(Envelope.DEFAULT.data("list").page(null))); // temporary: owned by g1
        add("task", "get_tasks", Endpoint.list("task", "uid").where("isover", "!2")
                .join("tasktypeid", "task_type", "typename=title").daysTo("downdate", "task_date", "marrydate")
                .group("typename", "title", "task").unpaged().envelope(Envelope.DEFAULT.data("list").page(null)));
        add("task", "get_overtasks_date", Endpoint.list("task", "uid").where("isover", "1")
                .join("tasktypeid", "task_type", "typename=title").daysTo("downdate", "task_date", "marrydate")
                .group("task_date", "date", "task").unpaged().envelope(Envelope.DEFAULT.data("list").page(null)));
        add("task", "get_tasktype", Endpoint.list("task_type").unpaged().envelope(Envelope.DEFAULT.data("list").page(null)));
        add("task", "add_task", Endpoint.insert("task", "tasktypeid=type").need("title", null, "请输入任务名称")
                .need("task_date", 5025, "请选择任务时间").ok("添加成功"));
        add("task", "edit_task_android", Endpoint.update("task", "id", "tasktypeid=type").need("title", null, "请输入任务名称")
                .need("task_date", 5025, "请选择任务时间").ok("修改成功"));
        add("task", "read_task", Endpoint.update("task", "id").ok("删除成功"));

        // Wedding budget: ui/budget/WeddingBudgetActivity (the user's plans), BudgetInfoActivity (areas,
        // categories, a saved plan with its chosen items by category, add and edit) and
        // BudgetCategoryActivity (a category's items in an area, in groups).
        add("Weddingbudget", "budgetplanlist", Endpoint.list("wedding_budget", "plan_member_id").alias("plan_id=id")
                .unpaged().newestFirst());
        add("Weddingbudget", "arealist", Endpoint.list("budget_area").unpaged());
        add("Weddingbudget", "goodparentlist", Endpoint.list("budget_parent").unpaged());
        add("Weddingbudget", "goodidlist", Endpoint.list("budget_goods", "parent_id=id", "area_id")
                .group("group_name", "name", "info2").unpaged());
        add("Weddingbudget", "editbudgetplan", Endpoint.one("wedding_budget", "plan_id").alias("area_id=plan_area_id")
                .join("plan_area_id", "budget_area", "area_name")
                .expand("planlist", "budget_goods", "goods_id", "parent_id", "budget_parent", "info", "info")
                .envelope(Envelope.DEFAULT.data(null)));
        add("Weddingbudget", "addbudgetplan", Endpoint.insert("wedding_budget").stamp("plan_create_time")
                .envelope(Envelope.DEFAULT.data("plan")));
        add("Weddingbudget", "editbudgetplanpost", Endpoint.update("wedding_budget", "plan_id").stamp("plan_edit_time")
                .envelope(Envelope.DEFAULT.data("plan")));

        // Albums: ui/activity/task/Ac_SmallPhotos (the user's albums), Ac_PhotoAlbumTemplate (templates;
        // the share page of an album), Ac_PhotosDetail (one album with its music), Ac_PhotosAdd and
        // Ac_PhotosEditor (albumadd: a new album, or the album its id names), Ac_PhotoAlbumPreview
        // (albumedit: the album's template). Images go to upload.php, which answers their address.
        add("albumphoto", "albumlist", Endpoint.list("album", "uid").unpaged());
        add("albumphoto", "index", Endpoint.list("album_template").unpaged());
        add("albumphoto", "albumshare", Endpoint.one("album", "id").join("typeid", "album_template", "shareurl=shareurl"));
        add("albumphoto", "photodetail", Endpoint.one("album", "id").blank("shopid")
                .join("musictypeid", "music", "musicurl=musictview", "musictypename"));
        add("albumphoto", "albumadd", Endpoint.insert("album").orUpdate("id").json("imgset").blank("shopid")
                .join("musictypeid", "music", "musicurl=musictview", "musictypename").ok("相册已保存"));
        add("albumphoto", "albumedit", Endpoint.update("album", "id").ok("模板已保存"));
        add("information", "newmusiclist", Endpoint.list("music").unpaged());
        addPath("upload.php", Endpoint.upload().urlPrefix("http://img.example").envelope(Envelope.DEFAULT.data("savepath")));

        // Invitations: ui/activity/task/Ac_Invitation (the user's invitations, paged; delete),
        // Ac_EstablishInvitation (templates) and Ac_GuestFeedback (guests' replies by is_dinner: 0
        // attending, 1 undecided, 2 absent, with the three counts; delete one).
        // New invitations: InvitationTextActivity (basemessage: the user's last names, time and venue;
        // uploadinvitation.php?action=textupload: the text layer, answered with the address of its
        // image; addwebinvitation, editinvitationinfo) and InvitationMainActivity (myinvitationedit:
        // one invitation with its pages). An invitation takes its template's image count, kind,
        // share page, text places and layers (invitationTpl).
        String[] invitationTpl = {"imagenumber", "isnew", "sharemessage", "mmessage", "wmessage", "addressmessage",
                "marrymessage", "marrychinamessage", "imgsrc2", "imgsrc3"};
        add("Wedinvitation", "mywedinvitations", Endpoint.list("invitation", "uid").newestFirst()
                .join("tplid", "invitation_tpl", invitationTpl).envelope(Envelope.DEFAULT.page("page")));
        add("Wedinvitation", "basemessage", Endpoint.login("invitation", "uid").fail("还没有请帖")
                .envelope(Envelope.DEFAULT.data("mybase")));
        addPath("uploadinvitation.php", Endpoint.insert("invitation_text")
                .link("savepath", "http://img.example/invitation/text/", "id").lift("savepath"));
        add("Wedinvitation", "addwebinvitation", Endpoint.insert("invitation")
                .join("tplid", "invitation_tpl", invitationTpl));
        add("Wedinvitation", "editinvitationinfo", Endpoint.update("invitation", "id")
                .join("tplid", "invitation_tpl", invitationTpl));
        add("Wedinvitation", "myinvitationedit", Endpoint.one("invitation", "id")
                .join("tplid", "invitation_tpl", invitationTpl)
                .children("pages", "invitation_page", "invitid", "listorder").lift("sharemessage", "pages")
                .envelope(Envelope.DEFAULT.data("myinvitation")));
        // Its inner pages: InvitationTurnActivity (pagelist: the new order, as [{"id","listorder"}]; delpage).
        add("Wedinvitation", "pagelist", Endpoint.update("invitation_page", "id").eachOf("order").ok("排序已保存"));
        add("Wedinvitation", "delpage", Endpoint.delete("invitation_page", "id").ok("删除成功"));
        // Invitations of the first kind (isnew 0): Ac_EditInvitation (imgbg: the background of its type)
        // and Ac_Preview (invitinfo: its share page).
        add("information", "imgbg", Endpoint.one("invitation_bg", "typeid"));
        add("information", "invitinfo", Endpoint.one("invitation", "id").lift("sharemessage")
                .envelope(Envelope.DEFAULT.data("myinvitation")));
        // Its text: Ac_Info (uploadsimg.php?action=textupload: the text layer, answered with the
        // addresses of its two images; infocontentadd: a new invitation, or the one its id names).
        addPath("uploadsimg.php", Endpoint.insert("invitation_text").link("savepath", "http://img.example/invitation/text/", "id")
                .link("savepathcon", "http://img.example/invitation/con/", "id").lift("savepath", "savepathcon"));
        add("information", "infocontentadd", Endpoint.insert("invitation").orUpdate("id").lift("info=id")
                .envelope(Envelope.DEFAULT.data(null)));
        // Its photos: Ac_photoList (infocontentimgadd: the addresses of the uploaded photos as imgset).
        add("information", "infocontentimgadd", Endpoint.insert("invitation").orUpdate("id").json("imgset").lift("info=id")
                .envelope(Envelope.DEFAULT.data(null)));
        add("information", "infocontentdel", Endpoint.delete("invitation", "id").ok("删除成功"));
        add("Wedinvitation", "tpllist", Endpoint.list("invitation_tpl").unpaged().envelope(Envelope.DEFAULT.data("tpls")));
        add("information", "feedback", Endpoint.list("feedback", "uid", "is_dinner").newestFirst().unpaged()
                .count("dinnercount", "is_dinner", "0").count("determincount", "is_dinner", "1").count("absentcount", "is_dinner", "2"));
        add("information", "feedbackcount", Endpoint.list("feedback", "uid").unpaged()
                .count("dinnercount", "is_dinner", "0").count("determincount", "is_dinner", "1").count("absentcount", "is_dinner", "2"));
        add("information", "delfeedback", Endpoint.delete("feedback", "id").ok("删除成功"));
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
