/*
 * Holds the request addresses the app's network calls are built from, all as static final String
 * constants. Most are DEFAULT_BASE_URL followed by g, m and a query pairs. The banquet ones use
 * DEFAULT_WEDDING_URL plus G, while the upload, city and version-check addresses are written out
 * as full literals. How a constant ends tells the caller what may follow: after "&" come more
 * key=value pairs, after "a=" comes an action name, and after a finished action value comes a pair
 * that starts with "&", such as MYTOKEN. Every initializer is a constant expression, so javac
 * copies the values into the classes that use them, and editing one means recompiling those
 * callers.
 */
package com.cyralin.marrysecretary.data;

/**
 * 这个对象用于保存URL
 *
 */
public class MarryConstant {
    /**
     * 接口基础地址
     */
    public static final String DEFAULT_BASE_URL = "http://main-api.example/index.php?";
    /**
     * 获取云端图片
     */
    public static final String DEFAULT_GET_WANGPANURL = DEFAULT_BASE_URL
            + "g=Xmsapishopq&m=wangpan&a=index&";
    /**
     * Targets the register module's findpassword action with the token pair and a trailing "&"
     * already in place, so callers append only their own fields. Adding DEFAULT_TOKEN here again
     * would send token twice. FINDPASSWORD uses the different action findpassword_code and carries
     * no token.
     */
    public static final String DEFAULT_FORGET_LOGIN_A = DEFAULT_BASE_URL
            + "g=Xmsapishopq&m=register&a=findpassword&token=YOUR_API_TOKEN&";
    /**
     * 注册
     */
    public static final String DEFAULT_REGISTER_NEXT_A = DEFAULT_BASE_URL
            + "g=Xmsapishopq&m=register&a=do_register&token=YOUR_API_TOKEN&";
    /**
     * 备注列表
     */
    public static final String DEFAULT_REMARK = DEFAULT_BASE_URL
            + "g=Xmsapishopq&m=Myorders&a=remark_list&token=YOUR_API_TOKEN&";
    /**
     * 备注
     */
    public static final String DEFAULT_REMARK2 = DEFAULT_BASE_URL
            + "g=Xmsapishopq&m=myorders&a=remark&token=YOUR_API_TOKEN&";
    /**
     * 下单
     */
    public static final String DEFAULT_A_ORDER_CAMERA_DESIGN = DEFAULT_BASE_URL
            + "g=Xmsapishopq&m=myorders&a=cameramand&";
    /**
     * 获取摄影师信息
     */
    public static final String DEFAULT_A_ORDER_GETPHOTO = DEFAULT_BASE_URL
            + "g=Xmsapishopq&m=getphoto&a=getphotodate&";
    /**
     * 预选
     */
    public static final String DEFAULT_A_ORDER_YUXUAN = DEFAULT_BASE_URL
            + "g=Xmsapishopq&m=myorders&a=bookdressdate&";
    /**
     * token
     */
    public static final String DEFAULT_TOKEN = "token=YOUR_API_TOKEN&";
    /**
     * The leading "&" lets the token follow a URL that ends in a value. For example, MESSAGE ends
     * in "a=messagexms": MESSAGE + MYTOKEN gives "a=messagexms&token=…&", but MESSAGE +
     * DEFAULT_TOKEN would run the token into the action value as "messagexmstoken=". After a URL
     * ending in "&", use DEFAULT_TOKEN instead, or the query gets "&&".
     */
    public static final String MYTOKEN = "&" + DEFAULT_TOKEN;

    /**
     * 婚宴url
     */
    public static final String DEFAULT_WEDDING_URL = "http://banquet-api.example/index.php?";
    /**
     * 城市选择列表
     */
    public static final String CITY = "http://main-api.example/index.php?g=Xmsapishopq&m=city&a=";
    /**
     * 检测城市是否有效
     */
    public static final String CHECK_CITY = "http://main-api.example/index.php?g=Xmsapishopq&m=city&a=checkCity";

    /**
     * 分享
     */
    public static final String A_SHARE = DEFAULT_BASE_URL
            + "g=Xmsapishopq&m=myorders&a=share&" + DEFAULT_TOKEN;
    /**
     * Built like A_SHARE but with the actshare action. The token pair and a trailing "&" are
     * already included, so share parameters are appended directly.
     */
    public static final String A_SHARE_ACT = DEFAULT_BASE_URL
            + "g=Xmsapishopq&m=myorders&a=actshare&" + DEFAULT_TOKEN;

    /**
     * 婚宴 接口
     */
    public static final String G = "g=Feastb&";
    /** 首页 */
    public static final String WeddingMain = DEFAULT_WEDDING_URL + G + "m=Index&a=index";
    /** 推荐酒店 */
    public static final String PROMOTEHOTEL = DEFAULT_WEDDING_URL + G + "m=Hotel&a=recommendHotel";
    /** Gift */
    public static final String GiftDteail = DEFAULT_WEDDING_URL + G + "m=gift&a=giftdetail";//礼物详情
    /** 宴会详情 */
    public static final String BanquetDetails = DEFAULT_WEDDING_URL + G + "m=banquet&a=banquetdetail";
    /** Banquet */
    public static final String BanquetList = DEFAULT_WEDDING_URL + G + "m=banquet&a=banquetlist";
    /** 礼品详情 */
    public static final String GifDetail = DEFAULT_WEDDING_URL + G + "m=gift&a=giftdetail";
    /** 菜单详情 */
    public static final String CookBookDetail = DEFAULT_WEDDING_URL + G + "m=banquet&a=cookbookdetail";
    /** 商家列表 */
    public static final String HotelList = DEFAULT_WEDDING_URL + G + "m=hotel&a=hotellist";
    /** 商家详情 */
    public static final String HotelDetails = DEFAULT_WEDDING_URL + G + "m=hotel&a=hoteldetail";
    /**
     * Joins the banquet base, the G group (which ends in "&") and the hotel module, giving
     * "?g=Feastb&m=hotel&a=hotel_post". It ends at the action value, so any extra parameter must
     * start with "&".
     */
    public static final String HotelPost = DEFAULT_WEDDING_URL + G + "m=hotel&a=hotel_post";
    /**
     * Same banquet host, group and module as HotelPost, with the hotel_search action, and the same
     * rule that appended parameters start with "&".
     */
    public static final String HotelSearch = DEFAULT_WEDDING_URL + G + "m=hotel&a=hotel_search";
    /**
     * Third action on the banquet hotel module. It ends without "&", like the other banquet
     * constants.
     */
    public static final String HotelThree = DEFAULT_WEDDING_URL + G + "m=hotel&a=hotel_three";
    /** 预订 */
    public static final String BookPost = DEFAULT_WEDDING_URL + G + "m=book&a=book_post";
    /** 菜单列表 */
    public static final String CookBookList = DEFAULT_WEDDING_URL + G + "m=banquet&a=cookbooklist";

