/*
 * A catalogue of transition themes. Each constant supplies a display title, an icon drawable, a
 * raw resource and an ordered list of TransitionEffects.Transition values. The list is built anew
 * on every getTransitions call, so a caller that changes the returned ArrayList affects neither
 * the constant nor other callers. There are nineteen constants, and each one returns R.raw._1 from
 * getRawRes. They therefore differ only in title, icon and transition list.
 */
package com.welvotec.demo.paging.transition;

import com.blize.statusmaker.lyricalvideomaker.R;

import java.util.ArrayList;

public enum TransitionType {

    /**
     * Eight distinct entries. The list opens with VERTICAL_RECT and then HORIZONTAL_RECT, so
     * get(0) yields VERTICAL_RECT. Indices 2 to 4 hold the CIRCLE_IN, SKEW_LEFT_MEARGE, CIRCLE_OUT
     * run that several other lists share, and the list ends with SQUARE_IN and SQUARE_OUT.
     */
    HORIZONTAL_RECT("Horizontal Rect") {
        @Override
        public ArrayList<TransitionEffects.Transition> getTransitions() {
            // Each call allocates a new list, so two calls return equal but separate objects.
            // Callers receive the entries in the order of the add calls below.
            ArrayList<TransitionEffects.Transition> toReturn = new ArrayList<>();
            toReturn.add(TransitionEffects.Transition.VERTICAL_RECT);
            toReturn.add(TransitionEffects.Transition.HORIZONTAL_RECT);

            toReturn.add(TransitionEffects.Transition.CIRCLE_IN);
            toReturn.add(TransitionEffects.Transition.SKEW_LEFT_MEARGE);
            toReturn.add(TransitionEffects.Transition.CIRCLE_OUT);
            toReturn.add(TransitionEffects.Transition.SKEW_RIGHT_MEARGE);

            toReturn.add(TransitionEffects.Transition.SQUARE_IN);
            toReturn.add(TransitionEffects.Transition.SQUARE_OUT);

            return toReturn;
        }

        @Override
        public int getIconRes() {
            return R.drawable.hor_ran;
        }

        // The same raw resource as every other constant. Changing the value here makes this the
        // only constant that differs.
        @Override
        public int getRawRes() {
            return R.raw._1;
        }
    },
    /**
     * Eight distinct entries, starting with HORIZONTAL_RECT. VERTICAL_RECT itself sits at index 3,
     * and CIRCLE_IN sits at index 2, the same position it holds in HORIZONTAL_RECT's list.
     */
    VERTICAL_RECT("Vertical rect") {
        @Override
        public ArrayList<TransitionEffects.Transition> getTransitions() {
            ArrayList<TransitionEffects.Transition> toReturn = new ArrayList<>();
            toReturn.add(TransitionEffects.Transition.HORIZONTAL_RECT);
            toReturn.add(TransitionEffects.Transition.DIAMOND_OUT);

            toReturn.add(TransitionEffects.Transition.CIRCLE_IN);
            toReturn.add(TransitionEffects.Transition.VERTICAL_RECT);
            toReturn.add(TransitionEffects.Transition.OPEN_DOOR);
            toReturn.add(TransitionEffects.Transition.PIN_WHEEL);
            toReturn.add(TransitionEffects.Transition.FOUR_TRIANGLE);
            toReturn.add(TransitionEffects.Transition.SQUARE_IN);
            return toReturn;
        }

        @Override
        public int getIconRes() {
            return R.drawable.vertical_rect;
        }

        @Override
        public int getRawRes() {
            return R.raw._1;
        }
    },
    /**
     * Eight entries but only six distinct values. Indices 6 and 7 repeat WIND_MILL and SQUARE_IN
     * from indices 0 and 1, so size() is 8 while a Set built from the result holds 6.
     */
    WIND_MILL("WIND_MILL") {
        @Override
        public ArrayList<TransitionEffects.Transition> getTransitions() {
            ArrayList<TransitionEffects.Transition> toReturn = new ArrayList<>();
            toReturn.add(TransitionEffects.Transition.WIND_MILL);
            toReturn.add(TransitionEffects.Transition.SQUARE_IN);

            toReturn.add(TransitionEffects.Transition.SKEW_LEFT_MEARGE);
            toReturn.add(TransitionEffects.Transition.DIAMOND_OUT);
            toReturn.add(TransitionEffects.Transition.OPEN_DOOR);
            toReturn.add(TransitionEffects.Transition.HORIZONTAL_RECT);
            toReturn.add(TransitionEffects.Transition.WIND_MILL);
            toReturn.add(TransitionEffects.Transition.SQUARE_IN);
            return toReturn;
        }

        @Override
        public int getIconRes() {
            return R.drawable.fan2;
        }

        @Override
        public int getRawRes() {
            return R.raw._1;
        }
    },

