package com.dravera.pas.hal.ccodegenerator.internal.visitors.common;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.ccodegenerator.internal.common.SourceCreatorController;
import com.dravera.pas.hal.ccodegenerator.internal.visitors.il.ILInstructionsTranslatorVisitor;
import com.dravera.pas.hal.ccodegenerator.internal.visitors.st.ExpressionsPreprocessorVisitor;
import com.dravera.pas.hal.ccodegenerator.internal.visitors.st.ExpressionsVisitor;
import com.dravera.pas.hal.ccodegenerator.internal.visitors.st.STInstructionsTranslatorVisitor;
import com.dravera.pas.hal.iec1131parsers.analysis.DepthFirstAdapter;
import com.dravera.pas.hal.iec1131parsers.node.ACodeSection;
import com.dravera.pas.hal.iec1131parsers.node.AIlInstructionList;
import com.dravera.pas.hal.iec1131parsers.node.AStatementsBody;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;

import java.util.HashMap;
import java.util.HashSet;

/**
 * This class translates ST and IL instructions.
 */

@SuppressWarnings(value = "rawtypes")
public class InstructionsTranslator extends DepthFirstAdapter
{	
	/**
	 * Used to output generated code; it is handed to each per-body ST and IL translator created
	 * below.
	 */
	private SourceCreatorController sourceCreator = null;
	
	private final AstController astController;
	
	// names of the temp. vars already employed within the current code section;
	// the collection is passed to the ILInstructionsTranslatorVisitor
	private HashSet<String> usedNames = new HashSet<>();
	
	/**
	 * Shared by reference with the caller and the IL translators; getAnonArrayTypeDeclMap returns
	 * this same instance, not a copy.
	 */
	private HashMap<TextNode, String> anonArrayTypeDecls;
	
	/**
	 * Constructor initializes the instructions translator object
	 * 
	 * @param sourceCreator the object used to output the generated code
	 */
	public InstructionsTranslator(
		SourceCreatorController sourceCreator, AstController astController, int nestedLevel, HashMap<TextNode, String> anonArrayTypeDecls)
	{
		this.sourceCreator = sourceCreator; 
		this.astController = astController;
		this.anonArrayTypeDecls = anonArrayTypeDecls;
	}
	
	@Override
	/**
	 * It translates ST instructions
	 */
	public void caseAStatementsBody(AStatementsBody node)
	{
		// reset the map of the temporary variables used by the expressions 
		ExpressionsPreprocessorVisitor.reset();
		ExpressionsVisitor.resetMap();
		
		// reset the state of the ST translator
		STInstructionsTranslatorVisitor.reset();
						
		// The static state of the expression preprocessor, the expression visitor and the ST
		// translator is reset before each statements body. Otherwise temporaries recorded for an
		// earlier body would carry over into this one.
		node.apply(
			new STInstructionsTranslatorVisitor(sourceCreator, astController));
	}
	
	@Override
	/**
	 * It invokes ILInstructionsTranslatorVisitor in order to translate IL instructions
	 */
	public void caseAIlInstructionList(AIlInstructionList node)
	{
		// The IL visitor receives the shared usedNames set, so every instruction list in one code
		// section avoids the same temporary names. Its nesting level starts at 0.
		node.apply(new ILInstructionsTranslatorVisitor(
			sourceCreator, astController, 0, this.anonArrayTypeDecls, this.usedNames));
	}

	
	@Override
	/**
	 * It clears the used temporary variable names after each code section is processed
	 */
	public void outACodeSection(ACodeSection node)
	{
		// Clearing only after the whole section lets one section's lists share names while the
		// next section starts empty.
		this.usedNames.clear();		
	}


	public HashMap<TextNode, String> getAnonArrayTypeDeclMap() 
	{
		return this.anonArrayTypeDecls;
	}
}
