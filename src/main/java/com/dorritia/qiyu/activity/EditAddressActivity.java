/*
 * Edits an existing delivery address or creates a new one, sends it to the server, and closes the
 * screen on success. initview reads an optional serialized address record from the launching
 * intent. When that record is present, it fills the form, the default switch and areaCode; it also
 * makes submit send an edit PUT instead of an add POST, and it supplies the id for delete. The
 * region picker writes both the shown label and areaCode, so those two fields always match the
 * last selection. Every network call shows a wait dialog before sending and dismisses it in both
 * the error and response callbacks.
 */
package com.dorritia.qiyu.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorritia.qiyu.R;
import com.dorritia.qiyu.base.BaseActivity;
import com.dorritia.qiyu.base.BaseCallBack;
import com.dorritia.qiyu.bean.AddressListBean;
import com.dorritia.qiyu.bean.BaseBean;
import com.dorritia.qiyu.http.HttpRequest;
import com.lljjcoder.Interface.OnCityItemClickListener;
import com.lljjcoder.bean.CityBean;
import com.lljjcoder.bean.DistrictBean;
import com.lljjcoder.bean.ProvinceBean;
import com.lljjcoder.citywheel.CityConfig;
import com.lljjcoder.style.citypickerview.CityPickerView;
import com.longsh.optionframelibrary.OptionMaterialDialog;

import java.util.HashMap;
import java.util.Map;

public class EditAddressActivity extends BaseActivity {

    @BindView(R.id.tv_city)
    TextView tv_city;
    @BindView(R.id.et_name)
    EditText et_name;
    @BindView(R.id.et_phone)
    EditText et_phone;
    @BindView(R.id.et_address)
    EditText et_address;
    @BindView(R.id.iv_defalut)
    ImageView iv_defalut;


    /**
     * Starts true, so a new address is marked default unless the user toggles it off; a loaded
     * record overwrites it in initview.
     */
    private boolean isDefault=true;
    /**
     * Region code sent with the form. It is set only from the loaded record or from the picker's
     * district id, so for a new address it stays unset until a region is picked.
     */
    private String areaCode;