    /**
     * Eight entries, six distinct: PIN_WHEEL is at 1 and 5, and HORIZONTAL_RECT is at 2 and 6. The
     * last entry, WIND_MILL, is the only reference to that transition outside the WIND_MILL
     * constant.
     */
    CIRCLE_IN("Circle In") {
        @Override
        public ArrayList<TransitionEffects.Transition> getTransitions() {
            ArrayList<TransitionEffects.Transition> toReturn = new ArrayList<>();

            toReturn.add(TransitionEffects.Transition.CIRCLE_IN);
            toReturn.add(TransitionEffects.Transition.PIN_WHEEL);
            toReturn.add(TransitionEffects.Transition.HORIZONTAL_RECT);
            toReturn.add(TransitionEffects.Transition.FOUR_TRIANGLE);
            toReturn.add(TransitionEffects.Transition.DIAMOND_OUT);
            toReturn.add(TransitionEffects.Transition.PIN_WHEEL);
            toReturn.add(TransitionEffects.Transition.HORIZONTAL_RECT);
            toReturn.add(TransitionEffects.Transition.WIND_MILL);
            return toReturn;
        }

        @Override
        public int getIconRes() {
            return R.drawable.circle_in;
        }

        @Override
        public int getRawRes() {
            return R.raw._1;
        }
    },
    /**
     * Eight distinct entries ending with HORIZONTAL_COLUMN_DOWNMASK. SQUARE_OUT sits at index 3,
     * and both DIAMOND_IN and DIAMOND_OUT follow it at indices 4 and 5.
     */
    SQUARE_IN("Square In") {
        @Override
        public ArrayList<TransitionEffects.Transition> getTransitions() {
            ArrayList<TransitionEffects.Transition> toReturn = new ArrayList<>();
            toReturn.add(TransitionEffects.Transition.SQUARE_IN);
            toReturn.add(TransitionEffects.Transition.FOUR_TRIANGLE);
            toReturn.add(TransitionEffects.Transition.VERTICAL_RECT);
            toReturn.add(TransitionEffects.Transition.SQUARE_OUT);
            toReturn.add(TransitionEffects.Transition.DIAMOND_IN);
            toReturn.add(TransitionEffects.Transition.DIAMOND_OUT);
            toReturn.add(TransitionEffects.Transition.PIN_WHEEL);
            toReturn.add(TransitionEffects.Transition.HORIZONTAL_COLUMN_DOWNMASK);
            return toReturn;
        }

        @Override
        public int getIconRes() {
            return R.drawable.square_in;
        }

        @Override
        public int getRawRes() {
            return R.raw._1;
        }
    },
    /**
     * Eight distinct entries. The last one, CIRCLE_LEFT_BOTTOM at index 7, is the only reference
     * to that transition outside the CIRCLE_LEFT_BOTTOM constant.
     */
    SQUARE_OUT("Square Out") {
        @Override
        public ArrayList<TransitionEffects.Transition> getTransitions() {
            ArrayList<TransitionEffects.Transition> toReturn = new ArrayList<>();

            toReturn.add(TransitionEffects.Transition.SQUARE_OUT);
            toReturn.add(TransitionEffects.Transition.DIAMOND_OUT);
            toReturn.add(TransitionEffects.Transition.PIN_WHEEL);
            toReturn.add(TransitionEffects.Transition.HORIZONTAL_COLUMN_DOWNMASK);

            toReturn.add(TransitionEffects.Transition.OPEN_DOOR);
            toReturn.add(TransitionEffects.Transition.CIRCLE_IN);
            toReturn.add(TransitionEffects.Transition.VERTICAL_RECT);
            toReturn.add(TransitionEffects.Transition.CIRCLE_LEFT_BOTTOM);
            return toReturn;
        }

        @Override
        public int getIconRes() {
            return R.drawable.square_out;
        }

        @Override
        public int getRawRes() {
            return R.raw._1;
        }
    },
    /**
     * Eight entries, seven distinct, because OPEN_DOOR is at both 0 and 6. The final ECLIPSE_IN is
     * the only reference to that transition outside the ECLIPSE_IN constant.
     */
    OPEN_DOOR("Open Door") {
        @Override
        public ArrayList<TransitionEffects.Transition> getTransitions() {
            ArrayList<TransitionEffects.Transition> toReturn = new ArrayList<>();

            toReturn.add(TransitionEffects.Transition.OPEN_DOOR);
            toReturn.add(TransitionEffects.Transition.DIAMOND_IN);
            toReturn.add(TransitionEffects.Transition.SQUARE_IN);
            toReturn.add(TransitionEffects.Transition.PIN_WHEEL);
            toReturn.add(TransitionEffects.Transition.HORIZONTAL_COLUMN_DOWNMASK);

            toReturn.add(TransitionEffects.Transition.CIRCLE_IN);
            toReturn.add(TransitionEffects.Transition.OPEN_DOOR);
            toReturn.add(TransitionEffects.Transition.ECLIPSE_IN);
            return toReturn;
        }

        @Override
        public int getIconRes() {
            return R.drawable.open_door;
        }

        @Override
        public int getRawRes() {
            return R.raw._1;
        }
    },

