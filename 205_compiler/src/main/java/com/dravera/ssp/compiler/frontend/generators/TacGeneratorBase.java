package com.dravera.ssp.compiler.frontend.generators;

import com.dravera.ssp.compiler.common.errors.InternalCompilerException;
import com.dravera.ssp.compiler.common.model.instanceTemplates.InstanceObject;
import com.dravera.ssp.compiler.common.model.instanceTemplates.InstanceTemplate;
import com.dravera.ssp.compiler.constants.EDocumentType;
import com.dravera.ssp.compiler.constants.EProblemType;
import com.dravera.ssp.compiler.constants.EdgeClassEnum;
import com.dravera.ssp.compiler.constants.LocationTypeEnum;
import com.dravera.ssp.compiler.constants.StorageClassEnum;
import com.dravera.ssp.compiler.constants.SymbolClassEnum;
import com.dravera.ssp.compiler.constants.VisitorStateEnum;
import com.dravera.ssp.compiler.frontend.algorithms.ast.StateControlledVisitor;
import com.dravera.ssp.compiler.frontend.algorithms.threeAddressCode.InlineFunctionTacGenerator;
import com.dravera.ssp.compiler.frontend.algorithms.threeAddressCode.RisingFallingTacGenerator;
import com.dravera.ssp.compiler.frontend.interfaces.IAstNode;
import com.dravera.ssp.compiler.frontend.model.ast.AAstNode;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.CommonFunctionCall;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.assignments.DirectionEnum;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.assignments.ParameterAssignment;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.expressions.ConversionExpression;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.expressions.OperandExpression;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.literals.ALiteral;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.literals.IntegerLiteral;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.references.ACommonPouReference;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.references.AParamVariableReference;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.references.FunctionReference;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.references.NamedReferenceSegment;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.references.PouReference;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.references.TypeReference;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.references.VariableReference;
import com.dravera.ssp.compiler.frontend.model.ast.code.il.FunctionCallInstruction;
import com.dravera.ssp.compiler.frontend.model.ast.pous.IIec61131Pou;
import com.dravera.ssp.compiler.frontend.model.ast.pous.Iec61131Function;
import com.dravera.ssp.compiler.frontend.model.ast.pous.Iec61131FunctionBlock;
import com.dravera.ssp.compiler.frontend.model.ast.pous.Iec61131Program;
import com.dravera.ssp.compiler.frontend.model.ast.symbols.AccuVariable;
import com.dravera.ssp.compiler.frontend.model.ast.symbols.InternalVariable;
import com.dravera.ssp.compiler.frontend.model.ast.types.IType;
import com.dravera.ssp.compiler.frontend.model.ast.types.PouElement;
import com.dravera.ssp.compiler.frontend.model.ast.types.PouType;
import com.dravera.ssp.compiler.frontend.model.threeAddressCode.AssignTacElement;
import com.dravera.ssp.compiler.frontend.model.threeAddressCode.CallFBTacElement;
import com.dravera.ssp.compiler.frontend.model.threeAddressCode.ComplexParamAssignTacElement;
import com.dravera.ssp.compiler.frontend.model.threeAddressCode.ConversionExpressionTacElement;
import com.dravera.ssp.compiler.frontend.model.threeAddressCode.CopyComplexTypeTac;
import com.dravera.ssp.compiler.frontend.model.threeAddressCode.ITacElement;
import com.dravera.ssp.compiler.frontend.model.threeAddressCode.LabelTacElement;
import com.dravera.ssp.compiler.frontend.model.threeAddressCode.OperandTacElement;
import com.dravera.ssp.compiler.frontend.model.threeAddressCode.ParameterAssignTacElement;
import com.dravera.ssp.compiler.frontend.model.threeAddressCode.TacOperand;
import com.dravera.ssp.compiler.frontend.model.threeAddressCode.TacTable;

import java.util.LinkedList;
import java.util.List;
import java.util.TreeMap;

