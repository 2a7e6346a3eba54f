/*
 * Paints one frame of a change between two canvas-sized bitmaps. Effect.draw turns step and
 * totalSteps into a fraction f and paints the old picture; only for 0 < f < 1 does it call the
 * constant's paint, which layers part of the new picture on top. Blinds and rolling strips clip
 * the new picture with strip, while the 2D rolls scale both pictures with squeeze, all through the
 * one shared filtering PAINT.
 */
package com.welvotec.demo.lyrical;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;

/**
 * The effects a TransitionStyle plays between two pictures: blinds, strips rolling in one after
 * another, and a 2D roll where the new picture pushes the old one out while both are squeezed.
 */
public class TransitionEffects {
    static final Paint PAINT = new Paint(Paint.FILTER_BITMAP_FLAG);
    static final int PARTS = 8;

    public enum Effect {
        /** Vertical blinds opening from left to right. */
        Jalousie_LR {
            @Override
            void paint(Canvas canvas, Bitmap from, Bitmap to, int w, int h, float f) {
                for (int i = 0; i < PARTS; i++) {
                    // Each of the PARTS columns shows the left f share of its own width; for w =
                    // 800 and f = 0.5 every 100-pixel column shows its first 50.
                    float left = w * i / (float) PARTS;
                    strip(canvas, to, left, 0, left + f * w / PARTS, h, 0, 0);
                }
            }
        },
        /** Horizontal blinds opening from bottom to top. */
        Jalousie_BT {
            @Override
            void paint(Canvas canvas, Bitmap from, Bitmap to, int w, int h, float f) {
                for (int i = 0; i < PARTS; i++) {
                    float bottom = h * (i + 1) / (float) PARTS;
                    // The band grows upwards from each row's bottom edge, reaching a full h /
                    // PARTS at f = 1.
                    strip(canvas, to, 0, bottom - f * h / PARTS, w, bottom, 0, 0);
                }
            }
        },
        /** Columns slide in from the left, one after another from the left. */
        RollInTurn_LR {
            @Override
            void paint(Canvas canvas, Bitmap from, Bitmap to, int w, int h, float f) {
                for (int i = 0; i < PARTS; i++) {
                    float t = turn(f, i);
                    float left = w * i / (float) PARTS;
                    // The clip shows t of the column while the picture is pulled left by the part
                    // not yet shown, so the column's own content slides in from its left edge
                    // instead of being uncovered in place.
                    strip(canvas, to, left, 0, left + t * w / PARTS, h, -(1 - t) * w / PARTS, 0);
                }
            }
        },
        /** Columns slide in from the right, one after another from the right. */
        RollInTurn_RL {
            @Override
            void paint(Canvas canvas, Bitmap from, Bitmap to, int w, int h, float f) {
                for (int i = 0; i < PARTS; i++) {
                    float t = turn(f, i);
                    float right = w * (PARTS - i) / (float) PARTS;
                    // Mirror of RollInTurn_LR: the clip grows leftwards from the column's right
                    // edge and the picture is pushed right by the part not yet shown.
                    strip(canvas, to, right - t * w / PARTS, 0, right, h, (1 - t) * w / PARTS, 0);
                }
            }
        },
        /** Rows slide up from the bottom, one after another from the bottom. */
        RollInTurn_BT {
            @Override
            void paint(Canvas canvas, Bitmap from, Bitmap to, int w, int h, float f) {
                for (int i = 0; i < PARTS; i++) {
                    float t = turn(f, i);
                    float bottom = h * (PARTS - i) / (float) PARTS;
                    strip(canvas, to, 0, bottom - t * h / PARTS, w, bottom, 0, (1 - t) * h / PARTS);
                }
            }
        },
        /** Rows slide down from the top, one after another from the top. */
        RollInTurn_TB {
            @Override
            void paint(Canvas canvas, Bitmap from, Bitmap to, int w, int h, float f) {
                for (int i = 0; i < PARTS; i++) {
                    float t = turn(f, i);
                    float top = h * i / (float) PARTS;
                    strip(canvas, to, 0, top, w, top + t * h / PARTS, 0, -(1 - t) * h / PARTS);
                }
            }
        },
        /** The new picture rolls up from the bottom, squeezing the old one upwards. */
        Roll2D_BT {
            @Override
            void paint(Canvas canvas, Bitmap from, Bitmap to, int w, int h, float f) {
                // The heights (1 - f) h and f h add up to h, so the two pictures split the frame
                // with no gap: for h = 800 and f = 0.25 the old one fills the top 600 pixels and
                // the new one starts at y = 600.
                squeeze(canvas, from, 1, 1 - f, 0, 0);
                squeeze(canvas, to, 1, f, 0, h * (1 - f));
            }
        },
        /** The new picture rolls down from the top, squeezing the old one downwards. */
        Roll2D_TB {
            @Override
            void paint(Canvas canvas, Bitmap from, Bitmap to, int w, int h, float f) {
                squeeze(canvas, to, 1, f, 0, 0);
                squeeze(canvas, from, 1, 1 - f, 0, h * f);
            }
        },
        /** The new picture rolls in from the left, squeezing the old one to the right. */
        Roll2D_LR {
            @Override
            void paint(Canvas canvas, Bitmap from, Bitmap to, int w, int h, float f) {
                squeeze(canvas, to, f, 1, 0, 0);
                squeeze(canvas, from, 1 - f, 1, w * f, 0);
            }
        },
        /** The new picture rolls in from the right, squeezing the old one to the left. */
        Roll2D_RL {
            @Override
            void paint(Canvas canvas, Bitmap from, Bitmap to, int w, int h, float f) {
                squeeze(canvas, from, 1 - f, 1, 0, 0);
                squeeze(canvas, to, f, 1, w * (1 - f), 0);
            }
        };

