/*
 * Opens the dish-detail screen without extras and checks its title, that the video player's URL
 * starts with the expected host, and the child count and leading text of each of its four lists.
 */
package com.dorritia.qiyu.activity;

import android.content.Intent;
import android.widget.ListView;

import com.dorritia.qiyu.R;
import com.dorritia.qiyu.Ui;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cn.jzvd.JzvdStd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class CookingDetailActivityTest {
    @Test
    public void showsTheDishVideoAndItsFourLists() {
        CookingDetailActivity dish = Ui.launch(new Intent(RuntimeEnvironment.getApplication(), CookingDetailActivity.class));
        assertEquals("期渔烹饪", Shop.text(dish, R.id.tv_common_title));
        // String.valueOf turns a null URL into the text null, so a missing URL fails startsWith
        // instead of throwing.
        assertTrue(String.valueOf(((JzvdStd) dish.findViewById(R.id.jz_video)).jzDataSource.getCurrentUrl()).startsWith("http://jzvd.nathen.cn/"));
        // The three arrays are parallel, so entry i of firstRows and rows belongs to lists[i];
        // e.g. the second list must have 3 children and start with 鱼洗净后两面划刀.
        int[] lists = {R.id.mlv_yongliao, R.id.mlv_buzhou, R.id.mlv_chanpin, R.id.mlv_pinglun};
        String[] firstRows = {"鲈鱼\n1条\n", "鱼洗净后两面划刀", "鲜活海鲈鱼 500g\n¥39.90\n", "用户 138****0000\n做法简单"};
        int[] rows = {8, 3, 2, 8};
        for (int i = 0; i < 4; i++) {
            ListView list = dish.findViewById(lists[i]);
            assertEquals(rows[i], list.getChildCount());
            assertTrue(Ui.texts(list).startsWith(firstRows[i]));
        }
    }
}
