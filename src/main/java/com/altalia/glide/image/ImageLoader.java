/*
 * Loads remote images, content URIs and GIFs into ImageViews through Glide, with optional
 * centre-crop or centre-inside scaling, rounded corners, blur, size overrides, placeholder or
 * error drawables, and progress callbacks. Most display methods turn a null url into an empty
 * string and compare it with the url kept in the view's glide_tag_url_imageView tag. They return
 * early on a match and write the url into that tag after starting the request, so rebinding a
 * reused view to the same address does not restart the load. A url whose lower-cased form contains
 * ".gif" anywhere is loaded as an animated GIF, and anything else as a bitmap. The many overloads
 * funnel into a few full-argument methods, and the static helpers at the end pause, resume or
 * clear Glide for a context.
 */
package com.altalia.glide.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CenterInside;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.altalia.base.ui.BaseActivity;
import com.altalia.main.R;
import com.altalia.other.app.FangApp;
import com.altalia.ui.utils.RoundImageView;
import com.altalia.utils.BitmapUtils;
import com.lcodecore.tkrefreshlayout.utils.LogUtil;
import com.telnono.common.base.GlideApp;
import com.telnono.lib.util.ImageUtil;

import jp.wasabeef.glide.transformations.BlurTransformation;

public final class ImageLoader {


    private final static String TAG = "ImageLoader";

    public final static String AVATAR_IMAGE_SUFFIX = "?x-oss-process=style/avatar";
    public final static String AVATAR_THUMBS_IMAGE_SUFFIX = "?x-oss-process=style/avatarx2";
    private final static String RESIZE_IMAGE_MODEL = "?x-oss-process=image/resize";
    private final static String IMAGE_CROP_MODEL = ",m_lfit";
    /**
     * Matched with contains on the lower-cased url rather than as a real suffix, so
     * "a.GIF?x-oss-process=style/small" still counts as a GIF. In each method that tests it, this
     * check alone picks asGif over asBitmap.
     */
    private final static String GIF_SUFFIX = ".gif";

    private final static String HEIGHT_STR = ",h_";
    private final static String WIDTH_STR = ",w_";

    public final static String SMALL_IMAGE_SUFFIX = "?x-oss-process=style/small";
    public final static String MIDDLE_IMAGE_SUFFIX = "?x-oss-process=style/middle";
    public final static String LARGE_IMAGE_SUFFIX = "?x-oss-process=style/large";
    /***
     * 列表小图
     */
    public final static String LIST_SMALL_IMAGE_SUFFIX = "?x-oss-process=style/list_s";
    public final static String LIST_MIDDLE_IMAGE_SUFFIX = "?x-oss-process=style/list_m";


    /**
     * 图片默认圆角大小
     */
    private static int mDefaultRadius = FangApp.getApp().getResources().getDimensionPixelOffset(R.dimen.standard_image_corners_size);

    public static String mImageDiskCachePath; //磁盘缓存文件地址

    /**
     * All members are static, so the class is used without instances.
     */
    private ImageLoader(){}

    /**
     * Hands straight to ImageUtil.setCircleImage without reading or writing the url tag, so every
     * call starts a fresh load.
     */
    public static void displayCircleImage(Context context,Uri uri,ImageView imageView,int id){
        ImageUtil.setCircleImage(uri,imageView);
    }

    public static void displayCircleImage(Context context,String url, ImageView imageView,int id) {
        // TextUtils.equals treats two nulls as equal, so a null url on a view that has never been
        // tagged also returns here.
        if(TextUtils.equals(url,(String)imageView.getTag(R.id.glide_tag_url_imageView))){
            return;
        }
        // An empty or null url leaves both the view and its tag unchanged; only a non-empty url is
        // loaded and then recorded.
        if(!TextUtils.isEmpty(url)){
            String lowerCase = url.toLowerCase();
            ImageUtil.setCircleImage(url,imageView);
            imageView.setTag(R.id.glide_tag_url_imageView,url);
        }
    }

