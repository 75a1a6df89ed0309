package com.dravera.pas.platform.migration.icmremoval.prepare.device;

import com.dravera.pas.modbus.model.Connection;
import com.dravera.pas.modbus.model.ModbusConnection;
import com.dravera.pas.modbus.model.ModbusPackage;
import com.dravera.pas.modbus.model.RawConnection;
import com.dravera.pas.platform.logic.migration.MigrationComparer;
import com.dravera.pas.platform.logic.migration.MigrationCopier;
import com.dravera.pas.platform.logic.migration.MigrationException;
import com.dravera.pas.platform.migration.icmremoval.Domain;
import com.dravera.pas.platform.migration.icmremoval.prepare.AbstractICMRemovalProjectMigrator;
import com.dravera.pas.platform.migration.icmremoval.prepare.ICMRemovalProjectMigrationContext;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.eclipse.emf.common.util.TreeIterator;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.util.EcoreUtil;

/**
 * This migrator deals with getting ICM R10 device-related files prepared for migration
 * into R11.
 * 
 * <p>The R11 device configuration is copied back into the R10 model packages and the
 * resultant "migrated R10" configuration is compared to the original R10 configuration.
 * Any mismatch blocks the migration.
 * 
 */
public class DeviceICMRemovalMigrator extends AbstractICMRemovalProjectMigrator {

	/**
	 * Instantiates a new {@link DeviceICMRemovalMigrator}.
	 */
	public DeviceICMRemovalMigrator() {
		super(Domain.DEVICE);
	}
	
	/**
	 * The order matters. Proxies of the R10 devices are resolved before either check reads them,
	 * and duplicate IDs block the migration before any device is compared.
	 */
	@Override
	public void doMigrate(ICMRemovalProjectMigrationContext context) {
		// load the configuration file contents adequately
		preload(context);
		
		// first ensure that the IDs referenced within the modbus configuration are unique
		if(!ensureUniqueIDs(context)) {
			throw new MigrationException("I18N? Blocked migration due to Non-Unique UUIDs being present in the modbus configuration!", true);
		}
		
		// safety loop to determine whether the model structures and semantics look the same
		performSafetyLoop(context);
	}

	private void performSafetyLoop(ICMRemovalProjectMigrationContext context) {
		// Preference-driven changes are applied to the R10 project before its devices are
		// collected, so the comparison sees them.
		DeviceICMRemovalMigratorSafetyAgent.injectAgent(context.pasProject);
		
		// get all of the Devices of the r11 project
		Map<String, EObject> idToDeviceMap = getItemMap(context.r11Project.eResource().getResourceSet(), "Device", ".device_config");
		
		// get all of the Devices of the r10 project
		Map<String, EObject> idToDeviceMapr10 = getItemMap(context.pasProject.getResourceSet(), "Device", ".device_config");
		
		// loop over each Device, compare r10 Device and remigrated back to r10 r11copied Device
		Map.Entry<String, EObject> deviceIDEntry;
		EObject r11Device;
		EObject r10Device;
		// Only devices present in the R11 project are visited. An R10 device with no R11 device of
		// the same ID is never compared.
		for(Iterator<Map.Entry<String, EObject>> iter = idToDeviceMap.entrySet().iterator(); iter.hasNext();) {
			deviceIDEntry = iter.next();
			r11Device = deviceIDEntry.getValue();
			r10Device = idToDeviceMapr10.get(deviceIDEntry.getKey());
			
			// perform a migration from r11->r10 by first copying device migration model
			MigrationCopier copier = new MigrationCopier();
			
			// proxies are ignored
			copier.setProxyHandler(new MigrationCopier.IProxyHandler() {
				public void handleProxy(EObject sourceProxy, EObject targetProxy) throws MigrationException {
				}
			});
			
			// Only registry values already loaded as EPackage are used. EPackage.Descriptor
			// entries are skipped, so packages not yet loaded are not copy destinations.
			Set<EPackage> globalPackages = new HashSet<EPackage>();
			for(Iterator<Object> iterator = EPackage.Registry.INSTANCE.values().iterator(); iterator.hasNext();) {
				Object o = iterator.next();
				if(o instanceof EPackage) {
					globalPackages.add((EPackage)o);
				}
			}
			copier.setDestinationPackages(globalPackages);

		    // The copy targets the destination packages set above. copyReferences must run after
		    // copy so that references can point to the copied objects.
		    EObject shadowR10Device = copier.copy(r11Device);
			copier.copyReferences();
			
			// compare the result with the r10 project's model
			DeviceComparer comparer = new DeviceComparer(r10Device, shadowR10Device);
			// Any difference that DeviceComparer does not exclude throws, carrying the comparer's
			// failure reason.
			boolean result = comparer.getResult();
			if(!result) {
				throw new MigrationException(comparer.getFailureReason(), true);
			}
		}
	}
	
