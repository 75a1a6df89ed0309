// Stand-in for org.snipecode.reg.RegUtil (Windows registry access, not served on Maven Central).
package org.snipecode.reg;

import java.util.HashMap;
import java.util.Map;

import com.sun.jna.Platform;
import com.sun.jna.platform.win32.Advapi32Util;
import com.sun.jna.platform.win32.WinReg;

/**
 * Reads the Windows registry. Keys are opened into int handles, as the Win32 calls do. Elsewhere
 * than on Windows no key is ever found.
 */
public final class RegUtil {

	/** The result code of a key or value that does not exist. */
	public static final int ERROR_FILE_NOT_FOUND = 2;

	public static final int ERROR_SUCCESS = 0;

	private static final int HKEY_CLASSES_ROOT = 0x80000000;
	private static final int HKEY_CURRENT_USER = 0x80000001;
	private static final int HKEY_LOCAL_MACHINE = 0x80000002;
	private static final int HKEY_USERS = 0x80000003;

	private static final Map<Integer, Object[]> openKeys = new HashMap<Integer, Object[]>();
	private static int nextHandle = 1;

	private RegUtil() {
	}

	/**
	 * Opens a key below a root key (0x80000002 is HKEY_LOCAL_MACHINE).
	 * 
	 * @return { handle, error code }: the handle is 0 and the code ERROR_FILE_NOT_FOUND when the
	 *         key does not exist
	 */
	public static synchronized int[] RegCreateKeyEx(int hKey, String subKey) {
		WinReg.HKEY root = rootKey(hKey);
		String path = subKey.endsWith("\\") ? subKey.substring(0, subKey.length() - 1) : subKey;
		if (root == null || !Platform.isWindows() || !Advapi32Util.registryKeyExists(root, path)) {
			return new int[] { 0, ERROR_FILE_NOT_FOUND };
		}
		int handle = nextHandle++;
		openKeys.put(handle, new Object[] { root, path });
		return new int[] { handle, ERROR_SUCCESS };
	}

	/**
	 * @return the value as NUL-terminated bytes, or null when the handle or the value does not exist
	 */
	public static synchronized byte[] RegQueryValueEx(int hKey, String valueName) {
		Object[] key = openKeys.get(hKey);
		if (key == null || !Advapi32Util.registryValueExists((WinReg.HKEY) key[0], (String) key[1], valueName)) {
			return null;
		}
		String value = String.valueOf(Advapi32Util.registryGetValue((WinReg.HKEY) key[0], (String) key[1], valueName));
		return (value + '\0').getBytes();
	}

	private static WinReg.HKEY rootKey(int hKey) {
		switch (hKey) {
		case HKEY_CLASSES_ROOT:
			return WinReg.HKEY_CLASSES_ROOT;
		case HKEY_CURRENT_USER:
			return WinReg.HKEY_CURRENT_USER;
		case HKEY_LOCAL_MACHINE:
			return WinReg.HKEY_LOCAL_MACHINE;
		case HKEY_USERS:
			return WinReg.HKEY_USERS;
		default:
			return null;
		}
	}
}
