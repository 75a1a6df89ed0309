/*
 * Emits the code that passes a value parameter of a system-function call. Every non-floating
 * datatype handler, from Bool through Word, calls the same emitValueParameter, so the datatype
 * does not change the emitted bytes. Real and LReal are not overridden here and keep the
 * base-class handling. Each call consumes one register from the shared counter in
 * MCodeOscalParameterPassing. The handlers must therefore run in parameter order after the
 * save-registers step has reset that counter.
 */
package com.dravera.ssp.compiler.backend.model.mcode.backends.ppc.oscal;

import com.dravera.ssp.compiler.backend.model.mcode.oscal.AMCodeOscalAddValueParameter;
import com.dravera.ssp.compiler.backend.utils.ByteOrderer;
import com.dravera.ssp.compiler.common.errors.InternalCompilerBackendException;
import com.dravera.ssp.compiler.common.model.icode.AICodeWithDatatype;

import java.nio.ByteOrder;

public class MCodeOscalAddValueParameter extends AMCodeOscalAddValueParameter {

	private static final long serialVersionUID = 708606237121856888L;

	@Override
	public void generateCodeForBool(final AICodeWithDatatype datatype) throws InternalCompilerBackendException {
				this.emitValueParameter();
	}

	@Override
	public void generateCodeForByte(final AICodeWithDatatype datatype) throws InternalCompilerBackendException {
				this.emitValueParameter();
	}

	@Override
	public void generateCodeForDate(final AICodeWithDatatype datatype) throws InternalCompilerBackendException {
		this.emitValueParameter();
	}

	@Override
	public void generateCodeForDateAndTime(final AICodeWithDatatype datatype) throws InternalCompilerBackendException {
		this.emitValueParameter();
	}

	@Override
	public void generateCodeForDInt(final AICodeWithDatatype datatype) throws InternalCompilerBackendException {
		this.emitValueParameter();
	}

	@Override
	public void generateCodeForDWord(final AICodeWithDatatype datatype) throws InternalCompilerBackendException {
		this.emitValueParameter();
	}

	@Override
	public void generateCodeForInt(final AICodeWithDatatype datatype) throws InternalCompilerBackendException {
		this.emitValueParameter();
	}

	@Override
	public void generateCodeForSInt(final AICodeWithDatatype datatype) throws InternalCompilerBackendException {
		this.emitValueParameter();
	}

	@Override
	public void generateCodeForTime(final AICodeWithDatatype datatype) throws InternalCompilerBackendException {
		this.emitValueParameter();
	}

	@Override
	public void generateCodeForTimeOfDay(final AICodeWithDatatype datatype) throws InternalCompilerBackendException {
		this.emitValueParameter();
	}

	@Override
	public void generateCodeForUDInt(final AICodeWithDatatype datatype) throws InternalCompilerBackendException {
		this.emitValueParameter();
	}

	@Override
	public void generateCodeForUInt(final AICodeWithDatatype datatype) throws InternalCompilerBackendException {
		this.emitValueParameter();
	}

	@Override
	public void generateCodeForUSInt(final AICodeWithDatatype datatype) throws InternalCompilerBackendException {
		this.emitValueParameter();
	}

	@Override
	public void generateCodeForWord(final AICodeWithDatatype datatype) throws InternalCompilerBackendException {
		this.emitValueParameter();
	}

	/**
	 * Adds the four-byte word 7C 00 03 78 and sets its register field, the low five bits of byte
	 * 1, to the next general-purpose register.
	 */
	private void emitValueParameter() {
		_binaryCode.addBinaryCode(Integer.valueOf(0x7C), Integer.valueOf(0x00), Integer.valueOf(0x03), Integer.valueOf(0x78));
		int[] orderBytes = ByteOrderer.orderBytes(ByteOrder.BIG_ENDIAN, MCodeOscalParameterPassing.getGpRegister());
		// Masking byte 1 with 0xE0 keeps its top three bits, so register 5 turns the word into 7C
		// 05 03 78. Register numbers above 31 lose their upper bits to the 0x1F mask.
		this._binaryCode.patchCode(1, this._binaryCode.getBinaryCode().get(1) & 0xE0 | orderBytes[3] & 0x1F);
		// Unlike the constant and reference variants, the length here comes from getBinarySize
		// rather than _binaryCode.size.
		_location.setLength(getBinarySize());
	}
}
