package com.dravera.ssp.compiler.backend.model.varConfig;

import com.dravera.ssp.compiler.common.interfaces.model.varConfig.IRamVariable;

/**
 * An initial value written to RAM: its offset in the instance, its size and the data as hex text.
 */
public class RamVariable implements IRamVariable {

	private static final long serialVersionUID = 1L;

	private final long offsetInInstance;

	private final long size;

	private final String data;

	public RamVariable(long offsetInInstance, long size, String data) {
		this.offsetInInstance = offsetInInstance;
		this.size = size;
		this.data = data;
	}

	@Override
	public long getOffsetInInstance() {
		return offsetInInstance;
	}

	@Override
	public long getSize() {
		return size;
	}

	@Override
	public String getData() {
		return data;
	}
}
