/*
 * Declares one callback per intermediate-code instruction type, so that a backend pass can react
 * to each instruction by its exact Java type. Every callback receives the instruction object,
 * returns nothing and reports backend failures with InternalCompilerBackendException. Any result a
 * pass produces therefore has to live in the visitor's own state or in the instruction it is
 * handed. The callbacks cover entry and exit, jumps and labels, arithmetic, logic, comparisons,
 * shifts and rotates, stack operations, copies, conversions, masks, memory access, address offsets
 * and the Oscal set. The jump resolution visitor in this document overrides only the three jump
 * callbacks and passes each jump on to that jump's own machine code object.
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
 * Interface of the good old visitor pattern
 * 
 * Implements a visitor interface for the microcode visitor pattern.
 * 
 */
public interface IMCodeVisitor {
   /**
    * An override may throw InternalCompilerBackendException or any subclass of it, but Java does
    * not let it declare any other checked exception, so other failures have to be wrapped or
    * handled inside the callback.
    */
   public void visitEntryICode(EntryICode i) throws InternalCompilerBackendException;
   public void visitExitICode(ExitICode i) throws InternalCompilerBackendException;
   /**
    * Each instruction type has a callback with its own name rather than one overloaded visit
    * method. The caller picks the callback by name, so the choice never depends on the static type
    * of the reference it holds. Arithmetic is split across the list: add here, subtract and
    * multiply a little further down, and divide, modulo and negate near the middle.
    */
   public void visitAddICode(AddICode i) throws InternalCompilerBackendException;
   /**
    * Labels are visited like any other instruction; the jump resolution visitor does not override
    * this callback and keeps whatever MBaseVisitor does for it.
    */
   public void visitLabelICode(LabelICode i) throws InternalCompilerBackendException;
   /**
    * The jump resolution visitor overrides this callback and the two conditional jump callbacks.
    * In each case it calls generateCode on the object returned by the jump's getMCode and passes
    * the jump itself, so the code is produced by that object and not by the visitor.
    */
   public void visitJmpICode(JmpICode i) throws InternalCompilerBackendException;
   public void visitAndICode(AndICode i) throws InternalCompilerBackendException;
   public void visitOrICode(OrICode i) throws InternalCompilerBackendException;
   public void visitNotICode(NotICode i) throws InternalCompilerBackendException;
   public void visitXorICode(XorICode i)throws InternalCompilerBackendException;
   public void visitSubICode(SubICode i) throws InternalCompilerBackendException;
   public void visitMulICode(MulICode i) throws InternalCompilerBackendException;
   /**
    * The six comparisons, from equal through greater-or-equal, each have their own instruction
    * type and callback instead of one comparison type that carries an operator.
    */
   public void visitEqICode(EqICode i) throws InternalCompilerBackendException;
   public void visitNeICode(NeICode i) throws InternalCompilerBackendException;
   public void visitLtICode(LtICode i) throws InternalCompilerBackendException;
   public void visitLeICode(LeICode i) throws InternalCompilerBackendException;
   public void visitGtICode(GtICode i)throws InternalCompilerBackendException;
   public void visitGeICode(GeICode i)throws InternalCompilerBackendException;
   /**
    * Shift left, shift right, rotate left and rotate right are four separate callbacks, so a pass
    * that handles one of them still has to decide what happens for the other three.
    */
   public void visitSlICode(SlICode i) throws InternalCompilerBackendException;
   public void visitSrICode(SrICode i)throws InternalCompilerBackendException;
   public void visitRolICode(RolICode i) throws InternalCompilerBackendException;
   public void visitRorICode(RorICode i)throws InternalCompilerBackendException;
   /**
    * The push, pop and peek sets below all cover the same four targets in the same order: Accu,
    * Temp, Index and Address. The complex type variants appear much later in the list, so a pass
    * that covers one set should also check the matching entries in the other two.
    */
   public void visitPushAccuICode(PushAccuICode i)throws InternalCompilerBackendException;
   public void visitPushTempICode(PushTempICode i)throws InternalCompilerBackendException;
   public void visitPushIndexICode(PushIndexICode i)throws InternalCompilerBackendException;
   public void visitPushAddressICode(PushAddressICode i)throws InternalCompilerBackendException;
   /**
    * The pop callbacks mirror the push callbacks above one for one, in the same order of targets.
    */
   public void visitPopAccuICode(PopAccuICode i)throws InternalCompilerBackendException;
   public void visitPopTempICode(PopTempICode i)throws InternalCompilerBackendException;
   public void visitPopIndexICode(PopIndexICode i)throws InternalCompilerBackendException;
   public void visitPopAddressICode(PopAddressICode i)throws InternalCompilerBackendException;
   /**
    * Peek callbacks use instruction types that are distinct from the pop ones, so an
    * implementation that wants pop and peek to share logic has to route both callbacks to a common
    * helper itself.
    */
   public void visitPeekAccuICode(PeekAccuICode i)throws InternalCompilerBackendException;
   public void visitPeekTempICode(PeekTempICode i) throws InternalCompilerBackendException;
   public void visitPeekIndexICode(PeekIndexICode i) throws InternalCompilerBackendException;
   public void visitPeekAddressICode(PeekAddressICode i) throws InternalCompilerBackendException;
   /**
    * Together with the callback below, this forms the conditional pair that the jump resolution
    * visitor handles the same way as the unconditional jump, through the jump's own machine code
    * object.
    */
   public void visitJmpCICode(JmpCICode i)throws InternalCompilerBackendException;
   public void visitJmpCNICode(JmpCNICode i) throws InternalCompilerBackendException;
   /**
    * Copy callbacks are split: Accu to Temp, Temp to Accu and Temp to Index are here, while
    * Address to Temp and Temp to Address come a little further down. This interface has no copy
    * from Accu to Index or Address.
    */
   public void visitCopyAccuToTempICode(CopyAccuToTempICode i) throws InternalCompilerBackendException;
   public void visitCopyTempToAccuICode(CopyTempToAccuICode i) throws InternalCompilerBackendException;
   public void visitCopyTempToIndexICode(CopyTempToIndexICode i) throws InternalCompilerBackendException;
   /**
    * Conversion callbacks start here and continue in several runs further down. There is one
    * method per source and target width named in the type, so every width pair needs its own
    * override rather than one parameterised conversion.
    */
   public void visitConvToBoolICode(ConvToBoolICode i) throws InternalCompilerBackendException;
   public void visitConvS8To16ICode(ConvS8To16ICode i) throws InternalCompilerBackendException;
   public void visitConvS16To32ICode(ConvS16To32ICode i) throws InternalCompilerBackendException;
   public void visitConvU8To16ICode(ConvU8To16ICode i) throws InternalCompilerBackendException;
   public void visitConvU16To32ICode(ConvU16To32ICode i) throws InternalCompilerBackendException;
   public void visitConv32To16ICode(Conv32To16ICode i) throws InternalCompilerBackendException;
   public void visitConv16To8ICode(Conv16To8ICode i) throws InternalCompilerBackendException;
   /**
    * The mask callbacks are separate types spread across the list: the reference mask here, and
    * the store and write masks further down.
    */
   public void visitRefMaskICode(RefMaskICode i) throws InternalCompilerBackendException;
   public void visitCopyAddressToTempICode(CopyAddressToTempICode i) throws InternalCompilerBackendException;
   public void visitCopyTempToAddressICode(CopyTempToAddressICode i) throws InternalCompilerBackendException;
   public void visitDerefFBICode(DerefFBICode i) throws InternalCompilerBackendException;
   public void visitLdConstICode(LdConstICode i) throws InternalCompilerBackendException;
   public void visitLdConstToAccuICode(LdConstToAccuICode i) throws InternalCompilerBackendException;
   /**
    * CalICode and the later CalRuntimeErrorICode are distinct types, so a pass that treats both
    * calls alike has to override both callbacks.
    */
   public void visitCalICode(CalICode i) throws InternalCompilerBackendException;
   public void visitInitPouICode(InitPouICode i) throws InternalCompilerBackendException;
   public void visitLdSizeOfTypeICode(LdSizeOfTypeICode i) throws InternalCompilerBackendException;
   /**
    * The Oscal callbacks from here through visitOscalICode form one set: save registers, add
    * reference, constant and value parameters, then the Oscal instruction itself. Their order here
    * is only declaration order and says nothing about the order in which the instructions appear.
    */
   public void visitOscalSaveRegistersICode(OscalSaveRegistersICode i) throws InternalCompilerBackendException;
   public void visitOscalAddRefParameterICode(OscalAddRefParameterICode i) throws InternalCompilerBackendException;
   public void visitOscalAddConstParameterICode(OscalAddConstParameterICode i) throws InternalCompilerBackendException;
   /**
    * The parameter type is OscalAddValueParameter, without the ICode suffix its siblings use. An
    * override has to declare exactly that type, or it will not override this method.
    */
   public void visitOscalAddValueParameterICode(OscalAddValueParameter i) throws InternalCompilerBackendException;
   public void visitOscalICode(OscalICode i) throws InternalCompilerBackendException;
   public void visitCheckVariableRangeICode(CheckVariableRangeICode i) throws InternalCompilerBackendException;
   /**
    * Divide and modulo sit together here, apart from add, subtract and multiply above, so a pass
    * that handles arithmetic has to look in both places.
    */
   public void visitDivICode(DivICode i) throws InternalCompilerBackendException;
   public void visitModICode(ModICode i) throws InternalCompilerBackendException;
   public void visitNegICode(NegICode i) throws InternalCompilerBackendException;
   public void visitConvU8To32ICode(ConvU8To32ICode i) throws InternalCompilerBackendException;
   public void visitConvS8To32ICode(ConvS8To32ICode i) throws InternalCompilerBackendException;
   public void visitConv32To8ICode(Conv32To8ICode i) throws InternalCompilerBackendException;
   public void visitCalRuntimeErrorICode(CalRuntimeErrorICode i) throws InternalCompilerBackendException;
   /**
    * Narrowing from 64 bits comes in three callbacks, to 16, 32 and 8, in that order. These are
    * separate from the 32-to-16, 16-to-8 and 32-to-8 callbacks declared earlier.
    */
   public void visitConv64To16ICode(Conv64To16ICode i) throws InternalCompilerBackendException;
   public void visitConv64To32ICode(Conv64To32ICode i) throws InternalCompilerBackendException;
   public void visitConv64To8ICode(Conv64To8ICode i) throws InternalCompilerBackendException;
   /**
    * Conversions between Real and LReal, to Real, to LReal, and from either to Num are separate
    * from the integer width conversions. The truncating Real to 32 conversion is declared last in
    * the interface.
    */
   public void visitConvRealToLRealICode(ConvRealToLRealICode i) throws InternalCompilerBackendException;
   public void visitConvLRealToRealICode(ConvLRealToRealICode i) throws InternalCompilerBackendException;
   public void visitConvToRealICode(ConvToRealICode i) throws InternalCompilerBackendException;
   public void visitConvToLRealICode(ConvToLRealICode i) throws InternalCompilerBackendException;
   public void visitConvRealToNumICode(ConvRealToNumICode i) throws InternalCompilerBackendException;
   public void visitConvLRealToNumICode(ConvLRealToNumICode i) throws InternalCompilerBackendException;
   /**
    * Widening to 64 follows in six callbacks: three for S sources of width 16, 32 and 8, then
    * three for U sources of the same widths.
    */
   public void visitConvS16To64ICode(ConvS16To64ICode i) throws InternalCompilerBackendException;
   public void visitConvS32To64ICode(ConvS32To64ICode i) throws InternalCompilerBackendException;
   public void visitConvS8To64ICode(ConvS8To64ICode i) throws InternalCompilerBackendException;
   public void visitConvU16To64ICode(ConvU16To64ICode i) throws InternalCompilerBackendException;
   public void visitConvU32To64ICode(ConvU32To64ICode i) throws InternalCompilerBackendException;
   public void visitConvU8To64ICode(ConvU8To64ICode i) throws InternalCompilerBackendException;
   public void visitStoreMaskICode(StoreMaskICode i) throws InternalCompilerBackendException;
   /**
    * The complex type stack callbacks cover push, pop and peek in that order. They form their own
    * set, apart from the four-target stack callbacks near the top.
    */
   public void visitPushComplexTypeICode(PushComplexTypeICode i) throws InternalCompilerBackendException;
   public void visitPopComplexTypeICode(PopComplexTypeICode i) throws InternalCompilerBackendException;
   public void visitPeekComplexTypeICode(PeekComplexTypeICode i) throws InternalCompilerBackendException;
   /**
    * Memory access callbacks run from here: register to memory and memory to register, then the
    * indirect load and store, then the address offset callbacks.
    */
   public void visitWriteRegisterToMemoryICode(WriteRegisterToMemoryICode i) throws InternalCompilerBackendException;
   public void visitReadMemoryToRegisterICode(ReadMemoryToRegisterICode i) throws InternalCompilerBackendException;
   public void visitLoadRegisterIndirectIcode(LoadRegisterIndirectICode i) throws InternalCompilerBackendException;
   public void visitStoreRegisterIndirectICode(StoreRegisterIndirectICode i) throws InternalCompilerBackendException;
   /**
    * The address offset callbacks are load with offset, add offset, the general compute-and-add
    * and the constant compute-and-add. The last one is separated from the others by the write mask
    * callback.
    */
   public void visitLoadAddressWithOffsetICode(LoadAddressWithOffsetICode i) throws InternalCompilerBackendException;
   public void visitAddOffsetToAddressICode(AddOffsetToAddressICode i) throws InternalCompilerBackendException;
   public void visitComputeAndAddOffsetICode(ComputeAndAddOffsetICode i) throws InternalCompilerBackendException;
   public void visitWriteMaskICode(WriteMaskICode i) throws InternalCompilerBackendException;
   public void visitComputeAndAddConstantOffsetICode(ComputeAndAddConstantOffsetICode i) throws InternalCompilerBackendException;
   /**
    * This is the only callback for the math package's types. MathFunctionErrorCheckICode comes
    * from the common package but is declared right after it.
    */
   public void visitAbsICode(AbsICode i) throws InternalCompilerBackendException;
   public void visitMathFunctionErrorCheckICode(MathFunctionErrorCheckICode i) throws InternalCompilerBackendException;
   /**
    * Adding a new instruction type means adding a method like this one, which any non-abstract
    * class implementing this interface must then supply, unless the method is given a default
    * body.
    */
   public void visitConvTruncRealTo32ICode(ConvTruncRealTo32ICode i) throws InternalCompilerBackendException;
}
