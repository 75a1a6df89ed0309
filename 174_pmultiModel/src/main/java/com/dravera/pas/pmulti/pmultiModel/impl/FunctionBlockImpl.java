package com.dravera.pas.pmulti.pmultiModel.impl;

import com.dravera.pas.platform.interaspect.interfaceModel.Safetytype;
import com.dravera.pas.pmulti.pmultiModel.DynamicBlockType;
import com.dravera.pas.pmulti.pmultiModel.FunctionBlock;
import com.dravera.pas.pmulti.pmultiModel.InterfaceDescription;
import com.dravera.pas.pmulti.pmultiModel.LogicBlockType;
import com.dravera.pas.pmulti.pmultiModel.PmultiPackage;
import com.dravera.pas.pmulti.pmultiModel.util.GenericLibraryBlockUtils;

import java.util.ArrayList;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Function Block</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.dravera.pas.pmulti.pmultiModel.impl.FunctionBlockImpl#getSafetytype <em>Safetytype</em>}</li>
 * </ul>
 *
 * @generated
 */
public class FunctionBlockImpl extends AbstractBlockImpl implements FunctionBlock
{

	private static final long serialVersionUID = 1L;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected FunctionBlockImpl()
	{
		super();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType)
	{
		switch (featureID)
		{
		case 13:
			// Safetytype: stored value, not the computed one
			return safetytype;
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	protected EClass eStaticClass()
	{
		return PmultiPackage.Literals.FUNCTION_BLOCK;
	}

	/**
	 * <!-- begin-user-doc -->
	 * Überprüft, ob diese Block Fehler enthält
	 * liefert true, falls Block fehlerhaft ist
	 * <!-- end-user-doc -->
	 * @see com.dravera.pas.pmulti.pmultiModel.Block#hasErrors()
	 */
	@Override
	public boolean hasErrors()
	{
		// 1000: benutzerdefinierter Block
		if (this.getBlockType() == 1000)
		{
			GenericLibraryBlockUtils.ValidStatus status = GenericLibraryBlockUtils.isValidBlock(this,
					new ArrayList<>(), new ArrayList<>(), new ArrayList<>(),
					new ArrayList<>());

			if (status == GenericLibraryBlockUtils.ValidStatus.INTERFACE_PROBLEMS
					|| status == GenericLibraryBlockUtils.ValidStatus.NOT_MULTI_VISIBLE
					|| status == GenericLibraryBlockUtils.ValidStatus.SAFETY_TYPE_MISMATCH
					|| (status == GenericLibraryBlockUtils.ValidStatus.NO_ELEMENT && GenericLibraryBlockUtils
							.getLibraryElementForBlock(this) == null))
			{
				return true;
			}
		}
		return false;
	}

	/**
	 * <!-- begin-user-doc -->
	 * liefert den vom user gesetzten oder brechneten Safety Property Wert
	 * <!-- end-user-doc -->
	 * @see com.dravera.pas.pmulti.pmultiModel.SafetyAble#getSafety()
	 */
	@Override
	public Safetytype getSafety()
	{
		if (this.getBlockType() == 1000)
		{
			return GenericLibraryBlockUtils.getSafetyTypeOfElement(GenericLibraryBlockUtils
					.getLibraryElementForBlock(this));
		}
		if (this.getType() instanceof DynamicBlockType)
		{
			return ((DynamicBlockType) this.getType()).getSafetyType();
		}

		// Prüfe erst Input Parameter auf Sicherheit
		EList<InterfaceDescription> inputParams = this.getInputParams();
		if ((inputParams != null) && (inputParams.size() > 0))
		{
			for (InterfaceDescription inputParam : inputParams)
			{
				if (inputParam.isVisible())
				{
					if (inputParam.getSafetyType() == Safetytype.SAFE)
					{
						return inputParam.getSafetyType();
					}
				}
			}
		}
		// Prüfe dann Output Parameter auf Sicherheit
		EList<InterfaceDescription> outputParams = this.getOutputParams();
		if ((outputParams != null) && (outputParams.size() > 0))
		{
			for (InterfaceDescription outputParam : outputParams)
			{
				if (outputParam.isVisible())
				{
					if (outputParam.getSafetyType() == Safetytype.SAFE)
					{
						return outputParam.getSafetyType();
					}
				}
			}
		}

		LogicBlockType type = (LogicBlockType) this.getType();

		// Prüfe erst Input Parameter auf Sicherheit
		if (type != null)
		{
			if ((type.getInputParams() != null) && (type.getInputParams().size() > 0))
			{
				for (InterfaceDescription inputParam : type.getInputParams())
				{
					if (inputParam.isVisible())
					{
						if (inputParam.getSafetyType() == Safetytype.SAFE)
						{
							return inputParam.getSafetyType();
						}
					}
				}
			}

			// Prüfe dann Output Parameter auf Sicherheit
			if ((type.getOutputParams() != null) && (type.getOutputParams().size() > 0))
			{
				for (InterfaceDescription outputParam : type.getOutputParams())
				{
					if (outputParam.isVisible())
					{
						if (outputParam.getSafetyType() == Safetytype.SAFE)
						{
							return outputParam.getSafetyType();
						}
					}
				}
			}
		}

		return safetytype;
	}

	/**
	 * <!-- begin-user-doc -->
	 * liefert den vom user gesetzten oder brechneten Safety Property Wert
	 * <!-- end-user-doc -->
	 * 
	 * @return der vom user gesetzten oder brechneten Safety Property Wert
	 * @generated NOT
	 */
	@Override
	public Safetytype getSafetytype()
	{

		return this.getSafety();
	}

	/**
	 * <!-- begin-user-doc -->
	 * Liefert die Benutzerdefinierten Größen Types
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	@Override
	public String getImage()
	{

		if (this.getBlockType() == 1000)
		{
			if (this.getType() != null)
			{
				return this.getType().getLargeIcon();
			}
			return "icons/userdefined/I-PAS4000_24.gif";
		}
		return super.getImage();
	}

} //FunctionBlockImpl
