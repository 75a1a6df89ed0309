package com.dravera.pas.profisafe.runtime.buildprovider.util;

import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.sspbuildsystem.logic.internal.BuildManager;

/**
 * This is a general utility class for the profisafe runtime builder classes.
 */
public class ProfisafeRuntimeGeneralUtil {

  /**
   * Holds only static helpers and is never instantiated.
   */
  private ProfisafeRuntimeGeneralUtil() {
    // use only static methods, doesn't instantiate this class.
  }

  /**
   * This is a strict assert method. The build is marked as failed when this method fails.
   *
   * @param condition the condition to evaluate for true; otherwise the build fails.
   * @param failureMessage the failure message, which is logged.
   */
  public static void assertStrict(boolean condition, String failureMessage) {
    // A failed check does not throw and does not stop the caller. The error is logged, the build
    // is flagged as failed, and execution continues with the next statement.
    if (condition == false) {
      PlatformCorePlugin.getLogger(ProfisafeRuntimeGeneralUtil.class).error(failureMessage);

      // Marks the build as failed
      BuildManager.setHasBuildFailed();
    }
  }
}
