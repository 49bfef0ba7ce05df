/*
 * Maps an activity result's request code, result code and Intent to UploadPic.PicChoiceData.
 */
package com.altalia.ui.utils;

import android.app.Activity;
import android.content.Intent;

public interface OnPicChoiceResultListener {
    UploadPic.PicChoiceData onPicChoiceResult(Activity context, int requestCode, int resultCode, Intent data);
}