    /**
     * 检查祝福功能是否开启
     */
    public static final String CHECKOPEN = DEFAULT_BASE_URL
            + "g=Xmsapishopq&m=bless&a=blessisopen&";

    /** 时间轴 更换封面图 */
    public static final String IMGBG = DEFAULT_BASE_URL
            + "g=Xmsapishopq&m=information&a=imgbg&";

    /** 添加内容 */
    public static final String INFOCONTENTADD = DEFAULT_BASE_URL
            + "g=Xmsapishopq&m=information&a=infocontentadd&";

    /**
     * Ecshop freedesign_post action with no trailing "&", unlike FREEDESIGN below, so the first
     * appended pair needs its own "&".
     */
    public static final String UPDATEFREEDESIGN = DEFAULT_BASE_URL
            + "g=Xmsapishopq&m=ecshop&a=freedesign_post";

    /** 添加图片 */
    public static final String UPDATPHOTO = DEFAULT_BASE_URL
            + "g=Xmsapishopq&m=information&a=infocontentimgadd&";
    /**
     * The freedesign action on the same ecshop module as UPDATEFREEDESIGN. It ends in "&", so
     * pairs are appended as they are.
     */
    public static final String FREEDESIGN = DEFAULT_BASE_URL
            + "g=Xmsapishopq&m=ecshop&a=freedesign&";
    /**
     * informationadd on the information module, which IMGBG, INFOCONTENTADD and the other
     * information constants share. It carries no token, so a caller needing one adds DEFAULT_TOKEN
     * after the trailing "&".
     */
    public static final String UPDATECOVER = DEFAULT_BASE_URL
            + "g=Xmsapishopq&m=information&a=informationadd&";
    /**
     * 内容列表
     */
    public static final String INVITATIONINFO = DEFAULT_BASE_URL
            + "g=Xmsapishopq&m=information&a=infocontentlist&";
    /**
     * Only the group pair with its "&", for callers that assemble a URL themselves. For example,
     * DEFAULT_BASE_URL + DEFAULTG + "m=task&a=read_task&" produces exactly the text of READTASK.
     */
    public static final String DEFAULTG = "g=Xmsapishopq&";
    /**
     * 检测更新
     */
    public static final String CHECK = "http://main-api.example/index.php"
            + "?g=Publicapi&m=version&a=xiaomishu";

    /**
     * 反馈列表
     */
    public static final String FEEDBACKCOUNT = DEFAULT_BASE_URL
            + "g=Xmsapishopq&m=information&a=feedbackcount&";


    /**
     * 我的客服列表
     */
    public static final String USERMESSAGE = DEFAULT_BASE_URL
            + "g=Xmsapishopq&m=usermessage&a=customer&";
    /**
     * 查询看电话的次数
     */
    public static final String PHONECOUNT = DEFAULT_BASE_URL
            + "g=Xmsapishopq&m=Usermessage&a=phonecount&";
    /**
     * 列表删除
     */
    public static final String DELFEEDBACK = DEFAULT_BASE_URL
            + "g=Xmsapishopq&m=information&a=delfeedback&";
    /**
     * 音乐
     */
    public static final String MUSICLIST = DEFAULT_BASE_URL
            + "g=Xmsapishopq&m=information&a=newmusiclist&";
    /**
     * 意见反馈
     */
    public static final String FEEDBACK = DEFAULT_BASE_URL
            + "g=Xmsapishopq&m=information&a=feedback&";

    /**
     * 错误反馈
     */
    public static final String ERRORCON = DEFAULT_BASE_URL
            + "g=Xmsapishopq&m=information&a=errorcon&";

    /**
     * 应用反馈
     */
    public static final String ADVCON = DEFAULT_BASE_URL
            + "g=Xmsapishopq&m=information&a=advcon&";
    /**
     * 登陆
     */
    public static final String LOGIN = DEFAULT_BASE_URL
            + "g=Xmsapishopq&m=login&a=do_login&";
    /**
     * 获取登陆验证码
     */
    public static final String GETLOGINCODE = DEFAULT_BASE_URL
            + "g=Xmsapishopq&m=login&a=getlogincode&" + DEFAULT_TOKEN;
    /**
     * 验证码登陆
     */
    public static final String VERIFICATIONLOGIN = DEFAULT_BASE_URL
            + "g=Xmsapishopq&m=login&a=loginusercode&" + DEFAULT_TOKEN;
    /**
     * 发送验证码
     */
    public static final String SENDCODE = DEFAULT_BASE_URL
            + "g=Xmsapishopq&m=register&a=send_code&";
    /**
     * 验证码
     */
    public static final String CHECKCODE = DEFAULT_BASE_URL
            + "g=Xmsapishopq&m=register&a=check_code&";
    /**
     * 找回密码
     */
    public static final String FINDPASSWORD = DEFAULT_BASE_URL
            + "g=Xmsapishopq&m=register&a=findpassword_code&";

