/*
 * Creates the connection model's EMF objects. init hands out the factory registered for this
 * package's namespace URI and falls back to a new instance. create maps a metaclass's classifier
 * ID to the matching implementation constructor. Each typed create method returns a fresh object
 * that no container holds, with default field values.
 */
package com.dravera.pas.platform.interaspect.connection.model.impl;

import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.interaspect.connection.model.ConnectionConfiguration;
import com.dravera.pas.platform.interaspect.connection.model.ConnectionFactory;
import com.dravera.pas.platform.interaspect.connection.model.ConnectionModelRoot;
import com.dravera.pas.platform.interaspect.connection.model.ConnectionPackage;
import com.dravera.pas.platform.interaspect.connection.model.IACAgreeConnection;
import com.dravera.pas.platform.interaspect.connection.model.IACExecToExecConnection;
import com.dravera.pas.platform.interaspect.connection.model.IACExecToVarConnection;
import com.dravera.pas.platform.interaspect.connection.model.IACVarToVarConnection;
import com.dravera.pas.platform.interaspect.connection.model.IACVisitor;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EFactoryImpl;
import org.eclipse.emf.ecore.plugin.EcorePlugin;

/**
 * An implementation of the model <b>Factory</b>.
 */
public class ConnectionFactoryImpl extends EFactoryImpl implements ConnectionFactory
{
    /**
     * Creates the default factory implementation.
     */
    public static ConnectionFactory init()
    {
        // A registered factory is preferred so callers share the instance the package registry
        // knows. A lookup that throws is logged to both the platform logger and the Ecore plugin
        // log. A null result and a failed lookup both end in a new factory that is not taken from
        // the registry.
        try
        {
            ConnectionFactory theConnectionFactory = (ConnectionFactory) EPackage.Registry.INSTANCE
                    .getEFactory("http://www.dravera.com/pas/platform/interaspect/connection/model/1.0.0");
            if (theConnectionFactory != null)
            {
                return theConnectionFactory;
            }
        } catch (Exception exception)
        {
            ExceptionLogger.logException(exception);
            EcorePlugin.INSTANCE.log(exception);
        }
        return new ConnectionFactoryImpl();
    }

    /**
     * Creates an instance of the factory.
     */
    public ConnectionFactoryImpl()
    {
        super();
    }

    @Override
    public EObject create(EClass eClass)
    {
        // Classifier IDs must match those in ConnectionPackage; for example, a class with ID 8
        // yields a ConnectionConfigurationImpl. IDs without a case here, such as 0, 2 and 3, raise
        // IllegalArgumentException naming the class.
        switch (eClass.getClassifierID())
        {
            case 1:
                return createIACVisitor();
            case 4:
                return createIACVarToVarConnection();
            case 5:
                return createIACExecToVarConnection();
            case 6:
                return createConnectionModelRoot();
            case 7:
                return createIACExecToExecConnection();
            case 8:
                return createConnectionConfiguration();
            case 9:
                return createIACAgreeConnection();
            default:
                throw new IllegalArgumentException(new StringBuilder("The class '").append(eClass.getName())
                        .append("' is not a valid classifier").toString());
        }
    }

    /**
     * Each typed create method only constructs the implementation class; it does not add the
     * object to any container or resource.
     */
    @Override
    public IACVisitor createIACVisitor()
    {
        IACVisitorImpl iacVisitor = new IACVisitorImpl();
        return iacVisitor;
    }

    @Override
    public IACVarToVarConnection createIACVarToVarConnection()
    {
        IACVarToVarConnectionImpl iacVarToVarConnection = new IACVarToVarConnectionImpl();
        return iacVarToVarConnection;
    }

    @Override
    public IACExecToVarConnection createIACExecToVarConnection()
    {
        IACExecToVarConnectionImpl iacExecToVarConnection = new IACExecToVarConnectionImpl();
        return iacExecToVarConnection;
    }

    @Override
    public ConnectionModelRoot createConnectionModelRoot()
    {
        ConnectionModelRootImpl connectionModelRoot = new ConnectionModelRootImpl();
        return connectionModelRoot;
    }

    @Override
    public IACExecToExecConnection createIACExecToExecConnection()
    {
        IACExecToExecConnectionImpl iacExecToExecConnection = new IACExecToExecConnectionImpl();
        return iacExecToExecConnection;
    }

    @Override
    public ConnectionConfiguration createConnectionConfiguration()
    {
        ConnectionConfigurationImpl connectionConfiguration = new ConnectionConfigurationImpl();
        return connectionConfiguration;
    }

    @Override
    public IACAgreeConnection createIACAgreeConnection()
    {
        IACAgreeConnectionImpl iacAgreeConnection = new IACAgreeConnectionImpl();
        return iacAgreeConnection;
    }

    /**
     * Reads the package from this factory instance, unlike the deprecated static getPackage, which
     * always returns the ConnectionPackage singleton.
     */
    @Override
    public ConnectionPackage getConnectionPackage()
    {
        return (ConnectionPackage) getEPackage();
    }

    @Deprecated
    public static ConnectionPackage getPackage()
    {
        return ConnectionPackage.eINSTANCE;
    }

} // ConnectionFactoryImpl
