/*
 * Shows a fixed layout under a title, with no data loading or other logic.
 */
package com.dorritia.qiyu.activity;

import android.os.Bundle;

import com.dorritia.qiyu.R;
import com.dorritia.qiyu.base.BaseActivity;

public class IndexIotActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_index_iot);
        setTitle("物联网大数据平台");
    }
}
