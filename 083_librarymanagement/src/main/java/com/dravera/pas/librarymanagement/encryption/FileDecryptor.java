/*
 * Decrypts files written with PASAESCipherImpl and the library key back to plain bytes, writing
 * each to a sibling file with a .dcr suffix and, when asked, putting it in place of the source.
 * The path-based decrypt builds the output name and passes both files to the File-based decrypt,
 * which streams the cipher's decrypting stream into the output in 64-byte chunks. The directory
 * walker calls the path-based form for each file whose name matches one in the given list. The
 * input and output streams are held in static fields so the finally block can close them whether
 * or not the copy completed.
 */
package com.dravera.pas.librarymanagement.encryption;

import com.dravera.pas.platform.core.xmi.impl.PASAESCipherImpl;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class FileDecryptor
{
    /**
     * Static so the finally block in decrypt(File, File, boolean) can reach streams opened inside
     * its try; every call in the process shares them.
     */
    private static FileInputStream inFile;
    private static FileOutputStream outFile;
    private static String fileName;
    
    public static void main(String[] args) throws Exception
    {
        // Decrypts each listed path in place, so the original is replaced by its decrypted
        // content.
        for(String f : new String[]{"C:\\mig\\lib\\element.xml"})
        {
            decrypt(f, true);
        }
    }
    /**
     * Decrypts in place every file in dir whose name exactly equals an entry of decryptFilenames,
     * stopping at the first match. Subdirectories are only collected during that pass and are
     * descended into afterwards, and only when recurse is set; the nested calls always pass true,
     * so recursion goes to every depth.
     */
    private static void decrypt(File dir, boolean recurse, String[] decryptFilenames)
    {
        List<File> subdirs = new ArrayList<File>();
        for(File f : dir.listFiles())
        {
            if(!f.isDirectory())
            {
                String filename = f.getName();
                for(String decryptFilename : decryptFilenames)
                {
                    if(filename.equals(decryptFilename))
                    {
                        decrypt(f.getAbsolutePath(), true);
                        break;
                    }
                }
            }
            else
            {
                subdirs.add(f);
            }
        }
        if(recurse)
        {
            for(File f : subdirs)
            {
                decrypt(f, true, decryptFilenames);
            }
        }
    }
    // decrypt encrypted library management metadata
    public static void decrypt(String path, boolean replace)
    {
        // The output sits next to the input, e.g. lib/element.xml gives lib/element.xml.dcr, which
        // is renamed over the input when replace is true.
        File fin = new File(path);
        File fout = new File(path + ".dcr");
        decrypt(fin, fout, replace);
    }
    public static void decrypt(File fin, File fout, boolean replace)
    {
        try
        {
            // A new cipher is built on each call; its decrypt wraps the raw file stream so that
            // reads yield plaintext.
            PASAESCipherImpl cipher = new PASAESCipherImpl("LIBRARY_KEY_PLACEHOLDER");
            inFile = new FileInputStream(fin);
            outFile = new FileOutputStream(fout);
            InputStream decryptedInFile = cipher.decrypt(inFile);
            byte[] input = new byte[64];
            int bytesRead;
            // Reads up to 64 bytes at a time and writes only bytesRead of them, since the last
            // read may fill only part of the buffer.
            while ((bytesRead = decryptedInFile.read(input)) != -1)
            {
                outFile.write(input, 0, bytesRead);
            }
            // Closed before the delete and rename so neither file is still open when it is moved;
            // closeQuietly in finally then closes them a second time.
            decryptedInFile.close();
            inFile.close();
            outFile.close();
            if(replace)
            {
                // The original is deleted first so the .dcr file can take its name; if the delete
                // fails, the decrypted copy stays beside the original as .dcr.
                if(!fin.delete())
                {
                    System.err.println("FAILED TO DELETE " + fin + "It will not be renamed to " + fout);
                    return;
                }
                // If the rename fails after a successful delete, the plaintext exists only in the
                // .dcr file.
                if(!fout.renameTo(fin))
                {
                    System.err.println("FAILED TO RENAME " + fout + " to " + fin);
                    return;
                }
            }
        }
        catch (Exception e)
        {
            // Any failure in opening, decrypting or copying is printed and swallowed, so the
            // caller gets no signal and the replace step is skipped.
            e.printStackTrace();
        }
        finally
        {
            closeQuietly(inFile);
            closeQuietly(outFile);
        }
    }
    /**
     * Ignores null and prints rather than throws any IOException, so a failure closing one stream
     * does not stop the other from being closed.
     */
    private static void closeQuietly(Closeable c)
    {
        if(c == null)
        {
            return;
        }
        try
        {
            c.close();
        }
        catch (IOException e)
        {
            e.printStackTrace();
        }
    }
}
