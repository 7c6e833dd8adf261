/*
 * Shows a paged balance-detail list with pull-to-refresh at both ends. onCreate never loads data
 * directly; after a 250 ms delay the list is put into its refreshing state, and loads come only
 * from the refresh callbacks. Pulling down resets pageNo to 1, pulling up advances it, and each
 * request on success refills the adapter and ends the refresh. Every path ends in
 * onRefreshComplete so the refresh indicator does not stay on screen.
 */
package com.dorritia.qiyu.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorritia.qiyu.R;
import com.dorritia.qiyu.base.BaseActivity;
import com.dorritia.qiyu.base.BaseCallBack;
import com.dorritia.qiyu.bean.BaseBean;
import com.dorritia.qiyu.http.HttpRequest;
import com.dorritia.qiyu.utils.ListViewUtil;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.HashMap;
import java.util.Map;

public class ConsumptionDetailsActivity extends BaseActivity implements PullToRefreshBase.OnRefreshListener2<ListView> {

    /**
     * Page requested next; 1 after a pull-down, and e.g. 3 after two pull-ups from there.
     */
    private int pageNo=1;
    @BindView(R.id.plv_consumption)
    PullToRefreshListView plv_consumption;
    private BalanceAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_consumption_details);
        ButterKnife.bind(this);
        setTitle("零钱明细");
        initview();
    }

    /**
     * Sends the current page with a fixed page size of ten; the response body is not read beyond
     * its success flag and message.
     */
    private void initdata() {
        Map<String, Object> map = new HashMap<>();
        map.put("pageNo", pageNo);
        // Page size goes as the string "10" while pageNo goes as a number.
        map.put("pageSize", "10");
        HttpRequest.HttpRequestAsGet(this, "https://api.example/jeecg-boot/com.qiyu/financeBalance/getListForApp", map, new BaseCallBack<BaseBean>() {
            @Override
            public void onResponse(BaseBean bean) {
                if(bean.isSuccess()){
                    filldata();
                }else{
                    // A failed page is asked for again by the next pull-up.
                    if (pageNo > 1) pageNo--;
                    ToastLong(bean.getMessage());
                    // Refresh is ended on the failure paths too; otherwise the list would stay in
                    // its loading state.
                    plv_consumption.onRefreshComplete();
                }
            }

            @Override
            public void onError() {
                ToastLong(getString(R.string.network_error));
                if (pageNo > 1) pageNo--;
                plv_consumption.onRefreshComplete();
            }
        });
    }

    private void initview() {
        // BOTH enables pull-down and pull-up, which this class handles through its
        // OnRefreshListener2 methods.
        plv_consumption.setMode(PullToRefreshBase.Mode.BOTH);
        plv_consumption.setOnRefreshListener(this);
        ListViewUtil.setTextForListView(this, plv_consumption);
        // Posted on a Handler created on the UI thread, so the refresh starts there after 250 ms.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                plv_consumption.setRefreshing();
            }
        }, 250);
    }

    private void filldata() {
        if(adapter==null){
            adapter = new BalanceAdapter();
            plv_consumption.setAdapter(adapter);
        }else{
            adapter.notifyDataSetChanged();
        }
        // Ends the refresh after the list is updated, for both the first fill and later ones.
        plv_consumption.onRefreshComplete();
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        pageNo = 1;
        initdata();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        // Moves to the next page before requesting; nothing here stops it past the last page.
        pageNo++;
        initdata();
    }

    class BalanceAdapter extends BaseAdapter{

        @Override
        public int getCount() {
            // The row count is fixed at ten and getView binds no data, so every row shows the
            // layout as inflated.
            return 10;
        }

        @Override
        public Object getItem(int i) {
            return null;
        }

        @Override
        public long getItemId(int i) {
            return 0;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            if(view==null){
                view = View.inflate(ConsumptionDetailsActivity.this, R.layout.item_consumption, null);
            }

            return view;
        }
    }
}
