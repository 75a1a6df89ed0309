/*
 * Builds a device's runtime data broker from an XML configuration document. The public entry point
 * creates a DataBroker, attaches it to the device and then fills it. When the configuration is
 * flagged FS, productions and consumptions are first gathered from the device's task entities.
 * Dependencies and consumption mappings are read after that, because both resolve XML names
 * against those gathered lists. While reading, names and indices of FS items are appended in a
 * fixed order to a per-call text buffer.
 */
package com.dravera.pas.sspbuildsystem.safetylooplogic.db;

import com.dravera.pas.services.core.logic.SystemEntityNames;
import com.dravera.pas.sspbuildsystem.model.Consumption;
import com.dravera.pas.sspbuildsystem.model.Fsst;
import com.dravera.pas.sspbuildsystem.model.ISystemEntity;
import com.dravera.pas.sspbuildsystem.model.PilzDevice;
import com.dravera.pas.sspbuildsystem.model.Production;
import com.dravera.pas.sspbuildsystem.model.SSPSystemEntity;
import com.dravera.pas.sspbuildsystem.model.Task;
import com.dravera.pas.sspbuildsystem.model.db.ConsumptionMapping;
import com.dravera.pas.sspbuildsystem.model.db.ConsumptionMappingElement;
import com.dravera.pas.sspbuildsystem.model.db.ConsumptionMappingElementProductionElement;
import com.dravera.pas.sspbuildsystem.model.db.ConsumptionProductionDependency;
import com.dravera.pas.sspbuildsystem.model.db.DBFactory;
import com.dravera.pas.sspbuildsystem.model.db.DataBroker;
import com.dravera.ssp.xmlmodel.com.config.db.CONSUMPTIONMAPPINGLIST;
import com.dravera.ssp.xmlmodel.com.config.db.CONSUMPTIONMAPPINGLIST.ConsumptionMapping.ListOfConsumptionElements.ConsumptionElement;
import com.dravera.ssp.xmlmodel.com.config.db.CONSUMPTIONMAPPINGLIST.ConsumptionMapping.ListOfConsumptionElements.ConsumptionElement.ProductionElement;
import com.dravera.ssp.xmlmodel.com.config.db.CONSUMPTIONPRODUCTIONDEPENENCYLIST;
import com.dravera.ssp.xmlmodel.com.config.db.CONSUMPTIONPRODUCTIONDEPENENCYLIST.ConsumptionProductionDependancy;
import com.dravera.ssp.xmlmodel.com.config.db.CONSUMPTIONPRODUCTIONDEPENENCYLIST.ConsumptionProductionDependancy.ListOfProductions;
import com.dravera.ssp.xmlmodel.com.config.db.SSPCMDBCONFIG;
import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentType;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPIDTypeDC;

import java.util.List;

import org.apache.log4j.Logger;
import org.eclipse.emf.common.util.EList;

/************************************************************************/
/**
 * the reader class of XML to runtime transformation for the databroker 
 * 
 */
/***********************************************************************/
public class DataBrokerXMLReader {

	private static Logger _logger = null;

	/**
	 * Holds text built up during one transform call from FS production and consumption names and
	 * mapping indices. It is replaced by an empty builder at the start of each call, and its
	 * content follows the order in which the readers run.
	 */
	private StringBuilder crcCollector;
	
	
	public void transformXMLToRuntime(SSPDocumentType databroker, PilzDevice device) {
		crcCollector = new StringBuilder();
		
		// The broker is registered on the device before it is populated, so it stays attached even
		// when the configuration is not FS and nothing is read.
		DataBroker dbEntity = initialiseDataBrokerEntity(device);
		
		populateDataBroker(databroker, dbEntity, device);
	}

	
	/**
	 * Creates an empty broker and links it both ways: the broker points at its parent device, and
	 * the device lists it among its framework entities and exposes it as its data broker.
	 */
	private DataBroker initialiseDataBrokerEntity(PilzDevice parentDevice) {
		
		DataBroker dbModel = DBFactory.eINSTANCE.createDataBroker();
		dbModel.setEntityName(SystemEntityNames.DATA_BROKER_ENTITY);
		dbModel.setParentDevice(parentDevice);
    	
		parentDevice.getSystemFrameWorkEntities().add(dbModel);
    	parentDevice.setDataBroker(dbModel);
    	
    	return dbModel;
	}

