/*
 * Lets the user write a post made of text, images or a single video, and an optional circle and
 * topic, then hands it to a background service. initData reads any preset circle or topic from the
 * launching intent, and initView must run after it because it uses them to lock those choices.
 * Each circle, topic or location choice is stored on its result TextView: the plain tag holds a
 * Boolean flag and the R.id.object_type tag holds the data object. selectPaths and
 * mSelectImageList together drive the image grid. publishDynamics reads all of this state back
 * into one request bean.
 */
package com.altalia.circle.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.AbsoluteSizeSpan;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindColor;
import butterknife.BindDimen;
import butterknife.BindInt;
import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.bobomee.android.mentions.edit.MentionEditText;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.callback.ItemDragAndSwipeCallback;
import com.chad.library.adapter.base.listener.OnItemDragListener;
import com.altalia.activity.mgr.CustomerActivityManager;
import com.altalia.ait.activity.SelectContactsActivity;
import com.altalia.base.mvp.MVPBaseActivity;
import com.altalia.base.response.CommonResponse;
import com.altalia.circle.inter.PublishDynamicsNewInter;
import com.altalia.circle.presenter.PublishDynamicsNewPresenter;
import com.altalia.circle.service.PublishDynamicsService;
import com.altalia.glide.GlideLoader;
import com.altalia.home.rv.camper.LocationActivity;
import com.altalia.home.rv.camper.TopicDetailActivity;
import com.altalia.imagepicker.ImagePicker;
import com.altalia.imagepicker.activity.ImagePickerActivity;
import com.altalia.imagepicker.manager.ConfigManager;
import com.altalia.imagepicker.utils.MediaFileUtil;
import com.altalia.main.R;
import com.altalia.other.adapter.NinePictureAdapter;
import com.altalia.other.adapter.decorator.GridDividerItemDecoration;
import com.altalia.other.utils.FToastUtils;
import com.altalia.other.utils.SpUtils;
import com.altalia.request.bean.PublishDynamicsRequestBean;
import com.altalia.response.ait.MentionUser;
import com.altalia.response.bean.AuthorData;
import com.altalia.response.bean.CampNearbyData;
import com.altalia.response.bean.CircleData;
import com.altalia.response.circle.ImageData;
import com.altalia.response.circle.PublishDynamicRecommendData;
import com.altalia.response.circle.TopicData;
import com.altalia.ui.utils.SoftKeyBoardListener;
import com.altalia.utils.AntiShake;
import com.altalia.utils.IntentUtils;
import com.altalia.utils.ListUtils;
import com.altalia.utils.OssServiceUtil;
import com.altalia.utils.ViewUtils;
import com.google.gson.Gson;
import com.lcodecore.tkrefreshlayout.utils.DensityUtil;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import rx_activity_result2.Result;
import rx_activity_result2.RxActivityResult;

/**
 * @Description 发布动态
 */
