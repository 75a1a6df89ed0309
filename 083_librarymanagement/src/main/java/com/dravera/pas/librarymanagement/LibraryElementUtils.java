package com.dravera.pas.librarymanagement;

import com.dravera.pas.librarymanagement.internal.LibraryElementStructureManagement;
import com.dravera.pas.librarymanagement.internal.ZippedLibraryElementUtil;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.core.utils.Utils;
import com.dravera.pas.platform.core.version.BuildVersionUtil;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.interaspect.interfaceModel.Safetytype;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.util.HashSet;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.commons.io.input.BOMInputStream;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.widgets.Display;

/**
 * LibraryElementUtils collects several utils methods needed to deal with the library management model
 * which is used for interaspect.
 *
 */
public class LibraryElementUtils {

	/**
	 * The String which represents the "Fail-Safe" state of an element.
	 */
	public static final String SAFETYSTATE_SAFE = "FS";

	/**
	 * The String which represents the "Fail-Safe" and "Standard" state of an element.
	 */
	public static final String SAFETYSTATE_SAFEANDSTANDARD = "FS_ST";

	/**
	 * The String which represents the "Standard" state of an element.
	 */
	public static final String SAFETYSTATE_STANDARD = "ST";
	
	/**
	 * The String which is used as separator of a list of metadata.
	 */
	public static final String METADATA_SEPARATOR = ",";
	
	/**
	 * The String which is used for an entry in metadata if a metadata assignment is necessary.
	 */
	public static final String METADATA_ASSIGNMENT = "=";

	/**
	 * The String which is used for element metadata to determine if an element contains
	 * real variables.
	 */
	public static final String METADATA_ST_REAL = "st_real";
	
	/**
	 * The String which is used for element metadata to determine that an element has a
	 * get_checksum function.
	 */
	public static final String METADATA_GET_CHECKSUM = "get_checksum";
	
	/**
	 * The number of jobs for loading a model.
	 */
	private static final int MODEL_LOADING_WORK = 2;

	/**
	 * The internal names of the elements which should not be visible to the user.
	 */
	private static HashSet<String> elementsToHideFromUser;

	static
	{
		// Names are matched exactly and case-sensitively by isUserVisibleElement. Any name not
		// listed here is shown to the user.
		String[] elementsToHide = {
				"FS_I_ABS_SSI_SPLITTER",
				"FS_I_AI_SPLITTER",
				"FS_I_INC_SPLITTER",
				"FS_O_INC_MERGER",
				"ST_I_ABS_SSI_SPLITTER",
				"ST_I_AI_SPLITTER",
				"ST_I_INC_SPLITTER",
				"ST_I_SER_SPLITTER",
				"ST_O_AO_MERGER",
				"ST_O_INC_MERGER",
				"ST_O_SER_MERGER",
				"FS_O_DO_MERGER",
				"ST_O_INC_24V_MERGER",
				"FS_O_FCU_MERGER",
				"FS_O_PVM_MERGER",
				"ST_O_DO_MERGER",
				"FS_I_DI_SPLITTER",
				"FS_I_FCU_SPLITTER",
				"FS_I_PVM_MEASUREMENT_SPLITTER",
				"ST_I_DI_SPLITTER",
				"ST_I_THERMO_SPLITTER",
				"FS_I_FAU_PROTECTION_FIELD_SIZE_SPLITTER",
				"FS_I_FAU_SENSOR_INFO_SPLITTER",
				"FS_I_FAU_SENSOR_STATE_SPLITTER",
				"FS_I_FAU_SIGNALS_SPLITTER",
				"FS_I_FAU_FAST_SHUTDOWN_TRIGGERED_SPLITTER",
				"FS_O_FAU_MERGER",
				"GetMsTickCounter"
		};
		
		elementsToHideFromUser = new HashSet<String>();
		for(String elementToHide : elementsToHide)
			elementsToHideFromUser.add(elementToHide);
		
	}
	
