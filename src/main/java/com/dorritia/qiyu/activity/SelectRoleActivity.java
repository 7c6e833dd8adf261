/*
 * Lets the user pick one of six account roles from a list and submits the choice to the server.
 * The list adapter reads strs for the labels and the shared selectnum for which row is
 * highlighted, and tapping a row updates selectnum and redraws the list. The done button reaches
 * click(View) through the binding class. It reads selectnum, limits it in demonstration mode, and
 * posts it as a 1-based identity. A successful reply records the choice in preferences and
 * replaces this screen with MainActivity.
 */
package com.dorritia.qiyu.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorritia.qiyu.R;
import com.dorritia.qiyu.base.BaseActivity;
import com.dorritia.qiyu.base.BaseApplication;
import com.dorritia.qiyu.base.BaseCallBack;
import com.dorritia.qiyu.bean.SelectRoleBean;
import com.dorritia.qiyu.http.HttpRequest;
import com.dorritia.qiyu.utils.SPUtils;
import com.dorritia.qiyu.utils.StringTools;
import com.dorritia.qiyu.views.MyListview;

import java.util.HashMap;
import java.util.Map;

/**
 * 身份选择页面
 */

public class SelectRoleActivity extends BaseActivity {


    @BindView(R.id.list)
    MyListview list;
    /**
     * Zero-based index into strs of the highlighted row. It starts at 0, so the first label is
     * selected before any tap. It is the only state shared between the list adapter and the submit
     * handler.
     */
    private int selectnum = 0;
    /**
     * Role labels in display order. Their indices are what selectnum holds, and index plus one is
     * what gets sent as qiyuIdentity, so reordering them changes the submitted value.
     */
    private String[] strs = new String[]{"个人账户","养殖企业","育苗企业","渔业加工企业","金融机构","监管部门"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_role);
        // Must run after setContentView and before initview, because initview uses the list field
        // that binding fills in.
        ButterKnife.bind(this);
        setTitle("登录");
        initview();
        initdata();
    }

    private void initdata() {
    }

    private void initview() {
        list.setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                // One row per label, so the list always has exactly six rows.
                return strs.length;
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
            public View getView(final int position, View view, ViewGroup viewGroup) {
                // Rows are recycled, so both branches below must set colour, typeface and icon
                // explicitly rather than relying on the inflated defaults.
                if (view == null) {
                    view = View.inflate(SelectRoleActivity.this, R.layout.item_role, null);
                }
                TextView tv_role_title = view.findViewById(R.id.tv_role_title);
                ImageView iv_role_select = view.findViewById(R.id.iv_role_select);
                StringTools.setTextViewValue(tv_role_title, strs[position], "");
                // Exactly one position matches selectnum, so only one row is drawn bold with the
                // selected icon.
                if (position == selectnum) {
                    tv_role_title.setTextColor(Color.parseColor("#FF2C71FD"));
                    tv_role_title.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    iv_role_select.setImageResource(R.mipmap.xuanzhong);
                } else {
                    tv_role_title.setTextColor(Color.parseColor("#FF9C9C9C"));
                    tv_role_title.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    iv_role_select.setImageResource(R.mipmap.weixuanzhong);

                }
                // position is final and captured on each bind, so a recycled view gets a fresh
                // listener carrying its current position.
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        selectnum = position;
                        // Redraws every row so the old highlight is cleared and the new one is
                        // shown.
                        notifyDataSetChanged();
                    }
                });
                return view;
            }
        });
    }

    @OnClick(R.id.btn_wancheng)
    public void click(View v) {
        switch (v.getId()) {
            case R.id.btn_wancheng:
                if (BaseApplication.isdemonstration){
                    // Indices 1 and 3 are the second and fourth labels, the two roles named in the
                    // toast. Any other choice stops here, before the wait dialog or the request.
                    if (selectnum != 1 && selectnum != 3) {
                        ToastLong("目前只开放【养殖企业】和【渔业加工企业】");
                        return;
                    }
                }
                showWaitDialog();
                Map<String, Object> stringObjectMap = new HashMap<>();
                // Sent 1-based: choosing the fourth label (index 3) sends 4.
                stringObjectMap.put("qiyuIdentity", selectnum + 1);
                HttpRequest.HttpRequestAsPost(this, "https://api.example/jeecg-boot/sys/user/setQiyuIdentity", stringObjectMap, new BaseCallBack<SelectRoleBean>() {
                    @Override
                    public void onError() {
                        // Both callbacks dismiss the wait dialog first, so it never stays up after
                        // the request ends.
                        dismissWaitDialog();
                        ToastLong(getString(R.string.network_error));
                    }

                    @Override
                    public void onResponse(SelectRoleBean bean) {
                        dismissWaitDialog();
                        if (bean.isSuccess()) {
                            // Stores a true flag under selectidentity before leaving. finish()
                            // then removes this screen, so Back from MainActivity does not return
                            // here.
                            SPUtils.put(SelectRoleActivity.this, "selectidentity", true);
                            Intent intent = new Intent(SelectRoleActivity.this, MainActivity.class);
                            startActivity(intent);
                            finish();
                        } else {
                            ToastLong(bean.getMessage());
                        }
                    }
                });
                break;
        }
    }
}
