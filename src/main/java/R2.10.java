/**
 * Nested resource dimension constants, which hold integer identifiers for layout dimensions.
 */
public final class R2 {
    /**
     * Every field is a static final int initialised with a literal, so Java treats each as a
     * compile-time constant and copies its value into any class that reads it. After a value
     * changes here, every class that uses it must be recompiled, or it keeps the old number.
     */
    public static final class dimen {
        /**
         * The qb_px_ block runs from 4592 to 4702 without a gap, in the order the fields are
         * listed. A new field placed inside the block would require renumbering every field after
         * it.
         */
        public static final int qb_px_0_5_fang = 4592;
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
         * String ordering is why the 10 pair (4614, 4615) sits between 109 (4613) and 110 (4616)
         * instead of after 0 (4593). For example, 11 lands at 4637, right after 119 at 4635.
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
         * 11 follows 119 for the same string-order reason. The 12, 13 and 14 pairs likewise each
         * follow the 129, 139 and 149 groups.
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
        /**
         * The 12 pair is 4658/4659, placed after 129_fang at 4657.
         */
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
        /**
         * The 13 pair is 4680/4681, placed after 139_fang at 4679.
         */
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
         * 4702 is the largest identifier in the class. qb_px_14_5_fang has no matching
         * qb_px_14_fang after it, so this pair is the only one left with a single member.
         */
        public static final int qb_px_14_5_fang = 4702;
        /**
         * The identifiers restart here at 4322, lower than anything above. Numeric order therefore
         * does not follow the order in which the fields are listed in the file.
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
         * The mediarouter_chooser_ fields take 4343 to 4346. The four padding sides are listed
         * alphabetically as bottom, end, start, top, not in layout order.
         */
        public static final int mediarouter_chooser_list_item_padding_bottom = 4343;
        public static final int mediarouter_chooser_list_item_padding_end = 4344;
        public static final int mediarouter_chooser_list_item_padding_start = 4345;
        public static final int mediarouter_chooser_list_item_padding_top = 4346;
        /**
         * The mr_ fields take 4347 to 4361 in string order. That is why mr_cast_ comes before
         * mr_controller_, and mr_dialog_ before mr_dynamic_.
         */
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
         * The mtrl_ fields form the largest run in this block, 4362 to 4567, which is 206 values.
         * A new mtrl_ field cannot be added in name order without shifting the identifiers of
         * everything after it.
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
        /**
         * mtrl_bottomappbar_fabOffsetEndMode mixes capital letters into an otherwise lowercase
         * series. Under string ordering, capital letters sort before lowercase ones, so it comes
         * before mtrl_bottomappbar_fab_bottom_margin. Keep that in mind before reordering the
         * fields.
         */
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
        /**
         * Several mtrl_ names here and below end in words such as letter_spacing or alpha rather
         * than a size. Each is still only an int identifier, like every other field in this class.
         */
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
        /**
         * The alpha fields hold identifiers, not alpha values. Each is an int like every
         * neighbour, with 4482 to 4490 shared between the high and low groups.
         */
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
        /**
         * The mtrl_tooltip_ fields also use capital letters (arrowSize, cornerSize, minHeight,
         * minWidth). Their order of arrow, corner, min, padding still follows string comparison.
         */
        public static final int mtrl_tooltip_arrowSize = 4562;
        public static final int mtrl_tooltip_cornerSize = 4563;
        public static final int mtrl_tooltip_minHeight = 4564;
        public static final int mtrl_tooltip_minWidth = 4565;
        public static final int mtrl_tooltip_padding = 4566;
        public static final int mtrl_transition_shared_axis_slide_distance = 4567;
        /**
         * The notification_ fields take 4568 to 4582, fifteen values that continue straight on
         * from the last mtrl_ field at 4567.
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
         * The picker_ fields (4583 to 4586) come before the pickerview_ fields (4587 to 4591). In
         * string order, picker_ sorts before pickerview_ because the underscore character sorts
         * before lowercase letters.
         */
        public static final int picker_column_horizontal_padding = 4583;
        public static final int picker_item_height = 4584;
        public static final int picker_item_spacing = 4585;
        public static final int picker_separator_horizontal_padding = 4586;
        public static final int pickerview_textsize = 4587;
        public static final int pickerview_topbar_btn_textsize = 4588;
        public static final int pickerview_topbar_height = 4589;
        public static final int pickerview_topbar_padding = 4590;
        /**
         * 4591 is the last value in this block and sits directly below qb_px_0_5_fang at 4592.
         * Adding a field here with the next value, 4592, would collide with that field.
         */
        public static final int pickerview_topbar_title_textsize = 4591;
    }
}
