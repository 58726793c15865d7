/*
 * Unity host activity that, on creation, covers the Unity view with a splash overlay (background,
 * age-rating button, logo, warning text, timed progress bar), starts loading a splash ad through
 * AdMgr and shows it three seconds later. Lifecycle callbacks forward resume, pause and destroy to
 * the MobclickAgent statistics SDK. Static Instance and currentActivity let other code reach the
 * activity; onDestroy clears each only when it still points at this object. RemoveOpeningSplash
 * takes the overlay down and nulls the view fields, which also stops the progress thread updating
 * the bar.
 */
package cn.lannenia.supersdk;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.lannenia.supersdk.ad.AdMgr;

import com.umeng.analytics.MobclickAgent;
import com.unity3d.player.UnityPlayer;
import com.unity3d.player.UnityPlayerActivity;

public class CustomUnityPlayerActivity extends UnityPlayerActivity
{
    /**
     * Filled lazily from UnityPlayer.currentActivity by GetActivity.
     */
    private static Activity currentActivity = null;
    private static final String TAG = AppConstant.LOGTAG;
    public static CustomUnityPlayerActivity Instance;

    private ImageView bgView = null;
    private Button ageView = null;
    private ImageView logoView = null;
    private TextView txtView = null;
    private ProgressBar progressView = null;

    /**
     * After onDestroy clears the cache, the next call reads UnityPlayer again.
     */
    public static Activity GetActivity()
    {
        if (currentActivity == null)
            currentActivity = UnityPlayer.currentActivity;
        return currentActivity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        Instance = this;

        //设置启动logo
        SetSplashLogo();
        // Loading starts at once while the show is posted 3000 ms later on the main looper;
        // ShowSplash receives null.
        AdMgr.Instance().LoadSplash();

        new Handler(Looper.getMainLooper()).postDelayed(new Runnable(){
            @Override
            public void run()
            {
                AdMgr.Instance().ShowSplash(null);
            }
        }, 3000);
    }

    @Override
    public void onResume(){
        super.onResume();

        /**
         * 调用统计SDK的onResume函数
         */
        MobclickAgent.onResume(this);
        Log.e(TAG, "onResume ");
    }

    @Override
    public void onStop(){
        super.onStop();
        Log.e(TAG, "onStop ");
    }

    @Override
    public void onPause(){
        super.onPause();
        // Pairs with MobclickAgent.onResume so each resume and pause of this page is reported.
        MobclickAgent.onPause(this);
        Log.e(TAG, "onPause ");
    }

    @Override
    public void onDestroy(){
        super.onDestroy();
        // The identity checks below stop an older instance's destroy from clearing references a
        // newer instance has set.
        MobclickAgent.onKillProcess(this);
        if (Instance == this)
            Instance = null;
        if (currentActivity == this)
            currentActivity = null;
    }

