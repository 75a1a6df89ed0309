/*
 * Translates one POU's table of three-address code into a flat icode listing and stores that
 * listing on the POU. The walker visits each element's operands first. Each operand visit pushes
 * an access sequence, or null for a literal, onto a shared stack. The element's end handler then
 * pops those sequences in reverse order and turns them into icode segments that load, compute and
 * write through the accu, temp and address registers. Complex-type copies and comparisons,
 * exponentiation and most math functions become system-function calls built from save-registers,
 * parameter and call icodes. When the table ends, the segments are joined in order, cleaned,
 * framed by entry and exit icodes, given call numbers and stored on the POU.
 */
package com.dravera.ssp.compiler.frontend.algorithms.ast.icode;

import com.dravera.ssp.compiler.common.errors.InternalCompilerException;
import com.dravera.ssp.compiler.common.interfaces.IIcode;
import com.dravera.ssp.compiler.common.interfaces.ITemplateDescription;
import com.dravera.ssp.compiler.common.model.icode.AICodeWithDatatype;
import com.dravera.ssp.compiler.common.model.icode.ALoadLiteralIcode;
import com.dravera.ssp.compiler.common.model.icode.ICallIcode;
import com.dravera.ssp.compiler.common.model.icode.IcodeListing;
import com.dravera.ssp.compiler.common.model.icode.TemplateDescription;
import com.dravera.ssp.compiler.common.model.icode.bitManipulation.RolICode;
import com.dravera.ssp.compiler.common.model.icode.bitManipulation.RorICode;
import com.dravera.ssp.compiler.common.model.icode.bitManipulation.SlICode;
import com.dravera.ssp.compiler.common.model.icode.bitManipulation.SrICode;
import com.dravera.ssp.compiler.common.model.icode.common.CalICode;
import com.dravera.ssp.compiler.common.model.icode.common.CalRuntimeErrorICode;
import com.dravera.ssp.compiler.common.model.icode.common.CheckVariableRangeICode;
import com.dravera.ssp.compiler.common.model.icode.common.EntryICode;
import com.dravera.ssp.compiler.common.model.icode.common.ExitICode;
import com.dravera.ssp.compiler.common.model.icode.common.InitPouICode;
import com.dravera.ssp.compiler.common.model.icode.common.JmpCICode;
import com.dravera.ssp.compiler.common.model.icode.common.JmpCNICode;
import com.dravera.ssp.compiler.common.model.icode.common.JmpICode;
import com.dravera.ssp.compiler.common.model.icode.common.LabelICode;
import com.dravera.ssp.compiler.common.model.icode.common.MathFunctionErrorCheckICode;
import com.dravera.ssp.compiler.common.model.icode.compare.EqICode;
import com.dravera.ssp.compiler.common.model.icode.convert.ConvTruncRealTo32ICode;
import com.dravera.ssp.compiler.common.model.icode.loadAndStore.AAccessVariableIcode;
import com.dravera.ssp.compiler.common.model.icode.loadAndStore.AddOffsetIcode;
import com.dravera.ssp.compiler.common.model.icode.loadAndStore.AddOffsetToAddressICode;
import com.dravera.ssp.compiler.common.model.icode.loadAndStore.ComputeAndAddConstantOffsetICode;
import com.dravera.ssp.compiler.common.model.icode.loadAndStore.ComputeAndAddOffsetICode;
import com.dravera.ssp.compiler.common.model.icode.loadAndStore.DerefFBICode;
import com.dravera.ssp.compiler.common.model.icode.loadAndStore.LdConstICode;
import com.dravera.ssp.compiler.common.model.icode.loadAndStore.LdConstToAccuICode;
import com.dravera.ssp.compiler.common.model.icode.loadAndStore.LdSizeOfTypeICode;
import com.dravera.ssp.compiler.common.model.icode.loadAndStore.LoadAddressWithOffsetICode;
import com.dravera.ssp.compiler.common.model.icode.loadAndStore.LoadRegisterIndirectICode;
import com.dravera.ssp.compiler.common.model.icode.loadAndStore.ReadMemoryToRegisterICode;
import com.dravera.ssp.compiler.common.model.icode.loadAndStore.RefMaskICode;
import com.dravera.ssp.compiler.common.model.icode.loadAndStore.StoreMaskICode;
import com.dravera.ssp.compiler.common.model.icode.loadAndStore.StoreRegisterIndirectICode;
import com.dravera.ssp.compiler.common.model.icode.loadAndStore.WriteMaskICode;
import com.dravera.ssp.compiler.common.model.icode.loadAndStore.WriteRegisterToMemoryICode;
import com.dravera.ssp.compiler.common.model.icode.logical.NotICode;
import com.dravera.ssp.compiler.common.model.icode.math.AbsICode;
import com.dravera.ssp.compiler.common.model.icode.oscal.OscalAddRefParameterICode;
import com.dravera.ssp.compiler.common.model.icode.oscal.OscalAddValueParameter;
import com.dravera.ssp.compiler.common.model.icode.oscal.OscalICode;
import com.dravera.ssp.compiler.common.model.icode.oscal.OscalSaveRegistersICode;
import com.dravera.ssp.compiler.common.model.icode.regcopy.CopyAccuToTempICode;
import com.dravera.ssp.compiler.common.model.icode.regcopy.CopyAddressToTempICode;
import com.dravera.ssp.compiler.common.model.icode.regcopy.CopyTempToAccuICode;
import com.dravera.ssp.compiler.common.model.icode.regcopy.CopyTempToAddressICode;
import com.dravera.ssp.compiler.common.model.icode.stackops.PopAccuICode;
import com.dravera.ssp.compiler.common.model.icode.stackops.PushAccuICode;
import com.dravera.ssp.compiler.common.model.icode.stackops.PushComplexTypeICode;
import com.dravera.ssp.compiler.common.model.icode.systemfunctions.EErrorReaction;
import com.dravera.ssp.compiler.common.model.icode.systemfunctions.SystemFunction;
import com.dravera.ssp.compiler.common.model.mcode.SystemFunctionEntry;
import com.dravera.ssp.compiler.constants.EMemoryLocation;
import com.dravera.ssp.compiler.constants.ESystemFunctionList;
import com.dravera.ssp.compiler.constants.ETargetRegister;
import com.dravera.ssp.compiler.constants.TypeEnumeration;
import com.dravera.ssp.compiler.constants.VisitorStateEnum;
import com.dravera.ssp.compiler.frontend.algorithms.threeAddressCode.visitor.TacStateControlledVisitor;
import com.dravera.ssp.compiler.frontend.model.ast.AAstNode;
import com.dravera.ssp.compiler.frontend.model.ast.Ast;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.expressions.OperandExpression;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.functionoperators.TimeDurationInlineOperator;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.literals.ADurationLiteral;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.literals.ALiteral;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.literals.EnumLiteral;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.literals.FloatLiteral;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.literals.IntegerLiteral;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.literals.StringLiteral;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.operands.IOperand;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.operators.ExptOperator;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.operators.NeOperator;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.references.ACommonPouReference;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.references.ASymbolReference;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.references.ISymbolReference;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.references.VariableReference;
import com.dravera.ssp.compiler.frontend.model.ast.pous.IIec61131Pou;
import com.dravera.ssp.compiler.frontend.model.ast.symbols.InternalVariable;
import com.dravera.ssp.compiler.frontend.model.ast.types.ElementaryType;
import com.dravera.ssp.compiler.frontend.model.ast.types.IType;
import com.dravera.ssp.compiler.frontend.model.ast.types.PouType;
import com.dravera.ssp.compiler.frontend.model.ast.types.RedefinedType;
import com.dravera.ssp.compiler.frontend.model.ast.types.TypeTable;
import com.dravera.ssp.compiler.frontend.model.ast.types.stdfunctions.InlineFuctionEnum;
import com.dravera.ssp.compiler.frontend.model.threeAddressCode.AssignTacElement;
import com.dravera.ssp.compiler.frontend.model.threeAddressCode.BinaryExpressionTacElement;
import com.dravera.ssp.compiler.frontend.model.threeAddressCode.BitShiftRotateTacElement;
import com.dravera.ssp.compiler.frontend.model.threeAddressCode.CalRuntimeErrorTacElement;
import com.dravera.ssp.compiler.frontend.model.threeAddressCode.CallFBTacElement;
import com.dravera.ssp.compiler.frontend.model.threeAddressCode.CheckVarBoundsTacElement;
import com.dravera.ssp.compiler.frontend.model.threeAddressCode.CompareComplexTypeTacElement;
import com.dravera.ssp.compiler.frontend.model.threeAddressCode.ComplexLoadTacElement;
import com.dravera.ssp.compiler.frontend.model.threeAddressCode.ComplexParamAssignTacElement;
import com.dravera.ssp.compiler.frontend.model.threeAddressCode.ConversionExpressionTacElement;
import com.dravera.ssp.compiler.frontend.model.threeAddressCode.CopyComplexTypeTac;
import com.dravera.ssp.compiler.frontend.model.threeAddressCode.ITacElement;
import com.dravera.ssp.compiler.frontend.model.threeAddressCode.IfNotTacElement;
import com.dravera.ssp.compiler.frontend.model.threeAddressCode.IfTacElement;
import com.dravera.ssp.compiler.frontend.model.threeAddressCode.InitializePouTac;
import com.dravera.ssp.compiler.frontend.model.threeAddressCode.JmpTacElement;
import com.dravera.ssp.compiler.frontend.model.threeAddressCode.LabelTacElement;
import com.dravera.ssp.compiler.frontend.model.threeAddressCode.MathFunctionTacElement;
import com.dravera.ssp.compiler.frontend.model.threeAddressCode.ParameterAssignTacElement;
import com.dravera.ssp.compiler.frontend.model.threeAddressCode.StoreComplexAddressToTempTacElement;
import com.dravera.ssp.compiler.frontend.model.threeAddressCode.TacOperand;
import com.dravera.ssp.compiler.frontend.model.threeAddressCode.TacTable;
import com.dravera.ssp.compiler.frontend.model.threeAddressCode.TruncTacElement;
import com.dravera.ssp.compiler.frontend.model.threeAddressCode.UnaryExpressionTacElement;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.ListIterator;
import java.util.NoSuchElementException;

/**
 * Operand sequences travel from actOnTacOperandBegin to the end handlers through operandStack, so
 * every end handler must pop exactly the operands its element's walk pushed, newest first.
 * Segments are only collected while walking and reach the POU in actOnTacTableEnd; segments is
 * never cleared, so a second table walked by the same instance would be emitted after the first
 * table's code.
 */
public class ThreeAddressCodeVisitor extends TacStateControlledVisitor {
	/**
	 * Code point of the TAC element being walked, set in traverseTacTable before each element is
	 * visited and exposed through getCodePoint. Being static, it is shared by all instances and
	 * keeps the last value any instance set; it is -1 before any element has been walked.
	 */
	private static int currentCodePoint = -1;

	private final String internalLabelPrefix = "internal_";
	/**
	 * Internal labels are the prefix followed by this counter. createZeroAddressCheckSegment
	 * increments it before building a name, so the first check jumps to internal_1, the second to
	 * internal_2, and so on.
	 */
	private long labelCounter = 0L;
	/**
	 * Names the label that the most recent zero-address check jumps to. A local-indirect write
	 * places a label with this name, so that write must read it before another check replaces it.
	 */
	private String currentLabel = internalLabelPrefix + labelCounter;

	/**
	 * The POU whose code is generated: its name fills the idt of temps, calls and initialisations,
	 * its type is looked up for reference resolution, and it receives the finished listing.
	 */
	private final IIec61131Pou pou;
	/**
	 * Taken from the AST at construction and used only to find this POU's own PouType for
	 * VariableReferenceVisitor.
	 */
	private final TypeTable typeTable;
	/**
	 * Segments in the order they are added, which becomes the instruction order of the listing;
	 * handlers that add a mask segment before their main segment make the mask code run first.
	 */
	private final ArrayList<IcodeSegment> segments;
	/**
	 * Replaced twice in finishListing: first by the cleaner's output, then by the copy framed with
	 * entry and exit icodes.
	 */
	private IcodeListing listing;

	/**
	 * Set by the traverse methods only around the visit of an operand that must be resolved
	 * against another POU, and reset to null right after; actOnTacOperandBegin passes it to
	 * VariableReferenceVisitor.
	 */
	private ACommonPouReference externalReference = null;

	/**
	 * LinkedList used as a stack: push adds at the front and pop removes from the front, throwing
	 * NoSuchElementException when empty, which each handler turns into an
	 * InternalCompilerException. A null entry stands for a literal, since LinkedList accepts null
	 * elements.
	 */
	private final LinkedList< ArrayList< Info >> operandStack = new LinkedList<>();


	/**
	 * Starts with no segments and an empty listing; only the type table is kept from the AST.
	 */
	public ThreeAddressCodeVisitor(IIec61131Pou pou, Ast ast) {
		this.pou = pou;
		this.typeTable = ast.getTypeTable();

		this.segments = new ArrayList<>();
		this.listing = new IcodeListing();
	}

	/**
	 * The first pop is taken as the result's sequence and the second as the source's, matching a
	 * walk that visits the source before the result. The source is loaded into the accu, where a
	 * literal becomes a constant load, and the accu is then written to the result, so the two
	 * segments must stay in this order.
	 */
	@Override
	public void actOnAssignTacElementEnd(AssignTacElement assignTac) {
		ArrayList< Info > targetOperand;
		ArrayList< Info > sourceOperand;

		try {
			targetOperand = operandStack.pop();
			sourceOperand = operandStack.pop();
		} catch (NoSuchElementException nse) {
			throw new InternalCompilerException("Operand(s) missing in assignment.");
		}

		IcodeSegment laodSegment = createOperandSegment(assignTac.getLeftOperand(),
		                                                sourceOperand,
		                                                ETargetRegister.ACCU,
		                                                false);
		segments.add(laodSegment);

		IcodeSegment writeSegment = createOperandSegment(assignTac.getResult(),
		                                                 targetOperand,
		                                                 ETargetRegister.ACCU,
		                                                 true);
		segments.add(writeSegment);
	}

	/**
	 * Turns each visited operand into the access sequence the end handlers consume: temps get a
	 * one-element sequence, literals push null, and symbol references are resolved by
	 * VariableReferenceVisitor in the current generation context. Each operand that does not throw
	 * pushes exactly one entry, which keeps the stack aligned with the handlers' pops.
	 */
	@Override
	public void actOnTacOperandBegin(TacOperand operand) {
		AAstNode operandNode = operand.getAstNode();
		ISymbolReference operandReference = null;

		// Temps are internal variables of this POU kept on the stack. Their sequence is a single
		// ReferenceInfo, so createOperandSegment treats them as single-element accesses.
		if (operand.isTemp()) {
			InternalVariable internalVariable = null;

			if (operandNode instanceof InternalVariable) {
				internalVariable = (InternalVariable) operandNode;
			} else if (operandNode instanceof VariableReference) {
				if (((VariableReference) operandNode).getReferencedVariable() instanceof InternalVariable) {
					internalVariable = (InternalVariable) ((VariableReference) operandNode).getReferencedVariable();
				}
			}

			// The fields set here are the ones the access builders read: ido and idt name the
			// variable, MEMORY_LOCAL keeps the access direct rather than indirect, and STACK
			// becomes the memory location through getFirstStackOrHeap.
			ArrayList< Info > info = new ArrayList<>();
			ReferenceInfo refInfo = new ReferenceInfo();
			refInfo.setIdo(internalVariable.getName());
			refInfo.setIdt(pou.getPouName());
			refInfo.setMemoryLocation(MemoryLocationEnum.MEMORY_LOCAL);
			refInfo.setStackOrHeap(EMemoryLocation.STACK);
			info.add(refInfo);

			this.operandStack.push(info);

			return;
		} else if (operandNode instanceof OperandExpression) {
			IOperand operandExpressionOperand = ((OperandExpression) operandNode).getOperand();

			if (operandExpressionOperand instanceof ISymbolReference) {
				operandReference = (ISymbolReference) operandExpressionOperand;
			} else if (operandExpressionOperand instanceof ALiteral) {
				// null marks a literal. createOperandSegment loads literals from the TAC operand
				// itself and never reads the sequence, and createArrayAccessSegment takes the null
				// as the sign for a constant index offset.
				this.operandStack.push(null);

				return;
			}

		} else if (operandNode instanceof ISymbolReference) {
			operandReference = (ISymbolReference) operandNode;
		} else if (operandNode instanceof ALiteral) {
			this.operandStack.push(null);

			return;
		} else {
			throw new InternalCompilerException("Unexpected node type in TacOperand.");
		}

		// Idt can be derived from the constructor argument
		PouType pouType = (PouType) this.typeTable.lookup(this.pou.getPouName())
				.get(0);
		// The POU's own type is the first entry the type table returns for its name; the cast
		// expects that entry to be a PouType.
		VariableReferenceVisitor variableReferenceVisitor = new VariableReferenceVisitor(this.generationContext, pouType,
		                                                                                 this.typeTable,
		                                                                                 this.externalReference
		);

		operandReference.acceptWalker(variableReferenceVisitor);

		// Reference errors are expected to have been reported by an earlier pass, so any error at
		// this point is treated as an internal failure, not as a user diagnostic.
		if (variableReferenceVisitor.hasError()) {
			throw new InternalCompilerException("Problems in VariableReferenceVisitor (should have been checked before)");
		}

		// createMultiElementSegment treats the first element of this sequence as the base and
		// applies the remaining elements in list order as member offsets, context changes or array
		// indices.
		ArrayList< Info > vi = variableReferenceVisitor.getAccessSequence();

		this.operandStack.push(vi);
	}

