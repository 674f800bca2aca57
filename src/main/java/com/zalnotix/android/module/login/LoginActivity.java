/*
 * Login screen: a button tap reads the trimmed name, builds a JSON body with the device's
 * ANDROID_ID and posts it through the DataRepository. The callback disables the button while the
 * request runs; success stores the user, marks the session and replaces this screen with
 * MainActivity, while any failure re-enables the button and shows a toast.
 */
package com.zalnotix.android.module.login;

import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import com.common.architecture.http.base.BaseResponse;
import com.common.architecture.http.exception.HttpError;
import com.google.gson.JsonObject;
import com.zalnotix.android.R;
import com.zalnotix.android.app.VideoChatApp;
import com.zalnotix.android.data.DataRepository;
import com.zalnotix.android.data.Injection;
import com.zalnotix.android.data.source.http.response.UserInfoEntity;
import com.zalnotix.android.module.main.MainActivity;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import unnamed.Call;
import unnamed.ResponseCallback;
import unnamed.ToastUtils;

/**
 * Signs the device's user in on the server with the name given, keeps the user and goes home.
 */
public class LoginActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        EditText name = findViewById(R.id.et_name);
        Button login = findViewById(R.id.btn_login);
        // The name is trimmed but not checked; an empty field is sent as an empty string.
        login.setOnClickListener(v -> signIn(name.getText().toString().trim(), login));
    }

    private void signIn(String name, Button login) {
        DataRepository repository = Injection.provideDataRepository(getApplication());
        JsonObject data = new JsonObject();
        data.addProperty("deviceId", Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID));
        data.addProperty("name", name);
        // Gson's JsonObject.toString gives the JSON text sent as an application/json body.
        RequestBody body = RequestBody.create(data.toString(), MediaType.parse("application/json"));
        repository.userLogin("V1", body, null).enqueue(new ResponseCallback<BaseResponse<UserInfoEntity>>() {
            @Override
            public void onStart(Call<BaseResponse<UserInfoEntity>> call) {
                // Disabling the button stops a second tap from sending another login while this
                // one runs.
                login.setEnabled(false);
            }

            @Override
            public void onSuccess(Call<BaseResponse<UserInfoEntity>> call, BaseResponse<UserInfoEntity> response) {
                // Both the success flag and non-null data are needed; a success with no data goes
                // to fail.
                if (response.isSuccess() && response.getData() != null) {
                    repository.saveUserInfo(response.getData());
                    repository.setLoggedIn(true);
                    VideoChatApp.get().onSignedIn(response.getData());
                    // finish removes the login screen, so Back from home does not return here.
                    startActivity(new Intent(LoginActivity.this, MainActivity.class));
                    finish();
                } else {
                    fail(login, response.msg);
                }
            }

            @Override
            public void onError(Call<BaseResponse<UserInfoEntity>> call, HttpError error) {
                fail(login, error.getMessage());
            }
        });
    }

    private void fail(Button login, String message) {
        login.setEnabled(true);
        // The message, from the server or from the HTTP error, is formatted into the login_failed
        // string.
        ToastUtils.showShort(getString(R.string.login_failed, message));
    }
}
