/*
 * Shows a bottom sheet dialog listing the installed navigation apps, then hands the chosen
 * destination to that app through its own URI scheme. showNavDialog walks the parallel navNames
 * and navPacks arrays and keeps only installed packages. It gives each row a rescaled icon plus
 * the shared lat, lng and address, then feeds the rows to NavAdapter. A row click reaches
 * onItemClickListener, which cancels the dialog in mDialog and launches that package, so
 * showNavDialog must run before any click.
 */
package com.altalia.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.AdaptiveIconDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.net.Uri;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.altalia.activity.mgr.CustomerActivityManager;
import com.altalia.base.adapter.BaseRecyclerAdapter;
import com.altalia.common.listener.OnItemClickListener;
import com.altalia.other.utils.FToastUtils;
import com.altalia.viewholder.NavViewHolder;
import com.umeng.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 导航相关的
 */
public final class NavUtils {

    /**
     * Created anew by each showNavDialog call and cancelled by the item listener, which assumes it
     * is already set.
     */
    private Dialog mDialog;
    /**
     * Display names are paired by index with navPacks, and the loop length comes from this array,
     * so navPacks must be at least as long.
     */
    private String[] navNames = new String[]{
            "百度地图",
            "高德地图",
            "Google地图"
    };
    /**
     * One dialog row: display name, scaled icon (null when none could be made), target package,
     * and the destination as strings exactly as passed in.
     */
    public static class NavData {
        public String navName;
        public Drawable navDrawable;
        public String navPkg;
        public String lat;
        public String lng;
        public String address;
    }
    private String[] navPacks = new String[]{
            "com.baidu.BaiduMap",
            "com.autonavi.minimap",
            "com.google.android.apps.maps"
    };

    private OnItemClickListener<NavData> onItemClickListener = new OnItemClickListener<NavData>() {

        @Override
        public void onItemClick(View v, NavData navData, int position) {
            // The dialog closes before any branch runs, so it also closes when navPkg matches none
            // of the three packages.
            mDialog.cancel();
            final Context context = v.getContext();
            String navPkg = navData.navPkg;
            if (TextUtils.equals("com.autonavi.minimap", navPkg)) {
                //高德地图
                String appName = context.getString(R.string.app_name);//应用名称
                // lat and lng go in unchanged; only the Baidu branch converts them.
                Uri mUri = Uri.parse("androidamap://navi?sourceApplication="
                        + appName +
                        "&poiname=" + navData.address +
                        "&lat=" + navData.lat +
                        "&lon=" + navData.lng +
                        "&dev=0&style=0");
                Intent mIntent = new Intent(Intent.ACTION_VIEW, mUri);
                mIntent.setPackage("com.autonavi.minimap");
                context.startActivity(mIntent);
            } else if (TextUtils.equals("com.baidu.BaiduMap", navPkg)) {
                //百度地图
                Intent intent = new Intent();
                // lng and lat must parse as decimals, or this throws. The converted pair is
                // written back into navData, and the helper returns longitude first while the URI
                // puts latitude first.
                double[] doubles = gaoDeToBaidu(Double.valueOf(navData.lng), Double.valueOf(navData.lat));
                navData.lng = String.valueOf(doubles[0]);
                navData.lat = String.valueOf(doubles[1]);
                intent.setData(Uri.parse("baidumap://map/navi?location=" + navData.lat + "," + navData.lng + "&coord_type=bd09ll"));
                intent.setPackage("com.baidu.BaiduMap");
                context.startActivity(intent);
            } else if (TextUtils.equals("com.google.android.apps.maps", navPkg)) {
                //谷歌地图
                Uri uri = Uri.parse("google.navigation:q=" + navData.lat + "," + navData.lng);
                Intent mapIntent = new Intent(Intent.ACTION_VIEW, uri);
                mapIntent.setPackage("com.google.android.apps.maps");
                context.startActivity(mapIntent);
            }
        }
    };

