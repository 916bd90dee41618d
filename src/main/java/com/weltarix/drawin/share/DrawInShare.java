/*
 * Opens the Android share sheet with optional text and an optional PNG file. share builds an
 * ACTION_SEND intent, exposes the file as a FileProvider content URI, then wraps it in a chooser
 * for startActivity. It returns false on a null activity, nothing to share, or any exception.
 */
package com.weltarix.drawin.share;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import androidx.core.content.FileProvider;

import com.safedk.android.utils.Logger;

import java.io.File;

public final class DrawInShare {
  /**
   * Appended to the package name to form the provider authority, which must match the declared
   * provider or getUriForFile throws.
   */
  private static final String PROVIDER_SUFFIX = ".drawin.shareprovider";

  private static final String TAG = "DrawInShare";

  private DrawInShare() {
  }

  public static boolean share(Activity activity, String text, String imagePath) {
    if (activity == null) {
      Log.e(TAG, "Unity activity is unavailable.");
      return false;
    }
    try {
      Intent shareIntent = new Intent(Intent.ACTION_SEND);
      // An image is used only when the path names an existing regular file; otherwise the share
      // falls back to text only.
      boolean shareHasImage = imagePath != null && !imagePath.isEmpty() && new File(imagePath).isFile();
      if (shareHasImage) {
        File file = new File(imagePath);
        Uri uri = FileProvider.getUriForFile(activity, activity.getPackageName() + PROVIDER_SUFFIX, file);
        shareIntent.setType("image/png");
        shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
        shareIntent.setClipData(ClipData.newRawUri("Draw In screenshot", uri));
        // Lets the receiving app read the content URI.
        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
      } else {
        shareIntent.setType("text/plain");
      }
      if (text != null && !text.isEmpty()) {
        shareIntent.putExtra(Intent.EXTRA_TEXT, text);
      }
      // A null or empty text with no usable image returns false before any chooser is shown.
      if (!shareHasImage && (text == null || text.isEmpty())) {
        Log.e(TAG, "Nothing was provided to share.");
        return false;
      }
      startActivity(activity, Intent.createChooser(shareIntent, null));
      return true;
    } catch (Exception e) {
      Log.e(TAG, "Unable to open Android Sharesheet.", e);
      return false;
    }
  }

  public static void startActivity(Activity activity, Intent intent) {
    Logger.d("SafeDK-Special|SafeDK: Call> Landroid/app/Activity;->startActivity(Landroid/content/Intent;)V");
    if (intent == null)return;
    activity.startActivity(intent);
  }
}
