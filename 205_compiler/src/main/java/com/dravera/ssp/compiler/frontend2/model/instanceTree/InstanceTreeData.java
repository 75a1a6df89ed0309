/*
 * Holds the payload of one instance tree node: names, numeric attributes such as address, size,
 * task number and priority, text attributes, flags and a list of symbols. It is a mutable record
 * with public fields and a few accessors. clone copies it field by field, while equals and
 * hashCode compare a fixed subset of the fields.
 */
package com.dravera.ssp.compiler.frontend2.model.instanceTree;

import com.dravera.ssp.compiler.frontend2.ast.Symbol;
import com.dravera.ssp.compiler.frontend2.model.ast.code.literals.DateTimeLiteral;

import java.util.LinkedList;

public class InstanceTreeData implements INodeData {
	public String instanceName;
	/**
	 * address, size and priority are not read by equals or hashCode, so nodes that differ only in
	 * these compare equal.
	 */
	public long address;
	public long size;
	public int taskNumber;
	public int priority;
	public String typeName;
	public InstanceTreeNodeEnum nodeType;
	/**
	 * The text fields start as empty strings rather than null, though equals and hashCode still
	 * handle null.
	 */
	public String comment = "";
	public String description = "";
	public boolean protectedFlag = false;
	public boolean retained = false;
	public String initialValue = "";
	/**
	 * dateTimeValue and symbols play no part in equals or hashCode.
	 */
	public DateTimeLiteral dateTimeValue = null;
	public int flags;
	/**
	 * Marks a POU instance that runs on channel A only.
	 */
	public boolean channelAOnly = false;
	/**
	 * Each instance starts with its own empty symbol list.
	 */
	public LinkedList<Symbol> symbols = new LinkedList<Symbol>();

	public InstanceTreeData () {
		// nothing to do
	}

	/**
	 *
	 * @return the instance name
	 */
	public String getInstanceName() {
		return instanceName;
	}

	/**
	 * set the instance name
	 * @param instanceName name of the instance
	 */
	public void setInstanceName(String instanceName) {
		this.instanceName = instanceName;
	}

	@Override
	public String getTypeName() {
		return typeName;
	}

	/**
	 * set the type name
	 * @param typeName name of the instance type
	 */
	public void setTypeName(String typeName) {
		this.typeName = typeName;
	}

	/**
	 *
	 * @return task number
	 */
	public int getTaskNumber() {
		return taskNumber;
	}

	/**
	 *
	 * @return true if instance flagged as protected
	 */
	public boolean isProtected() {
		return protectedFlag;
	}

	@Override
	public InstanceTreeData clone() throws CloneNotSupportedException {
		InstanceTreeData data = null;
		try {
			// When super.clone succeeds it copies every field shallowly, so the symbols list and
			// dateTimeValue are shared between the original and the copy.
			data = (InstanceTreeData)super.clone();

			data.instanceName = instanceName;
			data.address = address;
			data.size = size;
			data.taskNumber = taskNumber;
			data.priority = priority;
			data.typeName = typeName;
			data.nodeType = nodeType;
			data.comment = comment;
			data.description = description;
			data.protectedFlag = protectedFlag;
			data.retained = retained;
			data.initialValue = initialValue;
			data.flags = flags;
		} catch (CloneNotSupportedException e) {
			// On failure the trace is printed and null is returned.
			e.printStackTrace();
		}
		return data;
	}

	@Override
	public String toString() {
		// Reports only the name, task number, type name and node type.
		StringBuilder builder = new StringBuilder();
		builder.append("InstanceTreeData [instanceName=");
		builder.append(instanceName);
		builder.append(", taskNumber=");
		builder.append(taskNumber);
		builder.append(", typeName=");
		builder.append(typeName);
		builder.append(", nodeType=");
		builder.append(nodeType);
		builder.append("]");
		return builder.toString();
	}

	@Override
	public int hashCode() {
		// Uses the usual 31-multiplier scheme, with 1231 and 1237 for booleans. Example: starting
		// from 1, retained true gives 31 * 1 + 1231 = 1262 before comment is folded in.
		final int prime = 31;
		int result = 1;
		result = prime * result + (retained ? 1231 : 1237);
		result = prime * result + ((comment == null) ? 0 : comment.hashCode());
		result = prime * result + ((description == null) ? 0 : description.hashCode());
		result = prime * result + ((instanceName == null) ? 0 : instanceName.hashCode());
		result = prime * result + ((nodeType == null) ? 0 : nodeType.hashCode());
		result = prime * result + (protectedFlag ? 1231 : 1237);
		result = prime * result + ((initialValue == null) ? 0 : initialValue.hashCode());
		result = prime * result + taskNumber;
		result = prime * result + ((typeName == null) ? 0 : typeName.hashCode());
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		// Requires an exact class match, so an instance of a subclass never equals an
		// InstanceTreeData.
		if (getClass() != obj.getClass())
			return false;
		InstanceTreeData other = (InstanceTreeData) obj;
		if (retained != other.retained)
			return false;
		if (comment == null) {
			if (other.comment != null)
				return false;
		} else if (!comment.equals(other.comment))
			return false;
		if (description == null) {
			if (other.description != null)
				return false;
		} else if (!description.equals(other.description))
			return false;
		if (instanceName == null) {
			if (other.instanceName != null)
				return false;
		} else if (!instanceName.equals(other.instanceName))
			return false;
		if (nodeType != other.nodeType)
			return false;
		if (protectedFlag != other.protectedFlag)
			return false;
		if (initialValue == null) {
			if (other.initialValue != null)
				return false;
		} else if (!initialValue.equals(other.initialValue))
			return false;
		if (taskNumber != other.taskNumber)
			return false;
		if (typeName == null) {
			if (other.typeName != null)
				return false;
		} else if (!typeName.equals(other.typeName))
			return false;
		// flags is checked here but left out of hashCode; equal objects still hash alike, because
		// equals compares every field that hashCode uses.
		if (flags != other.flags)
			return false;
		return true;
	}
}
