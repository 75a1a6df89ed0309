/*
 * Translates an Instruction List AST into three-address code, acting as a visitor whose hooks the
 * walker calls while it descends each instruction. Most simple and expression instructions follow
 * one protocol. A Begin hook pushes an incomplete TAC element on elementStack, the operand and
 * accumulator hooks fill its left operand, right operand and result, and an End hook pops it into
 * tacTable, with any conversion elements added to tacTable before it. Two per-instruction flags
 * steer that filling: inStoreOperation, set when an ST operator is visited, and negated, set by
 * negated load/store and bit operators; actOnSimpleInstructionEnd clears both. Jumps, labels and
 * returns emit jump and label elements directly and share labels by name, and
 * traverseInstructionList removes or flags complex loads and copies by looking at the next
 * instruction.
 */
package com.dravera.ssp.compiler.frontend.generators;

import com.dravera.ssp.compiler.common.errors.InternalCompilerException;
import com.dravera.ssp.compiler.common.model.instanceTemplates.InstanceTemplate;
import com.dravera.ssp.compiler.constants.EDocumentType;
import com.dravera.ssp.compiler.constants.EProblemType;
import com.dravera.ssp.compiler.constants.TypeEnumeration;
import com.dravera.ssp.compiler.constants.VisitorStateEnum;
import com.dravera.ssp.compiler.frontend.interfaces.ISymbol;
import com.dravera.ssp.compiler.frontend.model.ast.AAstNode;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.CommonFunctionCall;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.assignments.ParameterAssignment;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.expressions.ConversionExpression;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.expressions.Expression;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.expressions.OperandExpression;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.operators.AOperator;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.operators.AddOperator;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.operators.AddSubOperator;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.operators.BitOperator;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.operators.BoolOperator;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.operators.ComparisonOperator;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.operators.EqualityOperator;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.operators.LDOperator;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.operators.LoadStoreOperator;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.operators.MultiplyOperator;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.operators.NotOperator;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.operators.ROperator;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.operators.STOperator;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.operators.UnaryOperator;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.references.AParamVariableReference;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.references.NamedReferenceSegment;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.references.VariableReference;
import com.dravera.ssp.compiler.frontend.model.ast.code.il.AInstruction;
import com.dravera.ssp.compiler.frontend.model.ast.code.il.ExpressionInstruction;
import com.dravera.ssp.compiler.frontend.model.ast.code.il.FBCallInstruction;
import com.dravera.ssp.compiler.frontend.model.ast.code.il.FunctionCallInstruction;
import com.dravera.ssp.compiler.frontend.model.ast.code.il.InstructionList;
import com.dravera.ssp.compiler.frontend.model.ast.code.il.JumpInstruction;
import com.dravera.ssp.compiler.frontend.model.ast.code.il.JumpLabel;
import com.dravera.ssp.compiler.frontend.model.ast.code.il.ReturnInstruction;
import com.dravera.ssp.compiler.frontend.model.ast.code.il.SimpleInstruction;
import com.dravera.ssp.compiler.frontend.model.ast.symbols.AccuVariable;
import com.dravera.ssp.compiler.frontend.model.ast.types.IType;
import com.dravera.ssp.compiler.frontend.model.ast.types.InternalTypes;
import com.dravera.ssp.compiler.frontend.model.ast.types.TypeFactory;
import com.dravera.ssp.compiler.frontend.model.ast.types.conversions.TypeConversion;
import com.dravera.ssp.compiler.frontend.model.ast.types.conversions.TypeConvertEnum;
import com.dravera.ssp.compiler.frontend.model.threeAddressCode.AssignTacElement;
import com.dravera.ssp.compiler.frontend.model.threeAddressCode.BinaryExpressionTacElement;
import com.dravera.ssp.compiler.frontend.model.threeAddressCode.CompareComplexTypeTacElement;
import com.dravera.ssp.compiler.frontend.model.threeAddressCode.ComplexLoadTacElement;
import com.dravera.ssp.compiler.frontend.model.threeAddressCode.ConversionExpressionTacElement;
import com.dravera.ssp.compiler.frontend.model.threeAddressCode.CopyComplexTypeTac;
import com.dravera.ssp.compiler.frontend.model.threeAddressCode.ITacElement;
import com.dravera.ssp.compiler.frontend.model.threeAddressCode.IfNotTacElement;
import com.dravera.ssp.compiler.frontend.model.threeAddressCode.InitializePouTac;
import com.dravera.ssp.compiler.frontend.model.threeAddressCode.JmpTacElement;
import com.dravera.ssp.compiler.frontend.model.threeAddressCode.LabelTacElement;
import com.dravera.ssp.compiler.frontend.model.threeAddressCode.OperandTacElement;
import com.dravera.ssp.compiler.frontend.model.threeAddressCode.TacOperand;
import com.dravera.ssp.compiler.frontend.model.threeAddressCode.UnaryExpressionTacElement;

import java.util.List;
import java.util.ListIterator;
import java.util.TreeMap;

/**
 * TAC generation from Instruction List.
 */
public class TacGeneratorIL extends TacGeneratorBase {

    /**
     * Stays true from actOnSTOperatorBegin until actOnSimpleInstructionEnd. The walk visits the
     * operator before the operand, so the operand hook already sees it and makes the operand the
     * assignment's result (its target), while the accumulator becomes the source. A conversion
     * inside a store puts its value in a temporary and fills the element beneath it.
     */
    private boolean inStoreOperation = false;
    /**
     * True while the current instruction uses a negated operator form (checkIfNot on a load/store
     * or bit operator). The operand hook then computes NOT of the operand into a temporary
     * appended to tempOperands, and the accumulator hook reads it back with
     * tempOperands.getLast(). traverseConversionExpression clears it briefly around a conversion
     * source.
     */
    private boolean negated = false;

    /**
     * Holds one LabelTacElement per IL label name. Jumps and label definitions both look names up
     * here before creating a label, so a forward jump, its label and any further jumps to it all
     * refer to the same element, whichever is visited first.
     */
    final private TreeMap<String, LabelTacElement> labelsByName;
    
    /**
     * The label map is created before reset() is called, and the document type is fixed to IL for
     * every instance.
     */
    public TacGeneratorIL(InstanceTemplate instanceTemplate) {
        super();

        this.documentType = EDocumentType.IL_DOCUMENT;
        this.instanceTemplate = instanceTemplate;

        this.labelsByName = new TreeMap<>();

        reset();
    }

