/*
 * Holds the state of one project licence: a licensed flag, one contained credit unit and a lazily
 * created list of contained catalogue items. The typed getters and setters hold the logic and fire
 * change notifications. The reflective eGet, eSet, eUnset and eIsSet switch on the IDs from
 * LicensePackage, route to those methods and pass unknown IDs to PBaseObjectImpl. eInverseRemove
 * keeps the credit and the catalogue consistent when a child moves into another container.
 */
package com.dravera.pas.platform.license.model.impl;

import com.dravera.pas.platform.cost.model.ChargeableItem;
import com.dravera.pas.platform.cost.model.PASunit;
import com.dravera.pas.platform.license.model.LicensePackage;
import com.dravera.pas.platform.license.model.ProjectLicense;
import com.dravera.pas.platform.model.impl.PBaseObjectImpl;

import java.util.Collection;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * An implementation of the model object 'Project License'.
 */
public class ProjectLicenseImpl extends PBaseObjectImpl implements ProjectLicense {
	/**
	 * Must match the default literal false in LicensePackageImpl, because eIsSet and eUnset
	 * compare against it.
	 */
	protected static final boolean IS_LICENSED_EDEFAULT = false;

	protected boolean isLicensed = IS_LICENSED_EDEFAULT;

	protected PASunit projectCredit;

	protected EList<ChargeableItem> catalogue;

	protected ProjectLicenseImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		// Resolving the class through LicensePackage.Literals makes the first call initialise the
		// package if it is not yet built.
		return LicensePackage.Literals.PROJECT_LICENSE;
	}

	@Override
	public boolean isIsLicensed() {
		return isLicensed;
	}

	@Override
	public void setIsLicensed(boolean newIsLicensed) {
		boolean oldIsLicensed = isLicensed;
		isLicensed = newIsLicensed;
		// The notification is only built when an adapter is listening, and it carries both the old
		// and the new flag.
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, LicensePackage.PROJECT_LICENSE__IS_LICENSED, oldIsLicensed, isLicensed));
	}

	@Override
	public PASunit getProjectCredit() {
		return projectCredit;
	}

	/**
	 * Swaps the field without touching the child's container link and adds its SET notification to
	 * msgs, starting the chain when msgs is null; the caller dispatches the chain.
	 */
	public NotificationChain basicSetProjectCredit(PASunit newProjectCredit, NotificationChain msgs) {
		PASunit oldProjectCredit = projectCredit;
		projectCredit = newProjectCredit;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, LicensePackage.PROJECT_LICENSE__PROJECT_CREDIT, oldProjectCredit, newProjectCredit);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	@Override
	public void setProjectCredit(PASunit newProjectCredit) {
		// Example: replacing unit A with unit B detaches A from this licence, then attaches B,
		// which also pulls B out of any earlier container, then stores B and dispatches all queued
		// notifications at once. Setting the same unit again changes nothing but still notifies
		// listeners, with equal old and new values.
		if (newProjectCredit != projectCredit) {
			NotificationChain msgs = null;
			// The negative ID EOPPOSITE_FEATURE_BASE minus the feature ID tells the child which
			// containment feature of this object held it, since the reference has no opposite.
			if (projectCredit != null)
				msgs = ((InternalEObject)projectCredit).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - LicensePackage.PROJECT_LICENSE__PROJECT_CREDIT, null, msgs);
			if (newProjectCredit != null)
				msgs = ((InternalEObject)newProjectCredit).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - LicensePackage.PROJECT_LICENSE__PROJECT_CREDIT, null, msgs);
			msgs = basicSetProjectCredit(newProjectCredit, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, LicensePackage.PROJECT_LICENSE__PROJECT_CREDIT, newProjectCredit, newProjectCredit));
	}

	@Override
	public EList<ChargeableItem> getCatalogue() {
		if (catalogue == null) {
			// Created on first access; the list makes this object the container of each item added
			// and detaches each item it removes.
			catalogue = new EObjectContainmentEList<ChargeableItem>(ChargeableItem.class, this, LicensePackage.PROJECT_LICENSE__CATALOGUE);
		}
		return catalogue;
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		// Reached when a child contained here is moved elsewhere, so the field or list entry is
		// dropped without a second round of container updates.
		switch (featureID) {
			case LicensePackage.PROJECT_LICENSE__PROJECT_CREDIT:
				return basicSetProjectCredit(null, msgs);
			case LicensePackage.PROJECT_LICENSE__CATALOGUE:
				return ((InternalEList<?>)getCatalogue()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case LicensePackage.PROJECT_LICENSE__IS_LICENSED:
				return isIsLicensed();
			case LicensePackage.PROJECT_LICENSE__PROJECT_CREDIT:
				return getProjectCredit();
			case LicensePackage.PROJECT_LICENSE__CATALOGUE:
				return getCatalogue();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case LicensePackage.PROJECT_LICENSE__IS_LICENSED:
				setIsLicensed((Boolean)newValue);
				return;
			case LicensePackage.PROJECT_LICENSE__PROJECT_CREDIT:
				setProjectCredit((PASunit)newValue);
				return;
			case LicensePackage.PROJECT_LICENSE__CATALOGUE:
				// Replacing the list removes and detaches every current item before the given ones
				// are added.
				getCatalogue().clear();
				getCatalogue().addAll((Collection<? extends ChargeableItem>)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case LicensePackage.PROJECT_LICENSE__IS_LICENSED:
				setIsLicensed(IS_LICENSED_EDEFAULT);
				return;
			case LicensePackage.PROJECT_LICENSE__PROJECT_CREDIT:
				setProjectCredit((PASunit)null);
				return;
			case LicensePackage.PROJECT_LICENSE__CATALOGUE:
				getCatalogue().clear();
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case LicensePackage.PROJECT_LICENSE__IS_LICENSED:
				// True only for true, since false is the default.
				return isLicensed != IS_LICENSED_EDEFAULT;
			case LicensePackage.PROJECT_LICENSE__PROJECT_CREDIT:
				return projectCredit != null;
			case LicensePackage.PROJECT_LICENSE__CATALOGUE:
				// Reads the field directly so that the check does not create the list; an existing
				// but empty list counts as unset.
				return catalogue != null && !catalogue.isEmpty();
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		// A proxy prints only the base form; otherwise only isLicensed is appended, not the credit
		// or the catalogue.
		if (eIsProxy()) return super.toString();
		StringBuilder result = new StringBuilder(super.toString());
		result.append(" (isLicensed: ");
		result.append(isLicensed);
		result.append(')');
		return result.toString();
	}
}
