/*
 * Backend client for the city-reporting service. Each public method builds one request through
 * MyCityBackendRetrofitService, enqueues it asynchronously and returns a RetrofitCall handle, with
 * the result delivered to the callback. One instance exists per base URL, kept in a static map,
 * and its Retrofit stack is built lazily on the first request and then reused. The city list,
 * single report and comment list use the plain RetrofitCallback with a retry count; every other
 * call uses MyCityRetrofitCallback, which turns error bodies into APIError messages.
 */
package co._2cs.mycity.android.data.retrofitservices;

import android.content.Context;

import co._2cs.android.base.data.BackendCall;
import co._2cs.android.base.data.BackendCallback;
import co._2cs.android.base.data.RetryingBackendCallback;
import co._2cs.android.base.data.retrofit.RetrofitCall;
import co._2cs.android.base.data.retrofit.RetrofitCallback;
import co._2cs.mycity.android.data.MyCityDataSource;
import co._2cs.mycity.android.data.MyCityRegisterDataSource;
import co._2cs.mycity.android.model.CityResponse;
import co._2cs.mycity.android.model.Comment;
import co._2cs.mycity.android.model.CommentPutResult;
import co._2cs.mycity.android.model.Login;
import co._2cs.mycity.android.model.MarkerDTO;
import co._2cs.mycity.android.model.Report;
import co._2cs.mycity.android.model.ReportPutResult;
import co._2cs.mycity.android.model.ReportStatistics;
import co._2cs.mycity.android.model.ResetPassword;
import co._2cs.mycity.android.model.User;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Implementation of MyCityDataSource that uses Retrofit in a lower layer.
 */
public class RetrofitMyCityDataSource implements MyCityDataSource, MyCityRegisterDataSource {

    static final String TAG = RetrofitMyCityDataSource.class.getSimpleName();

    /**
     * Connect, read and write each get their own 30-second limit.
     */
    static final int DEFAULT_BACKEND_TIMEOUT_SECONDS = 30;

    MyCityBackendRetrofitService retrofitBackendService;

    Retrofit retrofit;

    String url;
    Context context;

    /**
     * Keyed by the exact URL string, so a URL with and without a trailing slash yields two
     * instances, each with its own Retrofit stack; entries are never removed.
     */
    private static Map<String, RetrofitMyCityDataSource> instances = new HashMap<>();

    /**
     * The context from the first call for a URL is kept; later calls for that URL return the
     * existing instance whatever context they pass.
     */
    public static RetrofitMyCityDataSource getInstance(String url, Context context) {
        RetrofitMyCityDataSource instance = instances.get(url);
        if( instance == null ) {
            instance = new RetrofitMyCityDataSource(url, context);
            instances.put(url, instance);
        }
        return instance;
    }
    private RetrofitMyCityDataSource(String url, Context context) {
        this.url = url;
        this.context = context;
    }
    /**
     * Builds the stack once and caches it; this also sets the retrofit field, so every method
     * calls it before handing retrofit to MyCityRetrofitCallback, which would otherwise get null.
     */
    private MyCityBackendRetrofitService getRetrofitService() {

        if( retrofitBackendService == null ) {

            OkHttpClient.Builder builder = new OkHttpClient.Builder();
            // WebviewCookieHandler stores cookies per host in preferences, so a cookie set by the
            // login response is sent with later requests to that host.
            builder.cookieJar(new WebviewCookieHandler(context));
            builder.connectTimeout(DEFAULT_BACKEND_TIMEOUT_SECONDS, TimeUnit.SECONDS);
            builder.readTimeout(DEFAULT_BACKEND_TIMEOUT_SECONDS, TimeUnit.SECONDS);
            builder.writeTimeout(DEFAULT_BACKEND_TIMEOUT_SECONDS, TimeUnit.SECONDS);

            OkHttpClient httpClient = builder.build();

            // Retrofit rejects a base URL whose path does not end in a slash, so a bad url
            // surfaces here on the first request rather than in getInstance.
            retrofit = new Retrofit.Builder().baseUrl(url).addConverterFactory(GsonConverterFactory.create()).client(httpClient).build();
            retrofitBackendService = retrofit.create(MyCityBackendRetrofitService.class);
        }

        return retrofitBackendService;
    }

    @Override
    public BackendCall GetCities(RetryingBackendCallback<List<CityResponse>> callback, int retryCount) {
        Call<List<CityResponse>> call = getRetrofitService().getCities();
        // Plain RetrofitCallback gets retryCount, but does not parse error bodies into APIError
        // messages.
        call.enqueue(new RetrofitCallback<List<CityResponse>>(callback, retryCount));
        return new RetrofitCall(call);
    }