	/**
	 * Returns all objects of the given class name found in the resources with the given
	 * file extension, mapped by the value of their "id" feature.
	 * 
	 * @return the map from id to object.
	 */
	private static Map<String, EObject> getItemMap(ResourceSet resSet, String itemType, String fileExtension) {
		// Only resources whose last URI segment ends with the extension are scanned, and
		// getAllProperContents with false leaves proxies unresolved. Objects match on their exact
		// simple class name and a non-null id. When two objects share an id, the later one
		// replaces the earlier.
		Map<String, EObject> itemMap = new HashMap<String, EObject>();
		for(EObject eobj : getItemList(resSet, itemType, fileExtension)) {
			itemMap.put((String)eobj.eGet(eobj.eClass().getEStructuralFeature("id")), eobj);
		}
		return itemMap;
	}
	
	/**
	 * Returns all objects of the given class name with a non-null "id" found in the resources
	 * with the given file extension, keeping objects that share an id.
	 * 
	 * @return the list of objects.
	 */
	private static List<EObject> getItemList(ResourceSet resSet, String itemType, String fileExtension) {
		List<EObject> items = new ArrayList<EObject>();
		for(Resource r : resSet.getResources()) {
			if(r.getURI().lastSegment().endsWith(fileExtension)) {
				TreeIterator<EObject> iterator = EcoreUtil.getAllProperContents(r, false);
				while(iterator.hasNext()) {
					EObject eobj = iterator.next();
					EStructuralFeature idFeature = eobj.eClass().getEStructuralFeature("id");
					if(idFeature != null && eobj.eGet(idFeature) != null && itemType.equals(eobj.eClass().getName())) {
						items.add(eobj);
					}
				}
			}
		}
		return items;
	}
	
	/**
	 * {@link MigrationComparer} for devices that skips certain classes and features.
	 * 
	 */
	private static class DeviceComparer extends MigrationComparer {

		private Set<String> classesToIgnore = new HashSet<String>();
		private Set<String> featuresToIgnore = new HashSet<String>();
		private Map<String, List<String>> featuresOfClassesToIgnore = new HashMap<String, List<String>>(); 
		
	    /**
	     * Constructs and instantiates a new {@link DeviceComparer}.
	     * 
	     * @param originalObject the original object, i.e. the one from the R10 project.
	     * @param targetObject the target object, i.e. the one being compared.
	     */
	    public DeviceComparer(EObject originalObject, EObject targetObject) {
	        super(originalObject, targetObject);
	        
	        // These are simple EClass names, so a class with the same name in another package is
	        // ignored too.
	        classesToIgnore.addAll(Arrays.asList(new String[] {"UAIDeviceConfiguration", "ModbusRegister", "ModbusIMVariableExtension"}));
	        featuresToIgnore.addAll(Arrays.asList(new String[] {"containingICMInterface", "containedDomainObject", "resources"}));
	        
	        featuresOfClassesToIgnore.put("ModbusServerRange", Arrays.asList(new String[] {"subVariables", "modbusRegisters"}));
	        featuresOfClassesToIgnore.put("ModbusServerRangeProducer", Arrays.asList(new String[] {"subVariables", "modbusRegisters", "validBit"}));
	        featuresOfClassesToIgnore.put("ModbusDataAccess", Arrays.asList(new String[] {"subVariables", "modbusRegisters"}));
	        featuresOfClassesToIgnore.put("ModbusDataAccessProducer", Arrays.asList(new String[] {"subVariables", "modbusRegisters","validBit"}));
	        
	        featuresOfClassesToIgnore.put("ModbusConnection", Arrays.asList(new String[] {"modbusRegisters", "subVariables"}));
	        featuresOfClassesToIgnore.put("UDPConnection", Arrays.asList(new String[] {"modbusRegisters", "subVariables"}));
	        featuresOfClassesToIgnore.put("TCPConnection", Arrays.asList(new String[] {"modbusRegisters", "subVariables"}));
	        
	        featuresOfClassesToIgnore.put("Device", Arrays.asList(new String[] {"validationMessage"}));
	    }
	    
	    
	    /**
	     * @see com.dravera.pas.platform.logic.migration.MigrationComparer#shouldCompare(EObject, EStructuralFeature)
	     */
	    @Override
	    protected boolean shouldCompare(EObject originalObject, EStructuralFeature eStructuralFeature) {
	    	// Any one of the three rules excludes the feature. Only features that pass all of them
	    	// reach the superclass check.
	    	boolean result = true;
	    		
	    	if(classesToIgnore.contains(originalObject.eClass().getName())) {
	    		result = false;
	    	}
	    	
	    	if(featuresToIgnore.contains(eStructuralFeature.getName())) {
	    		result = false;
	    	}
	    	
	    	// For example, "validBit" is skipped for ModbusServerRangeProducer but still compared
	    	// for ModbusServerRange.
	    	for(Iterator<String> iter = featuresOfClassesToIgnore.keySet().iterator(); iter.hasNext();) {
	    		String key = iter.next();
	    		if(key.compareTo(originalObject.eClass().getName()) == 0) {
	    			List<String> features = featuresOfClassesToIgnore.get(key);
	    			for(Iterator<String> featureIterator = features.iterator(); featureIterator.hasNext();) {
	    				String feature = featureIterator.next();
	    				if(feature.compareTo(eStructuralFeature.getName()) == 0) {
	    					result = false;
	    				}
	    			}
	    		}
	    	}
	    	
	    	if(!result) {
	    		return false;
	    	}
	    	
	        return super.shouldCompare(originalObject, eStructuralFeature);
	    }
	}
	
	
	
