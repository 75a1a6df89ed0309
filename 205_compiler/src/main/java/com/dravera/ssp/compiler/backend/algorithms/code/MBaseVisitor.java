/*
 * Supplies an empty default for every intermediate-code visit callback, so a backend pass can
 * extend it and override only the instruction kinds it handles. Each method returns at once
 * without reading its node, producing no output and changing no state. The class declares no
 * fields and therefore requires no order of calls; which method runs for a node, and in what
 * sequence across a program, is up to the code that walks the instructions and calls these
 * methods. Every method declares the backend's checked exception so that overriding methods are
 * allowed to throw it.
 */
package com.dravera.ssp.compiler.backend.algorithms.code;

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
 * Abstract with no abstract members: it cannot be instantiated directly, yet a subclass compiles
 * even if it overrides nothing. An instruction kind that a subclass leaves alone is skipped
 * silently, with no output and no exception. Handling a new kind therefore means overriding the
 * matching method here by its exact name and parameter type.
 */
public abstract class MBaseVisitor implements IMCodeVisitor {

    /**
     * Returns immediately without touching the node, so a null argument passes through harmlessly
     * here; an overriding method that reads the node would instead fail on null.
     */
    public void visitAddICode(AddICode node) throws InternalCompilerBackendException {
    }

    /**
     * The throws clause does nothing in an empty body, but it is what lets an override throw
     * InternalCompilerBackendException. Java forbids an overriding method from declaring a checked
     * exception that the overridden one does not.
     */
    public void visitAddOffsetToAddressICode(AddOffsetToAddressICode addOffsetToAddressICode) throws InternalCompilerBackendException {

    }

    public void visitAndICode(AndICode node) throws InternalCompilerBackendException {
    }

    /**
     * The parameter is named popCTICode rather than node. Java matches overrides by method name
     * and parameter types only, so a subclass may name the parameter however it likes.
     */
    public void visitPopComplexTypeICode(PopComplexTypeICode popCTICode) throws InternalCompilerBackendException {

    }

    /**
     * An override must stay public and return void, because Java rejects an override that narrows
     * access or changes the return type.
     */
    public void visitPopAddressICode(PopAddressICode node) throws InternalCompilerBackendException {
    }

    public void visitPopTempICode(PopTempICode node) throws InternalCompilerBackendException {
    }

    public void visitPopIndexICode(PopIndexICode node) throws InternalCompilerBackendException {
    }

    public void visitPopAccuICode(PopAccuICode node) throws InternalCompilerBackendException {
    }

    /**
     * A subclass method with this name but a different parameter type, for example a supertype of
     * PushTempICode, is an overload rather than an override. A call passing a PushTempICode would
     * then still pick this empty method.
     */
    public void visitPushTempICode(PushTempICode node) throws InternalCompilerBackendException {
    }

    public void visitPushIndexICode(PushIndexICode node) throws InternalCompilerBackendException {
    }

    public void visitPushAccuICode(PushAccuICode node) throws InternalCompilerBackendException {
    }

    public void visitPushAddressICode(PushAddressICode node) throws InternalCompilerBackendException {
    }

    public void visitPushComplexTypeICode(PushComplexTypeICode pushCTICode) throws InternalCompilerBackendException {

    }

    /**
     * Nothing is read from or written for this node. A pass that builds output from the
     * instruction stream emits nothing for it unless the subclass overrides this method.
     */
    public void visitReadMemoryToRegisterICode(ReadMemoryToRegisterICode node) throws InternalCompilerBackendException {

    }

    public void visitWriteRegisterToMemoryICode(WriteRegisterToMemoryICode node) throws InternalCompilerBackendException {

    }

    public void visitCheckVariableRangeICode(CheckVariableRangeICode checkVariableRangeICode) throws InternalCompilerBackendException {

    }

    public void visitLoadRegisterIndirectIcode(LoadRegisterIndirectICode loadRegisterIndirectICode) throws InternalCompilerBackendException {

    }

