package com.RenveRex.Futrino_I15;

class c_MyApp extends c_App implements c_IOnHttpRequestComplete {
	public final c_MyApp m_MyApp_new() {
		super.m_App_new();
		return this;
	}

	public final int p_Rand(float t_fa, float t_fb) {
		// Adding 0.99 lets the floor reach t_fb itself, so Rand(0, 255) gives whole values 0 to
		// 255.
		return (int) (float) Math.floor(bb_random.g_Rnd2(t_fa, 0.99f + (t_fb)));
	}

	int m_KeyPadMouse = 0;
	int m_J_Fullscreen = 0;
	int m_FirstLoad_Jingle = 0;
	int m_MostStars = 100;

	/**
	 * Ten floats per star. 5100 floats hold up to 510 stars, above the 500 that ResetStars will
	 * accept.
	 */
	float m_Star[] = new float[5100];
	int m_MenuSelect = 0;
	float m_MenuScrollAim = 0.0f;

	/**
	 * Only counts from 1 to 499 replace m_MostStars; any other value keeps the previous count.
	 */
	public final int p_ResetStars(int t_newfigure) {
		if (t_newfigure > 0 && t_newfigure < 500) {
			m_MostStars = t_newfigure;
		}
		// The bound is inclusive, so m_MostStars + 1 stars are set. For 499 stars the last index
		// written is 4996.
		for (int t_astar = 0; t_astar <= m_MostStars; t_astar = t_astar + 1) {
			m_Star[t_astar * 10] = p_Rand(0.0f, 255.0f);
			m_Star[t_astar * 10 + 1] = bb_random.g_Rnd2(
					-8.0f, bb_.g_jscrw + 8.0f);
			m_Star[t_astar * 10 + 2] = bb_random.g_Rnd2(
					-8.0f, bb_.g_jscrh + 8.0f);
			m_Star[t_astar * 10 + 3] = bb_random.g_Rnd2(
					0.2f, 0.8f);
			m_Star[t_astar * 10 + 5] = bb_random.g_Rnd2(0.0f, 360.0f);
			m_Star[t_astar * 10 + 6] = bb_random.g_Rnd2(
					-0.5f, 0.5f);
		}
		return 0;
	}

	//Input data [WEBSERVICES]
	String m_URLData = "N/A";

	c_HttpRequest m_get_req = null;
	int m_GotURL = 0;

	/**
	 * t_Data goes after "?" as given, with no encoding. The reply arrives through this object's
	 * completion callback.
	 */
	public final int p_GetURL(String t_URL, String t_Data) {
		m_URLData = "N/A";
		m_get_req = new c_HttpRequest().m_HttpRequest_new2("GET", t_URL + "?"
				+ t_Data, this);
		m_get_req.p_Send();
		bb_std_lang.print("Requesting URL");
		// m_GotURL is cleared after Send, on the same thread that calls Send.
		m_GotURL = 0;
		return 0;
	}

	//Game mode and data [GAME]
	int m_GameMode = 0;
	int m_J_WW = 0;
	int m_J_WH = 0;
	float m_J_AX_Level = 0.0f;
	float m_J_AY_Level = 0.0f;
	float m_J_CLS_R = 0.0f;
	float m_J_CLS_G = 0.0f;
	float m_J_CLS_B = 0.0f;
	float m_J_CLS_A = 0.0f;
	int m_J_Retina = 0;
	float m_J_RetinaD = 0.0f;
	c_Image[] m_img = new c_Image[100];
	/**
	 * Three ints per image slot (width, height, frames), so 100 slots need 300 entries.
	 */
	int[] m_imgd = new int[300];
	int m_J_Font = 0;
	int m_J_Loader = 0;

	public final int p_LoadImg(int t_fi, String t_file, int t_width, int t_height,
			int t_frames, int t_flags) {
		// The file suffix and the pixel size must follow m_J_Retina, so Reload must set it before
		// any image loads.
		if (m_J_Retina == 2) {
			t_file = t_file + "-hd";
		}
		if (m_J_Retina == 4) {
			t_file = t_file + "-hd2";
		}
		t_file = t_file + ".png";
		m_img[t_fi] = null;
		m_img[t_fi] = bb_graphics.g_LoadImage2(t_file, m_J_Retina * t_width,
				m_J_Retina * t_height, t_frames, t_flags);
		m_imgd[t_fi * 3] = m_J_Retina * t_width;
		m_imgd[t_fi * 3 + 1] = m_J_Retina * t_height;
		m_imgd[t_fi * 3 + 2] = t_frames;
		return 0;
	}

	public final int p_LoadFont(int t_fi, String t_file, int t_fw, int t_fh) {
		if (m_J_Retina == 2) {
			t_file = t_file + "-hd";
		}
		if (m_J_Retina == 4) {
			t_file = t_file + "-hd2";
		}
		t_file = t_file + ".png";
		// Font cells are always 16x16 logical pixels with 128 frames. m_imgd keeps the glyph
		// spacing t_fw and t_fh unscaled.
		m_img[t_fi] = bb_graphics.g_LoadImage2(t_file, m_J_Retina * 16,
				m_J_Retina * 16, 128, 1);
		m_imgd[t_fi * 3] = t_fw;
		m_imgd[t_fi * 3 + 1] = t_fh;
		m_imgd[t_fi * 3 + 2] = 128;
		m_J_Font = t_fi;
		return 0;
	}

	public final int p_Reload() {
		m_J_CLS_R = 0.0f;
		m_J_CLS_G = 0.0f;
		m_J_CLS_B = 0.0f;
		m_J_CLS_A = 1.0f;
		m_J_Retina = 1;
		m_J_RetinaD = 1.0f;
		if (bb_app.g_DeviceWidth() > 630 || bb_app.g_DeviceHeight() > 630) {
			m_J_Retina = 2;
			m_J_RetinaD = 0.5f;
		}

		// This check overrides the one above. A 1280-wide device gets Retina 4 with RetinaD 0.25,
		// not 2.
		if (bb_app.g_DeviceWidth() > 1230 || bb_app.g_DeviceHeight() > 1230) {
			m_J_Retina = 4;
			m_J_RetinaD = 0.25f;
		}

		p_LoadImg(93, "common/AGAWLogo", 256, 256, 1, 1);
		p_LoadFont(90, "fonts/shadow_editundo", 7, 10);
		m_J_Loader = 1;
		return 0;
	}

	int m_GameType = 0;
	int m_MenuIn = 0;
	int m_ToSprites = 0;
	int m_Paused = 0;
	int m_PausedMove = 0;
	int m_PausedIn = 0;

	int m_n = 0;
	int m_BadgeGet[] = new int[15];
	int m_BadgeTick[] = new int[15];

	boolean m_Badge[] = new boolean[256];

	//Input
	int m_but[] = new int[20];

	/**
	 * Set[5] holds the sound mode and Set[14] the overscan value (1..96).
	 */
	int m_Set[] = new int[25];

	int m_High[] = new int[55550];

	int m_c = 0;
	int m_v = 0;
	int m_w = 0;
	int m_b = 0;
	int m_g = 0;
	int m_h = 0;

	// Saved state is "|"-separated: 25 settings plus checksum, 8 badge words
	// plus checksum, then per highscore table 20 values plus checksum.
	public final int p_Load() {
		String t_out = bb_app.g_LoadState();
		int t_sum = 0;
		String[] t_bits = bb_std_lang.split(t_out, "|");
		m_c = 0;
		if (bb_.g_DebugMode == 1) {
			bb_std_lang.print(t_out);
		}
		// Needs 26 fields, the 25 settings and their checksum. If there are fewer, m_c stays 0 and
		// the settings keep their current values.
		if (bb_std_lang.length(t_bits) > 25) {
			m_n = 0;
			while (m_n <= 24) {
				m_Set[m_n] = Integer.parseInt(t_bits[m_n].trim());
				// The weight is the index, so m_Set[0] never affects the checksum.
				t_sum += m_Set[m_n] * m_n;
				m_n = m_n + 1;
			}
			m_c += 25;
			m_v = Integer.parseInt(t_bits[m_c].trim());
			m_c = m_c + 1;
			if (t_sum == m_v) {
				bb_std_lang.print("Settings Loaded");
			}
			if (t_sum != m_v) {
				bb_std_lang.print("Settings Checksum Invalid");
				m_n = 0;
				while (m_n <= 24) {
					m_Set[m_n] = 0;
					m_n = m_n + 1;
				}
				// On a bad checksum every setting goes back to 0, except m_Set[5], which is 1.
				// This matches the defaults set in OnCreate.
				m_Set[5] = 1;
			}
			m_v = 0;
		}
		if (m_Set[10] < 64) {
			m_Set[10] = 64;
		}
		if (m_Set[11] < 64) {
			m_Set[11] = 64;
		}
		if (m_Set[12] < 8) {
			m_Set[12] = 10;
		}
		if (m_Set[14] < 1) {
			m_Set[14] = 64;
		}
		if (bb_.g_isOuya == 1) {
			bb_.g_overscan = m_Set[14];
		}
		// Overscan applies only when g_isOuya is 1. Otherwise setting 14 is forced to 1 and
		// overscan to 0.
		if (bb_.g_isOuya == 0) {
			m_Set[14] = 1;
			bb_.g_overscan = 0.0f;
		}
		if (bb_std_lang.length(t_bits) > m_c + 8) {
			t_sum = 0;
			m_w = 0;
			while (m_w <= 7) {
				m_v = Integer.parseInt(t_bits[m_c + m_w].trim());
				m_b = 0;
				while (m_b <= 31) {
					// 8 words of 32 bits fill all 256 badge flags.
					m_Badge[m_b + m_w * 32] = (m_v >> m_b & 1) != 0;
					m_b = m_b + 1;
				}
				// A plain int sum, so it wraps on overflow like Java int addition.
				t_sum += m_v;
				m_w = m_w + 1;
			}
			m_c += 8;
			m_v = Integer.parseInt(t_bits[m_c].trim());
			m_c = m_c + 1;
			if (t_sum == m_v) {
				bb_std_lang.print("Badges Loaded");
			}
			if (t_sum != m_v) {
				bb_std_lang.print("Badge Checksum Invalid");
				m_b = 0;
				while (m_b <= 255) {
					m_Badge[m_b] = false;
					m_b = m_b + 1;
				}
			}
		}
		m_g = 0;
		while (m_g <= 999) {
			// A table loads only if all 20 of its values and its checksum follow. After the first
			// short table, no later table loads.
			if (bb_std_lang.length(t_bits) > m_c + 20) {
				t_sum = 0;
				m_h = 0;
				while (m_h <= 9) {
					// The file interleaves the two values of each entry. The second value is
					// stored 10000 slots above the first.
					m_High[m_g * 10 + m_h] = Integer.parseInt(t_bits[m_c + m_h * 2].trim());
					t_sum += m_High[m_g * 10 + m_h] * (m_h + 4);
					m_High[m_g * 10 + m_h + 10000] = Integer.parseInt(t_bits[m_c + m_h * 2 + 1].trim());
					// Weights for table 0, entry 0: 4 on the first value and 3 on the second.
					t_sum += m_High[m_g * 10 + m_h + 10000] * (m_g + m_h + 3);
					m_h = m_h + 1;
				}
				m_c += 20;
				m_v = Integer.parseInt(t_bits[m_c].trim());
				m_c = m_c + 1;
				if (t_sum != m_v) {
					bb_std_lang.print("Highscore " + String.valueOf(m_g) + " Checksum Invalid");
					m_h = 0;
					while (m_h <= 9) {
						m_High[m_g * 10 + m_h] = 0;
						m_High[m_g * 10 + m_h + 10000] = 0;
						m_h = m_h + 1;
					}
				}
			}
			m_g = m_g + 1;
		}
		return 0;
	}

	@Override
	public final int p_OnCreate() {
		if (bb_.g_isOuya == 1) {
			bb_.g_overscan = 64.0f;
			m_KeyPadMouse = 1;
		}
		m_J_Fullscreen = 0;
		m_FirstLoad_Jingle = 0;
		p_ResetStars(100);
		m_MenuSelect = 1000;
		m_MenuScrollAim = -(m_MenuSelect * 32.0f);
		if (bb_.g_J_On_Allow == 1) {
			p_GetURL("http://studio.example/housecall.php", "hello=1&gameID=" + String.valueOf(bb_.g_GameNum));
		}
		m_GameMode = 1;
		bb_app.g_SetUpdateRate(60);
		m_J_WW = bb_app.g_DeviceWidth();
		m_J_WH = bb_app.g_DeviceHeight();
		m_J_AX_Level = 0.0f;
		m_J_AY_Level = 0.0f;
		// Must run before p_Load and before any image loads, because it sets m_J_Retina.
		p_Reload();
		m_GameType = 2;
		m_MenuIn = -32;
		m_ToSprites = 50;
		m_Paused = 0;
		m_PausedMove = -1;
		m_PausedIn = -64;
		m_n = 0;
		while (m_n <= 14) {
			m_BadgeGet[m_n] = 0;
			m_BadgeTick[m_n] = 0;
			m_n = m_n + 1;
		}
		m_n = 0;
		while (m_n <= 127) {
			m_Badge[m_n] = false;
			m_n = m_n + 1;
		}
		m_n = 0;
		while (m_n <= 18) {
			m_but[m_n] = 0;
			m_n = m_n + 1;
		}
		m_n = 0;
		while (m_n <= 24) {
			m_Set[m_n] = 0;
			m_n = m_n + 1;
		}
		m_Set[5] = 1;
		m_n = 0;
		while (m_n <= 10000) {
			m_High[m_n] = 0;
			m_n = m_n + 1;
		}
		// Defaults are set just before this, so any block missing from the saved state keeps them.
		p_Load();
		m_n = 0;
		while (m_n <= 32) {
			m_chan[m_n] = m_n;
			m_n = m_n + 1;
		}
		return 0;
	}

	int m_chan[] = new int[33];
	int m_lmsr = 0;
	int m_fpsr = 0;
	//Timing, scaling and pointer input
	int m_fpsra = 0;
	float m_scaleX = 0.0f;
	float m_scaleY = 0.0f;
	int m_r = 0;
	int m_Orientation = 0;
	int m_sprtup = 0;
	float[] m_sprt = new float[37500];
	int m_a = 0;

	@Override
	public final int p_OnRender() {
		if (bb_app.g_Millisecs() - m_lmsr > 0) {
			// This guard stops a division by zero when two frames fall in the same millisecond.
			m_fpsr = 1000 / (bb_app.g_Millisecs() - m_lmsr);
		}
		// Running average: 90% previous value, 10% new sample.
		m_fpsra = (m_fpsra * 9 + m_fpsr) / 10;
		m_lmsr = bb_app.g_Millisecs();
		bb_graphics.g_SetColor(m_J_CLS_R, m_J_CLS_G, m_J_CLS_B);
		bb_graphics.g_SetAlpha(m_J_CLS_A);
		bb_graphics.g_DrawRect(-1.0f, -1.0f, bb_app.g_DeviceWidth() + 2, bb_app.g_DeviceHeight() + 2);
		bb_graphics.g_SetColor(255.0f, 255.0f, 255.0f);
		bb_graphics.g_SetAlpha(1.0f);
		if (m_J_WW != bb_app.g_DeviceWidth() || m_J_WH != bb_app.g_DeviceHeight()) {
			m_J_Loader = 1;
			m_J_WW = bb_app.g_DeviceWidth();
			m_J_WH = bb_app.g_DeviceHeight();
		}
		if (m_J_WW == 1920 && m_J_WH != 1080) {
		}
		float t_multi = 1.0f;
		if (bb_app.g_DeviceHeight() > bb_app.g_DeviceWidth()) {
			// In portrait the raw screen counts as 1.5 times larger, so things are drawn smaller.
			t_multi = 1.5f;
		}
		m_scaleX = (bb_app.g_DeviceWidth() - bb_.g_overscan * 2.0f) / (bb_.g_rawscrw * t_multi);
		m_scaleY = (bb_app.g_DeviceHeight() - bb_.g_overscan * 2.0f) / (bb_.g_rawscrh * t_multi);
		float t_rscaleX = bb_app.g_DeviceWidth() / (bb_.g_rawscrw * t_multi);
		float t_rscaleY = bb_app.g_DeviceHeight() / (bb_.g_rawscrh * t_multi);
		m_r = 1;
		if (bb_math.g_Abs2(m_scaleY - 1.0f) < bb_math.g_Abs2(m_scaleX - 1.0f)) {
			m_r = 2;
		}
		// Both axes share one factor, the larger one. When the two are equal, the factor nearer 1
		// wins. For 1280x720 on 640x480 with no overscan: scaleX 2, scaleY 1.5, so both become 2,
		// giving jscrw 640 and jscrh 360.
		if (m_scaleX > m_scaleY) {
			m_r = 1;
		}
		if (m_scaleY > m_scaleX) {
			m_r = 2;
		}
		if (m_r == 2) {
			m_scaleX = m_scaleY;
			t_rscaleX = t_rscaleY;
			bb_.g_jscrw = bb_app.g_DeviceWidth() / t_rscaleX;
			bb_.g_jscrh = bb_app.g_DeviceHeight() / t_rscaleX;
		}
		if (m_r == 1) {
			m_scaleY = m_scaleX;
			bb_.g_jscrw = bb_app.g_DeviceWidth() / t_rscaleX;
			bb_.g_jscrh = bb_app.g_DeviceHeight() / t_rscaleX;
		}
		m_Orientation = 1;
		if (bb_.g_jscrh > bb_.g_jscrw) {
			m_Orientation = 0;
		}
		// Vertical offset equals overscan scaled by height/width. For 1280x720 with overscan 64 it
		// is 36.
		float t_o2 = bb_.g_overscan * ((float) bb_app.g_DeviceHeight() / bb_app.g_DeviceWidth());
		// Each queued sprite takes 15 floats; negative type codes mark rect, ellipse and line.
		if (m_sprtup > 0) {
			m_n = 0;
			while (m_n <= m_sprtup - 15) {
				bb_graphics.g_SetAlpha(m_sprt[m_n + 7]);
				bb_graphics.g_SetColor(m_sprt[m_n + 10], m_sprt[m_n + 11], m_sprt[m_n + 12]);
				float t_5 = m_sprt[m_n];
				if (t_5 == -3717.0f) {
					bb_graphics.g_DrawRect(m_sprt[m_n + 1] * m_scaleX + bb_.g_overscan,
							m_sprt[m_n + 2] * m_scaleY + t_o2, m_sprt[m_n + 4] * m_scaleX, m_sprt[m_n + 5] * m_scaleY);
				} else if (t_5 == -3716.0f) {
					bb_graphics.g_DrawEllipse(m_sprt[m_n + 1] * m_scaleX + bb_.g_overscan,
							m_sprt[m_n + 2] * m_scaleY + t_o2, m_sprt[m_n + 4] * m_scaleX, m_sprt[m_n + 5] * m_scaleY);
				} else if (t_5 == -3715.0f) {
					bb_graphics.g_DrawLine(m_sprt[m_n + 1] * m_scaleX + bb_.g_overscan,
							m_sprt[m_n + 2] * m_scaleY + t_o2, m_sprt[m_n + 4] * m_scaleX + bb_.g_overscan,
							m_sprt[m_n + 5] * m_scaleY + t_o2);
				} else if (m_sprt[m_n] > -1.0f && m_img[(int) m_sprt[m_n]] != null) {
					bb_graphics.g_DrawImage2(m_img[(int) m_sprt[m_n]], m_sprt[m_n + 1] * m_scaleX + bb_.g_overscan,
							m_sprt[m_n + 2] * m_scaleY + t_o2, m_sprt[m_n + 3],
							m_sprt[m_n + 4] * m_scaleX * m_J_RetinaD, m_sprt[m_n + 5] * m_scaleY * m_J_RetinaD,
							(int) m_sprt[m_n + 6]);
				}
				m_n += 15;
			}
		}
		bb_graphics.g_SetAlpha(0.5f);
		bb_graphics.g_SetColor(255.0f, 255.0f, 255.0f);
		return 0;
	}

	int m_ScreenshotMode = 0;
	int m_J_MusicPlaying = 0;
	int m_lmsu = 0;
	int m_fpsu = 0;
	int m_fpsua = 0;

	int m_mx = 0;
	int m_mwx = 0;
	int m_my = 0;
	int m_mwy = 0;
	int m_md = 0;
	int m_mdAll = 0;
	int m_mdAll2 = 0;
	int[] m_td = new int[10];
	int[] m_tx = new int[10];
	int[] m_ty = new int[10];
	int m_mdis = 0;//Mouse Disabled
	int m_mdel = 0;
	int m_kdis = 0;//Keyboard Disabled
	int m_CreditsOn = 0;
	int m_OptionsOn = 0;
	int m_BadgesOn = 0;
	float m_bgraim = 0.0f;
	float m_bggaim = 0.0f;
	float m_bgbaim = 0.0f;
	float m_bgr = 0.0f;
	float m_bgg = 0.0f;
	float m_bgb = 0.0f;
	float m_J_ClipA = 0.0f;
	float m_J_ClipB = 0.0f;
	float m_J_ClipC = 0.0f;
	float m_J_ClipD = 0.0f;
	float m_J_Scale_X = 0.0f;
	float m_J_Scale_Y = 0.0f;
	float m_J_Rot = 0.0f;
	float m_J_R = 0.0f;
	float m_J_G = 0.0f;
	float m_J_B = 0.0f;
	float m_J_A = 0.0f;
	int m_J_Blend = 0;
	float m_BadgesIn = 0.0f;
	float m_BarWide = 0.0f;
	float m_dx = 0.0f;
	int m_CogOpt = 1;
	int m_LChan = 0;
	c_Sound[] m_sfx = new c_Sound[200];
	int m_t = 0;

	int m_s = 0;
	int m_l = 0;
	int m_m = 0;
	float m_MenuAccel = 0.0f;
	float m_MenuScroll = 0.0f;
	int m_y = 0;
	int m_x = 0;
	float m_CogSpin = 0.0f;
	int m_mcx = 0;
	int m_mcy = 0;
	int m_e = 0;
	int m_d = 0;
	int m_u = 0;
	float m_cx = 0.0f;
	float m_cy = 0.0f;
	float m_dy = 0.0f;

	int m_q = 0;
	float m_plr[] = new float[512];
	float m_credscrA = 0.0f;
	int m_credscrB = 0;
	int m_p = 0;
	int m_Score = 0;
	int m_Dead = 0;
	int m_wr = 0;
	float m_scrx = 0.0f;
	float m_aimx = 0.0f;
	float m_scry = 0.0f;
	float m_aimy = 0.0f;
	float m_gbz = 31.0f;
	float m_ControlX = 0.0f;
	float m_ControlY = 0.0f;
	float m_ControlY2 = 0.0f;
	float m_ControlX2 = 0.0f;
	int m_RoomID = 0;
	/**
	 * The grid is 32 by 32 rooms of 1920 ints each, laid out as 16 by 12 cells of 10 ints. Slot 0
	 * of a cell is the tile value, slot 1 its rotation and slot 7 its hit points. For example,
	 * room 2,1 cell 3,2 sits at (1*32+2)*1920 + (2*16+3)*10 = 65630.
	 */
	int m_grid[] = new int[2006000];
	int m_i = 0;
	float[] m_obj = new float[2500];
	int m_f = 0;

	int m_MostParticles = 250;
	// Ten floats per particle: type, x, y, dx, dy, rotation, spin, alpha, colour, size/value
	float m_Part[] = new float[5100];
	int m_Lives = 0;
	int m_Intro = 0;

	int m_EndofGame = 0;

	int m_Mat[] = new int[100];
	int m_fba = 0;
	int m_fbb = 0;
	int m_k = 0;
	int m_ShowScore = 0;
	int m_PausedMenu = 0;
	int m_o = 0;
	float m_PauseRot = 0.0f;
	float m_PauseRotB = 0.0f;
	float m_PausePulse = 25.0f;
	float m_PauseRotC = 0.0f;

	float m_PauseWave = 25.0f;
	float m_PauseBit[] = new float[512];
	int m_Ending = 0;

	int[] m_RoomHole = new int[5];

	int m_CreditsIn = 0;

	int m_credx = 0;
	int m_credy = 0;
	int m_z = 0;
	/**
	 * Slide-in progress of the options panel. 30 means fully shown and accepting input.
	 */
	int m_OptionsIn = 0;
	int m_Okdis = 0;
	int m_Omdis = 0;
	int m_OptionsSelect = 0;
	int m_DPadX = 0;
	int m_DPadY = 0;
	float m_DPadZ = 0.0f;
	float m_J_AX = 0.0f;
	float m_J_AY = 0.0f;
	float m_J_AXU = 0.0f;
	float m_J_AYU = 0.0f;

	/**
	 * An fn of 1 turns on iCade keyboard input and 0 turns it off. Any other value does nothing.
	 */
	public final int p_iCade(int t_fn){
		if(t_fn==1){
			bb_input.g_EnableKeyboard();
			bb_.g_iCadeControls=1;
			// drain any characters still waiting in the keyboard buffer
			do{
				m_a=bb_input.g_GetChar();
			}while(!(m_a==0));
		}
		if(t_fn==0){
			bb_input.g_DisableKeyboard();
			bb_.g_iCadeControls=0;
			// Clears m_but[0..18] only, and m_but[19] keeps its value.
			for(m_n=0;m_n<=18;m_n=m_n+1){
				m_but[m_n]=0;
			}
		}
		return 0;
	}

	/**
	 * The save string is pipe-separated: 25 settings, their checksum, 8 badge words, their
	 * checksum, then 1005 groups of 20 high-score values, each group followed by its own checksum.
	 * The reader must walk the fields in exactly this order.
	 */
	public final int p_Save(){
		String t_d="";
		int t_chk=0;
		for(m_n=0;m_n<=24;m_n=m_n+1){
			t_d=t_d+String.valueOf(m_Set[m_n])+"|";
			// Each setting is weighted by its index, so m_Set[0] never affects the checksum. With
			// Set[2]=5 and Set[3]=1 the sum is 5*2+1*3=13. The sum is an int and wraps silently on
			// overflow.
			t_chk=t_chk+m_Set[m_n]*m_n;
		}
		t_d=t_d+String.valueOf(t_chk)+"|";
		t_chk=0;
		// badges are packed 32 to an int
		for(m_w=0;m_w<=7;m_w=m_w+1){
			m_v=0;
			for(m_b=0;m_b<=31;m_b=m_b+1){
				// The bits are disjoint, so adding works like OR. Setting bit 31 makes the word
				// negative, and it is written with a minus sign.
				m_v=((m_Badge[m_w*32+m_b]?1:0)<<m_b)+m_v;
			}
			t_d=t_d+String.valueOf(m_v)+"|";
			t_chk=t_chk+m_v;
		}
		t_d=t_d+String.valueOf(t_chk)+"|";
		t_chk=0;
		c_StringStack t_w=new c_StringStack().m_StringStack_new2();
		// Reads m_High[0..10049] and m_High[10000..20049], well inside the 55550 slots. The two
		// ranges overlap at 10000..10049.
		for(m_g=0;m_g<=1004;m_g=m_g+1){
			for(m_h=0;m_h<=9;m_h=m_h+1){
				t_w.p_Push7(String.valueOf(m_High[m_g*10+m_h]));
				t_w.p_Push7("|");
				// The weights differ per pair. For g=2 and h=1 the first value counts 5 times and
				// the second counts 6 times.
				t_chk=t_chk+m_High[m_g*10+m_h]*(m_h+4);
				t_w.p_Push7(String.valueOf(m_High[m_g*10+m_h+10000]));
				t_w.p_Push7("|");
				t_chk=t_chk+m_High[m_g*10+m_h+10000]*(m_g+m_h+3);
			}
			t_w.p_Push7(String.valueOf(t_chk));
			t_w.p_Push7("|");
			t_chk=0;
		}
		String t_ww=t_w.p_Join("");
		t_d=t_d+t_ww;
		if(bb_.g_DebugMode==1){
			bb_std_lang.print(t_d);
		}
		bb_app.g_SaveState(t_d);
		return 0;
	}

	@Override
	public final int p_OnSuspend(){
		p_iCade(0);
		if(m_GameMode<10){
			m_Paused=0;
			m_PausedMove=0;
			m_PausedIn=0;
		}
		if(m_GameMode>9){
			m_Paused=1;
			m_PausedMove=1;
			m_PausedIn=(int)((float)(bb_.g_jscrh)/2.0f);
		}
		bb_app.g_SetUpdateRate(5);
		p_Save();
		return 0;
	}

	@Override
	public final int p_OnResume(){
		if(m_GameMode<10){
			m_Paused=0;
			m_PausedMove=0;
			m_PausedIn=0;
		}
		if(m_GameMode>9){
			m_Paused=1;
			m_PausedMove=1;
			m_PausedIn=(int)((float)(bb_.g_jscrh)/2.0f);
		}
		// Restores the same pause state as suspend, so a resumed game stays paused.
		bb_app.g_SetUpdateRate(60);
		p_iCade(0);
		return 0;
	}

	public final int p_FullscreenFlip(){
		return 0;
	}

	public final float p_StickY(int t_fStick,int t_fController){
		if(t_fController>-1){
			return bb_input.g_JoyY(t_fStick,t_fController);
		}
		return .0f;
	}

	public final float p_StickX(int t_fStick,int t_fController){
		if(t_fController>-1){
			return bb_input.g_JoyX(t_fStick,t_fController);
		}
		return .0f;
	}

