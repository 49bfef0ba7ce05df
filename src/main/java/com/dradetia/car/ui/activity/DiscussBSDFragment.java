/*
 * Shows a comment thread in a bottom sheet, loaded through DiscussFragmentPresenter into one
 * SlimAdapter list of head, reply and placeholder rows. initView injects the routing arguments,
 * builds the list and asks for the first refresh. The presenter answers through refreshData and
 * the deleteSuccess, discussSuccess and zanSuccess callbacks, and every success except deleting
 * item 0 reloads the whole thread. curPos carries the chosen row from a click to the presenter
 * call and its callback, and 0 stands for the first item, which the sheet's like button always
 * targets. On destroy, or when item 0 is deleted, results go to the hosting activity over
 * LiveEventBus channels named after that activity's toString().
 */
package com.dradetia.car.ui.activity;

import android.text.method.LinkMovementMethod;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.telnono.lib.RConfig;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.altalia.main.R;
import com.dradetia.car.bean.AuthorBean;
import com.dradetia.car.bean.DiscussBean;
import com.dradetia.car.bean.DiscussEmptyBean;
import com.dradetia.car.bean.DiscussOwnerBean;
import com.dradetia.car.presenter.DiscussFragmentPresenter;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;
import com.telnono.common.adapter.slimadapter.IViewInjector;
import com.telnono.common.adapter.slimadapter.SlimAdapter;
import com.telnono.common.adapter.slimadapter.SlimInjector;
import com.telnono.common.util.ClickUtil;
import com.telnono.lib.base.BaseBottomSheetDialog;
import com.telnono.lib.mvchelper.ModelRx2DataSource;
import com.telnono.lib.mvchelper.refresh.MVCSmartHelper;
import com.telnono.lib.router.service.IntentService;
import com.telnono.lib.router.service.ToastService;
import com.telnono.lib.util.LinkUtil;
import com.telnono.lib.util.TipUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@Route(path = RConfig.CAR_FRAGMENT_DISCUSS)
public class DiscussBSDFragment extends BaseBottomSheetDialog<DiscussFragmentPresenter> {

    // Filled from the fragment arguments by DiscussBSDFragment$$ARouter$$Autowired
    String id;
    /**
     * Post the thread belongs to; sent with every discuss request, while refresh only needs id.
     */
    String postId;
    /**
     * Forwarded unchanged to every presenter call.
     */
    boolean isCamp = false;

    /**
     * The sheet's own reply bar, distinct from the per-row view with the same id that the injector
     * reaches; binding the head row rewrites its hint text.
     */
    @BindView(R.id.tvReply)
    TextView tvReply;
    @BindView(R.id.ivClose)
    ImageView ivClose;
    /**
     * Sheet-level like button; it acts on item 0 and shows that item's is_praise state.
     */
    @BindView(R.id.ivZan)
    ImageView ivZan;

    @BindView(com.telnono.lib.R.id.recyclerView)
    RecyclerView recyclerView;

    private MVCSmartHelper<List<DiscussBean>> mvcHelper;
    private ModelRx2DataSource<DiscussBean> dataSource;
    private ToastService toastService;
    private SlimAdapter<DiscussBean> slimAdapter;
    /**
     * Row index that a click sets just before zan, reply or delete runs, and that deleteSuccess
     * reads again, so it must not change between a delete and its callback.
     */
    private int curPos;
    private boolean zanBottom = false;

    @Override
    public DiscussFragmentPresenter getPresenter() {
        return new DiscussFragmentPresenter();
    }

    /**
     * Reports item 0's reply count to the host activity before teardown, e.g. a reply_num of 5 is
     * posted as "5"; an empty list posts nothing. slimAdapter is read unguarded, so initView must
     * have run.
     */
    @Override
    public void onDestroy() {
        if (slimAdapter.getData().size() == 0) {
            super.onDestroy();
            return;
        }
        String discussChangeNum = slimAdapter.getData().get(0).getReply_num() + "";
        // Because the channel name includes the activity's toString(), only observers registered
        // for this same activity instance receive the count.
        LiveEventBus.get("discussChangeNum" + getActivity().toString(), String.class).post(discussChangeNum);
        super.onDestroy();
    }

    /**
     * Argument injection has to come before initRecy, because the first refresh there reads id and
     * isCamp.
     */
    @Override
    protected void initView() {
        ARouter.getInstance().inject(this);
        toastService = ARouter.getInstance().navigation(ToastService.class);
        ClickUtil.click(ivClose, this::dismiss);

        initRecy();
    }


    @Override
    protected void initEvent() {
        // The bottom bar replies to the thread itself by passing id as the target, whereas a row's
        // reply passes that row's own id.
        ClickUtil.click(tvReply, () -> {
            TipUtil.showDiscussInput(getActivity(), tvReply.getText().toString(), m -> {
                mPresenter.discuss(postId, id, m, isCamp);
            });
        });

        ClickUtil.click(ivZan, () -> {
            // The sheet's like button always targets the first item in the list.
            curPos = 0;
            zan();
        });
    }

