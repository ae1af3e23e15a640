/*
 * A member card for a shop listing, built on MemberCardView, that shows a price with a per-period
 * unit and marks itself when selected. The price text goes into the base class's introText, and
 * the unit comes from the card's current type. setSelected calls refreshColors, which first does
 * the base recoloring and then shows or hides the selected marker. This keeps the marker in step
 * with isSelected.
 */
package com.quavevex.reading.widget.card;

import androidx.annotation.RequiresApi;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Build;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StrikethroughSpan;
import android.util.AttributeSet;

import com.qmuiteam.qmui.util.QMUIColorHelper;
import app.ui.membercard.MemberCardView;

public class ShopMemberCardView extends MemberCardView {
    public ShopMemberCardView(Context context) {
        super(context);
    }

    public ShopMemberCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public ShopMemberCardView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public ShopMemberCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Runs once the card's layout is ready. Refreshing here makes the marker match the starting
     * selection state.
     */
    @Override
    public void onCardInflated() {
        introText.setTypeface(Typeface.DEFAULT_BOLD);
        refreshColors();
    }

    @Override
    public void refreshColors() {
        super.refreshColors();
        setSelectedViewVisibility(isSelected() ? VISIBLE : GONE);
    }

    /**
     * Types 1, 2 and 3 give a per-month, per-quarter and per-year yuan suffix. Any other type
     * gives an empty string, so the price shows with no unit.
     */
    public String getUnit() {
        String unit = new String();
        switch (getCurrentType()) {
            case 1:
                unit = "元/月";
                break;
            case 2:
                unit = "元/季";
                break;
            case 3:
                unit = "元/年";
                break;
        }
        return unit;
    }

    /**
     * A null or empty price clears the text. Otherwise, "25" on type 3 becomes "25元/年" drawn at
     * 1.6 times the text size.
     */
    public void setPrice(String price) {
        if (!TextUtils.isEmpty(price)) {
            String text = price + getUnit();
            SpannableString spannableString = new SpannableString(text);
            spannableString.setSpan(new RelativeSizeSpan(1.6f), 0, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            introText.setText(spannableString);
        } else {
            introText.setText(new String());
        }
    }

    public void setPriceWithOriginal(String price, String originalPrice) {
        // With no original price this does exactly what setPrice does, including clearing the text
        // for an empty price.
        if (TextUtils.isEmpty(originalPrice)) {
            setPrice(price);
        } else {
            // Text is original, a space, then current. Example: "30" and "25" with type 1 give 11
            // characters. The half-alpha and strikethrough spans cover the first segment, indices 0
            // to 5.
            String originalPriceText = originalPrice + getUnit();
            String priceText = price + getUnit();
            String combinedText = originalPriceText + " " + priceText;
            SpannableString spannableString = new SpannableString(combinedText);
            spannableString.setSpan(new RelativeSizeSpan(1.6f), 0, combinedText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // The faded color is introText's color at the moment of the call, at half alpha. That
            // value stays fixed in the span even if the text color changes later.
            spannableString.setSpan(new ForegroundColorSpan(QMUIColorHelper.setColorAlpha(introText.getCurrentTextColor(), 0.5f)),
                    0, originalPriceText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new StrikethroughSpan(), 0, originalPriceText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            introText.setText(spannableString);
        }
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        refreshColors();
    }
}
