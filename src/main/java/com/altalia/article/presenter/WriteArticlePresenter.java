/*
 * Edits an article held as an ordered list of ArticleContentBean blocks, each tagged by a type
 * string such as text, title, blockquote, divide, image, video or location. Most add methods build
 * a block, insert it into the caller's list in place, then run insertSingleTextView, which puts an
 * empty text block next to the new block wherever a neighbour is not text; the view is then given
 * the list and a position. onDragViewEnd restores the same spacing after a drag and prunes blank
 * text around the block at deletePosition. A Retrofit call loads an article for editing and routes
 * its outcome to the view, and a Gson helper rebuilds the block list from JSON.
 */
package com.altalia.article.presenter;

import android.content.Intent;
import android.text.TextUtils;

import com.altalia.article.activity.WriteArticleActivity;
import com.altalia.article.inter.WriteArticleInter;
import com.altalia.base.mvp.MVPBasePresenter;
import com.altalia.base.response.CommonResponse;
import com.altalia.request.retrofit.ArticleDaoInter;
import com.altalia.response.article.ArticleContentBean;
import com.altalia.response.article.ArticleValueBean;
import com.altalia.response.article.detail.ArticleDetailBean;
import com.altalia.utils.ListUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import rx_activity_result2.Result;

public class WriteArticlePresenter extends MVPBasePresenter<WriteArticleInter> {
    /**
     * Holds the most recent edit-content request; each getEditArticleContent call replaces it.
     */
    private Call<CommonResponse<ArticleDetailBean>> editArticleContentCall;

    //添加文本
    public void addArticleText(String content, List<ArticleContentBean> contentBeanList) {
        // Appends a text block to the end of the list, with no position and no spacer check; the
        // view gets the whole list through addTextResult.
        ArticleContentBean contentBean = new ArticleContentBean();
        ArticleValueBean bean = new ArticleValueBean();
        bean.setContent(content);
        contentBean.setValue(bean);
        contentBean.setType("text");
        contentBeanList.add(contentBean);
        WriteArticleInter inter = getViewInterface();
        if (inter != null) {
            inter.addTextResult(contentBeanList);
        }
    }

    /**
     * 添加标题
     *
     * @param heading
     * @param contentBeanList
     */
    public void addArticleHeading(String heading, int position, List<ArticleContentBean> contentBeanList) {
        // The heading goes in only when position is in 0..size, where size appends; outside that
        // range the heading is not inserted, but insertSingleTextView may still add a spacer
        // around that index, and the view still gets it.
        WriteArticleInter inter = getViewInterface();
        ArticleValueBean bean = new ArticleValueBean();
        bean.setContent(heading);
        ArticleContentBean contentBean = new ArticleContentBean();
        contentBean.setValue(bean);
        contentBean.setType("title");
        if (position >= 0 && position <= contentBeanList.size()) {
            contentBeanList.add(position, contentBean);
            // The index is read back with indexOf, which finds the first element equal to the new
            // block, before the spacer pass changes the list.
            position = contentBeanList.indexOf(contentBean);
        }
        // Example: for [image, video] with a heading at 1, the list becomes [image, title, video];
        // the pass adds text at 2 for the video, then text at 1 for the image, giving [image,
        // text, title, text, video], and the view is told position 1.
        insertSingleTextView(position, contentBeanList);
        if (inter != null) {
            inter.addHeadingResult(contentBeanList, position);
        }
    }

