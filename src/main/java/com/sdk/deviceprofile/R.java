package com.sdk.deviceprofile;

public final class R {
    public static final class array {
        public static final int heatmaps_datasets_array = 2131427328;
    }

    public static final class attr {
        public static final int ambientEnabled = 2130771990;
        public static final int cameraBearing = 2130771975;
        public static final int cameraTargetLat = 2130771976;
        public static final int cameraTargetLng = 2130771977;
        public static final int cameraTilt = 2130771978;
        public static final int cameraZoom = 2130771979;
        public static final int circleCrop = 2130771973;
        public static final int imageAspectRatio = 2130771972;
        public static final int imageAspectRatioAdjust = 2130771971;
        public static final int liteMode = 2130771980;
        public static final int mapType = 2130771974;
        public static final int uiCompass = 2130771981;
        public static final int uiMapToolbar = 2130771989;
        public static final int uiRotateGestures = 2130771982;
        public static final int uiScrollGestures = 2130771983;
        public static final int uiTiltGestures = 2130771984;
        public static final int uiZoomControls = 2130771985;
        public static final int uiZoomGestures = 2130771986;
        public static final int useViewLifecycle = 2130771987;
        public static final int zOrderOnTop = 2130771988;
    }

    public static final class color {
        public static final int common_action_bar_splitter = 2131361800;
        public static final int common_signin_btn_dark_text_default = 2131361801;
        public static final int common_signin_btn_dark_text_disabled = 2131361802;
        public static final int common_signin_btn_dark_text_focused = 2131361803;
        public static final int common_signin_btn_dark_text_pressed = 2131361804;
        public static final int common_signin_btn_default_background = 2131361805;
        public static final int common_signin_btn_light_text_default = 2131361806;
        public static final int common_signin_btn_light_text_disabled = 2131361807;
        public static final int common_signin_btn_light_text_focused = 2131361808;
        public static final int common_signin_btn_light_text_pressed = 2131361809;
        public static final int common_signin_btn_text_dark = 2131361845;
        public static final int common_signin_btn_text_light = 2131361846;
    }

    public static final class drawable {
        public static final int common_full_open_on_phone = 2130837553;
        public static final int common_ic_googleplayservices = 2130837554;
        public static final int common_signin_btn_icon_dark = 2130837555;
        public static final int common_signin_btn_icon_disabled_dark = 2130837556;
        public static final int common_signin_btn_icon_disabled_focus_dark = 2130837557;
        public static final int common_signin_btn_icon_disabled_focus_light = 2130837558;
        public static final int common_signin_btn_icon_disabled_light = 2130837559;
        public static final int common_signin_btn_icon_focus_dark = 2130837560;
        public static final int common_signin_btn_icon_focus_light = 2130837561;
        public static final int common_signin_btn_icon_light = 2130837562;
        public static final int common_signin_btn_icon_normal_dark = 2130837563;
        public static final int common_signin_btn_icon_normal_light = 2130837564;
        public static final int common_signin_btn_icon_pressed_dark = 2130837565;
        public static final int common_signin_btn_icon_pressed_light = 2130837566;
        public static final int common_signin_btn_text_dark = 2130837567;
        public static final int common_signin_btn_text_disabled_dark = 2130837568;
        public static final int common_signin_btn_text_disabled_focus_dark = 2130837569;
        public static final int common_signin_btn_text_disabled_focus_light = 2130837570;
        public static final int common_signin_btn_text_disabled_light = 2130837571;
        public static final int common_signin_btn_text_focus_dark = 2130837572;
        public static final int common_signin_btn_text_focus_light = 2130837573;
        public static final int common_signin_btn_text_light = 2130837574;
        public static final int common_signin_btn_text_normal_dark = 2130837575;
        public static final int common_signin_btn_text_normal_light = 2130837576;
        public static final int common_signin_btn_text_pressed_dark = 2130837577;
        public static final int common_signin_btn_text_pressed_light = 2130837578;
        public static final int ic_launcher = 2130837634;
        public static final int powered_by_google_dark = 2130837714;
        public static final int powered_by_google_light = 2130837715;
    }

    public static final class id {
        public static final int adjust_height = 2131492876;
        public static final int adjust_width = 2131492877;
        public static final int call_drop = 2131492974;
        public static final int conn_prob = 2131492975;
        public static final int hybrid = 2131492879;
        public static final int map = 2131492977;
        public static final int no_signal = 2131492973;
        public static final int none = 2131492878;
        public static final int normal = 2131492880;
        public static final int satellite = 2131492881;
        public static final int submit = 2131492978;
        public static final int terrain = 2131492882;
        public static final int weak_signal = 2131492976;
    }

    public static final class integer {
        public static final int google_play_services_version = 2131558400;
    }

