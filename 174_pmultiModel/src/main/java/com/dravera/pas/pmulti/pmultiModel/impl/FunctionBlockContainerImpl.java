package com.dravera.pas.pmulti.pmultiModel.impl;

import com.dravera.pas.platform.model.FrameworkPackage;
import com.dravera.pas.pmulti.pmultiModel.*;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EStructuralFeature;

/**
 * An implementation of the model object <b>FunctionBlockContainer</b>: its own features are kept in the
 * dynamic settings of the object, found by name (reflective feature delegation).
 */
public class FunctionBlockContainerImpl extends AbstractContainerImpl implements FunctionBlockContainer {

	private static final long serialVersionUID = 1L;

	protected FunctionBlockContainerImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return PmultiPackage.Literals.FUNCTION_BLOCK_CONTAINER;
	}

	/** The features of the superclass are held in its fields, this class's own in the dynamic settings. */
	@Override
	protected int eStaticFeatureCount() {
		return PmultiPackage.Literals.ABSTRACT_CONTAINER.getFeatureCount();
	}

	private Object dynamicGet(String featureName) {
		EStructuralFeature feature = eClass().getEStructuralFeature(featureName);
		return eDynamicGet(eClass().getFeatureID(feature) - eStaticFeatureCount(), feature, true, true);
	}

	private void dynamicSet(String featureName, Object value) {
		EStructuralFeature feature = eClass().getEStructuralFeature(featureName);
		eDynamicSet(eClass().getFeatureID(feature) - eStaticFeatureCount(), feature, value);
	}

	public GridPosition getGridPosition() {
		return (GridPosition) dynamicGet("gridPosition");
	}

	public void setGridPosition(GridPosition value) {
		dynamicSet("gridPosition", value);
	}

	/** The row of the container's grid position (its y). */
	@Override
	public int getRow() {
		return getGridPosition().getY();
	}

	/**
	 * The block is not stored here. It is looked up on the page by this container's grid position
	 * (as an output container's by its row), and is null when no page is attached.
	 */
	@Override
	public AbstractBlock getBlock() {
		if (getPage() != null && getGridPosition() != null) {
			return getPage().getBlock(getGridPosition());
		}
		return null;
	}

	/** Puts the block on the page at this container's grid position; a failure is logged and rethrown. */
	@Override
	public void setBlock(AbstractBlock newBlock) {
		try {
			getPage().addBlock(getGridPosition(), newBlock);
		} catch (Exception e) {
			ExceptionLogger.logException(e);
			throw new RuntimeException(e);
		}
	}
}
