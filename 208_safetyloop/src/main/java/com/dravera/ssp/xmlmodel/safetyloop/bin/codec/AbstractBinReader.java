/*
 * Decodes a binary image in two stages: the inherited header parse consumes the bytes first, then
 * a subclass's readContent pulls the body through the shared reader, whose collected entries are
 * returned as a list.
 */
package com.dravera.ssp.xmlmodel.safetyloop.bin.codec;

import com.dravera.ssp.xmlmodel.safetyloop.SafetyloopException;
import com.dravera.ssp.xmlmodel.safetyloop.bin.interfaces.IBinReader;
import com.dravera.ssp.xmlmodel.safetyloop.bin.interfaces.IHeaderInfo;
import com.dravera.ssp.xmlmodel.safetyloop.bin.interfaces.IReader;

import java.util.List;

public abstract class AbstractBinReader extends HeaderInfo implements IBinReader {
	public AbstractBinReader(IReader reader) throws SafetyloopException {
		super(reader);
	}

	@Override
	public List parseBytes(byte[] bytes) throws SafetyloopException {
		List list;
		try {
			super.parse(bytes);
			readContent();
		} catch (Exception e) {
			throw new SafetyloopException("Cant' read binary content: " + e.getMessage(), e);
		}
		// Runs after the try block, so a failure here is not wrapped with the read-error message.
		list = reader.readLengthValue().getList();

		return list;
	}

	@Override
	public IHeaderInfo getHeaderInfo() {
		return this;
	}

	public abstract void readContent() throws SafetyloopException;

}
