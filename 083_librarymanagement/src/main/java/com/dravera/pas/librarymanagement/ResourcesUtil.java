package com.dravera.pas.librarymanagement;

import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.utils.ExceptionLogger;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.zip.Deflater;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.apache.log4j.Logger;
import org.eclipse.core.resources.IContainer;
import org.eclipse.core.resources.IFolder;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.IWorkspace;
import org.eclipse.core.resources.IWorkspaceRoot;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.Path;
import org.eclipse.emf.ecore.util.EcoreUtil;

/**
 * Generic utils for managing resources.
 */
public class ResourcesUtil {
	
	
	/**
	 * This method copies a file or all the folders recursively.
	 * 
	 */
	private static void copy(File source, File dest) throws IOException {
		// Directories are copied entry by entry and files as one stream. A missing source counts
		// as a file and fails when it is opened.
		if( source.isDirectory() ) {
			// We're copying a directory
			if( dest.isFile() ){
				throw new IOException("Cannot copy a folder to a file!");
			}
			else if( !dest.exists() ) {
				// mkdirs also creates any missing parent folders of dest.
				dest.mkdirs();
			}
			
			// Loop contents
			String[] contents = source.list();   // A file or folder
			for( int i = 0; i < contents.length; i++ ) {
				// Each entry keeps its name under dest, so the tree is mirrored. Files already in
				// dest under other names are left in place.
				copy(new File(source, contents[i]), new File(dest, contents[i]));
			}
		}
		else {
			// We're copying a file
			if( dest.isDirectory() ){
				// File to a folder
				copyFile(source, new File(dest, source.getName()));
			}
			else {
				// File to a file
				copyFile(source, dest);
			}
		}
	}
	
	
	/**
	 * This method copies a file
	 */
	private static void copyFile(File source, File dest) throws IOException {
		// An existing dest file is overwritten, and its parent folder must already exist.
		try (InputStream in = new FileInputStream(source);
				OutputStream out = new FileOutputStream(dest)) {
			// Transfer bytes from in to out
			byte[] buf = new byte[1024];
			int len;
			// read returns -1 at end of stream. Each pass copies a chunk of up to 1024 bytes.
			while( (len = in.read(buf)) > 0 ) {
				out.write(buf, 0, len);
			}
		}
	}
	
	
	/**
	 * This method deletes file or folder
	 * If a folder, deletes all its contents recursively
	 */
	private static void delete(File source) {
		// If folder, delete contents
		if( source.isFile() ) {
			// The delete result is not checked. A file that stays behind also keeps its parent
			// folder, because a non-empty folder is not removed.
			source.delete();
		}
		else if( source.isDirectory() ) {
			File[] contents = source.listFiles();  // A file or folder
			// The children go first so the folder is empty before its own delete.
			for( File child : contents ) {
				delete(child);
			}
			// Delete the directory itself
			source.delete();
		}
	}
	

