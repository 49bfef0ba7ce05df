/**
 * Declares nothing but int constants, sorted into nested final classes named after Android
 * resource kinds: styleable, style, menu, plurals, string, dimen, array, anim and attr. There are
 * no methods, no instance state and no runtime behaviour. Every field is public static final int
 * and set from a literal, either hex, decimal or hex in parentheses, so each one is a compile-time
 * constant. It can serve as a switch case label or an annotation argument, and javac copies its
 * value into every class that reads it, so those classes must be recompiled after any value
 * changes. The nested classes use ranges that do not overlap: anim 1–92, array 93–95, attr
 * 1765–2140, dimen 4322–4702, menu 9017–9021, plurals 9022–9024, string 9472–9750, style
 * 9751–10325 and styleable 11183–14224.
 */
public final class R2 {

  /**
   * Largest nested class, with values from 0x2baf (11183) to 0x3790 (14224). Each name joins a
   * group prefix and an attribute name with an underscore, for example ActionBar plus background.
   * The literal style changes several times: parenthesized zero-padded hex, then decimal, then
   * short hex, then zero-padded hex with no spaces around the equals sign. At each change the
   * numbering carries on from the previous value. One attribute name under different groups gets
   * different values, so a value picks out a group-and-attribute pair rather than an attribute.
   */
  public static final class styleable {


	
		/**
		 * The ActionBar group spans 0x2baf to 0x2bcb, which is 11183 to 11211: 29 consecutive
		 * values in alphabetical order of attribute name, from background to titleTextStyle. The
		 * double parentheses around each literal change nothing, so the field is still a constant
		 * expression. Worked: 0x2baf = 0x2b00 (11008) + 0xaf (175) = 11183.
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
		/**
		 * ActionBar_homeAsUpIndicator is 0x2bbe (11198), while AppCompatTheme_homeAsUpIndicator
		 * further down is 0x2c66 (11366) and Theme_homeAsUpIndicator is 0x3693 (13971). The same
		 * attribute name under three groups yields three unrelated numbers, so a value found in
		 * one group cannot be reused for another.
		 */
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
		/**
		 * ActionBar_title is 0x2bca (11210), Toolbar_title is 0x36d5 (14037),
		 * CollapsingToolbarLayout_title is 11770 and attr.title is 1974. A lookup that expects one
		 * of these must use the matching constant, because none of them is derived from another.
		 */
		public static final int ActionBar_title = ((0x00002bca));
		public static final int ActionBar_titleTextStyle = ((0x00002bcb));
		/**
		 * The single-entry ActionBarLayout group takes 0x2bcc (11212), one past
		 * ActionBar_titleTextStyle (0x2bcb). The group whose name is a prefix of another group's
		 * name, ActionBar, is numbered first. ActionMenuItemView on the next line takes 0x2bcd
		 * (11213).
		 */
		public static final int ActionBarLayout_android_layout_gravity = ((0x00002bcc));
		public static final int ActionMenuItemView_android_minWidth = ((0x00002bcd));
		/**
		 * The ActionMode group covers 0x2bce to 0x2bd3, that is 11214 to 11219, six values. The
		 * background and height attributes here share names with ActionBar's but have their own
		 * numbers: 11214 against 11183, and 11217 against 11196.
		 */
		public static final int ActionMode_background = ((0x00002bce));
		public static final int ActionMode_backgroundSplit = ((0x00002bcf));
		public static final int ActionMode_closeItemLayout = ((0x00002bd0));
		public static final int ActionMode_height = ((0x00002bd1));
		public static final int ActionMode_subtitleTextStyle = ((0x00002bd2));
		public static final int ActionMode_titleTextStyle = ((0x00002bd3));
		/**
		 * The two ActivityChooserView values are 0x2bd4 (11220) and 0x2bd5 (11221). The
		 * AlertDialog group then follows with no gap.
		 */
		public static final int ActivityChooserView_expandActivityOverflowButtonDrawable = ((0x00002bd4));
		public static final int ActivityChooserView_initialActivityCount = ((0x00002bd5));
		/**
		 * The AlertDialog group runs from 0x2bd6 to 0x2bdd, that is 11222 to 11229, eight entries.
		 * android_layout sorts first because "an" precedes "bu" alphabetically.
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
		 * AnimatedStateListDrawableCompat spans 0x2bde to 0x2be3 (11230 to 11235). The Item group,
		 * 0x2be4 to 0x2be5, and the Transition group, 0x2be6 to 0x2be9 (11238 to 11241), follow
		 * straight after it. The same android_ attribute names appear again under
		 * StateListDrawable at 0x3555 to 0x355a (13653 to 13658).
		 */
		public static final int AnimatedStateListDrawableCompat_android_constantSize = ((0x00002bde));
		public static final int AnimatedStateListDrawableCompat_android_dither = ((0x00002bdf));
		public static final int AnimatedStateListDrawableCompat_android_enterFadeDuration = ((0x00002be0));
		public static final int AnimatedStateListDrawableCompat_android_exitFadeDuration = ((0x00002be1));
		public static final int AnimatedStateListDrawableCompat_android_variablePadding = ((0x00002be2));
		public static final int AnimatedStateListDrawableCompat_android_visible = ((0x00002be3));
		/**
		 * AnimatedStateListDrawableItem_android_drawable is 0x2be4 (11236), while
		 * AnimatedStateListDrawableTransition_android_drawable two lines down is 0x2be6 (11238).
		 * Both are android_drawable but they belong to different groups.
		 */
		public static final int AnimatedStateListDrawableItem_android_drawable = ((0x00002be4));
		public static final int AnimatedStateListDrawableItem_android_id = ((0x00002be5));
		public static final int AnimatedStateListDrawableTransition_android_drawable = ((0x00002be6));
		public static final int AnimatedStateListDrawableTransition_android_fromId = ((0x00002be7));
		public static final int AnimatedStateListDrawableTransition_android_reversible = ((0x00002be8));
		public static final int AnimatedStateListDrawableTransition_android_toId = ((0x00002be9));
		/**
		 * These four AppBarLayoutStates entries sit in the file before the AppBarLayout_ entries,
		 * but their values 0x2bf3 to 0x2bf6 (11251 to 11254) are higher. Value order sorts the
		 * groups as AppBarLayout (0x2bea–0x2bf2), then AppBarLayoutStates, then
		 * AppBarLayout_Layout (0x2bf7–0x2bf9), because ASCII 'S' (0x53) comes before '_' (0x5F).
		 * Source position is therefore no guide to numeric order.
		 */
		public static final int AppBarLayoutStates_state_collapsed = ((0x00002bf3));
		public static final int AppBarLayoutStates_state_collapsible = ((0x00002bf4));
		public static final int AppBarLayoutStates_state_liftable = ((0x00002bf5));
		public static final int AppBarLayoutStates_state_lifted = ((0x00002bf6));
		/**
		 * AppBarLayout_elevation is 0x2bed (11245), not the group's lowest value. The three
		 * android_ attributes written further down, 0x2bea to 0x2bec, sort ahead of it
		 * alphabetically. Together with liftOnScroll and statusBarForeground, the group holds nine
		 * values, 11242 to 11250.
		 */
		public static final int AppBarLayout_elevation = ((0x00002bed));
		public static final int AppBarLayout_expanded = ((0x00002bee));
		public static final int AppBarLayout_liftOnScroll = ((0x00002bef));
		public static final int AppBarLayout_liftOnScrollColor = ((0x00002bf0));
		public static final int AppBarLayout_liftOnScrollTargetViewId = ((0x00002bf1));
		/**
		 * The three AppBarLayout_Layout values are 0x2bf7 to 0x2bf9 (11255 to 11257), which places
		 * them after AppBarLayoutStates in numeric order even though they appear earlier in the
		 * file.
		 */
		public static final int AppBarLayout_Layout_layout_scrollEffect = ((0x00002bf7));
		public static final int AppBarLayout_Layout_layout_scrollFlags = ((0x00002bf8));
		public static final int AppBarLayout_Layout_layout_scrollInterpolator = ((0x00002bf9));
		/**
		 * AppBarLayout_android_background is 0x2bea = 11008 + 234 = 11242, the smallest value of
		 * the nine AppBarLayout entries even though four of them are written above it.
		 */
		public static final int AppBarLayout_android_background = ((0x00002bea));
		public static final int AppBarLayout_android_keyboardNavigationCluster = ((0x00002beb));
		public static final int AppBarLayout_android_touchscreenBlocksFocus = ((0x00002bec));
		public static final int AppBarLayout_statusBarForeground = ((0x00002bf2));
		/**
		 * AppCompatImageView uses 0x2bfa to 0x2bfd (11258 to 11261). AppCompatSeekBar follows at
		 * 0x2bfe to 0x2c01 (11262 to 11265), crossing from 0x2bff (11263) to 0x2c00 (11264). The
		 * step is still one; only the second hex byte rolls over.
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
		 * AppCompatTextHelper holds seven values, 0x2c02 to 0x2c08 (11266 to 11272).
		 * android_textAppearance is its last entry, and a separate
		 * AppCompatTextView_android_textAppearance follows at 0x2c09 (11273).
		 */
		public static final int AppCompatTextHelper_android_drawableBottom = ((0x00002c02));
		public static final int AppCompatTextHelper_android_drawableEnd = ((0x00002c03));
		public static final int AppCompatTextHelper_android_drawableLeft = ((0x00002c04));
		public static final int AppCompatTextHelper_android_drawableRight = ((0x00002c05));
		public static final int AppCompatTextHelper_android_drawableStart = ((0x00002c06));
		public static final int AppCompatTextHelper_android_drawableTop = ((0x00002c07));
		public static final int AppCompatTextHelper_android_textAppearance = ((0x00002c08));
		/**
		 * AppCompatTextView spans 0x2c09 to 0x2c1e, 22 values (11273 to 11294). Worked count: 0x1e
		 * - 0x09 = 21 steps, plus the starting value, gives 22.
		 */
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
		/**
		 * AppCompatTextView_textAllCaps is 0x2c1d (11293), TextAppearance_textAllCaps is 0x35f6
		 * (13814) and attr.textAllCaps is 1871: three separate numbers for the same attribute
		 * name.
		 */
		public static final int AppCompatTextView_textAllCaps = ((0x00002c1d));
		public static final int AppCompatTextView_textLocale = ((0x00002c1e));
		/**
		 * AppCompatTheme is the biggest group in this stretch: 0x2c1f to 0x2c9d, which is 11295 to
		 * 11421, 127 values. Worked: 0x9d - 0x1f = 126, plus one gives 127. A second, smaller set
		 * of the same attribute names appears later as the Theme_ group, 0x3651 onward.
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
		 * The android_-prefixed entries here fall between alertDialogTheme and
		 * autoCompleteTextViewStyle, because the group is ordered alphabetically by full attribute
		 * name and "an" falls between "al" and "au". android_windowAnimationStyle is 0x2c44 =
		 * 11264 + 68 = 11332.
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
		/**
		 * AppCompatTheme_colorAccent is 0x2c51 (11345). The same name is 12954 under
		 * MaterialComponentsTheme and 0x3681 (13953) under Theme.
		 */
		public static final int AppCompatTheme_colorAccent = ((0x00002c51));
		public static final int AppCompatTheme_colorBackgroundFloating = ((0x00002c52));
		public static final int AppCompatTheme_colorButtonNormal = ((0x00002c53));
		public static final int AppCompatTheme_colorControlActivated = ((0x00002c54));
		public static final int AppCompatTheme_colorControlHighlight = ((0x00002c55));
		public static final int AppCompatTheme_colorControlNormal = ((0x00002c56));
		public static final int AppCompatTheme_colorError = ((0x00002c57));
		/**
		 * AppCompatTheme_colorPrimary is 0x2c58 (11352), MaterialComponentsTheme_colorPrimary is
		 * 12956 and Theme_colorPrimary is 0x3686 (13958).
		 */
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
		/**
		 * AppCompatTheme_windowActionBar is 0x2c94 = 11264 + 148 = 11412. Theme_windowActionBar is
		 * 0x36b3 (14003) and attr.windowActionBar is 2122.
		 */
		public static final int AppCompatTheme_windowActionBar = ((0x00002c94));
		public static final int AppCompatTheme_windowActionBarOverlay = ((0x00002c95));
		public static final int AppCompatTheme_windowActionModeOverlay = ((0x00002c96));
		public static final int AppCompatTheme_windowFixedHeightMajor = ((0x00002c97));
		public static final int AppCompatTheme_windowFixedHeightMinor = ((0x00002c98));
		public static final int AppCompatTheme_windowFixedWidthMajor = ((0x00002c99));
		public static final int AppCompatTheme_windowFixedWidthMinor = ((0x00002c9a));
		public static final int AppCompatTheme_windowMinWidthMajor = ((0x00002c9b));
		public static final int AppCompatTheme_windowMinWidthMinor = ((0x00002c9c));
		/**
		 * windowNoTitle, 0x2c9d (11421), closes the 127-entry AppCompatTheme run. The next value,
		 * 0x2c9e, belongs to another group.
		 */
		public static final int AppCompatTheme_windowNoTitle = ((0x00002c9d));
		/**
		 * The single AspectRatioFrameLayout entry is 0x2c9e (11422). The attribute name
		 * resize_mode appears again as PlayerView_resize_mode (13308) and
		 * StyledPlayerView_resize_mode (0x358c, 13708).
		 */
		public static final int AspectRatioFrameLayout_resize_mode = ((0x00002c9e));
		/**
		 * The BGAProgressBar group uses 0x2c9f to 0x2ca9 (11423 to 11433), eleven values. It
		 * precedes Badge because the ordering is case-sensitive: 'G' (0x47) sorts before 'a'
		 * (0x61).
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
		 * The Badge group covers 0x2caa to 0x2cc4, which is 11434 to 11460, 27 values. Worked:
		 * 0xc4 = 196, and 11264 + 196 = 11460.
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
		 * BallPulseFooter takes 0x2cc5 to 0x2cc7 (11461 to 11463). srlNormalColor here is 0x2cc7,
		 * while attr.srlNormalColor is 1775.
		 */
		public static final int BallPulseFooter_srlAnimatingColor = ((0x00002cc5));
		public static final int BallPulseFooter_srlClassicsSpinnerStyle = ((0x00002cc6));
		public static final int BallPulseFooter_srlNormalColor = ((0x00002cc7));
		/**
		 * The Banner group runs from 0x2cc8 to 0x2cdd (11464 to 11485), 22 consecutive values.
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
		 * BaseProgressIndicator spans 0x2cde to 0x2ce7 (11486 to 11495), ten values.
		 * trackThickness is 0x2ce7, while attr.trackThickness is 2050.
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
		 * BezierRadarHeader_srlPrimaryColor is 0x2cea (11498). The srlPrimaryColor name appears
		 * again as ClassicsFooter 11716, ClassicsHeader 11735 and SmartRefreshLayout 0x353d
		 * (13629), plus attr.srlPrimaryColor 1776.
		 */
		public static final int BezierRadarHeader_srlAccentColor = ((0x00002ce8));
		public static final int BezierRadarHeader_srlEnableHorizontalDrag = ((0x00002ce9));
		public static final int BezierRadarHeader_srlPrimaryColor = ((0x00002cea));
		/**
		 * BottomAppBar uses 0x2ceb to 0x2cfb (11499 to 11515), 17 values.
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
		 * The BottomBar group starts here at 0x2cfc (11516). Its first three entries are written
		 * in hex and the remaining ten in decimal, so the group runs 11516 to 11528 across both
		 * notations, 13 values in all.
		 */
		public static final int BottomBar_bb_activeTabAlpha = ((0x00002cfc));
		public static final int BottomBar_bb_activeTabColor = ((0x00002cfd));
		public static final int BottomBar_bb_badgeBackgroundColor = ((0x00002cfe));

	
		/**
		 * The literal style switches here from parenthesized hex to plain decimal with no break in
		 * the sequence. 11519 is 0x2cff, exactly one past BottomBar_bb_badgeBackgroundColor
		 * (0x2cfe = 11518).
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
		 * BottomNavigationView holds 16 values, 11529 to 11544. Its android_minHeight entry
		 * (11529) precedes backgroundTint alphabetically.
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
		/**
		 * BottomNavigationView_menu is 11542, NavigationBarView_menu is 13163, NavigationView_menu
		 * is 13200 and Toolbar_menu is 0x36ce (14030).
		 */
		public static final int BottomNavigationView_menu = 11542;
		public static final int BottomNavigationView_shapeAppearance = 11543;
		public static final int BottomNavigationView_shapeAppearanceOverlay = 11544;
		/**
		 * BottomSheetBehavior_Layout runs from 11545 to 11568, 24 values. Several of its insets
		 * attributes have namesakes under BottomAppBar, NavigationRailView and elsewhere with
		 * different numbers.
		 */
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
		/**
		 * ButtonBarLayout (11569) and the two Capability entries (11570 to 11571) are short
		 * single-purpose groups that continue the decimal run without a gap.
		 */
		public static final int ButtonBarLayout_allowStacking = 11569;
		public static final int Capability_queryPatterns = 11570;
		public static final int Capability_shortcutMatchRequired = 11571;
		/**
		 * CardView holds 13 values, 11572 to 11584. Its contentPadding (11580) is separate from
		 * ShapeableImageView_contentPadding (0x34cd = 13517).
		 */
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
		/**
		 * The Carousel group uses 11585 to 11595, eleven values. touchUp_dampeningFactor and
		 * touchUp_velocityThreshold sort after touchUpMode because 'M' (0x4D) precedes '_' (0x5F).
		 */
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
		 * CastDeviceChooserDialog takes 11596 to 11597. The CastExpandedController group then
		 * spans 11598 to 11624, 27 values.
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
		/**
		 * CastIntroOverlay uses 11625 to 11630 (six values). CastMiniController follows at 11631
		 * to 11650 (twenty values). castButtonColor is 11605 in CastExpandedController but 11632
		 * in CastMiniController.
		 */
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
		/**
		 * CheckedTextView holds four values, 11651 to 11654.
		 */
		public static final int CheckedTextView_android_checkMark = 11651;
		public static final int CheckedTextView_checkMarkCompat = 11652;
		public static final int CheckedTextView_checkMarkTint = 11653;
		public static final int CheckedTextView_checkMarkTintMode = 11654;
		/**
		 * The Chip group runs from 11655 to 11696, 42 values, and comes before ChipGroup (11697 to
		 * 11703). A group name that is a prefix of another group name is numbered first, as with
		 * ActionBar and ActionBarLayout.
		 */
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
		/**
		 * ChipGroup uses 11697 to 11703. Its selectionRequired (11701) and singleSelection (11703)
		 * have namesakes under MaterialButtonToggleGroup at 12900 and 12901.
		 */
		public static final int ChipGroup_checkedChip = 11697;
		public static final int ChipGroup_chipSpacing = 11698;
		public static final int ChipGroup_chipSpacingHorizontal = 11699;
		public static final int ChipGroup_chipSpacingVertical = 11700;
		public static final int ChipGroup_selectionRequired = 11701;
		public static final int ChipGroup_singleLine = 11702;
		public static final int ChipGroup_singleSelection = 11703;
		/**
		 * CircularProgressIndicator takes 11704 to 11706. LinearProgressIndicator, further down,
		 * begins at 12817.
		 */
		public static final int CircularProgressIndicator_indicatorDirectionCircular = 11704;
		public static final int CircularProgressIndicator_indicatorInset = 11705;
		public static final int CircularProgressIndicator_indicatorSize = 11706;
		/**
		 * ClassicsFooter uses 11707 to 11724 (18 values) and ClassicsHeader uses 11725 to 11746
		 * (22 values). The two groups share most srl-prefixed attribute names, but each name gets
		 * one number per group.
		 */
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
		/**
		 * ClockFaceView takes 11747 to 11748 and ClockHandView 11749 to 11751.
		 * ClockHandView_materialCircleRadius (11750) and RadialViewGroup_materialCircleRadius
		 * (13376) have the same attribute name.
		 */
		public static final int ClockFaceView_clockFaceBackgroundColor = 11747;
		public static final int ClockFaceView_clockNumberTextColor = 11748;
		public static final int ClockHandView_clockHandColor = 11749;
		public static final int ClockHandView_materialCircleRadius = 11750;
		public static final int ClockHandView_selectorSize = 11751;
		/**
		 * CollapsingToolbarLayout spans 11752 to 11775 (24 values). Its _Layout subgroup continues
		 * at 11776 to 11777, numbered after toolbarId because the subgroup name is longer.
		 */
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
		 * ColorStateListItem covers 11778 to 11782. alpha sorts ahead of android_alpha, and lStar
		 * last, because the order is plain case-sensitive text order of the attribute names.
		 */
		public static final int ColorStateListItem_alpha = 11778;
		public static final int ColorStateListItem_android_alpha = 11779;
		public static final int ColorStateListItem_android_color = 11780;
		public static final int ColorStateListItem_android_lStar = 11781;
		public static final int ColorStateListItem_lStar = 11782;
		/**
		 * CommonTabLayout uses 11783 to 11814, 32 values. Its tl-prefixed names recur under
		 * SegmentTabLayout (13483 onward), SlidingTabLayout (0x3501 onward) and the attr class
		 * (1989 onward). For example, tl_divider_color is 11783, 13486, 13569 and 1992
		 * respectively.
		 */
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
		 * CompoundButton ends at 11818. The next value, on the following line, is 11944.
		 */
		public static final int CompoundButton_android_button = 11815;
		public static final int CompoundButton_buttonCompat = 11816;
		public static final int CompoundButton_buttonTint = 11817;
		public static final int CompoundButton_buttonTintMode = 11818;
		/**
		 * The sequence jumps here from 11818 to 11944, a step of 126. No field of this class holds
		 * any value from 11819 to 11943, so code that walks styleable values must not assume
		 * consecutive integers. ConstraintLayout_Layout then runs 11944 to 11970, 27 values.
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
		 * barrierDirection, 11970, is the last value before the next jump to 12812.
		 */
		public static final int ConstraintLayout_Layout_barrierDirection = 11970;

  
    /**
     * The value jumps from 11970 to 12812, a step of 842, and then from 12812 to 12817 on the next
     * entry. The integers 12813 to 12816 are held by no field here.
     */
    public static final int LinearLayoutCompat_showDividers = 12812;

