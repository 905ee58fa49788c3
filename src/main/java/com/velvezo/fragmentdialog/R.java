package com.velvezo.fragmentdialog;

public final class R {

    public static final class style {
        public static final int AppBaseTheme = 2131296256;
        public static final int AppTheme = 2131296260;
        public static final int ProgressHUD = 2131296264;
        public static final int myCoolDialog = 2131296271;
        public static final int OrangeDialogTheme = 2131296263;
        public static final int RedAlertDialogTheme = 2131296265;
        public static final int RedDialogTheme = 2131296266;
        public static final int OrangeAlertDialogTheme = 2131296262;
    }

    public static final class drawable {
        public static final int dialog_full_holo_dark = 2130837591;
        public static final int divider_vertical_dark = 2130837592;
        public static final int divider_vertical_dark_opaque = 2130837593;
        public static final int ic_find_next_holo_dark = 2130837630;
        public static final int ic_find_next_holo_light = 2130837631;
        public static final int ic_find_previous_holo_dark = 2130837632;
        public static final int ic_find_previous_holo_light = 2130837633;
        public static final int list_back = 2130837665;
        public static final int progress_hud_bg = 2130837716;
        public static final int search_default = 2130837732;
        public static final int search_pressed = 2130837736;
        public static final int search_selector = 2130837737;
        public static final int spinner_0 = 2130837750;
        public static final int spinner_1 = 2130837751;
        public static final int spinner_10 = 2130837752;
        public static final int spinner_11 = 2130837753;
        public static final int spinner_2 = 2130837754;
        public static final int spinner_3 = 2130837755;
        public static final int spinner_4 = 2130837756;
        public static final int spinner_5 = 2130837757;
        public static final int spinner_6 = 2130837758;
        public static final int spinner_7 = 2130837759;
        public static final int spinner_8 = 2130837760;
        public static final int spinner_9 = 2130837761;
    }

    public static final class string {
        public static final int app_name = 2131165228;
        public static final int descrip = 2131165307;
        public static final int hello_world = 2131165245;
        public static final int menu_settings = 2131165257;
        public static final int set = 2131165323;
        public static final int ok = 2131165317;
        public static final int cancel = 2131165231;
    }

    public static final class id {
        public static final int message = 2131493048;
        public static final int headSeparate = 2131493034;
        public static final int btnCancel = 2131493046;
        public static final int btnSet = 2131493044;
        public static final int view2 = 2131493045;
        public static final int edtSelectedValue = 2131493039;
        public static final int spinnerImageView = 2131493047;
        public static final int lblNextValue = 2131493041;
        public static final int ibtnNext = 2131493042;
        public static final int seprator3 = 2131493043;
        public static final int seprator2 = 2131493040;
        public static final int seprator1 = 2131493038;
        public static final int lblPrevValue = 2131493037;
        public static final int ibtnPrev = 2131493036;
        public static final int lblHeaderMessage = 2131493035;
    }

    public static final class layout {
        public static final int number_picker = 2130903071;
        public static final int progress_hud = 2130903072;
    }

    public static final class anim {
        public static final int spinner = 2130968588;
    }

    public static final class color {
        public static final int blue_tint = 2131361796;
        public static final int magenta_tint = 2131361828;
        public static final int orange_tint = 2131361830;
        public static final int purple_tint = 2131361831;
        public static final int red_tint = 2131361832;
        public static final int transparent = 2131361838;
        public static final int yellow_tint = 2131361844;
    }

}
