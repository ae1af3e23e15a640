/*
 * Implements PublisherActivityComponent by wiring providers explicitly. The Builder collects an
 * AppComponent and the two view instances, and the constructor's initialize() chains them into
 * model and presenter providers. inject() then pushes a PublisherPresenter and a
 * PublisherFollowPresenter into a PublisherActivity. Everything from the app-wide graph is reached
 * through small Provider adapters that call AppComponent on every get(). Models and presenters are
 * wrapped in DoubleCheck, so one component instance creates each at most once and later inject()
 * calls reuse them.
 */
package app.di.component2;

import android.app.Application;

import app.di.component.AppComponent;
import app.inject.membercenter.PublisherFollowPresenterFactory;
import app.inject.membercenter.PublisherPresenterFactory;
import app.mvp.contract.FollowContract;
import app.mvp.contract.PublisherContract;
import app.mvp.factory.PublisherFollowModelFactory;
import app.mvp.factory.PublisherModelFactory;
import app.publisher.injection.PublisherActivityMembersInjector;
import app.ui.base.BaseActivity_MembersInjector;

import com.google.gson.Gson;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;

import com.quavevex.reading.app.MyRoomDatabase;
import com.quavevex.reading.mvp.model.PublisherFollowModel;
import com.quavevex.reading.mvp.model.PublisherModel;
import com.quavevex.reading.mvp.presenter.PublisherFollowPresenter;
import com.quavevex.reading.mvp.presenter.PublisherPresenter;
import com.quavevex.reading.mvp.ui.publisher.activity.PublisherActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class PublisherComponent implements PublisherActivityComponent {
  public Provider<IRepositoryManager> dataManagerProvider;

  /**
   * Supplies the Gson from AppComponent.gson(); only the PublisherModel factory consumes it.
   */
  public Provider<Gson> sessionProvider;

  /**
   * Fed to both PublisherModel and PublisherPresenter, so both read from the same
   * AppComponent.roomDatabase() call path.
   */
  public Provider<MyRoomDatabase> roomDatabaseProvider;

  public Provider<PublisherModel> publisherModelProvider;

  /**
   * Wraps the PublisherView given to the builder; InstanceFactory returns that same object on
   * every get().
   */
  public Provider<PublisherContract.PublisherView> publisherModuleProvider;

  /**
   * Shared by PublisherPresenter and PublisherFollowPresenter, and not memoized here, so each
   * get() asks AppComponent again.
   */
  public Provider<RxErrorHandler> rxErrorHandlerProvider;

  public Provider<AppManager> appConfigProvider;

  public Provider<Application> applicationProvider;

  public Provider<PublisherPresenter> presenterProvider;

  public Provider<PublisherFollowModel> publisherFollowModelProvider;

  public Provider<FollowContract.FollowView> publisherFollowModuleProvider;

  public Provider<PublisherFollowPresenter> publisherFollowPresenterProvider;

  public PublisherComponent(AppComponent coreComponent,
      PublisherContract.PublisherView publisherModule,
      FollowContract.FollowView publisherFollowModule) {
    initialize(coreComponent, publisherModule, publisherFollowModule);
  }

  /**
   * Callers start here. Each call returns a fresh Builder, so each build() yields an independent
   * component with its own presenter instances.
   */
  public static PublisherActivityComponent.PublisherActivityComponentBuilder builder() {
    return new Builder();
  }

  /**
   * Order matters: each factory call receives provider fields assigned above it, so moving a
   * factory line earlier would hand it a null provider. The raw (Provider) casts drop the generic
   * type of the model providers, which is why unchecked warnings are suppressed.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final AppComponent coreComponent,
      final PublisherContract.PublisherView publisherModule,
      final FollowContract.FollowView publisherFollowModule) {
    this.dataManagerProvider = new DataManagerProvider(coreComponent);
    this.sessionProvider = new SessionProvider(coreComponent);
    this.roomDatabaseProvider = new RoomDatabaseProvider(coreComponent);
    // DoubleCheck memoizes. The first get() builds the PublisherModel, and later get() calls on
    // this component return that same object.
    this.publisherModelProvider =
        DoubleCheck.provider(PublisherModelFactory.create(dataManagerProvider, sessionProvider, roomDatabaseProvider));
    this.publisherModuleProvider = InstanceFactory.create(publisherModule);
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(coreComponent);
    this.appConfigProvider = new AppConfigProvider(coreComponent);
    this.applicationProvider = new ApplicationProvider(coreComponent);
    this.presenterProvider =
        DoubleCheck.provider(PublisherPresenterFactory.create(
            (Provider) publisherModelProvider, publisherModuleProvider, rxErrorHandlerProvider, appConfigProvider, applicationProvider, roomDatabaseProvider));
    // The follow model needs only the repository manager, unlike PublisherModel, which also takes
    // Gson and the database.
    this.publisherFollowModelProvider =
        DoubleCheck.provider(PublisherFollowModelFactory.create(dataManagerProvider));
    this.publisherFollowModuleProvider = InstanceFactory.create(publisherFollowModule);
    this.publisherFollowPresenterProvider =
        DoubleCheck.provider(PublisherFollowPresenterFactory.create(
            (Provider) publisherFollowModelProvider, publisherFollowModuleProvider, rxErrorHandlerProvider));
  }

  @Override
  public void inject(PublisherActivity publisherActivity) {
    injectPublisherActivity(publisherActivity);
  }

  private PublisherActivity injectPublisherActivity(PublisherActivity instance) {
    // The first get() on each presenter provider is what creates the model and presenter. The main
    // presenter goes in through the base-activity injector, the follow presenter through the
    // activity's own injector.
    BaseActivity_MembersInjector.injectPresenter(instance, presenterProvider.get());
    PublisherActivityMembersInjector.injectFollowPresenter(instance, publisherFollowPresenterProvider.get());
    return instance;
  }

  /**
   * Setters may be called in any order. Each rejects null at once with a NullPointerException, and
   * build() throws an IllegalStateException naming the type of any value never set.
   */
  public static final class Builder implements PublisherActivityComponent.PublisherActivityComponentBuilder {
    public PublisherContract.PublisherView publisherModule;

    public FollowContract.FollowView publisherFollowModule;

    public AppComponent coreComponent;

    public Builder() {
    }

    @Override
    public Builder publisherView(PublisherContract.PublisherView publisherModule) {
      this.publisherModule = Preconditions.checkNotNull(publisherModule);
      return this;
    }

    @Override
    public Builder followView(FollowContract.FollowView publisherFollowModule) {
      this.publisherFollowModule = Preconditions.checkNotNull(publisherFollowModule);
      return this;
    }

    @Override
    public Builder coreComponent(AppComponent coreComponent) {
      this.coreComponent = Preconditions.checkNotNull(coreComponent);
      return this;
    }

    @Override
    public PublisherActivityComponent build() {
      Preconditions.checkBuilderRequirement(publisherModule, PublisherContract.PublisherView.class);
      Preconditions.checkBuilderRequirement(publisherFollowModule, FollowContract.FollowView.class);
      Preconditions.checkBuilderRequirement(coreComponent, AppComponent.class);
      // The argument order differs from the setter order; the constructor takes AppComponent
      // first.
      return new PublisherComponent(coreComponent, publisherModule, publisherFollowModule);
    }
  }

  /**
   * Adapter that re-asks AppComponent on each get() without caching. A null result fails with a
   * NullPointerException carrying the message below instead of flowing into the model.
   */
  public static class DataManagerProvider implements Provider<IRepositoryManager> {
    public final AppComponent appComponent;

    public DataManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      return Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same non-caching, null-checked adapter pattern, here for AppComponent.gson(); the four classes
   * below follow it for their own AppComponent methods.
   */
  public static class SessionProvider implements Provider<Gson> {
    public final AppComponent appComponent;

    public SessionProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Gson get() {
      return Preconditions.checkNotNull(appComponent.gson(), "Cannot return null from a non-@Nullable component method");
    }
  }

  public static class RoomDatabaseProvider implements Provider<MyRoomDatabase> {
    public final AppComponent appComponent;

    public RoomDatabaseProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public MyRoomDatabase get() {
      return Preconditions.checkNotNull(appComponent.roomDatabase(), "Cannot return null from a non-@Nullable component method");
    }
  }

  public static class RxErrorHandlerProvider implements Provider<RxErrorHandler> {
    public final AppComponent appComponent;

    public RxErrorHandlerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      return Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }

  public static class AppConfigProvider implements Provider<AppManager> {
    public final AppComponent appComponent;

    public AppConfigProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AppManager get() {
      return Preconditions.checkNotNull(appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  public static class ApplicationProvider implements Provider<Application> {
    public final AppComponent appComponent;

    public ApplicationProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Application get() {
      return Preconditions.checkNotNull(appComponent.application(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
