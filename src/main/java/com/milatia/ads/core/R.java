package com.milatia.ads.core;

public final class R {

    private R() {
    }

    public static final class attr {

        public static final int adAttributionBackgroundColor = 2130968619;
        public static final int adAttributionTextColor = 2130968620;
        public static final int adAttributionViewId = 2130968621;
        public static final int adChoicePosition = 2130968622;
        public static final int callToActionTextSizeSp = 2130968794;
        public static final int callToActionViewId = 2130968795;
        public static final int descriptionViewId = 2130969027;
        public static final int descriptionViewTextSizeSp = 2130969028;
        public static final int iconViewId = 2130969225;
        public static final int iconViewSizeDp = 2130969226;
        public static final int mediaViewId = 2130969480;
        public static final int ratingViewId = 2130969637;
        public static final int titleViewId = 2130969933;
        public static final int titleViewTextSizeSp = 2130969934;

        private attr() {
        }
    }

    public static final class drawable {

        public static final int apd_ad_choice_preview = 2131230901;
        public static final int apd_icon_preview = 2131230905;
        public static final int apd_media_preview = 2131230906;

        private drawable() {
        }
    }

    public static final class id {

        public static final int end_bottom = 2131362170;
        public static final int end_top = 2131362175;
        public static final int start_bottom = 2131362713;
        public static final int start_top = 2131362715;

        private id() {
        }
    }

    public static final class style {

        public static final int Theme_AppodealStackConsentActivity = 2132083354;

        private style() {
        }
    }

    public static final class styleable {

        public static final int[] NativeAdView = {
                2130968621,
                2130968622,
                2130968795,
                2130969027,
                2130969225,
                2130969480,
                2130969637,
                2130969933
        };
        public static final int NativeAdViewTemplate_adAttributionBackgroundColor = 0;
        public static final int NativeAdViewTemplate_adAttributionTextColor = 1;
        public static final int NativeAdViewTemplate_callToActionTextSizeSp = 2;
        public static final int NativeAdViewTemplate_descriptionViewTextSizeSp = 3;
        public static final int NativeAdViewTemplate_iconViewSizeDp = 4;
        public static final int NativeAdViewTemplate_titleViewTextSizeSp = 5;
        public static final int NativeAdView_adAttributionViewId = 0;
        public static final int NativeAdView_adChoicePosition = 1;
        public static final int NativeAdView_callToActionViewId = 2;
        public static final int NativeAdView_descriptionViewId = 3;
        public static final int NativeAdView_iconViewId = 4;
        public static final int NativeAdView_mediaViewId = 5;
        public static final int NativeAdView_ratingViewId = 6;
        public static final int NativeAdView_titleViewId = 7;
        public static final int[] NativeAdViewTemplate = {
                2130968619,
                2130968620,
                2130968794,
                2130969028,
                2130969226,
                2130969934
        };

        private styleable() {
        }
    }
}
