package app.ui.toast;

import androidx.core.content.ContextCompat;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.qmuiteam.qmui.util.QMUIDisplayHelper;

import com.quavevex.commonres.R;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Centred toast with an optional icon above an optional message, both added to contentWrap in
 * R.layout.layout_tip_toast.
 */
public class TipToast extends Toast {

    public static final int typeNone = 0;
    public static final int typeSuccess = 1;
    public static final int typeError = 2;

    /**
     * Marks int parameters meant to hold typeNone, typeSuccess or typeError. Nothing in the
     * annotation checks the value.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface ToastType {}

    public TipToast(Context context) {
        super(context);
        setGravity(Gravity.CENTER, 0, 0);
    }

    public static TipToast makeTip(Context context, @ToastType int type) {
        return makeTip(context, type, null);
    }

    public static TipToast makeTip(Context context, @ToastType int type, CharSequence message) {
        TipToast toast = new TipToast(context);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with a null parent, so layout params on the root element are not applied.
        View layout = inflater.inflate(R.layout.layout_tip_toast, null);
        toast.setView(layout);
        ViewGroup contentWrap = layout.findViewById(R.id.contentWrap);
        // Only success and error get an icon. typeNone and any other int show text only.
        if (type == typeSuccess || type == typeError) {
            final ImageView imageView = new ImageView(context);
            imageView.setLayoutParams(new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            if (type == typeSuccess) {
                imageView.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.qmui_icon_notify_done));
            } else if (type == typeError) {
                imageView.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.qmui_icon_notify_error));
            } else {
                imageView.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.qmui_icon_notify_info));
            }
            contentWrap.addView(imageView);
        }
        // A null or empty message adds no TextView.
        if (message != null && message.length() > 0) {
            final TextView textView = new TextView(context);
            LinearLayout.LayoutParams textParam = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            // Any type other than typeNone gets the gap from QMUIDisplayHelper.dp2px(context, 12) above the text,
            // even a type that added no icon.
            if (type != typeNone) {
                textParam.topMargin = QMUIDisplayHelper.dp2px(context, 12);
            }
            textView.setLayoutParams(textParam);
            textView.setEllipsize(TextUtils.TruncateAt.END);
            textView.setGravity(Gravity.CENTER);
            // Long messages are cut at two lines and end in an ellipsis.
            textView.setMaxLines(2);
            textView.setTextColor(ContextCompat.getColor(context, R.color.qmui_config_color_white));
            // Sized in sp, so the text follows the user's font scale.
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            textView.setText(message);
            contentWrap.addView(textView);
        }
        return toast;
    }
}
