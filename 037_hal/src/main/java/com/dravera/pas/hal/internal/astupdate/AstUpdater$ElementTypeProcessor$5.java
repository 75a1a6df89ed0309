package com.dravera.pas.hal.internal.astupdate;

import com.dravera.pas.hal.ElemIdPostfixOps;
import com.dravera.pas.hal.iec1131parsers.analysis.DepthFirstAdapter;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionElem;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionblockPou;
import com.dravera.pas.hal.iec1131parsers.node.AGlobalDeclarationsElem;
import com.dravera.pas.hal.iec1131parsers.node.AProgramPou;
import com.dravera.pas.hal.iec1131parsers.node.ATypesElem;
import com.dravera.pas.hal.iec1131parsers.node.AUnrecognisedElem;
import com.dravera.pas.hal.iec1131parsers.node.PElem;

/**
 * Gives each visited element the processor's id with its postfix stripped, then adds the element
 * to the aspect.
 */
class AstUpdater$ElementTypeProcessor$5 extends DepthFirstAdapter {
	final AstUpdater$ElementTypeProcessor processor;

	AstUpdater$ElementTypeProcessor$5(
			AstUpdater$ElementTypeProcessor processor) {
		this.processor = processor;
	}
	@Override
	public void caseAFunctionElem(AFunctionElem node) {			
		node.setId(ElemIdPostfixOps.getIDWithoutPostfix(processor.elemId));
		processor.addToAspect(node);
	}	
	
	/**
	 * The case fires on the POU node, so the id and aspect entry go to its parent PElem.
	 */
	@Override
	public void caseAProgramPou(AProgramPou node) {
		// For the pou elems , the PElem is the parent.
		((PElem)node.parent()).setId(ElemIdPostfixOps.getIDWithoutPostfix(processor.elemId));
		
		processor.addToAspect((PElem)node.parent());	
	}
	
	/**
	 * Function-block POUs follow the same rule: the parent PElem is updated and added.
	 */
	@Override
	public void caseAFunctionblockPou(AFunctionblockPou node) {
		// For the pou elems , the PElem is the parent.
		((PElem)node.parent()).setId(ElemIdPostfixOps.getIDWithoutPostfix(processor.elemId));
		processor.addToAspect((PElem)node.parent());		
	}
	
	@Override
	public void caseAUnrecognisedElem(AUnrecognisedElem node) {
		node.setId(ElemIdPostfixOps.getIDWithoutPostfix(processor.elemId));
		processor.addToAspect(node);		
		
	}
	

	
	@Override
	public void caseATypesElem(ATypesElem node) {				
		node.setId(ElemIdPostfixOps.getIDWithoutPostfix(processor.elemId));
		processor.addToAspect(node);
	}
	
	@Override
	public void caseAGlobalDeclarationsElem(AGlobalDeclarationsElem node) {
		node.setId(ElemIdPostfixOps.getIDWithoutPostfix(processor.elemId));
		processor.addToAspect(node);			
	}

}
