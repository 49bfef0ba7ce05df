/*
 * Uploads an article received by intent in stages, then submits it, and reports progress by
 * broadcast. onHandleIntent parses the article's JSON content into a list, and startUploadEssay
 * chains three asynchronous stages. Local images go one at a time to the file endpoint, then the
 * first local video goes through the Qiniu short-video uploader after a token request, then the
 * rewritten content is posted as an add or edit. Each stage's callback starts the next, sharing
 * state through the fields. The worker thread blocks on a latch that a final broadcast releases,
 * so each intent runs to its end.
 */
package com.altalia.article.service;

import android.app.IntentService;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.text.TextUtils;
import android.util.Log;

import com.altalia.base.response.CommonListResponse;
import com.altalia.base.response.CommonResponse;
import com.altalia.main.R;
import com.altalia.okhttp.OkHttpUtils;
import com.altalia.other.utils.FToastUtils;
import com.altalia.request.bean.QiniuTokenRequestBean;
import com.altalia.request.retrofit.ArticleDaoInter;
import com.altalia.request.retrofit.UploadFileDaoInter;
import com.altalia.request.retrofit.VideoDaoInter;
import com.altalia.response.article.ArticleBean;
import com.altalia.response.article.ArticleContentBean;
import com.altalia.response.article.ArticleValueBean;
import com.altalia.response.bean.UploadImgData;
import com.altalia.ui.utils.UploadPic;
import com.altalia.utils.IntentUtils;
import com.altalia.utils.ListUtils;
import com.altalia.utils.NetWorkUtils;
import com.altalia.utils.StringUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.qiniu.pili.droid.shortvideo.PLShortVideoUploader;
import com.qiniu.pili.droid.shortvideo.PLUploadProgressListener;
import com.qiniu.pili.droid.shortvideo.PLUploadResultListener;
import com.qiniu.pili.droid.shortvideo.PLUploadSetting;

import java.io.File;
import java.io.IOException;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * 文章上传service
 */

public class ArticleUploadService extends IntentService implements PLUploadProgressListener, PLUploadResultListener {
    private UploadPic mUploadPic;
    private ArticleBean articleBean;
    private List<ArticleContentBean> dataList;
    private boolean isEditArticle;
    private boolean isHavePoster;
    /**
     * Content-list indices of images whose src does not start with https; the front index is
     * removed as each upload begins.
     */
    private List<Integer> uploadImagePosition;
    /**
     * The item being uploaded; a retry re-sends this item without touching the queue.
     */
    private ArticleContentBean uploadingImageBean;
    private int uploadingImagePosition = -1;
    private int uploadingVideoPosition;
    private ArticleContentBean uploadingVideoBean;
    /**
     * Hosted (https) images not flagged as poster; only used to pick a fallback poster, and null
     * when there are none.
     */
    private List<ArticleContentBean> uploadedImage;
    /**
     * Progress weight: 10 per local image, 50 if a video is pending, plus 5 for the final submit.
     */
    private int totalProgress;
    private int imageNum;
    /**
     * Video upload percent, 0 to 100, from the uploader callback.
     */
    private int mUploadProgress;
    private PLShortVideoUploader mVideoUploadManager;
    /**
     * Video size read by startUploadVideo, 0 if metadata could not be read; copied into the
     * content item on success.
     */
    private int mVideoWidth;
    private int mVideoHeight;
    /**
     * Created per intent; released by any broadcast whose status is not 2, and by the empty-data
     * paths of the image result.
     */
    private CountDownLatch uploadLatch;

    public ArticleUploadService() {
        super("upload_article");
    }

    @Override
    public void onCreate() {
        super.onCreate();
        IntentUtils.startForeground(this);

    }

