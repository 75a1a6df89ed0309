package com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.QualityOfDataModel.impl;

import com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.QualityOfDataModel.HalProductionValidBit;
import com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.QualityOfDataModel.QualityOfDataModelPackage;
import com.dravera.pas.platform.interaspect.datatypes.AIfaceDataType;
import com.dravera.pas.platform.interaspect.interfaceModel.ExtensionType;
import com.dravera.pas.platform.interaspect.interfaceModel.ICMInterface;
import com.dravera.pas.platform.interaspect.interfaceModel.ILinkable;
import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariable;
import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariableExtension;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.interaspect.interfaceModel.IMSwitch;
import com.dravera.pas.platform.interaspect.interfaceModel.IMVisitable;
import com.dravera.pas.platform.interaspect.interfaceModel.Safetytype;
import com.dravera.pas.platform.interaspect.interfaceModel.util.ComplexTypesUtilities;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.platform.model.impl.PBaseObjectImpl;

import java.util.Collection;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EObjectResolvingEList;
import org.eclipse.emf.ecore.util.EObjectWithInverseResolvingEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * Model object for HalProductionValidBit. It holds features 3 to 18: 3–9 come from IMInterface,
 * 10–16 from IMAbstractVariable, and 17–18 from IMAbstractVariableExtension. Lower IDs are handled
 * by the superclass. The IDs must match the class in QualityOfDataModelPackage returned by
 * eStaticClass.
 */
public class HalProductionValidBitImpl extends PBaseObjectImpl implements HalProductionValidBit
{
	private static final long		serialVersionUID		= 1L;

  /**
   * The default value of the '{@link #getInterfaceName() <em>Interface Name</em>}' attribute.
   * @see #getInterfaceName()
   */
	protected static final String INTERFACE_NAME_EDEFAULT = null;

  /**
   * The cached value of the '{@link #getInterfaceName() <em>Interface Name</em>}' attribute.
   * @see #getInterfaceName()
   */
	protected			String				interfaceName				= INTERFACE_NAME_EDEFAULT;

  /**
   * The default value of the '{@link #getAspectID() <em>Aspect ID</em>}' attribute.
   * @see #getAspectID()
   */
	protected static final int		ASPECT_ID_EDEFAULT	= 0;

  /**
   * The cached value of the '{@link #getAspectID() <em>Aspect ID</em>}' attribute.
   * @see #getAspectID()
   */
	protected			int					aspectID						= ASPECT_ID_EDEFAULT;

  /**
   * The default value of the '{@link #getSafetytype() <em>Safetytype</em>}' attribute.
   * @see #getSafetytype()
   */
	protected static final Safetytype	SAFETYTYPE_EDEFAULT	= Safetytype.STANDARD;
  
  /**
   * The cached value of the '{@link #getSafetytype() <em>Safetytype</em>}' attribute.
   * @see #getSafetytype()
   */
	protected Safetytype							safetytype					= SAFETYTYPE_EDEFAULT;

  /**
   * The default value of the '{@link #getDisplayName() <em>Display Name</em>}' attribute.
   * @see #getDisplayName()
   */
	protected static final String DISPLAY_NAME_EDEFAULT = null;
  
  /**
   * The cached value of the '{@link #getDisplayName() <em>Display Name</em>}' attribute.
   * @see #getDisplayName()
   */
	protected			String				displayName					= DISPLAY_NAME_EDEFAULT;

  /**
   * The default value of the '{@link #getInstanceTree() <em>Instance Tree</em>}' attribute.
   * @see #getInstanceTree()
   */
  protected static final Object INSTANCE_TREE_EDEFAULT = null;
  
  /**
   * The cached value of the '{@link #getInstanceTree() <em>Instance Tree</em>}' attribute.
   * @see #getInstanceTree()
   */
  protected			Object				instanceTree				= INSTANCE_TREE_EDEFAULT;

	protected ICMInterface containingICMInterface;

  /**
   * The default value of the '{@link #isInLibrary() <em>In Library</em>}' attribute.
   * @see #isInLibrary()
   */
	protected static final boolean IN_LIBRARY_EDEFAULT		= false;

