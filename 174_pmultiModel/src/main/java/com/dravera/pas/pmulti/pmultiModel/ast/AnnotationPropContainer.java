/*
 * Keeps the annotation properties of one page as a map from block instance name to
 * AnnotationPropInfo and persists that map as a checksummed UTF-16 XML file in the project's
 * annotation folder. The package-private constructor resolves the file from the page address and
 * loads it at once if it exists. Later calls to saveAnnotationProp, deleteAnnotationProp and
 * updateAnnotationPropBlockName change only the in-memory map until storeAnnotationProps writes it
 * back. The file holds a CRC line followed by the JAXB-marshalled container, and loading rejects
 * the file when the recomputed checksum differs. changePageName moves both the file handle and the
 * file on disk to a new address.
 */
package com.dravera.pas.pmulti.pmultiModel.ast;

import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.pmulti.pmultiModel.ast.util.AnnotationPropInfo;
import com.dravera.pas.pmulti.pmultiModel.ast.util.AnnotationPropMapAdapter;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.util.HashMap;
import java.util.Map;
import java.util.zip.CRC32;
import java.util.zip.Checksum;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Marshaller;
import javax.xml.bind.Unmarshaller;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;
import javax.xml.stream.XMLInputFactory;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

import org.apache.log4j.Logger;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IFolder;

@XmlRootElement(name = "AnnotationPropContainer")
@XmlAccessorType(XmlAccessType.NONE)
public class AnnotationPropContainer {

	/**
	 * Prefix of the file's first line; the rest of that line is the hex CRC32 of the XML part, so
	 * loading strips exactly this many characters before comparing.
	 */
	private static final String CRC_LINE_START = "CRC:";

	private static Logger _logger = PlatformCorePlugin.getLogger(AnnotationPropContainer.class);

	/** Classes needed to create JAXBContext. */
	private static final Class<?>[] JAXB_CONTEXT_CLASSES = new Class<?>[] {AnnotationPropContainer.class};
	/**
	 * Used by the reader, the writer, the marshaller and the byte conversion before checksumming;
	 * all of them must agree or the stored and recomputed CRCs differ.
	 */
	private static final String FILE_ENCODING = "UTF-16"; //$NON-NLS-1$
	public static final String ANNOTATION_PROP_FOLDER_NAME = "Multi_Annotation_properties"; //$NON-NLS-1$
	public static final String ANNOTATION_PROP_FILE_EXT = ".locprop"; //$NON-NLS-1$

	private IPasProject pasProject;

	private String fileAddress;

	/**
	 * Workspace handle of the .locprop file; changePageName reassigns it, and getFile turns it
	 * into a local java.io.File on each call.
	 */
	private IFile file = null;

	/**
	 * Keyed by the instance part of the first domain of a block link; this is the only field
	 * written to or read from the XML.
	 */
	@XmlElement
	@XmlJavaTypeAdapter(AnnotationPropMapAdapter.class)
	private Map<String, AnnotationPropInfo> annotationProps = new HashMap<>();

	/**
	 * No-argument constructor for JAXB, which creates the instance during unmarshalling; such an
	 * instance has no project, address or file and only hands its map to loadAnnotationProps.
	 */
	public AnnotationPropContainer() {
	}
	
	  /**
	   * Resolves the file as src/NonCRC/Multi_Annotation_properties/<fileAddress>.locprop in the
	   * project, so address Page1 maps to .../Page1.locprop, and loads it when present; a missing
	   * file leaves an empty map, while an unreadable or mismatching one makes construction throw.
	   */
	  AnnotationPropContainer(IPasProject pasProject, String fileAddress) throws AnnotationPropException {
	    
	    this.pasProject = pasProject;
	    this.fileAddress = fileAddress;
	    
	    //TODO Constante besser auslagern
	    String nonCrcFolderPath = "src/NonCRC/"; //$NON-NLS-1$
	    IFolder annotationPropsFolder = pasProject.getFolder(nonCrcFolderPath + ANNOTATION_PROP_FOLDER_NAME);  
	    
	    file = annotationPropsFolder.getFile(fileAddress + ANNOTATION_PROP_FILE_EXT);	        
	    if (getFile().exists()) {
	      loadAnnotationProps();
	    }
	  }

	String getFileAddress() {
		return fileAddress;
	}
	
	File getFile() {
	    //TODO getLocation might return null in case the resource doesn't exist
	    return file.getLocation().toFile();
	}

