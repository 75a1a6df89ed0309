package com.dravera.pas.sspbuildsystem.safetylooplogic;

import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.interaspect.interfaceModel.impl.ICMInterfaceImpl;
import com.dravera.pas.platform.interaspect.services.IAMServicesController;
import com.dravera.pas.platform.interaspect.services.impl.IAMServicesControllerImpl;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.internal.resources.ProjectManager;
import com.dravera.pas.platform.logic.buildsystemprovider.BuildContext;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.model.Project;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.interfaces.ICreateEngDevice;
import com.dravera.pas.services.core.logic.interfaces.ISSPDevice;
import com.dravera.pas.services.core.logic.interfaces.ISSPDeviceService;
import com.dravera.pas.services.core.model.services.IPasDevice;
import com.dravera.pas.sspbuildsystem.model.Fsst;
import com.dravera.pas.sspbuildsystem.model.ModelFactory;
import com.dravera.pas.sspbuildsystem.model.NetworkRuntime;
import com.dravera.pas.sspbuildsystem.model.PilzDevice;
import com.dravera.pas.sspbuildsystem.model.PilzRTFirmwareInformation;
import com.dravera.pas.sspbuildsystem.safetylooplogic.db.CommonCompare;
import com.dravera.pas.sspbuildsystem.safetylooplogic.db.DataBrokerGenerator;
import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentContentAnyType;
import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentType;
import com.dravera.ssp.xmlmodel.core.basictypes.INT32UDC;
import com.dravera.ssp.xmlmodel.core.basictypes.StringDC;
import com.dravera.ssp.xmlmodel.dm.config.SSPDMCONFIG;
import com.dravera.ssp.xmlmodel.dm.projectroot.SSPDMPROJECTROOT;
import com.dravera.ssp.xmlmodel.gpl.config.crc.GPLConfigCRC;
import com.dravera.ssp.xmlmodel.opc.base.DeviceInfo;
import com.dravera.ssp.xmlmodel.opc.base.OPCBase;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;

import org.apache.log4j.Logger;
import org.eclipse.core.runtime.Assert;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.emf.common.util.EList;

/**
 * An implementation of {@link IReverseBuildManager}.
 * 
 */
@SuppressWarnings("deprecation")
public class ReverseBuildManager implements IReverseBuildManager
{

   private static final String SHADOW_PROJ_ROOT = ProjectManager.SHADOW_PROJ_ROOT;
   private final String CHECKSUM_FQN = "pss4000.net::%s.Device.DeviceProject.ChecksumFS";

   ///////////////////////////////////////////////////////
   // MEMBER VARIABLES
   ///////////////////////////////////////////////////////

   /** A reference to the Runtime model representing the State of the FS devices */
   private NetworkRuntime _shadowRuntimeModel = null;

   /** A reference to the shadow Eng project created for reverse build */
   private IPasProject _shadowPASProject = null;

   /** The project that was originally active that has now been set as inactive */
   private IPasProject _originalActiveProject = null;

   /** A reference to the Runtime model representing the devices deployed on the real network */
   private NetworkRuntime _networkModel = null;

   /** A map of device and its checksum where the checksum is calculate by the mapping of active project and generated shadow checksum*/
   private Map<PilzDevice, Integer> mappingCRC = null;

   /** A reference to common compare class */
   private CommonCompare _commonCompare = null;

   /** A reference to the Build Context providing data to reverse build*/
   private BuildContext _buildContext = null;

   /** A reference to the Map containing DeviceName and DeviceDocument */
   private HashMap<PilzDevice, ArrayList<SSPDocumentType>> _deviceDocumentMap;

   /** A reference to the Map containing DeviceName and DeviceDocument for FS Devices*/
   private LinkedHashMap<PilzDevice, ArrayList<SSPDocumentType>> _deviceDocumentMapFSDevices;

   /** A reference to the Map containing DeviceName and DeviceManager Root Document*/
   HashMap<PilzDevice, SSPDocumentType> _deviceManagerRootDocMap;

