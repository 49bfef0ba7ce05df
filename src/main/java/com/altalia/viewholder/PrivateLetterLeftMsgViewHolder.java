/*
 * Message row for the left side of a private-letter conversation, built on the shared message
 * holder. After the parent binds the row, the right margin of the content is set from the last
 * message's isRvMsg flag. A tap on the sender avatar opens that user's detail screen.
 */
package com.altalia.viewholder;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import butterknife.OnClick;

import com.altalia.activity.mgr.CustomerActivityManager;
import com.altalia.common.listener.OnItemLongClickListener;
import com.altalia.home.msg.PrivateLetterActivity;
import com.altalia.home.rv.camper.UserInfoDetailsActivity;
import com.altalia.main.R;

public class PrivateLetterLeftMsgViewHolder extends PrivateLetterMsgViewHolder {

    public PrivateLetterLeftMsgViewHolder(View itemView, OnItemLongClickListener onItemLongClickListener) {
        super(itemView, onItemLongClickListener);
    }

    @Override
    public void updateData(PrivateLetterActivity.PrivateLetterMsgData data, int position) {
        super.updateData(data, position);
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams)
                mChildContentLayout.getLayoutParams();
        // When isRvMsg is true the content gets a right margin of 0; otherwise it gets
        // mItemVMargin. The params object is edited in place.
        if (data.mPrivateLetterLastData.isRvMsg()) {
            lp.rightMargin = 0;
        } else {
            lp.rightMargin = mItemVMargin;
        }
    }

    @OnClick(R.id.pl_msg_user_avatar_imageView)
    @Override
    public void onClick(View v) {
        // The parent's handling runs first for every click; avatar taps then add the navigation.
        super.onClick(v);
        if (v.getId() == R.id.pl_msg_user_avatar_imageView) {
            Activity activity = CustomerActivityManager.getInstance().getCurrentActivity();
            Intent intent = new Intent(activity, UserInfoDetailsActivity.class);
            // The user id comes from the avatar's tag under R.id.common_tag, so that tag must hold
            // a String or the cast throws.
            intent.putExtra("userId", (String) v.getTag(R.id.common_tag));
            activity.startActivity(intent);
        }
    }
}
