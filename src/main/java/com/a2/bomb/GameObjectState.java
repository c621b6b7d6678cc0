/*
 * The codes are plain ints; B_CreateObj sets NOTHING by default, BOMB for bombs and FRAG_PURPOSE
 * for several frag types.
 */
package com.a2.bomb;

/**
 * State codes stored in GameObject.state.
 */
public final  class GameObjectState
    {

        private GameObjectState(){}

        public static final int
        B_OBJ_STATE_NOTHING      = 0,
                B_OBJ_STATE_DEAD         = 1,
                B_OBJ_STATE_PENAL_FRAG   = 2,
                B_OBJ_STATE_FRAG_RANDOM  = 11,
                B_OBJ_STATE_FRAG_PURPOSE = 12,
                B_OBJ_STATE_BOMB         = 2000;
}