	/**
	 * Pops nothing, and NO_TRAVERSAL is the state under which this class's traverse methods skip
	 * operand visits, so no unpaired sequences are pushed for the call. A CalICode is emitted only
	 * when the result node is a POU reference; otherwise an empty segment is added.
	 */
	@Override
	public void actOnCallFBTacElementBegin(CallFBTacElement callFBTacElement) {
		this.setState(VisitorStateEnum.NO_TRAVERSAL);

		IcodeSegment callSegment = new IcodeSegment("CallFBTacElement"); // debug

		AAstNode callTargetNode = callFBTacElement.getResult().getAstNode();

		if (callTargetNode instanceof ACommonPouReference) {
			ASymbolReference symbolReference = (ACommonPouReference) callTargetNode;

			// idt is this POU's name and ido the called instance's name, the same pairing
			// InitPouICode uses.
			CalICode calICode = new CalICode();

			calICode.setIdtName(this.pou.getPouName());
			calICode.setIdoName(symbolReference.getName());

			callSegment.addIcode(calICode);
		}

		this.segments.add(callSegment);
	}

	/**
	 * Emits a single runtime-error call icode carrying the element's error code; no operands are
	 * popped or loaded.
	 */
	@Override
	public void actOnCalRuntimeErrorTacElementBegin(CalRuntimeErrorTacElement calRuntimeErrorTacElement) {
		IcodeSegment icodeSegmentCalRuntimeError = new IcodeSegment("actOnCalRuntimeErrorTacElementBegin()");

		CalRuntimeErrorICode calRuntimeErrorICode = new CalRuntimeErrorICode();
		calRuntimeErrorICode.getErrorSystemFunction().setErrorCode(calRuntimeErrorTacElement.getErrorCode());

		icodeSegmentCalRuntimeError.addIcode(calRuntimeErrorICode);

		this.segments.add(icodeSegmentCalRuntimeError);
	}

	/**
	 * Loads the checked value into the accu and follows it with a range-check icode, so the check
	 * operates on the value just loaded. Bounds are copied unchanged; for example lower 0 and
	 * upper 100 give min 0 and max 100. Without an error code, the single-argument constructor is
	 * used.
	 */
	@Override
	public void actOnCheckVarBoundsTacElementEnd(CheckVarBoundsTacElement tac) {
		ArrayList< Info > operand;

		try {
			operand = this.operandStack.pop();
		} catch (NoSuchElementException nse) {
			throw new InternalCompilerException("Operand(s) missing in Check Variable Bounds.");
		}

		// The checked value is the element's result, read into the accu through the popped
		// sequence.
		IcodeSegment operandSegment = this.createOperandSegment(tac.getResult(), operand, ETargetRegister.ACCU, false);
		this.segments.add(operandSegment);

		long upperBound = tac.getUpperBound();
		long lowerBound = tac.getLowerBound();

		IcodeSegment icodeSegmentCheckVariableRange = new IcodeSegment("actOnCheckVarBoundsTacElementEnd()");

		// The check is typed by the result's qualifier, the same qualifier that typed the load
		// above.
		TypeEnumeration resultType = tac.getResult()
				.getDatatype()
				.getTypeQualifier();

		CheckVariableRangeICode checkVariableRangeICode;
		if (tac.getErrorCode() == null) {
			checkVariableRangeICode = new CheckVariableRangeICode(resultType);
		} else {
			checkVariableRangeICode = new CheckVariableRangeICode(resultType, tac.getErrorCode());
		}

		checkVariableRangeICode.setMinValue(lowerBound);
		checkVariableRangeICode.setMaxValue(upperBound);

		icodeSegmentCheckVariableRange.addIcode(checkVariableRangeICode);

		this.segments.add(icodeSegmentCheckVariableRange);
	}

	/**
	 * Builds one call of the memory-compare system function with one DWORD value parameter and
	 * three reference parameters. The first popped sequence belongs to the result; it is the one
	 * rewritten when the result is inverted. The second popped sequence belongs to the right
	 * operand. The references are, in order: the accu content moved into the address register, the
	 * right operand's address, and the result's address.
	 */
	@Override
	public void actOnCompareComplexTypeTacElementEnd(CompareComplexTypeTacElement tac) {
		IcodeSegment complexTypeComparisonSegment = new IcodeSegment("actOnCompareComplexTypeTacElementEnd()");
		ArrayList< Info > operand;
		ArrayList< Info > targetOperand;

		try {
			operand = this.operandStack.pop();
			targetOperand = this.operandStack.pop();
		} catch (NoSuchElementException nse) {
			throw new InternalCompilerException("Operand(s) missing in Compare Complex Type.");
		}

		// Each parameter icode and the call get their own new SystemFunctionEntry for the same
		// memory-compare function.
		OscalSaveRegistersICode osr = new OscalSaveRegistersICode();
		osr.setSystemFunction(new SystemFunctionEntry(new SystemFunction(ESystemFunctionList.X_RPL_SYSTEMFUNCTIONS_U32MEMCOMPARE)));
		complexTypeComparisonSegment.addIcode(osr);

		// Load the size of the complex type we're comparing
		String typeName = null;
		// typeName stays null when there is no right operand, and LdSizeOfTypeICode receives it as
		// it is.
		if (tac.getRightOperand() != null) {
			typeName = tac.getRightOperand()
					.getDatatype()
					.getTypeName();
		}

		// The size of the compared type is loaded and then handed over as the DWORD value
		// parameter.
		LdSizeOfTypeICode ltsIcode = new LdSizeOfTypeICode();
		ltsIcode.setNameOfDatatype(typeName);
		complexTypeComparisonSegment.addIcode(ltsIcode);

		OscalAddValueParameter avp = new OscalAddValueParameter();
		avp.setSystemFunction(new SystemFunctionEntry(new SystemFunction(ESystemFunctionList.X_RPL_SYSTEMFUNCTIONS_U32MEMCOMPARE)));
		avp.setDatatype(TypeEnumeration.DWORD);
		complexTypeComparisonSegment.addIcode(avp);

		// CopyAccuToTemp followed by CopyTempToAddress moves the accu's DWORD into the address
		// register. The same pair is used wherever an accu value is passed as a reference.
		CopyAccuToTempICode catIcode = new CopyAccuToTempICode(TypeEnumeration.DWORD);
		complexTypeComparisonSegment.addIcode(catIcode);

		CopyTempToAddressICode ctaIcode = new CopyTempToAddressICode();
		complexTypeComparisonSegment.addIcode(ctaIcode);

		OscalAddRefParameterICode arpIcode = new OscalAddRefParameterICode();
		arpIcode.setSystemFunction(new SystemFunctionEntry(new SystemFunction(ESystemFunctionList.X_RPL_SYSTEMFUNCTIONS_U32MEMCOMPARE)));
		complexTypeComparisonSegment.addIcode(arpIcode);

		// Address of the first operand
		IcodeSegment seg = this.createMultiElementSegment(this.getFirstStackOrHeap(targetOperand),
		                                                  tac.getRightOperand()
				                                                  .getDatatype()
				                                                  .getTypeQualifier(), targetOperand, false, false, true);

		// Only the icodes of the address segment are copied into this segment, so the address
		// computation runs inline just before its reference parameter.
		for (IIcode i : seg.getIcodes()) {
			complexTypeComparisonSegment.addIcode(i);
		}

		arpIcode = new OscalAddRefParameterICode();
		arpIcode.setSystemFunction(new SystemFunctionEntry(new SystemFunction(ESystemFunctionList.X_RPL_SYSTEMFUNCTIONS_U32MEMCOMPARE)));
		complexTypeComparisonSegment.addIcode(arpIcode);

		// Then the second one
		EMemoryLocation heapOrStack = EMemoryLocation.HEAP;
		// The result lives on the stack when it is a temp and on the heap otherwise. Every
		// complex-type handler in this class uses the same rule.
		if (tac.getResult()
				.isTemp()) {
			heapOrStack = EMemoryLocation.STACK;
		}

		// The first popped sequence is addressed with the result's type and location, since it
		// belongs to the result.
		seg = this.createMultiElementSegment(heapOrStack,
		                                     tac.getResult()
				                                     .getDatatype()
				                                     .getTypeQualifier(), operand, false, false, true);

		for (IIcode i : seg.getIcodes()) {
			complexTypeComparisonSegment.addIcode(i);
		}

		arpIcode = new OscalAddRefParameterICode();
		arpIcode.setSystemFunction(new SystemFunctionEntry(new SystemFunction(ESystemFunctionList.X_RPL_SYSTEMFUNCTIONS_U32MEMCOMPARE)));
		complexTypeComparisonSegment.addIcode(arpIcode);

		// The call comes last, after all parameters. Unlike the math calls, no error check follows
		// the comparison.
		OscalICode orf = new OscalICode();
		orf.setSystemFunction(new SystemFunctionEntry(new SystemFunction(ESystemFunctionList.X_RPL_SYSTEMFUNCTIONS_U32MEMCOMPARE)));
		complexTypeComparisonSegment.addIcode(orf);

		this.segments.add(complexTypeComparisonSegment);

		// Perform an invertion of the result if the operation requires so!
		if (tac.getOperator() instanceof NeOperator) {
			// For not-equal, the compared result is loaded back into the accu, inverted with a
			// NotICode of the result's type, and written to the same place. The result's sequence
			// serves both accesses.
			IcodeSegment operandSegment = this.createOperandSegment(tac.getResult(),
			                                                        operand, ETargetRegister.ACCU, false);

			NotICode invertICode = new NotICode(tac.getResult()
					                                    .getDatatype()
					                                    .getTypeQualifier());
			operandSegment.addIcode(invertICode);

			this.segments.add(operandSegment);

			IcodeSegment writeSegment = this.createOperandSegment(tac.getResult(),
			                                                      operand,
			                                                      ETargetRegister.ACCU,
			                                                      true);
			this.segments.add(writeSegment);
		}
	}

	/**
	 * Computes the address of the left operand, on the stack for a temp and on the heap otherwise,
	 * then moves it from the address register through temp into the accu as a DWORD. The next
	 * element can then use that address as an ordinary value.
	 */
	@Override
	public void actOnComplexLoadTacElementEnd(ComplexLoadTacElement tac) {
		EMemoryLocation heapOrStack;
		if (tac.getLeftOperand()
				.isTemp()) {
			heapOrStack = EMemoryLocation.STACK;
		} else {
			heapOrStack = EMemoryLocation.HEAP;
		}

		ArrayList< Info > operand;

		try {
			operand = this.operandStack.pop();
		} catch (NoSuchElementException nse) {
			throw new InternalCompilerException("Operand(s) missing in Complex Load.");
		}

		IcodeSegment icodeSegmentComplexLoad = this.createMultiElementSegment(heapOrStack,
		                                                                      tac.getLeftOperand()
				                                                                      .getDatatype()
				                                                                      .getTypeQualifier(), operand, false, false, true);

		// CopyAddressToTemp followed by CopyTempToAccu reverses the accu-to-address pair and
		// leaves the computed address in the accu.
		CopyAddressToTempICode caToTempICode = new CopyAddressToTempICode();
		icodeSegmentComplexLoad.addIcode(caToTempICode);

		CopyTempToAccuICode ctaICode = new CopyTempToAccuICode(TypeEnumeration.DWORD);
		icodeSegmentComplexLoad.addIcode(ctaICode);

		this.segments.add(icodeSegmentComplexLoad);
	}

	/**
	 * Copies a complex value into a parameter with the memory-copy system function. The icodes run
	 * in this order: save registers, target reference, source reference, type size as DWORD value,
	 * call. The first pop is the target. When the second entry is missing or null, the source is
	 * taken from the accu instead of from a sequence.
	 */
	@Override
	public void actOnComplexParamAssignTacElementEnd(ComplexParamAssignTacElement tac) {
		IcodeSegment icodeSegmentComplexParamAssign = new IcodeSegment("actOnComplexParamAssignTacElementEnd()");

		EMemoryLocation heapOrStack;

		if (tac.getResult()
				.isTemp()) {
			heapOrStack = EMemoryLocation.STACK;
		} else {
			heapOrStack = EMemoryLocation.HEAP;
		}

		// --- Generate memcpy signature

		OscalSaveRegistersICode osr = new OscalSaveRegistersICode();
		// Registers are saved before any parameter is prepared. Every system-function call built
		// here follows the same order: save, parameters, call.
		osr.setSystemFunction(new SystemFunctionEntry(new SystemFunction(ESystemFunctionList.X_RPL_SYSTEMFUNCTIONS_U32MEMCOPY)));
		icodeSegmentComplexParamAssign.addIcode(osr);

		ArrayList< Info > targetOperand;
		ArrayList< Info > sourceOperand;

		try {
			// The target is popped first because it is visited last by
			// traverseComplexParamAssignTacElement.
			targetOperand = this.operandStack.pop();
		} catch (NoSuchElementException nse) {
			throw new InternalCompilerException("Operand(s) missing in Complex Parameter Assignment.");
		}

		// Unlike the other handlers, an empty stack is tolerated here. pop also returns null when
		// a literal was pushed, and both cases take the accu-source path below.
		try {
			sourceOperand = this.operandStack.pop();
		} catch (NoSuchElementException nse) {
			sourceOperand = null;
		}

		// Taken from the target's first element; when true, a memset mask segment for the target
		// is emitted ahead of the copy.
		boolean startsWithGlobalMem = this.startsWithGlobalOrIndirect(targetOperand);

		// --- Generate target address

		IcodeSegment seg = this.createMultiElementSegment(heapOrStack,
		                                                  tac.getResult()
				                                                  .getDatatype()
				                                                  .getTypeQualifier(), targetOperand, false, false, true);

		for (IIcode i : seg.getIcodes()) {
			icodeSegmentComplexParamAssign.addIcode(i);
		}

		// Reference parameters are added in the order target, then source.
		OscalAddRefParameterICode arpIcode = new OscalAddRefParameterICode();
		arpIcode.setSystemFunction(new SystemFunctionEntry(new SystemFunction(ESystemFunctionList.X_RPL_SYSTEMFUNCTIONS_U32MEMCOPY)));
		icodeSegmentComplexParamAssign.addIcode(arpIcode);

		// --- Generate source address

		// Generate address segment
		if (sourceOperand == null) {
			// In this case a temp variable holding a simple type is used for input

			seg = new IcodeSegment("createIcodeForAddressPush()");
			CopyAccuToTempICode catIcode = new CopyAccuToTempICode(TypeEnumeration.DWORD);
			seg.addIcode(catIcode);

			CopyTempToAddressICode ctaIcode = new CopyTempToAddressICode();
			seg.addIcode(ctaIcode);


		} else {
			// The source's location follows the left operand: the stack when it is a temp, the
			// heap otherwise.
			if (tac.getLeftOperand()
					.isTemp()) {
				heapOrStack = EMemoryLocation.STACK;
			} else {
				heapOrStack = EMemoryLocation.HEAP;
			}

			// Complex types have different operands on the right
			seg = this.createMultiElementSegment(heapOrStack,
			                                     tac.getLeftOperand()
					                                     .getDatatype()
					                                     .getTypeQualifier(), sourceOperand, false, false, true);
		}

		// Push the generated segment
		for (IIcode i : seg.getIcodes()) {
			icodeSegmentComplexParamAssign.addIcode(i);
		}

		arpIcode = new OscalAddRefParameterICode();
		arpIcode.setSystemFunction(new SystemFunctionEntry(new SystemFunction(ESystemFunctionList.X_RPL_SYSTEMFUNCTIONS_U32MEMCOPY)));
		icodeSegmentComplexParamAssign.addIcode(arpIcode);

		// --- Generate type size

		LdSizeOfTypeICode lssIcode = new LdSizeOfTypeICode();
		// The copy length is the size of the result's type, looked up by type name and passed as a
		// DWORD value parameter.
		lssIcode.setNameOfDatatype(tac.getResult()
				                           .getDatatype()
				                           .getTypeName());
		icodeSegmentComplexParamAssign.addIcode(lssIcode);

		// Generate value parameter
		OscalAddValueParameter avp = new OscalAddValueParameter(TypeEnumeration.DWORD);
		avp.setSystemFunction(new SystemFunctionEntry(new SystemFunction(ESystemFunctionList.X_RPL_SYSTEMFUNCTIONS_U32MEMCOPY)));
		icodeSegmentComplexParamAssign.addIcode(avp);

		// Call the OSCAL
		OscalICode orf = new OscalICode();
		orf.setSystemFunction(new SystemFunctionEntry(new SystemFunction(ESystemFunctionList.X_RPL_SYSTEMFUNCTIONS_U32MEMCOPY)));
		icodeSegmentComplexParamAssign.addIcode(orf);

		// The mask segment is added to segments before the copy segment, so in the listing the
		// memset call runs before the memcopy call.
		if (startsWithGlobalMem) {
			IcodeSegment complexGlobalMask = this.createComplexMaskWriteSegment(tac.getResult(),
			                                                                    targetOperand,
			                                                                    tac.getCodePoint());
			this.segments.add(complexGlobalMask);
		}

		this.segments.add(icodeSegmentComplexParamAssign);
	}

