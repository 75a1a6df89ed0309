/*
 * Attaches a machine-code object to each intermediate-code instruction during a backend pass.
 * Every visit override hands its icode to applyMCode. That method asks the shared IMCodeFactory
 * for the mcode that matches the icode's type and stores the result on the icode through setMCode.
 * The choice depends only on getICodeType, so operands, targets, widths and signs count only as
 * far as the icode type already encodes them. If the factory throws
 * InternalCompilerBackendException, the exception gets the icode's instruction number and
 * propagates out of the visit call, so a factory must be supplied before any visit.
 */
package com.dravera.ssp.compiler.backend.algorithms.code;

import com.dravera.ssp.compiler.backend.interfaces.IBackendICode;
import com.dravera.ssp.compiler.backend.model.mcode.IMCodeFactory;
import com.dravera.ssp.compiler.common.errors.InternalCompilerBackendException;
import com.dravera.ssp.compiler.common.model.icode.arithmetic.AddICode;
import com.dravera.ssp.compiler.common.model.icode.arithmetic.DivICode;
import com.dravera.ssp.compiler.common.model.icode.arithmetic.ModICode;
import com.dravera.ssp.compiler.common.model.icode.arithmetic.MulICode;
import com.dravera.ssp.compiler.common.model.icode.arithmetic.NegICode;
import com.dravera.ssp.compiler.common.model.icode.arithmetic.SubICode;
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
import com.dravera.ssp.compiler.common.model.icode.compare.GeICode;
import com.dravera.ssp.compiler.common.model.icode.compare.GtICode;
import com.dravera.ssp.compiler.common.model.icode.compare.LeICode;
import com.dravera.ssp.compiler.common.model.icode.compare.LtICode;
import com.dravera.ssp.compiler.common.model.icode.compare.NeICode;
import com.dravera.ssp.compiler.common.model.icode.convert.Conv16To8ICode;
import com.dravera.ssp.compiler.common.model.icode.convert.Conv32To16ICode;
import com.dravera.ssp.compiler.common.model.icode.convert.Conv32To8ICode;
import com.dravera.ssp.compiler.common.model.icode.convert.Conv64To16ICode;
import com.dravera.ssp.compiler.common.model.icode.convert.Conv64To32ICode;
import com.dravera.ssp.compiler.common.model.icode.convert.Conv64To8ICode;
import com.dravera.ssp.compiler.common.model.icode.convert.ConvLRealToNumICode;
import com.dravera.ssp.compiler.common.model.icode.convert.ConvLRealToRealICode;
import com.dravera.ssp.compiler.common.model.icode.convert.ConvRealToLRealICode;
import com.dravera.ssp.compiler.common.model.icode.convert.ConvRealToNumICode;
import com.dravera.ssp.compiler.common.model.icode.convert.ConvS16To32ICode;
import com.dravera.ssp.compiler.common.model.icode.convert.ConvS16To64ICode;
import com.dravera.ssp.compiler.common.model.icode.convert.ConvS32To64ICode;
import com.dravera.ssp.compiler.common.model.icode.convert.ConvS8To16ICode;
import com.dravera.ssp.compiler.common.model.icode.convert.ConvS8To32ICode;
import com.dravera.ssp.compiler.common.model.icode.convert.ConvS8To64ICode;
import com.dravera.ssp.compiler.common.model.icode.convert.ConvToBoolICode;
import com.dravera.ssp.compiler.common.model.icode.convert.ConvToLRealICode;
import com.dravera.ssp.compiler.common.model.icode.convert.ConvToRealICode;
import com.dravera.ssp.compiler.common.model.icode.convert.ConvTruncRealTo32ICode;
import com.dravera.ssp.compiler.common.model.icode.convert.ConvU16To32ICode;
import com.dravera.ssp.compiler.common.model.icode.convert.ConvU16To64ICode;
import com.dravera.ssp.compiler.common.model.icode.convert.ConvU32To64ICode;
import com.dravera.ssp.compiler.common.model.icode.convert.ConvU8To16ICode;
import com.dravera.ssp.compiler.common.model.icode.convert.ConvU8To32ICode;
import com.dravera.ssp.compiler.common.model.icode.convert.ConvU8To64ICode;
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
import com.dravera.ssp.compiler.common.model.icode.logical.AndICode;
import com.dravera.ssp.compiler.common.model.icode.logical.NotICode;
import com.dravera.ssp.compiler.common.model.icode.logical.OrICode;
import com.dravera.ssp.compiler.common.model.icode.logical.XorICode;
import com.dravera.ssp.compiler.common.model.icode.math.AbsICode;
import com.dravera.ssp.compiler.common.model.icode.oscal.OscalAddConstParameterICode;
import com.dravera.ssp.compiler.common.model.icode.oscal.OscalAddRefParameterICode;
import com.dravera.ssp.compiler.common.model.icode.oscal.OscalAddValueParameter;
import com.dravera.ssp.compiler.common.model.icode.oscal.OscalICode;
import com.dravera.ssp.compiler.common.model.icode.oscal.OscalSaveRegistersICode;
import com.dravera.ssp.compiler.common.model.icode.regcopy.CopyAccuToTempICode;
import com.dravera.ssp.compiler.common.model.icode.regcopy.CopyAddressToTempICode;
import com.dravera.ssp.compiler.common.model.icode.regcopy.CopyTempToAccuICode;
import com.dravera.ssp.compiler.common.model.icode.regcopy.CopyTempToAddressICode;
import com.dravera.ssp.compiler.common.model.icode.regcopy.CopyTempToIndexICode;
import com.dravera.ssp.compiler.common.model.icode.stackops.PeekAccuICode;
import com.dravera.ssp.compiler.common.model.icode.stackops.PeekAddressICode;
import com.dravera.ssp.compiler.common.model.icode.stackops.PeekComplexTypeICode;
import com.dravera.ssp.compiler.common.model.icode.stackops.PeekIndexICode;
import com.dravera.ssp.compiler.common.model.icode.stackops.PeekTempICode;
import com.dravera.ssp.compiler.common.model.icode.stackops.PopAccuICode;
import com.dravera.ssp.compiler.common.model.icode.stackops.PopAddressICode;
import com.dravera.ssp.compiler.common.model.icode.stackops.PopComplexTypeICode;
import com.dravera.ssp.compiler.common.model.icode.stackops.PopIndexICode;
import com.dravera.ssp.compiler.common.model.icode.stackops.PopTempICode;
import com.dravera.ssp.compiler.common.model.icode.stackops.PushAccuICode;
import com.dravera.ssp.compiler.common.model.icode.stackops.PushAddressICode;
import com.dravera.ssp.compiler.common.model.icode.stackops.PushComplexTypeICode;
import com.dravera.ssp.compiler.common.model.icode.stackops.PushIndexICode;
import com.dravera.ssp.compiler.common.model.icode.stackops.PushTempICode;