    /**
     * Eight entries, seven distinct: FOUR_TRIANGLE repeats at indices 1 and 6.
     * HORIZONTAL_COLUMN_DOWNMASK at index 4 and VERTICAL_RECT at index 7 close the list, after
     * SQUARE_IN.
     */
    ECLIPSE_IN("Eclipse In") {
        @Override
        public ArrayList<TransitionEffects.Transition> getTransitions() {
            ArrayList<TransitionEffects.Transition> toReturn = new ArrayList<>();
            toReturn.add(TransitionEffects.Transition.ECLIPSE_IN);
            toReturn.add(TransitionEffects.Transition.FOUR_TRIANGLE);
            toReturn.add(TransitionEffects.Transition.PIN_WHEEL);
            toReturn.add(TransitionEffects.Transition.DIAMOND_IN);

            toReturn.add(TransitionEffects.Transition.HORIZONTAL_COLUMN_DOWNMASK);
            toReturn.add(TransitionEffects.Transition.SQUARE_IN);
            toReturn.add(TransitionEffects.Transition.FOUR_TRIANGLE);
            toReturn.add(TransitionEffects.Transition.VERTICAL_RECT);
            return toReturn;
        }

        @Override
        public int getIconRes() {
            return R.drawable.eclipse_in;
        }

        @Override
        public int getRawRes() {
            return R.raw._1;
        }
    },


