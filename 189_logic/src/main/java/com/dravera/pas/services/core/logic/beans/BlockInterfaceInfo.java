package com.dravera.pas.services.core.logic.beans;

import com.dravera.pas.platform.interaspect.interfaceModel.Safetytype;

/**
 * Class holding information concerning a Blockinterface, more specifically : - a boolean identifying if the blockinterface belongs to an I/O block - the
 * safety type of the blockinterface - the type of blockinterface (IParam, OParam,...)
 */
public class BlockInterfaceInfo {
	/**
	 * All three fields are plain mutable state with no validation. A new instance reports false
	 * for isHardwarePoint and null for both types until the setters are called, so readers must
	 * handle null types.
	 */
	private boolean isHardwarePoint;
	private Safetytype safetyType;
	private BlockInterfaceType biType;

	/**
	 * Standard empty constructor
	 */
	public BlockInterfaceInfo() {
	}

	/**
	 * returns the <b>isHardwarePoint</b> boolean
	 * 
	 * @return the boolean
	 */
	public boolean isHardwarePoint() {
		return isHardwarePoint;
	}

	/**
	 * sets the boolean <b>isHardwarePoint</b> to <i>isHardwarePoint</i>
	 * 
	 * @param isHardwarePoint
	 *            value of the boolean
	 */
	public void setHardwarePoint(boolean isHardwarePoint) {
		this.isHardwarePoint = isHardwarePoint;
	}

	/**
	 * Returns the safety type of the blockinterface currently being tracked.
	 * 
	 * @return the type of the blockInterface
	 */
	public Safetytype getSafetyType() {
		return safetyType;
	}

	/**
	 * Sets the safety type of the blockinterface currently being tracked.
	 * 
	 * @param safetyType
	 *            the type of the blockinterface
	 */
	public void setSafetyType(Safetytype safetyType) {
		this.safetyType = safetyType;
	}

	/**
	 * Returns the blockiterface type (IParam, OParam, PIParam, IConn, OConn) of the the blockinterface currently being tracked.
	 * 
	 * @return the blockinterface type
	 */
	public BlockInterfaceType getBiType() {
		return biType;
	}

	/**
	 * Sets the blockiterface type (IParam, OParam, PIParam, IConn, OConn).
	 * 
	 * @param biType
	 *            the blockinterface type type
	 */
	public void setBiType(BlockInterfaceType biType) {
		this.biType = biType;
	}
}
