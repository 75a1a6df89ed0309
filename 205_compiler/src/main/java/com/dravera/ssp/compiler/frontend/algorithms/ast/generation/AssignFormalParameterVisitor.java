/*
 * Binds positional (non-formal) actual parameters of function and function-block calls to the
 * callee's interface symbols, and checks the shape of each call's parameter list. For each call
 * node, the Begin hook rejects a list that mixes formal and non-formal assignments. The referenced
 * callee is then resolved into currentPou through the start context and the type table, and each
 * parameter assignment is walked while paramIndex counts its position. A non-formal assignment
 * with no target gets the interface symbol at that position, with its direction taken from the
 * symbol's class. setTypeTable and setStartContext must be called before traversal, because
 * resolvePou reads both fields.
 */
package com.dravera.ssp.compiler.frontend.algorithms.ast.generation;

import com.dravera.ssp.compiler.common.errors.InternalCompilerException;
import com.dravera.ssp.compiler.constants.EProblemType;
import com.dravera.ssp.compiler.constants.SymbolClassEnum;
import com.dravera.ssp.compiler.constants.VisitorStateEnum;
import com.dravera.ssp.compiler.frontend.algorithms.ast.StateControlledVisitor;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.assignments.DirectionEnum;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.assignments.ParameterAssignment;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.expressions.Expression;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.expressions.FunctionCallExpression;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.expressions.OperandExpression;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.operands.IOperand;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.references.ACommonPouReference;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.references.AParamVariableReference;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.references.FunctionReference;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.references.NamedReferenceSegment;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.references.ParameterReference;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.references.PouReference;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.references.VariableReference;
import com.dravera.ssp.compiler.frontend.model.ast.code.il.FBCallInstruction;
import com.dravera.ssp.compiler.frontend.model.ast.code.il.FunctionCallInstruction;
import com.dravera.ssp.compiler.frontend.model.ast.code.st.FBCallStatement;
import com.dravera.ssp.compiler.frontend.model.ast.types.IType;
import com.dravera.ssp.compiler.frontend.model.ast.types.PouElement;
import com.dravera.ssp.compiler.frontend.model.ast.types.PouType;
import com.dravera.ssp.compiler.frontend.model.ast.types.TypeTable;

import java.util.Collection;
import java.util.List;
import java.util.ListIterator;

public class AssignFormalParameterVisitor extends StateControlledVisitor {
    private PouType currentPou = null;
    /**
     * Position of the assignment being walked. Every traverse method increments it once after each
     * assignment, formal or not, and actOnParameterAssignmentBegin uses it as an index into the
     * callee's interface symbols.
     */
    private int paramIndex = 0;

    private TypeTable typeTable = null;
    /**
     * Scope in which callee names are looked up to get their absolute name. It stays null unless
     * setStartContext receives a PouType.
     */
    private PouType startContext = null;

    /**
     * When true, function calls reserve their last interface symbol, so it cannot be filled by
     * position. Function-block calls are not affected.
     */
    private boolean hasHiddenParameter = false;

    /**
     * True between the Begin and End hooks of a function call expression or instruction. It lets
     * the hidden-parameter rule apply to function calls only.
     */
    private boolean inFunctionCall = false;

    public AssignFormalParameterVisitor(boolean hasHiddenParameter) {
        this.hasHiddenParameter = hasHiddenParameter;
    }

    public void setTypeTable(TypeTable tt) {
        this.typeTable = tt;
    }

    /**
     * Any other kind of type is reported as TYPE_MISMATCH and leaves the previous start context in
     * place.
     */
    public void setStartContext(IType context) {
        if (context instanceof PouType) {
            this.startContext = (PouType) context;
        } else {
            reportProblem(context, EProblemType.TYPE_MISMATCH, "AssignFormalParameter.setStartContext: Expected PouType");
        }
    }