   @Override
   /**
    * Performs reverse build operations
    * 1. Create shadow Device Runtime model
    * 2. Transform FS devices XML to RT model 
    * 3. Compare the active project RT model with RT model created based on the FS XMLs
    * 4. Create the shadow model based on RT model representing the FS Devices
    * 5. Create engineering objects for the FS device
    * 
    * @param buildContext
    * @param deviceDocumentMap where key is the device and value is the list all of XMLs for the device
    * @param deviceManagerRootDocMap
    * @param networkModel
    * @throws SafetyLoopException
    * @return projectSafeChecksum check sum for the safe devices
    */
   public int build(BuildContext buildContext, HashMap<PilzDevice, ArrayList<SSPDocumentType>> deviceDocumentMap,
         HashMap<PilzDevice, SSPDocumentType> deviceManagerRootDocMap, NetworkRuntime networkModel)
               throws SafetyLoopException
   {

      getLogger().trace("in safety loop reverse build");
      int projectSafeChecksum = 0;

      try
      {
         // initialize the local model used for reverse build
         _buildContext = buildContext;
         _deviceDocumentMap = deviceDocumentMap;
         _deviceManagerRootDocMap = deviceManagerRootDocMap;
         _networkModel = networkModel;

         // Besides the shadow runtime model, this fills _deviceDocumentMapFSDevices as a side
         // effect. Later steps read that map rather than _deviceDocumentMap.
         createShadowRuntimeModel();
         if (_shadowRuntimeModel == null || _shadowRuntimeModel.getDevices().isEmpty())
         {
            // Returns before any shadow project is created or the active project is switched. With
            // no FS device, the project checksum is 0.
            return 0;
         }

         transformXMLtoRuntime();

         // The boolean result is not used here. A CoreException caused by a SafetyLoopException is
         // the only way this step aborts the build. It must also run before EngCompare, because it
         // creates _commonCompare.
         RTcompare();
         // The shadow project must exist and be active before transformRuntimeToEng, which writes
         // into its model, and before EngCompare, which dereferences both project fields.
         createShadowEngModel();

         transformRuntimeToEng();

         commonTransformRuntimeToEng();

         // Compare and remap the objects
         EngCompare(buildContext);

         // Must run after EngCompare, which sets mappingCRC. Called earlier, the mapping loop in
         // getFSProjectCRC would dereference null.
         projectSafeChecksum = getFSProjectCRC();

         getLogger().trace("Safety loop finished Project checksum is ");

         getLogger().trace(projectSafeChecksum);

      }
      catch (SafetyLoopException sle)
      {
         ExceptionLogger.logException(sle);
         getLogger().error(sle);
         throw sle;
      }
      finally 
      {
         // delete the shadow project and its folder
         if (_shadowPASProject != null)
         {
            // The finally block runs whether or not a step threw, so the temporary project is
            // removed and the previously active project is restored after both success and
            // failure.
            PlatformLogicPlugin.getProjectManager().deleteProject(_shadowPASProject, true, false);
         }

         if  (_originalActiveProject != null)
         {
            // Shadow mode is switched off before the original project is made active again, the
            // reverse of the order in createShadowEngModel.
            PlatformLogicPlugin.getProjectManager().setShadowMode(false);
            PlatformLogicPlugin.getProjectManager().setProjectActive(_originalActiveProject);
         }
         

      }
      return projectSafeChecksum;
   }

   private void commonTransformRuntimeToEng()
   {

   }

   /**
    * Create the shadow Network Runtime model based on the mapping of device and XML
    */
   private void createShadowRuntimeModel()
   {
      // the model to store the created runtime devices representing FS devices
      _shadowRuntimeModel = ModelFactory.eINSTANCE.createNetworkRuntime();

      // Iterate through all the devices and documents deployed on the networkView
      // and find devices which have device manager document and create runtime objects
      Iterator<Entry<PilzDevice, ArrayList<SSPDocumentType>>> deviceIter = _deviceDocumentMap.entrySet().iterator();
      while (deviceIter.hasNext())
      {
         Entry<PilzDevice, ArrayList<SSPDocumentType>> entry = deviceIter.next();

         ArrayList<SSPDocumentType> deviceDocs = entry.getValue();
         PilzDevice device = entry.getKey();
         findAndCreateShadowRuntimeDevices(deviceDocs, device);
      }
   }

   /**
    * Create a shadow runtime device and add it to the <code>_shadowRuntimeModel</code> model.
    * @param name
    * @param productType
    * @param orderNumber
    * @param firmwareInformation
    * @param ipAddress
    * @return the created device
    */
   private PilzDevice createShadowRuntimeDevice(String name, String productType, long orderNumber,
         PilzRTFirmwareInformation firmwareInformation, String ipAddress)
   {
      PilzDevice shadowRuntimeDevice;
      shadowRuntimeDevice = ModelFactory.eINSTANCE.createPilzDevice(name, productType, orderNumber, firmwareInformation,
            ipAddress, _shadowRuntimeModel);
      _shadowRuntimeModel.getDevices().add(shadowRuntimeDevice);
      return shadowRuntimeDevice;
   }

   /**
    * Create a shadow eng project
    */
   private void createShadowEngModel()
   {
      // Remember the currently active project so as to restore as active after all the operations are completed
      _originalActiveProject = PlatformLogicPlugin.getProjectManager().getActivePasProject();
      
      // Create a shadow project in shadow mode
      PlatformLogicPlugin.getProjectManager().setShadowMode(true);
      // The current time in the name keeps successive temporary projects under the shadow root
      // from colliding.
      _shadowPASProject = PlatformLogicPlugin.getProjectManager().createTemporaryProject(SHADOW_PROJ_ROOT,
            "temp" + System.currentTimeMillis(), true, "", "");
      PlatformLogicPlugin.getProjectManager().setProjectActive(_shadowPASProject);
      ICreateEngDevice createEngDeviceService = (ICreateEngDevice) PASServicePlugin
            .getPASService(ICreateEngDevice.class.getName());
      if (createEngDeviceService == null)
      {
         // Without the service, the shadow project stays created and active but holds no devices;
         // build still deletes it in its finally block.
         return;
      }

      EList<PilzDevice> theShadowDevices = _shadowRuntimeModel.getDevices();
      for (int de = 0; de < theShadowDevices.size(); de++)
      {

         PilzDevice shadowDevice = theShadowDevices.get(de);
         // create the shadow sspDevice
         IPasDevice device = createEngDeviceService.createSSPDevice(_shadowPASProject,
               Long.toString(shadowDevice.getDeviceOrderNumber()), shadowDevice.getDeviceName(), 0, "", "", "", "")
               .convertToIPASDevice();
         // Eclipse Assert throws an AssertionFailedException on null. build does not catch it, but
         // its finally block still cleans up.
         Assert.isNotNull(device);
      }

   }

