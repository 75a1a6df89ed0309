package com.dravera.pas.platform.core.utils;

import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.version.BuildVersionUtil;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileFilter;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URI;
import java.net.URL;
import java.nio.channels.FileChannel;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;

import org.apache.log4j.Logger;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.runtime.CoreException;
import org.mozilla.universalchardet.UniversalDetector;

/**
 * File and directory helpers. Most methods take a location in URL form, such as "file:/C:/work",
 * rather than a plain OS path. Failures are logged and reported as false or null instead of being
 * thrown.
 */
public class FileDirectoryManager
{
    private static Logger         logger              = null;
    private static final String   PAS_VERSION         = getPASVersion();
    private static final String   PSS_VERSION         = getPSSVersion();
    
    /**
     * Creates the logger on first use instead of during class initialisation.
     */
    public static Logger getLogger()
    {
        if (logger == null)
        {
            logger = PlatformCorePlugin.getLogger(FileDirectoryManager.class);
        }

        return logger;
    }
    
    /**
     * Creates a directory, including any missing parent directories.
     * 
     * @param location target location
     * @param dirName directory name
     * @return true 
     *             directory created
     *         false
     *             directory creation failed (also if it already exists), or something caused an exception to be thrown
     */
    public static boolean createDirectory(String location, String dirName)
    {
        try
        {
            //use File.mkdirs so that any missing parent directories will also be created.
            boolean success = getFileHandle(location, dirName).mkdirs();
            //mkdirs returns false if the dir already exists
            if ( success )
            {
                return true;
            }
            else
            {
                return false;
            }
        }
        catch (Exception e)
        {
            ExceptionLogger.logException(e);

            getLogger().error(new StringBuilder("cannot create directory ").append(dirName).append(" at location  ").append(location).toString(), e);

            return false;
        }
    }
    
    /**
     * Gets all files deep in the file directory tree starting from the passed root dir (excludes folders)
     * 
     * @param dir
     * @param results
     */
    public static void deepDirList(File dir , List<File> results) 
    {
         // The filter also applies to directories. A directory named "NonCRC" is skipped along
         // with everything under it, not just files of that name.
         deepDirList(dir , results, new FileFilter()
         {
             @Override
             public boolean accept(File file)
             {
                 if (file.getName().equals("NonCRC") || file.getName().matches(".*\\.hwconfig_notation") ||  file.getName().matches(".*\\.notation"))
                     return false;
                 return true;
             }
         });
    }

    /**
     * Gets all files deep in the file directory tree starting from the passed root dir (excludes folders)
     * 
     * @param dir
     * @param results
     * @param fileFilter
     */
    public static void deepDirList(File dir , List<File> results, FileFilter fileFilter)
    {
        try
        {
            // Any exception here, including one from a level deeper in the recursion, is logged
            // and swallowed. Results then keep whatever was collected before it.
            for ( File file : dir.listFiles(fileFilter) )
            {
                if ( file.isDirectory() )
                {
                    deepDirList(file, results, fileFilter);
                }
                else
                {
                    results.add(file);
                }
            }
        } 
        
        catch (Exception ex)
        {
            ExceptionLogger.logException(ex);

            getLogger().error(ex);

        }
    }
    
    /**
     * This method is used to determine if a directory and all of its contents can be read from and written to.
     * 
     * @param directory
     * @return false if the directory or any of it's contents do not have read/write permissions
     */
    public static boolean canReadWriteDirAndContents(File directory)
    {
        List<File> projectDirPlusContents = new ArrayList<File>();
        // The directory itself is checked as well as its contents.
        projectDirPlusContents.add(directory);

        try 
        {
            FileDirectoryManager.getContentsOfDirectory(directory,projectDirPlusContents);

            boolean canAccess = true;

            //Note: canRead() and canWrite() will simply return false in case directory/file is not readable and writable respectively. 
            for(File file : projectDirPlusContents)
            {
                // The loop does not stop at the first failure, so every entry is checked before
                // false is returned.
                if(!file.canRead() || !file.canWrite())
                {
                    canAccess = false;
                }
            }

            return canAccess;
        } 
        catch (SecurityException securityException) 
        {
            ExceptionLogger.logException(securityException);
            return false;
        } 
    }


