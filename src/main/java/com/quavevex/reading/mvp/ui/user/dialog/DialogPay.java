/*
 * Shows a bottom sheet that offers one paid item and turns a tap on its pay button into an order
 * request through the injected presenter. The caller builds it with newInstance, whose arguments
 * initView reads for the texts and again at each tap for the order. The presenter reports back
 * through the three order callbacks, and every one of them ends in showResult, which hands the
 * outcome to the host activity and closes the sheet.
 */
package com.quavevex.reading.mvp.ui.user.dialog;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.di.component2.DialogPayComponentImpl;
import app.injection.dialog.DialogView;
import app.mvp.contract.OrderContract;
import app.ui.base.BaseDialogFragment;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

import com.quavevex.reading.R;
import com.quavevex.reading.mvp.model.entity.pay.OrderResponse;
import com.quavevex.reading.mvp.presenter.DialogPayPresenter;

/**
 * Pay sheet for one item: the pay button creates the order through the API. The host activity, a
 * DialogView, hears the outcome: showLoading when the order is paid, showMessage when it is not,
 * dismiss when the sheet is cancelled. No payment client is built in, so an unpaid order fails.
 */
public class DialogPay extends BaseDialogFragment<DialogPayPresenter> implements OrderContract.OrderView {
    /**
     * Tip dialog that showLoading shows and hideLoading dismisses when the presenter reports a
     * request under way; it has to be set before the presenter makes either call.
     */
    public QMUITipDialog shareManager;

    /**
     * Puts all five values in the arguments Bundle under the keys that initView reads; the
     * framework keeps a fragment's arguments when it recreates it, so the values survive that too.
     */
    public static DialogPay newInstance(int payType, String resourceId, String price, String title, String subTitle) {
        Bundle bundle = new Bundle();
        bundle.putInt("payType", payType);
        bundle.putString("resourceId", resourceId);
        bundle.putString("price", price);
        bundle.putString("title", title);
        bundle.putString("subTitle", subTitle);
        DialogPay fragment = new DialogPay();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setGravity(Gravity.BOTTOM);
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Builds the presenter with this fragment as its order view and injects it, so presenter
        // is set before initView wires the pay button and its results come back to the callbacks
        // below.
        DialogPayComponentImpl.builder().setAppComponent(appComponent).setOrderView(this).build().inject(this);
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_pay, container, false);
        // Null when the fragment was made without newInstance, and the setText calls below then
        // throw.
        Bundle args = getArguments();
        ((TextView) view.findViewById(R.id.tv_pay_title)).setText(args.getString("title"));
        ((TextView) view.findViewById(R.id.tv_pay_intro)).setText(args.getString("subTitle"));
        ((TextView) view.findViewById(R.id.tv_pay_price)).setText(args.getString("price"));
        // payType and resourceId are read at each tap, and every tap sends another createOrder,
        // including a second one while the first is still running.
        view.findViewById(R.id.btn_pay).setOnClickListener(v -> presenter.createOrder(args.getInt("payType"), args.getString("resourceId")));
        // cancel() reaches onCancel, as back and a tap outside do.
        view.findViewById(R.id.btn_dialog_cancel).setOnClickListener(v -> getDialog().cancel());
        return view;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
    }

    /**
     * The cast needs the host activity to implement DialogView, or it throws ClassCastException.
     */
    @Override
    public void onCancel(@NonNull DialogInterface dialog) {
        super.onCancel(dialog);
        ((DialogView) getActivity()).dismiss();
    }

    @Override
    public void showOrderSuccess(OrderResponse response) {
        showResult(response);
    }

    @Override
    public void showOrderPending(OrderResponse response) {
        showResult(response);
    }

    @Override
    public void showOrderError(OrderResponse response) {
        showResult(response);
    }

    /**
     * The status field alone picks the branch, whichever callback delivered the response: 1 makes
     * the host call showLoading, and any other value, such as 0, shows the unpaid text.
     */
    private void showResult(OrderResponse response) {
        DialogView host = (DialogView) getActivity();
        if (response.getStatus() == 1) {
            host.showLoading();
        } else {
            host.showMessage(getString(R.string.pay_unpaid));
        }
        // dismiss does not go through onCancel, so the host's dismiss is not called after a
        // result.
        dismiss();
    }

    @Override
    public void showLoading() {
        shareManager.show();
    }

    @Override
    public void hideLoading() {
        shareManager.dismiss();
    }

    @Override
    public void showMessage(@NonNull String message) {
        ArmsUtils.makeText(getContext(), message);
    }
}