    /**
     * Eight distinct entries. The first four, DIAMOND_IN, OPEN_DOOR, PIN_WHEEL and FOUR_TRIANGLE,
     * appear in the same order at indices 4 to 7 of DIAMOND_OUT. Each list is built separately, so
     * editing one block leaves the other unchanged.
     */
    DIAMOND_IN("Diamond In") {
        @Override
        public ArrayList<TransitionEffects.Transition> getTransitions() {
            ArrayList<TransitionEffects.Transition> toReturn = new ArrayList<>();
            toReturn.add(TransitionEffects.Transition.DIAMOND_IN);
            toReturn.add(TransitionEffects.Transition.OPEN_DOOR);
            toReturn.add(TransitionEffects.Transition.PIN_WHEEL);
            toReturn.add(TransitionEffects.Transition.FOUR_TRIANGLE);

            toReturn.add(TransitionEffects.Transition.SQUARE_IN);
            toReturn.add(TransitionEffects.Transition.CIRCLE_IN);
            toReturn.add(TransitionEffects.Transition.SKEW_LEFT_MEARGE);
            toReturn.add(TransitionEffects.Transition.CIRCLE_OUT);
            return toReturn;
        }

        @Override
        public int getIconRes() {
            return R.drawable.daimond_in;
        }

        @Override
        public int getRawRes() {
            return R.raw._1;
        }
    },

    /**
     * Eight distinct entries. Indices 1 to 3 hold CIRCLE_IN, SKEW_LEFT_MEARGE, CIRCLE_OUT, a run
     * that appears in several other lists and twice in RECT_RANDOM. Indices 4 to 7 mirror the
     * opening of DIAMOND_IN.
     */
    DIAMOND_OUT("Diamond out") {
        @Override
        public ArrayList<TransitionEffects.Transition> getTransitions() {
            ArrayList<TransitionEffects.Transition> toReturn = new ArrayList<>();
            toReturn.add(TransitionEffects.Transition.DIAMOND_OUT);
            toReturn.add(TransitionEffects.Transition.CIRCLE_IN);
            toReturn.add(TransitionEffects.Transition.SKEW_LEFT_MEARGE);
            toReturn.add(TransitionEffects.Transition.CIRCLE_OUT);

            toReturn.add(TransitionEffects.Transition.DIAMOND_IN);
            toReturn.add(TransitionEffects.Transition.OPEN_DOOR);
            toReturn.add(TransitionEffects.Transition.PIN_WHEEL);
            toReturn.add(TransitionEffects.Transition.FOUR_TRIANGLE);
            return toReturn;
        }

        @Override
        public int getIconRes() {
            return R.drawable.daimond_out;
        }

        @Override
        public int getRawRes() {
            return R.raw._1;
        }
    },
    /**
     * Eight entries, seven distinct, because FOUR_TRIANGLE opens both halves at indices 0 and 4.
     * Indices 1 to 3 repeat DIAMOND_IN's first three entries in order. Indices 5 to 7 repeat
     * DIAMOND_OUT's first three.
     */
    FOUR_TRIANGLE("Four Triangle") {
        @Override
        public ArrayList<TransitionEffects.Transition> getTransitions() {
            ArrayList<TransitionEffects.Transition> toReturn = new ArrayList<>();
            toReturn.add(TransitionEffects.Transition.FOUR_TRIANGLE);
            toReturn.add(TransitionEffects.Transition.DIAMOND_IN);
            toReturn.add(TransitionEffects.Transition.OPEN_DOOR);
            toReturn.add(TransitionEffects.Transition.PIN_WHEEL);

            toReturn.add(TransitionEffects.Transition.FOUR_TRIANGLE);
            toReturn.add(TransitionEffects.Transition.DIAMOND_OUT);
            toReturn.add(TransitionEffects.Transition.CIRCLE_IN);
            toReturn.add(TransitionEffects.Transition.SKEW_LEFT_MEARGE);
            return toReturn;
        }

        @Override
        public int getIconRes() {
            return R.drawable.four_train;
        }

        @Override
        public int getRawRes() {
            return R.raw._1;
        }
    },
    /**
     * Eight distinct entries. This list matches CIRCLE_LEFT_BOTTOM's at indices 1 to 6:
     * DIAMOND_IN, HORIZONTAL_COLUMN_DOWNMASK, SQUARE_IN, CIRCLE_IN, SKEW_LEFT_MEARGE, CIRCLE_OUT.
     * The two lists differ only at index 0 and at index 7, where this one ends with DIAMOND_OUT.
     */
    PIN_WHEEL("Pin Wheel") {
        @Override
        public ArrayList<TransitionEffects.Transition> getTransitions() {
            ArrayList<TransitionEffects.Transition> toReturn = new ArrayList<>();
            toReturn.add(TransitionEffects.Transition.PIN_WHEEL);
            toReturn.add(TransitionEffects.Transition.DIAMOND_IN);
            toReturn.add(TransitionEffects.Transition.HORIZONTAL_COLUMN_DOWNMASK);
            toReturn.add(TransitionEffects.Transition.SQUARE_IN);

            toReturn.add(TransitionEffects.Transition.CIRCLE_IN);
            toReturn.add(TransitionEffects.Transition.SKEW_LEFT_MEARGE);
            toReturn.add(TransitionEffects.Transition.CIRCLE_OUT);
            toReturn.add(TransitionEffects.Transition.DIAMOND_OUT);
            return toReturn;
        }

        @Override
        public int getIconRes() {
            return R.drawable.pin_wheel;
        }

        @Override
        public int getRawRes() {
            return R.raw._1;
        }
    },

