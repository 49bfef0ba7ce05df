package com.shizhefei.view.coolrefreshview;

public final class R {
    private R() {
    }

    public static final class drawable {
        public static final int coolrefreshview_down = 0x7f0801c2;

        private drawable() {
        }
    }

    public static final class id {
        public static final int coolrecyclerview_testhead_text1_textView = 0x7f0b0376;
        public static final int coolrecyclerview_testhead_text2_textView = 0x7f0b0377;
        public static final int coolrefresh_defaultheader_imageView = 0x7f0b0378;
        public static final int coolrefresh_defaultheader_progress_imageView = 0x7f0b0379;
        public static final int coolrefresh_defaultheader_textView = 0x7f0b037a;

        private id() {
        }
    }

    public static final class layout {
        public static final int coolrecyclerview_testhead = 0x7f0e012f;
        public static final int coolrefreshview_defaultheader = 0x7f0e0130;

        private layout() {
        }
    }

    public static final class string {
        public static final int coolrefreshview_complete = 0x7f14017f;
        public static final int coolrefreshview_pull_down_to_refresh = 0x7f140180;
        public static final int coolrefreshview_refreshing = 0x7f140181;
        public static final int coolrefreshview_release_to_refresh = 0x7f140182;

        private string() {
        }
    }
}