    public static void displayBlurImage(Context context,String url, ImageView imageView,int radius,int sampling){
        // The BlurTransformation with the given radius and sampling is the only transformation. No
        // url tag is checked or set, so repeated calls reload.
        GlideApp.with(context).asBitmap().load(url).apply(RequestOptions.bitmapTransform(new BlurTransformation(radius,sampling))).into(imageView);
    }


    public static void displayImage(Context context, String url, ImageView imageView, final int size){
        // Square request with size as both width and height, no corner type, placeholder id 0 and
        // centre-crop, because isOrig is false.
        displayImage(context, url, imageView,size,size,null,0,false);
    }

    public static void displayImage(Context context, String url, ImageView imageView, final int width, final int height, int id){
        displayImage(context,url,imageView,width,height,null,id,false);
    }

    public static void displayImage(Context context,String url,ImageView imageView,final int width,final int height){
        // The cast picks the full-argument overload over the one whose sixth parameter is an int
        // id.
        displayImage(context, url, imageView,width,height, (RoundedCornersTransformation.CornerType) null,0,false);
    }

    public static void displayImage(Context context, String url, ImageView imageView, RoundedCornersTransformation.CornerType cornerType, final int width, final int height){
        displayImage(context, url, imageView,width,height,cornerType,0,false);
    }

    public static void displayImage(Context context, String url, ImageView imageView, RoundedCornersTransformation.CornerType cornerType, final int size){
        displayImage(context, url, imageView,size,size,cornerType,0,false);
    }

    public static void displayImage(Context context, String url, ImageView imageView,int id, RoundedCornersTransformation.CornerType cornerType, final int size){
        displayImage(context, url, imageView,size,size,cornerType,id,false);
    }


    public static void displayImage(Context context, String url, ImageView imageView, final int width, final int height, boolean isOrig) {
        displayImage(context, url, imageView,width,height,null,0,isOrig);
    }

    public static void displayImage(Context context,String url,final ImageView imageView){
        // The null listener leads to the overload that rounds bitmaps with the default radius.
        displayImage(context, url, imageView, (OnDisplayImageListener) null);
    }

    public static void displayImage(Context context, String url, ImageView imageView, final int width, final int height, RoundedCornersTransformation.CornerType cornerType, int id,boolean isOrig) {
        // The default radius is read from standard_image_corners_size once, when the class loads,
        // so FangApp.getApp() must already return the application by then. The CornerTransform is
        // built on every call but used only by the bitmap branches.
        CornerTransform corner = new CornerTransform(context, mDefaultRadius);
        corner.setExceptCorner(false,false,false,false);
        // With a cornerType, url itself is replaced by "" when null, so that empty string is what
        // gets loaded and tagged. cornerType reaches only the GIF branch, through
        // RoundedCornersTransformation; bitmaps use the CornerTransform built above.
        if(null != cornerType) {
            if (null == url) {
                url = "";
            }
            if (TextUtils.equals(url, (String) imageView.getTag(R.id.glide_tag_url_imageView))) {
                return;
            }
            String lowerCase = url.toLowerCase();
            if (lowerCase.contains(GIF_SUFFIX)) {
                // width and height go to override, and id serves as placeholder, error and
                // fallback drawable. isOrig true picks CenterInside, which fits the whole image;
                // false picks CenterCrop, which fills the bounds and trims the overflow.
                GlideApp.with(context).asGif().load(url).transforms(isOrig ? new CenterInside() : new CenterCrop(),new RoundedCornersTransformation(mDefaultRadius, cornerType)).placeholder(id).error(id).fallback(id)
                        .override(width, height).into(imageView);
            } else {
                GlideApp.with(context).asBitmap().load(url).transforms(isOrig ? new CenterInside() : new CenterCrop(),corner).placeholder(id).error(id).fallback(id).override(width,height)
                        .into(imageView);
            }
        }else{
            // Without a cornerType, the null-safe copy s is used only for the tag comparison and
            // the GIF test. Glide receives the original url, possibly null, and url is then set to
            // s so that the tag stores "" instead of null.
            String s = url;
            if (null == s) {
                s = "";
            }
            if (TextUtils.equals(s, (String) imageView.getTag(R.id.glide_tag_url_imageView))) {
                return;
            }
            String lowerCase = s.toLowerCase();
            if (lowerCase.contains(GIF_SUFFIX)) {
                // GIFs here get only the scaling transform, with no rounding.
                GlideApp.with(context).asGif().load(url).transforms(isOrig ? new CenterInside() : new CenterCrop()).placeholder(id).error(id).fallback(id).
                        override(width,height).into(imageView);
            } else {
                GlideApp.with(context).asBitmap().load(url).transforms(isOrig ? new CenterInside() : new CenterCrop(),corner).placeholder(id).error(id).fallback(id).
                        override(width,height).into(imageView);
            }
            url = s;
        }
        // Written after the request starts; a later call with the same url on this view stops at
        // the comparison above.
        imageView.setTag(R.id.glide_tag_url_imageView,url);
    }