	/**
	 * Returns 1 if any mapped source is held. Controller -1 checks only keys and m_but, and
	 * controllers below -1 always return 0.
	 */
	public final int p_PlayKey(int t_fn,int t_fAllowStick,int t_fController){
		int t_fout=0;
		if(t_fController>-1){
			if(bb_.g_iCadeControls==0){
				int t_1=t_fn;
				if(t_1==0){
					// Sticks count only past 0.4 in either direction and only when t_fAllowStick
					// is 1.
					if(((bb_input.g_KeyDown(38))!=0) || ((bb_input.g_KeyDown(87))!=0) || ((bb_input.g_JoyDown(9,t_fController))!=0) || (p_StickY(0,t_fController)<-0.4f && t_fAllowStick==1) || ((m_but[0])!=0)){
						t_fout=1;
					}
				}else if(t_1==3){
					if(((bb_input.g_KeyDown(37))!=0) || ((bb_input.g_KeyDown(65))!=0) || ((bb_input.g_JoyDown(8,t_fController))!=0) || (p_StickX(0,t_fController)<-0.4f && t_fAllowStick==1) || ((m_but[3])!=0)){
						t_fout=1;
					}
				}else if(t_1==5){
					if(((bb_input.g_KeyDown(39))!=0) || ((bb_input.g_KeyDown(68))!=0) || ((bb_input.g_JoyDown(10,t_fController))!=0) || (p_StickX(0,t_fController)>0.4f && t_fAllowStick==1) || ((m_but[5])!=0)){
						t_fout=1;
					}
				}else if(t_1==8){
					if(((bb_input.g_KeyDown(40))!=0) || ((bb_input.g_KeyDown(83))!=0) || ((bb_input.g_JoyDown(11,t_fController))!=0) || (p_StickY(0,t_fController)>0.4f && t_fAllowStick==1) || ((m_but[8])!=0)){
						t_fout=1;
					}
				}else if(t_1==10){
					if(((bb_input.g_KeyDown(90))!=0) || ((bb_input.g_KeyDown(74))!=0) || ((bb_input.g_KeyDown(32))!=0) || ((bb_input.g_KeyDown(13))!=0) || ((bb_input.g_JoyDown(0,t_fController))!=0) || ((m_but[10])!=0)){
						t_fout=1;
					}
				}else if(t_1==11){
					if(((bb_input.g_KeyDown(88))!=0) || ((bb_input.g_KeyDown(75))!=0) || ((bb_input.g_KeyDown(17))!=0) || ((bb_input.g_JoyDown(1,t_fController))!=0) || ((m_but[11])!=0)){
						t_fout=1;
					}
				}else if(t_1==12){
					if(((bb_input.g_KeyDown(67))!=0) || ((bb_input.g_KeyDown(76))!=0) || ((bb_input.g_KeyDown(16))!=0) || ((bb_input.g_JoyDown(2,t_fController))!=0) || ((m_but[12])!=0)){
						t_fout=1;
					}
				}else if(t_1==13){
					if(((bb_input.g_KeyDown(86))!=0) || ((bb_input.g_KeyDown(73))!=0) || ((bb_input.g_JoyDown(3,t_fController))!=0) || ((m_but[13])!=0)){
						t_fout=1;
					}
				}else if(t_1==14){
					if(((bb_input.g_KeyDown(66))!=0) || ((bb_input.g_KeyDown(85))!=0) || ((bb_input.g_JoyDown(4,t_fController))!=0) || ((m_but[14])!=0)){
						t_fout=1;
					}
				}else if(t_1==15){
					if(((bb_input.g_KeyDown(78))!=0) || ((bb_input.g_KeyDown(77))!=0) || ((bb_input.g_KeyDown(79))!=0) || ((bb_input.g_JoyDown(5,t_fController))!=0) || ((m_but[15])!=0)){
						t_fout=1;
					}
				}else if(t_1==98){
					if(bb_.g_isOuya==0){
						if(((bb_input.g_KeyDown(27))!=0) || ((bb_input.g_KeyDown(192))!=0) || ((bb_input.g_KeyDown(46))!=0) || ((bb_input.g_KeyDown(8))!=0) || ((bb_input.g_JoyDown(6,t_fController))!=0) || ((bb_input.g_JoyDown(7,t_fController))!=0) || ((bb_input.g_JoyDown(14,t_fController))!=0) || ((m_but[16])!=0) || ((m_but[17])!=0) || ((m_but[19])!=0)){
							t_fout=1;
						}
					}else if(bb_.g_isOuya==1){
						if(((bb_input.g_KeyDown(27))!=0) || ((m_but[19])!=0) || ((bb_input.g_JoyDown(6,t_fController))!=0)){
							t_fout=1;
						}
					}
				}else if(t_1==99){
					if(bb_.g_isOuya==0){
						if(((bb_input.g_KeyDown(27))!=0) || ((bb_input.g_KeyDown(192))!=0) || ((bb_input.g_KeyDown(46))!=0) || ((bb_input.g_KeyDown(8))!=0) || ((bb_input.g_JoyDown(6,t_fController))!=0) || ((bb_input.g_JoyDown(7,t_fController))!=0) || ((bb_input.g_JoyDown(14,t_fController))!=0) || ((m_but[16])!=0) || ((m_but[17])!=0) || ((m_but[19])!=0)){
							t_fout=1;
						}
					}else if(bb_.g_isOuya==1){
						if(((bb_input.g_KeyDown(27))!=0) || ((m_but[19])!=0) || ((bb_input.g_JoyDown(6,t_fController))!=0) || ((bb_input.g_JoyDown(7,t_fController))!=0)){
							t_fout=1;
						}
					}
				}
			}
			// In iCade mode the letter keys are ignored, leaving only the arrow, space, enter,
			// control and shift keys.
			if(bb_.g_iCadeControls==1){
				int t_2=t_fn;
				if(t_2==0){
					if(((bb_input.g_KeyDown(38))!=0) || ((bb_input.g_JoyDown(9,t_fController))!=0) || ((m_but[0])!=0)){
						t_fout=1;
					}
				}else if(t_2==3){
					if(((bb_input.g_KeyDown(37))!=0) || ((bb_input.g_JoyDown(8,t_fController))!=0) || ((m_but[3])!=0)){
						t_fout=1;
					}
				}else if(t_2==5){
					if(((bb_input.g_KeyDown(39))!=0) || ((bb_input.g_JoyDown(10,t_fController))!=0) || ((m_but[5])!=0)){
						t_fout=1;
					}
				}else if(t_2==8){
					if(((bb_input.g_KeyDown(40))!=0) || ((bb_input.g_JoyDown(11,t_fController))!=0) || ((m_but[8])!=0)){
						t_fout=1;
					}
				}else if(t_2==10){
					if(((bb_input.g_KeyDown(32))!=0) || ((bb_input.g_KeyDown(13))!=0) || ((bb_input.g_JoyDown(0,t_fController))!=0) || ((m_but[10])!=0)){
						t_fout=1;
					}
				}else if(t_2==11){
					if(((bb_input.g_KeyDown(17))!=0) || ((bb_input.g_JoyDown(1,t_fController))!=0) || ((m_but[11])!=0)){
						t_fout=1;
					}
				}else if(t_2==12){
					if(((bb_input.g_KeyDown(16))!=0) || ((bb_input.g_JoyDown(2,t_fController))!=0) || ((m_but[12])!=0)){
						t_fout=1;
					}
				}else if(t_2==13){
					if(((bb_input.g_JoyDown(3,t_fController))!=0) || ((m_but[13])!=0)){
						t_fout=1;
					}
				}else if(t_2==14){
					if(((bb_input.g_JoyDown(4,t_fController))!=0) || ((m_but[14])!=0)){
						t_fout=1;
					}
				}else if(t_2==15){
					if(((bb_input.g_JoyDown(5,t_fController))!=0) || ((m_but[15])!=0)){
						t_fout=1;
					}
				}else if(t_2==99){
					if(((bb_input.g_KeyDown(27))!=0) || ((bb_input.g_KeyDown(46))!=0) || ((bb_input.g_KeyDown(8))!=0) || ((bb_input.g_JoyDown(7,t_fController))!=0) || ((bb_input.g_JoyDown(6,t_fController))!=0) || ((bb_input.g_JoyDown(14,t_fController))!=0) || ((m_but[16])!=0) || ((m_but[17])!=0) || ((m_but[19])!=0)){
						t_fout=1;
					}
				}
			}
		}
		if(t_fController==-1){
			if(bb_.g_iCadeControls==0){
				int t_3=t_fn;
				if(t_3==0){
					if(((bb_input.g_KeyDown(38))!=0) || ((bb_input.g_KeyDown(87))!=0) || ((m_but[0])!=0)){
						t_fout=1;
					}
				}else if(t_3==3){
					if(((bb_input.g_KeyDown(37))!=0) || ((bb_input.g_KeyDown(65))!=0) || ((m_but[3])!=0)){
						t_fout=1;
					}
				}else if(t_3==5){
					if(((bb_input.g_KeyDown(39))!=0) || ((bb_input.g_KeyDown(68))!=0) || ((m_but[5])!=0)){
						t_fout=1;
					}
				}else if(t_3==8){
					if(((bb_input.g_KeyDown(40))!=0) || ((bb_input.g_KeyDown(83))!=0) || ((m_but[8])!=0)){
						t_fout=1;
					}
				}else if(t_3==10){
					if(((bb_input.g_KeyDown(90))!=0) || ((bb_input.g_KeyDown(74))!=0) || ((bb_input.g_KeyDown(32))!=0) || ((bb_input.g_KeyDown(13))!=0) || ((m_but[10])!=0)){
						t_fout=1;
					}
				}else if(t_3==11){
					if(((bb_input.g_KeyDown(88))!=0) || ((bb_input.g_KeyDown(75))!=0) || ((bb_input.g_KeyDown(17))!=0) || ((m_but[11])!=0)){
						t_fout=1;
					}
				}else if(t_3==12){
					if(((bb_input.g_KeyDown(67))!=0) || ((bb_input.g_KeyDown(76))!=0) || ((bb_input.g_KeyDown(16))!=0) || ((m_but[12])!=0)){
						t_fout=1;
					}
				}else if(t_3==13){
					if(((bb_input.g_KeyDown(86))!=0) || ((bb_input.g_KeyDown(73))!=0) || ((m_but[13])!=0)){
						t_fout=1;
					}
				}else if(t_3==14){
					if(((bb_input.g_KeyDown(66))!=0) || ((bb_input.g_KeyDown(85))!=0) || ((m_but[14])!=0)){
						t_fout=1;
					}
				}else if(t_3==15){
					if(((bb_input.g_KeyDown(78))!=0) || ((bb_input.g_KeyDown(77))!=0) || ((bb_input.g_KeyDown(79))!=0) || ((m_but[15])!=0)){
						t_fout=1;
					}
				}else if(t_3==99){
					if(bb_.g_isOuya==0){
						if(((bb_input.g_KeyDown(27))!=0) || ((bb_input.g_KeyDown(192))!=0) || ((bb_input.g_KeyDown(46))!=0) || ((bb_input.g_KeyDown(8))!=0) || ((m_but[16])!=0) || ((m_but[17])!=0) || ((m_but[19])!=0)){
							t_fout=1;
						}
					}else if(bb_.g_isOuya==1){
						// Returns the raw m_but value rather than 1.
						t_fout=m_but[19];
					}
				}
			}
			if(bb_.g_iCadeControls==1){
				int t_4=t_fn;
				if(t_4==0){
					if(bb_input.g_KeyDown(38)!=0 || m_but[0]!=0){
						t_fout=1;
					}
				}else if(t_4==3){
					if(bb_input.g_KeyDown(37)!=0 || m_but[3]!=0){
						t_fout=1;
					}
				}else if(t_4==5){
					if(bb_input.g_KeyDown(39)!=0 || m_but[5]!=0){
						t_fout=1;
					}
				}else if(t_4==8){
					if(bb_input.g_KeyDown(40)!=0 || m_but[8]!=0){
						t_fout=1;
					}
				}else if(t_4==10){
					if(bb_input.g_KeyDown(32)!=0 || bb_input.g_KeyDown(13)!=0 || m_but[10]!=0){
						t_fout=1;
					}
				}else if(t_4==11){
					if(bb_input.g_KeyDown(17)!=0 || m_but[11]!=0){
						t_fout=1;
					}
				}else if(t_4==12){
					if(bb_input.g_KeyDown(16)!=0 || m_but[12]!=0){
						t_fout=1;
					}
				}else if(t_4==13){
					t_fout=m_but[13];
				}else if(t_4==14){
					t_fout=m_but[14];
				}else if(t_4==15){
					t_fout=m_but[15];
				}else if(t_4==99){
					if(bb_input.g_KeyDown(27)!=0 || bb_input.g_KeyDown(46)!=0 || bb_input.g_KeyDown(8)!=0 || m_but[16]!=0 || m_but[17]!=0 || m_but[19]!=0){
						t_fout=1;
					}
				}
			}
		}
		return t_fout;
	}

	/**
	 * Sums controllers 0 to 3. Keys and m_but are checked in every call, so one held keyboard key
	 * returns 4, and callers should test for a value above 0, not 1.
	 */
	public final int p_PlayKeyAll(int t_fn,int t_fAllowStick){
		int t_fout=0;
		for(int t_fstick=0;t_fstick<=3;t_fstick=t_fstick+1){
			t_fout+=p_PlayKey(t_fn,t_fAllowStick,t_fstick);
		}
		return t_fout;
	}

	/**
	 * Restores unit scale, no rotation, white colour, full alpha and blend mode 1.
	 */
	public final int p_ResetDraw(){
		m_J_Scale_X=1.0f;
		m_J_Scale_Y=1.0f;
		m_J_Rot=0.0f;
		m_J_R=255.0f;
		m_J_G=255.0f;
		m_J_B=255.0f;
		m_J_A=1.0f;
		m_J_Blend=1;
		return 0;
	}

	public final int p_CLS2D(float t_fr,float t_fg,float t_fb,float t_fa){
		m_J_ClipA=0.0f;
		m_J_ClipB=0.0f;
		// The clip rectangle is reset to the full screen on every clear.
		m_J_ClipC=(float)bb_.g_jscrw;
		m_J_ClipD=(float)bb_.g_jscrh;
		// a red value of -3717 or less keeps the previous clear colour
		if(t_fr>-3717.0f){
			m_J_CLS_R=t_fr;
			m_J_CLS_G=t_fg;
			m_J_CLS_B=t_fb;
			m_J_CLS_A=t_fa;
		}
		p_ResetDraw();
		m_sprtup=0;
		return 0;
	}

	public final int p_DoBG(int t_fr,int t_fg,int t_fb,float t_fa){
		// -123 leaves the corresponding target unchanged
		if(t_fr>-123){
			m_bgraim=(float)t_fr;
		}
		if(t_fg>-123){
			m_bggaim=(float)t_fg;
		}
		if(t_fb>-123){
			m_bgbaim=(float)t_fb;
		}
		// Each call moves a third of a percent... rather, each call closes 1/30 of the remaining
		// gap. Starting at 0 with a target of 255, the value is 8.5 after one call.
		m_bgr=m_bgr-(m_bgr-m_bgraim)/30.0f;
		m_bgg=m_bgg-(m_bgg-m_bggaim)/30.0f;
		m_bgb=m_bgb-(m_bgb-m_bgbaim)/30.0f;
		// An alpha of -123 means fully opaque. Anything else is clamped to the range 0 to 1.
		if(t_fa==-123.0f){
			t_fa=1.0f;
		}
		if(t_fa<0.0f){
			t_fa=0.0f;
		}
		if(t_fa>1.0f){
			t_fa=1.0f;
		}
		p_CLS2D(m_bgr,m_bgg,m_bgb,t_fa);
		return 0;
	}

	public final int p_Alpha(float t_fa){
		m_J_A=t_fa;
		return 0;
	}

    // Queues one sprite as a 15-float record in m_sprt.
    public final int p_DrawImg(int t_fi,float t_fx,float t_fy,float t_ff){
        // Slots are 0 image, 1-2 position, 3 rotation, 4-5 scale, 6 frame, 7 alpha, 10-12 RGB and
        // 13 blend, while 8, 9 and 14 keep whatever they held. 37485 is 37500 minus 15, so up to
        // 2500 records fit, and any later call is dropped without error.
        if(m_sprtup<37485){
            m_sprt[m_sprtup]=(float)(t_fi);
            m_sprt[m_sprtup + 1]=t_fx;
            m_sprt[m_sprtup + 2]=t_fy;
            m_sprt[m_sprtup + 6]=t_ff;
            m_sprt[m_sprtup + 4]=m_J_Scale_X;
            m_sprt[m_sprtup + 5]=m_J_Scale_Y;
            m_sprt[m_sprtup + 3]=m_J_Rot;
            m_sprt[m_sprtup + 7]=m_J_A;
            m_sprt[m_sprtup + 10]=m_J_R;
            m_sprt[m_sprtup + 11]=m_J_G;
            m_sprt[m_sprtup + 12]=m_J_B;
            m_sprt[m_sprtup + 13]=(float)(m_J_Blend);
            m_sprtup+=15;
        }
        return 0;
    }

    // Moves the star field and wraps stars that leave the screen to the opposite side.
    public final int p_DoStars(float t_movex,float t_movey){
        p_ResetDraw();
        // The bound is inclusive, so 101 stars are moved. Each uses 10 floats: 0 frame, 1-2
        // position, 3 speed.
        for(int t_astar=0;t_astar<=this.m_MostStars;t_astar=t_astar+1){
            this.m_Star[t_astar*10+1]+=this.m_Star[t_astar*10+3]*t_movex;
            this.m_Star[t_astar*10+2]+=this.m_Star[t_astar*10+3]*t_movey;
            // A star past the margin moves by the full width plus both margins, so it lands just
            // inside the opposite margin and is not wrapped straight back. With g_jscrw 640 and no
            // overscan, x=-17 becomes 655, under the 656 limit. It then gets a new row, speed and
            // frame.
            if(this.m_Star[t_astar*10+1]<-(16.0f+bb_.g_overscan)){
                this.m_Star[t_astar*10+1]+=bb_.g_jscrw+(32.0f+bb_.g_overscan*2.0f);
                this.m_Star[t_astar*10+2]=bb_random.g_Rnd2(-8.0f,bb_.g_jscrh+8.0f);
                this.m_Star[t_astar*10+3]=bb_random.g_Rnd2(0.2f,0.8f);
                this.m_Star[t_astar*10]=(float)(p_Rand(0.0f,255.0f));
            }
            if(this.m_Star[t_astar*10+1]>bb_.g_jscrw+(16.0f+bb_.g_overscan)){
                this.m_Star[t_astar*10+1]-=bb_.g_jscrw+(32.0f+bb_.g_overscan*2.0f);
                this.m_Star[t_astar*10+2]=bb_random.g_Rnd2(-8.0f,bb_.g_jscrh+8.0f);
                this.m_Star[t_astar*10+3]=bb_random.g_Rnd2(0.2f,0.8f);
                this.m_Star[t_astar*10]=(float)(p_Rand(0.0f,255.0f));
            }
            if(this.m_Star[t_astar*10+2]<-(16.0f+bb_.g_overscan)){
                this.m_Star[t_astar*10+2]+=bb_.g_jscrh+(32.0f+bb_.g_overscan*2.0f);
                this.m_Star[t_astar*10+1]=bb_random.g_Rnd2(-8.0f,bb_.g_jscrw+8.0f);
                this.m_Star[t_astar*10+3]=bb_random.g_Rnd2(0.2f,0.8f);
                this.m_Star[t_astar*10]=(float)(p_Rand(0.0f,255.0f));
            }
            if(this.m_Star[t_astar*10+2]>bb_.g_jscrh+(16.0f+bb_.g_overscan)){
                this.m_Star[t_astar*10+2]-=bb_.g_jscrh+(32.0f+bb_.g_overscan*2.0f);
                this.m_Star[t_astar*10+1]=bb_random.g_Rnd2(-8.0f,bb_.g_jscrw+8.0f);
                this.m_Star[t_astar*10+3]=bb_random.g_Rnd2(0.2f,0.8f);
                this.m_Star[t_astar*10]=(float)(p_Rand(0.0f,255.0f));
            }
            this.m_Star[t_astar*10+5]+=this.m_Star[t_astar*10+6];
            // Speed doubles as alpha, so slower stars get lower alpha.
            p_Alpha(this.m_Star[t_astar*10+3]);
            p_DrawImg(96,this.m_Star[t_astar*10+1],this.m_Star[t_astar*10+2],this.m_Star[t_astar*10]);
        }
        p_ResetDraw();
        return 0;
    }

    // -3717 marks an argument as not given.
    public final int p_SetSize(float t_fx,float t_fy){
        // Y takes X first, so one argument gives a uniform scale.
        this.m_J_Scale_X=t_fx;
        this.m_J_Scale_Y=t_fx;
        if(t_fy>-3717.0f){
            this.m_J_Scale_Y=t_fy;
        }
        return 0;
    }

    public final int p_SetCol(float t_fr,float t_fg,float t_fb,float t_fa){
        this.m_J_R=t_fr;
        this.m_J_G=t_fg;
        this.m_J_B=t_fb;
        // Alpha keeps its previous value when omitted.
        if(t_fa>-3717.0f){
            this.m_J_A=t_fa;
        }
        return 0;
    }

    public final int p_Rect(float t_fx,float t_fy,float t_fw,float t_fh){
        if(this.m_sprtup<37485){
            // -3717 in the image slot marks a rectangle, and slots 4-5 hold width and height
            // instead of scale.
            this.m_sprt[this.m_sprtup]=-3717.0f;
            this.m_sprt[this.m_sprtup + 1]=t_fx;
            this.m_sprt[this.m_sprtup + 2]=t_fy;
            this.m_sprt[this.m_sprtup + 6]=0.0f;
            this.m_sprt[this.m_sprtup + 4]=t_fw;
            this.m_sprt[this.m_sprtup + 5]=t_fh;
            this.m_sprt[this.m_sprtup + 3]=this.m_J_Rot;
            this.m_sprt[this.m_sprtup + 7]=this.m_J_A;
            this.m_sprt[this.m_sprtup + 10]=this.m_J_R;
            this.m_sprt[this.m_sprtup + 11]=this.m_J_G;
            this.m_sprt[this.m_sprtup + 12]=this.m_J_B;
            this.m_sprt[this.m_sprtup + 13]=(float)(this.m_J_Blend);
            this.m_sprtup+=15;
        }
        return 0;
    }

    public final int p_MouseIn(float t_fx,float t_fy,float t_fw,float t_fh){
        int t_fo=0;
        // Any of the ten active touch points strictly inside gives 1, so points on the edge don't
        // count.
        for(int t_fn=0;t_fn<=9;t_fn=t_fn+1){
            if(this.m_td[t_fn]!=0){
                if(this.m_tx[t_fn]>t_fx){
                    if(this.m_ty[t_fn]>t_fy){
                        if(this.m_tx[t_fn]<t_fx+t_fw){
                            if(this.m_ty[t_fn]<t_fy+t_fh){
                                t_fo=1;
                            }
                        }
                    }
                }
            }
        }
        return t_fo;
    }

    public final int p_PlaySFX(int t_fs,float t_fpitch,float t_fvol,float t_fpan){
        // Sound plays only while m_Set[5] is 1 or 2.
        if(this.m_Set[5]==1 || this.m_Set[5]==2){
            // This cycles channels 0 to 23 and stops whatever still plays there, so the 25th sound
            // cuts off the oldest.
            this.m_LChan=(this.m_LChan+1)%24;
            if(this.m_LChan<0){
                this.m_LChan=0;
            }
            if(this.m_LChan>31){
                this.m_LChan=0;
            }
            bb_audio.g_StopChannel(this.m_chan[this.m_LChan]);
            bb_audio.g_PlaySound(this.m_sfx[t_fs],this.m_chan[this.m_LChan],0);
            bb_audio.g_SetChannelRate(this.m_chan[this.m_LChan],t_fpitch);
            bb_audio.g_SetChannelVolume(this.m_chan[this.m_LChan],t_fvol);
            bb_audio.g_SetChannelPan(this.m_chan[this.m_LChan],t_fpan);
        }
        return 0;
    }

    public final int p_MouseIn_Centered(float t_fx,float t_fy,float t_fw,float t_fh){
        int t_fo=0;
        for(int t_fn=0;t_fn<=9;t_fn=t_fn+1){
            if(this.m_td[t_fn]!=0){
                if(this.m_tx[t_fn]>t_fx-t_fw*0.5f){
                    if(this.m_ty[t_fn]>t_fy-t_fh*0.5f){
                        if(this.m_tx[t_fn]<t_fw*0.5f+t_fx){
                            if(this.m_ty[t_fn]<t_fh*0.5f+t_fy){
                                t_fo=1;
                            }
                        }
                    }
                }
            }
        }
        return t_fo;
    }

    // Pads the number on the left with the given text to t_fd characters.
    public final String p_rstr(int t_fn,int t_fd,String t_ftxt){
        String t_fout=t_ftxt;
        // This uses the m_n field as its counter, so m_n is overwritten. Building t_fd+1 pad
        // copies lets the slice keep exactly t_fd characters, so p_rstr(42,5,"0") gives "00042".
        // Longer numbers lose leading digits: p_rstr(12345,3,"0") gives "345".
        for(this.m_n=1;this.m_n<=t_fd;this.m_n=this.m_n+1){
            t_fout=t_fout+t_ftxt;
        }
        t_fout=t_fout+String.valueOf(t_fn);
        return bb_std_lang.slice(t_fout,-t_fd);
    }

    public final int p_Text(float t_fx,float t_fy,String t_ftxt,float t_fc,float t_fcy,int t_plusfont){
        // The leading space advances one glyph without being drawn. The first pass measures it
        // plus all but the last character, so it counts as many glyphs as the text has.
        String s=" "+t_ftxt;
        int t_fwt=0;
        float t_fw=.0f;
        int t_fl=0;
        // First pass measures the text width for alignment.
        for(int t_fn=0;t_fn<=s.length()-2;t_fn=t_fn+1){
            int t_fv=(int)(s.charAt(t_fn))-32;
            t_fw=0.0f;
            if(t_fv==140){
                t_fn+=1;
                t_fw=2.0f;
            }
            if(t_fv==77 || t_fv==87){
                t_fw=2.0f;
            }
            if(t_fv==45 || t_fv==55){
                t_fw=1.0f;
            }
            if(t_fv==70 || t_fv==73 || t_fv==76){
                t_fw=-3.0f;
            }
            if(t_fv==83 || t_fv==74 || t_fv==75 || t_fv==82 || t_fv==84 || t_fv==78 || t_fv==90){
                t_fw=-1.0f;
            }
            // m_imgd holds three ints per font: the first is glyph width and the second glyph
            // height.
            t_fwt=(int)((float)(t_fwt)+((float)(this.m_imgd[this.m_J_Font*3])+t_fw)*this.m_J_Scale_X);
        }
        // At rotation 0 the start moves left by t_fc times half the measured width, so 0 is left,
        // 1 centred and 2 right aligned. t_fcy of 1 leaves y alone, and each unit away from 1
        // shifts it by half a glyph height.
        float t_fsx=t_fx+(float)Math.sin((-this.m_J_Rot-90.0f)*bb_std_lang.D2R)*(float)(t_fwt)*(t_fc/2.0f);
        float t_fsy=t_fy-(float)Math.cos((-this.m_J_Rot-90.0f)*bb_std_lang.D2R)*(float)(t_fwt)*(t_fc/2.0f);
        t_fsx+=(float)Math.sin(-this.m_J_Rot*bb_std_lang.D2R)*((float)(this.m_imgd[this.m_J_Font*3+1])*this.m_J_Scale_Y)*((t_fcy-1.0f)/2.0f);
        t_fsy-=(float)Math.cos(-this.m_J_Rot*bb_std_lang.D2R)*((float)(this.m_imgd[this.m_J_Font*3+1])*this.m_J_Scale_Y)*((t_fcy-1.0f)/2.0f);
        t_fx=t_fsx;
        t_fy=t_fsy;
        int ch=0;
        for(int t_fn=0;t_fn<=s.length()-1;t_fn=t_fn+1){
            int t_fv=(int)(s.charAt(t_fn))-32;
            t_fw=0.0f;
            // Two-character codes select button glyphs.
            if(t_fv==140){
                t_fn+=1;
                t_fw=4.0f;
                t_fv=(int)(s.charAt(t_fn));
                ch=t_fv;
                if(ch==74){
                    t_fv=96;
                }else if(ch==75){
                    t_fv=97;
                }else if(ch==76){
                    t_fv=98;
                }else if(ch==73){
                    t_fv=99;
                }else if(ch==85){
                    t_fv=100;
                    t_fw=6.0f;
                }else if(ch==79){
                    t_fv=101;
                    t_fw=6.0f;
                }else if(ch==81){
                    t_fv=102;
                }else if(ch==69){
                    t_fv=103;
                }else if(ch==70){
                    t_fv=104;
                }else if(ch==87){
                    t_fv=105;
                }else if(ch==83){
                    t_fv=106;
                }else if(ch==65){
                    t_fv=107;
                }else if(ch==68){
                    t_fv=108;
                }
                // When m_KeyPadMouse is 0, the glyph 16 frames later is used.
                if(this.m_KeyPadMouse==0){
                    t_fv+=16;
                }
            }
            if(t_fv==77 || t_fv==87){
                t_fw=2.0f;
            }
            if(t_fv==45 || t_fv==55){
                t_fw=1.0f;
            }
            if(t_fv==70 || t_fv==73 || t_fv==76){
                t_fw=-3.0f;
            }
            if(t_fv==83 || t_fv==74 || t_fv==75 || t_fv==82 || t_fv==84 || t_fv==78 || t_fv==90){
                t_fw=-1.0f;
            }
            // A literal "\n" starts a new line.
            if(s.charAt(t_fn)=='\\' && t_fn+1<s.length() && s.charAt(t_fn+1)=='n'){
                t_fn+=1;
                // -32 skips both drawing and advancing for the 'n'. x restarts at the line start
                // plus one glyph, which matches the advance the leading space gave the first line.
                t_fv=-32;
                t_fl+=1;
                t_fx=t_fsx;
                t_fx+=(float)Math.sin((-this.m_J_Rot+180.0f)*bb_std_lang.D2R)*(((float)(this.m_imgd[this.m_J_Font*3+1])+t_fw)*this.m_J_Scale_Y*(float)(t_fl));
                t_fx+=(float)Math.sin((-this.m_J_Rot+90.0f)*bb_std_lang.D2R)*(((float)(this.m_imgd[this.m_J_Font*3])+t_fw)*this.m_J_Scale_X);
                t_fy=t_fsy;
                t_fy-=(float)Math.cos((-this.m_J_Rot+180.0f)*bb_std_lang.D2R)*(((float)(this.m_imgd[this.m_J_Font*3+1])+t_fw)*this.m_J_Scale_Y*(float)(t_fl));
            }
            // Frame 0 and codes of 128 or more are not drawn but still advance.
            if(t_fv>0 && t_fv<128){
                // t_plusfont picks another image, while the metrics stay those of m_J_Font.
                p_DrawImg(this.m_J_Font+t_plusfont,t_fx,t_fy,(float)(t_fv));
            }
            if(t_fv>-32){
                t_fx+=(float)Math.sin((-this.m_J_Rot+90.0f)*bb_std_lang.D2R)*(((float)(this.m_imgd[this.m_J_Font*3])+t_fw)*this.m_J_Scale_X);
                t_fy-=(float)Math.cos((-this.m_J_Rot+90.0f)*bb_std_lang.D2R)*(((float)(this.m_imgd[this.m_J_Font*3])+t_fw)*this.m_J_Scale_X);
            }
        }
        return 0;
    }

    public final int p_SetRot(float t_fr){
        // Stored negated, and p_Text negates it back for its trigonometry.
        this.m_J_Rot=-t_fr;
        return 0;
    }

    public final int p_MouseIn_Radius(float t_fx,float t_fy,float t_fw,float t_fh){
        int t_fo=0;
        // This is half the diagonal squared, so the circle passes through the corners of the w by
        // h box: w=6 and h=8 give 25, a radius of 5. Points on the edge count.
        float t_fda=t_fw/2.0f*(t_fw/2.0f)+t_fh/2.0f*(t_fh/2.0f);
        for(int t_fn=0;t_fn<=9;t_fn=t_fn+1){
            if(this.m_td[t_fn]!=0){
                if((float)(this.m_tx[t_fn]-t_fx)*(float)(this.m_tx[t_fn]-t_fx)+(float)(this.m_ty[t_fn]-t_fy)*(float)(this.m_ty[t_fn]-t_fy)<=t_fda){
                    t_fo=1;
                }
            }
        }
        return t_fo;
    }

// Main menu: the scrolling level wheel, the highscore text, the options cog, the badges
// screen with its scrolling credit text, and keyboard and mouse input.
 
