/*
 * Emits a 7-byte x86 32-bit instruction template that stores a value argument for an
 * operating-system call into its stack slot. Every datatype entry point here casts to
 * OscalAddValueParameter and calls one helper. The emitted bytes therefore depend only on the
 * signature and the parameter index, not on the datatype. The template has the same length and
 * patch position as the reference parameter one and differs from it only in the byte at index 1.
 * Unlike the const parameter variant, no constant is written into it.
 */
package com.dravera.ssp.compiler.backend.model.mcode.backends.x86_32.oscal;

import com.dravera.ssp.compiler.backend.model.mcode.backends.x86_32.OsCallUtil;
import com.dravera.ssp.compiler.backend.model.mcode.oscal.AMCodeOscalAddValueParameter;
import com.dravera.ssp.compiler.backend.utils.ByteOrderer;
import com.dravera.ssp.compiler.common.errors.InternalCompilerBackendException;
import com.dravera.ssp.compiler.common.model.icode.AICodeWithDatatype;
import com.dravera.ssp.compiler.common.model.icode.oscal.OscalAddValueParameter;

import java.nio.ByteOrder;
import java.util.List;

public class MCodeOscalAddValueParameter extends AMCodeOscalAddValueParameter {

	private static final long serialVersionUID = 1628147094881085627L;

	@Override
	public void generateCodeForBool(AICodeWithDatatype iCode) throws InternalCompilerBackendException {
		// The cast throws ClassCastException when the icode is not an OscalAddValueParameter, for
		// this and each sibling entry point.
		OscalAddValueParameter temp = (OscalAddValueParameter) iCode;
		generateValueParameterCode(temp);
	}

	@Override
	public void generateCodeForByte(AICodeWithDatatype iCode) throws InternalCompilerBackendException {
		OscalAddValueParameter temp = (OscalAddValueParameter) iCode;
		generateValueParameterCode(temp);
	}

	@Override
	public void generateCodeForDate(AICodeWithDatatype iCode) throws InternalCompilerBackendException {
		OscalAddValueParameter temp = (OscalAddValueParameter) iCode;
		generateValueParameterCode(temp);
	}

	@Override
	public void generateCodeForDateAndTime(AICodeWithDatatype iCode) throws InternalCompilerBackendException {
		OscalAddValueParameter temp = (OscalAddValueParameter) iCode;
		generateValueParameterCode(temp);
	}

	@Override
	public void generateCodeForDInt(AICodeWithDatatype iCode) throws InternalCompilerBackendException {
		OscalAddValueParameter temp = (OscalAddValueParameter) iCode;
		generateValueParameterCode(temp);
	}

	@Override
	public void generateCodeForDWord(AICodeWithDatatype iCode) throws InternalCompilerBackendException {
		OscalAddValueParameter temp = (OscalAddValueParameter) iCode;
		generateValueParameterCode(temp);
	}

	@Override
	public void generateCodeForInt(AICodeWithDatatype iCode) throws InternalCompilerBackendException {
		OscalAddValueParameter temp = (OscalAddValueParameter) iCode;
		generateValueParameterCode(temp);
	}

	@Override
	public void generateCodeForSInt(AICodeWithDatatype iCode) throws InternalCompilerBackendException {
		OscalAddValueParameter temp = (OscalAddValueParameter) iCode;
		generateValueParameterCode(temp);
	}

	@Override
	public void generateCodeForTime(AICodeWithDatatype iCode) throws InternalCompilerBackendException {
		OscalAddValueParameter temp = (OscalAddValueParameter) iCode;
		generateValueParameterCode(temp);
	}

	@Override
	public void generateCodeForTimeOfDay(AICodeWithDatatype iCode) throws InternalCompilerBackendException {
		OscalAddValueParameter temp = (OscalAddValueParameter) iCode;
		generateValueParameterCode(temp);
	}

	@Override
	public void generateCodeForUDInt(AICodeWithDatatype iCode) throws InternalCompilerBackendException {
		OscalAddValueParameter temp = (OscalAddValueParameter) iCode;
		generateValueParameterCode(temp);	}

	@Override
	public void generateCodeForUInt(AICodeWithDatatype iCode) throws InternalCompilerBackendException {
		OscalAddValueParameter temp = (OscalAddValueParameter) iCode;
		generateValueParameterCode(temp);
	}

	@Override
	public void generateCodeForUSInt(AICodeWithDatatype iCode) throws InternalCompilerBackendException {
		OscalAddValueParameter temp = (OscalAddValueParameter) iCode;
		generateValueParameterCode(temp);
	}

	@Override
	public void generateCodeForWord(AICodeWithDatatype iCode) throws InternalCompilerBackendException {
		OscalAddValueParameter temp = (OscalAddValueParameter) iCode;
		generateValueParameterCode(temp);
	}

	/**
	 * Only the stack offset is patched, into the zero bytes from index 3 to the end of the
	 * template. _location then records the buffer size, 7 when it started empty.
	 */
	private void generateValueParameterCode(OscalAddValueParameter oscalAddValueParameter) throws InternalCompilerBackendException {
		this._binaryCode.addBinaryCode(0x89,0x94,0x24,0x00,0x00,0x00,0x00);
		List parameters = oscalAddValueParameter.getSystemFunction().getSystemFunction().getSignature();
		// loc comes from state in OsCallUtil shared with the const and reference emitters, so the
		// order of parameter generation decides which slot this value occupies.
		int loc = OsCallUtil.nextParameterIndex();
		// The offset is computed from the called function's signature list, read through the
		// icode's system function entry.
		long p = OsCallUtil.getParameterOffsetInStack(loc, parameters);
		// For an offset of 0x0C the little-endian array starts 0x0C, 0x00, so 0x0C lands at index
		// 3, right after the three leading template bytes.
		int[] stackoffset = ByteOrderer.orderBytes(ByteOrder.LITTLE_ENDIAN, p);
		this._binaryCode.patchCode(3, stackoffset);
		_location.setLength(_binaryCode.size());
	}

}