	/**
	 * Loads the source into the accu, appends the fixed segment ConversionIcodeBuilder returns for
	 * the conversion command, and writes the accu to the result. The conversion therefore works on
	 * the accu between the load and the write.
	 */
	@Override
	public void actOnConversionExpressionTacElementEnd(ConversionExpressionTacElement conversionExpression) {
		ArrayList< Info > targetOperand;
		ArrayList< Info > sourceOperand;

		try {
			targetOperand = this.operandStack.pop();
			sourceOperand = this.operandStack.pop();
		} catch (NoSuchElementException nse) {
			throw new InternalCompilerException("Operand(s) missing in Conversion Expression.");
		}

		IcodeSegment laodSegment = this.createOperandSegment(conversionExpression.getLeftOperand(),
		                                                     sourceOperand,
		                                                     ETargetRegister.ACCU,
		                                                     false);
		this.segments.add(laodSegment);

		IcodeSegment conversionSegment = ConversionIcodeBuilder.getIcodeSegmentForConversion(conversionExpression.getConversionCommand());
		this.segments.add(conversionSegment);

		IcodeSegment writeSegment = this.createOperandSegment(conversionExpression.getResult(),
		                                                      targetOperand,
		                                                      ETargetRegister.ACCU,
		                                                      true);

		this.segments.add(writeSegment);
	}

	/**
	 * Copies a complex value into the result with memory-copy. Only the result's sequence is
	 * popped. The source reference is the DWORD in the accu, moved through temp into the address
	 * register after the target's address is built. If the target starts in global, local-indirect
	 * or IO memory, a memset mask segment is added before this one.
	 */
	@Override
	public void actOnCopyComplexTypeTacEnd(CopyComplexTypeTac tac) {
		IcodeSegment icodeSegmentComplexType = new IcodeSegment("actOnComplexTypeTacEnd()");

		EMemoryLocation heapOrStack;

		if (tac.getResult()
				.isTemp()) {
			heapOrStack = EMemoryLocation.STACK;
		} else {
			heapOrStack = EMemoryLocation.HEAP;
		}

		// The incoming accu is copied to temp before the registers are saved, and the segment ends
		// by loading temp back into the accu.
		CopyAccuToTempICode copyAccuToTempICode = new CopyAccuToTempICode(TypeEnumeration.DWORD);
		icodeSegmentComplexType.addIcode(copyAccuToTempICode);

		// --- Generate memcpy signature

		OscalSaveRegistersICode osr = new OscalSaveRegistersICode();
		osr.setSystemFunction(new SystemFunctionEntry(new SystemFunction(ESystemFunctionList.X_RPL_SYSTEMFUNCTIONS_U32MEMCOPY)));
		icodeSegmentComplexType.addIcode(osr);
		boolean startsWithGlobalMem;
		ArrayList< Info > operand;
		try {
			operand = this.operandStack.pop();
		} catch (NoSuchElementException nse) {
			throw new InternalCompilerException("Operand(s) missing in Complex Copy.");
		}

		// Taken from the result's first element and decides whether a mask segment over the result
		// precedes this copy.
		startsWithGlobalMem = this.startsWithGlobalOrIndirect(operand);

		// --- Generate target address

		IcodeSegment seg = this.createMultiElementSegment(heapOrStack,
		                                                  tac.getResult()
				                                                  .getDatatype()
				                                                  .getTypeQualifier(), operand, false, false, true);

		for (IIcode i : seg.getIcodes()) {
			icodeSegmentComplexType.addIcode(i);
		}

		OscalAddRefParameterICode arpIcode = new OscalAddRefParameterICode();
		arpIcode.setSystemFunction(new SystemFunctionEntry(new SystemFunction(ESystemFunctionList.X_RPL_SYSTEMFUNCTIONS_U32MEMCOPY)));
		icodeSegmentComplexType.addIcode(arpIcode);

		// --- Generate source address

		CopyAccuToTempICode catIcode = new CopyAccuToTempICode(TypeEnumeration.DWORD);
		// The source reference is whatever DWORD the accu holds at this point, moved through temp
		// into the address register.
		icodeSegmentComplexType.addIcode(catIcode);

		CopyTempToAddressICode ctaIcode = new CopyTempToAddressICode();
		icodeSegmentComplexType.addIcode(ctaIcode);

		arpIcode = new OscalAddRefParameterICode();
		arpIcode.setSystemFunction(new SystemFunctionEntry(new SystemFunction(ESystemFunctionList.X_RPL_SYSTEMFUNCTIONS_U32MEMCOPY)));
		icodeSegmentComplexType.addIcode(arpIcode);

		// --- Generate type size

		LdSizeOfTypeICode lssIcode = new LdSizeOfTypeICode();
		lssIcode.setNameOfDatatype(tac.getResult()
				                           .getDatatype()
				                           .getTypeName());
		icodeSegmentComplexType.addIcode(lssIcode);

		// Generate value parameter
		OscalAddValueParameter avp = new OscalAddValueParameter(TypeEnumeration.DWORD);
		avp.setSystemFunction(new SystemFunctionEntry(new SystemFunction(ESystemFunctionList.X_RPL_SYSTEMFUNCTIONS_U32MEMCOPY)));
		icodeSegmentComplexType.addIcode(avp);

		// Call the OSCAL
		OscalICode orf = new OscalICode();
		orf.setSystemFunction(new SystemFunctionEntry(new SystemFunction(ESystemFunctionList.X_RPL_SYSTEMFUNCTIONS_U32MEMCOPY)));
		icodeSegmentComplexType.addIcode(orf);

		CopyTempToAccuICode copyTempToAccuICode = new CopyTempToAccuICode(TypeEnumeration.DWORD);
		icodeSegmentComplexType.addIcode(copyTempToAccuICode);

		if (startsWithGlobalMem) {
			IcodeSegment complexGlobalMask = this.createComplexMaskWriteSegment(tac.getResult(),
			                                                                    operand,
			                                                                    tac.getCodePoint());
			this.segments.add(complexGlobalMask);
		}

		this.segments.add(icodeSegmentComplexType);
	}


	/**
	 * Builds a memset call over the whole target, framed by copying the accu to temp at the start
	 * and loading it back at the end. Inside the frame: save registers, target address, type size
	 * as the first DWORD value parameter, the constant loaded by LdConstICode as the second DWORD
	 * value parameter, then the call.
	 */
	private IcodeSegment createComplexMaskWriteSegment(TacOperand target,
	                                                   ArrayList< Info > operand,
	                                                   int codePoint) {
		IcodeSegment icodeSegmentComplexType = new IcodeSegment("getIcodeSegmentForComplexMaskWrite()");


		EMemoryLocation heapOrStack;

		if (target.isTemp()) {
			heapOrStack = EMemoryLocation.STACK;
		} else {
			heapOrStack = EMemoryLocation.HEAP;
		}

		// Save the address held in the accu to temp

		CopyAccuToTempICode copyAccuToTempICode = new CopyAccuToTempICode(TypeEnumeration.DWORD);
		icodeSegmentComplexType.addIcode(copyAccuToTempICode);

		// --- Generate memset signature

		OscalSaveRegistersICode osr = new OscalSaveRegistersICode();
		osr.setSystemFunction(new SystemFunctionEntry(new SystemFunction(ESystemFunctionList.X_RPL_SYSTEMFUNCTIONS_U32MEMSET)));
		icodeSegmentComplexType.addIcode(osr);

		// --- Generate target address

		IcodeSegment seg = this.createMultiElementSegment(heapOrStack,
		                                                  target.getDatatype()
				                                                  .getTypeQualifier(), operand, true, false, false);

		// The target is addressed with dereference on and with diagnosis and zero checks off. A
		// leading global, local-indirect or IO element is therefore resolved through the DWORD
		// stored there, after RefMaskICode. The copy's own target address is computed without
		// dereference.
		for (IIcode i : seg.getIcodes()) {
			icodeSegmentComplexType.addIcode(i);
		}

		OscalAddRefParameterICode arpIcode = new OscalAddRefParameterICode();
		arpIcode.setSystemFunction(new SystemFunctionEntry(new SystemFunction(ESystemFunctionList.X_RPL_SYSTEMFUNCTIONS_U32MEMSET)));
		icodeSegmentComplexType.addIcode(arpIcode);

		// --- Generate type size

		LdSizeOfTypeICode lssIcode = new LdSizeOfTypeICode();
		lssIcode.setNameOfDatatype(target.getDatatype()
				                           .getTypeName());
		icodeSegmentComplexType.addIcode(lssIcode);

		// Add the size as value parameter
		OscalAddValueParameter avp = new OscalAddValueParameter();
		avp.setSystemFunction(new SystemFunctionEntry(new SystemFunction(ESystemFunctionList.X_RPL_SYSTEMFUNCTIONS_U32MEMSET)));
		avp.setDatatype(TypeEnumeration.DWORD);
		icodeSegmentComplexType.addIcode(avp);

		LdConstICode ldcIcode = new LdConstICode();
		ldcIcode.setDatatype(TypeEnumeration.DWORD);

		ldcIcode.setConstantValue(0xFFL);
		icodeSegmentComplexType.addIcode(ldcIcode);

		// Generate value
		avp = new OscalAddValueParameter();
		avp.setSystemFunction(new SystemFunctionEntry(new SystemFunction(ESystemFunctionList.X_RPL_SYSTEMFUNCTIONS_U32MEMSET)));
		avp.setDatatype(TypeEnumeration.DWORD);
		icodeSegmentComplexType.addIcode(avp);

		// Call the OSCAL
		OscalICode orf = new OscalICode();
		orf.setSystemFunction(new SystemFunctionEntry(new SystemFunction(ESystemFunctionList.X_RPL_SYSTEMFUNCTIONS_U32MEMSET)));
		icodeSegmentComplexType.addIcode(orf);

		// Restore address
		CopyTempToAccuICode copyTempToAccuICode = new CopyTempToAccuICode(TypeEnumeration.DWORD);
		icodeSegmentComplexType.addIcode(copyTempToAccuICode);

		return icodeSegmentComplexType;
	}


	/**
	 * Pops result, right and left, which assumes the operands were visited left, right, result.
	 * Exponentiation becomes a power system-function call with the three operands passed by
	 * address. Every other operator loads left into the accu and right into temp, emits the single
	 * icode that ExpressionVisitor builds, and writes the accu to the result.
	 */
	@Override
	public void actOnBinaryExpressionTacElementEnd(BinaryExpressionTacElement binaryExpression) {
		ArrayList< Info > targetOperand;
		ArrayList< Info > rightOperand;
		ArrayList< Info > leftOperand;

		try {
			targetOperand = this.operandStack.pop();
			rightOperand = this.operandStack.pop();
			leftOperand = this.operandStack.pop();
		} catch (NoSuchElementException nse) {
			throw new InternalCompilerException("Operand(s) missing in Binary Expression.");
		}


		// Exponentiation is the only binary operator sent to a system function here; its operands
		// are passed by address instead of being loaded into registers.
		if (binaryExpression.getOperator() instanceof ExptOperator) {

			IcodeSegment complexTypeSegment = new IcodeSegment("actOnBinaryExpressionTacElementEnd()");

			//Save register
			SystemFunctionEntry systemFunction = null;
			// A REAL left operand selects the 32-bit power function; any other left type selects
			// the 64-bit one.
			if (binaryExpression.getLeftOperand()
					.getDatatype()
					.getTypeQualifier() == TypeEnumeration.REAL) {
				systemFunction = new SystemFunctionEntry(new SystemFunction(ESystemFunctionList.X_RPL_SYSTEMFUNCTIONS_U32POW32));
			} else {
				systemFunction = new SystemFunctionEntry(new SystemFunction(ESystemFunctionList.X_RPL_SYSTEMFUNCTIONS_U32POW64));
			}

			OscalSaveRegistersICode saveRegisters = new OscalSaveRegistersICode();
			saveRegisters.setSystemFunction(systemFunction);
			complexTypeSegment.addIcode(saveRegisters);

			// Address of the result

			complexTypeSegment.appendIcodeSegment(this.createMultiElementSegment(this.getFirstStackOrHeap(targetOperand),
			                                                                     binaryExpression.getResult()
					                                                                     .getDatatype()
					                                                                     .getTypeQualifier(), targetOperand, false, false, true));

			// Reference parameters go result, left, right. Each address is built from that
			// operand's own first-element location and type.
			OscalAddRefParameterICode addRefParameterICode = new OscalAddRefParameterICode();
			addRefParameterICode.setSystemFunction(systemFunction);
			complexTypeSegment.addIcode(addRefParameterICode);

			// Address of the left operand

			complexTypeSegment.appendIcodeSegment(this.createMultiElementSegment(this.getFirstStackOrHeap(leftOperand),
			                                                                     binaryExpression.getLeftOperand()
					                                                                     .getDatatype()
					                                                                     .getTypeQualifier(), leftOperand, false, false, true));

			addRefParameterICode = new OscalAddRefParameterICode();
			addRefParameterICode.setSystemFunction(systemFunction);
			complexTypeSegment.addIcode(addRefParameterICode);

			// Address of the right operand
			complexTypeSegment.appendIcodeSegment(this.createMultiElementSegment(this.getFirstStackOrHeap(rightOperand),
			                                                                     binaryExpression.getRightOperand()
					                                                                     .getDatatype()
					                                                                     .getTypeQualifier(), rightOperand, false, false, true));

			addRefParameterICode = new OscalAddRefParameterICode();
			addRefParameterICode.setSystemFunction(systemFunction);
			complexTypeSegment.addIcode(addRefParameterICode);

			OscalICode orf = new OscalICode();
			orf.setSystemFunction(systemFunction);
			complexTypeSegment.addIcode(orf);

			// The math-error check follows the call directly, so it is the next icode after the
			// function returns.
			MathFunctionErrorCheckICode mathFunctionErrorCheckICode = new MathFunctionErrorCheckICode();
			complexTypeSegment.addIcode(mathFunctionErrorCheckICode);

			this.segments.add(complexTypeSegment);

		} else {

			// Load left operand

			IcodeSegment loadSegment = this.createOperandSegment(binaryExpression.getLeftOperand(),
			                                                     leftOperand, ETargetRegister.ACCU, false);
			this.segments.add(loadSegment);

			// Load right operand
			loadSegment = this.createOperandSegment(binaryExpression.getRightOperand(),
			                                        rightOperand, ETargetRegister.TEMP, false);
			this.segments.add(loadSegment);

			// Ensure that operand types match
			IType leftOperandType = binaryExpression.getLeftOperand()
					.getDatatype();

			IType rightOperandType = binaryExpression.getRightOperand()
					.getDatatype();

			// Redefined types are unwrapped one level to their underlying type before the
			// comparison, so an alias of INT matches INT. The unwrapped left type also drives
			// ExpressionVisitor.
			if (leftOperandType instanceof RedefinedType) {
				leftOperandType = ((RedefinedType) leftOperandType).getUnderlyingType();
			}

			if (rightOperandType instanceof RedefinedType) {
				rightOperandType = ((RedefinedType) rightOperandType).getUnderlyingType();
			}

			// Checked after the two loads are built but before any operator icode is built.
			if (binaryExpression.getOperator() == null) {
				throw new InternalCompilerException("Missing operator in Binary Expression.");
			}


			// Types must match, except for time-duration inline operators, which accept differing
			// types of equal size. For example, operand sizes 4 and 4 pass, while sizes 4 and 8
			// throw.
			if (!leftOperandType.matches(rightOperandType)) {
				if (!(binaryExpression.getOperator() instanceof TimeDurationInlineOperator)) {
					throw new InternalCompilerException("Unchecked type mismatch in Binary Expression.");
				} else {
					if (leftOperandType.getTypeSize() != rightOperandType.getTypeSize()) {
						throw new InternalCompilerException("Unchecked type mismatch in Binary Expression.");
					}
				}
			}

			// Transform the binary expression into an icode segment and append it

			ExpressionVisitor expressionVisitor = new ExpressionVisitor(leftOperandType);
			// The operator node is walked with a visitor keyed on the left type and yields one
			// icode. At run time the operands are already in the accu and temp when that icode
			// executes.
			binaryExpression.getOperator()
					.acceptWalker(expressionVisitor);

			if (expressionVisitor.hasError()) {
				throw new InternalCompilerException("Error in creating Binary Expression icode.");
			}

			// The operator icode gets its own segment, placed between the load segments and the
			// result write.
			IcodeSegment operatorSegment = new IcodeSegment("actOnBinaryExpressionTacElementEnd()");
			operatorSegment.addIcode(expressionVisitor.getIcode());

			this.segments.add(operatorSegment);

			// If everything is fine, write to the operand to the result
			loadSegment = this.createOperandSegment(binaryExpression.getResult(),
			                                        targetOperand, ETargetRegister.ACCU, true);
			this.segments.add(loadSegment);
		}
	}