	/**
	 * Gets the current minimum pas system version from {@link BuildVersionUtil#getVersionNumber()}
	 * and optionally replaces the revision with 0.
	 * @param majorAndMinorOnly
	 * 		true if only the major and minor version is wanted and
	 * 		false if the whole version string should be returned
	 * @return
	 * 		the current minimum pas versions, never null, maybe empty
	 */
	public static String getMinPASVersion(boolean majorAndMinorOnly) {
		String version = BuildVersionUtil.getVersionNumber();
		
		// The version must be exactly "v" followed by three numeric parts, e.g. "v1.4.2". Any
		// prefix, suffix or fourth part makes matches() fail, and the method returns an empty
		// string.
		Pattern p = Pattern.compile("v([0-9]+)\\.([0-9]+)\\.([0-9]+)");
		Matcher m = p.matcher(version);
		
		if(!m.matches())
			return "";
		
		String majorVersion = m.group(1);
		String minorVersion = m.group(2);
		// With majorAndMinorOnly, "v1.4.2" yields "1.4.0"; otherwise it yields "1.4.2". The
		// leading "v" is always dropped.
		String revision = majorAndMinorOnly ? "0" : m.group(3);
		
		return majorVersion + "." + minorVersion + "." + revision;
	}

	/**
	 * Translate the safety state of an <code>LibraryElement</code>
	 * to the appropriate {@link Safetytype}.
	 *
	 * @param element
	 *     to get the safety type
	 * @return
	 *     The appropriate <code>Safetytype</code> of the <code>element</code>
	 */
	public static Safetytype getSafetyTypeOfElement(LibraryElement element) {
		// A null element, or a null or unknown safety state, falls through to STANDARD.
		if (element != null) {
			if (SAFETYSTATE_SAFE.equals(element.getSafetyState())) {
				return Safetytype.SAFE;
			} else if (SAFETYSTATE_SAFEANDSTANDARD.equals(element.getSafetyState())) {
				return Safetytype.SAFEANDSTANDARD;
			}
		}
		return Safetytype.STANDARD;
	}

	/**
	 * The safety state a library element of this POU gets: the inverse of
	 * {@link #getSafetyTypeOfElement(LibraryElement)}.
	 */
	public static String getSafetyType(IMInterface pou) {
		if (pou.getSafetytype() == Safetytype.SAFE) {
			return SAFETYSTATE_SAFE;
		} else if (pou.getSafetytype() == Safetytype.SAFEANDSTANDARD) {
			return SAFETYSTATE_SAFEANDSTANDARD;
		}
		return SAFETYSTATE_STANDARD;
	}

	/**
	 * Checks whether the given <code>LibraryElement</code> contains a real variable or not. The distinction
	 * is made by searching the metadata of the element for the tag {@link #METADATA_ST_REAL}, representing
	 * real variables.
	 *
	 * @param element
	 * the <code>LibraryElement</code> to check.
	 *
	 * @return
	 * <code>true</code> if the <code>LibraryElement</code> contains a real variable, <code>false</code> otherwise.
	 */
	public static boolean containsRealVars(LibraryElement element) {
		return containsMetadataTag(element, METADATA_ST_REAL);
	}

	/**
	 * Takes <code>element</code> and searches in it's metadata for a given <code>tagToFind</code>.
	 *
	 * @param element
	 * the element to take the metadata from
	 * @param tagToFind
	 * the tag to search for
	 *
	 * @return
	 * <code>true</code> if the metadata contains the <code>tagToFind</code>, otherwise <code>false</code>.
	 */
	public static boolean containsMetadataTag(LibraryElement element, String tagToFind) {
		String metadata = element.getMetadata();

		if (metadata == null || metadata.isEmpty()) {
			// no metadata -> definitely not
			return false;
		}

		// Tags are compared whole and unchanged, with no trimming. "a, st_real" does not match
		// "st_real", and an assigned entry such as "st_real=1" does not match the bare tag.
		String[] tags = metadata.split(METADATA_SEPARATOR);
		for (String tag : tags) {
			// search the metadata for the tag
			if (tag.equals(tagToFind)) {
				return true;
			}
		}

		// no tag found
		return false;
	}

