package com.dravera.pas.platform.core.utils;

import com.dravera.pas.platform.core.PlatformCoreMessages;
import com.dravera.pas.platform.core.exception.PASException;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import org.eclipse.core.runtime.Assert;
import org.eclipse.core.runtime.Platform;
import org.eclipse.osgi.service.datalocation.Location;
import org.osgi.framework.Bundle;
import org.osgi.framework.BundleException;

/**
 * This class provides common static utility methods.
 */
public class Utils {

	/**
	 * Output pattern for formatDate: four-digit year, 24-hour clock and three-digit milliseconds,
	 * with parts separated by '-', ':' and '.'.
	 */
	public static final String datePattern = "yyyy-MM-dd HH:mm:ss.SSS";

	/**
	 * This method converts an object to byte array.
	 * 
	 * @param object
	 * @return
	 * @throws PASException 
	 */
	public static byte[] toBytes(Object object) throws PASException {
		ObjectOutputStream out = null;
		try {
			ByteArrayOutputStream byteStream = new ByteArrayOutputStream();
			out = new ObjectOutputStream(byteStream);
			out.writeObject(object);
			return (byteStream.toByteArray());
		} catch (IOException e) {
			ExceptionLogger.logException(e);
			ConsoleLogger.logError(PlatformCoreMessages.OBJECT_TO_BYTE_CONVERSION_ERR,
					e);
			throw new PASException(
					PlatformCoreMessages.OBJECT_TO_BYTE_CONVERSION_ERR, e);
		} finally {
			try {
				out.close();
			} catch (IOException e) {
				ExceptionLogger.logException(e);
				ConsoleLogger.logError(
						PlatformCoreMessages.OBJECT_TO_BYTE_CONVERSION_ERR, e);
				throw new PASException(
						PlatformCoreMessages.OBJECT_TO_BYTE_CONVERSION_ERR, e);
			}
		}
	}

	/**
	 * This method converts a byte Object to readable Object.
	 * 
	 * @param binaryData
	 * @return Object
	 * @throws PASException 
	 */
	public static Object toObject(byte[] binaryData) throws PASException {
		ObjectInputStream ois = null;

		// Null or empty input is not deserialized; the method then returns an empty String rather
		// than null.
		if (binaryData != null && binaryData.length != 0) {
			try {
				ois = new ObjectInputStream(new ByteArrayInputStream(binaryData));
				Object object = ois.readObject();
				return object;
			} catch (IOException e) {
				ExceptionLogger.logException(e);
				ConsoleLogger.logError(
						PlatformCoreMessages.BYTE_TO_OBJECT_CONVERSION_ERR, e);
				throw new PASException(
						PlatformCoreMessages.BYTE_TO_OBJECT_CONVERSION_ERR, e);
			} catch (ClassNotFoundException e) {
				ExceptionLogger.logException(e);
				ConsoleLogger.logError(
						PlatformCoreMessages.BYTE_TO_OBJECT_CONVERSION_ERR, e);
				throw new PASException(
						PlatformCoreMessages.BYTE_TO_OBJECT_CONVERSION_ERR, e);
			} finally {
				try {
					// the stream is null if the data had no valid stream header
					if (ois != null) {
						ois.close();
					}
				} catch (IOException e) {
					ExceptionLogger.logException(e);
					ConsoleLogger.logError(
							PlatformCoreMessages.BYTE_TO_OBJECT_CONVERSION_ERR, e);
					throw new PASException(
							PlatformCoreMessages.BYTE_TO_OBJECT_CONVERSION_ERR, e);
				}
			}
		}
		// Callers get "" for null or empty input, so a result of type String does not always mean
		// a String was serialized.
		return "";
	}

	/**
	 * Copies by serializing to memory and reading back, so every object in the graph must be
	 * Serializable or an IOException becomes a PASException. Shared references inside the graph
	 * stay shared in the copy. A null input gives null.
	 */
	public static Object deepCopy(Object oldObject) throws PASException {
		try {
			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			ObjectOutputStream oos = new ObjectOutputStream(bos);
			oos.writeObject(oldObject);
			// Pushes buffered bytes into bos before its array is taken.
			oos.flush();
			ByteArrayInputStream bin = new ByteArrayInputStream(bos.toByteArray());
			ObjectInputStream ois = new ObjectInputStream(bin);
			Object newObject = ois.readObject();
			oos.close();
			ois.close();
			return newObject;
		} catch (IOException e) {
			ExceptionLogger.logException(e);
			throw new PASException(PlatformCoreMessages.BYTE_TO_OBJECT_CONVERSION_ERR, e);
		} catch (ClassNotFoundException e) {
			ExceptionLogger.logException(e);
			throw new PASException(PlatformCoreMessages.BYTE_TO_OBJECT_CONVERSION_ERR, e);
		}
	}