    /**
     * This method will return the passed in directories sub-directories and continue to dig deeper into the sub directories returning their contents also.
     * 
     * @param dir
     * @param results
     * @throws SecurityException
     */
    public static void getContentsOfDirectory(File dir ,List<File> results) throws SecurityException
    { 
        // Unlike deepDirList, this adds directories as well as files, each directory before its
        // contents.
        if (dir != null)
        {
            for(File file : dir.listFiles() )
            {
                if(file.isDirectory())
                {
                    results.add(file);

                    getContentsOfDirectory(file, results);

                }
                else
                {
                    results.add(file);
                }
            }
        }
    }
    
    /**
     * Checks whether the file exists at the passed location.
     */
    public static boolean createFile(String location, String fileName)
    {
        try
        {

            // Nothing is created here; the result only tells whether the file already exists.
            File file = getFileHandle(location, fileName);

            if ( file != null )
            {
                if ( file.exists() )
                {
                    return true;
                }
                else
                {
                    return false;
                }
            }
            else
            {
                return false;
            }

        }
        catch (Exception e)
        {
            ExceptionLogger.logException(e);

            getLogger().error(new StringBuilder("cannot create file ").append(fileName).append(" at location ").append(location).toString(), e);

            return false;
        }

    }
    
    
    
    /**
     * Renames a file with a <b>new name</b>
     * 
     * @param location
     * @param oldName
     *            Name and dir/directory
     * @param newName
     *            - New name and dir/directory
     * @return boolean indicating if the file or directory was renamed or not.
     */
    public static boolean renameFileOrDirectory(String location, String oldName, String newName)
    {
        try
        {
            File file = getFileHandle(location, oldName);

            File file2 = getFileHandle(location, newName);

            // Both names resolve against the same location, so the rename stays within one parent
            // unless newName contains a path.
            boolean success = file.renameTo(file2);

            if ( success )
            {
                return true;
            }
            else
            {
                return false;
            }
        }

        catch (Exception e)
        {
            ExceptionLogger.logException(e);

            getLogger().error(new StringBuilder("cannot rename file/directory ").append(oldName).append("(new name is ").append(newName).append(")").append(" at location ").append(location).toString(), e);
        }

        return false;
    }
    
    /**
     * 
     * This method is used to determine if a file or directory exists at the passed locaiton.
     * 
     * @param location
     * @param fileOrDirectoryName
     * @return boolean indicating if the file or directory exists
     *         at the passed location.
     */
    public static boolean fileOrDirectoryExists(String location, String fileOrDirectoryName)
    {
        try
        {
            File file = getFileHandle(location, fileOrDirectoryName);

            if ( !file.exists() )
            {
                return false;
            }
            else
            {
                return true;
            }
        }
        catch (Exception e)
        {
            ExceptionLogger.logException(e);

            getLogger().error(new StringBuilder("cannot identify if  file/directory ").append(fileOrDirectoryName).append(" exists").toString(), e);

            return false;
        }

    }
    
    /**
     * Used to retrieve the files and directories in a directory.
     * 
     * @param location
     * @param directoryName
     * @return array of File objects representing the contents of the passed directory.
     */
    public static File[] getListOfFilesInDirectory(String location, String directoryName)
    {
        try
        {
            File directoryHandle = getFileHandle(location, directoryName);

            // Returns null when the handle is not a directory or cannot be listed.
            return directoryHandle.listFiles();

        }
        catch (Exception e)
        {
            ExceptionLogger.logException(e);

            getLogger().error(new StringBuilder("cannot return contents of directory ").append(directoryName).append(" at location ").append(location).toString(), e);

            return null;
        }

    }
    
