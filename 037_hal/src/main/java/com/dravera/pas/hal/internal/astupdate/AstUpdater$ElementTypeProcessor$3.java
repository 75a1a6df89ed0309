package com.dravera.pas.hal.internal.astupdate;

import com.dravera.pas.hal.iec1131parsers.analysis.DepthFirstAdapter;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionElem;
import com.dravera.pas.hal.iec1131parsers.node.AGlobalDeclarationsElem;
import com.dravera.pas.hal.iec1131parsers.node.APouElem;
import com.dravera.pas.hal.iec1131parsers.node.ATypesElem;
import com.dravera.pas.hal.iec1131parsers.node.AUnrecognisedElem;
import com.dravera.pas.hal.iec1131parsers.node.PSection;

/**
 * Holds a code section; function and POU elements take it only when it came from an unrecognised
 * element.
 */
class AstUpdater$ElementTypeProcessor$3 extends DepthFirstAdapter {
	final AstUpdater$ElementTypeProcessor processor;

	private final PSection section;

	AstUpdater$ElementTypeProcessor$3(
			AstUpdater$ElementTypeProcessor processor,
			PSection codeSection) {
		this.processor = processor;
		this.section = codeSection;
	}

	@Override
	public void caseAFunctionElem(final AFunctionElem node) {
		// Only a visited element that has a var section receives the code; otherwise the element
		// is left unchanged.
		if(section.parent() instanceof AUnrecognisedElem){
			if(node.getVarSection() != null){						 																												
				// Set the extracted code section on the node							
				node.setCodeSection(this.section);						
			}
		}
	}
	
	@Override
	public void caseAPouElem(final APouElem node) {
		if(section.parent() instanceof AUnrecognisedElem){
		if(node.getPou().getVarSection() != null){						 																												
				// Set the extracted code section on the pou							
				node.getPou().setCodeSection(this.section);						
			}
		}
	}

	/**
	 * An unrecognised element always takes the code, replacing in place so the section keeps its
	 * position in the tree.
	 */
	@Override
	public void caseAUnrecognisedElem(final AUnrecognisedElem node) {
		// Replace the current code section or set it
		if (node.getCodeSection() != null) {																		
			node.getCodeSection().replaceBy(this.section);
		} else {
			// set the current codeSection to this node.									
			node.setCodeSection(this.section);

		}
	}

	/**
	 * Types and global declaration elements cannot take code; the head element replaces them.
	 */
	@Override
	public void caseATypesElem(final ATypesElem node) {
		processor.replaceElem(processor.headElem);		
	}

	@Override
	public void caseAGlobalDeclarationsElem(AGlobalDeclarationsElem node) {
		processor.replaceElem(processor.headElem);					
	}
}
