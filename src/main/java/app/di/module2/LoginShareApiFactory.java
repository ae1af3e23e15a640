/*
 * Supplies the login screen's UMShareAPI handle by resolving the view at call time and delegating
 * to LoginModule.provideShareApi, with a null check on the result.
 */
package app.di.module2;

import app.mvp.contract.LoginContract;
import com.umeng.socialize.UMShareAPI;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LoginShareApiFactory implements Factory<UMShareAPI> {
    public final Provider<LoginContract.LoginView> provider;

    public LoginShareApiFactory(Provider<LoginContract.LoginView> provider) {
        this.provider = provider;
    }

    @Override
    public UMShareAPI get() {
        // Each call asks the provider again, so it uses whatever view the provider currently
        // yields.
        return provideShareApi(provider.get());
    }

    public static LoginShareApiFactory create(Provider<LoginContract.LoginView> provider) {
        return new LoginShareApiFactory(provider);
    }

    public static UMShareAPI provideShareApi(LoginContract.LoginView view) {
        return Preconditions.checkNotNull(LoginModule.provideShareApi(view), "Cannot return null from a non-@Nullable @Provides method");
    }
}