    public void visitStoreRegisterIndirectICode(StoreRegisterIndirectICode storeRegisterIndirectICode) throws InternalCompilerBackendException {

    }

    /**
     * Every peek, pop and push callback is independent here. None forwards to another, so
     * overriding one of them changes the handling of that node type only.
     */
    public void visitPeekComplexTypeICode(PeekComplexTypeICode node) throws InternalCompilerBackendException {

    }

    public void visitPeekAddressICode(PeekAddressICode node) throws InternalCompilerBackendException {
    }

    public void visitPeekTempICode(PeekTempICode node) throws InternalCompilerBackendException {
    }

    public void visitPeekIndexICode(PeekIndexICode node) throws InternalCompilerBackendException {
    }

    public void visitPeekAccuICode(PeekAccuICode node) throws InternalCompilerBackendException {
    }

    /**
     * Every copy callback is likewise empty. A subclass that wants them treated alike must
     * override each one, or route them to a shared helper of its own.
     */
    public void visitCopyAddressToTempICode(CopyAddressToTempICode node) throws InternalCompilerBackendException {
    }

    public void visitCopyTempToAccuICode(CopyTempToAccuICode node) throws InternalCompilerBackendException {
    }

    public void visitCopyTempToIndexICode(CopyTempToIndexICode node) throws InternalCompilerBackendException {
    }

    public void visitCopyTempToAddressICode(CopyTempToAddressICode node) throws InternalCompilerBackendException {
    }

    public void visitCopyAccuToTempICode(CopyAccuToTempICode node) throws InternalCompilerBackendException {
    }

    /**
     * Calling super from an override of this or any other method here adds nothing, because the
     * body is empty. The override alone decides what happens for the node.
     */
    public void visitCalICode(CalICode node) throws InternalCompilerBackendException {
    }

    public void visitDerefFBICode(DerefFBICode node) throws InternalCompilerBackendException {
    }

    /**
     * Holds no state, so nothing carries from one callback to the next. Any bookkeeping that must
     * persist between instructions has to live in fields of the subclass.
     */
    public void visitInitPouICode(InitPouICode node) throws InternalCompilerBackendException {
    }

    /**
     * The base enforces no pairing between this callback and visitExitICode. A subclass that opens
     * something here and relies on the exit callback to close it must keep that balance itself.
     */
    public void visitEntryICode(EntryICode node) throws InternalCompilerBackendException {
    }

    public void visitExitICode(ExitICode node) throws InternalCompilerBackendException {
    }

    /**
     * Methods taking a parameter with a descriptive name, such as loadAddressWithOffsetICode,
     * behave exactly like those taking node. The name has no effect on dispatch or overriding.
     */
    public void visitLoadAddressWithOffsetICode(LoadAddressWithOffsetICode loadAddressWithOffsetICode) throws InternalCompilerBackendException {

    }

    public void visitComputeAndAddOffsetICode(ComputeAndAddOffsetICode computeAndAddOffsetICode) throws InternalCompilerBackendException {

    }

    public void visitComputeAndAddConstantOffsetICode(ComputeAndAddConstantOffsetICode computeAndAddConstantOffsetICode) throws InternalCompilerBackendException {

    }

    /**
     * Every comparison callback is a separate empty method, with no shared fallback among them.
     * Overriding only some of them leaves the rest silently doing nothing.
     */
    public void visitEqICode(EqICode node) throws InternalCompilerBackendException {
    }

    public void visitGeICode(GeICode node) throws InternalCompilerBackendException {
    }

    public void visitGtICode(GtICode node) throws InternalCompilerBackendException {
    }

    /**
     * Returns without recording anything. A subclass that needs information from these nodes at a
     * later point must capture it in its own override.
     */
    public void visitLabelICode(LabelICode node) throws InternalCompilerBackendException {
    }

    public void visitJmpCICode(JmpCICode node) throws InternalCompilerBackendException {
    }

    public void visitJmpCNICode(JmpCNICode node) throws InternalCompilerBackendException {
    }

