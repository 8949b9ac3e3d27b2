/*
 * Shows the splash layout for DELAY milliseconds, then opens the home screen and closes itself.
 * The activity is its own posted Runnable, which lets onDestroy cancel exactly that pending start.
 */
package br.com.quataren.novenadenossasenhoradasgraas;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

public class SplashActivity extends Activity implements Runnable {

    /**
     * In milliseconds: 3000 gives a three-second wait.
     */
    private final int DELAY = 3000;
    private Handler handler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate( savedInstanceState );
        setContentView( R.layout.activity_splash );

        handler = new Handler();
        handler.postDelayed( this, DELAY );
    }

    @Override
    protected void onDestroy() {
        // Leaving the splash before the delay cancels the start of the home screen.
        handler.removeCallbacks( this );
        super.onDestroy();
    }

    @Override
    public void run() {
        startActivity( new Intent( this, MainActivity.class ) );
        // Removes the splash from the back stack, so back from the home screen leaves the app.
        finish();
    }
}
