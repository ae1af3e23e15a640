/*
 * Base for MVP dialogs whose size, position, dim, animation and cancel behaviour live in fields.
 * Callers set these with chained setters before show, and the fields survive recreation through
 * the saved-state bundle. onCreate sets the dialog style from resolveTheme and restores the
 * fields, onCreateView hands off to the subclass's initView, and onStart writes the fields into
 * the dialog window each time the dialog starts. Like the other bases, it hands out a lifecycle
 * subject, builds a fragment-scoped cache on first use, and passes onDestroy to the presenter
 * before dropping it.
 */
package app.ui.base;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StyleRes;
import androidx.fragment.app.FragmentTransaction;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.jess.arms.base.delegate.IFragment;

import com.quavevex.reading.R;
import com.trello.rxlifecycle2.android.FragmentEvent;

import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.Subject;

import javax.inject.Inject;

public abstract class BaseDialogFragment<P extends com.jess.arms.mvp.IPresenter> extends androidx.fragment.app.DialogFragment implements IFragment, com.jess.arms.integration.lifecycle.FragmentLifecycleable {
    /**
     * Bundle keys: onSaveInstanceState writes the window settings under these keys and onCreate
     * reads them back.
     */
    public static final String LAYOUT_ID = "layout_id", MARGIN = "margin", WIDTH = "width", HEIGHT = "height", DIM_AMOUNT = "dim_amount", GRAVITY = "gravity", OUT_CANCEL = "out_cancel", THEME = "theme", ANIM_STYLE = "anim_style";
    public final String tag = getClass().getSimpleName();
    public final BehaviorSubject<FragmentEvent> lifecycleSubject = BehaviorSubject.create();
    /**
     * Set in onAttach and cleared in onDetach, so it is null outside that span.
     */
    public Context context;
    /**
     * In dp; only used when width is 0, where it is taken off each side of the screen width.
     */
    public int margin;
    public int width;
    public int height;
    /**
     * Default dim behind the dialog, copied into the window params on each start.
     */
    public float dimAmount = 0.5f;
    /**
     * A value of 0 leaves the window's own gravity alone; other values may also choose a default
     * slide animation.
     */
    public int gravity = Gravity.CENTER;
    public boolean outCancel = true;
    @StyleRes
    public int theme = R.style.NiceDialogStyle;
    /**
     * 0 means unset; applyWindowParams may fill it in from gravity, and the filled value is then
     * saved with the rest.
     */
    @StyleRes
    public int animStyle;
    public com.jess.arms.integration.cache.Cache<String, Object> cache;
    @Inject
    @Nullable
    public P presenter;

    /**
     * A subclass can override this to choose the dialog theme passed to setStyle.
     */
    public int resolveTheme() {
        return theme;
    }

    /**
     * The setters only store the value and return this for chaining; the window picks it up at the
     * next onStart.
     */
    public BaseDialogFragment setDimAmount(float dimAmount) {
        this.dimAmount = dimAmount;
        return this;
    }

    public BaseDialogFragment setOutCancel(boolean outCancel) {
        this.outCancel = outCancel;
        return this;
    }

    public BaseDialogFragment setGravity(int gravity) {
        this.gravity = gravity;
        return this;
    }

    public BaseDialogFragment setHeight(int height) {
        this.height = height;
        return this;
    }

    public BaseDialogFragment setMargin(int margin) {
        this.margin = margin;
        return this;
    }

    public BaseDialogFragment setWidth(int width) {
        this.width = width;
        return this;
    }