    /**
     * Builds the overlay inside mUnityPlayer; addView order sets stacking, so the background added
     * first sits lowest and the progress bar added last sits on top.
     */
    private void SetSplashLogo()
    {
        //backgound
        bgView = new ImageView(this);
        bgView.setBackgroundResource(R.drawable.sp_bg);
        FrameLayout.LayoutParams bgParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        bgView.setLayoutParams(bgParams);
        mUnityPlayer.addView(bgView);
        
        //age button
        ageView = new Button(this);
        ageView.setBackgroundResource(R.drawable.sp_age);
        // Sized in raw pixels (128×128), not dp, and pinned top-right with 100-pixel margins, so
        // its on-screen size changes with screen density.
        FrameLayout.LayoutParams ageParams = new FrameLayout.LayoutParams(128, 128);
        ageParams.gravity = Gravity.RIGHT;
        ageParams.topMargin = 100;
        ageParams.rightMargin = 100;
        ageView.setLayoutParams(ageParams);
        mUnityPlayer.addView(ageView);
        // One builder is shared across clicks; each click sets title, message and button again
        // before show builds a new dialog.
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        ageView.setOnClickListener(new Button.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                builder.setTitle("适龄提示");

                final StringBuilder sb = new StringBuilder();

                sb.append("1）本游戏是一款简单益智类游戏，适用于年满8周岁及以上的用户，建议未成年人在家长监护下使用游戏产品。");
                sb.append("\n\n");
                sb.append("2）本游戏为休闲游戏，游戏中没有基于文字和语音的陌生人社交系统。");
                sb.append("\n\n");
                sb.append("3）本游戏中有用户实名认证系统，认证为未成年人的用户将接受以下管理：");
                sb.append("\n");
                sb.append("游戏中无收费内容。未成年人用户仅可在周五、周六、周日和法定节假日的20至21时进入游戏。");
                sb.append("\n\n");
                sb.append("4）本游戏为休闲游戏，能够辅助培养玩家的观察力和想象力，培养玩家的洞察力和思考力。");

                builder.setMessage(sb);
                // The listener is empty because the dialog already closes itself when the button
                // is pressed.
                builder.setPositiveButton("确定", new DialogInterface.OnClickListener()
                {
                    @Override
                    public void onClick(DialogInterface dialog, int which)
                    {
                    }
                });

                builder.show();
            }
        });
        
        //logo
        logoView = new ImageView(this);
        logoView.setImageResource(R.drawable.sp_logo);
        FrameLayout.LayoutParams logoParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        // CENTER already includes horizontal centring, so the logo sits in the middle of the
        // overlay.
        logoParams.gravity = Gravity.CENTER_HORIZONTAL|Gravity.CENTER;
        logoView.setLayoutParams(logoParams);
        mUnityPlayer.addView(logoView);
        
        //text
        txtView = new TextView(this);
        txtView.setText(R.string.gamewarning);
        FrameLayout.LayoutParams txtParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        txtParams.gravity = Gravity.CENTER_HORIZONTAL|Gravity.BOTTOM;
        // 200 pixels from the bottom keeps the text above the progress bar, which sits 100 pixels
        // from the bottom.
        txtParams.bottomMargin = 200;
        txtView.setLayoutParams(txtParams);
        txtView.setGravity(Gravity.CENTER);
        // The colour comes from BuildConfig as a "#RRGGBB" string, the form parseColor accepts.
        txtView.setTextColor(Color.parseColor(BuildConfig.Splash_String_Color));
        txtView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        mUnityPlayer.addView(txtView);

        //process bar
        progressView = new ProgressBar(this, null, android.R.attr.progressBarStyleHorizontal);
        FrameLayout.LayoutParams progressParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        progressParams.gravity = Gravity.CENTER_HORIZONTAL|Gravity.BOTTOM;
        progressParams.bottomMargin = 100;
        progressView.setLayoutParams(progressParams);
        mUnityPlayer.addView(progressView);

        // Animates the bar from 0 to 100 in 101 steps of 50 ms, about 5.05 s, tied to no real
        // loading.
        new Thread()
        {
            @Override
            public void run() 
            {
                progressView.setMax(100);
                
                int fakeTime = 50;
                
            	for(int i=0; i<=100; i++)
            	{
            		// The field is re-read every step, so once RemoveOpeningSplash nulls it the
            		// loop stops touching the bar, though it keeps sleeping until the count ends.
            		ProgressBar progress = progressView;
            		if (progress != null)
            			progress.setProgress(i);
            		
            		SystemClock.sleep(fakeTime);
            	}
            }
        }.start();
    }

    /**
     * Removes all five overlay views from mUnityPlayer and drops the references, letting the views
     * be released and halting progress updates.
     */
    public void RemoveOpeningSplash()
    {
        mUnityPlayer.removeView(txtView);
        mUnityPlayer.removeView(logoView);
        mUnityPlayer.removeView(ageView);
        mUnityPlayer.removeView(bgView);
        mUnityPlayer.removeView(progressView);
        
        bgView = null;
        ageView = null;
        logoView = null;
        txtView = null;
        progressView = null;
    }
}
