/*
 * Maps each intermediate-code operation type to a newly constructed x86_32 machine-code element,
 * drawing on the arithmetic, bit manipulation, common, compare, convert, load/store, logical,
 * math, OS call, register copy and stack operation packages imported below. The factory keeps no
 * state: createMCode is a single switch in which 98 enum constants each construct their own
 * element, and every successful call returns a fresh object. Any constant without a case ends in
 * InternalCompilerBackendException rather than a null result, so a new ICode type can only be used
 * on this backend once a case for it is added here.
 */
package com.dravera.ssp.compiler.backend.model.mcode.backends.x86_32;

import com.dravera.ssp.compiler.backend.interfaces.IMCode;
import com.dravera.ssp.compiler.backend.model.mcode.AMCode;
import com.dravera.ssp.compiler.backend.model.mcode.IMCodeFactory;
import com.dravera.ssp.compiler.backend.model.mcode.backends.x86_32.arithmetic.MCodeAdd;
import com.dravera.ssp.compiler.backend.model.mcode.backends.x86_32.arithmetic.MCodeDiv;
import com.dravera.ssp.compiler.backend.model.mcode.backends.x86_32.arithmetic.MCodeMod;
import com.dravera.ssp.compiler.backend.model.mcode.backends.x86_32.arithmetic.MCodeMul;
import com.dravera.ssp.compiler.backend.model.mcode.backends.x86_32.arithmetic.MCodeNeg;
import com.dravera.ssp.compiler.backend.model.mcode.backends.x86_32.arithmetic.MCodeSub;
import com.dravera.ssp.compiler.backend.model.mcode.backends.x86_32.bitManipulation.MCodeRol;
import com.dravera.ssp.compiler.backend.model.mcode.backends.x86_32.bitManipulation.MCodeRor;
import com.dravera.ssp.compiler.backend.model.mcode.backends.x86_32.bitManipulation.MCodeSl;
import com.dravera.ssp.compiler.backend.model.mcode.backends.x86_32.bitManipulation.MCodeSr;
import com.dravera.ssp.compiler.backend.model.mcode.backends.x86_32.common.MCodeCal;
import com.dravera.ssp.compiler.backend.model.mcode.backends.x86_32.common.MCodeCalRuntimeError;
import com.dravera.ssp.compiler.backend.model.mcode.backends.x86_32.common.MCodeCheckVariableRange;
import com.dravera.ssp.compiler.backend.model.mcode.backends.x86_32.common.MCodeEntry;
import com.dravera.ssp.compiler.backend.model.mcode.backends.x86_32.common.MCodeExit;
import com.dravera.ssp.compiler.backend.model.mcode.backends.x86_32.common.MCodeInitPou;
import com.dravera.ssp.compiler.backend.model.mcode.backends.x86_32.common.MCodeJmp;
import com.dravera.ssp.compiler.backend.model.mcode.backends.x86_32.common.MCodeJmpC;
import com.dravera.ssp.compiler.backend.model.mcode.backends.x86_32.common.MCodeJmpCN;
import com.dravera.ssp.compiler.backend.model.mcode.backends.x86_32.common.MCodeLabel;
import com.dravera.ssp.compiler.backend.model.mcode.backends.x86_32.common.MCodeMathFunctionErrorCheck;
import com.dravera.ssp.compiler.backend.model.mcode.backends.x86_32.compare.MCodeEq;
import com.dravera.ssp.compiler.backend.model.mcode.backends.x86_32.compare.MCodeGe;
import com.dravera.ssp.compiler.backend.model.mcode.backends.x86_32.compare.MCodeGt;
import com.dravera.ssp.compiler.backend.model.mcode.backends.x86_32.compare.MCodeLe;
import com.dravera.ssp.compiler.backend.model.mcode.backends.x86_32.compare.MCodeLt;
import com.dravera.ssp.compiler.backend.model.mcode.backends.x86_32.compare.MCodeNe;
import com.dravera.ssp.compiler.backend.model.mcode.backends.x86_32.convert.MCodeConv16To8;
import com.dravera.ssp.compiler.backend.model.mcode.backends.x86_32.convert.MCodeConv32To16;
import com.dravera.ssp.compiler.backend.model.mcode.backends.x86_32.convert.MCodeConv32To8;
import com.dravera.ssp.compiler.backend.model.mcode.backends.x86_32.convert.MCodeConv64To16;
import com.dravera.ssp.compiler.backend.model.mcode.backends.x86_32.convert.MCodeConv64To32;
import com.dravera.ssp.compiler.backend.model.mcode.backends.x86_32.convert.MCodeConv64To8;
import com.dravera.ssp.compiler.backend.model.mcode.backends.x86_32.convert.MCodeConvLRealToNum;
import com.dravera.ssp.compiler.backend.model.mcode.backends.x86_32.convert.MCodeConvLRealToReal;
import com.dravera.ssp.compiler.backend.model.mcode.backends.x86_32.convert.MCodeConvRealToLReal;
import com.dravera.ssp.compiler.backend.model.mcode.backends.x86_32.convert.MCodeConvRealToNum;
import com.dravera.ssp.compiler.backend.model.mcode.backends.x86_32.convert.MCodeConvS16To32;
import com.dravera.ssp.compiler.backend.model.mcode.backends.x86_32.convert.MCodeConvS16To64;
import com.dravera.ssp.compiler.backend.model.mcode.backends.x86_32.convert.MCodeConvS32To64;
import com.dravera.ssp.compiler.backend.model.mcode.backends.x86_32.convert.MCodeConvS8To16;
import com.dravera.ssp.compiler.backend.model.mcode.backends.x86_32.convert.MCodeConvS8To32;
import com.dravera.ssp.compiler.backend.model.mcode.backends.x86_32.convert.MCodeConvS8To64;
import com.dravera.ssp.compiler.backend.model.mcode.backends.x86_32.convert.MCodeConvToBool;
import com.dravera.ssp.compiler.backend.model.mcode.backends.x86_32.convert.MCodeConvToLReal;
import com.dravera.ssp.compiler.backend.model.mcode.backends.x86_32.convert.MCodeConvToReal;
import com.dravera.ssp.compiler.backend.model.mcode.backends.x86_32.convert.MCodeConvTruncRealTo32;
import com.dravera.ssp.compiler.backend.model.mcode.backends.x86_32.convert.MCodeConvU16To32;
import com.dravera.ssp.compiler.backend.model.mcode.backends.x86_32.convert.MCodeConvU16To64;
import com.dravera.ssp.compiler.backend.model.mcode.backends.x86_32.convert.MCodeConvU32To64;
import com.dravera.ssp.compiler.backend.model.mcode.backends.x86_32.convert.MCodeConvU8To16;
import com.dravera.ssp.compiler.backend.model.mcode.backends.x86_32.convert.MCodeConvU8To32;
import com.dravera.ssp.compiler.backend.model.mcode.backends.x86_32.convert.MCodeConvU8To64;
import com.dravera.ssp.compiler.backend.model.mcode.backends.x86_32.loadAndStore.MCodeAddOffsetToAddress;
import com.dravera.ssp.compiler.backend.model.mcode.backends.x86_32.loadAndStore.MCodeComputeAndAddConstantOffset;
import com.dravera.ssp.compiler.backend.model.mcode.backends.x86_32.loadAndStore.MCodeComputeAndAddOffset;
import com.dravera.ssp.compiler.backend.model.mcode.backends.x86_32.loadAndStore.MCodeDerefFB;
import com.dravera.ssp.compiler.backend.model.mcode.backends.x86_32.loadAndStore.MCodeLdConst;
import com.dravera.ssp.compiler.backend.model.mcode.backends.x86_32.loadAndStore.MCodeLdConstToAccu;
import com.dravera.ssp.compiler.backend.model.mcode.backends.x86_32.loadAndStore.MCodeLdSizeOfType;
import com.dravera.ssp.compiler.backend.model.mcode.backends.x86_32.loadAndStore.MCodeLoadAddressWithOffset;
import com.dravera.ssp.compiler.backend.model.mcode.backends.x86_32.loadAndStore.MCodeLoadRegisterIndirect;
import com.dravera.ssp.compiler.backend.model.mcode.backends.x86_32.loadAndStore.MCodeReadMemoryToRegister;
import com.dravera.ssp.compiler.backend.model.mcode.backends.x86_32.loadAndStore.MCodeRefMask;
import com.dravera.ssp.compiler.backend.model.mcode.backends.x86_32.loadAndStore.MCodeStoreMask;
import com.dravera.ssp.compiler.backend.model.mcode.backends.x86_32.loadAndStore.MCodeStoreRegisterIndirect;
import com.dravera.ssp.compiler.backend.model.mcode.backends.x86_32.loadAndStore.MCodeWriteMask;
import com.dravera.ssp.compiler.backend.model.mcode.backends.x86_32.loadAndStore.MCodeWriteRegisterToMemory;
import com.dravera.ssp.compiler.backend.model.mcode.backends.x86_32.logical.MCodeAnd;
import com.dravera.ssp.compiler.backend.model.mcode.backends.x86_32.logical.MCodeNot;
import com.dravera.ssp.compiler.backend.model.mcode.backends.x86_32.logical.MCodeOr;
import com.dravera.ssp.compiler.backend.model.mcode.backends.x86_32.logical.MCodeXor;
import com.dravera.ssp.compiler.backend.model.mcode.backends.x86_32.math.MCodeAbs;
import com.dravera.ssp.compiler.backend.model.mcode.backends.x86_32.oscal.MCodeOscal;
import com.dravera.ssp.compiler.backend.model.mcode.backends.x86_32.oscal.MCodeOscalAddConstParameter;
import com.dravera.ssp.compiler.backend.model.mcode.backends.x86_32.oscal.MCodeOscalAddRefParameter;
import com.dravera.ssp.compiler.backend.model.mcode.backends.x86_32.oscal.MCodeOscalAddValueParameter;
import com.dravera.ssp.compiler.backend.model.mcode.backends.x86_32.oscal.MCodeOscalSaveRegisters;
import com.dravera.ssp.compiler.backend.model.mcode.backends.x86_32.regcopy.MCodeCopyAccuToTemp;
import com.dravera.ssp.compiler.backend.model.mcode.backends.x86_32.regcopy.MCodeCopyAddressToTemp;
import com.dravera.ssp.compiler.backend.model.mcode.backends.x86_32.regcopy.MCodeCopyTempToAccu;
import com.dravera.ssp.compiler.backend.model.mcode.backends.x86_32.regcopy.MCodeCopyTempToAddress;
import com.dravera.ssp.compiler.backend.model.mcode.backends.x86_32.regcopy.MCodeCopyTempToIndex;
import com.dravera.ssp.compiler.backend.model.mcode.backends.x86_32.stackops.MCodePeekAccu;
import com.dravera.ssp.compiler.backend.model.mcode.backends.x86_32.stackops.MCodePeekAddress;
import com.dravera.ssp.compiler.backend.model.mcode.backends.x86_32.stackops.MCodePeekComplexType;
import com.dravera.ssp.compiler.backend.model.mcode.backends.x86_32.stackops.MCodePeekIndex;
import com.dravera.ssp.compiler.backend.model.mcode.backends.x86_32.stackops.MCodePeekTemp;
import com.dravera.ssp.compiler.backend.model.mcode.backends.x86_32.stackops.MCodePopAccu;
import com.dravera.ssp.compiler.backend.model.mcode.backends.x86_32.stackops.MCodePopAddress;
import com.dravera.ssp.compiler.backend.model.mcode.backends.x86_32.stackops.MCodePopComplexType;
import com.dravera.ssp.compiler.backend.model.mcode.backends.x86_32.stackops.MCodePopIndex;
import com.dravera.ssp.compiler.backend.model.mcode.backends.x86_32.stackops.MCodePopTemp;
import com.dravera.ssp.compiler.backend.model.mcode.backends.x86_32.stackops.MCodePushAccu;
import com.dravera.ssp.compiler.backend.model.mcode.backends.x86_32.stackops.MCodePushAddress;
import com.dravera.ssp.compiler.backend.model.mcode.backends.x86_32.stackops.MCodePushComplexType;
import com.dravera.ssp.compiler.backend.model.mcode.backends.x86_32.stackops.MCodePushIndex;
import com.dravera.ssp.compiler.backend.model.mcode.backends.x86_32.stackops.MCodePushTemp;
import com.dravera.ssp.compiler.common.errors.InternalCompilerBackendException;
import com.dravera.ssp.compiler.common.model.icode.EICodeTypes;

