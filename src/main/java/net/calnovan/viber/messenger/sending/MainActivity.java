/*
 * Main menu screen that turns on AppMetrica tracking, loads a rewarded video through Appodeal and
 * shows it as soon as it loads, and opens one of five Vibe screens from five buttons. The same
 * Appodeal setup runs in onCreate and again in onResume, where adSetupToggle limits it to
 * alternate resumes. Each failed load calls initialize and cache again, which starts another
 * attempt.
 */
package net.calnovan.viber.messenger.sending;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;

import com.appodeal.ads.Appodeal;
import com.appodeal.ads.RewardedVideoCallbacks;
import com.yandex.metrica.YandexMetrica;

public class MainActivity extends AppCompatActivity {

    String appKey = "YOUR_APPODEAL_APP_KEY";


    /**
     * Alternates between 0 and 1 on each onResume, and the ad setup runs only when the value is 0.
     * For example, resumes 1, 3 and 5 run the setup, while resumes 2 and 4 only reset the value to
     * 0.
     */
    int adSetupToggle = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        YandexMetrica.activate(getApplicationContext(), "YOUR_APPMETRICA_API_KEY");
        YandexMetrica.enableActivityAutoTracking(getApplication());

        Appodeal.setAutoCache(Appodeal.REWARDED_VIDEO, false);
        Appodeal.initialize(this, appKey, Appodeal.REWARDED_VIDEO);
        Appodeal.cache(this, Appodeal.REWARDED_VIDEO);
        // The video is shown from the load callback, so it appears once loading finishes without
        // any user action.
        Appodeal.setRewardedVideoCallbacks(new RewardedVideoCallbacks() {
            @Override
            public void onRewardedVideoLoaded() {
                Appodeal.show(MainActivity.this, Appodeal.REWARDED_VIDEO);
            }

            @Override
            public void onRewardedVideoFailedToLoad() {
                // Repeats the setup steps, so another load is requested after every failure.
                Appodeal.initialize(MainActivity.this, appKey, Appodeal.REWARDED_VIDEO);
                Appodeal.cache(MainActivity.this, Appodeal.REWARDED_VIDEO);
            }
            @Override
            public void onRewardedVideoShown() {
            }

            @Override
            public void onRewardedVideoFinished(int amount, String name) {
            }

            @Override
            public void onRewardedVideoClosed(boolean finished) {
            }
        });


        Button vibe1 = findViewById(R.id.button);
        Button vibe2 = findViewById(R.id.button2);
        Button vibe3 = findViewById(R.id.button3);
        Button vibe4 = findViewById(R.id.button4);
        Button vibe5 = findViewById(R.id.button5);
        // A single listener serves all five buttons. It picks the target screen from the clicked
        // view's id, and any id not matched here does nothing.
        View.OnClickListener oclBtn = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.button: {
                        startActivity(new Intent(MainActivity.this, Vibe1.class));
                        break;
                    }

                    case R.id.button2: {
                        startActivity(new Intent(MainActivity.this, Vibe2.class));
                        break;
                    }

                    case R.id.button3: {
                        startActivity(new Intent(MainActivity.this, Vibe3.class));
                        break;
                    }

                    case R.id.button4: {
                        startActivity(new Intent(MainActivity.this, Vibe4.class));
                        break;
                    }

                    case R.id.button5: {
                        startActivity(new Intent(MainActivity.this, Vibe5.class));
                        break;
                    }
                }
            }

        };
        vibe1.setOnClickListener(oclBtn);
        vibe2.setOnClickListener(oclBtn);
        vibe3.setOnClickListener(oclBtn);
        vibe4.setOnClickListener(oclBtn);
        vibe5.setOnClickListener(oclBtn);

    }
    @Override
    public void onResume() {
        super.onResume();
       // Reload the ad only on every other resume
       if (adSetupToggle == 0){
           adSetupToggle = 1;
           Appodeal.setAutoCache(Appodeal.REWARDED_VIDEO, false);
           Appodeal.initialize(this, appKey, Appodeal.REWARDED_VIDEO);
           Appodeal.cache(this, Appodeal.REWARDED_VIDEO);
           // Sets callbacks that behave the same as the ones set in onCreate: show the video on
           // load and retry on failure.
           Appodeal.setRewardedVideoCallbacks(new RewardedVideoCallbacks() {
               @Override
               public void onRewardedVideoLoaded() {
                   Appodeal.show(MainActivity.this, Appodeal.REWARDED_VIDEO);
               }

               @Override
               public void onRewardedVideoFailedToLoad() {
                   Appodeal.initialize(MainActivity.this, appKey, Appodeal.REWARDED_VIDEO);
                   Appodeal.cache(MainActivity.this, Appodeal.REWARDED_VIDEO);
               }
               @Override
               public void onRewardedVideoShown() {
               }

               @Override
               public void onRewardedVideoFinished(int amount, String name) {
               }

               @Override
               public void onRewardedVideoClosed(boolean finished) {
               }
           });
       } else {
           // Skipping a resume here means that the next resume will run the setup again.
           adSetupToggle = 0;
       }
    }
    }
