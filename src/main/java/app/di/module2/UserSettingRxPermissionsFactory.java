/*
 * Produces the user settings screen's RxPermissions: get() resolves the view from the provider at
 * call time and passes it to UserSettingModule.provideRxPermissions, throwing NullPointerException
 * if that returns null.
 */
package app.di.module2;

import app.mvp.contract.VerifyContract;
import com.tbruyelle.rxpermissions2.RxPermissions;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UserSettingRxPermissionsFactory implements Factory<RxPermissions> {
    public final Provider<VerifyContract.VerifyView> provider;

    public UserSettingRxPermissionsFactory(Provider<VerifyContract.VerifyView> provider) {
        this.provider = provider;
    }

    @Override
    public RxPermissions get() {
        // Each call creates a new RxPermissions for whatever view the provider then returns.
        return provideRxPermissions(provider.get());
    }

    public static UserSettingRxPermissionsFactory create(Provider<VerifyContract.VerifyView> provider) {
        // New factory per call, since each wraps its own provider.
        return new UserSettingRxPermissionsFactory(provider);
    }

    public static RxPermissions provideRxPermissions(VerifyContract.VerifyView view) {
        return Preconditions.checkNotNull(UserSettingModule.provideRxPermissions(view), "Cannot return null from a non-@Nullable @Provides method");
    }
}
