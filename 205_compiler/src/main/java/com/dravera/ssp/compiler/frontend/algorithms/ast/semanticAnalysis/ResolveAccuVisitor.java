/*
 * Walks each program, function block and function in the AST and gives every IL instruction an
 * AccuVariable that records the accumulator's start type (before the instruction) and end type
 * (after it), reporting syntax and typing problems along the way. Begin hooks on operators set
 * resultType, and operand hooks set currentType. The instruction's End hook combines the two,
 * attaches the accumulator state and moves resultType into accuType as the start type of the next
 * instruction. Conditional jumps, returns and FB calls are bound to the accumulator symbol looked
 * up by name in the current POU's symbol table, so that table must be set before any instruction
 * is visited. Nested instruction lists inside expression instructions are resolved by a fresh
 * sub-visitor, and the end type of the nested list's last element becomes the expression's result.
 */
package com.dravera.ssp.compiler.frontend.algorithms.ast.semanticAnalysis;

import com.dravera.ssp.compiler.common.errors.InternalCompilerException;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IInstanceTemplate;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IInstanceTemplateList;
import com.dravera.ssp.compiler.constants.EProblemType;
import com.dravera.ssp.compiler.constants.TypeEnumeration;
import com.dravera.ssp.compiler.constants.VisitorStateEnum;
import com.dravera.ssp.compiler.frontend.algorithms.ast.StateControlledVisitor;
import com.dravera.ssp.compiler.frontend.algorithms.ast.generation.InlineFunctionReturnTypeVisitor;
import com.dravera.ssp.compiler.frontend.interfaces.ISymbol;
import com.dravera.ssp.compiler.frontend.interfaces.ISymbolTable;
import com.dravera.ssp.compiler.frontend.model.ast.Ast;
import com.dravera.ssp.compiler.frontend.model.ast.code.CodeFrameList;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.assignments.DirectionEnum;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.assignments.ParameterAssignment;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.expressions.Expression;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.expressions.OperandExpression;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.literals.ALiteral;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.operators.AOperator;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.operators.ComparisonOperator;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.operators.EqOperator;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.operators.EqualityOperator;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.operators.GeOperator;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.operators.GtOperator;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.operators.LDOperator;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.operators.LeOperator;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.operators.LtOperator;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.operators.NeOperator;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.operators.NotOperator;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.operators.ROperator;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.operators.SOperator;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.operators.STOperator;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.operators.UnaryMinusOperator;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.operators.UnaryPlusOperator;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.references.AParamVariableReference;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.references.IndexReferenceSegment;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.references.TypeReference;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.references.VariableReference;
import com.dravera.ssp.compiler.frontend.model.ast.code.il.ExpressionInstruction;
import com.dravera.ssp.compiler.frontend.model.ast.code.il.FBCallInstruction;
import com.dravera.ssp.compiler.frontend.model.ast.code.il.FunctionCallInstruction;
import com.dravera.ssp.compiler.frontend.model.ast.code.il.InstructionList;
import com.dravera.ssp.compiler.frontend.model.ast.code.il.JumpInstruction;
import com.dravera.ssp.compiler.frontend.model.ast.code.il.JumpLabel;
import com.dravera.ssp.compiler.frontend.model.ast.code.il.ReturnInstruction;
import com.dravera.ssp.compiler.frontend.model.ast.code.il.SimpleInstruction;
import com.dravera.ssp.compiler.frontend.model.ast.code.st.StatementList;
import com.dravera.ssp.compiler.frontend.model.ast.pous.Iec61131Function;
import com.dravera.ssp.compiler.frontend.model.ast.pous.Iec61131FunctionBlock;
import com.dravera.ssp.compiler.frontend.model.ast.pous.Iec61131Program;
import com.dravera.ssp.compiler.frontend.model.ast.pous.PouTable;
import com.dravera.ssp.compiler.frontend.model.ast.symbols.AccuVariable;
import com.dravera.ssp.compiler.frontend.model.ast.symbols.SymbolTable;
import com.dravera.ssp.compiler.frontend.model.ast.types.IType;
import com.dravera.ssp.compiler.frontend.model.ast.types.IntegralType;
import com.dravera.ssp.compiler.frontend.model.ast.types.InternalTypes;
import com.dravera.ssp.compiler.frontend.model.ast.types.PouType;
import com.dravera.ssp.compiler.frontend.model.ast.types.TypeFactory;

import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;

/**
 * This class is responsible for resolving the Accumulator by giving
 * it a start and end Type
 *
 */

