package com.dravera.pas.platform.logic.migration;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.emf.common.util.TreeIterator;
import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.emf.ecore.xmi.XMIResource;

/**
 * This class is used for migration unit tests Or as a safety check after upgrade resource's have been loaded to ensure
 * that all objects that have had unset called on them are reloaded as null
 */
public class MigrationResourceComparer implements IMigrationCompare
{
   /**
    * Enum used to mark what type of error is encountered during compare.
    */
   public enum FAILURE_TYPE
   {
      JAVA_OBJECT_REFERENCES_EQUAL,
      ECLASSES_ARE_DIFFERENT,
      IS_SET_MISMATCH,
      /**
       * Also used when the two resources hold a different number of objects, not only for
       * list-valued features.
       */
      LIST_SIZE_MISMATCH,
      ATTRIBUTE_NOT_EQUAL,
      RESOURCE_ID_NOT_EQUAL,
      RESOURCE_ORDER_MISMATCH,
      ATTRIBUTE_NOT_EQUAL_IN_LIST,
   }

   /**
    * The reason for compare failure, if any
    */
   private String _failureReason;

   /**
    * The type of compare failure, if any
    */
   private FAILURE_TYPE _failureType;

   /**
    * Pairs each object of the original resource with the object at the same position in the shadow resource
    */
   private final Map<EObject, EObject> _copyMap;

   /**
    * Compared position by position with the original, so both resources must list their contained
    * objects in the same containment order.
    */
   private Resource _shadowResource;

   private Resource _originalResource;

   /**
    * @param originalResource
    * @param shadowResource
    *           the resource to load
    */
   public MigrationResourceComparer(Resource originalResource, Resource shadowResource)
   {
      super();
      _originalResource = originalResource;
      _shadowResource = shadowResource;

      // Insertion order is kept, so the pairwise comparison runs in the same tree order in which
      // the objects were paired.
      _copyMap = new LinkedHashMap<>();
   }

   /**
    * Perform a compare of the two resources. The resources must contain the same number of objects in the same order
    * This will perform a deep compare of all the references and attributes and perform a number of sanity checks such
    * as ECLass and XMIID
    */
   @Override
   public void performCompare()
   {
      // Only contained objects are visited and proxies are not resolved, so pairing depends only
      // on containment order. For example, the third object of the original tree is paired with
      // the third object of the shadow tree.
      final TreeIterator<EObject> originalIterator = EcoreUtil.getAllProperContents(_originalResource, false);
      final TreeIterator<EObject> shadowIterator = EcoreUtil.getAllProperContents(_shadowResource, false);

      // Runs until both iterators are exhausted. If one ends first, the sizes differ and nothing
      // is compared, leaving the map only partly filled.
      while (originalIterator.hasNext() || shadowIterator.hasNext())
      {
         if (originalIterator.hasNext() != shadowIterator.hasNext())
         {
            _failureType = FAILURE_TYPE.LIST_SIZE_MISMATCH;
            _failureReason = "The initial iteration of the resource doesnt match in size";
            return;
         }

         _copyMap.put(originalIterator.next(), shadowIterator.next());
      }

      // The whole map is built before any object is compared, so a reference to an object later in
      // the tree can already be looked up. Comparison stops at the first failure, so the failure
      // fields describe only that one; they stay null when everything matched.
      for (final Map.Entry<EObject, EObject> entry : _copyMap.entrySet())
      {
         if (performCompare(entry.getKey(), entry.getValue()) == false)
         {
            break;
         }
      }
   }

   /**
    * Return the failure type
    * 
    * @return _failureType
    */
   public FAILURE_TYPE getFailureType()
   {
      return _failureType;
   }

   /**
    * @return _failureReason
    */
   @Override
   public String getFailureReason()
   {
      return _failureReason;
   }

   /**
    * Provide higher level processing on whether to compare the specified feature. Could be used for example to allow
    * lists to be compared differently independent of order.
    * 
    * @param baseObject
    * @param eStructuralFeature
    * @return whether to compare the specified feature
    */
   protected boolean shouldCompare(final EObject baseObject, final EStructuralFeature eStructuralFeature)
   {
      /*
       * no reason to discard anything in this basic implementation
       */
      return true;
   }

   /**
    * This allows the comparer to return true if you do call compare (to prevent an error return when compare object is
    * the same as current object)
    * 
    * @param object
    * @param compareObject
    *           - this can be used to return true if object has not been modified
    * @return allow compare to return true when object is compared with itself
    */
   protected boolean allowEqualObjectsCompare(final EObject object, final EObject compareObject)
   {
      return false;
   }

