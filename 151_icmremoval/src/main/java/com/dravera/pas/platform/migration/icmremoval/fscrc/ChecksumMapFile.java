/*
 * Keeps CRC checksums grouped by name in memory and reads or writes them as an XMI file, with the
 * XMI factory registered for the "crcmap" extension. readMapFile loads the file's first root
 * object and copies each grouping's checksums into a new instance. addChecksum builds groups in
 * the order they are first used. writeMapFile rebuilds a fresh model from that map, stamps it with
 * the current date and saves it.
 */
package com.dravera.pas.platform.migration.icmremoval.fscrc;

import com.dravera.pas.platform.migration.icmremoval.checksums.Checksum;
import com.dravera.pas.platform.migration.icmremoval.checksums.ChecksumFactory;
import com.dravera.pas.platform.migration.icmremoval.checksums.ChecksumMap;
import com.dravera.pas.platform.migration.icmremoval.checksums.ChecksumPackage;
import com.dravera.pas.platform.migration.icmremoval.checksums.Grouping;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.core.runtime.IPath;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.emf.ecore.xmi.impl.XMIResourceFactoryImpl;

public class ChecksumMapFile {

	/**
	 * An empty options map means the resource saves with its default XMI settings.
	 */
	private static final Map<?, ?> saveOptions = Collections.EMPTY_MAP;

	/**
	 * Insertion order is kept, so groups are written in the order each name was first added.
	 */
	private Map<String, List<Checksum>> checksumGroupMap = new LinkedHashMap<String, List<Checksum>>();

	public static ChecksumMapFile readMapFile(IPath p) {
		
		// Touching the package makes sure it is initialised and registered before any resource is
		// loaded.
		ChecksumPackage.eINSTANCE.eClass();

        Resource.Factory.Registry reg = Resource.Factory.Registry.INSTANCE;
        Map<String, Object> m = reg.getExtensionToFactoryMap();
        // The registry is global, so every later lookup through it sees this entry; repeated calls
        // replace it.
        m.put("crcmap", new XMIResourceFactoryImpl());

        ResourceSet resSet = new ResourceSetImpl();
        Resource resource = resSet.getResource(URI.createFileURI(p.toString()), true);
        
        ChecksumMapFile map = new ChecksumMapFile();

        EList<EObject> contents = resource.getContents();
        // Expects the first root to be a ChecksumMap; an empty file fails here with an index error
        // and any other root type fails with a cast error.
        ChecksumMap checksumMap = (ChecksumMap)contents.get(0);
        
        for (Grouping grouping : checksumMap.getGrouping()) {
        	
			List<Checksum> crcList = new ArrayList<Checksum>();
			
        	for (Checksum csIn : grouping.getChecksum()) {
				
        		// Copies are held so the map's checksums are independent of the loaded resource.
        		crcList.add(EcoreUtil.copy(csIn));
				
			}
        	
        	// A group name that appears twice in the file replaces the earlier list.
        	map.checksumGroupMap.put(grouping.getName(), crcList);
        	
		}
        
        return map;
	}
	
	public void writeMapFile(IPath p) {

		ChecksumPackage.eINSTANCE.eClass();

        Resource.Factory.Registry reg = Resource.Factory.Registry.INSTANCE;
        Map<String, Object> m = reg.getExtensionToFactoryMap();
        m.put("crcmap", new XMIResourceFactoryImpl());

        ResourceSet resSet = new ResourceSetImpl();
        // No existing file is read here, so saving overwrites whatever was at the path.
        Resource resource = resSet.createResource(URI.createFileURI(p.toString()));

        ChecksumMap checksumMap = ChecksumFactory.eINSTANCE.createChecksumMap();
        
        resource.getContents().add(checksumMap);
        
        checksumMap.setCreationDate(new Date());

        for (String name : checksumGroupMap.keySet()) {
        	
			Grouping grouping = ChecksumFactory.eINSTANCE.createGrouping();
			
			checksumMap.getGrouping().add(grouping);
			
			grouping.setName(name);
			
            for (Checksum csIn : checksumGroupMap.get(name)) {
				
            	// Copying leaves the map's own objects out of this resource, so the map can be
            	// written again.
            	grouping.getChecksum().add(EcoreUtil.copy(csIn));
				
			}
			
		}

        try {
        	resource.save(ChecksumMapFile.saveOptions);
        }
        catch (IOException e) {
			// A failed save is passed on to the caller as an unchecked exception.
			throw new RuntimeException(e);
		}
	}
	
	public void addChecksum(String domainName, String fileName, int crc) {
		
		Checksum csOut = ChecksumFactory.eINSTANCE.createChecksum();

		csOut.setName(fileName);
		// Stored as the signed decimal text of the int, so -1 becomes "-1".
		csOut.setCrc(Integer.toString(crc));

		addChecksum(domainName, csOut);
	}
	
	public void addChecksum(String groupName, Checksum checksum) {
		
		List<Checksum> csList;

		if (checksumGroupMap.containsKey(groupName)) {
			csList = checksumGroupMap.get(groupName);
		}
		else {
			csList = new ArrayList<Checksum>();
			checksumGroupMap.put(groupName, csList);
		}

		csList.add(checksum);
		
	}

	public Map<String, List<Checksum>> getChecksumMap() {
		// Callers get the live map, so any change they make shows up in the next write.
		return checksumGroupMap;
	}
}