/**
 * Generate mcodes for each icode instruction
 */
public class MCodeVisitor extends MBaseVisitor {

	/**
	 * Shared by every visit call. It stays null when the no-argument constructor is used, and
	 * applyMCode then throws NullPointerException on the first visit unless setMCodeFactory was
	 * called first. The field is not final, so a later setMCodeFactory call changes which factory
	 * the following visits use.
	 */
	private IMCodeFactory mcodeFactory = null;

	/**
	 * Leaves the factory unset, so callers using this form must call setMCodeFactory before
	 * handing the visitor any icode.
	 */
	public MCodeVisitor() {
	}

	/**
	 * The visitor is usable at once when a non-null factory is passed. A null argument leaves the
	 * same precondition as the no-argument constructor.
	 */
	public MCodeVisitor(IMCodeFactory mcodeFactory) {
		super();
		this.mcodeFactory = mcodeFactory;
	}

	/**
	 * Takes effect from the next visit call. Mcodes already set on previously visited icodes are
	 * not touched by this method.
	 */
	public void setMCodeFactory(IMCodeFactory mcodeFactory) {
		this.mcodeFactory = mcodeFactory;
	}

	@Override
	public void visitEntryICode(EntryICode code) throws InternalCompilerBackendException {
		// Entry and exit markers go through the same type lookup as ordinary instructions. If the
		// factory throws for this type, the exception reports the entry icode's instruction
		// number.
		applyMCode(code);
	}

