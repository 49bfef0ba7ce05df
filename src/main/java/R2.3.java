/**
 * Final class that holds only constants, with no instances or behaviour. Every field below is a
 * static final int set from a literal, so the Java compiler copies each value into any class that
 * uses it. Changing a value here does not change classes compiled earlier; they keep the old
 * number until they are recompiled.
 */
public final class R2 {
  /**
   * Each name has the form Owner_attribute, and each value is one more than the line before it.
   * Values are unique across this class. Because each one is a constant expression, it can be used
   * as a case label in a switch, and two labels in one switch can never clash.
   */
  public static final class styleable
  {
    /**
     * Set apart from the run below it. Values 12813 to 12816 are not used by any field here, so
     * 12812 has no neighbours on either side.
     */
    public static final int LinearLayoutCompat_showDividers = 12812;

    /**
     * A new consecutive run starts here, at 12817. From this line to the end, every value is
     * exactly one more than the line before it, ending at 13158. Adding, removing or reordering a
     * name in the middle would shift every later value by the same amount.
     */
    public static final int LinearProgressIndicator_indeterminateAnimationType = 12817;
    public static final int LinearProgressIndicator_indicatorDirectionLinear = 12818;
    public static final int LinearProgressIndicator_trackStopIndicatorSize = 12819;
    public static final int ListPopupWindow_android_dropDownHorizontalOffset = 12820;
    public static final int ListPopupWindow_android_dropDownVerticalOffset = 12821;
    public static final int LoadingImageView_circleCrop = 12822;
    public static final int LoadingImageView_imageAspectRatio = 12823;
    public static final int LoadingImageView_imageAspectRatioAdjust = 12824;
    /**
     * Names are sorted case-sensitively by owner, so MBaseCircleIndicator comes before
     * MDRootLayout and MapAttrs. The values follow that sort order, not any grouping by feature.
     */
    public static final int MBaseCircleIndicator_ci_animator = 12825;
    public static final int MBaseCircleIndicator_ci_animator_reverse = 12826;
    public static final int MBaseCircleIndicator_ci_drawable = 12827;
    public static final int MBaseCircleIndicator_ci_drawable_unselected = 12828;
    public static final int MBaseCircleIndicator_ci_gravity = 12829;
    public static final int MBaseCircleIndicator_ci_height = 12830;
    public static final int MBaseCircleIndicator_ci_margin = 12831;
    public static final int MBaseCircleIndicator_ci_orientation = 12832;
    public static final int MBaseCircleIndicator_ci_width = 12833;
    public static final int MDRootLayout_md_reduce_padding_no_title_no_buttons = 12834;
    public static final int MapAttrs_ambientEnabled = 12835;
    public static final int MapAttrs_cameraBearing = 12836;
    public static final int MapAttrs_cameraMaxZoomPreference = 12837;
    public static final int MapAttrs_cameraMinZoomPreference = 12838;
    public static final int MapAttrs_cameraTargetLat = 12839;
    public static final int MapAttrs_cameraTargetLng = 12840;
    public static final int MapAttrs_cameraTilt = 12841;
    public static final int MapAttrs_cameraZoom = 12842;
    public static final int MapAttrs_latLngBoundsNorthEastLatitude = 12843;
    public static final int MapAttrs_latLngBoundsNorthEastLongitude = 12844;
    public static final int MapAttrs_latLngBoundsSouthWestLatitude = 12845;
    public static final int MapAttrs_latLngBoundsSouthWestLongitude = 12846;
    public static final int MapAttrs_liteMode = 12847;
    public static final int MapAttrs_mapType = 12848;
    public static final int MapAttrs_uiCompass = 12849;
    public static final int MapAttrs_uiMapToolbar = 12850;
    public static final int MapAttrs_uiRotateGestures = 12851;
    public static final int MapAttrs_uiScrollGestures = 12852;
    public static final int MapAttrs_uiTiltGestures = 12853;
    public static final int MapAttrs_uiZoomControls = 12854;
    public static final int MapAttrs_uiZoomGestures = 12855;
    public static final int MapAttrs_useViewLifecycle = 12856;
    public static final int MapAttrs_zOrderOnTop = 12857;
    /**
     * MaterialAlertDialog sorts before MaterialAlertDialogTheme because it is a prefix of that
     * name. The two owners still get separate, adjacent blocks of values, 12858 to 12862 and 12863
     * to 12868.
     */
    public static final int MaterialAlertDialog_backgroundInsetBottom = 12858;
    public static final int MaterialAlertDialog_backgroundInsetEnd = 12859;
    public static final int MaterialAlertDialog_backgroundInsetStart = 12860;
    public static final int MaterialAlertDialog_backgroundInsetTop = 12861;
    /**
     * The same attribute name under different owners gets different values. For example,
     * backgroundTint is 12862 here, 12882 for MaterialButton, 12903 for MaterialCalendar, 13021
     * for MaterialTimePicker and 13149 for NavigationBarView. A value is only meaningful together
     * with its owner.
     */
    public static final int MaterialAlertDialog_backgroundTint = 12862;
    public static final int MaterialAlertDialogTheme_materialAlertDialogBodyTextStyle = 12863;
    public static final int MaterialAlertDialogTheme_materialAlertDialogButtonSpacerVisibility = 12864;
    public static final int MaterialAlertDialogTheme_materialAlertDialogTheme = 12865;
    public static final int MaterialAlertDialogTheme_materialAlertDialogTitleIconStyle = 12866;
    public static final int MaterialAlertDialogTheme_materialAlertDialogTitlePanelStyle = 12867;
    public static final int MaterialAlertDialogTheme_materialAlertDialogTitleTextStyle = 12868;
    public static final int MaterialAutoCompleteTextView_android_inputType = 12869;
    public static final int MaterialAutoCompleteTextView_android_popupElevation = 12870;
    public static final int MaterialAutoCompleteTextView_dropDownBackgroundTint = 12871;
    public static final int MaterialAutoCompleteTextView_simpleItemLayout = 12872;
    public static final int MaterialAutoCompleteTextView_simpleItemSelectedColor = 12873;
    public static final int MaterialAutoCompleteTextView_simpleItemSelectedRippleColor = 12874;
    public static final int MaterialAutoCompleteTextView_simpleItems = 12875;
    /**
     * Names with android_ in them sit in the same sorted run as the others. Here they come first
     * because "android" sorts before the lowercase names that follow.
     */
    public static final int MaterialButton_android_background = 12876;
    public static final int MaterialButton_android_checkable = 12877;
    public static final int MaterialButton_android_insetBottom = 12878;
    public static final int MaterialButton_android_insetLeft = 12879;
    public static final int MaterialButton_android_insetRight = 12880;
    public static final int MaterialButton_android_insetTop = 12881;
    public static final int MaterialButton_backgroundTint = 12882;
    public static final int MaterialButton_backgroundTintMode = 12883;
    public static final int MaterialButton_cornerRadius = 12884;
    public static final int MaterialButton_elevation = 12885;
    public static final int MaterialButton_icon = 12886;
    public static final int MaterialButton_iconGravity = 12887;
    public static final int MaterialButton_iconPadding = 12888;
    public static final int MaterialButton_iconSize = 12889;
    public static final int MaterialButton_iconTint = 12890;
    public static final int MaterialButton_iconTintMode = 12891;
    public static final int MaterialButton_rippleColor = 12892;
    public static final int MaterialButton_shapeAppearance = 12893;
    public static final int MaterialButton_shapeAppearanceOverlay = 12894;
    public static final int MaterialButton_strokeColor = 12895;
    public static final int MaterialButton_strokeWidth = 12896;
    public static final int MaterialButton_toggleCheckedStateOnClick = 12897;
    public static final int MaterialButtonToggleGroup_android_enabled = 12898;
    public static final int MaterialButtonToggleGroup_checkedButton = 12899;
    public static final int MaterialButtonToggleGroup_selectionRequired = 12900;
    public static final int MaterialButtonToggleGroup_singleSelection = 12901;
    public static final int MaterialCalendar_android_windowFullscreen = 12902;
    public static final int MaterialCalendar_backgroundTint = 12903;
    public static final int MaterialCalendar_dayInvalidStyle = 12904;
    public static final int MaterialCalendar_daySelectedStyle = 12905;
    public static final int MaterialCalendar_dayStyle = 12906;
    public static final int MaterialCalendar_dayTodayStyle = 12907;
    public static final int MaterialCalendar_nestedScrollable = 12908;
    public static final int MaterialCalendar_rangeFillColor = 12909;
    public static final int MaterialCalendar_yearSelectedStyle = 12910;
    public static final int MaterialCalendar_yearStyle = 12911;
    public static final int MaterialCalendar_yearTodayStyle = 12912;
    public static final int MaterialCalendarItem_android_insetBottom = 12913;
    public static final int MaterialCalendarItem_android_insetLeft = 12914;
    public static final int MaterialCalendarItem_android_insetRight = 12915;
    public static final int MaterialCalendarItem_android_insetTop = 12916;
    public static final int MaterialCalendarItem_itemFillColor = 12917;
    public static final int MaterialCalendarItem_itemShapeAppearance = 12918;
    public static final int MaterialCalendarItem_itemShapeAppearanceOverlay = 12919;
    public static final int MaterialCalendarItem_itemStrokeColor = 12920;
    public static final int MaterialCalendarItem_itemStrokeWidth = 12921;
    public static final int MaterialCalendarItem_itemTextColor = 12922;
    public static final int MaterialCardView_android_checkable = 12923;
    public static final int MaterialCardView_cardForegroundColor = 12924;
    public static final int MaterialCardView_checkedIcon = 12925;
    public static final int MaterialCardView_checkedIconGravity = 12926;
    public static final int MaterialCardView_checkedIconMargin = 12927;
    public static final int MaterialCardView_checkedIconSize = 12928;
    public static final int MaterialCardView_checkedIconTint = 12929;
    public static final int MaterialCardView_rippleColor = 12930;
    public static final int MaterialCardView_shapeAppearance = 12931;
    public static final int MaterialCardView_shapeAppearanceOverlay = 12932;
    public static final int MaterialCardView_state_dragged = 12933;
    public static final int MaterialCardView_strokeColor = 12934;
    public static final int MaterialCardView_strokeWidth = 12935;
    public static final int MaterialCheckBox_android_button = 12936;
    public static final int MaterialCheckBox_buttonCompat = 12937;
    public static final int MaterialCheckBox_buttonIcon = 12938;
    public static final int MaterialCheckBox_buttonIconTint = 12939;
    public static final int MaterialCheckBox_buttonIconTintMode = 12940;
    public static final int MaterialCheckBox_buttonTint = 12941;
    public static final int MaterialCheckBox_centerIfNoTextEnabled = 12942;
    public static final int MaterialCheckBox_checkedState = 12943;
    public static final int MaterialCheckBox_errorAccessibilityLabel = 12944;
    public static final int MaterialCheckBox_errorShown = 12945;
    public static final int MaterialCheckBox_useMaterialThemeColors = 12946;
    /**
     * MaterialCheckBoxStates is a separate owner from MaterialCheckBox, so it has its own two
     * values after the checkbox block. It is not part of that block.
     */
    public static final int MaterialCheckBoxStates_state_error = 12947;
    public static final int MaterialCheckBoxStates_state_indeterminate = 12948;
    public static final int MaterialComponentsTheme_bottomSheetDialogTheme = 12949;
    public static final int MaterialComponentsTheme_bottomSheetStyle = 12950;
    public static final int MaterialComponentsTheme_chipGroupStyle = 12951;
    public static final int MaterialComponentsTheme_chipStandaloneStyle = 12952;
    public static final int MaterialComponentsTheme_chipStyle = 12953;
    public static final int MaterialComponentsTheme_colorAccent = 12954;
    public static final int MaterialComponentsTheme_colorBackgroundFloating = 12955;
    public static final int MaterialComponentsTheme_colorPrimary = 12956;
    public static final int MaterialComponentsTheme_colorPrimaryDark = 12957;
    public static final int MaterialComponentsTheme_colorSecondary = 12958;
    public static final int MaterialComponentsTheme_editTextStyle = 12959;
    public static final int MaterialComponentsTheme_floatingActionButtonStyle = 12960;
    public static final int MaterialComponentsTheme_materialButtonStyle = 12961;
    public static final int MaterialComponentsTheme_materialCardViewStyle = 12962;
    public static final int MaterialComponentsTheme_navigationViewStyle = 12963;
    public static final int MaterialComponentsTheme_scrimBackground = 12964;
    public static final int MaterialComponentsTheme_snackbarButtonStyle = 12965;
    public static final int MaterialComponentsTheme_tabStyle = 12966;
    public static final int MaterialComponentsTheme_textAppearanceBody1 = 12967;
    public static final int MaterialComponentsTheme_textAppearanceBody2 = 12968;
    public static final int MaterialComponentsTheme_textAppearanceButton = 12969;
    public static final int MaterialComponentsTheme_textAppearanceCaption = 12970;
    public static final int MaterialComponentsTheme_textAppearanceHeadline1 = 12971;
    public static final int MaterialComponentsTheme_textAppearanceHeadline2 = 12972;
    public static final int MaterialComponentsTheme_textAppearanceHeadline3 = 12973;
    public static final int MaterialComponentsTheme_textAppearanceHeadline4 = 12974;
    public static final int MaterialComponentsTheme_textAppearanceHeadline5 = 12975;
    public static final int MaterialComponentsTheme_textAppearanceHeadline6 = 12976;
    public static final int MaterialComponentsTheme_textAppearanceOverline = 12977;
    public static final int MaterialComponentsTheme_textAppearanceSubtitle1 = 12978;
    public static final int MaterialComponentsTheme_textAppearanceSubtitle2 = 12979;
    public static final int MaterialComponentsTheme_textInputStyle = 12980;
    public static final int MaterialDivider_dividerColor = 12981;
    public static final int MaterialDivider_dividerInsetEnd = 12982;
    public static final int MaterialDivider_dividerInsetStart = 12983;
    public static final int MaterialDivider_dividerThickness = 12984;
    public static final int MaterialDivider_lastItemDecorated = 12985;
    public static final int MaterialHeader_mhPrimaryColor = 12986;
    public static final int MaterialHeader_mhScrollableWhenRefreshing = 12987;
    public static final int MaterialHeader_mhShadowColor = 12988;
    public static final int MaterialHeader_mhShadowRadius = 12989;
    public static final int MaterialHeader_mhShowBezierWave = 12990;
    public static final int MaterialProgressBar_mpb_determinateCircularProgressStyle = 12991;
    public static final int MaterialProgressBar_mpb_indeterminateTint = 12992;
    public static final int MaterialProgressBar_mpb_indeterminateTintMode = 12993;
    public static final int MaterialProgressBar_mpb_progressBackgroundTint = 12994;
    public static final int MaterialProgressBar_mpb_progressBackgroundTintMode = 12995;
    public static final int MaterialProgressBar_mpb_progressStyle = 12996;
    public static final int MaterialProgressBar_mpb_progressTint = 12997;
    public static final int MaterialProgressBar_mpb_progressTintMode = 12998;
    public static final int MaterialProgressBar_mpb_secondaryProgressTint = 12999;
    public static final int MaterialProgressBar_mpb_secondaryProgressTintMode = 13000;
    public static final int MaterialProgressBar_mpb_setBothDrawables = 13001;
    public static final int MaterialProgressBar_mpb_showProgressBackground = 13002;
    public static final int MaterialProgressBar_mpb_useIntrinsicPadding = 13003;
    public static final int MaterialRadioButton_buttonTint = 13004;
    public static final int MaterialRadioButton_useMaterialThemeColors = 13005;
    /**
     * MaterialShape_shapeAppearance (13006) is a different constant from
     * MaterialButton_shapeAppearance (12893), MaterialCardView_shapeAppearance (12931) and
     * NavigationBarActiveIndicator_shapeAppearance (13147), even though the attribute name is the
     * same.
     */
    public static final int MaterialShape_shapeAppearance = 13006;
    public static final int MaterialShape_shapeAppearanceOverlay = 13007;
    public static final int MaterialSwitch_thumbIcon = 13008;
    public static final int MaterialSwitch_thumbIconSize = 13009;
    public static final int MaterialSwitch_thumbIconTint = 13010;
    public static final int MaterialSwitch_thumbIconTintMode = 13011;
    public static final int MaterialSwitch_trackDecoration = 13012;
    public static final int MaterialSwitch_trackDecorationTint = 13013;
    public static final int MaterialSwitch_trackDecorationTintMode = 13014;
    /**
     * There are three lineHeight names on this line and the next few.
     * MaterialTextAppearance_android_lineHeight is 13016 and MaterialTextAppearance_lineHeight is
     * 13017. They are distinct from MaterialTextView_android_lineHeight (13018) and
     * MaterialTextView_lineHeight (13020). Using one in place of another gives a different number.
     */
    public static final int MaterialTextAppearance_android_letterSpacing = 13015;
    public static final int MaterialTextAppearance_android_lineHeight = 13016;
    public static final int MaterialTextAppearance_lineHeight = 13017;
    public static final int MaterialTextView_android_lineHeight = 13018;
    public static final int MaterialTextView_android_textAppearance = 13019;
    public static final int MaterialTextView_lineHeight = 13020;
    public static final int MaterialTimePicker_backgroundTint = 13021;
    public static final int MaterialTimePicker_clockIcon = 13022;
    public static final int MaterialTimePicker_keyboardIcon = 13023;
    public static final int MaterialToolbar_logoAdjustViewBounds = 13024;
    public static final int MaterialToolbar_logoScaleType = 13025;
    public static final int MaterialToolbar_navigationIconTint = 13026;
    public static final int MaterialToolbar_subtitleCentered = 13027;
    public static final int MaterialToolbar_titleCentered = 13028;
    public static final int MediaRouteButton_android_minHeight = 13029;
    public static final int MediaRouteButton_android_minWidth = 13030;
    public static final int MediaRouteButton_externalRouteEnabledDrawable = 13031;
    public static final int MediaRouteButton_externalRouteEnabledDrawableStatic = 13032;
    public static final int MediaRouteButton_mediaRouteButtonTint = 13033;
    public static final int MenuGroup_android_checkableBehavior = 13034;
    public static final int MenuGroup_android_enabled = 13035;
    public static final int MenuGroup_android_id = 13036;
    public static final int MenuGroup_android_menuCategory = 13037;
    public static final int MenuGroup_android_orderInCategory = 13038;
    public static final int MenuGroup_android_visible = 13039;
    public static final int MenuItem_actionLayout = 13040;
    public static final int MenuItem_actionProviderClass = 13041;
    public static final int MenuItem_actionViewClass = 13042;
    public static final int MenuItem_alphabeticModifiers = 13043;
    public static final int MenuItem_android_alphabeticShortcut = 13044;
    public static final int MenuItem_android_checkable = 13045;
    public static final int MenuItem_android_checked = 13046;
    public static final int MenuItem_android_enabled = 13047;
    public static final int MenuItem_android_icon = 13048;
    public static final int MenuItem_android_id = 13049;
    public static final int MenuItem_android_menuCategory = 13050;
    public static final int MenuItem_android_numericShortcut = 13051;
    public static final int MenuItem_android_onClick = 13052;
    public static final int MenuItem_android_orderInCategory = 13053;
    public static final int MenuItem_android_title = 13054;
    public static final int MenuItem_android_titleCondensed = 13055;
    public static final int MenuItem_android_visible = 13056;
    public static final int MenuItem_contentDescription = 13057;
    public static final int MenuItem_iconTint = 13058;
    public static final int MenuItem_iconTintMode = 13059;
    public static final int MenuItem_numericModifiers = 13060;
    public static final int MenuItem_showAsAction = 13061;
    public static final int MenuItem_tooltipText = 13062;
    public static final int MenuView_android_headerBackground = 13063;
    public static final int MenuView_android_horizontalDivider = 13064;
    public static final int MenuView_android_itemBackground = 13065;
    public static final int MenuView_android_itemIconDisabledAlpha = 13066;
    public static final int MenuView_android_itemTextAppearance = 13067;
    public static final int MenuView_android_verticalDivider = 13068;
    public static final int MenuView_android_windowAnimationStyle = 13069;
    public static final int MenuView_preserveIconSpacing = 13070;
    public static final int MenuView_subMenuArrow = 13071;
    public static final int MockView_mock_diagonalsColor = 13072;
    public static final int MockView_mock_label = 13073;
    public static final int MockView_mock_labelBackgroundColor = 13074;
    public static final int MockView_mock_labelColor = 13075;
    public static final int MockView_mock_showDiagonals = 13076;
    public static final int MockView_mock_showLabel = 13077;
    public static final int Motion_animateCircleAngleTo = 13078;
    /**
     * Motion_animateRelativeTo (13079) and Motion_animate_relativeTo (13080) differ only by an
     * underscore, yet they are separate constants with separate values.
     */
    public static final int Motion_animateRelativeTo = 13079;
    public static final int Motion_animate_relativeTo = 13080;
    public static final int Motion_drawPath = 13081;
    public static final int Motion_motionPathRotate = 13082;
    public static final int Motion_motionStagger = 13083;
    public static final int Motion_pathMotionArc = 13084;
    public static final int Motion_quantizeMotionInterpolator = 13085;
    public static final int Motion_quantizeMotionPhase = 13086;
    public static final int Motion_quantizeMotionSteps = 13087;
    public static final int Motion_transitionEasing = 13088;
    public static final int MotionEffect_motionEffect_alpha = 13089;
    public static final int MotionEffect_motionEffect_end = 13090;
    public static final int MotionEffect_motionEffect_move = 13091;
    public static final int MotionEffect_motionEffect_start = 13092;
    public static final int MotionEffect_motionEffect_strict = 13093;
    public static final int MotionEffect_motionEffect_translationX = 13094;
    public static final int MotionEffect_motionEffect_translationY = 13095;
    public static final int MotionEffect_motionEffect_viewTransition = 13096;
    public static final int MotionHelper_onHide = 13097;
    public static final int MotionHelper_onShow = 13098;
    /**
     * In MotionLabel, all the android_ names come first (13099 to 13107), before the unprefixed
     * names. This follows from the sort order.
     */
    public static final int MotionLabel_android_autoSizeTextType = 13099;
    public static final int MotionLabel_android_fontFamily = 13100;
    public static final int MotionLabel_android_gravity = 13101;
    public static final int MotionLabel_android_shadowRadius = 13102;
    public static final int MotionLabel_android_text = 13103;
    public static final int MotionLabel_android_textColor = 13104;
    public static final int MotionLabel_android_textSize = 13105;
    public static final int MotionLabel_android_textStyle = 13106;
    public static final int MotionLabel_android_typeface = 13107;
    public static final int MotionLabel_borderRound = 13108;
    public static final int MotionLabel_borderRoundPercent = 13109;
    public static final int MotionLabel_scaleFromTextSize = 13110;
    public static final int MotionLabel_textBackground = 13111;
    public static final int MotionLabel_textBackgroundPanX = 13112;
    public static final int MotionLabel_textBackgroundPanY = 13113;
    public static final int MotionLabel_textBackgroundRotate = 13114;
    public static final int MotionLabel_textBackgroundZoom = 13115;
    public static final int MotionLabel_textOutlineColor = 13116;
    public static final int MotionLabel_textOutlineThickness = 13117;
    public static final int MotionLabel_textPanX = 13118;
    public static final int MotionLabel_textPanY = 13119;
    public static final int MotionLabel_textureBlurFactor = 13120;
    public static final int MotionLabel_textureEffect = 13121;
    public static final int MotionLabel_textureHeight = 13122;
    public static final int MotionLabel_textureWidth = 13123;
    public static final int MotionLayout_applyMotionScene = 13124;
    public static final int MotionLayout_currentState = 13125;
    public static final int MotionLayout_layoutDescription = 13126;
    public static final int MotionLayout_motionDebug = 13127;
    public static final int MotionLayout_motionProgress = 13128;
    public static final int MotionLayout_showPaths = 13129;
    public static final int MotionScene_defaultDuration = 13130;
    public static final int MotionScene_layoutDuringTransition = 13131;
    public static final int MotionTelltales_telltales_tailColor = 13132;
    public static final int MotionTelltales_telltales_tailScale = 13133;
    public static final int MotionTelltales_telltales_velocityMode = 13134;
    public static final int MountainSceneView_msvPrimaryColor = 13135;
    public static final int MountainSceneView_msvViewportHeight = 13136;
    public static final int MsgView_mv_backgroundColor = 13137;
    public static final int MsgView_mv_cornerRadius = 13138;
    public static final int MsgView_mv_isRadiusHalfHeight = 13139;
    public static final int MsgView_mv_isWidthHeightEqual = 13140;
    public static final int MsgView_mv_strokeColor = 13141;
    public static final int MsgView_mv_strokeWidth = 13142;
    /**
     * NavigationBarActiveIndicator sorts before NavigationBarView, so its five values come first,
     * at 13143 to 13147.
     */
    public static final int NavigationBarActiveIndicator_android_color = 13143;
    public static final int NavigationBarActiveIndicator_android_height = 13144;
    public static final int NavigationBarActiveIndicator_android_width = 13145;
    public static final int NavigationBarActiveIndicator_marginHorizontal = 13146;
    public static final int NavigationBarActiveIndicator_shapeAppearance = 13147;
    public static final int NavigationBarView_activeIndicatorLabelPadding = 13148;
    public static final int NavigationBarView_backgroundTint = 13149;
    public static final int NavigationBarView_elevation = 13150;
    public static final int NavigationBarView_itemActiveIndicatorStyle = 13151;
    public static final int NavigationBarView_itemBackground = 13152;
    public static final int NavigationBarView_itemIconSize = 13153;
    public static final int NavigationBarView_itemIconTint = 13154;
    public static final int NavigationBarView_itemPaddingBottom = 13155;
    public static final int NavigationBarView_itemPaddingTop = 13156;
    public static final int NavigationBarView_itemRippleColor = 13157;
    /**
     * This is the last and highest value in the class, 13158. A name added after it that continues
     * the run would take 13159.
     */
    public static final int NavigationBarView_itemTextAppearanceActive = 13158;
  }
}
