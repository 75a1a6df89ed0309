/*
 * Emits machine code for an absolute value by choosing a fixed byte sequence per numeric type.
 * Each sequence is appended to the inherited buffer, after which the location length is set to the
 * buffer size. DInt uses four four-byte groups, while Int and SInt wrap those same groups between
 * a leading and a trailing group and change the third group's last byte. Real and LReal share one
 * four-byte group, the unsigned 8-, 16- and 32-bit types append nothing, and LInt and ULInt defer
 * to the base LInt handling.
 */
package com.dravera.ssp.compiler.backend.model.mcode.backends.ppc.math;

import com.dravera.ssp.compiler.backend.model.mcode.math.AMCodeAbs;
import com.dravera.ssp.compiler.common.errors.InternalCompilerBackendException;
import com.dravera.ssp.compiler.common.model.icode.AICodeWithDatatype;

public class MCodeAbs  extends AMCodeAbs{
	private static final long serialVersionUID = 7034575479271787122L;

	@Override
	public void generateCodeForDInt(AICodeWithDatatype dataType) throws InternalCompilerBackendException {
		// Sixteen bytes in four groups, so on an empty buffer the length becomes 16.
		_binaryCode.addBinaryCode(
				0x39, 
				0x80, 
				0x00, 
				0x00,
				0x7c, 
				0x1f,
				0x60, 
				0x00,
				0x40, 
				0x80, 
				0x00, 
				0x08,
				0x7f, 
				0xff, 
				0x60, 
				0x51);
		_location.setLength(_binaryCode.size());
	}
	@Override
	public void generateCodeForInt(AICodeWithDatatype dataType) throws InternalCompilerBackendException {
		// Twenty-four bytes: a leading group, then the DInt groups with the third group ending in
		// 0x0c instead of 0x08, then a trailing group; from an empty buffer the length becomes 24.
		_binaryCode.addBinaryCode(
				0x7f, 
				0xff, 
				0x07, 
				0x34,  
				
				0x39, 
				0x80, 
				0x00, 
				0x00,
				0x7c, 
				0x1f,
				0x60, 
				0x00,
				0x40, 
				0x80, 
				0x00, 
				0x0c,
				0x7f, 
				0xff, 
				0x60, 
				0x51,	

				0x73, 
				0xff, 
				0xff, 
				0xff);   
		_location.setLength(_binaryCode.size());
	}
	@Override
	public void generateCodeForLInt(AICodeWithDatatype dataType) throws InternalCompilerBackendException {
		// The output comes entirely from the base class LInt handling; this class appends nothing
		// for LInt.
		super.generateCodeForLInt(dataType);
	}
	@Override
	public void generateCodeForSInt(AICodeWithDatatype dataType) throws InternalCompilerBackendException {
		// Same layout and length as Int. Only the leading group's fourth byte (0x74 instead of
		// 0x34) and the trailing group's third byte (0x00 instead of 0xff) differ.
		_binaryCode.addBinaryCode(
				0x7f, 
				0xff, 
				0x07, 
				0x74,  
				
				0x39, 
				0x80, 
				0x00, 
				0x00,
				0x7c, 
				0x1f,
				0x60, 
				0x00,
				0x40, 
				0x80, 
				0x00, 
				0x0c,
				0x7f, 
				0xff, 
				0x60, 
				0x51,	

				0x73, 
				0xff, 
				0x00, 
				0xff);   
		_location.setLength(_binaryCode.size());
	}

	@Override
	public void generateCodeForUDInt(AICodeWithDatatype dataType) throws InternalCompilerBackendException {
		// Appends no bytes, so the length only restates the current buffer size.
		_binaryCode.addBinaryCode();   
		_location.setLength(_binaryCode.size());
	}
	@Override
	public void generateCodeForUInt(AICodeWithDatatype dataType) throws InternalCompilerBackendException {
		_binaryCode.addBinaryCode();  
		_location.setLength(_binaryCode.size());
	}
	@Override
	public void generateCodeForULInt(AICodeWithDatatype dataType) throws InternalCompilerBackendException {
		// ULInt reuses the base class LInt path rather than a separate one.
		super.generateCodeForLInt(dataType);
	}
	@Override
	public void generateCodeForUSInt(AICodeWithDatatype dataType) throws InternalCompilerBackendException {
		_binaryCode.addBinaryCode(); 
		_location.setLength(_binaryCode.size());
	}
	@Override
	public void generateCodeForLReal(AICodeWithDatatype dataType) throws InternalCompilerBackendException {
		// Identical to the Real sequence, so both float widths produce the same four bytes.
		_binaryCode.addBinaryCode(
				0xff, 
				0xe0, 
				0xfa,
				0x11);
		_location.setLength(_binaryCode.size());
	}
	@Override
	public void generateCodeForReal(AICodeWithDatatype dataType) throws InternalCompilerBackendException {
		_binaryCode.addBinaryCode(
				0xff, 
				0xe0, 
				0xfa,
				0x11);
		_location.setLength(_binaryCode.size());
	}

}
