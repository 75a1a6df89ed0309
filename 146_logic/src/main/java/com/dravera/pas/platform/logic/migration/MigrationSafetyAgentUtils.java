package com.dravera.pas.platform.logic.migration;

import com.dravera.pas.platform.logic.migration.xmi.MigrationXMILoadImpl;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.eclipse.emf.common.util.TreeIterator;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.emf.ecore.xmi.XMLResource;

/**
 * Utility class that contains utilities to safety agent the migration process.
 */
public class MigrationSafetyAgentUtils
{
   /**
    * Determines when a random error has been injected somewhere in the loaded resource set, prior to migration. A
    * single-valued feature of an arbitrary object is unset so that a later check can detect the change.
    */
   private static boolean PERFORM_LOAD_SAFETYAGENT = false;

   /**
    * Determines when a random error has been injected somewhere on a loaded resource, prior to its migration. Only a
    * single resource is affected.
    */
   private static boolean PERFORM_MIGRATION_LOOP_SAFETYAGENT = false;

   /**
    * If an error was injected into a resource then to help with debugging we provide some basic information about the
    * state of the object and the changes we made.
    */
   private static String _lastErrorInjectedDebugMessage = null;

   /**
    * If an error was injected into a resource then the resource URI is stored For debugging.
    */
   private static URI _lastErrorInjectedResourceURI = null;


   // prevent instantiation
   private MigrationSafetyAgentUtils()
   {
   }

   /**
    * When the migration loop safety agent is enabled, this unsets one random single-valued feature of an object in the
    * given resource and then disables the safety agent.
    *
    * @param res
    */
   public static void injectComparisonSafetyAgentErrors(final Resource res)
   {
      /*
       * clear the debug information of any earlier injection
       */
      _lastErrorInjectedResourceURI = null;
      _lastErrorInjectedDebugMessage = null;
      // Only runs after performMigrationLoopSafetyAgent. The finally block makes each enable good
      // for a single injection attempt.
      if (PERFORM_MIGRATION_LOOP_SAFETYAGENT)
      {
         try
         {
            // All contained objects of the resource are candidates here, with no shouldCheckCRC
            // filter.
            injectSingleRandomCorruption(getObjectsInResource(res));
         }
         finally
         {
            // ensure that agent is disabled no matter what the outcome.
            disable();
         }
      }
   }

   /**
    * When the load safety agent is enabled, this unsets one random single-valued feature of an object in the file
    * resources of the resource set and then disables the safety agent.
    *
    * @param resourceSet
    * @param modelVersion
    */
   protected static void injectSafetyAgentErrors(final ResourceSet resourceSet, final ModelVersion modelVersion)
   {
      /*
       * clear the debug information of any earlier injection
       */
      _lastErrorInjectedResourceURI = null;
      _lastErrorInjectedDebugMessage = null;
      // Only runs after performLoadSafetyAgent and, like the migration loop agent, is switched off
      // again afterwards.
      if (PERFORM_LOAD_SAFETYAGENT)
      {
         try
         {
            // Only objects of file resources for which shouldCheckCRC holds are candidates.
            injectSingleRandomCorruption(getAllSafeEObjectsOnDisk(resourceSet, modelVersion));
         }
         finally
         {
            // ensure that agent is disabled no matter what the outcome.
            disable();
         }

      }
   }

   /**
    * Set the migration safety agent to load
    */
   public static void performLoadSafetyAgent()
   {
      // The two modes exclude each other; enabling one always disables the other.
      PERFORM_LOAD_SAFETYAGENT = true;
      PERFORM_MIGRATION_LOOP_SAFETYAGENT = false;
   }

   /**
    * Set the migration safety agent migration loop
    */
   public static void performMigrationLoopSafetyAgent()
   {
      PERFORM_LOAD_SAFETYAGENT = false;
      PERFORM_MIGRATION_LOOP_SAFETYAGENT = true;
   }

   /**
    * Disable the migration safety agent
    */
   public static void disable()
   {
      PERFORM_LOAD_SAFETYAGENT = false;
      PERFORM_MIGRATION_LOOP_SAFETYAGENT = false;
   }

   /**
    * Get a string representing all attributes of an object Used to debug safety agent errors
    *
    * @param eObject
    * @return a new debug string
    */
   private static String getDebugEObjectAttributesString(final EObject eObject)
   {
      // Output has the form "Foo\n >name:bar\n", with one line per attribute, inherited ones
      // included.
      final StringBuilder builder = new StringBuilder();
      builder.append(eObject.eClass().getName());
      builder.append('\n');
      final List<EAttribute> allAttributes = eObject.eClass().getEAllAttributes();

      for (final EAttribute attribute : allAttributes)
      {
         builder.append(" >");
         builder.append(attribute.getName());
         builder.append(':');
         builder.append(eObject.eGet(attribute));
         builder.append('\n');
      }
      return builder.toString();
   }

