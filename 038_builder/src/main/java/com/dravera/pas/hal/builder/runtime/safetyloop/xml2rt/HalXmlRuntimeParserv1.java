/*
 * Builds part of the HAL runtime model from a set of failsafe XML documents in the v1 format.
 * parse feeds four documents in turn into one HalRuntimeEntity: three go through inherited
 * parsers, and the task config table goes through the private method below. That method walks the
 * v1 JAXB tree of the table and turns each row into a HalTask with its consumptions, productions
 * and their elements, linking each child back to its parent.
 */
package com.dravera.pas.hal.builder.runtime.safetyloop.xml2rt;

import com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.HalRuntimeEntity;
import com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.HalTask;
import com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.SystementitiesFactory;
import com.dravera.pas.platform.logic.compatibility.ProjectCompatibilityManager;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.sspbuildsystem.model.Consumption;
import com.dravera.pas.sspbuildsystem.model.Element;
import com.dravera.pas.sspbuildsystem.model.ModelFactory;
import com.dravera.pas.sspbuildsystem.model.Production;
import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentType;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPConsumptionDC;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPProductionDC;
import com.dravera.ssp.xmlmodel.v1.rpl.tct.SSPTBLOCK;
import com.dravera.ssp.xmlmodel.v1.rpl.tct.SSPTBLOCKCONTAINER;
import com.dravera.ssp.xmlmodel.v1.rpl.tct.SSPTBLOCKTASKCONFIGTABLE;
import com.dravera.ssp.xmlmodel.v1.rpl.tct.SSPTBLOCKTASKCONFIGTABLECONSUMPTION;
import com.dravera.ssp.xmlmodel.v1.rpl.tct.SSPTBLOCKTASKCONFIGTABLEPRODUCTION;
import com.dravera.ssp.xmlmodel.v1.rpl.tct.SSPTBLOCKTASKCONFIGTABLEROW;

import java.math.BigInteger;
import java.util.List;

public class HalXmlRuntimeParserv1 extends HalXmlRuntimeParser
{

