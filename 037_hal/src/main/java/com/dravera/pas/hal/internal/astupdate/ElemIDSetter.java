/*
 * Walks a subtree depth first and stamps one given id onto each POU element and types element it
 * reaches, setting it only after that element's children have been visited.
 */
package com.dravera.pas.hal.internal.astupdate;

import com.dravera.pas.hal.iec1131parsers.analysis.DepthFirstAdapter;
import com.dravera.pas.hal.iec1131parsers.node.APouElem;
import com.dravera.pas.hal.iec1131parsers.node.ATypesElem;

public class ElemIDSetter extends DepthFirstAdapter {
	String newId = null;
	
	public ElemIDSetter(String newId) {
		this.newId = new String(newId);
	}
	
	@Override
	public void caseAPouElem(APouElem node) {
		super.caseAPouElem(node);
		node.setId(newId);
	}
	
	@Override
	public void caseATypesElem(ATypesElem node) {
		super.caseATypesElem(node);
		node.setId(newId);
	}
}