    public static final class layout {
        public static final int callcrash_report_dialog = 2130903051;
    }

    public static final class raw {
        public static final int cell_towers = 2131099648;
        public static final int medicare = 2131099649;
        public static final int police = 2131099650;
        public static final int radar_search = 2131099651;
    }

    public static final class string {
        public static final int app_name = 2131165228;
        public static final int attrib_format = 2131165296;
        public static final int auth_google_play_services_client_facebook_display_name = 2131165297;
        public static final int auth_google_play_services_client_google_display_name = 2131165298;
        public static final int common_android_wear_notification_needs_update_text = 2131165184;
        public static final int common_android_wear_update_text = 2131165185;
        public static final int common_android_wear_update_title = 2131165186;
        public static final int common_google_play_services_api_unavailable_text = 2131165187;
        public static final int common_google_play_services_enable_button = 2131165188;
        public static final int common_google_play_services_enable_text = 2131165189;
        public static final int common_google_play_services_enable_title = 2131165190;
        public static final int common_google_play_services_error_notification_requested_by_msg = 2131165191;
        public static final int common_google_play_services_install_button = 2131165192;
        public static final int common_google_play_services_install_text_phone = 2131165193;
        public static final int common_google_play_services_install_text_tablet = 2131165194;
        public static final int common_google_play_services_install_title = 2131165195;
        public static final int common_google_play_services_invalid_account_text = 2131165196;
        public static final int common_google_play_services_invalid_account_title = 2131165197;
        public static final int common_google_play_services_needs_enabling_title = 2131165198;
        public static final int common_google_play_services_network_error_text = 2131165199;
        public static final int common_google_play_services_network_error_title = 2131165200;
        public static final int common_google_play_services_notification_needs_update_title = 2131165201;
        public static final int common_google_play_services_notification_ticker = 2131165202;
        public static final int common_google_play_services_sign_in_failed_text = 2131165203;
        public static final int common_google_play_services_sign_in_failed_title = 2131165204;
        public static final int common_google_play_services_unknown_issue = 2131165205;
        public static final int common_google_play_services_unsupported_text = 2131165206;
        public static final int common_google_play_services_unsupported_title = 2131165207;
        public static final int common_google_play_services_update_button = 2131165208;
        public static final int common_google_play_services_update_text = 2131165209;
        public static final int common_google_play_services_update_title = 2131165210;
        public static final int common_google_play_services_updating_text = 2131165211;
        public static final int common_google_play_services_updating_title = 2131165212;
        public static final int common_open_on_phone = 2131165213;
        public static final int common_signin_button_text = 2131165302;
        public static final int common_signin_button_text_long = 2131165303;
        public static final int medicare = 2131165312;
        public static final int medicare_url = 2131165313;
        public static final int police_stations = 2131165318;
        public static final int police_stations_url = 2131165319;
    }

    public static final class style {
        public static final int AppBaseTheme = 2131296256;
        public static final int AppTheme = 2131296260;
    }

    public static final class styleable {
        public static final int[] LoadingImageView = new int[]{2130771971, 2130771972, 2130771973};
        public static final int LoadingImageView_circleCrop = 2;
        public static final int LoadingImageView_imageAspectRatio = 1;
        public static final int LoadingImageView_imageAspectRatioAdjust = 0;
        public static final int[] MapAttrs = new int[]{2130771974, 2130771975, 2130771976, 2130771977, 2130771978, 2130771979, 2130771980, 2130771981, 2130771982, 2130771983, 2130771984, 2130771985, 2130771986, 2130771987, 2130771988, 2130771989, 2130771990};
        public static final int MapAttrs_ambientEnabled = 16;
        public static final int MapAttrs_cameraBearing = 1;
        public static final int MapAttrs_cameraTargetLat = 2;
        public static final int MapAttrs_cameraTargetLng = 3;
        public static final int MapAttrs_cameraTilt = 4;
        public static final int MapAttrs_cameraZoom = 5;
        public static final int MapAttrs_liteMode = 6;
        public static final int MapAttrs_mapType = 0;
        public static final int MapAttrs_uiCompass = 7;
        public static final int MapAttrs_uiMapToolbar = 15;
        public static final int MapAttrs_uiRotateGestures = 8;
        public static final int MapAttrs_uiScrollGestures = 9;
        public static final int MapAttrs_uiTiltGestures = 10;
        public static final int MapAttrs_uiZoomControls = 11;
        public static final int MapAttrs_uiZoomGestures = 12;
        public static final int MapAttrs_useViewLifecycle = 13;
        public static final int MapAttrs_zOrderOnTop = 14;
    }

    public static final class xml {
        public static final int accessibilityservice = 2131034112;
    }
}
