/*
 * An abstract FrameLayout that inflates a member-card layout into itself and then lets subclasses
 * finish setup in onCardInflated. updateCard maps a type code to a title and a background drawable
 * and stores the type. refreshColors then picks the text color from a per-type map keyed on this
 * view's selected state. Every constructor runs initViews, so the color maps are filled and the
 * child views are found before the subclass hook runs.
 */
package app.ui.membercard;

import androidx.annotation.DrawableRes;
import androidx.annotation.RequiresApi;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import app.config2.StateCode;

import com.quavevex.reading.R;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.HashMap;
import java.util.Map;

public abstract class MemberCardView extends FrameLayout implements StateCode {
    public TextView stateText;
    public TextView nameText;
    public TextView introText;
    public View selectedView;
    public View rootView;

    /**
     * Last type given to updateCard, and 0 until then. Type 0 has no color map, so refreshColors
     * falls back to white.
     */
    public int currentType;

    // 各会员类型文案在选中/未选中时的颜色
    public final Map<Boolean, Integer> superVipColors = new HashMap<>();
    public final Map<Boolean, Integer> yearColors = new HashMap<>();
    public final Map<Boolean, Integer> seasonColors = new HashMap<>();
    public final Map<Boolean, Integer> monthColors = new HashMap<>();
    /**
     * Maps a type code to its selected/unselected color map; codes outside 1 to 4 have no entry.
     */
    public final Map<Integer, Map<Boolean, Integer>> colorsByType = new HashMap<>();
    /**
     * Used only by updateCard's default branch; changing it does not repaint a card already shown.
     */
    public int defaultBackground = R.drawable.bg_member_card_default;

    public MemberCardView(Context context) {
        super(context);
        initViews();
    }

    public MemberCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public MemberCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    @RequiresApi(api = 21)
    public MemberCardView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initViews();
    }

    private void initViews() {
        superVipColors.put(true, Color.WHITE);
        // Selected text is white for every type; only the unselected color comes from resources.
        superVipColors.put(false, getResources().getColor(R.color.member_card_super_vip_text));

        yearColors.put(true, Color.WHITE);
        yearColors.put(false, getResources().getColor(R.color.member_card_year_text));

        seasonColors.put(true, Color.WHITE);
        seasonColors.put(false, getResources().getColor(R.color.member_card_season_text));

        monthColors.put(true, Color.WHITE);
        monthColors.put(false, getResources().getColor(R.color.member_card_month_text));

        // 会员类型：4 尊享会员，3 年卡，2 季卡，1 月卡
        colorsByType.put(4, superVipColors);
        colorsByType.put(3, yearColors);
        colorsByType.put(2, seasonColors);
        colorsByType.put(1, monthColors);

        // Attaches the layout as a child of this view; rootView then takes the first child, which
        // receives the background and selected state.
        inflate(getContext(), R.layout.view_member_card, this);

        rootView = getChildAt(0);
        nameText = findViewById(R.id.tv_member_card_name);
        introText = findViewById(R.id.tv_member_card_intro);
        selectedView = findViewById(R.id.iv_member_card_selected);
        stateText = findViewById(R.id.tv_member_card_state);

        // This runs inside the constructor, so a subclass override runs before that subclass's own
        // field initializers have been applied.
        onCardInflated();
    }

    /**
     * 会员卡布局加载并初始化完成后调用。
     */
    public abstract void onCardInflated();

    /**
     * For example, type 3 sets the year-card title and background, while type 0 uses
     * defaultBackground. The title is written to nameText, and introText only gets recolored.
     */
    public void updateCard(@MemberCardMarker int type, String state) {
        String inTroText;
        int background;
        this.currentType = type;
        switch (type) {
            case 4: {
                inTroText = "葫芦时刻尊享会员";
                background = R.drawable.bg_member_card_super_vip;
                break;
            }
            case 3: {
                inTroText = "葫芦时刻VIP年卡";
                background = R.drawable.bg_member_card_year;
                break;
            }
            case 2: {
                inTroText = "葫芦时刻VIP季卡";
                background = R.drawable.bg_member_card_season;
                break;
            }
            case 1: {
                inTroText = "葫芦时刻VIP月卡";
                background = R.drawable.bg_member_card_month;
                break;
            }
            default: {
                // The state is read only here: null or empty gives the generic membership title,
                // and any other text gives the expired title.
                inTroText = TextUtils.isEmpty(state) ? "葫芦时刻畅读会员" : "您的畅读会员已过期";
                background = defaultBackground;
                break;
            }
        }

        rootView.setBackgroundResource(background);
        this.nameText.setText(inTroText);
        // Colors are refreshed last so they follow the type just stored.
        this.refreshColors();
    }


    /**
     * Copies this view's selected state onto rootView, then picks the text color. For example,
     * type 2 selected gives white, type 2 unselected gives the season color, and type 0 gives
     * white either way.
     */
    public void refreshColors() {
        rootView.setSelected(isSelected());
        Map<Boolean, Integer> textColor = colorsByType.get(currentType);

        // Holds a resolved color value; a type without a map skips the selected lookup entirely.
        int colorResId = textColor != null ? textColor.get(isSelected()).intValue() : Color.WHITE;
        introText.setTextColor(colorResId);
        nameText.setTextColor(colorResId);
    }

    public int getCurrentType() {
        return currentType;
    }

    public void setDefaultBackground(@DrawableRes int defaultBackground) {
        this.defaultBackground = defaultBackground;
    }

    public void setMemberType(@MemberCardMarker int type) {
        // Passing an empty state means an unknown type shows the generic title, never the expired
        // one.
        updateCard(type, "");
    }

    /**
     * 设置会员卡选中标记的可视状态。
     */
    public void setSelectedViewVisibility(int visibility) {
        selectedView.setVisibility(visibility);
    }

    /**
     * 设置会员卡状态显示文案。
     */
    public void setStateViewText(String stateText) {
        this.stateText.setText(stateText);
    }

    /**
     * 设置会员卡状态文案的可视状态。
     */
    public void setStateViewVisibility(int visibility) {
        stateText.setVisibility(visibility);
    }

    /**
     * Source retention means this marker is dropped at compile time and has no effect at run time;
     * it lists no allowed values itself.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface MemberCardMarker {
    }
}
