/*
 * Builds the TLS socket for an HTTPS connection so that both the handshake and the certificate
 * check use a chosen server name instead of the dialed address. That name is the connection's Host
 * request property, or else the host argument. Only the layering createSocket does this; the other
 * overloads pass straight to the default factory.
 */
package com.renvovan.rainbowchat.network.http;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;
import java.util.Collections;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SNIHostName;
import javax.net.ssl.SSLParameters;
import javax.net.ssl.SSLPeerUnverifiedException;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

/**
 * TLS socket factory for an HTTPS connection made to an IP address (after HTTP-DNS resolution):
 * the handshake names the real host (from the connection's "Host" header) through SNI, and the
 * server certificate is checked against that host, not the IP.
 */
public class TlsSniSocketFactory extends SSLSocketFactory
{
	private final HttpsURLConnection conn;
	/**
	 * Both defaults are read once, when the instance is built.
	 */
	private final SSLSocketFactory delegate = HttpsURLConnection.getDefaultSSLSocketFactory();
	private final HostnameVerifier hostnameVerifier = HttpsURLConnection.getDefaultHostnameVerifier();

	public TlsSniSocketFactory(HttpsURLConnection conn)
	{
		this.conn = conn;
	}

	@Override
	public Socket createSocket(Socket plainSocket, String host, int port, boolean autoClose) throws IOException
	{
		// With no Host property set on the connection, the host argument names the peer instead.
		String peerHost = conn.getRequestProperty("Host");
		if (peerHost == null)
			peerHost = host;
		// The address is read before the plain socket may be closed, and only that address is
		// reused: the TLS socket below opens its own connection to it.
		InetAddress address = plainSocket.getInetAddress();
		if (autoClose)
			plainSocket.close();

		SSLSocket ssl = (SSLSocket) delegate.createSocket(address, port);
		try {
			SSLParameters params = ssl.getSSLParameters();
			params.setServerNames(Collections.singletonList(new SNIHostName(peerHost)));
			ssl.setSSLParameters(params);
			// Any failure here, including a name that SNIHostName rejects, closes the new socket
			// before rethrowing.
			ssl.startHandshake();
		} catch (IOException | RuntimeException e) {
			try {
				ssl.close();
			} catch (IOException ignored) {
			}
			throw e;
		}

		// The handshake alone checks no names; the certificate is matched against peerHost, not
		// the IP, and a mismatch closes the socket and throws.
		if (!hostnameVerifier.verify(peerHost, ssl.getSession())) {
			ssl.close();
			throw new SSLPeerUnverifiedException("Cannot verify hostname: " + peerHost);
		}
		return ssl;
	}

	@Override
	public String[] getDefaultCipherSuites()
	{
		return delegate.getDefaultCipherSuites();
	}

	@Override
	public String[] getSupportedCipherSuites()
	{
		return delegate.getSupportedCipherSuites();
	}

	@Override
	public Socket createSocket(String host, int port) throws IOException
	{
		return delegate.createSocket(host, port);
	}

	@Override
	public Socket createSocket(String host, int port, InetAddress localHost, int localPort) throws IOException
	{
		return delegate.createSocket(host, port, localHost, localPort);
	}

	@Override
	public Socket createSocket(InetAddress host, int port) throws IOException
	{
		return delegate.createSocket(host, port);
	}

	@Override
	public Socket createSocket(InetAddress address, int port, InetAddress localAddress, int localPort) throws IOException
	{
		return delegate.createSocket(address, port, localAddress, localPort);
	}
}
