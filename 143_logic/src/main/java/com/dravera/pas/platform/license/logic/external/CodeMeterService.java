package com.dravera.pas.platform.license.logic.external;

import com.dravera.pas.platform.core.utils.ExceptionLogger;

import java.io.IOException;

import org.snipecode.reg.RegUtil;

/**
 * Provides codemeter service operations
 */
public class CodeMeterService {

  private static final String EXE_PATH = "ExePath";
  private static final String INSTALL_FLAG = "-i";
  private static final String CODE_METER_EXE = "CodeMeter.exe";

  /**
   * Registers the code meter service with windows
   * 
   * @throws WibuException if the registration process cannot be started
   */
  public void registerCodeMeterService() throws WibuException {

    String codeMeterBinPath = getCodeMeterBinPath();
    // Passing an array keeps the full path as one argument, so spaces in the install directory do
    // not split it.
    String commandAndArgs[] = { codeMeterBinPath + CODE_METER_EXE, INSTALL_FLAG };

    try {
      // Only a failure to start the process becomes a WibuException; the process result is not
      // waited for.
      Runtime.getRuntime().exec(commandAndArgs);
    } catch (IOException ioe) {
      ExceptionLogger.logException(ioe);
      throw new WibuException("Error registering CodeMeter service. Ensure you are running as an Adminsistrator. " + ioe.getMessage());
    }

  }

  /**
   * Reads the windows registry for the codemeter binary location.
   * 
   * @return the codemeter binary directory, ending with a backslash
   */
  private String getCodeMeterBinPath() {

    String exePath = null;

    // Get key to code meter (0x80000002 is HKEY_LOCAL_MACHINE)
    int[] keyResult = RegUtil.RegCreateKeyEx(0x80000002, "SOFTWARE\\" + "WIBU-SYSTEMS\\CodeMeter\\Server\\CurrentVersion\\");
    int handle = keyResult[0];

    // Get value
    byte[] val = RegUtil.RegQueryValueEx(handle, EXE_PATH);

    // trim removes trailing NUL and whitespace characters left in the registry bytes.
    exePath = new String(val).toString().trim();
    // The trailing backslash lets the caller append the executable name directly.
    exePath = exePath + "\\";

    return exePath;
  }

}
