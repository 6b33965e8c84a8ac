package com.norlalia.akola;

import okhttp3.ResponseBody;
import okhttp3.MultipartBody;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface ApiService {

    // Users
    @retrofit2.http.POST("/api/users/create")
    Call<com.google.gson.JsonObject> createUser(@Query("server_key") String serverKey,
                     @Query("name") String name,
                     @Query("mobile") String mobile,
                     @Query("firebase_token") String firebaseToken,
                     @Query("device_id") String deviceId,
                     @Query("city_id") String cityId,
                     @Query("api_token") String apiToken);

    @retrofit2.http.POST("/api/posts/reportpost")
    Call<com.google.gson.JsonObject> reportPost(@Query("api_token") String apiToken,
                            @Query("reported_user_id") String reportedUserId,
                            @Query("report") String report,
                            @Query("comment") String comment,
                            @Query("id") String id);

    // Categories
    @GET("/api/category/showallcategory")
    Call<com.google.gson.JsonArray> getCategories(@Query("api_token") String apiToken,
                                @Query("city_id") String cityId);

    // Posts
    @retrofit2.http.Multipart
    @retrofit2.http.POST("api/posts/create")
    Call<ResponseBody> createPost(@Query("api_token") String apiToken,
                                 @Part MultipartBody.Part file,
                                 @Query("city_id") String cityId,
                                 @Query("category_id") String categoryId,
                                 @Query("user_id") int userId,
                                 @Part MultipartBody.Part tumbnail);

    @retrofit2.http.Multipart
    @retrofit2.http.POST("/api/posts/update/{page}")
    Call<ResponseBody> updatePost(@Path("page") int page,
                                                   @Query("api_token") String apiToken,
                                                   @Query("city_id") String cityId,
                                                   @Query("category_id") String categoryId,
                                                   @Query("user_id") int userId,
                                                   @Part MultipartBody.Part file);

    @GET("/api/posts/showonepost/{page}")
    Call<com.google.gson.JsonObject> getPost(@Path("page") int page,
                      @Query("api_token") String apiToken);

    @GET("/api/posts/search")
    Call<com.google.gson.JsonObject> searchPosts(@Query("api_token") String apiToken,
                       @Query("city_id") String cityId,
                       @Query("category_id") String categoryId,
                       @Query("search") String searchText);

    @retrofit2.http.DELETE("/api/posts/delete/{page}")
    Call<com.google.gson.JsonObject> deletePost(@Path("page") int page,
                                         @Query("api_token") String apiToken,
                                         @Query("user_id") int userId);

    @GET("/api/posts/updateapp")
    Call<com.google.gson.JsonObject> checkAppUpdate(@Query("api_token") String apiToken,
                                 @Query("city_id") String cityId);

    @retrofit2.http.POST("/api/posts/link")
    Call<com.google.gson.JsonObject> createLinkPost(@Query("api_token") String apiToken,
                          @Query("link") String link,
                          @Query("city_id") String cityId,
                          @Query("category_id") String categoryId,
                          @Query("user_id") int userId);

    @GET("/api/posts/showuserpostonfrofile")
    Call<com.google.gson.JsonObject> getUserPosts(@Query("api_token") String apiToken,
                      @Query("city_id") String cityId,
                      @Query("user_id") int userId);

    @GET("/api/posts/showallpost")
    Call<com.google.gson.JsonObject> getAllPosts(@Query("page") int page,
                                         @Query("api_token") String apiToken,
                                         @Query("city_id") String cityId,
                                         @Query("category_id") String categoryId);
}
