/*
 * Generates the C header for the first POU found in a source document's variable contents. The
 * factory's shared AST controller is asked for the POU, adding its split source when it is
 * missing. A CPOUsHeaderGenerator visitor then walks the POU element, and the source stored under
 * the POU name plus the header extension becomes a CInstanceHeaderFile named after the POU,
 * wrapped in a CCodeHeader. Each early exit yields an empty header file with ok false.
 */
package com.dravera.pas.hal.ccodegenerator.internal.common;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.ccodegenerator.factory.CCodeGeneratorFactory;
import com.dravera.pas.hal.ccodegenerator.internal.visitors.common.CodeGenUtils;
import com.dravera.pas.hal.ccodegenerator.internal.visitors.generators.CPOUsHeaderGenerator;
import com.dravera.pas.hal.iec1131parsers.node.PElem;
import com.dravera.ssp.compiler.constants.EDocumentType;
import com.dravera.ssp.compiler.constants.EPouType;
import com.dravera.ssp.compiler.frontend.interfaces.ICcodeHeader;
import com.dravera.ssp.compiler.frontend.interfaces.ICheaderGenerator;
import com.dravera.ssp.compiler.frontend.interfaces.IProblem;
import com.dravera.ssp.compiler.frontend.interfaces.ISourceDocument;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;

import org.apache.log4j.Logger;

/**
 * C header code generator. Sets up the code generation for the given POU.
 */
public class CHeaderGenerator implements ICheaderGenerator {
	
	/**
	 * POU of the latest generateHeaderCode call, read through getPouName; null until a call finds
	 * a POU.
	 */
	protected String pouName = null;
	protected EPouType pouType = null;
	private static final Logger LOGGER = Logger.getLogger(CHeaderGenerator.class);
	
	/*
	 * (non-Javadoc)
	 * @see com.dravera.ssp.compiler.frontend.interfaces.ICheaderGenerator#generateHeaderCode(ISourceDocument, ArrayList, String)
	 */
	public ICcodeHeader generateHeaderCode(ISourceDocument subCircuit, ArrayList<ISourceDocument> orgDocs, String functionName) {
		// One instance is shared through the factory, so the fields are cleared first; a call on a
		// document without POUs then leaves getPouName returning null.
		reset();
		Map<String, EPouType> pouNameToPouType = GeneratorUtils.getNameAndType(subCircuit.getVarContents());
		if(pouNameToPouType.isEmpty()) {
			return new CCodeHeader(new CInstanceHeaderFile("",""), new ArrayList<IProblem>(), false);
		}
		
		// With several entries, only the first the map yields is handled.
		pouName = pouNameToPouType.keySet().iterator().next();
		pouType = pouNameToPouType.values().iterator().next();
		
		// Must precede the element lookup: this is where a missing POU's split source is added to
		// the AST and the POU is recorded for removal on the factory's reset.
		AstController astCntrl = CCodeGeneratorFactory.getAstCntrl(subCircuit, pouName);
		LOGGER.debug("Finish updating Channel B AST for " + pouName );
		ArrayList<IProblem> problemList = new ArrayList<IProblem>();
		
		if(problemList.isEmpty()) {
			
			if(subCircuit.getDocumentType().equals(EDocumentType.IL_DOCUMENT)) {
			}
			
			LOGGER.debug("Start C Code body generation for " + pouName );
			
			PElem pou = CodeGenUtils.getElemFor(pouName, astCntrl);
			
			if(pou != null) {
				ISourceGenerator cHeaderGen = new CPOUsHeaderGenerator(astCntrl, pouName);
				pou.apply(cHeaderGen);
				Map<String, SourceCreatorController> sourceStrings = cHeaderGen.getSourceStrings();
			
				// Key is the POU name followed by the POUHeader extension, the entry under which
				// the visitor stores the header text.
				SourceCreatorController creatorController = sourceStrings.get(pouName + ISourceGenerator.GeneratorType.POUHeader.getExtension());
			
				// The file name is the bare POU name, e.g. "Motor", without any extension.
				CInstanceHeaderFile headerFile = new CInstanceHeaderFile(creatorController.getSource(), pouName);
				
				// ok holds only when the creator counted zero errors.
				boolean ok = creatorController.getErrorsFound() == 0 && problemList.isEmpty();
				
				LOGGER.debug("Finish C Code header generation for " + pouName );
				return new CCodeHeader(headerFile, problemList, ok);
				
			} else {
				LOGGER.error("CHeaderGenerator.java  generateHeaderCode pou: " + pouName + ": Not in AST");
				return new CCodeHeader(new CInstanceHeaderFile("",""), problemList, false);
			}
		
		} else {
			System.out.println("CHeaderGenerator.java  generateHeaderCode pou: " + pouName + ": " + problemList);
			logErrors(pouName,problemList);
			return new CCodeHeader(new CInstanceHeaderFile("",""), problemList, false);
		}
	}

	private void logErrors(String pouName, ArrayList<IProblem> errorList) {
		
		for (Iterator<IProblem> iterator = errorList.iterator(); iterator.hasNext();) {
			IProblem problem = iterator.next();
			
			LOGGER.error(problem.getName() + " - " + problem.getErrorText() + " AT LINE: " + problem.getLocation() + " IN: " + pouName); 
		}
		
		
	}

	protected void reset() {
		pouName = null;
		pouType = null;
	}

	public String getPouName() {
		return pouName;
	}
}
