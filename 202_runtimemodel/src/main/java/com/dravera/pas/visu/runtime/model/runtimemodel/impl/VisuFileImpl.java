/*
 * Holds a visu file's name and raw contents as an EMF object. Each setter stores the new value
 * and, when listeners are attached, sends a SET notification carrying the old and new value. The
 * reflective eGet, eSet, eUnset and eIsSet map the package's feature ids onto those same
 * accessors. Unsetting writes the null default back through the setter, so it notifies as well.
 * Feature ids the switches do not list go on to EObjectImpl.
 */
package com.dravera.pas.visu.runtime.model.runtimemodel.impl;

import com.dravera.pas.visu.runtime.model.runtimemodel.VisuFile;
import com.dravera.pas.visu.runtime.model.runtimemodel.VisuRtModelPackage;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * Field-backed implementation of VisuFile: a file name and its contents. The byte array is kept
 * as given, not copied.
 */
public class VisuFileImpl extends EObjectImpl implements VisuFile {

	/**
	 * Null default for the name, so a fresh object reports its name as unset.
	 */
	protected static final String NAME_EDEFAULT = null;

	
	protected String name = NAME_EDEFAULT;

	
	protected static final byte[] CONTENTS_EDEFAULT = null;

	
	protected byte[] contents = CONTENTS_EDEFAULT;

	
	/**
	 * Protected so that instances are created only through the factory.
	 */
	protected VisuFileImpl() {
		super();
	}

	
	/**
	 * Ties the object to the VISU_FILE class of the package, which EMF's reflective access relies
	 * on.
	 */
	@Override
	protected EClass eStaticClass() {
		return VisuRtModelPackage.Literals.VISU_FILE;
	}

	
	public String getName() {
		return name;
	}

	
	public void setName(String newName) {
		// The old value is captured before the assignment so the notification can carry both old
		// and new value.
		String oldName = name;
		name = newName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, VisuRtModelPackage.VISU_FILE__NAME, oldName, name));
	}

	
	public byte[] getContents() {
		return contents;
	}

	
	/**
	 * A null argument is stored as is and afterwards counts as unset in eIsSet.
	 */
	public void setContents(byte[] newContents) {
		byte[] oldContents = contents;
		contents = newContents;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, VisuRtModelPackage.VISU_FILE__CONTENTS, oldContents, contents));
	}

	
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case VisuRtModelPackage.VISU_FILE__NAME:
				return getName();
			case VisuRtModelPackage.VISU_FILE__CONTENTS:
				return getContents();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case VisuRtModelPackage.VISU_FILE__NAME:
				setName((String)newValue);
				return;
			case VisuRtModelPackage.VISU_FILE__CONTENTS:
				setContents((byte[])newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	
	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case VisuRtModelPackage.VISU_FILE__NAME:
				setName(NAME_EDEFAULT);
				return;
			case VisuRtModelPackage.VISU_FILE__CONTENTS:
				setContents(CONTENTS_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	
	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case VisuRtModelPackage.VISU_FILE__NAME:
				// With a null default, "set" just means non-null: an empty string counts as set,
				// and setting null again makes it unset.
				return NAME_EDEFAULT == null ? name != null : !NAME_EDEFAULT.equals(name);
			case VisuRtModelPackage.VISU_FILE__CONTENTS:
				// Same rule for the contents: an empty array counts as set, only null counts as
				// unset.
				return CONTENTS_EDEFAULT == null ? contents != null : !CONTENTS_EDEFAULT.equals(contents);
		}
		return super.eIsSet(featureID);
	}

	
	@Override
	public String toString() {
		// A proxy returns the base text only; the name is added just for non-proxy objects.
		if (eIsProxy()) return super.toString();

		StringBuilder result = new StringBuilder(super.toString());
		result.append(" (name: ");
		// The contents are never printed; a null name prints as "null".
		result.append(name);
		result.append(')');
		return result.toString();
	}

	
} //VisuFileImpl
