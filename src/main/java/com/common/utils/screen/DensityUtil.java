/*
 * Converts dp to whole pixels using the screen density.
 */
package com.common.utils.screen;

import android.content.Context;

/**
 * dp and pixel conversion.
 */
public class DensityUtil {

    public static int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the cast rounds positive values: 10 dp at density 2.75 gives 27.5 +
        // 0.5 = 28.0, so 28 px.
        return (int) (dpValue * scale + 0.5f);
    }
}
