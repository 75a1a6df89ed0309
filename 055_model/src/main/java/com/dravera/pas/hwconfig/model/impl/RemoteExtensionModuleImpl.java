package com.dravera.pas.hwconfig.model.impl;

import com.dravera.pas.hwconfig.model.BaseExtensionModule;
import com.dravera.pas.hwconfig.model.Dimension;
import com.dravera.pas.hwconfig.model.HwconfigPackage;
import com.dravera.pas.hwconfig.model.RemoteExtensionModule;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Remote Extension Module</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * <ul>
 *   <li>{@link com.dravera.pas.hwconfig.model.impl.RemoteExtensionModuleImpl#getRootModule <em>Root Module</em>}</li>
 *   <li>{@link com.dravera.pas.hwconfig.model.impl.RemoteExtensionModuleImpl#getDimension <em>Dimension</em>}</li>
 *   <li>{@link com.dravera.pas.hwconfig.model.impl.RemoteExtensionModuleImpl#getMaxWidth <em>Max Width</em>}</li>
 * </ul>
 *
 * @extends ModuleImpl
 * @implements RemoteExtensionModule
 */
public class RemoteExtensionModuleImpl extends ModuleImpl implements RemoteExtensionModule {
	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * The cached value of the '{@link #getRootModule() <em>Root Module</em>}' reference.
	 * @see #getRootModule()
	 * @generated
	 * @ordered
	 */
	protected BaseExtensionModule rootModule;

	/**
	 * The cached value of the '{@link #getDimension() <em>Dimension</em>}' containment reference.
	 * @see #getDimension()
	 * @generated
	 * @ordered
	 */
	protected Dimension dimension;

	/**
	 * The default value of the '{@link #getMaxWidth() <em>Max Width</em>}' attribute.
	 * @see #getMaxWidth()
	 * @generated
	 * @ordered
	 */
	protected static final int MAX_WIDTH_EDEFAULT = 0;

	/**
	 * The cached value of the '{@link #getMaxWidth() <em>Max Width</em>}' attribute.
	 * @see #getMaxWidth()
	 * @generated
	 * @ordered
	 */
	protected int maxWidth = MAX_WIDTH_EDEFAULT;

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return HwconfigPackage.Literals.REMOTE_EXTENSION_MODULE;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public BaseExtensionModule getRootModule() {
		if (rootModule != null && rootModule.eIsProxy()) {
			InternalEObject oldRootModule = (InternalEObject)rootModule;
			rootModule = (BaseExtensionModule)eResolveProxy(oldRootModule);
			if (rootModule != oldRootModule) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, 21, oldRootModule, rootModule));
			}
		}
		return rootModule;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	public BaseExtensionModule basicGetRootModule() {
		return rootModule;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	public NotificationChain basicSetRootModule(BaseExtensionModule newRootModule, NotificationChain msgs) {
		BaseExtensionModule oldRootModule = rootModule;
		rootModule = newRootModule;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 21, oldRootModule, newRootModule);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated NOT
	 */
	@Override
	public void setRootModule(BaseExtensionModule newRootModule) {
		if (newRootModule != rootModule) {
			NotificationChain msgs = null;
			if (rootModule != null)
				msgs = ((InternalEObject)rootModule).eInverseRemove(this, 21, BaseExtensionModule.class, msgs);
			if (newRootModule != null)
				msgs = ((InternalEObject)newRootModule).eInverseAdd(this, 21, BaseExtensionModule.class, msgs);
			msgs = basicSetRootModule(newRootModule, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 21, newRootModule, newRootModule));
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated NOT
	 */
	public void setRootModuleGen(BaseExtensionModule newRootModule) {
		if (newRootModule != rootModule) {
			NotificationChain msgs = null;
			if (rootModule != null)
				msgs = ((InternalEObject)rootModule).eInverseRemove(this, 21, BaseExtensionModule.class, msgs);
			if (newRootModule != null)
				msgs = ((InternalEObject)newRootModule).eInverseAdd(this, 21, BaseExtensionModule.class, msgs);
			msgs = basicSetRootModule(newRootModule, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 21, newRootModule, newRootModule));
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public Dimension getDimension() {
		return dimension;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	public NotificationChain basicSetDimension(Dimension newDimension, NotificationChain msgs) {
		Dimension oldDimension = dimension;
		dimension = newDimension;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 22, oldDimension, newDimension);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setDimension(Dimension newDimension) {
		if (newDimension != dimension) {
			NotificationChain msgs = null;
			if (dimension != null)
				msgs = ((InternalEObject)dimension).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 22, null, msgs);
			if (newDimension != null)
				msgs = ((InternalEObject)newDimension).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 22, null, msgs);
			msgs = basicSetDimension(newDimension, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 22, newDimension, newDimension));
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public int getMaxWidth() {
		return maxWidth;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setMaxWidth(int newMaxWidth) {
		int oldMaxWidth = maxWidth;
		maxWidth = newMaxWidth;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 23, oldMaxWidth, maxWidth));
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case 21:
				if (rootModule != null)
					msgs = ((InternalEObject)rootModule).eInverseRemove(this, 21, BaseExtensionModule.class, msgs);
				return basicSetRootModule((BaseExtensionModule)otherEnd, msgs);
		}
		return super.eInverseAdd(otherEnd, featureID, msgs);
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case 21:
				return basicSetRootModule(null, msgs);
			case 22:
				return basicSetDimension(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 21:
				if (resolve) return getRootModule();
				return basicGetRootModule();
			case 22:
				return getDimension();
			case 23:
				return getMaxWidth();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 21:
				setRootModule((BaseExtensionModule)newValue);
				return;
			case 22:
				setDimension((Dimension)newValue);
				return;
			case 23:
				setMaxWidth((Integer)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 21:
				setRootModule((BaseExtensionModule)null);
				return;
			case 22:
				setDimension((Dimension)null);
				return;
			case 23:
				setMaxWidth(MAX_WIDTH_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 21:
				return rootModule != null;
			case 22:
				return dimension != null;
			case 23:
				return maxWidth != MAX_WIDTH_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (maxWidth: ");
		result.append(maxWidth);
		result.append(')');
		return result.toString();
	}

} //RemoteExtensionModuleImpl
