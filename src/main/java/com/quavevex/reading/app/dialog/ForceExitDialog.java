/*
 * A plain alert telling the user that the login has expired. The positive button opens the login
 * screen; the negative button only closes the alert, which either button closes as AlertDialog
 * buttons do.
 */
package com.quavevex.reading.app.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import app.ui.base.BaseDialogFragment;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.mvp.IPresenter;
import com.quavevex.reading.mvp.ui.login.activity.LoginActivity;

/**
 * Shown when the server ends the session (code 4001): the user was logged out and may log in again.
 */
public class ForceExitDialog extends BaseDialogFragment<IPresenter> {

    public static ForceExitDialog newInstance() {
        return new ForceExitDialog();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        return new AlertDialog.Builder(requireContext())
                .setMessage("登录已失效,请重新登录")
                .setPositiveButton("重新登录", (dialog, which) -> LoginActivity.start(requireContext()))
                .setNegativeButton("取消", null)
                .create();
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // No content view is inflated, because the whole dialog comes from onCreateDialog;
        // injection and data setup have nothing to do.
        return null;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
    }
}