	@Override
	public void visitExitICode(ExitICode code) throws InternalCompilerBackendException {
		applyMCode(code);
	}

	@Override
	public void visitAddICode(AddICode code) throws InternalCompilerBackendException {
		// Add passes no operand to the factory, like the other arithmetic icodes further down. Any
		// operand width or sign the mcode needs must already be expressed by the icode's type,
		// because that is the only input to createMCode.
		applyMCode(code);
	}

	@Override
	public void visitLabelICode(LabelICode code) throws InternalCompilerBackendException {
		// Labels get an mcode too. Nothing here resolves or records jump targets; whatever a label
		// needs comes from the factory's result for the label type.
		applyMCode(code);
	}

	@Override
	public void visitJmpICode(JmpICode code) throws InternalCompilerBackendException {
		// The unconditional jump here and the JmpC and JmpCN forms further down are separate icode
		// classes, so each reaches the factory as its own lookup. The visitor never reads the jump
		// target.
		applyMCode(code);
	}

	@Override
	public void visitAndICode(AndICode code) throws InternalCompilerBackendException {
		// And, Not, Or and Xor each map one icode type to one mcode. Not being unary makes no
		// difference here, since applyMCode never sees how many operands an icode has.
		applyMCode(code);
	}

	@Override
	public void visitNotICode(NotICode code) throws InternalCompilerBackendException {
		applyMCode(code);
	}

	@Override
	public void visitOrICode(OrICode code) throws InternalCompilerBackendException {
		applyMCode(code);
	}

	@Override
	public void visitXorICode(XorICode code) throws InternalCompilerBackendException {
		applyMCode(code);
	}

	@Override
	public void visitMulICode(MulICode code) throws InternalCompilerBackendException {
		// Mul sits apart from Add and Sub only by its icode type. Swapping a factory changes the
		// multiply code for every Mul icode visited after the swap.
		applyMCode(code);
	}

	@Override
	public void visitSubICode(SubICode code) throws InternalCompilerBackendException {
		applyMCode(code);
	}

	@Override
	public void visitEqICode(EqICode code) throws InternalCompilerBackendException {
		// The six comparisons (Eq, Ge, Gt, Le, Lt, Ne) are distinct icode types and reach the
		// factory as six distinct lookups. The values being compared are not inspected, so any
		// signed or unsigned distinction must be carried by the type or handled inside the
		// returned mcode.
		applyMCode(code);
	}

	@Override
	public void visitGeICode(GeICode code) throws InternalCompilerBackendException {
		applyMCode(code);
	}

	@Override
	public void visitGtICode(GtICode code) throws InternalCompilerBackendException {
		applyMCode(code);
	}

	@Override
	public void visitLeICode(LeICode code) throws InternalCompilerBackendException {
		applyMCode(code);
	}

	@Override
	public void visitLtICode(LtICode code) throws InternalCompilerBackendException {
		applyMCode(code);
	}

	@Override
	public void visitNeICode(NeICode code) throws InternalCompilerBackendException {
		applyMCode(code);
	}

	@Override
	public void visitRolICode(RolICode code) throws InternalCompilerBackendException {
		// Rol, Ror, Sl and Sr are dispatched exactly like arithmetic. The shift or rotate count,
		// wherever the icode holds it, plays no part in choosing the mcode.
		applyMCode(code);
	}

	@Override
	public void visitRorICode(RorICode code) throws InternalCompilerBackendException {
		applyMCode(code);
	}

	@Override
	public void visitSlICode(SlICode code) throws InternalCompilerBackendException {
		applyMCode(code);
	}

	@Override
	public void visitSrICode(SrICode code) throws InternalCompilerBackendException {
		applyMCode(code);
	}

