package com.dravera.pas.fieldbus.model.impl;

import com.dravera.pas.fieldbus.model.FieldbusIMVariable;
import com.dravera.pas.fieldbus.model.ModelPackage;
import com.dravera.pas.platform.interaspect.datatypes.AIfaceDataType;
import com.dravera.pas.platform.interaspect.interfaceModel.ICMInterface;
import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariable;
import com.dravera.pas.platform.interaspect.interfaceModel.IMExecution;
import com.dravera.pas.platform.interaspect.interfaceModel.IMSwitch;
import com.dravera.pas.platform.interaspect.interfaceModel.IMVariableType;
import com.dravera.pas.platform.interaspect.interfaceModel.IMVisitable;
import com.dravera.pas.platform.interaspect.interfaceModel.Safetytype;
import com.dravera.pas.platform.interaspect.interfaceModel.util.ComplexTypesUtilities;
import com.dravera.pas.platform.model.PObject;
import com.dravera.pas.platform.model.impl.PBaseObjectImpl;

import java.util.Collection;
import java.util.Date;

import org.eclipse.core.runtime.IAdaptable;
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
 * <!-- begin-user-doc --> An implementation of the model object '<em><b>Field Bus IM Variable</b></em>'. <!--
 * end-user-doc -->
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 * <li>{@link com.dravera.pas.fieldbus.model.impl.FieldbusIMVariableImpl#getInterfaceName <em>Interface Name</em>}</li>
 * <li>{@link com.dravera.pas.fieldbus.model.impl.FieldbusIMVariableImpl#getAspectID <em>Aspect ID</em>}</li>
 * <li>{@link com.dravera.pas.fieldbus.model.impl.FieldbusIMVariableImpl#getSafetytype <em>Safetytype</em>}</li>
 * <li>{@link com.dravera.pas.fieldbus.model.impl.FieldbusIMVariableImpl#getDisplayName <em>Display Name</em>}</li>
 * <li>{@link com.dravera.pas.fieldbus.model.impl.FieldbusIMVariableImpl#getInstanceTree <em>Instance Tree</em>}</li>
 * <li>{@link com.dravera.pas.fieldbus.model.impl.FieldbusIMVariableImpl#getContainingICMInterface <em>Containing ICM Interface</em>}</li>
 * <li>{@link com.dravera.pas.fieldbus.model.impl.FieldbusIMVariableImpl#isInLibrary <em>In Library</em>}</li>
 * <li>{@link com.dravera.pas.fieldbus.model.impl.FieldbusIMVariableImpl#getDatatype <em>Datatype</em>}</li>
 * <li>{@link com.dravera.pas.fieldbus.model.impl.FieldbusIMVariableImpl#isInput <em>Input</em>}</li>
 * <li>{@link com.dravera.pas.fieldbus.model.impl.FieldbusIMVariableImpl#isOutput <em>Output</em>}</li>
 * <li>{@link com.dravera.pas.fieldbus.model.impl.FieldbusIMVariableImpl#getPath <em>Path</em>}</li>
 * <li>{@link com.dravera.pas.fieldbus.model.impl.FieldbusIMVariableImpl#getExtensions <em>Extensions</em>}</li>
 * <li>{@link com.dravera.pas.fieldbus.model.impl.FieldbusIMVariableImpl#getSubVariables <em>Sub Variables</em>}</li>
 * <li>{@link com.dravera.pas.fieldbus.model.impl.FieldbusIMVariableImpl#getVariableParent <em>Variable Parent</em>}</li>
 * <li>{@link com.dravera.pas.fieldbus.model.impl.FieldbusIMVariableImpl#getTypeRef <em>Type Ref</em>}</li>
 * <li>{@link com.dravera.pas.fieldbus.model.impl.FieldbusIMVariableImpl#getReferencedExec <em>Referenced Exec</em>}</li>
 * <li>{@link com.dravera.pas.fieldbus.model.impl.FieldbusIMVariableImpl#getName <em>Name</em>}</li>
 * <li>{@link com.dravera.pas.fieldbus.model.impl.FieldbusIMVariableImpl#getCreationDate <em>Creation Date</em>}</li>
 * <li>{@link com.dravera.pas.fieldbus.model.impl.FieldbusIMVariableImpl#getLastModificationDate <em>Last Modification Date</em>}</li>
 * <li>{@link com.dravera.pas.fieldbus.model.impl.FieldbusIMVariableImpl#getDefinedNameNamespace <em>Defined Name Namespace</em>}</li>
 * <li>{@link com.dravera.pas.fieldbus.model.impl.FieldbusIMVariableImpl#getDefinednamePASApplication <em>Definedname PAS Application</em>}</li>
 * </ul>
 *
 * @see FieldbusIMVariableImpl
 * @generated
 */
public class FieldbusIMVariableImpl extends PBaseObjectImpl implements FieldbusIMVariable
{
	/**
	 * Serial version
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * The default value of the '{@link #getInterfaceName() <em>Interface Name</em>}' attribute.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @see #getInterfaceName()
	 * @generated
	 * @ordered
	 */
	protected static final String INTERFACE_NAME_EDEFAULT = null;
	/**
	 * The cached value of the '{@link #getInterfaceName() <em>Interface Name</em>}' attribute. <!-- begin-user-doc
	 * --> <!-- end-user-doc -->
	 * @see #getInterfaceName()
	 * @generated
	 * @ordered
	 */
	protected String interfaceName = INTERFACE_NAME_EDEFAULT;
	/**
	 * The default value of the '{@link #getAspectID() <em>Aspect ID</em>}' attribute.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @see #getAspectID()
	 * @generated
	 * @ordered
	 */
	protected static final int ASPECT_ID_EDEFAULT = 0;
	/**
	 * The cached value of the '{@link #getAspectID() <em>Aspect ID</em>}' attribute. <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getAspectID()
	 * @generated
	 * @ordered
	 */
	protected int aspectID = ASPECT_ID_EDEFAULT;
	/**
	 * The default value of the '{@link #getSafetytype() <em>Safetytype</em>}' attribute.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @see #getSafetytype()
	 * @generated
	 * @ordered
	 */
	protected static final Safetytype SAFETYTYPE_EDEFAULT = Safetytype.STANDARD;
	/**
	 * The cached value of the '{@link #getSafetytype() <em>Safetytype</em>}' attribute. <!-- begin-user-doc
	 * --> <!-- end-user-doc -->
	 * @see #getSafetytype()
	 * @generated
	 * @ordered
	 */
	protected Safetytype safetytype = SAFETYTYPE_EDEFAULT;
	/**
	 * The default value of the '{@link #getDisplayName() <em>Display Name</em>}' attribute.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @see #getDisplayName()
	 * @generated
	 * @ordered
	 */
	protected static final String DISPLAY_NAME_EDEFAULT = null;
	/**
	 * The cached value of the '{@link #getDisplayName() <em>Display Name</em>}' attribute. <!-- begin-user-doc
	 * --> <!-- end-user-doc -->
	 * @see #getDisplayName()
	 * @generated
	 * @ordered
	 */
	protected String displayName = DISPLAY_NAME_EDEFAULT;
	/**
	 * The default value of the '{@link #getInstanceTree() <em>Instance Tree</em>}' attribute.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @see #getInstanceTree()
	 * @generated
	 * @ordered
	 */
	protected static final Object INSTANCE_TREE_EDEFAULT = null;
	/**
	 * The cached value of the '{@link #getInstanceTree() <em>Instance Tree</em>}' attribute. <!-- begin-user-doc
	 * --> <!-- end-user-doc -->
	 * @see #getInstanceTree()
	 * @generated
	 * @ordered
	 */
	protected Object instanceTree = INSTANCE_TREE_EDEFAULT;
	/**
	 * The cached value of the '{@link #getContainingICMInterface() <em>Containing ICM Interface</em>}' reference.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @see #getContainingICMInterface()
	 * @generated
	 * @ordered
	 */
	protected ICMInterface containingICMInterface;
	/**
	 * The default value of the '{@link #isInLibrary() <em>In Library</em>}' attribute.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @see #isInLibrary()
	 * @generated
	 * @ordered
	 */
	protected static final boolean IN_LIBRARY_EDEFAULT = false;
	/**
	 * The cached value of the '{@link #isInLibrary() <em>In Library</em>}' attribute. <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isInLibrary()
	 * @generated
	 * @ordered
	 */
	protected boolean inLibrary = IN_LIBRARY_EDEFAULT;
	/**
	 * The cached value of the '{@link #getDatatype() <em>Datatype</em>}' containment reference. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * @see #getDatatype()
	 * @generated
	 * @ordered
	 */
	protected AIfaceDataType datatype;
	/**
	 * The default value of the '{@link #isInput() <em>Input</em>}' attribute. <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isInput()
	 * @generated
	 * @ordered
	 */
	protected static final boolean INPUT_EDEFAULT = false;
	/**
	 * The cached value of the '{@link #isInput() <em>Input</em>}' attribute. <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isInput()
	 * @generated
	 * @ordered
	 */
	protected boolean input = INPUT_EDEFAULT;
	/**
	 * The default value of the '{@link #isOutput() <em>Output</em>}' attribute. <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isOutput()
	 * @generated
	 * @ordered
	 */
	protected static final boolean OUTPUT_EDEFAULT = false;
	/**
	 * The cached value of the '{@link #isOutput() <em>Output</em>}' attribute. <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isOutput()
	 * @generated
	 * @ordered
	 */
	protected boolean output = OUTPUT_EDEFAULT;
	/**
	 * The default value of the '{@link #getPath() <em>Path</em>}' attribute.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @see #getPath()
	 * @generated
	 * @ordered
	 */
	protected static final String PATH_EDEFAULT = null;
	/**
	 * The cached value of the '{@link #getPath() <em>Path</em>}' attribute. <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getPath()
	 * @generated
	 * @ordered
	 */
	protected String path = PATH_EDEFAULT;
	/**
	 * The cached value of the '{@link #getExtensions() <em>Extensions</em>}' reference list. <!-- begin-user-doc
	 * --> <!-- end-user-doc -->
	 * @see #getExtensions()
	 * @generated
	 * @ordered
	 */
	protected EList<IMAbstractVariable> extensions;
	/**
	 * The cached value of the '{@link #getSubVariables() <em>Sub Variables</em>}' containment reference list.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @see #getSubVariables()
	 * @generated
	 * @ordered
	 */
	protected EList<IMAbstractVariable> subVariables;
	/**
	 * The cached value of the '{@link #getVariableParent() <em>Variable Parent</em>}' reference. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * @see #getVariableParent()
	 * @generated
	 * @ordered
	 */
	protected IMAbstractVariable variableParent;
	/**
	 * The cached value of the '{@link #getTypeRef() <em>Type Ref</em>}' reference. <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getTypeRef()
	 * @generated
	 * @ordered
	 */
	protected IMVariableType typeRef;
	/**
	 * The cached value of the '{@link #getReferencedExec() <em>Referenced Exec</em>}' reference. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * @see #getReferencedExec()
	 * @generated
	 * @ordered
	 */
	protected IMExecution referencedExec;
	/**
	 * The default value of the '{@link #getName() <em>Name</em>}' attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @see #getName()
	 * @generated
	 * @ordered
	 */
	protected static final String NAME_EDEFAULT = null;
	/**
	 * The cached value of the '{@link #getName() <em>Name</em>}' attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @see #getName()
	 * @generated
	 * @ordered
	 */
	protected String name = NAME_EDEFAULT;
	/**
	 * The default value of the '{@link #getCreationDate() <em>Creation Date</em>}' attribute. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * @see #getCreationDate()
	 * @generated
	 * @ordered
	 */
	protected static final Date CREATION_DATE_EDEFAULT = null;
	/**
	 * The cached value of the '{@link #getCreationDate() <em>Creation Date</em>}' attribute. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * @see #getCreationDate()
	 * @generated
	 * @ordered
	 */
	protected Date creationDate = CREATION_DATE_EDEFAULT;
	/**
	 * The default value of the '{@link #getLastModificationDate() <em>Last Modification Date</em>}' attribute. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * @see #getLastModificationDate()
	 * @generated
	 * @ordered
	 */
	protected static final Date LAST_MODIFICATION_DATE_EDEFAULT = null;
	/**
	 * The cached value of the '{@link #getLastModificationDate() <em>Last Modification Date</em>}' attribute. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * @see #getLastModificationDate()
	 * @generated
	 * @ordered
	 */
	protected Date lastModificationDate = LAST_MODIFICATION_DATE_EDEFAULT;
	/**
	 * The default value of the '{@link #getDefinedNameNamespace() <em>Defined Name Namespace</em>}' attribute. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * @see #getDefinedNameNamespace()
	 * @generated
	 * @ordered
	 */
	protected static final String DEFINED_NAME_NAMESPACE_EDEFAULT = null;
	/**
	 * The cached value of the '{@link #getDefinedNameNamespace() <em>Defined Name Namespace</em>}' attribute.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @see #getDefinedNameNamespace()
	 * @generated
	 * @ordered
	 */
	protected String definedNameNamespace = DEFINED_NAME_NAMESPACE_EDEFAULT;
	/**
	 * The default value of the '{@link #getDefinednamePASApplication() <em>Definedname PAS Application</em>}' attribute. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * @see #getDefinednamePASApplication()
	 * @generated
	 * @ordered
	 */
	protected static final String DEFINEDNAME_PAS_APPLICATION_EDEFAULT = null;
	/**
	 * The cached value of the '{@link #getDefinednamePASApplication() <em>Definedname PAS Application</em>}' attribute. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * @see #getDefinednamePASApplication()
	 * @generated
	 * @ordered
	 */
	protected String definednamePASApplication = DEFINEDNAME_PAS_APPLICATION_EDEFAULT;
	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	protected FieldbusIMVariableImpl()
	{
		super();
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	protected EClass eStaticClass()
	{
		return ModelPackage.Literals.FIELDBUS_IM_VARIABLE;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	public String getInterfaceName()
	{
		return interfaceName;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	public void setInterfaceName(String newInterfaceName)
	{
		String oldInterfaceName = interfaceName;
		interfaceName = newInterfaceName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 3,
					oldInterfaceName, interfaceName));
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	public int getAspectID()
	{
		return aspectID;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	public void setAspectID(int newAspectID)
	{
		int oldAspectID = aspectID;
		aspectID = newAspectID;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 4, oldAspectID,
					aspectID));
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	public Safetytype getSafetytype()
	{
		return safetytype;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	public void setSafetytype(Safetytype newSafetytype)
	{
		Safetytype oldSafetytype = safetytype;
		safetytype = newSafetytype == null ? SAFETYTYPE_EDEFAULT : newSafetytype;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 5, oldSafetytype,
					safetytype));
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	public String getDisplayName()
	{
		return displayName;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	public void setDisplayName(String newDisplayName)
	{
		String oldDisplayName = displayName;
		displayName = newDisplayName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 6,
					oldDisplayName, displayName));
	}

	/**
	 * <!-- begin-user-doc --> Get the instance tree of the variable. The flag is ignored, the stored tree is
	 * returned as is. <!-- end-user-doc -->
	 * @generated NOT
	 */
	public Object getInstanceTree(boolean isExpanded)
	{
		return this.instanceTree;
	}

	/**
	 * <!-- begin-user-doc --> Get the instance tree of the variable. <!-- end-user-doc -->
	 * @generated NOT
	 */
	public Object getInstanceTree()
	{
		return getInstanceTree(true);
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	public void setInstanceTree(Object newInstanceTree)
	{
		Object oldInstanceTree = instanceTree;
		instanceTree = newInstanceTree;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 7,
					oldInstanceTree, instanceTree));
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	public ICMInterface getContainingICMInterface()
	{
		if (containingICMInterface != null && containingICMInterface.eIsProxy())
		{
			InternalEObject oldContainingICMInterface = (InternalEObject) containingICMInterface;
			containingICMInterface = (ICMInterface) eResolveProxy(oldContainingICMInterface);
			if (containingICMInterface != oldContainingICMInterface)
			{
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE,
							8, oldContainingICMInterface,
							containingICMInterface));
			}
		}
		return containingICMInterface;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	public ICMInterface basicGetContainingICMInterface()
	{
		return containingICMInterface;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	public void setContainingICMInterface(ICMInterface newContainingICMInterface)
	{
		ICMInterface oldContainingICMInterface = containingICMInterface;
		containingICMInterface = newContainingICMInterface;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					8, oldContainingICMInterface,
					containingICMInterface));
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	public boolean isInLibrary()
	{
		return inLibrary;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	public void setInLibrary(boolean newInLibrary)
	{
		boolean oldInLibrary = inLibrary;
		inLibrary = newInLibrary;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 9,
					oldInLibrary, inLibrary));
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	public AIfaceDataType getDatatype()
	{
		return datatype;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	public NotificationChain basicSetDatatype(AIfaceDataType newDatatype, NotificationChain msgs)
	{
		AIfaceDataType oldDatatype = datatype;
		datatype = newDatatype;
		if (eNotificationRequired())
		{
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET,
					10, oldDatatype, newDatatype);
			if (msgs == null)
				msgs = notification;
			else
				msgs.add(notification);
		}
		return msgs;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	public void setDatatype(AIfaceDataType newDatatype)
	{
		if (newDatatype != datatype)
		{
			NotificationChain msgs = null;
			if (datatype != null)
				msgs = ((InternalEObject) datatype).eInverseRemove(this,
						EOPPOSITE_FEATURE_BASE - 10, null, msgs);
			if (newDatatype != null)
				msgs = ((InternalEObject) newDatatype).eInverseAdd(this,
						EOPPOSITE_FEATURE_BASE - 10, null, msgs);
			msgs = basicSetDatatype(newDatatype, msgs);
			if (msgs != null)
				msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 10,
					newDatatype, newDatatype));
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	public boolean isInput()
	{
		return input;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	public void setInput(boolean newInput)
	{
		boolean oldInput = input;
		input = newInput;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 11, oldInput,
					input));
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	public boolean isOutput()
	{
		return output;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	public void setOutput(boolean newOutput)
	{
		boolean oldOutput = output;
		output = newOutput;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 12, oldOutput,
					output));
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	public String getPath()
	{
		return path;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	public void setPath(String newPath)
	{
		String oldPath = path;
		path = newPath;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 13, oldPath,
					path));
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	public EList<IMAbstractVariable> getExtensions()
	{
		if (extensions == null)
		{
			extensions = new EObjectResolvingEList<IMAbstractVariable>(IMAbstractVariable.class, this,
					14);
		}
		return extensions;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	public EList<IMAbstractVariable> getSubVariables()
	{
		if (subVariables == null)
		{
			subVariables = new EObjectWithInverseResolvingEList<IMAbstractVariable>(IMAbstractVariable.class, this,
					15,
					16);
		}
		return subVariables;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	public IMAbstractVariable getVariableParent()
	{
		if (variableParent != null && variableParent.eIsProxy())
		{
			InternalEObject oldVariableParent = (InternalEObject) variableParent;
			variableParent = (IMAbstractVariable) eResolveProxy(oldVariableParent);
			if (variableParent != oldVariableParent)
			{
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE,
							16, oldVariableParent, variableParent));
			}
		}
		return variableParent;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	public IMAbstractVariable basicGetVariableParent()
	{
		return variableParent;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	public NotificationChain basicSetVariableParent(IMAbstractVariable newVariableParent, NotificationChain msgs)
	{
		IMAbstractVariable oldVariableParent = variableParent;
		variableParent = newVariableParent;
		if (eNotificationRequired())
		{
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET,
					16, oldVariableParent, newVariableParent);
			if (msgs == null)
				msgs = notification;
			else
				msgs.add(notification);
		}
		return msgs;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	public void setVariableParent(IMAbstractVariable newVariableParent)
	{
		if (newVariableParent != variableParent)
		{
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
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 16,
					newVariableParent, newVariableParent));
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	public IMVariableType getTypeRef()
	{
		if (typeRef != null && typeRef.eIsProxy())
		{
			InternalEObject oldTypeRef = (InternalEObject) typeRef;
			typeRef = (IMVariableType) eResolveProxy(oldTypeRef);
			if (typeRef != oldTypeRef)
			{
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE,
							17, oldTypeRef, typeRef));
			}
		}
		return typeRef;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	public IMVariableType basicGetTypeRef()
	{
		return typeRef;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	public void setTypeRef(IMVariableType newTypeRef)
	{
		IMVariableType oldTypeRef = typeRef;
		typeRef = newTypeRef;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 17,
					oldTypeRef, typeRef));
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	public IMExecution getReferencedExec()
	{
		if (referencedExec != null && referencedExec.eIsProxy())
		{
			InternalEObject oldReferencedExec = (InternalEObject) referencedExec;
			referencedExec = (IMExecution) eResolveProxy(oldReferencedExec);
			if (referencedExec != oldReferencedExec)
			{
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE,
							18, oldReferencedExec, referencedExec));
			}
		}
		return referencedExec;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	public IMExecution basicGetReferencedExec()
	{
		return referencedExec;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	public void setReferencedExec(IMExecution newReferencedExec)
	{
		IMExecution oldReferencedExec = referencedExec;
		referencedExec = newReferencedExec;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 18,
					oldReferencedExec, referencedExec));
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	public String getName()
	{
		return name;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	public void setName(String newName)
	{
		String oldName = name;
		name = newName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 19, oldName,
					name));
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	public Date getCreationDate()
	{
		return creationDate;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	public void setCreationDate(Date newCreationDate)
	{
		Date oldCreationDate = creationDate;
		creationDate = newCreationDate;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 20,
					oldCreationDate, creationDate));
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	public Date getLastModificationDate()
	{
		return lastModificationDate;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	public void setLastModificationDate(Date newLastModificationDate)
	{
		Date oldLastModificationDate = lastModificationDate;
		lastModificationDate = newLastModificationDate;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					21, oldLastModificationDate, lastModificationDate));
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated NOT
	 */
	public String getDefinedNameNamespace()
	{
		return definedNameNamespace;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated NOT
	 */
	public void setDefinedNameNamespace(String newDefinedNameNamespace)
	{
		String oldDefinedNameNamespace = definedNameNamespace;
		definedNameNamespace = newDefinedNameNamespace;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 22,
					oldDefinedNameNamespace, definedNameNamespace));
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated NOT
	 */
	public String getDefinednamePASApplication()
	{
		return definednamePASApplication;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated NOT
	 */
	public void setDefinednamePASApplication(String newDefinednamePASApplication)
	{
		String oldDefinednamePASApplication = definednamePASApplication;
		definednamePASApplication = newDefinednamePASApplication;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 23,
					oldDefinednamePASApplication, definednamePASApplication));
	}

	/**
	 * <!-- begin-user-doc --> Checks if the variable is a complex variable. <!-- end-user-doc -->
	 * @generated NOT
	 */
	public boolean isComplexVariable()
	{
		return ComplexTypesUtilities.isComplexVariable(this);
	}

	/**
	 * <!-- begin-user-doc --> Checks if the variable is part of a complex variable. <!-- end-user-doc -->
	 * @generated NOT
	 */
	public boolean isPartOfComplexVariable()
	{
		return ComplexTypesUtilities.isPartOfComplexVariable(this);
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated NOT
	 */
	public void apply(IMSwitch _interface)
	{
		throw new UnsupportedOperationException();
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated NOT
	 */
	public String getHierarchyPath()
	{
		return null;
	}

	/**
	 * @generated NOT
	 */
	@Override
	public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, NotificationChain msgs)
	{
		switch (featureID)
		{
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
	 * @generated
	 */
	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs)
	{
		switch (featureID)
		{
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
	 * @generated
	 */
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
			return getName();
		case 20:
			return getCreationDate();
		case 21:
			return getLastModificationDate();
		case 22:
			return getDefinedNameNamespace();
		case 23:
			return getDefinednamePASApplication();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue)
	{
		switch (featureID)
		{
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
			setName((String) newValue);
			return;
		case 20:
			setCreationDate((Date) newValue);
			return;
		case 21:
			setLastModificationDate((Date) newValue);
			return;
		case 22:
			setDefinedNameNamespace((String) newValue);
			return;
		case 23:
			setDefinednamePASApplication((String) newValue);
			return;
		}
		super.eSet(featureID, newValue);
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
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
			setName(NAME_EDEFAULT);
			return;
		case 20:
			setCreationDate(CREATION_DATE_EDEFAULT);
			return;
		case 21:
			setLastModificationDate(LAST_MODIFICATION_DATE_EDEFAULT);
			return;
		case 22:
			setDefinedNameNamespace(DEFINED_NAME_NAMESPACE_EDEFAULT);
			return;
		case 23:
			setDefinednamePASApplication(DEFINEDNAME_PAS_APPLICATION_EDEFAULT);
			return;
		}
		super.eUnset(featureID);
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public boolean eIsSet(int featureID)
	{
		switch (featureID)
		{
		case 3:
			return INTERFACE_NAME_EDEFAULT == null ? interfaceName != null : !INTERFACE_NAME_EDEFAULT
					.equals(interfaceName);
		case 4:
			return aspectID != ASPECT_ID_EDEFAULT;
		case 5:
			return safetytype != SAFETYTYPE_EDEFAULT;
		case 6:
			return DISPLAY_NAME_EDEFAULT == null ? displayName != null : !DISPLAY_NAME_EDEFAULT.equals(displayName);
		case 7:
			return INSTANCE_TREE_EDEFAULT == null ? instanceTree != null : !INSTANCE_TREE_EDEFAULT
					.equals(instanceTree);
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
			return NAME_EDEFAULT == null ? name != null : !NAME_EDEFAULT.equals(name);
		case 20:
			return CREATION_DATE_EDEFAULT == null ? creationDate != null : !CREATION_DATE_EDEFAULT
					.equals(creationDate);
		case 21:
			return LAST_MODIFICATION_DATE_EDEFAULT == null ? lastModificationDate != null
					: !LAST_MODIFICATION_DATE_EDEFAULT.equals(lastModificationDate);
		case 22:
			return DEFINED_NAME_NAMESPACE_EDEFAULT == null ? definedNameNamespace != null
					: !DEFINED_NAME_NAMESPACE_EDEFAULT.equals(definedNameNamespace);
		case 23:
			return DEFINEDNAME_PAS_APPLICATION_EDEFAULT == null ? definednamePASApplication != null
					: !DEFINEDNAME_PAS_APPLICATION_EDEFAULT.equals(definednamePASApplication);
		}
		return super.eIsSet(featureID);
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public int eBaseStructuralFeatureID(int derivedFeatureID, Class<?> baseClass)
	{
		if (baseClass == IMVisitable.class)
		{
			return -1;
		}
		if (baseClass == IAdaptable.class)
		{
			return -1;
		}
		if (baseClass == PObject.class)
		{
			switch (derivedFeatureID)
			{
                case 19: return 3;
                case 20: return 4;
                case 21: return 5;
                default: return -1;
			}
		}
		return super.eBaseStructuralFeatureID(derivedFeatureID, baseClass);
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public int eDerivedStructuralFeatureID(int baseFeatureID, Class<?> baseClass)
	{
		if (baseClass == IMVisitable.class)
		{
			return -1;
		}
		if (baseClass == IAdaptable.class)
		{
			return -1;
		}
		if (baseClass == PObject.class)
		{
			switch (baseFeatureID)
			{
                case 3: return 19;
                case 4: return 20;
                case 5: return 21;
                default: return -1;
			}
		}
		return super.eDerivedStructuralFeatureID(baseFeatureID, baseClass);
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public String toString()
	{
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
		result.append(", name: ");
		result.append(name);
		result.append(", creationDate: ");
		result.append(creationDate);
		result.append(", lastModificationDate: ");
		result.append(lastModificationDate);
		result.append(", definedNameNamespace: ");
		result.append(definedNameNamespace);
		result.append(", definednamePASApplication: ");
		result.append(definednamePASApplication);
		result.append(')');
		return result.toString();
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated NOT
	 */
	public Object getAdapter(Class adapter)
	{
		return null;
	}

} //FieldbusIMVariableImpl
