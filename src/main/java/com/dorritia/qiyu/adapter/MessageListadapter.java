/*
 * Binds a list of message records into RecyclerView rows, choosing the icon, the title's extra
 * text and the unread marker from each record's string flags. onCreateViewHolder inflates
 * item_messagelist, and the ViewHolder looks up its child views once, so onBindViewHolder only
 * fills them in. Tapping a row opens MessageDetailActivity with the record id, using the Context
 * passed to the constructor.
 */
package com.dorritia.qiyu.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dorritia.qiyu.R;
import com.dorritia.qiyu.activity.MessageDetailActivity;
import com.dorritia.qiyu.bean.MessageBean;
import com.dorritia.qiyu.utils.StringTools;
import com.dorritia.qiyu.utils.ToastUtil;

import java.util.List;

public class MessageListadapter extends RecyclerView.Adapter<MessageListadapter.ViewHolder> {
    /**
     * Held by reference, not copied: onBindViewHolder reads it by position and getItemCount by
     * size, so changes to it show only after the adapter is notified.
     */
    private List<MessageBean.ResultBean.RecordsBean> listbean;
    private Context context;

    public MessageListadapter(List<MessageBean.ResultBean.RecordsBean> listbean, Context context) {
        this.listbean = listbean;
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_messagelist,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // readFlag and msgCategory must be non-null, since equals is called on them directly. With
        // readFlag "0" the marker is VISIBLE; any other value makes it INVISIBLE, which keeps its
        // layout space.
        MessageBean.ResultBean.RecordsBean bean = listbean.get(position);
        holder.view_read.setVisibility(bean.getReadFlag().equals("0")?View.VISIBLE:View.INVISIBLE);
        // Category "1" selects the gonggao icon and the "公告：" argument below; any other value, for
        // example "2", gets tongzhi and "通知：".
        holder.iv_img.setImageResource(bean.getMsgCategory().equals("1")?R.mipmap.gonggao:R.mipmap.tongzhi);
        StringTools.setTextViewValue(holder.tv_title,bean.getTitile(),bean.getMsgCategory().equals("1")?"公告：":"通知：");
        StringTools.setTextViewValue(holder.tv_content,bean.getMsgAbstract(),"");
        // The send time is passed through friendlyTime with false before it is set on the view.
        StringTools.setTextViewValue(holder.tv_time,StringTools.friendlyTime(bean.getSendTime(),false),"");

        // Listeners are set again on every bind because holders are recycled; each one captures
        // the bean for the current position, so a reused row opens its new item, not the previous
        // one.
        holder.rl_main.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, MessageDetailActivity.class);
                intent.putExtra("id",bean.getId());
                context.startActivity(intent);
            }
        });
        holder.ll_del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only shows a long toast with the text 删除.
                ToastUtil.makeLongText(context,"删除");
            }
        });
    }

    @Override
    public int getItemCount() {
        return listbean.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView iv_img;
        TextView tv_title,tv_content,tv_time;
        View view_read;
        LinearLayout ll_del;
        RelativeLayout rl_main;

        public ViewHolder(View view) {
            super(view);
            iv_img = view.findViewById(R.id.iv_img);
            tv_title = view.findViewById(R.id.tv_title);
            tv_content = view.findViewById(R.id.tv_content);
            tv_time = view.findViewById(R.id.tv_time);
            view_read = view.findViewById(R.id.view_read);
            ll_del = view.findViewById(R.id.ll_del);
            rl_main = view.findViewById(R.id.rl_main);
        }
    }
}
