/*
 * Root class of the model tree. Each object has a string id (feature 0), a containment list of
 * PBaseObject children (feature 1) and an object type (feature 2), with EMF reflective switches
 * over those IDs. Navigation is built on the containment tree: parent and ancestor lookup through
 * eContainer, child search by Java type, class name or id, collector-based gathering of nested
 * children and leaves, and mapping the object's resource to its workspace folder. A static flag
 * decides whether notification delivery is turned on.
 */
package com.dravera.pas.platform.model.impl;

import com.dravera.pas.platform.model.FrameworkPackage;
import com.dravera.pas.platform.model.PBaseObject;
import com.dravera.pas.platform.model.Project;
import com.dravera.pas.platform.model.meta.MetaDataReader;
import com.dravera.pas.platform.model.meta.provider.ProjectManagmentProviderGetter;
import com.dravera.pas.platform.model.visitors.ChildrenByTypeCollector;
import com.dravera.pas.platform.model.visitors.IPBaseObjectCollector;
import com.dravera.pas.platform.model.visitors.LeafNodeCollector;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IFolder;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.Path;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.MinimalEObjectImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.emf.ecore.util.InternalEList;

public class PBaseObjectImpl extends MinimalEObjectImpl.Container implements PBaseObject {
    private static final long serialVersionUID = 1L;

    /**
     * The default value of the '{@link #getId() <em>Id</em>}' attribute.
     * @see #getId()
     */
    protected static final String ID_EDEFAULT = "";

    /**
     * The cached value of the '{@link #getId() <em>Id</em>}' attribute.
     * @see #getId()
     */
    protected String id = ID_EDEFAULT;

    /**
     * The cached value of the '{@link #getChildren() <em>Children</em>}' containment reference list.
     * @see #getChildren()
     */
    protected EList<PBaseObject> children;

    /**
     * The default value of the '{@link #getObjectType() <em>Object Type</em>}' attribute.
     * @see #getObjectType()
     */
    protected static final String OBJECT_TYPE_EDEFAULT = null;

    /**
     * The cached value of the '{@link #getObjectType() <em>Object Type</em>}' attribute.
     * @see #getObjectType()
     */
    protected String objectType = OBJECT_TYPE_EDEFAULT;

    /**
     * Assigns a generated UUID and the object type from the meta data when no id is set yet.
     */
    protected PBaseObjectImpl() { 
        super();
        // Trim makes an id made only of spaces count as missing, so such an id is replaced too.
        if (getId().trim().equals("")) {
            setId(EcoreUtil.generateUUID());
            // The type is looked up by the runtime class name, so a subclass gets the entry for
            // its own Impl class. When the meta data has no entry, objectType stays null.
            String objectType = MetaDataReader.INSTANCE.getObjectType(this.getClass().getName());
            if (objectType != null) {
                setObjectType( objectType);
            }
        }
    }

    @Override
    protected EClass eStaticClass() {
        return FrameworkPackage.Literals.PBASE_OBJECT;
    }

    public String getId() {

        return id;
    }

    public void setId( String newId) {

        String oldId = id;
        id = newId;
        if ( eNotificationRequired()) {
            eNotify( new ENotificationImpl( this, Notification.SET, 0, oldId, id));
        }
    }

    public String getObjectType() {

        return objectType;
    }

    public void setObjectType( String newObjectType) {

        String oldObjectType = objectType;
        objectType = newObjectType;
        if ( eNotificationRequired()) {
            eNotify( new ENotificationImpl( this, Notification.SET, 2, oldObjectType, objectType));
        }
    }

    public EList<PBaseObject> getChildren() {

        if ( children == null) {
            // The list is created lazily on first access. As a resolving containment list for
            // feature 1, adding an object removes it from its previous container and makes this
            // object its eContainer.
            children = new EObjectContainmentEList.Resolving<PBaseObject>( PBaseObject.class, this, 1);
        }
        return children;
    }

