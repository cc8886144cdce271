package co._2cs.android.base.data.retrofit;

import co._2cs.android.base.data.BackendCall;

import retrofit2.Call;

/**
 * A Retrofit implementation of  {@link BackendCall} that wraps a {@link retrofit2.Call}
 * @param <T> the response body type
 */
public class RetrofitCall<T> implements BackendCall {

    Call<T> backendCall;

    public RetrofitCall(Call<T> backendCall) {
        this.backendCall = backendCall;
    }

    @Override
    public void cancel() {
        // After this, RetrofitCallback.onFailure sees isCanceled and returns without retrying or
        // reporting for this call.
        backendCall.cancel();
    }
}
