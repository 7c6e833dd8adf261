/*
 * Launch screen that shows a full-screen layout for at least 1.5 seconds and then routes by two
 * stored flags. It goes to login when not logged in, to role selection when logged in without a
 * chosen identity, and to the main screen otherwise. The wait runs on a background thread started
 * from onCreate, and the back button is ignored meanwhile.
 */
package com.dorritia.qiyu.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import com.dorritia.qiyu.R;
import com.dorritia.qiyu.base.BaseActivity;
import com.dorritia.qiyu.utils.SPUtils;

public class SplashActivity extends BaseActivity {

    private long starttime;
    private static final long TIME=1500;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Relaunched from the launcher while the app is already running: just return to the existing task
        if((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0){
            finish();
            return;
        }
        // Must come before setContentView, because Android rejects a window feature requested
        // after the content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_splash);
        startTime();
    }

    private void startTime(){
       Thread thread=new Thread(runnable);
       starttime=System.currentTimeMillis();
       thread.start();
    }

    Runnable runnable=new Runnable() {
        @Override
        public void run() {
            // Sleeps only for the rest of the 1500 ms: if 400 ms have passed since startTime, it
            // sleeps 1100. An interrupted sleep still goes on to GoToHome.
            long usetime = System.currentTimeMillis() - starttime;
            if(usetime>TIME){
                GoToHome();
            }else{
                try {
                    Thread.sleep(TIME-usetime);
                    GoToHome();
                }catch (Exception ex){
                    GoToHome();
                }
            }
        }
    };

    private void GoToHome(){
        if((Boolean) SPUtils.get(this, "islogin",false)){
           if((Boolean) SPUtils.get(this, "selectidentity",false)){
               startActivity(new Intent(this,MainActivity.class));
           }else{
               startActivity(new Intent(this,SelectRoleActivity.class));
           }
        }else{
           startActivity(new Intent(this,LoginForCodeActivity.class));
        }
       finish();
    }

    @Override
    public void onBackPressed() {

    }
}
