/*
 * Translates a store-register-indirect intermediate instruction into machine code for this
 * backend, with one handler per source datatype. Each public handler casts its argument to
 * StoreRegisterIndirectICode and passes it to a width helper. Bool, Byte, SInt and USInt use the
 * 8-bit helper. Word, Int and UInt use the 16-bit helper, and DWord, DInt and UDInt use the 32-bit
 * helper. The long integers and the four time and date types use the 64-bit helper, while Real and
 * LReal have their own float and double helpers. Every helper gets a creator from CreatorFactory,
 * appends its output to the inherited _binaryCode and then resizes the inherited _location to
 * cover the whole buffer.
 */
package com.dravera.ssp.compiler.backend.model.mcode.backends.ppc.loadAndStore;

import com.dravera.ssp.compiler.backend.interfaces.IMCodeBinary;
import com.dravera.ssp.compiler.backend.model.mcode.backends.ppc.utils.CreatorFactory;
import com.dravera.ssp.compiler.backend.model.mcode.loadAndStore.AMCodeStoreRegisterIndirect;
import com.dravera.ssp.compiler.common.errors.InternalCompilerBackendException;
import com.dravera.ssp.compiler.common.model.icode.AICodeWithDatatype;
import com.dravera.ssp.compiler.common.model.icode.loadAndStore.StoreRegisterIndirectICode;

public class MCodeStoreRegisterIndirect extends AMCodeStoreRegisterIndirect
{

   /**
    * Fixed serial version, so serialized instances stay readable; changing it makes earlier
    * serialized forms fail to deserialize.
    */
   private static final long serialVersionUID = 294264656322805729L;

   @Override
   public void generateCodeForBool(AICodeWithDatatype icode) throws InternalCompilerBackendException
   {
      // Bool takes the same 8-bit creator call as Byte. The cast throws ClassCastException if the
      // icode is any other subclass, and the same holds for every handler below.
      emitCodeFor8Bit((StoreRegisterIndirectICode) icode);
   }

   @Override
   public void generateCodeForByte(AICodeWithDatatype icode) throws InternalCompilerBackendException
   {
      emitCodeFor8Bit((StoreRegisterIndirectICode) icode);
   }

   @Override
   public void generateCodeForSInt(AICodeWithDatatype icode) throws InternalCompilerBackendException
   {
      emitCodeFor8Bit((StoreRegisterIndirectICode) icode);
   }

   @Override
   public void generateCodeForUSInt(AICodeWithDatatype icode) throws InternalCompilerBackendException
   {
      emitCodeFor8Bit((StoreRegisterIndirectICode) icode);
   }

   @Override
   public void generateCodeForWord(AICodeWithDatatype icode) throws InternalCompilerBackendException
   {
      // Word, Int and UInt share the 16-bit path, so signedness does not change the creator method
      // chosen.
      emitCodeFor16Bit((StoreRegisterIndirectICode) icode);
   }

   @Override
   public void generateCodeForInt(AICodeWithDatatype icode) throws InternalCompilerBackendException
   {
      emitCodeFor16Bit((StoreRegisterIndirectICode) icode);

   }

   @Override
   public void generateCodeForUInt(AICodeWithDatatype icode) throws InternalCompilerBackendException
   {
      emitCodeFor16Bit((StoreRegisterIndirectICode) icode);
   }

   @Override
   public void generateCodeForDWord(AICodeWithDatatype icode) throws InternalCompilerBackendException
   {
      // DWord, DInt and UDInt share the 32-bit path.
      emitCodeFor32Bit((StoreRegisterIndirectICode) icode);
   }

   @Override
   public void generateCodeForDInt(AICodeWithDatatype icode) throws InternalCompilerBackendException
   {
      emitCodeFor32Bit((StoreRegisterIndirectICode) icode);
   }

   @Override
   public void generateCodeForUDInt(AICodeWithDatatype icode) throws InternalCompilerBackendException
   {
      emitCodeFor32Bit((StoreRegisterIndirectICode) icode);
   }

   @Override
   public void generateCodeForLWord(AICodeWithDatatype icode) throws InternalCompilerBackendException
   {
      // The superclass handler runs first, so anything it adds to _binaryCode comes before this
      // class's code. It is also counted in the length set afterwards.
      super.generateCodeForLWord(icode);
      emitCodeFor64Bit((StoreRegisterIndirectICode) icode);
   }

   @Override
   public void generateCodeForLInt(AICodeWithDatatype icode) throws InternalCompilerBackendException
   {
      // LInt goes straight to the 64-bit helper, without the superclass call that LWord and ULInt
      // make.
      emitCodeFor64Bit((StoreRegisterIndirectICode) icode);
   }

