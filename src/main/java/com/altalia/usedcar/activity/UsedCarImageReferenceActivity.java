/*
 * Shows a fixed reference list of used-car photos split by section headings. initData builds
 * sixteen UsedCarReferenceData rows in memory and hands them to the nested adapter. The adapter
 * picks a title or image holder and layout for each row from that row's viewType. The back button
 * closes the screen unless antiShake.check() rejects the click.
 */
package com.altalia.usedcar.activity;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.altalia.base.adapter.BaseRecyclerAdapter;
import com.altalia.base.ui.BaseActivity;
import com.altalia.main.R;
import com.altalia.response.usedcar.UsedCarReferenceData;
import com.altalia.usedcar.viewholder.UsedCarReferenceImageViewHolder;
import com.altalia.usedcar.viewholder.UsedCarReferenceTitleViewHolder;
import com.altalia.utils.AntiShake;

import java.util.ArrayList;
import java.util.List;

/** 二手车图片标准*/
public class UsedCarImageReferenceActivity extends BaseActivity {

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    private AntiShake antiShake = new AntiShake();

    @Override
    public int getLayoutContentId() {
        return R.layout.activity_used_car_image_reference;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        List<UsedCarReferenceData> datas = new ArrayList<>();
        // Of the sixteen rows, indices 7 and 11 become title rows and the other fourteen become
        // image rows. The list reads seven images, a heading, three images, a heading, then four
        // images.
        int leng = 16;

        for(int i = 0 ; i < leng ; i++){
            UsedCarReferenceData data = new UsedCarReferenceData();
            if(i == 7){
                data.viewType = UsedCarReferenceData.TITLE_TYPE;
                data.title = "驾驶舱";
            }else if(i == 11){
                data.viewType = UsedCarReferenceData.TITLE_TYPE;
                data.title = "生活区";
            }else{
                data.viewType = UsedCarReferenceData.IMAGE_TYPE;
                // The file number is the loop index plus one, so index 0 loads 1.jpg and index 15
                // loads 16.jpg. Numbers 8 and 12 fall on the title indices and are never
                // requested.
                data.url = "https://img01.example/temp/090717/20/"+(i+1)+".jpg";
            }

            datas.add(data);
        }

        UsedCarReferenceImageAdapter adapter = new UsedCarReferenceImageAdapter(mContext);
        mRecyclerView.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext , RecyclerView.VERTICAL , false);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(adapter);
        adapter.updateData(datas);
    }

    @OnClick({R.id.back_image})
    public void onViewClick(View view) {
        // When antiShake.check() returns true, the click is dropped before onBackPressed runs.
        if (antiShake.check()){
            return;
        }
        onBackPressed();
    }

    private static final class UsedCarReferenceImageAdapter extends BaseRecyclerAdapter<UsedCarReferenceData, RecyclerView.ViewHolder> {

        public UsedCarReferenceImageAdapter(Context context) {
            super(context);
        }

        @Override
        public int getItemViewType(int position) {
            UsedCarReferenceData data = getItem(position);
            // The stored viewType is returned unchanged, so createViewHolder and
            // getContentLayoutId receive the same value for a given row.
            return data.viewType;
        }

        @Override
        protected RecyclerView.ViewHolder createViewHolder(View v, int viewType) {
            // Any viewType other than TITLE_TYPE gets the image holder, not only IMAGE_TYPE.
            // getContentLayoutId uses the same test, so holder and layout stay paired.
            if(viewType == UsedCarReferenceData.TITLE_TYPE){
                return new UsedCarReferenceTitleViewHolder(v);
            }else{
                return new UsedCarReferenceImageViewHolder(v);
            }

        }

        @Override
        protected int getContentLayoutId(int viewType) {
            if(viewType == UsedCarReferenceData.TITLE_TYPE){
                return R.layout.reference_text_layout;
            }else{
                return R.layout.reference_image_layout;
            }
        }
    }
}