   /**
    * @param object
    * @param compareObject
    * @return whether the two objects are identical or not
    */
   private boolean performCompare(final EObject object, final EObject compareObject)
   {
      // Identical instances mean both sides are the same object rather than a separately loaded
      // copy. This only passes if a subclass allows it.
      if (object == compareObject)
      {
         if (allowEqualObjectsCompare(object, compareObject))
         {
            return true;
         }

         _failureReason = "The two java objects are equal, this should not be the case";
         _failureType = FAILURE_TYPE.JAVA_OBJECT_REFERENCES_EQUAL;
         return false;
      }

      // this should actually be a fairly safe check prior to ID comparison, if the storage to/from disk is
      // and the ID is in the file it may make sense to comare the IDs first rather than this
      if (object.eClass() != compareObject.eClass())
      {
         _failureReason = new StringBuilder().append("The classes are not the same: ").append(object).append(" Vs ").append(compareObject)
               .toString();
         _failureType = FAILURE_TYPE.ECLASSES_ARE_DIFFERENT;
         return false;
      }

      // do an additional safety check to ensure that after cloning that we have what we expected
      if (compareXMIID(object, compareObject) == false)
      {
         return false;
      }

      // Both objects share this EClass at this point, so each feature index below addresses the
      // same feature in both objects.
      final EClass eClass = object.eClass();
      // The feature count includes inherited features, so every feature of the class is visited.
      final int size = eClass.getFeatureCount();
      for (int i = 0; i < size; i++)
      {
         final EStructuralFeature eStructuralFeature = eClass.getEStructuralFeature(i);

         /**
          * Unchangeable features are not compared.
          */
         if (eStructuralFeature.isChangeable() == false)
         {
            continue;
         }

         // Derived features are skipped, and subclasses may exclude further features through
         // shouldCompare.
         if (eStructuralFeature.isDerived() == false && shouldCompare(object, eStructuralFeature))
         {
            final boolean isSetObject = object.eIsSet(eStructuralFeature);
            final boolean isSetCompare = compareObject.eIsSet(eStructuralFeature);

            // This is the main check: a feature unset on one side must also be unset on the other,
            // and the same holds for set features.
            if (isSetObject != isSetCompare)
            {
               _failureType = FAILURE_TYPE.IS_SET_MISMATCH;
               _failureReason = new StringBuilder().append("Structural Feature: ").append(eStructuralFeature.getName()).append(" is set in ")
                     .append(isSetObject ? object.getClass().getName() : compareObject.getClass().getName()).append(" and not in ")
                     .append(!isSetObject ? object.getClass().getName() : compareObject.getClass().getName()).toString();

               return false;
            }

            // Features unset on both sides count as equal, and their default values are not
            // compared.
            if (isSetObject)
            {
               if (eStructuralFeature instanceof EAttribute)
               {
                  final boolean result = compareAttribute((EAttribute) eStructuralFeature, object, compareObject);
                  if (result == false)
                  {
                     return false;
                  }
               }
               else if (eStructuralFeature instanceof EReference)
               {
                  final boolean result = compareReference((EReference) eStructuralFeature, object, compareObject);
                  if (result == false)
                  {
                     return false;
                  }
               }

            }

         }
      }

      return true;
   }

   /**
    * @param eSructuralFeature
    * @param object
    * @param compareObject
    * @return true if the two references are similar
    */
   @SuppressWarnings("unchecked")
   private boolean compareReference(final EReference eSructuralFeature, final EObject object, final EObject compareObject)
   {
      // Many-valued references are compared element by element in order, so a reordered list fails
      // even when it holds the same members.
      if (eSructuralFeature.isMany())
      {
         final List<EObject> originalList = (List<EObject>) object.eGet(eSructuralFeature);
         final List<EObject> compareList = (List<EObject>) compareObject.eGet(eSructuralFeature);

         if (originalList.size() != compareList.size())
         {
            _failureType = FAILURE_TYPE.LIST_SIZE_MISMATCH;
            _failureReason = new StringBuilder().append("List size mismatch: ").append(originalList).append(" is not the same size as ")
                  .append(compareList).append(" in object ").append(object).toString();
            return false;
         }

         final Iterator<EObject> originalIterator = originalList.iterator();
         final Iterator<EObject> compareIterator = compareList.iterator();

         while (originalIterator.hasNext() && compareIterator.hasNext())
         {
            if (compareMatchedReferencedObjects(originalIterator.next(), compareIterator.next()) == false)
            {
               return false;
            }
         }

         return true;
      }

      return compareMatchedReferencedObjects((EObject) object.eGet(eSructuralFeature), (EObject) compareObject.eGet(eSructuralFeature));
   }

