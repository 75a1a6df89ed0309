package com.dravera.pas.services.core.ddfservice.logic.utils;

import com.dravera.pas.services.core.ddfservice.logic.utils.interfaces.sfwcomponents.IDDFSFWComponentEntity;
import com.dravera.pas.services.core.ddfservice.logic.utils.interfaces.systementities.IDDFSystemEntity;
import com.dravera.pas.services.core.ddfservice.logic.utils.sfwcomponents.DataBrokerSFWComponentUtils;
import com.dravera.pas.services.core.ddfservice.logic.utils.sfwcomponents.DeviceManagerSFWComponentUtils;
import com.dravera.pas.services.core.ddfservice.logic.utils.sfwcomponents.EventBrokerSFWComponentUtils;
import com.dravera.pas.services.core.ddfservice.logic.utils.systementities.DiagnosticRtSystemEntityUtils;
import com.dravera.pas.services.core.ddfservice.logic.utils.systementities.DiagnosticSrvSystemEntityUtils;
import com.dravera.pas.services.core.ddfservice.logic.utils.systementities.EthipAdapterSystemEntityUtils;
import com.dravera.pas.services.core.ddfservice.logic.utils.systementities.FSPLCGatewaySystemEntityUtils;
import com.dravera.pas.services.core.ddfservice.logic.utils.systementities.FSPLCRuntimeSystemEntityUtils;
import com.dravera.pas.services.core.ddfservice.logic.utils.systementities.FSSimuIOEntityUtils;
import com.dravera.pas.services.core.ddfservice.logic.utils.systementities.ModbusTcpUdpSystemEntityUtils;
import com.dravera.pas.services.core.ddfservice.logic.utils.systementities.ModulebusSystemEntityUtils;
import com.dravera.pas.services.core.ddfservice.logic.utils.systementities.NetworkManagerFSSystemEntityUtils;
import com.dravera.pas.services.core.ddfservice.logic.utils.systementities.NetworkManagerSTSystemEntityUtils;
import com.dravera.pas.services.core.ddfservice.logic.utils.systementities.NwmIccSystemFSEntityUtils;
import com.dravera.pas.services.core.ddfservice.logic.utils.systementities.NwmIccSystemSTEntityUtils;
import com.dravera.pas.services.core.ddfservice.logic.utils.systementities.OPCServerSystemEntityUtils;
import com.dravera.pas.services.core.ddfservice.logic.utils.systementities.ProfibusSlaveSystemEntityUtils;
import com.dravera.pas.services.core.ddfservice.logic.utils.systementities.ProfisafeSlaveSystemEntityUtils;
import com.dravera.pas.services.core.ddfservice.logic.utils.systementities.ProjectServerSystemEntityUtils;
import com.dravera.pas.services.core.ddfservice.logic.utils.systementities.STPLCGatewaySystemEntityUtils;
import com.dravera.pas.services.core.ddfservice.logic.utils.systementities.STPLCRuntimeSystemEntityUtils;
import com.dravera.pas.services.core.ddfservice.logic.utils.systementities.STSimuIOEntityUtils;
import com.dravera.pas.services.core.ddfservice.logic.utils.systementities.VisuSystemEntityUtils;
import com.dravera.pas.services.core.ddfservice.model.jaxb.DDFType;

import java.util.ArrayList;
import java.util.List;

/**
 * Entry point that maps an entity name to the system-entity or SFW-component helper for a
 * configuration. The single instance is created lazily on the first getInstance() call and shared
 * after that.
 */
public class SystemEntityUtils {
	private static SystemEntityUtils instance = null;
	
	public static SystemEntityUtils getInstance(){
		if(instance == null){
			instance = new SystemEntityUtils();
		}
		return instance;
	}
	
	/**
	 * System entities are searched first and SFW components only if none matches. A name matching
	 * both resolves to the system entity. The result is 0 when neither matches.
	 */
	public int getBootUpOrderNumber(DDFType configuration, String entityType){
		
		int bootupOrderNumber = 0;
				
		//Step 1: Check to see if the incoming entityType is a system entity
		IDDFSystemEntity abstractSystemEntity = getSystemEntity(configuration, entityType);
		
		if(abstractSystemEntity != null){
			bootupOrderNumber = abstractSystemEntity.getBootUpOrderNumber(configuration);
		}
		else{
			//Step 2: Since it isn't a system entity, now we will check to see if the incoming entityType is a SFW Component
			IDDFSFWComponentEntity abstractSFWComponent = getSFWComponentEntity(configuration, entityType);
			
			if(abstractSFWComponent != null)
			{
				bootupOrderNumber = abstractSFWComponent.getBootUpOrderNumber(configuration);
			}
		}//end of the sfw component else section
		
		
		
		
		return bootupOrderNumber;
	}
	
