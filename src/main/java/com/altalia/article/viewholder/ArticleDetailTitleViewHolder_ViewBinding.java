/*
 * Binds the views of ArticleDetailTitleViewHolder the way ButterKnife does. The constructor looks
 * up each annotated view by id in source and assigns it to the holder's field, then reads the
 * colour and two strings from source's resources. unbind nulls only the view fields and drops the
 * target, so a second call throws.
 */
package com.altalia.article.viewholder;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.altalia.main.R;
import com.altalia.ui.utils.CTextView;

public class ArticleDetailTitleViewHolder_ViewBinding implements Unbinder {
	private ArticleDetailTitleViewHolder target;
	
	public ArticleDetailTitleViewHolder_ViewBinding(ArticleDetailTitleViewHolder target, View source) {
		this.target = target;
		
		// findRequiredViewAsType throws when the id is missing from source or the view has a
		// different type. The quoted field name appears in the error message.
		target.articleTitle = Utils.findRequiredViewAsType(source, R.id.article_title, "field 'articleTitle'", CTextView.class);
		target.userHead = Utils.findRequiredViewAsType(source, R.id.user_head, "field 'userHead'", ImageView.class);
		target.userNickname = Utils.findRequiredViewAsType(source, R.id.user_nickname, "field 'userNickname'", CTextView.class);
		target.mRvAuthorLabel = Utils.findRequiredViewAsType(source, R.id.rv_author_label, "field 'mRvAuthorLabel'", TextView.class);
		target.pushTime = Utils.findRequiredViewAsType(source, R.id.push_time, "field 'pushTime'", CTextView.class);
		target.btnFollow = Utils.findRequiredViewAsType(source, R.id.btn_follow, "field 'btnFollow'", Button.class);
		target.mWebViewParentLayout = Utils.findRequiredViewAsType(source, R.id.article_webView_parent, "field 'mWebViewParentLayout'", FrameLayout.class);
		target.mLabelsViewStub = Utils.findRequiredViewAsType(source, R.id.home_info_article_title_labels_viewStub, "field 'mLabelsViewStub'", ViewStub.class);
		
		// The colour and strings come from source's context, so they follow that view's theme and
		// configuration.
		Context context = source.getContext();
		Resources resources = context.getResources();
		target.mYellowColor = ContextCompat.getColor(context, R.color.yellow_color);
		target.mReadNumStr = resources.getString(R.string.read_num_str);
		target.mChWordStr = resources.getString(R.string.ch_word_str);
	}
	
	@Override
	public void unbind() {
		ArticleDetailTitleViewHolder target = this.target;
		// Guards against unbinding twice.
		if (target == null) {
			throw new IllegalStateException("Bindings already cleared.");
		}
		this.target = null;
		
		target.articleTitle = null;
		target.userHead = null;
		target.userNickname = null;
		target.mRvAuthorLabel = null;
		target.pushTime = null;
		target.btnFollow = null;
		target.mWebViewParentLayout = null;
		target.mLabelsViewStub = null;
	}
}
