package com.dravera.pas.librarymanagement.migration;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.Path;

/**
 * Brings library elements to a library format: a zipped element being imported, and the elements
 * of a project's library (the R2 library in ProjectLibrary below the project folder) when a
 * project is migrated. An element is a folder holding element.xml at its root.
 */
public class LibraryMigrationUtil {

	private static final String ELEMENT_DESCRIPTOR = "element.xml"; //$NON-NLS-1$

	private static final String PROJECT_LIBRARY_FOLDER = "ProjectLibrary"; //$NON-NLS-1$

	private static final String TEMP_PREFIX = "libmigration"; //$NON-NLS-1$

	private LibraryMigrationUtil() {
	}

	/**
	 * @return a new empty directory in the temporary folder; the caller deletes it
	 */
	public static File createTempDirectory() throws IOException {
		return Files.createTempDirectory(TEMP_PREFIX).toFile();
	}

	/**
	 * Deletes the directory with everything in it. A missing directory is ignored.
	 */
	public static void deleteDirectory(File dir) {
		File[] children = dir.listFiles();
		if (children != null) {
			for (File child : children) {
				deleteDirectory(child);
			}
		}
		dir.delete();
	}

	/**
	 * Extracts a zipped library element into a new temporary directory.
	 * 
	 * @return the directory holding the element's files
	 * @throws IOException
	 *             if the file can't be read, or an entry would lie outside the directory
	 */
	public static IPath unzipElement(IPath elementZip) throws IOException {
		File dir = createTempDirectory();
		String base = dir.getCanonicalPath() + File.separator;
		try (ZipFile zip = new ZipFile(elementZip.toFile())) {
			Enumeration<? extends ZipEntry> entries = zip.entries();
			while (entries.hasMoreElements()) {
				ZipEntry entry = entries.nextElement();
				File target = new File(dir, entry.getName());
				if (!(target.getCanonicalPath() + File.separator).startsWith(base)) {
					throw new IOException("Zip entry outside of target location: " + entry.getName()); //$NON-NLS-1$
				}
				if (entry.isDirectory()) {
					target.mkdirs();
					continue;
				}
				target.getParentFile().mkdirs();
				try (InputStream in = zip.getInputStream(entry)) {
					Files.copy(in, target.toPath(), StandardCopyOption.REPLACE_EXISTING);
				}
			}
		} catch (IOException e) {
			deleteDirectory(dir);
			throw e;
		}
		return Path.fromOSString(dir.getAbsolutePath());
	}

	/**
	 * @return the format of the element in the given folder
	 */
	public static LibraryMigrationVersion testLibraryElementVersion(IPath elementFolder) {
		if (elementFolder.append(ELEMENT_DESCRIPTOR).toFile().isFile()) {
			return LibraryMigrationVersion.VERSION_LATEST;
		}
		return LibraryMigrationVersion.VERSION_UNKNOWN;
	}

	/**
	 * Writes the element of folder from, in the given format, to folder to.
	 * 
	 * @return false when the element's format is not known, or the given format is not one an
	 *         element can be written in; nothing is written then
	 */
	public static boolean migrateLibraryElement(IPath from, IPath to, LibraryMigrationVersion version)
			throws IOException {
		if (version != LibraryMigrationVersion.VERSION_LATEST
				|| testLibraryElementVersion(from) != LibraryMigrationVersion.VERSION_LATEST) {
			return false;
		}
		copy(from.toFile(), to.toFile());
		return true;
	}

	/**
	 * Brings each element of the project's library to the given format. A project without a
	 * project library has nothing to migrate. This release knows no format but the latest, so an
	 * element in any other format can't be migrated.
	 * 
	 * @param projectPath
	 *            the project folder
	 * @return false when an element of the library can't be migrated; the library is left as it was
	 */
	public static boolean migrateProjectLibrary(IPath projectPath, LibraryMigrationVersion version)
			throws IOException {
		File[] elements = projectPath.append(PROJECT_LIBRARY_FOLDER).toFile().listFiles(File::isDirectory);
		if (elements == null) {
			return true;
		}
		for (File element : elements) {
			if (testLibraryElementVersion(Path.fromOSString(element.getAbsolutePath())) != version) {
				return false;
			}
		}
		return true;
	}

	private static void copy(File from, File to) throws IOException {
		if (from.isDirectory()) {
			to.mkdirs();
			for (String child : from.list()) {
				copy(new File(from, child), new File(to, child));
			}
		} else {
			Files.copy(from.toPath(), to.toPath(), StandardCopyOption.REPLACE_EXISTING);
		}
	}
}
