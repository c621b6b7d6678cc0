package com.a2.bomb;

/**
 * A new cell has type 0, which is B_OBJ_TYPE_EMPTY.
 */
public class MapCell {

	/**
	 * @see GameObjectType
	 */
	int	type;

	/**
	 * Прячеться за
	 */
	int	hide_obj;

}
