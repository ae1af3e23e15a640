/*
 * Shows a user avatar layered over a background that reflects membership level. Every constructor
 * inflates the same layout into this frame and looks up the three image layers, so the fields are
 * set before a caller can use them. setMemberLevel then swaps the background drawable and toggles
 * the white layer.
 */
package com.quavevex.reading.widget;

import androidx.annotation.RequiresApi;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.quavevex.reading.R;
import com.ruffian.library.widget.RImageView;

public class UserAvatarView extends FrameLayout {
    public RImageView avatarBackgroundView;
    public RImageView avatarBackgroundWhiteView;
    public RImageView avatarView;
    /**
     * Backgrounds for levels 1 to 4 of setMemberLevel, in that order.
     */
    public static final int monthBackgroundRes = R.drawable.bg_member_card_month_selected;
    public static final int seasonBackgroundRes = R.drawable.bg_member_card_season_selected;
    public static final int yearBackgroundRes = R.drawable.bg_member_card_year_selected;
    public static final int superVipBackgroundRes = R.drawable.bg_member_card_super_vip_selected;
    public UserAvatarView(Context context) {
        super(context);
        initViews();
    }

    public UserAvatarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public UserAvatarView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initViews();
    }

    public UserAvatarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    /**
     * The layout must contain all three IDs as RImageView instances. Otherwise the cast fails
     * here, or a later call on a null field throws.
     */
    private void initViews() {
        View.inflate(getContext(), R.layout.view_user_avatar, this);
        avatarView = (RImageView) findViewById(R.id.iv_layout_user_avatar);
        avatarBackgroundView = (RImageView) findViewById(R.id.iv_layout_user_avatar_background);
        avatarBackgroundWhiteView = (RImageView) findViewById(R.id.iv_layout_user_avatar_bg_white) ;
    }

    /**
     * Returns only the picture layer, typed as ImageView; no getter exposes the two background
     * layers.
     */
    public ImageView getAvatarView() {
        return avatarView;
    }

    /**
     * Levels 1, 2, 3 and 4 pick the month, season, year and super-vip backgrounds and show the
     * white layer. Any other value, including 0 or a negative number, makes the background
     * transparent and hides the white layer. INVISIBLE keeps the layer's space, so the layout does
     * not change size.
     */
    public void setMemberLevel(int level) {
        switch (level) {
            case 1:
                avatarBackgroundView.setImageResource(monthBackgroundRes);
                avatarBackgroundWhiteView.setVisibility(VISIBLE);
                break;
            case 2:
                avatarBackgroundView.setImageResource(seasonBackgroundRes);
                avatarBackgroundWhiteView.setVisibility(VISIBLE);
                break;
            case 3:
                avatarBackgroundView.setImageResource(yearBackgroundRes);
                avatarBackgroundWhiteView.setVisibility(VISIBLE);
                break;
            case 4:
                avatarBackgroundView.setImageResource(superVipBackgroundRes);
                avatarBackgroundWhiteView.setVisibility(VISIBLE);
                break;
            default:
                avatarBackgroundView.setImageResource(android.R.color.transparent);
                avatarBackgroundWhiteView.setVisibility(INVISIBLE);
                break;
        }
    }

}