    /**
     * 收件箱
     */
    public static final String MESSAGE = DEFAULT_BASE_URL
            + "g=Xmsapishopq&m=usermessage&a=messagexms";
    /**
     * 收件箱列表
     */
    public static final String MESSAGELIST = DEFAULT_BASE_URL
            + "g=Xmsapishopq&m=usermessage&a=messagexmslist";
    /**
     * 读取信息
     */
    public static final String MESSAGEREAD = DEFAULT_BASE_URL
            + "g=Xmsapishopq&m=Usermessage&a=messageread";
    /**
     * 按类型读取信息
     */
    public static final String MESSAGEREADTYPE = DEFAULT_BASE_URL
            + "g=Xmsapishopq&m=Usermessage&a=messagereadtype&";
    /**
     * 我的预约信息
     */
    public static final String GETORDERDETAIL = DEFAULT_BASE_URL
            + "g=Xmsapishopq&m=Userprocedure&a=get_userprocedure&";

    /** 正在进行的订单 */
    public static final String GETPHOTODATEDUTY = DEFAULT_BASE_URL
            + "g=Xmsapishopq&token=YOUR_API_TOKEN&&m=OrderManager&a=getPhotoDateDuty&";
    /** 预售 */
    public static final String GETPHONTODATEADVANCRINFO = DEFAULT_BASE_URL
            + "g=Xmsapishopq&token=YOUR_API_TOKEN&&m=OrderManager&a=getPhotoDateAdvanceInfo&";
    /** 获取摄影师信息 */
    public static final String GETSELECTPHOTO = DEFAULT_BASE_URL
            + "g=Xmsapishopq&m=selectphoto&a=getselectphoto&";
    /**
     * 获取摄影者
     */
    public static final String SELECTPHOTODATE = DEFAULT_BASE_URL
            + "g=Xmsapishopq&m=selectphoto&a=selectphotodate&";
    /**
     * 获取摄影者
     */
    public static final String SELECTPHOTODATETIME = DEFAULT_BASE_URL
            + "g=Xmsapishopq&m=selectphoto&a=selectphotodatetime&";
    /**
     * 更新 摄影者 信息
     */
    public static final String UPDATESELECTPHOTODATE = DEFAULT_BASE_URL
            + "g=Xmsapishopq&m=selectphoto&a=updateselectphotodate&";

    /**
     * 选择摄影者 更改订单状态
     */
    public static final String PHOTODATE = DEFAULT_BASE_URL
            + "g=Xmsapishopq&m=OrderManager&a=photodate&";
    /** 预览图的接口 */
    public static final String ORDER_PHOTO_DETAIL = DEFAULT_BASE_URL
            + "g=Xmsapishopq&m=getphoto&a=orderphotodetail&";
    /**
     * Userprocedure get_userproceduredetail with no trailing "&". A following pair must start with
     * "&", for example MYTOKEN.
     */
    public static final String GET_USERPROCEDUREDATAIL = DEFAULT_BASE_URL
            + "g=Xmsapishopq&m=Userprocedure&a=get_userproceduredetail";
    /**
     * 注册 改密码
     */
    public static final String CHANGPASSWORD = DEFAULT_BASE_URL
            + "g=Xmsapishopq&m=register&a=changepassword&";
    /**
     * marriprocess on the information module. It ends in "&" and has no token.
     */
    public static final String MARRIPROCESS = DEFAULT_BASE_URL
            + "g=Xmsapishopq&m=information&a=marriprocess&";
    /**
     * invitinfo on the information module, with the same trailing "&" and no token, like
     * MARRIPROCESS.
     */
    public static final String INVITINFO = DEFAULT_BASE_URL
            + "g=Xmsapishopq&m=information&a=invitinfo&";
    /**
     * Uses the index action of the information module. ALBUMPHOTO and SHOOT_STRATEGY also use
     * index, but on other modules, so the m value decides which one the server runs.
     */
    public static final String INDEX = DEFAULT_BASE_URL
            + "g=Xmsapishopq&m=information&a=index&";
    /**
     * 任务
     */
    public static final String TASK = DEFAULT_BASE_URL
            + "g=Xmsapishopq&m=task&a=";
    /**
     * 创建任务
     */
    public static final String ADD_METHOD = DEFAULT_BASE_URL
            + "g=Xmsapishopq&m=task&a=add_task&";
    /**
     * 编辑任务
     */
    public static final String EDIT_METHOD = DEFAULT_BASE_URL
            + "g=Xmsapishopq&m=task&a=edit_task_android&";
    /**
     * 读取任务
     */
    public static final String READTASK = DEFAULT_BASE_URL
            + "g=Xmsapishopq&m=task&a=read_task&";

    /**
     * 获取任务类型
     */
    public static final String TASKTYPE = DEFAULT_BASE_URL
            + "g=Xmsapishopq&m=task&a=get_tasktype&";

    /**
     * 获取任务列表
     */
    public static final String GETTASKDATE = DEFAULT_BASE_URL
            + "g=Xmsapishopq&m=task&a=get_tasks_date";

    /**
     * 我的主题
     */
    public static final String MY_THEME = DEFAULT_BASE_URL
            + "g=Xmsapishopq&m=mytheme&a=";
    /**
     * 主题
     */
    public static final String THEME_MESSAGE = DEFAULT_BASE_URL
            + "g=Xmsapishopq&m=thememessage&a=";
    /**
     * 热点
     */
    public static final String TOPIC = DEFAULT_BASE_URL
            + "g=Xmsapishopq&m=theme&a=";
    /**
     * 附近的摄影师
     */
    public static final String ON_LINE_CAMERA = DEFAULT_BASE_URL
            + "g=Xmsapishopq&m=Cameraman&a=";

