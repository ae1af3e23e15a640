/*
 * Adds the same fixed spacing around every RecyclerView item: four dp values given at construction
 * are converted to pixels on each offset request and written into the item's outRect.
 */
package app.ui.decor;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.helper.DisplayUtils;

public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * Values are in dp, and changes take effect on the next layout pass.
     */
    public int left;
    public int top;
    public int right;
    public int bottom;

    public SpaceItemDecoration(int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.left = DisplayUtils.dpToPx(this.left);
        outRect.top = DisplayUtils.dpToPx(this.top);
        outRect.right = DisplayUtils.dpToPx(this.right);
        outRect.bottom = DisplayUtils.dpToPx(this.bottom);
    }
}
