package net.jaltemex.widget;

public final class R {
    public static final class attr {
        public static final int pstsDividerColor = 2130772340;
        public static final int pstsDividerPadding = 2130772345;
        public static final int pstsIndicatorColor = 2130772338;
        public static final int pstsIndicatorHeight = 2130772343;
        public static final int pstsScrollOffset = 2130772349;
        public static final int pstsSelectedTextColor = 2130772342;
        public static final int pstsShouldExpand = 2130772352;
        public static final int pstsShouldTextBackground = 2130772353;
        public static final int pstsTabMinWidth = 2130772346;
        public static final int pstsTabPaddingLeftRight = 2130772347;
        public static final int pstsTabPaddingTopBottom = 2130772348;
        public static final int pstsTabTextSelectedBackground = 2130772351;
        public static final int pstsTextAllCaps = 2130772354;
        public static final int pstsTextColor = 2130772341;
        public static final int pstsTextSize = 2130772350;
        public static final int pstsUnderlineColor = 2130772339;
        public static final int pstsUnderlineHeight = 2130772344;
        public static final int selectedTextColor = 2130772512;
        public static final int selectedTextSize = 2130772513;
        public static final int unitHeight = 2130772514;
        public static final int itemNumber = 2130772515;
        public static final int lineColor = 2130772516;
        public static final int lineHeight = 2130772517;
        public static final int maskHeight = 2130772518;
        public static final int noEmpty = 2130772519;
        public static final int isEnable = 2130772520;
        public static final int normalTextColor = 2130772510;
        public static final int normalTextSize = 2130772511;
    }

    public static final class drawable {
        public static final int tab_text_background = 2130838450;
        public static final int tab_text_selected_background = 2130838451;
    }

    public static final class styleable {
        public static final int[] PagerSlidingTabStrip = new int[]{2130772338, 2130772339, 2130772340, 2130772341, 2130772342, 2130772343, 2130772344, 2130772345, 2130772346, 2130772347, 2130772348, 2130772349, 2130772350, 2130772351, 2130772352, 2130772353, 2130772354};
        public static final int[] WheelView = new int[]{2130772510, 2130772511, 2130772512, 2130772513, 2130772514, 2130772515, 2130772516, 2130772517, 2130772518, 2130772519, 2130772520};
        public static final int PagerSlidingTabStrip_pstsDividerColor = 2;
        public static final int PagerSlidingTabStrip_pstsDividerPadding = 7;
        public static final int PagerSlidingTabStrip_pstsIndicatorColor = 0;
        public static final int PagerSlidingTabStrip_pstsIndicatorHeight = 5;
        public static final int PagerSlidingTabStrip_pstsScrollOffset = 11;
        public static final int PagerSlidingTabStrip_pstsSelectedTextColor = 4;
        public static final int PagerSlidingTabStrip_pstsShouldExpand = 14;
        public static final int PagerSlidingTabStrip_pstsShouldTextBackground = 15;
        public static final int PagerSlidingTabStrip_pstsTabMinWidth = 8;
        public static final int PagerSlidingTabStrip_pstsTabPaddingLeftRight = 9;
        public static final int PagerSlidingTabStrip_pstsTabPaddingTopBottom = 10;
        public static final int PagerSlidingTabStrip_pstsTabTextSelectedBackground = 13;
        public static final int PagerSlidingTabStrip_pstsTextAllCaps = 16;
        public static final int PagerSlidingTabStrip_pstsTextColor = 3;
        public static final int PagerSlidingTabStrip_pstsTextSize = 12;
        public static final int PagerSlidingTabStrip_pstsUnderlineColor = 1;
        public static final int PagerSlidingTabStrip_pstsUnderlineHeight = 6;
        public static final int WheelView_normalTextColor = 0;
        public static final int WheelView_normalTextSize = 1;
        public static final int WheelView_selectedTextColor = 2;
        public static final int WheelView_selectedTextSize = 3;
        public static final int WheelView_unitHeight = 4;
        public static final int WheelView_itemNumber = 5;
        public static final int WheelView_lineColor = 6;
        public static final int WheelView_lineHeight = 7;
        public static final int WheelView_maskHeight = 8;
        public static final int WheelView_noEmpty = 9;
        public static final int WheelView_isEnable = 10;
    }
}
