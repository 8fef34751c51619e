package com.RenveRex.Futrino_I15;

// Stand-in for the translator's random library: a linear congruential generator whose whole
// state is g_Seed, so setting g_Seed restarts the sequence.
class bb_random {
	static int g_Seed = 1234;

	static float g_Rnd2(float t_low, float t_high) {
		g_Seed = g_Seed * 1664525 + 1013904223;
		float t_r = t_low + (t_high - t_low) * ((g_Seed >>> 8) / 16777216.0f);
		return t_r < t_high ? t_r : t_low;
	}

	static float g_Rnd3(float t_range) {
		return g_Rnd2(0.0f, t_range);
	}
}
