/*
 * Looks up and updates converter maps and lists of DocumentDescription by document name, and lists
 * or deletes files matched by a filter. addMD5InDocDescList appends a channel entry holding an MD5
 * to the first description with a matching name, or creates a new description at the end of the
 * list. The three getMD5FromDocDescList overloads narrow the search by channel and FS/ST, by
 * channel only, or not at all, taking the first entry. Most name matches ignore case, but
 * isExistsInDocDescList does not.
 */
package com.dravera.pas.sspbuildsystem.logic.converter;

import com.dravera.pas.sspbuildsystem.document.converter.map.model.Converter;
import com.dravera.pas.sspbuildsystem.document.converter.map.model.DocumentConverterMap;
import com.dravera.pas.sspbuildsystem.document.converter.map.model.DocumentConverterMaps;
import com.dravera.pas.sspbuildsystem.model.Fsst;
import com.dravera.pas.sspbuildsystem.model.ps.DocumentDescription;
import com.dravera.pas.sspbuildsystem.model.ps.DocumentDescriptionChId;
import com.dravera.pas.sspbuildsystem.model.ps.PSFactory;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPIDAlgorithmTypeEnumDC;

import java.io.File;
import java.util.List;

/**
 * 
 * Helper class for the converter for Processing different SSPIds
 *
 */
public class XMLBinConverterHelper {

	/**
	 * Gets converter for the XMLFile from map.
	 * 
	 * @param xmlFileName
	 * @param maps
	 * @return List<Converter>
	 */
	public static List<Converter> getConverterNames(String xmlFileName, DocumentConverterMaps maps) {
		// A null or empty map list returns null, which is the same result as no match.
		List<DocumentConverterMap> documentConverterMapper = maps.getDocumentConverterMap();
		if (documentConverterMapper == null || documentConverterMapper.size() == 0) {
			return null;
		}
		for (DocumentConverterMap documentConverterMapObj : documentConverterMapper) {
			// The first map whose name matches, ignoring case, wins; later duplicates are never
			// reached.
			if (documentConverterMapObj.getDocumentName().equalsIgnoreCase(xmlFileName)) {
				return documentConverterMapObj.getConverter();
			}

		}
		return null;
	}

	/**
	 * No duplicate check is made: adding ("a", 1, "FS", md5) to a list that already holds "A" with
	 * channel 1 appends a second entry to "A", and lookups keep returning the earlier entry.
	 */
	public static void addMD5InDocDescList(List<DocumentDescription> docDescs, String docName, int ch, String fsst, byte[] md5) {
		DocumentDescription docDesc = null;
		boolean documentNotFoundInList = true;
		for (DocumentDescription desc : docDescs){
			if (desc.getDocumentName().equalsIgnoreCase(docName)){
				List<DocumentDescriptionChId> chList = desc.getSspChids();
				DocumentDescriptionChId chObj = PSFactory.eINSTANCE.createDocumentDescriptionChId();
				chObj.setChannelId(ch);
				chObj.setFsst(Fsst.getByName(fsst));
				chObj.setSppIdMd5(md5);
				// Every entry added here is tagged with the BY_CONTENT algorithm, whichever path
				// creates it.
				chObj.setProjectServerReferenceAlgorithm(SSPIDAlgorithmTypeEnumDC.BY_CONTENT);
				chList.add(chObj);
				documentNotFoundInList = false;
				break;
			}
		}
		
		// Reached only when no name matched; the new description holds one entry and goes to the
		// end of the list.
		if(documentNotFoundInList) {
			docDesc = PSFactory.eINSTANCE.createDocumentDescription();
			docDesc.setDocumentName(docName);
			List<DocumentDescriptionChId> chList = docDesc.getSspChids();
			DocumentDescriptionChId chObj = PSFactory.eINSTANCE.createDocumentDescriptionChId();
			chObj.setChannelId(ch);
			chObj.setFsst(Fsst.getByName(fsst));
			chObj.setSppIdMd5(md5);
			chObj.setProjectServerReferenceAlgorithm(SSPIDAlgorithmTypeEnumDC.BY_CONTENT);
			chList.add(chObj);
			docDescs.add(docDesc);
		}
	}
	
