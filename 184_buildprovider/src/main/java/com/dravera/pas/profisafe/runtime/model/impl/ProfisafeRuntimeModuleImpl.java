/*
 * Plain EMF object for one module of the PROFIsafe runtime model: a master and a slave module name
 * and three integer octets. Every setter writes its field directly, without sending EMF
 * notifications. The failsafe module extends this class with submodules, an F-destination address
 * and configuration octets.
 */
package com.dravera.pas.profisafe.runtime.model.impl;

import com.dravera.pas.profisafe.runtime.model.ModelPackage;
import com.dravera.pas.profisafe.runtime.model.ProfisafeRuntimeModule;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.EObjectImpl;

public class ProfisafeRuntimeModuleImpl extends EObjectImpl implements ProfisafeRuntimeModule {

	protected String masterModuleName;
	protected String slaveModuleName;
	protected int octet1;
	protected int octet2;
	protected int octet3;

	protected ProfisafeRuntimeModuleImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return ModelPackage.Literals.PROFISAFE_RUNTIME_MODULE;
	}

	public String getMasterModuleName() { return masterModuleName; }
	public void setMasterModuleName(String value) { masterModuleName = value; }

	public String getSlaveModuleName() { return slaveModuleName; }
	public void setSlaveModuleName(String value) { slaveModuleName = value; }

	public int getOctet1() { return octet1; }
	public void setOctet1(int value) { octet1 = value; }

	public int getOctet2() { return octet2; }
	public void setOctet2(int value) { octet2 = value; }

	public int getOctet3() { return octet3; }
	public void setOctet3(int value) { octet3 = value; }
}