	/**
	 * Compares the installed pas version ({@link #getMinPASVersion(boolean)}) with the one given at library element
	 *
	 * @param elementMinPasVersion
	 *            the minimum pas version string of an element (can be null or empty)
	 * @return true, if the current pas version is bigger or equal the current element version again<br>
	 *         false, else<br>
	 *         if elementVersion is <code>null</code> or empty, true will be returned
	 *
	 * @throws
	 *         Exception if minimum pas version not exists or cannot be compared (number of parts not equal)
	 */
	public static boolean isPASVersionOkayForElement(String elementMinPasVersion) throws Exception {
		// An element without a version requirement is accepted before the system version is read,
		// so this path never throws.
		if (elementMinPasVersion == null || elementMinPasVersion.isEmpty()) {
			return true;
		}

		String systemMinPASVersion = getMinPASVersion(false);

		if(systemMinPASVersion.isEmpty()) {
			throw new Exception("Where is the system minimum pas version?");
		}
		
		// Both sides must have exactly three dot-separated parts, so "1.4" throws. A non-numeric
		// part makes Integer.parseInt throw NumberFormatException.
		String[] systemParts = systemMinPASVersion.split("\\.");
		String[] elementParts = elementMinPasVersion.split("\\.");

		if (systemParts.length != 3 || elementParts.length != 3)
			throw new Exception("Number of parts do not match in system and library element");

			// Parts are compared numerically from major to revision, and the first difference
			// decides. System 1.10.0 against element 1.9.5 returns true at the minor part, which a
			// plain string comparison would get wrong. Equal versions return true.
			for (int i = 0; i < 3; i++) {
				int systemVersion = Integer.parseInt(systemParts[i]);
				int elementVersion = Integer.parseInt(elementParts[i]);

				if (systemVersion < elementVersion)
					return false;
				if (systemVersion > elementVersion)
					return true;
			}

			return true;
	}

	/**
	 * Checks if an element should be visible to the user.
	 * @param name
	 * 		the internal name of the element to check
	 * @return
	 * 		true if the element is visible to the user, otherwise false
	 */
	public static boolean isUserVisibleElement(String name) {
		// A null name is not in the set and counts as visible.
		return !elementsToHideFromUser.contains(name);
	}

	/**
	 * Returns a path to a free random temporary element location
	 * Use this location only as a temporary folder!
	 *
	 * @return the <code>LibraryManagement</code> plugin's temporary state location
	 */
	public static IPath getTemporaryElementLocation() {
		// This needs the plugin instance to be set by start or setInstanceForOFITests, because
		// getDefault() returns null otherwise.
		IPath location = LibraryManagement.getDefault().getStateLocation();
		return location.append(ResourcesUtil.randomResourceName());
	}

	/**
	 * Reads a library element from a zip file.
	 *
	 * @param zipPath
	 *     The path to a zipped <code>LibraryElement</code>
	 * @param monitor
	 *     if provided this monitor would be used for observation
	 *
	 * @return The <code>LibraryElement</code> which was extracted from the zip file,
	 *         <code>null</code> if there were any problems.
	 * @throws IOException
	 *     in case there are problems reading files
	 */
	@SuppressWarnings("javadoc")
	public static LibraryElement loadElement(IPath zipPath, IProgressMonitor monitor) throws IOException {
		return loadElement(zipPath, monitor, getTemporaryElementLocation());
	}

	/**
	 * Reads a library element from a zip file.
	 *
	 * @param zipPath
	 *     The path to a zipped <code>LibraryElement</code>
	 * @param monitor
	 *     if provided this monitor would be used for observation
	 * @param extractLocation
	 *     the location where the element should be extracted to. NOTE the files will be extracted
	 *     into this directory, no sub folder will be created. The caller is responsible to clean up
	 *     the extracted files.
	 *
	 * @return The <code>LibraryElement</code> which was extracted from the zip file,
	 *         <code>null</code> if there were any problems.
	 * @throws IOException
	 *     in case there are problems reading files
	 */
	@SuppressWarnings("javadoc")
	public static LibraryElement loadElement(IPath zipPath, IProgressMonitor monitor, IPath extractLocation) throws IOException{
		return loadElement(zipPath, monitor, extractLocation, true);
	}

	/**
	 * Getting the ElementLocation Type
	 * @param element
	 *    the library element
	 * @return
	 *    the element location type, {@link ElementLocationType#UNDEFINED} if none can be determined
	 */
	public static ElementLocationType getElementLocationType(LibraryElement element) {
		// 1. Branch: the element carries its location type
		if (element.getElementLocationType() != null && element.getElementLocationType() != ElementLocationType.UNDEFINED)
			return element.getElementLocationType();
		else
		{
			// 2. Branch: derive the type from the element location
			ElementLocationType type = ElementLocationType.get(element.getElementlocation());
			// No mapping
			if (type == null)
				return ElementLocationType.UNDEFINED;
			else
				return type;
		}
	}

