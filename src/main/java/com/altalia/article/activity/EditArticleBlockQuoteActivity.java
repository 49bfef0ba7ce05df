/*
 * Edits the block quote passed in the "blockquote" extra and reports the result to the caller.
 * initView sets the title and the finish label and hides the clear menu. initData fills the editor
 * with the original text, if there is any. The finish button compares the trimmed edited text with
 * the original and returns "block_quote_update_type", plus the new text when it was added or
 * replaced, with RESULT_OK; the back arrow just finishes.
 */
package com.altalia.article.activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.altalia.base.ui.BaseActivity;
import com.altalia.main.R;
import com.altalia.ui.utils.CTextView;
import com.altalia.ui.utils.KeyboardUtil;
import com.altalia.utils.ViewUtils;

public class EditArticleBlockQuoteActivity extends BaseActivity
{
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(com.telnono.lib.R.id.title_text)
    CTextView titleText;
    @BindView(R.id.right_text)
    CTextView rightText;
    @BindView(R.id.edit_block_quote)
    EditText editBlockQuote;
    @BindView(R.id.menu_text)
    CTextView deleteText;
    /**
     * The original quote, null when no extra was passed; the finish logic treats null the same as
     * empty.
     */
    String blockQuoteStr;
    @Override
    public int getLayoutContentId()
    {
        return R.layout.activity_edit_essay_block_quote;
    }

    @Override
    public void initView()
    {
        titleText.setText(R.string.add_block_quote);
        titleText.setTextSize(17);
        titleText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        rightText.setText(R.string.finish_str);
        // With the clear menu hidden, its click case below is reachable only if something shows
        // the menu again.
        ViewUtils.setViewVisibility(deleteText,View.GONE);
    }

    @Override
    public void initData()
    {
        Intent intent = getIntent();
        if (intent.hasExtra("blockquote"))
        {
            blockQuoteStr = intent.getStringExtra("blockquote");
            editBlockQuote.setText(blockQuoteStr);
            // Places the cursor after the last character of the original text.
            editBlockQuote.setSelection(blockQuoteStr.length());
        }

    }

    @OnClick({R.id.right_text,R.id.iv_back,R.id.menu_text})
    public void onViewClick(View view)
    {
        switch (view.getId())
        {
            case R.id.iv_back:

                // Finishes without setting a result here.
                finish();
                break;
            case R.id.menu_text:
                editBlockQuote.setText(R.string.empty_str);
                break;
            case R.id.right_text:
                // update types: 1 added, 2 replaced, 3 deleted, 4 unchanged
                Intent intent = new Intent();
                // Trimming means whitespace-only input counts as empty: an original "abc" edited
                // to "   " reports type 3.
                String blockQuote = editBlockQuote.getText().toString().trim();
                // At least one side is empty: new text only gives 1, original only gives 3, and
                // neither gives 4.
                if (TextUtils.isEmpty(blockQuote) || TextUtils.isEmpty(blockQuoteStr))
                {
                    if (!TextUtils.isEmpty(blockQuote) && TextUtils.isEmpty(blockQuoteStr))
                    {
                        intent.putExtra("blockquote",blockQuote);
                        intent.putExtra("block_quote_update_type",1);
                    }
                    else if (TextUtils.isEmpty(blockQuote) && !TextUtils.isEmpty(blockQuoteStr))
                    {
                        // A deletion carries no text, only the type.
                        intent.putExtra("block_quote_update_type",3);
                    }
                    else
                    {
                        intent.putExtra("block_quote_update_type",4);
                    }
                }
                else
                {
                    // Only the edited text is trimmed, so an original " abc" left untouched
                    // compares as "abc" and reports type 2.
                    if (!blockQuoteStr.equals(blockQuote))
                    {
                        intent.putExtra("blockquote",blockQuote);
                        intent.putExtra("block_quote_update_type",2);
                    }
                    else
                    {
                        intent.putExtra("block_quote_update_type",4);
                    }
                }
                setResult(RESULT_OK,intent);
                // The keyboard is hidden before the screen closes.
                KeyboardUtil.hideKeyboard(this);
                finish();
                break;
                default:break;
        }
    }
}
