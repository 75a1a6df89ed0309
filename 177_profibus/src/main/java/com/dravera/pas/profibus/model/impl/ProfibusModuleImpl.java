/*
 * Adds a module definition reference, contained lists of inputs and outputs, a valid-bit extension
 * reference, and slid, container id and name values to the interface model variable, under feature
 * ids 19 to 25. Any other id goes to ProfibusIMVariableImpl. Inputs and outputs are owned, so this
 * module becomes their container, and eInverseRemove drops them from the list when they move
 * elsewhere. The definition and valid bit are one-way references, resolved from proxies on read.
 * Each setter notifies listeners, and eUnset and eIsSet measure each feature against its default.
 */
package com.dravera.pas.profibus.model.impl;

import com.dravera.pas.profibus.model.ProfibusIMVariableExtension;
import com.dravera.pas.profibus.model.ProfibusInput;
import com.dravera.pas.profibus.model.ProfibusModule;
import com.dravera.pas.profibus.model.ProfibusOutput;
import com.dravera.pas.profibus.model.ProfibusPackage;
import com.dravera.pas.profibus.modules.model.ProfibusModuleDefinition;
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
 * A module of the PROFIBUS configuration: an interface model variable whose inputs and outputs are
 * the I/O points of its module definition.
 */
public class ProfibusModuleImpl extends ProfibusIMVariableImpl implements ProfibusModule {
	private static final long serialVersionUID = 1L;

	/**
	 * May be a proxy until getModuleDefinition resolves it.
	 */
	protected ProfibusModuleDefinition moduleDefinition;
	protected EList<ProfibusInput> inputs;
	protected EList<ProfibusOutput> outputs;
	protected static final String SLID_EDEFAULT = null;
	protected String slid = SLID_EDEFAULT;
	/**
	 * A reference, not a containment: setting it does not make this module the extension's
	 * container.
	 */
	protected ProfibusIMVariableExtension validBit;
	protected static final int CONTAINERID_EDEFAULT = 0;
	protected int containerID = CONTAINERID_EDEFAULT;
	protected static final String NAME_EDEFAULT = null;
	protected String name = NAME_EDEFAULT;

	protected ProfibusModuleImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return ProfibusPackage.Literals.PROFIBUS_MODULE;
	}

	public ProfibusModuleDefinition getModuleDefinition() {
		// Resolves the proxy in place but, unlike the getters in ProfibusIMVariableImpl, sends no
		// RESOLVE notification.
		if (moduleDefinition != null && moduleDefinition.eIsProxy()) {
			moduleDefinition = (ProfibusModuleDefinition) eResolveProxy((InternalEObject) moduleDefinition);
		}
		return moduleDefinition;
	}

	public void setModuleDefinition(ProfibusModuleDefinition newModuleDefinition) {
		ProfibusModuleDefinition oldModuleDefinition = moduleDefinition;
		moduleDefinition = newModuleDefinition;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 19, oldModuleDefinition, moduleDefinition));
	}

	public EList<ProfibusInput> getInputs() {
		if (inputs == null) {
			// Containment list with id 20: adding an input makes this module its container and
			// removes it from any former container. The outputs list does the same with id 21.
			inputs = new EObjectContainmentEList<ProfibusInput>(ProfibusInput.class, this, 20);
		}
		return inputs;
	}

	public EList<ProfibusOutput> getOutputs() {
		if (outputs == null) {
			outputs = new EObjectContainmentEList<ProfibusOutput>(ProfibusOutput.class, this, 21);
		}
		return outputs;
	}

	public String getSlid() {
		return slid;
	}

	public void setSlid(String newSlid) {
		String oldSlid = slid;
		slid = newSlid;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 22, oldSlid, slid));
	}

	public ProfibusIMVariableExtension getValidBit() {
		// Same in-place proxy resolution as getModuleDefinition, again without a RESOLVE
		// notification.
		if (validBit != null && validBit.eIsProxy()) {
			validBit = (ProfibusIMVariableExtension) eResolveProxy((InternalEObject) validBit);
		}
		return validBit;
	}

	public void setValidBit(ProfibusIMVariableExtension newValidBit) {
		ProfibusIMVariableExtension oldValidBit = validBit;
		validBit = newValidBit;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 23, oldValidBit, validBit));
	}

	public int getContainerID() {
		return containerID;
	}

	public void setContainerID(int newContainerID) {
		int oldContainerID = containerID;
		containerID = newContainerID;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 24, oldContainerID, containerID));
	}

	public String getName() {
		return name;
	}

	public void setName(String newName) {
		String oldName = name;
		name = newName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 25, oldName, name));
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
		case 20:
			// An input or output was moved to another container: basicRemove drops it from the
			// local list without calling back into it.
			return ((InternalEList<?>) getInputs()).basicRemove(otherEnd, msgs);
		case 21:
			return ((InternalEList<?>) getOutputs()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
		case 19:
			// The resolve flag is ignored for ids 19 and 23, so the reflective read always returns
			// the resolved definition and valid bit.
			return getModuleDefinition();
		case 20:
			return getInputs();
		case 21:
			return getOutputs();
		case 22:
			return getSlid();
		case 23:
			return getValidBit();
		case 24:
			return getContainerID();
		case 25:
			return getName();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
		case 19:
			setModuleDefinition((ProfibusModuleDefinition) newValue);
			return;
		case 20:
			// Clear and add replace the whole list; the cleared inputs or outputs lose this module
			// as their container.
			getInputs().clear();
			getInputs().addAll((Collection<? extends ProfibusInput>) newValue);
			return;
		case 21:
			getOutputs().clear();
			getOutputs().addAll((Collection<? extends ProfibusOutput>) newValue);
			return;
		case 22:
			setSlid((String) newValue);
			return;
		case 23:
			setValidBit((ProfibusIMVariableExtension) newValue);
			return;
		case 24:
			// Unboxing cast: a null value throws NullPointerException.
			setContainerID((Integer) newValue);
			return;
		case 25:
			setName((String) newValue);
			return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
		case 19:
			setModuleDefinition((ProfibusModuleDefinition) null);
			return;
		case 20:
			// Clearing a containment list detaches every input or output it held from this module.
			getInputs().clear();
			return;
		case 21:
			getOutputs().clear();
			return;
		case 22:
			setSlid(SLID_EDEFAULT);
			return;
		case 23:
			setValidBit((ProfibusIMVariableExtension) null);
			return;
		case 24:
			setContainerID(CONTAINERID_EDEFAULT);
			return;
		case 25:
			setName(NAME_EDEFAULT);
			return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
		case 19:
			// Each case compares with the default. For example, a containerID of 0 or a null slid
			// or name gives false, and so does a list that is empty or was never created.
			return moduleDefinition != null;
		case 20:
			return inputs != null && !inputs.isEmpty();
		case 21:
			return outputs != null && !outputs.isEmpty();
		case 22:
			return SLID_EDEFAULT == null ? slid != null : !SLID_EDEFAULT.equals(slid);
		case 23:
			return validBit != null;
		case 24:
			return containerID != CONTAINERID_EDEFAULT;
		case 25:
			return NAME_EDEFAULT == null ? name != null : !NAME_EDEFAULT.equals(name);
		}
		return super.eIsSet(featureID);
	}

} //ProfibusModuleImpl
