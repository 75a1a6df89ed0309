/*
 * Renames each XML document in a directory after the DocumentName it contains, and deletes the
 * files it does not handle. For each file it loads the bytes into one shared VTDGen and walks a
 * fixed path of the tree to find DocumentName. It turns that value into a file name, copies the
 * file to the new name and deletes the original. It also reads the build device name from
 * pasproject.properties in the parent directory and stores it in MD5Cleaner.ExtraProjectInfo, so
 * that a later cleanup maps the same name. All state is static, so renameXMLFiles must run first
 * to create the parser.
 */
package com.dravera.pas.platform.headless;

import com.dravera.pas.platform.communication.service.RuntimeUtils;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.ximpleware.EntityException;
import com.ximpleware.NavException;
import com.ximpleware.ParseException;
import com.ximpleware.VTDGen;
import com.ximpleware.VTDNav;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Properties;

/**
 * Class XMLFile Name Renamer takes a directory of xml dsv files and will rename the files from their md5 checksum name to their actual document name <DocumentName>
 * in lower case, with :: replaced by $ and : replaced by dots (.)
 */
public class XmlFileNameRenamer {
	
	private static final String DEVICEMD5_XML = "devicemd5.xml";
	/**
	 * Shared by loadFromFile, initialiseVTDParser and renameXmlFiles. Each load replaces the
	 * previous file's bytes and navigator.
	 */
	private static VTDNav _navigator;
	private static byte[] xmlByteArray;
	private static VTDGen vg;
	/**
	 * Reset only in main, so direct calls to renameXMLFiles add to the previous total.
	 */
	private static int xmlFileCounter;
	
