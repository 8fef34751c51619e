package com.RenveRex.Futrino_I15;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.os.Looper;
import android.os.SystemClock;
import android.view.InputDevice;
import android.view.KeyEvent;
import android.view.MotionEvent;
import java.io.BufferedReader;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.time.Duration;
import java.util.ArrayList;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

// Device stand-in (a device is not rebuilt): starts the game's Activity under Robolectric, which
// only runs inside a JUnit runner, and plays it from commands on standard input, one a line:
//   wait MS | tap X Y | down X Y [ID] | move X Y [ID] | up [ID] | key NAME | hold NAME |
//   release NAME | pause | resume | shot FILE.png
// A key is held for two frames, then left up for two.
// X and Y are screen pixels; NAME is an Android key name without KEYCODE_ (BUTTON_ keys come from
// a gamepad). The first argument may give other Robolectric qualifiers than 800x480 landscape.
@RunWith(RobolectricTestRunner.class)
public class c_Launcher {
	ActivityController<c_GameActivity> m_ctl;
	final ArrayList<Integer> m_ids = new ArrayList<>();
	final ArrayList<float[]> m_points = new ArrayList<>();

	public static void main(String[] t_args) {
		System.setProperty("launcher.qualifiers", t_args.length > 0 ? t_args[0] : "w800dp-h480dp-land-mdpi");
		Result t_result = JUnitCore.runClasses(c_Launcher.class);
		t_result.getFailures().forEach(t_f -> System.out.println(t_f.getTrace()));
		System.exit(t_result.wasSuccessful() ? 0 : 1);
	}

	@Test
	public void play() throws IOException {
		RuntimeEnvironment.setQualifiers(System.getProperty("launcher.qualifiers"));
		m_ctl = Robolectric.buildActivity(c_GameActivity.class).setup();
		BufferedReader t_in = new BufferedReader(new InputStreamReader(System.in));
		String t_line;
		while (!m_ctl.get().isFinishing() && (t_line = t_in.readLine()) != null) {
			String[] t_w = t_line.trim().split("\\s+");
			int t_id = t_w.length > 3 ? Integer.parseInt(t_w[3]) : 0;
			switch (t_w[0]) {
				case "wait": p_Wait(Long.parseLong(t_w[1])); break;
				case "tap": p_Touch(true, p_Float(t_w, 1), p_Float(t_w, 2), 0); p_Wait(17); p_Touch(false, 0, 0, 0); break;
				case "down": p_Touch(true, p_Float(t_w, 1), p_Float(t_w, 2), t_id); break;
				case "move": m_points.set(m_ids.indexOf(t_id), new float[] {p_Float(t_w, 1), p_Float(t_w, 2)}); p_Send(MotionEvent.ACTION_MOVE); break;
				case "up": p_Touch(false, 0, 0, t_w.length > 1 ? Integer.parseInt(t_w[1]) : 0); break;
				case "key": p_Key(KeyEvent.ACTION_DOWN, t_w[1]); p_Wait(34); p_Key(KeyEvent.ACTION_UP, t_w[1]); p_Wait(34); break;
				case "hold": p_Key(KeyEvent.ACTION_DOWN, t_w[1]); break;
				case "release": p_Key(KeyEvent.ACTION_UP, t_w[1]); break;
				case "pause": m_ctl.pause(); break;
				case "resume": m_ctl.resume(); break;
				case "shot":
					try (OutputStream t_out = new FileOutputStream(t_w[1])) {
						m_ctl.get().m_view.m_buffer.compress(Bitmap.CompressFormat.PNG, 100, t_out);
					}
					break;
				default: if (!t_w[0].isEmpty()) System.out.println("Unknown command: " + t_line);
			}
		}
		System.out.println(m_ctl.get().isFinishing() ? "The game has ended." : "End of input.");
	}

	static float p_Float(String[] t_w, int t_i) {
		return Float.parseFloat(t_w[t_i]);
	}

	void p_Wait(long t_ms) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(t_ms));
	}

	void p_Key(int t_action, String t_name) {
		int t_source = t_name.startsWith("BUTTON_") ? InputDevice.SOURCE_GAMEPAD : InputDevice.SOURCE_KEYBOARD;
		long t_now = SystemClock.uptimeMillis();
		m_ctl.get().dispatchKeyEvent(new KeyEvent(t_now, t_now, t_action, KeyEvent.keyCodeFromString("KEYCODE_" + t_name), 0, 0, 1, 0, 0, t_source));
	}

	// A pointer going down or up; the others stay where they are.
	void p_Touch(boolean t_down, float t_x, float t_y, int t_id) {
		if (t_down) {
			m_ids.add(t_id);
			m_points.add(new float[] {t_x, t_y});
		}
		int t_index = m_ids.indexOf(t_id);
		if (t_index < 0) {
			return;
		}
		int t_first = t_down ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_UP;
		int t_other = t_down ? MotionEvent.ACTION_POINTER_DOWN : MotionEvent.ACTION_POINTER_UP;
		p_Send(m_ids.size() == 1 ? t_first : t_other | t_index << MotionEvent.ACTION_POINTER_INDEX_SHIFT);
		if (!t_down) {
			m_ids.remove(t_index);
			m_points.remove(t_index);
		}
	}

	void p_Send(int t_action) {
		int t_count = m_ids.size();
		MotionEvent.PointerProperties[] t_props = new MotionEvent.PointerProperties[t_count];
		MotionEvent.PointerCoords[] t_coords = new MotionEvent.PointerCoords[t_count];
		for (int t_i = 0; t_i < t_count; t_i++) {
			t_props[t_i] = new MotionEvent.PointerProperties();
			t_props[t_i].id = m_ids.get(t_i);
			t_coords[t_i] = new MotionEvent.PointerCoords();
			t_coords[t_i].x = m_points.get(t_i)[0];
			t_coords[t_i].y = m_points.get(t_i)[1];
		}
		long t_now = SystemClock.uptimeMillis();
		m_ctl.get().dispatchTouchEvent(MotionEvent.obtain(t_now, t_now, t_action, t_count, t_props, t_coords, 0, 0, 1, 1, 0, 0, InputDevice.SOURCE_TOUCHSCREEN, 0));
	}
}
