package com.dorritia.qiyu.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorritia.qiyu.R;
import com.dorritia.qiyu.activity.MessageListActivity;
import com.dorritia.qiyu.base.BaseCallBack;
import com.dorritia.qiyu.base.BaseFragment;
import com.dorritia.qiyu.bean.AnnountCementBean;
import com.dorritia.qiyu.http.HttpRequest;

public class ThirdFragment extends BaseFragment {
    @BindView(R.id.tv_weidunumber)
    TextView tv_weidunumber;
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_third, container, false);
        ButterKnife.bind(this, view);
        return view;
    }
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initview();
        initdata();
    }

    private void initdata() {
        HttpRequest.HttpRequestAsGet(getActivity(), "https://api.example/jeecg-boot/sys/annountCement/listByUser", null, new BaseCallBack<AnnountCementBean>() {
            @Override
            public void onError() {

            }

            @Override
            public void onResponse(AnnountCementBean data) {
                if(data.isSuccess()){
                    int number = data.getResult().getAnntMsgTotal() + data.getResult().getSysMsgTotal();
                    if(number == 0){
                        tv_weidunumber.setVisibility(View.INVISIBLE);
                    }else{
                        tv_weidunumber.setVisibility(View.VISIBLE);
                        tv_weidunumber.setText(String.valueOf(number));
                    }
                }
            }
        });
    }

    @OnClick({R.id.rl_tongzhi, R.id.rl_shangjia})
    public void click(View view){
        Intent intent = new Intent();
        switch (view.getId()){
            case R.id.rl_tongzhi:
                //消息
                intent.setClass(getContext(), MessageListActivity.class);
                intent.putExtra("type", "1");
                startActivity(intent);
                break;
            case R.id.rl_shangjia:
                //商家
                intent.setClass(getContext(), MessageListActivity.class);
                intent.putExtra("type", "2");
                startActivity(intent);
                break;
        }
    }
    private void initview() {

    }
}
