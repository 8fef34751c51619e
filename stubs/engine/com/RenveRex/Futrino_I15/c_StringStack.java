package com.RenveRex.Futrino_I15;

// Stand-in for the translator's string stack: only the members that c_MyApp calls.
class c_StringStack {
	final java.util.ArrayList<String> m_data = new java.util.ArrayList<>();

	c_StringStack m_StringStack_new2() {
		return this;
	}

	void p_Push7(String t_value) {
		m_data.add(t_value);
	}

	String p_Join(String t_separator) {
		return String.join(t_separator, m_data);
	}
}
