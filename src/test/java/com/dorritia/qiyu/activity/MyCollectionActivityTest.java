/*
 * Shows a logged-in user's favourites and checks the search field. The search action narrows the
 * list to the matching name, and a word with no match hides the list and shows the empty view.
 */
package com.dorritia.qiyu.activity;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.dorritia.qiyu.R;
import com.dorritia.qiyu.Ui;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class MyCollectionActivityTest {
    @Test
    public void showsTheFavouritesAndTheSearchKeyNarrowsThem() {
        Ui.login("13800138000");
        MyCollectionActivity mine = Ui.launch(new Intent(RuntimeEnvironment.getApplication(), MyCollectionActivity.class));
        View list = mine.findViewById(R.id.srl_list);
        // First waits for the first row, then checks the full text: each favourite contributes its
        // name, price and buy and delete labels.
        assertTrue(Ui.until(() -> Ui.texts(list).startsWith("水下高清摄像头\n¥")));
        assertTrue(Ui.texts(list).matches("水下高清摄像头\n¥[\\d.]+\n购买\n删除\n霞浦鲍鱼\n¥[\\d.]+\n购买\n删除\n连江大黄鱼\n¥[\\d.]+\n购买\n删除\n"));
        EditText search = mine.findViewById(R.id.et_search);
        search.setText("鲍鱼");
        // The search runs on the keyboard's search action, so the test fires that action after
        // each setText.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertTrue(Ui.until(() -> Ui.texts(list).matches("霞浦鲍鱼\n¥[\\d.]+\n购买\n删除\n")));
        search.setText("海参");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertTrue(Ui.until(() -> mine.findViewById(R.id.ll_nodata).isShown()));
        // With no matches the list is GONE, not merely empty.
        assertEquals(View.GONE, list.getVisibility());
    }
}
