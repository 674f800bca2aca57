/*
 * Picks the first screen at launch. Without a stored login it opens sign-in at once. Otherwise it
 * runs the auto sign-in task in the background, then records the user with the app and opens the
 * main screen.
 */
package com.zalnotix.android.module.splash;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.zalnotix.android.R;
import com.zalnotix.android.app.VideoChatApp;
import com.zalnotix.android.data.DataRepository;
import com.zalnotix.android.data.Injection;
import com.zalnotix.android.data.im.task.AutoSignInTask;
import com.zalnotix.android.module.login.LoginActivity;
import com.zalnotix.android.module.main.MainActivity;

/**
 * The launcher: a signed-in user is signed in again and goes home, anyone else to sign-in.
 */
public class SplashActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_acitivity);
        DataRepository repository = Injection.provideDataRepository(getApplication());
        // Returning here keeps the sign-in task from starting when no login is stored.
        if (!repository.isUserLogin()) {
            open(LoginActivity.class);
            return;
        }
        new AutoSignInTask() {
            @Override
            public void onPostExecute(Boolean success) {
                // The success flag is not checked, so the main screen opens after the task
                // whatever it reports.
                super.onPostExecute(success);
                VideoChatApp.get().onSignedIn(repository.getUserInfo());
                open(MainActivity.class);
            }
        }.execute(repository);
    }

    private void open(Class<?> screen) {
        // Passes on the FIRST_PAGE extra the splash was launched with, or null if there was none.
        // Finishing takes the splash off the back stack.
        startActivity(new Intent(this, screen).putExtra(MainActivity.FIRST_PAGE, getIntent().getStringExtra(MainActivity.FIRST_PAGE)));
        finish();
    }
}
