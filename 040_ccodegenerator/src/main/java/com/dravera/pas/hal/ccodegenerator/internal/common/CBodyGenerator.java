/*
 * Generates the C body source for the first POU found in a source document's variable contents.
 * The POU is looked up through the factory's shared AST controller, which adds the document's
 * split source when needed. A CPOUsBodyGenerator visitor then walks the POU element, and the
 * source stored under the POU name plus the body extension becomes a CBodyCodeListing wrapped in a
 * CCodeObject. Each early exit returns an empty listing with ok false.
 */
package com.dravera.pas.hal.ccodegenerator.internal.common;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.ccodegenerator.factory.CCodeGeneratorFactory;
import com.dravera.pas.hal.ccodegenerator.internal.visitors.common.CodeGenUtils;
import com.dravera.pas.hal.ccodegenerator.internal.visitors.generators.CPOUsBodyGenerator;
import com.dravera.pas.hal.iec1131parsers.node.PElem;
import com.dravera.ssp.compiler.constants.EPouType;
import com.dravera.ssp.compiler.frontend.interfaces.ICcodeGenerator;
import com.dravera.ssp.compiler.frontend.interfaces.ICcodeObject;
import com.dravera.ssp.compiler.frontend.interfaces.IProblem;
import com.dravera.ssp.compiler.frontend.interfaces.ISourceDocument;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;

import org.apache.log4j.Logger;

/**
 * C body code generator. Sets up the code generation group for the given POU. 
 */
public class CBodyGenerator implements ICcodeGenerator {
	
	/**
	 * Name of the POU handled by the latest generateCcode call; null before any call and after a
	 * call on a document with no POUs.
	 */
	protected String pouName = null;
	protected EPouType pouType = null;
	private static final Logger LOGGER = Logger.getLogger(CBodyGenerator.class);
	
	/*
	 * (non-Javadoc)
	 * @see com.dravera.ssp.compiler.frontend.interfaces.ICcodeGenerator#generateCcode(ISourceDocument, ArrayList, String)
	 */
	public ICcodeObject generateCcode(ISourceDocument subCircuit, ArrayList<ISourceDocument> orgDocs, String functionName) {
		// The factory hands out one shared instance, so clearing here keeps getPouName from
		// reporting the POU of an earlier call.
		reset();
		
		ArrayList<IProblem> problemList = new ArrayList<IProblem>();
		
		Map<String, EPouType> pouNameToPouType = GeneratorUtils.getNameAndType(subCircuit.getVarContents());
		
		if(pouNameToPouType.isEmpty()) {
			return new CCodeObject(new CBodyCodeListing("","", null),problemList,false);
		}
		
		// Only the first entry is used; for a one-entry map such as "Motor" mapped to its type,
		// both lines read that entry.
		pouName = pouNameToPouType.keySet().iterator().next();
		pouType = pouNameToPouType.values().iterator().next();
		
		// Besides returning the controller, this adds the POU's split source to the AST when the
		// POU is missing, so it must run before the element lookup below.
		AstController astCntrl = CCodeGeneratorFactory.getAstCntrl(subCircuit, pouName);
		
		if(problemList.isEmpty()) {
			
			LOGGER.debug("Start C Code body generation for " + pouName );
			
			PElem pou = CodeGenUtils.getElemFor(pouName, astCntrl);
			
			if(pou != null) {
				ISourceGenerator cBodyGen = new CPOUsBodyGenerator(astCntrl, pouName, subCircuit.getDocumentType());
				pou.apply(cBodyGen);
				Map<String, SourceCreatorController> sourceStrings = cBodyGen.getSourceStrings();
			
				// Output is keyed by POU name plus the body extension; for POU "Motor" the key is
				// "Motor" followed by POUBody's extension.
				SourceCreatorController creatorController = sourceStrings.get(pouName + ISourceGenerator.GeneratorType.POUBody.getExtension());
				
				LOGGER.debug("Finish C Code body generation for " + pouName );
				
				CBodyCodeListing result = new CBodyCodeListing(creatorController.getSource(), pouName, pouType);
				
				// Success requires zero errors counted while the source was built.
				boolean ok = creatorController.getErrorsFound() == 0 && problemList.isEmpty();
				return new CCodeObject(result, problemList, ok);
				
			} else {
				LOGGER.error("CBodyGenerator.java  generateHeaderCode pou: " + pouName + ": Not in AST");
				return new CCodeObject(new CBodyCodeListing("","", null),problemList,false);
			}
		
		} else {
			logErrors(pouName,problemList);
			return new CCodeObject(new CBodyCodeListing("","", null),problemList,false);
		}
	}
	
	private void logErrors(String pouName, ArrayList<IProblem> errorList) {
		
		for (Iterator<IProblem> iterator = errorList.iterator(); iterator.hasNext();) {
			IProblem problem = iterator.next();
			
			LOGGER.error(problem.getName() + " - " + problem.getErrorText() + " AT LINE: " + problem.getLocation() + " IN: " + pouName); 
			System.out.println("CBodyGenerator.java  logErrors " + problem.getName() + " - " + problem.getErrorText() + " AT LINE: " + problem.getLocation() + " IN: " + pouName); 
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