 //Menu
 public final int p_Menu(){
  int t_Play=0;
  p_DoBG(0,0,80,-123);
  if (m_MenuIn<0){m_MenuIn+=0.25f;}
  m_BarWide=140+m_BadgesIn;
  if (m_kdis==0 && m_mdis==0 && p_PlayKeyAll(99,1)!=0 && bb_.g_isOuya==0){bb_std_lang.error("");}
  if (m_kdis==0 && m_mdis==0  && (p_PlayKeyAll(98,1)!=0 || bb_input.g_KeyDown(27)!=0) && bb_.g_isOuya==1){m_GameMode=4;m_kdis=1;m_mdis=1;}
  p_DoStars(-1,0);
  p_ResetDraw();p_SetSize(3,-3717);
  p_SetSize(1.5f+0,-3717);p_Alpha(0.75f);
  p_SetSize(2,-3717);p_Alpha(0.5f);
  p_SetSize(1.5f+0,-3717);p_Alpha(1);
  p_DrawImg(98,(bb_.g_jscrw-m_BarWide)*0.5f,80+m_MenuIn*12,0);
  p_ResetDraw();
  m_dx=bb_.g_jscrw-m_BarWide-m_MenuIn*8;
  //Options Overlay
  p_SetCol(255,255,255,0.2f);if (m_CogOpt==2){p_SetCol(255,255,255,1);}
  p_Rect(m_dx-2,-128,3,bb_.g_jscrh+128);
  p_SetCol(0,0,0,0.45f);if (m_CogOpt==2){p_SetCol(0,0,80,0.75f);}
  p_Rect(m_dx,-128,m_BarWide+32,bb_.g_jscrh+128);
  if (p_MouseIn(m_dx,-128,m_BarWide+32,bb_.g_jscrh)!=0 && m_CogOpt!=2 && m_mdis==0 && m_kdis==0){p_PlaySFX(99,1,1,0);m_CogOpt=2;m_kdis=1;m_mdis=1;}
  p_SetCol(100,255,100,0.5f);if (m_CogOpt!=1){p_SetCol(100,255,100,0);}
  p_SetSize(4,3);p_DrawImg(97,bb_.g_jscrw-m_BarWide/2.0f,bb_.g_jscrh-48,3);
  if (p_MouseIn_Centered(bb_.g_jscrw-m_BarWide/2.0f,bb_.g_jscrh-48,128,128)!=0 && m_mdis==0 && m_kdis==0 && m_CreditsOn==0 && m_OptionsOn==0 && m_BadgesOn==0){t_Play=1;m_CogOpt=1;m_mdis=1;p_PlaySFX(98,1,1,0);}
  if (p_MouseIn(m_dx,-128,m_BarWide+32,bb_.g_jscrh)!=0 && m_CogOpt==2 && m_mdis==0 && m_kdis==0 && m_CreditsOn==0 && m_OptionsOn==0 && m_BadgesOn==0){p_PlaySFX(99,1,1,0);m_CogOpt=2;m_kdis=1;m_mdis=1;t_Play=1;}
  
  //Score
  p_SetCol(255,200,100,1);p_SetSize(1.5f,-3717);
  m_g=(m_GameType-1)*10;
  // Score rows that fit the space, held to 1 to 10 to match the slots per level. For example, a
  // height of 480 gives 150 pixels of room.
  m_t=(int)(m_imgd[m_J_Font*3+1]*m_J_Scale_Y);
  m_s=(int)(bb_.g_jscrh-90-bb_.g_jscrh/2);
  m_l=(int)(float)Math.floor((float)(m_s/m_t));
  if (m_l<1){m_l=1;}
  if (m_l>10){m_l=10;}
  String t_ftxto="Top "+String.valueOf(m_l);
  if (m_l==1){t_ftxto="Highscore";}
  for (m_m=0;m_m<=m_l-1;m_m++){
   t_ftxto+="\\n"+p_rstr(m_High[m_g+m_m],11," ");
  }
  if ((m_CreditsOn==0 && m_OptionsOn==0) && m_MenuSelect<1001){p_Text(20+(bb_.g_jscrw-m_BarWide-m_MenuIn*4),60,t_ftxto,0,0,0);}
  p_SetCol(200,255,100,1);p_SetSize(1.5f,-3717);
   m_g+=10000;
   t_ftxto="Last "+String.valueOf(m_l);
   if (m_l==1){t_ftxto="Last";}
   for (m_m=0;m_m<=m_l-1;m_m++){
    t_ftxto+="\\n"+p_rstr(m_High[m_g+m_m],11," ");
   }
  //Move Menu Scroll
   p_ResetDraw();
   if (m_MenuAccel!=0){
    m_MenuScrollAim+=m_MenuAccel;
    // Drag momentum loses a quarter each frame and stops below 1, so a flick of 40 runs 40, 30,
    // 22.5, and so on.
    m_MenuAccel*=0.75f;
    if (bb_math.g_Abs2(m_MenuAccel)<1){m_MenuAccel=0;}
  }
  if (m_MenuScrollAim!=m_MenuScroll){
   // Eases the wheel toward its target by 1/8 of the gap each frame and snaps once within 0.5. For
   // example, a scroll of 0 with a target of -64 goes to -8, then -15, and so on.
   m_MenuScroll-=(m_MenuScroll-m_MenuScrollAim)/8;
   if (bb_math.g_Abs2(m_MenuScroll-m_MenuScrollAim)<0.5f){m_MenuScroll=m_MenuScrollAim;}
  }
   
  m_y=(int)(bb_.g_jscrh-64-m_MenuIn*8.0f);m_x=m_MenuIn*12+38;
  if (m_OptionsOn==0 && m_CreditsOn==0 && m_BadgesOn==0){
    //Cog
    p_SetCol(255,255,255,0.25f);if (m_CogOpt==0){p_SetCol(255,255,255,0.8f);}
    p_SetRot(0);p_SetSize(0.5f,-3717);
    p_DrawImg(85,m_x,m_y,1);p_ResetDraw();
    p_SetCol(255,255,255,1);p_SetSize(1.5f,-3717);if (m_CogOpt==0){m_CogSpin+=0.3f;m_CogSpin=m_CogSpin%360;}
    //Options
    if (bb_.g_isOuya==0){
     p_SetRot(m_CogSpin);p_DrawImg(95,m_x,m_y,8);p_SetRot(-m_CogSpin*2);p_DrawImg(95,m_x,m_y,9);p_SetRot(m_CogSpin*4);p_DrawImg(95,m_x,m_y,10);
     if (p_MouseIn_Centered(m_x,m_y,64,64)!=0 && m_mdis==0 && m_kdis==0 && m_OptionsOn==0 && m_CreditsOn==0 && m_BadgesOn==0){m_OptionsOn=1;m_mdis=1;p_PlaySFX(99,1,1,0);m_CogOpt=0;}
    }
    if (bb_.g_isOuya==1){
     p_SetSize(2.2f,-3717);p_SetRot(0);p_DrawImg(97,m_x,m_y,1);
     if (p_MouseIn_Centered(m_x,m_y,64,64)!=0 && m_mdis==0 && m_kdis==0 && m_OptionsOn==0 && m_CreditsOn==0 && m_BadgesOn==0){bb_std_lang.error("");}
    }

    p_SetCol(255,255,255,0.25f);if (m_CogOpt==1){p_SetCol(255,255,255,0.8f);}
    p_SetSize(1.5f+0.0625f,-3717);p_SetRot(m_MenuScroll);p_DrawImg(85,m_x,m_y,3);
    //Move WithMouse
    if (m_mdAll==0){m_mcx=-1;}
    if (p_MouseIn_Centered(m_x,m_y,500,500)!=0 && p_MouseIn_Centered(m_x,m_y,64,64)==0 && m_mdis<1){
    	if (m_mcx==-1){m_mcx=m_mx;m_mcy=m_my;}
    	if (m_mcx>-1){
    	 // Mouse movement since the last frame becomes spin, clamped to ±40. Once the drag exceeds
    	 // 1, the flags go to -1. This blocks the click-to-play test, which needs 0, but still
    	 // allows picking a neighbour, which needs less than 1.
    	 m_dx=(m_mcx-m_mx+(m_mcy-m_my))*0.25f;m_MenuAccel-=m_dx;
    	 if (m_MenuAccel<-40){m_MenuAccel=-40;}if (m_MenuAccel>40){m_MenuAccel=40;}
    	 if (bb_math.g_Abs2(m_dx)>1){m_mdis=-1;m_kdis=-1;}m_CogOpt=1;
    	 m_mcx=m_mx;m_mcy=m_my;
    	}
    }
    //Main Menu
    int t_topmen=bb_std_lang.length(bb_.g_MenuSet)/2;
    int t_OpenTop=0,t_TotalScore=0;
    for (m_n=1;m_n<=1000;m_n++){
     // Each level has 10 score slots. Best scores start at (n-1)*10 and last scores start 10000
     // further on. The highest level with a last score sets how far the wheel opens.
     m_g=(m_n-1)*10;if (m_High[m_g]>0){t_TotalScore+=m_High[m_g];}m_g+=10000;
     if (m_High[m_g]>0 && m_n>t_OpenTop){t_OpenTop=m_n;}
    }
    if (t_OpenTop>999){t_OpenTop=999;}
    if (t_OpenTop>1000){t_OpenTop=1000;}
    // Keeps the selection within the opened levels, at 32 degrees of wheel per level.
    if (m_MenuSelect>t_OpenTop){m_MenuSelect=t_OpenTop;m_MenuScrollAim=-(m_MenuSelect*32);}
    m_e=m_MenuSelect;
	p_ResetDraw();
	// Only the seven entries around the selection are drawn, and only indices 0 to t_OpenTop.
	for (m_d=m_MenuSelect-3;m_d<=m_MenuSelect+3;m_d++){
		if (m_d>-1 && m_d<t_OpenTop+1){
		m_u=m_d%t_topmen;
		m_cx=m_d*32+45+3+m_MenuScroll;
		// Entries bulge outward near 45 degrees. At cx=45 the bulge is 67.5 and the radius is
		// 183.5. At 45 or more degrees away the radius stays 116.
		m_cy=bb_math.g_Abs2(m_cx-45);if (m_cy>45){m_cy=45;}m_cy=45-m_cy;m_cy=m_cy*1.5f;
		// While the wheel is moving, an entry crossing the 30 to 60 band becomes the selection.
		// Past either end, the wheel is pushed back.
		if (bb_math.g_Abs2(m_MenuAccel)>0.05f){
		 if ((m_cx<10+20 || m_cx>32*6+8) && m_d==m_e && m_MenuSelect==999){m_MenuAccel=4;}
		 if (m_cx>60 && m_cx<32*6+8 && m_d==m_e && m_MenuSelect==0){m_MenuAccel=-4;}
		 if (m_cx>10+20 && m_cx<60 && m_d!=m_e){m_MenuSelect=m_d;p_PlaySFX(99,1,1,0);}
		}
		m_dx=m_x+(float)Math.sin(m_cx*bb_std_lang.D2R)*(64+52+m_cy)*1;
		m_dy=m_y-(float)Math.cos(m_cx*bb_std_lang.D2R)*(64+52+m_cy)*1;
		p_SetSize(1,-3717);p_Alpha(0.5f);if (m_MenuSelect==m_d){p_SetSize(1+m_cy/60,-3717);p_Alpha(1);}
		if (m_CogOpt!=1){p_Alpha(0.3f);}
		// The six entry images repeat around the wheel.
		p_SetRot((m_cx-55)/2);m_s=m_d%6;
		p_DrawImg(95,m_dx,m_dy,m_s);
		p_SetSize(m_J_Scale_X*1.8f,-3717);
		// Levels show as three-digit 1-based numbers. Index 999 is labelled Final.
		if (m_d<999){p_Text(m_dx,m_dy,p_rstr(m_d+1,3,"0"),1,1,0);}
		if (m_d==999){p_Text(m_dx,m_dy,"Final",1,1,0);}
		if (m_d==m_MenuSelect){m_q=m_u*2+1;}
		if (p_MouseIn_Radius(m_dx,m_dy,64,64)!=0 && m_mdis==0 && m_mdAll>0 && m_MenuSelect==m_d && bb_math.g_Abs2(m_MenuScroll-m_MenuScrollAim)<2 && m_CreditsOn==0 && m_OptionsOn==0 && m_BadgesOn==0){
			m_MenuSelect=m_d;m_MenuScrollAim=-(m_MenuSelect*32);m_CogOpt=1;m_mdis=1;
		 p_PlaySFX(98,1,1,0);t_Play=1;
		}
		if (p_MouseIn_Radius(m_dx,m_dy,64-12,64-12)!=0 && m_mdis<1 && m_mdAll>0 && m_MenuSelect!=m_d && bb_math.g_Abs2(m_MenuScroll-m_MenuScrollAim)<2 && m_CreditsOn==0 && m_OptionsOn==0 && m_BadgesOn==0){
		 m_MenuSelect=m_d;m_MenuScrollAim=-(m_MenuSelect*32);m_CogOpt=1;m_mdis=-1;
		 p_PlaySFX(99,1,1,0);
		}
   }
	}
  p_ResetDraw();
  //Xbox/Joystick
  if (p_PlayKey(0,1,0)==0 && p_PlayKey(8,1,0)==0){m_plr[21]=0;m_plr[22]=30;}
  if (p_PlayKey(0,1,0)!=0 || p_PlayKey(8,1,0)!=0){m_plr[21]-=1;if (m_plr[21]<0){m_kdis=0;}}
  if (m_CogOpt==1){
   if (bb_.g_jscrw>600){p_SetSize(1.5f+0,-3717);p_Text((240),(bb_.g_jscrh-52-m_MenuIn*3),"Levels : "+String.valueOf(t_OpenTop+1),0,0,0);p_Text((240),(bb_.g_jscrh-32-m_MenuIn*3),"Score : "+String.valueOf(t_TotalScore),0,0,0);}
   if (p_PlayKey(0,1,0)!=0 && m_kdis==0 && m_mdis==0 && m_MenuSelect>0 && m_plr[21]<1 && m_CreditsOn==0 && m_OptionsOn==0 && m_BadgesOn==0){
    m_plr[21]=m_plr[22];m_plr[22]-=12;if (m_plr[22]<3){m_plr[22]=3;}m_kdis=1;m_mdis=1;m_MenuSelect-=1;p_PlaySFX(99,1,1,0);
    m_MenuScrollAim=-(m_MenuSelect*32);
   }
   if (p_PlayKey(8,1,0)!=0 && m_kdis==0 && m_mdis==0 && m_MenuSelect<999 && m_CreditsOn==0 && m_OptionsOn==0 && m_BadgesOn==0){
    m_plr[21]=m_plr[22];m_plr[22]-=12;if (m_plr[22]<3){m_plr[22]=3;}m_kdis=1;m_mdis=1;m_MenuSelect+=1;p_PlaySFX(99,1,1,0);
    m_MenuScrollAim=-(m_MenuSelect*32);
   }
  }
  if (p_PlayKey(3,1,0)!=0 && m_CogOpt>0 && m_kdis==0 && m_mdis==0 && m_CreditsOn==0 && m_OptionsOn==0 && m_BadgesOn==0){m_CogOpt-=1;m_mdis=1;m_kdis=1;p_PlaySFX(99,1,1,0);}
  if (p_PlayKey(5,1,0)!=0 && m_CogOpt<2 && m_kdis==0 && m_mdis==0 && m_CreditsOn==0 && m_OptionsOn==0 && m_BadgesOn==0){m_CogOpt+=1;m_mdis=1;m_kdis=1;p_PlaySFX(99,1,1,0);}
  if ((p_PlayKey(10,1,0)!=0 || p_PlayKey(11,1,0)!=0 || p_PlayKey(12,1,0)!=0) && m_kdis==0 && m_CreditsOn==0 && m_OptionsOn==0 && m_BadgesOn==0){t_Play=1;p_PlaySFX(98,1,1,0);m_kdis=1;}
  // The game type is the 1-based level number, held to 1 to 1000.
  m_GameType=m_MenuSelect+1;if (m_GameType<1){m_GameType=1;}if (m_GameType>1000){m_GameType=1000;}
  if (m_CreditsOn==0 && m_OptionsOn==0 && m_BadgesOn==0){
  if (t_Play==1 && m_CogOpt==0){//Options
   if (bb_.g_isOuya==0){m_OptionsOn=1;m_mdis=1;p_PlaySFX(99,1,1,0);m_CogOpt=0;m_kdis=1;}
   if (bb_.g_isOuya==1){bb_std_lang.error("");}
  }
  if (t_Play==1 && m_CogOpt==1){//Level Select
   // Records how play was started: 2 with the mouse held, otherwise 1. It drops to 0 when any of
   // keys 10 to 15 reports under these arguments.
   if (m_mdAll>0){m_KeyPadMouse=2;}if (m_mdAll==0){m_KeyPadMouse=1;
    if (p_PlayKey(10,0,-1)!=0 || p_PlayKey(11,0,-1)!=0 || p_PlayKey(12,0,-1)!=0 || p_PlayKey(13,0,-1)!=0 || p_PlayKey(14,0,-1)!=0 || p_PlayKey(15,0,-1)!=0){m_KeyPadMouse=0;}
   }
   m_MenuScrollAim=-(m_MenuSelect*32);m_mdis=1;m_kdis=1;m_GameMode=11;
  }
  if (t_Play==1 && m_CogOpt==2){//Badges
   m_mdis=1;m_kdis=1;m_BadgesOn=1;
   m_mdis=1;p_PlaySFX(99,1,1,0);m_kdis=1;
  }
  }
  p_ResetDraw();p_SetSize(0.25f,-3717);
  if (m_CogOpt==2){p_SetSize(0.35f,-3717);}
  p_DrawImg(93,bb_.g_jscrw-m_BarWide/2.0f,32,0);
  p_ResetDraw();
  }
  if (m_BadgesOn==1){if ((p_PlayKeyAll(10,1)!=0 || p_PlayKeyAll(11,1)!=0 || p_PlayKeyAll(12,1)!=0 || p_PlayKeyAll(13,1)!=0 || m_mdAll>0) && m_kdis==0 && m_mdis==0){m_BadgesOn=0;p_PlaySFX(99,1,1,0);m_kdis=1;m_mdis=1;}
   m_credscrA-=0.3f;
   if (p_PlayKeyAll(8,1)!=0 || p_PlayKeyAll(0,1)!=0){m_credscrA-=1.5f;}
   // Credits scroll one line per 16 pixels. Crossing a line advances the start index and rewinds
   // the offset.
   if (m_credscrA<-16){m_credscrA+=16;m_credscrB+=1;}
   m_t=bb_std_lang.length(bb_.g_CreditText);
   p_ResetDraw();
   for (m_n=-3;m_n<=4;m_n++){
    // Lines fade with distance from the centre. At n=0 the alpha is full, and at n=4 it is zero,
    // since 64/40 minus 0.3 clamps to 1.
    float t_fp=(bb_math.g_Abs2((m_n*16+m_credscrA)/40)-0.3f);
    if (t_fp<0){t_fp=0;}if (t_fp>1){t_fp=1;}p_Alpha(1-t_fp);
    // Wraps the line index, including negative values, over m_t entries.
    m_m=(m_n+m_credscrB)%m_t;if (m_m<0){m_m=m_t+m_m;}
    p_Text(bb_.g_jscrw-m_BarWide+(bb_.g_jscrw-160),bb_.g_jscrh-64-m_p*24+m_n*16+m_credscrA,bb_.g_CreditText[m_m],0.8f,0.8f,0);
   }
  }
  return 0;
 }

	public final int p_GC_PostScore(int t_fn,int t_fs){
		return 0;
	}

	public final int p_GC_Badges(){
		return 0;
	}

	public final int p_LoadMenu(){
		m_g=(m_GameType-1)*10;
		m_u=-1;
		m_n=0;
		for(m_n=0;m_n<=9;m_n=m_n+1){
			// The table holds ten scores per game type, starting at (GameType-1)*10. Type 3 uses
			// slots 20 to 29. The comparison is strict, so a score that only ties an entry is not
			// inserted.
			if(m_Score>m_High[m_g+m_n] && m_u==-1){
				m_u=m_n;
			}
		}
		if(m_u>-1){
			// Shift the entries below the new slot down one place. The tenth entry is dropped.
			for(m_n=9;m_n>=m_u+1;m_n=m_n-1){
				m_High[m_g+m_n]=m_High[m_g+(m_n-1)];
			}
			m_High[m_g+m_u]=m_Score;
		}
		p_GC_PostScore(m_GameType,m_High[m_g]);
		p_GC_Badges();
		// The flag for this game type sits 10000 past its table, so type 3 uses slot 10020.
		m_g+=10000;
		if(m_Dead<0){
			m_High[m_g]=1;
		}
		p_Save();
		return 0;
	}

	public final int p_OuyaQuit(){
		p_CLS2D(180.0f,180.0f,180.0f,-1.0f);
		p_SetSize(3.0f,-3717.0f);
		p_DrawImg(91,bb_.g_jscrw/2.0f,bb_.g_jscrh/2.0f,0.0f);
		p_SetSize(2.0f,-3717.0f);
		m_x=(int)(bb_.g_jscrw*0.65f);
		m_y=(int)(bb_.g_jscrh*0.3f);
		p_SetSize(3.0f,-3717.0f);
		p_Text(m_x,m_y,"It looks like you're",1.0f,1.0f,0);
		m_y+=32;
		p_Text(m_x,m_y,"trying to QUIT!",1.0f,1.0f,0);
		m_y+=36;
		p_SetSize(2.0f,-3717.0f);
		p_Text(m_x,m_y,"Are you absolutely sure",1.0f,1.0f,0);
		m_y+=20;
		p_Text(m_x,m_y,"you want to quit the game?",1.0f,1.0f,0);
		m_y+=28;
		p_Text(m_x,m_y,"Isn't this fun?",1.0f,1.0f,0);
		m_y+=20;
		m_y+=18;
		p_Text(m_x,m_y,"It'll be a shame to see you go.",1.0f,1.0f,0);
		m_y+=20;
		m_y+=18;
		p_Text(m_x,m_y,"Press \u00acK to Quit",1.0f,1.0f,0);
		m_y+=20;
		p_Text(m_x,m_y,"or \u00acJ to return to the fun!",1.0f,1.0f,0);
		m_y+=20;
		// Input counts only after mouse and keys have been released. Setting both flags keeps the
		// same press from also acting on the next screen.
		if(m_mdis==0 && m_kdis==0){
			if(p_PlayKeyAll(10,1)!=0){
				m_GameMode=1;
				m_kdis=1;
				m_mdis=1;
			}
			if((p_PlayKeyAll(11,1))!=0 || (p_PlayKeyAll(12,1))!=0 || (p_PlayKeyAll(99,1))!=0){
				bb_std_lang.error("");
			}
		}
		return 0;
	}

	public final int p_Oval(float t_fx,float t_fy,float t_fw,float t_fh){
		// Each record takes 15 floats. The limit 37485 is 37500-15, so the last record still fits.
		// Fields 8, 9 and 14 keep whatever they held before.
		if(m_sprtup<37485){
			m_sprt[m_sprtup]=-3716.0f;
			m_sprt[m_sprtup+1]=t_fx;
			m_sprt[m_sprtup+2]=t_fy;
			m_sprt[m_sprtup+6]=0.0f;
			m_sprt[m_sprtup+4]=t_fw;
			m_sprt[m_sprtup+5]=t_fh;
			m_sprt[m_sprtup+3]=m_J_Rot;
			m_sprt[m_sprtup+7]=m_J_A;
			m_sprt[m_sprtup+10]=m_J_R;
			m_sprt[m_sprtup+11]=m_J_G;
			m_sprt[m_sprtup+12]=m_J_B;
			m_sprt[m_sprtup+13]=(float)(m_J_Blend);
			m_sprtup+=15;
		}
		return 0;
	}

	public final int p_WaitStart(int t_fn){
		p_CLS2D(40.0f,40.0f,80.0f,1.0f);
		// m_u is the shorter side of the screen, so the circle and ring fit either orientation.
		m_u=(int)(bb_.g_jscrw);
		if(bb_.g_jscrh<bb_.g_jscrw){
			m_u=(int)(bb_.g_jscrh);
		}
		m_wr+=16;
		if(t_fn==1){
			for(m_n=0;m_n<=10;m_n=m_n+1){
				p_SetCol(250.0f,250.0f,250.0f,(float)(m_n)/10.0f);
				p_Oval(bb_.g_jscrw*0.5f+(float)Math.sin((m_wr+180+m_n*16)*bb_std_lang.D2R)*(float)(m_u)*0.25f,bb_.g_jscrh*0.5f-(float)Math.cos((m_wr+180+m_n*16)*bb_std_lang.D2R)*(float)(m_u)*0.25f,8.0f,8.0f);
			}
		}
		p_SetCol(255.0f,255.0f,0.0f,0.8f);
		p_Oval(bb_.g_jscrw*0.5f,bb_.g_jscrh*0.5f,(float)(m_u)*0.3f,(float)(m_u)*0.3f);
		p_SetCol(250.0f,160.0f,60.0f,0.7f);
		p_Rect(0.0f,bb_.g_jscrh*0.4f,bb_.g_jscrw,bb_.g_jscrh*0.2f);
		p_ResetDraw();
		p_DrawImg(93,bb_.g_jscrw*0.5f,bb_.g_jscrh*0.48f,0.0f);
		if(t_fn==1){
			for(m_n=0;m_n<=10;m_n=m_n+1){
				p_SetCol(50.0f,50.0f,50.0f,(float)(m_n)/10.0f);
				p_Oval(bb_.g_jscrw*0.5f+(float)Math.sin((m_wr+m_n*16)*bb_std_lang.D2R)*(float)(m_u)*0.25f,bb_.g_jscrh*0.5f-(float)Math.cos((m_wr+m_n*16)*bb_std_lang.D2R)*(float)(m_u)*0.25f,8.0f,8.0f);
			}
		}
		if(t_fn==0){
			p_SetSize(1.0f,-3717.0f);
			p_SetCol(0.0f,0.0f,0.0f,0.2f);
			p_Oval(bb_.g_jscrw*0.5f,bb_.g_jscrh*0.7f,136.0f,24.0f);
			p_Oval(bb_.g_jscrw*0.5f,bb_.g_jscrh*0.7f,132.0f,20.0f);
			p_Oval(bb_.g_jscrw*0.5f,bb_.g_jscrh*0.7f,128.0f,16.0f);
			p_SetSize(2.0f,-3717.0f);
			p_SetCol(255.0f,255.0f,255.0f,1.0f);
			p_Text(bb_.g_jscrw*0.5f,bb_.g_jscrh*0.7f,"Click to Start",1.0f,1.0f,0);
		}
		if(t_fn==0 && m_mdAll>0 && m_mdis==0){
			m_mdis=1;
			m_GameMode=1;
			p_Reload();
			bb_app.g_SetUpdateRate(60);
		}
		return 0;
	}

	public final int p_AnalogueControl(){
		m_ControlX=0.0f;
		m_ControlY=0.0f;
		if(m_mdAll==0){
			m_mcx=-1;
		}
		if(m_mdAll>0){
			m_mcx=48;
			m_mcy=(int)(bb_.g_jscrh-64.0f);
			// The touch stick only reacts left of x=128. Its offset from the centre is scaled by
			// 72: mx=120 with the centre at 48 gives 1.0.
			if(m_mx<128.0f){
				m_ControlX=((float)((float)(m_mx)-(float)(m_mcx)))/72.0f;
				m_ControlY=((float)((float)(m_my)-(float)(m_mcy)))/72.0f;
				if(bb_math.g_Abs2(m_ControlX)<0.1f && bb_math.g_Abs2(m_ControlY)<0.1f){
					m_ControlX=0.0f;
					m_ControlY=0.0f;
				}
				if(m_mx<(float)(m_mcx)-64.0f){
					m_mcx-=4;
				}
				if(m_mx>(float)(m_mcx)+64.0f){
					m_mcx+=4;
				}
				if(m_my<(float)(m_mcy)-64.0f){
					m_mcy-=4;
				}
				if(m_my>(float)(m_mcy)+64.0f){
					m_mcy+=4;
				}
			}
			if(m_mcx<0){
				m_mcx=m_mx;
				m_mcy=m_my;
			}
			p_SetCol(0.0f,100.0f,250.0f,0.25f);
			p_Oval((float)(m_mcx),(float)(m_mcy),12.0f,12.0f);
			p_Oval((float)(m_mx),(float)(m_my),8.0f,8.0f);
		}
		if(bb_math.g_Abs2(p_StickX(0,0))>0.2f || bb_math.g_Abs2(p_StickY(0,0))>0.2f){
			m_ControlX=p_StickX(0,0);
			m_ControlY=p_StickY(0,0);
		}
		// Keys ramp the held axis by 0.15 per frame and ease it back by 0.2 once released. When a
		// key is active, its value replaces the touch and pad input.
		if((p_PlayKey(0,0,0))!=0){
			m_ControlY2-=0.15f;
			m_ControlY=m_ControlY2;
		}
		if(p_PlayKey(0,0,0)==0 && m_ControlY2<0.0f){
			m_ControlY2+=0.2f;
			if(m_ControlY2>0.0f){
				m_ControlY2=0.0f;
			}
			m_ControlY=m_ControlY2;
		}
		if((p_PlayKey(8,0,0))!=0){
			m_ControlY2+=0.15f;
			m_ControlY=m_ControlY2;
		}
		if(p_PlayKey(8,0,0)==0 && m_ControlY2>0.0f){
			m_ControlY2-=0.2f;
			if(m_ControlY2<0.0f){
				m_ControlY2=0.0f;
			}
			m_ControlY=m_ControlY2;
		}
		if((p_PlayKey(3,0,0))!=0){
			m_ControlX2-=0.15f;
			m_ControlX=m_ControlX2;
		}
		if(p_PlayKey(3,0,0)==0 && m_ControlX2<0.0f){
			m_ControlX2+=0.2f;
			if(m_ControlX2>0.0f){
				m_ControlX2=0.0f;
			}
			m_ControlX=m_ControlX2;
		}
		if((p_PlayKey(5,0,0))!=0){
			m_ControlX2+=0.15f;
			m_ControlX=m_ControlX2;
		}
		if(p_PlayKey(5,0,0)==0 && m_ControlX2>0.0f){
			m_ControlX2-=0.2f;
			if(m_ControlX2<0.0f){
				m_ControlX2=0.0f;
			}
			m_ControlX=m_ControlX2;
		}
		// Clamp both the output and the ramp state to [-1, 1].
		if(m_ControlX<-1.0f){
			m_ControlX=-1.0f;
		}
		if(m_ControlX>1.0f){
			m_ControlX=1.0f;
		}
		if(m_ControlY<-1.0f){
			m_ControlY=-1.0f;
		}
		if(m_ControlY>1.0f){
			m_ControlY=1.0f;
		}
		if(m_ControlX2<-1.0f){
			m_ControlX2=-1.0f;
		}
		if(m_ControlX2>1.0f){
			m_ControlX2=1.0f;
		}
		if(m_ControlY2<-1.0f){
			m_ControlY2=-1.0f;
		}
		if(m_ControlY2>1.0f){
			m_ControlY2=1.0f;
		}
		if((bb_math.g_Abs2(m_ControlX)>0.05f || bb_math.g_Abs2(m_ControlY)>0.05f) && bb_.g_DebugMode==1){
			p_SetCol(0.0f,180.0f,250.0f,0.5f);
			p_Oval(bb_.g_jscrw-64.0f,bb_.g_jscrh-64.0f,12.0f,12.0f);
			p_Oval(bb_.g_jscrw-64.0f+m_ControlX*52.0f,bb_.g_jscrh-64.0f+m_ControlY*52.0f,8.0f,8.0f);
		}
		return 0;
	}

	public final int p_FreeSlot(){
		int t_ff=-1;
		int t_fn=0;
		// The scan keeps overwriting t_ff, so it returns the highest free slot, not the first. It
		// returns -1 when every slot is full. The last record starts at 2000, which is within the
		// 2500-float array.
		while(t_fn<=200){
			if(m_obj[t_fn*10]==0.0f){
				t_ff=t_fn*10;
			}
			t_fn+=1;
		}
		return t_ff;
	}

	public final int p_FreeParticle(){
		int t_fc=-1;
		int t_fn=0;
		// This also returns the highest free particle. With 250 as the limit, the last record
		// starts at 2500, inside the 5100-float array.
		while(t_fn<=m_MostParticles){
			if(m_Part[t_fn*10]==0.0f){
				t_fc=t_fn*10;
			}
			t_fn+=1;
		}
		return t_fc;
	}

	public final int p_ThrowParticle(float t_fx,float t_fy,int t_ftype,int t_fink,float t_fdirection,float t_fpower){
		// -3717 means "not given": the direction or power is then chosen at random.
		if(t_fdirection==-3717.0f){
			t_fdirection=bb_random.g_Rnd2(0.0f,360.0f);
		}
		if(t_fpower==-3717.0f){
			t_fpower=bb_random.g_Rnd2(3.0f,8.0f);
		}
		int t_ff=p_FreeParticle();
		if(t_ff>-1){
			m_Part[t_ff]=(float)(t_ftype);
			m_Part[t_ff+1]=t_fx;
			m_Part[t_ff+2]=t_fy;
			// Direction 0 points up, toward negative y. Direction 90 with power 5 gives a velocity
			// of about (5, 0).
			m_Part[t_ff+3]=(float)Math.sin(bb_std_lang.D2R*t_fdirection)*t_fpower;
			m_Part[t_ff+4]=-(float)Math.cos(bb_std_lang.D2R*t_fdirection)*t_fpower;
			m_Part[t_ff+5]=bb_random.g_Rnd2(0.0f,360.0f);
			m_Part[t_ff+6]=bb_random.g_Rnd2(-8.0f,8.0f);
			m_Part[t_ff+7]=bb_random.g_Rnd2(1.8f,2.5f);
			if(t_ftype==3){
				m_Part[t_ff+7]=0.8f;
			}
			m_Part[t_ff+8]=(float)(t_fink);
			m_Part[t_ff+9]=p_Rand(0.0f,255.0f);
		}
		return 0;
	}

    public final int p_DrawRoom(int t_rx,int t_ry,int t_CurrentRoom) {
        // Rooms outside 0 to 31 draw nothing.
        if (t_ry <= -1 || t_rx <= -1 || t_rx >= 32 || t_ry >= 32) {
            p_SetRot(0.0f);
            return 0;
        }
        int t_RID=((t_ry*32)+(t_rx))*1920;
        // A room is drawn only if cell 0,0 has any of slots 7 to 9 above zero. isCol sums the same
        // three slots.
        if ((m_grid[t_RID+9] > 0 || m_grid[t_RID+8] > 0 || m_grid[t_RID+7] > 0)) {
            float t_cx=(float)t_rx*((float)m_gbz*16)+(float)m_gbz*0.5f;
            float t_cy=(float)t_ry*((float)m_gbz*12)+(float)m_gbz*0.5f;
            for(m_x=0;m_x<=15;m_x = m_x + 1){
                for(m_y=0;m_y<=11;m_y = m_y + 1){
                    m_dx=(float)m_x*(float)m_gbz+(float)t_cx-(float)m_scrx;
                    m_dy=(float)m_y*(float)m_gbz+(float)t_cy-(float)m_scry;
                    // Each range test below rereads the cell, so a cell cleared by an earlier test
                    // in this pass draws nothing more.
                    m_i=((m_y*16)+(m_x))*10+t_RID;
                    if (m_grid[m_i] > 448 && m_grid[m_i] < 464) {
                        p_SetRot(0.0f);
                        p_DrawImg(1, m_dx, m_dy, (float)m_grid[m_i] - 400.0f);
                        // plr[1] and plr[2] are world pixels, so subtracting the scroll compares
                        // them with the cell's screen position.
                        if (bb_math.g_Abs2((float)m_plr[1] - (float)m_scrx - (float)m_dx) < (float)28.0f && bb_math.g_Abs2((float)m_plr[2] - (float)m_scry - (float)m_dy) < (float)28.0f) {
                            p_PlaySFX(m_grid[m_i] - 400, 1.0f, 1.0f, 0.0f);
                            if (m_grid[m_i] != 453) {
                                m_plr[17] = (float)m_grid[m_i] - 400.0f;
                                m_plr[18] = 4.0f;
                            }
                            // A free slot is looked up for every pickup, but only value 453 uses
                            // it.
                            m_f = p_FreeSlot();
                            if (m_grid[m_i] == 453 && m_f > -1) {
                                m_plr[101] = 450.0f;
                                m_plr[102] = 0.0f;
                                if (m_plr[103] < 0.0f) {
                                    m_plr[103] = (float)m_f;
                                }
                            }
                            m_grid[m_i] = 0;
                            m_Score = m_Score + 10;
                            for(m_e=0;m_e<=7;m_e = m_e + 1){
                                p_ThrowParticle((float)m_dx+(float)m_scrx, (float)m_dy+(float)m_scry, 1, 3, (float)m_e*45.0f, 2.0f);
                                p_ThrowParticle((float)m_dx+(float)m_scrx, (float)m_dy+(float)m_scry, 1, 3, (float)22.5f+(float)m_e*45.0f, 3.0f);
                                p_ThrowParticle((float)m_dx+(float)m_scrx, (float)m_dy+(float)m_scry, 1, 3, (float)m_e*45.0f, 4.0f);
                            }
                        }
                    }
                    if (m_grid[m_i] > 0 && m_grid[m_i] < 100) {
                        p_SetRot((float)m_grid[m_i + 1]);
                        p_DrawImg(1, m_dx, m_dy, m_grid[m_i]);
                        if (m_grid[m_i] > 43 && m_grid[m_i] < 48  && bb_math.g_Abs2((float)m_plr[1] - (float)m_scrx - (float)m_dx) < (float)48.0f && bb_math.g_Abs2((float)m_plr[2] - (float)m_scry - (float)m_dy) < (float)48.0f) {
                            // Values 44 to 47 set plr[60], plr[70], plr[80] or plr[90] to 1.
                            m_plr[((m_grid[m_i] - 44)*10)+60] = 1.0f;
                            m_Score += 10;
                            p_PlaySFX(7, 1.0f, 1.0f, 0.0f);
                            m_grid[m_i] = 0;
                            for(m_e=0;m_e<=3;m_e = m_e + 1){
                                p_ThrowParticle((float)m_dx+(float)m_scrx, (float)m_dy+(float)m_scry, 1, 5, (float)m_e*90.0f, 4.0f);
                                p_ThrowParticle((float)m_dx+(float)m_scrx, (float)m_dy+(float)m_scry, 1, 5, (float)m_e*90.0f, 6.0f);
                                p_ThrowParticle((float)m_dx+(float)m_scrx, (float)m_dy+(float)m_scry, 1, 5, (float)m_e*90.0f, 8.0f);
                            }
                        }
                    }
                    if (m_grid[m_i] > 99 && m_grid[m_i] < 200) {
                        p_SetRot(0.0f);
                        p_DrawImg(2, m_dx, m_dy, m_grid[m_i] - 100);
                        if (m_grid[m_i] == 101 && m_plr[60] == 2.0f) {
                            p_DrawImg(1, (float)m_dx-(float)m_gbz*0.5f, m_dy, 40.0f);
                        }
                        if (m_grid[m_i] == 102 && m_plr[70] == 2.0f) {
                            p_DrawImg(1, (float)m_dx-(float)m_gbz*0.5f, m_dy, 41.0f);
                        }
                        if (m_grid[m_i] == 103 && m_plr[80] == 2.0f) {
                            p_DrawImg(1, (float)m_dx-(float)m_gbz*0.5f, m_dy, 42.0f);
                        }
                    }
                    if (m_grid[m_i] > 199 && m_grid[m_i] < 300) {
                        p_SetRot(0.0f);
                        // The frame is the last digit plus 48, so 213 draws frame 51.
                        p_DrawImg(1, m_dx, m_dy, m_grid[m_i] % 10 + 48);
                    }
                    if (m_grid[m_i] > 299 && m_grid[m_i] < 400) {
                        p_SetRot(0.0f);
                        p_DrawImg(1, m_dx, m_dy, 48.0f);
                    }
                    // Values 400 to 447 become objects only while the current room is drawn. If no
                    // slot is free, the cell stays and is tried again on the next draw.
                    if (m_grid[m_i] > 399 && m_grid[m_i] < 448 && t_CurrentRoom==1){
                        int t_ff=p_FreeSlot();
                        if (t_ff > -1) {
                            // Object slots are 0 type, 1 and 2 world position, 7 and 8 set per
                            // kind, and 9 the room index plr[12]*32+plr[11], the same form as
                            // m_Mat[15].
                            m_obj[t_ff] = (float)m_grid[m_i] - 400.0f;
                            m_obj[t_ff + 1] = m_dx + (float)m_scrx;
                            m_obj[t_ff + 2] = m_dy + (float)m_scry;
                            m_obj[t_ff + 3] = 0.0f;
                            m_obj[t_ff + 4] = 0.0f;
                            m_obj[t_ff + 5] = 0.0f;
                            m_obj[t_ff + 6] = 0.0f;
                            m_obj[t_ff + 7] = 3.0f;
                            m_obj[t_ff + 8] = 60.0f;
                            if (m_grid[m_i] == 412) {
                                m_obj[t_ff + 8] = 0.0f;
                                m_obj[t_ff + 4] = bb_random.g_Rnd2(3.0f, 4.0f);
                                if (bb_random.g_Rnd2(0.0f, 10.0f) < 5.0f) {
                                    m_obj[t_ff + 4] = -bb_random.g_Rnd2(3.0f, 4.0f);
                                }
                            }
                            m_obj[t_ff + 9] = m_plr[12] * 32.0f + (float)m_plr[11];
                            m_grid[m_i] = 0;
                        }
                    }
                    // Values 500 to 599 spawn only when the player is more than 128 px away on
                    // either axis. The exception is 512, which spawns at once.
                    if (m_grid[m_i] > 499 && m_grid[m_i] < 600 && t_CurrentRoom==1 && (bb_math.g_Abs2((float)m_dx + (float)m_scrx - (float)m_plr[1]) > 32.0f * 4.0f || bb_math.g_Abs2((float)m_dy + (float)m_scry - (float)m_plr[2]) > 32.0f * 4.0f || m_grid[m_i] == 512)) {
                        int t_ff=p_FreeSlot();
                        if (t_ff > -1) {
                            m_obj[t_ff] = (float)m_grid[m_i] - 500.0f;
                            m_obj[t_ff + 1] = m_dx + (float)m_scrx;
                            m_obj[t_ff + 2] = m_dy + (float)m_scry;
                            m_obj[t_ff + 3] = 0.0f;
                            m_obj[t_ff + 4] = 0.0f;
                            m_obj[t_ff + 5] = 0.0f;
                            m_obj[t_ff + 6] = 0.0f;
                            m_obj[t_ff + 7] = 3.0f;
                            m_obj[t_ff + 8] = 5.0f;
                            m_obj[t_ff + 9] =(float)m_plr[12] * 32.0f + (float)m_plr[11];
                            if (m_grid[m_i] == 512) {
                                m_obj[t_ff + 8] = 0.0f;
                                m_obj[t_ff + 4] = bb_random.g_Rnd2(3.0f, 6.0f);
                                if (bb_random.g_Rnd2(0.0f, 10.0f) < 5.0f) {
                                    m_obj[t_ff + 4] = -bb_random.g_Rnd2(3.0f, 6.0f);
                                }
                            }
                            m_grid[m_i] = 0;
                        }
                    }
                }
            }
        }
        // Rotation is left at 0 for whatever is drawn next.
        p_SetRot(0.0f);
        return 0;
    }

