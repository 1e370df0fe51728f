/*
 * Displays the activity_vibe3 layout, opened from the third main-menu button, and does nothing
 * else.
 */
package net.calnovan.viber.messenger.sending;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

public class Vibe3 extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vibe3);
    }
}
