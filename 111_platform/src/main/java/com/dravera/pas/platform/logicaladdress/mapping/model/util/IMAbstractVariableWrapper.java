/*
 * Adapts one IMAbstractVariable by forwarding every interface method to a single wrapped instance
 * held in a protected field: variable attributes, PBaseObject tree navigation, and EMF reflection
 * and notification calls. The wrapper keeps no state of its own, so every read and write goes to
 * the wrapped object, and changes made on either side show on both. Because the class is not final
 * and the field is protected, a subclass can override individual methods and still inherit the
 * forwarding for the rest.
 */
package com.dravera.pas.platform.logicaladdress.mapping.model.util;

import com.dravera.pas.platform.interaspect.datatypes.AIfaceDataType;
import com.dravera.pas.platform.interaspect.interfaceModel.ICMInterface;
import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariable;
import com.dravera.pas.platform.interaspect.interfaceModel.IMSwitch;
import com.dravera.pas.platform.interaspect.interfaceModel.Safetytype;
import com.dravera.pas.platform.model.PBaseObject;
import com.dravera.pas.platform.model.Project;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.resources.IFolder;
import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.common.util.TreeIterator;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EOperation;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.resource.Resource;

/**
 * 
 * Wraps an {@link IMAbstractVariable} and delegates all calls to it.
 * 
 *
 */
public class IMAbstractVariableWrapper implements IMAbstractVariable {
	
	
	/**
	 * The only delegate; each method reads it at call time, so a subclass that reassigns it
	 * redirects all later calls. No null check is made, so a null here surfaces as a
	 * NullPointerException on the first forwarded call rather than at construction.
	 */
	protected IMAbstractVariable _underlyingVar;
	
	
	/**
	 * Constructor.
	 * @param underlyingVar Underlying variable.
	 */
	public IMAbstractVariableWrapper(IMAbstractVariable underlyingVar) {
		// Keeps the caller's reference itself, so the wrapper and the caller share one variable.
		_underlyingVar = underlyingVar;		
	}

	/** Getter / Setter **/
		
	public String getInterfaceName() {
		// Each getter/setter pair from here on passes its value straight through unchanged; the
		// wrapper adds no validation, conversion or caching.
		return _underlyingVar.getInterfaceName();
	}

	public void setInterfaceName(String value) {
		_underlyingVar.setInterfaceName(value);
	}

	public int getAspectID() {
		return _underlyingVar.getAspectID();
	}

	public void setAspectID(int value) {
		_underlyingVar.setAspectID(value);
	}

	public Safetytype getSafetytype() {
		return _underlyingVar.getSafetytype();
	}

	public void setSafetytype(Safetytype value) {
		_underlyingVar.setSafetytype(value);
	}

	public String getDisplayName() {
		return _underlyingVar.getDisplayName();
	}

	public void setDisplayName(String value) {
		_underlyingVar.setDisplayName(value);
	}

	public Object getInstanceTree() {
		return _underlyingVar.getInstanceTree();
	}

	public void setInstanceTree(Object value) {
		_underlyingVar.setInstanceTree(value);
	}

	/**
	 * The expandArrays flag is passed as given; the result comes entirely from the wrapped
	 * variable, the same as the no-argument overload.
	 */
	public Object getInstanceTree(boolean expandArrays) {
		return _underlyingVar.getInstanceTree(expandArrays);
	}

	public boolean isInLibrary() {
		return _underlyingVar.isInLibrary();
	}

	public void setInLibrary(boolean value) {
		_underlyingVar.setInLibrary(value);
	}

	public String getId() {
		return _underlyingVar.getId();
	}

	public void setId(String value) {
		_underlyingVar.setId(value);
	}

	public String getObjectType() {
		return _underlyingVar.getObjectType();
	}

	public void setObjectType(String value) {
		_underlyingVar.setObjectType(value);
	}

	/**
	 * Navigation results come from the wrapped variable, so the parents and children returned are
	 * the wrapped object's neighbours, not wrapper instances.
	 */
	public PBaseObject getParent() {
		return _underlyingVar.getParent();
	}

	public PBaseObject getParent(EClass clazz) {
		return _underlyingVar.getParent(clazz);
	}

	public EList<PBaseObject> getChildren() {
		return _underlyingVar.getChildren();
	}

	public PBaseObject getChild(String objectType) {
		return _underlyingVar.getChild(objectType);
	}

	public PBaseObject getChild(Class clazz, String id) {
		return _underlyingVar.getChild(clazz, id);
	}

	public PBaseObject getChildById(String id) {
		return _underlyingVar.getChildById(id);
	}

	public ArrayList getAllChildren(Class clazz) {
		return _underlyingVar.getAllChildren(clazz);
	}

	/**
	 * The caller's results list is filled in place by the wrapped variable; this method adds
	 * nothing of its own to it.
	 */
	public void addChildrenInList(ArrayList<PBaseObject> results, String className) {
		_underlyingVar.addChildrenInList(results, className);		
	}

	public ArrayList getAllNestedChildren(Class clazz) {
		return _underlyingVar.getAllNestedChildren(clazz);
	}

	public void addNestedChildrenInList(ArrayList<PBaseObject> results, String className) {
		_underlyingVar.addNestedChildrenInList(results, className);
	}

	public ArrayList getAllChildren(Class clazz, boolean includeAdaptableChildren) {
		return _underlyingVar.getAllChildren(clazz, includeAdaptableChildren);
	}

	public void addChildrenInList(ArrayList<PBaseObject> results, String className,
			boolean includeAdaptableChildren) {
		_underlyingVar.addChildrenInList(results, className, includeAdaptableChildren);

	}

