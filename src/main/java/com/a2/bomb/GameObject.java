package com.a2.bomb;

/**
 * A map object; its type sets the texture cell, starting frame, speeds and starting state.
 */
public class GameObject
    {
        int        state    ; // Вид
        int        type     ;
        int        frame    ;
        float      speed_mv ;
        long      speed_a  ;
        long     ot_mv;
        long     ot_a;

        float      x        ; // Координаты в системе
        float      y        ; // игрового уровня

        float      txX      ;
        float      txY      ;
        float      txX2;
        float      txY2;
        int        mv;

        /**
         * Builds a new object; the overload below can reinitialise an existing one.
         */
        public static GameObject B_CreateObj(int type, int x, int y) {
            GameObject o = new GameObject();
            return B_CreateObj(o, type, x, y);
        }

        /**
         * Resets o in place and returns it; fields a type case does not set, such as speed_mv for
         * types 6, 41-48, 61-68 and others, keep their previous values.
         */
        public static GameObject B_CreateObj(GameObject o, int type, int x, int y){
            o.type  = type;
            o.x = x;
            o.y = y;
            // State defaults to 0 (B_OBJ_STATE_NOTHING); only some types below change it.
            o.state = 0;
            switch(type)
            {
                case 4                        :
                    o.txX        = 0.5f;       o.txY        =  0.0625f;
                    // Each cell spans one B_OBJ_SIZE32 (1/16) square from txX, txY; 0.5 is column
                    // 8.
                    o.txX2       = o.txX + Constants.B_OBJ_SIZE32; o.txY2       = o.txY + Constants.B_OBJ_SIZE32;
                    o.frame = 0;
                    o.speed_mv   = 1.0f*1000;
                    o.state      = GameObjectState.B_OBJ_STATE_BOMB;
                    o.speed_a = 320;
                    break;

                case 6                        :
                    o.txX        = 0.625f;        o.txY        =  0.000f;
                    o.txX2       = o.txX + Constants.B_OBJ_SIZE32; o.txY2       = o.txY + Constants.B_OBJ_SIZE32;
                    o.frame = 0;
                    o.speed_a =1000;
                    break;

                case 10                       :
                    o.txX        = 0.3125f;       o.txY        =  0.0625f;
                    o.txX2       = o.txX + Constants.B_OBJ_SIZE32; o.txY2       = o.txY + Constants.B_OBJ_SIZE32;
                    o.frame = 1;
                    o.speed_mv   = 1.0f*80;
                    o.speed_a =100;
                    break;

                case 11                       :
                    o.txX        = 0.3125f;       o.txY        =  0.375f;
                    o.txX2       = o.txX + Constants.B_OBJ_SIZE32; o.txY2       = o.txY + Constants.B_OBJ_SIZE32;
                    o.frame = 0;
                    o.speed_mv   = 1.0f*80;
                    o.speed_a =100;
                    break;

                case 21                       :
                    o.txX        = 0.000f;       o.txY        =  0.000f;
                    o.txX2       = o.txX + Constants.B_OBJ_SIZE32; o.txY2       = o.txY + Constants.B_OBJ_SIZE32;
                    o.frame = 0;
                    o.speed_mv   = 1.0f*56;
                    o.speed_a =300;
                    break;

                case 22                       :
                    o.txX        = 0.0f;       o.txY        =  0.125f;
                    o.txX2       = o.txX + Constants.B_OBJ_SIZE32; o.txY2       = o.txY + Constants.B_OBJ_SIZE32;
                    o.frame = 0;
                    o.speed_mv   = 1.0f*64;
                    o.speed_a =300;
                    // 12 equals B_OBJ_STATE_FRAG_PURPOSE; types 21 and 23 keep state 0.
                    o.state      = 12;
                    break;

                case 23                       :
                    o.txX        = 0.0f;       o.txY        =  0.250f;
                    o.txX2       = o.txX + Constants.B_OBJ_SIZE32; o.txY2       = o.txY + Constants.B_OBJ_SIZE32;
                    o.frame = 0;
                    o.speed_mv   = 1.0f*96;
                    o.speed_a =250;
                    break;

                case 24                       :
                    o.txX        = 0.0f;       o.txY        =  0.375f;
                    o.txX2       = o.txX + Constants.B_OBJ_SIZE32; o.txY2       = o.txY + Constants.B_OBJ_SIZE32;
                    o.frame = 0;
                    o.speed_mv   = 1.0f*118;
                    o.speed_a =150;
                    o.state      = 12;
                    break;

                case 25                       :
                    o.txX        = 0.0f;       o.txY        =  0.500f;
                    o.txX2       = o.txX + Constants.B_OBJ_SIZE32; o.txY2       = o.txY + Constants.B_OBJ_SIZE32;
                    o.frame = 0;
                    o.speed_mv   = 1.0f*32;
                    o.speed_a =300;
                    o.state      = 12;
                    break;

                case 26                       :
                    o.txX        = 0.0f;       o.txY        =  0.625f;
                    o.txX2       = o.txX + Constants.B_OBJ_SIZE32; o.txY2       = o.txY +Constants. B_OBJ_SIZE32;
                    o.frame = 0;
                    o.speed_mv   = 1.0f*64;
                    o.speed_a =300;
                    o.state      = 12;
                    break;

                case 27                       :
                    o.txX        = 0.0f;       o.txY        =  0.750f;
                    o.txX2       = o.txX + Constants.B_OBJ_SIZE32; o.txY2       = o.txY + Constants.B_OBJ_SIZE32;
                    // Type 27 starts at frame 15; the other types start at 0 or 1.
                    o.frame = 15;
                    o.speed_mv   = 1.0f*128;
                    o.speed_a =150;
                    o.state      = 12;
                    break;

                case 28                       :
                    o.txX        = 0.0f;       o.txY        =  0.875f;
                    o.txX2       = o.txX + Constants.B_OBJ_SIZE32; o.txY2       = o.txY + Constants.B_OBJ_SIZE32;
                    o.frame = 0;
                    o.speed_mv   = 1.0f*128;
                    o.speed_a =150;
                    o.state      = 12;
                    break;

                // Frag types 31..37 share a texture column; 38 uses its own column, no animation frames and a slower speed
                case 31                       :
                case 32                       :
                case 33                       :
                case 34                       :
                case 35                       :
                case 36                       :
                case 37                       :
                case 38                       :
                    // Type 33 gives txY = (33 - 31 + 8) / 16 = 0.625; type 38 gives 15/16, the
                    // last row.
                    o.txX        = (o.type!=38)?0.6875f:0.5f;        o.txY        =  (o.type-31+8)*Constants.B_OBJ_SIZE32;
                o.txX2       = o.txX + Constants.B_OBJ_SIZE32; o.txY2       = o.txY + Constants.B_OBJ_SIZE32;
                o.frame = (o.type==38)?0:3;
                o.speed_mv   = 1.0f*0;
                o.speed_a = o.type==38?80:40;
                o.state      = 0;
                break;

                case 41                       :
                case 42                       :
                case 43                       :
                case 44                       :
                case 45                       :
                case 46                       :
                case 47                       :
                case 48                       :
                    // Types 41 to 48 step across columns 8 to 15 of row 2: 41 gives 0.5 and 48
                    // gives 0.9375.
                    o.txX        = (o.type-41+8)*Constants.B_OBJ_SIZE32;
                o.txY        =  0.125f;
                o.txX2       = o.txX + Constants.B_OBJ_SIZE32; o.txY2       = o.txY + Constants.B_OBJ_SIZE32;
                o.frame = 0;
                o.speed_a =1000;
                break;

                case 61                       :
                case 62                       :
                case 63                       :
                case 64                       :
                case 65                       :
                case 66                       :
                case 67                       :
                case 68                       :
                    // All eight types share one cell and speed_a; only o.type tells them apart.
                    o.txX        = 0.5f;       o.txY        =  0.25f;
                    o.txX2       = o.txX + Constants.B_OBJ_SIZE32; o.txY2       = o.txY + Constants.B_OBJ_SIZE32;
                    o.frame = 0;
                    o.speed_a =2300;
                    break;

                // Other types get one fixed cell and no speeds set.
                default:
                    o.txX        = 0.5f;       o.txY        =  0.1875f;
                    o.txX2       = o.txX + Constants.B_OBJ_SIZE32; o.txY2       = o.txY + Constants.B_OBJ_SIZE32;
                    o.frame = 0;
                    break;
            }
            // Both timers start at creation time in milliseconds.
            o.ot_a = o.ot_mv = System.currentTimeMillis();
            o.mv = 0;
            return o;
        }
    }