	/**
	 * Reads a library element from a zip file. If the element must be encrypted but is not,
	 * an error dialog is shown and <code>null</code> is returned.
	 *
	 * @param zipPath
	 *     The path to a zipped <code>LibraryElement</code>
	 * @param monitor
	 *     if provided this monitor would be used for observation
	 * @param extractLocation
	 *     the location where the element should be extracted to. NOTE the files will be extracted
	 *     into this directory, no sub folder will be created. The caller is responsible to clean up
	 *     the extracted files.
	 * @param mustBeEncrypted
	 *     an element must be encrypted (true) or not (false)
	 *
	 * @return The <code>LibraryElement</code> which was extracted from the zip file,
	 *         <code>null</code> if there were any problems.
	 * @throws IOException
	 *     in case there are problems reading files
	 */
	@SuppressWarnings("javadoc")
	public static LibraryElement loadElement(IPath zipPath, IProgressMonitor monitor, IPath extractLocation, boolean mustBeEncrypted) throws IOException {
		// A null monitor is replaced so that the calls below need no null checks.
		if (monitor == null) {
			monitor = new NullProgressMonitor();
		}

		File file = null;
		String osPath = zipPath.toOSString();
		file = new File(osPath);

		LibraryElement result = null;
		// A missing path returns null without starting or reporting any progress.
		if(file.exists()) {
			if (file.isFile()) {
				// extract library element and load library element
				int extractWork = ZippedLibraryElementUtil.calculateWork(zipPath);
				// Total work is the extraction work plus MODEL_LOADING_WORK (2), which is reported
				// once loading is done.
				monitor.beginTask("Loading library element...", extractWork + MODEL_LOADING_WORK);
				boolean extracted = ZippedLibraryElementUtil.extract(zipPath, extractLocation, monitor);
				// The encryption check reads element.xml directly inside extractLocation, so it
				// has to come after extraction.
				boolean encrypted = isEncrypted(extractLocation.append(LibraryManagement.ELEMENT_METADATA_FILE).toOSString());
				if(mustBeEncrypted && !encrypted)
				{
					// Display.getCurrent() returns null off the UI thread, so this branch has to
					// run on the UI thread.
					MessageDialog.openError(Display.getCurrent().getActiveShell(), "PAS4000", "The library element is not encrypted , please encrypt the library element : "+zipPath);
					return null;
				}
				// The detected encryption state, not mustBeEncrypted, is passed on, so an
				// encrypted element loads as encrypted even when encryption is not required.
				if (extracted) {
					result = LibraryElementStructureManagement.loadElement(extractLocation, encrypted);
				}
			}
			else {
				// A directory is loaded in place without extraction, and here the required flag,
				// not a detected state, is passed on.
				result = LibraryElementStructureManagement.loadElement(zipPath, mustBeEncrypted);
			}

			monitor.worked(MODEL_LOADING_WORK);
		}

		return result;
	}

	/**
	 * Treats the element file as not encrypted if a line contains a plain "toolInterfaceName";
	 * otherwise (also if the file cannot be read) it is considered encrypted.
	 */
	@SuppressWarnings("javadoc")
	public static boolean isEncrypted(String newLocation)
	{
		BufferedReader buf=null;
		FileReader reader=null;
		try {
			reader = new FileReader(newLocation);
			buf=new BufferedReader(reader);

			String line=null;
			int pos;

			while ((line=buf.readLine())!=null) {
				pos=line.indexOf("toolInterfaceName");
				if (pos>-1) {
					return false;
				}
			}
		} catch (FileNotFoundException e1) {
			ExceptionLogger.logException(e1);
			e1.printStackTrace();
		} catch (IOException e) {
			ExceptionLogger.logException(e);
			e.printStackTrace();
		}finally {
			try {
				if (buf!=null) {
					buf.close();
				}
				if (reader!=null) {
					reader.close();
				}
			} catch (IOException e) {
				ExceptionLogger.logException(e);
				e.printStackTrace();
			}
		}
		return true;
	}
	
	@SuppressWarnings("javadoc")
	public static void copyFile(IPath oldPath, IPath newPath)
	{
		copyFile(oldPath.toOSString(), newPath.toOSString());
	}


