package com.dravera.pas.platform.deployment2.deploymentModel.impl;

import com.dravera.pas.platform.deployment2.deploymentModel.IDeployment2;
import com.dravera.pas.platform.deployment2.deploymentModel.ModelPackage;
import com.dravera.pas.platform.deployment2.logic.AbstractDeploymentNode;
import com.dravera.pas.platform.logicaladdress.model.Link;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.resources.IMarker;
import org.eclipse.core.runtime.Assert;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;
import org.eclipse.swt.graphics.Image;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>IDeployment2</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.dravera.pas.platform.deployment2.deploymentModel.impl.IDeployment2Impl#getDeployableItemLink <em>Deployable Item Link</em>}</li>
 * </ul>
 *
 * @generated
 */
public abstract class IDeployment2Impl extends EObjectImpl implements IDeployment2 {
    /**
     * The default value of the '{@link #getDeployableItemLink() <em>Deployable Item Link</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getDeployableItemLink()
     * @generated
     * @ordered
     */
    protected static final Link DEPLOYABLE_ITEM_LINK_EDEFAULT = null;

    /**
     * The cached value of the '{@link #getDeployableItemLink() <em>Deployable Item Link</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getDeployableItemLink()
     * @generated
     * @ordered
     */
    protected Link deployableItemLink = DEPLOYABLE_ITEM_LINK_EDEFAULT;
    
    /**
     * The deployment node cached for this deployment.
     */
    private AbstractDeploymentNode _cachedNode;
    
    /**
     * Caches the typeless lowercase link.
     */
    private String _cachedTypelessLowercaseLink = null;
    
    /**
     * Contains all markers.
     */
    private List<IMarker> _markers;
    
    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    protected IDeployment2Impl() {
        super();
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    @Override
    protected EClass eStaticClass() {
        return ModelPackage.Literals.IDEPLOYMENT2;
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public Link getDeployableItemLink() {
        return deployableItemLink;
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated NOT
     */
    public void setDeployableItemLink(Link newDeployableItemLink) {
    	if(newDeployableItemLink==null) {
    		_cachedTypelessLowercaseLink = null;
    	} else {
    		Link splitLink = newDeployableItemLink;
        	if(splitLink.isCompound()) {
        		Link[] splits = splitLink.splitByDomain();
        		//The cached link is always the first entry!
        		splitLink = splits[0];
        	}
        	_cachedTypelessLowercaseLink = splitLink.removeTypes(false).toString().toLowerCase();
    	}
        Link oldDeployableItemLink = deployableItemLink;
        deployableItemLink = newDeployableItemLink;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 0, oldDeployableItemLink, deployableItemLink));
    }
    
    public String getTypelessLowercaseLink() {
    	return _cachedTypelessLowercaseLink;
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    @Override
    public Object eGet(int featureID, boolean resolve, boolean coreType) {
        switch (featureID) {
            case 0:
                return getDeployableItemLink();
        }
        return super.eGet(featureID, resolve, coreType);
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    @Override
    public void eSet(int featureID, Object newValue) {
        switch (featureID) {
            case 0:
                setDeployableItemLink((Link)newValue);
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
            case 0:
                setDeployableItemLink(DEPLOYABLE_ITEM_LINK_EDEFAULT);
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
            case 0:
                return DEPLOYABLE_ITEM_LINK_EDEFAULT == null ? deployableItemLink != null : !DEPLOYABLE_ITEM_LINK_EDEFAULT.equals(deployableItemLink);
        }
        return super.eIsSet(featureID);
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    @Override
    public String toString() {
        if (eIsProxy()) return super.toString();

        StringBuffer result = new StringBuffer(super.toString());
        result.append(" (deployableItemLink: ");
        result.append(deployableItemLink);
        result.append(')');
        return result.toString();
    }
    
    @Override
    public void setCachedNode(AbstractDeploymentNode node) {
    	//Check that the previous cached node has been removed!
    	if(node != null) {
        	Assert.isTrue(_cachedNode == null);	
    	}
    	_cachedNode = node;
    }
    
    @Override
    public AbstractDeploymentNode getCachedNode() {
    	return _cachedNode;
    }

	@Override
	public List<IMarker> getMarkers() {
		if(_markers==null) {
			_markers = new ArrayList<IMarker>();
		}
		return _markers;
	}
	
	@Override
	public String getEditorDisplayName() {
		return new StringBuilder("Deployment for: \"").append(getTypelessLowercaseLink()).append("\"").toString();
	}
	
	@Override
	public String getName() {
		return getTypelessLowercaseLink();
	}
	
	@Override
	public Image getImage() {
		Image image = null;
		AbstractDeploymentNode cachedNode = getCachedNode();
		if(getCachedNode()!=null) {
			image = cachedNode.getImage();
		}
		return image;
	}

} //IDeployment2Impl
