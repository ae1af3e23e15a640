package app.mvp.contract;

import androidx.fragment.app.FragmentActivity;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

/**
 * Minimal contract for screens that only need getContext(). The presenter interface declares
 * nothing of its own.
 */
public interface ContextContract {

    /**
     * View 层
     *
     */
    interface ContextView extends IView {
        /**
         * Activity
         */
        FragmentActivity getContext();
    }

    /**
     * Presenter 层
     *
     */
    interface ContextPresenter extends IModel {
    }
}
