/*
 * Wraps a Retrofit callback. Every reply first hides the host screen's progress indicator, then
 * the outcome is routed: transport errors become an error toast, and replies are split into
 * success or failure by a "500" code. Subclasses override only the two hooks, which do nothing by
 * default.
 */
package com.app.bloomengine.retrofit;

import android.content.Context;
import android.util.Log;

import com.app.bloomengine.R;
import com.app.bloomengine.base.BaseACT;
import com.app.bloomengine.model.retrofit.HellobizResponseBody;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Response;

public abstract class CustomResponse<T> implements CustomResponseListener<T> {

    private Context context;

    public CustomResponse(Context con) {
        this.context = con;
    }

    public CustomResponse(Context con, boolean isOfferTry) {
        this.context = con;
    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        // The progress is hidden only when the context is a BaseACT that is not finishing, so a
        // closing screen is left alone.
        if (context != null && context instanceof BaseACT && !((BaseACT) context).isFinishing())
            ((BaseACT) context).progressHide();

        Log.e("minaPark", "interface 연동실패 :: ", t);
        t.getStackTrace();

        // An IOException, such as a timeout, shows the timeout message, and any other throwable
        // shows the common error. The toast step does not check isFinishing.
        if (t instanceof IOException) {
            if (context != null && context instanceof BaseACT) {
                ((BaseACT) context).errorToast(context.getString(R.string.error_timeout));
            }
        } else if (context != null && context instanceof BaseACT) {
            ((BaseACT) context).errorToast(context.getString(R.string.error_common));
        }
    }



    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        if (context != null && context instanceof BaseACT && !((BaseACT) context).isFinishing())
            ((BaseACT) context).progressHide();

        // A HellobizResponseBody is judged by its own code field, so HTTP 200 with body code "500"
        // still fails. Other bodies fall back to the HTTP status.
        if (response.body() instanceof HellobizResponseBody) {
            if (((HellobizResponseBody) response.body()).getCode().equals("500")) {
                onCustomFailed(call, response);
            } else {
                onCustomSuccess(call, response);
            }
        } else {
            if (response.code() == 500) {
                onCustomFailed(call, response);
            } else {
                onCustomSuccess(call, response);
            }
        }
    }



    // 성공정 대응
    @Override
    public void onCustomSuccess(Call<T> call, Response<T> response) {}

    // status code 또는 body code 가 500 일때의 대응
    @Override
    public void onCustomFailed(Call<T> call, Response<T> response) {}
}
