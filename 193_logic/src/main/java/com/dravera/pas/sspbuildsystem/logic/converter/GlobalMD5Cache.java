/*
 * Keeps a shared cache of DocumentDescription model objects and stores it as an XMI file whose
 * name embeds an MD5 hash of the file's own contents. addToGlobalMD5Cache collects entries, and
 * saveMD5Cache writes them into the active project's bin folder. loadMD5Cache reads the matching
 * file from the bin_backup folder into a separate list, which getOldMD5Cache returns. It then
 * passes the recomputed hash and the hash from the file name to MD5CacheChecker. Both lists are
 * static, so every caller of getInstance shares them, and resetMD5Cache replaces both with empty
 * lists.
 */
package com.dravera.pas.sspbuildsystem.logic.converter;

import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.core.utils.MD5Calculator;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.sspbuildsystem.model.ps.DocumentDescription;
import com.dravera.pas.sspbuildsystem.model.ps.PSPackage;
import com.dravera.pas.sspbuildsystem.safetylooplogic.SafetyLoopException;
import com.dravera.pas.sspbuildsystem.safetylooplogic.converter.MD5CacheChecker;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Logger;
import org.eclipse.core.resources.IFolder;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.emf.ecore.xmi.impl.XMIResourceFactoryImpl;

public class GlobalMD5Cache {
    /**
     * Entries read back by loadMD5Cache. It stays null until loadMD5Cache or resetMD5Cache has
     * run, so getOldMD5Cache can return null.
     */
    private static List<DocumentDescription> loadedGlobalMD5Cache = null;
    /**
     * Entries collected during the current run and written by saveMD5Cache. It is created lazily
     * on the first add or by a reset.
     */
    private static List<DocumentDescription> globalMD5Cache = null;
    /**
     * Lazily created singleton. The constructor is private, so getInstance is the only way to
     * obtain an object.
     */
    private static GlobalMD5Cache instance = null;
    private static final String DIR_BIN_BACKUP = "bin_backup"; //$NON-NLS-1$
    private static final String MD5_CACHE_FILE_NAME = "md5cache"; //$NON-NLS-1$
    private static final String MD5_CACHE_FILE_EXTENTION = "xmi"; //$NON-NLS-1$
    private static Logger logger = null;

    /**
     * Creates the logger on first use and reuses it on later calls.
     */
    public static Logger getLogger() {
        if (logger == null) {
            logger = PlatformCorePlugin.getLogger(GlobalMD5Cache.class);
        }
        return logger;
    }

    public static GlobalMD5Cache getInstance() {
        if (instance == null) {
            instance = new GlobalMD5Cache();
        }
        return instance;
    }

    private GlobalMD5Cache() {
    }

    /**
     * Appends every given entry and keeps duplicates, creating the list first if no add or reset
     * has happened yet.
     */
    public synchronized void addToGlobalMD5Cache(final List<DocumentDescription> docDescriptions) {
        if (globalMD5Cache == null) {
            globalMD5Cache = new ArrayList<DocumentDescription>();
        }
        globalMD5Cache.addAll(docDescriptions);
    }

    /**
     * Discards both the pending entries and the loaded entries.
     */
    public void resetMD5Cache() {
        globalMD5Cache = new ArrayList<DocumentDescription>();
        loadedGlobalMD5Cache = new ArrayList<DocumentDescription>();
    }

