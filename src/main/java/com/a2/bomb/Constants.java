/*
 * Shared sizes and limits; the world is 19 screen columns of 32 px wide (608) and 13 rows plus the
 * 48 px state panel tall (416 + 48 = 464).
 */
package com.a2.bomb;

public final class Constants {

    private Constants() {}

    /**
     * Milliseconds per second, the unit of the System.currentTimeMillis timers in GameObject.
     */
    public static final long CLOCKS_PER_SEC             = 1000;
    public static final int B_MAX_OBJECTS              = (1024);
    public static final int B_WM_WIDTH                 = (608);
    public static final int B_WM_HEIGHT                = (464);
    public static final int B_OBJ_SIZE                 = (32  );
    /**
     * One object cell in texture coordinates on a 16 x 16 grid; GameObject adds it to txX and txY.
     */
    public static final float B_OBJ_SIZE32             = 1.0f/16.0f;

    public static final int B_STATE_PANEL_SIZE         = (3*B_OBJ_SIZE/2);
    public static final float B_B_SPEED_K              = 1.5f;
    public static final int B_MAX_PANAL_FRAGS          = 10;

    public static final int B_MAP_X                    = (31);
    public static final int B_MAP_Y                    = (13);

    public static final int B_MAP_X_SCREEN             = (19);
    public static final int B_MAP_Y_SCREEN             = (13);

    public static final int B_MAX_FAIR_POWER           = 8;
    public static final int B_MAX_BOMB                 = 8;
    public static final int B_MAX_FRAGS_IN_BONUS_STAGE = 10;



}