	/**
	 * Deletes the directory with everything in it, on the calling thread (no progress dialog).
	 * 
	 * @return true when the directory is gone
	 */
	public static boolean removeDirectoryNonGUIThread(String path) {
		java.io.File directory = new java.io.File(path);
		java.io.File[] children = directory.listFiles();
		if (children != null) {
			for (java.io.File child : children) {
				if (child.isDirectory()) {
					removeDirectoryNonGUIThread(child.getPath());
				} else {
					child.delete();
				}
			}
		}
		return directory.delete() || !directory.exists();
	}

	/**
	 * A new SimpleDateFormat is built on every call because instances are not thread-safe. date
	 * must be a Date or a Number of milliseconds; DateFormat.format rejects other types with
	 * IllegalArgumentException.
	 */
	public static String formatDate(Object date) {
		String formattedDateStr = "";
		String locale = getCurrentLocale();
		DateFormat dateFormat = new SimpleDateFormat(datePattern, locale != null ? new Locale(locale) : Locale.getDefault());
		formattedDateStr = dateFormat.format(date);
		return formattedDateStr;
	}

	/**
	 * Cached after the first lookup. A null lookup result is not cached, so the lookup runs again
	 * on the next call.
	 */
	private static String currentLocale = null;

	/**
	 * Extracts the current locale.
	 * 
	 * @return current locale in String format.
	 */
	public static String getCurrentLocale() {
		if (currentLocale == null) {
			currentLocale = getLocale();
		}
		return currentLocale;
	}

	/**
	 * Extracts the current locale of pas installation and returns locale of the eclipse installation.
	 * 
	 * @return installation locale of the eclipse.
	 */
	private static String getLocale() {
		// Without an install location, the osgi.nl system property is the only source.
		Location configArea = Platform.getInstallLocation();
		if (configArea == null) {
			return System.getProperty("osgi.nl");
		}
		URL location = null;
		try {
			// Points at configuration/config.ini below the install location.
			location = new URL(configArea.getURL().toExternalForm() + "configuration" + File.separator + "config.ini");
		} catch (MalformedURLException e) {
			ExceptionLogger.logException(e);
			throw new RuntimeException(e);
		}
		String fileName = location.getFile();
		BufferedReader fileReader = null;
		boolean localeExists = false;
		String oneLineFromFile = null;
		try {
			File pasIni = new File(fileName);
			if (!pasIni.exists()) { // without a config.ini the system property is used
				return System.getProperty("osgi.nl");
			}
			fileReader = new BufferedReader(new FileReader(fileName));
			// The first line starting with "osgi.nl=", ignoring surrounding whitespace, is taken.
			while ((oneLineFromFile = fileReader.readLine()) != null) {
				if (oneLineFromFile.trim().startsWith("osgi.nl=")) {
					localeExists = true;
					break;
				}
			}
		} catch (IOException e) {
			ExceptionLogger.logException(e);
			throw new RuntimeException(e);
		} finally {
			if (fileReader != null) {
				try {
					fileReader.close();
				} catch (IOException e) {
					ExceptionLogger.logException(e);
					throw new RuntimeException(e);
				}
			}
		}
		// oneLineFromFile keeps the matching line only after the break; when no line matched it is
		// null, so the flag is checked first. The key's length is cut from the start: "osgi.nl=de"
		// gives "de".
		if (localeExists && oneLineFromFile.contains("osgi.nl=")) {
			return oneLineFromFile.trim().substring("osgi.nl=".length());
		}
		return System.getProperty("osgi.nl");
	}

