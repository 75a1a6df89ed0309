package com.dravera.pas.platform.core.logging;

import org.apache.log4j.Level;

/**
 * The <b>UserActions</b> level designates user actions.
 * 
 * <p>
 * Logging all the actions of a user will help in resolving faults in the software. The actions will be
 * logged in one or more "user action logs".
 */
public class UserActions extends Level {

  private static final long serialVersionUID = 8894901984928628779L;

  /** This constant represents an int for this log level */
  public static final int USER_ACTION_INT = 51000;

  /** Define the new log level */
  public static final Level USER_ACTION = new UserActions(USER_ACTION_INT, "USER_ACTION", 2);

  /** Protected constructor, its only needed to construct the user log-level */
  protected UserActions(int level, String levelStr, int syslogEquivalent) {
    super(level, levelStr, syslogEquivalent);
  }

  /**
   * Convert the string passed as argument to a level, using {@link Level#DEBUG} as default.
   */
  public static Level toLevel(String sArg) {
    return toLevel(sArg, Level.DEBUG);
  }

  /**
   * Convert an integer passed as argument to a level, using {@link Level#DEBUG} as default.
   */
  public static Level toLevel(int val) {
    return toLevel(val, Level.DEBUG);
  }

  /**
   * Convert an integer passed as argument to a level. If the conversion fails, then this method returns the level
   * passed as a parameter.
   */
  public static Level toLevel(int val, Level defaultLevel) {
    if (val == USER_ACTION_INT) {
      return USER_ACTION;
    }
    return Level.toLevel(val, defaultLevel);
  }

  /**
   * Convert the string passed as argument to a level. If the conversion fails, then this method returns the value of
   * <code>defaultLevel</code>.
   */
  public static Level toLevel(String sArg, Level defaultLevel) {
    if (sArg != null && sArg.equalsIgnoreCase("USER_ACTION")) {
      return USER_ACTION;
    }

    return Level.toLevel(sArg, defaultLevel);
  }

  // convenience aliases

  public static Level toLevel_2(int i) {
    return toLevel(i);
  }

  public static Level toLevel_3(String s) {
    return toLevel(s);
  }
}
