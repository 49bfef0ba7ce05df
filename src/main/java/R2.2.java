/**
 * Every field here is a public static final int with a constant initializer, so it is a
 * compile-time constant. Java copies such values into the classes that use them, which lets them
 * appear in switch case labels and annotation arguments. It also means that changing a number here
 * does not reach already-compiled users until they are recompiled.
 */
public final class R2 {
	/**
	 * Each constant is named as Owner_attribute, for example BottomBar_bb_behavior. Every value in
	 * this class is distinct. Within each run the values rise by one in declaration order:
	 * BottomBar_bb_badgesHideWhenActive is 11519, the next one is 11520, and so on. Keep new or
	 * reordered entries unique, because two equal values would make case labels collide.
	 */
	public static final class styleable {
		/**
		 * This BottomBar run covers 11519 through 11528, which is ten consecutive values with no
		 * gaps.
		 */
		public static final int BottomBar_bb_badgesHideWhenActive = 11519;
		public static final int BottomBar_bb_behavior = 11520;
		public static final int BottomBar_bb_inActiveTabAlpha = 11521;
		public static final int BottomBar_bb_inActiveTabColor = 11522;
		public static final int BottomBar_bb_longPressHintsEnabled = 11523;
		public static final int BottomBar_bb_showShadow = 11524;
		public static final int BottomBar_bb_tabXmlResource = 11525;
		public static final int BottomBar_bb_tabletMode = 11526;
		public static final int BottomBar_bb_titleTextAppearance = 11527;
		public static final int BottomBar_bb_titleTypeFace = 11528;
		/**
		 * The numbering continues straight on from the previous owner. BottomNavigationView starts
		 * at 11529, one past BottomBar_bb_titleTypeFace, so the owner name only shows in the
		 * identifier, not in any break between values.
		 */
		public static final int BottomNavigationView_android_minHeight = 11529;
		public static final int BottomNavigationView_backgroundTint = 11530;
		public static final int BottomNavigationView_compatShadowEnabled = 11531;
		public static final int BottomNavigationView_elevation = 11532;
		public static final int BottomNavigationView_itemBackground = 11533;
		public static final int BottomNavigationView_itemHorizontalTranslationEnabled = 11534;
		public static final int BottomNavigationView_itemIconSize = 11535;
		public static final int BottomNavigationView_itemIconTint = 11536;
		public static final int BottomNavigationView_itemRippleColor = 11537;
		public static final int BottomNavigationView_itemTextAppearanceActive = 11538;
		public static final int BottomNavigationView_itemTextAppearanceInactive = 11539;
		public static final int BottomNavigationView_itemTextColor = 11540;
		public static final int BottomNavigationView_labelVisibilityMode = 11541;
		public static final int BottomNavigationView_menu = 11542;
		public static final int BottomNavigationView_shapeAppearance = 11543;
		public static final int BottomNavigationView_shapeAppearanceOverlay = 11544;
		public static final int BottomSheetBehavior_Layout_android_elevation = 11545;
		public static final int BottomSheetBehavior_Layout_android_maxHeight = 11546;
		public static final int BottomSheetBehavior_Layout_android_maxWidth = 11547;
		public static final int BottomSheetBehavior_Layout_backgroundTint = 11548;
		public static final int BottomSheetBehavior_Layout_behavior_draggable = 11549;
		public static final int BottomSheetBehavior_Layout_behavior_expandedOffset = 11550;
		public static final int BottomSheetBehavior_Layout_behavior_fitToContents = 11551;
		public static final int BottomSheetBehavior_Layout_behavior_halfExpandedRatio = 11552;
		public static final int BottomSheetBehavior_Layout_behavior_hideable = 11553;
		public static final int BottomSheetBehavior_Layout_behavior_peekHeight = 11554;
		public static final int BottomSheetBehavior_Layout_behavior_saveFlags = 11555;
		public static final int BottomSheetBehavior_Layout_behavior_significantVelocityThreshold = 11556;
		public static final int BottomSheetBehavior_Layout_behavior_skipCollapsed = 11557;
		public static final int BottomSheetBehavior_Layout_gestureInsetBottomIgnored = 11558;
		public static final int BottomSheetBehavior_Layout_marginLeftSystemWindowInsets = 11559;
		public static final int BottomSheetBehavior_Layout_marginRightSystemWindowInsets = 11560;
		public static final int BottomSheetBehavior_Layout_marginTopSystemWindowInsets = 11561;
		public static final int BottomSheetBehavior_Layout_paddingBottomSystemWindowInsets = 11562;
		public static final int BottomSheetBehavior_Layout_paddingLeftSystemWindowInsets = 11563;
		public static final int BottomSheetBehavior_Layout_paddingRightSystemWindowInsets = 11564;
		public static final int BottomSheetBehavior_Layout_paddingTopSystemWindowInsets = 11565;
		public static final int BottomSheetBehavior_Layout_shapeAppearance = 11566;
		public static final int BottomSheetBehavior_Layout_shapeAppearanceOverlay = 11567;
		public static final int BottomSheetBehavior_Layout_shouldRemoveExpandedCorners = 11568;
		public static final int ButtonBarLayout_allowStacking = 11569;
		public static final int Capability_queryPatterns = 11570;
		public static final int Capability_shortcutMatchRequired = 11571;
		public static final int CardView_android_minHeight = 11572;
		public static final int CardView_android_minWidth = 11573;
		public static final int CardView_cardBackgroundColor = 11574;
		public static final int CardView_cardCornerRadius = 11575;
		public static final int CardView_cardElevation = 11576;
		public static final int CardView_cardMaxElevation = 11577;
		public static final int CardView_cardPreventCornerOverlap = 11578;
		public static final int CardView_cardUseCompatPadding = 11579;
		public static final int CardView_contentPadding = 11580;
		public static final int CardView_contentPaddingBottom = 11581;
		public static final int CardView_contentPaddingLeft = 11582;
		public static final int CardView_contentPaddingRight = 11583;
		public static final int CardView_contentPaddingTop = 11584;
		public static final int Carousel_carousel_alignment = 11585;
		public static final int Carousel_carousel_backwardTransition = 11586;
		public static final int Carousel_carousel_emptyViewsBehavior = 11587;
		public static final int Carousel_carousel_firstView = 11588;
		public static final int Carousel_carousel_forwardTransition = 11589;
		public static final int Carousel_carousel_infinite = 11590;
		public static final int Carousel_carousel_nextState = 11591;
		public static final int Carousel_carousel_previousState = 11592;
		public static final int Carousel_carousel_touchUpMode = 11593;
		public static final int Carousel_carousel_touchUp_dampeningFactor = 11594;
		public static final int Carousel_carousel_touchUp_velocityThreshold = 11595;
		/**
		 * Owner groups follow one another in name order, with no reserved space between them.
		 * Adding an attribute in the middle of the list would mean renumbering everything after
		 * it.
		 */
		public static final int CastDeviceChooserDialog_castDeviceChooserDialogSecondaryTextTextAppearance = 11596;
		public static final int CastDeviceChooserDialog_castDeviceChooserDialogTitleTextAppearance = 11597;
		public static final int CastExpandedController_castAdBreakMarkerColor = 11598;
		public static final int CastExpandedController_castAdInProgressLabelTextAppearance = 11599;
		public static final int CastExpandedController_castAdInProgressText = 11600;
		public static final int CastExpandedController_castAdInProgressTextColor = 11601;
		public static final int CastExpandedController_castAdLabelColor = 11602;
		public static final int CastExpandedController_castAdLabelTextAppearance = 11603;
		public static final int CastExpandedController_castAdLabelTextColor = 11604;
		public static final int CastExpandedController_castButtonColor = 11605;
		public static final int CastExpandedController_castClosedCaptionsButtonDrawable = 11606;
		public static final int CastExpandedController_castControlButtons = 11607;
		public static final int CastExpandedController_castDefaultAdPosterUrl = 11608;
		public static final int CastExpandedController_castExpandedControllerLoadingIndicatorColor = 11609;
		public static final int CastExpandedController_castForward30ButtonDrawable = 11610;
		public static final int CastExpandedController_castLiveIndicatorColor = 11611;
		public static final int CastExpandedController_castMuteToggleButtonDrawable = 11612;
		public static final int CastExpandedController_castPauseButtonDrawable = 11613;
		public static final int CastExpandedController_castPlayButtonDrawable = 11614;
		public static final int CastExpandedController_castRewind30ButtonDrawable = 11615;
		public static final int CastExpandedController_castSeekBarProgressAndThumbColor = 11616;
		public static final int CastExpandedController_castSeekBarProgressDrawable = 11617;
		public static final int CastExpandedController_castSeekBarSecondaryProgressColor = 11618;
		public static final int CastExpandedController_castSeekBarThumbDrawable = 11619;
		public static final int CastExpandedController_castSeekBarTooltipBackgroundColor = 11620;
		public static final int CastExpandedController_castSeekBarUnseekableProgressColor = 11621;
		public static final int CastExpandedController_castSkipNextButtonDrawable = 11622;
		public static final int CastExpandedController_castSkipPreviousButtonDrawable = 11623;
		public static final int CastExpandedController_castStopButtonDrawable = 11624;
		public static final int CastIntroOverlay_castBackgroundColor = 11625;
		public static final int CastIntroOverlay_castButtonBackgroundColor = 11626;
		public static final int CastIntroOverlay_castButtonText = 11627;
		public static final int CastIntroOverlay_castButtonTextAppearance = 11628;
		public static final int CastIntroOverlay_castFocusRadius = 11629;
		public static final int CastIntroOverlay_castTitleTextAppearance = 11630;
		public static final int CastMiniController_castBackground = 11631;
		public static final int CastMiniController_castButtonColor = 11632;
		public static final int CastMiniController_castClosedCaptionsButtonDrawable = 11633;
		public static final int CastMiniController_castControlButtons = 11634;
		public static final int CastMiniController_castForward30ButtonDrawable = 11635;
		public static final int CastMiniController_castLargePauseButtonDrawable = 11636;
		public static final int CastMiniController_castLargePlayButtonDrawable = 11637;
		public static final int CastMiniController_castLargeStopButtonDrawable = 11638;
		public static final int CastMiniController_castMiniControllerLoadingIndicatorColor = 11639;
		public static final int CastMiniController_castMuteToggleButtonDrawable = 11640;
		public static final int CastMiniController_castPauseButtonDrawable = 11641;
		public static final int CastMiniController_castPlayButtonDrawable = 11642;
		public static final int CastMiniController_castProgressBarColor = 11643;
		public static final int CastMiniController_castRewind30ButtonDrawable = 11644;
		public static final int CastMiniController_castShowImageThumbnail = 11645;
		public static final int CastMiniController_castSkipNextButtonDrawable = 11646;
		public static final int CastMiniController_castSkipPreviousButtonDrawable = 11647;
		public static final int CastMiniController_castStopButtonDrawable = 11648;
		public static final int CastMiniController_castSubtitleTextAppearance = 11649;
		public static final int CastMiniController_castTitleTextAppearance = 11650;
		public static final int CheckedTextView_android_checkMark = 11651;
		public static final int CheckedTextView_checkMarkCompat = 11652;
		public static final int CheckedTextView_checkMarkTint = 11653;
		public static final int CheckedTextView_checkMarkTintMode = 11654;
		public static final int Chip_android_checkable = 11655;
		public static final int Chip_android_ellipsize = 11656;
		public static final int Chip_android_maxWidth = 11657;
		public static final int Chip_android_text = 11658;
		public static final int Chip_android_textAppearance = 11659;
		public static final int Chip_android_textColor = 11660;
		public static final int Chip_android_textSize = 11661;
		public static final int Chip_checkedIcon = 11662;
		public static final int Chip_checkedIconEnabled = 11663;
		public static final int Chip_checkedIconTint = 11664;
		public static final int Chip_checkedIconVisible = 11665;
		public static final int Chip_chipBackgroundColor = 11666;
		public static final int Chip_chipCornerRadius = 11667;
		public static final int Chip_chipEndPadding = 11668;
		public static final int Chip_chipIcon = 11669;
		public static final int Chip_chipIconEnabled = 11670;
		public static final int Chip_chipIconSize = 11671;
		public static final int Chip_chipIconTint = 11672;
		public static final int Chip_chipIconVisible = 11673;
		public static final int Chip_chipMinHeight = 11674;
		public static final int Chip_chipMinTouchTargetSize = 11675;
		public static final int Chip_chipStartPadding = 11676;
		public static final int Chip_chipStrokeColor = 11677;
		public static final int Chip_chipStrokeWidth = 11678;
		public static final int Chip_chipSurfaceColor = 11679;
		public static final int Chip_closeIcon = 11680;
		public static final int Chip_closeIconEnabled = 11681;
		public static final int Chip_closeIconEndPadding = 11682;
		public static final int Chip_closeIconSize = 11683;
		public static final int Chip_closeIconStartPadding = 11684;
		public static final int Chip_closeIconTint = 11685;
		public static final int Chip_closeIconVisible = 11686;
		public static final int Chip_ensureMinTouchTargetSize = 11687;
		public static final int Chip_hideMotionSpec = 11688;
		public static final int Chip_iconEndPadding = 11689;
		public static final int Chip_iconStartPadding = 11690;
		public static final int Chip_rippleColor = 11691;
		public static final int Chip_shapeAppearance = 11692;
		public static final int Chip_shapeAppearanceOverlay = 11693;
		public static final int Chip_showMotionSpec = 11694;
		public static final int Chip_textEndPadding = 11695;
		public static final int Chip_textStartPadding = 11696;
		public static final int ChipGroup_checkedChip = 11697;
		public static final int ChipGroup_chipSpacing = 11698;
		public static final int ChipGroup_chipSpacingHorizontal = 11699;
		public static final int ChipGroup_chipSpacingVertical = 11700;
		public static final int ChipGroup_selectionRequired = 11701;
		public static final int ChipGroup_singleLine = 11702;
		public static final int ChipGroup_singleSelection = 11703;
		public static final int CircularProgressIndicator_indicatorDirectionCircular = 11704;
		public static final int CircularProgressIndicator_indicatorInset = 11705;
		public static final int CircularProgressIndicator_indicatorSize = 11706;
		public static final int ClassicsFooter_srlAccentColor = 11707;
		public static final int ClassicsFooter_srlClassicsSpinnerStyle = 11708;
		public static final int ClassicsFooter_srlDrawableArrow = 11709;
		public static final int ClassicsFooter_srlDrawableArrowSize = 11710;
		public static final int ClassicsFooter_srlDrawableMarginRight = 11711;
		public static final int ClassicsFooter_srlDrawableProgress = 11712;
		public static final int ClassicsFooter_srlDrawableProgressSize = 11713;
		public static final int ClassicsFooter_srlDrawableSize = 11714;
		public static final int ClassicsFooter_srlFinishDuration = 11715;
		public static final int ClassicsFooter_srlPrimaryColor = 11716;
		public static final int ClassicsFooter_srlTextFailed = 11717;
		public static final int ClassicsFooter_srlTextFinish = 11718;
		public static final int ClassicsFooter_srlTextLoading = 11719;
		public static final int ClassicsFooter_srlTextNothing = 11720;
		public static final int ClassicsFooter_srlTextPulling = 11721;
		public static final int ClassicsFooter_srlTextRefreshing = 11722;
		public static final int ClassicsFooter_srlTextRelease = 11723;
		public static final int ClassicsFooter_srlTextSizeTitle = 11724;
		public static final int ClassicsHeader_srlAccentColor = 11725;
		public static final int ClassicsHeader_srlClassicsSpinnerStyle = 11726;
		public static final int ClassicsHeader_srlDrawableArrow = 11727;
		public static final int ClassicsHeader_srlDrawableArrowSize = 11728;
		public static final int ClassicsHeader_srlDrawableMarginRight = 11729;
		public static final int ClassicsHeader_srlDrawableProgress = 11730;
		public static final int ClassicsHeader_srlDrawableProgressSize = 11731;
		public static final int ClassicsHeader_srlDrawableSize = 11732;
		public static final int ClassicsHeader_srlEnableLastTime = 11733;
		public static final int ClassicsHeader_srlFinishDuration = 11734;
		public static final int ClassicsHeader_srlPrimaryColor = 11735;
		public static final int ClassicsHeader_srlTextFailed = 11736;
		public static final int ClassicsHeader_srlTextFinish = 11737;
		public static final int ClassicsHeader_srlTextLoading = 11738;
		public static final int ClassicsHeader_srlTextPulling = 11739;
		public static final int ClassicsHeader_srlTextRefreshing = 11740;
		public static final int ClassicsHeader_srlTextRelease = 11741;
		public static final int ClassicsHeader_srlTextSecondary = 11742;
		public static final int ClassicsHeader_srlTextSizeTime = 11743;
		public static final int ClassicsHeader_srlTextSizeTitle = 11744;
		public static final int ClassicsHeader_srlTextTimeMarginTop = 11745;
		public static final int ClassicsHeader_srlTextUpdate = 11746;
		public static final int ClockFaceView_clockFaceBackgroundColor = 11747;
		public static final int ClockFaceView_clockNumberTextColor = 11748;
		public static final int ClockHandView_clockHandColor = 11749;
		public static final int ClockHandView_materialCircleRadius = 11750;
		public static final int ClockHandView_selectorSize = 11751;
		public static final int CollapsingToolbarLayout_collapsedTitleGravity = 11752;
		public static final int CollapsingToolbarLayout_collapsedTitleTextAppearance = 11753;
		public static final int CollapsingToolbarLayout_collapsedTitleTextColor = 11754;
		public static final int CollapsingToolbarLayout_contentScrim = 11755;
		public static final int CollapsingToolbarLayout_expandedTitleGravity = 11756;
		public static final int CollapsingToolbarLayout_expandedTitleMargin = 11757;
		public static final int CollapsingToolbarLayout_expandedTitleMarginBottom = 11758;
		public static final int CollapsingToolbarLayout_expandedTitleMarginEnd = 11759;
		public static final int CollapsingToolbarLayout_expandedTitleMarginStart = 11760;
		public static final int CollapsingToolbarLayout_expandedTitleMarginTop = 11761;
		public static final int CollapsingToolbarLayout_expandedTitleTextAppearance = 11762;
		public static final int CollapsingToolbarLayout_expandedTitleTextColor = 11763;
		public static final int CollapsingToolbarLayout_extraMultilineHeightEnabled = 11764;
		public static final int CollapsingToolbarLayout_forceApplySystemWindowInsetTop = 11765;
		public static final int CollapsingToolbarLayout_maxLines = 11766;
		public static final int CollapsingToolbarLayout_scrimAnimationDuration = 11767;
		public static final int CollapsingToolbarLayout_scrimVisibleHeightTrigger = 11768;
		public static final int CollapsingToolbarLayout_statusBarScrim = 11769;
		public static final int CollapsingToolbarLayout_title = 11770;
		public static final int CollapsingToolbarLayout_titleCollapseMode = 11771;
		public static final int CollapsingToolbarLayout_titleEnabled = 11772;
		public static final int CollapsingToolbarLayout_titlePositionInterpolator = 11773;
		public static final int CollapsingToolbarLayout_titleTextEllipsize = 11774;
		public static final int CollapsingToolbarLayout_toolbarId = 11775;
		public static final int CollapsingToolbarLayout_Layout_layout_collapseMode = 11776;
		public static final int CollapsingToolbarLayout_Layout_layout_collapseParallaxMultiplier = 11777;
		/**
		 * ColorStateListItem_alpha and ColorStateListItem_android_alpha are separate constants
		 * with separate values, 11778 and 11779. The same holds for lStar and android_lStar. Treat
		 * the android_-prefixed and unprefixed forms as distinct keys.
		 */
		public static final int ColorStateListItem_alpha = 11778;
		public static final int ColorStateListItem_android_alpha = 11779;
		public static final int ColorStateListItem_android_color = 11780;
		public static final int ColorStateListItem_android_lStar = 11781;
		public static final int ColorStateListItem_lStar = 11782;
		public static final int CommonTabLayout_tl_divider_color = 11783;
		public static final int CommonTabLayout_tl_divider_padding = 11784;
		public static final int CommonTabLayout_tl_divider_width = 11785;
		public static final int CommonTabLayout_tl_iconGravity = 11786;
		public static final int CommonTabLayout_tl_iconHeight = 11787;
		public static final int CommonTabLayout_tl_iconMargin = 11788;
		public static final int CommonTabLayout_tl_iconVisible = 11789;
		public static final int CommonTabLayout_tl_iconWidth = 11790;
		public static final int CommonTabLayout_tl_indicator_anim_duration = 11791;
		public static final int CommonTabLayout_tl_indicator_anim_enable = 11792;
		public static final int CommonTabLayout_tl_indicator_bounce_enable = 11793;
		public static final int CommonTabLayout_tl_indicator_color = 11794;
		public static final int CommonTabLayout_tl_indicator_corner_radius = 11795;
		public static final int CommonTabLayout_tl_indicator_gravity = 11796;
		public static final int CommonTabLayout_tl_indicator_height = 11797;
		public static final int CommonTabLayout_tl_indicator_margin_bottom = 11798;
		public static final int CommonTabLayout_tl_indicator_margin_left = 11799;
		public static final int CommonTabLayout_tl_indicator_margin_right = 11800;
		public static final int CommonTabLayout_tl_indicator_margin_top = 11801;
		public static final int CommonTabLayout_tl_indicator_style = 11802;
		public static final int CommonTabLayout_tl_indicator_width = 11803;
		public static final int CommonTabLayout_tl_tab_padding = 11804;
		public static final int CommonTabLayout_tl_tab_space_equal = 11805;
		public static final int CommonTabLayout_tl_tab_width = 11806;
		public static final int CommonTabLayout_tl_textAllCaps = 11807;
		public static final int CommonTabLayout_tl_textBold = 11808;
		public static final int CommonTabLayout_tl_textSelectColor = 11809;
		public static final int CommonTabLayout_tl_textUnselectColor = 11810;
		public static final int CommonTabLayout_tl_textsize = 11811;
		public static final int CommonTabLayout_tl_underline_color = 11812;
		public static final int CommonTabLayout_tl_underline_gravity = 11813;
		public static final int CommonTabLayout_tl_underline_height = 11814;
		/**
		 * CompoundButton_buttonTintMode ends this contiguous block at 11818.
		 */
		public static final int CompoundButton_android_button = 11815;
		public static final int CompoundButton_buttonCompat = 11816;
		public static final int CompoundButton_buttonTint = 11817;
		public static final int CompoundButton_buttonTintMode = 11818;
		/**
		 * The numbering jumps here, from 11818 straight to 11944. That skips 125 values, 11819
		 * through 11943, none of which is assigned in this class. Code that walks the constants by
		 * adding an offset from an earlier entry across this boundary would land on unassigned
		 * numbers. Look each entry up by name instead.
		 */
		public static final int ConstraintLayout_Layout_android_elevation = 11944;
		public static final int ConstraintLayout_Layout_android_layout_height = 11945;
		public static final int ConstraintLayout_Layout_android_layout_margin = 11946;
		public static final int ConstraintLayout_Layout_android_layout_marginBottom = 11947;
		public static final int ConstraintLayout_Layout_android_layout_marginEnd = 11948;
		public static final int ConstraintLayout_Layout_android_layout_marginHorizontal = 11949;
		public static final int ConstraintLayout_Layout_android_layout_marginLeft = 11950;
		public static final int ConstraintLayout_Layout_android_layout_marginRight = 11951;
		public static final int ConstraintLayout_Layout_android_layout_marginStart = 11952;
		public static final int ConstraintLayout_Layout_android_layout_marginTop = 11953;
		public static final int ConstraintLayout_Layout_android_layout_marginVertical = 11954;
		public static final int ConstraintLayout_Layout_android_layout_width = 11955;
		public static final int ConstraintLayout_Layout_android_maxHeight = 11956;
		public static final int ConstraintLayout_Layout_android_maxWidth = 11957;
		public static final int ConstraintLayout_Layout_android_minHeight = 11958;
		public static final int ConstraintLayout_Layout_android_minWidth = 11959;
		public static final int ConstraintLayout_Layout_android_orientation = 11960;
		public static final int ConstraintLayout_Layout_android_padding = 11961;
		public static final int ConstraintLayout_Layout_android_paddingBottom = 11962;
		public static final int ConstraintLayout_Layout_android_paddingEnd = 11963;
		public static final int ConstraintLayout_Layout_android_paddingLeft = 11964;
		public static final int ConstraintLayout_Layout_android_paddingRight = 11965;
		public static final int ConstraintLayout_Layout_android_paddingStart = 11966;
		public static final int ConstraintLayout_Layout_android_paddingTop = 11967;
		public static final int ConstraintLayout_Layout_android_visibility = 11968;
		public static final int ConstraintLayout_Layout_barrierAllowsGoneWidgets = 11969;
		/**
		 * ConstraintLayout_Layout_barrierDirection is the highest value in the class, 11970. It
		 * sits 27 above ConstraintLayout_Layout_android_elevation at 11944, so this run holds 27
		 * consecutive entries.
		 */
		public static final int ConstraintLayout_Layout_barrierDirection = 11970;
	}
}
