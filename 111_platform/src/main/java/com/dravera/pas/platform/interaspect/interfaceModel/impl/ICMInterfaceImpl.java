package com.dravera.pas.platform.interaspect.interfaceModel.impl;

import com.dravera.pas.platform.interaspect.datatypes.AIfaceDataType;
import com.dravera.pas.platform.interaspect.interfaceModel.ICMInterface;
import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractExecution;
import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariable;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterfaceType;
import com.dravera.pas.platform.interaspect.interfaceModel.IMSwitch;
import com.dravera.pas.platform.interaspect.interfaceModel.IMVisitable;
import com.dravera.pas.platform.interaspect.interfaceModel.IMVisitor;
import com.dravera.pas.platform.interaspect.interfaceModel.InterfaceModelPackage;
import com.dravera.pas.platform.interaspect.interfaceModel.Safetytype;
import com.dravera.pas.platform.interaspect.interfaceModel.util.ComplexTypesUtilities;
import com.dravera.pas.platform.model.impl.PBaseObjectImpl;

import java.util.Collection;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EObjectResolvingEList;
import org.eclipse.emf.ecore.util.EObjectWithInverseResolvingEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>ICM Interface</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * <ul>
 *   <li>{@link ICMInterfaceImpl#getInterfaceName <em>Interface Name</em>}</li>
 *   <li>{@link ICMInterfaceImpl#getDatatype <em>Datatype</em>}</li>
 *   <li>{@link ICMInterfaceImpl#getTypeRef <em>Type Ref</em>}</li>
 *   <li>{@link ICMInterfaceImpl#getInstances <em>Instances</em>}</li>
 *   <li>{@link ICMInterfaceImpl#getContainingICMInterface <em>Containing ICM Interface</em>}</li>
 *   <li>{@link ICMInterfaceImpl#isInput <em>Input</em>}</li>
 *   <li>{@link ICMInterfaceImpl#isOutput <em>Output</em>}</li>
 *   <li>{@link ICMInterfaceImpl#getPath <em>Path</em>}</li>
 *   <li>{@link ICMInterfaceImpl#getEditorID <em>Editor ID</em>}</li>
 *   <li>{@link ICMInterfaceImpl#getConnectedInterfaces <em>Connected Interfaces</em>}</li>
 *   <li>{@link ICMInterfaceImpl#getConnections <em>Connections</em>}</li>
 *   <li>{@link ICMInterfaceImpl#getAgreeConnections <em>Agree Connections</em>}</li>
 *   <li>{@link ICMInterfaceImpl#getAspectID <em>Aspect ID</em>}</li>
 *   <li>{@link ICMInterfaceImpl#getContainedDomainObjectID <em>Contained Domain Object ID</em>}</li>
 *   <li>{@link ICMInterfaceImpl#isInLibrary <em>In Library</em>}</li>
 *   <li>{@link ICMInterfaceImpl#getDisplayName <em>Display Name</em>}</li>
 *   <li>{@link ICMInterfaceImpl#getSubVariables <em>Sub Variables</em>}</li>
 *   <li>{@link ICMInterfaceImpl#getVariableParent <em>Variable Parent</em>}</li>
 *   <li>{@link ICMInterfaceImpl#getInstanceTree <em>Instance Tree</em>}</li>
 *   <li>{@link ICMInterfaceImpl#getSafetytype <em>Safetytype</em>}</li>
 *   <li>{@link ICMInterfaceImpl#getIMInterfaceType <em>IM Interface Type</em>}</li>
 *   <li>{@link ICMInterfaceImpl#getExtensions <em>Extensions</em>}</li>
 *   <li>{@link ICMInterfaceImpl#getContainedDomainObject <em>Contained Domain Object</em>}</li>
 * </ul>
 *
 * @generated
 */
public class ICMInterfaceImpl extends PBaseObjectImpl implements ICMInterface {
   /**
    * The serial version UID for serialization of this class.
    */
   private static final long serialVersionUID = 1L;

   /**
    * The default value of the '{@link #getInterfaceName() <em>Interface Name</em>}' attribute.
    * <!-- begin-user-doc -->
    * <!-- end-user-doc -->
    * @see #getInterfaceName()
    * @generated
    * @ordered
    */
   protected static final String INTERFACE_NAME_EDEFAULT = null;

   /**
    * The cached value of the '{@link #getInterfaceName() <em>Interface Name</em>}' attribute.
    * <!-- begin-user-doc -->
    * <!-- end-user-doc -->
    * @see #getInterfaceName()
    * @generated
    * @ordered
    */
   protected String interfaceName = INTERFACE_NAME_EDEFAULT;

   /**
    * The default value of the '{@link #getAspectID() <em>Aspect ID</em>}' attribute.
    * <!-- begin-user-doc -->
    * <!-- end-user-doc -->
    * @see #getAspectID()
    * @generated NOT
    * @ordered
    */
   protected static final int ASPECT_ID_EDEFAULT = 0;

   /**
    * The cached value of the '{@link #getAspectID() <em>Aspect ID</em>}' attribute.
    * <!-- begin-user-doc -->
    * <!-- end-user-doc -->
    * @see #getAspectID()
    * @generated
    * @ordered
    */
   protected int aspectID = ASPECT_ID_EDEFAULT;

   /**
    * The default value of the '{@link #getSafetytype() <em>Safetytype</em>}' attribute.
    * <!-- begin-user-doc -->
    * <!-- end-user-doc -->
    * @see #getSafetytype()
    * @generated NOT
    * @ordered
    */
   protected static final Safetytype SAFETYTYPE_EDEFAULT = Safetytype.STANDARD;

   /**
    * The cached value of the '{@link #getSafetytype() <em>Safetytype</em>}' attribute.
    * <!-- begin-user-doc -->
    * <!-- end-user-doc -->
    * @see #getSafetytype()
    * @generated NOT
    * @ordered
    */
   protected Safetytype safetytype = SAFETYTYPE_EDEFAULT;

   /**
    * The default value of the '{@link #getDisplayName() <em>Display Name</em>}' attribute.
    * <!-- begin-user-doc -->
    * <!-- end-user-doc -->
    * @see #getDisplayName()
    * @generated
    * @ordered
    */
   protected static final String DISPLAY_NAME_EDEFAULT = null;

   /**
    * The cached value of the '{@link #getDisplayName() <em>Display Name</em>}' attribute.
    * <!-- begin-user-doc -->
    * <!-- end-user-doc -->
    * @see #getDisplayName()
    * @generated
    * @ordered
    */
   protected String displayName = DISPLAY_NAME_EDEFAULT;

   /**
    * The default value of the '{@link #getInstanceTree() <em>Instance Tree</em>}' attribute.
    * <!-- begin-user-doc -->
    * <!-- end-user-doc -->
    * @see #getInstanceTree()
    * @generated
    * @ordered
    */
   protected static final Object INSTANCE_TREE_EDEFAULT = null;

   /**
    * The cached value of the '{@link #getInstanceTree() <em>Instance Tree</em>}' attribute.
    * <!-- begin-user-doc -->
    * <!-- end-user-doc -->
    * @see #getInstanceTree()
    * @generated
    * @ordered
    */
   protected Object instanceTree = INSTANCE_TREE_EDEFAULT;

   /**
    * The cached value of the '{@link #getContainingICMInterface() <em>Containing ICM Interface</em>}' reference.
    * <!-- begin-user-doc -->
    * <!-- end-user-doc -->
    * @see #getContainingICMInterface()
    * @generated
    * @ordered
    */
   protected ICMInterface containingICMInterface;

   /**
    * The default value of the '{@link #isInLibrary() <em>In Library</em>}' attribute.
    * <!-- begin-user-doc -->
    * <!-- end-user-doc -->
    * @see #isInLibrary()
    * @generated NOT
    * @ordered
    */
   protected static final boolean IN_LIBRARY_EDEFAULT = false;

   /**
    * The cached value of the '{@link #isInLibrary() <em>In Library</em>}' attribute.
    * <!-- begin-user-doc -->
    * <!-- end-user-doc -->
    * @see #isInLibrary()
    * @generated NOT
    * @ordered
    */
   protected boolean inLibrary = IN_LIBRARY_EDEFAULT;

   /**
    * The cached value of the '{@link #getDatatype() <em>Datatype</em>}' containment reference.
    * <!-- begin-user-doc -->
    * <!-- end-user-doc -->
    * @see #getDatatype()
    * @generated
    * @ordered
    */
   protected AIfaceDataType datatype;

   /**
    * The default value of the '{@link #isInput() <em>Input</em>}' attribute.
    * <!-- begin-user-doc -->
    * <!-- end-user-doc -->
    * @see #isInput()
    * @generated NOT
    * @ordered
    */
   protected static final boolean INPUT_EDEFAULT = false;

   /**
    * The cached value of the '{@link #isInput() <em>Input</em>}' attribute.
    * <!-- begin-user-doc -->
    * <!-- end-user-doc -->
    * @see #isInput()
    * @generated NOT
    * @ordered
    */
   protected boolean input = INPUT_EDEFAULT;

   /**
    * The default value of the '{@link #isOutput() <em>Output</em>}' attribute.
    * <!-- begin-user-doc -->
    * <!-- end-user-doc -->
    * @see #isOutput()
    * @generated NOT
    * @ordered
    */
   protected static final boolean OUTPUT_EDEFAULT = false;

   /**
    * The cached value of the '{@link #isOutput() <em>Output</em>}' attribute.
    * <!-- begin-user-doc -->
    * <!-- end-user-doc -->
    * @see #isOutput()
    * @generated NOT
    * @ordered
    */
   protected boolean output = OUTPUT_EDEFAULT;

   /**
    * The default value of the '{@link #getPath() <em>Path</em>}' attribute.
    * <!-- begin-user-doc -->
    * <!-- end-user-doc -->
    * @see #getPath()
    * @generated NOT
    * @ordered
    */
   protected static final String PATH_EDEFAULT = null;

   /**
    * The cached value of the '{@link #getPath() <em>Path</em>}' attribute.
    * <!-- begin-user-doc -->
    * <!-- end-user-doc -->
    * @see #getPath()
    * @generated NOT
    * @ordered
    */
   protected String path = PATH_EDEFAULT;

   /**
    * The cached value of the '{@link #getExtensions() <em>Extensions</em>}' reference list.
    * <!-- begin-user-doc -->
    * <!-- end-user-doc -->
    * @see #getExtensions()
    * @generated
    * @ordered
    */
   protected EList<IMAbstractVariable> extensions;

   /**
    * The cached value of the '{@link #getSubVariables() <em>Sub Variables</em>}' reference list.
    * <!-- begin-user-doc -->
    * <!-- end-user-doc -->
    * @see #getSubVariables()
    * @generated
    * @ordered
    */
   protected EList<IMAbstractVariable> subVariables;

   /**
    * The cached value of the '{@link #getVariableParent() <em>Variable Parent</em>}' reference.
    * <!-- begin-user-doc -->
    * <!-- end-user-doc -->
    * @see #getVariableParent()
    * @generated
    * @ordered
    */
   protected IMAbstractVariable variableParent;

   /**
    * The cached value of the '{@link #getTypeRef() <em>Type Ref</em>}' reference.
    * <!-- begin-user-doc -->
    * <!-- end-user-doc -->
    * @see #getTypeRef()
    * @generated
    * @ordered
    */
   protected IMInterface typeRef;

   /**
    * The cached value of the '{@link #getInstances() <em>Instances</em>}' reference list.
    * <!-- begin-user-doc -->
    * <!-- end-user-doc -->
    * @see #getInstances()
    * @generated
    * @ordered
    */
   protected EList<IMInterface> instances;

   /**
    * The cached value of the '{@link #getContainedDomainObject() <em>Contained Domain Object</em>}' reference.
    * <!-- begin-user-doc -->
    * <!-- end-user-doc -->
    * @see #getContainedDomainObject()
    * @generated
    * @ordered
    */
   protected IMInterface containedDomainObject;

   /**
    * The default value of the '{@link #getEditorID() <em>Editor ID</em>}' attribute.
    * <!-- begin-user-doc -->
    * <!-- end-user-doc -->
    * @see #getEditorID()
    * @generated
    * @ordered
    */
   protected static final String EDITOR_ID_EDEFAULT = null;

   /**
    * The cached value of the '{@link #getEditorID() <em>Editor ID</em>}' attribute.
    * <!-- begin-user-doc -->
    * <!-- end-user-doc -->
    * @see #getEditorID()
    * @generated
    * @ordered
    */
   protected String editorID = EDITOR_ID_EDEFAULT;

   /**
    * The default value of the '{@link #getContainedDomainObjectID() <em>Contained Domain Object ID</em>}' attribute.
    * <!-- begin-user-doc -->
    * <!-- end-user-doc -->
    * @see #getContainedDomainObjectID()
    * @generated
    * @ordered
    */
   protected static final String CONTAINED_DOMAIN_OBJECT_ID_EDEFAULT = null;

   /**
    * The cached value of the '{@link #getContainedDomainObjectID() <em>Contained Domain Object ID</em>}' attribute.
    * <!-- begin-user-doc -->
    * <!-- end-user-doc -->
    * @see #getContainedDomainObjectID()
    * @generated
    * @ordered
    */
   protected String containedDomainObjectID = CONTAINED_DOMAIN_OBJECT_ID_EDEFAULT;

   /**
    * The default value of the '{@link #getIMInterfaceType() <em>IM Interface Type</em>}' attribute.
    * <!-- begin-user-doc -->
    * <!-- end-user-doc -->
    * @see #getIMInterfaceType()
    * @generated NOT
    * @ordered
    */
   protected static final IMInterfaceType IM_INTERFACE_TYPE_EDEFAULT = IMInterfaceType.IM_VARIABLE;

   /**
    * The cached value of the '{@link #getIMInterfaceType() <em>IM Interface Type</em>}' attribute.
    * <!-- begin-user-doc -->
    * <!-- end-user-doc -->
    * @see #getIMInterfaceType()
    * @generated NOT
    * @ordered
    */
   protected IMInterfaceType imInterfaceType = IM_INTERFACE_TYPE_EDEFAULT;

   /**
    * The cached value of the '{@link #getConnectedInterfaces() <em>Connected Interfaces</em>}' reference list.
    * <!-- begin-user-doc -->
    * <!-- end-user-doc -->
    * @see #getConnectedInterfaces()
    * @generated
    * @ordered
    */
   protected EList<ICMInterface> connectedInterfaces;

   /**
    * The cached value of the '{@link #getConnections() <em>Connections</em>}' reference list.
    * <!-- begin-user-doc -->
    * <!-- end-user-doc -->
    * @see #getConnections()
    * @generated
    * @ordered
    */
   protected EList<EObject> connections;

   /**
    * The cached value of the '{@link #getAgreeConnections() <em>Agree Connections</em>}' reference list.
    * <!-- begin-user-doc -->
    * <!-- end-user-doc -->
    * @see #getAgreeConnections()
    * @generated
    * @ordered
    */
   protected EList<EObject> agreeConnections;

   protected ICMInterfaceImpl() {
      super();
   }

   @Override
   protected EClass eStaticClass() {
      return InterfaceModelPackage.Literals.ICM_INTERFACE;
   }

   public String getInterfaceName() {
      return interfaceName;
   }

   public void setInterfaceName(String newInterfaceName) {
      String oldInterfaceName = interfaceName;
      interfaceName = newInterfaceName;
      if (eNotificationRequired())
         eNotify(new ENotificationImpl(this, Notification.SET, 3, oldInterfaceName, interfaceName));
   }

   public int getAspectID() {
      return aspectID;
   }

   public void setAspectID(int newAspectID) {
      int oldAspectID = aspectID;
      aspectID = newAspectID;
      if (eNotificationRequired())
         eNotify(new ENotificationImpl(this, Notification.SET, 4, oldAspectID, aspectID));
   }

   public Safetytype getSafetytype() {
      return safetytype;
   }

   public void setSafetytype(Safetytype newSafetytype) {
      Safetytype oldSafetytype = safetytype;
      safetytype = newSafetytype == null ? SAFETYTYPE_EDEFAULT : newSafetytype;
      if (eNotificationRequired())
         eNotify(new ENotificationImpl(this, Notification.SET, 5, oldSafetytype, safetytype));
   }

   public String getDisplayName() {
      return displayName;
   }

   public void setDisplayName(String newDisplayName) {
      String oldDisplayName = displayName;
      displayName = newDisplayName;
      if (eNotificationRequired())
         eNotify(new ENotificationImpl(this, Notification.SET, 6, oldDisplayName, displayName));
   }

   public Object getInstanceTree(boolean expandArrays) {
      return instanceTree;
   }

   public Object getInstanceTree() {
      return getInstanceTree(true);
   }

   public void setInstanceTree(Object newInstanceTree) {
      Object oldInstanceTree = instanceTree;
      instanceTree = newInstanceTree;
      if (eNotificationRequired())
         eNotify(new ENotificationImpl(this, Notification.SET, 7, oldInstanceTree, instanceTree));
   }

   public ICMInterface getContainingICMInterface() {
      if (containingICMInterface != null && containingICMInterface.eIsProxy()) {
         InternalEObject oldContainingICMInterface = (InternalEObject)containingICMInterface;
         containingICMInterface = (ICMInterface)eResolveProxy(oldContainingICMInterface);
         if (containingICMInterface != oldContainingICMInterface) {
            if (eNotificationRequired())
               eNotify(new ENotificationImpl(this, Notification.RESOLVE, 8, oldContainingICMInterface, containingICMInterface));
         }
      }
      return containingICMInterface;
   }

   public ICMInterface basicGetContainingICMInterface() {
      return containingICMInterface;
   }

   public void setContainingICMInterface(ICMInterface newContainingICMInterface) {
      ICMInterface oldContainingICMInterface = containingICMInterface;
      containingICMInterface = newContainingICMInterface;
      if (eNotificationRequired())
         eNotify(new ENotificationImpl(this, Notification.SET, 8, oldContainingICMInterface, containingICMInterface));
   }

   public boolean isInLibrary() {
      return inLibrary;
   }

   public void setInLibrary(boolean newInLibrary) {
      boolean oldInLibrary = inLibrary;
      inLibrary = newInLibrary;
      if (eNotificationRequired())
         eNotify(new ENotificationImpl(this, Notification.SET, 9, oldInLibrary, inLibrary));
   }

   public AIfaceDataType getDatatype() {
      return datatype;
   }

   public NotificationChain basicSetDatatype(AIfaceDataType newDatatype, NotificationChain msgs) {
      AIfaceDataType oldDatatype = datatype;
      datatype = newDatatype;
      if (eNotificationRequired()) {
         ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 10, oldDatatype, newDatatype);
         if (msgs == null) msgs = notification; else msgs.add(notification);
      }
      return msgs;
   }

   public void setDatatype(AIfaceDataType newDatatype) {
      if (newDatatype != datatype) {
         NotificationChain msgs = null;
         if (datatype != null)
            msgs = ((InternalEObject)datatype).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 10, null, msgs);
         if (newDatatype != null)
            msgs = ((InternalEObject)newDatatype).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 10, null, msgs);
         msgs = basicSetDatatype(newDatatype, msgs);
         if (msgs != null) msgs.dispatch();
      }
      else if (eNotificationRequired())
         eNotify(new ENotificationImpl(this, Notification.SET, 10, newDatatype, newDatatype));
   }

   public boolean isInput() {
      return input;
   }

   public void setInput(boolean newInput) {
      boolean oldInput = input;
      input = newInput;
      if (eNotificationRequired())
         eNotify(new ENotificationImpl(this, Notification.SET, 11, oldInput, input));
   }

   public boolean isOutput() {
      return output;
   }

   public void setOutput(boolean newOutput) {
      boolean oldOutput = output;
      output = newOutput;
      if (eNotificationRequired())
         eNotify(new ENotificationImpl(this, Notification.SET, 12, oldOutput, output));
   }

   public String getPath() {
      return path;
   }

   public void setPath(String newPath) {
      String oldPath = path;
      path = newPath;
      if (eNotificationRequired())
         eNotify(new ENotificationImpl(this, Notification.SET, 13, oldPath, path));
   }

   public EList<IMAbstractVariable> getExtensions() {
      if (extensions == null) {
         extensions = new EObjectResolvingEList<IMAbstractVariable>(IMAbstractVariable.class, this, 14);
      }
      return extensions;
   }

   public EList<IMAbstractVariable> getSubVariables() {
      if (subVariables == null) {
         // inverse feature is the sub variable's variableParent
         subVariables = new EObjectWithInverseResolvingEList<IMAbstractVariable>(IMAbstractVariable.class, this, 15, 16);
      }
      return subVariables;
   }

   public IMAbstractVariable getVariableParent() {
      if (variableParent != null && variableParent.eIsProxy()) {
         InternalEObject oldVariableParent = (InternalEObject)variableParent;
         variableParent = (IMAbstractVariable)eResolveProxy(oldVariableParent);
         if (variableParent != oldVariableParent) {
            if (eNotificationRequired())
               eNotify(new ENotificationImpl(this, Notification.RESOLVE, 16, oldVariableParent, variableParent));
         }
      }
      return variableParent;
   }

   public IMAbstractVariable basicGetVariableParent() {
      return variableParent;
   }

   public NotificationChain basicSetVariableParent(IMAbstractVariable newVariableParent, NotificationChain msgs) {
      IMAbstractVariable oldVariableParent = variableParent;
      variableParent = newVariableParent;
      if (eNotificationRequired()) {
         ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 16, oldVariableParent, newVariableParent);
         if (msgs == null) msgs = notification; else msgs.add(notification);
      }
      return msgs;
   }

   public void setVariableParent(IMAbstractVariable newVariableParent) {
      if (newVariableParent != variableParent) {
         NotificationChain msgs = null;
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

   public IMInterface getTypeRef() {
      if (typeRef != null && typeRef.eIsProxy()) {
         InternalEObject oldTypeRef = (InternalEObject)typeRef;
         typeRef = (IMInterface)eResolveProxy(oldTypeRef);
         if (typeRef != oldTypeRef) {
            if (eNotificationRequired())
               eNotify(new ENotificationImpl(this, Notification.RESOLVE, 17, oldTypeRef, typeRef));
         }
      }
      return typeRef;
   }

   public IMInterface basicGetTypeRef() {
      return typeRef;
   }

   public void setTypeRef(IMInterface newTypeRef) {
      IMInterface oldTypeRef = typeRef;
      typeRef = newTypeRef;
      if (eNotificationRequired())
         eNotify(new ENotificationImpl(this, Notification.SET, 17, oldTypeRef, typeRef));
   }

   public EList<IMInterface> getInstances() {
      if (instances == null) {
         instances = new EObjectResolvingEList<IMInterface>(IMInterface.class, this, 18);
      }
      return instances;
   }

   public IMInterface getContainedDomainObject() {
      if (containedDomainObject != null && containedDomainObject.eIsProxy()) {
         InternalEObject oldContainedDomainObject = (InternalEObject)containedDomainObject;
         containedDomainObject = (IMInterface)eResolveProxy(oldContainedDomainObject);
         if (containedDomainObject != oldContainedDomainObject) {
            if (eNotificationRequired())
               eNotify(new ENotificationImpl(this, Notification.RESOLVE, 19, oldContainedDomainObject, containedDomainObject));
         }
      }
      return containedDomainObject;
   }

   public IMInterface basicGetContainedDomainObject() {
      return containedDomainObject;
   }

   public void setContainedDomainObject(IMInterface newContainedDomainObject) {
      IMInterface oldContainedDomainObject = containedDomainObject;
      containedDomainObject = newContainedDomainObject;
      if (eNotificationRequired())
         eNotify(new ENotificationImpl(this, Notification.SET, 19, oldContainedDomainObject, containedDomainObject));
   }

   public String getEditorID() {
      return editorID;
   }

   public void setEditorID(String newEditorID) {
      String oldEditorID = editorID;
      editorID = newEditorID;
      if (eNotificationRequired())
         eNotify(new ENotificationImpl(this, Notification.SET, 20, oldEditorID, editorID));
   }

   public String getContainedDomainObjectID() {
      return containedDomainObjectID;
   }

   public void setContainedDomainObjectID(String newContainedDomainObjectID) {
      String oldContainedDomainObjectID = containedDomainObjectID;
      containedDomainObjectID = newContainedDomainObjectID;
      if (eNotificationRequired())
         eNotify(new ENotificationImpl(this, Notification.SET, 21, oldContainedDomainObjectID, containedDomainObjectID));
   }

   public IMInterfaceType getIMInterfaceType() {
      return imInterfaceType;
   }

   public void setIMInterfaceType(IMInterfaceType newIMInterfaceType) {
      IMInterfaceType oldIMInterfaceType = imInterfaceType;
      imInterfaceType = newIMInterfaceType == null ? IM_INTERFACE_TYPE_EDEFAULT : newIMInterfaceType;
      if (eNotificationRequired())
         eNotify(new ENotificationImpl(this, Notification.SET, 22, oldIMInterfaceType, imInterfaceType));
   }

   public EList<ICMInterface> getConnectedInterfaces() {
      if (connectedInterfaces == null) {
         connectedInterfaces = new EObjectResolvingEList<ICMInterface>(ICMInterface.class, this, 23);
      }
      return connectedInterfaces;
   }

   public EList<EObject> getConnections() {
      if (connections == null) {
         connections = new EObjectResolvingEList<EObject>(EObject.class, this, 24);
      }
      return connections;
   }

   public EList<EObject> getAgreeConnections() {
      if (agreeConnections == null) {
         agreeConnections = new EObjectResolvingEList<EObject>(EObject.class, this, 25);
      }
      return agreeConnections;
   }

   public boolean isComplexVariable() {
      return ComplexTypesUtilities.isComplexVariable(this);
   }

   public boolean isPartOfComplexVariable() {
      return ComplexTypesUtilities.isPartOfComplexVariable(this);
   }
   
   public void apply(IMSwitch visitor_p)
   {
      if (getIMInterfaceType() == IMInterfaceType.IM_EXECUTION) {
         ((IMVisitor)visitor_p).visitExecution(this);
      } else if (getIMInterfaceType() == IMInterfaceType.IM_VARIABLE) {
         ((IMVisitor)visitor_p).visitVariable(this);
      }
   }

   @SuppressWarnings("unchecked")
   @Override
   public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
      switch (featureID) {
         case 15:
            return ((InternalEList<InternalEObject>)(InternalEList<?>)getSubVariables()).basicAdd(otherEnd, msgs);
         case 16:
            if (variableParent != null)
               msgs = ((InternalEObject)variableParent).eInverseRemove(this, 15, IMAbstractVariable.class, msgs);
            return basicSetVariableParent((IMAbstractVariable)otherEnd, msgs);
      }
      return super.eInverseAdd(otherEnd, featureID, msgs);
   }

   @Override
   public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
      switch (featureID) {
         case 10:
            return basicSetDatatype(null, msgs);
         case 15:
            return ((InternalEList<?>)getSubVariables()).basicRemove(otherEnd, msgs);
         case 16:
            return basicSetVariableParent(null, msgs);
      }
      return super.eInverseRemove(otherEnd, featureID, msgs);
   }

   @Override
   public Object eGet(int featureID, boolean resolve, boolean coreType) {
      switch (featureID) {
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
            if (resolve) return getVariableParent();
            return basicGetVariableParent();
         case 17:
            if (resolve) return getTypeRef();
            return basicGetTypeRef();
         case 18:
            return getInstances();
         case 19:
            if (resolve) return getContainedDomainObject();
            return basicGetContainedDomainObject();
         case 20:
            return getEditorID();
         case 21:
            return getContainedDomainObjectID();
         case 22:
            return getIMInterfaceType();
         case 23:
            return getConnectedInterfaces();
         case 24:
            return getConnections();
         case 25:
            return getAgreeConnections();
      }
      return super.eGet(featureID, resolve, coreType);
   }

   @SuppressWarnings("unchecked")
   @Override
   public void eSet(int featureID, Object newValue) {
      switch (featureID) {
         case 3:
            setInterfaceName((String)newValue);
            return;
         case 4:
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
            getExtensions().clear();
            getExtensions().addAll((Collection<? extends IMAbstractVariable>)newValue);
            return;
         case 15:
            getSubVariables().clear();
            getSubVariables().addAll((Collection<? extends IMAbstractVariable>)newValue);
            return;
         case 16:
            setVariableParent((IMAbstractVariable)newValue);
            return;
         case 17:
            setTypeRef((IMInterface)newValue);
            return;
         case 18:
            getInstances().clear();
            getInstances().addAll((Collection<? extends IMInterface>)newValue);
            return;
         case 19:
            setContainedDomainObject((IMInterface)newValue);
            return;
         case 20:
            setEditorID((String)newValue);
            return;
         case 21:
            setContainedDomainObjectID((String)newValue);
            return;
         case 22:
            setIMInterfaceType((IMInterfaceType)newValue);
            return;
         case 23:
            getConnectedInterfaces().clear();
            getConnectedInterfaces().addAll((Collection<? extends ICMInterface>)newValue);
            return;
         case 24:
            getConnections().clear();
            getConnections().addAll((Collection<? extends EObject>)newValue);
            return;
         case 25:
            getAgreeConnections().clear();
            getAgreeConnections().addAll((Collection<? extends EObject>)newValue);
            return;
      }
      super.eSet(featureID, newValue);
   }

   @Override
   public void eUnset(int featureID) {
      switch (featureID) {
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
            setTypeRef((IMInterface)null);
            return;
         case 18:
            getInstances().clear();
            return;
         case 19:
            setContainedDomainObject((IMInterface)null);
            return;
         case 20:
            setEditorID(EDITOR_ID_EDEFAULT);
            return;
         case 21:
            setContainedDomainObjectID(CONTAINED_DOMAIN_OBJECT_ID_EDEFAULT);
            return;
         case 22:
            setIMInterfaceType(IM_INTERFACE_TYPE_EDEFAULT);
            return;
         case 23:
            getConnectedInterfaces().clear();
            return;
         case 24:
            getConnections().clear();
            return;
         case 25:
            getAgreeConnections().clear();
            return;
      }
      super.eUnset(featureID);
   }

   @Override
   public boolean eIsSet(int featureID) {
      switch (featureID) {
         case 3:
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
            return extensions != null && !extensions.isEmpty();
         case 15:
            return subVariables != null && !subVariables.isEmpty();
         case 16:
            return variableParent != null;
         case 17:
            return typeRef != null;
         case 18:
            return instances != null && !instances.isEmpty();
         case 19:
            return containedDomainObject != null;
         case 20:
            return EDITOR_ID_EDEFAULT == null ? editorID != null : !EDITOR_ID_EDEFAULT.equals(editorID);
         case 21:
            return CONTAINED_DOMAIN_OBJECT_ID_EDEFAULT == null ? containedDomainObjectID != null : !CONTAINED_DOMAIN_OBJECT_ID_EDEFAULT.equals(containedDomainObjectID);
         case 22:
            return imInterfaceType != IM_INTERFACE_TYPE_EDEFAULT;
         case 23:
            return connectedInterfaces != null && !connectedInterfaces.isEmpty();
         case 24:
            return connections != null && !connections.isEmpty();
         case 25:
            return agreeConnections != null && !agreeConnections.isEmpty();
      }
      return super.eIsSet(featureID);
   }

   @Override
   public int eBaseStructuralFeatureID(int derivedFeatureID, Class<?> baseClass) {
      if (baseClass == IMVisitable.class) {
         switch (derivedFeatureID) {
            default: return -1;
         }
      }
      if (baseClass == IMInterface.class) {
         switch (derivedFeatureID) {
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
      if (baseClass == IMAbstractExecution.class) {
         switch (derivedFeatureID) {
            default: return -1;
         }
      }
      if (baseClass == IMAbstractVariable.class) {
         switch (derivedFeatureID) {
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
      return super.eBaseStructuralFeatureID(derivedFeatureID, baseClass);
   }

   @Override
   public int eDerivedStructuralFeatureID(int baseFeatureID, Class<?> baseClass) {
      if (baseClass == IMVisitable.class) {
         switch (baseFeatureID) {
            default: return -1;
         }
      }
      if (baseClass == IMInterface.class) {
         switch (baseFeatureID) {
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
      if (baseClass == IMAbstractExecution.class) {
         switch (baseFeatureID) {
            default: return -1;
         }
      }
      if (baseClass == IMAbstractVariable.class) {
         switch (baseFeatureID) {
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
      return super.eDerivedStructuralFeatureID(baseFeatureID, baseClass);
   }

   @Override
   public String toString() {
      if (eIsProxy()) return super.toString();

      StringBuffer result = new StringBuffer(super.toString());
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
      result.append(", editorID: ");
      result.append(editorID);
      result.append(", containedDomainObjectID: ");
      result.append(containedDomainObjectID);
      result.append(", IMInterfaceType: ");
      result.append(imInterfaceType);
      result.append(')');
      return result.toString();
   }
}
