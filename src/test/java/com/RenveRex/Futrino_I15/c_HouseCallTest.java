/*
 * Checks the game's startup HTTP request through the started Activity, once against a local server
 * and once with no server. The http.proxyPort property steers the request: one test sets it, and
 * it is put back after each test to the value read when the test object was made. p_Start drives
 * real time and the main looper together until the game records an answer.
 */
package com.RenveRex.Futrino_I15;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import com.sun.net.httpserver.HttpServer;
import java.time.Duration;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

// Job 13: the house call, through the proxy setting that points it at this machine.
@RunWith(RobolectricTestRunner.class)
public class c_HouseCallTest {
	final String m_port = System.getProperty("http.proxyPort");

	@After
	public void p_RestorePort() {
		System.setProperty("http.proxyPort", m_port);
	}

	// Starts the game and runs it until the house call's answer has been handed back.
	c_MyApp p_Start() throws InterruptedException {
		Robolectric.buildActivity(c_GameActivity.class).setup();
		c_MyApp t_app = (c_MyApp) bb_app.g_app;
		// Up to 500 rounds. The sleep gives the request time to finish on its own thread, and each
		// 16 ms of looper time lets the game take the answer.
		for (int t_i = 0; t_i < 500 && t_app.m_GotURL == 0; t_i++) {
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
		}
		return t_app;
	}

	@Test
	public void theStudioServerAnswersTheHouseCall() throws Exception {
		// Port 0 lets the system pick a free port, which is read back on the next line.
		HttpServer t_server = c_StudioServer.p_Start(0);
		System.setProperty("http.proxyPort", String.valueOf(t_server.getAddress().getPort()));
		try {
			c_MyApp t_app = p_Start();
			assertEquals(200, t_app.m_get_req.p_Status());
			assertEquals("hello 1, game " + bb_.g_GameNum, t_app.m_URLData);
			assertEquals(1, bb_.g_J_On_Able);
		} finally {
			t_server.stop(0);
		}
	}

	@Test
	public void withNoServerTheCallStillEndsAndTheGameRunsOn() throws Exception {
		c_MyApp t_app = p_Start();
		assertEquals(1, t_app.m_GotURL);
		assertEquals(-1, t_app.m_get_req.p_Status());
		assertEquals("", t_app.m_URLData);
		assertEquals(0, bb_.g_J_On_Able);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16 * 60));
		assertEquals(0, t_app.m_J_Loader);
		assertEquals(1, t_app.m_GameMode);
	}
}