    /**
     * Expects position to be the index of a block just inserted; both neighbours are read before
     * anything is inserted.
     */
    private void insertSingleTextView(int position, List<ArticleContentBean> contentBeanList) {
        ArticleContentBean nextContentBean;
        ArticleContentBean preContentBean;
        int preCurrentIndex = position - 1;
        int currentNextIndex = position + 1;
        if (preCurrentIndex >= 0 && preCurrentIndex < contentBeanList.size()) {
            preContentBean = contentBeanList.get(preCurrentIndex);
        } else {
            preContentBean = null;
        }

        if (currentNextIndex >= 0 && currentNextIndex < contentBeanList.size()) {
            nextContentBean = contentBeanList.get(currentNextIndex);
        } else {
            nextContentBean = null;
        }

        // The spacer after the block goes in first. Inserting before the block first would move
        // the block to position + 1, and the later insert at currentNextIndex would then land
        // between the leading spacer and the block instead of after it.
        if (nextContentBean != null) {
            if (!nextContentBean.getType().equals("text")) {
                insertTextViewToMiddle(contentBeanList, currentNextIndex);
            }
        }

        if (preContentBean != null) {
            if (!preContentBean.getType().equals("text")) {
                insertTextViewToMiddle(contentBeanList, position);
            }
        } else {
            // A block at index 0 has no predecessor, so it always gets a leading text block.
            // preCurrentIndex is -1 only when position is 0, so other out-of-range positions add
            // nothing here.
            if (preCurrentIndex == -1) {
                insertTextViewToMiddle(contentBeanList, position);
            }
        }
    }

    /**
     * 插入引用块
     *
     * @param blockquote
     * @param position
     * @param contentBeanList
     */
    public void updateArticleBlockQuote(String blockquote, int position, List<ArticleContentBean> contentBeanList) {
        // Inserts a new blockquote block with the same range check and spacer pass as a heading;
        // nothing already in the list is replaced.
        WriteArticleInter inter = getViewInterface();
        ArticleValueBean bean = new ArticleValueBean();
        bean.setContent(blockquote);
        ArticleContentBean contentBean = new ArticleContentBean();
        contentBean.setValue(bean);
        contentBean.setType("blockquote");
        if (position >= 0 && position <= contentBeanList.size()) {
            contentBeanList.add(position, contentBean);
            position = contentBeanList.indexOf(contentBean);
        }
        insertSingleTextView(position, contentBeanList);
        if (inter != null) {
            inter.addBlockQuoteResult(contentBeanList, position);
        }
    }

    /**
     * 添加分割线
     *
     * @param contentBeanList
     * @param position
     */
    public void addArticleDivide(List<ArticleContentBean> contentBeanList, int position) {
        WriteArticleInter inter = getViewInterface();
        ArticleContentBean contentBean = new ArticleContentBean();
        // A divider gets only its type and no ArticleValueBean, unlike the other blocks built
        // here.
        contentBean.setType("divide");
        if (position >= 0 && position <= contentBeanList.size()) {
            contentBeanList.add(position, contentBean);
            position = contentBeanList.indexOf(contentBean);
        }
        insertSingleTextView(position, contentBeanList);
        if (inter != null) {
            inter.addDivideResults(contentBeanList, position);
        }
    }

    /**
     * 添加露营地
     *
     * @param contentBeanList
     * @param position
     */
    public void addArticleCamp(List<ArticleContentBean> contentBeanList, ArticleContentBean articleContentBean, int position) {
        // The caller builds the camp block, type included; it is inserted as given, and the view
        // is notified through addDivideResults, the same callback the divider uses.
        WriteArticleInter inter = getViewInterface();
        if (position >= 0 && position <= contentBeanList.size()) {
            contentBeanList.add(position, articleContentBean);
            position = contentBeanList.indexOf(articleContentBean);
        }
        insertSingleTextView(position, contentBeanList);
        if (inter != null) {
            inter.addDivideResults(contentBeanList, position);
        }
    }

    /**
     * 添加房车
     *
     * @param contentBeanList
     * @param position
     */
    public void addArticleVehicle(List<ArticleContentBean> contentBeanList, ArticleContentBean articleContentBean, int position) {
        // Same steps as the camp block: the caller's block is inserted, spaced, and reported
        // through addDivideResults.
        WriteArticleInter inter = getViewInterface();
        if (position >= 0 && position <= contentBeanList.size()) {
            contentBeanList.add(position, articleContentBean);
            position = contentBeanList.indexOf(articleContentBean);
        }
        insertSingleTextView(position, contentBeanList);
        if (inter != null) {
            inter.addDivideResults(contentBeanList, position);
        }
    }

