/*
 * Builds Retrofit instances that share one lazily created OkHttpClient. Each shortcut fills in one
 * more default. createDefaultRetrofit uses AppConfig.BASE_URL, createGsonRetrofit adds the Gson
 * converter, createRetrofitWithConverter adds the RxJava call adapter, and createRetrofit
 * assembles the builder.
 */
package com.app.boogoo.network;

import android.content.pm.ApplicationInfo;

import com.app.boogoo.AppConfig;
import com.app.boogoo.application.App;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.CallAdapter;
import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitFactory {
	/**
	 * Created on the first getHttpClient call and reused by every Retrofit built afterwards, so
	 * its logging and timeout settings apply to all of them.
	 */
	private static OkHttpClient httpClient;

	public static Retrofit createRetrofit(String baseUrl, Converter.Factory converter, CallAdapter.Factory adapter) {
		return new Retrofit.Builder().baseUrl(baseUrl).client(getHttpClient()).addCallAdapterFactory(adapter)
				.addConverterFactory(converter).build();
	}

	public static Retrofit createRetrofitWithConverter(String baseUrl, Converter.Factory converter) {
		return createRetrofit(baseUrl, converter, RxJavaCallAdapterFactory.create());
	}

	public static Retrofit createGsonRetrofit(String baseUrl) {
		return createRetrofitWithConverter(baseUrl, GsonConverterFactory.create());
	}

	public static Retrofit createDefaultRetrofit() {
		return createGsonRetrofit(AppConfig.BASE_URL);
	}

	private static OkHttpClient getHttpClient() {
		// The null check is repeated inside the lock, so two threads that both pass the first
		// check still build only one client.
		if (httpClient == null) {
			synchronized (RetrofitFactory.class) {
				if (httpClient == null) {
					// 打印请求log
					HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
					// BODY logs headers and full request and response bodies, so it is used in debuggable builds only.
					boolean debuggable = (App.appContext.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
					loggingInterceptor.setLevel(debuggable ? HttpLoggingInterceptor.Level.BODY
							: HttpLoggingInterceptor.Level.NONE);

					OkHttpClient.Builder builder = new OkHttpClient.Builder()
							.addInterceptor(loggingInterceptor)
							.connectTimeout(1, TimeUnit.MINUTES)
							.readTimeout(1, TimeUnit.MINUTES);
					httpClient = builder.build();
				}
			}
		}
		return httpClient;
	}
}
