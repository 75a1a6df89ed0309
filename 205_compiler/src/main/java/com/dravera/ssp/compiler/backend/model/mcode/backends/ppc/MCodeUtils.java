/*
 * Builds PowerPC machine code, as byte sequences in IMCodeBinary objects, that calls a routine
 * through an indirect branch and passes it arguments in registers. Each public builder appends its
 * parts in a fixed order: an optional 16-byte stack frame, a copy of r23 into r3, the argument
 * loads, the shared lis/ori/mtctr/bctrl sequence and a frame epilogue. An argument load either
 * puts an immediate value in a register or loads a word at an r24-relative offset. Once the call
 * sequence is appended, the builder stores on the ISystemFunctionEntry the byte offset of the
 * zeroed lis immediate, which the indirect call sequence uses for the target's upper halfword.
 */
package com.dravera.ssp.compiler.backend.model.mcode.backends.ppc;

import com.dravera.ssp.compiler.backend.interfaces.IMCodeBinary;
import com.dravera.ssp.compiler.backend.utils.ByteOrderer;
import com.dravera.ssp.compiler.common.interfaces.code.ISystemFunctionEntry;

import java.nio.ByteOrder;

/**
 * Static helpers only; the sole state is the constant byte sequences, which each builder appends
 * into a fresh result.
 */
public class MCodeUtils {

  /**
   * lis r12,newAddr[0,1]
   * ori r12,r12,newAddr[2,3]
   * mtctr r12
   * bctrl
   */
  private static final IMCodeBinary indirectCallSequence =
      new MCodeBinary(0x3D, 0x80, 0x00, 0x00, 0x61, 0x8C, 0x00, 0x00,
                       0x7D, 0x89, 0x03, 0xA6, 0x4E, 0x80, 0x04, 0x21);

  /**
   * Move register r23 to r3
   */
  private static final IMCodeBinary moveRegisterSequence =
      new MCodeBinary(0x7E, 0xE3, 0xBB, 0x78);                      //mr r3,r23

  //mr r5,r11
  private static final IMCodeBinary moveR11Register = new MCodeBinary(0x7D, 0x65, 0x5B, 0x78);

  /**
   * Pushes a 16-byte frame and saves r0 at offset 8 in it; frameEpilogue undoes both with the same
   * 8 and 16, so each use needs its partner for r1 to end where it started.
   */
  private static final IMCodeBinary framePrologue = new MCodeBinary(0x94, 0x21, 0xFF, 0xF0,  // stwu r1,-16(r1)
                                                                     0x90, 0x01, 0x00, 0x08); // stw r0,8(r1)

  private static final IMCodeBinary frameEpilogue = new MCodeBinary(0x80, 0x01, 0x00, 0x08,  // lwz r0, 8(r1)
                                                                     0x38, 0x21, 0x00, 0x10); // addi r1, r1, 16


