/** Generated resource-ID holder class R2. It holds integer ID constants for string,
 plurals and menu resources. */
public final class R2 {
  /**
   * Each value is a compile-time constant, so Java copies it into every class that reads it;
   * changing a number here has no effect on callers until they are recompiled too.
   */
  public static final class menu {
    /**
     * IDs in this nested class run one after another from 0x2339 to 0x233d, and the plurals class
     * carries on from 0x233e, so no two constants in this file share a value across menu and
     * plurals.
     */
    public static final int example_menu = 0x2339;
    public static final int example_menu2 = 0x233a;
    public static final int recovery_menu = 0x233b;
    public static final int recovery_menu_sub = 0x233c;
    public static final int ucrop_menu_activity = 0x233d;
  }
  /**
   * Plural IDs continue the menu sequence without a gap: 0x233e, 0x233f and 0x2340 follow directly
   * after the last menu ID, 0x233d.
   */
  public static final class plurals {
    public static final int exo_controls_fastforward_by_amount_description = 0x233e;
    public static final int exo_controls_rewind_by_amount_description = 0x233f;
    /**
     * This is the last ID of the sequence shared with menu; the string class below starts again at
     * 0x2500, leaving 0x2341 through 0x24ff unused in this file.
     */
    public static final int mtrl_badge_content_description = 0x2340;
  }
  /**
   * The nested class names are lowercase so that references read as R2.string.name and
   * R2.menu.name, in the same form as the resource types they hold.
   */
  public static final class string {
    /**
     * String IDs rise by exactly one per line, in the same alphabetical order as the names, from
     * 0x2500 up to 0x2616 at the end of the class. That gives 0x117, or 279, entries. Keeping the
     * order and the step of one makes a duplicate or skipped value easy to spot.
     */
    public static final int libtimeFormatUtil3 = 0x2500;
    public static final int libtimeFormatUtil4 = 0x2501;
    public static final int libtipUtil1 = 0x2502;
    public static final int libtipUtil2 = 0x2503;
    public static final int libtipUtil3 = 0x2504;
    public static final int libtipUtil4 = 0x2505;
    /**
     * The m3_, material_ and mtrl_ prefixes are kept exactly as they stand; each constant is
     * matched by its full name, so renaming one breaks every reference to it.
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
    public static final int md_back_label = 0x252c;
    public static final int md_cancel_label = 0x252d;
    public static final int md_choose_label = 0x252e;
    public static final int md_custom_label = 0x252f;
    public static final int md_done_label = 0x2530;
    public static final int md_error_label = 0x2531;
    public static final int md_presets_label = 0x2532;
    public static final int md_storage_perm_error = 0x2533;
    public static final int media3_controls_pause_description = 0x2534;
    public static final int media3_controls_play_description = 0x2535;
    public static final int media3_controls_seek_back_description = 0x2536;
    public static final int media3_controls_seek_forward_description = 0x2537;
    public static final int media3_controls_seek_to_next_description = 0x2538;
    public static final int media3_controls_seek_to_previous_description = 0x2539;
    public static final int media_notification_channel_name = 0x253a;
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
    public static final int mtrl_badge_numberless_content_description = 0x2554;
    /**
     * Some entries, such as these checkbox and switch path names, name strings that hold path or
     * group names rather than visible text. They are still plain int IDs like every other constant
     * here.
     */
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
     * Short names such as new_folder, no_net and no_url sit in the same flat namespace as the
     * prefixed ones. Any new name must differ from every other name in this class, or the class
     * will not compile.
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
    public static final int pickerview_cancel = 0x259b;
    public static final int pickerview_day = 0x259c;
    public static final int pickerview_hours = 0x259d;
    public static final int pickerview_minutes = 0x259e;
    public static final int pickerview_month = 0x259f;
    public static final int pickerview_seconds = 0x25a0;
    public static final int pickerview_submit = 0x25a1;
    public static final int pickerview_year = 0x25a2;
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
    public static final int push_cat_body = 0x25cb;
    public static final int push_cat_head = 0x25cc;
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
    public static final int search_menu_title = 0x25db;
    public static final int searchbar_scrolling_view_behavior = 0x25dc;
    public static final int searchview_clear_text_content_description = 0x25dd;
    public static final int searchview_navigation_content_description = 0x25de;
    public static final int side_sheet_accessibility_pane_title = 0x25df;
    public static final int side_sheet_behavior = 0x25e0;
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
    public static final int status_bar_notification_info_overflow = 0x25f2;
    public static final int system_default_channel = 0x25f3;
    public static final int tips_not_wifi = 0x25f4;
    public static final int tips_not_wifi_cancel = 0x25f5;
    public static final int tips_not_wifi_confirm = 0x25f6;
    public static final int toast_message = 0x25f7;
    public static final int ucrop_error_input_data_is_absent = 0x25f8;
    public static final int ucrop_label_edit_photo = 0x25f9;
    public static final int ucrop_label_original = 0x25fa;
    public static final int ucrop_menu_crop = 0x25fb;
    public static final int ucrop_mutate_exception_hint = 0x25fc;
    public static final int umeng_btn_detail = 0x25fd;
    public static final int umeng_dl_app_dev = 0x25fe;
    /**
     * The sequence crosses from 0x25ff to 0x2600 here with no gap, so the numbering stays
     * continuous across the hex digit change.
     */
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
     * This is the highest ID in the file. A new string added after it would take 0x2617 to keep
     * the sequence unbroken, provided nothing else already uses that value.
     */
    public static final int umeng_splash_skip_cd = 0x2616;
  }
}
