/*
 * Backs a RecyclerView article editor: adapter position 0 is the title input, positions 1 to
 * datas.size() show the content blocks at data index position minus one, and the last position is
 * a free-text editor row. getItemViewType maps each block's type string to a view-type code,
 * onCreateViewHolder inflates the matching layout, and onBindViewHolder fills it and wires the
 * click, focus and key listeners that report back through OnViewChangeListener. Shared fields
 * carry state across rebinds. lightPosition tracks where new text should go; selectIndex,
 * currentDeletePosition, backPressed and editText restore focus and the cursor after a backspace
 * merges blocks; posterPosition marks the cover image. Drag support records swaps in onItemMove
 * and reports them from onAnimationEnd once the drop animation finishes.
 */
package com.altalia.article.adapter;

import android.app.Dialog;
import android.os.Handler;
import android.os.Vibrator;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.request.RequestOptions;
import com.altalia.article.activity.WriteArticleActivity;
import com.altalia.glide.image.CornerTransform;
import com.altalia.glide.image.ImageLoader;
import com.altalia.main.R;
import com.altalia.response.article.ArticleContentBean;
import com.altalia.response.article.ArticleValueBean;
import com.altalia.ui.utils.CTextView;
import com.altalia.ui.utils.RoundImageView;
import com.altalia.utils.AnimationUtils;
import com.altalia.utils.DeviceUtils;
import com.altalia.utils.ImageResIconUtils;
import com.altalia.utils.ListUtils;
import com.altalia.utils.MyDebouncingOnClickListener;
import com.altalia.utils.SDKUtils;
import com.altalia.utils.StringUtils;
import com.altalia.utils.ViewUtils;
import com.lcodecore.tkrefreshlayout.utils.DensityUtil;

import java.util.Collections;
import java.util.List;

/**
 * Also acts as the drag callback target and as the listener for the drop animation started in
 * onDragStop.
 */
public class WriteArticleAdapter extends RecyclerView.Adapter implements ItemTouchHelperAdapter, AnimationUtils.OnAnimationListener {

    private static final String TAG = "WriteArticleAdapter";
    /**
     * View-type codes returned by getItemViewType; onCreateViewHolder and onBindViewHolder branch
     * on them.
     */
    private final int TITLE_CODE = 0; //标题位置
    private final int HEADING_CODE = 1;//小标题
    private final int TEXT_CODE = 2;//文字
    private final int BLOCK_QUOTE_CODE = 3;//引用
    private final int SPLIT_LINE_CODE = 4;//分割线
    private final int IMAGE_CODE = 5;//图片
    private final int VIDEO_CODE = 6;//视频
    private final int CAMP_CODE = 7;//营地信息
    private final int LOCATION_CODE = 8;//地址信息
    private final int VEHICLE_CODE = 9;//车型信息
    private final int EDITOR_CODE = 10;//编辑器位置
    /**
     * Last-bound title and editor holders. Other methods reach the title and editor inputs through
     * these, so they are null until those rows have been bound.
     */
    private EditorLightViewHolder editorHolder;
    private TitleViewHolder titleHolder;
    /**
     * Current title text. It is seeded from the constructor, replaced after every edit, and drives
     * the counter in setTitleLimit.
     */
    private String titleText;
    /**
     * Cursor offset to restore after a backspace merge, or -1 when no restore is pending. It is
     * used for both a merged text block and the editor row.
     */
    private int selectIndex;
    /**
     * Insertion point for new content. It becomes a text block's adapter position when that block
     * gains focus, or datas.size() when the editor row gains focus; getInsertPosition hands it out
     * and resets it to 0.
     */
    private int lightPosition;
    /**
     * Data index of the image flagged as cover, or -1 if none has been seen. It is set while
     * binding a flagged image and when the cover button is tapped.
     */
    private int posterPosition;
    /**
     * Data index of the text block that just absorbed the following block's text. Together with
     * backPressed it tells the rebind which block to focus.
     */
    private int currentDeletePosition;
    /**
     * Merged text waiting to be put into the editor row on its next bind; it is cleared to empty
     * once applied.
     */
    private String editText;
    private WriteArticleActivity mContext;
    private List<ArticleContentBean> datas;
    /**
     * Lets the title request focus only the first time it is bound.
     */
    private boolean titleFirstFocus = true;
    /**
     * Set the first time the editor row gains focus, so the focusability adjustment in its focus
     * listener runs once.
     */
    private boolean editFirstFocus = false;
    /**
     * Focus flags for the editor row and for whichever text block last reported a focus change.
     * Each focus listener checks the other flag before overwriting lightPosition.
     */
    private boolean editHasFocus;
    private boolean textHasFocus;
    private boolean isNotify = false;
    /**
     * Glide options for image and vehicle posters: a placeholder while loading, plus the corner
     * transformation built in the constructor.
     */
    private final RequestOptions options;
    private final RequestOptions vehicleOptions;
    private Vibrator mVibrator;
    /**
     * 4dp converted to pixels. It feeds the corner transformation and the image row's
     * RoundImageView radius when there is no annotation.
     */
    private int mDefaultRadius;
    /**
     * Drag bookkeeping in data indices: the last swapped pair from onItemMove and the index where
     * the drag began. -1 means unset, and restorePosition clears all three.
     */
    int dataFromPosition = -1;
    int dataToPosition = -1;
    int startPosition = -1;
    private boolean backPressed = false;  //检验焦点上移的删除动作