    /**
     * LinearProgressIndicator takes 12817 to 12819. ListPopupWindow then takes 12820 to 12821, and
     * LoadingImageView 12822 to 12824.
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
     * MBaseCircleIndicator uses 12825 to 12833, nine values. MDRootLayout follows at 12834, and
     * MapAttrs after that, because uppercase 'B' and 'D' sort before lowercase 'a'.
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
    /**
     * MapAttrs spans 12835 to 12857, 23 values. The ui-prefixed names repeat in the attr class as
     * 2079 to 2085, so MapAttrs_uiCompass (12849) and attr.uiCompass (2079) are different numbers.
     */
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
     * MaterialAlertDialog takes 12858 to 12862. MaterialAlertDialogTheme then takes 12863 to
     * 12868. The shorter group name comes first.
     */
    public static final int MaterialAlertDialog_backgroundInsetBottom = 12858;
    public static final int MaterialAlertDialog_backgroundInsetEnd = 12859;
    public static final int MaterialAlertDialog_backgroundInsetStart = 12860;
    public static final int MaterialAlertDialog_backgroundInsetTop = 12861;
    public static final int MaterialAlertDialog_backgroundTint = 12862;
    public static final int MaterialAlertDialogTheme_materialAlertDialogBodyTextStyle = 12863;
    public static final int MaterialAlertDialogTheme_materialAlertDialogButtonSpacerVisibility = 12864;
    public static final int MaterialAlertDialogTheme_materialAlertDialogTheme = 12865;
    public static final int MaterialAlertDialogTheme_materialAlertDialogTitleIconStyle = 12866;
    public static final int MaterialAlertDialogTheme_materialAlertDialogTitlePanelStyle = 12867;
    public static final int MaterialAlertDialogTheme_materialAlertDialogTitleTextStyle = 12868;
    /**
     * MaterialAutoCompleteTextView uses 12869 to 12875. Its two android_ entries sort ahead of
     * dropDownBackgroundTint and the simpleItem attributes.
     */
    public static final int MaterialAutoCompleteTextView_android_inputType = 12869;
    public static final int MaterialAutoCompleteTextView_android_popupElevation = 12870;
    public static final int MaterialAutoCompleteTextView_dropDownBackgroundTint = 12871;
    public static final int MaterialAutoCompleteTextView_simpleItemLayout = 12872;
    public static final int MaterialAutoCompleteTextView_simpleItemSelectedColor = 12873;
    public static final int MaterialAutoCompleteTextView_simpleItemSelectedRippleColor = 12874;
    public static final int MaterialAutoCompleteTextView_simpleItems = 12875;
    /**
     * MaterialButton spans 12876 to 12897, 22 values. MaterialButtonToggleGroup continues at 12898
     * to 12901.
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
    /**
     * MaterialCalendar uses 12902 to 12912 (eleven values). MaterialCalendarItem follows at 12913
     * to 12922 (ten values).
     */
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
    /**
     * MaterialCardView holds 13 values, 12923 to 12935. state_dragged here is 12933, while
     * attr.state_dragged is 1805.
     */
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
    /**
     * MaterialCheckBox spans 12936 to 12946 (eleven values). MaterialCheckBoxStates takes 12947 to
     * 12948, and the same two state names in the attr class are 1806 and 1807.
     */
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
    public static final int MaterialCheckBoxStates_state_error = 12947;
    public static final int MaterialCheckBoxStates_state_indeterminate = 12948;
    /**
     * MaterialComponentsTheme holds 32 values, 12949 to 12980. Its textAppearance entries are
     * numbered separately from the attr class's textAppearance names, which start at 1872.
     */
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
    /**
     * MaterialDivider takes 12981 to 12985 and MaterialHeader 12986 to 12990.
     */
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
    /**
     * MaterialProgressBar covers 12991 to 13003, 13 values. The decimal run continues without gaps
     * through MaterialRadioButton (13004 to 13005) and MaterialShape (13006 to 13007).
     */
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
    public static final int MaterialShape_shapeAppearance = 13006;
    public static final int MaterialShape_shapeAppearanceOverlay = 13007;
    /**
     * MaterialSwitch uses 13008 to 13014 (seven values). Its thumbIcon entries have attr namesakes
     * at 1944 to 1947.
     */
    public static final int MaterialSwitch_thumbIcon = 13008;
    public static final int MaterialSwitch_thumbIconSize = 13009;
    public static final int MaterialSwitch_thumbIconTint = 13010;
    public static final int MaterialSwitch_thumbIconTintMode = 13011;
    public static final int MaterialSwitch_trackDecoration = 13012;
    public static final int MaterialSwitch_trackDecorationTint = 13013;
    public static final int MaterialSwitch_trackDecorationTintMode = 13014;
    /**
     * MaterialTextAppearance takes 13015 to 13017 and MaterialTextView 13018 to 13020. Each group
     * has both android_lineHeight and lineHeight as separate values.
     */
    public static final int MaterialTextAppearance_android_letterSpacing = 13015;
    public static final int MaterialTextAppearance_android_lineHeight = 13016;
    public static final int MaterialTextAppearance_lineHeight = 13017;
    public static final int MaterialTextView_android_lineHeight = 13018;
    public static final int MaterialTextView_android_textAppearance = 13019;
    public static final int MaterialTextView_lineHeight = 13020;
    /**
     * MaterialTimePicker uses 13021 to 13023 and MaterialToolbar 13024 to 13028.
     */
    public static final int MaterialTimePicker_backgroundTint = 13021;
    public static final int MaterialTimePicker_clockIcon = 13022;
    public static final int MaterialTimePicker_keyboardIcon = 13023;
    public static final int MaterialToolbar_logoAdjustViewBounds = 13024;
    public static final int MaterialToolbar_logoScaleType = 13025;
    public static final int MaterialToolbar_navigationIconTint = 13026;
    public static final int MaterialToolbar_subtitleCentered = 13027;
    public static final int MaterialToolbar_titleCentered = 13028;
    /**
     * MediaRouteButton takes 13029 to 13033. The two android_min entries come first.
     */
    public static final int MediaRouteButton_android_minHeight = 13029;
    public static final int MediaRouteButton_android_minWidth = 13030;
    public static final int MediaRouteButton_externalRouteEnabledDrawable = 13031;
    public static final int MediaRouteButton_externalRouteEnabledDrawableStatic = 13032;
    public static final int MediaRouteButton_mediaRouteButtonTint = 13033;
    /**
     * MenuGroup covers 13034 to 13039 and MenuItem 13040 to 13062 (23 values). android_id is 13036
     * in MenuGroup and 13049 in MenuItem.
     */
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
    /**
     * MenuView holds nine values, 13063 to 13071. subMenuArrow here is 13071, while
     * attr.subMenuArrow is 1816.
     */
    public static final int MenuView_android_headerBackground = 13063;
    public static final int MenuView_android_horizontalDivider = 13064;
    public static final int MenuView_android_itemBackground = 13065;
    public static final int MenuView_android_itemIconDisabledAlpha = 13066;
    public static final int MenuView_android_itemTextAppearance = 13067;
    public static final int MenuView_android_verticalDivider = 13068;
    public static final int MenuView_android_windowAnimationStyle = 13069;
    public static final int MenuView_preserveIconSpacing = 13070;
    public static final int MenuView_subMenuArrow = 13071;
    /**
     * MockView uses 13072 to 13077.
     */
    public static final int MockView_mock_diagonalsColor = 13072;
    public static final int MockView_mock_label = 13073;
    public static final int MockView_mock_labelBackgroundColor = 13074;
    public static final int MockView_mock_labelColor = 13075;
    public static final int MockView_mock_showDiagonals = 13076;
    public static final int MockView_mock_showLabel = 13077;
    /**
     * The Motion group spans 13078 to 13088, eleven values. animateRelativeTo (13079) and
     * animate_relativeTo (13080) are two distinct fields whose names differ only by an underscore
     * and letter case, so the two spellings must not be swapped.
     */
    public static final int Motion_animateCircleAngleTo = 13078;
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
    /**
     * MotionEffect takes 13089 to 13096 (eight values) and MotionHelper 13097 to 13098.
     */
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
     * MotionLabel spans 13099 to 13123, 25 values. Nine android_ names come first and then the
     * remaining attributes alphabetically.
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
    /**
     * MotionLayout uses 13124 to 13129, MotionScene 13130 to 13131 and MotionTelltales 13132 to
     * 13134. MotionLayout_motionProgress is 13128, while PropertySet_motionProgress is 13340.
     */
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
    /**
     * MountainSceneView takes 13135 to 13136 and MsgView 13137 to 13142.
     */
    public static final int MountainSceneView_msvPrimaryColor = 13135;
    public static final int MountainSceneView_msvViewportHeight = 13136;
    public static final int MsgView_mv_backgroundColor = 13137;
    public static final int MsgView_mv_cornerRadius = 13138;
    public static final int MsgView_mv_isRadiusHalfHeight = 13139;
    public static final int MsgView_mv_isWidthHeightEqual = 13140;
    public static final int MsgView_mv_strokeColor = 13141;
    public static final int MsgView_mv_strokeWidth = 13142;
    /**
     * NavigationBarActiveIndicator uses 13143 to 13147. NavigationBarView begins at 13148.
     */
    public static final int NavigationBarActiveIndicator_android_color = 13143;
    public static final int NavigationBarActiveIndicator_android_height = 13144;
    public static final int NavigationBarActiveIndicator_android_width = 13145;
    public static final int NavigationBarActiveIndicator_marginHorizontal = 13146;
    public static final int NavigationBarActiveIndicator_shapeAppearance = 13147;
    /**
     * NavigationBarView spans 13148 to 13163, 16 values, split across the blank lines below. The
     * entry after the break, itemTextAppearanceActiveBoldEnabled, continues at 13159.
     */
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
    public static final int NavigationBarView_itemTextAppearanceActive = 13158;

  
    /**
     * 13159 follows itemTextAppearanceActive's 13158 directly, so the blank lines above mark no
     * change in numbering.
     */
    public static final int NavigationBarView_itemTextAppearanceActiveBoldEnabled = 13159;
    public static final int NavigationBarView_itemTextAppearanceInactive = 13160;
    public static final int NavigationBarView_itemTextColor = 13161;
    public static final int NavigationBarView_labelVisibilityMode = 13162;
    public static final int NavigationBarView_menu = 13163;
    /**
     * NavigationRailView takes 13164 to 13171, eight values.
     */
    public static final int NavigationRailView_headerLayout = 13164;
    public static final int NavigationRailView_itemMinHeight = 13165;
    public static final int NavigationRailView_menuGravity = 13166;
    public static final int NavigationRailView_paddingBottomSystemWindowInsets = 13167;
    public static final int NavigationRailView_paddingStartSystemWindowInsets = 13168;
    public static final int NavigationRailView_paddingTopSystemWindowInsets = 13169;
    public static final int NavigationRailView_shapeAppearance = 13170;
    public static final int NavigationRailView_shapeAppearanceOverlay = 13171;
    /**
     * NavigationView covers 13172 to 13207, 36 values, the largest group of the Navigation-
     * family.
     */
    public static final int NavigationView_android_background = 13172;
    public static final int NavigationView_android_fitsSystemWindows = 13173;
    public static final int NavigationView_android_layout_gravity = 13174;
    public static final int NavigationView_android_maxWidth = 13175;
    public static final int NavigationView_bottomInsetScrimEnabled = 13176;
    public static final int NavigationView_dividerInsetEnd = 13177;
    public static final int NavigationView_dividerInsetStart = 13178;
    public static final int NavigationView_drawerLayoutCornerSize = 13179;
    public static final int NavigationView_elevation = 13180;
    public static final int NavigationView_headerLayout = 13181;
    public static final int NavigationView_itemBackground = 13182;
    public static final int NavigationView_itemHorizontalPadding = 13183;
    public static final int NavigationView_itemIconPadding = 13184;
    public static final int NavigationView_itemIconSize = 13185;
    public static final int NavigationView_itemIconTint = 13186;
    public static final int NavigationView_itemMaxLines = 13187;
    public static final int NavigationView_itemRippleColor = 13188;
    public static final int NavigationView_itemShapeAppearance = 13189;
    public static final int NavigationView_itemShapeAppearanceOverlay = 13190;
    public static final int NavigationView_itemShapeFillColor = 13191;
    public static final int NavigationView_itemShapeInsetBottom = 13192;
    public static final int NavigationView_itemShapeInsetEnd = 13193;
    public static final int NavigationView_itemShapeInsetStart = 13194;
    public static final int NavigationView_itemShapeInsetTop = 13195;
    public static final int NavigationView_itemTextAppearance = 13196;
    public static final int NavigationView_itemTextAppearanceActiveBoldEnabled = 13197;
    public static final int NavigationView_itemTextColor = 13198;
    public static final int NavigationView_itemVerticalPadding = 13199;
    public static final int NavigationView_menu = 13200;
    public static final int NavigationView_shapeAppearance = 13201;
    public static final int NavigationView_shapeAppearanceOverlay = 13202;
    public static final int NavigationView_subheaderColor = 13203;
    public static final int NavigationView_subheaderInsetEnd = 13204;
    public static final int NavigationView_subheaderInsetStart = 13205;
    public static final int NavigationView_subheaderTextAppearance = 13206;
    public static final int NavigationView_topInsetScrimEnabled = 13207;
    /**
     * OnClick uses 13208 to 13209. targetId here is 13209, while attr.targetId is 1867.
     */
    public static final int OnClick_clickAction = 13208;
    public static final int OnClick_targetId = 13209;
    /**
     * OnSwipe spans 13210 to 13228, 19 values. touchAnchorId, touchAnchorSide and touchRegionId
     * repeat in the attr class as 2035 to 2037.
     */
    public static final int OnSwipe_autoCompleteMode = 13210;
    public static final int OnSwipe_dragDirection = 13211;
    public static final int OnSwipe_dragScale = 13212;
    public static final int OnSwipe_dragThreshold = 13213;
    public static final int OnSwipe_limitBoundsTo = 13214;
    public static final int OnSwipe_maxAcceleration = 13215;
    public static final int OnSwipe_maxVelocity = 13216;
    public static final int OnSwipe_moveWhenScrollAtTop = 13217;
    public static final int OnSwipe_nestedScrollFlags = 13218;
    public static final int OnSwipe_onTouchUp = 13219;
    public static final int OnSwipe_rotationCenterId = 13220;
    public static final int OnSwipe_springBoundary = 13221;
    public static final int OnSwipe_springDamping = 13222;
    public static final int OnSwipe_springMass = 13223;
    public static final int OnSwipe_springStiffness = 13224;
    public static final int OnSwipe_springStopThreshold = 13225;
    public static final int OnSwipe_touchAnchorId = 13226;
    public static final int OnSwipe_touchAnchorSide = 13227;
    public static final int OnSwipe_touchRegionId = 13228;
    /**
     * PagingIndicator takes 13229 to 13235 and PhoenixHeader 13236 to 13237.
     */
    public static final int PagingIndicator_arrowBgColor = 13229;
    public static final int PagingIndicator_arrowColor = 13230;
    public static final int PagingIndicator_arrowRadius = 13231;
    public static final int PagingIndicator_dotBgColor = 13232;
    public static final int PagingIndicator_dotToArrowGap = 13233;
    public static final int PagingIndicator_dotToDotGap = 13234;
    public static final int PagingIndicator_lbDotRadius = 13235;
    public static final int PhoenixHeader_phAccentColor = 13236;
    public static final int PhoenixHeader_phPrimaryColor = 13237;
    /**
     * PlayerControlView spans 13238 to 13279, 42 values. Its ad_marker_color (13238) has namesakes
     * under PlayerView (13280), StyledPlayerControlView (0x3561 = 13665) and StyledPlayerView
     * (0x357b = 13691).
     */
    public static final int PlayerControlView_ad_marker_color = 13238;
    public static final int PlayerControlView_ad_marker_width = 13239;
    public static final int PlayerControlView_animation_enabled = 13240;
    public static final int PlayerControlView_bar_gravity = 13241;
    public static final int PlayerControlView_bar_height = 13242;
    public static final int PlayerControlView_buffered_color = 13243;
    public static final int PlayerControlView_controller_layout_id = 13244;
    public static final int PlayerControlView_fastforward_icon = 13245;
    public static final int PlayerControlView_fullscreen_enter_icon = 13246;
    public static final int PlayerControlView_fullscreen_exit_icon = 13247;
    public static final int PlayerControlView_next_icon = 13248;
    public static final int PlayerControlView_pause_icon = 13249;
    public static final int PlayerControlView_play_icon = 13250;
    public static final int PlayerControlView_played_ad_marker_color = 13251;
    public static final int PlayerControlView_played_color = 13252;
    public static final int PlayerControlView_previous_icon = 13253;
    public static final int PlayerControlView_repeat_all_icon = 13254;
    public static final int PlayerControlView_repeat_off_icon = 13255;
    public static final int PlayerControlView_repeat_one_icon = 13256;
    public static final int PlayerControlView_repeat_toggle_modes = 13257;
    public static final int PlayerControlView_rewind_icon = 13258;
    public static final int PlayerControlView_scrubber_color = 13259;
    public static final int PlayerControlView_scrubber_disabled_size = 13260;
    public static final int PlayerControlView_scrubber_dragged_size = 13261;
    public static final int PlayerControlView_scrubber_drawable = 13262;
    public static final int PlayerControlView_scrubber_enabled_size = 13263;
    public static final int PlayerControlView_show_fastforward_button = 13264;
    public static final int PlayerControlView_show_next_button = 13265;
    public static final int PlayerControlView_show_previous_button = 13266;
    public static final int PlayerControlView_show_rewind_button = 13267;
    public static final int PlayerControlView_show_shuffle_button = 13268;
    public static final int PlayerControlView_show_subtitle_button = 13269;
    public static final int PlayerControlView_show_timeout = 13270;
    public static final int PlayerControlView_show_vr_button = 13271;
    public static final int PlayerControlView_shuffle_off_icon = 13272;
    public static final int PlayerControlView_shuffle_on_icon = 13273;
    public static final int PlayerControlView_subtitle_off_icon = 13274;
    public static final int PlayerControlView_subtitle_on_icon = 13275;
    public static final int PlayerControlView_time_bar_min_update_interval = 13276;
    public static final int PlayerControlView_touch_target_height = 13277;
    public static final int PlayerControlView_unplayed_color = 13278;
    public static final int PlayerControlView_vr_icon = 13279;
    /**
     * PlayerView holds 52 values, 13280 to 13331, the largest group of the player-related ones.
     */
    public static final int PlayerView_ad_marker_color = 13280;
    public static final int PlayerView_ad_marker_width = 13281;
    public static final int PlayerView_animation_enabled = 13282;
    public static final int PlayerView_artwork_display_mode = 13283;
    public static final int PlayerView_auto_show = 13284;
    public static final int PlayerView_bar_gravity = 13285;
    public static final int PlayerView_bar_height = 13286;
    public static final int PlayerView_buffered_color = 13287;
    public static final int PlayerView_controller_layout_id = 13288;
    public static final int PlayerView_default_artwork = 13289;
    public static final int PlayerView_fastforward_icon = 13290;
    public static final int PlayerView_fullscreen_enter_icon = 13291;
    public static final int PlayerView_fullscreen_exit_icon = 13292;
    public static final int PlayerView_hide_during_ads = 13293;
    public static final int PlayerView_hide_on_touch = 13294;
    public static final int PlayerView_image_display_mode = 13295;
    public static final int PlayerView_keep_content_on_player_reset = 13296;
    public static final int PlayerView_next_icon = 13297;
    public static final int PlayerView_pause_icon = 13298;
    public static final int PlayerView_play_icon = 13299;
    public static final int PlayerView_played_ad_marker_color = 13300;
    public static final int PlayerView_played_color = 13301;
    public static final int PlayerView_player_layout_id = 13302;
    public static final int PlayerView_previous_icon = 13303;
    public static final int PlayerView_repeat_all_icon = 13304;
    public static final int PlayerView_repeat_off_icon = 13305;
    public static final int PlayerView_repeat_one_icon = 13306;
    public static final int PlayerView_repeat_toggle_modes = 13307;
    /**
     * PlayerView_resize_mode is 13308. The same attribute name is 11422 under
     * AspectRatioFrameLayout and 0x358c (13708) under StyledPlayerView.
     */
    public static final int PlayerView_resize_mode = 13308;
    public static final int PlayerView_rewind_icon = 13309;
    public static final int PlayerView_scrubber_color = 13310;
    public static final int PlayerView_scrubber_disabled_size = 13311;
    public static final int PlayerView_scrubber_dragged_size = 13312;
    public static final int PlayerView_scrubber_drawable = 13313;
    public static final int PlayerView_scrubber_enabled_size = 13314;
    public static final int PlayerView_show_buffering = 13315;
    public static final int PlayerView_show_shuffle_button = 13316;
    public static final int PlayerView_show_subtitle_button = 13317;
    public static final int PlayerView_show_timeout = 13318;
    public static final int PlayerView_show_vr_button = 13319;
    public static final int PlayerView_shuffle_off_icon = 13320;
    public static final int PlayerView_shuffle_on_icon = 13321;
    public static final int PlayerView_shutter_background_color = 13322;
    public static final int PlayerView_subtitle_off_icon = 13323;
    public static final int PlayerView_subtitle_on_icon = 13324;
    public static final int PlayerView_surface_type = 13325;
    public static final int PlayerView_time_bar_min_update_interval = 13326;
    public static final int PlayerView_touch_target_height = 13327;
    public static final int PlayerView_unplayed_color = 13328;
    public static final int PlayerView_use_artwork = 13329;
    public static final int PlayerView_use_controller = 13330;
    public static final int PlayerView_vr_icon = 13331;
    /**
     * The source order here puts popupBackground (13333) above popupAnimationStyle (13332), but
     * the values follow alphabetical order. The PopupWindow group is 13332 to 13334.
     */
    public static final int PopupWindow_android_popupBackground = 13333;
    public static final int PopupWindow_android_popupAnimationStyle = 13332;
    public static final int PopupWindow_overlapAnchor = 13334;
    /**
     * PopupWindowBackgroundState takes 13335, Preference 13336 and PropertySet 13337 to 13341.
     * state_above_anchor is 13335 here, while attr.state_above_anchor is 1802.
     */
    public static final int PopupWindowBackgroundState_state_above_anchor = 13335;
    public static final int Preference_useStockLayout = 13336;
    public static final int PropertySet_android_alpha = 13337;
    public static final int PropertySet_android_visibility = 13338;
    public static final int PropertySet_layout_constraintTag = 13339;
    public static final int PropertySet_motionProgress = 13340;
    public static final int PropertySet_visibilityMode = 13341;
    /**
     * QRCodeView spans 13342 to 13375, 34 values.
     */
    public static final int QRCodeView_qrcv_animTime = 13342;
    public static final int QRCodeView_qrcv_barCodeTipText = 13343;
    public static final int QRCodeView_qrcv_barcodeRectHeight = 13344;
    public static final int QRCodeView_qrcv_borderColor = 13345;
    public static final int QRCodeView_qrcv_borderSize = 13346;
    public static final int QRCodeView_qrcv_cornerColor = 13347;
    public static final int QRCodeView_qrcv_cornerDisplayType = 13348;
    public static final int QRCodeView_qrcv_cornerLength = 13349;
    public static final int QRCodeView_qrcv_cornerSize = 13350;
    public static final int QRCodeView_qrcv_customGridScanLineDrawable = 13351;
    public static final int QRCodeView_qrcv_customScanLineDrawable = 13352;
    public static final int QRCodeView_qrcv_isAutoZoom = 13353;
    public static final int QRCodeView_qrcv_isBarcode = 13354;
    public static final int QRCodeView_qrcv_isOnlyDecodeScanBoxArea = 13355;
    public static final int QRCodeView_qrcv_isScanLineReverse = 13356;
    public static final int QRCodeView_qrcv_isShowDefaultGridScanLineDrawable = 13357;
    public static final int QRCodeView_qrcv_isShowDefaultScanLineDrawable = 13358;
    public static final int QRCodeView_qrcv_isShowLocationPoint = 13359;
    public static final int QRCodeView_qrcv_isShowTipBackground = 13360;
    public static final int QRCodeView_qrcv_isShowTipTextAsSingleLine = 13361;
    public static final int QRCodeView_qrcv_isTipTextBelowRect = 13362;
    public static final int QRCodeView_qrcv_maskColor = 13363;
    public static final int QRCodeView_qrcv_qrCodeTipText = 13364;
    public static final int QRCodeView_qrcv_rectWidth = 13365;
    public static final int QRCodeView_qrcv_scanLineColor = 13366;
    public static final int QRCodeView_qrcv_scanLineMargin = 13367;
    public static final int QRCodeView_qrcv_scanLineSize = 13368;
    public static final int QRCodeView_qrcv_tipBackgroundColor = 13369;
    public static final int QRCodeView_qrcv_tipTextColor = 13370;
    public static final int QRCodeView_qrcv_tipTextMargin = 13371;
    public static final int QRCodeView_qrcv_tipTextSize = 13372;
    public static final int QRCodeView_qrcv_toolbarHeight = 13373;
    public static final int QRCodeView_qrcv_topOffset = 13374;
    public static final int QRCodeView_qrcv_verticalBias = 13375;
    /**
     * The single RadialViewGroup entry is 13376. RangeSeekBar follows at 13377 to 13422, 46
     * values.
     */
    public static final int RadialViewGroup_materialCircleRadius = 13376;
    public static final int RangeSeekBar_rsb_gravity = 13377;
    public static final int RangeSeekBar_rsb_indicator_arrow_size = 13378;
    public static final int RangeSeekBar_rsb_indicator_background_color = 13379;
    public static final int RangeSeekBar_rsb_indicator_drawable = 13380;
    public static final int RangeSeekBar_rsb_indicator_height = 13381;
    public static final int RangeSeekBar_rsb_indicator_margin = 13382;
    public static final int RangeSeekBar_rsb_indicator_padding_bottom = 13383;
    public static final int RangeSeekBar_rsb_indicator_padding_left = 13384;
    public static final int RangeSeekBar_rsb_indicator_padding_right = 13385;
    public static final int RangeSeekBar_rsb_indicator_padding_top = 13386;
    public static final int RangeSeekBar_rsb_indicator_radius = 13387;
    public static final int RangeSeekBar_rsb_indicator_show_mode = 13388;
    public static final int RangeSeekBar_rsb_indicator_text_color = 13389;
    public static final int RangeSeekBar_rsb_indicator_text_size = 13390;
    public static final int RangeSeekBar_rsb_indicator_width = 13391;
    public static final int RangeSeekBar_rsb_max = 13392;
    public static final int RangeSeekBar_rsb_min = 13393;
    public static final int RangeSeekBar_rsb_min_interval = 13394;
    public static final int RangeSeekBar_rsb_mode = 13395;
    public static final int RangeSeekBar_rsb_progress_color = 13396;
    public static final int RangeSeekBar_rsb_progress_default_color = 13397;
    public static final int RangeSeekBar_rsb_progress_drawable = 13398;
    public static final int RangeSeekBar_rsb_progress_drawable_default = 13399;
    public static final int RangeSeekBar_rsb_progress_height = 13400;
    public static final int RangeSeekBar_rsb_progress_radius = 13401;
    public static final int RangeSeekBar_rsb_step_auto_bonding = 13402;
    public static final int RangeSeekBar_rsb_step_color = 13403;
    public static final int RangeSeekBar_rsb_step_drawable = 13404;
    public static final int RangeSeekBar_rsb_step_height = 13405;
    public static final int RangeSeekBar_rsb_step_radius = 13406;
    public static final int RangeSeekBar_rsb_step_width = 13407;
    public static final int RangeSeekBar_rsb_steps = 13408;
    public static final int RangeSeekBar_rsb_thumb_drawable = 13409;
    public static final int RangeSeekBar_rsb_thumb_height = 13410;
    public static final int RangeSeekBar_rsb_thumb_inactivated_drawable = 13411;
    public static final int RangeSeekBar_rsb_thumb_scale_ratio = 13412;
    public static final int RangeSeekBar_rsb_thumb_width = 13413;
    public static final int RangeSeekBar_rsb_tick_mark_gravity = 13414;
    public static final int RangeSeekBar_rsb_tick_mark_in_range_text_color = 13415;
    public static final int RangeSeekBar_rsb_tick_mark_layout_gravity = 13416;
    public static final int RangeSeekBar_rsb_tick_mark_mode = 13417;
    public static final int RangeSeekBar_rsb_tick_mark_number = 13418;
    public static final int RangeSeekBar_rsb_tick_mark_text_array = 13419;
    public static final int RangeSeekBar_rsb_tick_mark_text_color = 13420;
    public static final int RangeSeekBar_rsb_tick_mark_text_margin = 13421;
    public static final int RangeSeekBar_rsb_tick_mark_text_size = 13422;
    /**
     * RangeSlider takes 13423 to 13424. RangeSlider_values is 13424, while attr.values is 2096.
     */
    public static final int RangeSlider_minSeparation = 13423;
    public static final int RangeSlider_values = 13424;
    /**
     * RecycleListView uses 13425 to 13426. RecyclerView spans 13427 to 13438 (twelve values), and
     * its stackFromEnd (13438) is separate from attr.stackFromEnd (1792).
     */
    public static final int RecycleListView_paddingBottomNoButtons = 13425;
    public static final int RecycleListView_paddingTopNoTitle = 13426;
    public static final int RecyclerView_android_clipToPadding = 13427;
    public static final int RecyclerView_android_descendantFocusability = 13428;
    public static final int RecyclerView_android_orientation = 13429;
    public static final int RecyclerView_fastScrollEnabled = 13430;
    public static final int RecyclerView_fastScrollHorizontalThumbDrawable = 13431;
    public static final int RecyclerView_fastScrollHorizontalTrackDrawable = 13432;
    public static final int RecyclerView_fastScrollVerticalThumbDrawable = 13433;
    public static final int RecyclerView_fastScrollVerticalTrackDrawable = 13434;
    public static final int RecyclerView_layoutManager = 13435;
    public static final int RecyclerView_reverseLayout = 13436;
    public static final int RecyclerView_spanCount = 13437;
    public static final int RecyclerView_stackFromEnd = 13438;
    /**
     * ScrimInsetsFrameLayout takes 13439 and ScrollingViewBehavior_Layout 13440.
     */
    public static final int ScrimInsetsFrameLayout_insetForeground = 13439;
    public static final int ScrollingViewBehavior_Layout_behavior_overlapTop = 13440;
    /**
     * The SearchBar lines are not in value order: android_text is 13442, android_textAppearance
     * 13443, and android_hint, written third, is the lowest at 13441. The group spans 13441 to
     * 13453, 13 values.
     */
    public static final int SearchBar_android_text = 13442;
    public static final int SearchBar_android_textAppearance = 13443;
    public static final int SearchBar_android_hint = 13441;
    public static final int SearchBar_backgroundTint = 13444;
    public static final int SearchBar_defaultMarginsEnabled = 13445;
    public static final int SearchBar_defaultScrollFlagsEnabled = 13446;
    public static final int SearchBar_elevation = 13447;
    public static final int SearchBar_forceDefaultNavigationOnClickListener = 13448;
    public static final int SearchBar_hideNavigationIcon = 13449;
    public static final int SearchBar_navigationIconTint = 13450;
    public static final int SearchBar_strokeColor = 13451;
    public static final int SearchBar_strokeWidth = 13452;
    public static final int SearchBar_tintNavigationIcon = 13453;
    /**
     * The SearchView entries are written in a scrambled order. Their values range from 13454
     * (android_focusable) to 13482 (voiceIcon), 28 fields over 29 integers. 13460 is held by none
     * of them, which breaks the run between android_text (13459) and animateMenuItems (13461).
     */
    public static final int SearchView_layout = 13473;
    public static final int SearchView_iconifiedByDefault = 13472;
    public static final int SearchView_queryHint = 13475;
    public static final int SearchView_defaultQueryHint = 13468;
    public static final int SearchView_closeIcon = 13466;
    public static final int SearchView_goIcon = 13469;
    public static final int SearchView_searchIcon = 13477;
    public static final int SearchView_searchHintIcon = 13476;
    public static final int SearchView_voiceIcon = 13482;
    public static final int SearchView_commitIcon = 13467;
    public static final int SearchView_suggestionRowLayout = 13480;
    public static final int SearchView_queryBackground = 13474;
    public static final int SearchView_submitBackground = 13479;
    public static final int SearchView_android_maxWidth = 13458;
    public static final int SearchView_android_imeOptions = 13456;
    public static final int SearchView_android_inputType = 13457;
    public static final int SearchView_android_text = 13459;
    public static final int SearchView_android_hint = 13455;
    public static final int SearchView_searchPrefixText = 13478;
    /**
     * android_focusable, 13454, is the smallest SearchView value even though it sits near the end
     * of the list.
     */
    public static final int SearchView_android_focusable = 13454;
    public static final int SearchView_headerLayout = 13470;
    public static final int SearchView_hideNavigationIcon = 13471;
    public static final int SearchView_animateMenuItems = 13461;
    public static final int SearchView_animateNavigationIcon = 13462;
    public static final int SearchView_autoShowKeyboard = 13463;
    public static final int SearchView_backgroundTint = 13465;
    public static final int SearchView_backHandlingEnabled = 13464;
    public static final int SearchView_useDrawerArrowDrawable = 13481;
    /**
     * The SegmentTabLayout lines are also out of value order. The group spans 13483 (tl_bar_color)
     * to 13506 (tl_textsize), 24 fields filling 24 integers with no gap.
     */
    public static final int SegmentTabLayout_tl_tab_padding = 13499;
    public static final int SegmentTabLayout_tl_tab_space_equal = 13500;
    public static final int SegmentTabLayout_tl_tab_width = 13501;
    public static final int SegmentTabLayout_tl_textBold = 13503;
    public static final int SegmentTabLayout_tl_textsize = 13506;
    public static final int SegmentTabLayout_tl_textAllCaps = 13502;
    public static final int SegmentTabLayout_tl_textSelectColor = 13504;
    public static final int SegmentTabLayout_tl_textUnselectColor = 13505;
    /**
     * tl_bar_color, 13483, is the group's lowest value. The bar entries sort first, then divider,
     * indicator, tab and text.
     */
    public static final int SegmentTabLayout_tl_bar_color = 13483;
    public static final int SegmentTabLayout_tl_bar_stroke_color = 13484;
    public static final int SegmentTabLayout_tl_bar_stroke_width = 13485;
    public static final int SegmentTabLayout_tl_indicator_color = 13492;
    public static final int SegmentTabLayout_tl_indicator_height = 13494;
    public static final int SegmentTabLayout_tl_indicator_corner_radius = 13493;
    public static final int SegmentTabLayout_tl_indicator_margin_left = 13496;
    public static final int SegmentTabLayout_tl_indicator_margin_top = 13498;
    public static final int SegmentTabLayout_tl_indicator_margin_right = 13497;
    public static final int SegmentTabLayout_tl_indicator_margin_bottom = 13495;
    public static final int SegmentTabLayout_tl_indicator_anim_enable = 13490;
    public static final int SegmentTabLayout_tl_indicator_anim_duration = 13489;
    public static final int SegmentTabLayout_tl_indicator_bounce_enable = 13491;
    public static final int SegmentTabLayout_tl_divider_color = 13486;
    public static final int SegmentTabLayout_tl_divider_width = 13488;
    public static final int SegmentTabLayout_tl_divider_padding = 13487;
    /**
     * ShapeAppearance begins at 13507 and continues after the blank lines in hex. The four decimal
     * values 13507 to 13510 and the six hex values 0x34c7 to 0x34cc form one run, 13507 to 13516.
     */
    public static final int ShapeAppearance_cornerFamily = 13507;
    public static final int ShapeAppearance_cornerFamilyBottomLeft = 13508;
    public static final int ShapeAppearance_cornerFamilyBottomRight = 13509;
    public static final int ShapeAppearance_cornerFamilyTopLeft = 13510;

    
        /**
         * The literal style switches to short hex: 0x34c7 = 13312 + 199 = 13511, one past
         * cornerFamilyTopLeft (13510).
         */
        public static final int ShapeAppearance_cornerFamilyTopRight = 0x34c7;
        public static final int ShapeAppearance_cornerSize = 0x34c8;
        public static final int ShapeAppearance_cornerSizeBottomLeft = 0x34c9;
        public static final int ShapeAppearance_cornerSizeBottomRight = 0x34ca;
        public static final int ShapeAppearance_cornerSizeTopLeft = 0x34cb;
        public static final int ShapeAppearance_cornerSizeTopRight = 0x34cc;
        /**
         * ShapeableImageView spans 0x34cd to 0x34d7, that is 13517 to 13527, eleven values.
         */
        public static final int ShapeableImageView_contentPadding = 0x34cd;
        public static final int ShapeableImageView_contentPaddingBottom = 0x34ce;
        public static final int ShapeableImageView_contentPaddingEnd = 0x34cf;
        public static final int ShapeableImageView_contentPaddingLeft = 0x34d0;
        public static final int ShapeableImageView_contentPaddingRight = 0x34d1;
        public static final int ShapeableImageView_contentPaddingStart = 0x34d2;
        public static final int ShapeableImageView_contentPaddingTop = 0x34d3;
        public static final int ShapeableImageView_shapeAppearance = 0x34d4;
        public static final int ShapeableImageView_shapeAppearanceOverlay = 0x34d5;
        public static final int ShapeableImageView_strokeColor = 0x34d6;
        public static final int ShapeableImageView_strokeWidth = 0x34d7;
        /**
         * SideSheetBehavior_Layout takes 0x34d8 to 0x34df (13528 to 13535). SignInButton takes
         * 0x34e0 to 0x34e2 (13536 to 13538).
         */
        public static final int SideSheetBehavior_Layout_android_elevation = 0x34d8;
        public static final int SideSheetBehavior_Layout_android_maxHeight = 0x34d9;
        public static final int SideSheetBehavior_Layout_android_maxWidth = 0x34da;
        public static final int SideSheetBehavior_Layout_backgroundTint = 0x34db;
        public static final int SideSheetBehavior_Layout_behavior_draggable = 0x34dc;
        public static final int SideSheetBehavior_Layout_coplanarSiblingViewId = 0x34dd;
        public static final int SideSheetBehavior_Layout_shapeAppearance = 0x34de;
        public static final int SideSheetBehavior_Layout_shapeAppearanceOverlay = 0x34df;
        public static final int SignInButton_buttonSize = 0x34e0;
        public static final int SignInButton_colorScheme = 0x34e1;
        public static final int SignInButton_scopeUris = 0x34e2;
        /**
         * Slider covers 0x34e3 to 0x3500, which is 13539 to 13568, 30 values. Worked: 0x34e3 =
         * 13312 + 227 = 13539, and 0x3500 = 13568.
         */
        public static final int Slider_android_enabled = 0x34e3;
        public static final int Slider_android_stepSize = 0x34e4;
        public static final int Slider_android_value = 0x34e5;
        public static final int Slider_android_valueFrom = 0x34e6;
        public static final int Slider_android_valueTo = 0x34e7;
        public static final int Slider_haloColor = 0x34e8;
        public static final int Slider_haloRadius = 0x34e9;
        public static final int Slider_labelBehavior = 0x34ea;
        public static final int Slider_labelStyle = 0x34eb;
        public static final int Slider_minTouchTargetSize = 0x34ec;
        /**
         * Slider_thumbColor is 0x34ed = 13312 + 237 = 13549, while attr.thumbColor is 1941.
         */
        public static final int Slider_thumbColor = 0x34ed;
        public static final int Slider_thumbElevation = 0x34ee;
        public static final int Slider_thumbHeight = 0x34ef;
        public static final int Slider_thumbRadius = 0x34f0;
        public static final int Slider_thumbStrokeColor = 0x34f1;
        public static final int Slider_thumbStrokeWidth = 0x34f2;
        public static final int Slider_thumbTrackGapSize = 0x34f3;
        public static final int Slider_thumbWidth = 0x34f4;
        public static final int Slider_tickColor = 0x34f5;
        public static final int Slider_tickColorActive = 0x34f6;
        public static final int Slider_tickColorInactive = 0x34f7;
        public static final int Slider_tickRadiusActive = 0x34f8;
        public static final int Slider_tickRadiusInactive = 0x34f9;
        public static final int Slider_tickVisible = 0x34fa;
        public static final int Slider_trackColor = 0x34fb;
        public static final int Slider_trackColorActive = 0x34fc;
        public static final int Slider_trackColorInactive = 0x34fd;
        public static final int Slider_trackHeight = 0x34fe;
        public static final int Slider_trackInsideCornerSize = 0x34ff;
        public static final int Slider_trackStopIndicatorSize = 0x3500;
        /**
         * SlidingTabLayout spans 0x3501 to 0x3519 (13569 to 13593), 25 values. It includes
         * tl_indicator_width_equal_title, which neither CommonTabLayout nor SegmentTabLayout has.
         */
        public static final int SlidingTabLayout_tl_divider_color = 0x3501;
        public static final int SlidingTabLayout_tl_divider_padding = 0x3502;
        public static final int SlidingTabLayout_tl_divider_width = 0x3503;
        public static final int SlidingTabLayout_tl_indicator_color = 0x3504;
        public static final int SlidingTabLayout_tl_indicator_corner_radius = 0x3505;
        public static final int SlidingTabLayout_tl_indicator_gravity = 0x3506;
        public static final int SlidingTabLayout_tl_indicator_height = 0x3507;
        public static final int SlidingTabLayout_tl_indicator_margin_bottom = 0x3508;
        public static final int SlidingTabLayout_tl_indicator_margin_left = 0x3509;
        public static final int SlidingTabLayout_tl_indicator_margin_right = 0x350a;
        public static final int SlidingTabLayout_tl_indicator_margin_top = 0x350b;
        public static final int SlidingTabLayout_tl_indicator_style = 0x350c;
        public static final int SlidingTabLayout_tl_indicator_width = 0x350d;
        public static final int SlidingTabLayout_tl_indicator_width_equal_title = 0x350e;
        public static final int SlidingTabLayout_tl_tab_padding = 0x350f;
        public static final int SlidingTabLayout_tl_tab_space_equal = 0x3510;
        public static final int SlidingTabLayout_tl_tab_width = 0x3511;
        public static final int SlidingTabLayout_tl_textAllCaps = 0x3512;
        public static final int SlidingTabLayout_tl_textBold = 0x3513;
        public static final int SlidingTabLayout_tl_textSelectColor = 0x3514;
        public static final int SlidingTabLayout_tl_textUnselectColor = 0x3515;
        public static final int SlidingTabLayout_tl_textsize = 0x3516;
        public static final int SlidingTabLayout_tl_underline_color = 0x3517;
        public static final int SlidingTabLayout_tl_underline_gravity = 0x3518;
        public static final int SlidingTabLayout_tl_underline_height = 0x3519;
        /**
         * These two SmartRefreshLayout_Layout entries are written above the main
         * SmartRefreshLayout group, but their values 0x353f (13631) and 0x3540 (13632) come after
         * its last value 0x353e (13630). Worked: 0x353f = 13568 + 63 = 13631.
         */
        public static final int SmartRefreshLayout_Layout_layout_srlBackgroundColor = 0x353f;
        public static final int SmartRefreshLayout_Layout_layout_srlSpinnerStyle = 0x3540;
        /**
         * The main SmartRefreshLayout group spans 0x351a to 0x353e, 13594 to 13630, 37 values.
         * Worked count: 0x3e - 0x1a = 36 steps, plus one gives 37.
         */
        public static final int SmartRefreshLayout_android_clipChildren = 0x351a;
        public static final int SmartRefreshLayout_android_clipToPadding = 0x351b;
        public static final int SmartRefreshLayout_srlAccentColor = 0x351c;
        public static final int SmartRefreshLayout_srlDisableContentWhenLoading = 0x351d;
        public static final int SmartRefreshLayout_srlDisableContentWhenRefresh = 0x351e;
        public static final int SmartRefreshLayout_srlDragRate = 0x351f;
        public static final int SmartRefreshLayout_srlEnableAutoLoadMore = 0x3520;
        public static final int SmartRefreshLayout_srlEnableClipFooterWhenFixedBehind = 0x3521;
        public static final int SmartRefreshLayout_srlEnableClipHeaderWhenFixedBehind = 0x3522;
        public static final int SmartRefreshLayout_srlEnableFooterFollowWhenLoadFinished = 0x3523;
        public static final int SmartRefreshLayout_srlEnableFooterFollowWhenNoMoreData = 0x3524;
        public static final int SmartRefreshLayout_srlEnableFooterTranslationContent = 0x3525;
        public static final int SmartRefreshLayout_srlEnableHeaderTranslationContent = 0x3526;
        public static final int SmartRefreshLayout_srlEnableLoadMore = 0x3527;
        public static final int SmartRefreshLayout_srlEnableLoadMoreWhenContentNotFull = 0x3528;
        public static final int SmartRefreshLayout_srlEnableNestedScrolling = 0x3529;
        public static final int SmartRefreshLayout_srlEnableOverScrollBounce = 0x352a;
        public static final int SmartRefreshLayout_srlEnableOverScrollDrag = 0x352b;
        public static final int SmartRefreshLayout_srlEnablePreviewInEditMode = 0x352c;
        public static final int SmartRefreshLayout_srlEnablePureScrollMode = 0x352d;
        public static final int SmartRefreshLayout_srlEnableRefresh = 0x352e;
        public static final int SmartRefreshLayout_srlEnableScrollContentWhenLoaded = 0x352f;
        public static final int SmartRefreshLayout_srlEnableScrollContentWhenRefreshed = 0x3530;
        public static final int SmartRefreshLayout_srlFixedFooterViewId = 0x3531;
        public static final int SmartRefreshLayout_srlFixedHeaderViewId = 0x3532;
        public static final int SmartRefreshLayout_srlFooterHeight = 0x3533;
        public static final int SmartRefreshLayout_srlFooterInsetStart = 0x3534;
        public static final int SmartRefreshLayout_srlFooterMaxDragRate = 0x3535;
        public static final int SmartRefreshLayout_srlFooterTranslationViewId = 0x3536;
        public static final int SmartRefreshLayout_srlFooterTriggerRate = 0x3537;
        public static final int SmartRefreshLayout_srlHeaderHeight = 0x3538;
        public static final int SmartRefreshLayout_srlHeaderInsetStart = 0x3539;
        public static final int SmartRefreshLayout_srlHeaderMaxDragRate = 0x353a;
        public static final int SmartRefreshLayout_srlHeaderTranslationViewId = 0x353b;
        public static final int SmartRefreshLayout_srlHeaderTriggerRate = 0x353c;
        /**
         * SmartRefreshLayout_srlPrimaryColor is 0x353d = 13568 + 61 = 13629, one of several
         * srlPrimaryColor values spread across the header and footer groups.
         */
        public static final int SmartRefreshLayout_srlPrimaryColor = 0x353d;
        public static final int SmartRefreshLayout_srlReboundDuration = 0x353e;
        /**
         * Snackbar takes 0x3541 to 0x3543 (13633 to 13635) and SnackbarLayout 0x3544 to 0x354d
         * (13636 to 13645).
         */
        public static final int Snackbar_snackbarButtonStyle = 0x3541;
        public static final int Snackbar_snackbarStyle = 0x3542;
        public static final int Snackbar_snackbarTextViewStyle = 0x3543;
        public static final int SnackbarLayout_actionTextColorAlpha = 0x3544;
        public static final int SnackbarLayout_android_maxWidth = 0x3545;
        public static final int SnackbarLayout_animationMode = 0x3546;
        public static final int SnackbarLayout_backgroundOverlayColorAlpha = 0x3547;
        public static final int SnackbarLayout_backgroundTint = 0x3548;
        public static final int SnackbarLayout_backgroundTintMode = 0x3549;
        public static final int SnackbarLayout_elevation = 0x354a;
        public static final int SnackbarLayout_maxActionInlineWidth = 0x354b;
        public static final int SnackbarLayout_shapeAppearance = 0x354c;
        public static final int SnackbarLayout_shapeAppearanceOverlay = 0x354d;
        /**
         * Spinner uses 0x354e to 0x3552 (13646 to 13650). State follows at 0x3553 to 0x3554 (13651
         * to 13652).
         */
        public static final int Spinner_android_dropDownWidth = 0x354e;
        public static final int Spinner_android_entries = 0x354f;
        public static final int Spinner_android_popupBackground = 0x3550;
        public static final int Spinner_android_prompt = 0x3551;
        public static final int Spinner_popupTheme = 0x3552;
        public static final int State_android_id = 0x3553;
        public static final int State_constraints = 0x3554;
        /**
         * StateListDrawable spans 0x3555 to 0x355a (13653 to 13658). StateListDrawableItem is
         * 0x355b (13659) and StateSet is 0x355c (13660).
         */
        public static final int StateListDrawable_android_constantSize = 0x3555;
        public static final int StateListDrawable_android_dither = 0x3556;
        public static final int StateListDrawable_android_enterFadeDuration = 0x3557;
        public static final int StateListDrawable_android_exitFadeDuration = 0x3558;
        public static final int StateListDrawable_android_variablePadding = 0x3559;
        public static final int StateListDrawable_android_visible = 0x355a;
        public static final int StateListDrawableItem_android_drawable = 0x355b;
        public static final int StateSet_defaultState = 0x355c;
        /**
         * StoreHouseHeader takes 0x355d to 0x3560, 13661 to 13664.
         */
        public static final int StoreHouseHeader_shhDropHeight = 0x355d;
        public static final int StoreHouseHeader_shhEnableFadeAnimation = 0x355e;
        public static final int StoreHouseHeader_shhLineWidth = 0x355f;
        public static final int StoreHouseHeader_shhText = 0x3560;
        /**
         * StyledPlayerControlView covers 0x3561 to 0x357a, 13665 to 13690, 26 values. That is
         * fewer than PlayerControlView's 42, since the icon attributes have no counterpart here.
         */
        public static final int StyledPlayerControlView_ad_marker_color = 0x3561;
        public static final int StyledPlayerControlView_ad_marker_width = 0x3562;
        public static final int StyledPlayerControlView_animation_enabled = 0x3563;
        public static final int StyledPlayerControlView_bar_gravity = 0x3564;
        public static final int StyledPlayerControlView_bar_height = 0x3565;
        public static final int StyledPlayerControlView_buffered_color = 0x3566;
        public static final int StyledPlayerControlView_controller_layout_id = 0x3567;
        public static final int StyledPlayerControlView_played_ad_marker_color = 0x3568;
        public static final int StyledPlayerControlView_played_color = 0x3569;
        public static final int StyledPlayerControlView_repeat_toggle_modes = 0x356a;
        public static final int StyledPlayerControlView_scrubber_color = 0x356b;
        public static final int StyledPlayerControlView_scrubber_disabled_size = 0x356c;
        public static final int StyledPlayerControlView_scrubber_dragged_size = 0x356d;
        public static final int StyledPlayerControlView_scrubber_drawable = 0x356e;
        public static final int StyledPlayerControlView_scrubber_enabled_size = 0x356f;
        public static final int StyledPlayerControlView_show_fastforward_button = 0x3570;
        public static final int StyledPlayerControlView_show_next_button = 0x3571;
        public static final int StyledPlayerControlView_show_previous_button = 0x3572;
        public static final int StyledPlayerControlView_show_rewind_button = 0x3573;
        public static final int StyledPlayerControlView_show_shuffle_button = 0x3574;
        public static final int StyledPlayerControlView_show_subtitle_button = 0x3575;
        public static final int StyledPlayerControlView_show_timeout = 0x3576;
        public static final int StyledPlayerControlView_show_vr_button = 0x3577;
        public static final int StyledPlayerControlView_time_bar_min_update_interval = 0x3578;
        public static final int StyledPlayerControlView_touch_target_height = 0x3579;
        public static final int StyledPlayerControlView_unplayed_color = 0x357a;
        /**
         * StyledPlayerView spans 0x357b to 0x359d (13691 to 13725), 35 values. Worked: 0x9d = 157,
         * and 13568 + 157 = 13725.
         */
        public static final int StyledPlayerView_ad_marker_color = 0x357b;
        public static final int StyledPlayerView_ad_marker_width = 0x357c;
        public static final int StyledPlayerView_animation_enabled = 0x357d;
        public static final int StyledPlayerView_artwork_display_mode = 0x357e;
        public static final int StyledPlayerView_auto_show = 0x357f;
        public static final int StyledPlayerView_bar_gravity = 0x3580;
        public static final int StyledPlayerView_bar_height = 0x3581;
        public static final int StyledPlayerView_buffered_color = 0x3582;
        public static final int StyledPlayerView_controller_layout_id = 0x3583;
        public static final int StyledPlayerView_default_artwork = 0x3584;
        public static final int StyledPlayerView_hide_during_ads = 0x3585;
        public static final int StyledPlayerView_hide_on_touch = 0x3586;
        public static final int StyledPlayerView_keep_content_on_player_reset = 0x3587;
        public static final int StyledPlayerView_played_ad_marker_color = 0x3588;
        public static final int StyledPlayerView_played_color = 0x3589;
        public static final int StyledPlayerView_player_layout_id = 0x358a;
        public static final int StyledPlayerView_repeat_toggle_modes = 0x358b;
        public static final int StyledPlayerView_resize_mode = 0x358c;
        public static final int StyledPlayerView_scrubber_color = 0x358d;
        public static final int StyledPlayerView_scrubber_disabled_size = 0x358e;
        public static final int StyledPlayerView_scrubber_dragged_size = 0x358f;
        public static final int StyledPlayerView_scrubber_drawable = 0x3590;
        public static final int StyledPlayerView_scrubber_enabled_size = 0x3591;
        public static final int StyledPlayerView_show_buffering = 0x3592;
        public static final int StyledPlayerView_show_shuffle_button = 0x3593;
        public static final int StyledPlayerView_show_subtitle_button = 0x3594;
        public static final int StyledPlayerView_show_timeout = 0x3595;
        public static final int StyledPlayerView_show_vr_button = 0x3596;
        public static final int StyledPlayerView_shutter_background_color = 0x3597;
        public static final int StyledPlayerView_surface_type = 0x3598;
        public static final int StyledPlayerView_time_bar_min_update_interval = 0x3599;
        public static final int StyledPlayerView_touch_target_height = 0x359a;
        public static final int StyledPlayerView_unplayed_color = 0x359b;
        public static final int StyledPlayerView_use_artwork = 0x359c;
        public static final int StyledPlayerView_use_controller = 0x359d;
        /**
         * SubsamplingScaleImageView takes 0x359e to 0x35a3 (13726 to 13731). Its zoomEnabled is
         * 13731, while attr.zoomEnabled is 2140.
         */
        public static final int SubsamplingScaleImageView_assetName = 0x359e;
        public static final int SubsamplingScaleImageView_panEnabled = 0x359f;
        public static final int SubsamplingScaleImageView_quickScaleEnabled = 0x35a0;
        public static final int SubsamplingScaleImageView_src = 0x35a1;
        public static final int SubsamplingScaleImageView_tileBackgroundColor = 0x35a2;
        public static final int SubsamplingScaleImageView_zoomEnabled = 0x35a3;
        /**
         * SwitchButton uses 0x35a4 to 0x35b9, 13732 to 13753, 22 values, all with the ksw prefix.
         */
        public static final int SwitchButton_kswAnimationDuration = 0x35a4;
        public static final int SwitchButton_kswBackColor = 0x35a5;
        public static final int SwitchButton_kswBackDrawable = 0x35a6;
        public static final int SwitchButton_kswBackRadius = 0x35a7;
        public static final int SwitchButton_kswFadeBack = 0x35a8;
        public static final int SwitchButton_kswTextAdjust = 0x35a9;
        public static final int SwitchButton_kswTextExtra = 0x35aa;
        public static final int SwitchButton_kswTextOff = 0x35ab;
        public static final int SwitchButton_kswTextOn = 0x35ac;
        public static final int SwitchButton_kswTextThumbInset = 0x35ad;
        public static final int SwitchButton_kswThumbColor = 0x35ae;
        public static final int SwitchButton_kswThumbDrawable = 0x35af;
        public static final int SwitchButton_kswThumbHeight = 0x35b0;
        public static final int SwitchButton_kswThumbMargin = 0x35b1;
        public static final int SwitchButton_kswThumbMarginBottom = 0x35b2;
        public static final int SwitchButton_kswThumbMarginLeft = 0x35b3;
        public static final int SwitchButton_kswThumbMarginRight = 0x35b4;
        public static final int SwitchButton_kswThumbMarginTop = 0x35b5;
        public static final int SwitchButton_kswThumbRadius = 0x35b6;
        public static final int SwitchButton_kswThumbRangeRatio = 0x35b7;
        public static final int SwitchButton_kswThumbWidth = 0x35b8;
        public static final int SwitchButton_kswTintColor = 0x35b9;
        /**
         * SwitchCompat spans 0x35ba to 0x35c7 (13754 to 13767). thumbTint is 0x35c3 (13763), while
         * attr.thumbTint is 1952.
         */
        public static final int SwitchCompat_android_textOff = 0x35ba;
        public static final int SwitchCompat_android_textOn = 0x35bb;
        public static final int SwitchCompat_android_thumb = 0x35bc;
        public static final int SwitchCompat_showText = 0x35bd;
        public static final int SwitchCompat_splitTrack = 0x35be;
        public static final int SwitchCompat_switchMinWidth = 0x35bf;
        public static final int SwitchCompat_switchPadding = 0x35c0;
        public static final int SwitchCompat_switchTextAppearance = 0x35c1;
        public static final int SwitchCompat_thumbTextPadding = 0x35c2;
        public static final int SwitchCompat_thumbTint = 0x35c3;
        public static final int SwitchCompat_thumbTintMode = 0x35c4;
        public static final int SwitchCompat_track = 0x35c5;
        public static final int SwitchCompat_trackTint = 0x35c6;
        public static final int SwitchCompat_trackTintMode = 0x35c7;
        /**
         * SwitchMaterial is 0x35c8 (13768) and TabItem takes 0x35c9 to 0x35cb (13769 to 13771).
         */
        public static final int SwitchMaterial_useMaterialThemeColors = 0x35c8;
        public static final int TabItem_android_icon = 0x35c9;
        public static final int TabItem_android_layout = 0x35ca;
        public static final int TabItem_android_text = 0x35cb;
        /**
         * TabLayout covers 0x35cc to 0x35e6, 13772 to 13798, 27 values. tabMode is 0x35db (13787),
         * while attr.tabMode is 1853.
         */
        public static final int TabLayout_tabBackground = 0x35cc;
        public static final int TabLayout_tabContentStart = 0x35cd;
        public static final int TabLayout_tabGravity = 0x35ce;
        public static final int TabLayout_tabIconTint = 0x35cf;
        public static final int TabLayout_tabIconTintMode = 0x35d0;
        public static final int TabLayout_tabIndicator = 0x35d1;
        public static final int TabLayout_tabIndicatorAnimationDuration = 0x35d2;
        public static final int TabLayout_tabIndicatorAnimationMode = 0x35d3;
        public static final int TabLayout_tabIndicatorColor = 0x35d4;
        public static final int TabLayout_tabIndicatorFullWidth = 0x35d5;
        public static final int TabLayout_tabIndicatorGravity = 0x35d6;
        public static final int TabLayout_tabIndicatorHeight = 0x35d7;
        public static final int TabLayout_tabInlineLabel = 0x35d8;
        public static final int TabLayout_tabMaxWidth = 0x35d9;
        public static final int TabLayout_tabMinWidth = 0x35da;
        public static final int TabLayout_tabMode = 0x35db;
        public static final int TabLayout_tabPadding = 0x35dc;
        public static final int TabLayout_tabPaddingBottom = 0x35dd;
        public static final int TabLayout_tabPaddingEnd = 0x35de;
        public static final int TabLayout_tabPaddingStart = 0x35df;
        public static final int TabLayout_tabPaddingTop = 0x35e0;
        public static final int TabLayout_tabRippleColor = 0x35e1;
        public static final int TabLayout_tabSelectedTextAppearance = 0x35e2;
        public static final int TabLayout_tabSelectedTextColor = 0x35e3;
        public static final int TabLayout_tabTextAppearance = 0x35e4;
        public static final int TabLayout_tabTextColor = 0x35e5;
        public static final int TabLayout_tabUnboundedRipple = 0x35e6;
        /**
         * The single TaurusHeader entry is 0x35e7 (13799). Its thPrimaryColor matches
         * attr.thPrimaryColor (1937) in name only.
         */
        public static final int TaurusHeader_thPrimaryColor = 0x35e7;
        /**
         * TextAppearance spans 0x35e8 to 0x35f7, 13800 to 13815, 16 values. Twelve android_ names
         * come first, then fontFamily, fontVariationSettings, textAllCaps and textLocale.
         */
        public static final int TextAppearance_android_fontFamily = 0x35e8;
        public static final int TextAppearance_android_shadowColor = 0x35e9;
        public static final int TextAppearance_android_shadowDx = 0x35ea;
        public static final int TextAppearance_android_shadowDy = 0x35eb;
        public static final int TextAppearance_android_shadowRadius = 0x35ec;
        public static final int TextAppearance_android_textColor = 0x35ed;
        public static final int TextAppearance_android_textColorHint = 0x35ee;
        public static final int TextAppearance_android_textColorLink = 0x35ef;
        public static final int TextAppearance_android_textFontWeight = 0x35f0;
        public static final int TextAppearance_android_textSize = 0x35f1;
        public static final int TextAppearance_android_textStyle = 0x35f2;
        public static final int TextAppearance_android_typeface = 0x35f3;
        public static final int TextAppearance_fontFamily = 0x35f4;
        public static final int TextAppearance_fontVariationSettings = 0x35f5;
        public static final int TextAppearance_textAllCaps = 0x35f6;
        public static final int TextAppearance_textLocale = 0x35f7;
        /**
         * TextEffects takes 0x35f8 to 0x3605, 13816 to 13829, 14 values. Worked: 0x3605 = 13824 +
         * 5 = 13829, crossing the 0x3600 boundary.
         */
        public static final int TextEffects_android_fontFamily = 0x35f8;
        public static final int TextEffects_android_shadowColor = 0x35f9;
        public static final int TextEffects_android_shadowDx = 0x35fa;
        public static final int TextEffects_android_shadowDy = 0x35fb;
        public static final int TextEffects_android_shadowRadius = 0x35fc;
        public static final int TextEffects_android_text = 0x35fd;
        public static final int TextEffects_android_textSize = 0x35fe;
        public static final int TextEffects_android_textStyle = 0x35ff;
        public static final int TextEffects_android_typeface = 0x3600;
        public static final int TextEffects_borderRound = 0x3601;
        public static final int TextEffects_borderRoundPercent = 0x3602;
        public static final int TextEffects_textFillColor = 0x3603;
        public static final int TextEffects_textOutlineColor = 0x3604;
        public static final int TextEffects_textOutlineThickness = 0x3605;
        /**
         * The single TextInputEditText entry is 0x3606 (13830). The TextInputLayout group starts
         * one higher.
         */
        public static final int TextInputEditText_textInputLayoutFocusedRectEnabled = 0x3606;
        /**
         * TextInputLayout is the largest late group: 0x3607 to 0x3650, 13831 to 13904, 74 values
         * across the blank-line break below. Worked count: 0x50 - 0x07 = 73 steps, plus one gives
         * 74.
         */
        public static final int TextInputLayout_android_enabled = 0x3607;
        public static final int TextInputLayout_android_hint = 0x3608;
        public static final int TextInputLayout_android_maxEms = 0x3609;
        public static final int TextInputLayout_android_maxWidth = 0x360a;
        public static final int TextInputLayout_android_minEms = 0x360b;
        public static final int TextInputLayout_android_minWidth = 0x360c;
        public static final int TextInputLayout_android_textColorHint = 0x360d;
        public static final int TextInputLayout_boxBackgroundColor = 0x360e;
        public static final int TextInputLayout_boxBackgroundMode = 0x360f;
        public static final int TextInputLayout_boxCollapsedPaddingTop = 0x3610;
        public static final int TextInputLayout_boxCornerRadiusBottomEnd = 0x3611;
        public static final int TextInputLayout_boxCornerRadiusBottomStart = 0x3612;
        public static final int TextInputLayout_boxCornerRadiusTopEnd = 0x3613;
        public static final int TextInputLayout_boxCornerRadiusTopStart = 0x3614;
        public static final int TextInputLayout_boxStrokeColor = 0x3615;
        public static final int TextInputLayout_boxStrokeErrorColor = 0x3616;
        public static final int TextInputLayout_boxStrokeWidth = 0x3617;
        public static final int TextInputLayout_boxStrokeWidthFocused = 0x3618;
        public static final int TextInputLayout_counterEnabled = 0x3619;
        public static final int TextInputLayout_counterMaxLength = 0x361a;
        public static final int TextInputLayout_counterOverflowTextAppearance = 0x361b;
        public static final int TextInputLayout_counterOverflowTextColor = 0x361c;
        public static final int TextInputLayout_counterTextAppearance = 0x361d;
        public static final int TextInputLayout_counterTextColor = 0x361e;
        /**
         * cursorColor, 0x361f (13855), is the last value before the literal style changes to
         * zero-padded hex written without spaces.
         */
        public static final int TextInputLayout_cursorColor = 0x361f;


    

