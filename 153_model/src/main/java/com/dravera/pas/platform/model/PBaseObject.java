package com.dravera.pas.platform.model;

import com.dravera.pas.platform.model.util.ModelUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import org.eclipse.core.resources.IFolder;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;

/**
 * The basic object that all entries in the project tree of the MDE link to.
 * It consists mainly of a UUID that uniquely identifies it and a reference
 * to the project that it resides in.
 */
public interface PBaseObject extends EObject, Serializable {

  /**
   * The ID used to identify objects when resolving proxies.
   */
  String getId();

  /**
   * UUID of the object.
   */
  void setId(String id);

  /**
   * Type information of the object (NS.TypeName)
   */
  String getObjectType();

  /**
   * 
   * @param objectType the objects type
   */
  void setObjectType(String objectType);
  
  /**
   * Gets an object in the projects hierarchy.
   * @return the parent element
   */
  PBaseObject getParent();
  
  /**
   * Gets an object in the projects hierarchy that matches the given type.
   * @param type the type of the object required
   * @return the parent element
   */
  PBaseObject getParent(EClass type);

  /**
   * Gets the children of this {@link PBaseObject}.
   * @return a list of the children
   */
  EList<PBaseObject> getChildren();
  
  /**
   * Gets the children of this {@link PBaseObject}.
   * @param reload : if true will re-load the elements from disc. 
   * If the objects in the model have changed (for example after save
   * as or renaming of an object) we may need to reload the resources.
   * @return a list of the children
   */
  default EList<PBaseObject> getChildren(boolean reload) {
    // The default ignores reload and returns the same list as getChildren(); an implementation
    // must override this to reload from disk.
    return getChildren();
  }

  default <T> T getChild(Class<T> class1) {
    // The default finds nothing and returns null for every class.
    return null;
  }
  
  /**
   * Get a child element by its internal id.
   * @param id the internal ID
   * @return the child element with the given ID
   */
  PBaseObject getChildById(String id);
  
  /**
   * Get a contained element by its class or EClass simple name, e.g. "GlobalVariables".
   * @param className the simple name of the element's class
   * @return the first matching element or null
   */
  default PBaseObject getChild(String className) {
    // The default finds nothing; PBaseObjectImpl searches its contents.
    return null;
  }

  /**
   * Get a nested child element of the given class by its internal id.
   * @param clazz the class of the element
   * @param id the internal ID
   * @return the matching element or null
   */
  default PBaseObject getChild(Class clazz, String id) {
    ArrayList children = getAllNestedChildren(clazz);
    if (children != null) {
      for (Object child : children) {
        if (((PBaseObject) child).getId().equals(id)) {
          return (PBaseObject) child;
        }
      }
    }
    return null;
  }

  @Deprecated 
  ArrayList getAllNestedChildren(Class class1);

  /**
   * The former name of {@link #getAllNestedChildren(Class)}, still called across the tree.
   */
  @Deprecated
  default ArrayList getAllChildren(Class class1) {
    return getAllNestedChildren(class1);
  }

  /**
   * Forms of the older API that IMAbstractVariableWrapper delegates. Children are only the
   * contained PBaseObjects, so includeAdaptableChildren adds nothing; a name matches a child's
   * EClass name or class simple name, as in getChild(String).
   */
  @Deprecated
  default ArrayList getAllChildren(Class class1, boolean includeAdaptableChildren) {
    return getAllChildren(class1);
  }

  @Deprecated
  default ArrayList getAllNestedChildren(Class class1, boolean includeAdaptableChildren) {
    return getAllNestedChildren(class1);
  }

  @Deprecated
  default void addChildrenInList(ArrayList<PBaseObject> results, String className) {
    for (PBaseObject child : getChildren()) {
      if (child.eClass().getName().equals(className) || child.getClass().getSimpleName().equals(className)) {
        results.add(child);
      }
    }
  }

  @Deprecated
  default void addChildrenInList(ArrayList<PBaseObject> results, String className, boolean includeAdaptableChildren) {
    addChildrenInList(results, className);
  }

  @Deprecated
  default void addNestedChildrenInList(ArrayList<PBaseObject> results, String className) {
    addChildrenInList(results, className);
    for (PBaseObject child : getChildren()) {
      child.addNestedChildrenInList(results, className);
    }
  }

  @Deprecated
  default void addNestedChildrenInList(ArrayList<PBaseObject> results, String className, boolean includeAdaptableChildren) {
    addNestedChildrenInList(results, className);
  }

  /**
   * Get a copy of this element with all its attributes but no children.
   * @return the copy
   */
  default PBaseObject createCopyWithoutChildren() {
    return ModelUtil.copyWithoutChildren(this);
  }
  
  /**
   * Get the project that the element is contained within.
   * @return the element containing project element or null
   */
  Project getProject();
  
  default List<EStructuralFeature> getChildrenFeatures() {
    // A new list is built on each call and holds only the children feature, so callers may add to
    // it without affecting other callers.
    List<EStructuralFeature> childrenFeatureList = new ArrayList<>();
    childrenFeatureList.add(FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN);
    return childrenFeatureList;
  }

  @Deprecated
  List<PBaseObject> getAllLeafNodes();

  @Deprecated
  default int getLeafNodesCount() {
    return getAllLeafNodes().size();
  }
  
  IFolder getFolder();

  
  default <T> void accept(Consumer<PBaseObject> visitor) {
    // A null visitor is ignored; the default visits only this object, not its children.
    if (visitor != null) {
      visitor.accept(this);
    }
  }  
}
