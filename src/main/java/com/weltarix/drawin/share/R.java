package com.weltarix.drawin.share;

public final class R {
  private R() {}

  public static final class xml {
    public static int drawin_share_paths = 2132148226;

    private xml() {}
  }
}