        /**
         * 0x00003620 = 13856, one past cursorColor, so the leading zeros and the missing spaces
         * change nothing about the value or the sequence.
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
        /**
         * TextInputLayout_startIconDrawable is 0x3649 (13897), while attr.startIconDrawable is
         * 1796.
         */
        public static final int TextInputLayout_startIconDrawable=0x00003649;
        public static final int TextInputLayout_startIconMinSize=0x0000364a;
        public static final int TextInputLayout_startIconScaleType=0x0000364b;
        public static final int TextInputLayout_startIconTint=0x0000364c;
        public static final int TextInputLayout_startIconTintMode=0x0000364d;
        public static final int TextInputLayout_suffixText=0x0000364e;
        public static final int TextInputLayout_suffixTextAppearance=0x0000364f;
        public static final int TextInputLayout_suffixTextColor=0x00003650;
        /**
         * Theme spans 0x3651 to 0x36bc, 13905 to 14012, 108 values. That is a smaller set than
         * AppCompatTheme's 127, using many of the same attribute names under different numbers,
         * for example actionBarDivider at 11295 there and 13905 here.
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
         * ThemeEnforcement takes 0x36bd to 0x36bf (14013 to 14015). Toolbar starts next at 0x36c0.
         */
        public static final int ThemeEnforcement_android_textAppearance=0x000036bd;
        public static final int ThemeEnforcement_enforceMaterialTheme=0x000036be;
        public static final int ThemeEnforcement_enforceTextAppearance=0x000036bf;
        /**
         * Toolbar covers 0x36c0 to 0x36dd, 14016 to 14045, 30 values. Worked: 0xdd = 221, and
         * 13824 + 221 = 14045.
         */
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
         * Tooltip uses 0x36de to 0x36e6 (14046 to 14054). Transform uses 0x36e7 to 0x36f2 (14055
         * to 14066).
         */
        public static final int Tooltip_android_layout_margin=0x000036de;
        public static final int Tooltip_android_minHeight=0x000036df;
        public static final int Tooltip_android_minWidth=0x000036e0;
        public static final int Tooltip_android_padding=0x000036e1;
        public static final int Tooltip_android_text=0x000036e2;
        public static final int Tooltip_android_textAppearance=0x000036e3;
        public static final int Tooltip_android_textColor=0x000036e4;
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
         * Transition spans 0x36f3 to 0x36fd (14067 to 14077). Transition_duration is 0x36f7
         * (14071), while ViewTransition_duration is 0x3726 (14118).
         */
        public static final int Transition_android_id=0x000036f3;
        public static final int Transition_autoTransition=0x000036f4;
        public static final int Transition_constraintSetEnd=0x000036f5;
        public static final int Transition_constraintSetStart=0x000036f6;
        public static final int Transition_duration=0x000036f7;
        public static final int Transition_layoutDuringTransition=0x000036f8;
        public static final int Transition_motionInterpolator=0x000036f9;
        public static final int Transition_pathMotionArc=0x000036fa;
        public static final int Transition_staggered=0x000036fb;
        public static final int Transition_transitionDisable=0x000036fc;
        public static final int Transition_transitionFlags=0x000036fd;
        /**
         * TwoLevelHeader takes 0x36fe to 0x3703, 14078 to 14083. srlMaxRage is 0x3702 (14082),
         * while attr.srlMaxRage is 1774.
         */
        public static final int TwoLevelHeader_srlEnablePullToCloseTwoLevel=0x000036fe;
        public static final int TwoLevelHeader_srlEnableTwoLevel=0x000036ff;
        public static final int TwoLevelHeader_srlFloorDuration=0x00003700;
        public static final int TwoLevelHeader_srlFloorRage=0x00003701;
        public static final int TwoLevelHeader_srlMaxRage=0x00003702;
        public static final int TwoLevelHeader_srlRefreshRage=0x00003703;
        /**
         * UpdateAppNumberProgressBar holds ten values, 0x3704 to 0x370d (14084 to 14093).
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
        /**
         * Variant takes 0x370e to 0x3712 (14094 to 14098) and VerticalRangeSeekBar 0x3713 to
         * 0x3715 (14099 to 14101).
         */
        public static final int Variant_constraints=0x0000370e;
        public static final int Variant_region_heightLessThan=0x0000370f;
        public static final int Variant_region_heightMoreThan=0x00003710;
        public static final int Variant_region_widthLessThan=0x00003711;
        public static final int Variant_region_widthMoreThan=0x00003712;
        public static final int VerticalRangeSeekBar_rsb_indicator_text_orientation=0x00003713;
        public static final int VerticalRangeSeekBar_rsb_orientation=0x00003714;
        public static final int VerticalRangeSeekBar_rsb_tick_mark_orientation=0x00003715;
        /**
         * View uses 0x3716 to 0x371a (14102 to 14106). android_theme (14103) and theme (14106) are
         * separate fields, and View_theme differs again from attr.theme (1938).
         */
        public static final int View_android_focusable=0x00003716;
        public static final int View_android_theme=0x00003717;
        public static final int View_paddingEnd=0x00003718;
        public static final int View_paddingStart=0x00003719;
        public static final int View_theme=0x0000371a;
        /**
         * ViewBackgroundHelper takes 0x371b to 0x371d, ViewPager2 0x371e and ViewStubCompat 0x371f
         * to 0x3721, covering 14107 to 14113 together.
         */
        public static final int ViewBackgroundHelper_android_background=0x0000371b;
        public static final int ViewBackgroundHelper_backgroundTint=0x0000371c;
        public static final int ViewBackgroundHelper_backgroundTintMode=0x0000371d;
        public static final int ViewPager2_android_orientation=0x0000371e;
        public static final int ViewStubCompat_android_id=0x0000371f;
        public static final int ViewStubCompat_android_inflatedId=0x00003720;
        public static final int ViewStubCompat_android_layout=0x00003721;
        /**
         * ViewTransition spans 0x3722 to 0x3730 (14114 to 14128). SharedValue and SharedValueId
         * sort before android_id because uppercase 'S' precedes lowercase 'a'.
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
        /**
         * WaveSwipeHeader takes 0x3731 to 0x3734 (14129 to 14132). The wsh-prefixed names reappear
         * in the attr class as 2132 to 2135.
         */
        public static final int WaveSwipeHeader_wshAccentColor=0x00003731;
        public static final int WaveSwipeHeader_wshPrimaryColor=0x00003732;
        public static final int WaveSwipeHeader_wshShadowColor=0x00003733;
        public static final int WaveSwipeHeader_wshShadowRadius=0x00003734;
        /**
         * The lowercase groups start here, after every uppercase one, because the ordering is
         * case-sensitive. download takes 0x3735 to 0x373a (14133 to 14138) and include takes
         * 0x373b (14139).
         */
        public static final int download_download_bg_line_color=0x00003735;
        public static final int download_download_bg_line_width=0x00003736;
        public static final int download_download_line_color=0x00003737;
        public static final int download_download_line_width=0x00003738;
        public static final int download_download_text_color=0x00003739;
        public static final int download_download_text_size=0x0000373a;
        public static final int include_constraintSet=0x0000373b;
        /**
         * lbBaseCardView spans 0x373c to 0x3743 (14140 to 14147), and its _Layout subgroup is
         * 0x3744 (14148). lbBaseGridView follows at 0x3745 to 0x374d.
         */
        public static final int lbBaseCardView_activatedAnimationDuration=0x0000373c;
        public static final int lbBaseCardView_cardBackground=0x0000373d;
        public static final int lbBaseCardView_cardForeground=0x0000373e;
        public static final int lbBaseCardView_cardType=0x0000373f;
        public static final int lbBaseCardView_extraVisibility=0x00003740;
        public static final int lbBaseCardView_infoVisibility=0x00003741;
        public static final int lbBaseCardView_selectedAnimationDelay=0x00003742;
        public static final int lbBaseCardView_selectedAnimationDuration=0x00003743;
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
        /**
         * lbDatePicker, lbHorizontalGridView and lbImageCardView take 0x374e to 0x3754, which is
         * 14158 to 14164.
         */
        public static final int lbDatePicker_android_maxDate=0x0000374e;
        public static final int lbDatePicker_android_minDate=0x0000374f;
        public static final int lbDatePicker_datePickerFormat=0x00003750;
        public static final int lbHorizontalGridView_numberOfRows=0x00003751;
        public static final int lbHorizontalGridView_rowHeight=0x00003752;
        public static final int lbImageCardView_infoAreaBackground=0x00003753;
        public static final int lbImageCardView_lbImageCardViewType=0x00003754;
        /**
         * lbPlaybackControlsActionIcons holds 16 values, 0x3755 to 0x3764 (14165 to 14180). Names
         * such as thumb_up also exist in the attr class, at 1958.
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
        /**
         * lbResizingTextView takes 0x3765 to 0x3769 (14181 to 14185) and lbSearchOrbView 0x376a to
         * 0x376d (14186 to 14189).
         */
        public static final int lbResizingTextView_maintainLineSpacing=0x00003765;
        public static final int lbResizingTextView_resizeTrigger=0x00003766;
        public static final int lbResizingTextView_resizedPaddingAdjustmentBottom=0x00003767;
        public static final int lbResizingTextView_resizedPaddingAdjustmentTop=0x00003768;
        public static final int lbResizingTextView_resizedTextSize=0x00003769;
        public static final int lbSearchOrbView_searchOrbBrightColor=0x0000376a;
        public static final int lbSearchOrbView_searchOrbColor=0x0000376b;
        public static final int lbSearchOrbView_searchOrbIcon=0x0000376c;
        public static final int lbSearchOrbView_searchOrbIconColor=0x0000376d;
        /**
         * lbSlide uses 0x376e to 0x3771. lbTimePicker and lbVerticalGridView follow to 0x3775,
         * ending at 14197.
         */
        public static final int lbSlide_android_duration=0x0000376e;
        public static final int lbSlide_android_interpolator=0x0000376f;
        public static final int lbSlide_android_startDelay=0x00003770;
        public static final int lbSlide_lb_slideEdge=0x00003771;
        public static final int lbTimePicker_is24HourFormat=0x00003772;
        public static final int lbTimePicker_useCurrentTime=0x00003773;
        public static final int lbVerticalGridView_columnWidth=0x00003774;
        public static final int lbVerticalGridView_numberOfColumns=0x00003775;
        /**
         * pickerview takes 0x3776 to 0x377c (14198 to 14204). Its wheelview attributes are 2115 to
         * 2121 in the attr class.
         */
        public static final int pickerview_wheelview_dividerColor=0x00003776;
        public static final int pickerview_wheelview_dividerWidth=0x00003777;
        public static final int pickerview_wheelview_gravity=0x00003778;
        public static final int pickerview_wheelview_lineSpacingMultiplier=0x00003779;
        public static final int pickerview_wheelview_textColorCenter=0x0000377a;
        public static final int pickerview_wheelview_textColorOut=0x0000377b;
        public static final int pickerview_wheelview_textSize=0x0000377c;
        /**
         * The play group uses 0x377d to 0x3780, which is 14205 to 14208.
         */
        public static final int play_play_bg_line_color=0x0000377d;
        public static final int play_play_bg_line_width=0x0000377e;
        public static final int play_play_line_color=0x0000377f;
        public static final int play_play_line_width=0x00003780;
        /**
         * ucrop_AspectRatioTextView takes 0x3781 to 0x3783 (14209 to 14211). ucrop_UCropView then
         * takes 0x3784 onward. The attr class holds the same sixteen ucrop attribute names at 2063
         * to 2078.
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
        public static final int ucrop_UCropView_ucrop_grid_row_count=0x0000378c;

  
    /**
     * The spaced short-hex style returns here. 0x378d (14221) follows ucrop_grid_row_count's
     * 0x378c directly, and the group ends at 0x3790 (14224), the highest styleable value.
     */
    public static final int ucrop_UCropView_ucrop_grid_stroke_size = 0x378d;
    public static final int ucrop_UCropView_ucrop_show_frame = 0x378e;
    public static final int ucrop_UCropView_ucrop_show_grid = 0x378f;
    public static final int ucrop_UCropView_ucrop_show_oval_crop_frame = 0x3790;
  }