public class ResolveAccuVisitor extends StateControlledVisitor {

    /**
     * The reference to the current symbol table. This reference will be
     * set per Pou
     */
    private ISymbolTable symbolTable = null;

    /**
     * The type of the current operand
     */
    private IType currentType = null;

    /**
     * Type that the accu has before the current instruction is evaluated.
     */
    private IType accuType;

    /**
     * Type that the accu has after the current instruction is evaluated.
     */
    private IType resultType;

    /**
     * True if accu evaluation needs a start type.
     */
    private boolean needsStartType = false;

    /**
     * Set while the children of an inline function call are visited, so that parameter assignments
     * skip their type checks; it is cleared when that call ends.
     */
    private boolean inInline = false;

    /**
     * Name used for every accumulator lookup in the symbol table. The instruction list hooks
     * rebuild it from its first six characters plus the current nesting level, so each nesting
     * depth looks up its own accumulator symbol.
     */
    private String accuName = TypeEnumeration.ACCUMULATOR.getTypeName();

    /**
     * Indicates the level of recursion. The Value is only changed by instruction lists
     */
    private int nestingLevel = -1;

    /**
     * Not read by this visitor itself; it is only handed to the sub-visitors created for nested
     * instruction lists.
     */
    private IInstanceTemplateList<IInstanceTemplate> instanceTemplates = null;

    /**
     * Type of the FB or function whose call is being visited, or null outside a call. Parameter
     * names and unresolved variable references are looked up as elements of this POU.
     */
    private PouType currentPou;

    /**
     * Constructor for this tool.
     *
     * @param instanceTemplates list of instance templates
     */
    public ResolveAccuVisitor(IInstanceTemplateList<IInstanceTemplate> instanceTemplates) {
        // The symbol table stays null until a POU traversal or the symbol table hook sets it, so
        // the accumulator lookups in the hooks need one of those to run first.
        this.instanceTemplates = instanceTemplates;
    }

    /**
     * A conditional jump gets the accumulator as its condition only when exactly one symbol
     * carries the accumulator name and it is an AccuVariable; otherwise the jump is left
     * unchanged. Setting NO_TRAVERSAL keeps the walker out of the jump's children.
     */
    @Override
    public void actOnJumpInstructionBegin(JumpInstruction jumpInst) {
        // Add the accu if it exists
        if (!jumpInst.isUnconditional()) {
            ArrayList<ISymbol> symbols = symbolTable.lookup(accuName);
            if (symbols.size() == 1 && symbols.get(0) instanceof AccuVariable) {
                jumpInst.setJumpCondition(symbols.get(0));
            }
        }

        // Until now, we need no tree traversal
        setState(VisitorStateEnum.NO_TRAVERSAL);
    }

    /**
     * Checks a parameter assignment of an FB or function call. Outside inline calls, the symbol
     * class is checked by a separate visitor whose errors are merged into this one, and the
     * target's declared type is looked up. Only a missing type is reported here.
     */
    @Override
    public void actOnParameterAssignmentBegin(ParameterAssignment assignment) {
        AParamVariableReference target = assignment.getTarget();

        // Instruction lists are not allowed in assignments currently
        if (assignment.getSourceList() != null) {
            this.addProblem(assignment, EProblemType.NOT_YET_SUPPORTED_FUNCTIONALITY,
                    "Instruction lists are currently not allowed in parameter assignments.");
        }

        // No type resolving needed when inline
        if (!inInline) {
            // Set the types of the parameter assignment
            if (target != null) {
                // The check visitor walks the whole assignment. If it finds errors, this visitor's
                // error flag is set and the errors are copied over.
                ParameterSymbolClassCheckVisitor symbolClassCheckVisitor = new ParameterSymbolClassCheckVisitor();
                assignment.acceptWalker(symbolClassCheckVisitor);
                if (symbolClassCheckVisitor.hasError()) {
                    setErrorFlag();
                    addError(symbolClassCheckVisitor.getErrors());
                }

                try {
                    IType declaredTargetType = null;
                    String target_name = target.getName();

                    // For input parameters the declared type comes from the called POU
                    // (currentPou) by element name; for outputs it comes from the reference
                    // itself. Any other direction leaves the type null, so it is reported as
                    // missing below.
                    if (assignment.getDirection() == DirectionEnum.PARAM_IN) {
                        TypeReference declaredTargetTypeRef = currentPou.lookupElement(target_name);
                        declaredTargetType = declaredTargetTypeRef.getReferencedType();
                    } else if (assignment.getDirection() == DirectionEnum.PARAM_OUT) {
                        declaredTargetType = target.getType();
                    }

                    if (declaredTargetType == null) {
                        String errorMessage = String.format("No type assigned to variable %s", target_name);
                        this.addProblem(assignment, EProblemType.INTERNAL_ERROR, errorMessage);
                    }

                } catch (InternalCompilerException ex_ice) {
                    addExceptionProblem(ex_ice, assignment);
                }
            } else {
                this.addProblem(assignment, EProblemType.INTERNAL_ERROR, "No variable reference exists for Parameter Assignment");
            }
        }
    }

