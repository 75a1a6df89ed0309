/*
 * Turns one intermediate-code operation kind into a new machine-code object for the ppc backend.
 * createMCode switches on an EICodeTypes value and instantiates the matching AMCode subclass from
 * the backend's sub-packages (arithmetic, bit manipulation, comparison, conversion, load/store,
 * logical, math, oscal, register copy and stack operations). The class has no fields, so calls
 * share no state and may come in any order, and each call yields a distinct object. An enum value
 * without a case here ends in an InternalCompilerBackendException, so the cases listed define
 * which operations this backend can handle.
 */
package com.dravera.ssp.compiler.backend.model.mcode.backends.ppc;

import com.dravera.ssp.compiler.backend.interfaces.IMCode;
import com.dravera.ssp.compiler.backend.model.mcode.AMCode;
import com.dravera.ssp.compiler.backend.model.mcode.IMCodeFactory;
import com.dravera.ssp.compiler.backend.model.mcode.backends.ppc.arithmetic.MCodeAdd;
import com.dravera.ssp.compiler.backend.model.mcode.backends.ppc.arithmetic.MCodeDiv;
import com.dravera.ssp.compiler.backend.model.mcode.backends.ppc.arithmetic.MCodeMod;
import com.dravera.ssp.compiler.backend.model.mcode.backends.ppc.arithmetic.MCodeMul;
import com.dravera.ssp.compiler.backend.model.mcode.backends.ppc.arithmetic.MCodeNeg;
import com.dravera.ssp.compiler.backend.model.mcode.backends.ppc.arithmetic.MCodeSub;
import com.dravera.ssp.compiler.backend.model.mcode.backends.ppc.bitManipulation.MCodeRol;
import com.dravera.ssp.compiler.backend.model.mcode.backends.ppc.bitManipulation.MCodeRor;
import com.dravera.ssp.compiler.backend.model.mcode.backends.ppc.bitManipulation.MCodeSl;
import com.dravera.ssp.compiler.backend.model.mcode.backends.ppc.bitManipulation.MCodeSr;
import com.dravera.ssp.compiler.backend.model.mcode.backends.ppc.common.MCodeCal;
import com.dravera.ssp.compiler.backend.model.mcode.backends.ppc.common.MCodeCalRuntimeError;
import com.dravera.ssp.compiler.backend.model.mcode.backends.ppc.common.MCodeCheckVariableRange;
import com.dravera.ssp.compiler.backend.model.mcode.backends.ppc.common.MCodeEntry;
import com.dravera.ssp.compiler.backend.model.mcode.backends.ppc.common.MCodeExit;
import com.dravera.ssp.compiler.backend.model.mcode.backends.ppc.common.MCodeInitPou;
import com.dravera.ssp.compiler.backend.model.mcode.backends.ppc.common.MCodeJmp;
import com.dravera.ssp.compiler.backend.model.mcode.backends.ppc.common.MCodeJmpC;
import com.dravera.ssp.compiler.backend.model.mcode.backends.ppc.common.MCodeJmpCN;
import com.dravera.ssp.compiler.backend.model.mcode.backends.ppc.common.MCodeLabel;
import com.dravera.ssp.compiler.backend.model.mcode.backends.ppc.common.MCodeMathFunctionErrorCheck;
import com.dravera.ssp.compiler.backend.model.mcode.backends.ppc.compare.MCodeEq;
import com.dravera.ssp.compiler.backend.model.mcode.backends.ppc.compare.MCodeGe;
import com.dravera.ssp.compiler.backend.model.mcode.backends.ppc.compare.MCodeGt;
import com.dravera.ssp.compiler.backend.model.mcode.backends.ppc.compare.MCodeLe;
import com.dravera.ssp.compiler.backend.model.mcode.backends.ppc.compare.MCodeLt;
import com.dravera.ssp.compiler.backend.model.mcode.backends.ppc.compare.MCodeNe;
import com.dravera.ssp.compiler.backend.model.mcode.backends.ppc.convert.MCodeConv16To8;
import com.dravera.ssp.compiler.backend.model.mcode.backends.ppc.convert.MCodeConv32To16;
import com.dravera.ssp.compiler.backend.model.mcode.backends.ppc.convert.MCodeConv32To8;
import com.dravera.ssp.compiler.backend.model.mcode.backends.ppc.convert.MCodeConv64To16;
import com.dravera.ssp.compiler.backend.model.mcode.backends.ppc.convert.MCodeConv64To32;
import com.dravera.ssp.compiler.backend.model.mcode.backends.ppc.convert.MCodeConv64To8;
import com.dravera.ssp.compiler.backend.model.mcode.backends.ppc.convert.MCodeConvLRealToNum;
import com.dravera.ssp.compiler.backend.model.mcode.backends.ppc.convert.MCodeConvLRealToReal;
import com.dravera.ssp.compiler.backend.model.mcode.backends.ppc.convert.MCodeConvRealToLReal;
import com.dravera.ssp.compiler.backend.model.mcode.backends.ppc.convert.MCodeConvRealToNum;
import com.dravera.ssp.compiler.backend.model.mcode.backends.ppc.convert.MCodeConvS16To32;
import com.dravera.ssp.compiler.backend.model.mcode.backends.ppc.convert.MCodeConvS16To64;
import com.dravera.ssp.compiler.backend.model.mcode.backends.ppc.convert.MCodeConvS32To64;
import com.dravera.ssp.compiler.backend.model.mcode.backends.ppc.convert.MCodeConvS8To16;
import com.dravera.ssp.compiler.backend.model.mcode.backends.ppc.convert.MCodeConvS8To32;
import com.dravera.ssp.compiler.backend.model.mcode.backends.ppc.convert.MCodeConvS8To64;
import com.dravera.ssp.compiler.backend.model.mcode.backends.ppc.convert.MCodeConvToBool;
import com.dravera.ssp.compiler.backend.model.mcode.backends.ppc.convert.MCodeConvToLReal;
import com.dravera.ssp.compiler.backend.model.mcode.backends.ppc.convert.MCodeConvToReal;
import com.dravera.ssp.compiler.backend.model.mcode.backends.ppc.convert.MCodeConvTruncRealTo32;
import com.dravera.ssp.compiler.backend.model.mcode.backends.ppc.convert.MCodeConvU16To32;
import com.dravera.ssp.compiler.backend.model.mcode.backends.ppc.convert.MCodeConvU16To64;
import com.dravera.ssp.compiler.backend.model.mcode.backends.ppc.convert.MCodeConvU32To64;
import com.dravera.ssp.compiler.backend.model.mcode.backends.ppc.convert.MCodeConvU8To16;
import com.dravera.ssp.compiler.backend.model.mcode.backends.ppc.convert.MCodeConvU8To32;
import com.dravera.ssp.compiler.backend.model.mcode.backends.ppc.convert.MCodeConvU8To64;
import com.dravera.ssp.compiler.backend.model.mcode.backends.ppc.loadAndStore.MCodeAddOffsetToAddress;
import com.dravera.ssp.compiler.backend.model.mcode.backends.ppc.loadAndStore.MCodeComputeAndAddConstantOffset;
import com.dravera.ssp.compiler.backend.model.mcode.backends.ppc.loadAndStore.MCodeComputeAndAddOffset;
import com.dravera.ssp.compiler.backend.model.mcode.backends.ppc.loadAndStore.MCodeDerefFB;
import com.dravera.ssp.compiler.backend.model.mcode.backends.ppc.loadAndStore.MCodeLdConst;
import com.dravera.ssp.compiler.backend.model.mcode.backends.ppc.loadAndStore.MCodeLdConstToAccu;
import com.dravera.ssp.compiler.backend.model.mcode.backends.ppc.loadAndStore.MCodeLdSizeOfType;
import com.dravera.ssp.compiler.backend.model.mcode.backends.ppc.loadAndStore.MCodeLoadAddressWithOffset;
import com.dravera.ssp.compiler.backend.model.mcode.backends.ppc.loadAndStore.MCodeLoadRegisterIndirect;
import com.dravera.ssp.compiler.backend.model.mcode.backends.ppc.loadAndStore.MCodeReadMemoryToRegister;
import com.dravera.ssp.compiler.backend.model.mcode.backends.ppc.loadAndStore.MCodeRefMask;
import com.dravera.ssp.compiler.backend.model.mcode.backends.ppc.loadAndStore.MCodeStoreMask;
import com.dravera.ssp.compiler.backend.model.mcode.backends.ppc.loadAndStore.MCodeStoreRegisterIndirect;
import com.dravera.ssp.compiler.backend.model.mcode.backends.ppc.loadAndStore.MCodeWriteMask;
import com.dravera.ssp.compiler.backend.model.mcode.backends.ppc.loadAndStore.MCodeWriteRegisterToMemory;
import com.dravera.ssp.compiler.backend.model.mcode.backends.ppc.logical.MCodeAnd;
import com.dravera.ssp.compiler.backend.model.mcode.backends.ppc.logical.MCodeNot;
import com.dravera.ssp.compiler.backend.model.mcode.backends.ppc.logical.MCodeOr;
import com.dravera.ssp.compiler.backend.model.mcode.backends.ppc.logical.MCodeXor;
import com.dravera.ssp.compiler.backend.model.mcode.backends.ppc.math.MCodeAbs;
import com.dravera.ssp.compiler.backend.model.mcode.backends.ppc.oscal.MCodeOscal;
import com.dravera.ssp.compiler.backend.model.mcode.backends.ppc.oscal.MCodeOscalAddConstParameter;
import com.dravera.ssp.compiler.backend.model.mcode.backends.ppc.oscal.MCodeOscalAddRefParameter;
import com.dravera.ssp.compiler.backend.model.mcode.backends.ppc.oscal.MCodeOscalAddValueParameter;
import com.dravera.ssp.compiler.backend.model.mcode.backends.ppc.oscal.MCodeOscalSaveRegisters;
import com.dravera.ssp.compiler.backend.model.mcode.backends.ppc.regcopy.MCodeCopyAccuToTemp;
import com.dravera.ssp.compiler.backend.model.mcode.backends.ppc.regcopy.MCodeCopyAddressToTemp;
import com.dravera.ssp.compiler.backend.model.mcode.backends.ppc.regcopy.MCodeCopyTempToAccu;
import com.dravera.ssp.compiler.backend.model.mcode.backends.ppc.regcopy.MCodeCopyTempToAddress;
import com.dravera.ssp.compiler.backend.model.mcode.backends.ppc.regcopy.MCodeCopyTempToIndex;
import com.dravera.ssp.compiler.backend.model.mcode.backends.ppc.stackops.MCodePeekAccu;
import com.dravera.ssp.compiler.backend.model.mcode.backends.ppc.stackops.MCodePeekAddress;
import com.dravera.ssp.compiler.backend.model.mcode.backends.ppc.stackops.MCodePeekComplexType;
import com.dravera.ssp.compiler.backend.model.mcode.backends.ppc.stackops.MCodePeekIndex;
import com.dravera.ssp.compiler.backend.model.mcode.backends.ppc.stackops.MCodePeekTemp;
import com.dravera.ssp.compiler.backend.model.mcode.backends.ppc.stackops.MCodePopAccu;
import com.dravera.ssp.compiler.backend.model.mcode.backends.ppc.stackops.MCodePopAddress;
import com.dravera.ssp.compiler.backend.model.mcode.backends.ppc.stackops.MCodePopComplexType;
import com.dravera.ssp.compiler.backend.model.mcode.backends.ppc.stackops.MCodePopIndex;
import com.dravera.ssp.compiler.backend.model.mcode.backends.ppc.stackops.MCodePopTemp;
import com.dravera.ssp.compiler.backend.model.mcode.backends.ppc.stackops.MCodePushAccu;
import com.dravera.ssp.compiler.backend.model.mcode.backends.ppc.stackops.MCodePushAddress;
import com.dravera.ssp.compiler.backend.model.mcode.backends.ppc.stackops.MCodePushComplexType;
import com.dravera.ssp.compiler.backend.model.mcode.backends.ppc.stackops.MCodePushIndex;
import com.dravera.ssp.compiler.backend.model.mcode.backends.ppc.stackops.MCodePushTemp;
import com.dravera.ssp.compiler.common.errors.InternalCompilerBackendException;
import com.dravera.ssp.compiler.common.model.icode.EICodeTypes;

