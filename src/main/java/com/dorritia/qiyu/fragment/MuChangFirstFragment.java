/*
 * Fills the first detail tab from a detail record passed to setData. The record's comma-separated
 * image list drives an auto-scrolling banner, and its description fills the text view. Its id then
 * starts two separate GET requests. The first loads up to ten posts into listbean, which
 * NewsAdapter draws in the list. The second loads up to two videos into the two players. Views are
 * bound in onCreateView and setData writes to them directly, so the view must exist before setData
 * is called.
 */
package com.dorritia.qiyu.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.jzvd.JzvdStd;

import com.dorritia.qiyu.R;
import com.dorritia.qiyu.base.BaseCallBack;
import com.dorritia.qiyu.base.BaseFragment;
import com.dorritia.qiyu.bean.IdNewsBean;
import com.dorritia.qiyu.bean.MuChangDetailBean;
import com.dorritia.qiyu.bean.MuChangVideoBean;
import com.dorritia.qiyu.http.HttpRequest;
import com.dorritia.qiyu.utils.LoadImage;
import com.dorritia.qiyu.utils.StringTools;
import com.dorritia.qiyu.views.MyListview;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MuChangFirstFragment extends BaseFragment {


    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.tv_muchang_jieshao)
    TextView tv_muchang_jieshao;
    @BindView(R.id.jzv_muchang_video1)
    JzvdStd jzv_muchang_video1;
    @BindView(R.id.jzv_muchang_video2)
    JzvdStd jzv_muchang_video2;
    @BindView(R.id.mlv_news)
    MyListview mlv_news;
    /**
     * Rows for NewsAdapter. Each successful posts response clears and refills this list, so
     * calling setData again replaces the rows instead of appending to them.
     */
    private List<IdNewsBean.ResultBean.RecordsBean> listbean = new ArrayList<>();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_muchang_first, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Nothing is loaded here; content only arrives when setData is called.
        initview();
    }

    /**
     * Sends two requests with the same shop id. Each callback writes only its own views, so the
     * two responses may arrive in either order.
     */
    private void initdata(String id) {
        final Map<String, Object> map = new HashMap<String, Object>();
        map.put("pageNo", 1);
        map.put("pageSize", "10");
        map.put("shopId",id);
        HttpRequest.HttpRequestAsGet(getActivity(), "https://backend.example/jeecg-boot/com.qiyu/appPost/listForApp", map, new BaseCallBack<IdNewsBean>() {
            @Override
            public void onResponse(IdNewsBean bean) {
                if (bean.isSuccess()){
                    listbean.clear();
                    listbean.addAll(bean.getResult().getRecords());
                    // A new adapter is attached on every success, so the list is rebuilt from
                    // listbean rather than updated in place.
                    mlv_news.setAdapter(new NewsAdapter());
                }
            }

            @Override
            public void onError() {

            }
        });
        Map<String, Object> map2 = new HashMap<String, Object>();
        map2.put("shopId",id);
        map2.put("pageNo", 1);
        // Asks for two records because there are exactly two players; a third record would have
        // nowhere to show.
        map2.put("pageSize", 2);
        HttpRequest.HttpRequestAsGet(getActivity(), "https://backend.example/jeecg-boot/com.qiyu/ranchVideo/pagedListForApp", map2, new BaseCallBack<MuChangVideoBean>() {
            @Override
            public void onResponse(MuChangVideoBean bean) {
                if (bean.isSuccess()){
                    List<MuChangVideoBean.ResultBean.RecordsBean> records = bean.getResult().getRecords();
                    // Each player has its own size check. With one record only the first player is
                    // set up; with none, both players keep whatever they showed before.
                    if (records != null && records.size()>0){
                        // This display type is set through a static call on JzvdStd, so it is
                        // shared by all players. It is repeated in both blocks so that either
                        // block works on its own.
                        JzvdStd.setVideoImageDisplayType(JzvdStd.VIDEO_IMAGE_DISPLAY_TYPE_FILL_SCROP);
                        jzv_muchang_video1.thumbImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        LoadImage.displayimages(records.get(0).getImages(),jzv_muchang_video1.thumbImageView);
                        jzv_muchang_video1.setUp(records.get(0).getLink(), "");
                    }
                    if (records != null && records.size()>1){
                        JzvdStd.setVideoImageDisplayType(JzvdStd.VIDEO_IMAGE_DISPLAY_TYPE_FILL_SCROP);
                        jzv_muchang_video2.thumbImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        LoadImage.displayimages(records.get(1).getImages(),jzv_muchang_video2.thumbImageView);
                        jzv_muchang_video2.setUp(records.get(1).getLink(), "");
                    }
                }
            }

            @Override
            public void onError() {

            }
        });
    }

    /**
     * getImages() must be non-null for the split. For example, "a.jpg,b.jpg" becomes two banner
     * pages. Arrays.asList returns a fixed-size list backed by the split array.
     */
    public void setData(MuChangDetailBean.ResultBean data) {
        //设置头部轮播图
        List<String> lbtimg = Arrays.asList(data.getImages().split(","));
        setBanner(banner, lbtimg);
        StringTools.setTextViewValue(tv_muchang_jieshao,data.getDescription(),"");
        initdata(data.getId());
    }

    /**
     * All settings are applied before start(), so the banner begins scrolling with the loader,
     * indicator, delay and images already in place.
     */
    private void setBanner(Banner banner, List<String> lbtimg) {

        banner.setImageLoader(new ImageLoader() {

            @Override
            public void displayImage(Context context, Object path, ImageView imageView) {
                // FIT_XY stretches each image to fill the page, ignoring its aspect ratio.
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                // The cast holds because setImages is only given a List<String>.
                LoadImage.displayimages((String) path, imageView);
            }
        });
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {

            }
        });
        banner.setBannerStyle(BannerConfig.CIRCLE_INDICATOR);
        banner.setIndicatorGravity(BannerConfig.CENTER);
        // Pages advance automatically every 3000 ms.
        banner.setDelayTime(3000);
        banner.setImages(lbtimg);
        banner.start();
    }

    private void initview() {


    }
    /**
     * Reads the fragment's listbean directly, so getCount always follows the current list size.
     * The recycled convertView is reused, but its child views are looked up again on every call.
     */
    class NewsAdapter extends BaseAdapter {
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
            if (convertView==null){
                convertView=View.inflate(getContext(),R.layout.item_muchang_news,null);
            }
            ImageView iv_muchang_news_img = convertView.findViewById(R.id.iv_muchang_news_img);
            TextView muchang_news_title = convertView.findViewById(R.id.tv_muchang_news_title);
            TextView muchang_news_time = convertView.findViewById(R.id.tv_muchang_news_time);
            // position is below getCount(), so it stays in range as long as listbean is not
            // changed between the count and the draw.
            IdNewsBean.ResultBean.RecordsBean recordsBean = listbean.get(position);
            LoadImage.displayimages(recordsBean.getImages(),iv_muchang_news_img);
            StringTools.setTextViewValue(muchang_news_title,recordsBean.getTitle(),"");
            StringTools.setTextViewValue(muchang_news_time,recordsBean.getCreateTime(),"");
            return convertView;
        }
    }
}