	/**
	 * Uses the same load, operate, write pattern as the non-exponent binary path, with a single
	 * operand in the accu. Pops the result first, then the operand.
	 */
	@Override
	public void actOnUnaryExpressionTacElementEnd(UnaryExpressionTacElement unaryExpression) {
		ArrayList< Info > targetOperand;
		ArrayList< Info > operand;

		try {
			targetOperand = this.operandStack.pop();
			operand = this.operandStack.pop();
		} catch (NoSuchElementException nse) {
			throw new InternalCompilerException("Operand(s) missing in Unary Expression.");
		}

		// Load operand
		IcodeSegment loadSegment = this.createOperandSegment(unaryExpression.getLeftOperand(),
		                                                     operand, ETargetRegister.ACCU, false);
		this.segments.add(loadSegment);

		// The operand's type is passed to ExpressionVisitor as it is, without the redefined-type
		// unwrapping the binary path applies.
		IType operandType = unaryExpression.getLeftOperand()
				.getDatatype();

		// Transform the unary expression into an icode segment and append it
		ExpressionVisitor expressionVisitor = new ExpressionVisitor(operandType);
		unaryExpression.getOperator()
				.acceptWalker(expressionVisitor);

		if (expressionVisitor.hasError()) {
			throw new InternalCompilerException("Error in creating Unary Expression icode.");
		}

		IcodeSegment operatorSegment = new IcodeSegment("actOnBinaryExpressionTacElementEnd()");
		operatorSegment.addIcode(expressionVisitor.getIcode());

		this.segments.add(operatorSegment);

		// If everything is fine, write to the operand to the result
		loadSegment = this.createOperandSegment(unaryExpression.getResult(),
		                                        targetOperand, ETargetRegister.ACCU, true);
		this.segments.add(loadSegment);
	}

	/**
	 * Pops only the result's sequence and emits PushComplexTypeICode named after the result's
	 * type. It then writes the address register into the result, so the result ends up holding an
	 * address instead of a value.
	 */
	@Override
	public void actOnStoreComplexAddressToTempTacElementEnd(StoreComplexAddressToTempTacElement tac) {

		ArrayList< Info > operand;

		try {
			operand = this.operandStack.pop();
		} catch (NoSuchElementException nse) {
			throw new InternalCompilerException("Operand(s) missing in Store Address To Temp.");
		}

		IcodeSegment icodeSegmentComplexPointerRefParam = new IcodeSegment("actOnStoreComplexAddressToTempTacElementEnd()");

		// PushComplexTypeICode receives only the result's type name, as its idt.
		PushComplexTypeICode pcti = new PushComplexTypeICode();
		pcti.setIdtName(tac.getResult()
				                .getDatatype()
				                .getTypeName());
		icodeSegmentComplexPointerRefParam.addIcode(pcti);

		this.segments.add(icodeSegmentComplexPointerRefParam);

		// Writing with ETargetRegister.ADDRESS stores the address register, not the accu, into the
		// result.
		IcodeSegment storeAddressSegment = this.createOperandSegment(tac.getResult(),
		                                                             operand, ETargetRegister.ADDRESS, true);

		this.segments.add(storeAddressSegment);
	}

	/**
	 * Loads the condition into the accu and emits a conditional jump whose label is the
	 * destination identifier as text. actOnLabelTacElementEnd produces the same text for that
	 * destination, which is how jumps and labels match.
	 */
	@Override
	public void actOnIfTacElementEnd(IfTacElement tac) {
		ArrayList< Info > operand;

		try {
			operand = this.operandStack.pop();
		} catch (NoSuchElementException nse) {
			throw new InternalCompilerException("Operand(s) missing in If Expression.");
		}

		// Load operand for conditional jump
		IcodeSegment loadSegment = this.createOperandSegment(tac.getResult(),
		                                                     operand, ETargetRegister.ACCU, false);
		this.segments.add(loadSegment);

		// Set label
		JmpCICode jmpCICode = new JmpCICode();
		jmpCICode.setLabel(String.valueOf(tac.getDestination()
				                                  .getIdentifier()));

		IcodeSegment jmpSegment = new IcodeSegment("actOnIfTacElementEnd()");
		jmpSegment.addIcode(jmpCICode);

		this.segments.add(jmpSegment);
	}

	/**
	 * Identical to actOnIfTacElementEnd except that it emits JmpCNICode, the negated conditional
	 * jump.
	 */
	@Override
	public void actOnIfNotTacElementEnd(IfNotTacElement tac) {
		ArrayList< Info > operand;

		try {
			operand = this.operandStack.pop();
		} catch (NoSuchElementException nse) {
			throw new InternalCompilerException("Operand(s) missing in If Not Expression.");
		}

		// Load operand for conditional jump
		IcodeSegment loadSegment = this.createOperandSegment(tac.getResult(),
		                                                     operand, ETargetRegister.ACCU, false);
		this.segments.add(loadSegment);

		// Set label
		JmpCNICode jmpCNICode = new JmpCNICode();
		jmpCNICode.setLabel(String.valueOf(tac.getDestination()
				                                   .getIdentifier()));

		IcodeSegment jmpSegment = new IcodeSegment("actOnIfNotTacElementEnd()");
		jmpSegment.addIcode(jmpCNICode);

		this.segments.add(jmpSegment);
	}

	/**
	 * Emits InitPouICode with this POU as idt and the referenced instance as ido. Unlike the call
	 * handler, which silently adds an empty segment, a target that is not a POU reference is an
	 * internal error here.
	 */
	@Override
	public void actOnInitializePouTacEnd(InitializePouTac initializePouTac) {
		IcodeSegment callSegment = new IcodeSegment("actOnInitializePouTacEnd()");

		AAstNode callTargetNode = initializePouTac.getResult().getAstNode();

		if (callTargetNode instanceof ACommonPouReference) {
			ASymbolReference symbolReference = (ACommonPouReference) callTargetNode;

			InitPouICode initPouICode = new InitPouICode();

			initPouICode.setIdtName(this.pou.getPouName());
			initPouICode.setIdoName(symbolReference.getName());

			callSegment.addIcode(initPouICode);
		} else {
			throw new InternalCompilerException("Call target is not a POU.");
		}

		this.segments.add(callSegment);
	}

	/**
	 * Only a conditional jump pops an operand; its condition is loaded into the accu before the
	 * jump. An unconditional element emits JmpICode. A conditional one emits JmpCICode when ModC
	 * is set, and otherwise JmpCNICode when ModCN is set.
	 */
	@Override
	public void actOnJmpTacElementEnd(JmpTacElement jmpTacElement) {
		if (jmpTacElement.isConditional()) {
			try {
				// The pop is inside the try, so a missing condition surfaces as "Missing Jump
				// Condition".
				ArrayList< Info > operand = this.operandStack.pop();

				IcodeSegment loadConditionSegment = this.createOperandSegment(jmpTacElement.getJumpCondition(), operand,
				                                                              ETargetRegister.ACCU, false);
				this.segments.add(loadConditionSegment);
			} catch (NoSuchElementException e) {
				throw new InternalCompilerException("Missing Jump Condition.");
			}
		}

		IcodeSegment jumpSegment = new IcodeSegment("actOnJmpTacElementEnd");

		String labelIdentifier = String.valueOf(jmpTacElement.getDestination()
				                                        .getIdentifier());

		if (!jmpTacElement.isConditional()) {
			JmpICode jmpICode = new JmpICode();
			jmpICode.setLabel(labelIdentifier);
			jumpSegment.addIcode(jmpICode);
		} else if (jmpTacElement.isModC()) {
			JmpCICode jmpCICode = new JmpCICode();
			jmpCICode.setLabel(String.valueOf(labelIdentifier));
			jumpSegment.addIcode(jmpCICode);
		} else if (jmpTacElement.isModCN()) {
			JmpCNICode jmpCNICode = new JmpCNICode();
			jmpCNICode.setLabel(String.valueOf(labelIdentifier));
			jumpSegment.addIcode(jmpCNICode);
		}

		this.segments.add(jumpSegment);
	}

	/**
	 * The label text is String.valueOf of the identifier, the same form every jump handler uses
	 * for its target.
	 */
	@Override
	public void actOnLabelTacElementEnd(LabelTacElement labelTacElement) {
		IcodeSegment labelSegment = new IcodeSegment("actOnLabelTacElementEnd");

		LabelICode labelICode = new LabelICode();
		labelICode.setLabel(String.valueOf(labelTacElement.getIdentifier()));

		labelSegment.addIcode(labelICode);

		this.segments.add(labelSegment);
	}

	/**
	 * Load, truncate, write. ConvTruncRealTo32ICode is typed by the source operand, not by the
	 * result, while the write uses the result's type.
	 */
	@Override
	public void actOnTruncTacElementEnd(TruncTacElement truncTacElement) {
		ArrayList< Info > targetOperand;
		ArrayList< Info > operand;

		try {
			targetOperand = this.operandStack.pop();
			operand = this.operandStack.pop();
		} catch (NoSuchElementException nse) {
			throw new InternalCompilerException("Operand(s) missing in Conversion Expression.");
		}

		// Load operand
		IcodeSegment loadSegment = this.createOperandSegment(truncTacElement.getLeftOperand(),
		                                                     operand, ETargetRegister.ACCU, false);
		this.segments.add(loadSegment);

		// The truncation icode sits in its own segment between the load and the write.
		IcodeSegment truncSegment = new IcodeSegment("getIcodeSegmentMathFunction()");

		//Truncate from real to a 32 bit number
		ConvTruncRealTo32ICode truncIcode = new ConvTruncRealTo32ICode(truncTacElement.getLeftOperand().getDatatype().getTypeQualifier());
		truncSegment.addIcode(truncIcode);

		this.segments.add(truncSegment);

		// If everything is fine, write to the operand to the result
		loadSegment = this.createOperandSegment(truncTacElement.getResult(),
		                                        targetOperand, ETargetRegister.ACCU, true);
		this.segments.add(loadSegment);
	}


