package com.RenveRex.Futrino_I15;

import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.media.SoundPool;
import java.io.IOException;

// Engine stand-in (a game engine is not rebuilt): sounds on 32 channels of a SoundPool, and one
// music stream from the assets through a MediaPlayer.
class bb_audio {
	static final SoundPool g_pool = new SoundPool.Builder().setMaxStreams(32).build();
	static final int[] g_streams = new int[32];
	static final float[] g_volume = new float[32];
	static final float[] g_pan = new float[32];
	static MediaPlayer g_music;

	// The asset sound at t_path; null when it is missing.
	static c_Sound g_LoadSound(String t_path) {
		try (AssetFileDescriptor t_fd = bb_app.g_view.getContext().getAssets().openFd(t_path)) {
			return new c_Sound(g_pool.load(t_fd, 1));
		} catch (IOException t_missing) {
			return null;
		}
	}

	// Stops what the channel plays, then plays the sound on it (flags 1 loops).
	static int g_PlaySound(c_Sound t_sound, int t_channel, int t_flags) {
		g_StopChannel(t_channel);
		if (t_sound != null) {
			g_volume[t_channel] = 1.0f;
			g_pan[t_channel] = 0.0f;
			g_streams[t_channel] = g_pool.play(t_sound.m_id, 1.0f, 1.0f, 0, (t_flags & 1) != 0 ? -1 : 0, 1.0f);
		}
		return 0;
	}

	static int g_StopChannel(int t_channel) {
		if (g_streams[t_channel] != 0) {
			g_pool.stop(g_streams[t_channel]);
			g_streams[t_channel] = 0;
		}
		return 0;
	}

	static int g_SetChannelRate(int t_channel, float t_rate) {
		g_pool.setRate(g_streams[t_channel], t_rate);
		return 0;
	}

	static int g_SetChannelVolume(int t_channel, float t_volume) {
		g_volume[t_channel] = t_volume;
		return p_Mix(t_channel);
	}

	// -1 is left, 1 right.
	static int g_SetChannelPan(int t_channel, float t_pan) {
		g_pan[t_channel] = t_pan;
		return p_Mix(t_channel);
	}

	static int p_Mix(int t_channel) {
		float t_pan = g_pan[t_channel];
		g_pool.setVolume(g_streams[t_channel], g_volume[t_channel] * Math.min(1.0f, 1.0f - t_pan), g_volume[t_channel] * Math.min(1.0f, 1.0f + t_pan));
		return 0;
	}

	// One tune at a time; flags 1 loops. Returns -1 when the tune can't be played.
	static int g_PlayMusic(String t_path, int t_flags) {
		g_StopMusic();
		try (AssetFileDescriptor t_fd = bb_app.g_view.getContext().getAssets().openFd(t_path)) {
			g_music = new MediaPlayer();
			g_music.setDataSource(t_fd.getFileDescriptor(), t_fd.getStartOffset(), t_fd.getLength());
			g_music.setLooping((t_flags & 1) != 0);
			g_music.prepare();
			g_music.start();
			return 0;
		} catch (IOException | RuntimeException t_err) {
			g_StopMusic();
			return -1;
		}
	}

	static int g_StopMusic() {
		if (g_music != null) {
			g_music.release();
			g_music = null;
		}
		return 0;
	}

	static int g_PauseMusic() {
		if (g_music != null && g_music.isPlaying()) {
			g_music.pause();
		}
		return 0;
	}

	static int g_ResumeMusic() {
		if (g_music != null && !g_music.isPlaying()) {
			g_music.start();
		}
		return 0;
	}
}
