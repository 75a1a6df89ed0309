/*
 * Probes, stops and cleans up a socket server on the local host at a fixed port, and force-ends
 * related Windows processes. getInstance lazily builds one shared object, whose constructor
 * installs jars before anything else runs. stopServer sends a terminate line over a fresh
 * connection, then killRtProcesses runs taskkill and rescans with tasklist through
 * findRunningProcesses until nothing matches or five rounds pass. startServer only polls until a
 * connection succeeds, and main runs the stop path from the command line.
 */
package com.dravera.pas.platform.communication.service.socketserver;

import com.dravera.pas.platform.communication.service.IService;
import com.dravera.pas.platform.communication.service.IServiceProvider;
import com.dravera.pas.platform.communication.service.StopWatch;
import com.dravera.pas.platform.communication.service.log.LogMan;
import com.dravera.pas.platform.communication.service.socketserver.files.ServInstaller;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.net.InetAddress;
import java.net.Socket;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.apache.log4j.Logger;

public class SocketServiceObject implements IServiceProvider {

  /**
   * Set on the first getInstance call and returned on every later call.
   */
  private static SocketServiceObject _instance = null;

  public static final int PORT = 55265;  // The server port

  private static final String QOUTE = "\"";

  private boolean _startServerFlag = false;

  private Object startServerObject = new Object();

  private Boolean _useServer = null;

  private Boolean _resetDevices = null;
  private Boolean _clearPsDir = null;
  private Boolean _restartOnDownload = null;

  private static final String MAIN_RT_PROCESS = "OS_Services_exe.exe";

  /**
   * Matched with startsWith, so a name fitting two entries (one starting with both
   * "PSS4000_FirmwareServices" and "PSS4000_") is collected once per entry and killed twice.
   */
  private static final String[] RT_PROCESS_PREFIXES = new String[] {
                "PSS4000_FirmwareServices",
                "PSS4000_",
                "X_SFW_",
                "x_rio",
                "x_httpd.ex",
  };

  private static Logger logger = null;

  /**
   * Built on first use rather than at class load.
   */
  public static Logger getLogger() {
    if (logger == null) {
      logger = LogMan.getLogger(SocketServiceObject.class);
    }
    return logger;
  }

  /**
   * Jar installation runs once per instance; an IOException surfaces to the getInstance caller as
   * a RuntimeException.
   */
  private SocketServiceObject() {
    try {
      ServInstaller.installJars();
    }
    catch (IOException e) {
      throw new RuntimeException(e);
    }
  }

  public static SocketServiceObject getInstance() {
    if (_instance == null) {
      _instance = new SocketServiceObject();
    }

    return _instance;
  }

  /**
   * Each call builds a new SocketService for the id; nothing is cached.
   */
  public IService getService(int idService) throws RuntimeException {

    return new SocketService(idService);
  }

  /**
   * Returns an open socket to the local host on PORT, or null if the host lookup or connect fails;
   * the caller must close it.
   */
  public Socket getServerConnection() {

    Socket socket = null;
    InetAddress addr = null;
    try {
      addr = InetAddress.getLocalHost();
    }
    catch (UnknownHostException e) {
      getLogger().debug("InetAddress.getLocalHost() failed");
      return null;
    }

    try {
      socket = new Socket(addr,
                          PORT);
      return socket;
    }
    catch (IOException e) {
      return null;
    }

  }

  /**
   * With no connection it returns early, so the process cleanup and pause below are skipped.
   * Otherwise it sends the terminate line, closes, kills processes, then waits 1.5 s.
   */
  public void stopServer() {
    Socket socket = getServerConnection();
    if (socket == null) {
      getLogger().debug("Cannot stop server as its not possible to get a connection. It is most likely not running");
      return;
    }
    PrintWriter out = null;

    try {
      out = new PrintWriter(new BufferedWriter(new OutputStreamWriter(socket.getOutputStream())),
                            true);

      // The PrintWriter was built with autoflush on, so println sends the line before the finally
      // block closes the stream.
      out.println("type=ter");

    }

    catch (IOException e) {
      // Even when rethrown, the finally block still closes the writer and socket.
      throw new RuntimeException(e);
    }
    finally {
      if (out != null) {
        out.close();
      }

      try {
        socket.close();
      }
      catch (IOException e) {
        getLogger().error(null, e);
      }
    }

    // now check for rt processes
    killRtProcesses();

    // wait for server termination    
    Msg.pause(1500);

  }

