/*
 * Builds the local path where a downloaded APK is saved and later opens the system installer for
 * that file. The path and the installer share one static field: getDownFilePath records the last
 * path it returns, and installApk installs whatever was recorded last. init must run first so that
 * DEFAULT_DOWN_PATH is set. Otherwise the returned path starts with the text "null".
 */
package com.altalia.other.utils.fileDownManager.notification;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.content.FileProvider;

import com.altalia.other.utils.FLogUtils;
import com.just.agentweb.core.AgentWebUtils;

import java.io.File;

public class DownUtils {
  private static final String TAG = "DownUtils";

  /**
   * Set only by init. It stays null until init runs.
   */
  public static String DEFAULT_DOWN_PATH;
  /**
   * Holds the last path returned by getDownFilePath and is read by installApk. Empty means nothing
   * has been recorded, and installApk then does nothing.
   */
  private static String installUrl = "";

  /**
   * File.separator followed by "/update/" puts a doubled slash in the path, for example
   * ".../cache//update/".
   */
  public static void init(Context context) {
    // 配置文件存放路径
    DEFAULT_DOWN_PATH = context.getExternalCacheDir().getPath() + File.separator + "/update/";
  }

  public static String getDownFilePath(String url) {
    String fileName = "21fang.apk";
    try {
      String name = "";
      // name was just set to "", so this check always passes.
      if (TextUtils.isEmpty(name)) {
        if (!TextUtils.isEmpty(url)) {
          Uri uri = Uri.parse(url);
          name = uri.getPath().substring(uri.getPath().lastIndexOf('/') + 1);
        }
      }
      // Keeps the last 64 characters so the extension survives. An 80-character name keeps
      // characters 16 to 79.
      if (!TextUtils.isEmpty(name) && name.length() > 64) {
        name = name.substring(name.length() - 64, name.length());
      }
      // The name is still empty when the url is empty or its path ends in '/'.
      if (TextUtils.isEmpty(name)) {
        if (TextUtils.isEmpty(AgentWebUtils.md5(url))) {
          name = "21fang.apk";
        } else {
          name = AgentWebUtils.md5(url);
        }
      }
      if (name.contains("\"")) {
        name = name.replace("\"", "");
      }
      FLogUtils.d(TAG, "fileName===" + name);
      fileName = name;
    } catch (Throwable e) {
      e.printStackTrace();
      FLogUtils.e(e, true);
    }
    // Recorded even when derivation failed.
    installUrl = DEFAULT_DOWN_PATH + fileName;
    return installUrl;
  }

  public static void installApk(Context context) {
    // Does nothing if getDownFilePath was never called or if context is null.
    if (!TextUtils.isEmpty(installUrl) && context != null) {
      Intent intent = new Intent(Intent.ACTION_VIEW);
      // NEW_TASK lets startActivity work when context is not an Activity.
      intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        //android:authorities="com.altalia.main.fileprovider"  一定要和在清单中配置的 provider 保持一致
        Uri contentUri = FileProvider.getUriForFile(context, "com.altalia.main.fileprovider", new File(
            installUrl));
        // 授予临时读取权限
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.setDataAndType(contentUri, "application/vnd.android.package-archive");
      } else {
        // Below N a plain file URI is accepted.
        intent.setDataAndType(Uri.fromFile(new File(installUrl)), "application/vnd.android.package-archive");
      }
      context.startActivity(intent);
    }
  }
}