    @Override
    @NonNull
    public final Subject<FragmentEvent> provideLifecycleSubject() {
        return lifecycleSubject;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(1, resolveTheme());
        // Runs only on recreation; a new fragment keeps the values from its setters or defaults.
        if (null != savedInstanceState) {
            margin = savedInstanceState.getInt(MARGIN);
            width = savedInstanceState.getInt(WIDTH);
            height = savedInstanceState.getInt(HEIGHT);
            dimAmount = savedInstanceState.getFloat(DIM_AMOUNT);
            gravity = savedInstanceState.getInt(GRAVITY);
            outCancel = savedInstanceState.getBoolean(OUT_CANCEL);
            theme = savedInstanceState.getInt(THEME);
            animStyle = savedInstanceState.getInt(ANIM_STYLE);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return initView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (null != presenter) {
            presenter.onDestroy();  //释放资源
        }
        this.presenter = null;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        context = null;
    }

    @Override
    public void setData(@Nullable Object object) {

    }

    /**
     * Writes the same keys that onCreate reads, so the two must change together.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(MARGIN, margin);
        outState.putInt(WIDTH, width);
        outState.putInt(HEIGHT, height);
        outState.putFloat(DIM_AMOUNT, dimAmount);
        outState.putInt(GRAVITY, gravity);
        outState.putBoolean(OUT_CANCEL, outCancel);
        outState.putInt(THEME, theme);
        outState.putInt(ANIM_STYLE, animStyle);
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    /**
     * The window params are reapplied on every start, after the dialog exists.
     */
    @Override
    public void onStart() {
        super.onStart();
        applyWindowParams();
    }

    @Override
    @NonNull
    public synchronized com.jess.arms.integration.cache.Cache<String, Object> provideCache() {
        if (cache == null) {
            // Reaches the app component through getActivity(), so the fragment must be attached.
            cache = com.jess.arms.utils.ArmsUtils.obtainAppComponentFromContext(getActivity()).cacheFactory().build(com.jess.arms.integration.cache.CacheType.FRAGMENT_CACHE);
        }
        return cache;
    }

    /**
     * If the fragment is already added, the remove and the add go in one transaction, and isAdded
     * is still true when the tag is chosen, so it comes back under its existing tag.
     * commitAllowingStateLoss lets this run after the host has saved state, but the change may
     * then be lost on restore.
     */
    public BaseDialogFragment show(androidx.fragment.app.FragmentManager manager) {
        FragmentTransaction ft = manager.beginTransaction();
        if (this.isAdded()) {
            ft.remove(this);
        }
        // A new instance is tagged with the current time in milliseconds, so two shows in the same
        // millisecond share a tag.
        ft.add(BaseDialogFragment.this, this.isAdded() ? getTag() : String.valueOf(System.currentTimeMillis()));
        ft.commitAllowingStateLoss();
        return this;
    }

    public BaseDialogFragment setAnimStyle(@StyleRes int animStyle) {
        this.animStyle = animStyle;
        return this;
    }

    private void applyWindowParams() {
        Window window = getDialog().getWindow();
        if (null != window) {
            android.view.WindowManager.LayoutParams params = window.getAttributes();
            params.dimAmount = dimAmount;
            // Only the exact values listed choose a default animation: CENTER, or BOTTOM combined
            // with CENTER_HORIZONTAL, matches no case, so animStyle stays 0.
            if (gravity != 0) {
                params.gravity = gravity;
                switch (gravity) {
                    case Gravity.BOTTOM:
                        // Only fills in an unset value, so a value from setAnimStyle is never
                        // replaced.
                        if (animStyle == 0) {
                            animStyle = R.style.BottomAnimation;
                        }
                        break;
                    case Gravity.TOP:
                        if (animStyle == 0) {
                            animStyle = R.style.TopAnimation;
                        }
                        break;
                    case Gravity.RIGHT:
                    case Gravity.TOP | Gravity.RIGHT:
                    case Gravity.BOTTOM | Gravity.RIGHT:
                        if (animStyle == 0) {
                            animStyle = R.style.RightAnimation;
                        }
                        break;
                    case Gravity.LEFT:
                    case Gravity.TOP | Gravity.LEFT:
                    case Gravity.BOTTOM | Gravity.LEFT:
                        if (animStyle == 0) {
                            animStyle = R.style.LeftAnimation;
                        }
                        break;
                }
            }
            // Width 0 takes com.shehuan.nicedialog.Utils.getScreenWidth(getContext()) less twice the converted margin, e.g. 1080 -
            // 2 * 48 = 984. Here -1 gives WRAP_CONTENT, not MATCH_PARENT.
            if (this.width == 0) {
                params.width = com.shehuan.nicedialog.Utils.getScreenWidth(getContext()) - 2 * com.shehuan.nicedialog.Utils.dp2px(getContext(), margin);
            } else if (this.width == -1) {
                params.width = WindowManager.LayoutParams.WRAP_CONTENT;
            } else {
                params.width = com.shehuan.nicedialog.Utils.dp2px(getContext(), this.width);
            }
            // Height 0 wraps content; any other value, -1 included, is passed through com.shehuan.nicedialog.Utils.dp2px.
            if (height == 0) {
                params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            } else {
                params.height = com.shehuan.nicedialog.Utils.dp2px(getContext(), height);
            }
            // The edited params are applied with setAttributes once all fields are set.
            window.setWindowAnimations(animStyle);
            window.setAttributes(params);
        }
        // Applied even when the window is null.
        setCancelable(outCancel);
    }
}
