/*
 * Builds log tags: no components gives "Tauri", while ("a", "b") gives "Tauri/a/b".
 */
package cn.zaldatra.batchmemo;

import android.text.TextUtils;

public final class Logger {
  public static final class Companion {
    public static String buildLogTag(String... components) {
      return components.length == 0?"Tauri":"Tauri/" + TextUtils.join("/", components);
    }
  }
}