  /**
   * Emits code that puts newAddr itself, not a loaded word, into a register whose field encodes
   * register + 2, so argument 2 yields r4. Small positive values take one li; the rest take lis
   * for the high halfword and then ori for the low halfword, which zero-extends and so needs no
   * carry correction.
   */
  private static IMCodeBinary loadAddressIntoRegister(final int register, final long newAddr)
  {
    final IMCodeBinary result = new MCodeBinary();
    // Elements 0-1 and 2-3 of this big-endian array are the halfwords written into the immediates.
    final int[] newAdressBytes = ByteOrderer.orderBytes(ByteOrder.BIG_ENDIAN, newAddr);
    // Only element 3, the low byte of register + 2, is used, masked to the 5-bit register field.
    final int[] registerLabel = ByteOrderer.orderBytes(ByteOrder.BIG_ENDIAN, register + 2);

    // Requiring byte 2 below 128 keeps the value positive after li sign-extends its 16-bit
    // immediate: 0x7FFF takes one instruction, 0x8000 takes lis plus ori.
    if (newAdressBytes[1] == 0 && newAdressBytes[0] == 0 && newAdressBytes[2] < 128)
    {
      //li <reg> newAddr[2,3]
      result.addBinaryCode(0x38, 0x00, 0x00, 0x00);
      // Splits the register number across the D-form field: its top two bits go into the low bits
      // of byte 0 after the opcode, its low three into the top of byte 1, and rA stays 0 so addi
      // acts as li. For r4, byte 0 stays 0x38 and byte 1 becomes 0x80.
      result.patchCode(0, result.getBinaryCode().get(0) | (registerLabel[3] & 0x1F) >> 3, (registerLabel[3] << 5) & 0xE0);
      result.patchCode(result.size() - 2, newAdressBytes[2], newAdressBytes[3]);
    }
    else
    {
      //lis <reg> newAddr[0,1]
      result.addBinaryCode(0x3C, 0x00, 0x00, 0x00);
      result.patchCode(0, result.getBinaryCode().get(0) | (registerLabel[3] & 0x1F) >> 3, (registerLabel[3] << 5) & 0xE0);
      //ori <reg>,<reg>,newAddr[2,3]
      result.addBinaryCode(0x60, 0x00, 0x00, 0x00);
      // ori uses the register as both source and destination, so byte 1 carries its low bits for
      // rS and its full number for rA.
      result.patchCode(4, result.getBinaryCode().get(4) | (registerLabel[3] & 0x1F) >> 3, ((registerLabel[3] << 5) & 0xE0) | (registerLabel[3] & 0x1F));
      // size() is 8 here, so offsets 2 and 6 are the immediates of lis and ori.
      result.patchCode(result.size() - 6, newAdressBytes[0], newAdressBytes[1]);
      result.patchCode(result.size() - 2, newAdressBytes[2], newAdressBytes[3]);
    }
    return result;
  }

  /**
   * getOsFunctionCall emits an epilogue but no prologue, so this frame must come before it for the
   * stack to balance.
   */
  public static IMCodeBinary getSaveTempRegisterMCode()
  {
    return framePrologue;
  }

  /**
   * Puts functionAddress, taskIndex and errorCode as immediates into r4, r5 and r6 (register + 2)
   * inside a frame, then calls.
   */
  public static IMCodeBinary getErrorFunctionCall(final int functionAddress,
                                                  final int taskIndex,
                                                  final int errorCode,
                                                  final ISystemFunctionEntry systemFunctionEntry)
  {
    final IMCodeBinary result = new MCodeBinary();
    result.addBinaryCode(framePrologue);
    result.addBinaryCode(moveRegisterSequence);
    result.addBinaryCode(loadAddressIntoRegister(2, functionAddress));
    result.addBinaryCode(loadAddressIntoRegister(3, taskIndex));
    result.addBinaryCode(loadAddressIntoRegister(4, errorCode));
    result.addBinaryCode(indirectCallSequence);
    // The call sequence is the last 16 bytes, so size() - 14 is its lis immediate at byte 2, and
    // the entry's existing offset is added to it. With three one-instruction loads the size is
    // 8+4+12+16 = 40, so 26 is added. This must run before the epilogue, whose 8 bytes would shift
    // size().
    systemFunctionEntry.setOffset(result.size() - 14 + systemFunctionEntry.getOffset());
    // Pops the frame pushed by the prologue at the start.
    result.addBinaryCode(frameEpilogue);
    return result;
  }

  /**
   * r5 is copied from r11 by mr r5,r11 rather than loaded from a parameter, and taskIndex goes
   * into r6 (register 4 + 2).
   */
  public static IMCodeBinary getErrorFunctionCallWithErrorCodeInR11(final int functionAddress,
                                                                    final int taskIndex,
                                                                    final ISystemFunctionEntry systemFunctionEntry)
  {
    final IMCodeBinary result = new MCodeBinary();
    result.addBinaryCode(framePrologue);
    result.addBinaryCode(moveRegisterSequence);
    result.addBinaryCode(loadAddressIntoRegister(2, functionAddress));
    result.addBinaryCode(moveR11Register);
    result.addBinaryCode(loadAddressIntoRegister(4, taskIndex));
    result.addBinaryCode(indirectCallSequence);
    // Same relocation as in getErrorFunctionCall: the lis immediate 14 bytes before the current
    // end.
    systemFunctionEntry.setOffset(result.size() - 14 + systemFunctionEntry.getOffset());
    result.addBinaryCode(frameEpilogue);
    return result;
  }