    @Override
    public BackendCall report(Report report, BackendCallback<ReportPutResult> backendCallback) {
        Call<ReportPutResult> call = getRetrofitService().report(report);
        call.enqueue(new MyCityRetrofitCallback<ReportPutResult>(backendCallback, retrofit));
        return new RetrofitCall(call);
    }

    @Override
    public BackendCall reportImage(UUID reportUUID, byte[] bytes, BackendCallback<Void> backendCallback) {

        // The bytes are sent unchanged as an image/jpeg body; nothing here checks their size or
        // format.
        RequestBody requestBody = RequestBody.create(MediaType.parse("image/jpeg"), bytes);
        Call<Void> call = getRetrofitService().reportImages(reportUUID, requestBody);
        call.enqueue(new MyCityRetrofitCallback<Void>(backendCallback, retrofit));
        return new RetrofitCall(call);
    }

    @Override
    public BackendCall login(String username, String password, BackendCallback<Boolean> callback) {
        // The credentials travel in a JSON body; the Boolean delivered to the callback is the
        // parsed response body.
        Call<Boolean> callLogin = getRetrofitService().login(new Login(username, password));
        callLogin.enqueue(new MyCityRetrofitCallback<Boolean>(callback, retrofit));
        return new RetrofitCall(callLogin);
    }

    @Override
    public BackendCall register(User user, BackendCallback<Void> callback) {
        Call<Void> callRegister = getRetrofitService().register(user);
        callRegister.enqueue(new MyCityRetrofitCallback<Void>(callback, retrofit));
        return new RetrofitCall(callRegister);
    }

    @Override
    public BackendCall resetPassword(String email, BackendCallback<Void> callback) {
        // Only the email is sent, wrapped in ResetPassword, to the sendTokenEmail endpoint.
        Call<Void> callResetPassword = getRetrofitService().resetPassword(new ResetPassword(email));
        callResetPassword.enqueue(new MyCityRetrofitCallback<Void>(callback, retrofit));
        return new RetrofitCall(callResetPassword);
    }

    /**
     * Retrieve markers for provided bounds.
     */
    @Override
    public BackendCall getMarkers(double northEastLatitude, double northEastLongitude, double southWestLatitude, double southWestLongitude, int zoom, RetryingBackendCallback<List<MarkerDTO>> callback , int retryCount) {
        // The corners fill NorthEastLat, NorthEastLng, SouthWestLat and SouthWestLng in that
        // order. The four Pre* values are always 0.0.
        Call<List<MarkerDTO>> callGetMarkers = getRetrofitService().getMarkers(northEastLatitude, northEastLongitude, southWestLatitude, southWestLongitude, 0.0, 0.0, 0.0, 0.0, zoom);
        // Uses the retrying constructor with retryCount as busyRetryCount, so unlike getReport and
        // getComments this call takes retry settings and also yields APIError messages.
        callGetMarkers.enqueue(new MyCityRetrofitCallback<List<MarkerDTO>>(callback, retryCount, retrofit));
        return new RetrofitCall(callGetMarkers);
    }

    @Override
    public BackendCall getReport(UUID reportId, RetryingBackendCallback<Report> callback, int retryCount) {
        Call<Report> callReport = getRetrofitService().getReport(reportId);
        callReport.enqueue(new RetrofitCallback<Report>(callback, retryCount));
        return new RetrofitCall(callReport);
    }

    @Override
    public BackendCall getComments(String reportID, RetryingBackendCallback<List<Comment>> callback, int retryCount) {
        // reportID goes in as the ReportID query string, while getReport puts its UUID in the
        // path.
        Call<List<Comment>> callGetComments = getRetrofitService().getComments(reportID);
        callGetComments.enqueue(new RetrofitCallback<List<Comment>>(callback, retryCount));
        return new RetrofitCall(callGetComments);
    }

    @Override
    public BackendCall comment(Comment comment, BackendCallback<CommentPutResult> callback) {
        Call<CommentPutResult> callPutComment = getRetrofitService().comment(comment);
        callPutComment.enqueue(new MyCityRetrofitCallback<CommentPutResult>(callback, retrofit));
        return new RetrofitCall(callPutComment);
    }

    @Override
    public BackendCall getReportStatistics(BackendCallback<List<ReportStatistics>> callback){
        // Like getMyReports below, this takes no retry count and uses the non-retrying
        // constructor.
        Call<List<ReportStatistics>> call = getRetrofitService().getReportStatistics();
        call.enqueue(new MyCityRetrofitCallback<List<ReportStatistics>>(callback, retrofit));
        return new RetrofitCall(call);

    }

    @Override
    public BackendCall getMyReports(BackendCallback<List<MarkerDTO>> callback){
        Call<List<MarkerDTO>> call = getRetrofitService().getMyReports();
        call.enqueue(new MyCityRetrofitCallback<List<MarkerDTO>>(callback, retrofit));
        return new RetrofitCall(call);

    }


}
