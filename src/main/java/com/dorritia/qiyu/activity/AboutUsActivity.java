/*
 * Builds a static screen from the layout, a fixed title, the application label read through the
 * package manager, and the version name passed to StringTools with a label prefix.
 */
package com.dorritia.qiyu.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.dorritia.qiyu.R;
import com.dorritia.qiyu.base.BaseActivity;
import com.dorritia.qiyu.utils.StringTools;

/**
 * About page: the app's icon, name and installed version.
 */
public class AboutUsActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the findViewById calls below, or they return null.
        setContentView(R.layout.activity_about_us);
        setTitle("关于我们");
        ((TextView) findViewById(R.id.tv_about_name)).setText(getApplicationInfo().loadLabel(getPackageManager()));
        StringTools.setTextViewValue(findViewById(R.id.tv_about_version), StringTools.getVersionName(this), "版本号：V");
    }
}