  /**
   * Needs at least four non-null parameters: fewer throw ArrayIndexOutOfBoundsException, a null
   * throws NullPointerException on unboxing, and any beyond four are ignored. The first two become
   * r24-relative word loads into r4 and r5, the last two immediates in r6 and r7.
   */
  public static IMCodeBinary getFunctionCallWith_2_3_Indirection(final ISystemFunctionEntry systemFunctionEntry, final Long... parameters)
  {
    final IMCodeBinary result = new MCodeBinary();
    result.addBinaryCode(framePrologue);
    result.addBinaryCode(moveRegisterSequence);
    result.addBinaryCode(loadConstantPointer(2, parameters[0]));
    result.addBinaryCode(loadConstantPointer(3, parameters[1]));
    result.addBinaryCode(loadAddressIntoRegister(4, parameters[2]));
    result.addBinaryCode(loadAddressIntoRegister(5, parameters[3]));
    result.addBinaryCode(indirectCallSequence);
    systemFunctionEntry.setOffset(result.size() - 14 + systemFunctionEntry.getOffset());
    result.addBinaryCode(frameEpilogue);
    return result;
  }

  /**
   * Emits code that loads into register + 2 the word at r24 + newAddr, choosing one of five forms
   * by value. Because addi and lwz sign-extend their 16-bit fields, forms whose low halfword is
   * 0x8000 or more add an extra 0x10000.
   */
  private static IMCodeBinary loadConstantPointer(final int register, final long newAddr)
  {
    final IMCodeBinary result = new MCodeBinary();
    final int[] newAdressBytes = ByteOrderer.orderBytes(ByteOrder.BIG_ENDIAN, newAddr);
    final int[] registerLabel = ByteOrderer.orderBytes(ByteOrder.BIG_ENDIAN, register + 2);

    // 0 to 32767 fits the positive half of the lwz displacement, so one instruction does.
    if (newAddr < 32768) //fits into a signed 16 bit displacement
    {
      //lwz <reg>,newAddr[2,3](r24)
      result.addBinaryCode(0x80, 0x18, 0x00, 0x00);
      result.patchCode(0, result.getBinaryCode().get(0) | (registerLabel[3] & 0x1F) >> 3, result.getBinaryCode().get(1) | ((registerLabel[3] << 5) & 0xE0));
      result.patchCode(result.size() - 2, newAdressBytes[2], newAdressBytes[3]);
      result.patchCode(2, newAdressBytes[2], newAdressBytes[3]);
    }
    else  if (newAddr < 65535)
    {
      //addi <reg>,r24,newAddr[2,3]; addis <reg>,<reg>,1; lwz <reg>,0(<reg>)
      result.addBinaryCode(0x38, 0x18, 0x00, 0x00);
      // addis of 1 cancels addi's sign extension: for 40000 (0x9C40) addi adds -25536 and addis
      // adds 65536, giving 40000. 65535 itself falls through to the later branches.
      result.addBinaryCode(0x3C, 0x00, 0x00, 0x01);
      result.addBinaryCode(0x80, 0x00, 0x00, 0x00);
      result.patchCode(0, result.getBinaryCode().get(0) | (registerLabel[3] & 0x1F) >> 3, result.getBinaryCode().get(1) | ((registerLabel[3] << 5) & 0xE0));
      result.patchCode(2, newAdressBytes[2], newAdressBytes[3]);
      // addis and lwz read and write the same register, so its number goes into both rD and rA,
      // leaving the immediates 1 and 0.
      result.patchCode(4, result.getBinaryCode().get(4) | (registerLabel[3] & 0x1F) >> 3, ((registerLabel[3] << 5) & 0xE0) | (registerLabel[3] & 0x1F));
      result.patchCode(8, result.getBinaryCode().get(8) | (registerLabel[3] & 0x1F) >> 3, ((registerLabel[3] << 5) & 0xE0) | (registerLabel[3] & 0x1F));
    }
    else  if ((newAddr & 0xFFFF) == 0)
    {
      //addis <reg>,r24,newAddr[0,1]; lwz <reg>,0(<reg>)
      result.addBinaryCode(0x3C, 0x18, 0x00, 0x00);
      result.addBinaryCode(0x80, 0x00, 0x00, 0x00);
      result.patchCode(0, result.getBinaryCode().get(0) | (registerLabel[3] & 0x1F) >> 3, result.getBinaryCode().get(1) | ((registerLabel[3] << 5) & 0xE0));
      // With a zero low halfword addis alone adds the high one, e.g. 0x20000 becomes addis
      // reg,r24,2, and lwz uses displacement 0.
      result.patchCode(2, newAdressBytes[0], newAdressBytes[1]);
      result.patchCode(4, result.getBinaryCode().get(4) | (registerLabel[3] & 0x1F) >> 3, ((registerLabel[3] << 5) & 0xE0) | (registerLabel[3] & 0x1F));
    }
    else  if ((newAddr & 0x8000) == 0x8000)
    {
      //addi <reg>,r24,newAddr[2,3]; addis <reg>,<reg>,1; addis <reg>,<reg>,newAddr[0,1]; lwz <reg>,0(<reg>)
      result.addBinaryCode(0x38, 0x18, 0x00, 0x00);
      // Low halfword with bit 15 set: 0x18000 gives addi -32768, addis 1 and addis 1, summing to
      // 98304, which is 0x18000.
      result.addBinaryCode(0x3C, 0x00, 0x00, 0x01);
      result.addBinaryCode(0x3C, 0x00, 0x00, 0x00);
      result.addBinaryCode(0x80, 0x00, 0x00, 0x00);
      result.patchCode(0, result.getBinaryCode().get(0) | (registerLabel[3] & 0x1F) >> 3, result.getBinaryCode().get(1) | ((registerLabel[3] << 5) & 0xE0));
      result.patchCode(2, newAdressBytes[2], newAdressBytes[3]);
      result.patchCode(4, result.getBinaryCode().get(4) | (registerLabel[3] & 0x1F) >> 3, ((registerLabel[3] << 5) & 0xE0) | (registerLabel[3] & 0x1F));
      result.patchCode(8, result.getBinaryCode().get(8) | (registerLabel[3] & 0x1F) >> 3, ((registerLabel[3] << 5) & 0xE0) | (registerLabel[3] & 0x1F));
      // Bytes 10-11 are the third instruction's immediate, the high halfword.
      result.patchCode(10, newAdressBytes[0], newAdressBytes[1]);
      result.patchCode(12, result.getBinaryCode().get(12) | (registerLabel[3] & 0x1F) >> 3, ((registerLabel[3] << 5) & 0xE0) | (registerLabel[3] & 0x1F));
    }
    else
    {
      //addi <reg>,r24,newAddr[2,3]; addis <reg>,<reg>,newAddr[0,1]; lwz <reg>,0(<reg>)
      result.addBinaryCode(0x38, 0x18, 0x00, 0x00);
      // A low halfword below 0x8000 needs no correction: 0x12345 gives addi 0x2345 then addis 1.
      result.addBinaryCode(0x3C, 0x00, 0x00, 0x00);
      result.addBinaryCode(0x80, 0x00, 0x00, 0x00);
      result.patchCode(0, result.getBinaryCode().get(0) | (registerLabel[3] & 0x1F) >> 3, result.getBinaryCode().get(1) | ((registerLabel[3] << 5) & 0xE0));
      result.patchCode(2, newAdressBytes[2], newAdressBytes[3]);
      result.patchCode(4, result.getBinaryCode().get(4) | (registerLabel[3] & 0x1F) >> 3, ((registerLabel[3] << 5) & 0xE0) | (registerLabel[3] & 0x1F));
      result.patchCode(6, newAdressBytes[0], newAdressBytes[1]);
      result.patchCode(8, result.getBinaryCode().get(8) | (registerLabel[3] & 0x1F) >> 3, ((registerLabel[3] << 5) & 0xE0) | (registerLabel[3] & 0x1F));
    }
    return result;
  }

