package com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.impl;

import com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.HalGatewayEntity;
import com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.HalRuntimeEntity;
import com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.SystementitiesPackage;
import com.dravera.pas.platform.deployment2.logic.PLCResource;
import com.dravera.pas.sspbuildsystem.model.impl.SSPEndPointSystemEntityImpl;

import java.util.Collection;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EDataTypeUniqueEList;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Hal Runtime Entity</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.impl.HalRuntimeEntityImpl#getRuntimeDocumentList <em>Runtime Document List</em>}</li>
 *   <li>{@link com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.impl.HalRuntimeEntityImpl#getResource <em>Resource</em>}</li>
 *   <li>{@link com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.impl.HalRuntimeEntityImpl#getGatewayEntity <em>Gateway Entity</em>}</li>
 * </ul>
 *
 * @generated
 */
public class HalRuntimeEntityImpl extends SSPEndPointSystemEntityImpl implements HalRuntimeEntity
{
	/**
	 * The cached value of the '{@link #getRuntimeDocumentList() <em>Runtime Document List</em>}' attribute list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getRuntimeDocumentList()
	 * @generated
	 * @ordered
	 */
	protected EList<String> runtimeDocumentList;

	/**
	 * The cached value of the '{@link #getResource() <em>Resource</em>}' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getResource()
	 * @generated
	 * @ordered
	 */
	protected PLCResource resource;

	/**
	 * The cached value of the '{@link #getGatewayEntity() <em>Gateway Entity</em>}' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getGatewayEntity()
	 * @generated
	 * @ordered
	 */
	protected HalGatewayEntity gatewayEntity;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	protected HalRuntimeEntityImpl()
	{
		super();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	protected EClass eStaticClass()
	{
		return SystementitiesPackage.Literals.HAL_RUNTIME_ENTITY;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public EList<String> getRuntimeDocumentList()
	{
		if (runtimeDocumentList == null)
		{
			runtimeDocumentList = new EDataTypeUniqueEList<String>(String.class, this, 18);
		}
		return runtimeDocumentList;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public PLCResource getResource()
	{
		return resource;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public PLCResource basicGetResource()
	{
		return resource;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setResource(PLCResource newResource)
	{
		PLCResource oldResource = resource;
		resource = newResource;
		if (eNotificationRequired())
		  eNotify(new ENotificationImpl(this, Notification.SET, 19, oldResource, resource));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public HalGatewayEntity getGatewayEntity()
	{
		if (gatewayEntity != null && gatewayEntity.eIsProxy())
		{
			InternalEObject oldGatewayEntity = (InternalEObject)gatewayEntity;
			gatewayEntity = (HalGatewayEntity)eResolveProxy(oldGatewayEntity);
			if (gatewayEntity != oldGatewayEntity)
			{
				if (eNotificationRequired())
				  eNotify(new ENotificationImpl(this, Notification.RESOLVE, 20, oldGatewayEntity, gatewayEntity));
			}
		}
		return gatewayEntity;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public HalGatewayEntity basicGetGatewayEntity()
	{
		return gatewayEntity;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setGatewayEntity(HalGatewayEntity newGatewayEntity)
	{
		HalGatewayEntity oldGatewayEntity = gatewayEntity;
		gatewayEntity = newGatewayEntity;
		if (eNotificationRequired())
		  eNotify(new ENotificationImpl(this, Notification.SET, 20, oldGatewayEntity, gatewayEntity));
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
			case 18: // runtimeDocumentList
				return getRuntimeDocumentList();
			case 19: // resource
				if (resolve) return getResource();
				return basicGetResource();
			case 20: // gatewayEntity
				if (resolve) return getGatewayEntity();
				return basicGetGatewayEntity();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue)
	{
		switch (featureID)
		{
			case 18: // runtimeDocumentList
				getRuntimeDocumentList().clear();
				getRuntimeDocumentList().addAll((Collection<? extends String>)newValue);
				return;
			case 19: // resource
				setResource((PLCResource)newValue);
				return;
			case 20: // gatewayEntity
				setGatewayEntity((HalGatewayEntity)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void eUnset(int featureID)
	{
		switch (featureID)
		{
			case 18: // runtimeDocumentList
				getRuntimeDocumentList().clear();
				return;
			case 19: // resource
				setResource((PLCResource)null);
				return;
			case 20: // gatewayEntity
				setGatewayEntity((HalGatewayEntity)null);
				return;
		}
		super.eUnset(featureID);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public boolean eIsSet(int featureID)
	{
		switch (featureID)
		{
			case 18: // runtimeDocumentList
				return runtimeDocumentList != null && !runtimeDocumentList.isEmpty();
			case 19: // resource
				return resource != null;
			case 20: // gatewayEntity
				return gatewayEntity != null;
		}
		return super.eIsSet(featureID);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public String toString()
	{
		if (eIsProxy()) return super.toString();

		StringBuilder result = new StringBuilder(super.toString());
		result.append(" (runtimeDocumentList: ");
		result.append(runtimeDocumentList);
		result.append(')');
		return result.toString();
	}

	protected Object _compilerInput;
	protected Object _compilerOutput;
	
	/**
	 * Compiler attachment
	 */
	public Object getCompilerInput() {
		return _compilerInput;
	}

	/**
	 * Compiler attachment
	 */
	public void setCompilerInput(Object compilation) {
		_compilerInput = compilation;
	}

	/**
	 * Compiler attachment
	 */
	public void setCompilerOutput(Object compilation) {
		_compilerOutput = compilation;
	}

	/**
	 * Compiler attachment
	 */
	public Object getCompilerOutput() {
		return _compilerOutput;
	}

	/**
	 * Clears the cached compiler output.
	 */
	public void clearCachedFrontends() {
		_compilerOutput = null;
	}

} //HalRuntimeEntityImpl
