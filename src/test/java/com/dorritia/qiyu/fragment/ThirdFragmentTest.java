package com.dorritia.qiyu.fragment;

import android.view.View;
import android.widget.TextView;

import com.dorritia.qiyu.R;
import com.dorritia.qiyu.Ui;
import com.dorritia.qiyu.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ThirdFragmentTest {
    @Test
    public void theMessagesTabCountsTheUnread() {
        MainActivity main = Ui.main(Ui.newPhone());
        main.findViewById(R.id.rl_main_3).performClick();
        View messages = main.getSupportFragmentManager().getFragments().get(2).getView();
        TextView unread = messages.findViewById(R.id.tv_weidunumber);
        // a new user has not read the two notices and the one message to every user from a shop
        assertTrue(Ui.until(() -> unread.getVisibility() == View.VISIBLE && unread.getText().toString().equals("3")));
    }
}