	@Override
	public void visitPopAccuICode(PopAccuICode code) throws InternalCompilerBackendException {
		// Each of the accu, index, temp and address registers has its own pop, push and peek icode
		// class, so one push followed by one pop is two separate factory lookups. The visitor does
		// not check that pushes and pops balance.
		applyMCode(code);
	}

	@Override
	public void visitPopIndexICode(PopIndexICode code) throws InternalCompilerBackendException {
		applyMCode(code);
	}

	@Override
	public void visitPopTempICode(PopTempICode code) throws InternalCompilerBackendException {
		applyMCode(code);
	}

	@Override
	public void visitPopAddressICode(PopAddressICode code) throws InternalCompilerBackendException {
		applyMCode(code);
	}

	@Override
	public void visitPushAccuICode(PushAccuICode code) throws InternalCompilerBackendException {
		applyMCode(code);
	}

	@Override
	public void visitPushIndexICode(PushIndexICode code) throws InternalCompilerBackendException {
		applyMCode(code);
	}

	@Override
	public void visitPushTempICode(PushTempICode code) throws InternalCompilerBackendException {
		applyMCode(code);
	}

	@Override
	public void visitPushAddressICode(PushAddressICode code) throws InternalCompilerBackendException {
		applyMCode(code);
	}

	@Override
	public void visitPeekAccuICode(PeekAccuICode code) throws InternalCompilerBackendException {
		// Peek icodes get their own mcodes, distinct from pop, because each is a separate icode
		// class and createMCode is keyed on that class's type.
		applyMCode(code);
	}

	@Override
	public void visitPeekTempICode(PeekTempICode code) throws InternalCompilerBackendException {
		applyMCode(code);
	}

	@Override
	public void visitPeekIndexICode(PeekIndexICode code) throws InternalCompilerBackendException {
		applyMCode(code);
	}

	@Override
	public void visitPeekAddressICode(PeekAddressICode code) throws InternalCompilerBackendException {
		applyMCode(code);
	}

	@Override
	public void visitCopyAccuToTempICode(CopyAccuToTempICode code) throws InternalCompilerBackendException {
		// The register-copy icodes name source and destination in their class, such as accu to
		// temp or temp to index. A copy direction without its own class cannot be expressed
		// through this visitor.
		applyMCode(code);
	}

	@Override
	public void visitCopyTempToAccuICode(CopyTempToAccuICode code) throws InternalCompilerBackendException {
		applyMCode(code);
	}

	@Override
	public void visitCopyTempToIndexICode(CopyTempToIndexICode code) throws InternalCompilerBackendException {
		applyMCode(code);
	}

	@Override
	public void visitJmpCICode(JmpCICode code) throws InternalCompilerBackendException {
		applyMCode(code);
	}

	@Override
	public void visitJmpCNICode(JmpCNICode code) throws InternalCompilerBackendException {
		applyMCode(code);
	}

	@Override
	public void visitConv16To8ICode(Conv16To8ICode code) throws InternalCompilerBackendException {
		// Narrowing conversions have one class per width pair: 16 to 8 and 32 to 16 here, with 32
		// to 8 and the 64-bit forms further down. This class assigns mcodes only through its own
		// overrides, so a new width pair needs its own override here.
		applyMCode(code);
	}

	@Override
	public void visitConv32To16ICode(Conv32To16ICode code) throws InternalCompilerBackendException {
		applyMCode(code);
	}

	@Override
	public void visitConvS16To32ICode(ConvS16To32ICode code) throws InternalCompilerBackendException {
		// Signed (S) and unsigned (U) widenings are distinct icode types. That lets the factory
		// return different mcodes for them without the visitor looking at the value.
		applyMCode(code);
	}

	@Override
	public void visitConvS8To16ICode(ConvS8To16ICode code) throws InternalCompilerBackendException {
		applyMCode(code);
	}

	@Override
	public void visitConvToBoolICode(ConvToBoolICode code) throws InternalCompilerBackendException {
		// Conversion to bool is a single icode type whatever the source width, so one mcode serves
		// every source type unless the factory's result depends on more than the type it is given.
		applyMCode(code);
	}

