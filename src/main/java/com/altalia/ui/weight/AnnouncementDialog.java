/*
 * Builds and controls a centered, dimmed announcement popup whose body is rendered from HTML and
 * scrolls inside its text view. The caller constructs it with a Context and calls builder() to
 * inflate the layout and create the Dialog. The caller then chains setTitle, showContentMsg and
 * the other setters before show(). Every setter dereferences views or the dialog created in
 * builder(), so calling one first throws NullPointerException; only show and disMiss guard against
 * that. Dismissal by the close icon, disMiss() or any other route reaches the Dialog's dismiss
 * listener, which forwards to the optional OnDialogDisMissListener.
 */
package com.altalia.ui.weight;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.Html;
import android.text.Spanned;
import android.text.method.ScrollingMovementMethod;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.altalia.main.R;

/*
 * 描述：公告通知弹窗
 */
public class AnnouncementDialog {

    private TextView annTitleText;
    private ImageView closeIcon;
    private TextView annContentView;
    private CheckBox annCheckBox;
    private Dialog dialog;
    /**
     * Optional and read only at dismiss time, so it may be set before or after builder().
     */
    OnDialogDisMissListener disMissListener;
    private Context mContext;

    public AnnouncementDialog(Context context) {
        this.mContext = context;
    }

    public AnnouncementDialog builder() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.ann_dialog_layout, null);
        annTitleText = view.findViewById(R.id.ann_title);
        closeIcon = view.findViewById(R.id.close_icon);
        annContentView = view.findViewById(R.id.ann_contentView);
        annCheckBox = view.findViewById(R.id.ann_checkBox);

        // Lets long announcement text scroll within the view instead of being clipped.
        annContentView.setMovementMethod(ScrollingMovementMethod.getInstance());

        dialog = new Dialog(mContext, R.style.CampCodeDialogStyle);
        dialog.setContentView(view);
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // Runs for every dismissal path, so the listener sees close-icon taps and
                // programmatic disMiss() alike.
                if (disMissListener == null) return;
                disMissListener.onDialogDisMiss();
            }
        });
        closeIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        window.setGravity(Gravity.CENTER);
        // Plain assignment leaves FLAG_DIM_BEHIND as the only window flag; with dimAmount 0.5 the
        // content behind is darkened halfway.
        lp.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        lp.dimAmount = 0.5f;
        window.setAttributes(lp);
        return this;
    }

    public AnnouncementDialog setTitle(String title) {
        // Forces the title visible whatever its layout visibility, so setting a title is what
        // shows it.
        annTitleText.setVisibility(View.VISIBLE);
        annTitleText.setText(title);
        return this;
    }

    public AnnouncementDialog setCancelable(boolean cancel) {
        dialog.setCancelable(cancel);
        return this;
    }

    public AnnouncementDialog setCanceledOnTouchOutside(boolean cancel) {
        dialog.setCanceledOnTouchOutside(cancel);
        return this;
    }

    /**
     * 设置通知内容
     * @param  contentStr HTML 文本
     */
    public AnnouncementDialog showContentMsg(String contentStr){
        // Tags in contentStr become styled spans rather than literal text.
        Spanned spannable = Html.fromHtml(contentStr);
        annContentView.setText(spannable);
        return this;
    }

    /**
     * The listener receives the checkbox's state changes; the dialog itself never reads the
     * checkbox.
     */
    public AnnouncementDialog setOnCheckBoxListener(CompoundButton.OnCheckedChangeListener campListener) {
        annCheckBox.setOnCheckedChangeListener(campListener);
        return this;
    }


    public void show() {
        // Lets show and disMiss be called harmlessly before builder().
        if (dialog == null) return;
        dialog.show();
    }

    public void disMiss() {
        if (dialog == null) return;
        dialog.dismiss();
    }

    public void setOnDialogDisMissListener(OnDialogDisMissListener listener) {
        this.disMissListener = listener;
    }

    public interface OnDialogDisMissListener {
        void onDialogDisMiss();
    }
}
