/*
 * Adapts one variable read from a project's PASconnect file to the interface model, so code that
 * walks IMInterface, IMAbstractVariable or EObject can handle it like any other variable. All
 * state is eleven final instance fields set by the constructor; every getter either reads one of
 * them or returns a fixed empty, false, -1 or null default. The EObject part reports no resource,
 * container, contents or adapters. The engineering logical address serves as id, link and toString
 * prefix, so two objects built from the same address give the same id.
 */
package com.dravera.pas.platform.interaspect.services.pasconnect;

import com.dravera.pas.platform.interaspect.datatypes.AIfaceDataType;
import com.dravera.pas.platform.interaspect.interfaceModel.ICMInterface;
import com.dravera.pas.platform.interaspect.interfaceModel.ILinkable;
import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariable;
import com.dravera.pas.platform.interaspect.interfaceModel.IMSwitch;
import com.dravera.pas.platform.interaspect.interfaceModel.Safetytype;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.platform.model.FrameworkPackage;
import com.dravera.pas.platform.model.PBaseObject;
import com.dravera.pas.platform.model.Project;
import com.belbedex.pas.platform.interaspect.datatypes.utilities.DatatypeUtilities;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.eclipse.core.resources.IFolder;
import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.util.ECollections;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.common.util.TreeIterator;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EOperation;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.resource.Resource;

/**
 * One variable of a project's PASconnect file, as read by PASconnectDataHandler. It is an
 * interface of its own, so a PASCONNECT link resolves to it. The values are taken from the file
 * when the object is built and do not change; the setters of the interface have no effect.
 */
public class PASconnectDomainObject implements IMAbstractVariable, ILinkable
{
	private static final long serialVersionUID = 1L;

	private final IPasProject _project;
	private final String _parentName;
	private final String _name;
	private final String _engLogicalAddress;
	private final String _runtimeLogicalAddress;
	private final String _execNamespace;
	private final String _userPrgNamespace;
	/**
	 * The data type is kept as its name in text and turned into a type object only when
	 * getDatatype is called.
	 */
	private final String _dataType;
	private final String _userNamespace;
	private final Safetytype _safetyType;
	private final boolean _isInput;

	/**
	 * Values are taken without checks; getProject dereferences the project, so it must not be
	 * null.
	 */
	public PASconnectDomainObject(IPasProject project, String parentName, String name, String engLogicalAddress,
			String runtimeLogicalAddress, String execNamespace, String userPrgNamespace, String dataType,
			String userNamespace, Safetytype safetyType, boolean isInput)
	{
		_project = project;
		_parentName = parentName;
		_name = name;
		_engLogicalAddress = engLogicalAddress;
		_runtimeLogicalAddress = runtimeLogicalAddress;
		_execNamespace = execNamespace;
		_userPrgNamespace = userPrgNamespace;
		_dataType = dataType;
		_userNamespace = userNamespace;
		_safetyType = safetyType;
		_isInput = isInput;
	}

	/**
	 * The runtime logical address in link form (elements separated like a Link).
	 */
	public String getRuntimeLogicalAddress()
	{
		return _runtimeLogicalAddress;
	}

	public String getExecNamespace()
	{
		return _execNamespace;
	}

	/**
	 * The user program namespace: program instance and variable.
	 */
	public String getUserPrgNamespace()
	{
		return _userPrgNamespace;
	}

	/**
	 * The text shown for the variable: its user namespace.
	 */
	public String getDisplayFormat()
	{
		return _userNamespace;
	}

	/**
	 * The engineering logical address of the variable as a Link.
	 */
	public Link getLink()
	{
		// A new Link is built on every call from the same text that getId returns as a plain
		// string.
		return new Link(_engLogicalAddress);
	}

	@Override
	public String toString()
	{
		// An address A with type name T gives the text "A :T".
		return _engLogicalAddress + " :" + _dataType; //$NON-NLS-1$
	}

	/* IMInterface */

	public String getInterfaceName()
	{
		return _name;
	}

	public void setInterfaceName(String value)
	{
	}

	/**
	 * PASconnect variables belong to no aspect of this project.
	 */
	public int getAspectID()
	{
		return -1;
	}

	public void setAspectID(int value)
	{
	}

	public Safetytype getSafetytype()
	{
		return _safetyType;
	}

	public void setSafetytype(Safetytype value)
	{
	}

	public String getDisplayName()
	{
		// Delegating keeps display name and display format equal; both are the user namespace.
		return getDisplayFormat();
	}

	public void setDisplayName(String value)
	{
	}

	public Object getInstanceTree()
	{
		return null;
	}

	public void setInstanceTree(Object value)
	{
	}

	public Object getInstanceTree(boolean recursive)
	{
		return null;
	}

