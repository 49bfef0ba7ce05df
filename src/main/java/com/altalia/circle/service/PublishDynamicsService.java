/*
 * Runs one publish job per intent on the IntentService worker thread. Images listed in the bean's
 * image JSON are uploaded one at a time through the object-storage helper, then an optional video
 * is uploaded after an upload token is fetched, and finally the whole bean is posted to the
 * publish endpoint. Each stage starts from the previous stage's asynchronous callback, so the
 * fields carry the job's state between callbacks. Progress and outcome go out as package-local
 * broadcasts with status 3 while running, 1 on success and 2 on failure, and the worker thread
 * waits on a latch that only a status 1 or 2 broadcast opens.
 */
package com.altalia.circle.service;

import android.app.IntentService;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.altalia.base.response.CommonResponse;
import com.altalia.okhttp.OkHttpUtils;
import com.altalia.other.utils.FLogUtils;
import com.altalia.request.bean.PublishDynamicsRequestBean;
import com.altalia.request.bean.QiniuTokenRequestBean;
import com.altalia.request.bean.VideoRequestBean;
import com.altalia.request.retrofit.DynamicsDaoInter;
import com.altalia.request.retrofit.VideoDaoInter;
import com.altalia.response.circle.ImageData;
import com.altalia.utils.IntentUtils;
import com.altalia.utils.ListUtils;
import com.altalia.utils.NetWorkUtils;
import com.altalia.utils.OssServiceUtil;
import com.altalia.utils.StringUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.qiniu.pili.droid.shortvideo.PLShortVideoUploader;
import com.qiniu.pili.droid.shortvideo.PLUploadProgressListener;
import com.qiniu.pili.droid.shortvideo.PLUploadResultListener;
import com.qiniu.pili.droid.shortvideo.PLUploadSetting;