   /**
    * Calls the method transformXMLtoRuntime defined in the interface <code>IReverseBuildContributer</code>
    * across all implementations and returns the transformed Runtime model.
    * @throws SafetyLoopException 
    */
   private void transformXMLtoRuntime() throws SafetyLoopException
   {
      IReverseBuildContributor _CalledExtension = null;

      List<IConfigurationElement> builderProviderPoints = ReverseBuildUtils
            .getConfigurationElements("com.dravera.pas.sspbuildsystem.safetylooplogic.IReverseBuild");
      for (int i = 0; i < builderProviderPoints.size(); i++)
      {
         if ((builderProviderPoints.get(i)).getAttribute("class") != null)
         {
            try
            {
               // createExecutableExtension creates a new contributor instance each time, so
               // contributors keep no state between build steps.
               _CalledExtension = createContributor(builderProviderPoints.get(i));
               _CalledExtension.transformXMLtoRuntime(_buildContext, _deviceDocumentMapFSDevices,
                     _shadowRuntimeModel);

            }
            catch (CoreException ex)
            {
               ExceptionLogger.logException(ex);
               getLogger().error(ex);
            }
         }
      }
      // Runs after all contributors so the data broker sees the fully populated shadow runtime
      // model.
      new DataBrokerGenerator().createDatabroker(_deviceDocumentMapFSDevices, _shadowRuntimeModel);

   }

   /**
    * Calls the method getCRC defined in the interface <code>IReverseBuildContributer</code>
    * across all implementations and returns the CRC of project.
    */
   private int getFSProjectCRC()
   {
      IReverseBuildContributor _CalledExtension = null;
      int projectSafeChecksum = 0;
      // Map to contain device and final CRC across all contributors for that device
      Map<PilzDevice, Integer> deviceCRCMap = new HashMap<PilzDevice, Integer>();

      // This map is non-null here because build returns early when no shadow device exists, and
      // shadow devices are only created together with an entry in this map.
      Set deviceSet = _deviceDocumentMapFSDevices.keySet();
      Iterator deviceIterator = deviceSet.iterator();

      while (deviceIterator.hasNext())
      {
         // Each FS device is seeded with 0, the identity for XOR. This lets updateSafeChecksum
         // unbox without a missing key, and a device that no contributor reports ends with CRC 0.
         deviceCRCMap.put((PilzDevice) deviceIterator.next(), 0);
      }
      IPasProject activeProject = _originalActiveProject;
      // Falls back to the currently active project when none was remembered.
      if (null == activeProject)
      {
         activeProject = PlatformLogicPlugin.getProjectManager().getActivePasProject();
      }

      List<IConfigurationElement> builderProviderPoints = ReverseBuildUtils
            .getConfigurationElements("com.dravera.pas.sspbuildsystem.safetylooplogic.IReverseBuild");
      for (int i = 0; i < builderProviderPoints.size(); i++)
      {
         if ((builderProviderPoints.get(i)).getAttribute("class") != null)
         {
            try
            {
               _CalledExtension = createContributor(builderProviderPoints.get(i));
               Map<PilzDevice, Integer> results = _CalledExtension.getCrc(_buildContext, _shadowRuntimeModel,
                     activeProject);

               if (getLogger().isDebugEnabled() && results != null)
               {
                  getLogger().debug("CRC: " + _CalledExtension.toString() + ":");
                  for (Entry<PilzDevice, Integer> res : results.entrySet())
                  {
                     getLogger().debug("CRC: " + res.getKey().getDeviceName() + ":" + Integer.toHexString(res.getValue()));
                  }
                  getLogger().debug("CRC: " + _CalledExtension.toString() + ":");
               }

               if (results != null)
               {
                  Iterator<Map.Entry<PilzDevice, Integer>> entries = results.entrySet().iterator();

                  while (entries.hasNext())
                  {
                     Map.Entry<PilzDevice, Integer> entry = entries.next();
                     getLogger().trace(entry.getKey().getDeviceName() + " - "
                           + Integer.toHexString(entry.getValue()));
                  }

                  // update the results to create a final checksum
                  updateSafeChecksum(deviceCRCMap, results);

               }
            }
            catch (CoreException ex)
            {
               ExceptionLogger.logException(ex);
               getLogger().error(ex);
            }
         }
      }
      getLogger().debug("Mapping CRC:");
      for (Entry<PilzDevice, Integer> entry : mappingCRC.entrySet())
      {
         getLogger().debug(entry.getKey().getDeviceName() + " - " + Integer.toHexString(entry.getValue()));
      }
      // The mapping CRCs from EngCompare are folded in last, after all contributor CRCs.
      updateSafeChecksum(deviceCRCMap, mappingCRC);
      updateDeviceFSCRC(deviceCRCMap, _deviceManagerRootDocMap);
      // The project checksum is the XOR of the final device CRCs. It is computed after both merges
      // above and before it is written into the GPL and OPC documents.
      projectSafeChecksum = computeChecksum(deviceCRCMap);
      updateGplConfigCrcs(deviceCRCMap, projectSafeChecksum);
      updateDeviceIDAndProjectFSCRC(deviceCRCMap, projectSafeChecksum);
      return projectSafeChecksum;
   }

