package com.dravera.pas.pmulti.pmultiModel.impl;

import com.dravera.pas.platform.logic.referencetree.IPlatformInstanceTreeNode;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.platform.model.IProfileLinker;
import com.dravera.pas.platform.model.PBaseObject;
import com.dravera.pas.platform.model.Profile;
import com.dravera.pas.pmulti.pmultiModel.AbstractBlock;
import com.dravera.pas.pmulti.pmultiModel.BlockInterface;
import com.dravera.pas.pmulti.pmultiModel.ComponentBlockType;
import com.dravera.pas.pmulti.pmultiModel.CompoundBlock;
import com.dravera.pas.pmulti.pmultiModel.InputMulti;
import com.dravera.pas.pmulti.pmultiModel.OutputMulti;
import com.dravera.pas.pmulti.pmultiModel.Page;
import com.dravera.pas.pmulti.pmultiModel.PageDefinition;
import com.dravera.pas.pmulti.pmultiModel.PmultiPackage;
import com.dravera.pas.pmulti.pmultiModel.instancetree.MultiInstanceTreeNode;
import com.dravera.pas.pmulti.pmultiModel.provider.NoErrorMarkerWrapper;
import com.dravera.pas.pmulti.pmultiModel.provider.PmultiItemProviderAdapterFactory;
import com.dravera.pas.pmulti.pmultiModel.types.util.TypesController;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.BasicEList;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.BasicInternalEList;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.EObjectWithInverseResolvingEList;
import org.eclipse.emf.ecore.util.InternalEList;
import org.eclipse.emf.edit.provider.IItemLabelProvider;
import org.eclipse.emf.edit.ui.provider.ExtendedImageRegistry;
import org.eclipse.swt.graphics.Image;
import org.eclipse.ui.PlatformUI;

public class ComponentBlockTypeImpl extends IMBlockImpl implements ComponentBlockType {
	protected ComponentBlockTypeImpl() {
		super();
	}

	private static final long serialVersionUID = 1L;

	/**
	 * The cached value of the '{@link #getProfiles() <em>Profiles</em>}'
	 * reference list. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #getProfiles()
	 */
	protected EList<Profile> profiles;

	/**
	 * The cached value of the '{@link #getWrappedObject() <em>Wrapped Object</em>}'
	 * reference. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #getWrappedObject()
	 */
	protected PageDefinition wrappedObject;

	/**
	 * The cached value of the '{@link #getCbTypeInterfaces() <em>Cb Type
	 * Interfaces</em>}' containment reference list. <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 * @see #getCbTypeInterfaces()
	 */
	protected EList<BlockInterface> cbTypeInterfaces;

