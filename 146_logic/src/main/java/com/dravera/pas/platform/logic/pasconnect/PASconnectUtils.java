package com.dravera.pas.platform.logic.pasconnect;

import com.dravera.pas.platform.logic.internal.PASMessages;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logic.resources.IPasProject.Prop;
import com.dravera.pas.platform.logicaladdress.model.Link;

import java.io.File;

import org.eclipse.osgi.util.NLS;

/**
 * The PASconnect settings of a project, kept in its project properties: whether it is a
 * PASconnect sub project, the PASconnect version and the exchange folder where PASconnect puts
 * the file it exports for the project.
 */
public class PASconnectUtils {

	/** The exchange folder used when a project names none. */
	public static final String DEFAULT_PASCONNECT_EXCHANGE_FOLDER = System.getProperty("user.home") + File.separator //$NON-NLS-1$
			+ "PASconnectExchange"; //$NON-NLS-1$

	/** The extension of the file PASconnect exports for a project. */
	public static final String PASCONNECT_FILE_EXTENSION = ".xml"; //$NON-NLS-1$

	/** The link that stands for the PASconnect side of a mapping whose partner is not known yet. */
	private static final Link DUMMY_LINK = new Link("PASconnectDummy", "pasconnect"); //$NON-NLS-1$ //$NON-NLS-2$

	private PASconnectUtils() {
	}

	public static boolean isPASconnectSubProject(IPasProject project) {
		return Prop.VAL_TRUE.equals(project.getProperty(Prop.PASCONNECT_SUBPROJECT));
	}

	public static void setPASconnectSubProject(IPasProject project, boolean partOfPASconnect) {
		project.setProperty(Prop.PASCONNECT_SUBPROJECT, partOfPASconnect ? Prop.VAL_TRUE : Prop.VAL_FALSE);
	}

	/**
	 * @return the PASconnect version of the project, or the empty string
	 */
	public static String getPASconnectVersion(IPasProject project) {
		return project.getProperty(Prop.PASCONNECT_VERSION);
	}

	/**
	 * @param version the version, or null to remove it
	 */
	public static void setPASconnectVersion(IPasProject project, String version) {
		project.setProperty(Prop.PASCONNECT_VERSION, version);
	}

	/**
	 * @return the exchange folder of the project, or the default folder when it names none
	 */
	public static String getPASconnectExchangeFolder(IPasProject project) {
		String folder = project.getProperty(Prop.PASCONNECT_EXCHANGE_FOLDER);
		return folder.isEmpty() ? DEFAULT_PASCONNECT_EXCHANGE_FOLDER : folder;
	}

	public static void setPASconnectExchangeFolder(IPasProject project, String folder) {
		project.setProperty(Prop.PASCONNECT_EXCHANGE_FOLDER, folder);
	}

	/**
	 * @return true when the project keeps PASconnect location information
	 */
	public static boolean isPASconnectLocationInfo(IPasProject project) {
		return Prop.VAL_TRUE.equals(project.getProperty(Prop.PASCONNECT_LOCATION_INFORMATION));
	}

	/**
	 * @param propertyName the name of a {@link Prop}
	 */
	public static String getPASconnectProperty(IPasProject project, String propertyName) {
		return project.getProperty(Prop.valueOf(propertyName));
	}

	/**
	 * @param propertyName the name of a {@link Prop}
	 */
	public static void removePASconnectProperty(IPasProject project, String propertyName) {
		project.setProperty(Prop.valueOf(propertyName), null);
	}

	/**
	 * The file PASconnect exports for the project into the exchange folder: the project name with
	 * the extension {@value #PASCONNECT_FILE_EXTENSION}.
	 * 
	 * @throws PASconnectException when the exchange folder is missing or cannot be read
	 */
	public static File getFileExportedByPASConnect(IPasProject project) throws PASconnectException {
		File folder = new File(getPASconnectExchangeFolder(project));
		if (!folder.isDirectory() || !folder.canRead()) {
			throw new PASconnectException(NLS.bind(PASMessages.PASconnect_ExchangeFolder_Missing_NoAccess, folder.getPath()));
		}
		return new File(folder, project.getName() + PASCONNECT_FILE_EXTENSION);
	}

	/**
	 * The copy of the PASconnect file that the project keeps in its NonCRC folder.
	 */
	public static File getPASconnectFileInPAS(IPasProject project) {
		return new File(project.getProjectDirectory() + File.separator + IPasProject.DIR_SRC + File.separator + "NonCRC", //$NON-NLS-1$
				project.getName() + PASCONNECT_FILE_EXTENSION);
	}

	/**
	 * @return the link standing for a PASconnect partner that is not known yet
	 */
	public static Link getDummyLink() {
		return DUMMY_LINK;
	}

	public static boolean isDummyPasConnectLink(Link link) {
		return DUMMY_LINK.equals(link);
	}
}
