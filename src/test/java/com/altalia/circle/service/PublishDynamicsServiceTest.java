package com.altalia.circle.service;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.altalia.main.Screens;
import com.altalia.main.StandInServerRunner;
import com.altalia.okhttp.OkHttpUtils;
import com.altalia.request.bean.PublishDynamicsRequestBean;
import com.altalia.request.retrofit.DynamicsDaoInter;
import com.altalia.response.bean.DynamicsData;
import com.altalia.response.circle.ImageData;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.OkHttpClient;
import okhttp3.Request;

/** Publishing a post with pictures: the service uploads each picture to the object store, then publishes the post. */
@RunWith(StandInServerRunner.class)
public class PublishDynamicsServiceTest {

    @Test
    public void aPostWithTwoPicturesIsPublishedAndListedWithThePicturesServedBack() throws Exception {
        Screens.logIn("13800000003", "campfire1");
        byte[][] pictures = {{1, 2, 3}, {4, 5, 6, 7}};
        ImageData[] images = new ImageData[2];
        for (int i = 0; i < 2; i++) {
            File file = File.createTempFile("picked", ".jpg");
            Files.write(file.toPath(), pictures[i]);
            images[i] = new ImageData();
            images[i].img_path = file.getPath();
            images[i].id = "picked" + i;
            images[i].position = i;
        }
        // the bean as PublishDynamicsNewActivity hands it to the service
        PublishDynamicsRequestBean post = new PublishDynamicsRequestBean();
        post.setContent("Two nights by the lake");
        post.setImageJson(new Gson().toJson(images));
        post.setImgpath(images[0].img_path + "," + images[1].img_path);
        post.setUuid("publish-test");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PublishDynamicsService.class).putExtra("dynamics", post);
        Robolectric.buildService(PublishDynamicsService.class, intent).create().get().onHandleIntent(intent);

        Screens.waitFor(() -> uploadStatus() == 1);
        assertEquals(1, uploadStatus());

        Map<String, String> page = new HashMap<>();
        page.put("id", "3");
        page.put("page", "1");
        List<DynamicsData> mine = OkHttpUtils.getInstance().getRetrofit().create(DynamicsDaoInter.class)
                .getUserDynamicsData(page).execute().body().getData().getList();
        DynamicsData published = mine.get(0);
        assertEquals("Two nights by the lake", published.getContent());
        assertEquals(2, published.getImg().length);
        OkHttpClient client = new OkHttpClient();
        for (int i = 0; i < 2; i++) {
            assertTrue(published.getImg()[i], published.getImg()[i].contains("/oss/upload/"));
            assertArrayEquals(pictures[i], client.newCall(new Request.Builder().url(published.getImg()[i]).build()).execute().body().bytes());
        }
    }

    /** The last upload_status the service broadcast (1 published, 2 failed, 3 in progress), or 0. */
    private static int uploadStatus() {
        List<Intent> sent = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
        for (int i = sent.size() - 1; i >= 0; i--) {
            if ("dynamics_upload_action".equals(sent.get(i).getAction())) return sent.get(i).getIntExtra("upload_status", 0);
        }
        return 0;
    }
}
