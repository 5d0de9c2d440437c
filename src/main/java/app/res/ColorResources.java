/*
 * Declares int constants keyed by color names, with no state and no methods. Each field is static
 * final and set to a literal, so it is a compile-time constant that Java copies into any class
 * that uses it, and a changed value reaches a caller only once that caller is recompiled. Names
 * are listed in alphabetical order and the values rise strictly in that same order, with no value
 * repeated. Most names come in _dark and _light pairs that hold neighbouring values.
 */
package app.res;

/**
 * Final, so it cannot be subclassed; with no constructor declared it still gets a default public
 * one, though every member is static and needs no instance.
 */
public final class ColorResources {

    /**
     * The dark and light variants sit one apart, 2131099649 then 2131099650 here; as constant
     * expressions, these fields can also serve as case labels in a switch.
     */
    public static final int abc_background_cache_hint_selector_material_dark = 2131099649;
    public static final int abc_background_cache_hint_selector_material_light = 2131099650;
    public static final int abc_btn_colored_borderless_text_material = 2131099651;
    public static final int abc_btn_colored_text_material = 2131099652;
    public static final int abc_color_highlight_material = 2131099653;
    /**
     * The value jumps from 2131099653 on the line above to 2131099656, so the two numbers in
     * between have no field here.
     */
    public static final int abc_hint_foreground_material_dark = 2131099656;
    public static final int abc_hint_foreground_material_light = 2131099657;
    public static final int abc_primary_text_disable_only_material_dark = 2131099658;
    public static final int abc_primary_text_disable_only_material_light = 2131099659;
    public static final int abc_primary_text_material_dark = 2131099660;
    public static final int abc_primary_text_material_light = 2131099661;
    public static final int abc_search_url_text = 2131099662;
    public static final int abc_search_url_text_normal = 2131099663;
    public static final int abc_search_url_text_pressed = 2131099664;
    public static final int abc_search_url_text_selected = 2131099665;
    public static final int abc_secondary_text_material_dark = 2131099666;
    public static final int abc_secondary_text_material_light = 2131099667;
    public static final int abc_tint_btn_checkable = 2131099668;
    public static final int abc_tint_default = 2131099669;
    public static final int abc_tint_edittext = 2131099670;
    public static final int abc_tint_seek_thumb = 2131099671;
    public static final int abc_tint_spinner = 2131099672;
    public static final int abc_tint_switch_track = 2131099673;
    public static final int accent_material_dark = 2131099674;
    public static final int accent_material_light = 2131099675;

    public static final int background_floating_material_dark = 2131099678;
    public static final int background_floating_material_light = 2131099679;
    public static final int background_material_dark = 2131099680;
    public static final int background_material_light = 2131099681;
    public static final int bright_foreground_disabled_material_dark = 2131099685;
    public static final int bright_foreground_disabled_material_light = 2131099686;
    public static final int bright_foreground_inverse_material_dark = 2131099687;
    public static final int bright_foreground_inverse_material_light = 2131099688;
    public static final int bright_foreground_material_dark = 2131099689;
    public static final int bright_foreground_material_light = 2131099690;
    public static final int button_material_dark = 2131099696;
    public static final int button_material_light = 2131099697;
    /**
     * dim_foreground_ entries start at 2131099778, 81 above button_material_light, which is the
     * widest jump between neighbours in the class.
     */
    public static final int dim_foreground_disabled_material_dark = 2131099778;
    public static final int dim_foreground_disabled_material_light = 2131099779;
    public static final int dim_foreground_material_dark = 2131099780;
    public static final int dim_foreground_material_light = 2131099781;
    public static final int error_color_material_dark = 2131099782;
    public static final int error_color_material_light = 2131099783;
    public static final int foreground_material_dark = 2131099786;
    public static final int foreground_material_light = 2131099787;
    public static final int highlighted_text_material_dark = 2131099789;
    public static final int highlighted_text_material_light = 2131099790;

