package com.RenveRex.Futrino_I15;

import android.view.InputDevice;
import android.view.KeyEvent;
import android.view.MotionEvent;
import java.util.ArrayDeque;
import java.util.ArrayList;

// Engine stand-in (a game engine is not rebuilt): keys, touches, gamepads and the accelerometer,
// in the game's key and button codes. Hits count the presses since the last update.
class bb_input {
	static final int[] g_keyDown = new int[512];
	static final int[] g_keyHit = new int[512];
	// Four pads of 16 buttons.
	static final int[] g_joyDown = new int[64];
	static final int[] g_joyHit = new int[64];
	static final float[] g_joyX = new float[4];
	static final float[] g_joyY = new float[4];
	static final ArrayList<Integer> g_pads = new ArrayList<>();
	static final int[] g_touchDown = new int[10];
	static final int[] g_touchHit = new int[10];
	static final float[] g_touchX = new float[10];
	static final float[] g_touchY = new float[10];
	static float g_accelX;
	static float g_accelY;
	static boolean g_keyboard;
	static final ArrayDeque<Integer> g_chars = new ArrayDeque<>();

	// The game's code for an Android key, 0 for a key the game does not know.
	static int p_KeyCode(int t_key) {
		if (t_key >= KeyEvent.KEYCODE_A && t_key <= KeyEvent.KEYCODE_Z) {
			return t_key - KeyEvent.KEYCODE_A + 65;
		}
		switch (t_key) {
			case KeyEvent.KEYCODE_DPAD_LEFT: return 37;
			case KeyEvent.KEYCODE_DPAD_UP: return 38;
			case KeyEvent.KEYCODE_DPAD_RIGHT: return 39;
			case KeyEvent.KEYCODE_DPAD_DOWN: return 40;
			case KeyEvent.KEYCODE_SPACE: return 32;
			case KeyEvent.KEYCODE_ENTER: return 13;
			case KeyEvent.KEYCODE_ESCAPE: return 27;
			case KeyEvent.KEYCODE_DEL: return 8;
			case KeyEvent.KEYCODE_FORWARD_DEL: return 46;
			case KeyEvent.KEYCODE_GRAVE: return 192;
			case KeyEvent.KEYCODE_CTRL_LEFT: case KeyEvent.KEYCODE_CTRL_RIGHT: return 17;
			case KeyEvent.KEYCODE_SHIFT_LEFT: case KeyEvent.KEYCODE_SHIFT_RIGHT: return 16;
			case KeyEvent.KEYCODE_F1: return 112;
			case KeyEvent.KEYCODE_F2: return 113;
			case KeyEvent.KEYCODE_F11: return 122;
			case KeyEvent.KEYCODE_BACK: return 416;
			default: return 0;
		}
	}

	// The game's button for a gamepad key (the d-pad only from a gamepad), -1 for none.
	static int p_JoyButton(KeyEvent t_ev) {
		boolean t_pad = (t_ev.getSource() & InputDevice.SOURCE_GAMEPAD) == InputDevice.SOURCE_GAMEPAD;
		switch (t_ev.getKeyCode()) {
			case KeyEvent.KEYCODE_BUTTON_A: return 0;
			case KeyEvent.KEYCODE_BUTTON_B: return 1;
			case KeyEvent.KEYCODE_BUTTON_X: return 2;
			case KeyEvent.KEYCODE_BUTTON_Y: return 3;
			case KeyEvent.KEYCODE_BUTTON_L1: return 4;
			case KeyEvent.KEYCODE_BUTTON_R1: return 5;
			case KeyEvent.KEYCODE_BUTTON_SELECT: return 6;
			case KeyEvent.KEYCODE_BUTTON_START: return 7;
			case KeyEvent.KEYCODE_BUTTON_THUMBL: return 12;
			case KeyEvent.KEYCODE_BUTTON_THUMBR: return 13;
			case KeyEvent.KEYCODE_MENU: return 14;
			case KeyEvent.KEYCODE_DPAD_LEFT: return t_pad ? 8 : -1;
			case KeyEvent.KEYCODE_DPAD_UP: return t_pad ? 9 : -1;
			case KeyEvent.KEYCODE_DPAD_RIGHT: return t_pad ? 10 : -1;
			case KeyEvent.KEYCODE_DPAD_DOWN: return t_pad ? 11 : -1;
			default: return -1;
		}
	}

	// Pads are numbered in the order their devices are first seen.
	static int p_Pad(int t_device) {
		if (!g_pads.contains(t_device) && g_pads.size() < 4) {
			g_pads.add(t_device);
		}
		return Math.max(0, g_pads.indexOf(t_device));
	}

