package app.di.component2;

import app.di.module2.SearchModule;
import app.mvp.contract.SearchContract.SearchView;

import com.quavevex.reading.mvp.ui.search.fragment.MorePublisherFragment;

/**
 * Depends on the app component type and installs SearchModule; the view is supplied through the
 * builder.
 */
@d.d_2(dependencies = {c.j.a.c.a.a_2.class}, modules = {SearchModule.class})
@c.j.a.c.c.b_2
public interface MorePublisherComponent {

    /**
     * Builder模式
     */
    @d.d_2.a_2
    interface Builder {

        @d.b_2
        Builder view(SearchView view);

        Builder appComponent(c.j.a.c.a.a_2 appComponent);

        MorePublisherComponent build();
    }

    // Fills the given fragment's injected members.
    void injectMorePublisher(MorePublisherFragment fragment);


}
