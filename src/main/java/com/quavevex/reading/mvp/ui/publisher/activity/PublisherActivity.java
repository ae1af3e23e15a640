/*
 * Shows one publisher's page: a toolbar with its logo or name, a background tinted with its main
 * colour, like and dislike icons, and a content fragment picked from the publisher's resource type
 * and columns. initData reads the id from the launch intent and asks PublisherPresenter to load
 * both the header info and the publisher. The PublisherView callbacks below fill the toolbar, set
 * the icon states and load the root fragment into fl_container. Like and dislike go through the
 * injected PublisherFollowPresenter, and its results are written back into the publisher object
 * held by PublisherPresenter, so both presenters share that object's follow and dislike flags.
 */
package com.quavevex.reading.mvp.ui.publisher.activity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import app.di.component2.PublisherComponent;
import app.mvp.contract.FollowContract;
import app.mvp.contract.PublisherContract;
import app.ui.base.BaseActivity;
import app.ui.helper.ClipboardUtils;
import com.quavevex.reading.app.util.ThemeHelper;
import app.ui.helper.DisplayUtils;
import app.ui.helper.ViewOffsetUtils;

import butterknife.BindView;
import butterknife.OnClick;

import com.jess.arms.di.component.AppComponent;

import com.quavevex.reading.R;
import com.quavevex.reading.mvp.model.entity.publisher.BasePublisher;
import com.quavevex.reading.mvp.model.entity.publisher.PublisherColumn;
import com.quavevex.reading.mvp.model.entity.publisher.SupportPublisher;
import com.quavevex.reading.mvp.presenter.PublisherFollowPresenter;
import com.quavevex.reading.mvp.presenter.PublisherPresenter;
import com.quavevex.reading.mvp.ui.publisher.fragment.MagazineMediaFragment;
import com.quavevex.reading.mvp.ui.publisher.fragment.NewMediaFragment;
import com.quavevex.reading.mvp.ui.publisher.fragment.TopicMediaFragment;
import com.quavevex.reading.mvp.ui.publisher.fragment.child.MagazineFragment;
import com.quavevex.reading.mvp.ui.publisher.fragment.child.NewMediaArticleFragment;
import com.qmuiteam.qmui.widget.QMUIEmptyView;

