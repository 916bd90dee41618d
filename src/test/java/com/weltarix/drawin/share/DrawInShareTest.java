/*
 * Checks DrawInShare.share on a Robolectric activity: each test calls share, then unwraps the
 * chooser the activity started to inspect the inner ACTION_SEND intent. The cases are a caption
 * shared as plain text, a picture in the files directory exposed as a content URI, and inputs that
 * share refuses without starting anything.
 */
package com.weltarix.drawin.share;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class DrawInShareTest {
  /**
   * JUnit makes a new instance for each test, so each test gets its own activity and its own queue
   * of started activities.
   */
  private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

  private Intent sharedIntent() {
    // This pops the queue, so a second call in the same test returns null and the getAction call
    // fails.
    Intent chooser = shadowOf(activity).getNextStartedActivity();
    assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
    Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
    assertEquals(Intent.ACTION_SEND, send.getAction());
    return send;
  }

  private File png(File dir) throws Exception {
    File file = new File(dir, "shot.png");
    // The bytes are arbitrary; the picture test only compares them with what is read back through
    // the provider.
    Files.write(file.toPath(), new byte[] {(byte) 0x89, 'P', 'N', 'G', 1, 2, 3});
    return file;
  }

  @Test
  public void sharesCaptionAsText() {
    assertTrue(DrawInShare.share(activity, "caption", null));
    Intent send = sharedIntent();
    assertEquals("text/plain", send.getType());
    assertEquals("caption", send.getStringExtra(Intent.EXTRA_TEXT));
    // A text-only share carries no stream extra.
    assertNull(send.getParcelableExtra(Intent.EXTRA_STREAM, Uri.class));
  }

  @Test
  public void sharesPictureThroughProvider() throws Exception {
    File file = png(activity.getFilesDir());
    assertTrue(DrawInShare.share(activity, "caption", file.getPath()));
    Intent send = sharedIntent();
    Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM, Uri.class);
    assertEquals("content", uri.getScheme());
    assertEquals("com.weltarix.drawin.drawin.shareprovider", uri.getAuthority());
    assertEquals("image/png", send.getType());
    // The URI is also in ClipData and comes with the read-grant flag.
    assertEquals(uri, send.getClipData().getItemAt(0).getUri());
    assertTrue((send.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
    assertEquals("caption", send.getStringExtra(Intent.EXTRA_TEXT));
    try (InputStream in = activity.getContentResolver().openInputStream(uri)) {
      assertArrayEquals(Files.readAllBytes(file.toPath()), in.readAllBytes());
    }
    assertEquals("image/png", activity.getContentResolver().getType(uri));
  }

  @Test
  public void refusesAndStartsNothing() throws Exception {
    assertFalse(DrawInShare.share(null, "caption", null));
    assertFalse(DrawInShare.share(activity, null, null));
    // This file is under getDir("other"), outside getFilesDir, so share refuses it.
    assertFalse(DrawInShare.share(activity, "caption", png(activity.getDir("other", 0)).getPath()));
    // None of the three refused calls started a chooser.
    assertNull(shadowOf(activity).getNextStartedActivity());
  }
}
