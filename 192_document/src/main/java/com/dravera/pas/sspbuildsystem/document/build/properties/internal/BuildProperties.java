/*
 * JAXB binds the four fields directly (field access) to the elements DeviceName,
 * DocumentDistributionList, BuildCRC and ProjectCRC, written in that order. The getters and
 * setters only read and write the fields. A property whose element is missing from the file reads
 * back as null.
 */
package com.dravera.pas.sspbuildsystem.document.build.properties.internal;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * The download and build properties of a project.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "BuildProperties", propOrder = { "deviceName", "documentDistributionList", "buildCRC", "projectCRC" })
public class BuildProperties {

	@XmlElement(name = "DeviceName")
	protected String deviceName;
	@XmlElement(name = "DocumentDistributionList")
	protected String documentDistributionList;
	@XmlElement(name = "BuildCRC")
	protected String buildCRC;
	@XmlElement(name = "ProjectCRC")
	protected String projectCRC;

	public String getDeviceName() {
		return deviceName;
	}

	public void setDeviceName(String value) {
		this.deviceName = value;
	}

	public String getDocumentDistributionList() {
		return documentDistributionList;
	}

	public void setDocumentDistributionList(String value) {
		this.documentDistributionList = value;
	}

	public String getBuildCRC() {
		return buildCRC;
	}

	public void setBuildCRC(String value) {
		this.buildCRC = value;
	}

	public String getProjectCRC() {
		return projectCRC;
	}

	public void setProjectCRC(String value) {
		this.projectCRC = value;
	}
}
