/*
 * Runs a fixed sequence of checking and generating passes over the parsed AST, each a walker over
 * the whole AST or over one of its tables (type table, POU table, software configuration). Passes
 * run strictly in order, and the first one whose hasError is true ends the run with false after
 * its problems are appended to the shared errors list, which callers read through getErrors. Order
 * matters where one pass consumes another's output, e.g. the jump map gathered by the last type
 * check feeds the IL jump type pass. An InternalCompilerException thrown by any pass becomes a
 * single internal-error problem instead of propagating.
 */
package com.dravera.ssp.compiler.frontend.algorithms.ast.semanticAnalysis;

import com.dravera.ssp.compiler.common.errors.InternalCompilerException;
import com.dravera.ssp.compiler.constants.EProblemType;
import com.dravera.ssp.compiler.frontend.algorithms.ast.generation.CalcLiteralValuesVisitor;
import com.dravera.ssp.compiler.frontend.algorithms.ast.generation.ExtractInlineFunctionVisitor;
import com.dravera.ssp.compiler.frontend.algorithms.ast.generation.InsertInternalVariablesVisitor;
import com.dravera.ssp.compiler.frontend.algorithms.ast.generation.PouTypesGenerator;
import com.dravera.ssp.compiler.frontend.algorithms.ast.misc.ProblemExtractionVisitor;
import com.dravera.ssp.compiler.frontend.generators.ArrayDeclarationVisitor;
import com.dravera.ssp.compiler.frontend.interfaces.IProblem;
import com.dravera.ssp.compiler.frontend.model.ast.Ast;
import com.dravera.ssp.compiler.frontend.model.ast.Problem;

import java.util.ArrayList;
import java.util.LinkedList;

/**
 * get a AST and performs a several number of checks
 *
 */
public class SemanticAnalysis {

    /**
     * The one AST every pass walks; getTheAst hands back this same instance after analysis.
     */
    private final Ast ast;
    /**
     * Problems are only ever appended and never cleared, so a second call to analyse adds to the
     * results of the first.
     */
    private final ArrayList<IProblem> errors = new ArrayList<>();
    /**
     * Used only by the POU types generator; the caller's list is kept by reference.
     */
    private final ArrayList<String> diagPous;

    /**
     * init the check algorithms
     *
     * @param ast parsed ast
     * @param diagPous names of the pous passed to the pou types generator
     */
    public SemanticAnalysis(Ast ast, ArrayList<String> diagPous) {
        this.ast = ast;
        this.diagPous = diagPous;
    }

