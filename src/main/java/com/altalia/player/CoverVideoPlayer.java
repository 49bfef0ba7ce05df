/*
 * A video player view built on StandardGSYVideoPlayer that adds a sliding right-hand panel for
 * picking either another source for the same video or a playback speed. Tapping the source label
 * or the speed label shows the matching list inside one shared container and slides it in; picking
 * an entry slides it out and either reloads the new URL from the old position or applies 0.5x, 1x
 * or 1.5x speed. On fullscreen entry the base class returns another instance, so the switch state
 * is copied into it and copied back on exit, each time followed by resolveTypeUI to redraw the
 * labels. An optional PlayStatusListener hears when the UI enters the preparing and normal states.
 */
package com.altalia.player;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.altalia.other.inf.SimpleClickListener;
import com.altalia.other.utils.FLogUtils;
import com.altalia.other.utils.FToastUtils;
import com.altalia.player.adapter.SwitchVideoAdapter;
import com.altalia.player.bean.SwitchVideoModel;
import com.altalia.player.ui.SwitchVideoTypePop;
import com.lcodecore.tkrefreshlayout.utils.DensityUtil;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;
import com.telnono.lib.R;

import java.util.ArrayList;
import java.util.List;

import moe.codeest.enviews.ENPlayView;

public class CoverVideoPlayer extends StandardGSYVideoPlayer {
    private static final String TAG = "CoverVideoPlayer";
    /**
     * Shows the name of the current source; tapping it opens the source list in the right panel.
     */
    private TextView mSwitchArticulation;
    /**
     * Container holding both the speed list and the source list; rightViewShowState slides it by
     * changing its translationX.
     */
    private FrameLayout mRigthFl;
    private TextView mBeishuTv;
    private LinearLayout mBeishuLl;
    private TextView mBeishuTvLow;
    private TextView mBeishuTvNormal;
    private TextView mBeishuTvFast;
    private RecyclerView mRecyclerViewRight;
    private SwitchVideoAdapter mRecyclerViewRightAdapter;
    private SwitchVideoTypePop mSwitchVideoTypePop;
    /**
     * Optional; while null, the preparing and normal state changes fire no callbacks.
     */
    private PlayStatusListener playStatusListener;
    /**
     * Replaced wholesale by setSwitchList, so it can become null when a null list is passed.
     */
    private List<SwitchVideoModel> mUrlList = new ArrayList<>();
    /**
     * Index in the adapter data of the source now playing; it starts at 0, so tapping the first
     * entry before any switch shows the "already selected" toast instead of reloading.
     */
    private int mSourcePosition = 0;
    private String mTypeText = "默认";
    /**
     * True only after the slide-in animation has finished and until a slide-out finishes;
     * resolveTypeUI reads it to close a panel left open.
     */
    private boolean isExpand = false;
    /**
     * Decides whether the speed label is shown; it is set to true on the fullscreen copy and to
     * false on return, so speed control appears only in fullscreen.
     */
    private boolean isShowBeishu = false;
    public interface PlayStatusListener{
        public void onStart();
        public void onComplete();
    }