    @Override
    public void actOnInstructionListBegin(InstructionList instructionList) {
        // The level starts at -1, so the outermost list gets level 0 and a list nested one deeper
        // gets level 1. The name keeps its first six characters and the level is appended, e.g.
        // level 1 yields the six-character prefix followed by "1".
        nestingLevel += 1;
        accuName = accuName.substring(0, 6);
        accuName += nestingLevel;
    }

    @Override
    public void actOnInstructionListEnd(InstructionList instructionList) {
        // Restores the name for the enclosing level. After the outermost list ends, the level is
        // back at -1 and the name ends in "-1" until the next list begins.
        nestingLevel -= 1;
        accuName = accuName.substring(0, 6);
        accuName += nestingLevel;
    }

    @Override
    public void actOnSymbolTableBegin(SymbolTable symbolTable) {
        // A symbol table met during the walk replaces the one set by the POU traversal.
        this.symbolTable = symbolTable;
    }

    /**
     * Statement lists get no accumulator, so their children are skipped.
     */
    @Override
    public void actOnStatementListBegin(StatementList statementList) {
        // Statement lists are not interesting for this tool, so the no traversal
        // state is entered
        setState(VisitorStateEnum.NO_TRAVERSAL);
    }

    /**
     * Sets currentType from a variable operand. A resolved reference supplies its own type. An
     * unresolved one is looked up as an element of the called POU, which only happens inside an FB
     * or function call; outside a call, currentType is left as it was.
     */
    @Override
    public void actOnVariableReferenceBegin(VariableReference variableReference) {
        if (variableReference.getReferencedVariable() != null) {
            currentType = variableReference.getType();
            if (currentType == null) {
                this.addProblem(variableReference, EProblemType.UNDECLARD_TYPE,
                        String.format("Unable to get referenced type of '%s'", variableReference.getName()));
            }
        } else {
            if (currentPou != null) {
                try {
                    String name = variableReference.getName();
                    TypeReference referencedTypeRef = currentPou.lookupElement(name);
                    if (referencedTypeRef != null) {
                        currentType = referencedTypeRef.getReferencedType();
                    } else {
                        this.addProblem(variableReference, EProblemType.UNDECLARD_TYPE,
                                String.format("No referenced type found for %s", name));
                    }
                } catch (InternalCompilerException ex_ice) {
                    addExceptionProblem(ex_ice, variableReference);
                }
            }
        }
    }

