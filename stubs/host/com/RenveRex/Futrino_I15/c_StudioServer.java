package com.RenveRex.Futrino_I15;

import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

// Studio server stand-in (a game's server is not rebuilt): answers the house call on 127.0.0.1,
// also when reached as the HTTP proxy for http://studio.example/. Start it with
//   java stubs/host/com/RenveRex/Futrino_I15/c_StudioServer.java PORT
public class c_StudioServer {
	public static void main(String[] t_args) throws IOException {
		int t_port = p_Start(Integer.parseInt(t_args[0])).getAddress().getPort();
		System.out.println("Studio server stand-in on 127.0.0.1:" + t_port);
	}

	// GET /housecall.php?hello=H&gameID=N answers "hello H, game N"; any other path 404.
	static HttpServer p_Start(int t_port) throws IOException {
		HttpServer t_server = HttpServer.create(new InetSocketAddress("127.0.0.1", t_port), 0);
		t_server.createContext("/", t_ex -> {
			String t_query = t_ex.getRequestURI().getRawQuery();
			int t_status = 404;
			String t_reply = "not found";
			if (t_ex.getRequestURI().getPath().equals("/housecall.php") && t_query != null) {
				t_status = 200;
				t_reply = "hello " + p_Param(t_query, "hello") + ", game " + p_Param(t_query, "gameID");
			}
			byte[] t_body = t_reply.getBytes(StandardCharsets.UTF_8);
			t_ex.sendResponseHeaders(t_status, t_body.length);
			try (OutputStream t_out = t_ex.getResponseBody()) {
				t_out.write(t_body);
			}
		});
		t_server.start();
		return t_server;
	}

	static String p_Param(String t_query, String t_name) {
		for (String t_pair : t_query.split("&")) {
			if (t_pair.startsWith(t_name + "=")) {
				return t_pair.substring(t_name.length() + 1);
			}
		}
		return "";
	}
}
