package com.jalmetec.game.mitv;

public final class R {
    public static final class anim {
        public static final int slide_in_left = 0x7f040000;
        public static final int slide_in_right = 0x7f040001;
        public static final int slide_out_left = 0x7f040002;
        public static final int slide_out_right = 0x7f040003;
    }

    public static final class attr {
    }

    public static final class color {
        public static final int gray = 0x7f050001;
        public static final int white = 0x7f050000;
    }

    public static final class dimen {
        public static final int f_20 = 0x7f060001;
        public static final int f_22 = 0x7f060002;
        public static final int f_23 = 0x7f060003;
        public static final int f_24 = 0x7f060004;
        public static final int f_25 = 0x7f060005;
        public static final int f_28 = 0x7f060006;
        public static final int f_30 = 0x7f060007;
        public static final int f_32 = 0x7f060008;
        public static final int f_34 = 0x7f060009;
        public static final int image_thumbnail_size = 0x7f060000;
        public static final int s_10 = 0x7f060011;
        public static final int s_106 = 0x7f060037;
        public static final int s_11 = 0x7f060012;
        public static final int s_112 = 0x7f060038;
        public static final int s_118 = 0x7f060039;
        public static final int s_12 = 0x7f060013;
        public static final int s_124 = 0x7f06003a;
        public static final int s_126 = 0x7f06003b;
        public static final int s_13 = 0x7f060014;
        public static final int s_130 = 0x7f06003c;
        public static final int s_140 = 0x7f06003d;
        public static final int s_141 = 0x7f06003e;
        public static final int s_15 = 0x7f060015;
        public static final int s_156 = 0x7f06003f;
        public static final int s_160 = 0x7f060040;
        public static final int s_161 = 0x7f060041;
        public static final int s_163 = 0x7f060043;
        public static final int s_164 = 0x7f060044;
        public static final int s_17 = 0x7f060016;
        public static final int s_173 = 0x7f060045;
        public static final int s_178 = 0x7f060042;
        public static final int s_18 = 0x7f060017;
        public static final int s_181 = 0x7f060046;
        public static final int s_193 = 0x7f060047;
        public static final int s_200 = 0x7f060048;
        public static final int s_210 = 0x7f060049;
        public static final int s_213 = 0x7f06004a;
        public static final int s_217 = 0x7f06004b;
        public static final int s_22 = 0x7f060018;
        public static final int s_220 = 0x7f06004c;
        public static final int s_23 = 0x7f060019;
        public static final int s_236 = 0x7f06004d;
        public static final int s_24 = 0x7f06001a;
        public static final int s_247 = 0x7f06004e;
        public static final int s_25 = 0x7f06001b;
        public static final int s_250 = 0x7f06004f;
        public static final int s_253 = 0x7f060050;
        public static final int s_260 = 0x7f060051;
        public static final int s_261 = 0x7f060052;
        public static final int s_267 = 0x7f060053;
        public static final int s_27 = 0x7f06001c;
        public static final int s_277 = 0x7f060054;
        public static final int s_280 = 0x7f060055;
        public static final int s_287 = 0x7f060056;
        public static final int s_29 = 0x7f06001d;
        public static final int s_304 = 0x7f060057;
        public static final int s_325 = 0x7f060058;
        public static final int s_33 = 0x7f06001e;
        public static final int s_34 = 0x7f06001f;
        public static final int s_343 = 0x7f060059;
        public static final int s_35 = 0x7f060020;
        public static final int s_393 = 0x7f06005a;
        public static final int s_40 = 0x7f060021;
        public static final int s_406 = 0x7f06005b;
        public static final int s_41 = 0x7f060022;
        public static final int s_43 = 0x7f060023;
        public static final int s_45 = 0x7f060024;
        public static final int s_46 = 0x7f060025;
        public static final int s_466 = 0x7f06005c;
        public static final int s_48 = 0x7f060026;
        public static final int s_480 = 0x7f06005d;
        public static final int s_49 = 0x7f060027;
        public static final int s_498 = 0x7f06005e;
        public static final int s_499 = 0x7f06005f;
        public static final int s_5 = 0x7f06000e;
        public static final int s_53 = 0x7f060028;
        public static final int s_54 = 0x7f060029;
        public static final int s_55 = 0x7f06002a;
        public static final int s_60 = 0x7f06002b;
        public static final int s_61 = 0x7f06002c;
        public static final int s_62 = 0x7f06002d;
        public static final int s_64 = 0x7f06002e;
        public static final int s_65 = 0x7f06002f;
        public static final int s_67 = 0x7f060030;
        public static final int s_69 = 0x7f060031;
        public static final int s_7 = 0x7f06000f;
        public static final int s_70 = 0x7f060032;
        public static final int s_73 = 0x7f060033;
        public static final int s_76 = 0x7f060034;
        public static final int s_9 = 0x7f060010;
        public static final int s_90 = 0x7f060035;
        public static final int s_961 = 0x7f060060;
        public static final int s_99 = 0x7f060036;
        public static final int s_m_12 = 0x7f06000d;
        public static final int s_m_3 = 0x7f06000a;
        public static final int s_m_6 = 0x7f06000b;
        public static final int s_m_7 = 0x7f06000c;
    }

