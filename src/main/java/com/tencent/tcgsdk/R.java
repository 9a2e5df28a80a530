package com.tencent.tcgsdk;

public final class R {
  public static final class drawable {
    public static final int cursor =  2131165387;
  }

  public static final class string {
    public static final int app_name =  2131558443;

    public static final int pref_speakerphone_default =  2131558822;
    public static final int pref_speakerphone_dlg =  2131558823;
    public static final int pref_speakerphone_key =  2131558824;
    public static final int pref_speakerphone_title =  2131558825;
  }
}
