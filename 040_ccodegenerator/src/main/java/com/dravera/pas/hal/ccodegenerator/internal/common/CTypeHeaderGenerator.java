/*
 * Generates the C type definition header for the first POU in a document. The
 * CTypeDefinitionHeaderGenerator visitor is applied to the element containing the POU, found via
 * NamedPouGetter. Its output under the POU name plus the header extension becomes the returned
 * header. The factory creates a new instance on each getTypeGenerator call.
 */
package com.dravera.pas.hal.ccodegenerator.internal.common;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.astvisitors.NamedPouGetter;
import com.dravera.pas.hal.astvisitors.Utilities;
import com.dravera.pas.hal.ccodegenerator.factory.CCodeGeneratorFactory;
import com.dravera.pas.hal.ccodegenerator.internal.visitors.generators.CTypeDefinitionHeaderGenerator;
import com.dravera.pas.hal.iec1131parsers.node.PElem;
import com.dravera.ssp.compiler.constants.EPouType;
import com.dravera.ssp.compiler.frontend.interfaces.ICcodeHeader;
import com.dravera.ssp.compiler.frontend.interfaces.ICheaderGenerator;
import com.dravera.ssp.compiler.frontend.interfaces.IProblem;
import com.dravera.ssp.compiler.frontend.interfaces.ISourceDocument;

import java.util.ArrayList;
import java.util.Map;

/**
 * C header code generator. Sets up the code generation for the given POU.
 */
public class CTypeHeaderGenerator implements ICheaderGenerator {
	
	/**
	 * Set per call; null again after a call on a document with no POUs.
	 */
	private String pouName;

	@Override
	public String getPouName() {
		return pouName;
	}

	@Override
	public ICcodeHeader generateHeaderCode(ISourceDocument subCircuit, ArrayList<ISourceDocument> orgDocs, String functionName) {
		reset();
		Map<String, EPouType> pouNameToPouType = GeneratorUtils.getNameAndType(subCircuit.getVarContents());
		if(pouNameToPouType.isEmpty()) {
			return new CCodeHeader(new CInstanceHeaderFile("",""), new ArrayList<IProblem>(), false);
		} else {
			pouName = pouNameToPouType.keySet().iterator().next();
		
			// Also ensures the AST holds the POU, adding its split source if needed, before the
			// lookup below.
			AstController astCntrl = CCodeGeneratorFactory.getAstCntrl(subCircuit, pouName);
		
			ArrayList<IProblem> problemList = new ArrayList<IProblem>();
		
			if(problemList.isEmpty()) {
				ISourceGenerator cHeaderGen = new CTypeDefinitionHeaderGenerator(astCntrl, pouName);
				NamedPouGetter namedPouGetter = new NamedPouGetter(pouName);
				astCntrl.apply(namedPouGetter);
				
				// The visitor is applied to the POU's containing element rather than to the POU
				// itself.
				PElem projectElem = Utilities.getContainingElem(namedPouGetter.getNamedPouAsElem());
				projectElem.apply(cHeaderGen);
				Map<String, SourceCreatorController> sourceStrings = cHeaderGen.getSourceStrings();
			
				SourceCreatorController creatorController = sourceStrings.get(pouName + ISourceGenerator.GeneratorType.POUHeader.getExtension());
			
				CInstanceHeaderFile headerFile = new CInstanceHeaderFile(creatorController.getSource(), pouName);
				
				// Unlike the other two generators, the problem list takes no part in the flag.
				boolean ok = creatorController.getErrorsFound() == 0;
				
				return new CCodeHeader(headerFile, problemList, ok);
			}
		}
		return new CCodeHeader(new CInstanceHeaderFile("",""), new ArrayList<IProblem>(), false);
	}

	private void reset() {
		pouName = null;
	}
}
