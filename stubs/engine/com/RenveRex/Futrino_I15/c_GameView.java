package com.RenveRex.Futrino_I15;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

// Engine stand-in (a game engine is not rebuilt): the game's view and loop. Once the view has its
// size the app's p_OnCreate runs; then, at the update rate, each tick runs p_OnUpdate, draws
// p_OnRender into a back buffer that onDraw shows, and clears the hit counts. error("") from the
// game finishes the Activity.
class c_GameView extends View implements Runnable, SensorEventListener {
	final Activity m_activity;
	final Handler m_handler = new Handler(Looper.getMainLooper());
	Bitmap m_buffer;
	boolean m_created;
	boolean m_running;

	c_GameView(Activity t_activity) {
		super(t_activity);
		m_activity = t_activity;
		bb_app.g_view = this;
	}

	@Override
	protected void onSizeChanged(int t_w, int t_h, int t_oldw, int t_oldh) {
		bb_app.g_width = t_w;
		bb_app.g_height = t_h;
		m_buffer = Bitmap.createBitmap(t_w, t_h, Bitmap.Config.ARGB_8888);
		bb_graphics.g_canvas = new Canvas(m_buffer);
		if (!m_created) {
			m_created = true;
			bb_app.g_app.p_OnCreate();
			p_Start();
		}
	}

	@Override
	public void run() {
		try {
			bb_app.g_app.p_OnUpdate();
			bb_app.g_app.p_OnRender();
		} catch (bb_std_lang.c_Error t_err) {
			if (!t_err.getMessage().isEmpty()) {
				throw t_err;
			}
			p_Stop();
			m_activity.finish();
			return;
		}
		bb_input.p_EndUpdate();
		invalidate();
		m_handler.postDelayed(this, 1000 / bb_app.g_rate);
	}

	@Override
	protected void onDraw(Canvas t_canvas) {
		if (m_buffer != null) {
			t_canvas.drawBitmap(m_buffer, 0.0f, 0.0f, null);
		}
	}

	void p_Start() {
		if (m_created && !m_running) {
			m_running = true;
			SensorManager t_sm = (SensorManager) getContext().getSystemService(Context.SENSOR_SERVICE);
			Sensor t_accel = t_sm.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
			if (t_accel != null) {
				t_sm.registerListener(this, t_accel, SensorManager.SENSOR_DELAY_GAME);
			}
			m_handler.post(this);
		}
	}

	void p_Stop() {
		m_running = false;
		m_handler.removeCallbacks(this);
		((SensorManager) getContext().getSystemService(Context.SENSOR_SERVICE)).unregisterListener(this);
	}

	void p_Suspend() {
		if (m_created) {
			bb_app.g_app.p_OnSuspend();
		}
		p_Stop();
	}

	void p_Resume() {
		if (m_created && !m_running) {
			p_Start();
			bb_app.g_app.p_OnResume();
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent t_ev) {
		bb_input.p_Touch(t_ev);
		return true;
	}

	@Override
	public void onSensorChanged(SensorEvent t_ev) {
		bb_input.g_accelX = t_ev.values[0] / SensorManager.GRAVITY_EARTH;
		bb_input.g_accelY = t_ev.values[1] / SensorManager.GRAVITY_EARTH;
	}

	@Override
	public void onAccuracyChanged(Sensor t_sensor, int t_accuracy) {
	}
}
