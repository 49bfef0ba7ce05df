package com.library.keyvalue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SmartKvTest {

    @Test
    public void valuesComeBackAsStoredAndDefaultsWhenAbsent() {
        Application app = RuntimeEnvironment.getApplication();
        SmartKv.init(new KvInitConfiguration(app));

        assertEquals(false, SmartKv.get("is_agree_protocol_flag", false));
        SmartKv.put("is_agree_protocol_flag", true);
        SmartKv.put("uuid", "u-1");
        SmartKv.put("count", 3);
        assertEquals(true, SmartKv.get("is_agree_protocol_flag", false));
        assertEquals("u-1", SmartKv.get("uuid", ""));
        assertEquals(3, SmartKv.get("count", 0));

        SmartKv.remove("uuid");
        assertFalse(SmartKv.contains("uuid"));
        assertEquals("", SmartKv.get("uuid", ""));
        assertTrue(SmartKv.contains("count"));
    }
}
