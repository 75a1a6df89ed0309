/*
 * Translates a write-mask intermediate instruction into machine code for this backend, picking a
 * data width from the source datatype. Each public handler casts its argument to WriteMaskICode
 * and calls one of four width helpers. Unlike the store classes, Real shares the 32-bit path and
 * LReal shares the 64-bit path, because there are no float or double helpers. Each helper looks up
 * a creator by this object and the icode's memory location, appends the result to _binaryCode and
 * then sets _location's length to the buffer size.
 */
package com.dravera.ssp.compiler.backend.model.mcode.backends.ppc.loadAndStore;

import com.dravera.ssp.compiler.backend.interfaces.IMCodeBinary;
import com.dravera.ssp.compiler.backend.model.mcode.backends.ppc.utils.CreatorFactory;
import com.dravera.ssp.compiler.backend.model.mcode.loadAndStore.AMCodeWriteMask;
import com.dravera.ssp.compiler.common.errors.InternalCompilerBackendException;
import com.dravera.ssp.compiler.common.model.icode.AICodeWithDatatype;
import com.dravera.ssp.compiler.common.model.icode.loadAndStore.WriteMaskICode;

public class MCodeWriteMask extends AMCodeWriteMask
{
   /**
    * Fixed serial version for serialization compatibility; changing it breaks reading earlier
    * serialized instances.
    */
   private static final long serialVersionUID = 4981495549203781974L;

   @Override
   public void generateCodeForBool(AICodeWithDatatype icode) throws InternalCompilerBackendException
   {
      // Bool shares the 8-bit mask path with Byte. The cast throws ClassCastException if the icode
      // is not a WriteMaskICode.
      emitCodeFor8Bit((WriteMaskICode) icode);
   }

   @Override
   public void generateCodeForByte(AICodeWithDatatype icode) throws InternalCompilerBackendException
   {
      emitCodeFor8Bit((WriteMaskICode) icode);
   }

   @Override
   public void generateCodeForSInt(AICodeWithDatatype icode) throws InternalCompilerBackendException
   {
      emitCodeFor8Bit((WriteMaskICode) icode);
   }

   @Override
   public void generateCodeForUSInt(AICodeWithDatatype icode) throws InternalCompilerBackendException
   {
      emitCodeFor8Bit((WriteMaskICode) icode);
   }

   @Override
   public void generateCodeForWord(AICodeWithDatatype icode) throws InternalCompilerBackendException
   {
      // 16-bit types Word, Int and UInt all use one creator method.
      emitCodeFor16Bit((WriteMaskICode) icode);
   }

   @Override
   public void generateCodeForInt(AICodeWithDatatype icode) throws InternalCompilerBackendException
   {
      emitCodeFor16Bit((WriteMaskICode) icode);
   }

   @Override
   public void generateCodeForUInt(AICodeWithDatatype icode) throws InternalCompilerBackendException
   {
      emitCodeFor16Bit((WriteMaskICode) icode);
   }

   @Override
   public void generateCodeForDWord(AICodeWithDatatype icode) throws InternalCompilerBackendException
   {
      // 32-bit types DWord, DInt and UDInt share this path, as does Real below.
      emitCodeFor32Bit((WriteMaskICode) icode);
   }

   @Override
   public void generateCodeForDInt(AICodeWithDatatype icode) throws InternalCompilerBackendException
   {
      emitCodeFor32Bit((WriteMaskICode) icode);
   }

   @Override
   public void generateCodeForUDInt(AICodeWithDatatype icode) throws InternalCompilerBackendException
   {
      emitCodeFor32Bit((WriteMaskICode) icode);
   }

   @Override
   public void generateCodeForLWord(AICodeWithDatatype icode) throws InternalCompilerBackendException
   {
      // The superclass handler runs before the 64-bit code is appended, so its additions to
      // _binaryCode come first and count toward the length.
      super.generateCodeForLWord(icode);
      emitCodeFor64Bit((WriteMaskICode) icode);
   }

