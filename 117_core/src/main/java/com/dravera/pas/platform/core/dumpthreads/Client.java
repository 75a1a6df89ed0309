/*
 * Connects to the host named by the first argument on PORT and prints a header, then each line
 * received until the server closes the connection.
 */
package com.dravera.pas.platform.core.dumpthreads;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.Socket;

public class Client {

  public static int PORT = 5873;

  public static void main(String[] args) throws IOException {
    String server = args[0];
    Socket socket = null;
    InetAddress addr = null;

    addr = InetAddress.getByName(server);
    socket = new Socket(addr, PORT);

    BufferedReader in =
        new BufferedReader(new InputStreamReader(socket.getInputStream()));
    // Seeds the loop so the header prints first; readLine returns null at end of stream, which
    // ends the loop.
    String line = "Stack traces:\n\n";
    while (line != null) {
      System.out.println(line);
      line = in.readLine();
    }
  }
}