  /**
   * Style names use underscores where the style hierarchy uses dots, and the values run from
   * 0x2617 (9751) to 10325. The first value is one past the last string value, 0x2616. The later
   * part of the class switches to decimal literals annotated with androidx StyleRes, which tags
   * the int as a style reference for static checks without changing it.
   */
  public static final class style {


  
    /**
     * Worked: 0x2617 = 0x2600 (9728) + 23 = 9751, the lowest style value.
     * AlertDialog_AppCompat_Light follows at 9752.
     */
    public static final int AlertDialog_AppCompat = 0x2617;
    public static final int AlertDialog_AppCompat_Light = 0x2618;
    /**
     * AndroidThemeColorAccentYellow, 0x2619 (9753), sorts between AlertDialog and Animation
     * because 'd' comes before 'i' after the shared "A".
     */
    public static final int AndroidThemeColorAccentYellow = 0x2619;
    /**
     * The Animation_ styles span 0x261a to 0x2622, that is 9754 to 9762, nine values.
     */
    public static final int Animation_AppCompat_Dialog = 0x261a;
    public static final int Animation_AppCompat_DropDownUp = 0x261b;
    public static final int Animation_AppCompat_Tooltip = 0x261c;
    public static final int Animation_Design_BottomSheetDialog = 0x261d;
    public static final int Animation_Material3_BottomSheetDialog = 0x261e;
    public static final int Animation_Material3_SideSheetDialog = 0x261f;
    public static final int Animation_Material3_SideSheetDialog_Left = 0x2620;
    public static final int Animation_Material3_SideSheetDialog_Right = 0x2621;
    public static final int Animation_MaterialComponents_BottomSheetDialog = 0x2622;
    /**
     * AppTheme is 0x2623 (9763). The BB_ styles then take 0x2624 to 0x2629 (9764 to 9769) and sort
     * before Base_ because uppercase 'B' precedes lowercase 'a'.
     */
    public static final int AppTheme = 0x2623;
    public static final int BB_BottomBarBadge_Text = 0x2624;
    public static final int BB_BottomBarItem = 0x2625;
    public static final int BB_BottomBarItem_Fixed_TitleAppearance = 0x2626;
    public static final int BB_BottomBarItem_Shifting_TitleAppearance = 0x2627;
    public static final int BB_BottomBarItem_Tablet = 0x2628;
    public static final int BB_BottomBarItem_TitleStyle = 0x2629;
    /**
     * The Base_ family starts at 0x262a (9770) and runs, across the literal change below, to
     * 10052.
     */
    public static final int Base_AlertDialog_AppCompat = 0x262a;
    public static final int Base_AlertDialog_AppCompat_Light = 0x262b;
    public static final int Base_Animation_AppCompat_Dialog = 0x262c;
    public static final int Base_Animation_AppCompat_DropDownUp = 0x262d;
    public static final int Base_Animation_AppCompat_Tooltip = 0x262e;
    /**
     * Base_CardView is 0x262f (9775). The unprefixed style CardView is 10054, and the styleable
     * CardView_ entries start at 11572.
     */
    public static final int Base_CardView = 0x262f;
    public static final int Base_DialogWindowTitleBackground_AppCompat = 0x2630;
    public static final int Base_DialogWindowTitle_AppCompat = 0x2631;
    public static final int Base_MaterialAlertDialog_MaterialComponents_Title_Icon = 0x2632;
    public static final int Base_MaterialAlertDialog_MaterialComponents_Title_Panel = 0x2633;
    public static final int Base_MaterialAlertDialog_MaterialComponents_Title_Text = 0x2634;
    /**
     * Base_TextAppearance_AppCompat and its sub-styles fill 0x2635 to 0x2661, 9781 to 9825, 45
     * values.
     */
    public static final int Base_TextAppearance_AppCompat = 0x2635;
    public static final int Base_TextAppearance_AppCompat_Body1 = 0x2636;
    public static final int Base_TextAppearance_AppCompat_Body2 = 0x2637;
    public static final int Base_TextAppearance_AppCompat_Button = 0x2638;
    public static final int Base_TextAppearance_AppCompat_Caption = 0x2639;
    public static final int Base_TextAppearance_AppCompat_Display1 = 0x263a;
    public static final int Base_TextAppearance_AppCompat_Display2 = 0x263b;
    public static final int Base_TextAppearance_AppCompat_Display3 = 0x263c;
    public static final int Base_TextAppearance_AppCompat_Display4 = 0x263d;
    public static final int Base_TextAppearance_AppCompat_Headline = 0x263e;
    public static final int Base_TextAppearance_AppCompat_Inverse = 0x263f;
    public static final int Base_TextAppearance_AppCompat_Large = 0x2640;
    public static final int Base_TextAppearance_AppCompat_Large_Inverse = 0x2641;
    public static final int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Large = 0x2642;
    public static final int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Small = 0x2643;
    public static final int Base_TextAppearance_AppCompat_Medium = 0x2644;
    public static final int Base_TextAppearance_AppCompat_Medium_Inverse = 0x2645;
    public static final int Base_TextAppearance_AppCompat_Menu = 0x2646;
    public static final int Base_TextAppearance_AppCompat_SearchResult = 0x2647;
    public static final int Base_TextAppearance_AppCompat_SearchResult_Subtitle = 0x2648;
    public static final int Base_TextAppearance_AppCompat_SearchResult_Title = 0x2649;
    public static final int Base_TextAppearance_AppCompat_Small = 0x264a;
    public static final int Base_TextAppearance_AppCompat_Small_Inverse = 0x264b;
    public static final int Base_TextAppearance_AppCompat_Subhead = 0x264c;
    public static final int Base_TextAppearance_AppCompat_Subhead_Inverse = 0x264d;
    public static final int Base_TextAppearance_AppCompat_Title = 0x264e;
    public static final int Base_TextAppearance_AppCompat_Title_Inverse = 0x264f;
    public static final int Base_TextAppearance_AppCompat_Tooltip = 0x2650;
    public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Menu = 0x2651;
    public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle = 0x2652;
    public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse = 0x2653;
    public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Title = 0x2654;
    public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse = 0x2655;
    public static final int Base_TextAppearance_AppCompat_Widget_ActionMode_Subtitle = 0x2656;
    public static final int Base_TextAppearance_AppCompat_Widget_ActionMode_Title = 0x2657;
    public static final int Base_TextAppearance_AppCompat_Widget_Button = 0x2658;
    public static final int Base_TextAppearance_AppCompat_Widget_Button_Borderless_Colored = 0x2659;
    public static final int Base_TextAppearance_AppCompat_Widget_Button_Colored = 0x265a;
    public static final int Base_TextAppearance_AppCompat_Widget_Button_Inverse = 0x265b;
    public static final int Base_TextAppearance_AppCompat_Widget_DropDownItem = 0x265c;
    public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Header = 0x265d;
    public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Large = 0x265e;
    public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Small = 0x265f;
    public static final int Base_TextAppearance_AppCompat_Widget_Switch = 0x2660;
    public static final int Base_TextAppearance_AppCompat_Widget_TextView_SpinnerItem = 0x2661;
    /**
     * Base_TextAppearance_Material3_Search is 0x2662 (9826). The MaterialComponents text
     * appearances take 0x2663 to 0x2666 and the Widget ones 0x2667 to 0x2669.
     */
    public static final int Base_TextAppearance_Material3_Search = 0x2662;
    public static final int Base_TextAppearance_MaterialComponents_Badge = 0x2663;
    public static final int Base_TextAppearance_MaterialComponents_Button = 0x2664;
    public static final int Base_TextAppearance_MaterialComponents_Headline6 = 0x2665;
    public static final int Base_TextAppearance_MaterialComponents_Subtitle2 = 0x2666;
    public static final int Base_TextAppearance_Widget_AppCompat_ExpandedMenu_Item = 0x2667;
    public static final int Base_TextAppearance_Widget_AppCompat_Toolbar_Subtitle = 0x2668;
    public static final int Base_TextAppearance_Widget_AppCompat_Toolbar_Title = 0x2669;
    /**
     * Base_ThemeOverlay spans 0x266a to 0x267a (9834 to 9850) and is numbered before Base_Theme_
     * because 'O' (0x4F) sorts before '_' (0x5F).
     */
    public static final int Base_ThemeOverlay_AppCompat = 0x266a;
    public static final int Base_ThemeOverlay_AppCompat_ActionBar = 0x266b;
    public static final int Base_ThemeOverlay_AppCompat_Dark = 0x266c;
    public static final int Base_ThemeOverlay_AppCompat_Dark_ActionBar = 0x266d;
    public static final int Base_ThemeOverlay_AppCompat_Dialog = 0x266e;
    public static final int Base_ThemeOverlay_AppCompat_Dialog_Alert = 0x266f;
    public static final int Base_ThemeOverlay_AppCompat_Light = 0x2670;
    public static final int Base_ThemeOverlay_Material3_AutoCompleteTextView = 0x2671;
    public static final int Base_ThemeOverlay_Material3_BottomSheetDialog = 0x2672;
    public static final int Base_ThemeOverlay_Material3_Dialog = 0x2673;
    public static final int Base_ThemeOverlay_Material3_SideSheetDialog = 0x2674;
    public static final int Base_ThemeOverlay_Material3_TextInputEditText = 0x2675;
    public static final int Base_ThemeOverlay_MaterialComponents_Dialog = 0x2676;
    public static final int Base_ThemeOverlay_MaterialComponents_Dialog_Alert = 0x2677;
    public static final int Base_ThemeOverlay_MaterialComponents_Dialog_Alert_Framework = 0x2678;
    public static final int Base_ThemeOverlay_MaterialComponents_Light_Dialog_Alert_Framework = 0x2679;
    public static final int Base_ThemeOverlay_MaterialComponents_MaterialAlertDialog = 0x267a;
    /**
     * Base_Theme_ covers 0x267b to 0x26a7, 9851 to 9895, 45 values. Worked: 0xa7 = 167, and 9728 +
     * 167 = 9895.
     */
    public static final int Base_Theme_AppCompat = 0x267b;
    public static final int Base_Theme_AppCompat_CompactMenu = 0x267c;
    public static final int Base_Theme_AppCompat_Dialog = 0x267d;
    public static final int Base_Theme_AppCompat_DialogWhenLarge = 0x267e;
    public static final int Base_Theme_AppCompat_Dialog_Alert = 0x267f;
    public static final int Base_Theme_AppCompat_Dialog_FixedSize = 0x2680;
    public static final int Base_Theme_AppCompat_Dialog_MinWidth = 0x2681;
    public static final int Base_Theme_AppCompat_Light = 0x2682;
    public static final int Base_Theme_AppCompat_Light_DarkActionBar = 0x2683;
    public static final int Base_Theme_AppCompat_Light_Dialog = 0x2684;
    public static final int Base_Theme_AppCompat_Light_DialogWhenLarge = 0x2685;
    public static final int Base_Theme_AppCompat_Light_Dialog_Alert = 0x2686;
    public static final int Base_Theme_AppCompat_Light_Dialog_FixedSize = 0x2687;
    public static final int Base_Theme_AppCompat_Light_Dialog_MinWidth = 0x2688;
    public static final int Base_Theme_Material3_Dark = 0x2689;
    public static final int Base_Theme_Material3_Dark_BottomSheetDialog = 0x268a;
    public static final int Base_Theme_Material3_Dark_Dialog = 0x268b;
    public static final int Base_Theme_Material3_Dark_DialogWhenLarge = 0x268c;
    public static final int Base_Theme_Material3_Dark_Dialog_FixedSize = 0x268d;
    public static final int Base_Theme_Material3_Dark_SideSheetDialog = 0x268e;
    public static final int Base_Theme_Material3_Light = 0x268f;
    public static final int Base_Theme_Material3_Light_BottomSheetDialog = 0x2690;
    public static final int Base_Theme_Material3_Light_Dialog = 0x2691;
    public static final int Base_Theme_Material3_Light_DialogWhenLarge = 0x2692;
    public static final int Base_Theme_Material3_Light_Dialog_FixedSize = 0x2693;
    public static final int Base_Theme_Material3_Light_SideSheetDialog = 0x2694;
    public static final int Base_Theme_MaterialComponents = 0x2695;
    public static final int Base_Theme_MaterialComponents_Bridge = 0x2696;
    public static final int Base_Theme_MaterialComponents_CompactMenu = 0x2697;
    public static final int Base_Theme_MaterialComponents_Dialog = 0x2698;
    public static final int Base_Theme_MaterialComponents_DialogWhenLarge = 0x2699;
    public static final int Base_Theme_MaterialComponents_Dialog_Alert = 0x269a;
    public static final int Base_Theme_MaterialComponents_Dialog_Bridge = 0x269b;
    public static final int Base_Theme_MaterialComponents_Dialog_FixedSize = 0x269c;
    public static final int Base_Theme_MaterialComponents_Dialog_MinWidth = 0x269d;
    public static final int Base_Theme_MaterialComponents_Light = 0x269e;
    public static final int Base_Theme_MaterialComponents_Light_Bridge = 0x269f;
    public static final int Base_Theme_MaterialComponents_Light_DarkActionBar = 0x26a0;
    public static final int Base_Theme_MaterialComponents_Light_DarkActionBar_Bridge = 0x26a1;
    public static final int Base_Theme_MaterialComponents_Light_Dialog = 0x26a2;
    public static final int Base_Theme_MaterialComponents_Light_DialogWhenLarge = 0x26a3;
    public static final int Base_Theme_MaterialComponents_Light_Dialog_Alert = 0x26a4;
    public static final int Base_Theme_MaterialComponents_Light_Dialog_Bridge = 0x26a5;
    public static final int Base_Theme_MaterialComponents_Light_Dialog_FixedSize = 0x26a6;
    public static final int Base_Theme_MaterialComponents_Light_Dialog_MinWidth = 0x26a7;
    /**
     * Base_Translucent is 0x26a8 (9896). The versioned Base_V families begin at 0x26a9 on the next
     * line.
     */
    public static final int Base_Translucent = 0x26a8;
    /**
     * The versioned styles follow text order, not numeric order: V11, V12, V14, V21, V22, V23,
     * V24, V26, V28, then V7, because '7' sorts after '2'.
     */
    public static final int Base_V11_ThemeOverlay_AppCompat_Dialog = 0x26a9;
    public static final int Base_V11_Theme_AppCompat_Dialog = 0x26aa;
    public static final int Base_V11_Theme_AppCompat_Light_Dialog = 0x26ab;
    public static final int Base_V12_Widget_AppCompat_AutoCompleteTextView = 0x26ac;
    public static final int Base_V12_Widget_AppCompat_EditText = 0x26ad;
    public static final int Base_V14_ThemeOverlay_Material3_BottomSheetDialog = 0x26ae;
    public static final int Base_V14_ThemeOverlay_Material3_SideSheetDialog = 0x26af;
    public static final int Base_V14_ThemeOverlay_MaterialComponents_BottomSheetDialog = 0x26b0;
    public static final int Base_V14_ThemeOverlay_MaterialComponents_Dialog = 0x26b1;
    public static final int Base_V14_ThemeOverlay_MaterialComponents_Dialog_Alert = 0x26b2;
    public static final int Base_V14_ThemeOverlay_MaterialComponents_MaterialAlertDialog = 0x26b3;
    public static final int Base_V14_Theme_Material3_Dark = 0x26b4;
    public static final int Base_V14_Theme_Material3_Dark_BottomSheetDialog = 0x26b5;
    public static final int Base_V14_Theme_Material3_Dark_Dialog = 0x26b6;
    public static final int Base_V14_Theme_Material3_Dark_SideSheetDialog = 0x26b7;
    public static final int Base_V14_Theme_Material3_Light = 0x26b8;
    public static final int Base_V14_Theme_Material3_Light_BottomSheetDialog = 0x26b9;
    public static final int Base_V14_Theme_Material3_Light_Dialog = 0x26ba;
    public static final int Base_V14_Theme_Material3_Light_SideSheetDialog = 0x26bb;
    public static final int Base_V14_Theme_MaterialComponents = 0x26bc;
    public static final int Base_V14_Theme_MaterialComponents_Bridge = 0x26bd;
    public static final int Base_V14_Theme_MaterialComponents_Dialog = 0x26be;
    public static final int Base_V14_Theme_MaterialComponents_Dialog_Bridge = 0x26bf;
    public static final int Base_V14_Theme_MaterialComponents_Light = 0x26c0;
    public static final int Base_V14_Theme_MaterialComponents_Light_Bridge = 0x26c1;
    public static final int Base_V14_Theme_MaterialComponents_Light_DarkActionBar_Bridge = 0x26c2;
    public static final int Base_V14_Theme_MaterialComponents_Light_Dialog = 0x26c3;
    public static final int Base_V14_Theme_MaterialComponents_Light_Dialog_Bridge = 0x26c4;
    public static final int Base_V14_Widget_MaterialComponents_AutoCompleteTextView = 0x26c5;
    public static final int Base_V21_ThemeOverlay_AppCompat_Dialog = 0x26c6;
    public static final int Base_V21_ThemeOverlay_Material3_BottomSheetDialog = 0x26c7;
    public static final int Base_V21_ThemeOverlay_Material3_SideSheetDialog = 0x26c8;
    public static final int Base_V21_ThemeOverlay_MaterialComponents_BottomSheetDialog = 0x26c9;
    public static final int Base_V21_Theme_AppCompat = 0x26ca;
    public static final int Base_V21_Theme_AppCompat_Dialog = 0x26cb;
    public static final int Base_V21_Theme_AppCompat_Light = 0x26cc;
    public static final int Base_V21_Theme_AppCompat_Light_Dialog = 0x26cd;
    public static final int Base_V21_Theme_MaterialComponents = 0x26ce;
    public static final int Base_V21_Theme_MaterialComponents_Dialog = 0x26cf;
    public static final int Base_V21_Theme_MaterialComponents_Light = 0x26d0;
    public static final int Base_V21_Theme_MaterialComponents_Light_Dialog = 0x26d1;
    public static final int Base_V22_Theme_AppCompat = 0x26d2;
    public static final int Base_V22_Theme_AppCompat_Light = 0x26d3;
    public static final int Base_V23_Theme_AppCompat = 0x26d4;
    public static final int Base_V23_Theme_AppCompat_Light = 0x26d5;
    public static final int Base_V24_Theme_Material3_Dark = 0x26d6;
    public static final int Base_V24_Theme_Material3_Dark_Dialog = 0x26d7;
    public static final int Base_V24_Theme_Material3_Light = 0x26d8;
    public static final int Base_V24_Theme_Material3_Light_Dialog = 0x26d9;
    public static final int Base_V26_Theme_AppCompat = 0x26da;
    public static final int Base_V26_Theme_AppCompat_Light = 0x26db;
    public static final int Base_V26_Widget_AppCompat_Toolbar = 0x26dc;
    public static final int Base_V28_Theme_AppCompat = 0x26dd;
    public static final int Base_V28_Theme_AppCompat_Light = 0x26de;
    /**
     * The Base_V7 styles take 0x26df to 0x26e6, 9951 to 9958, after every V2x entry. The position
     * comes from comparing characters, not version numbers.
     */
    public static final int Base_V7_ThemeOverlay_AppCompat_Dialog = 0x26df;
    public static final int Base_V7_Theme_AppCompat = 0x26e0;
    public static final int Base_V7_Theme_AppCompat_Dialog = 0x26e1;
    public static final int Base_V7_Theme_AppCompat_Light = 0x26e2;
    public static final int Base_V7_Theme_AppCompat_Light_Dialog = 0x26e3;
    public static final int Base_V7_Widget_AppCompat_AutoCompleteTextView = 0x26e4;
    public static final int Base_V7_Widget_AppCompat_EditText = 0x26e5;
    public static final int Base_V7_Widget_AppCompat_Toolbar = 0x26e6;
    /**
     * Base_Widget_AppCompat spans 0x26e7 to 0x2720, 9959 to 10016, 58 values.
     */
    public static final int Base_Widget_AppCompat_ActionBar = 0x26e7;
    public static final int Base_Widget_AppCompat_ActionBar_Solid = 0x26e8;
    public static final int Base_Widget_AppCompat_ActionBar_TabBar = 0x26e9;
    public static final int Base_Widget_AppCompat_ActionBar_TabText = 0x26ea;
    public static final int Base_Widget_AppCompat_ActionBar_TabView = 0x26eb;
    public static final int Base_Widget_AppCompat_ActionButton = 0x26ec;
    public static final int Base_Widget_AppCompat_ActionButton_CloseMode = 0x26ed;
    public static final int Base_Widget_AppCompat_ActionButton_Overflow = 0x26ee;
    public static final int Base_Widget_AppCompat_ActionMode = 0x26ef;
    public static final int Base_Widget_AppCompat_ActivityChooserView = 0x26f0;
    public static final int Base_Widget_AppCompat_AutoCompleteTextView = 0x26f1;
    public static final int Base_Widget_AppCompat_Button = 0x26f2;
    public static final int Base_Widget_AppCompat_ButtonBar = 0x26f3;
    public static final int Base_Widget_AppCompat_ButtonBar_AlertDialog = 0x26f4;
    public static final int Base_Widget_AppCompat_Button_Borderless = 0x26f5;
    public static final int Base_Widget_AppCompat_Button_Borderless_Colored = 0x26f6;
    public static final int Base_Widget_AppCompat_Button_ButtonBar_AlertDialog = 0x26f7;
    public static final int Base_Widget_AppCompat_Button_Colored = 0x26f8;
    public static final int Base_Widget_AppCompat_Button_Small = 0x26f9;
    public static final int Base_Widget_AppCompat_CompoundButton_CheckBox = 0x26fa;
    public static final int Base_Widget_AppCompat_CompoundButton_RadioButton = 0x26fb;
    public static final int Base_Widget_AppCompat_CompoundButton_Switch = 0x26fc;
    public static final int Base_Widget_AppCompat_DrawerArrowToggle = 0x26fd;
    public static final int Base_Widget_AppCompat_DrawerArrowToggle_Common = 0x26fe;
    public static final int Base_Widget_AppCompat_DropDownItem_Spinner = 0x26ff;
    public static final int Base_Widget_AppCompat_EditText = 0x2700;
    public static final int Base_Widget_AppCompat_ImageButton = 0x2701;
    public static final int Base_Widget_AppCompat_Light_ActionBar = 0x2702;
    public static final int Base_Widget_AppCompat_Light_ActionBar_Solid = 0x2703;
    public static final int Base_Widget_AppCompat_Light_ActionBar_TabBar = 0x2704;
    public static final int Base_Widget_AppCompat_Light_ActionBar_TabText = 0x2705;
    public static final int Base_Widget_AppCompat_Light_ActionBar_TabText_Inverse = 0x2706;
    public static final int Base_Widget_AppCompat_Light_ActionBar_TabView = 0x2707;
    public static final int Base_Widget_AppCompat_Light_PopupMenu = 0x2708;
    public static final int Base_Widget_AppCompat_Light_PopupMenu_Overflow = 0x2709;
    public static final int Base_Widget_AppCompat_ListMenuView = 0x270a;
    public static final int Base_Widget_AppCompat_ListPopupWindow = 0x270b;
    public static final int Base_Widget_AppCompat_ListView = 0x270c;
    public static final int Base_Widget_AppCompat_ListView_DropDown = 0x270d;
    public static final int Base_Widget_AppCompat_ListView_Menu = 0x270e;
    public static final int Base_Widget_AppCompat_PopupMenu = 0x270f;
    public static final int Base_Widget_AppCompat_PopupMenu_Overflow = 0x2710;
    public static final int Base_Widget_AppCompat_PopupWindow = 0x2711;
    public static final int Base_Widget_AppCompat_ProgressBar = 0x2712;
    public static final int Base_Widget_AppCompat_ProgressBar_Horizontal = 0x2713;
    public static final int Base_Widget_AppCompat_RatingBar = 0x2714;
    public static final int Base_Widget_AppCompat_RatingBar_Indicator = 0x2715;
    public static final int Base_Widget_AppCompat_RatingBar_Small = 0x2716;
    public static final int Base_Widget_AppCompat_SearchView = 0x2717;
    public static final int Base_Widget_AppCompat_SearchView_ActionBar = 0x2718;
    public static final int Base_Widget_AppCompat_SeekBar = 0x2719;
    public static final int Base_Widget_AppCompat_SeekBar_Discrete = 0x271a;
    public static final int Base_Widget_AppCompat_Spinner = 0x271b;
    public static final int Base_Widget_AppCompat_Spinner_Underlined = 0x271c;
    public static final int Base_Widget_AppCompat_TextView = 0x271d;
    public static final int Base_Widget_AppCompat_TextView_SpinnerItem = 0x271e;
    public static final int Base_Widget_AppCompat_Toolbar = 0x271f;
    public static final int Base_Widget_AppCompat_Toolbar_Button_Navigation = 0x2720;
    /**
     * Base_Widget_Design takes 0x2721 to 0x2722 (10017 to 10018). Base_Widget_Material3 starts at
     * 0x2723 (10019).
     */
    public static final int Base_Widget_Design_AppBarLayout = 0x2721;
    public static final int Base_Widget_Design_TabLayout = 0x2722;
    public static final int Base_Widget_Material3_ActionBar_Solid = 0x2723;
    public static final int Base_Widget_Material3_ActionMode = 0x2724;
    public static final int Base_Widget_Material3_BottomNavigationView = 0x2725;
    public static final int Base_Widget_Material3_CardView = 0x2726;
    public static final int Base_Widget_Material3_Chip = 0x2727;
    public static final int Base_Widget_Material3_CollapsingToolbar = 0x2728;
    public static final int Base_Widget_Material3_CompoundButton_CheckBox = 0x2729;
    public static final int Base_Widget_Material3_CompoundButton_RadioButton = 0x272a;
    public static final int Base_Widget_Material3_CompoundButton_Switch = 0x272b;
    public static final int Base_Widget_Material3_ExtendedFloatingActionButton = 0x272c;
    public static final int Base_Widget_Material3_ExtendedFloatingActionButton_Icon = 0x272d;
    public static final int Base_Widget_Material3_FloatingActionButton = 0x272e;
    public static final int Base_Widget_Material3_FloatingActionButton_Large = 0x272f;
    /**
     * Base_Widget_Material3_FloatingActionButton_Small, 0x2730 = 9984 + 48 = 10032, is the last
     * short-hex style value.
     */
    public static final int Base_Widget_Material3_FloatingActionButton_Small = 0x2730;

  
    /**
     * The literal style switches to annotated decimal. 10033 is 0x2731, one past the previous
     * entry. The StyleRes annotation is written with its fully qualified name, so no import is
     * needed for it, and it does not alter the constant.
     */
    @androidx.annotation.StyleRes public static final int Base_Widget_Material3_Light_ActionBar_Solid=10033;
    @androidx.annotation.StyleRes public static final int Base_Widget_Material3_MaterialCalendar_NavigationButton=10034;
    @androidx.annotation.StyleRes public static final int Base_Widget_Material3_Snackbar=10035;
    @androidx.annotation.StyleRes public static final int Base_Widget_Material3_TabLayout=10036;
    @androidx.annotation.StyleRes public static final int Base_Widget_Material3_TabLayout_OnSurface=10037;
    @androidx.annotation.StyleRes public static final int Base_Widget_Material3_TabLayout_Secondary=10038;
    /**
     * Base_Widget_MaterialComponents spans 10039 to 10052, fourteen values, closing the Base_
     * family.
     */
    @androidx.annotation.StyleRes public static final int Base_Widget_MaterialComponents_AutoCompleteTextView=10039;
    @androidx.annotation.StyleRes public static final int Base_Widget_MaterialComponents_CheckedTextView=10040;
    @androidx.annotation.StyleRes public static final int Base_Widget_MaterialComponents_Chip=10041;
    @androidx.annotation.StyleRes public static final int Base_Widget_MaterialComponents_MaterialCalendar_HeaderToggleButton=10042;
    @androidx.annotation.StyleRes public static final int Base_Widget_MaterialComponents_MaterialCalendar_NavigationButton=10043;
    @androidx.annotation.StyleRes public static final int Base_Widget_MaterialComponents_PopupMenu=10044;
    @androidx.annotation.StyleRes public static final int Base_Widget_MaterialComponents_PopupMenu_ContextMenu=10045;
    @androidx.annotation.StyleRes public static final int Base_Widget_MaterialComponents_PopupMenu_ListPopupWindow=10046;
    @androidx.annotation.StyleRes public static final int Base_Widget_MaterialComponents_PopupMenu_Overflow=10047;
    @androidx.annotation.StyleRes public static final int Base_Widget_MaterialComponents_Slider=10048;
    @androidx.annotation.StyleRes public static final int Base_Widget_MaterialComponents_Snackbar=10049;
    @androidx.annotation.StyleRes public static final int Base_Widget_MaterialComponents_TextInputEditText=10050;
    @androidx.annotation.StyleRes public static final int Base_Widget_MaterialComponents_TextInputLayout=10051;
    @androidx.annotation.StyleRes public static final int Base_Widget_MaterialComponents_TextView=10052;
    /**
     * BottomSheetDialog takes 10053. The CardView styles take 10054 to 10056, and the four
     * Cast-named styles take 10057 to 10060.
     */
    @androidx.annotation.StyleRes public static final int BottomSheetDialog=10053;
    @androidx.annotation.StyleRes public static final int CardView=10054;
    @androidx.annotation.StyleRes public static final int CardView_Dark=10055;
    @androidx.annotation.StyleRes public static final int CardView_Light=10056;
    @androidx.annotation.StyleRes public static final int CastDeviceChooserDialog=10057;
    @androidx.annotation.StyleRes public static final int CastExpandedController=10058;
    @androidx.annotation.StyleRes public static final int CastIntroOverlay=10059;
    @androidx.annotation.StyleRes public static final int CastMiniController=10060;
    /**
     * CustomCastTheme is 10061. DialogWindowStyle (10062) precedes Dialog_Audio_StyleAnim (10063)
     * because 'W' (0x57) sorts before '_' (0x5F).
     */
    @androidx.annotation.StyleRes public static final int CustomCastTheme=10061;
    @androidx.annotation.StyleRes public static final int DialogWindowStyle=10062;
    @androidx.annotation.StyleRes public static final int Dialog_Audio_StyleAnim=10063;
    /**
     * EmojiconGridView is 10064 and EmptyTheme is 10065. The Exo-prefixed styles follow.
     */
    @androidx.annotation.StyleRes public static final int EmojiconGridView=10064;
    @androidx.annotation.StyleRes public static final int EmptyTheme=10065;
    /**
     * ExoMediaButton takes 10066 to 10073 and ExoStyledControls 10074 to 10097 (24 values).
     */
    @androidx.annotation.StyleRes public static final int ExoMediaButton=10066;
    @androidx.annotation.StyleRes public static final int ExoMediaButton_FastForward=10067;
    @androidx.annotation.StyleRes public static final int ExoMediaButton_Next=10068;
    @androidx.annotation.StyleRes public static final int ExoMediaButton_Pause=10069;
    @androidx.annotation.StyleRes public static final int ExoMediaButton_Play=10070;
    @androidx.annotation.StyleRes public static final int ExoMediaButton_Previous=10071;
    @androidx.annotation.StyleRes public static final int ExoMediaButton_Rewind=10072;
    @androidx.annotation.StyleRes public static final int ExoMediaButton_VR=10073;
    @androidx.annotation.StyleRes public static final int ExoStyledControls=10074;
    @androidx.annotation.StyleRes public static final int ExoStyledControls_Button=10075;
    @androidx.annotation.StyleRes public static final int ExoStyledControls_Button_Bottom=10076;
    @androidx.annotation.StyleRes public static final int ExoStyledControls_Button_Bottom_AudioTrack=10077;
    @androidx.annotation.StyleRes public static final int ExoStyledControls_Button_Bottom_CC=10078;
    @androidx.annotation.StyleRes public static final int ExoStyledControls_Button_Bottom_FullScreen=10079;
    @androidx.annotation.StyleRes public static final int ExoStyledControls_Button_Bottom_OverflowHide=10080;
    @androidx.annotation.StyleRes public static final int ExoStyledControls_Button_Bottom_OverflowShow=10081;
    @androidx.annotation.StyleRes public static final int ExoStyledControls_Button_Bottom_PlaybackSpeed=10082;
    @androidx.annotation.StyleRes public static final int ExoStyledControls_Button_Bottom_RepeatToggle=10083;
    @androidx.annotation.StyleRes public static final int ExoStyledControls_Button_Bottom_Settings=10084;
    @androidx.annotation.StyleRes public static final int ExoStyledControls_Button_Bottom_Shuffle=10085;
    @androidx.annotation.StyleRes public static final int ExoStyledControls_Button_Bottom_VR=10086;
    @androidx.annotation.StyleRes public static final int ExoStyledControls_Button_Center=10087;
    @androidx.annotation.StyleRes public static final int ExoStyledControls_Button_Center_FfwdWithAmount=10088;
    @androidx.annotation.StyleRes public static final int ExoStyledControls_Button_Center_Next=10089;
    @androidx.annotation.StyleRes public static final int ExoStyledControls_Button_Center_PlayPause=10090;
    @androidx.annotation.StyleRes public static final int ExoStyledControls_Button_Center_Previous=10091;
    @androidx.annotation.StyleRes public static final int ExoStyledControls_Button_Center_RewWithAmount=10092;
    @androidx.annotation.StyleRes public static final int ExoStyledControls_TimeBar=10093;
    @androidx.annotation.StyleRes public static final int ExoStyledControls_TimeText=10094;
    @androidx.annotation.StyleRes public static final int ExoStyledControls_TimeText_Duration=10095;
    @androidx.annotation.StyleRes public static final int ExoStyledControls_TimeText_Position=10096;
    @androidx.annotation.StyleRes public static final int ExoStyledControls_TimeText_Separator=10097;
    /**
     * ImageBrowserTheme is 10098. The MD_ styles follow at 10099 to 10104, and
     * MD_ActionButtonStacked (10100) sorts ahead of MD_ActionButton_Text (10101) since 'S'
     * precedes '_'.
     */
    @androidx.annotation.StyleRes public static final int ImageBrowserTheme=10098;
    @androidx.annotation.StyleRes public static final int MD_ActionButton=10099;
    @androidx.annotation.StyleRes public static final int MD_ActionButtonStacked=10100;
    @androidx.annotation.StyleRes public static final int MD_ActionButton_Text=10101;
    @androidx.annotation.StyleRes public static final int MD_Dark=10102;
    @androidx.annotation.StyleRes public static final int MD_Light=10103;
    @androidx.annotation.StyleRes public static final int MD_WindowAnimation=10104;
    /**
     * MaterialAlertDialog styles span 10105 to 10124, twenty values. Material3 entries come before
     * MaterialComponents.
     */
    @androidx.annotation.StyleRes public static final int MaterialAlertDialog_Material3=10105;
    @androidx.annotation.StyleRes public static final int MaterialAlertDialog_Material3_Animation=10106;
    @androidx.annotation.StyleRes public static final int MaterialAlertDialog_Material3_Body_Text=10107;
    @androidx.annotation.StyleRes public static final int MaterialAlertDialog_Material3_Body_Text_CenterStacked=10108;
    @androidx.annotation.StyleRes public static final int MaterialAlertDialog_Material3_Title_Icon=10109;
    @androidx.annotation.StyleRes public static final int MaterialAlertDialog_Material3_Title_Icon_CenterStacked=10110;
    @androidx.annotation.StyleRes public static final int MaterialAlertDialog_Material3_Title_Panel=10111;
    @androidx.annotation.StyleRes public static final int MaterialAlertDialog_Material3_Title_Panel_CenterStacked=10112;
    @androidx.annotation.StyleRes public static final int MaterialAlertDialog_Material3_Title_Text=10113;
    @androidx.annotation.StyleRes public static final int MaterialAlertDialog_Material3_Title_Text_CenterStacked=10114;
    @androidx.annotation.StyleRes public static final int MaterialAlertDialog_MaterialComponents=10115;
    @androidx.annotation.StyleRes public static final int MaterialAlertDialog_MaterialComponents_Body_Text=10116;
    @androidx.annotation.StyleRes public static final int MaterialAlertDialog_MaterialComponents_Picker_Date_Calendar=10117;
    @androidx.annotation.StyleRes public static final int MaterialAlertDialog_MaterialComponents_Picker_Date_Spinner=10118;
    @androidx.annotation.StyleRes public static final int MaterialAlertDialog_MaterialComponents_Title_Icon=10119;
    @androidx.annotation.StyleRes public static final int MaterialAlertDialog_MaterialComponents_Title_Icon_CenterStacked=10120;
    @androidx.annotation.StyleRes public static final int MaterialAlertDialog_MaterialComponents_Title_Panel=10121;
    @androidx.annotation.StyleRes public static final int MaterialAlertDialog_MaterialComponents_Title_Panel_CenterStacked=10122;
    @androidx.annotation.StyleRes public static final int MaterialAlertDialog_MaterialComponents_Title_Text=10123;
    @androidx.annotation.StyleRes public static final int MaterialAlertDialog_MaterialComponents_Title_Text_CenterStacked=10124;
    /**
     * Platform_ styles take 10125 to 10142, eighteen values. Here too versions sort as text: V11,
     * V14, V21, V25.
     */
    @androidx.annotation.StyleRes public static final int Platform_AppCompat=10125;
    @androidx.annotation.StyleRes public static final int Platform_AppCompat_Light=10126;
    @androidx.annotation.StyleRes public static final int Platform_MaterialComponents=10127;
    @androidx.annotation.StyleRes public static final int Platform_MaterialComponents_Dialog=10128;
    @androidx.annotation.StyleRes public static final int Platform_MaterialComponents_Light=10129;
    @androidx.annotation.StyleRes public static final int Platform_MaterialComponents_Light_Dialog=10130;
    @androidx.annotation.StyleRes public static final int Platform_ThemeOverlay_AppCompat=10131;
    @androidx.annotation.StyleRes public static final int Platform_ThemeOverlay_AppCompat_Dark=10132;
    @androidx.annotation.StyleRes public static final int Platform_ThemeOverlay_AppCompat_Light=10133;
    @androidx.annotation.StyleRes public static final int Platform_V11_AppCompat=10134;
    @androidx.annotation.StyleRes public static final int Platform_V11_AppCompat_Light=10135;
    @androidx.annotation.StyleRes public static final int Platform_V14_AppCompat=10136;
    @androidx.annotation.StyleRes public static final int Platform_V14_AppCompat_Light=10137;
    @androidx.annotation.StyleRes public static final int Platform_V21_AppCompat=10138;
    @androidx.annotation.StyleRes public static final int Platform_V21_AppCompat_Light=10139;
    @androidx.annotation.StyleRes public static final int Platform_V25_AppCompat=10140;
    @androidx.annotation.StyleRes public static final int Platform_V25_AppCompat_Light=10141;
    @androidx.annotation.StyleRes public static final int Platform_Widget_AppCompat_Spinner=10142;
    /**
     * RecoveryTheme takes 10143 to 10146. RtlOverlay follows at 10147 to 10162 and RtlUnderlay at
     * 10163 to 10164.
     */
    @androidx.annotation.StyleRes public static final int RecoveryTheme=10143;
    @androidx.annotation.StyleRes public static final int RecoveryTheme_AppBarOverlay=10144;
    @androidx.annotation.StyleRes public static final int RecoveryTheme_NoActionBar=10145;
    @androidx.annotation.StyleRes public static final int RecoveryTheme_PopupOverlay=10146;
    @androidx.annotation.StyleRes public static final int RtlOverlay_DialogWindowTitle_AppCompat=10147;
    @androidx.annotation.StyleRes public static final int RtlOverlay_Widget_AppCompat_ActionBar_TitleItem=10148;
    @androidx.annotation.StyleRes public static final int RtlOverlay_Widget_AppCompat_ActionButton_Overflow=10149;
    @androidx.annotation.StyleRes public static final int RtlOverlay_Widget_AppCompat_DialogTitle_Icon=10150;
    @androidx.annotation.StyleRes public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem=10151;
    @androidx.annotation.StyleRes public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_InternalGroup=10152;
    @androidx.annotation.StyleRes public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_Shortcut=10153;
    @androidx.annotation.StyleRes public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_SubmenuArrow=10154;
    @androidx.annotation.StyleRes public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_Text=10155;
    @androidx.annotation.StyleRes public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_Title=10156;
    @androidx.annotation.StyleRes public static final int RtlOverlay_Widget_AppCompat_SearchView_MagIcon=10157;
    @androidx.annotation.StyleRes public static final int RtlOverlay_Widget_AppCompat_Search_DropDown=10158;
    @androidx.annotation.StyleRes public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Icon1=10159;
    @androidx.annotation.StyleRes public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Icon2=10160;
    @androidx.annotation.StyleRes public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Query=10161;
    @androidx.annotation.StyleRes public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Text=10162;
    @androidx.annotation.StyleRes public static final int RtlUnderlay_Widget_AppCompat_ActionButton=10163;
    @androidx.annotation.StyleRes public static final int RtlUnderlay_Widget_AppCompat_ActionButton_Overflow=10164;
    /**
     * ShapeAppearanceOverlay spans 10165 to 10190, 26 values, and precedes ShapeAppearance_ for
     * the same 'O'-before-'_' reason seen in Base_ThemeOverlay.
     */
    @androidx.annotation.StyleRes public static final int ShapeAppearanceOverlay=10165;
    @androidx.annotation.StyleRes public static final int ShapeAppearanceOverlay_BottomLeftDifferentCornerSize=10166;
    @androidx.annotation.StyleRes public static final int ShapeAppearanceOverlay_BottomRightCut=10167;
    @androidx.annotation.StyleRes public static final int ShapeAppearanceOverlay_Cut=10168;
    @androidx.annotation.StyleRes public static final int ShapeAppearanceOverlay_DifferentCornerSize=10169;
    @androidx.annotation.StyleRes public static final int ShapeAppearanceOverlay_Material3_Button=10170;
    @androidx.annotation.StyleRes public static final int ShapeAppearanceOverlay_Material3_Chip=10171;
    @androidx.annotation.StyleRes public static final int ShapeAppearanceOverlay_Material3_Corner_Bottom=10172;
    @androidx.annotation.StyleRes public static final int ShapeAppearanceOverlay_Material3_Corner_Left=10173;
    @androidx.annotation.StyleRes public static final int ShapeAppearanceOverlay_Material3_Corner_Right=10174;
    @androidx.annotation.StyleRes public static final int ShapeAppearanceOverlay_Material3_Corner_Top=10175;
    @androidx.annotation.StyleRes public static final int ShapeAppearanceOverlay_Material3_FloatingActionButton=10176;
    @androidx.annotation.StyleRes public static final int ShapeAppearanceOverlay_Material3_NavigationView_Item=10177;
    @androidx.annotation.StyleRes public static final int ShapeAppearanceOverlay_Material3_SearchBar=10178;
    @androidx.annotation.StyleRes public static final int ShapeAppearanceOverlay_Material3_SearchView=10179;
    @androidx.annotation.StyleRes public static final int ShapeAppearanceOverlay_MaterialAlertDialog_Material3=10180;
    @androidx.annotation.StyleRes public static final int ShapeAppearanceOverlay_MaterialComponents_BottomSheet=10181;
    @androidx.annotation.StyleRes public static final int ShapeAppearanceOverlay_MaterialComponents_Chip=10182;
    @androidx.annotation.StyleRes public static final int ShapeAppearanceOverlay_MaterialComponents_ExtendedFloatingActionButton=10183;
    @androidx.annotation.StyleRes public static final int ShapeAppearanceOverlay_MaterialComponents_FloatingActionButton=10184;
    @androidx.annotation.StyleRes public static final int ShapeAppearanceOverlay_MaterialComponents_MaterialCalendar_Day=10185;
    @androidx.annotation.StyleRes public static final int ShapeAppearanceOverlay_MaterialComponents_MaterialCalendar_Window_Fullscreen=10186;
    @androidx.annotation.StyleRes public static final int ShapeAppearanceOverlay_MaterialComponents_MaterialCalendar_Year=10187;
    @androidx.annotation.StyleRes public static final int ShapeAppearanceOverlay_MaterialComponents_TextInputLayout_FilledBox=10188;
    @androidx.annotation.StyleRes public static final int ShapeAppearanceOverlay_TopLeftCut=10189;
    @androidx.annotation.StyleRes public static final int ShapeAppearanceOverlay_TopRightDifferentCornerSize=10190;
    /**
     * ShapeAppearance_ covers 10191 to 10234, 44 values. The M3 entries come before Material3
     * because '3' (0x33) sorts before 'a'.
     */
    @androidx.annotation.StyleRes public static final int ShapeAppearance_M3_Comp_Badge_Large_Shape=10191;
    @androidx.annotation.StyleRes public static final int ShapeAppearance_M3_Comp_Badge_Shape=10192;
    @androidx.annotation.StyleRes public static final int ShapeAppearance_M3_Comp_BottomAppBar_Container_Shape=10193;
    @androidx.annotation.StyleRes public static final int ShapeAppearance_M3_Comp_DatePicker_Modal_Date_Container_Shape=10194;
    @androidx.annotation.StyleRes public static final int ShapeAppearance_M3_Comp_FilledButton_Container_Shape=10195;
    @androidx.annotation.StyleRes public static final int ShapeAppearance_M3_Comp_NavigationBar_ActiveIndicator_Shape=10196;
    @androidx.annotation.StyleRes public static final int ShapeAppearance_M3_Comp_NavigationBar_Container_Shape=10197;
    @androidx.annotation.StyleRes public static final int ShapeAppearance_M3_Comp_NavigationDrawer_ActiveIndicator_Shape=10198;
    @androidx.annotation.StyleRes public static final int ShapeAppearance_M3_Comp_NavigationRail_ActiveIndicator_Shape=10199;
    @androidx.annotation.StyleRes public static final int ShapeAppearance_M3_Comp_NavigationRail_Container_Shape=10200;
    @androidx.annotation.StyleRes public static final int ShapeAppearance_M3_Comp_SearchBar_Avatar_Shape=10201;
    @androidx.annotation.StyleRes public static final int ShapeAppearance_M3_Comp_SearchBar_Container_Shape=10202;
    @androidx.annotation.StyleRes public static final int ShapeAppearance_M3_Comp_SearchView_FullScreen_Container_Shape=10203;
    @androidx.annotation.StyleRes public static final int ShapeAppearance_M3_Comp_Sheet_Side_Docked_Container_Shape=10204;
    @androidx.annotation.StyleRes public static final int ShapeAppearance_M3_Comp_Switch_Handle_Shape=10205;
    @androidx.annotation.StyleRes public static final int ShapeAppearance_M3_Comp_Switch_StateLayer_Shape=10206;
    @androidx.annotation.StyleRes public static final int ShapeAppearance_M3_Comp_Switch_Track_Shape=10207;
    @androidx.annotation.StyleRes public static final int ShapeAppearance_M3_Comp_TextButton_Container_Shape=10208;
    @androidx.annotation.StyleRes public static final int ShapeAppearance_M3_Sys_Shape_Corner_ExtraLarge=10209;
    @androidx.annotation.StyleRes public static final int ShapeAppearance_M3_Sys_Shape_Corner_ExtraSmall=10210;
    @androidx.annotation.StyleRes public static final int ShapeAppearance_M3_Sys_Shape_Corner_Full=10211;
    @androidx.annotation.StyleRes public static final int ShapeAppearance_M3_Sys_Shape_Corner_Large=10212;
    @androidx.annotation.StyleRes public static final int ShapeAppearance_M3_Sys_Shape_Corner_Medium=10213;
    @androidx.annotation.StyleRes public static final int ShapeAppearance_M3_Sys_Shape_Corner_None=10214;
    @androidx.annotation.StyleRes public static final int ShapeAppearance_M3_Sys_Shape_Corner_Small=10215;
    @androidx.annotation.StyleRes public static final int ShapeAppearance_Material3_Corner_ExtraLarge=10216;
    @androidx.annotation.StyleRes public static final int ShapeAppearance_Material3_Corner_ExtraSmall=10217;
    @androidx.annotation.StyleRes public static final int ShapeAppearance_Material3_Corner_Full=10218;
    @androidx.annotation.StyleRes public static final int ShapeAppearance_Material3_Corner_Large=10219;
    @androidx.annotation.StyleRes public static final int ShapeAppearance_Material3_Corner_Medium=10220;
    @androidx.annotation.StyleRes public static final int ShapeAppearance_Material3_Corner_None=10221;
    @androidx.annotation.StyleRes public static final int ShapeAppearance_Material3_Corner_Small=10222;
    @androidx.annotation.StyleRes public static final int ShapeAppearance_Material3_LargeComponent=10223;
    @androidx.annotation.StyleRes public static final int ShapeAppearance_Material3_MediumComponent=10224;
    @androidx.annotation.StyleRes public static final int ShapeAppearance_Material3_NavigationBarView_ActiveIndicator=10225;
    @androidx.annotation.StyleRes public static final int ShapeAppearance_Material3_SmallComponent=10226;
    @androidx.annotation.StyleRes public static final int ShapeAppearance_Material3_Tooltip=10227;
    @androidx.annotation.StyleRes public static final int ShapeAppearance_MaterialComponents=10228;
    @androidx.annotation.StyleRes public static final int ShapeAppearance_MaterialComponents_Badge=10229;
    @androidx.annotation.StyleRes public static final int ShapeAppearance_MaterialComponents_LargeComponent=10230;
    @androidx.annotation.StyleRes public static final int ShapeAppearance_MaterialComponents_MediumComponent=10231;
    @androidx.annotation.StyleRes public static final int ShapeAppearance_MaterialComponents_SmallComponent=10232;
    @androidx.annotation.StyleRes public static final int ShapeAppearance_MaterialComponents_Test=10233;
    @androidx.annotation.StyleRes public static final int ShapeAppearance_MaterialComponents_Tooltip=10234;
    /**
     * SmartRefreshStyle is 10235 and SwitchButtonMD is 10236.
     */
    @androidx.annotation.StyleRes public static final int SmartRefreshStyle=10235;
    @androidx.annotation.StyleRes public static final int SwitchButtonMD=10236;
    /**
     * The TestStyle and TestTheme entries take 10237 to 10242, and Test_ takes 10243 to 10247.
     * "TestStyle" precedes "Test_" because 'S' sorts before '_'.
     */
    @androidx.annotation.StyleRes public static final int TestStyleWithLineHeight=10237;
    @androidx.annotation.StyleRes public static final int TestStyleWithLineHeightAppearance=10238;
    @androidx.annotation.StyleRes public static final int TestStyleWithThemeLineHeightAttribute=10239;
    @androidx.annotation.StyleRes public static final int TestStyleWithoutLineHeight=10240;
    @androidx.annotation.StyleRes public static final int TestThemeWithLineHeight=10241;
    @androidx.annotation.StyleRes public static final int TestThemeWithLineHeightDisabled=10242;
    @androidx.annotation.StyleRes public static final int Test_ShapeAppearanceOverlay_MaterialComponents_MaterialCalendar_Day=10243;
    @androidx.annotation.StyleRes public static final int Test_Theme_MaterialComponents_MaterialCalendar=10244;
    @androidx.annotation.StyleRes public static final int Test_Widget_MaterialComponents_MaterialCalendar=10245;
    @androidx.annotation.StyleRes public static final int Test_Widget_MaterialComponents_MaterialCalendar_Day=10246;
    @androidx.annotation.StyleRes public static final int Test_Widget_MaterialComponents_MaterialCalendar_Day_Selected=10247;
    /**
     * TextAppearance_AppCompat spans 10248 to 10305, 58 values. It is separate from
     * Base_TextAppearance_AppCompat (9781 onward), so each level of the naming has its own number.
     */
    @androidx.annotation.StyleRes public static final int TextAppearance_AppCompat=10248;
    @androidx.annotation.StyleRes public static final int TextAppearance_AppCompat_Body1=10249;
    @androidx.annotation.StyleRes public static final int TextAppearance_AppCompat_Body2=10250;
    @androidx.annotation.StyleRes public static final int TextAppearance_AppCompat_Button=10251;
    @androidx.annotation.StyleRes public static final int TextAppearance_AppCompat_Caption=10252;
    @androidx.annotation.StyleRes public static final int TextAppearance_AppCompat_Display1=10253;
    @androidx.annotation.StyleRes public static final int TextAppearance_AppCompat_Display2=10254;
    @androidx.annotation.StyleRes public static final int TextAppearance_AppCompat_Display3=10255;
    @androidx.annotation.StyleRes public static final int TextAppearance_AppCompat_Display4=10256;
    @androidx.annotation.StyleRes public static final int TextAppearance_AppCompat_Headline=10257;
    @androidx.annotation.StyleRes public static final int TextAppearance_AppCompat_Inverse=10258;
    @androidx.annotation.StyleRes public static final int TextAppearance_AppCompat_Large=10259;
    @androidx.annotation.StyleRes public static final int TextAppearance_AppCompat_Large_Inverse=10260;
    @androidx.annotation.StyleRes public static final int TextAppearance_AppCompat_Light_SearchResult_Subtitle=10261;
    @androidx.annotation.StyleRes public static final int TextAppearance_AppCompat_Light_SearchResult_Title=10262;
    @androidx.annotation.StyleRes public static final int TextAppearance_AppCompat_Light_Widget_PopupMenu_Large=10263;
    @androidx.annotation.StyleRes public static final int TextAppearance_AppCompat_Light_Widget_PopupMenu_Small=10264;
    @androidx.annotation.StyleRes public static final int TextAppearance_AppCompat_Medium=10265;
    @androidx.annotation.StyleRes public static final int TextAppearance_AppCompat_Medium_Inverse=10266;
    @androidx.annotation.StyleRes public static final int TextAppearance_AppCompat_Menu=10267;
    @androidx.annotation.StyleRes public static final int TextAppearance_AppCompat_Notification=10268;
    @androidx.annotation.StyleRes public static final int TextAppearance_AppCompat_Notification_Info=10269;
    @androidx.annotation.StyleRes public static final int TextAppearance_AppCompat_Notification_Info_Media=10270;
    @androidx.annotation.StyleRes public static final int TextAppearance_AppCompat_Notification_Line2=10271;
    @androidx.annotation.StyleRes public static final int TextAppearance_AppCompat_Notification_Line2_Media=10272;
    @androidx.annotation.StyleRes public static final int TextAppearance_AppCompat_Notification_Media=10273;
    @androidx.annotation.StyleRes public static final int TextAppearance_AppCompat_Notification_Time=10274;
    @androidx.annotation.StyleRes public static final int TextAppearance_AppCompat_Notification_Time_Media=10275;
    @androidx.annotation.StyleRes public static final int TextAppearance_AppCompat_Notification_Title=10276;
    @androidx.annotation.StyleRes public static final int TextAppearance_AppCompat_Notification_Title_Media=10277;
    @androidx.annotation.StyleRes public static final int TextAppearance_AppCompat_SearchResult_Subtitle=10278;
    @androidx.annotation.StyleRes public static final int TextAppearance_AppCompat_SearchResult_Title=10279;
    @androidx.annotation.StyleRes public static final int TextAppearance_AppCompat_Small=10280;
    @androidx.annotation.StyleRes public static final int TextAppearance_AppCompat_Small_Inverse=10281;
    @androidx.annotation.StyleRes public static final int TextAppearance_AppCompat_Subhead=10282;
    @androidx.annotation.StyleRes public static final int TextAppearance_AppCompat_Subhead_Inverse=10283;
    @androidx.annotation.StyleRes public static final int TextAppearance_AppCompat_Title=10284;
    @androidx.annotation.StyleRes public static final int TextAppearance_AppCompat_Title_Inverse=10285;
    @androidx.annotation.StyleRes public static final int TextAppearance_AppCompat_Tooltip=10286;
    @androidx.annotation.StyleRes public static final int TextAppearance_AppCompat_Widget_ActionBar_Menu=10287;
    @androidx.annotation.StyleRes public static final int TextAppearance_AppCompat_Widget_ActionBar_Subtitle=10288;
    @androidx.annotation.StyleRes public static final int TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse=10289;
    @androidx.annotation.StyleRes public static final int TextAppearance_AppCompat_Widget_ActionBar_Title=10290;
    @androidx.annotation.StyleRes public static final int TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse=10291;
    @androidx.annotation.StyleRes public static final int TextAppearance_AppCompat_Widget_ActionMode_Subtitle=10292;
    @androidx.annotation.StyleRes public static final int TextAppearance_AppCompat_Widget_ActionMode_Subtitle_Inverse=10293;
    @androidx.annotation.StyleRes public static final int TextAppearance_AppCompat_Widget_ActionMode_Title=10294;
    @androidx.annotation.StyleRes public static final int TextAppearance_AppCompat_Widget_ActionMode_Title_Inverse=10295;
    @androidx.annotation.StyleRes public static final int TextAppearance_AppCompat_Widget_Button=10296;
    @androidx.annotation.StyleRes public static final int TextAppearance_AppCompat_Widget_Button_Borderless_Colored=10297;
    @androidx.annotation.StyleRes public static final int TextAppearance_AppCompat_Widget_Button_Colored=10298;
    @androidx.annotation.StyleRes public static final int TextAppearance_AppCompat_Widget_Button_Inverse=10299;
    @androidx.annotation.StyleRes public static final int TextAppearance_AppCompat_Widget_DropDownItem=10300;
    @androidx.annotation.StyleRes public static final int TextAppearance_AppCompat_Widget_PopupMenu_Header=10301;
    @androidx.annotation.StyleRes public static final int TextAppearance_AppCompat_Widget_PopupMenu_Large=10302;
    @androidx.annotation.StyleRes public static final int TextAppearance_AppCompat_Widget_PopupMenu_Small=10303;
    @androidx.annotation.StyleRes public static final int TextAppearance_AppCompat_Widget_Switch=10304;
    @androidx.annotation.StyleRes public static final int TextAppearance_AppCompat_Widget_TextView_SpinnerItem=10305;
    /**
     * The Cast-named TextAppearance styles take 10306 to 10313. TextAppearance_Compat_Notification
     * follows at 10314 to 10323.
     */
    @androidx.annotation.StyleRes public static final int TextAppearance_CastExpandedController_AdInProgressLabel=10306;
    @androidx.annotation.StyleRes public static final int TextAppearance_CastExpandedController_AdLabel=10307;
    @androidx.annotation.StyleRes public static final int TextAppearance_CastIntroOverlay_Button=10308;
    @androidx.annotation.StyleRes public static final int TextAppearance_CastIntroOverlay_Title=10309;
    @androidx.annotation.StyleRes public static final int TextAppearance_CastMediaRouteChooserDialog_SecondaryText=10310;
    @androidx.annotation.StyleRes public static final int TextAppearance_CastMediaRouteChooserDialog_Title=10311;
    @androidx.annotation.StyleRes public static final int TextAppearance_CastMiniController_Subtitle=10312;
    @androidx.annotation.StyleRes public static final int TextAppearance_CastMiniController_Title=10313;
    @androidx.annotation.StyleRes public static final int TextAppearance_Compat_Notification=10314;
    @androidx.annotation.StyleRes public static final int TextAppearance_Compat_Notification_Info=10315;
    @androidx.annotation.StyleRes public static final int TextAppearance_Compat_Notification_Info_Media=10316;
    @androidx.annotation.StyleRes public static final int TextAppearance_Compat_Notification_Line2=10317;
    @androidx.annotation.StyleRes public static final int TextAppearance_Compat_Notification_Line2_Media=10318;
    @androidx.annotation.StyleRes public static final int TextAppearance_Compat_Notification_Media=10319;
    @androidx.annotation.StyleRes public static final int TextAppearance_Compat_Notification_Time=10320;
    @androidx.annotation.StyleRes public static final int TextAppearance_Compat_Notification_Time_Media=10321;
    @androidx.annotation.StyleRes public static final int TextAppearance_Compat_Notification_Title=10322;
    @androidx.annotation.StyleRes public static final int TextAppearance_Compat_Notification_Title_Media=10323;
    @androidx.annotation.StyleRes public static final int TextAppearance_Design_CollapsingToolbar_Expanded=10324;
    /**
     * TextAppearance_Design_Counter, 10325, is the highest style value.
     */
    @androidx.annotation.StyleRes public static final int TextAppearance_Design_Counter=10325;
  }

