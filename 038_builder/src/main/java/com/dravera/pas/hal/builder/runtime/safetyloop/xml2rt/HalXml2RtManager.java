/*
 * Sorts a list of SSP XML documents into one failsafe runtime document set and, if that set is
 * complete, builds a HAL runtime entity from it. Each document is tested by name suffix and type
 * ID, or by a name fragment for code and data, against static values that the constructor reloads
 * from a resource bundle. The entity is created, preset as the two-channel FSST runtime and then
 * filled by one of three parsers. The parser is chosen from the device's order number and firmware
 * release cycle.
 */
package com.dravera.pas.hal.builder.runtime.safetyloop.xml2rt;

import com.dravera.pas.hal.builder.runtime.logic.onlinechange.OnlineChangeUtils;
import com.dravera.pas.hal.builder.runtimemodel.logic.internal.XmlDocUtils;
import com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.HalRuntimeEntity;
import com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.SystementitiesFactory;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.deployment2.logic.DeploymentUtilities;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.services.core.logic.SystemEntityNames;
import com.dravera.pas.sspbuildsystem.model.PilzDevice;
import com.dravera.pas.sspbuildsystem.model.SystemEntityType;
import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentType;

import java.util.ArrayList;
import java.util.Locale;
import java.util.ResourceBundle;

import org.apache.log4j.Logger;

/**
 * This class is used to delegate to a version of the parser depending upon 
 * what the device firmware supports.
 * <p>
 * <ul>
 * <li>Without Online Change support the original parser is used.</li>
 * <li>With Online Change but without UDP comms together with blocks the first version is used.</li>
 * <li>With Online Change and UDP comms together with blocks the second version is used.</li>
 * </ul>
 */
@SuppressWarnings("boxing")
public class HalXml2RtManager
{
   /**
    * Each document kind except code and data is recognised by a name suffix together with a
    * document type ID. These initial values apply until a constructor call replaces them from the
    * resource bundle.
    */
   private static String HAL_DEVICE_APPLICATION_DOCUMENT_TYPE_NAME = "ssp.platform.sw_domain::sfw.dab.config.v1";
   private static String HAL_DEVICE_APPLICATION_DOCUMENT_NAME_END_PART = ".myfsruntime.deviceapplication";
   
   private static String HAL_TASK_CONFIGURATION_DOCUMENT_TYPE_NAME = "ssp.platform.sw_domain::rpl.tct.61131.v1";
   private static String HAL_TASK_CONFIGURATION_DOCUMENT_NAME_END_PART = ".myfsruntime.tct";
   
   private static String HAL_INSTANCE_TABLE_DOCUMENT_TYPE_NAME = "ssp.platform.sw_domain::rpl.it.61131.v1";
   private static String HAL_INSTANCE_TABLE_DOCUMENT_NAME_END_PART = ".myfsruntime.it";

   private static String HAL_DATA_INTERFACE_DOCUMENT_TYPE_NAME =  "ssp.platform.sw_domain::rpl.di.61131.v1";
   private static String HAL_DATA_INTERFACE_DOCUMENT_NAME_END_PART = ".myfsruntime.di";
   
   /**
    * Code and data parts are matched anywhere in the document name, not only at its end, and no
    * document type is checked for them.
    */
   private static String HAL_FAILSAFE_DATA_DOCUMENT_NAME_PART = ".myfsruntime.rpl_pou_data_61131";
   private static String HAL_FAILSAFE_CODE_DOCUMENT_NAME_PART = ".myfsruntime.rpl_pou_code_61131";
   
   /**
    * The fields above are static, so a constructor call on any instance changes the names that
    * every instance matches against.
    */
   private static Logger _logger = PlatformCorePlugin.getLogger(HalXml2RtManager.class);
   
