/**
 * Holds style resource identifiers as compile-time int constants. Because each field is static
 * final and set by a literal, javac copies the value into every class that reads it, so a changed
 * value only reaches callers once they are recompiled too.
 */
public final class R2 {
  /**
   * The nested class name is lowercase so that references read as R2.style.Name. Renaming it would
   * change every such reference.
   */
  public static final class style {
    /**
     * Values rise by exactly one per line, from 10033 here to 10325 on the last field. That makes
     * 10325 - 10033 + 1 = 293 distinct ids. A new entry should take a value outside this run
     * rather than reuse one, because two equal constants could not both be case labels in one
     * switch.
     */
    @androidx.annotation.StyleRes public static final int Base_Widget_Material3_Light_ActionBar_Solid=10033;
    @androidx.annotation.StyleRes public static final int Base_Widget_Material3_MaterialCalendar_NavigationButton=10034;
    @androidx.annotation.StyleRes public static final int Base_Widget_Material3_Snackbar=10035;
    @androidx.annotation.StyleRes public static final int Base_Widget_Material3_TabLayout=10036;
    @androidx.annotation.StyleRes public static final int Base_Widget_Material3_TabLayout_OnSurface=10037;
    @androidx.annotation.StyleRes public static final int Base_Widget_Material3_TabLayout_Secondary=10038;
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
     * Entries are sorted by name in plain character order, and the numbers follow that order. A
     * new name inserted mid-list would need every later value shifted to keep the sequence.
     */
    @androidx.annotation.StyleRes public static final int BottomSheetDialog=10053;
    @androidx.annotation.StyleRes public static final int CardView=10054;
    @androidx.annotation.StyleRes public static final int CardView_Dark=10055;
    @androidx.annotation.StyleRes public static final int CardView_Light=10056;
    @androidx.annotation.StyleRes public static final int CastDeviceChooserDialog=10057;
    @androidx.annotation.StyleRes public static final int CastExpandedController=10058;
    @androidx.annotation.StyleRes public static final int CastIntroOverlay=10059;
    @androidx.annotation.StyleRes public static final int CastMiniController=10060;
    @androidx.annotation.StyleRes public static final int CustomCastTheme=10061;
    @androidx.annotation.StyleRes public static final int DialogWindowStyle=10062;
    @androidx.annotation.StyleRes public static final int Dialog_Audio_StyleAnim=10063;
    @androidx.annotation.StyleRes public static final int EmojiconGridView=10064;
    @androidx.annotation.StyleRes public static final int EmptyTheme=10065;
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
    @androidx.annotation.StyleRes public static final int ImageBrowserTheme=10098;
    /**
     * MD_ names come before MaterialAlertDialog_ names because the character order compares 'D'
     * against 'a' and puts uppercase first. This is not a case-insensitive alphabetical order.
     */
    @androidx.annotation.StyleRes public static final int MD_ActionButton=10099;
    @androidx.annotation.StyleRes public static final int MD_ActionButtonStacked=10100;
    @androidx.annotation.StyleRes public static final int MD_ActionButton_Text=10101;
    @androidx.annotation.StyleRes public static final int MD_Dark=10102;
    @androidx.annotation.StyleRes public static final int MD_Light=10103;
    @androidx.annotation.StyleRes public static final int MD_WindowAnimation=10104;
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
     * Platform_V11, V14, V21 and V25 sort as text, not as numbers. With these digits the two
     * orders happen to agree, but a name such as V9 would sort after V25.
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
    /**
     * Names containing Test stay in the same run of numbers as the other styles. Nothing in this
     * class separates them from the rest.
     */
    @androidx.annotation.StyleRes public static final int ShapeAppearance_MaterialComponents_Test=10233;
    @androidx.annotation.StyleRes public static final int ShapeAppearance_MaterialComponents_Tooltip=10234;
    @androidx.annotation.StyleRes public static final int SmartRefreshStyle=10235;
    @androidx.annotation.StyleRes public static final int SwitchButtonMD=10236;
    @androidx.annotation.StyleRes public static final int TestStyleWithLineHeight=10237;
    @androidx.annotation.StyleRes public static final int TestStyleWithLineHeightAppearance=10238;
    @androidx.annotation.StyleRes public static final int TestStyleWithThemeLineHeightAttribute=10239;
    @androidx.annotation.StyleRes public static final int TestStyleWithoutLineHeight=10240;
    @androidx.annotation.StyleRes public static final int TestThemeWithLineHeight=10241;
    @androidx.annotation.StyleRes public static final int TestThemeWithLineHeightDisabled=10242;
    /**
     * Test_ with an underscore sorts after TestTheme. That is because '_' comes after the letters
     * in the character order.
     */
    @androidx.annotation.StyleRes public static final int Test_ShapeAppearanceOverlay_MaterialComponents_MaterialCalendar_Day=10243;
    @androidx.annotation.StyleRes public static final int Test_Theme_MaterialComponents_MaterialCalendar=10244;
    @androidx.annotation.StyleRes public static final int Test_Widget_MaterialComponents_MaterialCalendar=10245;
    @androidx.annotation.StyleRes public static final int Test_Widget_MaterialComponents_MaterialCalendar_Day=10246;
    @androidx.annotation.StyleRes public static final int Test_Widget_MaterialComponents_MaterialCalendar_Day_Selected=10247;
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
     * This is the highest value in the class. The next free number that keeps the run unbroken is
     * 10326.
     */
    @androidx.annotation.StyleRes public static final int TextAppearance_Design_Counter=10325;
  }
}
