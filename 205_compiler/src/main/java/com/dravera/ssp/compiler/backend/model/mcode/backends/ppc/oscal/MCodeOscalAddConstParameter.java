/*
 * Emits the code that loads a constant argument of a system-function call into the next
 * general-purpose register. Bool, Byte, SInt and USInt go through loadByteConstant; Int, UInt and
 * Word go through loadWordConstant; the date, time and 32-bit integer types go through
 * loadDWordConstant. Each helper draws exactly one register from the shared counter in
 * MCodeOscalParameterPassing, so parameters must be generated in call order after the counter is
 * reset. Each helper writes that register into a big-endian instruction template and then sets the
 * location length.
 */
package com.dravera.ssp.compiler.backend.model.mcode.backends.ppc.oscal;

import com.dravera.ssp.compiler.backend.model.mcode.oscal.AMCodeOscalAddConstParameter;
import com.dravera.ssp.compiler.backend.utils.ByteOrderer;
import com.dravera.ssp.compiler.common.errors.InternalCompilerBackendException;
import com.dravera.ssp.compiler.common.model.icode.AICodeWithDatatype;
import com.dravera.ssp.compiler.common.model.icode.oscal.OscalAddConstParameterICode;

import java.nio.ByteOrder;

public class MCodeOscalAddConstParameter extends AMCodeOscalAddConstParameter {

	private static final long serialVersionUID = -3500404345002724539L;

	@Override
	public void generateCodeForBool(final AICodeWithDatatype datatype) {
		this.loadByteConstant((OscalAddConstParameterICode) datatype);
	}

	@Override
	public void generateCodeForByte(final AICodeWithDatatype datatype) {
		this.loadByteConstant((OscalAddConstParameterICode) datatype);
	}

	@Override
	public void generateCodeForDate(final AICodeWithDatatype datatype) {
		this.loadDWordConstant((OscalAddConstParameterICode) datatype);
	}

	@Override
	public void generateCodeForDateAndTime(final AICodeWithDatatype datatype) {
		this.loadDWordConstant((OscalAddConstParameterICode) datatype);
	}

	@Override
	public void generateCodeForDInt(final AICodeWithDatatype datatype) {
		this.loadDWordConstant((OscalAddConstParameterICode) datatype);
	}

	@Override
	public void generateCodeForDWord(final AICodeWithDatatype datatype) {
		this.loadDWordConstant((OscalAddConstParameterICode) datatype);
	}

	@Override
	public void generateCodeForInt(final AICodeWithDatatype datatype) {
			this.loadWordConstant((OscalAddConstParameterICode) datatype);
	}

	@Override
	public void generateCodeForSInt(final AICodeWithDatatype datatype) {
		this.loadByteConstant((OscalAddConstParameterICode) datatype);
	}

	@Override
	public void generateCodeForTime(final AICodeWithDatatype datatype) {
		this.loadDWordConstant((OscalAddConstParameterICode) datatype);

	}

	@Override
	public void generateCodeForTimeOfDay(final AICodeWithDatatype datatype) {
		this.loadDWordConstant((OscalAddConstParameterICode) datatype);

	}

	@Override
	public void generateCodeForUDInt(final AICodeWithDatatype datatype) {
		this.loadDWordConstant((OscalAddConstParameterICode) datatype);
	}

	@Override
	public void generateCodeForUInt(final AICodeWithDatatype datatype) {
		this.loadWordConstant((OscalAddConstParameterICode) datatype);
	}

	@Override
	public void generateCodeForUSInt(final AICodeWithDatatype datatype) {
		this.loadByteConstant((OscalAddConstParameterICode) datatype);
	}

	@Override
	public void generateCodeForWord(final AICodeWithDatatype datatype) {
		this.loadWordConstant((OscalAddConstParameterICode) datatype);
	}

	/**
	 * Real and LReal keep the base-class handling and never reach the helpers below, so this class
	 * draws no general-purpose register for them.
	 */
	@Override
	public void generateCodeForReal(final AICodeWithDatatype datatype) throws InternalCompilerBackendException {
		super.generateCodeForReal(datatype);
	}

	@Override
	public void generateCodeForLReal(final AICodeWithDatatype datatype) throws InternalCompilerBackendException {
		super.generateCodeForLReal(datatype);
	}