    /**
     * Because each default is empty, a subclass can also deliberately rely on one of them to
     * ignore a node kind, with no override required.
     */
    public void visitLdConstToAccuICode(LdConstToAccuICode node) throws InternalCompilerBackendException {
    }

    public void visitLdSizeOfTypeICode(LdSizeOfTypeICode node) throws InternalCompilerBackendException {
    }

    public void visitLdConstICode(LdConstICode node) throws InternalCompilerBackendException {
    }

    public void visitLeICode(LeICode node) throws InternalCompilerBackendException {
    }

    public void visitLtICode(LtICode node) throws InternalCompilerBackendException {
    }

    public void visitMulICode(MulICode node) throws InternalCompilerBackendException {
    }

    public void visitNeICode(NeICode node) throws InternalCompilerBackendException {
    }

    public void visitNotICode(NotICode node) throws InternalCompilerBackendException {
    }

    public void visitOrICode(OrICode node) throws InternalCompilerBackendException {
    }

    public void visitXorICode(XorICode node) throws InternalCompilerBackendException {
    }

    public void visitJmpICode(JmpICode node) throws InternalCompilerBackendException {
    }

    /**
     * Blank lines inside some empty bodies, as here, have no meaning; this method behaves the same
     * as the single-line empty ones.
     */
    public void visitRefMaskICode(RefMaskICode node) throws InternalCompilerBackendException {

    }

    public void visitStoreMaskICode(StoreMaskICode node) throws InternalCompilerBackendException {

    }

    /**
     * An override may call other visit methods of the same object directly. Any that the subclass
     * has not overridden resolve to these empty defaults.
     */
    public void visitRolICode(RolICode node) throws InternalCompilerBackendException {
    }

    public void visitRorICode(RorICode node) throws InternalCompilerBackendException {
    }

    public void visitSlICode(SlICode node) throws InternalCompilerBackendException {
    }

    public void visitSrICode(SrICode node) throws InternalCompilerBackendException {
    }

    public void visitSubICode(SubICode node) throws InternalCompilerBackendException {
    }

    public void visitWriteMaskICode(WriteMaskICode node) throws InternalCompilerBackendException {

    }

    /**
     * The conversion callbacks are not grouped by width in this class. Each is reached only
     * through its own method name, so their order here has no effect.
     */
    public void visitConv16To8ICode(Conv16To8ICode node) throws InternalCompilerBackendException {
    }

    public void visitConv32To16ICode(Conv32To16ICode node) throws InternalCompilerBackendException {
    }

    public void visitConvS16To32ICode(ConvS16To32ICode node) throws InternalCompilerBackendException {
    }

    public void visitConvS8To16ICode(ConvS8To16ICode node) throws InternalCompilerBackendException {
    }

    public void visitConvU16To32ICode(ConvU16To32ICode node) throws InternalCompilerBackendException {
    }

    public void visitConvU8To16ICode(ConvU8To16ICode node) throws InternalCompilerBackendException {
    }

    public void visitOscalAddConstParameterICode(OscalAddConstParameterICode oscalAddConstParameterICode) throws InternalCompilerBackendException {

    }

    public void visitOscalAddRefParameterICode(OscalAddRefParameterICode oscalAddRefParameterICode) throws InternalCompilerBackendException {

    }

    /**
     * The parameter type is OscalAddValueParameter, without the ICode suffix the method name
     * suggests. An override must take exactly that type, or it becomes an unrelated overload.
     */
    public void visitOscalAddValueParameterICode(OscalAddValueParameter oscalAddValueParameter) throws InternalCompilerBackendException {

    }

    public void visitOscalICode(OscalICode oscalICode) throws InternalCompilerBackendException {

    }

    public void visitOscalSaveRegistersICode(OscalSaveRegistersICode oscalSaveRegistersICode) throws InternalCompilerBackendException {

    }

    /**
     * An override may declare no exception at all, or a subclass of
     * InternalCompilerBackendException, since Java lets an overriding method narrow its throws
     * clause. Unchecked exceptions need no declaration either way.
     */
    public void visitDivICode(DivICode divICode) throws InternalCompilerBackendException {

    }

