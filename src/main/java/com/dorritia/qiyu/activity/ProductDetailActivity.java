/*
 * Shows one product's details and lets the user pick a specification and quantity, add it to the
 * shopping cart, or open a dialer to contact customer service. onCreate reads the product id, then
 * initdata asks the server for the product and, separately, for the cart count. The detail
 * response fills the banner, an HTML body in a WebView, a list of description lines and the spec
 * rows. The spec popup from showPop keeps the chosen item of each spec row in maplectspec. It
 * joins the chosen item titles into a code and matches that code against the product's SKU list to
 * pick skuid, price and stock. A cart add posts skuid with the quantity shown and then refreshes
 * the cart badge.
 */
package com.dorritia.qiyu.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorritia.qiyu.R;
import com.dorritia.qiyu.base.BaseActivity;
import com.dorritia.qiyu.base.BaseCallBack;
import com.dorritia.qiyu.bean.BaseBean;
import com.dorritia.qiyu.bean.ProductDetailBean;
import com.dorritia.qiyu.http.HttpRequest;
import com.dorritia.qiyu.utils.LoadImage;
import com.dorritia.qiyu.utils.ScreenUtils;
import com.dorritia.qiyu.utils.StringTools;
import com.dorritia.qiyu.views.MyListview;
import com.dorritia.qiyu.views.RoundCornerImageView;
import com.dorritia.qiyu.views.WarpLinearLayout;
import com.longsh.optionframelibrary.OptionMaterialDialog;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Only the product id comes from the launching Intent; every other value is loaded from the server
 * after the screen is created.
 */