    public final int p_AddABad(int t_rx,int t_ry) {
        int t_ff=p_FreeSlot();
        m_dx=(float)t_rx*(float)m_gbz*16.0f;
        m_dy=(float)t_ry*(float)m_gbz*12.0f;
        if(t_ff>-1){
            // Kind is 7 plus a random value up to MaxBads, with 12 replaced by 9.
            m_obj[((t_ff)+(0))]=((float)p_Rand(1.0f,(float)bb_.g_MaxBads)+(float)7);
            if(m_obj[((t_ff)+(0))]==(float)12.0f){
                m_obj[((t_ff)+(0))]=(float)9.0f;
            }
            int t_fi;
            do {
                t_fi=1;
                m_obj[((t_ff)+(1))]=(float)m_dx+(float)p_Rand(32.0f,448.0f);
                m_obj[((t_ff)+(2))]=(float)m_dy+(float)p_Rand(32.0f,320.0f);
                // A spot within 96 px of the player on either axis is rejected. There is no retry
                // limit; it loops until both offsets are at least 96.
                if (bb_math.g_Abs2((float)m_obj[((t_ff) + (1))] - (float)m_plr[1]) < 32.0f * 3.0f || bb_math.g_Abs2((float)m_obj[((t_ff) + (2))] - (float)m_plr[2]) < 32.0f * 3.0f) {
                    t_fi = -1;
                }
            }while (t_fi <= -1);
            m_obj[((t_ff)+(3))]=(float)0.0f;
            m_obj[((t_ff)+(4))]=(float)0.0f;
            m_obj[((t_ff)+(5))]=(float)0.0f;
            m_obj[((t_ff)+(6))]=(float)0.0f;
            m_obj[((t_ff)+(7))]=(float)3.0f;
            m_obj[((t_ff)+(8))]=(float)30.0f;
            m_obj[((t_ff)+(9))]=(float)m_plr[12]*32.0f+(float)m_plr[11];
            m_grid[m_i]=0;
        }
        return 0;
    }

    public final int p_StopTune() {
        bb_audio.g_StopMusic();
        m_J_MusicPlaying=0;
        return 0;
    }

    public final int p_PlayTune(String t_fname,int t_floop) {
        String musicPath = "sfx/" + t_fname;
        String musicFile = musicPath + ".ogg";
        if (m_J_MusicPlaying != 0) {
            bb_audio.g_StopMusic();
            m_J_MusicPlaying = 0;
        }
        // Music starts only when m_Set[5] is 1 or 3. Otherwise it stays stopped after the stop
        // above.
        if (m_J_MusicPlaying == 0 && (m_Set[5] == 1 || m_Set[5] == 3)) {
            bb_audio.g_PlayMusic(musicFile, t_floop);
            m_J_MusicPlaying = 1;
        }
        return 0;
    }

    public final int p_PutAround(int t_fx,int t_fy,int t_fn) {
        // Pixels convert to cell, then room and local cell. With a 31 px cell, x 500 is cell 16,
        // which is room 1, local column 0.
        int t_cellX=(int)  (t_fx/(float)m_gbz);
        int t_cellY=(int)  (t_fy/(float)m_gbz);
        int t_frx=t_cellX/16;
        int t_fry=t_cellY/12;
        int t_frid=((t_fry*32)+(t_frx))*1920;
        t_fy=(t_cellY)%12;
        t_fx=(t_cellX)%16;
        int t_tries=0;
        int bx;
        int by;
        // Try random spots near the cell; after 250 tries the last one is used anyway
        do {
            t_tries+=1;
            bx=t_fx+p_Rand(-2.0f,2.0f);
            by=t_fy+p_Rand(-2.0f,2.0f);
            // Clamping keeps the spot one cell inside the room border, x 1 to 14 and y 1 to 10.
            if(by<1){
                by=1;
            }
            if(bx<1){
                bx=1;
            }
            if(by>10){
                by=10;
            }
            if(bx>14){
                bx=14;
            }
            if(t_frx>-1 && t_fry>-1 && t_frx<32 && t_fry<32 && bx>-1 && by>-1 && by<12 && bx<15+1){

                // Only an empty cell ends the search early.
                if(m_grid[((((by)*16)+(bx))*10)+t_frid]==0){
                    t_tries=260;
                }
            }
        }while(!(t_tries>250));
        m_grid[((((by)*16)+(bx))*10)+t_frid]=t_fn;
        return 0;
    }

    public final int p_isAt2(int t_fx,int t_fy) {
        // This takes cell coordinates, not pixels. Java division truncates toward zero, so -1
        // gives room 0 and local -1, and only the local bounds test rejects it. Outside the map it
        // returns 42, which isSolid treats as solid.
        int t_frx = t_fx / 16;
        int t_fry = t_fy / 12;
        int t_frid = ((t_fry * 32) + (t_frx)) * 1920;
        int y = t_fy % 12;
        int x = t_fx % 16;
        if (t_frx > -1 && t_fry > -1 && t_frx < 32 && t_fry < 32 && x > -1 && y > -1 && y < 12 && x < 16) {
            return m_grid[((((y) * 16) + (x)) * 10) + t_frid];
        } else {
            return 42;
        }
    }

    public final int p_GetMatrix(int t_fx,int t_fy, int t_fbaddy) {
        t_fx = (int) (t_fx / (float) m_gbz);
        t_fy = (int) (t_fy / (float) m_gbz);
        // m_Mat[1] to m_Mat[9] hold the 3 by 3 neighbourhood row by row from the top-left, with 5
        // being the cell itself.
        m_Mat[1] = p_isAt2(t_fx - 1, t_fy - 1);
        // For a baddy, any neighbour outside the player's room plr[11], plr[12] reads as 42, so it
        // counts as solid.
        if (t_fbaddy == 1) {
            if ((t_fx - 1) / 16 != m_plr[11] || (t_fy - 1) / 12 != m_plr[12]) {
                m_Mat[1] = 42;
            }
        }
        m_Mat[2] = p_isAt2(t_fx, t_fy - 1);
        if (t_fbaddy == 1) {
            if (t_fx / 16 != m_plr[11] || (t_fy - 1) / 12 != m_plr[12]) {
                m_Mat[2] = 42;
            }
        }
        m_Mat[3] = p_isAt2(t_fx + 1, t_fy - 1);
        if (t_fbaddy == 1) {
            if ((t_fx + 1) / 16 != m_plr[11] || (t_fy - 1) / 12 != m_plr[12]) {
                m_Mat[3] = 42;
            }
        }
        m_Mat[4] = p_isAt2(t_fx - 1, t_fy);
        if (t_fbaddy == 1) {
            if ((t_fx - 1) / 16 != m_plr[11] || t_fy / 12 != m_plr[12]) {
                m_Mat[4] = 42;
            }
        }
        m_Mat[5] = p_isAt2(t_fx, t_fy);
        if (t_fbaddy == 1) {
            if (t_fx / 16 != m_plr[11] || t_fy / 12 != m_plr[12]) {
                m_Mat[5] = 42;
            }
        }
        m_Mat[6] = p_isAt2(t_fx + 1, t_fy);
        if (t_fbaddy == 1) {
            if ((t_fx + 1) / 16 != m_plr[11] || t_fy / 12 != m_plr[12]) {
                m_Mat[6] = 42;
            }
        }
        m_Mat[7] = p_isAt2(t_fx - 1, t_fy + 1);
        if (t_fbaddy == 1) {
            if ((t_fx - 1) / 16 != m_plr[11] || (t_fy + 1) / 12 != m_plr[12]) {
                m_Mat[7] = 42;
            }
        }
        m_Mat[8] = p_isAt2(t_fx, t_fy + 1);
        if (t_fbaddy == 1) {
            if (t_fx / 16 != m_plr[11] || (t_fy + 1) / 12 != m_plr[12]) {
                m_Mat[8] = 42;
            }
        }
        m_Mat[9] = p_isAt2(t_fx + 1, t_fy + 1);
        if (t_fbaddy == 1) {
            if ((t_fx + 1) / 16 != m_plr[11] || (t_fy + 1) / 12 != m_plr[12]) {
                m_Mat[9] = 42;
            }
        }
        int t_frx = t_fx / 16;
        int t_fry = t_fy / 12;

        m_Mat[15] = (t_fry * 32) + (t_frx);
        return 0;
    }

    public final int p_isSolid(int t_fn) {

        int t_fi=0;
        // Any positive value is solid except 44 to 46, 100 to 111 and 400 upward. Zero and
        // negatives are not solid.
        if(t_fn>0){
            t_fi=1;
        }
        if(t_fn>43 && t_fn<47){
            t_fi=0;
        }
        if(t_fn>99 && t_fn<112){
            t_fi=0;
        }
        if(t_fn>399){
            t_fi=0;
        }
        return t_fi;
    }

    public final int p_isCol(int t_fx,int t_fy) {
        int t_cellX=(int)  (t_fx/(float)m_gbz);
        int t_cellY=(int)  (t_fy/(float)m_gbz);
        int t_frx=t_cellX/16;
        int t_fry=t_cellY/12;
        int t_frid=((t_fry*32)+(t_frx))*1920;
        t_fy=(t_cellY)%12;
        t_fx=(t_cellX)%16;
        if(t_frx>-1 && t_fry>-1 && t_frx<32 && t_fry<32 && t_fx>-1 && t_fy>-1 && t_fy<12 && t_fx<16){
            // The local cell only decides the bounds check. The result is the room's slot sum from
            // cell 0,0, or 0 outside the map.
            return m_grid[t_frid+7]+m_grid[t_frid+8]+m_grid[t_frid+9];
        }else{
            return 0;
        }
    }

    public final int p_isAt(int t_fx,int t_fy) {
        int t_cellX=(int)  (t_fx/(float)m_gbz);
        int t_cellY=(int)  (t_fy/(float)m_gbz);
        int t_frx=t_cellX/16;
        int t_fry=t_cellY/12;
        int t_frid=((t_fry*32)+(t_frx))*1920;
        t_fy=(t_cellY)%12;
        t_fx=(t_cellX)%16;
        if(t_frx>-1 && t_fry>-1 && t_frx<32 && t_fry<32 && t_fx>-1 && t_fy>-1 && t_fy<12 && t_fx<16){
            return m_grid[((((t_fy)*16)+(t_fx))*10)+t_frid];
        }else{
            return 42;
        }
    }

    public final int p_PutAt(int t_fx,int t_fy,int t_fn) {
        t_fx=(int)  (t_fx/(float)m_gbz);
        t_fy=(int)  (t_fy/(float)m_gbz);
        int t_frx = t_fx / 16;
        int t_fry = t_fy / 12;
        int t_frid = ((t_fry*32)+(t_frx))*1920;
        t_fy=t_fy%12;
        t_fx=t_fx%16;
        // Writes outside the map are dropped.
        if(t_frx>-1 && t_fry>-1 && t_frx<32 && t_fry<32 && t_fx>-1 && t_fy>-1 && t_fy<12 && t_fx<16){
            m_grid[((((t_fy)*16)+(t_fx))*10)+t_frid]=t_fn;
        }
        return 0;
    }

    public final int p_ShootShit(int t_fx,int t_fy,int t_fpow) {
        // The pixel position is kept for the particles before the arguments are reused as cell
        // indices.
        float t_fdx=(float)t_fx;
        float t_fdy=(float)t_fy;

        t_fx=(int)  (t_fx/(float)m_gbz);
        t_fy=(int)  (t_fy/(float)m_gbz);

        int t_frx=t_fx/16;
        int t_fry=t_fy/12;
        int t_frid=((t_fry*32)+(t_frx))*1920;
        t_fy=t_fy%12;
        t_fx=t_fx%16;
        // Requiring x and y above zero means cell 0,0 of a room is never decremented here.
        // DrawRoom and isCol read that cell's slots 7 to 9 as room-wide values. The whole top row
        // and left column are also left alone.
        if(t_frx>-1 && t_fry>-1 && t_frx<32 && t_fry<32 && t_fx>0 && t_fy>0 && t_fy<12 && t_fx<16 && m_grid[((t_fy*16)+(t_fx))*10 + t_frid + 7] > 0){
            m_Score+=5;
            // fpow is taken off slot 7 on each hit, and the tile breaks once it drops below 1.
            m_grid[((t_fy*16)+(t_fx))*10 + t_frid + 7] = m_grid[((t_fy*16)+(t_fx))*10 + t_frid + 7] - t_fpow;
            if (m_grid[((t_fy * 16) + (t_fx)) * 10 + t_frid + 7] < 1) {
                m_Score += 10;
                p_PlaySFX(10 + p_Rand(0.0f, 3.0f), bb_random.g_Rnd2(0.7f, 1.3f) , 1.0f, 0.0f);
                for(m_e=0;m_e<=7;m_e = m_e + 1){
                    p_ThrowParticle((float)t_fdx,(float)t_fdy,p_Rand(1.0f,2.0f),3,(float)bb_random.g_Rnd2(0.0f,360.0f),(float)bb_random.g_Rnd2(6.0f,10.0f));
                }
                // The tile value is read before clearing so it can be replaced below.
                int t_fw=m_grid[((t_fy*16)+(t_fx))*10+t_frid];
                m_grid[((t_fy*16)+(t_fx))*10+t_frid]=0;
                if(t_fw>199 && t_fw<300){
                    t_fw-=200;
                    // Values 200 to 299 become (v-200)/10+44, so 213 gives 45. After this t_fw is
                    // below 200, so the 300 to 399 branch cannot also apply.
                    t_fw=t_fw/10;
                    m_grid[((t_fy*16)+(t_fx))*10+t_frid]=t_fw+44;
                }
                // Values 300 to 399 become 400 to 499, so 312 gives 412. DrawRoom then turns that
                // value into an object.
                if(t_fw>299 && t_fw<400){
                    t_fw+=100;
                    m_grid[((t_fy*16)+(t_fx))*10+t_frid]=t_fw;
                }
            }
        }
        return 0;
    }

	public final int p_Ink(int t_fn,int t_fd){
		float t_fr=.0f;
		float t_fg=.0f;
		float t_fb=.0f;
		int t_col=t_fn;
		if(t_col==1){
			t_fr=1.0f;
			t_fg=0.1f;
			t_fb=0.1f;
		}else{
			if(t_col==2){
				t_fr=1.0f;
				t_fg=0.5f;
				t_fb=0.1f;
			}else{
				if(t_col==3){
					t_fr=1.0f;
					t_fg=1.0f;
					t_fb=0.1f;
				}else{
					if(t_col==4){
						t_fr=0.1f;
						t_fg=1.0f;
						t_fb=0.1f;
					}else{
						if(t_col==5){
							t_fr=0.1f;
							t_fg=1.0f;
							t_fb=1.0f;
						}else{
							if(t_col==6){
								t_fr=0.1f;
								t_fg=0.1f;
								t_fb=1.0f;
							}else{
								if(t_col==7){
									t_fr=0.5f;
									t_fg=0.1f;
									t_fb=1.0f;
								}else{
									if(t_col==8){
										t_fr=1.0f;
										t_fg=0.1f;
										t_fb=0.5f;
									}else{
										if(t_col==9){
											t_fr=1.0f;
											t_fg=1.0f;
											t_fb=1.0f;
										}else{
											// Any colour code outside 1-9 gives grey.
											t_fr=0.3f;
											t_fg=0.3f;
											t_fb=0.3f;
										}
									}
								}
							}
						}
					}
				}
			}
		}
		// Each channel scales by t_fd*255, then is clamped. With t_fd 4, colour 1 gives red 1020 →
		// 255 and green 4*0.1*255 = 102.
		t_fr=(float)t_fd*t_fr*255.0f;
		t_fg=(float)t_fd*t_fg*255.0f;
		t_fb=(float)t_fd*t_fb*255.0f;
		if(t_fr<0.0f){
			t_fr=0.0f;
		}
		if(t_fr>255.0f){
			t_fr=255.0f;
		}
		if(t_fg<0.0f){
			t_fg=0.0f;
		}
		if(t_fg>255.0f){
			t_fg=255.0f;
		}
		if(t_fb<0.0f){
			t_fb=0.0f;
		}
		if(t_fb>255.0f){
			t_fb=255.0f;
		}
		m_J_R=t_fr;
		m_J_G=t_fg;
		m_J_B=t_fb;
		return 0;
	}

	public final int p_DoParticles(){
		p_ResetDraw();
		int t_apart=0;
		int t_ID2=0;
		// Inclusive bound, so 251 slots are visited; the last starts at index 2500 and fits in the
		// 5100-float array.
		for(t_apart=0;t_apart<=m_MostParticles;t_apart=t_apart+1){
			t_ID2=t_apart*10;
			if(m_Part[t_ID2]>0.0f){
				m_Part[t_ID2+1]=m_Part[t_ID2+1]+m_Part[t_ID2+3];
				m_Part[t_ID2+2]=m_Part[t_ID2+2]+m_Part[t_ID2+4];
				m_Part[t_ID2+5]=m_Part[t_ID2+5]+m_Part[t_ID2+6];
				p_SetRot(m_Part[t_ID2+5]);
				// Type 99 is drawn unrotated, as the integer held in slot 9.
				if(m_Part[t_ID2]==99.0f){
					p_SetRot(0.0f);
				}
				if(m_Part[t_ID2]==2.0f){
					m_Part[t_ID2+3]=m_Part[t_ID2+3]*0.95f;
					m_Part[t_ID2+4]=m_Part[t_ID2+4]+0.2f;
					if(p_isSolid(p_isAt((int)m_Part[t_ID2+1],(int)m_Part[t_ID2+2]))!=0){
						// A solid tile always turns vertical speed upward at 80% magnitude: 5
						// becomes -4.
						m_Part[t_ID2+4]=0.0f-(bb_math.g_Abs2(m_Part[t_ID2+4])*0.8f);
					}
				}
				if(m_Part[t_ID2]==3.0f){
					m_Part[t_ID2+7]=m_Part[t_ID2+7]-0.02f;
				}
				p_Alpha(m_Part[t_ID2+7]);
				// Only the drawn alpha is capped; a stored value above 1 keeps the particle alive
				// longer.
				if(m_Part[t_ID2+7]>1.0f){
					p_Alpha(1.0f);
				}
				p_SetSize(1.5f,-3717.0f);
				m_J_R=255.0f;
				m_J_G=255.0f;
				m_J_B=255.0f;
				p_Ink((int)m_Part[t_ID2+8],4);
				if(m_Part[t_ID2]>0.0f && m_Part[t_ID2]<10.0f){
					p_DrawImg(10,m_Part[t_ID2+1]-m_scrx,m_Part[t_ID2+2]-m_scry,m_Part[t_ID2+9]);
				}
				if(m_Part[t_ID2]==99.0f){
					p_Text(m_Part[t_ID2+1]-m_scrx,m_Part[t_ID2+2]-m_scry,String.valueOf((int)m_Part[t_ID2+9]),1.0f,1.0f,0);
				}
				// Alpha drops 0.03 per frame (0.05 for type 3); below zero, type 0 frees the slot.
				m_Part[t_ID2+7]=m_Part[t_ID2+7]-0.03f;
				if(m_Part[t_ID2+7]<0.0f){
					m_Part[t_ID2]=0.0f;
				}
			}
		}
		p_ResetDraw();
		return 0;
	}

