package com.dravera.pas.platform.core.utils;

import com.sun.jna.Platform;
import com.sun.jna.platform.win32.Advapi32Util;
import com.sun.jna.platform.win32.WinReg;

/**
 * Reads values from the Windows registry. The root key is given as its numeric handle, for example
 * 0x80000002 (-2147483646) for HKEY_LOCAL_MACHINE.
 */
public class WinRegistry {

  /** HKEY_CURRENT_USER */
  public static final int HKEY_CURRENT_USER = 0x80000001;
  /** HKEY_LOCAL_MACHINE */
  public static final int HKEY_LOCAL_MACHINE = 0x80000002;

  private WinRegistry() {
  }

  /**
   * Read a string value from the registry.
   * 
   * @param hkey
   *          the root key handle (HKEY_LOCAL_MACHINE or HKEY_CURRENT_USER)
   * @param key
   *          the key path below the root, such as "SOFTWARE\\Vendor\\Product"
   * @param valueName
   *          the value name
   * @return the value, or null when the key or the value does not exist
   * @throws Exception
   *           when the registry cannot be read (also on any system other than Windows)
   */
  public static String readString(final int hkey, final String key, final String valueName) throws Exception {
    if (!Platform.isWindows()) {
      throw new UnsupportedOperationException("The Windows registry is only available on Windows");
    }
    WinReg.HKEY root = new WinReg.HKEY(hkey);
    if (!Advapi32Util.registryKeyExists(root, key) || !Advapi32Util.registryValueExists(root, key, valueName)) {
      return null;
    }
    return Advapi32Util.registryGetStringValue(root, key, valueName);
  }
}
