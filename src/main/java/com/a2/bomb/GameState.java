/*
 * Mutable game-session state, such as score, lives, timers, bomb counts and bonus flags, with Gson
 * helpers that convert the whole object to and from JSON. Gson uses each field's name as its JSON
 * key, so renaming a field changes the JSON written and leaves that key unread when parsing
 * existing strings.
 */
package com.a2.bomb;

import com.google.gson.Gson;

public class GameState {

	int score;

	int lives;

	int time;

	int top_score;

	boolean pause;

	boolean level_end;

	boolean o_time_pause;

	/**
	 * Поражения врагом
	 */
	int	frags;

	int	frags_penal;

	long        o_time;

	long    o_time_penal;

	/**
	 * Мощность
	 */
	int         fair_powr;

	/**
	 * Могу ставить бомбы
	 */
	int         bombs;

	/**
	 * Бонусы
	 */
	boolean     b_once;

	boolean     b_once_bomb;

	boolean     b_once_fair;

	/**
	 * Максимум бомб
	 */
	int         bombs_max;

	boolean     c_detonate_bomb;

	boolean     b_speed;

	boolean     b_remote_control;

	/**
	 * Смещение в фрагменте
	 */
	int         offset_f;

	public static String toJson(GameState gameState) {
		Gson gson = new Gson();
		return gson.toJson(gameState);
	}

	/**
	 * Gson fills a new instance from the JSON, so a field missing from the string keeps its Java
	 * default of 0 or false.
	 */
	public static GameState fromJson(String str) {
		Gson gson = new Gson();
		return gson.fromJson(str, GameState.class);
	}
}