    /**
     * 在线摄影师
     */
    public static final String ONLINE_CAMERA = DEFAULT_BASE_URL
            + "g=Xmsapishopq&m=Onlinecamer&a=";
    /**
     * 婚礼预算
     */
    public static final String WEDDING_BUDGET = DEFAULT_BASE_URL
            + "g=Xmsapishopq&m=Weddingbudget&a=";
    /**
     * 婚礼话题
     */
    public static final String WEDDING_TOPIC = DEFAULT_BASE_URL
            + "g=Xmsapishopq&m=Marrytopic&a=";
    /**
     * 返现
     */
    public static final String CASH_BACK = DEFAULT_BASE_URL
            + "g=Xmsapishopq&m=cashback&a=";
    /**
     * 登陆
     */
    public static final String CUSTOMELOGIN = DEFAULT_BASE_URL
            + "g=Xmsapishopq&m=login&a=";
    /**
     * 请柬
     */
    public static final String INVITATION = DEFAULT_BASE_URL
            + "g=Xmsapishopq&m=Wedinvitation&a=";
    /**
     * 图片上传
     */
    public static final String LOAD_IMAGE_URL = "http://upload-api.example/upload.php";
    /**
     * Points at the upload host rather than DEFAULT_BASE_URL, so changing the base leaves it
     * unchanged. It contains no "?", so a query added to it must start with "?", not "&".
     */
    public static final String LOAD_IMAGE_URL_CIRCLE = "http://upload-api.example/circle.php";
    /**
     * 自定义内容删除
     */
    public static final String INVITATIONDELETE = DEFAULT_BASE_URL
            + "g=Xmsapishopq&m=information&a=infocontentdel&";
    /**
     * 请柬图片上传
     */
    public static final String UPLOADINVITATION_IMAGE_URL = "http://upload-api.example/uploadinvitation.php?action=textupload";
    /**
     * 设置头像
     */
    public static final String UPLOADHEAD = DEFAULT_BASE_URL
            + "g=Xmsapishopq&m=usermessage&a=change_avatar&";
    /**
     * 设置头像编号
     */
    public static final String USERCODE = DEFAULT_BASE_URL
            + "g=Xmsapishopq&m=usermessage&a=change_usercode&";
    /**
     * 设置性别
     */
    public static final String CHANGSEX = DEFAULT_BASE_URL
            + "g=Xmsapishopq&m=usermessage&a=change_sex&";

    /**
     * 热点点赞
     */
    public static final String BLESSBISIC = DEFAULT_BASE_URL
            + "g=Xmsapishopq&&m=bless&a=blessbisic&";
    /**
     * 热点是否被点赞
     */
    public static final String BLESSDATEILS = DEFAULT_BASE_URL
            + "g=Xmsapishopq&m=bless&a=blessdetails&";
    /**
     * 点赞列表
     */
    public static final String BLESSDCOUNT = DEFAULT_BASE_URL
            + "g=Xmsapishopq&m=bless&a=blesscount&";
    /**
     * 分页参数
     */
    public static final String pagetype_key = "";
    /**
     * Stored as the String "40" so it concatenates into a query without conversion. Code needing
     * the number must parse it, and Integer.parseInt gives 40.
     */
    public static final String pagenumber_value = "40";
    /**
     * 上传热点图片
     */
    public static final String COMPOUNDHEAD = "http://upload-api.example/uploadsimg.php?action=imgupload&";
    /**
     * 上传图文热点
     */
    public static final String COMPOUND = "http://upload-api.example/uploadsimg.php?action=textupload&";