  /**
   * Holds five entries, example_menu through ucrop_menu_activity, valued 0x2339 to 0x233d, that is
   * 9017 to 9021. Worked: 0x2339 = 0x2300 (8960) + 57 = 9017. The plurals class picks up at the
   * next value, 0x233e.
   */
  public static final class menu {
/** Generated resource-ID holder class R2. It holds integer ID constants for string,
 plurals and menu resources. */

  
    public static final int example_menu = 0x2339;
    /**
     * example_menu2 is 0x233a (9018), one past example_menu.
     */
    public static final int example_menu2 = 0x233a;
    public static final int recovery_menu = 0x233b;
    public static final int recovery_menu_sub = 0x233c;
    /**
     * ucrop_menu_activity, 0x233d (9021), is the last menu value.
     */
    public static final int ucrop_menu_activity = 0x233d;
  }

  /**
   * The three entries run 0x233e to 0x2340 (9022 to 9024), straight after the menu class's last
   * value.
   */
  public static final class plurals {

  
    public static final int exo_controls_fastforward_by_amount_description = 0x233e;
    public static final int exo_controls_rewind_by_amount_description = 0x233f;
    /**
     * mtrl_badge_content_description here is 0x2340 (9024). A similarly named
     * mtrl_badge_numberless_content_description in the string class is a different field at
     * 0x2554.
     */
    public static final int mtrl_badge_content_description = 0x2340;
  }

