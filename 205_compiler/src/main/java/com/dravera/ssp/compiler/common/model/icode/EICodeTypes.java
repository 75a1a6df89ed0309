package com.dravera.ssp.compiler.common.model.icode;

import com.dravera.ssp.compiler.common.interfaces.IIcode;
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

public enum EICodeTypes {
    
    /**
     * Divide.
     */
    DIV(DivICode.class),
    /**
     * Boolean And.
     */
    AND(AndICode.class),
    /**
     * Function/Program body begin.
     */
    ENTRY(EntryICode.class),
    /**
     * Function/Program body end, goto caller.
     */
    EXIT(ExitICode.class),
    /**
     * Add two source registers into destination register.
     */
    ADD(AddICode.class),
    /**
     * Declares that label is referenced at destination, iff it is needed.
     */
    LABEL(LabelICode.class),
    /**
     * Jump to destination, caller position saved for EXIT.
     */
    JMP(JmpICode.class),
    /**
     * Boolean OR.
     */
    OR(OrICode.class),
    /**
     * Boolean/Bit negate.
     */
    NOT(NotICode.class),
    /**
     * Boolean XOR.
     */
    XOR(XorICode.class),
    /**
     * Subtract two source registers into destination register.
     */
    SUB(SubICode.class),
    /**
     * Multiplication.
     */
    MUL(MulICode.class),
    /**
     * Arithmetic negate.
     */
    NEG(NegICode.class),
    /**
     * Compare two sources, if both are same, write 1 to dest.
     */
    EQ(EqICode.class),
    /**
     * Compare two sources, if both are not same, write 1 to dest.
     */
    NE(NeICode.class),
    /**
     * Compare two sources, if first is less than second (<), write 1 to dest.
     */
    LT(LtICode.class),
    /**
     * Compare two sources, if first is less than or equal to second (<=), write 1 to dest.
     */
    LE(LeICode.class),
    /**
     * Compare two sources, if first is greater than second (>), write 1 to dest.
     */
    GT(GtICode.class),
    /**
     * Compare two sources, if first is greater than or equal to second (>=), write 1 to dest.
     */
    GE(GeICode.class),
    /**
     * Bitwise left shift, use second as # of shifts, write result to destination.
     */
    SL(SlICode.class),
    /**
     * Bitwise right shift, use second as # of shift, write result to destination.
     */
    SR(SrICode.class),
    /**
     * Bitwise rotate left, use second as # of rols, write result to destination.
     */
    ROL(RolICode.class),
    /**
     * Bitwise rotate right, use second as # of rors, write result to destination.
     */
    ROR(RorICode.class),
    /**
     * Push Accumulator register to stack.
     */
    PUSH_ACCU(PushAccuICode.class),
    /**
     * Push Temp register to stack.
     */
    PUSH_TEMP(PushTempICode.class),
    /**
     * Push Index register to stack.
     */
    PUSH_INDEX(PushIndexICode.class),
    /**
     * Pop Accumulator register from stack.
     */
    POP_ACCU(PopAccuICode.class),
    /**
     * Pop Temp register from stack.
     */
    POP_TEMP(PopTempICode.class),
    /**
     * Pop Index register from stack.
     */
    POP_INDEX(PopIndexICode.class),
    /**
     * Jump to source if boolean flag has value 1 (Carry flag).
     */
    JMPC(JmpCICode.class),
    /**
     * Jump if NOT carry
     */
    JMPCN(JmpCNICode.class),
    
    /**
     * Copy from ACCU register to Temp register.
     */
    COPY_ACCU_TO_TEMP(CopyAccuToTempICode.class),
    /**
     * Copy from Temp register to Accumulator register.
     */
    COPY_TEMP_TO_ACCU(CopyTempToAccuICode.class),
    /**
     * Copy from Temp register to Index register.
     */
    COPY_TEMP_TO_INDEX(CopyTempToIndexICode.class),
    /**
     * Convert int to boolean.
     */
    CONV_TO_BOOL(ConvToBoolICode.class),
    /**
     * Convert signed 8bit int to signed 16bit int.
     */
    CONV_S_8_TO_16(ConvS8To16ICode.class),
    /**
     * Convert signed 16bit int to signed 32bit int.
     */
    CONV_S_16_TO_32(ConvS16To32ICode.class),
    /**
     * Convert unsigned 8bit int to unsigned 16bit int.
     */
    CONV_U_8_TO_16(ConvU8To16ICode.class),
    /**
     * Convert unsigned 16bit int to unsigned 32bit int.
     */
    CONV_U_16_TO_32(ConvU16To32ICode.class),
    /**
     * Convert 32bit int to 16bit int.
     */
    CONV_32_TO_16(Conv32To16ICode.class),
    /**
     * Convert 16bit int to 8bit int.
     */
    CONV_16_TO_8(Conv16To8ICode.class),
    /**
     * Convert real to 32bit integer.
     */
    CONV_TRUNC_REAL_TO_32(ConvTruncRealTo32ICode.class),
    /**
     * Convert real to LREAL.
     */
    CONV_REAL_TO_LREAL(ConvRealToLRealICode.class),
    /**
     * Convert LREAL to REAL.
     */
    CONV_LREAL_TO_REAL(ConvLRealToRealICode.class),
    /**
     * Copy address to Temp register for later push-pop.
     */
    COPY_ADDRESS_TO_TEMP(CopyAddressToTempICode.class),
    /**
     * Copy from Temp register to address register.
     */
    COPY_TEMP_TO_ADDRESS(CopyTempToAddressICode.class),
    /**
     * Resolve FB Instance to function table and data buffer address.
     */
    DEREF_FB(DerefFBICode.class),
    /**
     * Load an constant/immediate value into a register, currently only Integer supported
     */
    LD_CONST(LdConstICode.class),
    /**
     * Allocate local variables on stack, perform InitPOU source calls, clear parameters, clear return values.
     */
    INITPOU(InitPouICode.class),
    /**
     * Call a Function.
     */
    CAL(CalICode.class),
    /**
     * Load Size of Type into Register (FIELD, FIELD_LAYER1, REF).
     */
    LD_SIZE_OF_TYPE(LdSizeOfTypeICode.class),
    
