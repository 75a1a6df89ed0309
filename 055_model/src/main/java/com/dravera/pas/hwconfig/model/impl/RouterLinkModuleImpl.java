package com.dravera.pas.hwconfig.model.impl;

import com.dravera.pas.hwconfig.model.Dimension;
import com.dravera.pas.hwconfig.model.HwconfigPackage;
import com.dravera.pas.hwconfig.model.IContainCabinetSize;
import com.dravera.pas.hwconfig.model.RouterLinkModule;
import com.dravera.pas.hwconfig.model.RouterModule;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Router Link Module</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * <ul>
 *   <li>{@link com.dravera.pas.hwconfig.model.impl.RouterLinkModuleImpl#getLink <em>Link</em>}</li>
 *   <li>{@link com.dravera.pas.hwconfig.model.impl.RouterLinkModuleImpl#getPreviousModule <em>Previous Module</em>}</li>
 *   <li>{@link com.dravera.pas.hwconfig.model.impl.RouterLinkModuleImpl#getRootModule <em>Root Module</em>}</li>
 *   <li>{@link com.dravera.pas.hwconfig.model.impl.RouterLinkModuleImpl#getDimension <em>Dimension</em>}</li>
 *   <li>{@link com.dravera.pas.hwconfig.model.impl.RouterLinkModuleImpl#getMaxWidth <em>Max Width</em>}</li>
 *   <li>{@link com.dravera.pas.hwconfig.model.impl.RouterLinkModuleImpl#getCabinetComment <em>Cabinet Comment</em>}</li>
 * </ul>
 * </p>
 *
 * @generated
 */
public class RouterLinkModuleImpl extends ModuleImpl implements RouterLinkModule, IContainCabinetSize {
	/**
	 * The cached value of the '{@link #getLink() <em>Link</em>}' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getLink()
	 * @generated
	 * @ordered
	 */
	protected RouterLinkModule link;

	/**
	 * The cached value of the '{@link #getPreviousModule() <em>Previous Module</em>}' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getPreviousModule()
	 * @generated
	 * @ordered
	 */
	protected RouterLinkModule previousModule;

	/**
	 * The cached value of the '{@link #getRootModule() <em>Root Module</em>}' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getRootModule()
	 * @generated
	 * @ordered
	 */
	protected RouterModule rootModule;

	/**
	 * The cached value of the '{@link #getDimension() <em>Dimension</em>}' containment reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getDimension()
	 * @generated
	 * @ordered
	 */
	protected Dimension dimension;

	/**
	 * The default value of the '{@link #getMaxWidth() <em>Max Width</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getMaxWidth()
	 * @generated
	 * @ordered
	 */
	protected static final int MAX_WIDTH_EDEFAULT = 0;

	/**
	 * The cached value of the '{@link #getMaxWidth() <em>Max Width</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getMaxWidth()
	 * @generated
	 * @ordered
	 */
	protected int maxWidth = MAX_WIDTH_EDEFAULT;

	/**
	 * The default value of the '{@link #getCabinetComment() <em>Cabinet Comment</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getCabinetComment()
	 * @generated
	 * @ordered
	 */
	protected static final String CABINET_COMMENT_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getCabinetComment() <em>Cabinet Comment</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getCabinetComment()
	 * @generated
	 * @ordered
	 */
	protected String cabinetComment = CABINET_COMMENT_EDEFAULT;

	@Override
	protected EClass eStaticClass() {
		return HwconfigPackage.Literals.ROUTER_LINK_MODULE;
	}

	@Override
	public RouterLinkModule getLink() {
		if (link != null && link.eIsProxy()) {
			InternalEObject oldLink = (InternalEObject) link;
			link = (RouterLinkModule) eResolveProxy(oldLink);
			if (link != oldLink) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, 21, oldLink, link));
			}
		}
		return link;
	}

	public RouterLinkModule basicGetLink() {
		return link;
	}

	public NotificationChain basicSetLink(RouterLinkModule newLink, NotificationChain msgs) {
		RouterLinkModule oldLink = link;
		link = newLink;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 21, oldLink, newLink);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	@Override
	public void setLink(RouterLinkModule newLink) {
		if (newLink != link) {
			NotificationChain msgs = null;
			if (link != null)
				msgs = ((InternalEObject)link).eInverseRemove(this, 22, RouterLinkModule.class, msgs);
			if (newLink != null)
				msgs = ((InternalEObject)newLink).eInverseAdd(this, 22, RouterLinkModule.class, msgs);
			msgs = basicSetLink(newLink, msgs);
			if (msgs != null) msgs.dispatch();
		} else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 21, newLink, newLink));
	}

	public void setLinkGen(RouterLinkModule newLink) {
		if (newLink != link) {
			NotificationChain msgs = null;
			if (link != null)
				msgs = ((InternalEObject)link).eInverseRemove(this, 22, RouterLinkModule.class, msgs);
			if (newLink != null)
				msgs = ((InternalEObject)newLink).eInverseAdd(this, 22, RouterLinkModule.class, msgs);
			msgs = basicSetLink(newLink, msgs);
			if (msgs != null) msgs.dispatch();
		} else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 21, newLink, newLink));
	}

	@Override
	public RouterLinkModule getPreviousModule() {
		if (previousModule != null && previousModule.eIsProxy()) {
			InternalEObject oldPreviousModule = (InternalEObject) previousModule;
			previousModule = (RouterLinkModule) eResolveProxy(oldPreviousModule);
			if (previousModule != oldPreviousModule) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, 22, oldPreviousModule, previousModule));
			}
		}
		return previousModule;
	}

	public RouterLinkModule basicGetPreviousModule() {
		return previousModule;
	}

	public NotificationChain basicSetPreviousModule(RouterLinkModule newPreviousModule, NotificationChain msgs) {
		RouterLinkModule oldPreviousModule = previousModule;
		previousModule = newPreviousModule;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 22, oldPreviousModule, newPreviousModule);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	@Override
	public void setPreviousModule(RouterLinkModule newPreviousModule) {
		if (newPreviousModule != previousModule) {
			NotificationChain msgs = null;
			if (previousModule != null)
				msgs = ((InternalEObject)previousModule).eInverseRemove(this, 21, RouterLinkModule.class, msgs);
			if (newPreviousModule != null)
				msgs = ((InternalEObject)newPreviousModule).eInverseAdd(this, 21, RouterLinkModule.class, msgs);
			msgs = basicSetPreviousModule(newPreviousModule, msgs);
			if (msgs != null) msgs.dispatch();
		} else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 22, newPreviousModule, newPreviousModule));
	}

	@Override
	public RouterModule getRootModule() {
		if (rootModule != null && rootModule.eIsProxy()) {
			InternalEObject oldRootModule = (InternalEObject) rootModule;
			rootModule = (RouterModule) eResolveProxy(oldRootModule);
			if (rootModule != oldRootModule) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, 23, oldRootModule, rootModule));
			}
		}
		return rootModule;
	}

	public RouterModule basicGetRootModule() {
		return rootModule;
	}

	public NotificationChain basicSetRootModule(RouterModule newRootModule, NotificationChain msgs) {
		RouterModule oldRootModule = rootModule;
		rootModule = newRootModule;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 23, oldRootModule, newRootModule);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	@Override
	public void setRootModule(RouterModule newRootModule) {
		if (newRootModule != rootModule) {
			NotificationChain msgs = null;
			if (rootModule != null)
				msgs = ((InternalEObject)rootModule).eInverseRemove(this, 21, RouterModule.class, msgs);
			if (newRootModule != null)
				msgs = ((InternalEObject)newRootModule).eInverseAdd(this, 21, RouterModule.class, msgs);
			msgs = basicSetRootModule(newRootModule, msgs);
			if (msgs != null) msgs.dispatch();
		} else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 23, newRootModule, newRootModule));
	}

	@Override
	public Dimension getDimension() {
		return dimension;
	}

	@Override
	public boolean isOverSize(){
		if(getMaxWidth() == 0)
			return false;
		if(getDimension() != null && getDimension().getWidth()>getMaxWidth())
		  return true;
		else
			return false;
	}
	
	public NotificationChain basicSetDimension(Dimension newDimension, NotificationChain msgs) {
		Dimension oldDimension = dimension;
		dimension = newDimension;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 24, oldDimension, newDimension);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	@Override
	public void setDimension(Dimension newDimension) {
		if (newDimension != dimension) {
			NotificationChain msgs = null;
			if (dimension != null)
				msgs = ((InternalEObject)dimension).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 24, null, msgs);
			if (newDimension != null)
				msgs = ((InternalEObject)newDimension).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 24, null, msgs);
			msgs = basicSetDimension(newDimension, msgs);
			if (msgs != null) msgs.dispatch();
		} else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 24, newDimension, newDimension));
	}

	@Override
	public int getMaxWidth() {
		return maxWidth;
	}

	@Override
	public void setMaxWidth(int newMaxWidth) {
		int oldMaxWidth = maxWidth;
		maxWidth = newMaxWidth;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 25, oldMaxWidth, maxWidth));
	}

	@Override
	public String getCabinetComment() {
		return cabinetComment;
	}

	@Override
	public void setCabinetComment(String newCabinetComment) {
		String oldCabinetComment = cabinetComment;
		cabinetComment = newCabinetComment;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 26, oldCabinetComment, cabinetComment));
	}

	@Override
	public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case 21:
				if (link != null)
					msgs = ((InternalEObject)link).eInverseRemove(this, 22, RouterLinkModule.class, msgs);
				return basicSetLink((RouterLinkModule)otherEnd, msgs);
			case 22:
				if (previousModule != null)
					msgs = ((InternalEObject)previousModule).eInverseRemove(this, 21, RouterLinkModule.class, msgs);
				return basicSetPreviousModule((RouterLinkModule)otherEnd, msgs);
			case 23:
				if (rootModule != null)
					msgs = ((InternalEObject)rootModule).eInverseRemove(this, 21, RouterModule.class, msgs);
				return basicSetRootModule((RouterModule)otherEnd, msgs);
		}
		return super.eInverseAdd(otherEnd, featureID, msgs);
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case 21:
				return basicSetLink(null, msgs);
			case 22:
				return basicSetPreviousModule(null, msgs);
			case 23:
				return basicSetRootModule(null, msgs);
			case 24:
				return basicSetDimension(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 21:
				if (resolve) return getLink();
				return basicGetLink();
			case 22:
				if (resolve) return getPreviousModule();
				return basicGetPreviousModule();
			case 23:
				if (resolve) return getRootModule();
				return basicGetRootModule();
			case 24:
				return getDimension();
			case 25:
				return new Integer(getMaxWidth());
			case 26:
				return getCabinetComment();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 21:
				setLink((RouterLinkModule)newValue);
				return;
			case 22:
				setPreviousModule((RouterLinkModule)newValue);
				return;
			case 23:
				setRootModule((RouterModule)newValue);
				return;
			case 24:
				setDimension((Dimension)newValue);
				return;
			case 25:
				setMaxWidth((Integer)newValue);
				return;
			case 26:
				setCabinetComment((String)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 21:
				setLink((RouterLinkModule)null);
				return;
			case 22:
				setPreviousModule((RouterLinkModule)null);
				return;
			case 23:
				setRootModule((RouterModule)null);
				return;
			case 24:
				setDimension((Dimension)null);
				return;
			case 25:
				setMaxWidth(MAX_WIDTH_EDEFAULT);
				return;
			case 26:
				setCabinetComment(CABINET_COMMENT_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 21:
				return link != null;
			case 22:
				return previousModule != null;
			case 23:
				return rootModule != null;
			case 24:
				return dimension != null;
			case 25:
				return maxWidth != MAX_WIDTH_EDEFAULT;
			case 26:
				return CABINET_COMMENT_EDEFAULT == null ? cabinetComment != null : !CABINET_COMMENT_EDEFAULT.equals(cabinetComment);
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (maxWidth: ");
		result.append(maxWidth);
		result.append(", cabinetComment: ");
		result.append(cabinetComment);
		result.append(')');
		return result.toString();
	}

} //RouterLinkModuleImpl
