package milebex.Clock;

public final class R {
    public static final class anim {
        public static final int rotate=0x7f040000;
    }
    public static final class attr {
    }
    public static final class drawable {
        public static final int clock_bg=0x7f020000;
        public static final int glass=0x7f020001;
        public static final int icon=0x7f020002;
        public static final int widgetdial=0x7f020003;
        public static final int widgethour=0x7f020004;
        public static final int widgetminute=0x7f020005;
        public static final int widgetseconds=0x7f020006;
    }
    public static final class id {
        public static final int AnalogClock1=0x7f07000d;
        public static final int AnalogClock2=0x7f070008;
        public static final int AnalogClock3=0x7f070003;
        public static final int ImageView1b=0x7f07000b;
        public static final int ImageView2b=0x7f070006;
        public static final int ImageView3b=0x7f070001;
        public static final int Widget1=0x7f07000a;
        public static final int Widget2=0x7f070005;
        public static final int Widget3=0x7f070000;
        public static final int day1=0x7f07000c;
        public static final int day2=0x7f070007;
        public static final int day3=0x7f070002;
        public static final int imageView1=0x7f07000e;
        public static final int imageView2=0x7f070009;
        public static final int imageView3=0x7f070004;
    }
    public static final class layout {
        public static final int widget_large=0x7f030000;
        public static final int widget_medium=0x7f030001;
        public static final int widget_small=0x7f030002;
    }
    public static final class string {
        public static final int app_name=0x7f060000;
        public static final int temp=0x7f060001;
    }
    public static final class xml {
        public static final int widget_large=0x7f050000;
        public static final int widget_medium=0x7f050001;
        public static final int widget_small=0x7f050002;
    }
}