    @Override
    public void actOnPouReferenceBegin(PouReference pouref) {
        resolvePou(pouref);
    }

    /**
     * Shared by PouReference and FunctionReference. The short name is turned into an absolute name
     * by the start context, and the first type-table entry for that name must be a PouType. On
     * failure, currentPou keeps whatever it held before.
     */
    private void resolvePou(ACommonPouReference pouref) {
        try {
            String pouName = pouref.getName();
            String absoluteName = this.startContext.lookupElement(pouName).getName();
            List<?> elems = this.typeTable.lookup(absoluteName);
            // A null or empty lookup result means the name is not declared. NO_TRAVERSAL then
            // makes the calling traverse method skip the assignment loop, so no binding is tried
            // against an unresolved callee.
            if (elems != null && elems.size() > 0) {
                if (elems.get(0) instanceof PouType) {
                    this.currentPou = (PouType) elems.get(0);
                } else {
                    reportProblem(pouref, EProblemType.UNDECLARD_TYPE, String.format("Expected PouType, found %s ", new Object[] { ((IType) elems.get(0)).getTypeName() }));

                    setState(VisitorStateEnum.NO_TRAVERSAL);
                }
            } else {
                reportProblem(pouref, EProblemType.UNDECLARD_TYPE, String.format("Type %s not declared", new Object[] { absoluteName }));
                setState(VisitorStateEnum.NO_TRAVERSAL);
            }
        } catch (InternalCompilerException e) {
            reportException(e, pouref);
        }
    }

    @Override
    public void actOnFunctionReferenceBegin(FunctionReference funcref) {
        resolvePou(funcref);
    }

    /**
     * The first assignment fixes the expected usage, and any later one that differs is an error.
     * For example, (IN1 := x, y) gives FORMAL, then NON_FORMAL, and is reported. An empty list
     * passes without a problem.
     */
    @Override
    public void actOnFBCallInstructionBegin(FBCallInstruction fbCall) {
        Collection<ParameterAssignment> assignments = fbCall.getParameterAssignments();
        ParameterUsage usage = ParameterUsage.UNDEFINED;

        // The collection is cast to List, so getParameterAssignments must return a List here.
        for (ListIterator<ParameterAssignment> iter = ((List<ParameterAssignment>) assignments).listIterator(); iter.hasNext(); ) {
            ParameterUsage singleUsage = iter.next().isFormalAssignment() ? ParameterUsage.FORMAL : ParameterUsage.NON_FORMAL;

            if (usage == ParameterUsage.UNDEFINED) {
                usage = singleUsage;
            }
            if (usage != singleUsage) {
                reportProblem(fbCall, EProblemType.ERRONEOUS_PARAMETER_DECLARATION, "All parameters either have to be declared formal or non-formal, not mixed");

                // Stops the owning traverse method from walking the callee reference and the
                // assignments. The state is reset to WORKING before the End hook.
                setState(VisitorStateEnum.NO_TRAVERSAL);
                // One report per call is enough, so the rest of the list is not checked.
                break;
            }
        }
    }

    @Override
    public void actOnFBCallStatementBegin(FBCallStatement fbCall) {
        Collection<ParameterAssignment> assignments = fbCall.getParameterAssignments();
        ParameterUsage usage = ParameterUsage.UNDEFINED;

        for (ListIterator<ParameterAssignment> iter = ((List<ParameterAssignment>) assignments).listIterator(); iter.hasNext(); ) {
            ParameterUsage singleUsage = iter.next().isFormalAssignment() ? ParameterUsage.FORMAL : ParameterUsage.NON_FORMAL;

            if (usage == ParameterUsage.UNDEFINED) {
                usage = singleUsage;
            }
            if (usage != singleUsage) {
                reportProblem(fbCall, EProblemType.ERRONEOUS_PARAMETER_DECLARATION, "All parameters either have to be declared formal or non-formal, not mixed");

                setState(VisitorStateEnum.NO_TRAVERSAL);
                break;
            }
        }
    }