    /**
     * 
     * @param location the parent location.
     *                 Should not end with a separator character, as this method will add a separator.
     * @param nameOfFileOrDirectory the name of the file or directory e.g. "My_Project".
     * @return a File object representing the file or directory.
     */
    public static File getFileHandle(String location,String nameOfFileOrDirectory) throws Exception
    {
        URI fileLocationURI = null;

        try
        {
            // A null or empty name yields a handle for location itself.
            if (nameOfFileOrDirectory != null && !nameOfFileOrDirectory.equals("")) 
            { 
                // String.valueOf turns a null location into the text "null". For example,
                // "file:/C:/work" and "My_Project" become "file:/C:/work" + separator +
                // "My_Project".
                fileLocationURI = FileDirectoryManager.getURIFormattedFileLocation(new StringBuilder(String.valueOf(location)).append(File.separator).append(nameOfFileOrDirectory).toString()); 
            }

            else // no name passed 
            {
                fileLocationURI = FileDirectoryManager.getURIFormattedFileLocation(location);
            }

            // If the URI conversion failed it returns null, which makes this constructor throw.
            // That exception is rethrown below wrapped in a plain Exception.
            File fileOrDirHandle = new File(fileLocationURI);
            return fileOrDirHandle;

        }
        catch(Exception e)
        {
            ExceptionLogger.logException(e);

            getLogger().error(new StringBuilder("cannot get file/directory handle for ").append(nameOfFileOrDirectory).append(" at ").append(location).toString(),e);

            throw new Exception(e);
        }

    }

    
    /**
     * A simple swap sort routine to sort files by name <a-z>.
     * 
     * @param files
     * @return an array of files sorted by name.
     */
    public static File[] getFilesSorted(final File[] files) 
    {
        // Sorts the passed array in place and returns the same array. O(n²) comparisons are fine
        // for directory listings.
        File tempFile = null;

        int compare = 0;
        // An empty array gives a bound of -1, so neither loop runs.
        for(int i=0; i < files.length -1; i++)
        {
            for(int j=i+1; j< files.length; j++)
            {
                // String.compareTo is case-sensitive, so "Zeta" sorts before "alpha".
                compare = files[i].getName().compareTo(files[j].getName());

                if(compare > 0) // Swap the elements
                {
                    tempFile = files[i];

                    files[i] = files[j];

                    files[j] = tempFile;
                }
            }

        }

        return files;

    }
    
    /**
     * This method copies a directory and all of its subdirectories and contents to a new location automatically.
     * 
     * @param pathFrom
     * @param pathTo
     * @return true if successful and false in case of an error
     */
    public static boolean atomicDeepCopyDir(String pathFrom, String pathTo)
    {
        boolean success = true;
        File srcDir = new File(pathFrom);
        File destDir = new File(pathTo);
        // An existing destination is refused so that the rollback below only deletes what this
        // call created.
        if(destDir.exists())
        {
            getLogger().debug(new StringBuilder("cannot copy dir as destination :").append(pathTo).append(" already exists").toString());
            return false;
        }
        try
        {
            // The top-level destination directory is created first, because deepCopyDir creates
            // each level with mkdir, which does not create parents.
            copyFileOrDir(srcDir, getMirrorFile(srcDir, pathFrom, pathTo));
            deepCopyDir(srcDir, pathFrom, pathTo);
        }
        catch (IOException e)
        {
            ExceptionLogger.logException(e);
            getLogger().error(null, e);
            success = false;
            // On failure the partial copy is removed, so the caller never sees half a tree.
            deepRemoveDir(pathTo);
        }
        return success;
    }
    
    public static void deepRemoveDir(String path)
    {
        File dir = new File(path);
        if(true == dir.exists()){
            Deque<File> subDirs = new ArrayDeque<File>();
            // Subdirectories are pushed parent before child. The deque iterates from the last
            // push, so every child is emptied and deleted before its parent.
            getSubDirsToStack(dir, subDirs);
            for(File subDir : subDirs){
                removeDir(subDir);
            }
            // Deleted last, because File.delete only removes an empty directory.
            removeDir(dir);
        }
        
    }
    
