/*
 * Retrofit endpoint declarations for the city-reporting backend, resolved against the base URL
 * given to RetrofitMyCityDataSource, whose methods call each one. They cover the city list, report
 * creation and image upload, login, registration, the password reset email, map markers, a single
 * report, comments, the statistics feed and the user's own reports. Bodies go through that class's
 * Gson converter, except the raw image body.
 */
package co._2cs.mycity.android.data.retrofitservices;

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

import java.util.List;
import java.util.UUID;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface MyCityBackendRetrofitService {

    @GET("City")
    public Call<List<CityResponse>> getCities();

    /**
     * Only report creation sends this fixed User-Agent header.
     */
    @Headers("User-Agent: Android")
    @POST("reports")
    public Call<ReportPutResult> report(@Body Report report);

    /**
     * The UUID in the path names the report the image belongs to; the body is raw JPEG bytes, not
     * JSON.
     */
    @PUT("reportImages/{reportUUID}")
    @Headers("Content-Type: image/jpeg")
    public Call<Void>  reportImages(@Path("reportUUID") UUID reportUUID, @Body RequestBody body);

    @POST("login")
    Call<Boolean> login(@Body Login login);

    @POST("users")
    Call<Void> register(@Body User user);

    @POST("sendTokenEmail")
    Call<Void> resetPassword(@Body ResetPassword resetPassword);

    /**
     * RetrofitMyCityDataSource always passes 0.0 for the four Pre* values and the map zoom as
     * ZoomLength.
     */
    @GET("reportsAndClusters")
    Call<List<MarkerDTO>> getMarkers(
            @Query("NorthEastLat") double northEastLat,
            @Query("NorthEastLng") double northEastLng,
            @Query("SouthWestLat") double southWestLat,
            @Query("SouthWestLng") double southWestLng,
            @Query("PreNorthEastLat") double preNorthEastLat,
            @Query("PreNorthEastLng") double preNorthEastLng,
            @Query("PreSouthWestLat") double preSouthWestLat,
            @Query("PreSouthWestLng") double preSouthWestLng,
            @Query("ZoomLength") int zoomLength
    );

    @GET("reports/{ReportId}")
    public Call<Report> getReport(@Path("ReportId") UUID reportId);

    /**
     * The report id goes in the query string here, but as a UUID path segment in getReport.
     */
    @GET("reportComments")
    Call<List<Comment>> getComments(@Query("ReportID") String reportID);

    @POST("reportComments")
    Call<CommentPutResult> comment(@Body Comment comment);

    @GET("reportnewsfeed")
    public Call<List<ReportStatistics>> getReportStatistics();

    @GET("myreports")
    Call<List<MarkerDTO>> getMyReports();
}
