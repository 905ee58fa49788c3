package net.elneren.mylibrary;

/** Automatically generated file. DO NOT MODIFY */
public final class R {
    public static final class drawable {
        public static final int ic_launcher=0x7f020082;
    }
    public static final class id {
        public static final int menu_settings=0x7f0c00e3;
    }
    public static final class layout {
        public static final int activity_main=0x7f030004;
    }
    public static final class menu {
        public static final int activity_main=0x7f0e0000;
    }
    public static final class string {
        public static final int are_you_sure_you_want_to_exit_setting=0x7f07002d;
        public static final int app_name=0x7f07002c;
        public static final int cancel=0x7f07002f;
        public static final int exit=0x7f070039;
        public static final int hello_world=0x7f07003d;
        public static final int loading=0x7f070040;
        public static final int menu_settings=0x7f070049;
    }
    public static final class style {
        public static final int AppBaseTheme=0x7f090000;
        public static final int AppTheme=0x7f090004;
    }
}
