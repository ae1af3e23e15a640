package app.mvp.contract;

import androidx.fragment.app.FragmentActivity;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

/**
 * Minimal contract for screens that only need getHostActivity(). The presenter interface declares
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
        FragmentActivity getHostActivity();
    }

    /**
     * Presenter 层
     *
     */
    interface ContextPresenter extends IModel {
    }
}
