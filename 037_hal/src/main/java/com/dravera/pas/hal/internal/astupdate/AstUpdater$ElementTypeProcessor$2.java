package com.dravera.pas.hal.internal.astupdate;

import com.dravera.pas.hal.iec1131parsers.analysis.DepthFirstAdapter;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionElem;
import com.dravera.pas.hal.iec1131parsers.node.AGlobalDeclarationsElem;
import com.dravera.pas.hal.iec1131parsers.node.APouElem;
import com.dravera.pas.hal.iec1131parsers.node.ATypesElem;
import com.dravera.pas.hal.iec1131parsers.node.AUnrecognisedElem;
import com.dravera.pas.hal.iec1131parsers.node.PSection;

/**
 * Holds a code section and installs it in the visited element, either replacing an existing one in
 * place or setting it when absent.
 */
class AstUpdater$ElementTypeProcessor$2 extends DepthFirstAdapter {
	final AstUpdater$ElementTypeProcessor processor;

	private final PSection section;

	AstUpdater$ElementTypeProcessor$2(
			AstUpdater$ElementTypeProcessor processor,
			PSection codeSection) {
		this.processor = processor;
		this.section = codeSection;
	}

	@Override
	public void caseAFunctionElem(final AFunctionElem node) {
		if(node.getCodeSection() !=null){
			// insert the secton skipping it's header
			node.getCodeSection().replaceBy(this.section);
		}else{
			node.setCodeSection(this.section);
		}
	}
	
	@Override
	public void caseAPouElem(final APouElem node) {
		if(node.getPou().getCodeSection() !=null){
			// insert the secton skipping it's header
			node.getPou().getCodeSection().replaceBy(this.section);
		}else{
			node.getPou().setCodeSection(this.section);
		}			
	}
	
	@Override
	public void caseAUnrecognisedElem(final AUnrecognisedElem node) {
		// An unrecognised element with code but no var section is replaced by the head element
		// instead of taking the new code.
		if (node.getCodeSection() != null) {
			// node contains a code section.
			if(node.getVarSection() != null){
				node.setCodeSection(this.section);
			}else{
				processor.replaceElem(processor.headElem);					
			}
		} else {
			// set the current codeSection to this node.
			node.setCodeSection(this.section);
		}
	}

	/**
	 * Types and global declaration elements take no code section here; the head element replaces
	 * them.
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