    /**
     * Checks the operand rules of a simple instruction. Only NOT may have no operand and NOT must
     * not have one, so both a NOT with an operand and any other operator without one are syntax
     * errors.
     */
    @Override
    public void actOnSimpleInstructionBegin(SimpleInstruction simpleInstruction) {
        /*
         * Simple Instructions must have an operand.
         * The only exception is NOT instructions.
         * Note that if a NOT has an operand, there is a syntax error
         */
        if (simpleInstruction.getOperand() != null) {
            if (simpleInstruction.getOperator() instanceof NotOperator) {
                this.addProblem(simpleInstruction, EProblemType.SYNTAX_ERROR, "A NOT instruction cannot have an operand");
            }
        } else { //if null
            if (!(simpleInstruction.getOperator() instanceof NotOperator)) {
                this.addProblem(simpleInstruction, EProblemType.SYNTAX_ERROR, "Missing Operand in an Instruction");
            }
        }

        // Store, set and reset write their operand. It must therefore be a non-constant variable
        // that is not a VAR_INPUT, and it is checked as a write target.
        if (simpleInstruction.getOperator() instanceof STOperator ||
                simpleInstruction.getOperator() instanceof SOperator ||
                simpleInstruction.getOperator() instanceof ROperator) {
            if (simpleInstruction.getOperand() instanceof OperandExpression) {
                if (!(((OperandExpression) simpleInstruction.getOperand()).getOperand() instanceof VariableReference)) {
                    this.addProblem(simpleInstruction, EProblemType.SYNTAX_ERROR, "ST, S and R instructions " +
                            "need to have a variable as an operand");
                }
                if (simpleInstruction.getOperand().isExpressionConstant()) {
                    this.addProblem(simpleInstruction, EProblemType.SYNTAX_ERROR, "Operand to a Store, Set, or Reset instruction is CONSTANT");
                }
                // The casts below need a variable reference. For any other operand, the error
                // above is already reported and the rest of the check is skipped.
                if (!(((OperandExpression) simpleInstruction.getOperand()).getOperand() instanceof VariableReference)) {
                    return;
                }
                VariableReference storeTarget = (VariableReference) ((OperandExpression) simpleInstruction.getOperand()).getOperand();
                if (((VariableReference) ((OperandExpression) simpleInstruction.getOperand()).getOperand()).getReferencedVariable().isInput()) {
                    this.addProblem(simpleInstruction, EProblemType.SYNTAX_ERROR, " A VAR_INPUT cannot be stored.");
                }
                // Passing true marks the reference as a write target for the check visitor; the
                // load branch below passes false.
                VariableReferenceCheckVisitor variableReferenceCheckVisitor = new VariableReferenceCheckVisitor();
                variableReferenceCheckVisitor.setTarget(true);
                storeTarget.acceptWalker(variableReferenceCheckVisitor);
                if (variableReferenceCheckVisitor.hasError()) {
                    setErrorFlag();
                    addError(variableReferenceCheckVisitor.getErrors());
                }
            }
        } else if (simpleInstruction.getOperator() instanceof LDOperator) {
            // Loads only check variable operands, as a read; literal operands need no reference
            // check.
            if (simpleInstruction.getOperand() instanceof OperandExpression) {
                if (((OperandExpression) simpleInstruction.getOperand()).getOperand() instanceof VariableReference) {

                    VariableReference ldTarget = (VariableReference) ((OperandExpression) simpleInstruction.getOperand()).getOperand();
                    VariableReferenceCheckVisitor variableReferenceCheckVisitor = new VariableReferenceCheckVisitor();
                    variableReferenceCheckVisitor.setTarget(false);
                    ldTarget.acceptWalker(variableReferenceCheckVisitor);
                    if (variableReferenceCheckVisitor.hasError()) {
                        setErrorFlag();
                        addError(variableReferenceCheckVisitor.getErrors());
                    }
                }
            }
        }
    }

    /**
     * Computes the accumulator state for a simple instruction, but only when the current symbol
     * table holds exactly one AccuVariable under the accumulator name. Otherwise no state is
     * attached and accuType and resultType are left as they are for the next instruction.
     */
    @Override
    public void actOnSimpleInstructionEnd(SimpleInstruction simpleInstruction) {
        ArrayList<ISymbol> symbols = symbolTable.lookup(accuName);
        if (symbols.size() == 1 && symbols.get(0) instanceof AccuVariable) {
            // Create new symbol
            AccuVariable accuState = new AccuVariable(accuName);
            TypeReference refType = new TypeReference(TypeEnumeration.ACCUMULATOR.getTypeName());
            refType.setReferencedType(InternalTypes.lookupType(TypeEnumeration.ACCUMULATOR.getTypeName()));
            accuState.setDeclaredType(refType);

            if (needsStartType) {
                accuType = this.getBoolType();
                needsStartType = false;
            }

            // An untyped integer literal operand takes the type of the accumulator beside it where
            // its value fits, as the operand beside it in an expression (ForceLiteralTypeVisitor).
            if (!(simpleInstruction.getOperator() instanceof LDOperator)
                    && new ForceLiteralTypeVisitor().adaptUntypedLiteral(simpleInstruction.getOperand(), accuType)) {
                // Once the untyped literal has been given the accumulator's type, that type
                // becomes the operand type. For example, an ADD of an untyped literal after an INT
                // load yields an INT result.
                currentType = accuType;
            }

            // An operator hook may already have set resultType, e.g. BOOL for GT. In that case the
            // operand type is ignored. Otherwise the result takes the operand's type, except for
            // ST, which keeps the accumulator type set by its own hook. A DIAG item operand gives
            // a BOOL result.
            if (currentType != null && resultType == null && !(simpleInstruction.getOperator() instanceof STOperator)) {
                if (currentType.getTypeQualifier() == TypeEnumeration.DIAG_ITEM) {
                    // If the current type is a DIAG Item, the result type is a boolean value
                    resultType = TypeFactory.createElementaryType(TypeEnumeration.BOOL);
                } else {
                    resultType = currentType;
                }
            }
            // Cleared so that this operand's type cannot become the result of a later instruction
            // that has no typed operand.
            currentType = null;

            // A load replaces the accumulator, so its start type is set to the loaded type as
            // well, and start and end come out equal.
            if (simpleInstruction.getOperator() instanceof LDOperator) {
                accuType = resultType;
            }

            // Set accu types
            if (accuType != null) {
                accuState.setStartType(accuType);
            }

            // A missing end type, e.g. from an operand whose type could not be resolved and no
            // operator hook, is reported; the state is still attached without an end type.
            if (resultType != null) {
                accuState.setEndType(resultType);
            } else {
                this.addProblem(simpleInstruction, EProblemType.INTERNAL_ERROR, "[Compiler Error] Unresolved Accumulator Found.");
            }

            simpleInstruction.setAccuState(accuState);

            // The end type becomes the start type of the next instruction. resultType is cleared
            // so the next operator hook starts from null.
            accuType = resultType;
            resultType = null;
        }
    }