    public static final class drawable {
        public static final int has_buy = 0x7f020000;
        public static final int icon = 0x7f020001;
        public static final int letv_auto_buy_has_focus = 0x7f020002;
        public static final int letv_dialog = 0x7f020003;
        public static final int letv_guide_focus = 0x7f020004;
        public static final int letv_guide_no_focus = 0x7f020005;
        public static final int letv_has_bu_nomal = 0x7f020006;
        public static final int letv_has_buy_focus = 0x7f020007;
        public static final int letv_info = 0x7f020008;
        public static final int letv_info_icon = 0x7f020009;
        public static final int letv_loading_background = 0x7f02000a;
        public static final int letv_loading_top = 0x7f02000b;
        public static final int letv_pay_bg = 0x7f02000c;
        public static final int letv_pay_bg_menu = 0x7f02000d;
        public static final int letv_payment_default = 0x7f02000e;
        public static final int letv_payment_focus = 0x7f02000f;
        public static final int letv_phone_icon = 0x7f020010;
        public static final int letv_product = 0x7f020011;
        public static final int letv_qr_init = 0x7f020012;
        public static final int letv_scan_failure = 0x7f020013;
        public static final int letv_scan_sucess = 0x7f020014;
        public static final int letv_scan_sucess_background = 0x7f020015;
        public static final int letv_scan_sucess_desc = 0x7f020016;
        public static final int letv_start_scan = 0x7f020017;
        public static final int pay_guide = 0x7f020018;
    }

    public static final class id {
        public static final int aiv_logo = 0x7f0a0020;
        public static final int autopay_textView1 = 0x7f0a000b;
        public static final int bt_reload = 0x7f0a0009;
        public static final int button_poll = 0x7f0a000d;
        public static final int button_retry = 0x7f0a000c;
        public static final int bx_wbView = 0x7f0a0022;
        public static final int iv_dialog_loading = 0x7f0a0004;
        public static final int iv_info = 0x7f0a001a;
        public static final int iv_info1 = 0x7f0a001c;
        public static final int iv_pay_status = 0x7f0a0006;
        public static final int iv_select = 0x7f0a000e;
        public static final int menu_settings = 0x7f0a0023;
        public static final int pay_container = 0x7f0a0002;
        public static final int pay_iv_order = 0x7f0a000f;
        public static final int pay_iv_show2dCode = 0x7f0a0010;
        public static final int pay_tv_notice = 0x7f0a001b;
        public static final int pay_tv_notice1 = 0x7f0a001d;
        public static final int pay_tv_order = 0x7f0a0015;
        public static final int pay_tv_price = 0x7f0a0013;
        public static final int pay_tv_quality = 0x7f0a0012;
        public static final int pay_tv_subject = 0x7f0a0011;
        public static final int pay_tv_sumprice = 0x7f0a0014;
        public static final int pay_tv_username = 0x7f0a0016;
        public static final int psv_payment = 0x7f0a001e;
        public static final int rl_auto_buy_by_hand = 0x7f0a000a;
        public static final int rl_loading = 0x7f0a0003;
        public static final int rl_scan_sucess = 0x7f0a0017;
        public static final int scan_sucess = 0x7f0a0018;
        public static final int textView1 = 0x7f0a0005;
        public static final int tv_auto_pay = 0x7f0a0000;
        public static final int tv_desc = 0x7f0a0021;
        public static final int tv_load_desc = 0x7f0a0008;
        public static final int tv_pay_status = 0x7f0a0007;
        public static final int tv_payment_type = 0x7f0a0001;
        public static final int tv_start_scan = 0x7f0a0019;
        public static final int vw_focus_move = 0x7f0a001f;
    }

    public static final class layout {
        public static final int activity_pay = 0x7f030000;
        public static final int dialog_loading_pay = 0x7f030001;
        public static final int dialog_pay_sucess_or_failure = 0x7f030002;
        public static final int dialog_reload = 0x7f030003;
        public static final int dialog_retry_or_poll = 0x7f030004;
        public static final int fragment_pay = 0x7f030005;
        public static final int fragment_pay_way = 0x7f030006;
        public static final int item_payment = 0x7f030007;
        public static final int wb_request_form = 0x7f030008;
    }

    public static final class menu {
        public static final int activity_main = 0x7f090000;
    }

    public static final class string {
        public static final int app_name = 0x7f070000;
        public static final int check_sign_failed = 0x7f070020;
        public static final int confirm_install = 0x7f07001e;
        public static final int confirm_install_app = 0x7f07001f;
        public static final int confirm_install_hint = 0x7f07001d;
        public static final int continue_pay = 0x7f07000e;
        public static final int customer_service_phone = 0x7f07001b;
        public static final int default_order = 0x7f070013;
        public static final int hello_world = 0x7f070002;
        public static final int is_continue_pay = 0x7f07000f;
        public static final int load_failure = 0x7f070010;
        public static final int loading_text = 0x7f070003;
        public static final int menu_settings = 0x7f070001;
        public static final int msg_installing_alipay = 0x7f070021;
        public static final int order_deprecated_time = 0x7f07001a;
        public static final int pay_tv_desc = 0x7f07000b;
        public static final int pay_tv_order = 0x7f070009;
        public static final int pay_tv_price = 0x7f070006;
        public static final int pay_tv_quality = 0x7f07000a;
        public static final int pay_tv_subject = 0x7f070005;
        public static final int pay_tv_sumprice = 0x7f070008;
        public static final int pay_tv_username = 0x7f070007;
        public static final int paymentType = 0x7f070004;
        public static final int price = 0x7f070017;
        public static final int product = 0x7f070019;
        public static final int quality = 0x7f070018;
        public static final int reload = 0x7f070011;
        public static final int remote_call_failed = 0x7f07001c;
        public static final int retry_pay = 0x7f070014;
        public static final int sure = 0x7f070012;
        public static final int total_price = 0x7f070016;
        public static final int tv_pay_failure = 0x7f07000d;
        public static final int tv_pay_sucess = 0x7f07000c;
        public static final int username = 0x7f070015;
    }

    public static final class style {
        public static final int AppBaseTheme = 0x7f080000;
        public static final int AppTheme = 0x7f080001;
        public static final int Transparent = 0x7f080002;
        public static final int dialog = 0x7f080003;
    }
}
