/*
 * Shows the goods of the category picked by the selected tab, paging through a pull-to-refresh
 * grid. categoryId and pageNo are shared state: a tab change sets the category and page 1, a pull
 * down resets the page to 1, and a pull up advances it. Each of these then calls initdata. A
 * successful reply fills listbean, which the adapter and the item click both index by position.
 * filldata then redraws the grid and ends the pull indicator.
 */
package com.dorritia.qiyu.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.TextView;

import com.dorritia.qiyu.R;
import com.dorritia.qiyu.base.BaseActivity;
import com.dorritia.qiyu.base.BaseCallBack;
import com.dorritia.qiyu.bean.RecommendBean;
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

/**
 * Goods of a category: one tab per entry of the "list" extra, tab "number" (1-based) selected
 * first. The selected entry's androidUrl names the category ("category/<id>" or a bare id); its
 * goods load 10 a page into a pull-to-refresh grid, and a tap opens the product.
 */
public class ProductListActivity extends BaseActivity implements PullToRefreshBase.OnRefreshListener2<GridView> {

    private TabLayout tb_product;
    private PullToRefreshGridView pgv_products;
    /**
     * Read from the intent. Tabs are added in list order, so tab.getPosition() indexes this list.
     */
    private List<RecommendBean.ResultBean> list;
    /**
     * Stays "" until the first tab selection sets it.
     */
    private String categoryId = "";
    /**
     * 1-based; onPullUpToRefresh raises it before requesting, so it always names the page being
     * fetched.
     */
    private int pageNo = 1;
    private ProductAdapter adapter;
    private List<SheBeiBean.ResultBean.RecordsBean> listbean = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_list);
        tb_product = findViewById(R.id.tb_product);
        pgv_products = findViewById(R.id.pgv_products);
        initview();
    }

    private void initview() {
        // The "list" extra must be present, since the loop below iterates it.
        list = (List<RecommendBean.ResultBean>) getIntent().getSerializableExtra("list");
        // Must lie between 1 and the list's size, because getTabAt returns null outside that
        // range.
        int number = getIntent().getIntExtra("number", 1);
        // BOTH turns on the pull-down and pull-up callbacks below.
        pgv_products.setMode(PullToRefreshBase.Mode.BOTH);
        pgv_products.setOnRefreshListener(this);
        pgv_products.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(ProductListActivity.this, ProductDetailActivity.class);
                intent.putExtra("id", listbean.get(position).getId());
                startActivity(intent);
            }
        });
        // Tabs are added unselected, so selecting the chosen one below always reaches
        // onTabSelected and loads its goods.
        for (RecommendBean.ResultBean bean : list) {
            tb_product.addTab(tb_product.newTab().setText(bean.getTitle()), false);
        }
        tb_product.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                RecommendBean.ResultBean bean = list.get(tab.getPosition());
                setTitle(bean.getTitle());
                // A null androidUrl is treated as "", which yields an empty categoryId.
                String url = bean.getAndroidUrl() == null ? "" : bean.getAndroidUrl();
                // Keeps what follows the last slash. For "category/17", lastIndexOf gives 8 and
                // substring(9) gives "17". For "17" it gives -1, so substring(0) keeps the whole
                // id.
                categoryId = url.substring(url.lastIndexOf("/") + 1);
                // Page 1 makes the reply replace the previous category's goods instead of
                // appending to them.
                pageNo = 1;
                initdata();
            }

            @Override public void onTabUnselected(TabLayout.Tab tab) {}
            @Override public void onTabReselected(TabLayout.Tab tab) {}
        });
        // Converts the 1-based number to a tab index; for example, 1 selects tab 0.
        tb_product.getTabAt(number - 1).select();
    }

    /**
     * Fetches one page of 10 goods of categoryId; page 1 replaces the list, later pages append.
     */
    private void initdata() {
        Map<String, Object> map = new HashMap<>();
        map.put("categoryId", categoryId);
        map.put("pageNo", pageNo);
        map.put("pageSize", "10");
        HttpRequest.HttpRequestAsGet(this, "https://shop-api.example/jeecg-boot/com.qiyu/mallGoods/getListForApp", map, new BaseCallBack<SheBeiBean>() {
            @Override
            public void onError() {
                ToastLong(getString(R.string.network_error));
                // The pull indicator is ended here and in the failure branch, because filldata,
                // which otherwise ends it, is not reached.
                pgv_products.onRefreshComplete();
            }

            @Override
            public void onResponse(SheBeiBean bean) {
                if (bean.isSuccess()) {
                    // A tab change or pull down replaces the rows; any later page appends.
                    if (pageNo == 1) {
                        listbean.clear();
                    }
                    // An empty later page only shows a toast; an empty page 1 leaves the grid
                    // empty without a message.
                    if (bean.getResult().getRecords() == null || bean.getResult().getRecords().size() == 0) {
                        if (pageNo != 1) {
                            ToastLong("暂无更多数据");
                        }
                    } else {
                        listbean.addAll(bean.getResult().getRecords());
                    }
                    // Runs even when nothing was added, so a cleared page 1 is redrawn and the
                    // indicator stops.
                    filldata();
                } else {
                    ToastLong(bean.getMessage());
                    pgv_products.onRefreshComplete();
                }
            }
        });
    }

    private void filldata() {
        // The adapter is created on the first successful reply; later replies only notify it.
        if (adapter == null) {
            adapter = new ProductAdapter();
            pgv_products.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
        pgv_products.onRefreshComplete();
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<GridView> refreshView) {
        pageNo = 1;
        initdata();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<GridView> refreshView) {
        // Raised before the request; because the value is no longer 1, the reply appends.
        pageNo++;
        initdata();
    }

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
            if (convertView == null) {
                convertView = View.inflate(ProductListActivity.this, R.layout.item_search_product, null);
            }
            // Views are looked up on every call. A recycled cell gets all five rewritten below, so
            // no old values remain.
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
