/*
 * Lets the user repost a feed item, article or news entry with a comment, @-mentions of users and
 * #-topics, and shows a preview of the item being reposted. initData reads the "from_where" and
 * "repost_obj" extras and stores the object in one of six fields. It then builds the preview
 * (author avatar and nickname, title, cover image or a camp card), a prefilled
 * "//@nickname:content" chain for the edit box, and repostIdList of the authors involved. initView
 * builds the title bar with a publish button and attaches the text watcher that opens pickers when
 * @ or # is typed. Mentions from either path go through addSingleUser, which keeps mentionUsers
 * and mentionUserId aligned. On publish, ids whose mention text is gone are dropped, and the
 * presenter's callbacks show a toast, finishing the screen on success.
 */
package com.altalia.ait.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindDimen;
import butterknife.BindView;
import butterknife.OnClick;

import com.bobomee.android.mentions.edit.MentionEditText;
import com.bumptech.glide.request.RequestOptions;
import com.altalia.activity.mgr.CustomerActivityManager;
import com.altalia.ait.inter.RepostInter;
import com.altalia.ait.presenter.RepostPresenter;
import com.altalia.base.mvp.MVPBaseActivity;
import com.altalia.base.response.CommonResponse;
import com.altalia.common.listener.OnItemClickListener;
import com.altalia.emoji.ui.EmojiView;
import com.altalia.glide.image.ImageLoader;
import com.altalia.home.camp.CampDetailsActivity;
import com.altalia.home.rv.camper.TopicDetailActivity;
import com.altalia.main.R;
import com.altalia.other.utils.FToastUtils;
import com.altalia.request.bean.RePostRequestBean;
import com.altalia.response.ait.MentionTopicData;
import com.altalia.response.ait.MentionUser;
import com.altalia.response.ait.RvCmsDetailData;
import com.altalia.response.ait.RvLimoNewsData;
import com.altalia.response.ait.RvPostArticleData;
import com.altalia.response.ait.RvPostDetailData;
import com.altalia.response.article.detail.ArticleDetailBean;
import com.altalia.response.bean.AuthorData;
import com.altalia.response.bean.CampInfoData;
import com.altalia.response.bean.DynamicsData;
import com.altalia.response.bean.DynamicsDetailsData;
import com.altalia.response.bean.DynamicsNewData;
import com.altalia.response.bean.HomeInfoDetailData;
import com.altalia.response.bean.VideoPlayData;
import com.altalia.ui.utils.CTextView;
import com.altalia.ui.utils.SoftKeyBoardListener;
import com.altalia.utils.AntiShake;
import com.altalia.utils.DeviceUtils;
import com.altalia.utils.ImageResIconUtils;
import com.altalia.utils.IntentUtils;
import com.altalia.utils.ListUtils;
import com.altalia.utils.MyDebouncingOnClickListener;
import com.altalia.utils.SDKUtils;
import com.altalia.utils.StringUtils;
import com.altalia.utils.ViewUtils;

import io.github.rockerhieu.emojicon.EmojiconsData;
import io.github.rockerhieu.emojicon.emoji.Emojicon;
import io.reactivex.functions.Consumer;

import java.io.Serializable;
import java.util.ArrayList;

import rx_activity_result2.Result;
import rx_activity_result2.RxActivityResult;

/**
 * 此页适配了 限时活动，以及文章，普通帖子
 * 同时也适配了首页 推荐，关注，单帖
 */

public class RepostActivity extends MVPBaseActivity<RepostInter, RepostPresenter> implements RepostInter {

    /**
     * Standard margin, in pixels. Used as the top margin of the preview below the edit box and as
     * the side margin subtracted when sizing the camp image.
     */
    @BindDimen(R.dimen.standard_margin)
    int viewSize16;

    /**
     * Width in pixels given to the publish button in initView.
     */
    @BindDimen(R.dimen.standard_xxx_large_margin)
    int viewSize60;

    /**
     * Height in pixels given to the publish button in initView.
     */
    @BindDimen(R.dimen.standard_xxx_big_margin)
    int viewSize32;

    /**
     * Text colour of the publish button, drawn on a theme-coloured rounded background.
     */
    @BindColor(R.color.colorWhite)
    int colorWhite;

    /**
     * Emoji panel below the edit box. Its visibility is mirrored by the Boolean tag on
     * mEmojiCheckImage.
     */
    @BindView(R.id.emoji_view)
    EmojiView mEmojiView;

    @BindView(R.id.title_layout_title_textView)
    CTextView mTitleText;

    @BindView(R.id.title_layout_left_imageView)
    ImageView titleLeftImage;

    /**
     * Shown instead of any preview when the reposted item is flagged as deleted.
     */
    @BindView(R.id.delete_view)
    View deleteView;

    @BindView(R.id.content_image)
    ImageView contentImage;

    @BindView(com.telnono.lib.R.id.content_text)
    TextView contentText;

    /**
     * Preview block (avatar or cover, nickname, title) used for every item that has no associated
     * camp.
     */
    @BindView(R.id.repost_content_layout)
    View mRepostContentLayout;

    @BindView(R.id.user_nickname)
    TextView userNickname;

    /**
     * Repost text input. It holds mention and topic spans and exposes the formatted text and range
     * manager used when publishing and prefilling.
     */
    @BindView(R.id.repost_edit)
    MentionEditText mRepostEdit;

    /**
     * Toggles between the emoji panel and the keyboard. Its tag stores whether the panel is
     * currently shown.
     */
    @BindView(R.id.emoji_check_image)
    ImageView mEmojiCheckImage;

    /**
     * 关联营地时所展示的信息控件
     */
    @BindView(R.id.camp_simple_info_main_layout)
    View mCampInfoMainLayout;

    /**
     * Camp thumbnail, resized to a square of mImageSize when a camp card is shown.
     */
    @BindView(R.id.camp_simple_info_item_imageView)
    ImageView mCampImageView;

    @BindView(R.id.camp_simple_info_item_name_textView)
    TextView mCampNameTextView;

    @BindView(R.id.camp_simple_info_item_ratingBar)
    RatingBar mCampRatingBar;

    /**
     * Coloured badge whose background, icon and text depend on the camp type code.
     */
    @BindView(R.id.camp_simple_info_item_scale_main_layout)
    View mScaleMainLayout;

    @BindView(R.id.camp_simple_info_item_scale_imageView)
    ImageView mCampScaleImageView;

    @BindView(R.id.camp_simple_info_item_scale_textView)
    TextView mCampScaleTextView;

    /**
     * Shows the camp price, or the free or unknown string when the camp reports one of those
     * states.
     */
    @BindView(R.id.camp_simple_info_item_info1_textView)
    TextView mPriceTextView;

