// Stand-in for the citypicker library (com.lljjcoder): a working replacement written from the app's calls.
package com.lljjcoder.style.citypickerview;

import android.app.AlertDialog;
import android.content.Context;

import com.lljjcoder.Interface.OnCityItemClickListener;
import com.lljjcoder.bean.CityBean;
import com.lljjcoder.bean.DistrictBean;
import com.lljjcoder.bean.ProvinceBean;
import com.lljjcoder.citywheel.CityConfig;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.InputStream;
import java.util.Scanner;

/**
 * Picks a province, then one of its cities, then one of its districts, each from a list dialog
 * built from /com/lljjcoder/regions.json; reports the three, or onCancel if a dialog is closed.
 */
public class CityPickerView {
    private static final String[] TITLES = {"选择省份", "选择城市", "选择区县"};
    private Context context;
    private OnCityItemClickListener listener = new OnCityItemClickListener() {
    };

    public void init(Context context) {
        this.context = context;
    }

    /**
     * Ignored here; the library's picker takes its colours, text sizes and wheel settings from the
     * config.
     */
    public void setConfig(CityConfig config) {
    }

    public void setOnCityItemClickListener(OnCityItemClickListener listener) {
        this.listener = listener;
    }

    public void showCityPicker() {
        try (InputStream in = CityPickerView.class.getResourceAsStream("/com/lljjcoder/regions.json")) {
            choose(new JSONArray(new Scanner(in, "UTF-8").useDelimiter("\\A").next()), 0, new JSONObject[3]);
        } catch (Exception e) {
            throw new IllegalStateException("region data unreadable", e);
        }
    }

    private void choose(final JSONArray items, final int level, final JSONObject[] picked) {
        String[] names = new String[items.length()];
        for (int i = 0; i < names.length; i++) names[i] = items.optJSONObject(i).optString("name");
        // One list dialog per level, in turn; the library shows three wheels side by side in one
        // popup.
        new AlertDialog.Builder(context).setTitle(TITLES[level])
                .setItems(names, (d, which) -> {
                    picked[level] = items.optJSONObject(which);
                    if (level < 2) {
                        choose(picked[level].optJSONArray("children"), level + 1, picked);
                    } else {
                        listener.onSelected(new ProvinceBean(picked[0].optString("name")),
                                new CityBean(picked[1].optString("name")),
                                new DistrictBean(picked[2].optString("id"), picked[2].optString("name")));
                    }
                })
                .setNegativeButton("取消", (d, which) -> listener.onCancel())
                .setOnCancelListener(d -> listener.onCancel())
                .show();
    }
}