    /**
     * Finishes an expression instruction such as a parenthesized IL operation. resultType was set
     * by the operator hook or by the nested list in traverseExpressionInstruction. Unlike simple
     * instructions, a missing start type is reported here.
     */
    @Override
    public void actOnExpressionInstructionEnd(ExpressionInstruction expressionInstruction) {
        ArrayList<ISymbol> symbols = symbolTable.lookup(accuName);
        if (symbols.size() == 1 && symbols.get(0) instanceof AccuVariable) {

            AccuVariable accuState = new AccuVariable(accuName);
            TypeReference refType = new TypeReference(TypeEnumeration.ACCUMULATOR.getTypeName());
            refType.setReferencedType(new IntegralType(TypeEnumeration.ACCUMULATOR));
            accuState.setDeclaredType(refType);

            // Set accu types
            if (accuType != null) {
                accuState.setStartType(accuType);
            } else {
                this.addProblem(expressionInstruction, EProblemType.INTERNAL_ERROR, "Unresolved Accumulator Found.");
            }

            // A comparison or equality always leaves a BOOL, whatever type the nested list
            // produced, because this override runs after the nested list's type was taken.
            if (expressionInstruction.getOperator() instanceof ComparisonOperator ||
                    expressionInstruction.getOperator() instanceof EqualityOperator) {
                resultType = this.getBoolType();
            }
            if (resultType != null) {
                accuState.setEndType(resultType);
            } else {
                this.addProblem(expressionInstruction, EProblemType.INTERNAL_ERROR, "Unresolved Accumulator Found.");
            }
            expressionInstruction.setAccuState(accuState);

            // As for simple instructions, the end type is passed on as the next start type and
            // resultType is reset.
            accuType = resultType;
            resultType = null;
        }
    }

    /**
     * An FB call resets both accumulator types, so the instruction after it starts without a start
     * type unless it sets one, as a load does.
     */
    @Override
    public void actOnFBCallInstructionBegin(FBCallInstruction fbCallInstruction) {
        // The type does not matter for calls to FBs as they cannot return values
        accuType = null;
        resultType = null;

        // A conditional call is bound to the accumulator symbol using the same
        // exactly-one-AccuVariable rule as jumps.
        if (!fbCallInstruction.isUnconditional()) {
            ArrayList<ISymbol> symbols = symbolTable.lookup(accuName);
            if (symbols.size() == 1 && symbols.get(0) instanceof AccuVariable) {
                fbCallInstruction.setCallCondition((AccuVariable) symbols.get(0));
            }
        }

        // After we have set the accu handling, we must get the type of fb call
        currentPou = fbCallInstruction.getFBReference().getReferencedType();
    }

    @Override
    public void actOnFBCallInstructionEnd(FBCallInstruction fbCallInstruction) {
        // Parameter lookups must not reach past the call, so the called POU is dropped when the
        // call ends.
        currentPou = null;
    }

    /**
     * Marks inline calls and makes the called function the POU that parameter names resolve
     * against. accuType is cleared, so the start type recorded at the end of the call is whatever
     * the call's children leave in it.
     */
    @Override
    public void actOnFunctionCallInstructionBegin(FunctionCallInstruction functionCallInstruction) {
        if (functionCallInstruction.isInline()) {
            inInline = true;
        }
        currentPou = functionCallInstruction.getReferencedFunction().getReferencedType();
        accuType = null;
    }