    /**
     * Play icon over the preview image. It is made visible only in branches where the preview
     * comes from a video or a non-album, non-news CMS entry.
     */
    @BindView(R.id.video_play_image)
    ImageView playImage;

    /**
     * Edge length of the camp thumbnail: a quarter of the screen measure minus the two side
     * margins, computed only when a camp card is shown.
     */
    private int mImageSize;

    /**
     * Raw "type" extra from the launching intent, passed unchanged as the request type on publish.
     */
    private String postType;
    /**
     * Id of the object being reposted, sent as forward_id. Each data branch in initData overwrites
     * it, so it stays null if none matched.
     */
    private String postId;

    /**
     * initData assigns at most one of these six fields, chosen by the "from_where" extra and, for
     * some values, by the runtime class of "repost_obj". The others stay null, so only one preview
     * block below runs.
     */
    private RvLimoNewsData rvLimoNewsData;
    private ArticleDetailBean articleDetailBean;
    private DynamicsData dynamicsData;
    private DynamicsNewData dynamicsNewData;
    private DynamicsDetailsData mDynamicsDetailsData;
    private HomeInfoDetailData mHomeInfoDetailData;

    /**
     * Author ids collected while building the preview, sent as forward_uids. In nested cases the
     * inner author is added first, then the reposting author. Duplicates are not removed.
     */
    ArrayList<String> repostIdList = new ArrayList<>();
    /**
     * Mentions recorded by addSingleUser, in the same order as mentionUserId. On publish each one
     * is checked against the final text. This list is never pruned; only the id list is.
     */
    ArrayList<MentionUser> mentionUsers = new ArrayList<>();
    /**
     * Ids sent as mention_uids. addSingleUser adds each id at most once, and publish removes ids
     * whose mention text was deleted.
     */
    ArrayList<String> mentionUserId = new ArrayList<>();

    /**
     * Called by the MVP base class to obtain the presenter bound to this view.
     */
    @Override
    protected RepostPresenter createPresenter() {
        return new RepostPresenter();
    }

    /**
     * Cancels any pending repost request and detaches the view before super.onDestroy, so a late
     * response cannot call back into a finished activity. The watcher is removed because it
     * captures the activity.
     */
    @Override
    protected void onDestroy() {
        if (mPresenter != null) {
            mPresenter.cancelRequest();
            mPresenter.detachView();
        }

        mRepostEdit.removeTextChangedListener(repostTextWatcher);
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        // Hides the keyboard whenever the screen leaves the foreground, so it does not stay up
        // over the next screen.
        super.onPause();
        ViewUtils.hideSoftKeyboard(mRepostEdit);
    }

    /**
     * Turns a typed @ or # into a picker launch. The trigger character itself is deleted, and the
     * picked user or topic is inserted later as a span.
     */
    private TextWatcher repostTextWatcher = new TextWatcher() {

        private String beforeStr;

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            beforeStr = s.toString();
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

            // Deletions that empty the box reach here with empty text and are ignored.
            if (TextUtils.isEmpty(s)) {
                return;
            }

            // count == 1 means exactly one character was inserted at start, as with normal typing.
            // Pastes of several characters and deletions, where count is 0, never open a picker.
            if (count == 1 && !TextUtils.isEmpty(s)) {
                char c = s.toString().charAt(start);

                // Read before the picker is launched. The cursor sits just after the typed
                // trigger, so [index - 1, index) is that one character. For example, "hi@" with
                // the cursor at 3 deletes range 2..3 and leaves "hi".
                int selectionStartIndex = mRepostEdit.getSelectionStart();
                if (c == '@') {
                    // The picker result is delivered asynchronously after the picker closes, so
                    // the deletion below runs first. The mention is then inserted at the cursor
                    // position current at that time.
                    RxActivityResult.on(RepostActivity.this)
                            .startIntent(new Intent(mContext, SelectContactsActivity.class))
                            .subscribe(new Consumer<Result<RepostActivity>>() {
                                @Override
                                public void accept(Result<RepostActivity> activityResult) throws Exception {
                                    // A cancelled picker, or one that returns no data, leaves the
                                    // text unchanged.
                                    if (activityResult != null && activityResult.resultCode() == Activity.RESULT_OK) {
                                        Intent data = activityResult.data();
                                        if (data == null) {
                                            return;
                                        }

                                        // The picker returns the chosen user as a serialized
                                        // AuthorData under "Authorization". Its nickname gets a
                                        // trailing space, so typing can continue after the mention
                                        // span.
                                        AuthorData authorData = (AuthorData) data.getSerializableExtra("Authorization");
                                        MentionUser mentionUser = new MentionUser();
                                        mentionUser.setName(authorData.getNickname()+" ");
                                        mentionUser.setUser_id(authorData.getId());
                                        mRepostEdit.insert(mentionUser,mContext,myOnTextClickListener);
                                        // Records the user for mention_uids. A user picked twice
                                        // is inserted twice in the text but counted once.
                                        addSingleUser(mentionUser);
                                    }
                                }
                            });

                    // Deleting the trigger fires onTextChanged again with count 0, so this does
                    // not recurse into another picker.
                    mRepostEdit.getText().delete(selectionStartIndex - 1, selectionStartIndex);

                } else if (c == '#') {
                    RxActivityResult.on(RepostActivity.this)
                            .startIntent(new Intent(mContext, AddTopicActivity.class))
                            .subscribe(new Consumer<Result<RepostActivity>>() {
                                @Override
                                public void accept(Result<RepostActivity> activityResult) throws Exception {
                                    if (activityResult != null && activityResult.resultCode() == Activity.RESULT_OK) {
                                        Intent data = activityResult.data();
                                        if (data == null) {
                                            return;
                                        }
                                        // The topic picker returns its title under "text". Topics
                                        // are inserted as spans only and are not added to the
                                        // mention lists, so they never reach mention_uids.
                                        String topicTitle = data.getStringExtra("text");
                                        MentionTopicData topicData = new MentionTopicData(topicTitle);
                                        mRepostEdit.insert(topicData,mContext,myOnTextClickListener);
                                    }
                                }
                            });

                    mRepostEdit.getText().delete(selectionStartIndex - 1, selectionStartIndex);
                }
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    /**
     * Click handler given to each inserted mention or topic span. It reads the span text from the
     * view's current selection and opens the matching user page or topic page.
     */
    private View.OnClickListener myOnTextClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            TextView textView = (TextView) v;

            String text = textView.getText().subSequence(textView.getSelectionStart(), textView.getSelectionEnd()).toString();

            // For "@name " the text is trimmed and the @ removed, and the bare nickname is passed
            // to IntentUtils to open the user page.
            if(text.contains("@")){
                text = text.trim();
                text =  text.replace("@","");
                new IntentUtils().jumpUserDetailsPageFromAit(text);
            }else if(text.contains("#")){
                // Starts the topic page from the activity currently on top according to
                // CustomerActivityManager, passing the keyword with every # removed.
                Activity currentActivity = CustomerActivityManager.getInstance().getCurrentActivity();
                Intent intent = new Intent(currentActivity, TopicDetailActivity.class);
                intent.putExtra("topic_keywords_extra", text.replace("#",""));
                currentActivity.startActivity(intent);
            }
        }
    };

