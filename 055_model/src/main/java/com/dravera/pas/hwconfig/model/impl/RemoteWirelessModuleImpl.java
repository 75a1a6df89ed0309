package com.dravera.pas.hwconfig.model.impl;

import com.dravera.pas.hwconfig.model.BaseWirelessModule;
import com.dravera.pas.hwconfig.model.Dimension;
import com.dravera.pas.hwconfig.model.HwconfigPackage;
import com.dravera.pas.hwconfig.model.IContainCabinetSize;
import com.dravera.pas.hwconfig.model.RemoteWirelessModule;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * <!-- begin-user-doc --> An implementation of the model object '
 * <em><b>Remote Wireless Module</b></em>'. <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * <ul>
 * <li>{@link com.dravera.pas.hwconfig.model.impl.RemoteWirelessModuleImpl#getLink
 * <em>Link</em>}</li>
 * <li>
 * {@link com.dravera.pas.hwconfig.model.impl.RemoteWirelessModuleImpl#getPreviousModule
 * <em>Previous Module</em>}</li>
 * <li>
 * {@link com.dravera.pas.hwconfig.model.impl.RemoteWirelessModuleImpl#getRootModule
 * <em>Root Module</em>}</li>
 * <li>
 * {@link com.dravera.pas.hwconfig.model.impl.RemoteWirelessModuleImpl#getDimension
 * <em>Dimension</em>}</li>
 * <li>
 * {@link com.dravera.pas.hwconfig.model.impl.RemoteWirelessModuleImpl#getMaxWidth
 * <em>Max Width</em>}</li>
 * <li>
 * {@link com.dravera.pas.hwconfig.model.impl.RemoteWirelessModuleImpl#getCabinetComment
 * <em>Cabinet Comment</em>}</li>
 * </ul>
 * </p>
 * 
 * @generated
 */