/**
 * Create m code elements for specific x86_32 architecture
 *
 */
public class MCodeFactory implements IMCodeFactory {

    /**
     * Each call constructs a new element, so two calls with the same type never share an instance.
     * The element is returned through the IMCode interface, which compiles only because AMCode is
     * assignable to IMCode.
     */
    @Override
    public final IMCode createMCode(EICodeTypes eICodeType) throws InternalCompilerBackendException {
        // Starts as null but cannot leave the method that way: each case below assigns a new
        // instance, and the default branch throws before the return is reached.
        AMCode mCode = null;

        // Switching on a null eICodeType throws NullPointerException before any case runs, so that
        // input never reaches the backend exception in the default branch. Cases are kept in
        // alphabetical order of the constant names, which is why related operations such as ADD
        // and SUB sit far apart.
        switch (eICodeType) {
            // ABS_VALUE is the only constant mapped to the math package; the constant and class
            // names differ here, so MCodeAbs is found under ABS_VALUE, not ABS.
            case ABS_VALUE:
                mCode = new MCodeAbs();
                break;
            // Arithmetic group: ADD, SUB, MUL, DIV, MOD and NEG each build their own class from
            // the arithmetic package.
            case ADD:
                mCode = new MCodeAdd();
                break;
            // Despite its ADD prefix this is not arithmetic: the element comes from the load/store
            // package, alongside the other address and offset operations.
            case ADD_OFFSET_TO_ADDRESS:
                mCode = new MCodeAddOffsetToAddress();
                break;
            // Logical group: AND, OR, XOR and NOT map to the logical package.
            case AND:
                mCode = new MCodeAnd();
                break;
            // CAL and CAL_RUNTIME_ERROR are separate types with separate classes from the common
            // package, so the CAL case never yields the runtime-error element.
            case CAL:
                mCode = new MCodeCal();
                break;
            case CAL_RUNTIME_ERROR:
                mCode = new MCodeCalRuntimeError();
                break;
            // Range checking is built from the common package, not from the compare group further
            // down.
            case CHECK_VARIABLE_RANGE:
                mCode = new MCodeCheckVariableRange();
                break;
            // The constant-offset and general offset computations are two distinct load/store
            // classes; the choice between them is made wherever the ICode type is picked, since
            // the factory receives nothing but the type.
            case COMPUTE_AND_ADD_CONSTANT_OFFSET:
                mCode = new MCodeComputeAndAddConstantOffset();
                break;
            case COMPUTE_AND_ADD_OFFSET:
                mCode = new MCodeComputeAndAddOffset();
                break;
            // Narrowing conversions: six cases from 16, 32 or 64 bits down to a smaller width.
            // Unlike the widening cases they have no separate signed and unsigned variants.
            case CONV_16_TO_8:
                mCode = new MCodeConv16To8();
                break;
            case CONV_32_TO_16:
                mCode = new MCodeConv32To16();
                break;
            case CONV_32_TO_8:
                mCode = new MCodeConv32To8();
                break;
            case CONV_64_TO_16:
                mCode = new MCodeConv64To16();
                break;
            case CONV_64_TO_32:
                mCode = new MCodeConv64To32();
                break;
            case CONV_64_TO_8:
                mCode = new MCodeConv64To8();
                break;
            // Conversions between REAL and LREAL, one class for each direction.
            case CONV_LREAL_TO_REAL:
                mCode = new MCodeConvLRealToReal();
                break;
            case CONV_REAL_TO_LREAL:
                mCode = new MCodeConvRealToLReal();
                break;
            // Signed widenings: one class per source and target width, six in all. The matching
            // unsigned U cases follow after CONV_TRUNC_REAL_TO_32, and the factory chooses between
            // signed and unsigned only by which constant it is given.
            case CONV_S_16_TO_32:
                mCode = new MCodeConvS16To32();
                break;
            case CONV_S_16_TO_64:
                mCode = new MCodeConvS16To64();
                break;
            case CONV_S_32_TO_64:
                mCode = new MCodeConvS32To64();
                break;
            case CONV_S_8_TO_16:
                mCode = new MCodeConvS8To16();
                break;
            case CONV_S_8_TO_32:
                mCode = new MCodeConvS8To32();
                break;
            case CONV_S_8_TO_64:
                mCode = new MCodeConvS8To64();
                break;
            // These three constants name only a target type, BOOL, LREAL or REAL; createMCode
            // receives no source type, so nothing in this switch tells sources apart.
            case CONV_TO_BOOL:
                mCode = new MCodeConvToBool();
                break;
            case CONV_TO_LREAL:
                mCode = new MCodeConvToLReal();
                break;
            case CONV_TO_REAL:
                mCode = new MCodeConvToReal();
                break;
            // The only conversion here with TRUNC in its name, going from REAL to a 32-bit value.
            case CONV_TRUNC_REAL_TO_32:
                mCode = new MCodeConvTruncRealTo32();
                break;
            // Unsigned widenings, mirroring the six signed cases above width for width.
            case CONV_U_16_TO_32:
                mCode = new MCodeConvU16To32();
                break;
            case CONV_U_16_TO_64:
                mCode = new MCodeConvU16To64();
                break;
            case CONV_U_32_TO_64:
                mCode = new MCodeConvU32To64();
                break;
            case CONV_U_8_TO_16:
                mCode = new MCodeConvU8To16();
                break;
            case CONV_U_8_TO_32:
                mCode = new MCodeConvU8To32();
                break;
            case CONV_U_8_TO_64:
                mCode = new MCodeConvU8To64();
                break;
            // Register-copy group: only these five directions have elements. Each one involves
            // temp, paired with accu, address or index, and index appears only as a target.
            case COPY_ACCU_TO_TEMP:
                mCode = new MCodeCopyAccuToTemp();
                break;
            case COPY_ADDRESS_TO_TEMP:
                mCode = new MCodeCopyAddressToTemp();
                break;
            case COPY_TEMP_TO_ACCU:
                mCode = new MCodeCopyTempToAccu();
                break;
            case COPY_TEMP_TO_ADDRESS:
                mCode = new MCodeCopyTempToAddress();
                break;
            case COPY_TEMP_TO_INDEX:
                mCode = new MCodeCopyTempToIndex();
                break;
            // DEREF_FB builds an element from the load/store package.
            case DEREF_FB:
                mCode = new MCodeDerefFB();
                break;
            case DIV:
                mCode = new MCodeDiv();
                break;
            // ENTRY and EXIT, like INITPOU, LABEL and the jumps, come from the common package.
            case ENTRY:
                mCode = new MCodeEntry();
                break;
            // Compare group: EQ, NE, LT, LE, GT and GE each map to their own compare-package
            // class.
            case EQ:
                mCode = new MCodeEq();
                break;
            case EXIT:
                mCode = new MCodeExit();
                break;
            case GE:
                mCode = new MCodeGe();
                break;
            case GT:
                mCode = new MCodeGt();
                break;
            case INITPOU:
                mCode = new MCodeInitPou();
                break;
            // JMP, JMPC and JMPCN are three separate classes; LABEL just below also comes from the
            // common package.
            case JMP:
                mCode = new MCodeJmp();
                break;
            case JMPC:
                mCode = new MCodeJmpC();
                break;
            case JMPCN:
                mCode = new MCodeJmpCN();
                break;
            case LABEL:
                mCode = new MCodeLabel();
                break;
            // Two distinct load/store classes for loading a constant; which one is built is fixed
            // entirely by the constant passed in.
            case LD_CONST:
                mCode = new MCodeLdConst();
                break;
            case LD_CONST_TO_ACCU:
                mCode = new MCodeLdConstToAccu();
                break;
            case LD_SIZE_OF_TYPE:
                mCode = new MCodeLdSizeOfType();
                break;
            case LE:
                mCode = new MCodeLe();
                break;
            // LOAD_REGISTER_INDIRECT pairs by name with STORE_REGISTER_INDIRECT further down; both
            // are load/store classes.
            case LOAD_ADDRESS_WITH_OFFSET:
                mCode = new MCodeLoadAddressWithOffset();
                break;
            case LOAD_REGISTER_INDIRECT:
                mCode = new MCodeLoadRegisterIndirect();
                break;
            // LREAL_TO_NUM lacks the CONV_ prefix yet builds the convert-package class
            // MCodeConvLRealToNum; REAL_TO_NUM further down does the same for MCodeConvRealToNum.
            case LREAL_TO_NUM:
                mCode = new MCodeConvLRealToNum();
                break;
            case LT:
                mCode = new MCodeLt();
                break;
            // The math-function error check comes from the common package, not from math, where
            // only MCodeAbs is taken from.
            case MATH_FUNC_ERROR_CHECK:
                mCode = new MCodeMathFunctionErrorCheck();
                break;
            case MOD:
                mCode = new MCodeMod();
                break;
            case MUL:
                mCode = new MCodeMul();
                break;
            case NE:
                mCode = new MCodeNe();
                break;
            // NEG takes one operand by name, yet it is built through the same no-argument
            // constructor as the two-operand arithmetic elements.
            case NEG:
                mCode = new MCodeNeg();
                break;
            case NOT:
                mCode = new MCodeNot();
                break;
            case OR:
                mCode = new MCodeOr();
                break;
            // OS call group: OSCAL plus four helpers for constant, reference and value parameters
            // and for saving registers, all from the oscal package.
            case OSCAL:
                mCode = new MCodeOscal();
                break;
            case OSCAL_ADD_CONST_PARAMETER:
                mCode = new MCodeOscalAddConstParameter();
                break;
            case OSCAL_ADD_REF_PARAMETER:
                mCode = new MCodeOscalAddRefParameter();
                break;
            case OSCAL_ADD_VALUE_PARAMETER:
                mCode = new MCodeOscalAddValueParameter();
                break;
            case OSCAL_SAVE_REGISTERS:
                mCode = new MCodeOscalSaveRegisters();
                break;
            // Stack group: PEEK, POP and PUSH each cover the same five kinds, accu, address,
            // complex type, index and temp, giving fifteen cases spread alphabetically.
            case PEEK_ACCU:
                mCode = new MCodePeekAccu();
                break;
            case PEEK_ADDRESS:
                mCode = new MCodePeekAddress();
                break;
            case PEEK_COMPLEX_TYPE:
                mCode = new MCodePeekComplexType();
                break;
            case PEEK_INDEX:
                mCode = new MCodePeekIndex();
                break;
            case PEEK_TEMP:
                mCode = new MCodePeekTemp();
                break;
            case POP_ACCU:
                mCode = new MCodePopAccu();
                break;
            case POP_ADDRESS:
                mCode = new MCodePopAddress();
                break;
            case POP_COMPLEX_TYPE:
                mCode = new MCodePopComplexType();
                break;
            case POP_INDEX:
                mCode = new MCodePopIndex();
                break;
            case POP_TEMP:
                mCode = new MCodePopTemp();
                break;
            case PUSH_ACCU:
                mCode = new MCodePushAccu();
                break;
            case PUSH_ADDRESS:
                mCode = new MCodePushAddress();
                break;
            case PUSH_COMPLEX_TYPE:
                mCode = new MCodePushComplexType();
                break;
            case PUSH_INDEX:
                mCode = new MCodePushIndex();
                break;
            case PUSH_TEMP:
                mCode = new MCodePushTemp();
                break;
            // READ_MEMORY_TO_REGISTER and WRITE_REGISTER_TO_MEMORY are opposite directions by
            // name, both built from load/store classes.
            case READ_MEMORY_TO_REGISTER:
                mCode = new MCodeReadMemoryToRegister();
                break;
            case REAL_TO_NUM:
                mCode = new MCodeConvRealToNum();
                break;
            // REF_MASK, STORE_MASK and WRITE_MASK are three separate load/store mask elements.
            case REF_MASK:
                mCode = new MCodeRefMask();
                break;
            // Bit manipulation group: ROL, ROR, SL and SR.
            case ROL:
                mCode = new MCodeRol();
                break;
            case ROR:
                mCode = new MCodeRor();
                break;
            case SL:
                mCode = new MCodeSl();
                break;
            case SR:
                mCode = new MCodeSr();
                break;
            case STORE_MASK:
                mCode = new MCodeStoreMask();
                break;
            case STORE_REGISTER_INDIRECT:
                mCode = new MCodeStoreRegisterIndirect();
                break;
            case SUB:
                mCode = new MCodeSub();
                break;
            case WRITE_MASK:
                mCode = new MCodeWriteMask();
                break;
            case WRITE_REGISTER_TO_MEMORY:
                mCode = new MCodeWriteRegisterToMemory();
                break;
            case XOR:
                mCode = new MCodeXor();
                break;
            // Reached by any enum constant not listed above. The message is fixed text and does
            // not include eICodeType, so it alone does not say which type had no case.
            default:
                throw new InternalCompilerBackendException("No Implementation for this ICode!");
        }
        // At this point mCode is always a newly constructed, non-null element.
        return mCode;
    }

}
