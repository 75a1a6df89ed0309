package com.dravera.pas.diagnostic.model.impl;

import com.dravera.pas.diagnostic.model.Condition;
import com.dravera.pas.diagnostic.model.DiagnosticBase;
import com.dravera.pas.diagnostic.model.DiagnosticID;
import com.dravera.pas.diagnostic.model.DiagnosticInfoDeciderConfig;
import com.dravera.pas.diagnostic.model.DiagnosticInformation;
import com.dravera.pas.diagnostic.model.DiagnosticPackage;
import com.dravera.pas.diagnostic.model.LocationInformation;
import com.dravera.pas.platform.interaspect.interfaceModel.ICMInterface;
import com.dravera.pas.platform.interaspect.interfaceModel.ILinkable;
import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractExecution;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.interaspect.interfaceModel.IMSwitch;
import com.dravera.pas.platform.interaspect.interfaceModel.IMVisitable;
import com.dravera.pas.platform.interaspect.interfaceModel.Safetytype;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.platform.model.impl.PVersionObjectImpl;

import java.util.Collection;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EDataTypeUniqueEList;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Base</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>
 *     {@link com.dravera.pas.diagnostic.model.impl.DiagnosticBaseImpl#getInterfaceName <em>Interface Name</em>}
 *   </li>
 *   <li>
 *     {@link com.dravera.pas.diagnostic.model.impl.DiagnosticBaseImpl#getAspectID <em>Aspect ID</em>}
 *   </li>
 *   <li>
 *     {@link com.dravera.pas.diagnostic.model.impl.DiagnosticBaseImpl#getSafetytype <em>Safetytype</em>}
 *   </li>
 *   <li>
 *     {@link com.dravera.pas.diagnostic.model.impl.DiagnosticBaseImpl#getDisplayName <em>Display Name</em>}
 *   </li>
 *   <li>
 *     {@link com.dravera.pas.diagnostic.model.impl.DiagnosticBaseImpl#getInstanceTree <em>Instance Tree</em>}
 *   </li>
 *   <li>
 *     {@link com.dravera.pas.diagnostic.model.impl.DiagnosticBaseImpl#getContainingICMInterface <em>Containing ICM Interface</em>}
 *   </li>
 *   <li>
 *     {@link com.dravera.pas.diagnostic.model.impl.DiagnosticBaseImpl#isInLibrary <em>In Library</em>}
 *   </li>
 *   <li>
 *     {@link com.dravera.pas.diagnostic.model.impl.DiagnosticBaseImpl#isEnabled <em>Enabled</em>}
 *   </li>
 *   <li>
 *     {@link com.dravera.pas.diagnostic.model.impl.DiagnosticBaseImpl#getMaxVisuEntries <em>Max Visu Entries</em>}
 *   </li>
 *   <li>
 *     {@link com.dravera.pas.diagnostic.model.impl.DiagnosticBaseImpl#isReqAck <em>Req Ack</em>}
 *   </li>
 *   <li>
 *     {@link com.dravera.pas.diagnostic.model.impl.DiagnosticBaseImpl#getDiagnosticInfoDeciderConfigs <em>Diagnostic Info Decider Configs</em>}
 *   </li>
 *   <li>
 *     {@link com.dravera.pas.diagnostic.model.impl.DiagnosticBaseImpl#getFunctionalLocation <em>Functional Location</em>}
 *   </li>
 *   <li>
 *     {@link com.dravera.pas.diagnostic.model.impl.DiagnosticBaseImpl#getPhysicalLocation <em>Physical Location</em>}
 *   </li>
 *   <li>
 *     {@link com.dravera.pas.diagnostic.model.impl.DiagnosticBaseImpl#getSetCondition <em>Set Condition</em>}
 *   </li>
 *   <li>
 *     {@link com.dravera.pas.diagnostic.model.impl.DiagnosticBaseImpl#getDiagnosticID <em>Diagnostic ID</em>}
 *   </li>
 *   <li>
 *     {@link com.dravera.pas.diagnostic.model.impl.DiagnosticBaseImpl#getPouLogicalAddress <em>Pou Logical Address</em>}
 *   </li>
 *   <li>
 *     {@link com.dravera.pas.diagnostic.model.impl.DiagnosticBaseImpl#getDissidentInstances <em>Dissident Instances</em>}
 *   </li>
 * </ul>
 *
 * @generated
 */
public abstract class DiagnosticBaseImpl extends PVersionObjectImpl implements DiagnosticBase
{
	private static final long serialVersionUID = 1L;

	/**
	 * The default value of the '{@link #getInterfaceName() <em>Interface Name</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 * @see #getInterfaceName()
	 * @generated
	 * @ordered
	 */
	protected static final String INTERFACE_NAME_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getInterfaceName() <em>Interface Name</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 * @see #getInterfaceName()
	 * @generated
	 * @ordered
	 */
	protected String interfaceName = INTERFACE_NAME_EDEFAULT;

	/**
	 * The default value of the '{@link #getAspectID() <em>Aspect ID</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 * @see #getAspectID()
	 * @generated
	 * @ordered
	 */
	protected static final int ASPECT_ID_EDEFAULT = 0;

	/**
	 * The cached value of the '{@link #getAspectID() <em>Aspect ID</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 * @see #getAspectID()
	 * @generated
	 * @ordered
	 */
	protected int aspectID = ASPECT_ID_EDEFAULT;

	/**
	 * The default value of the '{@link #getSafetytype() <em>Safetytype</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 * @see #getSafetytype()
	 * @generated
	 * @ordered
	 */
	protected static final Safetytype SAFETYTYPE_EDEFAULT = Safetytype.STANDARD;

	/**
	 * The cached value of the '{@link #getSafetytype() <em>Safetytype</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 * @see #getSafetytype()
	 * @generated
	 * @ordered
	 */
	protected Safetytype safetytype = SAFETYTYPE_EDEFAULT;

	/**
	 * The default value of the '{@link #getDisplayName() <em>Display Name</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 * @see #getDisplayName()
	 * @generated
	 * @ordered
	 */
	protected static final String DISPLAY_NAME_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getDisplayName() <em>Display Name</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 * @see #getDisplayName()
	 * @generated
	 * @ordered
	 */
	protected String displayName = DISPLAY_NAME_EDEFAULT;

	/**
	 * The default value of the '{@link #getInstanceTree() <em>Instance Tree</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 * @see #getInstanceTree()
	 * @generated
	 * @ordered
	 */
	protected static final Object INSTANCE_TREE_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getInstanceTree() <em>Instance Tree</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 * @see #getInstanceTree()
	 * @generated
	 * @ordered
	 */
	protected Object instanceTree = INSTANCE_TREE_EDEFAULT;

	/**
	 * The cached value of the '{@link #getContainingICMInterface() <em>Containing ICM Interface</em>}' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 * @see #getContainingICMInterface()
	 * @generated
	 * @ordered
	 */
	protected ICMInterface containingICMInterface;

	/**
	 * The default value of the '{@link #isInLibrary() <em>In Library</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 * @see #isInLibrary()
	 * @generated
	 * @ordered
	 */
	protected static final boolean IN_LIBRARY_EDEFAULT = false;

	/**
	 * The cached value of the '{@link #isInLibrary() <em>In Library</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 * @see #isInLibrary()
	 * @generated
	 * @ordered
	 */
	protected boolean inLibrary = IN_LIBRARY_EDEFAULT;

	/**
	 * The default value of the '{@link #isEnabled() <em>Enabled</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 * @see #isEnabled()
	 * @generated
	 * @ordered
	 */
	protected static final boolean ENABLED_EDEFAULT = false;

	/**
	 * The cached value of the '{@link #isEnabled() <em>Enabled</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 * @see #isEnabled()
	 * @generated
	 * @ordered
	 */
	protected boolean enabled = ENABLED_EDEFAULT;

	/**
	 * The default value of the '{@link #getMaxVisuEntries() <em>Max Visu Entries</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 * @see #getMaxVisuEntries()
	 * @generated
	 * @ordered
	 */
	protected static final int MAX_VISU_ENTRIES_EDEFAULT = 0;

	/**
	 * The cached value of the '{@link #getMaxVisuEntries() <em>Max Visu Entries</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 * @see #getMaxVisuEntries()
	 * @generated
	 * @ordered
	 */
	protected int maxVisuEntries = MAX_VISU_ENTRIES_EDEFAULT;

	/**
	 * The default value of the '{@link #isReqAck() <em>Req Ack</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 * @see #isReqAck()
	 * @generated
	 * @ordered
	 */
	protected static final boolean REQ_ACK_EDEFAULT = false;

	/**
	 * The cached value of the '{@link #isReqAck() <em>Req Ack</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 * @see #isReqAck()
	 * @generated
	 * @ordered
	 */
	protected boolean reqAck = REQ_ACK_EDEFAULT;

	/**
	 * The cached value of the '{@link #getDiagnosticInfoDeciderConfigs() <em>Diagnostic Info Decider Configs</em>}' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getDiagnosticInfoDeciderConfigs()
	 * @generated
	 * @ordered
	 */
	protected EList<DiagnosticInfoDeciderConfig> diagnosticInfoDeciderConfigs;

	/**
	 * The default value of the '{@link #getFunctionalLocation() <em>Functional Location</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getFunctionalLocation()
	 * @generated
	 * @ordered
	 */
	protected static final String FUNCTIONAL_LOCATION_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getFunctionalLocation() <em>Functional Location</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getFunctionalLocation()
	 * @generated
	 * @ordered
	 */
	protected String functionalLocation = FUNCTIONAL_LOCATION_EDEFAULT;

	/**
	 * The default value of the '{@link #getPhysicalLocation() <em>Physical Location</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getPhysicalLocation()
	 * @generated
	 * @ordered
	 */
	protected static final String PHYSICAL_LOCATION_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getPhysicalLocation() <em>Physical Location</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getPhysicalLocation()
	 * @generated
	 * @ordered
	 */
	protected String physicalLocation = PHYSICAL_LOCATION_EDEFAULT;

	/**
	 * The cached value of the '{@link #getSetCondition() <em>Set Condition</em>}' containment reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getSetCondition()
	 * @generated
	 * @ordered
	 */
	protected Condition setCondition;

	/**
	 * The cached value of the '{@link #getDiagnosticID() <em>Diagnostic ID</em>}' containment reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getDiagnosticID()
	 * @generated
	 * @ordered
	 */
	protected DiagnosticID diagnosticID;

	/**
	 * The default value of the '{@link #getPouLogicalAddress() <em>Pou Logical Address</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getPouLogicalAddress()
	 * @generated
	 * @ordered
	 */
	protected static final Link POU_LOGICAL_ADDRESS_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getPouLogicalAddress() <em>Pou Logical Address</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getPouLogicalAddress()
	 * @generated
	 * @ordered
	 */
	protected Link pouLogicalAddress = POU_LOGICAL_ADDRESS_EDEFAULT;

	/**
	 * The cached value of the '{@link #getDissidentInstances() <em>Dissident Instances</em>}' attribute list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getDissidentInstances()
	 * @generated
	 * @ordered
	 */
	protected EList<Link> dissidentInstances;

	protected DiagnosticBaseImpl()
	{
		super();
	}

	@Override
	protected EClass eStaticClass()
	{
		return DiagnosticPackage.Literals.DIAGNOSTIC_BASE;
	}

	@Override
	public String getInterfaceName()
	{
		return interfaceName;
	}

	@Override
	public void setInterfaceName(String newInterfaceName)
	{
		String oldInterfaceName = interfaceName;
		interfaceName = newInterfaceName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 11, oldInterfaceName, interfaceName));
	}

	@Override
	public int getAspectID()
	{
		return aspectID;
	}

	@Override
	public void setAspectID(int newAspectID)
	{
		int oldAspectID = aspectID;
		aspectID = newAspectID;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 12, oldAspectID, aspectID));
	}

	@Override
	public Safetytype getSafetytype()
	{
		return safetytype;
	}

	@Override
	public void setSafetytype(Safetytype newSafetytype)
	{
		Safetytype oldSafetytype = safetytype;
		safetytype = newSafetytype == null ? SAFETYTYPE_EDEFAULT : newSafetytype;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 13, oldSafetytype, safetytype));
	}

	@Override
	public String getDisplayName()
	{
		return displayName;
	}

	@Override
	public void setDisplayName(String newDisplayName)
	{
		String oldDisplayName = displayName;
		displayName = newDisplayName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 14, oldDisplayName, displayName));
	}

	@Override
	public Object getInstanceTree()
	{
		return instanceTree;
	}

	@Override
	public void setInstanceTree(Object newInstanceTree)
	{
		Object oldInstanceTree = instanceTree;
		instanceTree = newInstanceTree;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 15, oldInstanceTree, instanceTree));
	}

	@Override
	public ICMInterface getContainingICMInterface()
	{
		if (containingICMInterface != null && containingICMInterface.eIsProxy())
		{
			InternalEObject oldContainingICMInterface = (InternalEObject)containingICMInterface;
			containingICMInterface = (ICMInterface)eResolveProxy(oldContainingICMInterface);
			if (containingICMInterface != oldContainingICMInterface)
			{
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, 16, oldContainingICMInterface, containingICMInterface));
			}
		}
		return containingICMInterface;
	}

	public ICMInterface basicGetContainingICMInterface()
	{
		return containingICMInterface;
	}

	@Override
	public void setContainingICMInterface(ICMInterface newContainingICMInterface)
	{
		ICMInterface oldContainingICMInterface = containingICMInterface;
		containingICMInterface = newContainingICMInterface;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 16, oldContainingICMInterface, containingICMInterface));
	}

	@Override
	public boolean isInLibrary()
	{
		return inLibrary;
	}

	@Override
	public void setInLibrary(boolean newInLibrary)
	{
		boolean oldInLibrary = inLibrary;
		inLibrary = newInLibrary;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 17, oldInLibrary, inLibrary));
	}

	@Override
	public boolean isEnabled()
	{
		return enabled;
	}

	@Override
	public void setEnabled(boolean newEnabled)
	{
		boolean oldEnabled = enabled;
		enabled = newEnabled;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 18, oldEnabled, enabled));
	}

	@Override
	public int getMaxVisuEntries()
	{
		return maxVisuEntries;
	}

	@Override
	public void setMaxVisuEntries(int newMaxVisuEntries)
	{
		int oldMaxVisuEntries = maxVisuEntries;
		maxVisuEntries = newMaxVisuEntries;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 19, oldMaxVisuEntries, maxVisuEntries));
	}

	@Override
	public boolean isReqAck()
	{
		return reqAck;
	}

	@Override
	public void setReqAck(boolean newReqAck)
	{
		boolean oldReqAck = reqAck;
		reqAck = newReqAck;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 20, oldReqAck, reqAck));
	}

	@Override
	public EList<DiagnosticInfoDeciderConfig> getDiagnosticInfoDeciderConfigs()
	{
		if (diagnosticInfoDeciderConfigs == null)
		{
			diagnosticInfoDeciderConfigs = new EObjectContainmentEList<DiagnosticInfoDeciderConfig>(DiagnosticInfoDeciderConfig.class, this, 21);
		}
		return diagnosticInfoDeciderConfigs;
	}

	@Override
	public String getFunctionalLocation()
	{
		return functionalLocation;
	}

	@Override
	public void setFunctionalLocation(String newFunctionalLocation)
	{
		String oldFunctionalLocation = functionalLocation;
		functionalLocation = newFunctionalLocation;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 22, oldFunctionalLocation, functionalLocation));
	}

	@Override
	public String getPhysicalLocation()
	{
		return physicalLocation;
	}

	@Override
	public void setPhysicalLocation(String newPhysicalLocation)
	{
		String oldPhysicalLocation = physicalLocation;
		physicalLocation = newPhysicalLocation;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 23, oldPhysicalLocation, physicalLocation));
	}

	@Override
	public Condition getSetCondition()
	{
		return setCondition;
	}

	public NotificationChain basicSetSetCondition(Condition newSetCondition, NotificationChain msgs)
	{
		Condition oldSetCondition = setCondition;
		setCondition = newSetCondition;
		if (eNotificationRequired())
		{
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 24, oldSetCondition, newSetCondition);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	@Override
	public void setSetCondition(Condition newSetCondition)
	{
		if (newSetCondition != setCondition)
		{
			NotificationChain msgs = null;
			if (setCondition != null)
				msgs = ((InternalEObject)setCondition).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 24, null, msgs);
			if (newSetCondition != null)
				msgs = ((InternalEObject)newSetCondition).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 24, null, msgs);
			msgs = basicSetSetCondition(newSetCondition, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 24, newSetCondition, newSetCondition));
	}

	@Override
	public DiagnosticID getDiagnosticID()
	{
		return diagnosticID;
	}

	public NotificationChain basicSetDiagnosticID(DiagnosticID newDiagnosticID, NotificationChain msgs)
	{
		DiagnosticID oldDiagnosticID = diagnosticID;
		diagnosticID = newDiagnosticID;
		if (eNotificationRequired())
		{
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 25, oldDiagnosticID, newDiagnosticID);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	@Override
	public void setDiagnosticID(DiagnosticID newDiagnosticID)
	{
		if (newDiagnosticID != diagnosticID)
		{
			NotificationChain msgs = null;
			if (diagnosticID != null)
				msgs = ((InternalEObject)diagnosticID).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 25, null, msgs);
			if (newDiagnosticID != null)
				msgs = ((InternalEObject)newDiagnosticID).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 25, null, msgs);
			msgs = basicSetDiagnosticID(newDiagnosticID, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 25, newDiagnosticID, newDiagnosticID));
	}

	@Override
	public Link getPouLogicalAddress()
	{
		return pouLogicalAddress;
	}

	@Override
	public void setPouLogicalAddress(Link newPouLogicalAddress)
	{
		Link oldPouLogicalAddress = pouLogicalAddress;
		pouLogicalAddress = newPouLogicalAddress;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 26, oldPouLogicalAddress, pouLogicalAddress));
	}

	@Override
	public EList<Link> getDissidentInstances()
	{
		if (dissidentInstances == null)
		{
			dissidentInstances = new EDataTypeUniqueEList<Link>(Link.class, this, 27);
		}
		return dissidentInstances;
	}

	@Override
	public LocationInformation getLocationInformationForType()
	{
		if (!getDiagnosticInfoDeciderConfigs().isEmpty()) {
			return getDiagnosticInfoDeciderConfigs().get(0).getDiagnosticInformation().getLocationInformation();
		}
		return null;
	}
	
	@Override
	public DiagnosticInformation getDiagnosticInformationForType()
	{
		if (!getDiagnosticInfoDeciderConfigs().isEmpty()) {
			return getDiagnosticInfoDeciderConfigs().get(0).getDiagnosticInformation();
		}
		return null;
	}

	public Link getLink()
	{
		throw new UnsupportedOperationException();
	}

	public void apply(IMSwitch visitor_p)
	{
		throw new UnsupportedOperationException();
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs)
	{
		switch (featureID)
		{
			case 21:
				return ((InternalEList<?>)getDiagnosticInfoDeciderConfigs()).basicRemove(otherEnd, msgs);
			case 24:
				return basicSetSetCondition(null, msgs);
			case 25:
				return basicSetDiagnosticID(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType)
	{
		switch (featureID)
		{
			case 11:
				return getInterfaceName();
			case 12:
				return getAspectID();
			case 13:
				return getSafetytype();
			case 14:
				return getDisplayName();
			case 15:
				return getInstanceTree();
			case 16:
				if (resolve) return getContainingICMInterface();
				return basicGetContainingICMInterface();
			case 17:
				return isInLibrary();
			case 18:
				return isEnabled();
			case 19:
				return getMaxVisuEntries();
			case 20:
				return isReqAck();
			case 21:
				return getDiagnosticInfoDeciderConfigs();
			case 22:
				return getFunctionalLocation();
			case 23:
				return getPhysicalLocation();
			case 24:
				return getSetCondition();
			case 25:
				return getDiagnosticID();
			case 26:
				return getPouLogicalAddress();
			case 27:
				return getDissidentInstances();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue)
	{
		switch (featureID)
		{
			case 11:
				setInterfaceName((String)newValue);
				return;
			case 12:
				setAspectID((Integer)newValue);
				return;
			case 13:
				setSafetytype((Safetytype)newValue);
				return;
			case 14:
				setDisplayName((String)newValue);
				return;
			case 15:
				setInstanceTree(newValue);
				return;
			case 16:
				setContainingICMInterface((ICMInterface)newValue);
				return;
			case 17:
				setInLibrary((Boolean)newValue);
				return;
			case 18:
				setEnabled((Boolean)newValue);
				return;
			case 19:
				setMaxVisuEntries((Integer)newValue);
				return;
			case 20:
				setReqAck((Boolean)newValue);
				return;
			case 21:
				getDiagnosticInfoDeciderConfigs().clear();
				getDiagnosticInfoDeciderConfigs().addAll((Collection<? extends DiagnosticInfoDeciderConfig>)newValue);
				return;
			case 22:
				setFunctionalLocation((String)newValue);
				return;
			case 23:
				setPhysicalLocation((String)newValue);
				return;
			case 24:
				setSetCondition((Condition)newValue);
				return;
			case 25:
				setDiagnosticID((DiagnosticID)newValue);
				return;
			case 26:
				setPouLogicalAddress((Link)newValue);
				return;
			case 27:
				getDissidentInstances().clear();
				getDissidentInstances().addAll((Collection<? extends Link>)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID)
	{
		switch (featureID)
		{
			case 11:
				setInterfaceName(INTERFACE_NAME_EDEFAULT);
				return;
			case 12:
				setAspectID(ASPECT_ID_EDEFAULT);
				return;
			case 13:
				setSafetytype(SAFETYTYPE_EDEFAULT);
				return;
			case 14:
				setDisplayName(DISPLAY_NAME_EDEFAULT);
				return;
			case 15:
				setInstanceTree(INSTANCE_TREE_EDEFAULT);
				return;
			case 16:
				setContainingICMInterface((ICMInterface)null);
				return;
			case 17:
				setInLibrary(IN_LIBRARY_EDEFAULT);
				return;
			case 18:
				setEnabled(ENABLED_EDEFAULT);
				return;
			case 19:
				setMaxVisuEntries(MAX_VISU_ENTRIES_EDEFAULT);
				return;
			case 20:
				setReqAck(REQ_ACK_EDEFAULT);
				return;
			case 21:
				getDiagnosticInfoDeciderConfigs().clear();
				return;
			case 22:
				setFunctionalLocation(FUNCTIONAL_LOCATION_EDEFAULT);
				return;
			case 23:
				setPhysicalLocation(PHYSICAL_LOCATION_EDEFAULT);
				return;
			case 24:
				setSetCondition((Condition)null);
				return;
			case 25:
				setDiagnosticID((DiagnosticID)null);
				return;
			case 26:
				setPouLogicalAddress(POU_LOGICAL_ADDRESS_EDEFAULT);
				return;
			case 27:
				getDissidentInstances().clear();
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID)
	{
		switch (featureID)
		{
			case 11:
				return INTERFACE_NAME_EDEFAULT == null ? interfaceName != null : !INTERFACE_NAME_EDEFAULT.equals(interfaceName);
			case 12:
				return aspectID != ASPECT_ID_EDEFAULT;
			case 13:
				return safetytype != SAFETYTYPE_EDEFAULT;
			case 14:
				return DISPLAY_NAME_EDEFAULT == null ? displayName != null : !DISPLAY_NAME_EDEFAULT.equals(displayName);
			case 15:
				return INSTANCE_TREE_EDEFAULT == null ? instanceTree != null : !INSTANCE_TREE_EDEFAULT.equals(instanceTree);
			case 16:
				return containingICMInterface != null;
			case 17:
				return inLibrary != IN_LIBRARY_EDEFAULT;
			case 18:
				return enabled != ENABLED_EDEFAULT;
			case 19:
				return maxVisuEntries != MAX_VISU_ENTRIES_EDEFAULT;
			case 20:
				return reqAck != REQ_ACK_EDEFAULT;
			case 21:
				return diagnosticInfoDeciderConfigs != null && !diagnosticInfoDeciderConfigs.isEmpty();
			case 22:
				return FUNCTIONAL_LOCATION_EDEFAULT == null ? functionalLocation != null : !FUNCTIONAL_LOCATION_EDEFAULT.equals(functionalLocation);
			case 23:
				return PHYSICAL_LOCATION_EDEFAULT == null ? physicalLocation != null : !PHYSICAL_LOCATION_EDEFAULT.equals(physicalLocation);
			case 24:
				return setCondition != null;
			case 25:
				return diagnosticID != null;
			case 26:
				return POU_LOGICAL_ADDRESS_EDEFAULT == null ? pouLogicalAddress != null : !POU_LOGICAL_ADDRESS_EDEFAULT.equals(pouLogicalAddress);
			case 27:
				return dissidentInstances != null && !dissidentInstances.isEmpty();
		}
		return super.eIsSet(featureID);
	}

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
		// maps the own feature IDs 11..17 to the IMInterface feature IDs 3..9
		if (baseClass == IMInterface.class)
		{
			switch (derivedFeatureID)
			{
				case 11: return 3;
				case 12: return 4;
				case 13: return 5;
				case 14: return 6;
				case 15: return 7;
				case 16: return 8;
				case 17: return 9;
				default: return -1;
			}
		}
		if (baseClass == IMAbstractExecution.class)
		{
			switch (derivedFeatureID)
			{
				default: return -1;
			}
		}
		return super.eBaseStructuralFeatureID(derivedFeatureID, baseClass);
	}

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
		// maps the IMInterface feature IDs 3..9 to the own feature IDs 11..17
		if (baseClass == IMInterface.class)
		{
			switch (baseFeatureID)
			{
				case 3: return 11;
				case 4: return 12;
				case 5: return 13;
				case 6: return 14;
				case 7: return 15;
				case 8: return 16;
				case 9: return 17;
				default: return -1;
			}
		}
		if (baseClass == IMAbstractExecution.class)
		{
			switch (baseFeatureID)
			{
				default: return -1;
			}
		}
		return super.eDerivedStructuralFeatureID(baseFeatureID, baseClass);
	}

	@Override
	public String toString()
	{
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
		result.append(", enabled: ");
		result.append(enabled);
		result.append(", maxVisuEntries: ");
		result.append(maxVisuEntries);
		result.append(", reqAck: ");
		result.append(reqAck);
		result.append(", functionalLocation: ");
		result.append(functionalLocation);
		result.append(", physicalLocation: ");
		result.append(physicalLocation);
		result.append(", pouLogicalAddress: ");
		result.append(pouLogicalAddress);
		result.append(", dissidentInstances: ");
		result.append(dissidentInstances);
		result.append(')');
		return result.toString();
	}

} // DiagnosticBaseImpl