	private void populateDataBroker(SSPDocumentType doc, DataBroker databroker, PilzDevice device) {
    	
    	// The document content is cast directly to SSPCMDBCONFIG, so any other content type fails
    	// here with a ClassCastException.
    	SSPCMDBCONFIG dbConfig = (SSPCMDBCONFIG) doc.getDocumentContent().getDocumentContentAny().getAny();
    	
    	databroker.setConfigurationDocumentName(doc.getDocumentHeader().getDocumentName());
    	
    	// This is an exact, case-sensitive comparison with the FS name. Any other value leaves the
    	// flag unchanged, so nothing further is read.
    	if (dbConfig.getFsst().equals(Fsst.FS.getName())) {
    		databroker.setContainsFailSafeData(true);
    	}

    	if (databroker.isContainsFailSafeData()) {
    		// Order matters here: both readers below look names up in the production and
    		// consumption lists that this call fills, and they depend on it having run first.
    		readProductionsAndConsumptionsFromRuntime(databroker, dbConfig, device);
        	readConsumptionProductionDependencies(databroker, dbConfig, device);
        	readConsumptionMappings(databroker, dbConfig, device);
    	}
	}



	/**
	 * Converts each XML consumption mapping into a ConsumptionMapping whose elements list the
	 * production elements feeding each consumption element index. Example: FS consumption C1,
	 * whose element 0 takes FS productions P1 at index 2 and P2 at index 5, appends P12, P25, 0
	 * and then C1 to the buffer.
	 */
	private void readConsumptionMappings(DataBroker databroker,
			SSPCMDBCONFIG xml, PilzDevice device) {
		CONSUMPTIONMAPPINGLIST mappingList = xml.getCONSUMPTIONMAPPINGLIST();
		
		for (CONSUMPTIONMAPPINGLIST.ConsumptionMapping mapping : mappingList.getConsumptionMapping()) {
			ConsumptionMapping shadowMapping = DBFactory.eINSTANCE.createConsumptionMapping();
			// The consumption is looked up ignoring case and may be null; the mapping is still
			// built and added, with no consumption.
			Consumption con = findConsumption(mapping.getTConsumptionID().getSSPIDName().getValue(), 
					 databroker.getConsumptions());
			
			shadowMapping.setConsumption(con);
			
			boolean fsConsumption = false;
			
			if (mapping.getTConsumptionID().getFsst().equalsIgnoreCase(Fsst.FS.getName())) {
				fsConsumption = true;
			}
			
			boolean setUpFSMapping = false;
			
			for (ConsumptionElement element : mapping.getListOfConsumptionElements().getConsumptionElement()) {
				
				ConsumptionMappingElement shadow = DBFactory.eINSTANCE.createConsumptionMappingElement();
				boolean hasFSProductions = false;
				
				
				shadow.setConsumptionElementIndex((int) element.getIndex().getValue());
				
				List<ProductionElement> productionElements = element.getProductionElement();
				
				setAsAgreeMapping(shadow, productionElements);
				
				for (ProductionElement pe : productionElements) {
					ConsumptionMappingElementProductionElement cmep = DBFactory.eINSTANCE.createConsumptionMappingElementProductionElement();
					
					cmep.setProductionElementIndex((int) pe.getIndex().getValue());
					
					Production produc = findProduction(pe.getTProductionID().getSSPIDName().getValue(), 
													   databroker.getProductions());
					
					cmep.setProduction(produc);
					
					// Unresolved productions are kept as elements with a null production but skip
					// the FS check. Resolved ones count as FS when their index carries the FS
					// flag, ignoring case.
					if (produc != null)
					if (pe.getIndex().getFsst().equalsIgnoreCase(Fsst.FS.getName())) {
						hasFSProductions = true;
						crcCollector.append(produc.getProductionName());
						crcCollector.append(cmep.getProductionElementIndex());
					}
						
					shadow.getProductionElements().add(cmep);
				}
				
				// The consumption element index is appended after all of its FS productions, and
				// it marks the whole mapping as having FS content.
				if (hasFSProductions) {
					crcCollector.append(shadow.getConsumptionElementIndex());
					setUpFSMapping = true;
				}
				
				shadowMapping.getConsumptionMappingElements().add(shadow);
			}
			
			// The consumption name is appended once per mapping, and only when an element had FS
			// productions, the consumption was found and its ID is flagged FS.
			if (setUpFSMapping && con != null)
			if (fsConsumption)
				crcCollector.append(shadowMapping.getConsumption().getConsumptionName());
			

			databroker.getConsumptionMappings().add(shadowMapping);
		}
		
	}

	/**
	 * Exactly two production elements mark the element as part of an agree; one, three or more
	 * leave the flag untouched.
	 */
	private void setAsAgreeMapping(ConsumptionMappingElement shadow,
			List<ProductionElement> productionElements) {

		if (productionElements.size() == 2)
			shadow.setPartOfAgree(true);
	}

