package com.cynonix.thebestirainnewspapers;

public final class R {
    public static final class attr {
    }
    public static final class dimen {
        public static final int activity_horizontal_margin=0x7f050000;
        public static final int activity_vertical_margin=0x7f050001;
    }
    public static final class drawable {
        public static final int abrarnews=0x7f020000;
        public static final int action_close=0x7f020001;
        public static final int add_to_favorites=0x7f020002;
        public static final int afarineshdaily=0x7f020003;
        public static final int aftabeyazd=0x7f020004;
        public static final int akhbarrooz=0x7f020005;
        public static final int alalam=0x7f020006;
        public static final int albawaba=0x7f020007;
        public static final int alef=0x7f020008;
        public static final int alikonline=0x7f020009;
        public static final int alvefagh=0x7f02000a;
        public static final int app_logo=0x7f02000b;
        public static final int armandaily=0x7f02000c;
        public static final int asrarnews=0x7f02000d;
        public static final int asriran=0x7f02000e;
        public static final int bbc=0x7f02000f;
        public static final int beytoote=0x7f020010;
        public static final int button_normal=0x7f020011;
        public static final int button_pressed=0x7f020012;
        public static final int close=0x7f020013;
        public static final int donyaeeqtesad=0x7f020014;
        public static final int ebtekarnews=0x7f020015;
        public static final int einnews=0x7f020016;
        public static final int entekhab=0x7f020017;
        public static final int etemaad=0x7f020018;
        public static final int ettelaat=0x7f020019;
        public static final int fardanews=0x7f02001a;
        public static final int farheekhtegan=0x7f02001b;
        public static final int farsnews=0x7f02001c;
        public static final int fergananews=0x7f02001d;
        public static final int hamshahrionline=0x7f02001e;
        public static final int hamvatansalam=0x7f02001f;
        public static final int home=0x7f020020;
        public static final int ic_action_important=0x7f020021;
        public static final int ic_action_share=0x7f020022;
        public static final int ic_action_sort_by_size=0x7f020023;
        public static final int ic_launcher=0x7f020024;
        public static final int icon=0x7f020025;
        public static final int inc_action_home=0x7f020026;
        public static final int irandaily=0x7f020027;
        public static final int iranemrooz=0x7f020028;
        public static final int iranfocus=0x7f020029;
        public static final int iranherald=0x7f02002a;
        public static final int iranian=0x7f02002b;
        public static final int irannewsdaily=0x7f02002c;
        public static final int irannewspaper=0x7f02002d;
        public static final int iransports=0x7f02002e;
        public static final int iransportspress=0x7f02002f;
        public static final int iranvajahan=0x7f020030;
        public static final int irdiplomacy=0x7f020031;
        public static final int irib=0x7f020032;
        public static final int irinnews=0x7f020033;
        public static final int irna=0x7f020034;
        public static final int irvoanews=0x7f020035;
        public static final int isna=0x7f020036;
        public static final int jahannews=0x7f020037;
        public static final int jamejamonline=0x7f020038;
        public static final int javanan=0x7f020039;
        public static final int javanonline=0x7f02003a;
        public static final int jomhourieslami=0x7f02003b;
        public static final int kayhannews=0x7f02003c;
        public static final int khabaronline=0x7f02003d;
        public static final int khabarsport=0x7f02003e;
        public static final int khorasannews=0x7f02003f;
        public static final int mardomsalari=0x7f020040;
        public static final int mehrnews=0x7f020041;
        public static final int mojahedin=0x7f020042;
        public static final int mondediplo=0x7f020043;
        public static final int my_favorites=0x7f020044;
        public static final int mybutton=0x7f020045;
        public static final int navad=0x7f020046;
        public static final int ncriran=0x7f020047;
        public static final int newsgooya=0x7f020048;
        public static final int parstimes=0x7f020049;
        public static final int passive_favorite=0x7f02004a;
        public static final int payvand=0x7f02004b;
        public static final int persianweekly=0x7f02004c;
        public static final int presstv=0x7f02004d;
        public static final int qudsonline=0x7f02004e;
        public static final int radiofarda=0x7f02004f;
        public static final int rajanews=0x7f020050;
        public static final int remove_from_favorites=0x7f020051;
        public static final int resalatnews=0x7f020052;
        public static final int roozonline=0x7f020053;
        public static final int salamtoronto=0x7f020054;
        public static final int seemorgh=0x7f020055;
        public static final int sharghdaily=0x7f020056;
        public static final int siahattejarat=0x7f020057;
        public static final int siasatrooz=0x7f020058;
        public static final int sort_ascend=0x7f020059;
        public static final int sort_descend=0x7f02005a;
        public static final int star=0x7f02005b;
        public static final int tabnak=0x7f02005c;
        public static final int tafahomnews=0x7f02005d;
        public static final int teammelli=0x7f02005e;
        public static final int tehranfm=0x7f02005f;
        public static final int tehranglobe=0x7f020060;
        public static final int tehrantelegram=0x7f020061;
        public static final int tehrantimes=0x7f020062;
        public static final int topix=0x7f020063;
        public static final int varzesh3=0x7f020064;
        public static final int varzeshi=0x7f020065;
        public static final int vatanemrooz=0x7f020066;
        public static final int zawya=0x7f020067;
    }
    public static final class id {
        public static final int ListViewItems=0x7f080000;
        public static final int action_close=0x7f08000c;
        public static final int action_comment=0x7f08000b;
        public static final int action_favorite=0x7f080008;
        public static final int action_home=0x7f080007;
        public static final int action_orderby=0x7f080009;
        public static final int action_recommend=0x7f08000a;
        public static final int action_settings=0x7f080006;
        public static final int add_favorite=0x7f080005;
        public static final int delete_favorite=0x7f080004;
        public static final int image=0x7f080002;
        public static final int txtName=0x7f080003;
        public static final int webView1=0x7f080001;
    }
    public static final class layout {
        public static final int activity_main=0x7f030000;
        public static final int activity_web=0x7f030001;
        public static final int row_favorite_layout=0x7f030002;
        public static final int row_layout=0x7f030003;
    }
    public static final class menu {
        public static final int main=0x7f070000;
        public static final int main_activity_bar=0x7f070001;
    }
    public static final class string {
        public static final int action_close=0x7f060008;
        public static final int action_comment=0x7f060007;
        public static final int action_home=0x7f060004;
        public static final int action_orderby=0x7f060005;
        public static final int action_recommend=0x7f060006;
        public static final int action_settings=0x7f060001;
        public static final int added_to_favorite=0x7f060012;
        public static final int app_name=0x7f060000;
        public static final int are_you_sure_to_add_favorite=0x7f06000d;
        public static final int are_you_sure_to_delete_from_favorite=0x7f06000e;
        public static final int before_added=0x7f060013;
        public static final int deleted=0x7f06000f;
        public static final int dont_delete=0x7f060010;
        public static final int error_occurred=0x7f060011;
        public static final int logo=0x7f06000a;
        public static final int myfavorites=0x7f060009;
        public static final int no=0x7f06000c;
        public static final int settings=0x7f060003;
        public static final int wait_please=0x7f060002;
        public static final int yes=0x7f06000b;
        public static final int success=0x7f060014;
    }
    public static final class style {
        public static final int AppBaseTheme=0x7f040000;
        public static final int AppTheme=0x7f040001;
    }
}
