/*
 * Runs a password change when the user submits. It trims both inputs, shows progress, subscribes
 * to the interactor call and adds the subscription to a bag tied to the view's lifecycle owner.
 * Errors come back through handleError.
 */
package com.sydania.ui.auth.fragment.change_password

import com.sydania.api.DisposeBag
import com.sydania.api.domain.ApiException
import com.sydania.api.domain.AuthInteractor

import unnamed.ChangePasswordErrorConsumer
import unnamed.ChangePasswordSuccessConsumer

class ChangePasswordPresenter(internal val view: ChangePasswordContract.View) : ChangePasswordContract.Presenter {

    private val disposeBag = DisposeBag(view.getLifeCycleOwner())

    override fun onSubmitBtnClicked() {

        // The value from getEmail is sent to the interactor as the current password.
        var currentPassword = view.getEmail()
        currentPassword=currentPassword.trim()

        var newPassword = view.getPassword()
        newPassword=newPassword.trim()

        view.showProgress()
        disposeBag.add(AuthInteractor.changePassword(currentPassword, newPassword).subscribe(ChangePasswordSuccessConsumer(this), ChangePasswordErrorConsumer(this)))
    }

    fun handleError(throwable: Throwable) {
        if (throwable is ApiException) {
            // An ApiException without a code is reported as 0.
            view.showError(throwable.code?:0)
        } else {
            view.showError(throwable.message.toString())
        }
    }

}
