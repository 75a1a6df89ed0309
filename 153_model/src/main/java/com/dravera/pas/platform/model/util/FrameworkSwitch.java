/*
 * Dispatches an object of the framework model to a chain of overridable case methods, from its
 * most specific type out to its supertypes, and stops at the first non-null result. The inherited
 * EMF doSwitch(EObject) asks isSwitchFor whether the object's class belongs to this package and,
 * if so, passes its classifier ID to the int-keyed doSwitch below. Every case method here returns
 * null, so a subclass picks its result type T and overrides only the cases it handles. All other
 * types fall through to defaultCase. The static modelPackage is shared by all instances and set
 * the first time one is constructed.
 */
package com.dravera.pas.platform.model.util;

import com.dravera.pas.platform.model.Aspect;
import com.dravera.pas.platform.model.Aspects;
import com.dravera.pas.platform.model.ChildSideOfReference;
import com.dravera.pas.platform.model.Folder;
import com.dravera.pas.platform.model.FrameworkPackage;
import com.dravera.pas.platform.model.IOMapDefinition;
import com.dravera.pas.platform.model.IPlatformProgramObject;
import com.dravera.pas.platform.model.IPlatformTaskObject;
import com.dravera.pas.platform.model.IProfileLinker;
import com.dravera.pas.platform.model.IProfilesOwner;
import com.dravera.pas.platform.model.IResourceContainer;
import com.dravera.pas.platform.model.IVersionable;
import com.dravera.pas.platform.model.NotationAndSemanticResourceContainer;
import com.dravera.pas.platform.model.PBaseObject;
import com.dravera.pas.platform.model.PObject;
import com.dravera.pas.platform.model.PVersionObject;
import com.dravera.pas.platform.model.ParentSideOfReference;
import com.dravera.pas.platform.model.PricedItem;
import com.dravera.pas.platform.model.Profile;
import com.dravera.pas.platform.model.Project;
import com.dravera.pas.platform.model.ProjectLicenser;
import com.dravera.pas.platform.model.ResourceContainer;
import com.dravera.pas.platform.model.SharedVariables;
import com.dravera.pas.platform.model.StructuralFolder;
import com.dravera.pas.platform.model.UsedComponents;
import com.dravera.pas.platform.model.User;

import java.io.Serializable;

import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.util.Switch;

public class FrameworkSwitch<T> extends Switch<T>
{

  /**
   * Static, so every instance and subclass instance shares one reference. It stays null until the
   * first constructor call, and isSwitchFor compares against it.
   */
  protected static FrameworkPackage modelPackage;

  public FrameworkSwitch()
  {
    // Only the first construction assigns the field. Later instances find it set and reuse the
    // same FrameworkPackage.eINSTANCE.
    if(modelPackage == null)
    {
      modelPackage = FrameworkPackage.eINSTANCE;
    }
  }

  /**
   * Returning true makes the base Switch call doSwitch(int, EObject) with the class's classifier
   * ID. For classes of any other package, the base Switch instead retries with the class's first
   * supertype, and it uses defaultCase when there is none.
   */
  protected boolean isSwitchFor(EPackage ePackage)
  {
    // This is a reference comparison, so only the exact FrameworkPackage.eINSTANCE object matches,
    // not an equal or reloaded package.
    if(ePackage == modelPackage)
    {
      return true;
    }
    else
    {
      return false;
    }
  }

