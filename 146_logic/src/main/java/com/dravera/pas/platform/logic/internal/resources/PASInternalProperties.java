package com.dravera.pas.platform.logic.internal.resources;

import java.io.File;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IFolder;

/**
 * This class defines the path to the internal properties inside the PAS CC project
 */
public class PASInternalProperties {

	private final static String PATH_TO_NONCRC = "\\src\\NonCRC\\"; //$NON-NLS-1$
	/**
	 * The file name of the old internal properties file
	 */
	public static final String OLD_INTERNAL_PROPS_FILE = "internalProps.properties"; //$NON-NLS-1$

	/**
	 * The file name of the new internal properties file
	 */
	public static final String INTERNAL_PROPS_FILE = "internalProps.platform"; //$NON-NLS-1$

	/**
	 * @param project the PAS project to find the file name with
	 * @param nonCRCfolder the folder to search in
	 * @return a file named exactly <b>internalProps.platform</b> in the given folder if the project is an application-project<br>
	 *         a file named exactly <b>internalProps.properties</b> in the given folder if the project is a library project
	 */
	public static IFile getInternalPropertiesFile(PasProject project, IFolder nonCRCfolder) {

		// The library project always gets internalProps.properties and every other project always
		// gets internalProps.platform, whether or not the file exists.
		IFile propsFile = getLibraryInternalPropertiesFile(project, nonCRCfolder);
		if (propsFile == null) {
			// for all applications that are not libraries use the internalProps.platform file.
			propsFile = nonCRCfolder.getFile(INTERNAL_PROPS_FILE);
		}

		return propsFile;
	}

	/**
	 * Return the internalProps.properties for the library project in the PAS Platform Library.
	 * 
	 * @param project The PAS project.
	 * @param nonCRCfolder The NonCRC Folder
	 * @return If the given project is a library project return the internalProps.properties file.
	 */
	private static IFile getLibraryInternalPropertiesFile(PasProject project, IFolder nonCRCfolder) {
		// if you have a library project you must take the old properties file
		if ("com-pilz-pas-platform-library".equals(project.getName())) { //$NON-NLS-1$
			// The library is recognised only by this exact project name.
			return nonCRCfolder.getFile(OLD_INTERNAL_PROPS_FILE);
		}
		return null;

	}

	/**
	 * @param project the PAS project to find the file name with
	 * @param nonCRCfolder the folder to search in
	 * @return a file name of the internalProps.platform file an existing file in the given folder if it exists for a platform application-project<br>
	 *         a file name of the internalProps.properties file an existing file in the given folder if it exists<br>
	 *         else a file name of the internalProps.platform in the given folder <br>
	 *         for linked or copy reference projects.
	 */
	public static IFile getInternalPropertiesFileForLinkedProject(PasProject project, IFolder nonCRCfolder) {

		// Unlike getInternalPropertiesFile, a non-library project falls back to
		// internalProps.properties when internalProps.platform does not exist. If neither exists,
		// the returned handle names internalProps.properties.
		IFile propsFile = getLibraryInternalPropertiesFile(project, nonCRCfolder);

		if (propsFile == null) {
			// check first the internalProps.platform file and use it as default
			propsFile = nonCRCfolder.getFile(INTERNAL_PROPS_FILE);
			if (propsFile.exists()) {
				// if the file exists then use it
				return propsFile;
			}
			// if not use the internalProps.properties file for projects which are not libraries
			propsFile = nonCRCfolder.getFile(OLD_INTERNAL_PROPS_FILE);
		}

		return propsFile;

	}

    /**
     * The order here is the reverse of getInternalPropertiesFileForLinkedProject:
     * internalProps.properties is preferred, and internalProps.platform is returned when it is
     * missing, even if that file does not exist either. For example, "C:\ws\P" gives
     * "C:\ws\P\src\NonCRC\internalProps.properties".
     */
    public static File getProjectProperties(final String projectPath) {
        // for all applications that are not libraries use the internalProps.properties file as default
        final File propertiesFile = new File(projectPath
                + PATH_TO_NONCRC + OLD_INTERNAL_PROPS_FILE);
        if (propertiesFile.exists()) {
            // if the file exists then use it
            return propertiesFile;
        }
        // for all applications that are not libraries use the internalProps.platform  
        final File platformFile = new File(projectPath
                + PATH_TO_NONCRC + INTERNAL_PROPS_FILE);
        return platformFile;

    }

}
