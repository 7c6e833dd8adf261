/*
 * Shows the current user's messages of one type in a slide recycler list, or an empty-state layout
 * when there are none. The type comes from the intent extra "type" and also picks the screen
 * title. onCreate only binds views and reads the type. onResume then fetches the records every
 * time the screen comes back to the front, so the list refreshes on return. Fetched records
 * replace the contents of listbean in place, and the adapter reads that same list, so filldata
 * creates the adapter once and afterwards only notifies it.
 */
package com.dorritia.qiyu.activity;

import android.os.Bundle;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorritia.qiyu.R;
import com.dorritia.qiyu.adapter.MessageListadapter;
import com.dorritia.qiyu.base.BaseActivity;
import com.dorritia.qiyu.base.BaseCallBack;
import com.dorritia.qiyu.bean.MessageBean;
import com.dorritia.qiyu.http.HttpRequest;
import com.dorritia.qiyu.views.SlideRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MessageListActivity extends BaseActivity {
    @BindView(R.id.srl_list)
    SlideRecyclerView srl_list;
    /**
     * "1" gives the notice title and any other value the merchant-message title; it must be
     * present in the intent, because onCreate calls equals on it.
     */
    private String type;
    /**
     * Shared with the adapter and refilled in place, never reassigned, so notifyDataSetChanged
     * shows the new records.
     */
    private List<MessageBean.ResultBean.RecordsBean> listbean = new ArrayList<>();
    private MessageListadapter messageadapter;
    @BindView(R.id.ll_nodata)
    LinearLayout ll_nodata;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_list);
        ButterKnife.bind(this);
        initview();
        // Runs after initview, which is where type is read.
        setTitle(type.equals("1") ? "通知消息" : "商家留言");
    }

    /**
     * Fetches up to 1000 records in one page, so there is no paging.
     */
    private void initdata() {
        showWaitDialog();
        Map<String, Object> map = new HashMap<>();
        map.put("pageNo", 1);
        map.put("pageSize", 1000);
        map.put("type", type);
        HttpRequest.HttpRequestAsGet(this, "https://api.example/jeecg-boot/sys/sysAnnouncementSend/getMyAnnouncementSendForApp", map, new BaseCallBack<MessageBean>() {
            @Override
            public void onError() {
                ToastLong(getString(R.string.network_error));
                dismissWaitDialog();
            }

            @Override
            public void onResponse(MessageBean bean) {
                dismissWaitDialog();
                // On a failed result only the server message is shown; the list and the empty view
                // keep their previous visibility.
                if (bean.isSuccess()) {
                    // A null result, null records or an empty record list all switch to the
                    // empty-state layout.
                    if (bean.getResult() != null && bean.getResult().getRecords() != null
                            && bean.getResult().getRecords().size() > 0) {
                        ll_nodata.setVisibility(View.GONE);
                        srl_list.setVisibility(View.VISIBLE);
                        listbean.clear();
                        listbean.addAll(bean.getResult().getRecords());
                        // A fresh vertical layout manager is set on every successful load.
                        LinearLayoutManager manager = new LinearLayoutManager(MessageListActivity.this);
                        manager.setOrientation(LinearLayoutManager.VERTICAL);
                        // onResume reloads each time; the divider decoration is added once.
                        if (srl_list.getItemDecorationCount() == 0) {
                            srl_list.addItemDecoration(new DividerItemDecoration(MessageListActivity.this, DividerItemDecoration.VERTICAL));
                        }
                        srl_list.setLayoutManager(manager);
                        filldata();
                    } else {
                        ll_nodata.setVisibility(View.VISIBLE);
                        srl_list.setVisibility(View.GONE);
                    }
                } else {
                    ToastLong(bean.getMessage());
                }
            }
        });
    }

    private void initview() {
        type = getIntent().getStringExtra("type");
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, including the first one right after onCreate, so this is also the
        // initial load.
        initdata();
    }

    private void filldata() {
        // The adapter is created on the first non-empty load and holds listbean; later loads
        // change that list and only notify the adapter.
        if (messageadapter == null) {
            messageadapter = new MessageListadapter(listbean, this);
            srl_list.setAdapter(messageadapter);
        } else {
            messageadapter.notifyDataSetChanged();
        }
    }
}
