package com.dravera.pas.modbus.model.impl;

import com.dravera.pas.modbus.model.ModbusIMVariableExtension;
import com.dravera.pas.modbus.model.ModbusPackage;
import com.dravera.pas.modbus.model.util.ModbusUtilsMessages;
import com.dravera.pas.platform.interaspect.datatypes.AIfaceDataType;
import com.dravera.pas.platform.interaspect.datatypes.DatatypesFactory;
import com.dravera.pas.platform.interaspect.interfaceModel.ExtensionType;
import com.dravera.pas.platform.interaspect.interfaceModel.ICMInterface;
import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariable;
import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariableExtension;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.interaspect.interfaceModel.IMSwitch;
import com.dravera.pas.platform.interaspect.interfaceModel.IMVisitable;
import com.dravera.pas.platform.interaspect.interfaceModel.Safetytype;
import com.dravera.pas.platform.interaspect.interfaceModel.util.ComplexTypesUtilities;
import com.dravera.pas.platform.model.impl.PObjectImpl;

import java.util.Collection;

import org.eclipse.core.runtime.Assert;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.util.EObjectResolvingEList;
import org.eclipse.emf.ecore.util.EObjectWithInverseResolvingEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * 
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>IM Variable Extension</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.dravera.pas.modbus.model.impl.ModbusIMVariableExtensionImpl#getInterfaceName <em>Interface Name</em>}</li>
 *   <li>{@link com.dravera.pas.modbus.model.impl.ModbusIMVariableExtensionImpl#getAspectID <em>Aspect ID</em>}</li>
 *   <li>{@link com.dravera.pas.modbus.model.impl.ModbusIMVariableExtensionImpl#getSafetytype <em>Safetytype</em>}</li>
 *   <li>{@link com.dravera.pas.modbus.model.impl.ModbusIMVariableExtensionImpl#getDisplayName <em>Display Name</em>}</li>
 *   <li>{@link com.dravera.pas.modbus.model.impl.ModbusIMVariableExtensionImpl#getInstanceTree <em>Instance Tree</em>}</li>
 *   <li>{@link com.dravera.pas.modbus.model.impl.ModbusIMVariableExtensionImpl#getContainingICMInterface <em>Containing ICM Interface</em>}</li>
 *   <li>{@link com.dravera.pas.modbus.model.impl.ModbusIMVariableExtensionImpl#isInLibrary <em>In Library</em>}</li>
 *   <li>{@link com.dravera.pas.modbus.model.impl.ModbusIMVariableExtensionImpl#getDatatype <em>Datatype</em>}</li>
 *   <li>{@link com.dravera.pas.modbus.model.impl.ModbusIMVariableExtensionImpl#isInput <em>Input</em>}</li>
 *   <li>{@link com.dravera.pas.modbus.model.impl.ModbusIMVariableExtensionImpl#isOutput <em>Output</em>}</li>
 *   <li>{@link com.dravera.pas.modbus.model.impl.ModbusIMVariableExtensionImpl#getPath <em>Path</em>}</li>
 *   <li>{@link com.dravera.pas.modbus.model.impl.ModbusIMVariableExtensionImpl#getExtensions <em>Extensions</em>}</li>
 *   <li>{@link com.dravera.pas.modbus.model.impl.ModbusIMVariableExtensionImpl#getSubVariables <em>Sub Variables</em>}</li>
 *   <li>{@link com.dravera.pas.modbus.model.impl.ModbusIMVariableExtensionImpl#getVariableParent <em>Variable Parent</em>}</li>
 *   <li>{@link com.dravera.pas.modbus.model.impl.ModbusIMVariableExtensionImpl#getExtensionType <em>Extension Type</em>}</li>
 *   <li>{@link com.dravera.pas.modbus.model.impl.ModbusIMVariableExtensionImpl#getExtendedFrom <em>Extended From</em>}</li>
 *   <li>{@link com.dravera.pas.modbus.model.impl.ModbusIMVariableExtensionImpl#getValidBitName <em>Valid Bit Name</em>}</li>
 * </ul>
 * <!-- end-user-doc -->
 * @generated
 */
public class ModbusIMVariableExtensionImpl extends PObjectImpl implements
		ModbusIMVariableExtension {
	/**
	 * @generated
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * @generated
	 */
	@Override
	protected void eBasicSetContainer(InternalEObject newContainer,
			int newContainerFeatureID) {
		super.eBasicSetContainer(newContainer, newContainerFeatureID);
	}

	/**
	 * @generated
	 */
	@Override
	public NotificationChain eBasicSetContainer(InternalEObject newContainer,
			int newContainerFeatureID, NotificationChain msgs) {
		return super.eBasicSetContainer(newContainer, newContainerFeatureID,
				msgs);
	}

	/**
	 * @generated
	 */
	@Override
	public NotificationChain eSetResource(Resource.Internal resource,
			NotificationChain notifications) {
		return super.eSetResource(resource, notifications);
	}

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
	 * @generated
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
	 * @generated
	 * @ordered
	 */
	protected static final Safetytype SAFETYTYPE_EDEFAULT = Safetytype.STANDARD;

	/**
	 * The cached value of the '{@link #getSafetytype() <em>Safetytype</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getSafetytype()
	 * @generated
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
	 * @generated
	 * @ordered
	 */
	protected static final boolean IN_LIBRARY_EDEFAULT = false;

	/**
	 * The cached value of the '{@link #isInLibrary() <em>In Library</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isInLibrary()
	 * @generated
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
	 * @generated
	 * @ordered
	 */
	protected static final boolean INPUT_EDEFAULT = false;

	/**
	 * The cached value of the '{@link #isInput() <em>Input</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isInput()
	 * @generated
	 * @ordered
	 */
	protected boolean input = INPUT_EDEFAULT;

	/**
	 * The default value of the '{@link #isOutput() <em>Output</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isOutput()
	 * @generated
	 * @ordered
	 */
	protected static final boolean OUTPUT_EDEFAULT = false;

	/**
	 * The cached value of the '{@link #isOutput() <em>Output</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isOutput()
	 * @generated
	 * @ordered
	 */
	protected boolean output = OUTPUT_EDEFAULT;

	/**
	 * The default value of the '{@link #getPath() <em>Path</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getPath()
	 * @generated
	 * @ordered
	 */
	protected static final String PATH_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getPath() <em>Path</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getPath()
	 * @generated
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
	 * The default value of the '{@link #getExtensionType() <em>Extension Type</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getExtensionType()
	 * @generated
	 * @ordered
	 */
	protected static final ExtensionType EXTENSION_TYPE_EDEFAULT = ExtensionType.NONE;

	/**
	 * The cached value of the '{@link #getExtensionType() <em>Extension Type</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getExtensionType()
	 * @generated
	 * @ordered
	 */
	protected ExtensionType extensionType = EXTENSION_TYPE_EDEFAULT;

	/**
	 * The cached value of the '{@link #getExtendedFrom() <em>Extended From</em>}' reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getExtendedFrom()
	 * @generated
	 * @ordered
	 */
	protected EList<IMAbstractVariable> extendedFrom;

	/**
	 * The default value of the '{@link #getValidBitName() <em>Valid Bit Name</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getValidBitName()
	 * @generated
	 * @ordered
	 */
	protected static final String VALID_BIT_NAME_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getValidBitName() <em>Valid Bit Name</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getValidBitName()
	 * @generated
	 * @ordered
	 */
	protected String validBitName = VALID_BIT_NAME_EDEFAULT;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected ModbusIMVariableExtensionImpl() {
		super();
		setParams();
	}
	/**
	 * Configure parameters
	 */
	private void setParams() {
    setAspectID(9);
    setOutput(false);
    setInput(true);
    setSafetytype(Safetytype.STANDARD);
    setDatatype(DatatypesFactory.eINSTANCE.createIfaceDataTypeBool());
    setExtensionType(ExtensionType.VALID);
    setName(ModbusUtilsMessages.ModbusUtils_VALIDBIT);
    setValidBitName(ModbusUtilsMessages.ModbusUtils_VALIDBIT);
    setInterfaceName(ModbusUtilsMessages.ModbusUtils_VALIDBIT);
    Assert.isTrue(getExtensions().isEmpty());
  }

  /**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return ModbusPackage.Literals.MODBUS_IM_VARIABLE_EXTENSION;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public String getInterfaceName() {
		return interfaceName;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setInterfaceName(String newInterfaceName) {
		String oldInterfaceName = interfaceName;
		interfaceName = newInterfaceName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					6,
					oldInterfaceName, interfaceName));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public int getAspectID() {
		return aspectID;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setAspectID(int newAspectID) {
		int oldAspectID = aspectID;
		aspectID = newAspectID;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					7,
					oldAspectID, aspectID));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public Safetytype getSafetytype() {
		return safetytype;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setSafetytype(Safetytype newSafetytype) {
		Safetytype oldSafetytype = safetytype;
		safetytype = newSafetytype == null ? SAFETYTYPE_EDEFAULT
				: newSafetytype;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					8,
					oldSafetytype, safetytype));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public String getDisplayName() {
		return displayName;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setDisplayName(String newDisplayName) {
		String oldDisplayName = displayName;
		displayName = newDisplayName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					9,
					oldDisplayName, displayName));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public Object getInstanceTree(boolean expandArrays) {
		return instanceTree;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public Object getInstanceTree() {
		return getInstanceTree(true);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setInstanceTree(Object newInstanceTree) {
		Object oldInstanceTree = instanceTree;
		instanceTree = newInstanceTree;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					10,
					oldInstanceTree, instanceTree));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public ICMInterface getContainingICMInterface() {
		if (containingICMInterface != null
				&& containingICMInterface.eIsProxy()) {
			InternalEObject oldContainingICMInterface = (InternalEObject) containingICMInterface;
			containingICMInterface = (ICMInterface) eResolveProxy(oldContainingICMInterface);
			if (containingICMInterface != oldContainingICMInterface) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(
							this,
							Notification.RESOLVE,
							11,
							oldContainingICMInterface,
							containingICMInterface));
			}
		}
		return containingICMInterface;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public ICMInterface basicGetContainingICMInterface() {
		return containingICMInterface;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setContainingICMInterface(ICMInterface newContainingICMInterface) {
		ICMInterface oldContainingICMInterface = containingICMInterface;
		containingICMInterface = newContainingICMInterface;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(
					this,
					Notification.SET,
					11,
					oldContainingICMInterface, containingICMInterface));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public boolean isInLibrary() {
		return inLibrary;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setInLibrary(boolean newInLibrary) {
		boolean oldInLibrary = inLibrary;
		inLibrary = newInLibrary;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					12,
					oldInLibrary, inLibrary));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public AIfaceDataType getDatatype() {
		return datatype;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public NotificationChain basicSetDatatype(AIfaceDataType newDatatype,
			NotificationChain msgs) {
		AIfaceDataType oldDatatype = datatype;
		datatype = newDatatype;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this,
					Notification.SET,
					13,
					oldDatatype, newDatatype);
			if (msgs == null)
				msgs = notification;
			else
				msgs.add(notification);
		}
		return msgs;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setDatatype(AIfaceDataType newDatatype) {
		if (newDatatype != datatype) {
			NotificationChain msgs = null;
			if (datatype != null)
				msgs = ((InternalEObject) datatype)
						.eInverseRemove(
								this,
								EOPPOSITE_FEATURE_BASE - 13,
								null, msgs);
			if (newDatatype != null)
				msgs = ((InternalEObject) newDatatype)
						.eInverseAdd(
								this,
								EOPPOSITE_FEATURE_BASE - 13,
								null, msgs);
			msgs = basicSetDatatype(newDatatype, msgs);
			if (msgs != null)
				msgs.dispatch();
		} else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					13,
					newDatatype, newDatatype));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public boolean isInput() {
		return input;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setInput(boolean newInput) {
		boolean oldInput = input;
		input = newInput;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					14,
					oldInput, input));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public boolean isOutput() {
		return output;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setOutput(boolean newOutput) {
		boolean oldOutput = output;
		output = newOutput;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					15,
					oldOutput, output));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public String getPath() {
		return path;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setPath(String newPath) {
		String oldPath = path;
		path = newPath;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					16,
					oldPath, path));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EList<IMAbstractVariable> getExtensions() {
		if (extensions == null) {
			extensions = new EObjectResolvingEList<IMAbstractVariable>(
					IMAbstractVariable.class,
					this,
					17);
		}
		return extensions;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EList<IMAbstractVariable> getSubVariables() {
		if (subVariables == null) {
			// inverse end is the variable parent reference of the sub variable
			subVariables = new EObjectWithInverseResolvingEList<IMAbstractVariable>(
					IMAbstractVariable.class,
					this,
					18,
					16);
		}
		return subVariables;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public IMAbstractVariable getVariableParent() {
		if (variableParent != null && variableParent.eIsProxy()) {
			InternalEObject oldVariableParent = (InternalEObject) variableParent;
			variableParent = (IMAbstractVariable) eResolveProxy(oldVariableParent);
			if (variableParent != oldVariableParent) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE,
							19,
							oldVariableParent, variableParent));
			}
		}
		return variableParent;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public IMAbstractVariable basicGetVariableParent() {
		return variableParent;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public NotificationChain basicSetVariableParent(
			IMAbstractVariable newVariableParent, NotificationChain msgs) {
		IMAbstractVariable oldVariableParent = variableParent;
		variableParent = newVariableParent;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this,
					Notification.SET,
					19,
					oldVariableParent, newVariableParent);
			if (msgs == null)
				msgs = notification;
			else
				msgs.add(notification);
		}
		return msgs;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setVariableParent(IMAbstractVariable newVariableParent) {
		if (newVariableParent != variableParent) {
			NotificationChain msgs = null;
			// 15 is the sub variables feature of the parent IMAbstractVariable
			if (variableParent != null)
				msgs = ((InternalEObject) variableParent)
						.eInverseRemove(
								this,
								15,
								IMAbstractVariable.class, msgs);
			if (newVariableParent != null)
				msgs = ((InternalEObject) newVariableParent)
						.eInverseAdd(
								this,
								15,
								IMAbstractVariable.class, msgs);
			msgs = basicSetVariableParent(newVariableParent, msgs);
			if (msgs != null)
				msgs.dispatch();
		} else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					19,
					newVariableParent, newVariableParent));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public ExtensionType getExtensionType() {
		return extensionType;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setExtensionType(ExtensionType newExtensionType) {
		ExtensionType oldExtensionType = extensionType;
		extensionType = newExtensionType == null ? EXTENSION_TYPE_EDEFAULT
				: newExtensionType;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					20,
					oldExtensionType, extensionType));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public EList<IMAbstractVariable> getExtendedFrom() {
		if (extendedFrom == null) {
			extendedFrom = new EObjectResolvingEList<IMAbstractVariable>(
					IMAbstractVariable.class,
					this,
					21);
		}
		return extendedFrom;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public String getValidBitName() {
		return validBitName;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setValidBitName(String newValidBitName) {
		String oldValidBitName = validBitName;
		validBitName = newValidBitName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					22,
					oldValidBitName, validBitName));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	public boolean isComplexVariable() {

		return ComplexTypesUtilities.isComplexVariable(this);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	public boolean isPartOfComplexVariable() {

		return ComplexTypesUtilities.isPartOfComplexVariable(this);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	public void apply(IMSwitch visitor_p) {
		throw new UnsupportedOperationException();

	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public NotificationChain eInverseAdd(InternalEObject otherEnd,
			int featureID, NotificationChain msgs) {
		switch (featureID) {
		case 18:
			return ((InternalEList<InternalEObject>) (InternalEList<?>) getSubVariables())
					.basicAdd(otherEnd, msgs);
		case 19:
			if (variableParent != null)
				msgs = ((InternalEObject) variableParent)
						.eInverseRemove(
								this,
								15,
								IMAbstractVariable.class, msgs);
			return basicSetVariableParent((IMAbstractVariable) otherEnd, msgs);
		}
		return super.eInverseAdd(otherEnd, featureID, msgs);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd,
			int featureID, NotificationChain msgs) {
		switch (featureID) {
		case 13:
			return basicSetDatatype(null, msgs);
		case 18:
			return ((InternalEList<?>) getSubVariables()).basicRemove(otherEnd,
					msgs);
		case 19:
			return basicSetVariableParent(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
		case 6:
			return getInterfaceName();
		case 7:
			return getAspectID();
		case 8:
			return getSafetytype();
		case 9:
			return getDisplayName();
		case 10:
			return getInstanceTree();
		case 11:
			if (resolve)
				return getContainingICMInterface();
			return basicGetContainingICMInterface();
		case 12:
			return isInLibrary();
		case 13:
			return getDatatype();
		case 14:
			return isInput();
		case 15:
			return isOutput();
		case 16:
			return getPath();
		case 17:
			return getExtensions();
		case 18:
			return getSubVariables();
		case 19:
			if (resolve)
				return getVariableParent();
			return basicGetVariableParent();
		case 20:
			return getExtensionType();
		case 21:
			return getExtendedFrom();
		case 22:
			return getValidBitName();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
		case 6:
			setInterfaceName((String) newValue);
			return;
		case 7:
			setAspectID((Integer) newValue);
			return;
		case 8:
			setSafetytype((Safetytype) newValue);
			return;
		case 9:
			setDisplayName((String) newValue);
			return;
		case 10:
			setInstanceTree(newValue);
			return;
		case 11:
			setContainingICMInterface((ICMInterface) newValue);
			return;
		case 12:
			setInLibrary((Boolean) newValue);
			return;
		case 13:
			setDatatype((AIfaceDataType) newValue);
			return;
		case 14:
			setInput((Boolean) newValue);
			return;
		case 15:
			setOutput((Boolean) newValue);
			return;
		case 16:
			setPath((String) newValue);
			return;
		case 17:
			getExtensions().clear();
			getExtensions().addAll((Collection<? extends IMAbstractVariable>) newValue);
			return;
		case 18:
			getSubVariables().clear();
			getSubVariables().addAll(
					(Collection<? extends IMAbstractVariable>) newValue);
			return;
		case 19:
			setVariableParent((IMAbstractVariable) newValue);
			return;
		case 20:
			setExtensionType((ExtensionType) newValue);
			return;
		case 21:
			getExtendedFrom().clear();
			getExtendedFrom().addAll(
					(Collection<? extends IMAbstractVariable>) newValue);
			return;
		case 22:
			setValidBitName((String) newValue);
			return;
		}
		super.eSet(featureID, newValue);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
		case 6:
			setInterfaceName(INTERFACE_NAME_EDEFAULT);
			return;
		case 7:
			setAspectID(ASPECT_ID_EDEFAULT);
			return;
		case 8:
			setSafetytype(SAFETYTYPE_EDEFAULT);
			return;
		case 9:
			setDisplayName(DISPLAY_NAME_EDEFAULT);
			return;
		case 10:
			setInstanceTree(INSTANCE_TREE_EDEFAULT);
			return;
		case 11:
			setContainingICMInterface((ICMInterface) null);
			return;
		case 12:
			setInLibrary(IN_LIBRARY_EDEFAULT);
			return;
		case 13:
			setDatatype((AIfaceDataType) null);
			return;
		case 14:
			setInput(INPUT_EDEFAULT);
			return;
		case 15:
			setOutput(OUTPUT_EDEFAULT);
			return;
		case 16:
			setPath(PATH_EDEFAULT);
			return;
		case 17:
			getExtensions().clear();
			return;
		case 18:
			getSubVariables().clear();
			return;
		case 19:
			setVariableParent((IMAbstractVariable) null);
			return;
		case 20:
			setExtensionType(EXTENSION_TYPE_EDEFAULT);
			return;
		case 21:
			getExtendedFrom().clear();
			return;
		case 22:
			setValidBitName(VALID_BIT_NAME_EDEFAULT);
			return;
		}
		super.eUnset(featureID);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
		case 6:
			return INTERFACE_NAME_EDEFAULT == null ? interfaceName != null
					: !INTERFACE_NAME_EDEFAULT.equals(interfaceName);
		case 7:
			return aspectID != ASPECT_ID_EDEFAULT;
		case 8:
			return safetytype != SAFETYTYPE_EDEFAULT;
		case 9:
			return DISPLAY_NAME_EDEFAULT == null ? displayName != null
					: !DISPLAY_NAME_EDEFAULT.equals(displayName);
		case 10:
			return INSTANCE_TREE_EDEFAULT == null ? instanceTree != null
					: !INSTANCE_TREE_EDEFAULT.equals(instanceTree);
		case 11:
			return containingICMInterface != null;
		case 12:
			return inLibrary != IN_LIBRARY_EDEFAULT;
		case 13:
			return datatype != null;
		case 14:
			return input != INPUT_EDEFAULT;
		case 15:
			return output != OUTPUT_EDEFAULT;
		case 16:
			return PATH_EDEFAULT == null ? path != null : !PATH_EDEFAULT
					.equals(path);
		case 17:
			return extensions != null && !extensions.isEmpty();
		case 18:
			return subVariables != null && !subVariables.isEmpty();
		case 19:
			return variableParent != null;
		case 20:
			return extensionType != EXTENSION_TYPE_EDEFAULT;
		case 21:
			return extendedFrom != null && !extendedFrom.isEmpty();
		case 22:
			return VALID_BIT_NAME_EDEFAULT == null ? validBitName != null
					: !VALID_BIT_NAME_EDEFAULT.equals(validBitName);
		}
		return super.eIsSet(featureID);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@SuppressWarnings("unchecked")
	@Override
	public int eBaseStructuralFeatureID(int derivedFeatureID, Class<?> baseClass) {
		if (baseClass == IMVisitable.class) {
			switch (derivedFeatureID) {
			default:
				return -1;
			}
		}
		if (baseClass == IMInterface.class) {
			switch (derivedFeatureID) {
			case 6:
				return 3;
			case 7:
				return 4;
			case 8:
				return 5;
			case 9:
				return 6;
			case 10:
				return 7;
			case 11:
				return 8;
			case 12:
				return 9;
			default:
				return -1;
			}
		}
		if (baseClass == IMAbstractVariable.class) {
			switch (derivedFeatureID) {
			case 13:
				return 10;
			case 14:
				return 11;
			case 15:
				return 12;
			case 16:
				return 13;
			case 17:
				return 14;
			case 18:
				return 15;
			case 19:
				return 16;
			default:
				return -1;
			}
		}
		if (baseClass == IMAbstractVariableExtension.class) {
			switch (derivedFeatureID) {
			case 20:
				return 17;
			case 21:
				return 18;
			default:
				return -1;
			}
		}
		return super.eBaseStructuralFeatureID(derivedFeatureID, baseClass);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@SuppressWarnings("unchecked")
	@Override
	public int eDerivedStructuralFeatureID(int baseFeatureID, Class<?> baseClass) {
		if (baseClass == IMVisitable.class) {
			switch (baseFeatureID) {
			default:
				return -1;
			}
		}
		if (baseClass == IMInterface.class) {
			switch (baseFeatureID) {
			case 3:
				return 6;
			case 4:
				return 7;
			case 5:
				return 8;
			case 6:
				return 9;
			case 7:
				return 10;
			case 8:
				return 11;
			case 9:
				return 12;
			default:
				return -1;
			}
		}
		if (baseClass == IMAbstractVariable.class) {
			switch (baseFeatureID) {
			case 10:
				return 13;
			case 11:
				return 14;
			case 12:
				return 15;
			case 13:
				return 16;
			case 14:
				return 17;
			case 15:
				return 18;
			case 16:
				return 19;
			default:
				return -1;
			}
		}
		if (baseClass == IMAbstractVariableExtension.class) {
			switch (baseFeatureID) {
			case 17:
				return 20;
			case 18:
				return 21;
			default:
				return -1;
			}
		}
		return super.eDerivedStructuralFeatureID(baseFeatureID, baseClass);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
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
		result.append(", extensionType: ");
		result.append(extensionType);
		result.append(", validBitName: ");
		result.append(validBitName);
		result.append(')');
		return result.toString();
	}

}
