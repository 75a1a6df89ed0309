/*
 * Appends timestamped lines and stack traces to one log file in the JVM temp directory, opening it
 * per call and closing it afterwards so nothing is held between calls. If the file cannot be
 * opened, the error goes to standard error and the entry is dropped.
 */
package com.dravera.pas.platform.communication.service.log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintWriter;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Utils for logging to a file in the temp directory.
 */
public class Log
{
  public static final DateFormat DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS");

  private static String getTime()
  {
    // SimpleDateFormat holds mutable state, so concurrent callers must serialize on the shared
    // instance.
    synchronized (DATE_FORMAT)
    {
      return DATE_FORMAT.format(new Date()) + ": ";
    }
  }

  /**
   * Simple log method
   * 
   * @param message
   */
  public static void debug(String message)
  {
    PrintWriter out = getTempFile();
    if (out == null)
    {
      return;
    }
    out.println(getTime() + message);
    // Closing flushes the buffered line to disk.
    out.close();
  }

  /**
   * Dump stack trace of throwable to log file
   * 
   * @param throwable
   */
  public static void error(Throwable throwable)
  {
    PrintWriter out = getTempFile();
    if (out == null)
    {
      return;
    }
    out.println(getTime());
    throwable.printStackTrace(out);
    out.close();
  }

  private final static String TEMP_FILE = System.getProperty("java.io.tmpdir") + File.separator + "pascomserv.log";

  public static PrintWriter getTempFile()
  {
    File file = new File(TEMP_FILE);
    try
    {
      // The true flag appends, keeping earlier entries.
      return new PrintWriter(new FileOutputStream(file, true));
    }
    catch (IOException e)
    {
      e.printStackTrace();
      return null;
    }
  }
}
