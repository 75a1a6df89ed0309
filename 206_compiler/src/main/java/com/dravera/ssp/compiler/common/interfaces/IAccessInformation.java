package com.dravera.ssp.compiler.common.interfaces;

import com.dravera.ssp.compiler.common.interfaces.model.lns.ILnsNode;

import java.io.Serializable;
import java.nio.ByteOrder;

/**
 * Writes the access record of a local name service node: the binary the runtime reads to reach
 * the node's data.
 */
public interface IAccessInformation extends Serializable {

	/**
	 * The node's access record in the given byte order, closed by the CRC value.
	 */
	byte[] createBinary(ByteOrder byteOrder, ILnsNode node, int crcValue);
}
