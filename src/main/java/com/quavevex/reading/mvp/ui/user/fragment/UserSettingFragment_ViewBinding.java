/*
 * Connects UserSettingFragment to its inflated layout. The constructor looks up the four display
 * views, stores them in the fragment's fields, and gives each of the four row containers a click
 * listener that forwards to the fragment's onClick. unbind reverses all of this and may run only
 * once.
 */
package com.quavevex.reading.mvp.ui.user.fragment;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavevex.reading.R;
import com.quavevex.reading.widget.UserAvatarView;
import com.xw.repo.VectorCompatTextView;

public class UserSettingFragment_ViewBinding implements Unbinder {

    /**
     * The bound fragment; it is set to null by unbind, which is how a second unbind is detected.
     */
    public UserSettingFragment target;

    /**
     * Row containers are kept so that unbind can remove the listeners set on them.
     */
    public View layoutUserAvatar;
    public View layoutUserSettingUsername;
    public View layoutUserSettingWechat;
    public View layoutUserSettingPhone;

    /**
     * Must run on the main thread with a view that contains every id. findRequiredView throws if
     * one is missing, and the quoted text names the field or method in the error.
     */
    @UiThread
    public UserSettingFragment_ViewBinding(UserSettingFragment target, View source) {
        this.target = target;
        target.ivUserAvatar = Utils.findRequiredViewAsType(source, R.id.iv_user_avatar, "field 'ivUserAvatar'", UserAvatarView.class);
        target.tvUserSettingUsername = Utils.findRequiredViewAsType(source, R.id.tv_user_setting_username, "field 'tvUserSettingUsername'", VectorCompatTextView.class);
        target.tvUserSettingWechat = Utils.findRequiredViewAsType(source, R.id.tv_user_setting_wechat, "field 'tvUserSettingWechat'", VectorCompatTextView.class);
        target.tvUserSettingPhone = Utils.findRequiredViewAsType(source, R.id.tv_user_setting_phone, "field 'tvUserSettingPhone'", VectorCompatTextView.class);
        layoutUserAvatar = Utils.findRequiredView(source, R.id.layout_user_avatar, "method 'onClick'");
        // DebouncingOnClickListener drops a click that arrives right after another, so a quick
        // double tap does not open a sub-screen twice.
        layoutUserAvatar.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        layoutUserSettingUsername = Utils.findRequiredView(source, R.id.v_user_setting_username, "method 'onClick'");
        layoutUserSettingUsername.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        layoutUserSettingWechat = Utils.findRequiredView(source, R.id.v_user_setting_wechat, "method 'onClick'");
        layoutUserSettingWechat.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        layoutUserSettingPhone = Utils.findRequiredView(source, R.id.v_user_setting_phone, "method 'onClick'");
        layoutUserSettingPhone.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * Throws IllegalStateException on a second call. Otherwise it clears the fragment's view
     * fields and detaches every listener, so neither the fragment nor the anonymous listeners keep
     * the views reachable.
     */
    @Override
    @CallSuper
    public void unbind() {
        UserSettingFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivUserAvatar = null;
        target.tvUserSettingUsername = null;
        target.tvUserSettingWechat = null;
        target.tvUserSettingPhone = null;

        layoutUserAvatar.setOnClickListener(null);
        layoutUserAvatar = null;
        layoutUserSettingUsername.setOnClickListener(null);
        layoutUserSettingUsername = null;
        layoutUserSettingWechat.setOnClickListener(null);
        layoutUserSettingWechat = null;
        layoutUserSettingPhone.setOnClickListener(null);
        layoutUserSettingPhone = null;
    }
}
