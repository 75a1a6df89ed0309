/*
 * Entity subtype that adds a configuration document name and a list of per-channel information.
 */
package com.dravera.pas.sspbuildsystem.model;

import org.eclipse.emf.common.util.EList;

public interface ISFWEntity extends IEntity {
	String getConfigurationDocumentName();
	void setConfigurationDocumentName(String configurationDocumentName);
	
	EList<ChannelInformation> getChannelInformation();
}