	/**
	 * ABS stays inline on the accu; every other function becomes a system-function call. The
	 * system function is chosen by function and by operand type: REAL selects the 32-bit variant,
	 * anything else the 64-bit one. It receives the result's and the operand's addresses as
	 * reference parameters, followed by a math-error check. No accu write follows, so the result
	 * is reached only through its reference parameter.
	 */
	@Override
	public void actOnMathFunctionTacElementEnd(MathFunctionTacElement mathFunctionTacElement) {
		ArrayList< Info > targetOperand;
		ArrayList< Info > operand;

		try {
			targetOperand = this.operandStack.pop();
			operand = this.operandStack.pop();
		} catch (NoSuchElementException nse) {
			throw new InternalCompilerException("Operand(s) missing in Conversion Expression.");
		}


		//Handle abs
		if (mathFunctionTacElement.getFunctionEnum() == InlineFuctionEnum.ABS) {
			// Load operand
			IcodeSegment loadSegment = this.createOperandSegment(mathFunctionTacElement.getLeftOperand(),
			                                                     operand, ETargetRegister.ACCU, false);
			this.segments.add(loadSegment);

			IcodeSegment functionSegment = new IcodeSegment("getIcodeSegmentMathFunction()");

			// AbsICode is typed by the result, whereas the load before it is typed by the left
			// operand.
			AbsICode absIcode = new AbsICode(mathFunctionTacElement.getResult()
					                                 .getDatatype()
					                                 .getTypeQualifier());
			functionSegment.addIcode(absIcode);

			this.segments.add(functionSegment);

			// If everything is fine, write to the operand to the result
			loadSegment = this.createOperandSegment(mathFunctionTacElement.getResult(),
			                                        targetOperand, ETargetRegister.ACCU, true);
			this.segments.add(loadSegment);
		} else {

			SystemFunctionEntry systemFunction = null;

			IcodeSegment oscalSegment = new IcodeSegment("actOnMathFunctionTacElementEnd()");

			// Select the system function for the math function and operand type

			switch (mathFunctionTacElement.getFunctionEnum()) {
				case COS:
					if (mathFunctionTacElement.getLeftOperand()
							.getDatatype()
							.getTypeQualifier() == TypeEnumeration.REAL) {
						systemFunction = new SystemFunctionEntry(new SystemFunction(ESystemFunctionList.X_RPL_SYSTEMFUNCTIONS_U32COS32));
					} else {
						systemFunction = new SystemFunctionEntry(new SystemFunction(ESystemFunctionList.X_RPL_SYSTEMFUNCTIONS_U32COS64));
					}
					break;
				case SIN:
					if (mathFunctionTacElement.getLeftOperand()
							.getDatatype()
							.getTypeQualifier() == TypeEnumeration.REAL) {
						systemFunction = new SystemFunctionEntry(new SystemFunction(ESystemFunctionList.X_RPL_SYSTEMFUNCTIONS_U32SIN32));
					} else {
						systemFunction = new SystemFunctionEntry(new SystemFunction(ESystemFunctionList.X_RPL_SYSTEMFUNCTIONS_U32SIN64));
					}
					break;
				case TAN:
					if (mathFunctionTacElement.getLeftOperand()
							.getDatatype()
							.getTypeQualifier() == TypeEnumeration.REAL) {
						systemFunction = new SystemFunctionEntry(new SystemFunction(ESystemFunctionList.X_RPL_SYSTEMFUNCTIONS_U32TAN32));
					} else {
						systemFunction = new SystemFunctionEntry(new SystemFunction(ESystemFunctionList.X_RPL_SYSTEMFUNCTIONS_U32TAN64));
					}
					break;
				case ACOS:
					if (mathFunctionTacElement.getLeftOperand()
							.getDatatype()
							.getTypeQualifier() == TypeEnumeration.REAL) {
						systemFunction = new SystemFunctionEntry(new SystemFunction(ESystemFunctionList.X_RPL_SYSTEMFUNCTIONS_U32ACOS32));
					} else {
						systemFunction = new SystemFunctionEntry(new SystemFunction(ESystemFunctionList.X_RPL_SYSTEMFUNCTIONS_U32ACOS64));
					}
					break;
				case ASIN:
					if (mathFunctionTacElement.getLeftOperand()
							.getDatatype()
							.getTypeQualifier() == TypeEnumeration.REAL) {
						systemFunction = new SystemFunctionEntry(new SystemFunction(ESystemFunctionList.X_RPL_SYSTEMFUNCTIONS_U32ASIN32));
					} else {
						systemFunction = new SystemFunctionEntry(new SystemFunction(ESystemFunctionList.X_RPL_SYSTEMFUNCTIONS_U32ASIN64));
					}
					break;
				case ATAN:
					if (mathFunctionTacElement.getLeftOperand()
							.getDatatype()
							.getTypeQualifier() == TypeEnumeration.REAL) {
						systemFunction = new SystemFunctionEntry(new SystemFunction(ESystemFunctionList.X_RPL_SYSTEMFUNCTIONS_U32ATAN32));
					} else {
						systemFunction = new SystemFunctionEntry(new SystemFunction(ESystemFunctionList.X_RPL_SYSTEMFUNCTIONS_U32ATAN64));
					}
					break;
				case SQRT:
					if (mathFunctionTacElement.getLeftOperand()
							.getDatatype()
							.getTypeQualifier() == TypeEnumeration.REAL) {
						systemFunction = new SystemFunctionEntry(new SystemFunction(ESystemFunctionList.X_RPL_SYSTEMFUNCTIONS_U32SQRT32));
					} else {
						systemFunction = new SystemFunctionEntry(new SystemFunction(ESystemFunctionList.X_RPL_SYSTEMFUNCTIONS_U32SQRT64));
					}
					break;
				case LN:
					if (mathFunctionTacElement.getLeftOperand()
							.getDatatype()
							.getTypeQualifier() == TypeEnumeration.REAL) {
						systemFunction = new SystemFunctionEntry(new SystemFunction(ESystemFunctionList.X_RPL_SYSTEMFUNCTIONS_U32LN32));
					} else {
						systemFunction = new SystemFunctionEntry(new SystemFunction(ESystemFunctionList.X_RPL_SYSTEMFUNCTIONS_U32LN64));
					}
					break;
				case LOG:
					if (mathFunctionTacElement.getLeftOperand()
							.getDatatype()
							.getTypeQualifier() == TypeEnumeration.REAL) {
						systemFunction = new SystemFunctionEntry(new SystemFunction(ESystemFunctionList.X_RPL_SYSTEMFUNCTIONS_U32LOG32));
					} else {
						systemFunction = new SystemFunctionEntry(new SystemFunction(ESystemFunctionList.X_RPL_SYSTEMFUNCTIONS_U32LOG64));
					}
					break;
				case EXP:
					if (mathFunctionTacElement.getLeftOperand()
							.getDatatype()
							.getTypeQualifier() == TypeEnumeration.REAL) {
						systemFunction = new SystemFunctionEntry(new SystemFunction(ESystemFunctionList.X_RPL_SYSTEMFUNCTIONS_U32EXP32));
					} else {
						systemFunction = new SystemFunctionEntry(new SystemFunction(ESystemFunctionList.X_RPL_SYSTEMFUNCTIONS_U32EXP64));
					}
					break;
				default:
					break;
			}

			// From here the call is built like the exponentiation call, but with two reference
			// parameters, result and operand, instead of three.
			OscalSaveRegistersICode saveRegisters = new OscalSaveRegistersICode();
			saveRegisters.setSystemFunction(systemFunction);
			oscalSegment.addIcode(saveRegisters);

			// Address of the result

			oscalSegment.appendIcodeSegment(this.createMultiElementSegment(this.getFirstStackOrHeap(targetOperand),
			                                                               mathFunctionTacElement.getResult()
					                                                               .getDatatype()
					                                                               .getTypeQualifier(), targetOperand, false, false, true));

			OscalAddRefParameterICode addRefParameterICode = new OscalAddRefParameterICode();
			addRefParameterICode.setSystemFunction(systemFunction);
			oscalSegment.addIcode(addRefParameterICode);

			// Address of the operand

			oscalSegment.appendIcodeSegment(this.createMultiElementSegment(this.getFirstStackOrHeap(operand),
			                                                               mathFunctionTacElement.getLeftOperand()
					                                                               .getDatatype()
					                                                               .getTypeQualifier(), operand, false, false, true));

			addRefParameterICode = new OscalAddRefParameterICode();
			addRefParameterICode.setSystemFunction(systemFunction);
			oscalSegment.addIcode(addRefParameterICode);

			OscalICode orf = new OscalICode();
			orf.setSystemFunction(systemFunction);
			oscalSegment.addIcode(orf);

			MathFunctionErrorCheckICode mathFunctionErrorCheckICode = new MathFunctionErrorCheckICode();
			oscalSegment.addIcode(mathFunctionErrorCheckICode);

			this.segments.add(oscalSegment);
		}
	}

	/**
	 * A target whose last element is a context-change local-indirect reference goes to
	 * createInOutSegment, which stores an address pair instead of a value. Any other target is a
	 * plain load of the source into the accu followed by a write of the accu to the target.
	 */
	@Override
	public void actOnParameterAssignmentTacElementEnd(ParameterAssignTacElement assignTac) {
		ArrayList< Info > targetOperand;
		ArrayList< Info > sourceOperand;

		try {
			targetOperand = this.operandStack.pop();
			sourceOperand = this.operandStack.pop();
		} catch (NoSuchElementException nse) {
			throw new InternalCompilerException("Operand(s) missing in Parameter Assignment.");
		}

		if (this.isContextChangeIndirect(targetOperand)) {
			IcodeSegment inOutSegment = this.createInOutSegment(sourceOperand, targetOperand);
			this.segments.add(inOutSegment);
		} else {
			IcodeSegment laodSegment = this.createOperandSegment(assignTac.getLeftOperand(),
			                                                     sourceOperand,
			                                                     ETargetRegister.ACCU,
			                                                     false);
			this.segments.add(laodSegment);

			IcodeSegment writeSegment = this.createOperandSegment(assignTac.getResult(),
			                                                      targetOperand,
			                                                      ETargetRegister.ACCU,
			                                                      true);
			this.segments.add(writeSegment);
		}
	}

	/**
	 * destinationReference receives the source's sequence and darray the target's. The source part
	 * leaves one DWORD in the accu and one in temp. The target part computes the target slot's
	 * address, stores the accu there, applies RefMaskICode and then stores temp. Both parts throw
	 * InternalCompilerException on any shape they do not handle.
	 */
	private IcodeSegment createInOutSegment(ArrayList< Info > destinationReference, ArrayList< Info > darray) {
		IcodeSegment assignmentSegment = new IcodeSegment("getInOutSegment()");
		boolean diagItemMode = false;

		//Check if this is a diagitem

		if (destinationReference.size() == 1 && darray.size() == 2) {
			diagItemMode = true;
		} else if (destinationReference.size() == 2 && darray.size() == 3) {
			Info one = destinationReference.get(1);

			if (one instanceof ReferenceInfo) {
				String oneVarName = ((ReferenceInfo) one).getIdo();

				if (((ReferenceInfo) one).getIdt()
						.equalsIgnoreCase("DIAGITEM") && oneVarName.equalsIgnoreCase("value")) {
					Info two = darray.get(2);

					if (two instanceof ReferenceInfo) {
						String twoVarName = ((ReferenceInfo) two).getIdo();

						if (((ReferenceInfo) two).getIdt()
								.equalsIgnoreCase("DIAGITEM") && twoVarName.equalsIgnoreCase("value")) {
							diagItemMode = true;
						}
					}
				}
			}
		}


		// Only the source's first element decides how the reference value is produced; any other
		// Info type or memory location is an internal error.
		Info info = destinationReference.get(0);

		if (info instanceof ReferenceInfo) {
			ReferenceInfo referenceInfo = (ReferenceInfo) info;

			// Local source: its address is the reference. In diagnostic mode only the first
			// element's offset is used; otherwise the full sequence is addressed with the zero
			// check on but no dereference.
			if (referenceInfo.getMemoryLocation() == MemoryLocationEnum.MEMORY_LOCAL)
			{

				if (diagItemMode) {
					LoadAddressWithOffsetICode loadAddressWithOffsetICode = new LoadAddressWithOffsetICode();
					loadAddressWithOffsetICode.setMemoryLocation(EMemoryLocation.HEAP);
					loadAddressWithOffsetICode.getTemplateDescrptions()
							.add(toTemplateDescription(referenceInfo));
					assignmentSegment.addIcode(loadAddressWithOffsetICode);


				} else {
					IcodeSegment loadSegment = this.createMultiElementSegment(EMemoryLocation.HEAP, TypeEnumeration.DWORD,
					                                                          destinationReference, false, false, true);
					for (IIcode i : loadSegment.getIcodes()) {
						assignmentSegment.addIcode(i);
					}
				}

				// The computed address is moved through temp into the accu, where it becomes the
				// first DWORD stored into the target.
				CopyAddressToTempICode copyAddressToTempICode = new CopyAddressToTempICode();
				assignmentSegment.addIcode(copyAddressToTempICode);

				CopyTempToAccuICode copyTempToAccuICode = new CopyTempToAccuICode(TypeEnumeration.DWORD);
				assignmentSegment.addIcode(copyTempToAccuICode);

				// LdConstICode is the constant load createLiteralLoadSegment uses for the temp
				// register, so temp holds 0 as the second DWORD stored into the target.
				LdConstICode ldConst = new LdConstICode();
				ldConst.setConstantValue(0L);
				ldConst.setDatatype(TypeEnumeration.DWORD);
				assignmentSegment.addIcode(ldConst);

			} else if (referenceInfo.getMemoryLocation() == MemoryLocationEnum.MEMORY_GLOBAL
					|| referenceInfo.getMemoryLocation() == MemoryLocationEnum.MEMORY_LOCAL_INDIRECT
					|| referenceInfo.getMemoryLocation() == MemoryLocationEnum.MEMORY_IO
					|| referenceInfo.getMemoryLocation() == MemoryLocationEnum.MEMORY_CONTEXT_CHANGE_IO) {
				// refvalue into the accu
				if (diagItemMode) {
					// The source already holds a reference (global, local indirect, IO or
					// context-change IO). In diagnostic mode the DWORD at the first element's
					// address is loaded into the accu, RefMaskICode is applied, and a second DWORD
					// is loaded into temp.
					LoadAddressWithOffsetICode loadAddressWithOffsetICode = new LoadAddressWithOffsetICode();
					loadAddressWithOffsetICode.getTemplateDescrptions()
							.add(toTemplateDescription(referenceInfo));
					loadAddressWithOffsetICode.setMemoryLocation(EMemoryLocation.HEAP);
					assignmentSegment.addIcode(loadAddressWithOffsetICode);

					LoadRegisterIndirectICode loadRegisterIndirectICode = new LoadRegisterIndirectICode(TypeEnumeration.DWORD, ETargetRegister.ACCU);
					assignmentSegment.addIcode(loadRegisterIndirectICode);

					RefMaskICode refMask = new RefMaskICode();
					assignmentSegment.addIcode(refMask);

					loadRegisterIndirectICode = new LoadRegisterIndirectICode(TypeEnumeration.DWORD, ETargetRegister.TEMP);
					assignmentSegment.addIcode(loadRegisterIndirectICode);

				} else {
					// Otherwise the sequence is addressed twice, first without and then with
					// dereference. The first address goes through temp into the accu, and the
					// second is left in temp, giving the accu/temp pair the target part stores.
					IcodeSegment loadSegment = this.createMultiElementSegment(EMemoryLocation.HEAP, TypeEnumeration.DWORD,
					                                                          destinationReference, false, false, false);
					for (IIcode i : loadSegment.getIcodes()) {
						assignmentSegment.addIcode(i);
					}

					CopyAddressToTempICode copyAddressToTempICode = new CopyAddressToTempICode();
					assignmentSegment.addIcode(copyAddressToTempICode);

					CopyTempToAccuICode copyTempToAccuICode = new CopyTempToAccuICode(TypeEnumeration.DWORD);
					assignmentSegment.addIcode(copyTempToAccuICode);

					loadSegment = this.createMultiElementSegment(EMemoryLocation.HEAP,
					                                             TypeEnumeration.DWORD, destinationReference, true, false, false);
					for (IIcode i : loadSegment.getIcodes()) {
						assignmentSegment.addIcode(i);
					}

					copyAddressToTempICode = new CopyAddressToTempICode();
					assignmentSegment.addIcode(copyAddressToTempICode);
				}

			} else {
				throw new InternalCompilerException("Source of a reference assignment is not local or itself a reference.");
			}
		} else {
			throw new InternalCompilerException("Source of a reference assignment is not a variable reference.");
		}

		// Target side: only the first two elements of darray are used. The first must be local and
		// the second a context-change local-indirect reference.
		info = darray.get(0);

		if (info instanceof ReferenceInfo) {
			ReferenceInfo referenceInfo = (ReferenceInfo) info;

			// The first element's address is loaded, DerefFBICode is applied to it, and the second
			// element's offset is added, which gives the slot the two stores write to.
			if (referenceInfo.getMemoryLocation() == MemoryLocationEnum.MEMORY_LOCAL) {
				// Load the address
				LoadAddressWithOffsetICode loadAddressWithOffsetICode = new LoadAddressWithOffsetICode();
				loadAddressWithOffsetICode.setMemoryLocation(EMemoryLocation.HEAP);
				loadAddressWithOffsetICode.getTemplateDescrptions()
						.add(toTemplateDescription(referenceInfo));
				assignmentSegment.addIcode(loadAddressWithOffsetICode);

				info = darray.get(1);

				if (info instanceof ReferenceInfo) {
					referenceInfo = (ReferenceInfo) info;

					if (referenceInfo.getMemoryLocation() == MemoryLocationEnum.MEMORY_CONTEXT_CHANGE_LOCAL_INDIRECT) {
						DerefFBICode derefFBICode = new DerefFBICode();
						assignmentSegment.addIcode(derefFBICode);

						AddOffsetToAddressICode addOffsetToAddressICodeLocal = new AddOffsetToAddressICode();
						addOffsetToAddressICodeLocal.setMemoryLocation(EMemoryLocation.HEAP);
						addOffsetToAddressICodeLocal.getTemplateDescriptions()
								.add(toTemplateDescription(referenceInfo));
						assignmentSegment.addIcode(addOffsetToAddressICodeLocal);

						// The accu is stored at the computed slot, RefMaskICode follows, and temp
						// is stored after it, completing the pair prepared by the source part.
						StoreRegisterIndirectICode storeRegisterIndirectICode = new StoreRegisterIndirectICode(TypeEnumeration.DWORD, ETargetRegister.ACCU);
						assignmentSegment.addIcode(storeRegisterIndirectICode);

						// Mask on to the destination ref value
						RefMaskICode refMaskICode = new RefMaskICode();
						assignmentSegment.addIcode(refMaskICode);

						storeRegisterIndirectICode = new StoreRegisterIndirectICode(TypeEnumeration.DWORD, ETargetRegister.TEMP);
						assignmentSegment.addIcode(storeRegisterIndirectICode);
					} else {
						throw new InternalCompilerException("Destination of a reference assignment is not a reference in another POU.");
					}
				} else {
					throw new InternalCompilerException("Destination of a reference assignment is not a variable reference.");
				}
			} else {
				throw new InternalCompilerException("Destination chain does not start with a local segment.");
			}
		} else {
			throw new InternalCompilerException("Destination of a reference assignment is not a variable reference.");
		}

		return assignmentSegment;
	}

	/**
	 * Looks only at the last element of the sequence; earlier elements play no part.
	 */
	private boolean isContextChangeIndirect(ArrayList< Info > operand) {
		if (operand.get(operand.size() - 1) instanceof ReferenceInfo) {
			if (((ReferenceInfo) operand.get(operand.size() - 1)).getMemoryLocation() == MemoryLocationEnum.MEMORY_CONTEXT_CHANGE_LOCAL_INDIRECT) {
				return true;
			}
		}

		return false;
	}