	/**
	 * game state lives in flat arrays: m_grid holds 32x32 rooms of 16x12 tiles at 10 ints per tile
	 * (1920 per room), m_obj holds slots of 10 floats, m_plr holds the character's values at fixed
	 * indices.
	 */
	public final int p_Game(){
		float t_dx=0.0f;
		float t_dy=0.0f;
		p_DoBG((int)(m_plr[27]),(int)(m_plr[28]),(int)(m_plr[29]),0.0f-123);
		// the camera closes a quarter of the gap per frame and snaps once that step would be under
		// 4 px, e.g. a 100 px gap moves 25, then 18.75; any gap under 16 is closed at once.
		t_dx=(m_scrx-m_aimx)/4.0f;
		t_dy=(m_scry-m_aimy)/4.0f;
		if(bb_math.g_Abs2(t_dx)<4.0f){
			t_dx=m_scrx-m_aimx;
		}
		if(bb_math.g_Abs2(t_dy)<4.0f){
			t_dy=m_scry-m_aimy;
		}
		m_scrx-=t_dx;
		m_scry-=t_dy;
		// leaving rooms 1..30 on either axis starts a death, but only from the alive state, so a
		// running death or exit sequence is not restarted.
		if((m_plr[11]<1.0f || m_plr[11]>30.0f || m_plr[12]<1.0f || m_plr[12]>30.0f) && m_Dead==0){
			m_Dead=1;
		}
		m_aimx=m_plr[13]-bb_.g_jscrw/2.0f;
		m_aimy=m_plr[14]-((bb_.g_jscrh-64.0f)/2.0f+48.0f);
		// the HUD is not drawn in screenshot mode, so the view centres on the full height.
		if(m_ScreenshotMode==1){
			m_aimy=m_plr[14]-bb_.g_jscrh/2.0f;
		}
		// a room is 16x12 tiles of m_gbz px and this is its centre, e.g. m_gbz 31 and room column
		// 2 give 2*496+248 = 1240.
		m_plr[13]=m_plr[11]*(16.0f*m_gbz)+8.0f*m_gbz;
		m_plr[14]=m_plr[12]*(12.0f*m_gbz)+6.0f*m_gbz;
		p_ResetDraw();
		p_DoStars(t_dx-0.4f,t_dy);
		p_AnalogueControl();
		p_ResetDraw();
		// 32 rooms per row at 1920 ints each; 32*32*1920 = 1966080 fits inside m_grid.
		m_RoomID=(int)((m_plr[12]*32.0f+m_plr[11])*1920.0f);
		p_ResetDraw();
		p_DrawRoom((int)(m_plr[11]),(int)(m_plr[12]),1);
		p_Alpha(0.9f);
		p_DrawRoom((int)(m_plr[11]-1.0f),(int)(m_plr[12]),0);
		p_DrawRoom((int)(m_plr[11]+1.0f),(int)(m_plr[12]),0);
		p_DrawRoom((int)(m_plr[11]),(int)(m_plr[12]-1.0f),0);
		p_DrawRoom((int)(m_plr[11]),(int)(m_plr[12]+1.0f),0);
		p_Alpha(0.7f);
		p_DrawRoom((int)(m_plr[11]-1.0f),(int)(m_plr[12]-1.0f),0);
		p_DrawRoom((int)(m_plr[11]+1.0f),(int)(m_plr[12]-1.0f),0);
		p_DrawRoom((int)(m_plr[11]-1.0f),(int)(m_plr[12]+1.0f),0);
		p_DrawRoom((int)(m_plr[11]+1.0f),(int)(m_plr[12]+1.0f),0);
		p_ResetDraw();
		m_x=(int)(m_plr[1]/m_gbz);
		m_y=(int)(m_plr[2]/m_gbz);
		// 512 and 384 are the whole map in tiles, 32 rooms of 16 by 12.
		if(m_x>-1 && m_y>-1 && m_x<512 && m_y<384){
			int t_rx=m_x/16;
			// e.g. tile (35,20) is room column 2, row 1, so RoomID (1*32+2)*1920 = 65280, local
			// tile (3,8) and m_i = 65280 + 131*10 = 66590.
			m_RoomID=(m_y/12*32+t_rx)*1920;
			m_y=m_y%12;
			m_x=m_x%16;
			m_i=m_RoomID+(m_y*16+m_x)*10;
			// ints 5 and 6 of a tile give the room it belongs to, so a mismatch means the
			// character has entered another room.
			if(m_grid[m_i+5]!=m_plr[11] || m_grid[m_i+6]!=m_plr[12]){
				m_plr[11]=(float)(m_grid[m_i+5]);
				m_plr[12]=(float)(m_grid[m_i+6]);
				m_m=1;
				// m_m first holds the most enemies to add (1, 2 above type 20, 3 above 40) and is
				// then reused as the loop counter.
				if(m_GameType>20){
					m_m=2;
				}
				if(m_GameType>40){
					m_m=3;
				}
				m_e=p_Rand(0.0f,(float)(m_m));
				// no enemies are added on entering the respawn room stored in m_plr 51 and 52.
				if(m_plr[11]!=m_plr[51] || m_plr[12]!=m_plr[52]){
					for(m_m=1;m_m<=m_e;m_m=m_m+1){
						p_AddABad((int)(m_plr[11]),(int)(m_plr[12]));
					}
				}
			}
		}
		p_ResetDraw();
		if(m_plr[5]==-1.0f){
			p_SetSize(-1.0f,1.0f);
		}
		// m_Dead below zero is the exit sequence started once all three keys are delivered; above
		// zero it is the death countdown.
		if(m_Dead<0){
			p_StopTune();
		}
		if(m_Dead>0 && m_Lives<1){
			p_StopTune();
		}
		if(m_Dead!=0){
			m_plr[101]=0.0f;
		}
		// while m_plr 101 counts down, the slot at m_plr 103 circles the character at radius 64,
		// turning 8 degrees a frame; when it runs out the slot is freed and 103 set to -1.
		if(m_plr[101]>0.0f){
			m_plr[101]=m_plr[101]-1.0f;
			m_plr[102]=m_plr[102]+8.0f;
			m_i=(int)(m_plr[103]);
			m_obj[m_i]=3.0f;
			m_obj[m_i+1]=m_plr[1]+(float)Math.sin(m_plr[102]*bb_std_lang.D2R)*64.0f;
			m_obj[m_i+2]=m_plr[2]-(float)Math.cos(m_plr[102]*bb_std_lang.D2R)*64.0f;
			p_ThrowParticle(m_obj[m_i+1],m_obj[m_i+2],3,p_Rand(0.0f,9.0f),0.0f,0.0f);
			m_obj[m_i+3]=0.0f;
			m_obj[m_i+4]=0.0f;
			m_obj[m_i+5]=m_plr[102];
			m_obj[m_i+6]=0.0f;
			m_obj[m_i+7]=2.0f;
			m_obj[m_i+8]=0.0f;
			m_obj[m_i+9]=m_plr[12]*32.0f+m_plr[11];
			if(m_plr[101]<1.0f){
				m_obj[m_i]=0.0f;
				m_plr[103]=-1.0f;
			}
		}
		if(m_Dead==0 && m_Intro==0){
			p_DrawImg(1,m_plr[1]-m_scrx,m_plr[2]-m_scry,0.0f);
		}
		if(m_Intro>0){
			m_Intro--;
			if(m_Intro>16){
				m_n=0;
				while(m_n<=2){
					// while m_Intro is above 16, three particles 120 degrees apart are thrown at
					// radius 200 - m_Intro, so the ring widens as the intro runs.
					m_r=m_n*120+bb_app.g_Millisecs()/3;
					m_d=100-m_Intro+100;
					p_ThrowParticle(m_plr[1]+(float)Math.sin(m_r*bb_std_lang.D2R)*((float)(m_d)),m_plr[2]-(float)Math.cos(m_r*bb_std_lang.D2R)*((float)(m_d)),1,4,(float)(m_r+180),2.0f);
					m_n+=1;
				}
			}
			// every particle's velocity is reversed and scaled by 1.4 to 1.8; the loop reaches
			// index 250*10+8 = 2508, inside m_Part.
			if(m_Intro==3){
				m_n=0;
				while(m_n<=m_MostParticles){
					m_Part[m_n*10+3]=0.0f-m_Part[m_n*10+3]*bb_random.g_Rnd2(1.4f,1.8f);
					m_Part[m_n*10+4]=0.0f-m_Part[m_n*10+4]*bb_random.g_Rnd2(1.4f,1.8f);
					m_Part[m_n*10+8]=p_Rand(4.0f,6.0f);
					m_n+=1;
				}
			}
			m_t=m_GameType%5;
			// reached only on the frame m_Intro drops to 0, so the tune for m_GameType % 5 starts
			// once.
			if(m_Intro==0){
				if(m_t==0){
					p_PlayTune("Robust",1);
				}
				if(m_t==1){
					p_PlayTune("Trying",1);
				}
				if(m_t==2){
					p_PlayTune("Unknown",1);
				}
				if(m_t==3){
					p_PlayTune("Versatile",1);
				}
				if(m_t==4){
					p_PlayTune("Xeroxed",1);
				}
			}
		}
		// the character rises, as its vertical speed only falls and is kept at or below 0; after
		// 90 frames the game ends once and the menu moves on one entry of 32 px.
		if(m_Dead<0){
			m_Dead--;
			m_plr[2]=m_plr[2]+m_plr[4];
			m_plr[4]=m_plr[4]-0.25f;
			if(m_plr[4]>0.0f){
				m_plr[4]=0.0f;
			}
			p_ThrowParticle(m_plr[1],m_plr[2],p_Rand(1.0f,2.0f),p_Rand(3.0f,5.0f),0.5f*(float)Math.sin(bb_app.g_Millisecs()*bb_std_lang.D2R),bb_random.g_Rnd2(3.0f,8.0f));
			p_ThrowParticle(m_plr[53]+p_Rand(0.0f-m_gbz*2.0f,m_gbz*2.0f),m_plr[54]+m_gbz,1,p_Rand(3.0f,5.0f),0.0f,bb_random.g_Rnd2(2.0f,6.0f));
			if(m_Dead<0-90 && m_EndofGame==0){
				m_EndofGame=1;
				m_MenuSelect++;
				m_MenuScrollAim=0.0f-m_MenuSelect*32.0f;
			}
		}
		if(m_Dead>0){
			m_Dead++;
			p_ThrowParticle(m_plr[1],m_plr[2],p_Rand(1.0f,2.0f),p_Rand(1.0f,2.0f),90.0f*(float)Math.sin(bb_app.g_Millisecs()*bb_std_lang.D2R),3.0f);
			// after 60 frames a life is lost; carried keys (state 1) go back into the map,
			// delivered keys (2) stay, and the character returns to the checkpoint in m_plr 51 to
			// 54.
			if(m_Dead>0+60){
				m_Lives--;
				if(m_Lives>0){
					if(m_plr[60]==1.0f){
						p_PutAround((int)(m_plr[1]),(int)(m_plr[2]-1.0f),44);
						m_plr[60]=0.0f;
					}
					if(m_plr[70]==1.0f){
						p_PutAround((int)(m_plr[1]+1.0f),(int)(m_plr[2]+1.0f),45);
						m_plr[70]=0.0f;
					}
					if(m_plr[80]==1.0f){
						p_PutAround((int)(m_plr[1]+1.0f),(int)(m_plr[2]+1.0f),46);
						m_plr[80]=0.0f;
					}
					m_plr[11]=m_plr[51];
					m_plr[12]=m_plr[52];
					m_plr[3]=0.0f;
					m_plr[4]=0.0f;
					m_plr[1]=m_plr[53];
					m_plr[2]=m_plr[54];
					m_Dead=0;
				}
				// with no lives m_Dead is not cleared, so this branch runs on every later frame
				// and m_Lives keeps falling; the HUD clamps it to 0.
				if(m_Lives<1){
					m_EndofGame=1;
				}
			}
		}
		// facing changes only beyond 0.25, so a slightly off-centre stick keeps it.
		if(m_ControlX< -0.25f){
			m_plr[5]=-1.0f;
		}
		if(m_ControlX>0.25f){
			m_plr[5]=1.0f;
		}
		m_plr[3]=m_plr[3]+m_ControlX;
		// horizontal speed is capped at 8 and, with the stick under 0.2, decays by 0.5 a frame
		// without crossing zero.
		m_s=8;
		if(m_plr[3]< -m_s){
			m_plr[3]= -m_s;
		}
		if(m_plr[3]>m_s){
			m_plr[3]=m_s;
		}
		if(bb_math.g_Abs2(m_ControlX)<0.2f){
			if(m_plr[3]<0.0f){
				m_plr[3]=m_plr[3]+0.5f;
				if(m_plr[3]>0.0f){
					m_plr[3]=0.0f;
				}
			}
			if(m_plr[3]>0.0f){
				m_plr[3]=m_plr[3]-0.5f;
				if(m_plr[3]<0.0f){
					m_plr[3]=0.0f;
				}
			}
		}
		// pushing up adds 1 of upward speed, anything else adds 0.35 of gravity, and exactly -0.2
		// gets neither; speed is kept in -6..5.
		if(m_ControlY< -0.2f){
			m_plr[4]=m_plr[4]-1.0f;
		}
		if(m_ControlY>-0.2f){
			m_plr[4]=m_plr[4]+0.35f;
		}
		if(m_plr[4]< -6.0f){
			m_plr[4]= -6.0f;
		}
		if(m_plr[4]>5.0f){
			m_plr[4]=5.0f;
		}
		p_GetMatrix((int)(m_plr[1]),(int)(m_plr[2]),0);
		// offsets from the tile centre; a wall stops motion only once the character is past the
		// centre towards it, e.g. m_gbz 31 and x 70 give 8 - 15.5 = -7.5, so a left wall stops
		// leftward motion.
		float t_ox=m_plr[1]%m_gbz-m_gbz*0.5f;
		float t_oy=m_plr[2]%m_gbz-m_gbz*0.5f;
		// m_Mat 4, 6, 2 and 8 block left, right, up and down; 5 is the tile itself.
		if(p_isSolid(m_Mat[4])!=0 && m_plr[3]<0.0f && t_ox<0.0f){
			m_plr[3]=0.0f;
		}
		if(p_isSolid(m_Mat[6])!=0 && m_plr[3]>0.0f && t_ox>0.0f){
			m_plr[3]=0.0f;
		}
		if(p_isSolid(m_Mat[2])!=0 && m_plr[4]<0.0f && t_oy<0.0f){
			m_plr[4]=0.0f;
		}
		if(p_isSolid(m_Mat[8])!=0 && m_plr[4]>0.0f && t_oy>0.0f){
			m_plr[4]=0.0f;
			// tiles 111..119 underfoot take every carried key at 50 each, with one sound for all;
			// all three delivered starts the exit with 250 more.
			if(m_Mat[8]>110 && m_Mat[8]<120){
				m_i=0;
				if(m_plr[60]==1.0f){
					m_plr[60]=2.0f;
					m_i=1;
					m_Score+=50;
				}
				if(m_plr[70]==1.0f){
					m_plr[70]=2.0f;
					m_i=1;
					m_Score+=50;
				}
				if(m_plr[80]==1.0f){
					m_plr[80]=2.0f;
					m_i=1;
					m_Score+=50;
				}
				if(m_i==1){
					p_PlaySFX(6,1.0f,1.0f,0.0f);
				}
				if(m_plr[60]==2.0f && m_plr[70]==2.0f && m_plr[80]==2.0f && m_Dead==0){
					m_Dead=-1;
					p_PlaySFX(4,1.0f,1.0f,0.0f);
					m_Score+=250;
				}
			}
		}
		p_ResetDraw();
		if(p_isCol((int)(m_plr[1]),(int)(m_plr[2]))==0 && m_Dead==0){
			m_Dead=1;
		}
		if(m_Dead==0 && m_Intro==0){
			// movement comes after the checks above zeroed blocked speeds, at half the speed per
			// frame.
			m_plr[1]=m_plr[1]+m_plr[3]*0.5f;
			m_plr[2]=m_plr[2]+m_plr[4]*0.5f;
		}
		m_f=p_FreeSlot();
		// releasing both key and on-screen button clears the cooldown so the next press fires at
		// once; held, it fires every 15 frames.
		if(p_PlayKey(10,1,0)==0 && m_fba==0){
			m_plr[31]=0.0f;
		}
		m_plr[31]=m_plr[31]-1.0f;
		// the p_FreeSlot result is used directly as an m_obj offset, so it is the first index of a
		// slot; -1 means none.
		if((p_PlayKey(10,1,0)!=0 || m_fba==1) && m_f>-1 && m_plr[31]<1.0f && m_kdis==0 && m_Dead==0 && m_Intro==0){
			m_plr[31]=15.0f;
			p_PlaySFX(2,1.0f,1.0f,0.0f);
			// slot fields: 0 type, 1-2 position, 3-4 velocity, 5 angle, 6 spin, 7 power or health,
			// 8 timer, 9 room key row*32+col.
			m_obj[m_f]=1.0f;
			m_obj[m_f+1]=m_plr[1];
			m_obj[m_f+2]=m_plr[2];
			m_obj[m_f+3]=8.0f;
			if(m_plr[5]==-1.0f){
				m_obj[m_f+3]=-8.0f;
			}
			m_obj[m_f+4]=0.0f;
			m_obj[m_f+5]=0.0f;
			m_obj[m_f+6]=p_Rand(-8.0f,8.0f);
			m_obj[m_f+7]=1.0f;
			m_obj[m_f+8]=0.0f;
			m_obj[m_f+9]=m_plr[12]*32.0f+m_plr[11];
		}
		if(p_PlayKey(11,1,0)==0 && m_fbb==0){
			m_plr[32]=0.0f;
		}
		// m_plr 32 latches so each press uses one charge; it clears only when key and button are
		// both up.
		if((p_PlayKey(11,1,0)!=0 || m_fbb==1) && m_plr[32]==0.0f && m_kdis==0 && m_Dead==0 && m_Intro==0){
			m_plr[32]=1.0f;
			if(m_plr[17]>0.0f && m_plr[18]>0.0f && m_plr[17]!=54.0f){
				m_f=p_FreeSlot();
				if(m_f>-1){
					m_plr[18]=m_plr[18]-1.0f;
					p_PlaySFX((int)(m_plr[17]+100.0f),1.0f,1.0f,0.0f);
					m_obj[m_f]=m_plr[17];
					m_obj[m_f+1]=m_plr[1];
					m_obj[m_f+2]=m_plr[2];
					m_obj[m_f+3]=4.0f;
					if(m_plr[5]==-1.0f){
						m_obj[m_f+3]=-4.0f;
					}
					m_obj[m_f+4]=0.0f;
					m_obj[m_f+5]=0.0f;
					m_obj[m_f+6]=0.0f;
					// index 8 is the fuse in frames; 49 stays put, 50 is thrown 1.5x faster with a
					// lift of -2, 51 and 52 stay put for 180 and 90 frames.
					m_obj[m_f+8]=90.0f;
					if(m_plr[17]==49.0f){
						m_obj[m_f+3]=m_obj[m_f+3]*0.0f;
					}
					if(m_plr[17]==50.0f){
						m_obj[m_f+3]=m_obj[m_f+3]*1.5f;
						m_obj[m_f+4]=-2.0f;
					}
					if(m_plr[17]==51.0f){
						m_obj[m_f+3]=0.0f;
						m_obj[m_f+4]=0.0f;
						m_obj[m_f+8]=180.0f;
					}
					if(m_plr[17]==52.0f){
						m_obj[m_f+3]=0.0f;
						m_obj[m_f+4]=0.0f;
						m_obj[m_f+8]=90.0f;
					}
					if(m_plr[17]==54.0f){
						m_obj[m_f+3]=m_obj[m_f+3]*1.5f;
						m_obj[m_f+4]=0.0f;
					}
					m_obj[m_f+9]=m_plr[12]*32.0f+m_plr[11];
				}
			}
			if(m_plr[17]>0.0f && m_plr[18]>0.0f && m_plr[17]==54.0f){
				m_plr[18]=m_plr[18]-1.0f;
				p_PlaySFX((int)(m_plr[17]+100.0f),1.0f,1.0f,0.0f);
				// 16 columns of two shots, 4 px apart along the facing and 32 px apart vertically,
				// all at speed 12; up to 32 slots, fewer if none are free.
				m_a=0;
				while(m_a<=15){
					m_b=0;
					while(m_b<=1){
						m_f=p_FreeSlot();
						if(m_f>-1){
							m_obj[m_f]=1.0f;
							if(m_b==1){
								m_obj[m_f]=2.0f;
							}
							m_obj[m_f+1]=m_plr[1]+(float)(m_a)*m_plr[5]*4.0f;
							m_obj[m_f+2]=m_plr[2]-16.0f;
							m_obj[m_f+3]=12.0f;
							if(m_plr[5]==-1.0f){
								m_obj[m_f+3]=-12.0f;
							}
							m_obj[m_f+4]=0.0f;
							if(m_b==1){
								m_obj[m_f+2]=m_obj[m_f+2]+32.0f;
							}
							m_obj[m_f+5]=0.0f;
							m_obj[m_f+6]=0.0f;
							m_obj[m_f+7]=6.0f;
							m_obj[m_f+8]=90.0f;
							m_obj[m_f+9]=m_plr[12]*32.0f+m_plr[11];
						}
						m_b+=1;
					}
					m_a+=1;
				}
			}
		}
		// update and draw every active object slot (10 floats per slot)
		m_n=0;
		// 201 slots use 2010 of the 2500 floats in m_obj.
		while(m_n<=200){
			if(m_obj[m_n*10]>0.0f){
				m_i=m_n*10;
				m_obj[m_i+1]=m_obj[m_i+1]+m_obj[m_i+3];
				m_obj[m_i+2]=m_obj[m_i+2]+m_obj[m_i+4];
				m_obj[m_i+5]=(m_obj[m_i+5]+m_obj[m_i+6])%360.0f;
				p_GetMatrix((int)(m_obj[m_i+1]),(int)(m_obj[m_i+2]),1);
				p_SetSize(1.0f,1.0f);
				p_SetRot(m_obj[m_i+5]);
				// types 10 and 11 show direction by angle, so they are never mirrored.
				if(m_obj[m_i+3]<0.0f && m_obj[m_i]!=10.0f && m_obj[m_i]!=11.0f){
					p_SetSize(-1.0f,1.0f);
				}
				m_s=(int)(m_obj[m_i]);
				if(m_obj[m_i]==49.0f){
					m_s=49;
					// spins faster as the fuse runs down, e.g. fuse 90 adds 2.5 degrees a frame;
					// in its last 20 frames it bursts 8 shots 45 degrees apart at fuse 12 and 0.
					m_obj[m_i+5]=m_obj[m_i+5]+(120.0f-m_obj[m_i+8])/12.0f;
					if(m_obj[m_i+8]<20.0f && (float)Math.floor(m_obj[m_i+8])%12.0f==0.0f){
						m_e=0;
						while(m_e<=7){
							m_f=p_FreeSlot();
							if(m_f>-1){
								m_obj[m_f]=1.0f;
								m_obj[m_f+1]=m_obj[m_i+1]+(float)Math.sin(m_e*45*bb_std_lang.D2R)*24.0f;
								m_obj[m_f+2]=m_obj[m_i+2]-(float)Math.cos(m_e*45*bb_std_lang.D2R)*24.0f;
								m_obj[m_f+3]=(float)Math.sin(m_e*45*bb_std_lang.D2R)*8.0f;
								m_obj[m_f+4]=0.0f-(float)Math.cos(m_e*45*bb_std_lang.D2R)*8.0f;
								m_obj[m_f+5]=0.0f;
								m_obj[m_f+6]=p_Rand(-8.0f,8.0f);
								m_obj[m_f+7]=3.0f;
								m_obj[m_f+8]=0.0f;
								m_obj[m_f+9]=m_plr[12]*32.0f+m_plr[11];
							}
							m_e+=1;
						}
					}
					if(m_obj[m_i+8]<1.0f){
						m_obj[m_i]=0.0f;
					}
				}
				if(m_obj[m_i]==50.0f){
					m_s=50;
					m_obj[m_i+5]=m_obj[m_i+5]+(120.0f-m_obj[m_i+8])/12.0f;
					// falls by 0.2 a frame and goes off early on a solid tile, bursting 16 shots
					// 22.5 degrees apart.
					m_obj[m_i+4]=m_obj[m_i+4]+0.2f;
					if(p_isSolid(m_Mat[5])!=0){
						m_obj[m_i+8]=0.0f;
					}
					if(m_obj[m_i+8]<1.0f){
						m_e=0;
						while(m_e<=15){
							m_f=p_FreeSlot();
							if(m_f>-1){
								m_obj[m_f]=1.0f;
								m_obj[m_f+1]=m_obj[m_i+1]+(float)Math.sin(m_e*22.5f*bb_std_lang.D2R)*24.0f;
								m_obj[m_f+2]=m_obj[m_i+2]-(float)Math.cos(m_e*22.5f*bb_std_lang.D2R)*24.0f;
								m_obj[m_f+3]=(float)Math.sin(m_e*22.5f*bb_std_lang.D2R)*6.0f;
								m_obj[m_f+4]=0.0f-(float)Math.cos(m_e*22.5f*bb_std_lang.D2R)*6.0f;
								m_obj[m_f+5]=0.0f;
								m_obj[m_f+6]=p_Rand(-8.0f,8.0f);
								m_obj[m_f+7]=2.0f;
								m_obj[m_f+8]=0.0f;
								m_obj[m_f+9]=m_plr[12]*32.0f+m_plr[11];
							}
							m_e+=1;
						}
					}
					if(m_obj[m_i+8]<1.0f){
						m_obj[m_i]=0.0f;
					}
				}
				if(m_obj[m_i]==51.0f){
					m_s=51;
					m_obj[m_i+5]=m_obj[m_i+5]+8.0f;
					m_u=-1;
					m_k=0;
					m_t=0;
					m_e=0;
					// m_u ends as the highest-indexed enemy of types 8..47; any enemy within 15 px
					// ends the tracker and loses 3 health.
					while(m_e<=200){
						if(m_obj[m_e*10]>7.0f && m_obj[m_e*10]<48.0f){
							m_u=m_e*10;
							if(bb_math.g_Abs2(m_obj[m_i+1]-m_obj[m_u+1])<15.0f && bb_math.g_Abs2(m_obj[m_i+2]-m_obj[m_u+2])<15.0f){
								m_obj[m_i+8]=0.0f;
								m_k=1;
								m_obj[m_u+7]=m_obj[m_u+7]-3.0f;
							}
						}
						m_e+=1;
					}
					if(m_u>-1){
						if(m_obj[m_u+1]<m_obj[m_i+1]){
							m_obj[m_i+3]=m_obj[m_i+3]-bb_random.g_Rnd2(0.4f,0.5f);
						}
						if(m_obj[m_u+1]>m_obj[m_i+1]){
							m_obj[m_i+3]=m_obj[m_i+3]+bb_random.g_Rnd2(0.4f,0.5f);
						}
						if(m_obj[m_u+2]<m_obj[m_i+2]){
							m_obj[m_i+4]=m_obj[m_i+4]-bb_random.g_Rnd2(0.4f,0.5f);
						}
						if(m_obj[m_u+2]>m_obj[m_i+2]){
							m_obj[m_i+4]=m_obj[m_i+4]+bb_random.g_Rnd2(0.4f,0.5f);
						}
						if(m_obj[m_i+3]< -6.0f){
							m_obj[m_i+3]= -6.0f;
						}
						if(m_obj[m_i+3]>6.0f){
							m_obj[m_i+3]=6.0f;
						}
						if(m_obj[m_i+4]< -6.0f){
							m_obj[m_i+4]= -6.0f;
						}
						if(m_obj[m_i+4]>6.0f){
							m_obj[m_i+4]=6.0f;
						}
						if(bb_math.g_Abs2(m_obj[m_i+1]-m_obj[m_u+1])<15.0f && bb_math.g_Abs2(m_obj[m_i+2]-m_obj[m_u+2])<15.0f){
							m_obj[m_i+8]=0.0f;
							m_k=1;
						}
					}
					if(m_k==1){
						p_PlaySFX(14,1.0f,0.3f,0.0f);
						m_k=0;
					}
					if(m_obj[m_i+8]<1.0f){
						m_e=0;
						while(m_e<=3){
							m_f=p_FreeSlot();
							if(m_f>-1){
								m_obj[m_f]=1.0f;
								m_obj[m_f+1]=m_obj[m_i+1]+(float)Math.sin(m_e*90*bb_std_lang.D2R)*20.0f;
								m_obj[m_f+2]=m_obj[m_i+2]-(float)Math.cos(m_e*90*bb_std_lang.D2R)*20.0f;
								m_obj[m_f+3]=(float)Math.sin(m_e*90*bb_std_lang.D2R)*10.0f;
								m_obj[m_f+4]=0.0f-(float)Math.cos(m_e*90*bb_std_lang.D2R)*10.0f;
								m_obj[m_f+5]=0.0f;
								m_obj[m_f+6]=p_Rand(-8.0f,8.0f);
								m_obj[m_f+7]=1.0f;
								m_obj[m_f+8]=0.0f;
								m_obj[m_f+9]=m_plr[12]*32.0f+m_plr[11];
							}
							m_e+=1;
						}
					}
					if(m_obj[m_i+8]<1.0f){
						m_obj[m_i]=0.0f;
					}
				}
				if(m_obj[m_i]==52.0f){
					m_s=52;
					m_obj[m_i+5]=m_obj[m_i+5]+8.0f;
					// fires along its current angle every 8 frames of fuse, at speed 12 with power
					// 6.
					if((float)Math.floor(m_obj[m_i+8])%8.0f==0.0f){
						m_e=(int)(m_obj[m_i+5]);
						m_f=p_FreeSlot();
						if(m_f>-1){
							p_PlaySFX(8,1.0f,1.0f,0.0f);
							m_obj[m_f]=1.0f;
							m_obj[m_f+1]=m_obj[m_i+1]+(float)Math.sin(m_e*bb_std_lang.D2R)*12.0f;
							m_obj[m_f+2]=m_obj[m_i+2]-(float)Math.cos(m_e*bb_std_lang.D2R)*12.0f;
							m_obj[m_f+3]=(float)Math.sin(m_e*bb_std_lang.D2R)*12.0f;
							m_obj[m_f+4]=0.0f-(float)Math.cos(m_e*bb_std_lang.D2R)*12.0f;
							m_obj[m_f+5]=0.0f;
							m_obj[m_f+6]=p_Rand(-8.0f,8.0f);
							m_obj[m_f+7]=6.0f;
							m_obj[m_f+8]=0.0f;
							m_obj[m_f+9]=m_plr[12]*32.0f+m_plr[11];
						}
					}
					if(m_obj[m_i+8]<1.0f){
						m_obj[m_i]=0.0f;
					}
				}
				p_DrawImg(1,m_obj[m_i+1]-m_scrx,m_obj[m_i+2]-m_scry,(float)(m_s));
				// timers stop at 0, so below 1 means expired.
				if(m_obj[m_i+8]>0.0f){
					m_obj[m_i+8]=m_obj[m_i+8]-1.0f;
				}
				// types 8..23 are enemies; a shot within 0.75 tile (23.25 px at m_gbz 31) is used
				// up and scores 5, and only once the enemy's timer has expired does it cost health
				// equal to its power (at least 1) and score 5 more.
				if(m_obj[m_i]>7.0f && m_obj[m_i]<24.0f){
					m_e=0;
					while(m_e<=200){
						if(m_obj[m_e*10]>0.0f && m_obj[m_e*10]<8.0f && bb_math.g_Abs2(m_obj[m_e*10+1]-m_obj[m_i+1])<m_gbz*0.75f && bb_math.g_Abs2(m_obj[m_e*10+2]-m_obj[m_i+2])<m_gbz*0.75f && m_obj[m_i+7]>0.0f){
							m_obj[m_e*10]=0.0f;
							m_Score+=5;
							m_t=(int)(m_obj[m_e*10+7]);
							if(m_t<1){
								m_t=1;
							}
							if(m_obj[m_i+8]<1.0f){
								m_obj[m_i+7]=m_obj[m_i+7]-(float)(m_t);
								m_Score+=5;
							}
							m_f=0;
							while(m_f<=2){
								p_ThrowParticle(m_obj[m_e*10+1],m_obj[m_e*10+2],p_Rand(1.0f,2.0f),p_Rand(3.0f,6.0f),bb_random.g_Rnd3(360.0f),3.0f);
								m_f+=1;
							}
							p_PlaySFX(5,bb_random.g_Rnd2(0.7f,1.3f),1.0f,0.0f);
						}
						m_e+=1;
					}
					if(m_obj[m_i+7]<1.0f){
						p_PlaySFX(p_Rand(0.0f,3.0f)+10,bb_random.g_Rnd2(0.7f,1.3f),1.0f,0.0f);
						m_obj[m_i]=0.0f;
						m_f=0;
						while(m_f<=4){
							p_ThrowParticle(m_obj[m_i+1],m_obj[m_i+2],p_Rand(1.0f,2.0f),p_Rand(3.0f,6.0f),bb_random.g_Rnd3(360.0f),3.0f);
							m_f+=1;
						}
					}
				}
				if(m_obj[m_i]==8.0f){
					// when stopped with its timer expired, type 8 picks one of four directions at
					// speed 2 and stops at any wall ahead.
					if(m_obj[m_i+3]==0.0f && m_obj[m_i+4]==0.0f && m_obj[m_i+8]<1.0f){
						m_d=p_Rand(1.0f,4.0f);
						if(m_d==1){
							m_obj[m_i+4]= -2.0f;
						}
						if(m_d==2){
							m_obj[m_i+3]=2.0f;
						}
						if(m_d==3){
							m_obj[m_i+4]=2.0f;
						}
						if(m_d==4){
							m_obj[m_i+3]= -2.0f;
						}
					}
					if(p_isSolid(m_Mat[4])!=0 && m_obj[m_i+3]<0.0f){
						m_obj[m_i+3]=0.0f;
						m_obj[m_i+4]=0.0f;
					}
					if(p_isSolid(m_Mat[6])!=0 && m_obj[m_i+3]>0.0f){
						m_obj[m_i+3]=0.0f;
						m_obj[m_i+4]=0.0f;
					}
					if(p_isSolid(m_Mat[2])!=0 && m_obj[m_i+4]<0.0f){
						m_obj[m_i+3]=0.0f;
						m_obj[m_i+4]=0.0f;
					}
					if(p_isSolid(m_Mat[8])!=0 && m_obj[m_i+4]>0.0f){
						m_obj[m_i+3]=0.0f;
						m_obj[m_i+4]=0.0f;
					}
				}
				// type 9 drifts toward the character by 0.01..0.05 per axis up to 2, eases its
				// spin a sixteenth toward vx+vy, and bounces off walls.
				if(m_obj[m_i]==9.0f){
					if(m_obj[m_i+8]<1.0f){
						if(m_plr[1]<m_obj[m_i+1]){
							m_obj[m_i+3]=m_obj[m_i+3]-bb_random.g_Rnd2(0.01f,0.05f);
						}
						if(m_plr[1]>m_obj[m_i+1]){
							m_obj[m_i+3]=m_obj[m_i+3]+bb_random.g_Rnd2(0.01f,0.05f);
						}
						if(m_plr[2]<m_obj[m_i+2]){
							m_obj[m_i+4]=m_obj[m_i+4]-bb_random.g_Rnd2(0.01f,0.05f);
						}
						if(m_plr[2]>m_obj[m_i+2]){
							m_obj[m_i+4]=m_obj[m_i+4]+bb_random.g_Rnd2(0.01f,0.05f);
						}
						m_s=2;
						m_obj[m_i+6]=m_obj[m_i+6]-(m_obj[m_i+6]-(m_obj[m_i+3]+m_obj[m_i+4]))/16.0f;
						if(m_obj[m_i+3]< -m_s){
							m_obj[m_i+3]= -m_s;
						}
						if(m_obj[m_i+3]>m_s){
							m_obj[m_i+3]=m_s;
						}
						if(m_obj[m_i+4]< -m_s){
							m_obj[m_i+4]= -m_s;
						}
						if(m_obj[m_i+4]>m_s){
							m_obj[m_i+4]=m_s;
						}
					}
					if(p_isSolid(m_Mat[4])!=0 && m_obj[m_i+3]<0.0f){
						m_obj[m_i+3]=0.0f-m_obj[m_i+3];
					}
					if(p_isSolid(m_Mat[6])!=0 && m_obj[m_i+3]>0.0f){
						m_obj[m_i+3]=0.0f-m_obj[m_i+3];
					}
					if(p_isSolid(m_Mat[2])!=0 && m_obj[m_i+4]<0.0f){
						m_obj[m_i+4]=0.0f-m_obj[m_i+4];
					}
					if(p_isSolid(m_Mat[8])!=0 && m_obj[m_i+4]>0.0f){
						m_obj[m_i+4]=0.0f-m_obj[m_i+4];
					}
				}
				if(m_obj[m_i]==10.0f){
					if(m_obj[m_i+8]<1.0f){
						m_s=2;
					}
					m_s=2;
					// stopped, type 10 turns 30 degrees a frame through 0..330 and sets off at 2
					// on reaching 0, 90, 180 or 270; at a wall it undoes the step and stops.
					if(m_obj[m_i+3]==0.0f && m_obj[m_i+4]==0.0f){
						m_obj[m_i+5]=m_obj[m_i+5]+30.0f;
						if(m_obj[m_i+5]>350.0f){
							m_obj[m_i+5]=0.0f;
						}
						if(bb_math.g_Abs2(m_obj[m_i+5]-0.0f)<10.0f){
							m_obj[m_i+3]=m_s;
							m_obj[m_i+4]=0.0f;
						}
						if(bb_math.g_Abs2(m_obj[m_i+5]-90.0f)<10.0f){
							m_obj[m_i+3]=0.0f;
							m_obj[m_i+4]=m_s;
						}
						if(bb_math.g_Abs2(m_obj[m_i+5]-180.0f)<10.0f){
							m_obj[m_i+3]= -m_s;
							m_obj[m_i+4]=0.0f;
						}
						if(bb_math.g_Abs2(m_obj[m_i+5]-270.0f)<10.0f){
							m_obj[m_i+3]=0.0f;
							m_obj[m_i+4]= -m_s;
						}
					}
					if(p_isSolid(m_Mat[4])!=0 && m_obj[m_i+3]<0.0f){
						m_obj[m_i+1]=m_obj[m_i+1]-m_obj[m_i+3];
						m_obj[m_i+3]=0.0f;
						m_obj[m_i+4]=0.0f;
					}
					if(p_isSolid(m_Mat[6])!=0 && m_obj[m_i+3]>0.0f){
						m_obj[m_i+1]=m_obj[m_i+1]-m_obj[m_i+3];
						m_obj[m_i+3]=0.0f;
						m_obj[m_i+4]=0.0f;
					}
					if(p_isSolid(m_Mat[2])!=0 && m_obj[m_i+4]<0.0f){
						m_obj[m_i+2]=m_obj[m_i+2]-m_obj[m_i+4];
						m_obj[m_i+3]=0.0f;
						m_obj[m_i+4]=0.0f;
					}
					if(p_isSolid(m_Mat[8])!=0 && m_obj[m_i+4]>0.0f){
						m_obj[m_i+2]=m_obj[m_i+2]-m_obj[m_i+4];
						m_obj[m_i+3]=0.0f;
						m_obj[m_i+4]=0.0f;
					}
				}
				if(m_obj[m_i]==11.0f){
					if(m_obj[m_i+8]<1.0f){
						m_s=2;
					}
					m_s=2;
					// turns the other way, and each heading maps to the opposite direction from
					// type 10.
					if(m_obj[m_i+3]==0.0f && m_obj[m_i+4]==0.0f){
						m_obj[m_i+5]=m_obj[m_i+5]-30.0f;
						if(m_obj[m_i+5]<0.0f){
							m_obj[m_i+5]=330.0f;
						}
						if(bb_math.g_Abs2(m_obj[m_i+5]-0.0f)<10.0f){
							m_obj[m_i+3]=0.0f-m_s;
							m_obj[m_i+4]=0.0f;
						}
						if(bb_math.g_Abs2(m_obj[m_i+5]-90.0f)<10.0f){
							m_obj[m_i+3]=0.0f;
							m_obj[m_i+4]=0.0f-m_s;
						}
						if(bb_math.g_Abs2(m_obj[m_i+5]-180.0f)<10.0f){
							m_obj[m_i+3]=m_s;
							m_obj[m_i+4]=0.0f;
						}
						if(bb_math.g_Abs2(m_obj[m_i+5]-270.0f)<10.0f){
							m_obj[m_i+3]=0.0f;
							m_obj[m_i+4]=m_s;
						}
					}
					if(p_isSolid(m_Mat[4])!=0 && m_obj[m_i+3]<0.0f){
						m_obj[m_i+1]=m_obj[m_i+1]-m_obj[m_i+3];
						m_obj[m_i+3]=0.0f;
						m_obj[m_i+4]=0.0f;
					}
					if(p_isSolid(m_Mat[6])!=0 && m_obj[m_i+3]>0.0f){
						m_obj[m_i+1]=m_obj[m_i+1]-m_obj[m_i+3];
						m_obj[m_i+3]=0.0f;
						m_obj[m_i+4]=0.0f;
					}
					if(p_isSolid(m_Mat[2])!=0 && m_obj[m_i+4]<0.0f){
						m_obj[m_i+2]=m_obj[m_i+2]-m_obj[m_i+4];
						m_obj[m_i+3]=0.0f;
						m_obj[m_i+4]=0.0f;
					}
					if(p_isSolid(m_Mat[8])!=0 && m_obj[m_i+4]>0.0f){
						m_obj[m_i+2]=m_obj[m_i+2]-m_obj[m_i+4];
						m_obj[m_i+3]=0.0f;
						m_obj[m_i+4]=0.0f;
					}
				}
				if(m_obj[m_i]==12.0f){
					// bounces only once well into the tile, under 12 px or over 20 px.
					if(p_isSolid(m_Mat[2])!=0 && m_obj[m_i+4]<0.0f && m_obj[m_i+2]%m_gbz<12.0f){
						m_obj[m_i+3]=0.0f;
						m_obj[m_i+4]=bb_math.g_Abs2(m_obj[m_i+4]);
					}
					if(p_isSolid(m_Mat[8])!=0 && m_obj[m_i+4]>0.0f && m_obj[m_i+2]%m_gbz>20.0f){
						m_obj[m_i+3]=0.0f;
						m_obj[m_i+4]=0.0f-bb_math.g_Abs2(m_obj[m_i+4]);
					}
					// health is refilled to 100 every frame.
					m_obj[m_i+7]=100.0f;
				}
				if(m_obj[m_i]>7.0f && m_obj[m_i]<24.0f && bb_math.g_Abs2(m_obj[m_i+1]-m_plr[1])<24.0f && bb_math.g_Abs2(m_obj[m_i+2]-m_plr[2])<24.0f && m_Dead==0){
					m_Dead=1;
					p_PlaySFX(3,1.0f,1.0f,0.0f);
				}
				// objects outside the character's room are dropped; enemies are written back into
				// the map as 500 + type when p_isAt gives 0 there.
				if(m_obj[m_i+9]!=(m_plr[12]*32.0f+m_plr[11])){
					if(m_obj[m_i]<8.0f){
						for(m_e=0;m_e<=2;m_e=m_e+1){
							p_ThrowParticle(m_obj[m_i+1],m_obj[m_i+2],p_Rand(1.0f,2.0f),p_Rand(3.0f,6.0f),bb_random.g_Rnd3(360.0f),3.0f);
						}
					}
					if(m_obj[m_i]>7.0f && m_obj[m_i]<24.0f){
						if(p_isAt((int)(m_obj[m_i+1]),(int)(m_obj[m_i+2]))==0){
							p_PutAt((int)(m_obj[m_i+1]),(int)(m_obj[m_i+2]),(int)(500.0f+m_obj[m_i]));
						}
						m_obj[m_i]=0.0f;
					}
					m_obj[m_i]=0.0f;
				}
				// && binds tighter than ||: a shot ends on a solid tile (type 51 exempt) or when
				// m_Mat 15 no longer equals its room key; type 3 is handled next.
				if((p_isSolid(m_Mat[5])!=0 && m_obj[m_i]!=51.0f || m_Mat[15]!=m_obj[m_i+9]) && m_obj[m_i]>0.0f && m_obj[m_i]!=3.0f && m_obj[m_i]<8.0f){
					p_ShootShit((int)(m_obj[m_i+1]),(int)(m_obj[m_i+2]),(int)(m_obj[m_i+7]));
					p_PlaySFX(5,bb_random.g_Rnd2(0.7f,1.3f),1.0f,0.0f);
					for(m_e=0;m_e<=2;m_e=m_e+1){
						p_ThrowParticle(m_obj[m_i+1],m_obj[m_i+2],p_Rand(1.0f,2.0f),p_Rand(3.0f,6.0f),bb_random.g_Rnd3(360.0f),3.0f);
					}
					m_obj[m_i]=0.0f;
				}
				if((p_isSolid(m_Mat[5])!=0 && m_obj[m_i]!=51.0f || m_Mat[15]!=m_obj[m_i+9]) && m_obj[m_i]>0.0f && m_obj[m_i]==3.0f && m_obj[m_i]<8.0f){
					p_ShootShit((int)(m_obj[m_i+1]),(int)(m_obj[m_i+2]),(int)(m_obj[m_i+7]));
					p_GetMatrix((int)(m_obj[m_i+1]),(int)(m_obj[m_i+2]),1);
					// the tile is re-read after the hit, and the effects play only if it is now 0.
					if(m_Mat[5]==0){
						p_PlaySFX(5,bb_random.g_Rnd2(0.7f,1.3f),1.0f,0.0f);
						for(m_e=0;m_e<=2;m_e=m_e+1){
							p_ThrowParticle(m_obj[m_i+1],m_obj[m_i+2],p_Rand(1.0f,2.0f),p_Rand(3.0f,6.0f),bb_random.g_Rnd3(360.0f),3.0f);
						}
					}
					m_obj[m_i]=0.0f;
				}
			}
			m_n+=1;
		}
		p_DoParticles();
		// integer division closes a sixth of the gap per frame, e.g. 100 behind becomes 84; under
		// 6 it would stall, so it snaps.
		m_ShowScore-=(m_ShowScore-m_Score)/6;
		if(bb_math.g_Abs(m_ShowScore-m_Score)<6){
			m_ShowScore=m_Score;
		}
		// cleared each frame and set again below while touched; the fire code reads them on the
		// next frame.
		m_fba=0;
		m_fbb=0;
		// on-screen fire buttons
		if(m_KeyPadMouse==2){
			p_SetSize(2.0f,(float)(-3717));
			p_Alpha(0.5f);
			m_x=(int)(bb_.g_jscrw-32.0f);
			m_y=(int)(bb_.g_jscrh-40.0f);
			p_DrawImg(1,(float)(m_x),(float)(m_y),1.0f);
			if(p_MouseIn_Radius((float)(m_x),(float)(m_y),52.0f,52.0f)!=0){
				m_fba=1;
			}
			m_x=(int)(bb_.g_jscrw-32.0f);
			m_y=(int)(bb_.g_jscrh-40.0f-70.0f);
			p_DrawImg(1,(float)(m_x),(float)(m_y),m_plr[17]);
			if(p_MouseIn_Radius((float)(m_x),(float)(m_y),52.0f,52.0f)!=0){
				m_fbb=1;
			}
		}
		// HUD: score, weapon, lives and keys
		if(m_ScreenshotMode==0){
			for(m_d=0;m_d<=4;m_d=m_d+1){
				m_e=4-m_d;
				p_SetCol(m_e*20,m_e*10,m_e,(float)(-3717));
				p_Rect(0.0f,(float)(m_d*2),bb_.g_jscrw,(float)(32-m_d*6));
			}
			p_ResetDraw();
			p_SetCol(100.0f,255.0f,100.0f,0.8f);
			p_SetSize(2.0f,(float)(-3717));
			p_Text(bb_.g_jscrw/2.0f,16.0f,p_rstr(m_ShowScore,8,"0"),1.0f,1.0f,0);
			p_ResetDraw();
			p_SetCol(255.0f,255.0f,100.0f,0.8f);
			// high scores run 10 per game type, m_GameType from 1; scanning down leaves m_a and
			// m_b as the place above the best one m_Score beats or the first empty one, and that
			// place's score.
			m_a=10;
			m_b=m_High[(m_GameType-1)*10+9];
			for(m_m=9;m_m>=1;m_m=m_m+ -1){
				if(m_Score>m_High[(m_GameType-1)*10+m_m] || m_High[(m_GameType-1)*10+m_m]==0){
					m_a=m_m-1;
					m_b=m_High[(m_GameType-1)*10+(m_m-1)];
				}
			}
			p_SetSize(1.0f,(float)(-3717));
			if(m_plr[17]>0.0f){
				p_ResetDraw();
				p_Alpha(0.8f);
				p_SetSize(1.5f,(float)(-3717));
				if(m_plr[18]<1.0f){
					p_Alpha(0.3f);
				}
				p_DrawImg(1,bb_.g_jscrw-16.0f,16.0f,m_plr[17]);
				m_s=(int)(m_plr[18]);
				if(m_s<0){
					m_s=0;
				}
				p_Alpha(0.8f);
				if(m_plr[18]<1.0f){
					p_Alpha(0.3f);
				}
				p_Text(bb_.g_jscrw-16.0f,16.0f,String.valueOf(m_s),1.0f,1.0f,0);
				// type 49 and any other type fall back to this name.
				String t_name="Bomb";
				if(m_plr[17]==50.0f){
					t_name="Grenade";
				}
				if(m_plr[17]==51.0f){
					t_name="Tracker";
				}
				if(m_plr[17]==52.0f){
					t_name="Turret";
				}
				if(m_plr[17]==53.0f){
					t_name="Orbit Blaster";
				}
				if(m_plr[17]==54.0f){
					t_name="Big Lazer";
				}
				p_SetSize(1.0f,(float)(-3717));
				p_Alpha(0.75f);
				if(m_s>0){
					p_Text(bb_.g_jscrw-24.0f,28.0f,t_name,2.0f,1.0f,0);
				}
			}
			p_ResetDraw();
			p_Alpha(0.8f);
			p_SetSize(1.0f,(float)(-3717));
			if(m_Lives<1){
				p_Alpha(0.3f);
			}
			p_DrawImg(1,bb_.g_jscrw-128.0f,16.0f,0.0f);
			m_s=m_Lives;
			if(m_s<0){
				m_s=0;
			}
			p_SetSize(2.0f,(float)(-3717));
			p_Alpha(0.8f);
			if(m_Lives<1){
				p_Alpha(0.3f);
			}
			p_Text(bb_.g_jscrw-128.0f,16.0f,String.valueOf(m_s),1.0f,1.0f,0);
			p_SetCol(100.0f,0.0f,0.0f,(float)(-3717));
			// key bars at x 64, 72, 80: state 0 short and dim, 1 tall, 2 bright with a halo.
			m_h=4;
			if(m_plr[60]==1.0f){
				p_SetCol(200.0f,0.0f,0.0f,(float)(-3717));
				m_h=8;
			}
			if(m_plr[60]==2.0f){
				p_SetCol(255.0f,100.0f,100.0f,(float)(-3717));
				m_h=8;
			}
			p_Rect(64.0f,(float)(16-m_h),4.0f,(float)(m_h*2));
			if(m_plr[60]==2.0f){
				p_Alpha(0.5f);
				p_Oval(66.0f,16.0f,3.0f,9.0f);
			}
			p_SetCol(0.0f,100.0f,0.0f,1.0f);
			m_h=4;
			if(m_plr[70]==1.0f){
				p_SetCol(0.0f,200.0f,0.0f,(float)(-3717));
				m_h=8;
			}
			if(m_plr[70]==2.0f){
				p_SetCol(100.0f,255.0f,100.0f,(float)(-3717));
				m_h=8;
			}
			p_Rect(72.0f,(float)(16-m_h),4.0f,(float)(m_h*2));
			if(m_plr[70]==2.0f){
				p_Alpha(0.5f);
				p_Oval(74.0f,16.0f,3.0f,9.0f);
			}
			p_SetCol(0.0f,50.0f,100.0f,1.0f);
			m_h=4;
			if(m_plr[80]==1.0f){
				p_SetCol(0.0f,100.0f,200.0f,(float)(-3717));
				m_h=8;
			}
			if(m_plr[80]==2.0f){
				p_SetCol(100.0f,200.0f,255.0f,(float)(-3717));
				m_h=8;
			}
			p_Rect(80.0f,(float)(16-m_h),4.0f,(float)(m_h*2));
			if(m_plr[80]==2.0f){
				p_Alpha(0.5f);
				p_Oval(82.0f,16.0f,3.0f,9.0f);
			}
		}
		return 0;
	}