	/**
	 * Patch offsets count from the start of _binaryCode, so the four-byte template added here must
	 * be its first bytes.
	 */
	private void loadByteConstant(final OscalAddConstParameterICode code) {
		_binaryCode.addBinaryCode(Integer.valueOf(0x38), Integer.valueOf(0), Integer.valueOf(0), Integer.valueOf(0));
		int[] binaryGpRegister = ByteOrderer.orderBytes(ByteOrder.BIG_ENDIAN, MCodeOscalParameterPassing.getGpRegister());
		// The 5-bit register number is split across two bytes: its top two bits go into the low
		// two bits of byte 0, and its low three bits go into the top three bits of byte 1. For
		// register 5, (5 >> 3) & 0x03 is 0 and (5 << 5) & 0xE0 is 0xA0, which gives 38 A0 00 00.
		this._binaryCode.patchCode(0, (this._binaryCode.getBinaryCode().get(0) & 0xF8 | (binaryGpRegister[3] >> 3) & 0x03),
				(binaryGpRegister[3] << 5) & 0xE0 | this._binaryCode.getBinaryCode().get(1) & 0x1F);
		int[] binaryValue = ByteOrderer.orderBytes(ByteOrder.BIG_ENDIAN, code.getConstantValue());
		// Only element 3 of the big-endian split, the lowest byte, is written, and byte 2 stays 0,
		// so a constant of 0x1FF yields an immediate of 0x00FF.
		this._binaryCode.patchCode(3, binaryValue[3]);
		_location.setLength(_binaryCode.size());
	}

	private void loadWordConstant(final OscalAddConstParameterICode code) {
		_binaryCode.addBinaryCode(Integer.valueOf(0x38), Integer.valueOf(0), Integer.valueOf(0), Integer.valueOf(0));
		int[] binaryGpRegister = ByteOrderer.orderBytes(ByteOrder.BIG_ENDIAN, MCodeOscalParameterPassing.getGpRegister());
		this._binaryCode.patchCode(0, (this._binaryCode.getBinaryCode().get(0) & 0xF8 | (binaryGpRegister[3] >> 3) & 0x03),
				(binaryGpRegister[3] << 5) & 0xE0 | this._binaryCode.getBinaryCode().get(1) & 0x1F);
		int[] binaryValue = ByteOrderer.orderBytes(ByteOrder.BIG_ENDIAN, code.getConstantValue());
		// Writes the lowest two bytes as a 16-bit immediate, so a constant of 1000 (0x03E8) gives
		// bytes 03 E8.
		this._binaryCode.patchCode(2, binaryValue[2], binaryValue[3]);
		_location.setLength(_binaryCode.size());
	}

	private void loadDWordConstant(final OscalAddConstParameterICode code) {
		int[] binaryGpRegister = ByteOrderer.orderBytes(ByteOrder.BIG_ENDIAN, MCodeOscalParameterPassing.getGpRegister());
		int[] binaryValue = ByteOrderer.orderBytes(ByteOrder.BIG_ENDIAN, code.getConstantValue());

		// Zero upper bytes with byte 2 at most 127 means 0 to 0x7FFF. For example, 0x1234 takes
		// the short form, while 0x8000 (byte 2 is 0x80) and any negative value (upper bytes 0xFF)
		// take the eight-byte form.
		if (binaryValue[1] == 0 && binaryValue[0] == 0 && binaryValue[2] <= 127) { // Use shorter code if the value fits a positive 16-bit immediate
			_binaryCode.addBinaryCode(Integer.valueOf(0x38), Integer.valueOf(0), Integer.valueOf(0), Integer.valueOf(0));
			_binaryCode.patchCode(2, binaryValue[2], binaryValue[3]);

			this._binaryCode.patchCode(0, (this._binaryCode.getBinaryCode().get(0) & 0xF8 | (binaryGpRegister[3] >> 3) & 0x03),
					(binaryGpRegister[3] << 5) & 0xE0 | this._binaryCode.getBinaryCode().get(1) & 0x1F);
		} else {
			// Two words that use the same register: the one starting 0x3C gets the upper half at
			// bytes 2 and 3, and the one starting 0x60 gets the lower half at bytes 6 and 7.
			_binaryCode.addBinaryCode(Integer.valueOf(0x3C), Integer.valueOf(0), Integer.valueOf(0), Integer.valueOf(0),
									  Integer.valueOf(0x60), Integer.valueOf(0), Integer.valueOf(0), Integer.valueOf(0));
			_binaryCode.patchCode(6, binaryValue[2], binaryValue[3]);
			_binaryCode.patchCode(2, binaryValue[0], binaryValue[1]);
			this._binaryCode.patchCode(0, (this._binaryCode.getBinaryCode().get(0) & 0xF8 | (binaryGpRegister[3] >> 3) & 0x03),
					(binaryGpRegister[3] << 5) & 0xE0 | this._binaryCode.getBinaryCode().get(1) & 0x1F);
			// In the second word the register fills both 5-bit fields, so for register 5 bytes 4
			// and 5 become 60 A5.
			this._binaryCode.patchCode(4, (this._binaryCode.getBinaryCode().get(4) & 0xF8 | (binaryGpRegister[3] >> 3) & 0x03),
					(binaryGpRegister[3] << 5) & 0xE0 | (binaryGpRegister[3] & 0x1F));
		}
		_location.setLength(_binaryCode.size());
	}
}
