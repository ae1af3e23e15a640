/*
 * Toolbar that inflates its own layout holding a title text and a logo image, and shows only one
 * of the two at a time: setToolbarTitle hides the logo, while setToolbarLogo and loadLogoSized
 * hide the title. The theme methods recolor the back arrow and the title text together with one
 * color. Click listeners are routed to those two children. Remote logos go through an image loader
 * that is fetched from the app component on first use.
 */
package com.quavevex.commonres.widget;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import app.imageloader.ImageRequestBuilder;

import com.jess.arms.http.imageloader.ImageLoader;

import com.quavevex.commonres.R;

import net.soulwolf.widget.ratiolayout.RatioDatumMode;

public class MyToolbar extends Toolbar {
    /**
     * Stays null until the first remote logo load, which fills it from the app component reached
     * through the view's context; callers may set it beforehand.
     */
    public ImageLoader imageLoader;

    public TextView titleView;
    public SupportImageView logoView;

    public MyToolbar(Context context) {
        super(context);
        initView(context);
    }

    public MyToolbar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public MyToolbar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        // Must run before the lookups below, which find the title and logo among the children this
        // inflation adds.
        inflate(context, R.layout.view_my_toolbar, this);
        titleView = findViewById(R.id.tv_toolbar_title);
        logoView = findViewById(R.id.iv_toolbar_logo);
    }

    public void applyLightTheme() {
        setThemeMode(false);
    }

    public void applyDarkTheme() {
        setThemeMode(true);
    }

    public void loadLogo(String logoUrl) {
        loadLogoSized(logoUrl, 0, 0);
    }

    public void loadLogoSized(String logoUrl, int width, int height) {
        if (imageLoader == null) {
            imageLoader = com.jess.arms.utils.ArmsUtils.obtainAppComponentFromContext(getContext()).imageLoader();
        }
        titleView.setVisibility(View.GONE);
        logoView.setVisibility(View.VISIBLE);
        // The ratio is applied only when both sizes are positive, e.g. 300 by 100; loadLogo passes
        // 0, 0 and so keeps whatever ratio the logo view already had.
        if (width > 0 && height > 0) logoView.setRatio(RatioDatumMode.DATUM_HEIGHT, width, height);
        imageLoader.loadImage(getContext(), ImageRequestBuilder.builder().url(logoUrl).option(true).imageView(logoView).build());
    }

    public void setNavigationColor(int color) {
        Drawable upArrow = ContextCompat.getDrawable(getContext(), R.drawable.ic_toolbar_back);
        upArrow.setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
        setNavigationIcon(upArrow);
    }

    /**
     * Does not call super, so clicks land on the title and logo children rather than on the
     * toolbar itself.
     */
    @Override
    public void setOnClickListener(OnClickListener onClickListener) {
        titleView.setOnClickListener(onClickListener);
        logoView.setOnClickListener(onClickListener);
    }

    public void setThemeMode(boolean darkMode) {
        if (darkMode) {
            setNavigationColor(ContextCompat.getColor(getContext(), R.color.color_toolbar_dark));
            titleView.setTextColor(ContextCompat.getColor(getContext(), R.color.color_toolbar_dark));
        } else {
            setNavigationColor(ContextCompat.getColor(getContext(), R.color.color_toolbar_light));
            titleView.setTextColor(ContextCompat.getColor(getContext(), R.color.color_toolbar_light));
        }
    }

    public void setToolbarLogo(@DrawableRes int logoResId) {
        titleView.setVisibility(View.GONE);
        logoView.setVisibility(View.VISIBLE);
        logoView.setImageResource(logoResId);
    }

    public void setToolbarTitle(String title) {
        logoView.setVisibility(View.GONE);
        titleView.setVisibility(View.VISIBLE);
        titleView.setText(title);
    }

}