	@Override
	public void visitConvRealToNumICode(ConvRealToNumICode code) throws InternalCompilerBackendException {
		// Real-to-number and LReal-to-number stay separate classes, so the factory can tell the
		// source precision apart. The target width is not given to the factory.
		applyMCode(code);
	}

	@Override
	public void visitConvLRealToNumICode(ConvLRealToNumICode code) throws InternalCompilerBackendException {
		applyMCode(code);
	}

	@Override
	public void visitConvU16To32ICode(ConvU16To32ICode code) throws InternalCompilerBackendException {
		applyMCode(code);
	}

	@Override
	public void visitConvU8To16ICode(ConvU8To16ICode code) throws InternalCompilerBackendException {
		applyMCode(code);
	}

	@Override
	public void visitCopyAddressToTempICode(CopyAddressToTempICode code) throws InternalCompilerBackendException {
		applyMCode(code);
	}

	@Override
	public void visitCopyTempToAddressICode(CopyTempToAddressICode code) throws InternalCompilerBackendException {
		applyMCode(code);
	}

	@Override
	public void visitDerefFBICode(DerefFBICode code) throws InternalCompilerBackendException {
		// DerefFB is handled like any other icode; this visitor looks nothing up about what it
		// refers to.
		applyMCode(code);
	}

	@Override
	public void visitLdConstICode(LdConstICode code) throws InternalCompilerBackendException {
		// The constant's value is not passed to createMCode, so two LdConst icodes with different
		// constants go through the same lookup. The factory result cannot depend on the constant
		// itself.
		applyMCode(code);
	}

	@Override
	public void visitLdConstToAccuICode(LdConstToAccuICode code) throws InternalCompilerBackendException {
		applyMCode(code);
	}

	@Override
	public void visitCalICode(CalICode code) throws InternalCompilerBackendException {
		// Calls, POU initialisation and the runtime-error call further down are each translated
		// one icode at a time. The visitor keeps no state between visits, so nothing here links a
		// call to its callee or its entry.
		applyMCode(code);
	}

	@Override
	public void visitInitPouICode(InitPouICode code) throws InternalCompilerBackendException {
		applyMCode(code);
	}

	/**
	 * The size of the type is not computed here. The factory sees only the LdSizeOfType icode
	 * type, and the size stays with the icode.
	 */
	@Override
	public void visitLdSizeOfTypeICode(LdSizeOfTypeICode code) throws InternalCompilerBackendException {
		applyMCode(code);
	}

	@Override
	public void visitOscalAddConstParameterICode(OscalAddConstParameterICode code)
			throws InternalCompilerBackendException {
		// Each parameter-adding icode is visited on its own, so a call with three parameters costs
		// three separate lookups besides the Oscal icode itself. The visitor adds no ordering of
		// its own between parameter icodes and the call.
		applyMCode(code);
	}

	@Override
	public void visitOscalAddRefParameterICode(OscalAddRefParameterICode code) throws InternalCompilerBackendException {
		applyMCode(code);
	}

	@Override
	public void visitOscalAddValueParameterICode(OscalAddValueParameter parameter)
			throws InternalCompilerBackendException {
		// The argument type OscalAddValueParameter, named parameter, is passed to applyMCode as an
		// IBackendICode. That compiles only because the class is assignable to that interface, the
		// same rule every other visit argument here must meet.
		applyMCode(parameter);
	}

	@Override
	public void visitOscalICode(OscalICode code) throws InternalCompilerBackendException {
		applyMCode(code);
	}

	@Override
	public void visitOscalSaveRegistersICode(OscalSaveRegistersICode code) throws InternalCompilerBackendException {
		// Saving registers is an icode of its own, so its mcode is fixed by its type alone. Which
		// registers are saved is not known to this visitor.
		applyMCode(code);
	}

	@Override
	public void visitCheckVariableRangeICode(CheckVariableRangeICode code) throws InternalCompilerBackendException {
		// Range and math-error checks get an mcode by type only. Neither the bounds nor the
		// function being checked affects the lookup.
		applyMCode(code);
	}