    public void visitModICode(ModICode modICode) throws InternalCompilerBackendException {

    }

    /**
     * The unary node gets the same empty treatment as the two-operand arithmetic ones. Nothing
     * here inspects operands or types.
     */
    public void visitNegICode(NegICode negICode) throws InternalCompilerBackendException {

    }

    public void visitConvU8To32ICode(ConvU8To32ICode node) throws InternalCompilerBackendException {
    }

    public void visitConvS8To32ICode(ConvS8To32ICode node) throws InternalCompilerBackendException {
    }

    public void visitConv32To8ICode(Conv32To8ICode node) throws InternalCompilerBackendException {
    }

    /**
     * Returns normally, so a visitor using this default raises nothing and emits nothing when it
     * meets this node.
     */
    public void visitCalRuntimeErrorICode(CalRuntimeErrorICode calRuntimeErrorICode) throws InternalCompilerBackendException {

    }

    public void visitConv64To16ICode(Conv64To16ICode conv64To16ICode) throws InternalCompilerBackendException {

    }

    public void visitConv64To32ICode(Conv64To32ICode node) throws InternalCompilerBackendException {
    }

    public void visitConv64To8ICode(Conv64To8ICode node) throws InternalCompilerBackendException {
    }

    /**
     * Conversion callbacks are independent of one another, so overriding this one has no effect on
     * visitConvLRealToRealICode or any other conversion.
     */
    public void visitConvRealToLRealICode(ConvRealToLRealICode node) throws InternalCompilerBackendException {
    }

    public void visitConvLRealToRealICode(ConvLRealToRealICode node) throws InternalCompilerBackendException {
    }

    public void visitConvTruncRealTo32ICode(ConvTruncRealTo32ICode node) throws InternalCompilerBackendException {
    }

    public void visitConvToRealICode(ConvToRealICode node) throws InternalCompilerBackendException {
    }

    /**
     * Like the other defaults, this does not check the node's contents. Any precondition a handler
     * needs, such as a non-null node or particular operand widths, is the overriding subclass's
     * job.
     */
    public void visitConvToBoolICode(ConvToBoolICode convToBoolICode) throws InternalCompilerBackendException {

    }

    public void visitConvRealToNumICode(ConvRealToNumICode node) throws InternalCompilerBackendException {
    }

    public void visitConvLRealToNumICode(ConvLRealToNumICode node) throws InternalCompilerBackendException {
    }

    public void visitConvToLRealICode(ConvToLRealICode node) throws InternalCompilerBackendException {
    }

    /**
     * Each widening callback has its own method with no common fallback. A subclass handling all
     * of them has to override each name in turn.
     */
    public void visitConvS16To64ICode(ConvS16To64ICode node) throws InternalCompilerBackendException {
    }

    public void visitConvS32To64ICode(ConvS32To64ICode node) throws InternalCompilerBackendException {
    }

    public void visitConvS8To64ICode(ConvS8To64ICode node) throws InternalCompilerBackendException {
    }

    public void visitConvU16To64ICode(ConvU16To64ICode node) throws InternalCompilerBackendException {
    }

    /**
     * A blank line inside this empty body changes nothing; the call returns at once, as the
     * single-line versions do.
     */
    public void visitConvU32To64ICode(ConvU32To64ICode node) throws InternalCompilerBackendException {

    }

    public void visitConvU8To64ICode(ConvU8To64ICode node) throws InternalCompilerBackendException {
    }

    /**
     * Returns without reading the node. Any result a pass expects for this node exists only if a
     * subclass supplies it.
     */
    public void visitAbsICode(AbsICode absICode) throws InternalCompilerBackendException {

    }

    /**
     * The last default is equally empty. As with every method here, the throws clause only lets an
     * override report InternalCompilerBackendException; this body itself never throws it.
     */
    public void visitMathFunctionErrorCheckICode(MathFunctionErrorCheckICode mathFunctionErrorCheckICode) throws InternalCompilerBackendException {

    }
}