   /**
    * Gets all the EObject's in a resource without resolving proxies
    *
    * @param res
    * @return a list of objects that are in the resource
    */
   private static List<EObject> getObjectsInResource(final Resource res)
   {
      final List<EObject> allObjects = new ArrayList<>();
      final TreeIterator<EObject> iterator = EcoreUtil.getAllProperContents(res, false);
      while (iterator.hasNext())
      {
         final EObject o = iterator.next();
         allObjects.add(o);
      }
      return allObjects;
   }

   /**
    * Get all the objects in the file resources of a resource set. Note that where shouldCheckCRC is false we ignore
    * those objects as we can not be sure that these objects are set/unset correctly across migrations
    *
    * @param resourceSet
    * @param referenceModelVersion
    * @return a list of objects contained in the resource set
    */
   private static List<EObject> getAllSafeEObjectsOnDisk(final ResourceSet resourceSet, final ModelVersion referenceModelVersion)
   {
      final List<EObject> allObjects = new ArrayList<>();

      final List<Resource> resource = resourceSet.getResources();
      for (final Resource r : resource)
      {
         if (r instanceof XMLResource)
         {
            final XMLResource xmlR = (XMLResource) r;

            /*
             * crude check for "on disk": the resource URI is a file and shouldCheckCRC holds for it.
             */
            if (xmlR.getURI().isFile())
            {
               final boolean shouldCheckCRC = MigrationXMILoadImpl.shouldCheckCRC(xmlR, referenceModelVersion);
               if (shouldCheckCRC)
               {
                  // Unlike getAllProperContents, this can also yield proxies and contents stored
                  // in other resources, so both are filtered out below.
                  final TreeIterator<EObject> iterator = EcoreUtil.getAllContents(r, false);
                  while (iterator.hasNext())
                  {
                     final EObject o = iterator.next();
                     // skip proxies and objects that belong to another resource
                     if (o.eIsProxy() == false && o.eResource() == xmlR)
                     {
                        allObjects.add(o);
                     }
                  }
               }
            }
         }
      }
      return allObjects;
   }

   /**
    * Unsets a random single-valued feature of a random object so that the handling of unset values can be checked
    * afterwards.
    *
    * @param allObjects
    */
   private static void injectSingleRandomCorruption(final List<EObject> allObjects)
   {
      // Seeded from the clock, so repeated runs usually pick a different object and feature.
      final Random myRandom = new Random(System.currentTimeMillis());
      final List<EObject> candidates = new ArrayList<>(allObjects);

      boolean errorInjected = false;
      while (errorInjected == false)
      {
         // nextInt throws IllegalArgumentException when the list is empty; the caller's finally
         // block still disables the agent.
         final int randomObjectIndex = myRandom.nextInt(candidates.size());

         // An object without an eligible feature is passed over and another one is drawn from those not yet tried.
         final EObject eObject = candidates.remove(randomObjectIndex);

         /*
          * we could include references/attributes that are derived but that would just generate a set of some sort
          * because its not possible to reset a null reference/attribute That would make eIsSet true, maybe that would
          * be a good thing getting a derived message would increase the objects in the violation set?
          */
         final List<EStructuralFeature> allFeatures = eObject.eClass().getEAllStructuralFeatures();
         final List<EStructuralFeature> filteredFeatures = new ArrayList<>();
         for (final EStructuralFeature feature : allFeatures)
         {
            // Only features where eUnset makes a visible, stored change are eligible: changeable,
            // not derived, not transient, currently set and single-valued.
            if (feature.isChangeable() && feature.isDerived() == false && feature.isTransient() == false && eObject.eIsSet(feature))
            {
               if (feature.isMany() == false)
               // only single-valued features are unset
               {
                  filteredFeatures.add(feature);
               }
            }
         }
         if (filteredFeatures.size() > 0)
         {
            final int randomFeatureIndex = myRandom.nextInt(filteredFeatures.size());

            final EStructuralFeature esf = filteredFeatures.get(randomFeatureIndex);

            // The URI is null when the object is not contained in a resource.
            _lastErrorInjectedResourceURI = eObject.eResource() != null ? eObject.eResource().getURI() : null;/* for debugging we will make note of the URI which is under test */
            // Built before eUnset, so the message still shows the value that is about to be
            // removed.
            _lastErrorInjectedDebugMessage = new StringBuilder().append("Resource URI: ").append(_lastErrorInjectedResourceURI).append("\n")
                  .append("Unset Feeature: ").append(esf.getName()).append("\n").append("Tampered Object:\n")
                  .append(getDebugEObjectAttributesString(eObject)).toString();

            // Afterwards eIsSet returns false for this feature, which a comparison against an
            // untouched copy reports as IS_SET_MISMATCH.
            eObject.eUnset(esf);/* unsets the feature */

            errorInjected = true;
         }
         else if (candidates.isEmpty())
         {
            return;
         }
      }
   }

   /**
    * Returns the uri of the resource where an error was injected in case a safety agent error occurred.
    *
    * @return URI last injected resource
    */
   public static URI getLastErrorInjectedResourceURI()
   {
      return _lastErrorInjectedResourceURI;
   }

   /**
    * Returns debug string attached to a resource where an error was injected.
    *
    * @return debug string of last injected error
    */
   public static String getLastErrorInjectedDebugMessage()
   {
      return _lastErrorInjectedDebugMessage;
   }

}
