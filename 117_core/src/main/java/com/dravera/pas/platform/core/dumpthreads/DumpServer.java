/*
 * Runs a background thread that listens on the port Client connects to and, for each accepted
 * connection, writes a snapshot of every live thread's name, class, daemon flag, state and stack
 * frames, then closes that connection. Connections are served one at a time in the accept loop.
 * Any exception, including a failure to bind the port, is logged and rethrown, which ends the
 * thread and stops the listener.
 */
package com.dravera.pas.platform.core.dumpthreads;

import com.dravera.pas.platform.core.utils.ExceptionLogger;

import java.io.BufferedWriter;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.Map;
import java.util.Set;

public class DumpServer {

  /**
   * Starts the DumpServer
   */
  public static void start() {
    Thread t = new Thread(new Runnable() {
      public void run() {
        ServerSocket serverSocket;
        try {
          serverSocket = new ServerSocket(Client.PORT);
          while (true) {
            Socket s = serverSocket.accept();

            // Taken after accept, so each client sees the threads as they were when it connected.
            Map<Thread, StackTraceElement[]> trcs =
                Thread.getAllStackTraces();
            Set<Thread> keys = trcs.keySet();

            PrintWriter out =
                new PrintWriter(new BufferedWriter(new OutputStreamWriter(
                    s.getOutputStream())), true);
            for (Thread thread : keys) {
              out.println("\n\n\n" + thread.getName() + " "
                  + thread.getClass().getCanonicalName() + " isDaemon="
                  + thread.isDaemon());
              out.println("\t" + thread.getState());
              StackTraceElement[] stack = trcs.get(thread);
              for (StackTraceElement stackTraceElement : stack) {
                out.println("\t\t" + stackTraceElement);
              }
            }
            out.close();
            s.close();
          }
        } catch (Exception e) {
          ExceptionLogger.logException(e);
          throw new RuntimeException(e);
        }
      }
    });
    t.start();
  }
}
