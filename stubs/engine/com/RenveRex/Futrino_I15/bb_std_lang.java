package com.RenveRex.Futrino_I15;

// Stand-in for the translator's language library: only the members that c_MyApp calls.
class bb_std_lang {
	static final float D2R = 0.017453292519943295f;

	// Thrown by error(); an empty message ends the game, and the engine finishes the Activity.
	static final class c_Error extends RuntimeException {
		c_Error(String t_err) {
			super(t_err);
		}
	}

	static void print(String t_str) {
		System.out.println(t_str);
	}

	static int error(String t_err) {
		throw new c_Error(t_err);
	}

	// Empty fields are kept: "1|2|" gives "1", "2" and "".
	static String[] split(String t_str, String t_sep) {
		return t_str.split(java.util.regex.Pattern.quote(t_sep), -1);
	}

	static int length(String[] t_arr) {
		return t_arr.length;
	}

	// A negative start counts from the end of the string.
	static String slice(String t_str, int t_from) {
		int t_len = t_str.length();
		if (t_from < 0) {
			t_from = Math.max(0, t_len + t_from);
		}
		return t_str.substring(Math.min(t_from, t_len));
	}
}
