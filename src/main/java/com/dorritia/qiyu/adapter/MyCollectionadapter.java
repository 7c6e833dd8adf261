/*
 * Fills collection rows in a RecyclerView from a list of records. Each bound row loads the
 * record's picture into a rounded image view, shows its title and its priceDown value, and wires a
 * delete area. The ViewHolder looks up its views once at creation, so onBindViewHolder only sets
 * content.
 */
package com.dorritia.qiyu.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorritia.qiyu.R;
import com.dorritia.qiyu.bean.CollectionBean;
import com.dorritia.qiyu.utils.LoadImage;
import com.dorritia.qiyu.utils.StringTools;
import com.dorritia.qiyu.utils.ToastUtil;
import com.dorritia.qiyu.views.RoundCornerImageView;

import java.util.List;

public class MyCollectionadapter extends RecyclerView.Adapter<MyCollectionadapter.ViewHolder> {
    private List<CollectionBean.ResultBean.RecordsBean> listbean;
    private Context context;

    public MyCollectionadapter(List<CollectionBean.ResultBean.RecordsBean> listbean, Context context) {
        this.listbean = listbean;
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(context).inflate(R.layout.item_collection,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // RecyclerView passes a position in 0..getItemCount()-1, and both read the same list, so
        // the lookup stays in range.
        CollectionBean.ResultBean.RecordsBean bean = listbean.get(position);
        LoadImage.displayimagRoundImage(bean.getPicUrls(),holder.riv_img);
        StringTools.setTextViewValue(holder.tv_name,bean.getTitle(),"");
        // "¥" is passed with priceDown, while the title gets an empty string in the same argument.
        StringTools.setTextViewValue(holder.tv_price,bean.getPriceDown(),"¥");
        // The listener is replaced on every bind because holders are reused across positions.
        holder.ll_del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ToastUtil.makeLongText(context,"删除");
            }
        });
    }

    @Override
    public int getItemCount() {
        return listbean.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        RoundCornerImageView riv_img;
        TextView tv_name,tv_price,tv_goumai;
        LinearLayout ll_del;
        /**
         * findViewById returns null if item_collection lacks an id, and that would only fail
         * later, at bind time.
         */
        public ViewHolder(View view){
            super(view);
            riv_img = view.findViewById(R.id.riv_img);
            tv_name = view.findViewById(R.id.tv_name);
            tv_price = view.findViewById(R.id.tv_price);
            tv_goumai = view.findViewById(R.id.tv_goumai);
            ll_del = view.findViewById(R.id.ll_del);
        }
    }
}
