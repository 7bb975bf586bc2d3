/*
 * Extends Retrofit's Callback with two hooks that an onResponse implementation calls after it
 * classifies a reply as success or failure.
 */
package com.app.bloomengine.retrofit;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public interface CustomResponseListener<T> extends Callback<T> {

    @Override
    void onResponse(Call<T> call, Response<T> response);

    void onCustomSuccess(Call<T> call, Response<T> response);

    @Override
    void onFailure(Call<T> call, Throwable t);

    void onCustomFailed(Call<T> call, Response<T> response);
}
