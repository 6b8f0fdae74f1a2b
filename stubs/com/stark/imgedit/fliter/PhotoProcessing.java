// Stand-in for the maker's image-edit library (com.stark.imgedit): its photo filters, computed on the pixels.
package com.stark.imgedit.fliter;

import android.graphics.Bitmap;

public class PhotoProcessing {

    /**
     * Applies filter 0..12 (grey, sepia, invert, warm, cool, vivid, fade, bright, dark, contrast,
     * red, green, blue) to the mutable bitmap in place; alpha is kept.
     */
    public static void applyFilter(Bitmap bitmap, int filter) {
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int[] pixels = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        for (int i = 0; i < pixels.length; i++) {
            int p = pixels[i];
            int r = (p >> 16) & 0xff;
            int g = (p >> 8) & 0xff;
            int b = p & 0xff;
            int grey = (r * 299 + g * 587 + b * 114) / 1000;
            int nr = r, ng = g, nb = b;
            switch (filter) {
                case 0: nr = ng = nb = grey; break;
                case 1:
                    nr = (int) (r * 0.393 + g * 0.769 + b * 0.189);
                    ng = (int) (r * 0.349 + g * 0.686 + b * 0.168);
                    nb = (int) (r * 0.272 + g * 0.534 + b * 0.131);
                    break;
                case 2: nr = 255 - r; ng = 255 - g; nb = 255 - b; break;
                case 3: nr = r + 40; nb = b - 40; break;
                case 4: nr = r - 40; nb = b + 40; break;
                case 5:
                    nr = grey + (r - grey) * 2;
                    ng = grey + (g - grey) * 2;
                    nb = grey + (b - grey) * 2;
                    break;
                case 6: nr = r / 2 + 100; ng = g / 2 + 100; nb = b / 2 + 100; break;
                case 7: nr = r + 60; ng = g + 60; nb = b + 60; break;
                case 8: nr = r / 2; ng = g / 2; nb = b / 2; break;
                case 9:
                    nr = (r - 128) * 2 + 128;
                    ng = (g - 128) * 2 + 128;
                    nb = (b - 128) * 2 + 128;
                    break;
                case 10: ng = g / 3; nb = b / 3; break;
                case 11: nr = r / 3; nb = b / 3; break;
                case 12: nr = r / 3; ng = g / 3; break;
                default: break;
            }
            pixels[i] = (p & 0xff000000) | clamp(nr) << 16 | clamp(ng) << 8 | clamp(nb);
        }
        bitmap.setPixels(pixels, 0, w, 0, 0, w, h);
    }

    private static int clamp(int c) {
        return Math.max(0, Math.min(255, c));
    }
}