	/**
	 * Starts the aspectj bundle only when pasaspects.xml exists in the install directory. A
	 * missing bundle raises a RuntimeException. A start failure is handed to
	 * ExceptionLogger.rethrow.
	 */
	public static void startWeaving() {
		File configFile = getConfigFile();
		if (configFile.exists()) {
			Bundle bundle = Platform.getBundle("com.dravera.pas.platform.aspectj");
			if (bundle == null) {
				throw new RuntimeException(
						"com.dravera.pas.platform.aspectj is not resolved. Make sure its in your target workspace");
			}
			try {
				bundle.start();
			} catch (BundleException e) {
				ExceptionLogger.rethrow(e);
			}
		}

	}

	private static File getConfigFile() {

		// Requires an install location; unlike getLocale, there is no fallback when it is null.
		String eclipseInstallPath = new File(Platform.getInstallLocation().getURL().getFile()).getAbsolutePath();
		File configFile = new File(eclipseInstallPath + File.separator + CONFIG_FILE);

		return configFile;
	}

	public static final String CONFIG_FILE = "pasaspects.xml";

	/**
	 * @param list1
	 * @param list2
	 * @return true is both the lists contain same elements else false.
	 */
	public static boolean equalsLists(List list1, List list2) {
		// Order is ignored, and null equals an empty list. Otherwise the sizes must match and
		// every element of each list must have an equals match in the other. Counts of duplicates
		// are not compared: [a, a, b] and [a, b, b] give true. A null element throws
		// NullPointerException in equals. Runtime grows with the product of the sizes.
		if (list1 == null && list2 == null) {
			return true;
		}
		if (list1 == null && list2 != null && list2.size() == 0
				|| (list1 != null && list1.size() == 0 && list2 == null)) {
			return true;
		}
		if (list1 == null && list2 != null) {
			return false;
		}
		if (list1 != null && list2 == null) {
			return false;
		}
		// Both lists are non-null from here on.
		int size = list2.size();
		if (list1.size() != size) {
			return false;
		}
		for (Iterator objects = list1.iterator(); objects.hasNext();) {
			Object o1 = objects.next();
			boolean found = false;
			for (Iterator objects2 = list2.iterator(); objects2.hasNext();) {
				Object o2 = objects2.next();
				if (o1.equals(o2)) {
					found = true;
				}
			}
			if (!found) {
				return false;
			}
		}
		for (Iterator objects = list2.iterator(); objects.hasNext();) {
			Object o1 = objects.next();
			boolean found = false;
			for (Iterator objects2 = list1.iterator(); objects2.hasNext();) {
				Object o2 = objects2.next();
				if (o1.equals(o2)) {
					found = true;
				}
			}
			if (!found) {
				return false;
			}
		}
		return true;
	}
	
	
	/**
	 *  @param obj object to be adapted
	 *  @param clz class to which object should be adaptable
	 *  @return true if obj is adaptable to class clz
	 */
	public static boolean adaptableTo(Object obj, Class clz) {
		if(obj == null || clz == null) {
			return false;
		}
		if(Platform.getAdapterManager().getAdapter(obj, clz) != null ) {
			return true;
		}
		return false;
	}
	
	/**
	 *  @param o  object to be adapted
	 *  @param clz class to which object should be adaptable
	 *  @return required adapted object or null in case no matching adapter is found
	 */
	public static <T> T adapt(Object o, Class<T> clz) {
		return Platform.getAdapterManager().getAdapter(o, clz);
	}
	
	public static <T> T adaptWithAssertion(Object o, Class<T> clz) {
		T adapter=adapt(o, clz);
		// Throws Assert's AssertionFailedException when no adapter is found.
		Assert.isNotNull(adapter);
		return adapter;
	}
	
	/**
	 *  An ease of use method to check whether Object o is adaptable to Class represented by className
	 *  @return true is object o is adaptable to class represten by className
	 */
	public static boolean adaptableTo(Object o, String className){
		try {
			// The class name is resolved with this class's loader. An unknown name is logged and
			// treated as not adaptable.
			return adaptableTo(o, Class.forName(className));
		} catch (ClassNotFoundException e) {
			ExceptionLogger.logException(e);
		}
		return false;
	}
	
	/**
	 *  An ease of use method to adapt object to java class represented by className
	 * 
	 */
	public static <T> T adapt(Object o, String className){
		try {
			// An unknown class name is logged and yields null, as does a missing adapter. The cast
			// to T is unchecked.
			return (T) Platform.getAdapterManager().getAdapter(o, Class.forName(className));
		} catch (ClassNotFoundException e) {
			ExceptionLogger.logException(e);
		}
		return null;
	}
}
