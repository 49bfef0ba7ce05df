/*
 * Bundles every row action of these lists into one interface, so an implementer must provide all
 * five methods even when a list uses only some.
 */
package com.altalia.article.adapter;

import android.view.View;

/**
 * Clicks on the rows of the article lists (my articles, drafts, classify and place results).
 */
public interface OnRecycleItemClickListener {
    void onItemClick(View view, int position);

    void onItemLongClick(View view, int position);

    void onItemDeleteClick(View view, int position);

    /**
     * isGoDetail is true when the tap opens the article rather than ticking it.
     */
    void onMyArticleItemClick(int position, boolean isGoDetail);

    /**
     * Upload again an article whose upload failed; data is the article.
     */
    void onArticleReUpload(int position, Object data);
}
