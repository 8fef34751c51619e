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

	int m_but[] = new int[20];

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
		// Needs at least 25 fields. If there are fewer, m_c stays 0 and the settings keep their
		// current values.
		if (bb_std_lang.length(t_bits) > 24) {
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
	int m_mdis = 0;
	int m_mdel = 0;
	int m_kdis = 0;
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
	int m_grid[] = new int[2006000];
	int m_i = 0;
	float[] m_obj = new float[2500];
	int m_f = 0;

	int m_MostParticles = 250;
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
}
