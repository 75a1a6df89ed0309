package com.dravera.pas.pmulti.pmultiModel.impl;

import com.dravera.pas.platform.model.FrameworkPackage;
import com.dravera.pas.pmulti.pmultiModel.*;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EStructuralFeature;

/**
 * An implementation of the model object <b>InputContainer</b>: its own features are kept in the
 * dynamic settings of the object, found by name (reflective feature delegation).
 */
public class InputContainerImpl extends LadderContainerImpl implements InputContainer {

	private static final long serialVersionUID = 1L;

	protected InputContainerImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return PmultiPackage.Literals.INPUT_CONTAINER;
	}

	private Object dynamicGet(String featureName) {
		EStructuralFeature feature = eClass().getEStructuralFeature(featureName);
		return eDynamicGet(eClass().getFeatureID(feature) - eStaticFeatureCount(), feature, true, true);
	}

	private void dynamicSet(String featureName, Object value) {
		EStructuralFeature feature = eClass().getEStructuralFeature(featureName);
		eDynamicSet(eClass().getFeatureID(feature) - eStaticFeatureCount(), feature, value);
	}



	/**
	 * The block is not stored here. It is looked up on the page by this container's row (as an
	 * output container's), and is null when no page is attached.
	 */
	@Override
	public AbstractBlock getBlock() {
		if (getPage() != null) {
			return getPage().getInput(getRow());
		}
		return null;
	}

	/** Puts the block on the page at this container's row; a failure is logged and rethrown. */
	@Override
	public void setBlock(AbstractBlock newBlock) {
		try {
			getPage().addInput(getRow(), newBlock);
		} catch (Exception e) {
			ExceptionLogger.logException(e);
			throw new RuntimeException(e);
		}
	}
}
