package com.dravera.pas.platform.interaspect.interfaceModel.impl;

import com.dravera.pas.platform.interaspect.datatypes.AIfaceDataType;
import com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeArray;
import com.dravera.pas.platform.interaspect.datatypes.impl.IfaceDataTypeUserDefinedImpl;
import com.dravera.pas.platform.interaspect.interfaceModel.ArrayIndexVarProxy;
import com.dravera.pas.platform.interaspect.interfaceModel.ICMInterface;
import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariable;
import com.dravera.pas.platform.interaspect.interfaceModel.IMExecution;
import com.dravera.pas.platform.interaspect.interfaceModel.IMSwitch;
import com.dravera.pas.platform.interaspect.interfaceModel.IMVariable;
import com.dravera.pas.platform.interaspect.interfaceModel.IMVariableType;
import com.dravera.pas.platform.interaspect.interfaceModel.IOnDemandArray;
import com.dravera.pas.platform.interaspect.interfaceModel.InterfaceModelPackage;
import com.dravera.pas.platform.interaspect.interfaceModel.Safetytype;
import com.dravera.pas.platform.model.Project;
import com.dravera.pas.platform.model.impl.PBaseObjectImpl;
import com.belbedex.pas.platform.interaspect.datatypes.utilities.DatatypeUtilities;

import java.util.Collection;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EObjectResolvingEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * <!-- begin-user-doc --> An implementation of the model object '
 * <em><b>Array Index Var Proxy</b></em>'. <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * <ul>
 * <li>{@link com.dravera.pas.platform.interaspect.interfaceModel.impl.ArrayIndexVarProxyImpl#getExtensions
 * <em>Extensions</em>}</li>
 * <li>{@link com.dravera.pas.platform.interaspect.interfaceModel.impl.ArrayIndexVarProxyImpl#getVariableParent
 * <em>Variable Parent</em>}</li>
 * <li>{@link com.dravera.pas.platform.interaspect.interfaceModel.impl.ArrayIndexVarProxyImpl#getTypeRef
 * <em>Type Ref</em>}</li>
 * <li>
 * {@link com.dravera.pas.platform.interaspect.interfaceModel.impl.ArrayIndexVarProxyImpl#getReferencedExec
 * <em>Referenced Exec</em>}</li>
 * <li>{@link com.dravera.pas.platform.interaspect.interfaceModel.impl.ArrayIndexVarProxyImpl#getArrayVar
 * <em>Array Var</em>}</li>
 * <li>{@link com.dravera.pas.platform.interaspect.interfaceModel.impl.ArrayIndexVarProxyImpl#isConnected
 * <em>Connected</em>}</li>
 * <li>
 * {@link com.dravera.pas.platform.interaspect.interfaceModel.impl.ArrayIndexVarProxyImpl#getElementIndex
 * <em>Element Index</em>}</li>
 * <li>
 * {@link com.dravera.pas.platform.interaspect.interfaceModel.impl.ArrayIndexVarProxyImpl#getOnDemandArray
 * <em>On Demand Array</em>}</li>
 * </ul>
 * </p>
 * 
 * @generated
 */
public class ArrayIndexVarProxyImpl extends PBaseObjectImpl implements ArrayIndexVarProxy {
   private static final long serialVersionUID = 1L;

   /**
    * The default value of the '{@link #getInterfaceName() <em>Interface Name</em>}' attribute. <!--
    * begin-user-doc --> <!-- end-user-doc -->
    * 
    * @see #getInterfaceName()
    * @generated
    * @ordered
    */
   protected static final String INTERFACE_NAME_EDEFAULT = null;

   /**
    * The cached value of the '{@link #getInterfaceName() <em>Interface Name</em>}' attribute. <!--
    * begin-user-doc --> <!-- end-user-doc -->
    * 
    * @see #getInterfaceName()
    * @generated
    * @ordered
    */
   protected String interfaceName = INTERFACE_NAME_EDEFAULT;

   /**
    * The default value of the '{@link #getAspectID() <em>Aspect ID</em>}' attribute. <!--
    * begin-user-doc --> <!-- end-user-doc -->
    * 
    * @see #getAspectID()
    * @generated
    * @ordered
    */
   protected static final int ASPECT_ID_EDEFAULT = 0;

   /**
    * The cached value of the '{@link #getAspectID() <em>Aspect ID</em>}' attribute. <!--
    * begin-user-doc --> <!-- end-user-doc -->
    * 
    * @see #getAspectID()
    * @generated
    * @ordered
    */
   protected int aspectID = ASPECT_ID_EDEFAULT;

   /**
    * The default value of the '{@link #getSafetytype() <em>Safetytype</em>}' attribute. <!--
    * begin-user-doc --> <!-- end-user-doc -->
    * 
    * @see #getSafetytype()
    * @generated
    * @ordered
    */
   protected static final Safetytype SAFETYTYPE_EDEFAULT = Safetytype.STANDARD;