   @Override
   public void generateCodeForLInt(AICodeWithDatatype icode) throws InternalCompilerBackendException
   {
      // In this class LInt also calls the superclass first, as LWord and ULInt do.
      super.generateCodeForLInt(icode);
      emitCodeFor64Bit((WriteMaskICode) icode);
   }

   @Override
   public void generateCodeForULInt(AICodeWithDatatype icode) throws InternalCompilerBackendException
   {
      super.generateCodeForULInt(icode);
      emitCodeFor64Bit((WriteMaskICode) icode);
   }

   @Override
   public void generateCodeForLReal(AICodeWithDatatype icode) throws InternalCompilerBackendException
   {
      // LReal is treated as a plain 64-bit value here, using the same creator method as LWord.
      emitCodeFor64Bit((WriteMaskICode) icode);
   }

   @Override
   public void generateCodeForReal(AICodeWithDatatype icode) throws InternalCompilerBackendException
   {
      // Real is treated as a plain 32-bit value, using the same creator method as DWord.
      emitCodeFor32Bit((WriteMaskICode) icode);
   }

   @Override
   public void generateCodeForTime(AICodeWithDatatype icode) throws InternalCompilerBackendException
   {
      // Time, TimeOfDay, Date and DateAndTime all use the 64-bit path.
      emitCodeFor64Bit((WriteMaskICode) icode);
   }

   @Override
   public void generateCodeForTimeOfDay(AICodeWithDatatype icode) throws InternalCompilerBackendException
   {
      emitCodeFor64Bit((WriteMaskICode) icode);
   }

   @Override
   public void generateCodeForDate(AICodeWithDatatype icode) throws InternalCompilerBackendException
   {
      emitCodeFor64Bit((WriteMaskICode) icode);
   }

   @Override
   public void generateCodeForDateAndTime(AICodeWithDatatype icode) throws InternalCompilerBackendException
   {
      emitCodeFor64Bit((WriteMaskICode) icode);
   }

   // *********************************************************************************
   // *** private methods to generate binaryCode for different datatypes
   // *********************************************************************************
   private void emitCodeFor8Bit(WriteMaskICode icode)
   {
      // The creator is keyed on the memory location, not a register, since this icode type is
      // looked up by getMemoryLocation.
      IMCodeBinary mbo = CreatorFactory.getCreator(this, icode.getMemoryLocation()).makeCodeFor8Bit(icode);
      _binaryCode.addBinaryCode(mbo);
      // Length becomes the whole buffer size after the append. For example, 8 units already
      // present plus 4 new ones give 12.
      _location.setLength(_binaryCode.size());
   }

   private void emitCodeFor16Bit(WriteMaskICode icode)
   {
      // Same lookup as the 8-bit helper, calling the 16-bit make method.
      IMCodeBinary mbo = CreatorFactory.getCreator(this, icode.getMemoryLocation()).makeCodeFor16Bit(icode);
      _binaryCode.addBinaryCode(mbo);
      _location.setLength(_binaryCode.size());
   }

   private void emitCodeFor32Bit(WriteMaskICode icode)
   {
      // Same lookup, calling the 32-bit make method.
      IMCodeBinary mbo = CreatorFactory.getCreator(this, icode.getMemoryLocation()).makeCodeFor32Bit(icode);
      _binaryCode.addBinaryCode(mbo);
      _location.setLength(_binaryCode.size());
   }

   private void emitCodeFor64Bit(WriteMaskICode icode)
   {
      // Same lookup, calling the 64-bit make method.
      IMCodeBinary mbo = CreatorFactory.getCreator(this, icode.getMemoryLocation()).makeCodeFor64Bit(icode);
      _binaryCode.addBinaryCode(mbo);
      // Keeps _location's length equal to the total buffer size after every append.
      _location.setLength(_binaryCode.size());
   }
}
