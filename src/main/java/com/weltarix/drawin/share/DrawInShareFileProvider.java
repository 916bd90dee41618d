/*
 * Subclasses FileProvider unchanged, giving the share provider its own class.
 */
package com.weltarix.drawin.share;

import androidx.core.content.FileProvider;

public final class DrawInShareFileProvider extends FileProvider {
}