    /**
     * perform the checks
     *
     * @return true if no error occurs, else false
     */
    public boolean analyse() {
        // The try spans every pass, so an internal exception from any of them still yields false
        // plus one internal-error entry.
        try {
            ExtractInlineFunctionVisitor EIF = new ExtractInlineFunctionVisitor();
            ast.acceptWalker(EIF);
            // On failure the visitor's own errors are kept and the syntax problems found by
            // collectProblems are added too, so the list can hold both kinds.
            if (EIF.hasError()) {
                errors.addAll(EIF.getErrors());

                /* collect all syntax problems */
                errors.addAll(collectProblems());

                return false;
            }

            InsertInternalVariablesVisitor IIVV = new InsertInternalVariablesVisitor();
            ast.acceptWalker(IIVV);
            // Handled like the previous pass: visitor errors first, then the collected syntax
            // problems.
            if (IIVV.hasError()) {
                errors.addAll(IIVV.getErrors());

                /* collect all syntax problems */
                errors.addAll(collectProblems());

                return false;
            }

            /* generate the vaious pou types */
            PouTypesGenerator PTG = new PouTypesGenerator();
            // The generator needs the type table and the diagnostic POU names set before it walks.
            PTG.setTypeTable(ast.getTypeTable());
            PTG.setDiagPous(diagPous);
            // Only the POU table is walked here, not the whole AST.
            ast.getPouTable().acceptWalker(PTG);

            // From this pass on, only the failing visitor's own errors are reported; no syntax
            // problem collection is done.
            if (PTG.hasError()) {
                errors.addAll(PTG.getErrors());
                return false;
            }

            // One visitor is reused for three walks (type table, POU table, software
            // configuration), with reset called before each later walk.
            DoubleDeclarationVisitor dDV = new DoubleDeclarationVisitor();

            ast.getTypeTable().acceptWalker(dDV);
            if (dDV.hasError()) {
                errors.addAll(dDV.getErrors());
                return false;
            }

            dDV.reset();
            ast.getPouTable().acceptWalker(dDV);
            if (dDV.hasError()) {
                errors.addAll(dDV.getErrors());
                return false;
            }

            dDV.reset();
            ast.getSWConfiguration().acceptWalker(dDV);
            if (dDV.hasError()) {
                errors.addAll(dDV.getErrors());
                return false;
            }

            /* walker for the indexes of arrays */
            ArrayIndexVisitor AIV = new ArrayIndexVisitor();
            // The array index visitor's own errors are not added here; only collectProblems'
            // result is, which is a generic internal error if no problems are found.
            ast.acceptWalker(AIV);
            if (AIV.hasError()) {

                /* collect all syntax problems */
                errors.addAll(collectProblems());

                /* return false */
                return false;
            }

            /* resolve all references of all pous */
            ResolveReferencesVisitor RRV = new ResolveReferencesVisitor();
            // Besides walking the AST, this visitor receives the whole AST up front.
            RRV.setAst(ast);

            ast.acceptWalker(RRV);

            if (RRV.hasError()) {
                errors.addAll(RRV.getErrors());

                /* return false */
                return false;
            }

            /* array declaration generator */
            ArrayDeclarationVisitor ALDV = new ArrayDeclarationVisitor();
            ast.acceptWalker(ALDV);
            if (ALDV.hasError()) {
                errors.addAll(ALDV.getErrors());

                /* return false */
                return false;
            }

            RecursionCheckVisitor recursionCheckVisitor = new RecursionCheckVisitor();
            // The recursion check looks only at the type table.
            ast.getTypeTable().acceptWalker(recursionCheckVisitor);
            if (recursionCheckVisitor.hasError()) {
                errors.addAll(recursionCheckVisitor.getErrors());

                /* return false */
                return false;
            }

            VariableCheckVisitor VCV = new VariableCheckVisitor();
            ast.acceptWalker(VCV);
            if (VCV.hasError()) {
                errors.addAll(VCV.getErrors());
                return false;
            }

            QoDCheckVisitor QoDCV = new QoDCheckVisitor();
            ast.acceptWalker(QoDCV);
            if (QoDCV.hasError()) {
                errors.addAll(QoDCV.getErrors());

                /* return false */
                return false;
            }

            // Built with the type table but walks only the POU table.
            EnumDeclVisitor EDV = new EnumDeclVisitor(ast.getTypeTable());
            ast.getPouTable().acceptWalker(EDV);
            if (EDV.hasError()) {
                errors.addAll(EDV.getErrors());

                /* return false */
                return false;
            }

            ResolveUnaryOperatorChains RUOC = new ResolveUnaryOperatorChains();
            ast.acceptWalker(RUOC);
            if (RUOC.hasError()) {
                errors.addAll(RUOC.getErrors());

                /* return false */
                return false;
            }

            CalcLiteralValuesVisitor CC = new CalcLiteralValuesVisitor();
            // Literal value calculation needs the type table to be set before walking.
            CC.setTypeTable(ast.getTypeTable());

            ast.acceptWalker(CC);
            if (CC.hasError()) {
                errors.addAll(CC.getErrors());
                return false;
            }

            // This first type check has no type table given and walks the type table itself; the
            // second, built with the type table, walks the global symbol table.
            TypeCheckVisitor TCV = new TypeCheckVisitor();
            ast.getTypeTable().acceptWalker(TCV);
            if (TCV.hasError()) {
                errors.addAll(TCV.getErrors());
                return false;
            }

            TCV = new TypeCheckVisitor(ast.getTypeTable());
            ast.getSWConfiguration().getGlobalSymbolTable().acceptWalker(TCV);
            if (TCV.hasError()) {
                errors.addAll(TCV.getErrors());
                return false;
            }

            InfiniteJumpLoopVisitor IJLV = new InfiniteJumpLoopVisitor();
            ast.acceptWalker(IJLV);
            if (IJLV.hasError()) {
                errors.addAll(IJLV.getErrors());
                return false;
            }

            ParameterAssignmentCheckVisitor PACV = new ParameterAssignmentCheckVisitor();
            PACV.setTypeTable(ast.getTypeTable());
            ast.acceptWalker(PACV);
            if (PACV.hasError()) {
                errors.addAll(PACV.getErrors());
                return false;
            }

            ILSyntaxChecker ILSC = new ILSyntaxChecker();
            ast.acceptWalker(ILSC);
            if (ILSC.hasError()) {
                errors.addAll(ILSC.getErrors());
                return false;
            }

            FunctionReturnValueVisitor FRVV = new FunctionReturnValueVisitor();
            ast.acceptWalker(FRVV);
            if (FRVV.hasError()) {
                errors.addAll(FRVV.getErrors());
                return false;
            }

            ResolveAccuVisitor RAV = new ResolveAccuVisitor(null);
            ast.acceptWalker(RAV);
            if (RAV.hasError()) {
                errors.addAll(RAV.getErrors());
                return false;
            }

            /* to get a mapping for the jump instructions */
            TCV = new TypeCheckVisitor(ast.getTypeTable());
            ast.getPouTable().acceptWalker(TCV);
            if (TCV.hasError()) {
                errors.addAll(TCV.getErrors());
                return false;
            }

            ILJmpTypeVisitor JMPTV = new ILJmpTypeVisitor();
            // Hands over the jump map filled by the preceding POU table type check.
            JMPTV.setJumpMap(TCV.getJumpMap());
            ast.acceptWalker(JMPTV);
            if (JMPTV.hasError()) {
                errors.addAll(JMPTV.getErrors());
                return false;
            }

            LoopCheckVisitor LCV = new LoopCheckVisitor();
            ast.acceptWalker(LCV);
            if (LCV.hasError()) {
                errors.addAll(LCV.getErrors());
                return false;
            }

            /* array subscript type check */
            ArraySubscriptTypeCheckVisitor AS_CV = new ArraySubscriptTypeCheckVisitor();
            ast.acceptWalker(AS_CV);
            if (AS_CV.hasError()) {
                errors.addAll(AS_CV.getErrors());
                return false;
            }

            // Reached only when every pass finished with hasError false.
            return true;
        } catch (InternalCompilerException e) {
            // The exception message becomes the text of one internal-error problem.
            this.addInternalError(e);
            return false;
        }
    }

