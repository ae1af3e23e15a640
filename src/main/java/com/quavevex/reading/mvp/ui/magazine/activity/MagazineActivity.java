/*
 * Shows a magazine page. initData reads resourceId and publisherId from the launching intent, sets
 * up the toolbar and the list, and asks the presenter to fetch the magazine. The presenter calls
 * back to fill in the toolbar logo or title and its colors, the follow and dislike icons, the
 * cover image and the list of articles. A tap on the follow or dislike icon disables both icons
 * and goes to publisherFollowPresenter, whose result callbacks enable them again and copy the new
 * state into the icons and into the presenter's publisher object. Tapping a list item of the
 * reader template opens that article.
 */
package com.quavevex.reading.mvp.ui.magazine.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import app.di.component2.MagazineActivityComponentImpl;
import app.mvp.contract.FollowContract;
import app.mvp.contract.PublisherDetailContract;
import app.ui.base.BaseActivity;
import com.quavevex.reading.app.util.ThemeHelper;
import app.ui.helper.ClipboardUtils;
import app.ui.helper.DisplayUtils;
import app.ui.helper.ImageLoadUtils;
import app.ui.helper.ViewOffsetUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.quavevex.commonres.widget.SupportImageView;
import com.quavevex.reading.R;
import com.quavevex.reading.mvp.model.entity.publisher.BasePublisher;
import com.quavevex.reading.mvp.model.entity.publisher.SimplePublisher;
import com.quavevex.reading.mvp.model.entity.resource.SupportResourceItem;
import com.quavevex.reading.mvp.presenter.MagazinePresenter;
import com.quavevex.reading.mvp.presenter.PublisherFollowPresenter;
import com.quavevex.reading.mvp.ui.publisher.activity.PublisherActivity;
import com.quavevex.reading.mvp.ui.reader.activity.ReaderActivity;
import com.quavevex.reading.mvp.ui.user.activity.MemberCenterActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.utils.ArmsUtils;

import java.util.List;

import javax.inject.Inject;

