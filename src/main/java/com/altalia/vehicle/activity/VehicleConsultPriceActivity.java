/*
 * Shows one vehicle model with a list of its dealers and collects a name, phone and city so the
 * user can either ask for the lowest price or book a viewing, depending on the type passed in the
 * starting intent. initData reads the model and dealer ids from the intent and asks the presenter
 * for model and dealer data. onGetDealerAndSeriesDataSuccess stores that payload in data, fills
 * the header, pre-checks dealers and feeds the list adapter. Dealer check changes arrive as
 * EventBus events and are applied to adapter items, while startConsultPrice gathers the checked
 * dealers from the agency list held in data. Picking another model or city goes through
 * RxActivityResult, and submission goes through the presenter, whose success or failure callback
 * re-enables the submit bar and hides the loading view.
 */
package com.altalia.vehicle.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindDimen;
import butterknife.BindString;
import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.request.RequestOptions;
import com.altalia.base.adapter.BaseRecyclerAdapter;
import com.altalia.base.mvp.MVPBaseActivity;
import com.altalia.base.response.CommonResponse;
import com.altalia.eb.bean.DealerClickEBData;
import com.altalia.glide.image.CornerTransform;
import com.altalia.glide.image.ImageLoader;
import com.altalia.main.R;
import com.altalia.other.utils.FToastUtils;
import com.altalia.request.bean.ConsultOrSeeCarRequestBean;
import com.altalia.response.vehicle.VehicleDealerInfoData;
import com.altalia.response.vehicle.VehicleEnquiryData;
import com.altalia.response.vehicle.VehicleModeData;
import com.altalia.ui.utils.CTextView;
import com.altalia.ui.weight.AppSuccessDialog;
import com.altalia.utils.DeviceUtils;
import com.altalia.utils.ListUtils;
import com.altalia.utils.StringUtils;
import com.altalia.utils.ViewUtils;
import com.altalia.vehicle.inter.VehicleConsultPriceInter;
import com.altalia.vehicle.presenter.VehicleConsultPricePresenter;
import com.altalia.vehicle.viewholder.DealerEnquiryViewHolder;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx_activity_result2.Result;
import rx_activity_result2.RxActivityResult;

/**
 * 询底价 和 订阅看车界面
 */

