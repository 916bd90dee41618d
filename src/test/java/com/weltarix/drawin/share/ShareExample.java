/*
 * Runs DrawInShare.share once with the caption from share.text and the picture from share.image,
 * then prints the result and what the chooser carried. The picture is first copied into the
 * activity's files directory, because share refuses paths outside it. The stream is then read back
 * through the content resolver to report its size.
 */
package com.weltarix.drawin.share;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;

/**
 * Does the game's part on Robolectric:
 * mvn -q test -Dtest=ShareExample -Dshare.text="Look at this" -Dshare.image=path/to/picture.png
 */
@RunWith(RobolectricTestRunner.class)
public class ShareExample {
  @Test
  public void share() throws Exception {
    // Prints Robolectric's captured android.util.Log output to the console.
    ShadowLog.stream = System.out;
    Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    String image = System.getProperty("share.image");
    String path = null;
    if (image != null) {
      File copy = new File(activity.getFilesDir(), new File(image).getName());
      Files.copy(Paths.get(image), copy.toPath(), StandardCopyOption.REPLACE_EXISTING);
      path = copy.getPath();
    }
    // If share.text is unset, the caption is null, and share refuses it.
    System.out.println("share returned " + DrawInShare.share(activity, System.getProperty("share.text"), path));
    Intent chooser = shadowOf(activity).getNextStartedActivity();
    // A refused share starts no chooser, so there is nothing to print.
    if (chooser == null) {
      return;
    }
    Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
    Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM, Uri.class);
    System.out.println("type " + send.getType());
    System.out.println("text " + send.getStringExtra(Intent.EXTRA_TEXT));
    System.out.println("stream " + uri);
    if (uri != null) {
      try (InputStream in = activity.getContentResolver().openInputStream(uri)) {
        System.out.println("read " + in.readAllBytes().length + " bytes");
      }
    }
  }
}
