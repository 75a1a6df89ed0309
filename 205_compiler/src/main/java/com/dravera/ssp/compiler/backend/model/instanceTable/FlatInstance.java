/*
 * Mutable record for one instance in a flattened instance table, holding its names, POU type and
 * name, its numbering within the instance hierarchy, task and code placement, an initialisation
 * range and two flags. It is filled through setters and read mostly through the IFlatInstance
 * getters. FlatInstanceTable places each instance in its name tree by the dot-separated qualified
 * name and tags that node with the instance number, so an instance whose dotted name is still null
 * or empty is left out of that tree.
 */
package com.dravera.ssp.compiler.backend.model.instanceTable;

import com.dravera.ssp.compiler.backend.interfaces.model.instanceTable.IFlatInstance;
import com.dravera.ssp.compiler.constants.PouTypeEnum;

public class FlatInstance implements IFlatInstance {

	private static final long	serialVersionUID							= 6602545843425294906L;

	private String				instanceName;

	private PouTypeEnum			pouType;

	private String				fullQualifiedInstanceName;
	/**
	 * This dotted form, not fullQualifiedInstanceName, decides where
	 * FlatInstanceTable.getInstanceLns hangs the instance: a value such as a.b.c puts it three
	 * levels below the resource root.
	 */
	private String				dotSeparatedQualifiedInstanceName;

	private String				pouName;

	private String				codeAccessString;
	private String				dataAccessString;

	private long				instanceNumber;
	/**
	 * Together with offsetInParentInstance, this links the instance to its containing instance by
	 * number rather than by reference; both stay 0 until set.
	 */
	private long				parentInstanceNumber;
	private long				offsetInParentInstance;

	private int					taskNumber;

	private long				codeIndex;

	/**
	 * Both values default to 0 and are only stored and returned here; nothing in this class checks
	 * that they fit together.
	 */
	private long				initOffset;
	private long				initSize;

	/**
	 * Both flags start false; channelAOnly can only be switched on, since its setter takes no
	 * argument and nothing here resets it.
	 */
	private boolean				channelAOnly								= false;
	private boolean				protectedFlag								= false;

	public FlatInstance() {
	}

	public String getCodeAccessString() {
		return codeAccessString;
	}

	public void setCodeAccessString(String codeAccessString) {
		this.codeAccessString = codeAccessString;
	}

	@Override
	public String getDataAccessString() {
		return dataAccessString;
	}

	public void setDataAccessString(String dataAccessString) {
		this.dataAccessString = dataAccessString;
	}

	@Override
	public String getFullQualifiedInstanceName() {
		return fullQualifiedInstanceName;
	}

	public void setFullQualifiedInstanceName(String fullQualifiedInstanceName) {
		this.fullQualifiedInstanceName = fullQualifiedInstanceName;
	}

	@Override
	public long getInstanceNumber() {
		return instanceNumber;
	}

	public void setInstanceNumber(long instanceNumber) {
		this.instanceNumber = instanceNumber;
	}

	public String getInstanceName() {
		return instanceName;
	}

	public void setInstanceName(String instanceName) {
		this.instanceName = instanceName;
	}

	@Override
	public long getOffsetInParentInstance() {
		return offsetInParentInstance;
	}

	public void setOffsetInParentInstance(long offsetInParentInstance) {
		this.offsetInParentInstance = offsetInParentInstance;
	}

	@Override
	public long getParentInstanceNumber() {
		return parentInstanceNumber;
	}

	public void setParentInstanceNumber(long parentInstanceNumber) {
		this.parentInstanceNumber = parentInstanceNumber;
	}

	@Override
	public String getPouName() {
		return pouName;
	}

	public void setPouName(String pouName) {
		this.pouName = pouName;
	}

	@Override
	public int getTaskNumber() {
		return taskNumber;
	}

	public void setTaskNumber(int taskNumber) {
		this.taskNumber = taskNumber;
	}

	@Override
	public long getCodeIndex() {
		return codeIndex;
	}

	public void setCodeIndex(long codeIndex) {
		this.codeIndex = codeIndex;
	}

	@Override
	public String getDotSeperatedQualifiedInstanceName() {
		return dotSeparatedQualifiedInstanceName;
	}

	public void setDotSeperatedQualifiedInstanceName(String dotSeparatedQualifiedInstanceName) {
		this.dotSeparatedQualifiedInstanceName = dotSeparatedQualifiedInstanceName;
	}

	public void setInitOffset(long initOffset) {
		this.initOffset = initOffset;
	}

	@Override
	public long getInitOffset() {
		return initOffset;
	}

	public void setInitSize(long initSize) {
		this.initSize = initSize;
	}

	@Override
	public long getInitSize() {
		return initSize;
	}

	public boolean isChannelAonly() {
		return channelAOnly;
	}

	public void setChannelAonly() {
		this.channelAOnly = true;
	}

	public boolean isProtected() {
		return protectedFlag;
	}

	public void setProtected(boolean protectedFlag) {
		this.protectedFlag = protectedFlag;
	}

	@Override
	public PouTypeEnum getPouType() {
		return pouType;
	}

	public void setPouType(PouTypeEnum pouType) {
		this.pouType = pouType;
	}
}
