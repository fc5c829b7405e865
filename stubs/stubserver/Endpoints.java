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
                .fail("用户不存在").lift("uid=id", "ecshop").envelope(Envelope.DEFAULT.data("data")));
        add("register", "send_code", Endpoint.sendCode("phone"));
        add("register", "check_code", Endpoint.checkCode("phone", "code"));
        add("register", "do_register", Endpoint.insert("user", "user_login=username").needCode("username", "code")
                .unique("user_login").assign("sex='0'").fail("该手机号已注册"));

        // The forum's unread notices (theme_message, below): their mark (appear) in ui/fragment/MineFragment,
        // OrderFragment; their counts in MarriageCircleFragment (条新消息) and MessageFragment.
        add("thememessage", "messagenumber", Endpoint.list("theme_message", "uid").where("isread=0").precondition("uid", null, "请先登录")
                .count("data.count_thememessage", "theme_message", "uid", "type='reply", "isread='0")
                .count("data.count_zanmessage", "theme_message", "uid", "type='zan", "isread='0")
                .mark("data.appear", "theme_message", "1", "0", "uid", "isread='0").envelope(Envelope.DEFAULT.data("data.messages")));

        // Hot news: ui/fragment/HotNewsFragment (terms; the first is the recommendation page),
        // fragment/Frag_Hot (one term's posts) and Frag_HotRecommend (term_id "-1": the recommended
        // posts of every term, with the top posts as banner). Recommended posts come first, counted.
        add("Article", "getTerms", Endpoint.list("article_term").unpaged().ok("")
                .envelope(Envelope.DEFAULT.data("terms").page(null)));
        add("Article", "getArticles", Endpoint.list("article", "term_id").when("term_id", "-1", "recommended=1")
                .first("recommended", "1", "recommendedCount").withRows("postsIsTopRes", "article_top")
                .envelope(Envelope.DEFAULT.data("posts").page("page")));
        // Goods: ui/fragment/ProductListFragement (index: types and goods; goodtypeindex: one type's
        // goods, paged) and ui/activity/SearchListActivity (searchtaobao: goods whose title has the keyword).
        add("taobaokeindex", "index", Endpoint.list("taobaoke_goods")
                .withRows("data.taobaoke_goodtypes", "taobaoke_goodtype")
                .withRows("data.recommend_adv", "taobaoke_adv").withRows("data.posts", "article").pick("data.pic", "marry_topic_pic")
                .envelope(Envelope.DEFAULT.data("data.taobaoke_goods")));
        add("taobaokeindex", "goodtypeindex", Endpoint.list("taobaoke_goods", "goodtypeid")
                .envelope(Envelope.DEFAULT.data("data.taobaoke_goods")));
        add("taobaokeindex", "searchtaobao", Endpoint.list("taobaoke_goods").contains("title=keyword").unpaged().ok("")
                .envelope(Envelope.DEFAULT.data("data").page(null)));

        // == Account, me, coupons and favourites ==
        // Forgotten and changed password: activity/Ac_ChangePassowrd, ForgetPasswdSecondActivity
        // (a code sent to the phone, then the new password), ui/activity/user/Ac_UpdatePaswoed (old one checked).
        add("register", "findpassword_code", Endpoint.sendCode("phone"));
        add("register", "findpassword", Endpoint.update("user", "username").by("user_login=username")
                .needCode("username", "code").keepOnly("password").fail("用户不存在"));
        add("register", "changepassword", Endpoint.update("user", "username", "password=newpassword")
                .by("user_login=username", "password=oldpassword").keepOnly("password").fail("原密码错误"));
        // The push id of the logged-in user, "" on log out: Ac_AccountLoginActivity, Ac_LoginActivity, SettingActivity.
        add("usermessage", "change_usercode", Endpoint.update("user", "uid").keepOnly("regid"));
        // The user's page and profile: ui/fragment/MineFragment (get_usermessage), ui/activity/user/
        // UserInformationActivity (sex, avatar, wedding date) and UserModifyInfoActivity (login/save_user).
        add("usermessage", "get_usermessage", Endpoint.one("user", "uid").lift("uid=id").fail("请先登录")
                .envelope(Envelope.DEFAULT.data("data")));
        add("usermessage", "change_sex", Endpoint.update("user", "uid").keepOnly("sex"));
        add("usermessage", "change_avatar", Endpoint.update("user", "uid", "avatar=filepath").keepOnly("avatar"));
        add("login", "save_user", Endpoint.update("user", "uid", "user_nicename=nickname").keepOnly("user_nicename", "signature"));
        addPath("upload.php", Endpoint.upload().imageSize().urlPrefix("http://img.example").envelope(Envelope.DEFAULT.data("savepath")));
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
        add("Cartshop", "gift_detail", Endpoint.one("gift_user", "id").set("isread=1")
                .envelope(Envelope.DEFAULT.data("qrcode")));

        // == Hot news, wedding goods, messages ==
        // An article's page and comments: ui/activity/mall/Ac_HotNewsDetail (info, like, comment) and
        // Ac_HotComments (comments newest first with the post's counters; like; comment). like_status
        // is "2" when the user has liked the post; a like posted again takes it back.
        add("article", "getPostsInfo", Endpoint.one("article", "posts_id").mark("posts.like_status", "article_like", "2", "1",
                "posts_id", "uid").lift("sharemessage.shareURL=url", "sharemessage.shareTitle=post_title")
                .envelope(Envelope.DEFAULT.data("posts")));
        add("article", "getPostsComment", Endpoint.list("article_comment", "posts_id").newestFirst()
                .pick("posts", "article", "id=posts_id").mark("posts.like_status", "article_like", "2", "1", "posts_id", "uid")
                .envelope(Envelope.DEFAULT.data("comments").page("page")));
        add("article", "postsCommentPost", Endpoint.insert("article_comment").precondition("uid", null, "请先登录").fail("请先登录")
                .from("user", "id=uid", "user_nicename", "avatar").stampMinute("createtime").bump("article", "id=posts_id", "comment_count"));
        add("article", "postsSetLike", Endpoint.insert("article_like").precondition("uid", null, "请先登录").fail("请先登录").toggle("posts_id", "uid")
                .bump("article", "id=posts_id", "post_like"));
        // A shop's page: activity/Ac_ShopDetails (store, its goods and cases; iscancel 1 when the user
        // has the shop among the favourites).
        add("ecshop", "get_shop", Endpoint.one("store_detail", "store_id").withRows("goods", "store_detail_goods", "store_id")
                .withRows("cases", "store_detail_case", "store_id").mark("store.iscancel", "favorites", "1", "0", "store_id", "uid")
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
        add("usermessage", "messagexmslist", Endpoint.list("message", "uid").precondition("uid", null, "请先登录").fail("请先登录").newestFirst().unpaged()
                .count("isread0", "message", "uid", "istype='0", "isread='0").count("isread1", "message", "uid", "istype='1", "isread='0"));
        add("usermessage", "messagexms", Endpoint.list("message", "uid", "istype").precondition("uid", null, "请先登录").fail("请先登录").newestFirst().unpaged());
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

        // == Cart, checkout, payment, orders ==
        // The cart: activity/Ac_ShoppingCart (the user's rows grouped by store, count, remove) and
        // activity/Ac_GoodsDetails (add: the goods row's fields are copied in).
        add("Cartshop", "cartlist", Endpoint.list("cart", "uid").unpaged()
                .group("store_id", "cartlist", "store_id", "store_name", "store_avatar")
                .sum("price_total", "goods_price*goods_num").envelope(Envelope.DEFAULT.data("cart").page(null)));
        add("Cartshop", "cartedit", Endpoint.update("cart", "cart_id", "goods_num=quantity"));
        add("Cartshop", "cartdel", Endpoint.delete("cart", "cart_id").every("id").anyOf("cart_id").ok("删除成功"));
        add("Cartshop", "cartadd", Endpoint.insert("cart", "goods_num=quantity").idAs("cart_id")
                .pickEach(null, "ecshop_goods", "goods_id=goods_id").ok("已加入购物车"));
        // Checkout: activity/Ac_CheckInformation. The chosen cart rows (cart_id, a JSON array) or, for
        // "buy now", the goods row (goods_id, goods_num), grouped by store with its total and the
        // store's first unused voucher, and the default address. buygood_order makes one order a store,
        // all under one new pay_sn, with the address picked (address_id) and the checked voucher of a
        // store (voucher: {store_id: voucher_id}) taken off and used; ordered cart rows leave the cart.
        add("Cartshop", "buygood", Endpoint.list("cart", "uid", "id=cart_id").anyOf("cart_id").unpaged()
                .group("store_id", "cartlist", "store_id", "store_name", "store_avatar")
                .sum("price_total", "goods_price*goods_num").total("price_total", "goods_price*goods_num")
                .pickEach("voucher", "store_voucher", "store_id=store_id", "uid=uid", "voucher_state='1'")
                .pick("address", "address", "uid=uid", "is_default='1'").envelope(Envelope.DEFAULT.data("cart").page(null))
                .instead("goods_id", Endpoint.list("ecshop_goods", "goods_id").fill("goods_num").unpaged()
                        .group("store_id", "cartlist", "store_id", "store_name", "store_avatar")
                        .sum("price_total", "goods_price*goods_num").total("price_total", "goods_price*goods_num")
                        .pickEach("voucher", "store_voucher", "store_id=store_id", "uid=uid", "voucher_state='1'")
                        .pick("address", "address", "uid=uid", "is_default='1'")
                        .envelope(Envelope.DEFAULT.data("cart").page(null))));
        add("Cartshop", "buygood_order", Endpoint.list("cart", "uid", "id=cart_id").anyOf("cart_id").unpaged()
                .group("store_id", "cartlist", "store_id", "store_name", "store_avatar", "is_virtual", "goods_id",
                        "goods_name", "goods_image", "goods_price", "goods_num", "vr_indate=virtual_indate")
                .sum("price_total", "goods_price*goods_num").sum("order_amount", "goods_price*goods_num")
                .discount("voucher", "store_voucher", "voucher_id", "uid=uid", "voucher_price", "voucher_state=2", "order_amount")
                .pickEach("address", "address", "address_id=address_id")
                .into("orders", "pay_sn", true).idAs("order_id").stamp("add_time")
                .assign("uid=uid", "order_sn=pay_sn", "order_state='10'", "api_pay_state='0'", "payment_time=''")
                .instead("goods_id", Endpoint.list("ecshop_goods", "goods_id").fill("goods_num").unpaged()
                        .group("store_id", "cartlist", "store_id", "store_name", "store_avatar", "is_virtual", "goods_id",
                                "goods_name", "goods_image", "goods_price", "goods_num", "vr_indate=virtual_indate")
                        .sum("price_total", "goods_price*goods_num").sum("order_amount", "goods_price*goods_num")
                        .discount("voucher", "store_voucher", "voucher_id", "uid=uid", "voucher_price", "voucher_state=2",
                                "order_amount")
                        .pickEach("address", "address", "address_id=address_id")
                        .into("orders", "pay_sn", false).idAs("order_id").stamp("add_time")
                        .assign("uid=uid", "order_sn=pay_sn", "order_state='10'", "api_pay_state='0'", "payment_time=''")));
        // Addresses: activity/Ac_ShippingAddress (list, set default, remove), Ac_AddShippingAddress and
        // Ac_CompileAddress (address_post: a new row, or with address_id a change). One default a user.
        add("Cartshop", "addresslist", Endpoint.list("address", "uid").unpaged()
                .envelope(Envelope.DEFAULT.data("address_list").page(null)));
        add("Ecshop", "address_post", Endpoint.insert("address").idAs("address_id").exclusive("is_default", "1", "0", "uid")
                .ok("保存成功").instead("address_id", Endpoint.update("address", "address_id")
                        .exclusive("is_default", "1", "0", "uid").ok("保存成功")));
        add("Cartshop", "address_default", Endpoint.update("address", "address_id").assign("is_default='1'")
                .exclusive("is_default", "1", "0", "uid").ok("设置成功"));
        add("Cartshop", "addressdel", Endpoint.delete("address", "address_id").ok("删除成功"));
        // The districts of a city: activity/Ac_CityAddress, the region picker, names the city (city_id;
        // table area, by the city list asset's ids); activity/Ac_ShopList (g4) the user's (cityid).
        add("city", "getArea", Endpoint.list("ecshop_area", "cityid").unpaged().envelope(Envelope.DEFAULT.data("area_res").page(null))
                .instead("city_id", Endpoint.list("area", "cityid=city_id").unpaged()
                        .envelope(Envelope.DEFAULT.data("area_res").page(null))));
        // Payment: activity/Ac_Paying (buypay: the Alipay order string of a pay_sn's orders),
        // Ac_PaySuccess (payorder: the pay_sn's total) and Ac_OrderDetalis (payorderdetail: its orders
        // by pay_sn or one by order_id, with address and times).
        add("Cartshop", "buypay", Endpoint.list("orders", "pay_sn", "uid").unpaged().total("price_total", "order_amount")
                .format("alipay", "out_trade_no={pay_sn}&total_amount={price_total}&subject={store_name}"));
        add("Cartshop", "payorder", Endpoint.list("orders", "pay_sn", "uid").unpaged().total("cart.price_total", "order_amount")
                .lift("cart.pay_sn=pay_sn", "cart.is_virtual=is_virtual").envelope(Envelope.DEFAULT.data(null).page(null)));
        add("Cartshop", "payorderdetail", Endpoint.list("orders", "pay_sn", "id=order_id", "uid").unpaged()
                .total("price_total", "order_amount").lift("pay_sn", "add_time", "payment_time", "address")
                .envelope(Envelope.DEFAULT.data("cart").page(null)));

        // Shop orders: activity/Ac_PlayOrder's pages fragment/Frg_AllOrder, Frg_ObligationOrdr (state 10),
        // Frg_PaidOrder (20), Frg_DeliveredOrder (30), and Frg_HaveGoodsOrder (40): the user's orders of
        // real goods, newest first, one entry a pay_sn with its orders and total. cancel_order drops a
        // pay_sn's orders (no page lists a cancelled one); confirm_order (receipt) finishes one order.
        add("Cartshop", "myorderlist", Endpoint.list("orders", "uid", "order_state").where("is_virtual=0").newestFirst()
                .unpaged().group("pay_sn", "order", "pay_sn", "pay_id=id", "api_pay_state", "buyer_id=uid")
                .sum("total_price", "order_amount").envelope(Envelope.DEFAULT.data("myorder").page(null)));
        add("Cartshop", "cancel_order", Endpoint.delete("orders", "pay_sn").every("pay_sn").ok("订单已取消"));
        add("Cartshop", "confirm_order", Endpoint.update("orders", "order_id").assign("order_state='40'")
                .stamp("finnshed_time").ok("已确认收货"));
        // Exchange-code orders (virtual goods; order_sn is the pay_sn): activity/Ac_CDkeyOrder's pages
        // fragment/FragmentCDkeyAll, FragmentCDkeyUnPay (10) and FragmentCDkeyOver (40); cancel_vrorder
        // drops one. myvr_order: one order with its codes (the vr_code rows of its order_sn), by order_id
        // (ui/activity/mall/Ac_OrderExchangeDetail, Ac_VoucherExchangeDetalis) or by pay_sn
        // (Ac_OrderVoucherDetails); myvr_orderdetail: one code (activity/AcCDkeyOrderDetails).
        add("Cartshop", "myvr_orderlist", Endpoint.list("orders", "uid", "order_state").where("is_virtual=1").newestFirst()
                .unpaged().envelope(Envelope.DEFAULT.data("myorder").page(null)));
        add("Cartshop", "cancel_vrorder", Endpoint.delete("orders", "pay_sn").every("pay_sn").ok("订单已取消"));
        add("Cartshop", "myvr_order", Endpoint.one("orders", "order_id").pickAll("order_code", "vr_code", "order_sn=order_sn")
                .envelope(Envelope.DEFAULT.data("myorder")).instead("pay_sn", Endpoint.login("orders", "pay_sn").fail("未找到")
                        .pickAll("order_code", "vr_code", "order_sn=order_sn").envelope(Envelope.DEFAULT.data("myorder"))));
        add("Cartshop", "myvr_orderdetail", Endpoint.login("vr_code", "rec_id").fail("未找到")
                .envelope(Envelope.DEFAULT.data("myorder")));
        // Appointments: activity/Ac_AppointmentList's fragment/FragmentEeservationAll (appointment_isfeed
        // 3: all), FragmentEeservationOK (1: the store called back) and FragmentEeservationNo (nothing
        // sent: the server's default, 0, not yet); activity/Ac_ReservationDetails (one). A row keeps the
        // code in isfeed and the text the screens show in appointment_isfeed.
        add("ecshop", "appointment_list", Endpoint.list("appointment", "uid", "isfeed=appointment_isfeed")
                .byDefault("appointment_isfeed", "0").any("appointment_isfeed", "3").newestFirst().unpaged()
                .envelope(Envelope.DEFAULT.data("appointmentlist").page(null)));
        add("Ecshop", "appointment_detail", Endpoint.one("appointment", "appointment_id")
                .envelope(Envelope.DEFAULT.data("appointment")));
        // Wedding-photo orders: ui/activity/order/OrderListActivity's OrderTypeFragment (type 0 all, 1 in
        // progress, 2 done), page_number a page; the next page starts after the last order shown
        // (order_id, with pagetype "down").
        add("myorders", "myorderlist", Endpoint.list("order_list", "uid", "type").any("type", "0").after("order_id")
                .envelope(Envelope.DEFAULT.data("data").page(null)));

        // == Shops, city and home ==
        // A shop class: activity/Ac_ShopList (getClassAR: its recommended stores and banner; get_goods,
        // get_case, get_shops: its packages, cases and stores, paged, stores by area; getArea: the
        // city's areas for popup/AreaPopup).
        add("ecshop", "getClassAR", Endpoint.list("ecshop_store", "sc_id").where("store_recommend=1").unpaged()
                .also("recommend_adv", Endpoint.list("ecshop_adv", "sc_id").unpaged())
                .envelope(Envelope.DEFAULT.data("ecshop").page(null)));
        add("ecshop", "get_goods", Endpoint.list("ecshop_goods", "sc_id").envelope(Envelope.DEFAULT.data("goodsRes").page("page")));
        add("ecshop", "get_case", Endpoint.list("ecshop_case", "sc_id").envelope(Envelope.DEFAULT.data("caseRes").page("page")));
        add("ecshop", "get_shops", Endpoint.list("ecshop_store", "sc_id", "area_id=areaid")
                .envelope(Envelope.DEFAULT.data("ecshop").page("page")));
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
        // The city: ui/fragment/DiscoveryFragment (checkCity: code 1 for an open city, 10 for one
        // without shops, as the city's state says), activity/Ac_CityList (getCityList: hot cities
        // and all) and ui/fragment/MonsterFragment (get_shopclass: the city's shop home, with the
        // shop classes, headlines, goods and banner).
        add("city", "checkCity", Endpoint.login("shop_city", "city").fail("暂未开通该城市").lift("code=state")
                .envelope(Envelope.DEFAULT.data(null)));
        add("city", "getCityList", Endpoint.list("shop_city").unpaged()
                .also("hotCitys", Endpoint.list("shop_city").where("hot=1").unpaged())
                .envelope(Envelope.DEFAULT.data("cities").page(null)));
        add("ecshop", "get_shopclass", Endpoint.login("shop_city", "cityid").fail("暂未开通该城市")
                .withRows("ecshop", "shop_class").withRows("posts", "article").withRows("taobaoke_goods", "taobaoke_goods")
                .withRows("recommend_adv", "ecshop_adv").envelope(Envelope.DEFAULT.data(null)));

        // == Banquet hotels, planners, cash back ==
        // Banquet hotels: activity/Ac_WeddingParty (Index/index: banner, hotel types, areas, hotels),
        // Ac_HotelList (hotellist: by area or type, sorted by price or tables, filtered by the
        // popup's JSON id arrays, paged; hotel_search: the popup's options), ui/activity/mall/
        // Ac_WeddingStoreDetails (hoteldetail) and Ac_BanquetHallDetails (banquetdetail).
        add("Index", "index", Endpoint.list("hotel").unpaged().withRows("recommend_adv", "hotel_adv")
                .withRows("optionsite", "hotel_optionsite").withRows("area", "hotel_area")
                .envelope(Envelope.DEFAULT.data("hotel").page(null)));
        add("hotel", "hotellist", Endpoint.list("hotel", "area_id=areaid", "optionsite_id")
                .oneOf("optionsite_id=optionsiteid", "optiontable_id=optiontableid", "optionprice_id=optionpriceid",
                        "area_id=area_id")
                .sort("price_sort", "price_min").sort("table_max", "table_max")
                .envelope(Envelope.DEFAULT.data("hotel").page("page")));
        add("hotel", "hotel_search", Endpoint.list("hotel_optionsite").unpaged().withRows("optiontable", "hotel_optiontable")
                .withRows("optionprice", "hotel_optionprice").withRows("area", "hotel_area")
                .envelope(Envelope.DEFAULT.data("optionsite").page(null)));
        add("hotel", "hoteldetail", Endpoint.one("hotel", "hotelid").fail("没有这家酒店")
                .envelope(Envelope.DEFAULT.data("hotel")));
        add("banquet", "banquetdetail", Endpoint.one("banquet", "id").fail("没有这个宴会厅")
                .envelope(Envelope.DEFAULT.data("banquet")));
        // Three-step booking: activity/Ac_FindHotle (hotel_three: the options and the app's text;
        // recommendHotel; hotel_post: the lead).
        add("hotel", "hotel_three", Endpoint.login("hotel_app").fail("没有预订选项")
                .withRows("optionsite", "hotel_optionsite").withRows("optiontable", "hotel_optiontable")
                .withRows("optionprice", "hotel_optionprice").withRows("recommend_adv", "hotel_adv")
                .envelope(Envelope.DEFAULT.data(null)));
        add("Hotel", "recommendHotel", Endpoint.list("hotel").where("recommend=1").unpaged()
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
        add("cashback", "cashbackindex", Endpoint.login("cashback", "orderid").fail("该订单没有返现")
                .joinNewest("data.subsidyid", "cashback_subsidy", "orderid", "id").withRows("data.stores", "cashback_store")
                .envelope(Envelope.DEFAULT.data("data")));
        add("cashback", "stores", Endpoint.list("cashback_store", "city_id").unpaged()
                .envelope(Envelope.DEFAULT.data("data.stores").page(null)));
        add("cashback", "savemessage", Endpoint.insert("cashback_subsidy", "cityid=city_id").json("images")
                .set("status=1"));
        add("cashback", "edit_post", Endpoint.update("cashback_subsidy", "subsidyid", "cityid=city_id")
                .json("images").set("status=1"));
        add("cashback", "detail", Endpoint.one("cashback_subsidy", "subsidyid")
                .joinNewest("data.store_name", "cashback_store", "store_id", "store_alias")
                .joinNewest("data.url", "cashback", "orderid", "url").joinNewest("data.firstmessage", "cashback", "orderid", "firstmessage")
                .envelope(Envelope.DEFAULT.data("data")));

        // == The wedding-photo order, photographers ==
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
        add("OrderManager", "updatePhotodate", Endpoint.update("photo_date", "orderid").bump("photo_date", "id=orderid", "rest_count")
                .ok("拍照时间已修改"));
        add("myorders", "cameramand", Endpoint.one("camera_arrange", "orderid").envelope(Envelope.DEFAULT.data(null)));
        add("myorders", "bookdressdate", Endpoint.one("dress_date", "orderid").envelope(Envelope.DEFAULT.data(null)));
        add("selectphoto", "selectphotodate", Endpoint.one("selectphoto", "orderid").envelope(Envelope.DEFAULT.data(null)));
        add("selectphoto", "getselectphotoinfo", Endpoint.one("selectphoto", "orderid").envelope(Envelope.DEFAULT.data(null)));
        add("selectphoto", "getselectphoto", Endpoint.list("selectphoto_day", "orderid").unpaged()
                .copyFrom("selectphoto", "id=orderid", "rest_count", "old_selectphotodate=selectphotodate").envelope(Envelope.DEFAULT.data("allow_day").page(null)));
        add("selectphoto", "selectphotodatetime", Endpoint.list("selectphoto_area").unpaged()
                .copyFrom("selectphoto", "id=orderid", "rest_count").envelope(Envelope.DEFAULT.data("info").page(null)));
        add("selectphoto", "updateselectphotodate", Endpoint.update("selectphoto", "orderid").bump("selectphoto", "id=orderid", "rest_count")
                .bump("selectphoto_day", "orderid,days=selectphotodate@dd", "count").bump("selectphoto_area", "selectphotoareaid", "count")
                .ok("选样时间已预约"));
        add("Userprocedure", "get_userproceduredetail", Endpoint.login("photo_step", "orderid", "procedureid")
                .fail("暂未安排").envelope(Envelope.DEFAULT.data(null)));
        add("getphoto", "getphotodate", Endpoint.one("getphoto_date", "orderid").envelope(Envelope.DEFAULT.data(null)));
        add("getphoto", "orderphotodetail", Endpoint.list("pickup_item", "orderid").unpaged()
                .envelope(Envelope.DEFAULT.data("info").page(null)));
        add("wangpan", "index", Endpoint.list("wangpan", "orderid").unpaged().envelope(Envelope.DEFAULT.data("wangpan").page(null)));
        // Reviews: fragment/Frg_Coment (status of one review type; a stored review marks it reviewed),
        // activity/Ac_Coment (the items to score and the stored review), Ac_Additional_Submit.
        add("myorders", "remarkstatus", Endpoint.login("remark_status", "orderid", "typeid").fail("暂时无法评价")
                .copyFrom("remark", "orderid,typeid", "status").envelope(Envelope.DEFAULT.data(null)));
        add("Myorders", "remark_list", Endpoint.login("remark_form", "typeid").fail("暂无评价项")
                .copyFrom("remark", "orderid,typeid", "comment").copyFrom("remark_post", "orderid,typeid", "secondreply.secondcomment=comment")
                .envelope(Envelope.DEFAULT.data(null)));
        add("myorders", "remark", Endpoint.insert("remark").set("status=1").ok("评价成功"));
        add("Myorders", "remark_post", Endpoint.insert("remark_post").ok("追加评价成功"));
        // The service centre: activity/Ac_ServiceCenter (the shop's contacts), service/CallTel_Service (a call is counted).
        add("usermessage", "customer", Endpoint.login("shop_contact", "shopid").fail("暂无客服信息"));
        add("Usermessage", "phonecount", Endpoint.insert("phone_count"));

        // Online photographers: ui/camera/OnLineCameraFragment (the order's shop and service level,
        // filtered by the gender and level sets of popup/FilterCameraPopup, paged), CameraInfoActivity
        // (follow), CameraWorksFragment (the photographer with a page of works), EvaluationFragment.
        add("Cameraman", "camermanList", Endpoint.list("camera", "shopid", "servicelevel").inList("sex", "carmerlevelid"));
        add("Cameraman", "camermanInfo", Endpoint.list("camera_work", "cid=id").copyFrom("camera", "id", "info=*")
                .envelope(Envelope.DEFAULT.data("info.production")));
        add("Cameraman", "commentCamerman", Endpoint.list("camera_comment", "cid=id").newestFirst());
        add("Cameraman", "followers", Endpoint.insert("camera_follow").ok("关注成功"));
        // Booking a day: ui/camera/CalendarWorkFragment (the month's days left within the order's
        // photo date range, the answer to a tapped day, a free booking that becomes the order's online
        // photographer, shown by ReserveRecordActivity; a paid one is put to the payment stand-in).
        add("Onlinecamer", "camerschedule", Endpoint.list("camera_day", "camerid", "yearmonth").unpaged()
                .copyFrom("photo_date", "id=orderid", "min_interval_date", "max_interval_date", "old_photodate=photodate")
                .envelope(Envelope.DEFAULT.data("allow_day").page(null)));
        add("Onlinecamer", "datebuttonclick", Endpoint.login("camera", "id=camerid").lift("buttontype", "phone")
                .ok("确定预约该摄影师的这一天吗？"));
        add("Onlinecamer", "bookcamer", Endpoint.update("camera_arrange", "orderid").pickEach("online_camer", "camera", "id=camerid")
                .bump("camera_day", "camerid,yearmonth=photodate@yyyy-MM,days=photodate@dd", "count").ok("预约成功"));
        add("Wxpay", "wxpayandroid", Endpoint.insert("camera_payment").set("paid=0").envelope(Envelope.DEFAULT.data("parameter")));


        // == Marriage circle, shooting guide ==
        // The forum's rows show their circle, label and author, and counts of their likes, replies,
        // circles' topics, and whether the requesting user liked, collected or wrote them.
        Endpoint.showJoined("theme", "circle", "circle_id=circle_id", "circle_name");
        Endpoint.showJoined("theme", "thclass", "thclass_id=thclass_id", "thclass_name");
        Endpoint.showJoined("theme", "user", "id=uid", "member_name=user_nicename", "member_avatar=avatar");
        Endpoint.showCount("theme", "theme_likecount", "theme_like", null, "theme_id=theme_id");
        Endpoint.showCount("theme", "theme_commentcount", "theme_reply", null, "theme_id=theme_id");
        Endpoint.showCount("theme", "have_like", "theme_like", "uid=uid", "theme_id=theme_id");
        Endpoint.showCount("theme", "have_collect", "theme_collect", "uid=uid", "theme_id=theme_id");
        Endpoint.showCount("theme", "isower", "theme", "uid=uid", "theme_id=theme_id");
        Endpoint.showCount("circle", "circle_thcount", "theme", null, "circle_id=circle_id");
        Endpoint.showJoined("theme_reply", "user", "id=uid", "member_name=user_nicename", "member_avatar=avatar");
        Endpoint.showCount("theme_reply", "reply_likecount", "reply_like", null, "theme_id=theme_id", "reply_id=reply_id");
        Endpoint.showCount("theme_reply", "have_like", "reply_like", "uid=uid", "theme_id=theme_id", "reply_id=reply_id");
        // The circle tab: ui/activity/circle/MarriageCircleFragment (banner, circles, recommended topics).
        add("circle", "circleindex", Endpoint.list("theme").where("is_recommend=1").unpaged().withRows("data.adv", "circle_adv")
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
        // yet, give one with login/save_user and maybe an avatar: upload.php, usermessage/change_avatar, above).
        add("theme", "checknickname", Endpoint.one("user", "uid").need("user_nicename").fail("请先设置昵称")
                .envelope(Envelope.DEFAULT.code("code", 1, 1000).data("data")));
        // Writing: InputTopicActivity (post: the circle's labels; post_add, edit_post: a topic;
        // postreply_post: a reply, numbered as the topic's next floor; circle.php: a picture).
        add("theme", "post", Endpoint.list("thclass", "circle_id").unpaged().envelope(Envelope.DEFAULT.data("data").page(null)));
        add("theme", "post_add", Endpoint.insert("theme").serial("theme_id")
                .parse("affix", "affix_filethumb=url", "affix_filename=name", "affix_filesize=size").envelope(Envelope.DEFAULT.data("data")));
        add("theme", "edit_post", Endpoint.update("theme", "theme_id")
                .parse("affix", "affix_filethumb=url", "affix_filename=name", "affix_filesize=size").envelope(Envelope.DEFAULT.data("data")));
        add("theme", "postreply_post", Endpoint.insert("theme_reply").serial("reply_id", "theme_id").serial("floor_number", "theme_id")
                .parse("affix", "affix_filethumb=url", "affix_filename=name", "affix_filesize=size").envelope(Envelope.DEFAULT.data("data"))
                .alsoInsert(notice("reply", null), "theme", "uid=uid", "theme_id=theme_id"));
        addPath("circle.php", Endpoint.upload().imageSize().envelope(Envelope.DEFAULT.data("savepath")));
        // A topic: TopicActivity (detail: the topic and a page of its replies; zantheme, collecttheme,
        // zanreply: typeid "0" likes or collects, "1" takes it back). My topics: MineTopicActivity.
        add("theme", "detail", Endpoint.list("theme_reply", "theme_id").withRow("data.theme", "theme", "theme_id=theme_id")
                .envelope(Envelope.DEFAULT.data("data.reply")));
        add("theme", "zantheme", Endpoint.toggleState("theme_like", "typeid", "0", "theme_id", "uid")
                .alsoInsert(notice("zan", "赞了你的话题"), "theme", "uid=uid", "theme_id=theme_id"));
        add("theme", "collecttheme", Endpoint.toggleState("theme_collect", "typeid", "0", "theme_id", "uid"));
        add("theme", "zanreply", Endpoint.toggleState("reply_like", "typeid", "0", "theme_id", "reply_id", "uid")
                .alsoInsert(notice("zan", "赞了你的回复"), "theme_reply", "uid=uid", "theme_id=theme_id", "reply_id=reply_id"));
        add("mytheme", "index", Endpoint.list("theme", "uid").newestFirst().envelope(Envelope.DEFAULT.data("data.themes")));
        // Reply and like notices: TopicMessageActivity (the lists, which mark them read, and the topic page
        // and floor of one); a reply or like by another user (above) notifies the author, showing the
        // replier's name and avatar and the topic's name.
        Endpoint.showJoined("theme_message", "user", "id=replymember_id", "replymember_name=user_nicename", "replymember_avatar=avatar");
        Endpoint.showJoined("theme_message", "theme", "theme_id=theme_id", "replycontent=theme_name");
        add("thememessage", "thememessage", Endpoint.list("theme_message", "uid").where("type=reply").newestFirst().set("isread=1")
                .envelope(Envelope.DEFAULT.data("data.messages")));
        add("thememessage", "zanmessage", Endpoint.list("theme_message", "uid").where("type=zan").newestFirst().set("isread=1")
                .envelope(Envelope.DEFAULT.data("data.messages")));
        add("thememessage", "thememessage_detail", Endpoint.one("theme_message", "id").envelope(Envelope.DEFAULT.data("data")));
        add("thememessage", "zanmessage_detail", Endpoint.one("theme_message", "id").envelope(Envelope.DEFAULT.data("data")));

        // The shooting guide, new API. Scenes (lineid "0": indoor) and routes show whether the user
        // collected them; a user's collected scenes and routes show the scene's or route's fields.
        Endpoint.showCount("raiders_scene", "iscollect", "raiders_collect", "uid=uid", "sceneid=id");
        Endpoint.showCount("raiders_line", "iscollect", "raiders_linecollect", "uid=uid", "lineid=id");
        Endpoint.showJoined("raiders_collect", "raiders_scene", "id=sceneid", "id=id", "name", "count", "pic", "text", "url", "type");
        Endpoint.showCount("raiders_collect", "iscollect", "raiders_collect", "uid=uid", "sceneid=sceneid");
        Endpoint.showJoined("raiders_linecollect", "raiders_line", "id=lineid", "id=id", "name", "pic", "text", "type");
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
        add("Raidersnew", "collectscene", Endpoint.toggleState("raiders_collect", "typeid", "1", "uid", "sceneid", "lineid"));
        add("Raidersnew", "user_raiders", Endpoint.list("raiders_collect", "uid", "lineid").unpaged()
                .envelope(Envelope.DEFAULT.data("data").page(null)));
        add("Raidersnew", "user_raiders_line", Endpoint.list("raiders_linecollect", "uid").unpaged()
                .envelope(Envelope.DEFAULT.data("data").page(null)));
        add("raidersnew", "user_raiders_linechioce", Endpoint.choose("raiders_linecollect", "typechioce", "1", "ischioce", "typechioce",
                "uid=uid", "uid", "lineid"));
        add("raidersnew", "raiders_delete_linecollect", Endpoint.deleteAll("raiders_linecollect", "uid", "lineid"));
        // The shooting guide, old API: AllStrategyActivity (raiders: the scenes of a route; scenepics:
        // a scene with its photos), ViewPagerActivity and ShootCollectActivity (raiders_collect,
        // raiders_cancel_collect: a photo; the answer lists the user's collected photos of the scene).
        Endpoint.nest("raiders_scene", "pics", "raiders_pic", "sceneid=id");
        Endpoint.showCount("raiders_pic", "iscollect", "raiders_piccollect", "uid=uid", "picid=id");
        Endpoint.showJoined("raiders_piccollect", "raiders_pic", "id=picid", "id=id", "picurl");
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
        add("raiders", "user_raiders_linechioce", Endpoint.choose("raiders_linecollect", "typechioce", "1", "ischioce", "typechioce",
                "uid=uid", "uid", "lineid"));
        add("raiders", "raiders_delete_linecollect", Endpoint.deleteAll("raiders_linecollect", "uid", "lineid"));
        add("raiders", "raiders_cancel_collect", Endpoint.deleteAll("raiders_piccollect", "uid", "picid")
                .withRows("pic_data", "raiders_piccollect", "uid=uid", "sceneid=sceneid"));


        // == Invitations, albums, tools ==
        // Tasks: activity/Ac_Task (the user's wedding date, then the tasks by date, by type or done:
        // groups of TaskListCommon; downdate is the days from a task's date to the wedding) and
        // activity/InformationTaskActivity (types, add, edit, finish; read_task with isover 2 deletes).
        add("task", "get_tasks_date", Endpoint.list("task", "uid").except("isover=2").alsoSet("user", "id=uid", "marrydate")
                .joinRow("tasktypeid", "task_type", "typename=title").daysTo("downdate", "task_date", "marrydate")
                .groupBy("task_date", "date", "task").unpaged().envelope(Envelope.DEFAULT.data("list").page(null)));
        add("task", "get_tasks", Endpoint.list("task", "uid").except("isover=2")
                .joinRow("tasktypeid", "task_type", "typename=title").daysTo("downdate", "task_date", "marrydate")
                .groupBy("typename", "title", "task").unpaged().envelope(Envelope.DEFAULT.data("list").page(null)));
        add("task", "get_overtasks_date", Endpoint.list("task", "uid").where("isover=1")
                .joinRow("tasktypeid", "task_type", "typename=title").daysTo("downdate", "task_date", "marrydate")
                .groupBy("task_date", "date", "task").unpaged().envelope(Envelope.DEFAULT.data("list").page(null)));
        add("task", "get_tasktype", Endpoint.list("task_type").unpaged().envelope(Envelope.DEFAULT.data("list").page(null)));
        add("task", "add_task", Endpoint.insert("task", "tasktypeid=type").precondition("title", null, "请输入任务名称")
                .precondition("task_date", 5025, "请选择任务时间").ok("添加成功"));
        add("task", "edit_task_android", Endpoint.update("task", "id", "tasktypeid=type").precondition("title", null, "请输入任务名称")
                .precondition("task_date", 5025, "请选择任务时间").ok("修改成功"));
        add("task", "read_task", Endpoint.update("task", "id").ok("删除成功"));

        // Wedding budget: ui/budget/WeddingBudgetActivity (the user's plans), BudgetInfoActivity (areas,
        // categories, a saved plan with its chosen items by category, add and edit) and
        // BudgetCategoryActivity (a category's items in an area, in groups).
        add("Weddingbudget", "budgetplanlist", Endpoint.list("wedding_budget", "plan_member_id").alias("plan_id=id")
                .unpaged().newestFirst());
        add("Weddingbudget", "arealist", Endpoint.list("budget_area").unpaged());
        add("Weddingbudget", "goodparentlist", Endpoint.list("budget_parent").unpaged());
        add("Weddingbudget", "goodidlist", Endpoint.list("budget_goods", "parent_id=id", "area_id")
                .groupBy("group_name", "name", "info2").unpaged());
        add("Weddingbudget", "editbudgetplan", Endpoint.one("wedding_budget", "plan_id").alias("area_id=plan_area_id")
                .joinRow("plan_area_id", "budget_area", "area_name")
                .expand("planlist", "budget_goods", "goods_id", "parent_id", "budget_parent", "info", "info")
                .envelope(Envelope.DEFAULT.data(null)));
        add("Weddingbudget", "addbudgetplan", Endpoint.insert("wedding_budget").stampMinute("plan_create_time")
                .envelope(Envelope.DEFAULT.data("plan")));
        add("Weddingbudget", "editbudgetplanpost", Endpoint.update("wedding_budget", "plan_id").stampMinute("plan_edit_time")
                .envelope(Envelope.DEFAULT.data("plan")));

        // Albums: ui/activity/task/Ac_SmallPhotos (the user's albums), Ac_PhotoAlbumTemplate (templates;
        // the share page of an album), Ac_PhotosDetail (one album with its music), Ac_PhotosAdd and
        // Ac_PhotosEditor (albumadd: a new album, or the album its id names), Ac_PhotoAlbumPreview
        // (albumedit: the album's template). Images go to upload.php, which answers their address.
        add("albumphoto", "albumlist", Endpoint.list("album", "uid").unpaged());
        add("albumphoto", "index", Endpoint.list("album_template").unpaged());
        add("albumphoto", "albumshare", Endpoint.one("album", "id").fill("typeid").joinRow("typeid", "album_template", "shareurl=shareurl"));
        add("albumphoto", "photodetail", Endpoint.one("album", "id").blank("shopid")
                .joinRow("musictypeid", "music", "musicurl=musictview", "musictypename"));
        add("albumphoto", "albumadd", Endpoint.insert("album").orUpdate("id").jsonList("imgset").blank("shopid")
                .joinRow("musictypeid", "music", "musicurl=musictview", "musictypename").ok("相册已保存"));
        add("albumphoto", "albumedit", Endpoint.update("album", "id").ok("模板已保存"));
        add("information", "newmusiclist", Endpoint.list("music").unpaged());

        // Invitations: ui/activity/task/Ac_Invitation (the user's invitations, paged; delete),
        // Ac_EstablishInvitation (templates) and Ac_GuestFeedback (guests' replies by is_dinner: 0
        // attending, 1 undecided, 2 absent, with the three counts; delete one).
        // New invitations: InvitationTextActivity (basemessage: the user's last names, time and venue;
        // uploadinvitation.php?action=textupload: the text layer, answered with the address of its
        // image; addwebinvitation, editinvitationinfo) and InvitationMainActivity (myinvitationedit:
        // one invitation with its pages). An invitation takes its template's image count, kind,
        // share page, text places, layers and photo slot (invitationTpl).
        String[] invitationTpl = {"imagenumber", "isnew", "sharemessage", "mmessage", "wmessage", "addressmessage",
                "marrymessage", "marrychinamessage", "imgsrc2", "imgsrc3", "imagemessages"};
        add("Wedinvitation", "mywedinvitations", Endpoint.list("invitation", "uid").newestFirst()
                .joinRow("tplid", "invitation_tpl", invitationTpl).joinRow("musictypeid", "music", "musictypename").envelope(Envelope.DEFAULT.page("page")));
        add("Wedinvitation", "basemessage", Endpoint.login("invitation", "uid").fail("还没有请帖")
                .envelope(Envelope.DEFAULT.data("mybase")));
        addPath("uploadinvitation.php", Endpoint.insert("invitation_text")
                .link("savepath", "http://img.example/invitation/text/", "id").lift("savepath"));
        add("Wedinvitation", "addwebinvitation", Endpoint.insert("invitation")
                .joinRow("tplid", "invitation_tpl", invitationTpl));
        add("Wedinvitation", "editinvitationinfo", Endpoint.update("invitation", "id")
                .joinRow("tplid", "invitation_tpl", invitationTpl));
        add("Wedinvitation", "myinvitationedit", Endpoint.one("invitation", "id")
                .joinRow("tplid", "invitation_tpl", invitationTpl).joinRow("musictypeid", "music", "musictypename")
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
                .link("savepathcon", "http://img.example/invitation/con/", "id").lift("savepath", "savepathcon")
                .or("action", "imgupload", Endpoint.insert("invitation_cover").link("savepath", "http://img.example/invitation/cover/", "id")
                        .link("savepathcon", "http://img.example/invitation/cover/con/", "id").lift("savepath", "savepathcon")));
        add("information", "infocontentadd", Endpoint.insert("invitation").orUpdate("id").lift("info=id")
                .envelope(Envelope.DEFAULT.data(null)));
        // Its cover: Ac_Covers (upload.php: the cropped photo; uploadsimg.php?action=imgupload: the
        // background with that photo in its slot; informationadd: cover, image and its address stored).
        add("information", "informationadd", Endpoint.insert("invitation").orUpdate("id")
                .lift("info=id", "textimgbg", "imgbg", "imgbgurl").envelope(Envelope.DEFAULT.data(null)));
        // Its photos: Ac_photoList (infocontentimgadd: the addresses of the uploaded photos as imgset).
        add("information", "infocontentimgadd", Endpoint.insert("invitation").orUpdate("id").jsonList("imgset").lift("info=id")
                .envelope(Envelope.DEFAULT.data(null)));
        // Pages with photo slots: InvitationPageActivity (tplpagelist: the template's pages) and
        // MergeImageActivity (upload.php: the page, then each photo; addpage: a new page of the
        // invitation from template page pageid; editpage: a page's image and photos, img2src joined
        // by "|"; addimgurlinvitationinfo: a cover with slots, its image and photo).
        add("Wedinvitation", "tplpagelist", Endpoint.list("invitation_tpl_page", "tplid").unpaged());
        add("Wedinvitation", "addpage", Endpoint.insert("invitation_page", "img2srcs=img2src").splitList("img2srcs", "|")
                .from("invitation_tpl_page", "id=pageid", "tplid", "title", "imgnumber", "imgsrc2", "imagessages")
                .serial("listorder", "invitid"));
        add("Wedinvitation", "editpage", Endpoint.update("invitation_page", "id", "img2srcs=img2src").splitList("img2srcs", "|"));
        add("Wedinvitation", "addimgurlinvitationinfo", Endpoint.update("invitation", "id")
                .joinRow("tplid", "invitation_tpl", invitationTpl));
        add("information", "infocontentdel", Endpoint.delete("invitation", "id").ok("删除成功"));
        add("Wedinvitation", "tpllist", Endpoint.list("invitation_tpl").unpaged().envelope(Envelope.DEFAULT.data("tpls")));
        add("information", "feedback", Endpoint.list("feedback", "uid", "is_dinner").newestFirst().unpaged()
                .countBy("dinnercount", "is_dinner", "0").countBy("determincount", "is_dinner", "1").countBy("absentcount", "is_dinner", "2"));
        add("information", "feedbackcount", Endpoint.list("feedback", "uid").unpaged()
                .countBy("dinnercount", "is_dinner", "0").countBy("determincount", "is_dinner", "1").countBy("absentcount", "is_dinner", "2"));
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

    /** A forum notice of that type from the requesting user, unread; its content the reply's text, or the one given. */
    private static Endpoint notice(String type, String content) {
        Endpoint notice = Endpoint.insert("theme_message", "replymember_id=uid", "content=reply_content")
                .keepOnly("theme_id", "reply_id", "replymember_id", "content").assign("type='" + type + "'", "isread='0'").stamp("posttime");
        return content == null ? notice : notice.assign("content='" + content + "'");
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
