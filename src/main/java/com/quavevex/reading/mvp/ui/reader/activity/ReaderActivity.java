/*
 * Shows one article in a web view and keeps its reading position, toolbar look and bottom controls
 * in step with what the presenter reports. start packs the ids into the launching intent, and
 * initData reads them back, sets up views and JavaScript handlers, then calls loadArticle. The
 * next-article button and onResult reuse loadArticle. loadArticle saves the scroll position of the
 * article being left, refetches the publisher only when its id changes, hides the bottom bar and
 * catalog, and starts both the presenter load and the web view load. When the page finishes, the
 * inner web view client sets pageLoaded and requests saved progress, which comes back through
 * showArticleList as a scroll offset.
 */
package com.quavevex.reading.mvp.ui.reader.activity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.web.bridge.js.JsBridgeWebView;
import com.app.web.bridge.js.JsCallback;
import com.app.web.bridge.js.JsHandler;
import com.app.web.bridge.js.JsWebViewClient;
import app.ui.base.BaseActivity;
import app.callback.ResultCallback;
import app.ui.helper.ClipboardUtils;
import com.quavevex.reading.app.util.ThemeHelper;
import app.ui.helper.DisplayUtils;
import app.ui.helper.ImageLoadUtils;
import app.ui.helper.PermissionHelper;
import app.ui.helper.ViewOffsetUtils;
import app.di.component2.ReaderComponentImpl;
import app.mvp.contract.ReadArticleContract;
import app.article.url.ArticleUrls;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.di.component.AppComponent;

import com.quavevex.commonres.widget.SupportImageView;
import com.quavevex.reading.R;
import com.quavevex.reading.mvp.model.entity.magazine.MagazineResource;
import com.quavevex.reading.mvp.model.entity.resource.ArticleResource;
import com.quavevex.reading.mvp.model.entity.resource.SimpleResourceItem;
import com.quavevex.reading.mvp.presenter.ReaderPresenter;
import com.quavevex.reading.mvp.ui.publisher.activity.PublisherActivity;
import com.quavevex.reading.mvp.ui.reader.dialog.DialogArticleMenu;
import com.quavevex.reading.mvp.ui.reader.dialog.DialogMagazineCatalog;
import com.quavevex.reading.mvp.ui.reader.view.ReaderWebView;
import com.quavevex.reading.mvp.ui.user.activity.MemberCenterActivity;
import com.umeng.socialize.UMShareAPI;

import javax.inject.Inject;

import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

