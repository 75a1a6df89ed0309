/*
 * Writes one header reference into the generated source for each distinct function called in the
 * visited syntax tree. Calls whose name has an inlining template in the library manager get no
 * header.
 */
package com.dravera.pas.hal.ccodegenerator.internal.visitors.common;

import com.dravera.pas.hal.ccodegenerator.internal.common.SourceCreatorController;
import com.dravera.pas.hal.ccodegenerator.internal.mapping.common.POUMapping;
import com.dravera.pas.hal.iec1131parsers.analysis.DepthFirstAdapter;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionRef;
import com.dravera.pas.hal.internal.semantics.typelibs.LibraryManager;

import java.util.ArrayList;
import java.util.List;

public class FunctionCallsVisitor extends DepthFirstAdapter {
	/**
	 * Holds lowercased names, so calls that differ only in case share one header reference.
	 */
	private List<String> visitedFunctions = new ArrayList<String>();
	private SourceCreatorController sourceCreator;
	private final LibraryManager libraryManager;
		
	public FunctionCallsVisitor(SourceCreatorController sourceCreator, LibraryManager libraryManager) {		
		this.sourceCreator = sourceCreator;
		this.libraryManager = libraryManager;
	}
			
	@Override
	public void caseAFunctionRef(AFunctionRef node) {
		String functionName = node.getFunctionName().getText().toLowerCase();
		// Functions with an inlining template get no header reference.
		if(libraryManager.getInliningTemplate(functionName) != null) {
			;
		} else if (!visitedFunctions.contains(functionName)) {
			sourceCreator.append(POUMapping.getFunctionHeaderReference(functionName));
			visitedFunctions.add(functionName);
		}
		// Keeps the depth-first walk going into the call's child nodes.
		super.caseAFunctionRef(node);
	}
}
