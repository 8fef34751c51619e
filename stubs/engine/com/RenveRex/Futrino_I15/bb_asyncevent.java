package com.RenveRex.Futrino_I15;

import java.util.concurrent.ConcurrentLinkedQueue;

// Stand-in for the translator's async event library: finished requests wait here until the
// game's next update hands each to its onComplete, once.
class bb_asyncevent {
	static final ConcurrentLinkedQueue<c_HttpRequest> g_finished = new ConcurrentLinkedQueue<>();

	static int g_UpdateAsyncEvents() {
		c_HttpRequest t_req;
		while ((t_req = g_finished.poll()) != null) {
			t_req.m_onComplete.p_OnHttpRequestComplete(t_req);
		}
		return 0;
	}
}
