/*
 * Shows a grid of goods for the shop whose id is passed to setData. setData stores the id and
 * requests the goods list. A successful response replaces listbean and hands it to filldata. A
 * response that is not successful shows the server message in a long toast, and a request error
 * shows the network error string. Myadapter draws each record with its image, title, a price text
 * built as the price plus "/kg", and a sold count built as "已售" plus sales. For example, price
 * 12.5 and sales 30 give "12.5/kg" and "已售30".
 */
package com.dorritia.qiyu.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorritia.qiyu.R;
import com.dorritia.qiyu.base.BaseCallBack;
import com.dorritia.qiyu.base.BaseFragment;
import com.dorritia.qiyu.bean.MuChangDetailBean;
import com.dorritia.qiyu.bean.ProductListBean;
import com.dorritia.qiyu.http.HttpRequest;
import com.dorritia.qiyu.utils.LoadImage;
import com.dorritia.qiyu.utils.StringTools;
import com.dorritia.qiyu.views.RoundCornerImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MuChangSecondFragment extends BaseFragment {


    @BindView(R.id.gv_products)
    GridView gv_products;
    /**
     * Empty until setData runs; initdata is only called from setData, so each request carries the
     * id that setData stored.
     */
    private String shopid = "";
    /**
     * Created on the first successful response and reused after that.
     */
    private Myadapter myadapter;
    private List<ProductListBean.ResultBean.RecordsBean> listbean = new ArrayList<>();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_muchang_second, container, false);
        ButterKnife.bind(this,view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initview();
    }

    private void initdata() {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("shopId", shopid);
        HttpRequest.HttpRequestAsGet(getActivity(), "https://backend.example/jeecg-boot/com.qiyu/mallGoods/list", map, new BaseCallBack<ProductListBean>() {
            @Override
            public void onResponse(ProductListBean bean) {
                if (bean.isSuccess()){
                    listbean.clear();
                    listbean.addAll(bean.getResult().getRecords());

                    filldata();
                } else {
                    ToastLong(bean.getMessage());
                }
            }
            @Override
            public void onError() {
                ToastLong(getString(R.string.network_error));
            }
        });
    }

    private void filldata() {
        // The first success attaches a new adapter; later successes only notify it, so the grid
        // keeps a single adapter reading listbean.
        if (myadapter==null){
            myadapter = new Myadapter();
            gv_products.setAdapter(myadapter);
        }else {
            myadapter.notifyDataSetChanged();
        }


    }

    public void setData(MuChangDetailBean.ResultBean data) {
        this.shopid = data.getId();
        // Every call starts a new request, and the latest successful response decides what the
        // grid shows.
        initdata();
    }
    private void initview() {

    }
    class Myadapter extends BaseAdapter {
        @Override
        public int getCount() {
            return listbean.size();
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
            if (view ==null){
                view=View.inflate(getContext(), R.layout.item_muchang_prodect,null);
            }
            // i is below getCount(), which is listbean.size(), so this get stays in range.
            ProductListBean.ResultBean.RecordsBean recordsBean = listbean.get(i);
            RoundCornerImageView niv_good_img = view.findViewById(R.id.niv_good_img);
            TextView tv_good_title = view.findViewById(R.id.tv_good_title);
            TextView tv_price = view.findViewById(R.id.tv_price);
            TextView tv_sale = view.findViewById(R.id.tv_sale);
            LoadImage.displayimages(recordsBean.getPicUrls(),niv_good_img);
            StringTools.setTextViewValue(tv_good_title,recordsBean.getTitle(),"");
            // The price text is the price followed by "/kg"; for example, 8 becomes "8/kg".
            StringTools.setTextViewValue(tv_price,recordsBean.getPriceDown()+"/kg","¥");
            StringTools.setTextViewValue(tv_sale,"已售"+recordsBean.getSales(),"");

            return view;
        }
    }
}