	// Returns true when the game takes the key, so Back is left to the game.
	static boolean p_Key(KeyEvent t_ev) {
		boolean t_press = t_ev.getAction() == KeyEvent.ACTION_DOWN;
		if (t_press && g_keyboard && t_ev.getUnicodeChar() != 0) {
			g_chars.add(t_ev.getUnicodeChar());
		}
		int t_button = p_JoyButton(t_ev);
		if (t_button >= 0) {
			p_Set(g_joyDown, g_joyHit, p_Pad(t_ev.getDeviceId()) * 16 + t_button, t_ev);
			return true;
		}
		int t_code = p_KeyCode(t_ev.getKeyCode());
		if (t_code > 0) {
			p_Set(g_keyDown, g_keyHit, t_code, t_ev);
			return true;
		}
		return false;
	}

	static void p_Set(int[] t_down, int[] t_hit, int t_i, KeyEvent t_ev) {
		if (t_ev.getAction() == KeyEvent.ACTION_DOWN) {
			if (t_ev.getRepeatCount() == 0) {
				t_hit[t_i] += 1;
			}
			t_down[t_i] = 1;
		} else if (t_ev.getAction() == KeyEvent.ACTION_UP) {
			t_down[t_i] = 0;
		}
	}

	static void p_Touch(MotionEvent t_ev) {
		int t_action = t_ev.getActionMasked();
		for (int t_i = 0; t_i < t_ev.getPointerCount(); t_i++) {
			int t_id = t_ev.getPointerId(t_i);
			if (t_id > 9) {
				continue;
			}
			boolean t_lifted = t_action == MotionEvent.ACTION_UP || t_action == MotionEvent.ACTION_CANCEL
					|| (t_action == MotionEvent.ACTION_POINTER_UP && t_i == t_ev.getActionIndex());
			if (!t_lifted && g_touchDown[t_id] == 0) {
				g_touchHit[t_id] += 1;
			}
			g_touchDown[t_id] = t_lifted ? 0 : 1;
			g_touchX[t_id] = t_ev.getX(t_i);
			g_touchY[t_id] = t_ev.getY(t_i);
		}
	}

	// The left stick of a gamepad or joystick.
	static boolean p_Motion(MotionEvent t_ev) {
		if ((t_ev.getSource() & InputDevice.SOURCE_JOYSTICK) != InputDevice.SOURCE_JOYSTICK) {
			return false;
		}
		int t_pad = p_Pad(t_ev.getDeviceId());
		g_joyX[t_pad] = t_ev.getAxisValue(MotionEvent.AXIS_X);
		g_joyY[t_pad] = t_ev.getAxisValue(MotionEvent.AXIS_Y);
		return true;
	}

	static void p_EndUpdate() {
		java.util.Arrays.fill(g_keyHit, 0);
		java.util.Arrays.fill(g_joyHit, 0);
		java.util.Arrays.fill(g_touchHit, 0);
	}

	static int g_KeyDown(int t_key) {
		return g_keyDown[t_key];
	}

	static int g_KeyHit(int t_key) {
		return g_keyHit[t_key];
	}

	static int g_JoyDown(int t_button, int t_pad) {
		return g_joyDown[t_pad * 16 + t_button];
	}

	static int g_JoyHit(int t_button, int t_pad) {
		return g_joyHit[t_pad * 16 + t_button];
	}

	// Stick 0 is the left stick, -1 to 1, up negative.
	static float g_JoyX(int t_stick, int t_pad) {
		// This stub ignores the stick argument, so stick 1 also gives the left stick's X, and
		// g_JoyY below does the same for Y; in the engine, stick 1 reads the right stick.
		return g_joyX[t_pad];
	}

	static float g_JoyY(int t_stick, int t_pad) {
		return g_joyY[t_pad];
	}

	static int g_TouchDown(int t_id) {
		return g_touchDown[t_id];
	}

	static float g_TouchX(int t_id) {
		return g_touchX[t_id];
	}

	static float g_TouchY(int t_id) {
		return g_touchY[t_id];
	}

	static int g_MouseDown(int t_button) {
		return g_touchDown[0];
	}

	static int g_MouseHit(int t_button) {
		return g_touchHit[0];
	}

	static float g_MouseX() {
		return g_touchX[0];
	}

	static float g_MouseY() {
		return g_touchY[0];
	}

	static float g_AccelX() {
		return g_accelX;
	}

	static float g_AccelY() {
		return g_accelY;
	}

	static int g_EnableKeyboard() {
		g_keyboard = true;
		return 0;
	}

	static int g_DisableKeyboard() {
		g_keyboard = false;
		g_chars.clear();
		return 0;
	}

	// The next typed character, 0 when none is waiting.
	static int g_GetChar() {
		Integer t_char = g_chars.poll();
		return t_char == null ? 0 : t_char;
	}
}