    /**
     * Save current state of FB pointer of calling contest, save data copy base pointer.
     * This is needed by the subsequent call to intercontext call relevant data pushed on
     * stack before we switch to called contest context.
     */
    OSCAL_SAVE_REGISTERS(OscalSaveRegistersICode.class),
    /**
     * Pass a Reference or Constant to parameter, use referenced type.
     */
    OSCAL_ADD_REF_PARAMETER(OscalAddRefParameterICode.class),
    /**
     * Add a constant parameter (value type)
     */
    OSCAL_ADD_CONST_PARAMETER(OscalAddConstParameterICode.class),
    /**
     * Perform OSCAL. Parameters already added.
     */
    OSCAL(OscalICode.class),
    /**
     * Compare Index register content and check for range limit CVarIndex
     */
    CHECK_VARIABLE_RANGE(CheckVariableRangeICode.class),
    /**
     * Modulo.
     */
    MOD(ModICode.class),
    /**
     * Reference Mask / Bit-Mask.
     */
    REF_MASK(RefMaskICode.class),
    /**
     * Load unsigned 8bit int register into signed or unsigned 32bit int accumulator register.
     */
    CONV_U_8_TO_32(ConvU8To32ICode.class),
    /**
     * Load signed 8bit int register into signed or unsigned 32bit int accumulator register.
     */
    CONV_S_8_TO_32(ConvS8To32ICode.class),
    /**
     * Load signed or unsigned 32bit accumulator register to 8bit destination register.
     */
    CONV_32_TO_8(Conv32To8ICode.class),
    /**
     * Pass a Reference or Constant to parameter, use referenced type.
     */
    OSCAL_ADD_VALUE_PARAMETER(OscalAddValueParameter.class),
    /**
     * Runtime error to print out in simulator when reached
     */
    CAL_RUNTIME_ERROR(CalRuntimeErrorICode.class),
    
    /**
     * Load unsigned 8bit int register into signed or unsigned 64bit int accumulator register.
     */
    CONV_U_8_TO_64(ConvU8To64ICode.class),
    /**
     * Load unsigned 16bit int register into signed or unsigned 64bit int accumulator register.
     */
    CONV_U_16_TO_64(ConvU16To64ICode.class),
    /**
     * Load unsigned 32bit accumulator register to 64 bit register which targets accumulator register.
     */
    CONV_U_32_TO_64(ConvU32To64ICode.class),
    
    /**
     * Load signed 8bit accumulator register to 64 bit register which targets accumulator register.
     */
    CONV_S_8_TO_64(ConvS8To64ICode.class),
    /**
     * Load signed 16bit accumulator register to 64 bit register which targets accumulator register.
     */
    CONV_S_16_TO_64(ConvS16To64ICode.class),
    /**
     * Load signed 32bit accumulator register to 64 bit register which targets accumulator register.
     */
    CONV_S_32_TO_64(ConvS32To64ICode.class),
    
    /**
     * Load  signed or unsigned 64bit accumulator register to signed or unsigned 32bit accumulator register.
     */
    CONV_64_TO_32(Conv64To32ICode.class),
    
    /**
     * Load signed or unsigned 64bit int accumulator register into signed or unsigned 16bit int.
     */
    CONV_64_TO_16(Conv64To16ICode.class),
    
    /**
     * Load signed or unsigned 64bit accumulator register to signed or unsigned 8bit int.
     */
    CONV_64_TO_8(Conv64To8ICode.class),
    /**
     * Store unsigned 8bit int register into unsigned 32bit to 8bit int masked accumulator register.
     * Use source as mask.
     */
    STORE_MASK(StoreMaskICode.class),
    
