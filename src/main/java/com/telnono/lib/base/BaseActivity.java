package com.telnono.lib.base;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Activity base of the lib's screens; the lib's dialogs take it as their host.
 */
public abstract class BaseActivity extends AppCompatActivity {
}
