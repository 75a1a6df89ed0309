/*
 * Backs a pmulti block interface that is also an interface-model variable type. The interface,
 * abstract-variable and variable-type features are read and written through two private helpers,
 * which subtract eStaticFeatureCount from each feature's ID here to find its dynamic settings
 * slot. The containing ICM interface is a plain field outside the settings. The two feature-ID
 * methods translate between this class's IDs and those of IMInterface, IMAbstractVariable and
 * IMVariableType by a fixed shift of three. Complex-variable checks go to ComplexTypesUtilities,
 * and visiting goes to an IMVisitor.
 */
package com.dravera.pas.pmulti.pmultiModel.impl;

import com.dravera.pas.platform.interaspect.interfaceModel.IMVariableType;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.interaspect.datatypes.AIfaceDataType;
import com.dravera.pas.platform.interaspect.interfaceModel.ICMInterface;
import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariable;
import com.dravera.pas.platform.interaspect.interfaceModel.IMSwitch;
import com.dravera.pas.platform.interaspect.interfaceModel.IMVariable;
import com.dravera.pas.platform.interaspect.interfaceModel.IMVisitor;
import com.dravera.pas.platform.interaspect.interfaceModel.InterfaceModelPackage;
import com.dravera.pas.platform.interaspect.interfaceModel.Safetytype;
import com.dravera.pas.platform.interaspect.interfaceModel.util.ComplexTypesUtilities;
import com.dravera.pas.platform.model.impl.PObjectImpl;
import com.dravera.pas.pmulti.pmultiModel.IMBlockInterface;
import com.dravera.pas.pmulti.pmultiModel.PmultiPackage;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EStructuralFeature;

/**
 * An implementation of the model object <b>IM Block Interface</b>: a variable type of the
 * interface model that a block of a multi program offers. The features of PObject are held in
 * the fields of {@link PObjectImpl}; the interface-model features (IDs 6 to 20 of
 * IM_BLOCK_INTERFACE) are kept in the dynamic settings of the object.
 */
public class IMBlockInterfaceImpl extends PObjectImpl implements IMBlockInterface {

	private static final long serialVersionUID = 1L;

	/** The ICM interface that holds this interface (plain state, the model has no feature for it). */
	protected ICMInterface containingICMInterface;

