/*
 * Lists the user's saved items, filtered by the search box text, on a single page of up to 1000
 * records. initdata runs at start and on the keyboard's search action. It sends kind 2 and the
 * current keyword, replaces listbean on success, and then shows either srl_list with a fresh
 * adapter or the no-data layout. A wait dialog covers each request and is dismissed on success and
 * on error.
 */
package com.dorritia.qiyu.activity;

import android.os.Bundle;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorritia.qiyu.R;
import com.dorritia.qiyu.adapter.MyCollectionadapter;
import com.dorritia.qiyu.base.BaseActivity;
import com.dorritia.qiyu.base.BaseCallBack;
import com.dorritia.qiyu.bean.CollectionBean;
import com.dorritia.qiyu.http.HttpRequest;
import com.dorritia.qiyu.views.SlideRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyCollectionActivity extends BaseActivity {
    @BindView(R.id.srl_list)
    SlideRecyclerView srl_list;
    @BindView(R.id.et_search)
    EditText et_search;
    @BindView(R.id.ll_nodata)
    LinearLayout ll_nodata;
    /**
     * Refilled on each successful load and passed to each new adapter.
     */
    List<CollectionBean.ResultBean.RecordsBean> listbean = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_collection);
        ButterKnife.bind(this);
        setTitle("我的收藏");
        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The search key reloads the list with the box's keyword.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    initdata();
                }
                // Returning false leaves the key event unconsumed, so the editor's default
                // handling still runs.
                return false;
            }
        });
        initdata();
    }

    private void initdata() {
        // The keyword is read at each load: on open and on the box's search key.
        String key = et_search.getText().toString();
        // The dialog is dismissed in both callbacks.
        showWaitDialog();
        Map<String, Object> params = new HashMap<>();
        params.put("pageNo", "1");
        // One page of 1000 is requested, so the screen has no paging.
        params.put("pageSize", "1000");
        params.put("kind", "2");
        params.put("keywords", key);
        HttpRequest.HttpRequestAsGet(this, "https://backend.example/jeecg-boot/com.qiyu/userActions/getMyActionListForApp", params, new BaseCallBack<CollectionBean>() {
            @Override
            public void onError() {
                // A network error shows a generic message and leaves the list unchanged.
                ToastLong(getString(R.string.network_error));
                dismissWaitDialog();
            }

            @Override
            public void onResponse(CollectionBean response) {
                dismissWaitDialog();
                // On failure the previous rows and visibility stay as they were; only the server
                // message is shown.
                if (response.isSuccess()) {
                    listbean.clear();
                    listbean.addAll(response.getResult().getRecords());
                    if (listbean.size() > 0) {
                        ll_nodata.setVisibility(View.GONE);
                        srl_list.setVisibility(View.VISIBLE);
                        // Each non-empty load builds a new adapter and layout manager and replaces
                        // the old ones on srl_list.
                        MyCollectionadapter myCollectionadapter = new MyCollectionadapter(listbean, MyCollectionActivity.this);
                        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(MyCollectionActivity.this);
                        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                        // The divider decoration is added once, whatever the number of loads.
                        if (srl_list.getItemDecorationCount() == 0) {
                            srl_list.addItemDecoration(new DividerItemDecoration(MyCollectionActivity.this, DividerItemDecoration.VERTICAL));
                        }
                        srl_list.setLayoutManager(linearLayoutManager);
                        srl_list.setAdapter(myCollectionadapter);
                    } else {
                        // An empty result hides the list and shows the no-data layout instead.
                        ll_nodata.setVisibility(View.VISIBLE);
                        srl_list.setVisibility(View.GONE);
                    }
                } else {
                    ToastLong(response.getMessage());
                }
            }
        });
    }
}
