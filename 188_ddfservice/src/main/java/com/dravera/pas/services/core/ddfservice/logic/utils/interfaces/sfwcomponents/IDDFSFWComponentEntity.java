package com.dravera.pas.services.core.ddfservice.logic.utils.interfaces.sfwcomponents;

import com.dravera.pas.services.core.ddfservice.model.jaxb.DDFType;
import com.dravera.pas.services.core.ddfservice.model.jaxb.DocConverterInfoType;

/**
 * Interface for handling the DDF entries of a software (SFW) component such as the event broker
 */
public interface IDDFSFWComponentEntity {

	/*
	 * Returns the component's name
	 */
	String getComponentName();

	int getBootUpOrderNumber(DDFType ddf);

	boolean isInBootUpGroup(DDFType ddf);

	int getComGroupOrder(DDFType ddf);

	boolean isInComGroup(DDFType ddf);

	/**
	 * @return the converter name for the document type on the channel, or null
	 */
	String getDocumentConverter(DDFType ddf, String documentType, String channelId);

	/**
	 * @return the converter information of the document type, or null
	 */
	DocConverterInfoType getDocumentConverterInfo(DDFType ddf, String documentType);

	/**
	 * Indicates whether the component is in the DDF
	 */
	boolean isCapabilitySupported(DDFType ddf);
}
