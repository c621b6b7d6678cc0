/*
 * Builds game objects from a type code: B_CreateObj sets position and type, then a switch picks
 * the texture cell, the starting frame, speed_mv, speed_a and the state, and last it stamps both
 * timers with the current time and clears mv. Texture cells lie on a 16 x 16 grid in steps of
 * Constants.B_OBJ_SIZE32, so txX2 and txY2 always sit one cell past txX and txY. The four-argument
 * overload refills an existing object for reuse, but any field a branch does not set keeps its old
 * value.
 */
package com.a2.bomb;

public class GameObject
    {
        int        state    ; // Вид
        int        type     ;
        int        frame    ;
        float      speed_mv ;
        long      speed_a  ;
        /**
         * ot_mv and ot_a hold System.currentTimeMillis values, set together when the object is
         * built.
         */
        long     ot_mv;
        long     ot_a;

        float      x        ; // Координаты в системе
        float      y        ; // игрового уровня

        /**
         * Texture rectangle in 0..1 coordinates; e.g. txX 0.5 and txY 0.0625 is column 8, row 1 of
         * the 16 x 16 grid, with txX2 0.5625 and txY2 0.125.
         */
        float      txX      ;
        float      txY      ;
        float      txX2;
        float      txY2;
        int        mv;

        /**
         * Allocates a fresh object, so every field the switch leaves alone starts at zero.
         */
        public static GameObject B_CreateObj(int type, int x, int y) {
            return B_CreateObj(new GameObject(), type, x, y);
        }

        /**
         * On a reused object, speed_mv keeps its old value for the door, bonus, score-text and
         * default types, since those branches never set it, and the default branch also leaves
         * speed_a as it was.
         */
        public static GameObject B_CreateObj(GameObject o, int type, int x, int y){
            o.type  = type;
            // The int coordinates are widened to float, so positions created here are always whole
            // numbers.
            o.x = x;
            o.y = y;
            // State defaults to B_OBJ_STATE_NOTHING; only some types below change it.
            o.state = GameObjectState.B_OBJ_STATE_NOTHING;
            switch(type)
            {
                case GameObjectType.B_OBJ_TYPE_BOMB:
                    o.txX        = 0.5f;       o.txY        =  0.0625f;
                    o.txX2       = o.txX + Constants.B_OBJ_SIZE32; o.txY2       = o.txY + Constants.B_OBJ_SIZE32;
                    o.frame = 0;
                    // The bomb's speed_mv is 1000, far above the player's 80, and this is the only
                    // branch that sets B_OBJ_STATE_BOMB.
                    o.speed_mv   = 1.0f*1000;
                    o.state      = GameObjectState.B_OBJ_STATE_BOMB;
                    o.speed_a = 320;
                    break;

                case GameObjectType.B_OBJ_TYPE_DOOR:
                    o.txX        = 0.625f;        o.txY        =  0.000f;
                    o.txX2       = o.txX + Constants.B_OBJ_SIZE32; o.txY2       = o.txY + Constants.B_OBJ_SIZE32;
                    o.frame = 0;
                    o.speed_a =1000;
                    break;

                case GameObjectType.B_OBJ_TYPE_PLAYER:
                    o.txX        = 0.3125f;       o.txY        =  0.0625f;
                    o.txX2       = o.txX + Constants.B_OBJ_SIZE32; o.txY2       = o.txY + Constants.B_OBJ_SIZE32;
                    // The player starts on frame 1; most types start at 0, FRAG_LV7 at 15 and the
                    // non-block explosion pieces at 3.
                    o.frame = 1;
                    o.speed_mv   = 1.0f*80;
                    o.speed_a =100;
                    break;

                case GameObjectType.B_OBJ_TYPE_OBJ0:
                    o.txX        = 0.3125f;       o.txY        =  0.375f;
                    o.txX2       = o.txX + Constants.B_OBJ_SIZE32; o.txY2       = o.txY + Constants.B_OBJ_SIZE32;
                    o.frame = 0;
                    o.speed_mv   = 1.0f*80;
                    o.speed_a =100;
                    break;

                // LV1 and LV3 keep state NOTHING, while LV2 and LV4 to LV8 start in
                // B_OBJ_STATE_FRAG_PURPOSE; frag speed_mv runs from 32 (LV5) to 128 (LV7, LV8).
                case GameObjectType.B_OBJ_TYPE_FRAG_LV1:
                    o.txX        = 0.000f;       o.txY        =  0.000f;
                    o.txX2       = o.txX + Constants.B_OBJ_SIZE32; o.txY2       = o.txY + Constants.B_OBJ_SIZE32;
                    o.frame = 0;
                    o.speed_mv   = 1.0f*56;
                    o.speed_a =300;
                    break;

                case GameObjectType.B_OBJ_TYPE_FRAG_LV2:
                    o.txX        = 0.0f;       o.txY        =  0.125f;
                    o.txX2       = o.txX + Constants.B_OBJ_SIZE32; o.txY2       = o.txY + Constants.B_OBJ_SIZE32;
                    o.frame = 0;
                    o.speed_mv   = 1.0f*64;
                    o.speed_a =300;
                    // Types 21 and 23 keep B_OBJ_STATE_NOTHING.
                    o.state      = GameObjectState.B_OBJ_STATE_FRAG_PURPOSE;
                    break;

                case GameObjectType.B_OBJ_TYPE_FRAG_LV3:
                    o.txX        = 0.0f;       o.txY        =  0.250f;
                    o.txX2       = o.txX + Constants.B_OBJ_SIZE32; o.txY2       = o.txY + Constants.B_OBJ_SIZE32;
                    o.frame = 0;
                    o.speed_mv   = 1.0f*96;
                    o.speed_a =250;
                    break;

                case GameObjectType.B_OBJ_TYPE_FRAG_LV4:
                    o.txX        = 0.0f;       o.txY        =  0.375f;
                    o.txX2       = o.txX + Constants.B_OBJ_SIZE32; o.txY2       = o.txY + Constants.B_OBJ_SIZE32;
                    o.frame = 0;
                    o.speed_mv   = 1.0f*118;
                    o.speed_a =150;
                    o.state      = GameObjectState.B_OBJ_STATE_FRAG_PURPOSE;
                    break;

                case GameObjectType.B_OBJ_TYPE_FRAG_LV5:
                    o.txX        = 0.0f;       o.txY        =  0.500f;
                    o.txX2       = o.txX + Constants.B_OBJ_SIZE32; o.txY2       = o.txY + Constants.B_OBJ_SIZE32;
                    o.frame = 0;
                    o.speed_mv   = 1.0f*32;
                    o.speed_a =300;
                    o.state      = GameObjectState.B_OBJ_STATE_FRAG_PURPOSE;
                    break;

                case GameObjectType.B_OBJ_TYPE_FRAG_LV6:
                    o.txX        = 0.0f;       o.txY        =  0.625f;
                    o.txX2       = o.txX + Constants.B_OBJ_SIZE32; o.txY2       = o.txY +Constants. B_OBJ_SIZE32;
                    o.frame = 0;
                    o.speed_mv   = 1.0f*64;
                    o.speed_a =300;
                    o.state      = GameObjectState.B_OBJ_STATE_FRAG_PURPOSE;
                    break;

                case GameObjectType.B_OBJ_TYPE_FRAG_LV7:
                    o.txX        = 0.0f;       o.txY        =  0.750f;
                    o.txX2       = o.txX + Constants.B_OBJ_SIZE32; o.txY2       = o.txY + Constants.B_OBJ_SIZE32;
                    o.frame = 15;
                    o.speed_mv   = 1.0f*128;
                    o.speed_a =150;
                    o.state      = GameObjectState.B_OBJ_STATE_FRAG_PURPOSE;
                    break;

                case GameObjectType.B_OBJ_TYPE_FRAG_LV8:
                    o.txX        = 0.0f;       o.txY        =  0.875f;
                    o.txX2       = o.txX + Constants.B_OBJ_SIZE32; o.txY2       = o.txY + Constants.B_OBJ_SIZE32;
                    o.frame = 0;
                    o.speed_mv   = 1.0f*128;
                    o.speed_a =150;
                    o.state      = GameObjectState.B_OBJ_STATE_FRAG_PURPOSE;
                    break;

                // Frag types 31..37 share a texture column; 38 uses its own column, no animation frames and a slower speed
                case GameObjectType.B_OBJ_TYPE_EXPLOSION_CENTER:
                case GameObjectType.B_OBJ_TYPE_EXPLOSION_VERT:
                case GameObjectType.B_OBJ_TYPE_EXPLOSION_HORIZ:
                case GameObjectType.B_OBJ_TYPE_EXPLOSION_DOWN:
                case GameObjectType.B_OBJ_TYPE_EXPLOSION_RIGHT:
                case GameObjectType.B_OBJ_TYPE_EXPLOSION_LEFT:
                case GameObjectType.B_OBJ_TYPE_EXPLOSION_UP:
                case GameObjectType.B_OBJ_TYPE_EXPLOSION_BLOCK:
                    // Column 11 (0.6875) for every explosion piece except the block, which uses
                    // column 8; the row is the type's distance from EXPLOSION_CENTER plus 8, so
                    // CENTER sits on row 8 (v 0.5) and a type one above it on row 9 (0.5625).
                    o.txX        = (o.type!=GameObjectType.B_OBJ_TYPE_EXPLOSION_BLOCK)?0.6875f:0.5f;        o.txY        =  (o.type-GameObjectType.B_OBJ_TYPE_EXPLOSION_CENTER+8)*Constants.B_OBJ_SIZE32;
                o.txX2       = o.txX + Constants.B_OBJ_SIZE32; o.txY2       = o.txY + Constants.B_OBJ_SIZE32;
                // Non-block pieces start on frame 3 with speed_a 40; the block starts on frame 0
                // with speed_a 80.
                o.frame = (o.type==GameObjectType.B_OBJ_TYPE_EXPLOSION_BLOCK)?0:3;
                o.speed_mv   = 1.0f*0;
                o.speed_a = o.type==GameObjectType.B_OBJ_TYPE_EXPLOSION_BLOCK?80:40;
                o.state      = GameObjectState.B_OBJ_STATE_NOTHING;
                break;

                case GameObjectType.B_OBJ_TYPE_BONUS_FAIR:
                case GameObjectType.B_OBJ_TYPE_BONUS_BOMB:
                case GameObjectType.B_OBJ_TYPE_BONUS_SPEED:
                case GameObjectType.B_OBJ_TYPE_BONUS_ONCE:
                case GameObjectType.B_OBJ_TYPE_BONUS_REMOTE_CONTROL:
                case GameObjectType.B_OBJ_TYPE_BONUS_ONCE_BOMB:
                case GameObjectType.B_OBJ_TYPE_BONUS_ONCE_FAIR:
                case GameObjectType.B_OBJ_TYPE_BONUS_UNKNWN:
                    // The column is the type's distance from BONUS_FAIR plus 8, on row 2, so
                    // BONUS_FAIR uses u 0.5 and the next bonus type u 0.5625.
                    o.txX        = (o.type-GameObjectType.B_OBJ_TYPE_BONUS_FAIR+8)*Constants.B_OBJ_SIZE32;
                o.txY        =  0.125f;
                o.txX2       = o.txX + Constants.B_OBJ_SIZE32; o.txY2       = o.txY + Constants.B_OBJ_SIZE32;
                o.frame = 0;
                o.speed_a =1000;
                break;

                case GameObjectType.B_OBJ_TYPE_TXT_SCORE_100:
                case GameObjectType.B_OBJ_TYPE_TXT_SCORE_200:
                case GameObjectType.B_OBJ_TYPE_TXT_SCORE_400:
                case GameObjectType.B_OBJ_TYPE_TXT_SCORE_800:
                case GameObjectType.B_OBJ_TYPE_TXT_SCORE_1000:
                case GameObjectType.B_OBJ_TYPE_TXT_SCORE_2000:
                case GameObjectType.B_OBJ_TYPE_TXT_SCORE_4000:
                case GameObjectType.B_OBJ_TYPE_TXT_SCORE_8000:
                    // All eight score-text types share one texture cell (column 8, row 4) and
                    // speed_a 2300, the largest value set in this switch.
                    o.txX        = 0.5f;       o.txY        =  0.25f;
                    o.txX2       = o.txX + Constants.B_OBJ_SIZE32; o.txY2       = o.txY + Constants.B_OBJ_SIZE32;
                    o.frame = 0;
                    o.speed_a =2300;
                    break;

                default:
                    // Any other type, unknown codes included, gets column 8, row 3, frame 0 and
                    // state NOTHING, with speed_a and speed_mv left as they were.
                    o.txX        = 0.5f;       o.txY        =  0.1875f;
                    o.txX2       = o.txX + Constants.B_OBJ_SIZE32; o.txY2       = o.txY + Constants.B_OBJ_SIZE32;
                    o.frame = 0;
                    break;
            }
            // Both timers come from one System.currentTimeMillis reading, so they start equal.
            o.ot_a = o.ot_mv = System.currentTimeMillis();
            o.mv = 0;
            return o;
        }
    }
