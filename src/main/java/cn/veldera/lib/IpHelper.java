/*
 * Finds a free local port by binding a plain Socket to successive ports, then closing it and
 * reporting the bound port. bindPort and closeSocket share the socket field, so bindPort must
 * succeed first for closeSocket to return a real port number.
 */
package cn.veldera.lib;

import io.sentry.android.core.SentryLogcatAdapter;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;

public class IpHelper {

  public String logTag = "IpHelper";
  public Socket socket;

  public int GetFreePort() {
    int startPortNumber = 49152; // Starting port
    int endPortNumber = 65535; // Ending port

    boolean isSocketCreated;
    // Tries 49152 through 65534 in order; the first successful bind is closed and its port
    // returned, else 0.
    for (int i = startPortNumber; i < endPortNumber; i++) {
      isSocketCreated = bindPort(i);
      if (isSocketCreated) {
        return closeSocket();
      }
    }
    return 0;
  }

  public final int closeSocket() {
    int port = -1;
    if (socket == null || socket.isClosed()) {
      return port;
    } else {
      port = socket.getLocalPort();
    }
    try {
      socket.close();
      socket = null;
    } catch (IOException e) {
      SentryLogcatAdapter.e(logTag, e.getMessage());
    }

    return port;
  }

  public final boolean bindPort(int port) {
    try {
      if (this.socket == null) {
        this.socket = new Socket();
      }
      InetSocketAddress address = new InetSocketAddress(port);
      socket.bind(address);

      return true;
    } catch (IOException e) {
      String msg = port + ":" + e.getMessage();
      try {
        // Drops the failed socket so the next bindPort call creates a fresh one.
        socket.close();
        socket = null;
      } catch (IOException e1) {
        SentryLogcatAdapter.e(logTag, e1.getMessage());
      }

      return false;
    }
  }
}
