/*
 * Shows the paged list of vehicle videos for one rv_id on top of a base list activity. start()
 * puts the id in a bundle, parseBundle reads it back into mRv_id, and each page load goes through
 * getOutSiteData to the presenter. The view contract routes the presenter's result code to
 * handSuccess, handException or handDataError. Tapping an item opens its detail screen using the
 * item's type and id.
 */
package com.altalia.other.business.video.vehicleVideo.view;

import android.content.Context;
import android.os.Bundle;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.altalia.other.base.list.BaseListMvpActivity;
import com.altalia.other.business.video.vehicleVideo.VehicleVideoContract;
import com.altalia.other.business.video.vehicleVideo.adapter.VehicleVideoAdapter;
import com.altalia.other.business.video.vehicleVideo.presenter.VehicleVideoPresenter;
import com.altalia.other.type.RequestResultType;
import com.altalia.other.utils.IntentUtil;
import com.altalia.response.bean.DynamicsNewData;
import com.altalia.utils.IntentUtils;

import java.util.List;

public class VehicleVideoActivity extends BaseListMvpActivity<DynamicsNewData, VehicleVideoPresenter, VehicleVideoContract.IView> {
    private String mRv_id;

    /**
     * The "rv_id" key must match the one read in parseBundle. isClose is passed unchanged to
     * IntentUtil.redirect.
     */
    public static void start(Context context, String rv_id, boolean isClose) {
        Bundle bundle = new Bundle();
        bundle.putString("rv_id", rv_id);
        IntentUtil.redirect(context, VehicleVideoActivity.class, isClose, bundle);
    }

    @Override
    public BaseQuickAdapter onCreateAdapter() {
        return new VehicleVideoAdapter(this);
    }

    @Override
    public void parseBundle(Bundle bundle) {
        super.parseBundle(bundle);
        // Without a bundle, mRv_id stays null and is sent to the presenter as null on every page
        // request.
        if (bundle != null) {
            mRv_id = bundle.getString("rv_id");
        }
    }

    @Override
    public void getOutSiteData(boolean isPull, int page, int pageSize) {
        // isPull, page and pageSize come from the base list activity. Only mRv_id is added here.
        mPreenter.getContract().getVideoLists(isPull, page, pageSize, mRv_id);
    }

    @Override
    protected VehicleVideoPresenter getPresenterInstance() {
        return new VehicleVideoPresenter();
    }

    @Override
    protected void initObject() {
        super.initObject();
        setTitleDes("视频看车");
    }


    @Override
    public VehicleVideoContract.IView getContract() {
        return new VehicleVideoContract.IView() {
            @Override
            public void videoListDataResult(int resultCode, boolean isPull, List<DynamicsNewData> list) {
                // Codes other than the three handled ones fall through silently, so the list gets
                // no success, exception or data-error handling for them.
                switch (resultCode) {
                    case RequestResultType.SUCCESS_TYPE:
                        handSuccess(isPull, list);
                        break;
                    case RequestResultType.EXCEPTION_TYPE:
                        handException(isPull);
                        break;
                    case RequestResultType.DATA_ERROR_TYPE:
                        handDataError(isPull);
                        break;
                }
            }
        };
    }

    @Override
    protected void onItemClick(DynamicsNewData data) {
        super.onItemClick(data);
        // A null item gets only the base class handling and opens nothing.
        if (data != null) {
            IntentUtils.HomeInfoDetailsJumpData jumpData = new IntentUtils.HomeInfoDetailsJumpData();
            jumpData.type = data.getType();
            jumpData.id = data.getId();
            new IntentUtils().jumpHomeInfoDetailsForNew(jumpData, this);
        }
    }
}
