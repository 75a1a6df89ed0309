package com.dravera.ssp.compiler.common.model.sspNamespace;

import com.dravera.ssp.compiler.common.interfaces.ISspIdType;

import java.io.Serializable;

/**
 * Abstract class for a SspClass
 * <br> overwrites the <b>getFullName</b> method
 * <br> overwrites the <b>setInstanceName</b> method
 */
public abstract class ASspClassIdType implements ISspIdType, Serializable {
	private static final long serialVersionUID = -1073784326969226295L;

	/**
	 * Ignores its argument on purpose, because the name comes only from the subclass
	 * getInstanceName.
	 */
	@Override
	public void setInstanceName(String instname) {
	}
	
	@Override
	public String getFullName() {
		return getInstanceName()+getSeparator();
	}
}
