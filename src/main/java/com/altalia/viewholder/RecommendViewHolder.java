/*
 * Binds a recommend entry taken from the item's dynamicsNewData into a reused row. updateData
 * reads the entry's type and either passes image ads to initAdDes or fills one of two horizontal
 * lists, hiding the other layouts first. Views inside the two stubs are inflated and looked up on
 * first need and kept in fields, so later binds of the same holder reuse them. Adapters and item
 * decorations are created once per holder, while data and most click listeners are set again on
 * every bind. The ad click listeners read mRecommendListData when clicked, so they act on the most
 * recently bound ad.
 */
package com.altalia.viewholder;

import android.content.Intent;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindDimen;
import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.altalia.base.viewholder.BaseViewHolder;
import com.altalia.glide.image.ImageLoader;
import com.altalia.main.R;
import com.altalia.other.adapter.MainRecommendCarBrandAdapter;
import com.altalia.other.adapter.MainRecommendSecondCarAdapter;
import com.altalia.other.bean.RecommendListData;
import com.altalia.other.business.usedCar.usedcarMain.view.UsedcarMainActivity;
import com.altalia.other.inf.SimpleClickListener;
import com.altalia.recycler.bean.CommonInfoData;
import com.altalia.usedcar.activity.UsedCarModeDetailActivity;
import com.altalia.utils.IntentUtils;
import com.altalia.vehicle.activity.VehicleBrandDetailActivity;

/**
 * Shows one recommend entry in one of three layouts picked by its type: an image ad, a horizontal
 * brand list, or a horizontal used-car model list. Views for the ad and model layouts come from
 * stubs inflated on first use; each type hides the views of the other two, as holders are reused
 * across types.
 */
public class RecommendViewHolder extends BaseViewHolder<CommonInfoData> {
    /**
     * Brand list that sits directly in the row layout rather than in a stub, so it is looked up
     * once in the constructor and only shown or hidden afterwards.
     */
    private final RecyclerView mRecyclerView;

    @BindView(R.id.vs_recommend_image_ad_layout)
    ViewStub mAdStub;
    @BindView(R.id.vs_recommend_secondhand_car_layout)
    ViewStub mSecondHandCarStub;
    private ImageView mIvBigPicture;
    private LinearLayout mLlSmallLayout;
    private ImageView mIvSmallPictureOne;
    private ImageView mIvSmallPictureTwo;
    private ImageView mIvSmallPictureThree;
    private MainRecommendCarBrandAdapter mainRecommendCarBrandAdapter;
    private MainRecommendSecondCarAdapter mainRecommendSecondCarAdapter;
    /**
     * Latest ad entry passed to initAdDes; the picture click listeners read it when clicked
     * instead of capturing it at bind time.
     */
    private RecommendListData mRecommendListData;
    /**
     * Pixel gap put to the left of every list item except the first, in both the brand list and
     * the model list.
     */
    @BindDimen(com.telnono.lib.R.dimen.qb_px_8_fang)
    int secondCarMargin;
    /**
     * Stays null until the model stub is inflated, so it also records whether that inflation has
     * happened.
     */
    private RecyclerView mSecondCarRecyclerView;

    public RecommendViewHolder(View view) {
        super(view);
        mRecyclerView = view.findViewById(R.id.rcy_recyclerView);
    }


