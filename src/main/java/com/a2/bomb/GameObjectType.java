/*
 * Integer codes for every kind of object a map cell can hold, the values stored in MapCell.type.
 * The codes fall in bands: 1 to 6 for blocks, bombs and the door, 10 and 11 for the player and
 * OBJ0, 20 to 28 for frags, 31 to 38 for explosion pieces, 41 to 48 for bonuses, 61 to 68 for
 * popup score text, and 113 and 114 for path and level end. Each FRAG_LVn is 20 + n, so FRAG_LV3
 * is 23. Every code is distinct. EMPTY is 0, the Java default for an int, so a MapCell whose type
 * was never set reads as empty.
 */
package com.a2.bomb;

/**
 * The class is final and has a private constructor, so it only holds compile-time int constants.
 * Java inlines these into the classes that use them, so changing a value means recompiling every
 * user.
 */
public final class GameObjectType {

	/**
	 * Blocks instantiation, since the class has no instance state.
	 */
	private GameObjectType() {}

	public static final int B_OBJ_TYPE_BLOCK = 1;

	public static final int B_OBJ_TYPE_CBLOCK = 2;

	public static final int B_OBJ_TYPE_INVISIBLE = 3;

	/**
	 * Бомба
	 */
	public static final int B_OBJ_TYPE_BOMB = 4;

	/**
	 * Уничтоженая бомба
	 */
	public static final int B_OBJ_TYPE_DBOMB = 5;

	/**
	 * Дверь
	 */
	public static final int B_OBJ_TYPE_DOOR = 6;

	/**
	 * Пустая ячейка
	 */
	public static final int B_OBJ_TYPE_EMPTY = 0;

	/**
	 * Временная метка
	 */
	public static final int B_OBJ_TYPE_TMP = -1;

	/**
	 * OBJ0 (11) is declared before PLAYER (10), and END (114) before PATH (113), so source order
	 * does not follow numeric order. Compare these codes by value, not by where they are declared.
	 */
	public static final int B_OBJ_TYPE_OBJ0 = 11;

	/**
	 * Игрок
	 */
	public static final int B_OBJ_TYPE_PLAYER = 10;

	/**
	 * Фрагмент. Смерть игрока.
	 */
	public static final int B_OBJ_TYPE_FRAG_DEAD = 20;

	/**
	 * Фрагмент.
	 */
	public static final int B_OBJ_TYPE_FRAG_LV1 = 21;

	/**
	 * Фрагмент.
	 */
	public static final int B_OBJ_TYPE_FRAG_LV2 = 22;

	/**
	 * Фрагмент.
	 */
	public static final int B_OBJ_TYPE_FRAG_LV3 = 23;

	/**
	 * Фрагмент.
	 */
	public static final int B_OBJ_TYPE_FRAG_LV4 = 24;

	/**
	 * Фрагмент.
	 */
	public static final int B_OBJ_TYPE_FRAG_LV5 = 25;

	/**
	 * Фрагмент.
	 */
	public static final int B_OBJ_TYPE_FRAG_LV6 = 26;

	/**
	 * Фрагмент.
	 */
	public static final int B_OBJ_TYPE_FRAG_LV7 = 27;

	/**
	 * Фрагмент.
	 */
	public static final int B_OBJ_TYPE_FRAG_LV8 = 28;

	/**
	 * Взрыв зона.
	 */
	public static final int B_OBJ_TYPE_EXPLOSION_CENTER = 31;

	/**
	 * Взрыв зона.
	 */
	public static final int B_OBJ_TYPE_EXPLOSION_VERT = 32;

	/**
	 * Взрыв зона.
	 */
	public static final int B_OBJ_TYPE_EXPLOSION_HORIZ = 33;

	/**
	 * Взрыв зона.
	 */
	public static final int B_OBJ_TYPE_EXPLOSION_DOWN = 34;

	/**
	 * Взрыв зона.
	 */
	public static final int B_OBJ_TYPE_EXPLOSION_RIGHT = 35;


	/**
	 * Взрыв зона.
	 */
	public static final int B_OBJ_TYPE_EXPLOSION_LEFT = 36;


	/**
	 * Взрыв зона.
	 */
	public static final int B_OBJ_TYPE_EXPLOSION_UP = 37;

	/**
	 * Блок взрыва
	 */
	public static final int B_OBJ_TYPE_EXPLOSION_BLOCK = 38;

	/**
	 * Бонус
	 */
	public static final int B_OBJ_TYPE_BONUS_FAIR = 41;


	/**
	 * Бонус
	 */
	public static final int B_OBJ_TYPE_BONUS_BOMB = 42;

	/**
	 * Бонус
	 */
	public static final int B_OBJ_TYPE_BONUS_SPEED = 43;

	/**
	 * Бонус
	 */
	public static final int B_OBJ_TYPE_BONUS_ONCE = 44;

	/**
	 * Бонус
	 */
	public static final int B_OBJ_TYPE_BONUS_REMOTE_CONTROL = 45;

	/**
	 * Бонус
	 */
	public static final int B_OBJ_TYPE_BONUS_ONCE_BOMB = 46;

	/**
	 * Бонус
	 */
	public static final int B_OBJ_TYPE_BONUS_ONCE_FAIR = 47;

	/**
	 * Бонус Неизвестный
	 */
	public static final int B_OBJ_TYPE_BONUS_UNKNWN = 48;

	/**
	 * Всплывающие цифры
	 */
	public static final int B_OBJ_TYPE_TXT_SCORE_100 = 61;

	/**
	 * Всплывающие цифры
	 */
	public static final int B_OBJ_TYPE_TXT_SCORE_200 = 62;


	/**
	 * Всплывающие цифры
	 */
	public static final int B_OBJ_TYPE_TXT_SCORE_400 = 63;


	/**
	 * Всплывающие цифры
	 */
	public static final int B_OBJ_TYPE_TXT_SCORE_800 = 64;

	/**
	 * Всплывающие цифры
	 */
	public static final int B_OBJ_TYPE_TXT_SCORE_1000 = 65;

	/**
	 * Всплывающие цифры
	 */
	public static final int B_OBJ_TYPE_TXT_SCORE_2000 = 66;


	/**
	 * Всплывающие цифры
	 */
	public static final int B_OBJ_TYPE_TXT_SCORE_4000 = 67;


	/**
	 * Всплывающие цифры
	 */
	public static final int B_OBJ_TYPE_TXT_SCORE_8000 = 68;

	/**
	 * Окончание уровня
	 */
	public static final int B_OBJ_TYPE_END = 114;

	/**
	 * Путь
	 */
	public static final int B_OBJ_TYPE_PATH = 113;

}
