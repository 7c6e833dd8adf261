/*
 * Shows the user's cart grouped by shop, lets items be selected, re-counted and deleted, and keeps
 * a running selected count and total. Loading goes through the pull-to-refresh list: setRefreshing
 * fires onRefresh, which calls initdata, and its response replaces listcars and calls filldata to
 * redraw and end the refresh. Each shop row hosts its own nested product list. Selection lives in
 * listselectids, shared by the shop-level and item-level checkboxes, and every change calls updata
 * to recompute the footer and notifyDataSetChanged to redraw the icons. Quantity changes and
 * deletions go to the server, and a delete that succeeds triggers a full reload.
 */
package com.dorritia.qiyu.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorritia.qiyu.R;
import com.dorritia.qiyu.base.BaseActivity;
import com.dorritia.qiyu.base.BaseCallBack;
import com.dorritia.qiyu.bean.BaseBean;
import com.dorritia.qiyu.bean.ConfirmRequestBean;
import com.dorritia.qiyu.bean.ShopCarBean;
import com.dorritia.qiyu.http.HttpRequest;
import com.dorritia.qiyu.utils.ListViewUtil;
import com.dorritia.qiyu.utils.LoadImage;
import com.dorritia.qiyu.utils.StringTools;
import com.dorritia.qiyu.views.MyListview;
import com.dorritia.qiyu.views.RoundCornerImageView;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.longsh.optionframelibrary.OptionMaterialDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 购物车的页面
 */

public class ShoppingCarActivity extends BaseActivity implements PullToRefreshBase.OnRefreshListener<ListView> {