  /**
   * Runs taskkill (/F forces, /T includes child processes, /IM matches by image name) on its own
   * thread so the caller blocks at most about 500 ms.
   */
  private static void killImage(final String imageName) {

    final CountDownLatch latch = new CountDownLatch(1);

    Thread t = new Thread(new Runnable() {

      public void run() {

        try {
          String[] args = new String[] {
                          "taskkill",
                          "/F",
                          "/T",
                          "/IM",
                          imageName
          };
          Process p = Runtime.getRuntime().exec(args, null);
          p.waitFor();

        }
        catch (Throwable e) {
          getLogger().error(null, e);
        }
        finally {
          latch.countDown();

        }
      }

    }, "taskkiller");

    t.start();

    try {
      // The await result is ignored: whether taskkill finished or the timeout hit, the thread is
      // interrupted, which ends a pending waitFor with an exception logged by the catch above.
      latch.await(500, TimeUnit.MILLISECONDS);
      t.interrupt();
    }
    catch (Exception e) {
      getLogger().error(null, e);
    }
  }

  private static void killRtProcesses() {

    StopWatch sw = new StopWatch();

    // kill main rt proc first
    killImage(MAIN_RT_PROCESS);

    String[] procsRunning = findRunningProcesses(RT_PROCESS_PREFIXES);
    // count++ < 5 allows at most five kill-and-rescan rounds: count 0 through 4 pass, 5 stops the
    // loop.
    int count = 0; // make sure we are not getting into a loop
    while (procsRunning.length != 0
           && count++ < 5) {
      try {
        for (String procName : procsRunning) {
          killImage(procName);
        }
      }
      catch (Throwable e) {
        getLogger().error(null, e);
      }
      procsRunning = findRunningProcesses(RT_PROCESS_PREFIXES);
    }
    // all processes are dead unless we have not been able to kill them...
    if (procsRunning.length != 0) {
      // if we get here, we have a problem
      getLogger().error("ERROR, COULD NOT KILL THE FOLLOWING RT PROCESSES:");

      for (String procName : procsRunning) {
        getLogger().debug("Failed to Kill " + procName);
      }
    }
    System.out.println(sw.getText("Time to kill rt:"));
  }

  public static void main(String[] args) {
    System.out.println("Attempting to shut down server and rt processes");
    SocketServiceObject.getInstance()
                       .stopServer();
  }

  /**
   * Reads tasklist CSV output without a header, one process per line. For the line
   * "a.exe","12",... substring(1) drops the opening quote and the text up to the next quote gives
   * a.exe.
   */
  public static String[] findRunningProcesses(String[] processPrefixesOrNames) {
    ArrayList<String> results = new ArrayList<String>();
    try {
      Process p = Runtime.getRuntime()
                         .exec("tasklist.exe /fo csv /nh");
      BufferedReader input = new BufferedReader(new InputStreamReader(p.getInputStream()));
      String line;
      // read the next line from tasklist
      while ((line = input.readLine()) != null) {
        // Blank lines are skipped because substring(1) would throw on an empty string.
        if (line.trim()
                .equals(""))
          continue; // keep looping
        line = line.substring(1);
        // Gets the process name
        String nm = line.substring(0,
                                   line.indexOf(QOUTE));
        for (String toMatch : processPrefixesOrNames) {

          if (nm.startsWith(toMatch)) {
            results.add(nm);

          }
        }
      }

      // All output is read before waitFor, so tasklist is not left blocked on a full pipe.
      input.close();
      // it's a good practice to wait for a process to end
      int exitVal = p.waitFor();
      if (exitVal != 0) {
        getLogger().error("Failed to execute tasklist.exe");
      }
    }
    catch (Exception err) {
      getLogger().error(null,
                        err);
    }
    // On any exception the matches gathered so far are returned; none gives an empty array.
    return results.toArray(new String[results.size()]);
  }

  /**
   * Launches nothing itself: it tries to connect up to 20 times, sleeping 500 ms before each try,
   * so a missing server fails after roughly 10 s plus connect time. The first success closes the
   * socket and returns true.
   */
  public synchronized boolean startServer() {
    try {
      Socket socket = null;
      InetAddress addr = null;

      try {
        addr = InetAddress.getLocalHost();
      }
      catch (UnknownHostException e) {
        System.out.println("InetAddress.getLocalHost() failed");
        return false;
      }

      for (int i = 0; i < 20; i++) {
        Thread.sleep(500);
        try {
          socket = new Socket(addr,
                              PORT);

          getLogger().debug("Connected to server on attempt " + (i + 1));

          socket.close();

          return true;

        }
        catch (IOException e) {
          continue;
        }
      }
      getLogger().debug("Failed to start and connect to server.");
      return false;
    }
    catch (Exception e) {
      getLogger().error(null,
                        e);
      return false;
    }
  }

}
