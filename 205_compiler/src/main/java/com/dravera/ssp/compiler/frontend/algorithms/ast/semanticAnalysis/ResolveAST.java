/*
 * Runs the semantic-analysis passes over a parsed AST in a fixed order. Each pass is a visitor
 * walked over the whole AST or over one of its tables: the type table, the POU table or the global
 * symbol table. The first pass that reports an error stops the run, its problems go into the
 * shared errors list, and resolve returns false. Some early passes also gather problems attached
 * to tree nodes through collectProblems. An InternalCompilerException thrown by a pass is turned
 * into one internal-error problem.
 */
package com.dravera.ssp.compiler.frontend.algorithms.ast.semanticAnalysis;

import com.dravera.ssp.compiler.common.errors.InternalCompilerException;
import com.dravera.ssp.compiler.constants.EProblemType;
import com.dravera.ssp.compiler.frontend.algorithms.ast.generation.CalcLiteralValuesVisitor;
import com.dravera.ssp.compiler.frontend.algorithms.ast.generation.ExtractInlineFunctionVisitor;
import com.dravera.ssp.compiler.frontend.algorithms.ast.generation.InsertInternalVariablesVisitor;
import com.dravera.ssp.compiler.frontend.algorithms.ast.generation.PouTypesGenerator;
import com.dravera.ssp.compiler.frontend.algorithms.ast.misc.ProblemExtractionVisitor;
import com.dravera.ssp.compiler.frontend.interfaces.IProblem;
import com.dravera.ssp.compiler.frontend.model.ast.Ast;
import com.dravera.ssp.compiler.frontend.model.ast.Problem;

import java.util.ArrayList;
import java.util.LinkedList;

public class ResolveAST {

	private final Ast ast;
	
	/**
	 * Filled by resolve as passes fail; getErrors returns this same list object, not a snapshot.
	 */
	private final ArrayList<IProblem> errors = new ArrayList<IProblem>();
	private final ArrayList<String> diagnosticPouNames;
	
	public ResolveAST(Ast theAst, ArrayList<String> diagnosticPouNames, boolean handleUnknownPous) {
		this.ast = theAst;
		this.diagnosticPouNames = diagnosticPouNames;
		
		// With handleUnknownPous true, an AST whose parse did not complete is still accepted; a
		// null AST is always rejected.
		if(this.ast == null || (!handleUnknownPous && !getTheAst().isParsedCompleted()))
			throw new InternalCompilerException("AST has not been generated.");
	}
	