    /**
     * Writes the pending entries to bin/md5cache.xmi, hashes the written file, and renames it so
     * the hash follows the base name. For example, a hash of abc gives md5cacheabc.xmi. An
     * IOException while saving is logged and rethrown as a RuntimeException. A failed rename is
     * only logged, so the file keeps its plain name.
     */
    public void saveMD5Cache() {
        // EcoreUtil.copyAll makes copies, so adding them to the new resource below does not take
        // the original objects out of their current containers.
        globalMD5Cache = (List<DocumentDescription>) EcoreUtil.copyAll(globalMD5Cache);
        // With an empty suffix, the temporary name is md5cache.xmi.
        String fileName = getNewMD5CacheFileName(""); //$NON-NLS-1$
        ResourceSet resourceSet = new ResourceSetImpl();
        // Maps the xmi extension to the XMI factory so createResource writes XMI for this file.
        resourceSet.getResourceFactoryRegistry().getExtensionToFactoryMap().put(MD5_CACHE_FILE_EXTENTION, new XMIResourceFactoryImpl());
        Resource resource = resourceSet.createResource(URI.createFileURI(fileName));
        resource.getContents().addAll(globalMD5Cache);
        try {
            resource.save(null);
        } catch (IOException e) {
            ExceptionLogger.logException(e);
            getLogger().error(e);
            throw new RuntimeException(e);
        }
        // The hash is taken after saving because it covers the exact bytes on disk.
        String md5 = getMD5ofFileContents(fileName);
        File oldFile = new File(fileName);
        File newFile = new File(getNewMD5CacheFileName(md5));
        if (!oldFile.renameTo(newFile)) {
            getLogger().error("Unable to rename " + fileName + " to " + getNewMD5CacheFileName(md5)); //$NON-NLS-1$  //$NON-NLS-2$
        }
        // Unloading and removing the resource frees the copied objects once they are written.
        resource.unload();
        resourceSet.getResources().remove(resource);

    }

    /**
     * Rebuilds the loaded list from the backup file. It returns early, leaving the list empty,
     * when no file exists, when the validity check rejects the file (which is then deleted), or
     * when EMF cannot load it. Otherwise it verifies that the file still matches the hash in its
     * name.
     */
    public void loadMD5Cache() throws SafetyLoopException {

        loadedGlobalMD5Cache = new ArrayList<DocumentDescription>();
        ResourceSet resourceSet = new ResourceSetImpl();
        // Registers the package under its namespace URI so the loader can resolve the stored
        // DocumentDescription objects.
        resourceSet.getPackageRegistry().put(PSPackage.eINSTANCE.getNsURI(), PSPackage.eINSTANCE);
        String cacheFileName = getBackupMD5CacheFileName();

        // getBackupMD5CacheFileName returns an empty string when the backup folder has no matching
        // file.
        if (cacheFileName.equals("")) { //$NON-NLS-1$
            // we have no persisted file
            return;
        } else if (cacheFileName == null || cacheFileName.equals("")) { //$NON-NLS-1$
            // no file was found
            return;
        } else if (!isCacheFileValid(cacheFileName)) {
            // the cache file is corrupt. If we use it there will be problems during build.
            // therefore delete the cache.
            File fileToDelete = new File(cacheFileName);
            // The return value of delete is not checked. The method returns with an empty loaded
            // list in either case.
            fileToDelete.delete();
            return;
        }
        Resource resource = resourceSet.createResource(URI.createFileURI(cacheFileName));
        try {
            resource.load(null);
        } catch (Exception e) {
            ExceptionLogger.logException(e);
            // If Resource cannot be loaded simply don't load it.
            return;
        }
        // Each root object is cast to DocumentDescription, so any other root type would throw a
        // ClassCastException.
        List<EObject> list = resource.getContents();
        for (EObject eObject: list) {
            loadedGlobalMD5Cache.add((DocumentDescription) eObject);
        }
        resource.unload();
        resourceSet.getResources().remove(resource);
        // Recomputes the hash of the file as it is now, so it can be compared with the hash
        // recorded in the name when the file was saved.
        String md5 = getMD5ofFileContents(cacheFileName);
        // Takes the text between the base name and the extension. For .../md5cacheabc.xmi,
        // startIndex is the index of md5cache plus 8 and endIndex is the index of .xmi, which
        // yields abc.
        int startIndex = cacheFileName.indexOf(MD5_CACHE_FILE_NAME) + MD5_CACHE_FILE_NAME.length();
        int endIndex = cacheFileName.indexOf("." + MD5_CACHE_FILE_EXTENTION); //$NON-NLS-1$
        String firstMD5 = cacheFileName.substring(startIndex, endIndex);
        MD5CacheChecker md5CheckTool = new MD5CacheChecker();
        // The comparison and its failure handling belong to MD5CacheChecker. loadMD5Cache declares
        // SafetyLoopException for that path.
        md5CheckTool.checkMD5OfLoadedCache(md5, firstMD5);
    }

    public List<DocumentDescription> getOldMD5Cache() {
        return loadedGlobalMD5Cache;
    }