    /**
     * 商城接口项
     */
    public static final String ADDRESSDEFAULT = DEFAULT_BASE_URL
            + "g=Xmsapishopq&m=Cartshop&a=address_default";
    /**
     * Cartshop addressdel. Like ADDRESSDEFAULT, it stops at the action value, so appended pairs
     * start with "&".
     */
    public static final String ADDRESSDEL = DEFAULT_BASE_URL
            + "g=Xmsapishopq&m=Cartshop&a=addressdel";
    /**
     * Cartshop addresslist, again without a trailing "&".
     */
    public static final String ADDRESSLIST = DEFAULT_BASE_URL
            + "g=Xmsapishopq&m=Cartshop&a=addresslist";
    /**
     * Although it sits with the Cartshop address entries, it uses module Ecshop. The m value, not
     * the constant's name or its position, selects the server module.
     */
    public static final String ADDRESSPOST = DEFAULT_BASE_URL
            + "g=Xmsapishopq&m=Ecshop&a=address_post";
    /**
     * albumphoto albumdel. Of the album constants, only ALBUMPHOTO ends in "&". This one and the
     * rest end at the action value.
     */
    public static final String ALBUMDEL = DEFAULT_BASE_URL
            + "g=Xmsapishopq&m=albumphoto&a=albumdel";
    /**
     * Calls the photodetail action on albumphoto, not an albumdetail action.
     */
    public static final String ALBUMDETAIL = DEFAULT_BASE_URL
            + "g=Xmsapishopq&m=albumphoto&a=photodetail";
    /**
     * albumphoto albumedit, without a trailing "&".
     */
    public static final String ALBUMEDIT = DEFAULT_BASE_URL
            + "g=Xmsapishopq&m=albumphoto&a=albumedit";
    /**
     * albumphoto albumlist, without a trailing "&".
     */
    public static final String ALBUMLIST = DEFAULT_BASE_URL
            + "g=Xmsapishopq&m=albumphoto&a=albumlist";
    /**
     * albumphoto albumshare, without a trailing "&".
     */
    public static final String ALBUMSHARE = DEFAULT_BASE_URL
            + "g=Xmsapishopq&m=albumphoto&a=albumshare";
    /**
     * Adds photos through the albumadd action of albumphoto.
     */
    public static final String ADDPHOTOS = DEFAULT_BASE_URL
            + "g=Xmsapishopq&m=albumphoto&a=albumadd";
    /**
     * albumphoto index, with a trailing "&" so parameters can follow directly.
     */
    public static final String ALBUMPHOTO = DEFAULT_BASE_URL
            + "g=Xmsapishopq&m=albumphoto&a=index&";
    /**
     * Lowercase ecshop module with appointment_post. It has no trailing "&".
     */
    public static final String APPOINTMENT_POST = DEFAULT_BASE_URL
            + "g=Xmsapishopq&m=ecshop&a=appointment_post";
    /**
     * ecshop appointment_list, with the same appending rule as APPOINTMENT_POST.
     */
    public static final String APPONINTMENT_LIST = DEFAULT_BASE_URL
            + "g=Xmsapishopq&m=ecshop&a=appointment_list";
    /**
     * Uses module Ecshop with a capital E and the appointment_detail action. The string is kept
     * exactly as written.
     */
    public static final String appointment_details = DEFAULT_BASE_URL
            + "g=Xmsapishopq&m=Ecshop&a=appointment_detail";
    /**
     * Cartshop buypay, ending at the action value.
     */
    public static final String BUYALPAY = DEFAULT_BASE_URL
            + "g=Xmsapishopq&m=Cartshop&a=buypay";
    /**
     * Cartshop buygood. BUYGOOD_ORDER further down is a separate action, buygood_order.
     */
    public static final String BUYGOOD = DEFAULT_BASE_URL
            + "g=Xmsapishopq&m=Cartshop&a=buygood";
    /**
     * Cartshop cancel_order.
     */
    public static final String CANCELORDER = DEFAULT_BASE_URL
            + "g=Xmsapishopq&m=Cartshop&a=cancel_order";
    /**
     * Cartshop cartadd. This constant and the cart constants below end without "&".
     */
    public static final String CARTADD = DEFAULT_BASE_URL
            + "g=Xmsapishopq&m=Cartshop&a=cartadd";
    /**
     * Cartshop cartdel.
     */
    public static final String CARTDEL = DEFAULT_BASE_URL
            + "g=Xmsapishopq&m=Cartshop&a=cartdel";
    /**
     * Cartshop cartedit.
     */
    public static final String CARTDIT = DEFAULT_BASE_URL
            + "g=Xmsapishopq&m=Cartshop&a=cartedit";
    /**
     * Cartshop cartlist.
     */
    public static final String CARTLIST = DEFAULT_BASE_URL
            + "g=Xmsapishopq&m=Cartshop&a=cartlist";
    /**
     * Built on DEFAULT_BASE_URL, while CITY and CHECK_CITY repeat the host as a literal. Today
     * CITY + "getCityList" yields the same text, but only as long as DEFAULT_BASE_URL keeps that
     * host.
     */
    public static final String CITY_LIST = DEFAULT_BASE_URL
            + "g=Xmsapishopq&m=city&a=getCityList";
    /**
     * Ends at "a=", so the caller appends a circle action name, and after it a "&" before any
     * further pair.
     */
    public static final String CIRCLE = DEFAULT_BASE_URL
            + "g=Xmsapishopq&m=circle&a=";
    /**
     * OrderManager updatePhotodate with DEFAULT_TOKEN already appended. The URL ends in "&" and
     * needs no further token.
     */
    public static final String UPDATEPHOTODATE = DEFAULT_BASE_URL
            + "g=Xmsapishopq&m=OrderManager&a=updatePhotodate&"
            + DEFAULT_TOKEN;

    /**
     * myorders remarkstatus with no token, unlike DEFAULT_REMARK and DEFAULT_REMARK2, which
     * include it.
     */
    public static final String REMARKSTATUS = DEFAULT_BASE_URL
            + "g=Xmsapishopq&m=myorders&a=remarkstatus&";
    /**
     * Uses module Myorders with a capital M and the remark_post action. It ends in "&" and has no
     * token.
     */
    public static final String REMARKPOST = DEFAULT_BASE_URL
            + "g=Xmsapishopq&m=Myorders&a=remark_post&";

    /**
     * Calls the orderdetail2 action of myorders, ending in "&".
     */
    public static final String ORDERDETAIL = DEFAULT_BASE_URL
            + "g=Xmsapishopq&m=myorders&a=orderdetail2&";


