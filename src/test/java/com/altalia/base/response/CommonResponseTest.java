package com.altalia.base.response;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.altalia.response.bean.PrivateLetterListData;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.junit.Test;

/** A reply counts as a success only with code 1 (BaseHttpConfig.OK); paged data says whether another page follows. */
public class CommonResponseTest {

    private static CommonResponse<PrivateLetterListData> parse(String json) {
        return new Gson().fromJson(json, new TypeToken<CommonResponse<PrivateLetterListData>>() {
        }.getType());
    }

    @Test
    public void onlyCodeOneIsSuccess() {
        CommonResponse<PrivateLetterListData> ok = parse(
                "{\"code\":1,\"msg\":\"done\",\"energy_toast\":{\"title\":\"+5\",\"subtitle\":\"energy\"}}");
        assertTrue(ok.isSuccess());
        assertEquals("+5", ok.getEnergy_toast().getTitle());

        CommonResponse<PrivateLetterListData> failed = parse("{\"code\":20004,\"msg\":\"disabled\"}");
        assertFalse(failed.isSuccess());
        assertEquals("disabled", failed.getMsg());
        assertNull(failed.getEnergy_toast());
        assertFalse(parse("{\"msg\":\"no code\"}").isSuccess());
    }

    @Test
    public void pageHasNextUntilTheLastPage() {
        assertTrue(parse("{\"code\":1,\"data\":{\"page\":1,\"last_page\":2,\"list\":[]}}").getData().hasNextPage());
        assertFalse(parse("{\"code\":1,\"data\":{\"page\":2,\"last_page\":2,\"list\":[]}}").getData().hasNextPage());
        assertFalse(parse("{\"code\":1,\"data\":{\"list\":[]}}").getData().hasNextPage());
    }
}
