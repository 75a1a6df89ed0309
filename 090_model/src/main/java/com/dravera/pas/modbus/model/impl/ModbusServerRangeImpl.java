package com.dravera.pas.modbus.model.impl;

import com.dravera.pas.platform.interaspect.interfaceModel.IMVariableType;
import com.dravera.pas.platform.interaspect.interfaceModel.ICMInterface;
import com.dravera.pas.modbus.model.ModbusPackage;
import com.dravera.pas.modbus.model.IModbusRegisterContainer;
import com.dravera.pas.modbus.model.ModbusRegister;
import com.dravera.pas.modbus.model.ModbusServerRange;
import com.dravera.pas.modbus.model.ModbusServerRanges;
import com.dravera.pas.platform.interaspect.datatypes.AIfaceDataType;
import com.dravera.pas.platform.interaspect.interfaceModel.ILinkable;
import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariable;
import com.dravera.pas.platform.interaspect.interfaceModel.IMExecution;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.interaspect.interfaceModel.IMSwitch;
import com.dravera.pas.platform.interaspect.interfaceModel.IMVariable;
import com.dravera.pas.platform.interaspect.interfaceModel.IMVisitable;
import com.dravera.pas.platform.interaspect.interfaceModel.Safetytype;
import com.dravera.pas.platform.interaspect.interfaceModel.util.ComplexTypesUtilities;
import com.dravera.pas.platform.interaspect.services.logicaladdress.GetLinkForIMInterfaceService;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.platform.model.impl.PObjectImpl;