    public CoverVideoPlayer(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    public CoverVideoPlayer(Context context) {
        super(context);
    }

    public CoverVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void init(Context context) {
        // The base initialisation runs first so that the views looked up by id in initView exist
        // in the inflated layout.
        super.init(context);
        FLogUtils.d("sadfsa","startWindowFullscreen==coverVideoPlayer111=="+hashCode());
        initView();
    }

    private void initView() {
        mSwitchArticulation = (TextView) findViewById(R.id.tv_switch_articulation);
        mRigthFl = (FrameLayout) findViewById(R.id.fl_view_right);
        mBeishuTv = (TextView) findViewById(R.id.tv_beishu);
        mBeishuLl = (LinearLayout) findViewById(R.id.ll_beishu);
        mBeishuTvLow = (TextView) findViewById(R.id.tv_beishu_low);
        mBeishuTvNormal = (TextView) findViewById(R.id.tv_beishu_normal);
        mBeishuTvFast = (TextView) findViewById(R.id.tv_beishu_fast);
        mRecyclerViewRight = findViewById(R.id.recyclerView_right);
        initRecyclerViewRight();

        mSwitchArticulation.setOnClickListener(new SimpleClickListener() {
            @Override
            public void singOnClick(View view) {
                // The panel opens only outside the error and auto-complete states; because both
                // lists share one container, the speed list is hidden before the source list is
                // shown.
                if (mCurrentState != CURRENT_STATE_ERROR && mCurrentState != CURRENT_STATE_AUTO_COMPLETE) {
                    mBeishuLl.setVisibility(View.GONE);
                    mRecyclerViewRight.setVisibility(View.VISIBLE);
                    rightViewShowState(true);
                }
            }
        });


        mBeishuTv.setOnClickListener(new SimpleClickListener() {
            @Override
            public void singOnClick(View view) {
                // The mirror of the source button: the speed list is shown and the source list
                // hidden in the same container.
                if (mCurrentState != CURRENT_STATE_ERROR && mCurrentState != CURRENT_STATE_AUTO_COMPLETE) {
                    mBeishuLl.setVisibility(View.VISIBLE);
                    mRecyclerViewRight.setVisibility(View.GONE);
                    rightViewShowState(true);
                }
            }
        });

        mBeishuTvLow.setOnClickListener(new SimpleClickListener() {
            @Override
            public void singOnClick(View view) {
                // Each speed option closes the panel, stores the speed with sound touch on,
                // applies it to the running video and redraws the label; for 0.5f getSpeedDes
                // returns "0.5X".
                rightViewShowState(false);
                mSpeed = 0.5f;
                mSoundTouch = true;
                setSpeedPlaying(mSpeed, mSoundTouch);
                mBeishuTv.setText(getSpeedDes());
            }
        });
        mBeishuTvNormal.setOnClickListener(new SimpleClickListener() {
            @Override
            public void singOnClick(View view) {
                rightViewShowState(false);
                // Normal speed has no label of its own, so getSpeedDes falls through to its
                // default text for 1f.
                mSpeed = 1f;
                mSoundTouch = true;
                setSpeedPlaying(mSpeed,mSoundTouch);
                mBeishuTv.setText(getSpeedDes());
            }
        });

        mBeishuTvFast.setOnClickListener(new SimpleClickListener() {
            @Override
            public void singOnClick(View view) {
                rightViewShowState(false);
                mSpeed = 1.5f;
                mSoundTouch = true;
                setSpeedPlaying(mSpeed,mSoundTouch);
                mBeishuTv.setText(getSpeedDes());
            }
        });
    }

    private void rightViewShowState(boolean isShow) {
        // Until the video has played once, neither slide runs and isExpand stays unchanged.
        if (!mHadPlay) {
            return;
        }
        if (isShow) {
            // ofFloat with one value animates from the current translationX to an absolute target,
            // so showing moves to -160dp (for example -320px at density 2) over 400ms, whatever
            // the starting offset.
            ObjectAnimator animator = ObjectAnimator.ofFloat(mRigthFl, "translationX", DensityUtil.dp2px(getContext(), -160));
            animator.setDuration(400);
            animator.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animator) {
                    isExpand = false;

                }

                @Override
                public void onAnimationEnd(Animator animator) {
                    isExpand = true;

                }

                @Override
                public void onAnimationCancel(Animator animator) {
                    isExpand = false;

                }

                @Override
                public void onAnimationRepeat(Animator animator) {

                }
            });
            animator.start();
        } else {
            // Hiding targets +160dp over 300ms; isExpand stays true until the animation ends, and
            // a cancelled slide-out leaves it true.
            ObjectAnimator animator = ObjectAnimator.ofFloat(mRigthFl, "translationX", DensityUtil.dp2px(getContext(), 160));
            animator.setDuration(300);
            animator.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animator) {
                    isExpand = true;

                }

                @Override
                public void onAnimationEnd(Animator animator) {
                    isExpand = false;

                }

                @Override
                public void onAnimationCancel(Animator animator) {
                    isExpand = true;

                }

                @Override
                public void onAnimationRepeat(Animator animator) {

                }
            });
            animator.start();
        }
    }

    public void setSurfaceToPlay() {
        // Reattaches the rendering surface, makes this view the manager's listener again, then
        // lets the base class refresh its UI from the current state.
        addTextureView();
        getGSYVideoManager().setListener(this);
        checkoutState();
    }

    @Override
    protected int getVolumeLayoutId() {
        return super.getVolumeLayoutId();
    }

    @Override
    protected void showVolumeDialog(float deltaY, int volumePercent) {
        super.showVolumeDialog(deltaY, volumePercent);
    }

    @Override
    protected void dismissVolumeDialog() {
        super.dismissVolumeDialog();
    }

    @Override
    public int getShrinkImageRes() {
        return super.getShrinkImageRes();
    }

    @Override
    protected void updateStartImage() {
        // For ENPlayView only the playing state runs the play animation and every other state,
        // error included, shows pause; the ImageView branch has a separate error drawable.
        if (mStartButton instanceof ENPlayView) {
            ENPlayView enPlayView = (ENPlayView) mStartButton;
            enPlayView.setDuration(500);
            if (mCurrentState == CURRENT_STATE_PLAYING) {
                enPlayView.play();

            } else if (mCurrentState == CURRENT_STATE_ERROR) {
                enPlayView.pause();
            } else {
                enPlayView.pause();
            }
        } else if (mStartButton instanceof ImageView) {
            ImageView imageView = (ImageView) mStartButton;
            if (mCurrentState == CURRENT_STATE_PLAYING) {
                imageView.setImageResource(com.altalia.main.R.drawable.lib_video_click_pause_selector);
            } else if (mCurrentState == CURRENT_STATE_ERROR) {
                imageView.setImageResource(com.altalia.main.R.drawable.video_click_error_selector);
            } else {
                imageView.setImageResource(com.altalia.main.R.drawable.lib_video_click_play_selector);
            }
        }
    }

    /**
     * 设置切换用的源地址
     */
    public void setSwitchUrl(String url) {
        // Sets both the current and the original URL, so later reloads through setUp and the base
        // class start from this address.
        mUrl = url;
        mOriginUrl = url;
    }

    /**
     * 设置切换列表
     */
    public void setSwitchList(boolean isList,List<SwitchVideoModel> list) {
        // In fullscreen the source label shows whenever there are two or more sources, whatever
        // isList says; in the normal view isList hides it. The adapter gets new data only when the
        // label is shown, so with zero or one source the list keeps its earlier entries.
        FLogUtils.e(TAG, "isList===" + isList);
        if(list != null) {
            FLogUtils.e(TAG, "list===" + list.size());
        }
        this.isList = isList;
        mUrlList = list;
        if (mIfCurrentIsFullscreen) {
            if(list != null && list.size() > 1) {
                mSwitchArticulation.setVisibility(View.VISIBLE);
                mRecyclerViewRightAdapter.setNewData(list);
            }else{
                mSwitchArticulation.setVisibility(View.GONE);
            }
        } else {
            if(isList){
                mSwitchArticulation.setVisibility(View.GONE);
            }else if (list != null && list.size() > 1) {
                mSwitchArticulation.setVisibility(View.VISIBLE);
                mRecyclerViewRightAdapter.setNewData(list);
            }else{
                mSwitchArticulation.setVisibility(View.GONE);
            }
        }
    }

    public void setSwitchCache(boolean cache) {
        mCache = cache;
    }

    public void setSwitchTitle(String title) {
        mTitle = title;
    }

    public void start() {
        // Starts playback through the base class's start-icon click handling, as if the user had
        // tapped it.
        clickStartIcon();
    }

    public void setPlayStatusListener(PlayStatusListener playStatusListener) {
        this.playStatusListener = playStatusListener;
    }

    @Override
    protected void changeUiToPreparingShow() {
        super.changeUiToPreparingShow();
        // Fires each time the base class moves the UI into the preparing state, including the
        // reload after a source switch.
        if(playStatusListener != null){
            playStatusListener.onStart();
        }
    }

    @Override
    protected void changeUiToNormal() {
        super.changeUiToNormal();
        // Fires each time the base class returns the UI to its normal state, not only at the end
        // of a video.
        if(playStatusListener != null){
            playStatusListener.onComplete();
        }
    }

    /**
     * When true, the normal-size view hides the source switch even if several sources exist.
     */
    private boolean isList;

    public CoverVideoPlayer saveState() {
        // Builds a fresh player and copies this player's parameters into it; cloneState copies
        // them back the other way.
        CoverVideoPlayer switchVideos = new CoverVideoPlayer(getContext());
        cloneParams(this, switchVideos);
        return switchVideos;
    }

    public void cloneState(CoverVideoPlayer switchVideo) {
        cloneParams(switchVideo, this);
    }

    private void initRecyclerViewRight() {
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getContext());
        mRecyclerViewRight.setLayoutManager(layoutManager);
        mRecyclerViewRightAdapter = new SwitchVideoAdapter(getContext());
        mRecyclerViewRight.setAdapter(mRecyclerViewRightAdapter);
        mRecyclerViewRightAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The panel always closes first. A different entry reloads only while playing or
                // paused; in any other state nothing else changes and mSourcePosition keeps its
                // old value.
                rightViewShowState(false);
                SwitchVideoModel item = mRecyclerViewRightAdapter.getData().get(position);
                String typeName = item.getName();
                if (mSourcePosition != position) {
                    String url = null;

                    if (mCurrentState == CURRENT_STATE_PLAYING
                            || mCurrentState == CURRENT_STATE_PAUSE) {
                        url = item.getUrl();

                        mUrl = url;

                        onVideoPause();
                        // The playback position is read before the player is released so the
                        // delayed reload can resume from it.
                        long position1 = mCurrentPosition;
                        getGSYVideoManager().releaseMediaPlayer();
                        cancelProgressTimer();
                        hideAllWidget();
                        // 释放播放器后延时重新加载新地址，并从原进度继续播放
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // Reuses this view's cache flag, cache path and title, so values
                                // set through setSwitchCache and setSwitchTitle carry over to the
                                // new source.
                                setUp(mUrl, mCache, mCachePath, mTitle);
                                setSeekOnStart(position1);
                                startPlayLogic();
                                cancelProgressTimer();
                                hideAllWidget();
                            }
                        }, 500);
                        mTypeText = typeName;
                        mSwitchArticulation.setText(mTypeText);
                        mSourcePosition = position;
                    }
                } else {
                    FToastUtils.toast("已经是 " + typeName);
                }

            }
        });
    }

    @Override
    protected void cloneParams(GSYBaseVideoPlayer from, GSYBaseVideoPlayer to) {
        super.cloneParams(from, to);
    }


    @Override
    public GSYBaseVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        // The base class returns the fullscreen player; the cast requires it to be a
        // CoverVideoPlayer, and the switch state, speed and panel flags are then copied onto it by
        // hand.
        CoverVideoPlayer gsyVideoPlayer = (CoverVideoPlayer) super.startWindowFullscreen(context, actionBar, statusBar);
        FLogUtils.d("sadfsa","startWindowFullscreen==coverVideoPlayer222=="+gsyVideoPlayer.hashCode());
        gsyVideoPlayer.mSourcePosition = mSourcePosition;
        gsyVideoPlayer.mTypeText = mTypeText;
        gsyVideoPlayer.mUrlList = mUrlList;
        gsyVideoPlayer.mSpeed = mSpeed;
        gsyVideoPlayer.mSoundTouch = mSoundTouch;
        gsyVideoPlayer.isShowBeishu = true;
        gsyVideoPlayer.isExpand = isExpand;
        gsyVideoPlayer.isList = isList;
        // Redraws the labels on the fullscreen copy, and if the panel was open, closes it there.
        gsyVideoPlayer.resolveTypeUI();

        return gsyVideoPlayer;
    }

    @Override
    protected void resolveNormalVideoShow(View oldF, ViewGroup vp, GSYVideoPlayer gsyVideoPlayer) {
        super.resolveNormalVideoShow(oldF, vp, gsyVideoPlayer);
        // The fullscreen instance may be null here; only when it is present is its state,
        // including a source switched or a speed picked in fullscreen, copied back onto this view.
        if (gsyVideoPlayer != null) {
            FLogUtils.d("sadfsa","startWindowFullscreen==coverVideoPlayer333=="+gsyVideoPlayer.hashCode());
            CoverVideoPlayer gsy = (CoverVideoPlayer) gsyVideoPlayer;
            mSourcePosition = gsy.mSourcePosition;
            mUrlList = gsy.mUrlList;
            mTypeText = gsy.mTypeText;
            mSpeed = gsy.mSpeed;
            mSoundTouch = gsy.mSoundTouch;
            isExpand = gsy.isExpand;
            isList = gsy.isList;
            isShowBeishu = false;
            resolveTypeUI(); //恢复全屏创建的全新实例时，刷新一次切换UI
        }
    }


    @Override
    public int getEnlargeImageRes() {
        return R.mipmap.lib_full_screen_icon_full_screen;
    }

    @Override
    public int getLayoutId() {
        return com.altalia.main.R.layout.lib_layout_play_cover;
    }

    /**
     * 切换视屏类型UI
     */
    private void resolveTypeUI() {
        // Labels are set before setSwitchList, which rechecks the fullscreen flag to decide
        // whether the source switch shows on this instance.
        mSwitchArticulation.setText(mTypeText);
        mBeishuTv.setText(getSpeedDes());
        mBeishuTv.setVisibility(isShowBeishu ? View.VISIBLE : View.GONE);
        setSwitchList(isList,mUrlList);
        if (isExpand) {
            rightViewShowState(false); // 收起右侧视图
        }
    }

    private String getSpeedDes(){
        String text;
        // The float is compared exactly with 0.5 and 1.5; both are exactly representable, so the
        // values set by the speed buttons match, and 1f or any other speed gives the default text.
        if(mSpeed == 0.5){
            text = "0.5X";
        }else if(mSpeed == 1.5){
            text = "1.5X";
        }else{
            text = "倍速";
        }
        return text;
    }

}