   /**
    * The cached value of the '{@link #getSafetytype() <em>Safetytype</em>}' attribute. <!--
    * begin-user-doc --> <!-- end-user-doc -->
    * 
    * @see #getSafetytype()
    * @generated
    * @ordered
    */
   protected Safetytype safetytype = SAFETYTYPE_EDEFAULT;

   /**
    * The default value of the '{@link #getDisplayName() <em>Display Name</em>}' attribute. <!--
    * begin-user-doc --> <!-- end-user-doc -->
    * 
    * @see #getDisplayName()
    * @generated
    * @ordered
    */
   protected static final String DISPLAY_NAME_EDEFAULT = null;

   /**
    * The cached value of the '{@link #getDisplayName() <em>Display Name</em>}' attribute. <!--
    * begin-user-doc --> <!-- end-user-doc -->
    * 
    * @see #getDisplayName()
    * @generated
    * @ordered
    */
   protected String displayName = DISPLAY_NAME_EDEFAULT;

   /**
    * The default value of the '{@link #getInstanceTree() <em>Instance Tree</em>}' attribute. <!--
    * begin-user-doc --> <!-- end-user-doc -->
    * 
    * @see #getInstanceTree()
    * @generated
    * @ordered
    */
   protected static final Object INSTANCE_TREE_EDEFAULT = null;

   /**
    * The cached value of the '{@link #getInstanceTree() <em>Instance Tree</em>}' attribute. <!--
    * begin-user-doc --> <!-- end-user-doc -->
    * 
    * @see #getInstanceTree()
    * @generated
    * @ordered
    */
   protected Object instanceTree = INSTANCE_TREE_EDEFAULT;

   /**
    * The cached value of the '{@link #getContainingICMInterface() <em>Containing ICM Interface</em>}' reference.
    * <!-- begin-user-doc --> <!-- end-user-doc -->
    * 
    * @see #getContainingICMInterface()
    * @generated
    * @ordered
    */
   protected ICMInterface containingICMInterface;

   /**
    * The default value of the '{@link #isInLibrary() <em>In Library</em>}' attribute. <!--
    * begin-user-doc --> <!-- end-user-doc -->
    * 
    * @see #isInLibrary()
    * @generated
    * @ordered
    */
   protected static final boolean IN_LIBRARY_EDEFAULT = false;

   /**
    * The cached value of the '{@link #isInLibrary() <em>In Library</em>}' attribute. <!--
    * begin-user-doc --> <!-- end-user-doc -->
    * 
    * @see #isInLibrary()
    * @generated
    * @ordered
    */
   protected boolean inLibrary = IN_LIBRARY_EDEFAULT;

   /**
    * The cached value of the '{@link #getDatatype() <em>Datatype</em>}' containment reference. <!--
    * begin-user-doc --> <!-- end-user-doc -->
    * 
    * @see #getDatatype()
    * @generated
    * @ordered
    */
   protected AIfaceDataType datatype;

   /**
    * The default value of the '{@link #isInput() <em>Input</em>}' attribute. <!-- begin-user-doc -->
    * <!-- end-user-doc -->
    * 
    * @see #isInput()
    * @generated
    * @ordered
    */
   protected static final boolean INPUT_EDEFAULT = false;

   /**
    * The cached value of the '{@link #isInput() <em>Input</em>}' attribute. <!-- begin-user-doc -->
    * <!-- end-user-doc -->
    * 
    * @see #isInput()
    * @generated
    * @ordered
    */
   protected boolean input = INPUT_EDEFAULT;

   /**
    * The default value of the '{@link #isOutput() <em>Output</em>}' attribute. <!-- begin-user-doc
    * --> <!-- end-user-doc -->
    * 
    * @see #isOutput()
    * @generated
    * @ordered
    */
   protected static final boolean OUTPUT_EDEFAULT = false;

   /**
    * The cached value of the '{@link #isOutput() <em>Output</em>}' attribute. <!-- begin-user-doc
    * --> <!-- end-user-doc -->
    * 
    * @see #isOutput()
    * @generated
    * @ordered
    */
   protected boolean output = OUTPUT_EDEFAULT;

   /**
    * The default value of the '{@link #getPath() <em>Path</em>}' attribute. <!-- begin-user-doc -->
    * <!-- end-user-doc -->
    * 
    * @see #getPath()
    * @generated
    * @ordered
    */
   protected static final String PATH_EDEFAULT = null;

   /**
    * The cached value of the '{@link #getPath() <em>Path</em>}' attribute. <!-- begin-user-doc -->
    * <!-- end-user-doc -->
    * 
    * @see #getPath()
    * @generated
    * @ordered
    */
   protected String path = PATH_EDEFAULT;

