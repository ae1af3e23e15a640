/*
 * Dagger members injector that fills a MagazineActivity from four Providers. injectMembers gives
 * the MagazinePresenter to BaseActivity_MembersInjector.injectPresenter. It then assigns
 * imageLoader, adapter and publisherFollowPresenter, calling get() once on each Provider per
 * injection. create just wraps the Providers, and the static helpers each write one field from a
 * value the caller holds.
 */
package app.inject.magazine;

import app.ui.base.BaseActivity_MembersInjector;

import com.jess.arms.http.imageloader.ImageLoader;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quavevex.reading.mvp.presenter.MagazinePresenter;
import com.quavevex.reading.mvp.presenter.PublisherFollowPresenter;
import com.quavevex.reading.mvp.ui.magazine.activity.MagazineActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MagazineActivityMembersInjector implements MembersInjector<MagazineActivity> {
    public final Provider<MagazinePresenter> magazinePresenterProvider;
    public final Provider<ImageLoader> viewProvider;
    /**
     * A raw BaseQuickAdapter, with no type arguments, is assigned as-is to adapter.
     */
    public final Provider<BaseQuickAdapter> adapterProvider;
    /**
     * Supplies the PublisherFollowPresenter kept in its own field, separate from the presenter
     * passed to injectPresenter.
     */
    public final Provider<PublisherFollowPresenter> publisherFollowPresenterProvider;

    public MagazineActivityMembersInjector(Provider<MagazinePresenter> magazinePresenterProvider, Provider<ImageLoader> viewProvider, Provider<BaseQuickAdapter> adapterProvider, Provider<PublisherFollowPresenter> publisherFollowPresenterProvider) {
        this.magazinePresenterProvider = magazinePresenterProvider;
        this.viewProvider = viewProvider;
        this.adapterProvider = adapterProvider;
        this.publisherFollowPresenterProvider = publisherFollowPresenterProvider;
    }

    @Override
    public void injectMembers(MagazineActivity instance) {
        BaseActivity_MembersInjector.injectPresenter(instance, magazinePresenterProvider.get());
        // The ImageLoader value from viewProvider is stored in imageLoader; injectView writes that same
        // field.
        instance.imageLoader = viewProvider.get();
        instance.adapter = adapterProvider.get();
        instance.publisherFollowPresenter = publisherFollowPresenterProvider.get();
    }

    public static MembersInjector<MagazineActivity> create(Provider<MagazinePresenter> magazinePresenterProvider, Provider<ImageLoader> viewProvider, Provider<BaseQuickAdapter> adapterProvider, Provider<PublisherFollowPresenter> publisherFollowPresenterProvider) {
        return new MagazineActivityMembersInjector(magazinePresenterProvider, viewProvider, adapterProvider, publisherFollowPresenterProvider);
    }

    public static void injectView(MagazineActivity instance, ImageLoader imageLoader) {
        instance.imageLoader = imageLoader;
    }

    /**
     * injectAdapter and injectPublisherFollowPresenter write the same fields that injectMembers
     * fills from adapterProvider and publisherFollowPresenterProvider.
     */
    public static void injectAdapter(MagazineActivity instance, BaseQuickAdapter adapter) {
        instance.adapter = adapter;
    }

    public static void injectPublisherFollowPresenter(MagazineActivity instance, PublisherFollowPresenter publisherFollowPresenter) {
        instance.publisherFollowPresenter = publisherFollowPresenter;
    }
}
