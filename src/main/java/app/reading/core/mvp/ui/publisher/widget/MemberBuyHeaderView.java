package app.reading.core.mvp.ui.publisher.widget;

import androidx.annotation.NonNull;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.quavevex.reading.R;

/**
 * Member banner over a magazine column's articles, with the buy button R.id.btn_buy. It is shown
 * only to users without a valid membership.
 */
public class MemberBuyHeaderView extends FrameLayout {

    public View buyButton;

    public MemberBuyHeaderView(@NonNull Context context) {
        super(context);
        inflate(context, R.layout.view_member_buy_header, this);
        buyButton = findViewById(R.id.btn_buy);
    }

    public void setOnBuyClickListener(View.OnClickListener listener) {
        buyButton.setOnClickListener(listener);
    }

    /**
     * valid: the user's membership is valid, so the banner hides.
     */
    public void setState(boolean valid) {
        setVisibility(valid ? GONE : VISIBLE);
    }
}