	/**
	 * Return the child linked to the specified path or null
	 */
	private static IResource findChildLinkedTo(IContainer folder, IPath location) {
		// A child matches by absolute file-system location, not by name, and the first match wins.
		// A CoreException from members() is logged and treated as no match.
		try {
			IResource[] children = folder.members();
			if( children != null ) {
				for( IResource child : children) {
					if( location.equals(child.getLocation()) ) {
						return child;
					}
				}
				return null;
			}
		}
		catch (CoreException e) {
			ExceptionLogger.logException(e);
		}
		return null;
	}
	
	
	/**
	 * Create a linked folder in the specified project
	 */
	public static IContainer addLinkedFolder(IProject project, IPath path) {
		// An existing link to the same location is reused, so repeated calls do not add duplicate
		// links.
		IResource child = findChildLinkedTo(project, path);
		if(child == null) {
			// The link is named after the last segment of the target, e.g. /data/libA becomes libA
			// in the project. A name already taken falls back to a UUID.
			IFolder folder = project.getFolder(path.lastSegment());
			if(folder.exists()) {
				// folder exists with the same name
				// need to create a random name folder
				folder = project.getFolder(randomResourceName());
			}
			try {
				// BACKGROUND_REFRESH lets the link be created without waiting for its contents to
				// refresh.
				folder.createLink(path, IResource.BACKGROUND_REFRESH, null);
				return folder;
			}
			catch (CoreException e) {
				ExceptionLogger.logException(e);
			}
		}
		else {
			// A member at that location that is not a folder yields null.
			if(child.getType() == IResource.FOLDER) {
				return (IContainer) child;
			}
			//TODO else handle file not a folder!!
		}
		// null means the link could not be created or the location belongs to a file.
		return null;
	}
	
	
	/**
	 * Copy the content of a folder to another one
	 */
	public static void copy(IPath from, IPath to) throws IOException {
		// A folder is copied recursively, and a file may be copied into an existing folder.
		File src = new File(from.toOSString());
		File dest = new File(to.toOSString());
		copy(src, dest);
	}
	
	
	/**
	 * Create a unique folder under the specified one
	 */
	public static IPath createUniqueFolder(IPath library, String preferredName) {
		IPath folderPath = library.append(preferredName);
		File folder = new File(folderPath.toOSString());
		// If preferredName is taken, a UUID name is used in the same parent, e.g. lib/Foo exists
		// so lib/<uuid> is made. Callers must use the returned path.
		if( folder.exists() ) {
			folderPath = folderPath.removeLastSegments(1);
			folderPath = folderPath.append(ResourcesUtil.randomResourceName());
			folder = new File(folderPath.toOSString());
		}
		
		// This also creates library itself if it is missing.
		folder.mkdirs();
		return folderPath;
	}
	
	
	/**
	 * Delete folder and its contents
	 */
	public static void delete(IPath folderPath) {
		File folder = new File(folderPath.toOSString());
		delete(folder);
	}
	
	
	/**
	 * Create and/or open a specific project in the workspace
	 */
	public static IProject getHiddenProject(String name) {
        IWorkspace workspace = ResourcesPlugin.getWorkspace();
        IWorkspaceRoot root = workspace.getRoot();
        // getProject only returns a handle, and the project may not exist yet.
        IProject project = root.getProject(name);
        // An existing project is returned as is, even if it is closed or not hidden.
        if(!project.exists()){
        	try {
				// create must come before open and setHidden, because both need an existing
				// project.
				project.create(null);
				project.open(null);
				project.setHidden(true);
			}
        	catch (CoreException e) {
        		// null tells callers that the project could not be set up.
        		ExceptionLogger.logException(e);
        		// TODO need to report this error as something bad happened
        		return null;
        	}
        }
        return project;
	}
	
	
	/**
	 * Generate a name for a resource.
	 * The implementation uses EMF UUID generator.
	 */
	public static String randomResourceName() {
		// The UUID is used as is, with no further check for an existing resource of that name.
		return EcoreUtil.generateUUID();
	}
	
	
	/**
	 * Zips the given files into the specified archive, the resource files under "resources".
	 * This method also deletes the original files after they've been zipped.
	 * @return Indication of whether the zipping of files was successful or not
	 */
	public static boolean zipFiles(ArrayList<String> filesToZip, ArrayList<String> resFilesToZip, String zipFileName) {
	
		// One buffer is shared by all entries. Its size only affects chunking, not the archive
		// contents.
		int size = 18024;
		byte[] buffer = new byte[size];
			
		try {
			// An existing archive of this name is overwritten.
			ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zipFileName));
			try {
				// Use the default compression level
				out.setLevel(Deflater.DEFAULT_COMPRESSION);
					
				// Zip Logic Files first
				zipFileList(filesToZip, out, buffer, null);
				// Zip Resource Files second
				zipFileList(resFilesToZip, out, buffer, "resources");
			} finally {
				// Closing finishes the archive. The sources are deleted only after this succeeds, so
				// any failure keeps every original file.
				out.close();
			}
				
			// Delete all files
			deleteFiles(filesToZip);
			// Delete results are not checked, so true can be returned while some originals remain.
			deleteFiles(resFilesToZip);
				