    /**
     * Same as deepRemoveDir, but the root directory survives. Files directly in the root are left
     * in place; only subdirectories are removed.
     */
    public static void deepClearDir(String path)
    {
        File dir = new File(path);
        if(true == dir.exists()){
            Deque<File> subDirs = new ArrayDeque<File>();
            getSubDirsToStack(dir, subDirs);
            for(File subDir : subDirs){
                removeDir(subDir);
            }
        }
        
    }

    /**
     * Deletes only the files directly inside dir, then dir itself. Subdirectories must already be
     * gone, or dir.delete silently fails.
     */
    private static void removeDir(File dir)
    {
        for(File file : dir.listFiles())
        {
            if(file.isFile())
            {
                boolean success = file.delete();
                if(false == success)
                {
                    getLogger().debug(new StringBuilder("FileDirectoryManager.java  removeDir failed to delete ").append(file).toString());
                }
            }
        }
        dir.delete();
    }
    
    private static void getSubDirsToStack(File dir, Deque<File> subDirs)
    {
        for(File file : dir.listFiles())
        {
            if(file.isDirectory())
            {
                subDirs.push(file);
                getSubDirsToStack(file, subDirs);
            }
        }
    }

    private static void deepCopyDir(File srcDir, String srcBase, String destBase) throws IOException
    {
        File[] contents = srcDir.listFiles();
        // Files are copied before subdirectories are descended into. Each subdirectory is created
        // before its own contents are copied.
        for(File file : contents)
        {
            if(file.isFile())
            {
                copyFileOrDir(file, getMirrorFile(file, srcBase, destBase));
            }
        }
        for(File file : contents)
        {
            if(file.isDirectory())
            {
                copyFileOrDir(file, getMirrorFile(file, srcBase, destBase));
                deepCopyDir(file, srcBase, destBase);
            }
        }
    }

    private static File getMirrorFile(File srcFile, String srcBase, String destBase)
    {
        String srcName = srcFile.getAbsolutePath();
        // Every occurrence of the absolute form of srcBase in the absolute path is replaced.
        // For example, srcBase "C:\a", destBase "C:\b" and file "C:\a\x.txt" give
        // "C:\b\x.txt".
        String destName = srcName.replace(new File(srcBase).getAbsolutePath(), destBase);
        return new File(destName);
    }

    public static void copyFileOrDir(File srcFile, File destFile) throws IOException 
    {
        if (srcFile.isDirectory()) 
        {
            if (!destFile.exists()) 
            {
                getLogger().debug(new StringBuilder("Creating: ").append(destFile).toString());
                // mkdir creates one level only; the parent must already exist.
                destFile.mkdir();
            }

        } 
        else 
        {

            getLogger().debug(new StringBuilder("Copying from: ").append(srcFile).toString());
            getLogger().debug(new StringBuilder("To:           ").append(destFile).toString());

            // Truncation of an existing target is left to FileOutputStream.
            destFile.createNewFile();

            FileChannel in = new FileInputStream(srcFile).getChannel();
            FileChannel out = null;
            try 
            {
                out = new FileOutputStream(destFile).getChannel();
                // Copies the whole source, from offset 0 to its current size, in one call.
                in.transferTo(0, in.size(), out);
            } 
            finally 
            {
                in.close();
                if (out != null)
                {
                    out.close();
                }
            }
        }
    }

    /**
     * Looks for an entry named exactly filename in path, then in each parent up to the root. A
     * path that does not exist gives false at once.
     */
    public static boolean hierarchyContains(String path, final String filename) 
    {
        File dir = new File(path);

        if (dir.exists()) 
        {
            String[] list = dir.list(new FilenameFilter() 
            {
                @Override
                public boolean accept(File dir, String name) 
                {
                    if (name.equals(filename))
                        return true;
                    return false;
                }
            });

            if (list != null && list.length > 0) 
            {
                return true;
            } 
            else 
            {
                String parent = dir.getParent();

                if (parent != null) 
                {
                    return hierarchyContains(parent, filename);
                } 
                else 
                {
                    return false;
                }
            }
        } 
        else 
        {
            return false;
        }
    }