    /**
     * 添加内容图片
     *
     * @param contentBeanList
     * @param mSelectPath
     */
    public void addArticleImage(List<ArticleContentBean> contentBeanList,
                                ArrayList<String> mSelectPath,
                                String imagePath,
                                int position) {
        // A null or empty imagePath selects the batch path over mSelectPath; any other value
        // inserts that one image at position.
        WriteArticleInter inter = getViewInterface();
        int currentIndex = position;
        if (TextUtils.isEmpty(imagePath)) {
            ArticleContentBean contentBean;
            ArticleValueBean bean;
            // In batch mode, position 0 means append, so currentIndex starts at the list size and
            // images never go to the head of the list this way.
            if (position == 0) {
                currentIndex = contentBeanList.size();
            }
            // Example: with an empty list, position 0 and two paths, insertTextView appends a text
            // block and returns 1, the first image is appended and currentIndex becomes 2; a text
            // block then goes in at 2, the second image is appended, currentIndex ends at 4, and
            // the view is told 5.
            for (int i = 0; i < mSelectPath.size(); i++) {
                // Puts a text spacer in front when the block before currentIndex is not text, and
                // moves currentIndex past that spacer.
                currentIndex = insertTextView(contentBeanList, currentIndex);
                String path = mSelectPath.get(i);
                contentBean = new ArticleContentBean();
                bean = new ArticleValueBean();
                bean.setSrc(path);
                contentBean.setValue(bean);
                contentBean.setType("image");
                // A position of 0 means append: images and their spacer text blocks go to the
                // end.
                if (position == 0) {
                    contentBeanList.add(contentBean);
                } else {
                    // For a non-zero position below 0 or above the list size, insertTextView
                    // returns the index unchanged, and this indexed add throws
                    // IndexOutOfBoundsException.
                    contentBeanList.add(currentIndex, contentBean);
                }
                currentIndex += 1;
                // After the last image, if a non-text block already follows it, an empty text
                // block is placed between them, and currentIndex moves past that spacer.
                if (i == mSelectPath.size() - 1) {
                    if (currentIndex < contentBeanList.size()) {
                        if (currentIndex < contentBeanList.size()) {
                            if (!contentBeanList.get(currentIndex).getType().equals("text")) {
                                contentBean = new ArticleContentBean();
                                bean = new ArticleValueBean();
                                bean.setContent("");
                                contentBean.setValue(bean);
                                contentBean.setType("text");
                                currentIndex += 1;
                                // After the increment, currentIndex - 1 is the index just after
                                // the last image, which is where the spacer belongs.
                                contentBeanList.add(currentIndex - 1, contentBean);
                            }
                        }
                    }
                }
            }
        } else {
            // Single-image path: the same insert-then-space steps as the other block types.
            ArticleContentBean contentBean = new ArticleContentBean();
            ArticleValueBean bean = new ArticleValueBean();
            bean.setSrc(imagePath);
            contentBean.setValue(bean);
            contentBean.setType("image");
            if (position >= 0 && position <= contentBeanList.size()) {
                contentBeanList.add(position, contentBean);
                position = contentBeanList.indexOf(contentBean);
            }
            insertSingleTextView(position, contentBeanList);
            // currentIndex takes the inserted index, so the notification below works from it.
            currentIndex = position;
        }

        if (inter != null) {
            // The view is told one past currentIndex; a currentIndex of 0, as when the single
            // image goes in at position 0, reports size + 1 instead.
            inter.addContentResults(contentBeanList, currentIndex == 0 ? contentBeanList.size() + 1 : currentIndex + 1);
        }
    }

