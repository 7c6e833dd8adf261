/*
 * Builds the app's home screen from four independent GET requests: one recommend list that feeds
 * two banners, a tile grid and three category images, plus three record lists for ranches and two
 * goods categories. Each response callback clears its own shared list, refills it and then
 * refreshes the matching widgets, so the requests may finish in any order. The grid adapters read
 * these lists directly rather than holding copies. Click handlers turn list positions or link
 * strings into activity launches, and while BaseApplication.isdemonstration is set most of them
 * are blocked and shake the tiles that stay open instead.
 */
package com.dorritia.qiyu.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorritia.qiyu.R;
import com.dorritia.qiyu.activity.UploadApplyActivity;
import com.dorritia.qiyu.activity.CategoryListActivity;
import com.dorritia.qiyu.activity.CreditActivity;
import com.dorritia.qiyu.activity.IndexIotActivity;
import com.dorritia.qiyu.activity.IndustryNewsActivity;
import com.dorritia.qiyu.activity.MainActivity;
import com.dorritia.qiyu.activity.MuChangDetailActivity;
import com.dorritia.qiyu.activity.MuChangListActivity;
import com.dorritia.qiyu.activity.NewsDetailActivity;
import com.dorritia.qiyu.activity.ProductDetailActivity;
import com.dorritia.qiyu.activity.ProductListActivity;
import com.dorritia.qiyu.activity.SearchListActivity;
import com.dorritia.qiyu.base.BaseApplication;
import com.dorritia.qiyu.base.BaseCallBack;
import com.dorritia.qiyu.base.BaseFragment;
import com.dorritia.qiyu.bean.MuChangBean;
import com.dorritia.qiyu.bean.RecommendBean;
import com.dorritia.qiyu.bean.SheBeiBean;
import com.dorritia.qiyu.bean.TuiJianBean;
import com.dorritia.qiyu.http.HttpRequest;
import com.dorritia.qiyu.utils.LoadImage;
import com.dorritia.qiyu.utils.StringTools;
import com.dorritia.qiyu.utils.Utils;
import com.dorritia.qiyu.views.MyGridView;
import com.dorritia.qiyu.views.RoundCornerImageView;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FirstFragment extends BaseFragment {
    /**
     * Views bound by ButterKnife in onCreateView; they are only touched from callbacks started
     * after that bind, in onActivityCreated.
     */
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.banner1)
    Banner banner1;
    @BindView(R.id.gridView2)
    MyGridView gridView2;
    @BindView(R.id.gridView3)
    MyGridView gridView3;
    @BindView(R.id.gridView4)
    MyGridView gridView4;
    @BindView(R.id.gv_muchang)
    GridView gv_muchang;
    @BindView(R.id.iv_cata_1)
    RoundCornerImageView iv_cata_1;
    @BindView(R.id.iv_cata_2)
    RoundCornerImageView iv_cata_2;
    @BindView(R.id.iv_cata_3)
    RoundCornerImageView iv_cata_3;
    /**
     * Created lazily by the matching fill method the first time its grid has no adapter, and
     * reused for later notifications.
     */
    private gridviewadapter gridviewadapter;
    private gridviewadapter2 gridviewadapter2;
    private gridviewadapter3 gridviewadapter3;
    private gridviewadapter4 gridviewadapter4;
    /**
     * Recommend entries split by recommendId in the recommend callback; the two banner lists are
     * indexed by banner position when a banner is clicked.
     */
    List<TuiJianBean.ResultBean> listbannerimage = new ArrayList<>();
    List<TuiJianBean.ResultBean> listcmsimage = new ArrayList<>();
    List<TuiJianBean.ResultBean> listblockimage = new ArrayList<>();
    List<TuiJianBean.ResultBean> listcategoryimage = new ArrayList<>();
    /**
     * Backing lists for gv_muchang, gridView2 and gridView4, replaced wholesale on each successful
     * response and read by position in both the adapters and the click listeners.
     */
    List<MuChangBean.ResultBean.RecordsBean> listmuchang = new ArrayList<>();
    List<SheBeiBean.ResultBean.RecordsBean> listshebei = new ArrayList<>();
    List<SheBeiBean.ResultBean.RecordsBean> listpinkong = new ArrayList<>();

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_first, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initdata();
    }

    /**
     * Fires four requests at once and returns without waiting. Only the recommend request shows an
     * error toast; the other three ignore network errors and leave their grids as they were.
     */
    private void initdata() {
        //推荐
        HttpRequest.HttpRequestAsGet(getActivity(), "https://api.example/jeecg-boot/com.qiyu/appRecommend/getRecommendForApp", null, new BaseCallBack<TuiJianBean>() {
            // Only this error path dismisses the wait dialog and reports the network error.
            @Override
            public void onError() {
                dismissWaitDialog();
                ToastLong(getString(R.string.network_error));
            }

            @Override
            public void onResponse(TuiJianBean tuijian) {
                if (tuijian.isSuccess()) {
                    List<TuiJianBean.ResultBean> list = tuijian.getResult();
                    // Each successful response replaces what earlier responses put in the four
                    // lists.
                    listbannerimage.clear();
                    listcmsimage.clear();
                    listblockimage.clear();
                    listcategoryimage.clear();
                    for (TuiJianBean.ResultBean bean : list) {
                        // The recommend response is one flat list and each entry's recommendId
                        // routes it to a section. Unknown ids are dropped, and the order within
                        // each section follows the server order.
                        if (bean.getRecommendId().equals("index_banner")) {
                            listbannerimage.add(bean);
                        } else if (bean.getRecommendId().equals("index_cms")) {
                            listcmsimage.add(bean);
                        } else if (bean.getRecommendId().equals("index_block")) {
                            listblockimage.add(bean);
                        } else if (bean.getRecommendId().equals("index_category_new1")) {
                            listcategoryimage.add(bean);
                        }
                    }
                    // initView is called only after a successful recommend response, so the item
                    // click listeners for gridView2, gv_muchang and gridView3 are not installed
                    // until then.
                    initView();
                } else {
                    ToastLong(tuijian.getMessage());
                }
            }
        });
        //牧场
        Map<String, Object> map = new HashMap<>();
        // Parameters are sent as strings: the first page of six records with status 1, ordered by
        // sort_no descending.
        map.put("pageNo", "1");
        map.put("pageSize", "6");
        map.put("status", "1");
        map.put("sorting", "sort_no desc");
        HttpRequest.HttpRequestAsGet(getActivity(), "https://api.example/jeecg-boot/com.qiyu/ranch/queryPageListForApp", map, new BaseCallBack<MuChangBean>() {
            @Override
            public void onError() {

            }

            @Override
            public void onResponse(MuChangBean muchang) {
                if (muchang.isSuccess()) {
                    listmuchang.clear();
                    // The whole page replaces the previous records; the fill method then attaches
                    // an adapter or notifies the existing one.
                    listmuchang.addAll(muchang.getResult().getRecords());
                    gridview1filldata();
                } else {
                    ToastLong(muchang.getMessage());
                }
            }
        });
        //设备
        Map<String, Object> map2 = new HashMap<>();
        // Same goods endpoint as the next request, told apart only by categoryId; this one sends
        // no pageSize, so the server's default page applies.
        map2.put("categoryId", "1310900363305451521");
        HttpRequest.HttpRequestAsGet(getActivity(), "https://api.example/jeecg-boot/com.qiyu/mallGoods/getListForApp", map2, new BaseCallBack<SheBeiBean>() {
            @Override
            public void onError() {

            }

            @Override
            public void onResponse(SheBeiBean shebei) {
                if (shebei.isSuccess()) {
                    listshebei.clear();
                    listshebei.addAll(shebei.getResult().getRecords());
                    gridview2filldata();
                } else {
                    ToastLong(shebei.getMessage());
                }
            }
        });
        //品控
        Map<String, Object> map3 = new HashMap<>();
        map3.put("categoryId", "1324533850075893761");
        // pageSize 3 limits this section to three goods.
        map3.put("pageSize", "3");
        HttpRequest.HttpRequestAsGet(getActivity(), "https://api.example/jeecg-boot/com.qiyu/mallGoods/getListForApp", map3, new BaseCallBack<SheBeiBean>() {
            @Override
            public void onError() {


            }

            @Override
            public void onResponse(SheBeiBean shebei) {
                if (shebei.isSuccess()) {
                    listpinkong.clear();
                    listpinkong.addAll(shebei.getResult().getRecords());
                    gridview4filldata();
                } else {
                    ToastLong(shebei.getMessage());
                }
            }
        });
    }

    /**
     * Turns the sorted recommend lists into widgets and wires click handling. It runs again after
     * every successful recommend response, which re-runs setBanner and re-sets the listeners on
     * the same views.
     */
    private void initView() {
        // The banners take plain image URL lists built in the same order as their bean lists, so a
        // banner position indexes both alike.
        List<String> liststr1 = new ArrayList<>();
        for (TuiJianBean.ResultBean bean : listbannerimage) {
            liststr1.add(bean.getImages());
        }
        List<String> liststr2 = new ArrayList<>();
        for (TuiJianBean.ResultBean bean : listcmsimage) {
            liststr2.add(bean.getImages());
        }
        setBanner(banner, liststr1, listbannerimage);
        setBanner(banner1, liststr2, listcmsimage);
        gridview3filldata();
        // At most three category images are shown, one per fixed image view. Extra entries are
        // ignored, and with fewer than three the remaining views keep whatever they showed before.
        for (int i = 0; i < listcategoryimage.size(); i++) {
            TuiJianBean.ResultBean resultBean = listcategoryimage.get(i);
            if (i == 0) {
                LoadImage.displayimages(resultBean.getImages(), iv_cata_1);
            } else if (i == 1) {
                LoadImage.displayimages(resultBean.getImages(), iv_cata_2);
            } else if (i == 2) {
                LoadImage.displayimages(resultBean.getImages(), iv_cata_3);
            }
        }
        // Uses the clicked position as an index into listshebei, the list gridviewadapter2 draws
        // from, since that adapter's getItem returns null.
        gridView2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, final View view, int position, long id) {
                // In demonstration mode product clicks do nothing at all.
                if (BaseApplication.isdemonstration) {
                    return;
                }
                Intent intent = new Intent(getContext(), ProductDetailActivity.class);
                intent.putExtra("id", listshebei.get(position).getId());
                startActivity(intent);

            }
        });
        gv_muchang.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // In demonstration mode only the first ranch opens. Any other position shakes the
                // items that still work: gridView3 tiles 1 and 2, which are never blocked, and the
                // first ranch cell.
                if (BaseApplication.isdemonstration) {
                    if (position != 0) {
                        Utils.startShakeByPropertyAnim(gridView3.getChildAt(1), 1.1f, 1.1f, 1.3f, 800);
                        Utils.startShakeByPropertyAnim(gridView3.getChildAt(2), 1.1f, 1.1f, 1.3f, 800);
                        Utils.startShakeByPropertyAnim(gv_muchang.getChildAt(0), 1.1f, 1.1f, 1.3f, 800);
                        return;
                    }

                }
                // For example, position 2 launches MuChangDetailActivity with the id of
                // listmuchang's third record.
                Intent intent = new Intent(getContext(), MuChangDetailActivity.class);
                intent.putExtra("id", listmuchang.get(position).getId());
                startActivity(intent);

            }
        });
        gridView3.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent();
                // The positions are fixed in code, not taken from the block data, so reordering
                // the index_block entries on the server changes the tile images but not where each
                // tile leads. A position above 3 does nothing.
                switch (position) {
                    // Tiles 0 and 3 are blocked in demonstration mode and shake the open tiles
                    // instead, while tiles 1 and 2 always navigate.
                    case 0:
                        if (BaseApplication.isdemonstration) {
                            Utils.startShakeByPropertyAnim(gridView3.getChildAt(1), 1.1f, 1.1f, 1.3f, 800);
                            Utils.startShakeByPropertyAnim(gridView3.getChildAt(2), 1.1f, 1.1f, 1.3f, 800);
                            Utils.startShakeByPropertyAnim(gv_muchang.getChildAt(0), 1.1f, 1.1f, 1.3f, 800);
                            return;
                        }
                        intent.setClass(getContext(), CategoryListActivity.class);
                        break;
                    case 1:
                        intent.setClass(getContext(), CreditActivity.class);
                        break;
                    case 2:
                        intent.setClass(getContext(), IndexIotActivity.class);
                        break;
                    case 3:
                        if (BaseApplication.isdemonstration) {
                            Utils.startShakeByPropertyAnim(gridView3.getChildAt(1), 1.1f, 1.1f, 1.3f, 800);
                            Utils.startShakeByPropertyAnim(gridView3.getChildAt(2), 1.1f, 1.1f, 1.3f, 800);
                            Utils.startShakeByPropertyAnim(gv_muchang.getChildAt(0), 1.1f, 1.1f, 1.3f, 800);
                            return;
                        }
                        intent.setClass(getContext(), CreditActivity.class);
                        break;
                    default:
                        return;
                }
                // Reached only after a case has set a target class, because blocked cases and the
                // default case return first.
                startActivity(intent);
            }
        });
    }

    /**
     * Configures one banner from its image URLs and the beans they came from. The parameter named
     * banner shadows the field of that name, so the check inside the listener compares whichever
     * banner was passed against the banner1 field.
     */
    private void setBanner(Banner banner, List<String> liststr, final List<TuiJianBean.ResultBean> listbean) {
        // Each banner path is cast to String, which holds because setBanner is given a List of URL
        // strings.
        banner.setImageLoader(new ImageLoader() {
            @Override
            public void displayImage(Context context, Object path, ImageView imageView) {
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                LoadImage.displayimages((String) path, imageView);
            }
        });
        // The position passed in indexes listbean; it matches because both lists were built in the
        // same order.
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // Any click on the second banner skips the link logic and calls initdata(true) on
                // the host. This cast requires the fragment to be hosted by MainActivity.
                if (banner == banner1) {
                    ((MainActivity) getActivity()).initdata(true);
                    return;
                }
                // Demonstration mode blocks links from the first banner only; the check comes
                // after the banner1 case, which still runs in that mode.
                if (BaseApplication.isdemonstration) {
                    return;
                }
                // The androidUrl has the form kind/id. An empty or null value, or a value with no
                // slash, makes the click do nothing.
                String url = listbean.get(position).getAndroidUrl();
                if (!TextUtils.isEmpty(url)) {
                    if (url.indexOf("/") != -1) {
                        // For example, product/42 splits into kind product and id 42. Only the
                        // first two segments are used, so article/7/extra still opens article 7.
                        String kind = url.split("/")[0];
                        String id = url.split("/")[1];
                        Intent intent = new Intent();
                        // A kind that matches none of these three is ignored.
                        if (kind.equals("article")) {
                            intent.setClass(getContext(), NewsDetailActivity.class);
                        } else if (kind.equals("product")) {
                            intent.setClass(getContext(), ProductDetailActivity.class);
                        } else if (kind.equals("android_apply_camera")) {
                            intent.setClass(getContext(), UploadApplyActivity.class);
                        } else {
                            return;
                        }
                        // Every destination gets the same extra: the id part of the link, as a
                        // string.
                        intent.putExtra("id", id);
                        startActivity(intent);
                    }
                }
            }
        });
        //设置轮播样式
        banner.setBannerStyle(BannerConfig.CIRCLE_INDICATOR);
        //设置指示器位置（当banner模式中有指示器时）
        banner.setIndicatorGravity(BannerConfig.CENTER);

        //设置轮播时间
        banner.setDelayTime(3000);
        // Image URLs are given after the loader, the listener and the style, because the library
        // requires start to be the last call, as the comment below says.
        banner.setImages(liststr);

        //banner设置方法全部调用完毕时最后调用
        banner.start();
    }


    /**
     * Adapter for the ranch grid, drawing straight from listmuchang. getItem and getItemId are
     * placeholders because the click listener reads the list by position itself.
     */
    class gridviewadapter extends BaseAdapter {

        @Override
        public int getCount() {
            return listmuchang.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        /**
         * Inflates item_main_muchang only when there is no recycled view, then looks up and
         * rebinds every field, so a reused cell never keeps data from its previous position.
         */
        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            View view = convertView;
            if (convertView == null) {
                view = View.inflate(getContext(), R.layout.item_main_muchang, null);
            }
            ImageView iv_muchang_icon = view.findViewById(R.id.iv_muchang_icon);
            TextView tv_muchang_name = view.findViewById(R.id.tv_muchang_name);
            TextView tv_muchang_tag = view.findViewById(R.id.tv_muchang_tag);
            MuChangBean.ResultBean.RecordsBean bean = listmuchang.get(position);
            LoadImage.displayimages(bean.getAvatar(), iv_muchang_icon);
            tv_muchang_name.setText(bean.getName());
            // Each true flag adds its label followed by the three-character separator " | ".
            StringBuilder builder = new StringBuilder();
            if (bean.getIsIot()) {
                builder.append("物联网认证");
                builder.append(" | ");
            }
            if (bean.getIsBap()) {
                builder.append("BAP");
                builder.append(" | ");
            }
            if (bean.getIsAscCerti()) {
                builder.append("ASC");
                builder.append(" | ");
            }
            // A non-empty builder is always longer than three characters, so this strips the
            // trailing separator. For example, BAP and ASC give "BAP | ASC | " (12 chars), cut to
            // the first 9: "BAP | ASC". With no flags the tag text is set empty, which also clears
            // a recycled cell.
            if (builder.length() > 3) {
                StringTools.setTextViewValue(tv_muchang_tag, builder.substring(0, builder.length() - 3), "");
            } else {
                StringTools.setTextViewValue(tv_muchang_tag, "", "");
            }
            return view;
        }
    }

    /**
     * Adapter for gridView2 over listshebei, rebinding title, short title and first picture on
     * every call.
     */
    class gridviewadapter2 extends BaseAdapter {
        @Override
        public int getCount() {
            return listshebei.size();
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
        public View getView(final int position, View convertView, ViewGroup parent) {
            View view = convertView;
            if (convertView == null) {
                view = View.inflate(getContext(), R.layout.item_main_shebei, null);
            }
            SheBeiBean.ResultBean.RecordsBean bean = listshebei.get(position);
            RoundCornerImageView iv_shebei_img = view.findViewById(R.id.iv_shebei_img);
            TextView tv_shebei_title = view.findViewById(R.id.tv_shebei_title);
            TextView tv_shebei_ranch = view.findViewById(R.id.tv_shebei_ranch);
            StringTools.setTextViewValue(tv_shebei_title, bean.getTitle(), "");
            StringTools.setTextViewValue(tv_shebei_ranch, bean.getShortTitle(), "");
            LoadImage.displayimages(bean.getPicUrls(), iv_shebei_img);
            return view;
        }
    }

    /**
     * Adapter for gridView3's tiles over listblockimage. The tile count follows the server data,
     * but the click targets are fixed by position.
     */
    class gridviewadapter3 extends BaseAdapter {
        @Override
        public int getCount() {
            return listblockimage.size();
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
        public View getView(final int position, View convertView, ViewGroup parent) {
            View view = convertView;
            if (view == null) {
                view = View.inflate(getContext(), R.layout.item_main_block, null);
            }
            TuiJianBean.ResultBean bean = listblockimage.get(position);
            TextView tv_block_name = view.findViewById(R.id.tv_block_name);
            ImageView iv_block_icon = view.findViewById(R.id.iv_block_icon);
            tv_block_name.setText(bean.getTitle());
            LoadImage.displayimages(bean.getImages(), iv_block_icon);
            return view;
        }
    }

    /**
     * Adapter for gridView4 over listpinkong, showing the title, both prices and the picture. No
     * item click listener is set on gridView4 here.
     */
    class gridviewadapter4 extends BaseAdapter {

        @Override
        public int getCount() {
            return listpinkong.size();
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
            View view = convertView;
            if (view == null) {
                view = View.inflate(getContext(), R.layout.item_main_pinkong, null);
            }
            SheBeiBean.ResultBean.RecordsBean bean = listpinkong.get(position);
            TextView tv_pinkong_title = view.findViewById(R.id.tv_pinkong_title);
            TextView tv_price = view.findViewById(R.id.tv_price);
            TextView tv_price_old = view.findViewById(R.id.tv_price_old);
            RoundCornerImageView iv_pinkong_img = view.findViewById(R.id.iv_pinkong_img);
            StringTools.setTextViewValue(tv_pinkong_title, bean.getTitle(), "");
            // Both prices pass ¥ as the third argument, where the other fields here pass an empty
            // string.
            StringTools.setTextViewValue(tv_price, bean.getPriceDown(), "¥");
            StringTools.setTextViewValue(tv_price_old, bean.getOldPrice(), "¥");
            // Strike-through is set on every bind, so old prices in recycled cells are drawn
            // struck through as well.
            tv_price_old.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            LoadImage.displayimages(bean.getPicUrls(), iv_pinkong_img);
            return view;
        }
    }

    /**
     * One handler for the search bar, the three category images and the section links. In
     * demonstration mode every one of them is blocked, and each click shakes the open tiles
     * instead.
     */
    @OnClick({R.id.tv_search, R.id.iv_yangyu, R.id.iv_cata_1, R.id.iv_cata_2, R.id.iv_cata_3, R.id.tv_first_zixun, R.id.tv_muchang_more, R.id.tv_shuichan_more})
    public void click(final View view) {
        if (BaseApplication.isdemonstration) {
            Utils.startShakeByPropertyAnim(gridView3.getChildAt(1), 1.1f, 1.1f, 1.3f, 800);
            Utils.startShakeByPropertyAnim(gridView3.getChildAt(2), 1.1f, 1.1f, 1.3f, 800);
            Utils.startShakeByPropertyAnim(gv_muchang.getChildAt(0), 1.1f, 1.1f, 1.3f, 800);
            return;
        }
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.tv_search:
                intent.setClass(getContext(), SearchListActivity.class);
                intent.putExtra("type", "index");
                startActivity(intent);
                break;
            case R.id.iv_yangyu:
                ToastLong("暂未开放，敬请期待");
                break;
            // Each category image opens only if the recommend response supplied an entry at that
            // index. Otherwise the click is ignored, for example on iv_cata_3 when only two
            // entries came back.
            case R.id.iv_cata_1:
                if (listcategoryimage.size() > 0) {
                    // Passes a one-element list holding just the entry's androidUrl and title,
                    // copied into a RecommendBean, along with number 1.
                    List<RecommendBean.ResultBean> list = new ArrayList<>();
                    RecommendBean.ResultBean bean = new RecommendBean.ResultBean();
                    TuiJianBean.ResultBean resultBean = listcategoryimage.get(0);
                    bean.setAndroidUrl(resultBean.getAndroidUrl());
                    bean.setTitle(resultBean.getTitle());
                    list.add(bean);
                    intent.setClass(getContext(), ProductListActivity.class);
                    intent.putExtra("number", 1);
                    intent.putExtra("list", (Serializable) list);
                    startActivity(intent);
                }
                break;
            case R.id.iv_cata_2:
                if (listcategoryimage.size() > 1) {
                    List<RecommendBean.ResultBean> list = new ArrayList<>();
                    RecommendBean.ResultBean bean = new RecommendBean.ResultBean();
                    TuiJianBean.ResultBean resultBean = listcategoryimage.get(1);
                    bean.setAndroidUrl(resultBean.getAndroidUrl());
                    bean.setTitle(resultBean.getTitle());
                    list.add(bean);
                    intent.setClass(getContext(), ProductListActivity.class);
                    intent.putExtra("number", 1);
                    intent.putExtra("list", (Serializable) list);
                    startActivity(intent);
                }
                break;
            case R.id.iv_cata_3:
                if (listcategoryimage.size() > 2) {
                    List<RecommendBean.ResultBean> list = new ArrayList<>();
                    RecommendBean.ResultBean bean = new RecommendBean.ResultBean();
                    TuiJianBean.ResultBean resultBean = listcategoryimage.get(2);
                    bean.setAndroidUrl(resultBean.getAndroidUrl());
                    bean.setTitle(resultBean.getTitle());
                    list.add(bean);
                    intent.setClass(getContext(), ProductListActivity.class);
                    intent.putExtra("number", 1);
                    intent.putExtra("list", (Serializable) list);
                    startActivity(intent);
                }
                break;
            case R.id.tv_first_zixun:
                intent.setClass(getContext(), IndustryNewsActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_muchang_more:
                intent.setClass(getContext(), MuChangListActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_shuichan_more:
                intent.setClass(getContext(), CategoryListActivity.class);
                startActivity(intent);
                break;
        }

    }

    /**
     * The adapter is created and attached whenever the grid has none: on the first fill, and again
     * when the view was made anew. Later fills only notify it, because it reads the shared list
     * directly.
     */
    private void gridview1filldata() {
        if (gv_muchang.getAdapter() == null) {
            gridviewadapter = new gridviewadapter();
            gv_muchang.setAdapter(gridviewadapter);
        } else {
            gridviewadapter.notifyDataSetChanged();
        }
    }

    /**
     * Same attach-or-notify pattern as gridview1filldata, applied to gridView2 and listshebei.
     */
    private void gridview2filldata() {
        if (gridView2.getAdapter() == null) {
            gridviewadapter2 = new gridviewadapter2();
            gridView2.setAdapter(gridviewadapter2);
        } else {
            gridviewadapter2.notifyDataSetChanged();
        }
    }

    /**
     * Called from initView after each successful recommend response, for the block tiles.
     */
    private void gridview3filldata() {
        if (gridView3.getAdapter() == null) {
            gridviewadapter3 = new gridviewadapter3();
            gridView3.setAdapter(gridviewadapter3);
        } else {
            gridviewadapter3.notifyDataSetChanged();
        }
    }

    /**
     * Same pattern for gridView4 and listpinkong, called from the third goods callback.
     */
    private void gridview4filldata() {
        if (gridView4.getAdapter() == null) {
            gridviewadapter4 = new gridviewadapter4();
            gridView4.setAdapter(gridviewadapter4);
        } else {
            gridviewadapter4.notifyDataSetChanged();
        }
    }
}