	public ICMInterface getContainingICMInterface()
	{
		return null;
	}

	public void setContainingICMInterface(ICMInterface value)
	{
	}

	public boolean isInLibrary()
	{
		return false;
	}

	public void setInLibrary(boolean value)
	{
	}

	public void apply(IMSwitch theSwitch)
	{
	}

	/* IMAbstractVariable */

	public AIfaceDataType getDatatype()
	{
		// The type is looked up by name on each call, so it follows whatever DatatypeUtilities
		// maps that name to.
		return DatatypeUtilities.getDatatypeForString(_dataType);
	}

	public void setDatatype(AIfaceDataType value)
	{
	}

	public boolean isInput()
	{
		return _isInput;
	}

	public void setInput(boolean value)
	{
	}

	/**
	 * Every variable is exactly one of input or output.
	 */
	public boolean isOutput()
	{
		return !_isInput;
	}

	public void setOutput(boolean value)
	{
	}

	public String getPath()
	{
		// The path is the parent name from the file as given; getVariableParent stays null, so no
		// parent chain exists.
		return _parentName;
	}

	public void setPath(String value)
	{
	}

	/**
	 * Empty lists mark a simple variable with no extensions, sub-variables or children, consistent
	 * with isComplexVariable returning false.
	 */
	public EList<IMAbstractVariable> getExtensions()
	{
		return ECollections.emptyEList();
	}

	public EList<IMAbstractVariable> getSubVariables()
	{
		return ECollections.emptyEList();
	}

	public IMAbstractVariable getVariableParent()
	{
		return null;
	}

	public void setVariableParent(IMAbstractVariable value)
	{
	}

	public boolean isComplexVariable()
	{
		return false;
	}

	public boolean isPartOfComplexVariable()
	{
		return false;
	}

	/* PBaseObject */

	public String getId()
	{
		return _engLogicalAddress;
	}

	public void setId(String value)
	{
	}

	public String getObjectType()
	{
		return null;
	}

	public void setObjectType(String value)
	{
	}

	public PBaseObject getParent()
	{
		return null;
	}

	public PBaseObject getParent(EClass type)
	{
		return null;
	}

	public EList<PBaseObject> getChildren()
	{
		return ECollections.emptyEList();
	}

	public PBaseObject getChildById(String id)
	{
		return null;
	}

	@SuppressWarnings("rawtypes")
	public ArrayList getAllNestedChildren(Class clazz)
	{
		// A new, empty list on each call, since the object has no nested children of any class.
		return new ArrayList();
	}

	public Project getProject()
	{
		// Returns the model of the project passed to the constructor.
		return _project.getModel();
	}

	public IFolder getFolder()
	{
		return null;
	}

	public List<PBaseObject> getAllLeafNodes()
	{
		return Collections.emptyList();
	}

	/* EObject: the object is not part of a model resource */

	public EClass eClass()
	{
		// EMF code asking for the class sees the base object class, not a variable class of the
		// interface model.
		return FrameworkPackage.Literals.PBASE_OBJECT;
	}

	public Resource eResource()
	{
		// The object is in no resource and has no container, so walks over containment never reach
		// it.
		return null;
	}

	public EObject eContainer()
	{
		return null;
	}

	public EStructuralFeature eContainingFeature()
	{
		return null;
	}

	public EReference eContainmentFeature()
	{
		return null;
	}

	public EList<EObject> eContents()
	{
		return ECollections.emptyEList();
	}

	public TreeIterator<EObject> eAllContents()
	{
		return null;
	}

	public boolean eIsProxy()
	{
		return false;
	}

	public EList<EObject> eCrossReferences()
	{
		return ECollections.emptyEList();
	}

	public Object eGet(EStructuralFeature feature)
	{
		// Reflective access finds nothing: eGet gives null and eIsSet false, since the values live
		// in plain fields, not EMF features.
		return null;
	}

	public Object eGet(EStructuralFeature feature, boolean resolve)
	{
		return null;
	}

	public void eSet(EStructuralFeature feature, Object newValue)
	{
	}

	public boolean eIsSet(EStructuralFeature feature)
	{
		return false;
	}

	public void eUnset(EStructuralFeature feature)
	{
	}

	public Object eInvoke(EOperation operation, EList<?> arguments) throws InvocationTargetException
	{
		// Any operation call yields null without throwing.
		return null;
	}

	public EList<Adapter> eAdapters()
	{
		// No adapters are held and eDeliver is false, so nothing is notified; eNotify ignores what
		// it receives.
		return ECollections.emptyEList();
	}

	public boolean eDeliver()
	{
		return false;
	}

	public void eSetDeliver(boolean deliver)
	{
	}

	public void eNotify(Notification notification)
	{
	}
}
