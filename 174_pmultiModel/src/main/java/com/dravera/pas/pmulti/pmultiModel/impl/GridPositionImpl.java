package com.dravera.pas.pmulti.pmultiModel.impl;

import com.dravera.pas.platform.model.FrameworkPackage;
import com.dravera.pas.pmulti.pmultiModel.*;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * An implementation of the model object <b>GridPosition</b>: its own features are kept in the
 * dynamic settings of the object, found by name (reflective feature delegation).
 */
public class GridPositionImpl extends EObjectImpl implements GridPosition {

	private static final long serialVersionUID = 1L;

	protected GridPositionImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return PmultiPackage.Literals.GRID_POSITION;
	}

	/** The features of the superclass are held in its fields, this class's own in the dynamic settings. */
	@Override
	protected int eStaticFeatureCount() {
		return 0;
	}

	private Object dynamicGet(String featureName) {
		EStructuralFeature feature = eClass().getEStructuralFeature(featureName);
		return eDynamicGet(eClass().getFeatureID(feature) - eStaticFeatureCount(), feature, true, true);
	}

	private void dynamicSet(String featureName, Object value) {
		EStructuralFeature feature = eClass().getEStructuralFeature(featureName);
		eDynamicSet(eClass().getFeatureID(feature) - eStaticFeatureCount(), feature, value);
	}

	public int getX() {
		return (Integer) dynamicGet("x");
	}

	public void setX(int x) {
		dynamicSet("x", x);
	}

	public int getY() {
		return (Integer) dynamicGet("y");
	}

	public void setY(int y) {
		dynamicSet("y", y);
	}

	/** Reads the position from its string form "x:y", as {@link #getString()} writes it. */
	public void setPostion(String attachedToBlocksPosition) {
		String[] coOrds = attachedToBlocksPosition.split(":");
		setX(Integer.parseInt(coOrds[0].trim()));
		setY(Integer.parseInt(coOrds[1].trim()));
	}

	/** The string form "x:y" of the position: the key of the page's block position map. */
	public String getString() {
		return getX() + ":" + getY();
	}
}
