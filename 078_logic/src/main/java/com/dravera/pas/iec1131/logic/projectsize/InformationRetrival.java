package com.dravera.pas.iec1131.logic.projectsize;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.AstControllerFactory;
import com.dravera.pas.hal.astvisitors.Utilities;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionVarSection;
import com.dravera.pas.hal.iec1131parsers.node.PElem;
import com.dravera.pas.hal.instancetree.degenerated.IITNode;
import com.dravera.pas.hal.internal.visitors.proxys.FuncCollectorProxy;
import com.dravera.pas.iec1131.logic.internal.resources.ResourceMessages;
import com.dravera.pas.platform.logic.resources.IPasProject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Collects project-size figures by walking the degenerated instance tree of the application root
 * and of every user-defined function with one shared ITDataSetAssembler, so the counters add up
 * across all of these walks.
 */
public class InformationRetrival {

	private ITDataSetAssembler _dataSetAssembler;
	
	public InformationRetrival(IPasProject pasProject) {

		/*
		 * Setup the ait analysis controller (from HAL)
		 */
		AstController ast = AstControllerFactory.getInstance().getAstController(pasProject.getModel());
		
		/*
		 * Remove useless library elements to identidy correctly lib variables 
		 * and mapped lib variables
		 */
		ast.getAstUpdater().deleteUnUsedLibElems();
		
		
		/* Clear the ProxyITM map before calling next method */
		ast.getDegeneratedInstanceTreeProxy().clearMaps();
		
		if (ast != null) {
			/* Create the root node of the intance tree */
			IITNode itNode = ast.getDegeneratedInstanceTreeProxy().getITFor(ast.getAstRoot(), false, true);

			// A single assembler is used for the root and for every function, so getData reports
			// totals over all apply calls made here.
			_dataSetAssembler = new ITDataSetAssembler(ast, pasProject); 
			
			/* Apply the data set assembler on the root (application) node */
			itNode.apply(_dataSetAssembler);
			
			/* Get functions and function block (not deployed) */
			FuncCollectorProxy funcCollector = ast.getFuncCollectorProxy();
			
			/* Iterate over all user defined functions */
			for (Map.Entry<String, ArrayList<AFunctionVarSection>> funcRefs : 
				 funcCollector.getUserDefinedFunctions().entrySet() ) {
				/* Iterate over the function declarations */
				for ( AFunctionVarSection funcVarSection : funcRefs.getValue() ) {
					
					/* Get the PElement having the var section */
					PElem func = Utilities.getContainingElem(funcVarSection);
					
					/* Get the corresponding IT node */
					IITNode funcIT = ast.getDegeneratedInstanceTreeProxy().getITFor(func, false, true);
					
					// Functions are reached through their declarations, not from the application
					// root. A function with several declarations in the list is applied once per
					// declaration.
					funcIT.apply(_dataSetAssembler);
				}
			}
		}
	}
	
	/**
	 * Use this method to retrieve the data, will work only if pasProject passed 
	 * to constructor
	 */
	public Map<String, Object> getData() {
		
		// LinkedHashMap keeps insertion order: the four totals come first, then mappings,
		// call-tree depth and largest-POU data. A later putAll with an equal key replaces the
		// earlier value.
		Map<String, Object> data = new LinkedHashMap<String, Object>();
		
		data.put(ResourceMessages.ProjectSizes_TotalPous, _dataSetAssembler.getTotalNumPous());
		data.put(ResourceMessages.ProjectSizes_TotalVariables, _dataSetAssembler.getTotalNumVars());
		data.put(ResourceMessages.ProjectSizes_TotalUndeployed, _dataSetAssembler.getTotalNumUndeployedPous());
		data.put(ResourceMessages.ProjectSizes_TotalGlobalVar, _dataSetAssembler.getTotalNumGlobalVars());
		data.putAll(_dataSetAssembler.getTotalMappings());
		data.putAll(_dataSetAssembler.getMaxCallTreeDepth());
		data.putAll(_dataSetAssembler.getMaxPouData());
		
		return data;
	}
}