    /**
     * Completes the conversion element on top of elementStack by choosing where the converted
     * value lives and linking it to the element beneath; the cast throws ClassCastException if the
     * top is anything else. The conversion is added to tacTable last, after the element beneath
     * has been updated. That element is only emitted by its own End hook, so the conversion
     * precedes its consumer in tacTable.
     */
    @Override
    public void actOnConversionExpressionEnd(ConversionExpression conversionExpression) {
        /** If ConversionExpression was a visitable element itself */
        ConversionExpressionTacElement convExprElem = (ConversionExpressionTacElement) elementStack.pop();
        // Placeholder only: the first branch below fills it and the second replaces it before any
        // use.
        TacOperand resultOperand = new TacOperand();        

        // typisch ID * int mit ID=BOOLEAN, Optimierung: wenn destination ==
        // operand.source, dann statt temp => optimiere Register 
        if (conversionExpression.hasDestination() && !inStoreOperation) {
            // With a destination and outside a store no temporary is spent. The result names the
            // conversion source node itself but carries the destination's result type, so the same
            // variable is read back at the converted type.
            resultOperand.setAstNode(conversionExpression.getConversionSource());
            resultOperand.setDatatype(conversionExpression.getConversionDestination().getResultType());
        } else {
            // Inside a store, or with no destination, the converted value goes into a fresh
            // temporary of the conversion expression's result type.
            resultOperand = newTempOperand(conversionExpression.getResultType());
        }
        convExprElem.setResult(resultOperand);
        // The conversion command is taken unchanged from the AST node; this method only decides
        // the operands.
        convExprElem.setConversionCommand(conversionExpression.getConversionCommand());

        if (conversionExpression.hasDestination()) {
            // The destination operand uses the destination node typed with the conversion
            // expression's result type. This can differ from the type given to resultOperand
            // above, which comes from the destination's own result type.
            TacOperand destOperand = new TacOperand();
            destOperand.setAstNode(conversionExpression.getConversionDestination());
            destOperand.setDatatype(conversionExpression.getResultType());

            // convExprElem: Source -> Destination
            if (inStoreOperation) {
                // The conversion element has already been popped, so peek sees the store's own
                // element, for example the AssignTacElement pushed for ST. The temporary becomes
                // its source and the destination its target. A slot that is already filled is left
                // as it is and reported as an internal error. With an empty stack nothing is
                // linked and only the conversion element is emitted.
                if (this.elementStack.size() > 0) {
                    ITacElement lastElem = this.elementStack.peek(); 
                    if (lastElem.getLeftOperand() == null) {
                        lastElem.setLeftOperand(resultOperand);
                    } else {
                        reportProblem(conversionExpression, EProblemType.INTERNAL_ERROR, "There is a problem with the assignment folling a conversion expression.");
                    }
                    if (lastElem.getResult() == null) {
                        lastElem.setResult(destOperand);
                    } else {
                        reportProblem(conversionExpression, EProblemType.INTERNAL_ERROR, "There is a problem with the assignment folling a conversion expression.");
                    }
                }
            } else {
                // Outside a store, only a binary element beneath receives a right operand here.
                ITacElement lastElement = elementStack.peek(); 
                // last element in elementStack, rightdestination of last tacElem auf es springen
                if (lastElement instanceof BinaryExpressionTacElement) {
                    
                    // For a negated operand the right operand is the most recent entry of
                    // tempOperands, which actOnOperandExpressionBegin appends when it wraps a
                    // negated operand in a NOT element.
                    if (negated) {
                        lastElement.setRightOperand(this.tempOperands.getLast());
                    } else {
                        // dadurch kommt kein: "iec_t_xyz0 = ConvI0" zustande, sondern x5 / x6 wird direkt so gesetzt
                        lastElement.setRightOperand(destOperand);
                    }
                }
            }
        } else { // conversionExpression has no destination
            attachOperand(resultOperand);
        }

        tacTable.add(convExprElem);
    }

    /**
     * Emits elements that belong to the operand itself rather than to the instruction. It then
     * sets the state back to WORKING, undoing the NO_TRAVERSAL that actOnOperandExpressionBegin
     * sets to keep the walk out of the operand's own children.
     */
    @Override
    public void actOnOperandExpressionEnd(OperandExpression operandExpression) {
        // case: outputassignment without any operators lika iecVar1 := iecVar2
        // inststack should only contain 1 element
        if (elementStack.size() == 1 && elementStack.peek() instanceof OperandTacElement) {
            // Applies only when the stack holds exactly this one OperandTacElement, as for a plain
            // assignment with no operator; with more on the stack the element is left for its
            // enclosing construct.
            tacTable.add(elementStack.pop());
        }

        // Pops whatever is on top, usually the NOT element that actOnOperandExpressionBegin
        // created. If Begin found a unary element already on top it created none, and this pop
        // then emits that existing element instead. In a store nothing is popped: a negated
        // store's NOT element is completed by the accumulator hook and emitted by
        // actOnSimpleInstructionEnd.
        if (negated && !inStoreOperation) {
            // todo why not newTempOperand? 
            tacTable.add(elementStack.pop());
        }

        // reset the visitor state to working
        setVisitorState(VisitorStateEnum.WORKING);
    }

    /**
     * Generates the whole call itself, so traversal of the call's children is switched off first.
     * An inline call is expanded by createInlineFunctionTac from a CommonFunctionCall built on
     * this instruction. An external call emits, in order, an InitializePouTac whose result names
     * the referenced function, the call element from createCallTac, and the pushed function
     * result. actOnFunctionCallInstructionEnd then pops the top element, whichever path was taken.
     */
    @Override
    public void actOnFunctionCallInstructionBegin(FunctionCallInstruction functionCallInstruction) {
        setVisitorState(VisitorStateEnum.NO_TRAVERSAL);

        /****************  INLINE Function call case ************************/
        if (functionCallInstruction.isInline()) {
            CommonFunctionCall posAccuFuncCall = new CommonFunctionCall(functionCallInstruction);

            createInlineFunctionTac(posAccuFuncCall);
        }
        /****************  EXTERNAL Function call case ************************/
        else {
            /** create TAC for initializing of an external function call */
            InitializePouTac functionCallinitializePouTac = new InitializePouTac();
            setCodePoint(functionCallInstruction, functionCallinitializePouTac);

            // The function operand carries no datatype; it only names the function to be
            // initialized.
            TacOperand functionOperand = new TacOperand();
            functionOperand.setAstNode(functionCallInstruction.getReferencedFunction());
            functionOperand.setDatatype(null);
            functionCallinitializePouTac.setResult(functionOperand);

            tacTable.add(functionCallinitializePouTac);

             // creates functionCallTacElement, adds as temporary param, add element to elemstack
            createCallTac(functionCallInstruction, functionCallInstruction.getParameterAssignments(), functionCallInstruction.getReferencedFunction());

             // push the result of the called function
            pushFunctionResult(functionCallInstruction, functionCallInstruction.getReferencedFunction());
        }
    }

    /**
     * Pops without checking, so Begin must leave at least one element on the stack on both the
     * inline and the external path.
     */
    @Override
    public void actOnFunctionCallInstructionEnd(FunctionCallInstruction functionCallInstruction) {
        // END: pop function CallTacElement (created in actOnInstr(begin) and push tac on tacTable
        tacTable.add(elementStack.pop());
    }

    /**
     * Generates the function block call itself, with traversal switched off. For a conditional
     * call the emitted order is: a jump to a new label, an InitializePouTac when
     * hasTemporaryElements holds for the reference, whatever createCallTac emits, and finally the
     * label, so the jump lands just past the call. The label waits on elementStack while
     * createCallTac runs and is expected to be on top again afterwards.
     */
    @Override
    public void actOnFBCallInstructionBegin(FBCallInstruction fBCallInstruction) {
        setVisitorState(VisitorStateEnum.NO_TRAVERSAL);

        /** create a label for FB call in case the call is conditional. A label is added to elementStack 
         * which will later be on top position, the label can then be output as tac by pushing it on
         * the tacTable */
        if (!fBCallInstruction.isUnconditional()) {
            LabelTacElement label = newLabel(fBCallInstruction);

            JmpTacElement jumpTacElem = new JmpTacElement();
            setCodePoint(fBCallInstruction, jumpTacElem);

            // The jump skips the call, so its condition is inverted. A call made when the
            // condition is true (ModC) gets a jump taken when it is false (ModCN), and any other
            // conditional call gets a jump taken when the condition is true.
            if (fBCallInstruction.isModC()) {
                jumpTacElem.setModCN(true);
            } else {
                jumpTacElem.setModC(true);
            }

            // The condition symbol is wrapped in a one-segment VariableReference named after the
            // symbol and typed BOOL. Conditional FB calls, jumps and returns in this class all
            // build their condition this way.
            TacOperand jumpTacElemOperand = new TacOperand();
            VariableReference vref = new VariableReference();
            ISymbol callCondition = fBCallInstruction.getCallCondition();
            vref.setReferencedVariable(callCondition);
            vref.addSegment(new NamedReferenceSegment(callCondition.getName()));
            jumpTacElemOperand.setAstNode(vref);
            jumpTacElemOperand.setDatatype(TypeFactory.createElementaryType(TypeEnumeration.BOOL));
            jumpTacElem.setJumpCondition(jumpTacElemOperand);
            jumpTacElem.setDestination(label);

            // The jump goes straight into tacTable, ahead of the call. The label is only pushed,
            // so it can be emitted after the call below.
            tacTable.add(jumpTacElem);
            elementStack.add(label);
        }

        /** pouInitialize takes place when the FBReferenceType is has elements internal */
        if (hasTemporaryElements(fBCallInstruction.getFBReference())) {
            // Generated only when hasTemporaryElements is true for the FB reference. As in the
            // function case, its operand names the reference and has no datatype.
            InitializePouTac initializePouTac = new InitializePouTac();
            setCodePoint(fBCallInstruction, initializePouTac);
            TacOperand pouOperand = new TacOperand();
            pouOperand.setAstNode(fBCallInstruction.getFBReference());
            pouOperand.setDatatype(null);
            initializePouTac.setResult(pouOperand);
            tacTable.add(initializePouTac);
        }

        /** creates a tac which contains function info, operators inclusive operands must be dded to it on a stack and at the end pushed on the tactable*/
        createCallTac(fBCallInstruction, fBCallInstruction.getParameterAssignments(), fBCallInstruction.getFBReference());
        // todo neater control flow
        if (!fBCallInstruction.isUnconditional()) { 
            // The label must be back on top after createCallTac; it is popped and emitted right
            // after the call. If the stack is empty or something else is on top, only an internal
            // error is reported and the label is not emitted here.
            if (!elementStack.isEmpty() && elementStack.peek() instanceof LabelTacElement) {
                ITacElement lastElementLabel = elementStack.pop();
                tacTable.add(lastElementLabel);
            } else {
                reportGlobalProblem(EProblemType.INTERNAL_ERROR, "There's no label element on the stack");
            }
        }
    }