	/**
	 * Pops result, right and left. The left operand is loaded into the accu and the right into
	 * temp. The shift or rotate icode is typed by the result, and the accu is then written to the
	 * result.
	 */
	@Override
	public void actOnBitShiftRotateTacElementEnd(BitShiftRotateTacElement bitShiftRotateTacElement) {
		IcodeSegment bitManipulationSegment = new IcodeSegment("actOnBitShiftRotateTacElementEnd()");

		ArrayList< Info > targetOperand;
		ArrayList< Info > rightOperand;
		ArrayList< Info > leftOperand;

		try {
			targetOperand = this.operandStack.pop();
			rightOperand = this.operandStack.pop();
			leftOperand = this.operandStack.pop();
		} catch (NoSuchElementException nse) {
			throw new InternalCompilerException("Operand(s) missing in Bit Shift/Rotate.");
		}

		// Load left operand

		IcodeSegment icodeSegmentRightOperand = this.createOperandSegment(bitShiftRotateTacElement.getLeftOperand(),
		                                                                  leftOperand, ETargetRegister.ACCU, false);
		this.segments.add(icodeSegmentRightOperand);

		// Load right operand
		icodeSegmentRightOperand = this.createOperandSegment(bitShiftRotateTacElement.getRightOperand(),
		                                                     rightOperand, ETargetRegister.TEMP, false);
		this.segments.add(icodeSegmentRightOperand);

		AICodeWithDatatype bitIcode = null;
		TypeEnumeration type = bitShiftRotateTacElement.getResult()
				.getDatatype()
				.getTypeQualifier();

		// The inline function selects the icode class; for example ROTATE_LEFT gives RolICode and
		// SHIFT_RIGHT gives SrICode.
		switch (bitShiftRotateTacElement.getInlineFunction()) {
			case SHIFT_LEFT:
				bitIcode = new SlICode();
				break;
			case SHIFT_RIGHT:
				bitIcode = new SrICode();
				break;
			case ROTATE_LEFT:
				bitIcode = new RolICode();
				break;
			case ROTATE_RIGHT:
				bitIcode = new RorICode();
				break;
			default:
				break;
		}

		bitIcode.setDatatype(type);

		bitManipulationSegment.addIcode(bitIcode);

		this.segments.add(bitManipulationSegment);

		// If everything is fine, write to the operand to the result
		IcodeSegment accuWriteSegment = this.createOperandSegment(bitShiftRotateTacElement.getResult(),
		                                                          targetOperand, ETargetRegister.ACCU, true);
		this.segments.add(accuWriteSegment);
	}

	/**
	 * Joins the segments' icodes in the order the segments were added, which fixes the final
	 * instruction order, then cleans, wraps and publishes the listing.
	 */
	@Override
	public void actOnTacTableEnd(TacTable tacTable) {
		for (IcodeSegment icodeSegment : this.segments) {
			listing.addAll(icodeSegment.getIcodes());
		}

		this.finishListing();
	}

	/**
	 * Main entry function: create icode for a single- or multi-element access operand.
	 *
	 * @param operandType   the qualifier of the datatype of the operand
	 * @param sequence      the access sequence of the operand
	 * @param targetRegister the register on which the operation is target at
	 * @return the segment for generating icode
	 */
	private IcodeSegment createVariableAccessSegment(TypeEnumeration operandType,
	                                                 EMemoryLocation memoryNeed,
	                                                 ETargetRegister targetRegister,
	                                                 ArrayList< Info > sequence,
	                                                 boolean write) {
		// A one-element sequence is a direct read or write of a named variable. A longer sequence
		// first computes an address and then loads or stores indirectly through the target
		// register. For writes whose sequence starts in global, local-indirect or IO memory, the
		// address is computed a second time with dereference and StoreMaskICode follows. Any
		// zero-address check emitted in that second computation jumps to the label placed after
		// the mask store.
		IcodeSegment access = new IcodeSegment("createVariableAccessSegment");

		// Check for local indirect
		boolean localIndirect = this.startsWithGlobalOrIndirect(sequence);

		if (sequence.size() == 1) {
			if (sequence.get(0) instanceof ReferenceInfo) {
				IcodeSegment singleElementAccess = this.createSingleElementSegment(memoryNeed, targetRegister,
				                                                                   operandType, (ReferenceInfo) sequence.get(0), localIndirect, write);

				for (IIcode icode : singleElementAccess.getIcodes()) {
					access.addIcode(icode);
				}
			}
		} else {
			IcodeSegment multiElementAccess = this.createMultiElementSegment(memoryNeed, operandType, sequence,
			                                                                 false, write, true);

			for (IIcode icode : multiElementAccess.getIcodes()) {
				access.addIcode(icode);
			}

			// Writes store the target register through the computed address; reads load through it
			// into the target register.
			if (write) {
				// Store accu to target address
				access.addIcode(new StoreRegisterIndirectICode(operandType, targetRegister));

				// Worked example: writing g.x, where g is global, gives ReadMemoryToRegister of g
				// into the address register, AddOffsetToAddress x and StoreRegisterIndirect. It
				// then gives LoadAddressWithOffset g, RefMaskICode, LoadRegisterIndirect, the zero
				// check, AddOffsetToAddress x, StoreMaskICode and the label.
				if (localIndirect) {
					// Compute destination address again
					IcodeSegment multi = this.createMultiElementSegment(memoryNeed, operandType, sequence, true,
					                                                    write, true);
					for (IIcode i : multi.getIcodes()) {
						access.addIcode(i);
					}

					// Copy the value loaded into accu to target address
					access.addIcode(new StoreMaskICode(operandType));

					// Target label of the zero address check
					LabelICode labelICode = new LabelICode();
					// Placed after StoreMaskICode, so a taken zero-address jump skips only the
					// mask store; the value store above has already run.
					labelICode.setLabel(currentLabel);
					access.addIcode(labelICode);
				}
			} else {
				// Load to accu
				access.addIcode(new LoadRegisterIndirectICode(operandType, targetRegister));
			}
		}

		return access;
	}

	/**
	 * Creates icode for accessing one element at a specific {@code location}. The {@code sterm} has to be a reference
	 * info.
	 *
	 * @param location      the memory location of the element to be accessed
	 * @param targetRegister the register on which the operation is to be performed
	 * @param operandType   the data type of the element to be accessed
	 * @param sterm         the reference to the element in the sequence
	 * @return the generated icode segment
	 */
	private IcodeSegment createSingleElementSegment(EMemoryLocation location,
	                                                ETargetRegister targetRegister,
	                                                TypeEnumeration operandType,
	                                                ReferenceInfo sterm,
	                                                boolean localIndirect,
	                                                boolean write) {
		// single element -> just read/write from/to memory
		IcodeSegment singleElementAccess = new IcodeSegment("createIcodeSegmentForSingleElement()");

		// Add read/write to icode
		AAccessVariableIcode readWriteIcode;
		// A direct write applies only to a location that does not start with a reference. For a
		// global, local-indirect or IO start, the variable is read as a DWORD into the address
		// register, and the value is then stored or loaded through that address. For example, a
		// write to a single global element emits ReadMemoryToRegister into the address register,
		// StoreRegisterIndirect and WriteMaskICode with the same names.
		if (write && !localIndirect) {
			readWriteIcode = new WriteRegisterToMemoryICode();
		} else {
			readWriteIcode = new ReadMemoryToRegisterICode();
		}

		// The location and the idt and ido names are set the same way for read and write icodes.
		readWriteIcode.setMemoryLocation(location);
		readWriteIcode.setIdoName(sterm.getIdo());
		readWriteIcode.setIdtName(sterm.getIdt());

		// Set localIndirect settings
		if (localIndirect) {
			// Assume the address as operand
			readWriteIcode.setRegister(ETargetRegister.ADDRESS);
			// Assume a dword as operand
			readWriteIcode.setDatatype(TypeEnumeration.DWORD);
		} else {
			// Outside the local-indirect case, the access uses the operand's own type and the
			// requested register.
			readWriteIcode.setDatatype(operandType);
			readWriteIcode.setRegister(targetRegister);
		}

		singleElementAccess.addIcode(readWriteIcode);

		if (localIndirect) {
			if (write) {
				// Writing values to local indirect is done by storing the value to variable
				StoreRegisterIndirectICode storeRegisterIndirectICode = new StoreRegisterIndirectICode(operandType, targetRegister);

				// For a local-indirect variable, the mask is reached through the variable's stored
				// reference: its address is loaded, RefMaskICode is applied, the loaded DWORD
				// becomes the address, and StoreMaskICode writes there. Other leading locations
				// use WriteMaskICode on the named variable directly.
				if (sterm.getMemoryLocation() == MemoryLocationEnum.MEMORY_LOCAL_INDIRECT) {
					singleElementAccess.addIcode(storeRegisterIndirectICode);

					LoadAddressWithOffsetICode laoIcode = new LoadAddressWithOffsetICode();
					laoIcode.setMemoryLocation(location);
					laoIcode.getTemplateDescrptions()
							.add(toTemplateDescription(sterm));

					singleElementAccess.addIcode(laoIcode);

					RefMaskICode rmaskIcode = new RefMaskICode();
					singleElementAccess.addIcode(rmaskIcode);

					LoadRegisterIndirectICode loadRegisterIndirectIcode = new LoadRegisterIndirectICode(TypeEnumeration.DWORD, ETargetRegister.ADDRESS);
					singleElementAccess.addIcode(loadRegisterIndirectIcode);
					// Masking

					StoreMaskICode storeMaskICode = new StoreMaskICode(operandType);
					singleElementAccess.addIcode(storeMaskICode);
				}
				else {
					singleElementAccess.addIcode(storeRegisterIndirectICode);

					WriteMaskICode writeMaskICode = new WriteMaskICode(operandType);
					writeMaskICode.setComplexType(false);
					writeMaskICode.setIdoName(sterm.getIdo());
					writeMaskICode.setIdtName(sterm.getIdt());
					writeMaskICode.setMemoryLocation(location);

					singleElementAccess.addIcode(writeMaskICode);
				}
			} else {
				// A local-indirect read loads the value through the address just read, into the
				// requested register and with the operand's type.
				LoadRegisterIndirectICode loadRegisterIndirectICode = new LoadRegisterIndirectICode(operandType, targetRegister);

				singleElementAccess.addIcode(loadRegisterIndirectICode);
			}
		}

		return singleElementAccess;
	}

	/**
	 * Creates icode for accessing an element of an array, struct or FB.

	 * @param operandType    the data type
	 * @param dereference    is dereference is enabled
	 * @param diagnosisCheck enable or disable diagnostic check
	 * @param zeroCheck      enable or disable the zero address check
	 * @return the generated icode of this element
	 */
	private IcodeSegment createMultiElementSegment(EMemoryLocation location,
	                                               TypeEnumeration operandType,
	                                               ArrayList< Info > operand,
	                                               boolean dereference,
	                                               boolean diagnosisCheck,
	                                               boolean zeroCheck) {
		// Multiple Elements -> 1. load base address 2. initialize offset 3. compute operands & offset
		IcodeSegment multiElementAccess = new IcodeSegment("createIcodeForMultiSegment()");

		// sequence collects the template descriptions of elements whose offsets have not been
		// emitted yet. Each flush emits them as LoadAddressWithOffsetICode while no address exists
		// (offsetInitialized false), and as AddOffsetToAddressICode after that. Example: [a, b]
		// emits one LoadAddressWithOffset of a and b; [arr, index, f] emits LoadAddressWithOffset
		// of arr, the index offset code, then AddOffsetToAddress of f.
		ArrayList< ITemplateDescription > sequence = new ArrayList<>();
		ListIterator< Info > iter = operand.listIterator();
		boolean offsetInitialized = false;
		boolean localIndirect = this.startsWithGlobalOrIndirect(operand);

		while (iter.hasNext()) {
			Info info = iter.next();

			// ReferenceInfo elements name variables and members; every other element is cast to
			// ArrayInfo and handled as an index access.
			if (info instanceof ReferenceInfo) {
				// Process diagnosis

				if (isDiagItem((ReferenceInfo) info) && diagnosisCheck) {                //Set the diagnosis
					// A diagnostic item is handled only when diagnosisCheck is set. The pending
					// offsets before the item are flushed, the diag-item call segment follows, and
					// the item's own offset is queued afterwards.
					if (!offsetInitialized) {
						offsetInitialized = true;

						//Initialize registers and add first literal to accu
						final LoadAddressWithOffsetICode loadAddressWithOffsetICode = new LoadAddressWithOffsetICode();
						loadAddressWithOffsetICode.setMemoryLocation(location);
						loadAddressWithOffsetICode.getTemplateDescrptions()
								.addAll(sequence);
						sequence.clear();
						multiElementAccess.addIcode(loadAddressWithOffsetICode);
					} else {
						// Compute address and offset
						final AddOffsetToAddressICode addOffsetToAddressICode = new AddOffsetToAddressICode();
						addOffsetToAddressICode.setMemoryLocation(location);
						addOffsetToAddressICode.getTemplateDescriptions()
								.addAll(sequence);
						sequence.clear();
						multiElementAccess.addIcode(addOffsetToAddressICode);
					}

					//Add diagnosis code
					IcodeSegment diagItem = this.createDiagItemSegment();

					for (IIcode icsd : diagItem.getIcodes()) {
						multiElementAccess.addIcode(icsd);
					}
				}
				// Handle FBs and other Context changes (empty e1, etc)
				else if (this.hasContextChangeScope((ReferenceInfo) info)) {
					// Process a FB or a something complex that changes the memory space

					// Set the offset still missing at fb loation (deref)
					// If the offset has not been initialized (e1), initialize it
					if (!offsetInitialized) {
						// We have to set the initial offset
						offsetInitialized = true;

						// Initialize registers and add first literal to accu
						final LoadAddressWithOffsetICode loadAddressWithOffsetICode = new LoadAddressWithOffsetICode();
						// On a context change, the pending offsets up to the instance are flushed
						// and DerefFBICode switches the address to the referenced instance.
						// sequence is then cleared, so later offsets are relative to the new
						// address.
						loadAddressWithOffsetICode.setMemoryLocation(location);
						loadAddressWithOffsetICode.getTemplateDescrptions()
								.addAll(sequence);
						multiElementAccess.addIcode(loadAddressWithOffsetICode);
					} else {
						//Compute address and offset
						AddOffsetToAddressICode addOffsetToAddressICode = new AddOffsetToAddressICode();
						addOffsetToAddressICode.setMemoryLocation(location);
						addOffsetToAddressICode.getTemplateDescriptions()
								.addAll(sequence);
						multiElementAccess.addIcode(addOffsetToAddressICode);
					}

					sequence.clear();
					DerefFBICode derefFBICode = new DerefFBICode();
					multiElementAccess.addIcode(derefFBICode);
				}

				// The new operation needs at least the offset of the variable (e.g. internal1...)
				sequence.add(toTemplateDescription((ReferenceInfo) info));

				// Context change into global or IO memory: load the referenced address
				if (this.hasContextChangeScope((ReferenceInfo) info)) {
					// Add as last the global offset on address
					if (((ReferenceInfo) info).getMemoryLocation() == MemoryLocationEnum.MEMORY_CONTEXT_CHANGE_GLOBAL
							|| ((ReferenceInfo) info).getMemoryLocation() == MemoryLocationEnum.MEMORY_CONTEXT_CHANGE_IO)
					{
						// The element's own offset is flushed at once, and the DWORD found there
						// becomes the address, so later offsets apply inside the referenced
						// memory.
						AddOffsetToAddressICode addOffsetToAddressICode = new AddOffsetToAddressICode();
						addOffsetToAddressICode.setMemoryLocation(location);
						addOffsetToAddressICode.getTemplateDescriptions()
								.addAll(sequence);
						multiElementAccess.addIcode(addOffsetToAddressICode);
						multiElementAccess.addIcode(new LoadRegisterIndirectICode(TypeEnumeration.DWORD, ETargetRegister.ADDRESS));

						sequence.clear();
					}
				}

				// Finally check if we have a global variable
				if ((((ReferenceInfo) info).getMemoryLocation() == MemoryLocationEnum.MEMORY_GLOBAL
						|| ((ReferenceInfo) info).getMemoryLocation() == MemoryLocationEnum.MEMORY_LOCAL_INDIRECT
						|| ((ReferenceInfo) info).getMemoryLocation() == MemoryLocationEnum.MEMORY_IO)
						&& (operand.lastIndexOf(info) == 0)) {
					// Only a first element in global, local-indirect or IO memory takes this path,
					// since lastIndexOf must return 0. With dereference, its address is loaded,
					// masked and used to load the stored DWORD as the address, optionally followed
					// by the zero check. Without dereference, the stored DWORD is read by name
					// straight into the address register.
					if (dereference) {
						//initialize registers and add first literal to accu
						LoadAddressWithOffsetICode loadAddressWithOffsetICode = new LoadAddressWithOffsetICode();
						loadAddressWithOffsetICode.setMemoryLocation(location);
						loadAddressWithOffsetICode.getTemplateDescrptions()
								.addAll(sequence);
						multiElementAccess.addIcode(loadAddressWithOffsetICode);

						// RefMaskICode sits between addressing the reference and loading it, here
						// and in both array-start paths below.
						multiElementAccess.addIcode(new RefMaskICode());
						multiElementAccess.addIcode(new LoadRegisterIndirectICode(TypeEnumeration.DWORD, ETargetRegister.ADDRESS));

						//Add zero address check when loading a reference from memory
						if (zeroCheck) {
							// The zero check compares the address register that
							// LoadRegisterIndirect has just loaded.
							IcodeSegment zeroAddressCheck = this.createZeroAddressCheckSegment();

							for (IIcode icsd : zeroAddressCheck.getIcodes()) {
								multiElementAccess.addIcode(icsd);
							}
						}
					} else {
						//If this is not a deref, than it is simple to get the value
						ReadMemoryToRegisterICode readMemoryToRegisterICode = new ReadMemoryToRegisterICode(TypeEnumeration.DWORD);
						readMemoryToRegisterICode.setRegister(ETargetRegister.ADDRESS);
						readMemoryToRegisterICode.setMemoryLocation(location);
						readMemoryToRegisterICode.setIdoName(((ReferenceInfo) info).getIdo());
						readMemoryToRegisterICode.setIdtName(((ReferenceInfo) info).getIdt());

						multiElementAccess.addIcode(readMemoryToRegisterICode);
					}

					// The element's pending offset is dropped because the value it holds, not its
					// address, is now the base, and offsetInitialized makes later flushes add to
					// it.
					sequence.clear();
					offsetInitialized = true;
				}

			}
			// The element is an array access
			else {
				// Initialize offset if uninitialized yet
				if (!offsetInitialized) {
					// An array index before any address exists: the pending offsets become the
					// base address. A local-indirect start is first loaded into the address
					// register, masked when dereference is set, and the index code then adds the
					// scaled index.
					offsetInitialized = true;

					LoadAddressWithOffsetICode loadAddressWithOffsetICode = new LoadAddressWithOffsetICode();
					loadAddressWithOffsetICode.setMemoryLocation(location);
					loadAddressWithOffsetICode.getTemplateDescrptions()
							.addAll(sequence);
					sequence.clear();
					multiElementAccess.addIcode(loadAddressWithOffsetICode);

					//If this is a localIndirect, it starts with a global, which is a reference
					//The first access to it is a load register indirect since the first value
					//Is the address
					if (localIndirect) {
						//If we are deref-ing the first value on the stack, we have to do an address mask
						if (dereference) {
							multiElementAccess.addIcode(new RefMaskICode());
						}

						//Load address
						multiElementAccess.addIcode(new LoadRegisterIndirectICode(TypeEnumeration.DWORD,
						                                                          ETargetRegister.ADDRESS));
					}

					for (IIcode icsd : this.createArrayAccessSegment((ArrayInfo) info)
							.getIcodes()) {
						multiElementAccess.addIcode(icsd);
					}
				} else {
					// compute address and offset
					if (!sequence.isEmpty()) {
						// Pending member offsets are flushed before the index so that the index
						// offset is added after them. With nothing pending, no empty
						// AddOffsetToAddressICode is emitted.
						AddOffsetToAddressICode addOffsetToAddressICode = new AddOffsetToAddressICode();
						addOffsetToAddressICode.setMemoryLocation(location);
						addOffsetToAddressICode.getTemplateDescriptions()
								.addAll(sequence);
						sequence.clear();
						multiElementAccess.addIcode(addOffsetToAddressICode);
					}

					// create nested code for index access
					IcodeSegment icodeForArray = this.createArrayAccessSegment((ArrayInfo) info);
					for (IIcode icsd : icodeForArray.getIcodes()) {
						multiElementAccess.addIcode(icsd);
					}
				}
			}
		}

		// Nothing was flushed during the loop, for example for a sequence of local members only.
		// All offsets then form one LoadAddressWithOffsetICode, with the same local-indirect load
		// as the array path. Otherwise, any trailing offsets are added to the existing address.
		if (!offsetInitialized) {
			offsetInitialized = true;
			//Initialize registers and add first literal to accu
			LoadAddressWithOffsetICode loadAddressWithOffsetICode = new LoadAddressWithOffsetICode();
			loadAddressWithOffsetICode.setMemoryLocation(location);
			loadAddressWithOffsetICode.getTemplateDescrptions()
					.addAll(sequence);
			sequence.clear();
			multiElementAccess.addIcode(loadAddressWithOffsetICode);

			//If this is a localIndirect, it starts with a global, which is a reference
			//The first access to it is a load register indirect since the first value
			//Is the address
			if (localIndirect) {
				//If we are deref-ing the first value on the stack, we have to do an address mask
				if (dereference) {
					multiElementAccess.addIcode(new RefMaskICode());
				}

				//Load address
				multiElementAccess.addIcode(new LoadRegisterIndirectICode(TypeEnumeration.DWORD, ETargetRegister.ADDRESS));
			}
		} else if (!sequence.isEmpty()) {
			//compute address and offset
			AddOffsetToAddressICode addOffsetToAddressICode = new AddOffsetToAddressICode();

			addOffsetToAddressICode.setMemoryLocation(location);
			addOffsetToAddressICode.getTemplateDescriptions()
					.addAll(sequence);
			sequence.clear();
			multiElementAccess.addIcode(addOffsetToAddressICode);

		}

		return multiElementAccess;
	}

