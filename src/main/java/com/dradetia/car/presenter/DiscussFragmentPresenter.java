/*
 * Drives DiscussBSDFragment. It loads paged discussion lists, reloads the first page, and sends
 * delete, reply and zan requests built by HttpService. Page-one results are reshaped so the list
 * starts with a DiscussOwnerBean made from the response detail. When nothing else is present, the
 * list also ends with a DiscussEmptyBean. getData returns a Flowable for the caller to subscribe
 * to; the other methods run their requests themselves and report to the view.
 */
package com.dradetia.car.presenter;

import com.dradetia.car.bean.DiscussBean;
import com.dradetia.car.bean.DiscussEmptyBean;
import com.dradetia.car.bean.DiscussOwnerBean;
import com.dradetia.car.bean.DiscussWrapBean;
import com.dradetia.car.ui.activity.DiscussBSDFragment;
import com.lzy.okrx2.adapter.FlowableBody;
import com.telnono.common.util.ToastUtil;
import com.telnono.lib.bean.HttpData;
import com.telnono.lib.http.CallBackOption;
import com.telnono.lib.http.JsonConverter;

import io.reactivex.Flowable;

import java.util.List;

public class DiscussFragmentPresenter extends BasePresenter<DiscussBSDFragment> {
    public Flowable<List<DiscussBean>> getData(int page, String id, boolean isCamp) {
        return httpService.getDiscussList(page, id, isCamp)
                .converter(new JsonConverter<HttpData<DiscussWrapBean>>() {
                })
                .adapt(new FlowableBody<HttpData<DiscussWrapBean>>())
                .map(listHttpData -> {
                    // Only page 1 is reshaped, and later pages pass through as the server sent
                    // them. The list is changed in place, so getList must return a mutable list.
                    if (page == 1) {
                        listHttpData.getData()
                                .getList()
                                .add(0, new DiscussOwnerBean(listHttpData.getData().getDetail()));
                        // The size is checked after the owner entry is added, so 1 means the
                        // server sent no replies. Zero replies give [owner, empty]; two give
                        // [owner, r1, r2].
                        if (listHttpData.getData()
                                .getList()
                                .size() == 1) {
                            listHttpData.getData()
                                    .getList()
                                    .add(new DiscussEmptyBean());
                        }
                    }
                    return listHttpData.getData()
                            .getList();
                });
    }

    /**
     * 只是获取第一页的。
     */
    public void refresh(String id, boolean isCamp) {
        // Repeats getData's page-1 reshaping, so both must change together to keep refreshed and
        // paged lists the same shape. Failures are only printed to standard output, and the view
        // is not told.
        httpService.getDiscussList(1, id, isCamp)
                .converter(new JsonConverter<HttpData<DiscussWrapBean>>() {
                })
                .adapt(new FlowableBody<HttpData<DiscussWrapBean>>())
                .map(listHttpData -> {
                    listHttpData.getData()
                            .getList()
                            .add(0, new DiscussOwnerBean(listHttpData.getData().getDetail()));
                    if (listHttpData.getData()
                            .getList()
                            .size() == 1) {
                        listHttpData.getData()
                                .getList()
                                .add(new DiscussEmptyBean());
                    }
                    return listHttpData.getData()
                            .getList();
                })
                .subscribe(beans -> mView.refreshData(beans), throwable -> System.out.println(throwable));
    }

    public void delete(int id, boolean isCamp) {
        httpService.deleteDiscuss(id, isCamp)
                .execute(new CallBackOption<HttpData>() {
                }.loadBind(mView).execute(httpData -> {
                    mView.deleteSuccess();
                }));
    }

    public void discuss(String postId, String id, String content, boolean isCamp) {
        // Camp replies send postId as c_id and id as reply_id; other replies send only id and
        // ignore postId.
        if (isCamp) {
            httpService.discussCamp(postId, id, content)
                    .execute(new CallBackOption<HttpData>() {
                    }.loadBind(mView).execute(httpData -> {
                        // The braceless if covers only the toast: the server message is shown when
                        // no energy toast came back, and discussSuccess runs either way.
                        if (httpData.getEnergy_toast() == null)
                            ToastUtil.showShort(httpData.getMsg());
                        mView.discussSuccess();

                    }));
        } else {
            httpService.discussSecond(id, content)
                    .execute(new CallBackOption<HttpData>() {
                    }.loadBind(mView)
                            .execute(httpData -> {
                                mView.discussSuccess();
                            }));
        }
    }

    public void zan(String id, boolean isCamp) {
        httpService.zan(id, isCamp)
                .execute(new CallBackOption<HttpData>() {
                }.loadBind(mView)
                        .execute(httpData -> mView.zanSuccess()));
    }
}
