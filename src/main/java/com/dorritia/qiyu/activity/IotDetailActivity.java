/*
 * Shows details for one ranch picked by the caller: a video, the day's water quality, the current
 * weather and a list of sensor readings. initview reads the "shopid" and "muchangname" extras and
 * sets the title, then initdata fires four independent GET requests whose callbacks each fill only
 * their own views, so they can finish in any order. Only the water-quality request shows and hides
 * the wait dialog. onBackPressed lets the video player handle back first, and onPause releases
 * every video.
 */
package com.dorritia.qiyu.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.dorritia.qiyu.R;
import com.dorritia.qiyu.base.BaseActivity;
import com.dorritia.qiyu.base.BaseCallBack;
import com.dorritia.qiyu.bean.ChuanganqiDataBean;
import com.dorritia.qiyu.bean.MuChangVideoBean;
import com.dorritia.qiyu.bean.ShuizhiBean;
import com.dorritia.qiyu.bean.TianQiBean;
import com.dorritia.qiyu.http.HttpRequest;
import com.dorritia.qiyu.utils.LoadImage;
import com.dorritia.qiyu.views.MyListview;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class IotDetailActivity extends BaseActivity {
    @BindView(R.id.jzv_muchang_video1)
    JzvdStd jzv_muchang_video1;
    @BindView(R.id.tv_shuizhi)
    TextView tv_shuizhi;
    @BindView(R.id.tv_wendu)
    TextView tv_wendu;
    @BindView(R.id.tv_tianqi)
    TextView tv_tianqi;
    @BindView(R.id.mlv_data)
    MyListview mlv_data;
    /**
     * Sent as ranchId in two requests and as shopId in one; it stays null if the caller gave no
     * "shopid" extra.
     */
    private String shopid;
    private String muchangname ;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_iot_detail);
        ButterKnife.bind(this);
        initview();
        // initview must run first so that shopid is set before the request maps read it.
        initdata();
    }

    private void initdata() {
        // The dialog is tied to the water-quality request alone; the other three requests load
        // without it.
        showWaitDialog();
        Map<String, Object> map = new HashMap<>();
        map.put("ranchId", shopid);
        HttpRequest.HttpRequestAsGet(this, "https://api.example/jeecg-boot/app.com.qiyu/ranchConventionalData/queryByUserForApp", map, new BaseCallBack<ShuizhiBean>() {
            @Override
            public void onError() {
                // Dismissing on the error path as well keeps the dialog from staying on screen
                // after a failed request.
                dismissWaitDialog();
            }

            @Override
            public void onResponse(ShuizhiBean response) {
                dismissWaitDialog();
                // An unsuccessful response leaves the text view as it was.
                if (response.isSuccess()) {
                    tv_shuizhi.setText("今日该牧场\n水质类型：" + response.getResult().getWaterQuality());
                }
            }

        });
        Map<String, Object> map2 = new HashMap<>();
        map2.put("shopId", shopid);
        // The same page number goes to both the video and the sensor request, so each asks only
        // for the first page.
        Integer page = 1;
        map2.put("pageNo", page);
        // Only two video records are requested, and only the first one is shown.
        map2.put("pageSize", 2);
        HttpRequest.HttpRequestAsGet(this, "https://api.example/jeecg-boot/com.qiyu/ranchVideo/pagedListForApp", map2, new BaseCallBack<MuChangVideoBean>() {

            @Override
            public void onError() {

            }

            @Override
            public void onResponse(MuChangVideoBean response) {
                if (response.isSuccess()) {
                    List<MuChangVideoBean.ResultBean.RecordsBean> data = response.getResult().getRecords();
                    // With no records the player is given no source and stays unplayable.
                    if (data != null && data.size() > 0) {
                        JzvdStd.setVideoImageDisplayType(JzvdStd.VIDEO_IMAGE_DISPLAY_TYPE_FILL_SCROP);
                        jzv_muchang_video1.thumbImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        LoadImage.displayimages(data.get(0).getImages(), jzv_muchang_video1.thumbImageView);
                        jzv_muchang_video1.setUp(data.get(0).getLink(), "");
                    }

                }
            }

        });
        // This request sends no parameter map, and its response fields are used without a success
        // check.
        HttpRequest.HttpRequestAsGet(this, "https://www.tianqiapi.com/api?version=v61&appid=YOUR_APP_ID&appsecret=YOUR_APP_SECRET", null, new BaseCallBack<TianQiBean>() {

            @Override
            public void onError() {

            }

            @Override
            public void onResponse(TianQiBean response) {
                tv_tianqi.setText(response.getWea());
                // The temperature is followed by the degree sign and a line break, then the wind
                // text and wind speed joined with no separator, for example "20℃\n" + win +
                // win_speed.
                tv_wendu.setText(response.getTem() + "℃\n" + response.getWin() + response.getWin_speed());
            }
        });
        Map<String, Object> map3 = new HashMap<>();
        map3.put("ranchId", shopid);
        map3.put("pageNo", page);
        // A page size of 100 limits the list to the first 100 records; no later pages are
        // requested.
        map3.put("pageSize", 100);
        HttpRequest.HttpRequestAsGet(this, "https://api.example/jeecg-boot/app.com.qiyu/ranchConventionalData/listForApp", map3, new BaseCallBack<ChuanganqiDataBean>() {

            @Override
            public void onError() {

            }

            @Override
            public void onResponse(ChuanganqiDataBean response) {
                if (response.isSuccess()) {
                    List<ChuanganqiDataBean.ResultBean.RecordsBean> list = response.getResult().getRecords();
                    if (list != null && list.size() > 0) {
                        // A new adapter is built for each response and captures list, so the row
                        // count always equals list.size().
                        mlv_data.setAdapter(new BaseAdapter() {
                            @Override
                            public int getCount() {
                                return list.size();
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
                                // A fresh row is inflated on every call and convertView is
                                // ignored, so rows are never recycled while scrolling.
                                View rootview = View.inflate(IotDetailActivity.this, R.layout.item_chuanganqidata, null);
                                ImageView iv_icon = rootview.findViewById(R.id.iv_icon);
                                TextView tv_name = rootview.findViewById(R.id.tv_name);
                                TextView tv_text = rootview.findViewById(R.id.tv_text);
                                TextView tv_state = rootview.findViewById(R.id.tv_state);
                                ChuanganqiDataBean.ResultBean.RecordsBean bean = list.get(position);
                                LoadImage.displayimages(bean.getIconUrl(), iv_icon);
                                tv_name.setText(bean.getName());
                                tv_text.setText(bean.getParameter());
                                tv_state.setText(bean.getParameterSituation());
                                // Only three state strings map to a background; any other value
                                // keeps the layout's default background.
                                if (bean.getParameterSituation().equals("正常")) {
                                    tv_state.setBackgroundResource(R.mipmap.iot_tv_bg_1);
                                } else if (bean.getParameterSituation().equals("偏低")) {
                                    tv_state.setBackgroundResource(R.mipmap.piandi);
                                } else if (bean.getParameterSituation().equals("偏高")) {
                                    tv_state.setBackgroundResource(R.mipmap.piangao);
                                }
                                return rootview;
                            }
                        });
                    }

                }
            }
        });
    }

    private void initview() {
        shopid=getIntent().getStringExtra("shopid");
        muchangname=getIntent().getStringExtra("muchangname");
        setTitle(muchangname);
    }

    @Override
    public void onBackPressed() {
        // When the player has used the back press, the activity stays open.
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Releasing on pause stops playback whenever the screen leaves the foreground.
        Jzvd.releaseAllVideos();
    }
}
