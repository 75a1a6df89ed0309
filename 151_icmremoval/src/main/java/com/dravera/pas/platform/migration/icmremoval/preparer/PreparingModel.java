/*
 * Finds an external preparer executable through a preference or the Windows registry, launches it
 * as a child process and follows its progress over a local socket. prepareProjectForMigration
 * starts a SocketListenerThread, which opens a loopback server socket and passes its port to the
 * preparer on the command line. That thread then parses STATE, STATUS and PROGRESS lines and
 * forwards them to a PreparerListener. StreamProcessor threads drain the child's output, an
 * InactivityTimerTask closes the connection after long silence, and InterruptibleProcessWaitFor
 * bounds the final wait for the child. finishImport then hands the prepared project to the first
 * migrator registered at the extension point.
 */
package com.dravera.pas.platform.migration.icmremoval.preparer;

import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.core.utils.ExtensionHelper;
import com.dravera.pas.platform.core.utils.WinRegistry;
import com.dravera.pas.platform.core.utils.WinTaskKiller;
import com.dravera.pas.platform.logic.migration.IICMProjectMigrator;
import com.dravera.pas.platform.migration.icmremoval.ICMRemovalUtils;
import com.dravera.pas.platform.migration.icmremoval.migrator.MigrationErrorStatus;
import com.dravera.pas.platform.migration.icmremoval.migrator.MigrationState;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.util.Arrays;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.apache.log4j.Logger;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.preferences.IPreferencesService;

public class PreparingModel {
  private static final String REGISTRY_R10_PREPARER = "PAS4000 Migrator 1.10.0";
  private static final String REGISTRY_R10_PREPARER_KEY = "SOFTWARE\\Pilz\\" + REGISTRY_R10_PREPARER;
  private static final String REGISTRY_R10_PREPARER_KEY_64 = "SOFTWARE\\Wow6432Node\\Pilz\\" + REGISTRY_R10_PREPARER;
  private static final String REGISTRY_PREPARER_VALUE_NAME = "Path";
  private static final String R10_PREPARER_EXECUTABLE = "PAS4000-migrator.exe";
  private static final String R10_PREPARER_APPLICATION =
      "com.dravera.pas.platform.migration.icmremoval.headless.ICMPrepareApplication";
  /**
   * Five minutes (300000 ms): how long accept() waits for the preparer to connect back.
   */
  private static final int MAX_TIMEOUT = 5 * 60 * 1000;

  private static Logger logger = null;

  static {
    logger = PlatformCorePlugin.getLogger(PreparingModel.class);
  }

  /**
   * Any failure reading the registry, including a missing key, is reported as null so callers can
   * try the next lookup.
   */
  private static final String readRegistry(final String key, final String valueName) {
    try {
      // -2147483646 is HKEY_LOCAL_MACHINE
      return WinRegistry.readString(-2147483646, key, valueName);
    }
    catch (Exception iae) {
      return null;
    }
  }

  /**
   * Lookup order: a non-empty preference value wins and is returned as an absolute path; otherwise
   * the 32-bit registry key is tried, then the Wow6432Node key; null means neither source gave a
   * path.
   */
  public static String getR10R11PreparerPath() {
    String path = getR10R11PreparerPathFromPluginCustomisation();
    if (!path.equals("")) {
      File f = new File(path);
      return f.getAbsolutePath();
    }

    path = readRegistry(REGISTRY_R10_PREPARER_KEY, REGISTRY_PREPARER_VALUE_NAME);
    if (path == null) {
      path = readRegistry(REGISTRY_R10_PREPARER_KEY_64, REGISTRY_PREPARER_VALUE_NAME);
    }

    if (path == null) {
      return null;
    }
    // The registry value is used as a parent folder, and the returned directory is its child named
    // after the registry entry.
    File f = new File(path, REGISTRY_R10_PREPARER);
    return f.getAbsolutePath();
  }

  /**
   * Returns an empty string when the preference is unset, which getR10R11PreparerPath treats as
   * "not configured".
   */
  private static String getR10R11PreparerPathFromPluginCustomisation() {
    String val = null;
    IPreferencesService service = Platform.getPreferencesService();
    val = service.getString(Preferences.class.getPackage().getName(), "R10_Migrator", "", null);
    return val;
  }

