/*
 * Declares the backend's HTTP endpoints as a Retrofit interface, from which Retrofit generates an
 * implementation whose methods each return a Call that is sent when executed or enqueued. Every
 * call carries api_token as a query parameter, and most also scope results with city_id and
 * category_id. Replies are parsed into Gson trees, except the two multipart uploads, which return
 * a raw ResponseBody that the caller reads and closes itself.
 */
package com.norlalia.akola;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import okhttp3.ResponseBody;
import okhttp3.MultipartBody;

import retrofit2.Call;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface ApiService {

    // Users
    @POST("/api/users/create")
    Call<JsonObject> createUser(@Query("server_key") String serverKey,
                     @Query("name") String name,
                     @Query("mobile") String mobile,
                     @Query("firebase_token") String firebaseToken,
                     @Query("device_id") String deviceId,
                     @Query("city_id") String cityId,
                     @Query("api_token") String apiToken);

    /**
     * Sends the report text and a free comment for the post given by id, naming the reported user;
     * the reply is parsed as a JSON object.
     */
    @POST("/api/posts/reportpost")
    Call<JsonObject> reportPost(@Query("api_token") String apiToken,
                            @Query("reported_user_id") String reportedUserId,
                            @Query("report") String report,
                            @Query("comment") String comment,
                            @Query("id") String id);

    // Categories
    @GET("/api/category/showallcategory")
    Call<JsonArray> getCategories(@Query("api_token") String apiToken,
                                @Query("city_id") String cityId);

    // Posts
    @Multipart
    @POST("api/posts/create")
    Call<ResponseBody> createPost(@Query("api_token") String apiToken,
                                 @Part MultipartBody.Part image,
                                 @Query("city_id") String cityId,
                                 @Query("category_id") String categoryId,
                                 @Query("user_id") int userId,
                                 @Part MultipartBody.Part titleFile);

    @Multipart
    @POST("/api/posts/update/{id}")
    Call<ResponseBody> updatePost(@Path("id") int id,
                                                   @Query("api_token") String apiToken,
                                                   @Query("city_id") String cityId,
                                                   @Query("category_id") String categoryId,
                                                   @Query("user_id") int userId,
                                                   @Part MultipartBody.Part titleFile);

    /**
     * Fetches one post by its numeric id, which is substituted into the path.
     */
    @GET("/api/posts/showonepost/{id}")
    Call<JsonObject> getPost(@Path("id") int id,
                      @Query("api_token") String apiToken);

    /**
     * Searches within a city and category; Retrofit URL-encodes the search text into the search
     * query parameter.
     */
    @GET("/api/posts/search")
    Call<JsonObject> searchPosts(@Query("api_token") String apiToken,
                       @Query("city_id") String cityId,
                       @Query("category_id") String categoryId,
                       @Query("search") String searchText);

    /**
     * Deletes the post whose id fills the path, sending the acting user's id as user_id alongside.
     */
    @DELETE("/api/posts/delete/{id}")
    Call<JsonObject> deletePost(@Path("id") int id,
                                         @Query("api_token") String apiToken,
                                         @Query("user_id") int userId);

    /**
     * Queried per city; the JSON object reply is left for the caller to interpret.
     */
    @GET("/api/posts/updateapp")
    Call<JsonObject> checkAppUpdate(@Query("api_token") String apiToken,
                                 @Query("city_id") String cityId);

    /**
     * Creates a post from a link instead of an uploaded file, so no multipart body is needed.
     */
    @POST("/api/posts/link")
    Call<JsonObject> createLinkPost(@Query("api_token") String apiToken,
                          @Query("link") String link,
                          @Query("city_id") String cityId,
                          @Query("category_id") String categoryId,
                          @Query("user_id") int userId);

    /**
     * Lists one user's posts within a city.
     */
    @GET("/api/posts/showuserpostonfrofile")
    Call<JsonObject> getUserPosts(@Query("api_token") String apiToken,
                      @Query("city_id") String cityId,
                      @Query("user_id") int userId);

    /**
     * Pages through posts for a city and category; page is an int, so it is always present in the
     * query.
     */
    @GET("/api/posts/showallpost")
    Call<JsonObject> getAllPosts(@Query("page") int page,
                                         @Query("api_token") String apiToken,
                                         @Query("city_id") String cityId,
                                         @Query("category_id") String categoryId);
}
