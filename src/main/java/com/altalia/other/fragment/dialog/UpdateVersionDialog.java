/*
 * Shows an app update prompt built from an UpdateData. On confirm it either installs an APK that
 * is already downloaded or starts a background download that reports through a notification.
 * getInstance stores the data as an argument and parseBundle reads it. initData then picks between
 * a confirm-only layout and a layout with both buttons, and remembers the download URL. The
 * notification helper and listener are created in initData, so they already exist when the confirm
 * click passes them on.
 */
package com.altalia.other.fragment.dialog;

import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.common.utils.fragment.dialog.BaseDialogFragment;
import com.altalia.main.R;
import com.altalia.other.inf.SimpleClickListener;
import com.altalia.other.utils.FToastUtils;
import com.altalia.other.utils.fileDownManager.FileDownManager;
import com.altalia.other.utils.fileDownManager.notification.DownUtils;
import com.altalia.other.utils.fileDownManager.notification.NotificationListener;
import com.altalia.other.utils.fileDownManager.notification.UpdateVersionNotification;
import com.altalia.response.bean.UpdateData;
import com.liulishuo.filedownloader.model.FileDownloadStatus;
import com.liulishuo.filedownloader.notification.FileDownloadNotificationHelper;

public class UpdateVersionDialog extends BaseDialogFragment {
    public static final String UPDATA_INFO = "updata_info";

    private TextView mCancelTv;
    private TextView mConfirmTv;
    private TextView mContentTv;
    private String mDownloadUrl;
    private View mLineV;
    private FileDownloadNotificationHelper<UpdateVersionNotification> mNotificationHelper;
    private NotificationListener mNotificationListener;
    private UpdateData updateData;
    /**
     * Notification channel id passed to NotificationListener for the download notification.
     */
    private final String channelId = "update_version";

    public static com.altalia.other.fragment.dialog.UpdateVersionDialog getInstance(UpdateData updateData) {
        com.altalia.other.fragment.dialog.UpdateVersionDialog dialog = new com.altalia.other.fragment.dialog.UpdateVersionDialog();
        Bundle args = new Bundle();
        args.putSerializable(UPDATA_INFO, updateData);
        dialog.setArguments(args);
        return dialog;
    }

    protected View getDialogView() {
        return null;
    }

    protected int getDialogAnimationRes() {
        return com.telnono.lib.R.style.animate_dialog_scale;
    }

    /**
     * Outside taps never close this prompt; in the confirm-only layout, confirm is the only button
     * left.
     */
    protected boolean isCanceledOnTouchOutside() {
        return false;
    }

    public int getLayoutId() {
        return R.layout.dialog_update_version;
    }

    public void initView(View view) {
        this.mCancelTv = view.findViewById(R.id.tv_cancel);
        this.mConfirmTv = view.findViewById(R.id.tv_confirm);
        this.mContentTv = view.findViewById(com.telnono.lib.R.id.tv_content);
        this.mLineV = view.findViewById(R.id.view_line);
    }

    protected void setListener() {
        this.mCancelTv.setOnClickListener(new SimpleClickListener() {
            public void singOnClick(View v) {
                com.altalia.other.fragment.dialog.UpdateVersionDialog.this.dismissDialog();
            }
        });
        this.mConfirmTv.setOnClickListener(new SimpleClickListener() {
            public void singOnClick(View v) {
                // The dialog closes first. The status check uses the same URL-derived file path
                // that startDownload below writes to.
                com.altalia.other.fragment.dialog.UpdateVersionDialog.this.dismissDialog();
                byte status = FileDownManager.getInstance().getStatus(mDownloadUrl, DownUtils.getDownFilePath(mDownloadUrl));
                // Either completed status counts as a finished file, so the APK is installed
                // instead of being downloaded.
                if (status == FileDownloadStatus.completed || status == FileDownloadStatus.blockComplete) {
                    DownUtils.installApk(mContext);
                    return;
                }
                // Any other status calls startDownload with the notification listener, then shows
                // a toast.
                FileDownManager.getInstance().startDownload(mDownloadUrl, DownUtils.getDownFilePath(mDownloadUrl), mDownloadUrl, false, 3, mNotificationListener);
                FToastUtils.toast("正在后台静默下载");
            }
        });
    }

    public void initData(View view) {
        this.mNotificationHelper = new FileDownloadNotificationHelper<>();
        this.mNotificationListener = new NotificationListener(this.mContext, this.channelId, this.mNotificationHelper);
        if (this.updateData != null) {
            // Code 90001 selects the layout with the update_force_str text and only the confirm
            // button; the cancel button and divider are hidden.
            if (this.updateData.getCode() == 90001) {
                this.mContentTv.setText(R.string.update_force_str);
                this.mLineV.setVisibility(View.GONE);
                this.mConfirmTv.setVisibility(View.VISIBLE);
                this.mCancelTv.setVisibility(View.GONE);
            } else {
                String desc = this.updateData.getDesc();
                try {
                    // Drops one trailing <br/> so the text does not end in an empty line; for
                    // example "Fixes<br/>Speed<br/>" becomes "Fixes<br/>Speed". A null desc throws
                    // here, the catch restores the same null, and the empty check below then shows
                    // the default string.
                    if (desc.endsWith("<br/>")) {
                        desc = desc.substring(0, desc.lastIndexOf("<br/>"));
                    }
                } catch (Throwable th) {
                    th.printStackTrace();
                    desc = this.updateData.getDesc();
                }
                if (TextUtils.isEmpty(desc)) {
                    this.mContentTv.setText(R.string.discovery_new_update_str);
                } else {
                    this.mContentTv.setText(Html.fromHtml(desc));
                }
                this.mLineV.setVisibility(View.VISIBLE);
                this.mConfirmTv.setVisibility(View.VISIBLE);
                this.mCancelTv.setVisibility(View.VISIBLE);
            }
            this.mDownloadUrl = this.updateData.getDownload_url();
            return;
        }
        // Without UpdateData there is nothing to show or download, so the dialog closes itself.
        dismissDialog();
    }

    protected void parseBundle(Bundle args) {
        if (args != null) {
            this.updateData = (UpdateData) args.getSerializable(UPDATA_INFO);
        }
    }
}
