/*
 * Tests the save format, level building, the menu's score tables and small helpers directly on the
 * c_MyApp of an Activity that is started before each test and run for 40 frames. The saved state
 * is one string of '|' fields: 25 settings with a checksum at field 25, a badge block whose
 * checksum is field 34, then score tables of 21 fields each from field 35. p_SaveWith edits one
 * field of a fresh save, so a test can see what p_Load does with it.
 */
package com.RenveRex.Futrino_I15;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import java.time.Duration;
import java.util.Arrays;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

// The rules the jobs rest on, through the c_MyApp of the started Activity.
@RunWith(RobolectricTestRunner.class)
public class c_RulesTest {
	c_MyApp m_app;

	@Before
	public void p_Start() {
		Robolectric.buildActivity(c_GameActivity.class).setup();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16 * 40));
		m_app = (c_MyApp) bb_app.g_app;
	}

	// The saved fields, with t_field replaced by t_value.
	void p_SaveWith(int t_field, String t_value) {
		m_app.p_Save();
		// The -1 limit keeps trailing empty fields, so the join gives back the same number of
		// fields.
		String[] t_bits = bb_app.g_LoadState().split("\\|", -1);
		t_bits[t_field] = t_value;
		bb_app.g_SaveState(String.join("|", t_bits));
	}

	@Test
	public void saveAndLoadRoundTrip() {
		for (int t_i = 0; t_i <= 24; t_i++) {
			m_app.m_Set[t_i] = 70 + t_i;
		}
		m_app.m_Set[14] = 1;
		// Badges at both ends of 0..255 and in between.
		m_app.m_Badge[0] = m_app.m_Badge[31] = m_app.m_Badge[200] = m_app.m_Badge[255] = true;
		m_app.m_High[0] = 900;
		m_app.m_High[9] = 5;
		m_app.m_High[10000] = 1;
		m_app.m_High[9999] = 42;
		m_app.m_High[19999] = 7;
		int[] t_set = m_app.m_Set.clone();
		boolean[] t_badge = m_app.m_Badge.clone();
		// Only the first 20000 entries of m_High are compared; 9999 and 19999 are set as the last
		// entry of each ten-thousand block.
		int[] t_high = Arrays.copyOf(m_app.m_High, 20000);
		m_app.p_Save();
		Arrays.fill(m_app.m_Set, 0);
		Arrays.fill(m_app.m_Badge, false);
		Arrays.fill(m_app.m_High, 0);
		m_app.p_Load();
		assertArrayEquals(t_set, m_app.m_Set);
		assertArrayEquals(t_badge, m_app.m_Badge);
		assertArrayEquals(t_high, Arrays.copyOf(m_app.m_High, 20000));
	}

	@Test
	public void aWrongChecksumResetsOnlyItsBlock() {
		m_app.m_Set[3] = 9;
		m_app.m_Set[5] = 2;
		// A bad settings checksum sets m_Set 3, 5 and 10 back to 0, 1 and 64.
		p_SaveWith(25, "-1");
		m_app.p_Load();
		assertEquals(0, m_app.m_Set[3]);
		assertEquals(1, m_app.m_Set[5]);
		assertEquals(64, m_app.m_Set[10]);

		m_app.m_Badge[40] = true;
		m_app.m_Set[3] = 9;
		// A bad badge checksum clears the badges but leaves the settings alone.
		p_SaveWith(34, "12345");
		m_app.p_Load();
		assertFalse(m_app.m_Badge[40]);
		assertEquals(9, m_app.m_Set[3]);

		// Table 3's checksum follows its 20 values; table 2 keeps its scores.
		m_app.m_High[20] = 300;
		m_app.m_High[30] = 400;
		m_app.m_High[10030] = 1;
		// Field 35 + 3*21 + 20 = 118. Spoiling it resets m_High[30] and m_High[10030], but not
		// table 2's m_High[20].
		p_SaveWith(35 + 3 * 21 + 20, "0");
		m_app.p_Load();
		assertEquals(300, m_app.m_High[20]);
		assertEquals(0, m_app.m_High[30]);
		assertEquals(0, m_app.m_High[10030]);
	}

	@Test
	public void buildWorldIsTheSameForTheSameLevel() {
		m_app.m_GameType = 7;
		m_app.p_LoadGame();
		int[] t_grid = m_app.m_grid.clone();
		float[] t_plr = m_app.m_plr.clone();
		m_app.p_BuildWorld();
		assertArrayEquals(t_grid, m_app.m_grid);
		int t_room = ((int) t_plr[12] * 32 + (int) t_plr[11]) * 1920;
		for (int t_i = 0; t_i < 16; t_i++) {
			// Block tile t_i lies at (86 + t_i/4*16 + t_i%4) * 10; for example, t_i 5 gives (86 +
			// 16 + 1) * 10 = 1030, which holds 105.
			assertEquals(100 + t_i, m_app.m_grid[t_room + (86 + t_i / 4 * 16 + t_i % 4) * 10]);
		}
		// One key target a path, where m_plr 61..64 say.
		for (int t_n = 0; t_n <= 2; t_n++) {
			int t_gx = (int) t_plr[t_n * 10 + 61];
			int t_gy = (int) t_plr[t_n * 10 + 62];
			// For gx 40 and gy 70, the room part is (2*32 + 1) * 1920 and the tile part is (6*16 +
			// 8) * 10 = 1040.
			int t_at = ((t_gy / 32 * 32 + t_gx / 32) * 1920) + (t_gy % 32 * 16 + t_gx % 32) * 10;
			assertEquals(200 + t_n * 10, m_app.m_grid[t_at] / 10 * 10);
		}
		m_app.m_GameType = 8;
		m_app.p_BuildWorld();
		// A different level builds a different grid.
		assertFalse(Arrays.equals(t_grid, m_app.m_grid));
	}

	@Test
	public void loadMenuInsertsTheScoreAndMarksACompletedLevel() {
		m_app.m_GameType = 3;
		for (int t_i = 0; t_i <= 9; t_i++) {
			// GameType 3 uses the scores m_High[20..29] and the completion flag m_High[10020].
			m_app.m_High[20 + t_i] = 100 - t_i * 10;
		}
		m_app.m_Score = 55;
		m_app.m_Dead = 1;
		// With m_Dead at 1, the score of 55 goes in between 60 and 50, the lowest score drops off
		// the end, and no completion flag is set.
		m_app.p_LoadMenu();
		assertArrayEquals(new int[] {100, 90, 80, 70, 60, 55, 50, 40, 30, 20}, Arrays.copyOfRange(m_app.m_High, 20, 30));
		assertEquals(0, m_app.m_High[10020]);
		// A tie goes below the score it ties; a won level is marked.
		m_app.m_Score = 70;
		m_app.m_Dead = -91;
		m_app.p_LoadMenu();
		assertArrayEquals(new int[] {100, 90, 80, 70, 70, 60, 55, 50, 40, 30}, Arrays.copyOfRange(m_app.m_High, 20, 30));
		assertEquals(1, m_app.m_High[10020]);
	}

	@Test
	public void paddingSolidTilesAndFreeSlots() {
		assertEquals("00042", m_app.p_rstr(42, 5, "0"));
		// p_rstr keeps only the rightmost digits when the number is longer than the width.
		assertEquals("345", m_app.p_rstr(12345, 3, "0"));
		// The edges tested: 43 and 47 are solid while 44 and 46 are not, 99 is solid while 100 and
		// 111 are not, 112 is solid, 399 is solid while 400 is not, and 0 and negative values are
		// not.
		int[] t_solid = {1, 43, 47, 99, 112, 399};
		int[] t_open = {0, -5, 44, 46, 100, 111, 400};
		for (int t_n : t_solid) {
			assertEquals(1, m_app.p_isSolid(t_n));
		}
		for (int t_n : t_open) {
			assertEquals(0, m_app.p_isSolid(t_n));
		}
		Arrays.fill(m_app.m_obj, 0.0f);
		// With every slot free the answer is 2000, the offset of slot 200. With none free it is
		// -1, and with only slot 7 free it is 70.
		assertEquals(2000, m_app.p_FreeSlot());
		for (int t_i = 0; t_i <= 200; t_i++) {
			m_app.m_obj[t_i * 10] = 1.0f;
		}
		assertEquals(-1, m_app.p_FreeSlot());
		m_app.m_obj[70] = 0.0f;
		assertEquals(70, m_app.p_FreeSlot());
	}
}