public class ProductDetailActivity extends BaseActivity {

    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.lv_product_tuijian)
    MyListview lv_product_tuijian;
    @BindView(R.id.webview)
    WebView webview;
    @BindView(R.id.tv_product_price)
    TextView tv_product_price;
    @BindView(R.id.tv_product_name)
    TextView tv_product_name;
    @BindView(R.id.tv_product_selectspec)
    TextView tv_product_selectspec;
    @BindView(R.id.tv_gouwuche_number)
    TextView tv_gouwuche_number;
    /**
     * Product id from the "id" Intent extra, sent as the query parameter of the detail request.
     */
    private String id;
    /**
     * Description lines shown by TuijianAdapter, one list row per line.
     */
    private List<String> listdesc = new ArrayList<>();
    /**
     * Spec rows from the detail response; each row has a title and a list of items the user can
     * pick.
     */
    private List<ProductDetailBean.ResultBean.SpecDtoListBean> listspec = new ArrayList<>();
    /**
     * Maps a spec row position to the index of the item picked in that row; a row gets index 0 the
     * first time its view is built.
     */
    private Map<Integer, Integer> maplectspec = new HashMap<>();
    private PopupWindow popupWindow;
    /**
     * Stays null until a successful detail response; showPop returns early while it is null.
     */
    private ProductDetailBean.ResultBean bean;
    /**
     * SKU id sent with a cart add; set by code matches in the popup, and the existing comment in
     * the tag click handler covers when it is cleared.
     */
    private String skuid = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_detail);
        // Binding must come before initview, which reads the bound webview.
        ButterKnife.bind(this);
        setTitle("详情页");
        // initview must run before initdata because it sets id, which the detail request sends.
        initview();
        initdata();
    }

    /**
     * Starts two requests without waiting between them: the product detail, with a wait dialog,
     * and the cart count. Their responses can arrive in either order.
     */
    private void initdata() {
        showWaitDialog();
        Map<String, Object> map = new HashMap();
        map.put("id", id);
        HttpRequest.HttpRequestAsGet(ProductDetailActivity.this, "https://api.example/jeecg-boot/com.qiyu/mallGoods/getProductWithSpecByIdForApp", map, new BaseCallBack<ProductDetailBean>() {
            @Override
            public void onError() {
                ProductDetailActivity.this.ToastLong(getString(R.string.network_error));
                dismissWaitDialog();
            }

            @Override
            public void onResponse(ProductDetailBean response) {
                dismissWaitDialog();
                if (response.isSuccess()) {
                    // Stored in a field so the popup handlers and adapters can read the product
                    // later.
                    bean = response.getResult();
                    // The banner image field holds several image paths joined by commas. For
                    // example, "a.jpg,b.jpg" becomes two banner pages.
                    List<String> banners = Arrays.asList(bean.getPicRoundRobin().split(","));
                    setBanner(banners);

                    // A null base URL means the body's relative links have no base to resolve
                    // against.
                    webview.loadDataWithBaseURL(null, StringTools.getNewData(bean.getBody()), "text/html", "utf-8", null);
                    StringTools.setTextViewValue(tv_product_price, bean.getPriceDown(), "");
                    StringTools.setTextViewValue(tv_product_name, bean.getTitle(), "");
                    if (!TextUtils.isEmpty(bean.getDescription())) {
                        // Lines are appended without clearing, so each call adds to whatever the
                        // list already holds. For example, "Soft\nLight" gives two rows.
                        listdesc.addAll(Arrays.asList(bean.getDescription().split("\\n")));
                        lv_product_tuijian.setAdapter(new TuijianAdapter());
                    }
                    // Cleared before filling so the popup adapter shows only this response's spec
                    // rows.
                    listspec.clear();
                    listspec.addAll(bean.getSpecDtoList());

                } else {
                    ToastLong(response.getMessage());
                }
            }
        });

        // Sent at once, not from the detail callback, so the badge does not depend on the detail
        // request succeeding.
        getCarNumber();
    }

    /**
     * Updates the cart badge. A failed request leaves the badge unchanged, and so does a response
     * that is not a success.
     */
    private void getCarNumber() {
        HttpRequest.HttpRequestAsGet(ProductDetailActivity.this, "https://api.example/jeecg-boot/com.qiyu/mallShoppingCart/myCountForApp", null, new BaseCallBack<BaseBean>() {
            @Override
            public void onError() {

            }

            @Override
            public void onResponse(BaseBean response) {
                if (response.isSuccess()) {
                    String result = response.getResult();
                    // A count of "0" hides the badge with INVISIBLE, so it keeps its layout space;
                    // any other string is shown as is.
                    if (result.equals("0")) {
                        tv_gouwuche_number.setVisibility(View.INVISIBLE);
                    }else {
                        tv_gouwuche_number.setVisibility(View.VISIBLE);
                        tv_gouwuche_number.setText(result);
                    }
                }
            }
        });
    }

    private void initview() {
        // A missing extra leaves id null, and null is then put into the request map.
        id = getIntent().getStringExtra("id");
        WebSettings webSettings = webview.getSettings();
        // JavaScript is enabled because the product body loaded later may rely on scripts.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN); //支持内容重新布局
        // The custom client stops link navigation and replaces failed loads with a bundled error
        // page.
        webview.setWebViewClient(new MyWebViewClient());
    }

    /**
     * Handles the cart icon, add-to-cart, buy and spec-selector buttons of the main screen.
     */
    @OnClick({R.id.rl_gouwuche_icon, R.id.tv_product_addcar, R.id.tv_product_buy, R.id.tv_product_selectspec})
    public void click(View v) {
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.rl_gouwuche_icon:
                intent.setClass(this, ShoppingCarActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_product_addcar:
                // The popup opens from here only while the spec label still shows its initial
                // prompt text. Once a spec has been picked, the label holds "code x n" and this
                // button does nothing.
                if (tv_product_selectspec.getText().equals("请选择产品规格数量")) {
                    showPop(v);
                }
                break;
            case R.id.tv_product_buy:
                // Buying is not done in the app: the dialog's positive button opens the dialer
                // with the service number already filled in, and nothing is placed on the call.
                final OptionMaterialDialog mMaterialDialog = new OptionMaterialDialog(this);
                mMaterialDialog.setTitle("提示").setMessage("该产品为批发产品，不支持零售下单，购买前请务必电话联系客服：13800000000，以免造成不必要的损失。").setPositiveButton("联系客服",
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mMaterialDialog.dismiss();
                                Intent p_service = new Intent(Intent.ACTION_DIAL);
                                p_service.setData(Uri.parse("tel:" + "13800000000"));
                                startActivity(p_service);
                            }
                        }).setCanceledOnTouchOutside(true).show();
                break;
            case R.id.tv_product_selectspec:
                showPop(v);
                break;
        }
    }

    /**
     * Builds a new popup view on every call, so the views and click handlers are fresh each time.
     * maplectspec, skuid and listspec are fields, so the last picks carry over between openings.
     */
    private void showPop(View v) {
        View popview = View.inflate(ProductDetailActivity.this, R.layout.pop_product, null);
        RoundCornerImageView niv_pop_img = popview.findViewById(R.id.niv_pop_img);
        TextView tv_pop_price = popview.findViewById(R.id.tv_pop_price);
        TextView tv_pop_select = popview.findViewById(R.id.tv_pop_select);
        TextView product_stock = popview.findViewById(R.id.tv_product_stock);
        final TextView tv_pop_number = popview.findViewById(R.id.tv_pop_number);
        // Needs the product that initdata fills: before the detail response arrives, or after a
        // failed one, the popup does not open.
        if (bean == null) {
            return;
        }
        // For a product with multiple specifications the price is filled in only when the chosen
        // code matches a SKU.
        LoadImage.displayimages(bean.getPicUrls(), niv_pop_img);
        if (!bean.isMultipleSpecifications()) {
            StringTools.setTextViewValue(tv_pop_price, bean.getPriceDown(), "¥");
        }
        popview.findViewById(R.id.tv_product_addcar).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The quantity is sent as the text shown on screen. skuid is whatever the last
                // code match set it to, or "" when the last choice matched none.
                final String number = tv_pop_number.getText().toString();
                Map map = new HashMap();
                map.put("goodsId", bean.getId());
                map.put("quantity", number);
                map.put("shopId", bean.getShopId());
                map.put("skuId", skuid);
                showWaitDialog();
                HttpRequest.HttpRequestAsPost(ProductDetailActivity.this, "https://api.example/jeecg-boot/com.qiyu/mallShoppingCart/addForApp", map, new BaseCallBack<BaseBean>() {
                    @Override
                    public void onError() {
                        ToastLong(getString(R.string.network_error));
                        dismissWaitDialog();
                    }

                    @Override
                    public void onResponse(BaseBean response) {
                        dismissWaitDialog();
                        if (response.isSuccess()) {
                            ToastLong("已添加到购物车");
                            getCarNumber();
                            // The popup closes only after a successful add; on failure it stays
                            // open so the user can retry.
                            popupWindow.dismiss();
                        } else {
                            ToastLong(response.getMessage());
                        }
                    }
                });
            }
        });
        popview.findViewById(R.id.tv_product_buy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final OptionMaterialDialog mMaterialDialog = new OptionMaterialDialog(ProductDetailActivity.this);
                mMaterialDialog.setTitle("提示").setMessage("该产品为批发产品，不支持零售下单，购买前请务必电话联系客服：13800000000，以免造成不必要的损失。").setPositiveButton("联系客服",
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mMaterialDialog.dismiss();
                                Intent p_service = new Intent(Intent.ACTION_DIAL);
                                p_service.setData(Uri.parse("tel:" + "13800000000"));
                                startActivity(p_service);
                            }
                        }).setCanceledOnTouchOutside(true).show();
            }
        });

        // Checked before dismiss because popupWindow is a field that may be null or already
        // closed.
        popview.findViewById(R.id.iv_pop_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popupWindow != null && popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }

            }
        });


        // Raises the quantity by one, but only while it is below the stock of the SKU whose code
        // appears in the selection label.
        popview.findViewById(R.id.tv_pop_jia).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int number = Integer.valueOf(tv_pop_number.getText().toString());
                List<ProductDetailBean.ResultBean.SkuListBean> skuList = bean.getSkuList();
                int count = 0;
                String s = tv_pop_select.getText().toString();
                String[] split = s.split(" x ");
                // Strips the four-character prefix that the label is written with, leaving the
                // code before " x ". For example, a label holding the code "Red_L" and the count 2
                // yields "Red_L".
                String substring = split[0].substring(4);
                for (ProductDetailBean.ResultBean.SkuListBean skuListBean : skuList) {
                    if (skuListBean.getCode().equals(substring)) {
                        count = skuListBean.getStock();
                    }
                }
                // If no SKU code matches, count stays 0 and every press shows the out-of-stock
                // toast. For example, quantity 3 with stock 5 becomes 4, while quantity 5 with
                // stock 5 is refused.
                if (number >= count) {
                    ToastLong("库存不足");
                    return;
                }
                tv_pop_number.setText(String.valueOf(number + 1));
                String number1 = tv_pop_number.getText().toString();
                // Both the popup label and the main screen's spec label are rewritten, so they
                // show the same code and quantity.
                StringTools.setTextViewValue(tv_pop_select, substring + " x " + number1, "已选择：");
                StringTools.setTextViewValue(tv_product_selectspec, substring + " x " + number1, "");
            }
        });
        // Lowers the quantity by one and rewrites both labels with the code parsed from the popup
        // label.
        popview.findViewById(R.id.tv_pop_jian).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int number = Integer.valueOf(tv_pop_number.getText().toString());
                // The quantity never goes below 1. For example, pressing at 2 gives 1, and
                // pressing at 1 only shows a toast.
                if (number <= 1) {
                    ToastLong("不能再少了");
                    return;
                }
                tv_pop_number.setText(String.valueOf(number - 1));
                String s = tv_pop_select.getText().toString();
                String[] split = s.split(" x ");
                String substring = split[0].substring(4);
                String number1 = tv_pop_number.getText().toString();
                StringTools.setTextViewValue(tv_pop_select, substring + " x " + number1, "已选择：");
                StringTools.setTextViewValue(tv_product_selectspec, substring + " x " + number1, "");
            }
        });
        // Lists one row per spec; each row shows the spec title and a wrap of tappable item tags.
        MyListview listview = popview.findViewById(R.id.mlv_pop);
        listview.setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                return listspec.size();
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
                if (convertView == null) {
                    convertView = View.inflate(ProductDetailActivity.this, R.layout.item_prodect_tag, null);
                }
                final ProductDetailBean.ResultBean.SpecDtoListBean specDtoListBean = listspec.get(position);
                // A row is seeded with item 0 only when its position equals the map size, which
                // assumes rows are first built in order 0, 1, 2.
                if (maplectspec.size() == position) {
                    maplectspec.put(position, 0);
                }
                StringBuilder stringBuilder = new StringBuilder();
                Set<Integer> integers = maplectspec.keySet();
                // Joins the picked item title of every seeded row with "_", in the key-set order
                // of the HashMap. For example, picks "Red" and "L" give "Red_L", which must equal
                // a SKU code to match.
                for (int i : integers) {
                    stringBuilder.append(listspec.get(i).getItemList().get(maplectspec.get(i)).getTitle());
                    stringBuilder.append("_");
                }
                // Removes the trailing "_" left by the loop.
                stringBuilder.deleteCharAt(stringBuilder.length() - 1);
                String s = stringBuilder.toString();
                // The label shows the quantity that tv_pop_number holds. The plus and minus
                // handlers parse this label back, so its format "prefix + code + ' x ' + n" must
                // stay stable.
                StringTools.setTextViewValue(tv_pop_select, s + " x " + tv_pop_number.getText(), "已选择：");
                // Unlike the tag click handler, a miss here leaves skuid at its previous value.
                List<ProductDetailBean.ResultBean.SkuListBean> skuList = bean.getSkuList();
                for (ProductDetailBean.ResultBean.SkuListBean skuListBean : skuList) {
                    if (skuListBean.getCode().equals(s)) {
                        skuid = skuListBean.getId();
                        StringTools.setTextViewValue(tv_pop_price, skuListBean.getPrice(), "¥");
                        StringTools.setTextViewValue(product_stock, "（限购" + skuListBean.getStock() + "件）", "数量");
                        break;
                    }
                }
                TextView tv_pop_type = convertView.findViewById(R.id.tv_pop_type);
                WarpLinearLayout tl_pop_spec = convertView.findViewById(R.id.wl_pop_tags);
                // Rows can be reused through convertView, so the old tags are removed before the
                // tags for this spec are added.
                tl_pop_spec.removeAllViews();
                // 10 dp in pixels; the tags use 20 dp horizontal and 10 dp vertical padding.
                int dp10 = ScreenUtils.dip2px(ProductDetailActivity.this, 10);
                for (int i = 0; i < specDtoListBean.getItemList().size(); i++) {
                    final int finalI = i;
                    ProductDetailBean.ResultBean.SpecDtoListBean.ItemListBean itemListBean = specDtoListBean.getItemList().get(i);
                    TextView textView = new TextView(ProductDetailActivity.this);
                    textView.setPadding(dp10 * 2, dp10, dp10 * 2, dp10);
                    textView.setBackgroundResource(R.drawable.shape_ract_10);
                    // mutate gives this tag its own drawable, so changing its stroke does not
                    // change other tags that share the same background resource.
                    GradientDrawable gradientDrawable = (GradientDrawable) textView.getBackground().mutate();
                    // The stored index for this row decides which tag is drawn with the highlight
                    // color; all other tags are drawn in gray.
                    if (maplectspec.get(position) == i) {
                        textView.setTextColor(Color.parseColor("#3053ED"));
                        gradientDrawable.setStroke(2, Color.parseColor("#3053ED"));
                    } else {
                        textView.setTextColor(Color.parseColor("#AFAFAF"));
                        gradientDrawable.setStroke(2, Color.parseColor("#AFAFAF"));
                    }
                    textView.setTextSize(12);
                    textView.setGravity(Gravity.CENTER);
                    StringTools.setTextViewValue(textView, itemListBean.getTitle(), "");
                    tl_pop_spec.addView(textView);
                    textView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Records the tapped item for this row; the code below is then rebuilt
                            // from all rows, the same way getView does it.
                            maplectspec.put(position, finalI);

                            StringBuilder stringBuilder = new StringBuilder();
                            Set<Integer> integers = maplectspec.keySet();
                            for (int i : integers) {
                                stringBuilder.append(listspec.get(i).getItemList().get(maplectspec.get(i)).getTitle());
                                stringBuilder.append("_");
                            }
                            stringBuilder.deleteCharAt(stringBuilder.length() - 1);
                            String s1 = stringBuilder.toString();
                            String number1 = tv_pop_number.getText().toString();
                            StringTools.setTextViewValue(tv_pop_select, s1 + " x " + number1, "已选择：");
                            StringTools.setTextViewValue(tv_product_selectspec, s1 + " x " + number1, "");

                            List<ProductDetailBean.ResultBean.SkuListBean> skuList = bean.getSkuList();
                            int count = 0;
                            // A choice that matches no SKU clears skuid, so no earlier SKU is sent.
                            skuid = "";
                            for (ProductDetailBean.ResultBean.SkuListBean skuListBean : skuList) {
                                if (skuListBean.getCode().equals(s1)) {
                                    skuid = skuListBean.getId();
                                    count = skuListBean.getStock();
                                    StringTools.setTextViewValue(tv_pop_price, skuListBean.getPrice(), "¥");
                                    break;
                                }
                            }
                            StringTools.setTextViewValue(product_stock, "（限购" + count + "件）", "数量");
                            // Clamps the quantity down to the new SKU's stock. When the new
                            // selection has no matching SKU, the quantity stays.
                            if (!TextUtils.isEmpty(skuid) && Integer.valueOf(number1) > count) {
                                tv_pop_number.setText(String.valueOf(count));
                            }
                            // Redraws all rows so the highlights follow the new pick; this also
                            // runs getView again, which recomputes the labels.
                            notifyDataSetChanged();
                        }


                    });
                }
                StringTools.setTextViewValue(tv_pop_type, specDtoListBean.getTitle(), "");
                return convertView;
            }
        });
        // The last argument makes the popup focusable, so it takes touches and the back key.
        popupWindow = new PopupWindow(popview, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);

        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);

        int height = getWindowManager().getDefaultDisplay().getHeight();
        // Shows the popup below the anchor view with a y offset equal to minus the display height.
        popupWindow.showAsDropDown(v, 0, -height);

    }

    /**
     * Gives each banner page a loader that stretches the image to the view with FIT_XY. Clicks on
     * a page do nothing, and the banner rotates every 3000 ms.
     */
    private void setBanner(List<String> banners) {
        banner.setImageLoader(new ImageLoader() {
            @Override
            public void displayImage(Context context, Object path, ImageView imageView) {
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                LoadImage.displayimages((String) path, imageView);
            }
        });
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {

            }
        });
        //设置banner样式
        banner.setBannerStyle(BannerConfig.CIRCLE_INDICATOR);
        //设置指示器位置（当banner模式中有指示器时）
        banner.setIndicatorGravity(BannerConfig.RIGHT);
        //设置轮播时间
        banner.setDelayTime(3000);
        //设置图片
        banner.setImages(banners);
        // start is called last, after the loader, style and images have been set.
        banner.start();
    }

    /**
     * Shows one description line per row.
     */
    class TuijianAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return listdesc.size();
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
            if (convertView == null) {
                convertView = View.inflate(ProductDetailActivity.this, R.layout.item_product_tuijian, null);
            }
            String string = listdesc.get(position);
            TextView tv_title = convertView.findViewById(R.id.tv_title);
            StringTools.setTextViewValue(tv_title, string, "");
            return convertView;
        }
    }

    /**
     * Keeps the product body inside the WebView and swaps failed loads for a bundled error page.
     */
    class MyWebViewClient extends WebViewClient {
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            // This older callback form, with an error code and a URL, covers the failed load by
            // showing the asset page in the same WebView.
            webview.loadUrl("file:///android_asset/error.html");
        }

        /**
         * Returning true tells the WebView not to load the URL, so tapping a link in the product
         * body does nothing.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            return true;
        }
    }
}