   /**
    * Sets the checksum on the engineering device of the original project that matches the given device by name
    * @param pilzDevice the device whose checksum is set
    * @param unsignedCRC the checksum value
    */
   private void setDeviceChecksum(PilzDevice pilzDevice, long unsignedCRC)
   {

      // The checksum belongs on the device of the original project, so that project is made active
      // for the lookup and the shadow project is reactivated at the end.
      if (_originalActiveProject != null)
      {
         PlatformLogicPlugin.getProjectManager().setShadowMode(false);
         PlatformLogicPlugin.getProjectManager().setProjectActive(_originalActiveProject);
      }
      Project project = PlatformLogicPlugin.getProjectManager().getActiveProject().getProject();
      IAMServicesController controller = IAMServicesControllerImpl.getInstance(project);
      List<IMInterface> listOfDeviceInterfaces = controller.getInterfacesByAspectID(2);
      for (IMInterface d : listOfDeviceInterfaces)
      {
         // Matching is by exact, case-sensitive interface name, unlike getDeviceCRC, which ignores
         // case. Only ICM interfaces holding an IPasDevice are updated.
         if (d.getInterfaceName().contentEquals(pilzDevice.getDeviceName()) && d instanceof ICMInterfaceImpl)
         {
            ICMInterfaceImpl icmDevice = (ICMInterfaceImpl) d;
            if (icmDevice.getContainedDomainObject() instanceof IPasDevice)
            {
               setChecksum((IPasDevice) icmDevice.getContainedDomainObject(), unsignedCRC + "");
            }
         }
      }
      // Makes the shadow project active again so the remaining steps and the cleanup in build find
      // the state they expect.
      if (_shadowPASProject != null)
      {
         PlatformLogicPlugin.getProjectManager().setShadowMode(true);
         PlatformLogicPlugin.getProjectManager().setProjectActive(_shadowPASProject);
      }

   }

   private void setChecksum(final IPasDevice device, String checkSum)
   {
      ISSPDeviceService sspDev = PASServicePlugin.getPASService(ISSPDeviceService.class);
      ISSPDevice sspDevice = sspDev.adaptWithAssertion(device);
      sspDevice.setChecksum(checkSum);
   }

   /**
    * Updates the deviceMngtrRootDoc in the map with the fsChecksum
    * @param deviceCRCMap The Map of <code>PilzDevice</code> and its checksum
    *            
    * @param deviceRootDocumentMap device root document map
    */
   private void updateDeviceFSCRC(Map<PilzDevice, Integer> deviceCRCMap,
         HashMap<PilzDevice, SSPDocumentType> deviceRootDocumentMap)
   {
      Iterator<Entry<PilzDevice, SSPDocumentType>> deviceIter = deviceRootDocumentMap.entrySet().iterator();
      while (deviceIter.hasNext())
      {
         Entry<PilzDevice, SSPDocumentType> entry = deviceIter.next();
         SSPDocumentType rootDoc = entry.getValue();
         PilzDevice origRTDevice = entry.getKey();
         int deviceCRC = getDeviceCRC(origRTDevice, deviceCRCMap);
         // -1 is the marker getDeviceCRC returns when no device has this name. A device whose
         // combined CRC is exactly 0xFFFFFFFF is therefore skipped here, the same as an unmatched
         // one.
         if (deviceCRC != -1)
         {
            long unsignedCRC = deviceCRC;
            // Widening the int sign-extends it. Shifting left and then unsigned-right by 32 clears
            // the upper half, so the CRC is handled as its unsigned value. For example, -1 becomes
            // 4294967295 and -2147483648 becomes 2147483648.
            unsignedCRC = (unsignedCRC << 32) >>> 32;
            setDeviceChecksum(origRTDevice, unsignedCRC);

            String rootDocType = getDocumentType(rootDoc);
            // Only device manager root documents of this type receive the project FS checksum.
            // Other root documents still get the engineering checksum set above.
            if (rootDocType.equalsIgnoreCase("ssp.platform.sw_domain::sfw.dm.root.v1"))
            {
               SSPDMPROJECTROOT rootDocument = (SSPDMPROJECTROOT) getDocumentContentAny(rootDoc);
               rootDocument.getProjectFSChecksumStaticConfiguration().setValue(unsignedCRC);
            }
         }
      }
   }

