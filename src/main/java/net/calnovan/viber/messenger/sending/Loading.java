/*
 * Shows a splash layout, starts loading a rewarded video through Appodeal, then waits about five
 * seconds on a background thread before opening MainActivity and finishing itself. The thread is
 * kept in a field so onDestroy can stop it.
 */
package net.calnovan.viber.messenger.sending;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.appodeal.ads.Appodeal;

public class Loading extends AppCompatActivity {

    Thread logoTimer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_loading);

        String appKey = "YOUR_APPODEAL_APP_KEY";

        // Auto caching is switched off, so the explicit cache call below is what requests the
        // video.
        Appodeal.setAutoCache(Appodeal.REWARDED_VIDEO, false);
        Appodeal.initialize(this, appKey, Appodeal.REWARDED_VIDEO);
        Appodeal.cache(this, Appodeal.REWARDED_VIDEO);


        // Splash delay of about five seconds before opening the main screen
        logoTimer = new Thread() {
            public void run(){
                try{
                    int elapsed = 0;
                // Counts in 100 ms steps, so 50 sleeps reach 5000 ms.
                while (elapsed<5000)
                {
                    sleep(100);
                    elapsed = elapsed +100;
                }
                startActivity(new Intent(Loading.this,MainActivity.class));}
                catch (InterruptedException e){
                    e.printStackTrace();}
                finally {
                    finish();
                }
            }
        };
        logoTimer.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Interrupting the sleep throws InterruptedException, which skips startActivity, while the
        // finally block still calls finish.
        logoTimer.interrupt();
    }
}
