package com.dravera.pas.iec1131.model.impl;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.AstControllerFactory;
import com.dravera.pas.hal.iec1131parsers.node.AArrayType;
import com.dravera.pas.hal.iec1131parsers.node.AArrayVariable;
import com.dravera.pas.hal.iec1131parsers.node.AUserDefinedVariable;
import com.dravera.pas.hal.instancetree.IInstanceTreeNode;
import com.dravera.pas.hal.instancetree.InstanceTreeGenerator;
import com.dravera.pas.hal.instancetree.InstanceTreeProxy;
import com.dravera.pas.iec1131.model.POUMarker;
import com.dravera.pas.iec1131.model.ProgPackage;
import com.dravera.pas.iec1131.model.provider.ProgEditPlugin;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.interaspect.datatypes.AIfaceDataType;
import com.dravera.pas.platform.interaspect.interfaceModel.ICMInterface;
import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariable;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.interaspect.interfaceModel.IMSwitch;
import com.dravera.pas.platform.interaspect.interfaceModel.IMVisitable;
import com.dravera.pas.platform.interaspect.interfaceModel.Safetytype;
import com.dravera.pas.platform.interaspect.interfaceModel.util.ComplexTypesUtilities;
import com.dravera.pas.platform.library.logic.manager.PasLibrariesManager;
import com.dravera.pas.platform.library.proxy.LibElement;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.referencetree.PlatformInstanceTreeNode;
import com.dravera.pas.platform.logic.resources.IPasProject;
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
import org.eclipse.ui.PlatformUI;

/**
 * 
 * <!-- begin-user-doc --> An implementation of the model object '<em><b>POU Marker</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * <ul>
 *   <li>{@link com.dravera.pas.iec1131.model.impl.POUMarkerImpl#getInterfaceName <em>Interface Name</em>}</li>
 *   <li>{@link com.dravera.pas.iec1131.model.impl.POUMarkerImpl#getAspectID <em>Aspect ID</em>}</li>
 *   <li>{@link com.dravera.pas.iec1131.model.impl.POUMarkerImpl#getSafetytype <em>Safetytype</em>}</li>
 *   <li>{@link com.dravera.pas.iec1131.model.impl.POUMarkerImpl#getDisplayName <em>Display Name</em>}</li>
 *   <li>{@link com.dravera.pas.iec1131.model.impl.POUMarkerImpl#getInstanceTree <em>Instance Tree</em>}</li>
 *   <li>{@link com.dravera.pas.iec1131.model.impl.POUMarkerImpl#getContainingICMInterface <em>Containing ICM Interface</em>}</li>
 *   <li>{@link com.dravera.pas.iec1131.model.impl.POUMarkerImpl#isInLibrary <em>In Library</em>}</li>
 *   <li>{@link com.dravera.pas.iec1131.model.impl.POUMarkerImpl#getDatatype <em>Datatype</em>}</li>
 *   <li>{@link com.dravera.pas.iec1131.model.impl.POUMarkerImpl#isInput <em>Input</em>}</li>
 *   <li>{@link com.dravera.pas.iec1131.model.impl.POUMarkerImpl#isOutput <em>Output</em>}</li>
 *   <li>{@link com.dravera.pas.iec1131.model.impl.POUMarkerImpl#getPath <em>Path</em>}</li>
 *   <li>{@link com.dravera.pas.iec1131.model.impl.POUMarkerImpl#getExtensions <em>Extensions</em>}</li>
 *   <li>{@link com.dravera.pas.iec1131.model.impl.POUMarkerImpl#getSubVariables <em>Sub Variables</em>}</li>
 *   <li>{@link com.dravera.pas.iec1131.model.impl.POUMarkerImpl#getVariableParent <em>Variable Parent</em>}</li>
 *   <li>{@link com.dravera.pas.iec1131.model.impl.POUMarkerImpl#isLocated <em>Located</em>}</li>
 *   <li>{@link com.dravera.pas.iec1131.model.impl.POUMarkerImpl#isConnectedExec <em>Connected Exec</em>}</li>
 * </ul>
 * </p>
 * 
 * @generated
 */
