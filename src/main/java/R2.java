/**
 * Holds int constants only, and the class is final, so nothing here has state or behaviour to
 * override. Each field is static final and initialised with a literal. That makes it a
 * compile-time constant, usable in annotation values and switch case labels. Because callers
 * inline the number at their own compile time, changing a value here has no effect on them until
 * they are recompiled.
 */
public final class R2 {

	/**
	 * Each field name is a prefix naming the owning group, an underscore, then the attribute name;
	 * an android_ infix marks attributes from the platform namespace. Within a run the values rise
	 * by one per field. Callers that pair a name with a neighbouring index depend on that, so
	 * renumbering one entry shifts the meaning of lookups that assume it.
	 */
	public static final class styleable {
		/**
		 * The ActionBar run starts here and rises by one per line through
		 * ActionBar_titleTextStyle. 0x2baf to 0x2bcb is 29 consecutive values for 29 fields.
		 */
		public static final int ActionBar_background = ((0x00002baf));
		public static final int ActionBar_backgroundSplit = ((0x00002bb0));
		public static final int ActionBar_backgroundStacked = ((0x00002bb1));
		public static final int ActionBar_contentInsetEnd = ((0x00002bb2));
		public static final int ActionBar_contentInsetEndWithActions = ((0x00002bb3));
		public static final int ActionBar_contentInsetLeft = ((0x00002bb4));
		public static final int ActionBar_contentInsetRight = ((0x00002bb5));
		public static final int ActionBar_contentInsetStart = ((0x00002bb6));
		public static final int ActionBar_contentInsetStartWithNavigation = ((0x00002bb7));
		public static final int ActionBar_customNavigationLayout = ((0x00002bb8));
		public static final int ActionBar_displayOptions = ((0x00002bb9));
		public static final int ActionBar_divider = ((0x00002bba));
		public static final int ActionBar_elevation = ((0x00002bbb));
		public static final int ActionBar_height = ((0x00002bbc));
		public static final int ActionBar_hideOnContentScroll = ((0x00002bbd));
		public static final int ActionBar_homeAsUpIndicator = ((0x00002bbe));
		public static final int ActionBar_homeLayout = ((0x00002bbf));
		public static final int ActionBar_icon = ((0x00002bc0));
		public static final int ActionBar_indeterminateProgressStyle = ((0x00002bc1));
		public static final int ActionBar_itemPadding = ((0x00002bc2));
		public static final int ActionBar_logo = ((0x00002bc3));
		public static final int ActionBar_navigationMode = ((0x00002bc4));
		public static final int ActionBar_popupTheme = ((0x00002bc5));
		public static final int ActionBar_progressBarPadding = ((0x00002bc6));
		public static final int ActionBar_progressBarStyle = ((0x00002bc7));
		public static final int ActionBar_subtitle = ((0x00002bc8));
		public static final int ActionBar_subtitleTextStyle = ((0x00002bc9));
		public static final int ActionBar_title = ((0x00002bca));
		public static final int ActionBar_titleTextStyle = ((0x00002bcb));
		/**
		 * These two single-entry groups sit right after the ActionBar run and continue its count:
		 * 0x2bcc, then 0x2bcd. Groups share one numbering sequence instead of restarting at zero,
		 * so two fields in different groups never hold the same value in this file.
		 */
		public static final int ActionBarLayout_android_layout_gravity = ((0x00002bcc));
		public static final int ActionMenuItemView_android_minWidth = ((0x00002bcd));
		public static final int ActionMode_background = ((0x00002bce));
		public static final int ActionMode_backgroundSplit = ((0x00002bcf));
		public static final int ActionMode_closeItemLayout = ((0x00002bd0));
		public static final int ActionMode_height = ((0x00002bd1));
		public static final int ActionMode_subtitleTextStyle = ((0x00002bd2));
		public static final int ActionMode_titleTextStyle = ((0x00002bd3));
		public static final int ActivityChooserView_expandActivityOverflowButtonDrawable = ((0x00002bd4));
		public static final int ActivityChooserView_initialActivityCount = ((0x00002bd5));
		/**
		 * AlertDialog_android_layout uses the android_ infix like the other platform attributes,
		 * but its value follows on in the shared sequence just the same.
		 */
		public static final int AlertDialog_android_layout = ((0x00002bd6));
		public static final int AlertDialog_buttonIconDimen = ((0x00002bd7));
		public static final int AlertDialog_buttonPanelSideLayout = ((0x00002bd8));
		public static final int AlertDialog_listItemLayout = ((0x00002bd9));
		public static final int AlertDialog_listLayout = ((0x00002bda));
		public static final int AlertDialog_multiChoiceItemLayout = ((0x00002bdb));
		public static final int AlertDialog_showTitle = ((0x00002bdc));
		public static final int AlertDialog_singleChoiceItemLayout = ((0x00002bdd));
		/**
		 * The AnimatedStateListDrawable groups (Compat, Item, Transition) run back to back from
		 * 0x2bde to 0x2be9, 12 values for 12 fields. Inserting a field in the middle would shift
		 * every later value in the file.
		 */
		public static final int AnimatedStateListDrawableCompat_android_constantSize = ((0x00002bde));
		public static final int AnimatedStateListDrawableCompat_android_dither = ((0x00002bdf));
		public static final int AnimatedStateListDrawableCompat_android_enterFadeDuration = ((0x00002be0));
		public static final int AnimatedStateListDrawableCompat_android_exitFadeDuration = ((0x00002be1));
		public static final int AnimatedStateListDrawableCompat_android_variablePadding = ((0x00002be2));
		public static final int AnimatedStateListDrawableCompat_android_visible = ((0x00002be3));
		/**
		 * Item and Transition both define an android_drawable entry, yet the two hold different
		 * values, 0x2be4 and 0x2be6. The attribute name alone does not pick a constant; the group
		 * prefix must match the group being read.
		 */
		public static final int AnimatedStateListDrawableItem_android_drawable = ((0x00002be4));
		public static final int AnimatedStateListDrawableItem_android_id = ((0x00002be5));
		public static final int AnimatedStateListDrawableTransition_android_drawable = ((0x00002be6));
		public static final int AnimatedStateListDrawableTransition_android_fromId = ((0x00002be7));
		public static final int AnimatedStateListDrawableTransition_android_reversible = ((0x00002be8));
		public static final int AnimatedStateListDrawableTransition_android_toId = ((0x00002be9));
		/**
		 * Source order here is not numeric order. AppBarLayoutStates (0x2bf3 to 0x2bf6) appears
		 * before the AppBarLayout fields, which span 0x2bea to 0x2bf2. Do not assume a field's
		 * position in the file reflects its value, and keep the numbers as written if you reorder
		 * lines.
		 */
		public static final int AppBarLayoutStates_state_collapsed = ((0x00002bf3));
		public static final int AppBarLayoutStates_state_collapsible = ((0x00002bf4));
		public static final int AppBarLayoutStates_state_liftable = ((0x00002bf5));
		public static final int AppBarLayoutStates_state_lifted = ((0x00002bf6));
		/**
		 * AppBarLayout_elevation is 0x2bed, not the start of its group. The group's lowest value
		 * is AppBarLayout_android_background at 0x2bea, further down. That value range ends at
		 * 0x2bf2 with statusBarForeground, listed last.
		 */
		public static final int AppBarLayout_elevation = ((0x00002bed));
		public static final int AppBarLayout_expanded = ((0x00002bee));
		public static final int AppBarLayout_liftOnScroll = ((0x00002bef));
		public static final int AppBarLayout_liftOnScrollColor = ((0x00002bf0));
		public static final int AppBarLayout_liftOnScrollTargetViewId = ((0x00002bf1));
		/**
		 * AppBarLayout_Layout is a separate group from AppBarLayout even though its name shares
		 * the prefix. Its values, 0x2bf7 to 0x2bf9, come after AppBarLayoutStates, not after the
		 * AppBarLayout entries around it.
		 */
		public static final int AppBarLayout_Layout_layout_scrollEffect = ((0x00002bf7));
		public static final int AppBarLayout_Layout_layout_scrollFlags = ((0x00002bf8));
		public static final int AppBarLayout_Layout_layout_scrollInterpolator = ((0x00002bf9));
		/**
		 * These three android_ fields hold the lowest values of the AppBarLayout group, 0x2bea to
		 * 0x2bec. Sorting the lines by value would put them first.
		 */
		public static final int AppBarLayout_android_background = ((0x00002bea));
		public static final int AppBarLayout_android_keyboardNavigationCluster = ((0x00002beb));
		public static final int AppBarLayout_android_touchscreenBlocksFocus = ((0x00002bec));
		public static final int AppBarLayout_statusBarForeground = ((0x00002bf2));
		/**
		 * From here on, source order and numeric order agree again until the end of the class.
		 * Each field is one more than the line above it.
		 */
		public static final int AppCompatImageView_android_src = ((0x00002bfa));
		public static final int AppCompatImageView_srcCompat = ((0x00002bfb));
		public static final int AppCompatImageView_tint = ((0x00002bfc));
		public static final int AppCompatImageView_tintMode = ((0x00002bfd));
		public static final int AppCompatSeekBar_android_thumb = ((0x00002bfe));
		public static final int AppCompatSeekBar_tickMark = ((0x00002bff));
		public static final int AppCompatSeekBar_tickMarkTint = ((0x00002c00));
		public static final int AppCompatSeekBar_tickMarkTintMode = ((0x00002c01));
		/**
		 * AppCompatTextHelper and AppCompatTextView both carry an android_textAppearance entry,
		 * with adjacent but distinct values: 0x2c08 and 0x2c09. Reading with the wrong group's
		 * constant gets the neighbouring attribute.
		 */
		public static final int AppCompatTextHelper_android_drawableBottom = ((0x00002c02));
		public static final int AppCompatTextHelper_android_drawableEnd = ((0x00002c03));
		public static final int AppCompatTextHelper_android_drawableLeft = ((0x00002c04));
		public static final int AppCompatTextHelper_android_drawableRight = ((0x00002c05));
		public static final int AppCompatTextHelper_android_drawableStart = ((0x00002c06));
		public static final int AppCompatTextHelper_android_drawableTop = ((0x00002c07));
		public static final int AppCompatTextHelper_android_textAppearance = ((0x00002c08));
		public static final int AppCompatTextView_android_textAppearance = ((0x00002c09));
		public static final int AppCompatTextView_autoSizeMaxTextSize = ((0x00002c0a));
		public static final int AppCompatTextView_autoSizeMinTextSize = ((0x00002c0b));
		public static final int AppCompatTextView_autoSizePresetSizes = ((0x00002c0c));
		public static final int AppCompatTextView_autoSizeStepGranularity = ((0x00002c0d));
		public static final int AppCompatTextView_autoSizeTextType = ((0x00002c0e));
		public static final int AppCompatTextView_drawableBottomCompat = ((0x00002c0f));
		public static final int AppCompatTextView_drawableEndCompat = ((0x00002c10));
		public static final int AppCompatTextView_drawableLeftCompat = ((0x00002c11));
		public static final int AppCompatTextView_drawableRightCompat = ((0x00002c12));
		public static final int AppCompatTextView_drawableStartCompat = ((0x00002c13));
		public static final int AppCompatTextView_drawableTint = ((0x00002c14));
		public static final int AppCompatTextView_drawableTintMode = ((0x00002c15));
		public static final int AppCompatTextView_drawableTopCompat = ((0x00002c16));
		public static final int AppCompatTextView_emojiCompatEnabled = ((0x00002c17));
		public static final int AppCompatTextView_firstBaselineToTopHeight = ((0x00002c18));
		public static final int AppCompatTextView_fontFamily = ((0x00002c19));
		public static final int AppCompatTextView_fontVariationSettings = ((0x00002c1a));
		public static final int AppCompatTextView_lastBaselineToBottomHeight = ((0x00002c1b));
		public static final int AppCompatTextView_lineHeight = ((0x00002c1c));
		public static final int AppCompatTextView_textAllCaps = ((0x00002c1d));
		public static final int AppCompatTextView_textLocale = ((0x00002c1e));
		/**
		 * AppCompatTheme is the largest run, from 0x2c1f to 0x2c9d. That is 127 consecutive
		 * values, one per field through AppCompatTheme_windowNoTitle.
		 */
		public static final int AppCompatTheme_actionBarDivider = ((0x00002c1f));
		public static final int AppCompatTheme_actionBarItemBackground = ((0x00002c20));
		public static final int AppCompatTheme_actionBarPopupTheme = ((0x00002c21));
		public static final int AppCompatTheme_actionBarSize = ((0x00002c22));
		public static final int AppCompatTheme_actionBarSplitStyle = ((0x00002c23));
		public static final int AppCompatTheme_actionBarStyle = ((0x00002c24));
		public static final int AppCompatTheme_actionBarTabBarStyle = ((0x00002c25));
		public static final int AppCompatTheme_actionBarTabStyle = ((0x00002c26));
		public static final int AppCompatTheme_actionBarTabTextStyle = ((0x00002c27));
		public static final int AppCompatTheme_actionBarTheme = ((0x00002c28));
		public static final int AppCompatTheme_actionBarWidgetTheme = ((0x00002c29));
		public static final int AppCompatTheme_actionButtonStyle = ((0x00002c2a));
		public static final int AppCompatTheme_actionDropDownStyle = ((0x00002c2b));
		public static final int AppCompatTheme_actionMenuTextAppearance = ((0x00002c2c));
		public static final int AppCompatTheme_actionMenuTextColor = ((0x00002c2d));
		public static final int AppCompatTheme_actionModeBackground = ((0x00002c2e));
		public static final int AppCompatTheme_actionModeCloseButtonStyle = ((0x00002c2f));
		public static final int AppCompatTheme_actionModeCloseContentDescription = ((0x00002c30));
		public static final int AppCompatTheme_actionModeCloseDrawable = ((0x00002c31));
		public static final int AppCompatTheme_actionModeCopyDrawable = ((0x00002c32));
		public static final int AppCompatTheme_actionModeCutDrawable = ((0x00002c33));
		public static final int AppCompatTheme_actionModeFindDrawable = ((0x00002c34));
		public static final int AppCompatTheme_actionModePasteDrawable = ((0x00002c35));
		public static final int AppCompatTheme_actionModePopupWindowStyle = ((0x00002c36));
		public static final int AppCompatTheme_actionModeSelectAllDrawable = ((0x00002c37));
		public static final int AppCompatTheme_actionModeShareDrawable = ((0x00002c38));
		public static final int AppCompatTheme_actionModeSplitBackground = ((0x00002c39));
		public static final int AppCompatTheme_actionModeStyle = ((0x00002c3a));
		public static final int AppCompatTheme_actionModeTheme = ((0x00002c3b));
		public static final int AppCompatTheme_actionModeWebSearchDrawable = ((0x00002c3c));
		public static final int AppCompatTheme_actionOverflowButtonStyle = ((0x00002c3d));
		public static final int AppCompatTheme_actionOverflowMenuStyle = ((0x00002c3e));
		public static final int AppCompatTheme_activityChooserViewStyle = ((0x00002c3f));
		public static final int AppCompatTheme_alertDialogButtonGroupStyle = ((0x00002c40));
		public static final int AppCompatTheme_alertDialogCenterButtons = ((0x00002c41));
		public static final int AppCompatTheme_alertDialogStyle = ((0x00002c42));
		public static final int AppCompatTheme_alertDialogTheme = ((0x00002c43));
		/**
		 * Platform-namespace entries in this group are placed alphabetically among the others, not
		 * at the front. Their values follow that alphabetical position in the sequence.
		 */
		public static final int AppCompatTheme_android_windowAnimationStyle = ((0x00002c44));
		public static final int AppCompatTheme_android_windowIsFloating = ((0x00002c45));
		public static final int AppCompatTheme_autoCompleteTextViewStyle = ((0x00002c46));
		public static final int AppCompatTheme_borderlessButtonStyle = ((0x00002c47));
		public static final int AppCompatTheme_buttonBarButtonStyle = ((0x00002c48));
		public static final int AppCompatTheme_buttonBarNegativeButtonStyle = ((0x00002c49));
		public static final int AppCompatTheme_buttonBarNeutralButtonStyle = ((0x00002c4a));
		public static final int AppCompatTheme_buttonBarPositiveButtonStyle = ((0x00002c4b));
		public static final int AppCompatTheme_buttonBarStyle = ((0x00002c4c));
		public static final int AppCompatTheme_buttonStyle = ((0x00002c4d));
		public static final int AppCompatTheme_buttonStyleSmall = ((0x00002c4e));
		public static final int AppCompatTheme_checkboxStyle = ((0x00002c4f));
		public static final int AppCompatTheme_checkedTextViewStyle = ((0x00002c50));
		public static final int AppCompatTheme_colorAccent = ((0x00002c51));
		public static final int AppCompatTheme_colorBackgroundFloating = ((0x00002c52));
		public static final int AppCompatTheme_colorButtonNormal = ((0x00002c53));
		public static final int AppCompatTheme_colorControlActivated = ((0x00002c54));
		public static final int AppCompatTheme_colorControlHighlight = ((0x00002c55));
		public static final int AppCompatTheme_colorControlNormal = ((0x00002c56));
		public static final int AppCompatTheme_colorError = ((0x00002c57));
		public static final int AppCompatTheme_colorPrimary = ((0x00002c58));
		public static final int AppCompatTheme_colorPrimaryDark = ((0x00002c59));
		public static final int AppCompatTheme_colorSwitchThumbNormal = ((0x00002c5a));
		public static final int AppCompatTheme_controlBackground = ((0x00002c5b));
		public static final int AppCompatTheme_dialogCornerRadius = ((0x00002c5c));
		public static final int AppCompatTheme_dialogPreferredPadding = ((0x00002c5d));
		public static final int AppCompatTheme_dialogTheme = ((0x00002c5e));
		public static final int AppCompatTheme_dividerHorizontal = ((0x00002c5f));
		public static final int AppCompatTheme_dividerVertical = ((0x00002c60));
		public static final int AppCompatTheme_dropDownListViewStyle = ((0x00002c61));
		public static final int AppCompatTheme_dropdownListPreferredItemHeight = ((0x00002c62));
		public static final int AppCompatTheme_editTextBackground = ((0x00002c63));
		public static final int AppCompatTheme_editTextColor = ((0x00002c64));
		public static final int AppCompatTheme_editTextStyle = ((0x00002c65));
		/**
		 * The same attribute name can appear in several groups. ActionBar_homeAsUpIndicator
		 * (0x2bbe) and AppCompatTheme_homeAsUpIndicator (0x2c66) are separate constants, and so
		 * are the several elevation and background entries.
		 */
		public static final int AppCompatTheme_homeAsUpIndicator = ((0x00002c66));
		public static final int AppCompatTheme_imageButtonStyle = ((0x00002c67));
		public static final int AppCompatTheme_listChoiceBackgroundIndicator = ((0x00002c68));
		public static final int AppCompatTheme_listChoiceIndicatorMultipleAnimated = ((0x00002c69));
		public static final int AppCompatTheme_listChoiceIndicatorSingleAnimated = ((0x00002c6a));
		public static final int AppCompatTheme_listDividerAlertDialog = ((0x00002c6b));
		public static final int AppCompatTheme_listMenuViewStyle = ((0x00002c6c));
		public static final int AppCompatTheme_listPopupWindowStyle = ((0x00002c6d));
		public static final int AppCompatTheme_listPreferredItemHeight = ((0x00002c6e));
		public static final int AppCompatTheme_listPreferredItemHeightLarge = ((0x00002c6f));
		public static final int AppCompatTheme_listPreferredItemHeightSmall = ((0x00002c70));
		public static final int AppCompatTheme_listPreferredItemPaddingEnd = ((0x00002c71));
		public static final int AppCompatTheme_listPreferredItemPaddingLeft = ((0x00002c72));
		public static final int AppCompatTheme_listPreferredItemPaddingRight = ((0x00002c73));
		public static final int AppCompatTheme_listPreferredItemPaddingStart = ((0x00002c74));
		public static final int AppCompatTheme_panelBackground = ((0x00002c75));
		public static final int AppCompatTheme_panelMenuListTheme = ((0x00002c76));
		public static final int AppCompatTheme_panelMenuListWidth = ((0x00002c77));
		public static final int AppCompatTheme_popupMenuStyle = ((0x00002c78));
		public static final int AppCompatTheme_popupWindowStyle = ((0x00002c79));
		public static final int AppCompatTheme_radioButtonStyle = ((0x00002c7a));
		public static final int AppCompatTheme_ratingBarStyle = ((0x00002c7b));
		public static final int AppCompatTheme_ratingBarStyleIndicator = ((0x00002c7c));
		public static final int AppCompatTheme_ratingBarStyleSmall = ((0x00002c7d));
		public static final int AppCompatTheme_searchViewStyle = ((0x00002c7e));
		public static final int AppCompatTheme_seekBarStyle = ((0x00002c7f));
		public static final int AppCompatTheme_selectableItemBackground = ((0x00002c80));
		public static final int AppCompatTheme_selectableItemBackgroundBorderless = ((0x00002c81));
		public static final int AppCompatTheme_spinnerDropDownItemStyle = ((0x00002c82));
		public static final int AppCompatTheme_spinnerStyle = ((0x00002c83));
		public static final int AppCompatTheme_switchStyle = ((0x00002c84));
		public static final int AppCompatTheme_textAppearanceLargePopupMenu = ((0x00002c85));
		public static final int AppCompatTheme_textAppearanceListItem = ((0x00002c86));
		public static final int AppCompatTheme_textAppearanceListItemSecondary = ((0x00002c87));
		public static final int AppCompatTheme_textAppearanceListItemSmall = ((0x00002c88));
		public static final int AppCompatTheme_textAppearancePopupMenuHeader = ((0x00002c89));
		public static final int AppCompatTheme_textAppearanceSearchResultSubtitle = ((0x00002c8a));
		public static final int AppCompatTheme_textAppearanceSearchResultTitle = ((0x00002c8b));
		public static final int AppCompatTheme_textAppearanceSmallPopupMenu = ((0x00002c8c));
		public static final int AppCompatTheme_textColorAlertDialogListItem = ((0x00002c8d));
		public static final int AppCompatTheme_textColorSearchUrl = ((0x00002c8e));
		public static final int AppCompatTheme_toolbarNavigationButtonStyle = ((0x00002c8f));
		public static final int AppCompatTheme_toolbarStyle = ((0x00002c90));
		public static final int AppCompatTheme_tooltipForegroundColor = ((0x00002c91));
		public static final int AppCompatTheme_tooltipFrameBackground = ((0x00002c92));
		public static final int AppCompatTheme_viewInflaterClass = ((0x00002c93));
		public static final int AppCompatTheme_windowActionBar = ((0x00002c94));
		public static final int AppCompatTheme_windowActionBarOverlay = ((0x00002c95));
		public static final int AppCompatTheme_windowActionModeOverlay = ((0x00002c96));
		public static final int AppCompatTheme_windowFixedHeightMajor = ((0x00002c97));
		public static final int AppCompatTheme_windowFixedHeightMinor = ((0x00002c98));
		public static final int AppCompatTheme_windowFixedWidthMajor = ((0x00002c99));
		public static final int AppCompatTheme_windowFixedWidthMinor = ((0x00002c9a));
		public static final int AppCompatTheme_windowMinWidthMajor = ((0x00002c9b));
		public static final int AppCompatTheme_windowMinWidthMinor = ((0x00002c9c));
		public static final int AppCompatTheme_windowNoTitle = ((0x00002c9d));
		/**
		 * This is a single-entry group. It still takes the next value in the shared sequence,
		 * 0x2c9e.
		 */
		public static final int AspectRatioFrameLayout_resize_mode = ((0x00002c9e));
		/**
		 * The BGAProgressBar entries run from 0x2c9f to 0x2ca9, eleven values in total. The group
		 * is placed before Badge because uppercase letters sort ahead of lowercase ones ('G'
		 * before 'a').
		 */
		public static final int BGAProgressBar_bga_pb_isCapRounded = ((0x00002c9f));
		public static final int BGAProgressBar_bga_pb_isHiddenText = ((0x00002ca0));
		public static final int BGAProgressBar_bga_pb_mode = ((0x00002ca1));
		public static final int BGAProgressBar_bga_pb_radius = ((0x00002ca2));
		public static final int BGAProgressBar_bga_pb_reachedColor = ((0x00002ca3));
		public static final int BGAProgressBar_bga_pb_reachedHeight = ((0x00002ca4));
		public static final int BGAProgressBar_bga_pb_textColor = ((0x00002ca5));
		public static final int BGAProgressBar_bga_pb_textMargin = ((0x00002ca6));
		public static final int BGAProgressBar_bga_pb_textSize = ((0x00002ca7));
		public static final int BGAProgressBar_bga_pb_unReachedColor = ((0x00002ca8));
		public static final int BGAProgressBar_bga_pb_unReachedHeight = ((0x00002ca9));
		/**
		 * The Badge group runs from 0x2caa to 0x2cc4, 27 values. It keeps its own backgroundColor
		 * entry, distinct from any other group's background attribute.
		 */
		public static final int Badge_autoAdjustToWithinGrandparentBounds = ((0x00002caa));
		public static final int Badge_backgroundColor = ((0x00002cab));
		public static final int Badge_badgeGravity = ((0x00002cac));
		public static final int Badge_badgeHeight = ((0x00002cad));
		public static final int Badge_badgeRadius = ((0x00002cae));
		public static final int Badge_badgeShapeAppearance = ((0x00002caf));
		public static final int Badge_badgeShapeAppearanceOverlay = ((0x00002cb0));
		public static final int Badge_badgeText = ((0x00002cb1));
		public static final int Badge_badgeTextAppearance = ((0x00002cb2));
		public static final int Badge_badgeTextColor = ((0x00002cb3));
		public static final int Badge_badgeVerticalPadding = ((0x00002cb4));
		public static final int Badge_badgeWidePadding = ((0x00002cb5));
		public static final int Badge_badgeWidth = ((0x00002cb6));
		public static final int Badge_badgeWithTextHeight = ((0x00002cb7));
		public static final int Badge_badgeWithTextRadius = ((0x00002cb8));
		public static final int Badge_badgeWithTextShapeAppearance = ((0x00002cb9));
		public static final int Badge_badgeWithTextShapeAppearanceOverlay = ((0x00002cba));
		public static final int Badge_badgeWithTextWidth = ((0x00002cbb));
		public static final int Badge_horizontalOffset = ((0x00002cbc));
		public static final int Badge_horizontalOffsetWithText = ((0x00002cbd));
		public static final int Badge_largeFontVerticalOffsetAdjustment = ((0x00002cbe));
		public static final int Badge_maxCharacterCount = ((0x00002cbf));
		public static final int Badge_maxNumber = ((0x00002cc0));
		public static final int Badge_number = ((0x00002cc1));
		public static final int Badge_offsetAlignmentMode = ((0x00002cc2));
		public static final int Badge_verticalOffset = ((0x00002cc3));
		public static final int Badge_verticalOffsetWithText = ((0x00002cc4));
		/**
		 * Although the srl-prefixed entries appear under more than one group, each occurrence has
		 * its own value. BallPulseFooter_srlAccent-style fields are not interchangeable with
		 * BezierRadarHeader ones.
		 */
		public static final int BallPulseFooter_srlAnimatingColor = ((0x00002cc5));
		public static final int BallPulseFooter_srlClassicsSpinnerStyle = ((0x00002cc6));
		public static final int BallPulseFooter_srlNormalColor = ((0x00002cc7));
		/**
		 * The Banner group runs from 0x2cc8 to 0x2cdd, 22 values. Its field names repeat the
		 * banner_ prefix after the group name, and that is kept exactly as written.
		 */
		public static final int Banner_banner_auto_loop = ((0x00002cc8));
		public static final int Banner_banner_indicator_gravity = ((0x00002cc9));
		public static final int Banner_banner_indicator_height = ((0x00002cca));
		public static final int Banner_banner_indicator_margin = ((0x00002ccb));
		public static final int Banner_banner_indicator_marginBottom = ((0x00002ccc));
		public static final int Banner_banner_indicator_marginLeft = ((0x00002ccd));
		public static final int Banner_banner_indicator_marginRight = ((0x00002cce));
		public static final int Banner_banner_indicator_marginTop = ((0x00002ccf));
		public static final int Banner_banner_indicator_normal_color = ((0x00002cd0));
		public static final int Banner_banner_indicator_normal_width = ((0x00002cd1));
		public static final int Banner_banner_indicator_radius = ((0x00002cd2));
		public static final int Banner_banner_indicator_selected_color = ((0x00002cd3));
		public static final int Banner_banner_indicator_selected_width = ((0x00002cd4));
		public static final int Banner_banner_indicator_space = ((0x00002cd5));
		public static final int Banner_banner_infinite_loop = ((0x00002cd6));
		public static final int Banner_banner_loop_time = ((0x00002cd7));
		public static final int Banner_banner_orientation = ((0x00002cd8));
		public static final int Banner_banner_radius = ((0x00002cd9));
		public static final int Banner_banner_round_bottom_left = ((0x00002cda));
		public static final int Banner_banner_round_bottom_right = ((0x00002cdb));
		public static final int Banner_banner_round_top_left = ((0x00002cdc));
		public static final int Banner_banner_round_top_right = ((0x00002cdd));
		/**
		 * BaseProgressIndicator runs from 0x2cde to 0x2ce7. Its android_indeterminate entry takes
		 * the group's lowest value because it sorts first alphabetically.
		 */
		public static final int BaseProgressIndicator_android_indeterminate = ((0x00002cde));
		public static final int BaseProgressIndicator_hideAnimationBehavior = ((0x00002cdf));
		public static final int BaseProgressIndicator_indicatorColor = ((0x00002ce0));
		public static final int BaseProgressIndicator_indicatorTrackGapSize = ((0x00002ce1));
		public static final int BaseProgressIndicator_minHideDelay = ((0x00002ce2));
		public static final int BaseProgressIndicator_showAnimationBehavior = ((0x00002ce3));
		public static final int BaseProgressIndicator_showDelay = ((0x00002ce4));
		public static final int BaseProgressIndicator_trackColor = ((0x00002ce5));
		public static final int BaseProgressIndicator_trackCornerRadius = ((0x00002ce6));
		public static final int BaseProgressIndicator_trackThickness = ((0x00002ce7));
		/**
		 * The BezierRadarHeader entries 0x2ce8 to 0x2cea each have their own value. The same srl
		 * attribute names in other groups do not share these numbers.
		 */
		public static final int BezierRadarHeader_srlAccentColor = ((0x00002ce8));
		public static final int BezierRadarHeader_srlEnableHorizontalDrag = ((0x00002ce9));
		public static final int BezierRadarHeader_srlPrimaryColor = ((0x00002cea));
		/**
		 * BottomAppBar runs from 0x2ceb to 0x2cfb, 17 values. BottomAppBar_elevation (0x2ced)
		 * differs from ActionBar_elevation and AppBarLayout_elevation, so always use the constant
		 * prefixed with the group being read.
		 */
		public static final int BottomAppBar_addElevationShadow = ((0x00002ceb));
		public static final int BottomAppBar_backgroundTint = ((0x00002cec));
		public static final int BottomAppBar_elevation = ((0x00002ced));
		public static final int BottomAppBar_fabAlignmentMode = ((0x00002cee));
		public static final int BottomAppBar_fabAlignmentModeEndMargin = ((0x00002cef));
		public static final int BottomAppBar_fabAnchorMode = ((0x00002cf0));
		public static final int BottomAppBar_fabAnimationMode = ((0x00002cf1));
		public static final int BottomAppBar_fabCradleMargin = ((0x00002cf2));
		public static final int BottomAppBar_fabCradleRoundedCornerRadius = ((0x00002cf3));
		public static final int BottomAppBar_fabCradleVerticalOffset = ((0x00002cf4));
		public static final int BottomAppBar_hideOnScroll = ((0x00002cf5));
		public static final int BottomAppBar_menuAlignmentMode = ((0x00002cf6));
		public static final int BottomAppBar_navigationIconTint = ((0x00002cf7));
		public static final int BottomAppBar_paddingBottomSystemWindowInsets = ((0x00002cf8));
		public static final int BottomAppBar_paddingLeftSystemWindowInsets = ((0x00002cf9));
		public static final int BottomAppBar_paddingRightSystemWindowInsets = ((0x00002cfa));
		public static final int BottomAppBar_removeEmbeddedFabElevation = ((0x00002cfb));
		/**
		 * The BottomBar fields start at 0x2cfc, right after BottomAppBar. The bb_ prefix is part
		 * of each attribute name.
		 */
		public static final int BottomBar_bb_activeTabAlpha = ((0x00002cfc));
		public static final int BottomBar_bb_activeTabColor = ((0x00002cfd));
		/**
		 * This is the last field, and the highest value in the class, 0x2cfe. A new entry added at
		 * the end would take the next value, unless it lands alphabetically inside an existing run
		 * and shifts everything after it.
		 */
		public static final int BottomBar_bb_badgeBackgroundColor = ((0x00002cfe));
	}
}
