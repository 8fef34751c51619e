package com.RenveRex.Futrino_I15;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;

// The game's start: the engine's view as the content, then the game itself. Pause, resume, keys
// and gamepad motion go to the engine.
public class c_GameActivity extends Activity {
	c_GameView m_view;

	@Override
	protected void onCreate(Bundle t_state) {
		super.onCreate(t_state);
		m_view = new c_GameView(this);
		setContentView(m_view);
		bb_.bbMain();
	}

	@Override
	protected void onPause() {
		super.onPause();
		m_view.p_Suspend();
	}

	@Override
	protected void onResume() {
		super.onResume();
		m_view.p_Resume();
	}

	@Override
	public boolean dispatchKeyEvent(KeyEvent t_ev) {
		return bb_input.p_Key(t_ev) || super.dispatchKeyEvent(t_ev);
	}

	@Override
	public boolean dispatchGenericMotionEvent(MotionEvent t_ev) {
		return bb_input.p_Motion(t_ev) || super.dispatchGenericMotionEvent(t_ev);
	}
}
