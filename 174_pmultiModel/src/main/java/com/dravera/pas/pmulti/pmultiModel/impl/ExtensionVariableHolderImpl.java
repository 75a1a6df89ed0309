/*
 * Backs a pmulti object that is also an interface-model variable extension. The two private
 * helpers read and write every interface-model feature, from interface name through extension type
 * and extendedFrom. They find each feature's slot in the dynamic settings by subtracting
 * eStaticFeatureCount from its ID in this EClass. The PBaseObject features stay with the
 * superclass, and the containing ICM interface is a plain field outside the settings.
 * Complex-variable checks are handed to ComplexTypesUtilities, and visiting is handed to an
 * IMVisitor's visitVariable.
 */
package com.dravera.pas.pmulti.pmultiModel.impl;

import com.dravera.pas.platform.interaspect.datatypes.AIfaceDataType;
import com.dravera.pas.platform.interaspect.interfaceModel.ICMInterface;
import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariable;
import com.dravera.pas.platform.interaspect.interfaceModel.IMSwitch;
import com.dravera.pas.platform.interaspect.interfaceModel.IMVisitor;
import com.dravera.pas.platform.interaspect.interfaceModel.InterfaceModelPackage;
import com.dravera.pas.platform.interaspect.interfaceModel.Safetytype;
import com.dravera.pas.platform.interaspect.interfaceModel.util.ComplexTypesUtilities;
import com.dravera.pas.platform.model.impl.PBaseObjectImpl;
import com.dravera.pas.pmulti.pmultiModel.ExtensionVariableHolder;
import com.dravera.pas.pmulti.pmultiModel.PmultiPackage;

import org.eclipse.emf.common.util.EList;
import com.dravera.pas.platform.interaspect.interfaceModel.ExtensionType;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EStructuralFeature;

/**
 * An implementation of the model object <b>Extension Variable Holder</b>: an interface-model
 * variable extension that the multi-program model holds. The features of PBaseObject are held in
 * the fields of {@link PBaseObjectImpl}; the interface-model features in the dynamic settings.
 */
public class ExtensionVariableHolderImpl extends PBaseObjectImpl implements ExtensionVariableHolder {

	private static final long serialVersionUID = 1L;

	/** The ICM interface that holds this interface (plain state, the model has no feature for it). */
	protected ICMInterface containingICMInterface;

	protected ExtensionVariableHolderImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		// dynamicGet and dynamicSet look up feature IDs through eClass(), which for a plain
		// instance is this EClass, so the slot arithmetic depends on this literal.
		return PmultiPackage.Literals.EXTENSION_VARIABLE_HOLDER;
	}

	/**
	 * Example: if INTERFACE_NAME has ID n here, the helpers give it settings slot n - n = 0, and
	 * each feature after it takes its own ID minus n. This constant must track the model if the
	 * feature order changes.
	 */
	@Override
	protected int eStaticFeatureCount() {
		// the features of PBaseObject are held in fields, those of the interface model in the settings
		return PmultiPackage.EXTENSION_VARIABLE_HOLDER__INTERFACE_NAME;
	}

	/**
	 * Reads with resolve and coreType both true, so proxies are resolved and the stored value
	 * itself is returned. The feature must belong to this EClass, because its ID is taken from
	 * eClass().
	 */
	private Object dynamicGet(EStructuralFeature feature) {
		return eDynamicGet(eClass().getFeatureID(feature) - eStaticFeatureCount(), feature, true, true);
	}

	/**
	 * Uses the same slot arithmetic as dynamicGet, so a getter and its setter address the same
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
	 * The stored value is unboxed to int, so the setting must hold an Integer; a null would throw
	 * on unboxing.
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
	 * Unlike the other setters, this writes the field directly, so the value lives outside the
	 * dynamic settings that the other features use.
	 */
	public void setContainingICMInterface(ICMInterface value) {
		containingICMInterface = value;
	}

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
	 * There is no setter: the list comes from the settings, and the unchecked cast assumes it
	 * holds IMAbstractVariable elements.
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
	 * The visitor must be an IMVisitor or the cast throws ClassCastException; the holder is
	 * visited as a variable.
	 */
	public void apply(IMSwitch visitor) {
		((IMVisitor) visitor).visitVariable(this);
	}

	public ExtensionType getExtensionType() {
		return (ExtensionType) dynamicGet(InterfaceModelPackage.Literals.IM_ABSTRACT_VARIABLE_EXTENSION__EXTENSION_TYPE);
	}

	public void setExtensionType(ExtensionType value) {
		dynamicSet(InterfaceModelPackage.Literals.IM_ABSTRACT_VARIABLE_EXTENSION__EXTENSION_TYPE, value);
	}

	/**
	 * A list feature with no setter, read like getExtensions.
	 */
	@SuppressWarnings("unchecked")
	public EList<IMAbstractVariable> getExtendedFrom() {
		return (EList<IMAbstractVariable>) dynamicGet(InterfaceModelPackage.Literals.IM_ABSTRACT_VARIABLE_EXTENSION__EXTENDED_FROM);
	}
}