    @Override
    public void actOnFunctionCallExpressionBegin(FunctionCallExpression fbCall) {
        // Set before the mixed-usage check, so the flag is already true while the callee and its
        // assignments are walked.
        this.inFunctionCall = true;

        Collection<ParameterAssignment> assignments = fbCall.getParameterAssignments();
        ParameterUsage usage = ParameterUsage.UNDEFINED;

        for (ListIterator<ParameterAssignment> iter = ((List<ParameterAssignment>) assignments).listIterator(); iter.hasNext(); ) {
            ParameterUsage singleUsage = iter.next().isFormalAssignment() ? ParameterUsage.FORMAL : ParameterUsage.NON_FORMAL;

            if (usage == ParameterUsage.UNDEFINED) {
                usage = singleUsage;
            }
            if (usage != singleUsage) {
                reportProblem(fbCall, EProblemType.ERRONEOUS_PARAMETER_DECLARATION, "All parameters either have to be declared formal or non-formal, not mixed");

                setState(VisitorStateEnum.NO_TRAVERSAL);
                break;
            }
        }
    }

    @Override
    public void actOnFunctionCallExpressionEnd(FunctionCallExpression n) {
        // Cleared here, so a following function-block call in the same walk does not get the
        // hidden-parameter reduction.
        this.inFunctionCall = false;
    }

    @Override
    public void actOnFunctionCallInstructionBegin(FunctionCallInstruction fbCall) {
        this.inFunctionCall = true;

        Collection<ParameterAssignment> assignments = fbCall.getParameterAssignments();
        ParameterUsage usage = ParameterUsage.UNDEFINED;

        for (ListIterator<ParameterAssignment> iter = ((List<ParameterAssignment>) assignments).listIterator(); iter.hasNext(); ) {
            ParameterUsage singleUsage = iter.next().isFormalAssignment() ? ParameterUsage.FORMAL : ParameterUsage.NON_FORMAL;

            if (usage == ParameterUsage.UNDEFINED) {
                usage = singleUsage;
            }
            if (usage != singleUsage) {
                reportProblem(fbCall, EProblemType.ERRONEOUS_PARAMETER_DECLARATION, "All parameters either have to be declared formal or non-formal, not mixed");

                setState(VisitorStateEnum.NO_TRAVERSAL);
                break;
            }
        }
    }

    @Override
    public void actOnFunctionCallInstructionEnd(FunctionCallInstruction n) {
        this.inFunctionCall = false;
    }

    /**
     * Only non-formal assignments that have no target yet are bound. Formal assignments and those
     * already bound are left unchanged.
     */
    @Override
    public void actOnParameterAssignmentBegin(ParameterAssignment n) {
        // Set on every assignment, whatever its kind. The traverse method that owns the assignment
        // loop switches the state back to WORKING once the loop ends.
        setState(VisitorStateEnum.NO_TRAVERSAL);

        if (!n.isFormalAssignment()) {
            if (n.getTarget() == null) {
                Collection<PouElement> elements = this.currentPou.getInterfaceSymbols();
                int size = elements.size();

                // in function calls the last interface symbol can not be assigned positionally
                if (this.inFunctionCall && this.hasHiddenParameter)
                {
                    // Example: with three interface symbols and a hidden parameter, size becomes
                    // 2. Positions 0 and 1 bind, and position 2 is reported as too many actual
                    // parameters.
                    size = elements.size() - 1;
                }

                if (size > this.paramIndex) {
                    // Chooses the symbol by its position in the collection's iteration order,
                    // which is the same order paramIndex counts the call's assignments.
                    bindParameter(n, (PouElement) elements.toArray()[this.paramIndex]);
                } else {
                    reportProblem(n, EProblemType.ERRONEOUS_PARAMETER_DECLARATION, "Too many actual parameters");
                }
            }
        }
    }