    /**
     * Same action as GETORDERDETAIL but without the trailing "&". Appending "x=1" to
     * GETORDERDETAIL gives "get_userprocedure&x=1", while ORDERPROCESS needs "&x=1".
     */
    public static final String ORDERPROCESS = DEFAULT_BASE_URL
            + "g=Xmsapishopq&m=Userprocedure&a=get_userprocedure";
    /**
     * Userprocedure get_usercurrentprocedure. Appended pairs start with "&".
     */
    public static final String USERCURRENTPROCEDURE = DEFAULT_BASE_URL
            + "g=Xmsapishopq&m=Userprocedure&a=get_usercurrentprocedure";
    /**
     * Raiders user_raiders_info, with the token pair and trailing "&" already included.
     */
    public static final String COLLECT_INFO = DEFAULT_BASE_URL
            + "g=Xmsapishopq&m=Raiders&a=user_raiders_info&"
            + DEFAULT_TOKEN;
    /**
     * Raiders user_scene_info, with the token included.
     */
    public static final String CURRENT_SHOOT_COLLECT = DEFAULT_BASE_URL
            + "g=Xmsapishopq&m=Raiders&a=user_scene_info&"
            + DEFAULT_TOKEN;
    /**
     * Raiders raiders_delete_collect, with the token included.
     */
    public static final String DELETE_SCENE_COLLECT = DEFAULT_BASE_URL
            + "g=Xmsapishopq&m=Raiders&a=raiders_delete_collect&"
            + DEFAULT_TOKEN;
    /**
     * Raiders user_raiders. The counterpart INDOOR_SCENE_COLLECT_NEW uses the same action on the
     * Raidersnew module.
     */
    public static final String INDOOR_SCENE_COLLECT = DEFAULT_BASE_URL
            + "g=Xmsapishopq&m=Raiders&a=user_raiders&"
            + DEFAULT_TOKEN;
    /**
     * raiders user_raiders_scenepics, with the token included.
     */
    public static final String INTERIOR_COLLECT_INFO = DEFAULT_BASE_URL
            + "g=Xmsapishopq&m=raiders&a=user_raiders_scenepics&"
            + DEFAULT_TOKEN;
    /**
     * Raiders user_raiders_line. OUTDOOR_SCENE_COLLECT_NEW calls the same action on Raidersnew.
     */
    public static final String OUTDOOR_SCENE_COLLECT = DEFAULT_BASE_URL
            + "g=Xmsapishopq&m=Raiders&a=user_raiders_line&"
            + DEFAULT_TOKEN;
    /**
     * raiders user_raiders_linepics, with the token included.
     */
    public static final String OUTDOOR_LINE_COLLECT_INFO = DEFAULT_BASE_URL
            + "g=Xmsapishopq&m=raiders&a=user_raiders_linepics&"
            + DEFAULT_TOKEN;// 大纲列表接口
    /**
     * Uses raiders_collect on module raiders. The newer NEW_COLLECT uses a different action,
     * collectscene, on Raidersnew.
     */
    public static final String SHOOT_COLLECT = DEFAULT_BASE_URL
            + "g=Xmsapishopq&m=raiders&a=raiders_collect&"
            + DEFAULT_TOKEN;//收藏攻略   旧版
    /**
     * Raiders raiders. SHOOT_INTERIOR_NEW uses the same action on Raidersnew.
     */
    public static final String SHOOT_INTERIOR = DEFAULT_BASE_URL
            + "g=Xmsapishopq&m=Raiders&a=raiders&"
            + DEFAULT_TOKEN;//场内景   旧版
    /**
     * raiders raiders_cancel_collect. NEW_CANCEL_SHOOT_COLLECT is another action on the same
     * module.
     */
    public static final String CANCEL_SHOOT_COLLECT = DEFAULT_BASE_URL
            + "g=Xmsapishopq&m=raiders&a=raiders_cancel_collect&"
            + DEFAULT_TOKEN;//取消收藏    旧版
    /**
     * raiders raiders_delete_piccollect, with the token included.
     */
    public static final String THIS_SHOOT_COLLECT = DEFAULT_BASE_URL
            + "g=Xmsapishopq&m=raiders&a=raiders_delete_piccollect&"
            + DEFAULT_TOKEN;//删除此场景 取消收藏      旧版
    /**
     * Raiders index, with the token included.
     */
    public static final String SHOOT_STRATEGY = DEFAULT_BASE_URL
            + "g=Xmsapishopq&m=Raiders&a=index&"
            + DEFAULT_TOKEN;//拍摄攻略 旧版
    /**
     * Raiders linedetail. EXTERIOR_CIRCUIT_NEW uses the same action on Raidersnew.
     */
    public static final String EXTERIOR_CIRCUIT = DEFAULT_BASE_URL
            + "g=Xmsapishopq&m=Raiders&a=linedetail&"
            + DEFAULT_TOKEN;//拍摄路线的接口二   旧版
    /**
     * raiders linepics, with the token included.
     */
    public static final String EXTERIOR_CIRCUIT_DETAIL = DEFAULT_BASE_URL
            + "g=Xmsapishopq&m=raiders&a=linepics&"
            + DEFAULT_TOKEN;//路线详细图片接口    旧版
    /**
     * raiders user_raiders_linechioce. SET_LINECHIOCE_NEW sends the same action to raidersnew.
     */
    public static final String SET_LINECHIOCE = DEFAULT_BASE_URL
            + "g=Xmsapishopq&m=raiders&a=user_raiders_linechioce&"
            + DEFAULT_TOKEN;//选择路线
    /**
     * raiders user_raiders_scene. CIRCUIT_SCENE_NEW targets the same action on raidersnew.
     */
    public static final String CIRCUIT_SCENE = DEFAULT_BASE_URL
            + "g=Xmsapishopq&m=raiders&a=user_raiders_scene&"
            + DEFAULT_TOKEN;//拍摄路线 场景签到
    /**
     * raiders scenepics, with the token included.
     */
    public static final String INTERIOR_CIRCUIT_DETAIL = DEFAULT_BASE_URL
            + "g=Xmsapishopq&m=raiders&a=scenepics&"
            + DEFAULT_TOKEN;//路线详细接口   旧版
    /**
     * Unlike the other new-version raiders constants, this one stays on module raiders and differs
     * by its action, raiders_newcancel_collect.
     */
    public static final String NEW_CANCEL_SHOOT_COLLECT = DEFAULT_BASE_URL
            + "g=Xmsapishopq&m=raiders&a=raiders_newcancel_collect&"
            + DEFAULT_TOKEN;//取消收藏    新版
    /**
     * Raidersnew collectscene, with the token pair and trailing "&" included.
     */
    public static final String NEW_COLLECT = DEFAULT_BASE_URL
            + "g=Xmsapishopq&m=Raidersnew&a=collectscene&"
            + DEFAULT_TOKEN;//收藏攻略   新版
    /**
     * Raidersnew user_raiders_line, the module-switched form of OUTDOOR_SCENE_COLLECT.
     */
    public static final String OUTDOOR_SCENE_COLLECT_NEW = DEFAULT_BASE_URL
            + "g=Xmsapishopq&m=Raidersnew&a=user_raiders_line&"
            + DEFAULT_TOKEN;//书架上 室外列表  新版
    /**
     * Raidersnew user_raiders, the module-switched form of INDOOR_SCENE_COLLECT.
     */
    public static final String INDOOR_SCENE_COLLECT_NEW = DEFAULT_BASE_URL
            + "g=Xmsapishopq&m=Raidersnew&a=user_raiders&"
            + DEFAULT_TOKEN;//书架上 室内列表  新版
    /**
     * raiders raiders_delete_linecollect. DELETE_LINECOLLECT_NEW differs only in the module.
     */
    public static final String DELETE_LINECOLLECT = DEFAULT_BASE_URL
            + "g=Xmsapishopq&m=raiders&a=raiders_delete_linecollect&"
            + DEFAULT_TOKEN;//删除拍摄路线 旧版
    /**
     * raidersnew raiders_delete_linecollect, with the token included.
     */
    public static final String DELETE_LINECOLLECT_NEW = DEFAULT_BASE_URL
            + "g=Xmsapishopq&m=raidersnew&a=raiders_delete_linecollect&"
            + DEFAULT_TOKEN;//删除拍摄路线 新版
    /**
     * raidersnew user_raiders_linechioce, with the token included.
     */
    public static final String SET_LINECHIOCE_NEW = DEFAULT_BASE_URL
            + "g=Xmsapishopq&m=raidersnew&a=user_raiders_linechioce&"
            + DEFAULT_TOKEN;//选择路线 新版
    /**
     * Raidersnew raiders, with the token included.
     */
    public static final String SHOOT_INTERIOR_NEW = DEFAULT_BASE_URL
            + "g=Xmsapishopq&m=Raidersnew&a=raiders&"
            + DEFAULT_TOKEN;//场内景 新版
    /**
     * raidersnew user_raiders_scene, with the token included.
     */
    public static final String CIRCUIT_SCENE_NEW = DEFAULT_BASE_URL
            + "g=Xmsapishopq&m=raidersnew&a=user_raiders_scene&"
            + DEFAULT_TOKEN;//拍摄路线 场景签到 新版
    /**
     * Raidersnew linedetail, with the token included.
     */
    public static final String EXTERIOR_CIRCUIT_NEW = DEFAULT_BASE_URL
            + "g=Xmsapishopq&m=Raidersnew&a=linedetail&"
            + DEFAULT_TOKEN;//拍摄路线的接口二  新版
    /**
     * ecshop favorites_user, ending without "&".
     */
    public static final String FAVORITES = DEFAULT_BASE_URL
            + "g=Xmsapishopq&m=ecshop&a=favorites_user";
    /**
     * ecshop favorites_userlist, ending without "&".
     */
    public static final String FAVORITESLIST = DEFAULT_BASE_URL
            + "g=Xmsapishopq&m=ecshop&a=favorites_userlist";