    /**
     * Same scaling and override as displayImage, but with no corners or placeholder drawables. It
     * compares against the url tag but never writes it, so the early return fires only when
     * another method has already tagged this view with the same url.
     */
    public static void disPlayImageForSelect(Context context,String url,ImageView imageView,int width,int height,boolean isOrig){
        String s = url;
        if (null == s) {
            s = "";
        }
        if (TextUtils.equals(s, (String) imageView.getTag(R.id.glide_tag_url_imageView))) {
            return;
        }
        String lowerCase = s.toLowerCase();
        if(lowerCase.contains(GIF_SUFFIX)) {
            GlideApp.with(context).asGif().load(url).transforms(isOrig ? new CenterInside() : new CenterCrop()).override(width,height).into(imageView);
        }else{
            GlideApp.with(context).asBitmap().load(url).transforms(isOrig ? new CenterInside() : new CenterCrop()).override(width,height).into(imageView);
        }
    }



    /**
     * @param context
     * @param uri
     * @param imageView
     * @param size
     */
    public static void displayImage(Context context,Uri uri,ImageView imageView,int size){
        // uri must be non-null, because toString runs before any check. Its string form is the tag
        // key and the input to the GIF test.
        String uriStr = uri.toString();
        if(TextUtils.equals(uriStr, (String) imageView.getTag(R.id.glide_tag_url_imageView))){
            return;
        }
        CornerTransform corner = new CornerTransform(context, mDefaultRadius);
        corner.setExceptCorner(false,false,false,false);
        String lowerCase = uriStr.toLowerCase();
        // GIFs load from the string form and skip rounding. Other images load from the Uri object
        // with centre-crop plus corners, and override(size) asks for a size-by-size square.
        if(lowerCase.contains(GIF_SUFFIX)) {
            GlideApp.with(context).asGif().load(uriStr).transforms(new CenterCrop()).override(size).into(imageView);
        }else{
            GlideApp.with(context).asBitmap().load(uri).transforms(new CenterCrop(),corner).override(size).into(imageView);
        }
        imageView.setTag(R.id.glide_tag_url_imageView, uriStr);
    }


    public static void displayImageCustomOption(Context context,String url,final ImageView imageView,RequestOptions requestOptions){
        if (null == url) {
            url = "";
        }
        if(TextUtils.equals(url, (String) imageView.getTag(R.id.glide_tag_url_imageView))){
            return;
        }
        //自定义配置
        requestOptions.format(DecodeFormat.PREFER_ARGB_8888);

        // No asBitmap or asGif is chosen, so Glide picks the resource type from the data. The
        // caller's options, with ARGB_8888 decoding requested just above, decide all scaling and
        // placeholders.
        GlideApp.with(context).load(url).apply(requestOptions). into(imageView);
        imageView.setTag(R.id.glide_tag_url_imageView,url);
    }