	/**
	 * Resolves all proxies of each R10 device that has an R11 device with the same ID, so the
	 * later comparison reads loaded objects.
	 */
	private void preload(ICMRemovalProjectMigrationContext context) {
		// collect all devices of the r11 model
		Map<String, EObject> idToDeviceMap = getItemMap(context.r11Project.eResource().getResourceSet(), "Device", ".device_config");
		
		// collect all devices of the r10 project
		Map<String, EObject> idToDeviceMapr10 = getItemMap(context.pasProject.getResourceSet(), "Device", ".device_config");

		// resolve all proxies of each matching r10 device
		Map.Entry<String, EObject> deviceIDEntry;
		EObject r10Device;
		for(Iterator<Map.Entry<String, EObject>> iter = idToDeviceMap.entrySet().iterator(); iter.hasNext();) {
			deviceIDEntry = iter.next();
			r10Device = idToDeviceMapr10.get(deviceIDEntry.getKey());
			
			EcoreUtil.resolveAll(r10Device);
		}
	}

	/**
	 * Checks that the IDs of the modbus connections of the R10 project and of their
	 * data accesses are unique.
	 * 
	 * @param context the environment containing the project etc.
	 * @return {@code true} if no ID occurs twice.
	 */
	private boolean ensureUniqueIDs(ICMRemovalProjectMigrationContext context) {
		
		// collect all connections of the r10 project
		List<EObject> connectionDataAccessListR10 = null;
		// get the TCPConnections
		connectionDataAccessListR10 = getItemList(context.pasProject.getResourceSet(), "TCPConnection", ".modbusconfig");
		// add to existing list the UDPConnections
		connectionDataAccessListR10.addAll(getItemList(context.pasProject.getResourceSet(), "UDPConnection", ".modbusconfig"));
		// add to existing list the ModbusConnections
		connectionDataAccessListR10.addAll(getItemList(context.pasProject.getResourceSet(), "ModbusConnection", ".modbusconfig"));
		
		// step through each connection creating an new list of IDs as we go making sure that no duplicates happen
		List<String> uuids = new ArrayList<String>();
		Connection connection;
		ModbusConnection modbusConnection;
		RawConnection rawConnection;
		for(Iterator<EObject> iter = connectionDataAccessListR10.iterator(); iter.hasNext();) {
			// All three collected classes are treated as Connection; the cast throws for anything
			// else.
			connection = (Connection)iter.next();
			
			// The list holds connection IDs and data access IDs together, so a clash between the
			// two kinds also blocks. Each lookup is linear in the number of IDs seen so far.
			if(uuids.contains(connection.getId())) {
				return false;
			}
			uuids.add(connection.getId());
			
			if(ModbusPackage.eINSTANCE.getModbusConnection().isInstance(connection)) {
				modbusConnection = (ModbusConnection)connection;
				
				// Client-mode connections also add their transmission and reception data access
				// IDs. Server-mode connections add only their own ID.
				if(!modbusConnection.isServerMode()) {
					if(uuids.contains(modbusConnection.getModbusClientSettings().getTransmissionDataAccess().getId()) || uuids.contains(modbusConnection.getModbusClientSettings().getReceptionDataAccess().getId())) {
						return false;
					}
					uuids.add(modbusConnection.getModbusClientSettings().getTransmissionDataAccess().getId());
					uuids.add(modbusConnection.getModbusClientSettings().getReceptionDataAccess().getId());
				} // servers are skipped
			} else if(ModbusPackage.eINSTANCE.getRawConnection().isInstance(connection)) {
				rawConnection = (RawConnection) connection;
				
				if(uuids.contains(rawConnection.getTransmissionDataAccess().getId()) || uuids.contains(rawConnection.getReceptionDataAccess().getId())) {
					return false;
				}
				uuids.add(rawConnection.getTransmissionDataAccess().getId());
				uuids.add(rawConnection.getReceptionDataAccess().getId());
			}
		}
		
		return true;
	}	
}