	public static void main(String[] args) {
		
		xmlFileCounter = 0;
		if (args.length != 1) {
			System.out.println("Usage: [dirName]\n" + "For every xmlfile in dirName\n"
					+ "Replace the file name [MD5 version] \n" + "with the <DocumentName>");
			return;
		} else {
			try {
				renameXMLFiles(args[0]);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * A path that is not a directory only prints the count, which is then unchanged.
	 */
	public static void renameXMLFiles(String xmlDirectory) throws Exception {
		
		File directory = new File(xmlDirectory);
		vg = new VTDGen();
		if (directory.isDirectory()) {
			// Rename XML files
			String[] files = directory.list();
			for (int fileCounter = 0; fileCounter < files.length; fileCounter++) {
				renameXmlFiles(directory, new File(directory, files[fileCounter]));
				}
		} 
		System.out.println("Number of XML files: " + xmlFileCounter);
	}

	private static void renameXmlFiles(File xmlDirectory, File xmlFile) throws NavException, IOException {
		
		// Rename all Files that end with .xml, delete all others
		if (xmlFile.getName().endsWith(".xml") && !xmlFile.getName().toLowerCase().equals(DEVICEMD5_XML)) {
			xmlFileCounter++;
			boolean fileLoadedSuccess = loadFromFile(xmlFile.getAbsolutePath());
			if (fileLoadedSuccess) {
				try {
					// Fixed walk: root, its first child, that child's next sibling, its first
					// child, then the next sibling of that. The results of these moves are not
					// checked, and DocumentName is then searched among the following siblings.
					_navigator.toElement(VTDNav.ROOT);
					_navigator.toElement(VTDNav.FIRST_CHILD);
					_navigator.toElement(VTDNav.NEXT_SIBLING);
					_navigator.toElement(VTDNav.FIRST_CHILD);
					_navigator.toElement(VTDNav.NEXT_SIBLING);
					String tagValue = new String("");
					if (!_navigator.toElement(VTDNav.NEXT_SIBLING, "DocumentName")) {
						// Returning here leaves the file under its old name.
						return; // didn't find tag; tagValue empty
					}
					int textIndex = _navigator.getText(); // get the index of the text (char data or CDATA)
					if (textIndex == -1) {
						return; // this node doesn't have any text value
					}
					tagValue = _navigator.toString(textIndex);
					String fileName  = new String(tagValue.toLowerCase());
					
					// Replaces : with . and :: with $
					fileName = fileName.replace("::", "$");
					// Double colons are replaced before single ones; otherwise :: would turn into
					// two dots. Example: A::B:C becomes a$b.c.
					fileName = fileName.replace(':', '.');
					fileName = fileName.replace(RuntimeUtils.getLocalDeviceName().toLowerCase(), MD5Cleaner.LOCAL_DEVICE_NAME_GENERIC);
					
					// Called once per file, so the properties file is read again each time. If it
					// is missing, FileNotFoundException propagates out of renameXMLFiles.
					String localPcPropertiesName = getLocalPcPropertiesName(xmlDirectory);
					String oldPCName = MD5Cleaner.OLD_PC_NAME;
					if (localPcPropertiesName != null) {
						MD5Cleaner.ExtraProjectInfo.localPCName = localPcPropertiesName;
						fileName = fileName.replace(localPcPropertiesName.toLowerCase(), MD5Cleaner.LOCAL_DEVICE_NAME_GENERIC);
						// names may still reference myPC
						fileName = fileName.replace(oldPCName.toLowerCase(), MD5Cleaner.LOCAL_DEVICE_NAME_GENERIC);
					}
					
					// Strip the prjxxx. prefix from the name
					if (fileName.startsWith("prj")) {
						// Drops everything up to and including the first dot. Example:
						// Prj42.Dev:Config becomes prj42.dev.config, then dev.config, saved as
						// dev.config.xml. A prj name without a dot is kept whole, since indexOf
						// returns -1.
						fileName = fileName.substring(fileName.indexOf('.') + 1, fileName.length());
					}
					
					// Create new File based on the xmlFile name - This allows to produce new filenames while maintaining extension
					File newFile = new File(xmlFile.getParentFile(), fileName + ".xml");
					// When the name differs, the file is copied and then the original is deleted.
					// Any existing file with the new name is overwritten by the copy.
					if (!newFile.getName().equals(xmlFile.getName())){
						copyFile(xmlFile, newFile);
						boolean deleteOldFile = xmlFile.delete();
						if (!deleteOldFile) {
							System.err.println("Failed to Delete: " + xmlFile.getName());
						}
					}
					else {
						System.out.println("Already renamed, skipping (" + newFile + ")");
					}
				} catch (NavException e) {
					throw e;
				}
			} else {
				String msg = "XmlFileNameRenamer.renameXmlFiles() :: Failed to load file: " + xmlFile.getName();
				System.out.println(msg + "\n\n");
				// An empty or unloadable file ends the whole run through this exception.
				throw new IOException(msg);
			}
		} else {
			xmlFile.delete();
		}
	}
	
	private static String getLocalPcPropertiesName(File xmlDirectory) throws FileNotFoundException,
			IOException {
		
		// pasproject.properties is expected in the directory above the XML directory.
		String projectDir = xmlDirectory.getParent();
		String propsFile = projectDir + File.separator + "pasproject.properties";
		java.util.Properties props = new Properties();
		FileReader reader = new FileReader(propsFile);
		try {
			props.load(reader);
		} finally {
			reader.close();
		}
		String localPCPropertiesName = props.getProperty(IPasProject.Prop.BUILD_DEVICE_NAME.name());
		return localPCPropertiesName;
	}
	
	public static boolean loadFromFile(String fileLocation) {
		
		FileInputStream fis = null;
		try {
			File f = new File(fileLocation);
			fis = new FileInputStream(f);
			// The whole file goes into one array sized from its length. An empty file returns
			// false, which the caller turns into an IOException.
			xmlByteArray = new byte[(int) f.length()];
			if (xmlByteArray.length == 0) {
				return false;
			}
			fis.read(xmlByteArray);
			initialiseVTDParser(xmlByteArray);
			return true;
		} catch (FileNotFoundException e) {
			e.printStackTrace();
			return false;
		} catch (IOException e) {
			e.printStackTrace();
			return false;
		} finally {
			if (fis != null) {
				try {
					fis.close();
				} catch (IOException e) {
					// ignore
				}
			}
		}
	}

	private static void copyFile(File sourceFile, File destFile)
     
    {
      try (InputStream inputStream = new FileInputStream(sourceFile);
          OutputStream outputStream = new FileOutputStream(destFile)) {
        byte[] buf = new byte[1024];
        int len;
        // Copies in 1024-byte chunks until read reports the end of the stream.
        while ((len = inputStream.read(buf)) > 0) {
            outputStream.write(buf, 0, len);
        }
      } catch (FileNotFoundException ex) {
        System.out.println(ex.getMessage() + " in the specified directory.");
        // Any I/O error stops the run with an unchecked exception, so the original is kept.
        throw new RuntimeException(ex);
      } catch (IOException e) {
          System.out.println(e.getMessage());
          throw new RuntimeException(e);
      }
    }

	private static void initialiseVTDParser(byte[] xmlByteArray) {
		try {
			// Cleared first so that a failed parse does not leave the previous file's navigator in
			// place. Parse errors are printed, not rethrown, and parsing is namespace-aware.
			_navigator = null;
			vg.setDoc(xmlByteArray);
			vg.parse(true);
			_navigator = vg.getNav();
		} catch (EntityException e) {
			e.printStackTrace();
		} catch (ParseException e) {
			e.printStackTrace();
		}
	}
}
