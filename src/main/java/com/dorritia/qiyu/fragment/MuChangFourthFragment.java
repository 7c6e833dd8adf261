/*
 * Shows up to three badge images from a detail record. setData checks three boolean flags. For
 * each flag that is true, it loads the matching image into its image view and makes the
 * surrounding container visible. A false flag leaves its container as it is, and nothing here
 * hides a container again, so a badge shown by an earlier call stays visible. The views are bound
 * in onCreateView, so setData needs the view to exist.
 */
package com.dorritia.qiyu.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorritia.qiyu.R;
import com.dorritia.qiyu.base.BaseFragment;
import com.dorritia.qiyu.bean.MuChangDetailBean;
import com.dorritia.qiyu.utils.LoadImage;

public class MuChangFourthFragment extends BaseFragment {


    @BindView(R.id.rl_muchang_tags_1)
    RelativeLayout rl_muchang_tags_1;
    @BindView(R.id.iv_muchang_tags_1)
    ImageView iv_muchang_tags_1;
    @BindView(R.id.rl_muchang_tags_2)
    RelativeLayout rl_muchang_tags_2;
    @BindView(R.id.iv_muchang_tags_2)
    ImageView iv_muchang_tags_2;
    @BindView(R.id.rl_muchang_tags_3)
    RelativeLayout rl_muchang_tags_3;
    @BindView(R.id.iv_muchang_tags_3)
    ImageView iv_muchang_tags_3;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_muchang_fourth, container, false);
        ButterKnife.bind(this,view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initview();
        initdata();
    }

    /**
     * The three checks are independent; for example, if only the second flag is true, only the
     * second container is shown.
     */
    public void setData(MuChangDetailBean.ResultBean data) {
        if (data.getIsIot()){
            LoadImage.displayimages(data.getIot(),iv_muchang_tags_1);
            rl_muchang_tags_1.setVisibility(View.VISIBLE);
        }
        if (data.getIsBap()){
            LoadImage.displayimages(data.getBap(),iv_muchang_tags_2);
            rl_muchang_tags_2.setVisibility(View.VISIBLE);
        }
        if (data.getIsAscCerti()){
            LoadImage.displayimages(data.getAscCerti(),iv_muchang_tags_3);
            rl_muchang_tags_3.setVisibility(View.VISIBLE);
        }
    }

    private void initdata() {

    }

    private void initview() {
    }
}