	/**
	 * Creates a zero address check segment for a true pointe in iec.
	 *
	 * @return the generated segment
	 */
	private IcodeSegment createZeroAddressCheckSegment() {
		// Copies the address register to temp, loads 0 into the accu, compares the two as DWORDs
		// and emits a conditional jump to a new internal label. The label itself is placed later
		// by createVariableAccessSegment. Example: with labelCounter at 2, the jump targets
		// internal_3.
		IcodeSegment zeroAddressCheck = new IcodeSegment("getSegmentForZeroAddressCheck()");

		//Copy address to temp and compare it with zero
		CopyAddressToTempICode caat = new CopyAddressToTempICode();
		zeroAddressCheck.addIcode(caat);
		LdConstToAccuICode ldtc = new LdConstToAccuICode(TypeEnumeration.DWORD);
		ldtc.setConstantValue(0L);
		zeroAddressCheck.addIcode(ldtc);
		EqICode ceIcode = new EqICode();
		ceIcode.setDatatype(TypeEnumeration.DWORD);
		zeroAddressCheck.addIcode(ceIcode);
		JmpCICode ci = new JmpCICode();
		// The counter is incremented before the name is built, so a check never targets
		// internal_0.
		labelCounter++;
		currentLabel = internalLabelPrefix + labelCounter;
		ci.setLabel(currentLabel);
		zeroAddressCheck.addIcode(ci);

		return zeroAddressCheck;
	}

	/**
	 * Creates icode for a single element (dimension) access of an array and an additional index may follow.
	 *
	 * @param index the ingormation about the array index to be accessed
	 * @return the generated icode as segment
	 */
	private IcodeSegment createArrayAccessSegment(ArrayInfo index) {
		// Each dimension's index operand is visited with this visitor, which pushes its sequence,
		// and is popped again at once. A literal index (null entry) becomes a constant offset
		// carrying the literal's value. A variable index becomes an offset computed from the
		// variable named by its idt and ido. Both kinds get bounds and the multiplier computed for
		// that dimension.
		IcodeSegment segment = new IcodeSegment("getIcodesForArray");

		ArrayList< DimensionInfo > dimensions = index.getDimensionInfos();

		// Multipliers are stored on the DimensionInfo objects themselves and are recomputed on
		// every call, before they are read below.
		this.computeDimensionMultipliers(index);

		for (DimensionInfo dimensionInfo : dimensions) {
			// Only ANY_INT index types are accepted; any other index type is an internal error.
			if (dimensionInfo.getOperand()
					.getDatatype()
					.isAnyInt()) {
				EMemoryLocation heapOrStack = EMemoryLocation.HEAP;

				// heapOrStack is used only for a variable index and tells where that index
				// variable lives.
				if (dimensionInfo.getOperand()
						.isTemp()) {
					heapOrStack = EMemoryLocation.STACK;
				}

				dimensionInfo.getOperand()
						.acceptWalker(this);

				// The visit above pushes one entry at the front; popping it here leaves the stack
				// as the calling handler had it.
				if (!operandStack.isEmpty()) {
					AddOffsetIcode addOffset = null;

					//In this case, something is left on the stack which is literal or a referenceinfo!
					ArrayList< Info > offset = operandStack.pop();

					boolean structOrArray = false;

					// Struct and array element types are passed by type name, other element types
					// by qualifier, for both constant and variable offsets.
					if (dimensionInfo.getType()
							.getTypeQualifier() == TypeEnumeration.STRUCT
							|| dimensionInfo.getType()
							.getTypeQualifier() == TypeEnumeration.ARRAY) {
						structOrArray = true;
					}

					if (offset == null) {
						//This is a literal!
						if (structOrArray) {
							addOffset = new ComputeAndAddConstantOffsetICode(dimensionInfo.getType()
									                                                 .getTypeName(),
							                                                 dimensionInfo.getOperand()
									                                                 .getDatatype()
									                                                 .getTypeQualifier());
						} else {
							addOffset = new ComputeAndAddConstantOffsetICode(dimensionInfo.getType()
									                                                 .getTypeQualifier(),
							                                                 dimensionInfo.getOperand()
									                                                 .getDatatype()
									                                                 .getTypeQualifier());
						}

						// Only an IntegerLiteral index sets the constant value.
						ALiteral indexLiteral = this.getLiteralOf(dimensionInfo.getOperand());
						if (indexLiteral instanceof IntegerLiteral) {
							((ComputeAndAddConstantOffsetICode) addOffset).setConstantValue(((IntegerLiteral) indexLiteral).getValue());
						}
					} else if (offset.get(0) instanceof ReferenceInfo) {
						// A variable index uses only the first element of its sequence.
						if (structOrArray) {
							ReferenceInfo offsetReference = (ReferenceInfo) offset.get(0);

							addOffset = new ComputeAndAddOffsetICode(dimensionInfo.getType()
									                                         .getTypeName(),
							                                         offsetReference.getIdt(), offsetReference.getIdo(),
							                                         heapOrStack, dimensionInfo.getOperand()
									.getDatatype()
									.getTypeQualifier());
						} else {
							ReferenceInfo offsetReference = (ReferenceInfo) offset.get(0);

							addOffset = new ComputeAndAddOffsetICode(dimensionInfo.getType()
									                                         .getTypeQualifier(),
							                                         offsetReference.getIdt(), offsetReference.getIdo(),
							                                         heapOrStack, dimensionInfo.getOperand()
									.getDatatype()
									.getTypeQualifier());
						}
					}

					this.applyDimensionBounds(addOffset, dimensionInfo);

					// The multiplier scales this dimension's index; for example, the first index
					// of a 3 by 4 by 5 array is multiplied by 20.
					addOffset.setMultiplier(dimensionInfo.getMultiplier());

					segment.addIcode(addOffset);
				}
			} else {
				throw new InternalCompilerException("Type of Array Index is not ANY_INT.");
			}
		}

		return segment;
	}

	/**
	 * Converts a {@link ReferenceInfo} object to a {@link ITemplateDescription}.
	 *
	 * @param var the variable reference to be converted
	 */
	private ITemplateDescription toTemplateDescription(ReferenceInfo var) {
		// Keeps only idt and ido; the memory location and the stack or heap flag are not carried
		// into the template.
		return new TemplateDescription(var.getIdt(), var.getIdo());
	}

	/**
	 * Extracts information about the literal operand and creates the necessary load icode.
	 *
	 * @param literal   the parameter's literal
	 * @param target the target register
	 */
	private IcodeSegment createLiteralLoadSegment(ALiteral literal, ETargetRegister target) {
		// TEMP targets get LdConstICode and every other target gets LdConstToAccuICode. Enum
		// literals are loaded as UDINT values. Integer, float and duration literals keep their own
		// elementary type qualifier. String literals, non-elementary literal types and unknown
		// literal kinds throw.
		IcodeSegment loadIcodeSegment = new IcodeSegment("createLiteralLoadIcodeSegment()");

		ALoadLiteralIcode loadIcode;
		if (target == ETargetRegister.TEMP) {
			loadIcode = new LdConstICode(literal.getType()
					                             .getTypeQualifier());
		} else {
			loadIcode = new LdConstToAccuICode(literal.getType()
					                                   .getTypeQualifier());
		}


		if (literal instanceof StringLiteral) {
			throw new InternalCompilerException("String literals are not supported yet.");
		} else if (literal instanceof EnumLiteral) {
			loadIcode.setConstantValue(((EnumLiteral) literal).getValue());
			loadIcode.setDatatype(TypeEnumeration.UDINT);
		} else if (literal instanceof ADurationLiteral || literal instanceof IntegerLiteral || literal instanceof FloatLiteral) {
			IType literalType = literal.getType();

			// Only elementary literal types are loaded; the value comes from the literal and the
			// qualifier from its type.
			if (literalType instanceof ElementaryType) {
				if (literal instanceof IntegerLiteral) {
					loadIcode.setConstantValue(((IntegerLiteral) literal).getValue());
				} else if (literal instanceof FloatLiteral) {
					loadIcode.setConstantValue(((FloatLiteral) literal).getValue());
				} else {
					loadIcode.setConstantValue(((ADurationLiteral) literal).getValue());
				}
				loadIcode.setDatatype(literalType.getTypeQualifier());
			} else {
				throw new InternalCompilerException("Non-elementary type for literal.");
			}
		} else {
			throw new InternalCompilerException("Unknown literal.");
		}

		loadIcodeSegment.addIcode(loadIcode);

		return loadIcodeSegment;
	}

	/**
	 * Apply the bounds check (i.e. min and max check) to the given icode for the given dimension.
	 *
	 * @param addOffsetIcode the icode of an array index access to set the bounds on
	 * @param dimension      the dimension of the array to obtain the bounds from
	 */
	private AddOffsetIcode applyDimensionBounds(AddOffsetIcode addOffsetIcode, DimensionInfo dimension) {
		// The upper bound is lower + size - 1; for example, lower 1 and size 10 give 1..10, and
		// lower -2 with size 5 gives -2..2. Both the lower bound and the size are cast to int. An
		// index outside the bounds is set to call the error system function with the STOP
		// reaction.
		int minimum = (int) dimension.getLowerBound();
		int maximum = minimum + (int) dimension.getDimensionSize() - 1;

		addOffsetIcode.setMaxBound(maximum);
		addOffsetIcode.setMinBound(minimum);
		addOffsetIcode.getErrorSystemFunction()
				.setErrorReaction(EErrorReaction.STOP);
		addOffsetIcode.getErrorSystemFunction()
				.setErrorSystemFunction(ESystemFunctionList.X_RPL_SYSTEMFUNCTIONS_U32ERROR);

		return addOffsetIcode;
	}

	/**
	 * Creates a segment for handling the diagnosis item access. Since the operations are bypassed to the OSCAL,
	 * additional instructions to save and restore the accu register have to be added.
	 *
	 * @return the generated segment
	 */
	private IcodeSegment createDiagItemSegment() {
		// The accu is pushed as BOOL, copied to temp and passed as the BOOL value parameter after
		// the reference parameter, then popped back after the call. The surrounding address
		// computation therefore continues with the accu it had.
		IcodeSegment diagnosisItemSegment = new IcodeSegment("getIcodesForDiagItem()");

		//Save CPU accu
		PushAccuICode p1 = new PushAccuICode();
		p1.setDatatype(TypeEnumeration.BOOL);
		diagnosisItemSegment.addIcode(p1);

		//Save all other registers
		OscalSaveRegistersICode osrc = new OscalSaveRegistersICode();
		osrc.setSystemFunction(new SystemFunctionEntry(new SystemFunction(ESystemFunctionList.X_RPL_SYSTEMFUNCTIONS_U32SETSTATEOFDIAGNOSTICITEM)));
		diagnosisItemSegment.addIcode(osrc);

		//Add fb as param, as there is a call later
		OscalAddRefParameterICode refParam = new OscalAddRefParameterICode();
		refParam.setSystemFunction(new SystemFunctionEntry(new SystemFunction(ESystemFunctionList.X_RPL_SYSTEMFUNCTIONS_U32SETSTATEOFDIAGNOSTICITEM)));
		diagnosisItemSegment.addIcode(refParam);

		CopyAccuToTempICode catemic = new CopyAccuToTempICode();
		catemic.setDatatype(TypeEnumeration.BOOL);
		diagnosisItemSegment.addIcode(catemic);

		//Add boolean param, as there is a call later
		OscalAddValueParameter valParam = new OscalAddValueParameter();
		valParam.setDatatype(TypeEnumeration.BOOL);
		valParam.setSystemFunction(new SystemFunctionEntry(new SystemFunction(ESystemFunctionList.X_RPL_SYSTEMFUNCTIONS_U32SETSTATEOFDIAGNOSTICITEM)));
		diagnosisItemSegment.addIcode(valParam);

		OscalICode orfi = new OscalICode();
		orfi.setSystemFunction(new SystemFunctionEntry(new SystemFunction(ESystemFunctionList.X_RPL_SYSTEMFUNCTIONS_U32SETSTATEOFDIAGNOSTICITEM)));
		diagnosisItemSegment.addIcode(orfi);

		//Restore CPU accu
		PopAccuICode p2 = new PopAccuICode();
		p2.setDatatype(TypeEnumeration.BOOL);
		diagnosisItemSegment.addIcode(p2);

		return diagnosisItemSegment;
	}

