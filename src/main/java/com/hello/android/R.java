package com.hello.android;

public final class R {
  private R() {}
  public static final class color {
    public static int accelerate_off=0x7f060019;
    public static int accelerate_on=0x7f06001a;
    public static int accent=0x7f06001b;
    public static int background=0x7f060020;
    public static int black=0x7f060025;
    public static int card_background=0x7f060030;
    public static int divider=0x7f060065;
    public static int ic_launcher_background=0x7f06006c;
    public static int node_offline=0x7f0602ef;
    public static int node_online=0x7f0602f0;
    public static int primary=0x7f0602f4;
    public static int primary_dark=0x7f0602f5;
    public static int text_hint=0x7f06030a;
    public static int text_primary=0x7f06030b;
    public static int text_secondary=0x7f06030c;
    public static int vip_gold=0x7f06030f;
    public static int white=0x7f060310;

    private color() {}
  }
  public static final class drawable {
    public static int bg_accelerate_button_off=0x7f08007a;
    public static int bg_accelerate_button_on=0x7f08007b;
    public static int bg_accelerate_ring_off=0x7f08007c;
    public static int bg_accelerate_ring_on=0x7f08007d;
    public static int bg_avatar=0x7f08007e;
    public static int bg_card=0x7f08007f;
    public static int bg_node_info=0x7f080080;
    public static int bg_status_online=0x7f080081;
    public static int bg_status_success=0x7f080082;
    public static int bg_vip_tag=0x7f080083;
    public static int ic_about=0x7f080091;
    public static int ic_arrow_back=0x7f080092;
    public static int ic_arrow_collapse=0x7f080094;
    public static int ic_arrow_expand=0x7f080096;
    public static int ic_check_circle=0x7f08009d;
    public static int ic_chevron_right=0x7f08009e;
    public static int ic_customer_service=0x7f0800a1;
    public static int ic_customer_service_dark=0x7f0800a2;
    public static int ic_empty_order=0x7f0800a3;
    public static int ic_language=0x7f0800a6;
    public static int ic_launcher_background=0x7f0800a8;
    public static int ic_launcher_foreground=0x7f0800a9;
    public static int ic_logo=0x7f0800aa;
    public static int ic_node=0x7f0800b3;
    public static int ic_person=0x7f0800b4;
    public static int ic_person_large=0x7f0800b5;
    public static int ic_play=0x7f0800b6;
    public static int ic_privacy=0x7f0800b7;
    public static int ic_purchase_history=0x7f0800b8;
    public static int ic_share=0x7f0800bb;
    public static int ic_speed=0x7f0800bc;
    public static int ic_stop=0x7f0800bd;
    public static int ic_terms=0x7f0800be;
    public static int ic_update=0x7f0800bf;
    public static int ic_vip=0x7f0800c0;
    public static int transparent_divider=0x7f08010e;

