package com.dravera.pas.librarymanagement.internal;

import com.dravera.pas.platform.core.utils.ExceptionLogger;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.NullProgressMonitor;

/**
 * A handler for zipped PAS library element files. A valid file contains an
 * element.xml file entry at its root.
 * 
 */
public class ZippedLibraryElementUtil {
	/**
	 * One progress unit is reserved for the validity check in extract, matching the extra unit
	 * counted by calculateWork.
	 */
	private static final int VALIDATION_WORK = 1;
	
	/**
	 * Extracts the given entry below the given location.
	 * Creates all directories including all parents.
	 * 
	 * @param location
	 * @param zipFile
	 * @param entry
	 * @throws IOException
	 */
	private static void extractEntry(IPath location, ZipFile zipFile, ZipEntry entry) throws IOException {
		IPath entryPath = location.append(entry.getName());

		// Reject entries that would be written outside the target location
		String baseDir = new File(location.toOSString()).getCanonicalPath();
		String targetPath = new File(entryPath.toOSString()).getCanonicalPath();
		// The base directory itself is accepted, for a root entry. Otherwise the target must lie
		// below it. The check runs before any directory or file is created.
		if (!targetPath.equals(baseDir) && !targetPath.startsWith(baseDir + File.separator)) {
			throw new IOException("Zip entry outside of target location: " + entry.getName());
		}

		if (entry.isDirectory()) {
			new File(entryPath.toOSString()).mkdirs();
		} else {
			// Parent directories are created first because an entry may come without separate
			// directory entries.
			new File(entryPath.removeLastSegments(1).toOSString()).mkdirs();
			InputStream inStream = zipFile.getInputStream(entry);

			File outFile = new File(entryPath.toOSString());
			if (!outFile.exists())
				outFile.createNewFile();

			OutputStream outStream;
			outStream = new FileOutputStream(outFile);
			try {
				byte[] bytes = new byte[512];
				int readBytes = inStream.read(bytes);
				while (readBytes > 0) {
					outStream.write(bytes, 0, readBytes);
					readBytes = inStream.read(bytes);
				}
			} finally {
				inStream.close();
				outStream.close();
			}
		}

	}
	
	/**
	 * Validates the standard PAS library element zip file.
	 * 
	 * @param zip
	 * @return true if the zip file is a valid zipped library element
	 */
	private static boolean isValid(ZipFile zip) {
		// element.xml must be a file entry at the archive root. A directory entry of that name
		// makes the archive invalid.
		ZipEntry metadata = zip.getEntry("element.xml");
		ZipEntry dirEntry = zip.getEntry("element.xml/");
		if (metadata != null && dirEntry == null)
			return true;
		return false;
	}
	
	/**
	 * Calculates the amount of work required to extract the entire zip file's
	 * contents. 
	 * @param element
	 * @return -1 if the element doesn't exist or it's not a valid file.
	 */
	public static int calculateWork(IPath element) {
		String osPath = element.toOSString();
		File file = new File(osPath);
		
		if (!file.exists() || !file.isFile())
			return -1;
		
		ZipFile zipFile = null;
		
		try {
			zipFile = new ZipFile(file);
			// The total is one unit per entry plus the validation unit. For example, 10 entries
			// give 11, which is exactly what extract reports via worked.
			return zipFile.size() + VALIDATION_WORK;
		} catch (IOException e) {
			ExceptionLogger.logException(e);
		}
		finally {
			if (zipFile != null)
				try {
					zipFile.close();
				} catch (IOException e) {
					ExceptionLogger.logException(e);
				}
		}
		// -1 also covers an unreadable zip. Callers must check for it before starting a progress
		// task.
		return -1;
	}

	/**
	 * Extracts the zipped element to the given location using the provided progress
	 * monitor.
	 * 
	 * @param element
	 * @param location
	 * @param monitor
	 * @return true if the zipped element could successfully be extracted
	 * @throws IOException 
	 */
	public static boolean extract(IPath element, IPath location, IProgressMonitor monitor) throws IOException {
		if (monitor == null)
			monitor = new NullProgressMonitor();
		
		String osPath = element.toOSString();
		File file = new File(osPath);
		
		if (!file.exists() || !file.isFile())
			return false;
		
		// A non-zip file makes this throw IOException instead of returning false.
		ZipFile zipFile = new ZipFile(file);
		
		try {
			if (!isValid(zipFile))
				return false;
			
			monitor.worked(VALIDATION_WORK);
			
			Enumeration<? extends ZipEntry> entries = zipFile.entries();
			// Cancellation stops after the current entry. Entries already written stay on disk,
			// and the method still returns true.
			while (!monitor.isCanceled() && entries.hasMoreElements()) {
				ZipEntry entry = entries.nextElement();
				
				monitor.subTask("Extracting \"" + entry.getName() + "\"");
				extractEntry(location, zipFile, entry);
				monitor.worked(1);
			}
		}
		finally {
			zipFile.close();
		}
		
		return true;
	}
}
