/*
 * Holds shared static drawing state: a black, anti-aliased fill-and-stroke paint and a square int
 * grid whose side follows gridSize.
 */
package com.welvotec.demo.grid;

import android.graphics.Color;
import android.graphics.Paint;

import java.util.Random;

public class GridHelper {
    final static Paint paint = new Paint();
    public static float gridSize = 22;
    static int[][] grid = new int[20][20];

    static {
        new Random();
        paint.setColor(Color.BLACK);
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
    }

    public static void resetGrid() {
        // The float size is truncated to int, so 22 gives a 22 by 22 grid of zeros.
        grid = new int[(int) gridSize][(int) gridSize];

        for (int i = 0; i < grid.length; i++) {
            for (int j = 0; j < grid[i].length; j++) {
                grid[i][j] = 0;
            }
        }
    }
}
