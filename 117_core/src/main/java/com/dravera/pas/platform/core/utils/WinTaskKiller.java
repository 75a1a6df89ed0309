package com.dravera.pas.platform.core.utils;

import java.io.BufferedReader;
import java.io.InputStreamReader;

/**
 * Finds and ends running Windows processes by their executable name, using the system's tasklist
 * and taskkill commands.
 */
public class WinTaskKiller {

  private static final String TASKLIST = "tasklist";
  private static final String TASKKILL = "taskkill";

  private WinTaskKiller() {
  }

  /**
   * @param executableName
   *          the image name, such as "program.exe"
   * @return true when a process with that image name is running
   * @throws Exception
   *           when the process list cannot be read
   */
  public static boolean isTaskRunning(final String executableName) throws Exception {
    Process p = new ProcessBuilder(TASKLIST, "/FI", "IMAGENAME eq " + executableName, "/NH").redirectErrorStream(true)
        .start();
    boolean running = false;
    BufferedReader reader = new BufferedReader(new InputStreamReader(p.getInputStream()));
    try {
      String line;
      while ((line = reader.readLine()) != null) {
        if (line.trim().toLowerCase().startsWith(executableName.toLowerCase())) {
          running = true;
        }
      }
    }
    finally {
      reader.close();
    }
    p.waitFor();
    return running;
  }

  /**
   * Ends every process with the given image name, together with its child processes.
   * 
   * @param executableName
   *          the image name, such as "program.exe"
   * @throws Exception
   *           when taskkill cannot be run or fails
   */
  public static void killTask(final String executableName) throws Exception {
    Process p = new ProcessBuilder(TASKKILL, "/F", "/T", "/IM", executableName).redirectErrorStream(true).start();
    // drain the output so the command never blocks on a full pipe
    while (p.getInputStream().read() != -1) {
    }
    int rc = p.waitFor();
    if (rc != 0) {
      throw new IllegalStateException(TASKKILL + " ended with exit code " + rc + " for " + executableName);
    }
  }
}