    /**
     * Fields outlive a single intent on the same instance, so per-run state is reset here before
     * the chain starts; posters are cleared because recordImagePosition and the upload callbacks
     * rebuild them from the content.
     */
    @Override
    protected void onHandleIntent(Intent intent) {
        articleBean = (ArticleBean) intent.getSerializableExtra("article");
        isEditArticle = intent.getBooleanExtra("is_edit_article", false);
        isHavePoster = false;
        uploadedImage = null;
        mUploadProgress = 0;
        articleBean.clearPosterList();
        String content = articleBean.getContent();
        // The content string holds a JSON array of typed items; upLoadEssay writes the rewritten
        // list back into it.
        dataList = new Gson().fromJson(content, new TypeToken<List<ArticleContentBean>>() {
        }.getType());
        if (mUploadPic == null) {
            mUploadPic = new UploadPic();
        }
        // Without this wait onHandleIntent would return while callbacks are still pending, and the
        // service could stop mid-upload.
        uploadLatch = new CountDownLatch(1);
        startUploadEssay();
        try {
            uploadLatch.await();
        } catch (InterruptedException e) {
            // Restores the interrupt flag; the method then returns without waiting for the result.
            Thread.currentThread().interrupt();
        }
    }

    /**
     * Chooses the first stage: images if any are pending, otherwise the video, otherwise the
     * submit. Example: 2 local images and a local video give totalProgress 2*10+50+5 = 75.
     */
    private void startUploadEssay() {
        recordImagePosition(dataList);
        getUploadingVideo();
        //图片长度*10+50(如果有视频)+5(添加数据)
        totalProgress = imageNum * 10 + (uploadingVideoBean == null ? 0 : 50) + 5;
        // The first broadcast reports 0, since no image has been dequeued and the video percent is
        // 0.
        sendUploadBroadCast(getUploadProgress(), 2);
        if (!ListUtils.isEmpty(uploadImagePosition)) {
            uploadImage(false);
        } else if (uploadingVideoBean != null) {
            startUploadVideo();
        } else {
            upLoadEssay(articleBean, dataList);
        }
    }