    /**
     * Position fields start at -1, meaning none. The list is kept by reference, so merges and
     * deletions made here change the caller's list too.
     */
    public WriteArticleAdapter(WriteArticleActivity context, List<ArticleContentBean> list, String title, Vibrator vibrator) {
        posterPosition = -1;
        currentDeletePosition = -1;
        selectIndex = -1;
        mContext = context;
        datas = list;
        titleText = title;
        mVibrator = vibrator;
        mDefaultRadius = DensityUtil.dp2px(context, 4f);
        CornerTransform transformation = new CornerTransform(context, mDefaultRadius);
        transformation.setExceptCorner(false, false, false, false);
        options = new RequestOptions();
        options.placeholder(R.drawable.image_transition_icon)
                .transform(transformation);

        vehicleOptions = new RequestOptions()
                .centerCrop()
                .transform(transformation)
                .error(R.drawable.vehicle_series_default_icon);
    }

    /**
     * Replaces the backing list and rebinds everything; the title and editor rows stay because
     * getItemCount always adds two.
     */
    public void setNewData(List<ArticleContentBean> newData) {
        datas = newData;
        notifyDataSetChanged();
    }

    /**
     * Expects newData to already hold the inserted block. It notifies the insert at the given
     * adapter position, then rebinds from there so each later row re-captures its shifted position
     * in its listeners.
     */
    public void addDataToPosition(List<ArticleContentBean> newData, int position) {
        datas = newData;
        notifyItemInserted(position);
        notifyItemRangeChanged(position, datas.size());
    }

    /**
     * Removes by object, so position must be the adapter position where that object was shown;
     * notifyDeleteItemPosition then rebinds the rows that moved up.
     */
    public void removeData(ArticleContentBean articleContentBean, int position) {
        datas.remove(articleContentBean);
        notifyDeleteItemPosition(position);
    }

    /**
     * This overload and updateItemContent rebind only the given adapter position after swapping in
     * the list; the other overload rebinds all rows.
     */
    public void updateData(List<ArticleContentBean> beanList, int position) {
        datas = beanList;
        notifyItemChanged(position);
    }

    public void updateData(List<ArticleContentBean> beanList) {
        datas = beanList;
        notifyDataSetChanged();
    }

    public void updateItemContent(List<ArticleContentBean> newData, int position) {
        datas = newData;
        notifyItemChanged(position);
    }

    /**
     * Commits the editor row's trimmed text through onAddText and clears the field. Nothing
     * happens without a bound editor, a listener, or non-blank text, and in those cases the text
     * stays in the field.
     */
    public void getEditorText() {
        if (editorHolder != null) {
            if (listener != null) {
                String text = editorHolder.editorLight.getText().toString().trim();
                if (!TextUtils.isEmpty(text)) {
                    editorHolder.editorLight.setText("");
                    // With three blocks, a lightPosition of 3 becomes 4, which is the editor row's
                    // adapter position.
                    if (lightPosition == datas.size()) {
                        lightPosition++;
                    }
                    listener.onAddText(text);
                }
            }
        }
    }

    /**
     * Read-once: returns the stored insertion point and resets it to 0, so a second call without a
     * new focus event yields 0.
     */
    public int getInsertPosition() {
        int position = lightPosition;
        lightPosition = 0;
        return position;
    }

    /**
     * True when the editor row has focus or the last text-block focus event was a gain. It returns
     * false whenever the editor row has not been bound.
     */
    public boolean getEditFocus() {
        if (editorHolder != null && (editorHolder.editorLight.hasFocus() || textHasFocus)) {
            return true;
        }
        return false;
    }


    /**
     * Returns the live list that the adapter edits in place.
     */
    public List<ArticleContentBean> getData() {
        return datas;
    }

    /**
     * Arguments are adapter positions, and moves onto the title (0) or the editor row
     * (datas.size() + 1) are ignored. Otherwise the blocks swap at index minus one: dragging from
     * 2 to 3 swaps datas[1] and datas[2] and records dataFromPosition 1 and dataToPosition 2. Only
     * the last swap is kept, so over a multi-step drag startPosition is what still holds the
     * origin.
     */
    @Override
    public void onItemMove(int fromPosition, int toPosition) {
        if (toPosition == 0 || toPosition == datas.size() + 1) {
            return;
        }
        Collections.swap(datas, fromPosition - 1, toPosition - 1);
        notifyItemMoved(fromPosition, toPosition);
        dataFromPosition = fromPosition - 1;
        dataToPosition = toPosition - 1;
    }

    /**
     * Swipe dismissal leaves the data unchanged.
     */
    @Override
    public void onItemDismiss(int position) {

    }

    /**
     * Clears drag bookkeeping between drags; without it, a drop with no moves would report the
     * previous drag's indices again from onAnimationEnd.
     */
    public void restorePosition() {
        dataFromPosition = -1;
        dataToPosition = -1;
        startPosition = -1;
    }

    /**
     * Shrinks the row, vibrates for 50 ms and records the drag origin as a data index.
     */
    @Override
    public void onDragStart(RecyclerView.ViewHolder viewHolder) {
        AnimationUtils.makeScaleToSmallAnim(mContext, viewHolder.itemView);
        mVibrator.vibrate(50);
        startPosition = viewHolder.getAdapterPosition() - 1;
    }

    /**
     * Restores the row's scale. Passing this adapter as the listener means the move is reported
     * from onAnimationEnd only after the animation finishes.
     */
    @Override
    public void onDragStop(RecyclerView.ViewHolder viewHolder) {
        AnimationUtils.makeScaleToNormalAnim(mContext, viewHolder.itemView, this);
    }

    /**
     * Reports only if onItemMove recorded a swap (dataToPosition >= 0); a drag released in place
     * sends nothing.
     */
    @Override
    public void onAnimationEnd() {
        if (dataToPosition >= 0 && listener != null) {
            listener.onDragViewEnd(datas, dataFromPosition, dataToPosition, startPosition);
        }
    }

    public void setTitleText(String titleText) {
        this.titleText = titleText;
    }

    /**
     * Reads and trims the live title field rather than titleText, so the title row must have been
     * bound.
     */
    public String getTitleText() {
        return titleHolder.titleEdit.getText().toString().trim();
    }