/**
 * Common part of the three-address-code generators. A generator walks the syntax tree of one POU
 * (or, as a child generator, one expression or statement list of it) and appends TAC elements to
 * its table; an element still waiting for its operands stays on the element stack.
 * <p>
 * Temporaries: {@link #newTempOperand(IType)} takes a temp of the requested type from the pool
 * or declares a new one (named by a running index, declared in the POU's stack template). Each
 * temp handed out is kept in recentOperands until the statement that used it is finished, when
 * {@link #returnOperandsToPool()} makes them reusable. Child generators share the pool, the
 * counters and the end label with their parent and hand their table back through
 * {@link #absorbChild(TacGeneratorBase)}.
 */
public abstract class TacGeneratorBase extends StateControlledVisitor {

	/** Prefix of the names of temporaries. */
	private static final String TEMP_PREFIX = "__tmp";

	protected TacTable tacTable = new TacTable();
	protected LinkedList<ITacElement> elementStack = new LinkedList<ITacElement>();
	/** Temps whose value a later handler picks up with getLast(). */
	protected LinkedList<TacOperand> tempOperands = new LinkedList<TacOperand>();
	/** Temps handed out since the last return to the pool. */
	protected LinkedList<TacOperand> recentOperands = new LinkedList<TacOperand>();
	/** Free temps by type name. */
	protected TreeMap<String, LinkedList<TacOperand>> reusableOperands = new TreeMap<String, LinkedList<TacOperand>>();
	/** Names of the temps declared in the stack template. */
	protected LinkedList<String> nameList = new LinkedList<String>();
	protected long tempOperandIndex = 0;
	protected long labelIndex = 0;
	/** The label at the end of the POU's code, which RETURN jumps to; created on first use. */
	protected LabelTacElement codeLabel = null;
	protected EDocumentType documentType;
	protected InstanceTemplate instanceTemplate;

	/** Operand most recently produced for an enclosing element. */
	private TacOperand lastResult = null;
	/** The POU whose call is being generated by createCallTac; parameter assignments refer to it. */
	private ACommonPouReference callReference = null;
	/** Output assignments of the call being generated; they follow the call. */
	private List<ITacElement> callOutputs = null;
	/** Edge detection code of the POU being generated. */
	private RisingFallingTacGenerator edgeGenerator = null;

	@Override
	public void reset() {
		super.reset();
		tacTable = new TacTable();
		elementStack = new LinkedList<ITacElement>();
		tempOperands = new LinkedList<TacOperand>();
		recentOperands = new LinkedList<TacOperand>();
		reusableOperands = new TreeMap<String, LinkedList<TacOperand>>();
		nameList = new LinkedList<String>();
		tempOperandIndex = 0;
		labelIndex = 0;
		codeLabel = null;
		lastResult = null;
		callReference = null;
		callOutputs = null;
		edgeGenerator = null;
		setVisitorState(VisitorStateEnum.WORKING);
	}

	public TacTable getTacTable() {
		return tacTable;
	}

	/**
	 * The code point of a TAC element is the source line of the node or symbol it was made for.
	 */
	public static void setCodePoint(Object node, ITacElement tac) {
		if (node instanceof IAstNode && tac != null) {
			tac.setCodePoint(((IAstNode) node).getStartLine());
		}
	}

	/*
	 * POUs: the edge detection code comes first, the end label and the restore of the edge
	 * variables last; the table is then stored at the POU.
	 */

	@Override
	public void actOnIec61131ProgramBegin(Iec61131Program pou) {
		beginPou(pou);
	}

	@Override
	public void actOnIec61131ProgramEnd(Iec61131Program pou) {
		endPou(pou);
	}

	@Override
	public void actOnIec61131FunctionBlockBegin(Iec61131FunctionBlock pou) {
		beginPou(pou);
	}

	@Override
	public void actOnIec61131FunctionBlockEnd(Iec61131FunctionBlock pou) {
		endPou(pou);
	}

	@Override
	public void actOnIec61131FunctionBegin(Iec61131Function pou) {
		beginPou(pou);
	}

