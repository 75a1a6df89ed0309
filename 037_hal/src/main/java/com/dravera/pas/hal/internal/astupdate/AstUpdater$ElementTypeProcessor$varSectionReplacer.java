package com.dravera.pas.hal.internal.astupdate;

import com.dravera.pas.hal.iec1131parsers.analysis.DepthFirstAdapter;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionElem;
import com.dravera.pas.hal.iec1131parsers.node.AGlobalDeclarationsElem;
import com.dravera.pas.hal.iec1131parsers.node.APouElem;
import com.dravera.pas.hal.iec1131parsers.node.ATypesElem;
import com.dravera.pas.hal.iec1131parsers.node.AUnrecognisedElem;
import com.dravera.pas.hal.iec1131parsers.node.PPou;
import com.dravera.pas.hal.iec1131parsers.node.PSection;

/**
 * Installs the held var section in the visited target. If the target has code and the section
 * belongs to a POU, that POU is rebuilt with the code and replaces the target.
 */
public class AstUpdater$ElementTypeProcessor$varSectionReplacer extends DepthFirstAdapter {
	PSection section = null;
	final AstUpdater$ElementTypeProcessor processor;
	public AstUpdater$ElementTypeProcessor$varSectionReplacer(AstUpdater$ElementTypeProcessor processor,PSection varSection){
		this.processor = processor;
		this.section = varSection;
	}
	@Override
	public void caseAUnrecognisedElem(AUnrecognisedElem node) {
		PSection codeSection = null;
		if (node.getCodeSection() != null) {
			// get the code section
			codeSection = node.getCodeSection();
			// move the code section to the pou holding the var section
			if(section.parent() instanceof PPou){
				((PPou)section.parent()).setCodeSection(codeSection);
				// now change the headElem
				processor.replaceElem((APouElem) section.parent().parent());	
			}else{
				node.setVarSection(section);	
			}
			
		} else {
			// no code section: replace with the headElem
			processor.replaceElem(processor.headElem);
		}
	}
	
	@Override
	public void caseATypesElem(final ATypesElem node) {
		processor.replaceElem(processor.headElem);
	}
	
	@Override
	public void caseAFunctionElem(final AFunctionElem node) {
		PSection codeSection = null;
		if (node.getCodeSection() != null) {
			// get the code section
			codeSection = node.getCodeSection();
			// move the code section to the pou holding the var section
			if(section.parent() instanceof PPou){
				((PPou)section.parent()).setCodeSection(codeSection);
				// now change the headElem
				processor.replaceElem((APouElem) section.parent().parent());	
			}else{
				node.setVarSection(section);	
			}
			
		} else {
			node.setVarSection(section);
		}
					
	}
	
	@Override
	public void caseAPouElem(final APouElem node) {
		PSection codeSection = null;
		if (node.getPou().getCodeSection() != null) {
			// get the code section
			codeSection = node.getPou().getCodeSection();
			// move the code section to the pou holding the var section
			if(section.parent() instanceof PPou){
				((PPou)section.parent()).setCodeSection(codeSection);
				// now change the headElem
				processor.replaceElem((APouElem) section.parent().parent());	
			}else{
				node.getPou().setVarSection(section);	
			}
			
		} else {
			node.getPou().setVarSection(section);
		}
					
	}
	
	
	@Override
	public void caseAGlobalDeclarationsElem(AGlobalDeclarationsElem node) {			
		// Replaced in place; assumes the element already has a var section.
		node.getVarSection().replaceBy((PSection)this.section);						
	}
}
