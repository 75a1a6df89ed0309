package com.dravera.pas.platform.core.jna;

import com.sun.jna.Library;
import com.sun.jna.Native;
import com.sun.jna.NativeMapped;
import com.sun.jna.Platform;
import com.sun.jna.PointerType;
import com.sun.jna.win32.W32APIFunctionMapper;
import com.sun.jna.win32.W32APITypeMapper;

import java.util.HashMap;
import java.util.Map;

public class Windows {

  // Mapping UNICODE
  private static Map<String, Object> OPTIONS = new HashMap<String, Object>();
  static {
    OPTIONS.put(Library.OPTION_TYPE_MAPPER, W32APITypeMapper.UNICODE);
    OPTIONS.put(Library.OPTION_FUNCTION_MAPPER, W32APIFunctionMapper.UNICODE);
  }
  
  //
  // WinNT data types
  //
  
  static class HWND extends HANDLE {
  };
  
  static class HANDLE extends PointerType implements NativeMapped {
  };
  
  //
  // Interface of Shell32.dll
  //

  interface Shell32 extends Library {
    
    int MAX_PATH = 260;
    int CSIDL_LOCAL_APPDATA = 0x001c;
    int CSIDL_COMMON_APPDATA = 0x0023;
    int CSIDL_APPDATA = 0x001a;
    int CSIDL_PERSONAL = 0x0005;

    int SHGFP_TYPE_CURRENT = 0;
    int SHGFP_TYPE_DEFAULT = 1;

    int S_OK = 0;

    Shell32 INSTANCE = Native.loadLibrary(
        "shell32", Shell32.class, OPTIONS);
    
    // Signature on MSDN: 
    // HRESULT SHGetFolderPath(
    // HWND hwndOwner, int nFolder, HANDLE hToken, DWORD dwFlags,LPTSTR pszPath);
    int SHGetFolderPath(HWND hwndOwner, int nFolder, HANDLE hToken, int dwFlags, char[] pszPath);
  }

  public static String pszToString(char[] psz) {
    String result = new String(psz);
    int len = result.indexOf('\0');
    result = result.substring(0, len);
    return result;
  }
  
  public static String getMyDocumentsDir() {
    if (Platform.isWindows()) {
      char[] pszPath = new char[Shell32.MAX_PATH];
      int hResult = Shell32.INSTANCE.SHGetFolderPath(
          null, Shell32.CSIDL_PERSONAL, null, Shell32.SHGFP_TYPE_CURRENT, pszPath);
      if (hResult == Shell32.S_OK) {
        return pszToString(pszPath);
      }
    }
    return null;
  }
  
  /**
   * Returns the local application data folder of the current user, or null
   * if not on Windows or the lookup fails.
   */
  public static String getUserSpecificAppDataDir() {
    if (Platform.isWindows()) {
      HWND hwndOwner = null;
      int nFolder = 0x001c;
      HANDLE hToken = null;
      int dwFlags = 0; // SHGFP_TYPE_CURRENT: Open the folder that is the 
                       // current location for the user specified in the 
                       // hToken parameter. 
      char[] pszPath = new char[Shell32.MAX_PATH];
      int hResult = Shell32.INSTANCE.SHGetFolderPath(
          hwndOwner, nFolder, hToken, dwFlags, pszPath);
      if (hResult == 0) {
        String path = new String(pszPath);
        int len = path.indexOf('\0');
        path = path.substring(0, len);
        return path;
      }
    }
    return null;
  }

  /**
   * Returns the common application data folder for all users, or null
   * if the lookup fails. Off Windows it is ALLUSERSPROFILE's, the all-users
   * data folder the rest of the program uses (FileDirectoryManager).
   */
  public static String getAllUsersAppDataDir() {
    if (Platform.isWindows()) {
      HWND hwndOwner = null;
      int nFolder = 0x0023;
      HANDLE hToken = null;
      int dwFlags = 0; // SHGFP_TYPE_CURRENT: Open the folder that is the 
                       // current location for the user specified in the 
                       // hToken parameter. 
      char[] pszPath = new char[Shell32.MAX_PATH];
      int hResult = Shell32.INSTANCE.SHGetFolderPath(
          hwndOwner, nFolder, hToken, dwFlags, pszPath);
      if (hResult == 0) {
        String path = new String(pszPath);
        int len = path.indexOf('\0');
        path = path.substring(0, len);
        return path;
      }
    }
    return Platform.isWindows() ? null : System.getenv("ALLUSERSPROFILE");
  }

}
