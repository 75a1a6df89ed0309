package com.dravera.pas.pmulti.pmultiModel.impl;

import com.dravera.pas.platform.interaspect.datatypes.AIfaceDataType;
import com.dravera.pas.platform.interaspect.interfaceModel.ICMInterface;
import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariable;
import com.dravera.pas.platform.interaspect.interfaceModel.IMExecution;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.interaspect.interfaceModel.IMSwitch;
import com.dravera.pas.platform.interaspect.interfaceModel.IMVariable;
import com.dravera.pas.platform.interaspect.interfaceModel.IMVariableType;
import com.dravera.pas.platform.interaspect.interfaceModel.IMVisitable;
import com.dravera.pas.platform.interaspect.interfaceModel.IMVisitor;
import com.dravera.pas.platform.interaspect.interfaceModel.Safetytype;
import com.dravera.pas.platform.interaspect.interfaceModel.util.ComplexTypesUtilities;
import com.dravera.pas.platform.logic.referencetree.IPlatformInstanceTreeNode;
import com.dravera.pas.platform.logic.referencetree.PlatformInstanceTreeNode;
import com.dravera.pas.platform.model.PBaseObject;
import com.dravera.pas.platform.model.impl.PObjectImpl;
import com.dravera.pas.pmulti.pmultiModel.BlockInstance;
import com.dravera.pas.pmulti.pmultiModel.BlockInterface;
import com.dravera.pas.pmulti.pmultiModel.BlockInterfaceInstance;
import com.dravera.pas.pmulti.pmultiModel.InterfaceCategory;
import com.dravera.pas.pmulti.pmultiModel.PmultiPackage;
import com.dravera.pas.pmulti.pmultiModel.provider.PmultiItemProviderAdapterFactory;
import com.dravera.pas.pmulti.pmultiModel.util.BlockInstanceUtils;
import com.dravera.pas.pmulti.pmultiModel.util.StructUtils;
import com.belbedex.pas.platform.interaspect.datatypes.utilities.DatatypeUtilities;

import java.util.Collection;
import java.util.List;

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
import org.eclipse.emf.edit.provider.IItemLabelProvider;
import org.eclipse.emf.edit.ui.provider.ExtendedImageRegistry;
import org.eclipse.swt.graphics.Image;
import org.eclipse.ui.PlatformUI;

/**
 * <!-- begin-user-doc --> An implementation of the model object '
 * <em><b>Block Interface Instance</b></em>'. <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * <ul>
 * <li>{@link com.dravera.pas.pmulti.pmultiModel.impl.BlockInterfaceInstanceImpl#getInterfaceName
 * <em>Interface Name</em>}</li>
 * <li>{@link com.dravera.pas.pmulti.pmultiModel.impl.BlockInterfaceInstanceImpl#getAspectID
 * <em>Aspect ID</em>}</li>
 * <li>{@link com.dravera.pas.pmulti.pmultiModel.impl.BlockInterfaceInstanceImpl#getSafetytype
 * <em>Safetytype</em>}</li>
 * <li>{@link com.dravera.pas.pmulti.pmultiModel.impl.BlockInterfaceInstanceImpl#getDisplayName
 * <em>Display Name</em>}</li>
 * <li>{@link com.dravera.pas.pmulti.pmultiModel.impl.BlockInterfaceInstanceImpl#getInstanceTree
 * <em>Instance Tree</em>}</li>
 * <li>{@link com.dravera.pas.pmulti.pmultiModel.impl.BlockInterfaceInstanceImpl#getContainingICMInterface
 * <em>Containing ICM Interface</em>}</li>
 * <li>{@link com.dravera.pas.pmulti.pmultiModel.impl.BlockInterfaceInstanceImpl#isInLibrary
 * <em>In Library</em>}</li>
 * <li>{@link com.dravera.pas.pmulti.pmultiModel.impl.BlockInterfaceInstanceImpl#getDatatype
 * <em>Datatype</em>}</li>
 * <li>{@link com.dravera.pas.pmulti.pmultiModel.impl.BlockInterfaceInstanceImpl#isInput
 * <em>Input</em>}</li>
 * <li>{@link com.dravera.pas.pmulti.pmultiModel.impl.BlockInterfaceInstanceImpl#isOutput
 * <em>Output</em>}</li>
 * <li>{@link com.dravera.pas.pmulti.pmultiModel.impl.BlockInterfaceInstanceImpl#getPath
 * <em>Path</em>}</li>
 * <li>{@link com.dravera.pas.pmulti.pmultiModel.impl.BlockInterfaceInstanceImpl#getExtensions
 * <em>Extensions</em>}</li>
 * <li>{@link com.dravera.pas.pmulti.pmultiModel.impl.BlockInterfaceInstanceImpl#getSubVariables
 * <em>Sub Variables</em>}</li>
 * <li>{@link com.dravera.pas.pmulti.pmultiModel.impl.BlockInterfaceInstanceImpl#getVariableParent
 * <em>Variable Parent</em>}</li>
 * <li>{@link com.dravera.pas.pmulti.pmultiModel.impl.BlockInterfaceInstanceImpl#getTypeRef
 * <em>Type Ref</em>}</li>
 * <li>{@link com.dravera.pas.pmulti.pmultiModel.impl.BlockInterfaceInstanceImpl#getReferencedExec
 * <em>Referenced Exec</em>}</li>
 * <li>{@link com.dravera.pas.pmulti.pmultiModel.impl.BlockInterfaceInstanceImpl#getParametervalue
 * <em>Parametervalue</em>}</li>
 * <li>{@link com.dravera.pas.pmulti.pmultiModel.impl.BlockInterfaceInstanceImpl#getBlockInterface
 * <em>Block Interface</em>}</li>
 * <li>{@link com.dravera.pas.pmulti.pmultiModel.impl.BlockInterfaceInstanceImpl#getParamName
 * <em>Param Name</em>}</li>
 * <li>
 * {@link com.dravera.pas.pmulti.pmultiModel.impl.BlockInterfaceInstanceImpl#getSubInterfaceInstances
 * <em>Sub Interface Instances</em>}</li>
 * <li>
 * {@link com.dravera.pas.pmulti.pmultiModel.impl.BlockInterfaceInstanceImpl#getStructNameForSubInstances
 * <em>Struct Name For Sub Instances</em>}</li>
 * <li>
 * {@link com.dravera.pas.pmulti.pmultiModel.impl.BlockInterfaceInstanceImpl#isIsLookBackBreak
 * <em>Is Look Back Break</em>}</li>
 * <li>
 * {@link com.dravera.pas.pmulti.pmultiModel.impl.BlockInterfaceInstanceImpl#isIsInterResource
 * <em>Is Inter Resource</em>}</li>
 * </ul>
 * </p>
 * 
 * @generated
 */