    /**
     * Only undoes the NO_TRAVERSAL set by actOnFBCallInstructionBegin; nothing is emitted at the
     * end of an FB call.
     */
    @Override
    public void actOnFBCallInstructionEnd(FBCallInstruction fBCallInstruction) {
        setVisitorState(VisitorStateEnum.WORKING);
    }

    // TODO TAC dt handling more generalized: only operator interface needed dt rules in own class, move all dt functions to this class
    private boolean needsImplicitConversion(TacOperand accuEndOperand1, TacOperand operand2, TacOperand startOperand) {
        // Tells whether both sides of an expression instruction must be widened to a common type.
        // It applies only when the outer accumulator ends as BOOL and the nested result is any
        // integer type. The common type is what ADD would yield for the nested type and the start
        // type, and true is returned only if that type equals neither of them. For nested type A
        // and start type B, if ADD gives C with C ≠ A and C ≠ B, both sides need converting; if C
        // equals A or B, false is returned.
        boolean result = false;
        if (accuEndOperand1.getDatatype().getTypeQualifier() == TypeEnumeration.BOOL && operand2.getDatatype().isAnyInt()) {                            
            IType operationResultType = new AddOperator().getResultType(operand2.getDatatype(), startOperand.getDatatype(), true);
            if ((operationResultType.getTypeQualifier() != operand2.getDatatype().getTypeQualifier())
                    && (operationResultType.getTypeQualifier() != startOperand.getDatatype().getTypeQualifier())) {
                result = true;
            }
        }
        return result;
    }

    /** Creates a jump tac element to the label of the jump instruction; the label is created on first use. */
    @Override
    public void actOnJumpInstructionBegin(JumpInstruction jumpInstruction) {
        // The name is looked up first. A jump placed before its label creates the label here, and
        // actOnJumpLabelBegin later emits that same element; a jump after its label reuses the
        // element already emitted.
        LabelTacElement jumpLabelTacElemDestination;
        String jumpLabelName = jumpInstruction.getJumpLabel().getLabelName();
        if (labelsByName.containsKey(jumpLabelName)) {
            jumpLabelTacElemDestination = labelsByName.get(jumpLabelName);
        } else {
            jumpLabelTacElemDestination = newLabel(jumpInstruction);
            labelsByName.put(jumpLabelName, jumpLabelTacElemDestination);
        }

        JmpTacElement jumpTacElem = new JmpTacElement();
        setCodePoint(jumpInstruction, jumpTacElem);

        // An unconditional jump gets neither a Mod flag nor a condition; only its destination is
        // set below.
        if (jumpInstruction.isUnconditional()) {
            // unconditional jump 
        } else {
            /** Jump is conditional: evaluate condition and set target information  **/
            if (jumpInstruction.isModC()) {
                jumpTacElem.setModC(true);
            } else if (jumpInstruction.isModCN()){
                jumpTacElem.setModCN(true);
            }

            TacOperand jumpTacElemOperand = new TacOperand();
            VariableReference vref = new VariableReference();
            ISymbol jumpCondition = jumpInstruction.getJumpCondition();
            vref.setReferencedVariable(jumpCondition);
            vref.addSegment(new NamedReferenceSegment(jumpCondition.getName()));
            jumpTacElemOperand.setAstNode(vref);
            jumpTacElemOperand.setDatatype(TypeFactory.createElementaryType(TypeEnumeration.BOOL));
            jumpTacElem.setJumpCondition(jumpTacElemOperand);
        }

        // The destination may be a label not yet emitted; it appears in tacTable only when
        // actOnJumpLabelBegin reaches it.
        jumpTacElem.setDestination(jumpLabelTacElemDestination);
        tacTable.add(jumpTacElem);
    }

    /**
     * Emits the label at its position in the code, reusing any element an earlier forward jump
     * created, so that jump resolves to this point. The label is added to tacTable on every visit,
     * so a name defined twice emits the same element twice.
     */
    @Override
    public void actOnJumpLabelBegin(JumpLabel jumpLabel) {
        LabelTacElement labelTacElem;
        String labelName = jumpLabel.getLabelName();
        if (labelsByName.containsKey(labelName)) {
            labelTacElem = labelsByName.get(labelName);
        } else {
            labelTacElem = newLabel(jumpLabel);
            labelsByName.put(labelName, labelTacElem);
        }
        tacTable.add(labelTacElem);

    }

    /**
     * A return is a jump to codeLabel, one label shared by every return in the body. The first
     * return creates it when it is still null, and later returns reuse it. The condition and Mod
     * flags are copied from the instruction as for ordinary jumps.
     */
    @Override
    public void actOnReturnInstructionEnd(ReturnInstruction retInstruction) {
        // reuse the common code label as return destination
        if (codeLabel == null) {
            codeLabel = newLabel(retInstruction);
        }

        JmpTacElement elem = new JmpTacElement();
        setCodePoint(retInstruction, elem);
        if (retInstruction.isUnconditional()) {
            // UnconditionalReturnInstr
        } else {
            if (retInstruction.isModC()) {
                elem.setModC(true);
            } else if (retInstruction.isModCN()){
                elem.setModCN(true);
            }
            TacOperand elemOperand = new TacOperand();
            VariableReference varRef = new VariableReference();
            ISymbol returnCondition = retInstruction.getReturnCondition();
            varRef.setReferencedVariable(returnCondition);
            varRef.addSegment(new NamedReferenceSegment(returnCondition.getName()));
            elemOperand.setAstNode(varRef);
            elemOperand.setDatatype(TypeFactory.createElementaryType(TypeEnumeration.BOOL));

            elem.setJumpCondition(elemOperand);
        }
        elem.setDestination(codeLabel);

        tacTable.add(elem); 
    }

