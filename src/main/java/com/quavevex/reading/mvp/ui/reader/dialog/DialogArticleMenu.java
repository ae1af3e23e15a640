/*
 * Bottom-anchored dialog fragment offering actions on one article: share a web card to
 * SHARE_MEDIA.WEIXIN or WEIXIN_CIRCLE, copy the link, open it in a browser, or cancel. newInstance
 * packs six article values into the argument Bundle, and initData reads them back and builds
 * shareUrl once, so every action uses the same URL. For a share, this fragment is passed to
 * ShareAction as its UMShareListener: onStart shows the injected progress dialog, and onResult,
 * onError and onCancel hide it and close the menu. onStop and onDestroy also hide the progress
 * dialog so it does not stay on screen after the fragment.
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

import app.di.component2.DaggerDialogArticleMenuComponent;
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

public class DialogArticleMenu extends BaseDialogFragment<DialogSharePresenter> implements ContextContract.ContextView, UMShareListener {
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
     * Derived in initData from articleId, resourceId and resourceType, then read by the share,
     * copy and browser branches of onViewClicked.
     */
    public String shareUrl;

    /**
     * Injected by the Dagger component in setupFragmentComponent and set to null in onDestroy,
     * which is why the share callbacks test it for null.
     */
    @Inject
    public QMUITipDialog progressDialog;

    /**
     * Values go into the argument Bundle rather than straight into fields, so they come back when
     * Android recreates the fragment; the keys must match those read in initData.
     */
    public static DialogArticleMenu newInstance(String resourceId, int resourceType, String articleId, String title, String subTitle, String coverImage) {
        Bundle bundle = new Bundle();
        bundle.putString("resourceId", resourceId);
        bundle.putInt("resourceType", resourceType);
        bundle.putString("articleId", articleId);
        bundle.putString("title", title);
        bundle.putString("subTitle", subTitle);
        bundle.putString("coverImage", coverImage);
        DialogArticleMenu fragment = new DialogArticleMenu();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs right after the base onCreate, before the view is built, so the dialog opens at the
        // bottom.
        setGravity(Gravity.BOTTOM);
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Builds the generated component with this fragment as the view and injects
        // progressDialog; before this call the field is null.
        DaggerDialogArticleMenuComponent.builder().appComponent(appComponent).view(this).build().inject(this);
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
        // Delegates to ArmsUtils instead of starting the activity from this fragment.
        com.jess.arms.utils.ArmsUtils.startActivity(intent);
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_article_menu, container, false);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Reads the arguments set by newInstance; a missing resourceType key would read back as 0.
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
        // Hides a progress dialog left open by an unfinished share, then drops the reference so
        // late share callbacks return early.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        this.progressDialog = null;
    }

    @OnClick({R.id.v_dialog_wechat, R.id.v_dialog_wechat_circle, R.id.v_dialog_copy_url, R.id.v_dialog_browser,
            R.id.btn_dialog_cancel})
    public void onViewClicked(View view) {
        // Stays null for copy, browser and cancel, which need only shareUrl; the card is built
        // only for the two share platforms.
        UMWeb web = null;
        if (view.getId() == R.id.v_dialog_copy_url ||
                view.getId() == R.id.v_dialog_browser ||
                view.getId() == R.id.btn_dialog_cancel) {
        } else {
            // A null or empty coverImage is replaced with a fixed image URL; the field itself is
            // overwritten, so later clicks reuse it.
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
            // Sharing completes asynchronously, so the menu is not dismissed here; the
            // UMShareListener callbacks below close it.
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
            // Copy and browser have no callback to wait for, so they close the menu right away.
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
        // After onDestroy has cleared progressDialog, a late callback does nothing.
        if (progressDialog == null) {
            return;
        }
        progressDialog.dismiss();
        // Only a successful share shows the tip; onError and onCancel close the menu silently.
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
        // Shows the progress dialog that onResult, onError or onCancel later hides.
        progressDialog.show();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Only hides the dialog and keeps the reference, so callbacks that arrive after the
        // fragment stops still pass their null check and close the menu.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }
}
