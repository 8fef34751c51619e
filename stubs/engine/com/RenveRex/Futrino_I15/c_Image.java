package com.RenveRex.Futrino_I15;

import android.graphics.Bitmap;

// Engine stand-in (a game engine is not rebuilt): an image cut into frames of equal size, read
// left to right, then row by row.
class c_Image {
	Bitmap m_bitmap;
	int m_width;
	int m_height;
	int m_frames;
	float m_handleX;
	float m_handleY;

	c_Image(Bitmap t_bitmap, int t_width, int t_height, int t_frames, int t_flags) {
		m_bitmap = t_bitmap;
		m_width = t_width;
		m_height = t_height;
		m_frames = t_frames;
		// Flag 1 puts the handle at the frame's centre.
		if ((t_flags & 1) != 0) {
			m_handleX = t_width / 2.0f;
			m_handleY = t_height / 2.0f;
		}
	}
}
