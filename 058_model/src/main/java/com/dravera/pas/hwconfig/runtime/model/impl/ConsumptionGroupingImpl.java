package com.dravera.pas.hwconfig.runtime.model.impl;

import com.dravera.pas.hwconfig.runtime.model.ConsumptionGrouping;
import com.dravera.pas.hwconfig.runtime.model.RuntimePackage;

import org.eclipse.emf.ecore.EClass;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Consumption Grouping</b></em>'.
 * <!-- end-user-doc -->
 *
 * @generated
 */

public abstract class ConsumptionGroupingImpl extends IOGroupingImpl implements ConsumptionGrouping {

	/** The Constant serialVersionUID. */
	private static final long serialVersionUID = 1L;

	/**
	 * Instantiates a new consumption grouping impl.
	 */
	protected ConsumptionGroupingImpl() {
		super();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected EClass eStaticClass() {
		return RuntimePackage.Literals.CONSUMPTION_GROUPING;
	}

} // ConsumptionGroupingImpl