    /**
     * Pushes the skeleton TAC element for one instruction, chosen by operator class; the operand
     * and accumulator hooks fill its slots and actOnSimpleInstructionEnd emits whatever is on top.
     * Load/store operators give an assignment, a NOT element for a negated store, or a complex
     * load or copy when the end type is complex and not DIAG_ITEM. Bit, arithmetic and comparison
     * operators give a binary element, equality a complex compare or binary element, unary
     * operators a unary element, and a BoolOperator a conditional assignment.
     */
    @Override
    public void actOnSimpleInstructionBegin(SimpleInstruction simpleInstructionNode) {
        // Cases: LD, ST, LDN, STN, EQ, AND, OR, ...
        if (simpleInstructionNode.getOperator() instanceof LoadStoreOperator) {
            // The flag is set before the branch below reads it, and only actOnSimpleInstructionEnd
            // clears it.
            if (((LoadStoreOperator)simpleInstructionNode.getOperator()).checkIfNot()) {
                negated = true;
            }

            // A negated store becomes NOT with the accumulator as source and the store operand as
            // result, so a negated store of x yields x = NOT accumulator. A negated load is not
            // handled here: it falls through to a plain assignment, and
            // actOnOperandExpressionBegin supplies its NOT.
            if (negated && simpleInstructionNode.getOperator() instanceof STOperator) {
                UnaryExpressionTacElement unaryExpressionTacElement = new UnaryExpressionTacElement();
                setCodePoint(simpleInstructionNode, unaryExpressionTacElement);
                unaryExpressionTacElement.setOperator(new NotOperator());
                elementStack.push(unaryExpressionTacElement);
            } else if (simpleInstructionNode.getAccuState().getEndType().isComplex() && simpleInstructionNode.getAccuState().getEndType().getTypeQualifier() != TypeEnumeration.DIAG_ITEM) {
                // A load of a complex value becomes a complex load, and any other load/store form
                // becomes a copy into the operand. traverseInstructionList later drops the load or
                // flags the copy, depending on the next instruction.
                if (simpleInstructionNode.getOperator() instanceof LDOperator) {
                    ComplexLoadTacElement complexLoadTacElement = new ComplexLoadTacElement();
                    setCodePoint(simpleInstructionNode, complexLoadTacElement);
                    elementStack.push(complexLoadTacElement);
                } else {
                    CopyComplexTypeTac copyTacElement = new CopyComplexTypeTac();
                    setCodePoint(simpleInstructionNode, copyTacElement);
                    elementStack.push(copyTacElement);
                }
            } else {
                // Plain load or store. For a load the operand fills the left operand and the
                // accumulator the result (accu = x); for a store the operand is the result and the
                // accumulator's start value the source (x = accu).
                AssignTacElement assignTacElement = new AssignTacElement();
                setCodePoint(simpleInstructionNode, assignTacElement);
                elementStack.push(assignTacElement);
            }
        } else if (simpleInstructionNode.getOperator() instanceof BitOperator) {
            BinaryExpressionTacElement binExprElem = new BinaryExpressionTacElement();
            setCodePoint(simpleInstructionNode, binExprElem);
            binExprElem.setOperator( simpleInstructionNode.getOperator());
            elementStack.push(binExprElem);

            // negated is set after the binary element is pushed. The NOT of the operand is then
            // built on top of it in actOnOperandExpressionBegin, so a negated AND of x yields t =
            // NOT x followed by accu = t AND accu.
            if (((BitOperator)simpleInstructionNode.getOperator()).checkIfNot()) {
                negated = true;
            }
        } else if (simpleInstructionNode.getOperator() instanceof AddSubOperator 
                || simpleInstructionNode.getOperator() instanceof MultiplyOperator
                || simpleInstructionNode.getOperator() instanceof ComparisonOperator) {
            // The operand becomes the right operand in actOnOperandExpressionBegin and the
            // accumulator's start value the left operand in actOnAccuVariableBegin, so adding x
            // yields accu = accu + x.
            BinaryExpressionTacElement binExprElem = new BinaryExpressionTacElement();
            setCodePoint(simpleInstructionNode, binExprElem);
            binExprElem.setOperator(simpleInstructionNode.getOperator());
            elementStack.push(binExprElem);
        } else if (simpleInstructionNode.getOperator() instanceof EqualityOperator) {
            // Complex start types other than DIAG_ITEM compare through a
            // CompareComplexTypeTacElement; all other types use a binary element.
            if (simpleInstructionNode.getAccuState().getStartType().isComplex() && simpleInstructionNode.getAccuState().getStartType().getTypeQualifier() != TypeEnumeration.DIAG_ITEM) {
                CompareComplexTypeTacElement compareComplexTypeTacElement = new CompareComplexTypeTacElement();
                compareComplexTypeTacElement.setOperator(simpleInstructionNode.getOperator());
                elementStack.push(compareComplexTypeTacElement);
            } else {
                BinaryExpressionTacElement binExprElem = new BinaryExpressionTacElement();
                setCodePoint(simpleInstructionNode, binExprElem);
                binExprElem.setOperator(simpleInstructionNode.getOperator());
                elementStack.push(binExprElem);
            }
        } else if (simpleInstructionNode.getOperator() instanceof UnaryOperator) {
            UnaryExpressionTacElement unaryExpressionTacElement = new UnaryExpressionTacElement();
            setCodePoint(simpleInstructionNode, unaryExpressionTacElement);
            unaryExpressionTacElement.setOperator(simpleInstructionNode.getOperator());

            elementStack.push(unaryExpressionTacElement);
        } else if (simpleInstructionNode.getOperator() instanceof BoolOperator) {
            // A BoolOperator becomes "if not accumulator goto L; x := default; L:". ROperator
            // takes default 0, and every other BoolOperator takes 1, both as BOOL literals.
            IType type = InternalTypes.lookupType(TypeEnumeration.BOOL.getTypeName());
            TacOperand defaultOperand = null;

            if (simpleInstructionNode.getOperator() instanceof ROperator) {
                // Set Default value 0
                defaultOperand = createLiteralOperand(0L, type);
            } else {
                // Set Default value 1
                defaultOperand = createLiteralOperand(1L, type);
            }

            // Create a neccessry Label 
            LabelTacElement labelTacElem = newLabel(simpleInstructionNode);
            // Stack order matters: the label sits at the bottom, then the assignment, then the
            // IfNot on top. The operand hook reaches beneath the IfNot to set the assignment's
            // target, and the accumulator hook emits the IfNot and the assignment. The label left
            // beneath is emitted by actOnSimpleInstructionEnd; with accumulator a this gives ifnot
            // a goto L; x := 1; L:.
            elementStack.push(labelTacElem);

            IfNotTacElement ifNotTacElement  = new IfNotTacElement();
            setCodePoint(simpleInstructionNode, ifNotTacElement);
            // The IfNot's destination is the label that follows the assignment, so taking it skips
            // the assignment.
            ifNotTacElement.setDestination(labelTacElem);

            AssignTacElement assignTacElement = new AssignTacElement();
            setCodePoint(simpleInstructionNode, assignTacElement);
            assignTacElement.setLeftOperand(defaultOperand);

            elementStack.push(assignTacElement);
            elementStack.push( ifNotTacElement);
        }
    }

    /**
     * Emits only the top element; anything beneath stays for an enclosing construct or a later End
     * hook. Both flags are reset because they describe a single instruction; without this, a
     * negated or store instruction would change how the next instruction's operand is placed.
     */
    @Override
    public void actOnSimpleInstructionEnd(SimpleInstruction simpleInstructionNode) {
        if (!elementStack.isEmpty()) {  // TODO time to use iterator instead of pop/push
            ITacElement lastTacElem = elementStack.pop();
            tacTable.add(lastTacElem);
        }

        inStoreOperation = false;
        negated = false;
        /** clear tempOperand list (reuse of pool) */
        returnOperandsToPool();
    }

    /**
     * Handles an operator whose operand is a nested instruction list. Begin only pushes the
     * element; its operands are wired in actOnExpressionInstructionEnd, after the nested list has
     * been generated and its last accumulator is known.
     */
    @Override
    public void actOnExpressionInstructionBegin(ExpressionInstruction simpleInstructionNode) {
        /** Cases: see above SimpleInstructionBegin  */
        if (simpleInstructionNode != null) {
            // The complex accumulator value is copied into a temp before the nested list is
            // generated. The temp is held as the compare's right operand and is only handed to
            // tempOperands in actOnExpressionInstructionEnd. Unlike the simple instruction, this
            // path does not exclude DIAG_ITEM.
            if ( (simpleInstructionNode.getOperator() instanceof EqualityOperator) && simpleInstructionNode.getAccuState().getStartType().isComplex()) {
                // copy the complex accumulator into a temporary operand before comparing
                TacOperand tempOperand = newTempOperand(simpleInstructionNode.getAccuState().getStartType());
                // The copy is added to tacTable at once, ahead of all TAC of the nested list.
                CopyComplexTypeTac copyTacElement = new CopyComplexTypeTac();
                copyTacElement.setResult(tempOperand);
                tacTable.add(copyTacElement);

                CompareComplexTypeTacElement compareComplexTypeTacElement = new CompareComplexTypeTacElement();
                setCodePoint(simpleInstructionNode, compareComplexTypeTacElement);
                compareComplexTypeTacElement.setRightOperand(tempOperand);
            compareComplexTypeTacElement.setOperator(simpleInstructionNode.getOperator());
                elementStack.push(compareComplexTypeTacElement);
            } else {
                // Every other operator, including equality on non-complex types, becomes a binary
                // element with no operands yet.
                BinaryExpressionTacElement binExprElem = new BinaryExpressionTacElement();
                setCodePoint(simpleInstructionNode, binExprElem);
                binExprElem.setOperator(simpleInstructionNode.getOperator());
                elementStack.push(binExprElem);
            }
        }
    }

