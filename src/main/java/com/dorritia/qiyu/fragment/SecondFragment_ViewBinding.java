package com.dorritia.qiyu.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorritia.qiyu.R;
import com.dorritia.qiyu.views.HorizontalListView;
import com.dorritia.qiyu.views.MyGridView;
import com.dorritia.qiyu.views.RoundCornerImageView;
import com.youth.banner.Banner;

public class SecondFragment_ViewBinding implements Unbinder {
  private SecondFragment target;

  private View view2131231413;

  private View view2131231414;

  private View view2131231398;

  private View view2131230973;

  @UiThread
  public SecondFragment_ViewBinding(final SecondFragment target, View source) {
    this.target = target;

    View view;
    target.hl_yulei = Utils.findRequiredViewAsType(source, R.id.hl_yulei, "field 'hl_yulei'", HorizontalListView.class);
    target.hl_fenlei = Utils.findRequiredViewAsType(source, R.id.hl_fenlei, "field 'hl_fenlei'", HorizontalListView.class);
    target.hl_pinpai = Utils.findRequiredViewAsType(source, R.id.hl_pinpai, "field 'hl_pinpai'", HorizontalListView.class);
    target.mgv_product = Utils.findRequiredViewAsType(source, R.id.mgv_product, "field 'mgv_product'", MyGridView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.banner1 = Utils.findRequiredViewAsType(source, R.id.banner1, "field 'banner1'", Banner.class);
    target.niv_muchang_bg1 = Utils.findRequiredViewAsType(source, R.id.niv_muchang_bg1, "field 'niv_muchang_bg1'", RoundCornerImageView.class);
    target.tv_second_muchang_name1 = Utils.findRequiredViewAsType(source, R.id.tv_second_muchang_name1, "field 'tv_second_muchang_name1'", TextView.class);
    target.tv_second_muchang_tag1 = Utils.findRequiredViewAsType(source, R.id.tv_second_muchang_tag1, "field 'tv_second_muchang_tag1'", TextView.class);
    target.tv_second_muchang_tag2 = Utils.findRequiredViewAsType(source, R.id.tv_second_muchang_tag2, "field 'tv_second_muchang_tag2'", TextView.class);
    target.tv_second_muchang_tag3 = Utils.findRequiredViewAsType(source, R.id.tv_second_muchang_tag3, "field 'tv_second_muchang_tag3'", TextView.class);
    target.niv_muchang_bg2 = Utils.findRequiredViewAsType(source, R.id.niv_muchang_bg2, "field 'niv_muchang_bg2'", RoundCornerImageView.class);
    target.tv_second_muchang_name2 = Utils.findRequiredViewAsType(source, R.id.tv_second_muchang_name2, "field 'tv_second_muchang_name2'", TextView.class);
    target.tv_second_muchang_tag4 = Utils.findRequiredViewAsType(source, R.id.tv_second_muchang_tag4, "field 'tv_second_muchang_tag4'", TextView.class);
    target.tv_second_muchang_tag5 = Utils.findRequiredViewAsType(source, R.id.tv_second_muchang_tag5, "field 'tv_second_muchang_tag5'", TextView.class);
    target.tv_second_muchang_tag6 = Utils.findRequiredViewAsType(source, R.id.tv_second_muchang_tag6, "field 'tv_second_muchang_tag6'", TextView.class);
    target.hl_muchang1 = Utils.findRequiredViewAsType(source, R.id.hl_muchang1, "field 'hl_muchang1'", HorizontalListView.class);
    target.hl_muchang2 = Utils.findRequiredViewAsType(source, R.id.hl_muchang2, "field 'hl_muchang2'", HorizontalListView.class);
    target.tv_city = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tv_city'", TextView.class);
    target.iv_second_tejia_icon1 = Utils.findRequiredViewAsType(source, R.id.iv_second_tejia_icon1, "field 'iv_second_tejia_icon1'", ImageView.class);
    target.iv_second_tejia_icon2 = Utils.findRequiredViewAsType(source, R.id.iv_second_tejia_icon2, "field 'iv_second_tejia_icon2'", ImageView.class);
    target.iv_second_tejia_icon3 = Utils.findRequiredViewAsType(source, R.id.iv_second_tejia_icon3, "field 'iv_second_tejia_icon3'", ImageView.class);
    target.iv_second_tejia_icon4 = Utils.findRequiredViewAsType(source, R.id.iv_second_tejia_icon4, "field 'iv_second_tejia_icon4'", ImageView.class);
    target.iv_second_tejia_price1 = Utils.findRequiredViewAsType(source, R.id.iv_second_tejia_price1, "field 'iv_second_tejia_price1'", TextView.class);
    target.iv_second_tejia_price2 = Utils.findRequiredViewAsType(source, R.id.iv_second_tejia_price2, "field 'iv_second_tejia_price2'", TextView.class);
    target.iv_second_tejia_price1_old = Utils.findRequiredViewAsType(source, R.id.iv_second_tejia_price1_old, "field 'iv_second_tejia_price1_old'", TextView.class);
    target.iv_second_tejia_price2_old = Utils.findRequiredViewAsType(source, R.id.iv_second_tejia_price2_old, "field 'iv_second_tejia_price2_old'", TextView.class);
    target.iv_second_tejia_price3 = Utils.findRequiredViewAsType(source, R.id.iv_second_tejia_price3, "field 'iv_second_tejia_price3'", TextView.class);
    target.iv_second_tejia_price4 = Utils.findRequiredViewAsType(source, R.id.iv_second_tejia_price4, "field 'iv_second_tejia_price4'", TextView.class);
    target.iv_second_tejia_price3_old = Utils.findRequiredViewAsType(source, R.id.iv_second_tejia_price3_old, "field 'iv_second_tejia_price3_old'", TextView.class);
    target.iv_second_tejia_price4_old = Utils.findRequiredViewAsType(source, R.id.iv_second_tejia_price4_old, "field 'iv_second_tejia_price4_old'", TextView.class);
    target.ll_tejia = Utils.findRequiredViewAsType(source, R.id.ll_tejia, "field 'll_tejia'", LinearLayout.class);
    target.ll_jingxuan = Utils.findRequiredViewAsType(source, R.id.ll_jingxuan, "field 'll_jingxuan'", LinearLayout.class);
    target.ll_tuijian = Utils.findRequiredViewAsType(source, R.id.ll_tuijian, "field 'll_tuijian'", LinearLayout.class);
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    view = Utils.findRequiredView(source, R.id.tv_sencond_gotomuchang1, "method 'click'");
    view2131231413 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sencond_gotomuchang2, "method 'click'");
    view2131231414 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search, "method 'click'");
    view2131231398 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_second_more, "method 'click'");
    view2131230973 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SecondFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.hl_yulei = null;
    target.hl_fenlei = null;
    target.hl_pinpai = null;
    target.mgv_product = null;
    target.banner = null;
    target.banner1 = null;
    target.niv_muchang_bg1 = null;
    target.tv_second_muchang_name1 = null;
    target.tv_second_muchang_tag1 = null;
    target.tv_second_muchang_tag2 = null;
    target.tv_second_muchang_tag3 = null;
    target.niv_muchang_bg2 = null;
    target.tv_second_muchang_name2 = null;
    target.tv_second_muchang_tag4 = null;
    target.tv_second_muchang_tag5 = null;
    target.tv_second_muchang_tag6 = null;
    target.hl_muchang1 = null;
    target.hl_muchang2 = null;
    target.tv_city = null;
    target.iv_second_tejia_icon1 = null;
    target.iv_second_tejia_icon2 = null;
    target.iv_second_tejia_icon3 = null;
    target.iv_second_tejia_icon4 = null;
    target.iv_second_tejia_price1 = null;
    target.iv_second_tejia_price2 = null;
    target.iv_second_tejia_price1_old = null;
    target.iv_second_tejia_price2_old = null;
    target.iv_second_tejia_price3 = null;
    target.iv_second_tejia_price4 = null;
    target.iv_second_tejia_price3_old = null;
    target.iv_second_tejia_price4_old = null;
    target.ll_tejia = null;
    target.ll_jingxuan = null;
    target.ll_tuijian = null;
    target.view = null;

    view2131231413.setOnClickListener(null);
    view2131231413 = null;
    view2131231414.setOnClickListener(null);
    view2131231414 = null;
    view2131231398.setOnClickListener(null);
    view2131231398 = null;
    view2131230973.setOnClickListener(null);
    view2131230973 = null;
  }
}