	public boolean resolve() {
		
		// This check sits outside the try block, so a second call throws to the caller instead of
		// becoming a problem in errors.
		if(ast.isResolved())
			throw new InternalCompilerException("AST has already been resolved.");
		
		try{
			// *****************************************************
			// ** 0 extract inline functions
			// *****************************************************
			ExtractInlineFunctionVisitor inlineFunctionVisitor = new ExtractInlineFunctionVisitor();
			ast.acceptWalker(inlineFunctionVisitor);
			
			// The visitor's own errors come first, then the problems found on the nodes;
			// collectProblems adds at least one entry, so a failure here never leaves errors
			// empty.
			if(inlineFunctionVisitor.hasError()) {
				errors.addAll(inlineFunctionVisitor.getErrors());
				errors.addAll(collectProblems());
				return false;
			}
			
			//*******************************************************
			// ** 1 insert all needed internal variable to POUs
			//*******************************************************
			
			InsertInternalVariablesVisitor internalVarVisitor = new InsertInternalVariablesVisitor();
			ast.acceptWalker(internalVarVisitor);
			
			if(internalVarVisitor.hasError()){
				errors.addAll(internalVarVisitor.getErrors());
				errors.addAll(collectProblems());
				return false;
			}
			
			//*****************************************************
			// ** 2 generate caller related data types
			//*****************************************************
			
			PouTypesGenerator  pouTypesGenerator = new PouTypesGenerator();
			// The generator needs the type table to hold the types it builds and the diagnostic
			// POU names; it walks only the POU table, not the whole AST.
			pouTypesGenerator.setTypeTable(ast.getTypeTable());
			pouTypesGenerator.setDiagPous(diagnosticPouNames);
			
			ast.getPouTable().acceptWalker(pouTypesGenerator);
			
			if(pouTypesGenerator.hasError()){
				errors.addAll(pouTypesGenerator.getErrors());
				return false;
			}				
			// *****************************************************
			// ** 3 Resolve used array indices and elements.
			// *****************************************************
			ArrayIndexVisitor arrayIndexVisitor = new ArrayIndexVisitor();
			ast.acceptWalker(arrayIndexVisitor);
			
			// Only problems attached to nodes are gathered here; nothing is read from the
			// visitor's own error list.
			if(arrayIndexVisitor.hasError()) {
				errors.addAll(collectProblems());
				return false;
			}

			// *****************************************************
			// ** 4 Reference resolving
			// *****************************************************
			
			ResolveReferencesVisitor resolveReferencesVisitor = new ResolveReferencesVisitor();
			// Besides being walked over the AST, the resolver is handed the AST itself.
			resolveReferencesVisitor.setAst(ast);
			ast.acceptWalker(resolveReferencesVisitor);
			
			if(resolveReferencesVisitor.hasError())
				{
				errors.addAll(resolveReferencesVisitor.getErrors());
				return false;
				}
			// *****************************************************
			// ** 5 Check type references for recursions
			// *****************************************************
	
			RecursionCheckVisitor recursionCheckVisitor = new RecursionCheckVisitor();
			// Runs after reference resolving and walks only the type table.
			ast.getTypeTable().acceptWalker(recursionCheckVisitor);
			
			if(recursionCheckVisitor.hasError()) {
				errors.addAll(recursionCheckVisitor.getErrors());
				return false;
			}
			
			//*****************************************************
			//** 6 Resolve multiple inversions
			//*****************************************************
			
			ResolveUnaryOperatorChains resolveOperators = new ResolveUnaryOperatorChains(); 
			ast.acceptWalker(resolveOperators);
			
			if(resolveOperators.hasError()){
				errors.addAll(resolveOperators.getErrors());
				return false;
			}
			
			//*****************************************************
			//** 7 Calculate values of literals
			//*****************************************************
			
			CalcLiteralValuesVisitor calcLiteralValues = new CalcLiteralValuesVisitor();
			calcLiteralValues.setTypeTable(ast.getTypeTable());
			ast.acceptWalker(calcLiteralValues);
			
			if(calcLiteralValues.hasError()){
				errors.addAll(calcLiteralValues.getErrors());
				return false;
			}
			
			//*****************************************************
			//** 8 Type check for data type table
			//*****************************************************
	
			TypeCheckVisitor typeCheckVisitor = new TypeCheckVisitor();
			// A new TypeCheckVisitor is built for each of steps 8, 9 and 11. Here it takes no type
			// table, while steps 9 and 11 pass ast.getTypeTable().
			ast.getTypeTable().acceptWalker(typeCheckVisitor);
			
			if(typeCheckVisitor.hasError())
				{
				errors.addAll(typeCheckVisitor.getErrors());
				return false;
				}
			
			//*****************************************************
			//** 9 Type check for global symbol table, i.e. array initialization etc
			//*****************************************************
	
			typeCheckVisitor = new TypeCheckVisitor(ast.getTypeTable());
			// Checks the global symbol table reached through the software configuration, such as
			// array initializations.
			ast.getSWConfiguration().getGlobalSymbolTable().acceptWalker(typeCheckVisitor);
			
			if(typeCheckVisitor.hasError())
				{
				errors.addAll(typeCheckVisitor.getErrors());
				return false;
				}
			
			//*****************************************************
			//** 10 Solve problems with ACCU
			//*****************************************************
			
			ResolveAccuVisitor accuVisitor = new ResolveAccuVisitor(null);
			ast.acceptWalker(accuVisitor);			
			
			if(accuVisitor.hasError())
				{
				errors.addAll(accuVisitor.getErrors());
				return false;
				}
			
			//*****************************************************
			//** 11 Type check all POUs
			//*****************************************************
			
			typeCheckVisitor = new TypeCheckVisitor(ast.getTypeTable());
			// POUs are type-checked only after the type table and globals passed their checks and
			// the ACCU step has run.
			ast.getPouTable().acceptWalker(typeCheckVisitor);
			
			if(typeCheckVisitor.hasError())
				{
				errors.addAll(typeCheckVisitor.getErrors());
				return false;
				}
			
					
			//*****************************************************
			//** 12 Insert implicit conversions
			//*****************************************************
			
			ImplicitConversionFixerVisitor implConvVisitor = new ImplicitConversionFixerVisitor();
			// No error check follows this pass, so once it returns the AST is marked resolved and
			// resolve returns true.
			ast.getPouTable().acceptWalker(implConvVisitor);
			
			//*****************************************************
			//** 13 AST is considered to be resolved
			//*****************************************************
			
			ast.setResolved();
			
			return true;
			
		}catch(InternalCompilerException e){
			
			// Problems added by earlier passes stay in errors; the exception's message becomes one
			// more INTERNAL_ERROR problem.
			addInternalError(e);
			return false;
		}
	}
	
	/**
	 * Walks the whole AST and returns the problems the extraction visitor found on its nodes. If
	 * it finds none, it returns a one-element list with a generic internal error that carries a
	 * trace log. A caller that already knows a pass failed therefore always gets at least one
	 * problem to report.
	 */
	private LinkedList<IProblem> collectProblems(){
		ProblemExtractionVisitor problemExtractionVisitor = new ProblemExtractionVisitor();
		ast.acceptWalker(problemExtractionVisitor);
		
		if(problemExtractionVisitor.getAllErrors().isEmpty()){
			Problem  problem = new Problem();
			problem.setProblemType(EProblemType.INTERNAL_ERROR);
			problem.setErrorText("Syntax Error... check the logger");
			problem.addTraceLog();
			
			LinkedList<IProblem> errorList = new LinkedList<IProblem>();
			errorList.add(problem);
			return errorList;
		}		
		else	
			return problemExtractionVisitor.getAllErrors();
	}
	
	/**
	 * Empty before resolve runs and after a fully successful run.
	 */
	public ArrayList<IProblem> getErrors() {
		return errors;
	}
	
	/**
	 * Unlike collectProblems, this adds no trace log; the problem holds only the exception's
	 * message and the INTERNAL_ERROR type.
	 */
	private void addInternalError(InternalCompilerException e){
		
		Problem problem = new Problem();
		problem.setErrorText(e.getMessage());
		problem.setProblemType(EProblemType.INTERNAL_ERROR);
		
		errors.add(problem);
	}

	//******************************
	//  Local getters
	//******************************
	
	public Ast getTheAst(){
		// The constructor's parse-completed check calls this getter, so it must keep returning the
		// ast field.
		return this.ast;
	}

}
