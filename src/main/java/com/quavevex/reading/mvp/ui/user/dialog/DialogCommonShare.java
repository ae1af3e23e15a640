/*
 * Lets the user share a link with a title and description. The two WeChat targets go through the
 * social share SDK, while copy, browser and cancel act at once and close the sheet. The title,
 * description and URL travel in the fragment arguments from newInstance and are read in initData.
 * Dagger injects the progress dialog in setupFragmentComponent, and the share callbacks show and
 * hide it.
 */
package com.quavevex.reading.mvp.ui.user.dialog;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.di.component2.DaggerDialogCommonShareComponent;
import app.mvp.contract.ContextContract;
import app.ui.base.BaseDialogFragment;
import app.ui.helper.BrowserUtils;
import app.ui.helper.ClipboardUtils;
import app.ui.toast.TipToast;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

import com.quavevex.reading.R;
import com.quavevex.reading.mvp.presenter.DialogSharePresenter;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;

import javax.inject.Inject;

/**
 * Bottom sheet that shares a link (the app's page from the user tab): WeChat, Moments, copy link,
 * open in browser, cancel. shareManager is shown while a share runs.
 */
public class DialogCommonShare extends BaseDialogFragment<DialogSharePresenter> implements ContextContract.ContextView, View.OnClickListener, UMShareListener {
    @Inject
    public QMUITipDialog shareManager;

    public String title;
    public String description;
    public String url;

    public static DialogCommonShare newInstance(String title, String description, String url) {
        // The values go into the fragment arguments, so they survive the fragment being recreated;
        // initData reads them back by the same three keys.
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putString("description", description);
        bundle.putString("url", url);
        DialogCommonShare fragment = new DialogCommonShare();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Gravity is set in onCreate so the sheet sits at the bottom of the screen.
        setGravity(Gravity.BOTTOM);
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Fills shareManager, which the share callbacks show and dismiss.
        DaggerDialogCommonShareComponent.builder().appComponent(appComponent).view(this).build().inject(this);
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_share_article, container, false);
        // This fragment is the one listener for all five views, and onClick tells them apart by
        // id.
        for (int id : new int[]{R.id.v_dialog_wechat, R.id.v_dialog_wechat_circle, R.id.v_dialog_copy_url,
                R.id.v_dialog_browser, R.id.btn_dialog_cancel}) {
            view.findViewById(id).setOnClickListener(this);
        }
        return view;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        title = getArguments().getString("title");
        description = getArguments().getString("description");
        url = getArguments().getString("url");
    }

    @Override
    public FragmentActivity getHostActivity() {
        return getActivity();
    }

    @Override
    public void showMessage(@NonNull String message) {
        ArmsUtils.makeText(context, message);
    }

    @Override
    public void onClick(View view) {
        // The cancel button matches none of the branches below and goes straight to dismiss.
        int id = view.getId();
        if (id == R.id.v_dialog_wechat || id == R.id.v_dialog_wechat_circle) {
            // The sheet closes from the share callbacks below.
            UMWeb web = new UMWeb(url);
            web.setTitle(title);
            web.setDescription(description);
            new ShareAction(getActivity()).withMedia(web)
                    .setPlatform(id == R.id.v_dialog_wechat ? SHARE_MEDIA.WEIXIN : SHARE_MEDIA.WEIXIN_CIRCLE)
                    .setCallback(this)
                    .share();
            return;
        }
        if (id == R.id.v_dialog_copy_url) {
            // After the copy, the same tip as after a finished share is shown, then the sheet
            // closes.
            ClipboardUtils.copyUri(context, url);
            TipToast.makeTip(context, 1).show();
        } else if (id == R.id.v_dialog_browser) {
            BrowserUtils.openUrl(context, url);
        }
        dismiss();
    }

    @Override
    public void onStart(SHARE_MEDIA platform) {
        // Runs when the share starts; the progress dialog stays up until a result, error or cancel
        // arrives.
        shareManager.show();
    }

    @Override
    public void onResult(SHARE_MEDIA platform) {
        shareManager.dismiss();
        // Only a successful share shows the tip; error and cancel just close the progress dialog
        // and the sheet.
        TipToast.makeTip(context, 1).show();
        dismiss();
    }

    @Override
    public void onError(SHARE_MEDIA platform, Throwable t) {
        shareManager.dismiss();
        dismiss();
    }

    @Override
    public void onCancel(SHARE_MEDIA platform) {
        shareManager.dismiss();
        dismiss();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The progress dialog can still be showing if the sheet is destroyed during a share, so it
        // is dismissed before the reference is dropped.
        if (shareManager != null && shareManager.isShowing()) {
            shareManager.dismiss();
        }
        shareManager = null;
    }
}