public class PublishDynamicsNewActivity extends MVPBaseActivity<PublishDynamicsNewInter,
        PublishDynamicsNewPresenter> implements PublishDynamicsNewInter, View.OnClickListener, OssServiceUtil.PicResultCallback<ImageData> {
    @BindColor(R.color.theme_black_color)
    int          mThemeBlackColor;
    @BindView(R.id.publish_root_view)
    RelativeLayout mRootView;
    @BindView(R.id.publish_video_layout)
    View mPublishVideoLayout;
    @BindView(R.id.publish_video_poster_imageView)
    ImageView     mPublishVideoPosterImageView;
    @BindView(R.id.publish_dynamics_images_recyclerView)
    RecyclerView  mRecyclerView;
    @BindView(R.id.title_draft_viewStub)
    ViewStub      mTitleDraftViewStub;
    @BindView(R.id.publish_dynamics_editText)
    MentionEditText mPublishDynamicsEditText;
    @BindView(R.id.function_layout)
    View           mFunctionLayout;
    /**
     * Upper limit on how many items the picker may return, passed to setMaxCount in takeImage.
     */
    @BindInt(R.integer.max_image_selected)
    int   mMaxImageCount;
    @BindDimen(R.dimen.standard_margin)
    int   viewSize16;
    @BindDimen(R.dimen.user_avatar_bigger_size)
    int   viewSize72;
    @BindDimen(com.telnono.lib.R.dimen.qb_px_12_fang)
    int   viewSize8;
    @BindColor(R.color.colorBlue2)
    int   colorBlue2;
    @BindColor(R.color.colorTransparent)
    int   colorTransparent;
    private NinePictureAdapter        mNinePictureAdapter;
    /**
     * ImageData entries built from selectPaths by onUpdateImage. The delete handler replaces this
     * list with a new one instead of clearing it, so nothing else should keep a reference to an
     * old copy.
     */
    private List<ImageData>           mSelectImageList    = new ArrayList<>();
    private TextView                  mTitlePublishTextView;
    private View                      mTitleSplitLine;
    /**
     * Paths of the chosen media, from the launch intent or the picker result. When it is not
     * empty, the first path decides whether the post is a video or images. Its size is also taken
     * as the index of the add tile in the drag callback.
     */
    private ArrayList<String>         selectPaths;
    /**
     * onClick consults this first and drops a click whenever check returns true for that view.
     */
    private AntiShake                 antiShake           = new AntiShake();
    /**
     * User ids of people mentioned in the text. addAitUser creates the list lazily and keeps each
     * id only once.
     */
    private ArrayList<String>         mentionUserIdList;
    private TopicData mTopicData;
    private CircleData          mCircleData;
    /**
     * The plain tag is a Boolean that says whether a circle is chosen. R.id.object_type holds the
     * CircleData, and publishDynamics reads both.
     */
    @BindView(R.id.publish_dynamics_new_circle_selected_result_textView)
    TextView mCircleSelectedResultTextView;
    @BindView(R.id.publish_dynamics_new_circle_selected_textView)
    TextView mCircleSelectedTextView;
    /**
     * Tagged the same way as the circle view, with a TopicData under R.id.object_type. The text
     * watcher also checks the Boolean tag to ignore a typed '#' once a topic is set.
     */
    @BindView(R.id.publish_dynamics_new_topic_selected_result_textView)
    TextView mTopicSelectedResultTextView;
    @BindView(R.id.publish_dynamics_new_topic_selected_textView)
    TextView mTopicSelectedTextView;
    /**
     * The Boolean tag says whether a place is set. When it is true, publishDynamics also expects a
     * Boolean under R.id.camp_type and the place object under R.id.object_type.
     */
    @BindView(R.id.publish_dynamics_new_location_selected_textView)
    TextView mLocationSelectedTextView;
    @BindView(R.id.publish_add_topic_image)
    View     mAddTopicView;
    /**
     * Hint panel about topics. It is dismissed for good through SpUtils when its OK button is
     * clicked.
     */
    @BindView(R.id.topic_hint_layout)
    View     mTopicHintLayout;

    @Override
    protected PublishDynamicsNewPresenter createPresenter() {
        return new PublishDynamicsNewPresenter();
    }

    /**
     * Both extras may be absent, and then the fields stay null. initView treats null as "no preset
     * choice".
     */
    @Override
    public void initData() {
        Intent intent = getIntent();
        mCircleData = (CircleData) intent
                .getSerializableExtra("circle_detail_data_extra");
        mTopicData = (TopicData) intent.getSerializableExtra("topic_data");
    }

    @Override
    public void initView() {
        // The title bar lives in a ViewStub, so its views exist only after inflate. That is why
        // the back and publish views get click listeners here and are not listed in @OnClick.
        mTitleDraftViewStub.inflate();
        //需要在inflate()之后才能使用findViewById()
        mTitleBackImageView = findViewById(R.id.title_draft_back_image);
        mTitlePublishTextView = findViewById(R.id.title_publish_textView);
        mTitleSplitLine = findViewById(R.id.title_split_line);
        mTitleBackImageView.setOnClickListener(this);
        mTitlePublishTextView.setOnClickListener(this);
        // Hides the save-draft action and the split line under the title, because this screen
        // saves no drafts.
        ViewUtils.setViewVisibility(findViewById(R.id.title_save_draft_textView), View.GONE);
        ViewUtils.setViewVisibility(mTitleSplitLine, View.GONE);

        // Three-column grid for the image tiles, with a 12dp gap from the divider decoration.
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        mRecyclerView.addItemDecoration(new GridDividerItemDecoration(DensityUtil.dp2px(this, 12)));
        //只展示关于图片或者视频的数据
        initImageOrVideoData();
        //@某人
        mPublishDynamicsEditText.addTextChangedListener(mTextWatcher);
        // Whether the keyboard is shown or hidden, the function area ends up hidden. On show, its
        // bottom margin is first set to the keyboard height. The topic hint is hidden on show only
        // while SpUtils.getTopicHint() returns true, and it is always hidden on hide.
        SoftKeyBoardListener.setListener(this, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
                ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams)
                        mFunctionLayout.getLayoutParams();
                layoutParams.bottomMargin = height;
                ViewUtils.setViewVisibility(mFunctionLayout, View.GONE);
                if(SpUtils.getTopicHint()) {
                    ViewUtils.setViewVisibility(mTopicHintLayout, View.GONE);
                }
            }

            @Override
            public void keyBoardHide(int height) {
                //键盘框收起的时候隐藏功能区
                ViewUtils.setViewVisibility(mFunctionLayout, View.GONE);
                ViewUtils.setViewVisibility(mTopicHintLayout, View.GONE);
            }
        });
        // Each of these tags must be a Boolean before any click or publish happens.
        // publishDynamics casts getTag() straight to Boolean, and the toggle cases parse
        // tag.toString().
        mCircleSelectedResultTextView.setTag(false);
        mTopicSelectedResultTextView.setTag(false);
        mLocationSelectedTextView.setTag(false);
        // The span covers characters 0 to 5. setSpan throws IndexOutOfBoundsException if this
        // string is shorter than five characters.
        final String str = getString(R.string.circle_choice_str);
        SpannableString spannableString = new SpannableString(str);
        //前5个字使用单独的字号
        spannableString.setSpan(new AbsoluteSizeSpan(getResources().getDimensionPixelSize(R.dimen.text_size2_1)),
                0, 5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        mCircleSelectedTextView.setText(spannableString);
        //处理Circle逻辑---
        if(mCircleData != null) {
            // A circle passed in by the caller is fixed. Both views are disabled, so they fire no
            // clicks, and the choice can be neither toggled off nor replaced.
            ViewUtils.setEnabled(mCircleSelectedTextView, false);
            ViewUtils.setEnabled(mCircleSelectedResultTextView, false);
            mCircleSelectedResultTextView.setText(mCircleData.getTitle());
            mCircleSelectedResultTextView.setTag(true);
            mCircleSelectedResultTextView.setTag(R.id.object_type, mCircleData);
            //圈子icon替换
            mCircleSelectedTextView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.circle_selected_icon,
                    0, R.drawable.more_gray_big, 0);
        }else {
            // With no preset circle, the result view stays hidden until a circle is picked in the
            // circle chooser.
            ViewUtils.setViewVisibility(mCircleSelectedResultTextView, View.GONE);
        }
        //处理话题逻辑---
        if(mTopicData != null) {
            // A preset topic is locked the same way as a preset circle. The separate add-topic
            // button is hidden too, so no other topic can be chosen.
            ViewUtils.setEnabled(mTopicSelectedTextView, false);
            ViewUtils.setEnabled(mTopicSelectedResultTextView, false);
            mTopicSelectedResultTextView.setText(mTopicData.getTitle());
            mTopicSelectedResultTextView.setTag(true);
            mTopicSelectedResultTextView.setTag(R.id.object_type, mTopicData);
            mTopicSelectedTextView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.topic_selected_icon,
                    0, R.drawable.more_gray_big, 0);
            //已有话题时隐藏添加话题的view
            ViewUtils.setViewVisibility(mAddTopicView, View.GONE);
        }else {
            ViewUtils.setViewVisibility(mTopicSelectedResultTextView, View.GONE);
        }
        // Sets up touch handling on the editor last, after all views are bound.
        initEdTouch();
    }

    /**
     * 编辑框的touch事件处理，在发布内容过多的时候，防止与界面的滑动产生事件冲突
     */
    private void initEdTouch() {
        mPublishDynamicsEditText.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // On DOWN and MOVE the parent is told not to intercept, so a long text scrolls
                // inside the editor and does not scroll the page. UP gives control back to the
                // parent.
                if(motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    view.getParent().requestDisallowInterceptTouchEvent(true);
                }
                if(motionEvent.getAction() == MotionEvent.ACTION_MOVE) {
                    view.getParent().requestDisallowInterceptTouchEvent(true);
                }
                if(motionEvent.getAction() == MotionEvent.ACTION_UP){
                    view.getParent().requestDisallowInterceptTouchEvent(false);
                }
                // Returning false lets the EditText still handle the event itself, for cursor
                // placement and selection.
                return false;
            }
        });
    }

    /**
     * Chooses the starting media layout from the "selectItems" extra. For example, ["v.mp4", ...]
     * goes to the video layout and uses only the first path, while ["a.jpg", "b.jpg"] fills the
     * grid. A null or empty list still builds the grid, with no images in it.
     */
    private void initImageOrVideoData() {
        Intent intent = getIntent();
        selectPaths = intent.getStringArrayListExtra("selectItems");
        if (!ListUtils.isEmpty(selectPaths)) {
            if (MediaFileUtil.isVideoFileType(selectPaths.get(0))) {
                //视频类型
                showVideoView(selectPaths.get(0));
            } else {
                //图片类型
                showImageView(selectPaths);
            }
        } else {
            //初始化选择图片的界面
            showImageView(null);
        }
    }

    /**
     * Swaps the grid for the video panel and loads a poster from the video path through the image
     * loader set in ConfigManager. Any exception is printed and ignored, which leaves the panel
     * visible without a poster.
     */
    private void showVideoView(String path) {
        ViewUtils.setViewVisibility(mRecyclerView, View.GONE);
        ViewUtils.setViewVisibility(mPublishVideoLayout, View.VISIBLE);
        try {
            ConfigManager.getInstance().getImageLoader().loadImage(mPublishVideoPosterImageView, path);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the grid, hides the video panel, and rebuilds the grid data from imageList. A null
     * list gives an empty image set.
     */
    private void showImageView(ArrayList<String> imageList) {
        ViewUtils.setViewVisibility(mRecyclerView, View.VISIBLE);
        ViewUtils.setViewVisibility(mPublishVideoLayout, View.GONE);
        onUpdateImage(imageList);
    }

    @OnClick({R.id.publish_add_ait_image, R.id.publish_add_location_image,
            R.id.publish_dynamics_new_circle_selected_result_textView,
            R.id.publish_dynamics_new_circle_selected_textView,
            R.id.publish_dynamics_new_topic_selected_result_textView,
            R.id.publish_dynamics_new_topic_selected_textView,
            R.id.publish_add_topic_image,
            R.id.publish_video_delete_imageView,
            R.id.publish_dynamics_new_location_selected_textView,
            R.id.topic_hint_ok_textView})
    @Override
    public void onClick(final View v) {
        // Runs before the switch, so a rejected click does nothing at all, including publish and
        // back.
        if(antiShake.check(v)) {
            return;
        }
        switch (v.getId()) {
            case R.id.title_draft_back_image:
                this.onBackPressed();
                break;
            case R.id.title_publish_textView:
                //发布动态
                this.publishDynamics();
                break;
            case R.id.publish_add_ait_image:
                //@某人
                RxActivityResult.on(PublishDynamicsNewActivity.this)
                        .startIntent(new Intent(mContext, SelectContactsActivity.class))
                        .subscribe(new Consumer<Result<PublishDynamicsNewActivity>>() {
                            @Override
                            public void accept(Result<PublishDynamicsNewActivity> result) throws Exception {
                                // The contact picker is expected to return an AuthorData under
                                // "Authorization". Its nickname is given a trailing space before
                                // it goes into the mention, and the user id is recorded once
                                // through addAitUser.
                                if(result != null && result.resultCode() == Activity.RESULT_OK) {
                                    Intent intent = result.data();
                                    if(intent == null) {
                                        return;
                                    }
                                    AuthorData authorData = (AuthorData) intent.getSerializableExtra("Authorization");
                                    final MentionUser mentionUser = new MentionUser();
                                    mentionUser.setName(authorData.getNickname() + " ");
                                    mentionUser.setUser_id(authorData.getId());
                                    mPublishDynamicsEditText.insert(mentionUser, mContext, myOnTextClickListener);
                                    addAitUser(mentionUser);
                                }
                            }
                        });
                break;
            case R.id.publish_add_location_image:
                //发布位置
                Toast.makeText(v.getContext(), "本功能维护中", Toast.LENGTH_SHORT).show();
                break;
            case R.id.publish_dynamics_new_circle_selected_result_textView:
                //取消选择圈子或者选择圈子了
                final boolean isSelectedCircle = Boolean.valueOf(v.getTag().toString());
                v.setTag(!isSelectedCircle);
                ViewUtils.setActivated(v, !isSelectedCircle);
                mCircleSelectedTextView.setSelected(!isSelectedCircle);
                mCircleSelectedTextView.setCompoundDrawablesWithIntrinsicBounds(isSelectedCircle ?
                                R.drawable.circle_not_selected_icon : R.drawable.circle_selected_icon, 0,
                        R.drawable.more_gray_big, 0);
                break;
            case R.id.publish_dynamics_new_circle_selected_textView:
                //选择圈子
                RxActivityResult.on(PublishDynamicsNewActivity.this)
                        .startIntent(new Intent(mContext, MyCircleRidersActivity.class))
                        .subscribe(new Consumer<Result<PublishDynamicsNewActivity>>() {
                            @Override
                            public void accept(Result<PublishDynamicsNewActivity> result) throws Exception {
                                if(result != null && result.resultCode() == Activity.RESULT_OK) {
                                    Intent intent = result.data();
                                    if(intent == null) {
                                        return;
                                    }
                                    // The circle chooser must return a CircleData under
                                    // "circle_detail_data_extra". A missing intent or extra leaves
                                    // the current choice as it is.
                                    CircleData circleData = (CircleData) intent.getSerializableExtra("circle_detail_data_extra");
                                    if(circleData == null) {
                                        return;
                                    }
                                    // A new pick always ends in the chosen state and replaces the
                                    // stored data object, even if the toggle had turned the old
                                    // choice off.
                                    mCircleSelectedResultTextView.setTag(true);
                                    ViewUtils.setViewVisibility(mCircleSelectedResultTextView, View.VISIBLE);
                                    ViewUtils.setActivated(mCircleSelectedResultTextView, true);
                                    mCircleSelectedResultTextView.setText(circleData.getTitle());
                                    mCircleSelectedResultTextView.setTag(R.id.object_type, circleData);
                                    mCircleSelectedTextView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.circle_selected_icon,
                                            0, R.drawable.more_gray_big, 0);
                                    mCircleSelectedTextView.setSelected(true);
                                }
                            }
                        });
                break;
            case R.id.publish_dynamics_new_topic_selected_textView:
            case R.id.publish_add_topic_image:
                //选择话题
                this.onChooseTopic();
                break;
            case R.id.publish_dynamics_new_topic_selected_result_textView:
                //取消选择话题，变成选择话题了
                final boolean isSelectedTopic = Boolean.valueOf(v.getTag().toString());
                v.setTag(!isSelectedTopic);
                ViewUtils.setActivated(v, !isSelectedTopic);
                mTopicSelectedTextView.setSelected(!isSelectedTopic);
                mTopicSelectedTextView.setCompoundDrawablesWithIntrinsicBounds(isSelectedTopic ?
                                R.drawable.topic_not_selected_icon : R.drawable.topic_selected_icon, 0,
                        R.drawable.more_gray_big, 0);
                break;
            case R.id.publish_dynamics_new_location_selected_textView:
                //选择当前的地址
                Toast.makeText(v.getContext(), "本功能维护中", Toast.LENGTH_SHORT).show();
                break;
            case R.id.publish_video_delete_imageView:
                //关闭视频
                selectPaths.clear();
                //初始化选择图片的界面
                showImageView(null);
                break;
            case R.id.topic_hint_ok_textView:
                // Saves that the hint was seen and hides it for the rest of this screen.
                SpUtils.setTopicHint(false);
                ViewUtils.setViewVisibility(mTopicHintLayout, View.GONE);
                break;
            default:
                break;
        }
    }

    /**
     * 发布动态
     */
    private void publishDynamics() {
        //开启服务进行后台发布动态
        final PublishDynamicsRequestBean publishDynamicsActionData = new PublishDynamicsRequestBean();
        // Builds the request in fixed steps, then starts the service. The only required field is
        // the text. If the trimmed text is empty, a toast is shown and nothing is sent.
        final Gson gson = new Gson();
        //1.设置文字
        final String content = mPublishDynamicsEditText.getText().toString().trim();
        if(TextUtils.isEmpty(content)) {
            FToastUtils.toastCenter(R.string.please_input_content_str);
            return;
        }
        publishDynamicsActionData.setContent(content);
        //2.设置图片
        if(!ListUtils.isEmpty(selectPaths)) {
            //不是视频类型
            if(!MediaFileUtil.isVideoFileType(selectPaths.get(0))) {
                StringBuilder stringBuilder = new StringBuilder();
                final StringBuilder imgPaths = new StringBuilder();
                List<ImageData> mDataList;
                // The adapter's list is preferred because dragging reorders it, so images are sent
                // in the order the user sees.
                if (mNinePictureAdapter != null) {
                    mDataList = mNinePictureAdapter.getData();
                }else {
                    mDataList = mSelectImageList;
                }
                for (int i=0; i<mDataList.size(); i++ ) {
                    ImageData imageData = mDataList.get(i);
                    // Skips the add tile. It is an ImageData whose path is the ADD_PICTURE marker.
                    if(imageData.img_path.equals(NinePictureAdapter.ADD_PICTURE)) {
                        continue;
                    }
                    // An empty builder marks the first image, which opens the array with '[' and
                    // needs no comma. For example, two images a.jpg and b.jpg give imageJson
                    // "[{..},{..}]" and imgpath "a.jpg,b.jpg".
                    if(TextUtils.isEmpty(stringBuilder.toString())) {
                        stringBuilder.append("[");
                        stringBuilder.append(gson.toJson(imageData));
                        imgPaths.append(imageData.img_path);
                    }else {
                        stringBuilder.append(",");
                        stringBuilder.append(gson.toJson(imageData));
                        imgPaths.append(",");
                        imgPaths.append(imageData.img_path);
                    }
                }
                stringBuilder.append("]");
                publishDynamicsActionData.setImageJson(stringBuilder.toString());
                publishDynamicsActionData.setImgpath(imgPaths.toString());
            }else {
                //视频类型
                publishDynamicsActionData.setVideo(selectPaths.get(0));
            }
        }
        //3.设置话题topic
        if((Boolean) mTopicSelectedResultTextView.getTag()) {
            //选择了话题
            TopicData topicData = (TopicData) mTopicSelectedResultTextView.getTag(R.id.object_type);
            publishDynamicsActionData.setTopic_id(topicData.getTopic_id());
            publishDynamicsActionData.setTopicJson(gson.toJson(topicData));
        }
        //4.设置圈子circle
        if((Boolean) mCircleSelectedResultTextView.getTag()) {
            //选择圈子了
            CircleData circleData = (CircleData) mCircleSelectedResultTextView.getTag(R.id.object_type);
            publishDynamicsActionData.setCircle_id(circleData.getId());
            publishDynamicsActionData.setCampJson(gson.toJson(circleData));
        }
        //5.设置位置location
        if((Boolean) mLocationSelectedTextView.getTag()) {
            //选择营地或者地址了
            if((Boolean) mLocationSelectedTextView.getTag(R.id.camp_type)) {
                //选择营地
                CampNearbyData campNearbyData = (CampNearbyData) mLocationSelectedTextView.getTag(R.id.object_type);
                publishDynamicsActionData.setCamp_id(campNearbyData.getUuid());
                publishDynamicsActionData.setCampJson(gson.toJson(campNearbyData));
            }else {
                //选择当前地址
                final LocationActivity.PoiItemData poiItemData = (LocationActivity.PoiItemData) mLocationSelectedTextView.getTag(R.id.object_type);
                publishDynamicsActionData.setLocationJson(gson.toJson(poiItemData));
                publishDynamicsActionData.setAddress(poiItemData.title);
                publishDynamicsActionData.setGeom(new StringBuilder(poiItemData.lng).append(",").append(poiItemData.lat).toString());
            }
        }
        //6.设置唯一标识
        publishDynamicsActionData.setUuid(String.valueOf(UUID.randomUUID()));
        //执行service后台上传发布
        Intent dynamicsIntent = new Intent(mContext, PublishDynamicsService.class);
        // The whole request travels to PublishDynamicsService in the "dynamics" extra. The service
        // does the upload, so this screen can close right away.
        dynamicsIntent.putExtra("dynamics", publishDynamicsActionData);
        IntentUtils.startService(mContext, dynamicsIntent);
        //关闭当前界面
        this.onBackPressed();
    }

    /**
     * 选择话题
     */
    private void onChooseTopic() {
        // Opens the topic list and expects a TopicData under "topic_data". A missing intent or
        // extra leaves the current topic unchanged.
        RxActivityResult.on(PublishDynamicsNewActivity.this)
                .startIntent(new Intent(mContext, AllTopicActivity.class))
                .subscribe(new Consumer<Result<PublishDynamicsNewActivity>>() {
                    @Override
                    public void accept(Result<PublishDynamicsNewActivity> result) throws Exception {
                        if(result != null && result.resultCode() == Activity.RESULT_OK) {
                            Intent intent = result.data();
                            if(intent == null) {
                                return;
                            }
                            TopicData topicData = (TopicData) intent.getSerializableExtra("topic_data");
                            if(topicData == null) {
                                return;
                            }
                            // Setting the tag to true here also makes the text watcher ignore
                            // later '#' characters.
                            mTopicSelectedResultTextView.setTag(true);
                            mTopicSelectedTextView.setSelected(true);
                            mTopicSelectedResultTextView.setTag(R.id.object_type, topicData);
                            mTopicSelectedResultTextView.setText(topicData.getTitle());
                            ViewUtils.setViewVisibility(mTopicSelectedResultTextView, View.VISIBLE);
                            ViewUtils.setActivated(mTopicSelectedResultTextView, true);
                            mTopicSelectedTextView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.topic_selected_icon,
                                    0, R.drawable.more_gray_big, 0);
                        }
                    }
                });
    }

    /**
     * 添加某人
     * @param mentionUser
     */
    private void addAitUser(MentionUser mentionUser) {
        // A null or empty list is replaced by a new one. This is harmless, since an empty list
        // holds no ids to keep.
        if(ListUtils.isEmpty(mentionUserIdList)) {
            mentionUserIdList = new ArrayList<>();
        }
        // Duplicates are dropped by user_id. For example, mentioning user 7 twice leaves [7].
        if(mentionUserIdList.contains(mentionUser.user_id)) {
            return;
        }
        mentionUserIdList.add(mentionUser.user_id);
    }

    private void takeImage() {
        // Picker settings go on the ImagePicker instance before ImagePickerActivity starts.
        // Passing selectPaths lets the picker show the current selection as already checked.
        ImagePicker.getInstance()
                .setTitle(getResources().getString(R.string.all_media_str))
                .showCamera(true)                       // 显示拍照按钮
                .showSkipButton(true)             // 是否显示“跳过”按钮
                .directPhoto(false)              // 是否直接拉起摄像头拍照
                .showImage(true)
                .showVideo(true)
                .setSingleType(true)//是否只能单一选择
                .setMaxCount(mMaxImageCount)     // 最大照片选取数
                .setImagePaths(selectPaths)             // 已选中的照片地址， 用于回显选中状态
                .setShowTitleDrawable(true)            //显示选择类型标题的右侧倒三角
                .setImageLoader(new GlideLoader())      // 图片加载器
                .setFromWhere("dynamics");

        RxActivityResult.on(PublishDynamicsNewActivity.this)
                .startIntent(new Intent(mContext, ImagePickerActivity.class))
                .subscribe(new Consumer<Result<PublishDynamicsNewActivity>>() {
                    @Override
                    public void accept(Result<PublishDynamicsNewActivity> result) throws Exception {
                        if(result != null && result.resultCode() == Activity.RESULT_OK) {
                            Intent intent = result.data();
                            if(intent == null) {
                                return;
                            }
                            // The picker's result replaces selectPaths completely, and the code
                            // branches on the new list. A result without "selectItems" leaves
                            // selectPaths null.
                            selectPaths = intent.getStringArrayListExtra("selectItems");
                            if (!ListUtils.isEmpty(selectPaths)) {
                                //重新设置图片数据
                                final String path = selectPaths.get(0);
                                // A video result shows the video panel the same way showVideoView
                                // does. An image result only refreshes the grid data, since the
                                // grid is already on screen whenever the picker is opened from its
                                // add tile.
                                if (MediaFileUtil.isVideoFileType(path)) {
                                    //视频类型
                                    ViewUtils.setViewVisibility(mRecyclerView, View.GONE);
                                    ViewUtils.setViewVisibility(mPublishVideoLayout, View.VISIBLE);
                                    try {
                                        ConfigManager.getInstance().getImageLoader().loadImage(mPublishVideoPosterImageView, path);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                } else {
                                    //图片类型
                                    onUpdateImage(selectPaths);
                                }
                            } else {
                                onUpdateImage(selectPaths);
                            }
                        }
                    }
                });
    }

    /**
     * 更新选择的图片
     */
    private void onUpdateImage(ArrayList<String> imageItemList) {
        // Rebuilds the image list from scratch on every call. Each path gets a new random id and
        // its index as position, so ["a", "b", "c"] gives positions 0, 1 and 2.
        mSelectImageList.clear();
        if (!ListUtils.isEmpty(imageItemList)) {
            for (int i=0; i<imageItemList.size(); i++) {
                ImageData data = new ImageData();
                data.img_path = imageItemList.get(i);
                data.id = UUID.randomUUID().toString();
                data.position = i;
                mSelectImageList.add(data);
            }
        }
        // The adapter, the drag helper and the listeners are set up once. Later calls only push
        // new data to the existing adapter.
        if(mNinePictureAdapter == null) {
            mNinePictureAdapter = new NinePictureAdapter(PublishDynamicsNewActivity.this);
            //drag item
            final ItemDragAndSwipeCallback itemDragCallback = new ItemDragAndSwipeCallback(mNinePictureAdapter){

                /**
                 * 禁止拖拽“添加的按钮”
                 */
                @Override
                public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                    //最后一个item假定是添加功能，所以最后一个item禁止拖动
                    if(viewHolder.getAdapterPosition() == (selectPaths == null ? 0 : selectPaths.size())) {
                        return makeMovementFlags(0, 0);
                    }
                    return super.getMovementFlags(recyclerView, viewHolder);
                }

                @Override
                public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
                    //不能拖到“添加”的位置
                    if(target.getAdapterPosition() == (selectPaths == null ? 0 : selectPaths.size())) {
                        return false;
                    }
                    return super.onMove(recyclerView, source, target);
                }
            };
            final ItemTouchHelper mItemTouchHelper = new ItemTouchHelper(itemDragCallback);
            mItemTouchHelper.attachToRecyclerView(mRecyclerView);
            // The ItemTouchHelper must be attached to the RecyclerView and also handed to the
            // adapter through enableDragItem before items can be dragged.
            mNinePictureAdapter.enableDragItem(mItemTouchHelper);
            mRecyclerView.setAdapter(mNinePictureAdapter);
            mNinePictureAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                    switch (view.getId()) {
                        case com.telnono.lib.R.id.iv_delete:
                            if(mNinePictureAdapter != null) {
                                // Dragging reorders only the adapter's own copy, so mSelectImageList
                                // is taken in the adapter's order and the item is removed by value,
                                // as its path is from selectPaths.
                                final ImageData deletedItem = (ImageData) adapter.getItem(position);
                                mSelectImageList = new ArrayList<>(mNinePictureAdapter.getData());
                                mSelectImageList.remove(deletedItem);
                                // Removing the path as well keeps selectPaths.size() equal to the
                                // image count. For example, deleting one of three images moves the
                                // drag bound from index 3 to 2, where the add tile now sits.
                                if(selectPaths.contains(deletedItem.img_path)) {
                                    selectPaths.remove(deletedItem.img_path);
                                }
                                mNinePictureAdapter.setNewData(mSelectImageList);
                            }
                            break;
                        default:
                            // Any other child click opens the picker, but only when the tapped
                            // item is the add tile. Clicks on real images do nothing.
                            if (mNinePictureAdapter != null) {
                                ImageData imageData = (ImageData) adapter.getItem(position);
                                if (NinePictureAdapter.ADD_PICTURE.equals(imageData.img_path)) {
                                    //弹图片选择
                                    takeImage();
                                }
                            }
                            break;
                    }
                }
            });
            mNinePictureAdapter.setOnItemDragListener(new OnItemDragListener() {
                @Override
                public void onItemDragStart(RecyclerView.ViewHolder viewHolder, int pos) {
                }

                @Override
                public void onItemDragMoving(RecyclerView.ViewHolder source, int from, RecyclerView.ViewHolder target, int to) {
                }

                @Override
                public void onItemDragEnd(RecyclerView.ViewHolder viewHolder, int pos) {
                    //结束拖动
                    if(mNinePictureAdapter != null) {
                        // Rebinds every cell once a drag ends, so each tile is redrawn in its
                        // final position.
                        mNinePictureAdapter.notifyDataSetChanged();
                    }
                }
            });
        }
        //设置数据
        mNinePictureAdapter.setNewData(mSelectImageList);
    }

    @Override
    public void uploadImageSuccess(PutObjectResult result, String fileName, ImageData imageData) {
        // Upload callbacks take no action here. A success without a file name returns early.
        if (TextUtils.isEmpty(fileName)) {
            return;
        }
    }

    @Override
    public void uploadImageFailed(String response, ImageData data) {

    }

    @Override
    public void uploadImageProgress(int requestSize, ImageData data) {

    }

    @Override
    public int getLayoutContentId() {
        return R.layout.activity_publish_dynamics_new;
    }

    /**
     * Found only after the title ViewStub is inflated in initView, so it is null before then.
     */
    private ImageView mTitleBackImageView;
    @Override
    public void onGetRecommendCircleAndTopicSuccess(CommonResponse<PublishDynamicRecommendData> response) {

    }

    @Override
    public void onGetRecommendCircleAndTopicFailed(String error) {

    }

    /**
     * 输入@时选择联系人，输入#时选择话题，并删除输入的符号
     */
    private TextWatcher mTextWatcher = new TextWatcher() {
        String beforeStr;

        @Override
        public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            beforeStr = charSequence.toString(); // 在改变前记录mEditText里面的内容
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            // Reacts only when exactly one character was typed, which leaves pastes alone.
            // charAt(start) is that new character. After the insert the cursor sits just past it,
            // so delete(i - 1, i) removes it. For example, typing '@' after "hi" gives start 2 and
            // i 3, and delete(2, 3) removes the '@'.
            if (TextUtils.isEmpty(charSequence)) return;

            if(count == 1 && !TextUtils.isEmpty(charSequence)) {
                //选择多个字符时为复制操作， 点击选择单个char时，count == 1
                char inputChar = (charSequence.toString()).charAt(start);// 获取当前输入字符
                final int i = mPublishDynamicsEditText.getSelectionStart(); // 记录着当前光标的位置
                if(inputChar == '@') {
                    // The contact picker returns later, but the '@' is removed at once below. The
                    // mention is then inserted at the cursor when the result arrives.
                    RxActivityResult.on(PublishDynamicsNewActivity.this)
                            .startIntent(new Intent(mContext, SelectContactsActivity.class))
                            .subscribe(new Consumer<Result<PublishDynamicsNewActivity>>() {
                                @Override
                                public void accept(Result<PublishDynamicsNewActivity> result) throws Exception {
                                    if(result != null && result.resultCode() == Activity.RESULT_OK) {
                                        Intent intent = result.data();
                                        if(intent == null) {
                                            return;
                                        }
                                        AuthorData authorData = (AuthorData) intent.getSerializableExtra("Authorization");
                                        final MentionUser mentionUser = new MentionUser();
                                        mentionUser.setName(authorData.getNickname() + " ");
                                        mentionUser.setUser_id(authorData.getId());
                                        mPublishDynamicsEditText.insert(mentionUser, mContext, myOnTextClickListener);
                                        addAitUser(mentionUser);
                                    }
                                }
                            });
                    // The delete itself calls this watcher again, but as a removal with count 0,
                    // so it does not open the picker a second time.
                    mPublishDynamicsEditText.getText().delete(i - 1, i); // 删除当前的@
                }else if (inputChar == '#') {
                    // With a topic already chosen, the '#' stays in the text as typed and no
                    // chooser opens.
                    if((boolean) mTopicSelectedResultTextView.getTag()) {
                        return;
                    }
                    onChooseTopic();
                    mPublishDynamicsEditText.getText().delete(i - 1, i); // 删除当前的#
                }
            }
        }

        @Override
        public void afterTextChanged(Editable editable) {

        }
    };

    /**
     * Passed to MentionEditText.insert, and called when an inserted span is tapped. The tapped
     * span's text is taken from the current selection range.
     */
    private View.OnClickListener myOnTextClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View widget) {
            TextView textView = (TextView) widget;
            final CharSequence charSequenceString = textView.getText().subSequence(
                    textView.getSelectionStart(), textView.getSelectionEnd());
            final String str = charSequenceString.toString();
            if(str.contains("@")) {
                //某人用户昵称（这个使用的时候要进行前后空格修剪）
                final String nickname = str.trim().replace("@", "");
                new IntentUtils().jumpUserDetailsPageFromAit(nickname);
            }else if(str.contains("#")) {
                //话题
                final Activity activity = CustomerActivityManager.getInstance().getCurrentActivity();
                final Intent intent = new Intent(activity, TopicDetailActivity.class);
                intent.putExtra("topic_keywords_extra", str.replace("#", ""));
                activity.startActivity(intent);
            }
        }
    };
}
