/**
 * Holds only static final int constants, so each value is a compile-time constant. Readers get the
 * number inlined into their own class rather than reading the field. Changing a value here
 * therefore has no effect on a dependent class until that class is recompiled too. Because these
 * are constants, they can also serve as switch case labels and annotation arguments, where a
 * non-final field would not compile.
 */
public final class R2 {
  /**
   * The nested class names are lowercase and are referenced as written, e.g. R2.styleable.x.
   * Renaming a nested class, or any field, breaks every reference to it.
   */
  public static final class styleable {
    /**
     * The four styleable values run consecutively from 0x378d to 0x3790. Each field must keep a
     * distinct value, or two names would resolve to the same entry.
     */
    public static final int ucrop_UCropView_ucrop_grid_stroke_size = 0x378d;
    public static final int ucrop_UCropView_ucrop_show_frame = 0x378e;
    public static final int ucrop_UCropView_ucrop_show_grid = 0x378f;
    public static final int ucrop_UCropView_ucrop_show_oval_crop_frame = 0x3790;
  }

  /**
   * The style values rise by exactly one per field, from 0x2617 for the first field to 0x2730 for
   * the last. Fields appear in name order, with underscores separating the parts of each name.
   * That gives 0x2730 - 0x2617 + 1 = 0x11a, which is 282 entries. A new field needs a value not
   * already used in this class, e.g. 0x2731 directly after the last one. Reusing a number would
   * make two names indistinguishable to any code that switches on them.
   */
  public static final class style {
    public static final int AlertDialog_AppCompat = 0x2617;
    public static final int AlertDialog_AppCompat_Light = 0x2618;
    public static final int AndroidThemeColorAccentYellow = 0x2619;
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
     * Only entry in this class without a library-style prefix; it sits between the Animation_ and
     * BB_ groups because ordering is by name, not by origin.
     */
    public static final int AppTheme = 0x2623;
    public static final int BB_BottomBarBadge_Text = 0x2624;
    public static final int BB_BottomBarItem = 0x2625;
    public static final int BB_BottomBarItem_Fixed_TitleAppearance = 0x2626;
    public static final int BB_BottomBarItem_Shifting_TitleAppearance = 0x2627;
    public static final int BB_BottomBarItem_Tablet = 0x2628;
    public static final int BB_BottomBarItem_TitleStyle = 0x2629;
    public static final int Base_AlertDialog_AppCompat = 0x262a;
    public static final int Base_AlertDialog_AppCompat_Light = 0x262b;
    public static final int Base_Animation_AppCompat_Dialog = 0x262c;
    public static final int Base_Animation_AppCompat_DropDownUp = 0x262d;
    public static final int Base_Animation_AppCompat_Tooltip = 0x262e;
    public static final int Base_CardView = 0x262f;
    public static final int Base_DialogWindowTitleBackground_AppCompat = 0x2630;
    public static final int Base_DialogWindowTitle_AppCompat = 0x2631;
    public static final int Base_MaterialAlertDialog_MaterialComponents_Title_Icon = 0x2632;
    public static final int Base_MaterialAlertDialog_MaterialComponents_Title_Panel = 0x2633;
    public static final int Base_MaterialAlertDialog_MaterialComponents_Title_Text = 0x2634;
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
    public static final int Base_TextAppearance_Material3_Search = 0x2662;
    public static final int Base_TextAppearance_MaterialComponents_Badge = 0x2663;
    public static final int Base_TextAppearance_MaterialComponents_Button = 0x2664;
    public static final int Base_TextAppearance_MaterialComponents_Headline6 = 0x2665;
    public static final int Base_TextAppearance_MaterialComponents_Subtitle2 = 0x2666;
    public static final int Base_TextAppearance_Widget_AppCompat_ExpandedMenu_Item = 0x2667;
    public static final int Base_TextAppearance_Widget_AppCompat_Toolbar_Subtitle = 0x2668;
    public static final int Base_TextAppearance_Widget_AppCompat_Toolbar_Title = 0x2669;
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
     * The numbering carries on without a gap from the Base_Theme_ group to Base_Translucent and
     * the version-prefixed names that follow. Ordering is purely by name, so Base_V11_ appears
     * before Base_V7_: "1" sorts before "7" as a character.
     */
    public static final int Base_Translucent = 0x26a8;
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
    public static final int Base_V7_ThemeOverlay_AppCompat_Dialog = 0x26df;
    public static final int Base_V7_Theme_AppCompat = 0x26e0;
    public static final int Base_V7_Theme_AppCompat_Dialog = 0x26e1;
    public static final int Base_V7_Theme_AppCompat_Light = 0x26e2;
    public static final int Base_V7_Theme_AppCompat_Light_Dialog = 0x26e3;
    public static final int Base_V7_Widget_AppCompat_AutoCompleteTextView = 0x26e4;
    public static final int Base_V7_Widget_AppCompat_EditText = 0x26e5;
    public static final int Base_V7_Widget_AppCompat_Toolbar = 0x26e6;
    /**
     * From here on the widget styles continue the same consecutive sequence. 0x26e7 follows 0x26e6
     * from the previous field, so no values are reserved between groups.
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
    public static final int Base_Widget_Material3_FloatingActionButton_Small = 0x2730;
  }

}
