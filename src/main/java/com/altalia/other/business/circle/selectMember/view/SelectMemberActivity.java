/*
 * Screen listing a circle's members for selection and bulk removal, built on BaseListMvpActivity
 * with SelectMemberPresenter. getOutSiteData forwards the circle id and the current search text to
 * the presenter. Results come back through the IView contract and are handed to the base class's
 * success or error handlers. Typing in the search box reloads the list with true. The adapter's
 * selection state enables or disables the remove button, and a successful removal clears the
 * selection and reloads.
 */
package com.altalia.other.business.circle.selectMember.view;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.altalia.main.R;
import com.altalia.other.base.list.BaseListMvpActivity;
import com.altalia.other.business.circle.selectMember.SelectMemberContract;
import com.altalia.other.business.circle.selectMember.adapter.SelectMemberAdapter;
import com.altalia.other.business.circle.selectMember.inf.NoticeSelectResultListener;
import com.altalia.other.business.circle.selectMember.presenter.SelectMemberPresenter;
import com.altalia.other.inf.SimpleClickListener;
import com.altalia.other.inf.SimpleTextWatcher;
import com.altalia.other.type.RequestResultType;
import com.altalia.other.utils.IntentUtil;
import com.altalia.response.bean.CircleUsersData;
import com.altalia.utils.IntentUtils;

import java.util.List;

public class SelectMemberActivity extends BaseListMvpActivity<CircleUsersData, SelectMemberPresenter,
        SelectMemberContract.IView> {
    private EditText mSearchEt;
    private TextView mRemoveCircleTv;
    /**
     * Read from the launch bundle in parseBundle; it stays null when no bundle is given and is
     * then passed on as null.
     */
    private String mCircleId;
    /**
     * Starts empty rather than null, and the text watcher resets it to empty when the box is
     * cleared, so the search argument is never null.
     */
    private String mSearchText = "";

    /**
     * Packs circle_id into the bundle that parseBundle reads back; finishSelf is passed to
     * IntentUtil.redirect unchanged.
     */
    public static void start(Context context, String circle_id, boolean finishSelf) {
        Bundle bundle = new Bundle();
        bundle.putString("circle_id", circle_id);
        IntentUtil.redirect(context, SelectMemberActivity.class, finishSelf, bundle);
    }

    @Override
    public void parseBundle(Bundle bundle) {
        super.parseBundle(bundle);
        if (null != bundle) {
            mCircleId = bundle.getString("circle_id");
        }
    }

    @Override
    public BaseQuickAdapter onCreateAdapter() {
        return new SelectMemberAdapter(this);
    }

    @Override
    public void getOutSiteData(boolean isPullDown, int page, int limit) {
        // isPullDown, page and limit come from the base list and pass straight through, together
        // with the circle id and the current search text.
        mPreenter.getContract().getAllMemberData(isPullDown, mCircleId, mSearchText, page, limit);
    }

    @Override
    public void initView() {
        super.initView();
        mSearchEt = findViewById(R.id.et_search);
        mRemoveCircleTv = findViewById(R.id.tv_remove_circle);
    }

    @Override
    public void setListener() {
        super.setListener();
        mSearchEt.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                // Any null or zero-length text maps to an empty search string.
                if (TextUtils.isEmpty(s) || s == null || s.length() <= 0) {
                    mSearchText = "";
                } else {
                    mSearchText = s.toString();
                }
                // Every change reloads with true, the same flag used after a removal; because the
                // presenter cancels the previous search request, fast typing leaves only the last
                // query's result.
                getListData(true);
            }
        });
        mRemoveCircleTv.setOnClickListener(new SimpleClickListener() {
            @Override
            public void singOnClick(View view) {
                // Sends the adapter's selected ids and the name text shown in the confirmation
                // dialog; the presenter asks for confirmation before sending any request.
                if (mAdapter instanceof SelectMemberAdapter) {
                    mPreenter.getContract().kickCircleMore(mCircleId,
                            ((SelectMemberAdapter) mAdapter).getSelectedData(),
                            ((SelectMemberAdapter) mAdapter).getSelectedNameDes());
                }
            }
        });
        ((SelectMemberAdapter) mAdapter).setNoticeSelectResultListener(new NoticeSelectResultListener() {
            @Override
            public void onSelectResult(boolean hasSelect) {
                // Enables the remove button exactly when the adapter reports at least one selected
                // member.
                mRemoveCircleTv.setEnabled(hasSelect);
            }
        });
    }

    @Override
    public SelectMemberContract.IView getContract() {
        return new SelectMemberContract.IView() {
            @Override
            public void setAllMemberDataResult(int resultType, boolean isPull, List<CircleUsersData> datalist) {
                // 0 success, 1 exception, 2 data error
                switch (resultType) {
                    // Each result code maps onto the matching base-class handler; any other code
                    // is ignored.
                    case RequestResultType.EXCEPTION_TYPE:
                        handException(isPull);
                        break;
                    case RequestResultType.DATA_ERROR_TYPE:
                        handDataError(isPull);
                        break;
                    case RequestResultType.SUCCESS_TYPE:
                        handSuccess(isPull, datalist);
                        break;
                }
            }

            @Override
            public void kickCircleMoreResult(int resultType) {
                // The presenter calls this only with SUCCESS_TYPE, after the removal request
                // succeeds.
                if (resultType == RequestResultType.SUCCESS_TYPE) {
                    if (null != mAdapter && mAdapter instanceof SelectMemberAdapter) {
                        ((SelectMemberAdapter) mAdapter).clearSelectData();
                    }
                    // The selection is cleared before reloading, so ids of removed members do not
                    // stay selected when the new list arrives.
                    getListData(true);
                }
            }
        };
    }

    @Override
    protected void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        super.onItemChildClick(adapter, view, position);
        int id = view.getId();
        // Tapping the row's iv_title_icon child opens the detail page for that row's user, looked
        // up by position in the adapter's data.
        if (id == R.id.iv_title_icon) {
            IntentUtils intentUtils = new IntentUtils();
            intentUtils.jumpUserDetailsPage(mSearchEt, mAdapter.getData().get(position).getUser());
        }
    }

    @Override
    protected void initData() {
        super.initData();
        setTitleDes(getString(R.string.select_member_title));
    }

    @Override
    protected SelectMemberPresenter getPresenterInstance() {
        return new SelectMemberPresenter();
    }

    @Override
    protected int getCustomContentLayoutResId() {
        return R.layout.activity_select_member;
    }

    @Override
    protected boolean isEnableRefresh() {
        return false;
    }
}
