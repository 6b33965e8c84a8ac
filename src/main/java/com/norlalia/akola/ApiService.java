package com.norlalia.akola;

import h.d0;
import h.w;

import j.b_2;
import j.w.f_2;
import j.w.q;
import j.w.s;
import j.w.t;

public interface ApiService {

    // Users
    @j.w.o("/api/users/create")
    b_2<c.b.d.o> createUser(@t("server_key") String serverKey,
                     @t("name") String name,
                     @t("mobile") String mobile,
                     @t("firebase_token") String firebaseToken,
                     @t("device_id") String deviceId,
                     @t("city_id") String cityId,
                     @t("api_token") String apiToken);

    @j.w.o("/api/posts/reportpost")
    b_2<c.b.d.o> reportPost(@t("api_token") String apiToken,
                            @t("reported_user_id") String reportedUserId,
                            @t("report") String report,
                            @t("comment") String comment,
                            @t("id") String id);

    // Categories
    @f_2("/api/category/showallcategory")
    b_2<c.b.d.i_2> getCategories(@t("api_token") String apiToken,
                                @t("city_id") String cityId);

    // Posts
    @j.w.l
    @j.w.o("api/posts/create")
    b_2<d0> createPost(@t("api_token") String apiToken,
                                 @q w.b_2 file,
                                 @t("city_id") String cityId,
                                 @t("category_id") String categoryId,
                                 @t("user_id") int userId,
                                 @q w.b_2 tumbnail);

    @j.w.l
    @j.w.o("/api/posts/update/{page}")
    b_2<d0> updatePost(@s("page") int page,
                                                   @t("api_token") String apiToken,
                                                   @t("city_id") String cityId,
                                                   @t("category_id") String categoryId,
                                                   @t("user_id") int userId,
                                                   @q w.b_2 file);

    @f_2("/api/posts/showonepost/{page}")
    b_2<c.b.d.o> getPost(@s("page") int page,
                      @t("api_token") String apiToken);

    @f_2("/api/posts/search")
    b_2<c.b.d.o> searchPosts(@t("api_token") String apiToken,
                       @t("city_id") String cityId,
                       @t("category_id") String categoryId,
                       @t("search") String searchText);

    @j.w.b_2("/api/posts/delete/{page}")
    b_2<c.b.d.o> deletePost(@s("page") int page,
                                         @t("api_token") String apiToken,
                                         @t("user_id") int userId);

    @f_2("/api/posts/updateapp")
    b_2<c.b.d.o> checkAppUpdate(@t("api_token") String apiToken,
                                 @t("city_id") String cityId);

    @j.w.o("/api/posts/link")
    b_2<c.b.d.o> createLinkPost(@t("api_token") String apiToken,
                          @t("link") String link,
                          @t("city_id") String cityId,
                          @t("category_id") String categoryId,
                          @t("user_id") int userId);

    @f_2("/api/posts/showuserpostonfrofile")
    b_2<c.b.d.o> getUserPosts(@t("api_token") String apiToken,
                      @t("city_id") String cityId,
                      @t("user_id") int userId);

    @f_2("/api/posts/showallpost")
    b_2<c.b.d.o> getAllPosts(@t("page") int page,
                                         @t("api_token") String apiToken,
                                         @t("city_id") String cityId,
                                         @t("category_id") String categoryId);
}