    /**
     * The inline flag and called POU are cleared before the accumulator is resolved, so later
     * instructions see neither.
     */
    @Override
    public void actOnFunctionCallInstructionEnd(FunctionCallInstruction functionCallInstruction) {
        inInline = false;
        currentPou = null;
        ArrayList<ISymbol> symbols = symbolTable.lookup(accuName);
        if (symbols.size() == 1 && symbols.get(0) instanceof AccuVariable) {
            AccuVariable accuTypes = new AccuVariable(accuName);

            TypeReference refType = new TypeReference(TypeEnumeration.ACCUMULATOR.getTypeName());
            refType.setReferencedType(new IntegralType(TypeEnumeration.ACCUMULATOR));
            accuTypes.setDeclaredType(refType);

            if (accuType != null) {
                accuTypes.setStartType(accuType);
            }
            // A regular function's result is its declared return type. An inline standard
            // function's result is derived from its inputs by a separate visitor, and a problem is
            // reported when no common type is found, leaving the end type unset.
            if (!functionCallInstruction.isInline()) {
                accuTypes.setEndType(functionCallInstruction.getReferencedFunction().getReferencedType().getReturnType().getReferencedType());
            } else {
                InlineFunctionReturnTypeVisitor resultTypeVisitor = new InlineFunctionReturnTypeVisitor();
                functionCallInstruction.acceptWalker(resultTypeVisitor);
                if (resultTypeVisitor.getResultType() != null) {
                    accuTypes.setEndType(resultTypeVisitor.getResultType());
                } else {
                    this.addProblem(functionCallInstruction, EProblemType.ERRONEOUS_PARAMETER_DECLARATION,
                            "Cannot find a common type among inputs to standard function: " + functionCallInstruction.getInlineFunction().getFunctionName());
                }
            }
            functionCallInstruction.setAccuState(accuTypes);

            // The call's result becomes the next start type; it is null when an inline result
            // could not be found.
            accuType = accuTypes.getEndType();
        }
    }

    /**
     * A store leaves the accumulator as it was, so its result equals the incoming accumulator
     * type.
     */
    @Override
    public void actOnSTOperatorEnd(STOperator operator) {
        resultType = accuType;
    }

    /**
     * Set and reset work on a boolean accumulator, so both its start and end types are forced to
     * BOOL.
     */
    @Override
    public void actOnSOperatorEnd(SOperator operator) {
        resultType = this.getBoolType();
        accuType = this.getBoolType();
    }

    @Override
    public void actOnROperatorEnd(ROperator operator) {
        resultType = this.getBoolType();
        accuType = this.getBoolType();
    }

    /**
     * NOT keeps the accumulator's type, so the result equals the start type.
     */
    @Override
    public void actOnNotOperatorBegin(NotOperator operator) {
        resultType = accuType;
    }

    /**
     * Comparison operators always produce BOOL; the same holds for the five hooks that follow.
     */
    @Override
    public void actOnGeOperatorBegin(GeOperator operator) {
        resultType = this.getBoolType();
    }

    @Override
    public void actOnGtOperatorBegin(GtOperator operator) {
        resultType = this.getBoolType();
    }

    @Override
    public void actOnEqOperatorBegin(EqOperator operator) {
        resultType = this.getBoolType();
    }

    @Override
    public void actOnNeOperatorBegin(NeOperator operator) {
        resultType = this.getBoolType();
    }

    @Override
    public void actOnLtOperatorBegin(LtOperator operator) {
        resultType = this.getBoolType();
    }

    @Override
    public void actOnLeOperatorBegin(LeOperator operator) {
        resultType = this.getBoolType();
    }

    /**
     * Unary plus and minus are rejected wherever they appear under an IL instruction visited here.
     */
    @Override
    public void actOnUnaryPlusOperatorBegin(UnaryPlusOperator operator) {
        this.addProblem(operator, EProblemType.SYNTAX_ERROR, "Unary Operator not allowed");
    }

    @Override
    public void actOnUnaryMinusOperatorBegin(UnaryMinusOperator operator) {
        this.addProblem(operator, EProblemType.SYNTAX_ERROR, "Unary Operator not allowed");
    }

    /**
     * Indexed segments are not walked, so variable references inside an index expression never set
     * currentType.
     */
    @Override
    public void actOnIndexReferenceSegmentBegin(IndexReferenceSegment indexReferenceSegment) {
        // Until now we don't care of indexed references, so we set the no traversal flag
        setState(VisitorStateEnum.NO_TRAVERSAL);
    }

