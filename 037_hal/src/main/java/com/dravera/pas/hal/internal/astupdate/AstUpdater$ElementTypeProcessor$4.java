package com.dravera.pas.hal.internal.astupdate;

import com.dravera.pas.hal.iec1131parsers.analysis.DepthFirstAdapter;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionElem;
import com.dravera.pas.hal.iec1131parsers.node.AGlobalDeclarationsElem;
import com.dravera.pas.hal.iec1131parsers.node.APouElem;
import com.dravera.pas.hal.iec1131parsers.node.ATypesElem;
import com.dravera.pas.hal.iec1131parsers.node.AUnrecognisedElem;
import com.dravera.pas.hal.iec1131parsers.node.PSection;

/**
 * Holds a var section; when it belongs to an unrecognised element, that element absorbs the
 * visited element's code and replaces it.
 */
class AstUpdater$ElementTypeProcessor$4 extends DepthFirstAdapter {
	final AstUpdater$ElementTypeProcessor processor;

	private final PSection section;

	AstUpdater$ElementTypeProcessor$4(
			AstUpdater$ElementTypeProcessor processor,
			PSection varSection) {
		this.processor = processor;
		section = varSection;
	}

	@Override
	public void caseAUnrecognisedElem(AUnrecognisedElem node) {
		// The existing var section is replaced in place; when there is none, the held one is set.
		if(node.getVarSection() != null){							
			// Replace the current var section with the extracted one							
			node.getVarSection().replaceBy(section);												
		}else{
			node.setVarSection(section);
		}												
	}
	
	@Override
	public void caseAFunctionElem(AFunctionElem node) {
		// Only when the held section's owner is an unrecognised element; otherwise a function
		// element is left unchanged.
		if(section.parent() instanceof AUnrecognisedElem){
			if(node.getCodeSection() != null){							
				// Move the code section to the element holding the var section							
				((AUnrecognisedElem)section.parent()).setCodeSection(node.getCodeSection());													
			}										
			processor.replaceElem((AUnrecognisedElem)section.parent());										
		}
	}
	
	@Override
	public void caseAPouElem(final APouElem node) {					
		if(section.parent() instanceof AUnrecognisedElem){
			// The code section is carried over only if present, but the owner replaces the target
			// either way.
			if(node.getPou() != null){
					if(node.getPou().getCodeSection() != null){
						((AUnrecognisedElem)section.parent()).setCodeSection(node.getPou().getCodeSection());
					}
				}										
				processor.replaceElem((AUnrecognisedElem)section.parent());					
			}								
		}
		
	@Override
	public void caseAGlobalDeclarationsElem(AGlobalDeclarationsElem node) {
		// Assumes the global declarations element already has a var section; a null one raises
		// NullPointerException.
		node.getVarSection().replaceBy(section);
								
	}	
	
	@Override
	public void caseATypesElem(final ATypesElem node) {
		processor.replaceElem(processor.headElem);		
	}
}