    /**
     * Pops the element pushed by actOnExpressionInstructionBegin and combines two values: the
     * outer accumulator's value before the instruction (left) and the nested list's final
     * accumulator (right). When their types differ, a conversion is emitted first. The element is
     * then emitted with the outer accumulator's end value as result, unless a result is already
     * set.
     */
    @Override
    public void actOnExpressionInstructionEnd(ExpressionInstruction expressionInstructionNode) {
        ITacElement workingExprElem = elementStack.pop();

        // The nested list's final accumulator, typed with its end type; it is the right-hand value
        // of the operation.
        TacOperand lastAccuEndOperand = new TacOperand();
        AccuVariable lastInterExpr = expressionInstructionNode.getInstructionList().getLastElement().getAccuState();
        VariableReference lastInterExprVar = new VariableReference(lastInterExpr.getName());
        lastInterExprVar.setReferencedVariable(lastInterExpr);
        lastAccuEndOperand.setAstNode(lastInterExprVar);
        lastAccuEndOperand.setDatatype(expressionInstructionNode.getInstructionList().getLastElement().getAccuState().getEndType());

        // The outer accumulator after this instruction, used as the element's result.
        TacOperand accuEndOperand = new TacOperand();
        AccuVariable accuEnd = expressionInstructionNode.getAccuState();
        VariableReference accuEndVar = new VariableReference(accuEnd.getName());
        accuEndVar.setReferencedVariable(accuEnd);
        accuEndOperand.setAstNode(accuEndVar);
        accuEndOperand.setDatatype(expressionInstructionNode.getAccuState().getEndType());

        // Shares the outer accumulator's reference with accuEndOperand but carries the start type,
        // so the same accumulator appears at its value before and after the instruction. An
        // UNDEFINED start type is only reported, and this operand is then left without a datatype.
        TacOperand startOperand = new TacOperand();
        startOperand.setAstNode(accuEndVar);
        IType startType = expressionInstructionNode.getAccuState().getStartType();
        if (startType.getTypeQualifier() != TypeEnumeration.UNDEFINED) {
            startOperand.setDatatype(startType);
        } else {
            reportProblem(startType, EProblemType.INTERNAL_ERROR, "The start type of the expression is Undefined");
        }

        // create bit not operator 
        if ( workingExprElem.getOperator() instanceof BitOperator) {
            // For a negated bit operator the NOT applies to the nested result, in place: the
            // nested accumulator is both source and result. A negated AND over a nested list thus
            // yields last = NOT last before accu = accu AND last.
            if(((BitOperator)workingExprElem.getOperator()).checkIfNot()) {
                UnaryExpressionTacElement unaryExpressionTacElement = new UnaryExpressionTacElement();
                setCodePoint(expressionInstructionNode, unaryExpressionTacElement);
                unaryExpressionTacElement.setOperator(new NotOperator());
                unaryExpressionTacElement.setLeftOperand(lastAccuEndOperand);
                unaryExpressionTacElement.setResult(lastAccuEndOperand);
                tacTable.add(unaryExpressionTacElement); 
            }
        }

        // Check if implicit type conversion is needed
        if (startOperand.getDatatype().getTypeQualifier() != lastAccuEndOperand.getDatatype().getTypeQualifier()) {
            // The start and nested types differ. Both sides are widened when
            // needsImplicitConversion says so; otherwise a single conversion is searched for, as
            // described below. Converted values keep the variables' own references at the new type
            // instead of taking temporaries.
            ConversionExpressionTacElement convExprElem = new ConversionExpressionTacElement();
            setCodePoint(expressionInstructionNode, convExprElem);
            TacOperand resultOfConversion = new TacOperand();

            if (needsImplicitConversion(accuEndOperand, lastAccuEndOperand, startOperand)) {

                // This is the common type both sides are widened to, by the same ADD rule used in
                // needsImplicitConversion.
                IType operationResultType = new AddOperator().getResultType(lastAccuEndOperand.getDatatype(), startOperand.getDatatype(), true);

                // 1. We have to convert the last Accu/function Call call.
                TacOperand toCovertOperand1 = new TacOperand();
                toCovertOperand1.setAstNode(lastAccuEndOperand.getAstNode());
                
                ConversionExpressionTacElement convExprElem1 = new ConversionExpressionTacElement();
                setCodePoint(expressionInstructionNode, convExprElem1);
                TypeConvertEnum convCmd1 = TypeConversion.getConversionCommand(lastAccuEndOperand.getDatatype().getTypeQualifier(),operationResultType.getTypeQualifier(),true);
                toCovertOperand1.setDatatype(operationResultType);
                convExprElem1.setConversionCommand(convCmd1);
                convExprElem1.setLeftOperand(lastAccuEndOperand);
                convExprElem1.setResult(toCovertOperand1);
                convExprElem1.setResult(toCovertOperand1);
                // conversion of the start operand to the operation result type
               TypeConvertEnum convCmd2 = TypeConversion.getConversionCommand(startOperand.getDatatype().getTypeQualifier(),operationResultType.getTypeQualifier(),true);        
                resultOfConversion.setAstNode(startOperand.getAstNode());
                resultOfConversion.setDatatype(operationResultType); // auf result setzten
                convExprElem.setConversionCommand(convCmd2);
                convExprElem.setLeftOperand(startOperand);
                convExprElem.setResult(resultOfConversion);

                // Both conversions precede the operation in tacTable, the nested value first and
                // then the start value, and the element is rewired to read the two converted
                // values.
                tacTable.add(convExprElem1);
                tacTable.add(convExprElem);

                // 2. replace the operands
                workingExprElem.setLeftOperand(resultOfConversion);
                workingExprElem.setRightOperand(toCovertOperand1);
            } else {
                // A single conversion is searched for in this order: nested type to start type,
                // start type to nested type, then nested type to the outer end type. The first
                // non-null command decides the wiring; if all three are null, an
                // InternalCompilerException stops generation.
                TypeConvertEnum convCmd = TypeConversion.getConversionCommand(lastAccuEndOperand.getDatatype().getTypeQualifier(), startOperand.getDatatype().getTypeQualifier(), true);
                if (convCmd == null) {
                    // check if conversion backwards is possible
                    convCmd = TypeConversion.getConversionCommand(startOperand.getDatatype().getTypeQualifier(), lastAccuEndOperand.getDatatype().getTypeQualifier(), true);
                    if (convCmd == null) {
                        // check if conversion from last to accu end type is possible
                        convCmd = TypeConversion.getConversionCommand(lastAccuEndOperand.getDatatype().getTypeQualifier(), accuEndOperand.getDatatype().getTypeQualifier(), true);
                        if (convCmd == null) {  
                            throw new InternalCompilerException("Implicit conversion between accumulators not possible");
                        } else {
                            // The nested value is converted to the outer end type, and the element
                            // combines the outer end operand with the converted nested value.
                            resultOfConversion.setAstNode(lastInterExprVar);
                            resultOfConversion.setDatatype(accuEndOperand.getDatatype());
                            convExprElem.setConversionCommand(convCmd);
                            convExprElem.setLeftOperand(lastAccuEndOperand);
                            convExprElem.setResult(resultOfConversion);
                            workingExprElem.setLeftOperand(accuEndOperand);
                            workingExprElem.setRightOperand(resultOfConversion);
                            tacTable.add(convExprElem);
                        }
                    } else if (expressionInstructionNode.getOperator() instanceof ComparisonOperator || expressionInstructionNode.getOperator() instanceof EqualityOperator) {
                        // For comparison or equality the start value is converted to the nested
                        // type under the outer accumulator's reference and compared against the
                        // nested value as it is.
                        resultOfConversion.setAstNode(accuEndVar);
                        resultOfConversion.setDatatype(lastAccuEndOperand.getDatatype());
                        convExprElem.setConversionCommand(convCmd);
                        convExprElem.setLeftOperand(startOperand);
                        convExprElem.setResult(resultOfConversion);
                        // last accu type != next operand type
                        // e.g.: 1: ld 2, 2: lt i2  => accu1 iEC_t_int16
                        workingExprElem.setLeftOperand(resultOfConversion);
                        workingExprElem.setRightOperand(lastAccuEndOperand);
                        tacTable.add(convExprElem);
                    } else {
                        // For other operators on this path no conversion element is emitted; the
                        // element takes the outer end operand and the nested value as they are.
                        workingExprElem.setLeftOperand(accuEndOperand);  //TODO shouldnt it be startOperand always? be cleaned up???
                        workingExprElem.setRightOperand(lastAccuEndOperand);
                    }
                } else {
                    // The nested value is converted to the start type and kept under the nested
                    // accumulator's reference, so the operation runs on two values of the start
                    // type.
                    resultOfConversion.setAstNode(lastInterExprVar);
                    resultOfConversion.setDatatype(startOperand.getDatatype());
                    convExprElem.setConversionCommand(convCmd);
                    convExprElem.setLeftOperand(lastAccuEndOperand);
                    convExprElem.setResult(resultOfConversion);
                    workingExprElem.setLeftOperand(startOperand);
                    workingExprElem.setRightOperand(resultOfConversion);
                    tacTable.add(convExprElem);
                }
            }
        } else {
            // no implicit type conversion is needed
            if (workingExprElem instanceof CompareComplexTypeTacElement) {
                // The types are equal. A complex compare already holds its copy temp as right
                // operand and keeps its operands; the temp joins tempOperands, so the next
                // returnOperandsToPool call covers it. Other elements get the start value on the
                // left and the nested value on the right.
                tempOperands.add(workingExprElem.getRightOperand());
            } else {
                workingExprElem.setLeftOperand(startOperand);
                workingExprElem.setRightOperand(lastAccuEndOperand);
            }
        }

        // add result
        if (workingExprElem.getResult() == null) {
            // Only an element without a result receives the outer end operand.
            workingExprElem.setResult(accuEndOperand);
        }

        // Emitted after every conversion above, so each converted value exists before the
        // operation reads it.
        tacTable.add(workingExprElem);
    }

