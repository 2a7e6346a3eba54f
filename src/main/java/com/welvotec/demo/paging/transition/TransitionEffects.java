/*
 * Paints one frame of a change between two canvas-sized bitmaps. Transition.draw turns step and
 * totalSteps into a fraction f and shows a bare picture at either end; between them it calls
 * paint, which by default draws the old picture and then the new one clipped to the Path that mask
 * builds for f. OPEN_DOOR and the two skews override paint to move pictures instead, and the
 * static helpers build the shapes the masks combine.
 */
package com.welvotec.demo.paging.transition;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import java.util.Random;

/**
 * The transitions a TransitionType plays between two pictures. Most reveal the next picture
 * through a growing shape; the others move the pictures.
 */
public class TransitionEffects {
    static final Paint PAINT = new Paint(Paint.FILTER_BITMAP_FLAG);

    public enum Transition {
        /** Horizontal bands, wiped in from alternate sides. */
        HORIZONTAL_RECT {
            @Override
            Path mask(int w, int h, float f) {
                Path path = new Path();
                for (int i = 0; i < 8; i++) {
                    // Even bands grow from the left edge and odd ones from the right: for w = 800
                    // and f = 0.25, bands 0, 2, 4 and 6 cover x 0 to 200 and the others x 600 to
                    // 800.
                    float left = i % 2 == 0 ? 0 : w * (1 - f);
                    path.addRect(left, h * i / 8f, left + w * f, h * (i + 1) / 8f, Path.Direction.CW);
                }
                return path;
            }
        },
        /** Vertical bands, wiped in from the top and the bottom in turn. */
        VERTICAL_RECT {
            @Override
            Path mask(int w, int h, float f) {
                Path path = new Path();
                for (int i = 0; i < 8; i++) {
                    float top = i % 2 == 0 ? 0 : h * (1 - f);
                    path.addRect(w * i / 8f, top, w * (i + 1) / 8f, top + h * f, Path.Direction.CW);
                }
                return path;
            }
        },
        /** Four blades turning about the centre. */
        WIND_MILL {
            @Override
            Path mask(int w, int h, float f) {
                Path path = new Path();
                for (int i = 0; i < 4; i++) {
                    // The blades start 90 degrees apart and each sweeps f of a quarter turn, so
                    // together they close the full circle as f reaches 1.
                    wedge(path, w, h, i * 90, f * 90);
                }
                return path;
            }
        },
        /** The old picture shrinks in a circle. */
        CIRCLE_IN {
            @Override
            Path mask(int w, int h, float f) {
                // radius of the half sizes is the half-diagonal, so near f = 0 the circle still
                // reaches every corner; the inverse fill shows the new picture outside it.
                return inverse(circle(w / 2f, h / 2f, (1 - f) * radius(w / 2f, h / 2f)));
            }
        },
        /** The new picture grows in a centred square. */
        SQUARE_IN {
            @Override
            Path mask(int w, int h, float f) {
                // max(w, h) lets the square cover the frame at f = 1 whichever side is longer: for
                // 600 by 800 and f = 0.5 it is 400 by 400 about the centre.
                float half = f * Math.max(w, h) / 2f;
                Path path = new Path();
                path.addRect(w / 2f - half, h / 2f - half, w / 2f + half, h / 2f + half, Path.Direction.CW);
                return path;
            }
        },
        /** The old picture shrinks in a centred square. */
        SQUARE_OUT {
            @Override
            Path mask(int w, int h, float f) {
                float half = (1 - f) * Math.max(w, h) / 2f;
                Path path = new Path();
                path.addRect(w / 2f - half, h / 2f - half, w / 2f + half, h / 2f + half, Path.Direction.CW);
                return inverse(path);
            }
        },
        /** The old picture opens as two doors sliding to the sides. */
        OPEN_DOOR {
            @Override
            void paint(Canvas canvas, Bitmap from, Bitmap to, int w, int h, float f) {
                canvas.drawBitmap(to, 0, 0, PAINT);
                canvas.save();
                // Each door is half the width times 1 - f, and the old picture moves out by the
                // same share: for w = 800 and f = 0.5 the left door clips x 0 to 200 and shows the
                // old picture's x 200 to 400.
                canvas.clipRect(0, 0, w / 2f * (1 - f), h);
                canvas.drawBitmap(from, -w / 2f * f, 0, PAINT);
                canvas.restore();
                canvas.save();
                canvas.clipRect(w - w / 2f * (1 - f), 0, w, h);
                canvas.drawBitmap(from, w / 2f * f, 0, PAINT);
                canvas.restore();
            }
        },
        /** A widening ellipse from the centre. */
        ECLIPSE_IN {
            @Override
            Path mask(int w, int h, float f) {
                Path path = new Path();
                // Radii f w and 0.6 f h from the centre take in the corners once (0.5 / f)² + (0.5
                // / (0.6 f))² ≤ 1, that is from f ≈ 0.97.
                path.addOval(new RectF(w / 2f - f * w, h / 2f - f * h * 0.6f, w / 2f + f * w, h / 2f + f * h * 0.6f), Path.Direction.CW);
                return path;
            }
        },
        /** The old picture shrinks in a diamond. */
        DIAMOND_IN {
            @Override
            Path mask(int w, int h, float f) {
                return inverse(diamond(w, h, 1 - f));
            }
        },
        /** The new picture grows in a diamond. */
        DIAMOND_OUT {
            @Override
            Path mask(int w, int h, float f) {
                return diamond(w, h, f);
            }
        },
        /** Four triangles closing in from the edges. */
        FOUR_TRIANGLE {
            @Override
            Path mask(int w, int h, float f) {
                float cx = w / 2f, cy = h / 2f;
                Path path = new Path();
                // Each triangle stands on one edge with its apex moving from that edge to the
                // centre, so the four meet there at f = 1.
                triangle(path, 0, 0, w, 0, cx, cy * f);
                triangle(path, 0, h, w, h, cx, h - cy * f);
                triangle(path, 0, 0, 0, h, cx * f, cy);
                triangle(path, w, 0, w, h, w - cx * f, cy);
                return path;
            }
        },
        /** One sweep round the centre, like a clock hand. */
        PIN_WHEEL {
            @Override
            Path mask(int w, int h, float f) {
                Path path = new Path();
                // On the Android canvas -90 degrees points straight up and positive sweeps turn
                // clockwise, so the slice opens like a clock hand from twelve o'clock.
                wedge(path, w, h, -90, f * 360);
                return path;
            }
        },
        /** A grid of squares turning over in a random order. */
        RECT_RANDOM {
            @Override
            Path mask(int w, int h, float f) {
                // A fixed seed, renewed on every call, gives each cell the same value in every
                // frame, so a cell appears once f passes its value and then stays; changing the
                // seed or the loop order changes which cells come first.
                Random random = new Random(7);
                Path path = new Path();
                for (int i = 0; i < 10; i++) {
                    for (int j = 0; j < 10; j++) {
                        if (random.nextFloat() < f) {
                            path.addRect(w * i / 10f, h * j / 10f, w * (i + 1) / 10f, h * (j + 1) / 10f, Path.Direction.CW);
                        }
                    }
                }
                return path;
            }
        },
        /** A circle growing from the bottom left corner. */
        CIRCLE_LEFT_BOTTOM {
            @Override
            Path mask(int w, int h, float f) {
                return circle(0, h, f * radius(w, h));
            }
        },
        /** The new picture grows in a circle from the centre. */
        CIRCLE_OUT {
            @Override
            Path mask(int w, int h, float f) {
                return circle(w / 2f, h / 2f, f * radius(w / 2f, h / 2f));
            }
        },
        /** A circle growing from the bottom right corner. */
        CIRCLE_RIGHT_BOTTOM {
            @Override
            Path mask(int w, int h, float f) {
                return circle(w, h, f * radius(w, h));
            }
        },
        /** Columns dropping down one after another. */
        HORIZONTAL_COLUMN_DOWNMASK {
            @Override
            Path mask(int w, int h, float f) {
                Path path = new Path();
                for (int i = 0; i < 8; i++) {
                    // Column i starts at f = i / 16 and reaches the bottom at f = (1 + i / 8) / 2,
                    // so column 0 runs from 0 to 0.5 and column 7 from 0.4375 to 0.9375.
                    float t = Math.max(0, Math.min(1, f * 2 - i / 8f));
                    path.addRect(w * i / 8f, 0, w * (i + 1) / 8f, h * t, Path.Direction.CW);
                }
                return path;
            }
        },
        /** The new picture slides in from the right, skewed until it settles. */
        SKEW_LEFT_MEARGE {
            @Override
            void paint(Canvas canvas, Bitmap from, Bitmap to, int w, int h, float f) {
                Matrix matrix = new Matrix();
                matrix.setTranslate(w * (1 - f), 0);
                // preSkew applies the skew before the translation, pivoting on the bottom-left
                // corner: the bottom row keeps its place and the top row is pushed right by 0.5 (1
                // - f) h, so the picture leans until f reaches 1.
                matrix.preSkew(-0.5f * (1 - f), 0, 0, h);
                canvas.drawBitmap(from, 0, 0, PAINT);
                canvas.drawBitmap(to, matrix, PAINT);
            }
        },
        /** The new picture slides in from the left, skewed the other way. */
        SKEW_RIGHT_MEARGE {
            @Override
            void paint(Canvas canvas, Bitmap from, Bitmap to, int w, int h, float f) {
                Matrix matrix = new Matrix();
                matrix.setTranslate(-w * (1 - f), 0);
                matrix.preSkew(0.5f * (1 - f), 0, 0, h);
                canvas.drawBitmap(from, 0, 0, PAINT);
                canvas.drawBitmap(to, matrix, PAINT);
            }
        };