    /**
     * 视频录制到的结果
     *
     * @param contentBeanList
     * @param data
     */
    public void addVideoData(List<ArticleContentBean> contentBeanList, Intent data, int position) {
        // The recorded file path comes from the intent's video_path extra; if that extra is
        // missing, src is set to null.
        String path = data.getStringExtra("video_path");
        ArticleContentBean contentBean = new ArticleContentBean();
        ArticleValueBean bean = new ArticleValueBean();
        bean.setSrc(path);
        contentBean.setValue(bean);
        contentBean.setType("video");
        if (position >= 0 && position <= contentBeanList.size()) {
            contentBeanList.add(position, contentBean);
            position = contentBeanList.indexOf(contentBean);
        }
        insertSingleTextView(position, contentBeanList);
        WriteArticleInter inter = getViewInterface();
        if (inter != null) {
            // The same index rule as images: position 0 reports size + 1, and any other position
            // reports position + 1.
            inter.addContentResults(contentBeanList, position == 0 ? contentBeanList.size() + 1 : position + 1);
        }
    }

    /**
     * 插入文本编辑框，并返回新的索引值，如果不插入则返回原索引值
     */
    private int insertTextView(List<ArticleContentBean> contentBeanList, int currentIndex) {
        // A negative index comes back unchanged, with nothing inserted.
        if (currentIndex >= 0) {
            // At index 0 a text block goes in front without checking what is already there: an
            // empty list gets one appended, a non-empty list gets one inserted at the head, and 1
            // is returned either way.
            if (currentIndex == 0) {
                if (ListUtils.isEmpty(contentBeanList)) {
                    addTextView(contentBeanList);
                    return currentIndex + 1;
                }
                ArticleContentBean contentBean = new ArticleContentBean();
                ArticleValueBean bean = new ArticleValueBean();
                bean.setContent("");
                contentBean.setValue(bean);
                contentBean.setType("text");
                contentBeanList.add(currentIndex, contentBean);
                currentIndex += 1;
            } else {
                //添加文本输入框
                //得到 当前索引的前一个索引的数据，如果不是文本就插入文本
                ArticleContentBean preContentBean;
                int preCurrentIndex = currentIndex - 1;
                // An index beyond size has no block before it in the list, so nothing is inserted
                // and the index comes back unchanged.
                if (preCurrentIndex < contentBeanList.size()) {
                    preContentBean = contentBeanList.get(preCurrentIndex);
                } else {
                    preContentBean = null;
                }
                if (preContentBean != null) {
                    if (!preContentBean.getType().equals("text")) {
                        ArticleContentBean contentBean = new ArticleContentBean();
                        ArticleValueBean bean = new ArticleValueBean();
                        bean.setContent("");
                        contentBean.setValue(bean);
                        contentBean.setType("text");
                        contentBeanList.add(currentIndex, contentBean);
                        currentIndex += 1;
                    }
                }
            }
        }
        return currentIndex;
    }

    /**
     * Appends an empty text block; in this class it is called only when insertTextView meets an
     * empty list at index 0.
     */
    private void addTextView(List<ArticleContentBean> contentBeanList) {
        ArticleContentBean contentBean = new ArticleContentBean();
        ArticleValueBean bean = new ArticleValueBean();
        bean.setContent("");
        contentBean.setValue(bean);
        contentBean.setType("text");
        contentBeanList.add(contentBean);
    }

    /**
     * 添加定位信息
     *
     * @param contentBeanList
     * @param mRxResult
     * @param position
     */
    public void addArticleLocation(List<ArticleContentBean> contentBeanList, Result<WriteArticleActivity> mRxResult, int position) {
        // A null result, or one without an intent, returns before touching the list or the view.
        if (mRxResult == null || mRxResult.data() == null) {
            return;
        }
        Intent intent = mRxResult.data();
        // Missing coordinate extras default to 0, so a result without them stores "0.0" for both.
        double lat = intent.getDoubleExtra("user-lat", 0);
        double lng = intent.getDoubleExtra("user-lng", 0);
        String country = intent.getStringExtra("country");
        String province = intent.getStringExtra("province");
        String city = intent.getStringExtra("city");
        String address = intent.getStringExtra("address");

        ArticleContentBean contentBean = new ArticleContentBean();
        ArticleValueBean bean = new ArticleValueBean();
        bean.setCountry(country);
        bean.setProvince(province);
        bean.setCity(city);
        bean.setPosition(address);
        // Coordinates are stored as strings through String.valueOf, so 31.5 becomes "31.5".
        bean.setLat(String.valueOf(lat));
        bean.setLng(String.valueOf(lng));
        contentBean.setValue(bean);
        contentBean.setType("location");

        if (position >= 0 && position <= contentBeanList.size()) {
            contentBeanList.add(position, contentBean);
            position = contentBeanList.indexOf(contentBean);
        }
        insertSingleTextView(position, contentBeanList);
        WriteArticleInter inter = getViewInterface();
        if (inter != null) {
            inter.addContentResults(contentBeanList, position == 0 ? contentBeanList.size() + 1 : position + 1);
        }
    }