   public HalXml2RtManager()
   {
      try
      {
         // The bundle is looked up for the fixed US locale, so the values read do not depend on
         // the default locale of the machine.
         ResourceBundle rb = ResourceBundle.getBundle("com.dravera.pas.hal.builder.runtime.safetyloop.xml2rt.HalXml2RtManagerProperties", Locale.US);

         HAL_DEVICE_APPLICATION_DOCUMENT_TYPE_NAME = rb.getString("HAL_DEVICE_APPLICATION_DOCUMENT_TYPE_NAME_PROP");
         HAL_DEVICE_APPLICATION_DOCUMENT_NAME_END_PART = rb.getString("HAL_DEVICE_APPLICATION_DOCUMENT_NAME_END_PART_PROP");
            
         HAL_TASK_CONFIGURATION_DOCUMENT_TYPE_NAME = rb.getString("HAL_TASK_CONFIGURATION_DOCUMENT_TYPE_NAME_PROP");
         HAL_TASK_CONFIGURATION_DOCUMENT_NAME_END_PART = rb.getString("HAL_TASK_CONFIGURATION_DOCUMENT_NAME_END_PART_PROP");
            
         HAL_INSTANCE_TABLE_DOCUMENT_TYPE_NAME = rb.getString("HAL_INSTANCE_TABLE_DOCUMENT_TYPE_NAME_PROP");
         HAL_INSTANCE_TABLE_DOCUMENT_NAME_END_PART = rb.getString("HAL_INSTANCE_TABLE_DOCUMENT_NAME_END_PART_PROP");
            
         HAL_DATA_INTERFACE_DOCUMENT_NAME_END_PART = rb.getString("HAL_DATA_INTERFACE_DOCUMENT_NAME_END_PART_PROP");
            
         HAL_FAILSAFE_DATA_DOCUMENT_NAME_PART = rb.getString("HAL_FAILSAFE_DATA_DOCUMENT_NAME_PART_PROP");
         HAL_FAILSAFE_CODE_DOCUMENT_NAME_PART = rb.getString("HAL_FAILSAFE_CODE_DOCUMENT_NAME_PART_PROP");
      }
      catch (Exception e)
      {
         // The exception is logged and not rethrown, so the object is still created. Fields
         // assigned before the failing lookup keep their new values, and the rest keep their
         // earlier ones.
         ExceptionLogger.logException(e);
         
         _logger.error("Error in loading resource configuration for HAL RT", e);
      }
   }
   
   
   /**
    * Returns null when the document set is not complete, and otherwise a new entity filled by the
    * parser that fits the device firmware.
    */
   public HalRuntimeEntity transformXmlToRuntimeModel(IPasProject project, PilzDevice device, ArrayList<SSPDocumentType> XMLdocs)
   {
      HalRuntimeEntity halRuntimeEntity = null;

      HalFailsafeXmlDocumentSet halDocuments = extractHalFailsafeDocumentSet(XMLdocs);
      
      // Nothing is created or parsed unless the set reports itself complete.
      if (halDocuments.isComplete())
      {
         HalRuntimeEntity runtimeEntity = SystementitiesFactory.eINSTANCE.createHalRuntimeEntity();
         
         // The entity gets its fixed identity before the parser receives it.
         initialiseFSRuntime(runtimeEntity);
         
         // UDP support is checked only when Online Change is supported. Without Online Change the
         // first parser is used whatever the UDP result would be.
         if (isOnlineChangeSupported(device))
         {
            // Online Change with UDP comms together with blocks selects the v2 parser, and Online
            // Change alone selects v1.
            if (isUDPSupported(device))
            {
               HalXmlRuntimeParserv2 xmlParser = new HalXmlRuntimeParserv2();
               
               xmlParser.parse(project, halDocuments, runtimeEntity);
            }
            else
            {
               HalXmlRuntimeParserv1 xmlParser = new HalXmlRuntimeParserv1();
               
               xmlParser.parse(project, halDocuments, runtimeEntity);               
            }
         }
         else
         {
            HalXmlRuntimeParser xmlParser = new HalXmlRuntimeParser();
            
            xmlParser.parse(project, halDocuments, runtimeEntity);
         }
         
         halRuntimeEntity = runtimeEntity;
      }
      
      return halRuntimeEntity;
   }


   /**
    * Does the configured firmware support the use of UDP comms together with blocks
    */
   private boolean isUDPSupported(PilzDevice device)
   {
      // Both firmware checks build the order number as a string and cast the release cycle number
      // to int the same way before asking the deployment utilities.
      String orderNumber = String.valueOf(device.getDeviceOrderNumber());
      int releaseCycleNumber = (int) device.getFirmwareInformation().getReleaseCycleNumber();
      
      return DeploymentUtilities.deviceSupportsUDPCommsWithBlocks(orderNumber, releaseCycleNumber);
   }
   
   
   /**
    * Gives the entity the FS PLC runtime entity name, the instance name from XmlDocUtils, the FSST
    * type and a channel count of 2.
    */
   private void initialiseFSRuntime(HalRuntimeEntity runtimeEntity)
   {
      runtimeEntity.setEntityName(SystemEntityNames.FS_PLC_RUNTIME_ENTITY);
      runtimeEntity.setInstanceName(XmlDocUtils.getFsRuntimeInstanceName());
      runtimeEntity.setSystemEntityType(SystemEntityType.FSST);
      runtimeEntity.setNumberOfChannelsEntityRunsOn(2);
   }
   