        /**
         * Draws the change from one picture to the next at step of totalSteps: step 0 shows from,
         * step totalSteps shows to. Both pictures have the canvas size.
         */
        public void draw(Canvas canvas, Bitmap from, Bitmap to, int step, int totalSteps) {
            float f = totalSteps > 0 ? (float) step / totalSteps : 1f;
            // At f of 0 or below only from is drawn, and at 1 or above only to, so a non-positive
            // totalSteps shows the finished change and paint never sees the ends.
            if (f <= 0 || f >= 1) {
                canvas.drawBitmap(f <= 0 ? from : to, 0, 0, PAINT);
                return;
            }
            paint(canvas, from, to, canvas.getWidth(), canvas.getHeight(), f);
        }

        /** Where the next picture shows at fraction f, for the shape transitions. */
        Path mask(int w, int h, float f) {
            // Clipping to this empty default would hide all of to, so every constant either
            // overrides mask or overrides paint.
            return new Path();
        }

        void paint(Canvas canvas, Bitmap from, Bitmap to, int w, int h, float f) {
            canvas.drawBitmap(from, 0, 0, PAINT);
            canvas.save();
            canvas.clipPath(mask(w, h, f));
            canvas.drawBitmap(to, 0, 0, PAINT);
            canvas.restore();
        }
    }

