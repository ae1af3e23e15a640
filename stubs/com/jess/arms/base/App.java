// Stand-in for MVPArms (not served): an application that owns the AppComponent.
package com.jess.arms.base;

import com.jess.arms.di.component.AppComponent;

public interface App {
    AppComponent getAppComponent();
}