    /**
     * Literal operands supply their own type as the operand type; variable operands are typed by
     * the variable reference hook.
     */
    @Override
    public void actOnOperandExpressionBegin(OperandExpression operandExpression) {
        if (operandExpression.getOperand() instanceof ALiteral) {
            currentType = operandExpression.getOperand().getType();
        }
    }

    /**
     * Looks up BOOL among the internal types and returns null if no such type is registered.
     */
    private IType getBoolType() {
        IType boolType = null;
        IType lookedUpType = InternalTypes.lookupType(TypeEnumeration.BOOL.getTypeName());
        if (lookedUpType != null) {
            boolType = lookedUpType;
        }
        return boolType;
    }

    /**
     * Visits, in order: jump labels, the begin hook, the operator (whose hook may set resultType),
     * the nested instruction list, the stored accumulator state, and finally the end hook. The end
     * hook therefore sees the nested list's result in resultType and can still override it for
     * comparisons.
     */
    @Override
    public void traverseExpressionInstruction(ExpressionInstruction expressionInstruction) {
        List<JumpLabel> labels = expressionInstruction.getJumpLabels();
        if (getState() == VisitorStateEnum.WORKING && labels != null) {
            ListIterator<JumpLabel> labelListIterator = labels.listIterator();
            while (labelListIterator.hasNext()) {
                JumpLabel label = labelListIterator.next();
                label.acceptWalker(this);
            }
        }

        AOperator operator = expressionInstruction.getOperator();
        AccuVariable accuVariable = expressionInstruction.getAccuState();

        InstructionList instructionList = expressionInstruction.getInstructionList();

        actOnExpressionInstructionBegin(expressionInstruction);

        if (getState() == VisitorStateEnum.WORKING && operator != null) {
            operator.acceptWalker(this);
        }

        if (getState() == VisitorStateEnum.WORKING && instructionList != null) {
            if (instructionList.hasEntries()) {
                // A separate visitor resolves the nested list, so the nested instructions'
                // accumulator types never overwrite this visitor's accuType, which still holds the
                // type from before the expression.
                ResolveAccuVisitor resolveAccuVisitor = this.createSubVisitor();
                instructionList.acceptWalker(resolveAccuVisitor);
                if (resolveAccuVisitor.hasError()) {
                    addError(resolveAccuVisitor.getErrors());
                }

                // Reads the accu state the sub-visitor attached to the last element, if any.
                // That end type is what the nested list leaves in the accumulator, and it becomes
                // this instruction's result type.
                IType tmpResultType = (instructionList.getLastElement()).getAccuState() != null
                        ? (instructionList.getLastElement()).getAccuState().getEndType() : null;
                // A nested result that is missing or UNDEFINED counts as unresolved. For example,
                // a list whose last instruction had no resolvable type leaves resultType unset and
                // is reported.
                if (tmpResultType != null && tmpResultType.getTypeQualifier() != TypeEnumeration.UNDEFINED) {
                    resultType = tmpResultType;
                } else {
                    this.addProblem(expressionInstruction, EProblemType.INTERNAL_ERROR, "Unresolved Accumulator Found.");
                }
            } else {
                this.addProblem(expressionInstruction, EProblemType.SYNTAX_ERROR, "IL Expression is empty.");
            }
        }
        if (getState() == VisitorStateEnum.WORKING && accuVariable != null) {
            accuVariable.acceptWalker(this);
        }

        // NO_TRAVERSAL set by any child is turned back to WORKING here, so the end hook runs and
        // later siblings are still visited.
        if (getState() == VisitorStateEnum.NO_TRAVERSAL) {
            setState(VisitorStateEnum.WORKING);
        }

        if (getState() == VisitorStateEnum.WORKING) {
            actOnExpressionInstructionEnd(expressionInstruction);
        }
    }

    /**
     * The sub-visitor shares the accumulator name, nesting level and symbol table, so the nested
     * list's begin hook moves it one level deeper. It starts with no called POU, no inline flag
     * and null accumulator types.
     */
    private ResolveAccuVisitor createSubVisitor(){
        ResolveAccuVisitor subVisitor = new ResolveAccuVisitor(this.instanceTemplates);
        subVisitor.accuName = accuName;
        subVisitor.nestingLevel = nestingLevel;
        subVisitor.symbolTable = symbolTable;
        return subVisitor;
    }


