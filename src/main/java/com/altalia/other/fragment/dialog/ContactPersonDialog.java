/*
 * Shows a bottom-anchored list of contact people for a vehicle and lets the user either dial a
 * person or open a private chat with them. getInstance stores the contact list and the vehicle
 * detail as serializable arguments, and parseBundle reads them back. initView wires a vertical
 * RecyclerView through RecycleviewHelp, and initData hands it the whole list at once. Clicks on
 * child views inside a row drive the two actions, while the close icon is the way out because
 * outside taps do not cancel the dialog.
 */
package com.altalia.other.fragment.dialog;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.utils.TextUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.common.utils.fragment.dialog.BaseDialogFragment;
import com.altalia.home.msg.PrivateLetterActivity;
import com.altalia.main.R;
import com.altalia.other.adapter.ContactPersonAdapter;
import com.altalia.other.inf.SimpleClickListener;
import com.altalia.other.manager.SendtosaleManager;
import com.altalia.other.utils.FToastUtils;
import com.altalia.other.view.RecycleviewHelp;
import com.altalia.response.vehicle.ContactPersonData;
import com.altalia.response.vehicle.SendtosaleData;
import com.altalia.response.vehicle.VehicleModeDetailData;

public class ContactPersonDialog extends BaseDialogFragment {
	/*
	 * 联系人
	 */
	public final static String CONTACT_PERSON = "contact_person";
	/**
	 * Argument key for the vehicle detail whose id is sent when an online chat is started.
	 */
	public final static String VEHICLE_MODEDETAIL_DATA = "vehicle_modedetail_data";
	private ContactPersonData mContactPersonData;
	private ImageView mIvClose;
	private RecycleviewHelp mRecycleviewHelp;
	private RecyclerView mRvRclv;
	private VehicleModeDetailData mVehicleModeDetailData;

	public static ContactPersonDialog getInstance(ContactPersonData data,
			VehicleModeDetailData vehicleModeDetailData) {
		ContactPersonDialog dialog = new ContactPersonDialog();
		Bundle args = new Bundle();
		args.putSerializable(CONTACT_PERSON, data);
		args.putSerializable(VEHICLE_MODEDETAIL_DATA, vehicleModeDetailData);
		dialog.setArguments(args);
		return dialog;
	}

	@Override
	protected boolean isImmersionBarEnabled() {
		return false;
	}

	@Override
	protected View getDialogView() {
		return null;
	}

	@Override
	public int getGravity() {
		return Gravity.BOTTOM;
	}

	@Override
	protected boolean isCanceledOnTouchOutside() {
		return false;
	}

	@Override
	public int getLayoutId() {
		return R.layout.dialog_contact_person;
	}

	@Override
	public void initView(View view) {
		mIvClose = view.findViewById(R.id.iv_close);
		mRvRclv = view.findViewById(R.id.rv_rclv);
		// Load-more is disabled because the whole contact list already arrives in the arguments.
		// The cast requires the dialog's context to be an Activity.
		mRecycleviewHelp = new RecycleviewHelp.Builder<>()
				.setLayoutManager(new LinearLayoutManager(mContext,
						RecyclerView.VERTICAL, false))
				.setEnableLoadMore(false)
				.builder((Activity) mContext, mRvRclv,
						new ContactPersonAdapter(mContext));

	}

	@Override
	protected void setListener() {
		mIvClose.setOnClickListener(new SimpleClickListener() {
			@Override
			public void singOnClick(View view) {
				dismissDialog();
			}
		});
		mRecycleviewHelp
				.setCallBackListener(new RecycleviewHelp.SimpleCallBackListener() {

					@Override
					public void onLoadMoreRequested(int page, int pageSize) {
						super.onLoadMoreRequested(page, pageSize);
					}

					@Override
					public void onItemChildClick(BaseQuickAdapter adapter,
							View view, int position) {
						super.onItemChildClick(adapter, view, position);
						// Only clicks on child views inside a row reach this code; a position with
						// no item shows a generic data error toast.
						if (view == null) {
							return;
						}
						final ContactPersonData.ContactPersonResponse item = (ContactPersonData.ContactPersonResponse) adapter
								.getItem(position);
						if (item == null) {
							FToastUtils.toast(com.telnono.lib.R.string.data_error);
							return;
						}
						// ACTION_DIAL only opens the dialer with the number filled in and does not
						// place the call, so no call permission is needed.
						if (view.getId() == R.id.ll_call_phone) {
							// 调用拨号面板
							Intent intent = new Intent();
							intent.setAction(Intent.ACTION_DIAL);
							intent.setData(Uri.parse("tel:" + item.phone));
							getContext().startActivity(intent);
						}
						else if (view.getId() == R.id.ll_online_question) {
							// 在线咨询
							if (TextUtils.isEmpty(mVehicleModeDetailData.getId())
									|| TextUtils.isEmpty(item.id)) {
								FToastUtils.toast(com.telnono.lib.R.string.data_error);
								return;
							}
							SendtosaleManager.getInstance().getSalelist(
									getContext(),
									Integer.valueOf(mVehicleModeDetailData.getId()),
									Integer.valueOf(item.id),
									new SendtosaleManager.SendTosaleCallBack() {

										@Override
										public void onSuccess(SendtosaleData data) {
											// The response may arrive after the host screen has
											// gone away, so this checks for a detached context or
											// a finishing activity before starting anything.
											if(getContext() == null || ((FragmentActivity)getContext()).isFinishing()) {
												return;
											}
											// A chat can be opened only with a dialogue id
											// returned by the server; otherwise a generic error
											// toast is shown.
											if (data == null
													|| TextUtils.isEmpty(data.dialogue_id)) {
												FToastUtils
														.toast(com.telnono.lib.R.string.data_error);
												return;
											}

											// The chat screen receives the contact's user_id, not
											// the contact id used in the request, together with
											// the returned dialogue id.
											Intent intent = new Intent(
													getContext(),
													PrivateLetterActivity.class);
											intent.putExtra("userId",
													item.user_id);
											intent.putExtra("dialogue_id",
													data.dialogue_id);
											getContext().startActivity(intent);
										}

										@Override
										public void onError(String errorMsg) {
											FToastUtils.toast(errorMsg);
										}
									});

						}
					}

					@Override
					public void onItemClick(BaseQuickAdapter adapter,
							View view, int position) {
						super.onItemClick(adapter, view, position);
					}
				});
	}

	@Override
	public void initData(View view) {
		// Passes the full list and its size as a single page, which fits with load-more being off.
		mRecycleviewHelp.handSuccess(true, true, mContactPersonData.list,
				mContactPersonData.list.size());
	}

	@Override
	protected void parseBundle(Bundle args) {
		if (args != null) {
			// Both values are read back under the same keys that getInstance used to store them.
			mContactPersonData = (ContactPersonData) args
					.getSerializable(CONTACT_PERSON);
			this.mVehicleModeDetailData = (VehicleModeDetailData) args
					.getSerializable(VEHICLE_MODEDETAIL_DATA);
		}
	}
}