	/**
	 * All four steps write into the same halRuntimeEntity_p; the project is passed only to the
	 * task config table step, where its version decides whether cycle times are set.
	 */
	@Override
	public void parse (IPasProject project, 
					   HalFailsafeXmlDocumentSet halXmlDocs_p, 
					   HalRuntimeEntity halRuntimeEntity_p)
	{
    	/* parse the HAL Device Application Document */
		parseRuntimeDeviceApplicationDoc ( halXmlDocs_p.getRuntimeDeviceApplicationDoc ( ), 
										   halRuntimeEntity_p);

	    // parse the task config table
	    this.parseRuntimeTaskConfigTableDoc ( halXmlDocs_p.getRuntimeTaskConfigTableDoc ( ), 
			    					          halRuntimeEntity_p, project);
	    
	    // parse the instance table
	    this.parseRuntimeInstanceTableDoc ( halXmlDocs_p.getRuntimeInstanceTableDoc ( ), 
	    						    	     halRuntimeEntity_p);

	    // parse the data interface document
	    this.parseDataInterfaceDoc ( halXmlDocs_p.getRuntimeDataInterfaceDoc ( ), 
				   	   					   halRuntimeEntity_p);
	}
	
	
	/**
	 * Parses the TCT Document format v1
	 * 
	 * @param runtimeTaskConfigTableDoc HAL Runtime Task Config Table Document
	 */
	private void parseRuntimeTaskConfigTableDoc (SSPDocumentType runtimeTaskConfigTableDoc, 
											     HalRuntimeEntity halRuntimeEntity_p, 
											     IPasProject pasProject)
	{
		/* Get the any JAXB element */
		Object type = runtimeTaskConfigTableDoc.getDocumentContent().getDocumentContentAny().getAny();
		// Any other content, including null, fails this check, and the method then returns without
		// adding a task, so a document of another shape is skipped silently.
		if ( type instanceof SSPTBLOCKCONTAINER)
		{
			
			// Only the first SSPTBLOCK is read and any further blocks are ignored; an empty block
			// list makes get(0) throw IndexOutOfBoundsException.
			SSPTBLOCKCONTAINER tctBlockContainer = (SSPTBLOCKCONTAINER)type;
			
			/* Get SSPTBLOCK */
			SSPTBLOCK halTBlock = tctBlockContainer.getSSPTBLOCK().get(0);
			
			/* Get task config table */
			SSPTBLOCKTASKCONFIGTABLE halTaskConfigTable = halTBlock.getSSPTBLOCKTASKCONFIGTABLE();
			
			/* Loop for each row */
			List<SSPTBLOCKTASKCONFIGTABLEROW> rows = halTaskConfigTable.getSSPTBLOCKTASKCONFIGTABLEROW();
			
			// Each row yields exactly one HalTask, so tasks reach the entity in row order; an
			// empty row list leaves the entity's task list unchanged.
			for (SSPTBLOCKTASKCONFIGTABLEROW row : rows)
			{
				/* Create a task */
				HalTask hal_task =  SystementitiesFactory.eINSTANCE.createHalTask();
				
				hal_task.setTaskNumber (row.getU16TaskNumber().getValue());
				
				// BigInteger division by 1000 truncates toward zero: an interval time of 2500
				// gives a task interval of 2, and any value below 1000 gives 0.
				hal_task.setTaskInterval (row.getTIntervalTime().getValue().divide (new BigInteger (Long.toString (1000L))));
				
				hal_task.setTaskPriority (row.getU16TaskPriority().getValue());
				
				hal_task.setParentEntity (halRuntimeEntity_p);
				
				// The version is looked up for every row although it depends only on the project;
				// if it were null, the equals call below would throw NullPointerException.
				Integer version = ProjectCompatibilityManager.getCurrentVersion(pasProject);
				// equals(1) autoboxes 1 to Integer, so only version 1 skips this step; the cycle
				// time keeps the undivided interval (2500 stays 2500 while the task interval is
				// 2), and intValue keeps only the low 32 bits of a larger value.
				if (!version.equals(1))
				{
					/* Cycle time is set for all project versions other than 1 */
					hal_task.setCycleTime(row.getTIntervalTime().getValue().intValue());
				}
				
				// The task joins the entity before its consumptions and productions are built, so
				// it stays there even if a later step for this row throws.
				halRuntimeEntity_p.getTasks().add (hal_task);
				
				/* Create the task consumptions */
				List<SSPTBLOCKTASKCONFIGTABLECONSUMPTION> consumptionList = row.getSSPTBLOCKTASKCONFIGTABLECONSUMPTION();
				for (SSPTBLOCKTASKCONFIGTABLECONSUMPTION consumption : consumptionList)
				{
					// The link is set from both sides: the consumption goes into the task's list,
					// and the task goes into the consumption's parent task list.
					Consumption runtime_consumption = ModelFactory.eINSTANCE.createConsumption();
					hal_task.getConsumptions().add (runtime_consumption);
					runtime_consumption.setConsumptionName (consumption.getTDataItemID().getTConsumptionID().getSSPIDName().getValue());
					runtime_consumption.setGraceTime (consumption.getTDataItemID().getGraceTime().getValue());
					runtime_consumption.getParentTasks ().add (hal_task);
					runtime_consumption.setFsst (parseFSSTValue (consumption.getFsst()));
					
					/* Add the elements */
					List <SSPConsumptionDC.ListOfElements.Element> elementList = consumption.getTDataItemID().getListOfElements().getElement();
					// Elements keep their XML order and point back to the consumption as their
					// parent data flow node.
					for (SSPConsumptionDC.ListOfElements.Element element : elementList)
					{
						Element runtime_element = ModelFactory.eINSTANCE.createElement();
						runtime_consumption.getElements ().add (runtime_element);
						runtime_element.setElementName (element.getName().getValue());
						runtime_element.setIndex ((int) element.getIndex().getValue ());
						// The type is stored as the name() of the enum constant.
						runtime_element.setType (element.getType().getValue().name());
						// Consumption elements read fsst from the element's type object, whereas
						// production elements read it from the element itself.
						runtime_element.setFsst (parseFSSTValue (element.getType ().getFsst ()));
						runtime_element.setParentDataFlowNode (runtime_consumption);
					}
				}
				
				/* Create the task productions */
				List<SSPTBLOCKTASKCONFIGTABLEPRODUCTION> productionList = row.getSSPTBLOCKTASKCONFIGTABLEPRODUCTION();
				// Productions follow the consumption pattern, but they carry a valid time taken
				// from the default valid time instead of a grace time.
				for (SSPTBLOCKTASKCONFIGTABLEPRODUCTION production : productionList)
				{
					Production runtime_production = ModelFactory.eINSTANCE.createProduction();
					hal_task.getProductions().add (runtime_production);
					runtime_production.setProductionName (production.getTDataItemID().getTProductionID().getSSPIDName().getValue());
					runtime_production.getParentTasks ().add (hal_task);
					runtime_production.setValidTime (production.getTDataItemID().getDefaultValidTime().getValue());
					runtime_production.setFsst (parseFSSTValue (production.getFsst()));
					
					/* Add the elements */
					List <SSPProductionDC.ListOfElements.Element>  elementList = production.getTDataItemID().getListOfElements().getElement();
					for (SSPProductionDC.ListOfElements.Element element : elementList)
					{
						Element runtime_element = ModelFactory.eINSTANCE.createElement();
						runtime_production.getElements ().add (runtime_element);
						runtime_element.setElementName (element.getName().getValue());
						runtime_element.setIndex ((int) element.getIndex().getValue ());
						runtime_element.setType (element.getType().getValue().name());
						runtime_element.setFsst (parseFSSTValue (element.getFsst ()));
						runtime_element.setParentDataFlowNode (runtime_production);
					}
				}
			}
		}
	}
	
}