	/**
	 * Uses the same lookup order as getBootUpOrderNumber and returns false when the name matches
	 * nothing.
	 */
	public boolean isInBootUpGroup(DDFType configuration, String entityType){
		
		boolean isInBootupGroup = false;
				
		//Step 1: Check to see if the incoming entityType is a system entity
		IDDFSystemEntity abstractSystemEntity = getSystemEntity(configuration, entityType);
		
		if(abstractSystemEntity != null){
			isInBootupGroup = abstractSystemEntity.isInBootUpGroup(configuration);
		}
		else{
			//Step 2: Since it isn't a system entity, now we will check to see if the incoming entityType is a SFW Component
			IDDFSFWComponentEntity abstractSFWComponent = getSFWComponentEntity(configuration, entityType);
			
			if(abstractSFWComponent != null)
			{
				isInBootupGroup = abstractSFWComponent.isInBootUpGroup(configuration);
			}
		}//end of the sfw component else section
		
		
		
		
		return isInBootupGroup;
	}
	
	/**
	 * Uses the same lookup order; 0 means no system entity or SFW component has this name.
	 */
	public int getComGroupOrder(DDFType configuration, String entityType){
		
		int comGroupOrder = 0;
				
		//Step 1: Check to see if the incoming entityType is a system entity
		IDDFSystemEntity abstractSystemEntity = getSystemEntity(configuration, entityType);
		
		if(abstractSystemEntity != null){
			comGroupOrder = abstractSystemEntity.getComGroupOrder(configuration);
		}
		else{
			//Step 2: Since it isn't a system entity, now we will check to see if the incoming entityType is a SFW Component
			IDDFSFWComponentEntity abstractSFWComponent = getSFWComponentEntity(configuration, entityType);
			
			if(abstractSFWComponent != null)
			{
				comGroupOrder = abstractSFWComponent.getComGroupOrder(configuration);
			}
		}//end of the sfw component else section
		
		
		
		
		return comGroupOrder;
	}
	
	/**
	 * Uses the same lookup order; false when the name matches nothing.
	 */
	public boolean isInComGroup(DDFType configuration, String entityType){
		
		boolean isInComGroup = false;
				
		//Step 1: Check to see if the incoming entityType is a system entity
		IDDFSystemEntity abstractSystemEntity = getSystemEntity(configuration, entityType);
		
		if(abstractSystemEntity != null){
			isInComGroup = abstractSystemEntity.isInComGroup(configuration);
		}
		else{
			//Step 2: Since it isn't a system entity, now we will check to see if the incoming entityType is a SFW Component
			IDDFSFWComponentEntity abstractSFWComponent = getSFWComponentEntity(configuration, entityType);
			
			if(abstractSFWComponent != null)
			{
				isInComGroup = abstractSFWComponent.isInComGroup(configuration);
			}
		}//end of the sfw component else section
		
		
		
		
		return isInComGroup;
	}
	
	/**
	 * Returns "" when neither lookup finds the entity. Otherwise it returns whatever the matched
	 * helper gives for documentType and channelId.
	 */
	public String getDocumentConverter(DDFType configuration, String entityType, String documentType, String channelId){
		
		String documentConverterName = "";
				
		//Step 1: Check to see if the incoming entityType is a system entity
		IDDFSystemEntity abstractSystemEntity = getSystemEntity(configuration, entityType);
		
		if(abstractSystemEntity != null){
			documentConverterName = abstractSystemEntity.getDocumentConverter(configuration, documentType, channelId);
		}
		else{
			//Step 2: Since it isn't a system entity, now we will check to see if the incoming entityType is a SFW Component
			IDDFSFWComponentEntity abstractSFWComponent = getSFWComponentEntity(configuration, entityType);
			if(abstractSFWComponent != null)
			{
				documentConverterName = abstractSFWComponent.getDocumentConverter(configuration, documentType, channelId);
			}
		}//end of the sfw component else section

		
		return documentConverterName;
	}
	
	/**
	 * Returns "" when nothing matches. When an entity is found, the converter info for
	 * documentType is dereferenced without a null check.
	 */
	public String getDocumentConverterVersion(DDFType configuration, String entityType, String documentType){
		
		String documentConverterVersion = "";
				
		//Step 1: Check to see if the incoming entityType is a system entity
		IDDFSystemEntity abstractSystemEntity = getSystemEntity(configuration, entityType);
		
		if(abstractSystemEntity != null){
			documentConverterVersion = abstractSystemEntity.getDocumentConverterInfo(configuration, documentType).getDocumentVersion();
		}
		else{
			//Step 2: Since it isn't a system entity, now we will check to see if the incoming entityType is a SFW Component
			IDDFSFWComponentEntity abstractSFWComponent = getSFWComponentEntity(configuration, entityType);
			if(abstractSFWComponent != null)
			{
				documentConverterVersion = abstractSFWComponent.getDocumentConverterInfo(configuration, documentType).getDocumentVersion();
			}
		}//end of the sfw component else section

		
		return documentConverterVersion;
	}
	
