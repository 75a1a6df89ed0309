package com.dravera.pas.sspbuildsystem.document.build.properties;

import com.dravera.pas.sspbuildsystem.document.build.properties.internal.BuildProperties;

/**
 * Keeps the download and build properties of a project in its buildProperties.xml file. The
 * getters answer null when the file is missing or cannot be read.
 */
public interface IBuildPropertiesPersistanceManager {

	void saveBuildProperties(String deviceName, String documentDistributionList, String buildCRC, String projectCRC);

	void saveBuildProperties(BuildProperties buildProperties);

	BuildProperties getBuildProperties();

	String getDeviceName();

	String getDocumentDistributionList();

	String getBuildCRC();

	String getProjectCRC();
}