public class BlockInterfaceInstanceImpl extends PObjectImpl implements
		BlockInterfaceInstance {

	private static final long serialVersionUID = 1L;
	/**
	 * The default value of the '{@link #getInterfaceName()
	 * <em>Interface Name</em>}' attribute. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @see #getInterfaceName()
	 * @generated
	 * @ordered
	 */
	protected static final String INTERFACE_NAME_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getInterfaceName()
	 * <em>Interface Name</em>}' attribute. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @see #getInterfaceName()
	 * @generated
	 * @ordered
	 */
	protected String interfaceName = INTERFACE_NAME_EDEFAULT;

	/**
	 * The default value of the '{@link #getAspectID() <em>Aspect ID</em>}'
	 * attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #getAspectID()
	 * @generated
	 * @ordered
	 */
	protected static final int ASPECT_ID_EDEFAULT = 5;

	/**
	 * The cached value of the '{@link #getAspectID() <em>Aspect ID</em>}'
	 * attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #getAspectID()
	 * @generated
	 * @ordered
	 */
	protected int aspectID = ASPECT_ID_EDEFAULT;

	/**
	 * The default value of the '{@link #getSafetytype() <em>Safetytype</em>}'
	 * attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #getSafetytype()
	 * @generated
	 * @ordered
	 */
	protected static final Safetytype SAFETYTYPE_EDEFAULT = Safetytype.STANDARD;

	/**
	 * The cached value of the '{@link #getSafetytype() <em>Safetytype</em>}'
	 * attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #getSafetytype()
	 * @generated
	 * @ordered
	 */
	protected Safetytype safetytype = SAFETYTYPE_EDEFAULT;

	/**
	 * The default value of the '{@link #getDisplayName()
	 * <em>Display Name</em>}' attribute. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @see #getDisplayName()
	 * @generated
	 * @ordered
	 */
	protected static final String DISPLAY_NAME_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getDisplayName() <em>Display Name</em>}'
	 * attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #getDisplayName()
	 * @generated
	 * @ordered
	 */
	protected String displayName = DISPLAY_NAME_EDEFAULT;

	/**
	 * The default value of the '{@link #getInstanceTree()
	 * <em>Instance Tree</em>}' attribute. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @see #getInstanceTree()
	 * @generated
	 * @ordered
	 */
	protected static final Object INSTANCE_TREE_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getInstanceTree()
	 * <em>Instance Tree</em>}' attribute. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @see #getInstanceTree()
	 * @generated
	 * @ordered
	 */
	protected Object instanceTree = INSTANCE_TREE_EDEFAULT;

	/**
	 * The cached value of the '{@link #getContainingICMInterface()
	 * <em>Containing ICM Interface</em>}' reference. <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 * @see #getContainingICMInterface()
	 * @generated
	 * @ordered
	 */
	protected ICMInterface containingICMInterface;

	/**
	 * The default value of the '{@link #isInLibrary() <em>In Library</em>}'
	 * attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #isInLibrary()
	 * @generated
	 * @ordered
	 */
	protected static final boolean IN_LIBRARY_EDEFAULT = false;

	/**
	 * The cached value of the '{@link #isInLibrary() <em>In Library</em>}'
	 * attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #isInLibrary()
	 * @generated
	 * @ordered
	 */
	protected boolean inLibrary = IN_LIBRARY_EDEFAULT;

	/**
	 * The cached value of the '{@link #getDatatype() <em>Datatype</em>}'
	 * containment reference. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #getDatatype()
	 * @generated
	 * @ordered
	 */
	protected AIfaceDataType datatype;

	/**
	 * The default value of the '{@link #isInput() <em>Input</em>}' attribute.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #isInput()
	 * @generated
	 * @ordered
	 */
	protected static final boolean INPUT_EDEFAULT = false;

	/**
	 * The cached value of the '{@link #isInput() <em>Input</em>}' attribute.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #isInput()
	 * @generated
	 * @ordered
	 */
	protected boolean input = INPUT_EDEFAULT;

	/**
	 * The default value of the '{@link #isOutput() <em>Output</em>}' attribute.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #isOutput()
	 * @generated
	 * @ordered
	 */
	protected static final boolean OUTPUT_EDEFAULT = false;

	/**
	 * The cached value of the '{@link #isOutput() <em>Output</em>}' attribute.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #isOutput()
	 * @generated
	 * @ordered
	 */
	protected boolean output = OUTPUT_EDEFAULT;

	/**
	 * The default value of the '{@link #getPath() <em>Path</em>}' attribute.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #getPath()
	 * @generated
	 * @ordered
	 */
	protected static final String PATH_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getPath() <em>Path</em>}' attribute.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #getPath()
	 * @generated
	 * @ordered
	 */
	protected String path = PATH_EDEFAULT;

	/**
	 * The cached value of the '{@link #getExtensions() <em>Extensions</em>}'
	 * reference list. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #getExtensions()
	 * @generated
	 * @ordered
	 */
	protected EList<IMAbstractVariable> extensions;

	/**
	 * The cached value of the '{@link #getSubVariables() <em>Sub Variables</em>}
	 * ' reference list. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #getSubVariables()
	 * @generated
	 * @ordered
	 */
	protected EList<IMAbstractVariable> subVariables;

	/**
	 * The cached value of the '{@link #getVariableParent()
	 * <em>Variable Parent</em>}' reference. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @see #getVariableParent()
	 * @generated
	 * @ordered
	 */
	protected IMAbstractVariable variableParent;

	/**
	 * The cached value of the '{@link #getTypeRef() <em>Type Ref</em>}'
	 * reference. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #getTypeRef()
	 * @generated
	 * @ordered
	 */
	protected IMVariableType typeRef;

	/**
	 * The cached value of the '{@link #getReferencedExec()
	 * <em>Referenced Exec</em>}' reference. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @see #getReferencedExec()
	 * @generated
	 * @ordered
	 */
	protected IMExecution referencedExec;

	/**
	 * The default value of the '{@link #getParametervalue()
	 * <em>Parametervalue</em>}' attribute. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @see #getParametervalue()
	 * @generated
	 * @ordered
	 */
	protected static final String PARAMETERVALUE_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getParametervalue()
	 * <em>Parametervalue</em>}' attribute. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @see #getParametervalue()
	 * @generated
	 * @ordered
	 */
	protected String parametervalue = PARAMETERVALUE_EDEFAULT;

	/**
	 * The cached value of the '{@link #getBlockInterface()
	 * <em>Block Interface</em>}' reference. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @see #getBlockInterface()
	 * @generated
	 * @ordered
	 */
	protected BlockInterface blockInterface;

	/**
	 * The default value of the '{@link #getParamName() <em>Param Name</em>}'
	 * attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #getParamName()
	 * @generated
	 * @ordered
	 */
	protected static final String PARAM_NAME_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getParamName() <em>Param Name</em>}'
	 * attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #getParamName()
	 * @generated
	 * @ordered
	 */
	protected String paramName = PARAM_NAME_EDEFAULT;

	/**
	 * The cached value of the '{@link #getSubInterfaceInstances()
	 * <em>Sub Interface Instances</em>}' containment reference list. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #getSubInterfaceInstances()
	 * @generated
	 * @ordered
	 */
	protected EList<BlockInterfaceInstance> subInterfaceInstances;

	/**
	 * The default value of the '{@link #getStructNameForSubInstances()
	 * <em>Struct Name For Sub Instances</em>}' attribute. <!-- begin-user-doc
	 * --> <!-- end-user-doc -->
	 * 
	 * @see #getStructNameForSubInstances()
	 * @generated
	 * @ordered
	 */
	protected static final String STRUCT_NAME_FOR_SUB_INSTANCES_EDEFAULT = null;

	/**
	 * The default value of the '{@link #isIsLookBackBreak()
	 * <em>Is Look Back Break</em>}' attribute. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @see #isIsLookBackBreak()
	 * @generated
	 * @ordered
	 */
	protected static final boolean IS_LOOK_BACK_BREAK_EDEFAULT = false;

	/**
	 * The cached value of the '{@link #isIsLookBackBreak()
	 * <em>Is Look Back Break</em>}' attribute. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @see #isIsLookBackBreak()
	 * @generated
	 * @ordered
	 */
	protected boolean isLookBackBreak = IS_LOOK_BACK_BREAK_EDEFAULT;

	/**
	 * The default value of the '{@link #isIsInterResource()
	 * <em>Is Inter Resource</em>}' attribute. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @see #isIsInterResource()
	 * @generated
	 * @ordered
	 */
	protected static final boolean IS_INTER_RESOURCE_EDEFAULT = false;

	/**
	 * The cached value of the '{@link #isIsInterResource()
	 * <em>Is Inter Resource</em>}' attribute. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @see #isIsInterResource()
	 * @generated
	 * @ordered
	 */
	protected boolean isInterResource = IS_INTER_RESOURCE_EDEFAULT;

	/**
	 * The cached value of the '{@link #getStructNameForSubInstances()
	 * <em>Struct Name For Sub Instances</em>}' attribute. <!-- begin-user-doc
	 * --> <!-- end-user-doc -->
	 * 
	 * @see #getStructNameForSubInstances()
	 * @generated
	 * @ordered
	 */
	protected String structNameForSubInstances = STRUCT_NAME_FOR_SUB_INSTANCES_EDEFAULT;

	protected BlockInterfaceInstanceImpl() {
		super();
		this.setAspectID(5);
	}

	@Override
	protected EClass eStaticClass() {
		return PmultiPackage.Literals.BLOCK_INTERFACE_INSTANCE;
	}

	public String getInterfaceName() {
		return interfaceName;
	}

	public void setInterfaceName(String newInterfaceName) {
		String oldInterfaceName = interfaceName;
		interfaceName = newInterfaceName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					6,
					oldInterfaceName, interfaceName));
	}

	public int getAspectID() {
		return aspectID;
	}

	public void setAspectID(int newAspectID) {
		int oldAspectID = aspectID;
		aspectID = newAspectID;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					7,
					oldAspectID, aspectID));
	}

	public Safetytype getSafetytype() {
		return safetytype;
	}

	public void setSafetytype(Safetytype newSafetytype) {
		Safetytype oldSafetytype = safetytype;
		safetytype = newSafetytype == null ? SAFETYTYPE_EDEFAULT
				: newSafetytype;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					8,
					oldSafetytype, safetytype));
	}

	public String getDisplayName() {
		return displayName;
	}

	public void setDisplayName(String newDisplayName) {
		String oldDisplayName = displayName;
		displayName = newDisplayName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					9,
					oldDisplayName, displayName));
	}

	public Object getInstanceTree() {
		return this.getInstanceTree(true);
	}

	/**
	 * Builds a tree node for this interface instance and its sub-instances.
	 * Parameters and non-interface connection points get no node.
	 */
	public Object getInstanceTree(boolean expandArrays) {
		Object instanceTreeObj = null;
		if (this.getBlockInterface() != null
				&& !this.getBlockInterface().getCategory()
						.equals(InterfaceCategory.PARAMETERS)
				&& !this.getBlockInterface().getCategory()
						.equals(InterfaceCategory.NON_INTERFACE_CONNECTION_POINT)) {
			IPlatformInstanceTreeNode instanceTree = new PlatformInstanceTreeNode(
					this.getBlockInterface());

			if (PlatformUI.isWorkbenchRunning()) {
				PmultiItemProviderAdapterFactory adapterfactory = new PmultiItemProviderAdapterFactory();

				IItemLabelProvider itemLabelProvider = (IItemLabelProvider) adapterfactory
						.createAdapter(this.getBlockInterface());
				Image image = ExtendedImageRegistry
						.getInstance()
						.getImage(
								itemLabelProvider.getImage(this
										.getBlockInterface()));
				instanceTree.setImage(image);
			}

			String datatypeName = DatatypeUtilities
					.getStringForDatatype(getDatatype());
			if (StructUtils.isStruct(datatypeName)) {
				instanceTree.setLabel(getName() + " : " + datatypeName);
			} else {
				String safety = this.getSafetytype() == Safetytype.SAFE ? "SAFE"
						: "";
				instanceTree.setLabel(getName() + " : " + safety + datatypeName);
			}
			instanceTree.setName(getName());
			List<BlockInterfaceInstance> subIfaces = this
					.getSubInterfaceInstances();
			if (subIfaces != null) {
				for (BlockInterfaceInstance subIface : subIfaces) {
					Object obj = subIface.getInstanceTree(expandArrays);
					if (obj != null) {
						instanceTree
								.addChild((IPlatformInstanceTreeNode) obj);
					}
				}
			}
			instanceTreeObj = instanceTree;
		}
		return instanceTreeObj;
	}

	public void setInstanceTree(Object newInstanceTree) {
		Object oldInstanceTree = instanceTree;
		instanceTree = newInstanceTree;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					10,
					oldInstanceTree, instanceTree));
	}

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
			eNotify(new ENotificationImpl(this, Notification.SET,
					11,
					oldContainingICMInterface, containingICMInterface));
	}

	public boolean isInLibrary() {
		return inLibrary;
	}

	public void setInLibrary(boolean newInLibrary) {
		boolean oldInLibrary = inLibrary;
		inLibrary = newInLibrary;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					12,
					oldInLibrary, inLibrary));
	}

	public AIfaceDataType getDatatype() {
		return datatype;
	}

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

	public void setDatatype(AIfaceDataType newDatatype) {
		if (newDatatype != datatype) {
			NotificationChain msgs = null;
			if (datatype != null)
				msgs = ((InternalEObject) datatype).eInverseRemove(this,
						-14,
						null, msgs);
			if (newDatatype != null)
				msgs = ((InternalEObject) newDatatype).eInverseAdd(
						this,
						-14,
						null, msgs);
			msgs = basicSetDatatype(newDatatype, msgs);
			if (msgs != null)
				msgs.dispatch();
		} else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					13,
					newDatatype, newDatatype));

		StructUtils.addSubVariableInstances(this);
	}

	public boolean isInput() {
		return input;
	}

	public void setInput(boolean newInput) {
		boolean oldInput = input;
		input = newInput;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					14, oldInput,
					input));
	}

	public boolean isOutput() {
		return output;
	}

	public void setOutput(boolean newOutput) {
		boolean oldOutput = output;
		output = newOutput;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					15,
					oldOutput, output));
	}

	// The path of an interface instance is its interface name.
	public String getPath() {
		return this.getInterfaceName();
	}

	public void setPath(String newPath) {
		String oldPath = path;
		path = newPath;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					16, oldPath, path));
	}

	public EList<IMAbstractVariable> getExtensions() {
		if (extensions == null) {
			extensions = new EObjectResolvingEList<IMAbstractVariable>(IMAbstractVariable.class, this, 17);
		}
		return extensions;
	}

	public EList<IMAbstractVariable> getSubVariables() {
		if (subVariables == null) {
			subVariables = new EObjectWithInverseResolvingEList<IMAbstractVariable>(IMAbstractVariable.class, this, 18, 16);
		}
		return subVariables;
	}

	public IMAbstractVariable getVariableParent() {
		if (variableParent != null && variableParent.eIsProxy()) {
			InternalEObject oldVariableParent = (InternalEObject) variableParent;
			variableParent = (IMAbstractVariable) eResolveProxy(oldVariableParent);
			if (variableParent != oldVariableParent) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, 19, oldVariableParent, variableParent));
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
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 19, oldVariableParent, newVariableParent);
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
			eNotify(new ENotificationImpl(this, Notification.SET, 19, newVariableParent, newVariableParent));
	}

	public IMVariableType getTypeRef() {
		if (typeRef != null && typeRef.eIsProxy()) {
			InternalEObject oldTypeRef = (InternalEObject) typeRef;
			typeRef = (IMVariableType) eResolveProxy(oldTypeRef);
			if (typeRef != oldTypeRef) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, 20, oldTypeRef, typeRef));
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
			eNotify(new ENotificationImpl(this, Notification.SET, 20, oldTypeRef, typeRef));
	}

	public IMExecution getReferencedExec() {
		if (referencedExec != null && referencedExec.eIsProxy()) {
			InternalEObject oldReferencedExec = (InternalEObject) referencedExec;
			referencedExec = (IMExecution) eResolveProxy(oldReferencedExec);
			if (referencedExec != oldReferencedExec) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, 21, oldReferencedExec, referencedExec));
			}
		}
		return referencedExec;
	}

	public IMExecution basicGetReferencedExec() {
		return referencedExec;
	}

	public void setReferencedExec(IMExecution newReferencedExec) {
		IMExecution oldReferencedExec = referencedExec;
		referencedExec = newReferencedExec;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 21, oldReferencedExec, referencedExec));
	}

	public String getParametervalue() {
		return parametervalue;
	}

	public void setParametervalue(String newParametervalue) {
		String oldParametervalue = parametervalue;
		parametervalue = newParametervalue;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 22, oldParametervalue, parametervalue));
	}

	public BlockInterface getBlockInterface() {
		if (blockInterface != null && blockInterface.eIsProxy()) {
			InternalEObject oldBlockInterface = (InternalEObject) blockInterface;
			blockInterface = (BlockInterface) eResolveProxy(oldBlockInterface);
			if (blockInterface != oldBlockInterface) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, 23, oldBlockInterface, blockInterface));
			}
		}
		return blockInterface;
	}

	public BlockInterface basicGetBlockInterface() {
		return blockInterface;
	}

	public void setBlockInterface(BlockInterface newBlockInterface) {
		BlockInterface oldBlockInterface = blockInterface;
		blockInterface = newBlockInterface;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 23, oldBlockInterface, blockInterface));
	}

	public String getParamName() {
		return paramName;
	}

	public void setParamName(String newParamName) {
		String oldParamName = paramName;
		paramName = newParamName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 24, oldParamName, paramName));
	}

	public EList<BlockInterfaceInstance> getSubInterfaceInstances() {
		if (subInterfaceInstances == null) {
			subInterfaceInstances = new EObjectContainmentEList<BlockInterfaceInstance>(BlockInterfaceInstance.class, this, 25);
		}
		return subInterfaceInstances;
	}

	public String getStructNameForSubInstances() {
		return structNameForSubInstances;
	}

	public void setStructNameForSubInstances(String newStructNameForSubInstances) {
		String oldStructNameForSubInstances = structNameForSubInstances;
		structNameForSubInstances = newStructNameForSubInstances;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 26, oldStructNameForSubInstances, structNameForSubInstances));
	}

	public boolean isIsLookBackBreak() {
		return isLookBackBreak;
	}

	public void setIsLookBackBreak(boolean newIsLookBackBreak) {
		boolean oldIsLookBackBreak = isLookBackBreak;
		isLookBackBreak = newIsLookBackBreak;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 27, oldIsLookBackBreak, isLookBackBreak));
	}

	public boolean isIsInterResource() {
		return isInterResource;
	}

	public void setIsInterResource(boolean newIsInterResource) {
		boolean oldIsInterResource = isInterResource;
		isInterResource = newIsInterResource;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 28, oldIsInterResource, isInterResource));
	}

	@Override
	public boolean isComplexVariable() {
		return ComplexTypesUtilities.isComplexVariable(this);
	}

	public boolean isPartOfComplexVariable() {
		return ComplexTypesUtilities.isPartOfComplexVariable(this);
	}

	public void apply(IMSwitch visitor) {
		((IMVisitor)visitor).visitVariable(this);
	}

	@Override
	public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case 18:
				return ((InternalEList<InternalEObject>)(InternalEList<?>)getSubVariables()).basicAdd(otherEnd, msgs);
			case 19:
				if (variableParent != null)
					msgs = ((InternalEObject)variableParent).eInverseRemove(this, 15, IMAbstractVariable.class, msgs);
				return basicSetVariableParent((IMAbstractVariable)otherEnd, msgs);
		}
		return super.eInverseAdd(otherEnd, featureID, msgs);
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case 13:
				return basicSetDatatype(null, msgs);
			case 18:
				return ((InternalEList<?>)getSubVariables()).basicRemove(otherEnd, msgs);
			case 19:
				return basicSetVariableParent(null, msgs);
			case 25:
				return ((InternalEList<?>)getSubInterfaceInstances()).basicRemove(otherEnd, msgs);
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
			case 22:
				return getParametervalue();
			case 23:
				if (resolve)
					return getBlockInterface();
				return basicGetBlockInterface();
			case 24:
				return getParamName();
			case 25:
				return getSubInterfaceInstances();
			case 26:
				return getStructNameForSubInstances();
			case 27:
				return isIsLookBackBreak();
			case 28:
				return isIsInterResource();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 6:
				setInterfaceName((String)newValue);
				return;
			case 7:
				setAspectID((Integer)newValue);
				return;
			case 8:
				setSafetytype((Safetytype)newValue);
				return;
			case 9:
				setDisplayName((String)newValue);
				return;
			case 10:
				setInstanceTree(newValue);
				return;
			case 11:
				setContainingICMInterface((ICMInterface)newValue);
				return;
			case 12:
				setInLibrary((Boolean)newValue);
				return;
			case 13:
				setDatatype((AIfaceDataType)newValue);
				return;
			case 14:
				setInput((Boolean)newValue);
				return;
			case 15:
				setOutput((Boolean)newValue);
				return;
			case 16:
				setPath((String)newValue);
				return;
			case 17:
				getExtensions().clear();
				getExtensions().addAll((Collection<? extends IMAbstractVariable>)newValue);
				return;
			case 18:
				getSubVariables().clear();
				getSubVariables().addAll((Collection<? extends IMAbstractVariable>)newValue);
				return;
			case 19:
				setVariableParent((IMAbstractVariable)newValue);
				return;
			case 20:
				setTypeRef((IMVariableType)newValue);
				return;
			case 21:
				setReferencedExec((IMExecution)newValue);
				return;
			case 22:
				setParametervalue((String)newValue);
				return;
			case 23:
				setBlockInterface((BlockInterface)newValue);
				return;
			case 24:
				setParamName((String)newValue);
				return;
			case 25:
				getSubInterfaceInstances().clear();
				getSubInterfaceInstances().addAll((Collection<? extends BlockInterfaceInstance>)newValue);
				return;
			case 26:
				setStructNameForSubInstances((String)newValue);
				return;
			case 27:
				setIsLookBackBreak((Boolean)newValue);
				return;
			case 28:
				setIsInterResource((Boolean)newValue);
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
				setContainingICMInterface((ICMInterface)null);
				return;
			case 12:
				setInLibrary(IN_LIBRARY_EDEFAULT);
				return;
			case 13:
				setDatatype((AIfaceDataType)null);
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
				setVariableParent((IMAbstractVariable)null);
				return;
			case 20:
				setTypeRef((IMVariableType)null);
				return;
			case 21:
				setReferencedExec((IMExecution)null);
				return;
			case 22:
				setParametervalue(PARAMETERVALUE_EDEFAULT);
				return;
			case 23:
				setBlockInterface((BlockInterface)null);
				return;
			case 24:
				setParamName(PARAM_NAME_EDEFAULT);
				return;
			case 25:
				getSubInterfaceInstances().clear();
				return;
			case 26:
				setStructNameForSubInstances(STRUCT_NAME_FOR_SUB_INSTANCES_EDEFAULT);
				return;
			case 27:
				setIsLookBackBreak(IS_LOOK_BACK_BREAK_EDEFAULT);
				return;
			case 28:
				setIsInterResource(IS_INTER_RESOURCE_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 6:
				return INTERFACE_NAME_EDEFAULT == null ? interfaceName != null : !INTERFACE_NAME_EDEFAULT.equals(interfaceName);
			case 7:
				return aspectID != ASPECT_ID_EDEFAULT;
			case 8:
				return safetytype != SAFETYTYPE_EDEFAULT;
			case 9:
				return DISPLAY_NAME_EDEFAULT == null ? displayName != null : !DISPLAY_NAME_EDEFAULT.equals(displayName);
			case 10:
				return INSTANCE_TREE_EDEFAULT == null ? instanceTree != null : !INSTANCE_TREE_EDEFAULT.equals(instanceTree);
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
				return PATH_EDEFAULT == null ? path != null : !PATH_EDEFAULT.equals(path);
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
			case 22:
				return PARAMETERVALUE_EDEFAULT == null ? parametervalue != null : !PARAMETERVALUE_EDEFAULT.equals(parametervalue);
			case 23:
				return blockInterface != null;
			case 24:
				return PARAM_NAME_EDEFAULT == null ? paramName != null : !PARAM_NAME_EDEFAULT.equals(paramName);
			case 25:
				return subInterfaceInstances != null && !subInterfaceInstances.isEmpty();
			case 26:
				return STRUCT_NAME_FOR_SUB_INSTANCES_EDEFAULT == null ? structNameForSubInstances != null : !STRUCT_NAME_FOR_SUB_INSTANCES_EDEFAULT.equals(structNameForSubInstances);
			case 27:
				return isLookBackBreak != IS_LOOK_BACK_BREAK_EDEFAULT;
			case 28:
				return isInterResource != IS_INTER_RESOURCE_EDEFAULT;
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
				case 6: return 3;
				case 7: return 4;
				case 8: return 5;
				case 9: return 6;
				case 10: return 7;
				case 11: return 8;
				case 12: return 9;
				default: return -1;
			}
		}
		if (baseClass == IMAbstractVariable.class) {
			switch (derivedFeatureID) {
				case 13: return 10;
				case 14: return 11;
				case 15: return 12;
				case 16: return 13;
				case 17: return 14;
				case 18: return 15;
				case 19: return 16;
				default: return -1;
			}
		}
		if (baseClass == IMVariable.class) {
			switch (derivedFeatureID) {
				case 20: return 17;
				case 21: return 18;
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
				case 3: return 6;
				case 4: return 7;
				case 5: return 8;
				case 6: return 9;
				case 7: return 10;
				case 8: return 11;
				case 9: return 12;
				default: return -1;
			}
		}
		if (baseClass == IMAbstractVariable.class) {
			switch (baseFeatureID) {
				case 10: return 13;
				case 11: return 14;
				case 12: return 15;
				case 13: return 16;
				case 14: return 17;
				case 15: return 18;
				case 16: return 19;
				default: return -1;
			}
		}
		if (baseClass == IMVariable.class) {
			switch (baseFeatureID) {
				case 17: return 20;
				case 18: return 21;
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
		result.append(", parametervalue: ");
		result.append(parametervalue);
		result.append(", paramName: ");
		result.append(paramName);
		result.append(", structNameForSubInstances: ");
		result.append(structNameForSubInstances);
		result.append(", isLookBackBreak: ");
		result.append(isLookBackBreak);
		result.append(", isInterResource: ");
		result.append(isInterResource);
		result.append(')');
		return result.toString();
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		BlockInterfaceInstanceImpl other = (BlockInterfaceInstanceImpl) obj;
		if (aspectID != other.aspectID)
			return false;
		if (this.blockInterface == null) {
			if (other.blockInterface != null)
				return false;
		} else if (!this.blockInterface.equals(other.blockInterface))
			return false;
		if (eContainer != null && other.eContainer != null) {
			if (!eContainer.equals(other.eContainer)) {
				return false;
			}
		}
		if (this.datatype == null) {
			if (other.datatype != null)
				return false;
		} else if (!this.datatype.equals(other.datatype))
			return false;
		if (this.displayName == null) {
			if (other.displayName != null)
				return false;
		} else if (!this.displayName.equals(other.displayName))
			return false;
		if (this.interfaceName == null) {
			if (other.interfaceName != null)
				return false;
		} else if (!this.interfaceName.equals(other.interfaceName))
			return false;
		if (this.typeRef == null) {
			if (other.typeRef != null)
				return false;
		} else if (!this.typeRef.equals(other.typeRef))
			return false;
		return true;
	}

	public List<String> getInstancePath() {
		PBaseObject parent = getParent();
		List<String> instancePath = null;
		if (parent instanceof BlockInterfaceInstance) {
			instancePath = ((BlockInterfaceInstance) parent).getInstancePath();
		} else {
			instancePath = ((BlockInstance) parent).getInstancePath();
		}
		instancePath.add(getName());
		return instancePath;
	}

	@Override
	public boolean equalsWithParamName(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		BlockInterfaceInstanceImpl other = (BlockInterfaceInstanceImpl) obj;
		if (aspectID != other.aspectID)
			return false;
		if (this.blockInterface == null) {
			if (other.blockInterface != null)
				return false;
		} else if (!this.blockInterface.equals(other.blockInterface))
			return false;
		if (eContainer != null && other.eContainer != null) {
			if (!eContainer.equals(other.eContainer)) {
				return false;
			}
		}
		if (this.datatype == null) {
			if (other.datatype != null)
				return false;
		} else if (!this.datatype.equals(other.datatype))
			return false;
		if (this.paramName == null) {
			if (other.paramName != null)
				return false;
		} else if (!this.paramName.equals(other.paramName))
			return false;
		if (this.typeRef == null) {
			if (other.typeRef != null)
				return false;
		} else if (!this.typeRef.equals(other.typeRef))
			return false;
		return true;
	}

	public String getParentInstanceName() {
		BlockInstance tmpBi = BlockInstanceUtils
				.getBlockForInterface(this);
		if (tmpBi == null) {
			return "";
		}
		String instanceName = tmpBi.getName();

		while (tmpBi != null
				&& tmpBi.getParentInstance() != null) {
			tmpBi = tmpBi.getParentInstance();
			instanceName = tmpBi.getName() + "." + instanceName;
		}
		return instanceName;
	}

} // BlockInterfaceInstanceImpl