	/**
	 * Returns an empty list for a null configuration or one missing general file info or the
	 * platform-specific part. getSystemEntity does not apply these guards.
	 */
	public List<IDDFSystemEntity> getSystemEntities(DDFType configuration){
		
		List<IDDFSystemEntity> listOfSystemEntities = new ArrayList<IDDFSystemEntity>();
		
		if(configuration!=null && configuration.getGeneralFileInfo()!=null && configuration.getPlatformSpecificPart()!=null)
		{
			listOfSystemEntities.addAll(getSystemEntityTypes(configuration));
		}
		
		return listOfSystemEntities;
	}


	/**
	 * Matching is exact and case-sensitive, and the first hit in getSystemEntityTypes order wins.
	 * An empty name never matches and yields null; a null name throws NullPointerException at
	 * isEmpty().
	 */
	public IDDFSystemEntity getSystemEntity(DDFType configuration, String entityName){
		
		IDDFSystemEntity systemEntity = null;
		
		List<IDDFSystemEntity> listOfEntities = getSystemEntityTypes(configuration);
		
		for(IDDFSystemEntity entity : listOfEntities)
		{
			String abstractEntityName = entity.getSystemEntityName();
			// Every entity's getSystemEntityName() must be non-null, because equals is called on
			// it.
			if( (!entityName.isEmpty()) && (abstractEntityName.equals(entityName)) )
			{
				systemEntity = entity;
				break;
			}
		}
		
		return systemEntity;
	}
	
	
	/**
	 * Matching ignores case, unlike getSystemEntity. A null name matches nothing and returns null,
	 * because equalsIgnoreCase(null) is false.
	 */
	public IDDFSFWComponentEntity getSFWComponentEntity(DDFType configuration, String componentName){
		IDDFSFWComponentEntity sfwComponent = null;
		
		List<IDDFSFWComponentEntity> listOfSFWComponent = getSFWComponentTypes(configuration);
		for(IDDFSFWComponentEntity abstractComponent : listOfSFWComponent)
		{
			if(abstractComponent.getComponentName().equalsIgnoreCase(componentName))
			{
				sfwComponent = abstractComponent;
				break;
			}
		}
		
		return sfwComponent;
	}
	
