// Stand-in for RatioLayout (not served): RatioMeasureDelegate, the ratio setters of a view that
// sizes itself through RatioLayoutDelegate.
package net.soulwolf.widget.ratiolayout;

public interface RatioMeasureDelegate {
    void setRatio(RatioDatumMode mode, float datumWidth, float datumHeight);

    void setSquare(boolean square);

    void setAspectRatio(float aspectRatio);
}