    @Override
    public void initData() {
        // All three preview areas start hidden. Later exactly one is shown: the deleted marker,
        // the plain preview, or the camp card.
        ViewUtils.setViewVisibility(mCampInfoMainLayout, View.GONE);
        ViewUtils.setViewVisibility(mRepostContentLayout, View.GONE);
        ViewUtils.setViewVisibility(deleteView, View.GONE);

        Intent intent = getIntent();
        // "from_where" must be present, because equals is called on it directly. An unrecognised
        // value leaves all six data fields null and produces an empty preview.
        String from_where = intent.getStringExtra("from_where");
        if(from_where.equals("rv_limo_type")){
            rvLimoNewsData = (RvLimoNewsData) intent.getSerializableExtra("repost_obj");
        }else if(from_where.equals("article")){
            articleDetailBean= (ArticleDetailBean) intent.getSerializableExtra("repost_obj");
        }else if(from_where.equals("home_recommend_type")){
            dynamicsNewData= (DynamicsNewData) intent.getSerializableExtra("repost_obj");
        }else if(from_where.equals("home_news_img_type") || from_where.equals("user_detail_repost")){
            Serializable serializableExtra = intent.getSerializableExtra("repost_obj");
            if(serializableExtra instanceof DynamicsNewData){
                dynamicsNewData= (DynamicsNewData) serializableExtra;
            }else if(serializableExtra instanceof DynamicsData) {
                dynamicsData= (DynamicsData) serializableExtra;
            }else if(serializableExtra instanceof HomeInfoDetailData){
                mHomeInfoDetailData= (HomeInfoDetailData) serializableExtra;
            }
        }else if(from_where.equals("home_new_video_type")){
            Serializable serializableExtra = intent.getSerializableExtra("repost_obj");
            if(serializableExtra instanceof DynamicsNewData){
                dynamicsNewData= (DynamicsNewData) serializableExtra;
            }else if(serializableExtra instanceof DynamicsData) {
                dynamicsData= (DynamicsData) serializableExtra;
            }else if(serializableExtra instanceof HomeInfoDetailData){
                mHomeInfoDetailData= (HomeInfoDetailData) serializableExtra;
            }

        }else if(from_where.equals("home_news_cms_type")){
            mHomeInfoDetailData= (HomeInfoDetailData) intent.getSerializableExtra("repost_obj");
        }else if(from_where.equals("home_news_feed_type")){
            // Feed reposts may carry a detail object, a new-style item or an old-style item. Each
            // is routed to its own field.
            Serializable serializableExtra = intent.getSerializableExtra("repost_obj");
            if(serializableExtra instanceof DynamicsDetailsData){
                mDynamicsDetailsData= (DynamicsDetailsData) intent.getSerializableExtra("repost_obj");
            }else if(serializableExtra instanceof DynamicsNewData){
                dynamicsNewData= (DynamicsNewData) serializableExtra;
            }else if(serializableExtra instanceof DynamicsData){
                dynamicsData= (DynamicsData) serializableExtra;
            }
        }

        postType = intent.getStringExtra("type");

        //文章，限时活动，普通动态皆是此UI
        String contentImageUrl = "", poster = "", contentTitle = "", contentNickname = "";
        CampInfoData campIntent = null;
        // Set from the is_del flag of a nested CMS entry, article or post. If true, the method
        // shows the deleted marker and returns before prefilling the edit box.
        boolean isDeleted = false;
        // Collects the "//@nickname:content" repost chain that is placed in the edit box at the
        // end of initData. It stays empty for items that start no chain.
        StringBuilder repostContentBuilder = new StringBuilder();
        if (rvLimoNewsData != null) {
            int type = rvLimoNewsData.getPostType();
            postId = rvLimoNewsData.getId();

            // Types 0–2 are the author's own post, so the preview uses the outer object. Only
            // types 1 and 2 add a chain entry for this author.
            if (type == 0 || type == 1 || type == 2) {
                AuthorData authorData = rvLimoNewsData.getAuthor();
                poster = authorData.getAvatar();
                contentNickname = authorData.getNickname();

                contentTitle = rvLimoNewsData.getContent();
                String topic_name = rvLimoNewsData.getTopic_name();
                if (!TextUtils.isEmpty(topic_name)) {
                    // A topic is shown as "#topic#" before the content. For example, topic "camp"
                    // and content "nice" give "#camp#nice".
                    contentTitle = '#' + topic_name + '#' + contentTitle;
                }

                if (type == 1 || type == 2) {
                    repostContentBuilder.append("//@")
                            .append(contentNickname)
                            .append(":")
                            .append(rvLimoNewsData.getContent());
                }

                String[] imgs = rvLimoNewsData.getImg();
                campIntent = rvLimoNewsData.getCamp_detail();

                // Image choice: video poster first, then the first image, otherwise empty (which
                // later falls back to the avatar).
                VideoPlayData videoPlayData = rvLimoNewsData.getVideo_object();
                if (videoPlayData != null) {
                    contentImageUrl = videoPlayData.getPoster();
                } else {
                    if (ListUtils.isEmpty(imgs)) {
                        contentImageUrl = "";
                    } else {
                        contentImageUrl = imgs[0];
                    }
                }
                repostIdList.add(authorData.getId());
            } else if (type == 3 || type == 4 || type == 5) {
                RvCmsDetailData cmsDetail = rvLimoNewsData.getCms_detail();
                String cmsType = cmsDetail.getType();
                // Album and news entries use the CMS poster with no play icon. Any other CMS type
                // is treated as video: the play icon is shown and the video poster is preferred.
                if (cmsType.equals("album") || cmsType.equals("news")) {
                    contentImageUrl = cmsDetail.getPoster();
                } else {
                    ViewUtils.setViewVisibility(playImage, View.VISIBLE);
                    VideoPlayData videoPlayData = rvLimoNewsData.getVideo_object();
                    if (videoPlayData != null) {
                        contentImageUrl = videoPlayData.getPoster();
                    } else {
                        contentImageUrl = cmsDetail.getPoster();
                    }
                }
                AuthorData authorData = cmsDetail.getAuthor();
                poster = authorData.getAvatar();
                contentNickname = authorData.getNickname();

                contentTitle = cmsDetail.getTitle();
                isDeleted = cmsDetail.getIs_del();

                repostContentBuilder.append("//@")
                        .append(rvLimoNewsData.getAuthor().getNickname())
                        .append(":")
                        .append(rvLimoNewsData.getContent());
                // Both the inner CMS author and the outer sharing author are recorded, inner
                // first.
                repostIdList.add(authorData.getId());
                repostIdList.add(rvLimoNewsData.getAuthor().getId());
            } else if (type == 6) {
                RvPostArticleData articleData = rvLimoNewsData.getArticle_detail();
                AuthorData authorData = articleData.getAuthor();
                poster = authorData.getAvatar();
                contentNickname = authorData.getNickname();
                contentTitle = articleData.getTitle();
                contentImageUrl = articleData.getPoster();
                isDeleted = articleData.getIs_del();
                repostContentBuilder.append("//@")
                        .append(rvLimoNewsData.getAuthor().getNickname())
                        .append(":")
                        .append(rvLimoNewsData.getContent());
                repostIdList.add(authorData.getId());
                repostIdList.add(rvLimoNewsData.getAuthor().getId());
            } else {
                // Any other type wraps another post. The preview shows that inner post, and the
                // chain credits the outer author with the outer comment.
                RvPostDetailData rvPostDetailData = rvLimoNewsData.getPost_detail();
                repostContentBuilder.append("//@")
                        .append(rvLimoNewsData.getAuthor().getNickname())
                        .append(":")
                        .append(rvLimoNewsData.getContent());
                AuthorData authorData = rvPostDetailData.getAuthor();
                poster = authorData.getAvatar();
                contentNickname = authorData.getNickname();
                contentTitle = rvPostDetailData.getContent();

                String topic_name = rvPostDetailData.getTopic_name();
                if (!TextUtils.isEmpty(topic_name)) {
                    contentTitle = '#' + topic_name + '#' + contentTitle;
                }

                campIntent = rvPostDetailData.getCamp_detail();
                isDeleted = rvPostDetailData.getIs_del();

                String[] imgs = rvPostDetailData.getImg();
                String[] sourceImages = rvLimoNewsData.getImg();

                // Image fallback order: inner video poster, inner first image, outer first image,
                // then empty.
                VideoPlayData videoPlayData = rvPostDetailData.getVideo_object();
                if (videoPlayData != null) {
                    ViewUtils.setViewVisibility(playImage, View.VISIBLE);
                    contentImageUrl = videoPlayData.getPoster();
                } else {
                    if (ListUtils.isEmpty(imgs)) {
                        if (ListUtils.isEmpty(sourceImages)) {
                            contentImageUrl = "";
                        } else {
                            contentImageUrl = sourceImages[0];
                        }
                    } else {
                        contentImageUrl = imgs[0];
                    }
                }
                repostIdList.add(authorData.getId());
                repostIdList.add(rvLimoNewsData.getAuthor().getId());
            }
        }

        // Same layout as the block above, but the type comes from the nested feed's string type
        // and the outer author is getUser().
        if (dynamicsNewData != null) {
            postId = dynamicsNewData.getId();
            if (dynamicsNewData != null) {
                if(dynamicsNewData.getFeed()!=null){
                    DynamicsData dyMain = dynamicsNewData.getFeed();
                    String type = dyMain.getType();
                    // parseInt throws NumberFormatException if the feed type is missing or not
                    // numeric.
                    int datype = Integer.parseInt(type);

                    // Every code other than 3–7 is treated as the user's own post. Types 1 and 2
                    // add a chain entry for that user.
                    if (datype != 3 && datype != 4 && datype != 5 && datype != 6 && datype != 7) {
                        AuthorData authorData = dynamicsNewData.getUser();
                        poster = authorData.getAvatar();
                        contentNickname = authorData.getNickname();
                        contentTitle = dynamicsNewData.getSummary();

                        if (datype == 1 || datype == 2) {
                            repostContentBuilder.append("//@")
                                    .append(contentNickname)
                                    .append(":")
                                    .append(dynamicsNewData.getSummary());
                        }

                        String[] imgs = dynamicsNewData.getPoster();
                        if(!ListUtils.isEmpty(imgs)){
                            contentImageUrl=imgs[0];
                        }
                        repostIdList.add(authorData.getId());
                    } else if (datype == 3 || datype == 4 || datype == 5) {
                        RvCmsDetailData cmsDetail = dyMain.getCms_detail();
                        String cmsType = cmsDetail.getType();
                        if (cmsType.equals("album") || cmsType.equals("news")) {
                            contentImageUrl = cmsDetail.getPoster();
                            ViewUtils.setViewVisibility(playImage, View.GONE);

                        } else {
                            VideoPlayData videoPlayData = dynamicsNewData.getVideo();
                            if (videoPlayData != null) {
                                contentImageUrl = videoPlayData.getPoster();
                            } else {
                                contentImageUrl = cmsDetail.getPoster();
                            }
                            ViewUtils.setViewVisibility(playImage, View.VISIBLE);
                        }
                        AuthorData authorData = cmsDetail.getAuthor();
                        poster = authorData.getAvatar();
                        contentNickname = authorData.getNickname();

                        contentTitle = cmsDetail.getTitle();
                        isDeleted = cmsDetail.getIs_del();

                        repostContentBuilder.append("//@")
                                .append(dynamicsNewData.getUser().getNickname())
                                .append(":")
                                .append(dynamicsNewData.getSummary());
                        repostIdList.add(authorData.getId());
                        repostIdList.add(dynamicsNewData.getUser().getId());
                    } else if (datype == 6) {
                        RvPostArticleData articleData = dyMain.getArticle_detail();
                        AuthorData authorData = articleData.getAuthor();
                        poster = authorData.getAvatar();
                        contentNickname = authorData.getNickname();
                        contentTitle = articleData.getTitle();
                        contentImageUrl = articleData.getPoster();
                        repostContentBuilder.append("//@")
                                .append(dynamicsNewData.getUser().getNickname())
                                .append(":")
                                .append(dynamicsNewData.getSummary());
                        repostIdList.add(authorData.getId());
                        isDeleted = articleData.getIs_del();
                        repostIdList.add(dynamicsNewData.getUser().getId());
                    } else {
                        // 7
                        RvPostDetailData rvPostDetailData = dyMain.getPost_detail();

                        repostContentBuilder.append("//@")
                                .append(dynamicsNewData.getUser().getNickname())
                                .append(":")
                                .append(dynamicsNewData.getSummary());
                        AuthorData authorData = rvPostDetailData.getAuthor();
                        poster = authorData.getAvatar();
                        contentNickname = authorData.getNickname();
                        contentTitle = rvPostDetailData.getContent();

                        String topic_name = rvPostDetailData.getTopic_name();
                        if (!TextUtils.isEmpty(topic_name)) {
                            contentTitle = '#' + topic_name + '#' + contentTitle;
                        }
                        campIntent = rvPostDetailData.getCamp_detail();
                        isDeleted = rvPostDetailData.getIs_del();

                        String[] imgs = rvPostDetailData.getImg();
                        String[] posters = dynamicsNewData.getPoster();

                        VideoPlayData videoPlayData = rvPostDetailData.getVideo_object();
                        if (videoPlayData != null) {
                            contentImageUrl = videoPlayData.getPoster();
                            ViewUtils.setViewVisibility(playImage, View.VISIBLE);

                        } else {
                            if (ListUtils.isEmpty(imgs)) {
                                if (ListUtils.isEmpty(posters)) {
                                    contentImageUrl = "";
                                } else {
                                    contentImageUrl = posters[0];
                                }
                            } else {
                                contentImageUrl = imgs[0];
                            }
                        }
                        repostIdList.add(authorData.getId());
                        repostIdList.add(dynamicsNewData.getUser().getId());
                    }

                }else {
                    // Without a feed object the item is shown directly: its user, title, and
                    // either the video poster with the play icon or its first poster image.
                    AuthorData authorData = dynamicsNewData.getUser();
                    VideoPlayData video = dynamicsNewData.getVideo();
                    if (video == null) {
                        String[] img = dynamicsNewData.getPoster();
                        if (ListUtils.isEmpty(img)) {
                            contentImageUrl = "";
                        } else {
                            contentImageUrl = img[0];
                        }
                    } else {
                        ViewUtils.setViewVisibility(playImage, View.VISIBLE);
                        contentImageUrl = video.getPoster();
                    }
                    poster = authorData.getAvatar();
                    contentNickname = authorData.getNickname();
                    contentTitle = dynamicsNewData.getTitle();
                    repostIdList.add(authorData.getId());
                }
            }
        }


        if(dynamicsData!= null){
            postId=dynamicsData.getId();
            // Only the user-detail source carries the type codes below. Other sources that reach
            // this block get the plain post preview in the else branch.
            if(from_where.equals("user_detail_repost")){

                String type = dynamicsData.getType();
                int datype = Integer.parseInt(type);

                if (datype != 3 && datype != 4 && datype != 5 && datype != 6 && datype != 7) {
                    AuthorData authorData = dynamicsData.getAuthor();
                    poster = authorData.getAvatar();
                    contentNickname = authorData.getNickname();
                    contentTitle = dynamicsData.getContent();
                    String topic_name = dynamicsData.getTopic_name();

                    // For types 1 and 2 the chain places topic_name directly before the content,
                    // with no # markers, unlike the preview title.
                    if (datype == 1 || datype == 2) {
                        repostContentBuilder.append("//@")
                                .append(contentNickname)
                                .append(":")
                                .append(TextUtils.isEmpty(topic_name) ? "" : topic_name)
                                .append(dynamicsData.getContent());
                    }

                    String[] imgs = dynamicsData.getImg();
                    campIntent = dynamicsData.getCamp_detail();

                    VideoPlayData videoPlayData = dynamicsData.getVideo_object();
                    if (videoPlayData != null) {
                        contentImageUrl = videoPlayData.getPoster();
                        ViewUtils.setViewVisibility(playImage, View.VISIBLE);
                    } else {
                        if (ListUtils.isEmpty(imgs)) {
                            contentImageUrl = "";
                        } else {
                            contentImageUrl = imgs[0];
                        }
                    }
                    repostIdList.add(authorData.getId());
                } else if (datype == 3 || datype == 4 || datype == 5) {
                    RvCmsDetailData cmsDetail = dynamicsData.getCms_detail();
                    String cmsType = cmsDetail.getType();
                    if (cmsType.equals("album") || cmsType.equals("news")) {
                        contentImageUrl = cmsDetail.getPoster();
                    } else {
                        ViewUtils.setViewVisibility(playImage, View.VISIBLE);
                        VideoPlayData videoPlayData = dynamicsData.getVideo_object();
                        if (videoPlayData != null) {
                            contentImageUrl = videoPlayData.getPoster();
                        } else {
                            contentImageUrl = cmsDetail.getPoster();
                        }
                    }
                    AuthorData authorData = cmsDetail.getAuthor();
                    poster = authorData.getAvatar();
                    contentNickname = authorData.getNickname();

                    contentTitle = cmsDetail.getTitle();
                    isDeleted = cmsDetail.getIs_del();

                    repostContentBuilder.append("//@")
                            .append(dynamicsData.getAuthor().getNickname())
                            .append(":")
                            .append(dynamicsData.getContent());
                    repostIdList.add(authorData.getId());
                    repostIdList.add(dynamicsData.getAuthor().getId());
                } else if (datype == 6) {
                    RvPostArticleData articleData = dynamicsData.getArticle_detail();
                    AuthorData authorData = articleData.getAuthor();
                    poster = authorData.getAvatar();
                    contentNickname = authorData.getNickname();
                    contentTitle = articleData.getTitle();
                    contentImageUrl = articleData.getPoster();
                    isDeleted = articleData.getIs_del();
                    repostContentBuilder.append("//@")
                            .append(dynamicsData.getAuthor().getNickname())
                            .append(":")
                            .append(dynamicsData.getContent());
                    repostIdList.add(authorData.getId());
                    repostIdList.add(dynamicsData.getAuthor().getId());
                } else {
                    // 7
                    RvPostDetailData rvPostDetailData = dynamicsData.getPost_detail();
                    repostContentBuilder.append("//@")
                            .append(dynamicsData.getAuthor().getNickname())
                            .append(":")
                            .append(dynamicsData.getContent());
                    AuthorData authorData = rvPostDetailData.getAuthor();
                    poster = authorData.getAvatar();
                    contentNickname = authorData.getNickname();
                    contentTitle = rvPostDetailData.getContent();

                    String topic_name = rvPostDetailData.getTopic_name();
                    if (!TextUtils.isEmpty(topic_name)) {
                        contentTitle = '#' + topic_name + '#' + contentTitle;
                    }

                    campIntent = rvPostDetailData.getCamp_detail();
                    isDeleted = rvPostDetailData.getIs_del();

                    String[] imgs = rvPostDetailData.getImg();
                    String[] sourceImages = dynamicsData.getImg();

                    VideoPlayData videoPlayData = rvPostDetailData.getVideo_object();
                    if (videoPlayData != null) {
                        ViewUtils.setViewVisibility(playImage, View.VISIBLE);
                        contentImageUrl = videoPlayData.getPoster();
                    } else {
                        if (ListUtils.isEmpty(imgs)) {
                            if (ListUtils.isEmpty(sourceImages)) {
                                contentImageUrl = "";
                            } else {
                                contentImageUrl = sourceImages[0];
                            }
                        } else {
                            contentImageUrl = imgs[0];
                        }
                    }
                    repostIdList.add(authorData.getId());
                    repostIdList.add(dynamicsData.getAuthor().getId());
                }
            }else {
                contentTitle = dynamicsData.getContent();
                AuthorData authorData = dynamicsData.getAuthor();
                poster = authorData.getAvatar();
                contentNickname = authorData.getNickname();
                String[] img = dynamicsData.getImg();
                campIntent = dynamicsData.getCamp_detail();
                VideoPlayData videoPlayData = dynamicsData.getVideo_object();
                if (videoPlayData != null) {
                    ViewUtils.setViewVisibility(playImage, View.VISIBLE);
                    contentImageUrl = videoPlayData.getPoster();
                } else {
                    if (ListUtils.isEmpty(img)) {
                        contentImageUrl = "";
                    } else {
                        contentImageUrl = img[0];
                    }
                }
                repostIdList.add(authorData.getId());

            }

        }

        //单帖 更多动态转发动态
        if(mDynamicsDetailsData!= null){
            // The detail type is a numeric string. parseInt fails on a missing or non-numeric
            // value.
            int type = Integer.parseInt(mDynamicsDetailsData.getType());
            postId = mDynamicsDetailsData.getId();
            if (type == 0 || type == 1 || type == 2) {
                AuthorData authorData = mDynamicsDetailsData.getAuthor();
                poster = authorData.getAvatar();
                contentNickname = authorData.getNickname();
                contentTitle = mDynamicsDetailsData.getContent();
                if (type == 1 || type == 2) {
                    repostContentBuilder.append("//@")
                            .append(contentNickname)
                            .append(":")
                            .append(mDynamicsDetailsData.getContent());
                }

                String[] imgs = mDynamicsDetailsData.getImg();
                campIntent = mDynamicsDetailsData.getCamp_detail();

                VideoPlayData videoPlayData = mDynamicsDetailsData.getVideo_object();
                if (videoPlayData != null) {
                    contentImageUrl = videoPlayData.getPoster();
                } else {
                    if (ListUtils.isEmpty(imgs)) {
                        contentImageUrl = "";
                    } else {
                        contentImageUrl = imgs[0];
                    }
                }
                repostIdList.add(authorData.getId());
            } else if (type == 3 || type == 4 || type == 5) {
                RvCmsDetailData cmsDetail = mDynamicsDetailsData.getCms_detail();
                String cmsType = cmsDetail.getType();
                if (cmsType.equals("album") || cmsType.equals("news")) {
                    contentImageUrl = cmsDetail.getPoster();
                } else {
                    ViewUtils.setViewVisibility(playImage, View.VISIBLE);
                    VideoPlayData videoPlayData = mDynamicsDetailsData.getVideo_object();
                    if (videoPlayData != null) {
                        contentImageUrl = videoPlayData.getPoster();
                    } else {
                        contentImageUrl = cmsDetail.getPoster();
                    }
                }
                AuthorData authorData = cmsDetail.getAuthor();
                poster = authorData.getAvatar();
                contentNickname = authorData.getNickname();

                contentTitle = cmsDetail.getTitle();
                isDeleted = cmsDetail.getIs_del();

                repostContentBuilder.append("//@")
                        .append(mDynamicsDetailsData.getAuthor().getNickname())
                        .append(":")
                        .append(mDynamicsDetailsData.getContent());
                repostIdList.add(authorData.getId());
                repostIdList.add(mDynamicsDetailsData.getAuthor().getId());
            } else if (type == 6) {
                RvPostArticleData articleData = mDynamicsDetailsData.getArticle_detail();
                AuthorData authorData = articleData.getAuthor();
                poster = authorData.getAvatar();
                contentNickname = authorData.getNickname();
                contentTitle = articleData.getTitle();
                contentImageUrl = articleData.getPoster();
                isDeleted = articleData.getIs_del();
                repostContentBuilder.append("//@")
                        .append(mDynamicsDetailsData.getAuthor().getNickname())
                        .append(":")
                        .append(mDynamicsDetailsData.getContent());
                repostIdList.add(authorData.getId());
                repostIdList.add(mDynamicsDetailsData.getAuthor().getId());
            } else {
                // Reposted post. Here the chain entry uses the inner post author's nickname,
                // followed by the raw topic name and the outer content.
                RvPostDetailData rvPostDetailData = mDynamicsDetailsData.getPost_detail();
                AuthorData authorData = rvPostDetailData.getAuthor();
                poster = authorData.getAvatar();
                contentNickname = authorData.getNickname();
                contentTitle = rvPostDetailData.getContent();

                String topic_name = rvPostDetailData.getTopic_name();
                repostContentBuilder.append("//@")
                        .append(contentNickname)
                        .append(":")
                        .append(TextUtils.isEmpty(topic_name) ? "" : topic_name)
                        .append(mDynamicsDetailsData.getContent());

                campIntent = rvPostDetailData.getCamp_detail();
                isDeleted = rvPostDetailData.getIs_del();

                String[] imgs = rvPostDetailData.getImg();
                String[] sourceImages = mDynamicsDetailsData.getImg();

                VideoPlayData videoPlayData = rvPostDetailData.getVideo_object();
                if (videoPlayData != null) {
                    ViewUtils.setViewVisibility(playImage, View.VISIBLE);
                    contentImageUrl = videoPlayData.getPoster();
                } else {
                    if (ListUtils.isEmpty(imgs)) {
                        if (ListUtils.isEmpty(sourceImages)) {
                            contentImageUrl = "";
                        } else {
                            contentImageUrl = sourceImages[0];
                        }
                    } else {
                        contentImageUrl = imgs[0];
                    }
                }
                repostIdList.add(authorData.getId());
                repostIdList.add(mDynamicsDetailsData.getAuthor().getId());
            }
        }


        //文章
        if(articleDetailBean!= null){
            // Articles start no chain. The preview uses the title, the author and the first poster
            // image, and the numeric id is turned into a string for forward_id.
            contentTitle = articleDetailBean.getTitle();//标题
            postId = String.valueOf(articleDetailBean.getId());
            AuthorData authorData = articleDetailBean.getAuthor();
            poster = authorData.getAvatar();
            contentNickname = authorData.getNickname();
            String[] posters = articleDetailBean.getPoster();
            if (ListUtils.isEmpty(posters)) {
                contentImageUrl = "";
            } else {
                contentImageUrl = posters[0];
            }
            repostIdList.add(authorData.getId());
        }

        //资讯
        if(mHomeInfoDetailData!= null){
            // News entries start no chain. A video poster with the play icon takes precedence over
            // the first poster image.
            postId = mHomeInfoDetailData.getId();
            contentTitle = mHomeInfoDetailData.getTitle();
            AuthorData authorData = mHomeInfoDetailData.getUser();
            poster = authorData.getAvatar();
            contentNickname = authorData.getNickname();
            String[] posters = mHomeInfoDetailData.getPoster();
            VideoPlayData video = mHomeInfoDetailData.getVideo();
            if(video != null){
                contentImageUrl=video.getPoster();
                ViewUtils.setViewVisibility(playImage, View.VISIBLE);
            }
            else if (!ListUtils.isEmpty(posters)) {
                contentImageUrl = posters[0];
            }
            else {
                contentImageUrl = "";
            }
            repostIdList.add(authorData.getId());
        }

        // A deleted original shows only the marker. Returning here also skips prefilling the chain
        // into the edit box.
        if (isDeleted) {
            ViewUtils.setViewVisibility(deleteView, View.VISIBLE);
            return;
        } else {
            // A camp with a non-empty cid replaces the plain preview with the camp card.
            if (campIntent == null || TextUtils.isEmpty(campIntent.getCid())) {

                //文章 限时活动 动态所显示的UI控件
                ViewUtils.setViewVisibility(mRepostContentLayout, View.VISIBLE);

                userNickname.setText(contentNickname);
                contentText.setText(contentTitle);
                // If no cover image was found, the author's avatar is shown instead. A failed load
                // shows the default list icon.
                ImageLoader.displayImageCustomOption(mContext,
                        TextUtils.isEmpty(contentImageUrl) ? poster : contentImageUrl, contentImage, new RequestOptions()
                                .centerCrop()
                                .error(R.drawable.list_def_icon)
                );
            } else {
                // For example, if the screen measure is 1080 px and the margin is 48 px, then
                // (1080 − 96) / 4 = 246 px.
                mImageSize = (DeviceUtils.getScreenWidthAndHeight(mContext, true) - viewSize16 * 2) / 4;
                // The camp is stored in the view tag so the click handler reads it back from the
                // clicked view instead of capturing the local.
                mCampInfoMainLayout.setTag(campIntent);
                ViewUtils.setViewVisibility(mCampInfoMainLayout, View.VISIBLE);
                // Debounced listener, so repeated taps open the camp details only once. The camp
                // is opened by cid and uuid from the activity currently on top.
                mCampInfoMainLayout.setOnClickListener(new MyDebouncingOnClickListener() {
                    @Override
                    public void doClick(View v) {
                        CampInfoData campInfoData = (CampInfoData) v.getTag();
                        if (campInfoData == null) {
                            return;
                        }
                        Activity currentActivity = CustomerActivityManager.getInstance().getCurrentActivity();
                        Intent intent = new Intent(currentActivity, CampDetailsActivity.class);
                        intent.putExtra("camp_id", campInfoData.getCid());
                        intent.putExtra("camp_uuid", campInfoData.getUuid());
                        currentActivity.startActivity(intent);
                    }
                });

                ViewGroup.LayoutParams layoutParams = mCampImageView.getLayoutParams();
                layoutParams.width = layoutParams.height = mImageSize;

                ViewUtils.setViewVisibility(mCampInfoMainLayout, View.VISIBLE);
                mCampInfoMainLayout.setTag(campIntent);
                // The thumbnail URL is built by StringUtils.join from the camp image path and a
                // small-style processing suffix, and loaded at mImageSize with a default camp
                // icon.
                String imgpath = StringUtils.join(campIntent.getImgpath(), "?x-oss-process=style/small");
                com.altalia.glide.image.ImageLoader.displayImage(mContext, imgpath, mCampImageView,
                        mImageSize, mImageSize, R.drawable.small_camp_default_icon);


                mCampNameTextView.setText(campIntent.getName());
                mCampRatingBar.setRating(campIntent.getScore());
                // The camp type code selects the badge background, icon, colour and the format
                // string that is filled with the camp scale.
                int type = campIntent.getType();

                mScaleMainLayout.setBackgroundResource(ImageResIconUtils.getCampTypeSmallRoundBgRes(type));
                mCampScaleImageView.setImageResource(ImageResIconUtils.getCampWhiteSmallTypeRes(type));
                mCampScaleTextView.setText(StringUtils.format(ImageResIconUtils.getCampTypeName(type), campIntent.getScale()));
                mCampScaleTextView.setTextColor(SDKUtils.getColor(mContext, ImageResIconUtils.getCampTypeColor(type)));

                if (campIntent.isFree()) {
                    mPriceTextView.setText(R.string.free_str);
                } else if (campIntent.isUnKnow()) {
                    mPriceTextView.setText(R.string.unknown_str);
                } else {
                    mPriceTextView.setText(campIntent.getPrice());
                }
            }
        }


        // Fills the edit box with the chain and registers its @ parts with the box's range
        // manager, so they behave as mention spans.
        StringUtils.addAitUserDataAndText(mContext, mRepostEdit, repostContentBuilder.toString(), mRepostEdit.getRangeManager());
    }