    /**
     * Returns the installed app's icon, or null after printing the trace when the package is not
     * found.
     */
    private Drawable getAppIcon(PackageManager pm, String packageName) {
        try {
            ApplicationInfo applicationInfo = pm.getApplicationInfo(packageName, 0);
            return applicationInfo.loadIcon(pm);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 展示地图选择的dialog
     */
    public void showNavDialog(String lat, String lng, String address) {
        // The dialog is attached to whichever activity is current, and that activity also supplies
        // the package manager and resources used below.
        Activity currentActivity = CustomerActivityManager.getInstance().getCurrentActivity();
        mDialog = new Dialog(currentActivity, com.altalia.main.R.style.CommonTopRoundDialogStyle_bottom);
        mDialog.setContentView(com.altalia.main.R.layout.share_dialog_layout);
        mDialog.setCancelable(true);
        mDialog.setCanceledOnTouchOutside(true);
        Window localWindow = mDialog.getWindow();
        WindowManager.LayoutParams localLayoutParams = localWindow.getAttributes();
        localLayoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        localLayoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        localWindow.setGravity(Gravity.BOTTOM);
        localWindow.setAttributes(localLayoutParams);

        RecyclerView recyclerView = mDialog.findViewById(com.altalia.main.R.id.share_dialog_recyclerView);
        NavUtils.NavAdapter navAdapter = new NavUtils.NavAdapter(currentActivity, onItemClickListener);
        recyclerView.setLayoutManager(new LinearLayoutManager(currentActivity, LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(navAdapter);

        int listLength = navNames.length;
        ArrayList<NavData> items = new ArrayList<>(listLength);
        NavData navData;

        String navPkg;
        Drawable navDrawable;

        PackageManager packageManager = currentActivity.getPackageManager();
        Resources systemResources = currentActivity.getResources();
        // Target icon size in pixels; both icon paths scale to it through BitmapUtils.zoomImg.
        int dimensionPixelSize = systemResources.getDimensionPixelSize(com.altalia.main.R.dimen.standard_bigger_margin);
        for (int i = 0; i < listLength; i++) {
            navPkg = navPacks[i];
            // Skipped packages leave no gap, so the list holds only installed apps in array order;
            // with none installed it ends up empty.
            if (!FileUtils.isInstalled(navPkg)) {
                continue;
            }
            navData = new NavData();
            navData.navPkg = navPkg;
            navData.navName = navNames[i];
            if (null != packageManager) {
                navDrawable = getAppIcon(packageManager, navPkg);
                if (null != navDrawable) {
                    try {
                        // Bitmap icons are rescaled directly. Adaptive icons are first flattened
                        // by drawing the background and then the foreground onto an ARGB bitmap of
                        // the layers' intrinsic size. Any other drawable type leaves navDrawable
                        // null.
                        if (navDrawable instanceof BitmapDrawable) {
                            BitmapDrawable bitmapDrawable = (BitmapDrawable) navDrawable;
                            navData.navDrawable = new BitmapDrawable(systemResources, BitmapUtils.zoomImg(bitmapDrawable.getBitmap(), dimensionPixelSize));
                        } else if (navDrawable instanceof AdaptiveIconDrawable) {
                            Drawable[] drawables = new Drawable[2];
                            drawables[0] = ((AdaptiveIconDrawable) navDrawable).getBackground();
                            drawables[1] = ((AdaptiveIconDrawable) navDrawable).getForeground();

                            LayerDrawable layerDrawable = new LayerDrawable(drawables);

                            int iw = layerDrawable.getIntrinsicWidth();
                            int ih = layerDrawable.getIntrinsicHeight();

                            Bitmap bitmap = Bitmap.createBitmap(iw, ih, Bitmap.Config.ARGB_8888);
                            Canvas canvas = new Canvas(bitmap);
                            layerDrawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
                            layerDrawable.draw(canvas);

                            navData.navDrawable = new BitmapDrawable(systemResources, BitmapUtils.zoomImg(bitmap, dimensionPixelSize));
                        }
                    } catch (OutOfMemoryError error) {
                        error.printStackTrace();
                    }
                }
            }
            // Every row carries the same destination, so the row picked only decides which app
            // receives it.
            navData.lat = lat;
            navData.lng = lng;
            navData.address = address;

            items.add(navData);
        }
        // With nothing installed the user gets a toast, and the dialog, though already built, is
        // never shown.
        if (ListUtils.isEmpty(items)) {
            FToastUtils.toastCenter(com.altalia.main.R.string.no_nav_warning_str);
            return;
        }
        navAdapter.updateData(items);
        mDialog.show();
    }

    //高德转百度，x_pi = π * 3000 / 180
    private double[] gaoDeToBaidu(double gg_lon, double gg_lat) {
        // Applies small sine and cosine corrections, keyed on x_pi, to the point's radius and
        // angle, then adds fixed offsets. For example, (0, 0) gives z = 0 and theta = 0.000003, so
        // the result is (0.0065, 0.006), longitude first.
        double x = gg_lon, y = gg_lat;
        double z = Math.sqrt(x * x + y * y) + 0.00002 * Math.sin(y * 52.35987755982988);
        double theta = Math.atan2(y, x) + 0.000003 * Math.cos(x * 52.35987755982988);
        double bd_lon = z * Math.cos(theta) + 0.0065;
        double bd_lat = z * Math.sin(theta) + 0.006;
        return new double[]{bd_lon, bd_lat};
    }

    /**
     * Rows use the nav_item layout and NavViewHolder, and each holder receives the click listener
     * given at construction.
     */
    private static class NavAdapter extends BaseRecyclerAdapter<NavData, RecyclerView.ViewHolder> {
        private OnItemClickListener<NavData> onItemClickListener;

        public NavAdapter(Context context, OnItemClickListener<NavData> onItemClickListener) {
            super(context);
            this.onItemClickListener = onItemClickListener;
        }

        @Override
        protected RecyclerView.ViewHolder createViewHolder(View view, int viewType) {
            return new NavViewHolder(view, onItemClickListener);
        }

        @Override
        protected int getContentLayoutId(int viewType) {
            return com.altalia.main.R.layout.nav_item;
        }
    }
}
