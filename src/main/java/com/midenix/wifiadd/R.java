package com.midenix.wifiadd;

public final class R {
    public static final class anim {
        public static final int dialog_show=0x7f040000;
        public static final int img_below_open_anim=0x7f040001;
        public static final int img_open_anim=0x7f040002;
        public static final int img_open_hide_anim=0x7f040003;
        public static final int img_yingjian_xuan=0x7f040004;
        public static final int rel_open_hide=0x7f040005;
    }
    public static final class attr {
    }
    public static final class color {
        public static final int color_11509c=0x7f050002;
        public static final int color_2260ad=0x7f050001;
        public static final int color_4482cf=0x7f050000;
    }
    public static final class dimen {
        public static final int activity_horizontal_margin=0x7f060000;
        public static final int activity_vertical_margin=0x7f060001;
    }
    public static final class drawable {
        public static final int cloudy=0x7f020000;
        public static final int dialog_button_selector=0x7f020001;
        public static final int dialog_button_shape=0x7f020002;
        public static final int dialog_button_shape_press=0x7f020003;
        public static final int dialog_shape=0x7f020004;
        public static final int ic_launcher=0x7f020005;
        public static final int img_below_open=0x7f020006;
        public static final int img_mode_guanbi=0x7f020007;
        public static final int img_mode_kaiqi=0x7f020008;
        public static final int img_open=0x7f020009;
        public static final int img_tongzhi=0x7f02000a;
        public static final int img_yuan=0x7f02000b;
        public static final int img_yuan_wai=0x7f02000c;
        public static final int more=0x7f02000d;
        public static final int more_a_xuanx_point=0x7f02000e;
        public static final int more_a_xuanx_zhi=0x7f02000f;
        public static final int more_press=0x7f020010;
        public static final int putong=0x7f020011;
        public static final int putong_green=0x7f020012;
        public static final int putong_icon=0x7f020013;
        public static final int putong_kucao=0x7f020014;
        public static final int putong_press=0x7f020015;
        public static final int rel_more_a_xuanx=0x7f020016;
        public static final int rel_more_a_xuanx_press=0x7f020017;
        public static final int rel_more_a_xuanx_selector=0x7f020018;
        public static final int sunny=0x7f020019;
        public static final int txt_putong_selector=0x7f02001a;
        public static final int txt_putong_shape=0x7f02001b;
        public static final int txt_putong_shape_press=0x7f02001c;
        public static final int txt_xinhao_yuanlai=0x7f02001d;
        public static final int yingjian=0x7f02001e;
        public static final int yingjian_icon=0x7f02001f;
        public static final int yingjian_press=0x7f020020;
        public static final int youxi=0x7f020021;
        public static final int youxi_icon=0x7f020022;
        public static final int youxi_press=0x7f020023;
    }
    public static final class id {
        public static final int action_settings=0x7f0a0038;
        public static final int btn_dialog_button_left=0x7f0a000e;
        public static final int btn_dialog_button_right=0x7f0a000f;
        public static final int img_below_open=0x7f0a0007;
        public static final int img_dialog_pt=0x7f0a0011;
        public static final int img_mode_icon=0x7f0a0023;
        public static final int img_mode_selector=0x7f0a0026;
        public static final int img_more=0x7f0a001b;
        public static final int img_more_axuan_zhi=0x7f0a0028;
        public static final int img_open=0x7f0a0006;
        public static final int img_putong_add=0x7f0a0015;
        public static final int img_putong_head=0x7f0a0029;
        public static final int img_tianqi=0x7f0a0030;
        public static final int img_tongzhi_icon=0x7f0a0036;
        public static final int img_yingjian_add=0x7f0a0018;
        public static final int img_yuan=0x7f0a0031;
        public static final int in_bottom=0x7f0a0003;
        public static final int lin_body=0x7f0a002e;
        public static final int lin_bottom_bar=0x7f0a0013;
        public static final int lin_dialog=0x7f0a0009;
        public static final int lin_dialog_buttons=0x7f0a000d;
        public static final int lin_dialog_pt=0x7f0a0010;
        public static final int lin_guanyu_yingjian=0x7f0a0033;
        public static final int list_mode=0x7f0a002f;
        public static final int list_more=0x7f0a001d;
        public static final int putong_yuan=0x7f0a002a;
        public static final int rel_content=0x7f0a0002;
        public static final int rel_head=0x7f0a0000;
        public static final int rel_more=0x7f0a001a;
        public static final int rel_more_dialog_head=0x7f0a001f;
        public static final int rel_open=0x7f0a0004;
        public static final int rel_putong_add=0x7f0a0014;
        public static final int rel_yingjian_add=0x7f0a0017;
        public static final int scr_dialog=0x7f0a0008;
        public static final int txt_below_yuan=0x7f0a0032;
        public static final int txt_db=0x7f0a002b;
        public static final int txt_dialog_content=0x7f0a000c;
        public static final int txt_dialog_fenge=0x7f0a000b;
        public static final int txt_dialog_pt=0x7f0a0012;
        public static final int txt_dialog_title=0x7f0a000a;
        public static final int txt_fengexian=0x7f0a0005;
        public static final int txt_head=0x7f0a0001;
        public static final int txt_jiasu_qian=0x7f0a0037;
        public static final int txt_mode=0x7f0a0025;
        public static final int txt_mode_fengexian=0x7f0a0024;
        public static final int txt_more=0x7f0a001c;
        public static final int txt_more_acontent_title=0x7f0a001e;
        public static final int txt_more_axuan=0x7f0a0027;
        public static final int txt_more_dialog_button=0x7f0a0022;
        public static final int txt_more_dialog_content=0x7f0a0021;
        public static final int txt_more_dialog_title=0x7f0a0020;
        public static final int txt_putong=0x7f0a002c;
        public static final int txt_putong_add=0x7f0a0016;
        public static final int txt_xinhao_yuanlai=0x7f0a002d;
        public static final int txt_yingjian_add=0x7f0a0019;
        public static final int txt_yingjian_gaunyu_content=0x7f0a0035;
        public static final int txt_yingjian_gaunyu_title=0x7f0a0034;
    }
    public static final class layout {
        public static final int activity_main=0x7f030000;
        public static final int dialog_layout=0x7f030001;
        public static final int dialog_loading_putong=0x7f030002;
        public static final int lin_bottom_bar=0x7f030003;
        public static final int lin_menu=0x7f030004;
        public static final int lin_more=0x7f030005;
        public static final int lin_more_acontent_title=0x7f030006;
        public static final int lin_more_dialog=0x7f030007;
        public static final int one_of_listmode=0x7f030008;
        public static final int rel_more_a_xuanxiang=0x7f030009;
        public static final int rel_putong=0x7f03000a;
        public static final int rel_yingjian=0x7f03000b;
        public static final int rel_youxi=0x7f03000c;
        public static final int tongzhi=0x7f03000d;
        public static final int txt_menu_amenu=0x7f03000e;
    }
    public static final class menu {
        public static final int main=0x7f090000;
    }
    public static final class string {
        public static final int action_settings=0x7f070001;
        public static final int app_name=0x7f070000;
        public static final int hello_world=0x7f070002;
        public static final int more=0x7f070006;
        public static final int putong=0x7f070003;
        public static final int yingjian=0x7f070004;
        public static final int youxi=0x7f070005;
    }
    public static final class style {
        public static final int AppBaseTheme=0x7f080000;
        public static final int AppTheme=0x7f080001;
        public static final int dialog=0x7f080002;
    }
}
