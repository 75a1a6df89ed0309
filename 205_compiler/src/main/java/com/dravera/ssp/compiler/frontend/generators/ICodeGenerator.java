/*
 * Turns one POU into intermediate code. A TAC generator chosen by the POU's document type runs
 * into a fresh stack template, then a ThreeAddressCodeVisitor walks the generated TAC. The
 * resulting listing is labelled with the POU name, I_CODE type, POU kind and access IDs found by
 * lowercase name. If TAC generation fails, problems are gathered from the whole AST instead.
 * Internal exceptions become INTERNAL_ERROR problems in the returned IcodeObject.
 * setStackInstanceTemplates and setAccessIDMaps must be called before generateIcode, because both
 * fields start null and are used there without checks.
 */
package com.dravera.ssp.compiler.frontend.generators;

import com.dravera.ssp.compiler.common.errors.InternalCompilerException;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IInstanceTemplate;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IInstanceTemplateList;
import com.dravera.ssp.compiler.common.model.icode.IcodeListing;
import com.dravera.ssp.compiler.common.model.instanceTemplates.TemplateList;
import com.dravera.ssp.compiler.constants.ECodeType;
import com.dravera.ssp.compiler.constants.EPouType;
import com.dravera.ssp.compiler.constants.EProblemType;
import com.dravera.ssp.compiler.constants.ETypeData;
import com.dravera.ssp.compiler.frontend.algorithms.ast.icode.ThreeAddressCodeVisitor;
import com.dravera.ssp.compiler.frontend.algorithms.ast.misc.ProblemExtractionVisitor;
import com.dravera.ssp.compiler.frontend.interfaces.IIcodeGenerator;
import com.dravera.ssp.compiler.frontend.interfaces.IIcodeObject;
import com.dravera.ssp.compiler.frontend.interfaces.IProblem;
import com.dravera.ssp.compiler.frontend.model.IcodeObject;
import com.dravera.ssp.compiler.frontend.model.StackTemplate;
import com.dravera.ssp.compiler.frontend.model.ast.Ast;
import com.dravera.ssp.compiler.frontend.model.ast.Problem;
import com.dravera.ssp.compiler.frontend.model.ast.pous.IIec61131Pou;
import com.dravera.ssp.compiler.frontend.model.ast.pous.Iec61131Function;
import com.dravera.ssp.compiler.frontend.model.ast.pous.Iec61131FunctionBlock;
import com.dravera.ssp.compiler.frontend.model.ast.pous.Iec61131Program;

import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.TreeMap;

import org.apache.log4j.Logger;

/**
 * The Icode generator.<br/><br/>
 * <p/>
 * 
 * Generates the intermediate code of a single POU and sets its code and data access IDs.
 */
public class ICodeGenerator implements IIcodeGenerator
{
	private static final Logger logger = Logger.getLogger(ICodeGenerator.class);
	
	/**
	 * This list is shared across calls: each generateIcode call appends its POU's stack template.
	 * It is cast to TemplateList when adding, so it must be that concrete type.
	 */
	private IInstanceTemplateList<IInstanceTemplate> stackInstanceTemplates = null;
	private final Ast ast;
	
	/**
	 * Both maps are keyed by lowercase POU name and are set through setAccessIDMaps.
	 */
	private TreeMap<String, String> codeAccessIds = null;
	private TreeMap<String, String> dataAccessIds = null;

	/**
	 * Instantiates a new code generator.
	 *
	 * @param ast the global ast
	 */
	public ICodeGenerator(final Ast ast)
	{
		super();
		this.ast = ast;
	}
	
	@Override
	public String getPouName() {
		String name = "";
		final Collection <IIec61131Pou> pous = ast.getPouTable().getAllPous();
		// A name is returned only when the POU table holds exactly one POU. A null collection,
		// zero POUs or several POUs throw InternalCompilerException.
		if ((pous != null)  &&  (pous.size() == 1 )) {
			// exactly one POU
			Iterator<IIec61131Pou> iter = pous.iterator();
			if( iter.hasNext() ){
				final IIec61131Pou pou = iter.next();
				name = pou.getPouName();
			}
		} else {
			throw new InternalCompilerException("expecting exactly one POU in POU list");
		}

		return name;
	}

	public void setStackInstanceTemplates(IInstanceTemplateList<IInstanceTemplate> stackInstanceTemplates) {
		this.stackInstanceTemplates = stackInstanceTemplates; 
	}

