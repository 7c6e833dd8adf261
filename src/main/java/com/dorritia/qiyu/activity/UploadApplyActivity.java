/*
 * Form screen for sending ranch details as an application. Three fields are filled by choosing
 * from pop-up option lists, the rest are typed, and the upload button posts all nine values to the
 * server. One click handler serves both the pickers and the upload. A wait dialog covers the
 * request and is dismissed on either callback. A successful reply closes the screen, while a
 * failed one shows the server's message. The right-hand title text opens the list of earlier
 * applications.
 */
package com.dorritia.qiyu.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorritia.qiyu.R;
import com.dorritia.qiyu.base.BaseActivity;
import com.dorritia.qiyu.base.BaseCallBack;
import com.dorritia.qiyu.bean.BaseBean;
import com.dorritia.qiyu.http.HttpRequest;
import com.longsh.optionframelibrary.OptionCenterDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class UploadApplyActivity extends BaseActivity {

    /**
     * Filled by ButterKnife.bind in onCreate; the three TextViews here receive picker choices,
     * while the EditTexts take typed input.
     */
    @BindView(R.id.tv_suozaidi)
    TextView tv_suozaidi;
    @BindView(R.id.tv_jingyingshichang)
    TextView tv_jingyingshichang;
    @BindView(R.id.et_yangzhimianji)
    EditText et_yangzhimianji;
    @BindView(R.id.tv_shexiangtounumber)
    TextView tv_shexiangtounumber;
    @BindView(R.id.et_muchangname)
    EditText et_muchangname;
    @BindView(R.id.et_xiangxidizhi)
    EditText et_xiangxidizhi;
    @BindView(R.id.et_yangzhichanpin)
    EditText et_yangzhichanpin;
    @BindView(R.id.et_lianxiren)
    EditText et_lianxiren;
    @BindView(R.id.et_mobile)
    EditText et_mobile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_upload_apply);
        // Must follow setContentView, since binding looks the views up in the window's layout;
        // initview below needs et_yangzhimianji already bound.
        ButterKnife.bind(this);
        setTitle("牧场信息");
        setRightText("申请记录");
        initview();
    }

    /**
     * Hides the soft keyboard from the area field's window at start, once the field is attached
     * and has a window token.
     */
    private void initview(){
        final InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        et_yangzhimianji.post(new Runnable() {
            @Override
            public void run() {
                imm.hideSoftInputFromWindow(et_yangzhimianji.getWindowToken(), 0);
            }
        });
    }

    @Override
    public void rightclick(View v) {
        // Overridden from the base class; opens the screen that lists past applications.
        startActivity(new Intent(this,ApplyListActivity.class));
    }

    @OnClick({R.id.tv_suozaidi,R.id.tv_jingyingshichang,R.id.tv_shexiangtounumber,R.id.btn_upload})
    public void click(View v){
        switch (v.getId()){
            case R.id.tv_suozaidi:
                final ArrayList<String> addressdata = new ArrayList<>();
                addressdata.add("宁德");
                addressdata.add("福州");
                addressdata.add("莆田");
                addressdata.add("泉州");
                addressdata.add("厦门");
                addressdata.add("漳州");
                final OptionCenterDialog mDialog = new OptionCenterDialog();
                mDialog.show(this, addressdata);
                mDialog.setItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
                        mDialog.dismiss();
                        tv_suozaidi.setText(addressdata.get(position));
                    }
                });
                break;
            case R.id.tv_jingyingshichang:
                final ArrayList<String> yeardata=new ArrayList<>();
                yeardata.add("1年");
                yeardata.add("3年");
                yeardata.add("5年");
                yeardata.add("10年");
                yeardata.add("20年");
                yeardata.add("20年以上");
                final OptionCenterDialog mDialog1 = new OptionCenterDialog();
                mDialog1.show(this, yeardata);
                mDialog1.setItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
                        mDialog1.dismiss();
                        tv_jingyingshichang.setText(yeardata.get(position));
                    }
                });
                break;
            case R.id.tv_shexiangtounumber:
                // Camera counts offered are 1 through 5; the chosen text is later sent unchanged
                // as cameraNumber.
                final ArrayList<String> numberdata=new ArrayList<>();
                numberdata.add("1");
                numberdata.add("2");
                numberdata.add("3");
                numberdata.add("4");
                numberdata.add("5");
                final OptionCenterDialog mDialog2 = new OptionCenterDialog();
                mDialog2.show(this, numberdata);
                mDialog2.setItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
                        mDialog2.dismiss();
                        tv_shexiangtounumber.setText(numberdata.get(position));
                    }
                });
                break;
            case R.id.btn_upload:
                // Each value is taken exactly as its view shows it. An untouched picker sends
                // whatever text the layout gave it, and an empty field sends an empty string.
                String address=et_xiangxidizhi.getText().toString();
                String ranchName=et_muchangname.getText().toString();
                String ranchArea=tv_suozaidi.getText().toString();
                String breedYear=tv_jingyingshichang.getText().toString();
                String breedAcreage=et_yangzhimianji.getText().toString();
                String productDesc=et_yangzhichanpin.getText().toString();
                String cameraNumber=tv_shexiangtounumber.getText().toString();
                String contact=et_lianxiren.getText().toString();
                String contactNumber=et_mobile.getText().toString();
                // Keys name the posted form parameters; renaming one changes what the server
                // receives.
                Map<String, String> map = new HashMap<>();
                map.put("address", address);
                map.put("ranchName", ranchName);
                map.put("ranchArea", ranchArea);
                map.put("breedYear", breedYear);
                map.put("breedAcreage", breedAcreage);
                map.put("productDesc", productDesc);
                map.put("cameraNumber", cameraNumber);
                map.put("contact", contact);
                map.put("contactNumber", contactNumber);
                // Shown before the request and dismissed in both onError and onResponse, so it
                // stays up only while the request is pending.
                showWaitDialog();
                HttpRequest.HttpRequestAsPost(this, "https://api.example/jeecg-boot/com.qiyu/cameraApplication/addForApp", map, new BaseCallBack<BaseBean>() {
                    @Override
                    public void onError() {
                        dismissWaitDialog();
                    }

                    @Override
                    public void onResponse(BaseBean bean) {
                        dismissWaitDialog();
                        // On success the screen closes after a long toast. Otherwise it stays open
                        // with the entered data, so the user can read the server's message and
                        // send again.
                        if(bean.isSuccess()){
                            ToastLong("已提交申请，正在审核中...");
                            finish();
                        }else{
                            ToastLong(bean.getMessage());
                        }
                    }
                });
                break;
        }
    }
}