    /**
     * Push Complex Type to stack.
     */
    PUSH_COMPLEX_TYPE(PushComplexTypeICode.class),
    /**
     * Pop Complex Type from stack.
     */
    POP_COMPLEX_TYPE(PopComplexTypeICode.class),
    /**
     * Peek Complex Type at stack address.
     */
    PEEK_COMPLEX_TYPE(PeekComplexTypeICode.class),
    
    /**
     * Load constant value into register.
     */
    LD_CONST_TO_ACCU(LdConstToAccuICode.class),
    
    /**
     * Push Address Register to stack.
     */
    PUSH_ADDRESS(PushAddressICode.class),
    /**
     * Pop Address Register from stack.
     */
    POP_ADDRESS(PopAddressICode.class),
    /**
     * Peek Address Register at stack address.
     */
    PEEK_ADDRESS(PeekAddressICode.class),
    /**
     * Peek Accu Register at stack address.
     */
    PEEK_ACCU(PeekAccuICode.class),
    /**
     * Peek Temp Register at stack address.
     */
    PEEK_TEMP(PeekTempICode.class),
    /**
     * Peek Index Register at stack address.
     */
    PEEK_INDEX(PeekIndexICode.class),
    
    /**
     * Read value from memory into a register.
     */
    READ_MEMORY_TO_REGISTER(ReadMemoryToRegisterICode.class),
    /**
     * Write value from a register into memory.
     */
    WRITE_REGISTER_TO_MEMORY(WriteRegisterToMemoryICode.class),
    
    /**
     * Load the content from an address in a register to a register.
     */
    LOAD_REGISTER_INDIRECT(LoadRegisterIndirectICode.class),
    /**
     * Store the content of a register to an address in a register.
     */
    STORE_REGISTER_INDIRECT(StoreRegisterIndirectICode.class),
    
    /**
     * Load address with optional offset register content.
     */
    LOAD_ADDRESS_WITH_OFFSET(LoadAddressWithOffsetICode.class),
    /**
     * Add offset register content to the address.
     */
    ADD_OFFSET_TO_ADDRESS(AddOffsetToAddressICode.class),
    
    /**
     * Reverse Compute and add offset, subtract offset register content from the address.
     */
    COMPUTE_AND_ADD_OFFSET(ComputeAndAddOffsetICode.class),
    
    /**
     * Store unsigned 8bit int register into unsigned 32bit to 8bit int masked accumulator register.
     * Use source as mask.
     */
    WRITE_MASK(WriteMaskICode.class),
    
    /**
     * Reverse Compute and add constant offset.
     * <code>
     * AccuLower = DestAdress - constant
     * AccuUpper = 0
     * </code>
     */
    COMPUTE_AND_ADD_CONSTANT_OFFSET(ComputeAndAddConstantOffsetICode.class),
    /**
     * Absolute value for a REAL/LREAL value
     */
    ABS_VALUE(AbsICode.class),
    /**
     * Convert an INT basic type to an REAL basic type.
     * May need 2 registers to perform so two read positions are supported.
     * Read pos 1 is normally the sign preset.
     */
    CONV_TO_REAL(ConvToRealICode.class),
    /**
     * Convert an INT basic type to an LREAL basic type.
     * May need 2 registers to perform so two read positions are supported.
     * Read pos 1 is normally the sign preset.
     */
    CONV_TO_LREAL(ConvToLRealICode.class),
    /**
     * Convert REAL into INT type.
     */
    REAL_TO_NUM(ConvRealToNumICode.class),
    /**
     * Convert LREAL into INT type.
     */
    LREAL_TO_NUM(ConvLRealToNumICode.class),
    /**
     * Check if a REAL / LREAL result is out of range after a math function.
     */
    MATH_FUNC_ERROR_CHECK(MathFunctionErrorCheckICode.class);
    
    /**
     * Assigned only by the constructor, one class per constant. Enum constants are shared
     * singletons for the whole program, so changing this field at run time would change what every
     * caller of that constant creates.
     */
    private Class<? extends IIcode> icodeClass;
    
    /**
     * Default constructor.
     * 
     * @param icodeClass
     *            IICode to create associated to type
     */
    private EICodeTypes(Class<? extends IIcode> icodeClass) {
        // The bounded wildcard on the parameter makes the compiler reject any class that does not
        // implement IIcode, so getIICode needs no cast.
        this.icodeClass = icodeClass;
    }
    
    /**
     * Return a new IICode instance associated to enum tag value of this enum.
     * 
     * @return IICode instance
     */
    public IIcode getIICode() throws InstantiationException, IllegalAccessException {
        // A new object is created on every call, so two callers never share an icode instance and
        // may mutate theirs freely. Class.newInstance calls the no-argument constructor. An
        // abstract class, an interface or a class without a nullary constructor gives
        // InstantiationException, and a constructor not accessible from here gives
        // IllegalAccessException. Any exception the constructor itself throws passes through
        // unwrapped, including checked ones not declared on this method. A failing static
        // initializer surfaces as ExceptionInInitializerError.
        return this.icodeClass.newInstance();
    }
}