   @Override
   public void generateCodeForULInt(AICodeWithDatatype icode) throws InternalCompilerBackendException
   {
      super.generateCodeForULInt(icode);
      emitCodeFor64Bit((StoreRegisterIndirectICode) icode);
   }

   @Override
   public void generateCodeForLReal(AICodeWithDatatype icode) throws InternalCompilerBackendException
   {
      // LReal uses the double-specific creator method rather than the 64-bit integer one, although
      // both values are 64 bits wide.
      emitCodeForDouble((StoreRegisterIndirectICode) icode);
   }

   @Override
   public void generateCodeForReal(AICodeWithDatatype icode) throws InternalCompilerBackendException
   {
      // Real uses the float-specific creator method rather than the 32-bit integer one.
      emitCodeForFloat((StoreRegisterIndirectICode) icode);
   }

   @Override
   public void generateCodeForTime(AICodeWithDatatype icode) throws InternalCompilerBackendException
   {
      // Time, TimeOfDay, Date and DateAndTime are all emitted through the 64-bit path, the same as
      // LWord.
      emitCodeFor64Bit((StoreRegisterIndirectICode) icode);
   }

   @Override
   public void generateCodeForTimeOfDay(AICodeWithDatatype icode) throws InternalCompilerBackendException
   {
      emitCodeFor64Bit((StoreRegisterIndirectICode) icode);
   }

   @Override
   public void generateCodeForDate(AICodeWithDatatype icode) throws InternalCompilerBackendException
   {
      emitCodeFor64Bit((StoreRegisterIndirectICode) icode);
   }

   @Override
   public void generateCodeForDateAndTime(AICodeWithDatatype icode) throws InternalCompilerBackendException
   {
      emitCodeFor64Bit((StoreRegisterIndirectICode) icode);
   }

   // *********************************************************************************
   // *** private methods to generate binaryCode for different datatypes
   // *********************************************************************************

   private void emitCodeFor8Bit(StoreRegisterIndirectICode icode)
   {
      // The creator is chosen from this object and the icode's register alone. The datatype only
      // decides which make method is called on it.
      IMCodeBinary result = CreatorFactory.getCreator(this, icode.getRegister()).makeCodeFor8Bit(icode);

      _binaryCode.addBinaryCode(result);
      // The length is the total buffer size after the append, not the size of this piece. For
      // example, a buffer holding 4 units that receives 4 more sets the length to 8.
      _location.setLength(_binaryCode.size());
   }

   private void emitCodeFor16Bit(StoreRegisterIndirectICode icode)
   {
      // Same lookup as the 8-bit helper, but calls the 16-bit make method.
      IMCodeBinary result = CreatorFactory.getCreator(this, icode.getRegister()).makeCodeFor16Bit(icode);

      _binaryCode.addBinaryCode(result);
      _location.setLength(_binaryCode.size());
   }

   private void emitCodeFor32Bit(StoreRegisterIndirectICode icode)
   {
      // Same lookup, calling the 32-bit make method.
      IMCodeBinary result = CreatorFactory.getCreator(this, icode.getRegister()).makeCodeFor32Bit(icode);

      _binaryCode.addBinaryCode(result);
      _location.setLength(_binaryCode.size());
   }

   private void emitCodeFor64Bit(StoreRegisterIndirectICode icode)
   {
      // Same lookup, calling the 64-bit make method, which serves long integers and all time and
      // date types.
      IMCodeBinary result = CreatorFactory.getCreator(this, icode.getRegister()).makeCodeFor64Bit(icode);

      _binaryCode.addBinaryCode(result);
      _location.setLength(_binaryCode.size());
   }

   private void emitCodeForFloat(StoreRegisterIndirectICode icode)
   {
      // Float output for Real, appended and measured the same way as the integer widths.
      IMCodeBinary result = CreatorFactory.getCreator(this, icode.getRegister()).makeCodeForFloat(icode);

      _binaryCode.addBinaryCode(result);
      _location.setLength(_binaryCode.size());
   }

   private void emitCodeForDouble(StoreRegisterIndirectICode icode)
   {
      // Double output for LReal.
      IMCodeBinary result = CreatorFactory.getCreator(this, icode.getRegister()).makeCodeForDouble(icode);

      _binaryCode.addBinaryCode(result);
      // Setting the length last keeps _location equal to the buffer size, whatever the creator
      // appended.
      _location.setLength(_binaryCode.size());
   }
}