  /**
   * 279 entries, 0x2500 to 0x2616, that is 9472 to 9750, with no gap. Worked count: 0x116 = 278
   * steps, plus one gives 279. The style class continues at 0x2617.
   */
  public static final class string {

  
    /**
     * libtimeFormatUtil3 at 0x2500 = 9472 is the lowest string value.
     */
    public static final int libtimeFormatUtil3 = 0x2500;
    public static final int libtimeFormatUtil4 = 0x2501;
    public static final int libtipUtil1 = 0x2502;
    public static final int libtipUtil2 = 0x2503;
    public static final int libtipUtil3 = 0x2504;
    public static final int libtipUtil4 = 0x2505;
    /**
     * The m3_ strings span 0x2506 to 0x2515, 9478 to 9493, sixteen values.
     */
    public static final int m3_exceed_max_badge_text_suffix = 0x2506;
    public static final int m3_ref_typeface_brand_medium = 0x2507;
    public static final int m3_ref_typeface_brand_regular = 0x2508;
    public static final int m3_ref_typeface_plain_medium = 0x2509;
    public static final int m3_ref_typeface_plain_regular = 0x250a;
    public static final int m3_sys_motion_easing_emphasized = 0x250b;
    public static final int m3_sys_motion_easing_emphasized_accelerate = 0x250c;
    public static final int m3_sys_motion_easing_emphasized_decelerate = 0x250d;
    public static final int m3_sys_motion_easing_emphasized_path_data = 0x250e;
    public static final int m3_sys_motion_easing_legacy = 0x250f;
    public static final int m3_sys_motion_easing_legacy_accelerate = 0x2510;
    public static final int m3_sys_motion_easing_legacy_decelerate = 0x2511;
    public static final int m3_sys_motion_easing_linear = 0x2512;
    public static final int m3_sys_motion_easing_standard = 0x2513;
    public static final int m3_sys_motion_easing_standard_accelerate = 0x2514;
    public static final int m3_sys_motion_easing_standard_decelerate = 0x2515;
    /**
     * The material_ strings take 0x2516 to 0x252b, 9494 to 9515, 22 values.
     */
    public static final int material_clock_display_divider = 0x2516;
    public static final int material_clock_toggle_content_description = 0x2517;
    public static final int material_hour_24h_suffix = 0x2518;
    public static final int material_hour_selection = 0x2519;
    public static final int material_hour_suffix = 0x251a;
    public static final int material_minute_selection = 0x251b;
    public static final int material_minute_suffix = 0x251c;
    public static final int material_motion_easing_accelerated = 0x251d;
    public static final int material_motion_easing_decelerated = 0x251e;
    public static final int material_motion_easing_emphasized = 0x251f;
    public static final int material_motion_easing_linear = 0x2520;
    public static final int material_motion_easing_standard = 0x2521;
    public static final int material_slider_range_end = 0x2522;
    public static final int material_slider_range_start = 0x2523;
    public static final int material_slider_value = 0x2524;
    public static final int material_timepicker_am = 0x2525;
    public static final int material_timepicker_clock_mode_description = 0x2526;
    public static final int material_timepicker_hour = 0x2527;
    public static final int material_timepicker_minute = 0x2528;
    public static final int material_timepicker_pm = 0x2529;
    public static final int material_timepicker_select_time = 0x252a;
    public static final int material_timepicker_text_input_mode_description = 0x252b;
    /**
     * The md_ strings use 0x252c to 0x2533 (9516 to 9523). The dimen class has its own md_ entries
     * at 4322 onward, and the style class has MD_ ones at 10099 onward.
     */
    public static final int md_back_label = 0x252c;
    public static final int md_cancel_label = 0x252d;
    public static final int md_choose_label = 0x252e;
    public static final int md_custom_label = 0x252f;
    public static final int md_done_label = 0x2530;
    public static final int md_error_label = 0x2531;
    public static final int md_presets_label = 0x2532;
    public static final int md_storage_perm_error = 0x2533;
    /**
     * The media3_ strings take 0x2534 to 0x2539 (9524 to 9529) and sort before
     * media_notification_channel_name (0x253a) because '3' precedes '_'.
     */
    public static final int media3_controls_pause_description = 0x2534;
    public static final int media3_controls_play_description = 0x2535;
    public static final int media3_controls_seek_back_description = 0x2536;
    public static final int media3_controls_seek_forward_description = 0x2537;
    public static final int media3_controls_seek_to_next_description = 0x2538;
    public static final int media3_controls_seek_to_previous_description = 0x2539;
    public static final int media_notification_channel_name = 0x253a;
    /**
     * The mr_ strings span 0x253b to 0x2553, 9531 to 9555, 25 values.
     */
    public static final int mr_button_content_description = 0x253b;
    public static final int mr_cast_button_connected = 0x253c;
    public static final int mr_cast_button_connecting = 0x253d;
    public static final int mr_cast_button_disconnected = 0x253e;
    public static final int mr_cast_dialog_title_view_placeholder = 0x253f;
    public static final int mr_chooser_searching = 0x2540;
    public static final int mr_chooser_title = 0x2541;
    public static final int mr_controller_album_art = 0x2542;
    public static final int mr_controller_casting_screen = 0x2543;
    public static final int mr_controller_close_description = 0x2544;
    public static final int mr_controller_collapse_group = 0x2545;
    public static final int mr_controller_disconnect = 0x2546;
    public static final int mr_controller_expand_group = 0x2547;
    public static final int mr_controller_no_info_available = 0x2548;
    public static final int mr_controller_no_media_selected = 0x2549;
    public static final int mr_controller_pause = 0x254a;
    public static final int mr_controller_play = 0x254b;
    public static final int mr_controller_stop = 0x254c;
    public static final int mr_controller_stop_casting = 0x254d;
    public static final int mr_controller_volume_slider = 0x254e;
    public static final int mr_dialog_default_group_name = 0x254f;
    public static final int mr_dialog_groupable_header = 0x2550;
    public static final int mr_dialog_transferable_header = 0x2551;
    public static final int mr_system_route_name = 0x2552;
    public static final int mr_user_route_category_name = 0x2553;
    /**
     * The mtrl_ strings cover 0x2554 to 0x2591, 9556 to 9617, 62 values.
     */
    public static final int mtrl_badge_numberless_content_description = 0x2554;
    public static final int mtrl_checkbox_button_icon_path_checked = 0x2555;
    public static final int mtrl_checkbox_button_icon_path_group_name = 0x2556;
    public static final int mtrl_checkbox_button_icon_path_indeterminate = 0x2557;
    public static final int mtrl_checkbox_button_icon_path_name = 0x2558;
    public static final int mtrl_checkbox_button_path_checked = 0x2559;
    public static final int mtrl_checkbox_button_path_group_name = 0x255a;
    public static final int mtrl_checkbox_button_path_name = 0x255b;
    public static final int mtrl_checkbox_button_path_unchecked = 0x255c;
    public static final int mtrl_checkbox_state_description_checked = 0x255d;
    public static final int mtrl_checkbox_state_description_indeterminate = 0x255e;
    public static final int mtrl_checkbox_state_description_unchecked = 0x255f;
    public static final int mtrl_chip_close_icon_content_description = 0x2560;
    public static final int mtrl_exceed_max_badge_number_content_description = 0x2561;
    public static final int mtrl_exceed_max_badge_number_suffix = 0x2562;
    public static final int mtrl_picker_a11y_next_month = 0x2563;
    public static final int mtrl_picker_a11y_prev_month = 0x2564;
    public static final int mtrl_picker_announce_current_range_selection = 0x2565;
    public static final int mtrl_picker_announce_current_selection = 0x2566;
    public static final int mtrl_picker_announce_current_selection_none = 0x2567;
    public static final int mtrl_picker_cancel = 0x2568;
    public static final int mtrl_picker_confirm = 0x2569;
    public static final int mtrl_picker_date_header_selected = 0x256a;
    public static final int mtrl_picker_date_header_title = 0x256b;
    public static final int mtrl_picker_date_header_unselected = 0x256c;
    public static final int mtrl_picker_day_of_week_column_header = 0x256d;
    public static final int mtrl_picker_end_date_description = 0x256e;
    public static final int mtrl_picker_invalid_format = 0x256f;
    public static final int mtrl_picker_invalid_format_example = 0x2570;
    public static final int mtrl_picker_invalid_format_use = 0x2571;
    public static final int mtrl_picker_invalid_range = 0x2572;
    public static final int mtrl_picker_navigate_to_current_year_description = 0x2573;
    public static final int mtrl_picker_navigate_to_year_description = 0x2574;
    public static final int mtrl_picker_out_of_range = 0x2575;
    public static final int mtrl_picker_range_header_only_end_selected = 0x2576;
    public static final int mtrl_picker_range_header_only_start_selected = 0x2577;
    public static final int mtrl_picker_range_header_selected = 0x2578;
    public static final int mtrl_picker_range_header_title = 0x2579;
    public static final int mtrl_picker_range_header_unselected = 0x257a;
    public static final int mtrl_picker_save = 0x257b;
    public static final int mtrl_picker_start_date_description = 0x257c;
    public static final int mtrl_picker_text_input_date_hint = 0x257d;
    public static final int mtrl_picker_text_input_date_range_end_hint = 0x257e;
    public static final int mtrl_picker_text_input_date_range_start_hint = 0x257f;
    public static final int mtrl_picker_text_input_day_abbr = 0x2580;
    public static final int mtrl_picker_text_input_month_abbr = 0x2581;
    public static final int mtrl_picker_text_input_year_abbr = 0x2582;
    public static final int mtrl_picker_today_description = 0x2583;
    public static final int mtrl_picker_toggle_to_calendar_input_mode = 0x2584;
    public static final int mtrl_picker_toggle_to_day_selection = 0x2585;
    public static final int mtrl_picker_toggle_to_text_input_mode = 0x2586;
    public static final int mtrl_picker_toggle_to_year_selection = 0x2587;
    public static final int mtrl_switch_thumb_group_name = 0x2588;
    public static final int mtrl_switch_thumb_path_checked = 0x2589;
    public static final int mtrl_switch_thumb_path_morphing = 0x258a;
    public static final int mtrl_switch_thumb_path_name = 0x258b;
    public static final int mtrl_switch_thumb_path_pressed = 0x258c;
    public static final int mtrl_switch_thumb_path_unchecked = 0x258d;
    public static final int mtrl_switch_track_decoration_path = 0x258e;
    public static final int mtrl_switch_track_path = 0x258f;
    public static final int mtrl_timepicker_cancel = 0x2590;
    public static final int mtrl_timepicker_confirm = 0x2591;
    /**
     * new_folder is 0x2592 (9618). The names from no_net to path_password_strike_through fill
     * 0x2593 to 0x259a.
     */
    public static final int new_folder = 0x2592;
    public static final int no_net = 0x2593;
    public static final int no_url = 0x2594;
    public static final int orb_search_action = 0x2595;
    public static final int password_toggle_content_description = 0x2596;
    public static final int path_password_eye = 0x2597;
    public static final int path_password_eye_mask_strike_through = 0x2598;
    public static final int path_password_eye_mask_visible = 0x2599;
    public static final int path_password_strike_through = 0x259a;
    /**
     * The pickerview_ strings take 0x259b to 0x25a2 (9627 to 9634), and picture_ follows at
     * 0x25a3.
     */
    public static final int pickerview_cancel = 0x259b;
    public static final int pickerview_day = 0x259c;
    public static final int pickerview_hours = 0x259d;
    public static final int pickerview_minutes = 0x259e;
    public static final int pickerview_month = 0x259f;
    public static final int pickerview_seconds = 0x25a0;
    public static final int pickerview_submit = 0x25a1;
    public static final int pickerview_year = 0x25a2;
    /**
     * The picture_ strings span 0x25a3 to 0x25ca, 9635 to 9674, forty values.
     */
    public static final int picture_all_audio = 0x25a3;
    public static final int picture_audio = 0x25a4;
    public static final int picture_audio_empty = 0x25a5;
    public static final int picture_audio_error = 0x25a6;
    public static final int picture_camera = 0x25a7;
    public static final int picture_camera_roll = 0x25a8;
    public static final int picture_cancel = 0x25a9;
    public static final int picture_completed = 0x25aa;
    public static final int picture_confirm = 0x25ab;
    public static final int picture_done = 0x25ac;
    public static final int picture_done_front_num = 0x25ad;
    public static final int picture_empty = 0x25ae;
    public static final int picture_empty_audio_title = 0x25af;
    public static final int picture_empty_title = 0x25b0;
    public static final int picture_error = 0x25b1;
    public static final int picture_jurisdiction = 0x25b2;
    public static final int picture_long_chart = 0x25b3;
    public static final int picture_message_max_num = 0x25b4;
    public static final int picture_message_video_max_num = 0x25b5;
    public static final int picture_min_img_num = 0x25b6;
    public static final int picture_min_video_num = 0x25b7;
    public static final int picture_pause_audio = 0x25b8;
    public static final int picture_photograph = 0x25b9;
    public static final int picture_play_audio = 0x25ba;
    public static final int picture_please = 0x25bb;
    public static final int picture_please_select = 0x25bc;
    public static final int picture_preview = 0x25bd;
    public static final int picture_prompt = 0x25be;
    public static final int picture_prompt_content = 0x25bf;
    public static final int picture_quit_audio = 0x25c0;
    public static final int picture_record_video = 0x25c1;
    public static final int picture_rule = 0x25c2;
    public static final int picture_save_error = 0x25c3;
    public static final int picture_save_success = 0x25c4;
    public static final int picture_stop_audio = 0x25c5;
    public static final int picture_take_picture = 0x25c6;
    public static final int picture_tape = 0x25c7;
    public static final int picture_video_error = 0x25c8;
    public static final int picture_video_toast = 0x25c9;
    public static final int picture_warning = 0x25ca;
    /**
     * push_cat_body and push_cat_head take 0x25cb to 0x25cc (9675 to 9676).
     */
    public static final int push_cat_body = 0x25cb;
    public static final int push_cat_head = 0x25cc;
    /**
     * The recovery_ strings use 0x25cd to 0x25da, 9677 to 9690, fourteen values. A menu entry
     * named recovery_menu exists separately at 0x233b.
     */
    public static final int recovery_class_name = 0x25cd;
    public static final int recovery_crash_tips_msg = 0x25ce;
    public static final int recovery_dialog_cancel = 0x25cf;
    public static final int recovery_dialog_sure = 0x25d0;
    public static final int recovery_dialog_tips = 0x25d1;
    public static final int recovery_dialog_tips_msg = 0x25d2;
    public static final int recovery_exception_type = 0x25d3;
    public static final int recovery_line_number = 0x25d4;
    public static final int recovery_menu_debug = 0x25d5;
    public static final int recovery_menu_save = 0x25d6;
    public static final int recovery_method_name = 0x25d7;
    public static final int recovery_recover = 0x25d8;
    public static final int recovery_restart = 0x25d9;
    public static final int recovery_restart_clear = 0x25da;
    /**
     * The search and side_sheet strings take 0x25db to 0x25e0, 9691 to 9696.
     */
    public static final int search_menu_title = 0x25db;
    public static final int searchbar_scrolling_view_behavior = 0x25dc;
    public static final int searchview_clear_text_content_description = 0x25dd;
    public static final int searchview_navigation_content_description = 0x25de;
    public static final int side_sheet_accessibility_pane_title = 0x25df;
    public static final int side_sheet_behavior = 0x25e0;
    /**
     * The srl_ strings span 0x25e1 to 0x25f1, 9697 to 9713, seventeen values.
     */
    public static final int srl_component_falsify = 0x25e1;
    public static final int srl_content_empty = 0x25e2;
    public static final int srl_footer_failed = 0x25e3;
    public static final int srl_footer_finish = 0x25e4;
    public static final int srl_footer_loading = 0x25e5;
    public static final int srl_footer_nothing = 0x25e6;
    public static final int srl_footer_pulling = 0x25e7;
    public static final int srl_footer_refreshing = 0x25e8;
    public static final int srl_footer_release = 0x25e9;
    public static final int srl_header_failed = 0x25ea;
    public static final int srl_header_finish = 0x25eb;
    public static final int srl_header_loading = 0x25ec;
    public static final int srl_header_pulling = 0x25ed;
    public static final int srl_header_refreshing = 0x25ee;
    public static final int srl_header_release = 0x25ef;
    public static final int srl_header_secondary = 0x25f0;
    public static final int srl_header_update = 0x25f1;
    /**
     * The next six strings, through toast_message, fill 0x25f2 to 0x25f7 (9714 to 9719).
     */
    public static final int status_bar_notification_info_overflow = 0x25f2;
    public static final int system_default_channel = 0x25f3;
    public static final int tips_not_wifi = 0x25f4;
    public static final int tips_not_wifi_cancel = 0x25f5;
    public static final int tips_not_wifi_confirm = 0x25f6;
    public static final int toast_message = 0x25f7;
    /**
     * The ucrop_ strings take 0x25f8 to 0x25fc, 9720 to 9724.
     */
    public static final int ucrop_error_input_data_is_absent = 0x25f8;
    public static final int ucrop_label_edit_photo = 0x25f9;
    public static final int ucrop_label_original = 0x25fa;
    public static final int ucrop_menu_crop = 0x25fb;
    public static final int ucrop_mutate_exception_hint = 0x25fc;
    /**
     * The last 26 strings span 0x25fd to 0x2616, 9725 to 9750. Worked: 0x25fd = 9472 + 253 = 9725.
     */
    public static final int umeng_btn_detail = 0x25fd;
    public static final int umeng_dl_app_dev = 0x25fe;
    public static final int umeng_dl_app_permissions = 0x25ff;
    public static final int umeng_dl_app_privacy = 0x2600;
    public static final int umeng_dl_app_time = 0x2601;
    public static final int umeng_dl_app_ver = 0x2602;
    public static final int umeng_dl_cancel = 0x2603;
    public static final int umeng_dl_dlt_msg = 0x2604;
    public static final int umeng_dl_dlt_tips = 0x2605;
    public static final int umeng_dl_done_tips = 0x2606;
    public static final int umeng_dl_err_t = 0x2607;
    public static final int umeng_dl_error_tips = 0x2608;
    public static final int umeng_dl_install_tips = 0x2609;
    public static final int umeng_dl_ok = 0x260a;
    public static final int umeng_dl_pause_t = 0x260b;
    public static final int umeng_dl_paused_tips = 0x260c;
    public static final int umeng_dl_start = 0x260d;
    public static final int umeng_dl_start_t = 0x260e;
    public static final int umeng_dl_task_full = 0x260f;
    public static final int umeng_socialize_sharetodouban = 0x2610;
    public static final int umeng_socialize_sharetolinkin = 0x2611;
    public static final int umeng_socialize_sharetorenren = 0x2612;
    public static final int umeng_socialize_sharetosina = 0x2613;
    public static final int umeng_socialize_sharetotencent = 0x2614;
    public static final int umeng_socialize_sharetotwitter = 0x2615;
    /**
     * 0x2616 (9750) is the highest string value. The next integer, 0x2617, is
     * style.AlertDialog_AppCompat.
     */
    public static final int umeng_splash_skip_cd = 0x2616;
  }