import me.yokeyword.fragmentation.ISupportFragment;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class PublisherActivity extends BaseActivity<PublisherPresenter> implements PublisherContract.PublisherView,
        FollowContract.FollowView, View.OnClickListener {

    @BindView(R.id.v_background)
    public View vBackground;
    @BindView(R.id.v_background_tag)
    public View vBackgroundTag;
    @BindView(R.id.iv_toolbar_like)
    public ImageView ivToolbarLike;
    @BindView(R.id.iv_toolbar_dislike)
    public ImageView ivToolbarDislike;

    @BindView(R.id.fl_container)
    public FrameLayout flContainer;
    @BindView(R.id.empty_view)
    public QMUIEmptyView emptyView;

    /**
     * Sends like and dislike requests; its results are handled by onFollowResult and
     * onUnfollowResult.
     */
    @Inject
    public PublisherFollowPresenter followPresenter;

    /**
     * 来自上一界面传递的Id
     */
    public String publisherId;

    /**
     * The extra key must match the one read in initData, or publisherId ends up null.
     */
    public static void launch(Context context, String publisherId) {

        Intent intent = new Intent(context, PublisherActivity.class);
        intent.putExtra("publisherId", publisherId);
        context.startActivity(intent);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_publisher;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the component with this activity serving as both PublisherView and FollowView;
        // the casts pick the matching builder methods, and inject fills followPresenter.
        PublisherComponent.builder()
                .coreComponent(ClipboardUtils.getAppComponent(this))
                .publisherView((PublisherContract.PublisherView) this)
                .followView((FollowContract.FollowView) this)
                .build()
                .inject(this);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

        publisherId = getIntent().getStringExtra("publisherId");
        setupToolbarDefault(R.id.toolbar);
        ViewOffsetUtils.addStatusBarOffset(toolbar);
        toolbar.applyDarkTheme();

        // Both loads use the same id; a retry from the empty view repeats only loadPublisher, not
        // the header info.
        presenter.loadPublisherInfo(publisherId);
        presenter.loadPublisher(publisherId);

    }

    private ISupportFragment createMagazineFragment(SupportPublisher publisher, List<PublisherColumn> columns) {
        // With no columns a single MagazineFragment is shown for the resource; with, say, three
        // columns a tabbed MagazineMediaFragment gets them along with the main colour and resource
        // name.
        if (columns == null || columns.size() == 0) {
            return MagazineFragment.newInstance(publisher.getResource().getResourceId(), publisherId);
        } else {
            return MagazineMediaFragment.newInstance(columns,
                    publisher.getMainColor(),
                    publisher.getResource().getResourceId(),
                    publisher.getResource().getResourceName(),
                    publisherId);
        }
    }

    private ISupportFragment createNewMediaFragment(SupportPublisher publisher, List<PublisherColumn> columns) {
        // A null list is treated as empty, so the size check cannot throw; exactly one column
        // opens that column's article list directly, while zero or two or more give
        // NewMediaFragment.
        if (columns == null) {
            columns = new ArrayList<>();
        }

        if (columns.size() == 1) {
            return NewMediaArticleFragment.newInstance(columns.get(0).getColumnId(), publisherId);
        } else {
            return NewMediaFragment.newInstance(columns, publisher.getMainColor(), publisherId);
        }
    }

    /**
     * 关注发布者
     */
    private void followPublisher() {

        BasePublisher publisher = presenter.getSupportPublisher();
        // Nothing happens until a publisher with a store id has been loaded.
        if (publisher == null || TextUtils.isEmpty(publisher.getStoreId())) {
            return;
        }
        boolean isFollow = publisher.getIsFollow() == 1;
        // Both icons stay disabled until a result callback enables them again, so a second tap
        // cannot start an overlapping request.
        ivToolbarLike.setEnabled(false);
        ivToolbarDislike.setEnabled(false);
        // Passes the current state (getIsFollow() == 1), not the requested one, together with the
        // store id.
        followPresenter.requestFollow(isFollow, publisher.getStoreId());
    }

    /**
     * 不感兴趣
     */
    private void dislikePublisher() {

        BasePublisher publisher = presenter.getSupportPublisher();
        if (publisher == null || TextUtils.isEmpty(publisher.getStoreId())) {
            return;
        }
        // Same pattern as followPublisher, using the dislike flag.
        boolean isDislike = publisher.getIsDislike() == 1;
        ivToolbarLike.setEnabled(false);
        ivToolbarDislike.setEnabled(false);
        followPresenter.requestUnfollow(isDislike, publisher.getStoreId());
    }

    @OnClick({R.id.iv_toolbar_like, R.id.iv_toolbar_dislike})
    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.iv_toolbar_like:
                followPublisher();
                break;
            case R.id.iv_toolbar_dislike:
                dislikePublisher();
                break;
            // empty_view_button is not in @OnClick. It reaches here because showLoadError passes
            // this activity to the empty view as its listener.
            case R.id.empty_view_button:
                presenter.loadPublisher(publisherId);
                break;
        }
    }

    @Override
    public androidx.fragment.app.FragmentActivity getContext() {
        return this;
    }

    @Override
    public void showPublisherList(String storeLogo, int width, int height, String storeName,
                                  String mainColor) {
        // A logo URL takes precedence; the plain name is shown only when there is no logo.
        if (!TextUtils.isEmpty(storeLogo)) {
            toolbar.loadLogoSized(storeLogo, width, height);
        } else {
            toolbar.setToolbarTitle(storeName);
        }

        // An empty colour falls back to white so the parse and the brightness check always get a
        // value.
        if (TextUtils.isEmpty(mainColor)) {
            mainColor = "#FFFFFF";
        }

        vBackground.setBackgroundColor(DisplayUtils.parseColorSafe(mainColor));
        // One brightness decision drives the status bar, the toolbar theme and the icon tint, so
        // they always match.
        boolean isDarkColor = ThemeHelper.isDarkColor(mainColor);
        int colorId = getResources().getColor(
                isDarkColor ? R.color.color_toolbar_dark : R.color.color_toolbar_light);
        DisplayUtils.setLightStatusBar(this, isDarkColor);
        toolbar.setThemeMode(isDarkColor);
        ivToolbarLike.setColorFilter(colorId);
        ivToolbarDislike.setColorFilter(colorId);
    }

    @Override
    public void showFollowedPublisher(SupportPublisher supportPublisher) {

        int resourceType = supportPublisher.getResourceType();
        List<PublisherColumn> columns = supportPublisher.getColumns();
        ISupportFragment fragment = getTopFragment();
        // The root fragment is loaded only once; later calls keep the existing fragment and only
        // reapply the offset. For example, type 9 with no columns loads a MagazineFragment, and no
        // offset is added.
        if (getTopFragment() == null) {
            if (resourceType == 9) {
                fragment = createMagazineFragment(supportPublisher, columns);
            } else if (resourceType == 17) {
                fragment = createNewMediaFragment(supportPublisher, columns);
            } else {
                fragment = TopicMediaFragment.newInstance(publisherId);
            }
            if (fragment == null) {
                return;
            }
            loadRootFragment(R.id.fl_container, fragment);
        }
        // Tabbed fragments push vBackgroundTag down by the publisher tab bar height.
        if (fragment instanceof MagazineMediaFragment || fragment instanceof NewMediaFragment) {
            ViewOffsetUtils.addTopOffset(vBackgroundTag, getResources().getDimensionPixelSize(
                    R.dimen.tab_bar_publisher));
        }
    }

    @Override
    public void showPublisher(SupportPublisher object) {

        // A flag value of 1 means set; the icons are made visible here, once their state is known.
        ivToolbarLike.setSelected(object.getIsFollow() == 1);
        ivToolbarDislike.setSelected(object.getIsDislike() == 1);
        ivToolbarLike.setVisibility(View.VISIBLE);
        ivToolbarDislike.setVisibility(View.VISIBLE);
    }

    @Override
    public void killMyself() {
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        com.jess.arms.utils.ArmsUtils.startActivity(intent);
    }

    @Override
    public void showMessage(@NonNull String message) {

    }

    @Override
    public void showLoading() {
        emptyView.show(true);
    }

    @Override
    public void hideLoading() {
        // The presenter hides after a failed load too; the retry view shown by then must stay.
        if (emptyView.isLoading()) {
            emptyView.hide();
        }
    }

    @Override
    public void showLoadError() {
        String emptyTip = getResources().getString(R.string.empty_view_load_fail);
        String retry = getResources().getString(R.string.empty_view_retry);
        emptyView.show(false, emptyTip, null, retry, this);
    }

    @Override
    public void onFollowResult(boolean isFollow, String message) {

        // Follow and dislike are mutually exclusive: a successful follow also clears dislike in
        // both the icon and the shared publisher object, while an unfollow leaves dislike
        // untouched.
        ivToolbarLike.setEnabled(true);
        ivToolbarDislike.setEnabled(true);
        ivToolbarLike.setSelected(isFollow);
        presenter.getSupportPublisher().setIsFollow(isFollow ? 1 : 0);
        if (isFollow) {
            ivToolbarDislike.setSelected(false);
            presenter.getSupportPublisher().setIsDislike(0);
        }
    }

    @Override
    public void onUnfollowResult(boolean isDislike, String message) {

        // Mirrors onFollowResult: setting dislike clears follow, clearing dislike leaves follow as
        // it was.
        ivToolbarLike.setEnabled(true);
        ivToolbarDislike.setEnabled(true);
        ivToolbarDislike.setSelected(isDislike);
        presenter.getSupportPublisher().setIsDislike(isDislike ? 1 : 0);
        if (isDislike) {
            ivToolbarLike.setSelected(false);
            presenter.getSupportPublisher().setIsFollow(0);
        }
    }
}
