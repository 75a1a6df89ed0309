/*
 * Extends TextError with a string position identifier. The identifier is set by every constructor
 * and can be changed later. Both toString and equals use it.
 */
package com.dravera.pas.hal.iec1131parsers.extensions;

import java.util.List;

public class IdableTextError extends TextError {

	private String positionId;

	public IdableTextError(ErrorCode errorCode, List<String> params,
			String positionID) {
		super(errorCode, params);
		this.positionId = positionID;
	}

	public IdableTextError(ErrorCode errorCode, List<String> params,
			TextPosition position, String positionID) {
		super(errorCode, params, position);
		this.positionId = positionID;
	}

	public IdableTextError(ErrorCode errorCode, String positionID) {
		super(errorCode);
		this.positionId = positionID;
	}

	public void setPositionID(String positionID) {
		this.positionId = positionID;
	}

	public String getPositionID() {
		return positionId;
	}

	@Override
	public String toString() {
		String outString;
		// getParams may return null, so the text shows "None provided" instead of calling toString
		// on a null list.
		if (super.getParams() != null) {
			outString = new String("\nCode : " + super.getErrorCode()
					+ "\nParams : " + super.getParams().toString() + "\nPos  :"
					+ positionId);
		} else {
			outString = new String("\nCode : " + super.getErrorCode()
					+ "\nParams : None provided " + "\nPos  :" + positionId);
		}
		return outString;
	}

	@Override
	public boolean equals(Object arg0) {
		// Equality needs the superclass fields and the position IDs to match. Two null IDs count
		// as equal, and a non-null ID is compared with String.equals. An object that is not an
		// IdableTextError is never equal from this side.
		if (arg0 instanceof IdableTextError) {
			if (positionId == null) {
				if (super.equals(arg0)
						&& ((IdableTextError) arg0).getPositionID() == null) {
					return true;
				}
			} else {
				if (super.equals(arg0)
						&& positionId.equals(((IdableTextError) arg0)
								.getPositionID())) {
					return true;
				}
			}
		}
		return false;
	}

}
