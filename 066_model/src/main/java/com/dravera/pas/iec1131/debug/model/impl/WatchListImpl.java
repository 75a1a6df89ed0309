/*
 * Holds a named list of watched variables plus a power flow flag, owning the variables through a
 * lazily built containment list. The addVariable methods insert a variable and then write this
 * list's id into the variable's containing list id, so a variable can name its list without
 * walking the containment tree. Name and flag changes notify listeners, and the reflective
 * switches map the three feature ids onto these accessors, delegating every other id to
 * PBaseObjectImpl.
 */
package com.dravera.pas.iec1131.debug.model.impl;

import com.dravera.pas.iec1131.debug.model.ModelPackage;
import com.dravera.pas.iec1131.debug.model.WatchList;
import com.dravera.pas.iec1131.debug.model.WatchedVariable;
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
 * An implementation of the model object '<em><b>Watch List</b></em>': a named
 * list of watched variables.
 */
public class WatchListImpl extends PBaseObjectImpl implements WatchList {

	/**
	 * Null until getVariables is called; eIsSet reads this field so that a list never created
	 * counts as unset.
	 */
	protected EList<WatchedVariable> variables;

	protected static final String LIST_NAME_EDEFAULT = null;

	protected String listName = LIST_NAME_EDEFAULT;

	protected static final boolean IS_POWERFLOW_EDEFAULT = false;

	protected boolean isPowerflow = IS_POWERFLOW_EDEFAULT;

	protected WatchListImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return ModelPackage.Literals.WATCH_LIST;
	}

	@Override
	public EList<WatchedVariable> getVariables() {
		if (variables == null) {
			variables = new EObjectContainmentEList<WatchedVariable>(WatchedVariable.class, this, ModelPackage.WATCH_LIST__VARIABLES);
		}
		return variables;
	}

	@Override
	public String getListName() {
		return listName;
	}

	@Override
	public void setListName(String newListName) {
		String oldListName = listName;
		listName = newListName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ModelPackage.WATCH_LIST__LIST_NAME, oldListName, listName));
	}

	@Override
	public boolean isIsPowerflow() {
		return isPowerflow;
	}

	@Override
	public void setIsPowerflow(boolean newIsPowerflow) {
		boolean oldIsPowerflow = isPowerflow;
		isPowerflow = newIsPowerflow;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ModelPackage.WATCH_LIST__IS_POWERFLOW, oldIsPowerflow, isPowerflow));
	}

	/**
	 * The variable is added first and its id field set afterwards; adding through
	 * getVariables().add directly leaves the containing list id unchanged.
	 */
	@Override
	public void addVariable(WatchedVariable usedVariable) {
		getVariables().add(usedVariable);
		// The variable keeps the id of the list it belongs to.
		usedVariable.setContainingListID(getId());
	}

	/**
	 * Example: with three variables, pos 1 inserts before the second one, while pos 5 or pos -1 is
	 * changed to 3 and the variable goes last.
	 */
	@Override
	public void addVariable(WatchedVariable usedVariable, int pos) {
		// A position past the end appends.
		if (pos < 0 || pos > getVariables().size()) {
			pos = getVariables().size();
		}
		// Being a containment list, the add takes the variable out of any other watch list that
		// contained it before.
		getVariables().add(pos, usedVariable);
		usedVariable.setContainingListID(getId());
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case ModelPackage.WATCH_LIST__VARIABLES:
				// Invoked when a contained variable is moved into another container, removing it
				// here without a second inverse call.
				return ((InternalEList<?>) getVariables()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case ModelPackage.WATCH_LIST__VARIABLES:
				return getVariables();
			case ModelPackage.WATCH_LIST__LIST_NAME:
				return getListName();
			case ModelPackage.WATCH_LIST__IS_POWERFLOW:
				return isIsPowerflow();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case ModelPackage.WATCH_LIST__VARIABLES:
				// Replaces the variables wholesale; newValue must be a non-null collection.
				getVariables().clear();
				getVariables().addAll((Collection<? extends WatchedVariable>) newValue);
				return;
			case ModelPackage.WATCH_LIST__LIST_NAME:
				setListName((String) newValue);
				return;
			case ModelPackage.WATCH_LIST__IS_POWERFLOW:
				// Unboxing the Boolean means newValue must not be null here; eUnset is the way
				// back to false.
				setIsPowerflow((Boolean) newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case ModelPackage.WATCH_LIST__VARIABLES:
				getVariables().clear();
				return;
			case ModelPackage.WATCH_LIST__LIST_NAME:
				setListName(LIST_NAME_EDEFAULT);
				return;
			case ModelPackage.WATCH_LIST__IS_POWERFLOW:
				setIsPowerflow(IS_POWERFLOW_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case ModelPackage.WATCH_LIST__VARIABLES:
				return variables != null && !variables.isEmpty();
			case ModelPackage.WATCH_LIST__LIST_NAME:
				return LIST_NAME_EDEFAULT == null ? listName != null : !LIST_NAME_EDEFAULT.equals(listName);
			case ModelPackage.WATCH_LIST__IS_POWERFLOW:
				// Only true counts as set, since false is the default.
				return isPowerflow != IS_POWERFLOW_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		// Proxies print only the superclass form; the variables are never included in the text.
		if (eIsProxy()) return super.toString();

		StringBuilder result = new StringBuilder(super.toString());
		result.append(" (listName: ");
		result.append(listName);
		result.append(", isPowerflow: ");
		result.append(isPowerflow);
		result.append(')');
		return result.toString();
	}

} // WatchListImpl