    /**
     * Registers one layout per bean class, so each item's runtime type picks its row layout. It
     * then attaches to recyclerView with an empty list and asks the presenter for the first page,
     * which arrives through refreshData.
     */
    private void initRecy() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        slimAdapter = SlimAdapter.create()
                .register(R.layout.car_recy_item_discuss_wrap_top, new SlimInjector<DiscussOwnerBean>() {
                    @Override
                    public void onInject(DiscussOwnerBean data, IViewInjector injector, List payloads) {
                        // Shared binding runs first and hides both image views, so the branch
                        // below only has to reveal one.
                        inject(data, injector);
                        // The head row also rewrites the sheet's reply bar and like icon, so both
                        // follow the latest head data after every refresh.
                        tvReply.setText("回复：" + data.getUser().getNickname());
                        ivZan.setImageDrawable(drawable(data.is_praise == 1 ? R.mipmap.car_icon_zan : R.mipmap.car_icon_unzan));
                        // Images show only when a score is present, and imgpath must then be
                        // non-null. It is a comma-separated list: "a.jpg,b.jpg" splits into two
                        // entries and takes the grid branch, while a single path uses the lone
                        // ImageView.
                        if (data.getScore() != null) {
                            ImageView ivImg = injector.findViewById(R.id.ivImg);
                            RecyclerView recyclerViewImg = injector.findViewById(R.id.recyclerViewImg);
                            String[] split = data.getImgpath().split(",");
                            if (split.length == 1) {
                                ivImg.setVisibility(View.VISIBLE);
                                injector.image(R.id.ivImg, split[0]);
                            } else if (split.length > 1) {
                                recyclerViewImg.setVisibility(View.VISIBLE);
                                List<String> imgs = Arrays.asList(split);
                                // The nested grid adapter is built on the first bind only; later
                                // binds of the same view reuse it and just swap the list.
                                SlimAdapter adapter = (SlimAdapter) recyclerViewImg.getAdapter();
                                if (adapter == null) {
                                    recyclerViewImg.setLayoutManager(new GridLayoutManager(getActivity(), 3));
                                    recyclerViewImg.addItemDecoration(new GridSpacingItemDecoration(2, 10, false));
                                    SlimAdapter.create()
                                            .register(R.layout.car_recy_item_discuss_img, new SlimInjector<String>() {
                                                @Override
                                                public void onInject(String o, IViewInjector injector, List payloads) {
                                                    injector.image(R.id.ivDiscussImg, o).clicked(R.id.ivDiscussImg, v -> {
                                                        // indexOf returns the first match, so with duplicate
                                                        // paths the viewer opens at the earliest copy.
                                                        ARouter.getInstance().navigation(IntentService.class).startViewerPage(split, imgs.indexOf(o), v);
                                                    });
                                                }
                                            })
                                            .attachTo(recyclerViewImg)
                                            .updateData(imgs);
                                } else {
                                    adapter.updateData(imgs);
                                }
                            }
                        }
                    }
                })
                .register(R.layout.car_recy_item_discuss, new SlimInjector<DiscussBean>() {
                    @Override
                    public void onInject(DiscussBean data, IViewInjector injector, List payloads) {
                        inject(data, injector);
                    }
                })
                .register(R.layout.car_recy_item_discuss_empty, new SlimInjector<DiscussEmptyBean>() {
                    // Placeholder row; nothing is bound.
                    @Override
                    public void onInject(DiscussEmptyBean data, IViewInjector injector, List payloads) {

                    }
                })
                .attachTo(recyclerView)
                .updateData(new ArrayList<>());

