package com.dravera.pas.hal.internal.astupdate;

import com.dravera.pas.hal.iec1131parsers.analysis.DepthFirstAdapter;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionElem;
import com.dravera.pas.hal.iec1131parsers.node.AGlobalDeclarationsElem;
import com.dravera.pas.hal.iec1131parsers.node.APouElem;
import com.dravera.pas.hal.iec1131parsers.node.ATypesElem;
import com.dravera.pas.hal.iec1131parsers.node.AUnrecognisedElem;
import com.dravera.pas.hal.iec1131parsers.node.PElem;
import com.dravera.pas.hal.iec1131parsers.node.PSection;

/**
 * Holds a var section; for each kind of visited element it decides which element the processor
 * puts in place of the target.
 */
class AstUpdater$ElementTypeProcessor$1 extends DepthFirstAdapter {
	final AstUpdater$ElementTypeProcessor processor;
	private final PSection section;

	AstUpdater$ElementTypeProcessor$1(
			AstUpdater$ElementTypeProcessor processor,PSection varSection) {
		this.processor = processor;
			this.section = varSection;
	}
		
	@Override
	public void caseAFunctionElem(AFunctionElem node) {
		// The visited function's code section moves onto the function that owns the held var
		// section, and that function takes the target's place. The owner must be an AFunctionElem,
		// or the cast fails.
		PSection codeSection = node.getCodeSection();
		((AFunctionElem)section.parent()).setCodeSection(codeSection);						
		processor.replaceElem((PElem)section.parent());					
	}
	
	@Override
	public void caseAUnrecognisedElem(AUnrecognisedElem node) {
		if(node.getCodeSection() != null){							
			// Move the code section to the function holding the var section
			((AFunctionElem)section.parent()).setCodeSection(node.getCodeSection());												
			// Now change the headElem
			processor.replaceElem((PElem)section.parent());
		}else{
			// An unrecognised element without code gives nothing to merge, so the head element
			// replaces the target.
			processor.replaceElem(processor.headElem);						
		}									
	}			

	@Override
	public void caseATypesElem(final ATypesElem node) {
		processor.replaceElem(processor.headElem);
	}
	
	@Override
	public void caseAGlobalDeclarationsElem(AGlobalDeclarationsElem node) {
		// Only a function head has its var section pushed into the target; any other head replaces
		// the target outright.
		if(processor.headElem instanceof AFunctionElem){
			AstUpdater$ElementTypeProcessor$varSectionReplacer varReplacer = new AstUpdater$ElementTypeProcessor$varSectionReplacer(processor,
					((AFunctionElem)processor.headElem).getVarSection()); 
			processor.targetElem.apply(varReplacer);
		}
		else{
			processor.replaceElem(processor.headElem);
		}
	}
	
	@Override
	public void caseAPouElem(final APouElem node) {			
		// A POU without a code section leaves the target unchanged.
		if(node.getPou().getCodeSection() != null){									
			PSection codeSection = null;
			if (node.getPou().getCodeSection() != null) {
				// get the code section
				codeSection = node.getPou().getCodeSection();
				// move the code section to the function holding the var section
				((AFunctionElem)section.parent()).setCodeSection(codeSection);
				// now change the headElem
				processor.replaceElem((PElem)section.parent());
			}
		}					
	}
}