    /**
     * The twelve material_ entries run without a gap from 2131099795 to 2131099806; the order is
     * by string, which is why grey_50 follows grey_300.
     */
    public static final int material_blue_grey_800 = 2131099795;
    public static final int material_blue_grey_900 = 2131099796;
    public static final int material_blue_grey_950 = 2131099797;
    public static final int material_deep_teal_200 = 2131099798;
    public static final int material_deep_teal_500 = 2131099799;
    public static final int material_grey_100 = 2131099800;
    public static final int material_grey_300 = 2131099801;
    public static final int material_grey_50 = 2131099802;
    public static final int material_grey_600 = 2131099803;
    public static final int material_grey_800 = 2131099804;
    public static final int material_grey_850 = 2131099805;
    public static final int material_grey_900 = 2131099806;

    /**
     * notification_ entries begin at 2131099875, 69 above material_grey_900.
     */
    public static final int notification_action_color_filter = 2131099875;
    public static final int notification_icon_bg_color = 2131099876;
    public static final int primary_dark_material_dark = 2131099879;
    public static final int primary_dark_material_light = 2131099880;
    public static final int primary_material_dark = 2131099881;
    public static final int primary_material_light = 2131099882;
    public static final int primary_text_default_material_dark = 2131099883;
    public static final int primary_text_default_material_light = 2131099884;
    public static final int primary_text_disabled_material_dark = 2131099885;
    public static final int primary_text_disabled_material_light = 2131099886;
    public static final int ripple_material_dark = 2131099888;
    public static final int ripple_material_light = 2131099889;
    public static final int secondary_text_default_material_dark = 2131099891;
    public static final int secondary_text_default_material_light = 2131099892;
    public static final int secondary_text_disabled_material_dark = 2131099893;
    public static final int secondary_text_disabled_material_light = 2131099894;

    /**
     * switch_thumb_ values are consecutive, 2131099896 through 2131099901, each base name taking a
     * dark entry and then a light one.
     */
    public static final int switch_thumb_disabled_material_dark = 2131099896;
    public static final int switch_thumb_disabled_material_light = 2131099897;
    public static final int switch_thumb_material_dark = 2131099898;
    public static final int switch_thumb_material_light = 2131099899;
    public static final int switch_thumb_normal_material_dark = 2131099900;
    public static final int switch_thumb_normal_material_light = 2131099901;
    public static final int tooltip_background_dark = 2131099905;
    public static final int tooltip_background_light = 2131099906;

    /**
     * The 25 ucrop_ entries fill 2131099921 through 2131099945 with no gap; the last one,
     * 2131099945, is the largest value in the class.
     */
    public static final int ucrop_color_active_aspect_ratio = 2131099921;
    public static final int ucrop_color_active_controls_color = 2131099922;
    public static final int ucrop_color_black = 2131099923;
    public static final int ucrop_color_blaze_orange = 2131099924;
    public static final int ucrop_color_crop_background = 2131099925;
    public static final int ucrop_color_default_crop_frame = 2131099926;
    public static final int ucrop_color_default_crop_grid = 2131099927;
    public static final int ucrop_color_default_dimmed = 2131099928;
    public static final int ucrop_color_default_logo = 2131099929;
    public static final int ucrop_color_ebony_clay = 2131099930;
    public static final int ucrop_color_heather = 2131099931;
    public static final int ucrop_color_inactive_aspect_ratio = 2131099932;
    public static final int ucrop_color_inactive_controls_color = 2131099933;
    public static final int ucrop_color_progress_wheel_line = 2131099934;
    public static final int ucrop_color_statusbar = 2131099935;
    public static final int ucrop_color_toolbar = 2131099936;
    public static final int ucrop_color_toolbar_widget = 2131099937;
    public static final int ucrop_color_white = 2131099938;
    public static final int ucrop_color_widget = 2131099939;
    public static final int ucrop_color_widget_active = 2131099940;
    public static final int ucrop_color_widget_background = 2131099941;
    public static final int ucrop_color_widget_rotate_angle = 2131099942;
    public static final int ucrop_color_widget_rotate_mid_line = 2131099943;
    public static final int ucrop_color_widget_text = 2131099944;
    public static final int ucrop_scale_text_view_selector = 2131099945;


}
