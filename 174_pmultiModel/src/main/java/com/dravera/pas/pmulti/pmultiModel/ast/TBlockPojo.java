/*
 * Holds a detached, JAXB-serializable copy of a TBlockInstance subtree. The copying constructor
 * takes the name and flags and recursively converts every child block and every interface into
 * pojos, so the whole subtree is resolved while the object is being built. Because the access type
 * is NONE, only the annotated fields and getters are written: name, blockInstances,
 * interfaceInstances, executionSeqNum and endBlock.
 */
package com.dravera.pas.pmulti.pmultiModel.ast;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementWrapper;
import javax.xml.bind.annotation.XmlElements;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * A Block "domain" object. Without link and object references
 *
 */
@XmlRootElement(name = "TBlockInstance")
@XmlAccessorType(XmlAccessType.NONE)
public class TBlockPojo implements ITInstancePojo {
	
	@XmlElement(name = "name")
	private String _name = "";

	@XmlElementWrapper(name = "blockInstances")
	@XmlElements({
		@XmlElement(name = "blockInstance", type = TBlockPojo.class)
    }) private List<TBlockPojo> _blockInstances = new ArrayList<TBlockPojo>();
	
	@XmlElementWrapper(name = "interfaceInstances")
	@XmlElements({
		@XmlElement(name = "interfaceInstance", type = TInterfacePojo.class)
    }) private List<TInterfacePojo> _interfaceInstances = new ArrayList<TInterfacePojo>();
	
	/**
	 * These two fields have no annotation of their own and are written through the annotated
	 * getters below.
	 */
	private String _executionSeqNum;
	private boolean _endBlock;

	/**
	 * Used by JAXB when it reads XML back into objects.
	 */
	public TBlockPojo() {
		
	}
	
	/**
	 * Children come from getBlockInstances, which queries an instance registry. The registry must
	 * therefore already hold the children when the pojo is built, and a block with an empty
	 * address gets none.
	 */
	public TBlockPojo(TBlockInstance tBlockInstance) {
		this._name = tBlockInstance.getName();
		addChildren(tBlockInstance.getBlockInstances());
		addInterfaces(tBlockInstance.getInterfaceInstances());
		this._endBlock = tBlockInstance.isEndBlock();
		this._executionSeqNum = tBlockInstance.getExecutionSeqNum();
	}

	
	private void addInterfaces(List<TInterfaceInstance> interfaceInstances) {
		for (TInterfaceInstance tInterfaceInstance : interfaceInstances) {
			_interfaceInstances.add(new TInterfacePojo(tInterfaceInstance));
		}
		
	}

	private void addChildren(List<TBlockInstance> blockInstances) {
		for (TBlockInstance tBlockInstance : blockInstances) {
			_blockInstances.add(new TBlockPojo(tBlockInstance));
		}
		
	}


	@Override
	public String getName() {
	  return _name;
	}
	

	@XmlElement(name = "executionSeqNum")
	public String getExecutionSeqNum() {
		return _executionSeqNum;
	}

	public void setExecutionSeqNum(String executionSeqNum) {
		this._executionSeqNum = executionSeqNum;
	}

	@XmlElement(name = "endBlock")
	public boolean isEndBlock() {
		return _endBlock;
	}

	public void setEndBlock(boolean endBlock) {
		this._endBlock = endBlock;
	}

	/**
	 * Returns the internal list, not a copy, so changes made by callers alter this pojo.
	 */
	public List<? extends ITInstancePojo> getInterfaceInstances() {
		return _interfaceInstances;
	}

	public List<? extends ITInstancePojo> getBlockInstances() {
		return _blockInstances;
	}



}
