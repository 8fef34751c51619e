package com.RenveRex.Futrino_I15;

import android.content.Context;
import android.os.SystemClock;

// Engine stand-in (a game engine is not rebuilt): the app module's device size, update rate,
// clock and saved state, for the c_App that the engine runs.
class bb_app {
	static c_App g_app;
	static c_GameView g_view;
	static int g_width;
	static int g_height;
	static int g_rate = 60;

	static int g_DeviceWidth() {
		return g_width;
	}

	static int g_DeviceHeight() {
		return g_height;
	}

	static int g_SetUpdateRate(int t_hertz) {
		g_rate = t_hertz;
		return 0;
	}

	static int g_Millisecs() {
		return (int) SystemClock.uptimeMillis();
	}

	static String g_LoadState() {
		return g_view.getContext().getSharedPreferences("state", Context.MODE_PRIVATE).getString("state", "");
	}

	static int g_SaveState(String t_state) {
		g_view.getContext().getSharedPreferences("state", Context.MODE_PRIVATE).edit().putString("state", t_state).apply();
		return 0;
	}
}
