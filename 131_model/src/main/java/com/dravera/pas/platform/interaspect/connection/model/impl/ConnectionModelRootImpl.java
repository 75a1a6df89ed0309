/*
 * Root of a connection model: it owns one configuration and a list of connections, holds a name,
 * and lists the interfaces it connects both as object references and as string IDs. Typed
 * accessors fire EMF SET notifications or create their lists on first access. The reflective eGet,
 * eSet, eUnset and eIsSet dispatch on feature IDs 3 to 7 and pass all other IDs to the superclass.
 * The root also maps its feature IDs 3 to 6 to IACConnection's IDs 0 to 3, and it takes part in
 * visitor traversal through apply.
 */
package com.dravera.pas.platform.interaspect.connection.model.impl;

import com.dravera.pas.platform.interaspect.connection.model.ConnectionConfiguration;
import com.dravera.pas.platform.interaspect.connection.model.ConnectionModelRoot;
import com.dravera.pas.platform.interaspect.connection.model.ConnectionPackage;
import com.dravera.pas.platform.interaspect.connection.model.IACConnection;
import com.dravera.pas.platform.interaspect.connection.model.IACSwitch;
import com.dravera.pas.platform.interaspect.connection.model.IACVisitableConnection;
import com.dravera.pas.platform.interaspect.connection.model.IACVisitor;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.model.impl.PBaseObjectImpl;