    /**
     * collect all syntax errors
     *
     * @return the extracted problems, or a generic internal error if none were found
     */
    private LinkedList<IProblem> collectProblems() {

        // Walks the whole AST to pick up problems attached to its nodes.
        ProblemExtractionVisitor PEV = new ProblemExtractionVisitor();
        ast.acceptWalker(PEV);

        /* no errors detected! */
        if (PEV.getAllErrors().isEmpty()) {
            /* create generic error */
            Problem eProblem = new Problem();
            eProblem.setProblemType(EProblemType.INTERNAL_ERROR);
            eProblem.setErrorText("Syntax Error... check the logger");
            // Records where the generic problem was created, as a hint since the real cause is
            // only logged.
            eProblem.addTraceLog();

            LinkedList<IProblem> errorList = new LinkedList<>();

            errorList.add(eProblem);

            return errorList;
        }

        // getAllErrors is called again here rather than reusing the earlier result.
        return PEV.getAllErrors();
    }

    /**
     * get possible errors
     *
     * @return arraylist of IProblem
     */
    public ArrayList<IProblem> getErrors() {
        // Returns the live list, so changes by the caller show up in this object.
        return errors;
    }

    /**
     * generate a internal compiler error entry in the problem list
     *
     * @param e the exception whose message becomes the error text
     */
    private void addInternalError(InternalCompilerException e) {
        // Unlike collectProblems' generic error, no trace log is added here.
        Problem errorProblem = new Problem();

        errorProblem.setErrorText(e.getMessage());
        errorProblem.setProblemType(EProblemType.INTERNAL_ERROR);

        errors.add(errorProblem);
    }

    public Ast getTheAst() {
        return this.ast;
    }
}
