package com.RenveRex.Futrino_I15;

// Stand-in for the translator's HTTP library: told of a request once it has finished.
interface c_IOnHttpRequestComplete {
	void p_OnHttpRequestComplete(c_HttpRequest t_req);
}