   private void updateGplConfigCrcs(Map<PilzDevice, Integer> deviceCrcMap, final int projectCrc)
   {
      final INT32UDC projectCrcDc = new INT32UDC();
      projectCrcDc.setFsst(Fsst.ST.toString());
      long unsignedProjectCrc = projectCrc;
      unsignedProjectCrc = (unsignedProjectCrc << 32) >>> 32;
      projectCrcDc.setValue(unsignedProjectCrc);

      // Walks all network devices, FS or not. Every device holding a GPL config CRC document gets
      // those documents updated.
      for (Entry<PilzDevice, ArrayList<SSPDocumentType>> deviceDocs : _deviceDocumentMap.entrySet())
      {
         final String deviceName = deviceDocs.getKey().getDeviceName();

         // Extract the references to all gpl config crc documents
         Collection<SSPDocumentType> gplCrcDocs = new ArrayList<SSPDocumentType>();
         for (SSPDocumentType deviceDoc : deviceDocs.getValue())
         {
            if (getDocumentType(deviceDoc).equalsIgnoreCase("ssp.platform.sw_domain::gpl.config.crc.v1"))
            {
               gplCrcDocs.add(deviceDoc);
            }
         }

         if (!gplCrcDocs.isEmpty())
         {
            for (final Entry<PilzDevice, Integer> entry : deviceCrcMap.entrySet())
            {
               final PilzDevice device = entry.getKey();
               if (device.getDeviceName().equalsIgnoreCase(deviceName))
               {
                  entry.getValue();
                  break;
               }
            }
            // Each such document receives the project CRC plus one entry per FS device in
            // deviceCrcMap, not only the entry for its own device.
            updateGplCrcDocs(gplCrcDocs, projectCrcDc, deviceCrcMap);
         }
      }
   }

   private void updateGplCrcDocs(final Collection<SSPDocumentType> gplCrcDocs, final INT32UDC projectCrcDc,
         final Map<PilzDevice, Integer> deviceCrcMap)
   {
      // All gw config crc entries must be converted from {@link Integer} to {@link INT32UDC}

      final Collection<GPLConfigCRC.DeviceProjectChecksumList.TGatewayConfigCRC> gwConfigCrcs = 
                           new ArrayList<GPLConfigCRC.DeviceProjectChecksumList.TGatewayConfigCRC>();
      
      for (Entry<PilzDevice, Integer> deviceCrcEntry : deviceCrcMap.entrySet())
      {
         INT32UDC checksum = new INT32UDC();
         checksum.setFsst(Fsst.ST.toString());
         long unsignedDeviceCrc = deviceCrcEntry.getValue();
         unsignedDeviceCrc = (unsignedDeviceCrc << 32) >>> 32;
         GPLConfigCRC.DeviceProjectChecksumList.TGatewayConfigCRC gwConfigCrc = new GPLConfigCRC.DeviceProjectChecksumList.TGatewayConfigCRC();
         gwConfigCrc.setFsst(Fsst.ST.toString());
         checksum.setValue(unsignedDeviceCrc);
         gwConfigCrc.setFSDeviceProjectChecksum(checksum);

         //   Format if check sum is "pss4000.net::%s.Device.DeviceProject.ChecksumFS"
         StringDC checksumFqn = new StringDC();
         checksumFqn.setFsst(Fsst.ST.toString());
         // For example, a device named Pnoz_1 gives
         // "pss4000.net::Pnoz_1.Device.DeviceProject.ChecksumFS".
         checksumFqn.setValue(String.format(CHECKSUM_FQN, deviceCrcEntry.getKey().getDeviceName()));

         gwConfigCrc.setFQNOfChecksum(checksumFqn);
         gwConfigCrcs.add(gwConfigCrc);
      }

      for (SSPDocumentType gplCrcDoc : gplCrcDocs)
      {
         GPLConfigCRC gplConfigCrc = (GPLConfigCRC) getDocumentContentAny(gplCrcDoc);
         gplConfigCrc.setChid(1L);
         gplConfigCrc.setFsst(Fsst.ST.toString());
         gplConfigCrc.setFSProjectChecksum(projectCrcDc);
         for (GPLConfigCRC.DeviceProjectChecksumList.TGatewayConfigCRC gatewayConfigCrc : gwConfigCrcs)
         {
            gplConfigCrc.getDeviceProjectChecksumList().getTGatewayConfigCRC().add(gatewayConfigCrc);
         }
      }

   }

   private Object getDocumentContentAny(final SSPDocumentType docType)
   {
      final Object doc = docType.getDocumentContent().getDocumentContentAny().getAny()  ;
      return doc;
   }

