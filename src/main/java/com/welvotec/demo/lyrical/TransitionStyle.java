/*
 * Groups TransitionEffects.Effect values into named styles, and each constant overrides
 * getTransitions with its own list. Shine is the only style and lists ten effects.
 */
package com.welvotec.demo.lyrical;

import java.util.ArrayList;

public enum TransitionStyle {
    Shine("Shine") {
        @Override
        public ArrayList<TransitionEffects.Effect> getTransitions() {
            // A new list is built on every call, so a caller can change or reorder it without
            // affecting later calls.
            ArrayList<TransitionEffects.Effect> list = new ArrayList<>();
            list.add(TransitionEffects.Effect.Jalousie_LR);
            list.add(TransitionEffects.Effect.Jalousie_BT);
            list.add(TransitionEffects.Effect.RollInTurn_LR);
            list.add(TransitionEffects.Effect.RollInTurn_RL);
            list.add(TransitionEffects.Effect.RollInTurn_BT);
            list.add(TransitionEffects.Effect.RollInTurn_TB);
            list.add(TransitionEffects.Effect.Roll2D_BT);
            list.add(TransitionEffects.Effect.Roll2D_TB);
            list.add(TransitionEffects.Effect.Roll2D_LR);
            list.add(TransitionEffects.Effect.Roll2D_RL);
            return list;
        }
    };

    public abstract ArrayList<TransitionEffects.Effect> getTransitions();

    private TransitionStyle(String displayName) {
    }
}
