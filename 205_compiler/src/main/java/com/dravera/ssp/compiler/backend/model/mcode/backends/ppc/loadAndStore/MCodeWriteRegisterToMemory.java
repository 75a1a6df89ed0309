/*
 * Translates a write-register-to-memory intermediate instruction into machine code for this
 * backend, one handler per source datatype. Each handler casts its argument to
 * WriteRegisterToMemoryICode and selects a helper. Bool, Byte, SInt and USInt are 8-bit, while
 * Word, Int and UInt are 16-bit. DWord, DInt and UDInt are 32-bit, and LWord, LInt, ULInt and the
 * four time and date types are 64-bit. Real and LReal use separate float and double helpers. Each
 * helper looks up a creator from CreatorFactory using both the memory location and the register,
 * appends its output to _binaryCode and then sets _location's length to the buffer size.
 */
package com.dravera.ssp.compiler.backend.model.mcode.backends.ppc.loadAndStore;

import com.dravera.ssp.compiler.backend.interfaces.IMCodeBinary;
import com.dravera.ssp.compiler.backend.model.mcode.backends.ppc.utils.CreatorFactory;
import com.dravera.ssp.compiler.backend.model.mcode.loadAndStore.AMCodeWriteRegisterToMemory;
import com.dravera.ssp.compiler.common.errors.InternalCompilerBackendException;
import com.dravera.ssp.compiler.common.model.icode.AICodeWithDatatype;
import com.dravera.ssp.compiler.common.model.icode.loadAndStore.WriteRegisterToMemoryICode;

public class MCodeWriteRegisterToMemory extends AMCodeWriteRegisterToMemory
{
   /**
    * Fixed serial version for serialization compatibility; changing it makes earlier serialized
    * instances unreadable.
    */
   private static final long serialVersionUID = -1617043224053079277L;

   @Override
   public void generateCodeForBool(AICodeWithDatatype icode) throws InternalCompilerBackendException
   {
      // Bool is written with the 8-bit creator call. A non-matching icode subclass makes the cast
      // throw ClassCastException.
      emitCodeFor8Bit((WriteRegisterToMemoryICode) icode);
   }

   @Override
   public void generateCodeForByte(AICodeWithDatatype icode) throws InternalCompilerBackendException
   {
      emitCodeFor8Bit((WriteRegisterToMemoryICode) icode);
   }

   @Override
   public void generateCodeForWord(AICodeWithDatatype icode) throws InternalCompilerBackendException
   {
      // Word uses the 16-bit path, shared with Int and UInt further down.
      emitCodeFor16Bit((WriteRegisterToMemoryICode) icode);
   }

   @Override
   public void generateCodeForDWord(AICodeWithDatatype icode) throws InternalCompilerBackendException
   {
      // DWord uses the 32-bit path, shared with DInt and UDInt.
      emitCodeFor32Bit((WriteRegisterToMemoryICode) icode);
   }

   @Override
   public void generateCodeForLWord(AICodeWithDatatype icode) throws InternalCompilerBackendException
   {
      // The superclass handler runs first, so anything it adds to _binaryCode precedes this
      // class's code and is included in the length set afterwards.
      super.generateCodeForLWord(icode);
      emitCodeFor64Bit((WriteRegisterToMemoryICode) icode);
   }

   @Override
   public void generateCodeForUSInt(AICodeWithDatatype icode) throws InternalCompilerBackendException
   {
      emitCodeFor8Bit((WriteRegisterToMemoryICode) icode);
   }

   @Override
   public void generateCodeForSInt(AICodeWithDatatype icode) throws InternalCompilerBackendException
   {
      emitCodeFor8Bit((WriteRegisterToMemoryICode) icode);
   }

   @Override
   public void generateCodeForUInt(AICodeWithDatatype icode) throws InternalCompilerBackendException
   {
      emitCodeFor16Bit((WriteRegisterToMemoryICode) icode);
   }

   @Override
   public void generateCodeForInt(AICodeWithDatatype icode) throws InternalCompilerBackendException
   {
      emitCodeFor16Bit((WriteRegisterToMemoryICode) icode);
   }

   @Override
   public void generateCodeForUDInt(AICodeWithDatatype icode) throws InternalCompilerBackendException
   {
      emitCodeFor32Bit((WriteRegisterToMemoryICode) icode);
   }

   @Override
   public void generateCodeForDInt(AICodeWithDatatype icode) throws InternalCompilerBackendException
   {
      emitCodeFor32Bit((WriteRegisterToMemoryICode) icode);
   }

   @Override
   public void generateCodeForTime(AICodeWithDatatype icode) throws InternalCompilerBackendException
   {
      // Time, TimeOfDay, Date and DateAndTime are all written as 64-bit values.
      emitCodeFor64Bit((WriteRegisterToMemoryICode) icode);
   }

