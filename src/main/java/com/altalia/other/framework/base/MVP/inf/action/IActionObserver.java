/*
 * Callbacks an activity forwards to helpers: back press, activity result, and instance-state save
 * and restore.
 */
package com.altalia.other.framework.base.MVP.inf.action;

import android.content.Intent;
import android.os.Bundle;

public interface IActionObserver {

    void onBackPressed();

    void onActivityResult(int requestCode, int resultCode, Intent data);

    void onSaveInstanceState(Bundle outState);

    void onRestoreInstanceState(Bundle savedInstanceState);
}
