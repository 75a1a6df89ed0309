package com.dravera.pas.pmulti.pmultiModel.impl;

import com.dravera.pas.platform.interaspect.interfaceModel.IMExecutionType;
import com.dravera.pas.platform.interaspect.interfaceModel.ICMInterface;
import com.dravera.pas.platform.interaspect.interfaceModel.ILinkable;
import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractExecution;
import com.dravera.pas.platform.interaspect.interfaceModel.IMExecution;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.interaspect.interfaceModel.IMSwitch;
import com.dravera.pas.platform.interaspect.interfaceModel.IMVisitable;
import com.dravera.pas.platform.interaspect.interfaceModel.Safetytype;
import com.dravera.pas.platform.logic.referencetree.IPlatformInstanceTreeNode;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.platform.logicaladdress.model.LinkBuilder;
import com.dravera.pas.platform.model.PBaseObject;
import com.dravera.pas.platform.model.impl.PVersionObjectImpl;
import com.dravera.pas.pmulti.pmultiModel.AbstractBlock;
import com.dravera.pas.pmulti.pmultiModel.Page;
import com.dravera.pas.pmulti.pmultiModel.PageDefinition;
import com.dravera.pas.pmulti.pmultiModel.PageDefinitionType;
import com.dravera.pas.pmulti.pmultiModel.PmultiPackage;
import com.dravera.pas.pmulti.pmultiModel.ProgramsContainer;
import com.dravera.pas.pmulti.pmultiModel.ast.MultiInstanceController;
import com.dravera.pas.pmulti.pmultiModel.ast.TBlockInstance;
import com.dravera.pas.pmulti.pmultiModel.instancetree.MultiInstanceTreeHelper;
import com.dravera.pas.pmulti.pmultiModel.provider.PmultiItemProviderAdapterFactory;