    private drawable() {}
  }
  public static final class id {
    public static int accelerateButtonContainer=0x7f09000f;
    public static int accelerateContainer=0x7f090010;
    public static int adContainer=0x7f090048;
    public static int appNameTextView=0x7f090054;
    public static int btnLater=0x7f090067;
    public static int btnLogout=0x7f090068;
    public static int btnPurchase=0x7f090069;
    public static int btnUpdate=0x7f09006a;
    public static int cardAccountInfo=0x7f09006f;
    public static int cardMonthly=0x7f090070;
    public static int cardPermanent=0x7f090071;
    public static int cardQuarterly=0x7f090072;
    public static int cardYearly=0x7f090073;
    public static int checked=0x7f09007e;
    public static int confirmPasswordEditText=0x7f090088;
    public static int confirmPasswordTextInputLayout=0x7f090089;
    public static int emailEditText=0x7f0900be;
    public static int emailTextInputLayout=0x7f0900bf;
    public static int emptyView=0x7f0900c1;
    public static int expandableListView=0x7f0900c8;
    public static int forgotPasswordTextView=0x7f0900d8;
    public static int getVerificationCodeButton=0x7f0900dc;
    public static int itemAbout=0x7f0900fa;
    public static int itemCheckUpdate=0x7f0900fb;
    public static int itemCustomerService=0x7f0900fc;
    public static int itemEmail=0x7f0900fd;
    public static int itemLanguage=0x7f0900fe;
    public static int itemPassword=0x7f0900ff;
    public static int itemPrivacyPolicy=0x7f090100;
    public static int itemPurchaseHistory=0x7f090101;
    public static int itemTermsOfService=0x7f090102;
    public static int ivAccelerateButton=0x7f090104;
    public static int ivAccelerateIcon=0x7f090105;
    public static int ivAccelerateRing=0x7f090106;
    public static int ivAvatar=0x7f090107;
    public static int ivCustomerService=0x7f090108;
    public static int ivIndicator=0x7f090109;
    public static int ivProfile=0x7f09010a;
    public static int ivShare=0x7f09010b;
    public static int ivVip=0x7f09010c;
    public static int loginButton=0x7f09011a;
    public static int newPasswordEditText=0x7f090162;
    public static int newPasswordTextInputLayout=0x7f090163;
    public static int nodeInfoCard=0x7f090166;
    public static int oldPasswordEditText=0x7f09016e;
    public static int oldPasswordTextInputLayout=0x7f09016f;
    public static int passwordEditText=0x7f090189;
    public static int passwordTextInputLayout=0x7f09018a;
    public static int progressBar=0x7f090197;
    public static int radioGroupLanguage=0x7f09019b;
    public static int radioGroupPackage=0x7f09019c;
    public static int rbChineseSimplified=0x7f09019e;
    public static int rbChineseTraditional=0x7f09019f;
    public static int rbEnglish=0x7f0901a0;
    public static int rbMonthly=0x7f0901a1;
    public static int rbPermanent=0x7f0901a2;
    public static int rbQuarterly=0x7f0901a3;
    public static int rbSystem=0x7f0901a4;
    public static int rbYearly=0x7f0901a5;
    public static int recyclerView=0x7f0901a7;
    public static int registerTextView=0x7f0901a9;
    public static int resultTextView=0x7f0901ab;
    public static int statusTextView=0x7f0901ef;
    public static int submitButton=0x7f0901f3;
    public static int toolbar=0x7f09021c;
    public static int tvAccelerateStatus=0x7f090228;
    public static int tvAmount=0x7f090229;
    public static int tvContent=0x7f09022a;
    public static int tvCurrentVersion=0x7f09022b;
    public static int tvEmail=0x7f09022c;
    public static int tvExpireTime=0x7f09022d;
    public static int tvGroupName=0x7f09022e;
    public static int tvLanguageValue=0x7f09022f;
    public static int tvLatency=0x7f090230;
    public static int tvLoad=0x7f090231;
    public static int tvMessage=0x7f090232;
    public static int tvNodeName=0x7f090233;
    public static int tvNodeStatus=0x7f090234;
    public static int tvOrderId=0x7f090235;
    public static int tvPackageName=0x7f090236;
    public static int tvPasswordStatus=0x7f090237;
    public static int tvPurchaseTime=0x7f090238;
    public static int tvStatus=0x7f090239;
    public static int tvTitle=0x7f09023a;
    public static int tvUserId=0x7f09023b;
    public static int tvUsername=0x7f09023c;
    public static int tvVersion=0x7f09023d;
    public static int tvVip=0x7f09023e;
    public static int usernameEditText=0x7f090244;
    public static int usernameTextInputLayout=0x7f090245;
    public static int verificationCodeEditText=0x7f090246;
    public static int verificationCodeTextInputLayout=0x7f090247;
    public static int viewNodeStatus=0x7f090249;
    public static int webview=0x7f090253;

    private id() {}
  }
  public static final class layout {
    public static int activity_about=0x7f0c001c;
    public static int activity_account_detail=0x7f0c001d;
    public static int activity_bind_email=0x7f0c001e;
    public static int activity_change_password=0x7f0c001f;
    public static int activity_forgot_password=0x7f0c0020;
    public static int activity_kefu=0x7f0c0021;
    public static int activity_language=0x7f0c0022;
    public static int activity_login=0x7f0c0023;
    public static int activity_main=0x7f0c0024;
    public static int activity_node=0x7f0c0025;
    public static int activity_node_list=0x7f0c0026;
    public static int activity_profile=0x7f0c0027;
    public static int activity_purchase_history=0x7f0c0028;
    public static int activity_register=0x7f0c0029;
    public static int activity_splash=0x7f0c002a;
    public static int activity_vip=0x7f0c002b;
    public static int activity_web=0x7f0c002c;
    public static int dialog_update=0x7f0c003d;
    public static int item_node=0x7f0c0042;
    public static int item_node_group=0x7f0c0043;
    public static int item_purchase_history=0x7f0c0044;

    private layout() {}
  }
  public static final class mipmap {
    public static int ic_launcher=0x7f0e0000;
    public static int ic_launcher_foreground=0x7f0e0001;
    public static int ic_launcher_round=0x7f0e0002;

