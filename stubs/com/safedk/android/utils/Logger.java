// Stand-in for SafeDK's logger: its runtime is injected into built apps and no registry serves it.
// It holds only what DrawInShare calls and writes the message to android.util.Log at debug level.
package com.safedk.android.utils;

import android.util.Log;

public final class Logger {
  private Logger() {
  }

  public static void d(String message) {
    Log.d("SafeDK", message);
  }
}