	@Override
	public void actOnIec61131FunctionEnd(Iec61131Function pou) {
		endPou(pou);
	}

	private void beginPou(IIec61131Pou pou) {
		edgeGenerator = null;
		if (pou.getSymbolTable() != null) {
			edgeGenerator = new RisingFallingTacGenerator(pou.getSymbolTable(), instanceTemplate);
			shareWith(edgeGenerator);
			try {
				tacTable.addAll(edgeGenerator.generateCode());
			} catch (InternalCompilerException e) {
				reportException(e, (AAstNode) pou);
			}
			takeCountersFrom(edgeGenerator);
		}
	}

	private void endPou(IIec61131Pou pou) {
		if (codeLabel != null) {
			tacTable.add(codeLabel);
		}
		if (edgeGenerator != null) {
			tacTable.addAll(edgeGenerator.getTacTable());
		}
		pou.setGeneratedTac(tacTable);
	}

	/**
	 * A conversion waits on the stack for its source; the language's end handler sets its result
	 * and emits it.
	 */
	@Override
	public void actOnConversionExpressionBegin(ConversionExpression expression) {
		ConversionExpressionTacElement element = new ConversionExpressionTacElement();
		setCodePoint(expression, element);
		elementStack.push(element);
	}

	/**
	 * A literal operand (ST; the IL generator places its operands itself) is placed like a variable
	 * reference of TacGeneratorST: alone it is the whole expression, in an assignment it is the
	 * source, else it goes to the waiting element. Its operand node is the literal itself.
	 */
	@Override
	public void actOnOperandExpressionBegin(OperandExpression expression) {
		if (!(expression.getOperand() instanceof ALiteral)) {
			return;
		}
		ALiteral literal = (ALiteral) expression.getOperand();
		TacOperand operand = new TacOperand();
		operand.setAstNode(literal);
		operand.setDatatype(expression.getResultType() != null ? expression.getResultType() : literal.getType());
		setVisitorState(VisitorStateEnum.NO_TRAVERSAL);

		if (elementStack.isEmpty()) {
			OperandTacElement element = new OperandTacElement();
			setCodePoint(literal, element);
			element.setResult(operand);
			elementStack.push(element);
		} else if (elementStack.peek() instanceof AssignTacElement || elementStack.peek() instanceof CopyComplexTypeTac) {
			elementStack.peek().setLeftOperand(operand);
		} else {
			attachOperand(operand);
		}
	}

	/*
	 * Temporaries
	 */

	private static String poolKey(IType type) {
		return type == null ? "" : type.getTypeName().toLowerCase();
	}

	/**
	 * Returns a temp of the given type: a free one from the pool, else a new one declared in the
	 * stack template.
	 */
	protected TacOperand newTempOperand(IType type) {
		TacOperand operand = null;
		LinkedList<TacOperand> pool = reusableOperands.get(poolKey(type));
		if (pool != null && !pool.isEmpty()) {
			operand = pool.removeFirst();
		} else {
			String name = TEMP_PREFIX + tempOperandIndex++;
			InternalVariable variable = new InternalVariable(name);
			operand = new TacOperand();
			operand.setTemp(true);
			operand.setName(name);
			operand.setAstNode(variable);
			operand.setDatatype(type);
			declareTemp(name, type);
		}
		recentOperands.add(operand);
		return operand;
	}

	private void declareTemp(String name, IType type) {
		if (instanceTemplate == null || type == null || nameList.contains(name)) {
			return;
		}
		nameList.add(name);
		InstanceObject member = new InstanceObject(name);
		member.setReferenceName(type.getTypeName());
		member.setLeaf(type.isAnyElementary());
		member.setTypeEnum(type.getTypeQualifier().getTypeData());
		member.setStorageClass(StorageClassEnum.UNDEFINED);
		member.setSymbolClass(SymbolClassEnum.TEMPORARY);
		member.setIOLocationClass(LocationTypeEnum.UNSPECIFIED_LOCATION);
		member.setEdgeClass(EdgeClassEnum.NONE);
		instanceTemplate.add(member);
	}

