package com.dravera.pas.hwconfig.runtime.model.impl;

import com.dravera.pas.hwconfig.runtime.model.BitMappingEntry;
import com.dravera.pas.hwconfig.runtime.model.CopyAction;
import com.dravera.pas.hwconfig.runtime.model.RuntimePackage;
import com.dravera.pas.platform.model.impl.PObjectImpl;

import java.util.Collection;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.util.EObjectResolvingEList;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Bit Mapping Entry</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * 	The following features are implemented:
 * <ul>
 *   <li>{@link com.dravera.pas.hwconfig.runtime.model.impl.BitMappingEntryImpl#getCopyActions <em>Copy Actions</em>}</li>
 * </ul>
 * </p>
 *
 * @generated
 */

public class BitMappingEntryImpl extends PObjectImpl implements BitMappingEntry {

	/** The Constant serialVersionUID. */
	private static final long serialVersionUID = 1L;

	/**
	 * The cached value of the '{@link #getCopyActions() <em>Copy Actions</em>}' reference list.
	 * @see #getCopyActions()
	 */
	protected EList<CopyAction> copyActions;

	/**
	 * Instantiates a new bit mapping entry impl.
	 */
	protected BitMappingEntryImpl() {
		super();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected EClass eStaticClass() {
		return RuntimePackage.Literals.BIT_MAPPING_ENTRY;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EList<CopyAction> getCopyActions() {
		if (copyActions == null) {
			copyActions = new EObjectResolvingEList<CopyAction>(CopyAction.class, this, 6);
		}
		return copyActions;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 6:
				return getCopyActions();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * {@inheritDoc}
	 */
	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 6:
				getCopyActions().clear();
				getCopyActions().addAll((Collection<? extends CopyAction>)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 6:
				getCopyActions().clear();
				return;
		}
		super.eUnset(featureID);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 6:
				return copyActions != null && !copyActions.isEmpty();
		}
		return super.eIsSet(featureID);
	}

} // BitMappingEntryImpl