   /**
    * The cached value of the '{@link #getExtensions() <em>Extensions</em>}' containment reference
    * list. <!-- begin-user-doc --> <!-- end-user-doc -->
    * 
    * @see #getExtensions()
    * @generated
    * @ordered
    */
   protected EList<IMAbstractVariable> extensions;

   /**
    * The cached value of the '{@link #getSubVariables() <em>Sub Variables</em>}' containment
    * reference list. <!-- begin-user-doc --> <!-- end-user-doc -->
    * 
    * @see #getSubVariables()
    * @generated
    * @ordered
    */
   protected EList<IMAbstractVariable> subVariables;

   /**
    * The cached value of the '{@link #getVariableParent() <em>Variable Parent</em>}' reference. <!--
    * begin-user-doc --> <!-- end-user-doc -->
    * 
    * @see #getVariableParent()
    * @generated
    * @ordered
    */
   protected IMAbstractVariable variableParent;

   /**
    * The cached value of the '{@link #getTypeRef() <em>Type Ref</em>}' reference. <!--
    * begin-user-doc --> <!-- end-user-doc -->
    * 
    * @see #getTypeRef()
    * @generated
    * @ordered
    */
   protected IMVariableType typeRef;

   /**
    * The cached value of the '{@link #getReferencedExec() <em>Referenced Exec</em>}' reference.
    * <!-- begin-user-doc --> <!-- end-user-doc -->
    * 
    * @see #getReferencedExec()
    * @generated
    * @ordered
    */
   protected IMExecution referencedExec;

   /**
    * The cached value of the '{@link #getArrayVar() <em>Array Var</em>}' reference. <!--
    * begin-user-doc --> <!-- end-user-doc -->
    * 
    * @see #getArrayVar()
    * @generated
    * @ordered
    */
   protected IMAbstractVariable arrayVar;

   /**
    * The default value of the '{@link #isConnected() <em>Connected</em>}' attribute. <!--
    * begin-user-doc --> <!-- end-user-doc -->
    * 
    * @see #isConnected()
    * @generated
    * @ordered
    */
   protected static final boolean CONNECTED_EDEFAULT = false;

   /**
    * The cached value of the '{@link #isConnected() <em>Connected</em>}' attribute. <!--
    * begin-user-doc --> <!-- end-user-doc -->
    * 
    * @see #isConnected()
    * @generated
    * @ordered
    */
   protected boolean connected = CONNECTED_EDEFAULT;

   /**
    * The default value of the '{@link #getElementIndex() <em>Element Index</em>}' attribute. <!--
    * begin-user-doc --> <!-- end-user-doc -->
    * 
    * @see #getElementIndex()
    * @generated
    * @ordered
    */
   protected static final int ELEMENT_INDEX_EDEFAULT = 0;

   /**
    * The cached value of the '{@link #getElementIndex() <em>Element Index</em>}' attribute. <!--
    * begin-user-doc --> <!-- end-user-doc -->
    * 
    * @see #getElementIndex()
    * @generated
    * @ordered
    */
   protected int elementIndex = ELEMENT_INDEX_EDEFAULT;

   /**
    * The cached value of the '{@link #getOnDemandArray() <em>On Demand Array</em>}' reference. <!--
    * begin-user-doc --> <!-- end-user-doc -->
    * 
    * @see #getOnDemandArray()
    * @generated
    * @ordered
    */
   protected IOnDemandArray onDemandArray;

   /**
    * <!-- begin-user-doc --> <!-- end-user-doc -->
    * 
    * @generated
    */
   protected ArrayIndexVarProxyImpl() {
      super();
   }

   /**
    * <!-- begin-user-doc --> <!-- end-user-doc -->
    * 
    * @generated
    */
   @Override
   protected EClass eStaticClass() {
      return InterfaceModelPackage.Literals.ARRAY_INDEX_VAR_PROXY;
   }

   /**
    * <!-- begin-user-doc --> <!-- end-user-doc -->
    * 
    * @generated
    */
   @Override
   public void setInterfaceName(String newInterfaceName) {
      String oldInterfaceName = interfaceName;
      interfaceName = newInterfaceName;
      if (eNotificationRequired())
         eNotify(new ENotificationImpl(this, Notification.SET, 3, oldInterfaceName, interfaceName));
   }

   /**
    * <!-- begin-user-doc --> <!-- end-user-doc -->
    * 
    * @generated
    */
   @Override
   public void setAspectID(int newAspectID) {
      int oldAspectID = aspectID;
      aspectID = newAspectID;
      if (eNotificationRequired())
         eNotify(new ENotificationImpl(this, Notification.SET, 4, oldAspectID, aspectID));
   }

