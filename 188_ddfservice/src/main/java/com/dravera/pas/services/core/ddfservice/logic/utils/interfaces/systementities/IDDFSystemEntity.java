package com.dravera.pas.services.core.ddfservice.logic.utils.interfaces.systementities;

import com.dravera.pas.services.core.ddfservice.logic.utils.interfaces.onlinecommands.IDDFBasic_online_service;
import com.dravera.pas.services.core.ddfservice.model.jaxb.DDFType;
import com.dravera.pas.services.core.ddfservice.model.jaxb.DocConverterInfoType;
import com.dravera.pas.services.core.ddfservice.model.jaxb.SystemPartType;

/**
 * Common contract that every entity-specific interface extends. A method added here must be
 * implemented by every system entity.
 */
public interface IDDFSystemEntity {

	/*
	 * Returns the System entities name
	 */
	String getSystemEntityName();

	/*
	 * Returns the specific System Entity as a whole
	 */
	SystemPartType getSystemEntity(DDFType ddf);

	/*
	 * Returns the Phase the system entity is in
	 */
	int getPhase(DDFType ddf);

	/*
	 * Returns the order number in boot up phase
	 */
	int getBootUpOrderNumber(DDFType ddf);

	/*
	 * Indicates whether the system entity is in a boot up group
	 */
	boolean isInBootUpGroup(DDFType ddf);

	/*
	 * Returns the order number of the group the system entity is in Command group Variation point
	 */
	int getComGroupOrder(DDFType ddf);

	/*
	 * Indicates if the system entity is in a group Command group Variation point Utility
	 */
	boolean isInComGroup(DDFType ddf);

	/*
	 * Return default entity cycle time
	 */
	int getDefaultEntityCycleTime(DDFType ddf, String entityName);

	/*
	 * Return Minimum time for entity cycle time
	 */
	int getMinimumEntityCycleTime(DDFType ddf, String entityName);

	/*
	 * Return the Maximum time for entity cycle time
	 */
	int getMaximumEntityCycleTime(DDFType ddf, String entityName);

	/*
	 * Return the Minimum for entity multiplier
	 */
	int getMinimumCycleMultiplier(DDFType ddf, String entityName);

	/*
	 * Return the Maximum for entity multiplier
	 */
	int getMaximumCycleMultiplier(DDFType ddf, String entityName);

	/*
	 * Return Maximum task cycle time
	 */
	int getMaximumTaskCycleTime(DDFType ddf, String entityName);

	/*
	 * Return Minimum task cycle time
	 */
	int getMinimumTaskCycleTime(DDFType ddf, String entityName);

	/*
	 * Return the Maximum number of input assemblies
	 */
	int getMaxNbrInputAssemblies(DDFType ddf, String entityName);

	/*
	 * Return the Maximum number of output assemblies
	 */
	int getMaxNbrOutputAssemblies(DDFType ddf, String entityName);

	/*
	 * Return the Minimum for network cycle multiplier
	 */
	int getMinEthipCycleMultiplier(DDFType ddf, String entityName);

	/*
	 * Return the Maximum for network cycle multiplier
	 */
	int getMaxEthipCycleMultiplier(DDFType ddf, String entityName);

	/*
	 * Return the Minimum Supported RPI
	 */
	int getMinSupportedRpi(DDFType ddf, String entityName);
	
	/**
	 * Returns the converter plugin name for a specific file extension for this system entity
	 * @param fileExtension The file extension for which the specific converter name should be returned
	 * @return The name of the converter supported by this system entity or NULL, if this extension is not supported
	 */
	String getDocumentConverter(DDFType ddf, String entityName, String fileExtension);

	/**
	 * Returns the converter information for this system entity
	 * @return List of converter information or Null, if there is no converters supported by this system entity
	 */
	DocConverterInfoType getDocumentConverterInfo(DDFType ddf, String entityName);
	
	/**
	 * The channel count and the channel names come from separate calls on the same DDF.
	 */
	int getNumberOfChannelsOnEntity(DDFType ddf);
	
	String[] getNameOfChannelsOnEntity(DDFType ddf);
	
	/**
	 * Takes only the DDF and no capability name, so the answer covers this entity as a whole.
	 */
	boolean isCapabilitySupported(DDFType ddf);
	
	/*
     * This method will return the supported commands interface which will include the commands that are configured 
     * in the Edif file
     */
    IDDFBasic_online_service getOnlineService(DDFType ddfLoaded, String serviceName);
    
    /**
     * Typed as Enum<?> so that each entity can return its own command enum. The concrete enum type
     * is known only at runtime.
     */
    Enum<?>[] getAllOnlineCommands(DDFType ddf);
}