    /**
     * Runs for formal and positional assignments alike. A formal parameter reference made of more
     * than one segment, such as a.b := x, is rejected.
     */
    @Override
    public void actOnParameterAssignmentEnd(ParameterAssignment n) {
        try {
            AParamVariableReference target = n.getFormalParameter();

            if (target != null && target.getContainedSegments().size() > 1) {
                reportProblem(n, EProblemType.ERRONEOUS_PARAMETER_DECLARATION, "Invalid definition of parameter");
            }
        } catch (InternalCompilerException e) {
            reportException(e, n);
        }
    }

    /**
     * Order matters here. Begin checks the usage, the function reference sets currentPou, and only
     * then are the assignments walked, so bindParameter sees the resolved callee.
     */
    @Override
    public void traverseFunctionCallExpression(FunctionCallExpression expr) {
        actOnFunctionCallExpressionBegin(expr);
        if (getState() == VisitorStateEnum.WORKING &&
                expr.getReferencedFunction() != null) {
            expr.getReferencedFunction().acceptWalker(this);
        }

        if (getState() == VisitorStateEnum.WORKING) {
            for (ListIterator<ParameterAssignment> iter = expr.getParameterAssignments().listIterator(); iter.hasNext(); ) {
                ParameterAssignment pa = iter.next();
                pa.acceptWalker(this);
                // Incremented after the walk, so the first assignment is bound with index 0.
                this.paramIndex++;
            }
        }

        // Clears a stop set by the usage check, by resolvePou or by an assignment hook, so the
        // rest of the enclosing code is still visited.
        if (getState() == VisitorStateEnum.NO_TRAVERSAL) {
            setState(VisitorStateEnum.WORKING);
        }
        // The End hook resets inFunctionCall, so it depends on the state being WORKING at this
        // point.
        if (getState() == VisitorStateEnum.WORKING)
            actOnFunctionCallExpressionEnd(expr);
    }

    /**
     * Same sequence as for function call expressions, applied to the instruction form of a
     * function call.
     */
    @Override
    public void traverseFunctionCallInstruction(FunctionCallInstruction instruction) {
        actOnFunctionCallInstructionBegin(instruction);
        if (getState() == VisitorStateEnum.WORKING &&
                instruction.getReferencedFunction() != null) {
            instruction.getReferencedFunction().acceptWalker(this);
        }

        if (getState() == VisitorStateEnum.WORKING) {
            for (ListIterator<ParameterAssignment> iter = instruction.getParameterAssignments().listIterator(); iter.hasNext(); ) {
                ParameterAssignment pa = iter.next();
                pa.acceptWalker(this);
                this.paramIndex++;
            }
        }

        if (getState() == VisitorStateEnum.NO_TRAVERSAL) {
            setState(VisitorStateEnum.WORKING);
        }
        if (getState() == VisitorStateEnum.WORKING)
            actOnFunctionCallInstructionEnd(instruction);
    }

    /**
     * Function-block calls never set inFunctionCall, so every interface symbol of the block can be
     * filled by position.
     */
    @Override
    public void traverseFBCallStatement(FBCallStatement statement) {
        actOnFBCallStatementBegin(statement);

        // The block reference resolves the called block into currentPou before its assignments are
        // bound.
        if (getState() == VisitorStateEnum.WORKING) {
            PouReference ref = statement.getFBReference();
            if (ref != null) {
                ref.acceptWalker(this);
            }
        }

        if (getState() == VisitorStateEnum.WORKING) {
            for (ListIterator<ParameterAssignment> iter = statement.getParameterAssignments().listIterator(); iter.hasNext(); ) {
                ParameterAssignment pa = iter.next();
                pa.acceptWalker(this);
                this.paramIndex++;
            }
        }

        if (getState() == VisitorStateEnum.NO_TRAVERSAL) {
            setState(VisitorStateEnum.WORKING);
        }

        if (getState() == VisitorStateEnum.WORKING) {
            actOnFBCallStatementEnd(statement);
        }
    }