    private mipmap() {}
  }
  public static final class string {
    public static int about_description=0x7f10001c;
    public static int about_us=0x7f10001e;
    public static int accelerate_started=0x7f10001f;
    public static int accelerate_stopped=0x7f100020;
    public static int accelerating=0x7f100021;
    public static int account_detail=0x7f100022;
    public static int ad_banner_placeholder=0x7f100032;
    public static int already_latest_version=0x7f10003a;
    public static int amount=0x7f10003b;
    public static int app_name=0x7f10003d;
    public static int avatar=0x7f100043;
    public static int bind_email=0x7f100044;
    public static int bind_success=0x7f100045;
    public static int change_password=0x7f100055;
    public static int check_update=0x7f100059;
    public static int confirm_new_password=0x7f10005c;
    public static int confirm_password=0x7f10005d;
    public static int copyright=0x7f100067;
    public static int current_node=0x7f100068;
    public static int customer_service=0x7f10006a;
    public static int customer_service_toast=0x7f10006b;
    public static int default_expire_time=0x7f10006c;
    public static int default_username=0x7f10006d;
    public static int email=0x7f100075;
    public static int email_hint=0x7f100076;
    public static int enter_all_fields=0x7f100078;
    public static int enter_email=0x7f100079;
    public static int enter_new_password=0x7f10007a;
    public static int enter_old_password=0x7f10007b;
    public static int expire_time=0x7f10007f;
    public static int expire_time_label=0x7f100080;
    public static int forgot_password=0x7f100088;
    public static int forgot_password_title=0x7f100089;
    public static int get_verification_code=0x7f10008b;
    public static int language=0x7f100092;
    public static int language_chinese_simplified=0x7f100093;
    public static int language_chinese_traditional=0x7f100094;
    public static int language_english=0x7f100095;
    public static int language_system=0x7f100096;
    public static int language_value=0x7f100097;
    public static int latency_value=0x7f100098;
    public static int load=0x7f100099;
    public static int login=0x7f10009a;
    public static int login_failed=0x7f10009b;
    public static int login_loading=0x7f10009c;
    public static int login_success=0x7f10009d;
    public static int logout=0x7f10009e;
    public static int network_error=0x7f100105;
    public static int new_password=0x7f100106;
    public static int no_purchase_records=0x7f10010d;
    public static int node_detail_failed=0x7f10010e;
    public static int node_info_failed=0x7f10010f;
    public static int node_latency=0x7f100110;
    public static int node_name=0x7f100111;
    public static int node_name_value=0x7f100112;
    public static int node_offline=0x7f100113;
    public static int node_online=0x7f100114;
    public static int node_selected=0x7f100115;
    public static int not_bound=0x7f100116;
    public static int old_password=0x7f10011a;
    public static int order_number=0x7f10011c;
    public static int password=0x7f10011d;
    public static int password_changed=0x7f10011e;
    public static int password_min_length=0x7f10011f;
    public static int password_mismatch=0x7f100120;
    public static int password_not_set=0x7f100121;
    public static int password_set=0x7f100122;
    public static int privacy_policy=0x7f100132;
    public static int profile=0x7f100133;
    public static int purchase_history=0x7f100141;
    public static int purchase_history_title=0x7f100142;
    public static int purchase_success=0x7f100143;
    public static int purchase_time=0x7f100144;
    public static int register=0x7f100148;
    public static int register_title=0x7f100149;
    public static int resend_code=0x7f10014c;
    public static int resend_code_timer=0x7f10014d;
    public static int select_node=0x7f100159;
    public static int select_node_first=0x7f10015a;
    public static int select_package=0x7f10015b;
    public static int set_password=0x7f100169;
    public static int status_generating_keys=0x7f100176;
    public static int status_init_failed=0x7f100177;
    public static int status_initializing=0x7f100178;
    public static int status_keys_exist=0x7f100179;
    public static int status_network_error=0x7f10017a;
    public static int status_public_key_not_found=0x7f10017b;
    public static int status_success=0x7f10017c;
    public static int status_upload_failed=0x7f10017d;
    public static int status_uploading_public_key=0x7f10017e;
    public static int submit=0x7f100182;
    public static int tap_to_accelerate=0x7f100185;
    public static int tap_to_stop=0x7f100186;
    public static int terms_of_service=0x7f10018a;
    public static int update_content=0x7f100192;
    public static int update_later=0x7f100193;
    public static int update_message=0x7f100194;
    public static int update_now=0x7f100195;
    public static int update_title=0x7f100197;
    public static int user_id=0x7f100198;
    public static int username=0x7f100199;
    public static int verification_code_hint=0x7f10019c;
    public static int verification_code_sent=0x7f10019d;
    public static int view_account_detail=0x7f10019e;
    public static int vip=0x7f10019f;
    public static int vip_benefit_1=0x7f1001a0;
    public static int vip_benefit_2=0x7f1001a1;
    public static int vip_benefit_3=0x7f1001a2;
    public static int vip_benefits=0x7f1001a3;
    public static int vip_monthly=0x7f1001a4;
    public static int vip_permanent=0x7f1001a5;
    public static int vip_purchase=0x7f1001a6;
    public static int vip_quarterly=0x7f1001a7;
    public static int vip_recommended=0x7f1001a8;
    public static int vip_select_package=0x7f1001a9;
    public static int vip_title=0x7f1001aa;
    public static int vip_yearly=0x7f1001ab;

    private string() {}
  }
  public static final class style {
    public static int Component_InputLayout=0x7f110123;
    public static int Theme_XingG=0x7f110295;
    public static int Widget_XingG_Toolbar=0x7f110480;

    private style() {}
  }
  public static final class xml {
    public static int backup_rules=0x7f130000;
    public static int data_extraction_rules=0x7f130001;

    private xml() {}
  }
}