        mPresenter.refresh(id, isCamp);
    }

    /**
     * Binds the fields shared by head and reply rows. Each click handler looks up the row with
     * indexOf when clicked rather than when bound, so the index matches the list as it stands
     * after any refresh, then stores it in curPos for zan, reply or delete.
     */
    private void inject(DiscussBean data, IViewInjector injector) {
        // A reply_num of 3 gives the label "3回复" plus a background drawable, while 0 gives plain
        // "回复" with no background; a praise_num of 0 shows "赞" instead of a number.
        injector
                .gone(R.id.ivImg)
                .gone(R.id.recyclerViewImg)
                .visibility(R.id.ratingBar, (data.getScore() != null && Float.valueOf(data.getScore()) != 0) ? View.VISIBLE : View.GONE)
                .with(R.id.ratingBar, view -> {
                    // The rating bar shows only for a non-null score that parses to a nonzero
                    // float, so "4.5" sets 4.5 and "0" keeps it hidden; a non-numeric score makes
                    // Float.valueOf throw NumberFormatException.
                    if (data.getScore() != null && Float.valueOf(data.getScore()) != 0) {
                        RatingBar ratingBar = (RatingBar) view;
                        ratingBar.setRating(Float.valueOf(data.getScore()));
                    }
                })
                .background(R.id.tvReply, data.getReply_num() == 0 ? null : drawable(R.drawable.car_shape_deep_corner14))
                .visibility(R.id.tvOwner, data.getIs_landlord() == 1 ? View.VISIBLE : View.GONE)
                .text(R.id.tvZanNum, data.getPraise_num() == 0 ? "赞" : data.getPraise_num() + "")
                .text(R.id.tvContent, data.getContent())
                .image(R.id.ivZan, data.getIs_praise() == 1 ? R.mipmap.car_icon_zan : R.mipmap.car_icon_unzan)
                .textColor(R.id.tvZanNum, color(data.getIs_praise() == 1 ? R.color.carRed : R.color.carTextContent))
                .text(R.id.tvTime, data.getCreated_at() + " · ")
                .with(R.id.tvContent, v -> {
                    // This runs after the plain text call above and replaces it with LinkUtil's
                    // linked text; LinkMovementMethod is what lets those links receive taps.
                    TextView textView = (TextView) v;
                    textView.setText(LinkUtil.discussToUserHome(data.getContent()));
                    textView.setMovementMethod(LinkMovementMethod.getInstance());
                })
                .text(R.id.tvReply, (data.getReply_num() != 0 ? (data.getReply_num() + "") : "") + "回复")
                .visibility(R.id.tvDelete, data.getShow_del_btn() == 1 ? View.VISIBLE : View.GONE)
                .clicked(R.id.tvDelete, v -> {
                    curPos = slimAdapter.getData().indexOf(data);
                    delete();
                })
                .clicked(R.id.tvReply, v -> {
                    curPos = slimAdapter.getData().indexOf(data);
                    reply();
                })
                .clicked(R.id.llZan, v -> {
                    curPos = slimAdapter.getData().indexOf(data);
                    zan();
                })
                .clicked(R.id.ivHead, v -> {
                    // Opens the author's profile route with the user id passed as a string.
                    ARouter.getInstance()
                            .build("/app/userInfo")
                            .withString("mUserId", data.getUser_id() + "")
                            .navigation();
                });
        // Without a user, the avatar, name, auth badge and serial views are left untouched.
        AuthorBean user = data.getUser();
        if (user != null) {
            // An isrv of 1 counts as authenticated and shows llAuth; other users get the main
            // layout centred vertically instead.
            boolean isAuth = user.getIsrv() == 1;
            if (!isAuth) {
                LinearLayout llMain = injector.findViewById(R.id.car_recy_item_userInfo_main_layout);
                llMain.setGravity(Gravity.CENTER_VERTICAL);
            }
            injector
                    .imageCircle(R.id.ivHead, user.getAvatar())
                    .text(R.id.tvName, user.getNickname())
                    .visibility(R.id.llAuth, isAuth ? View.VISIBLE : View.GONE)
                    .text(R.id.tvSerial, user.getDefault_rv());
        }
    }


    /**
     * Sends a like request for the item at curPos, passing its id as a string; zanSuccess then
     * reloads the thread to show the new state.
     */
    private void zan() {
        DiscussBean data = slimAdapter.getDataItem(curPos);
        mPresenter.zan(data.getId() + "", isCamp);
    }

    /**
     * Opens the input addressed to the curPos item's author and sends the text as a reply to that
     * item's id within postId. The item must have a non-null user.
     */
    private void reply() {
        DiscussBean data = slimAdapter.getDataItem(curPos);
        TipUtil.showDiscussInput(getActivity(), "回复：" + data.getUser().getNickname(), m -> {
            mPresenter.discuss(postId, data.getId() + "", m, isCamp);
        });
    }

    /**
     * curPos is read only inside the confirm callback, so the item deleted is whichever one curPos
     * names when the user confirms.
     */
    private void delete() {
        TipUtil.getSureTip(getActivity(), null, "确认删除此评论？", () -> {
            mPresenter.delete(slimAdapter.getDataItem(curPos).getId(), isCamp);
        });
    }

    /**
     * Deleting item 0 posts its id to the host activity and closes the sheet instead of
     * refreshing, and the id is still available because the list has not reloaded yet. Any other
     * deletion reloads the thread.
     */
    public void deleteSuccess() {
        toastService.show("刪除成功", R.drawable.car_confirm_icon);
        if (curPos == 0) {
            String discussDeleteId = slimAdapter.getData().get(0).getId() + "";
            LiveEventBus.get("discussDeleteId" + getActivity().toString(), String.class).post(discussDeleteId);
            dismiss();
        } else {
            mPresenter.refresh(id, isCamp);
        }
    }

    public void discussSuccess() {
        mPresenter.refresh(id, isCamp);
    }

    public void zanSuccess() {
        mPresenter.refresh(id, isCamp);
    }

    /**
     * Replaces the whole list. Item 0 of the new list is what onDestroy reports and what the
     * sheet's like button targets.
     */
    public void refreshData(List<DiscussBean> list) {
        slimAdapter.updateData(list);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.car_activity_discuss;
    }
}