   private void updateDeviceIDAndProjectFSCRC(Map<PilzDevice, Integer> deviceCRCMap, int projectFSCRC)
   {
      Iterator<Entry<PilzDevice, ArrayList<SSPDocumentType>>> deviceIter = _deviceDocumentMap.entrySet().iterator();
      while (deviceIter.hasNext())
      {
         Entry<PilzDevice, ArrayList<SSPDocumentType>> entry = deviceIter.next();
         ArrayList<SSPDocumentType> documents = entry.getValue();
         PilzDevice origRTDevice = entry.getKey();
         int deviceCRC = getDeviceCRC(origRTDevice, deviceCRCMap);
         // Devices without a matching FS CRC are left untouched, both in the engineering model and
         // in their documents.
         if (deviceCRC == -1)
         {
            continue;
         }
         long unsignedCRC = deviceCRC;
         unsignedCRC = (unsignedCRC << 32) >>> 32;
         setDeviceChecksum(origRTDevice, unsignedCRC);
         for (SSPDocumentType document : documents)
         {
            String documentType = getDocumentType(document);
            if (documentType.equalsIgnoreCase("ssp.platform.sw_domain::opc.base.v1"))
            {
               OPCBase opcBaseDocument = (OPCBase) document.getDocumentContent().getDocumentContentAny().getAny();
               List<DeviceInfo.Device> devices = opcBaseDocument.getDeviceInfo().getDevice();

               for (DeviceInfo.Device device : devices)
               {
                  // The device CRC is written as its unsigned decimal string. Every Device entry
                  // in the OPC base document gets the same device and project values.
                  device.getDeviceCrc().setValue(String.valueOf(unsignedCRC));
                  device.getOverallCrc().setValue(String.valueOf(((long) projectFSCRC << 32) >>> 32));
               }
            }
         }
      }
   }

   /**
    * This will get the Document type from the DocumentHeader
    * @param doc Document
    * @return String documenttype
    */
   public static String getDocumentType(SSPDocumentType doc)
   {
      // A null document or header yields "", so type comparisons against this result simply fail.
      String type = "";
      if (doc != null)
      {
         if (doc.getDocumentHeader() != null)
         {
            type = doc.getDocumentHeader().getDocumentType().getSSPIDName();
         }
      }
      return type;
   }

   /**
    * Get the device checksum of the passed <code>PilzDevice original</code>
    * 
    * @param original  the target device
    * @param deviceCRCMap The Map of <code>PilzDevice</code> and its checksum
    * @return the checksum of the device with the same name, or -1 if there is none
    */
   private int getDeviceCRC(PilzDevice original, Map<PilzDevice, Integer> deviceCRCMap)
   {
      int matchedDeviceCRC = -1;
      PilzDevice dev;
      Iterator<PilzDevice> deviceList = deviceCRCMap.keySet().iterator();
      while (deviceList.hasNext())
      {
         dev = deviceList.next();
         // Devices are matched by name ignoring case, so an original network device finds its
         // shadow counterpart. If two names differ only in case, whichever the map iterates first
         // wins.
         if (dev.getDeviceName().equalsIgnoreCase(original.getDeviceName()))
         {
            matchedDeviceCRC = deviceCRCMap.get(dev);
            return matchedDeviceCRC;
         }
      }
      return matchedDeviceCRC;
   }

   /**
    * Finds the device from the <code>completeChecksum</code> map for the corresponding device in the <code>results </code>
    * Ex <code>PilzDevice Pnoz_1</code> has the value <code>0xda9a2a6c</code> in the <code>completeChecksum</code>
    * <code>PilzDevice PNOZm_EFI4DO</code> has the value <code>0xc5f37513</code> in <code>results</code>
    * Compute the the bitwise XOR of the the two values 
    * The resultant value is set for the passed <code>PilzDevice Pnoz_1</code>
    * @param completeChecksum
    * @param results
    */

   private void updateSafeChecksum(Map<PilzDevice, Integer> completeChecksum, Map<PilzDevice, Integer> results)
   {
      Set<PilzDevice> deviceSet = _deviceDocumentMapFSDevices.keySet();
      Iterator<PilzDevice> deviceIterator = deviceSet.iterator();
      while (deviceIterator.hasNext())
      {
         PilzDevice deviceToUpdate = deviceIterator.next();
         // Keys are matched with the map's own equals and hashCode on the shadow runtime devices,
         // not by name. Entries in results for devices outside the FS map are ignored.
         if (results.containsKey(deviceToUpdate))
         {
            int resultCRC = results.get(deviceToUpdate);
            // Unboxing here needs every FS device to already have an entry in completeChecksum,
            // which is why getFSProjectCRC seeds them all with 0.
            int currentCRC = completeChecksum.get(deviceToUpdate);
            // XOR makes the result independent of the order in which contributors report, and a
            // value reported twice for the same device cancels out. With the values above,
            // 0xda9a2a6c ^ 0xc5f37513 gives 0x1f695f7f.
            completeChecksum.put(deviceToUpdate, currentCRC ^ resultCRC);
         }
      }
   }