    /**
     * Sorts image items by src: https means already hosted, anything else is queued by index for
     * upload. Hosted images flagged is_poster are added as posters at once; the rest go into
     * uploadedImage.
     */
    private void recordImagePosition(List<ArticleContentBean> list) {
        uploadImagePosition = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            ArticleContentBean info = list.get(i);
            if (info.getType().equals("image")) {
                // Becomes true if any image, hosted or local, is flagged is_poster 1, and is not
                // reset within this loop.
                if (!isHavePoster) {
                    isHavePoster = info.getValue().getIs_poster() == 1;
                }
                ArticleValueBean value = info.getValue();
                if (value.getSrc().startsWith("https")) {
                    if (value.getIs_poster() == 1) {
                        isHavePoster = true;
                        value.setIs_poster(1);
                        articleBean.addPoster(value.getSrc());
                    } else {
                        if (uploadedImage == null) {
                            uploadedImage = new ArrayList<>();
                        }
                        uploadedImage.add(info);
                    }

                } else {
                    uploadImagePosition.add(i);
                }
            }
        }
        // With nothing to upload and no flagged poster, the first hosted unflagged image becomes
        // the poster. When local images exist, updateUploadedFilePath instead makes the first
        // uploaded one the poster.
        if (ListUtils.isEmpty(uploadImagePosition) && !ListUtils.isEmpty(uploadedImage) && !isHavePoster) {
            isHavePoster = true;
            ArticleValueBean value = uploadedImage.get(0).getValue();
            value.setIs_poster(1);
            articleBean.addPoster(value.getSrc());
        }
        // Set after the loop, so imageNum counts only local images and drives both totalProgress
        // and getUploadProgress.
        imageNum = uploadImagePosition.size();
    }


    /**
     * Sends one image per call on a new background thread; the next call comes from
     * updateUploadedFilePath after the server returns a filename. Without isReTry the head of the
     * queue is removed first, so the image in flight already counts as done in getUploadProgress.
     */
    private void uploadImage(final boolean isReTry) {
        // A retry skips this check, because the queue may already be empty while the last image is
        // being retried.
        if (!isReTry && ListUtils.isEmpty(uploadImagePosition)) {
            if (uploadingVideoBean != null) {
                startUploadVideo();
            } else {
                upLoadEssay(articleBean, dataList);
            }
            return;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                final int newPriv = android.os.Process.THREAD_PRIORITY_BACKGROUND;
                // 调低线程优先级
                android.os.Process.setThreadPriority(newPriv);
                if (isReTry) {
                    ArticleValueBean value = uploadingImageBean.getValue();
                    // The item's src still holds the local path, because it is replaced only after
                    // a successful upload.
                    UploadPic.PicChoiceData pic = mUploadPic.initPicChoiceData(null, value.getSrc());
                    uploadPic(pic.srcPath);
                } else {
                    uploadingImagePosition = uploadImagePosition.remove(0);
                    // Queued values are list indices, never -1, so this branch runs for every
                    // dequeued position.
                    if (uploadingImagePosition != -1) {
                        uploadingImageBean = dataList.get(uploadingImagePosition);
                        ArticleValueBean value = uploadingImageBean.getValue();
                        UploadPic.PicChoiceData pic = mUploadPic.initPicChoiceData(null, value.getSrc());
                        uploadPic(pic.srcPath);
                    }
                }
            }
        }).start();
    }

    /**
     * Reads the video's width and height to send with the token request; if reading fails, both
     * stay 0 and the upload still proceeds.
     */
    private void startUploadVideo() {
        String videoPath = uploadingVideoBean.getValue().getSrc();
        MediaMetadataRetriever mmr = new MediaMetadataRetriever();
        int mVideoWidth = 0;
        int mVideoHeight = 0;
        try {
            mmr.setDataSource(videoPath);
            // extractMetadata can return null, in which case Integer.valueOf throws and the catch
            // leaves the sizes at 0.
            mVideoWidth = Integer.valueOf(mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH));
            mVideoHeight = Integer.valueOf(mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                mmr.release();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // The locals above shadow these fields, so the values are copied here for
        // onUploadVideoSuccess.
        this.mVideoHeight = mVideoHeight;
        this.mVideoWidth = mVideoWidth;
        QiniuTokenRequestBean requestBean = new QiniuTokenRequestBean();
        requestBean.setWidth(mVideoWidth);
        requestBean.setHeight(mVideoHeight);
        getVideoUploadToken(videoPath, requestBean);
    }

    /**
     * Picks only the first video whose src does not start with https; later local videos are left
     * unchanged.
     */
    private void getUploadingVideo() {
        uploadingVideoBean = null;
        for (int i = 0; i < dataList.size(); i++) {
            ArticleContentBean info = dataList.get(i);
            if (info.getType().equals("video") && !info.getValue().getSrc().startsWith("https")) {
                uploadingVideoBean = info;
                uploadingVideoPosition = i;
                break;
            }
        }
    }


    /**
     * Posts one file as multipart, keyed by a string that includes the file name; both response
     * and failure callbacks route to onUploadImageResult or onUploadImageError.
     */
    public void uploadPic(String picPaths) {
        Map<String, RequestBody> maps = new HashMap<>(1);
        File file = new File(picPaths);

        RequestBody body = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        maps.put(StringUtils.join("file\";", "filename=\"", file.getName()), body);

        Retrofit retrofit = OkHttpUtils.getInstance().getRetrofit();
        UploadFileDaoInter uploadFileDaoInter = retrofit.create(UploadFileDaoInter.class);

        Call<CommonListResponse<UploadImgData>> call = uploadFileDaoInter.uploadFile(maps);
        call.enqueue(new Callback<CommonListResponse<UploadImgData>>() {
            @Override
            public void onResponse(Call<CommonListResponse<UploadImgData>> call, Response<CommonListResponse<UploadImgData>> response) {
                // An HTTP error yields a null body, which onUploadImageResult treats as an error.
                if (response != null) {
                    onUploadImageResult(response.body());
                } else {
                    onUploadImageError(null);
                }
            }

            @Override
            public void onFailure(Call<CommonListResponse<UploadImgData>> call, Throwable t) {
                onUploadImageError(null);
            }
        });
    }

    /**
     * A success with no data or a null first entry releases the latch without any broadcast, so
     * onHandleIntent returns and the receiver gets no final status.
     */
    private void onUploadImageResult(CommonListResponse<UploadImgData> listResponse) {
        if (listResponse == null) {
            onUploadImageError(null);
            return;
        }
        if (listResponse.isSuccess()) {
            ArrayList<UploadImgData> data = listResponse.getData();
            if (ListUtils.isEmpty(data)) {
                uploadLatch.countDown();
                return;
            }
            UploadImgData path = data.get(0);
            if (path == null) {
                uploadLatch.countDown();
                return;
            }
            updateUploadedFilePath(path.getFilename());
        } else {
            onUploadImageError(listResponse.getMsg());
        }
    }

    /**
     * Writes the server filename into the current item's src and advances the queue. If no poster
     * exists yet, this image becomes the poster through setPoster and is flagged; otherwise it is
     * added only when already flagged.
     */
    private void updateUploadedFilePath(String file) {
        if (!NetWorkUtils.isNetworkAvailable(this, true)) {
            sendUploadBroadCast(getUploadProgress(), 3);
            return;
        }
        if (TextUtils.isEmpty(file)) {
            // 重新上传当前图片
            uploadImage(true);
            return;
        }
        if (uploadingImageBean != null) {
            ArticleValueBean value = uploadingImageBean.getValue();
            value.setSrc(file);
            if (isHavePoster) {
                if (value.getIs_poster() == 1) {
                    articleBean.addPoster(file);
                }
            } else {
                articleBean.setPoster(file);
                value.setIs_poster(1);
                isHavePoster = true;
            }
            uploadingImageBean.setValue(value);
            // Stores the item back at its index so that upLoadEssay serializes the hosted src.
            dataList.set(uploadingImagePosition, uploadingImageBean);
            // Counts the finished image: the first of 2 images with total 75 gives 10/75, rounded
            // to 0.13, so 13.
            sendUploadBroadCast(getUploadProgress(), 2);
            uploadImage(false);
        }
    }

    /**
     * The upload stops with status 3, as a failed article submit does: with the network down after
     * the no-network tip, otherwise after a "publish failed" toast.
     */
    private void onUploadImageError(String msg) {
        if (!NetWorkUtils.isNetworkAvailable(this, true)) {
            sendUploadBroadCast(getUploadProgress(), 3);
            return;
        }
        FToastUtils.toastCenter(R.string.push_failed);
        sendUploadBroadCast(getUploadProgress(), 3);
    }

    /**
     * Requests the uploader token with the video size as JSON; every failure path ends in a
     * status-3 broadcast.
     */
    public void getVideoUploadToken(final String videoPath, QiniuTokenRequestBean requestBean) {
        Retrofit retrofit = OkHttpUtils.getInstance().getRetrofit();
        String json = new Gson().toJson(requestBean);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        VideoDaoInter inter = retrofit.create(VideoDaoInter.class);
        Call<CommonResponse<String>> call = inter.getQiniuUploadToken(body);
        call.enqueue(new Callback<CommonResponse<String>>() {
            @Override
            public void onResponse(Call<CommonResponse<String>> call, Response<CommonResponse<String>> response) {
                if (response != null) {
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

    private void onGetUploadTokenResult(CommonResponse<String> response, String videoPath) {
        if (response == null) {
            onGetUploadTokenError(null, videoPath);
            return;
        }
        if (response.isSuccess()) {
            String data = response.getData();
            // A success with an empty token restarts at startUploadVideo, which re-reads metadata
            // and requests a new token.
            if (TextUtils.isEmpty(data)) {
                startUploadVideo();
                return;
            }
            // The uploader is created once per service instance and reports back through
            // onUploadProgress and the result callbacks.
            initUploadManager();
            mVideoUploadManager.startUpload(videoPath, data);
        } else {
            onGetUploadTokenError(response.getMsg(), videoPath);
        }
    }

    private void onGetUploadTokenError(String error, String videoPath) {
        if (!NetWorkUtils.isNetworkAvailable(this, true)) {
            sendUploadBroadCast(getUploadProgress(), 3);
            return;
        }
        FToastUtils.toastCenter(R.string.push_failed);
        sendUploadBroadCast(getUploadProgress(), 3);
    }

    private void initUploadManager() {
        if (mVideoUploadManager == null) {
            PLUploadSetting setting = new PLUploadSetting();
            mVideoUploadManager = new PLShortVideoUploader(getApplicationContext(), setting);
            mVideoUploadManager.setUploadProgressListener(this);
            mVideoUploadManager.setUploadResultListener(this);
        }
    }

    @Override
    public void onUploadProgress(String filepath, double percent) {
        // percent is a fraction, so 0.456 becomes 45; repeated values return early so no duplicate
        // broadcast goes out.
        int progress = (int) (percent * 100);
        if (mUploadProgress == progress) {
            return;
        }
        mUploadProgress = progress;
        sendUploadBroadCast(getUploadProgress(), 2);
    }

    @Override
    public void onUploadVideoSuccess(JSONObject jsonObject) {
        String key = "";
        String hash = "";
        String persistentId = "";
        // A missing field throws here and skips the later reads, leaving those values as empty
        // strings.
        try {
            key = jsonObject.getString("key");
            hash = jsonObject.getString("hash");
            persistentId = jsonObject.getString("persistentId");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ArticleValueBean valueBean = uploadingVideoBean.getValue();
        valueBean.setSrc(StringUtils.format("https://video.media-host.example/%s", key));
        valueBean.setPoster(StringUtils.format("https://video.media-host.example/%s?vframe/jpg/offset/3", key));
        valueBean.setWidth(mVideoWidth);
        valueBean.setHeight(mVideoHeight);
        valueBean.setHash(hash);
        valueBean.setPersistentId(persistentId);
        valueBean.setKey(key);
        uploadingVideoBean.setValue(valueBean);
        dataList.set(uploadingVideoPosition, uploadingVideoBean);
        sendUploadBroadCast(getUploadProgress(), 2);
        upLoadEssay(articleBean, dataList);
    }

    @Override
    public void onUploadVideoFailed(int code, String error) {
        if (!NetWorkUtils.isNetworkAvailable(this, true)) {
            sendUploadBroadCast(getUploadProgress(), 3);
            return;
        }
        FToastUtils.toastCenter(R.string.push_failed);
        sendUploadBroadCast(getUploadProgress(), 3);
    }


    /**
     * Serializes the current list back into content, so every hosted src written earlier is sent.
     * id is sent only for edits, which also choose editArticle over addArticle; show_type is 2
     * when any poster exists, otherwise 1; tags are sent only when not null.
     */
    public void upLoadEssay(ArticleBean articleBean, List<ArticleContentBean> list) {
        Retrofit retrofit = OkHttpUtils.getInstance().getRetrofit();
        ArticleDaoInter inter = retrofit.create(ArticleDaoInter.class);

        String content = new Gson().toJson(list);
        articleBean.setContent(content);
        HashMap<String, Object> map = new HashMap<>();
        if (isEditArticle) {
            StringUtils.buildMapKeyObjValue(map, "id", articleBean.getId());
        }
        StringUtils.buildMapKeyObjValue(map, "cate_id", articleBean.getCate_id());
        StringUtils.buildMapKeyObjValue(map, "title", articleBean.getTitle());
        StringUtils.buildMapKeyObjValue(map, "content", articleBean.getContent());
        StringUtils.buildMapKeyObjValue(map, "poster", articleBean.getPoster());
        StringUtils.buildMapKeyObjValue(map, "is_secret", articleBean.getIs_secret());
        StringUtils.buildMapKeyObjValue(map, "show_type", isHavePoster ? 2 : 1);
        String[] tags = articleBean.getTags();
        if (tags != null) {
            StringUtils.buildMapKeyObjValue(map, "tags", tags);
        }

        Call<CommonResponse> call = isEditArticle ? inter.editArticle(map) : inter.addArticle(map);
        call.enqueue(new Callback<CommonResponse>() {
            @Override
            public void onResponse(Call<CommonResponse> call, Response<CommonResponse> response) {
                if (response != null && response.body() != null) {
                    // The server message is shown unless the response carries an energy toast.
                    if (response.body().getEnergy_toast() == null) {
                        FToastUtils.toastCenter(response.body().getMsg());
                    }
                    uploadArticleResult(response.body());
                } else {
                    uploadArticleError(null);
                }
            }

            @Override
            public void onFailure(Call<CommonResponse> call, Throwable t) {
                uploadArticleError(null);
            }
        });
    }

    /**
     * Reports 100 with status 1 without reading the body, since computed progress stays below 100:
     * 2 images plus a finished video give 70/75, rounded to 0.93, so 93.
     */
    private void uploadArticleResult(CommonResponse response) {
        sendUploadBroadCast(100, 1);
    }

    /**
     * Unlike the other error paths, the no-network case here also shows a toast.
     */
    private void uploadArticleError(String result) {
        if (!NetWorkUtils.isNetworkAvailable(this, true)) {
            FToastUtils.toastCenter(R.string.no_netWork_error_str);
            sendUploadBroadCast(getUploadProgress(), 3);
            return;
        }
        FToastUtils.toastCenter(R.string.push_failed);
        sendUploadBroadCast(getUploadProgress(), 3);
    }

    /**
     * Each dequeued image adds 10 and the video adds up to 50, divided by totalProgress; the 5 for
     * the submit is never counted. Example: total 75, both images done, video at 50 gives 20 + 25
     * = 45, and 45/75 = 0.6, so 60.
     */
    private int getUploadProgress() {
        //图片进度
        int imageProgress = (imageNum - uploadImagePosition.size()) * 10;
        //视频进度
        int videoProgress = (int) getNumMul(50, getNumDiv(100, mUploadProgress));
        return (int) (getNumDiv(totalProgress, imageProgress + videoProgress) * 100);
    }

    /**
     * Returns num2/num1 rounded half-up to two decimals; a zero divisor gives an infinite or NaN
     * float, the BigDecimal constructor throws, and 0 is returned.
     */
    private double getNumDiv(int num1, int num2) {
        double dd1 = 0;
        try {
            BigDecimal bd1 = new BigDecimal((float) num2 / num1);
            dd1 = bd1.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
        } catch (Exception e) {
            Log.e("div", "divisor = 0");
        }
        return dd1;
    }


    /**
     * Product rounded half-up to two decimals, e.g. 50 * 0.5 = 25.0.
     */
    private double getNumMul(double num1, double num2) {
        BigDecimal b1 = new BigDecimal(num1 * num2);
        return b1.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
    }


    /**
     * Setting the package keeps the broadcast inside this app. Status 2 means in progress; any
     * other status ends the run by releasing the latch, which lets onHandleIntent return.
     */
    private void sendUploadBroadCast(int progress, int status) {
        Intent intent = new Intent();
        intent.setAction("article_upload_action");
        intent.setPackage(getPackageName());
        intent.putExtra("article", articleBean);
        intent.putExtra("upload_status", status);
        intent.putExtra("upload_progress", progress);
        sendBroadcast(intent);
        if (status != 2 && uploadLatch != null) {
            uploadLatch.countDown();
        }
    }
}