    /**
     * Returns an URI formatted string representing the file or directory name at the passed location.
     * 
     * This method assumes the passed location is the <b><u>FULL</u></b> path to a file or directory.
     * 
     * @param fileLocation - location in string form.
     * @return An URI formatted string representing the file or directory name at the passed location.
     */
    public static String getURIFormattedStringFileLocation(String fileLocation)
    {

        try
        {
            // Only spaces are encoded. For example, "file:/C:/My Project" becomes
            // "file:/C:/My%20Project". The input needs a URL protocol, or new URL throws and null
            // is returned.
            fileLocation = fileLocation.replaceAll(" ", "%20"); //Strings containing spaces will cause problems with java.net.URI fonctionality.
            URL urlToFileOrDirectory = new URL(fileLocation);
            return urlToFileOrDirectory.toURI().toString();

        }

        catch (Exception e)
        {
            ExceptionLogger.logException(e);

            getLogger().error(new StringBuilder("cannot create uir formatted string using file location: ").append(fileLocation).toString(), e);

            return null;
        }

    }
    
    /**
     * @param fileLocation - File Location
     * @return an URI representing the passed file location.
     */
    public static URI getURIFormattedFileLocation(String fileLocation)
    {

        try
        {
            fileLocation = fileLocation.replaceAll(" ", "%20"); //Strings containing spaces will cause problems with java.net.URI fonctionality.
            URL urlToFileOrDirectory = new URL(fileLocation);
            return urlToFileOrDirectory.toURI();

        }

        catch (Exception e)
        {
            ExceptionLogger.logException(e);

            getLogger().error(new StringBuilder("cannot create URI representing file location: ").append(fileLocation).toString(), e);

            return null;

        }

    }
    
    /**
     * Reads the whole stream into memory and always closes it, even on failure, so the caller
     * gives up ownership of inputStream.
     */
    public static String readInputStreamAndConvertToString(InputStream inputStream,IFile file) throws IOException
    {
        ByteArrayOutputStream byteOut = null;
        try{

            byte[] buffer = new byte[2048]; //2KB buffer

            byteOut = new ByteArrayOutputStream();

            // read returns -1 at end of stream. Zero-byte reads keep the loop going.
            int bytesRead = inputStream.read(buffer);

            while(bytesRead >= 0)
            {

                byteOut.write(buffer,0,bytesRead);
                bytesRead = inputStream.read(buffer);
            }

            /* If the file has no charset set, detect the encoding from the content. Otherwise, or if the charset cannot be read, use UTF-8 */
            String charSet = null;
            try
            {
                // With false, only an explicitly set charset is returned; null means none was set
                // on the file or its parents.
                charSet = file.getCharset(false);
                if(charSet == null)
                {
                    // May return null when decoding fails.
                    return decode(byteOut,file.getRawLocation().toOSString());
                }

            }
            catch(CoreException coreExp) //Default charset exception
            {
                ExceptionLogger.logException(coreExp);
                
                getLogger().error("CoreException", coreExp);
            }
            catch(Exception exp)
            {
                ExceptionLogger.logException(exp);
                
                getLogger().error("Exception", exp);
            }


            charSet = "UTF-8";

            String text = new String(byteOut.toByteArray(),charSet);

            return text;
        }
        catch(IOException exp){
            
            ExceptionLogger.logException(exp);
            
            getLogger().error("IOException", exp);
            
            throw new IOException(exp);
        }
        finally{

            if(inputStream != null){
                inputStream.close();
            }

            if(byteOut != null){
                byteOut.close();
            }
        }

    }
    
    /**
     * Reads the stream to its end and decodes it as UTF-8. The stream is left open for the caller
     * to close.
     */
    public static String parseUTF8InputStream(InputStream inputStream) throws IOException
    {
        ByteArrayOutputStream byteOut = new ByteArrayOutputStream();
        byte[] buffer = new byte[2048];
        int bytesRead = inputStream.read(buffer);
        while(bytesRead >= 0)
        {
            byteOut.write(buffer,0,bytesRead);
            bytesRead = inputStream.read(buffer);
        }
        return new String(byteOut.toByteArray(),"UTF-8");
    }
    
