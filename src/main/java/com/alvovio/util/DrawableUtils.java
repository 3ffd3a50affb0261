/*
 * Builds drawables: a scrim gradient whose alpha rises along a cubic curve toward one edge, and
 * resource ids picked by a numeric category or event type, with a fallback drawable for ids not
 * listed. The scrim is a PaintDrawable whose shader factory builds a new LinearGradient from the
 * drawable's current size whenever it is resized.
 */
package com.alvovio.util;

import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.PaintDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RectShape;
import android.view.Gravity;

import com.alvovio.R;

public class DrawableUtils {

    /* gravity picks the edge where the gradient overlay is most opaque */
    public static Drawable makeCubicGradientScrimDrawable(int baseColor,
                                                          int numStops, int gravity) {
        // One stop would divide by zero in the position below, so at least two are used.
        numStops = Math.max(numStops, 2);
        PaintDrawable paintDrawable = new PaintDrawable();
        paintDrawable.setShape(new RectShape());
        final int[] stopColors = new int[numStops];
        int alpha = Color.alpha(baseColor);
        for (int i = 0; i < numStops; i++) {
            // Example with 3 stops and base alpha 255: x is 0, 0.5 and 1, ease is 0, 0.125 and 1,
            // giving alphas 0, 31 and 255.
            final double x = i * 1f / (numStops - 1);
            final double ease = Math.max(0, Math.min(1, Math.pow(x, 3)));
            // The eased alpha replaces the top byte while the base colour's RGB is kept.
            stopColors[i] = ((int) (alpha * ease) << 24) | (0x00ffffff & baseColor);
        }

        // The gradient runs from (x1, y1), the transparent first stop, to (x2, y2), the opaque
        // last stop; an axis with no matched gravity stays at 0 on both ends and adds no slope.
        float x1 = 0, x2 = 0, y1 = 0, y2 = 0;
        // Only START and END match this mask's cases; any other horizontal value leaves x1 and x2
        // at 0.
        switch (gravity & Gravity.RELATIVE_HORIZONTAL_GRAVITY_MASK) {
            case Gravity.START:
                x1 = 1;
                x2 = 0;
                break;
            case Gravity.END:
                x1 = 0;
                x2 = 1;
                break;
        }
        switch (gravity & Gravity.VERTICAL_GRAVITY_MASK) {
            case Gravity.TOP:
                y1 = 1;
                y2 = 0;
                break;
            case Gravity.BOTTOM:
                y1 = 0;
                y2 = 1;
                break;
        }
        // Final copies are needed for the anonymous factory to capture them.
        final float finalX1 = x1, finalY1 = y1, finalX2 = x2, finalY2 = y2;
        paintDrawable.setShaderFactory(new ShapeDrawable.ShaderFactory() {
            @Override
            public Shader resize(int width, int height) {
                // Fractions are scaled to the current size, e.g. BOTTOM on a 100x200 drawable runs
                // from (0, 0) to (0, 200).
                return new LinearGradient(finalX1 * width, finalY1 * height,
                        finalX2 * width, finalY2 * height, stopColors,
                        null, Shader.TileMode.CLAMP);
            }
        });
        return paintDrawable;
    }

    /**
     * Ids 3, 8, 7 and 1 have their own drawables; any other id, including 0 or a negative one,
     * gets the default.
     */
    public static int getEguideDrawableId(int id) {
        switch (id) {
            case 3:
                return R.drawable.muhtarliklar;
            case 8:
                return R.drawable.kamu_kurumlari;
            case 7:
                return R.drawable.sivil_toplum;
            case 1:
                return R.drawable.eczaneler;
            default:
                return R.drawable.beykoz_belediyesi;
        }
    }

    /**
     * An event type not listed below gets the default drawable.
     */
    public static int getEventDrawableId(int eventType) {
        switch (eventType) {
            case 91:
                // Tiyatro
                return R.drawable.tiyatro;

            case 117:
                // Konser
                return R.drawable.konser;

            case 92:
                // Çocuk Oyunu
                return R.drawable.cocuk_oyunu;

            case 118:
                // Sinema
                return R.drawable.sinema;

            case 76:
                // Kültür Sanat
                return R.drawable.kultur_sanat;

            case 125:
                // Panel
                return R.drawable.panel;

            case 83:
                // Seminer
                return R.drawable.seminer;

            case 126:
                // Sergi
                return R.drawable.sergi;

            case 127:
                // Söyleşi
                return R.drawable.soylesi;

            default:
                // Diğer Etkinlik
                return R.drawable.diger_etkinlik;
        }
    }
}