  /**
   * Values run from 4322 to 4702 with no gap, written as two blocks in reversed order. The qb_px
   * entries (4592 to 4702) come first in the source and the md_ through pickerview_ entries (4322
   * to 4591) come after them.
   */
  public static final class dimen {
/**
 * Nested resource dimension constants, which hold integer identifiers for layout dimensions.
 */

    
        public static final int qb_px_0_5_fang = 4592;
        /**
         * The qb_px names are numbered by text order, not by the number inside the name.
         * qb_px_0_5_fang (4592) precedes qb_px_0_fang (4593) because '5' sorts before 'f', and
         * qb_px_100_5_fang (4594) follows because "0_f" sorts before "00".
         */
        public static final int qb_px_0_fang = 4593;
        public static final int qb_px_100_5_fang = 4594;
        public static final int qb_px_100_fang = 4595;
        public static final int qb_px_101_5_fang = 4596;
        public static final int qb_px_101_fang = 4597;
        public static final int qb_px_102_5_fang = 4598;
        public static final int qb_px_102_fang = 4599;
        public static final int qb_px_103_5_fang = 4600;
        public static final int qb_px_103_fang = 4601;
        public static final int qb_px_104_5_fang = 4602;
        public static final int qb_px_104_fang = 4603;
        public static final int qb_px_105_5_fang = 4604;
        public static final int qb_px_105_fang = 4605;
        public static final int qb_px_106_5_fang = 4606;
        public static final int qb_px_106_fang = 4607;
        public static final int qb_px_107_5_fang = 4608;
        public static final int qb_px_107_fang = 4609;
        public static final int qb_px_108_5_fang = 4610;
        public static final int qb_px_108_fang = 4611;
        public static final int qb_px_109_5_fang = 4612;
        public static final int qb_px_109_fang = 4613;
        /**
         * qb_px_10_5_fang is 4614, after qb_px_109_fang (4613), because after "qb_px_10" the
         * character '9' sorts before '_'. Code must look these fields up by name rather than by
         * their numeric order.
         */
        public static final int qb_px_10_5_fang = 4614;
        public static final int qb_px_10_fang = 4615;
        public static final int qb_px_110_5_fang = 4616;
        public static final int qb_px_110_fang = 4617;
        public static final int qb_px_111_5_fang = 4618;
        public static final int qb_px_111_fang = 4619;
        public static final int qb_px_112_5_fang = 4620;
        public static final int qb_px_112_fang = 4621;
        public static final int qb_px_113_5_fang = 4622;
        public static final int qb_px_113_fang = 4623;
        public static final int qb_px_114_5_fang = 4624;
        public static final int qb_px_114_fang = 4625;
        public static final int qb_px_115_5_fang = 4626;
        public static final int qb_px_115_fang = 4627;
        public static final int qb_px_116_5_fang = 4628;
        public static final int qb_px_116_fang = 4629;
        public static final int qb_px_117_5_fang = 4630;
        public static final int qb_px_117_fang = 4631;
        public static final int qb_px_118_5_fang = 4632;
        public static final int qb_px_118_fang = 4633;
        public static final int qb_px_119_5_fang = 4634;
        public static final int qb_px_119_fang = 4635;
        /**
         * The same text ordering places qb_px_11_5_fang (4636) right after qb_px_119_fang (4635).
         */
        public static final int qb_px_11_5_fang = 4636;
        public static final int qb_px_11_fang = 4637;
        public static final int qb_px_120_5_fang = 4638;
        public static final int qb_px_120_fang = 4639;
        public static final int qb_px_121_5_fang = 4640;
        public static final int qb_px_121_fang = 4641;
        public static final int qb_px_122_5_fang = 4642;
        public static final int qb_px_122_fang = 4643;
        public static final int qb_px_123_5_fang = 4644;
        public static final int qb_px_123_fang = 4645;
        public static final int qb_px_124_5_fang = 4646;
        public static final int qb_px_124_fang = 4647;
        public static final int qb_px_125_5_fang = 4648;
        public static final int qb_px_125_fang = 4649;
        public static final int qb_px_126_5_fang = 4650;
        public static final int qb_px_126_fang = 4651;
        public static final int qb_px_127_5_fang = 4652;
        public static final int qb_px_127_fang = 4653;
        public static final int qb_px_128_5_fang = 4654;
        public static final int qb_px_128_fang = 4655;
        public static final int qb_px_129_5_fang = 4656;
        public static final int qb_px_129_fang = 4657;
        public static final int qb_px_12_5_fang = 4658;
        public static final int qb_px_12_fang = 4659;
        public static final int qb_px_130_5_fang = 4660;
        public static final int qb_px_130_fang = 4661;
        public static final int qb_px_131_5_fang = 4662;
        public static final int qb_px_131_fang = 4663;
        public static final int qb_px_132_5_fang = 4664;
        public static final int qb_px_132_fang = 4665;
        public static final int qb_px_133_5_fang = 4666;
        public static final int qb_px_133_fang = 4667;
        public static final int qb_px_134_5_fang = 4668;
        public static final int qb_px_134_fang = 4669;
        public static final int qb_px_135_5_fang = 4670;
        public static final int qb_px_135_fang = 4671;
        public static final int qb_px_136_5_fang = 4672;
        public static final int qb_px_136_fang = 4673;
        public static final int qb_px_137_5_fang = 4674;
        public static final int qb_px_137_fang = 4675;
        public static final int qb_px_138_5_fang = 4676;
        public static final int qb_px_138_fang = 4677;
        public static final int qb_px_139_5_fang = 4678;
        public static final int qb_px_139_fang = 4679;
        public static final int qb_px_13_5_fang = 4680;
        public static final int qb_px_13_fang = 4681;
        public static final int qb_px_140_5_fang = 4682;
        public static final int qb_px_140_fang = 4683;
        public static final int qb_px_141_5_fang = 4684;
        public static final int qb_px_141_fang = 4685;
        public static final int qb_px_142_5_fang = 4686;
        public static final int qb_px_142_fang = 4687;
        public static final int qb_px_143_5_fang = 4688;
        public static final int qb_px_143_fang = 4689;
        public static final int qb_px_144_5_fang = 4690;
        public static final int qb_px_144_fang = 4691;
        public static final int qb_px_145_5_fang = 4692;
        public static final int qb_px_145_fang = 4693;
        public static final int qb_px_146_5_fang = 4694;
        public static final int qb_px_146_fang = 4695;
        public static final int qb_px_147_5_fang = 4696;
        public static final int qb_px_147_fang = 4697;
        public static final int qb_px_148_5_fang = 4698;
        public static final int qb_px_148_fang = 4699;
        public static final int qb_px_149_5_fang = 4700;
        public static final int qb_px_149_fang = 4701;
        /**
         * qb_px_14_5_fang, 4702, is the highest dimen value. The next line starts the lower block
         * at 4322.
         */
        public static final int qb_px_14_5_fang = 4702;
        /**
         * The md_ dimensions take 4322 to 4342, 21 values, the lowest in the dimen class.
         */
        public static final int md_divider_height = 4322;
        public static final int md_icon_margin = 4323;
        public static final int md_icon_max_size = 4324;
        public static final int md_listitem_control_margin = 4325;
        public static final int md_listitem_height = 4326;
        public static final int md_listitem_margin_left = 4327;
        public static final int md_listitem_textsize = 4328;
        public static final int md_listitem_vertical_margin = 4329;
        public static final int md_listitem_vertical_margin_choice = 4330;
        public static final int md_neutral_button_margin = 4331;
        public static final int md_notitle_vertical_padding = 4332;
        public static final int md_notitle_vertical_padding_more = 4333;
        public static final int md_preference_content_inset = 4334;
        public static final int md_simpleitem_height = 4335;
        public static final int md_simplelist_icon = 4336;
        public static final int md_simplelist_icon_margin = 4337;
        public static final int md_simplelist_textsize = 4338;
        public static final int md_simplelistitem_padding_top = 4339;
        public static final int md_title_frame_margin_bottom = 4340;
        public static final int md_title_frame_margin_bottom_less = 4341;
        public static final int md_title_textsize = 4342;
        /**
         * The mediarouter_ dimensions use 4343 to 4346, and the mr_ block follows at 4347 to 4361.
         */
        public static final int mediarouter_chooser_list_item_padding_bottom = 4343;
        public static final int mediarouter_chooser_list_item_padding_end = 4344;
        public static final int mediarouter_chooser_list_item_padding_start = 4345;
        public static final int mediarouter_chooser_list_item_padding_top = 4346;
        public static final int mr_cast_group_volume_seekbar_height = 4347;
        public static final int mr_cast_meta_art_size = 4348;
        public static final int mr_cast_meta_subtitle_text_size = 4349;
        public static final int mr_cast_route_volume_seekbar_height = 4350;
        public static final int mr_cast_seekbar_thumb_size = 4351;
        public static final int mr_controller_volume_group_list_item_height = 4352;
        public static final int mr_controller_volume_group_list_item_icon_size = 4353;
        public static final int mr_controller_volume_group_list_max_height = 4354;
        public static final int mr_controller_volume_group_list_padding_top = 4355;
        public static final int mr_dialog_fixed_width_major = 4356;
        public static final int mr_dialog_fixed_width_minor = 4357;
        public static final int mr_dynamic_dialog_header_text_size = 4358;
        public static final int mr_dynamic_dialog_route_text_size = 4359;
        public static final int mr_dynamic_dialog_row_height = 4360;
        public static final int mr_dynamic_volume_group_list_item_height = 4361;
        /**
         * The mtrl_ dimensions span 4362 to 4567, 206 consecutive values.
         */
        public static final int mtrl_alert_dialog_background_inset_bottom = 4362;
        public static final int mtrl_alert_dialog_background_inset_end = 4363;
        public static final int mtrl_alert_dialog_background_inset_start = 4364;
        public static final int mtrl_alert_dialog_background_inset_top = 4365;
        public static final int mtrl_alert_dialog_picker_background_inset = 4366;
        public static final int mtrl_badge_horizontal_edge_offset = 4367;
        public static final int mtrl_badge_long_text_horizontal_padding = 4368;
        public static final int mtrl_badge_radius = 4369;
        public static final int mtrl_badge_size = 4370;
        public static final int mtrl_badge_text_horizontal_edge_offset = 4371;
        public static final int mtrl_badge_text_size = 4372;
        public static final int mtrl_badge_toolbar_action_menu_item_horizontal_offset = 4373;
        public static final int mtrl_badge_toolbar_action_menu_item_vertical_offset = 4374;
        public static final int mtrl_badge_with_text_radius = 4375;
        public static final int mtrl_badge_with_text_size = 4376;
        public static final int mtrl_bottomappbar_fabOffsetEndMode = 4377;
        public static final int mtrl_bottomappbar_fab_bottom_margin = 4378;
        public static final int mtrl_bottomappbar_fab_cradle_margin = 4379;
        public static final int mtrl_bottomappbar_fab_cradle_rounded_corner_radius = 4380;
        public static final int mtrl_bottomappbar_fab_cradle_vertical_offset = 4381;
        public static final int mtrl_bottomappbar_height = 4382;
        public static final int mtrl_btn_corner_radius = 4383;
        public static final int mtrl_btn_dialog_btn_min_width = 4384;
        public static final int mtrl_btn_disabled_elevation = 4385;
        public static final int mtrl_btn_disabled_z = 4386;
        public static final int mtrl_btn_elevation = 4387;
        public static final int mtrl_btn_focused_z = 4388;
        public static final int mtrl_btn_hovered_z = 4389;
        public static final int mtrl_btn_icon_btn_padding_left = 4390;
        public static final int mtrl_btn_icon_padding = 4391;
        public static final int mtrl_btn_inset = 4392;
        public static final int mtrl_btn_letter_spacing = 4393;
        public static final int mtrl_btn_max_width = 4394;
        public static final int mtrl_btn_padding_bottom = 4395;
        public static final int mtrl_btn_padding_left = 4396;
        public static final int mtrl_btn_padding_right = 4397;
        public static final int mtrl_btn_padding_top = 4398;
        public static final int mtrl_btn_pressed_z = 4399;
        public static final int mtrl_btn_snackbar_margin_horizontal = 4400;
        public static final int mtrl_btn_stroke_size = 4401;
        public static final int mtrl_btn_text_btn_icon_padding = 4402;
        public static final int mtrl_btn_text_btn_padding_left = 4403;
        public static final int mtrl_btn_text_btn_padding_right = 4404;
        public static final int mtrl_btn_text_size = 4405;
        public static final int mtrl_btn_z = 4406;
        public static final int mtrl_calendar_action_confirm_button_min_width = 4407;
        public static final int mtrl_calendar_action_height = 4408;
        public static final int mtrl_calendar_action_padding = 4409;
        public static final int mtrl_calendar_bottom_padding = 4410;
        public static final int mtrl_calendar_content_padding = 4411;
        public static final int mtrl_calendar_day_corner = 4412;
        public static final int mtrl_calendar_day_height = 4413;
        public static final int mtrl_calendar_day_horizontal_padding = 4414;
        public static final int mtrl_calendar_day_today_stroke = 4415;
        public static final int mtrl_calendar_day_vertical_padding = 4416;
        public static final int mtrl_calendar_day_width = 4417;
        public static final int mtrl_calendar_days_of_week_height = 4418;
        public static final int mtrl_calendar_dialog_background_inset = 4419;
        public static final int mtrl_calendar_header_content_padding = 4420;
        public static final int mtrl_calendar_header_content_padding_fullscreen = 4421;
        public static final int mtrl_calendar_header_divider_thickness = 4422;
        public static final int mtrl_calendar_header_height = 4423;
        public static final int mtrl_calendar_header_height_fullscreen = 4424;
        public static final int mtrl_calendar_header_selection_line_height = 4425;
        public static final int mtrl_calendar_header_text_padding = 4426;
        public static final int mtrl_calendar_header_toggle_margin_bottom = 4427;
        public static final int mtrl_calendar_header_toggle_margin_top = 4428;
        public static final int mtrl_calendar_landscape_header_width = 4429;
        public static final int mtrl_calendar_maximum_default_fullscreen_minor_axis = 4430;
        public static final int mtrl_calendar_month_horizontal_padding = 4431;
        public static final int mtrl_calendar_month_vertical_padding = 4432;
        public static final int mtrl_calendar_navigation_bottom_padding = 4433;
        public static final int mtrl_calendar_navigation_height = 4434;
        public static final int mtrl_calendar_navigation_top_padding = 4435;
        public static final int mtrl_calendar_pre_l_text_clip_padding = 4436;
        public static final int mtrl_calendar_selection_baseline_to_top_fullscreen = 4437;
        public static final int mtrl_calendar_selection_text_baseline_to_bottom = 4438;
        public static final int mtrl_calendar_selection_text_baseline_to_bottom_fullscreen = 4439;
        public static final int mtrl_calendar_selection_text_baseline_to_top = 4440;
        public static final int mtrl_calendar_text_input_padding_top = 4441;
        public static final int mtrl_calendar_title_baseline_to_top = 4442;
        public static final int mtrl_calendar_title_baseline_to_top_fullscreen = 4443;
        public static final int mtrl_calendar_year_corner = 4444;
        public static final int mtrl_calendar_year_height = 4445;
        public static final int mtrl_calendar_year_horizontal_padding = 4446;
        public static final int mtrl_calendar_year_vertical_padding = 4447;
        public static final int mtrl_calendar_year_width = 4448;
        public static final int mtrl_card_checked_icon_margin = 4449;
        public static final int mtrl_card_checked_icon_size = 4450;
        public static final int mtrl_card_corner_radius = 4451;
        public static final int mtrl_card_dragged_z = 4452;
        public static final int mtrl_card_elevation = 4453;
        public static final int mtrl_card_spacing = 4454;
        public static final int mtrl_chip_pressed_translation_z = 4455;
        public static final int mtrl_chip_text_size = 4456;
        public static final int mtrl_edittext_rectangle_top_offset = 4457;
        public static final int mtrl_exposed_dropdown_menu_popup_elevation = 4458;
        public static final int mtrl_exposed_dropdown_menu_popup_vertical_offset = 4459;
        public static final int mtrl_exposed_dropdown_menu_popup_vertical_padding = 4460;
        public static final int mtrl_extended_fab_bottom_padding = 4461;
        public static final int mtrl_extended_fab_corner_radius = 4462;
        public static final int mtrl_extended_fab_disabled_elevation = 4463;
        public static final int mtrl_extended_fab_disabled_translation_z = 4464;
        public static final int mtrl_extended_fab_elevation = 4465;
        public static final int mtrl_extended_fab_end_padding = 4466;
        public static final int mtrl_extended_fab_end_padding_icon = 4467;
        public static final int mtrl_extended_fab_icon_size = 4468;
        public static final int mtrl_extended_fab_icon_text_spacing = 4469;
        public static final int mtrl_extended_fab_min_height = 4470;
        public static final int mtrl_extended_fab_min_width = 4471;
        public static final int mtrl_extended_fab_start_padding = 4472;
        public static final int mtrl_extended_fab_start_padding_icon = 4473;
        public static final int mtrl_extended_fab_top_padding = 4474;
        public static final int mtrl_extended_fab_translation_z_base = 4475;
        public static final int mtrl_extended_fab_translation_z_hovered_focused = 4476;
        public static final int mtrl_extended_fab_translation_z_pressed = 4477;
        public static final int mtrl_fab_elevation = 4478;
        public static final int mtrl_fab_min_touch_target = 4479;
        public static final int mtrl_fab_translation_z_hovered_focused = 4480;
        public static final int mtrl_fab_translation_z_pressed = 4481;
        public static final int mtrl_high_ripple_default_alpha = 4482;
        public static final int mtrl_high_ripple_focused_alpha = 4483;
        public static final int mtrl_high_ripple_hovered_alpha = 4484;
        public static final int mtrl_high_ripple_pressed_alpha = 4485;
        public static final int mtrl_large_touch_target = 4486;
        public static final int mtrl_low_ripple_default_alpha = 4487;
        public static final int mtrl_low_ripple_focused_alpha = 4488;
        public static final int mtrl_low_ripple_hovered_alpha = 4489;
        public static final int mtrl_low_ripple_pressed_alpha = 4490;
        public static final int mtrl_min_touch_target_size = 4491;
        public static final int mtrl_navigation_bar_item_default_icon_size = 4492;
        public static final int mtrl_navigation_bar_item_default_margin = 4493;
        public static final int mtrl_navigation_elevation = 4494;
        public static final int mtrl_navigation_item_horizontal_padding = 4495;
        public static final int mtrl_navigation_item_icon_padding = 4496;
        public static final int mtrl_navigation_item_icon_size = 4497;
        public static final int mtrl_navigation_item_shape_horizontal_margin = 4498;
        public static final int mtrl_navigation_item_shape_vertical_margin = 4499;
        public static final int mtrl_navigation_rail_active_text_size = 4500;
        public static final int mtrl_navigation_rail_compact_width = 4501;
        public static final int mtrl_navigation_rail_default_width = 4502;
        public static final int mtrl_navigation_rail_elevation = 4503;
        public static final int mtrl_navigation_rail_icon_margin = 4504;
        public static final int mtrl_navigation_rail_icon_size = 4505;
        public static final int mtrl_navigation_rail_margin = 4506;
        public static final int mtrl_navigation_rail_text_bottom_margin = 4507;
        public static final int mtrl_navigation_rail_text_size = 4508;
        public static final int mtrl_progress_circular_inset = 4509;
        public static final int mtrl_progress_circular_inset_extra_small = 4510;
        public static final int mtrl_progress_circular_inset_medium = 4511;
        public static final int mtrl_progress_circular_inset_small = 4512;
        public static final int mtrl_progress_circular_radius = 4513;
        public static final int mtrl_progress_circular_size = 4514;
        public static final int mtrl_progress_circular_size_extra_small = 4515;
        public static final int mtrl_progress_circular_size_medium = 4516;
        public static final int mtrl_progress_circular_size_small = 4517;
        public static final int mtrl_progress_circular_track_thickness_extra_small = 4518;
        public static final int mtrl_progress_circular_track_thickness_medium = 4519;
        public static final int mtrl_progress_circular_track_thickness_small = 4520;
        public static final int mtrl_progress_indicator_full_rounded_corner_radius = 4521;
        public static final int mtrl_progress_track_thickness = 4522;
        public static final int mtrl_shape_corner_size_large_component = 4523;
        public static final int mtrl_shape_corner_size_medium_component = 4524;
        public static final int mtrl_shape_corner_size_small_component = 4525;
        public static final int mtrl_slider_halo_radius = 4526;
        public static final int mtrl_slider_label_padding = 4527;
        public static final int mtrl_slider_label_radius = 4528;
        public static final int mtrl_slider_label_square_side = 4529;
        public static final int mtrl_slider_thumb_elevation = 4530;
        public static final int mtrl_slider_thumb_radius = 4531;
        public static final int mtrl_slider_tick_min_spacing = 4532;
        public static final int mtrl_slider_tick_radius = 4533;
        public static final int mtrl_slider_track_height = 4534;
        public static final int mtrl_slider_track_side_padding = 4535;
        public static final int mtrl_slider_track_top = 4536;
        public static final int mtrl_slider_widget_height = 4537;
        public static final int mtrl_snackbar_action_text_color_alpha = 4538;
        public static final int mtrl_snackbar_background_corner_radius = 4539;
        public static final int mtrl_snackbar_background_overlay_color_alpha = 4540;
        public static final int mtrl_snackbar_margin = 4541;
        public static final int mtrl_snackbar_message_margin_horizontal = 4542;
        public static final int mtrl_snackbar_padding_horizontal = 4543;
        public static final int mtrl_switch_text_padding = 4544;
        public static final int mtrl_switch_thumb_elevation = 4545;
        public static final int mtrl_switch_thumb_icon_size = 4546;
        public static final int mtrl_switch_thumb_size = 4547;
        public static final int mtrl_switch_track_height = 4548;
        public static final int mtrl_switch_track_width = 4549;
        public static final int mtrl_textinput_box_bottom_offset = 4550;
        public static final int mtrl_textinput_box_corner_radius_medium = 4551;
        public static final int mtrl_textinput_box_corner_radius_small = 4552;
        public static final int mtrl_textinput_box_label_cutout_padding = 4553;
        public static final int mtrl_textinput_box_padding_end = 4554;
        public static final int mtrl_textinput_box_stroke_width_default = 4555;
        public static final int mtrl_textinput_box_stroke_width_focused = 4556;
        public static final int mtrl_textinput_counter_margin_start = 4557;
        public static final int mtrl_textinput_end_icon_margin_start = 4558;
        public static final int mtrl_textinput_outline_box_expanded_padding = 4559;
        public static final int mtrl_textinput_start_icon_margin_end = 4560;
        public static final int mtrl_toolbar_default_height = 4561;
        public static final int mtrl_tooltip_arrowSize = 4562;
        public static final int mtrl_tooltip_cornerSize = 4563;
        public static final int mtrl_tooltip_minHeight = 4564;
        public static final int mtrl_tooltip_minWidth = 4565;
        public static final int mtrl_tooltip_padding = 4566;
        public static final int mtrl_transition_shared_axis_slide_distance = 4567;
        /**
         * The notification_ dimensions take 4568 to 4582, fifteen values.
         */
        public static final int notification_action_icon_size = 4568;
        public static final int notification_action_text_size = 4569;
        public static final int notification_big_circle_margin = 4570;
        public static final int notification_content_margin_start = 4571;
        public static final int notification_large_icon_height = 4572;
        public static final int notification_large_icon_width = 4573;
        public static final int notification_main_column_padding_top = 4574;
        public static final int notification_media_narrow_margin = 4575;
        public static final int notification_right_icon_size = 4576;
        public static final int notification_right_side_padding_top = 4577;
        public static final int notification_small_icon_background_padding = 4578;
        public static final int notification_small_icon_size_as_large = 4579;
        public static final int notification_subtext_size = 4580;
        public static final int notification_top_pad = 4581;
        public static final int notification_top_pad_large_text = 4582;
        /**
         * The picker_ dimensions use 4583 to 4586 and the pickerview_ ones 4587 to 4591. That
         * closes the lower block one below qb_px_0_5_fang's 4592.
         */
        public static final int picker_column_horizontal_padding = 4583;
        public static final int picker_item_height = 4584;
        public static final int picker_item_spacing = 4585;
        public static final int picker_separator_horizontal_padding = 4586;
        public static final int pickerview_textsize = 4587;
        public static final int pickerview_topbar_btn_textsize = 4588;
        public static final int pickerview_topbar_height = 4589;
        public static final int pickerview_topbar_padding = 4590;
        public static final int pickerview_topbar_title_textsize = 4591;
  }