    /**
     * Same sequence as for function-block call statements, applied to the instruction form.
     */
    @Override
    public void traverseFBCallInstruction(FBCallInstruction fbCall) {
        actOnFBCallInstructionBegin(fbCall);

        if (getState() == VisitorStateEnum.WORKING) {
            PouReference ref = fbCall.getFBReference();
            if (ref != null) {
                ref.acceptWalker(this);
            }
        }

        if (getState() == VisitorStateEnum.WORKING) {
            for (ListIterator<ParameterAssignment> iter = fbCall.getParameterAssignments().listIterator(); iter.hasNext(); ) {
                ParameterAssignment pa = iter.next();
                pa.acceptWalker(this);
                this.paramIndex++;
            }
        }

        if (getState() == VisitorStateEnum.NO_TRAVERSAL) {
            setState(VisitorStateEnum.WORKING);
        }

        if (getState() == VisitorStateEnum.WORKING) {
            actOnFBCallInstructionEnd(fbCall);
        }
    }

    /**
     * Turns a positional assignment into a bound one, with a direction and a ParameterReference of
     * one segment named after the interface symbol. Any symbol class other than the three handled
     * leaves the assignment unchanged. The exceptions thrown inside become
     * ERRONEOUS_PARAMETER_DECLARATION problems carrying their message.
     */
    private void bindParameter(ParameterAssignment n, PouElement element) {
        try {
            SymbolClassEnum direction = element.getSymbolClass();
            switch (direction) {
                case INPUT:
                    n.setDirection(DirectionEnum.PARAM_IN);

                    ParameterReference ref = new ParameterReference();

                    ref.addSegment(new NamedReferenceSegment(element.getName()));
                    n.setTarget(ref);
                    return;
                case OUTPUT:
                    // For outputs, data flows from the callee to the caller, so target and source
                    // are swapped. The caller's variable becomes the target, and a new operand
                    // expression that reads the parameter becomes the source.
                    n.setDirection(DirectionEnum.PARAM_OUT);

                    Expression srcExpr = n.getSource();
                    if (srcExpr instanceof OperandExpression) {

                        IOperand op = ((OperandExpression) srcExpr).getOperand();
                        if (op instanceof VariableReference) {
                            // the given variable receives the value, the output parameter becomes the source
                            VariableReference newTarget = (VariableReference) op;
                            n.setTarget(newTarget);

                            ref = new ParameterReference();
                            ref.addSegment(new NamedReferenceSegment(element.getName()));
                            OperandExpression nue = new OperandExpression();
                            nue.setOperand(ref);

                            n.setSource(nue);
                        } else {
                            // A source that is an operand but not a variable reference cannot
                            // receive a value, so the assignment is reported and not bound.
                            throw new Exception("Output value can not be assigned to a literal value");
                        }
                    } else {
                        // Any source other than a single operand, such as a compound expression,
                        // is rejected the same way.
                        throw new Exception("Only operand expression allowed as output parameter");
                    }
                    return;
                case IN_OUT:
                    // In-out parameters are bound like inputs: the direction is PARAM_IN and the
                    // target is the parameter reference.
                    n.setDirection(DirectionEnum.PARAM_IN);

                    ref = new ParameterReference();
                    ref.addSegment(new NamedReferenceSegment(element.getName()));
                    n.setTarget(ref);
                    return;
            }
        } catch (Exception e) {
            reportProblem(n, EProblemType.ERRONEOUS_PARAMETER_DECLARATION, e.getMessage());
        }
    }

    /**
     * Used by the mixed-usage check. UNDEFINED holds until the first assignment fixes either
     * FORMAL or NON_FORMAL.
     */
    public enum ParameterUsage {
        UNDEFINED, FORMAL, NON_FORMAL;
    }
}