			// Zipping successful!
			return true;
		} catch (IllegalArgumentException iae) {
			ExceptionLogger.logException(iae);
			iae.printStackTrace();
		} catch (FileNotFoundException fnfe) {
			ExceptionLogger.logException(fnfe);
			fnfe.printStackTrace();
		} catch (IOException ioe) {
			ExceptionLogger.logException(ioe);
			ioe.printStackTrace();
		}
		// false after any logged failure. A partly written archive may remain on disk.
		return false;
	}
	
	
	/**
	 * Helper method, not intended for public use: Zip the given files, each entry named by the file name,
	 * prefixed with the given zip path if not null.
	 */
	private static void zipFileList(ArrayList<String> filesToZip, ZipOutputStream out, byte[] buffer, String zipPath) throws IOException {
		for (int i = 0; i < filesToZip.size(); i++) {
		    // A missing input throws FileNotFoundException and aborts the whole archive.
		    try (FileInputStream in = new FileInputStream(filesToZip.get(i))) {
			    /* We need to remove the file path from the file name */
			    IPath path = new Path(filesToZip.get(i));
			    String fileName = path.lastSegment().toString();
			    if (zipPath != null) {
				    // Entry names always use '/', e.g. resources/icon.png. Only the file name is kept,
				    // so two inputs with the same name give a duplicate entry, which ZipOutputStream
				    // rejects with a ZipException.
				    out.putNextEntry(new ZipEntry(zipPath+"/" + fileName));
			    } else {
				    out.putNextEntry(new ZipEntry(fileName));
			    }
				int len;
				while ((len = in.read(buffer)) > 0) {
					out.write(buffer, 0, len);
				}
				out.closeEntry();
		    }
		}
	}
	
	
	/**
	 * deleteFiles, deletes files contained in the array fileList
	 * @param fileList
	 */
	public static void deleteFiles(ArrayList<String> fileList) {

		// A missing file is skipped without notice.
		for (int i=0; i < fileList.size(); i++) {
			File f = new File(fileList.get(i).toString());
			f.delete();
		}
	}

	
	/**
	 * This method forces a check on the integrity of the target location.
	 */
	public static void checkIntegrity(IPath source, IPath target) throws Exception {
		// Only source files are checked against the target, so extra files in the target are
		// allowed.
		String from = source.toOSString();
		String to = target.toOSString();
		Logger logger = PlatformCorePlugin.getLogger(ResourcesUtil.class);
		
		if(logger.isDebugEnabled()) {
			logger.debug("Checking the integrity of " + to);
		}
		
		// The lists hold full path strings, so contains() below is an exact string match.
		List<String> fromFiles = listAllFiles(new File(from));
		List<String> toFiles = listAllFiles(new File(to));
		
		for(String file : fromFiles) {
			// The target path comes from a text replace of the source root, e.g. /a/lib/x.xml with
			// /a/lib to /b/lib gives /b/lib/x.xml. Every occurrence of the root string is
			// replaced.
			String newFile = file.replace(from, to);
			if(logger.isDebugEnabled()) {
				logger.debug("Checking file " + newFile);
			}
			if(toFiles.contains(newFile)) {
				int bytesD1, bytesD2;
				try (InputStream streamFrom = new FileInputStream(file);
						InputStream streamTo = new FileInputStream(newFile)) {
					byte[] tmpFrom = new byte[1024];
					byte[] tmpTo = new byte[1024];
					while (true) {
					    bytesD1 = streamFrom.read(tmpFrom);
					    bytesD2 = streamTo.read(tmpTo);
					    if (!Arrays.equals(tmpFrom, tmpTo)) {
					        throw new Exception("Discrepancy in content of file " + newFile);
					    }
					    // Both streams are read in step, and the loop stops once either one returns no
					    // bytes.
					    if (bytesD1 <= 0 || bytesD2 <= 0) {
					        break;
					    }
					}
				}
				// The loop ends as soon as one stream is exhausted; both must have reached EOF
				if (bytesD1 > 0 || bytesD2 > 0) {
				    throw new Exception("Discrepancy in size of file " + newFile);
				}
			}
			else {
				// Any source file missing from the target fails the check by exception, not by
				// return value.
				throw new Exception("Missing file " + newFile);
			}
		}
		if(logger.isDebugEnabled()) {
			logger.debug("Integrity check finished successfully");
		}
	}
	
	
	/**
	 * This method lists all the files from a root folder by getting recursively the subdirectories.
	 */
	private static List<String> listAllFiles(File root) {
		// A root that is not a directory, even a missing one, is returned as a single entry. Empty
		// folders add nothing.
		List<String> filesList= new ArrayList<String>();
		if(root.isDirectory()) {
			for (File file : root.listFiles()) {
				filesList.addAll(listAllFiles(file));
			}
		}
		else {
			filesList.add(root.toString());
		}
		
		return filesList;
	}
}
