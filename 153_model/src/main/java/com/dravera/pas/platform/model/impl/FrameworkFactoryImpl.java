/*
 * EMF factory for the framework model. Reflective create maps an EClass's classifier ID to a typed
 * create method, and each create method calls the matching Impl constructor, which it can reach
 * because those protected constructors share this package. init is the way to obtain the factory:
 * it prefers the instance registered in the EMF package registry under the model namespace, and
 * builds a new one only when none is registered or the lookup fails. getFrameworkPackage returns
 * the package this factory is bound to.
 */
package com.dravera.pas.platform.model.impl;

import com.dravera.pas.platform.model.Application;
import com.dravera.pas.platform.model.Applications;
import com.dravera.pas.platform.model.Aspects;
import com.dravera.pas.platform.model.Component;
import com.dravera.pas.platform.model.ComponentIO;
import com.dravera.pas.platform.model.Folder;
import com.dravera.pas.platform.model.FrameworkFactory;
import com.dravera.pas.platform.model.FrameworkPackage;
import com.dravera.pas.platform.model.IOMapDefinition;
import com.dravera.pas.platform.model.NotationAndSemanticResourceContainer;
import com.dravera.pas.platform.model.PBaseObject;
import com.dravera.pas.platform.model.PObject;
import com.dravera.pas.platform.model.PVersionObject;
import com.dravera.pas.platform.model.PricedItem;
import com.dravera.pas.platform.model.Project;
import com.dravera.pas.platform.model.ProjectLicenser;
import com.dravera.pas.platform.model.ProjectProtection;
import com.dravera.pas.platform.model.SharedVariables;
import com.dravera.pas.platform.model.UsedComponents;
import com.dravera.pas.platform.model.User;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EFactoryImpl;
import org.eclipse.emf.ecore.plugin.EcorePlugin;

public class FrameworkFactoryImpl extends EFactoryImpl implements FrameworkFactory {
    /**
     * Returns the factory registered for the package namespace, or a new instance if none is registered.
     */
    public static  FrameworkFactory init() {

        try {
            // The lookup is keyed by the model's namespace URI. If a factory of another type is
            // registered there, the cast throws ClassCastException, and the catch below handles
            // it.
            FrameworkFactory theFrameworkFactory = ( FrameworkFactory)EPackage.Registry.INSTANCE.getEFactory("http://www.dravera.com/pas/platform/model/1.0.0");
            if (theFrameworkFactory != null) {
                return theFrameworkFactory;
            }
        }
        catch (Exception exception) {
            // The exception is logged and not rethrown, so init falls back to a new instance
            // instead of failing.
            EcorePlugin.INSTANCE.log(exception);
        }
        // The fresh factory is not put into the registry here, so each call that reaches this line
        // returns a distinct instance.
        return new FrameworkFactoryImpl();
    }

    /**
     * Does no setup beyond EFactoryImpl. init calls it when no registered factory is found.
     */
    public  FrameworkFactoryImpl() { 

        super();
    }

    @Override
    public EObject create( EClass eClass) {

        // Only the listed classifier IDs have cases. Any other ID, for example 1, 3 or 5, reaches
        // the default, which throws IllegalArgumentException naming the class. Because the ID
        // alone chooses the case, the EClass is expected to come from this factory's package.
        switch ( eClass.getClassifierID()) {
        // ID 0 builds a PBaseObjectImpl, whose constructor at once assigns a UUID id and, when the
        // meta data knows the class, an object type.
        case 0: return createPBaseObject();
        case 2: return createPObject();
        case 4: return createPVersionObject();
        case 6: return createUser();
        case 7: return createProject();
        case 9: return createFolder();
        case 11: return createIOMapDefinition();
        case 12: return createAspects();
        case 13: return createUsedComponents();
        case 14: return createSharedVariables();
        case 19: return createNotationAndSemanticResourceContainer();
        case 25: return createProjectLicenser();
        case 26: return createPricedItem();
        case 27: return createApplication();
        case 28: return createApplications();
        case 29: return createComponent();
        case 30: return createComponentIO();
        case 31: return createProjectProtection();
        default:
            throw new IllegalArgumentException( "The class '" + eClass.getName() + "' is not a valid classifier");
        }
    }

    @Override
    public PBaseObject createPBaseObject() { 

        // The new object is not yet in any container or resource until a caller adds it to one.
        PBaseObjectImpl pBaseObject = new PBaseObjectImpl();
        return pBaseObject;
    }

    @Override
    public PObject createPObject() { 

        PObjectImpl pObject = new PObjectImpl();
        return pObject;
    }

    @Override
    public PVersionObject createPVersionObject() { 

        PVersionObjectImpl pVersionObject = new PVersionObjectImpl();
        return pVersionObject;
    }

    @Override
    public User createUser() { 

        UserImpl user = new UserImpl();
        return user;
    }

    @Override
    public Project createProject() { 

        ProjectImpl project = new ProjectImpl();
        return project;
    }

    @Override
    public Folder createFolder() { 

        FolderImpl folder = new FolderImpl();
        return folder;
    }

    @Override
    public IOMapDefinition createIOMapDefinition() { 

        IOMapDefinitionImpl ioMapDefinition = new IOMapDefinitionImpl();
        return ioMapDefinition;
    }

    @Override
    public Aspects createAspects() { 

        AspectsImpl aspects = new AspectsImpl();
        return aspects;
    }

    @Override
    public UsedComponents createUsedComponents() { 

        UsedComponentsImpl usedComponents = new UsedComponentsImpl();
        return usedComponents;
    }

    @Override
    public SharedVariables createSharedVariables() { 

        SharedVariablesImpl sharedVariables = new SharedVariablesImpl();
        return sharedVariables;
    }

    @Override
    public NotationAndSemanticResourceContainer createNotationAndSemanticResourceContainer() { 

        NotationAndSemanticResourceContainerImpl notationAndSemanticResourceContainer = new NotationAndSemanticResourceContainerImpl();
        return notationAndSemanticResourceContainer;
    }

    @Override
    public ProjectLicenser createProjectLicenser() { 

        ProjectLicenserImpl projectLicenser = new ProjectLicenserImpl();
        return projectLicenser;
    }

    @Override
    public PricedItem createPricedItem() { 

        PricedItemImpl pricedItem = new PricedItemImpl();
        return pricedItem;
    }

    @Override
    public Application createApplication() {

        ApplicationImpl application = new ApplicationImpl();
        return application;
    }

    @Override
    public Applications createApplications() {

        ApplicationsImpl applications = new ApplicationsImpl();
        return applications;
    }

    @Override
    public Component createComponent() {

        ComponentImpl component = new ComponentImpl();
        return component;
    }

    @Override
    public ComponentIO createComponentIO() {

        ComponentIOImpl componentIO = new ComponentIOImpl();
        return componentIO;
    }

    @Override
    public ProjectProtection createProjectProtection() {

        ProjectProtectionImpl projectProtection = new ProjectProtectionImpl();
        return projectProtection;
    }

    @Override
    public FrameworkPackage getFrameworkPackage() {

        // getEPackage, inherited from EFactoryImpl, returns the package set on this factory. The
        // cast assumes that package is a FrameworkPackage.
        return ( FrameworkPackage)getEPackage();
    }

    /**
     * @deprecated
     */
    @Deprecated
    public static FrameworkPackage getPackage() {

        // Reads the static package instance directly, unlike getFrameworkPackage, which asks this
        // factory instance for its package.
        return FrameworkPackage.eINSTANCE;
    }
} //FrameworkFactoryImpl