        /**
         * Draws the change from one picture to the next at step of totalSteps: step 0 shows from,
         * step totalSteps shows to. Both pictures have the canvas size.
         */
        public void draw(Canvas canvas, Bitmap from, Bitmap to, int step, int totalSteps) {
            // A non-positive totalSteps shows the finished change; a step beyond totalSteps gives
            // f above 1 and also shows to, while a negative step shows from alone.
            float f = totalSteps > 0 ? (float) step / totalSteps : 1f;
            // This base layer matters: blinds and strips paint only parts of the new picture and
            // rely on the old one lying here underneath.
            canvas.drawBitmap(f >= 1 ? to : from, 0, 0, PAINT);
            if (f > 0 && f < 1) {
                paint(canvas, from, to, canvas.getWidth(), canvas.getHeight(), f);
            }
        }

        /** Paints over the old picture, already drawn, the share f of the change. */
        abstract void paint(Canvas canvas, Bitmap from, Bitmap to, int w, int h, float f);
    }

    /** How far strip i of PARTS has come at f: each starts a little after the one before. */
    static float turn(float f, int i) {
        // Strip i starts at f = i / (2 PARTS) and is complete half a transition later: with PARTS
        // = 8, strip 0 runs from f = 0 to 0.5 and strip 7 from 0.4375 to 0.9375, and the result is
        // clamped to 0..1 outside those spans.
        return Math.max(0, Math.min(1, f * 2 - i / (float) PARTS));
    }

    /** Draws picture, moved by dx, dy, inside the given rectangle only. */
    static void strip(Canvas canvas, Bitmap picture, float left, float top, float right, float bottom, float dx, float dy) {
        canvas.save();
        // save and restore keep the clip to this one strip, so strips drawn after it are not cut
        // by it.
        canvas.clipRect(left, top, right, bottom);
        canvas.drawBitmap(picture, dx, dy, PAINT);
        canvas.restore();
    }

    /** Draws picture scaled by sx, sy with its top left corner at x, y. */
    static void squeeze(Canvas canvas, Bitmap picture, float sx, float sy, float x, float y) {
        Matrix matrix = new Matrix();
        matrix.setScale(sx, sy);
        // postTranslate applies after the scale, so x and y stay in canvas pixels instead of being
        // scaled with the picture.
        matrix.postTranslate(x, y);
        canvas.drawBitmap(picture, matrix, PAINT);
    }
}
