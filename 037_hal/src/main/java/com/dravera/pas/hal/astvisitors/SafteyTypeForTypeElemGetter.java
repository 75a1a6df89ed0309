package com.dravera.pas.hal.astvisitors;

import com.dravera.pas.hal.iec1131parsers.analysis.DepthFirstAdapter;
import com.dravera.pas.hal.iec1131parsers.node.AArrayType;
import com.dravera.pas.hal.iec1131parsers.node.AEnumeratedType;
import com.dravera.pas.hal.iec1131parsers.node.ASimpleTypeDecl;
import com.dravera.pas.hal.iec1131parsers.node.AStringType;
import com.dravera.pas.hal.iec1131parsers.node.AStructureType;
import com.dravera.pas.hal.iec1131parsers.node.ASubrangeType;
import com.dravera.pas.hal.iec1131parsers.node.AUserType;

/**
 * Checks given Types in Types elements are safe type
 */
public class SafteyTypeForTypeElemGetter extends DepthFirstAdapter {

	/**
	 * Last visited type node wins. Unlike SafetyTypeForTypeElemGetter, nothing here stops descent
	 * into POU, global or function elements.
	 */
	private boolean _typeElemSafteyStatus = false;

	@Override
	public void caseAUserType(final AUserType node) {
		if(node.getType() != null) {
			setTypeElemSafteyStatus(Utilities.isTypeSafe(node.getType()));
		}
	}

	@Override
	public void caseASimpleTypeDecl(final ASimpleTypeDecl node) {
		if(node.getSimpleType() != null) {
			if(node.getSimpleType().getType() != null) {
				setTypeElemSafteyStatus(Utilities.isTypeSafe(node.getSimpleType().getType()));
			}
		}
	}

	@Override
	public void caseAArrayType(final AArrayType node) {
		if(node.getType() != null) {
			setTypeElemSafteyStatus(Utilities.isTypeSafe(node.getType()));
		}
	}

	@Override
	public void caseAStructureType(final AStructureType node) {
		setTypeElemSafteyStatus(Utilities.isTypeSafe(node));
	}

	@Override
	public void caseAEnumeratedType(final AEnumeratedType node) {
		// Enumerations always reset the status to not safe.
		setTypeElemSafteyStatus(false);
	}

	@Override
	public void caseAStringType(final AStringType node) {
		// Strings always reset the status to not safe.
		setTypeElemSafteyStatus(false);
	}

	@Override
	public void caseASubrangeType(final ASubrangeType node) {
		if(node.getType() != null) {
			setTypeElemSafteyStatus(Utilities.isTypeSafe(node.getType()));
		}
	}

	/**
	 * Set the safety status of the type element
	 *
	 * @param status true if a safety type is used
	 */
	public void setTypeElemSafteyStatus(boolean status) {
		this._typeElemSafteyStatus = status;
	}

	/**
	 * Get the Single type elements Status
	 *
	 * @return true if there is Safety Types used
	 */
	public boolean geTypeElemSafteyStatus() {
		return _typeElemSafteyStatus;
	}

	/**
	 * Reset the safety status
	 */
	public void reset(){
		// Must be called between elements, or the previous status carries over.
		_typeElemSafteyStatus = false;
	}
}
