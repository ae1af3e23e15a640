/*
 * Bottom-anchored dialog fragment, inflated from dialog_share_article, that shares one article as
 * a web card to SHARE_MEDIA.WEIXIN or WEIXIN_CIRCLE, copies its link, opens it in a browser, or
 * cancels. The article values travel through the argument Bundle from newInstance to initData, and
 * initData derives shareUrl, which all four actions use. Share clicks register this fragment as
 * the UMShareListener: onStart shows the injected progress dialog, and the result, error and
 * cancel callbacks hide it and dismiss the fragment. onStop and onDestroy hide the progress dialog
 * as well, and onDestroy also drops it.
 */
package com.quavevex.reading.mvp.ui.reader.dialog;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.OnClick;

import app.di.component.DaggerDialogShareArticleComponent;
import app.article.url.ArticleUrls;
import app.mvp.contract.ContextContract;
import app.ui.base.BaseDialogFragment;
import app.ui.helper.BrowserUtils;
import app.ui.helper.ClipboardUtils;
import app.ui.toast.TipToast;

import com.jess.arms.di.component.AppComponent;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

import com.quavevex.reading.R;
import com.quavevex.reading.mvp.presenter.DialogSharePresenter;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import javax.inject.Inject;

public class DialogShareArticle extends BaseDialogFragment<DialogSharePresenter> implements ContextContract.ContextView, UMShareListener {
    @BindView(R.id.v_dialog_wechat)
    public LinearLayout vDialogWechat;
    @BindView(R.id.v_dialog_wechat_circle)
    public LinearLayout vDialogWechatCircle;
    @BindView(R.id.v_dialog_copy_url)
    public LinearLayout vDialogCopyUrl;
    @BindView(R.id.v_dialog_browser)
    public LinearLayout vDialogBrowser;
    @BindView(R.id.btn_dialog_cancel)
    public TextView btnDialogCancel;

    public String resourceId;
    public int resourceType;
    public String articleId;
    public String title;
    public String subTitle;
    public String coverImage;

    /**
     * Set in initData from articleId, resourceId and resourceType; the share, copy and browser
     * branches read it.
     */
    public String shareUrl;

    /**
     * Supplied by the Dagger component built in setupFragmentComponent; onDestroy sets it to null,
     * and the share callbacks check for that.
     */
    @Inject
    public QMUITipDialog progressDialog;

    /**
     * Storing the values as arguments lets Android restore them when it recreates the fragment;
     * the keys must match the ones initData reads.
     */
    public static DialogShareArticle newInstance(String resourceId, int resourceType, String articleId, String title, String subTitle,String coverImage) {
        Bundle bundle = new Bundle();
        bundle.putString("resourceId", resourceId);
        bundle.putInt("resourceType", resourceType);
        bundle.putString("articleId", articleId);
        bundle.putString("title", title);
        bundle.putString("subTitle", subTitle);
        bundle.putString("coverImage", coverImage);
        DialogShareArticle fragment = new DialogShareArticle();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set right after the base onCreate, before the view is built, so the dialog appears
        // anchored to the bottom.
        setGravity(Gravity.BOTTOM);
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Injects progressDialog with this fragment as the view; until then the field is null.
        DaggerDialogShareArticleComponent.builder().appComponent(appComponent).view(this).build().inject(this);
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void killMyself() {
    }

    @Override
    public void showMessage(@NonNull String message) {
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        // Starts the activity through ArmsUtils rather than from this fragment.
        com.jess.arms.utils.ArmsUtils.startActivity(intent);
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_share_article, container, false);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Reads back the arguments from newInstance; a missing resourceType key would give 0.
        resourceId = getArguments().getString("resourceId");
        resourceType = getArguments().getInt("resourceType");
        articleId = getArguments().getString("articleId");
        title = getArguments().getString("title");
        subTitle = getArguments().getString("subTitle");
        coverImage = getArguments().getString("coverImage");

        shareUrl = ArticleUrls.buildMallArticleUrl(articleId,resourceId, resourceType);
    }

    @Override
    public FragmentActivity getHostActivity() {
        return getActivity();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Closes a progress dialog left by a share still in progress, then drops the reference so
        // late callbacks stop at their null check.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        this.progressDialog = null;
    }

    @OnClick({R.id.v_dialog_wechat, R.id.v_dialog_wechat_circle, R.id.v_dialog_copy_url, R.id.v_dialog_browser,
            R.id.btn_dialog_cancel})
    public void onViewClicked(View view) {
        // Left null for copy, browser and cancel, which need only shareUrl.
        UMWeb web = null;
        if (view.getId() == R.id.v_dialog_copy_url ||
                view.getId() == R.id.v_dialog_browser ||
                view.getId() == R.id.btn_dialog_cancel) {
        } else {
            // Replaces a null or empty coverImage with a fixed image URL and writes it back to the
            // field, so later clicks skip this step.
            if (TextUtils.isEmpty(coverImage)) {
                coverImage = "https://static.cdn.example/01c67f758e4e94496734/ic_share_logo.png";
            }
            UMImage image = new UMImage(getContext(), coverImage);
            web = new UMWeb(shareUrl);
            web.setTitle(title);//标题
            web.setDescription(subTitle);//描述
            web.setThumb(image);  //缩略图 
        }
        switch (view.getId()) {
            // share() returns before the share finishes; the fragment is dismissed later by the
            // UMShareListener callbacks, not here.
            case R.id.v_dialog_wechat:
                // 微信
                new ShareAction((Activity) context).withMedia(web)
                        .setPlatform(SHARE_MEDIA.WEIXIN)
                        .setCallback(this)
                        .share();
                break;
            case R.id.v_dialog_wechat_circle:
                // 微信朋友圈

                new ShareAction((Activity) context).withMedia(web)
                        .setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                        .setCallback(this)
                        .share();
                break;
            // Copy and browser get no callback, so they dismiss at once.
            case R.id.v_dialog_copy_url:
                // 复制链接
                ClipboardUtils.copyUri(context, shareUrl);
                TipToast.makeTip(context, 1).show();
                dismiss();
                break;
            case R.id.v_dialog_browser:
                // 浏览器打开
                BrowserUtils.openUrl(context, shareUrl);
                dismiss();
                break;
            case R.id.btn_dialog_cancel:
                dismiss();
                break;
        }
    }

    @Override
    public void onResult(SHARE_MEDIA share_media) {
        // Once onDestroy has cleared progressDialog, a late result is ignored.
        if (progressDialog == null) {
            return;
        }
        progressDialog.dismiss();
        // The tip appears only on success; onError and onCancel just dismiss.
        TipToast.makeTip(context, 1).show();
        dismiss();
    }

    @Override
    public void onError(SHARE_MEDIA share_media, Throwable throwable) {
        if (progressDialog == null) {
            return;
        }
        progressDialog.dismiss();
        dismiss();
    }

    @Override
    public void onCancel(SHARE_MEDIA share_media) {
        if (progressDialog == null) {
            return;
        }
        progressDialog.dismiss();
        dismiss();
    }

    @Override
    public void onStart(SHARE_MEDIA share_media) {
        // Shows the dialog that one of the three ending callbacks hides.
        progressDialog.show();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Hides the dialog but keeps the reference, so callbacks that arrive after the stop still
        // pass their null check and dismiss the fragment.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }
}
