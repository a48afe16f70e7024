package de.raldetec.data.rest;

import android.content.Context;

import androidx.annotation.StringRes;

/**
 * Holds only a string resource id. The text is resolved against the Context given at display time.
 */
public class BaseException extends Throwable {

  public final int messageResId;

  public BaseException(@StringRes int messageResId) {
    this.messageResId = messageResId;
  }

  /**
   * Get the message
   * @param context context to be read from
   * @return message
   */
  public String getDisplayMessage(Context context) {
    // Throws Resources.NotFoundException if the id is not a valid string resource.
    return context.getString(messageResId);
  }
}
