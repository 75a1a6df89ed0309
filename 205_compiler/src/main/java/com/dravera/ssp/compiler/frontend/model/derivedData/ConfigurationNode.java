/*
 * Instance-tree node for a configuration that carries a list of variable initializers and reports
 * itself to tree walkers through the configuration callback.
 */
package com.dravera.ssp.compiler.frontend.model.derivedData;

import com.dravera.ssp.compiler.common.tools.Md5Calculator;
import com.dravera.ssp.compiler.frontend.interfaces.IInstanceInitializer;
import com.dravera.ssp.compiler.frontend.interfaces.instanceTree.IInstanceTreeBaseWalker;

import java.util.LinkedList;
import java.util.List;

public class ConfigurationNode extends InstanceTreeNode {

	private LinkedList<IInstanceInitializer> varConfig;

	/**
	 * Stores the caller's list by reference, so the getter returns that same list and changes made
	 * through either side show in both; it stays null until set.
	 */
	public void setVarConfig(LinkedList<IInstanceInitializer> varConfig) {
		this.varConfig = varConfig;
	}
	public List<IInstanceInitializer> getVarConfig() {
		return this.varConfig;
	}

	
	@Override
	public void acceptWalker(IInstanceTreeBaseWalker walker) {
		walker.traverseConfigurationNode(this);

	}
	
	@Override
	public String toString()
	{
		StringBuffer stringBuffer = new StringBuffer();
		stringBuffer.append("[Configuration]\n" + getClass().toString() + "\n");	
		stringBuffer.append("Configuration name: " + getNodeName() + "\n");
		stringBuffer.append(getTypeName() + "\n");
		return stringBuffer.toString();
	}

	/**
	 * Both access methods return fixed values: the id from Md5Calculator.calcInvalidSspId() and a
	 * constant string.
	 */
	public byte[] getCodeAccessID() {
		return Md5Calculator.calcInvalidSspId();
	}


	public String getCodeAccessString() {
		return "ssp.platform.sw_domain::common.invalid";
	}
}
