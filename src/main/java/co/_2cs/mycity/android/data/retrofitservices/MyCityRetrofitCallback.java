/*
 * Adapts Retrofit responses to the wrapped BackendCallback: a successful response passes its body
 * to onSuccess, and a failed one goes to onError with the HTTP code and a message. That message is
 * the user message from the error body, parsed as APIError with the same Retrofit instance that
 * made the call. It falls back to the HTTP status message when there is no error body, and to an
 * empty string when parsing throws. The constructors only forward retry settings to
 * RetrofitCallback and keep the Retrofit instance for that parsing.
 */
package co._2cs.mycity.android.data.retrofitservices;

import android.util.Log;

import co._2cs.android.base.data.BackendCallback;
import co._2cs.android.base.data.RetryingBackendCallback;
import co._2cs.android.base.data.retrofit.RetrofitCallback;
import co._2cs.mycity.android.model.APIError;

import java.io.IOException;
import java.lang.annotation.Annotation;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Converter;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Retrofit call back that handles error codes and put converted object in wrapped callback
 */
public class MyCityRetrofitCallback<T> extends RetrofitCallback<T> {

    static final String TAG = MyCityRetrofitCallback.class.getSimpleName();
    Retrofit retrofit;

    public MyCityRetrofitCallback(BackendCallback<T> wrappedCallback, Retrofit retrofit) {
        super(wrappedCallback);
        this.retrofit = retrofit;
    }

    public MyCityRetrofitCallback(RetryingBackendCallback<T> wrappedCallback, Retrofit retrofit) {
        super(wrappedCallback);
        this.retrofit = retrofit;
    }

    public MyCityRetrofitCallback(RetryingBackendCallback<T> wrappedCallback, Integer busyRetryCount, Retrofit retrofit) {
        super(wrappedCallback, busyRetryCount);
        this.retrofit = retrofit;
    }

    public MyCityRetrofitCallback(RetryingBackendCallback wrappedCallback, Integer busyRetryCount, int retryDelaySeconds
            , Retrofit retrofit) {
        super(wrappedCallback, busyRetryCount, retryDelaySeconds);
        this.retrofit = retrofit;
    }

    /**
     * Invoked for a received HTTP response.
     * @param call the call to get notification
     * @param response the HTTP response
     */
    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        // A response that arrives after the retry was canceled is dropped without reaching the
        // wrapped callback.
        if (isRetryCanceled()) return;

        // For a 2xx response with no content, such as a Call<Void>, body is null and is passed to
        // onSuccess as is.
        T body = response.body();

        if (response.isSuccessful()) {
            wrappedCallback.onSuccess(body);
        } else {
            if (response.errorBody() == null) {
                wrappedCallback.onError(response.code(), response.message());
                return;
            }

            // Retrofit picks the converter registered on that instance for APIError; no
            // annotations are needed to select it.
            Converter<ResponseBody, APIError> converter =
                    retrofit.responseBodyConverter(APIError.class, new Annotation[0]);

            APIError error;

            try {
                error = converter.convert(response.errorBody());
                wrappedCallback.onError(response.code(), error.getUserMessage());
            } catch (IOException e) {
                Log.e(TAG,"Parsing error: ", e);
                // A parse failure still reports the HTTP code, so callers always get onError for a
                // failed response.
                wrappedCallback.onError(response.code(), "");
            }
        }
    }
}
