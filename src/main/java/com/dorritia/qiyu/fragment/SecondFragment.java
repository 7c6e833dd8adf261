/*
 * Builds a shop home screen from several GET requests and a location lookup. After the view is
 * inflated and bound, onActivityCreated sends the requests and starts a location client that
 * writes the city into tv_city. Each response fills one of the field lists. Adapters and click
 * listeners read those lists by position, so a list must be filled before its adapter is created
 * or notified. The recommend response is split by recommendId into the banner, category and brand
 * lists before initview wires them up. The ranch and category responses then chain into
 * getMuchangProductList, whose typeid picks the product list and adapter that receive the records.
 * The field defaultselect_leibie is shared by LeiBieAdapter and that method.
 */
package com.dorritia.qiyu.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.dorritia.qiyu.R;
import com.dorritia.qiyu.activity.UploadApplyActivity;
import com.dorritia.qiyu.activity.MuChangDetailActivity;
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
import com.dorritia.qiyu.bean.ShopFenLeiBean;
import com.dorritia.qiyu.bean.TuiJianBean;
import com.dorritia.qiyu.http.HttpRequest;
import com.dorritia.qiyu.utils.LoadImage;
import com.dorritia.qiyu.utils.ScreenUtils;
import com.dorritia.qiyu.utils.StringTools;
import com.dorritia.qiyu.views.HorizontalListView;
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