    /**
     * 加载图片（高度做了限制）
     * @param context
     * @param url
     * @param imageView
     * @param maxBitmapHeight
     */
    public static void displayImageHighLimit(Context context,String url, final ImageView imageView,final int maxBitmapHeight){
        String s = url;
        if (null == s) {
            s = "";
        }
        if(TextUtils.equals(s, (String) imageView.getTag(R.id.glide_tag_url_imageView))){
            return;
        }
        CornerTransform corner = new CornerTransform(context, mDefaultRadius);
        corner.setExceptCorner(false,false,false,false);
        String lowerCase = s.toLowerCase();
        // GIFs load with no height cap and no rounding; only the bitmap path limits the view to
        // maxBitmapHeight.
        if(lowerCase.contains(GIF_SUFFIX)) {
            GlideApp.with(context).asGif().load(url).into(imageView);
        }else{
            imageView.setMaxHeight(maxBitmapHeight);
            final String requestUrl = s;
            // Written before the asynchronous request so that the callback can tell whether the
            // view has since been bound to another url.
            imageView.setTag(R.id.glide_tag_url_imageView, requestUrl);
            // A SimpleTarget is not tied to the view, so Glide does not cancel this load when the
            // view gets another request. The tag check in the callback covers that case instead.
            Glide.with(context).asBitmap().load(url).into(new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                    // Drops a result that arrives after the view was rebound to a different url.
                    if (!TextUtils.equals(requestUrl, (String) imageView.getTag(R.id.glide_tag_url_imageView))) {
                        return;
                    }
                    int height = resource.getHeight();
                    ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
                    // Example: with maxBitmapHeight 600, a 900-pixel-tall bitmap sets the layout
                    // height to 600, while a 400-pixel-tall one leaves the layout height as it
                    // was.
                    if(height > maxBitmapHeight){
                        layoutParams.height = maxBitmapHeight;
                    }
                    // The bitmap is scaled by BitmapUtils.zoomImg using the layout-params width,
                    // not the measured width, before it is shown.
                    Bitmap bitmap = BitmapUtils.zoomImg(resource,layoutParams.width);
                    imageView.setImageBitmap(bitmap);
                    // Only a RoundImageView gets the default border radius. For any other
                    // ImageView the cast throws, the message is logged, and the bitmap stays shown
                    // without rounding.
                    try {
                        ((RoundImageView)imageView).setBorderRadius(mDefaultRadius);
                    }catch (ClassCastException error){
                        LogUtil.i(error.getMessage());
                    }
                }
            });
        }
        // Repeats the earlier tag for the bitmap path and is the only tagging for the GIF path.
        imageView.setTag(R.id.glide_tag_url_imageView,s);
    }

    public static void disPlayImageFromViewer(Context context,String url,final ImageView imageView,OnDisplayImageListener onDisplayImageListener){
        String s = url;
        if (null == s) {
            s = "";
        }
        if(TextUtils.equals(s, (String) imageView.getTag(R.id.glide_tag_url_imageView))){
            return;
        }
        // onDisplayImageListener must be non-null here. Start fires synchronously before the
        // request, and only when the url differs from the tag.
        onDisplayImageListener.onLoadImageStart();
        String lowerCase = s.toLowerCase();
        if(lowerCase.contains(GIF_SUFFIX)) {
            // The GIF keeps only its decoded resource in the disk cache. Each listener returns
            // false, so Glide still delivers the drawable or the error to the ImageView after the
            // callback.
            GlideApp.with(context).asGif().load(url).diskCacheStrategy(DiskCacheStrategy.RESOURCE).listener(new RequestListener<GifDrawable>() {
                @Override
                public boolean onLoadFailed(GlideException e, Object model, Target<GifDrawable> target, boolean isFirstResource) {
                    onDisplayImageListener.onImageLoadFailed();
                    return false;
                }

                @Override
                public boolean onResourceReady(GifDrawable resource, Object model, Target<GifDrawable> target, DataSource dataSource, boolean isFirstResource) {
                    onDisplayImageListener.onLoadImageComplete();
                    return false;
                }
            }).into(imageView);
        }else{
            GlideApp.with(context).asBitmap().load(url).listener(new RequestListener<Bitmap>() {
                @Override
                public boolean onLoadFailed(GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                    onDisplayImageListener.onImageLoadFailed();
                    return false;
                }

                @Override
                public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                    // Keeps the decoded Bitmap on the view under bitmap_data_tag before reporting
                    // completion.
                    imageView.setTag(R.id.bitmap_data_tag,resource);
                    onDisplayImageListener.onLoadImageComplete();
                    return false;
                }
            }).into(imageView);
        }
        // Tags with the raw url, so a null url leaves a null tag. The next call then compares ""
        // with null, which TextUtils.equals treats as different, and loads again.
        imageView.setTag(R.id.glide_tag_url_imageView,url);
    }


    public static void displayImage(Context context,String url,final ImageView imageView,OnDisplayImageListener listener){
        // Uses the default radius; listener may be null.
        displayImage(context, url, imageView,mDefaultRadius,listener);
    }

    public static void displayImage(Context context,String url,final int radius,final ImageView imageView){
        displayImage(context, url, imageView,radius,null);
    }


    /**
     * 加载图片（listener可以为null）
     *
     * @param context
     * @param url
     * @param imageView
     * @param listener
     */
    public static void displayImage(Context context, String url, final ImageView imageView,int radius, OnDisplayImageListener listener) {
        String s = url;
        if (null == s) {
            s = "";
        }
        if(TextUtils.equals(s, (String) imageView.getTag(R.id.glide_tag_url_imageView))){
            return;
        }
        // Corners use the caller's radius, while GIFs in both branches load without them.
        CornerTransform corner = new CornerTransform(context, radius);
        corner.setExceptCorner(false,false,false,false);
        // Without a listener, plain requests are issued. With one, onLoadImageStart runs first and
        // completion or failure follows from Glide's request listener.
        if (null == listener) {
            String lowerCase = s.toLowerCase();
            if(lowerCase.contains(GIF_SUFFIX)) {
                GlideApp.with(context).asGif().load(url).into(imageView);
            }else{
                GlideApp.with(context).asBitmap().transform(corner).load(url).into(imageView);
            }
        } else {
            listener.onLoadImageStart();
            String lowerCase = s.toLowerCase();
            if(lowerCase.contains(GIF_SUFFIX)) {
                // Only the listener path adds resource-only disk caching for GIFs.
                GlideApp.with(context).asGif().load(url).diskCacheStrategy(DiskCacheStrategy.RESOURCE).listener(new RequestListener<GifDrawable>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<GifDrawable> target, boolean isFirstResource) {
                        listener.onImageLoadFailed();
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(GifDrawable resource, Object model, Target<GifDrawable> target, DataSource dataSource, boolean isFirstResource) {
                        listener.onLoadImageComplete();
                        return false;
                    }
                }).into(imageView);
            }else{
                GlideApp.with(context).asBitmap().load(url).transform(corner).listener(new RequestListener<Bitmap>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                        listener.onImageLoadFailed();
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                        listener.onLoadImageComplete();
                        return false;
                    }
                }).into(imageView);
            }
        }
        // s is stored, so a null url is tagged as "".
        imageView.setTag(R.id.glide_tag_url_imageView,s);
    }

    public static void displayImageForError(Context context,String url,final ImageView imageView,int id){
        // Same as the radius overload below, with the default radius.
        displayImageForError(context,url,imageView,mDefaultRadius,id);
    }


    /**
     * 加载失败时显示指定的错误图片
     *
     * @param context
     * @param url
     * @param imageView
     * @param id
     */
    public static void displayImageForError(Context context,String url,final ImageView imageView,int radius,int id) {
        String s = url;
        if (null == s) {
            s = "";
        }
        if(TextUtils.equals(s, (String) imageView.getTag(R.id.glide_tag_url_imageView))){
            return;
        }
        // error(id) shows the given drawable when the load fails; rounding applies only to non-GIF
        // images.
        CornerTransform corner = new CornerTransform(context, radius);
        corner.setExceptCorner(false,false,false,false);
        String lowerCase = s.toLowerCase();
        if (lowerCase.contains(GIF_SUFFIX)) {
            GlideApp.with(context).asGif().load(url).error(id).into(imageView);
        } else {
            GlideApp.with(context).asBitmap().transform(corner).load(url).error(id).into(imageView);
        }
        imageView.setTag(R.id.glide_tag_url_imageView,s);
    }

    public static void displayImageForNormal(Context context,String url,final ImageView imageView){
        displayImageForNormal(context,url,imageView,null);
    }

    /**
     * 普通展示照片
     *
     * @param context
     * @param url
     * @param imageView
     */
    public static void displayImageForNormal(Context context, String url, final ImageView imageView,final OnDisplayImageListener onDisplayImageListener) {
        String s = url;
        if (null == s) {
            s = "";
        }
        if(TextUtils.equals(s,(String)imageView.getTag(R.id.glide_tag_url_imageView))){
            return;
        }
        // No transformation or size override is set here, so Glide falls back to its own defaults
        // for the view's scale type.
        if(null == onDisplayImageListener){
            String lowerCase = s.toLowerCase();
            if (lowerCase.contains(GIF_SUFFIX)) {
                GlideApp.with(context).asGif().load(url).into(imageView);
            } else {
                GlideApp.with(context).asBitmap().load(url).into(imageView);
            }
        }else{
            onDisplayImageListener.onLoadImageStart();
            String lowerCase = s.toLowerCase();
            if(lowerCase.contains(GIF_SUFFIX)) {
                // Listener results return false so Glide still sets the loaded image or error on
                // the view.
                GlideApp.with(context).asGif().load(url).diskCacheStrategy(DiskCacheStrategy.RESOURCE).listener(new RequestListener<GifDrawable>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<GifDrawable> target, boolean isFirstResource) {
                        onDisplayImageListener.onImageLoadFailed();
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(GifDrawable resource, Object model, Target<GifDrawable> target, DataSource dataSource, boolean isFirstResource) {
                        onDisplayImageListener.onLoadImageComplete();
                        return false;
                    }
                }).into(imageView);
            }else{
                GlideApp.with(context).asBitmap().load(url).listener(new RequestListener<Bitmap>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                        onDisplayImageListener.onImageLoadFailed();
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                        onDisplayImageListener.onLoadImageComplete();
                        return false;
                    }
                }).into(imageView);
            }
        }
        imageView.setTag(R.id.glide_tag_url_imageView,s);
    }

    /**
     * 恢复图片加载请求
     * @param context
     */
    public static void resumeImageLoaderRequest(Context context) {
        // A null context is ignored. A BaseActivity that is finishing or destroyed is skipped,
        // because Glide rejects loads tied to a destroyed activity.
        if(null == context){
            return;
        }
        if(context instanceof BaseActivity){
            BaseActivity baseActivity = (BaseActivity) context;
            if(baseActivity.isFinishing() || baseActivity.isDestroyed()){
                return;
            }
        }
        // Resumes the requests that pauseImageLoaderRequest paused on this context's request
        // manager.
        GlideApp.with(context).resumeRequests();
    }

    /**
     * 暂停图片加载请求
     * @param context
     */
    public static void pauseImageLoaderRequest(Context context) {
        // Has none of the null or lifecycle checks that resume has, so context must be valid and,
        // for an activity, not destroyed.
        GlideApp.with(context).pauseRequests();
    }

    public static void clearMemory(Context context) {
        // Drops Glide's in-memory caches; Glide requires this call on the main thread.
        GlideApp.get(context).clearMemory();
    }


    /**
     * Callbacks for the listener-based loaders. onLoadImageStart fires synchronously when a new
     * url is requested, then onLoadImageComplete or onImageLoadFailed comes from Glide's request
     * listener. None of them fire when the url matches the view's tag.
     */
    public interface OnDisplayImageListener {
        void onLoadImageStart();

        void onLoadImageComplete();

        void onImageLoadFailed();
    }

}