   /**
    * Takes the list of CRC for all devices and calculates the safe checksum
    * as the bit wise XOR of all the CRC 
    * 
    * @param completeChecksum
    */
   private int computeChecksum(Map<PilzDevice, Integer> completeChecksum)
   {
      // An empty map yields 0. For example, device CRCs 0x0F and 0xF0 give 0xFF.
      int safeChecksum = 0;
      Iterator<Entry<PilzDevice, Integer>> crcIterator = completeChecksum.entrySet().iterator();
      while (crcIterator.hasNext())
      {
         Entry<PilzDevice, Integer> entry = crcIterator.next();
         // compute the project crc
         safeChecksum = safeChecksum ^ (int) entry.getValue();
      }
      return safeChecksum;
   }
   

   /**
    * Create the shadow Network Runtime model for FS devices based on the mapping of device and XML
    * @param deviceDocs device Documents
    * @param device
    */
   private void findAndCreateShadowRuntimeDevices(ArrayList<SSPDocumentType> deviceDocs, PilzDevice device)
   {
      for (int loop = 0; loop < deviceDocs.size(); loop++)
      {
         SSPDocumentType doc = deviceDocs.get(loop);
         String docName = doc.getDocumentHeader().getDocumentName();

         getLogger().trace("document " + docName);
         if (docName.endsWith(".mydevicemanager"))
         {

            // The device name is the fourth ':'-separated part of the document name with the
            // trailing ReverseBuildUtils._deviceManagerNameSize characters removed. A name with
            // fewer than four parts throws ArrayIndexOutOfBoundsException.
            String[] docPartName = docName.split(":");
            String devName = docPartName[3].substring(0,
                  docPartName[3].length() - ReverseBuildUtils._deviceManagerNameSize);
            getLogger().trace("Found device ");
            getLogger().trace(devName);

            SSPDocumentContentAnyType contents = doc.getDocumentContent().getDocumentContentAny();
            createDeviceDocumentMapFSDevices(doc, contents, device, devName, deviceDocs);
            // Only the first device manager document of a device is used.
            break;
         }
      }

   }

   ///////////////////////////////////////////////////////
   // BUILD OPERATIONS
   ///////////////////////////////////////////////////////
   /**
    * Executes the {@code RTcompare} for all Build contributers
    *
    * @return {@code true} if the is no Build error
    * @throws SafetyLoopException 
    */
   public boolean RTcompare() throws SafetyLoopException
   {
      IReverseBuildContributor _CalledExtension = null;

      boolean result = true;

      List<IConfigurationElement> builderProviderPoints = ReverseBuildUtils
            .getConfigurationElements("com.dravera.pas.sspbuildsystem.safetylooplogic.IReverseBuild");
      for (int i = 0; i < builderProviderPoints.size(); i++)
      {
         if ((builderProviderPoints.get(i)).getAttribute("class") != null)
         {
            try
            {
               _CalledExtension = createContributor(builderProviderPoints.get(i));
               // Each contributor overwrites result, and the CommonCompare result below overwrites
               // it again, so only the last comparison decides the return value.
               result = _CalledExtension.RTcompare(_buildContext, _networkModel, _shadowRuntimeModel);

            }
            catch (CoreException ex)
            {
               ExceptionLogger.logException(ex);
               getLogger().error(ex);
               // A SafetyLoopException wrapped in the CoreException aborts the whole reverse
               // build. Any other CoreException is logged and the next contributor still runs.
               if (ex.getCause() instanceof SafetyLoopException)
               {
                  throw (SafetyLoopException)ex.getCause();
               }
            }
         }
      }

      if (_commonCompare == null)
      {
         // Created once and kept for the lifetime of this manager; EngCompare calls
         // connectElements on this instance.
         _commonCompare = new CommonCompare();
      }
      result = _commonCompare.RTcompare(_networkModel, _shadowRuntimeModel);

      return result;

   }

   /**
    * Executes {@code transformRuntimeToEng} for all Build contributers
     */
   public void transformRuntimeToEng()
   {
      IReverseBuildContributor _CalledExtension = null;

      EList<PilzDevice> theShadowDevices = _shadowRuntimeModel.getDevices();

      List<IConfigurationElement> builderProviderPoints = ReverseBuildUtils
            .getConfigurationElements("com.dravera.pas.sspbuildsystem.safetylooplogic.IReverseBuild");
      for (int i = 0; i < builderProviderPoints.size(); i++)
      {
         if ((builderProviderPoints.get(i)).getAttribute("class") != null)
         {
            try
            {
               _CalledExtension = createContributor(builderProviderPoints.get(i));
               _CalledExtension.transformRuntimeToEng(_buildContext, theShadowDevices,
                     _shadowPASProject.getModel());

            }
            catch (CoreException ex)
            {
               ExceptionLogger.logException(ex);
               getLogger().error(ex);
            }
         }
      }

   }

   /**
    * Executes {@code EngCompare} for all Build contributers
    *
    * @throws SafetyLoopException 
    */