    /**
     * The begin hook's checks run before the source expression is visited, so they see the called
     * POU as set by the call's begin hook.
     */
    @Override
    public void traverseParameterAssignment(ParameterAssignment parameterAssignment) {
        actOnParameterAssignmentBegin(parameterAssignment);

        Expression assignmentEx = parameterAssignment.getSource();
        InstructionList assignmentList = parameterAssignment.getSourceList();

        if (getState() == VisitorStateEnum.WORKING && assignmentEx != null) {
            assignmentEx.acceptWalker(this);
        }

        if (getState() == VisitorStateEnum.WORKING && assignmentList != null) {
            assignmentList.acceptWalker(this);
        }

        if (getState() == VisitorStateEnum.NO_TRAVERSAL) {
            setState(VisitorStateEnum.WORKING);
        }

        if (getState() == VisitorStateEnum.WORKING) {
            actOnParameterAssignmentEnd(parameterAssignment);
        }
    }

    /**
     * A conditional return is bound to the accumulator symbol using the same
     * exactly-one-AccuVariable rule as jumps and FB calls.
     */
    @Override
    public void actOnReturnInstructionBegin(ReturnInstruction returnInstruction) {
        if (!returnInstruction.isUnconditional()) {
            ArrayList<ISymbol> symbols = symbolTable.lookup(accuName);
            if (symbols.size() == 1 && symbols.get(0) instanceof AccuVariable) {
                returnInstruction.setReturnCondition(symbols.get(0));
            }
        }
    }

    /**
     * Visits only the POU table of the AST, between the usual begin and end hooks.
     */
    @Override
    public void traverseAst(Ast ast) {
        actOnAstBegin(ast);

        PouTable pouTable = ast.getPouTable();

        if (getState() == VisitorStateEnum.WORKING && pouTable != null) {
            pouTable.acceptWalker(this);
        }

        if (getState() == VisitorStateEnum.NO_TRAVERSAL) {
            setState(VisitorStateEnum.WORKING);
        }

        if (getState() == VisitorStateEnum.WORKING) {
            actOnAstEnd(ast);
        }
    }

    /**
     * The function's symbol table is set after its begin hook and before its code frames, so every
     * accumulator lookup inside the function uses this table.
     */
    @Override
    public void traverseIec61131Function(Iec61131Function iec61131Function) {
        actOnIec61131FunctionBegin(iec61131Function);

        symbolTable = iec61131Function.getSymbolTable();
        CodeFrameList codeFrameList = iec61131Function.getCodeFrameList();

        if (getState() == VisitorStateEnum.WORKING && codeFrameList != null) {
            codeFrameList.acceptWalker(this);
        }

        if (getState() == VisitorStateEnum.NO_TRAVERSAL) {
            setState(VisitorStateEnum.WORKING);
        }

        if (getState() == VisitorStateEnum.WORKING) {
            actOnIec61131FunctionEnd(iec61131Function);
        }
    }

    /**
     * A function block is handled like a function: its own symbol table is installed before its
     * code frames are walked.
     */
    @Override
    public void traverseIec61131FunctionBlock(Iec61131FunctionBlock iec61131FunctionBlock) {
        actOnIec61131FunctionBlockBegin(iec61131FunctionBlock);

        symbolTable = iec61131FunctionBlock.getSymbolTable();
        CodeFrameList codeFrameList = iec61131FunctionBlock.getCodeFrameList();

        if (getState() == VisitorStateEnum.WORKING && codeFrameList != null) {
            codeFrameList.acceptWalker(this);
        }

        if (getState() == VisitorStateEnum.NO_TRAVERSAL) {
            setState(VisitorStateEnum.WORKING);
        }

        if (getState() == VisitorStateEnum.WORKING) {
            actOnIec61131FunctionBlockEnd(iec61131FunctionBlock);
        }
    }

    /**
     * A program is handled like a function: its own symbol table is installed before its code
     * frames are walked.
     */
    @Override
    public void traverseIec61131Program(Iec61131Program iec61131Program) {
        actOnIec61131ProgramBegin(iec61131Program);

        symbolTable = iec61131Program.getSymbolTable();
        CodeFrameList codeFrameList = iec61131Program.getCodeFrameList();

        if (getState() == VisitorStateEnum.WORKING && codeFrameList != null) {
            codeFrameList.acceptWalker(this);
        }

        if (getState() == VisitorStateEnum.NO_TRAVERSAL) {
            setState(VisitorStateEnum.WORKING);
        }

        if (getState() == VisitorStateEnum.WORKING) {
            actOnIec61131ProgramEnd(iec61131Program);
        }
    }


}