public class SecondFragment extends BaseFragment {

    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.banner1)
    Banner banner1;
    @BindView(R.id.mgv_product)
    MyGridView mgv_product;
    @BindView(R.id.tv_city)
    TextView tv_city;
    @BindView(R.id.hl_yulei)
    HorizontalListView hl_yulei;
    @BindView(R.id.hl_pinpai)
    HorizontalListView hl_pinpai;
    @BindView(R.id.hl_muchang1)
    HorizontalListView hl_muchang1;
    @BindView(R.id.hl_muchang2)
    HorizontalListView hl_muchang2;
    @BindView(R.id.hl_fenlei)
    HorizontalListView hl_fenlei;
    @BindView(R.id.ll_tuijian)
    LinearLayout ll_tuijian;
    @BindView(R.id.ll_jingxuan)
    LinearLayout ll_jingxuan;
    @BindView(R.id.ll_tejia)
    LinearLayout ll_tejia;
    /**
     * Shown only when the featured-goods request returns a second record; it is hidden again when
     * exactly one record comes back.
     */
    @BindView(R.id.view)
    View view;
    /**
     * Slots 1 and 2 of the price row are filled by the featured request; slots 3 and 4 are filled
     * by the second goods request in initdata.
     */
    @BindView(R.id.iv_second_tejia_icon1)
    ImageView iv_second_tejia_icon1;//折扣设备
    @BindView(R.id.iv_second_tejia_price1)
    TextView iv_second_tejia_price1;
    @BindView(R.id.iv_second_tejia_price1_old)
    TextView iv_second_tejia_price1_old;
    @BindView(R.id.iv_second_tejia_icon2)
    ImageView iv_second_tejia_icon2;
    @BindView(R.id.iv_second_tejia_price2)
    TextView iv_second_tejia_price2;
    @BindView(R.id.iv_second_tejia_price2_old)
    TextView iv_second_tejia_price2_old;
    @BindView(R.id.iv_second_tejia_icon3)
    ImageView iv_second_tejia_icon3;//秒杀商品
    @BindView(R.id.iv_second_tejia_price3)
    TextView iv_second_tejia_price3;
    @BindView(R.id.iv_second_tejia_price3_old)
    TextView iv_second_tejia_price3_old;
    @BindView(R.id.iv_second_tejia_icon4)
    ImageView iv_second_tejia_icon4;
    @BindView(R.id.iv_second_tejia_price4)
    TextView iv_second_tejia_price4;
    @BindView(R.id.iv_second_tejia_price4_old)
    TextView iv_second_tejia_price4_old;
    /**
     * The two ranch cards. Tags 1 to 3 belong to the first ranch and tags 4 to 6 to the second,
     * and each tag's visibility follows one boolean flag on the ranch record.
     */
    @BindView(R.id.niv_muchang_bg1)
    RoundCornerImageView niv_muchang_bg1;//牧场头像
    @BindView(R.id.niv_muchang_bg2)
    RoundCornerImageView niv_muchang_bg2;
    @BindView(R.id.tv_second_muchang_name1)
    TextView tv_second_muchang_name1;
    @BindView(R.id.tv_second_muchang_name2)
    TextView tv_second_muchang_name2;
    @BindView(R.id.tv_second_muchang_tag1)
    TextView tv_second_muchang_tag1;
    @BindView(R.id.tv_second_muchang_tag2)
    TextView tv_second_muchang_tag2;
    @BindView(R.id.tv_second_muchang_tag3)
    TextView tv_second_muchang_tag3;
    @BindView(R.id.tv_second_muchang_tag4)
    TextView tv_second_muchang_tag4;
    @BindView(R.id.tv_second_muchang_tag5)
    TextView tv_second_muchang_tag5;
    @BindView(R.id.tv_second_muchang_tag6)
    TextView tv_second_muchang_tag6;

    /**
     * Each adapter is created on the first call to its filladapter method and only notified after
     * that, so it stays attached to the same list field for the life of the fragment.
     */
    private LeiBieAdapter leiBieAdapter;
    private YuLeiAdapter yuLeiAdapter;
    private PinpaiAdapter pinpaiAdapter;
    private Muchang1Adapter muchang1Adapter;
    private Muchang2Adapter muchang2Adapter;
    private ProductAdapter productAdapter;

    /**
     * The recommend callback only adds to these five lists, and nothing in this class clears them.
     * The banner lists also resolve banner taps by position.
     */
    List<TuiJianBean.ResultBean> listbannershopindex = new ArrayList<>();
    List<TuiJianBean.ResultBean> listshopcategory = new ArrayList<>();
    List<TuiJianBean.ResultBean> listshopcategory2 = new ArrayList<>();
    List<TuiJianBean.ResultBean> listshopbrand = new ArrayList<>();
    List<TuiJianBean.ResultBean> listshopmiddlebanner = new ArrayList<>();
    /**
     * Records shown by the first ranch strip (1), the second ranch strip (2) and the all-products
     * grid (3); getMuchangProductList replaces each one with typeid 1, 2 or 3 respectively.
     */
    List<SheBeiBean.ResultBean.RecordsBean> listshebei1 = new ArrayList<>();
    List<SheBeiBean.ResultBean.RecordsBean> listshebei2 = new ArrayList<>();
    List<SheBeiBean.ResultBean.RecordsBean> listshebei3 = new ArrayList<>();
    /**
     * Category tabs for hl_fenlei. They are replaced as a whole when the category response
     * arrives.
     */
    List<ShopFenLeiBean.ResultBean> listfenlei = new ArrayList<>();
    /**
     * Holds at most two ranches, because the request asks for page size 2. click() reads entries 0
     * and 1 for the two ranch-detail links.
     */
    List<MuChangBean.ResultBean.RecordsBean> listmuchangs = new ArrayList<>();

    /**
     * Index into listfenlei of the highlighted tab. It starts at 0 to match the first category,
     * which the category callback requests automatically. getMuchangProductList only accepts a
     * typeid 3 response whose id still equals the id at this index.
     */
    private int defaultselect_leibie = 0;
    /**
     * Created in initlocation, which runs in onActivityCreated, and stopped in onDestroyView.
     */
    private LocationClient mLocationClient;

    public SecondFragment() {
        // Required empty public constructor
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_second, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    /**
     * Both calls only start asynchronous work. They run here so that getActivity() and the bound
     * views are available when the requests are built and when the callbacks fill the views.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initdata();//初始化数据
        initlocation();//初始化定位
    }

    /**
     * 初始化定位
     */
    private void initlocation() {
        // 1.创建定位客户端
        mLocationClient = new LocationClient(getContext());
        // 2.配置定位参数
        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);//可选，默认高精度，设置定位模式，高精度，低功耗，仅设备
        option.setCoorType("bd09ll");//可选，默认gcj02，设置返回的定位结果坐标系
        // The 1000 ms span keeps fixes coming until onReceiveLocation or onDestroyView calls
        // stop().
        option.setScanSpan(1000);//可选，默认0，即仅定位一次，设置发起定位请求的间隔需要大于等于1000ms才是有效的
        option.setOpenGps(true);//可选，设置是否使用gps，默认false
        option.setLocationNotify(true);//可选，默认false，设置是否当GPS有效时按照1S/1次频率输出GPS结果
        option.setIsNeedAddress(true);//可选，设置是否需要地址信息，默认不需要
        option.setIgnoreKillProcess(false);//可选，默认true，定位SDK内部是一个service，并放到了独立进程，设置是否在stop的时候杀死这个进程，默认不杀死
        option.SetIgnoreCacheException(false);//可选，默认false，设置是否收集CRASH信息，默认收集
        // 5 * 60 * 1000 = 300000 ms, which is five minutes.
        option.setWifiCacheTimeOut(5 * 60 * 1000);//可选，如果设置了该接口，首次启动定位时，会先判断当前WIFI是否超出有效期，若超出有效期，会先重新扫描WIFI，然后定位
        option.setEnableSimulateGps(false);//可选，设置是否需要过滤GPS仿真结果，默认需要
        option.setNeedNewVersionRgc(true);
        // 3.把配置好的选项设置给定位客户端
        mLocationClient.setLocOption(option);
        // 4.注册定位监听
        mLocationClient.registerLocationListener(new BDLocationListener() {

            // Called for each fix while the client is running.
            @Override
            public void onReceiveLocation(BDLocation location) {
                String city = location.getCity();
                // A fix without a city is ignored, and the client keeps reporting every 1000 ms.
                // Updates stop after the first non-empty city has been shown, or when the view
                // goes.
                if (!TextUtils.isEmpty(city)) {
                    StringTools.setTextViewValue(tv_city, city, "");
                    // Stopping here ends the repeating requests that the scan span of 1000 ms
                    // would otherwise keep making.
                    mLocationClient.stop();
                    mLocationClient.stopIndoorMode();
                }
            }
        });
        // 5.开始定位
        mLocationClient.start();
    }

    /**
     * mLocationClient is always set by this point, because onActivityCreated runs initlocation
     * before any view is torn down.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // onActivityCreated starts the location again with the next view.
        mLocationClient.stop();
    }

    /**
     * 获取推荐列表
     */
    private void initdata() {
        // Recommend list with no query parameters. On a network error a long toast is shown; a
        // response whose isSuccess is false is dropped silently.
        HttpRequest.HttpRequestAsGet(getActivity(), "https://shop-api.example/jeecg-boot/com.qiyu/appRecommend/getRecommendForApp",
                null, new BaseCallBack<TuiJianBean>() {
                    @Override
                    public void onError() {
                        ToastLong(getString(R.string.network_error));
                    }

                    @Override
                    public void onResponse(TuiJianBean tuiJianBean) {
                        if (tuiJianBean.isSuccess()) {
                            List<TuiJianBean.ResultBean> result = tuiJianBean.getResult();
                            for (TuiJianBean.ResultBean resultBean : result) {
                                // Items are sorted by recommendId into five lists, and ids not
                                // listed here are dropped. "shop_category_2" items go into both
                                // category lists, so they appear in hl_yulei alongside the
                                // "shop_category" items.
                                if (resultBean.getRecommendId().equals("shop_index")) {
                                    listbannershopindex.add(resultBean);
                                } else if (resultBean.getRecommendId().equals("shop_category")) {
                                    listshopcategory.add(resultBean);
                                } else if (resultBean.getRecommendId().equals("shop_category_2")) {
                                    listshopcategory.add(resultBean);
                                    listshopcategory2.add(resultBean);
                                } else if (resultBean.getRecommendId().equals("shop_brand")) {
                                    listshopbrand.add(resultBean);
                                } else if (resultBean.getRecommendId().equals("shop_middle_banner")) {
                                    listshopmiddlebanner.add(resultBean);
                                }
                            }
                            // initview runs only after all items are sorted, so the banners and
                            // the category and brand adapters see the full lists on their first
                            // draw.
                            initview();
                        }
                    }
                });

        /***
         * 牧场列表 2个
         */
        Map<String, Object> map = new HashMap<>();
        // Page 1 with size 2, so at most two ranches come back, one for each ranch card. The
        // values are sent as strings.
        map.put("pageNo", "1");
        map.put("pageSize", "2");
        map.put("type", "1");//牧场
        map.put("status", "1");//已通过
        HttpRequest.HttpRequestAsGet(getActivity(), "https://shop-api.example/jeecg-boot/com.qiyu/ranch/queryPageListForApp",
                map, new BaseCallBack<MuChangBean>() {

                    @Override
                    public void onError() {
                    }

                    @Override
                    public void onResponse(MuChangBean muChangBean) {
                        if (muChangBean.isSuccess()) {
                            MuChangBean.ResultBean result = muChangBean.getResult();
                            List<MuChangBean.ResultBean.RecordsBean> muChanglist = result.getRecords();
                            // A null records list leaves the cards and listmuchangs untouched. A
                            // list that is present replaces listmuchangs even when it is empty.
                            if (muChanglist != null) {
                                listmuchangs.clear();
                                listmuchangs.addAll(muChanglist);
                                // The first ranch fills card 1 and loads its goods with typeid 1.
                                // For example, a response with one record fills only card 1, and
                                // the second card keeps its layout defaults.
                                if (muChanglist.size() > 0) {
                                    MuChangBean.ResultBean.RecordsBean records = muChanglist.get(0);
                                    LoadImage.displayimages(records.getAvatar(), niv_muchang_bg1);
                                    StringTools.setTextViewValue(tv_second_muchang_name1, records.getName(), "");
                                    tv_second_muchang_tag1.setVisibility(records.getIsIot() ? View.VISIBLE : View.GONE);
                                    tv_second_muchang_tag2.setVisibility(records.getIsBap() ? View.VISIBLE : View.GONE);
                                    tv_second_muchang_tag3.setVisibility(records.getIsAscCerti() ? View.VISIBLE : View.GONE);
                                    getMuchangProductList(records.getId(), 1);
                                }
                                if (muChanglist.size() > 1) {
                                    MuChangBean.ResultBean.RecordsBean records = muChanglist.get(1);
                                    LoadImage.displayimages(records.getAvatar(), niv_muchang_bg2);
                                    StringTools.setTextViewValue(tv_second_muchang_name2, records.getName(), "");
                                    tv_second_muchang_tag4.setVisibility(records.getIsIot() ? View.VISIBLE : View.GONE);
                                    tv_second_muchang_tag5.setVisibility(records.getIsBap() ? View.VISIBLE : View.GONE);
                                    tv_second_muchang_tag6.setVisibility(records.getIsAscCerti() ? View.VISIBLE : View.GONE);
                                    getMuchangProductList(records.getId(), 2);
                                }
                            }
                        }
                    }
                });

        /**
         * 热卖商品
         */
        Map<String, Object> map2 = new HashMap<>();
        // Categories under the given parent code. They become the hl_fenlei tabs, and the goods of
        // the first tab are requested at once with typeid 3.
        map2.put("parentCode", "A07");//分类编码
        HttpRequest.HttpRequestAsGet(getActivity(), "https://shop-api.example/jeecg-boot/com.qiyu/mallCategory/queryListByParentCodeForApp",
                map2, new BaseCallBack<ShopFenLeiBean>() {

                    @Override
                    public void onError() {
                    }

                    @Override
                    public void onResponse(ShopFenLeiBean fenLeiBean) {
                        if (fenLeiBean.isSuccess()) {
                            listfenlei.clear();
                            listfenlei.addAll(fenLeiBean.getResult());
                            // The tab adapter is built before the goods request, so tab 0 is drawn
                            // highlighted, matching defaultselect_leibie's initial 0.
                            filladapter5();
                            if (listfenlei.size() > 0) {
                                getMuchangProductList(listfenlei.get(0).getId(),3);
                            }
                        }
                    }
                });

        /***
         * 精选设备 热门
         */
        Map<String, Object> map3 = new HashMap<>();
        // Fixed category, page 1, size 2: at most two goods, for price slots 1 and 2.
        map3.put("categoryId", "1317351074088120322");
        map3.put("pageNo", "1");
        map3.put("pageSize", "2");
        HttpRequest.HttpRequestAsGet(getActivity(), "https://shop-api.example/jeecg-boot/com.qiyu/mallGoods/getListForApp",
                map3, new BaseCallBack<SheBeiBean>() {

                    @Override
                    public void onError() {
                    }

                    @Override
                    public void onResponse(SheBeiBean dataBean) {
                        if (dataBean.isSuccess()) {
                            SheBeiBean.ResultBean result = dataBean.getResult();
                            List<SheBeiBean.ResultBean.RecordsBean> list = result.getRecords();
                            // The view is hidden first and shown again only inside the
                            // second-record branch. Because of this, a response with one record
                            // never leaves it visible.
                            view.setVisibility(View.GONE);
                            if (list != null && list.size() > 0) {
                                LoadImage.displayimages(list.get(0).getPicUrls(), iv_second_tejia_icon1);
                                StringTools.setTextViewValue(iv_second_tejia_price1, list.get(0).getPriceDown(), "¥");
                                StringTools.setTextViewValue(iv_second_tejia_price1_old, list.get(0).getOldPrice(), "¥");
                                // Draws the old price struck through, so it reads as the price
                                // before the discount.
                                iv_second_tejia_price1_old.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);//删除线
                            }
                            if (list != null && list.size() > 1) {
                                LoadImage.displayimages(list.get(1).getPicUrls(), iv_second_tejia_icon2);
                                StringTools.setTextViewValue(iv_second_tejia_price2, list.get(1).getPriceDown(), "¥");
                                StringTools.setTextViewValue(iv_second_tejia_price2_old, list.get(1).getOldPrice(), "¥");
                                iv_second_tejia_price2_old.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);//删除线
                                view.setVisibility(View.VISIBLE);
                            }
                            // Worked cases. With 0 records, ll_tuijian is hidden. With 1 record,
                            // ll_jingxuan and view are hidden. With 2 records, both stay as they
                            // are and view is visible.
                            if (list == null || list.size() == 0) {
                                ll_tuijian.setVisibility(View.GONE);
                            } else if (list.size() == 1) {
                                ll_jingxuan.setVisibility(View.GONE);
                                view.setVisibility(View.GONE);
                            }

                        } else {
                            // When isSuccess is false, the server's message is shown in a long
                            // toast.
                            ToastLong(dataBean.getMessage());
                        }
                    }
                });

        /***
         * 秒杀商品
         */
        Map<String, Object> map4 = new HashMap<>();
        // Same endpoint as the featured request, but with another fixed category. It fills price
        // slots 3 and 4 and does no hiding, so empty slots keep their layout state.
        map4.put("categoryId", "1313743067076984834");
        map4.put("pageNo", "1");
        map4.put("pageSize", "2");
        HttpRequest.HttpRequestAsGet(getActivity(), "https://shop-api.example/jeecg-boot/com.qiyu/mallGoods/getListForApp",
                map4, new BaseCallBack<SheBeiBean>() {

                    @Override
                    public void onError() {
                    }

                    @Override
                    public void onResponse(SheBeiBean dataBean) {
                        if (dataBean.isSuccess()) {
                            SheBeiBean.ResultBean result = dataBean.getResult();
                            List<SheBeiBean.ResultBean.RecordsBean> list = result.getRecords();
                            if (list != null && list.size() > 0) {
                                LoadImage.displayimages(list.get(0).getPicUrls(), iv_second_tejia_icon3);
                                StringTools.setTextViewValue(iv_second_tejia_price3, list.get(0).getPriceDown(), "¥");
                                StringTools.setTextViewValue(iv_second_tejia_price3_old, list.get(0).getOldPrice(), "¥");
                                iv_second_tejia_price3_old.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);//删除线
                            }
                            if (list != null && list.size() > 1) {
                                LoadImage.displayimages(list.get(1).getPicUrls(), iv_second_tejia_icon4);
                                StringTools.setTextViewValue(iv_second_tejia_price4, list.get(1).getPriceDown(), "¥");
                                StringTools.setTextViewValue(iv_second_tejia_price4_old, list.get(1).getOldPrice(), "¥");
                                iv_second_tejia_price4_old.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);//删除线
                            }

                        } else {
                            ToastLong(dataBean.getMessage());
                        }
                    }
                });
    }

    /**
     * Builds image URL lists in the same order as their bean lists. Because of this, the position
     * that a banner reports for a tap is also the index of the matching bean in setBanner.
     */
    private void initview() {
        /**
         * 部分Banner
         */
        List<String> banners = new ArrayList<>();
        for (TuiJianBean.ResultBean resultBean : listbannershopindex) {
            banners.add(resultBean.getImages());
        }

        List<String> banners2 = new ArrayList<>();
        for (TuiJianBean.ResultBean resultBean : listshopmiddlebanner) {
            banners2.add(resultBean.getImages());
        }
        // The field banner is passed in, which setBanner's parameter of the same name then
        // shadows.
        setBanner(banner, banners, listbannershopindex);
        setBanner(banner1, banners2, listshopmiddlebanner);
        /**
         * 分类 品牌
         */
        filladapter1();
        // filladapter1 just before attaches the category strip; this call attaches the brand
        // strip. Both lists were filled in the recommend callback.
        filladapter2();
        /**
         * 全部商品点击
         */
        mgv_product.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // While BaseApplication.isdemonstration is set, taps on the grid do nothing.
                if (BaseApplication.isdemonstration) {
                    return;
                }
                Intent intent = new Intent(getContext(), ProductDetailActivity.class);
                // The position indexes listshebei3, the same list that ProductAdapter draws, so
                // the id belongs to the tapped cell.
                intent.putExtra("id", listshebei3.get(position).getId());
                startActivity(intent);
            }
        });
        /**
         * 品牌点击
         */
        hl_pinpai.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (BaseApplication.isdemonstration) {
                    return;
                }
                // The position indexes listshopbrand, the same list PinpaiAdapter draws.
                String androidUrl = listshopbrand.get(position).getAndroidUrl();
                if (!TextUtils.isEmpty(androidUrl)) {
                    // androidUrl has the form "type/id". For example, "product/42" gives the type
                    // "product" and the id "42". A value without "/", or of another type, is
                    // ignored.
                    if (androidUrl.indexOf("/") != -1) {
                        // Only the first two "/" segments are read, so "product/42/x" still opens
                        // id 42.
                        String type = androidUrl.split("/")[0];
                        String id1 = androidUrl.split("/")[1];
                        Intent intent = new Intent();
                        // "article" opens NewsDetailActivity and "product" opens
                        // ProductDetailActivity. Both get the id as the "id" extra.
                        if (type.equals("article")) {
                            intent.setClass(getContext(), NewsDetailActivity.class);
                        } else if (type.equals("product")) {
                            intent.setClass(getContext(), ProductDetailActivity.class);
                        } else {
                            return;
                        }
                        intent.putExtra("id", id1);
                        startActivity(intent);
                    }
                }
            }
        });
        /**
         * 牛设备点击
         */
        hl_muchang1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (BaseApplication.isdemonstration) {
                    return;
                }
                Intent intent = new Intent(getContext(), ProductDetailActivity.class);
                // Ids come from listshebei1, which Muchang1Adapter draws for the first ranch.
                intent.putExtra("id", listshebei1.get(position).getId());
                startActivity(intent);
            }
        });

        /**
         * 鸡设备点击
         */
        hl_muchang2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (BaseApplication.isdemonstration) {
                    return;
                }
                Intent intent = new Intent(getContext(), ProductDetailActivity.class);
                // Ids come from listshebei2, which Muchang2Adapter draws for the second ranch.
                intent.putExtra("id", listshebei2.get(position).getId());
                startActivity(intent);
            }
        });
        /**
         * 全部分类点击跳转列表
         */
        hl_yulei.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Wraps the tapped category in a one-element list of RecommendBean.ResultBean,
                // copying its androidUrl, title and id. The list is passed as a Serializable extra
                // together with "number" 1. This listener has no isdemonstration check.
                List<RecommendBean.ResultBean> list = new ArrayList<>();
                RecommendBean.ResultBean result = new RecommendBean.ResultBean();
                result.setAndroidUrl(listshopcategory.get(position).getAndroidUrl());
                result.setTitle(listshopcategory.get(position).getTitle());
                result.setId(listshopcategory.get(position).getId());
                list.add(result);
                Intent intent = new Intent(getContext(), ProductListActivity.class);
                intent.putExtra("number", 1);
                // The cast is needed because putExtra has no List overload. ArrayList implements
                // Serializable, so the cast itself succeeds.
                intent.putExtra("list", (Serializable) list);
                startActivity(intent);
            }
        });
    }


    /**
     * Configures one banner. list holds image URLs and listbean holds the beans in the same order.
     * start() comes last, after the loader, listener, style and images have all been set.
     */
    private void setBanner(Banner banner, List<String> list, List<TuiJianBean.ResultBean> listbean) {
        banner.setImageLoader(new ImageLoader() {

            @Override
            public void displayImage(Context context, Object path, ImageView imageView) {
                // FIT_XY stretches every image to fill the banner, whatever its aspect ratio.
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                LoadImage.displayimages((String) path, imageView);
            }
        });//设置图片加载器
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // The position is an index into the image list, which initview built from listbean
                // in the same order. This listener has no isdemonstration check.
                String androidUrl = listbean.get(position).getAndroidUrl();
                if (!TextUtils.isEmpty(androidUrl)) {
                    // Same "type/id" form as the brand strip. Here "android_apply_camera" is
                    // accepted as an extra type that opens UploadApplyActivity.
                    if (androidUrl.indexOf("/") != -1) {
                        String type = androidUrl.split("/")[0];
                        String id1 = androidUrl.split("/")[1];
                        Intent intent = new Intent();
                        if (type.equals("article")) {
                            intent.setClass(getContext(), NewsDetailActivity.class);
                        } else if (type.equals("product")) {
                            intent.setClass(getContext(), ProductDetailActivity.class);
                        } else if (type.equals("android_apply_camera")) {
                            intent.setClass(getContext(), UploadApplyActivity.class);
                        } else {
                            return;
                        }
                        intent.putExtra("id", id1);
                        startActivity(intent);
                    }
                }
            }
        });
        banner.setBannerStyle(BannerConfig.CIRCLE_INDICATOR);//指示器设计
        banner.setIndicatorGravity(BannerConfig.CENTER);//设置指示点的位置，有小圆点的图片适用
        // Each image is shown for 3000 ms, that is 3 seconds.
        banner.setDelayTime(3000);//设置轮播间隔时间
        banner.setImages(list);
        banner.start();
    }

    /**
     * 牛设备或设备列表
     */
    private void getMuchangProductList(String id, int typeid) {
        /***
         * 精选商品：1、2 按牧场ID查询，3 按分类ID查询
         */
        Map<String, Object> map3 = new HashMap<>();
        // typeid 3 queries goods by category with a page size of 1000, so the whole category fills
        // the grid from one page. typeid 1 and 2 query by ranch id with page size 6, which caps
        // each ranch strip at six goods.
        if (typeid==3){
            map3.put("categoryId", id);
            map3.put("pageSize", "1000");
        }else {
            map3.put("shopId", id);
            map3.put("pageSize", "6");
        }
        map3.put("pageNo", "1");
        HttpRequest.HttpRequestAsGet(getActivity(), "https://shop-api.example/jeecg-boot/com.qiyu/mallGoods/getListForApp",
                map3, new BaseCallBack<SheBeiBean>() {

                    @Override
                    public void onError() {
                    }

                    @Override
                    public void onResponse(SheBeiBean dataBean) {
                        if (dataBean.isSuccess()) {
                            // typeid decides which list and adapter receive the result: 1 feeds
                            // the first ranch strip, 2 the second, and 3 the all-products grid,
                            // unless another category tab was chosen since. Any other value is
                            // ignored.
                            if (typeid == 1) {
                                listshebei1.clear();
                                // The records replace the list before the adapter is notified, so
                                // getCount and getView never see a mix of old and new goods.
                                listshebei1.addAll(dataBean.getResult().getRecords());
                                filladapter3();
                            } else if (typeid == 2) {
                                listshebei2.clear();
                                listshebei2.addAll(dataBean.getResult().getRecords());
                                filladapter4();
                            } else if (typeid == 3 && id.equals(listfenlei.get(defaultselect_leibie).getId())) {
                                listshebei3.clear();
                                listshebei3.addAll(dataBean.getResult().getRecords());
                                filladapter6();
                            }
                        } else {
                            ToastLong(dataBean.getMessage());
                        }
                    }
                });
    }

    /**
     * 全部分类
     */
    private void filladapter1() {
        // The first call attaches the adapter, and the attached list view draws it; later calls
        // only notify. The other filladapter methods follow the same pattern for their own list
        // and view.
        if (yuLeiAdapter == null) {
            yuLeiAdapter = new YuLeiAdapter();
            hl_yulei.setAdapter(yuLeiAdapter);
        } else {
            yuLeiAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 品牌
     */
    private void filladapter2() {
        if (pinpaiAdapter == null) {
            pinpaiAdapter = new PinpaiAdapter();
            hl_pinpai.setAdapter(pinpaiAdapter);
        } else {
            pinpaiAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 牛设备
     */
    private void filladapter3() {
        if (muchang1Adapter == null) {
            muchang1Adapter = new Muchang1Adapter();
            hl_muchang1.setAdapter(muchang1Adapter);
        } else {
            muchang1Adapter.notifyDataSetChanged();
        }
    }

    /**
     * 鸡设备
     */
    private void filladapter4() {
        if (muchang2Adapter == null) {
            muchang2Adapter = new Muchang2Adapter();
            hl_muchang2.setAdapter(muchang2Adapter);
        } else {
            muchang2Adapter.notifyDataSetChanged();
        }
    }

    /**
     * 商品分类
     */
    private void filladapter5() {
        if (leiBieAdapter == null) {
            leiBieAdapter = new LeiBieAdapter();
            hl_fenlei.setAdapter(leiBieAdapter);
        } else {
            leiBieAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 全部商品
     */
    private void filladapter6() {
        // The first category response creates this adapter. Each accepted tab change after that
        // only notifies it, so the grid keeps the same adapter instance.
        if (productAdapter == null) {
            productAdapter = new ProductAdapter();
            mgv_product.setAdapter(productAdapter);
        } else {
            productAdapter.notifyDataSetChanged();
        }
    }

    @OnClick({R.id.iv_second_more, R.id.tv_search, R.id.tv_sencond_gotomuchang1, R.id.tv_sencond_gotomuchang2})
    public void click(View view) {
        // While BaseApplication.isdemonstration is set, none of the four bound views react to
        // taps.
        if (BaseApplication.isdemonstration) {
            return;
        }
        Intent intent = new Intent();
        switch (view.getId()) {
            // The more icon and the search field both open the search list with type "index".
            case R.id.iv_second_more:
            case R.id.tv_search:
                intent.setClass(getContext(), SearchListActivity.class);
                intent.putExtra("type", "index");
                startActivity(intent);
                break;
            case R.id.tv_sencond_gotomuchang1:
                //牧场详情
                intent.setClass(getContext(), MuChangDetailActivity.class);
                // Reads the first loaded ranch; before the ranch request answers, or with none,
                // the tap does nothing.
                if (listmuchangs.size() < 1) break;
                intent.putExtra("id", listmuchangs.get(0).getId());
                startActivity(intent);
                break;
            case R.id.tv_sencond_gotomuchang2:
                //牧场详情
                intent.setClass(getContext(), MuChangDetailActivity.class);
                // Needs two loaded ranches; with fewer the tap does nothing.
                if (listmuchangs.size() < 2) break;
                intent.putExtra("id", listmuchangs.get(1).getId());
                startActivity(intent);
                break;
        }
    }

    /**
     * 全部商品
     */
    class ProductAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            // The grid size follows listshebei3, which only accepted typeid 3 responses replace.
            return listshebei3.size();
        }

        @Override
        public Object getItem(int i) {
            // Returns null. The grid's click listener reads listshebei3 directly instead of
            // calling getItem.
            return null;
        }

        @Override
        public long getItemId(int i) {
            return 0;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            // A recycled cell is reused and only inflated when none is given. Its child views are
            // looked up and every field is rewritten on each call, so nothing from the previous
            // item remains.
            if (view == null) {
                view = View.inflate(getContext(), R.layout.item_second_product, null);
            }
            SheBeiBean.ResultBean.RecordsBean item_bean = listshebei3.get(i);
            TextView tv_product_gongsi = view.findViewById(R.id.tv_product_gongsi);
            TextView tv_product_price = view.findViewById(R.id.tv_product_price);
            TextView tv_product_name = view.findViewById(R.id.tv_product_name);
            TextView tv_xiaoshou = view.findViewById(R.id.tv_xiaoshou);
            RoundCornerImageView niv_product_img = view.findViewById(R.id.niv_product_img);
            StringTools.setTextViewValue(tv_product_gongsi, item_bean.getRanchName(), "");
            StringTools.setTextViewValue(tv_product_name, item_bean.getTitle(), "");
            LoadImage.displayimages(item_bean.getPicUrls(), niv_product_img);
            StringTools.setTextViewValue(tv_product_price, item_bean.getPriceDown(), "¥");
            // The sales count is shown with a fixed text prefix passed as the third argument.
            StringTools.setTextViewValue(tv_xiaoshou, item_bean.getSales(), "已售:");
            return view;
        }
    }

    /**
     * 分类
     */
    class LeiBieAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return listfenlei.size();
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
         * Draws one category tab. Its colours and background depend on whether position equals
         * defaultselect_leibie.
         */
        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = View.inflate(getContext(), R.layout.item_second_leibie, null);
            }
            final ShopFenLeiBean.ResultBean bean = listfenlei.get(position);
            TextView tv_second_leibie_title = convertView.findViewById(R.id.tv_second_leibie_title);
            TextView tv_second_leibie_desc = convertView.findViewById(R.id.tv_second_leibie_desc);
            StringTools.setTextViewValue(tv_second_leibie_title, bean.getName(), "");
            StringTools.setTextViewValue(tv_second_leibie_desc, bean.getSubTitle(), "");
            if (defaultselect_leibie == position) {
                tv_second_leibie_title.setTextColor(Color.parseColor("#3054ED"));
                tv_second_leibie_desc.setTextColor(Color.WHITE);
                tv_second_leibie_desc.setBackgroundResource(R.mipmap.yuanjiaojuxing3);
            } else {
                tv_second_leibie_title.setTextColor(Color.parseColor("#0A1237"));
                tv_second_leibie_desc.setTextColor(Color.parseColor("#596185"));
                // A background of 0 clears the highlight image. Without this, a recycled view from
                // the selected tab would keep it.
                tv_second_leibie_desc.setBackgroundResource(0);
            }
            // A new listener is set on each bind. It captures this call's position and bean, so a
            // recycled view always acts for the item it currently shows.
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The index is updated before the request is sent, so the stale check in
                    // getMuchangProductList compares against this tab. notifyDataSetChanged then
                    // redraws the highlight.
                    defaultselect_leibie = position;
                    getMuchangProductList(bean.getId(),3);
                    notifyDataSetChanged();
                }
            });
            // Each tab gets a fixed width of 84 dp, converted to pixels for this device, and wraps
            // its content vertically.
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ScreenUtils.dip2px(getContext(), 84), ViewGroup.LayoutParams.WRAP_CONTENT);
            convertView.setLayoutParams(layoutParams);
            return convertView;
        }
    }

    /**
     * 鸡设备
     */
    class Muchang2Adapter extends BaseAdapter {

        @Override
        public int getCount() {
            return listshebei2.size();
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
        public View getView(int i, View view, ViewGroup viewGroup) {
            if (view == null) {
                view = View.inflate(getContext(), R.layout.item_second_muchang, null);
            }
            // Shows getPrice, where Muchang1Adapter shows getPriceDown; otherwise the two adapters
            // bind the same layout the same way.
            SheBeiBean.ResultBean.RecordsBean item_bean = listshebei2.get(i);
            RoundCornerImageView iv_second_muchang_icon = view.findViewById(R.id.iv_second_muchang_icon);
            TextView iv_second_muchang_name = view.findViewById(R.id.iv_second_muchang_name);
            TextView iv_second_muchang_price = view.findViewById(R.id.iv_second_muchang_price);
            LoadImage.displayimages(item_bean.getPicUrls(), iv_second_muchang_icon);
            StringTools.setTextViewValue(iv_second_muchang_name, item_bean.getTitle(), "");
            StringTools.setTextViewValue(iv_second_muchang_price, item_bean.getPrice(), "¥");
            return view;
        }
    }

    /**
     * 牛设备
     */
    class Muchang1Adapter extends BaseAdapter {

        @Override
        public int getCount() {
            return listshebei1.size();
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
        public View getView(int i, View view, ViewGroup viewGroup) {
            if (view == null) {
                view = View.inflate(getContext(), R.layout.item_second_muchang, null);
            }
            // Binds the first ranch's goods from listshebei1 into the shared item_second_muchang
            // layout.
            SheBeiBean.ResultBean.RecordsBean item_bean = listshebei1.get(i);
            RoundCornerImageView iv_second_muchang_icon = view.findViewById(R.id.iv_second_muchang_icon);
            TextView iv_second_muchang_name = view.findViewById(R.id.iv_second_muchang_name);
            TextView iv_second_muchang_price = view.findViewById(R.id.iv_second_muchang_price);
            LoadImage.displayimages(item_bean.getPicUrls(), iv_second_muchang_icon);
            StringTools.setTextViewValue(iv_second_muchang_name, item_bean.getTitle(), "");
            StringTools.setTextViewValue(iv_second_muchang_price, item_bean.getPriceDown(), "¥");
            return view;
        }
    }

    /**
     * 品牌
     */
    class PinpaiAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return listshopbrand.size();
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
        public View getView(int i, View view, ViewGroup viewGroup) {
            if (view == null) {
                view = View.inflate(getContext(), R.layout.item_second_yulei, null);
            }
            // Brand items use the same item layout as YuLeiAdapter and show an image and a title
            // from the recommend list.
            TuiJianBean.ResultBean item_bean = listshopbrand.get(i);
            ImageView iv_second_icon = view.findViewById(R.id.iv_second_icon);
            TextView tv_secondk_name = view.findViewById(R.id.tv_secondk_name);
            LoadImage.displayimages(item_bean.getImages(), iv_second_icon);
            StringTools.setTextViewValue(tv_secondk_name, item_bean.getTitle(), "");
            return view;
        }
    }

    /**
     * 全部分类
     */
    class YuLeiAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return listshopcategory.size();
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
        public View getView(int i, View view, ViewGroup viewGroup) {
            if (view == null) {
                view = View.inflate(getContext(), R.layout.item_second_yulei, null);
            }
            // Entries come from listshopcategory, which holds both the "shop_category" items and
            // the "shop_category_2" items. The hl_yulei click listener indexes the same list.
            TuiJianBean.ResultBean item_bean = listshopcategory.get(i);
            ImageView iv_second_icon = view.findViewById(R.id.iv_second_icon);
            TextView tv_secondk_name = view.findViewById(R.id.tv_secondk_name);
            LoadImage.displayimages(item_bean.getImages(), iv_second_icon);
            StringTools.setTextViewValue(tv_secondk_name, item_bean.getTitle(), "");
            return view;
        }
    }


}