	/**
	 * List order sets lookup precedence for getSystemEntity. Each entry is added only if that
	 * helper reports the capability in this configuration, so the list can be empty.
	 */
	protected List<IDDFSystemEntity> getSystemEntityTypes(DDFType configuration){
		
		List<IDDFSystemEntity> listOfSystemEntity = new ArrayList<IDDFSystemEntity>();
		
		//step: check if there is a network manager fs or network manager st in the file
		if(NetworkManagerFSSystemEntityUtils.getInstance().isCapabilitySupported(configuration)){
			listOfSystemEntity.add(NetworkManagerFSSystemEntityUtils.getInstance());
		}else if(NetworkManagerSTSystemEntityUtils.getInstance().isCapabilitySupported(configuration)){
			listOfSystemEntity.add(NetworkManagerSTSystemEntityUtils.getInstance());
		}
		
		//step: check if there is a module bus in the file
		if(ModulebusSystemEntityUtils.getInstance().isCapabilitySupported(configuration)){
			listOfSystemEntity.add(ModulebusSystemEntityUtils.getInstance());
		}
		
		//step: check if there is a st plc gateway system entity in the file
		if(STPLCGatewaySystemEntityUtils.getInstance().isCapabilitySupported(configuration)){
			listOfSystemEntity.add(STPLCGatewaySystemEntityUtils.getInstance());
		}
		
		//step: check if there is a fs plc gateway system entity in the file
		if(FSPLCGatewaySystemEntityUtils.getInstance().isCapabilitySupported(configuration)){
			listOfSystemEntity.add(FSPLCGatewaySystemEntityUtils.getInstance());
		}
		
		//step: check if there is a st plc runtime system entity in the file
		if(STPLCRuntimeSystemEntityUtils.getInstance().isCapabilitySupported(configuration)){
			listOfSystemEntity.add(STPLCRuntimeSystemEntityUtils.getInstance());
		}
		
		//step: check if there is a fs plc runtime system entity in the file
		if(FSPLCRuntimeSystemEntityUtils.getInstance().isCapabilitySupported(configuration)){
			listOfSystemEntity.add(FSPLCRuntimeSystemEntityUtils.getInstance());
		}
		
		//step: check if there is a project server system entity in the file
		if(ProjectServerSystemEntityUtils.getInstance().isCapabilitySupported(configuration)){
			listOfSystemEntity.add(ProjectServerSystemEntityUtils.getInstance());
		}
		
		//step: check if there is a nwm icc fs or nwm icc st system entity in the file
		if(NwmIccSystemSTEntityUtils.getInstance().isCapabilitySupported(configuration)){
			listOfSystemEntity.add(NwmIccSystemSTEntityUtils.getInstance());
		}else if(NwmIccSystemFSEntityUtils.getInstance().isCapabilitySupported(configuration)){
			listOfSystemEntity.add(NwmIccSystemFSEntityUtils.getInstance());
		}
		
		//step: check if there is a diagnostic rt system entity in the file
		if(DiagnosticRtSystemEntityUtils.getInstance().isCapabilitySupported(configuration)){
			listOfSystemEntity.add(DiagnosticRtSystemEntityUtils.getInstance());
		}
		
		//step: check if there is a diagnostic srv system entity in the file
		if(DiagnosticSrvSystemEntityUtils.getInstance().isCapabilitySupported(configuration)){
			listOfSystemEntity.add(DiagnosticSrvSystemEntityUtils.getInstance());
		}
		
		//step: check if there is a modbus tcpudp system entity in the file
		if(ModbusTcpUdpSystemEntityUtils.getInstance().isCapabilitySupported(configuration)){
			listOfSystemEntity.add(ModbusTcpUdpSystemEntityUtils.getInstance());
		}
		
		//step: check if there is a fssimuio system entity in the file
		if(FSSimuIOEntityUtils.getInstance().isCapabilitySupported(configuration)){
			listOfSystemEntity.add(FSSimuIOEntityUtils.getInstance());
		}
		
		//step: check if there is a opcserver system entity in the file
		if(OPCServerSystemEntityUtils.getInstance().isCapabilitySupported(configuration)){
			listOfSystemEntity.add(OPCServerSystemEntityUtils.getInstance());
		}
		
		//step: check if there is a profisafe slave system entity in the file
		if(ProfisafeSlaveSystemEntityUtils.getInstance().isCapabilitySupported(configuration)){
			listOfSystemEntity.add(ProfisafeSlaveSystemEntityUtils.getInstance());
		}
		
		//step: check if there is a profibus slave system entity in the file
		if(ProfibusSlaveSystemEntityUtils.getInstance().isCapabilitySupported(configuration)){
			listOfSystemEntity.add(ProfibusSlaveSystemEntityUtils.getInstance());
		}
		
		//step: check if there is a stsimuio system entity in the file
		if(STSimuIOEntityUtils.getInstance().isCapabilitySupported(configuration)){
			listOfSystemEntity.add(STSimuIOEntityUtils.getInstance());
		}
		
		//step: check if there is a ethipadapter system entity in the file
		if(EthipAdapterSystemEntityUtils.getInstance().isCapabilitySupported(configuration)){
			listOfSystemEntity.add(EthipAdapterSystemEntityUtils.getInstance());
		}
		
		//step: check if there is a visu system entity in the file
		if(VisuSystemEntityUtils.getInstance().isCapabilitySupported(configuration)){
			listOfSystemEntity.add(VisuSystemEntityUtils.getInstance());
		}
		
		return listOfSystemEntity;
	}
	
	/**
	 * Only three component helpers exist, in the order Event Broker, Device Manager, Data Broker.
	 * They are consulted only after no system entity matched.
	 */
	protected List<IDDFSFWComponentEntity> getSFWComponentTypes(DDFType configuration){

		List<IDDFSFWComponentEntity> listOfSFWComponent = new ArrayList<IDDFSFWComponentEntity>();
		
		//step: check if there is a event broker in the file
		if(EventBrokerSFWComponentUtils.getInstance().isCapabilitySupported(configuration)){
			listOfSFWComponent.add(EventBrokerSFWComponentUtils.getInstance());
		}
		
		//step: check if there is a device manager in the file
		if(DeviceManagerSFWComponentUtils.getInstance().isCapabilitySupported(configuration)){
			listOfSFWComponent.add(DeviceManagerSFWComponentUtils.getInstance());
		}
		
		//step: check if there is a data broker in the file
		if(DataBrokerSFWComponentUtils.getInstance().isCapabilitySupported(configuration)){
			listOfSFWComponent.add(DataBrokerSFWComponentUtils.getInstance());
		}
		
		return listOfSFWComponent;
	}
}
