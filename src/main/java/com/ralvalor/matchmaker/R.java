package com.ralvalor.matchmaker;

public final class R {
    public static final class anim {
        public static final int fadein=0x7f040000;
        public static final int scale=0x7f040001;
    }
    public static final class attr {
    }
    public static final class drawable {
        public static final int b0=0x7f020000;
        public static final int b1=0x7f020001;
        public static final int b2=0x7f020002;
        public static final int b3=0x7f020003;
        public static final int b4=0x7f020004;
        public static final int b5=0x7f020005;
        public static final int b6=0x7f020006;
        public static final int b7=0x7f020007;
        public static final int b8=0x7f020008;
        public static final int back_btn=0x7f020009;
        public static final int bb0=0x7f02000a;
        public static final int bb1=0x7f02000b;
        public static final int bb2=0x7f02000c;
        public static final int bb3=0x7f02000d;
        public static final int bb4=0x7f02000e;
        public static final int bb5=0x7f02000f;
        public static final int cross=0x7f020010;
        public static final int envelop3=0x7f020011;
        public static final int fb_btn=0x7f020012;
        public static final int fronthill=0x7f020013;
        public static final int help=0x7f020014;
        public static final int ic_launcher=0x7f020015;
        public static final int icon=0x7f020016;
        public static final int ins=0x7f020017;
        public static final int jangl=0x7f020018;
        public static final int l_0=0x7f020019;
        public static final int l_1=0x7f02001a;
        public static final int l_2=0x7f02001b;
        public static final int l_3=0x7f02001c;
        public static final int l_4=0x7f02001d;
        public static final int l_5=0x7f02001e;
        public static final int l_6=0x7f02001f;
        public static final int l_7=0x7f020020;
        public static final int l_8=0x7f020021;
        public static final int l_9=0x7f020022;
        public static final int level_no=0x7f020023;
        public static final int like=0x7f020024;
        public static final int more=0x7f020025;
        public static final int newgame=0x7f020026;
        public static final int next=0x7f020027;
        public static final int play=0x7f020028;
        public static final int play0=0x7f020029;
        public static final int replay_btn=0x7f02002a;
        public static final int resume=0x7f02002b;
        public static final int score=0x7f02002c;
        public static final int sea=0x7f02002d;
        public static final int space=0x7f02002e;
        public static final int splashblack=0x7f02002f;
        public static final int sprite1=0x7f020030;
        public static final int text=0x7f020031;
        public static final int tw_btn=0x7f020032;
    }
    public static final class id {
        public static final int admob=0x7f070004;
        public static final int cross=0x7f070007;
        public static final int fb=0x7f070003;
        public static final int hlpb=0x7f070001;
        public static final int hmad=0x7f070002;
        public static final int playb=0x7f070000;
        public static final int twt=0x7f070005;
        public static final int webview=0x7f070006;
    }
    public static final class layout {
        public static final int main=0x7f030000;
        public static final int splash=0x7f030001;
    }
    public static final class raw {
        public static final int bgsound=0x7f050000;
        public static final int blastsound=0x7f050001;
    }
    public static final class string {
        public static final int app_name=0x7f060001;
        public static final int hello=0x7f060000;
    }
}