    /**
     * Calls getshopclass. GETSHOPCLASS calls get_shopclass, a separate action.
     */
    public static final String GETCLASS = DEFAULT_BASE_URL
            + "g=Xmsapishopq&m=ecshop&a=getshopclass&";
    /**
     * article getPostsComment. Appended pairs start with "&".
     */
    public static final String GETPOSTCOMMENT = DEFAULT_BASE_URL
            + "g=Xmsapishopq&m=article&a=getPostsComment";
    /**
     * article getPostsInfo, ending without "&".
     */
    public static final String GETPOSTSINFO = DEFAULT_BASE_URL
            + "g=Xmsapishopq&m=article&a=getPostsInfo";
    /**
     * get_shopcases, ending in "&". SHOPCASE calls the singular get_shopcase with no trailing "&".
     */
    public static final String GETSHOPCASE = DEFAULT_BASE_URL
            + "g=Xmsapishopq&m=ecshop&a=get_shopcases&";
    /**
     * Holds the same text as GETUSERMESSAGE. The two are separate constants, so editing one leaves
     * the other as it is.
     */
    public static final String GET_USERMESSAGE = DEFAULT_BASE_URL
            + "g=Xmsapishopq&m=usermessage&a=get_usermessage&";
    /**
     * Same text as GET_USERMESSAGE: usermessage get_usermessage with a trailing "&".
     */
    public static final String GETUSERMESSAGE = DEFAULT_BASE_URL
            + "g=Xmsapishopq&m=usermessage&a=get_usermessage&";
    /**
     * ecshop get_shop, ending in "&".
     */
    public static final String GETSHOP = DEFAULT_BASE_URL
            + "g=Xmsapishopq&m=ecshop&a=get_shop&";
    /**
     * ecshop get_shopclass, ending in "&".
     */
    public static final String GETSHOPCLASS = DEFAULT_BASE_URL
            + "g=Xmsapishopq&m=ecshop&a=get_shopclass&";
    /**
     * ecshop get_shopgood, ending in "&". GETSHOPGOODS is the plural action.
     */
    public static final String GETSHOPGOOD = DEFAULT_BASE_URL
            + "g=Xmsapishopq&m=ecshop&a=get_shopgood&";
    /**
     * ecshop get_shopgoods, ending in "&".
     */
    public static final String GETSHOPGOODS = DEFAULT_BASE_URL
            + "g=Xmsapishopq&m=ecshop&a=get_shopgoods&";
    /**
     * ecshop get_shops, ending in "&".
     */
    public static final String GETSHOPS = DEFAULT_BASE_URL
            + "g=Xmsapishopq&m=ecshop&a=get_shops&";
    /**
     * Cartshop gift_detail on the main base. The banquet GiftDteail goes to a different host and
     * group.
     */
    public static final String GIFDETAILS = DEFAULT_BASE_URL
            + "g=Xmsapishopq&m=Cartshop&a=gift_detail";
    /**
     * Cartshop gift_list, ending without "&".
     */
    public static final String GIFLIST = DEFAULT_BASE_URL
            + "g=Xmsapishopq&m=Cartshop&a=gift_list";
    /**
     * Ecshop get_hotelcases on the main base, not the banquet host used by HotelList.
     */
    public static final String HOTELCASE = DEFAULT_BASE_URL
            + "g=Xmsapishopq&m=Ecshop&a=get_hotelcases";
    /**
     * Cartshop isgift, ending without "&".
     */
    public static final String ISGIF = DEFAULT_BASE_URL
            + "g=Xmsapishopq&m=Cartshop&a=isgift";
    /**
     * ecshop uid_isshop, ending without "&".
     */
    public static final String ISSHOPE = DEFAULT_BASE_URL
            + "g=Xmsapishopq&m=ecshop&a=uid_isshop";
    /**
     * myorders myorderlist, ending in "&".
     */
    public static final String MYORDERLIST = DEFAULT_BASE_URL
            + "g=Xmsapishopq&m=myorders&a=myorderlist&";
    /**
     * Same action name as MYORDERLIST but on the Cartshop module and with no trailing "&".
     */
    public static final String other_ORDERLIST = DEFAULT_BASE_URL
            + "g=Xmsapishopq&m=Cartshop&a=myorderlist";
    /**
     * Cartshop myvr_orderdetail, ending without "&".
     */
    public static final String MYVR_ORDERDETAILS = DEFAULT_BASE_URL
            + "g=Xmsapishopq&m=Cartshop&a=myvr_orderdetail";
    /**
     * Cartshop myvr_orderlist. MYVR_ORDERLIST1 calls the separate action myvr_orderlist1.
     */
    public static final String MYVR_ORDERLIST = DEFAULT_BASE_URL
            + "g=Xmsapishopq&m=Cartshop&a=myvr_orderlist";
    /**
     * Cartshop myvr_orderlist1, ending without "&".
     */
    public static final String MYVR_ORDERLIST1 = DEFAULT_BASE_URL
            + "g=Xmsapishopq&m=Cartshop&a=myvr_orderlist1";