    /**
     * Title row plus editor row plus one row per block, so three blocks give 5; null or empty data
     * still gives 2.
     */
    @Override
    public int getItemCount() {
        return (datas == null || datas.size() == 0) ? 2 : 2 + datas.size();
    }

    /**
     * Position 0 is the title, and positions beyond datas.size() are the editor row. Blocks map by
     * type string, where "title" means an in-body heading rather than the article title. An
     * unrecognised type string also falls back to the editor layout.
     */
    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return TITLE_CODE;
        } else if (position <= datas.size()) {
            String type = datas.get(position - 1).getType();
            if (type.equals("title")) {
                return HEADING_CODE;
            } else if (type.equals("text")) {
                return TEXT_CODE;
            } else if (type.equals("blockquote")) {
                return BLOCK_QUOTE_CODE;
            } else if (type.equals("divide")) {
                return SPLIT_LINE_CODE;
            } else if (type.equals("image")) {
                return IMAGE_CODE;
            } else if (type.equals("video")) {
                return VIDEO_CODE;
            } else if (type.equals("camp")) {
                return CAMP_CODE;
            } else if (type.equals("location")) {
                return LOCATION_CODE;
            } else if (type.equals("rv")) {
                return VEHICLE_CODE;
            } else {
                return EDITOR_CODE;
            }
        } else {
            return EDITOR_CODE;
        }
    }

    /**
     * Inflates against the parent without attaching. Each view type has its own layout and holder
     * class, and the editor holder is the fallback.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int type) {
        if (type == TITLE_CODE) {
            return new TitleViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_edit_title, viewGroup, false));
        } else if (type == HEADING_CODE) {
            return new HeadingViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_edit_heading, viewGroup, false));
        } else if (type == TEXT_CODE) {
            return new TextViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_edit_text, viewGroup, false));
        } else if (type == BLOCK_QUOTE_CODE) {
            return new BlockQuoteViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_edit_block_quote, viewGroup, false));
        } else if (type == SPLIT_LINE_CODE) {
            return new SplitLineViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_split_line, viewGroup, false));
        } else if (type == IMAGE_CODE) {
            return new ImageViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_edit_image, viewGroup, false));
        } else if (type == VIDEO_CODE) {
            return new VideoViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_edit_video, viewGroup, false));
        } else if (type == CAMP_CODE) {
            return new CampViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_edit_camp, viewGroup, false));
        } else if (type == LOCATION_CODE) {
            return new LocationViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_edit_location, viewGroup, false));
        } else if (type == VEHICLE_CODE) {
            return new VehicleViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_vehicle_mode, viewGroup, false));
        } else {
            return new EditorLightViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_edit_light, viewGroup, false));
        }
    }

    /**
     * Every listener set here captures position and dataPosition as they were at bind time. That
     * is why inserts, removals and merges are followed by range-change notifications: rows that
     * shift must be rebound, or their callbacks and delete dialogs would act on old positions.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Blocks sit one row below their data index because the title occupies row 0.
        final int dataPosition = position - 1;
        int type = getItemViewType(position);
        if (type == TITLE_CODE) {
            // Each row is tagged with a string naming its kind. Block rows reuse their type
            // string, and the two fixed rows use "article_title" and "edit".
            holder.itemView.setTag(R.id.recycler_view_item_tag, "article_title");
            // Kept so getTitleText, the editor listeners and setTitleLimit can reach the title
            // views.
            titleHolder = (TitleViewHolder) holder;
            // An empty title leaves the field and the counter untouched on bind.
            if (!TextUtils.isEmpty(titleText)) {
                titleHolder.titleEdit.setText(titleText);
                setTitleLimit();
            }
            // Each edit updates titleText and the counter before notifying the listener with the
            // untrimmed text.
            titleHolder.titleEdit.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    titleText = s.toString();
                    setTitleLimit();
                    if (listener != null) {
                        listener.onTitleChanged(titleText);
                    }
                }
            });
            // The title takes focus on its first bind only; later rebinds leave focus where the
            // user put it.
            if (titleFirstFocus) {
                titleHolder.titleEdit.setFocusable(true);
                titleHolder.titleEdit.setFocusableInTouchMode(true);
                titleHolder.titleEdit.requestFocus();
                titleFirstFocus = false;
            }
            // Enter in the title does not insert a newline. It reports the trimmed title with tag
            // "article_title", moves focus to the editor row if bound, and consumes the key. The
            // key action is not checked, so both key-down and key-up of Enter take this branch.
            titleHolder.titleEdit.setOnKeyListener(new View.OnKeyListener() {
                @Override
                public boolean onKey(View view, int i, KeyEvent keyEvent) {
                    if (i == KeyEvent.KEYCODE_ENTER) {
                        if (listener != null) {
                            listener.onEditorLoseFocus(titleHolder.titleEdit.getText().toString().trim(), "article_title");
                        }
                        if (editorHolder != null) {
                            editorHolder.editorLight.setFocusable(true);
                            editorHolder.editorLight.setFocusableInTouchMode(true);
                            editorHolder.editorLight.requestFocus();
                        }
                        return true;
                    }
                    return false;
                }
            });
            // Losing focus reports the trimmed title; gaining focus reports true, the title's own
            // state.
            titleHolder.titleEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View view, boolean hasFocus) {
                    if (!hasFocus) {
                        if (listener != null) {
                            listener.onEditorLoseFocus(titleHolder.titleEdit.getText().toString().trim(), "article_title");
                        }
                    } else {
                        if (listener != null) {
                            listener.onFocusChanged(hasFocus);
                        }
                    }
                }
            });
        } else if (type == HEADING_CODE) {
            // Headings are read-only here. Tapping the row hands the block to the listener for
            // editing, and the delete icon asks for confirmation first.
            holder.itemView.setTag(R.id.recycler_view_item_tag, "title");
            final ArticleContentBean articleContentBean = datas.get(dataPosition);
            final ArticleValueBean value = articleContentBean.getValue();
            final HeadingViewHolder model = (HeadingViewHolder) holder;
            model.headingText.setText(value.getContent());
            model.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        listener.onViewItemClick(articleContentBean, dataPosition, position);
                    }
                }
            });
            model.deleteIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showVerifyDialog(articleContentBean, position);
                }
            });
        } else if (type == TEXT_CODE) {
            holder.itemView.setTag(R.id.recycler_view_item_tag, "text");
            final ArticleContentBean articleContentBean = datas.get(dataPosition);
            final ArticleValueBean textBean = articleContentBean.getValue();
            final TextViewHolder textHolder = (TextViewHolder) holder;
            String text = textBean.getContent();
            textHolder.textEdit.setText(text);
            // Set by the backspace merge below on the block above. When that block is rebound, it
            // takes focus and places the cursor at the join: "Hello" absorbing "World" gives
            // selectIndex 5, so the cursor lands between "o" and "W". The flags reset only when
            // the matching block binds, so other rows bound meanwhile skip this.
            if (backPressed) {
                if (currentDeletePosition == dataPosition && selectIndex != -1) {
                    textHolder.textEdit.setFocusable(true);
                    textHolder.textEdit.requestFocus();
                    if (!TextUtils.isEmpty(text)) {
                        // Clamps the restored offset to the text length.
                        textHolder.textEdit.setSelection(selectIndex > text.length() ? text.length() : selectIndex);
                    }
                    selectIndex = -1;
                    currentDeletePosition = -1;
                    backPressed = false;
                }
            }
            // On blur, the trimmed text is written back into the bean only if it differs, and the
            // row is refreshed later through specialUpdate. On focus, the listener gets the
            // title's focus state, and lightPosition becomes this row's adapter position unless
            // the editor row holds focus.
            textHolder.textEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View view, boolean hasFocus) {
                    textHasFocus = hasFocus;
                    if (!hasFocus) {
                        String content = textHolder.textEdit.getText().toString().trim();
                        if (textBean.getContent().equals(content)) {
                            return;
                        }
                        textBean.setContent(content);
                        specialUpdate(position);
                    } else {
                        if (listener != null) {
                            listener.onFocusChanged(titleHolder.titleEdit.hasFocus());
                        }
                        if (!editHasFocus) {
                            lightPosition = position;
                        }
                    }
                }
            });
            // Backspace on key-down with the cursor at offset 0 joins this block with the one
            // above. The first block has nothing above, so it returns false and the key goes on to
            // the EditText.
            textHolder.textEdit.setOnKeyListener(new View.OnKeyListener() {
                @Override
                public boolean onKey(View view, int keycode, KeyEvent keyEvent) {
                    if (keycode == KeyEvent.KEYCODE_DEL && keyEvent.getAction() == KeyEvent.ACTION_DOWN && textHolder.textEdit.getSelectionStart() == 0) {
                        String text = textHolder.textEdit.getText().toString();
                        int changePosition = dataPosition - 1;
                        ArticleContentBean bean;
                        if (changePosition >= 0 && changePosition < datas.size()) {
                            bean = datas.get(changePosition);
                        } else {
                            bean = null;
                        }
                        if (bean == null) {
                            return false;
                        }
                        // A text block above absorbs this block's untrimmed text, and this block
                        // is removed. The fields set here make the rebind of the block above focus
                        // it at the join.
                        if (bean.getType().equals("text")) {
                            ArticleValueBean value = bean.getValue();
                            String valueText = value.getContent();
                            value.setContent(new StringBuilder(valueText).append(text).toString());
                            bean.setValue(value);
                            datas.set(changePosition, bean);
                            selectIndex = valueText.length();
                            currentDeletePosition = changePosition;
                            backPressed = true;
                            datas.remove(dataPosition);
                            notifyItemRemoved(position);
                        } else {
                            textBean.setContent(text);
                            articleContentBean.setValue(textBean);
                            datas.set(dataPosition, articleContentBean);
                            datas.remove(changePosition);
                            // This passes the adapter position, while datas.remove uses the data
                            // index. The two differ by one because the title row is at adapter
                            // position 0.
                            notifyItemRemoved(changePosition + 1);
                        }
                        // Rebinds the area after the removal so shifted rows re-capture their
                        // positions.
                        notifyItemRangeChanged(changePosition, datas.size() + 1);
                        return true;
                    }
                    return false;
                }
            });
        } else if (type == BLOCK_QUOTE_CODE) {
            // Like headings, block quotes are edited through the listener on tap and deleted only
            // after confirmation.
            holder.itemView.setTag(R.id.recycler_view_item_tag, "blockquote");
            final ArticleContentBean articleContentBean = datas.get(dataPosition);
            ArticleValueBean value = articleContentBean.getValue();
            final BlockQuoteViewHolder blockQuoteViewHolder = (BlockQuoteViewHolder) holder;
            blockQuoteViewHolder.blockQuote.setText(value.getContent());
            blockQuoteViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        listener.onViewItemClick(articleContentBean, dataPosition, position);
                    }
                }
            });
            blockQuoteViewHolder.deleteIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showVerifyDialog(articleContentBean, position);
                }
            });
        } else if (type == SPLIT_LINE_CODE) {
            // Dividers carry no content; only the delete icon is wired.
            holder.itemView.setTag(R.id.recycler_view_item_tag, "divide");
            final ArticleContentBean articleContentBean = datas.get(dataPosition);
            ((SplitLineViewHolder) holder).lineDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showVerifyDialog(articleContentBean, position);
                }
            });
        } else if (type == IMAGE_CODE) {
            holder.itemView.setTag(R.id.recycler_view_item_tag, "image");
            final ArticleContentBean articleContentBean = datas.get(dataPosition);
            final ArticleValueBean imageBean = articleContentBean.getValue();
            final ImageViewHolder imageModel = (ImageViewHolder) holder;
            // Uses the shared options, so the placeholder shows until the source loads.
            ImageLoader.displayImageCustomOption(mContext, imageBean.getSrc(), imageModel.articleImage, options);
            String annotation = imageBean.getTitle();
            // With an annotation, the caption shows, the button offers editing, and the top view
            // gets no rounding. Without one, the caption hides and two corners get mDefaultRadius.
            if (!TextUtils.isEmpty(annotation)) {
                imageModel.imageAnnotation.setText(annotation);
                ViewUtils.setViewVisibility(imageModel.imageAnnotation, View.VISIBLE);
                imageModel.addImageAnnotation.setText(R.string.edit_image_annotation);
                imageModel.editImageTop.setRadius(0, 0, 0, 0);
            } else {
                ViewUtils.setViewVisibility(imageModel.imageAnnotation, View.GONE);
                imageModel.addImageAnnotation.setText(R.string.add_image_annotation);
                imageModel.editImageTop.setRadius(0, mDefaultRadius, 0, mDefaultRadius);
            }
            // A nonzero is_poster marks the cover, and binding such a row also records it in
            // posterPosition.
            if (imageBean.getIs_poster() == 0) {
                imageModel.setTopImage.setText(R.string.set_top_image);
            } else {
                imageModel.setTopImage.setText(R.string.is_top_image);
                posterPosition = dataPosition;
            }
            // Both the add/edit button and the caption itself open annotation editing for this
            // block.
            imageModel.addImageAnnotation.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        listener.onAddAnnClick(articleContentBean, dataPosition, position);
                    }
                }
            });
            imageModel.imageAnnotation.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        listener.onAddAnnClick(articleContentBean, dataPosition, position);
                    }
                }
            });
            // Moves the cover: the previously recorded cover, if still in range, is unflagged,
            // then this block is flagged and the listener receives its source and adapter
            // position. No rebind is issued here, so labels change on a later bind. Without a
            // listener the tap does nothing.
            imageModel.setTopImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        if (posterPosition != -1) {
                            if (posterPosition < datas.size()) {
                                ArticleContentBean posterBean = datas.get(posterPosition);
                                ArticleValueBean posterValue = posterBean.getValue();
                                posterValue.setIs_poster(0);
                                posterBean.setValue(posterValue);
                                datas.set(posterPosition, posterBean);
                            }
                        }
                        posterPosition = dataPosition;
                        imageBean.setIs_poster(1);
                        articleContentBean.setValue(imageBean);
                        datas.set(dataPosition, articleContentBean);
                        listener.onSetTopImageClick(imageBean.getSrc(), position);
                    }
                }
            });
            // onDeleteImage fires on the tap itself, before the user confirms or cancels the
            // dialog.
            imageModel.imageDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        listener.onDeleteImage();
                    }
                    showVerifyDialog(articleContentBean, position);
                }
            });
        } else if (type == VIDEO_CODE) {
            holder.itemView.setTag(R.id.recycler_view_item_tag, "video");
            final ArticleContentBean articleContentBean = datas.get(dataPosition);
            final ArticleValueBean videoBean = articleContentBean.getValue();
            VideoViewHolder videoModel = (VideoViewHolder) holder;
            // Loads the video's src into the row's image view; only deletion is wired for video
            // rows.
            ImageLoader.displayImage(mContext, videoBean.getSrc(), videoModel.videoFirst);
            videoModel.videoDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showVerifyDialog(articleContentBean, position);
                }
            });
        } else if (type == CAMP_CODE) {
            holder.itemView.setTag(R.id.recycler_view_item_tag, "camp");
            final ArticleContentBean articleContentBean = datas.get(dataPosition);
            final ArticleValueBean campBean = articleContentBean.getValue();
            CampViewHolder campModel = (CampViewHolder) holder;
            // Background, icon, text colour and label all derive from the camp type code; the
            // label is a format string filled with the scale.
            ImageLoader.displayImage(mContext, campBean.getImgcover(), campModel.campImage);
            int campType = campBean.getType();
            campModel.campInfoLayout.setBackgroundResource(ImageResIconUtils.getCampTypeSmallRoundBgRes(campType));
            campModel.campsName.setText(campBean.getName());
            campModel.campStarts.setRating(campBean.getScore());
            campModel.campInfoImage.setImageResource(ImageResIconUtils.getCampWhiteSmallTypeRes(campType));
            campModel.campInfoContent.setTextColor(SDKUtils.getColor(mContext, ImageResIconUtils.getCampTypeColor(campType)));
            campModel.campInfoContent.setText(StringUtils.format(ImageResIconUtils.getCampTypeName(campType), campBean.getScale()));
            // Free takes precedence over unknown; otherwise the raw price string is shown.
            if (campBean.isFree()) {
                campModel.campPrice.setText(R.string.free_str);
            } else if (campBean.isUnKnow()) {
                campModel.campPrice.setText(R.string.unknown_str);
            } else {
                campModel.campPrice.setText(campBean.getPrice());
            }
            campModel.campDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showVerifyDialog(articleContentBean, position);
                }
            });
        } else if (type == LOCATION_CODE) {
            holder.itemView.setTag(R.id.recycler_view_item_tag, "location");
            final ArticleContentBean articleContentBean = datas.get(dataPosition);
            final ArticleValueBean locationBean = articleContentBean.getValue();
            final LocationViewHolder locationModel = (LocationViewHolder) holder;
            String country = locationBean.getCountry();
            String province = locationBean.getProvince();
            // With a country, the title is the location_title format filled with country and
            // province; otherwise it is just the province.
            locationModel.locationTitle.setText(!TextUtils.isEmpty(country) ? String.format(mContext.getResources().getString(R.string.location_title), country, province) : province);
            locationModel.locationAddress.setText(locationBean.getPosition());
            locationModel.locationDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showVerifyDialog(articleContentBean, position);
                }
            });
            locationModel.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onViewItemClick(articleContentBean, dataPosition, position);
                    }
                }
            });
        } else if (type == VEHICLE_CODE) {
            holder.itemView.setTag(R.id.recycler_view_item_tag, "rv");
            VehicleViewHolder vehicleModel = (VehicleViewHolder) holder;
            final ArticleContentBean articleContentBean = datas.get(dataPosition);
            ArticleValueBean value = articleContentBean.getValue();
            // Appends a fixed image-processing style query to the poster URL before loading.
            ImageLoader.displayImageCustomOption(mContext, StringUtils.join(value.getPoster(), "?x-oss-process=style/list_m"), vehicleModel.mVehicleModePosterImageView, options);
            // Brand, series and mode names are concatenated without separators.
            String vehicle_name = value.getBrand_name() + value.getSeries_name() + value.getMode_name();
            vehicleModel.mVehicleModeNameTextView.setText(vehicle_name);
            vehicleModel.mVehicleModeRatingBar.setRating(value.getScore());
            vehicleModel.mVehicleModeScoreTextView.setText(String.valueOf(value.getScore()));
            String price = value.getPrice();
            String formatPrice;
            // An empty price or exactly "0.00" shows the have_no string. Anything else gets 万 (ten
            // thousand) appended, so "25.8" becomes "25.8万".
            if (TextUtils.isEmpty(price) || TextUtils.equals(price, "0.00")) {
                formatPrice = mContext.getResources().getString(R.string.have_no);
            } else {
                formatPrice = price + "万";
            }
            vehicleModel.mVehicleModePriceTextView.setText(formatPrice);
            StringBuilder builder = new StringBuilder();
            String chassis_name = value.getChassis_name();
            String fuel_name = value.getFuel_name();
            String people_number = value.getPeople_number();
            String level_name = value.getLevel_name();
            // Joins the specs with "/" and skips empty ones: chassis "C", no fuel and seats "4"
            // give "C/4". With no chassis, the next part still carries its slash, as in
            // "/Diesel/4".
            if (!TextUtils.isEmpty(chassis_name)) {
                builder.append(chassis_name);
            }
            if (!TextUtils.isEmpty(fuel_name)) {
                builder.append("/").append(fuel_name);
            }
            if (!TextUtils.isEmpty(people_number)) {
                builder.append("/").append(people_number);
            }
            if (!TextUtils.isEmpty(level_name)) {
                builder.append("/").append(level_name);
            }
            vehicleModel.mVehicleModeInfoTextView.setText(builder.toString());
            vehicleModel.mVehicleModeDeleteImageView.setOnClickListener(new MyDebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    showVerifyDialog(articleContentBean, position);
                }
            });
            vehicleModel.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener == null) {
                        return;
                    }
                    listener.onViewItemClick(articleContentBean, dataPosition, position);
                }
            });
        } else {
            // The editor row's holder is kept in editorHolder for the other methods.
            holder.itemView.setTag(R.id.recycler_view_item_tag, "edit");
            editorHolder = (EditorLightViewHolder) holder;
            // Applies text left by the backspace merge below: it fills the field, focuses it and
            // puts the cursor at the join, clamped to the length. It then clears editText so later
            // binds do not reapply it.
            if (!TextUtils.isEmpty(editText)) {
                editorHolder.editorLight.setText(editText);
                editorHolder.editorLight.requestFocus();
                editorHolder.editorLight.setSelection(selectIndex > editText.length() ? editText.length() : selectIndex);
                editText = "";
            }
            editorHolder.editorLight.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Once the field is empty, the hint becomes the empty_str resource; every
                    // change is reported with the raw text.
                    if (s.toString().length() == 0) {
                        editorHolder.editorLight.setHint(R.string.empty_str);
                    }
                    if (listener != null) {
                        listener.onEditChanged(s.toString());
                    }
                }
            });
            editorHolder.editorLight.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View view, boolean hasFocus) {
                    editHasFocus = hasFocus;
                    // First focus only: adjusts the focusability of the title and editor, then
                    // sets editFirstFocus so this never repeats.
                    if (hasFocus && !editFirstFocus) {
                        titleHolder.titleEdit.setFocusable(false);
                        titleHolder.titleEdit.setFocusableInTouchMode(true);
                        editorHolder.editorLight.setFocusable(true);
                        editorHolder.editorLight.setFocusableInTouchMode(true);
                        editFirstFocus = true;
                    }
                    // On blur, the trimmed text goes to the listener with tag "edit" and the field
                    // is cleared, so the editor holds text only while focused.
                    if (!hasFocus) {
                        String content = editorHolder.editorLight.getText().toString().trim();
                        editorHolder.editorLight.setText("");
                        if (listener != null) {
                            listener.onEditorLoseFocus(content, "edit");
                        }
                    } else {
                        if (listener != null) {
                            listener.onFocusChanged(titleHolder.titleEdit.hasFocus());
                        }
                        // Editor focus points lightPosition past the last block (datas.size(), or
                        // 0 when empty) unless a text block still reports focus.
                        if (!textHasFocus) {
                            lightPosition = ListUtils.isEmpty(datas) ? 0 : datas.size();
                        }
                    }
                }
            });
            editorHolder.editorLight.setOnKeyListener(new View.OnKeyListener() {
                @Override
                public boolean onKey(View view, int keycode, KeyEvent keyEvent) {
                    // Backspace key-down at offset 0 with at least one block pulls in the last
                    // block. A trailing text block is merged with its content before the editor
                    // text, so "abc" plus "de" gives "abcde" with the cursor at 3. Any other
                    // trailing block is deleted, and the editor text is kept with the cursor at 0.
                    // Both cases rely on the editor row's rebind to apply editText.
                    if (keycode == KeyEvent.KEYCODE_DEL && keyEvent.getAction() == KeyEvent.ACTION_DOWN
                            && editorHolder.editorLight.getSelectionStart() == 0 && datas != null && datas.size() > 0) {
                        String text = editorHolder.editorLight.getText().toString();
                        int changePosition = datas.size() - 1;
                        if (ListUtils.isEmpty(datas)) {
                            return false;
                        }
                        ArticleContentBean bean;
                        if (changePosition >= 0) {
                            bean = datas.get(changePosition);
                        } else {
                            bean = null;
                        }
                        if (bean == null) {
                            return false;
                        }
                        if (bean.getType().equals("text")) {
                            String content = bean.getValue().getContent();
                            editText = new StringBuilder(content).append(text).toString();
                            datas.remove(changePosition);
                            selectIndex = content.length();
                            // The removed block's adapter position is its data index plus one.
                            notifyItemRemoved(changePosition + 1);
                        } else {
                            editText = text;
                            selectIndex = 0;
                            datas.remove(changePosition);
                            notifyItemRemoved(changePosition + 1);
                        }
                        notifyItemRangeChanged(changePosition, datas.size() + 1);
                        return true;
                    }
                    return false;
                }
            });
        }
    }

    /**
     * Counts the untrimmed titleText. Up to 50 characters the counter uses the normal colour, and
     * from 51 it turns light red. The title row must already be bound.
     */
    private void setTitleLimit() {
        int countNumber = titleText.length();
        if (titleText.length() > 50) {
            titleHolder.titleLimit.setTextColor(mContext.getResources().getColor(R.color.colorLightRed));
        } else {
            titleHolder.titleLimit.setTextColor(mContext.getResources().getColor(R.color.theme_black_color));
        }
        titleHolder.titleLimit.setText(String.format(mContext.getResources().getString(R.string.article_text_limit), countNumber));
    }

    /**
     * Posts the change notification to the current thread's looper, so it runs after the focus
     * callback returns instead of inside it.
     */
    private void specialUpdate(final int changePosition) {
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                notifyItemChanged(changePosition);
            }
        });
    }

    /**
     * Called after the block is already gone from datas, so the row count is datas.size() + 2, and
     * it rebinds from the removed position to the end. With three blocks, deleting row 2 leaves
     * four rows, and rows 2 and 3 (the block that moved up and the editor) are rebound with fresh
     * positions.
     */
    private void notifyDeleteItemPosition(int position) {
        notifyItemRemoved(position);
        if (position != datas.size() + 2) {
            notifyItemRangeChanged(position, datas.size() + 2 - position);
        }
    }

    /**
     * Holds a single listener; a later call replaces the earlier one.
     */
    public void setOnViewChangeListener(OnViewChangeListener onViewChangeListener) {
        listener = onViewChangeListener;
    }

    /**
     * Asks before deleting. Confirm removes the bean by object equality and notifies at the given
     * adapter position; cancel, back or an outside tap leave the data untouched.
     */
    private void showVerifyDialog(final ArticleContentBean articleContentBean, final int position) {
        final Dialog dialog = new Dialog(mContext, R.style.CommonRoundDialogStyle);
        dialog.setContentView(R.layout.dialog_common_layout);
        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams attributes = dialogWindow.getAttributes();
        attributes.gravity = Gravity.CENTER;
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // Width comes from DeviceUtils, the height wraps the content, and the window is centred.
        attributes.width = DeviceUtils.getNormalDialogWidthOrHeight(mContext, true);
        dialogWindow.setAttributes(attributes);
        TextView textView = dialog.findViewById(R.id.dialog_common_content_textView);
        textView.setText(R.string.article_verify_delete);
        dialog.findViewById(R.id.dialog_common_confirm_textView).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                datas.remove(articleContentBean);
                notifyDeleteItemPosition(position);
                dialog.cancel();
            }
        });
        dialog.findViewById(R.id.dialog_common_cancel_textView).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }

    /**
     * Title row views: the input and the character counter updated by setTitleLimit.
     */
    class TitleViewHolder extends RecyclerView.ViewHolder {
        EditText titleEdit;
        TextView titleLimit;

        public TitleViewHolder(View itemView) {
            super(itemView);
            titleEdit = itemView.findViewById(R.id.title_edit);
            titleLimit = itemView.findViewById(R.id.title_limit);
        }
    }

    /**
     * Heading row: static text plus a delete icon, with editing done through the listener.
     */
    class HeadingViewHolder extends RecyclerView.ViewHolder {
        TextView headingText;
        ImageView deleteIcon;

        public HeadingViewHolder(View itemView) {
            super(itemView);
            headingText = itemView.findViewById(R.id.heading_text);
            deleteIcon = itemView.findViewById(R.id.delete_icon);
        }
    }

    /**
     * Text block row: a single editable field whose content is written back to its bean on blur.
     */
    class TextViewHolder extends RecyclerView.ViewHolder {
        EditText textEdit;

        public TextViewHolder(View itemView) {
            super(itemView);
            textEdit = itemView.findViewById(R.id.text_edit);
        }
    }

    class BlockQuoteViewHolder extends RecyclerView.ViewHolder {
        TextView blockQuote;
        ImageView deleteIcon;

        public BlockQuoteViewHolder(View itemView) {
            super(itemView);
            blockQuote = itemView.findViewById(R.id.block_quote);
            deleteIcon = itemView.findViewById(R.id.delete_icon);
        }
    }

    class SplitLineViewHolder extends RecyclerView.ViewHolder {
        ImageView lineDelete;

        public SplitLineViewHolder(View itemView) {
            super(itemView);
            lineDelete = itemView.findViewById(R.id.line_delete);
        }
    }

    /**
     * Image row views. editImageTop is the RoundImageView whose radius follows whether a caption
     * is present.
     */
    class ImageViewHolder extends RecyclerView.ViewHolder {
        ImageView articleImage;
        RoundImageView editImageTop;
        ImageView imageDelete;
        CTextView addImageAnnotation;
        CTextView setTopImage;
        CTextView imageAnnotation;

        public ImageViewHolder(View itemView) {
            super(itemView);
            articleImage = itemView.findViewById(R.id.essay_image);
            editImageTop = itemView.findViewById(R.id.edit_image_top);
            imageDelete = itemView.findViewById(R.id.image_delete);
            addImageAnnotation = itemView.findViewById(R.id.add_image_annotation);
            setTopImage = itemView.findViewById(R.id.set_top_image);
            imageAnnotation = itemView.findViewById(R.id.image_annotation);
        }
    }

    class VideoViewHolder extends RecyclerView.ViewHolder {
        ImageView videoFirst;
        ImageView videoPlay;
        ImageView videoDelete;

        public VideoViewHolder(View itemView) {
            super(itemView);
            videoFirst = itemView.findViewById(R.id.video_first);
            videoPlay = itemView.findViewById(R.id.video_play);
            videoDelete = itemView.findViewById(R.id.video_delete);
        }
    }

    class CampViewHolder extends RecyclerView.ViewHolder {
        ImageView campImage;
        TextView campsName;
        RatingBar campStarts;
        TextView campPrice;
        LinearLayout campInfoLayout;
        ImageView campInfoImage;
        CTextView campInfoContent;
        ImageView campDelete;

        public CampViewHolder(View itemView) {
            super(itemView);
            campImage = itemView.findViewById(R.id.camp_image);
            campsName = itemView.findViewById(R.id.camp_name);
            campStarts = itemView.findViewById(R.id.camp_starts);
            campPrice = itemView.findViewById(R.id.camp_price);
            campInfoLayout = itemView.findViewById(R.id.camp_info_layout);
            campInfoImage = itemView.findViewById(R.id.camp_info_image);
            campInfoContent = itemView.findViewById(R.id.camp_info_content);
            campDelete = itemView.findViewById(R.id.camp_delete);
        }
    }

    class LocationViewHolder extends RecyclerView.ViewHolder {
        CTextView locationTitle;
        CTextView locationAddress;
        ImageView locationDelete;

        public LocationViewHolder(View itemView) {
            super(itemView);
            locationTitle = itemView.findViewById(R.id.location_title);
            locationAddress = itemView.findViewById(R.id.location_address);
            locationDelete = itemView.findViewById(R.id.location_delete);
        }
    }

    /**
     * Trailing input row; onBindViewHolder keeps the latest instance in editorHolder.
     */
    class EditorLightViewHolder extends RecyclerView.ViewHolder {
        EditText editorLight;

        public EditorLightViewHolder(View itemView) {
            super(itemView);
            editorLight = itemView.findViewById(R.id.editor_light);
        }
    }

    /**
     * Vehicle row views; the delete icon shares the delete_icon id used by other layouts.
     */
    class VehicleViewHolder extends RecyclerView.ViewHolder {
        ImageView mVehicleModePosterImageView;
        TextView mVehicleModeNameTextView;
        ImageView mVehicleModeDeleteImageView;
        RatingBar mVehicleModeRatingBar;
        TextView mVehicleModeScoreTextView;
        TextView mVehicleModePriceTextView;
        TextView mVehicleModeInfoTextView;

        public VehicleViewHolder(View itemView) {
            super(itemView);
            mVehicleModePosterImageView = itemView.findViewById(R.id.vehicle_mode_poster_imageView);
            mVehicleModeNameTextView = itemView.findViewById(R.id.vehicle_mode_name_textView);
            mVehicleModeDeleteImageView = itemView.findViewById(R.id.delete_icon);
            mVehicleModeRatingBar = itemView.findViewById(R.id.vehicle_mode_ratingBar);
            mVehicleModeScoreTextView = itemView.findViewById(R.id.vehicle_mode_score_textView);
            mVehicleModePriceTextView = itemView.findViewById(R.id.vehicle_mode_price_textView);
            mVehicleModeInfoTextView = itemView.findViewById(R.id.vehicle_mode_info_textView);
        }
    }

    /**
     * Callbacks to the hosting screen; each call site checks for a null listener first.
     */
    public interface OnViewChangeListener {
        /**
         * Fires after each title edit, with the untrimmed title.
         */
        void onTitleChanged(String title);

        /**
         * Fires from getEditorText with trimmed, non-empty editor text, after the field has been
         * cleared.
         */
        void onAddText(String editText);

        /**
         * The tag is "article_title" for the title (blur or Enter) or "edit" for the editor row
         * (blur), and the content is trimmed.
         */
        void onEditorLoseFocus(String content, String tag);

        void onEditChanged(String editText);

        /**
         * Title focus gain passes true; a text block or the editor gaining focus passes whether
         * the title still has focus.
         */
        void onFocusChanged(boolean hasFocus);

        /**
         * Tap on a heading, block quote, location or vehicle row, with the data index and adapter
         * position captured at bind.
         */
        void onViewItemClick(ArticleContentBean bean, int dataPosition, int position);

        void onAddAnnClick(ArticleContentBean bean, int dataPosition, int position);

        /**
         * Fires after the cover flags in datas have moved to this image.
         */
        void onSetTopImageClick(String imageUrl, int position);

        /**
         * Fires after the drop animation with the live list, the last swap's indices and the drag
         * origin, all as data indices.
         */
        void onDragViewEnd(List<ArticleContentBean> datas, int datafrom, int dataTo, int startPosition);

        /**
         * Fires on a tap on an image's delete icon, before confirmation.
         */
        void onDeleteImage();
    }

    /**
     * Set through setOnViewChangeListener; while null, every callback is skipped.
     */
    OnViewChangeListener listener;

}