  /**
   * The cached value of the '{@link #isInLibrary() <em>In Library</em>}' attribute.
   * @see #isInLibrary()
   */
	protected			boolean				inLibrary						= IN_LIBRARY_EDEFAULT;

  /**
   * The cached value of the '{@link #getDatatype() <em>Datatype</em>}' reference.
   * @see #getDatatype()
   */
	protected	AIfaceDataType							datatype;

  /**
   * The default value of the '{@link #isInput() <em>Input</em>}' attribute.
   * @see #isInput()
   */
	protected static final boolean INPUT_EDEFAULT	= false;

  /**
   * The cached value of the '{@link #isInput() <em>Input</em>}' attribute.
   * @see #isInput()
   */
	protected			boolean				input						= INPUT_EDEFAULT;

  /**
   * The default value of the '{@link #isOutput() <em>Output</em>}' attribute.
   * @see #isOutput()
   */
	protected static final boolean OUTPUT_EDEFAULT	= false;

  /**
   * The cached value of the '{@link #isOutput() <em>Output</em>}' attribute.
   * @see #isOutput()
   */
	protected			boolean				output						= OUTPUT_EDEFAULT;

  /**
   * The default value of the '{@link #getPath() <em>Path</em>}' attribute.
   * @see #getPath()
   */
	protected static final String PATH_EDEFAULT		= null;

  /**
   * The cached value of the '{@link #getPath() <em>Path</em>}' attribute.
   * @see #getPath()
   */
	protected			String				path							= PATH_EDEFAULT;

  /**
   * The cached value of the '{@link #getExtensions() <em>Extensions</em>}' reference list.
   * @see #getExtensions()
   */
	protected	EList<IMAbstractVariable>							extensions;

  /**
   * The cached value of the '{@link #getSubVariables() <em>Sub Variables</em>}' reference list.
   * @see #getSubVariables()
   */
	protected	EList<IMAbstractVariable>							subVariables;

  /**
   * The cached value of the '{@link #getVariableParent() <em>Variable Parent</em>}' reference.
   * @see #getVariableParent()
   */
	protected	IMAbstractVariable							variableParent;

  /**
   * The default value of the '{@link #getExtensionType() <em>Extension Type</em>}' attribute.
   * @see #getExtensionType()
   */
	protected static final ExtensionType EXTENSION_TYPE_EDEFAULT									= ExtensionType.NONE;

  /**
   * The cached value of the '{@link #getExtensionType() <em>Extension Type</em>}' attribute.
   * @see #getExtensionType()
   */
	protected			ExtensionType				extensionType							= EXTENSION_TYPE_EDEFAULT;

  /**
   * The cached value of the '{@link #getExtendedFrom() <em>Extended From</em>}' reference list.
   * @see #getExtendedFrom()
   */
	protected		EList<IMAbstractVariable>			extendedFrom;

	protected HalProductionValidBitImpl()
  {
    super();
  }

  @Override
  protected EClass eStaticClass()
  {
    return QualityOfDataModelPackage.Literals.HAL_PRODUCTION_VALID_BIT;
  }

	public String getInterfaceName()
  {
    return interfaceName;
  }

