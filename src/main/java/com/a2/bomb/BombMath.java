/*
 * Holds no members; the private constructor stops anyone creating an instance.
 */
package com.a2.bomb;

public final class BombMath {
    private BombMath(){}
}
