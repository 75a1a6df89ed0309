/*
 * Stores one line of the data flow mapping as plain fields. The setters assign without EMF
 * notification, and eGet knows none of these fields, so they are reached only through the typed
 * accessors.
 */
package com.dravera.pas.ethip.runtime.model.impl;

import com.dravera.pas.ethip.runtime.model.EthipFlow;
import com.dravera.pas.ethip.runtime.model.RuntimePackage;
import com.dravera.pas.platform.model.impl.PObjectImpl;
import com.dravera.pas.sspbuildsystem.model.Fsst;

import org.eclipse.emf.ecore.EClass;

public class EthipFlowImpl extends PObjectImpl implements EthipFlow {

	protected String internalName;
	protected String externalName;
	protected Fsst fsst;
	/**
	 * The length in bytes, an int that stays 0 until setLength is called.
	 */
	protected int length;

	protected EthipFlowImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return RuntimePackage.Literals.ETHIP_FLOW;
	}

	public String getInternalName() { return internalName; }
	public void setInternalName(String value) { internalName = value; }
	public String getExternalName() { return externalName; }
	public void setExternalName(String value) { externalName = value; }
	public Fsst getFsst() { return fsst; }
	public void setFsst(Fsst value) { fsst = value; }
	public int getLength() { return length; }
	public void setLength(int value) { length = value; }
}
