/*
 * Declares the endpoints as Retrofit methods. The category, video-list and search reads and the
 * feedback and report posts return RxJava Observables of parsed responses. The music list is a
 * plain Call made to a full URL given at call time. Video lists are paged with the page query
 * parameter.
 */
package com.welvotec.demo.api;

import com.welvotec.demo.model.music.SongListResponse;
import com.welvotec.demo.response.category.CategoryResponse;
import com.welvotec.demo.response.status.StatusResponse;
import com.welvotec.demo.response.video.VideoListResponse;

import io.reactivex.Observable;
import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Url;

/**
 * The app's REST API, relative to the remote config's base_url.
 */
public interface ApiService {
    @GET("categories")
    Observable<CategoryResponse> getCategories();

    @GET("videos")
    Observable<VideoListResponse> getVideos(@Query("categoryId") String categoryId, @Query("page") int page);

    @GET("search")
    Observable<VideoListResponse> getSearchResults(@Query("query") String query, @Query("page") int page);

    @FormUrlEncoded
    @POST("feedback")
    Observable<StatusResponse> sendFeedback(@Field("type") String type, @Field("description") String description);

    @FormUrlEncoded
    @POST("report")
    Observable<StatusResponse> reportVideo(@Field("type") String type, @Field("description") String description,
                                           @Field("email") String email, @Field("videoId") String videoId);

    @GET
    Call<SongListResponse> getMusicList(@Url String url);
}