   /**
    * Checks that a referenced object is paired with the expected object of the compare resource
    * 
    * @param originalObject
    * @param compareObject
    * @return true if the two referenced objects match
    */
   private boolean compareMatchedReferencedObjects(final EObject originalObject, final EObject compareObject)
   {
      // A target inside the original resource must be exactly the object paired with it by
      // position. A target in another resource has no pairing and can only be checked by its
      // xmi-id.
      if (originalObject.eResource() == _originalResource)
      {
         if (_copyMap.get(originalObject) != compareObject)
         {
            _failureType = FAILURE_TYPE.RESOURCE_ORDER_MISMATCH;
            _failureReason = new StringBuilder().append("These two objects were incorrecttly paired:\n\t").append(originalObject).append("\n\t")
                  .append(compareObject).toString();
            return false;
         }
      }
      else
      {
         // this is only an additional sanity check
         if (compareXMIID(originalObject, compareObject) == false)
         {
            return false;
         }
      }

      return true;
   }

   /**
    * Compares the xmi-ids of the orignal resource and the compare resource
    * 
    * @param originalObject
    * @param compareObject
    * @return true if equal
    */
   private boolean compareXMIID(final EObject originalObject, final EObject compareObject)
   {
      // Both objects must belong to an XMIResource, otherwise the cast fails.
      final String originalID = ((XMIResource) originalObject.eResource()).getID(originalObject);
      final String compareID = ((XMIResource) compareObject.eResource()).getID(compareObject);

      if ((originalID == null ? compareID == null : originalID.equals(compareID)) == false)
      {
         _failureType = FAILURE_TYPE.RESOURCE_ID_NOT_EQUAL;
         _failureReason = new StringBuilder().append("The original object:  ").append(originalObject).append(" has an xmi-id of: ").append(originalID)
               .append(" in its original resource but has an xmi-id of: ").append(compareID).append(" in the target resource").toString();
         return false;
      }

      return true;
   }

   /**
    * Compare the value of an attribute of the original object with the value of the attribute from the compare object
    * 
    * @param eAttribute
    *           - the attribute that will be compared in the objects
    * @param originalObject
    * @param compareObject
    * @return true if the attribute is equal
    */
   @SuppressWarnings("unchecked")
   private boolean compareAttribute(final EAttribute eAttribute, final EObject originalObject, final EObject compareObject)
   {
      final Object originalObjectAttrValue = originalObject.eGet(eAttribute);
      final Object compareObjectAttrValue = compareObject.eGet(eAttribute);

      // Catches the same instance on both sides, and also both values being null.
      if (originalObjectAttrValue == compareObjectAttrValue)
      {
         return true;
      }
      /**
       * enums and String variables come under if else
       */
      if (eAttribute.isMany())
      {
         // Many-valued attributes are compared element by element with equals, so order matters.
         final List<Object> originalList = (List<Object>) originalObjectAttrValue;
         final List<Object> compareList = (List<Object>) compareObjectAttrValue;

         if (originalList.size() != compareList.size())
         {
            _failureType = FAILURE_TYPE.LIST_SIZE_MISMATCH;
            _failureReason = new StringBuilder().append("List size mismatch: ").append(originalList).append(" is not the same size as ")
                  .append(compareList).append(" in object ").append(originalObject).toString();
            return false;
         }

         final Iterator<?> originalIterator = originalList.iterator();
         final Iterator<?> compareIterator = compareList.iterator();

         while (originalIterator.hasNext() && compareIterator.hasNext())
         {
            final Object element = originalIterator.next();
            final Object compareElement = compareIterator.next();

            if (element.equals(compareElement) == false)
            {
               _failureType = FAILURE_TYPE.ATTRIBUTE_NOT_EQUAL_IN_LIST;
               _failureReason = new StringBuilder().append("Attribute: ").append(element).append(" is not equals ").append(compareElement)
                     .append(" in list ").append(originalList).toString();
               return false;
            }
         }
      }
      else
      {
         final boolean result = originalObjectAttrValue != null && originalObjectAttrValue.equals(compareObjectAttrValue);
         if (result == false)
         {
            _failureType = FAILURE_TYPE.ATTRIBUTE_NOT_EQUAL;
            _failureReason = new StringBuilder().append("Attribute (").append(eAttribute.getName()).append("): '").append(originalObjectAttrValue)
                  .append("' is not equal to '").append(compareObjectAttrValue).append("' in object ").append(originalObject).toString();
         }
         return result;
      }

      // Reached only for lists whose sizes and elements all matched.
      return true;
   }

}
