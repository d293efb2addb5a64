package androidx.viewpager;

public final class R {
  private R() {}

  public static final class attr {
    public static final int alpha = 2130968640;

    public static final int font = 2130969307;

    public static final int fontProviderAuthority = 2130969309;

    public static final int fontProviderCerts = 2130969310;

    public static final int fontProviderFetchStrategy = 2130969312;

    public static final int fontProviderFetchTimeout = 2130969313;

    public static final int fontProviderPackage = 2130969314;

    public static final int fontProviderQuery = 2130969315;

    public static final int fontStyle = 2130969317;

    public static final int fontVariationSettings = 2130969318;

    public static final int fontWeight = 2130969319;

    public static final int ttcIndex = 2130970600;

    private attr() {}
  }

  public static final class color {
    public static final int notification_action_color_filter = 2131101033;

    public static final int notification_icon_bg_color = 2131101034;

    public static final int ripple_material_light = 2131101128;

    public static final int secondary_text_default_material_light = 2131101138;

    private color() {}
  }

  public static final class dimen {
    public static final int compat_button_inset_horizontal_material = 2131165311;

    public static final int compat_button_inset_vertical_material = 2131165312;

    public static final int compat_button_padding_horizontal_material = 2131165313;

    public static final int compat_button_padding_vertical_material = 2131165314;

    public static final int compat_control_corner_material = 2131165315;

    public static final int compat_notification_large_icon_max_height = 2131165316;

    public static final int compat_notification_large_icon_max_width = 2131165317;

    public static final int notification_action_icon_size = 2131168129;

    public static final int notification_action_text_size = 2131168130;

    public static final int notification_big_circle_margin = 2131168131;

    public static final int notification_content_margin_start = 2131168132;

    public static final int notification_large_icon_height = 2131168133;

    public static final int notification_large_icon_width = 2131168134;

    public static final int notification_main_column_padding_top = 2131168135;

    public static final int notification_media_narrow_margin = 2131168136;

    public static final int notification_right_icon_size = 2131168137;

    public static final int notification_right_side_padding_top = 2131168138;

    public static final int notification_small_icon_background_padding = 2131168139;

    public static final int notification_small_icon_size_as_large = 2131168140;

    public static final int notification_subtext_size = 2131168141;

    public static final int notification_top_pad = 2131168142;

    public static final int notification_top_pad_large_text = 2131168143;

    private dimen() {}
  }

  public static final class drawable {
    public static final int notification_action_background = 2131232794;

    public static final int notification_bg = 2131232795;

    public static final int notification_bg_low = 2131232796;

    public static final int notification_bg_low_normal = 2131232797;

    public static final int notification_bg_low_pressed = 2131232798;

    public static final int notification_bg_normal = 2131232799;

    public static final int notification_bg_normal_pressed = 2131232800;

    public static final int notification_icon_background = 2131232801;

    public static final int notification_template_icon_bg = 2131232803;

    public static final int notification_template_icon_low_bg = 2131232804;

    public static final int notification_tile_bg = 2131232805;

    public static final int notify_panel_notification_icon_bg = 2131232806;

    private drawable() {}
  }

  public static final class id {
    public static final int action_container = 2131361915;

    public static final int action_divider = 2131361923;

    public static final int action_image = 2131361928;

    public static final int action_text = 2131361958;

    public static final int actions = 2131361962;

    public static final int async = 2131362024;

    public static final int blocking = 2131362127;

    public static final int chronometer = 2131362566;

    public static final int forever = 2131363498;

    public static final int icon = 2131363722;

    public static final int icon_group = 2131363723;

    public static final int info = 2131363827;

    public static final int italic = 2131363840;

    public static final int line1 = 2131364548;

    public static final int line3 = 2131364550;

    public static final int normal = 2131365452;

    public static final int notification_background = 2131365454;

    public static final int notification_main_column = 2131365455;

    public static final int notification_main_column_container = 2131365456;

    public static final int right_icon = 2131365907;

    public static final int right_side = 2131365911;

    public static final int tag_transition_group = 2131366655;

    public static final int tag_unhandled_key_event_manager = 2131366656;

    public static final int tag_unhandled_key_listeners = 2131366657;

    public static final int text = 2131366690;

    public static final int text2 = 2131366692;

    public static final int time = 2131366797;

    public static final int title = 2131366806;