public class MagazineActivity extends BaseActivity<MagazinePresenter>
        implements PublisherDetailContract.PublisherDetailView, FollowContract.FollowView, BaseQuickAdapter.OnItemClickListener, View.OnClickListener {

    @Inject
    public PublisherFollowPresenter publisherFollowPresenter;

    @BindView(R.id.appbar_layout)
    public AppBarLayout appbarLayout;
    @BindView(R.id.iv_toolbar_like)
    public ImageView ivToolbarLike;
    @BindView(R.id.iv_toolbar_dislike)
    public ImageView ivToolbarDislike;
    @BindView(R.id.iv_resource_cover)
    public SupportImageView ivResourceCover;
    @BindView(R.id.toolbar_layout)
    public CollapsingToolbarLayout toolbarLayout;
    @BindView(R.id.recycler_view)
    public RecyclerView recyclerView;
    @BindView(R.id.layout_content)
    public FrameLayout layoutContent;
    @BindView(R.id.btn_member_center)
    public TextView btnMemberCenter;
    @BindView(R.id.layout_bottom)
    public RelativeLayout layoutBottom;

    @Inject
    public ImageLoader imageLoader;
    @Inject
    public BaseQuickAdapter adapter;

    /**
     * Both values come from the intent extras; showPublisher later replaces publisherId with the
     * store id, which the publisher page launch and the reader launch then use.
     */
    public String resourceId;
    public String publisherId;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Takes the app component from ClipboardUtils.getAppComponent rather than from the
        // argument, and registers this activity as both the detail view and the follow view.
        MagazineActivityComponentImpl.builder()
                .appComponent(ClipboardUtils.getAppComponent(this.getContext()))
                .publisherDetailView((PublisherDetailContract.PublisherDetailView) this)
                .followView((FollowContract.FollowView) this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_magazine;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The extras are read before fetchMagazine, which needs them; a missing extra gives null.
        resourceId = getIntent().getStringExtra("resourceId");
        publisherId = getIntent().getStringExtra("publisherId");
        setupToolbarDefault(R.id.toolbar);
        ViewOffsetUtils.addStatusBarOffset(toolbar);
        toolbar.applyDarkTheme();
        toolbar.setOnClickListener(this);
        // The adapter is attached and its click listener set before the fetch, so data from
        // showResources lands in a list that already handles taps.
        setupRecyclerView();
        presenter.fetchMagazine(resourceId, publisherId);
    }

    private void setupRecyclerView() {
        adapter.openLoadAnimation();
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
    }

    /**
     * The extra keys must match the ones initData reads.
     */
    public static void start(Context context, String resourceId, String publisherId) {
        Intent intent = new Intent(context, MagazineActivity.class);
        intent.putExtra("resourceId", resourceId);
        intent.putExtra("publisherId", publisherId);
        context.startActivity(intent);
    }

    @Override
    @OnClick({R.id.iv_toolbar_like, R.id.iv_toolbar_dislike, R.id.btn_member_center})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_toolbar_like:
                followPublisher();
                break;
            case R.id.iv_toolbar_dislike:
                dislikePublisher();
                break;
            case R.id.iv_toolbar_logo:
            // These two ids are not in the @OnClick list; a click that reaches here with either id
            // opens the publisher page for the current publisherId.
            case R.id.tv_toolbar_title:
                PublisherActivity.launch(this, publisherId);
                break;
            case R.id.btn_member_center:
                MemberCenterActivity.start(this);
                break;
        }
    }

    private void followPublisher() {
        BasePublisher publisher = presenter.getPublisher();
        // Does nothing until the presenter holds a publisher with a non-empty store id.
        if (null != publisher && !TextUtils.isEmpty(publisher.getStoreId())) {
            // isFollow is the current state, true when getIsFollow() returns 1, and is passed with
            // the store id to requestFollow.
            boolean isFollow = 1 == publisher.getIsFollow();
            // Both icons stay disabled until onFollowResult or onUnfollowResult enables them
            // again, so no second request starts from a tap in the meantime.
            ivToolbarLike.setEnabled(false);
            ivToolbarDislike.setEnabled(false);
            publisherFollowPresenter.requestFollow(isFollow, publisher.getStoreId());
        }
    }

    private void dislikePublisher() {
        BasePublisher publisher = presenter.getPublisher();
        if (null != publisher && !TextUtils.isEmpty(publisher.getStoreId())) {
            // Same pattern with the dislike flag, sent to requestUnfollow; its result comes back
            // in onUnfollowResult.
            boolean isDislike = 1 == publisher.getIsDislike();
            ivToolbarLike.setEnabled(false);
            ivToolbarDislike.setEnabled(false);
            publisherFollowPresenter.requestUnfollow(isDislike, publisher.getStoreId());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        imageLoader = null;
        adapter = null;
    }

    @Override
    public FragmentActivity getContext() {
        return this;
    }

    @Override
    public void showPublisherList(String iconUrlNormal, int followSelected, int dislikeSelected, String title, String bgColor) {
        // A non-empty icon URL shows the logo, sized and given both selection flags; otherwise the
        // title text is shown.
        if (!TextUtils.isEmpty(iconUrlNormal)) {
            toolbar.loadLogoSized(iconUrlNormal, followSelected, dislikeSelected);
        } else {
            toolbar.setToolbarTitle(title);
        }
        appbarLayout.setBackgroundColor(DisplayUtils.parseColorSafe(bgColor));
        // A single dark-or-light decision on bgColor sets the status bar mode, the toolbar theme
        // and the tint of both icons.
        boolean darkMode = ThemeHelper.isDarkColor(bgColor);
        int toolbarColor = getResources().getColor(darkMode ? R.color.color_toolbar_dark : R.color.color_toolbar_light);
        DisplayUtils.setLightStatusBar(this, darkMode);
        toolbar.setThemeMode(darkMode);
        ivToolbarLike.setColorFilter(toolbarColor);
        ivToolbarDislike.setColorFilter(toolbarColor);
    }

    @Override
    public void showPublisher(SimplePublisher publisher) {
        publisherId = publisher.getStoreId();
        // A flag of 1 marks an icon selected, and any other value leaves it unselected; the icons
        // become visible only once publisher data arrives.
        ivToolbarLike.setSelected(publisher.getIsFollow() == 1);
        ivToolbarDislike.setSelected(publisher.getIsDislike() == 1);
        ivToolbarLike.setVisibility(View.VISIBLE);
        ivToolbarDislike.setVisibility(View.VISIBLE);
    }

    @Override
    public void showResources(List<SupportResourceItem> data) {
        adapter.setNewData(data);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The cast assumes every list item is a SupportResourceItem. Items of template type 34
        // open the reader with the article id, resourceId, 1 and publisherId, and taps on items of
        // any other type do nothing.
        SupportResourceItem resource = (SupportResourceItem) adapter.getItem(position);
        if (resource.getTemplateType() == 34) {
            ReaderActivity.start(this, resource.getArticleId(), resourceId, 1, publisherId);
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void showToast(String imageUrl) {
        // Loads the given URL into the cover image view.
        ImageLoadUtils.loadImage(getContext(), ivResourceCover, imageUrl);
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(@NonNull String message) {
        ArmsUtils.makeText(this, message);
    }

    @Override
    public void onFollowResult(boolean selected, String storeId) {
        // Enables both icons that followPublisher disabled. If selected is true, follow becomes 1
        // and dislike is cleared to 0, both on screen and in the publisher. If selected is false,
        // follow becomes 0 and dislike is left as it was, so follow and dislike are never both
        // selected after this call.
        ivToolbarLike.setEnabled(true);
        ivToolbarDislike.setEnabled(true);
        ivToolbarLike.setSelected(selected);
        presenter.getPublisher().setIsFollow(selected ? 1 : 0);
        if (selected) {
            ivToolbarDislike.setSelected(false);
            presenter.getPublisher().setIsDislike(0);
        }
    }

    @Override
    public void onUnfollowResult(boolean selected, String storeId) {
        // Mirrors onFollowResult for dislike: true sets dislike to 1 and clears follow, and false
        // only clears dislike.
        ivToolbarLike.setEnabled(true);
        ivToolbarDislike.setEnabled(true);
        ivToolbarDislike.setSelected(selected);
        presenter.getPublisher().setIsDislike(selected ? 1 : 0);
        if (selected) {
            ivToolbarLike.setSelected(false);
            presenter.getPublisher().setIsFollow(0);
        }
    }
}
