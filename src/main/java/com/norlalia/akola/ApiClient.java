package com.norlalia.akola;

import c.b.d.f_2;

import h.x;

import j.s;
import j.v.a.a_2;

import java.util.Map;
import java.util.concurrent.TimeUnit;

public class ApiClient {

    static s retrofit;
    private static s.b_2 retrofitBuilder;
    private static f_2 gson;

    public static s getClient(Map<String, String> param) {

        gson = new c.b.d.g_2().c().b();
        retrofitBuilder = new s.b_2();
        retrofitBuilder.b("http://api.example/");
        retrofitBuilder.a(a_2.g(gson));
        h.h0.a_2 logging = new h.h0.a_2();
        logging.d(h.h0.a_2.a_3.BODY);
        x.b_2 builder = new x.b_2();
        builder.c(180, TimeUnit.SECONDS);
        builder.b(180, TimeUnit.SECONDS);
        retrofitBuilder.f(builder.a());
        retrofit = retrofitBuilder.d();

        return retrofit;
    }
}
