package com.dravera.ssp.compiler.common.model.lns;

import com.dravera.ssp.compiler.common.errors.InternalCompilerException;
import com.dravera.ssp.compiler.common.interfaces.IAccessInformation;
import com.dravera.ssp.compiler.constants.ETypeData;

import java.nio.ByteOrder;

/**
 * Base of the access records: a fixed-size binary that the record's fields are written into at
 * fixed positions, each value in the requested byte order.
 */
public abstract class AbstractAccessInformation implements IAccessInformation {

	private static final long serialVersionUID = 1L;

	private final byte[] binary;

	protected AbstractAccessInformation(byte[] binary) {
		this.binary = binary;
	}

	/**
	 * The record's binary.
	 */
	protected byte[] a() {
		return binary;
	}

	/**
	 * Writes the lowest byte of the value at the position.
	 */
	protected void a(ByteOrder byteOrder, long value, int position) {
		write(byteOrder, value, position, 1);
	}

	/**
	 * A record can only be written for a node whose data type is known.
	 */
	protected void a(ETypeData type) {
		if (type == null) {
			throw new InternalCompilerException("No data type for the access information");
		}
	}

	/**
	 * Writes the value as two bytes from the position.
	 */
	protected void b(ByteOrder byteOrder, int value, int position) {
		write(byteOrder, value, position, 2);
	}

	/**
	 * Writes the value as four bytes from the position.
	 */
	protected void c(ByteOrder byteOrder, long value, int position) {
		write(byteOrder, value, position, 4);
	}

	private void write(ByteOrder byteOrder, long value, int position, int length) {
		for (int i = 0; i < length; i++) {
			int shift = byteOrder == ByteOrder.BIG_ENDIAN ? 8 * (length - 1 - i) : 8 * i;
			binary[position + i] = (byte) (value >>> shift);
		}
	}
}
