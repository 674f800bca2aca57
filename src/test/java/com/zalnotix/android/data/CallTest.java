/*
 * Checks that a call bound to a view model with bindUntilDestroy gets its start callback but no
 * result once the view model is cleared. An identical unbound call gets start and then success
 * with code 0. A recorder callback appends each callback it receives to a list so the test can
 * compare the two.
 */
package com.zalnotix.android.data;

import static org.junit.Assert.assertEquals;


import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import com.common.architecture.http.base.BaseResponse;
import com.common.architecture.http.exception.HttpError;
import com.zalnotix.android.data.source.http.response.UserInfoEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import unnamed.HttpCall;
import unnamed.HttpCallback;

/**
 * The call type as view models use it: enqueue with a callback, bound to the view model.
 */
@RunWith(RobolectricTestRunner.class)
public class CallTest extends ApiTestBase {

    /**
     * Empty view model that serves as the owner a call is bound to.
     */
    public static class OwnerViewModel extends ViewModel {
    }

    @Test
    public void boundCallIsDroppedWhenItsViewModelIsCleared() throws Exception {
        signIn("ann");
        ViewModelStore store = new ViewModelStore();
        ViewModel owner = new ViewModelProvider(store, new ViewModelProvider.NewInstanceFactory()).get(OwnerViewModel.class);
        List<String> bound = new ArrayList<>();
        List<String> free = new ArrayList<>();

        // The bound list ends with start alone: onStart runs at enqueue, before the clear, and the
        // result is dropped.
        repository.userAutoSignIn("V1").bindUntilDestroy(owner).enqueue(recorder(bound));
        store.clear();
        repository.userAutoSignIn("V1").enqueue(recorder(free));
        // Waiting for the unbound call's result also gives the bound call, enqueued earlier, time
        // to deliver a result if it were going to.
        until(() -> free.size() >= 2);

        assertEquals(List.of("start", "success 0"), free);
        assertEquals(List.of("start"), bound);
    }

    /**
     * Builds a callback that appends start, success with the response code, or error to the given
     * list.
     */
    private static HttpCallback<BaseResponse<UserInfoEntity>> recorder(List<String> told) {
        return new HttpCallback<BaseResponse<UserInfoEntity>>() {
            @Override
            public void onStart(HttpCall<BaseResponse<UserInfoEntity>> call) {
                told.add("start");
            }

            @Override
            public void onSuccess(HttpCall<BaseResponse<UserInfoEntity>> call, BaseResponse<UserInfoEntity> response) {
                told.add("success " + response.getCode());
            }

            @Override
            public void onError(HttpCall<BaseResponse<UserInfoEntity>> call, HttpError error) {
                told.add("error");
            }
        };
    }
}