    /**
     * Cartshop payorder, ending without "&".
     */
    public static final String PAYORDER = DEFAULT_BASE_URL
            + "g=Xmsapishopq&m=Cartshop&a=payorder";
    /**
     * Cartshop payorderdetail, ending without "&".
     */
    public static final String PAYORDERDETAIL = DEFAULT_BASE_URL
            + "g=Xmsapishopq&m=Cartshop&a=payorderdetail";
    /**
     * ecshop getweddingservice on the main base, not DEFAULT_WEDDING_URL.
     */
    public static final String WeddingService = DEFAULT_BASE_URL
            + "g=Xmsapishopq&m=ecshop&a=getweddingservice";
    /**
     * ecshop postweddingservice, the posting action next to WeddingService.
     */
    public static final String PostWeddingService = DEFAULT_BASE_URL
            + "g=Xmsapishopq&m=ecshop&a=postweddingservice";
    /**
     * article postsCommentPost, ending without "&".
     */
    public static final String POSTCOMMENT = DEFAULT_BASE_URL
            + "g=Xmsapishopq&m=article&a=postsCommentPost";
    /**
     * article postsSetLike, ending without "&".
     */
    public static final String POSTSSETLIKE = DEFAULT_BASE_URL
            + "g=Xmsapishopq&m=article&a=postsSetLike";
    /**
     * Raiders raiders_info, with the token included.
     */
    public static final String SCENE_INFO = DEFAULT_BASE_URL
            + "g=Xmsapishopq&m=Raiders&a=raiders_info&"
            + DEFAULT_TOKEN;
    /**
     * selectphoto getselectphotoinfo, ending in "&" and without a token.
     */
    public static final String PHOTOINFO = DEFAULT_BASE_URL
            + "g=Xmsapishopq&m=selectphoto&a=getselectphotoinfo&";
    /**
     * ecshop search_list. SERACH_LIST_MORE calls search_listmore.
     */
    public static final String SERACH_LIST = DEFAULT_BASE_URL
            + "g=Xmsapishopq&m=ecshop&a=search_list";
    /**
     * ecshop search_listmore, ending without "&".
     */
    public static final String SERACH_LIST_MORE = DEFAULT_BASE_URL
            + "g=Xmsapishopq&m=ecshop&a=search_listmore";

    /**
     * Ends at "a=". The caller appends an ecshop action name, and then "&" before any parameter.
     */
    public static final String SHOP = DEFAULT_BASE_URL
            + "g=Xmsapishopq&m=ecshop&a=";
    /**
     * ecshop get_shopcase with no trailing "&".
     */
    public static final String SHOPCASE = DEFAULT_BASE_URL
            + "g=Xmsapishopq&m=ecshop&a=get_shopcase";
    /**
     * Ecshop StoreCommentsPost, ending without "&".
     */
    public static final String STORECOMMENT = DEFAULT_BASE_URL
            + "g=Xmsapishopq&m=Ecshop&a=StoreCommentsPost";
    /**
     * Ecshop storeCommentsList, ending without "&".
     */
    public static final String STORECOMMENTLIST = DEFAULT_BASE_URL
            + "g=Xmsapishopq&m=Ecshop&a=storeCommentsList";
    /**
     * Cartshop store_voucher, ending without "&".
     */
    public static final String STOREVOUCHER = DEFAULT_BASE_URL
            + "g=Xmsapishopq&m=Cartshop&a=store_voucher";
    /**
     * Article getTerms, with a capital A in the module.
     */
    public static final String TERMS = DEFAULT_BASE_URL
            + "g=Xmsapishopq&m=Article&a=getTerms";
    /**
     * Article getArticles, ending without "&".
     */
    public static final String ARTICLES = DEFAULT_BASE_URL
            + "g=Xmsapishopq&m=Article&a=getArticles";
    /**
     * Whatever its name suggests, this constant calls the Cartshop cancel_vrorder action.
     */
    public static final String VoucherCDKDETAIL = DEFAULT_BASE_URL
            + "g=Xmsapishopq&m=Cartshop&a=cancel_vrorder";
    /**
     * Cartshop myvr_order, ending without "&".
     */
    public static final String ORDERCDKDETAIL = DEFAULT_BASE_URL
            + "g=Xmsapishopq&m=Cartshop&a=myvr_order";
    /**
     * Cartshop buygood_order, which is separate from BUYGOOD's buygood.
     */
    public static final String BUYGOOD_ORDER = DEFAULT_BASE_URL
            + "g=Xmsapishopq&m=Cartshop&a=buygood_order";
    /**
     * Cartshop confirm_order. Appended pairs start with "&".
     */
    public static final String CONFIRMORDER = DEFAULT_BASE_URL
            + "g=Xmsapishopq&m=Cartshop&a=confirm_order";

}
