/*
 * Binder-style callback interface whose three calls take no argument, a message string, or
 * CallbackData.
 */
package com.google.android.gms.internal.ads;

import android.os.IInterface;

import callback.CallbackData;

public interface ll extends IInterface {
  public void g();
  public void s(String errorMessage);
  public void w(CallbackData level);
}
