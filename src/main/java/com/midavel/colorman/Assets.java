/*
 * Global static registry of the game's images and font, read directly by screens and actors
 * instead of being passed around. Game.createScreen calls AssetLoader.load with this class and the
 * "image/pack" path before it constructs any screen, and the screen and actor constructors read
 * these fields, so that load must come first. Single images are AtlasRegion fields, while
 * animation and digit sets are raw Lists whose readers cast each element to AtlasRegion.
 */
package com.midavel.colorman;

import com.midavel.ag.graphics.g2d.AtlasRegion;
import com.midavel.ag.graphics.g2d.BitmapFont;
import com.midavel.ag.graphics.g2d.TextureAtlas;

import java.util.List;

public class Assets {

	public static BitmapFont font;
	public static TextureAtlas atlas;
	/**
	 * Background that MenuScene sets when it is constructed.
	 */
	public static AtlasRegion menu_image;
	
	/**
	 * Each up/down pair gives Button its two states, as MenuScene does for play, more and share.
	 */
	public static AtlasRegion btn_play_up;
	public static AtlasRegion btn_play_down; 
	public static AtlasRegion btn_more_up;
	public static AtlasRegion btn_more_down; 
	public static AtlasRegion btn_share_up;
	public static AtlasRegion btn_share_down; 
	public static AtlasRegion btn_sound_on_up;
	public static AtlasRegion btn_sound_on_down; 
	public static AtlasRegion btn_sound_off_up;
	public static AtlasRegion btn_sound_off_down; 
	public static AtlasRegion btn_paused;
	public static AtlasRegion btn_resume;
	public static AtlasRegion btn_jump_up;
	public static AtlasRegion btn_jump_down; 
	public static AtlasRegion btn_next_up;
	public static AtlasRegion btn_next_down; 
	public static AtlasRegion btn_skip_up;
	public static AtlasRegion btn_skip_down; 
	public static AtlasRegion btn_level_up;
	public static AtlasRegion btn_level_down; 
	public static AtlasRegion btn_level_chain;
	public static AtlasRegion btn_level_locked;  
	public static AtlasRegion btn_level_back_up; 
	public static AtlasRegion btn_level_back_down;
	public static AtlasRegion btn_restart_up; 	
	public static AtlasRegion btn_restart_down;

	public static AtlasRegion btn_back_up;
	public static AtlasRegion btn_back_down;

	public static AtlasRegion btn_retry_up;
	public static AtlasRegion btn_retry_down;
	
	public static AtlasRegion btn_orange_up;
	public static AtlasRegion btn_orange_down;
	
	public static AtlasRegion btn_green_up;
	public static AtlasRegion btn_green_down;
	
	public static List eyes_menu;
	public static List monster;
	/**
	 * Scenery for the beach, candy and glacial worlds, the same three names as the level-select
	 * world buttons.
	 */
	public static AtlasRegion beach_bg;	
	public static AtlasRegion beach_rear;
	public static AtlasRegion beach_front;
	public static AtlasRegion beach_filling;
	public static AtlasRegion candy_bg;
	public static AtlasRegion candy_front;
	public static AtlasRegion candy_rear;
	public static AtlasRegion candy_mid;
	public static AtlasRegion candy_filling;
	public static AtlasRegion glacial_bg;
	public static AtlasRegion glacial_rear;
	public static AtlasRegion glacial_mid;
	public static AtlasRegion glacial_front;
	public static AtlasRegion glacial_filling;
	public static AtlasRegion goal;
	public static AtlasRegion star;
	
	public static AtlasRegion undead;
	public static AtlasRegion speed_up;
	public static AtlasRegion slow_down;
	public static AtlasRegion shake;
	
	
	/**
	 * BrickRow takes its brick width from this region, and its static brickHeight from the packed
	 * height when BrickRow first initializes.
	 */
	public static AtlasRegion brick_gray;
	
	public static AtlasRegion pointer;
	
	public static List level;
	public static AtlasRegion length;
	public static AtlasRegion percent;
	public static List level_num;
	/**
	 * MonsterEyes shows index 0 between blinks and reaches index 1 during a blink, so at least two
	 * frames are needed.
	 */
	public static List eyes;
	public static AtlasRegion tutorial_bg;
	public static AtlasRegion talk_level;
	public static AtlasRegion rail;
	public static AtlasRegion talk_world;
	public static AtlasRegion lock_up;
	public static AtlasRegion lock_down;  
	public static AtlasRegion lose_title; 	
	public static AtlasRegion win_title;
	public static AtlasRegion beach_pic;
	public static AtlasRegion beach_cloud;
	public static AtlasRegion beach_dialog;
	public static AtlasRegion candy_pic;
	public static AtlasRegion glacial_pic;


	public static AtlasRegion glacial_dialog;
	public static AtlasRegion candy_dialog;
	
	
	public static AtlasRegion complete_all_levels;
	public static AtlasRegion change_button;	
	
	public static AtlasRegion paused;
	
	public static AtlasRegion white_cloud;
	public static AtlasRegion choose_bg;
	
	public static AtlasRegion monster_bg;
	public static List bang_effect;
	public static List rolling_effect;	
	public static List fast_effect;
	
	/**
	 * Regions for BrickRow styles 1 and 2; style 0 uses brick_gray.
	 */
	public static AtlasRegion brick_orange;
	public static AtlasRegion brick_green;
	
	
	public static  AtlasRegion monster_orange_jump;
	public static List monster_orange;
	
	public static  AtlasRegion monster_green_jump;
	public static List monster_green;
	

	/**
	 * OrangeObstacle spreads these frames over two seconds, so each lasts 2 / size seconds.
	 */
	public static List explod;	

	/**
	 * Same role for GreenObstacle.
	 */
	public static List explod_green;

	public static AtlasRegion obstacle_orange;
	public static AtlasRegion obstacle_green;
	public static List get_tools;
}