	/**
	 * First checks if file csCRC have the same value as CRC calculated on
	 * csContainer and throws exception exception if they are not the same.
	 * 
	 * @throws AnnotationPropException
	 */
	private void loadAnnotationProps() throws AnnotationPropException {
		// Holds the first I/O or parsing failure so that one AnnotationPropException wrapping it
		// is thrown after the try; AnnotationPropExceptions thrown inside the try are not among
		// the caught types and leave the method directly.
		Exception e = null;
		try {
			FileInputStream fis = new FileInputStream(getFile());
			InputStreamReader inr = new InputStreamReader(fis, FILE_ENCODING);
			BufferedReader br = new BufferedReader(inr);

			String crcLine = br.readLine();
			String line = ""; //$NON-NLS-1$
			//copy all lines to string buffer for crc calculation 
			//we set \n as line separator to be able to calculate the 
			//crc with the same value independent of OS
			StringBuffer sb = new StringBuffer();
			while ((line = br.readLine()) != null) {
				sb
						.append(line)
						.append("\n"); //$NON-NLS-1$
			}
			br.close();
			// A file without a CRC line, or without any content after it, cannot be verified, so
			// it is rejected with the same message as a checksum mismatch.
			if (crcLine == null || sb.length() == 0) {
				throw new AnnotationPropException(
						"CRC check failed for AnnotationPropsContainer: " + getFile().getAbsolutePath()); //$NON-NLS-1$
			}
			//skip the leading character of the content part
			sb.deleteCharAt(0);

			// The CRC covers the content re-encoded with FILE_ENCODING after the lines were joined
			// with \n, so it is computed over the same kind of bytes that storeAnnotationProps
			// hashed.
			Checksum checksum = new CRC32();
			byte[] ba = sb.toString().getBytes(FILE_ENCODING);
			checksum.update(ba, 0, ba.length);
			String readCrc = crcLine.substring(CRC_LINE_START.length());
			// Long.toHexString gives lowercase digits with no leading zeros, e.g. 0x0A1B2C3D
			// becomes a1b2c3d; storeAnnotationProps formats its CRC the same way, so a plain
			// string comparison is enough.
			String calculatedCrc = Long.toHexString(checksum.getValue());
			//check for same crc value and do not load the component if the are different
			if (!readCrc.equals(calculatedCrc)) {
				throw new AnnotationPropException(
						"CRC check failed for AnnotationPropsContainer: " + getFile().getAbsolutePath()); //$NON-NLS-1$
			}

			JAXBContext context = JAXBContext.newInstance(JAXB_CONTEXT_CLASSES);
			Unmarshaller unmarshaller = context.createUnmarshaller();
			
			//parse without DTDs and external entities
			XMLInputFactory xif = XMLInputFactory.newFactory();
			xif.setProperty(XMLInputFactory.SUPPORT_DTD, Boolean.FALSE);
			xif.setProperty(XMLInputFactory.IS_SUPPORTING_EXTERNAL_ENTITIES, Boolean.FALSE);
			// The XML is parsed from the same bytes that passed the checksum, not from the file
			// again, so what is loaded is exactly what was verified.
			XMLStreamReader xsr = xif.createXMLStreamReader(new ByteArrayInputStream(ba));
			AnnotationPropContainer cs = (AnnotationPropContainer) unmarshaller.unmarshal(xsr);
			// Takes over the map of the temporary unmarshalled container; XML that yields no map
			// leaves the field null, which triggers the exception below.
			annotationProps = cs.getAnnotationProps();
		} catch (IOException ioe) {
			_logger.error(ioe);
			e = ioe;
		} catch (JAXBException jaxbe) {
			_logger.error(jaxbe);
			e = jaxbe;
		} catch (XMLStreamException xse) {
			_logger.error(xse);
			e = xse;
		}

		if (e != null || annotationProps == null) {
			throw new AnnotationPropException(
					"No annotationProps loaded for AnnotationPropsContainer: " + getFile().getAbsolutePath(), e); //$NON-NLS-1$
		}
	}
	
