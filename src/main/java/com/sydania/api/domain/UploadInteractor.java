/*
 * Uploads one image with a text description as a multipart request, running on the io scheduler
 * and delivering the UploadResponse on the main thread. No baseErrorHandler step is applied, so
 * the raw response reaches the subscriber.
 */
package com.sydania.api.domain;

import com.sydania.api.response.UploadResponse;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import unnamed.ApiServiceProvider;
import unnamed.BaseInteractor;

public class UploadInteractor extends BaseInteractor {

    public static Observable<UploadResponse> uploadImage(RequestBody description,
                                                         MultipartBody.Part image) {
        return ApiServiceProvider.create("https://app.service.example/")
                .uploadImage(description, image)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

}