   public void EngCompare(BuildContext buildContext) throws SafetyLoopException
   {
      IReverseBuildContributor _CalledExtension = null;

      List<IConfigurationElement> builderProviderPoints = ReverseBuildUtils
            .getConfigurationElements("com.dravera.pas.sspbuildsystem.safetylooplogic.IReverseBuild");
      for (int i = 0; i < builderProviderPoints.size(); i++)
      {
         if ((builderProviderPoints.get(i)).getAttribute("class") != null)
         {
            try
            {
               _CalledExtension = createContributor(builderProviderPoints.get(i));

               // Needs a non-null original active project; each contributor compares its model
               // against the shadow project model.
               _CalledExtension.EngCompare(_buildContext, _originalActiveProject.getModel(),
                     _shadowPASProject.getModel());
            }
            catch (CoreException ex)
            {
               ExceptionLogger.logException(ex);
               getLogger().error(ex);

            }
         }
      }
      // Common Compare connects the shadow and original elements for all devices at once
      mappingCRC = new HashMap<PilzDevice, Integer>();
      Map<PilzDevice, Integer> toReturn = new HashMap<PilzDevice, Integer>();
      for (PilzDevice device : _shadowRuntimeModel.getDevices())
      {
         // Every shadow device starts at 0 so connectElements can report a CRC for any of them.
         toReturn.put(device, new Integer(0));
      }
      _commonCompare.connectElements(_shadowRuntimeModel, _shadowPASProject, _originalActiveProject, toReturn,
            buildContext);

      // now put the values of device that have none zero value in CRC
      for (PilzDevice device : toReturn.keySet())
      {
         final Integer value = toReturn.get(device);
         // Zero entries are dropped because XOR with 0 would not change a device CRC.
         if (value != 0)
         {
            mappingCRC.put(device, value);
         }
      }
   }

   /**
    * The contributor an IReverseBuild element names; a domain's reverse build of one device at a
    * time (IReverseBuildInterface) is handed the FS devices one by one.
    */
   private IReverseBuildContributor createContributor(IConfigurationElement element) throws CoreException
   {
      Object extension = element.createExecutableExtension("class");
      if (extension instanceof IReverseBuildInterface)
      {
         return new DeviceReverseBuildContributor((IReverseBuildInterface) extension, _networkModel, _shadowRuntimeModel);
      }
      return (IReverseBuildContributor) extension;
   }

   public static Logger getLogger()
   {

      return _logger == null ? _logger = PlatformCorePlugin.getLogger(ReverseBuildManager.class) : _logger;
   }

   private static Logger _logger = null;

   /**
    * Creates the Map of DeviceProject and Device documents for FS Devices
    * @param doc
    * @param contents
    * @param device
    * @param devName
    * @param deviceDocs
    */
   private void createDeviceDocumentMapFSDevices(SSPDocumentType doc, SSPDocumentContentAnyType contents,
         PilzDevice device, String devName, ArrayList<SSPDocumentType> deviceDocs)
   {
      // Version "0.1" documents use one config schema class and every other version uses the v1
      // class. Both branches then do the same thing.
      if (doc.getDocumentHeader().getDocumentVersion().equals("0.1"))
      {
         SSPDMCONFIG dmConfig = (SSPDMCONFIG) contents.getAny();
         // Only devices whose common config is marked "fs" become shadow devices; all others are
         // left out of the reverse build.
         if (dmConfig.getCommonConfig().getFsst().equals("fs"))
         {
            final PilzDevice rtDevice = createShadowRuntimeDevice(devName, device.getProductType(),
                  device.getDeviceOrderNumber(), device.getFirmwareInformation(), device.getIpAddress());
            rtDevice.setNumberOfChannels(2);
            if (_deviceDocumentMapFSDevices == null)
            {
               // The map is created lazily, so it stays null until an FS device is found.
               // LinkedHashMap keeps discovery order for the contributors.
               _deviceDocumentMapFSDevices = new LinkedHashMap<PilzDevice, ArrayList<SSPDocumentType>>();
            }
            // The key is the new shadow device, not the network device. The value is the network
            // device's own document list, so later updates to those documents change the documents
            // passed into build.
            _deviceDocumentMapFSDevices.put(rtDevice, deviceDocs);
         }
      }
      else
      {
         com.dravera.ssp.xmlmodel.v1.dm.config.SSPDMCONFIG dmConfig = (com.dravera.ssp.xmlmodel.v1.dm.config.SSPDMCONFIG) contents
               .getAny();
         if (dmConfig.getCommonConfig().getFsst().equals("fs"))
         {
            final PilzDevice rtDevice = createShadowRuntimeDevice(devName, device.getProductType(),
                  device.getDeviceOrderNumber(), device.getFirmwareInformation(), device.getIpAddress());
            rtDevice.setNumberOfChannels(2);
            if (_deviceDocumentMapFSDevices == null)
            {
               _deviceDocumentMapFSDevices = new LinkedHashMap<PilzDevice, ArrayList<SSPDocumentType>>();
            }
            _deviceDocumentMapFSDevices.put(rtDevice, deviceDocs);
         }
      }
   }

}
