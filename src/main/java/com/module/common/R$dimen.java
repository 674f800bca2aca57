/*
 * Holds integer identifiers for dimension resources as static int fields, one per name, which
 * other code passes wherever a dimension resource ID is expected instead of writing the number
 * itself. The class has no methods and is only read. Most fields are constant variables, so their
 * values are copied into each class that reads them when that class is compiled. Three blank
 * finals are set in the static initializer at the end and are read from this class at run time.
 * Values rise with declaration order from 2131165194 to 2131165622, with gaps where no field here
 * holds a number.
 */
package com.module.common;

/**
 * Declared final, so it cannot be subclassed. With no explicit constructor, Java supplies a public
 * no-argument one, but an instance would carry no state because every field is static.
 */
public final class R$dimen {

    /**
     * The fields from here to abc_text_size_title_material_toolbar take every integer from
     * 2131165194 to 2131165271 with no gap: 78 values for 78 fields. A new value placed inside
     * this stretch would therefore duplicate an existing one. Because these are compile-time
     * constants, a class that reads one keeps the number it was compiled with. Changing a value
     * here without recompiling those readers leaves them using the old number.
     */
    public final static int abc_action_bar_content_inset_material = 2131165194;
    public final static int abc_action_bar_content_inset_with_nav = 2131165195;
    public final static int abc_action_bar_default_height_material = 2131165196;
    public final static int abc_action_bar_default_padding_end_material = 2131165197;
    public final static int abc_action_bar_default_padding_start_material = 2131165198;
    public final static int abc_action_bar_elevation_material = 2131165199;
    public final static int abc_action_bar_icon_vertical_padding_material = 2131165200;
    public final static int abc_action_bar_overflow_padding_end_material = 2131165201;
    public final static int abc_action_bar_overflow_padding_start_material = 2131165202;
    public final static int abc_action_bar_stacked_max_height = 2131165203;
    public final static int abc_action_bar_stacked_tab_max_width = 2131165204;
    public final static int abc_action_bar_subtitle_bottom_margin_material = 2131165205;
    public final static int abc_action_bar_subtitle_top_margin_material = 2131165206;
    public final static int abc_action_button_min_height_material = 2131165207;
    public final static int abc_action_button_min_width_material = 2131165208;
    public final static int abc_action_button_min_width_overflow_material = 2131165209;
    public final static int abc_alert_dialog_button_bar_height = 2131165210;
    public final static int abc_alert_dialog_button_dimen = 2131165211;
    public final static int abc_button_inset_horizontal_material = 2131165212;
    public final static int abc_button_inset_vertical_material = 2131165213;
    public final static int abc_button_padding_horizontal_material = 2131165214;
    public final static int abc_button_padding_vertical_material = 2131165215;
    public final static int abc_cascading_menus_min_smallest_width = 2131165216;
    public final static int abc_config_prefDialogWidth = 2131165217;
    public final static int abc_control_corner_material = 2131165218;
    public final static int abc_control_inset_material = 2131165219;
    public final static int abc_control_padding_material = 2131165220;
    public final static int abc_dialog_corner_radius_material = 2131165221;
    public final static int abc_dialog_fixed_height_major = 2131165222;
    public final static int abc_dialog_fixed_height_minor = 2131165223;
    public final static int abc_dialog_fixed_width_major = 2131165224;
    public final static int abc_dialog_fixed_width_minor = 2131165225;
    public final static int abc_dialog_list_padding_bottom_no_buttons = 2131165226;
    public final static int abc_dialog_list_padding_top_no_title = 2131165227;
    public final static int abc_dialog_min_width_major = 2131165228;
    public final static int abc_dialog_min_width_minor = 2131165229;
    public final static int abc_dialog_padding_material = 2131165230;
    public final static int abc_dialog_padding_top_material = 2131165231;
    public final static int abc_dialog_title_divider_material = 2131165232;
    public final static int abc_disabled_alpha_material_dark = 2131165233;
    public final static int abc_disabled_alpha_material_light = 2131165234;
    public final static int abc_dropdownitem_icon_width = 2131165235;
    public final static int abc_dropdownitem_text_padding_left = 2131165236;
    public final static int abc_dropdownitem_text_padding_right = 2131165237;
    public final static int abc_edit_text_inset_bottom_material = 2131165238;
    public final static int abc_edit_text_inset_horizontal_material = 2131165239;
    public final static int abc_edit_text_inset_top_material = 2131165240;
    public final static int abc_floating_window_z = 2131165241;
    public final static int abc_list_item_height_large_material = 2131165242;
    public final static int abc_list_item_height_material = 2131165243;
    public final static int abc_list_item_height_small_material = 2131165244;
    public final static int abc_list_item_padding_horizontal_material = 2131165245;
    public final static int abc_panel_menu_list_width = 2131165246;
    public final static int abc_progress_bar_height_material = 2131165247;
    public final static int abc_search_view_preferred_height = 2131165248;
    public final static int abc_search_view_preferred_width = 2131165249;
    public final static int abc_seekbar_track_background_height_material = 2131165250;
    public final static int abc_seekbar_track_progress_height_material = 2131165251;
    public final static int abc_select_dialog_padding_start_material = 2131165252;
    public final static int abc_switch_padding = 2131165253;
    public final static int abc_text_size_body_1_material = 2131165254;
    public final static int abc_text_size_body_2_material = 2131165255;
    public final static int abc_text_size_button_material = 2131165256;
    public final static int abc_text_size_caption_material = 2131165257;
    public final static int abc_text_size_display_1_material = 2131165258;
    public final static int abc_text_size_display_2_material = 2131165259;
    public final static int abc_text_size_display_3_material = 2131165260;
    public final static int abc_text_size_display_4_material = 2131165261;
    public final static int abc_text_size_headline_material = 2131165262;
    public final static int abc_text_size_large_material = 2131165263;
    public final static int abc_text_size_medium_material = 2131165264;
    public final static int abc_text_size_menu_header_material = 2131165265;
    public final static int abc_text_size_menu_material = 2131165266;
    public final static int abc_text_size_small_material = 2131165267;
    public final static int abc_text_size_subhead_material = 2131165268;
    public final static int abc_text_size_subtitle_material_toolbar = 2131165269;
    public final static int abc_text_size_title_material = 2131165270;
    public final static int abc_text_size_title_material_toolbar = 2131165271;
    /**
     * The value jumps from 2131165271 to 2131165275. No field in this class holds 2131165272
     * through 2131165274, so the strict one-step rise seen in the block above breaks here.
     */
    public final static int action_bar_size = 2131165275;
    /**
     * A blank final with no initializer on its declaration. Java requires the static block below
     * to assign it exactly once, or the class does not compile. Its value, 2131165276, falls
     * between action_bar_size at 2131165275 and appcompat_dialog_background_inset at 2131165277,
     * so the ascending order holds even though the number is written further down.
     */
    public final static int album_item_height;
    /**
     * This field closes the run 2131165275 to 2131165277, which the blank final above completes in
     * the middle.
     */
    public final static int appcompat_dialog_background_inset = 2131165277;
    /**
     * The next three values run 2131165280 to 2131165282, leaving 2131165278 and 2131165279 unused
     * here.
     */
    public final static int cardview_compat_inset_shadow = 2131165280;
    public final static int cardview_default_elevation = 2131165281;
    public final static int cardview_default_radius = 2131165282;
    /**
     * The values jump from 2131165282 to 2131165299, a gap of sixteen numbers. From here, seven
     * fields run in steps of one up to 2131165305, each matching its place in the declaration
     * order.
     */
    public final static int compat_button_inset_horizontal_material = 2131165299;
    public final static int compat_button_inset_vertical_material = 2131165300;
    public final static int compat_button_padding_horizontal_material = 2131165301;
    public final static int compat_button_padding_vertical_material = 2131165302;
    public final static int compat_control_corner_material = 2131165303;
    public final static int compat_notification_large_icon_max_height = 2131165304;
    public final static int compat_notification_large_icon_max_width = 2131165305;
    /**
     * The values resume at 2131165310 after four unused numbers. From here through
     * disabled_alpha_material_light, the fields take every integer from 2131165310 to 2131165359:
     * fifty values for fifty fields. An insertion in this run would need a number already taken.
     */
    public final static int def_height = 2131165310;
    public final static int default_dimension = 2131165311;
    public final static int design_appbar_elevation = 2131165312;
    public final static int design_bottom_navigation_active_item_max_width = 2131165313;
    public final static int design_bottom_navigation_active_item_min_width = 2131165314;
    public final static int design_bottom_navigation_active_text_size = 2131165315;
    public final static int design_bottom_navigation_elevation = 2131165316;
    public final static int design_bottom_navigation_height = 2131165317;
    public final static int design_bottom_navigation_icon_size = 2131165318;
    public final static int design_bottom_navigation_item_max_width = 2131165319;
    public final static int design_bottom_navigation_item_min_width = 2131165320;
    public final static int design_bottom_navigation_margin = 2131165321;
    public final static int design_bottom_navigation_shadow_height = 2131165322;
    public final static int design_bottom_navigation_text_size = 2131165323;
    public final static int design_bottom_sheet_elevation = 2131165324;
    public final static int design_bottom_sheet_modal_elevation = 2131165325;
    public final static int design_bottom_sheet_peek_height_min = 2131165326;
    public final static int design_fab_border_width = 2131165327;
    public final static int design_fab_elevation = 2131165328;
    public final static int design_fab_image_size = 2131165329;
    public final static int design_fab_size_mini = 2131165330;
    public final static int design_fab_size_normal = 2131165331;
    public final static int design_fab_translation_z_hovered_focused = 2131165332;
    public final static int design_fab_translation_z_pressed = 2131165333;
    public final static int design_navigation_elevation = 2131165334;
    public final static int design_navigation_icon_padding = 2131165335;
    public final static int design_navigation_icon_size = 2131165336;
    public final static int design_navigation_item_horizontal_padding = 2131165337;
    public final static int design_navigation_item_icon_padding = 2131165338;
    public final static int design_navigation_max_width = 2131165339;
    public final static int design_navigation_padding_bottom = 2131165340;
    public final static int design_navigation_separator_vertical_padding = 2131165341;
    public final static int design_snackbar_action_inline_max_width = 2131165342;
    public final static int design_snackbar_action_text_color_alpha = 2131165343;
    public final static int design_snackbar_background_corner_radius = 2131165344;
    public final static int design_snackbar_elevation = 2131165345;
    public final static int design_snackbar_extra_spacing_horizontal = 2131165346;
    public final static int design_snackbar_max_width = 2131165347;
    public final static int design_snackbar_min_width = 2131165348;
    public final static int design_snackbar_padding_horizontal = 2131165349;
    public final static int design_snackbar_padding_vertical = 2131165350;
    public final static int design_snackbar_padding_vertical_2lines = 2131165351;
    public final static int design_snackbar_text_size = 2131165352;
    public final static int design_tab_max_width = 2131165353;
    public final static int design_tab_scrollable_min_width = 2131165354;
    public final static int design_tab_text_size = 2131165355;
    public final static int design_tab_text_size_2line = 2131165356;
    public final static int design_textinput_caption_translate_y = 2131165357;
    public final static int disabled_alpha_material_dark = 2131165358;
    public final static int disabled_alpha_material_light = 2131165359;
    /**
     * These three take 2131165361 to 2131165363, skipping 2131165360. Their order follows the
     * names compared as text, not as numbers: "dp_10" sorts before "dp_4" because the character 1
     * precedes 4. The values rise in that same text order.
     */
    public final static int dp_10 = 2131165361;
    public final static int dp_4 = 2131165362;
    public final static int dp_40 = 2131165363;
    /**
     * After a gap of five numbers, 2131165364 to 2131165368, these three take 2131165369 to
     * 2131165371 in declaration order.
     */
    public final static int fastscroll_default_thickness = 2131165369;
    public final static int fastscroll_margin = 2131165370;
    public final static int fastscroll_minimum_range = 2131165371;
    /**
     * These seven run from 2131165377 to 2131165383 without a gap, following five unused numbers
     * after 2131165371.
     */
    public final static int highlight_alpha_material_colored = 2131165377;
    public final static int highlight_alpha_material_dark = 2131165378;
    public final static int highlight_alpha_material_light = 2131165379;
    public final static int hint_alpha_material_dark = 2131165380;
    public final static int hint_alpha_material_light = 2131165381;
    public final static int hint_pressed_alpha_material_dark = 2131165382;
    public final static int hint_pressed_alpha_material_light = 2131165383;
    /**
     * These three hold 2131165386 to 2131165388, leaving 2131165384 and 2131165385 without a field
     * here.
     */
    public final static int item_touch_helper_max_drag_scroll_per_frame = 2131165386;
    public final static int item_touch_helper_swipe_escape_max_velocity = 2131165387;
    public final static int item_touch_helper_swipe_escape_velocity = 2131165388;
    /**
     * These five take 2131165394 to 2131165398. After the last of them, the next declared values
     * are the two blank finals below at 2131165417 and 2131165418, so 2131165399 through
     * 2131165416 are not held by any field here.
     */
    public final static int material_emphasis_disabled = 2131165394;
    public final static int material_emphasis_high_type = 2131165395;
    public final static int material_emphasis_medium = 2131165396;
    public final static int material_text_view_test_line_height = 2131165397;
    public final static int material_text_view_test_line_height_override = 2131165398;
    /**
     * A blank final like album_item_height, assigned 2131165417 in the static block. Together with
     * the next field at 2131165418, it fills the two numbers just before
     * mtrl_alert_dialog_background_inset_bottom at 2131165419. The ascending order therefore holds
     * across the declaration list once the static block has run.
     */
    public final static int media_grid_size;
    /**
     * A blank final assigned 2131165418 in the static block. It is the last value before the long
     * unbroken run that starts on the next line.
     */
    public final static int media_grid_spacing;
    /**
     * From here through sp_14, every integer from 2131165419 to 2131165597 has a field: 179 values
     * for 179 declarations, with no gap and no repeat. This is the longest contiguous run in the
     * class. Any new value inside it would coincide with one already declared.
     */
    public final static int mtrl_alert_dialog_background_inset_bottom = 2131165419;
    public final static int mtrl_alert_dialog_background_inset_end = 2131165420;
    public final static int mtrl_alert_dialog_background_inset_start = 2131165421;
    public final static int mtrl_alert_dialog_background_inset_top = 2131165422;
    public final static int mtrl_alert_dialog_picker_background_inset = 2131165423;
    public final static int mtrl_badge_horizontal_edge_offset = 2131165424;
    public final static int mtrl_badge_long_text_horizontal_padding = 2131165425;
    public final static int mtrl_badge_radius = 2131165426;
    public final static int mtrl_badge_text_horizontal_edge_offset = 2131165427;
    public final static int mtrl_badge_text_size = 2131165428;
    public final static int mtrl_badge_with_text_radius = 2131165429;
    public final static int mtrl_bottomappbar_fabOffsetEndMode = 2131165430;
    public final static int mtrl_bottomappbar_fab_bottom_margin = 2131165431;
    public final static int mtrl_bottomappbar_fab_cradle_margin = 2131165432;
    public final static int mtrl_bottomappbar_fab_cradle_rounded_corner_radius = 2131165433;
    public final static int mtrl_bottomappbar_fab_cradle_vertical_offset = 2131165434;
    public final static int mtrl_bottomappbar_height = 2131165435;
    public final static int mtrl_btn_corner_radius = 2131165436;
    public final static int mtrl_btn_dialog_btn_min_width = 2131165437;
    public final static int mtrl_btn_disabled_elevation = 2131165438;
    public final static int mtrl_btn_disabled_z = 2131165439;
    public final static int mtrl_btn_elevation = 2131165440;
    public final static int mtrl_btn_focused_z = 2131165441;
    public final static int mtrl_btn_hovered_z = 2131165442;
    public final static int mtrl_btn_icon_btn_padding_left = 2131165443;
    public final static int mtrl_btn_icon_padding = 2131165444;
    public final static int mtrl_btn_inset = 2131165445;
    public final static int mtrl_btn_letter_spacing = 2131165446;
    public final static int mtrl_btn_padding_bottom = 2131165447;
    public final static int mtrl_btn_padding_left = 2131165448;
    public final static int mtrl_btn_padding_right = 2131165449;
    public final static int mtrl_btn_padding_top = 2131165450;
    public final static int mtrl_btn_pressed_z = 2131165451;
    public final static int mtrl_btn_stroke_size = 2131165452;
    public final static int mtrl_btn_text_btn_icon_padding = 2131165453;
    public final static int mtrl_btn_text_btn_padding_left = 2131165454;
    public final static int mtrl_btn_text_btn_padding_right = 2131165455;
    public final static int mtrl_btn_text_size = 2131165456;
    public final static int mtrl_btn_z = 2131165457;
    public final static int mtrl_calendar_action_height = 2131165458;
    public final static int mtrl_calendar_action_padding = 2131165459;
    public final static int mtrl_calendar_bottom_padding = 2131165460;
    public final static int mtrl_calendar_content_padding = 2131165461;
    public final static int mtrl_calendar_day_corner = 2131165462;
    public final static int mtrl_calendar_day_height = 2131165463;
    public final static int mtrl_calendar_day_horizontal_padding = 2131165464;
    public final static int mtrl_calendar_day_today_stroke = 2131165465;
    public final static int mtrl_calendar_day_vertical_padding = 2131165466;
    public final static int mtrl_calendar_day_width = 2131165467;
    public final static int mtrl_calendar_days_of_week_height = 2131165468;
    public final static int mtrl_calendar_dialog_background_inset = 2131165469;
    public final static int mtrl_calendar_header_content_padding = 2131165470;
    public final static int mtrl_calendar_header_content_padding_fullscreen = 2131165471;
    public final static int mtrl_calendar_header_divider_thickness = 2131165472;
    public final static int mtrl_calendar_header_height = 2131165473;
    public final static int mtrl_calendar_header_height_fullscreen = 2131165474;
    public final static int mtrl_calendar_header_selection_line_height = 2131165475;
    public final static int mtrl_calendar_header_text_padding = 2131165476;
    public final static int mtrl_calendar_header_toggle_margin_bottom = 2131165477;
    public final static int mtrl_calendar_header_toggle_margin_top = 2131165478;
    public final static int mtrl_calendar_landscape_header_width = 2131165479;
    public final static int mtrl_calendar_maximum_default_fullscreen_minor_axis = 2131165480;
    public final static int mtrl_calendar_month_horizontal_padding = 2131165481;
    public final static int mtrl_calendar_month_vertical_padding = 2131165482;
    public final static int mtrl_calendar_navigation_bottom_padding = 2131165483;
    public final static int mtrl_calendar_navigation_height = 2131165484;
    public final static int mtrl_calendar_navigation_top_padding = 2131165485;
    public final static int mtrl_calendar_pre_l_text_clip_padding = 2131165486;
    public final static int mtrl_calendar_selection_baseline_to_top_fullscreen = 2131165487;
    public final static int mtrl_calendar_selection_text_baseline_to_bottom = 2131165488;
    public final static int mtrl_calendar_selection_text_baseline_to_bottom_fullscreen = 2131165489;
    public final static int mtrl_calendar_selection_text_baseline_to_top = 2131165490;
    public final static int mtrl_calendar_text_input_padding_top = 2131165491;
    public final static int mtrl_calendar_title_baseline_to_top = 2131165492;
    public final static int mtrl_calendar_title_baseline_to_top_fullscreen = 2131165493;
    public final static int mtrl_calendar_year_corner = 2131165494;
    public final static int mtrl_calendar_year_height = 2131165495;
    public final static int mtrl_calendar_year_horizontal_padding = 2131165496;
    public final static int mtrl_calendar_year_vertical_padding = 2131165497;
    public final static int mtrl_calendar_year_width = 2131165498;
    public final static int mtrl_card_checked_icon_margin = 2131165499;
    public final static int mtrl_card_checked_icon_size = 2131165500;
    public final static int mtrl_card_corner_radius = 2131165501;
    public final static int mtrl_card_dragged_z = 2131165502;
    public final static int mtrl_card_elevation = 2131165503;
    public final static int mtrl_card_spacing = 2131165504;
    public final static int mtrl_chip_pressed_translation_z = 2131165505;
    public final static int mtrl_chip_text_size = 2131165506;
    public final static int mtrl_edittext_rectangle_top_offset = 2131165507;
    public final static int mtrl_exposed_dropdown_menu_popup_elevation = 2131165508;
    public final static int mtrl_exposed_dropdown_menu_popup_vertical_offset = 2131165509;
    public final static int mtrl_exposed_dropdown_menu_popup_vertical_padding = 2131165510;
    public final static int mtrl_extended_fab_bottom_padding = 2131165511;
    public final static int mtrl_extended_fab_corner_radius = 2131165512;
    public final static int mtrl_extended_fab_disabled_elevation = 2131165513;
    public final static int mtrl_extended_fab_disabled_translation_z = 2131165514;
    public final static int mtrl_extended_fab_elevation = 2131165515;
    public final static int mtrl_extended_fab_end_padding = 2131165516;
    public final static int mtrl_extended_fab_end_padding_icon = 2131165517;
    public final static int mtrl_extended_fab_icon_size = 2131165518;
    public final static int mtrl_extended_fab_icon_text_spacing = 2131165519;
    public final static int mtrl_extended_fab_min_height = 2131165520;
    public final static int mtrl_extended_fab_min_width = 2131165521;
    public final static int mtrl_extended_fab_start_padding = 2131165522;
    public final static int mtrl_extended_fab_start_padding_icon = 2131165523;
    public final static int mtrl_extended_fab_top_padding = 2131165524;
    public final static int mtrl_extended_fab_translation_z_base = 2131165525;
    public final static int mtrl_extended_fab_translation_z_hovered_focused = 2131165526;
    public final static int mtrl_extended_fab_translation_z_pressed = 2131165527;
    public final static int mtrl_fab_elevation = 2131165528;
    public final static int mtrl_fab_min_touch_target = 2131165529;
    public final static int mtrl_fab_translation_z_hovered_focused = 2131165530;
    public final static int mtrl_fab_translation_z_pressed = 2131165531;
    public final static int mtrl_high_ripple_default_alpha = 2131165532;
    public final static int mtrl_high_ripple_focused_alpha = 2131165533;
    public final static int mtrl_high_ripple_hovered_alpha = 2131165534;
    public final static int mtrl_high_ripple_pressed_alpha = 2131165535;
    public final static int mtrl_large_touch_target = 2131165536;
    public final static int mtrl_low_ripple_default_alpha = 2131165537;
    public final static int mtrl_low_ripple_focused_alpha = 2131165538;
    public final static int mtrl_low_ripple_hovered_alpha = 2131165539;
    public final static int mtrl_low_ripple_pressed_alpha = 2131165540;
    public final static int mtrl_min_touch_target_size = 2131165541;
    public final static int mtrl_navigation_elevation = 2131165542;
    public final static int mtrl_navigation_item_horizontal_padding = 2131165543;
    public final static int mtrl_navigation_item_icon_padding = 2131165544;
    public final static int mtrl_navigation_item_icon_size = 2131165545;
    public final static int mtrl_navigation_item_shape_horizontal_margin = 2131165546;
    public final static int mtrl_navigation_item_shape_vertical_margin = 2131165547;
    public final static int mtrl_shape_corner_size_large_component = 2131165548;
    public final static int mtrl_shape_corner_size_medium_component = 2131165549;
    public final static int mtrl_shape_corner_size_small_component = 2131165550;
    public final static int mtrl_slider_halo_radius = 2131165551;
    public final static int mtrl_slider_label_padding = 2131165552;
    public final static int mtrl_slider_label_radius = 2131165553;
    public final static int mtrl_slider_label_square_side = 2131165554;
    public final static int mtrl_slider_thumb_elevation = 2131165555;
    public final static int mtrl_slider_thumb_radius = 2131165556;
    public final static int mtrl_slider_track_height = 2131165557;
    public final static int mtrl_slider_track_side_padding = 2131165558;
    public final static int mtrl_slider_track_top = 2131165559;
    public final static int mtrl_slider_widget_height = 2131165560;
    public final static int mtrl_snackbar_action_text_color_alpha = 2131165561;
    public final static int mtrl_snackbar_background_corner_radius = 2131165562;
    public final static int mtrl_snackbar_background_overlay_color_alpha = 2131165563;
    public final static int mtrl_snackbar_margin = 2131165564;
    public final static int mtrl_switch_thumb_elevation = 2131165565;
    public final static int mtrl_textinput_box_corner_radius_medium = 2131165566;
    public final static int mtrl_textinput_box_corner_radius_small = 2131165567;
    public final static int mtrl_textinput_box_label_cutout_padding = 2131165568;
    public final static int mtrl_textinput_box_stroke_width_default = 2131165569;
    public final static int mtrl_textinput_box_stroke_width_focused = 2131165570;
    public final static int mtrl_textinput_counter_margin_start = 2131165571;
    public final static int mtrl_textinput_end_icon_margin_start = 2131165572;
    public final static int mtrl_textinput_outline_box_expanded_padding = 2131165573;
    public final static int mtrl_textinput_start_icon_margin_end = 2131165574;
    public final static int mtrl_toolbar_default_height = 2131165575;
    public final static int mtrl_tooltip_arrowSize = 2131165576;
    public final static int mtrl_tooltip_cornerSize = 2131165577;
    public final static int mtrl_tooltip_minHeight = 2131165578;
    public final static int mtrl_tooltip_minWidth = 2131165579;
    public final static int mtrl_tooltip_padding = 2131165580;
    public final static int mtrl_transition_shared_axis_slide_distance = 2131165581;
    /**
     * This group continues the unbroken run above, taking 2131165582 through 2131165596 in steps
     * of one. sp_14 then ends the run at 2131165597.
     */
    public final static int notification_action_icon_size = 2131165582;
    public final static int notification_action_text_size = 2131165583;
    public final static int notification_big_circle_margin = 2131165584;
    public final static int notification_content_margin_start = 2131165585;
    public final static int notification_large_icon_height = 2131165586;
    public final static int notification_large_icon_width = 2131165587;
    public final static int notification_main_column_padding_top = 2131165588;
    public final static int notification_media_narrow_margin = 2131165589;
    public final static int notification_right_icon_size = 2131165590;
    public final static int notification_right_side_padding_top = 2131165591;
    public final static int notification_small_icon_background_padding = 2131165592;
    public final static int notification_small_icon_size_as_large = 2131165593;
    public final static int notification_subtext_size = 2131165594;
    public final static int notification_top_pad = 2131165595;
    public final static int notification_top_pad_large_text = 2131165596;
    /**
     * This value, 2131165597, is the last of the contiguous stretch that began at 2131165419. The
     * next field jumps ahead by five.
     */
    public final static int sp_14 = 2131165597;
    /**
     * It holds 2131165602, leaving 2131165598 through 2131165601 unused. It is followed by a
     * further gap of twelve numbers before the final group.
     */
    public final static int test_mtrl_calendar_day_cornerSize = 2131165602;
    /**
     * The last eight fields take every integer from 2131165615 to 2131165622. The final value,
     * 2131165622, is the largest number in the class and still sits below the int maximum of
     * 2147483647.
     */
    public final static int tooltip_corner_radius = 2131165615;
    public final static int tooltip_horizontal_padding = 2131165616;
    public final static int tooltip_margin = 2131165617;
    public final static int tooltip_precise_anchor_extra_offset = 2131165618;
    public final static int tooltip_precise_anchor_threshold = 2131165619;
    public final static int tooltip_vertical_padding = 2131165620;
    public final static int tooltip_y_offset_non_touch = 2131165621;
    public final static int tooltip_y_offset_touch = 2131165622;

    // Assigned at class init, so these are not inlined as compile-time constants.
    static {
        // Runs once, during class initialization, and stores the three values that the blank
        // finals above declare without initializers. Because these fields are not constant
        // variables, readers fetch them from this class at run time, and the first such read
        // triggers this block before the value is returned. Reading any other field here is
        // inlined into the reader, so it does not initialize the class. These three also cannot
        // appear as case labels in a switch statement, which Java allows only for constant
        // expressions.
        album_item_height = 2131165276;
        // 2131165417 sits just below media_grid_spacing, keeping the two adjacent fields in rising
        // order.
        media_grid_size = 2131165417;
        // 2131165418 is one below mtrl_alert_dialog_background_inset_bottom at 2131165419, so all
        // values remain distinct and ascending once this block finishes.
        media_grid_spacing = 2131165418;
    }
}