public abstract class POUMarkerImpl extends PBaseObjectImpl implements
		POUMarker
{
	/**
	 * 
	 * 
	 * @generated
	 * @ordered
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
	protected static final Safetytype SAFETYTYPE_EDEFAULT =
			Safetytype.STANDARD;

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
	 * The cached value of the '{@link #getSubVariables() <em>Sub Variables</em>}' containment reference list.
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
	 * The default value of the '{@link #isLocated() <em>Located</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isLocated()
	 * @generated NOT
	 * @ordered
	 */
	protected static final boolean LOCATED_EDEFAULT = false;

	/**
	 * The cached value of the '{@link #isLocated() <em>Located</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isLocated()
	 * @generated
	 * @ordered
	 */
	protected boolean located = LOCATED_EDEFAULT;

	/**
	 * The default value of the '{@link #isConnectedExec() <em>Connected Exec</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isConnectedExec()
	 * @generated
	 * @ordered
	 */
	protected static final boolean CONNECTED_EXEC_EDEFAULT = false;

	/**
	 * The cached value of the '{@link #isConnectedExec() <em>Connected Exec</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isConnectedExec()
	 * @generated
	 * @ordered
	 */
	protected boolean connectedExec = CONNECTED_EXEC_EDEFAULT;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected POUMarkerImpl()
	{
		super();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	protected EClass eStaticClass()
	{
		return ProgPackage.Literals.POU_MARKER;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public String getInterfaceName()
	{
		return interfaceName;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setInterfaceName(String newInterfaceName)
	{
		String oldInterfaceName = interfaceName;
		interfaceName = newInterfaceName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 3, oldInterfaceName, interfaceName));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public int getAspectID()
	{
		return aspectID;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setAspectID(int newAspectID)
	{
		int oldAspectID = aspectID;
		aspectID = newAspectID;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 4, oldAspectID, aspectID));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public Safetytype getSafetytype()
	{
		return safetytype;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setSafetytype(Safetytype newSafetytype)
	{
		Safetytype oldSafetytype = safetytype;
		safetytype = newSafetytype == null ? SAFETYTYPE_EDEFAULT : newSafetytype;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 5, oldSafetytype, safetytype));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public String getDisplayName()
	{
		return displayName;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setDisplayName(String newDisplayName)
	{
		String oldDisplayName = displayName;
		displayName = newDisplayName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 6, oldDisplayName, displayName));
	}
	
	private String getLabel(IInstanceTreeNode halNode)
	{
		String label = halNode.getNodeName();
		
		String type = halNode.getDataType();
		if (!type.isEmpty())
		{
			label = label + " : " + type; //$NON-NLS-1$
		}
		
		return label;
	}

	@SuppressWarnings("nls")
	private void createChildren(IInstanceTreeNode node, PlatformInstanceTreeNode globalNode) {
		if(node.getChildren() == null)
		{
			return;
		}
		else
		{
			for(IInstanceTreeNode globalVarChild : node.getChildren())
			{
				PlatformInstanceTreeNode globalChild = new PlatformInstanceTreeNode(globalVarChild);
				globalChild.setName(globalVarChild.getNodeName());
				globalChild.setLabel(getLabel(globalVarChild));
				
				if (PlatformUI.isWorkbenchRunning())
				{
					globalChild.setImage(ProgEditPlugin.getInstanceNodeImage());
				}
				
				globalNode.addChild(globalChild);
				
				createChildren(globalVarChild, globalChild);
			}
		}
		
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated not
	 */
	public Object getInstanceTree()
	{
		return getInstanceTree(true);
	}
	
	
	

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated not
	 */
	@SuppressWarnings("nls")
	public Object getInstanceTree(boolean expand)
	{
		try
		{
			// Get the instance tree
			LibElement element =
					PasLibrariesManager.getInstance().getLibrary()
							.getRootElement();

			AstController astController =
					AstControllerFactory.getInstance()
							.getOrCreateAstController(getProject(),
									element);

			IPasProject pasProject =
					PlatformLogicPlugin.getProjectManager()
							.getPasProject(getProject());

			InstanceTreeProxy proxy = astController.getInstanceTreeProxy();
			IInstanceTreeNode root =
					proxy.getInstanceTree(pasProject.getName());

			if (root == null)
			{
				return null;
			}

			// look up this marker's node by its path "<project>.<display name>"
			IInstanceTreeNode node = null;
			if (getProject() != null)
			{
				String iPath =
						pasProject.getName() + '.'
								+ getDisplayName();

				node =
						InstanceTreeGenerator.findNode(root,
								(root).getNodeName(), iPath);
			}

			if (node == null)
			{
				return null;
			}

			PlatformInstanceTreeNode globalNode =
					new PlatformInstanceTreeNode(node);
			globalNode.setName(node.getNodeName());
			globalNode.setLabel(getLabel(node));
			
			if (PlatformUI.isWorkbenchRunning())
			{
				globalNode.setImage(ProgEditPlugin
						.getInstanceNodeImage());
			}

			// check for array
			boolean isArray = false;
			if ((Object) node.getASTNode() instanceof AUserDefinedVariable)
			{
				AUserDefinedVariable var =
						(AUserDefinedVariable) (Object) node.getASTNode();
				if ((Object) var.getType() instanceof AArrayType)
				{
					isArray = true;
				}
			}

			if ((Object) node.getASTNode() instanceof AArrayVariable || isArray)
			{
				IInstanceTreeNode arrayRootNode =
						proxy.getInstanceTree(node.getASTNode(),
								expand);

				// move one level up to the parent of the array node
				arrayRootNode = arrayRootNode.getParent();

				if (arrayRootNode.getChildren() != null)
				{
					for (IInstanceTreeNode childNode : arrayRootNode
							.getChildren())
					{
						if (childNode.getNodeName().equalsIgnoreCase(
								getDisplayName())
								&& childNode.getChildren() != null)
						{
							for (IInstanceTreeNode arrayChild : childNode
									.getChildren())
							{
								PlatformInstanceTreeNode arrayElement =
										new PlatformInstanceTreeNode(
												arrayChild);
								arrayElement.setName(arrayChild
										.getNodeName());
								arrayElement.setLabel(getLabel(arrayChild));
								
								
								if (PlatformUI.isWorkbenchRunning())
								{
									arrayElement
											.setImage(ProgEditPlugin
													.getInstanceNodeImage());
								}

								globalNode.addChild(arrayElement);
								
								
							}

						}
					}
				}
			}

			if (node.getChildren() != null
					&& (Object) node.getASTNode() instanceof AUserDefinedVariable)
			{
				IInstanceTreeNode tree =
						proxy.getInstanceTree(node.getASTNode(),
								expand);
				
		

				createChildren(tree, globalNode);
			}

			return globalNode;
		}
		catch (NullPointerException e)
		{
			ExceptionLogger.logException(e);
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setInstanceTree(Object newInstanceTree)
	{
		Object oldInstanceTree = instanceTree;
		instanceTree = newInstanceTree;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 7, oldInstanceTree, instanceTree));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public ICMInterface getContainingICMInterface()
	{
		if (containingICMInterface != null
				&& containingICMInterface.eIsProxy())
		{
			InternalEObject oldContainingICMInterface =
					(InternalEObject) containingICMInterface;
			containingICMInterface =
					(ICMInterface) eResolveProxy(oldContainingICMInterface);
			if (containingICMInterface != oldContainingICMInterface)
			{
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, 8, oldContainingICMInterface, containingICMInterface));
			}
		}
		return containingICMInterface;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public ICMInterface basicGetContainingICMInterface()
	{
		return containingICMInterface;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setContainingICMInterface(ICMInterface newContainingICMInterface)
	{
		ICMInterface oldContainingICMInterface = containingICMInterface;
		containingICMInterface = newContainingICMInterface;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 8, oldContainingICMInterface, containingICMInterface));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public boolean isInLibrary()
	{
		return inLibrary;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setInLibrary(boolean newInLibrary)
	{
		boolean oldInLibrary = inLibrary;
		inLibrary = newInLibrary;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 9, oldInLibrary, inLibrary));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public AIfaceDataType getDatatype()
	{
		return datatype;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public NotificationChain basicSetDatatype(AIfaceDataType newDatatype,
			NotificationChain msgs)
	{
		AIfaceDataType oldDatatype = datatype;
		datatype = newDatatype;
		if (eNotificationRequired())
		{
			ENotificationImpl notification =
					new ENotificationImpl(this, Notification.SET, 10, oldDatatype, newDatatype);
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
	public void setDatatype(AIfaceDataType newDatatype)
	{
		if (newDatatype != datatype)
		{
			NotificationChain msgs = null;
			if (datatype != null)
				msgs = ((InternalEObject) datatype).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 10, null, msgs);
			if (newDatatype != null)
				msgs = ((InternalEObject) newDatatype).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 10, null, msgs);
			msgs = basicSetDatatype(newDatatype, msgs);
			if (msgs != null)
				msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 10, newDatatype, newDatatype));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public boolean isInput()
	{
		return input;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setInput(boolean newInput)
	{
		boolean oldInput = input;
		input = newInput;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 11, oldInput, input));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public boolean isOutput()
	{
		return output;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setOutput(boolean newOutput)
	{
		boolean oldOutput = output;
		output = newOutput;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 12, oldOutput, output));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public String getPath()
	{
		return path;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setPath(String newPath)
	{
		String oldPath = path;
		path = newPath;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 13, oldPath, path));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public EList<IMAbstractVariable> getExtensions()
	{
		if (extensions == null)
		{
			extensions =
					new EObjectResolvingEList<IMAbstractVariable>(IMAbstractVariable.class, this, 14);
		}
		return extensions;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public EList<IMAbstractVariable> getSubVariables()
	{
		if (subVariables == null)
		{
			subVariables =
					new EObjectWithInverseResolvingEList<IMAbstractVariable>(IMAbstractVariable.class, this, 15, 16);
		}
		return subVariables;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public IMAbstractVariable getVariableParent()
	{
		if (variableParent != null && variableParent.eIsProxy())
		{
			InternalEObject oldVariableParent =
					(InternalEObject) variableParent;
			variableParent =
					(IMAbstractVariable) eResolveProxy(oldVariableParent);
			if (variableParent != oldVariableParent)
			{
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, 16, oldVariableParent, variableParent));
			}
		}
		return variableParent;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public IMAbstractVariable basicGetVariableParent()
	{
		return variableParent;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public NotificationChain basicSetVariableParent(
			IMAbstractVariable newVariableParent, NotificationChain msgs)
	{
		IMAbstractVariable oldVariableParent = variableParent;
		variableParent = newVariableParent;
		if (eNotificationRequired())
		{
			ENotificationImpl notification =
					new ENotificationImpl(this, Notification.SET, 16, oldVariableParent, newVariableParent);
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
	public void setVariableParent(IMAbstractVariable newVariableParent)
	{
		if (newVariableParent != variableParent)
		{
			NotificationChain msgs = null;
			if (variableParent != null)
				msgs = ((InternalEObject) variableParent).eInverseRemove(this, 15, IMAbstractVariable.class, msgs);
			if (newVariableParent != null)
				msgs = ((InternalEObject) newVariableParent).eInverseAdd(this, 15, IMAbstractVariable.class, msgs);
			msgs = basicSetVariableParent(newVariableParent, msgs);
			if (msgs != null)
				msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 16, newVariableParent, newVariableParent));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public boolean isLocated()
	{
		return located;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setLocated(boolean newLocated)
	{
		boolean oldLocated = located;
		located = newLocated;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 17, oldLocated, located));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public boolean isConnectedExec()
	{
		return connectedExec;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setConnectedExec(boolean newConnectedExec)
	{
		boolean oldConnectedExec = connectedExec;
		connectedExec = newConnectedExec;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 18, oldConnectedExec, connectedExec));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	public boolean isComplexVariable()
	{
		return ComplexTypesUtilities.isComplexVariable(this);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	public boolean isPartOfComplexVariable()
	{
		return ComplexTypesUtilities.isPartOfComplexVariable(this);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void apply(IMSwitch visitor)
	{
		throw new UnsupportedOperationException();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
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
					msgs = ((InternalEObject) variableParent).eInverseRemove(this, 15, IMAbstractVariable.class, msgs);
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
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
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
				return isLocated();
			case 18:
				return isConnectedExec();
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
				setLocated((Boolean) newValue);
				return;
			case 18:
				setConnectedExec((Boolean) newValue);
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
				setLocated(LOCATED_EDEFAULT);
				return;
			case 18:
				setConnectedExec(CONNECTED_EXEC_EDEFAULT);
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
	public boolean eIsSet(int featureID)
	{
		switch (featureID)
		{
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
				return located != LOCATED_EDEFAULT;
			case 18:
				return connectedExec != CONNECTED_EXEC_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public int eBaseStructuralFeatureID(int derivedFeatureID, Class<?> baseClass)
	{
		if (baseClass == IMVisitable.class)
		{
			switch (derivedFeatureID)
			{
				default:
					return -1;
			}
		}
		if (baseClass == IMInterface.class)
		{
			switch (derivedFeatureID)
			{
				case 3:
					return 3;
				case 4:
					return 4;
				case 5:
					return 5;
				case 6:
					return 6;
				case 7:
					return 7;
				case 8:
					return 8;
				case 9:
					return 9;
				default:
					return -1;
			}
		}
		if (baseClass == IMAbstractVariable.class)
		{
			switch (derivedFeatureID)
			{
				case 10:
					return 10;
				case 11:
					return 11;
				case 12:
					return 12;
				case 13:
					return 13;
				case 14:
					return 14;
				case 15:
					return 15;
				case 16:
					return 16;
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
	@Override
	public int eDerivedStructuralFeatureID(int baseFeatureID, Class<?> baseClass)
	{
		if (baseClass == IMVisitable.class)
		{
			switch (baseFeatureID)
			{
				default:
					return -1;
			}
		}
		if (baseClass == IMInterface.class)
		{
			switch (baseFeatureID)
			{
				case 3:
					return 3;
				case 4:
					return 4;
				case 5:
					return 5;
				case 6:
					return 6;
				case 7:
					return 7;
				case 8:
					return 8;
				case 9:
					return 9;
				default:
					return -1;
			}
		}
		if (baseClass == IMAbstractVariable.class)
		{
			switch (baseFeatureID)
			{
				case 10:
					return 10;
				case 11:
					return 11;
				case 12:
					return 12;
				case 13:
					return 13;
				case 14:
					return 14;
				case 15:
					return 15;
				case 16:
					return 16;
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
	public String toString()
	{
		if (eIsProxy())
			return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (interfaceName: "); //$NON-NLS-1$
		result.append(interfaceName);
		result.append(", aspectID: "); //$NON-NLS-1$
		result.append(aspectID);
		result.append(", safetytype: "); //$NON-NLS-1$
		result.append(safetytype);
		result.append(", displayName: "); //$NON-NLS-1$
		result.append(displayName);
		result.append(", instanceTree: "); //$NON-NLS-1$
		result.append(instanceTree);
		result.append(", inLibrary: "); //$NON-NLS-1$
		result.append(inLibrary);
		result.append(", input: "); //$NON-NLS-1$
		result.append(input);
		result.append(", output: "); //$NON-NLS-1$
		result.append(output);
		result.append(", path: "); //$NON-NLS-1$
		result.append(path);
		result.append(", located: "); //$NON-NLS-1$
		result.append(located);
		result.append(", connectedExec: "); //$NON-NLS-1$
		result.append(connectedExec);
		result.append(')');
		return result.toString();
	}

} //POUMarkerImpl