    /**
     * Eight entries but five distinct. After RECT_RANDOM, the run CIRCLE_IN, SKEW_LEFT_MEARGE,
     * CIRCLE_OUT fills indices 1 to 3 and again 5 to 7, with DIAMOND_OUT between them. RECT_RANDOM
     * appears in no other constant's list.
     */
    RECT_RANDOM("Rect Random") {
        @Override
        public ArrayList<TransitionEffects.Transition> getTransitions() {
            ArrayList<TransitionEffects.Transition> toReturn = new ArrayList<>();

            toReturn.add(TransitionEffects.Transition.RECT_RANDOM);
            toReturn.add(TransitionEffects.Transition.CIRCLE_IN);
            toReturn.add(TransitionEffects.Transition.SKEW_LEFT_MEARGE);
            toReturn.add(TransitionEffects.Transition.CIRCLE_OUT);

            toReturn.add(TransitionEffects.Transition.DIAMOND_OUT);
            toReturn.add(TransitionEffects.Transition.CIRCLE_IN);
            toReturn.add(TransitionEffects.Transition.SKEW_LEFT_MEARGE);
            toReturn.add(TransitionEffects.Transition.CIRCLE_OUT);
            return toReturn;
        }

        @Override
        public int getIconRes() {
            return R.drawable.rect_rand;
        }

        @Override
        public int getRawRes() {
            return R.raw._1;
        }
    },

