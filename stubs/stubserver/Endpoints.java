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
                .discount("voucher", "store_voucher", "voucher_id", "voucher_price", "voucher_state=2", "order_amount")
                .pickEach("address", "address", "address_id=address_id")
                .into("orders", "pay_sn", true).idAs("order_id").stamp("add_time")
                .assign("uid=uid", "order_sn=pay_sn", "order_state='10'", "api_pay_state='0'", "payment_time=''")
                .instead("goods_id", Endpoint.list("ecshop_goods", "goods_id").fill("goods_num").unpaged()
                        .group("store_id", "cartlist", "store_id", "store_name", "store_avatar", "is_virtual", "goods_id",
                                "goods_name", "goods_image", "goods_price", "goods_num", "vr_indate=virtual_indate")
                        .sum("price_total", "goods_price*goods_num").sum("order_amount", "goods_price*goods_num")
                        .discount("voucher", "store_voucher", "voucher_id", "voucher_price", "voucher_state=2",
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
        // temporary: owned by g1. A store's vouchers for checkout: activity/Ac_StoreCoupon.
        add("Cartshop", "store_voucher", Endpoint.list("store_voucher", "store_id", "voucher_state", "uid").unpaged()
                .envelope(Envelope.DEFAULT.data("voucher").page(null)));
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
        add("Cartshop", "myorderlist", Endpoint.list("orders", "uid", "order_state").rowsWith("is_virtual=0").newestFirst()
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
        add("Cartshop", "myvr_orderlist", Endpoint.list("orders", "uid", "order_state").rowsWith("is_virtual=1").newestFirst()
                .unpaged().envelope(Envelope.DEFAULT.data("myorder").page(null)));
        add("Cartshop", "cancel_vrorder", Endpoint.delete("orders", "pay_sn").every("pay_sn").ok("订单已取消"));
        add("Cartshop", "myvr_order", Endpoint.one("orders", "order_id").pickAll("order_code", "vr_code", "order_sn=order_sn")
                .envelope(Envelope.DEFAULT.data("myorder")).instead("pay_sn", Endpoint.login("orders", "pay_sn").fail("not found")
                        .pickAll("order_code", "vr_code", "order_sn=order_sn").envelope(Envelope.DEFAULT.data("myorder"))));
        add("Cartshop", "myvr_orderdetail", Endpoint.login("vr_code", "rec_id").fail("not found")
                .envelope(Envelope.DEFAULT.data("myorder")));
        // Appointments: activity/Ac_AppointmentList's fragment/FragmentEeservationAll (appointment_isfeed
        // 3: all), FragmentEeservationOK (1: the store called back) and FragmentEeservationNo (nothing
        // sent: the server's default, 0, not yet); activity/Ac_ReservationDetails (one). A row keeps the
        // code in isfeed and the text the screens show in appointment_isfeed.
        add("ecshop", "appointment_list", Endpoint.list("appointment", "uid", "isfeed=appointment_isfeed")
                .byDefault("appointment_isfeed", "0").unfiltered("appointment_isfeed", "3").newestFirst().unpaged()
                .envelope(Envelope.DEFAULT.data("appointmentlist").page(null)));
        add("Ecshop", "appointment_detail", Endpoint.one("appointment", "appointment_id")
                .envelope(Envelope.DEFAULT.data("appointment")));
        // Wedding-photo orders: ui/activity/order/OrderListActivity's OrderTypeFragment (type 0 all, 1 in
        // progress, 2 done), page_number a page; the next page starts after the last order shown
        // (order_id, with pagetype "down").
        add("myorders", "myorderlist", Endpoint.list("order_list", "uid", "type").unfiltered("type", "0").after("order_id")
                .envelope(Envelope.DEFAULT.data("data").page(null)));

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