    @Override
    public void initView() {
        // Turns the shared title bar into a close button on the left and a publish button on the
        // right, with no title text.
        ViewUtils.setViewVisibility(mTitleText,View.GONE);
        titleLeftImage.setImageResource(R.drawable.black_close_36_icon);

        // Both casts refer to the same layout-params object, since RelativeLayout.LayoutParams
        // extends MarginLayoutParams. The preview is placed below the edit box with a top margin.
        RelativeLayout.LayoutParams contentLayoutParams = (RelativeLayout.LayoutParams) mRepostContentLayout.getLayoutParams();
        contentLayoutParams.addRule(RelativeLayout.BELOW, R.id.repost_edit);

        ViewGroup.MarginLayoutParams otherLayoutParams = (ViewGroup.MarginLayoutParams) mRepostContentLayout.getLayoutParams();
        otherLayoutParams.topMargin = viewSize16;

        // The right-hand title slot is a ViewStub, so it must be inflated before the publish text
        // view can be found by id.
        ViewStub titleRightViewStub = findViewById(R.id.title_layout_right_viewStub);
        titleRightViewStub.inflate();

        TextView titleRightView = findViewById(R.id.common_title_right_textView);
        titleRightView.setText(R.string.publish_str);
        titleRightView.setTextColor(colorWhite);
        titleRightView.setBackgroundResource(R.drawable.theme_color_16_round_rect);
        ViewGroup.LayoutParams rightLayoutParams = titleRightView.getLayoutParams();
        rightLayoutParams.width = viewSize60;
        rightLayoutParams.height = viewSize32;
        titleRightView.setGravity(Gravity.CENTER);

        // The watcher is attached here and removed in onDestroy.
        mRepostEdit.addTextChangedListener(repostTextWatcher);

        titleRightView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //先拿到转发文字
                String formattedText = mRepostEdit.getFormatCharSequence().toString();
                //做了提及删减判断后 筛选出需要发送的请求
                ArrayList<MentionUser> deletedMentions = new ArrayList<>();

                for (int i = 0; i < mentionUsers.size(); i++) {
                    // A mention counts as deleted when its formatted form no longer appears in the
                    // formatted text. Its id is then removed, so it is not sent in mention_uids.
                    if (!formattedText.contains(mentionUsers.get(i).formatData().formatCharSequence())) {//没包含代表删了
                        deletedMentions.add(mentionUsers.get(i));
                        mentionUserId.remove(mentionUsers.get(i).getUser_id());
                    }
                }

                //再做纯文本判断 默认转发文字
                String s = mRepostEdit.getText().toString();
                // An empty comment is replaced by a fixed default text, so the request always
                // carries content.
                if (TextUtils.isEmpty(s)) {
                    s = "转发了";
                }

                RePostRequestBean rePostRequestBean = new RePostRequestBean();
                rePostRequestBean.setForward_id(postId);
                rePostRequestBean.setType(postType);
                rePostRequestBean.setContent(s);
                // Both id lists are converted with StringUtils.arrayToString before being set on
                // the request.
                rePostRequestBean.setForward_uids(StringUtils.arrayToString(repostIdList));
                rePostRequestBean.setMention_uids(StringUtils.arrayToString(mentionUserId));
                // The presenter reports the outcome through onRepostLimoNewsSuccess or
                // onRepostLimoNewsFailed.
                mPresenter.repostLimoNews(rePostRequestBean);
            }
        });

        initEmojiHidden();
    }

    /**
     * Inserts the chosen emoji at the cursor, replacing any selected text.
     */
    private OnItemClickListener<EmojiconsData> onItemClickListener = new OnItemClickListener<EmojiconsData>() {
        @Override
        public void onItemClick(View view, EmojiconsData emojiconsData, int position) {
            Emojicon emoji = emojiconsData.emojicon;
            int start = mRepostEdit.getSelectionStart();
            int end = mRepostEdit.getSelectionEnd();
            // A negative selection start means the box has no cursor, so the emoji is appended to
            // the end.
            if (start < 0) {
                mRepostEdit.append(emoji.getEmoji());
            } else {
                // min and max order the range, because the selection start can lie after its end
                // when text is selected backwards.
                mRepostEdit.getText().replace(Math.min(start, end),
                        Math.max(start, end), emoji.getEmoji(),
                        0, emoji.getEmoji().length());
            }
        }
    };

    @Override
    public int getLayoutContentId() {
        return R.layout.activity_repost;
    }

    @Override
    public void onRepostLimoNewsSuccess(CommonResponse data) {
        // Success shows a toast and closes the screen. On failure the screen stays open so the
        // user can retry.
        FToastUtils.toastCenter(R.string.repost_success);
        finish();
    }

    @Override
    public void onRepostLimoNewsFailed(String msg) {
        // Shows the server message, or a generic error string when the message is empty.
        FToastUtils.toastCenter(TextUtils.isEmpty(msg) ? getResources().getString(R.string.repost_error) : msg);
    }

    /**
     * Shared by the three buttons, so a tap that comes too soon after the previous one on any of
     * them is ignored.
     */
    private AntiShake antiShake = new AntiShake();

    @OnClick({R.id.ait_image, R.id.emoji_check_image, R.id.title_layout_left_imageView})
    public void onViewClick(View view) {
        if (antiShake.check())
            return;

        switch (view.getId()) {
            // @ 选择联系人
            case R.id.ait_image:
                // Same picker flow as typing @, but no trigger character was typed, so nothing is
                // deleted before the mention is inserted.
                RxActivityResult.on(RepostActivity.this).startIntent(new Intent(mContext, SelectContactsActivity.class))
                        .subscribe(new Consumer<Result<RepostActivity>>() {
                            @Override
                            public void accept(Result<RepostActivity> activityResult) throws Exception {
                                if (activityResult != null && activityResult.resultCode() == Activity.RESULT_OK) {
                                    Intent data = activityResult.data();
                                    if (data == null) {
                                        return;
                                    }
                                    AuthorData authorData = (AuthorData) data.getSerializableExtra("Authorization");
                                    MentionUser mentionUser = new MentionUser();
                                    mentionUser.setName(authorData.getNickname()+" ");
                                    mentionUser.setUser_id(authorData.getId());
                                    mRepostEdit.insert(mentionUser, mContext, myOnTextClickListener);
                                    addSingleUser(mentionUser);

                                }
                            }
                        });
                break;
            case R.id.emoji_check_image:
                Object tag = mEmojiCheckImage.getTag();
                // The tag holds the Boolean set by onEmojiShow or onEmojiHide. A null tag, before
                // any toggle, counts as hidden.
                boolean currentVisibility = tag == null ? false : Boolean.parseBoolean(tag.toString());
                if (currentVisibility) {
                    hiddenEmoji();
                } else {
                    onEmojiShow();
                    mEmojiView.showEmoji(onItemClickListener, mRepostEdit);
                }
                break;
            case R.id.title_layout_left_imageView:
                onBackPressed();
                break;
        }
    }

    /**
     * Records a mention only if its user id is not already present, keeping mentionUsers and
     * mentionUserId the same length and order. For example, adding ids 5, 7 and 5 leaves [5, 7] in
     * both lists.
     */
    public void addSingleUser(MentionUser user){
        if(ListUtils.isEmpty(mentionUserId)){
            mentionUserId.add(user.getUser_id());
            mentionUsers.add(user);
        }else {
            if(mentionUserId.contains(user.getUser_id())){
                return;
            }
            mentionUserId.add(user.getUser_id());
            mentionUsers.add(user);

        }

    }

    /**
     * The panel starts hidden. Whenever the soft keyboard appears, the panel is hidden and the
     * toggle icon is reset, so both are never shown together.
     */
    private void initEmojiHidden() {
        mEmojiView.hiddenEmoji(mRepostEdit);
        SoftKeyBoardListener.setListener(this, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
                hiddenEmoji();
            }

            @Override
            public void keyBoardHide(int height) {

            }
        });
    }

    private void onEmojiShow() {
        // Marks the panel as shown and switches the toggle to the keyboard icon, so the next tap
        // returns to the keyboard.
        mEmojiCheckImage.setTag(true);
        mEmojiCheckImage.setImageResource(R.drawable.keyboard_icon);
    }

    private void onEmojiHide() {
        // Marks the panel as hidden and restores the emoji icon.
        mEmojiCheckImage.setTag(false);
        mEmojiCheckImage.setImageResource(R.drawable.emoji_icon);
    }

    private void hiddenEmoji() {
        // The toggle state is reset before the panel is hidden, so the two stay consistent.
        onEmojiHide();
        mEmojiView.hiddenEmoji(mRepostEdit);
    }

}
