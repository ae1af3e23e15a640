/*
 * A member card for the user's own profile that shows membership status and an open or renew
 * action instead of a price. After inflation it hides the selection marker, forces the card
 * selected and shows the non-member state. Callers then pass the real status to updateMemberState,
 * which sets the intro text, the action label and the card style through updateCard.
 */
package com.quavevex.reading.widget.card;

import androidx.annotation.RequiresApi;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Build;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.util.AttributeSet;

import app.ui.membercard.MemberCardView;

public class UserMemberCardView extends MemberCardView {
    public UserMemberCardView(Context context) {
        super(context);
    }

    public UserMemberCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public UserMemberCardView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public UserMemberCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onCardInflated() {
        introText.setTypeface(Typeface.DEFAULT);
        setSelectedViewVisibility(GONE);
        setSelected(true);
        updateMemberState(false,  0, 0, "");
    }

    /**
     * A member with more than 7 days left sees the due time and no action. With 7 or fewer days
     * left, a reminder and the renew action appear. A non-member with no due time gets the open
     * prompt, one with a due time gets the renew prompt, and in both cases the card resets to
     * level 0. A null memberState throws on unboxing.
     */
    public void updateMemberState(Boolean memberState, int level, int dueDays, String dueTime) {
        if (memberState) {
            updateCard(level, dueTime);
            if (dueDays > 7) {
                introText.setText(dueTime);
                setStateViewVisibility(GONE);
            } else {
                String text = "您的会员还有 " + dueDays + " 天过期";
                SpannableString spannableStirng = new SpannableString(text);
                // Index 7 is the first character after the fixed prefix and its space, so for 3
                // days the bold covers "3".
                spannableStirng.setSpan(new StyleSpan(Typeface.BOLD), 7, 7 + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableStirng.setSpan(new RelativeSizeSpan(1.1f), 0, spannableStirng.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                introText.setText(spannableStirng);
                setStateViewText("立即续费");
                setStateViewVisibility(VISIBLE);
            }
        } else {
            if (TextUtils.isEmpty(dueTime)) {
                introText.setText("开通阅读200家名刊大刊");
                setStateViewText("立即开通");
            } else {
                introText.setText("续费解锁200家名刊大刊");
                setStateViewText("立即续费");
            }
            updateCard(0, "");
            setStateViewVisibility(VISIBLE);
        }
    }
}