import java.io.IOException;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class PublishDynamicsService extends IntentService implements PLUploadProgressListener, PLUploadResultListener, OssServiceUtil.PicResultCallback<ImageData> {

    /**
     * Created on the first video upload and reused after that, with this service as both its
     * progress and its result listener.
     */
    private PLShortVideoUploader mVideoUploadManager;
    /**
     * Images that already have a URL, in their original order; the final image JSON and the
     * comma-separated path are built from this list.
     */
    private ArrayList<ImageData> uploadedImageData;
    /**
     * Images still to upload. The head is removed before its upload starts, so while an upload
     * runs the current image is in neither list.
     */
    private ArrayList<ImageData> waitUploadImageData;
    /**
     * Image count at the start of the job, compared with the waiting list's size to work out how
     * many images are finished.
     */
    private int totalImageNum;
    private Gson mGson;
    /**
     * Denominator for progress percentages, set for each intent by calculateTotalProgress.
     */
    private int totalProgress;
    private PublishDynamicsRequestBean requestBean;
    /**
     * Created anew for each intent and counted down by any finishing broadcast, which lets
     * onHandleIntent return.
     */
    private CountDownLatch publishLatch;


    public PublishDynamicsService() {
        super("dynamics");
    }

    @Override
    public void onCreate() {
        super.onCreate();
        IntentUtils.startForeground(this);
    }


    @Override
    protected void onHandleIntent(Intent intent) {
        // The bean is read again for each intent and replaces the previous one; mGson is created
        // before calculateTotalProgress because that method parses with it.
        requestBean = (PublishDynamicsRequestBean) intent.getSerializableExtra("dynamics");
        mGson = new Gson();
        String imageJson = requestBean.getImageJson();
        String video = requestBean.getVideo();
        totalProgress = calculateTotalProgress();
        // The latch must exist before any upload starts, because a callback may finish the job; a
        // countDown on a null latch is skipped, and the worker would then wait on a latch nobody
        // releases.
        publishLatch = new CountDownLatch(1);
        // Images take precedence, and continueUploadImage picks up a video once they are done; a
        // bean with neither is posted straight away.
        if (!TextUtils.isEmpty(imageJson)) {
            initUploadImageData();
            continueUploadImage();
        } else if (!TextUtils.isEmpty(video)) {
            initUploadManager();
            startUploadVideo();
        } else {
            onPublishDynamics();
        }
        try {
            // Blocks the worker until a success or failure broadcast, so the service does not
            // finish while uploads still run on callbacks; an interrupt only prints the trace and
            // lets the method return.
            publishLatch.await();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        // The image listener stays set for the whole publish and is released once it has ended.
        OssServiceUtil.getInstance().setPicResultCallback(null);
    }

    /**
     * Image jobs count 100 per image plus 50, a video-only job 105, and a plain post 100; for
     * example, three images give 350.
     */
    private int calculateTotalProgress() {
        int totalProgress;
        String imageJson = requestBean.getImageJson();
        if (!TextUtils.isEmpty(imageJson)) {
            List<ImageData> imageDataList = mGson.fromJson(imageJson, new TypeToken<List<ImageData>>() {
            }.getType());
            totalProgress = 100 * imageDataList.size() + 50;
        } else if (!TextUtils.isEmpty(requestBean.getVideo())) {
            totalProgress = 100 + 5;
        } else {
            totalProgress = 100;
        }
        return totalProgress;
    }

    /**
     * Returns a percent of totalProgress. During an image upload, finished images count 100 each
     * plus the current image's progress: with three images and one still waiting, the second image
     * at 40 gives 100*(3-1-1)+40 = 140, and 140/350 rounds to 0.40, giving 40. With images but
     * zero imageProgress, only finished images count. Without images, a zero videoProgress returns
     * 100; otherwise a video-only job at 100 gives 100/105, rounded to 0.95, so 95.
     */
    private int getUploadProgress(int imageProgress, int videoProgress) {
        double div;
        if (imageProgress != 0) {
            int currentUploadImageProgress = 100 * (totalImageNum - waitUploadImageData.size() - 1);
            currentUploadImageProgress = currentUploadImageProgress + imageProgress;
            div = getNumDiv(totalProgress, currentUploadImageProgress);
        } else if (totalImageNum != 0) {
            int updatedImageProgress = 100 * (totalImageNum - waitUploadImageData.size() - 1);
            div = getNumDiv(totalProgress, updatedImageProgress);
        } else {
            if (videoProgress == 0) {
                return 100;
            }
            div = getNumDiv(totalProgress, videoProgress);
        }
        return (int) (div * 100);
    }

    /**
     * Divides st by dt as a float and rounds half up to two decimals, so 140 and 350 give 0.40. A
     * zero dt yields an infinite or NaN float, which the BigDecimal constructor rejects, so the
     * catch returns 0.
     */
    private double getNumDiv(int dt, int st) {
        double div;
        try {
            float f = st / (float) dt;
            BigDecimal result = new BigDecimal(f).setScale(2, BigDecimal.ROUND_HALF_UP);
            div = result.doubleValue();
        } catch (Exception e) {
            Log.e("div", "divisor = 0");
            div = 0;
        }
        return div;
    }


    /**
     * Registers this service as the helper's image callback, which stays set until onHandleIntent
     * clears it after the latch opens.
     */
    private void initUploadImageData() {
        uploadedImageData = new ArrayList<>();
        String imageJson = requestBean.getImageJson();
        waitUploadImageData = mGson.fromJson(imageJson, new TypeToken<List<ImageData>>() {
        }.getType());
        totalImageNum = waitUploadImageData.size();
        OssServiceUtil.getInstance().setPicResultCallback(this);
    }

    /**
     * Advances the image queue by one item per call. An image that already carries a URL is moved
     * across without uploading and the method recurses; an image without one starts an upload, and
     * uploadImageSuccess calls back here to go on.
     */
    private void continueUploadImage() {
        if (ListUtils.isEmpty(waitUploadImageData)) {
            //刷新图片
            StringBuilder builder = new StringBuilder();
            StringBuilder imageUrlStrBuilder = new StringBuilder();
            for (int i = 0; i < uploadedImageData.size(); i++) {
                ImageData imageData = uploadedImageData.get(i);
                if (TextUtils.isEmpty(builder.toString())) {
                    builder.append("[");
                    builder.append(mGson.toJson(imageData));
                    imageUrlStrBuilder.append(imageData.img_url);
                } else {
                    builder.append(",");
                    builder.append(mGson.toJson(imageData));
                    imageUrlStrBuilder.append(",");
                    imageUrlStrBuilder.append(imageData.img_url);
                }
            }
            builder.append("]");
            requestBean.setImageJson(builder.toString());
            requestBean.setImgpath(imageUrlStrBuilder.toString());
            // A video upload or the publish post starts only after the image results are written
            // into the bean.
            if (!TextUtils.isEmpty(requestBean.getVideo())) {
                initUploadManager();
                startUploadVideo();
            } else {
                onPublishDynamics();
            }
        } else {
            // Removed before uploading, which is why the progress sums subtract one from the
            // finished count.
            ImageData imageData = waitUploadImageData.remove(0);
            if (!TextUtils.isEmpty(imageData.img_url)) {
                uploadedImageData.add(imageData);
                continueUploadImage();
            } else {
                startUploadImage(imageData);
            }
        }
    }

    private void startUploadImage(ImageData imageData) {
        boolean networkAvailable = NetWorkUtils.isNetworkAvailable(this.getApplicationContext(), true);
        // With no network the job ends at once with a failure broadcast at progress 0, which also
        // opens the latch.
        if (!networkAvailable) {
            sendUploadBroadCast(0, 2);
            return;
        }
        // Each upload gets a freshly made object key, and its result comes back through this
        // class's callback methods.
        String makeUploadImageUrl = StringUtils.makeUploadImageUrl();
        OssServiceUtil.getInstance().asyncPutImage(makeUploadImageUrl, imageData);
    }

    @Override
    public void uploadImageSuccess(PutObjectResult putObjectResult, String imageUrl, ImageData imageData) {
        // A missing URL or image retries the upload; otherwise the URL is stored on the image and
        // the queue advances.
        if (TextUtils.isEmpty(imageUrl) || imageData == null) {
            startUploadImage(imageData);
        } else {
            imageData.img_url = imageUrl;
            uploadedImageData.add(imageData);
            continueUploadImage();
        }
    }

    @Override
    public void uploadImageProgress(int progress, ImageData imageData) {
        // Image progress is turned into an overall percent and sent with status 3, which leaves
        // the latch closed.
        sendUploadBroadCast(getUploadProgress(progress, 0), 3);
    }

    @Override
    public void uploadImageFailed(String errorMsg, ImageData imageData) {
        // Any image failure ends the job with status 2. When the network is down, the failed image
        // and all still-waiting images are appended after the uploaded ones and written back to
        // the bean's image JSON, so the bean in the failure broadcast keeps the URLs already
        // obtained; continueUploadImage skips images that have a URL when the bean is run again.
        boolean networkAvailable = NetWorkUtils.isNetworkAvailable(this, true);
        if (!networkAvailable) {
            uploadedImageData.add(imageData);
            uploadedImageData.addAll(waitUploadImageData);
            //刷新图片
            StringBuilder builder = new StringBuilder();
            for (int i = 0; i < uploadedImageData.size(); i++) {
                imageData = uploadedImageData.get(i);
                if (TextUtils.isEmpty(builder.toString())) {
                    builder.append("[");
                    builder.append(mGson.toJson(imageData));
                } else {
                    builder.append(",");
                    builder.append(mGson.toJson(imageData));
                }
            }
            builder.append("]");
            requestBean.setImageJson(builder.toString());
            sendUploadBroadCast(getUploadProgress(0, 0), 2);
        } else {
            // When the network is still up, the failure is reported.
            sendUploadBroadCast(getUploadProgress(0, 0), 2);
        }
    }

    private void initUploadManager() {
        // Builds the uploader once per service instance and wires this class as its listener
        // before any startUpload call.
        if (mVideoUploadManager == null) {
            PLUploadSetting setting = new PLUploadSetting();
            mVideoUploadManager = new PLShortVideoUploader(this, setting);
            mVideoUploadManager.setUploadProgressListener(this);
            mVideoUploadManager.setUploadResultListener(this);
        }
    }

    private void startUploadVideo() {
        String videoPath = requestBean.getVideo();
        // Reads the video's width and height for the token request; any value not yet parsed when
        // an exception occurs stays 0.
        MediaMetadataRetriever mmr = new MediaMetadataRetriever();
        Integer width = 0;
        Integer height = 0;
        try {
            mmr.setDataSource(videoPath);
            width = Integer.valueOf(mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH));
            height = Integer.valueOf(mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));
        } catch (
                Exception e) {
            e.printStackTrace();
        } finally {
            try {
                // Runs in finally so the retriever is released even when reading fails.
                mmr.release();
            } catch (
                    IOException e) {
                e.printStackTrace();
            }
        }

        QiniuTokenRequestBean bean = new QiniuTokenRequestBean();
        bean.setWidth(width);
        bean.setHeight(height);
        getVideoUploadToken(videoPath, bean);
    }

    /**
     * Posts the size bean as JSON and handles the reply asynchronously; the video path travels
     * with the callbacks so the upload can start from there.
     */
    public void getVideoUploadToken(final String videoPath, QiniuTokenRequestBean qiniuTokenRequestBean) {
        Retrofit retrofit = OkHttpUtils.getInstance().getRetrofit();
        Gson gson = new Gson();
        String bodyStr = gson.toJson(qiniuTokenRequestBean);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), bodyStr);
        Call<CommonResponse<String>> call = retrofit.create(VideoDaoInter.class).
                getQiniuUploadToken(body);
        call.enqueue(new Callback<CommonResponse<String>>() {
            @Override
            public void onResponse(Call<CommonResponse<String>> call, Response<CommonResponse<String>> response) {
                if (response != null) {
                    // An HTTP error status still reaches onResponse with a null body, which
                    // onGetUploadTokenResult treats as an error.
                    onGetUploadTokenResult(response.body(), videoPath);
                } else {
                    onGetUploadTokenError(null, videoPath);
                }
            }

            @Override
            public void onFailure(Call<CommonResponse<String>> call, Throwable t) {
                onGetUploadTokenError(null, videoPath);
            }
        });
    }

    private void onGetUploadTokenResult(CommonResponse<String> bean, String videoPath) {
        FLogUtils.e("onGetUploadTokenResult", "需要上传视频的地址===" + videoPath);
        // A successful reply with a token starts the video upload. A successful reply with an
        // empty token runs startUploadVideo again, which reads the metadata and requests a new
        // token. A null body or an unsuccessful reply ends the job.
        if (bean == null) {
            onGetUploadTokenError(null, videoPath);
            return;
        }
        if (bean.isSuccess()) {
            String uploadToken = bean.getData();
            if (TextUtils.isEmpty(uploadToken)) {
                startUploadVideo();
            } else {
                mVideoUploadManager.startUpload(videoPath, uploadToken);
            }
        } else {//error  request try
            onGetUploadTokenError(bean.getMsg(), videoPath);
        }
    }

    private void onGetUploadTokenError(String errorMsg, String videoPath) {
        // Both branches end the job with a failure broadcast at progress 0.
        boolean networkAvailable = NetWorkUtils.isNetworkAvailable(this, true);
        if (!networkAvailable) {
            sendUploadBroadCast(0, 2);
        } else {
            sendUploadBroadCast(0, 2);
        }
    }

    @Override
    public void onUploadProgress(String uploadKey, double percent) {
        // percent is multiplied by 100 and truncated before it is passed on as video progress.
        sendUploadBroadCast(getUploadProgress(0, (int) (percent * 100)), 3);
    }

    @Override
    public void onUploadVideoSuccess(JSONObject jsonObject) {
        // getString throws at the first missing field, so that field and the ones after it stay
        // empty; the values are stored in the bean before it is posted.
        String key = "";
        String hash = "";
        String persistentId = "";
        try {
            key = jsonObject.getString("key");
            hash = jsonObject.getString("hash");
            persistentId = jsonObject.getString("persistentId");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VideoRequestBean video_object = new VideoRequestBean();
        video_object.setHash(hash);
        video_object.setPersistentId(persistentId);
        video_object.setKey(key);
        requestBean.setVideo_object(video_object);
        // Reports the finished video as an in-progress update; the latch stays closed until the
        // publish reply arrives.
        sendUploadBroadCast(getUploadProgress(0, 100), 3);
        onPublishDynamics();
    }

    @Override
    public void onUploadVideoFailed(int code, String errorMsg) {
        // A video failure ends the job with status 2 at progress 0.
        sendUploadBroadCast(0, 2);
    }

    private void onPublishDynamics() {
        // Serialises the whole bean, including the image JSON, path and video object set by
        // earlier stages, and posts it.
        DynamicsDaoInter dynamicsDaoInter = OkHttpUtils.getInstance().getRetrofit().create(DynamicsDaoInter.class);
        String json = mGson.toJson(requestBean);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        dynamicsDaoInter.startPublishDynamics(body).enqueue(new Callback<CommonResponse>() {
            @Override
            public void onResponse(Call<CommonResponse> call, Response<CommonResponse> response) {
                if (response != null) {
                    onPublishDynamicsSuccess(response.body());
                } else {
                    onPublishDynamicsFailed(null);
                }
            }

            @Override
            public void onFailure(Call<CommonResponse> call, Throwable t) {
                onPublishDynamicsFailed(t.getMessage());
            }
        });

    }

    private void onPublishDynamicsSuccess(CommonResponse commonResponse) {
        // Only a non-null body that reports success sends status 1 at 100; any other reply is a
        // failure.
        if (commonResponse == null) {
            onPublishDynamicsFailed(null);
            return;
        }
        if (commonResponse.isSuccess()) {
            sendUploadBroadCast(100, 1);
        } else {
            onPublishDynamicsFailed(null);
        }
    }

    private void onPublishDynamicsFailed(String errorMsg) {
        sendUploadBroadCast(0, 2);
    }

    public void sendUploadBroadCast(int progress, int status) {
        // Broadcasts go only to this app's package. Statuses 1 and 2 count the latch down, and a
        // further countDown on an open latch has no effect, so repeated finishing broadcasts
        // change nothing.
        Intent intent = new Intent();
        intent.setAction("dynamics_upload_action");
        intent.setPackage(getPackageName());
        intent.putExtra("dynamics", requestBean);
        intent.putExtra("upload_status", status);
        intent.putExtra("upload_progress", progress);
        sendBroadcast(intent);
        if (status != 3 && publishLatch != null) {
            publishLatch.countDown();
        }
    }

}
