package com.RenveRex.Futrino_I15;

// Engine stand-in (a game engine is not rebuilt): a sound loaded into the engine's SoundPool.
class c_Sound {
	final int m_id;

	c_Sound(int t_id) {
		m_id = t_id;
	}
}
