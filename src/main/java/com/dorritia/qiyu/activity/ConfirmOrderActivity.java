/*
 * Shows the order form before payment. It receives a ConfirmRequestBean through the "bean" extra,
 * then fetches the user's default address. With no address it shows the empty-address panel;
 * otherwise it shows the address and copies it into the bean. The bean then goes on to
 * SelectPayWayActivity when the order button is pressed. initview must run before initdata,
 * because the response writes into beans.
 */
package com.dorritia.qiyu.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorritia.qiyu.R;
import com.dorritia.qiyu.base.BaseActivity;
import com.dorritia.qiyu.base.BaseCallBack;
import com.dorritia.qiyu.bean.AddressBean;
import com.dorritia.qiyu.bean.ConfirmRequestBean;
import com.dorritia.qiyu.http.HttpRequest;
import com.dorritia.qiyu.utils.StringTools;
import com.dorritia.qiyu.views.MyListview;

public class ConfirmOrderActivity extends BaseActivity {

    @BindView(R.id.rl_address_nodata)
    RelativeLayout rl_address_nodata;
    @BindView(R.id.rl_address_data)
    RelativeLayout rl_address_data;
    @BindView(R.id.tv_comfirm_defaltaddress)
    TextView tv_comfirm_defaltaddress;
    @BindView(R.id.tv_comfirm_city)
    TextView tv_comfirm_city;
    @BindView(R.id.tv_comfirm_address)
    TextView tv_comfirm_address;
    @BindView(R.id.tv_comfirm_name)
    TextView tv_comfirm_name;
    @BindView(R.id.product_list)
    MyListview product_list;
    /**
     * Order request carried in from the previous screen and passed on to the payment screen, with
     * the address fields added once the address arrives.
     */
    private ConfirmRequestBean beans;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_confirm_order);
        ButterKnife.bind(this);
        setTitle("填写订单");
        initview();
    }

    @Override
    public void onResume() {
        super.onResume();
        initdata();
    }

    /**
     * A success with a null result means the user has no default address, so only the empty panel
     * shows; a failed or unreachable request leaves both panels as the layout set them.
     */
    private void initdata() {
        HttpRequest.HttpRequestAsGet(this, "https://api.example/jeecg-boot/com.qiyu/appUserAddress/queryMyDefaultServiceUserForWx", null, new BaseCallBack<AddressBean>() {
            @Override
            public void onResponse(AddressBean bean) {
                if(bean.isSuccess()){
                    AddressBean.ResultBean result = bean.getResult();
                    if(result ==null){
                        rl_address_nodata.setVisibility(View.VISIBLE);
                        rl_address_data.setVisibility(View.GONE);
                    }else{
                        rl_address_nodata.setVisibility(View.GONE);
                        rl_address_data.setVisibility(View.VISIBLE);
                        // The default label shows only when the server flags this address as the
                        // default.
                        tv_comfirm_defaltaddress.setVisibility(result.isIsDefault()? View.VISIBLE: View.GONE);
                        StringTools.setTextViewValue(tv_comfirm_city, result.getAreaName(),"");
                        StringTools.setTextViewValue(tv_comfirm_address, result.getAddress(),"");
                        // Name and phone share one line, separated by a fixed run of spaces.
                        StringTools.setTextViewValue(tv_comfirm_name, result.getReceiptUserName()+"      "+result.getPhone(),"");
                        // Without these copies the bean sent to the payment screen has no delivery
                        // address; if the user leaves before the response arrives, the bean
                        // carries whatever address fields it came in with.
                        beans.setAddress(result.getAddress());
                        beans.setAreaCode(result.getAreaCode());
                        beans.setAreaName(result.getAreaName());
                        beans.setReceiptUserName(result.getReceiptUserName());
                        beans.setTelephone(result.getPhone());
                    }

                }
            }

            @Override
            public void onError() {

            }
        });
    }

    private void initview() {
        Intent intent = getIntent();
        // Read once here; the address request later writes into this same object.
        beans = (ConfirmRequestBean) intent.getSerializableExtra("bean");
    }

    @OnClick({R.id.rl_toaddress, R.id.tv_addorder})
    public void click(View v) {
        int id = v.getId();
        // Opens the address list and expects no result back; the address shown here is reloaded
        // when this screen resumes.
        if (id == R.id.rl_toaddress) {
            Intent intent = new Intent(this, AddressListActivity.class);
            startActivity(intent);
        } else if (id == R.id.tv_addorder) {
            Intent intent = new Intent(this, SelectPayWayActivity.class);
            // Sends the bean as it is at tap time; tapping before the address response arrives
            // sends it without the copied address fields.
            intent.putExtra("bean", beans);
            startActivity(intent);
        }
    }

}
