/*
 * Holds the data for one element to be copied, either block information or connection information,
 * together with source and target coordinates that are set separately.
 */
package com.dravera.pas.pmulti.diagram.custom.clipboard;

import com.dravera.pas.pmulti.diagram.custom.edit.commands.BlockInformation;

/**
 * 
 *         The class is used to keep track of the location information for the
 *         blocks or connections to be copied
 */
public class CopyLocationInfo {

	private BlockInformation _blockInfo = null;
	private PmultiCopyAction.ConnInfo _connInfo = null;
	/**
	 * Coordinates start at 0 until their setters are called.
	 */
	private int _sourceX = 0;
	private int _sourceY = 0;
	private int _targetX = 0;
	private int _targetY = 0;

	/**
	 * The block information stays null for a connection entry; the other constructor does the
	 * reverse, so exactly one of the two getters returns a value.
	 */
	public CopyLocationInfo(PmultiCopyAction.ConnInfo connInfo) {
		this._connInfo = connInfo;
	}

	public CopyLocationInfo(BlockInformation blockInfo) {
		this._blockInfo = blockInfo;
	}

	public int getSourceX() {
		return _sourceX;
	}

	public void setSourceX(int sourceX) {
		this._sourceX = sourceX;
	}

	public int getSourceY() {
		return _sourceY;
	}

	public void setSourceY(int sourceY) {
		this._sourceY = sourceY;
	}

	public int getTargetX() {
		return _targetX;
	}

	public void setTargetX(int targetX) {
		this._targetX = targetX;
	}

	public int getTargetY() {
		return _targetY;
	}

	public void setTargetY(int targetY) {
		this._targetY = targetY;
	}

	public BlockInformation getBlockInfo() {
		return _blockInfo;
	}

	public PmultiCopyAction.ConnInfo getConnInfo() {
		return _connInfo;
	}

}