public class VehicleConsultPriceActivity extends MVPBaseActivity<VehicleConsultPriceInter, VehicleConsultPricePresenter>
        implements VehicleConsultPriceInter {

    @BindView(R.id.title_layout_left_imageView)
    ImageView backImage;

    @BindView(R.id.title_layout_title_textView)
    CTextView titleText;

    @BindView(R.id.hint_view)
    TextView hintView;

    @BindView(R.id.vehicle_mode_poster)
    ImageView vehicleModePoster;

    @BindView(R.id.vehicle_mode_name)
    TextView vehicleModeName;

    @BindView(R.id.vehicle_price)
    TextView vehiclePrice;

    @BindView(R.id.look_car_view)
    TextView lookCarView;

    @BindView(R.id.vehicle_mode_more_icon)
    ImageView vehicleModeMoreIcon;

    @BindView(R.id.name_edit)
    EditText nameEdit;

    @BindView(R.id.clear_name_image)
    ImageView clearNameImage;

    @BindView(R.id.phone_edit)
    EditText phoneEdit;

    @BindView(R.id.clear_phone_image)
    ImageView clearPhoneImage;

    @BindView(R.id.location_text)
    TextView locationText;

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    @BindView(R.id.get_dealer_price_layout)
    LinearLayout getDealerPriceLayout;

    @BindView(R.id.bottom_text_view)
    TextView bottomTextView;


    /**
     * 车系要咨询的车型id
     */
    private String vehicleModeId;

    /**
     * City shown in locationText and sent with the request; initData resets it to the
     * R.string.beijing text, and the city picker result replaces it.
     */
    private String currentCity;

    /**
     * 车型图片的加载配置
     */
    private RequestOptions options;

    /**
     * Pixel size handed to CornerTransform when the poster load options are built in onCreate.
     */
    @BindDimen(R.dimen.standard_micro_margin)
    int viewSize4;

    /**
     * Filled with the model price through String.format in onGetDealerAndSeriesDataSuccess.
     */
    @BindString(R.string.vehicle_price_fixed_str)
    String formatPriceStr;

    /**
     * Last model-and-dealer payload from the presenter. It is null until a load succeeds, and both
     * the model picker and submission return early while it is null.
     */
    private VehicleEnquiryData data;

    /**
     * 传入的经销商ID
     */
    private String dealerId;

    /**
     * 传入的当前经销商ID
     */
    private String currentDealerId;

    /**
     * 1 为询底价，其他为订阅看车
     */
    private int type;

    /**
     * Kept in a field so the dialog's own button listeners can reach it and dismiss it.
     */
    private AppSuccessDialog appSuccessDialog;

    @Override
    protected VehicleConsultPricePresenter createPresenter() {
        return new VehicleConsultPricePresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        enableEventBus();
        super.onCreate(savedInstanceState);
        // Poster load options are built once: centre crop, a CornerTransform sized by viewSize4
        // with setExceptCorner given four false values, and the series default icon when loading
        // fails.
        CornerTransform transform = new CornerTransform(mContext, viewSize4);
        transform.setExceptCorner(false, false, false, false);
        options = new RequestOptions().centerCrop().transform(transform).error(R.drawable.vehicle_series_default_icon);
    }

    /**
     * Resets the city, then reads the intent extras. Without a mode_id nothing is loaded, and
     * type, dealerId and currentDealerId keep their defaults of 0, null and null, so type 0
     * selects the viewing-booking texts.
     */
    @Override
    public void initData() {
        String town = getResources().getString(R.string.beijing);
        currentCity = town;
        locationText.setText(town);
        Intent intent = getIntent();
        vehicleModeId = intent.getStringExtra("mode_id");

        if (TextUtils.isEmpty(vehicleModeId)) return;

        // A missing consult_car_type defaults to 1, the lowest-price enquiry.
        type = intent.getIntExtra("consult_car_type", 1);
        // Both dealer ids are used only to pre-check matching rows when the dealer list arrives.
        dealerId = intent.getStringExtra("vehicle_dealer_id");
        currentDealerId = intent.getStringExtra("vehicle_dealer_current_id");

        requestDealerInfo();
    }

    /**
     * Shared by initData and the model-picker result, so both reload with the current
     * vehicleModeId. The answer arrives in onGetDealerAndSeriesDataSuccess or
     * onGetDealerAndSeriesDataFailed.
     */
    private void requestDealerInfo() {
        mPresenter.getDealerAndSeriesData(vehicleModeId);
    }

    @Override
    public void initView() {
        backImage.setImageResource(R.drawable.black_close_36_icon);
        // type 1 selects the enquiry strings for the title, hint and button, and any other value
        // selects the viewing-booking strings.
        titleText.setText(type == 1 ? R.string.enquiry_lowest : R.string.subscribe_look_car);
        hintView.setText(type == 1 ? R.string.write_info_for_vehicle_mode_str : R.string.write_info_for_vehicle_dealer_str);
        bottomTextView.setText(type == 1 ? R.string.get_low_price : R.string.subscribe_look_car);

        int statusBarHeight = DeviceUtils.getStatusBarHeight(mContext);
        int screenHeight = DeviceUtils.getScreenWidthAndHeight(mContext, false);
        // Sizes the dealer list after the first layout as screenHeight minus status bar minus
        // bottom bar height. For example, 1920 − 60 − 150 gives a 1710 px list.
        getDealerPriceLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The listener removes itself, so the list height is set only once, on the first
                // layout pass.
                getDealerPriceLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                int height = getDealerPriceLayout.getHeight();
                int i = screenHeight - statusBarHeight - height;
                // -1 is MATCH_PARENT for the width, and the rules keep the list between
                // write_info_layout and the bottom bar.
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(-1, i);
                params.addRule(RelativeLayout.BELOW, R.id.write_info_layout);
                params.addRule(RelativeLayout.ABOVE, R.id.get_dealer_price_layout);
                mRecyclerView.setLayoutParams(params);
            }
        });

        // This screen always hides the viewing label and shows the arrow, because the model row
        // opens the model picker.
        ViewUtils.setViewVisibility(lookCarView, View.GONE);
        ViewUtils.setViewVisibility(vehicleModeMoreIcon, View.VISIBLE);

        // Shows the clear icon only while the trimmed name is non-empty, so whitespace-only text
        // counts as empty. The visibility checks skip calls that would change nothing.
        nameEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String trim = s.toString().trim();
                if (TextUtils.isEmpty(trim)) {
                    if (clearNameImage.getVisibility() == View.VISIBLE) {
                        ViewUtils.setViewVisibility(clearNameImage, View.GONE);
                    }
                } else {
                    if (clearNameImage.getVisibility() == View.GONE) {
                        ViewUtils.setViewVisibility(clearNameImage, View.VISIBLE);
                    }
                }
            }
        });

        // Same rule for the phone clear icon. It also runs when onGetDealerAndSeriesDataSuccess
        // pre-fills the phone number.
        phoneEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String trim = s.toString().trim();
                if (TextUtils.isEmpty(trim)) {
                    if (clearPhoneImage.getVisibility() == View.VISIBLE) {
                        ViewUtils.setViewVisibility(clearPhoneImage, View.GONE);
                    }
                } else {
                    if (clearPhoneImage.getVisibility() == View.GONE) {
                        ViewUtils.setViewVisibility(clearPhoneImage, View.VISIBLE);
                    }
                }
            }
        });

    }


    /**
     * A dealer row posts its new checked flag with its position. The flag is written into the
     * adapter item at that position and only that row is refreshed, so the position must lie
     * within the adapter's current list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDealerClicked(DealerClickEBData clickEBData) {
        if (clickEBData == null) return;
        int position = clickEBData.position;
        boolean data = clickEBData.isCheck;
        DealerListAdapter adapter = (DealerListAdapter) mRecyclerView.getAdapter();
        VehicleDealerInfoData item = adapter.getItem(position);
        item.setCheck(data);
        adapter.updateItem(item, position);
    }

    /**
     * One handler for all six clickable views, dispatched by view id.
     */
    @OnClick({R.id.title_layout_left_imageView, R.id.get_dealer_price_layout, R.id.clear_name_image, R.id.clear_phone_image, R.id.vehicle_mode_item_layout, R.id.location_text})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.title_layout_left_imageView:
                onBackPressed();
                break;
            case R.id.clear_name_image:
                nameEdit.setText(R.string.empty_str);
                ViewUtils.setViewVisibility(clearNameImage, View.GONE);
                break;
            case R.id.clear_phone_image:
                phoneEdit.setText(R.string.empty_str);
                ViewUtils.setViewVisibility(clearPhoneImage, View.GONE);
                break;
            case R.id.vehicle_mode_item_layout:// 跳转车型选择界面
                // The picker needs the loaded model info, because its series id limits the picker
                // to that series.
                if (data == null || data.getInfo() == null) return;
                VehicleModeData info = data.getInfo();
                Intent intent = new Intent(this, VehicleModeChooseActivity.class);
                intent.putExtra("series_id", info.getS_id());
                // 标识是来自询价报价界面请求的
                intent.putExtra("from_where", "rv");
                // On RESULT_OK the chosen mode_id replaces vehicleModeId and dealer data is
                // reloaded. Any other result leaves the screen unchanged.
                RxActivityResult.on(this)
                        .startIntent(intent)
                        .subscribe(new Consumer<Result<VehicleConsultPriceActivity>>() {
                            @Override
                            public void accept(Result<VehicleConsultPriceActivity> result) throws Exception {
                                if (result.resultCode() != RESULT_OK) return;
                                Intent intent = result.data();
                                vehicleModeId = intent.getStringExtra("mode_id");
                                requestDealerInfo();
                            }
                        });
                break;
            case R.id.get_dealer_price_layout:
                startConsultPrice();
                break;
            case R.id.location_text:
                // Opens the city picker with the current city. On RESULT_OK the returned city
                // updates both currentCity and the label, and the submission sends that city.
                Intent intent1 = new Intent(VehicleConsultPriceActivity.this, ChooseCityActivity.class);
                intent1.putExtra("city", currentCity);
                RxActivityResult.on(this).startIntent(intent1).subscribe(result -> {
                            if (result.resultCode() != RESULT_OK) return;
                            String town = result.data().getStringExtra("city");
                            currentCity = town;
                            locationText.setText(town);
                        }
                );
                break;
        }
    }

    /**
     * 开始询底价或者订阅看车
     */
    private void startConsultPrice() {
        // Checks run in order: loaded data, a non-empty dealer list, at least one checked dealer,
        // a non-empty name, then a phone of 11 or more characters. The first failing check shows
        // its toast and stops.
        if (data == null) return;
        // This local list shadows the data field, so from here on data means the dealer list.
        ArrayList<VehicleDealerInfoData> data = this.data.getAgency_list();
        if (ListUtils.isEmpty(data)) return;
        // Collects the ids of checked dealers in list order. This local list shadows the dealerId
        // field.
        List<String> dealerId = new ArrayList<>();
        for (int j = 0; j < data.size(); j++) {
            VehicleDealerInfoData dealerInfoData = data.get(j);
            // 添加所有被选中的item的经销商ID
            if (dealerInfoData.isCheck()) {
                dealerId.add(dealerInfoData.getId());
            }
        }

        if (ListUtils.isEmpty(dealerId)) {
            FToastUtils.toastCenter(R.string.choose_dealer);
            return;
        }

        String s = nameEdit.getText().toString();
        if (TextUtils.isEmpty(s)) {
            FToastUtils.toastCenter(R.string.write_your_name);
            return;
        }

        String s1 = phoneEdit.getText().toString();
        // Only the length is checked: a 10-character string such as "1380000000" is rejected, and
        // any string of 11 or more characters passes.
        if (TextUtils.isEmpty(s1) || s1.length() < 11) {
            FToastUtils.toastCenter(R.string.phone_is_blank_str);
            return;
        }
        showLoadingView();

        // The submit bar stays disabled until onConsultOrSeeCarSuccess or onConsultOrSeeCarFailed
        // re-enables it, so repeated taps cannot send the request twice.
        ViewUtils.setEnabled(getDealerPriceLayout, false);

        // The request carries the current model id, all checked dealer ids, the name, the phone,
        // the city and the type.
        ConsultOrSeeCarRequestBean requestBean = new ConsultOrSeeCarRequestBean();
        requestBean.setRv_id(vehicleModeId);
        requestBean.setAgency_id(dealerId);
        requestBean.setContact_person(s);
        requestBean.setContact_tel(s1);
        requestBean.setCity(currentCity);
        requestBean.setType(type);
        mPresenter.consultOrSeeCar(requestBean);
    }


    @Override
    public void onGetDealerAndSeriesDataSuccess(CommonResponse<VehicleEnquiryData> response) {
        // The payload is stored before the null check, so a null payload also clears data and
        // blocks model picking and submission until a later load succeeds.
        data = response.getData();
        if (data == null) return;
        VehicleModeData info = data.getInfo();

        // The poster URL is the poster path joined with a fixed style suffix.
        ImageLoader.displayImageCustomOption(
                mContext,
                StringUtils.join(info.getPoster(), "?x-oss-process=style/list_m"),
                vehicleModePoster,
                options);

        vehicleModeName.setText(info.getName());

        String price = info.getPrice();
        vehiclePrice.setText(String.format(formatPriceStr, price));

        // Pre-fills the phone field from the author's tel only when that value is non-empty.
        String tel = data.getAuthor().getTel();

        if (!TextUtils.isEmpty(tel)) {
            phoneEdit.setText(tel);
        }

        DealerListAdapter adapter = (DealerListAdapter) mRecyclerView.getAdapter();

        // The adapter and layout manager are created on the first successful load. Later reloads
        // after picking another model reuse them and only swap the data.
        if (adapter == null) {
            adapter = new DealerListAdapter(mContext);
            mRecyclerView.setHasFixedSize(false);
            mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
            mRecyclerView.setAdapter(adapter);
        }

        ArrayList<VehicleDealerInfoData> agency_list = data.getAgency_list();
        // A missing list is treated as empty, which clears the rows.
        if (agency_list == null) agency_list = new ArrayList<>();
        // A dealer is pre-checked when is_recommend is 1, or when its id equals dealerId or
        // currentDealerId from the intent. Other items keep whatever check flag the payload
        // already gave them.
        for (int i = 0; i < agency_list.size(); i++) {
            VehicleDealerInfoData dealerInfoData = agency_list.get(i);
            if (dealerInfoData.getIs_recommend() == 1)// 是推荐的经销商直接被选中
                dealerInfoData.setCheck(true);
            else if (!TextUtils.isEmpty(dealerId) && TextUtils.equals(dealerId, dealerInfoData.getId()))// 传入的经销商也选中
                dealerInfoData.setCheck(true);
            else if (!TextUtils.isEmpty(currentDealerId) && TextUtils.equals(currentDealerId, dealerInfoData.getId()))
                dealerInfoData.setCheck(true);

        }
        adapter.updateData(agency_list);

    }

    @Override
    public void onGetDealerAndSeriesDataFailed(String ErrorMessage) {
        // Shows the presenter's error text as given.
        FToastUtils.toastCenter(ErrorMessage);
    }

    @Override
    public void onConsultOrSeeCarSuccess(CommonResponse<Boolean> response) {
        // The submit bar and loading view are restored before the result is judged. Only
        // Boolean.TRUE opens the success dialog.
        Boolean data = response.getData();

        ViewUtils.setEnabled(getDealerPriceLayout, true);
        hideLoadingView();

        // A null response data is treated like false.
        if (Boolean.TRUE.equals(data)) {
            // Touching outside does not close this dialog. Both the close icon and the OK button
            // dismiss it and leave the screen through onBackPressed.
            appSuccessDialog = new AppSuccessDialog.Builder(mContext)
                    .cancelTouchOut(false)
                    .setTitle(R.string.submitted_successfully_str)
                    .setMessage(R.string.dealer_call_you_str)
                    .addViewOnclick(R.id.close_icon, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            appSuccessDialog.dismiss();
                            onBackPressed();
                        }
                    })
                    .addViewOnclick(R.id.ok_btn, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            appSuccessDialog.dismiss();
                            onBackPressed();
                        }
                    })
                    .build();
            appSuccessDialog.show();
        } else {
            // The non-empty message makes onConsultOrSeeCarFailed show it rather than the network
            // error text. That method also re-enables the bar and hides loading a second time.
            onConsultOrSeeCarFailed("失败");
        }

    }

    @Override
    public void onConsultOrSeeCarFailed(String error) {
        // An empty error falls back to the no-network message.
        hideLoadingView();

        ViewUtils.setEnabled(getDealerPriceLayout, true);
        FToastUtils.toastCenter(TextUtils.isEmpty(error) ? getString(R.string.no_netWork_error_str) : error);
    }

    /**
     * 经销商列表适配器
     */
    private static final class DealerListAdapter extends BaseRecyclerAdapter<VehicleDealerInfoData, RecyclerView.ViewHolder> {

        public DealerListAdapter(Context context) {
            super(context);
        }

        /**
         * Every row uses DealerEnquiryViewHolder over dealer_item_layout, whatever the viewType.
         */
        @Override
        protected RecyclerView.ViewHolder createViewHolder(View view, int viewType) {
            return new DealerEnquiryViewHolder(view);
        }

        @Override
        protected int getContentLayoutId(int viewType) {
            return R.layout.dealer_item_layout;
        }

    }

    @Override
    public int getLayoutContentId() {
        // Layout inflated for this screen.
        return R.layout.activity_vehicle_consult_price;
    }
}