import java.util.List;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.BasicEList;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.edit.provider.ItemProvider;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Page Definition</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * <ul>
 *   <li>{@link com.dravera.pas.pmulti.pmultiModel.impl.PageDefinitionImpl#getInterfaceName <em>Interface Name</em>}</li>
 *   <li>{@link com.dravera.pas.pmulti.pmultiModel.impl.PageDefinitionImpl#getAspectID <em>Aspect ID</em>}</li>
 *   <li>{@link com.dravera.pas.pmulti.pmultiModel.impl.PageDefinitionImpl#getSafetytype <em>Safetytype</em>}</li>
 *   <li>{@link com.dravera.pas.pmulti.pmultiModel.impl.PageDefinitionImpl#getDisplayName <em>Display Name</em>}</li>
 *   <li>{@link com.dravera.pas.pmulti.pmultiModel.impl.PageDefinitionImpl#getInstanceTree <em>Instance Tree</em>}</li>
 *   <li>{@link com.dravera.pas.pmulti.pmultiModel.impl.PageDefinitionImpl#isInLibrary <em>In Library</em>}</li>
 *   <li>{@link com.dravera.pas.pmulti.pmultiModel.impl.PageDefinitionImpl#getCopiedPage <em>Copied Page</em>}</li>
 *   <li>{@link com.dravera.pas.pmulti.pmultiModel.impl.PageDefinitionImpl#getPage <em>Page</em>}</li>
 *   <li>{@link com.dravera.pas.pmulti.pmultiModel.impl.PageDefinitionImpl#getProgramsContainer <em>Programs Container</em>}</li>
 *   <li>{@link com.dravera.pas.pmulti.pmultiModel.impl.PageDefinitionImpl#getPageDefinitionType <em>Page Definition Type</em>}</li>
 * </ul>
 *
 * @generated
 */
public class PageDefinitionImpl extends PVersionObjectImpl implements PageDefinition
{

	/**
	 * The ICM interface that holds this object, kept as plain state like in IMBlockImpl.
	 */
	protected ICMInterface containingICMInterface;

	public ICMInterface getContainingICMInterface() {
		return containingICMInterface;
	}

	public void setContainingICMInterface(ICMInterface newContainingICMInterface) {
		containingICMInterface = newContainingICMInterface;
	}

	/**
	 * The execution type this page definition executes (feature 18).
	 */
	protected IMExecutionType typeRef;

	public IMExecutionType getTypeRef() {
		return typeRef;
	}

	public void setTypeRef(IMExecutionType newTypeRef) {
		typeRef = newTypeRef;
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

	private static final long serialVersionUID = 1L;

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
	 * The cached value of the '{@link #getCopiedPage() <em>Copied Page</em>}' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getCopiedPage()
	 * @generated
	 * @ordered
	 */
	protected Page copiedPage;

	/**
	 * The cached value of the '{@link #getPage() <em>Page</em>}' containment reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getPage()
	 * @generated
	 * @ordered
	 */
	protected Page page;

	/**
	 * The cached value of the '{@link #getProgramsContainer() <em>Programs Container</em>}' containment reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getProgramsContainer()
	 * @generated
	 * @ordered
	 */
	protected ProgramsContainer programsContainer;

	/**
	 * The cached value of the '{@link #getPageDefinitionType() <em>Page Definition Type</em>}' containment reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getPageDefinitionType()
	 * @generated
	 * @ordered
	 */
	protected PageDefinitionType pageDefinitionType;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected PageDefinitionImpl()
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
		return PmultiPackage.Literals.PAGE_DEFINITION;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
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
			eNotify(new ENotificationImpl(this, Notification.SET, 11, oldInterfaceName, interfaceName));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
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
			eNotify(new ENotificationImpl(this, Notification.SET, 12, oldAspectID, aspectID));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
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
			eNotify(new ENotificationImpl(this, Notification.SET, 13, oldSafetytype, safetytype));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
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
			eNotify(new ENotificationImpl(this, Notification.SET, 14, oldDisplayName, displayName));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public Object getInstanceTree()
	{
		TBlockInstance pageDefInst = getPage() == null ? null : MultiInstanceController.getInstance(getProject()).findBlockInstance(getLink());
		IPlatformInstanceTreeNode instTree = null;
		if (pageDefInst != null)
		{
			instTree = MultiInstanceTreeHelper.getInstanceTreeForPage(pageDefInst);
		}
		return instTree;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	public void setInstanceTree(Object newInstanceTree)
	{
		// Intentionally empty: the instance tree is calculated in getInstanceTree().
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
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
			eNotify(new ENotificationImpl(this, Notification.SET, 17, oldInLibrary, inLibrary));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public Page getCopiedPage()
	{
		if (copiedPage != null && copiedPage.eIsProxy())
		{
			InternalEObject oldCopiedPage = (InternalEObject)copiedPage;
			copiedPage = (Page)eResolveProxy(oldCopiedPage);
			if (copiedPage != oldCopiedPage)
			{
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, 19, oldCopiedPage, copiedPage));
			}
		}
		return copiedPage;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public Page basicGetCopiedPage()
	{
		return copiedPage;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setCopiedPage(Page newCopiedPage)
	{
		Page oldCopiedPage = copiedPage;
		copiedPage = newCopiedPage;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 19, oldCopiedPage, copiedPage));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public Page getPage()
	{
		// a page read back from its file is a proxy of the root page of the same resource
		if (page != null && page.eIsProxy())
		{
			InternalEObject oldPage = (InternalEObject)page;
			page = (Page)eResolveProxy(oldPage);
			if (page != oldPage && ((InternalEObject)page).eInternalContainer() == null)
				((InternalEObject)page).eInverseAdd(this, -21, null, null);
		}
		return page;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public NotificationChain basicSetPage(Page newPage, NotificationChain msgs)
	{
		Page oldPage = page;
		page = newPage;
		if (eNotificationRequired())
		{
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 20, oldPage, newPage);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setPage(Page newPage)
	{
		if (newPage != page)
		{
			NotificationChain msgs = null;
			if (page != null)
				msgs = ((InternalEObject)page).eInverseRemove(this, -21, null, msgs);
			if (newPage != null)
				msgs = ((InternalEObject)newPage).eInverseAdd(this, -21, null, msgs);
			msgs = basicSetPage(newPage, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 20, newPage, newPage));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public ProgramsContainer getProgramsContainer()
	{
		if (programsContainer != null && programsContainer.eIsProxy())
		{
			InternalEObject oldProgramsContainer = (InternalEObject)programsContainer;
			programsContainer = (ProgramsContainer)eResolveProxy(oldProgramsContainer);
			if (programsContainer != oldProgramsContainer)
			{
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, 21, oldProgramsContainer, programsContainer));
			}
		}
		return programsContainer;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public ProgramsContainer basicGetProgramsContainer()
	{
		return programsContainer;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setProgramsContainer(ProgramsContainer newProgramsContainer)
	{
		ProgramsContainer oldProgramsContainer = programsContainer;
		programsContainer = newProgramsContainer;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 21, oldProgramsContainer, programsContainer));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public PageDefinitionType getPageDefinitionType()
	{
		return pageDefinitionType;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public NotificationChain basicSetPageDefinitionType(PageDefinitionType newPageDefinitionType, NotificationChain msgs)
	{
		PageDefinitionType oldPageDefinitionType = pageDefinitionType;
		pageDefinitionType = newPageDefinitionType;
		if (eNotificationRequired())
		{
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 22, oldPageDefinitionType, newPageDefinitionType);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setPageDefinitionType(PageDefinitionType newPageDefinitionType)
	{
		if (newPageDefinitionType != pageDefinitionType)
		{
			NotificationChain msgs = null;
			if (pageDefinitionType != null)
				msgs = ((InternalEObject)pageDefinitionType).eInverseRemove(this, -23, null, msgs);
			if (newPageDefinitionType != null)
				msgs = ((InternalEObject)newPageDefinitionType).eInverseAdd(this, -23, null, msgs);
			msgs = basicSetPageDefinitionType(newPageDefinitionType, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 22, newPageDefinitionType, newPageDefinitionType));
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
			case 20:
				return basicSetPage(null, msgs);
			case 22:
				return basicSetPageDefinitionType(null, msgs);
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
				return getContainingICMInterface();
			case 17:
				return isInLibrary();
			case 18:
				return getTypeRef();
			case 19:
				if (resolve) return getCopiedPage();
				return basicGetCopiedPage();
			case 20:
				return getPage();
			case 21:
				if (resolve) return getProgramsContainer();
				return basicGetProgramsContainer();
			case 22:
				return getPageDefinitionType();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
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
				setTypeRef((IMExecutionType)newValue);
				return;
			case 19:
				setCopiedPage((Page)newValue);
				return;
			case 20:
				setPage((Page)newValue);
				return;
			case 21:
				setProgramsContainer((ProgramsContainer)newValue);
				return;
			case 22:
				setPageDefinitionType((PageDefinitionType)newValue);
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
				setTypeRef((IMExecutionType)null);
				return;
			case 19:
				setCopiedPage((Page)null);
				return;
			case 20:
				setPage((Page)null);
				return;
			case 21:
				setProgramsContainer((ProgramsContainer)null);
				return;
			case 22:
				setPageDefinitionType((PageDefinitionType)null);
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
				return getTypeRef() != null;
			case 19:
				return copiedPage != null;
			case 20:
				return page != null;
			case 21:
				return programsContainer != null;
			case 22:
				return pageDefinitionType != null;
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
		if (baseClass == IMExecution.class)
		{
			switch (derivedFeatureID)
			{
				case 18: return 10;
				default: return -1;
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
		if (baseClass == IMExecution.class)
		{
			switch (baseFeatureID)
			{
				case 10: return 18;
				default: return -1;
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
		result.append(')');
		return result.toString();
	}
	
	@Override
	public PBaseObject getParent()
	{
		PBaseObject parent = super.getParent();
		if (parent == null)
		{
			parent = getProgramsContainer();
		}
		
		if (parent == null && getPage() != null)
		{
			parent = getPage().getCbType();
		}
		
		return parent;
	}
	
	@Override
	public EList<PBaseObject> getChildren()
	{
		EList<PBaseObject> el = new BasicEList<PBaseObject>();
		if (getPage() != null)
		{
			el.add(getPage());
		}
		return el;
	}
	

	@SuppressWarnings("rawtypes")
	@Override
	public Object getAdapter(Class adapter) {
		Object o = super.getAdapter(adapter);
		if (adapter.equals(ItemProvider.class)) {
			o = (new PmultiItemProviderAdapterFactory()).createAdapter(this);
		} 
		return o;
	}
	
	public void apply(IMSwitch visitor_p) {
		throw new UnsupportedOperationException();	
	}
	
	@Override
	public Safetytype getCalculatedSafetyType() {
		if (getPage() != null) {
			Safetytype type = Safetytype.STANDARD;
			List<AbstractBlock> blocks = getPage().getBlocks();
			for (AbstractBlock child : blocks) {
				if ((child.getSafetytype() == Safetytype.SAFE)
						|| (child.getSafetytype() == Safetytype.SAFEANDSTANDARD)) {
					type = Safetytype.SAFE;
					break;
				}
			}
			return type;
		}
		return Safetytype.STANDARD;
	}

	@Override
	public Object getInstanceTree(boolean expandArrays) { return null; }

	@Override
	public Link getLink() {
		if (getPage() == null) {
			return null;
		}
		if (getPage().getCbType() != null) {
			return getPage().getCbType().getLink();
		}
		return new LinkBuilder(Link.Domain.MULTI).add( 
				new Link(getPage().getName(), getPage().getName())).toLink();
	}
} //PageDefinitionImpl
