package com.RenveRex.Futrino_I15;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

// Stand-in for the translator's HTTP library: the request runs on a background thread, and
// bb_asyncevent hands it to its onComplete on the game's thread once it has ended.
class c_HttpRequest implements Runnable {
	String m_method;
	String m_url;
	c_IOnHttpRequestComplete m_onComplete;
	volatile int m_status = -1;
	volatile String m_response = "";

	c_HttpRequest m_HttpRequest_new2(String t_method, String t_url, c_IOnHttpRequestComplete t_onComplete) {
		m_method = t_method;
		m_url = t_url;
		m_onComplete = t_onComplete;
		return this;
	}

	int p_Send() {
		new Thread(this).start();
		return 0;
	}

	@Override
	public void run() {
		try {
			HttpURLConnection t_conn = (HttpURLConnection) new URL(m_url).openConnection();
			t_conn.setRequestMethod(m_method);
			t_conn.setConnectTimeout(5000);
			t_conn.setReadTimeout(5000);
			int t_status = t_conn.getResponseCode();
			InputStream t_in = t_status < 400 ? t_conn.getInputStream() : t_conn.getErrorStream();
			ByteArrayOutputStream t_body = new ByteArrayOutputStream();
			if (t_in != null) {
				t_in.transferTo(t_body);
				t_in.close();
			}
			m_response = t_body.toString("UTF-8");
			m_status = t_status;
		} catch (Exception t_err) {
			m_status = -1;
			m_response = "";
		}
		bb_asyncevent.g_finished.add(this);
	}

	int p_Status() {
		return m_status;
	}

	String p_ResponseText() {
		return m_response;
	}
}