    /**
     * The address being edited, or null when the screen adds a new one; whether it is null decides
     * between PUT and POST on submit.
     */
    private AddressListBean.ResultBean.RecordsBean bean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_address);
        // Binding must come after setContentView so the annotated views exist in the inflated
        // layout, and before initview, which writes to them.
        ButterKnife.bind(this);
        setTitle("地址管理");
        initview();
        initdata();
    }

    private void initview() {
        // The picker is created and initialized here, so it is ready before any tap reaches the
        // region case that configures and shows it.
        mPicker=new CityPickerView();
        mPicker.init(this);

        bean = (AddressListBean.ResultBean.RecordsBean) getIntent().getSerializableExtra("bean");
        if (bean!=null){
            et_name.setText(bean.getReceiptUserName());
            et_phone.setText(bean.getPhone());
            et_address.setText(bean.getAddress());
            tv_city.setText(bean.getAreaName());
            // isDefault and the switch image both come from the record, so the first toggle starts
            // from the stored state.
            isDefault=bean.isIsDefault();
            iv_defalut.setImageResource(bean.isIsDefault()?R.mipmap.kaiguan_open:R.mipmap.kaiguan_close);
            areaCode=bean.getAreaCode();
        } else {
            // A new address has no record to delete yet.
            findViewById(R.id.btn_shanchu).setVisibility(View.GONE);
        }
    }

    /**
     * One handler serves four views, and the clicked view's id picks the branch.
     */
    @OnClick({R.id.tv_city,R.id.btn_shanchu,R.id.btn_tijiao,R.id.iv_defalut})
    public void click(View view){
        switch (view.getId()){
            case R.id.iv_defalut:
                // Flips the flag and redraws the switch image, so what is shown always matches
                // what submit will send.
                isDefault=!isDefault;
                iv_defalut.setImageResource(isDefault?R.mipmap.kaiguan_open:R.mipmap.kaiguan_close);
                break;
            case R.id.tv_city:
                ((InputMethodManager)this.getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(),0);
                // The config is rebuilt on every tap. The cyclic flags let each wheel column wrap
                // around from its last entry to its first.
                CityConfig cityConfig=new CityConfig.Builder()
                        .titleTextSize(17)
                        .titleTextColor("#333333")
                        .titleBackgroundColor("#FFFFFF")
                        .confirTextColor("#FF3054ED")
                        .confirmTextSize(15)
                        .cancelTextColor("#FF3054ED")
                        .cancelTextSize(15)
                        .visibleItemsCount(5)
                        .provinceCyclic(true)
                        .cityCyclic(true)
                        .districtCyclic(true)
                        .drawShadows(true)
                        .setShowGAT(true)
                        .build();
                mPicker.setConfig(cityConfig);
                mPicker.setOnCityItemClickListener(new OnCityItemClickListener() {
                    @Override
                    public void onSelected(ProvinceBean province, CityBean city, DistrictBean district) {
                        // The label joins the three names with two spaces, for example province A,
                        // city B and district C give "A  B  C". This exact label is later sent as
                        // areaName.
                        tv_city.setText(province.getName()+"  "+city.getName()+"  "+district.getName());
                        // Only the district id is kept as areaCode; the province and city ids are
                        // not stored.
                        areaCode=district.getId();
                    }

                    @Override
                    public void onCancel() {

                    }
                });
                mPicker.showCityPicker();
                break;
            case R.id.btn_shanchu:
                // The delete request is sent only after the user confirms in this dialog; the
                // negative button only dismisses it.
                OptionMaterialDialog mMaterialDialog=new OptionMaterialDialog(EditAddressActivity.this);
                mMaterialDialog.setTitle("提示")
                        .setMessage("确定删除该地址吗？")
                        .setPositiveButton(getString(R.string.shi), new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mMaterialDialog.dismiss();
                                showWaitDialog();
                                Map<String,Object> map=new HashMap<>();
                                // The server identifies the address to delete by the loaded
                                // record's id.
                                map.put("id",bean.getId());
                                HttpRequest.HttpRequestAsDelete(EditAddressActivity.this, "https://api.example/jeecg-boot/com.qiyu/appUserAddress/deleteForApp", map, new BaseCallBack<BaseBean>() {
                                    @Override
                                    public void onError() {
                                        dismissWaitDialog();
                                        ToastLong(getString(R.string.network_error));
                                    }

                                    @Override
                                    public void onResponse(BaseBean response) {
                                        dismissWaitDialog();
                                        // On success the screen closes; on failure the server's
                                        // message is shown and the screen stays open for another
                                        // try.
                                        if (response.isSuccess()){
                                            ToastLong("已删除");
                                            finish();
                                        }else {
                                            ToastLong(response.getMessage());
                                        }
                                    }
                                });
                            }
                        })
                        .setNegativeButton(getString(R.string.fou), new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mMaterialDialog.dismiss();
                            }
                        })
                        .setCanceledOnTouchOutside(true)
                        .show();
                break;
            case R.id.btn_tijiao:
                String name = et_name.getText().toString();
                String phone = et_phone.getText().toString();
                String address = et_address.getText().toString();
                String city = tv_city.getText().toString();
                // Submit stops here when any text field is empty or the region label still shows
                // its prompt text. The phone number's format is not checked.
                if (TextUtils.isEmpty(name)||TextUtils.isEmpty(phone)||TextUtils.isEmpty(address)||city.equals("请选择地区")){
                    ToastLong("内容不能为空");
                    return;
                }
                showWaitDialog();
                Map<String,Object> map=new HashMap<>();
                map.put("receiptUserName",name);
                map.put("phone",phone);
                map.put("address",address);
                map.put("areaName",city);
                // isDefault goes into the map as a Boolean, while the other values are strings.
                map.put("isDefault", isDefault);
                map.put("areaCode",areaCode);
                // With a loaded record the id is added and the address is updated; otherwise the
                // same map, without an id, creates a new address.
                if (bean!=null){
                    map.put("id",bean.getId());
                    HttpRequest.HttpRequestAsPut(EditAddressActivity.this, "https://api.example/jeecg-boot/com.qiyu/appUserAddress/editForApp", map, new BaseCallBack<BaseBean>() {
                        @Override
                        public void onError() {
                            dismissWaitDialog();
                            ToastLong(getString(R.string.network_error));
                        }

                        @Override
                        public void onResponse(BaseBean response) {
                            dismissWaitDialog();
                            if (response.isSuccess()){
                                ToastLong("修改成功");
                                finish();
                            }else {
                                ToastLong(response.getMessage());
                            }
                        }
                    });
                }else {
                    HttpRequest.HttpRequestAsPost(EditAddressActivity.this, "https://api.example/jeecg-boot/com.qiyu/appUserAddress/addForApp", map, new BaseCallBack<BaseBean>() {
                        @Override
                        public void onError() {
                            dismissWaitDialog();
                            ToastLong(getString(R.string.network_error));
                        }

                        @Override
                        public void onResponse(BaseBean response) {
                            dismissWaitDialog();
                            if (response.isSuccess()){
                                ToastLong("添加成功");
                                finish();
                            }else {
                                ToastLong(response.getMessage());
                            }
                        }
                    });
                }
                break;
        }
    }

    /**
     * Empty; onCreate calls it after initview.
     */
    private void initdata() {

    }

    /**
     * Declared after the methods, but assigned in initview before any use.
     */
    private CityPickerView mPicker;
}