   /**
    * <!-- begin-user-doc --> <!-- end-user-doc -->
    * 
    * @generated
    */
   @Override
   public void setSafetytype(Safetytype newSafetytype) {
      Safetytype oldSafetytype = safetytype;
      safetytype = newSafetytype == null ? SAFETYTYPE_EDEFAULT : newSafetytype;
      if (eNotificationRequired())
         eNotify(new ENotificationImpl(this, Notification.SET, 5, oldSafetytype, safetytype));
   }

   /**
    * <!-- begin-user-doc --> <!-- end-user-doc -->
    * 
    * @generated
    */
   @Override
   public void setDisplayName(String newDisplayName) {
      String oldDisplayName = displayName;
      displayName = newDisplayName;
      if (eNotificationRequired())
         eNotify(new ENotificationImpl(this, Notification.SET, 6, oldDisplayName, displayName));
   }

   /**
    * <!-- begin-user-doc --> <!-- end-user-doc -->
    * 
    * @generated
    */
   @Override
   public void setInstanceTree(Object newInstanceTree) {
      Object oldInstanceTree = instanceTree;
      instanceTree = newInstanceTree;
      if (eNotificationRequired())
         eNotify(new ENotificationImpl(this, Notification.SET, 7, oldInstanceTree, instanceTree));
   }

   /**
    * <!-- begin-user-doc --> <!-- end-user-doc -->
    * 
    * @generated NOT
    */
   public ICMInterface basicGetContainingICMInterface() {
      return containingICMInterface;
   }

   /**
    * <!-- begin-user-doc --> <!-- end-user-doc -->
    * 
    * @generated
    */
   @Override
   public void setContainingICMInterface(ICMInterface newContainingICMInterface) {
      ICMInterface oldContainingICMInterface = containingICMInterface;
      containingICMInterface = newContainingICMInterface;
      if (eNotificationRequired())
         eNotify(new ENotificationImpl(this, Notification.SET, 8,
               oldContainingICMInterface, containingICMInterface));
   }

   /**
    * <!-- begin-user-doc --> <!-- end-user-doc -->
    * 
    * @generated
    */
   @Override
   public void setInLibrary(boolean newInLibrary) {
      boolean oldInLibrary = inLibrary;
      inLibrary = newInLibrary;
      if (eNotificationRequired())
         eNotify(new ENotificationImpl(this, Notification.SET, 9, oldInLibrary, inLibrary));
   }

   /**
    * <!-- begin-user-doc --> <!-- end-user-doc -->
    * 
    * @generated
    */
   public NotificationChain basicSetDatatype(AIfaceDataType newDatatype, NotificationChain msgs) {
      NotificationChain actualMsgs = msgs;
      AIfaceDataType oldDatatype = datatype;
      datatype = newDatatype;
      if (eNotificationRequired()) {
         ENotificationImpl notification = new ENotificationImpl(this, Notification.SET,
               10, oldDatatype, newDatatype);
         if (actualMsgs == null)
            actualMsgs = notification;
         else
            actualMsgs.add(notification);
      }
      return actualMsgs;
   }

