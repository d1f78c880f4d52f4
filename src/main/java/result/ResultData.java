/*
 * An immutable pair of an activity's result code and its Intent, which may be null.
 */
package result;

import android.content.Intent;

/** The result an activity returned. */
public final class ResultData {
  public final int resultCode;
  public final Intent data;

  public ResultData(int resultCode, Intent data) {
    this.resultCode = resultCode;
    this.data = data;
  }
}
