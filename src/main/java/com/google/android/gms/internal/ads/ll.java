package com.google.android.gms.internal.ads;

import org.json.JSONObject;

/**
 * Receives either a JSON object or a string.
 */
public interface ll {
  /**
   * Two separate callbacks: one for a JSON object, one for a plain string.
   */
  void a(JSONObject json);

  void q(String message);
}