    //修改定位信息
    public void updateLocation(List<ArticleContentBean> contentBeanList,
                               ArticleContentBean articleContentBean,
                               Result<WriteArticleActivity> mRxResult,
                               int position,
                               int currentPosition) {
        if (mRxResult == null || mRxResult.data() == null) {
            return;
        }
        Intent intent = mRxResult.data();
        double lat = intent.getDoubleExtra("user-lat", 0);
        double lng = intent.getDoubleExtra("user-lng", 0);
        String country = intent.getStringExtra("country");
        String province = intent.getStringExtra("province");
        String city = intent.getStringExtra("city");
        String address = intent.getStringExtra("address");

        // The new location is written onto the object returned by getValue, and that object is set
        // back on the bean.
        ArticleValueBean value = articleContentBean.getValue();
        value.setCountry(country);
        value.setProvince(province);
        value.setCity(city);
        value.setPosition(address);
        value.setLat(String.valueOf(lat));
        value.setLng(String.valueOf(lng));
        articleContentBean.setValue(value);
        // The edited bean replaces whatever is at position, which must be a valid index or set
        // throws IndexOutOfBoundsException; the view is told currentPosition, a separate index
        // from the caller.
        contentBeanList.set(position, articleContentBean);
        WriteArticleInter inter = getViewInterface();
        if (inter != null) {
            inter.updateLocationResult(contentBeanList, currentPosition);
        }
    }

    /**
     * 从Json还原成内容数据
     *
     * @param content
     * @return
     */
    public List<ArticleContentBean> getContentFromJson(String content) {
        Gson gson = new Gson();
        // The TypeToken subclass carries the full List<ArticleContentBean> type, so Gson builds
        // real content beans; null or empty input yields null.
        Type type = new TypeToken<List<ArticleContentBean>>() {
        }.getType();
        return gson.fromJson(content, type);
    }

    /**
     * 获取文章详细内容
     */
    public void getEditArticleContent(int articleId) {
        ArticleDaoInter daoInter = getRetrofit().create(ArticleDaoInter.class);
        // Each call overwrites editArticleContentCall with the new request.
        this.editArticleContentCall = daoInter.getEditArticleContent(articleId);
        this.editArticleContentCall.enqueue(new Callback<CommonResponse<ArticleDetailBean>>() {
            @Override
            public void onResponse(Call<CommonResponse<ArticleDetailBean>> call, Response<CommonResponse<ArticleDetailBean>> response) {
                if (response != null) {
                    onGetEditArticleContentResult(response);
                } else {
                    onGetEditArticleContentError(null);
                }
            }

            @Override
            public void onFailure(Call<CommonResponse<ArticleDetailBean>> call, Throwable t) {
                // A transport failure reaches the view with the throwable's message, which can be
                // null.
                onGetEditArticleContentError(t.getMessage());
            }
        });
    }