import java.util.Collection;
import java.util.List;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EDataTypeUniqueEList;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.EObjectResolvingEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * An implementation of the model object '<em><b>Connection Model Root</b></em>'.
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 * <li>{@link com.dravera.pas.platform.interaspect.connection.model.impl.ConnectionModelRootImpl#getConfiguration <em>Configuration</em>}</li>
 * <li>{@link com.dravera.pas.platform.interaspect.connection.model.impl.ConnectionModelRootImpl#getConnectedInterfaces <em>Connected Interfaces</em>}</li>
 * <li>{@link com.dravera.pas.platform.interaspect.connection.model.impl.ConnectionModelRootImpl#getConnectedInterfaceIds <em>Connected Interface Ids</em>}</li>
 * <li>{@link com.dravera.pas.platform.interaspect.connection.model.impl.ConnectionModelRootImpl#getName <em>Name</em>}</li>
 * <li>{@link com.dravera.pas.platform.interaspect.connection.model.impl.ConnectionModelRootImpl#getConnections <em>Connections</em>}</li>
 * </ul>
 */
public class ConnectionModelRootImpl extends PBaseObjectImpl implements ConnectionModelRoot
{

    private static final long serialVersionUID = 1L;
    /**
     * The cached value of the '{@link #getConfiguration() <em>Configuration</em>}' containment reference.
     * @see #getConfiguration()
     */
    protected ConnectionConfiguration configuration;

    /**
     * The cached value of the '{@link #getConnectedInterfaces() <em>Connected Interfaces</em>}' reference list.
     * @see #getConnectedInterfaces()
     */
    protected EList<IMInterface> connectedInterfaces;

    /**
     * The cached value of the '{@link #getConnectedInterfaceIds() <em>Connected Interface Ids</em>}' attribute list.
     * @see #getConnectedInterfaceIds()
     */
    protected EList<String> connectedInterfaceIds;

    /**
     * The default value of the '{@link #getName() <em>Name</em>}' attribute.
     * @see #getName()
     */
    protected static final String NAME_EDEFAULT = null;

    /**
     * The cached value of the '{@link #getName() <em>Name</em>}' attribute.
     * @see #getName()
     */
    protected String name = NAME_EDEFAULT;

    /**
     * The cached value of the '{@link #getConnections() <em>Connections</em>}' containment reference list.
     * @see #getConnections()
     */
    protected EList<IACConnection> connections;

    /**
     * Protected; instances come from ConnectionFactoryImpl.createConnectionModelRoot.
     */
    protected ConnectionModelRootImpl()
    {
        super();
    }

    @Override
    protected EClass eStaticClass()
    {
        return ConnectionPackage.Literals.CONNECTION_MODEL_ROOT;
    }

    @Override
    public ConnectionConfiguration getConfiguration()
    {
        return configuration;
    }

    /**
     * Stores the configuration without touching the other end and adds the SET notification for
     * feature 3 to msgs, starting a chain if msgs is null; the caller dispatches. eInverseRemove
     * also uses it when the configuration is taken away from this root.
     */
    public NotificationChain basicSetConfiguration(ConnectionConfiguration newConfiguration, NotificationChain msgs)
    {
        ConnectionConfiguration oldConfiguration = configuration;
        configuration = newConfiguration;
        if (eNotificationRequired())
        {
            ENotificationImpl notification = new ENotificationImpl(this, Notification.SET,
                    3, oldConfiguration, newConfiguration);
            if (msgs == null)
                msgs = notification;
            else
                msgs.add(notification);
        }
        return msgs;
    }

    @Override
    public void setConfiguration(ConnectionConfiguration newConfiguration)
    {
        // On a real change, the old configuration is released as a contained child and the new one
        // is adopted, leaving any previous container, before the field changes. Setting the same
        // object again only fires a SET with equal old and new values.
        if (newConfiguration != configuration)
        {
            NotificationChain msgs = null;
            if (configuration != null)
                msgs = ((InternalEObject) configuration).eInverseRemove(this, InternalEObject.EOPPOSITE_FEATURE_BASE - 3,
                        null, msgs);
            if (newConfiguration != null)
                msgs = ((InternalEObject) newConfiguration).eInverseAdd(this, InternalEObject.EOPPOSITE_FEATURE_BASE - 3,
                        null, msgs);
            // All notifications from both ends and from the field change are dispatched together,
            // once.
            msgs = basicSetConfiguration(newConfiguration, msgs);
            if (msgs != null)
                msgs.dispatch();
        } else if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 3, newConfiguration,
                    newConfiguration));
    }

    @Override
    public EList<IMInterface> getConnectedInterfaces()
    {
        // Created on first call. A resolving list references the interfaces without owning them
        // and resolves proxies when elements are read, so adding an interface does not change its
        // container.
        if (connectedInterfaces == null)
        {
            connectedInterfaces = new EObjectResolvingEList<IMInterface>(IMInterface.class, this,
                    4);
        }
        return connectedInterfaces;
    }

    @Override
    public EList<String> getConnectedInterfaceIds()
    {
        if (connectedInterfaceIds == null)
        {
            // The unique list ignores an ID that is already present; for example, adding "A" to
            // ["A", "B"] leaves the list unchanged.
            connectedInterfaceIds = new EDataTypeUniqueEList<String>(String.class, this,
                    5);
        }
        return connectedInterfaceIds;
    }

    @Override
    public String getName()
    {
        return name;
    }

    @Override
    public void setName(String newName)
    {
        String oldName = name;
        name = newName;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 6, oldName, name));
    }

    @Override
    public EList<IACConnection> getConnections()
    {
        if (connections == null)
        {
            // A containment list: adding a connection makes this root its container and removes it
            // from any earlier container, and removing it clears that link.
            connections = new EObjectContainmentEList<IACConnection>(IACConnection.class, this, 7);
        }
        return connections;
    }

    @Override
    public boolean addConnection(IACConnection conn_p)
    {
        // A null connection is rejected with false; any other connection is appended to the
        // containment list and true is returned.
        if (conn_p == null)
        {
            return false;
        } else
        {
            getConnections().add(conn_p);
            return true;
        }
    }

    @Override
    public void removeConnection(IACConnection conn_p)
    {

        // The loop walks the live list, not a copy; breaking right after the removal stops the
        // iterator before it can see the changed list. Matching uses equals, and only the first
        // match is removed. The field is non-null here because getConnections has just created it
        // if needed.
        List<IACConnection> connectionsCopy = getConnections();

        for (IACConnection conn : connectionsCopy)
        {
            if (conn.equals(conn_p))
            {
                connections.remove(conn);
                break;
            }

        }
    }

    @Override
    public boolean containsInterface(String interfaceId)
    {
        // TODO: implement this method
        throw new UnsupportedOperationException();
    }

    @Override
    public IMInterface getIMInterfaceOne()
    {
        // TODO: implement this method
        throw new UnsupportedOperationException();
    }

    @Override
    public IMInterface getIMInterfaceTwo()
    {
        // TODO: implement this method
        throw new UnsupportedOperationException();
    }

    /**
     * Feature 3 clears the configuration field without calling back to it. Feature 7 drops the
     * leaving connection from the list without another inverse call, which is how a connection
     * moved to another container leaves this root.
     */
    @Override
    public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs)
    {
        switch (featureID)
        {
            case 3:
                return basicSetConfiguration(null, msgs);
            case 7:
                return ((InternalEList<?>) getConnections()).basicRemove(otherEnd, msgs);
        }
        return super.eInverseRemove(otherEnd, featureID, msgs);
    }

    @Override
    public Object eGet(int featureID, boolean resolve, boolean coreType)
    {
        switch (featureID)
        {
            case 3:
                return getConfiguration();
            case 4:
                return getConnectedInterfaces();
            case 5:
                return getConnectedInterfaceIds();
            case 6:
                return getName();
            case 7:
                return getConnections();
        }
        return super.eGet(featureID, resolve, coreType);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void eSet(int featureID, Object newValue)
    {
        switch (featureID)
        {
            case 3:
                setConfiguration((ConnectionConfiguration) newValue);
                return;
            case 4:
                // List features are replaced wholesale: the list is emptied and then refilled from
                // the given collection. For connections, clearing also releases the old ones from
                // containment.
                getConnectedInterfaces().clear();
                getConnectedInterfaces().addAll((Collection<? extends IMInterface>) newValue);
                return;
            case 5:
                getConnectedInterfaceIds().clear();
                getConnectedInterfaceIds().addAll((Collection<? extends String>) newValue);
                return;
            case 6:
                setName((String) newValue);
                return;
            case 7:
                getConnections().clear();
                getConnections().addAll((Collection<? extends IACConnection>) newValue);
                return;
        }
        super.eSet(featureID, newValue);
    }

    @Override
    public void eUnset(int featureID)
    {
        switch (featureID)
        {
            case 3:
                setConfiguration((ConnectionConfiguration) null);
                return;
            case 4:
                // Unsetting a list empties it but keeps the list object.
                getConnectedInterfaces().clear();
                return;
            case 5:
                getConnectedInterfaceIds().clear();
                return;
            case 6:
                setName(NAME_EDEFAULT);
                return;
            case 7:
                getConnections().clear();
                return;
        }
        super.eUnset(featureID);
    }

    @Override
    public boolean eIsSet(int featureID)
    {
        switch (featureID)
        {
            // A list counts as set only when it exists and has elements, so a list that was
            // created but is empty reads as unset. Since the name default is null, case 6 reduces
            // to name != null.
            case 3:
                return configuration != null;
            case 4:
                return connectedInterfaces != null && !connectedInterfaces.isEmpty();
            case 5:
                return connectedInterfaceIds != null && !connectedInterfaceIds.isEmpty();
            case 6:
                return NAME_EDEFAULT == null ? name != null : !NAME_EDEFAULT.equals(name);
            case 7:
                return connections != null && !connections.isEmpty();
        }
        return super.eIsSet(featureID);
    }

    /**
     * Maps this class's IDs to those of IACConnection: configuration 3, connected interfaces 4,
     * connected interface IDs 5 and name 6 become 0 to 3. Connections, with ID 7, has no
     * counterpart and yields -1, and for IACVisitableConnection every ID yields -1.
     */
    @Override
    public int eBaseStructuralFeatureID(int derivedFeatureID, Class<?> baseClass)
    {
        if (baseClass == IACVisitableConnection.class)
        {
            return -1;
        }
        if (baseClass == IACConnection.class)
        {
            switch (derivedFeatureID)
            {
                case 3:
                    return 0;
                case 4:
                    return 1;
                case 5:
                    return 2;
                case 6:
                    return 3;
                default:
                    return -1;
            }
        }
        return super.eBaseStructuralFeatureID(derivedFeatureID, baseClass);
    }

    /**
     * Inverse of eBaseStructuralFeatureID; for example, IACConnection feature 3 resolves to this
     * class's name feature 6. Both tables must change together.
     */
    @Override
    public int eDerivedStructuralFeatureID(int baseFeatureID, Class<?> baseClass)
    {
        if (baseClass == IACVisitableConnection.class)
        {
            return -1;
        }
        if (baseClass == IACConnection.class)
        {
            switch (baseFeatureID)
            {
                case 0:
                    return 3;
                case 1:
                    return 4;
                case 2:
                    return 5;
                case 3:
                    return 6;
                default:
                    return -1;
            }
        }
        return super.eDerivedStructuralFeatureID(baseFeatureID, baseClass);
    }

    @Override
    public String toString()
    {
        // Only attributes are printed, for example " (connectedInterfaceIds: [A, B], name: main)";
        // a list that was never created prints as null.
        if (eIsProxy())
            return super.toString();

        StringBuffer result = new StringBuffer(super.toString());
        result.append(" (connectedInterfaceIds: ");
        result.append(connectedInterfaceIds);
        result.append(", name: ");
        result.append(name);
        result.append(')');
        return result.toString();
    }

    /**
     * Double dispatch: the visitor is told it has reached a root. The argument must also be an
     * IACVisitor, or the cast throws ClassCastException.
     */
    @Override
    public void apply(IACSwitch visitor_p)
    {
        ((IACVisitor) visitor_p).visitRoot(this);
    }

} // ConnectionModelRootImpl
