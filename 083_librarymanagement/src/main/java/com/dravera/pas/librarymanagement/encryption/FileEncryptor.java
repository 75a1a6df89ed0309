/*
 * Encrypts library metadata files in place with PASAESCipherImpl and the library key, the inverse
 * of FileDecryptor. encryptFile streams the plain file through the cipher's encrypting output
 * stream into a .enc sibling; when replace is set, it then deletes the original and renames the
 * .enc file to the original name. The directory form uses deepDirList to gather every file, at any
 * depth, whose name is one of the four metadata names, and encrypts each one; main encrypts a
 * fixed list of paths.
 */
package com.dravera.pas.librarymanagement.encryption;

import com.dravera.pas.platform.core.xmi.impl.PASAESCipherImpl;

import java.io.File;
import java.io.FileFilter;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class FileEncryptor
{
    /**
     * Names the directory filter accepts; a match must be exact and is case-sensitive, e.g.
     * Element.xml is skipped.
     */
    public static String ELEMENT_FILE = "element.xml";
    public static String PLATFORM_FILE = "platform.xml";
    public static String LIBRARY_FILE = "library.xml";
    public static String LIB_MGMT_FILE = "libmgmt.xml";
    
    public static void main(String[] args) throws Exception
    {
        for(String f : new String[] {
                "C:\\DEV\\library\\modified-1.5.0f\\configuration\\com.dravera.pas.librarymanagement\\PAS 4000 Library\\_7Ek7oOB2EeCXWZEvlMO33w\\platform.xml",
                "C:\\DEV\\library\\modified-1.5.0f\\configuration\\com.dravera.pas.librarymanagement\\PAS 4000 Library\\_-UdYAOB2EeCXWZEvlMO33w\\platform.xml"
        })
            encryptFile(f, true);
    }
    private static void recursivelyEncryptDir(String dir) throws Exception
    {
        recursivelyEncryptDir(new File(dir), new FileFilter() {

            public boolean accept(File file)
            {
                // Directories have to pass the filter as well, or listFiles would leave them out
                // and deepDirList could not descend into them.
                if(file.isDirectory() || 
                        file.getName().equals(ELEMENT_FILE) ||
                        file.getName().equals(PLATFORM_FILE) ||
                        file.getName().equals(LIBRARY_FILE) ||
                        file.getName().equals(LIB_MGMT_FILE))
                    return true;
                else
                    return false;
            }});
    }
    private static void recursivelyEncryptDir(File dir, FileFilter filter) throws Exception
    {
        List<File> results = new ArrayList<File>();
        deepDirList(dir, results, filter);
        // When no matching file is found, nothing is encrypted and this message is the only
        // result.
        if(!results.isEmpty())
        {
            for(File file : results)
            {
                encryptFile(file, true);
            }
        }
        else
        {
            System.out.println("Failed to find any library files in " + dir);
        }
    }
    /**
     * Walks depth first, descending into each subdirectory as soon as it is listed, so a subtree's
     * files land in results where that directory appeared. Only plain files are added, never
     * directories.
     */
    public static void deepDirList(File dir, List<File> results, FileFilter fileFilter)
    {
        for(File file : dir.listFiles(fileFilter))
        {
            if(file.isDirectory())
            {
                deepDirList(file, results, fileFilter);
            }
            else
            {
                results.add(file);
            }
        }
    }
    private static void encryptFile(String file, boolean replace) throws Exception
    {
        encryptFile(new File(file), replace);
    }
    private static void encryptFile(File fin, boolean replace) throws Exception
    {
        // A new cipher is built for each file.
        PASAESCipherImpl cipher = new PASAESCipherImpl("LIBRARY_KEY_PLACEHOLDER");

        File fout = new File(fin.getAbsolutePath() + ".enc");

        try (FileInputStream inFile = new FileInputStream(fin);
                FileOutputStream outFile = new FileOutputStream(fout))
        {
            // Plain bytes go through the encrypting wrapper. Closing the wrapper inside the try,
            // before try-with-resources closes outFile, lets any bytes it still holds reach the
            // file first.
            OutputStream cipherOutFile = cipher.encrypt(outFile);

            byte[] input = new byte[64];
            int bytesRead;
            while ((bytesRead = inFile.read(input)) != -1)
            {
                cipherOutFile.write(input, 0, bytesRead);
            }
            cipherOutFile.flush();
            cipherOutFile.close();
        }
        // Reached only after the streams are closed. Exceptions propagate instead of being caught,
        // so an encryption failure skips the replace step.
        if (replace)
        {
            if (!fin.delete())
            {
                System.err.println("FAILED TO DELETE " + fin + "It will not be renamed to " + fout);
            }
            else if (!fout.renameTo(fin))
            {
                System.err.println("FAILED TO RENAME " + fout + " to " + fin);
            }
            // Printed whenever replace is set, even if the delete or the rename failed.
            System.out.println("Encrypted: " + fin);
        }
    }
}
