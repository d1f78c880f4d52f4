/*
 * Queries a font provider by Uri and returns a Cursor. close releases the provider, so queries
 * come before it.
 */
package shared;

import android.database.Cursor;
import android.net.Uri;

/** Queries a font provider and releases it when done. */
public interface QueryWrapper {
  void close();

  Cursor queryFontProvider(Uri uri, String[] projection, String[] selectionArgs);
}
