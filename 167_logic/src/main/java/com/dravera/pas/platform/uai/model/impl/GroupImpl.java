package com.dravera.pas.platform.uai.model.impl;

import com.dravera.pas.platform.uai.model.Command;
import com.dravera.pas.platform.uai.model.Element;
import com.dravera.pas.platform.uai.model.Group;
import com.dravera.pas.platform.uai.model.ModelPackage;

import java.util.ArrayList;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * An implementation of the model object '<em><b>Group</b></em>'.
 * @generated
 */
public class GroupImpl extends EObjectImpl implements Group {

	protected ArrayList<Element> elements;

	protected GroupImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return ModelPackage.Literals.GROUP;
	}

	/** Not modelled features: not stored, filled from what a device reports. */
	protected String name;
	protected ArrayList<Group> groups;
	protected ArrayList<Command> commands;

	public String getName() {
		return name;
	}

	public void setName(String newName) {
		name = newName;
	}

	public ArrayList<Group> getGroups() {
		return groups;
	}

	public void setGroups(ArrayList<Group> newGroups) {
		groups = newGroups;
	}

	public ArrayList<Command> getCommands() {
		return commands;
	}

	public void setCommands(ArrayList<Command> newCommands) {
		commands = newCommands;
	}

	public ArrayList<Element> getElements() {
		return elements;
	}

	public void setElements(ArrayList<Element> newElements) {
		ArrayList<Element> oldElements = elements;
		elements = newElements;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ModelPackage.GROUP__ELEMENTS, oldElements, elements));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case ModelPackage.GROUP__ELEMENTS:
				return getElements();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case ModelPackage.GROUP__ELEMENTS:
				setElements((ArrayList<Element>)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case ModelPackage.GROUP__ELEMENTS:
				setElements(null);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case ModelPackage.GROUP__ELEMENTS:
				return elements != null;
		}
		return super.eIsSet(featureID);
	}
}