   /**
    * Every document is run through all six tests independently, so one document can land in more
    * than one slot.
    */
   private HalFailsafeXmlDocumentSet extractHalFailsafeDocumentSet(ArrayList<SSPDocumentType> XMLdocs)
   {
      HalFailsafeXmlDocumentSet  failsafeXmlDocumentSet = new HalFailsafeXmlDocumentSet ();

      for (SSPDocumentType doc : XMLdocs)
      {
         // When several documents match a single-document slot, its setter is called for each in
         // list order, and the last match is the last one passed.
         if (isFailsafeRuntimeDeviceApplicationDoc(doc)) 
         {
            failsafeXmlDocumentSet.setRuntimeDeviceApplicationDoc(doc);
         }

         if (isFailsafeTaskConfigurationTableDoc(doc))
         {
            failsafeXmlDocumentSet.setRuntimeTaskConfigTableDoc(doc);
         }

         if (isFailsafeInstanceTableDoc(doc))  
         {
            failsafeXmlDocumentSet.setRuntimeInstanceTableDoc(doc);
         }

         if (isFailsafeDataInterfaceTable(doc))
         {
            failsafeXmlDocumentSet.setRuntimeDataInterfaceDoc(doc);
         }

         // Code and data documents are added, so any number of them can be collected, including
         // none.
         if (isFailsafeCodeDoc(doc))
         {
            failsafeXmlDocumentSet.addFSCode(doc);
         }
         
         if (isFailsafeDataDoc(doc))
         {
            failsafeXmlDocumentSet.addFSData(doc);
         }
      }

      return failsafeXmlDocumentSet;
   }


   /**
    * With the initial value, a name such as "a.myfsruntime.rpl_pou_data_61131.x" matches because
    * contains() accepts the part at any position.
    */
   private boolean isFailsafeDataDoc(SSPDocumentType doc)
   {
      return doc.getDocumentHeader().getDocumentName().contains(HAL_FAILSAFE_DATA_DOCUMENT_NAME_PART);
   }


   private boolean isFailsafeCodeDoc(SSPDocumentType doc)
   {
      return doc.getDocumentHeader().getDocumentName().contains(HAL_FAILSAFE_CODE_DOCUMENT_NAME_PART);
   }


   /**
    * Both conditions must hold. A name ending in the device application suffix whose type ID
    * differs returns false.
    */
   private boolean isFailsafeRuntimeDeviceApplicationDoc(SSPDocumentType doc)
   {
      // With the initial values, a document named "p.myfsruntime.deviceapplication" whose type ID
      // is "ssp.platform.sw_domain::sfw.dab.config.v1" is accepted.
      if (doc.getDocumentHeader().getDocumentName().endsWith(HAL_DEVICE_APPLICATION_DOCUMENT_NAME_END_PART) && doc.getDocumentHeader().getDocumentType().getSSPIDName().equals(HAL_DEVICE_APPLICATION_DOCUMENT_TYPE_NAME))
      {
         return true;
      }
            
      return false;
   }


   private boolean isFailsafeTaskConfigurationTableDoc(SSPDocumentType doc)
   {
      // A name such as "p.myfsruntime.tct.bak" fails here because endsWith() requires the suffix
      // to be the final part of the name.
      if (doc.getDocumentHeader().getDocumentName().endsWith(HAL_TASK_CONFIGURATION_DOCUMENT_NAME_END_PART) && doc.getDocumentHeader().getDocumentType().getSSPIDName().equals(HAL_TASK_CONFIGURATION_DOCUMENT_TYPE_NAME))
      {
         return true;
      }
            
      return false;
   }


   private boolean isFailsafeInstanceTableDoc(SSPDocumentType doc)
   {
      if (doc.getDocumentHeader().getDocumentName().endsWith(HAL_INSTANCE_TABLE_DOCUMENT_NAME_END_PART) && doc.getDocumentHeader().getDocumentType().getSSPIDName().equals(HAL_INSTANCE_TABLE_DOCUMENT_TYPE_NAME))
      {
         return true;
      }
            
      return false;
   }


   private boolean isFailsafeDataInterfaceTable(SSPDocumentType doc)
   {
      // The type ID compared here is the field that the constructor does not read from the bundle,
      // so it keeps its initial value.
      if (doc.getDocumentHeader().getDocumentName().endsWith(HAL_DATA_INTERFACE_DOCUMENT_NAME_END_PART) && doc.getDocumentHeader().getDocumentType().getSSPIDName().equals(HAL_DATA_INTERFACE_DOCUMENT_TYPE_NAME))
      {
         return true;
      }
            
      return false;
   }


   /**
    * Does the configured firmware support Online Change
    */
   private boolean isOnlineChangeSupported(PilzDevice device)
   {
      String orderNumber = String.valueOf(device.getDeviceOrderNumber());
      int releaseCycleNumber = (int) device.getFirmwareInformation().getReleaseCycleNumber();
      
      // The same firmware inputs as the UDP check are passed, this time to the Online Change
      // support test.
      return OnlineChangeUtils.deviceSupportsOnlineChange(orderNumber, releaseCycleNumber);
   }
}
