package server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.altalia.base.response.CommonListResponse;
import com.altalia.base.response.CommonResponse;
import com.altalia.request.retrofit.CheckUpdateDaoInter;
import com.altalia.request.retrofit.UploadFileDaoInter;
import com.altalia.request.retrofit.UserDaoInter;
import com.altalia.response.bean.LoginData;
import com.altalia.response.bean.UpdateData;
import com.altalia.response.bean.UploadImgData;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** The app's own Retrofit interfaces reach the server stand-in and parse what it answers. */
public class StubServerRetrofitTest {
    private StubServer server;
    private Retrofit retrofit;

    @Before
    public void start() throws Exception {
        server = StubServer.start(0);
        // the community host, as Urls.BASE_HOST derives it from BaseHttpConfig.BASE_URL
        retrofit = new Retrofit.Builder().baseUrl(server.baseUrl() + "/community/public/")
                .addConverterFactory(GsonConverterFactory.create()).build();
    }

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void loginThroughTheAppsInterfaceRefusesAWrongPasswordAndHandsOutAToken() throws Exception {
        // the account host, as Urls.BASE_USER_HOST derives it
        UserDaoInter users = new Retrofit.Builder().baseUrl(server.baseUrl() + "/user/")
                .addConverterFactory(GsonConverterFactory.create()).build().create(UserDaoInter.class);

        Response<CommonResponse<LoginData>> refused = users.login(json("{\"tel\":\"13800000002\",\"passwd\":\"x\",\"loginType\":1}")).execute();
        assertFalse(refused.body().isSuccess());
        assertNull(refused.headers().get("Authorization"));

        Response<CommonResponse<LoginData>> ok = users.login(json("{\"tel\":\"13800000002\",\"passwd\":\"roadtrip88\",\"loginType\":1}")).execute();
        assertTrue(ok.body().isSuccess());
        assertEquals("自驾小林", ok.body().getData().getNickname());
        assertEquals(3, ok.headers().get("Authorization").split("\\.").length);
    }

    @Test
    public void anUploadThroughTheAppsInterfaceIsServedBack() throws Exception {
        Map<String, RequestBody> parts = new HashMap<>();
        // the part name carries the file name, as ArticleUploadService builds it
        parts.put("file\";filename=\"road.jpg", RequestBody.create(MediaType.parse("multipart/form-data"), new byte[]{9, 8, 7}));
        CommonListResponse<UploadImgData> answer = retrofit.create(UploadFileDaoInter.class).uploadFile(parts).execute().body();

        assertTrue(answer.isSuccess());
        String url = answer.getData().get(0).getFilename();
        byte[] served = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute().body().bytes();
        assertEquals(3, served.length);
        assertEquals(7, served[2]);
    }

    @Test
    public void aVersionBelowTheMinimumMustUpdate() throws Exception {
        CheckUpdateDaoInter api = retrofit.create(CheckUpdateDaoInter.class);
        CommonResponse<UpdateData> old = api.checkUpdate(json("{\"code\":\"0.8\"}")).execute().body();
        assertFalse(old.isSuccess());
        assertEquals(90001, old.getCode());
        assertTrue(old.getData().getDownload_url().startsWith(server.baseUrl()));

        CommonResponse<UpdateData> current = api.checkUpdate(json("{\"code\":\"1.0\"}")).execute().body();
        assertTrue(current.isSuccess());
        assertNull(current.getData());
    }

    private static RequestBody json(String s) {
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), s);
    }
}