	@Override
	public void visitDivICode(DivICode code) throws InternalCompilerBackendException {
		// Div, Mod and Neg follow the same one-type, one-lookup rule as Add. A failure for any of
		// them reports that icode's own instruction number.
		applyMCode(code);
	}

	@Override
	public void visitModICode(ModICode code) throws InternalCompilerBackendException {
		applyMCode(code);
	}

	@Override
	public void visitNegICode(NegICode code) throws InternalCompilerBackendException {
		applyMCode(code);
	}

	@Override
	public void visitRefMaskICode(RefMaskICode code) throws InternalCompilerBackendException {
		// The mask icodes (RefMask, StoreMask and WriteMask further down) are separate types and
		// so separate lookups. The mask value is not read here.
		applyMCode(code);
	}

	@Override
	public void visitConvU8To32ICode(ConvU8To32ICode code) throws InternalCompilerBackendException {
		applyMCode(code);
	}

	@Override
	public void visitConvS8To32ICode(ConvS8To32ICode code) throws InternalCompilerBackendException {
		applyMCode(code);
	}

	@Override
	public void visitConv32To8ICode(Conv32To8ICode code) throws InternalCompilerBackendException {
		applyMCode(code);
	}

	@Override
	public void visitCalRuntimeErrorICode(CalRuntimeErrorICode code) throws InternalCompilerBackendException {
		applyMCode(code);
	}

	@Override
	public void visitMathFunctionErrorCheckICode(MathFunctionErrorCheckICode code)
			throws InternalCompilerBackendException {
		applyMCode(code);
	}

	@Override
	public void visitConv64To16ICode(Conv64To16ICode code) throws InternalCompilerBackendException {
		applyMCode(code);
	}

	@Override
	public void visitConv64To32ICode(Conv64To32ICode code) throws InternalCompilerBackendException {
		applyMCode(code);
	}

	@Override
	public void visitConv64To8ICode(Conv64To8ICode code) throws InternalCompilerBackendException {
		applyMCode(code);
	}

	@Override
	public void visitConvRealToLRealICode(ConvRealToLRealICode code) throws InternalCompilerBackendException {
		// Real-to-LReal and LReal-to-Real go in opposite directions but are dispatched
		// identically. Only the distinct icode type tells the factory which direction is wanted.
		applyMCode(code);
	}

	@Override
	public void visitConvLRealToRealICode(ConvLRealToRealICode code) throws InternalCompilerBackendException {
		applyMCode(code);
	}

	@Override
	public void visitConvTruncRealTo32ICode(ConvTruncRealTo32ICode code) throws InternalCompilerBackendException {
		// Truncation to 32 bits has its own class apart from ConvRealToNum, so the factory can
		// give it different code.
		applyMCode(code);
	}

	@Override
	public void visitConvToRealICode(ConvToRealICode code) throws InternalCompilerBackendException {
		applyMCode(code);
	}

	@Override
	public void visitConvToLRealICode(ConvToLRealICode code) throws InternalCompilerBackendException {
		applyMCode(code);
	}

	@Override
	public void visitConvS16To64ICode(ConvS16To64ICode code) throws InternalCompilerBackendException {
		applyMCode(code);
	}

	@Override
	public void visitConvS32To64ICode(ConvS32To64ICode code) throws InternalCompilerBackendException {
		applyMCode(code);
	}

	@Override
	public void visitConvS8To64ICode(ConvS8To64ICode code) throws InternalCompilerBackendException {
		applyMCode(code);
	}

	@Override
	public void visitConvU16To64ICode(ConvU16To64ICode code) throws InternalCompilerBackendException {
		applyMCode(code);
	}

	@Override
	public void visitConvU32To64ICode(ConvU32To64ICode code) throws InternalCompilerBackendException {
		applyMCode(code);
	}

	@Override
	public void visitConvU8To64ICode(ConvU8To64ICode code) throws InternalCompilerBackendException {
		applyMCode(code);
	}

