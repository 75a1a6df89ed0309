package com.dravera.ssp.compiler.backend.model.elf.util;

/**
 * Let the user specify a certain endianess type.
 * 
 */
public enum EndianessType {

	/**
	 * Both switches in Endianess cover these two constants. A new constant would match no case and
	 * yield 0.
	 */
	LittleEndian, BigEndian;
}