	protected IMBlockInterfaceImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		// The helpers take feature IDs from eClass(), which for a plain instance is this EClass,
		// so the slot arithmetic and the ID mapping below depend on this literal.
		return PmultiPackage.Literals.IM_BLOCK_INTERFACE;
	}

	/**
	 * With INTERFACE_NAME at ID 6 here, it gets settings slot 6 - 6 = 0, and INSTANCE_PATHS at ID
	 * 21 gets slot 15.
	 */
	@Override
	protected int eStaticFeatureCount() {
		// the features of PObject are held in fields, those of the interface model in the settings
		return PmultiPackage.IM_BLOCK_INTERFACE__INTERFACE_NAME;
	}

	/**
	 * Reads with resolve and coreType both true, so proxies are resolved and the stored value
	 * itself comes back. The feature must belong to this EClass, because its ID is looked up in
	 * eClass().
	 */
	private Object dynamicGet(EStructuralFeature feature) {
		return eDynamicGet(eClass().getFeatureID(feature) - eStaticFeatureCount(), feature, true, true);
	}

	/**
	 * Uses the same slot arithmetic as dynamicGet, so every getter and its setter address the same
	 * setting.
	 */
	private void dynamicSet(EStructuralFeature feature, Object value) {
		eDynamicSet(eClass().getFeatureID(feature) - eStaticFeatureCount(), feature, value);
	}

	public String getInterfaceName() {
		return (String) dynamicGet(InterfaceModelPackage.Literals.IM_INTERFACE__INTERFACE_NAME);
	}

	public void setInterfaceName(String value) {
		dynamicSet(InterfaceModelPackage.Literals.IM_INTERFACE__INTERFACE_NAME, value);
	}

	/**
	 * The stored value is unboxed to int, so the setting must hold an Integer, not null.
	 */
	public int getAspectID() {
		return (Integer) dynamicGet(InterfaceModelPackage.Literals.IM_INTERFACE__ASPECT_ID);
	}

	public void setAspectID(int value) {
		dynamicSet(InterfaceModelPackage.Literals.IM_INTERFACE__ASPECT_ID, value);
	}

	public Safetytype getSafetytype() {
		return (Safetytype) dynamicGet(InterfaceModelPackage.Literals.IM_INTERFACE__SAFETYTYPE);
	}

	public void setSafetytype(Safetytype value) {
		dynamicSet(InterfaceModelPackage.Literals.IM_INTERFACE__SAFETYTYPE, value);
	}

	public String getDisplayName() {
		return (String) dynamicGet(InterfaceModelPackage.Literals.IM_INTERFACE__DISPLAY_NAME);
	}

	public void setDisplayName(String value) {
		dynamicSet(InterfaceModelPackage.Literals.IM_INTERFACE__DISPLAY_NAME, value);
	}

	public Object getInstanceTree() {
		return dynamicGet(InterfaceModelPackage.Literals.IM_INTERFACE__INSTANCE_TREE);
	}

	public void setInstanceTree(Object value) {
		dynamicSet(InterfaceModelPackage.Literals.IM_INTERFACE__INSTANCE_TREE, value);
	}

	/**
	 * The recursive flag is ignored: both overloads return the same stored tree.
	 */
	public Object getInstanceTree(boolean recursive) {
		return getInstanceTree();
	}

	public ICMInterface getContainingICMInterface() {
		return containingICMInterface;
	}

	/**
	 * Unlike the other setters, this writes the field directly, outside the dynamic settings.
	 */
	public void setContainingICMInterface(ICMInterface value) {
		containingICMInterface = value;
	}

	/**
	 * Unboxed from the stored Boolean, so the setting must not be null.
	 */
	public boolean isInLibrary() {
		return (Boolean) dynamicGet(InterfaceModelPackage.Literals.IM_INTERFACE__IN_LIBRARY);
	}

	public void setInLibrary(boolean value) {
		dynamicSet(InterfaceModelPackage.Literals.IM_INTERFACE__IN_LIBRARY, value);
	}

	public AIfaceDataType getDatatype() {
		return (AIfaceDataType) dynamicGet(InterfaceModelPackage.Literals.IM_ABSTRACT_VARIABLE__DATATYPE);
	}

	public void setDatatype(AIfaceDataType value) {
		dynamicSet(InterfaceModelPackage.Literals.IM_ABSTRACT_VARIABLE__DATATYPE, value);
	}

	public boolean isInput() {
		return (Boolean) dynamicGet(InterfaceModelPackage.Literals.IM_ABSTRACT_VARIABLE__INPUT);
	}

	public void setInput(boolean value) {
		dynamicSet(InterfaceModelPackage.Literals.IM_ABSTRACT_VARIABLE__INPUT, value);
	}

	public boolean isOutput() {
		return (Boolean) dynamicGet(InterfaceModelPackage.Literals.IM_ABSTRACT_VARIABLE__OUTPUT);
	}

	public void setOutput(boolean value) {
		dynamicSet(InterfaceModelPackage.Literals.IM_ABSTRACT_VARIABLE__OUTPUT, value);
	}

	public String getPath() {
		return (String) dynamicGet(InterfaceModelPackage.Literals.IM_ABSTRACT_VARIABLE__PATH);
	}

	public void setPath(String value) {
		dynamicSet(InterfaceModelPackage.Literals.IM_ABSTRACT_VARIABLE__PATH, value);
	}

	/**
	 * List features have no setter; the unchecked cast assumes the stored list holds
	 * IMAbstractVariable elements.
	 */
	@SuppressWarnings("unchecked")
	public EList<IMAbstractVariable> getExtensions() {
		return (EList<IMAbstractVariable>) dynamicGet(InterfaceModelPackage.Literals.IM_ABSTRACT_VARIABLE__EXTENSIONS);
	}

	@SuppressWarnings("unchecked")
	public EList<IMAbstractVariable> getSubVariables() {
		return (EList<IMAbstractVariable>) dynamicGet(InterfaceModelPackage.Literals.IM_ABSTRACT_VARIABLE__SUB_VARIABLES);
	}

	public IMAbstractVariable getVariableParent() {
		return (IMAbstractVariable) dynamicGet(InterfaceModelPackage.Literals.IM_ABSTRACT_VARIABLE__VARIABLE_PARENT);
	}

	public void setVariableParent(IMAbstractVariable value) {
		dynamicSet(InterfaceModelPackage.Literals.IM_ABSTRACT_VARIABLE__VARIABLE_PARENT, value);
	}

	/**
	 * Both complex-variable checks hand this object to ComplexTypesUtilities and keep no state
	 * here.
	 */
	public boolean isComplexVariable() {
		return ComplexTypesUtilities.isComplexVariable(this);
	}

	public boolean isPartOfComplexVariable() {
		return ComplexTypesUtilities.isPartOfComplexVariable(this);
	}

	/**
	 * IDs 20 and 21 are covered only by the IMVariableType mapping, since the abstract-variable
	 * range ends at 19 here; INSTANCE_PATHS is 21.
	 */
	@SuppressWarnings("unchecked")
	public EList<IMVariable> getInstances() {
		return (EList<IMVariable>) dynamicGet(InterfaceModelPackage.Literals.IM_VARIABLE_TYPE__INSTANCES);
	}

	@SuppressWarnings("unchecked")
	public EList<String> getInstancePaths() {
		return (EList<String>) dynamicGet(InterfaceModelPackage.Literals.IM_VARIABLE_TYPE__INSTANCE_PATHS);
	}

	/**
	 * The visitor must be an IMVisitor or the cast throws ClassCastException; the interface is
	 * visited as a variable.
	 */
	public void apply(IMSwitch visitor) {
		((IMVisitor) visitor).visitVariable(this);
	}

	/**
	 * The interface model features follow the six features of PObject: their ids here are their ids
	 * in the interface model plus three (INTERFACE_NAME 3 is 6 here, INSTANCE_PATHS 18 is 21).
	 */
	@Override
	public int eBaseStructuralFeatureID(int derivedFeatureID, Class<?> baseClass) {
		// The Class objects are compared by identity, so only these exact interfaces match. Each
		// supertype accepts only the derived IDs it owns: ID 10 gives 7 in all three branches, and
		// ID 15 gives -1 for IMInterface but 12 for the other two. ID 21 maps only for
		// IMVariableType, to 18.
		if (baseClass == IMInterface.class) {
			return derivedFeatureID >= 6 && derivedFeatureID <= 12 ? derivedFeatureID - 3 : -1;
		}
		if (baseClass == IMAbstractVariable.class) {
			return derivedFeatureID >= 6 && derivedFeatureID <= 19 ? derivedFeatureID - 3 : -1;
		}
		if (baseClass == IMVariableType.class) {
			return derivedFeatureID >= 6 && derivedFeatureID <= 21 ? derivedFeatureID - 3 : -1;
		}
		// Any other base class is answered by PObjectImpl.
		return super.eBaseStructuralFeatureID(derivedFeatureID, baseClass);
	}

	@Override
	public int eDerivedStructuralFeatureID(int baseFeatureID, Class<?> baseClass) {
		// This is the inverse of eBaseStructuralFeatureID: base 3 becomes 6 and base 18 becomes 21
		// for IMVariableType. Base 17 gives -1 for IMAbstractVariable because that range ends at
		// 16.
		if (baseClass == IMInterface.class) {
			return baseFeatureID >= 3 && baseFeatureID <= 9 ? baseFeatureID + 3 : -1;
		}
		if (baseClass == IMAbstractVariable.class) {
			return baseFeatureID >= 3 && baseFeatureID <= 16 ? baseFeatureID + 3 : -1;
		}
		if (baseClass == IMVariableType.class) {
			return baseFeatureID >= 3 && baseFeatureID <= 18 ? baseFeatureID + 3 : -1;
		}
		return super.eDerivedStructuralFeatureID(baseFeatureID, baseClass);
	}
}