	/**
	 * The default value of the '{@link #getParameterValue() <em>Parameter Value</em>}'
	 * attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #getParameterValue()
	 * @ordered
	 */
	protected static final String PARAMETER_VALUE_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getParameterValue() <em>Parameter Value</em>}'
	 * attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #getParameterValue()
	 * @ordered
	 */
	protected String parameterValue = PARAMETER_VALUE_EDEFAULT;

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return PmultiPackage.Literals.COMPONENT_BLOCK_TYPE;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@SuppressWarnings("unchecked")
	public EList<Profile> getProfiles() {
		if (profiles == null) {
			profiles = (EList<Profile>) new EObjectWithInverseResolvingEList<Profile>(Profile.class, this,
					20, 11);
		}
		return profiles;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	public EList<CompoundBlock> getComponentBlocks() {
	    EList<CompoundBlock> blocks = new BasicInternalEList<CompoundBlock>(CompoundBlock.class);
	    TypesController typeController = TypesController.getInstance(this);
	    if (typeController != null) {
    		EList<AbstractBlock> blocks2 = typeController.getBlocks(this);
    		for (AbstractBlock object : blocks2) {
                if (object instanceof CompoundBlock) {
                    blocks.add((CompoundBlock)object);
                }
            }
    		return blocks;
	    }
		return blocks;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public PageDefinition getWrappedObject() {
		if (wrappedObject != null && wrappedObject.eIsProxy()) {
			InternalEObject oldWrappedObject = (InternalEObject) wrappedObject;
			wrappedObject = (PageDefinition) eResolveProxy(oldWrappedObject);
			if (wrappedObject != oldWrappedObject) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE,
							22, oldWrappedObject, wrappedObject));
			}
		}
		return wrappedObject;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public PageDefinition basicGetWrappedObject() {
		return wrappedObject;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public void setWrappedObject(PageDefinition newWrappedObject) {
		PageDefinition oldWrappedObject = wrappedObject;
		wrappedObject = newWrappedObject;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 22,
					oldWrappedObject, wrappedObject));
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public String getParameterValue() {
		return parameterValue;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public void setParameterValue(String newParameterValue) {
		String oldParameterValue = parameterValue;
		parameterValue = newParameterValue;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					24, oldParameterValue, parameterValue));
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@SuppressWarnings("unchecked")
	public EList<BlockInterface> getCbTypeInterfaces() {
		if (cbTypeInterfaces == null) {
			cbTypeInterfaces = (EList<BlockInterface>) new EObjectContainmentEList<BlockInterface>(BlockInterface.class,
					this, 23);
		}
		return cbTypeInterfaces;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
		case 20:
			return ((InternalEList<InternalEObject>) (InternalEList<?>) getProfiles()).basicAdd(otherEnd, msgs);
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
		case 20:
			return ((InternalEList<?>) getProfiles()).basicRemove(otherEnd, msgs);
		case 23:
			return ((InternalEList<?>) getCbTypeInterfaces()).basicRemove(otherEnd, msgs);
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
		case 20:
			return getProfiles();
		case 21:
			return getComponentBlocks();
		case 22:
			if (resolve)
				return getWrappedObject();
			return basicGetWrappedObject();
		case 23:
			return getCbTypeInterfaces();
		case 24:
			return getParameterValue();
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
		case 20:
			getProfiles().clear();
			getProfiles().addAll((Collection<? extends Profile>) newValue);
			return;
		case 21:
			getComponentBlocks().clear();
			getComponentBlocks().addAll((Collection<? extends CompoundBlock>) newValue);
			return;
		case 22:
			setWrappedObject((PageDefinition) newValue);
			return;
		case 23:
			getCbTypeInterfaces().clear();
			getCbTypeInterfaces().addAll((Collection<? extends BlockInterface>) newValue);
			return;
		case 24:
			setParameterValue((String) newValue);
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
		case 20:
			getProfiles().clear();
			return;
		case 21:
			getComponentBlocks().clear();
			return;
		case 22:
			setWrappedObject((PageDefinition) null);
			return;
		case 23:
			getCbTypeInterfaces().clear();
			return;
		case 24:
			setParameterValue(PARAMETER_VALUE_EDEFAULT);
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
		case 20:
			return profiles != null && !profiles.isEmpty();
		case 21:
			return !getComponentBlocks().isEmpty();
		case 22:
			return wrappedObject != null;
		case 23:
			return cbTypeInterfaces != null && !cbTypeInterfaces.isEmpty();
		case 24:
			return PARAMETER_VALUE_EDEFAULT == null ? parameterValue != null : !PARAMETER_VALUE_EDEFAULT.equals(parameterValue);
		}
		return super.eIsSet(featureID);
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	public int eBaseStructuralFeatureID(int derivedFeatureID, Class<?> baseClass) {
		if (baseClass == IProfileLinker.class) {
			switch (derivedFeatureID) {
			case 20:
				return 0;
			default:
				return -1;
			}
		}
		return super.eBaseStructuralFeatureID(derivedFeatureID, baseClass);
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	public int eDerivedStructuralFeatureID(int baseFeatureID, Class<?> baseClass) {
		if (baseClass == IProfileLinker.class) {
			switch (baseFeatureID) {
			case 0:
				return 20;
			default:
				return -1;
			}
		}
		return super.eDerivedStructuralFeatureID(baseFeatureID, baseClass);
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

		StringBuilder result = new StringBuilder(super.toString());
		result.append(" (parameterValue: ");
		result.append(parameterValue);
		result.append(')');
		return result.toString();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	public EList<PBaseObject> getChildren() {
		EList<PBaseObject> children = new BasicEList<PBaseObject>();
		return children;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	public boolean isEmpty() {
		return getWrappedObject().getPage().getFunctionBlocks().isEmpty();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	public IPlatformInstanceTreeNode getInstanceTreeNodeNoChildren() {
		IItemLabelProvider o = (IItemLabelProvider) new PmultiItemProviderAdapterFactory().createAdapter(this);
		org.eclipse.swt.graphics.Image image = null;
		if (PlatformUI.isWorkbenchRunning()) {
			NoErrorMarkerWrapper item = new NoErrorMarkerWrapper(this);
			image = (org.eclipse.swt.graphics.Image) ExtendedImageRegistry.getInstance().getImage(o.getImage(item));
		}
		MultiInstanceTreeNode root = new MultiInstanceTreeNode(this, getName(), getName(), image);

		Page page = getWrappedObject().getPage();
		List<BlockInterface> ifaces = new ArrayList<BlockInterface>();
		for (InputMulti inputMulti : page.getInputBlocks()) {
			ifaces.addAll(inputMulti.getOutputInterfaces());
		}
		for (OutputMulti outputMulti : page.getOutputBlocks()) {
			ifaces.addAll(outputMulti.getInputInterfaces());
		}
		for (BlockInterface bi : ifaces) {
			Object subTree = bi.getInstanceTree();
			if (subTree != null) {
				root.addChild((IPlatformInstanceTreeNode) subTree);
			}
		}

		return root;
	}

	@Override
	public Link getLink() {
		String multi = new Link(Link.Domain.MULTI).toString() + "/"; //$NON-NLS-1$
		return new Link(multi + getName() + ":" + getName()); //$NON-NLS-1$
	}

} // ComponentBlockTypeImpl