  /**
   * Emits no prologue: r3 from r23, an optional functionAddress in r4, the call, then the epilogue
   * and a copy of r3 into r31.
   */
  public static IMCodeBinary getOsFunctionCall(final int functionAddress, final ISystemFunctionEntry systemFunctionEntry)
  {
    final IMCodeBinary result = new MCodeBinary();
    result.addBinaryCode(moveRegisterSequence);
    // -2 skips the load, leaving r4 as it was before this code.
    if (functionAddress != -2)
    {
      result.addBinaryCode(loadAddressIntoRegister(2, functionAddress));
    }
    // Set before the call is appended, so size() + 2 is the lis immediate; unlike the other
    // builders this replaces the entry's offset rather than adding to it.
    systemFunctionEntry.setOffset((int) (long) (result.size() + 2));
    result.addBinaryCode(indirectCallSequence);
    result.addBinaryCode(frameEpilogue);
    result.addBinaryCode(0x7C, 0x7F, 0x1B, 0x78); //mr r31,r3
    return result;
  }

  /**
   * Sets r4 to functionAddress, r5 and r6 to the words at r24 + dataAdress and r24 +
   * addressOfVariableWithOffset each plus the word at r24 + dataLength, and r7 to a word loaded by
   * loadConstantPointer for address, then calls.
   */
  public static IMCodeBinary getInitializerFunctionCall(final int functionAddress,
                                                        final int dataAdress,
                                                        final int addressOfVariableWithOffset,
                                                        final int dataLength,
                                                        final int address,
                                                        final ISystemFunctionEntry systemFunctionEntry)
  {
    final IMCodeBinary result = new MCodeBinary();

    result.addBinaryCode(framePrologue);
    result.addBinaryCode(moveRegisterSequence);
    // functionAddress
    result.addBinaryCode(loadAddressIntoRegister(2, functionAddress));

    final IMCodeBinary dataLength_r12 = new MCodeBinary();
    // r12 holds the word at r24 + dataLength for both adds below; they must come before the call
    // sequence, which overwrites r12 with the target.
    dataLength_r12.addBinaryCode(loadConstantAtOffset(12, dataLength));
    result.addBinaryCode(dataLength_r12);

    // dataAddress
    final IMCodeBinary dataAdress_r11 = new MCodeBinary();
    dataAdress_r11.addBinaryCode(loadConstantAtOffset(11, dataAdress));
    // Taken before the add is appended, so it points at the add's first byte.
    final int patchOffset = dataAdress_r11.size();
    dataAdress_r11.addBinaryCode(0x7C, 0x0B, 0x62, 0x14); //add <reg>,r11,r12
    // Sets rD of the add to 3 + 2, r5: byte 1 goes from 0x0B to 0xAB.
    patchRegisterField(dataAdress_r11, 3, patchOffset);
    result.addBinaryCode(dataAdress_r11);

    // addressOfVariableWithOffset
    final IMCodeBinary addressOfVariable_r11 = new MCodeBinary();
    // Reuses r11, so the add above must already have read it.
    addressOfVariable_r11.addBinaryCode(loadConstantAtOffset(11, addressOfVariableWithOffset));
    final int patchOffset1 = addressOfVariable_r11.size();
    addressOfVariable_r11.addBinaryCode(0x7C, 0x0B, 0x62, 0x14); //add <reg>,r11,r12
    // Same patch for r6: byte 1 becomes 0xCB.
    patchRegisterField(addressOfVariable_r11, 4, patchOffset1);
    result.addBinaryCode(addressOfVariable_r11);

    // address of base offset
    final IMCodeBinary addressTo_r5 = new MCodeBinary();
    // Unlike the two loads above, this uses the register + 2 encoding, so 5 means r7.
    addressTo_r5.addBinaryCode(loadConstantPointer(5, address));
    result.addBinaryCode(addressTo_r5);

    //indirect call
    result.addBinaryCode(indirectCallSequence);
    // Same relocation as the other builders, taken before the epilogue is appended.
    systemFunctionEntry.setOffset(result.size() - 14 + systemFunctionEntry.getOffset());
    result.addBinaryCode(frameEpilogue);

    return result;
  }