	@Override
	public IIcodeObject generateIcode(final IIec61131Pou pou)
	{		
		IcodeObject iCodeObj = new IcodeObject();
		IcodeListing iCode = null;
		
		// run 3AC visitors on POU

		try	{

			if (pou == null)
			{
				throw new InternalCompilerException("Document to generate code for is not set");
			}

			// On failure the early return skips setCodeList, so no listing is registered for the
			// POU.
			boolean suc = runTacGenerator(pou);
			if (!suc) {
				iCodeObj.addErrors(collectErrors());
				return iCodeObj;
			}
			
			String pouName = pou.getPouName();
			if (pouName.isEmpty()) {
				logger.warn("POU File is empty");
			}

			runThreeAddressCodeVisitor(pou);

			// retrieve generated icode
			iCode = pou.getGeneratedICode();
			iCode.setPouName(pouName);
			iCode.setCodeType(ECodeType.I_CODE);
			
			// baseline create case agnostic IDs
			String plcName = pouName.toLowerCase();
			// The lookup uses the lowercase name, so "Main" is found under "main". A missing ID
			// adds a problem but does not stop the method, and the other ID and the POU type are
			// still set.
			if (codeAccessIds.containsKey(plcName))
			{
				iCode.setCodeAccessID(codeAccessIds.get(plcName));		
			}
			else
			{
				Problem p = new Problem();
				p.setProblemType(EProblemType.INTERNAL_ERROR);
				p.setErrorText("Code Access ID not set.");
				iCodeObj.addError(p);					
			}
					
			if (dataAccessIds.containsKey(plcName))
			{
				iCode.setDataAccessID(dataAccessIds.get(plcName));		
			}
			else
			{
				Problem p = new Problem();
				p.setProblemType(EProblemType.INTERNAL_ERROR);
				p.setErrorText("Data Access ID not set.");
				iCodeObj.addError(p);					
			}
			
			// The POU kind comes from the runtime class; a POU of none of these three classes
			// keeps its listing without a POU type.
			if(pou instanceof Iec61131Program) {
				iCode.setPouType(EPouType.PROGRAM);
			} else if (pou instanceof Iec61131Function) {
				iCode.setPouType(EPouType.FUNCTION);
			} else if(pou instanceof Iec61131FunctionBlock) {
				iCode.setPouType(EPouType.FUNCTION_BLOCK);
			}
		} 
		catch (InternalCompilerException e)
		{
			// Only InternalCompilerException is turned into a problem here. For a null pou, the
			// guard below then skips setCodeList.
			Problem p = new Problem();
			p.setErrorText(e.getMessage());
			p.setProblemType(EProblemType.INTERNAL_ERROR);
			iCodeObj.addError(p);
		}

		if (pou != null) {
			// If an exception was caught before the listing was read, iCode is still null and is
			// registered as null under the POU name.
			iCodeObj.setCodeList(pou.getPouName(), iCode);
		}
		return iCodeObj;
	}
	
	/**
	 * Run TAC generator.
	 *
	 * @param pou the POU
	 * @return true if the TAC generator reported no error
	 */
	private boolean runTacGenerator(final IIec61131Pou pou)
	{
		boolean suc = false;

		if (pou != null) {
			// The stack template is named by the lowercase POU name and is added to the shared
			// list before generation runs, so it stays there even when generation fails.
			StackTemplate tmpInstance = new StackTemplate(pou.getPouName().toLowerCase(), ETypeData.POU);
			((TemplateList<IInstanceTemplate>)this.stackInstanceTemplates).add(tmpInstance);

			TacGeneratorBase tacGen = TacGeneratorFactory.getTacGenerator(pou.getDocumentType(), tmpInstance);
			pou.acceptWalker(tacGen);
			suc = !tacGen.hasError();
		}
  
		return suc;
	}

	/**
	 * Run three address code visitor.
	 *
	 * @param pou the POU to perform action on
	 */
	private void runThreeAddressCodeVisitor(final IIec61131Pou pou)
	{
		if (pou != null)
		{
			ThreeAddressCodeVisitor visitor = new ThreeAddressCodeVisitor(pou, ast);
			pou.getGeneratedTac().acceptWalker(visitor);
		}
	}

	/**
	 * Collect problems in case any problems occurred.
	 *
	 * @return the list
	 */
	private LinkedList<IProblem> collectErrors()
	{
		LinkedList<IProblem> problems;
		ProblemExtractionVisitor problemVisitor = new ProblemExtractionVisitor();
		ast.acceptWalker(problemVisitor);
		// When the AST yields no problems, a generic INTERNAL_ERROR with a trace log takes their
		// place. This way a failed TAC run never returns an empty error list.
		if(problemVisitor.getAllErrors().isEmpty()) {
			Problem generalParsingError = new Problem();
			generalParsingError.setProblemType(EProblemType.INTERNAL_ERROR);
			generalParsingError.setErrorText("Syntax Error... check the logger");
			generalParsingError.addTraceLog();
			problems = new LinkedList<IProblem>();
			problems.add(generalParsingError);
		} else {
			problems = problemVisitor.getAllErrors();
		}
		return problems;
	}

	@Override
	public void setAccessIDMaps(TreeMap<String, String> codeAccessIds, TreeMap<String, String> dataAccessIds) {
		// The maps are stored as given and are read later by generateIcode.
		this.codeAccessIds = codeAccessIds;	
		this.dataAccessIds = dataAccessIds;	
	}
}
