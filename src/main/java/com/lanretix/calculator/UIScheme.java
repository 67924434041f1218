/*
 * Holds the calculator's shared UI values as static fields: text sizes, paddings, margins and icon
 * sizes, colors, and typefaces. Dimensions and most colors are read through Resource once, when
 * the class is first initialized, so later resource changes are not picked up. Other code reads
 * these fields directly.
 */
package com.lanretix.calculator;

import android.graphics.Typeface;

import com.sileria.android.Resource;

/**
 * UI Colors definition, Fonts and resources.
 */

public final class UIScheme {

    /**
     * Only these sizes are fixed numbers; the rest come from dimension resources, and the int cast
     * drops any fraction. Because this group is not final, callers can reassign any of them at
     * runtime.
     */
    public static int textHuge = 19, textBigger = 17, textBig = 15, textNormal = 14, textSmall = 13, textSmaller = 12, textTiny = 10,

    iconSize = (int) Resource.getDimension(R.dimen.icon_size),

    iconCell = (int) Resource.getDimension(R.dimen.icon_cell),

    padding = (int) Resource.getDimension(R.dimen.padding),

    padding_less = (int) Resource.getDimension(R.dimen.padding_less),

    padding_more = (int) Resource.getDimension(R.dimen.padding_more),

    padding_btn = (int) Resource.getDimension(R.dimen.padding_btn),

    padding_xtra = (int) Resource.getDimension(R.dimen.padding_xtra),

    margin = (int) Resource.getDimension(R.dimen.margin),

    gap = (int) Resource.getDimension(R.dimen.gap),

    sidePadding = (int) Resource.getDimension(R.dimen.gap),

    transparent = 0x00000000;

    /**
     * Only black and white are literal opaque ARGB values; each other color is looked up from a
     * color resource.
     */
    public static final int
    black = 0xFF000000,
    white = 0xFFFFFFFF,

    message_color = Resource.getColor(R.color.message_color),

    orange = Resource.getColor(R.color.orange),

    ltorange = Resource.getColor(R.color.ltorange),

    dkorange = Resource.getColor(R.color.dkorange),

    dkred = Resource.getColor(R.color.dkred),

    red = Resource.getColor(R.color.red),

    dkgreen = Resource.getColor(R.color.dkgreen),

    green = Resource.getColor(R.color.green),

    ltgreen = Resource.getColor(R.color.ltgreen),

    gray = Resource.getColor(R.color.gray),

    dkgray = Resource.getColor(R.color.dkgray),

    ltgray = Resource.getColor(R.color.ltgray),

    blue = Resource.getColor(R.color.blue),

    side_week_color = Resource.getColor(R.color.side_week_color);

    /**
     * Bold and italic are both derived from the sans-serif base, so all three faces share one
     * family.
     */
    public static final Typeface
            fontNormal = Typeface.SANS_SERIF,
            fontBold = Typeface.create(fontNormal, Typeface.BOLD),
            fontItalic = Typeface.create(fontNormal, Typeface.ITALIC);
}