    static float radius(float x, float y) {
        return (float) Math.sqrt(x * x + y * y);
    }

    static Path circle(float cx, float cy, float r) {
        Path path = new Path();
        path.addCircle(cx, cy, r, Path.Direction.CW);
        return path;
    }

    /** A diamond about the centre; size 1 just covers the frame. */
    static Path diamond(int w, int h, float size) {
        Path path = new Path();
        // Vertices lie h size above and below the centre and w size beside it; at size 1 the
        // frame's corners sit exactly on the edges, since 0.5 + 0.5 = 1.
        path.moveTo(w / 2f, h / 2f - h * size);
        path.lineTo(w / 2f + w * size, h / 2f);
        path.lineTo(w / 2f, h / 2f + h * size);
        path.lineTo(w / 2f - w * size, h / 2f);
        path.close();
        return path;
    }

    static void triangle(Path path, float x1, float y1, float x2, float y2, float x3, float y3) {
        path.moveTo(x1, y1);
        path.lineTo(x2, y2);
        path.lineTo(x3, y3);
        path.close();
    }

    /** A pie slice from the centre, wide enough to reach every corner. */
    static void wedge(Path path, int w, int h, float start, float sweep) {
        float r = radius(w / 2f, h / 2f);
        // Starting at the centre makes arcTo draw a line out to the arc's start, and close draws
        // one back, giving a pie slice rather than a chord.
        path.moveTo(w / 2f, h / 2f);
        path.arcTo(new RectF(w / 2f - r, h / 2f - r, w / 2f + r, h / 2f + r), start, sweep);
        path.close();
    }

    /** Everything outside the shape. */
    static Path inverse(Path path) {
        // Changes the fill type of the given path itself and returns it, so a clip with it keeps
        // everything outside the shape.
        path.setFillType(Path.FillType.INVERSE_WINDING);
        return path;
    }
}