	/** Makes the temps used since the last call free for reuse. */
	protected void returnOperandsToPool() {
		for (TacOperand operand : recentOperands) {
			LinkedList<TacOperand> pool = reusableOperands.get(poolKey(operand.getDatatype()));
			if (pool == null) {
				pool = new LinkedList<TacOperand>();
				reusableOperands.put(poolKey(operand.getDatatype()), pool);
			}
			if (!pool.contains(operand)) {
				pool.add(operand);
			}
		}
		recentOperands.clear();
	}

	/**
	 * Gives an operand to the element waiting on the stack: its left operand if unset, else its
	 * right one. With no element waiting, the operand is the result of the walked code.
	 */
	protected void attachOperand(TacOperand operand) {
		lastResult = operand;
		if (!elementStack.isEmpty()) {
			ITacElement element = elementStack.peek();
			if (element.getLeftOperand() == null) {
				element.setLeftOperand(operand);
			} else if (element.getRightOperand() == null) {
				element.setRightOperand(operand);
			}
		}
	}

	/** The operand holding the value of the code generated last. */
	protected TacOperand getLastResult() {
		if (lastResult == null && !tacTable.isEmpty()) {
			return tacTable.lastElement().getResult();
		}
		return lastResult;
	}

	protected LabelTacElement newLabel(IAstNode node) {
		LabelTacElement label = new LabelTacElement();
		label.setIdentifier(labelIndex++);
		setCodePoint(node, label);
		return label;
	}

	/** An integer literal of the given type as operand. */
	protected TacOperand createLiteralOperand(long value, IType type) {
		IntegerLiteral literal = new IntegerLiteral();
		literal.setValue(value);
		if (type != null) {
			TypeReference typeReference = new TypeReference(type.getTypeName());
			typeReference.setReferencedType(type);
			literal.setDefinedType(typeReference);
		}
		OperandExpression expression = new OperandExpression();
		expression.setOperand(literal);
		TacOperand operand = new TacOperand();
		operand.setAstNode(expression);
		operand.setDatatype(type);
		return operand;
	}

	/*
	 * Child generators
	 */

	/** A generator of this language for a part of the code, sharing temps, labels and end label. */
	protected TacGeneratorBase createChildGenerator() {
		TacGeneratorBase child = TacGeneratorFactory.getTacGenerator(documentType, instanceTemplate);
		shareWith(child);
		child.codeLabel = codeLabel;
		return child;
	}

	private void shareWith(TacGeneratorBase other) {
		other.tempOperandIndex = tempOperandIndex;
		other.labelIndex = labelIndex;
		other.reusableOperands = reusableOperands;
		other.nameList = nameList;
	}

	private void takeCountersFrom(TacGeneratorBase other) {
		tempOperandIndex = Math.max(tempOperandIndex, other.tempOperandIndex);
		labelIndex = Math.max(labelIndex, other.labelIndex);
		recentOperands.addAll(other.recentOperands);
		other.recentOperands.clear();
		addError(other.getErrors());
		if (other.hasError()) {
			setErrorFlag();
		}
	}

	/** Appends the child's code, temps and problems to this generator. */
	protected void absorbChild(TacGeneratorBase child) {
		tacTable.addAll(child.tacTable);
		takeCountersFrom(child);
		if (codeLabel == null) {
			codeLabel = child.codeLabel;
		}
		lastResult = child.getLastResult();
	}

	/*
	 * Calls
	 */

	/**
	 * True if the referenced POU has temporary variables, which an initialisation before the call
	 * must reset.
	 */
	protected boolean hasTemporaryElements(PouReference reference) {
		PouType type = reference.getReferencedType();
		if (type != null && type.getElementList() != null) {
			for (PouElement element : type.getElementList()) {
				if (element.getSymbolClass() == SymbolClassEnum.TEMPORARY) {
					return true;
				}
			}
		}
		return false;
	}