	/**
	 * Writes the map as the CRC line followed by formatted UTF-16 XML, replacing the file; an
	 * empty map removes the file instead, so the constructor finds nothing to load next time.
	 */
	void storeAnnotationProps() throws AnnotationPropException {
	  //delete file from disk if no annotationProps shall be stored
	  if (annotationProps.size() == 0) {
	    if(getFile().exists()) {
	      if(getFile().delete() == false) {
	        throw new AnnotationPropException("Error deleting AnnotationPropContainer: " + getFile().getAbsolutePath() +
	                  "\nPlease, ensure that you have sufficient permissions and delete the file manually.");
	      }
	    }
	    return;
	  }
	  
	  //write data in file
	  try {
	    JAXBContext context = JAXBContext.newInstance(JAXB_CONTEXT_CLASSES);
	    Marshaller marshaller = context.createMarshaller();
	    marshaller.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, Boolean.valueOf(true));
	    marshaller.setProperty(Marshaller.JAXB_ENCODING, FILE_ENCODING);
	    
	    ByteArrayOutputStream baos = new ByteArrayOutputStream();
	    marshaller.marshal(this, baos);
	    
	    // The checksum is taken over the marshalled bytes before anything is written, and those
	    // same bytes are then written unchanged after the CRC line.
	    Checksum checksum = new CRC32();
	    checksum.update(baos.toByteArray(), 0, baos.size());
	    String crc = Long.toHexString(checksum.getValue());
	    
	    FileOutputStream fos = new FileOutputStream(getFile());
	    PrintStream out = new PrintStream(fos, false, FILE_ENCODING);
	    out.println(CRC_LINE_START + crc);
	    // Flushing makes sure the CRC line has reached fos before the XML bytes are written to fos
	    // directly, keeping the header first in the file.
	    out.flush();
	    baos.writeTo(fos);
	    fos.close();
	    
	  } catch (IOException ioe) {
	    // Write failures are logged and reported to the caller.
	    _logger.error(ioe);
	    throw new AnnotationPropException("Error storing AnnotationPropContainer: " + getFile().getAbsolutePath(), ioe); //$NON-NLS-1$
	  } catch (JAXBException jaxbe) {
	    _logger.error(jaxbe);
	    throw new AnnotationPropException("Error storing AnnotationPropContainer: " + getFile().getAbsolutePath(), jaxbe); //$NON-NLS-1$
	  } catch (Exception e) {
	    _logger.error(e);
	    throw new AnnotationPropException("Error storing AnnotationPropContainer: " + getFile().getAbsolutePath(), e); //$NON-NLS-1$
	  }
	}
	
	/**
	 * Does nothing for a null property; otherwise adds or replaces the entry under the instance
	 * name of the link's first domain, in memory only.
	 */
	void saveAnnotationProp(Link blockLink, AnnotationPropInfo annotationProp) throws AnnotationPropException {
		if (annotationProp != null) {
			if (blockLink.isCompound()) {
				blockLink = blockLink.splitByDomain()[0];
			}
			annotationProps.put(blockLink.getInstance(), annotationProp);
		}
	}
	
	/**
	 * Reduces a compound link to its first domain part as saveAnnotationProp does, so lookups hit
	 * the keys it stored; returns null when there is no entry.
	 */
	AnnotationPropInfo getAnnotationProp(Link blockLink) {
		if (blockLink.isCompound()) {
			blockLink = blockLink.splitByDomain()[0];
		}		
		return annotationProps.get(blockLink.getInstance());
	}

	/**
	 * Removing an absent key changes nothing; the file itself is only updated by
	 * storeAnnotationProps.
	 */
	void deleteAnnotationProp(Link blockLink) throws AnnotationPropException {
		if (blockLink.isCompound()) {
			blockLink = blockLink.splitByDomain()[0];
		}
		annotationProps.remove(blockLink.getInstance());
	}
	
	
	/**
	 * Moves an entry from the old instance name to the new one and updates the blockname stored
	 * inside it; if the old name has no entry nothing changes, and an entry already under the new
	 * name is overwritten.
	 */
	void updateAnnotationPropBlockName(Link newBlockLink, Link oldBlockLink) throws AnnotationPropException {
		
			if (newBlockLink.isCompound()) {
				newBlockLink = newBlockLink.splitByDomain()[0];
			}
			
			if (oldBlockLink.isCompound()) {
				oldBlockLink = oldBlockLink.splitByDomain()[0];
			}
			
			String oldName = oldBlockLink.getInstance();
			AnnotationPropInfo annotationPropInfo = annotationProps.get(oldName);
			if (annotationPropInfo != null) {
				annotationProps.remove(oldName); 
				String newBlockName = newBlockLink.getInstance();
				annotationPropInfo.setBlockname(newBlockName);
				annotationProps.put(newBlockName, annotationPropInfo);
			}
	}

 
 	/**
 	 * Returns the field itself, so changes made through it affect what storeAnnotationProps
 	 * writes.
 	 */
 	Map<String, AnnotationPropInfo> getAnnotationProps() {		 		
		return this.annotationProps ;
	}
	
	void setAnnotationProps(Map<String, AnnotationPropInfo> annotationProps) {		
		this.annotationProps = annotationProps;
	}

	/**
	 * A null address is ignored. The old file is captured before fileAddress and file switch to
	 * the new address, then renamed on disk if it exists; when the rename fails and throws, the
	 * fields already hold the new address.
	 */
	void changePageName(String newFileAddress) throws AnnotationPropException {
	  if (newFileAddress == null) {
	    return;
	  }
	  
	  File oldFile = getFile();
	  fileAddress = newFileAddress;
	  //TODO constante besser auslagern 
	  String nonCrcFolderPath = "src/NonCRC/"; //$NON-NLS-1$
	  IFolder annotationPropsFolder = pasProject.getFolder(nonCrcFolderPath + ANNOTATION_PROP_FOLDER_NAME);  
	  
	  file = annotationPropsFolder.getFile(newFileAddress + ANNOTATION_PROP_FILE_EXT);
    // If no file exists, only fileAddress and the file handle change.
    if (oldFile.exists()) {
	    if (oldFile.renameTo(getFile()) == false) {
	      throw new AnnotationPropException("Error renaming the file " + oldFile.getAbsolutePath() + " to " + getFile().getAbsolutePath());
	    }
	  }
	}
	
}
