/*
 * Lazily creates one shared ApiManager whose ApiService comes from OkHttps.createApiService.
 * requestInit hands back that service's init Observable for the caller to subscribe to.
 */
package com.auto.control.api;

import io.reactivex.Observable;

public class ApiManager {
    public static volatile ApiManager instance;
    public ApiService apiService;

    public ApiManager() {
        apiService = OkHttps.createApiService("http://203.0.113.10:10001");
    }

    public static ApiManager getInstance() {
        // Double-checked locking: the second check inside the lock stops two threads that both saw
        // null from each creating an instance.
        if (instance == null) {
            synchronized (ApiManager.class) {
                if (instance == null) {
                    instance = new ApiManager();
                }
            }
        }
        return instance;
    }

    public Observable requestInit() {
        return apiService.init();
    }
}