    private id() {}
  }

  public static final class integer {
    public static final int status_bar_notification_info_maxnum = 2131427403;

    private integer() {}
  }

  public static final class layout {
    public static final int notification_action = 2131559577;

    public static final int notification_action_tombstone = 2131559578;

    public static final int notification_template_custom_big = 2131559585;

    public static final int notification_template_icon_group = 2131559586;

    public static final int notification_template_part_chronometer = 2131559590;

    public static final int notification_template_part_time = 2131559591;

    private layout() {}
  }

  public static final class string {
    public static final int status_bar_notification_info_overflow = 2131955675;

    private string() {}
  }

  public static final class style {
    public static final int TextAppearance_Compat_Notification = 2132017771;

    public static final int TextAppearance_Compat_Notification_Info = 2132017772;

    public static final int TextAppearance_Compat_Notification_Line2 = 2132017774;

    public static final int TextAppearance_Compat_Notification_Time = 2132017777;

    public static final int TextAppearance_Compat_Notification_Title = 2132017779;

    public static final int Widget_Compat_NotificationActionContainer = 2132018183;

    public static final int Widget_Compat_NotificationActionText = 2132018184;

    private style() {}
  }

  public static final class styleable {
    public static final int ColorStateListItem_alpha = 3;

    public static final int ColorStateListItem_android_alpha = 1;

    public static final int ColorStateListItem_android_color = 0;

    public static final int ColorStateListItem_android_lStar = 2;

    public static final int ColorStateListItem_lStar = 4;

    public static final int FontFamilyFont_android_font = 0;

    public static final int FontFamilyFont_android_fontStyle = 2;

    public static final int FontFamilyFont_android_fontVariationSettings = 4;

    public static final int FontFamilyFont_android_fontWeight = 1;

    public static final int FontFamilyFont_android_ttcIndex = 3;

    public static final int FontFamilyFont_font = 5;

    public static final int FontFamilyFont_fontStyle = 6;

    public static final int FontFamilyFont_fontVariationSettings = 7;

    public static final int FontFamilyFont_fontWeight = 8;

    public static final int FontFamilyFont_ttcIndex = 9;

    public static final int FontFamily_fontProviderAuthority = 0;

    public static final int FontFamily_fontProviderCerts = 1;

    public static final int FontFamily_fontProviderFallbackQuery = 2;

    public static final int FontFamily_fontProviderFetchStrategy = 3;

    public static final int FontFamily_fontProviderFetchTimeout = 4;

    public static final int FontFamily_fontProviderPackage = 5;

    public static final int FontFamily_fontProviderQuery = 6;

    public static final int FontFamily_fontProviderSystemFontFamily = 7;

    public static final int GradientColorItem_android_color = 0;

    public static final int GradientColorItem_android_offset = 1;

    public static final int GradientColor_android_centerColor = 7;

    public static final int GradientColor_android_centerX = 3;

    public static final int GradientColor_android_centerY = 4;

    public static final int GradientColor_android_endColor = 1;

    public static final int GradientColor_android_endX = 10;

    public static final int GradientColor_android_endY = 11;

    public static final int GradientColor_android_gradientRadius = 5;

    public static final int GradientColor_android_startColor = 0;

    public static final int GradientColor_android_startX = 8;

    public static final int GradientColor_android_startY = 9;

    public static final int GradientColor_android_tileMode = 6;

    public static final int GradientColor_android_type = 2;

    public static final int[] ColorStateListItem = new int[] {
      16843173,
      16843551,
      16844359,
      2130968640,
      2130969496
    };

    public static final int[] FontFamily = new int[] {
      2130969309,
      2130969310,
      2130969311,
      2130969312,
      2130969313,
      2130969314,
      2130969315,
      2130969316
    };

    public static final int[] FontFamilyFont = new int[] {
      16844082,
      16844083,
      16844095,
      16844143,
      16844144,
      2130969307,
      2130969317,
      2130969318,
      2130969319,
      2130970600
    };

    public static final int[] GradientColor = new int[] {
      16843165,
      16843166,
      16843169,
      16843170,
      16843171,
      16843172,
      16843265,
      16843275,
      16844048,
      16844049,
      16844050,
      16844051
    };

    public static final int[] GradientColorItem = new int[] {
      16843173,
      16844052
    };

    private styleable() {}
  }
}