	public ArrayList getAllNestedChildren(Class clazz, boolean includeAdaptableChildren) {
		return _underlyingVar.getAllNestedChildren(clazz, includeAdaptableChildren);
	}

	public void addNestedChildrenInList(ArrayList<PBaseObject> results, String className,
			boolean includeAdaptableChildren) {
		_underlyingVar.addNestedChildrenInList(results, className, includeAdaptableChildren);
	}

	public Project getProject() {
		return _underlyingVar.getProject();
	}

	public IFolder getFolder() {
		return _underlyingVar.getFolder();
	}

	/**
	 * The copy is made by the wrapped variable and returned without being wrapped.
	 */
	public PBaseObject createCopyWithoutChildren() {
		return _underlyingVar.createCopyWithoutChildren();
	}

	public List<PBaseObject> getAllLeafNodes() {
		return _underlyingVar.getAllLeafNodes();
	}

	public int getLeafNodesCount() {
		return _underlyingVar.getLeafNodesCount();
	}

	/**
	 * Returning the wrapped variable's EClass makes EMF reflection, such as an EPackage check or a
	 * switch on classifier IDs, treat this wrapper as the wrapped type.
	 */
	public EClass eClass() {
		return _underlyingVar.eClass();
	}

	public Resource eResource() {
		return _underlyingVar.eResource();
	}

	/**
	 * Containment queries report where the wrapped variable sits; nothing in this class places the
	 * wrapper itself in any container.
	 */
	public EObject eContainer() {
		return _underlyingVar.eContainer();
	}

	public EStructuralFeature eContainingFeature() {
		return _underlyingVar.eContainingFeature();
	}

	public EReference eContainmentFeature() {
		return _underlyingVar.eContainmentFeature();
	}

	public EList<EObject> eContents() {
		return _underlyingVar.eContents();
	}

	public TreeIterator<EObject> eAllContents() {
		return _underlyingVar.eAllContents();
	}

	public boolean eIsProxy() {
		return _underlyingVar.eIsProxy();
	}

	public EList<EObject> eCrossReferences() {
		return _underlyingVar.eCrossReferences();
	}

	public Object eGet(EStructuralFeature feature) {
		return _underlyingVar.eGet(feature);
	}

	public Object eGet(EStructuralFeature feature, boolean resolve) {
		return _underlyingVar.eGet(feature, resolve);
	}

	/**
	 * Reflective writes change the wrapped variable directly, the same as the typed setters above.
	 */
	public void eSet(EStructuralFeature feature, Object newValue) {
		_underlyingVar.eSet(feature, newValue);
	}

	public boolean eIsSet(EStructuralFeature feature) {
		return _underlyingVar.eIsSet(feature);
	}

	public void eUnset(EStructuralFeature feature) {
		_underlyingVar.eUnset(feature);
	}

	public Object eInvoke(EOperation operation, EList<?> arguments) throws InvocationTargetException {
		return _underlyingVar.eInvoke(operation, arguments);
	}

	/**
	 * Adapters added through this list attach to the wrapped variable, so they are told about its
	 * changes whether those changes are made through the wrapper or directly.
	 */
	public EList<Adapter> eAdapters() {
		return _underlyingVar.eAdapters();
	}

	public boolean eDeliver() {
		return _underlyingVar.eDeliver();
	}

	/**
	 * Switching delivery here affects every adapter on the wrapped variable, not only the adapters
	 * added through this wrapper.
	 */
	public void eSetDeliver(boolean deliver) {
		_underlyingVar.eSetDeliver(deliver);
	}

	public void eNotify(Notification notification) {
		_underlyingVar.eNotify(notification);
	}

	/**
	 * The visitor is handed to the wrapped variable unchanged; a subclass must override this
	 * method to change how visiting dispatches.
	 */
	public void apply(IMSwitch visitor_p) {
		_underlyingVar.apply(visitor_p);
	}

	public AIfaceDataType getDatatype() {
		return _underlyingVar.getDatatype();
	}

	public void setDatatype(AIfaceDataType value) {
		_underlyingVar.setDatatype(value);
	}

	public boolean isInput() {
		return _underlyingVar.isInput();
	}

	public void setInput(boolean value) {
		_underlyingVar.setInput(value);
	}

	public boolean isOutput() {
		return _underlyingVar.isOutput();
	}

	public void setOutput(boolean value) {
		_underlyingVar.setOutput(value);
	}

	public String getPath() {
		return _underlyingVar.getPath();
	}

	public void setPath(String value) {
		_underlyingVar.setPath(value);
	}

	/**
	 * The extensions and sub-variables returned are whatever the wrapped variable holds; their
	 * elements are not wrapped.
	 */
	public EList<IMAbstractVariable> getExtensions() {
		return _underlyingVar.getExtensions();
	}

	public EList<IMAbstractVariable> getSubVariables() {
		return _underlyingVar.getSubVariables();
	}

	public IMAbstractVariable getVariableParent() {
		return _underlyingVar.getVariableParent();
	}

	/**
	 * Sets the parent link on the wrapped variable, so later getVariableParent calls through any
	 * reference to it return the new value.
	 */
	public void setVariableParent(IMAbstractVariable value) {
		_underlyingVar.setVariableParent(value);
	}

	public boolean isComplexVariable() {
		return _underlyingVar.isComplexVariable();
	}

	public boolean isPartOfComplexVariable() {
		return _underlyingVar.isPartOfComplexVariable();
	}

	/**
	 * The owning interface is read from and written to the wrapped variable, like every other
	 * attribute.
	 */
	public ICMInterface getContainingICMInterface() {
		return _underlyingVar.getContainingICMInterface();
	}

	public void setContainingICMInterface(ICMInterface value) {
		_underlyingVar.setContainingICMInterface(value);
	}	
	
}
