/*
 * Loads the friend list once through FindFriendsPresenter and flattens the answer into one list of
 * rows for a two-type adapter. initData starts the request. onGetFriendsResult turns the recent
 * contacts and each letter group into a header row followed by friend rows, with addGroup setting
 * the divider flags, and then installs a new adapter. No network, an empty answer or an error
 * shows the failed view, and retryGetData runs the same request again.
 */
package com.altalia.home.msg;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.altalia.base.adapter.BaseRecyclerAdapter;
import com.altalia.base.mvp.MVPBaseActivity;
import com.altalia.base.response.CommonResponse;
import com.altalia.main.R;
import com.altalia.mvp.inter.FindFriendsInter;
import com.altalia.mvp.presenter.FindFriendsPresenter;
import com.altalia.response.bean.FindFriendsData;
import com.altalia.response.bean.ShieldUserData;
import com.altalia.utils.AntiShake;
import com.altalia.utils.ListUtils;
import com.altalia.utils.NetWorkUtils;
import com.altalia.viewholder.FindFriendsLetterViewHolder;
import com.altalia.viewholder.FindFriendsNormalItemViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.TreeMap;

/**
 * Friends to write to, opened from the empty private-letter list: the recent contacts first, then
 * everyone grouped under their letter. Tapping a friend opens the private chat.
 */
public final class FindFriendsActivity extends MVPBaseActivity<FindFriendsInter, FindFriendsPresenter>
        implements View.OnClickListener, FindFriendsInter {
    @BindView(R.id.common_recyclerView)
    RecyclerView mRecyclerView;
    private AntiShake mAntiShake = new AntiShake();

    /**
     * A letter row (title set, no user) or a friend row.
     */
    public static final class FindFriendsItemData {
        public String title;
        public ShieldUserData shieldUserData;
        /**
         * True for every friend row except the last one in its group; letter rows leave it false.
         */
        public boolean canShowLine;
    }

    @Override
    protected FindFriendsPresenter createPresenter() {
        return new FindFriendsPresenter();
    }

    @Override
    public int getLayoutContentId() {
        return R.layout.activity_find_friends;
    }

    @Override
    public void initData() {
        getFriends();
    }

    @Override
    public void initView() {
        ((TextView) findViewById(R.id.title_layout_title_textView)).setText(R.string.find_friends_str);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
    }

    private void getFriends() {
        if (!NetWorkUtils.isNetworkAvailable(getApplicationContext(), true)) {
            // Deferred with post, so the failed view is shown after the current call returns
            // rather than during initData.
            mRecyclerView.post(new Runnable() {
                @Override
                public void run() {
                    showLoadingFailedView(1);
                }
            });
            return;
        }
        showLoadingView();
        // The answer arrives in onGetFriendsResult or onGetFriendsError, and both hide the loading
        // view shown above.
        mPresenter.getFriends();
    }

    @Override
    protected void retryGetData() {
        super.retryGetData();
        getFriends();
    }

    @OnClick(R.id.title_layout_left_imageView)
    @Override
    public void onClick(View v) {
        if (mAntiShake.check()) {
            return;
        }
        onBackPressed();
    }

    @Override
    public void onGetFriendsResult(CommonResponse<FindFriendsData> response) {
        hideLoadingView();
        hideLoadingFailedView();
        FindFriendsData data = response.getData();
        ArrayList<FindFriendsItemData> list = new ArrayList<>();
        if (data != null) {
            // The recent contacts form the first group, titled with a string resource instead of a
            // letter.
            addGroup(list, getString(R.string.recent_contacts_str), data.getLately());
            // The server's HashMap has no fixed order, so below the groups are sorted by key in
            // String's natural order, where '#' comes before 'A' and 'Z' comes before 'a'.
            HashMap<String, ArrayList<ShieldUserData>> group = data.getGroup();
            if (group != null) {
                // Letters in alphabetical order.
                for (java.util.Map.Entry<String, ArrayList<ShieldUserData>> entry : new TreeMap<>(group).entrySet()) {
                    addGroup(list, entry.getKey(), entry.getValue());
                }
            }
        }
        // Covers a null answer as well as one whose groups are all empty, since addGroup adds
        // nothing for those.
        if (list.isEmpty()) {
            showLoadingFailedView(2);
            return;
        }
        // A fresh adapter replaces any earlier one, so a retried load never appends to old rows.
        FriendsAdapter adapter = new FriendsAdapter(this);
        adapter.updateData(list);
        mRecyclerView.setAdapter(adapter);
    }

    /**
     * A group's letter row, then its friends; the last friend of a group draws no divider.
     */
    private static void addGroup(ArrayList<FindFriendsItemData> list, String title, ArrayList<ShieldUserData> users) {
        // A null or empty group adds no rows at all, not even its letter row.
        if (ListUtils.isEmpty(users)) {
            return;
        }
        FindFriendsItemData letter = new FindFriendsItemData();
        letter.title = title;
        list.add(letter);
        for (int i = 0, size = users.size(); i < size; i++) {
            FindFriendsItemData item = new FindFriendsItemData();
            item.shieldUserData = users.get(i);
            // For three users, i runs from 0 to 2 and gives true, true, false.
            item.canShowLine = i < size - 1;
            list.add(item);
        }
    }

    @Override
    public void onGetFriendsError(String error) {
        hideLoadingView();
        showLoadingFailedView(2);
    }

    private static final class FriendsAdapter extends BaseRecyclerAdapter<FindFriendsItemData, RecyclerView.ViewHolder> {
        FriendsAdapter(Context context) {
            super(context);
        }

        @Override
        public int getItemViewType(int position) {
            // The row type follows the user field: no user means type 0, the letter layout; any
            // user means type 1, a friend row.
            return getItem(position).shieldUserData == null ? 0 : 1;
        }

        @Override
        protected RecyclerView.ViewHolder createViewHolder(View view, int viewType) {
            return viewType == 0 ? new FindFriendsLetterViewHolder(view) : new FindFriendsNormalItemViewHolder(view);
        }

        @Override
        protected int getContentLayoutId(int viewType) {
            return viewType == 0 ? R.layout.find_friends_letter_item : R.layout.find_friends_normal_item;
        }
    }
}