    @Override
    public NotificationChain eInverseRemove( InternalEObject otherEnd, int featureID, NotificationChain msgs) {

        switch ( featureID) {
        case 1:
            // EMF calls this when a child moves to another container. basicRemove drops the child
            // from this list without a second inverse update.
            return (( InternalEList<?>)getChildren()).basicRemove( otherEnd, msgs);
        }
        return super.eInverseRemove( otherEnd, featureID, msgs);
    }

    @Override
    public Object eGet( int featureID, boolean resolve, boolean coreType) {

        switch ( featureID) {
        case 0:
            return getId();
        case 1:
            return getChildren();
        case 2:
            return getObjectType();
        }
        return super.eGet( featureID, resolve, coreType);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void eSet( int featureID, Object newValue) {

        switch ( featureID) {
        case 0:
            setId(( String)newValue);
            return;
        case 1:
            // Clearing before adding means each old child loses this container, and listeners see
            // the removal before the additions.
            getChildren().clear();
            getChildren().addAll(( Collection<? extends PBaseObject>)newValue);
            return;
        case 2:
            setObjectType(( String)newValue);
            return;
        }
        super.eSet( featureID, newValue);
    }

    @Override
    public void eUnset( int featureID) {

        switch ( featureID) {
        case 0:
            setId( ID_EDEFAULT);
            return;
        case 1:
            getChildren().clear();
            return;
        case 2:
            setObjectType( OBJECT_TYPE_EDEFAULT);
            return;
        }
        super.eUnset( featureID);
    }

    @Override
    public boolean eIsSet( int featureID) {

        switch ( featureID) {
        case 0:
            // Set means the id differs from ID_EDEFAULT, so an id equal to the default counts as
            // unset.
            return ID_EDEFAULT == null ? id != null : !ID_EDEFAULT.equals( id);
        case 1:
            // A list that was never created, or is empty, counts as unset, so eIsSet does not
            // force the lazy list into existence.
            return children != null && !children.isEmpty();
        case 2:
            return OBJECT_TYPE_EDEFAULT == null ? objectType != null : !OBJECT_TYPE_EDEFAULT.equals( objectType);
        }
        return super.eIsSet( featureID);
    }

    @Override
    public String toString() {

        if ( eIsProxy()) {
            return super.toString();
        }

        StringBuilder result = new StringBuilder( super.toString());
        result.append(" (id: ");
        result.append(id);
        result.append(", objectType: ");
        result.append(objectType);
        result.append(')');
        return result.toString();
    }

    /**
     * Searches the contents recursively for the first PBaseObject whose EClass or class simple name matches.
     */
    private PBaseObject getContent(EObject eObject, String className) {

        // The search is depth-first over every containment feature. Each element is tested before
        // its own contents, and the first hit ends the search. An element whose name matches is
        // not searched below, even when it is not a PBaseObject.
        final EList<EObject> list = eObject.eContents();
        if (list != null && !list.isEmpty()) {
            for (final Iterator<EObject> iterator = list.iterator(); iterator.hasNext();) {
                final EObject obj = iterator.next();
                final Class<? extends EObject> clazzName = obj.getClass();
                // For example, for a FolderImpl the argument can be the name of its EClass or the
                // string FolderImpl.
                if (obj.eClass().getName().equals(className) || clazzName.getSimpleName().equals(className)) {
                    if (PBaseObject.class.isAssignableFrom(clazzName)) {
                        return (PBaseObject) obj;
                    }
                } else {
                    final PBaseObject content = getContent(obj, className);
                    if (content != null) {
                        return content;
                    }
                }
            }
        }
        return null;
    }

    @Override
    public Project getProject() {


        // The lookup is handed to the singleton provider. This object does not walk its own
        // ancestors to find the project.
        return ProjectManagmentProviderGetter.getSingletonProvider().getProject(this);
    }

    @Override
    public PBaseObject getParent( EClass clazz) {

        // Matching is by EClass name only, so an ancestor whose EClass is a subclass of clazz does
        // not match. For example, getParent(FOLDER) on an object directly inside a folder first
        // tests the object itself, then climbs one container and returns the folder.
        String className = clazz.getName();
        if (this.eClass().getName().equals(className)) {
            return this;
        }

        final PBaseObject parent = getParent();
        if (parent == null) {
            return null;
        }

        return parent.getParent(clazz);
    }

    @Override
    public PBaseObject getParent() {


        // The cast assumes the container is a PBaseObject, so any other container type raises
        // ClassCastException. A root object returns null.
        return (PBaseObject)this.eContainer();
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T> T getChild( Class<T> clazz) {


        EList<EObject> contents = this.eContents();
        if (contents != null & !contents.isEmpty()) {
            // Only direct contents are searched, in list order. The first instance of clazz,
            // including its subclasses, is returned, or null when there is none.
            final Object first = contents.stream().filter(obj -> clazz.isInstance(obj)).findFirst().orElse(null);
            return (T)first;
        }

        return (T)null;
    }

    @Override
    public PBaseObject getChild( String className) {

        return getContent( this, className);
    }

    @Override
    public PBaseObject getChildById(String id) {

        // Unlike getChild(String), which walks all containment features through eContents, this
        // follows only the children feature and never compares this object's own id. Each child is
        // tested before its subtree, so in pre-order the earliest match wins.
        final EList<PBaseObject> list = getChildren();
        if (list == null || list.size() == 0) {
            return null;
        }
        final int size = list.size();
        for (int i = 0; i < size; i++) {
            final PBaseObject obj = list.get(i);
            if (obj.getId().equals(id)) {
                return obj;
            }
            final PBaseObject child = obj.getChildById(id);
            if (child != null) {
                return child;
            }
        }

        return null;
    }

    @SuppressWarnings("rawtypes")
    @Override
    public ArrayList getAllNestedChildren(Class clazz) {


        // accept fills the collector, and its result is copied into a new ArrayList, so changes to
        // the returned list do not reach the collector.
        IPBaseObjectCollector<? extends PBaseObject> collector = new ChildrenByTypeCollector(clazz);
        accept( collector);
        return new ArrayList(collector.getResult());
    }

    @Override
    @Deprecated
    public List<PBaseObject> getAllLeafNodes() {

        IPBaseObjectCollector<PBaseObject> collector = new LeafNodeCollector<>();
        accept( collector);
        // Unlike getAllNestedChildren, this returns the collector's own list without a copy.
        return collector.getResult();
    }

    /**
     * A mutable static shared by all instances and read on every eSetDeliver call. Changing it
     * affects only later calls, not objects whose delivery was already set.
     */
    public static boolean SEND_SET_NOTIFICATIONS = true;

    // Delivery is controlled globally by SEND_SET_NOTIFICATIONS; the argument is ignored.
    @Override
    public void eSetDeliver(boolean deliver)
    {
        super.eSetDeliver(PBaseObjectImpl.SEND_SET_NOTIFICATIONS);
    }

    @Override
    public IFolder getFolder() {
        if(eResource()!=null) {
            // toPlatformString(true) keeps only the decoded workspace path of a platform resource
            // URI and drops the fragment, so the path names the file that holds this object's
            // resource.
            URI uri= EcoreUtil.getURI(this);
            String platformString = uri.toPlatformString(true);
            // getFile only builds a handle, so the file does not have to exist for this call to
            // return.
            IFile file = ResourcesPlugin.getWorkspace().getRoot().getFile(new Path(platformString));
            // The result is the workspace folder of the file that holds this object's resource, or
            // null when that file lies directly in a project.
            return( file.getParent() instanceof IFolder ? (IFolder)file.getParent() : null);
        }

        return null;
    }

} //PBaseObjectImpl
