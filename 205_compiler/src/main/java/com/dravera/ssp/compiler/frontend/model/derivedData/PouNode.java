/*
 * Instance-tree node for a POU instance that holds its path parts, number, POU type, and pseudo
 * and protected flags; the last path part also becomes the node name.
 */
package com.dravera.ssp.compiler.frontend.model.derivedData;

import com.dravera.ssp.compiler.constants.PouTypeEnum;
import com.dravera.ssp.compiler.frontend.interfaces.instanceTree.IInstanceTreeBaseWalker;

import java.util.ArrayList;
import java.util.List;

/**
 * PouNode within the InstanceTree data structure.
 */
public class PouNode extends InstanceTreeNode {

	/**
	 * Null until setInstanceName runs, and toString iterates it, so setInstanceName must come
	 * first.
	 */
	private ArrayList<String> instanceNameParts = null;
	private int instanceNumber;
	private boolean pseudoPou = false;
	private boolean protectedFlag = false;
	private PouTypeEnum pouTypeEnum;

	@Override
	public void acceptWalker(IInstanceTreeBaseWalker walker) {
		walker.traversePouNode(this);

	}
	
	@Override
	public String toString()
	{
		StringBuffer stringBuffer = new StringBuffer();
		stringBuffer.append("[PouNode]\n" + getClass().toString() + "\n");	
		stringBuffer.append("Instance name: ");
		// first starts false and turns true after the first part is written, so a dot goes before
		// every part but the first: ["main", "fb1"] prints as main.fb1.
		boolean first = false;
		for (String element : instanceNameParts) {
			if (first) {
				stringBuffer.append(".");
			}
			first = true;
			stringBuffer.append(element);
		}
		stringBuffer.append("\n");
		stringBuffer.append("Pou type name: " + getTypeName() + "\n");
		return stringBuffer.toString();
	}

	/**
	 * Copies the given list, so later changes to the caller's list do not affect this node; an
	 * empty list leaves the node name as it was.
	 */
	public void setInstanceName(List<String> instanceNameParts) {
		this.instanceNameParts = new ArrayList<String>(instanceNameParts);
		if (instanceNameParts.size() > 0) {
			setNodeName(this.instanceNameParts.get(this.instanceNameParts.size() - 1));
		}
	}

	public ArrayList<String> getInstanceName() {
		return instanceNameParts;
	}

	public int getInstanceNumber() {
		return instanceNumber;
	}

	public void setInstanceNumber(int instanceNumber) {
		this.instanceNumber = instanceNumber;
	}

	/*
	 * A utility method to convert a byte array to a hexadecimal string.
	 */
	static String bytesToHex(byte[] bytes) {
		StringBuffer result = new StringBuffer(bytes.length * 2);

		for (int i = 0; i < bytes.length; i++) {
			// Adding 0x100 forces three hex digits, and substring(1) keeps the last two, which
			// preserves leading zeros: byte 0x0A gives 0x10A, then "10a", then "0a".
			String byteHexStr = Integer.toHexString(0x100 + (bytes[i] & 0xFF)).substring(1);
			result.append((byteHexStr.length() < 2 ? "0" : "") + byteHexStr);
		}
		return result.toString();
	}

	public void setPseudoPou() {
		this.pseudoPou = true;
	}
	
	public boolean isPseudoPou() {
		return this.pseudoPou;
	}

	public void setPouTypeEnum(PouTypeEnum pouTypeEnum) {
		this.pouTypeEnum = pouTypeEnum;
		// Only sets pseudoPou; choosing another type later does not clear it.
		if (this.pouTypeEnum == PouTypeEnum.PSEUDO_POU) {
			this.pseudoPou = true;
		}
	}

	public PouTypeEnum getPouTypeEnum() {
		return this.pouTypeEnum;
	}

	@Override
	public boolean isProtected() {
		return protectedFlag;
	}

	@Override
	public void setProtected(boolean protectedFlag) {
		this.protectedFlag = protectedFlag;
	}
}