	/**
	 * Emits a call: the input assignments, the call, then the output assignments. The element
	 * stack is left as it was.
	 */
	protected void createCallTac(AAstNode callNode, List<ParameterAssignment> parameters, ACommonPouReference reference) {
		ACommonPouReference outerReference = callReference;
		List<ITacElement> outerOutputs = callOutputs;
		VisitorStateEnum state = getVisitorState();
		callReference = reference;
		callOutputs = new LinkedList<ITacElement>();
		try {
			if (parameters != null) {
				for (ParameterAssignment parameter : parameters) {
					setVisitorState(VisitorStateEnum.WORKING);
					parameter.acceptWalker(this);
				}
			}
			CallFBTacElement call = new CallFBTacElement();
			setCodePoint(callNode, call);
			call.setParameterCount(parameters == null ? 0 : parameters.size());
			TacOperand target = new TacOperand();
			target.setAstNode(reference);
			target.setDatatype(reference.getReferencedType());
			call.setResult(target);
			tacTable.add(call);
			for (ITacElement output : callOutputs) {
				tacTable.add(output);
			}
		} finally {
			setVisitorState(state);
			callReference = outerReference;
			callOutputs = outerOutputs;
		}
	}

	/**
	 * A parameter assignment of the call being generated. An input gets the parameter of the
	 * called POU as result; the walk of the source gives its value. An output reads the parameter
	 * into the caller's variable.
	 */
	@Override
	public void actOnParameterAssignmentBegin(ParameterAssignment assignment) {
		if (callReference == null) {
			return;
		}
		// the parameter of the called POU: an input's target, an output's source (its target is
		// the caller's variable)
		AParamVariableReference formal = null;
		try {
			formal = assignment.getFormalParameter();
		} catch (InternalCompilerException e) {
			reportException(e, assignment);
		}
		IType parameterType = formal == null ? null : formal.getType();
		AssignTacElement element;
		if (parameterType != null && parameterType.isComplex()) {
			ComplexParamAssignTacElement complex = new ComplexParamAssignTacElement();
			complex.setReference(callReference);
			element = complex;
		} else {
			ParameterAssignTacElement simple = new ParameterAssignTacElement();
			simple.setReference(callReference);
			element = simple;
		}
		setCodePoint(assignment, element);
		TacOperand parameter = new TacOperand();
		parameter.setAstNode(formal);
		parameter.setDatatype(parameterType);
		boolean output = assignment.getDirection() == DirectionEnum.PARAM_OUT;
		if (output) {
			element.setLeftOperand(parameter);
			if (element instanceof ComplexParamAssignTacElement) {
				((ComplexParamAssignTacElement) element).setSourceIsExternal();
			} else {
				((ParameterAssignTacElement) element).setSourceIsExternal();
			}
			// the caller's variable takes the value; both operands are set, nothing is walked
			TacOperand destination = new TacOperand();
			destination.setAstNode(assignment.getTarget());
			destination.setDatatype(assignment.getTarget() == null ? null : assignment.getTarget().getType());
			element.setResult(destination);
			setVisitorState(VisitorStateEnum.NO_TRAVERSAL);
		} else {
			element.setResult(parameter);
			if (element instanceof ComplexParamAssignTacElement) {
				((ComplexParamAssignTacElement) element).setTargetIsExternal();
			} else {
				((ParameterAssignTacElement) element).setTargetIsExternal();
			}
		}
		elementStack.push(element);
	}

	@Override
	public void actOnParameterAssignmentEnd(ParameterAssignment assignment) {
		if (callReference == null || elementStack.isEmpty()) {
			return;
		}
		ITacElement element = elementStack.pop();
		if (assignment.getDirection() == DirectionEnum.PARAM_OUT) {
			callOutputs.add(element);
		} else {
			tacTable.add(element);
		}
	}

