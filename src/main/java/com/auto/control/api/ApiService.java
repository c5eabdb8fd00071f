/*
 * Retrofit endpoint declarations; init sends a POST with no body and emits the wrapped InitBean.
 */
package com.auto.control.api;

import com.auto.control.api.bean.InitBean;

import io.reactivex.Observable;

import retrofit2.http.POST;

public interface ApiService {
    /**
     * 基础配置
     */
    @POST("/sys-config/init-config")
    Observable<ApiResponse<InitBean>> init();
}