    /**
     * Draws the image, then returns 1 only if a touch point lies strictly inside its scaled box
     * centred on (t_fx,t_fy). With width 64, m_J_RetinaD 1 and scale 1, a touch at t_fx=100 must
     * fall in (68,132).
     */
    public final int p_Button(int t_fi,float t_fx,float t_fy,int t_ff){
        this.p_DrawImg(t_fi,t_fx,t_fy,t_ff);
        m_o=0;
        // Any touch point inside the image's scaled bounds counts as a press
        for(int t_fn=0;t_fn<=9;t_fn=t_fn+1){
            if(this.m_tx[t_fn]>t_fx-this.m_imgd[t_fi*3]*this.m_J_RetinaD*this.m_J_Scale_X*0.5f && this.m_tx[t_fn]<this.m_imgd[t_fi*3]*this.m_J_RetinaD*this.m_J_Scale_X*0.5f+t_fx){
                if(this.m_ty[t_fn]>t_fy-this.m_imgd[t_fi*3+1]*this.m_J_RetinaD*this.m_J_Scale_Y*0.5f && this.m_ty[t_fn]<this.m_imgd[t_fi*3+1]*this.m_J_RetinaD*this.m_J_Scale_Y*0.5f+t_fy){
                    // The hit box alone is not enough: some button must also be down (m_mdAll>0).
                    if(this.m_mdAll>0){
                        m_o=1;
                    }
                }
            }
        }
        return m_o;
    }

    public final int p_Line(float t_fx,float t_fy,float t_fw,float t_fh){
        // Queue a line entry in the sprite buffer (15 floats per entry)
        if(m_sprtup<37485){
            this.m_sprt[m_sprtup]=-3715.0f;
            this.m_sprt[m_sprtup+1]=t_fx;
            this.m_sprt[m_sprtup+2]=t_fy;
            this.m_sprt[m_sprtup+6]=0.0f;
            this.m_sprt[m_sprtup+4]=t_fw;
            this.m_sprt[m_sprtup+5]=t_fh;
            this.m_sprt[m_sprtup+3]=this.m_J_Rot;
            this.m_sprt[m_sprtup+7]=this.m_J_A;
            this.m_sprt[m_sprtup+10]=this.m_J_R;
            this.m_sprt[m_sprtup+11]=this.m_J_G;
            this.m_sprt[m_sprtup+12]=this.m_J_B;
            this.m_sprt[m_sprtup+13]=this.m_J_Blend;
            // Up to 2500 entries fit in the 37500 floats. The check against 37485 (37500-15) keeps
            // a whole entry in bounds, and later lines are dropped without notice.
            m_sprtup+=15;
        }
        return 0;
    }

    public final int p_PauseMenu(){
        p_DoBG(-123,-123,-123,-123.0f);
        p_ResetDraw();
        // The dim layer's alpha follows the slide offset. With jscrh 480, PausedIn 240 gives
        // 240/384 = 0.625.
        p_SetCol(0.0f,0.0f,0.0f,bb_math.g_Abs(m_PausedIn)/(bb_.g_jscrh*0.8f));
        p_Rect(0.0f,0.0f,bb_.g_jscrw,bb_.g_jscrh);
        // Slides in 24 per frame until half the screen height. Sliding out stops near -64, and
        // m_Paused clears once below -32.
        if(m_PausedMove==1 && m_PausedIn<bb_.g_jscrh/2.0f){
            m_PausedIn+=24;
        }
        if(m_PausedMove==-1 && m_PausedIn>-64){
            m_PausedIn-=24;
        }
        if(m_PausedMove==-1 && m_PausedIn<-32){
            m_Paused=0;
        }
        p_ResetDraw();
        p_ResetDraw();
        // 32 rows fit with a 64 px margin, and cells are 4:3. With jscrh 480 this gives h=11 and
        // w=14, and the 448 px map is right-aligned.
        m_h=(int)((bb_.g_jscrh-128.0f)/32.0f);
        m_w=m_h*8/6;
        m_cx=bb_.g_jscrw-m_w*32;
        p_ResetDraw();
        // Room map: 32x32 rooms, tinted by which of the three grid flags are set
        for(int t_rx=0;t_rx<=31;t_rx=t_rx+1){
            for(int t_ry=0;t_ry<=31;t_ry=t_ry+1){
                // Each room takes 1920 ints of m_grid; flags sit at offsets 7, 8 and 9.
                m_RoomID=(t_ry*32+t_rx)*1920;
                m_i=0;
                this.p_Alpha(1.0f);
                if(this.m_grid[m_RoomID+9]>0){
                    p_SetCol(255.0f,220.0f,220.0f,-3717.0f);
                    m_i=1;
                }
                if(this.m_grid[m_RoomID+8]>0){
                    p_SetCol(220.0f,255.0f,220.0f,-3717.0f);
                    m_i=4;
                }
                if(this.m_grid[m_RoomID+7]>0){
                    p_SetCol(220.0f,220.0f,255.0f,-3717.0f);
                    m_i=6;
                }
                // Order matters here: each later test overrides the earlier ones, so two- and
                // three-flag colours win over single flags.
                if(this.m_grid[m_RoomID+9]>0 && this.m_grid[m_RoomID+8]>0){
                    p_SetCol(255.0f,255.0f,220.0f,-3717.0f);
                    m_i=3;
                }
                if(this.m_grid[m_RoomID+9]>0 && this.m_grid[m_RoomID+7]>0){
                    p_SetCol(255.0f,220.0f,255.0f,-3717.0f);
                    m_i=7;
                }
                if(this.m_grid[m_RoomID+8]>0 && this.m_grid[m_RoomID+7]>0){
                    p_SetCol(220.0f,255.0f,255.0f,-3717.0f);
                    m_i=5;
                }
                if(this.m_grid[m_RoomID+9]>0 && this.m_grid[m_RoomID+8]>0 && this.m_grid[m_RoomID+7]>0){
                    p_SetCol(255.0f,255.0f,255.0f,-3717.0f);
                    m_i=9;
                }
                if(m_i>0){
                    this.p_Alpha(1.0f);
                    this.p_Rect(m_cx+m_w*t_rx,m_h*t_ry+64,m_w-1,m_h-1);
                }
                // The player's room gets a frame one pixel larger on each side, and for 250 ms of
                // every 500 ms its inside is drawn dark.
                if(t_rx==this.m_plr[11] && t_ry==this.m_plr[12]){
                    p_SetCol(255.0f,255.0f,255.0f,0.75f);
                    this.p_Rect(m_cx+m_w*t_rx-1.0f,m_h*t_ry+63,m_w+1,m_h+1);
                }
                if(t_rx==this.m_plr[11] && t_ry==this.m_plr[12] && bb_app.g_Millisecs()%500<250){
                    p_SetCol(0.0f,0.0f,0.0f,0.75f);
                    this.p_Rect(m_cx+m_w*t_rx,m_h*t_ry+64,m_w-1,m_h-1);
                }
                // The markers show only while keys 15 and 14 are both held. Red sits top-centre,
                // green bottom-left and blue bottom-right of the matching room.
                if(p_PlayKey(15,1,0)!=0 && p_PlayKey(14,1,0)!=0){
                    if(t_rx==this.m_plr[63] && t_ry==this.m_plr[64]){
                        p_SetCol(255.0f,0.0f,0.0f,-3717.0f);
                        this.p_Rect(m_cx+m_w*t_rx+m_w/2,m_h*t_ry+64+2,3.0f,3.0f);
                    }
                    if(t_rx==this.m_plr[73] && t_ry==this.m_plr[74]){
                        p_SetCol(0.0f,255.0f,0.0f,-3717.0f);
                        this.p_Rect(m_cx+m_w*t_rx+2.0f,m_h*t_ry+64+(m_h-5),3.0f,3.0f);
                    }
                    if(t_rx==this.m_plr[83] && t_ry==this.m_plr[84]){
                        p_SetCol(0.0f,0.0f,255.0f,-3717.0f);
                        this.p_Rect(m_cx+m_w*t_rx+m_w-5.0f,m_h*t_ry+64+(m_h-5),3.0f,3.0f);
                    }
                }
            }
        }
        p_ResetDraw();
        float t_fx=bb_.g_jscrw/2.0f+96.0f;
        float t_fy=bb_.g_jscrh/2.0f;
        // The orbit radius is 0.45 of the smaller of the screen height and the width minus 96.
        float t_fd=bb_.g_jscrh*0.45f;
        if((bb_.g_jscrw-96.0f)*0.45f<t_fd){
            t_fd=(bb_.g_jscrw-96.0f)*0.45f;
        }
        m_PauseRot=(m_PauseRot+1.0f)%360.0f;
        m_PauseRotB=(m_PauseRotB+m_PausePulse)%360.0f;
        m_PauseRotC=(m_PauseRotC+1.5f)%360.0f;
        // The point sums two circles, of radius (t_fd-m_PauseWave) and m_PauseWave. m_PauseWave is
        // clamped to 0..t_fd below, so it is adjusted after this frame's position.
        t_fx+=(float)Math.sin(m_PauseRot*bb_std_lang.D2R)*(t_fd-m_PauseWave);
        t_fy-=(float)Math.cos(m_PauseRot*bb_std_lang.D2R)*(t_fd-m_PauseWave);
        t_fx+=(float)Math.sin(m_PauseRotB*bb_std_lang.D2R)*m_PauseWave;
        t_fy-=(float)Math.cos(m_PauseRotB*bb_std_lang.D2R)*m_PauseWave;
        // Keys 0 and 8 also move the menu selection further down, so one press changes both.
        if(p_PlayKeyAll(0,1)!=0){
            m_PauseWave-=1.0f;
        }
        if(p_PlayKeyAll(8,1)!=0){
            m_PauseWave+=1.0f;
        }
        if(m_PauseWave<0.0f){
            m_PauseWave=0.0f;
        }
        if(m_PauseWave>t_fd){
            m_PauseWave=t_fd;
        }
        if(p_PlayKeyAll(3,1)!=0){
            m_PausePulse-=0.25f;
        }
        if(p_PlayKeyAll(5,1)!=0){
            m_PausePulse+=0.25f;
        }
        if(m_PausePulse<0.0f){
            m_PausePulse=0.0f;
        }
        if(m_PausePulse>128.0f){
            m_PausePulse=128.0f;
        }
        p_SetCol(100.0f,255.0f,100.0f,0.8f);
        p_Text(bb_.g_jscrw-8.0f,bb_.g_jscrh-8.0f,String.valueOf((int)m_PauseWave)+":"+String.valueOf((int)m_PausePulse),2.0f,2.0f,0);
        // Trail of 101 segments: the newest point goes at the end, each segment shifts one step
        this.m_PauseBit[202]=t_fx;
        this.m_PauseBit[203]=t_fy;
        m_n=0;
        while(m_n<=100){
            // Colour channels depend on the segment index. At n=100 with sine 1, r = 200, while
            // segment 0 is black.
            m_r=(int)(m_n+(float)Math.sin((m_PauseRotC+m_n*2)*bb_std_lang.D2R)*m_n);
            if(m_r<0){
                m_r=0;
            }
            if(m_r>255){
                m_r=255;
            }
            m_g=(int)(m_n+(float)Math.cos((m_PauseRotC+m_n*2)*bb_std_lang.D2R)*m_n);
            if(m_g<0){
                m_g=0;
            }
            if(m_g>255){
                m_g=255;
            }
            m_b=(int)(m_n-(float)Math.cos((m_PauseRotC+m_n*2)*bb_std_lang.D2R)*m_n);
            if(m_b<0){
                m_b=0;
            }
            if(m_b>255){
                m_b=255;
            }
            p_SetCol(m_r,m_g,m_b,1.0f);
            this.p_Line(this.m_PauseBit[m_n*2],this.m_PauseBit[m_n*2+1],this.m_PauseBit[m_n*2+2],this.m_PauseBit[m_n*2+3]);
            // A second copy offset by half a pixel thickens the line.
            this.p_Line(this.m_PauseBit[m_n*2]-0.5f,this.m_PauseBit[m_n*2+1]-0.5f,this.m_PauseBit[m_n*2+2]-0.5f,this.m_PauseBit[m_n*2+3]-0.5f);
            // Shifting each point down one slot keeps the last 102 positions in slots 0..203.
            this.m_PauseBit[m_n*2]=this.m_PauseBit[m_n*2+2];
            this.m_PauseBit[m_n*2+1]=this.m_PauseBit[m_n*2+3];
            m_n=m_n+1;
        }
        p_SetCol(255.0f,255.0f,255.0f,0.25f);
        p_SetSize(4.0f,-3717.0f);
        p_Text(96.0f+bb_.g_jscrw/2.0f,bb_.g_jscrh/2.0f,"PAUSED",1.0f,1.0f,0);
        p_ResetDraw();
        if(bb_.g_isOuya==1){
            p_ResetDraw();
            p_SetSize(2.0f,-3717.0f);
            p_Text(bb_.g_jscrw/2.0f,m_PausedIn-150,"L1 <      Overscan      > R1",1.0f,1.0f,0);
            p_SetCol(0.0f,128.0f,255.0f,0.5f);
            p_SetSize(1.0f,-3717.0f);
            p_Rect(bb_.g_jscrw/2.0f-128.0f,m_PausedIn-154,256.0f,9.0f);
            p_SetCol(255.0f,255.0f,0.0f,0.75f);
            // 96*2.67 ≈ 256, so the knob spans the 256 px bar.
            p_Rect(bb_.g_jscrw/2.0f-132.0f+m_Set[14]*2.67f,m_PausedIn-158,8.0f,16.0f);
            if(p_MouseIn_Centered(bb_.g_jscrw/2.0f,m_PausedIn-158,256.0f,16.0f)!=0){
                if(m_mdis==0){
                    m_mdis=1;
                    p_PlaySFX(98,1.0f,1.0f,0.0f);
                    // Both tests run, so a value below 32 jumps to 96 and anything else jumps to
                    // 1.
                    if(bb_.g_overscan>1.0f){
                        m_Set[14]=1;
                    }
                    if(bb_.g_overscan<32.0f){
                        m_Set[14]=96;
                    }
                }
            }
            if(p_PlayKeyAll(14,1)!=0 && m_kdis==0){
                if(m_Set[14]>0){
                    m_Set[14]=m_Set[14]-16;
                    m_kdis=1;
                }
            }
            if(p_PlayKeyAll(15,1)!=0 && m_kdis==0){
                if(m_Set[14]<96){
                    m_Set[14]=m_Set[14]+16;
                    m_kdis=1;
                }
            }
            if(m_Set[14]<1){
                m_Set[14]=1;
            }
            if(m_Set[14]>96){
                m_Set[14]=96;
            }
            bb_.g_overscan=m_Set[14];
        }
        // Buttons slide in from the left and reach x=64 when PausedIn equals half the screen
        // height.
        float t_py=bb_.g_jscrh/2.0f-m_PausedIn;
        p_SetSize(2.0f,-3717.0f);
        p_SetCol(50.0f,50.0f,250.0f,1.0f);
        m_x=(int)(64.0f-t_py);
        m_y=196;
        if(p_Button(97,m_x,m_y,3)!=0){
            if(m_mdis==0){
                m_Paused=1;
                m_PausedMove=-1;
                m_mdis=1;
                p_PlaySFX(98,1.0f,0.5f,0.0f);
            }
        }
        // m_PausedMenu picks which button key 10 activates: -1 is end game, 0 is resume and 1 is
        // options.
        if(m_PausedMenu==0){
            p_SetSize(2.5f,-3717.0f);
            p_SetCol(255.0f,255.0f,100.0f,1.0f);
            p_DrawImg(97,m_x,m_y,6.0f);
            if(p_PlayKeyAll(10,1)!=0 && m_kdis==0){
                m_Paused=1;
                m_PausedMove=-1;
                m_kdis=1;
                p_PlaySFX(98,1.0f,0.5f,0.0f);
            }
            if(p_PlayKeyAll(0,1)!=0 && m_kdis==0){
                m_PausedMenu=-1;
                m_kdis=1;
                p_PlaySFX(98,0.8f,0.5f,0.0f);
            }
            if(p_PlayKeyAll(8,1)!=0 && m_kdis==0){
                m_PausedMenu=1;
                m_kdis=1;
                p_PlaySFX(98,1.2f,0.5f,0.0f);
            }
        }
        p_SetSize(2.0f,-3717.0f);
        p_SetCol(255.0f,50.0f,50.0f,1.0f);
        m_x=(int)(64.0f-t_py);
        m_y=96;
        // In orientation 0, end game and options sit side by side at the top instead.
        if(m_Orientation==0){
            m_x=(int)(bb_.g_jscrw/2.0f-96.0f);
            m_y=m_PausedIn-96;
        }
        if(p_Button(97,m_x,m_y,1)!=0){
            if(m_mdis==0){
                // Ending skips the slide-out by clearing m_Paused and parking PausedIn at -64.
                m_Paused=0;
                m_PausedMove=-1;
                m_PausedIn=-64;
                m_EndofGame=1;
                m_mdis=1;
                p_PlaySFX(98,0.5f,0.5f,0.0f);
            }
        }
        if(m_PausedMenu==-1){
            p_SetSize(2.5f,-3717.0f);
            p_SetCol(255.0f,255.0f,100.0f,1.0f);
            p_DrawImg(97,m_x,m_y,6.0f);
            if(p_PlayKeyAll(10,1)!=0 && m_kdis==0){
                m_Paused=0;
                m_PausedMove=-1;
                m_PausedIn=-64;
                m_EndofGame=1;
                m_mdis=1;
                m_kdis=1;
                p_PlaySFX(98,0.5f,0.5f,0.0f);
            }
            if(p_PlayKeyAll(8,1)!=0 && m_kdis==0){
                m_PausedMenu=0;
                m_kdis=1;
                p_PlaySFX(98,0.8f,0.5f,0.0f);
            }
        }
        p_SetSize(1.0f,-3717.0f);
        p_SetCol(255.0f,255.0f,255.0f,1.0f);
        m_x=(int)(64.0f-t_py);
        m_y=296;
        if(m_Orientation==0){
            m_x=(int)(bb_.g_jscrw/2.0f+96.0f);
            m_y=m_PausedIn-96;
        }
        if(m_OptionsOn==0){
            m_CogSpin=m_CogSpin+0.2f;
        }
        // The two cog layers turn in opposite directions at different rates, and only while
        // options are closed.
        p_SetRot(0.0f-m_CogSpin*0.66f);
        p_DrawImg(95,m_x,m_y,8.0f);
        p_SetRot(m_CogSpin*0.33f);
        p_DrawImg(95,m_x,m_y,9.0f);
        if(p_Button(95,m_x,m_y,10)!=0){
            if(m_mdis==0){
                m_OptionsOn=1;
                m_mdis=1;
                p_PlaySFX(99,1.0f,1.0f,0.0f);
            }
        }
        if(m_PausedMenu==1){
            p_SetSize(2.5f,-3717.0f);
            p_SetCol(255.0f,255.0f,100.0f,1.0f);
            p_DrawImg(97,m_x,m_y,6.0f);
            if(p_PlayKeyAll(10,1)!=0 && m_kdis==0){
                m_OptionsOn=1;
                m_kdis=1;
                p_PlaySFX(98,1.0f,0.5f,0.0f);
            }
            if(p_PlayKeyAll(0,1)!=0 && m_kdis==0){
                m_PausedMenu=0;
                m_kdis=1;
                p_PlaySFX(98,0.8f,0.5f,0.0f);
            }
        }
        if(p_PlayKeyAll(99,1)!=0 && m_kdis==0){
            m_kdis=1;
            m_Paused=1;
            m_PausedMove=-1;
            p_PlaySFX(98,1.0f,0.5f,0.0f);
        }
        return 0;
    }

    public final int p_InGame(){
        p_ResetDraw();
        m_MenuIn=-32;
        // && binds tighter than ||, so key 13 counts only when g_isOuya is 1, while key 99 counts
        // everywhere.
        if((p_PlayKeyAll(99,1)!=0 || p_PlayKeyAll(13,1)!=0 && bb_.g_isOuya==1) && m_Paused==0 && m_kdis==0){
            m_kdis=1;
            m_Paused=1;
            m_PausedMove=1;
            m_PausedMenu=0;
            p_PlaySFX(98,1.0f,0.5f,0.0f);
        }
        if(m_ScreenshotMode==0){
            if(m_KeyPadMouse!=2){
                // The pause button is faint unless m_KeyPadMouse is 2.
                this.p_Alpha(0.2f);
            }
            if(p_Button(97,16.0f,16.0f,0)!=0){
                if(m_Paused==0){
                    m_Paused=1;
                    m_PausedMove=1;
                    // m_mdis stops the same touch from hitting a pause-menu button in this frame.
                    m_mdis=1;
                    m_PausedMenu=0;
                    p_PlaySFX(98,1.0f,0.5f,0.0f);
                }
            }
            this.p_Alpha(1.0f);
        }
        if(m_Paused==1){
            p_PauseMenu();
        }
        return 0;
    }

    public final int p_ResetParticles(int t_newfigure){
        // Counts outside 1..499 keep the previous value, but particles are still cleared.
        if(t_newfigure>0 && t_newfigure<500){
            m_MostParticles=t_newfigure;
        }
        // The bound is inclusive, so MostParticles+1 slots of 10 floats each are cleared. At 499,
        // the last index is 4990, below 5100.
        for(int t_apart=0;t_apart<=m_MostParticles;t_apart=t_apart+1){
            this.m_Part[t_apart*10]=0.0f;
        }
        return 0;
    }

	public final int p_ResetPlayers()
	{
		m_n=0;
		while(m_n<=499)
		{
			m_plr[m_n]=0;
			m_n=m_n+1;
		}
		return 0;
	}

	public final int p_BuildWorld()
	{
		m_Dead=0;
		// Seed depends only on GameType, so each level's layout is always the same.
		bb_random.g_Seed=m_GameType*1234+128;
		m_plr[17]=50;
		m_plr[18]=4;
		m_n=0;
		while(m_n<=15)
		{
			m_r=(int)bb_random.g_Rnd2(0,10);
			m_n=m_n+1;
		}
		m_n=0;
		while(m_n<=2000000)
		{
			m_grid[m_n]=0;
			m_n=m_n+1;
		}
		m_n=0;
		while(m_n<=2000)
		{
			m_obj[m_n]=0;
			m_n=m_n+1;
		}
		m_f=p_Rand(0,3);
		// Build the 32x32 rooms, each 16x12 tiles of 10 ints, walled on all sides
		m_x=0;
		while(m_x<=31)
		{
			m_y=0;
			while(m_y<=31)
			{
				// Each room is 16x12 tiles of 10 ints, so 1920 ints per room. Tile (a,b) starts at
				// (b*16+a)*10, where slot 0 is the tile type, 1 its rotation and 5 and 6 the
				// room's x and y.
				m_RoomID=(m_y*32+m_x)*1920;
				// Style base is 23, 27, 31 or 35, shared by each 2x2 block of rooms. Walls are
				// base+2 and corners base+1.
				m_c=(m_f+(m_x/2+m_y/2))%4*4+23;
				m_a=0;
				while(m_a<=15)
				{
					m_b=0;
					while(m_b<=11)
					{
						m_i=m_RoomID+(m_b*16+m_a)*10;
						m_grid[m_i]=0;
						if(m_a==0 || m_b==0 || m_a==15 || m_b==11)
						{
							m_grid[m_i]=1;
						}
						if(m_a==0)
						{
							m_grid[m_i]=m_c+2;
							m_grid[m_i+1]=90;
						}
						if(m_b==0)
						{
							m_grid[m_i]=m_c+2;
							m_grid[m_i+1]=0;
						}
						if(m_a==15)
						{
							m_grid[m_i]=m_c+2;
							m_grid[m_i+1]=90;
						}
						if(m_b==11)
						{
							m_grid[m_i]=m_c+2;
							m_grid[m_i+1]=180;
						}
						if(m_a==0 && m_b==0)
						{
							m_grid[m_i]=m_c+1;
							m_grid[m_i+1]=0;
						}
						if(m_a==15 && m_b==0)
						{
							m_grid[m_i]=m_c+1;
							m_grid[m_i+1]=90;
						}
						if(m_a==15 && m_b==11)
						{
							m_grid[m_i]=m_c+1;
							m_grid[m_i+1]=180;
						}
						if(m_a==0 && m_b==11)
						{
							m_grid[m_i]=m_c+1;
							m_grid[m_i+1]=-90;
						}
						m_grid[m_i+5]=m_x;
						m_grid[m_i+6]=m_y;
						m_b=m_b+1;
					}
					m_a=m_a+1;
				}
				// Slots 7..9 of a room's first tile hold the markers for paths 2..0, and must be
				// zero here for the visited checks below to work.
				m_grid[m_RoomID+9]=0;
				m_grid[m_RoomID+8]=0;
				m_grid[m_RoomID+7]=0;
				m_y=m_y+1;
			}
			m_x=m_x+1;
		}
		// Starting room
		m_x=p_Rand(12,20);
		m_y=p_Rand(12,20);
		m_d=0;
		// With tile size 31 a room is 496 wide. Room x 12 gives 12*496+248=6200, the room centre.
		m_plr[1]=m_x*(m_gbz*16)+m_gbz*8;
		m_plr[2]=m_y*(m_gbz*12)+m_gbz*7;
		m_plr[11]=(float)(m_x);
		m_plr[12]=(float)(m_y);
		m_plr[13]=m_plr[11]*(m_gbz*16)+m_gbz*8;
		m_plr[14]=m_plr[12]*(m_gbz*12)+m_gbz*5;
		m_plr[51]=m_x;
		m_plr[52]=m_y;
		m_plr[53]=m_plr[1];
		m_plr[54]=m_plr[2];
		m_plr[55]=0;
		m_plr[56]=0;
		m_plr[57]=0;
		m_plr[60]=0;
		m_plr[61]=0;
		m_plr[62]=0;
		m_plr[70]=0;
		m_plr[71]=0;
		m_plr[72]=0;
		m_plr[80]=0;
		m_plr[81]=0;
		m_plr[82]=0;
		m_RoomID=(m_y*32+m_x)*1920;
		// Offset 860 is tile 86, so row 5 and column 6. These 16 values fill the 4x4 block at rows
		// 5..8 and columns 6..9.
		m_grid[m_RoomID+860]=100;
		m_grid[m_RoomID+870]=101;
		m_grid[m_RoomID+880]=102;
		m_grid[m_RoomID+890]=103;
		m_grid[m_RoomID+1020]=104;
		m_grid[m_RoomID+1030]=105;
		m_grid[m_RoomID+1040]=106;
		m_grid[m_RoomID+1050]=107;
		m_grid[m_RoomID+1180]=108;
		m_grid[m_RoomID+1190]=109;
		m_grid[m_RoomID+1200]=110;
		m_grid[m_RoomID+1210]=111;
		m_grid[m_RoomID+1340]=112;
		m_grid[m_RoomID+1350]=113;
		m_grid[m_RoomID+1360]=114;
		m_grid[m_RoomID+1370]=115;
		// Carve three random paths from the starting room, opening gaps between neighbouring rooms
		m_q=(m_GameType-1)%25/5+4;
		m_q=m_q+m_GameType/25*2;
		m_m=0;
		while(m_m<=2)
		{
			m_x=(int)m_plr[11];
			m_y=(int)m_plr[12];
			m_n=0;
			while(m_n<=m_q)
			{
				if(m_n>0)
				{
					m_d=p_Rand(1,4);
					// Paths stay in rooms 1..30, so neighbour lookups stay inside the grid and the
					// fill loop below reaches every path room. A rejected move sets m_d to 0, so a
					// step is skipped but still counts toward m_q.
					if(m_d==2 && m_x>29)
					{
						m_d=0;
					}
					if(m_d==2 && m_grid[(m_y*32+(m_x+1))*1920+(9-m_m)]>0)
					{
						m_d=0;
					}
					if(m_d==4 && m_x<2)
					{
						m_d=0;
					}
					if(m_d==4 && m_grid[(m_y*32+(m_x-1))*1920+(9-m_m)]>0)
					{
						m_d=0;
					}
					if(m_d==3 && m_y>29)
					{
						m_d=0;
					}
					if(m_d==3 && m_grid[((m_y+1)*32+m_x)*1920+(9-m_m)]>0)
					{
						m_d=0;
					}
					if(m_d==1 && m_y<2)
					{
						m_d=0;
					}
					if(m_d==1 && m_grid[((m_y-1)*32+m_x)*1920+(9-m_m)]>0)
					{
						m_d=0;
					}
				}
				if(m_d>0 || m_n==0)
				{
					if(m_d==1)
					{
						m_y=m_y-1;
					}
					if(m_d==2)
					{
						m_x=m_x+1;
					}
					if(m_d==3)
					{
						m_y=m_y+1;
					}
					if(m_d==4)
					{
						m_x=m_x-1;
					}
					m_RoomID=(m_y*32+m_x)*1920;
					// The marker holds the direction of entry (1 up, 2 right, 3 down, 4 left). The
					// start room gets 1, so it counts as visited too.
					m_grid[m_RoomID+(9-m_m)]=m_d;
					if(m_n==0)
					{
						m_grid[m_RoomID+(9-m_m)]=1;
					}
					m_g=p_Rand(0,15);
					if(m_d==1 || m_d==3)
					{
						m_g=p_Rand(0,11);
					}
					// m_g is the gap centre. A width of 2 opens the whole wall except the two
					// tiles at each end, and wider gaps are clamped to stay inside the wall.
					m_h=p_Rand(2,4);
					if(m_h>2 && m_g<m_h+1)
					{
						m_g=m_h+1;
					}
					if(m_h>2 && m_g>14-m_h)
					{
						m_g=14-m_h;
					}
					if(m_h>2 && (m_d==2 || m_d==4) && m_g>10-m_h)
					{
						m_g=10-m_h;
					}
					m_a=0;
					while(m_a<=15)
					{
						m_b=0;
						while(m_b<=11)
						{
							m_i=m_RoomID+(m_b*16+m_a)*10;
							if(m_d==1 && m_b==11 && (bb_math.g_Abs(m_a-m_g)<m_h || m_h==2) && m_a>1 && m_a<14)
							{
								m_grid[m_i]=0;
							}
							if(m_d==2 && m_a==0 && (bb_math.g_Abs(m_b-m_g)<m_h || m_h==2) && m_b>1 && m_b<10)
							{
								m_grid[m_i]=0;
							}
							if(m_d==3 && m_b==0 && (bb_math.g_Abs(m_a-m_g)<m_h || m_h==2) && m_a>1 && m_a<14)
							{
								m_grid[m_i]=0;
							}
							if(m_d==4 && m_a==15 && (bb_math.g_Abs(m_b-m_g)<m_h || m_h==2) && m_b>1 && m_b<10)
							{
								m_grid[m_i]=0;
							}
							m_b=m_b+1;
						}
						m_a=m_a+1;
					}
					// Opens the matching wall of the room just left. The start step has no
					// previous room.
					if(m_d>0)
					{
						m_a=0;
						while(m_a<=15)
						{
							m_b=0;
							while(m_b<=11)
							{
								if(m_d==1)
								{
									m_RoomID=((m_y+1)*32+m_x)*1920;
								}
								if(m_d==2)
								{
									m_RoomID=(m_y*32+(m_x-1))*1920;
								}
								if(m_d==3)
								{
									m_RoomID=((m_y-1)*32+m_x)*1920;
								}
								if(m_d==4)
								{
									m_RoomID=(m_y*32+(m_x+1))*1920;
								}
								m_i=m_RoomID+(m_b*16+m_a)*10;
								if(m_d==3 && m_b==11 && (bb_math.g_Abs(m_a-m_g)<m_h || m_h==2) && m_a>1 && m_a<14)
								{
									m_grid[m_i]=0;
								}
								if(m_d==4 && m_a==0 && (bb_math.g_Abs(m_b-m_g)<m_h || m_h==2) && m_b>1 && m_b<10)
								{
									m_grid[m_i]=0;
								}
								if(m_d==1 && m_b==0 && (bb_math.g_Abs(m_a-m_g)<m_h || m_h==2) && m_a>1 && m_a<14)
								{
									m_grid[m_i]=0;
								}
								if(m_d==2 && m_a==15 && (bb_math.g_Abs(m_b-m_g)<m_h || m_h==2) && m_b>1 && m_b<10)
								{
									m_grid[m_i]=0;
								}
								m_b=m_b+1;
							}
							m_a=m_a+1;
						}
					}
				}
				m_n=m_n+1;
			}
			m_m=m_m+1;
		}
		m_e=2;
		if((m_GameType-1)%12>1)
		{
			m_e=3;
		}
		if((m_GameType-1)%12>3)
		{
			m_e=4;
		}
		if((m_GameType-1)%12>5)
		{
			m_e=5;
		}
		// Fill the path rooms with crates, weapons and enemies, then fix up wall tiles next to openings
		int x=1;
		while(x<=30)
		{
			int y=1;
			while(y<=30)
			{
				m_RoomID=(y*32+x)*1920;
				if((m_grid[m_RoomID+7]>0 || m_grid[m_RoomID+8]>0 || m_grid[m_RoomID+9]>0) && (x!=m_plr[11] || y!=m_plr[12]))
				{
					m_x=p_Rand(4,12);
					m_y=p_Rand(4,8);
					// Forces a cluster at least 3 tiles long. It spans tiles 2..14 by 2..10, so it
					// stays inside the walls.
					do
					{
						m_w=p_Rand(0,2);
						m_h=p_Rand(0,2);
					}while(!(m_w!=0 || m_h!=0));
					m_t=48;
					m_a=m_x-m_w;
					while(m_a<=m_x+m_w)
					{
						m_b=m_y-m_h;
						while(m_b<=m_y+m_h)
						{
							m_i=m_RoomID+(m_b*16+m_a)*10;
							if(m_grid[m_i]==0)
							{
								if(bb_random.g_Rnd2(0,10)<7)
								{
									m_grid[m_i]=m_t;
									m_p=p_Rand(349,bb_.g_MaxWeaps+348);
									if(p_Rand(0,8)<4)
									{
										m_p=p_Rand(308,bb_.g_MaxBads+307);
										// Enemy id 312 is never placed; it becomes 309.
										if(m_p==312)
										{
											m_p=309;
										}
									}
									if(p_Rand(0,10)<m_e)
									{
										m_grid[m_i]=m_p;
									}
									m_grid[m_i+7]=p_Rand(1,2);
								}
							}
							m_b=m_b+1;
						}
						m_a=m_a+1;
					}
				}
				m_x=0;
				while(m_x<=15)
				{
					m_y=0;
					while(m_y<=11)
					{
						m_i=m_RoomID+(m_y*16+m_x)*10;
						// Types 25, 29, 33 and 37 are the base+2 walls. A wall tile next to an
						// empty tile along its own line becomes a base+3 end piece facing the gap.
						if((m_grid[m_i]==25 || m_grid[m_i]==29 || m_grid[m_i]==33 || m_grid[m_i]==37) && (m_grid[m_i+1]==0 || m_grid[m_i+1]==180) && m_grid[m_i+10]==0)
						{
							m_grid[m_i]=m_grid[m_i]+1;
							m_grid[m_i+1]=0;
						}
						if((m_grid[m_i]==25 || m_grid[m_i]==29 || m_grid[m_i]==33 || m_grid[m_i]==37) && (m_grid[m_i+1]==0 || m_grid[m_i+1]==180) && m_grid[m_i-10]==0)
						{
							m_grid[m_i]=m_grid[m_i]+1;
							m_grid[m_i+1]=180;
						}
						if((m_grid[m_i]==25 || m_grid[m_i]==29 || m_grid[m_i]==33 || m_grid[m_i]==37) && (m_grid[m_i+1]==90 || m_grid[m_i+1]==-90) && m_grid[m_i-160]==0)
						{
							m_grid[m_i]=m_grid[m_i]+1;
							m_grid[m_i+1]=-90;
						}
						if((m_grid[m_i]==25 || m_grid[m_i]==29 || m_grid[m_i]==33 || m_grid[m_i]==37) && (m_grid[m_i+1]==90 || m_grid[m_i+1]==-90) && m_grid[m_i+160]==0)
						{
							m_grid[m_i]=m_grid[m_i]+1;
							m_grid[m_i+1]=90;
						}
						m_y=m_y+1;
					}
					m_x=m_x+1;
				}
				y=y+1;
			}
			x=x+1;
		}
		// Place one target on each path, preferring rooms far from the start
		m_n=0;
		while(m_n<=2)
		{
			m_f=0;
			// The required distance m_q/4 starts at 63, which no room can meet. It only shrinks
			// each try, so the target lands about as far from the start as the path reaches.
			m_q=256;
			int tries2=0;
			do
			{
				m_f=0;
				m_q=m_q-1;
				if(m_q<1)
				{
					m_q=0;
				}
				m_x=p_Rand(0,31);
				m_y=p_Rand(0,31);
				tries2=tries2+1;
				if(bb_math.g_Abs2(m_x-m_plr[11])>m_q/4 || bb_math.g_Abs2(m_y-m_plr[12])>m_q/4)
				{
					if(m_grid[(m_y*32+m_x)*1920+(9-m_n)]>0)
					{
						m_f=1;
					}
				}
			}while(!(m_f==1));
			m_RoomID=(m_y*32+m_x)*1920;
			int tries=0;
			do
			{
				m_f=0;
				m_a=p_Rand(1,14);
				m_b=p_Rand(1,10);
				m_i=m_RoomID+(m_b*16+m_a)*10;
				tries=tries+1;
				if(m_grid[m_i]>47 && m_grid[m_i]<52)
				{
					m_f=1;
					// Crate types 48..51 become targets 200+n*10 plus the type mod 8. After 500
					// tries any tile is used.
					m_grid[m_i]=m_grid[m_i]%8+200+m_n*10;
				}
				if(tries>500)
				{
					m_f=1;
					m_grid[m_i]=m_grid[m_i]%8+200+m_n*10;
					m_grid[m_i+7]=2;
				}
				// Global tile coordinates are room*32 + tile, so room x 5 with tile a 3 gives 163.
				m_plr[m_n*10+61]=(float)(m_x*32+m_a);
				m_plr[m_n*10+62]=(float)(m_y*32+m_b);
				m_plr[m_n*10+63]=(float)(m_x);
				m_plr[m_n*10+64]=(float)(m_y);
			}while(!(m_f==1));
			m_n=m_n+1;
		}
		// Rooms open only left and right may get extra obstacles
		x=0;
		while(x<=31)
		{
			int y=0;
			while(y<=31)
			{
				m_RoomID=(y*32+x)*1920;
				m_RoomHole[0]=0;
				m_RoomHole[1]=0;
				m_RoomHole[2]=0;
				m_RoomHole[3]=0;
				m_RoomHole[4]=0;
				if(m_grid[(y*32+x)*1920+9]>0 || m_grid[(y*32+x)*1920+8]>0 || m_grid[(y*32+x)*1920+7]>0)
				{
					m_x=0;
					while(m_x<=15)
					{
						m_i=m_RoomID+(m_x+0)*10;
						if(m_grid[m_i]==0)
						{
							m_RoomHole[1]=1;
						}
						// 176 is 11*16, which is the bottom row.
						m_i=m_RoomID+(m_x+176)*10;
						if(m_grid[m_i]==0)
						{
							m_RoomHole[3]=1;
						}
						m_x=m_x+1;
					}
					m_y=0;
					while(m_y<=11)
					{
						m_i=m_RoomID+(m_y*16+0)*10;
						if(m_grid[m_i]==0)
						{
							m_RoomHole[4]=1;
						}
						m_i=m_RoomID+(m_y*16+15)*10;
						if(m_grid[m_i]==0)
						{
							m_RoomHole[2]=1;
						}
						m_y=m_y+1;
					}
					// Holes are indexed 1 top, 2 right, 3 bottom, 4 left.
					if(m_RoomHole[1]==0 && m_RoomHole[3]==0 && m_RoomHole[2]==1 && m_RoomHole[4]==1)
					{
						if(m_GameType>8)
						{
							if(bb_random.g_Rnd2(0,10)<6)
							{
								m_a=1;
								while(m_a<=3)
								{
									m_x=m_a*4-1;
									m_y=p_Rand(2,8);
									m_i=m_RoomID+(m_y*16+m_x)*10;
									if(m_grid[m_i]==0)
									{
										m_grid[m_i]=412;
									}
									m_a=m_a+1;
								}
							}
						}
					}
				}
				y=y+1;
			}
			x=x+1;
		}
		m_plr[27]=p_Rand(0,3)*20;
		m_plr[28]=p_Rand(0,3)*20;
		m_plr[29]=p_Rand(0,3)*20;
		p_PlaySFX(20,1,1,0);
		return 0;
	}