    /**
     * 常规接口回调的处理
     *
     * @param response
     */
    private void onGetEditArticleContentResult(Response<CommonResponse<ArticleDetailBean>> response) {
        WriteArticleInter inter = getViewInterface();
        // With no view attached, the result is dropped.
        if (inter == null) {
            return;
        }
        // Both the HTTP status and the body's own success flag must pass; a 2xx reply whose body
        // reports failure reaches the view with the server msg.
        if (response.isSuccessful() && response.body() != null && response.body().isSuccess()) {
            inter.onGetEditArticleContentResult(response.body());
        } else {
            // Retrofit gives a null body for a non-2xx reply, so that error reaches the view with
            // a null message.
            onGetEditArticleContentError(response.body() == null ? null : response.body().getMsg());
        }
    }

    private void onGetEditArticleContentError(String message) {
        WriteArticleInter inter = getViewInterface();
        if (inter == null) {
            return;
        }
        inter.onGetEditArticleContentError(message);
    }

    //拖拽结束后  //fromCurrentPosition 拖动的位置    //toCurrentPosition 释放后停留的位置  //deletePosition //删除位置
    public void onDragViewEnd(List<ArticleContentBean> contentBeanList, int fromCurrentPosition, int toCurrentPosition, int deletePosition) {
        // A negative index, or a drop at the starting position, ends the call without touching the
        // list or notifying the view.
        if (fromCurrentPosition < 0) {
            return;
        }
        if (toCurrentPosition < 0) {
            return;
        }
        if (fromCurrentPosition == toCurrentPosition) {
            return;
        }
        // The block at deletePosition and its two neighbours are captured as objects before any
        // spacer goes in, so later insertions do not change what deleteEmptyValue examines.
        int selfPosition = deletePosition;
        int preNextPosition = selfPosition - 1;//记录删除view的前一个位置
        int nextPosition = selfPosition + 1;//记录删除view的后一个位置
        ArticleContentBean fromCurrentContent;
        ArticleContentBean fromNextContent;
        ArticleContentBean fromPreContent;
        if (selfPosition >= 0 && selfPosition < contentBeanList.size()) {
            fromCurrentContent = contentBeanList.get(selfPosition);
        } else {
            fromCurrentContent = null;
        }

        if (nextPosition < contentBeanList.size() && nextPosition >= 0) {
            fromNextContent = contentBeanList.get(nextPosition);
        } else {
            fromNextContent = null;
        }

        if (preNextPosition >= 0 && preNextPosition < contentBeanList.size()) {
            fromPreContent = contentBeanList.get(preNextPosition);
        } else {
            fromPreContent = null;
        }

        //1、获取拖动位置，放下后停留的位置中比较大的一个值 2、放下后停留的位置的前一个和后一个View 3、删除位置的前一个和后一个View

        int large;
        // large and min order the two ends of the move; because equal positions have already
        // returned, large is strictly greater than min.
        if (fromCurrentPosition > toCurrentPosition) {
            large = fromCurrentPosition;
        } else {
            large = toCurrentPosition;
        }
        int min;
        if (fromCurrentPosition >= toCurrentPosition) {
            min = toCurrentPosition;
        } else {
            min = fromCurrentPosition;
        }

        // large must be a valid index into the list as it stands after the move, or get throws
        // IndexOutOfBoundsException; the same holds for min below.
        ArticleContentBean fromLargeContentBean = contentBeanList.get(large);
        int fromLargePreIndex = large - 1;
        int fromLargeNextIndex = large + 1;
        ArticleContentBean fromLargePre;
        ArticleContentBean fromLargeNext;
        if (fromLargePreIndex >= 0) {
            fromLargePre = contentBeanList.get(fromLargePreIndex);
        } else {
            fromLargePre = null;
        }
        if (fromLargeNextIndex < contentBeanList.size()) {
            fromLargeNext = contentBeanList.get(fromLargeNextIndex);
        } else {
            fromLargeNext = null;
        }

        // A non-text block at large gets a spacer after it first and then before it, in the same
        // order as insertSingleTextView, so the index after the block stays correct.
        if (!fromLargeContentBean.getType().equals("text")) {
            if (fromLargeNext != null) {
                if (!fromLargeNext.getType().equals("text")) {
                    insertTextViewToMiddle(contentBeanList, fromLargeNextIndex);
                }

            }
            if (fromLargePre != null) {
                if (!fromLargePre.getType().equals("text")) {
                    insertTextViewToMiddle(contentBeanList, large);
                }
            }
        }

        // The larger index is handled first because all of its insertions land at large or later,
        // which is above min, so min still points at the same block. Example: moving from 1 to 3
        // in [text, video, image, image] adds text at 3, then at 2, giving [text, video, text,
        // image, text, image].
        ArticleContentBean fromSmallContentBean = contentBeanList.get(min);
        int fromSmallPreIndex = min - 1;
        int fromSmallNextIndex = min + 1;
        ArticleContentBean fromSmallPre;
        ArticleContentBean fromSmallNext;
        if (fromSmallPreIndex >= 0) {
            fromSmallPre = contentBeanList.get(fromSmallPreIndex);
        } else {
            fromSmallPre = null;
        }
        if (fromSmallNextIndex < contentBeanList.size()) {
            fromSmallNext = contentBeanList.get(fromSmallNextIndex);
        } else {
            fromSmallNext = null;
        }

        if (!fromSmallContentBean.getType().equals("text")) {
            if (fromSmallNext != null) {
                if (!fromSmallNext.getType().equals("text")) {
                    insertTextViewToMiddle(contentBeanList, fromSmallNextIndex);
                }
            }
            // A block at index 0 has no predecessor here and gets no leading spacer, unlike in
            // insertSingleTextView.
            if (fromSmallPre != null) {
                if (!fromSmallPre.getType().equals("text")) {
                    insertTextViewToMiddle(contentBeanList, min);
                }
            }
        }

        // Runs after both spacer passes, on the objects captured at the start.
        deleteEmptyValue(contentBeanList, fromCurrentContent, fromPreContent, fromNextContent);

        WriteArticleInter inter = getViewInterface();
        if (inter == null) {
            return;
        }
        // Only the drop position goes to the view; the list itself was changed in place.
        inter.onDragChangeDataEnd(toCurrentPosition);
    }