  /**
   * Each numbered block casts to one type and asks its case methods in a fixed order, most
   * specific first, and returns as soon as one answers non-null. For example, a Project (ID 7) in
   * a subclass that overrides only casePObject gets null from caseProject and casePVersionObject,
   * then the value from casePObject. caseIVersionable, casePBaseObject and the rest are then never
   * called. The IDs must match the classifier IDs of FrameworkPackage; a mismatched number casts
   * to the wrong type and throws ClassCastException.
   */
  protected T doSwitch(int classifierID, EObject theEObject)
  {
    switch(classifierID)
    {
      // PBaseObject's chain skips PObject and IAdaptable. After its own case it goes only to
      // Serializable, then defaultCase.
      case 0:
      {
        PBaseObject pBaseObject = (PBaseObject)theEObject;
        T result = casePBaseObject(pBaseObject);
        if(result == null) result = caseSerializable(pBaseObject);
        if(result == null) result = defaultCase(theEObject);
        return result;
      }
      case 1:
      {
        // Interface-style case: only the one matching method is asked before defaultCase, with no
        // supertype chain.
        Serializable serializable = (Serializable)theEObject;
        T result = caseSerializable(serializable);
        if(result == null) result = defaultCase(theEObject);
        return result;
      }
      case 2:
      {
        // PObject asks casePBaseObject before caseIAdaptable. An override of casePBaseObject
        // therefore hides caseIAdaptable for every type built on PObject.
        PObject pObject = (PObject)theEObject;
        T result = casePObject(pObject);
        if(result == null) result = casePBaseObject(pObject);
        if(result == null) result = caseIAdaptable(pObject);
        if(result == null) result = caseSerializable(pObject);
        if(result == null) result = defaultCase(theEObject);
        return result;
      }
      case 3:
      {
        IAdaptable iAdaptable = (IAdaptable)theEObject;
        T result = caseIAdaptable(iAdaptable);
        if(result == null) result = defaultCase(theEObject);
        return result;
      }
      case 4:
      {
        // The order interleaves the class line and the interfaces: PObject comes before
        // IVersionable, and IVersionable comes before PBaseObject. So caseIVersionable outranks
        // casePBaseObject for every version object.
        PVersionObject pVersionObject = (PVersionObject)theEObject;
        T result = casePVersionObject(pVersionObject);
        if(result == null) result = casePObject(pVersionObject);
        if(result == null) result = caseIVersionable(pVersionObject);
        if(result == null) result = casePBaseObject(pVersionObject);
        if(result == null) result = caseIAdaptable(pVersionObject);
        if(result == null) result = caseSerializable(pVersionObject);
        if(result == null) result = defaultCase(theEObject);
        return result;
      }
      case 5:
      {
        // A bare IVersionable reaches only its own case and defaultCase. The longer chain applies
        // only to the version objects, which mention it after casePObject.
        IVersionable iVersionable = (IVersionable)theEObject;
        T result = caseIVersionable(iVersionable);
        if(result == null) result = defaultCase(theEObject);
        return result;
      }
      case 6:
      {
        // A User is treated like a PBaseObject: PObject, IAdaptable and the version methods are
        // never asked for it.
        User user = (User)theEObject;
        T result = caseUser(user);
        if(result == null) result = casePBaseObject(user);
        if(result == null) result = caseSerializable(user);
        if(result == null) result = defaultCase(theEObject);
        return result;
      }
      case 7:
      {
        Project project = (Project)theEObject;
        // Project, Aspect (ID 8), Profile (ID 16) and ChildSideOfReference (ID 24) put their own
        // case in front of the same six-step PVersionObject chain.
        T result = caseProject(project);
        if(result == null) result = casePVersionObject(project);
        if(result == null) result = casePObject(project);
        if(result == null) result = caseIVersionable(project);
        if(result == null) result = casePBaseObject(project);
        if(result == null) result = caseIAdaptable(project);
        if(result == null) result = caseSerializable(project);
        if(result == null) result = defaultCase(theEObject);
        return result;
      }
      case 8:
      {
        Aspect aspect = (Aspect)theEObject;
        T result = caseAspect(aspect);
        if(result == null) result = casePVersionObject(aspect);
        if(result == null) result = casePObject(aspect);
        if(result == null) result = caseIVersionable(aspect);
        if(result == null) result = casePBaseObject(aspect);
        if(result == null) result = caseIAdaptable(aspect);
        if(result == null) result = caseSerializable(aspect);
        if(result == null) result = defaultCase(theEObject);
        return result;
      }
      case 9:
      {
        Folder folder = (Folder)theEObject;
        // Folder goes through StructuralFolder and then the PObject chain. It has no version step,
        // so casePVersionObject and caseIVersionable are never called for folders.
        T result = caseFolder(folder);
        if(result == null) result = caseStructuralFolder(folder);
        if(result == null) result = casePObject(folder);
        if(result == null) result = casePBaseObject(folder);
        if(result == null) result = caseIAdaptable(folder);
        if(result == null) result = caseSerializable(folder);
        if(result == null) result = defaultCase(theEObject);
        return result;
      }
      case 10:
      {
        StructuralFolder structuralFolder = (StructuralFolder)theEObject;
        T result = caseStructuralFolder(structuralFolder);
        if(result == null) result = casePObject(structuralFolder);
        if(result == null) result = casePBaseObject(structuralFolder);
        if(result == null) result = caseIAdaptable(structuralFolder);
        if(result == null) result = caseSerializable(structuralFolder);
        if(result == null) result = defaultCase(theEObject);
        return result;
      }
      case 11:
      {
        // IOMapDefinition sits directly on the PObject chain, as PricedItem (ID 26) and
        // ParentSideOfReference (ID 23) do.
        IOMapDefinition ioMapDefinition = (IOMapDefinition)theEObject;
        T result = caseIOMapDefinition(ioMapDefinition);
        if(result == null) result = casePObject(ioMapDefinition);
        if(result == null) result = casePBaseObject(ioMapDefinition);
        if(result == null) result = caseIAdaptable(ioMapDefinition);
        if(result == null) result = caseSerializable(ioMapDefinition);
        if(result == null) result = defaultCase(theEObject);
        return result;
      }
      case 12:
      {
        // Aspects, UsedComponents (ID 13) and SharedVariables (ID 14) share Folder's shape: their
        // own case, then caseStructuralFolder, then the PObject chain.
        Aspects aspects = (Aspects)theEObject;
        T result = caseAspects(aspects);
        if(result == null) result = caseStructuralFolder(aspects);
        if(result == null) result = casePObject(aspects);
        if(result == null) result = casePBaseObject(aspects);
        if(result == null) result = caseIAdaptable(aspects);
        if(result == null) result = caseSerializable(aspects);
        if(result == null) result = defaultCase(theEObject);
        return result;
      }
      case 13:
      {
        UsedComponents usedComponents = (UsedComponents)theEObject;
        T result = caseUsedComponents(usedComponents);
        if(result == null) result = caseStructuralFolder(usedComponents);
        if(result == null) result = casePObject(usedComponents);
        if(result == null) result = casePBaseObject(usedComponents);
        if(result == null) result = caseIAdaptable(usedComponents);
        if(result == null) result = caseSerializable(usedComponents);
        if(result == null) result = defaultCase(theEObject);
        return result;
      }
      case 14:
      {
        SharedVariables sharedVariables = (SharedVariables)theEObject;
        T result = caseSharedVariables(sharedVariables);
        if(result == null) result = caseStructuralFolder(sharedVariables);
        if(result == null) result = casePObject(sharedVariables);
        if(result == null) result = casePBaseObject(sharedVariables);
        if(result == null) result = caseIAdaptable(sharedVariables);
        if(result == null) result = caseSerializable(sharedVariables);
        if(result == null) result = defaultCase(theEObject);
        return result;
      }
      case 15:
      {
        // Interface-only blocks (IDs 3, 5, 15, 17, 20, 21 and 22) ask one method and then
        // defaultCase. None of them reaches caseSerializable.
        IProfilesOwner iProfilesOwner = (IProfilesOwner)theEObject;
        T result = caseIProfilesOwner(iProfilesOwner);
        if(result == null) result = defaultCase(theEObject);
        return result;
      }
      case 16:
      {
        Profile profile = (Profile)theEObject;
        T result = caseProfile(profile);
        if(result == null) result = casePVersionObject(profile);
        if(result == null) result = casePObject(profile);
        if(result == null) result = caseIVersionable(profile);
        if(result == null) result = casePBaseObject(profile);
        if(result == null) result = caseIAdaptable(profile);
        if(result == null) result = caseSerializable(profile);
        if(result == null) result = defaultCase(theEObject);
        return result;
      }
      case 17:
      {
        IResourceContainer iResourceContainer = (IResourceContainer)theEObject;
        T result = caseIResourceContainer(iResourceContainer);
        if(result == null) result = defaultCase(theEObject);
        return result;
      }
      case 18:
      {
        ResourceContainer resourceContainer = (ResourceContainer)theEObject;
        // caseProfile is asked before caseIResourceContainer. A subclass overriding both gets the
        // Profile answer for a ResourceContainer.
        T result = caseResourceContainer(resourceContainer);
        if(result == null) result = caseProfile(resourceContainer);
        if(result == null) result = caseIResourceContainer(resourceContainer);
        if(result == null) result = casePVersionObject(resourceContainer);
        if(result == null) result = casePObject(resourceContainer);
        if(result == null) result = caseIVersionable(resourceContainer);
        if(result == null) result = casePBaseObject(resourceContainer);
        if(result == null) result = caseIAdaptable(resourceContainer);
        if(result == null) result = caseSerializable(resourceContainer);
        if(result == null) result = defaultCase(theEObject);
        return result;
      }
      case 19:
      {
        NotationAndSemanticResourceContainer notationAndSemanticResourceContainer = (NotationAndSemanticResourceContainer)theEObject;
        // This is the longest chain, with ten steps. For example, with only caseResourceContainer
        // overridden, this object gets that answer at the second step, before caseProfile is
        // asked.
        T result = caseNotationAndSemanticResourceContainer(notationAndSemanticResourceContainer);
        if(result == null) result = caseResourceContainer(notationAndSemanticResourceContainer);
        if(result == null) result = caseProfile(notationAndSemanticResourceContainer);
        if(result == null) result = caseIResourceContainer(notationAndSemanticResourceContainer);
        if(result == null) result = casePVersionObject(notationAndSemanticResourceContainer);
        if(result == null) result = casePObject(notationAndSemanticResourceContainer);
        if(result == null) result = caseIVersionable(notationAndSemanticResourceContainer);
        if(result == null) result = casePBaseObject(notationAndSemanticResourceContainer);
        if(result == null) result = caseIAdaptable(notationAndSemanticResourceContainer);
        if(result == null) result = caseSerializable(notationAndSemanticResourceContainer);
        if(result == null) result = defaultCase(theEObject);
        return result;
      }
      case 20:
      {
        // IProfileLinker, like the other interface cases, does not fall back to PObject or
        // PBaseObject, whatever class the object also has.
        IProfileLinker iProfileLinker = (IProfileLinker)theEObject;
        T result = caseIProfileLinker(iProfileLinker);
        if(result == null) result = defaultCase(theEObject);
        return result;
      }
      case 21:
      {
        IPlatformTaskObject iPlatformTaskObject = (IPlatformTaskObject)theEObject;
        T result = caseIPlatformTaskObject(iPlatformTaskObject);
        if(result == null) result = defaultCase(theEObject);
        return result;
      }
      case 22:
      {
        IPlatformProgramObject iPlatformProgramObject = (IPlatformProgramObject)theEObject;
        T result = caseIPlatformProgramObject(iPlatformProgramObject);
        if(result == null) result = defaultCase(theEObject);
        return result;
      }
      case 23:
      {
        // The two sides of a reference differ: the parent side falls back through PObject only,
        // while the child side (ID 24) also goes through the version-object steps.
        ParentSideOfReference parentSideOfReference = (ParentSideOfReference)theEObject;
        T result = caseParentSideOfReference(parentSideOfReference);
        if(result == null) result = casePObject(parentSideOfReference);
        if(result == null) result = casePBaseObject(parentSideOfReference);
        if(result == null) result = caseIAdaptable(parentSideOfReference);
        if(result == null) result = caseSerializable(parentSideOfReference);
        if(result == null) result = defaultCase(theEObject);
        return result;
      }
      case 24:
      {
        ChildSideOfReference childSideOfReference = (ChildSideOfReference)theEObject;
        T result = caseChildSideOfReference(childSideOfReference);
        if(result == null) result = casePVersionObject(childSideOfReference);
        if(result == null) result = casePObject(childSideOfReference);
        if(result == null) result = caseIVersionable(childSideOfReference);
        if(result == null) result = casePBaseObject(childSideOfReference);
        if(result == null) result = caseIAdaptable(childSideOfReference);
        if(result == null) result = caseSerializable(childSideOfReference);
        if(result == null) result = defaultCase(theEObject);
        return result;
      }
      case 25:
      {
        // ProjectLicenser has the same three-step chain as User: its own case, PBaseObject, then
        // Serializable.
        ProjectLicenser projectLicenser = (ProjectLicenser)theEObject;
        T result = caseProjectLicenser(projectLicenser);
        if(result == null) result = casePBaseObject(projectLicenser);
        if(result == null) result = caseSerializable(projectLicenser);
        if(result == null) result = defaultCase(theEObject);
        return result;
      }
      case 26:
      {
        PricedItem pricedItem = (PricedItem)theEObject;
        T result = casePricedItem(pricedItem);
        if(result == null) result = casePObject(pricedItem);
        if(result == null) result = casePBaseObject(pricedItem);
        if(result == null) result = caseIAdaptable(pricedItem);
        if(result == null) result = caseSerializable(pricedItem);
        if(result == null) result = defaultCase(theEObject);
        return result;
      }
      case 27:
      case 29:
      {
        // Application and Component have no case methods of their own; they are handled as the
        // version objects they extend.
        PVersionObject pVersionObject = (PVersionObject)theEObject;
        // With no own case method, casePVersionObject is the first one asked for these two IDs. A
        // subclass cannot tell them apart from a plain version object here.
        T result = casePVersionObject(pVersionObject);
        if(result == null) result = casePObject(pVersionObject);
        if(result == null) result = caseIVersionable(pVersionObject);
        if(result == null) result = casePBaseObject(pVersionObject);
        if(result == null) result = caseIAdaptable(pVersionObject);
        if(result == null) result = caseSerializable(pVersionObject);
        if(result == null) result = defaultCase(theEObject);
        return result;
      }
      case 28:
      case 30:
      {
        // Applications and ComponentIO are handled as the structural folders they extend.
        StructuralFolder structuralFolder = (StructuralFolder)theEObject;
        // As with ID 10, the first method asked is caseStructuralFolder, followed by the PObject
        // chain.
        T result = caseStructuralFolder(structuralFolder);
        if(result == null) result = casePObject(structuralFolder);
        if(result == null) result = casePBaseObject(structuralFolder);
        if(result == null) result = caseIAdaptable(structuralFolder);
        if(result == null) result = caseSerializable(structuralFolder);
        if(result == null) result = defaultCase(theEObject);
        return result;
      }
      case 31:
      {
        // ProjectProtection is handled as the PBaseObject it extends.
        PBaseObject pBaseObject = (PBaseObject)theEObject;
        // This is the same path as ID 0, so casePBaseObject sees these objects as well.
        T result = casePBaseObject(pBaseObject);
        if(result == null) result = caseSerializable(pBaseObject);
        if(result == null) result = defaultCase(theEObject);
        return result;
      }
      // Any ID outside 0 to 31 skips the cast and returns defaultCase directly.
      default: return defaultCase(theEObject);
    }
  }

