/**
 * Every member of the nested holders is a static final int set from a literal, so javac treats it
 * as a compile-time constant. Its value is copied into each class that reads it. After changing a
 * number here, every class that refers to it must be recompiled, or it keeps using the old value.
 */
public final class R2 {
/**
 * The values here, 93 to 95, pick up right after the last anim value, 92. Across all holders in
 * this class no number is used twice, so a new entry needs a number that is not already taken in
 * any holder.
 */
public static final class array {

		/**
		 * Names are in ASCII order and the numbers go up by one per name.
		 */
		public static final int cast_expanded_controller_default_control_buttons = 93;
		public static final int cast_mini_controller_default_control_buttons = 94;
		public static final int exo_controls_playback_speeds = 95;
	}

/**
 * The values run from 1 to 92 with no gaps, and 0 is never used. Names are in ASCII order, so a3
 * and a5 come before abc_fade_in. Putting a new name in its sorted place would move every later
 * value up by one. Classes compiled against the old numbers would keep the stale ones until
 * rebuilt.
 */
public static final class anim {

		/**
		 * The first value is 1, not 0, so 0 never matches any name in this holder.
		 */
		public static final int a3 = 1;
		public static final int a5 = 2;
		public static final int abc_fade_in = 3;
		public static final int abc_fade_out = 4;
		public static final int abc_grow_fade_in_from_bottom = 5;
		public static final int abc_popup_enter = 6;
		public static final int abc_popup_exit = 7;
		public static final int abc_shrink_fade_out_from_bottom = 8;
		public static final int abc_slide_in_bottom = 9;
		public static final int abc_slide_in_top = 10;
		public static final int abc_slide_out_bottom = 11;
		public static final int abc_slide_out_top = 12;
		public static final int abc_tooltip_enter = 13;
		public static final int abc_tooltip_exit = 14;
		public static final int btn_checkbox_to_checked_box_inner_merged_animation = 15;
		public static final int btn_checkbox_to_checked_box_outer_merged_animation = 16;
		public static final int btn_checkbox_to_checked_icon_null_animation = 17;
		public static final int btn_checkbox_to_unchecked_box_inner_merged_animation = 18;
		public static final int btn_checkbox_to_unchecked_check_path_merged_animation = 19;
		public static final int btn_checkbox_to_unchecked_icon_null_animation = 20;
		public static final int btn_radio_to_off_mtrl_dot_group_animation = 21;
		public static final int btn_radio_to_off_mtrl_ring_outer_animation = 22;
		public static final int btn_radio_to_off_mtrl_ring_outer_path_animation = 23;
		public static final int btn_radio_to_on_mtrl_dot_group_animation = 24;
		public static final int btn_radio_to_on_mtrl_ring_outer_animation = 25;
		public static final int btn_radio_to_on_mtrl_ring_outer_path_animation = 26;
		public static final int decelerate_cubic = 27;
		public static final int design_bottom_sheet_slide_in = 28;
		public static final int design_bottom_sheet_slide_out = 29;
		public static final int design_fab_in = 30;
		public static final int design_fab_out = 31;
		public static final int design_snackbar_in = 32;
		public static final int design_snackbar_out = 33;
		public static final int design_tsnackbar_fade_out = 34;
		public static final int design_tsnackbar_out = 35;
		/**
		 * The ordering is plain character order, not dictionary order. down_out falls between
		 * design_tsnackbar_out and enter_scale_dialog only because of its first letter.
		 */
		public static final int down_out = 36;
		public static final int enter_scale_dialog = 37;
		public static final int enter_translate_dialog = 38;
		public static final int exit_scale_dialog = 39;
		public static final int exit_translate_dialog = 40;
		public static final int fade_in = 41;
		public static final int fade_out = 42;
		public static final int fragment_close_enter = 43;
		public static final int fragment_close_exit = 44;
		public static final int fragment_fade_enter = 45;
		public static final int fragment_fade_exit = 46;
		public static final int fragment_fast_out_extra_slow_in = 47;
		public static final int fragment_open_enter = 48;
		public static final int fragment_open_exit = 49;
		public static final int lb_decelerator_2 = 50;
		public static final int lb_decelerator_4 = 51;
		public static final int lib_anim_dialog_in = 52;
		public static final int lib_anim_dialog_out = 53;
		public static final int lib_anim_in = 54;
		public static final int lib_anim_out = 55;
		public static final int lib_push_up_in = 56;
		public static final int lib_push_up_out = 57;
		public static final int linear_indeterminate_line1_head_interpolator = 58;
		public static final int linear_indeterminate_line1_tail_interpolator = 59;
		public static final int linear_indeterminate_line2_head_interpolator = 60;
		public static final int linear_indeterminate_line2_tail_interpolator = 61;
		public static final int m3_bottom_sheet_slide_in = 62;
		public static final int m3_bottom_sheet_slide_out = 63;
		public static final int m3_motion_fade_enter = 64;
		public static final int m3_motion_fade_exit = 65;
		public static final int m3_side_sheet_enter_from_left = 66;
		public static final int m3_side_sheet_enter_from_right = 67;
		public static final int m3_side_sheet_exit_to_left = 68;
		public static final int m3_side_sheet_exit_to_right = 69;
		public static final int mn_browser_enter_anim = 70;
		public static final int mn_browser_exit_anim = 71;
		public static final int modal_in = 72;
		public static final int modal_out = 73;
		public static final int mtrl_bottom_sheet_slide_in = 74;
		public static final int mtrl_bottom_sheet_slide_out = 75;
		public static final int mtrl_card_lowers_interpolator = 76;
		public static final int photo_album_dismiss = 77;
		public static final int photo_album_show = 78;
		public static final int photo_anticipate_interpolator = 79;
		public static final int photo_overshoot_interpolator = 80;
		public static final int pickerview_dialog_scale_in = 81;
		public static final int pickerview_dialog_scale_out = 82;
		public static final int pickerview_slide_in_bottom = 83;
		public static final int pickerview_slide_out_bottom = 84;
		public static final int popup_enter = 85;
		public static final int popup_exit = 86;
		public static final int tooltip_enter = 87;
		public static final int tooltip_exit = 88;
		public static final int ucrop_close = 89;
		public static final int ucrop_loader_circle_path = 90;
		public static final int ucrop_loader_circle_scale = 91;
		public static final int up_in = 92;
	}

/**
 * The values run from 1765 to 2140, one per name, and do not overlap the anim or array ranges. The
 * order is by ASCII code, so uppercase letters come before '_', and '_' comes before lowercase.
 * For example, state_with_icon comes before statusBarBackground because '_' (95) is less than 'u'
 * (117). Also, subtitleTextStyle comes before subtitle_off_icon because 'T' (84) is less than '_'
 * (95).
 */
public static final class attr {