    /**
     * In traverseSimpleInstruction the accumulator is visited after the operand, so this fills
     * whatever the top element still lacks. It uses the accumulator's value before the instruction
     * (start type) and after it (end type), and adds any conversion to tacTable ahead of the
     * element. Both operands share one VariableReference and differ only in type. Nothing happens
     * when the stack is empty. For an IfNot, the elements are emitted here rather than in
     * actOnSimpleInstructionEnd.
     */
    @Override
    public void actOnAccuVariableBegin(AccuVariable accuVariable) {
        /** creating all three address codes with all information and put them in tac table: 
        *         AssignElem, BinExprElem, UnaryExprElem */
        if (!elementStack.isEmpty()) {
            ITacElement workingExprElem = elementStack.peek();
            VariableReference accuEndVar = new VariableReference(accuVariable.getName());
            accuEndVar.setReferencedVariable(accuVariable);

            TacOperand accuEndOperand = new TacOperand();
            accuEndOperand.setAstNode(accuEndVar);
            accuEndOperand.setDatatype(accuVariable.getEndType());

            TacOperand startOperand = new TacOperand();
            startOperand.setAstNode(accuEndVar);
            startOperand.setDatatype(accuVariable.getStartType());

            // An assignment is only touched while one of its two slots is empty. A store takes the
            // accumulator's start value as its source. A load makes the accumulator's end value
            // its target and, when negated, reads the NOT temporary as source, so a negated load
            // of x yields t = NOT x, then accu = t.
            if ( (workingExprElem instanceof AssignTacElement) && (workingExprElem.getLeftOperand() == null || workingExprElem.getResult() == null)) {
                if (inStoreOperation) { 
                    workingExprElem.setLeftOperand(startOperand);
                } else {  
                    workingExprElem.setResult(accuEndOperand);
                    if (negated) {
                        workingExprElem.setLeftOperand(tempOperands.getLast());
                    }
                }
            } else if (workingExprElem instanceof BinaryExpressionTacElement) {
                // Arithmetic and bit operations run in the accumulator's end type. If the start
                // type differs, the start value is first converted into the same accumulator
                // reference at the end type, and the operation then reads that converted value
                // instead of the start value.
                boolean conversionNeeded = false;

                if ((workingExprElem.getOperator() instanceof MultiplyOperator) 
                        || (workingExprElem.getOperator() instanceof AddSubOperator) 
                        || (workingExprElem.getOperator() instanceof BitOperator)) {
                    // convert the accumulator start type to its end type before the arithmetic operation
                    if (startOperand.getDatatype().getTypeQualifier() != accuEndOperand.getDatatype().getTypeQualifier()) {
                        conversionNeeded = true;
                        ConversionExpressionTacElement conversionExpressionTacElement = new ConversionExpressionTacElement();
                        conversionExpressionTacElement.setConversionCommand(TypeConversion.getConversionCommand(startOperand.getDatatype().getTypeQualifier(), accuEndOperand.getDatatype().getTypeQualifier(), true));
                        conversionExpressionTacElement.setLeftOperand(startOperand);
                        conversionExpressionTacElement.setResult(accuEndOperand);
                        tacTable.add(conversionExpressionTacElement);
                    }
                } else if ((workingExprElem.getOperator() instanceof ComparisonOperator) 
                        || (workingExprElem.getOperator() instanceof EqualityOperator)) {
                    // For comparison and equality, the right operand, already set from the
                    // instruction's operand, decides the type. An integer right operand of another
                    // type widens the start value to the type ADD would give for both; any other
                    // mismatch converts the start value straight to the right operand's type. Only
                    // the start value is converted, and nothing happens while the right operand is
                    // still null.
                    if (workingExprElem.getRightOperand() != null) {
                        if(workingExprElem.getRightOperand().getDatatype().isAnyInt()
                                && (workingExprElem.getRightOperand().getDatatype().getTypeQualifier() != startOperand.getDatatype().getTypeQualifier())) {

                            IType operatorResultType = new AddOperator().getResultType(workingExprElem.getRightOperand().getDatatype(), startOperand.getDatatype(), true);
                            
                            TacOperand newIntrepreted = new TacOperand();
                            newIntrepreted.setAstNode(accuEndVar);
                            newIntrepreted.setDatatype(operatorResultType);

                            ConversionExpressionTacElement convEleForComplexINTEqual = new ConversionExpressionTacElement();
                            convEleForComplexINTEqual.setConversionCommand(TypeConversion.getConversionCommand(startOperand.getDatatype().getTypeQualifier(), operatorResultType.getTypeQualifier(), true));
                            convEleForComplexINTEqual.setLeftOperand(startOperand);
                            convEleForComplexINTEqual.setResult(newIntrepreted);
                            tacTable.add(convEleForComplexINTEqual);

                            startOperand = newIntrepreted;
                        } else {
                            if (workingExprElem.getRightOperand().getDatatype().getTypeQualifier() != startOperand.getDatatype().getTypeQualifier()) {
                                // convert the start operand to the type of the right operand
                                TacOperand newIntrepreted = new TacOperand();
                                newIntrepreted.setAstNode(accuEndVar);  
                                newIntrepreted.setDatatype(workingExprElem.getRightOperand().getDatatype());

                                ConversionExpressionTacElement convEleForComplexINTEqual = new ConversionExpressionTacElement();
                                convEleForComplexINTEqual.setConversionCommand(TypeConversion.getConversionCommand(startOperand.getDatatype().getTypeQualifier(), workingExprElem.getRightOperand().getDatatype().getTypeQualifier(), true));
                                convEleForComplexINTEqual.setLeftOperand(startOperand);
                                convEleForComplexINTEqual.setResult(newIntrepreted);
                                tacTable.add(convEleForComplexINTEqual);                         
                                startOperand = newIntrepreted;
                            }
                        }
                    }
                }

                // A negated operation puts the NOT temporary on the left and the accumulator on
                // the right; otherwise the accumulator is on the left and the operand, set
                // earlier, on the right. Either way the result is the accumulator's end value.
                if (negated) {
                    if (conversionNeeded) {
                        workingExprElem.setRightOperand(accuEndOperand);
                    } else {
                        workingExprElem.setRightOperand(startOperand);
                    }
                    workingExprElem.setLeftOperand(tempOperands.getLast());
                } else if (conversionNeeded) {
                    workingExprElem.setLeftOperand(accuEndOperand);
                } else {
                    workingExprElem.setLeftOperand(startOperand);
                }
                workingExprElem.setResult(accuEndOperand);
            } else if (workingExprElem instanceof UnaryExpressionTacElement) {
                // Both branches take the start value as source. Only outside a store is the result
                // set, because in a negated store the result is the stored operand placed by
                // actOnOperandExpressionBegin.
                if (inStoreOperation) {
                    workingExprElem.setLeftOperand(startOperand);
                } else {
                    workingExprElem.setLeftOperand(startOperand);
                    workingExprElem.setResult(accuEndOperand);
                }
            } else if (workingExprElem instanceof IfNotTacElement) {
                // true label put to stack (-> on top) assignment is false
                workingExprElem.setResult(startOperand); // TODO confusing, its the oppisite; later replace with setdestination
                // The result slot above holds the accumulator start value as the condition. The
                // IfNot is popped and emitted first, then the assignment beneath it, leaving the
                // label for actOnSimpleInstructionEnd, so the order is ifnot, assignment, label.
                tacTable.add(elementStack.pop()); 
                tacTable.add(elementStack.pop());                
            } else if (workingExprElem instanceof ConversionExpressionTacElement){
                // Conversion and complex compare elements lack only a result, which is the
                // accumulator's end value.
                workingExprElem.setResult(accuEndOperand);
            } else if (workingExprElem instanceof CompareComplexTypeTacElement) {
                workingExprElem.setResult(accuEndOperand);
            }
        }
    }

