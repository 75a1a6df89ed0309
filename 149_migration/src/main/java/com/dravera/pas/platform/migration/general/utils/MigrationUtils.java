/*
 * Helpers for reading and changing EMF models by name. The feature accessors look a structural
 * feature up by name on the object's EClass, then get, set or unset it. The query helpers walk
 * every object in resources whose last URI segment ends with a given extension, without resolving
 * proxies. They keep only objects whose EClass name equals the requested type exactly, so
 * subclasses are not matched.
 */
package com.dravera.pas.platform.migration.general.utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.eclipse.core.runtime.Assert;
import org.eclipse.emf.common.util.TreeIterator;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.util.EcoreUtil;

public class MigrationUtils {

   public static final String ID = "id";
   public static final String NAME = "name";

   /**
    * A null object or name fails the Eclipse assertion with an AssertionFailedException before any
    * lookup.
    */
   public static void setFeature(EObject eobject, String featureName, Object object) {
      Assert.isNotNull(eobject);
      Assert.isNotNull(featureName);

      EStructuralFeature eStructuralFeature = eobject.eClass().getEStructuralFeature(featureName);
      eobject.eSet(eStructuralFeature, object);
   }

   public static void unsetFeature(EObject eobject, String featureName) {
      Assert.isNotNull(eobject);
      Assert.isNotNull(featureName);

      EStructuralFeature eStructuralFeature = eobject.eClass().getEStructuralFeature(featureName);
      eobject.eUnset(eStructuralFeature);
   }

   public static Object getFeature(EObject eobject, String featureName) {
      Assert.isNotNull(eobject);
      Assert.isNotNull(featureName);

      EStructuralFeature feature = eobject.eClass().getEStructuralFeature(featureName);
      return eobject.eGet(feature);
   }

   /**
    * Only checks that the class declares the feature, not whether its value is set.
    */
   public static boolean hasFeature(EObject eobject, String featureName) {
      Assert.isNotNull(eobject);
      Assert.isNotNull(featureName);

      EStructuralFeature feature = eobject.eClass().getEStructuralFeature(featureName);
      if (feature != null) {
         return true;
      } else {
         return false;
      }
   }

   public static void printEcore(EObject eobject) {
      System.err.println(eobject.eResource().getURI());
   }

   /**
    * Keys matching objects by their id attribute and skips objects without an id feature or with a
    * null id. A later object with the same id replaces an earlier one, so with two matching
    * objects of id a the map keeps the one visited last.
    */
   public static Map<String, EObject> getItemMap(ResourceSet resSet, String itemType, String fileExtension) {
      Map<String, EObject> itemMap = new HashMap<>();
      for (Resource r : resSet.getResources()) {
         if (r.getURI().lastSegment().endsWith(fileExtension)) {
            TreeIterator<EObject> iterator = EcoreUtil.getAllContents(r, false);
            while (iterator.hasNext()) {
               EObject eobj = iterator.next();
               EStructuralFeature idFeature = eobj.eClass().getEStructuralFeature(ID);
               if (idFeature != null) {
                  String id = (String) eobj.eGet(idFeature);
                  if (id != null && itemType.equals(eobj.eClass().getName())) {
                     itemMap.put(id, eobj);
                  }
               }
            }
         }
      }
      return itemMap;
   }

   /**
    * Returns the first match in resource-set order, or null when no resource name ends with the
    * extension.
    */
   public static Resource getResource(ResourceSet resSet, String fileExtension) {
      for (Resource r : resSet.getResources()) {
         if (r.getURI().lastSegment().endsWith(fileExtension)) {
            return r;
         }
      }
      return null;
   }

   public static List<EObject> getEObjects(Resource resource, String itemType) {
      List<EObject> objects = new ArrayList<>();

      TreeIterator<EObject> iterator = EcoreUtil.getAllContents(resource, false);
      while (iterator.hasNext()) {
         EObject eobj = iterator.next();
         if (itemType.equals(eobj.eClass().getName())) {
            objects.add(eobj);
         }
      }

      return objects;
   }

   /**
    * Unlike getItemMap, needs no id and keeps every matching object once.
    */
   public static Set<EObject> getItemSet(ResourceSet resSet, String itemType, String fileExtension) {
      Set<EObject> itemSet = new HashSet<>();
      for (Resource r : resSet.getResources()) {
         if (r.getURI().lastSegment().endsWith(fileExtension)) {
            TreeIterator<EObject> iterator = EcoreUtil.getAllContents(r, false);
            while (iterator.hasNext()) {
               EObject eobj = iterator.next();
               if (itemType.equals(eobj.eClass().getName())) {
                  itemSet.add(eobj);
               }
            }
         }
      }
      return itemSet;
   }

   /**
    * Keeps at most one matching object per resource URI, the first met in traversal. With two
    * matching objects in a.x and one in b.x, the result holds the first object of a.x and the one
    * of b.x.
    */
   public static Set<EObject> getUniqueURIItemSet(ResourceSet resSet, String itemType, String fileExtension) {
      Set<EObject> itemSet = new HashSet<>();
      Set<String> uniqueURLSet = new HashSet<>();
      for (Resource r : resSet.getResources()) {
         if (r.getURI().lastSegment().endsWith(fileExtension)) {
            TreeIterator<EObject> iterator = EcoreUtil.getAllContents(r, false);
            while (iterator.hasNext()) {
               EObject eobj = iterator.next();
               String curUri = eobj.eResource().getURI().toString();
               if (itemType.equals(eobj.eClass().getName())) {
                  if (!uniqueURLSet.contains(curUri)) {
                     itemSet.add(eobj);
                     uniqueURLSet.add(curUri);
                  }
               }
            }
         }
      }
      return itemSet;
   }
}
