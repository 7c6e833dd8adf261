/*
 * Builds a page from three server replies: a horizontal row of category tabs, a horizontal row of
 * recommended entries, a banner, and a vertical list for the chosen tab. onActivityCreated starts
 * two independent GET requests. The category reply fills the tab row and, when it is not empty,
 * picks the first tab's key and requests that tab's list. The recommendation reply sorts its
 * entries into banner images and row entries, then builds the row and the banner. The three
 * adapters read the fragment's lists directly, so each list is filled before its adapter is
 * created or notified.
 */
package com.dorritia.qiyu.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorritia.qiyu.R;
import com.dorritia.qiyu.activity.CookingDetailActivity;
import com.dorritia.qiyu.activity.SearchListActivity;
import com.dorritia.qiyu.base.BaseCallBack;
import com.dorritia.qiyu.base.BaseFragment;
import com.dorritia.qiyu.bean.LoadTreeBean;
import com.dorritia.qiyu.bean.MeiWeiBean;
import com.dorritia.qiyu.bean.TuiJianBean;
import com.dorritia.qiyu.http.HttpRequest;
import com.dorritia.qiyu.utils.ListViewUtil;
import com.dorritia.qiyu.utils.LoadImage;
import com.dorritia.qiyu.utils.StringTools;
import com.dorritia.qiyu.views.HorizontalListView;
import com.dorritia.qiyu.views.RoundCornerImageView;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FourthFragment extends BaseFragment {
    /**
     * Filled by ButterKnife.bind in onCreateView; the network callbacks below use these fields.
     */
    @BindView(R.id.hl_pengren_title)
    HorizontalListView hl_pengren_title;
    @BindView(R.id.hl_pengren_heji)
    HorizontalListView hl_pengren_heji;
    @BindView(R.id.lv_meiwei_more)
    ListView lv_meiwei_more;
    @BindView(R.id.banner)
    Banner banner;
    private TitleAdapter titleAdapter;
    private HejiAdapter hejiAdapter;
    private MoreAdapter moreAdapter;
    /**
     * Index into listtagtree of the highlighted tab; it starts at 0 to match the first tab, which
     * is chosen automatically after the category reply.
     */
    private int selecttitle = 0;
    /**
     * Key of the chosen tab, sent as the categoryId query parameter; it stays empty until a
     * category reply or a tab tap sets it.
     */
    private String categoryId ="";
    /**
     * listtagtree feeds TitleAdapter, listcookindex the banner, listcooktag HejiAdapter and
     * listmeiwei MoreAdapter; the adapters keep no copies, so changes here appear on the next
     * notify.
     */
    private List<LoadTreeBean.ResultBean> listtagtree = new ArrayList<>();
    private List<TuiJianBean.ResultBean> listcookindex = new ArrayList<>();
    private List<TuiJianBean.ResultBean> listcooktag = new ArrayList<>();
    private List<MeiWeiBean.ResultBean.RecordsBean> listmeiwei = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_fourth, container, false);
        // Binding must happen before any request callback touches the views, which is why requests
        // start only in onActivityCreated.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after super so that getActivity() is available for the requests.
        initdata();
    }

    /**
     * The two requests run independently; their replies may arrive in either order, and neither
     * reads the other's lists.
     */
    private void initdata() {
        //分类标签接口
        Map<String, Object> map = new HashMap<>();
        map.put("pid", "1320300230721269761");
        HttpRequest.HttpRequestAsGet(getActivity(), "https://api.example/jeecg-boot/sys/category/loadTreeChildren", map, new BaseCallBack<LoadTreeBean>() {
            @Override
            public void onResponse(LoadTreeBean bean) {
                // On an unsuccessful reply the tab row is left as it was; on success the list is
                // cleared first, so a repeated reply does not duplicate tabs.
                if (bean.isSuccess()) {
                    listtagtree.clear();
                    listtagtree.addAll(bean.getResult());
                    // The tabs are drawn before the list request is sent, so they show even if
                    // that request fails.
                    filldata1();
                    // With no categories, categoryId stays as it was and no list is requested.
                    if(listtagtree.size()>0){
                        categoryId = listtagtree.get(0).getKey();
                        getMoreData();
                    }

                }

            }

            // Errors are ignored; the affected sections simply stay empty.
            @Override
            public void onError() {

            }
        });

        //首页轮播  和 专题  接口
        HttpRequest.HttpRequestAsGet(getActivity(), "https://api.example/jeecg-boot/com.qiyu/appRecommend/getRecommendForApp", null, new BaseCallBack<TuiJianBean>() {
            @Override
            public void onResponse(TuiJianBean bean) {
                // Entries with recommendId "cook_index" go to the banner list, "cook_tag_list" to
                // the row list, and any other id is dropped. For example, a reply of cook_index,
                // other, cook_tag_list, cook_index gives two banner images and one row entry. The
                // lists are appended to, not cleared.
                if (bean.isSuccess()) {
                    for (TuiJianBean.ResultBean b : bean.getResult()) {
                        if (b.getRecommendId().equals("cook_index")) {
                            listcookindex.add(b);
                        } else if (b.getRecommendId().equals("cook_tag_list")) {
                            listcooktag.add(b);
                        }
                    }
                    // Called only after sorting, so the banner and the row see the complete lists.
                    initview();
                }

            }

            @Override
            public void onError() {

            }
        });
    }

    /**
     * Requests page 1 with up to 1000 items for the current categoryId; a successful reply
     * replaces listmeiwei as a whole.
     */
    private void getMoreData() {
        //美味好菜接口
        Map<String, Object> map3 = new HashMap<>();
        map3.put("categoryId", categoryId);
        map3.put("pageNo",1);
        map3.put("pageSize",1000);
        // Captures the key at send time. For example, tapping tab key A and then key B sends two
        // requests; if A's reply arrives while categoryId is B, the comparison fails and only B's
        // reply fills the list.
        final String requested = categoryId;
        HttpRequest.HttpRequestAsGet(getActivity(), "https://api.example/jeecg-boot/com.qiyu/appVideo/queryPageListForApp", map3, new BaseCallBack<MeiWeiBean>() {
            @Override
            public void onResponse(MeiWeiBean bean) {
                // An answer for a tab that is no longer chosen is dropped.
                if(bean.isSuccess() && requested.equals(categoryId)){
                    listmeiwei.clear();
                    listmeiwei.addAll(bean.getResult().getRecords());
                    filldata3();
                }
            }

            @Override
            public void onError() {

            }
        });
    }

    /**
     * Builds the row, attaches the list's item handler and starts the banner; it runs once for
     * each successful recommendation reply.
     */
    private void initview() {
        filldata2();
        lv_meiwei_more.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The intent carries no row data, so every row opens the detail screen the same
                // way.
                Intent intent = new Intent(getContext(), CookingDetailActivity.class);
                startActivity(intent);
            }
        });

        //banner轮播图
        List<String> list = new ArrayList<>();
        // One image path per cook_index entry, in reply order.
        for(TuiJianBean.ResultBean b:listcookindex){
            list.add(b.getImages());
        }
        setBanner(list);
    }

    /**
     * The loader, style, indicator gravity, delay and images are all set before start(), which
     * applies them.
     */
    private void setBanner(List<String> list) {
        banner.setImageLoader(new ImageLoader() {
            @Override
            public void displayImage(Context context, Object path, ImageView imageView) {
                // FIT_XY stretches each image to fill its view without keeping the aspect ratio.
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                // The cast holds because setImages receives a List<String>.
                LoadImage.displayimages((String) path,imageView);
            }
        });
        // Banner taps do nothing.
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
            }
        });
        //设置banner显示样式
        banner.setBannerStyle(BannerConfig.CIRCLE_INDICATOR);
        //设置指示器位置（当banner模式中有指示器时）
        banner.setIndicatorGravity(BannerConfig.RIGHT);

        // Each slide stays for 3000 ms.
        banner.setDelayTime(3000);
        //设置轮播图片
        banner.setImages(list);
        //设置属性后调用开始生效
        banner.start();
    }

    /**
     * filldata1 to filldata3 share one pattern: the first call creates and attaches the adapter,
     * and later calls only notify it of new data.
     */
    private void filldata1() {
        if(titleAdapter==null){
            titleAdapter = new TitleAdapter();
            hl_pengren_title.setAdapter(titleAdapter);
        }else{
            titleAdapter.notifyDataSetChanged();
        }
    }
    private void filldata2() {
        if(hejiAdapter==null){
            hejiAdapter = new HejiAdapter();
            hl_pengren_heji.setAdapter(hejiAdapter);
        }else{
            hejiAdapter.notifyDataSetChanged();
        }
    }
    private void filldata3() {
        if(moreAdapter==null){
            moreAdapter = new MoreAdapter();
            lv_meiwei_more.setAdapter(moreAdapter);
        }else{
            moreAdapter.notifyDataSetChanged();
        }
        // Sizes the list to the total height of its rows, so it must run after the adapter holds
        // the new data.
        ListViewUtil.setListViewHeightBasedOnChildren(lv_meiwei_more,true);
    }

    /**
     * One tab per category entry; the tab at selecttitle is drawn highlighted.
     */
    class TitleAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return listtagtree.size();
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
            if(view==null){
                view = View.inflate(getContext(), R.layout.item_fourth_title,null);
            }
            TextView tv_title = view.findViewById(R.id.tv_title);
            // The cast requires tv_title's background in item_fourth_title to be a
            // GradientDrawable, or it throws ClassCastException.
            GradientDrawable drawable = (GradientDrawable) tv_title.getBackground();
            // Both branches set both the background and the text colour, so a recycled view that
            // was highlighted before is fully reset.
            if(selecttitle==position){
                drawable.setColor(Color.parseColor("#3054ED"));
                tv_title.setTextColor(Color.parseColor("#FFFFFF"));
            }else{
                drawable.setColor(Color.parseColor("#FFFFFF"));
                tv_title.setTextColor(Color.parseColor("#596185"));
            }
            final LoadTreeBean.ResultBean bean = listtagtree.get(position);
            StringTools.setTextViewValue(tv_title,bean.getTitle(),"");
            // A new listener is set on each bind, capturing this row's position and bean.
            tv_title.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // categoryId is set before getMoreData so the request and its stale-reply
                    // check both use the new key; notifyDataSetChanged then redraws the tabs to
                    // move the highlight.
                    selecttitle = position;
                    categoryId = bean.getKey();
                    getMoreData();
                    notifyDataSetChanged();
                }
            });
            return view;
        }
    }

    /**
     * One cell per cook_tag_list entry, showing its image and title.
     */
    class HejiAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return listcooktag.size();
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
        public View getView(int position, View view, ViewGroup viewGroup) {
            if(view==null){
                view = View.inflate(getContext(),R.layout.item_fourth_heji,null);
            }
            TuiJianBean.ResultBean bean = listcooktag.get(position);
            RoundCornerImageView niv_heji_img = view.findViewById(R.id.niv_heji_img);
            TextView tv_title = view.findViewById(R.id.tv_title);
            LoadImage.displayimages(bean.getImages(),niv_heji_img);
            StringTools.setTextViewValue(tv_title,bean.getTitle(),"");
            return view;
        }
    }
    /**
     * One row per listmeiwei record, showing its image, title and subtitle.
     */
    class MoreAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return listmeiwei.size();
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
        public View getView(int position, View view, ViewGroup viewGroup) {
            if(view==null){
                view = View.inflate(getContext(),R.layout.item_fourth_more,null);
            }
            RoundCornerImageView niv_bg = view.findViewById(R.id.niv_bg);
            TextView tv_more_name = view.findViewById(R.id.tv_more_name);
            TextView tv_content = view.findViewById(R.id.tv_content);
            MeiWeiBean.ResultBean.RecordsBean bean = listmeiwei.get(position);
            LoadImage.displayimages(bean.getImages(),niv_bg);
            StringTools.setTextViewValue(tv_more_name,bean.getTitle(),"");
            StringTools.setTextViewValue(tv_content,bean.getSubtitle(),"");
            return view;
        }
    }

    /**
     * Bound to tv_search only; it opens the search screen with extra "type" set to "food".
     */
    @OnClick(R.id.tv_search)
    public void click(View v){
        Intent intent = new Intent();
        // Any id other than tv_search reaches no case, so nothing happens.
        switch (v.getId()){
            case R.id.tv_search:
                intent.setClass(getContext(), SearchListActivity.class);
                intent.putExtra("type","food");
                startActivity(intent);
                break;
        }
    }
}