  /**
   * The three array entries are 93, 94 and 95, directly after the anim class's last value, 92.
   */
  public static final class array {



		public static final int cast_expanded_controller_default_control_buttons = 93;
		public static final int cast_mini_controller_default_control_buttons = 94;
		public static final int exo_controls_playback_speeds = 95;
  }

  /**
   * The anim entries run from 1 to 92 with no gap.
   */
  public static final class anim {




		/**
		 * a3 is 1, the smallest value in the whole class.
		 */
		public static final int a3 = 1;
		public static final int a5 = 2;
		/**
		 * The abc_ animations take 3 to 14, twelve values.
		 */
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
		/**
		 * The btn_ animations use 15 to 26: six checkbox entries, then six radio entries.
		 */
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
		/**
		 * The values 27 to 36 go to decelerate_cubic, the design_ animations (28 to 35) and
		 * down_out (36).
		 */
		public static final int decelerate_cubic = 27;
		public static final int design_bottom_sheet_slide_in = 28;
		public static final int design_bottom_sheet_slide_out = 29;
		public static final int design_fab_in = 30;
		public static final int design_fab_out = 31;
		public static final int design_snackbar_in = 32;
		public static final int design_snackbar_out = 33;
		public static final int design_tsnackbar_fade_out = 34;
		public static final int design_tsnackbar_out = 35;
		public static final int down_out = 36;
		/**
		 * The dialog enter and exit entries take 37 to 40, and the fade ones 41 to 42.
		 */
		public static final int enter_scale_dialog = 37;
		public static final int enter_translate_dialog = 38;
		public static final int exit_scale_dialog = 39;
		public static final int exit_translate_dialog = 40;
		public static final int fade_in = 41;
		public static final int fade_out = 42;
		/**
		 * The fragment_ animations span 43 to 49.
		 */
		public static final int fragment_close_enter = 43;
		public static final int fragment_close_exit = 44;
		public static final int fragment_fade_enter = 45;
		public static final int fragment_fade_exit = 46;
		public static final int fragment_fast_out_extra_slow_in = 47;
		public static final int fragment_open_enter = 48;
		public static final int fragment_open_exit = 49;
		/**
		 * lb_decelerator_2 and lb_decelerator_4 take 50 to 51 and sort before the lib_ entries (52
		 * to 57) because 'b' precedes 'i'.
		 */
		public static final int lb_decelerator_2 = 50;
		public static final int lb_decelerator_4 = 51;
		public static final int lib_anim_dialog_in = 52;
		public static final int lib_anim_dialog_out = 53;
		public static final int lib_anim_in = 54;
		public static final int lib_anim_out = 55;
		public static final int lib_push_up_in = 56;
		public static final int lib_push_up_out = 57;
		/**
		 * The linear_indeterminate interpolators use 58 to 61. The m3_ animations follow at 62 to
		 * 69.
		 */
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
		/**
		 * The values 70 to 76 cover the mn_, modal and mtrl_ animations.
		 */
		public static final int mn_browser_enter_anim = 70;
		public static final int mn_browser_exit_anim = 71;
		public static final int modal_in = 72;
		public static final int modal_out = 73;
		public static final int mtrl_bottom_sheet_slide_in = 74;
		public static final int mtrl_bottom_sheet_slide_out = 75;
		public static final int mtrl_card_lowers_interpolator = 76;
		/**
		 * The photo_ entries take 77 to 80 and the pickerview_ ones 81 to 84.
		 */
		public static final int photo_album_dismiss = 77;
		public static final int photo_album_show = 78;
		public static final int photo_anticipate_interpolator = 79;
		public static final int photo_overshoot_interpolator = 80;
		public static final int pickerview_dialog_scale_in = 81;
		public static final int pickerview_dialog_scale_out = 82;
		public static final int pickerview_slide_in_bottom = 83;
		public static final int pickerview_slide_out_bottom = 84;
		/**
		 * popup_enter and popup_exit are 85 to 86, and tooltip_enter and tooltip_exit are 87 to
		 * 88. Both pairs are separate from the abc_popup and abc_tooltip entries at 6, 7, 13 and
		 * 14.
		 */
		public static final int popup_enter = 85;
		public static final int popup_exit = 86;
		public static final int tooltip_enter = 87;
		public static final int tooltip_exit = 88;
		/**
		 * The ucrop_ animations take 89 to 91, and up_in closes the class at 92.
		 */
		public static final int ucrop_close = 89;
		public static final int ucrop_loader_circle_path = 90;
		public static final int ucrop_loader_circle_scale = 91;
		public static final int up_in = 92;
  }

  /**
   * Values run from 1765 to 2140, 376 consecutive integers. Names here have no group prefix, so
   * one attr value can pair with several styleable values. For example attr.tl_divider_color
   * (1992) corresponds by name to 11783, 13486 and 13569 in three styleable groups.
   */
  public static final class attr {




		/**
		 * srlFooterInsetStart at 1765 is the lowest attr value.
		 * SmartRefreshLayout_srlFooterInsetStart in the styleable class is 0x3534 (13620).
		 */
		public static final int srlFooterInsetStart = 1765;
		public static final int srlFooterMaxDragRate = 1766;
		public static final int srlFooterTranslationViewId = 1767;
		public static final int srlFooterTriggerRate = 1768;
		public static final int srlHeaderHeight = 1769;
		public static final int srlHeaderInsetStart = 1770;
		public static final int srlHeaderMaxDragRate = 1771;
		public static final int srlHeaderTranslationViewId = 1772;
		public static final int srlHeaderTriggerRate = 1773;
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
		/**
		 * stackFromEnd is 1792, while RecyclerView_stackFromEnd is 13438.
		 */
		public static final int stackFromEnd = 1792;
		public static final int staggered = 1793;
		public static final int startIconCheckable = 1794;
		public static final int startIconContentDescription = 1795;
		public static final int startIconDrawable = 1796;
		public static final int startIconMinSize = 1797;
		public static final int startIconScaleType = 1798;
		public static final int startIconTint = 1799;
		public static final int startIconTintMode = 1800;
		/**
		 * stateLabels (1801) precedes the state_ entries (1802 to 1810) because 'L' sorts before
		 * '_'.
		 */
		public static final int stateLabels = 1801;
		public static final int state_above_anchor = 1802;
		public static final int state_collapsed = 1803;
		public static final int state_collapsible = 1804;
		public static final int state_dragged = 1805;
		public static final int state_error = 1806;
		public static final int state_indeterminate = 1807;
		public static final int state_liftable = 1808;
		public static final int state_lifted = 1809;
		public static final int state_with_icon = 1810;
		/**
		 * The statusBar attributes take 1811 to 1813. AppBarLayout_statusBarForeground is 0x2bf2
		 * (11250), while attr.statusBarForeground is 1812.
		 */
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
		/**
		 * The tab attributes span 1838 to 1866. tabSecondaryStyle (1860) and tabStyle (1863) have
		 * no styleable TabLayout entry.
		 */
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
		/**
		 * targetId is 1867, while OnClick_targetId is 13209.
		 */
		public static final int targetId = 1867;
		public static final int telltales_tailColor = 1868;
		public static final int telltales_tailScale = 1869;
		public static final int telltales_velocityMode = 1870;
		/**
		 * textAllCaps is 1871. The textAppearance names follow at 1872 to 1908, in text order.
		 */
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
		/**
		 * thPrimaryColor is 1937, while TaurusHeader_thPrimaryColor is 0x35e7 (13799). The next
		 * entry, theme, is 1938.
		 */
		public static final int thPrimaryColor = 1937;
		public static final int theme = 1938;
		public static final int themeLineHeight = 1939;
		public static final int thickness = 1940;
		/**
		 * The thumb attributes span 1941 to 1955. thumb_down (1956) comes after thumbWidth because
		 * 'W' sorts before '_'.
		 */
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
		/**
		 * tint and tintMode are 1971 and 1972, while AppCompatImageView_tint and tintMode are
		 * 0x2bfc and 0x2bfd.
		 */
		public static final int tint = 1971;
		public static final int tintMode = 1972;
		public static final int tintNavigationIcon = 1973;
		/**
		 * The title attributes take 1974 to 1988.
		 */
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
		 * The tl_ attributes span 1989 to 2024, 36 values, one for each name used across the three
		 * tab-layout styleable groups.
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
		/**
		 * The values 2025 to 2038 cover toggleCheckedStateOnClick through touch_target_height.
		 */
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
		/**
		 * The track attributes take 2039 to 2052. Slider_trackColor is 0x34fb (13563), while
		 * attr.trackColor is 2040.
		 */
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
		 * The ucrop_ attributes span 2063 to 2078. The same sixteen names appear in the styleable
		 * class at 14209 to 14224.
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
		/**
		 * The ui attributes take 2079 to 2085, and their MapAttrs counterparts are 12849 to 12855.
		 */
		public static final int uiCompass = 2079;
		public static final int uiMapToolbar = 2080;
		public static final int uiRotateGestures = 2081;
		public static final int uiScrollGestures = 2082;
		public static final int uiTiltGestures = 2083;
		public static final int uiZoomControls = 2084;
		public static final int uiZoomGestures = 2085;
		public static final int unplayed_color = 2086;
		public static final int upDuration = 2087;
		public static final int useCompatPadding = 2088;
		public static final int useCurrentTime = 2089;
		public static final int useDrawerArrowDrawable = 2090;
		public static final int useMaterialThemeColors = 2091;
		public static final int useStockLayout = 2092;
		public static final int useViewLifecycle = 2093;
		public static final int use_artwork = 2094;
		public static final int use_controller = 2095;
		/**
		 * values is 2096, while RangeSlider_values is 13424.
		 */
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
		/**
		 * warmth is 2108 and the wave attributes take 2109 to 2114.
		 */
		public static final int warmth = 2108;
		public static final int waveDecay = 2109;
		public static final int waveOffset = 2110;
		public static final int wavePeriod = 2111;
		public static final int wavePhase = 2112;
		public static final int waveShape = 2113;
		public static final int waveVariesBy = 2114;
		/**
		 * The wheelview_ attributes span 2115 to 2121, and the pickerview_wheelview styleable
		 * entries are 14198 to 14204.
		 */
		public static final int wheelview_dividerColor = 2115;
		public static final int wheelview_dividerWidth = 2116;
		public static final int wheelview_gravity = 2117;
		public static final int wheelview_lineSpacingMultiplier = 2118;
		public static final int wheelview_textColorCenter = 2119;
		public static final int wheelview_textColorOut = 2120;
		public static final int wheelview_textSize = 2121;
		/**
		 * The window attributes take 2122 to 2131. windowActionBar here is 2122, against 11412 in
		 * AppCompatTheme and 14003 in Theme.
		 */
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
		/**
		 * The wsh attributes use 2132 to 2135, and the year styles 2136 to 2138.
		 */
		public static final int wshAccentColor = 2132;
		public static final int wshPrimaryColor = 2133;
		public static final int wshShadowColor = 2134;
		public static final int wshShadowRadius = 2135;
		public static final int yearSelectedStyle = 2136;
		public static final int yearStyle = 2137;
		public static final int yearTodayStyle = 2138;
		public static final int zOrderOnTop = 2139;
		/**
		 * zoomEnabled, 2140, is the highest attr value, one past zOrderOnTop's 2139.
		 */
		public static final int zoomEnabled = 2140;
  }
}
