// Stand-in for RatioLayout (not served): RatioDatumMode, which side of a view is kept when its
// aspect ratio sets the other side.
package net.soulwolf.widget.ratiolayout;

public enum RatioDatumMode {
    DATUM_AUTO, DATUM_WIDTH, DATUM_HEIGHT
}
