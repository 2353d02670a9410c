/*
 * Reports whether every listed permission is granted to the context, stopping at the first one
 * that is not. An empty array yields true.
 */
package cn.zaldatra.batchmemo;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

public final class PermissionHelper {

  // Check if all permissions are allowed
  public static boolean hasAllPermissions(Context context, String[] requiredPermissions) {
    for (String permission : requiredPermissions) {
      if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
        return false;
      }
    }
    return true;
  }


}