import java.util.Collection;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.EObjectResolvingEList;
import org.eclipse.emf.ecore.util.EObjectWithInverseResolvingEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Modbus Server Range</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.dravera.pas.modbus.model.impl.ModbusServerRangeImpl#getInterfaceName <em>Interface Name</em>}</li>
 *   <li>{@link com.dravera.pas.modbus.model.impl.ModbusServerRangeImpl#getAspectID <em>Aspect Id</em>}</li>
 *   <li>{@link com.dravera.pas.modbus.model.impl.ModbusServerRangeImpl#getSafetytype <em>Safetytype</em>}</li>
 *   <li>{@link com.dravera.pas.modbus.model.impl.ModbusServerRangeImpl#getDisplayName <em>Display Name</em>}</li>
 *   <li>{@link com.dravera.pas.modbus.model.impl.ModbusServerRangeImpl#getInstanceTree <em>Instance Tree</em>}</li>
 *   <li>{@link com.dravera.pas.modbus.model.impl.ModbusServerRangeImpl#isInLibrary <em>In Library</em>}</li>
 *   <li>{@link com.dravera.pas.modbus.model.impl.ModbusServerRangeImpl#getDatatype <em>Datatype</em>}</li>
 *   <li>{@link com.dravera.pas.modbus.model.impl.ModbusServerRangeImpl#isInput <em>Input</em>}</li>
 *   <li>{@link com.dravera.pas.modbus.model.impl.ModbusServerRangeImpl#isOutput <em>Output</em>}</li>
 *   <li>{@link com.dravera.pas.modbus.model.impl.ModbusServerRangeImpl#getPath <em>Path</em>}</li>
 *   <li>{@link com.dravera.pas.modbus.model.impl.ModbusServerRangeImpl#getExtensions <em>Extensions</em>}</li>
 *   <li>{@link com.dravera.pas.modbus.model.impl.ModbusServerRangeImpl#getSubVariables <em>Sub Variables</em>}</li>
 *   <li>{@link com.dravera.pas.modbus.model.impl.ModbusServerRangeImpl#getVariableParent <em>Variable Parent</em>}</li>
 *   <li>{@link com.dravera.pas.modbus.model.impl.ModbusServerRangeImpl#getReferencedExec <em>Referenced Exec</em>}</li>
 *   <li>{@link com.dravera.pas.modbus.model.impl.ModbusServerRangeImpl#getLength <em>Length</em>}</li>
 *   <li>{@link com.dravera.pas.modbus.model.impl.ModbusServerRangeImpl#getStartRegister <em>Start Register</em>}</li>
 * </ul>
 *
 * @generated
 */
public class ModbusServerRangeImpl extends PObjectImpl implements
		ModbusServerRange {
	/**
	 * The serial id
	 */
	private static final long	serialVersionUID								= 1L;

	/**
	 * The default value of the '{@link #getInterfaceName() <em>Interface Name</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getInterfaceName()
	 * @generated
	 * @ordered
	 */
	protected ICMInterface containingICMInterface;

	protected IMVariableType typeRef;

	protected static final String INTERFACE_NAME_EDEFAULT = null;
	/**
	 * The cached value of the '{@link #getInterfaceName() <em>Interface Name</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getInterfaceName()
	 * @generated
	 * @ordered
	 */
	protected String							interfaceName						= INTERFACE_NAME_EDEFAULT;

	/**
	 * The default value of the '{@link #getAspectID() <em>Aspect Id</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getAspectID()
	 * @generated
	 * @ordered
	 */
	protected static final int	ASPECT_ID_EDEFAULT								= 0;
	/**
	 * The cached value of the '{@link #getAspectID() <em>Aspect Id</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getAspectID()
	 * @generated
	 * @ordered
	 */
	protected int								aspectID										= ASPECT_ID_EDEFAULT;

	/**
	 * The default value of the '{@link #getSafetytype() <em>Safetytype</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getSafetytype()
	 * @generated
	 * @ordered
	 */
	protected static final Safetytype	SAFETYTYPE_EDEFAULT							= Safetytype.STANDARD;
	/**
	 * The cached value of the '{@link #getSafetytype() <em>Safetytype</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getSafetytype()
	 * @generated
	 * @ordered
	 */
	protected Safetytype						safetytype										= SAFETYTYPE_EDEFAULT;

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
	protected String							displayName						= DISPLAY_NAME_EDEFAULT;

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
	protected Object							instanceTree						= INSTANCE_TREE_EDEFAULT;

	/**
	 * The default value of the '{@link #isInLibrary() <em>In Library</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isInLibrary()
	 * @generated
	 * @ordered
	 */
	protected static final boolean	IN_LIBRARY_EDEFAULT						= false;
	/**
	 * The cached value of the '{@link #isInLibrary() <em>In Library</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isInLibrary()
	 * @generated
	 * @ordered
	 */
	protected boolean							inLibrary										= IN_LIBRARY_EDEFAULT;

	/**
	 * The cached value of the '{@link #getDatatype() <em>Datatype</em>}' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getDatatype()
	 * @generated
	 * @ordered
	 */
	protected AIfaceDataType					datatype;

	/**
	 * The default value of the '{@link #isInput() <em>Input</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isInput()
	 * @generated
	 * @ordered
	 */
	protected static final boolean	INPUT_EDEFAULT								= false;
	/**
	 * The cached value of the '{@link #isInput() <em>Input</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isInput()
	 * @generated
	 * @ordered
	 */
	protected boolean							input												= INPUT_EDEFAULT;

	/**
	 * The default value of the '{@link #isOutput() <em>Output</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isOutput()
	 * @generated
	 * @ordered
	 */
	protected static final boolean	OUTPUT_EDEFAULT							= false;
	/**
	 * The cached value of the '{@link #isOutput() <em>Output</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isOutput()
	 * @generated
	 * @ordered
	 */
	protected boolean							output											= OUTPUT_EDEFAULT;

	/**
	 * The default value of the '{@link #getPath() <em>Path</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getPath()
	 * @generated
	 * @ordered
	 */
	protected static final String	PATH_EDEFAULT							= null;
	/**
	 * The cached value of the '{@link #getPath() <em>Path</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getPath()
	 * @generated
	 * @ordered
	 */
	protected String							path												= PATH_EDEFAULT;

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
	 * The cached value of the '{@link #getSubVariables() <em>Sub Variables</em>}' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getSubVariables()
	 * @generated
	 * @ordered
	 */
	protected EList<IMAbstractVariable>	subVariables;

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
	 * The cached value of the '{@link #getReferencedExec() <em>Referenced Exec</em>}' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getReferencedExec()
	 * @generated
	 * @ordered
	 */
	protected IMExecution referencedExec;

	/**
	 * The registers of this range. They are contained here; the sub-variables refer to them.
	 */
	protected EList<ModbusRegister> modbusRegisters;

	protected static final ModbusServerRanges FUNCTION_CODE_EDEFAULT = ModbusServerRanges.RANGE_0X;

	protected ModbusServerRanges functionCode = FUNCTION_CODE_EDEFAULT;

	/**
	 * The default value of the '{@link #getLength() <em>Length</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getLength()
	 * @generated
	 * @ordered
	 */
	protected static final int	LENGTH_EDEFAULT							= 0;
	/**
	 * The cached value of the '{@link #getLength() <em>Length</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getLength()
	 * @generated
	 * @ordered
	 */
	protected int								length											= LENGTH_EDEFAULT;

	/**
	 * The default value of the '{@link #getStartRegister() <em>Start Register</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getStartRegister()
	 * @generated
	 * @ordered
	 */
	protected static final int	START_REGISTER_EDEFAULT							= 0;
	/**
	 * The cached value of the '{@link #getStartRegister() <em>Start Register</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getStartRegister()
	 * @generated
	 * @ordered
	 */
	protected int								startRegister										= START_REGISTER_EDEFAULT;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected ModbusServerRangeImpl() {
		super();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return ModbusPackage.Literals.MODBUS_SERVER_RANGE;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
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
					7, oldAspectID,
					aspectID));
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
					13, oldDatatype,
					newDatatype);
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
				msgs = ((InternalEObject) datatype).eInverseRemove(this,
						EOPPOSITE_FEATURE_BASE
								- 13,
						null, msgs);
			if (newDatatype != null)
				msgs = ((InternalEObject) newDatatype).eInverseAdd(this,
						EOPPOSITE_FEATURE_BASE
								- 13,
						null, msgs);
			msgs = basicSetDatatype(newDatatype, msgs);
			if (msgs != null)
				msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					13, newDatatype,
					newDatatype));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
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
					14, oldInput, input));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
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
					15, oldOutput,
					output));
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
					16, oldPath, path));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public EList<IMAbstractVariable> getExtensions() {
		if (extensions == null) {
			extensions = new EObjectResolvingEList<IMAbstractVariable>(
					IMAbstractVariable.class, this,
					17);
		}
		return extensions;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public EList<IMAbstractVariable> getSubVariables() {
		if (subVariables == null) {
			subVariables = new EObjectWithInverseResolvingEList<IMAbstractVariable>(
					IMAbstractVariable.class, this,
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
			InternalEObject oldVariableParent = (InternalEObject)variableParent;
			variableParent = (IMAbstractVariable)eResolveProxy(oldVariableParent);
			if (variableParent != oldVariableParent) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, 19, oldVariableParent, variableParent));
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
			if (variableParent != null)
				msgs = ((InternalEObject)variableParent).eInverseRemove(this, 15, IMAbstractVariable.class, msgs);
			if (newVariableParent != null)
				msgs = ((InternalEObject)newVariableParent).eInverseAdd(this, 15, IMAbstractVariable.class, msgs);
			msgs = basicSetVariableParent(newVariableParent, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 19, newVariableParent, newVariableParent));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public IMExecution getReferencedExec() {
		if (referencedExec != null && referencedExec.eIsProxy()) {
			InternalEObject oldReferencedExec = (InternalEObject)referencedExec;
			referencedExec = (IMExecution)eResolveProxy(oldReferencedExec);
			if (referencedExec != oldReferencedExec) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, 21, oldReferencedExec, referencedExec));
			}
		}
		return referencedExec;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public IMExecution basicGetReferencedExec() {
		return referencedExec;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setReferencedExec(IMExecution newReferencedExec) {
		IMExecution oldReferencedExec = referencedExec;
		referencedExec = newReferencedExec;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 21, oldReferencedExec, referencedExec));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public int getLength() {
		return length;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setLength(int newLength) {
		int oldLength = length;
		length = newLength;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					23, oldLength,
					length));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public int getStartRegister() {
		return startRegister;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setStartRegister(int newStartRegister) {
		int oldStartRegister = startRegister;
		startRegister = newStartRegister;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(
					this,
					Notification.SET,
					24,
					oldStartRegister, startRegister));
	}

	@Override
	public EList<ModbusRegister> getModbusRegisters() {
		if (modbusRegisters == null) {
			modbusRegisters = new EObjectContainmentEList<ModbusRegister>(ModbusRegister.class, this, 22);
		}
		return modbusRegisters;
	}

	@Override
	public ModbusServerRanges getFunctionCode() {
		return functionCode;
	}

	@Override
	public void setFunctionCode(ModbusServerRanges newFunctionCode) {
		ModbusServerRanges oldFunctionCode = functionCode;
		functionCode = newFunctionCode == null ? FUNCTION_CODE_EDEFAULT : newFunctionCode;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 25, oldFunctionCode, functionCode));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public boolean isComplexVariable() {
		return ComplexTypesUtilities.isComplexVariable(this);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public boolean isPartOfComplexVariable() {
		return ComplexTypesUtilities.isPartOfComplexVariable(this);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public Link getLink() {
		return GetLinkForIMInterfaceService.getInstance().getLink(
				PlatformLogicPlugin.getProjectManager().getPasProject(
						getProject()), this);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void apply(IMSwitch visitor_p) {
		throw new UnsupportedOperationException();
	}

	@Override
	public ICMInterface getContainingICMInterface() {
		if (containingICMInterface != null
				&& containingICMInterface.eIsProxy()) {
			InternalEObject oldContainingICMInterface = (InternalEObject) containingICMInterface;
			containingICMInterface = (ICMInterface) eResolveProxy(oldContainingICMInterface);
			if (containingICMInterface != oldContainingICMInterface) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE,
							11,
							oldContainingICMInterface, containingICMInterface));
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
			eNotify(new ENotificationImpl(
					this,
					Notification.SET,
					11,
					oldContainingICMInterface, containingICMInterface));
	}

	public IMVariableType getTypeRef() {
		if (typeRef != null && typeRef.eIsProxy()) {
			InternalEObject oldTypeRef = (InternalEObject) typeRef;
			typeRef = (IMVariableType) eResolveProxy(oldTypeRef);
			if (typeRef != oldTypeRef) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE,
							20,
							oldTypeRef, typeRef));
			}
		}
		return typeRef;
	}

	public IMVariableType basicGetTypeRef() {
		return typeRef;
	}

	public void setTypeRef(IMVariableType newTypeRef) {
		IMVariableType oldTypeRef = typeRef;
		typeRef = newTypeRef;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					20, oldTypeRef,
					typeRef));
	}

	@Override
	public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID,
			NotificationChain msgs) {
		switch (featureID) {
		case 18:
			return ((InternalEList<InternalEObject>) (InternalEList<?>) getSubVariables()).basicAdd(otherEnd, msgs);
		case 19:
			if (variableParent != null)
				msgs = ((InternalEObject) variableParent).eInverseRemove(this,
						15,
						IMAbstractVariable.class, msgs);
			return basicSetVariableParent((IMAbstractVariable) otherEnd, msgs);
		}
		return super.eInverseAdd(otherEnd, featureID, msgs);
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd,
			int featureID, NotificationChain msgs) {
		switch (featureID) {
		case 22:
			return ((InternalEList<?>) getModbusRegisters()).basicRemove(otherEnd, msgs);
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
			if (resolve)
				return getTypeRef();
			return basicGetTypeRef();
		case 21:
			if (resolve)
				return getReferencedExec();
			return basicGetReferencedExec();
		case 23:
			return getLength();
		case 24:
			return getStartRegister();
		case 22:
			return getModbusRegisters();
		case 25:
			return getFunctionCode();
		}
		return super.eGet(featureID, resolve, coreType);
	}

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
			getExtensions().addAll(
					(Collection<? extends IMAbstractVariable>) newValue);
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
			setTypeRef((IMVariableType) newValue);
			return;
		case 21:
			setReferencedExec((IMExecution) newValue);
			return;
		case 23:
			setLength((Integer) newValue);
			return;
		case 24:
			setStartRegister((Integer) newValue);
			return;
		case 22:
			getModbusRegisters().clear();
			getModbusRegisters().addAll((Collection<? extends ModbusRegister>) newValue);
			return;
		case 25:
			setFunctionCode((ModbusServerRanges) newValue);
			return;
		}
		super.eSet(featureID, newValue);
	}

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
			setTypeRef((IMVariableType) null);
			return;
		case 21:
			setReferencedExec((IMExecution) null);
			return;
		case 23:
			setLength(LENGTH_EDEFAULT);
			return;
		case 24:
			setStartRegister(START_REGISTER_EDEFAULT);
			return;
		case 22:
			getModbusRegisters().clear();
			return;
		case 25:
			setFunctionCode(FUNCTION_CODE_EDEFAULT);
			return;
		}
		super.eUnset(featureID);
	}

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
			return typeRef != null;
		case 21:
			return referencedExec != null;
		case 23:
			return length != LENGTH_EDEFAULT;
		case 24:
			return startRegister != START_REGISTER_EDEFAULT;
		case 22:
			return modbusRegisters != null && !modbusRegisters.isEmpty();
		case 25:
			return functionCode != FUNCTION_CODE_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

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
		if (baseClass == IMVariable.class) {
			switch (derivedFeatureID) {
			case 20:
				return 17;
			case 21:
				return 18;
			default:
				return -1;
			}
		}
		if (baseClass == IModbusRegisterContainer.class) {
			return derivedFeatureID == 22 ? ModbusPackage.IMODBUS_REGISTER_CONTAINER__MODBUS_REGISTERS : -1;
		}
		return super.eBaseStructuralFeatureID(derivedFeatureID, baseClass);
	}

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
		if (baseClass == IMVariable.class) {
			switch (baseFeatureID) {
			case 17:
				return 20;
			case 18:
				return 21;
			default:
				return -1;
			}
		}
		if (baseClass == IModbusRegisterContainer.class) {
			return baseFeatureID == ModbusPackage.IMODBUS_REGISTER_CONTAINER__MODBUS_REGISTERS ? 22 : -1;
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
		result.append(", length: ");
		result.append(length);
		result.append(", startRegister: ");
		result.append(startRegister);
		result.append(", functionCode: ");
		result.append(functionCode);
		result.append(')');
		return result.toString();
	}

} //ModbusServerRangeImpl
