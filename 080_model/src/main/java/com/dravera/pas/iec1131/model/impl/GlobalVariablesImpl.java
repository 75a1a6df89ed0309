package com.dravera.pas.iec1131.model.impl;

import com.dravera.pas.iec1131.model.GlobalVariables;
import com.dravera.pas.iec1131.model.ProgPackage;
import com.dravera.pas.iec1131.model.provider.GlobalVariablesItemProvider;
import com.dravera.pas.iec1131.model.provider.ProgItemProviderAdapterFactory;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.platform.logicaladdress.model.LinkBuilder;
import com.dravera.pas.platform.model.PBaseObject;
import com.dravera.pas.platform.model.impl.PlatformResourceMapping;

import org.eclipse.core.resources.mapping.ResourceMapping;
import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.edit.provider.IItemLabelProvider;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.ui.model.IWorkbenchAdapter;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Global Variables</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * {@link com.dravera.pas.iec1131.model.impl.GlobalVariablesImpl#getSourceFileLocation
 * <em>Source File Location</em>}</li>
 * </ul>
 * </p>
 * 
 * @generated
 */
public class GlobalVariablesImpl extends POUImpl implements GlobalVariables {
	private static final long serialVersionUID = 1L;

	/**
	 * The default value of the '{@link #getSourceFileLocation()
	 * <em>Source File Location</em>}' attribute. <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 * @see #getSourceFileLocation()
	 * @generated
	 * @ordered
	 */
	protected static final String SOURCE_FILE_LOCATION_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getSourceFileLocation()
	 * <em>Source File Location</em>}' attribute. <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 * @see #getSourceFileLocation()
	 * @generated
	 * @ordered
	 */
	protected String sourceFileLocation = SOURCE_FILE_LOCATION_EDEFAULT;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	protected GlobalVariablesImpl() {
		super();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return ProgPackage.Literals.GLOBAL_VARIABLES;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	public String getSourceFileLocation() {
		return sourceFileLocation;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	public void setSourceFileLocation(String newSourceFileLocation) {
		String oldSourceFileLocation = sourceFileLocation;
		sourceFileLocation = newSourceFileLocation;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					19,
					oldSourceFileLocation, sourceFileLocation));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 * @generated NOT
	 */
	public Link getLink() {
		return new LinkBuilder(Link.Domain.IEC1131).add("VAR_GLOBAL",
				"VAR_GLOBAL").toLink();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
		case 19:
			return getSourceFileLocation();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
		case 19:
			setSourceFileLocation((String) newValue);
			return;
		}
		super.eSet(featureID, newValue);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
		case 19:
			setSourceFileLocation(SOURCE_FILE_LOCATION_EDEFAULT);
			return;
		}
		super.eUnset(featureID);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
		case 19:
			return SOURCE_FILE_LOCATION_EDEFAULT == null ? sourceFileLocation != null
					: !SOURCE_FILE_LOCATION_EDEFAULT.equals(sourceFileLocation);
		}
		return super.eIsSet(featureID);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	public String toString() {
		if (eIsProxy())
			return super.toString();

		StringBuilder result = new StringBuilder(super.toString());
		result.append(" (sourceFileLocation: ");
		result.append(sourceFileLocation);
		result.append(')');
		return result.toString();
	}

	@Override
    @SuppressWarnings("unchecked")
    public Object getAdapter(Class adapter) {
        if (adapter == ResourceMapping.class) {
            return new PlatformResourceMapping(this);
        }
        if (adapter == IWorkbenchAdapter.class) {
            return new IWorkbenchAdapter() {
                public Object[] getChildren(Object o) {
                    EList<PBaseObject> children = GlobalVariablesImpl.this.getChildren();
                    return children.toArray(new Object[children.size()]);
                }
                public ImageDescriptor getImageDescriptor(Object object) {
                    return null;
                }
                @Override
                public String getLabel(Object o) {
                    return getItemLabelProvider().getText(o);
                }
                public Object getParent(Object o) {
                    return null;
                }
            };
        }
        return super.getAdapter(adapter);
    }
	
	// label provider taken from the global variables item provider
	@Override
	public IItemLabelProvider getItemLabelProvider(){
		ProgItemProviderAdapterFactory progItemProviderAdapterFactory = new ProgItemProviderAdapterFactory();
		Adapter adapterFactory = progItemProviderAdapterFactory.createGlobalVariablesAdapter();
		GlobalVariablesItemProvider globalVariablesItemProvider = (GlobalVariablesItemProvider)adapterFactory;
		return globalVariablesItemProvider;
	}
} // GlobalVariablesImpl