    /**
     * Eight distinct entries. The list is identical to PIN_WHEEL's except at index 0 and at index
     * 7, where it ends with PIN_WHEEL instead of DIAMOND_OUT.
     */
    CIRCLE_LEFT_BOTTOM("Circle Left Bottom") {
        @Override
        public ArrayList<TransitionEffects.Transition> getTransitions() {
            ArrayList<TransitionEffects.Transition> toReturn = new ArrayList<>();
            toReturn.add(TransitionEffects.Transition.CIRCLE_LEFT_BOTTOM);
            toReturn.add(TransitionEffects.Transition.DIAMOND_IN);
            toReturn.add(TransitionEffects.Transition.HORIZONTAL_COLUMN_DOWNMASK);
            toReturn.add(TransitionEffects.Transition.SQUARE_IN);

            toReturn.add(TransitionEffects.Transition.CIRCLE_IN);
            toReturn.add(TransitionEffects.Transition.SKEW_LEFT_MEARGE);
            toReturn.add(TransitionEffects.Transition.CIRCLE_OUT);
            toReturn.add(TransitionEffects.Transition.PIN_WHEEL);
            return toReturn;
        }

        @Override
        public int getIconRes() {
            return R.drawable.circle_left_up;
        }

        @Override
        public int getRawRes() {
            return R.raw._1;
        }
    },
    /**
     * Eight entries, five distinct. CIRCLE_OUT appears three times, at indices 0, 3 and 7, and
     * SKEW_LEFT_MEARGE twice, at 1 and 4. SQUARE_OUT, CIRCLE_IN and SQUARE_IN appear once each.
     */
    CIRCLE_OUT("Circle Out") {
        @Override
        public ArrayList<TransitionEffects.Transition> getTransitions() {
            ArrayList<TransitionEffects.Transition> toReturn = new ArrayList<>();
            toReturn.add(TransitionEffects.Transition.CIRCLE_OUT);
            toReturn.add(TransitionEffects.Transition.SKEW_LEFT_MEARGE);
            toReturn.add(TransitionEffects.Transition.SQUARE_OUT);
            toReturn.add(TransitionEffects.Transition.CIRCLE_OUT);

            toReturn.add(TransitionEffects.Transition.SKEW_LEFT_MEARGE);
            toReturn.add(TransitionEffects.Transition.CIRCLE_IN);
            toReturn.add(TransitionEffects.Transition.SQUARE_IN);
            toReturn.add(TransitionEffects.Transition.CIRCLE_OUT);
            return toReturn;
        }

        @Override
        public int getIconRes() {
            return R.drawable.circle_out;
        }

        @Override
        public int getRawRes() {
            return R.raw._1;
        }
    },
    /**
     * The only list with nine entries; every other constant adds eight, so size() returns 9 here.
     * It holds six distinct values, because CIRCLE_IN, SKEW_LEFT_MEARGE and CIRCLE_OUT each appear
     * twice, the last CIRCLE_OUT sitting at index 8.
     */
    CIRCLE_RIGHT_BOTTOM("Circle Right Bottom") {
        @Override
        public ArrayList<TransitionEffects.Transition> getTransitions() {
            ArrayList<TransitionEffects.Transition> toReturn = new ArrayList<>();
            toReturn.add(TransitionEffects.Transition.CIRCLE_RIGHT_BOTTOM);
            toReturn.add(TransitionEffects.Transition.CIRCLE_IN);
            toReturn.add(TransitionEffects.Transition.SKEW_LEFT_MEARGE);
            toReturn.add(TransitionEffects.Transition.SQUARE_OUT);

            toReturn.add(TransitionEffects.Transition.CIRCLE_OUT);
            toReturn.add(TransitionEffects.Transition.CIRCLE_IN);
            toReturn.add(TransitionEffects.Transition.SKEW_LEFT_MEARGE);
            toReturn.add(TransitionEffects.Transition.SQUARE_IN);

            toReturn.add(TransitionEffects.Transition.CIRCLE_OUT);
            return toReturn;
        }

        @Override
        public int getIconRes() {
            return R.drawable.circle_right_bottom;
        }

        @Override
        public int getRawRes() {
            return R.raw._1;
        }
    },
    /**
     * Eight entries, seven distinct: HORIZONTAL_COLUMN_DOWNMASK opens the list and returns at
     * index 5. SKEW_RIGHT_MEARGE at index 7 is one of only four references to that transition
     * across all lists.
     */
    HORIZONTAL_COLUMN_DOWNMASK("Horizontal column downmask") {
        @Override
        public ArrayList<TransitionEffects.Transition> getTransitions() {
            ArrayList<TransitionEffects.Transition> toReturn = new ArrayList<>();
            toReturn.add(TransitionEffects.Transition.HORIZONTAL_COLUMN_DOWNMASK);
            toReturn.add(TransitionEffects.Transition.CIRCLE_OUT);
            toReturn.add(TransitionEffects.Transition.SKEW_LEFT_MEARGE);
            toReturn.add(TransitionEffects.Transition.OPEN_DOOR);

            toReturn.add(TransitionEffects.Transition.DIAMOND_IN);
            toReturn.add(TransitionEffects.Transition.HORIZONTAL_COLUMN_DOWNMASK);
            toReturn.add(TransitionEffects.Transition.SQUARE_IN);
            toReturn.add(TransitionEffects.Transition.SKEW_RIGHT_MEARGE);
            return toReturn;
        }

        @Override
        public int getIconRes() {
            return R.drawable.hori_column;
        }

        @Override
        public int getRawRes() {
            return R.raw._1;
        }
    },
    /**
     * Eight distinct entries. SKEW_RIGHT_MEARGE sits at index 2 and SKEW_RIGHT_MEARGE's list holds
     * SKEW_LEFT_MEARGE at index 2, so the two skew constants each list the other in the same
     * position.
     */
    SKEW_LEFT_MEARGE("Skew Left Mearge") {
        @Override
        public ArrayList<TransitionEffects.Transition> getTransitions() {
            ArrayList<TransitionEffects.Transition> toReturn = new ArrayList<>();
            toReturn.add(TransitionEffects.Transition.SKEW_LEFT_MEARGE);
            toReturn.add(TransitionEffects.Transition.CIRCLE_OUT);
            toReturn.add(TransitionEffects.Transition.SKEW_RIGHT_MEARGE);
            toReturn.add(TransitionEffects.Transition.DIAMOND_IN);

            toReturn.add(TransitionEffects.Transition.HORIZONTAL_COLUMN_DOWNMASK);
            toReturn.add(TransitionEffects.Transition.SQUARE_IN);
            toReturn.add(TransitionEffects.Transition.CIRCLE_IN);
            toReturn.add(TransitionEffects.Transition.OPEN_DOOR);
            return toReturn;
        }

        @Override
        public int getIconRes() {
            return R.drawable.skew_right_open;
        }

        @Override
        public int getRawRes() {
            return R.raw._1;
        }
    },
    /**
     * Eight entries, seven distinct: SKEW_RIGHT_MEARGE is at 0 and 4. Indices 1 to 3 carry the
     * CIRCLE_IN, SKEW_LEFT_MEARGE, CIRCLE_OUT run also seen in DIAMOND_OUT, and the list ends with
     * SQUARE_IN, SQUARE_OUT and DIAMOND_IN.
     */
    SKEW_RIGHT_MEARGE("Skew Right Mearge") {
        @Override
        public ArrayList<TransitionEffects.Transition> getTransitions() {
            ArrayList<TransitionEffects.Transition> toReturn = new ArrayList<>();
            toReturn.add(TransitionEffects.Transition.SKEW_RIGHT_MEARGE);
            toReturn.add(TransitionEffects.Transition.CIRCLE_IN);
            toReturn.add(TransitionEffects.Transition.SKEW_LEFT_MEARGE);
            toReturn.add(TransitionEffects.Transition.CIRCLE_OUT);

            toReturn.add(TransitionEffects.Transition.SKEW_RIGHT_MEARGE);
            toReturn.add(TransitionEffects.Transition.SQUARE_IN);
            toReturn.add(TransitionEffects.Transition.SQUARE_OUT);
            toReturn.add(TransitionEffects.Transition.DIAMOND_IN);
            return toReturn;
        }

        @Override
        public int getIconRes() {
            return R.drawable.skew_left_close;
        }

        @Override
        public int getRawRes() {
            return R.raw._1;
        }
    };
    /**
     * Each constant overrides this to build a fresh list. Entries come back in the order they were
     * added, duplicates included, so size() counts repeats and every list except one has eight
     * entries.
     */
    public abstract ArrayList<TransitionEffects.Transition> getTransitions();

    /**
     * Returns a drawable id. Each of the nineteen constants names a different drawable, so no two
     * share an icon.
     */
    public abstract int getIconRes();

    /**
     * Returns a raw resource id. All nineteen constants return the same R.raw._1, so this value
     * does not tell the themes apart.
     */
    public abstract int getRawRes();

    /** The name that the theme list shows. */
    public final String title;

    /**
     * Stores the display string that each constant passes. Only WIND_MILL passes a string equal to
     * its own constant name; the others use spaced, mixed-case titles.
     */
    TransitionType(String name) {
        this.title = name;
    }
}