	/**
	 * Gathers productions and consumptions from every task of each SSPSystemEntity on the device,
	 * skipping other entity types and null collections. Duplicates by exact name are dropped, so
	 * the first task to declare a name supplies the object that is kept, and only that one can
	 * append its name.
	 */
	private void readProductionsAndConsumptionsFromRuntime(DataBroker databroker, SSPCMDBCONFIG xml, PilzDevice device) {
		for (ISystemEntity iSysEntity : device.getSystemEntities()) {
			
			if (SSPSystemEntity.class.isAssignableFrom(iSysEntity.getClass())) {
				
				SSPSystemEntity systemEntity = (SSPSystemEntity) iSysEntity;

				if (systemEntity.getTasks() != null)
					for (Task task : systemEntity.getTasks()) {

						EList<Production> productions = task.getProductions();

						if (productions != null) {
							for (Production prod : productions) {
								if (!this.productionAlreadyExistsIn(prod, databroker.getProductions())) {
									databroker.getProductions().add(prod);
									
									if (prod.getFsst().equals(Fsst.FS)) {
										crcCollector.append(prod.getProductionName());
									}
								}
							}
						}

						EList<Consumption> consumptions = task
								.getConsumptions();

						if (consumptions != null)
							for (Consumption con : consumptions) {
								if (!this.consumptionAlreadyExistsIn(con, databroker.getConsumptions())) {
									databroker.getConsumptions().add(con);
									
									if (con.getFsst().equals(Fsst.FS)) {
										crcCollector.append(con.getConsumptionName());
									}
								}
							}
					}
			}
		}
	}

	/**
	 * This is a linear scan by exact, case-sensitive name; unlike findConsumption, it treats names
	 * that differ only in case as different.
	 */
	private boolean consumptionAlreadyExistsIn(Consumption con,
			List<Consumption> conList) {
		
		for (Consumption listCon : conList) {
			if (listCon.getConsumptionName().equals(con.getConsumptionName()))
				return true;
		}
		
		return false;
	}

	private boolean productionAlreadyExistsIn(Production prod,
			List<Production> prodList) {
		
		for (Production listProd : prodList) {
			if (listProd.getProductionName().equals(prod.getProductionName()))
				return true;
		}
		
		return false;
	}

	/**
	 * Reads only dependencies flagged FS in the XML. Each one resolves its consumption by name,
	 * possibly to null, and keeps only the productions that resolve; unresolved productions are
	 * dropped rather than kept with a null reference.
	 */
	private void readConsumptionProductionDependencies(DataBroker databroker, SSPCMDBCONFIG xml, PilzDevice device) {
		
		CONSUMPTIONPRODUCTIONDEPENENCYLIST depList = xml.getCONSUMPTIONPRODUCTIONDEPENENCYLIST();
		
		for (ConsumptionProductionDependancy dep : depList.getConsumptionProductionDependancy()) {
			if (dep.getFsst().equals(Fsst.FS.getName())) {
				ConsumptionProductionDependency cpd = DBFactory.eINSTANCE.createConsumptionProductionDependency();

				String consumptionName = dep.getTConsumptionID().getSSPIDName().getValue();
				Consumption con = this.findConsumption(consumptionName, databroker.getConsumptions());
				
				cpd.setConsumption(con);
				boolean setProduction = false; 
				ListOfProductions xmlList = dep.getListOfProductions();
				
				for (SSPIDTypeDC tProductionID : xmlList.getTProductionID()) {
					Production pro = this.findProduction(tProductionID.getSSPIDName().getValue(), databroker.getProductions());
					if (pro != null) {
						cpd.getProductions().add(pro);
						
						// FS production names are appended as they are found. The consumption name
						// follows them only if at least one production was FS and the consumption
						// resolved; the dependency is stored either way.
						if (pro.getFsst().equals(Fsst.FS)) {
							setProduction = true;
							crcCollector.append(pro.getProductionName());
						}
					}
				}
				
				if (setProduction && cpd.getConsumption() != null)
					crcCollector.append(cpd.getConsumption().getConsumptionName());
				
				databroker.getConsumptionProductionDependencies().add(cpd);
			}
		}
		
	}
	
	/**
	 * Returns the first consumption whose name matches ignoring case, or null when none does or
	 * the list is empty.
	 */
	private Consumption findConsumption(String name, EList<Consumption> consumptions) {

		for (Consumption con : consumptions) {
			if (con.getConsumptionName().equalsIgnoreCase(name))
				return con;
		}
		
		return null;
	}

	/**
	 * Performs the same case-insensitive first-match search for productions.
	 */
	private Production findProduction(String name, EList<Production> productions) {

		for (Production production : productions) {
			if (production.getProductionName().equalsIgnoreCase(name))
				return production;
		}
		
		return null;
	}
	
	


}
