/*
 * Shows the tracking events for one order's shipment. initview reads the order id, tracking number
 * and courier name from the launching intent and fills the header. initdata then requests the
 * events with a GET call. On success, the response message is parsed again as JSON and its event
 * list replaces listbean. WuLiuAdapter then draws one timeline row per event. A copy button puts
 * the tracking number on the clipboard. initview must run before initdata, because the request
 * sends the id that initview reads.
 */
package com.dorritia.qiyu.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorritia.qiyu.R;
import com.dorritia.qiyu.base.BaseActivity;
import com.dorritia.qiyu.base.BaseCallBack;
import com.dorritia.qiyu.bean.ExpressBean;
import com.dorritia.qiyu.bean.WuLiuBean;
import com.dorritia.qiyu.http.HttpRequest;
import com.dorritia.qiyu.utils.JsonUtils;
import com.dorritia.qiyu.utils.ScreenUtils;
import com.dorritia.qiyu.utils.StringTools;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @Description: 物流信息
 */

public class OrderTrackActivity extends BaseActivity{
    @BindView(R.id.tv_genzong_gongsi)
    TextView tv_genzong_gongsi;
    @BindView(R.id.tv_number)
    TextView tv_number;
    @BindView(R.id.lv_wuliu)
    ListView lv_wuliu;
    private String id;
    private String expressNumber;
    private String courierName;
    /**
     * Shared with WuLiuAdapter, which reads it by position. It is cleared and refilled in place,
     * so the adapter always sees the same list object.
     */
    private List<WuLiuBean.MsgBean.ContextBean> listbean=new ArrayList<>();
    private WuLiuAdapter wuLiuAdapter;
    /**
     * Formats every event time as a four-digit year, then month and day, all separated by dots,
     * then 24-hour time with seconds. It is only used from getView, which runs on the UI thread.
     */
    private SimpleDateFormat sdf=new SimpleDateFormat("yyyy.MM.dd HH:mm:ss");
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_track);
        // Binding must follow setContentView so the annotated views exist to be found.
        ButterKnife.bind(this);
        setTitle("订单跟踪");
        initview();
        initdata();
    }

    private void initdata() {
        // The dialog stays up until one of the two callbacks below dismisses it.
        showWaitDialog();
        Map<String,Object> map=new HashMap<>();
        // If the launching intent had no "id" extra, the map holds null under "orderId".
        map.put("orderId",id);
        HttpRequest.HttpRequestAsGet(OrderTrackActivity.this, "https://shop.example/jeecg-boot/com.qiyu/mallOrder/getOrderExpressDeliveryForApp", map, new BaseCallBack<ExpressBean>() {
            @Override
            public void onError() {
                dismissWaitDialog();
                ToastLong(getString(R.string.network_error));
            }

            @Override
            public void onResponse(ExpressBean response) {
                dismissWaitDialog();
                if (response.isSuccess()){
                    // The message field carries the tracking data as a JSON string, so it is
                    // parsed a second time here into WuLiuBean.
                    WuLiuBean wuLiuBean = JsonUtils.fromJson(response.getMessage(), WuLiuBean.class);
                    // Clearing first means a repeated request replaces the shown events instead of
                    // appending to them.
                    listbean.clear();
                    listbean.addAll(wuLiuBean.getMsg().getContext());
                    filldata();
                }else {
                    // On a failed response, the message text is shown to the user as is.
                    ToastLong(response.getMessage());
                }


            }

        });
    }

    private void initview() {
        id = getIntent().getStringExtra("id");
        expressNumber = getIntent().getStringExtra("expressNumber");
        courierName = getIntent().getStringExtra("courierName");
        // The header text is set through StringTools with a label prefix, so the courier name and
        // tracking number appear after their labels.
        StringTools.setTextViewValue(tv_genzong_gongsi,courierName,"快递公司：");
        StringTools.setTextViewValue(tv_number,expressNumber,"运单号码：");
    }

    private void filldata() {
        // The first call creates the adapter and attaches it, which makes the list read listbean.
        // Later calls only signal that listbean has changed.
        if (wuLiuAdapter==null){
            wuLiuAdapter=new WuLiuAdapter();
            lv_wuliu.setAdapter(wuLiuAdapter);
        }else {
            wuLiuAdapter.notifyDataSetChanged();
        }
    }

    @OnClick({R.id.tv_fuzhi})
    public void click(View v){
        switch (v.getId()){
            case R.id.tv_fuzhi:
//                复制到剪切板
                ClipboardManager clipboard = (ClipboardManager)
                        getSystemService(Context.CLIPBOARD_SERVICE);
                // Copies the raw tracking number from the intent, not the header text with its
                // label prefix.
                ClipData clip = ClipData.newPlainText("Label", expressNumber);
                clipboard.setPrimaryClip(clip);
                ToastLong("已复制到剪切板");
                break;
        }
    }
    /**
     * Draws one timeline row per entry in listbean. Position 0 is the first event in the list the
     * server returned.
     */
    class WuLiuAdapter extends BaseAdapter{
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
            // A recycled row is reused when offered, otherwise item_genzong is inflated. Every
            // branch below sets the same properties again, so a reused row never keeps another
            // position's styling.
            if (convertView==null){
                convertView=View.inflate(OrderTrackActivity.this,R.layout.item_genzong,null);
            }
            WuLiuBean.MsgBean.ContextBean contextBean = listbean.get(position);
            View view1 = convertView.findViewById(R.id.view1);
            TextView view2 = convertView.findViewById(R.id.view2);
            View view3 = convertView.findViewById(R.id.view3);
            TextView tv_genzong_xinxi = convertView.findViewById(R.id.tv_genzong_xinxi);
            TextView tv_time = convertView.findViewById(R.id.tv_time);
            StringTools.setTextViewValue(tv_genzong_xinxi,contextBean.getDesc(),"");
            Date date=new Date();
            // The event time is treated as epoch milliseconds, which is what Date.setTime expects.
            date.setTime(contextBean.getTime());
            StringTools.setTextViewValue(tv_time,sdf.format(date),"");

            // Row 0 hides view1 and keeps view3, and has its own colors for the dot and the text.
            // The last row instead hides view3 and uses the grey style; rows between get the
            // middle style.
            if (position==0){
                view1.setVisibility(View.INVISIBLE);
                view3.setVisibility(View.VISIBLE);
                ((GradientDrawable)view2.getBackground()).setColor(Color.parseColor("#3054ED"));
                view2.setText("");
                // Replaces view2's layout params with a 9 dp square converted to pixels. Any
                // margins or weight from the layout are dropped, because fresh
                // LinearLayout.LayoutParams carry none.
                view2.setLayoutParams(new LinearLayout.LayoutParams(ScreenUtils.dip2px(OrderTrackActivity.this,9),ScreenUtils.dip2px(OrderTrackActivity.this,9)));
                tv_genzong_xinxi.setTextColor(Color.parseColor("#F21414"));
            }else if (position==getCount()-1){
                view1.setVisibility(View.VISIBLE);
                view3.setVisibility(View.INVISIBLE);
                ((GradientDrawable)view2.getBackground()).setColor(Color.parseColor("#CECECE"));
                view2.setText("");
                view2.setLayoutParams(new LinearLayout.LayoutParams(ScreenUtils.dip2px(OrderTrackActivity.this,9),ScreenUtils.dip2px(OrderTrackActivity.this,9)));
                tv_genzong_xinxi.setTextColor(Color.parseColor("#0A1237"));
            }else {
                view1.setVisibility(View.VISIBLE);
                view3.setVisibility(View.VISIBLE);
                ((GradientDrawable)view2.getBackground()).setColor(Color.parseColor("#CECECE"));
                view2.setText("");
                view2.setLayoutParams(new LinearLayout.LayoutParams(ScreenUtils.dip2px(OrderTrackActivity.this,9),ScreenUtils.dip2px(OrderTrackActivity.this,9)));
                tv_genzong_xinxi.setTextColor(Color.parseColor("#0A1237"));
            }
            return convertView;
        }
    }
}
