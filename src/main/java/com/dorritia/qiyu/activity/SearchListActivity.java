/*
 * Searches products by the typed title and shows them in a grid that reloads on a pull-down and
 * loads more pages on a pull-up. Every load goes through the pull-to-refresh view: setRefreshing
 * or a user pull reaches onPullDownToRefresh or onPullUpToRefresh, which set pageNo and call
 * initdata. initdata sends pageNo, sorting and the search box text. Its callback replaces or
 * extends listbean, then filldata refreshes ProductAdapter and ends the refresh. pageNo, sorting
 * and listbean are the state shared by these steps, and the sort buttons reset paging to page 1.
 */
package com.dorritia.qiyu.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.TabLayout;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorritia.qiyu.R;
import com.dorritia.qiyu.base.BaseActivity;
import com.dorritia.qiyu.base.BaseCallBack;
import com.dorritia.qiyu.bean.SheBeiBean;
import com.dorritia.qiyu.http.HttpRequest;
import com.dorritia.qiyu.utils.LoadImage;
import com.dorritia.qiyu.utils.StringTools;
import com.dorritia.qiyu.views.RoundCornerImageView;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshGridView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SearchListActivity extends BaseActivity implements PullToRefreshBase.OnRefreshListener2<GridView> {

    @BindView(R.id.tb_searchtitle)
    TabLayout tb_searchtitle;
    @BindView(R.id.et_search)
    EditText et_search;
    @BindView(R.id.gv_products)
    PullToRefreshGridView gv_products;
    @BindView(R.id.tv_search_zenghe)
    TextView  tv_search_zenghe;
    @BindView(R.id.tv_search_xiaoliang)
    TextView  tv_search_xiaoliang;
    @BindView(R.id.tv_search_jiage)
    TextView  tv_search_jiage;

    /**
     * Tab labels, added in this order by initview; the first one is selected at start.
     */
    private String[]           categs   = {"产品", "店铺", "烹饪"};
    private ProductAdapter     adapter;
    /**
     * One-based page number sent to the server. A pull-up raises it, a pull-down or a sort change
     * resets it to 1, and a failed request above page 1 steps it back.
     */
    private int                pageNo   = 1;
    /**
     * Sort order sent with every request: empty for the default order, or a field name followed by
     * asc, as set in click.
     */
    private String             sorting  = "";
    /**
     * Records shown by ProductAdapter; a page 1 response replaces its contents and later pages
     * append to it.
     */
    private List<SheBeiBean.ResultBean.RecordsBean> listbean = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_list);
        // Binding must come before initview, because initview uses the bound views.
        ButterKnife.bind(this);
        initview();
    }

    private void initview() {
        String content = getIntent().getStringExtra("content");
        StringTools.setTextViewValue(et_search, content, "");
        // Existing tabs are removed first, so the row holds exactly the categs entries.
        tb_searchtitle.removeAllTabs();
        for (int i = 0; i < categs.length; i++) {
            TabLayout.Tab tab = tb_searchtitle.newTab();
            tab.setText(categs[i]);
            tb_searchtitle.addTab(tab);
        }
        tb_searchtitle.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override public void onTabSelected(TabLayout.Tab tab) {}
            @Override public void onTabUnselected(TabLayout.Tab tab) {}
            @Override public void onTabReselected(TabLayout.Tab tab) {}
        });
        tb_searchtitle.getTabAt(0)
                      .select();
        // BOTH allows pulls from the top and from the bottom; with this activity as the listener
        // they arrive as onPullDownToRefresh and onPullUpToRefresh.
        gv_products.setMode(PullToRefreshBase.Mode.BOTH);
        gv_products.setOnRefreshListener(this);
        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The keyboard's search action starts a refresh through the grid rather than
                // calling initdata directly, so the refresh indicator shows. Returning false
                // leaves the event to the default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    gv_products.setRefreshing();
                }
                return false;
            }
        });

        // The first load also goes through setRefreshing, started 250 ms after setup.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                gv_products.setRefreshing();
            }
        }, 250);

    }

    // 综合 销量 价格
    // sorting  综合为空  销量和价格为升序
    @OnClick({R.id.tv_search_zenghe, R.id.ll_search_xiaoliang, R.id.ll_search_jiage})
    public void click(View v) {
        // All three labels are reset to the normal color first, then only the clicked option turns
        // red, so exactly one option looks selected.
        tv_search_zenghe.setTextColor(Color.parseColor("#FF0A1237"));
        tv_search_xiaoliang.setTextColor(Color.parseColor("#FF0A1237"));
        tv_search_jiage.setTextColor(Color.parseColor("#FF0A1237"));
        // The last two cases match the ll_ views registered for clicks, and they color the
        // matching tv_ labels.
        switch (v.getId()) {
            case R.id.tv_search_zenghe:
                tv_search_zenghe.setTextColor(Color.parseColor("#FFE91919"));
                sorting = "";
                break;
            case R.id.ll_search_xiaoliang:
                tv_search_xiaoliang.setTextColor(Color.parseColor("#FFE91919"));
                sorting = "sales asc";
                break;
            case R.id.ll_search_jiage:
                tv_search_jiage.setTextColor(Color.parseColor("#FFE91919"));
                sorting = "price asc";
                break;
        }
        // A new sort order restarts at page 1, so the refreshed list replaces the old one instead
        // of being appended to it.
        pageNo = 1;
        gv_products.setRefreshing();
    }

    /**
     * Reads the search box text at call time, so edits take effect on the next load; the caller
     * must set pageNo first. pageSize is sent as the string "10", while pageNo is sent as an int.
     */
    private void initdata() {
        String content = et_search.getText()
                                  .toString();
        Map<String, Object> params = new HashMap<>();
        params.put("pageSize", "10");
        params.put("pageNo", pageNo);
        params.put("sorting", sorting);
        params.put("title", content);
        // Every failure ends the refresh, and a failed page is asked for again by the next pull-up.
        HttpRequest.HttpRequestAsGet(this, "https://shop-api.example/jeecg-boot/com.qiyu/mallGoods/getListForApp", params, new BaseCallBack<SheBeiBean>() {
            @Override
            public void onError() {
                ToastLong(getString(R.string.network_error));
                // Only pages above 1 are stepped back, so pageNo never drops below 1. For example,
                // a failed pull-up from page 2 to 3 leaves pageNo at 2.
                if (pageNo > 1) pageNo--;
                gv_products.onRefreshComplete();
            }

            @Override
            public void onResponse(SheBeiBean bean) {
                if (bean.isSuccess()) {
                    // Page 1 comes from a pull-down or a sort change, so the old results are
                    // dropped before the new records are added.
                    if (pageNo == 1) {
                        listbean.clear();
                    }
                    if (bean.getResult().getRecords() == null || bean.getResult()
                                                                     .getRecords()
                                                                     .size() == 0) {
                        // An empty first page just leaves the grid empty. An empty later page
                        // shows a no-more-data notice and keeps the list as it was.
                        if (pageNo != 1) {
                            ToastLong("暂无更多数据");
                        }
                    } else {
                        listbean.addAll(bean.getResult()
                                            .getRecords());
                    }
                    // filldata runs on both the empty and the non-empty success paths, so the
                    // refresh indicator is cleared either way.
                    filldata();
                } else {
                    if (pageNo > 1) pageNo--;
                    ToastLong(bean.getMessage());
                    gv_products.onRefreshComplete();
                }
            }
        });
    }

    /**
     * Attaches the adapter on the first result and only notifies it after that. The adapter reads
     * listbean directly, so a notification is enough for the grid to show cleared or appended
     * records.
     */
    private void filldata() {
        if (adapter == null) {
            adapter = new ProductAdapter();
            gv_products.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
        gv_products.onRefreshComplete();
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<GridView> refreshView) {
        pageNo = 1;
        initdata();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<GridView> refreshView) {
        // pageNo is advanced before the request, and initdata's failure paths undo the step.
        pageNo = pageNo + 1;
        initdata();
    }

    /**
     * Grid adapter that reads listbean by position. Its count follows the list, so it must be
     * notified whenever listbean changes.
     */
    class ProductAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return listbean.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Recycled cells are reused and only new ones are inflated; the child views are looked
            // up again on every call.
            if (convertView == null) {
                convertView = View.inflate(SearchListActivity.this, R.layout.item_search_product, null);
            }
            RoundCornerImageView niv_product_img = convertView.findViewById(R.id.niv_product_img);
            TextView tv_product_name = convertView.findViewById(R.id.tv_product_name);
            TextView tv_product_price = convertView.findViewById(R.id.tv_product_price);
            TextView tv_product_gongsi = convertView.findViewById(R.id.tv_product_gongsi);
            TextView tv_yishou = convertView.findViewById(R.id.tv_yishou);
            SheBeiBean.ResultBean.RecordsBean bean = listbean.get(position);
            LoadImage.displayimages(bean.getPicUrls(), niv_product_img);
            StringTools.setTextViewValue(tv_product_name, bean.getTitle(), "");
            StringTools.setTextViewValue(tv_product_price, bean.getPriceDown(), "¥");
            StringTools.setTextViewValue(tv_product_gongsi, bean.getRanchName(), "");
            StringTools.setTextViewValue(tv_yishou, bean.getSales(), "已售");
            return convertView;
        }
    }
}
