/*
 * Plays the game through the Activity on an 800x480 Robolectric screen, one test per job. Keys,
 * taps, gamepad and sensor events go in through the Activity's dispatch methods, and the main
 * looper is advanced in 16 ms frames. The checks read c_MyApp fields, the saved state string and
 * the view's back buffer. Each test builds a fresh Activity, whose start resets the bb_ globals.
 * p_Start waits 80 frames so that loading has ended before the app is read. The helpers scale game
 * positions by 1.25 into screen pixels.
 */
package com.RenveRex.Futrino_I15;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Color;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.InputDevice;
import android.view.KeyEvent;
import android.view.MotionEvent;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSensor;

// One test a job of ../shared/jobs.md, each through the started Activity. The 800x480 screen
// shows the game's 640x384 screen at a scale of 1.25; positions below are in game units.
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public class c_JobsTest {
	ActivityController<c_GameActivity> m_ctl;
	c_MyApp m_app;

	c_MyApp p_Start() {
		m_ctl = Robolectric.buildActivity(c_GameActivity.class).setup();
		// 80 frames, 1281 ms of looper time, is enough in these tests for loading to end and the
		// menu (mode 1) to show.
		p_Frames(80);
		m_app = (c_MyApp) bb_app.g_app;
		return m_app;
	}

	static void p_Frames(int t_n) {
		// Advances n frames of 16 ms each, plus 1 ms; for example, 95 frames is 1521 ms.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16L * t_n + 1));
	}

	void p_KeyEvent(int t_action, int t_code, int t_source) {
		long t_now = SystemClock.uptimeMillis();
		// The source is passed through, so the same key code can arrive as keyboard input or as
		// gamepad input.
		m_ctl.get().dispatchKeyEvent(new KeyEvent(t_now, t_now, t_action, t_code, 0, 0, 7, 0, 0, t_source));
	}

	void p_Key(int t_code) {
		// The key is down for two frames and then stays up for two more, so the game's updates see
		// both the press and the release before the next step.
		p_Hold(t_code, 2);
		p_Frames(2);
	}

	void p_Hold(int t_code, int t_frames) {
		p_KeyEvent(KeyEvent.ACTION_DOWN, t_code, InputDevice.SOURCE_KEYBOARD);
		p_Frames(t_frames);
		p_KeyEvent(KeyEvent.ACTION_UP, t_code, InputDevice.SOURCE_KEYBOARD);
	}

	// Pointers 0, 1, ... at the game positions given as x, y pairs.
	void p_TouchEvent(int t_action, float... t_xy) {
		// An odd trailing value is dropped by the integer division.
		int t_count = t_xy.length / 2;
		MotionEvent.PointerProperties[] t_props = new MotionEvent.PointerProperties[t_count];
		MotionEvent.PointerCoords[] t_coords = new MotionEvent.PointerCoords[t_count];
		for (int t_i = 0; t_i < t_count; t_i++) {
			t_props[t_i] = new MotionEvent.PointerProperties();
			t_props[t_i].id = t_i;
			t_coords[t_i] = new MotionEvent.PointerCoords();
			// Game units to screen pixels: for example, game x 320 becomes 400, the centre of the
			// 800-pixel screen.
			t_coords[t_i].x = t_xy[t_i * 2] * 1.25f;
			t_coords[t_i].y = t_xy[t_i * 2 + 1] * 1.25f;
		}
		long t_now = SystemClock.uptimeMillis();
		// One event carries every pointer, with ids 0 upward, as the two-finger pinch in
		// onScreenControls needs.
		m_ctl.get().dispatchTouchEvent(MotionEvent.obtain(t_now, t_now, t_action, t_count, t_props, t_coords, 0, 0, 1, 1, 0, 0, InputDevice.SOURCE_TOUCHSCREEN, 0));
	}

	void p_Tap(float t_x, float t_y) {
		p_TouchEvent(MotionEvent.ACTION_DOWN, t_x, t_y);
		p_Frames(2);
		p_TouchEvent(MotionEvent.ACTION_UP, t_x, t_y);
		p_Frames(2);
	}

	// Starts level 1 with the fire key and waits for its intro to end.
	void p_Play() {
		p_Key(KeyEvent.KEYCODE_SPACE);
		// 95 frames is the length of the intro as playALevel measures it, by the time m_Intro
		// reaches 0.
		p_Frames(95);
	}

	// The back buffer's colour at t_x, t_y in screen pixels is r, g, b, give or take rounding.
	boolean p_Pixel(int t_x, int t_y, int t_r, int t_g, int t_b) {
		int t_c = m_ctl.get().m_view.m_buffer.getPixel(t_x, t_y);
		// Each channel may differ by up to 2, so rounding at scaled edges does not fail the check.
		return Math.abs(Color.red(t_c) - t_r) < 3 && Math.abs(Color.green(t_c) - t_g) < 3 && Math.abs(Color.blue(t_c) - t_b) < 3;
	}

	int p_Objects(float t_type) {
		int t_n = 0;
		// Counts slots 0 to 200, at ten floats a slot, whose first float equals the given type;
		// the tests use 0 for a free slot.
		for (int t_i = 0; t_i <= 200; t_i++) {
			t_n += m_app.m_obj[t_i * 10] == t_type ? 1 : 0;
		}
		return t_n;
	}

	void p_FillAllButSlot0(float t_type) {
		for (int t_i = 0; t_i <= 200; t_i++) {
			// Slot 0 gets type 0 and every other slot gets t_type, so p_FreeSlot can only answer
			// 0.
			m_app.m_obj[t_i * 10] = t_i == 0 ? 0 : t_type;
		}
	}

	@Test
	public void startAndLoad() {
		p_Start();
		assertEquals(0, m_app.m_J_Loader);
		assertEquals(1, m_app.m_GameMode);
		// The screen is 800 pixels wide, as the @Config qualifiers ask.
		assertEquals(800, bb_app.g_DeviceWidth());
		assertEquals(2, m_app.m_J_Retina);
		assertNotNull(m_app.m_img[1]);
		assertNotNull(m_app.m_img[90]);
		assertNotNull(m_app.m_sfx[154]);
		// m_imgd has three ints an entry, so entry 1 starts at index 3. Its first value is 64 at
		// m_J_Retina 2, and aNewScreenSizeReloadsTheArt expects 128 at 4.
		assertEquals(64, m_app.m_imgd[1 * 3]);
		// The click-to-start screen waits for a touch.
		m_app.m_GameMode = 5;
		// With no touch, three frames leave mode 5 unchanged.
		p_Frames(3);
		assertEquals(5, m_app.m_GameMode);
		// 320, 200 is near the centre of the 640x384 game screen.
		p_Tap(320, 200);
		assertEquals(1, m_app.m_GameMode);
	}

	@Test
	public void renderingScalesTheQueueToTheScreen() {
		m_ctl = Robolectric.buildActivity(c_GameActivity.class).setup();
		// Only 3 frames run, so the wait screen is still up when the buffer is read.
		p_Frames(3);
		// The wait screen: background 40,40,80 and an orange band over 40% to 60% of the height.
		assertTrue(p_Pixel(2, 2, 40, 40, 80));
		// The band covers rows 192 to 288 of the 480, so row 240 lies inside it and row 180 above
		// it.
		assertTrue(p_Pixel(2, 240, 187, 124, 66));
		assertTrue(p_Pixel(2, 180, 40, 40, 80));
		// The logo: 256 game units square around the centre, at 1.25 screen pixels each.
		assertTrue(p_Pixel(250, 100, 255, 255, 255));
		assertTrue(p_Pixel(230, 100, 40, 40, 80));
		// A text that ends in a backslash draws it.
		((c_MyApp) bb_app.g_app).p_Text(0, 0, "C:\\", 0, 0, 0);
	}

	@Test
	public void levelWheelMovesWithinOpenLevelsAndStartsOne() {
		p_Start();
		assertEquals(0, m_app.m_MenuSelect);
		p_Key(KeyEvent.KEYCODE_DPAD_DOWN);
		// With only level 1 open, down leaves the wheel at entry 0.
		assertEquals(0, m_app.m_MenuSelect);
		// Levels 1 and 2 completed, as p_LoadMenu marks them.
		m_app.m_High[10000] = 1;
		m_app.m_High[10010] = 1;
		for (int t_i = 0; t_i < 3; t_i++) {
			p_Key(KeyEvent.KEYCODE_DPAD_DOWN);
		}
		// Three downs stop at entry 2, one past the last completed level.
		assertEquals(2, m_app.m_MenuSelect);
		p_Key(KeyEvent.KEYCODE_DPAD_UP);
		assertEquals(1, m_app.m_MenuSelect);
		p_Key(KeyEvent.KEYCODE_ENTER);
		// Enter starts the selected entry: m_GameType is the entry plus one, and mode 10 is play.
		assertEquals(10, m_app.m_GameMode);
		assertEquals(2, m_app.m_GameType);
	}

	@Test
	public void playALevel() {
		// Every data source gets empty media info, so the shadow MediaPlayer can prepare and start
		// the tune. Otherwise g_PlayMusic catches the failure and returns -1, and the music checks
		// below would fail.
		ShadowMediaPlayer.setMediaInfoProvider(t_source -> new ShadowMediaPlayer.MediaInfo());
		p_Start();
		p_Key(KeyEvent.KEYCODE_SPACE);
		assertEquals(10, m_app.m_GameMode);
		// Offset of the player's room, at 1920 ints a room. For example, room index 2*32 + 1 = 65
		// gives 65 * 1920 = 124800.
		int t_room = ((int) m_app.m_plr[12] * 32 + (int) m_app.m_plr[11]) * 1920;
		// Offsets 860 and 1370 are tiles 0 and 15 of the 4x4 block that c_RulesTest checks,
		// holding values 100 and 115.
		assertEquals(100, m_app.m_grid[t_room + 860]);
		assertEquals(115, m_app.m_grid[t_room + 1370]);
		assertTrue(m_app.m_Intro > 0);
		p_Frames(95);
		assertEquals(0, m_app.m_Intro);
		assertEquals(1, m_app.m_J_MusicPlaying);
		assertTrue(bb_audio.g_music.isPlaying());
		float t_x = m_app.m_plr[1];
		p_Hold(KeyEvent.KEYCODE_DPAD_RIGHT, 10);
		assertTrue(m_app.m_plr[1] > t_x);
		p_Hold(KeyEvent.KEYCODE_SPACE, 1);
		assertTrue(p_Objects(1) > 0);
		p_Frames(2);
		// Only slot 0 is free, and the special goes there.
		p_FillAllButSlot0(2);
		p_Key(KeyEvent.KEYCODE_X);
		assertEquals(3, m_app.m_plr[18], 0);
		assertEquals(1, p_Objects(50));
		assertEquals(50, m_app.m_obj[0], 0);
		// So does the Big Lazer's first shot.
		m_app.m_plr[17] = 54;
		p_FillAllButSlot0(2);
		p_Key(KeyEvent.KEYCODE_X);
		assertEquals(1, m_app.m_obj[0], 0);
		// Emptying every slot keeps the test objects from meeting the enemy placed next.
		p_FillAllButSlot0(0);
		// An enemy meets the player: a life is lost after the death sequence.
		int t_slot = m_app.p_FreeSlot();
		// Type 8 is the first enemy kind. It is placed on the player's position, and its last
		// float is the player's room index, m_plr[12] * 32 + m_plr[11].
		float[] t_bad = {8, m_app.m_plr[1], m_app.m_plr[2], 0, 0, 0, 0, 3, 30, m_app.m_plr[12] * 32 + m_app.m_plr[11]};
		System.arraycopy(t_bad, 0, m_app.m_obj, t_slot, 10);
		// 70 frames let the meeting and the death sequence finish; the level then goes on in mode
		// 10 with 2 lives.
		p_Frames(70);
		assertEquals(2, m_app.m_Lives);
		assertEquals(10, m_app.m_GameMode);
	}

	@Test
	public void highscoresAfterGameOverAndLevelComplete() {
		p_Start();
		p_Play();
		m_app.m_Score = 120;
		m_app.m_Lives = 1;
		// Setting the last life and m_Dead together makes the coming death end the game.
		m_app.m_Dead = 1;
		// The death, the banner, then the banner's fade back on the menu.
		p_Frames(200);
		assertEquals(1, m_app.m_GameMode);
		// m_High[0] is also field 35 of the saved string, the first field after the settings and
		// badge blocks.
		assertEquals(120, m_app.m_High[0]);
		assertEquals("1st!", m_app.p_MyNth());
		assertEquals("120", bb_app.g_LoadState().split("\\|")[35]);
		// A lost level is not marked complete.
		assertEquals(0, m_app.m_High[10000]);
		// All three keys carried onto the base: the level is complete and the next one opens.
		p_Play();
		m_app.m_plr[60] = m_app.m_plr[70] = m_app.m_plr[80] = 1;
		// 250 frames cover the level's end and the return to the menu. Completion sets
		// m_High[10000], raises the score and moves the wheel on to the next level.
		p_Frames(250);
		assertEquals(1, m_app.m_GameMode);
		assertEquals(1, m_app.m_High[10000]);
		assertTrue(m_app.m_High[0] > 120);
		assertEquals(1, m_app.m_MenuSelect);
	}

	@Test
	public void pauseMenu() {
		p_Start();
		p_Play();
		p_Key(KeyEvent.KEYCODE_BACK);
		// In a level, Back pauses the game instead of finishing the Activity.
		assertFalse(m_ctl.get().isFinishing());
		assertEquals(1, m_app.m_Paused);
		float t_y = m_app.m_plr[2];
		// While paused, held keys steer the pause menu and not the player: m_plr[2] stays the same
		// while both pause animations climb past 25.
		p_Hold(KeyEvent.KEYCODE_DPAD_RIGHT, 4);
		p_Hold(KeyEvent.KEYCODE_DPAD_DOWN, 4);
		p_Frames(2);
		assertTrue(m_app.m_PausePulse > 25.0f);
		assertTrue(m_app.m_PauseWave > 25.0f);
		assertEquals(t_y, m_app.m_plr[2], 0);
		// Down went to Options.
		p_Key(KeyEvent.KEYCODE_SPACE);
		assertEquals(1, m_app.m_OptionsOn);
		// The 31 frames let the options panel finish opening before Back is pressed.
		p_Frames(31);
		p_Key(KeyEvent.KEYCODE_BACK);
		assertEquals(0, m_app.m_OptionsOn);
		assertEquals(1, m_app.m_Paused);
		p_Frames(31);
		p_Key(KeyEvent.KEYCODE_DPAD_UP);
		p_Key(KeyEvent.KEYCODE_SPACE);
		// Up then fire resumes the game; the 20 frames let the pause menu close.
		p_Frames(20);
		assertEquals(0, m_app.m_Paused);
		// Escape pauses the same way Back does.
		p_Key(KeyEvent.KEYCODE_ESCAPE);
		assertEquals(1, m_app.m_Paused);
		p_Key(KeyEvent.KEYCODE_DPAD_UP);
		p_Key(KeyEvent.KEYCODE_SPACE);
		assertEquals(1, m_app.m_EndofGame);
	}

	void p_OpenOptions() {
		// From the wheel, left moves to the cog and fire opens the options; the 31 frames let the
		// panel open.
		p_Key(KeyEvent.KEYCODE_DPAD_LEFT);
		p_Key(KeyEvent.KEYCODE_SPACE);
		assertEquals(1, m_app.m_OptionsOn);
		p_Frames(31);
	}

	@Test
	public void optionsCycleTheSoundModeAndSave() {
		ShadowMediaPlayer.setMediaInfoProvider(t_source -> new ShadowMediaPlayer.MediaInfo());
		p_Start();
		p_OpenOptions();
		// Row 1 is the sound mode, m_Set[5], which starts at 1.
		p_Key(KeyEvent.KEYCODE_DPAD_DOWN);
		assertEquals(1, m_app.m_OptionsSelect);
		assertEquals(1, m_app.m_Set[5]);
		// Fire steps the mode 1, 2, 3, 0. At 2 the music flag is off, at 3 the MediaPlayer plays
		// again, and at 0 it is released and g_music is null.
		p_Key(KeyEvent.KEYCODE_SPACE);
		assertEquals(2, m_app.m_Set[5]);
		assertEquals(0, m_app.m_J_MusicPlaying);
		p_Key(KeyEvent.KEYCODE_SPACE);
		assertEquals(3, m_app.m_Set[5]);
		assertTrue(bb_audio.g_music.isPlaying());
		p_Key(KeyEvent.KEYCODE_SPACE);
		assertEquals(0, m_app.m_Set[5]);
		assertNull(bb_audio.g_music);
		p_Key(KeyEvent.KEYCODE_BACK);
		assertEquals(0, m_app.m_OptionsOn);
		// Closing the options saves the state, whose field 5 holds m_Set[5].
		assertEquals("0", bb_app.g_LoadState().split("\\|")[5]);
	}

	@Test
	public void creditsOpenFromOptionsAndCloseOnATap() {
		p_Start();
		p_OpenOptions();
		// Row 3 of the options opens the credits and closes the options.
		for (int t_i = 0; t_i < 3; t_i++) {
			p_Key(KeyEvent.KEYCODE_DPAD_DOWN);
		}
		p_Key(KeyEvent.KEYCODE_SPACE);
		assertEquals(1, m_app.m_CreditsOn);
		assertEquals(0, m_app.m_OptionsOn);
		p_Frames(60);
		// m_CreditsIn counts up to 30 and holds there; after the tap it counts back to 0 within 31
		// frames.
		assertEquals(30, m_app.m_CreditsIn);
		assertTrue(m_app.m_credscrB > 0);
		p_Tap(320, 200);
		assertEquals(0, m_app.m_CreditsOn);
		p_Frames(31);
		assertEquals(0, m_app.m_CreditsIn);
	}

	@Test
	public void badgesPanelOpensOnTheBarAndClosesOnFire() {
		p_Start();
		// The first tap at 600, 100 sets m_CogOpt to 2, and a second tap there opens the badges
		// panel.
		p_Tap(600, 100);
		assertEquals(2, m_app.m_CogOpt);
		p_Tap(600, 100);
		assertEquals(1, m_app.m_BadgesOn);
		p_Frames(80);
		// m_BadgesIn slides up to 500 while the panel is open and back to 0 once it closes, each
		// within 80 frames.
		assertEquals(500.0f, m_app.m_BadgesIn, 0);
		// Both parts are folded into one number, so a change in either one shows.
		float t_scroll = m_app.m_credscrA + m_app.m_credscrB * 16;
		p_Key(KeyEvent.KEYCODE_SPACE);
		assertTrue(m_app.m_credscrA + m_app.m_credscrB * 16 != t_scroll);
		assertEquals(0, m_app.m_BadgesOn);
		p_Frames(80);
		assertEquals(0.0f, m_app.m_BadgesIn, 0);
	}

	@Test
	public void stateIsSavedAndReadAtTheNextStart() {
		p_Start();
		m_app.m_Set[10] = 200;
		m_app.m_Badge[37] = true;
		m_app.m_High[30] = 777;
		// Pausing the Activity saves the state, and the next start makes a new c_MyApp that reads
		// it back.
		m_ctl.pause();
		c_MyApp t_old = m_app;
		p_Start();
		assertNotSame(t_old, m_app);
		assertEquals(200, m_app.m_Set[10]);
		assertTrue(m_app.m_Badge[37]);
		assertEquals(777, m_app.m_High[30]);
		// 25 fields, the checksum missing: the settings keep their starting values.
		bb_app.g_SaveState(String.join("|", java.util.Collections.nCopies(25, "7")));
		p_Start();
		assertEquals(1, m_app.m_Set[5]);
	}

	@Test
	public void suspendPausesTheLevelAndResumeGoesOn() {
		p_Start();
		p_Play();
		m_app.m_Score = 55;
		// Pausing the Activity pauses the level, drops updates to 5 a second and saves the state.
		m_ctl.pause();
		assertEquals(1, m_app.m_Paused);
		assertEquals(5, bb_app.g_rate);
		assertFalse(bb_app.g_LoadState().isEmpty());
		// m_lmsu holds still while the game is suspended and changes again after resume, which
		// shows that updates stopped and then restarted.
		int t_last = m_app.m_lmsu;
		p_Frames(10);
		assertEquals(t_last, m_app.m_lmsu);
		m_ctl.resume();
		p_Frames(10);
		assertEquals(60, bb_app.g_rate);
		assertNotEquals(t_last, m_app.m_lmsu);
		// Resume brings back 60 updates a second, but the level stays paused.
		assertEquals(1, m_app.m_Paused);
	}

	@Test
	public void backOnTheMenuQuits() {
		p_Start();
		p_Key(KeyEvent.KEYCODE_BACK);
		// On the menu, Back finishes the Activity, and m_lmsu then stops changing.
		assertTrue(m_ctl.get().isFinishing());
		int t_last = m_app.m_lmsu;
		p_Frames(5);
		assertEquals(t_last, m_app.m_lmsu);
	}

	@Test
	public void onScreenControls() {
		p_Start();
		// m_Set[10] is 160 here; the one-finger drag later takes it to 200.
		m_app.m_Set[10] = 160;
		// Once the wheel has spun in, a tap on its selected entry starts the level by touch.
		p_Frames(40);
		// The wheel's selected entry is at 171, 200. Starting a level by touch sets m_KeyPadMouse
		// to 2.
		p_TouchEvent(MotionEvent.ACTION_DOWN, 171, 200);
		p_Frames(2);
		p_TouchEvent(MotionEvent.ACTION_UP, 171, 200);
		p_Frames(2);
		assertEquals(10, m_app.m_GameMode);
		assertEquals(2, m_app.m_KeyPadMouse);
		p_Frames(95);
		float t_x = m_app.m_plr[1];
		// A press held at 192, 320 moves the player right, and the tap at 608, 344 fires.
		p_TouchEvent(MotionEvent.ACTION_DOWN, 192, 320);
		p_Frames(10);
		p_TouchEvent(MotionEvent.ACTION_UP, 192, 320);
		assertTrue(m_app.m_plr[1] > t_x);
		p_Frames(20);
		p_Tap(608, 344);
		assertTrue(p_Objects(1) > 0);
		// Paused, the pad is dragged by one finger and resized by two.
		p_Key(KeyEvent.KEYCODE_BACK);
		p_Frames(10);
		// Four moves of 10 units right and up carry the finger from 160, 320 to 200, 280.
		// m_Set[10] ends at 200 and m_Set[11] at 104, which is 384 minus the release y of 280.
		p_TouchEvent(MotionEvent.ACTION_DOWN, 160, 320);
		for (int t_i = 1; t_i <= 4; t_i++) {
			p_Frames(1);
			p_TouchEvent(MotionEvent.ACTION_MOVE, 160 + t_i * 10, 320 - t_i * 10);
		}
		p_Frames(2);
		p_TouchEvent(MotionEvent.ACTION_UP, 200, 280);
		p_Frames(2);
		assertEquals(200, m_app.m_Set[10]);
		assertEquals(384 - 280, m_app.m_Set[11]);
		p_TouchEvent(MotionEvent.ACTION_DOWN, 300, 100);
		// A second finger 160 units from the first, then moved out to 192 units apart, sets
		// m_Set[12] to 12.
		p_TouchEvent(MotionEvent.ACTION_POINTER_DOWN | 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT, 300, 100, 460, 100);
		p_Frames(2);
		p_TouchEvent(MotionEvent.ACTION_MOVE, 300, 100, 492, 100);
		p_Frames(2);
		p_TouchEvent(MotionEvent.ACTION_POINTER_UP | 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT, 300, 100, 492, 100);
		p_TouchEvent(MotionEvent.ACTION_UP, 300, 100);
		assertEquals(12, m_app.m_Set[12]);
	}

	@Test
	public void iCadeLettersPressAndReleaseButtons() {
		p_Start();
		// With level 1 marked complete, the wheel can move down to entry 1.
		m_app.m_High[10000] = 1;
		p_OpenOptions();
		p_Key(KeyEvent.KEYCODE_DPAD_DOWN);
		p_Key(KeyEvent.KEYCODE_DPAD_DOWN);
		// Row 2 of the options turns iCade controls on.
		p_Key(KeyEvent.KEYCODE_ENTER);
		assertEquals(1, bb_.g_iCadeControls);
		p_Key(KeyEvent.KEYCODE_BACK);
		assertEquals(0, m_app.m_OptionsOn);
		p_Frames(31);
		// Right (d, released by c) takes the menu back from the cog to the wheel; down (x, z) moves it.
		p_Key(KeyEvent.KEYCODE_D);
		assertEquals(2, m_app.m_but[5]);
		p_Key(KeyEvent.KEYCODE_C);
		assertEquals(1, m_app.m_CogOpt);
		p_Key(KeyEvent.KEYCODE_X);
		assertEquals(2, m_app.m_but[8]);
		assertEquals(1, m_app.m_MenuSelect);
		p_Key(KeyEvent.KEYCODE_Z);
		assertEquals(0, m_app.m_but[8]);
	}

	@Test
	public void accelerometerTiltAndLevelButton() {
		SensorManager t_sm = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
		// The accelerometer is added before the start so that the game finds it.
		shadowOf(t_sm).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
		p_Start();
		float t_g = SensorManager.GRAVITY_EARTH;
		// Readings of g/2 and -g/4 come out as 0.5 and -0.25, which are the raw values divided by
		// standard gravity.
		shadowOf(t_sm).sendSensorEventToListeners(SensorEventBuilder.newBuilder(t_sm.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), new float[] {t_g / 2, -t_g / 4, t_g}).build());
		p_Frames(30);
		assertEquals(0.5f, m_app.m_J_AXU, 0.001f);
		assertEquals(-0.25f, m_app.m_J_AYU, 0.001f);
		// The tap at 24, 360 takes the current x tilt of 0.5 as level, and later x readings are
		// measured from it, so x reads 0.
		p_Tap(24, 360);
		assertEquals(0.5f, m_app.m_J_AX_Level, 0.001f);
		p_Frames(30);
		assertEquals(0.0f, m_app.m_J_AXU, 0.001f);
	}

	@Test
	public void gamepadButtonsDpadAndStick() {
		p_Start();
		// Button A from a gamepad starts the level from the menu.
		p_KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BUTTON_A, InputDevice.SOURCE_GAMEPAD);
		p_Frames(2);
		p_KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BUTTON_A, InputDevice.SOURCE_GAMEPAD);
		assertEquals(10, m_app.m_GameMode);
		p_Frames(95);
		float t_x = m_app.m_plr[1];
		p_KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT, InputDevice.SOURCE_GAMEPAD);
		p_Frames(10);
		p_KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DPAD_RIGHT, InputDevice.SOURCE_GAMEPAD);
		assertTrue(m_app.m_plr[1] > t_x);
		p_Frames(30);
		MotionEvent.PointerProperties[] t_props = {new MotionEvent.PointerProperties()};
		MotionEvent.PointerCoords[] t_coords = {new MotionEvent.PointerCoords()};
		t_coords[0].setAxisValue(MotionEvent.AXIS_X, -1.0f);
		// A joystick event with x at -1 sets m_ControlX and m_plr[5] to -1 and moves the player
		// left.
		m_ctl.get().dispatchGenericMotionEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 1, t_props, t_coords, 0, 0, 1, 1, 7, 0, InputDevice.SOURCE_JOYSTICK, 0));
		t_x = m_app.m_plr[1];
		p_Frames(10);
		assertEquals(-1.0f, m_app.m_ControlX, 0);
		assertEquals(-1.0f, m_app.m_plr[5], 0);
		assertTrue(m_app.m_plr[1] < t_x);
		t_coords[0].setAxisValue(MotionEvent.AXIS_X, 0.0f);
		// Centres the stick again.
		m_ctl.get().dispatchGenericMotionEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 1, t_props, t_coords, 0, 0, 1, 1, 7, 0, InputDevice.SOURCE_JOYSTICK, 0));
	}

	@Test
	public void debugAndScreenshotModes() {
		p_Start();
		// F1 toggles debug mode on and then off.
		p_Key(KeyEvent.KEYCODE_F1);
		assertEquals(1, bb_.g_DebugMode);
		p_Key(KeyEvent.KEYCODE_F1);
		assertEquals(0, bb_.g_DebugMode);
		p_Play();
		// The HUD's top strip.
		assertTrue(p_Pixel(100, 1, 80, 40, 4));
		p_Key(KeyEvent.KEYCODE_F2);
		assertEquals(1, m_app.m_ScreenshotMode);
		assertFalse(p_Pixel(100, 1, 80, 40, 4));
	}

	void p_Pad(int t_code) {
		// Works like p_Key but from a gamepad, and waits two frames after the release.
		p_KeyEvent(KeyEvent.ACTION_DOWN, t_code, InputDevice.SOURCE_GAMEPAD);
		p_Frames(2);
		p_KeyEvent(KeyEvent.ACTION_UP, t_code, InputDevice.SOURCE_GAMEPAD);
		p_Frames(2);
	}

	@Test
	public void ouyaOverscanOptionsQuitRowAndQuitScreen() {
		// The manufacturer is set before the start because bbInit reads it; the game then starts
		// with an overscan of 64.
		ShadowBuild.setManufacturer("OUYA");
		p_Start();
		assertEquals(1, bb_.g_isOuya);
		assertEquals(64.0f, bb_.g_overscan, 0);
		// The quit screen asks first: A goes back to the menu.
		p_Key(KeyEvent.KEYCODE_ESCAPE);
		// On the menu, Escape opens the quit screen, mode 4, instead of quitting.
		assertEquals(4, m_app.m_GameMode);
		p_Pad(KeyEvent.KEYCODE_BUTTON_A);
		assertEquals(1, m_app.m_GameMode);
		// In a level the menu button pauses; R1 widens the overscan.
		p_Pad(KeyEvent.KEYCODE_BUTTON_A);
		p_Frames(95);
		p_Pad(KeyEvent.KEYCODE_MENU);
		assertEquals(1, m_app.m_Paused);
		// R1 raises m_Set[14] and g_overscan from 64 to 80, and L1 later brings it back down to
		// 64.
		p_Pad(KeyEvent.KEYCODE_BUTTON_R1);
		assertEquals(80, m_app.m_Set[14]);
		assertEquals(80.0f, bb_.g_overscan, 0);
		// Options from the pause menu: L1 narrows it.
		p_Pad(KeyEvent.KEYCODE_DPAD_DOWN);
		p_Pad(KeyEvent.KEYCODE_BUTTON_A);
		assertEquals(1, m_app.m_OptionsOn);
		p_Frames(31);
		p_Pad(KeyEvent.KEYCODE_BUTTON_L1);
		assertEquals(64.0f, bb_.g_overscan, 0);
		// Open on the menu, the options offer Quit Game as their last row.
		m_app.m_Paused = 0;
		m_app.m_GameMode = 1;
		for (int t_i = 0; t_i < 3; t_i++) {
			p_Pad(KeyEvent.KEYCODE_DPAD_DOWN);
		}
		assertEquals(3, m_app.m_OptionsSelect);
		p_Pad(KeyEvent.KEYCODE_BUTTON_A);
		assertTrue(m_ctl.get().isFinishing());
	}

	@Test
	public void aNewScreenSizeReloadsTheArt() {
		p_Start();
		assertEquals(2, m_app.m_J_Retina);
		// Laying the view out at 1280x720 reloads the art. 45 frames later m_J_Retina is 4,
		// m_imgd's value doubles to 128, and the game is back on the menu.
		m_ctl.get().m_view.layout(0, 0, 1280, 720);
		p_Frames(45);
		assertEquals(1280, bb_app.g_DeviceWidth());
		assertEquals(4, m_app.m_J_Retina);
		assertEquals(128, m_app.m_imgd[1 * 3]);
		assertEquals(0, m_app.m_J_Loader);
		assertEquals(1, m_app.m_GameMode);
	}
}