   @Override
   public void generateCodeForTimeOfDay(AICodeWithDatatype icode) throws InternalCompilerBackendException
   {
      emitCodeFor64Bit((WriteRegisterToMemoryICode) icode);
   }

   @Override
   public void generateCodeForDate(AICodeWithDatatype icode) throws InternalCompilerBackendException
   {
      emitCodeFor64Bit((WriteRegisterToMemoryICode) icode);
   }

   @Override
   public void generateCodeForDateAndTime(AICodeWithDatatype icode) throws InternalCompilerBackendException
   {
      emitCodeFor64Bit((WriteRegisterToMemoryICode) icode);
   }

   @Override
   public void generateCodeForULInt(AICodeWithDatatype icode) throws InternalCompilerBackendException
   {
      // ULInt calls the superclass first, like LWord. LInt below does not.
      super.generateCodeForULInt(icode);
      emitCodeFor64Bit((WriteRegisterToMemoryICode) icode);
   }

   @Override
   public void generateCodeForLInt(AICodeWithDatatype icode) throws InternalCompilerBackendException
   {
      emitCodeFor64Bit((WriteRegisterToMemoryICode) icode);
   }

   /**
    * LReal and Real declare no checked exception, so callers holding this concrete type need not
    * handle InternalCompilerBackendException for them.
    */
   @Override
   public void generateCodeForLReal(AICodeWithDatatype icode)
   {
      // Uses the double-specific creator method rather than the 64-bit integer one.
      emitCodeForDouble((WriteRegisterToMemoryICode) icode);
   }

   @Override
   public void generateCodeForReal(AICodeWithDatatype icode)
   {
      // Uses the float-specific creator method rather than the 32-bit integer one.
      emitCodeForFloat((WriteRegisterToMemoryICode) icode);
   }

   // *********************************************************************************
   // *** private methods to generate binaryCode for different datatypes
   // *********************************************************************************

   private void emitCodeForFloat(WriteRegisterToMemoryICode icode)
   {
      // The creator lookup takes both the memory location and the register, so either operand can
      // influence which creator is used.
      IMCodeBinary mbo = CreatorFactory.getCreator(this, icode.getMemoryLocation(), icode.getRegister())
            .makeCodeForFloat(icode);
      _binaryCode.addBinaryCode(mbo);
      // Length is the full buffer size after the append. For example, 0 units plus 4 new ones give
      // 4.
      _location.setLength(_binaryCode.size());
   }

   private void emitCodeForDouble(WriteRegisterToMemoryICode icode)
   {
      // Same two-operand lookup, calling the double make method.
      IMCodeBinary mbo = CreatorFactory.getCreator(this, icode.getMemoryLocation(), icode.getRegister())
            .makeCodeForDouble(icode);
      _binaryCode.addBinaryCode(mbo);
      _location.setLength(_binaryCode.size());
   }

   private void emitCodeFor8Bit(WriteRegisterToMemoryICode icode)
   {
      // Same two-operand lookup, calling the 8-bit make method used by Bool, Byte, SInt and USInt.
      IMCodeBinary mbo = CreatorFactory.getCreator(this, icode.getMemoryLocation(), icode.getRegister())
            .makeCodeFor8Bit(icode);
      _binaryCode.addBinaryCode(mbo);
      _location.setLength(_binaryCode.size());
   }

   private void emitCodeFor16Bit(WriteRegisterToMemoryICode icode)
   {
      // Same lookup, calling the 16-bit make method.
      IMCodeBinary mbo = CreatorFactory.getCreator(this, icode.getMemoryLocation(), icode.getRegister())
            .makeCodeFor16Bit(icode);
      _binaryCode.addBinaryCode(mbo);
      _location.setLength(_binaryCode.size());
   }

   private void emitCodeFor32Bit(WriteRegisterToMemoryICode icode)
   {
      // Same lookup, calling the 32-bit make method.
      IMCodeBinary mbo = CreatorFactory.getCreator(this, icode.getMemoryLocation(), icode.getRegister())
            .makeCodeFor32Bit(icode);
      _binaryCode.addBinaryCode(mbo);
      _location.setLength(_binaryCode.size());
   }

   private void emitCodeFor64Bit(WriteRegisterToMemoryICode icode)
   {
      // Same lookup, calling the 64-bit make method, which serves long integers and the time and
      // date types.
      IMCodeBinary mbo = CreatorFactory.getCreator(this, icode.getMemoryLocation(), icode.getRegister())
            .makeCodeFor64Bit(icode);
      _binaryCode.addBinaryCode(mbo);
      // Setting the length after the append keeps _location in step with everything in
      // _binaryCode.
      _location.setLength(_binaryCode.size());
   }
}
