/*
 * Keeps a single link from a base wireless module to a remote wireless module as a bidirectional
 * EMF reference whose opposite end is the remote module's root-module feature. setLink detaches
 * this module from the old remote, attaches it to the new one, assigns the field, and then
 * dispatches every gathered notification together. eInverseAdd and eInverseRemove are the
 * callbacks through which the remote end changes only this side. The reflective eGet, eSet, eUnset
 * and eIsSet send the link feature ID to these methods and pass every other ID to ModuleImpl.
 */
package com.dravera.pas.hwconfig.model.impl;

import com.dravera.pas.hwconfig.model.BaseWirelessModule;
import com.dravera.pas.hwconfig.model.HwconfigPackage;
import com.dravera.pas.hwconfig.model.RemoteWirelessModule;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * Implementation of the model object 'Base Wireless Module': the wireless module on the head
 * station, linked to the remote wireless module whose root module it is.
 */
public class BaseWirelessModuleImpl extends ModuleImpl implements BaseWirelessModule {
	/**
	 * The linked remote module; its rootModule reference is the opposite end.
	 */
	protected RemoteWirelessModule link;

	protected BaseWirelessModuleImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return HwconfigPackage.Literals.BASE_WIRELESS_MODULE;
	}

	@Override
	public RemoteWirelessModule getLink() {
		// A link loaded from another resource stays a proxy until it is first read. The field is
		// then replaced by the resolved object, and a RESOLVE notification is sent only when
		// resolution produced a different object.
		if (link != null && link.eIsProxy()) {
			InternalEObject oldLink = (InternalEObject) link;
			link = (RemoteWirelessModule) eResolveProxy(oldLink);
			if (link != oldLink) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, HwconfigPackage.BASE_WIRELESS_MODULE__LINK, oldLink, link));
			}
		}
		return link;
	}

	/**
	 * Returns the stored reference without resolving, so the result may be a proxy. eGet uses it
	 * when resolve is false.
	 */
	public RemoteWirelessModule basicGetLink() {
		return link;
	}

	/**
	 * Only assigns the field and queues a SET notification. It never calls the remote end, so
	 * callers that change the relation must do the inverse work themselves. When msgs is null,
	 * this notification starts the chain.
	 */
	public NotificationChain basicSetLink(RemoteWirelessModule newLink, NotificationChain msgs) {
		RemoteWirelessModule oldLink = link;
		link = newLink;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, HwconfigPackage.BASE_WIRELESS_MODULE__LINK, oldLink, newLink);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	@Override
	public void setLink(RemoteWirelessModule newLink) {
		// The comparison is by identity. Setting the same object again changes nothing but still
		// sends a SET notification whose old and new values are equal.
		if (newLink != link) {
			NotificationChain msgs = null;
			// The old remote drops its root-module reference first and the new remote takes it
			// next. Only after that is the field assigned, and the single dispatch then lets
			// listeners see both ends already consistent.
			if (link != null)
				msgs = ((InternalEObject) link).eInverseRemove(this, HwconfigPackage.REMOTE_WIRELESS_MODULE__ROOT_MODULE, RemoteWirelessModule.class, msgs);
			if (newLink != null)
				msgs = ((InternalEObject) newLink).eInverseAdd(this, HwconfigPackage.REMOTE_WIRELESS_MODULE__ROOT_MODULE, RemoteWirelessModule.class, msgs);
			msgs = basicSetLink(newLink, msgs);
			if (msgs != null) msgs.dispatch();
		} else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, HwconfigPackage.BASE_WIRELESS_MODULE__LINK, newLink, newLink));
	}

	@Override
	public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
		case HwconfigPackage.BASE_WIRELESS_MODULE__LINK:
			// A remote module has made this its root. The previously linked remote is told to drop
			// this module first, so no two remotes point here at once. The field then takes
			// otherEnd without calling back into it.
			if (link != null)
				msgs = ((InternalEObject) link).eInverseRemove(this, HwconfigPackage.REMOTE_WIRELESS_MODULE__ROOT_MODULE, RemoteWirelessModule.class, msgs);
			return basicSetLink((RemoteWirelessModule) otherEnd, msgs);
		}
		return super.eInverseAdd(otherEnd, featureID, msgs);
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
		case HwconfigPackage.BASE_WIRELESS_MODULE__LINK:
			// The remote end has already cleared its side, so only the local field is reset.
			return basicSetLink(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
		case HwconfigPackage.BASE_WIRELESS_MODULE__LINK:
			// With resolve false, a proxy link is returned as is and no RESOLVE notification is
			// sent.
			if (resolve) return getLink();
			return basicGetLink();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
		case HwconfigPackage.BASE_WIRELESS_MODULE__LINK:
			setLink((RemoteWirelessModule) newValue);
			return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
		case HwconfigPackage.BASE_WIRELESS_MODULE__LINK:
			setLink((RemoteWirelessModule) null);
			return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
		case HwconfigPackage.BASE_WIRELESS_MODULE__LINK:
			// Only a null link counts as unset. eUnset reaches that state through setLink, so the
			// remote end is detached as well.
			return link != null;
		}
		return super.eIsSet(featureID);
	}
}
