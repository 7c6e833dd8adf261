/*
 * Fetches the user's addresses as one GET of page 1 with up to 100 entries and shows them through
 * an inner adapter that reads listbean directly. listbean is shared by the adapter, the row click
 * and the response handler. It is cleared and refilled in place, so the adapter keeps reading the
 * same list object. A tapped row hands its record to the edit screen as the "bean" extra, which
 * works because the record type is Serializable.
 */
package com.dorritia.qiyu.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;

import com.dorritia.qiyu.R;
import com.dorritia.qiyu.base.BaseActivity;
import com.dorritia.qiyu.base.BaseCallBack;
import com.dorritia.qiyu.bean.AddressListBean;
import com.dorritia.qiyu.http.HttpRequest;
import com.dorritia.qiyu.utils.StringTools;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The user's delivery addresses. The title's right text adds one, a row edits it; both open
 * EditAddressActivity, which just finishes, so the list reloads on every resume.
 */
public class AddressListActivity extends BaseActivity {

    private ListView lv_address;
    /**
     * Both getView and the click listener index this by row position, so its order is the display
     * order.
     */
    private List<AddressListBean.ResultBean.RecordsBean> listbean = new ArrayList<>();
    private AddressAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address_list);
        setTitle("收货地址");
        setRightText("新增");
        lv_address = findViewById(R.id.lv_address);
        // The empty view shows while no adapter is set or the list is empty, so it appears before
        // the first reply and after an empty one.
        lv_address.setEmptyView(findViewById(R.id.tv_address_empty));
        lv_address.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(AddressListActivity.this, EditAddressActivity.class);
                intent.putExtra("bean", listbean.get(position));
                startActivity(intent);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // This also runs right after onCreate, so it does the first load as well.
        initdata();
    }

    @Override
    public void rightclick(View view) {
        startActivity(new Intent(this, EditAddressActivity.class));
    }

    private void initdata() {
        Map<String, Object> map = new HashMap<>();
        map.put("pageNo", 1);
        // Addresses past the 100th are never requested, because no further pages are fetched.
        map.put("pageSize", 100);
        HttpRequest.HttpRequestAsGet(this, "https://api.example/jeecg-boot/com.qiyu/appUserAddress/listForApp", map, new BaseCallBack<AddressListBean>() {
            @Override
            public void onError() {
                ToastLong(getString(R.string.network_error));
            }

            @Override
            public void onResponse(AddressListBean bean) {
                // On failure only a toast appears, and the rows from the last successful load
                // stay.
                if (bean.isSuccess()) {
                    listbean.clear();
                    listbean.addAll(bean.getResult().getRecords());
                    // The adapter is set once, on the first successful reply; later replies only
                    // notify it.
                    if (adapter == null) {
                        adapter = new AddressAdapter();
                        lv_address.setAdapter(adapter);
                    } else {
                        adapter.notifyDataSetChanged();
                    }
                } else {
                    ToastLong(bean.getMessage());
                }
            }
        });
    }

    class AddressAdapter extends BaseAdapter {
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
        public View getView(int position, View view, ViewGroup parent) {
            if (view == null) {
                view = View.inflate(AddressListActivity.this, R.layout.item_address, null);
            }
            AddressListBean.ResultBean.RecordsBean bean = listbean.get(position);
            StringTools.setTextViewValue(view.findViewById(R.id.tv_address_name), bean.getReceiptUserName(), "");
            StringTools.setTextViewValue(view.findViewById(R.id.tv_address_phone), bean.getPhone(), "");
            // Area name and street address are joined by one space; through string concatenation,
            // a null part becomes the text "null".
            StringTools.setTextViewValue(view.findViewById(R.id.tv_address_detail), bean.getAreaName() + " " + bean.getAddress(), "");
            // GONE rather than INVISIBLE removes the tag's space. Both states are set because a
            // recycled row may carry the other one.
            view.findViewById(R.id.tv_address_default).setVisibility(bean.isIsDefault() ? View.VISIBLE : View.GONE);
            return view;
        }
    }
}
