package com.RenveRex.Futrino_I15;

// The game's own globals, read and written by c_MyApp, and its start.
class bb_ {
	// The raw screen that p_OnRender scales from; g_jscrw and g_jscrh are the scaled game screen.
	static float g_rawscrw;
	static float g_rawscrh;
	static float g_jscrw;
	static float g_jscrh;
	static float g_overscan;
	// Enemy kinds 8..12 and weapons 49..54; the level's counts are set by p_LoadGame.
	static int g_MostBads;
	static int g_MostWeaps;
	static int g_MaxBads;
	static int g_MaxWeaps;
	static int g_HasMusicStream;
	static int g_OnScreenControls;
	static int g_AccelerometerControls;
	static int g_iCadeControls;
	static int g_DebugMode;
	static int g_J_On_Allow;
	static int g_J_On_Able;
	static int g_GameNum;
	static int g_isOuya;
	// p_Menu only takes its length: half of it is the number of entries per wheel turn.
	static String[] g_MenuSet;
	static String[] g_CreditText;

	// Every start sets the globals afresh, as a new process would.
	static int bbInit() {
		g_rawscrw = 640.0f;
		g_rawscrh = 480.0f;
		g_jscrw = 640.0f;
		g_jscrh = 480.0f;
		g_overscan = 0.0f;
		g_MostBads = 5;
		g_MostWeaps = 6;
		g_MaxBads = 0;
		g_MaxWeaps = 0;
		g_HasMusicStream = 1;
		g_OnScreenControls = 1;
		g_AccelerometerControls = 1;
		g_iCadeControls = 0;
		g_DebugMode = 0;
		g_J_On_Allow = 1;
		g_J_On_Able = 0;
		g_GameNum = 15;
		g_isOuya = "OUYA".equalsIgnoreCase(android.os.Build.MANUFACTURER) ? 1 : 0;
		g_MenuSet = new String[] {"", ""};
		g_CreditText = new String[] {"Code and design", "Art and sound", "Testing", "Thanks for playing!"};
		return 0;
	}

	static int bbMain() {
		bbInit();
		new c_MyApp().m_MyApp_new();
		return 0;
	}
}