	/**
	 * Resets every per-run counter, then scales enemy and weapon counts by game type before
	 * rebuilding the world. Setting m_GameMode to 10 makes p_GameOver count m_Ending up on each
	 * call.
	 */
	public final int p_LoadGame(){
		m_Paused=0;
		m_Lives=3;
		m_Dead=0;
		m_Intro=90;
		m_fba=0;
		m_fbb=0;
		m_plr[103]=-1.0f;
		m_Score=0;
		m_EndofGame=0;
		m_Ending=0;
		m_GameMode=10;
		m_scrx=0.0f;
		m_scry=0.0f;
		m_aimx=0.0f;
		m_aimy=0.0f;
		if((bb_.g_HasMusicStream)==1){
		}
		// Enemy count grows one step per 7 game types, plus one above type 7, capped at
		// g_MostBads. Type 8 gives 8/7+2+1 = 4.
		bb_.g_MaxBads=(m_GameType/7+2);
		if(m_GameType>7){
			bb_.g_MaxBads+=1;
		}
		if(bb_.g_MaxBads>bb_.g_MostBads){
			bb_.g_MaxBads=bb_.g_MostBads;
		}
		// Weapon count grows one step per 5 game types, capped at g_MostWeaps. Type 10 gives
		// 10/5+2 = 4.
		bb_.g_MaxWeaps=(m_GameType/5+2);
		if(bb_.g_MaxWeaps>bb_.g_MostWeaps){
			bb_.g_MaxWeaps=bb_.g_MostWeaps;
		}
		p_ResetStars(100);
		p_ResetParticles(250);
		p_ResetPlayers();
		p_BuildWorld();
		return 0;
	}

	/**
	 * Returns the place label and leaves the 1-based place in m_n, which p_GameOver reads. m_n is
	 * 0 and the result empty when the score beats none of the ten entries.
	 */
	public final String p_MyNth(){
		String t_fout="";
		m_n=0;
		m_m=0;
		while(m_m<=9){
			// Each game type owns ten consecutive slots in m_High, so m_GameType must be at least
			// 1. The first slot the score reaches sets the place, and later matches are ignored.
			if(m_Score>=m_High[(m_GameType-1)*10+m_m] && m_n==0){
				m_n=m_m+1;
			}
			m_m+=1;
		}
		int placeNum=m_n;
		if(placeNum==1){
			t_fout="1st!";
		}else if(placeNum==2){
			t_fout="2nd";
		}else if(placeNum==3){
			t_fout="3rd";
		}else if(placeNum==4){
			t_fout="4th";
		}else if(placeNum==5){
			t_fout="5th";
		}else if(placeNum==6){
			t_fout="6th";
		}else if(placeNum==7){
			t_fout="7th";
		}else if(placeNum==8){
			t_fout="8th";
		}else if(placeNum==9){
			t_fout="9th";
		}else if(placeNum==10){
			t_fout="10th";
		}
		return t_fout;
	}

	/**
	 * Always sets the input latches while m_Ending is positive, so a held key or touch can't act
	 * on the next screen.
	 */
	public final int p_GameOver(){
		if(m_Ending>0){
			m_kdis=1;
			m_mdis=1;
			// Overlay darkens with m_Ending up to 0.7 alpha. m_Ending 20 gives 0.5.
			float t_floaty=(float)(m_Ending)/40.0f;
			if(t_floaty>0.7f){
				t_floaty=0.7f;
			}
			p_SetCol(0.0f,0.0f,0.0f,t_floaty);
			p_Rect(-1.0f,-1.0f,bb_.g_jscrw+2.0f,bb_.g_jscrh+2.0f);
			// Banner slides 12 pixels per tick and stops at 45% of screen height.
			m_y=m_Ending*12;
			if((float)(m_y)>bb_.g_jscrh*0.45f){
				m_y=(int)((bb_.g_jscrh*0.45f));
			}
			p_ResetDraw();
			p_SetCol(255.0f,255.0f,0.0f,0.5f);
			p_Rect(-1.0f,bb_.g_jscrh*0.45f-8.0f,m_y*2,16.0f);
			p_SetCol(255.0f,128.0f,0.0f,0.5f);
			p_Rect(bb_.g_jscrw-(float)(m_y*2),bb_.g_jscrh*0.55f-8.0f,m_y*2+1,16.0f);
			p_ResetDraw();
			p_SetSize(4.0f,-3717.0f);
			p_SetCol(255.0f,180.0f,180.0f,1.0f);
			if(m_Dead>=0){
				p_Text(0.35f*bb_.g_jscrw,(float)(m_y),"GAME",1.0f,1.0f,0);
				p_Text(0.65f*bb_.g_jscrw,bb_.g_jscrh-(float)(m_y),"OVER",1.0f,1.0f,0);
			}
			// A negative m_Dead means the level was won rather than lost.
			if(m_Dead<0){
				p_Text(0.35f*bb_.g_jscrw,(float)(m_y),"Level",1.0f,1.0f,0);
				p_Text(0.65f*bb_.g_jscrw,bb_.g_jscrh-(float)(m_y),"Complete",1.0f,1.0f,0);
			}
			p_MyNth();
			if(m_n>0){
				p_SetSize(1.0f,-3717.0f);
				p_SetCol(0.0f,125.0f,255.0f,0.5f);
				p_Rect(bb_.g_jscrw*0.35f,bb_.g_jscrh-(float)(m_y)/1.5f-16.0f,bb_.g_jscrw*0.3f,32.0f);
				p_SetSize(2.0f,-3717.0f);
				p_SetCol(100.0f,255.0f,100.0f,1.0f);
				p_Text(bb_.g_jscrw*0.5f,bb_.g_jscrh-(float)(m_y)/1.5f,"New Highscore\\n           "+p_MyNth(),0.5f,2.0f,0);
			}
		}
		if(m_GameMode==10){
			m_Ending+=1;
			// At 90 ticks the mode drops to 2 and m_Ending jumps to 75. While the mode is below 10
			// it then falls 2 per call and stops at 0.
			if(m_Ending==90){
				m_GameMode=2;
				m_Ending=75;
				if((bb_.g_HasMusicStream)==1){
					p_StopTune();
				}
			}
		}
		if(m_GameMode<10){
			m_Ending-=2;
			if(m_Ending<0){
				m_Ending=0;
			}
		}
		return 0;
	}

	public final int p_CreditBox(){
		p_ResetDraw();
		m_credx=9;
		m_credy=9;
		// Cells are square, using the larger of the two twelfths. At 800x480 both sizes become
		// 66.7, giving m_credx 12 and m_credy 7. The loops below are inclusive, so they draw one
		// more cell per axis.
		float t_gw=bb_.g_jscrw/12.0f;
		float t_gh=bb_.g_jscrh/12.0f;
		if(t_gh>t_gw){
			t_gw=t_gh;
		}
		if(t_gw>t_gh){
			t_gh=t_gw;
		}
		m_credx=(int)((bb_.g_jscrw/t_gw));
		m_credy=(int)((bb_.g_jscrh/t_gh));
		float t_cx=bb_.g_jscrw/2.0f-(float)(m_credx)*t_gw*0.5f;
		float t_cy=bb_.g_jscrh/2.0f-(float)(m_credy)*t_gh*0.5f;
		// m_p falls to 0 as m_CreditsIn reaches 30, pulling the cells in from their spread-out
		// positions.
		m_p=30-m_CreditsIn;
		p_Alpha((float)(m_CreditsIn)/30.0f);
		float t_gz=t_gw;
		if(m_CreditsIn<20){
			t_gz=t_gw*((float)(m_CreditsIn)/20.0f);
		}
		m_x=0;
		while(m_x<=m_credx){
			m_y=0;
			while(m_y<=m_credy){
				m_q=m_x-m_credx/2;
				// A zero offset becomes -1, so no column or row sits still during the spread.
				if(m_q<1){
					m_q=m_q-1;
				}
				float t_dx=(float)(m_x)*t_gw+(float)(m_p*m_q)*(float)(bb_math.g_Abs(m_q))+t_cx;
				t_dx=t_dx-t_gz/2.0f;
				m_q=m_y-m_credy/2;
				if(m_q<1){
					m_q=m_q-1;
				}
				float t_dy=(float)(m_y)*t_gh+(float)(m_p*m_q)*(float)(bb_math.g_Abs(m_q))+t_cy;
				t_dy=t_dy-t_gz/2.0f;
				p_SetCol(255.0f,255.0f,255.0f,-3717.0f);
				if(m_x==0 || m_y==0 || m_x==m_credx || m_y==m_credy){
					p_SetCol(0.0f,0.0f,0.0f,-3717.0f);
				}
				p_Rect(t_dx,t_dy,1.0f+t_gz,1.0f+t_gz);
				if(m_x>0 && m_y>0 && m_x<m_credx && m_y<m_credy){
					p_SetCol(128.0f,128.0f,128.0f,-3717.0f);
					m_q=2;
					m_w=2;
					m_e=4;
					m_r=4;
					if(m_y==m_credy-1){
						if(m_x>3 && m_x<m_credx-2){
							m_q=-6;
							m_e=-24;
						}
						if(m_x==m_credx-3){
							m_e=-4;
						}
					}
					p_Rect((float)(m_q)+t_dx,(float)(m_w)+t_dy,t_gz-(float)(m_e),t_gz-(float)(m_r));
				}
				if(m_x==0 || m_y==0 || m_x==m_credx || m_y==m_credy){
					p_SetCol(255.0f,0.0f,0.0f,-3717.0f);
					// Border shades ramp at twice the usual rate and are clamped to 0..255.
					m_b=(int)(512.0f/(float)(m_credx-2)*(float)(m_x-1));
					if(m_b<0){
						m_b=0;
					}
					if(m_b>255){
						m_b=255;
					}
					m_d=(int)(512.0f-512.0f/(float)(m_credx-2)*(float)(m_x-1));
					if(m_d<0){
						m_d=0;
					}
					if(m_d>255){
						m_d=255;
					}
					m_c=(int)(512.0f/(float)(m_credy-2)*(float)(m_y-1));
					if(m_c<0){
						m_c=0;
					}
					if(m_c>255){
						m_c=255;
					}
					m_e=(int)(512.0f-512.0f/(float)(m_credy-2)*(float)(m_y-1));
					if(m_e<0){
						m_e=0;
					}
					if(m_e>255){
						m_e=255;
					}
					m_f=(int)(255.0f/(float)(m_credx-2)*(float)(m_x-1));
					if(m_f<0){
						m_f=0;
					}
					if(m_f>255){
						m_f=255;
					}
					if(m_y==0){
						p_SetCol((float)(m_b),(float)(m_d),0.0f,-3717.0f);
					}
					if(m_x==0){
						p_SetCol(0.0f,(float)(m_e),(float)(m_c),-3717.0f);
					}
					if(m_x==m_credx){
						p_SetCol((float)(m_e),0.0f,(float)(m_c),-3717.0f);
					}
					if(m_y==m_credy){
						p_SetCol((float)(m_f),(float)(m_f),(float)(m_f),-3717.0f);
					}
					m_q=8;
					m_w=8;
					m_e=16;
					m_r=16;
					if(m_x==0 || m_x==m_credx){
						m_q=0;
						m_e=0;
					}
					if(m_y==0 || m_y==m_credy){
						m_w=0;
						m_r=0;
					}
					m_c=1;
					// The four corner cells get no inner rectangle.
					if(m_x==0 && m_y==0 || m_x==m_credx && m_y==0){
						m_c=0;
					}
					if(m_x==0 && m_y==m_credy || m_x==m_credx && m_y==m_credy){
						m_c=0;
					}
					if(m_c==1){
						p_Rect((float)(m_q)+t_dx,(float)(m_w)+t_dy,t_gz-(float)(m_e),t_gz-(float)(m_r));
					}
				}
				m_y+=1;
			}
			m_x+=1;
		}
		m_z=m_credx;
		if(m_Orientation==0){
			m_z=m_credy;
		}
		p_Alpha((float)(m_CreditsIn)/30.0f);
		p_SetSize(1.0f,-3717.0f);
		p_SetCol(255.0f,255.0f,255.0f,-3717.0f);
		p_DrawImg(91,bb_.g_jscrw/2.0f,bb_.g_jscrh/2.0f-(float)(m_p*24),0.0f);
		p_SetCol(255.0f,255.0f,255.0f,-3717.0f);
		// Scrolls 0.3 pixels per call, or 1.8 with either key held. Each 16 pixels moves to the
		// next line.
		m_credscrA-=0.3f;
		if(p_PlayKeyAll(8,1)!=0 || p_PlayKeyAll(0,1)!=0){
			m_credscrA-=1.5f;
		}
		if(m_credscrA<-16.0f){
			m_credscrA+=16.0f;
			m_credscrB+=1;
		}
		m_t=bb_std_lang.length(bb_.g_CreditText);
		m_n=-3;
		while(m_n<=4){
			float t_fp=(float)(bb_math.g_Abs2(((float)(m_n*16)+m_credscrA)/40.0f))-0.3f;
			if(t_fp<0.0f){
				t_fp=0.0f;
			}
			if(t_fp>1.0f){
				t_fp=1.0f;
			}
			p_Alpha(1.0f-t_fp);
			// Lines wrap modulo m_t, and a negative remainder is moved back into range.
			m_m=(m_n+m_credscrB)%m_t;
			if(m_m<0){
				m_m=m_t+m_m;
			}
			float textX = (bb_.g_jscrw / 2.0f) + 24.0f;
			float textY = (bb_.g_jscrh / 2.0f) - (float)(m_p * 24) + (float)(m_n * 16);
			p_Text(textX, m_credscrA + textY,bb_.g_CreditText[m_m],0.8f,0.8f,0);
			m_n+=1;
		}
		p_Alpha((float)(m_CreditsIn)/30.0f);
		p_SetCol(255.0f,255.0f,255.0f,-3717.0f);
		p_SetSize(0.4f,-3717.0f);
		float t_dy=(float)(m_credy-1)*t_gh+(float)(m_p*4)+t_cy;
		p_DrawImg(98,bb_.g_jscrw/2.0f,t_dy,0.0f);
		p_ResetDraw();
		p_Alpha((float)(m_CreditsIn)/30.0f);
		float t_dx=1.5f*t_gw+t_cx-(float)(m_p*6);
		t_dy=1.5f*t_gh+t_cy-(float)(m_p*3);
		p_SetCol(255.0f,255.0f,255.0f,-3717.0f);
		p_Oval(t_dx,t_dy,t_gz,t_gz);
		p_SetCol(128.0f,128.0f,128.0f,-3717.0f);
		p_Oval(t_dx,t_dy,t_gz-3.0f,t_gz-3.0f);
		p_SetCol(255.0f,255.0f,255.0f,-3717.0f);
		p_Text(t_dx,t_dy-16.0f,String.valueOf((int)((float)Math.floor((float)bb_app.g_DeviceWidth()))),0.8f,0.8f,0);
		p_Text(t_dx,t_dy,String.valueOf((int)((float)Math.floor((float)bb_app.g_DeviceHeight()))),0.8f,0.8f,0);
		p_Text(t_dx,t_dy+16.0f,String.valueOf((int)((float)Math.floor((float)m_fpsua))),0.8f,0.8f,0);
		t_dx=(float)(m_credx-1.5f)*t_gw+t_cx+(float)(m_p*6);
		t_dy=1.5f*t_gh+t_cy-(float)(m_p*3);
		p_SetCol(255.0f,255.0f,255.0f,-3717.0f);
		p_Oval(t_dx,t_dy,t_gz,t_gz);
		p_SetCol(128.0f,128.0f,128.0f,-3717.0f);
		p_Oval(t_dx,t_dy,t_gz-3.0f,t_gz-3.0f);
		p_SetCol(255.0f,255.0f,255.0f,-3717.0f);
		p_Text(t_dx,t_dy-16.0f,String.valueOf((int)((float)Math.floor(bb_.g_jscrw))),0.8f,0.8f,0);
		p_Text(t_dx,t_dy,String.valueOf((int)((float)Math.floor(bb_.g_jscrh))),0.8f,0.8f,0);
		p_Text(t_dx,t_dy+16.0f,String.valueOf((int)((float)Math.floor((float)m_fpsra))),0.8f,0.8f,0);
		t_dx=1.5f*t_gw+t_cx-(float)(m_p*6);
		t_dy=(float)(m_credy-1.5f)*t_gh+t_cy+(float)(m_p*3);
		p_SetCol(255.0f,255.0f,255.0f,-3717.0f);
		p_Oval(t_dx,t_dy,t_gz,t_gz);
		p_SetCol(128.0f,128.0f,128.0f,-3717.0f);
		p_Oval(t_dx,t_dy,t_gz-3.0f,t_gz-3.0f);
		p_SetCol(255.0f,255.0f,255.0f,-3717.0f);
		p_SetSize(1.0f,-3717.0f);
		p_DrawImg(95,t_dx,t_dy,12.0f);
		t_dx=(float)(m_credx-1.5f)*t_gw+t_cx+(float)(m_p*6);
		t_dy=(float)(m_credy-1.5f)*t_gh+t_cy+(float)(m_p*3);
		p_SetCol(255.0f,255.0f,255.0f,-3717.0f);
		p_Oval(t_dx,t_dy,t_gz,t_gz);
		p_SetCol(128.0f,128.0f,128.0f,-3717.0f);
		if(bb_.g_J_On_Able==1){
			p_SetCol(96.0f,160.0f,96.0f,-3717.0f);
		}
		p_Oval(t_dx,t_dy,t_gz-3.0f,t_gz-3.0f);
		p_SetCol(255.0f,255.0f,255.0f,-3717.0f);
		p_SetSize(0.3f,-3717.0f);
		p_DrawImg(93,t_dx,t_dy,0.0f);
		// Either input closes the credits, and it sets both latches so the other input can't fire
		// in the same press.
		if(m_mdAll>0 && m_mdis==0){
			m_mdis=1;
			m_CreditsOn=0;
			p_PlaySFX(99,1.0f,1.0f,0.0f);
			m_kdis=1;
		}
		if(m_kdis==0 && (p_PlayKeyAll(15,1)!=0 || p_PlayKeyAll(10,1)!=0 || p_PlayKeyAll(11,1)!=0)){
			m_kdis=1;
			m_CreditsOn=0;
			p_PlaySFX(99,1.0f,1.0f,0.0f);
			m_mdis=1;
		}
		return 0;
	}

	/**
	 * Draws the area, then reports 1 if any of the ten touch points lies inside it. The margin is
	 * 6 pixels on the left and top and 12 on the right and bottom.
	 */
	public final int p_Touch(float t_fx,float t_fy,float t_fw,float t_fh){
		p_Rect(t_fx,t_fy,t_fw,t_fh);
		int t_fo=0;
		int t_fn=0;
		while(t_fn<=9){
			if(m_td[t_fn]!=0 && m_tx[t_fn]>t_fx-6.0f && m_ty[t_fn]>t_fy-6.0f && m_tx[t_fn]<t_fx+t_fw+12.0f && m_ty[t_fn]<t_fy+t_fh+12.0f){
				t_fo=1;
			}
			t_fn+=1;
		}
		return t_fo;
	}

	public final int p_OptionBox()
	{
		this.p_ResetDraw();
		if(bb_.g_isOuya==1)
		{
			this.p_Rect((float)(0),(float)(0),(float)(16),(float)(8));
			this.p_Rect((float)(0),(float)(0),(float)(8),(float)(16));
			this.p_Rect((float)(0),bb_.g_jscrh-(float)(8),(float)(16),(float)(8));
			this.p_Rect((float)(0),bb_.g_jscrh-(float)(16),(float)(8),(float)(16));
			this.p_Rect(bb_.g_jscrw-(float)(16),(float)(0),(float)(16),(float)(8));
			this.p_Rect(bb_.g_jscrw-(float)(8),(float)(0),(float)(8),(float)(16));
			this.p_Rect(bb_.g_jscrw-(float)(16),bb_.g_jscrh-(float)(8),(float)(16),(float)(8));
			this.p_Rect(bb_.g_jscrw-(float)(8),bb_.g_jscrh-(float)(16),(float)(8),(float)(16));
		}
		// These are set every frame so the screen under the options panel ignores input while the
		// panel is open.
		this.m_kdis=1;
		this.m_mdis=1;
		// While the panel is still sliding in (m_OptionsIn below 30), both input locks are forced
		// on each frame, so nothing on the panel reacts until it has settled.
		if(this.m_OptionsIn!=30)
		{
			this.m_Okdis=1;
			this.m_Omdis=1;
		}
		this.p_SetCol(150.0f,75.0f,(float)(0),0.85f);
		// The panel slides by 24 px per missing step of m_OptionsIn. For example, m_OptionsIn=25
		// puts its top at y=120, and 30 puts it at y=0.
		this.p_Rect((float)(50),(float)(0)+(float)((30-this.m_OptionsIn)*24),bb_.g_jscrw-(float)(100),bb_.g_jscrh);
		this.p_SetCol(255.0f,255.0f,255.0f,1.0f);
		this.m_CogSpin+=0.2f;
		this.p_SetSize(1.5f,-3717.0f);
		if(this.m_OptionsSelect==0)
		{
			this.p_SetSize(2.0f,-3717.0f);
		}
		// The back cog slides horizontally at half that rate: m_OptionsIn=25 gives x=100-5*12=40.
		this.m_x=100-(30-this.m_OptionsIn)*12;
		this.m_y=60;
		this.p_SetRot((float)(0)-this.m_CogSpin*0.66f);
		this.p_DrawImg(95,(float)(this.m_x),(float)(this.m_y),(float)(8));
		this.p_SetRot(this.m_CogSpin*0.33f);
		this.p_DrawImg(95,(float)(this.m_x),(float)(this.m_y),(float)(9));
		this.m_s=10;
		this.p_SetRot(this.m_CogSpin);
		this.m_a=this.p_Button(95,(float)(this.m_x),(float)(this.m_y),this.m_s);
		if(this.p_PlayKeyAll(99,1)!=0)
		{
			this.m_a=1;
		}
		if(this.m_a!=0 && this.m_Omdis==0 && this.m_Okdis==0)
		{
			this.m_OptionsOn=0;
			p_PlaySFX(99,1.0f,1.0f,0.0f);
			this.p_Save();
			this.m_kdis=1;
			this.m_mdis=1;
		}
		this.p_ResetDraw();
		this.p_SetSize(2.0f,-3717.0f);
		this.p_Text((float)(this.m_x+76),(float)(this.m_y),"<[BACK]",0.0f,1.0f,0);
		if(bb_.g_isOuya==1)
		{
			this.m_y=92-(30-this.m_OptionsIn)*12;
			this.p_ResetDraw();
			this.p_SetSize(2.0f,-3717.0f);
			this.p_Text(0.6f*bb_.g_jscrw,(float)(this.m_y),"L1 <      Overscan      > R1",1.0f,1.0f,0);
			this.p_SetCol(0.0f,128.0f,255.0f,0.5f);
			this.p_SetSize(1.0f,-3717.0f);
			this.p_Rect(0.6f*bb_.g_jscrw-128.0f,(float)(this.m_y-5),256.0f,9.0f);
			this.p_SetCol(255.0f,255.0f,0.0f,0.75f);
			// The bar is 256 px wide and Set[14] runs from 1 to 96, so the 2.67 factor spreads the
			// marker across the bar (96*2.67 is about 256). The extra -4 beyond -128 centres the 8
			// px marker on its value.
			this.p_Rect(0.6f*bb_.g_jscrw-132.0f+(float)(this.m_Set[14])*2.67f,(float)(this.m_y-8),8.0f,16.0f);
			if(this.p_MouseIn_Centered(0.6f*bb_.g_jscrw,(float)(this.m_y-8),256.0f,16.0f)!=0 && this.m_mdis==0)
			{
				this.m_mdis=1;
				p_PlaySFX(98,1.0f,1.0f,0.0f);
				if(bb_.g_overscan>1.0f)
				{
					this.m_Set[14]=1;
				}
				if(bb_.g_overscan<32.0f)
				{
					this.m_Set[14]=96;
				}
			}
			if(this.p_PlayKeyAll(14,1)!=0 && this.m_Okdis==0)
			{
				this.m_Set[14]-=16;
				this.m_Okdis=1;
			}
			if(this.p_PlayKeyAll(15,1)!=0 && this.m_Okdis==0)
			{
				this.m_Set[14]+=16;
				this.m_Okdis=1;
			}
			// Each L1/R1 press moves the value by 16, so it is clamped to 1..96 here, before it is
			// written to g_overscan.
			if(this.m_Set[14]<1)
			{
				this.m_Set[14]=1;
			}
			if(this.m_Set[14]>96)
			{
				this.m_Set[14]=96;
			}
			bb_.g_overscan=(float)(this.m_Set[14]);
		}
		// m_o counts rows as they are drawn: 0 is Back and 1 is Sound. Which rows follow depends
		// on the platform and on m_Paused, so after the last row m_o is the highest selectable
		// index.
		this.m_o=1;
		this.m_x=100;
		this.m_y=130+(30-this.m_OptionsIn)*24;
		this.p_SetCol(0.0f,0.0f,160.0f,0.5f);
		if(this.m_OptionsSelect==this.m_o)
		{
			this.p_SetCol(0.0f,180.0f,255.0f,0.5f);
		}
		this.m_a=this.p_Touch((float)(this.m_x-16),(float)(this.m_y-2),bb_.g_jscrw-(float)((this.m_x-16)*2),24.0f);
		if(this.m_a==1)
		{
			this.m_OptionsSelect=this.m_o;
		}
		if(this.m_OptionsSelect==this.m_o && (this.p_PlayKeyAll(10,1)!=0 || this.p_PlayKeyAll(11,1)!=0 || this.p_PlayKeyAll(12,1)!=0 || this.p_PlayKeyAll(13,1)!=0 || this.p_PlayKeyAll(14,1)!=0 || this.p_PlayKeyAll(15,1)!=0))
		{
			this.m_a=1;
		}
		this.p_SetCol(255.0f,255.0f,255.0f,1.0f);
		this.p_SetSize(2.0f,-3717.0f);
		if(bb_.g_HasMusicStream==0)
		{
			if(this.m_Set[5]==0)
			{
				this.p_Text((float)(this.m_x),(float)(this.m_y),"Sound : Off",0.0f,0.0f,0);
			}
			if(this.m_Set[5]==1)
			{
				this.p_Text((float)(this.m_x),(float)(this.m_y),"Sound : On",0.0f,0.0f,0);
			}
			// An out-of-range saved value shows no label on this frame and is reset to 0.
			if(this.m_Set[5]<0 || this.m_Set[5]>1)
			{
				this.m_Set[5]=0;
			}
		}
		if(bb_.g_HasMusicStream==1)
		{
			if(this.m_Set[5]==0)
			{
				this.p_Text((float)(this.m_x),(float)(this.m_y),"Sound : Off",0.0f,0.0f,0);
			}
			if(this.m_Set[5]==1)
			{
				this.p_Text((float)(this.m_x),(float)(this.m_y),"Sound : SFX + Music",0.0f,0.0f,0);
			}
			if(this.m_Set[5]==2)
			{
				this.p_Text((float)(this.m_x),(float)(this.m_y),"Sound : SFX",0.0f,0.0f,0);
			}
			if(this.m_Set[5]==3)
			{
				this.p_Text((float)(this.m_x),(float)(this.m_y),"Sound : Music",0.0f,0.0f,0);
			}
			if(this.m_Set[5]<0 || this.m_Set[5]>3)
			{
				this.m_Set[5]=0;
			}
		}
		// With a music stream, Set[5] cycles 0 Off, 1 SFX+Music, 2 SFX, 3 Music, then back to 0.
		// The music is started on 1 and 3 and stopped on 2 and 0. Without a stream it toggles
		// between 0 (Off) and 1 (On).
		if(this.m_a!=0 && this.m_Okdis==0 && this.m_Omdis==0)
		{
			if(bb_.g_HasMusicStream==1)
			{
				this.m_Set[5]=(this.m_Set[5]+1)%4;
				if(this.m_Set[5]==2 || this.m_Set[5]==0)
				{
					this.p_StopTune();
				}
				if(this.m_Set[5]==1 || this.m_Set[5]==3)
				{
					this.p_PlayTune("Robust",1);
				}
			}
			if(bb_.g_HasMusicStream==0)
			{
				this.m_Set[5]=1-this.m_Set[5];
				if(this.m_Set[5]<0 || this.m_Set[5]>1)
				{
					this.m_Set[5]=0;
				}
			}
			this.m_Okdis=1;
			this.m_Omdis=1;
			p_PlaySFX(99,1.0f,1.0f,0.0f);
		}
		if(bb_.g_isOuya==0)
		{
			this.m_o+=1;
			this.m_x=100;
			this.m_y+=40;
			this.p_SetCol(0.0f,0.0f,160.0f,0.5f);
			if(this.m_OptionsSelect==this.m_o)
			{
				this.p_SetCol(0.0f,180.0f,255.0f,0.5f);
			}
			this.m_a=this.p_Touch((float)(this.m_x-16),(float)(this.m_y-2),bb_.g_jscrw-(float)((this.m_x-16)*2),24.0f);
			if(this.m_a==1)
			{
				this.m_OptionsSelect=this.m_o;
			}
			if(this.m_OptionsSelect==this.m_o && (this.p_PlayKeyAll(10,1)!=0 || this.p_PlayKeyAll(11,1)!=0 || this.p_PlayKeyAll(12,1)!=0 || this.p_PlayKeyAll(13,1)!=0 || this.p_PlayKeyAll(14,1)!=0 || this.p_PlayKeyAll(15,1)!=0))
			{
				this.m_a=1;
			}
			this.p_SetCol(255.0f,255.0f,255.0f,1.0f);
			this.p_SetSize(2.0f,-3717.0f);
			if(bb_.g_iCadeControls==0)
			{
				this.p_Text((float)(this.m_x),(float)(this.m_y),"iCade : Off",0.0f,0.0f,0);
			}
			if(bb_.g_iCadeControls==1)
			{
				this.p_Text((float)(this.m_x),(float)(this.m_y),"iCade : On",0.0f,0.0f,0);
			}
			// Like the Sound row, this row waits for both locks, so a held key toggles it once.
			if(this.m_a!=0 && this.m_Okdis==0 && this.m_Omdis==0)
			{
				bb_.g_iCadeControls=1-bb_.g_iCadeControls;
				this.p_iCade(bb_.g_iCadeControls);
				this.m_Okdis=1;
				this.m_Omdis=1;
				p_PlaySFX(99,1.0f,1.0f,0.0f);
				// After switching control schemes, all 20 m_but entries are cleared so a press
				// held under the old scheme does not carry over.
				this.m_n=0;
				while(this.m_n<=19)
				{
					this.m_but[this.m_n]=0;
					this.m_n+=1;
				}
			}
		}
		if(this.m_Paused==0)
		{
			this.m_o+=1;
			this.m_x=100;
			this.m_y+=50;
			this.p_SetCol(0.0f,0.0f,160.0f,0.5f);
			if(this.m_OptionsSelect==this.m_o)
			{
				this.p_SetCol(0.0f,180.0f,255.0f,0.5f);
			}
			// The Credits and Quit hit areas are a fixed 180 px wide, unlike the full-width rows
			// above.
			this.m_a=this.p_Touch((float)(this.m_x-16),(float)(this.m_y-2),180.0f,24.0f);
			if(this.m_a==1)
			{
				this.m_OptionsSelect=this.m_o;
			}
			if(this.m_OptionsSelect==this.m_o && (this.p_PlayKeyAll(10,1)!=0 || this.p_PlayKeyAll(11,1)!=0 || this.p_PlayKeyAll(12,1)!=0 || this.p_PlayKeyAll(13,1)!=0 || this.p_PlayKeyAll(14,1)!=0 || this.p_PlayKeyAll(15,1)!=0))
			{
				this.m_a=1;
			}
			this.p_SetCol(255.0f,255.0f,255.0f,1.0f);
			this.p_SetSize(2.0f,-3717.0f);
			this.p_Text((float)(this.m_x),(float)(this.m_y),"Credits",0.0f,0.0f,0);
			if(this.m_a!=0 && this.m_Okdis==0 && this.m_Omdis==0)
			{
				// Opening Credits clears both locks rather than setting them, and closes the
				// options panel.
				this.m_CreditsOn=1;
				this.m_Okdis=0;
				this.m_Omdis=0;
				this.m_OptionsOn=0;
			}
		}
		if(this.m_Paused==0 && bb_.g_isOuya==1)
		{
			this.m_o+=1;
			// Quit is anchored 264 px from the right edge. Only in orientation 0 does it move down
			// a row; otherwise it shares the Credits row.
			this.m_x=(int)(bb_.g_jscrw-(float)(264));
			if(this.m_Orientation==0)
			{
				this.m_y+=40;
			}
			this.p_SetCol(0.0f,0.0f,160.0f,0.5f);
			if(this.m_OptionsSelect==this.m_o)
			{
				this.p_SetCol(0.0f,180.0f,255.0f,0.5f);
			}
			this.m_a=this.p_Touch((float)(this.m_x-16),(float)(this.m_y-2),180.0f,24.0f);
			if(this.m_a==1)
			{
				this.m_OptionsSelect=this.m_o;
			}
			if(this.m_OptionsSelect==this.m_o && (this.p_PlayKeyAll(10,1)!=0 || this.p_PlayKeyAll(11,1)!=0 || this.p_PlayKeyAll(12,1)!=0 || this.p_PlayKeyAll(13,1)!=0 || this.p_PlayKeyAll(14,1)!=0 || this.p_PlayKeyAll(15,1)!=0))
			{
				this.m_a=1;
			}
			this.p_SetCol(255.0f,255.0f,255.0f,1.0f);
			this.p_SetSize(2.0f,-3717.0f);
			this.p_Text((float)(this.m_x),(float)(this.m_y),"Quit Game",0.0f,0.0f,0);
			if(this.m_a!=0 && this.m_Okdis==0 && this.m_Omdis==0)
			{
				bb_std_lang.error("");
			}
		}
		// On the Back row, keys 15, 10 and 11 close the panel and save, just like the cog button.
		if(this.m_Okdis==0 && (this.p_PlayKeyAll(15,1)!=0 || this.p_PlayKeyAll(10,1)!=0 || this.p_PlayKeyAll(11,1)!=0) && this.m_OptionsSelect==0)
		{
			this.m_Okdis=1;
			this.m_OptionsOn=0;
			p_PlaySFX(99,1.0f,1.0f,0.0f);
			this.p_Save();
		}
		if(this.m_Okdis==0 && (this.p_PlayKeyAll(0,1)!=0 || this.p_PlayKeyAll(3,1)!=0) && this.m_OptionsSelect>0)
		{
			this.m_OptionsSelect-=1;
			this.m_Okdis=1;
			p_PlaySFX(99,1.0f,1.0f,0.0f);
		}
		// Moving down is bounded by m_o, the last row drawn this frame. Moving up stops at row 0.
		if(this.m_Okdis==0 && (this.p_PlayKeyAll(8,1)!=0 || this.p_PlayKeyAll(5,1)!=0) && this.m_OptionsSelect<this.m_o)
		{
			this.m_OptionsSelect+=1;
			this.m_Okdis=1;
			p_PlaySFX(99,1.0f,1.0f,0.0f);
		}
		// Omdis works the same way for pointer input: it is cleared only once no touch or mouse
		// button is down (m_mdAll==0).
		if(this.m_mdAll==0)
		{
			this.m_Omdis=0;
		}
		// Okdis is cleared only on a frame when none of the menu keys is held, so holding a key
		// fires one action rather than one per frame. Any key that can trigger something here must
		// be in this list or it will repeat.
		if(this.p_PlayKeyAll(0,1)==0 && this.p_PlayKeyAll(3,1)==0 && this.p_PlayKeyAll(5,1)==0 && this.p_PlayKeyAll(8,1)==0 && this.p_PlayKeyAll(10,1)==0 && this.p_PlayKeyAll(11,1)==0 && this.p_PlayKeyAll(12,1)==0 && this.p_PlayKeyAll(13,1)==0 && this.p_PlayKeyAll(14,1)==0 && this.p_PlayKeyAll(15,1)==0 && this.p_PlayKeyAll(16,1)==0 && this.p_PlayKeyAll(17,1)==0 && this.p_PlayKeyAll(99,1)==0)
		{
			this.m_Okdis=0;
		}
		this.p_ResetDraw();
		return 0;
	}

