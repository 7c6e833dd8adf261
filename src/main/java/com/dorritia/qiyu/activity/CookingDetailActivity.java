/*
 * Shows a cooking detail screen: a JzvdStd video player above four MyListview lists. Each list is
 * filled by an inner adapter that returns a fixed row count and inflates one row layout per slot,
 * binding no data. onCreate sets the layout, binds the view fields through ButterKnife, then calls
 * initview, which configures the player and attaches the adapters. The player follows the activity
 * lifecycle: back presses go to the player first, and onPause releases every video.
 */
package com.dorritia.qiyu.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.jzvd.JzvdStd;

import com.dorritia.qiyu.R;
import com.dorritia.qiyu.base.BaseActivity;
import com.dorritia.qiyu.views.MyListview;

public class CookingDetailActivity extends BaseActivity {


    @BindView(R.id.jz_video)
    JzvdStd jz_video;
    @BindView(R.id.mlv_yongliao)
    MyListview mlv_yongliao;
    @BindView(R.id.mlv_buzhou)
    MyListview mlv_buzhou;
    @BindView(R.id.mlv_chanpin)
    MyListview mlv_chanpin;
    @BindView(R.id.mlv_pinglun)
    MyListview mlv_pinglun;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cooking_detail);
        // Binding must come after setContentView, because the generated binding looks the views up
        // in the window's decor view and throws if a required one is absent.
        ButterKnife.bind(this);
        setTitle("期渔烹饪");
        initview();
        initdata();
    }

    private void initview() {
        // This display type is set through a static method, so it is not limited to jz_video; it
        // is set before setUp loads the source.
        JzvdStd.setVideoImageDisplayType(JzvdStd.VIDEO_IMAGE_DISPLAY_TYPE_FILL_SCROP);
        jz_video.thumbImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        jz_video.setUp("http://jzvd.nathen.cn/c6e3dc12a1154626b3476d9bf3bd7266/6b56c5f0dc31428083757a45764763b0-5287d2089db37e62345123a1be272f8b.mp4"
                , "");
        mlv_yongliao.setAdapter(new YongLiaoAdapter());
        mlv_buzhou.setAdapter(new BuZhouAdapter());
        mlv_chanpin.setAdapter(new ChanPinAdapter());
        mlv_pinglun.setAdapter(new PingLunAdapter());
    }

    private void initdata() {
    }

    @Override
    public void onBackPressed() {
        // When the player consumes the back press it returns true and the activity stays open;
        // otherwise normal back handling runs.
        if (JzvdStd.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Releasing here stops playback whenever the activity leaves the foreground, including
        // when another activity opens on top of it.
        JzvdStd.releaseAllVideos();
    }

    /**
     * Row counts in these four adapters are constants (8, 3, 2 and 8), and getItem and getItemId
     * return no data, so rows differ only by position.
     */
    class YongLiaoAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return 8;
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
            // A recycled row is returned unchanged; a new row is inflated only when the list
            // offers none to reuse.
            if (view == null) {
                view = View.inflate(CookingDetailActivity.this, R.layout.item_cooking_yongliao, null);
            }
            return view;
        }
    }

    class BuZhouAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return 3;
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
                view = View.inflate(CookingDetailActivity.this, R.layout.item_cooking_buzhou, null);
            }
            return view;
        }
    }

    class ChanPinAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return 2;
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
                view = View.inflate(CookingDetailActivity.this, R.layout.item_cooking_chanpin, null);
            }
            return view;
        }
    }

    class PingLunAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return 8;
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
                view = View.inflate(CookingDetailActivity.this, R.layout.item_cooking_pinglun, null);
            }
            return view;
        }
    }

}