    public static String getEncoding(byte[] bytes)
    {
       String encoding = null;
        
       // UniversalDetector guesses a charset from content. getDetectedCharset returns null when it
       // reaches no confident result.
       UniversalDetector dector = new UniversalDetector(null);
       
       dector.handleData(bytes, 0, bytes.length);
       
       dector.dataEnd();
       
       encoding = dector.getDetectedCharset();
       
       // reset clears the detector's state after the result has been read.
       dector.reset();
       
       return encoding;    
    }
       
    private static String decode(ByteArrayOutputStream bytes,String filePath)
    {
       String encoding = null;
       try
       {
           encoding = getEncoding(bytes.toByteArray());

           if(encoding != null)
           {
             String decoded = new String(bytes.toByteArray(),encoding);
             return decoded;
           }
           else
           {
               // With no detected charset, the platform default charset is used.
               String fallback = new String(bytes.toByteArray());
               return fallback;
           }
       }
       catch(UnsupportedEncodingException exp)
       {
           ExceptionLogger.logException(new Exception(String.format("Exception for charset '%s' for file %s"
                                        ,encoding
                                        ,filePath),exp));
           
           getLogger().error("IOException", exp);
       }
       catch(Exception exp)
       {
           ExceptionLogger.logException(new Exception(String.format("Exception for charset '%s' for file %s"
                   ,encoding
                   ,filePath),exp));
           
           getLogger().error("Exception", exp);
       }
       return null;
    
     }
    
    public static String getUserDataDirectory()
    {
        // If ALLUSERSPROFILE is unset, the path starts with the text "null". The result always
        // ends with a separator.
        String userData = new StringBuilder(String.valueOf(System.getenv("ALLUSERSPROFILE"))).append(File.separator)
            .append("Pilz")
            .append(File.separator)
            .append("PAS4000 Migrator ")
            .append(PAS_VERSION)
            .append(File.separator).toString();
        return userData;
    }
    
    public static String getPSSDataDirectory()
    {
        String pssData = new StringBuilder(String.valueOf(System.getenv("ALLUSERSPROFILE")))
            .append(File.separator).append("Pilz")
            .append(File.separator)
            .append("PSS4000 Migrator ")
            .append(PSS_VERSION)
            .append(File.separator).toString();
        return pssData;
    }
    
    public static String getPilzDataDirectory() {
        String pssData = new StringBuilder(String.valueOf(System.getenv("ALLUSERSPROFILE")))
            .append(File.separator)
            .append("Pilz")
            .append(File.separator).toString();
        return pssData;
    }
    
    /**
     * Removes every 'v', 'a' and 'b' from the string, anywhere in it. For example, "v1.2b" becomes
     * "1.2". A null version becomes "x.x".
     */
    private static String formatVerisonNumber(String versionNumber)
    {
        if (versionNumber != null)
        {
            versionNumber = versionNumber.replaceAll("v", "");
            versionNumber = versionNumber.replaceAll("a", "");
            versionNumber = versionNumber.replaceAll("b", "");
        }
        else
        {
            versionNumber = "x.x";
        }
        return versionNumber;
    }
    
    private static String getPASVersion()
    {
        String pasVersion = BuildVersionUtil.getVersionNumber();
        return formatVerisonNumber(pasVersion);
    }
    
    private static String getPSSVersion()
    {
        String pasVersion = BuildVersionUtil.getPSSVersionNumber();
        return formatVerisonNumber(pasVersion);
    }
    
    public static void createUserAppDataFolder() {
        File appDataFolder = new File(getUserDataDirectory());
        if (!appDataFolder.exists()) {
            appDataFolder.mkdirs();
        }
    }
    
    public static void createPSSAppDataFolder() {
        File appDataFolder = new File(getPSSDataDirectory());
        if (!appDataFolder.exists()) {
            appDataFolder.mkdirs();
        }
    }
    
    
}
