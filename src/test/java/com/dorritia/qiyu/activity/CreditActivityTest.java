/*
 * Opens ranch 102's detail screen through MuChangDetailActivityTest.open and follows its credit
 * entry. CreditActivity must list three ranches by index, highest first, each with a
 * days-on-platform line, and show the medal images zhishu_7, zhishu_8 and zhishu_9 in that order
 * on the three rows.
 */
package com.dorritia.qiyu.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import com.dorritia.qiyu.R;
import com.dorritia.qiyu.Ui;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CreditActivityTest {
    @Test
    public void ranksTheRanchesByIndexWithMedalsForTheFirstThree() {
        MuChangDetailActivity detail = MuChangDetailActivityTest.open("102");
        detail.findViewById(R.id.tv_creditdata).performClick();
        CreditActivity credit = Ui.launch(Ui.waitForNext(detail));
        ListView list = credit.findViewById(R.id.list);
        assertTrue(Ui.until(() -> list.getCount() == 3));
        // \d+ accepts any day count, since that number is not fixed in the expected text.
        assertTrue(Ui.texts(list).matches("连江海洋牧场\n入驻平台\\d+天\n96.5\n指数\n霞浦鲍鱼牧场\n入驻平台\\d+天\n91.2\n指数\n福建海工设备\n入驻平台\\d+天\n85.0\n指数\n"));
        int[] medals = {R.mipmap.zhishu_7, R.mipmap.zhishu_8, R.mipmap.zhishu_9};
        for (int i = 0; i < 3; i++) {
            ImageView medal = list.getChildAt(i).findViewById(R.id.iv_credit_icon1);
            assertEquals(View.VISIBLE, medal.getVisibility());
            // getCreatedFromResId gives the resource each drawable was loaded from, so row i must
            // use medals[i].
            assertEquals(medals[i], shadowOf(medal.getDrawable()).getCreatedFromResId());
        }
    }
}