	/**
	 * Checks if the operand is a literal operand, then the Ldc instruction may be used instead of
	 * iterating over a potential structure.
	 *
	 * @param operand the operand to check
	 * @return true if the operand is a literal
	 */
	private boolean isLiteralOperand(TacOperand operand) {
		// A literal counts whether it is bare or wrapped in an OperandExpression, the same two
		// forms getLiteralOf accepts.
		AAstNode tacNode = operand.getAstNode();

		if (tacNode instanceof ALiteral) {
			// We have a literal
			return true;
		} else if (tacNode instanceof OperandExpression) {
			// Again a literal
			if (((OperandExpression) tacNode).getOperand() instanceof ALiteral) {
				return true;
			}
		}

		return false;
	}

	/**
	 * Checks whether the reference info is a context change from one POU to the other.
	 *
	 * @param term the reference info to check
	 * @return true if the reference changes the POU context
	 */
	private boolean hasContextChangeScope(ReferenceInfo term) {
		// Requires both a different POU scope and one of the three context-change locations; a
		// context-change location within the same scope does not count.
		if (term.hasDifferentPouScope() && (term.getMemoryLocation() == MemoryLocationEnum.MEMORY_CONTEXT_CHANGE_LOCAL
				|| term.getMemoryLocation() == MemoryLocationEnum.MEMORY_CONTEXT_CHANGE_IO
				|| term.getMemoryLocation() == MemoryLocationEnum.MEMORY_CONTEXT_CHANGE_GLOBAL)) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Checks whether the reference info is a diag item.
	 *
	 * @param term the reference info to check
	 * @return true if its type is a diag item
	 */
	private boolean isDiagItem(ReferenceInfo term) {
		// Compares the idt only, ignoring case, with the name of the DIAG_ITEM type.
		if (term.getIdt()
				.equalsIgnoreCase(TypeEnumeration.DIAG_ITEM.getName())) {
			return true;
		} else {
			return false;
		}
	}


	/**
	 * Checks whether the first element of the operand is a reference info to global, local indirect or IO memory.
	 *
	 * @param sequence current operand
	 * @return true if it starts with such a ref info
	 */
	private boolean startsWithGlobalOrIndirect(ArrayList< Info > sequence) {
		// Only the first element is checked, and an empty sequence returns false. The set of
		// locations includes CONTEXT_CHANGE_IO.
		if (!sequence.isEmpty() &&
				sequence.get(0) instanceof ReferenceInfo &&
				(((ReferenceInfo) sequence.get(0)).getMemoryLocation() == MemoryLocationEnum.MEMORY_GLOBAL
						|| ((ReferenceInfo) sequence.get(0)).getMemoryLocation() == MemoryLocationEnum.MEMORY_LOCAL_INDIRECT
						|| ((ReferenceInfo) sequence.get(0)).getMemoryLocation() == MemoryLocationEnum.MEMORY_IO
						|| ((ReferenceInfo) sequence.get(0)).getMemoryLocation() == MemoryLocationEnum.MEMORY_CONTEXT_CHANGE_IO))
		{
			return true;
		}
		return false;
	}

	/**
	 * Compute the multipliers for all elements of an array.
	 *
	 * @param array the array data to process
	 */
	private void computeDimensionMultipliers(ArrayInfo array) {
		// Multipliers are computed right to left: the last dimension gets 1, and each earlier
		// dimension gets the next dimension's multiplier times the next dimension's size. Example:
		// sizes 3, 4, 5 give multipliers 20, 5, 1. Products are cast to int.
		ArrayList< DimensionInfo > dimensions = array.getDimensionInfos();
		int amount = dimensions.size();
		long oldDimension = 1L;

		for (int outerloop = amount - 1; outerloop >= 0; outerloop--) {
			DimensionInfo dimension = dimensions.get(outerloop);

			if (outerloop == amount - 1) {
				dimensions.get(outerloop)
						.setMultiplier(1);                //The last dimension has multiplier 1, then it increases towards the left side
			} else {
				int localMulti = (int) (dimensions.get(outerloop + 1)
						.getMultiplier() * oldDimension);
				dimensions.get(outerloop)
						.setMultiplier(localMulti);
			}

			// oldDimension carries this dimension's size to the next iteration, which handles the
			// dimension to its left.
			oldDimension = dimension.getDimensionSize();
		}
	}


	/**
	 * Takes the stack or heap flag from the first element; an empty sequence or one that starts
	 * with an array access gives null.
	 */
	private EMemoryLocation getFirstStackOrHeap(ArrayList< Info > operand) {
		if (!operand.isEmpty() && operand.get(0) instanceof ReferenceInfo) {
			return ((ReferenceInfo) operand.get(0)).getStackOrHeap();
		} else {
			return null;
		}
	}

	/**
	 * Returns the literal of the {@code TacOperand}, or null if it is not a literal.
	 *
	 * @param operand The potential literal.
	 * @return The literal or null.
	 */
	private ALiteral getLiteralOf(TacOperand operand) {
		// Returns null for anything that is not a literal, whether bare or wrapped.
		AAstNode operandNode = operand.getAstNode();

		if (operandNode instanceof ALiteral) {
			return (ALiteral) operandNode;
		} else if (operandNode instanceof OperandExpression) {
			IOperand operandExpressionOperand = ((OperandExpression) operandNode).getOperand();
			if (operandExpressionOperand instanceof ALiteral) {
				return (ALiteral) operandExpressionOperand;
			}
		}

		return null;
	}

	/**
	 * Returns the segment for an operand with a sequence of accesses (structs, functionblocks etc).
	 *
	 * @param tacOperand The operand to load.
	 * @param sequence   The generated sequence of access to the structures variables.
	 * @param target     The register on which this instructions are targeted (accu or temp).
	 * @return the generated segment
	 */
	private IcodeSegment createOperandSegment(TacOperand tacOperand, ArrayList< Info > sequence, ETargetRegister target, boolean write) {
		// Literals are loaded as constants into the target register even when write is true.
		// Complex types are accessed as a DWORD because what is moved is their address; elementary
		// types use their own qualifier. The memory location comes from the sequence's first
		// element.
		if (this.isLiteralOperand(tacOperand)) {
			return this.createLiteralLoadSegment(this.getLiteralOf(tacOperand), target);
		} else {
			EMemoryLocation memoryLocation = this.getFirstStackOrHeap(sequence);

			if (tacOperand.getDatatype()
					.isComplex()) { // Complex type -> write address of store as value to temp
				return this.createVariableAccessSegment(TypeEnumeration.DWORD, memoryLocation, target, sequence, write);
			} else {
				return this.createVariableAccessSegment(tacOperand.getDatatype()
						                                        .getTypeQualifier(), memoryLocation, target, sequence, write);
			}
		}
	}

	/**
	 * The order matters: cleaning runs on the bare listing, entry and exit are placed around the
	 * cleaned result, and call indices are numbered over that final list before it is set on the
	 * POU.
	 */
	private void finishListing() {
		// Clean the listing
		ICodeCleaner cleaner = new ICodeCleaner(this.listing);
		cleaner.clean();

		// The cleaner's output replaces the listing built from the segments.
		this.listing = cleaner.getCleanedIcodes();

		// Wrap the ICodeListing with ENTRY and EXIT
		this.wrapWithEntryAndExit();
		this.assignCallIndices();

		pou.setGeneratedICode(listing);
	}

	/**
	 * Adds the entry and exit statements.
	 */
	private void wrapWithEntryAndExit() {
		// Builds a new listing instead of inserting into the old one: EntryICode first, then the
		// cleaned icodes, then ExitICode last.
		LinkedList< IIcode > originalList = this.listing.getIcodes();

		this.listing = new IcodeListing();
		this.listing.add(new EntryICode());
		this.listing.addAll(originalList);
		this.listing.add(new ExitICode());
	}


	/**
	 * Numbers ICallIcode instances from 0 in listing order, so three calls get 0, 1 and 2; other
	 * icodes are skipped without using a number.
	 */
	private void assignCallIndices() {
		int callIndex = 0;

		for (IIcode icode : this.listing) {
			if (icode instanceof ICallIcode) {
				((ICallIcode) icode).setCallIndex(callIndex);
				callIndex++;
			}
		}
	}

	/**
	 * Returns the code point of the element most recently walked by any instance, or -1 before the
	 * first element.
	 */
	public static int getCodePoint() {
		return currentCodePoint;
	}

	/**
	 * Visits the source with ASSIGN_READ_VALUES before the target with ASSIGN_WRITE_VALUES, so the
	 * target's sequence ends on top of the stack. A NO_TRAVERSAL state set by the begin handler
	 * skips both visits but is then reset to WORKING, so the end handler still runs.
	 */
	@Override
	public void traverseParameterAssignmentTacElement(ParameterAssignTacElement parameterAssignment) {
		this.actOnParameterAssignmentTacElementBegin(parameterAssignment);

		TacOperand leftOperand = parameterAssignment.getLeftOperand();
		TacOperand result = parameterAssignment.getResult();

		// The state is checked before each visit, so a handler that sets NO_TRAVERSAL during the
		// source visit also skips the target visit.
		if (this.getState() == VisitorStateEnum.WORKING && leftOperand != null) {
			this.generationContext = GenerationContextEnum.ASSIGN_READ_VALUES;

			if (parameterAssignment.isSourceExternal()) {
				this.externalReference = parameterAssignment.getReference();
			}

			leftOperand.acceptWalker(this);

			// Cleared right after the visit, so the next operand is resolved in this POU unless it
			// is flagged external again.
			this.externalReference = null;
		}
		if (this.getState() == VisitorStateEnum.WORKING && result != null) {
			this.generationContext = GenerationContextEnum.ASSIGN_WRITE_VALUES;

			if (parameterAssignment.isTargetExternal()) {
				this.externalReference = parameterAssignment.getReference();
			}

			result.acceptWalker(this);

			this.externalReference = null;
		}

		if (this.getState() == VisitorStateEnum.NO_TRAVERSAL) {
			this.setState(VisitorStateEnum.WORKING);
		}
		if (this.getState() == VisitorStateEnum.WORKING) {
			this.actOnParameterAssignmentTacElementEnd(parameterAssignment);
		}
	}

	/**
	 * Uses the same visiting order as parameter assignments, but the FB reference is used for the
	 * source only and never for the result.
	 */
	@Override
	public void traverseConversionExpressionTacElement(ConversionExpressionTacElement conversionExpression) {
		this.actOnConversionExpressionTacElementBegin(conversionExpression);

		TacOperand leftOperand = conversionExpression.getLeftOperand();
		TacOperand result = conversionExpression.getResult();

		if (this.getState() == VisitorStateEnum.WORKING && leftOperand != null) {
			// externalReference is assigned even when getFbReference returns null, which replaces
			// any earlier value before the source visit.
			this.generationContext = GenerationContextEnum.ASSIGN_READ_VALUES;

			//Handle AT
			this.externalReference = conversionExpression.getFbReference();

			leftOperand.acceptWalker(this);

			//Handle At
			this.externalReference = null;
		}
		if (this.getState() == VisitorStateEnum.WORKING && result != null) {
			this.generationContext = GenerationContextEnum.ASSIGN_WRITE_VALUES;

			result.acceptWalker(this);
		}

		if (this.getState() == VisitorStateEnum.NO_TRAVERSAL) {
			this.setState(VisitorStateEnum.WORKING);
		}
		if (this.getState() == VisitorStateEnum.WORKING) {
			this.actOnConversionExpressionTacElementEnd(conversionExpression);
		}

	}

	/**
	 * The POU reference, when present, applies only to the operand's visit; the result is resolved
	 * in this POU.
	 */
	@Override
	public void traverseUnaryExpressionTacElement(UnaryExpressionTacElement tac) {
		this.actOnUnaryExpressionTacElementBegin(tac);

		TacOperand leftOperand = tac.getLeftOperand();
		TacOperand result = tac.getResult();

		if (this.getState() == VisitorStateEnum.WORKING && leftOperand != null) {
			this.generationContext = GenerationContextEnum.ASSIGN_READ_VALUES;

			if (tac.getPouReference() != null) {
				this.externalReference = tac.getPouReference();
			}

			leftOperand.acceptWalker(this);

			this.externalReference = null;
		}
		if (this.getState() == VisitorStateEnum.WORKING && result != null) {
			this.generationContext = GenerationContextEnum.ASSIGN_WRITE_VALUES;

			result.acceptWalker(this);
		}

		if (this.getState() == VisitorStateEnum.NO_TRAVERSAL) {
			this.setState(VisitorStateEnum.WORKING);
		}
		if (this.getState() == VisitorStateEnum.WORKING) {
			this.actOnUnaryExpressionTacElementEnd(tac);
		}
	}

	/**
	 * Mirrors traverseParameterAssignmentTacElement, including the reset from NO_TRAVERSAL, for
	 * complex parameter copies.
	 */
	@Override
	public void traverseComplexParamAssignTacElement(ComplexParamAssignTacElement complexParameterAssignment) {

		this.actOnComplexParamAssignTacElementBegin(complexParameterAssignment);

		TacOperand leftOperand = complexParameterAssignment.getLeftOperand();
		TacOperand result = complexParameterAssignment.getResult();

		if (this.getState() == VisitorStateEnum.WORKING && leftOperand != null) {
			this.generationContext = GenerationContextEnum.ASSIGN_READ_VALUES;

			if (complexParameterAssignment.isSourceExternal()) {
				this.externalReference = complexParameterAssignment.getReference();
			}

			leftOperand.acceptWalker(this);

			this.externalReference = null;
		}
		if (this.getState() == VisitorStateEnum.WORKING && result != null) {
			this.generationContext = GenerationContextEnum.ASSIGN_WRITE_VALUES;

			if (complexParameterAssignment.isTargetExternal()) {
				this.externalReference = complexParameterAssignment.getReference();
			}

			result.acceptWalker(this);

			this.externalReference = null;
		}

		if (this.getState() == VisitorStateEnum.NO_TRAVERSAL) {
			this.setState(VisitorStateEnum.WORKING);
		}
		if (this.getState() == VisitorStateEnum.WORKING) {
			this.actOnComplexParamAssignTacElementEnd(complexParameterAssignment);
		}

	}

	/**
	 * Elements are walked only in the WORKING state, each through its own acceptWalker.
	 * actOnTacTableEnd, which builds and publishes the listing, also runs after a NO_TRAVERSAL
	 * reset.
	 */
	@Override
	public void traverseTacTable(TacTable tacTable) {
		this.actOnTacTableBegin(tacTable);

		Iterator< ITacElement > iterator = tacTable.iterator();

		if (getState() == VisitorStateEnum.WORKING) {
			while (iterator.hasNext()) {
				ITacElement element = iterator.next();

				// Updated before the element is walked, so handlers and helpers see that element's
				// code point through getCodePoint.
				currentCodePoint = element.getCodePoint();

				element.acceptWalker(this);
			}
		}

		if (getState() == VisitorStateEnum.NO_TRAVERSAL) {
			setState(VisitorStateEnum.WORKING);
		}

		if (getState() == VisitorStateEnum.WORKING) {
			actOnTacTableEnd(tacTable);
		}
	}
}
