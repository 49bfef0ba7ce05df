/**
 * Every field in this class is a static final int with a constant initializer, so the Java
 * compiler copies each value into any class that uses it rather than reading this class at run
 * time. If a value here changes, every class that refers to it must be recompiled, or it will keep
 * the old number with no error.
 */
public final class R2 {

    /**
     * The values in this nested class run without gaps from 0x00003620 to 0x0000378c, which is
     * 0x16c + 1 = 365 entries, one per field. Each name is unique and each value is unique, so any
     * name maps back to exactly one number. Because they are compile-time constants, they can be
     * used as case labels in a switch and as annotation arguments, which a non-final or computed
     * field could not.
     */
    public static final class styleable {

        /**
         * Fields are ordered by the group name before the first underscore, then by the attribute
         * name after it. Each value is exactly one more than the field above it. Inserting a field
         * in the middle would shift every later value by one, which silently changes every caller
         * compiled against the old numbers.
         */
        public static final int TextInputLayout_cursorErrorColor=0x00003620;
        public static final int TextInputLayout_endIconCheckable=0x00003621;
        public static final int TextInputLayout_endIconContentDescription=0x00003622;
        public static final int TextInputLayout_endIconDrawable=0x00003623;
        public static final int TextInputLayout_endIconMinSize=0x00003624;
        public static final int TextInputLayout_endIconMode=0x00003625;
        public static final int TextInputLayout_endIconScaleType=0x00003626;
        public static final int TextInputLayout_endIconTint=0x00003627;
        public static final int TextInputLayout_endIconTintMode=0x00003628;
        public static final int TextInputLayout_errorAccessibilityLiveRegion=0x00003629;
        public static final int TextInputLayout_errorContentDescription=0x0000362a;
        public static final int TextInputLayout_errorEnabled=0x0000362b;
        public static final int TextInputLayout_errorIconDrawable=0x0000362c;
        public static final int TextInputLayout_errorIconTint=0x0000362d;
        public static final int TextInputLayout_errorIconTintMode=0x0000362e;
        public static final int TextInputLayout_errorTextAppearance=0x0000362f;
        public static final int TextInputLayout_errorTextColor=0x00003630;
        public static final int TextInputLayout_expandedHintEnabled=0x00003631;
        public static final int TextInputLayout_helperText=0x00003632;
        public static final int TextInputLayout_helperTextEnabled=0x00003633;
        public static final int TextInputLayout_helperTextTextAppearance=0x00003634;
        public static final int TextInputLayout_helperTextTextColor=0x00003635;
        public static final int TextInputLayout_hintAnimationEnabled=0x00003636;
        public static final int TextInputLayout_hintEnabled=0x00003637;
        public static final int TextInputLayout_hintTextAppearance=0x00003638;
        public static final int TextInputLayout_hintTextColor=0x00003639;
        public static final int TextInputLayout_passwordToggleContentDescription=0x0000363a;
        public static final int TextInputLayout_passwordToggleDrawable=0x0000363b;
        public static final int TextInputLayout_passwordToggleEnabled=0x0000363c;
        public static final int TextInputLayout_passwordToggleTint=0x0000363d;
        public static final int TextInputLayout_passwordToggleTintMode=0x0000363e;
        public static final int TextInputLayout_placeholderText=0x0000363f;
        public static final int TextInputLayout_placeholderTextAppearance=0x00003640;
        public static final int TextInputLayout_placeholderTextColor=0x00003641;
        public static final int TextInputLayout_prefixText=0x00003642;
        public static final int TextInputLayout_prefixTextAppearance=0x00003643;
        public static final int TextInputLayout_prefixTextColor=0x00003644;
        public static final int TextInputLayout_shapeAppearance=0x00003645;
        public static final int TextInputLayout_shapeAppearanceOverlay=0x00003646;
        public static final int TextInputLayout_startIconCheckable=0x00003647;
        public static final int TextInputLayout_startIconContentDescription=0x00003648;
        public static final int TextInputLayout_startIconDrawable=0x00003649;
        public static final int TextInputLayout_startIconMinSize=0x0000364a;
        public static final int TextInputLayout_startIconScaleType=0x0000364b;
        public static final int TextInputLayout_startIconTint=0x0000364c;
        public static final int TextInputLayout_startIconTintMode=0x0000364d;
        public static final int TextInputLayout_suffixText=0x0000364e;
        public static final int TextInputLayout_suffixTextAppearance=0x0000364f;
        public static final int TextInputLayout_suffixTextColor=0x00003650;
        /**
         * Theme_ sorts before ThemeEnforcement_ because the shorter group name comes first as a
         * whole, not character by character. In plain ASCII, '_' (0x5F) would sort after 'E'
         * (0x45). Keep this grouping rule if entries are added by hand, or the one-step sequence
         * stops matching the name order.
         */
        public static final int Theme_actionBarDivider=0x00003651;
        public static final int Theme_actionBarItemBackground=0x00003652;
        public static final int Theme_actionBarPopupTheme=0x00003653;
        public static final int Theme_actionBarSize=0x00003654;
        public static final int Theme_actionBarSplitStyle=0x00003655;
        public static final int Theme_actionBarStyle=0x00003656;
        public static final int Theme_actionBarTabBarStyle=0x00003657;
        public static final int Theme_actionBarTabStyle=0x00003658;
        public static final int Theme_actionBarTabTextStyle=0x00003659;
        public static final int Theme_actionBarTheme=0x0000365a;
        public static final int Theme_actionBarWidgetTheme=0x0000365b;
        public static final int Theme_actionButtonStyle=0x0000365c;
        public static final int Theme_actionDropDownStyle=0x0000365d;
        public static final int Theme_actionMenuTextAppearance=0x0000365e;
        public static final int Theme_actionMenuTextColor=0x0000365f;
        public static final int Theme_actionModeBackground=0x00003660;
        public static final int Theme_actionModeCloseButtonStyle=0x00003661;
        public static final int Theme_actionModeCloseDrawable=0x00003662;
        public static final int Theme_actionModeCopyDrawable=0x00003663;
        public static final int Theme_actionModeCutDrawable=0x00003664;
        public static final int Theme_actionModeFindDrawable=0x00003665;
        public static final int Theme_actionModePasteDrawable=0x00003666;
        public static final int Theme_actionModePopupWindowStyle=0x00003667;
        public static final int Theme_actionModeSelectAllDrawable=0x00003668;
        public static final int Theme_actionModeShareDrawable=0x00003669;
        public static final int Theme_actionModeSplitBackground=0x0000366a;
        public static final int Theme_actionModeStyle=0x0000366b;
        public static final int Theme_actionModeWebSearchDrawable=0x0000366c;
        public static final int Theme_actionOverflowButtonStyle=0x0000366d;
        public static final int Theme_actionOverflowMenuStyle=0x0000366e;
        public static final int Theme_activityChooserViewStyle=0x0000366f;
        public static final int Theme_alertDialogButtonGroupStyle=0x00003670;
        public static final int Theme_alertDialogCenterButtons=0x00003671;
        public static final int Theme_alertDialogStyle=0x00003672;
        public static final int Theme_alertDialogTheme=0x00003673;
        /**
         * Names with android_ after the group prefix sort among the other attributes of the same
         * group by their full spelling. They are not collected at the start or end of the group.
         * Here they fall between alertDialogTheme and autoCompleteTextViewStyle.
         */
        public static final int Theme_android_windowAnimationStyle=0x00003674;
        public static final int Theme_android_windowIsFloating=0x00003675;
        public static final int Theme_autoCompleteTextViewStyle=0x00003676;
        public static final int Theme_borderlessButtonStyle=0x00003677;
        public static final int Theme_buttonBarButtonStyle=0x00003678;
        public static final int Theme_buttonBarNegativeButtonStyle=0x00003679;
        public static final int Theme_buttonBarNeutralButtonStyle=0x0000367a;
        public static final int Theme_buttonBarPositiveButtonStyle=0x0000367b;
        public static final int Theme_buttonBarStyle=0x0000367c;
        public static final int Theme_buttonStyle=0x0000367d;
        public static final int Theme_buttonStyleSmall=0x0000367e;
        public static final int Theme_checkboxStyle=0x0000367f;
        public static final int Theme_checkedTextViewStyle=0x00003680;
        public static final int Theme_colorAccent=0x00003681;
        public static final int Theme_colorButtonNormal=0x00003682;
        public static final int Theme_colorControlActivated=0x00003683;
        public static final int Theme_colorControlHighlight=0x00003684;
        public static final int Theme_colorControlNormal=0x00003685;
        public static final int Theme_colorPrimary=0x00003686;
        public static final int Theme_colorPrimaryDark=0x00003687;
        public static final int Theme_colorSwitchThumbNormal=0x00003688;
        public static final int Theme_controlBackground=0x00003689;
        public static final int Theme_dialogPreferredPadding=0x0000368a;
        public static final int Theme_dialogTheme=0x0000368b;
        public static final int Theme_dividerHorizontal=0x0000368c;
        public static final int Theme_dividerVertical=0x0000368d;
        public static final int Theme_dropDownListViewStyle=0x0000368e;
        public static final int Theme_dropdownListPreferredItemHeight=0x0000368f;
        public static final int Theme_editTextBackground=0x00003690;
        public static final int Theme_editTextColor=0x00003691;
        public static final int Theme_editTextStyle=0x00003692;
        public static final int Theme_homeAsUpIndicator=0x00003693;
        public static final int Theme_listChoiceBackgroundIndicator=0x00003694;
        public static final int Theme_listDividerAlertDialog=0x00003695;
        public static final int Theme_listPopupWindowStyle=0x00003696;
        public static final int Theme_listPreferredItemHeight=0x00003697;
        public static final int Theme_listPreferredItemHeightLarge=0x00003698;
        public static final int Theme_listPreferredItemHeightSmall=0x00003699;
        public static final int Theme_listPreferredItemPaddingLeft=0x0000369a;
        public static final int Theme_listPreferredItemPaddingRight=0x0000369b;
        public static final int Theme_panelBackground=0x0000369c;
        public static final int Theme_panelMenuListTheme=0x0000369d;
        public static final int Theme_panelMenuListWidth=0x0000369e;
        public static final int Theme_popupMenuStyle=0x0000369f;
        public static final int Theme_popupWindowStyle=0x000036a0;
        public static final int Theme_radioButtonStyle=0x000036a1;
        public static final int Theme_ratingBarStyle=0x000036a2;
        public static final int Theme_searchViewStyle=0x000036a3;
        public static final int Theme_selectableItemBackground=0x000036a4;
        public static final int Theme_selectableItemBackgroundBorderless=0x000036a5;
        public static final int Theme_spinnerDropDownItemStyle=0x000036a6;
        public static final int Theme_spinnerStyle=0x000036a7;
        public static final int Theme_switchStyle=0x000036a8;
        public static final int Theme_textAppearanceLargePopupMenu=0x000036a9;
        public static final int Theme_textAppearanceListItem=0x000036aa;
        public static final int Theme_textAppearanceListItemSmall=0x000036ab;
        public static final int Theme_textAppearanceSearchResultSubtitle=0x000036ac;
        public static final int Theme_textAppearanceSearchResultTitle=0x000036ad;
        public static final int Theme_textAppearanceSmallPopupMenu=0x000036ae;
        public static final int Theme_textColorAlertDialogListItem=0x000036af;
        public static final int Theme_textColorSearchUrl=0x000036b0;
        public static final int Theme_toolbarNavigationButtonStyle=0x000036b1;
        public static final int Theme_toolbarStyle=0x000036b2;
        public static final int Theme_windowActionBar=0x000036b3;
        public static final int Theme_windowActionBarOverlay=0x000036b4;
        public static final int Theme_windowActionModeOverlay=0x000036b5;
        public static final int Theme_windowFixedHeightMajor=0x000036b6;
        public static final int Theme_windowFixedHeightMinor=0x000036b7;
        public static final int Theme_windowFixedWidthMajor=0x000036b8;
        public static final int Theme_windowFixedWidthMinor=0x000036b9;
        public static final int Theme_windowMinWidthMajor=0x000036ba;
        public static final int Theme_windowMinWidthMinor=0x000036bb;
        public static final int Theme_windowNoTitle=0x000036bc;
        /**
         * ThemeEnforcement_android_textAppearance (0x000036bd) is a separate value from
         * Tooltip_android_textAppearance (0x000036e3). Attributes with the same spelling in
         * different groups never share a number in this class.
         */
        public static final int ThemeEnforcement_android_textAppearance=0x000036bd;
        public static final int ThemeEnforcement_enforceMaterialTheme=0x000036be;
        public static final int ThemeEnforcement_enforceTextAppearance=0x000036bf;
        public static final int Toolbar_android_gravity=0x000036c0;
        public static final int Toolbar_android_minHeight=0x000036c1;
        public static final int Toolbar_buttonGravity=0x000036c2;
        public static final int Toolbar_collapseContentDescription=0x000036c3;
        public static final int Toolbar_collapseIcon=0x000036c4;
        public static final int Toolbar_contentInsetEnd=0x000036c5;
        public static final int Toolbar_contentInsetEndWithActions=0x000036c6;
        public static final int Toolbar_contentInsetLeft=0x000036c7;
        public static final int Toolbar_contentInsetRight=0x000036c8;
        public static final int Toolbar_contentInsetStart=0x000036c9;
        public static final int Toolbar_contentInsetStartWithNavigation=0x000036ca;
        public static final int Toolbar_logo=0x000036cb;
        public static final int Toolbar_logoDescription=0x000036cc;
        public static final int Toolbar_maxButtonHeight=0x000036cd;
        public static final int Toolbar_menu=0x000036ce;
        public static final int Toolbar_navigationContentDescription=0x000036cf;
        public static final int Toolbar_navigationIcon=0x000036d0;
        public static final int Toolbar_popupTheme=0x000036d1;
        public static final int Toolbar_subtitle=0x000036d2;
        public static final int Toolbar_subtitleTextAppearance=0x000036d3;
        public static final int Toolbar_subtitleTextColor=0x000036d4;
        public static final int Toolbar_title=0x000036d5;
        public static final int Toolbar_titleMargin=0x000036d6;
        public static final int Toolbar_titleMarginBottom=0x000036d7;
        public static final int Toolbar_titleMarginEnd=0x000036d8;
        public static final int Toolbar_titleMarginStart=0x000036d9;
        public static final int Toolbar_titleMarginTop=0x000036da;
        public static final int Toolbar_titleMargins=0x000036db;
        public static final int Toolbar_titleTextAppearance=0x000036dc;
        public static final int Toolbar_titleTextColor=0x000036dd;
        /**
         * The Tooltip group holds seven android_ attributes and two unprefixed ones. They still
         * form one run of nine consecutive values, 0x000036de through 0x000036e6.
         */
        public static final int Tooltip_android_layout_margin=0x000036de;
        public static final int Tooltip_android_minHeight=0x000036df;
        public static final int Tooltip_android_minWidth=0x000036e0;
        public static final int Tooltip_android_padding=0x000036e1;
        public static final int Tooltip_android_text=0x000036e2;
        public static final int Tooltip_android_textAppearance=0x000036e3;
        public static final int Tooltip_android_textColor=0x000036e4;
        /**
         * Tooltip_backgroundTint (0x000036e5) and ViewBackgroundHelper_backgroundTint (0x0000371c)
         * have the same attribute name but different values. The group prefix is part of the key,
         * so a value from one group must not be used to look up the other.
         */
        public static final int Tooltip_backgroundTint=0x000036e5;
        public static final int Tooltip_showMarker=0x000036e6;
        public static final int Transform_android_elevation=0x000036e7;
        public static final int Transform_android_rotation=0x000036e8;
        public static final int Transform_android_rotationX=0x000036e9;
        public static final int Transform_android_rotationY=0x000036ea;
        public static final int Transform_android_scaleX=0x000036eb;
        public static final int Transform_android_scaleY=0x000036ec;
        public static final int Transform_android_transformPivotX=0x000036ed;
        public static final int Transform_android_transformPivotY=0x000036ee;
        public static final int Transform_android_translationX=0x000036ef;
        public static final int Transform_android_translationY=0x000036f0;
        public static final int Transform_android_translationZ=0x000036f1;
        public static final int Transform_transformPivotTarget=0x000036f2;
        /**
         * Transition_android_id (0x000036f3), ViewStubCompat_android_id (0x0000371f) and
         * ViewTransition_android_id (0x00003724) are three distinct values. The same holds for
         * duration, motionInterpolator, pathMotionArc and transitionDisable, which appear in both
         * Transition and ViewTransition with different numbers.
         */
        public static final int Transition_android_id=0x000036f3;
        public static final int Transition_autoTransition=0x000036f4;
        public static final int Transition_constraintSetEnd=0x000036f5;
        public static final int Transition_constraintSetStart=0x000036f6;
        /**
         * Transition_duration is 0x000036f7, while ViewTransition_duration further down is
         * 0x00003726. Code that handles both groups has to keep the two constants apart, because a
         * switch over one group's values will not match the other's.
         */
        public static final int Transition_duration=0x000036f7;
        public static final int Transition_layoutDuringTransition=0x000036f8;
        public static final int Transition_motionInterpolator=0x000036f9;
        public static final int Transition_pathMotionArc=0x000036fa;
        public static final int Transition_staggered=0x000036fb;
        public static final int Transition_transitionDisable=0x000036fc;
        public static final int Transition_transitionFlags=0x000036fd;
        /**
         * The TwoLevelHeader names are used exactly as spelled, including the srl prefix, so that
         * each constant's name matches its attribute.
         */
        public static final int TwoLevelHeader_srlEnablePullToCloseTwoLevel=0x000036fe;
        public static final int TwoLevelHeader_srlEnableTwoLevel=0x000036ff;
        public static final int TwoLevelHeader_srlFloorDuration=0x00003700;
        public static final int TwoLevelHeader_srlFloorRage=0x00003701;
        public static final int TwoLevelHeader_srlMaxRage=0x00003702;
        public static final int TwoLevelHeader_srlRefreshRage=0x00003703;
        /**
         * The ten UpdateAppNumberProgressBar fields take the consecutive values 0x00003704 through
         * 0x0000370d, in alphabetical order of the part after npb_progress_.
         */
        public static final int UpdateAppNumberProgressBar_npb_progress_current=0x00003704;
        public static final int UpdateAppNumberProgressBar_npb_progress_max=0x00003705;
        public static final int UpdateAppNumberProgressBar_npb_progress_reached_bar_height=0x00003706;
        public static final int UpdateAppNumberProgressBar_npb_progress_reached_color=0x00003707;
        public static final int UpdateAppNumberProgressBar_npb_progress_text_color=0x00003708;
        public static final int UpdateAppNumberProgressBar_npb_progress_text_offset=0x00003709;
        public static final int UpdateAppNumberProgressBar_npb_progress_text_size=0x0000370a;
        public static final int UpdateAppNumberProgressBar_npb_progress_text_visibility=0x0000370b;
        public static final int UpdateAppNumberProgressBar_npb_progress_unreached_bar_height=0x0000370c;
        public static final int UpdateAppNumberProgressBar_npb_progress_unreached_color=0x0000370d;
        public static final int Variant_constraints=0x0000370e;
        public static final int Variant_region_heightLessThan=0x0000370f;
        public static final int Variant_region_heightMoreThan=0x00003710;
        public static final int Variant_region_widthLessThan=0x00003711;
        public static final int Variant_region_widthMoreThan=0x00003712;
        public static final int VerticalRangeSeekBar_rsb_indicator_text_orientation=0x00003713;
        public static final int VerticalRangeSeekBar_rsb_orientation=0x00003714;
        public static final int VerticalRangeSeekBar_rsb_tick_mark_orientation=0x00003715;
        /**
         * View_android_theme (0x00003717) and View_theme (0x0000371a) are separate constants in
         * the same group, with other entries between them. Reading one does not read the other.
         */
        public static final int View_android_focusable=0x00003716;
        public static final int View_android_theme=0x00003717;
        public static final int View_paddingEnd=0x00003718;
        public static final int View_paddingStart=0x00003719;
        /**
         * View_ sorts before ViewBackgroundHelper_, ViewPager2_, ViewStubCompat_ and
         * ViewTransition_ by the same shorter-group-first rule used for Theme_.
         */
        public static final int View_theme=0x0000371a;
        public static final int ViewBackgroundHelper_android_background=0x0000371b;
        public static final int ViewBackgroundHelper_backgroundTint=0x0000371c;
        public static final int ViewBackgroundHelper_backgroundTintMode=0x0000371d;
        public static final int ViewPager2_android_orientation=0x0000371e;
        public static final int ViewStubCompat_android_id=0x0000371f;
        public static final int ViewStubCompat_android_inflatedId=0x00003720;
        public static final int ViewStubCompat_android_layout=0x00003721;
        /**
         * Within ViewTransition, SharedValue and SharedValueId come before android_id. Uppercase
         * letters (0x41 to 0x5A) sort before lowercase ones (0x61 to 0x7A), so attributes starting
         * with a capital lead their group.
         */
        public static final int ViewTransition_SharedValue=0x00003722;
        public static final int ViewTransition_SharedValueId=0x00003723;
        public static final int ViewTransition_android_id=0x00003724;
        public static final int ViewTransition_clearsTag=0x00003725;
        public static final int ViewTransition_duration=0x00003726;
        public static final int ViewTransition_ifTagNotSet=0x00003727;
        public static final int ViewTransition_ifTagSet=0x00003728;
        public static final int ViewTransition_motionInterpolator=0x00003729;
        public static final int ViewTransition_motionTarget=0x0000372a;
        public static final int ViewTransition_onStateTransition=0x0000372b;
        public static final int ViewTransition_pathMotionArc=0x0000372c;
        public static final int ViewTransition_setsTag=0x0000372d;
        public static final int ViewTransition_transitionDisable=0x0000372e;
        public static final int ViewTransition_upDuration=0x0000372f;
        public static final int ViewTransition_viewTransitionMode=0x00003730;
        public static final int WaveSwipeHeader_wshAccentColor=0x00003731;
        public static final int WaveSwipeHeader_wshPrimaryColor=0x00003732;
        public static final int WaveSwipeHeader_wshShadowColor=0x00003733;
        public static final int WaveSwipeHeader_wshShadowRadius=0x00003734;
        /**
         * From here on, group names start with a lowercase letter, so they all follow every
         * uppercase-named group above. The values continue the same one-step sequence without
         * restarting.
         */
        public static final int download_download_bg_line_color=0x00003735;
        public static final int download_download_bg_line_width=0x00003736;
        public static final int download_download_line_color=0x00003737;
        public static final int download_download_line_width=0x00003738;
        public static final int download_download_text_color=0x00003739;
        public static final int download_download_text_size=0x0000373a;
        /**
         * include_constraintSet is the only field of its group. It still takes the next value in
         * the sequence, 0x0000373b.
         */
        public static final int include_constraintSet=0x0000373b;
        public static final int lbBaseCardView_activatedAnimationDuration=0x0000373c;
        public static final int lbBaseCardView_cardBackground=0x0000373d;
        public static final int lbBaseCardView_cardForeground=0x0000373e;
        public static final int lbBaseCardView_cardType=0x0000373f;
        public static final int lbBaseCardView_extraVisibility=0x00003740;
        public static final int lbBaseCardView_infoVisibility=0x00003741;
        public static final int lbBaseCardView_selectedAnimationDelay=0x00003742;
        public static final int lbBaseCardView_selectedAnimationDuration=0x00003743;
        /**
         * lbBaseCardView_Layout_layout_viewType belongs to the group lbBaseCardView_Layout. It
         * sorts after all of lbBaseCardView_ because that group name is longer with the same
         * prefix.
         */
        public static final int lbBaseCardView_Layout_layout_viewType=0x00003744;
        public static final int lbBaseGridView_android_gravity=0x00003745;
        public static final int lbBaseGridView_android_horizontalSpacing=0x00003746;
        public static final int lbBaseGridView_android_verticalSpacing=0x00003747;
        public static final int lbBaseGridView_focusOutEnd=0x00003748;
        public static final int lbBaseGridView_focusOutFront=0x00003749;
        public static final int lbBaseGridView_focusOutSideEnd=0x0000374a;
        public static final int lbBaseGridView_focusOutSideStart=0x0000374b;
        public static final int lbBaseGridView_horizontalMargin=0x0000374c;
        public static final int lbBaseGridView_verticalMargin=0x0000374d;
        public static final int lbDatePicker_android_maxDate=0x0000374e;
        public static final int lbDatePicker_android_minDate=0x0000374f;
        public static final int lbDatePicker_datePickerFormat=0x00003750;
        public static final int lbHorizontalGridView_numberOfRows=0x00003751;
        public static final int lbHorizontalGridView_rowHeight=0x00003752;
        public static final int lbImageCardView_infoAreaBackground=0x00003753;
        public static final int lbImageCardView_lbImageCardViewType=0x00003754;
        /**
         * The sixteen lbPlaybackControlsActionIcons fields use 0x00003755 through 0x00003764.
         * Where a name is a prefix of another, the shorter one comes first: repeat before
         * repeat_one, thumb_down before thumb_down_outline.
         */
        public static final int lbPlaybackControlsActionIcons_closed_captioning=0x00003755;
        public static final int lbPlaybackControlsActionIcons_fast_forward=0x00003756;
        public static final int lbPlaybackControlsActionIcons_high_quality=0x00003757;
        public static final int lbPlaybackControlsActionIcons_pause=0x00003758;
        public static final int lbPlaybackControlsActionIcons_picture_in_picture=0x00003759;
        public static final int lbPlaybackControlsActionIcons_play=0x0000375a;
        public static final int lbPlaybackControlsActionIcons_repeat=0x0000375b;
        public static final int lbPlaybackControlsActionIcons_repeat_one=0x0000375c;
        public static final int lbPlaybackControlsActionIcons_rewind=0x0000375d;
        public static final int lbPlaybackControlsActionIcons_shuffle=0x0000375e;
        public static final int lbPlaybackControlsActionIcons_skip_next=0x0000375f;
        public static final int lbPlaybackControlsActionIcons_skip_previous=0x00003760;
        public static final int lbPlaybackControlsActionIcons_thumb_down=0x00003761;
        public static final int lbPlaybackControlsActionIcons_thumb_down_outline=0x00003762;
        public static final int lbPlaybackControlsActionIcons_thumb_up=0x00003763;
        public static final int lbPlaybackControlsActionIcons_thumb_up_outline=0x00003764;
        public static final int lbResizingTextView_maintainLineSpacing=0x00003765;
        public static final int lbResizingTextView_resizeTrigger=0x00003766;
        public static final int lbResizingTextView_resizedPaddingAdjustmentBottom=0x00003767;
        public static final int lbResizingTextView_resizedPaddingAdjustmentTop=0x00003768;
        public static final int lbResizingTextView_resizedTextSize=0x00003769;
        public static final int lbSearchOrbView_searchOrbBrightColor=0x0000376a;
        public static final int lbSearchOrbView_searchOrbColor=0x0000376b;
        public static final int lbSearchOrbView_searchOrbIcon=0x0000376c;
        public static final int lbSearchOrbView_searchOrbIconColor=0x0000376d;
        public static final int lbSlide_android_duration=0x0000376e;
        public static final int lbSlide_android_interpolator=0x0000376f;
        public static final int lbSlide_android_startDelay=0x00003770;
        public static final int lbSlide_lb_slideEdge=0x00003771;
        public static final int lbTimePicker_is24HourFormat=0x00003772;
        public static final int lbTimePicker_useCurrentTime=0x00003773;
        public static final int lbVerticalGridView_columnWidth=0x00003774;
        public static final int lbVerticalGridView_numberOfColumns=0x00003775;
        /**
         * The pickerview_wheelview_ fields form one group named pickerview. Their values follow
         * straight on from lbVerticalGridView_numberOfColumns (0x00003775).
         */
        public static final int pickerview_wheelview_dividerColor=0x00003776;
        public static final int pickerview_wheelview_dividerWidth=0x00003777;
        public static final int pickerview_wheelview_gravity=0x00003778;
        public static final int pickerview_wheelview_lineSpacingMultiplier=0x00003779;
        public static final int pickerview_wheelview_textColorCenter=0x0000377a;
        public static final int pickerview_wheelview_textColorOut=0x0000377b;
        public static final int pickerview_wheelview_textSize=0x0000377c;
        public static final int play_play_bg_line_color=0x0000377d;
        public static final int play_play_bg_line_width=0x0000377e;
        public static final int play_play_line_color=0x0000377f;
        public static final int play_play_line_width=0x00003780;
        /**
         * The ucrop fields cover two groups, ucrop_AspectRatioTextView and ucrop_UCropView. The
         * one-step sequence runs across both and ends at 0x0000378c with ucrop_grid_row_count, the
         * largest value in this class.
         */
        public static final int ucrop_AspectRatioTextView_ucrop_artv_ratio_title=0x00003781;
        public static final int ucrop_AspectRatioTextView_ucrop_artv_ratio_x=0x00003782;
        public static final int ucrop_AspectRatioTextView_ucrop_artv_ratio_y=0x00003783;
        public static final int ucrop_UCropView_ucrop_aspect_ratio_x=0x00003784;
        public static final int ucrop_UCropView_ucrop_aspect_ratio_y=0x00003785;
        public static final int ucrop_UCropView_ucrop_circle_dimmed_layer=0x00003786;
        public static final int ucrop_UCropView_ucrop_dimmed_color=0x00003787;
        public static final int ucrop_UCropView_ucrop_frame_color=0x00003788;
        public static final int ucrop_UCropView_ucrop_frame_stroke_size=0x00003789;
        public static final int ucrop_UCropView_ucrop_grid_color=0x0000378a;
        public static final int ucrop_UCropView_ucrop_grid_column_count=0x0000378b;
        /**
         * This is the last and highest value in the class. A field appended after it would take
         * 0x0000378d without changing any existing value.
         */
        public static final int ucrop_UCropView_ucrop_grid_row_count=0x0000378c;
    }
}
