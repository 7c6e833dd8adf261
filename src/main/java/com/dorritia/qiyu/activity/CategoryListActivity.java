/*
 * Shows a two-tab category screen: each tab loads its own recommendation list from the server and
 * shows it in a product grid. The starting tab comes from the "type" intent extra. Choosing a tab
 * updates type and reloads the data. A response replaces listbean in place, and the one
 * CateAdapter, created on first fill, redraws from it. A grid tap opens ProductListActivity with
 * the whole list and a 1-based position, and the search label opens SearchListActivity.
 */
package com.dorritia.qiyu.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorritia.qiyu.R;
import com.dorritia.qiyu.base.BaseActivity;
import com.dorritia.qiyu.base.BaseCallBack;
import com.dorritia.qiyu.bean.RecommendBean;
import com.dorritia.qiyu.http.HttpRequest;
import com.dorritia.qiyu.utils.LoadImage;
import com.dorritia.qiyu.utils.StringTools;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CategoryListActivity extends BaseActivity {

    /**
     * Index of the current tab, kept at 0 or 1 by the tab listener; initdata reads it to pick the
     * recommendId, so it must be set before each request.
     */
    private int type = 0;
    /**
     * Tab titles in tab order, so a title's index equals the type value that loads it.
     */
    private String[] categs={"期渔品控","海洋设备"};
    private CateAdapter adapter;
    @BindView(R.id.tb_category)
    TabLayout tb_category;
    @BindView(R.id.gv_products)
    GridView gv_products;
    /**
     * Shared by the request callback, the adapter and the grid click handler. It is cleared and
     * refilled rather than reassigned, so the adapter, which reads this field directly, sees each
     * new result.
     */
    private List<RecommendBean.ResultBean> listbean = new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_category_list);
        ButterKnife.bind(this);
        initview();
        initdata();
    }

    /**
     * Builds the query from type: 0 sends "category_haiyangshuichan" and 1 sends
     * "category_haiyangshebei"; any other value sends no recommendId at all.
     */
    private void initdata() {
        Map<String, Object> map = new HashMap<>();
        if(type==0){
            map.put("recommendId", "category_haiyangshuichan");
        }else if(type==1){
            map.put("recommendId", "category_haiyangshebei");
        }

        HttpRequest.HttpRequestAsGet(this, "https://api.example/jeecg-boot/com.qiyu/appRecommend/getRecommendForApp", map,
                new BaseCallBack<RecommendBean>() {
                    @Override
                    public void onResponse(RecommendBean bean) {
                        // Only a successful response touches listbean; on failure the previous
                        // items stay on screen and the server message is shown.
                        if(bean.isSuccess()){
                            listbean.clear();
                            listbean.addAll(bean.getResult());
                            filldata();
                        }else{
                            ToastLong(bean.getMessage());
                        }
                    }

                    @Override
                    public void onError() {
                        ToastLong(getString(R.string.network_error));
                    }
                });
    }

    /**
     * Must run before initdata so type already holds the intent value; the tabs are rebuilt from
     * categs each time, and the listener is attached after they are added.
     */
    private void initview() {
        Intent intent = getIntent();
        type = intent.getIntExtra("type", 0);
        tb_category.removeAllTabs();
        for (int i=0;i<categs.length;i++){
            TabLayout.Tab tab = tb_category.newTab();
            tab.setText(categs[i]);
            tb_category.addTab(tab);
        }
        // Selected tabs get a larger, bold, blue custom view; unselecting drops the custom view so
        // the tab falls back to its default text style.
        tb_category.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                TextView tvtab = (TextView) LayoutInflater.from(CategoryListActivity.this).inflate(R.layout.tablayout_textview, null);
                tvtab.setTextSize(21);
                tvtab.getPaint().setFakeBoldText(true);
                tvtab.setText(tab.getText());
                tvtab.setTextColor(Color.parseColor("#3054ED"));
                tab.setCustomView(tvtab);
                // The tab position becomes the new type, e.g. tapping the second tab sets type to
                // 1 and requests the equipment list.
                type = tab.getPosition();
                initdata();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                tab.setCustomView(null);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                tab.setCustomView(null);
                TextView tvtab = (TextView) LayoutInflater.from(CategoryListActivity.this).inflate(R.layout.tablayout_textview, null);
                tvtab.setTextSize(21);
                tvtab.getPaint().setFakeBoldText(true);
                tvtab.setText(tab.getText());
                tvtab.setTextColor(Color.parseColor("#3054ED"));
                tab.setCustomView(tvtab);
            }
        });
        // TabLayout selects the first tab as it is added, so for type 0 this reaches
        // onTabReselected and only styles it; for type 1 it reaches onTabSelected, which also
        // sends a request.
        tb_category.getTabAt(type).select();
        gv_products.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(CategoryListActivity.this, ProductListActivity.class);
                // Sent 1-based: tapping the first grid cell, position 0, passes number 1.
                intent.putExtra("number", position+1);
                // Passes the live list object itself; the cast assumes the ArrayList held in
                // listbean is serializable along with its items.
                intent.putExtra("list", (Serializable) listbean);
                startActivity(intent);
            }
        });
    }

    /**
     * The first successful load creates the adapter and attaches it to the grid; later loads only
     * notify it, since listbean is the same list object.
     */
    private void filldata() {
        if (adapter == null) {
            adapter = new CateAdapter();
            gv_products.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }

    }

    @OnClick({R.id.tv_search})
    public void click(View v) {
        int id = v.getId();
        if (id == R.id.tv_search) {
            Intent intent = new Intent(this, SearchListActivity.class);
            intent.putExtra("type", "index");
            startActivity(intent);
        }
    }

    /**
     * Every row count and cell comes straight from listbean; getItem and getItemId give nothing
     * useful, so the grid click handler reads listbean by position instead.
     */
    class CateAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return listbean.size();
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
            // Recycled cells are reused, and every field is rewritten below, so nothing from a
            // previous item stays visible.
            if(view==null){
                view = View.inflate(CategoryListActivity.this, R.layout.item_category_list, null);
            }
            TextView tv_title = view.findViewById(R.id.tv_title);
            TextView tv_title2 = view.findViewById(R.id.tv_title2);
            ImageView iv_img = view.findViewById(R.id.iv_img);
            RecommendBean.ResultBean b = listbean.get(i);
            LoadImage.displayimages(b.getImages(), iv_img);
            // An empty string is passed as the fallback for a missing title or subtitle.
            StringTools.setTextViewValue(tv_title, b.getTitle(),"");
            StringTools.setTextViewValue(tv_title2, b.getSubTitle(),"");
            return view;
        }
    }

}