	/**
	 * After an IL function call the accumulator holds the function's return value: an assignment
	 * of it is left on the stack for the end of the instruction.
	 */
	protected void pushFunctionResult(FunctionCallInstruction instruction, FunctionReference function) {
		VariableReference returnValue = null;
		try {
			returnValue = new VariableReference(function.getName());
			returnValue.addSegment(new NamedReferenceSegment(function.getTypeName()));
		} catch (InternalCompilerException e) {
			reportException(e, instruction);
		}
		TacOperand source = new TacOperand();
		source.setAstNode(returnValue);
		PouType functionType = function.getReferencedType();
		if (functionType != null && functionType.getReturnType() != null) {
			source.setDatatype(functionType.getReturnType().getReferencedType());
		}

		AccuVariable accu = instruction.getAccuState();
		TacOperand target = new TacOperand();
		if (accu != null) {
			VariableReference accuReference = new VariableReference(accu.getName());
			accuReference.setReferencedVariable(accu);
			target.setAstNode(accuReference);
			target.setDatatype(accu.getEndType());
		}

		AssignTacElement assign = new AssignTacElement();
		setCodePoint(instruction, assign);
		assign.setLeftOperand(source);
		assign.setResult(target);
		elementStack.push(assign);
	}

	/**
	 * An inline standard function is expanded in place. In ST its code goes to the table and its
	 * value to the end of tempOperands; in IL its last element stays on the stack for the end of
	 * the instruction.
	 */
	protected void createInlineFunctionTac(CommonFunctionCall call) {
		InlineFunctionTacGenerator generator = new InlineFunctionTacGenerator(documentType, tempOperandIndex, labelIndex,
				tempOperands, instanceTemplate, reusableOperands);
		generator.nameList = nameList;
		generator.codeLabel = codeLabel;
		try {
			switch (call.getInlineFunction()) {
			case TYPE_CONVERSION:
				generator.createTacForConversion(call);
				break;
			case SHIFT_LEFT:
			case SHIFT_RIGHT:
			case ROTATE_LEFT:
			case ROTATE_RIGHT:
				generator.createTacForBitShiftRotate(call);
				break;
			case SELECT:
				generator.createTacForSelect(call);
				break;
			case LIMIT:
				generator.createTacForLimit(call);
				break;
			case MIN:
			case MAX:
				generator.createTacForMinMax(call);
				break;
			case MUX:
				generator.createTacForMux(call);
				break;
			case ADD_TOD_TIME:
			case SUB_TOD_TIME:
			case SUB_TOD_TOD:
			case MULTIME:
			case DIVTIME:
			case SUB_DATE_DATE:
			case SUB_DT_TIME:
			case SUB_DT_DT:
			case CONCAT_DATE_TOD:
			case ADD_DT_TIME:
				generator.createTacForTimeDuration(call);
				break;
			case TRUNC:
				generator.createTacForTrunc(call);
				break;
			default:
				generator.createTacForMathFunction(call);
				break;
			}
		} catch (InternalCompilerException e) {
			// reported at the call's node in the tree, where the problems are collected from
			reportException(e, (AAstNode) call.getNode());
			setErrorFlag();
			// the call has no value for the code around it: the walk ends here
			setVisitorState(VisitorStateEnum.COMPLETE);
			return;
		} finally {
			tacTable.addAll(generator.tacTable);
			takeCountersFrom(generator);
		}
		ITacElement last = generator.elementStack.isEmpty() ? null : generator.getStackElement();
		if (call.getLanguage() == CommonFunctionCall.ECodeLanguage.STL) {
			// the last element is often the end label; the value is the operand the generator
			// records for ST
			if (last != null) {
				tacTable.add(last);
			}
			TacOperand result = generator.get_stlResultOperand();
			if (result != null) {
				tempOperands.add(result);
				lastResult = result;
			}
		} else if (last != null) {
			elementStack.push(last);
		}
	}

	/*
	 * Problems
	 */

	protected void reportGlobalProblem(EProblemType problemType, String errorText) {
		reportProblem(problemType, errorText);
	}

	protected void addExceptionProblem(InternalCompilerException exception, AAstNode node) {
		reportException(exception, node);
	}
}