    /**
     * Returns without touching any view when the data, dynamicsNewData or the recommend entry is
     * null, and does nothing for a type other than 0, 1 or 2. In those cases the row keeps
     * whatever the holder showed for its previous item.
     */
    @Override
    public void updateData(CommonInfoData data, int position) {
        super.updateData(data, position);
        if (data == null || data.dynamicsNewData == null) {
            return;
        }
        RecommendListData recommendList = data.dynamicsNewData.getRecommendList();
        if (recommendList == null) {
            return;
        }
        //推荐广告类型，0 图片，1品牌，2车型
        if (recommendList.type == 0) {
            // Only the model stub is hidden here; initAdDes hides the brand list itself.
            mSecondHandCarStub.setVisibility(View.GONE);
            initAdDes(recommendList);
        } else if (recommendList.type == 1) {
            //品牌
            mAdStub.setVisibility(View.GONE);
            mSecondHandCarStub.setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.VISIBLE);
            // A new horizontal layout manager is set on every brand bind, even when the adapter
            // already exists.
            mRecyclerView.setLayoutManager(new LinearLayoutManager(mCtx, LinearLayoutManager.HORIZONTAL, false));
            // The null check keeps the adapter and decoration to one per holder. RecyclerView adds
            // up the offsets of all its decorations, so adding one on each bind would widen the
            // gap each time.
            if (mainRecommendCarBrandAdapter == null) {
                mainRecommendCarBrandAdapter = new MainRecommendCarBrandAdapter(mCtx);
                mRecyclerView.setAdapter(mainRecommendCarBrandAdapter);
                mRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
                    @Override
                    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                        super.getItemOffsets(outRect, view, parent, state);
                        // With three items at positions 0, 1 and 2, the left offsets come out as
                        // 0, secondCarMargin and secondCarMargin, so gaps appear only between
                        // items.
                        if (parent.getChildLayoutPosition(view) != 0) {
                            outRect.left = secondCarMargin;
                        }
                    }
                });
            }
            mainRecommendCarBrandAdapter.setNewData(recommendList.list);
            // The listener is replaced on each bind and looks up the tapped item from the adapter
            // when clicked.
            mainRecommendCarBrandAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    if (mCtx == null) {
                        return;
                    }
                    if (adapter.getItem(position) == null) {
                        return;
                    }
                    Intent intent = new Intent(mCtx, VehicleBrandDetailActivity.class);
                    // The item's jump_type_id is sent to the brand detail screen under the key
                    // brand_id.
                    intent.putExtra("brand_id", ((RecommendListData.ItemList) adapter.getItem(position)).jump_type_id);
                    mCtx.startActivity(intent);
                }
            });
        } else if (recommendList.type == 2) {
            //车型
            mAdStub.setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.GONE);
            // ViewStub.inflate can run only once per stub, so inflation, lookup, layout manager
            // and decoration are all guarded by whether the list has been found yet.
            if (mSecondCarRecyclerView == null) {
                mSecondHandCarStub.inflate();
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mCtx, LinearLayoutManager.HORIZONTAL, false);
                // After inflation the stub is replaced in the hierarchy, so the inflated views are
                // found through itemView.
                mSecondCarRecyclerView = itemView.findViewById(R.id.rcy_second_recyclerView);
                mSecondCarRecyclerView.setLayoutManager(linearLayoutManager);
                mSecondCarRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
                    @Override
                    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                        super.getItemOffsets(outRect, view, parent, state);
                        if (parent.getChildLayoutPosition(view) != 0) {
                            outRect.left = secondCarMargin;
                        }
                    }
                });
            }
            // Once the stub has been inflated, setVisibility on it changes the inflated layout,
            // which is how the ad and model layouts are hidden again when the holder is reused.
            mSecondHandCarStub.setVisibility(View.VISIBLE);
            if (mainRecommendSecondCarAdapter == null) {
                mainRecommendSecondCarAdapter = new MainRecommendSecondCarAdapter(mCtx);
                mSecondCarRecyclerView.setAdapter(mainRecommendSecondCarAdapter);
            }
            mainRecommendSecondCarAdapter.setNewData(recommendList.list);
            mainRecommendSecondCarAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    if (mCtx == null) {
                        return;
                    }
                    if (adapter.getItem(position) == null) {
                        return;
                    }
                    Intent intent = new Intent(mCtx, UsedCarModeDetailActivity.class);
                    // Here jump_type_id is sent to the used-car model screen under the key
                    // mode_id.
                    intent.putExtra("mode_id", ((RecommendListData.ItemList) adapter.getItem(position)).jump_type_id);
                    mCtx.startActivity(intent);
                }
            });

            //查看更多二手车
            itemView.findViewById(R.id.tv_look_more).setOnClickListener(new SimpleClickListener() {
                @Override
                public void singOnClick(View v) {
                    UsedcarMainActivity.start(mCtx, false);
                }
            });
        }
    }


    /**
     * Inflates the ad stub on first use, shows it and hides the brand list. It then lays out one
     * big picture for a list of exactly one entry, or three small pictures for exactly three. Any
     * other list size keeps the picture views as they were.
     */
    private void initAdDes(RecommendListData recommendListData) {
        // Stored before any check, so listeners set on earlier binds also see this entry,
        // including a null one.
        mRecommendListData = recommendListData;
        if (mIvBigPicture == null) {
            // mIvBigPicture is looked up right after the stub is inflated, so it also marks
            // whether the stub has been inflated.
            mAdStub.inflate();
            mIvBigPicture = itemView.findViewById(R.id.iv_big_picture);
        }
        mAdStub.setVisibility(View.VISIBLE);
        mRecyclerView.setVisibility(View.GONE);
        // With a null entry or list, the ad stub is left visible with whatever images it showed
        // before.
        if (mRecommendListData == null || mRecommendListData.list == null) {
            return;
        }
        if (mLlSmallLayout == null) {
            mLlSmallLayout = itemView.findViewById(R.id.ll_small_layout);
        }
        if (mIvBigPicture == null) {
            mIvBigPicture = itemView.findViewById(R.id.iv_big_picture);
        }
        if (mRecommendListData.list.size() == 1) {
            //一张图片的样式
            mIvBigPicture.setVisibility(View.VISIBLE);
            mLlSmallLayout.setVisibility(View.GONE);
            // An empty image string skips loading, so the view keeps the image from its previous
            // bind.
            if (!TextUtils.isEmpty(mRecommendListData.list.get(0).image)) {
                ImageLoader.displayImageForNormal(mCtx, mRecommendListData.list.get(0).image, mIvBigPicture);
            }
            mIvBigPicture.setOnClickListener(new SimpleClickListener() {
                @Override
                public void singOnClick(View v) {
                    // Each check is repeated at click time because mRecommendListData may have
                    // been replaced since the listener was set.
                    if (mRecommendListData != null && mRecommendListData.list != null && !mRecommendListData.list.isEmpty() && !TextUtils.isEmpty(mRecommendListData.list.get(0).navigation)) {
                        IntentUtils intentUtils = new IntentUtils();
                        intentUtils.jumpByNavigationData(mRecommendListData.list.get(0).navigation);
                    }
                }
            });
        } else if (mRecommendListData.list.size() == 3) {
            //三张图片的样式
            mIvBigPicture.setVisibility(View.GONE);
            mLlSmallLayout.setVisibility(View.VISIBLE);
            if (mIvSmallPictureOne == null) {
                mIvSmallPictureOne = itemView.findViewById(R.id.iv_small_picture_one);
            }
            // The first small picture gets a new listener on every bind, while the second and
            // third get theirs only once, when they are first looked up. All three read the
            // current mRecommendListData, so the entry they open follows each bind.
            mIvSmallPictureOne.setOnClickListener(new SimpleClickListener() {
                @Override
                public void singOnClick(View v) {
                    if (mRecommendListData != null && mRecommendListData.list != null && !mRecommendListData.list.isEmpty() && !TextUtils.isEmpty(mRecommendListData.list.get(0).navigation)) {
                        IntentUtils intentUtils = new IntentUtils();
                        intentUtils.jumpByNavigationData(mRecommendListData.list.get(0).navigation);
                    }
                }
            });
            if (mIvSmallPictureTwo == null) {
                mIvSmallPictureTwo = itemView.findViewById(R.id.iv_small_picture_two);
                mIvSmallPictureTwo.setOnClickListener(new SimpleClickListener() {
                    @Override
                    public void singOnClick(View v) {
                        if (mRecommendListData != null && mRecommendListData.list != null && !mRecommendListData.list.isEmpty() && !TextUtils.isEmpty(mRecommendListData.list.get(1).navigation)) {
                            IntentUtils intentUtils = new IntentUtils();
                            intentUtils.jumpByNavigationData(mRecommendListData.list.get(1).navigation);
                        }
                    }
                });
            }
            if (mIvSmallPictureThree == null) {
                mIvSmallPictureThree = itemView.findViewById(R.id.iv_small_picture_three);
                mIvSmallPictureThree.setOnClickListener(new SimpleClickListener() {
                    @Override
                    public void singOnClick(View v) {
                        if (mRecommendListData != null && mRecommendListData.list != null && !mRecommendListData.list.isEmpty() && !TextUtils.isEmpty(mRecommendListData.list.get(2).navigation)) {
                            IntentUtils intentUtils = new IntentUtils();
                            intentUtils.jumpByNavigationData(mRecommendListData.list.get(2).navigation);
                        }
                    }
                });
            }
            // The three loads read indexes 0 to 2, which the size check above guarantees exist.
            if (!TextUtils.isEmpty(mRecommendListData.list.get(0).image)) {
                ImageLoader.displayImageForNormal(mCtx, mRecommendListData.list.get(0).image, mIvSmallPictureOne);
            }
            if (!TextUtils.isEmpty(mRecommendListData.list.get(1).image)) {
                ImageLoader.displayImageForNormal(mCtx, mRecommendListData.list.get(1).image, mIvSmallPictureTwo);
            }
            if (!TextUtils.isEmpty(mRecommendListData.list.get(2).image)) {
                ImageLoader.displayImageForNormal(mCtx, mRecommendListData.list.get(2).image, mIvSmallPictureThree);
            }
        }

    }
}