  /**
   * Patching Register Field with offset
   * @param binary the binary
   * @param registerNumber the register number to be encoded
   * @param offset the offset
   */
  private static void patchRegisterField(final IMCodeBinary binary, final int registerNumber, final int offset)
  {
    // ORs register + 2 into the rD field of the instruction at offset, relying on that field being
    // zero; other fields are kept.
    final int[] registerLabel = ByteOrderer.orderBytes(ByteOrder.BIG_ENDIAN, registerNumber + 2);
    final int lastByte0 = binary.getBinaryCode().get(offset);
    final int lastByte1 = binary.getBinaryCode().get(offset + 1);
    binary.patchCode(offset, lastByte0 | (registerLabel[3] & 0x1F) >> 3);
    // The low three bits go into the top of the second byte, e.g. r5 adds 0xA0.
    binary.patchCode(offset + 1, lastByte1 | (registerLabel[3] & 0x1F) << 5);
  }

  /**
   * Load the word at the given offset relative to r24 into a register
   * @param register the register
   * @param offset the offset
   * @return created code sequence
   */
  private static IMCodeBinary loadConstantAtOffset(final int register, final long offset)
  {
    // Same five forms and 0x10000 corrections as loadConstantPointer.
    final IMCodeBinary result = new MCodeBinary();
    final int[] offsetBytes = ByteOrderer.orderBytes(ByteOrder.BIG_ENDIAN, offset);
    // Encodes register itself, not register + 2, so 12 means r12.
    final int[] registerLabel = ByteOrderer.orderBytes(ByteOrder.BIG_ENDIAN, register);

    if (offset < 32768) //fits into a signed 16 bit displacement
    {
      //lwz <reg>,offset[2,3](r24)
      result.addBinaryCode(0x80, 0x18, 0x00, 0x00);
      result.patchCode(0, result.getBinaryCode().get(0) | (registerLabel[3] & 0x1F) >> 3, result.getBinaryCode().get(1) | ((registerLabel[3] << 5) & 0xE0));
      result.patchCode(result.size() - 2, offsetBytes[2], offsetBytes[3]);
      result.patchCode(2, offsetBytes[2], offsetBytes[3]);
    }
    else if (offset < 65535)
    {
      //addi <reg>,r24,offset[2,3]; addis <reg>,<reg>,1; lwz <reg>,0(<reg>)
      result.addBinaryCode(0x38, 0x18, 0x00, 0x00);
      result.addBinaryCode(0x3C, 0x00, 0x00, 0x01);
      result.addBinaryCode(0x80, 0x00, 0x00, 0x00);
      result.patchCode(0, result.getBinaryCode().get(0) | (registerLabel[3] & 0x1F) >> 3, result.getBinaryCode().get(1) | ((registerLabel[3] << 5) & 0xE0));
      result.patchCode(2, offsetBytes[2], offsetBytes[3]);
      result.patchCode(4, result.getBinaryCode().get(4) | (registerLabel[3] & 0x1F) >> 3, ((registerLabel[3] << 5) & 0xE0) | (registerLabel[3] & 0x1F));
      result.patchCode(8, result.getBinaryCode().get(8) | (registerLabel[3] & 0x1F) >> 3, ((registerLabel[3] << 5) & 0xE0) | (registerLabel[3] & 0x1F));
    }
    else if ((offset & 0xFFFF) == 0)
    {
      //addis <reg>,r24,offset[0,1]; lwz <reg>,0(<reg>)
      result.addBinaryCode(0x3C, 0x18, 0x00, 0x00);
      // Offset 0x30000 becomes addis reg,r24,3 followed by lwz reg,0(reg).
      result.addBinaryCode(0x80, 0x00, 0x00, 0x00);
      result.patchCode(0, result.getBinaryCode().get(0) | (registerLabel[3] & 0x1F) >> 3, result.getBinaryCode().get(1) | ((registerLabel[3] << 5) & 0xE0));
      result.patchCode(2, offsetBytes[0], offsetBytes[1]);
      result.patchCode(4, result.getBinaryCode().get(4) | (registerLabel[3] & 0x1F) >> 3, ((registerLabel[3] << 5) & 0xE0) | (registerLabel[3] & 0x1F));
    }
    else if ((offset & 0x8000) == 0x8000)
    {
      //addi <reg>,r24,offset[2,3]; addis <reg>,<reg>,1; addis <reg>,<reg>,offset[0,1]; lwz <reg>,0(<reg>)
      result.addBinaryCode(0x38, 0x18, 0x00, 0x00);
      // Offset 0x28000 gives addi -32768, addis 1 and addis 2, summing to 0x28000.
      result.addBinaryCode(0x3C, 0x00, 0x00, 0x01);
      result.addBinaryCode(0x3C, 0x00, 0x00, 0x00);
      result.addBinaryCode(0x80, 0x00, 0x00, 0x00);
      result.patchCode(0, result.getBinaryCode().get(0) | (registerLabel[3] & 0x1F) >> 3, result.getBinaryCode().get(1) | ((registerLabel[3] << 5) & 0xE0));
      result.patchCode(2, offsetBytes[2], offsetBytes[3]);
      result.patchCode(4, result.getBinaryCode().get(4) | (registerLabel[3] & 0x1F) >> 3, ((registerLabel[3] << 5) & 0xE0) | (registerLabel[3] & 0x1F));
      result.patchCode(8, result.getBinaryCode().get(8) | (registerLabel[3] & 0x1F) >> 3, ((registerLabel[3] << 5) & 0xE0) | (registerLabel[3] & 0x1F));
      result.patchCode(10, offsetBytes[0], offsetBytes[1]);
      result.patchCode(12, result.getBinaryCode().get(12) | (registerLabel[3] & 0x1F) >> 3, ((registerLabel[3] << 5) & 0xE0) | (registerLabel[3] & 0x1F));
    }
    else
    {
      //addi <reg>,r24,offset[2,3]; addis <reg>,<reg>,offset[0,1]; lwz <reg>,0(<reg>)
      result.addBinaryCode(0x38, 0x18, 0x00, 0x00);
      // Offset 0x30010 gives addi 0x10 then addis 3.
      result.addBinaryCode(0x3C, 0x00, 0x00, 0x00);
      result.addBinaryCode(0x80, 0x00, 0x00, 0x00);
      result.patchCode(0, result.getBinaryCode().get(0) | (registerLabel[3] & 0x1F) >> 3, result.getBinaryCode().get(1) | ((registerLabel[3] << 5) & 0xE0));
      result.patchCode(2, offsetBytes[2], offsetBytes[3]);
      result.patchCode(4, result.getBinaryCode().get(4) | (registerLabel[3] & 0x1F) >> 3, ((registerLabel[3] << 5) & 0xE0) | (registerLabel[3] & 0x1F));
      result.patchCode(6, offsetBytes[0], offsetBytes[1]);
      result.patchCode(8, result.getBinaryCode().get(8) | (registerLabel[3] & 0x1F) >> 3, ((registerLabel[3] << 5) & 0xE0) | (registerLabel[3] & 0x1F));
    }
    return result;
  }


}
