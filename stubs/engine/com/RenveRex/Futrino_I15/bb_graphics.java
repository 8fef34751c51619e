package com.RenveRex.Futrino_I15;

import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LightingColorFilter;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import java.io.IOException;
import java.io.InputStream;

// Engine stand-in (a game engine is not rebuilt): drawing onto the canvas of the frame being
// rendered, in the colour and alpha last set.
class bb_graphics {
	static Canvas g_canvas;
	static final Paint g_paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
	static int g_rgb = Color.WHITE;
	static float g_alpha = 1.0f;

	// The asset PNG at t_path as t_frames frames of t_width by t_height; null when it is missing.
	static c_Image g_LoadImage2(String t_path, int t_width, int t_height, int t_frames, int t_flags) {
		try (InputStream t_in = bb_app.g_view.getContext().getAssets().open(t_path)) {
			return new c_Image(BitmapFactory.decodeStream(t_in), t_width, t_height, t_frames, t_flags);
		} catch (IOException t_missing) {
			return null;
		}
	}

	static int g_SetColor(float t_r, float t_g, float t_b) {
		g_rgb = Color.rgb((int) t_r, (int) t_g, (int) t_b);
		return 0;
	}

	static int g_SetAlpha(float t_alpha) {
		g_alpha = Math.max(0.0f, Math.min(1.0f, t_alpha));
		return 0;
	}

	static Paint p_Paint() {
		g_paint.setColorFilter(null);
		g_paint.setColor(g_rgb);
		g_paint.setAlpha((int) (g_alpha * 255.0f));
		return g_paint;
	}

	static int g_DrawRect(float t_x, float t_y, float t_w, float t_h) {
		g_canvas.drawRect(t_x, t_y, t_x + t_w, t_y + t_h, p_Paint());
		return 0;
	}

	// Centre and radii.
	static int g_DrawEllipse(float t_x, float t_y, float t_rx, float t_ry) {
		g_canvas.drawOval(new RectF(t_x - t_rx, t_y - t_ry, t_x + t_rx, t_y + t_ry), p_Paint());
		return 0;
	}

	static int g_DrawLine(float t_x1, float t_y1, float t_x2, float t_y2) {
		g_canvas.drawLine(t_x1, t_y1, t_x2, t_y2, p_Paint());
		return 0;
	}

	// The frame's handle goes at x,y; the frame is scaled (a negative scale mirrors), turned
	// counter-clockwise by t_angle degrees and tinted by the colour and alpha.
	static int g_DrawImage2(c_Image t_img, float t_x, float t_y, float t_angle, float t_sx, float t_sy, int t_frame) {
		if (t_frame < 0 || t_frame >= t_img.m_frames) {
			return 0;
		}
		int t_cols = Math.max(1, t_img.m_bitmap.getWidth() / t_img.m_width);
		int t_fx = t_frame % t_cols * t_img.m_width;
		int t_fy = t_frame / t_cols * t_img.m_height;
		Paint t_paint = p_Paint();
		t_paint.setColorFilter(new LightingColorFilter(g_rgb & 0xffffff, 0));
		g_canvas.save();
		g_canvas.translate(t_x, t_y);
		g_canvas.rotate(-t_angle);
		g_canvas.scale(t_sx, t_sy);
		g_canvas.drawBitmap(t_img.m_bitmap, new Rect(t_fx, t_fy, t_fx + t_img.m_width, t_fy + t_img.m_height),
				new RectF(-t_img.m_handleX, -t_img.m_handleY, t_img.m_width - t_img.m_handleX, t_img.m_height - t_img.m_handleY), t_paint);
		g_canvas.restore();
		return 0;
	}
}
