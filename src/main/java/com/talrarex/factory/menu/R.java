package com.talrarex.factory.menu;

public final class R {
    public static final class attr {
    }
    public static final class color {
        public static final int black=0x7f050006;
        public static final int blue=0x7f050005;
        public static final int colorAccent=0x7f050002;
        public static final int colorPrimary=0x7f050000;
        public static final int colorPrimaryDark=0x7f050001;
        public static final int gray=0x7f05000a;
        public static final int green=0x7f050003;
        public static final int green4=0x7f050004;
        public static final int purple_light=0x7f05000b;
        public static final int red=0x7f050008;
        public static final int white=0x7f050007;
        public static final int yellow=0x7f050009;
    }
    public static final class dimen {
        public static final int activity_horizontal_margin=0x7f06000b;
        public static final int activity_vertical_margin=0x7f06000c;
        public static final int chioce_view_item_padding=0x7f06000a;
        public static final int header_padding_bottom=0x7f060007;
        public static final int header_padding_top=0x7f060006;
        public static final int item_padding_bottom=0x7f06000f;
        public static final int item_padding_end=0x7f060009;
        public static final int item_padding_start=0x7f060008;
        public static final int item_padding_top=0x7f06000e;
        public static final int listview_padding=0x7f060010;
        public static final int name_width=0x7f060004;
        public static final int tv_content_size=0x7f060001;
        public static final int tv_header_size=0x7f060000;
        public static final int tv_title_size=0x7f06000d;
        public static final int value_width=0x7f060005;
        public static final int window_height=0x7f060003;
        public static final int window_width=0x7f060002;
    }
    public static final class drawable {
        public static final int ic_launcher_background=0x7f020000;
        public static final int ic_launcher_foreground=0x7f020001;
        public static final int ic_launcher_foreground_1=0x7f02000e;
        public static final int item_select=0x7f020002;
        public static final int item_selected=0x7f020003;
        public static final int left2_normal=0x7f020004;
        public static final int left3_normal=0x7f020005;
        public static final int left_normal=0x7f020006;
        public static final int next_drawable=0x7f020007;
        public static final int previous_drawable=0x7f020008;
        public static final int right2_normal=0x7f020009;
        public static final int right3_normal=0x7f02000a;
        public static final int right_normal=0x7f02000b;
        public static final int value_text_color=0x7f02000c;
        public static final int window_bg=0x7f02000d;
    }
    public static final class id {
        public static final int info_board_type=0x7f090008;
        public static final int info_board_type_val=0x7f090009;
        public static final int info_mac_address=0x7f090010;
        public static final int info_panel_type=0x7f09000a;
        public static final int info_sw_upgrade_name=0x7f09000e;
        public static final int info_sw_version=0x7f09000c;
        public static final int info_wifi_mac_address=0x7f090012;
        public static final int iv_next=0x7f090004;
        public static final int iv_previous=0x7f090002;
        public static final int layout_choice=0x7f090001;
        public static final int lv_main=0x7f090007;
        public static final int main_mac_address_val=0x7f090011;
        public static final int main_panel_type_val=0x7f09000b;
        public static final int main_sw_upgrade_name_val=0x7f09000f;
        public static final int main_sw_version_val=0x7f09000d;
        public static final int main_wifi_mac_address_val=0x7f090013;
        public static final int tv_command=0x7f090005;
        public static final int tv_header=0x7f090006;
        public static final int tv_name=0x7f090000;
        public static final int tv_value=0x7f090003;
    }
    public static final class layout {
        public static final int activity_main=0x7f040000;
        public static final int choice_layout=0x7f040001;
        public static final int command_layout=0x7f040002;
        public static final int display_layout=0x7f040003;
        public static final int factory_menu_list_item=0x7f040004;
        public static final int factory_window_layout=0x7f040005;
        public static final int range_layout=0x7f040006;
    }
    public static final class mipmap {
        public static final int ic_launcher=0x7f030000;
        public static final int ic_launcher_round=0x7f030001;
    }
    public static final class string {
        public static final int app_name=0x7f070000;
        public static final int command_date=0x7f07000e;
        public static final int command_setted_adc_tune_failed=0x7f07000d;
        public static final int command_setted_adc_tune_successfully=0x7f07000c;
        public static final int command_time=0x7f07000f;
        public static final int dlg_burn_hdcp14_confirm=0x7f07006b;
        public static final int dlg_burn_hdcp14_title=0x7f07006a;
        public static final int dlg_burn_hdcp22_confirm=0x7f07006d;
        public static final int dlg_burn_hdcp22_title=0x7f07006c;
        public static final int dlg_burn_widevine_confirm=0x7f07006f;
        public static final int dlg_burn_widevine_title=0x7f07006e;
        public static final int dlg_burnin_mode_message=0x7f07000b;
        public static final int dlg_burnin_mode_title=0x7f07000a;
        public static final int dlg_firmware_update_confirm=0x7f070066;
        public static final int dlg_firmware_update_message1=0x7f070067;
        public static final int dlg_firmware_update_message2=0x7f070068;
        public static final int dlg_firmware_update_title=0x7f070065;
        public static final int dlg_shipping_init_message=0x7f070009;
        public static final int dlg_shipping_init_title=0x7f070008;
        public static final int info_board_type=0x7f070055;
        public static final int info_mac_address=0x7f070059;
        public static final int info_panel_type=0x7f070056;
        public static final int info_sw_upgrade_name=0x7f070058;
        public static final int info_sw_version=0x7f070057;
        public static final int info_wifi_mac_address=0x7f07005a;
        public static final int item_adc_bgain=0x7f07003f;
        public static final int item_adc_boffset=0x7f070042;
        public static final int item_adc_ggain=0x7f07003e;
        public static final int item_adc_goffset=0x7f070041;
        public static final int item_adc_rgain=0x7f07003d;
        public static final int item_adc_roffset=0x7f070040;
        public static final int item_adc_source=0x7f07003b;
        public static final int item_adc_tune=0x7f07003c;
        public static final int item_burn_hdcp14=0x7f070062;
        public static final int item_burn_hdcp22=0x7f070063;
        public static final int item_burn_mac=0x7f07005e;
        public static final int item_burn_sn=0x7f07005f;
        public static final int item_burn_widevine=0x7f070064;
        public static final int item_debug_adb=0x7f070046;
        public static final int item_debug_pwm=0x7f070045;
        public static final int item_debug_uart=0x7f070043;
        public static final int item_debug_watchdog=0x7f070044;
        public static final int item_general_backlight=0x7f07004d;
        public static final int item_general_light_sensor=0x7f070054;
        public static final int item_general_lvdsdualport=0x7f070050;
        public static final int item_general_lvdsmap=0x7f07004e;
        public static final int item_general_lvdsswap=0x7f07004f;
        public static final int item_general_mic_switch=0x7f070053;
        public static final int item_general_mirror=0x7f070051;
        public static final int item_general_open_setting=0x7f070052;
        public static final int item_general_poweronmode=0x7f07004b;
        public static final int item_general_testpattern=0x7f07004c;
        public static final int item_main_adcadjust=0x7f070012;
        public static final int item_main_agingmode=0x7f070011;
        public static final int item_main_boardinit=0x7f07001a;
        public static final int item_main_debug=0x7f070016;
        public static final int item_main_emc=0x7f070017;
        public static final int item_main_generalsetting=0x7f070015;
        public static final int item_main_picturesetting=0x7f070013;
        public static final int item_main_shippinginit=0x7f070010;
        public static final int item_main_soundsetting=0x7f070014;
        public static final int item_main_systeminfo=0x7f070018;
        public static final int item_main_sysupgrade=0x7f070019;
        public static final int item_online_update=0x7f070061;
        public static final int item_overscan_hposition=0x7f070048;
        public static final int item_overscan_hsize=0x7f070047;
        public static final int item_overscan_vposition=0x7f07004a;
        public static final int item_overscan_vsize=0x7f070049;
        public static final int item_pic_brightness=0x7f070030;
        public static final int item_pic_contrast=0x7f070031;
        public static final int item_pic_cure_type=0x7f07001f;
        public static final int item_pic_hue=0x7f070033;
        public static final int item_pic_mode=0x7f07001c;
        public static final int item_pic_osd0=0x7f070020;
        public static final int item_pic_osd100=0x7f070024;
        public static final int item_pic_osd25=0x7f070021;
        public static final int item_pic_osd50=0x7f070022;
        public static final int item_pic_osd75=0x7f070023;
        public static final int item_pic_overscan=0x7f07001e;
        public static final int item_pic_saturation=0x7f070032;
        public static final int item_pic_sharpness=0x7f070034;
        public static final int item_pic_whitebalance=0x7f07001d;
        public static final int item_snd_EQ_10KHz=0x7f07003a;
        public static final int item_snd_EQ_120Hz=0x7f070036;
        public static final int item_snd_EQ_1_5KHz=0x7f070038;
        public static final int item_snd_EQ_500Hz=0x7f070037;
        public static final int item_snd_EQ_5KHz=0x7f070039;
        public static final int item_snd_soundmode=0x7f070035;
        public static final int item_sound_eq=0x7f07005c;
        public static final int item_sound_mode=0x7f07005b;
        public static final int item_sound_nonlinear=0x7f07005d;
        public static final int item_source=0x7f07001b;
        public static final int item_update=0x7f070060;
        public static final int item_whitebalance_bgain=0x7f070029;
        public static final int item_whitebalance_boffset=0x7f07002c;
        public static final int item_whitebalance_colortemp=0x7f070025;
        public static final int item_whitebalance_definition=0x7f070026;
        public static final int item_whitebalance_ggain=0x7f070028;
        public static final int item_whitebalance_goffset=0x7f07002b;
        public static final int item_whitebalance_rgain=0x7f070027;
        public static final int item_whitebalance_roffset=0x7f07002a;
        public static final int item_whitebalance_writeall=0x7f07002d;
        public static final int item_whitebalance_writefailed=0x7f07002f;
        public static final int item_whitebalance_writesuccess=0x7f07002e;
        public static final int iv_app_title=0x7f070001;
        public static final int iv_command_symbol=0x7f070005;
        public static final int iv_menu_symbol=0x7f070004;
        public static final int iv_next_description=0x7f070003;
        public static final int iv_previous_description=0x7f070002;
        public static final int ota_not_support=0x7f070069;
        public static final int text_cancel=0x7f070007;
        public static final int text_ok=0x7f070006;
    }
    public static final class style {
        public static final int AppTheme=0x7f080000;
    }
}