  /**
   * True only when the resolved path is an existing directory that contains the preparer
   * executable as a regular file.
   */
  public static boolean isPreparerInstalled() {
    String path = getR10R11PreparerPath();
    if (path == null) {
      return false;
    }
    File dir = new File(path);
    if (!dir.exists() || !dir.isDirectory()) {
      return false;
    }

    File pas4000 = new File(dir, R10_PREPARER_EXECUTABLE);
    if (!pas4000.exists() || !pas4000.isFile()) {
      return false;
    }

    return true;
  }

  /**
   * Builds the argument array for ProcessBuilder; dataPath becomes the preparer's workspace and
   * the application argument selects its headless entry point.
   */
  public static String[] makePrepareCommand(final String dataPath,
      final String inPath,
      final String outPath,
      final int portNumber) {
    File exe = new File(getR10R11PreparerPath(), R10_PREPARER_EXECUTABLE);
    String[] command;
    // A positive port appends "-portNr" and its value, so port 51234 ends the array with
    // "-portNr", "51234"; zero or a negative port leaves both out.
    if (portNumber > 0) {
      command =
          new String[] { exe.getAbsolutePath(), "-noSplash", "-data", dataPath, "-application",
              R10_PREPARER_APPLICATION,
              "-inDir",
              inPath, "-outDir", outPath,
              "-portNr", Integer.toString(portNumber) };
    }
    else {
      command =
          new String[] { exe.getAbsolutePath(), "-noSplash", "-data", dataPath, "-application",
              R10_PREPARER_APPLICATION,
              "-inDir",
              inPath, "-outDir", outPath };
    }
    return command;
  }

  /** Get the ICM project migrators registered at the extension point */
  public static List<IICMProjectMigrator> getICMProjectMigrators() {
    return new ExtensionHelper(ICMMIGRATOR_EXT_PT).getList();
  }

  public static final String ICMMIGRATOR_EXT_PT =
      "com.dravera.pas.platform.logic.icmProjectMigrator";

  /**
   * Take over the prepared project contents and finish ICM removal migration.
   * 
   * @param projectPath
   *          The absolute path to the temporary project location.
   */
  public static void finishImport(final String projectPath) {
    // An empty or null list makes this a no-op; when several migrators are registered, only the
    // first one is used.
    List<IICMProjectMigrator> icmMigrators = getICMProjectMigrators();
    if (icmMigrators == null || icmMigrators.size() == 0) {
      return;
    }
    icmMigrators.get(0).migrate(projectPath);
  }

  /**
   * The listener callbacks run on the new thread. With synchron true the caller blocks until that
   * thread has finished, and an interruption while waiting becomes a RuntimeException.
   */
  public void prepareProjectForMigration(final PreparerListener listener,
      final String inPath,
      final String outPath,
      final boolean synchron) {
    Thread thread = new Thread(new SocketListenerThread(listener, inPath, outPath));
    thread.start();
    if (synchron) {
      try {
        thread.join();
      }
      catch (InterruptedException e) {
        ExceptionLogger.logException(e);
        throw new RuntimeException(e);
      }
    }
  }

  /**
   * Ends an already running preparer instance first so the one launched next is the only one; any
   * failure while checking or killing is ignored.
   */
  private void killAnyRunningPreparer() {
    try {
      if (WinTaskKiller.isTaskRunning(R10_PREPARER_EXECUTABLE)) {
        WinTaskKiller.killTask(R10_PREPARER_EXECUTABLE);
      }
    }
    catch (Exception e) {
      // this step is optional so just continue
      return;
    }
  }

  /**
   * Reads a child process stream to EOF and discards it, so the child never stalls on a full
   * output pipe.
   */
  class StreamProcessor implements Runnable {
    private InputStream is;

    public StreamProcessor(final InputStream is) {
      this.is = is;
    }

    @Override
    public void run() {
      /* Try to read till we reach the EOF. This allows the parent process to make progress. */
      try {
        // reads the whole stream till EOF, discarding the data
        while (is.read() != -1) {
        }
      }
      catch (Exception e) {
        return;
      }
      finally {
        // Close the stream
        try {
          if (is != null) {
            is.close();
          }
        }
        catch (Exception e) {
        }
      }
    }
  }

  /**
   * Callbacks for one preparer run. onFinished comes last with the final status, but it is not
   * called when the server socket cannot be created; in that case only onError is called.
   */
  public interface PreparerListener {
    public void onStatusChange(final MigrationErrorStatus status, final String message);