    /**
     * Builds an absolute OS path in the active project's bin folder, for example <bin>/md5cache +
     * suffix + .xmi.
     */
    private String getNewMD5CacheFileName(final String suffix) {
        IFolder binFolder = PlatformLogicPlugin.getProjectManager().getActivePasProject().getFolder("bin"); //$NON-NLS-1$
        return binFolder.getLocation().toOSString() + File.separator + MD5_CACHE_FILE_NAME + suffix + "." + MD5_CACHE_FILE_EXTENTION; //$NON-NLS-1$
    }

    /**
     * Looks in the active project's bin_backup folder for files matching md5cache*.xmi.
     */
    private String getBackupMD5CacheFileName() {
        IFolder folder = PlatformLogicPlugin.getProjectManager().getActivePasProject().getFolder(DIR_BIN_BACKUP);
        String dirName = folder.getLocation().toOSString() + File.separator;
        File[] sameFiles = new File(dirName).listFiles(new WildCardFileFilter(MD5_CACHE_FILE_NAME + "*." + MD5_CACHE_FILE_EXTENTION)); //$NON-NLS-1$
        if (sameFiles.length == 0) {
            return ""; //$NON-NLS-1$
        } else {
            // When several files match, the first one in listFiles order is used, and listFiles
            // gives no ordering guarantee.
            return sameFiles[0].getAbsolutePath(); // we should have only one file in the directory
        }
    }

    /**
     * Streams the file through an MD5 digest in 8 KB chunks, then passes the raw digest to
     * MD5Calculator.toMD5 and toHexString for the text form. Any failure, including one while
     * closing the stream, is logged and rethrown as a RuntimeException.
     */
    private String getMD5ofFileContents(final String fileName) {
        File file = new File(fileName);
        MessageDigest digest;
        InputStream is = null;
        String output = ""; //$NON-NLS-1$
        int read = 0;
        byte[] buffer = new byte[8192];
        try {
            digest = MessageDigest.getInstance("MD5"); //$NON-NLS-1$
            is = new FileInputStream(file);

            // read returns -1 at end of file, which ends the loop, and the digest is updated with
            // only the bytes actually read.
            while ((read = is.read(buffer)) > 0) {
                digest.update(buffer, 0, read);
            }
            byte[] md5sum = digest.digest();
            output = MD5Calculator.toHexString(MD5Calculator.toMD5(md5sum));

        } catch (Exception e) {
            ExceptionLogger.logException(e);
            getLogger().error(e);
            throw new RuntimeException(e);
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    ExceptionLogger.logException(e);
                    getLogger().error(e);
                    throw new RuntimeException(e);
                }
            }
        }
        return output;
    }

    /**
     * Returns false when the check applies and any line contains the fully qualified
     * DocumentDescription type reference searched for below. It returns true when the check does
     * not apply. Read errors are logged and rethrown as RuntimeException.
     */
    private boolean isCacheFileValid(final String cacheFileName) {

        // When no check is needed, the file is accepted without being read.
        if (isCheckNeeded()) {
            BufferedReader reader = null;
            try {
                reader = new BufferedReader(new FileReader(cacheFileName));
                String line = null;
                String stringToSearch = "com.dravera.pas.sspbuildsystem.model:DocumentDescription"; //$NON-NLS-1$
                while ((line = reader.readLine()) != null) {
                    if (line.contains(stringToSearch)) {
                        // the cache file is corrupt. If we use it there will be problems during build.
                        // therefore delete the cache.
                        return false;
                    }
                }
            } catch (Exception e) {
                ExceptionLogger.logException(e);
                getLogger().error(e);
                throw new RuntimeException(e);
            } finally {
                if (reader != null) {
                    try {
                        reader.close();
                    } catch (IOException e1) {
                        ExceptionLogger.logException(e1);
                        getLogger().error(e1);
                        throw new RuntimeException(e1);
                    }
                }
            }
        }
        return true;
    }

    /**
     * The check is needed when the project's PAS_VERSION_BUILT_WITH property is missing or equals
     * PasPcIncluded. Any other value skips it.
     */
    private boolean isCheckNeeded() {

        String pasVersionBuiltWith = PlatformLogicPlugin.getProjectManager().getActivePasProject().getInternalProperty(IPasProject.Prop.PAS_VERSION_BUILT_WITH);
        if (pasVersionBuiltWith == null || pasVersionBuiltWith.equals("PasPcIncluded")) { //$NON-NLS-1$
            return true;
        }

        return false;
    }

}
