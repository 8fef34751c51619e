package com.RenveRex.Futrino_I15;

// Engine stand-in (a game engine is not rebuilt): the application class the engine runs.
class c_App {
	c_App m_App_new() {
		bb_app.g_app = this;
		return this;
	}

	int p_OnCreate() {
		return 0;
	}

	int p_OnUpdate() {
		return 0;
	}

	int p_OnRender() {
		return 0;
	}

	int p_OnSuspend() {
		return 0;
	}

	int p_OnResume() {
		return 0;
	}
}
