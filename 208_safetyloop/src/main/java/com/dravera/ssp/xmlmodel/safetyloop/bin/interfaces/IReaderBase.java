/*
 * Primitive reads over a binary source: big integers, unsigned and signed integers of 8, 16 and 32
 * bits, byte arrays, several string forms, times, booleans and codes.
 */
package com.dravera.ssp.xmlmodel.safetyloop.bin.interfaces;

import com.dravera.ssp.xmlmodel.safetyloop.SafetyloopException;

import java.math.BigInteger;

public interface IReaderBase extends IBase {
	BigInteger readBigUnsigned() throws SafetyloopException;
	BigInteger readBigSigned() throws SafetyloopException;
	/**
	 * Every integer read returns long, which has room for the whole unsigned 32-bit range, up to
	 * 4294967295.
	 */
	long readUInt32() throws SafetyloopException;
	long readUInt16() throws SafetyloopException;
	long readUInt8() throws SafetyloopException;
	long readInt32() throws SafetyloopException;
	long readInt16() throws SafetyloopException;
	long readInt8() throws SafetyloopException;
	Byte[] readBytes() throws SafetyloopException;
	Byte[] readByteArray(int len) throws SafetyloopException;
	String readString(int len) throws SafetyloopException;
	String readFixedString(int len) throws SafetyloopException;
	String readString0() throws SafetyloopException;
	long readTTimes() throws SafetyloopException;
	long readBool() throws SafetyloopException;
	String readCode(int len) throws SafetyloopException;
}
