/*
 * Supplies the user settings screen's UMShareAPI handle by resolving the view at call time and
 * delegating to UserSettingModule.provideShareApi, with a null check on the result.
 */
package app.di.module2;

import app.mvp.contract.VerifyContract;
import com.umeng.socialize.UMShareAPI;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UserSettingShareApiFactory implements Factory<UMShareAPI> {
    /**
     * Held instead of the view itself so lookup waits until get(), and construction has no effect
     * on the view.
     */
    public final Provider<VerifyContract.VerifyView> provider;

    public UserSettingShareApiFactory(Provider<VerifyContract.VerifyView> provider) {
        this.provider = provider;
    }

    @Override
    public UMShareAPI get() {
        return provideShareApi(provider.get());
    }

    public static UserSettingShareApiFactory create(Provider<VerifyContract.VerifyView> provider) {
        return new UserSettingShareApiFactory(provider);
    }

    public static UMShareAPI provideShareApi(VerifyContract.VerifyView view) {
        return Preconditions.checkNotNull(UserSettingModule.provideShareApi(view), "Cannot return null from a non-@Nullable @Provides method");
    }
}