	public final int p_LoadSFX(int t_fs)
	{
		// File names are zero-padded to three digits: 7 gives sfx/007.wav, 42 gives sfx/042.wav,
		// 149 gives sfx/149.wav. t_fs must be 0..199 to fit m_sfx.
		if(t_fs<10)
		{
			this.m_sfx[t_fs]=bb_audio.g_LoadSound("sfx/00"+String.valueOf(t_fs)+".wav");
		}
		if(t_fs>9 && t_fs<100)
		{
			this.m_sfx[t_fs]=bb_audio.g_LoadSound("sfx/0"+String.valueOf(t_fs)+".wav");
		}
		if(t_fs>99)
		{
			this.m_sfx[t_fs]=bb_audio.g_LoadSound("sfx/"+String.valueOf(t_fs)+".wav");
		}
		return 0;
	}

	public final int p_Loader()
	{
		this.m_J_Retina=1;
		this.m_J_RetinaD=1.0f;
		// The larger device side picks the image scale: above 630 px gives 2 (draw factor 0.5),
		// above 1230 gives 4 (0.25). For example, 1280x720 gives 4. The checks run in ascending
		// order so the larger scale wins.
		if(bb_app.g_DeviceWidth()>630 || bb_app.g_DeviceHeight()>630)
		{
			this.m_J_Retina=2;
			this.m_J_RetinaD=0.5f;
		}
		if(bb_app.g_DeviceWidth()>1230 || bb_app.g_DeviceHeight()>1230)
		{
			this.m_J_Retina=4;
			this.m_J_RetinaD=0.25f;
		}
		// Loads one asset group per call; m_J_Loader is reset to 0 once all steps are done
		int t_step=this.m_J_Loader;
		// Each call loads only the assets for step m_J_Loader. A caller starts the sequence by
		// setting it to 1. When it is 0 nothing is loaded and it stays 0.
		if(t_step==1)
		{
			this.p_LoadImg(97,"common/icons",32,32,16,1);
			// Sound 96 is loaded here so it is ready for the jingle played in step 4. Keep this
			// step before that one.
			this.p_LoadSFX(96);
		}
		else
		{
			if(t_step==2)
			{
				this.p_LoadImg(95,"common/Buttons",64,64,16,1);
			}
			else
			{
				if(t_step==3)
				{
					this.p_LoadImg(94,"common/dpad",32,32,16,1);
				}
				else
				{
					if(t_step==4)
					{
						this.p_LoadImg(93,"common/AGAWLogo",256,256,1,1);
						// The jingle plays only on the first pass, even if the loader sequence is
						// run again.
						if(this.m_FirstLoad_Jingle==0)
						{
							this.p_PlaySFX(96,1.0f,1.0f,0.0f);
							this.m_FirstLoad_Jingle=1;
						}
					}
					else
					{
						if(t_step==5)
						{
							this.p_LoadImg(91,"common/Testcard_Circle",256,256,1,1);
						}
						else
						{
							if(t_step==6)
							{
								this.p_LoadFont(90,"fonts/shadow_editundo",7,10);
							}
							else
							{
								if(t_step==7)
								{
									this.p_LoadSFX(1);
								}
								else
								{
									if(t_step==8)
									{
										this.p_LoadSFX(95);
									}
									else
									{
										if(t_step==9)
										{
											this.p_LoadSFX(98);
										}
										else
										{
											if(t_step==10)
											{
												this.p_LoadSFX(99);
											}
											else
											{
												if(t_step==11)
												{
													this.p_LoadImg(99,"menu",256,256,4,1);
												}
												else
												{
													if(t_step==12)
													{
														this.p_LoadImg(98,"logo",256,128,1,1);
													}
													else
													{
														if(t_step==13)
														{
															this.p_LoadImg(96,"parts",8,8,256,1);
															this.p_LoadImg(10,"out",8,8,256,1);
														}
														else
														{
															if(t_step==14)
															{
																this.p_LoadImg(80,"BadgesA",64,64,64,1);
															}
															else
															{
																if(t_step==15)
																{
																	this.p_LoadImg(85,"common/circle",256,256,4,1);
																}
																else
																{
																	if(t_step==16)
																	{
																		this.p_LoadImg(1,"gfx",32,32,64,1);
																	}
																	else
																	{
																		if(t_step==17)
																		{
																			this.p_LoadImg(2,"gate",32,32,16,1);
																		}
																		else
																		{
																			if(t_step==18)
																			{
																				this.p_LoadSFX(49);
																				this.p_LoadSFX(149);
																			}
																			else
																			{
																				if(t_step==19)
																				{
																					this.p_LoadSFX(50);
																					this.p_LoadSFX(150);
																				}
																				else
																				{
																					if(t_step==20)
																					{
																						this.p_LoadSFX(51);
																						this.p_LoadSFX(151);
																					}
																					else
																					{
																						if(t_step==21)
																						{
																							this.p_LoadSFX(2);
																						}
																						else
																						{
																							if(t_step==22)
																							{
																								this.p_LoadSFX(3);
																							}
																							else
																							{
																								if(t_step==23)
																								{
																									this.p_LoadSFX(4);
																								}
																								else
																								{
																									if(t_step==24)
																									{
																										this.p_LoadSFX(10);
																									}
																									else
																									{
																										if(t_step==25)
																										{
																											this.p_LoadSFX(11);
																										}
																										else
																										{
																											if(t_step==26)
																											{
																												this.p_LoadSFX(12);
																											}
																											else
																											{
																												if(t_step==27)
																												{
																													this.p_LoadSFX(13);
																												}
																												else
																												{
																													if(t_step==28)
																													{
																														this.p_LoadSFX(14);
																													}
																													else
																													{
																														if(t_step==29)
																														{
																															this.p_LoadSFX(5);
																														}
																														else
																														{
																															if(t_step==30)
																															{
																																this.p_LoadSFX(6);
																															}
																															else
																															{
																																if(t_step==31)
																																{
																																	this.p_LoadSFX(7);
																																}
																																else
																																{
																																	if(t_step==32)
																																	{
																																		this.p_LoadSFX(20);
																																	}
																																	else
																																	{
																																		if(t_step==33)
																																		{
																																			this.p_LoadSFX(52);
																																			this.p_LoadSFX(152);
																																		}
																																		else
																																		{
																																			if(t_step==34)
																																			{
																																				this.p_LoadSFX(8);
																																			}
																																			else
																																			{
																																				if(t_step==35)
																																				{
																																					this.p_LoadSFX(53);
																																				}
																																				else
																																				{
																																					if(t_step==36)
																																					{
																																						this.p_LoadSFX(54);
																																						this.p_LoadSFX(154);
																																					}
																																					else
																																					{
																																						this.m_J_Loader=0;
																																					}
																																				}
																																			}
																																		}
																																	}
																																}
																															}
																														}
																													}
																												}
																											}
																										}
																									}
																								}
																							}
																						}
																					}
																				}
																			}
																		}
																	}
																}
															}
														}
													}
												}
											}
										}
									}
								}
							}
						}
					}
				}
			}
		}
		// After steps 1 to 36 the counter advances. On the call after step 36 the else branch
		// resets it to 0, which ends loading.
		if(this.m_J_Loader>0)
		{
			this.m_J_Loader+=1;
		}
		this.p_WaitStart(1);
		return 0;
	}

	/**
	 * Draws the image, then returns 1 only if touch 0 lies strictly inside the image's scaled
	 * bounds while a pointer is down. The draw happens whether or not there is a hit.
	 */
	public final int p_Button0(int t_fi,float t_fx,float t_fy,int t_ff)
	{
		int t_fn=0;
		this.p_DrawImg(t_fi,t_fx,t_fy,(float)(t_ff));
		// m_imgd holds three ints per image: [fi*3] is the width and [fi*3+1] the height. As an
		// example, width 64 with J_RetinaD 0.5 and J_Scale_X 2 gives a half-width of 32 px.
		return (this.m_tx[t_fn]>t_fx-(float)(this.m_imgd[t_fi*3])*this.m_J_RetinaD*this.m_J_Scale_X*0.5f && this.m_tx[t_fn]<(float)(this.m_imgd[t_fi*3])*this.m_J_RetinaD*this.m_J_Scale_X*0.5f+t_fx && this.m_ty[t_fn]>t_fy-(float)(this.m_imgd[t_fi*3+1])*this.m_J_RetinaD*this.m_J_Scale_Y*0.5f && this.m_ty[t_fn]<(float)(this.m_imgd[t_fi*3+1])*this.m_J_RetinaD*this.m_J_Scale_Y*0.5f+t_fy && this.m_mdAll>0)?1:0;
	}

	/**
	 * Badge entries use the form "name|description". Only id 0 has an entry.
	 */
	public final String p_BadgeID(int t_fn)
	{
		int t_badge=t_fn;
		if(t_badge==0)
		{
			return "Test Badge|This is a Test Badge which has no purpose.";
		}
		return "";
	}

	/**
	 * Returns the text before the first "|", so badge 0 gives "Test Badge".
	 */
	public final String p_BadgeName(int t_fn)
	{
		return bb_std_lang.split(this.p_BadgeID(t_fn),"|")[0];
	}

	public final int p_ShowBadges(){
		p_ResetDraw();
		m_w=160;
		for(m_b=0;m_b<=12;m_b=m_b+1){
			if(m_BadgeTick[m_b] > 0){
				m_BadgeTick[m_b] = m_BadgeTick[m_b] + 1;
				//Slide in, hold, then slide out
				m_x = -m_w+m_BadgeTick[m_b] * 16;
				if(m_BadgeTick[m_b] > 240-m_w/16){
					m_x = -m_w+(240-m_BadgeTick[m_b]) * 16;
					}
				if(m_x > 0){m_x = 0;}
				if(m_BadgeTick[m_b] > 240){
					m_BadgeTick[m_b] = 0;
					}
				p_SetCol(0.0F,0.0F,80.0F,0.8F);
				p_Rect(m_x,bb_.g_jscrh-(m_b+1)*34,160.0F,32.0F);
				p_SetCol(255.0F,255.0F,255.0F,1.0F);
				p_Text(m_x+16,4.0F+(bb_.g_jscrh-(m_b+1)*34),p_BadgeName(m_BadgeGet[m_b]),0.0F,0.0F,0);
				if(m_BadgeGet[m_b] < 64){
					p_SetSize(0.5F,-3717.0F);
					p_DrawImg(80,m_x+(m_w-16),bb_.g_jscrh-(m_b+1)*34+16.0F,m_BadgeGet[m_b]);
					p_SetSize(1.0F,-3717.0F);
				}
			}
		}
		return 0;
	}

	@Override
	public final int p_OnUpdate(){
		//CONTROLS:
		if(bb_.g_isOuya == 0){
			m_but[19] = bb_input.g_KeyHit(416);
			}
		if(bb_.g_isOuya == 1){
			if(bb_input.g_JoyHit(14,0)>0){
				m_but[19]=1;
			}else{
				m_but[19]=0;
			}
		}
		if(bb_input.g_KeyHit(112)!=0){
			bb_.g_DebugMode=1 - bb_.g_DebugMode;
			}
		if(bb_input.g_KeyHit(113)!=0){
			m_ScreenshotMode=1 - m_ScreenshotMode;
			}
		if(bb_input.g_KeyHit(122)!=0){
			p_FullscreenFlip();//FULLSCREEN BUTTON
			}
		if(bb_input.g_KeyHit(432)!=0){
			bb_std_lang.error("");
			}
		//ASYNC EVENTS
		bb_asyncevent.g_UpdateAsyncEvents();
		//MUSIC HANDLING
		if(bb_.g_HasMusicStream==1){if(m_Paused!=0){if(m_J_MusicPlaying==1){bb_audio.g_PauseMusic();}}if(m_Paused==0){if(m_J_MusicPlaying==1){bb_audio.g_ResumeMusic();}}}
		// The guard avoids dividing by zero when two updates fall in the same millisecond. In that
		// case the previous m_fpsu is reused. For example, 16 ms gives 62, which is averaged in at
		// a weight of 1 in 10.
		if((bb_app.g_Millisecs()-m_lmsu) > 0){m_fpsu=1000 / (bb_app.g_Millisecs()-m_lmsu);}m_fpsua=(m_fpsua*9+m_fpsu)/10;m_lmsu=bb_app.g_Millisecs();
		
		//MOUSE/TOUCH CONTROL
		m_mwx=m_mx;m_mwy=m_my;
		float t_overscanY;
		// The vertical overscan scales by the screen aspect, so overscan 32 on 1920x1080 gives 18.
		t_overscanY=bb_.g_overscan*((float)bb_app.g_DeviceHeight()/(float)bb_app.g_DeviceWidth());
		m_mx=(int)((bb_input.g_MouseX()-bb_.g_overscan)/m_scaleX);
		m_my=(int)((bb_input.g_MouseY()-t_overscanY)/m_scaleY);
		// On a fresh press, the previous position is reset to the current one, so no jump is read
		// from the last release point.
		if((m_md)==0){
			if(bb_input.g_MouseDown(0)!=0){
				m_mwx=m_mx;m_mwy=m_my;
			}
		}
		m_mdAll = bb_input.g_MouseDown(0);
		m_mdAll2 = bb_input.g_MouseHit(0);
		for(m_n=0;m_n<=9;m_n=m_n+1){
			m_td[m_n]=0;m_tx[m_n]=-3717;m_ty[m_n]=-3717;
			if(bb_input.g_TouchDown(m_n)!=0){
				m_td[m_n]=1;
				m_tx[m_n]=(int)((bb_input.g_TouchX(m_n)-bb_.g_overscan)/m_scaleX);
				m_ty[m_n]=(int)((bb_input.g_TouchY(m_n)-t_overscanY)/m_scaleY);
				m_mdAll = 1;
			}
		}
		m_md=bb_input.g_MouseDown(0);
		// Pointer input stays disabled until every pointer is lifted, so the press that closed a
		// box does not act again.
		if(m_mdAll == 0){
			m_mdis=0;
			}
		if(m_mdel>0){m_mdel=m_mdel-1;}
		if(bb_.g_isOuya==1){m_md=0;m_mdAll=0;m_mdis=0;m_mdel=0;}
		// Keys stay disabled until all of these are released.
		if(p_PlayKeyAll(0,1)==0 && p_PlayKeyAll(3,1)==0 && p_PlayKeyAll(5,1)==0 && p_PlayKeyAll(8,1)==0 && p_PlayKeyAll(10,1)==0 && p_PlayKeyAll(11,1)==0 && p_PlayKeyAll(12,1)==0 && p_PlayKeyAll(13,1)==0 && p_PlayKeyAll(14,1)==0 && p_PlayKeyAll(15,1)==0 && p_PlayKeyAll(16,1)==0 && p_PlayKeyAll(17,1)==0 && p_PlayKeyAll(99,1)==0){
			m_kdis=0;
		}
		// Key 99 closes credits and badges only. Options stays open and keeps input disabled
		// below.
		if((m_kdis==0 && m_mdis==0 && p_PlayKeyAll(99,1)!=0) && m_GameMode==1 && (m_CreditsOn ==1 || m_OptionsOn ==1 || m_BadgesOn ==1)){
			m_CreditsOn = 0;
			m_BadgesOn = 0;
			m_kdis=1;
			m_mdis=1;
		}
		if(m_OptionsOn ==1){
			m_kdis=1;
			m_mdis=1;
		}
		if(m_J_Loader==0){
			//SCREEN LOGIC
			if(m_GameMode==1){p_Menu();}//MENU
			else if(m_GameMode==2){p_LoadMenu();p_PlaySFX(96,1.0F,1.0F,0.0F);m_GameMode=1;}//MENU LOAD
			else if(m_GameMode==4){p_OuyaQuit();}//OUYA QUIT
			else if(m_GameMode==5){p_WaitStart(0);}//WAIT
			else if(m_GameMode==10){if(m_Paused==0){p_Game();}p_InGame();}//IN GAME
			else if(m_GameMode==11){p_LoadGame();}//LOAD IN GAME
			if(m_GameMode==10){if(m_EndofGame>0){p_GameOver();}}
			if(m_GameMode==1){p_GameOver();}
			if(m_GameMode==2){p_GameOver();}
			//Credits menu
			if(m_GameMode==1){
				if(m_CreditsOn ==1 || m_CreditsIn > 0){p_CreditBox();}
			}
			// The box keeps drawing while this counts from 30 back to 0.
			if(m_CreditsOn ==0 && m_CreditsIn > 0){
				m_CreditsIn=m_CreditsIn-1;
			}
			if(m_CreditsOn ==1 && m_CreditsIn < 30){
				m_CreditsIn=m_CreditsIn+1;
			}
			//Options menu
			if(m_OptionsOn ==1 || m_OptionsIn > 0){p_OptionBox();}
			if(m_OptionsOn ==0 && m_OptionsIn > 0){m_OptionsIn=m_OptionsIn-1;}
			if(m_OptionsOn ==1 && m_OptionsIn < 30){m_OptionsIn=m_OptionsIn+1;}
			//Badges menu
			if(m_BadgesOn ==0 && m_BadgesIn > 0){
				// The badges panel eases in and out by 1/16 of the remaining distance each frame.
				// It snaps once within 4 px, because this approach alone never lands exactly on
				// the target.
				m_BadgesIn=m_BadgesIn - ((m_BadgesIn-0) / 16.0F);
				if(m_BadgesIn < 4){m_BadgesIn=0;}
			}
			int t_ClosedBarWide=140;
			if(m_BadgesOn ==1 && m_BadgesIn < bb_.g_jscrw-t_ClosedBarWide){
				m_BadgesIn=m_BadgesIn - ((m_BadgesIn-(bb_.g_jscrw-t_ClosedBarWide)) / 16.0F);
				if(bb_math.g_Abs2(m_BadgesIn-(bb_.g_jscrw-t_ClosedBarWide)) < 4.0F){
					m_BadgesIn=bb_.g_jscrw-t_ClosedBarWide;
				}
			}
		}
		if(m_J_Loader > 0){
			p_Loader();
			}
		//iCade key pairs: press sets 2, release sets 0
		if(bb_.g_iCadeControls==1){
			// Drains every queued character until GetChar returns 0. Each button has one letter
			// that presses it and another that releases it.
			do{
				m_a=bb_input.g_GetChar();
				if(m_a>0){
					
					String k2=String.valueOf((char)m_a);
					if(k2.compareTo("W")==0 || k2.compareTo("w")==0){
						m_but[0]=2;
						}else if(k2.compareTo("E")==0 || k2.compareTo("e")==0){
							m_but[0]=0;
						}else if(k2.compareTo("X")==0 || k2.compareTo("x")==0){
							m_but[8]=2;
						}else if(k2.compareTo("Z")==0 || k2.compareTo("z")==0){
							m_but[8]=0;
						}else if(k2.compareTo("A")==0 || k2.compareTo("a")==0){
							m_but[3]=2;
						}else if(k2.compareTo("Q")==0 || k2.compareTo("q")==0){
							m_but[3]=0;
						}else if(k2.compareTo("D")==0 || k2.compareTo("d")==0){
							m_but[5]=2;
						}else if(k2.compareTo("C")==0 || k2.compareTo("c")==0){
							m_but[5]=0;
						}else if(k2.compareTo("Y")==0 || k2.compareTo("y")==0){
							m_but[13]=2;
						}else if(k2.compareTo("T")==0 || k2.compareTo("t")==0){
							m_but[13]=0;
						}else if(k2.compareTo("U")==0 || k2.compareTo("u")==0){
							m_but[14]=2;
						}else if(k2.compareTo("F")==0 || k2.compareTo("f")==0){
							m_but[14]=0;
						}else if(k2.compareTo("I")==0 || k2.compareTo("i")==0){
							m_but[15]=2;
						}else if(k2.compareTo("M")==0 || k2.compareTo("m")==0){
							m_but[15]=0;
						}else if(k2.compareTo("O")==0 || k2.compareTo("o")==0){
							m_but[16]=2;
						}else if(k2.compareTo("G")==0 || k2.compareTo("g")==0){
							m_but[16]=0;
						}else if(k2.compareTo("H")==0 || k2.compareTo("h")==0){
							m_but[10]=2;
						}else if(k2.compareTo("R")==0 || k2.compareTo("r")==0){
							m_but[10]=0;
						}else if(k2.compareTo("J")==0 || k2.compareTo("j")==0){
							m_but[11]=2;
						}else if(k2.compareTo("N")==0 || k2.compareTo("n")==0){
							m_but[11]=0;
						}else if(k2.compareTo("K")==0 || k2.compareTo("k")==0){
							m_but[12]=2;
						}else if(k2.compareTo("P")==0 || k2.compareTo("p")==0){
							m_but[12]=0;
						}else if(k2.compareTo("L")==0 || k2.compareTo("l")==0){
							m_but[17]=2;
						}else if(k2.compareTo("V")==0 || k2.compareTo("v")==0){
							m_but[17]=0;
						}
					}
				}while(!(m_a==0));
		}
		// Values of 1 come from the on-screen buttons and last until the next update clears them
		// here. Values of 2 come from iCade presses and persist until their release letter
		// arrives.
		for(m_n=0;m_n<=18;m_n=m_n+1){
			if(m_but[m_n]==1){m_but[m_n]=0;}
		}
		if(bb_.g_OnScreenControls==1 && m_GameMode > 5 && bb_.g_iCadeControls==0){
			// The pad is kept at least 32 px from the edges, with its size from 0.8 to 2.5.
			if(m_Set[10]<32){m_Set[10]=32;}
			if(m_Set[10]>bb_.g_jscrw-32.0F){m_Set[10]=(int)(bb_.g_jscrw-32.0F);}
			if(m_Set[11]<32){m_Set[11]=32;}
			if(m_Set[11]>bb_.g_jscrh-32.0F){m_Set[11]=(int)(bb_.g_jscrh-32.0F);}
			if(m_Set[12]<8){m_Set[12]=8;}
			if(m_Set[12]>25){m_Set[12]=25;}
			m_DPadX=m_Set[10];
			// m_Set[11] is stored as a distance from the bottom edge.
			m_DPadY=(int)(bb_.g_jscrh-m_Set[11]);
			m_DPadZ=(float)(m_Set[12])/10;
			p_ResetDraw();
			p_SetCol(255.0F,255.0F,255.0F,0.6F);
			p_SetSize(m_DPadZ,-3717.0F);
			if(p_Button(94,m_DPadX-32.0F*m_DPadZ,m_DPadY,4)!=0){
				if(m_Paused==0){
					m_but[3]=1;
					}
				}
			if(p_Button(94,m_DPadX,m_DPadY-32.0F*m_DPadZ,1)!=0){
				if(m_Paused==0){
					m_but[0]=1;
					}
				}
			if(p_Button(94,m_DPadX,m_DPadY+32.0F*m_DPadZ,9)!=0){
				if(m_Paused==0){
					m_but[8]=1;
					}
				}
			if(p_Button(94,m_DPadX+32.0F*m_DPadZ,m_DPadY,6)!=0){
				if(m_Paused==0){
					m_but[5]=1;
					}
				}
			p_DrawImg(94,m_DPadX,m_DPadY,5.0F);
			//While paused the pad can be moved by dragging and resized with two fingers
			if(m_Paused>0){
				p_SetSize(3.0F,-3717.0F);
				// Dragging moves the pad only while a single finger is down.
				if(p_Button0(94,m_DPadX,m_DPadY,0)!=0 && m_td[1]==0){
					m_Set[10]=m_tx[0];
					m_Set[11]=(int)(bb_.g_jscrh-m_ty[0]);
					}
				if(m_td[1]==0){m_e=0;m_f=0;}
				// In a two-finger pinch, m_d is minus the finger gap over 16. m_e marks that m_f
				// holds last frame's value, so the first pinch frame only records it. A gap going
				// from 160 to 192 takes m_d from -10 to -12, and m_Set[12] grows by 2, or 0.2
				// scale.
				if(m_td[0]!=0 && m_td[1]!=0){
					m_d=m_tx[0]-m_tx[1];
					if(m_tx[1] < m_tx[0]){m_d=m_tx[1]-m_tx[0];}
					m_d=m_d/16;
					if(m_e==1){m_Set[12]=m_Set[12]-(m_d-m_f);}
					m_f=m_d;
					m_e=1;
				}
			}
			p_SetSize(1.5F*m_DPadZ,-3717.0F);
			// These buttons mirror the pad's position on the opposite side.
			if(p_Button(94,bb_.g_jscrw-(m_DPadX-24.0F*m_DPadZ),m_DPadY-24.0F*m_DPadZ,0)!=0){
				m_but[10]=1;
			}
			if(p_Button(94,bb_.g_jscrw-(m_DPadX+24.0F*m_DPadZ),m_DPadY+24.0F*m_DPadZ,0)!=0){
				m_but[11]=1;
			}
		}
		//ACCELEROMETER CONTROLS:
		if(bb_.g_AccelerometerControls==1 && bb_.g_iCadeControls==0){
		p_ResetDraw();
		p_SetSize(1.5F,-3717.0F);
		p_SetCol(255.0F,255.0F,255.0F,0.8F);
		// Tilt is measured against the level captured by the calibrate button. The smoothed value
		// closes a quarter of the gap each frame and snaps within 0.005.
		m_J_AX=-(m_J_AX_Level-bb_input.g_AccelX());
		m_J_AY=-(m_J_AY_Level-bb_input.g_AccelY());
		m_J_AXU-=((m_J_AXU-m_J_AX)/4.0F);
		m_J_AYU-=((m_J_AYU-m_J_AY)/4.0F);
		if(bb_math.g_Abs2(m_J_AXU-m_J_AX)<0.005F){m_J_AXU=m_J_AX;}
		if(bb_math.g_Abs2(m_J_AYU-m_J_AY)<0.005F){m_J_AYU=m_J_AY;}
		if(p_Button(97,24.0F,bb_.g_jscrh-24.0F,7)!=0){
			m_J_AX_Level=bb_input.g_AccelX();
			m_J_AY_Level=bb_input.g_AccelY();
		}
		p_SetCol(100.0F,255.0F,100.0F,0.6F);
		p_SetSize(1.0F,-3717.0F);
		p_Oval(24.0F+m_J_AXU*20.0F,bb_.g_jscrh-24.0F+m_J_AYU*20.0F,4.0F,4.0F);
		}
		if(bb_.g_iCadeControls==1){
			m_J_AX=0;
			m_J_AY=0;
			m_J_AXU=0;
			m_J_AYU=0;
		}
		//DEBUG INFO:
		if(bb_.g_DebugMode==1 && m_GameMode!=5){
			p_ResetDraw();
			if(bb_.g_AccelerometerControls==1 && bb_.g_iCadeControls==0){p_Text(16.0F,0.5F*bb_.g_jscrh,String.valueOf(m_fpsra)+":"+String.valueOf(m_scaleX)+","+String.valueOf(m_scaleY),0.0F,0.0F,0);}
			if(bb_.g_AccelerometerControls==0 || bb_.g_iCadeControls==1){p_Text(16.0F,bb_.g_jscrh-16.0F,String.valueOf(m_fpsra)+":"+String.valueOf(m_scaleX)+","+String.valueOf(m_scaleY),0.0F,0.0F,0);}
		}
		p_ShowBadges();
		return 0;
	}

	@Override
	public final void p_OnHttpRequestComplete(c_HttpRequest t_req){
		if(t_req==m_get_req){
			bb_std_lang.print("Http GET complete! "+String.valueOf(t_req.p_Status()));
			m_GotURL=1;
			m_URLData=t_req.p_ResponseText();
			// This is set only on a non-empty response and is never cleared here.
			if(m_URLData.compareTo("")!=0){bb_.g_J_On_Able=1;}
		}
	}
}