public class RemoteWirelessModuleImpl extends ModuleImpl implements
		RemoteWirelessModule, IContainCabinetSize {

	/**
	 * The cached value of the '{@link #getLink() <em>Link</em>}' reference.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #getLink()
	 * @generated
	 * @ordered
	 */
	protected RemoteWirelessModule link;

	/**
	 * The cached value of the '{@link #getPreviousModule()
	 * <em>Previous Module</em>}' reference. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @see #getPreviousModule()
	 * @generated
	 * @ordered
	 */
	protected RemoteWirelessModule previousModule;

	/**
	 * The cached value of the '{@link #getRootModule() <em>Root Module</em>}'
	 * reference. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #getRootModule()
	 * @generated
	 * @ordered
	 */
	protected BaseWirelessModule rootModule;

	/**
	 * The cached value of the '{@link #getDimension() <em>Dimension</em>}'
	 * containment reference. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #getDimension()
	 * @generated
	 * @ordered
	 */
	protected Dimension dimension;

	/**
	 * The default value of the
	 * '{@link #getMaxWidth() <em>Max Width</em>}' attribute. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #getMaxWidth()
	 * @generated
	 * @ordered
	 */
	protected static final int MAX_WIDTH_EDEFAULT = 0;

	/**
	 * The cached value of the '{@link #getMaxWidth() <em>Max Width</em>}' attribute.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #getMaxWidth()
	 * @generated
	 * @ordered
	 */
	protected int maxWidth = MAX_WIDTH_EDEFAULT;

	/**
	 * The default value of the '{@link #getCabinetComment() <em>Cabinet Comment</em>}' attribute.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #getCabinetComment()
	 * @generated
	 * @ordered
	 */
	protected static final String CABINET_COMMENT_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getCabinetComment() <em>Cabinet Comment</em>}' attribute.
	 * <!-- begin-user-doc --> <!-- end-user-doc
	 * -->
	 * 
	 * @see #getCabinetComment()
	 * @generated
	 * @ordered
	 */
	protected String cabinetComment = CABINET_COMMENT_EDEFAULT;

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return HwconfigPackage.Literals.REMOTE_WIRELESS_MODULE;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public RemoteWirelessModule getLink() {
		if (link != null && link.eIsProxy()) {
			InternalEObject oldLink = (InternalEObject) link;
			link = (RemoteWirelessModule) eResolveProxy(oldLink);
			if (link != oldLink) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE,
							HwconfigPackage.REMOTE_WIRELESS_MODULE__LINK,
							oldLink, link));
			}
		}
		return link;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public RemoteWirelessModule basicGetLink() {
		return link;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public NotificationChain basicSetLink(RemoteWirelessModule newLink,
			NotificationChain msgs) {
		RemoteWirelessModule oldLink = link;
		link = newLink;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this,
					Notification.SET,
					HwconfigPackage.REMOTE_WIRELESS_MODULE__LINK, oldLink,
					newLink);
			if (msgs == null)
				msgs = notification;
			else
				msgs.add(notification);
		}
		return msgs;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public void setLink(RemoteWirelessModule newLink) {
		if (newLink != link) {
			NotificationChain msgs = null;
			if (link != null)
				msgs = ((InternalEObject) link)
						.eInverseRemove(
								this,
								HwconfigPackage.REMOTE_WIRELESS_MODULE__PREVIOUS_MODULE,
								RemoteWirelessModule.class, msgs);
			if (newLink != null)
				msgs = ((InternalEObject) newLink)
						.eInverseAdd(
								this,
								HwconfigPackage.REMOTE_WIRELESS_MODULE__PREVIOUS_MODULE,
								RemoteWirelessModule.class, msgs);
			msgs = basicSetLink(newLink, msgs);
			if (msgs != null)
				msgs.dispatch();
		} else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					HwconfigPackage.REMOTE_WIRELESS_MODULE__LINK, newLink,
					newLink));
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 */
	public void setLinkGen(RemoteWirelessModule newLink) {
		if (newLink != link) {
			NotificationChain msgs = null;
			if (link != null)
				msgs = ((InternalEObject) link)
						.eInverseRemove(
								this,
								HwconfigPackage.REMOTE_WIRELESS_MODULE__PREVIOUS_MODULE,
								RemoteWirelessModule.class, msgs);
			if (newLink != null)
				msgs = ((InternalEObject) newLink)
						.eInverseAdd(
								this,
								HwconfigPackage.REMOTE_WIRELESS_MODULE__PREVIOUS_MODULE,
								RemoteWirelessModule.class, msgs);
			msgs = basicSetLink(newLink, msgs);
			if (msgs != null)
				msgs.dispatch();
		} else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					HwconfigPackage.REMOTE_WIRELESS_MODULE__LINK, newLink,
					newLink));
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public RemoteWirelessModule getPreviousModule() {
		if (previousModule != null && previousModule.eIsProxy()) {
			InternalEObject oldPreviousModule = (InternalEObject) previousModule;
			previousModule = (RemoteWirelessModule) eResolveProxy(oldPreviousModule);
			if (previousModule != oldPreviousModule) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(
							this,
							Notification.RESOLVE,
							HwconfigPackage.REMOTE_WIRELESS_MODULE__PREVIOUS_MODULE,
							oldPreviousModule, previousModule));
			}
		}
		return previousModule;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public RemoteWirelessModule basicGetPreviousModule() {
		return previousModule;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public NotificationChain basicSetPreviousModule(
			RemoteWirelessModule newPreviousModule, NotificationChain msgs) {
		RemoteWirelessModule oldPreviousModule = previousModule;
		previousModule = newPreviousModule;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this,
					Notification.SET,
					HwconfigPackage.REMOTE_WIRELESS_MODULE__PREVIOUS_MODULE,
					oldPreviousModule, newPreviousModule);
			if (msgs == null)
				msgs = notification;
			else
				msgs.add(notification);
		}
		return msgs;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public void setPreviousModule(RemoteWirelessModule newPreviousModule) {
		if (newPreviousModule != previousModule) {
			NotificationChain msgs = null;
			if (previousModule != null)
				msgs = ((InternalEObject) previousModule)
						.eInverseRemove(
								this,
								HwconfigPackage.REMOTE_WIRELESS_MODULE__LINK,
								RemoteWirelessModule.class, msgs);
			if (newPreviousModule != null)
				msgs = ((InternalEObject) newPreviousModule)
						.eInverseAdd(
								this,
								HwconfigPackage.REMOTE_WIRELESS_MODULE__LINK,
								RemoteWirelessModule.class, msgs);
			msgs = basicSetPreviousModule(newPreviousModule, msgs);
			if (msgs != null)
				msgs.dispatch();
		} else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					HwconfigPackage.REMOTE_WIRELESS_MODULE__PREVIOUS_MODULE,
					newPreviousModule, newPreviousModule));
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public BaseWirelessModule getRootModule() {
		if (rootModule != null && rootModule.eIsProxy()) {
			InternalEObject oldRootModule = (InternalEObject) rootModule;
			rootModule = (BaseWirelessModule) eResolveProxy(oldRootModule);
			if (rootModule != oldRootModule) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this,
							Notification.RESOLVE,
							HwconfigPackage.REMOTE_WIRELESS_MODULE__ROOT_MODULE,
							oldRootModule, rootModule));
			}
		}
		return rootModule;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public BaseWirelessModule basicGetRootModule() {
		return rootModule;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public NotificationChain basicSetRootModule(
			BaseWirelessModule newRootModule, NotificationChain msgs) {
		BaseWirelessModule oldRootModule = rootModule;
		rootModule = newRootModule;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this,
					Notification.SET,
					HwconfigPackage.REMOTE_WIRELESS_MODULE__ROOT_MODULE,
					oldRootModule, newRootModule);
			if (msgs == null)
				msgs = notification;
			else
				msgs.add(notification);
		}
		return msgs;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public void setRootModule(BaseWirelessModule newRootModule) {
		if (newRootModule != rootModule) {
			NotificationChain msgs = null;
			// 21 is the feature ID of the opposite reference in BaseWirelessModule
			if (rootModule != null)
				msgs = ((InternalEObject) rootModule)
						.eInverseRemove(
								this,
								21,
								BaseWirelessModule.class, msgs);
			if (newRootModule != null)
				msgs = ((InternalEObject) newRootModule)
						.eInverseAdd(
								this,
								21,
								BaseWirelessModule.class, msgs);
			msgs = basicSetRootModule(newRootModule, msgs);
			if (msgs != null)
				msgs.dispatch();
		} else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					HwconfigPackage.REMOTE_WIRELESS_MODULE__ROOT_MODULE,
					newRootModule, newRootModule));
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public Dimension getDimension() {
		return dimension;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public boolean isOverSize() {
		// 最大寬度等於零，代表規格空的
		if (getMaxWidth() == 0)
			return false;

		if (getDimension() != null && getDimension().getWidth() > getMaxWidth())
			return true;

		return false;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public NotificationChain basicSetDimension(Dimension newDimension,
			NotificationChain msgs) {
		Dimension oldDimension = dimension;
		dimension = newDimension;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this,
					Notification.SET,
					HwconfigPackage.REMOTE_WIRELESS_MODULE__DIMENSION,
					oldDimension, newDimension);
			if (msgs == null)
				msgs = notification;
			else
				msgs.add(notification);
		}
		return msgs;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public void setDimension(Dimension newDimension) {
		if (newDimension != dimension) {
			NotificationChain msgs = null;
			if (dimension != null)
				msgs = ((InternalEObject) dimension).eInverseRemove(this,
						EOPPOSITE_FEATURE_BASE
								- HwconfigPackage.REMOTE_WIRELESS_MODULE__DIMENSION,
						null, msgs);
			if (newDimension != null)
				msgs = ((InternalEObject) newDimension).eInverseAdd(this,
						EOPPOSITE_FEATURE_BASE
								- HwconfigPackage.REMOTE_WIRELESS_MODULE__DIMENSION,
						null, msgs);
			msgs = basicSetDimension(newDimension, msgs);
			if (msgs != null)
				msgs.dispatch();
		} else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					HwconfigPackage.REMOTE_WIRELESS_MODULE__DIMENSION,
					newDimension, newDimension));
	}


	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public int getMaxWidth() {
		return maxWidth;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public void setMaxWidth(int newMaxWidth) {
		int oldMaxWidth = maxWidth;
		maxWidth = newMaxWidth;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					HwconfigPackage.REMOTE_WIRELESS_MODULE__MAX_WIDTH,
					oldMaxWidth, maxWidth));
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public String getCabinetComment() {
		return cabinetComment;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public void setCabinetComment(String newCabinetComment) {
		String oldCabinetComment = cabinetComment;
		cabinetComment = newCabinetComment;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					HwconfigPackage.REMOTE_WIRELESS_MODULE__CABINET_COMMENT,
					oldCabinetComment, cabinetComment));
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	public NotificationChain eInverseAdd(InternalEObject otherEnd,
			int featureID, NotificationChain msgs) {
		switch (featureID) {
		case HwconfigPackage.REMOTE_WIRELESS_MODULE__LINK:
			if (link != null)
				msgs = ((InternalEObject) link)
						.eInverseRemove(
								this,
								HwconfigPackage.REMOTE_WIRELESS_MODULE__PREVIOUS_MODULE,
								RemoteWirelessModule.class, msgs);
			return basicSetLink((RemoteWirelessModule) otherEnd, msgs);
		case HwconfigPackage.REMOTE_WIRELESS_MODULE__PREVIOUS_MODULE:
			if (previousModule != null)
				msgs = ((InternalEObject) previousModule)
						.eInverseRemove(
								this,
								HwconfigPackage.REMOTE_WIRELESS_MODULE__LINK,
								RemoteWirelessModule.class, msgs);
			return basicSetPreviousModule((RemoteWirelessModule) otherEnd, msgs);
		case HwconfigPackage.REMOTE_WIRELESS_MODULE__ROOT_MODULE:
			if (rootModule != null)
				msgs = ((InternalEObject) rootModule)
						.eInverseRemove(
								this,
								21,
								BaseWirelessModule.class, msgs);
			return basicSetRootModule((BaseWirelessModule) otherEnd, msgs);
		}
		return super.eInverseAdd(otherEnd, featureID, msgs);
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd,
			int featureID, NotificationChain msgs) {
		switch (featureID) {
		case HwconfigPackage.REMOTE_WIRELESS_MODULE__LINK:
			return basicSetLink(null, msgs);
		case HwconfigPackage.REMOTE_WIRELESS_MODULE__PREVIOUS_MODULE:
			return basicSetPreviousModule(null, msgs);
		case HwconfigPackage.REMOTE_WIRELESS_MODULE__ROOT_MODULE:
			return basicSetRootModule(null, msgs);
		case HwconfigPackage.REMOTE_WIRELESS_MODULE__DIMENSION:
			return basicSetDimension(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
		case HwconfigPackage.REMOTE_WIRELESS_MODULE__LINK:
			if (resolve)
				return getLink();
			return basicGetLink();
		case HwconfigPackage.REMOTE_WIRELESS_MODULE__PREVIOUS_MODULE:
			if (resolve)
				return getPreviousModule();
			return basicGetPreviousModule();
		case HwconfigPackage.REMOTE_WIRELESS_MODULE__ROOT_MODULE:
			if (resolve)
				return getRootModule();
			return basicGetRootModule();
		case HwconfigPackage.REMOTE_WIRELESS_MODULE__DIMENSION:
			return getDimension();
		case HwconfigPackage.REMOTE_WIRELESS_MODULE__MAX_WIDTH:
			return new Integer(getMaxWidth());
		case HwconfigPackage.REMOTE_WIRELESS_MODULE__CABINET_COMMENT:
			return getCabinetComment();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
		case HwconfigPackage.REMOTE_WIRELESS_MODULE__LINK:
			setLink((RemoteWirelessModule) newValue);
			return;
		case HwconfigPackage.REMOTE_WIRELESS_MODULE__PREVIOUS_MODULE:
			setPreviousModule((RemoteWirelessModule) newValue);
			return;
		case HwconfigPackage.REMOTE_WIRELESS_MODULE__ROOT_MODULE:
			setRootModule((BaseWirelessModule) newValue);
			return;
		case HwconfigPackage.REMOTE_WIRELESS_MODULE__DIMENSION:
			setDimension((Dimension) newValue);
			return;
		case HwconfigPackage.REMOTE_WIRELESS_MODULE__MAX_WIDTH:
			setMaxWidth(((Integer) newValue).intValue());
			return;
		case HwconfigPackage.REMOTE_WIRELESS_MODULE__CABINET_COMMENT:
			setCabinetComment((String) newValue);
			return;
		}
		super.eSet(featureID, newValue);
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
		case HwconfigPackage.REMOTE_WIRELESS_MODULE__LINK:
			setLink((RemoteWirelessModule) null);
			return;
		case HwconfigPackage.REMOTE_WIRELESS_MODULE__PREVIOUS_MODULE:
			setPreviousModule((RemoteWirelessModule) null);
			return;
		case HwconfigPackage.REMOTE_WIRELESS_MODULE__ROOT_MODULE:
			setRootModule((BaseWirelessModule) null);
			return;
		case HwconfigPackage.REMOTE_WIRELESS_MODULE__DIMENSION:
			setDimension((Dimension) null);
			return;
		case HwconfigPackage.REMOTE_WIRELESS_MODULE__MAX_WIDTH:
			setMaxWidth(MAX_WIDTH_EDEFAULT);
			return;
		case HwconfigPackage.REMOTE_WIRELESS_MODULE__CABINET_COMMENT:
			setCabinetComment(CABINET_COMMENT_EDEFAULT);
			return;
		}
		super.eUnset(featureID);
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
		case HwconfigPackage.REMOTE_WIRELESS_MODULE__LINK:
			return link != null;
		case HwconfigPackage.REMOTE_WIRELESS_MODULE__PREVIOUS_MODULE:
			return previousModule != null;
		case HwconfigPackage.REMOTE_WIRELESS_MODULE__ROOT_MODULE:
			return rootModule != null;
		case HwconfigPackage.REMOTE_WIRELESS_MODULE__DIMENSION:
			return dimension != null;
		case HwconfigPackage.REMOTE_WIRELESS_MODULE__MAX_WIDTH:
			if (maxWidth != 0)
				return true;
			return false;
		case HwconfigPackage.REMOTE_WIRELESS_MODULE__CABINET_COMMENT:
			return CABINET_COMMENT_EDEFAULT == null ? cabinetComment != null
					: !CABINET_COMMENT_EDEFAULT.equals(cabinetComment);
		}
		return super.eIsSet(featureID);
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	public String toString() {
		if (eIsProxy())
			return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (maxWidth: ");
		result.append(maxWidth);
		result.append(", cabinetComment: ");
		result.append(cabinetComment);
		result.append(')');
		return result.toString();
	}

} // RemoteWirelessModuleImpl