	@Override
	public void visitStoreMaskICode(StoreMaskICode code) throws InternalCompilerBackendException {
		applyMCode(code);
	}

	@Override
	public void visitPushComplexTypeICode(PushComplexTypeICode code) throws InternalCompilerBackendException {
		// Complex-type push, pop and peek are looked up by type like the scalar register ones. The
		// size or layout of the complex value is not passed to the factory.
		applyMCode(code);		
	}

	@Override
	public void visitPopComplexTypeICode(PopComplexTypeICode code) throws InternalCompilerBackendException {
		applyMCode(code);		
	}

	@Override
	public void visitPeekComplexTypeICode(PeekComplexTypeICode code) throws InternalCompilerBackendException {
		applyMCode(code);
		
	}

	@Override
	public void visitReadMemoryToRegisterICode(ReadMemoryToRegisterICode code)
			throws InternalCompilerBackendException {
		// Memory-to-register and register-to-memory transfers are two types and two lookups. The
		// address and register involved stay on the icode and are not read here.
		applyMCode(code);
		
	}
	
	@Override
	public void visitWriteRegisterToMemoryICode(WriteRegisterToMemoryICode code)
			throws InternalCompilerBackendException {
		applyMCode(code);
		
	}

	@Override
	public void visitLoadRegisterIndirectIcode(LoadRegisterIndirectICode code)
			throws InternalCompilerBackendException {
		// The method name ends in lowercase "Icode". Because of @Override it must match the
		// MBaseVisitor method exactly, or compilation fails, so a rename has to change both.
		applyMCode(code);		
	}

	@Override
	public void visitStoreRegisterIndirectICode(StoreRegisterIndirectICode code)
			throws InternalCompilerBackendException {
		applyMCode(code);		
	}

	@Override
	public void visitLoadAddressWithOffsetICode(LoadAddressWithOffsetICode code)
			throws InternalCompilerBackendException {
		// Loading an address with an offset, adding an offset, and computing an offset with or
		// without a constant are four icode types. Whether an offset is constant or computed
		// reaches the factory only through which type is given.
		applyMCode(code);		
	}

	@Override
	public void visitAddOffsetToAddressICode(AddOffsetToAddressICode code)	throws InternalCompilerBackendException {
		applyMCode(code);		
	}

	@Override
	public void visitComputeAndAddOffsetICode(ComputeAndAddOffsetICode code) throws InternalCompilerBackendException {
		applyMCode(code);
	}

	@Override
	public void visitComputeAndAddConstantOffsetICode(ComputeAndAddConstantOffsetICode code)
			throws InternalCompilerBackendException {
		applyMCode(code);
	}

@Override
	public void visitWriteMaskICode(WriteMaskICode code) throws InternalCompilerBackendException {
		// WriteMask follows RefMask and StoreMask: its own icode type and its own lookup, with the
		// mask not read here.
		applyMCode(code);
	}
	
	@Override
	public void visitAbsICode(AbsICode code) throws InternalCompilerBackendException {
		// Abs is the only math-package icode this visitor handles, and it uses the same type-only
		// lookup as the arithmetic icodes.
		applyMCode(code);
		
	}

	/**
	 * Does all of the visitor's work. The result is a side effect on the icode, its mcode set
	 * through setMCode, and nothing is returned. For example, if an AddICode with instruction
	 * number 12 has a type for which createMCode throws, the catch sets 12 on that exception and
	 * the visit caller receives it.
	 */
	private void applyMCode(IBackendICode code) throws InternalCompilerBackendException {
		try {
			// If createMCode throws, setMCode is never reached, so this call does not change the
			// icode's mcode. A NullPointerException here, from an unset factory, is not caught
			// below and carries no instruction number.
			code.setMCode(mcodeFactory.createMCode(code.getICodeType()));
		} catch (InternalCompilerBackendException e) {
			// The caught exception is rethrown as is rather than wrapped, so its message and stack
			// trace are kept and only the instruction number is added.
			e.setInstructionNumber(code.getInstructionNumber());
			throw e;
		}
	}


}