public class ReaderActivity extends BaseActivity<ReaderPresenter>
    implements ReadArticleContract.ReadArticleView, View.OnClickListener, ResultCallback {

  /**
   * initData reads these four extras back under the same keys, so a key renamed here must be
   * renamed there too.
   */
  public static void start(Context context, String articleId, String resourceId, int resourceType, String publisherId) {
    Intent intent = new Intent(context, ReaderActivity.class);
    intent.putExtra("articleId", articleId);
    intent.putExtra("resourceId", resourceId);
    intent.putExtra("resourceType", resourceType);
    intent.putExtra("publisherId", publisherId);
    context.startActivity(intent);
  }

  @Inject
  public ImageLoader imageLoader;

  @BindView(R.id.layout_root)
  public FrameLayout layoutRoot;
  @BindView(R.id.coordinator_layout)
  public CoordinatorLayout coordinatorLayout;
  @BindView(R.id.toolbar_right_image_more)
  public ImageView toolbarRightImageMore;
  @BindView(R.id.reader_web_view)
  public ReaderWebView readerWebView;
  @BindView(R.id.btn_read_next)
  public TextView btnReadNext;
  @BindView(R.id.v_reader_bottom)
  public RelativeLayout vReaderBottom;
  @BindView(R.id.iv_resource_cover)
  public SupportImageView ivResourceCover;
  @BindView(R.id.v_resource_catalog)
  public CardView vResourceCatalog;

  /**
   * These fields describe the article currently shown. loadArticle compares against them before
   * overwriting, so until that point they still hold the previous article.
   */
  public String publisherId;
  public String resourceId;
  public String articleId;
  public int resourceType;
  /**
   * This flag is true only between the page finishing loading and the next loadArticle. It gates
   * the progress save there, so a scroll position from a page still loading is not stored.
   */
  public boolean pageLoaded;

  @Override
  public int initView(@Nullable Bundle savedInstanceState) {
    return R.layout.activity_reader;
  }

  @Override
  public void setupActivityComponent(@NonNull AppComponent appComponent) {
    ReaderComponentImpl.builder()
        .setAppComponent(ClipboardUtils.getAppComponent(this))
        .setView(this).build().inject(this);
  }

  @Override
  public void initData(@Nullable Bundle savedInstanceState) {
    // The ids are read into locals, not fields, because loadArticle needs the fields still holding
    // their old values. On the first call publisherId is null, so the publisher is fetched unless
    // the intent also lacks it. resourceType is -1 when the extra is absent.
    String resourceId = getIntent().getStringExtra("resourceId");
    int resourceType = getIntent().getIntExtra("resourceType", -1);
    String articleId = getIntent().getStringExtra("articleId");
    String publisherId = getIntent().getStringExtra("publisherId");

    // initViews installs the client that reports page completion, and the handlers are registered,
    // before loadArticle starts the first load.
    initViews();

    registerJsHandlers();

    loadArticle(articleId, resourceId, resourceType, publisherId);
  }

  private void loadArticle(String articleId, String resourceId, int resourceType, String publisherId) {
    // Progress is saved only for a page that finished loading. On the very first call articleId is
    // still null, so nothing is saved.
    if (pageLoaded && !TextUtils.isEmpty(this.articleId)) {
      presenter.saveReadProgress(this.articleId, readerWebView.getScrollY());
    }

    // TextUtils.equals treats two nulls as equal. For example, the next-article button passes the
    // current publisherId, so no refetch happens.
    if (!TextUtils.equals(publisherId, this.publisherId)) {
      // Refresh Publisher
      presenter.loadPublisherInfo(publisherId);
    }

    this.articleId = articleId;
    this.resourceId = resourceId;
    this.resourceType = resourceType;
    this.publisherId = publisherId;

    // Both panels stay hidden until showMagazine decides, from the new article's data, whether
    // they should reappear.
    vReaderBottom.setVisibility(View.GONE);
    vResourceCatalog.setVisibility(View.GONE);

    presenter.loadArticle(articleId, resourceId, resourceType);

    // The page URL is built from the same ids given to the presenter, so the page and the
    // presenter data refer to the same article.
    String url = ArticleUrls.buildArticleApiUrl(this, articleId, resourceId, resourceType);

    Timber.d("Url -> " + url);
    readerWebView.loadUrl(url);

    // This is cleared for the new page. onPageLoaded in ReaderWebViewClient sets it again once
    // that page finishes.
    pageLoaded = false;
  }

  private void initViews() {
    setupToolbarDefault(R.id.toolbar);

    ViewOffsetUtils.addStatusBarOffset(coordinatorLayout);

    toolbar.applyDarkTheme();
    toolbar.setOnClickListener(this);

    // The client receives the web view because its superclass is an inner class of ReaderWebView.
    readerWebView.setWebViewClient(new ReaderWebViewClient(readerWebView));
  }

  private void registerJsHandlers() {
    // These names are the ones the page script calls through the bridge. The first two handlers
    // ignore both the data and the callback.
    readerWebView.registerHandler("gotoLogin", new JsHandler() {
      @Override
      public void handle(String data, JsCallback callBackFunction) {
        PermissionHelper.getInstance().startLoginActivity(ReaderActivity.this);
      }
    });
    readerWebView.registerHandler("gotoPayMember", new JsHandler() {
      @Override
      public void handle(String data, JsCallback callBackFunction) {
        MemberCenterActivity.start(ReaderActivity.this);
      }
    });
    readerWebView.registerHandler("gotoShare", new JsHandler() {
      @Override
      public void handle(String data, JsCallback function) {
        // A payload that is not valid JSON is printed and the handler returns without showing the
        // menu. Missing keys fall back to the optString and optInt defaults.
        JSONObject obj = null;
        try {
          obj = new JSONObject(data);
        } catch (JSONException e) {
          e.printStackTrace();
        }
        if (obj == null)
          return;
        JSONObject store = obj.optJSONObject("store");
        if (store == null) {
          store = new JSONObject();
        }
        DialogArticleMenu.newInstance(obj.optString("resourceId"),
            obj.optInt("resourceType"),
            obj.optString("articleId"),
            obj.optString("title"),
            obj.optString("summary"),
            obj.optString("coverImage")
        ).show(getSupportFragmentManager());
      }
    });
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Every activity result is also forwarded to UMShareAPI, after the base class has handled it.
    UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
  }

  @OnClick({R.id.toolbar_right_image_more, R.id.btn_read_next, R.id.v_resource_catalog})
  @Override
  public void onClick(View v) {
    // @OnClick wires only the more icon, the next button and the catalog card through the binding.
    // The logo and title cases open the publisher page for the current publisherId.
    switch (v.getId()) {
      case R.id.iv_toolbar_logo:
      case R.id.tv_toolbar_title:
        PublisherActivity.launch(this, publisherId);
        break;
      case R.id.toolbar_right_image_more:
        // The menu uses the presenter's current article for its title, summary and cover, and
        // opens nothing while the presenter has none.
        ArticleResource articleResource = presenter.getCurrentArticle();
        if (articleResource != null) {
          DialogArticleMenu.newInstance(resourceId,
              resourceType,
              articleResource.getArticleId(),
              articleResource.getTitle(),
              articleResource.getSummary(),
              articleResource.getCoverImage()).show(getSupportFragmentManager());
        }
        break;
      case R.id.btn_read_next:
        // The result for the current id is treated as the next article. null means there is none,
        // and the click then does nothing.
        SimpleResourceItem nextItem = presenter.findArticleItem(articleId);
        if (nextItem != null) {
          // The resource and publisher stay the same, so loadArticle does not refetch the
          // publisher.
          loadArticle(nextItem.getArticleId(), resourceId, resourceType, publisherId);
        }
        break;
      case R.id.v_resource_catalog:
        MagazineResource magazine = presenter.getMagazineForArticle(articleId);
        // This uses the same non-empty item check as showMagazine, so a click can only open a
        // catalog that has entries.
        if (magazine != null && magazine.getItems() != null && magazine.getItems().size() > 0) {
          DialogMagazineCatalog.newInstance(magazine).show(getSupportFragmentManager());
        }
        break;
      default:
        break;
    }
  }

  @Override
  public void onDestroy() {
    // Progress is saved while the web view is still attached. Unlike loadArticle, this save does
    // not check pageLoaded.
    presenter.saveReadProgress(articleId, readerWebView.getScrollY());

    // Detaching the client stops onPageLoaded from calling into this activity after it is
    // destroyed.
    readerWebView.setWebViewClient(null);

    ((ViewGroup) getWindow().getDecorView()).removeAllViews();
    super.onDestroy();

    imageLoader = null;

    UMShareAPI.get(this).release();
  }

  @Override
  public void showArticleDetail(String resourceId,
      String publisherAvatar,
      int logoWidth,
      int logoHeight,
      String publisherTitle,
      String toolbarBgColor) {
    // Has content => no need to update view
    Object tagObj = toolbar.getTag(R.id.tag_key_common);
    // The toolbar tag records the resourceId last applied. For example, the next article of the
    // same resource passes the same id, so the logo, colours and status bar are left unchanged.
    if (tagObj != null && String.valueOf(tagObj).equals(resourceId)) {
      return;
    }
    toolbar.setTag(R.id.tag_key_common, resourceId);

    // If provide logoUrl, show logo image, else set toolbar title with publisher title
    if (!TextUtils.isEmpty(publisherAvatar)) {
      toolbar.loadLogoSized(publisherAvatar, logoWidth, logoHeight);
    } else {
      toolbar.setToolbarTitle(publisherTitle);
    }

    // The same colour string drives both this background and the dark/light choice below.
    layoutRoot.setBackgroundColor(DisplayUtils.parseColorSafe(toolbarBgColor));

    // Set toolbar theme color
    boolean darkColor = ThemeHelper.isDarkColor(toolbarBgColor);
    // darkColor picks the toolbar colour resource, the status bar mode, the toolbar theme and the
    // tint of the more icon, so they stay consistent with each other.
    int themeColor =
        getResources().getColor(darkColor ? R.color.color_toolbar_dark : R.color.color_toolbar_light);
    DisplayUtils.setLightStatusBar(this, darkColor);
    toolbar.setThemeMode(darkColor);
    toolbarRightImageMore.setColorFilter(themeColor);
  }

  @Override
  public void showMagazine(MagazineResource magazine) {
    // This decides the bottom controls for the article in the articleId field, so it relies on
    // loadArticle having set that field before the presenter answers.
    SimpleResourceItem nextItem = presenter.findArticleItem(articleId);
    boolean hasNextRead = (nextItem != null); // If hasNextRead, show button next read
    btnReadNext.setVisibility(hasNextRead ? View.VISIBLE : View.GONE);

    // If this article need to purchase, don't show next read button.
    boolean needsPurchase = presenter.needsPurchase(articleId);
    // For example, hasNextRead true with needsPurchase false shows the bar. Any purchase need, or
    // having no next item, hides the bar along with the button inside it.
    vReaderBottom.setVisibility(needsPurchase || !hasNextRead ? View.GONE : View.VISIBLE);

    boolean showMagazineCatalog = (magazine != null && magazine.getItems() != null
        && magazine.getItems().size() > 0);

    // Hide catalog if need to purchase
    showMagazineCatalog = (showMagazineCatalog && !needsPurchase);
    vResourceCatalog.setVisibility(showMagazineCatalog ? View.VISIBLE : View.GONE);

    // This also runs when magazine is null, in which case null is passed as the cover URL.
    ImageLoadUtils.loadImage(this, ivResourceCover,
        magazine == null ? null : magazine.getCoverImage());
  }

  @Override
  public void showArticleList(String rootArticleId, int offset) {
    // The offset is applied only if it belongs to the article still shown. A reply for an article
    // the reader has already left is dropped.
    if (readerWebView != null && TextUtils.equals(this.articleId, rootArticleId)) {
      readerWebView.scrollTo(0, offset);
    }
  }

  @Override
  public void onResult(Object result) {
    // Results of other types are ignored. A SimpleResourceItem is loaded within the current
    // resource and publisher.
    if (result instanceof SimpleResourceItem) {
      SimpleResourceItem item = (SimpleResourceItem) result;
      loadArticle(item.getArticleId(), resourceId, resourceType, publisherId);
    }
  }

  @Override
  public void showMessage(@NonNull String message) {
  }

  @Override
  public FragmentActivity getContext() {
    return this;
  }

  // Restores the saved read progress once the article page has loaded.
  public class ReaderWebViewClient extends ReaderWebView.ReaderWebViewClient {

    public ReaderWebViewClient(ReaderWebView webView) {
      // The qualified superclass constructor call is needed because the superclass is an inner
      // class of ReaderWebView. The web view serves both as the enclosing instance and as the
      // argument.
      webView.super(webView);
    }

    @Override
    public boolean handleUrl(String url) {
      return super.handleUrl(url);
    }

    @Override
    public void onPageLoaded(WebView view, String url) {
      // The base handling runs first. The flag is then set so that leaving this page later saves
      // its scroll position.
      super.onPageLoaded(view, url);

      ReaderActivity.this.pageLoaded = true;

      // The saved progress arrives in showArticleList, which scrolls only if this articleId is
      // still current.
      ReaderActivity.this.presenter.loadReadProgress(ReaderActivity.this.articleId);
    }
  }

}
