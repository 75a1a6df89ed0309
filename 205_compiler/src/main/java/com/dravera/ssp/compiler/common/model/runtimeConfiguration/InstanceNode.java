/*
 * Models one node in a tree of instances. Each node carries names, access IDs, a POU type, an SSP
 * ID and two flags, and owns a list of child instances that forms the tree below it. Callers build
 * the tree by creating nodes, filling them through the setters and linking them with addChild.
 * Readers walk the tree through getChildInstances.
 */
package com.dravera.ssp.compiler.common.model.runtimeConfiguration;

import com.dravera.ssp.compiler.common.interfaces.ICommonTableNode;
import com.dravera.ssp.compiler.common.interfaces.model.runtimeConfiguration.IInstance;
import com.dravera.ssp.compiler.constants.PouTypeEnum;

import java.util.ArrayList;

public class InstanceNode implements ICommonTableNode, IInstance {

	private static final long serialVersionUID = 3531213278561236375L;
	private String instanceName;
	private String pouName; // name of PouType
	private String dataAccessID;
	private String codeAccessID;
	private PouTypeEnum pouType;
	private String sspID;
	private boolean channelAonly;
	private boolean protectedFlag;
	/**
	 * Final and created in the constructor, so it is never null; getChildInstances hands out this
	 * same list, and any change made through that list changes the node.
	 */
	private final ArrayList<IInstance> childInstances;

	public InstanceNode() {
		this.channelAonly = false;
		this.protectedFlag = false;
		this.childInstances = new ArrayList<IInstance>();
	}

	@Override
	public ArrayList<IInstance> getChildInstances() {
		return this.childInstances;
	}

	@Override
	public String getInstanceName() {
		return instanceName;
	}

	@Override
	public String getPouName() {
		return pouName;
	}

	public void setInstanceName(String instanceName) {
		this.instanceName = instanceName;
	}

	public void setPouName(String pouName) {
		this.pouName = pouName;
	}

	/**
	 * This overload is chosen when the argument's static type is InstanceNode; both overloads
	 * append to the same list in call order and do not filter out duplicates.
	 */
	public void addChild(InstanceNode node) {
		this.childInstances.add(node);
	}

	@Override
	public void addChild(IInstance instance) {
		this.childInstances.add(instance);
	}

	@Override
	public String getCodeAccessID() {
		return codeAccessID;
	}

	@Override
	public String getDataAccessID() {
		return dataAccessID;
	}

	public void setDataAccessID(String dataAccessID) {
		this.dataAccessID = dataAccessID;
	}

	public void setCodeAccessID(String codeAccessID) {
		this.codeAccessID = codeAccessID;
	}

	public void setPouType(PouTypeEnum pouType) {
		this.pouType = pouType;
	}

	@Override
	public PouTypeEnum getPouType() {
		return pouType;
	}

	/**
	 * Only sets the flag to true; no method in this class clears it again once it is set.
	 */
	public void setChannelAonly() {
		this.channelAonly = true;
	}

	@Override
	public boolean isChannelAonly() {
		return channelAonly;
	}

	@Override
	public boolean isProtected() {
		return protectedFlag;
	}

	public void setProtected(boolean flag) {
		this.protectedFlag = flag;
	}

	@Override
	public String getSspID() {
		return sspID;
	}
	public void setSspID(String id) {
		this.sspID = id;
	}

}
