/*
 * Emits a 16-byte x86 32-bit instruction template that stores a constant argument for an
 * operating-system call into its stack slot. Each of the fourteen datatype entry points casts its
 * icode to OscalAddConstParameterICode and runs the same helper, so the datatype never changes the
 * emitted bytes. Datatypes without an override here are handled by AMCodeOscalAddConstParameter.
 * The helper takes the next parameter index from OsCallUtil and turns it into a stack offset using
 * the called function's signature. It then patches that offset and the constant, both
 * little-endian, into the template.
 */
package com.dravera.ssp.compiler.backend.model.mcode.backends.x86_32.oscal;

import com.dravera.ssp.compiler.backend.model.mcode.backends.x86_32.OsCallUtil;
import com.dravera.ssp.compiler.backend.model.mcode.oscal.AMCodeOscalAddConstParameter;
import com.dravera.ssp.compiler.backend.utils.ByteOrderer;
import com.dravera.ssp.compiler.common.errors.InternalCompilerBackendException;
import com.dravera.ssp.compiler.common.model.icode.AICodeWithDatatype;
import com.dravera.ssp.compiler.common.model.icode.oscal.OscalAddConstParameterICode;

import java.nio.ByteOrder;
import java.util.List;

public class MCodeOscalAddConstParameter extends AMCodeOscalAddConstParameter {

	private static final long serialVersionUID = 8227586461317494008L;

	@Override
	public void generateCodeForBool(AICodeWithDatatype iCode) throws InternalCompilerBackendException {
		// The icode passed to any of these entry points must be an OscalAddConstParameterICode, or
		// the cast throws ClassCastException.
		OscalAddConstParameterICode temp = (OscalAddConstParameterICode) iCode;
		generateConstParameterCode(temp);
	}

	@Override
	public void generateCodeForByte(AICodeWithDatatype iCode) throws InternalCompilerBackendException {
		OscalAddConstParameterICode temp = (OscalAddConstParameterICode) iCode;
		generateConstParameterCode(temp);
	}

	@Override
	public void generateCodeForDate(AICodeWithDatatype iCode) throws InternalCompilerBackendException {
		OscalAddConstParameterICode temp = (OscalAddConstParameterICode) iCode;
		generateConstParameterCode(temp);
	}

	@Override
	public void generateCodeForDateAndTime(AICodeWithDatatype iCode) throws InternalCompilerBackendException {
		OscalAddConstParameterICode temp = (OscalAddConstParameterICode) iCode;
		generateConstParameterCode(temp);
	}

	@Override
	public void generateCodeForDInt(AICodeWithDatatype iCode) throws InternalCompilerBackendException {
		OscalAddConstParameterICode temp = (OscalAddConstParameterICode) iCode;
		generateConstParameterCode(temp);
	}

	@Override
	public void generateCodeForDWord(AICodeWithDatatype iCode) throws InternalCompilerBackendException {
		OscalAddConstParameterICode temp = (OscalAddConstParameterICode) iCode;
		generateConstParameterCode(temp);
	}

	@Override
	public void generateCodeForInt(AICodeWithDatatype iCode) throws InternalCompilerBackendException {
		OscalAddConstParameterICode temp = (OscalAddConstParameterICode) iCode;
		generateConstParameterCode(temp);
	}

	@Override
	public void generateCodeForSInt(AICodeWithDatatype iCode) throws InternalCompilerBackendException {
		OscalAddConstParameterICode temp = (OscalAddConstParameterICode) iCode;
		generateConstParameterCode(temp);
	}

	@Override
	public void generateCodeForTime(AICodeWithDatatype iCode) throws InternalCompilerBackendException {
		OscalAddConstParameterICode temp = (OscalAddConstParameterICode) iCode;
		generateConstParameterCode(temp);
	}

	@Override
	public void generateCodeForTimeOfDay(AICodeWithDatatype iCode) throws InternalCompilerBackendException {
		OscalAddConstParameterICode temp = (OscalAddConstParameterICode) iCode;
		generateConstParameterCode(temp);
	}

	@Override
	public void generateCodeForUDInt(AICodeWithDatatype iCode) throws InternalCompilerBackendException {
		OscalAddConstParameterICode temp = (OscalAddConstParameterICode) iCode;
		generateConstParameterCode(temp);
	}

	@Override
	public void generateCodeForUInt(AICodeWithDatatype iCode) throws InternalCompilerBackendException {
		OscalAddConstParameterICode temp = (OscalAddConstParameterICode) iCode;
		generateConstParameterCode(temp);
	}

	@Override
	public void generateCodeForUSInt(AICodeWithDatatype iCode) throws InternalCompilerBackendException {
		OscalAddConstParameterICode temp = (OscalAddConstParameterICode) iCode;
		generateConstParameterCode(temp);
	}

	@Override
	public void generateCodeForWord(AICodeWithDatatype iCode) throws InternalCompilerBackendException {
		OscalAddConstParameterICode temp = (OscalAddConstParameterICode) iCode;
		generateConstParameterCode(temp);
	}

	/**
	 * The zero bytes from index 8 and from index 12 are the slots for the stack offset and the
	 * constant. Bytes 0 to 7 are fixed except for their zero padding.
	 */
	private void generateConstParameterCode(OscalAddConstParameterICode oscalAddConstParameterICode) throws InternalCompilerBackendException {
		this._binaryCode.addBinaryCode(0xb8,0x00,0x00,0x00,0x00,0xc7,0x84,0x24,0x00,0x00,0x00,0x00,0x00,0x00,0x00,0x00);
		List parameters = oscalAddConstParameterICode.getSystemFunction().getSystemFunction().getSignature();
		// nextParameterIndex takes no arguments, so any change in the index between calls comes
		// from state in OsCallUtil. The value and reference parameter emitters call it too, so the
		// order in which parameter instructions are generated decides which signature position
		// each constant fills.
		long p = OsCallUtil.getParameterOffsetInStack(OsCallUtil.nextParameterIndex(), parameters);
		int[] stackoffset = ByteOrderer.orderBytes(ByteOrder.LITTLE_ENDIAN, p);
		// If p were 8, the little-endian array would start 0x08, 0x00, and 0x08 would land at
		// index 8.
		this._binaryCode.patchCode(8, stackoffset);
		// The constant's bytes are written lowest first from index 12; a constant of 1 puts 0x01
		// at index 12 and 0x00 after it.
		int[] val = ByteOrderer.orderBytes(ByteOrder.LITTLE_ENDIAN, oscalAddConstParameterICode.getConstantValue() );
		this._binaryCode.patchCode(12, val);
		// The length is the whole buffer, which is 16 bytes when _binaryCode started empty.
		_location.setLength(_binaryCode.size());
	}

}