/**
 * Stateless implementation of IMCodeFactory; since it keeps no fields, one instance can be reused
 * for any number of conversions without reset or setup.
 */
public class MCodeFactory
  implements IMCodeFactory
{
  /**
   * Declared final so a subclass cannot override it to add or redirect cases; extending the
   * backend's coverage means editing this switch directly. A null argument fails with a
   * NullPointerException when the switch evaluates it, before any case or the default is reached,
   * because a switch on an enum reads the constant from the reference.
   */
  @Override
  public final IMCode createMCode(EICodeTypes iCode)
          throws InternalCompilerBackendException {
    // Typed as AMCode rather than IMCode so every case must construct an AMCode subclass; the
    // return statement then relies on AMCode being assignable to IMCode. The null start value
    // never escapes, because each case assigns it and the default throws instead.
    AMCode mCode = null;

    // Each case both assigns and breaks; dropping a break would fall through into the next case,
    // which then replaces mCode with a different class, for example ADD falling into
    // ADD_OFFSET_TO_ADDRESS would return an MCodeAddOffsetToAddress. The textual order of cases
    // has no effect on which one is chosen.
    switch (iCode) {
      // Every case calls a no-argument constructor, so no operands or context are handed over
      // here; anything else the object needs must reach it after this method returns.
      case ABS_VALUE:
        mCode = new MCodeAbs();
        break;
      case ADD:
        mCode = new MCodeAdd();
        break;
      case ADD_OFFSET_TO_ADDRESS:
        mCode = new MCodeAddOffsetToAddress();
        break;
      case AND:
        mCode = new MCodeAnd();
        break;
      // CAL, CAL_RUNTIME_ERROR and CHECK_VARIABLE_RANGE come from the common sub-package, which
      // also provides the entry, exit, jump, label and error-check objects further down.
      case CAL:
        mCode = new MCodeCal();
        break;
      case CAL_RUNTIME_ERROR:
        mCode = new MCodeCalRuntimeError();
        break;
      case CHECK_VARIABLE_RANGE:
        mCode = new MCodeCheckVariableRange();
        break;
      case COMPUTE_AND_ADD_CONSTANT_OFFSET:
        mCode = new MCodeComputeAndAddConstantOffset();
        break;
      case COMPUTE_AND_ADD_OFFSET:
        mCode = new MCodeComputeAndAddOffset();
        break;
      // The conversion block maps to classes in the convert sub-package. The widening cases from
      // 8, 16 or 32 bits to a larger width exist twice, once with an S_ and once with a U_ prefix,
      // each to its own class, while the narrowing cases from 64, 32 or 16 bits down carry no such
      // prefix and have one class per width pair.
      case CONV_TO_REAL:
        mCode = new MCodeConvToReal();
        break;
      case CONV_TO_LREAL:
        mCode = new MCodeConvToLReal();
        break;
      // Widening pairs covered: 8 to 16, 8 to 32, 8 to 64, 16 to 32, 16 to 64 and 32 to 64, which
      // gives six S_ cases and six U_ cases; a new width needs both variants added along with
      // their imports.
      case CONV_S_8_TO_16:
        mCode = new MCodeConvS8To16();
        break;
      case CONV_S_8_TO_32:
        mCode = new MCodeConvS8To32();
        break;
      case CONV_S_8_TO_64:
        mCode = new MCodeConvS8To64();
        break;
      case CONV_S_16_TO_32:
        mCode = new MCodeConvS16To32();
        break;
      case CONV_S_16_TO_64:
        mCode = new MCodeConvS16To64();
        break;
      case CONV_S_32_TO_64:
        mCode = new MCodeConvS32To64();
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
      case CONV_U_16_TO_32:
        mCode = new MCodeConvU16To32();
        break;
      case CONV_U_16_TO_64:
        mCode = new MCodeConvU16To64();
        break;
      case CONV_U_32_TO_64:
        mCode = new MCodeConvU32To64();
        break;
      // Narrowing pairs covered: 32 to 16, 32 to 8, 16 to 8, 64 to 32, 64 to 16 and 64 to 8, six
      // cases in total.
      case CONV_32_TO_16:
        mCode = new MCodeConv32To16();
        break;
      case CONV_32_TO_8:
        mCode = new MCodeConv32To8();
        break;
      case CONV_16_TO_8:
        mCode = new MCodeConv16To8();
        break;
      case CONV_64_TO_32:
        mCode = new MCodeConv64To32();
        break;
      case CONV_64_TO_16:
        mCode = new MCodeConv64To16();
        break;
      case CONV_64_TO_8:
        mCode = new MCodeConv64To8();
        break;
      case CONV_REAL_TO_LREAL:
        mCode = new MCodeConvRealToLReal();
        break;
      case CONV_LREAL_TO_REAL:
        mCode = new MCodeConvLRealToReal();
        break;
      // These two enum constants lack the CONV_ prefix used by the neighbouring cases although
      // their classes are named MCodeConv..., so a search for CONV_ in the enum will not find
      // them.
      case LREAL_TO_NUM:
        mCode = new MCodeConvLRealToNum();
        break;
      case REAL_TO_NUM:
        mCode = new MCodeConvRealToNum();
        break;
      // Only a 32-bit target exists for the truncating real conversion in this switch; no case
      // maps a truncation to another width.
      case CONV_TRUNC_REAL_TO_32:
        mCode = new MCodeConvTruncRealTo32();
        break;
      case CONV_TO_BOOL:
        mCode = new MCodeConvToBool();
        break;
      // The register-copy cases go through temp in both directions for accu and address, but index
      // only appears as a destination, so no case copies index into temp.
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
      // DEREF_FB is placed alphabetically among the D cases, yet its class is imported from the
      // loadAndStore sub-package rather than from common.
      case DEREF_FB:
        mCode = new MCodeDerefFB();
        break;
      case DIV:
        mCode = new MCodeDiv();
        break;
      // ENTRY and EXIT pair with INITPOU further down; all three are built from the common
      // sub-package.
      case ENTRY:
        mCode = new MCodeEntry();
        break;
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
      // Three jump kinds map to three classes, JMP, JMPC and JMPCN, and LABEL follows so the jump
      // targets come from the same sub-package.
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
      // LD_CONST and LD_CONST_TO_ACCU are separate enum values with separate classes, so code that
      // emits one cannot rely on the other's object being created.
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
      case LOAD_ADDRESS_WITH_OFFSET:
        mCode = new MCodeLoadAddressWithOffset();
        break;
      case LOAD_REGISTER_INDIRECT:
        mCode = new MCodeLoadRegisterIndirect();
        break;
      case LT:
        mCode = new MCodeLt();
        break;
      // The enum name abbreviates what the class name spells out, MATH_FUNC_ERROR_CHECK against
      // MCodeMathFunctionErrorCheck; keep this in mind when matching one to the other.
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
      case NEG:
        mCode = new MCodeNeg();
        break;
      case NOT:
        mCode = new MCodeNot();
        break;
      case OR:
        mCode = new MCodeOr();
        break;
      // Five oscal cases, OSCAL plus its three parameter kinds (const, ref, value) and register
      // saving, each map to their own class in the oscal sub-package.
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
      // The PEEK_, POP_ and PUSH_ groups each cover the same five targets, ACCU, ADDRESS,
      // COMPLEX_TYPE, INDEX and TEMP, so adding a target to the stack operations means adding
      // three cases and three imports to keep the groups matched.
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
      // READ_MEMORY_TO_REGISTER and WRITE_REGISTER_TO_MEMORY are split across this switch by
      // alphabetical placement but both come from the loadAndStore sub-package, as do the three
      // mask cases REF_MASK, STORE_MASK and WRITE_MASK.
      case READ_MEMORY_TO_REGISTER:
        mCode = new MCodeReadMemoryToRegister();
        break;
      case REF_MASK:
        mCode = new MCodeRefMask();
        break;
      // The four bit-manipulation cases ROL, ROR, SL and SR map one to one to the classes in the
      // bitManipulation sub-package.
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
      // SUB closes the arithmetic set, which together with ADD, DIV, MOD, MUL and NEG gives six
      // cases for the six imported arithmetic classes.
      case SUB:
        mCode = new MCodeSub();
        break;
      case WRITE_MASK:
        mCode = new MCodeWriteMask();
        break;
      case WRITE_REGISTER_TO_MEMORY:
        mCode = new MCodeWriteRegisterToMemory();
        break;
      // XOR is the last of the four logical cases, alongside AND, NOT and OR.
      case XOR:
        mCode = new MCodeXor();
        break;
      // Reached by any EICodeTypes constant that has no case above, so an enum value added without
      // a matching case here surfaces as this exception the first time such an operation is
      // converted rather than at build time. The message does not include the offending constant,
      // so the caller has to know which value it passed.
      default:
        throw new InternalCompilerBackendException("No Implementation for this ICode!");
    }
    // Always a freshly constructed object at this point, never null, since the only way past the
    // switch without assignment is the throwing default.
    return mCode;
  }
}