   /**
    * <!-- begin-user-doc --> <!-- end-user-doc -->
    * 
    * @generated
    */
   @Override
   public void setDatatype(AIfaceDataType newDatatype) {
      if (newDatatype != datatype) {
         NotificationChain msgs = null;
         if (datatype != null)
            msgs = ((InternalEObject) datatype).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 10, null, msgs);
         if (newDatatype != null)
            msgs = ((InternalEObject) newDatatype).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 10, null, msgs);
         msgs = basicSetDatatype(newDatatype, msgs);
         if (msgs != null)
            msgs.dispatch();
      } else if (eNotificationRequired())
         eNotify(new ENotificationImpl(this, Notification.SET, 10, newDatatype,
               newDatatype));
   }

   /**
    * <!-- begin-user-doc --> <!-- end-user-doc -->
    * 
    * @generated
    */
   @Override
   public void setInput(boolean newInput) {
      boolean oldInput = input;
      input = newInput;
      if (eNotificationRequired())
         eNotify(new ENotificationImpl(this, Notification.SET, 11, oldInput, input));
   }

   /**
    * <!-- begin-user-doc --> <!-- end-user-doc -->
    * 
    * @generated
    */
   @Override
   public void setOutput(boolean newOutput) {
      boolean oldOutput = output;
      output = newOutput;
      if (eNotificationRequired())
         eNotify(new ENotificationImpl(this, Notification.SET, 12, oldOutput, output));
   }

   /**
    * <!-- begin-user-doc --> <!-- end-user-doc -->
    * 
    * @generated
    */
   @Override
   public void setPath(String newPath) {
      String oldPath = path;
      path = newPath;
      if (eNotificationRequired())
         eNotify(new ENotificationImpl(this, Notification.SET, 13, oldPath, path));
   }

   /**
    * <!-- begin-user-doc --> <!-- end-user-doc -->
    * 
    * @generated
    */
   @Override
   public EList<IMAbstractVariable> getExtensions() {
      if (extensions == null) {
         extensions = new EObjectResolvingEList<IMAbstractVariable>(IMAbstractVariable.class, this, 14);
      }
      return extensions;
   }

   /**
    * <!-- begin-user-doc --> <!-- end-user-doc -->
    * 
    * @generated NOT
    */
   @Override
   public IMAbstractVariable getVariableParent() {
      return arrayVar;
   }

   /**
    * <!-- begin-user-doc --> <!-- end-user-doc -->
    * 
    * @generated
    */
   public IMAbstractVariable basicGetVariableParent() {
      return variableParent;
   }

   /**
    * <!-- begin-user-doc --> <!-- end-user-doc -->
    * 
    * @generated
    */
   public NotificationChain basicSetVariableParent(IMAbstractVariable newVariableParent, NotificationChain msgs) {
      NotificationChain actualMsgs = msgs;
      IMAbstractVariable oldVariableParent = variableParent;
      variableParent = newVariableParent;
      if (eNotificationRequired()) {
         ENotificationImpl notification = new ENotificationImpl(this, Notification.SET,
               16, oldVariableParent, newVariableParent);
         if (actualMsgs == null)
            actualMsgs = notification;
         else
            actualMsgs.add(notification);
      }
      return actualMsgs;
   }

   /**
    * <!-- begin-user-doc --> <!-- end-user-doc -->
    * 
    * @generated
    */
   @Override
   public void setVariableParent(IMAbstractVariable newVariableParent) {
      if (newVariableParent != variableParent) {
         NotificationChain msgs = null;
         if (variableParent != null)
            msgs = ((InternalEObject) variableParent).eInverseRemove(this,
                  15, IMAbstractVariable.class, msgs);
         if (newVariableParent != null)
            msgs = ((InternalEObject) newVariableParent).eInverseAdd(this,
                  15, IMAbstractVariable.class, msgs);
         msgs = basicSetVariableParent(newVariableParent, msgs);
         if (msgs != null)
            msgs.dispatch();
      } else if (eNotificationRequired())
         eNotify(new ENotificationImpl(this, Notification.SET, 16,
               newVariableParent, newVariableParent));
   }

   /**
    * <!-- begin-user-doc --> <!-- end-user-doc -->
    * 
    * @generated
    */
   @Override
   public IMVariableType getTypeRef() {
      if (typeRef != null && typeRef.eIsProxy()) {
         InternalEObject oldTypeRef = (InternalEObject) typeRef;
         typeRef = (IMVariableType) eResolveProxy(oldTypeRef);
         if (typeRef != oldTypeRef) {
            if (eNotificationRequired())
               eNotify(new ENotificationImpl(this, Notification.RESOLVE, 17, oldTypeRef,
                     typeRef));
         }
      }
      return typeRef;
   }

   /**
    * <!-- begin-user-doc --> <!-- end-user-doc -->
    * 
    * @generated
    */
   public IMVariableType basicGetTypeRef() {
      return typeRef;
   }

   /**
    * <!-- begin-user-doc --> <!-- end-user-doc -->
    * 
    * @generated
    */
   @Override
   public void setTypeRef(IMVariableType newTypeRef) {
      IMVariableType oldTypeRef = typeRef;
      typeRef = newTypeRef;
      if (eNotificationRequired())
         eNotify(new ENotificationImpl(this, Notification.SET, 17, oldTypeRef, typeRef));
   }

   /**
    * <!-- begin-user-doc --> <!-- end-user-doc -->
    * 
    * @generated NOT
    */
   @Override
   public IMExecution getReferencedExec() {
      if (arrayVar instanceof IMVariable) {
         return ((IMVariable) arrayVar).getReferencedExec();
      }
      if (referencedExec != null && referencedExec.eIsProxy()) {
         InternalEObject oldReferencedExec = (InternalEObject) referencedExec;
         referencedExec = (IMExecution) eResolveProxy(oldReferencedExec);
         if (referencedExec != oldReferencedExec) {
            if (eNotificationRequired())
               eNotify(new ENotificationImpl(this, Notification.RESOLVE,
                     18, oldReferencedExec, referencedExec));
         }
      }
      return referencedExec;
   }

   /**
    * <!-- begin-user-doc --> <!-- end-user-doc -->
    * 
    * @generated NOT
    */
   public IMExecution basicGetReferencedExec() {
      return referencedExec;
   }

   /**
    * <!-- begin-user-doc --> <!-- end-user-doc -->
    * 
    * @generated NOT
    */
   @Override
   public void setReferencedExec(IMExecution newReferencedExec) {
      IMExecution oldReferencedExec = referencedExec;
      referencedExec = newReferencedExec;
      if (eNotificationRequired())
         eNotify(new ENotificationImpl(this, Notification.SET, 18,
               oldReferencedExec, referencedExec));
   }

   /**
    * <!-- begin-user-doc --> <!-- end-user-doc -->
    * 
    * @generated
    */
   @Override
   public IMAbstractVariable getArrayVar() {
      if (arrayVar != null && arrayVar.eIsProxy()) {
         InternalEObject oldArrayVar = (InternalEObject) arrayVar;
         arrayVar = (IMAbstractVariable) eResolveProxy(oldArrayVar);
         if (arrayVar != oldArrayVar) {
            if (eNotificationRequired())
               eNotify(new ENotificationImpl(this, Notification.RESOLVE, 19, oldArrayVar,
                     arrayVar));
         }
      }
      return arrayVar;
   }

   /**
    * <!-- begin-user-doc --> <!-- end-user-doc -->
    * 
    * @generated
    */
   public IMAbstractVariable basicGetArrayVar() {
      return arrayVar;
   }

   /**
    * <!-- begin-user-doc --> <!-- end-user-doc -->
    * 
    * @generated
    */
   @Override
   public void setArrayVar(IMAbstractVariable newArrayVar) {
      IMAbstractVariable oldArrayVar = arrayVar;
      arrayVar = newArrayVar;
      if (eNotificationRequired())
         eNotify(new ENotificationImpl(this, Notification.SET, 19, oldArrayVar,
               arrayVar));
   }

   /**
    * <!-- begin-user-doc --> <!-- end-user-doc -->
    * 
    * @generated
    */
   @Override
   public boolean isConnected() {
      return connected;
   }

   /**
    * <!-- begin-user-doc --> <!-- end-user-doc -->
    * 
    * @generated
    */
   @Override
   public void setConnected(boolean newConnected) {
      boolean oldConnected = connected;
      connected = newConnected;
      if (eNotificationRequired())
         eNotify(
               new ENotificationImpl(this, Notification.SET, 20, oldConnected, connected));
   }

   /**
    * <!-- begin-user-doc --> <!-- end-user-doc -->
    * 
    * @generated
    */
   @Override
   public int getElementIndex() {
      return elementIndex;
   }

   /**
    * <!-- begin-user-doc --> <!-- end-user-doc -->
    * 
    * @generated
    */
   @Override
   public void setElementIndex(int newElementIndex) {
      int oldElementIndex = elementIndex;
      elementIndex = newElementIndex;
      if (eNotificationRequired())
         eNotify(new ENotificationImpl(this, Notification.SET, 21,
               oldElementIndex, elementIndex));
   }

   /**
    * <!-- begin-user-doc --> <!-- end-user-doc -->
    * 
    * @generated
    */
   @Override
   public IOnDemandArray getOnDemandArray() {
      if (onDemandArray != null && onDemandArray.eIsProxy()) {
         InternalEObject oldOnDemandArray = (InternalEObject) onDemandArray;
         onDemandArray = (IOnDemandArray) eResolveProxy(oldOnDemandArray);
         if (onDemandArray != oldOnDemandArray) {
            if (eNotificationRequired())
               eNotify(new ENotificationImpl(this, Notification.RESOLVE,
                     22, oldOnDemandArray, onDemandArray));
         }
      }
      return onDemandArray;
   }

   /**
    * <!-- begin-user-doc --> <!-- end-user-doc -->
    * 
    * @generated NOT
    */
   public IOnDemandArray basicGetOnDemandArray() {
      return onDemandArray;
   }

   /**
    * <!-- begin-user-doc --> <!-- end-user-doc -->
    * 
    * @generated
    */
   @Override
   public void setOnDemandArray(IOnDemandArray newOnDemandArray) {
      IOnDemandArray oldOnDemandArray = onDemandArray;
      onDemandArray = newOnDemandArray;
      if (eNotificationRequired())
         eNotify(new ENotificationImpl(this, Notification.SET, 22,
               oldOnDemandArray, onDemandArray));
   }

   /**
    * <!-- begin-user-doc --> <!-- end-user-doc -->
    * 
    * @generated NOT
    */
   @Override
   public IMAbstractVariable getConnectableElement() {
      setConnected(true);
      return getOnDemandArray().getArrayIndexElement(this);
   }

   /**
    * <!-- begin-user-doc --> <!-- end-user-doc -->
    * 
    * @generated NOT
    */
   @Override
   public IMAbstractVariable getIfExists() {
      /* there is not guarantee even if the proxy has been connected */
      if (getOnDemandArray().getPreviouslyConnectedIndexes(arrayVar).contains(getElementIndex())) {
         return getOnDemandArray().getArrayIndexElement(this);
      }
      return null;
   }

   /**
    * <!-- begin-user-doc --> <!-- end-user-doc -->
    * 
    * @generated NOT
    */
   @Override
   public void apply(IMSwitch visitor) {
      throw new UnsupportedOperationException();
   }

   /**
    * <!-- begin-user-doc --> <!-- end-user-doc -->
    * 
    * @generated
    */
   @SuppressWarnings("unchecked")
   @Override
   public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
      switch (featureID) {
         case 15:
            return ((InternalEList<InternalEObject>) (InternalEList<?>) getSubVariables()).basicAdd(otherEnd, msgs);
         case 16:
            if (variableParent != null)
               msgs = ((InternalEObject) variableParent).eInverseRemove(this,
                     15, IMAbstractVariable.class, msgs);
            return basicSetVariableParent((IMAbstractVariable) otherEnd, msgs);
      }
      return super.eInverseAdd(otherEnd, featureID, msgs);
   }

   /**
    * <!-- begin-user-doc --> <!-- end-user-doc -->
    * 
    * @generated
    */
   @Override
   public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
      switch (featureID) {
         case 10:
            return basicSetDatatype(null, msgs);
         case 15:
            return ((InternalEList<?>) getSubVariables()).basicRemove(otherEnd, msgs);
         case 16:
            return basicSetVariableParent(null, msgs);
      }
      return super.eInverseRemove(otherEnd, featureID, msgs);
   }

   /**
    * <!-- begin-user-doc --> <!-- end-user-doc -->
    * 
    * @generated
    */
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
            if (resolve)
               return getContainingICMInterface();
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
            if (resolve)
               return getVariableParent();
            return basicGetVariableParent();
         case 17:
            if (resolve)
               return getTypeRef();
            return basicGetTypeRef();
         case 18:
            if (resolve)
               return getReferencedExec();
            return basicGetReferencedExec();
         case 19:
            if (resolve)
               return getArrayVar();
            return basicGetArrayVar();
         case 20:
            return isConnected();
         case 21:
            return getElementIndex();
         case 22:
            if (resolve)
               return getOnDemandArray();
            return basicGetOnDemandArray();
      }
      return super.eGet(featureID, resolve, coreType);
   }

   /**
    * <!-- begin-user-doc --> <!-- end-user-doc -->
    * 
    * @generated
    */
   @SuppressWarnings("unchecked")
   @Override
   public void eSet(int featureID, Object newValue) {
      switch (featureID) {
         case 3:
            setInterfaceName((String) newValue);
            return;
         case 4:
            setAspectID((Integer) newValue);
            return;
         case 5:
            setSafetytype((Safetytype) newValue);
            return;
         case 6:
            setDisplayName((String) newValue);
            return;
         case 7:
            setInstanceTree(newValue);
            return;
         case 8:
            setContainingICMInterface((ICMInterface) newValue);
            return;
         case 9:
            setInLibrary((Boolean) newValue);
            return;
         case 10:
            setDatatype((AIfaceDataType) newValue);
            return;
         case 11:
            setInput((Boolean) newValue);
            return;
         case 12:
            setOutput((Boolean) newValue);
            return;
         case 13:
            setPath((String) newValue);
            return;
         case 14:
            getExtensions().clear();
            getExtensions().addAll((Collection<? extends IMAbstractVariable>) newValue);
            return;
         case 15:
            getSubVariables().clear();
            getSubVariables().addAll((Collection<? extends IMAbstractVariable>) newValue);
            return;
         case 16:
            setVariableParent((IMAbstractVariable) newValue);
            return;
         case 17:
            setTypeRef((IMVariableType) newValue);
            return;
         case 18:
            setReferencedExec((IMExecution) newValue);
            return;
         case 19:
            setArrayVar((IMAbstractVariable) newValue);
            return;
         case 20:
            setConnected((Boolean) newValue);
            return;
         case 21:
            setElementIndex((Integer) newValue);
            return;
         case 22:
            setOnDemandArray((IOnDemandArray) newValue);
            return;
      }
      super.eSet(featureID, newValue);
   }

   /**
    * <!-- begin-user-doc --> <!-- end-user-doc -->
    * 
    * @generated
    */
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
            setContainingICMInterface((ICMInterface) null);
            return;
         case 9:
            setInLibrary(IN_LIBRARY_EDEFAULT);
            return;
         case 10:
            setDatatype((AIfaceDataType) null);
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
            setVariableParent((IMAbstractVariable) null);
            return;
         case 17:
            setTypeRef((IMVariableType) null);
            return;
         case 18:
            setReferencedExec((IMExecution) null);
            return;
         case 19:
            setArrayVar((IMAbstractVariable) null);
            return;
         case 20:
            setConnected(CONNECTED_EDEFAULT);
            return;
         case 21:
            setElementIndex(ELEMENT_INDEX_EDEFAULT);
            return;
         case 22:
            setOnDemandArray((IOnDemandArray) null);
            return;
      }
      super.eUnset(featureID);
   }

   /**
    * <!-- begin-user-doc --> <!-- end-user-doc -->
    * 
    * @generated
    */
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
            return referencedExec != null;
         case 19:
            return arrayVar != null;
         case 20:
            return connected != CONNECTED_EDEFAULT;
         case 21:
            return elementIndex != ELEMENT_INDEX_EDEFAULT;
         case 22:
            return onDemandArray != null;
      }
      return super.eIsSet(featureID);
   }

   /**
    * <!-- begin-user-doc --> <!-- end-user-doc -->
    * 
    * @generated
    */
   @Override
   public String toString() {
      if (eIsProxy())
         return super.toString();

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
      result.append(", connected: ");
      result.append(connected);
      result.append(", elementIndex: ");
      result.append(elementIndex);
      result.append(')');
      return result.toString();
   }

   /**
    * <!-- begin-user-doc --> <!-- end-user-doc -->
    * 
    * @generated not
    */
   @Override
   public boolean isComplexVariable() {
      return false;
   }

   /**
    * <!-- begin-user-doc --> <!-- end-user-doc -->
    * 
    * @generated not
    */
   @Override
   public boolean isPartOfComplexVariable() {
      return true;
   }

   /**
    * <!-- begin-user-doc --> <!-- end-user-doc -->
    * 
    * @generated not
    */
   @Override
   public EList<IMAbstractVariable> getSubVariables() {
      return null;
   }

   /**
    * <!-- begin-user-doc --> <!-- end-user-doc -->
    * 
    * @generated not
    */
   @Override
   public String getInterfaceName() {
      return getOnDemandArray().getArrayElementInterfaceName(this);
   }

   /**
    * <!-- begin-user-doc --> <!-- end-user-doc -->
    * 
    * @generated not
    */
   @Override
   public int getAspectID() {
      return arrayVar.getAspectID();
   }

   /**
    * <!-- begin-user-doc --> <!-- end-user-doc -->
    * 
    * @generated not
    */
   @Override
   public ICMInterface getContainingICMInterface() {
      ICMInterface icm = null;
      if (arrayVar instanceof ICMInterface) {
         icm = (ICMInterface) arrayVar;
      } else {
         icm = arrayVar.getContainingICMInterface();
      }
      return icm;
   }

   /**
    * <!-- begin-user-doc --> <!-- end-user-doc -->
    * 
    * @generated not
    */
   @Override
   public Object getInstanceTree() {
      return arrayVar.getInstanceTree();
   }

   /**
    * <!-- begin-user-doc --> <!-- end-user-doc -->
    * 
    * @generated not
    */
   @Override
   public Object getInstanceTree(boolean expandArrays) {
      return arrayVar.getInstanceTree(expandArrays);
   }

   /**
    * <!-- begin-user-doc --> <!-- end-user-doc -->
    * 
    * @generated not
    */
   @Override
   public Safetytype getSafetytype() {
      return arrayVar.getSafetytype();
   }

   /**
    * <!-- begin-user-doc --> <!-- end-user-doc -->
    * 
    * @generated not
    */
   @Override
   public AIfaceDataType getDatatype() {
      AIfaceDataType array = null;
      if (DatatypeUtilities.isDDTOfTypeArray(arrayVar.getDatatype())) {
         IfaceDataTypeUserDefinedImpl dataType = (IfaceDataTypeUserDefinedImpl) (Object) arrayVar.getDatatype();
         array = ((IfaceDataTypeArray) dataType.getContainedTypes().get(0)).getArrayType();
      } else {
         array = ((IfaceDataTypeArray) arrayVar.getDatatype()).getArrayType();
      }
      return array;
   }

   /**
    * <!-- begin-user-doc --> <!-- end-user-doc -->
    * 
    * @generated not
    */
   @Override
   public boolean isInLibrary() {
      return arrayVar.isInLibrary();
   }

   /**
    * <!-- begin-user-doc --> <!-- end-user-doc -->
    * 
    * @generated not
    */
   @Override
   public boolean isInput() {
      return arrayVar.isInput();
   }

   /**
    * <!-- begin-user-doc --> <!-- end-user-doc -->
    * 
    * @generated not
    */
   @Override
   public boolean isOutput() {
      return arrayVar.isOutput();
   }

   /**
    * <!-- begin-user-doc --> <!-- end-user-doc -->
    * 
    * @generated not
    */
   @Override
   public String getDisplayName() {
      return getOnDemandArray().getArrayElementName(this);
   }

   /**
    * <!-- begin-user-doc --> <!-- end-user-doc -->
    * 
    * @generated not
    */
   @Override
   public String getPath() {
      return arrayVar.getPath();
   }

   /**
    * <!-- begin-user-doc --> <!-- end-user-doc -->
    * 
    * @generated not
    */
   @Override
   public Project getProject() {
      return arrayVar.getProject();
   }

} // ArrayIndexVarProxyImpl