	@SuppressWarnings("javadoc")
	public static void copyFile(String oldLocation, String newLocation)
	{
		InputStream in=null;
		OutputStream out=null;
		try {
			in=new FileInputStream(oldLocation);
			out=new FileOutputStream(newLocation);
			// Copies in 1024-byte chunks until read returns -1. Errors are logged and not
			// rethrown, so the caller gets no signal either way.
			byte[] buf=new byte[1024];
			int len;
			while ((len=in.read(buf))>=0) {
				if (len>0) {
				out.write(buf, 0, len);
				}
			}
			in.close();
			out.close();
		} catch (FileNotFoundException e) {
			ExceptionLogger.logException(e);
			e.printStackTrace();
		} catch (IOException e) {
			ExceptionLogger.logException(e);
			e.printStackTrace();
		}finally {
			try {
				if (in!=null) {
					in.close();
				}
				if (out!=null) {
					out.close();
				}
			} catch (IOException e) {
				ExceptionLogger.logException(e);
				e.printStackTrace();
			}
		}
	}
	
	/**
	 * @param elementPath
	 * 		the IPath of the xml file.
	 * @return
	 * 		the new ToolInterfaceName of a library element.
	 */
	public static String setToolInterfaceName(IPath elementPath) {
		//Get current locale
		String locale = Utils.getCurrentLocale();
		String language = (locale != null ? locale : Locale.getDefault().toString()).toLowerCase();
		// Only the language part of the locale is used, so "de_DE" becomes "de".
		if (language.contains("_")) {
			language = language.split("_")[0];
		}
		//Check if a locale text file exists, if not, use the english one
		String localeTextFilePath = "resources/element_resources_" + language + ".txt";
		//Get root path
		if (elementPath != null) {
			// Resources are looked up next to the element file. For .../elem/element.xml the file
			// is .../elem/resources/element_resources_de.txt, with the _en file as fallback. If
			// neither exists the result is an empty string.
			IPath rootpath = elementPath.removeLastSegments(1);

			//Read text file relative to the root path
			if (rootpath != null) {
				IPath resourcePath = rootpath.append(localeTextFilePath);
				if (resourcePath.toFile().exists() == false) {
					//If there is no text file, read alternative english text file
					resourcePath = rootpath.append("resources/element_resources_en.txt");
					if (resourcePath.toFile().exists() == false) {
						//No file found --> return
						return "";
					}
				}
				
				return readTextFilePath(resourcePath);
			}
		}
		return "";
	}
	
	/**
	 * read the text file  
	 * @param textFilePath
	 * 		the IPath of the text file
	 * @return
	 * 		the content of the text file
	 */
	private static String readTextFilePath(IPath textFilePath) {
		BOMInputStream bis = null;
		try {
			// BOMInputStream drops a leading UTF-8 byte order mark, which would otherwise stick to
			// the start of the first line.
			bis = new BOMInputStream(new FileInputStream(textFilePath.toFile()));
			return readTextFilePath(bis);
		} catch (Exception e) {
			ExceptionLogger.logException(e);
			e.printStackTrace();
			return "";
		} finally {
			try {
				if (bis != null) {
					bis.close();
				}
			} catch (IOException e) {
				ExceptionLogger.logException(e);
				e.printStackTrace();
			}
		}
	}
	
	/**
	 * Parse the text file from a input stream
	 * @param is
	 * 		the input stream
	 * @return
	 * 		the trimmed value after the first "=" of the first line
	 */
	private static String readTextFilePath(InputStream is) {
		BufferedReader reader = null;
		InputStreamReader iReader = null;
		try {
			iReader = new InputStreamReader(is, "utf-8");
			reader = new BufferedReader(iReader);
			// Only the first line is read. "name = Safety Gate" yields "Safety Gate"; a line
			// without "=" gives pos -1, so the whole trimmed line is returned.
			String line = reader.readLine();
			int pos = line.indexOf("=");
			return line.substring(pos + 1).trim();
		} catch (FileNotFoundException e1) {
			ExceptionLogger.logException(e1);
			e1.printStackTrace();
		} catch (IOException e) {
			ExceptionLogger.logException(e);
			e.printStackTrace();
		} finally {
			try {
				// Closing the InputStreamReader also closes the stream it wraps, so only the
				// outermost existing wrapper is closed.
				if (iReader != null)
					iReader.close();
				else if (reader != null)
					reader.close();
				else if (is != null)
					is.close();
			} catch (IOException e) {
				ExceptionLogger.logException(e);
				e.printStackTrace();
			}
		}
		return "";
	}

}
