/*
 * Direction codes held as plain ints; 0 means no direction.
 */
package com.a2.bomb;

public final class ControlState {

    private ControlState(){}

    public static final int
            B_CONTROL_NO  = 0,
            B_CONTROL_LEFT = 1,
            B_CONTROL_RIGHT = 2,
            B_CONTROL_DOWN = 3,
            B_CONTROL_UP = 4;

}
