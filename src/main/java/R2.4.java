/**
 * Every member is a static final int initialised with a literal, so Java treats each one as a
 * compile-time constant. Classes that read these fields get the number copied into their own
 * bytecode. If a value here changes, every class that uses it must be recompiled, or it keeps the
 * old number. Because they are constants, these fields can also be used as case labels in a switch
 * and as annotation arguments, which plain fields could not.
 */
public final class R2 {
  /**
   * Each name here maps to its own int, and within this block the numbers rise by one from name to
   * name with no repeats. Any new entry must take a number no other entry uses. If two names
   * shared a value, code that switches or compares on these constants could not tell those two
   * attributes apart.
   */
  public static final class styleable {
    /**
     * The numbering starts at 13159, not at zero, so these values are not small indexes into an
     * array. Code must not assume the first entry of a group is 0 or that a group starts at a
     * round number.
     */
    public static final int NavigationBarView_itemTextAppearanceActiveBoldEnabled = 13159;
    public static final int NavigationBarView_itemTextAppearanceInactive = 13160;
    public static final int NavigationBarView_itemTextColor = 13161;
    public static final int NavigationBarView_labelVisibilityMode = 13162;
    public static final int NavigationBarView_menu = 13163;
    public static final int NavigationRailView_headerLayout = 13164;
    public static final int NavigationRailView_itemMinHeight = 13165;
    public static final int NavigationRailView_menuGravity = 13166;
    public static final int NavigationRailView_paddingBottomSystemWindowInsets = 13167;
    public static final int NavigationRailView_paddingStartSystemWindowInsets = 13168;
    public static final int NavigationRailView_paddingTopSystemWindowInsets = 13169;
    public static final int NavigationRailView_shapeAppearance = 13170;
    public static final int NavigationRailView_shapeAppearanceOverlay = 13171;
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
    public static final int OnClick_clickAction = 13208;
    public static final int OnClick_targetId = 13209;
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
    public static final int PagingIndicator_arrowBgColor = 13229;
    public static final int PagingIndicator_arrowColor = 13230;
    public static final int PagingIndicator_arrowRadius = 13231;
    public static final int PagingIndicator_dotBgColor = 13232;
    public static final int PagingIndicator_dotToArrowGap = 13233;
    public static final int PagingIndicator_dotToDotGap = 13234;
    public static final int PagingIndicator_lbDotRadius = 13235;
    public static final int PhoenixHeader_phAccentColor = 13236;
    public static final int PhoenixHeader_phPrimaryColor = 13237;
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
     * The listing order here differs from the numeric order. popupAnimationStyle holds 13332 and
     * popupBackground holds 13333, so the numbers follow the sorted order of the attribute names,
     * not the order of the lines. Reordering these lines changes nothing; renumbering them to
     * match the line order would swap which attribute each name refers to.
     */
    public static final int PopupWindow_android_popupBackground = 13333;
    public static final int PopupWindow_android_popupAnimationStyle = 13332;
    public static final int PopupWindow_overlapAnchor = 13334;
    /**
     * PopupWindowBackgroundState carries on from 13335, straight after PopupWindow's 13334, so one
     * prefix continues the shared numbering where the previous one stops.
     */
    public static final int PopupWindowBackgroundState_state_above_anchor = 13335;
    public static final int Preference_useStockLayout = 13336;
    public static final int PropertySet_android_alpha = 13337;
    public static final int PropertySet_android_visibility = 13338;
    public static final int PropertySet_layout_constraintTag = 13339;
    public static final int PropertySet_motionProgress = 13340;
    public static final int PropertySet_visibilityMode = 13341;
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
    public static final int RangeSlider_minSeparation = 13423;
    public static final int RangeSlider_values = 13424;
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
    public static final int ScrimInsetsFrameLayout_insetForeground = 13439;
    public static final int ScrollingViewBehavior_Layout_behavior_overlapTop = 13440;
    /**
     * The SearchBar entries are listed out of numeric order as well. android_hint is 13441, so it
     * sorts ahead of android_text at 13442 and android_textAppearance at 13443 even though it is
     * declared after them. The run then carries on from 13444 in line order.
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
     * This SearchView group is declared in no numeric order; its values lie between 13454 and
     * 13482. When you add or move an entry, check the number itself, not the position of the line,
     * to find the next free value and to confirm it is unique.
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
     * SearchView_android_focusable at 13454 is the lowest value in this group, even though it is
     * declared near the end.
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
     * The SegmentTabLayout group is listed in no numeric order either. Its 24 names take exactly
     * the 24 values from 13483 through 13506, each once. The bar_ attributes hold the lowest
     * numbers, starting at 13483, and tl_textsize holds the highest at 13506. So the numbering
     * follows the sorted names, not the lines.
     */
    public static final int SegmentTabLayout_tl_tab_padding = 13499;
    public static final int SegmentTabLayout_tl_tab_space_equal = 13500;
    public static final int SegmentTabLayout_tl_tab_width = 13501;
    public static final int SegmentTabLayout_tl_textBold = 13503;
    public static final int SegmentTabLayout_tl_textsize = 13506;
    public static final int SegmentTabLayout_tl_textAllCaps = 13502;
    public static final int SegmentTabLayout_tl_textSelectColor = 13504;
    public static final int SegmentTabLayout_tl_textUnselectColor = 13505;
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
     * ShapeAppearance starts at 13507, straight after SegmentTabLayout's highest value, 13506.
     * Even where the lines inside a group are shuffled, the groups follow one another in a single
     * unbroken range.
     */
    public static final int ShapeAppearance_cornerFamily = 13507;
    public static final int ShapeAppearance_cornerFamilyBottomLeft = 13508;
    public static final int ShapeAppearance_cornerFamilyBottomRight = 13509;
    public static final int ShapeAppearance_cornerFamilyTopLeft = 13510;
  }
}