    @Override
    public void actOnSTOperatorBegin(STOperator store) {
        // Runs when the walker visits the ST operator. traverseSimpleInstruction does this before
        // the operand and the accumulator, so both hooks see the flag; actOnSimpleInstructionEnd
        // clears it.
        inStoreOperation = true;
    }

    /**
     * Visits the instruction's parts in a fixed order: jump labels, operator, operand,
     * accumulator. Labels go first so any label element reaches tacTable ahead of the
     * instruction's code. The operator precedes the operand so actOnSTOperatorBegin sets
     * inStoreOperation in time, and the accumulator comes last so it finds the operand already
     * placed. Each part is visited only while the state is WORKING.
     */
    @Override
    public void traverseSimpleInstruction(SimpleInstruction simpleInstruction) {
        actOnSimpleInstructionBegin(simpleInstruction);

        List<JumpLabel> jumpLabels = simpleInstruction.getJumpLabels();
        AOperator operator = simpleInstruction.getOperator();
        Expression operand = simpleInstruction.getOperand();
        AccuVariable accuState = simpleInstruction.getAccuState();

        if (getVisitorState() == VisitorStateEnum.WORKING && jumpLabels != null) {
            ListIterator<JumpLabel> iter = jumpLabels.listIterator();
            while (iter.hasNext()) {
                iter.next().acceptWalker(this);
            }
        }  
        if (getVisitorState() == VisitorStateEnum.WORKING && operator != null) {
            operator.acceptWalker(this);
        }
        if (getVisitorState() == VisitorStateEnum.WORKING && operand != null) {
            operand.acceptWalker(this);
        }
        if (getVisitorState() == VisitorStateEnum.WORKING && accuState != null) {
            accuState.acceptWalker(this);
        }

        // actOnSimpleInstructionbegin set visitorstate to NO_TRAVERSAL:  reset to be able to traverse accuvariable
        if (getVisitorState() == VisitorStateEnum.NO_TRAVERSAL) {
            // A NO_TRAVERSAL left by a hook is undone here, so actOnSimpleInstructionEnd still
            // runs and the next instruction is walked normally.
            setVisitorState(VisitorStateEnum.WORKING);
        }

        if (getVisitorState() == VisitorStateEnum.WORKING) {
            actOnSimpleInstructionEnd(simpleInstruction);
        }
    }

    /**
     * Walks a conversion with special handling of negated. The destination is visited only for a
     * negated operand. The source is visited with negated cleared, so actOnOperandExpressionBegin
     * does not wrap it in a NOT element, and the flag is restored afterwards for the rest of the
     * instruction.
     */
    @Override
    public void traverseConversionExpression(ConversionExpression conversionExpression) {
        actOnConversionExpressionBegin(conversionExpression);

        if (getVisitorState() == VisitorStateEnum.WORKING && conversionExpression.getConversionDestination() != null) {
            // the destination is only traversed for negated operands
            if (negated) {
                conversionExpression.getConversionDestination().acceptWalker(this);
            }
        }

        if (getVisitorState() == VisitorStateEnum.WORKING && conversionExpression.getConversionSource() != null) {
            if ( negated ) {
                negated = false;
                conversionExpression.getConversionSource().acceptWalker(this);
                negated = true;
            } else {
                conversionExpression.getConversionSource().acceptWalker(this);  
            }
        }

        // actOnConverBegin set visitorstate to NO_TRAVERSAL: reset to be able to traverse accuvariable
        if (getVisitorState() == VisitorStateEnum.NO_TRAVERSAL) {
            // As in traverseSimpleInstruction, a NO_TRAVERSAL left by a child is reset so
            // actOnConversionExpressionEnd runs.
            setVisitorState(VisitorStateEnum.WORKING);
        }

        if (getVisitorState() == VisitorStateEnum.WORKING) {
            actOnConversionExpressionEnd(conversionExpression);          
        }
    }

    /**
     * Places one operand into the top element; the slot depends on the element type and on the two
     * flags. Outside a store, a negated operand is first wrapped: a NOT element with a new
     * temporary result is pushed above the instruction's element, and the temporary is appended to
     * tempOperands, where the accumulator hook finds it. When a unary element is already on top,
     * no wrapper is added.
     */
    @Override
    public void actOnOperandExpressionBegin(OperandExpression operandExpression)  {
        if (negated && !inStoreOperation && !(elementStack.peek() instanceof UnaryExpressionTacElement)) {
            UnaryExpressionTacElement unaryExpressionTacElement = new UnaryExpressionTacElement();
            setCodePoint(operandExpression, unaryExpressionTacElement);

            unaryExpressionTacElement.setOperator(new NotOperator());

            // The temporary takes the operand's own type.
            TacOperand tempOperand = newTempOperand(operandExpression.getOperand().getType());
            unaryExpressionTacElement.setResult(tempOperand);
            elementStack.push(unaryExpressionTacElement);
            tempOperands.add(tempOperand);            
        }

        // After a wrap the top is the NOT element, so the operand goes into its left slot rather
        // than into the instruction's element.
        ITacElement workingExprElem = elementStack.peek();
        TacOperand operand = new TacOperand();
        operand.setAstNode((AAstNode)operandExpression.getOperand());
        operand.setDatatype(operandExpression.getResultType());

        // In an assignment the operand is the target in a store and the source in a load.
        if (workingExprElem instanceof AssignTacElement) { 
            if (inStoreOperation) { 
                workingExprElem.setResult(operand);
            } else {
                workingExprElem.setLeftOperand(operand);
            }
        } else if (workingExprElem instanceof ComplexLoadTacElement) {
            // A complex load reads the operand, a copy writes into it, and a complex compare or
            // binary element takes it as the right operand.
            workingExprElem.setLeftOperand(operand);
        } else if (workingExprElem instanceof CopyComplexTypeTac) {
            workingExprElem.setResult(operand);
        } else if (workingExprElem instanceof CompareComplexTypeTacElement) {
            workingExprElem.setRightOperand(operand);
        } else if (workingExprElem instanceof BinaryExpressionTacElement) {
            workingExprElem.setRightOperand(operand);
        } else if (workingExprElem instanceof UnaryExpressionTacElement) {
            // In a unary element the operand is the result only for a negated store, where it is
            // the NOT target. Otherwise it is the source, which covers both the NOT wrapper and
            // plain unary operators.
            if (negated && inStoreOperation) {
                workingExprElem.setResult(operand);
            } else {
                workingExprElem.setLeftOperand(operand);
            }
        } else if (workingExprElem instanceof IfNotTacElement) {
            // The assignment sits directly under the IfNot. Both are popped, the assignment's
            // target is set, and both are pushed back in the original order so the IfNot stays on
            // top. Any other shape is reported as a syntax error and leaves both elements off the
            // stack.
            ITacElement lastElem = elementStack.pop();
            ITacElement beforeLastElem = elementStack.pop();
            if (beforeLastElem instanceof AssignTacElement) {
                beforeLastElem.setResult(operand);
                elementStack.push(beforeLastElem);
                elementStack.push(lastElem);
            } else {
                reportProblem(operandExpression, EProblemType.SYNTAX_ERROR, "S or R operator is not formed correctly");
            }
        } else if (workingExprElem instanceof ConversionExpressionTacElement) {
            // A conversion element reads the operand as its source.
            workingExprElem.setLeftOperand(operand);
        }
        // The operand is placed whole: the icode's VariableReferenceVisitor resolves a reference with
        // its array indexes (TEMPA[0]), whose operands the walk would place in the operand's slot.
        setVisitorState(VisitorStateEnum.NO_TRAVERSAL);
    }