  /**
   * Null means "not handled" and lets the chain continue, so an override that returns null still
   * falls through. casePBaseObject is reached for every class-based ID except 1, 3, 5, 15, 17 and
   * 20 to 22.
   */
  public T casePBaseObject(PBaseObject object)
  {
    return null;
  }

  /**
   * This is the last step before defaultCase in every chain that starts from a class. It also
   * answers a bare Serializable at ID 1.
   */
  public T caseSerializable(Serializable object)
  {
    return null;
  }

  /**
   * Reached for every Folder, StructuralFolder and version object, as well as the types built
   * directly on PObject.
   */
  public T casePObject(PObject object)
  {
    return null;
  }

  /**
   * Asked only in chains that pass through PObject, and at ID 3. User, ProjectLicenser and the
   * PBaseObject-only IDs 0 and 31 never reach it.
   */
  public T caseIAdaptable(IAdaptable object)
  {
    return null;
  }

  /**
   * Reached from IDs 4, 7, 8, 16, 18, 19, 24, 27 and 29, always after that type's own case.
   */
  public T casePVersionObject(PVersionObject object)
  {
    return null;
  }

  /**
   * Called directly for ID 5. Otherwise it comes only after casePObject in the version-object
   * chains.
   */
  public T caseIVersionable(IVersionable object)
  {
    return null;
  }

