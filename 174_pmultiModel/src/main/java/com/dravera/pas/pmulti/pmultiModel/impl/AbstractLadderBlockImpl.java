package com.dravera.pas.pmulti.pmultiModel.impl;

import com.dravera.pas.platform.interaspect.datatypes.AIfaceDataType;
import com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeArray;
import com.dravera.pas.platform.interaspect.interfaceModel.Safetytype;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.platform.logicaladdress.model.LinkBuilder;
import com.dravera.pas.pmulti.pmultiModel.AbstractLadderBlock;
import com.dravera.pas.pmulti.pmultiModel.BlockInterface;
import com.dravera.pas.pmulti.pmultiModel.PmultiPackage;
import com.belbedex.pas.platform.interaspect.datatypes.utilities.DatatypeUtilities;

import org.eclipse.emf.ecore.EClass;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Abstract Ladder Block</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * </p>
 *
 */
public abstract class AbstractLadderBlockImpl extends AbstractBlockImpl implements
		AbstractLadderBlock {

	/**
	 * @generated
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated 
	 */
	protected AbstractLadderBlockImpl() {
		super();
	}

	/** 
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	@Override
	protected EClass eStaticClass() {
		return PmultiPackage.Literals.ABSTRACT_LADDER_BLOCK;
	}

	/**
	 * @see com.dravera.pas.pmulti.pmultiModel.impl.AbstractBlockImpl#getInterface()
	 */
	@Override
	public abstract BlockInterface getInterface();
	
	
	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	public Link getLink() {
		LinkBuilder linkBuilder = new LinkBuilder(getPageLinkElement());
		String linkElement = getName();
		String dataTypeLinkElement = null;
		AIfaceDataType datatype = getInterface().getDatatype();
		if(datatype instanceof IfaceDataTypeArray) {
			// Arrays get their own link string for the datatype
			dataTypeLinkElement = DatatypeUtilities.getArrayTypeStringForLink((IfaceDataTypeArray)datatype);
		} else if (datatype != null) {
			dataTypeLinkElement = DatatypeUtilities.getStringForDatatype(getSafetytype() == Safetytype.SAFE, datatype);			
		}
		
		linkBuilder.add(linkElement, dataTypeLinkElement);
	
		return linkBuilder.toLink();
	}
	
} //AbstractLadderBlockImpl
