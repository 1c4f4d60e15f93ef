package androidx.recyclerview;

public final class R {
    private R(){}

    public static final class dimen{

        public static int item_touch_helper_max_drag_scroll_per_frame=0x7f0600a8;
        public static int item_touch_helper_swipe_escape_max_velocity=0x7f0600a9;
        public static int item_touch_helper_swipe_escape_velocity=0x7f0600aa;
        public static int fastscroll_default_thickness=0x7f06009b;
        public static int fastscroll_margin=0x7f06009c;
        public static int fastscroll_minimum_range=0x7f06009d;

        private dimen(){}

    }

    public static final  class  attr{
        public static int reverseLayout=0x7f0303a3;
        public static int recyclerViewStyle=0x7f03039d;
        public static int fastScrollEnabled=0x7f0301d3;
        public static int fastScrollVerticalThumbDrawable=0x7f0301d6;
        public static int fastScrollVerticalTrackDrawable=0x7f0301d7;
        public static int fastScrollHorizontalThumbDrawable=0x7f0301d4;
        public static int fastScrollHorizontalTrackDrawable=0x7f0301d5;
        public static int layoutManager=0x7f030274;
        public static int spanCount=0x7f0303dc;
        public static int stackFromEnd=0x7f0303e7;

        private attr(){}

    }
    public static final  class id{


        public static  int item_touch_helper_previous_elevation =0x7f0801ac;

        private id(){}
    }

    public static final class styleable{

        public static int[] RecyclerView={16842948,16842987,16842993,0x7f0301d3,0x7f0301d4,0x7f0301d5,0x7f0301d6,0x7f0301d7,0x7f030274,0x7f0303a3,0x7f0303dc,0x7f0303e7};
        public static int RecyclerView_android_clipToPadding=1;
        public static int RecyclerView_android_descendantFocusability=2;
        public static int RecyclerView_android_orientation=0;
        public static int RecyclerView_fastScrollEnabled=3;
        public static int RecyclerView_fastScrollHorizontalThumbDrawable=4;
        public static int RecyclerView_fastScrollHorizontalTrackDrawable=5;
        public static int RecyclerView_fastScrollVerticalThumbDrawable=6;
        public static int RecyclerView_fastScrollVerticalTrackDrawable=7;
        public static int RecyclerView_layoutManager=8;
        public static int RecyclerView_reverseLayout=9;
        public static int RecyclerView_spanCount=10;
        public static int RecyclerView_stackFromEnd=11;

        private styleable(){}

    }
}