    public void onStateChange(final MigrationState state);

    public void onStarted();

    public void onProgress(final int progress);

    public void onError(final String message);

    public void onFinished(final MigrationErrorStatus status);
  }

  class SocketListenerThread implements Runnable {
    private static final long INACTIVITY_TIMEOUT = 10 * 60 * 1000;
    private static final long WAITFOR_TIMEOUT = 1 * 60 * 1000; // 1 minute

    /**
     * Checked before each line is read, so setting it ends the read loop at the next line.
     */
    private boolean quit = false;
    private ServerSocket serverSocket;
    private String inPath;
    private String outPath;
    private PreparerListener listener;
    /**
     * Replaced after every received line; it is shared with the finally block, which cancels
     * whichever instance is current.
     */
    private Timer inactivityTimer;

    public SocketListenerThread(final PreparerListener listener, final String inPath, final String outPath) {
      this.listener = listener;
      this.inPath = inPath;
      this.outPath = outPath;
    }

    public void quit() {
      this.quit = true;
    }

    @Override
    public void run() {
      // start listening
      try {
        // Port 0 lets the OS pick a free port, and a null host binds to the loopback address, so
        // only local processes can connect.
        serverSocket = new ServerSocket(0, 50, InetAddress.getByName(null));
      }
      catch (IOException e) {
        listener.onError("Cannot create server socket");
        ExceptionLogger.logException(e);
        return;
      }
      int portNumber = serverSocket.getLocalPort();
      logger.debug("Opened server socket on " + portNumber);

      File dataPath = null;
      Socket clientSocket = null;
      // Stays BUSY if the preparer never sends a STATUS line, and that value then reaches
      // onFinished.
      MigrationErrorStatus status = MigrationErrorStatus.BUSY;
      try {
        // tell the listener we have started
        listener.onStarted();

        // create tmp folder used as data directory of the preparer
        dataPath = ICMRemovalUtils.createTmpDir();

        // make sure there isn't another preparer running
        killAnyRunningPreparer();

        // make command and run preparer with the port number as final parameter
        String[] command = PreparingModel.makePrepareCommand(dataPath.getAbsolutePath(), inPath, outPath, portNumber);
        // The preparer's own folder is the child process's working directory.
        File workingDir = new File(getR10R11PreparerPath());

        logger.debug("Running prepare command - " + Arrays.toString(command));

        ProcessBuilder pb = new ProcessBuilder();
        pb.command(command).directory(workingDir);

        logger.debug("Starting the migrator tool........");

        Process process = pb.start();

        logger.debug("Migrator tool started!!");

        // Create threads to process the output/error streams so the process does not block the
        // pas4000-migrator process from continuing when writing to stdout/stderr
        Thread outThread = new Thread(new StreamProcessor(process.getInputStream()));
        outThread.start();

        Thread errThread = new Thread(new StreamProcessor(process.getErrorStream()));
        errThread.start();

        // try to make contact
        serverSocket.setSoTimeout(MAX_TIMEOUT);
        clientSocket = serverSocket.accept();
        BufferedReader in = new BufferedReader(new InputStreamReader(clientSocket.getInputStream()));

        logger.debug("Preparer thread listening on port " + portNumber);

        this.inactivityTimer = new Timer();
        // If ten minutes pass without a line, the task closes the client socket. The blocked
        // readLine then throws, and the general catch reports UNHANDLED_EXCEPTION.
        this.inactivityTimer.schedule(new InactivityTimerTask(clientSocket), INACTIVITY_TIMEOUT);

        // read the client output until there is nothing left to read
        String inputLine;
        // Clears the accept timeout; reads on the client socket are bounded by the inactivity
        // timer instead.
        serverSocket.setSoTimeout(0);
        while (!this.quit && (inputLine = in.readLine()) != null) {
          // Each received line stops the pending timer, and a fresh one is scheduled at the end of
          // the iteration, so the ten minutes count from the last line.
          inactivityTimer.cancel();
          inputLine = inputLine.trim();
          System.out.println("ServerSocket received - \"" + inputLine + "\"");
          logger.debug("ServerSocket received - \"" + inputLine + "\"");
          if (inputLine.startsWith("STATE: ")) {
            // An unknown state name makes valueOf throw IllegalArgumentException, which ends the
            // run as UNHANDLED_EXCEPTION.
            MigrationState state = MigrationState.valueOf(inputLine.substring("STATE: ".length()));
            listener.onStateChange(state);
            if (state == MigrationState.FINISHED) {
              break;
            }
          }
          else if (inputLine.startsWith("STATUS: ")) {
            String statusLine = inputLine.substring("STATUS: ".length());
            String statusMessage;
            // "STATUS: MIGRATION_FAILED:disk full" yields status MIGRATION_FAILED with message
            // "disk full"; without a colon the whole text is the status name and the message is
            // empty.
            int msgIdx = statusLine.indexOf(":");
            if (msgIdx != -1) {
              status = MigrationErrorStatus.valueOf(statusLine.substring(0, msgIdx));
              statusMessage = statusLine.substring(msgIdx + 1);
            }
            else {
              status = MigrationErrorStatus.valueOf(statusLine);
              statusMessage = "";
            }
            listener.onStatusChange(status, statusMessage);
            // An UNHANDLED_EXCEPTION status ends reading, and that status becomes the final one.
            if (status == MigrationErrorStatus.UNHANDLED_EXCEPTION) {
              break;
            }
          }
          else if (inputLine.startsWith("PROGRESS: ")) {
            try {
              // "PROGRESS: 42" reports 42; text that is not a number is dropped without ending the
              // run.
              int progress = Integer.parseInt(inputLine.substring("PROGRESS: ".length()));
              listener.onProgress(progress);
            }
            catch (NumberFormatException e) {
              // drop the event
            }
          }

          // Lines with no known prefix still reach this point and so also restart the inactivity
          // timer.
          this.inactivityTimer = new Timer();
          this.inactivityTimer.schedule(new InactivityTimerTask(clientSocket), INACTIVITY_TIMEOUT);
        }
        // in theory, once we have finished connecting we might expect the
        // client to have finished too.
        Thread waitForThread = new Thread(new InterruptibleProcessWaitFor(process));
        waitForThread.start();
        waitForThread.join(WAITFOR_TIMEOUT);
      }
      catch (SocketTimeoutException stEx) {
        listener.onError("Caught exception " + stEx.toString());
        ExceptionLogger.logException(stEx);
        status = MigrationErrorStatus.SOCKET_TIMEOUT_EXCEPTION;
        listener.onStatusChange(status, stEx.getMessage());
      }
      catch (Exception ex) {
        listener.onError("Caught exception " + ex.toString());
        ExceptionLogger.logException(ex);
        status = MigrationErrorStatus.UNHANDLED_EXCEPTION;
        listener.onStatusChange(status, ex.getMessage());
      }
      finally {
        // Cancels the last timer, so it cannot close a socket after the run has ended.
        if (this.inactivityTimer != null) {
          this.inactivityTimer.cancel();
        }

        // provides a second chance for the status
        listener.onFinished(status);

        if (dataPath != null) {
          try {
            ICMRemovalUtils.deleteDir(dataPath);
          }
          catch (IOException e) {
            ExceptionLogger.logException(e);
          }
        }

        try {
          if (clientSocket != null) {
            clientSocket.close();
          }
        }
        catch (IOException e) {
          ExceptionLogger.logException(e);
        }

        try {
          if (serverSocket != null) {
            serverSocket.close();
          }
        }
        catch (IOException e) {
          ExceptionLogger.logException(e);
        }
      }
    }
  }

  /**
   * Wraps Process.waitFor in a Runnable so the caller can limit the wait with Thread.join.
   */
  class InterruptibleProcessWaitFor implements Runnable {
    private Process process;

    public InterruptibleProcessWaitFor(final Process process) {
      this.process = process;
    }

    @Override
    public void run() {
      try {
        process.waitFor();
      }
      catch (InterruptedException e) {
        ExceptionLogger.logException(e);
      }
    }
  }

  /**
   * Closing the socket is what unblocks the listener thread stuck in readLine.
   */
  class InactivityTimerTask extends TimerTask {
    private Socket in;

    public InactivityTimerTask(final Socket in) {
      this.in = in;
    }

    @Override
    public void run() {
      try {
        logger.error("Inactivity timer fired because PAS4000-migrator has not"
          + " responded for some time - terminating connection to recover PAS");
        in.close();
      }
      catch (IOException e) {
        // do nothing
      }
    }

  }
}