	/**
	 * Returns the sspId from document description list
	 */
	public static byte[] getMD5FromDocDescList(List<DocumentDescription> docDescs, String docName, int ch, String fsst) {
		// If a description's name matches but none of its entries do, the search continues to
		// later descriptions with the same name.
		for (DocumentDescription desc : docDescs){
			if (desc.getDocumentName().equalsIgnoreCase(docName)){
				List<DocumentDescriptionChId> chList = desc.getSspChids();
				DocumentDescriptionChId chObj = null;
				for (DocumentDescriptionChId chTmp : chList){
					// The FS/ST comparison is case-sensitive, while the document name match is
					// not.
					if (chTmp.getChannelId()==ch && chTmp.getFsst().getName().equals(fsst)){
						chObj = chTmp;
						break;
					}
				}
				if (chObj != null) {
					return chObj.getSppIdMd5();
				}
			}
		}
		return null;
	}
	
	/**
	 * Returns the first entry with the channel, whatever its FS/ST.
	 */
	public static byte[] getMD5FromDocDescList(List<DocumentDescription> docDescs, String docName, int ch) {
		for (DocumentDescription desc : docDescs){
			if (desc.getDocumentName().equalsIgnoreCase(docName)){
				List<DocumentDescriptionChId> chList = desc.getSspChids();
				DocumentDescriptionChId chObj = null;
				for (DocumentDescriptionChId chTmp : chList){
					if (chTmp.getChannelId()==ch ){
						chObj = chTmp;
						break;
					}
				}
				if (chObj != null) {
					return chObj.getSppIdMd5();
				}
			}
		}
		return null;
	}
	
	/**
	 * Returns the MD5 of the first entry of the first matching description that has any entries; a
	 * description with none is skipped.
	 */
	public static byte[] getMD5FromDocDescList(List<DocumentDescription> docDescs, String docName) {
		for (DocumentDescription desc : docDescs){
			if (desc.getDocumentName().equalsIgnoreCase(docName)){
				List<DocumentDescriptionChId> chList = desc.getSspChids();
				DocumentDescriptionChId chObj = null;
				for (DocumentDescriptionChId chTmp : chList){
					chObj = chTmp;
					break;
				}
				if (chObj != null) {
					return chObj.getSppIdMd5();
				}
			}
		}
		return null;
	}
	/**
	 * Returns the document description with the given name from the list
	 */
	public static DocumentDescription getDocDescFromDocDescList(List<DocumentDescription> docDescs, String docName) {
		// A null list yields null here, whereas the other list lookups iterate it directly.
		if (docDescs==null) {
			return null;
		}
		for (DocumentDescription desc : docDescs){
			if (desc.getDocumentName().equalsIgnoreCase(docName)){
				return desc;
			}
		}
		return null;
	}

	public static boolean isExistsInDocDescList(List<DocumentDescription> docDescs, String docName) {
		for (DocumentDescription desc : docDescs){
			// This is an exact, case-sensitive match, so "Doc.xml" is not found when the list
			// holds "doc.xml", even though getDocDescFromDocDescList would find it.
			if (desc.getDocumentName().equals(docName)){
				return true;
			}
		}
		return false;
	}
	
	/**
	 * Deletes the files in the directory specified that match the filter.
	 *
	 */
	public static void deleteFiles(String path, String fileName) {
		// If path is not a readable directory, listFiles returns null, and nothing is
		// deleted.
		File[] files = getFiles(path, fileName);
		// File.listFiles returns null when the path is not a directory or cannot be read.
		if (files == null) {
			return;
		}

		int size = files.length;
		System.out.println(size + " file(s):");
		for (int i = 0; i < size; i++) {
			System.out.println(" Deleting - " + files[i]);
			// The first failed delete throws, and files deleted before it stay deleted.
			if (files[i].delete() == false) {
				throw new RuntimeException("Failed to delete file:" + files[i].getName());
			}
		}
	}

	/**
	 * Gets the files at the location specified.
	 * 
	 * @param path
	 * @param fileName
	 * @return File[]
	 */
	public static File[] getFiles(String path, String fileName) {
		File dir = new File(path);

		// Filtering uses this package's own FileFilter class, built from fileName, not
		// java.io.FileFilter.
		FileFilter fileFilter = new com.dravera.pas.sspbuildsystem.logic.converter.FileFilter(fileName);
		return dir.listFiles(fileFilter);
	}
}
