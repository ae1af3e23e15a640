/*
 * Membership purchase screen. The presenter loads the available cards, showMemberCards picks the
 * first card of type 1 and shows its price, and the submit button opens the payment dialog for
 * that card. Submit first checks for a logged-in user and sends anyone else to the login screen.
 * Payment outcomes come back as messages shown in an alert, and a cancelled payment shows its own
 * alert. Swipe-to-refresh reloads the cards, and an injected tip dialog covers loading.
 */
package com.quavevex.reading.mvp.ui.user.activity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import app.ui.toast.TipToast;
import app.di.component2.MemberCenterComponentImpl;
import app.mvp.contract.MemberContract;
import app.injection.dialog.DialogView;
import app.ui.base.BaseActivity;
import app.ui.helper.PermissionHelper;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

import com.quavevex.commonres.widget.MySwipeRefreshLayout;
import com.quavevex.reading.R;
import com.quavevex.reading.mvp.model.entity.pay.MemberCard;
import com.quavevex.reading.mvp.presenter.MemberCenterPresenter;
import com.quavevex.reading.mvp.ui.app.activity.BrowserActivity;
import com.quavevex.reading.mvp.ui.user.dialog.DialogPay;
import com.quavevex.reading.widget.card.ShopMemberCardView;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

public class MemberCenterActivity extends BaseActivity<MemberCenterPresenter> implements MemberContract.MemberView,
        DialogView, View.OnClickListener, androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener {

    /**
     * Shown and hidden through showDialogLoading and hideDialogLoading; onDestroy dismisses it if
     * it is still showing and then drops it.
     */
    @Inject
    @Named("Loading")
    public QMUITipDialog loadingDialog;
    @BindView(R.id.recycler_view)
    public RecyclerView recyclerView;
    @BindView(R.id.swipe_refresh_layout)
    public MySwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.view_member_card)
    public ShopMemberCardView viewMemberCard;
    @BindView(R.id.btn_submit)
    public TextView btnSubmit;

    /**
     * The card that submit pays for. It stays null until showMemberCards finds a type-1 card, and
     * submitPayment checks for that.
     */
    public MemberCard selectedCard;

    public static void start(Context context) {
        Intent intent = new Intent(context, MemberCenterActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void setupActivityComponent(@NonNull com.jess.arms.di.component.AppComponent appComponent) {
        MemberCenterComponentImpl.builder().appComponent(appComponent)
                .memberCenterModule(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_member_center;
    }

    @Override
    public void showMemberCards(List<MemberCard> cards) {
        // Only the first card with type 1 is taken: for cards of types 2, 1, 1, the second card is
        // selected. If no card has type 1, selectedCard and the displayed card keep their earlier
        // values.
        for (MemberCard card : cards) {
            if (card.getType() == 1) {
                selectedCard = card;
                setMemberCard(selectedCard.getType(), selectedCard.getPrice());
                break;
            }
        }
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        setupToolbarDefault(R.id.toolbar);
        toolbar.setToolbarTitle("会员中心");
        toolbar.applyDarkTheme();
        swipeRefreshLayout.setOnRefreshListener(this);
        // Shows card type 1 with no price text until showMemberCards supplies the loaded card.
        setMemberCard(1, new String());
        btnSubmit.setBackgroundResource(R.drawable.bg_member_card_month_selected);
        btnSubmit.setText("立即订阅");
        // 获取会员卡
        presenter.loadMemberCards();
    }

    private void setMemberCard(int type, String price) {
        viewMemberCard.setMemberType(type);
        viewMemberCard.setPrice(price);
    }

    @Override
    public void killMyself() {
    }

    @Override
    public void launchActivity(@NonNull Intent data) {
        com.jess.arms.utils.ArmsUtils.startActivity(data);
    }

    @Override
    public androidx.fragment.app.FragmentActivity getContext() {
        return this;
    }

    @Override
    public void showLoading() {
        TipToast.makeTip(this, 1).show();
        presenter.refreshUser(true);
    }

    @Override
    public void showMessage(String message) {
        // TextUtils.isEmpty is true for both null and a zero-length message, so either one falls
        // back to the fixed payment-failure text.
        showAlert(TextUtils.isEmpty(message) ? "支付失败" : message);
    }

    @Override
    public void showRefreshing() {
        swipeRefreshLayout.setRefreshing(true);
    }

    @Override
    public void hideLoading() {
        // Stops the spinner that showRefreshing started.
        swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void onRefresh() {
        // A swipe reloads the cards, and showMemberCards then picks the type-1 card again from the
        // fresh list.
        presenter.loadMemberCards();
    }

    @OnClick({R.id.btn_submit, R.id.btn_member_protocol})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_submit:
                submitPayment();
                break;
            case R.id.btn_member_protocol:
                BrowserActivity.start(this, "https://mall.shop.example/account/applePrivacy");
                break;
        }
    }

    private void submitPayment() {
        // Payment needs a logged-in user; otherwise the login screen opens and no dialog appears.
        if (presenter.isLogin()) {
            // Covers the case where no type-1 card has arrived, for example when the load failed
            // or returned none; an error alert shows instead of the dialog.
            if (selectedCard == null) {
                showMessage(getResources().getString(R.string.error));
                return;
            }
            // The dialog receives the selected card's resource id, price and name, and show
            // attaches it to this activity's fragment manager.
            DialogPay.newInstance(28, selectedCard.getResourceId(), selectedCard.getPrice(),
                    selectedCard.getName(), selectedCard.getName()).show(getSupportFragmentManager());
        } else {
            PermissionHelper.getInstance().startLoginActivity(getContext());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        this.loadingDialog = null;
    }

    @Override
    public void showDialogLoading() {
        loadingDialog.show();
    }

    @Override
    public void hideDialogLoading() {
        this.loadingDialog.dismiss();
    }

    @Override
    public void dismiss() {
        // Shows an alert telling the user the payment was cancelled.
        showAlert("您取消了支付");
    }

    public void showAlert(String message) {
        // Each call builds a new alert whose single button only closes it, so several messages in
        // a row show several dialogs.
        AlertDialog.Builder alert = new AlertDialog.Builder(this);
        alert.setPositiveButton("确定", (dialog, which) -> dialog.dismiss());
        alert.setMessage(message);
        alert.create().show();
    }
}