    /**
     * Walks a parameter assignment: the target, then a source expression, then a source
     * instruction list. For a list, the top element is taken before the list is walked. Once the
     * list's TAC is generated, that element's left operand becomes the list's final accumulator,
     * wrapped in an OperandExpression and typed with that accumulator's end type.
     */
    @Override
    public void traverseParameterAssignment(ParameterAssignment parameterAssignment) {
        actOnParameterAssignmentBegin(parameterAssignment);

        AParamVariableReference target = parameterAssignment.getTarget();
        Expression parameterAssignmentOperand = parameterAssignment.getSource();
        InstructionList sourceList = parameterAssignment.getSourceList();
        if (getVisitorState() == VisitorStateEnum.WORKING && target != null) {
            target.acceptWalker(this);
        }

        if (getVisitorState() == VisitorStateEnum.WORKING && parameterAssignmentOperand != null) {
            parameterAssignmentOperand.acceptWalker(this); // create tac
        }

        if (getVisitorState() == VisitorStateEnum.WORKING && sourceList != null) {
            // Peeked before the walk, so it is the element this assignment belongs to and not one
            // the list's own instructions push.
            ITacElement currTacElem = elementStack.peek();

            sourceList.acceptWalker(this);
            TacOperand instListAstLastElement = new TacOperand();
            AccuVariable lastAccuState = sourceList.getLastElement().getAccuState();
            OperandExpression operandExpression = new OperandExpression();
            VariableReference lastAccuVar = new VariableReference(lastAccuState.getName());
            lastAccuVar.setReferencedVariable(lastAccuState);
            operandExpression.setOperand(lastAccuVar);
            instListAstLastElement.setAstNode(operandExpression);
            instListAstLastElement.setDatatype(sourceList.getLastElement().getAccuState().getEndType());
            currTacElem.setLeftOperand(instListAstLastElement);
        }

        // actOnParamBegin set visitorstate to NO_TRAVERSAL: reset to be able to traverse accuvariable
        if (getVisitorState() == VisitorStateEnum.NO_TRAVERSAL) {
            // A NO_TRAVERSAL left by a hook is reset so actOnParameterAssignmentEnd runs.
            setVisitorState(VisitorStateEnum.WORKING);
        }

        if (getVisitorState() == VisitorStateEnum.WORKING) {
            actOnParameterAssignmentEnd(parameterAssignment);          
        }
    }

    /**
     * Walks each instruction and then inspects the last element in tacTable. A complex load is
     * removed unless the next instruction is a store or an equality comparison; at the end of the
     * list it is removed when the instruction's accumulator name ends with "0". A copy gets its
     * peek flag when the next instruction is a store or equality comparison, or, at the end of the
     * list, when the accumulator name does not end with "0".
     */
    @Override
    public void traverseInstructionList(InstructionList instructionList) {
        actOnInstructionListBegin(instructionList);

        if (getVisitorState() == VisitorStateEnum.WORKING) {
            ListIterator<AInstruction> iter = instructionList.getContainedStatements().listIterator();
            while (iter.hasNext()) {
                iter.next().acceptWalker(this);
                if (tacTable.lastElement() instanceof ComplexLoadTacElement) {
                    // The next instruction is read only to decide, and iter.previous() steps back
                    // so the loop still visits it next.
                    if ( iter.hasNext() ) {
                        // look at the following instruction and step back again
                        discardLastElement(iter.next());
                        iter.previous();
                    } else {
                        // At the end of the list, previous() followed by next() returns the
                        // instruction just visited, so its accumulator name is the one checked.
                        iter.previous();
                        AInstruction lastInst = iter.next();
                        if ( lastInst.getAccuState().getName().endsWith("0") ) {
                            tacTable.remove(tacTable.lastElement());
                        }
                    }
                } else if (tacTable.lastElement() instanceof CopyComplexTypeTac) {
                    // Same look-ahead as for complex loads: the following instruction is
                    // inspected, then the iterator steps back.
                    if (iter.hasNext()) {
                        flagLastCopyForPeek(iter.next());
                        iter.previous();
                    } else {
                        iter.previous();
                        AInstruction lastInst = iter.next();
                        if(!lastInst.getAccuState().getName().endsWith("0")) {
                            CopyComplexTypeTac copyElement = (CopyComplexTypeTac) tacTable.lastElement();
                            copyElement.setPeekFlag();
                        }
                    }
                }
            }
        }
        // actOnInstructionList set visitorstate to NO_TRAVERSAL: reset to be able to traverse InstructionList
        if (getVisitorState() == VisitorStateEnum.NO_TRAVERSAL) {
            // A NO_TRAVERSAL left by a hook is reset so actOnInstructionListEnd runs.
            setVisitorState(VisitorStateEnum.WORKING);
        }

        if (getVisitorState() == VisitorStateEnum.WORKING) {
            actOnInstructionListEnd(instructionList);
        }
    }

    // removes the last complex load unless the following instruction is a store or an equality comparison
    private void discardLastElement(AInstruction instruction) {
        // Starts as true, so any instruction other than a simple store, a simple equality or an
        // equality expression drops the load, including jumps, calls and other operators.
        boolean discard = true;
        if (instruction instanceof SimpleInstruction) {
            if (((SimpleInstruction) instruction).getOperator() instanceof EqualityOperator) {
                discard = false;
            }
            if ( (((SimpleInstruction) instruction).getOperator() instanceof STOperator)) {
                discard = false;
            }
        } else if  (instruction instanceof ExpressionInstruction) {
            if ( ((ExpressionInstruction) instruction).getOperator() instanceof EqualityOperator){
                discard = false;
            }
        }
        if (discard) {
            tacTable.remove(tacTable.lastElement());
        }
    }

    // sets the peek flag on the last copy if the following instruction is a store or an equality comparison
    private void flagLastCopyForPeek(AInstruction instruction) {
        // Uses the same store/equality test as discardLastElement, but for copies. A simple store
        // or equality, or an expression instruction with equality, sets the peek flag, and the
        // copy stays in tacTable either way.
        if (instruction instanceof SimpleInstruction) {
            if ((((SimpleInstruction) instruction).getOperator() instanceof STOperator) || (((SimpleInstruction) instruction).getOperator() instanceof EqualityOperator)) {
                CopyComplexTypeTac copyElement = (CopyComplexTypeTac) tacTable.lastElement();
                copyElement.setPeekFlag();
            }
        } else if  (instruction instanceof ExpressionInstruction) {
            if ( ((ExpressionInstruction) instruction).getOperator() instanceof EqualityOperator) {
                CopyComplexTypeTac copyElement = (CopyComplexTypeTac) tacTable.lastElement();
                copyElement.setPeekFlag();
            }
        }
    }
}
