package com.dravera.pas.sspbuildsystem.logic.converter;

import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Arrays;

/**
 * Compares a document's XML file of this build with the one of the previous build, which the
 * build keeps in the project's bin_backup folder under the same name.
 */
public class XmlCompareUtils {

	private static final String DIR_BIN_BACKUP = "bin_backup"; //$NON-NLS-1$

	private XmlCompareUtils() {
	}

	/**
	 * @return false only when the previous build's file exists and has the same content
	 */
	public static boolean hasFileChanged(String xmlFileNameWithLocation) {
		IPasProject project = PlatformLogicPlugin.getProjectManager().getActivePasProject();
		if (project == null) {
			return true;
		}
		File newFile = new File(xmlFileNameWithLocation);
		File oldFile;
		try {
			oldFile = new File(project.getFolder(DIR_BIN_BACKUP).getLocation().toOSString(), newFile.getName());
		} catch (RuntimeException e) {
			// no backup folder (the project's getFolder throws): every document counts as changed
			return true;
		}
		if (!oldFile.isFile()) {
			return true;
		}
		try {
			return !Arrays.equals(Files.readAllBytes(newFile.toPath()), Files.readAllBytes(oldFile.toPath()));
		} catch (IOException e) {
			PlatformCorePlugin.getLogger(XmlCompareUtils.class).error(e.getMessage(), e);
			return true;
		}
	}
}