  public T caseUser(User object)
  {
    return null;
  }

  public T caseProject(Project object)
  {
    return null;
  }

  public T caseFolder(Folder object)
  {
    return null;
  }

  public T caseAspect(Aspect object)
  {
    return null;
  }

  /**
   * Shared fallback for IDs 9, 10, 12, 13, 14, 28 and 30, asked before any PObject step.
   */
  public T caseStructuralFolder(StructuralFolder object)
  {
    return null;
  }

  public T caseIOMapDefinition(IOMapDefinition object)
  {
    return null;
  }

  public T caseAspects(Aspects object)
  {
    return null;
  }

  public T caseUsedComponents(UsedComponents object)
  {
    return null;
  }

  public T caseSharedVariables(SharedVariables object)
  {
    return null;
  }

  public T caseIProfilesOwner(IProfilesOwner object)
  {
    return null;
  }

  /**
   * Besides ID 16, this is also asked for ResourceContainer and
   * NotationAndSemanticResourceContainer, ahead of caseIResourceContainer.
   */
  public T caseProfile(Profile object)
  {
    return null;
  }

  /**
   * Reached directly at ID 17, or inside the two resource-container chains after caseProfile.
   */
  public T caseIResourceContainer(IResourceContainer object)
  {
    return null;
  }

  /**
   * Also the second step for NotationAndSemanticResourceContainer, so an override here covers both
   * container types.
   */
  public T caseResourceContainer(ResourceContainer object)
  {
    return null;
  }

  public T caseNotationAndSemanticResourceContainer(NotationAndSemanticResourceContainer object)
  {
    return null;
  }

  public T caseIProfileLinker(IProfileLinker object)
  {
    return null;
  }

  public T caseIPlatformTaskObject(IPlatformTaskObject object)
  {
    return null;
  }

  public T caseIPlatformProgramObject(IPlatformProgramObject object)
  {
    return null;
  }

  public T caseParentSideOfReference(ParentSideOfReference object)
  {
    return null;
  }

  public T caseChildSideOfReference(ChildSideOfReference object)
  {
    return null;
  }

  public T caseProjectLicenser(ProjectLicenser object)
  {
    return null;
  }

  public T casePricedItem(PricedItem object)
  {
    return null;
  }

  /**
   * This is the final step of every block and of the default branch. The base Switch also calls it
   * for foreign classes that have no supertype. Because it returns null, an unoverridden switch
   * returns null for everything, and a null result cannot be told apart from a case that returned
   * null.
   */
  public T defaultCase(EObject object)
  {
    return null;
  }

}