    private void insertTextViewToMiddle(List<ArticleContentBean> contentBeanList, int position) {
        // Positions outside 0..size are ignored. Each branch below has the same effect as
        // add(position, block), since inserting at 0 of an empty list, or at size, both append.
        if (position >= 0 && position <= contentBeanList.size()) {
            ArticleContentBean contentBean = new ArticleContentBean();
            ArticleValueBean bean = new ArticleValueBean();
            bean.setContent("");
            contentBean.setValue(bean);
            contentBean.setType("text");
            if (position == 0) {
                if (ListUtils.isEmpty(contentBeanList)) {
                    contentBeanList.add(contentBean);
                } else {
                    contentBeanList.add(position, contentBean);
                }
            } else {
                if (position == contentBeanList.size()) {
                    contentBeanList.add(contentBean);
                } else {
                    contentBeanList.add(position, contentBean);
                }
            }
        }
    }

    private void deleteEmptyValue(List<ArticleContentBean> contentBeanList,
                                  ArticleContentBean fromCurrentContent,
                                  ArticleContentBean fromPreContent,
                                  ArticleContentBean fromNextContent) {
        // Acts only when the captured block is text. A neighbour is removed when it is also text
        // and its content is null or empty; remove(Object) takes out the first element equal to it
        // wherever it now sits, so the spacer inserts that shifted indices do not matter.
        if (fromCurrentContent != null) {
            if (fromCurrentContent.getType().equals("text")) {
                if (fromNextContent != null) {
                    if (fromNextContent.getType().equals("text")) {
                        if (TextUtils.isEmpty(fromNextContent.getValue().getContent())) {
                            contentBeanList.remove(fromNextContent);
                        }
                    }
                }
                if (fromPreContent != null) {
                    if (fromPreContent.getType().equals("text")) {
                        if (TextUtils.isEmpty(fromPreContent.getValue().getContent())) {
                            contentBeanList.remove(fromPreContent);
                        }
                    }
                }
            }
        }
    }
}