    @BindView(R.id.plv_shopcar)
    PullToRefreshListView plv_shopcar;
    @BindView(R.id.tv_shopcar_yixuanzenumber)
    TextView tv_shopcar_yixuanzenumber;
    @BindView(R.id.tv_shopcar_allprice)
    TextView tv_shopcar_allprice;
    @BindView(R.id.ll_nodata)
    LinearLayout ll_nodata;
    @BindView(R.id.rl_data)
    RelativeLayout rl_data;
    /**
     * Created on the first successful load and reused afterwards; it is null until then.
     */
    private ShopCarAdapter adapter;
    /**
     * One entry per shop, each holding its cart items; cleared and refilled on every successful
     * load.
     */
    private List<ShopCarBean.ResultBean> listcars = new ArrayList<>();
    /**
     * Cart items currently ticked, across all shops. It is cleared on reload, and both the footer
     * totals and every item icon are derived from it.
     */
    private List<ShopCarBean.ResultBean.CartsBean> listselectids = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shopping_car);
        ButterKnife.bind(this);
        setTitle("购物车");
        initview();
        // After a 250 ms delay, setRefreshing shows the refresh header and fires onRefresh. This
        // is how the first load starts, since onCreate never calls initdata directly.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                plv_shopcar.setRefreshing();
            }
        }, 250);
    }

    private void initdata() {
        // No parameters are passed. Every outcome must reach onRefreshComplete, either in these
        // callbacks or through filldata, or the refresh header keeps spinning.
        HttpRequest.HttpRequestAsGet(this, "https://api.example/jeecg-boot/com.qiyu/mallShoppingCart/MyListForApp", null, new BaseCallBack<ShopCarBean>() {
            @Override
            public void onError() {
                ToastLong(getString(R.string.network_error));
                plv_shopcar.onRefreshComplete();
            }

            @Override
            public void onResponse(ShopCarBean shopCarBean) {
                if (shopCarBean.isSuccess()) {
                    // Clearing before addAll replaces the data rather than appending, so repeated
                    // refreshes do not duplicate shops.
                    listcars.clear();
                    listselectids.clear();
                    updata();
                    listcars.addAll(shopCarBean.getResult());
                    // An empty result swaps the list area for the empty-state layout. filldata
                    // still runs so that the refresh ends.
                    if (listcars.size() == 0) {
                        ll_nodata.setVisibility(View.VISIBLE);
                        rl_data.setVisibility(View.GONE);
                    }else {
                        ll_nodata.setVisibility(View.GONE);
                        rl_data.setVisibility(View.VISIBLE);
                    }
                    filldata();
                } else {
                    ToastLong(shopCarBean.getMessage());
                    plv_shopcar.onRefreshComplete();
                }
            }
        });
    }

    private void initview() {
        // Pulling only from the top triggers onRefresh; there is no load-more from the bottom.
        plv_shopcar.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        plv_shopcar.setOnRefreshListener(this);
        ListViewUtil.setTextForListView(this, plv_shopcar);
        // Checkout hands the ticked lines' ids, comma-separated, to the order form; the server
        // builds the order from those cart lines.
        findViewById(R.id.btn_checkout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listselectids.size() == 0) {
                    ToastLong("请选择商品");
                    return;
                }
                StringBuilder ids = new StringBuilder();
                for (ShopCarBean.ResultBean.CartsBean cartsBean : listselectids) {
                    ids.append(ids.length() == 0 ? "" : ",").append(cartsBean.getId());
                }
                ConfirmRequestBean bean = new ConfirmRequestBean();
                bean.setCartIds(ids.toString());
                startActivity(new Intent(ShoppingCarActivity.this, ConfirmOrderActivity.class).putExtra("bean", bean));
            }
        });
    }

    private void filldata() {
        // The adapter reads listcars directly, so after the first load a notify is enough to show
        // new data.
        if (adapter == null) {
            adapter = new ShopCarAdapter();
            plv_shopcar.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
        plv_shopcar.onRefreshComplete();
    }

    @Override
    public void onRefresh(PullToRefreshBase<ListView> refreshView) {
        initdata();
    }

    /**
     * Binds one row per shop: a shop checkbox, the shop name and a nested product list built from
     * that shop's carts. A fresh inner adapter is set on every bind, so redrawing this adapter
     * also redraws every product icon from listselectids.
     */
    class ShopCarAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return listcars.size();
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
        public View getView(int i, View view, ViewGroup viewGroup) {
            if (view == null) {
                view = View.inflate(ShoppingCarActivity.this, R.layout.item_shopcar, null);
            }
            final ShopCarBean.ResultBean shopCarBean = listcars.get(i);
            final List<ShopCarBean.ResultBean.CartsBean> cartsBeans = shopCarBean.getCarts();
            TextView tv_shopcar_name = view.findViewById(R.id.tv_shopcar_name);
            final ImageView iv_shopcar_serlect = view.findViewById(R.id.iv_shopcar_serlect);
            // The shop checkbox reads as selected while every item of the shop is in listselectids,
            // on each bind and at each tap.
            iv_shopcar_serlect.setImageResource(listselectids.containsAll(cartsBeans) ? R.mipmap.xuanzhong : R.mipmap.weixuanzhong);
            iv_shopcar_serlect.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listselectids.containsAll(cartsBeans)) {
                        iv_shopcar_serlect.setImageResource(R.mipmap.weixuanzhong);
                        // Deselecting a shop removes every one of its items, including ones that
                        // were ticked individually.
                        for (ShopCarBean.ResultBean.CartsBean cartsBean : cartsBeans) {
                            listselectids.remove(cartsBean);
                        }

                    } else {
                        iv_shopcar_serlect.setImageResource(R.mipmap.xuanzhong);
                        for (ShopCarBean.ResultBean.CartsBean cartsBean : cartsBeans) {
                            // items already selected one by one must not be counted twice
                            if (!listselectids.contains(cartsBean)) {
                                listselectids.add(cartsBean);
                            }
                        }
                    }
                    // updata refreshes the footer. Notifying this outer adapter rebinds the shops,
                    // which redraws the item icons inside them.
                    updata();
                    notifyDataSetChanged();
                }
            });
            StringTools.setTextViewValue(tv_shopcar_name, shopCarBean.getName(), "");
            MyListview mlv_car_product = view.findViewById(R.id.mlv_car_product);
            mlv_car_product.setAdapter(new BaseAdapter() {
                @Override
                public int getCount() {
                    return cartsBeans.size();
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
                    if (view == null) {
                        view = View.inflate(ShoppingCarActivity.this, R.layout.item_shopcar_product, null);
                    }
                    // cartsBean is captured by the listeners below, so each button acts on the
                    // item this row was last bound to.
                    final ShopCarBean.ResultBean.CartsBean cartsBean = cartsBeans.get(position);
                    RoundCornerImageView niv_shopcar_img = view.findViewById(R.id.niv_shopcar_img);
                    TextView tv_car_product_name = view.findViewById(R.id.tv_car_product_name);
                    TextView tv_car_product_price = view.findViewById(R.id.tv_car_product_price);
                    TextView tv_car_product_number = view.findViewById(R.id.tv_car_product_number);
                    final TextView tv_shopcar_number = view.findViewById(R.id.tv_shopcar_number);
                    final ImageView iv_shopcar_item_select = view.findViewById(R.id.iv_shopcar_item_select);
                    // Image and title are set only when goodsDto is present.
                    if (cartsBean.getGoodsDto()!=null){
                        LoadImage.displayimages(cartsBean.getGoodsDto().getPicUrls(), niv_shopcar_img);
                        StringTools.setTextViewValue(tv_car_product_name, cartsBean.getGoodsDto().getTitle(),"");
                    }
                    // With a SKU, the price and code come from it. Without one, the goods'
                    // priceDown is shown and the code is blanked.
                    if (cartsBean.getSku() != null) {
                        StringTools.setTextViewValue(tv_car_product_price, cartsBean.getSku().getPrice(), "¥");
                        StringTools.setTextViewValue(tv_car_product_number, cartsBean.getSku().getCode(), "");
                    }else {
                        StringTools.setTextViewValue(tv_car_product_price, cartsBean.getGoodsDto() == null ? null : cartsBean.getGoodsDto().getPriceDown(), "¥");
                        StringTools.setTextViewValue(tv_car_product_number, "","");
                    }
                    StringTools.setTextViewValue(tv_shopcar_number,cartsBean.getQuantity(),"");
                    // The item icon and tag are reset from listselectids on every bind, so they
                    // stay in step with shop-level selection.
                    if (listselectids.contains(cartsBean)) {
                        iv_shopcar_item_select.setImageResource(R.mipmap.xuanzhong);
                        iv_shopcar_item_select.setTag("select");
                    } else {
                        iv_shopcar_item_select.setImageResource(R.mipmap.weixuanzhong);
                        iv_shopcar_item_select.setTag("unselect");
                    }
                    iv_shopcar_item_select.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Object tag = view.getTag();
                            if (tag != null && tag.equals("select")) {
                                view.setTag("unselect");
                                iv_shopcar_item_select.setImageResource(R.mipmap.weixuanzhong);
                                // Adding has no duplicate check here; the tag set at bind time is
                                // "unselect" only when the item is absent from listselectids, so
                                // an add follows that state.
                                listselectids.remove(cartsBean);
                            } else {
                                view.setTag("select");
                                iv_shopcar_item_select.setImageResource(R.mipmap.xuanzhong);
                                listselectids.add(cartsBean);
                            }
                            updata();
                            iv_shopcar_serlect.setImageResource(listselectids.containsAll(cartsBeans) ? R.mipmap.xuanzhong : R.mipmap.weixuanzhong);
                            // This notifies the inner product adapter, so only this shop's items
                            // are redrawn; the shop checkbox is set just above.
                            notifyDataSetChanged();
                        }
                    });
                    view.findViewById(R.id.tv_shopcar_jian).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The count is read back from the text view, not the bean. For
                            // example, a shown 3 becomes 2 and 2 is sent; at 1, the tap only shows
                            // a toast.
                            int number = Integer.valueOf(tv_shopcar_number.getText().toString());
                            if (number <= 1) {
                                ToastLong("不能再少了");
                                return;
                            }
                            number--;
                            tv_shopcar_number.setText(String.valueOf(number));
                            EditCartNumber(number,cartsBean);
                        }
                    });
                    view.findViewById(R.id.tv_shopcar_jia).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            int number = Integer.valueOf(tv_shopcar_number.getText().toString());
                            // The upper bound is the SKU stock. With stock 5 and 5 shown, the tap
                            // stops with a toast; with 4 shown, it becomes 5 and 5 is sent. A line
                            // without a SKU leaves the bound to the server.
                            if (cartsBean.getSku() != null && number >= cartsBean.getSku().getStock()) {
                                ToastLong("库存不足");
                                return;
                            }
                            number++;
                            tv_shopcar_number.setText(String.valueOf(number));
                            EditCartNumber(number,cartsBean);
                        }
                    });
                    return view;
                }
            });
            // Long-pressing a product asks for confirmation, then deletes that cart line on the
            // server by its id.
            mlv_car_product.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
                @Override
                public boolean onItemLongClick(AdapterView<?> adapterView, View view, final int position, long l) {
                    final OptionMaterialDialog mMaterialDialog = new OptionMaterialDialog(ShoppingCarActivity.this);
                    mMaterialDialog.setTitle("提示")
                            .setMessage("确定删除该商品？")
                            .setPositiveButton(getString(R.string.shi), new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    mMaterialDialog.dismiss();
                                    Map<String, Object> stringObjectMap = new HashMap<>();
                                    // position and cartsBeans are captured at the long press, so
                                    // the id sent is that of the pressed item.
                                    stringObjectMap.put("id",cartsBeans.get(position).getId());
                                    HttpRequest.HttpRequestAsDelete(ShoppingCarActivity.this, "https://api.example/jeecg-boot/com.qiyu/mallShoppingCart/deleteForApp", stringObjectMap, new BaseCallBack<BaseBean>() {
                                        @Override
                                        public void onError() {
                                            ToastLong(getString(R.string.network_error));

                                        }

                                        @Override
                                        public void onResponse(BaseBean baseBean) {
                                            if (baseBean.isSuccess()){
                                                // On success the whole cart is reloaded through the
                                                // refresh listener, rather than the row being
                                                // removed locally.
                                                plv_shopcar.setRefreshing();
                                            }else {
                                                ToastLong(baseBean.getMessage());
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
                    return false;
                }
            });
            return view;
        }
    }

    /**
     * 修改商品数量
     */
    private void EditCartNumber(int namber, ShopCarBean.ResultBean.CartsBean cartsBean) {
        // Sends the new quantity for one cart line with PUT, identified by its id together with
        // its goods and shop ids.
        Map<String, Object> stringObjectMap = new HashMap<>();
        stringObjectMap.put("goodsId",cartsBean.getGoodsId());
        stringObjectMap.put("quantity",namber);
        stringObjectMap.put("id",cartsBean.getId());
        stringObjectMap.put("shopId",cartsBean.getShopId());
        HttpRequest.HttpRequestAsPut(this, "https://api.example/jeecg-boot/com.qiyu/mallShoppingCart/editForApp", stringObjectMap, new BaseCallBack<BaseBean>() {
            @Override
            public void onError() {
                ToastLong(getString(R.string.network_error));
                // Rebinding shows the count the line still has.
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onResponse(BaseBean baseBean) {
                // On success the line keeps the new count and the footer follows; the caller has
                // already updated the displayed count, which a refusal puts back.
                if (!baseBean.isSuccess()){
                    ToastLong(baseBean.getMessage());
                    adapter.notifyDataSetChanged();
                } else {
                    cartsBean.setQuantity(namber);
                    updata();
                }
            }
        });
    }

    /**
     * Recomputes the footer from listselectids: the count in full-width brackets, and the sum of
     * each selected item's SKU price (the goods' priceDown for an item without a SKU, as its row
     * shows) times its quantity. For example, two selected items priced 30 x 1 and 45.5 x 2 give
     * a count of 2 and a total of 121.00.
     */
    private void updata() {
        StringTools.setTextViewValue(tv_shopcar_yixuanzenumber, "（" + listselectids.size() + "）", "已选");
        double price = 0;
        for (ShopCarBean.ResultBean.CartsBean cartsBean : listselectids) {
            if (cartsBean.getSku() != null) {
                price += cartsBean.getSku().getPrice() * cartsBean.getQuantity();
            } else if (cartsBean.getGoodsDto() != null && !TextUtils.isEmpty(cartsBean.getGoodsDto().getPriceDown())) {
                price += Double.parseDouble(cartsBean.getGoodsDto().getPriceDown()) * cartsBean.getQuantity();
            }
        }
        StringTools.setTextViewValue(tv_shopcar_allprice, String.format("%.2f", price), "¥");
    }
}