	public void setInterfaceName(String newInterfaceName)
  {
    String oldInterfaceName = interfaceName;
    interfaceName = newInterfaceName;
    // A notification is built only when adapters are attached. Otherwise the setter just assigns
    // the value. The old value is captured first so the event carries both values.
    if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, Notification.SET, 3, oldInterfaceName, interfaceName));
  }

	public int getAspectID()
  {
    return aspectID;
  }

	public void setAspectID(int newAspectID)
  {
    int oldAspectID = aspectID;
    aspectID = newAspectID;
    if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, Notification.SET, 4, oldAspectID, aspectID));
  }

	public Safetytype getSafetytype()
  {
    return safetytype;
  }

	public void setSafetytype(Safetytype newSafetytype)
  {
    Safetytype oldSafetytype = safetytype;
    // A null argument is stored as STANDARD, so safetytype is never null and eIsSet can compare by
    // identity.
    safetytype = newSafetytype == null ? SAFETYTYPE_EDEFAULT : newSafetytype;
    if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, Notification.SET, 5, oldSafetytype, safetytype));
  }

	public String getDisplayName()
  {
    return displayName;
  }

	public void setDisplayName(String newDisplayName)
  {
    String oldDisplayName = displayName;
    displayName = newDisplayName;
    if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, Notification.SET, 6, oldDisplayName, displayName));
  }

	/**
	 * The resolve flag has no effect, because instance tree is a plain Object attribute and not a
	 * reference.
	 */
	public Object getInstanceTree(boolean resolve)
  {
    return instanceTree;
  }

	public Object getInstanceTree()
  {
    return getInstanceTree(true);
  }

	public void setInstanceTree(Object newInstanceTree)
  {
    Object oldInstanceTree = instanceTree;
    instanceTree = newInstanceTree;
    if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, Notification.SET, 7, oldInstanceTree, instanceTree));
  }

	public ICMInterface getContainingICMInterface()
  {
    if (containingICMInterface != null && containingICMInterface.eIsProxy())
    {
      InternalEObject oldContainingICMInterface = (InternalEObject)containingICMInterface;
      containingICMInterface = (ICMInterface)eResolveProxy(oldContainingICMInterface);
      if (containingICMInterface != oldContainingICMInterface)
      {
        if (eNotificationRequired())
          eNotify(new ENotificationImpl(this, Notification.RESOLVE, 8, oldContainingICMInterface, containingICMInterface));
      }
    }
    return containingICMInterface;
  }

  public ICMInterface basicGetContainingICMInterface()
  {
    return containingICMInterface;
  }

	public void setContainingICMInterface(ICMInterface newContainingICMInterface)
  {
    ICMInterface oldContainingICMInterface = containingICMInterface;
    containingICMInterface = newContainingICMInterface;
    if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, Notification.SET, 8, oldContainingICMInterface, containingICMInterface));
  }

	public boolean isInLibrary()
  {
    return inLibrary;
  }

	public void setInLibrary(boolean newInLibrary)
  {
    boolean oldInLibrary = inLibrary;
    inLibrary = newInLibrary;
    if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, Notification.SET, 9, oldInLibrary, inLibrary));
  }

	public AIfaceDataType getDatatype()
  {
    return datatype;
  }

  public NotificationChain basicSetDatatype(AIfaceDataType newDatatype, NotificationChain msgs)
  {
    AIfaceDataType oldDatatype = datatype;
    datatype = newDatatype;
    if (eNotificationRequired())
    {
      // The event carries the argument as the new value. When msgs is null, this event becomes the
      // chain that the caller must dispatch.
      ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 10, oldDatatype, newDatatype);
      if (msgs == null) msgs = notification; else msgs.add(notification);
    }
    return msgs;
  }

	public void setDatatype(AIfaceDataType newDatatype)
  {
    if (newDatatype != datatype)
    {
      NotificationChain msgs = null;
      // Datatype is a containment reference: the old value is released with EOPPOSITE_FEATURE_BASE
      // - 10, and the new value is attached with that same ID, which makes this object the new
      // value's container. Both ends must change before the field does.
      if (datatype != null)
        msgs = ((InternalEObject)datatype).eInverseRemove(this, InternalEObject.EOPPOSITE_FEATURE_BASE - 10, null, msgs);
      if (newDatatype != null)
        msgs = ((InternalEObject)newDatatype).eInverseAdd(this, InternalEObject.EOPPOSITE_FEATURE_BASE - 10, null, msgs);
      // The inverse updates and the field change gather their notifications in one chain, and it
      // is dispatched once at the end. Listeners see the event only after both ends hold the new
      // state.
      msgs = basicSetDatatype(newDatatype, msgs);
      if (msgs != null) msgs.dispatch();
    }
    else if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, Notification.SET, 10, newDatatype, newDatatype));
  }

	public boolean isInput()
  {
    return input;
  }

	public void setInput(boolean newInput)
  {
    boolean oldInput = input;
    input = newInput;
    if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, Notification.SET, 11, oldInput, input));
  }

	public boolean isOutput()
  {
    return output;
  }

	public void setOutput(boolean newOutput)
  {
    boolean oldOutput = output;
    output = newOutput;
    if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, Notification.SET, 12, oldOutput, output));
  }

	public String getPath()
  {
    return path;
  }

	public void setPath(String newPath)
  {
    String oldPath = path;
    path = newPath;
    if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, Notification.SET, 13, oldPath, path));
  }

	public EList<IMAbstractVariable> getExtensions()
  {
    if (extensions == null)
    {
      // Created lazily. This list has no inverse, so adding a variable here does not change that
      // variable.
      extensions = new EObjectResolvingEList<IMAbstractVariable>(IMAbstractVariable.class, this, 14);
    }
    return extensions;
  }

	public EList<IMAbstractVariable> getSubVariables()
  {
    if (subVariables == null)
    {
      // Feature 15 has inverse 16: adding X here sets X's variable parent to this object, and
      // removing X clears it.
      subVariables = new EObjectWithInverseResolvingEList<IMAbstractVariable>(IMAbstractVariable.class, this, 15, 16);
    }
    return subVariables;
  }

	public IMAbstractVariable getVariableParent()
  {
    // A proxy parent is resolved on first access and replaces the cached field. A RESOLVE
    // notification is sent only when resolution produced a different object.
    if (variableParent != null && variableParent.eIsProxy())
    {
      InternalEObject oldVariableParent = (InternalEObject)variableParent;
      variableParent = (IMAbstractVariable)eResolveProxy(oldVariableParent);
      if (variableParent != oldVariableParent)
      {
        if (eNotificationRequired())
          eNotify(new ENotificationImpl(this, Notification.RESOLVE, 16, oldVariableParent, variableParent));
      }
    }
    return variableParent;
  }

  /**
   * Returns the field as it stands, which may still be an unresolved proxy.
   */
  public IMAbstractVariable basicGetVariableParent()
  {
    return variableParent;
  }

  public NotificationChain basicSetVariableParent(IMAbstractVariable newVariableParent, NotificationChain msgs)
  {
    IMAbstractVariable oldVariableParent = variableParent;
    variableParent = newVariableParent;
    if (eNotificationRequired())
    {
      ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 16, oldVariableParent, newVariableParent);
      if (msgs == null) msgs = notification; else msgs.add(notification);
    }
    return msgs;
  }

	public void setVariableParent(IMAbstractVariable newVariableParent)
  {
    if (newVariableParent != variableParent)
    {
      NotificationChain msgs = null;
      // Variable parent and sub variables (feature 15) are two ends of one relation. This object
      // leaves the old parent's list and joins the new parent's list, so both ends agree after the
      // call.
      if (variableParent != null)
        msgs = ((InternalEObject)variableParent).eInverseRemove(this, 15, IMAbstractVariable.class, msgs);
      if (newVariableParent != null)
        msgs = ((InternalEObject)newVariableParent).eInverseAdd(this, 15, IMAbstractVariable.class, msgs);
      msgs = basicSetVariableParent(newVariableParent, msgs);
      if (msgs != null) msgs.dispatch();
    }
    else if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, Notification.SET, 16, newVariableParent, newVariableParent));
  }

	public ExtensionType getExtensionType()
  {
    return extensionType;
  }

	public void setExtensionType(ExtensionType newExtensionType)
  {
    ExtensionType oldExtensionType = extensionType;
    // A null argument is stored as NONE, for the same reason as safetytype.
    extensionType = newExtensionType == null ? EXTENSION_TYPE_EDEFAULT : newExtensionType;
    if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, Notification.SET, 17, oldExtensionType, extensionType));
  }

	public EList<IMAbstractVariable> getExtendedFrom()
  {
    if (extendedFrom == null)
    {
      // Created lazily, with no inverse, like extensions.
      extendedFrom = new EObjectResolvingEList<IMAbstractVariable>(IMAbstractVariable.class, this, 18);
    }
    return extendedFrom;
  }
  
  public boolean isComplexVariable()
  {
    return ComplexTypesUtilities.isComplexVariable(this);
  }
  
	public boolean isPartOfComplexVariable()
  {
    return ComplexTypesUtilities.isPartOfComplexVariable(this);
  }
  
  /**
   * Not supported by this entity.
   */
  public Link getLink()
  {
    throw new UnsupportedOperationException();
  }
  
  /**
   * Not supported by this entity.
   */
  public void apply(IMSwitch theIMSwitch)
  {
    throw new UnsupportedOperationException();
  }

  @Override
  public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, NotificationChain msgs)
  {
    switch (featureID)
    {
      case 15:
        // basicAdd only updates the list and does not notify the other end again. A full add here
        // would call back into this object and loop.
        return ((InternalEList<InternalEObject>)(InternalEList<?>)getSubVariables()).basicAdd(otherEnd, msgs);
      case 16:
        // When another variable adds this object to its sub variables, this object first leaves
        // its current parent's list. A variable is therefore in at most one parent's sub
        // variables.
        if (variableParent != null)
          msgs = ((InternalEObject)variableParent).eInverseRemove(this, 15, IMAbstractVariable.class, msgs);
        return basicSetVariableParent((IMAbstractVariable)otherEnd, msgs);
    }
    return super.eInverseAdd(otherEnd, featureID, msgs);
  }

  @Override
  public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs)
  {
    switch (featureID)
    {
      case 10:
        // The container drops the datatype through this path, which clears the field without
        // calling the datatype back.
        return basicSetDatatype(null, msgs);
      case 15:
        return ((InternalEList<?>)getSubVariables()).basicRemove(otherEnd, msgs);
      case 16:
        return basicSetVariableParent(null, msgs);
    }
    return super.eInverseRemove(otherEnd, featureID, msgs);
  }

  @Override
  public Object eGet(int featureID, boolean resolve, boolean coreType)
  {
    switch (featureID)
    {
      case 3:
        return getInterfaceName();
      case 4:
        return getAspectID();
      case 5:
        return getSafetytype();
      case 6:
        return getDisplayName();
      case 7:
        return getInstanceTree();
      case 8:
        if (resolve) return getContainingICMInterface();
        return basicGetContainingICMInterface();
      case 9:
        return isInLibrary();
      case 10:
        return getDatatype();
      case 11:
        return isInput();
      case 12:
        return isOutput();
      case 13:
        return getPath();
      case 14:
        return getExtensions();
      case 15:
        return getSubVariables();
      case 16:
        // Only the variable parent honors resolve = false. All other features are returned the
        // same way whatever the flag is.
        if (resolve) return getVariableParent();
        return basicGetVariableParent();
      case 17:
        return getExtensionType();
      case 18:
        return getExtendedFrom();
    }
    return super.eGet(featureID, resolve, coreType);
  }

  @SuppressWarnings("unchecked")
  @Override
  public void eSet(int featureID, Object newValue)
  {
    switch (featureID)
    {
      case 3:
        setInterfaceName((String)newValue);
        return;
      case 4:
        // newValue must be a non-null Integer; a null value throws NullPointerException when it is
        // unboxed. The same applies to the Boolean casts below.
        setAspectID((Integer)newValue);
        return;
      case 5:
        setSafetytype((Safetytype)newValue);
        return;
      case 6:
        setDisplayName((String)newValue);
        return;
      case 7:
        setInstanceTree(newValue);
        return;
      case 8:
        setContainingICMInterface((ICMInterface)newValue);
        return;
      case 9:
        setInLibrary((Boolean)newValue);
        return;
      case 10:
        setDatatype((AIfaceDataType)newValue);
        return;
      case 11:
        setInput((Boolean)newValue);
        return;
      case 12:
        setOutput((Boolean)newValue);
        return;
      case 13:
        setPath((String)newValue);
        return;
      case 14:
        // newValue must be a Collection of IMAbstractVariable. The old contents are dropped even
        // if some entries reappear in the new collection.
        getExtensions().clear();
        getExtensions().addAll((Collection<? extends IMAbstractVariable>)newValue);
        return;
      case 15:
        // Clearing sub variables also clears each removed child's variable parent through the
        // inverse. The new children then get this object as their parent. Removals and additions
        // are reported as separate notifications.
        getSubVariables().clear();
        getSubVariables().addAll((Collection<? extends IMAbstractVariable>)newValue);
        return;
      case 16:
        setVariableParent((IMAbstractVariable)newValue);
        return;
      case 17:
        setExtensionType((ExtensionType)newValue);
        return;
      case 18:
        getExtendedFrom().clear();
        getExtendedFrom().addAll((Collection<? extends IMAbstractVariable>)newValue);
        return;
    }
    super.eSet(featureID, newValue);
  }

  @Override
  public void eUnset(int featureID)
  {
    switch (featureID)
    {
      case 3:
        setInterfaceName(INTERFACE_NAME_EDEFAULT);
        return;
      case 4:
        setAspectID(ASPECT_ID_EDEFAULT);
        return;
      case 5:
        setSafetytype(SAFETYTYPE_EDEFAULT);
        return;
      case 6:
        setDisplayName(DISPLAY_NAME_EDEFAULT);
        return;
      case 7:
        setInstanceTree(INSTANCE_TREE_EDEFAULT);
        return;
      case 8:
        setContainingICMInterface((ICMInterface)null);
        return;
      case 9:
        setInLibrary(IN_LIBRARY_EDEFAULT);
        return;
      case 10:
        // Unsetting the datatype detaches the contained value, exactly as setDatatype(null) does.
        setDatatype((AIfaceDataType)null);
        return;
      case 11:
        setInput(INPUT_EDEFAULT);
        return;
      case 12:
        setOutput(OUTPUT_EDEFAULT);
        return;
      case 13:
        setPath(PATH_EDEFAULT);
        return;
      case 14:
        getExtensions().clear();
        return;
      case 15:
        getSubVariables().clear();
        return;
      case 16:
        setVariableParent((IMAbstractVariable)null);
        return;
      case 17:
        setExtensionType(EXTENSION_TYPE_EDEFAULT);
        return;
      case 18:
        getExtendedFrom().clear();
        return;
    }
    super.eUnset(featureID);
  }

  @Override
  public boolean eIsSet(int featureID)
  {
    switch (featureID)
    {
      case 3:
        // The default is null, so "set" simply means non-null. Assigning null through the setter
        // makes the feature count as unset. The same holds for display name, instance tree and
        // path.
        return INTERFACE_NAME_EDEFAULT == null ? interfaceName != null : !INTERFACE_NAME_EDEFAULT.equals(interfaceName);
      case 4:
        return aspectID != ASPECT_ID_EDEFAULT;
      case 5:
        return safetytype != SAFETYTYPE_EDEFAULT;
      case 6:
        return DISPLAY_NAME_EDEFAULT == null ? displayName != null : !DISPLAY_NAME_EDEFAULT.equals(displayName);
      case 7:
        return INSTANCE_TREE_EDEFAULT == null ? instanceTree != null : !INSTANCE_TREE_EDEFAULT.equals(instanceTree);
      case 8:
        return containingICMInterface != null;
      case 9:
        return inLibrary != IN_LIBRARY_EDEFAULT;
      case 10:
        return datatype != null;
      case 11:
        return input != INPUT_EDEFAULT;
      case 12:
        return output != OUTPUT_EDEFAULT;
      case 13:
        return PATH_EDEFAULT == null ? path != null : !PATH_EDEFAULT.equals(path);
      case 14:
        // A list that was never created and an empty list both count as unset, so reading the list
        // alone does not change eIsSet.
        return extensions != null && !extensions.isEmpty();
      case 15:
        return subVariables != null && !subVariables.isEmpty();
      case 16:
        return variableParent != null;
      case 17:
        return extensionType != EXTENSION_TYPE_EDEFAULT;
      case 18:
        return extendedFrom != null && !extendedFrom.isEmpty();
    }
    return super.eIsSet(featureID);
  }

  /**
   * Feature IDs in this class match their IDs in the implemented interfaces, so every mapping is
   * the identity. For example, path is 13 both here and in IMAbstractVariable. IMVisitable and
   * ILinkable contribute no features and always map to -1. Renumbering a feature requires updating
   * both mapping methods and every switch in this class.
   */
  @Override
  public int eBaseStructuralFeatureID(int derivedFeatureID, Class<?> baseClass)
  {
    if (baseClass == IMVisitable.class)
    {
      switch (derivedFeatureID)
      {
        default: return -1;
      }
    }
    if (baseClass == ILinkable.class)
    {
      switch (derivedFeatureID)
      {
        default: return -1;
      }
    }
    if (baseClass == IMInterface.class)
    {
      switch (derivedFeatureID)
      {
        case 3: return 3;
        case 4: return 4;
        case 5: return 5;
        case 6: return 6;
        case 7: return 7;
        case 8: return 8;
        case 9: return 9;
        default: return -1;
      }
    }
    if (baseClass == IMAbstractVariable.class)
    {
      switch (derivedFeatureID)
      {
        case 10: return 10;
        case 11: return 11;
        case 12: return 12;
        case 13: return 13;
        case 14: return 14;
        case 15: return 15;
        case 16: return 16;
        default: return -1;
      }
    }
    if (baseClass == IMAbstractVariableExtension.class)
    {
      switch (derivedFeatureID)
      {
        case 17: return 17;
        case 18: return 18;
        default: return -1;
      }
    }
    return super.eBaseStructuralFeatureID(derivedFeatureID, baseClass);
  }

  /**
   * Inverse of eBaseStructuralFeatureID, and it must stay consistent with it. For example, base
   * feature 17 of IMAbstractVariableExtension maps back to 17 here.
   */
  @Override
  public int eDerivedStructuralFeatureID(int baseFeatureID, Class<?> baseClass)
  {
    if (baseClass == IMVisitable.class)
    {
      switch (baseFeatureID)
      {
        default: return -1;
      }
    }
    if (baseClass == ILinkable.class)
    {
      switch (baseFeatureID)
      {
        default: return -1;
      }
    }
    if (baseClass == IMInterface.class)
    {
      switch (baseFeatureID)
      {
        case 3: return 3;
        case 4: return 4;
        case 5: return 5;
        case 6: return 6;
        case 7: return 7;
        case 8: return 8;
        case 9: return 9;
        default: return -1;
      }
    }
    if (baseClass == IMAbstractVariable.class)
    {
      switch (baseFeatureID)
      {
        case 10: return 10;
        case 11: return 11;
        case 12: return 12;
        case 13: return 13;
        case 14: return 14;
        case 15: return 15;
        case 16: return 16;
        default: return -1;
      }
    }
    if (baseClass == IMAbstractVariableExtension.class)
    {
      switch (baseFeatureID)
      {
        case 17: return 17;
        case 18: return 18;
        default: return -1;
      }
    }
    return super.eDerivedStructuralFeatureID(baseFeatureID, baseClass);
  }

  @Override
  public String toString()
  {
    // A proxy has no loaded attribute values, so only the base description is printed. References
    // and lists are never included in the text.
    if (eIsProxy()) return super.toString();

    StringBuilder result = new StringBuilder(super.toString());
    result.append(" (interfaceName: ");
    result.append(interfaceName);
    result.append(", aspectID: ");
    result.append(aspectID);
    result.append(", safetytype: ");
    result.append(safetytype);
    result.append(", displayName: ");
    result.append(displayName);
    result.append(", instanceTree: ");
    result.append(instanceTree);
    result.append(", inLibrary: ");
    result.append(inLibrary);
    result.append(", input: ");
    result.append(input);
    result.append(", output: ");
    result.append(output);
    result.append(", path: ");
    result.append(path);
    result.append(", extensionType: ");
    result.append(extensionType);
    result.append(')');
    return result.toString();
  }
}