		public static final int srlFooterInsetStart = 1765;
		public static final int srlFooterMaxDragRate = 1766;
		public static final int srlFooterTranslationViewId = 1767;
		public static final int srlFooterTriggerRate = 1768;
		public static final int srlHeaderHeight = 1769;
		public static final int srlHeaderInsetStart = 1770;
		public static final int srlHeaderMaxDragRate = 1771;
		public static final int srlHeaderTranslationViewId = 1772;
		public static final int srlHeaderTriggerRate = 1773;
		/**
		 * The name is used exactly as it is spelled. Code elsewhere finds this constant by that
		 * exact spelling, so renaming it breaks every reference.
		 */
		public static final int srlMaxRage = 1774;
		public static final int srlNormalColor = 1775;
		public static final int srlPrimaryColor = 1776;
		public static final int srlReboundDuration = 1777;
		public static final int srlRefreshRage = 1778;
		public static final int srlStyle = 1779;
		public static final int srlTextFailed = 1780;
		public static final int srlTextFinish = 1781;
		public static final int srlTextLoading = 1782;
		public static final int srlTextNothing = 1783;
		public static final int srlTextPulling = 1784;
		public static final int srlTextRefreshing = 1785;
		public static final int srlTextRelease = 1786;
		public static final int srlTextSecondary = 1787;
		public static final int srlTextSizeTime = 1788;
		public static final int srlTextSizeTitle = 1789;
		public static final int srlTextTimeMarginTop = 1790;
		public static final int srlTextUpdate = 1791;
		public static final int stackFromEnd = 1792;
		public static final int staggered = 1793;
		public static final int startIconCheckable = 1794;
		public static final int startIconContentDescription = 1795;
		public static final int startIconDrawable = 1796;
		public static final int startIconMinSize = 1797;
		public static final int startIconScaleType = 1798;
		public static final int startIconTint = 1799;
		public static final int startIconTintMode = 1800;
		public static final int stateLabels = 1801;
		/**
		 * The state_ names come after the state-prefixed camel-case names and before statusBar
		 * names, following the ASCII rule for '_'. Keep this in mind when adding a state-related
		 * entry.
		 */
		public static final int state_above_anchor = 1802;
		public static final int state_collapsed = 1803;
		public static final int state_collapsible = 1804;
		public static final int state_dragged = 1805;
		public static final int state_error = 1806;
		public static final int state_indeterminate = 1807;
		public static final int state_liftable = 1808;
		public static final int state_lifted = 1809;
		public static final int state_with_icon = 1810;
		public static final int statusBarBackground = 1811;
		public static final int statusBarForeground = 1812;
		public static final int statusBarScrim = 1813;
		public static final int strokeColor = 1814;
		public static final int strokeWidth = 1815;
		public static final int subMenuArrow = 1816;
		public static final int subheaderColor = 1817;
		public static final int subheaderInsetEnd = 1818;
		public static final int subheaderInsetStart = 1819;
		public static final int subheaderTextAppearance = 1820;
		public static final int submitBackground = 1821;
		public static final int subtitle = 1822;
		public static final int subtitleCentered = 1823;
		public static final int subtitleTextAppearance = 1824;
		public static final int subtitleTextColor = 1825;
		public static final int subtitleTextStyle = 1826;
		/**
		 * The entries with underscores come after every subtitle camel-case entry, since '_' sorts
		 * above all uppercase letters.
		 */
		public static final int subtitle_off_icon = 1827;
		public static final int subtitle_on_icon = 1828;
		public static final int suffixText = 1829;
		public static final int suffixTextAppearance = 1830;
		public static final int suffixTextColor = 1831;
		public static final int suggestionRowLayout = 1832;
		public static final int surface_type = 1833;
		public static final int switchMinWidth = 1834;
		public static final int switchPadding = 1835;
		public static final int switchStyle = 1836;
		public static final int switchTextAppearance = 1837;
		public static final int tabBackground = 1838;
		public static final int tabContentStart = 1839;
		public static final int tabGravity = 1840;
		public static final int tabIconTint = 1841;
		public static final int tabIconTintMode = 1842;
		public static final int tabIndicator = 1843;
		public static final int tabIndicatorAnimationDuration = 1844;
		public static final int tabIndicatorAnimationMode = 1845;
		public static final int tabIndicatorColor = 1846;
		public static final int tabIndicatorFullWidth = 1847;
		public static final int tabIndicatorGravity = 1848;
		public static final int tabIndicatorHeight = 1849;
		public static final int tabInlineLabel = 1850;
		public static final int tabMaxWidth = 1851;
		public static final int tabMinWidth = 1852;
		public static final int tabMode = 1853;
		public static final int tabPadding = 1854;
		public static final int tabPaddingBottom = 1855;
		public static final int tabPaddingEnd = 1856;
		public static final int tabPaddingStart = 1857;
		public static final int tabPaddingTop = 1858;
		public static final int tabRippleColor = 1859;
		public static final int tabSecondaryStyle = 1860;
		public static final int tabSelectedTextAppearance = 1861;
		public static final int tabSelectedTextColor = 1862;
		public static final int tabStyle = 1863;
		public static final int tabTextAppearance = 1864;
		public static final int tabTextColor = 1865;
		public static final int tabUnboundedRipple = 1866;
		public static final int targetId = 1867;
		public static final int telltales_tailColor = 1868;
		public static final int telltales_tailScale = 1869;
		public static final int telltales_velocityMode = 1870;
		public static final int textAllCaps = 1871;
		public static final int textAppearanceBody1 = 1872;
		public static final int textAppearanceBody2 = 1873;
		public static final int textAppearanceBodyLarge = 1874;
		public static final int textAppearanceBodyMedium = 1875;
		public static final int textAppearanceBodySmall = 1876;
		public static final int textAppearanceButton = 1877;
		public static final int textAppearanceCaption = 1878;
		public static final int textAppearanceDisplayLarge = 1879;
		public static final int textAppearanceDisplayMedium = 1880;
		public static final int textAppearanceDisplaySmall = 1881;
		public static final int textAppearanceHeadline1 = 1882;
		public static final int textAppearanceHeadline2 = 1883;
		public static final int textAppearanceHeadline3 = 1884;
		public static final int textAppearanceHeadline4 = 1885;
		public static final int textAppearanceHeadline5 = 1886;
		public static final int textAppearanceHeadline6 = 1887;
		public static final int textAppearanceHeadlineLarge = 1888;
		public static final int textAppearanceHeadlineMedium = 1889;
		public static final int textAppearanceHeadlineSmall = 1890;
		public static final int textAppearanceLabelLarge = 1891;
		public static final int textAppearanceLabelMedium = 1892;
		public static final int textAppearanceLabelSmall = 1893;
		public static final int textAppearanceLargePopupMenu = 1894;
		public static final int textAppearanceLineHeightEnabled = 1895;
		public static final int textAppearanceListItem = 1896;
		public static final int textAppearanceListItemSecondary = 1897;
		public static final int textAppearanceListItemSmall = 1898;
		public static final int textAppearanceOverline = 1899;
		public static final int textAppearancePopupMenuHeader = 1900;
		public static final int textAppearanceSearchResultSubtitle = 1901;
		public static final int textAppearanceSearchResultTitle = 1902;
		public static final int textAppearanceSmallPopupMenu = 1903;
		public static final int textAppearanceSubtitle1 = 1904;
		public static final int textAppearanceSubtitle2 = 1905;
		public static final int textAppearanceTitleLarge = 1906;
		public static final int textAppearanceTitleMedium = 1907;
		public static final int textAppearanceTitleSmall = 1908;
		public static final int textBackground = 1909;
		public static final int textBackgroundPanX = 1910;
		public static final int textBackgroundPanY = 1911;
		public static final int textBackgroundRotate = 1912;
		public static final int textBackgroundZoom = 1913;
		public static final int textColorAlertDialogListItem = 1914;
		public static final int textColorError = 1915;
		public static final int textColorSearchUrl = 1916;
		public static final int textEndPadding = 1917;
		public static final int textFillColor = 1918;
		public static final int textInputFilledDenseStyle = 1919;
		public static final int textInputFilledExposedDropdownMenuStyle = 1920;
		public static final int textInputFilledStyle = 1921;
		public static final int textInputLayoutFocusedRectEnabled = 1922;
		public static final int textInputOutlinedDenseStyle = 1923;
		public static final int textInputOutlinedExposedDropdownMenuStyle = 1924;
		public static final int textInputOutlinedStyle = 1925;
		public static final int textInputStyle = 1926;
		public static final int textLocale = 1927;
		public static final int textOutlineColor = 1928;
		public static final int textOutlineThickness = 1929;
		public static final int textPanX = 1930;
		public static final int textPanY = 1931;
		public static final int textStartPadding = 1932;
		public static final int textureBlurFactor = 1933;
		public static final int textureEffect = 1934;
		public static final int textureHeight = 1935;
		public static final int textureWidth = 1936;
		public static final int thPrimaryColor = 1937;
		public static final int theme = 1938;
		public static final int themeLineHeight = 1939;
		public static final int thickness = 1940;
		public static final int thumbColor = 1941;
		public static final int thumbElevation = 1942;
		public static final int thumbHeight = 1943;
		public static final int thumbIcon = 1944;
		public static final int thumbIconSize = 1945;
		public static final int thumbIconTint = 1946;
		public static final int thumbIconTintMode = 1947;
		public static final int thumbRadius = 1948;
		public static final int thumbStrokeColor = 1949;
		public static final int thumbStrokeWidth = 1950;
		public static final int thumbTextPadding = 1951;
		public static final int thumbTint = 1952;
		public static final int thumbTintMode = 1953;
		public static final int thumbTrackGapSize = 1954;
		public static final int thumbWidth = 1955;
		/**
		 * thumb_down through thumb_up_outline come after thumbWidth for the same reason: 'W' (87)
		 * sorts before '_' (95).
		 */
		public static final int thumb_down = 1956;
		public static final int thumb_down_outline = 1957;
		public static final int thumb_up = 1958;
		public static final int thumb_up_outline = 1959;
		public static final int tickColor = 1960;
		public static final int tickColorActive = 1961;
		public static final int tickColorInactive = 1962;
		public static final int tickMark = 1963;
		public static final int tickMarkTint = 1964;
		public static final int tickMarkTintMode = 1965;
		public static final int tickRadiusActive = 1966;
		public static final int tickRadiusInactive = 1967;
		public static final int tickVisible = 1968;
		public static final int tileBackgroundColor = 1969;
		public static final int time_bar_min_update_interval = 1970;
		public static final int tint = 1971;
		public static final int tintMode = 1972;
		public static final int tintNavigationIcon = 1973;
		public static final int title = 1974;
		public static final int titleCentered = 1975;
		public static final int titleCollapseMode = 1976;
		public static final int titleEnabled = 1977;
		public static final int titleMargin = 1978;
		public static final int titleMarginBottom = 1979;
		public static final int titleMarginEnd = 1980;
		public static final int titleMarginStart = 1981;
		public static final int titleMarginTop = 1982;
		public static final int titleMargins = 1983;
		public static final int titlePositionInterpolator = 1984;
		public static final int titleTextAppearance = 1985;
		public static final int titleTextColor = 1986;
		public static final int titleTextEllipsize = 1987;
		public static final int titleTextStyle = 1988;
		/**
		 * Every tl_ entry starts with lowercase 'l' after 't', so the whole group sorts after
		 * title*, which has 'i', and before toggle*, which has 'o'.
		 */
		public static final int tl_bar_color = 1989;
		public static final int tl_bar_stroke_color = 1990;
		public static final int tl_bar_stroke_width = 1991;
		public static final int tl_divider_color = 1992;
		public static final int tl_divider_padding = 1993;
		public static final int tl_divider_width = 1994;
		public static final int tl_iconGravity = 1995;
		public static final int tl_iconHeight = 1996;
		public static final int tl_iconMargin = 1997;
		public static final int tl_iconVisible = 1998;
		public static final int tl_iconWidth = 1999;
		public static final int tl_indicator_anim_duration = 2000;
		public static final int tl_indicator_anim_enable = 2001;
		public static final int tl_indicator_bounce_enable = 2002;
		public static final int tl_indicator_color = 2003;
		public static final int tl_indicator_corner_radius = 2004;
		public static final int tl_indicator_gravity = 2005;
		public static final int tl_indicator_height = 2006;
		public static final int tl_indicator_margin_bottom = 2007;
		public static final int tl_indicator_margin_left = 2008;
		public static final int tl_indicator_margin_right = 2009;
		public static final int tl_indicator_margin_top = 2010;
		public static final int tl_indicator_style = 2011;
		public static final int tl_indicator_width = 2012;
		public static final int tl_indicator_width_equal_title = 2013;
		public static final int tl_tab_padding = 2014;
		public static final int tl_tab_space_equal = 2015;
		public static final int tl_tab_width = 2016;
		public static final int tl_textAllCaps = 2017;
		public static final int tl_textBold = 2018;
		public static final int tl_textSelectColor = 2019;
		public static final int tl_textUnselectColor = 2020;
		public static final int tl_textsize = 2021;
		public static final int tl_underline_color = 2022;
		public static final int tl_underline_gravity = 2023;
		public static final int tl_underline_height = 2024;
		public static final int toggleCheckedStateOnClick = 2025;
		public static final int toolbarId = 2026;
		public static final int toolbarNavigationButtonStyle = 2027;
		public static final int toolbarStyle = 2028;
		public static final int toolbarSurfaceStyle = 2029;
		public static final int tooltipForegroundColor = 2030;
		public static final int tooltipFrameBackground = 2031;
		public static final int tooltipStyle = 2032;
		public static final int tooltipText = 2033;
		public static final int topInsetScrimEnabled = 2034;
		public static final int touchAnchorId = 2035;
		public static final int touchAnchorSide = 2036;
		public static final int touchRegionId = 2037;
		public static final int touch_target_height = 2038;
		public static final int track = 2039;
		public static final int trackColor = 2040;
		public static final int trackColorActive = 2041;
		public static final int trackColorInactive = 2042;
		public static final int trackCornerRadius = 2043;
		public static final int trackDecoration = 2044;
		public static final int trackDecorationTint = 2045;
		public static final int trackDecorationTintMode = 2046;
		public static final int trackHeight = 2047;
		public static final int trackInsideCornerSize = 2048;
		public static final int trackStopIndicatorSize = 2049;
		public static final int trackThickness = 2050;
		public static final int trackTint = 2051;
		public static final int trackTintMode = 2052;
		public static final int transformPivotTarget = 2053;
		public static final int transitionDisable = 2054;
		public static final int transitionEasing = 2055;
		public static final int transitionFlags = 2056;
		public static final int transitionPathRotate = 2057;
		public static final int transitionShapeAppearance = 2058;
		public static final int triggerId = 2059;
		public static final int triggerReceiver = 2060;
		public static final int triggerSlack = 2061;
		public static final int ttcIndex = 2062;
		/**
		 * The ucrop_ group sorts before uiCompass because 'c' (99) is less than 'i' (105).
		 */
		public static final int ucrop_artv_ratio_title = 2063;
		public static final int ucrop_artv_ratio_x = 2064;
		public static final int ucrop_artv_ratio_y = 2065;
		public static final int ucrop_aspect_ratio_x = 2066;
		public static final int ucrop_aspect_ratio_y = 2067;
		public static final int ucrop_circle_dimmed_layer = 2068;
		public static final int ucrop_dimmed_color = 2069;
		public static final int ucrop_frame_color = 2070;
		public static final int ucrop_frame_stroke_size = 2071;
		public static final int ucrop_grid_color = 2072;
		public static final int ucrop_grid_column_count = 2073;
		public static final int ucrop_grid_row_count = 2074;
		public static final int ucrop_grid_stroke_size = 2075;
		public static final int ucrop_show_frame = 2076;
		public static final int ucrop_show_grid = 2077;
		public static final int ucrop_show_oval_crop_frame = 2078;
		public static final int uiCompass = 2079;
		public static final int uiMapToolbar = 2080;
		public static final int uiRotateGestures = 2081;
		public static final int uiScrollGestures = 2082;
		public static final int uiTiltGestures = 2083;
		public static final int uiZoomControls = 2084;
		public static final int uiZoomGestures = 2085;
		/**
		 * Lowercase-with-underscore and camel-case names mix here, and the ASCII rule still
		 * applies. For example, unplayed_color (with 'n') comes before upDuration (with 'p').
		 */
		public static final int unplayed_color = 2086;
		public static final int upDuration = 2087;
		public static final int useCompatPadding = 2088;
		public static final int useCurrentTime = 2089;
		public static final int useDrawerArrowDrawable = 2090;
		public static final int useMaterialThemeColors = 2091;
		public static final int useStockLayout = 2092;
		public static final int useViewLifecycle = 2093;
		/**
		 * use_artwork and use_controller come after every useX entry, because '_' sorts above
		 * every uppercase letter.
		 */
		public static final int use_artwork = 2094;
		public static final int use_controller = 2095;
		public static final int values = 2096;
		public static final int verticalMargin = 2097;
		public static final int verticalOffset = 2098;
		public static final int verticalOffsetWithText = 2099;
		public static final int viewInflaterClass = 2100;
		public static final int viewTransitionMode = 2101;
		public static final int viewTransitionOnCross = 2102;
		public static final int viewTransitionOnNegativeCross = 2103;
		public static final int viewTransitionOnPositiveCross = 2104;
		public static final int visibilityMode = 2105;
		public static final int voiceIcon = 2106;
		public static final int vr_icon = 2107;
		public static final int warmth = 2108;
		public static final int waveDecay = 2109;
		public static final int waveOffset = 2110;
		public static final int wavePeriod = 2111;
		public static final int wavePhase = 2112;
		public static final int waveShape = 2113;
		public static final int waveVariesBy = 2114;
		public static final int wheelview_dividerColor = 2115;
		public static final int wheelview_dividerWidth = 2116;
		public static final int wheelview_gravity = 2117;
		public static final int wheelview_lineSpacingMultiplier = 2118;
		public static final int wheelview_textColorCenter = 2119;
		public static final int wheelview_textColorOut = 2120;
		public static final int wheelview_textSize = 2121;
		public static final int windowActionBar = 2122;
		public static final int windowActionBarOverlay = 2123;
		public static final int windowActionModeOverlay = 2124;
		public static final int windowFixedHeightMajor = 2125;
		public static final int windowFixedHeightMinor = 2126;
		public static final int windowFixedWidthMajor = 2127;
		public static final int windowFixedWidthMinor = 2128;
		public static final int windowMinWidthMajor = 2129;
		public static final int windowMinWidthMinor = 2130;
		public static final int windowNoTitle = 2131;
		public static final int wshAccentColor = 2132;
		public static final int wshPrimaryColor = 2133;
		public static final int wshShadowColor = 2134;
		public static final int wshShadowRadius = 2135;
		public static final int yearSelectedStyle = 2136;
		public static final int yearStyle = 2137;
		public static final int yearTodayStyle = 2138;
		public static final int zOrderOnTop = 2139;
		/**
		 * This is the last and highest value in the holder. Numbering for the next entry would
		 * continue from 2141.
		 */
		public static final int zoomEnabled = 2140;
	}
}
