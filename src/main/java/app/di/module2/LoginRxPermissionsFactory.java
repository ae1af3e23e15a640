/*
 * Produces the login screen's RxPermissions: get() resolves the view from its provider at call
 * time and passes it to LoginModule.provideRxPermissions, failing with NullPointerException if
 * that returns null.
 */
package app.di.module2;

import app.mvp.contract.LoginContract;
import com.tbruyelle.rxpermissions2.RxPermissions;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LoginRxPermissionsFactory implements Factory<RxPermissions> {
    public final Provider<LoginContract.LoginView> provider;

    /**
     * Only stores the provider; nothing is resolved until get(), so construction has no side
     * effects.
     */
    public LoginRxPermissionsFactory(Provider<LoginContract.LoginView> provider) {
        this.provider = provider;
    }

    @Override
    public RxPermissions get() {
        return provideRxPermissions(provider.get());
    }

    public static LoginRxPermissionsFactory create(Provider<LoginContract.LoginView> provider) {
        return new LoginRxPermissionsFactory(provider);
    }

    public static RxPermissions provideRxPermissions(LoginContract.LoginView view) {
        return Preconditions.checkNotNull(LoginModule.provideRxPermissions(view), "Cannot return null from a non-@Nullable @Provides method");
    }
}
