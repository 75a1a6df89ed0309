/*
 * Finds the XML documents in a runtime directory and searches them for element values. Listing the
 * directory gives full paths to `.xml` files. The filtering methods narrow those paths, either by
 * a substring of the path or by the text inside a matching element. The value methods read element
 * text out of paths they are given. Both element searches load the whole file into memory, parse
 * it with VTD-XML and step through matches with an `AutoPilot`, reading the text of each match's
 * first child element. Read, parse and navigation errors are logged and count as no match or no
 * value; they are not thrown.
 */
package com.dravera.pas.platform.sspxmldevelopertest.utils;

import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.ximpleware.AutoPilot;
import com.ximpleware.EntityException;
import com.ximpleware.NavException;
import com.ximpleware.ParseException;
import com.ximpleware.VTDGen;
import com.ximpleware.VTDNav;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FilenameFilter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class SSPXMLDocUtils
{
    /**
     * Lists only the direct entries of `runtimeLocation` whose names end in `.xml`, not the
     * contents of subdirectories. For example, location `"/rt"` holding `a.xml` and `b.txt` gives
     * `["/rt//a.xml"]`.
     */
    public List<String> getSSPRuntimeDocuments(String runtimeLocation)
    {
        List<String> filesInRuntime = new ArrayList<String>();

        try
        {
            File rootDir = new File(runtimeLocation);

            ExtensionFilter extFilter = new ExtensionFilter(".xml");

            // calling the list() method of the File class by passing the
            // implementation of
            // the FilenameFilter interface as a parameter
            String[] files = rootDir.list(extFilter);

            // iterating over the files
            for (int i = 0; i < files.length; i++)
            {
                if (files[i] != null)
                {
                    String fullFile = runtimeLocation + "//" + files[i];
                    filesInRuntime.add(fullFile);
                }
            }

            return filesInRuntime;
        }
        catch (Exception e)
        {
            // Any failure ends here and gives an empty list instead of an exception, including
            // `list()` returning null when the location is not a directory.
            System.out.println("Error in getFilesInPath: " + e);
            return new ArrayList<String>(0);
        }
    }

    /**
     * Filters the listed documents by a case-sensitive substring of the full path, so a match in
     * the directory part counts too. A `fileNameMatch` that also appears in `runtimeLocation`
     * therefore selects every document.
     */
    public List<String> getSSPRuntimeDocumentsFileNameMatch(String runtimeLocation, String fileNameMatch, String internalElementMatch)
    {
        List<String> fileList = null;

        try
        {
            fileList = getSSPRuntimeDocuments(runtimeLocation);
        }
        catch (Exception e)
        {
            ExceptionLogger.logException(e);
            return new ArrayList<String>(0);
        }

        List<String> resultFiles = new ArrayList<String>();
        for (int index = 0; index < fileList.size(); index++)
        {
            String fileName = fileList.get(index);
            if (fileName.indexOf(fileNameMatch, 0) != -1)
            {
                resultFiles.add(fileName);
            }
        }

        return resultFiles;
    }

    /**
     * Opens and parses each listed document in turn. It keeps those in which some element named
     * `internalElementMatch` has a first child whose text contains `elementValue`.
     */
    public List<String> getSSPRuntimeDocumentsInternalElementMatch(String runtimeLocation, String internalElementMatch, String elementValue)
    {
        List<String> fileList = null;

        try
        {
            fileList = getSSPRuntimeDocuments(runtimeLocation);
        }
        catch (Exception e)
        {
            ExceptionLogger.logException(e);
            return new ArrayList<String>(0);
        }

        List<String> resultFiles = new ArrayList<String>();
        for (int index = 0; index < fileList.size(); index++)
        {
            String fileName = fileList.get(index);
            if (documentMatchesInternalElementCriteria(fileName, internalElementMatch, elementValue))
            {
                resultFiles.add(fileName);
            }
        }

        return resultFiles;
    }
    
    /**
     * Works on a list of paths supplied by the caller, not on a directory. A null `fileFilter`
     * takes every path; otherwise only paths containing it are used. Documents with no value are
     * skipped, so the result can be shorter than `docList` and does not record which file each
     * value came from.
     */
    public List<String> getSSPRuntimeDocumentsValueInternalElementMatch(List<String> docList, String fileFilter, String elementNameMatch)
    {
        List<String> resultValues = new ArrayList<String>();
        
        for (int index = 0; index < docList.size(); index++)
        {
            String fileName = docList.get(index);
            if (fileFilter != null)
            {
                if (fileName.indexOf(fileFilter) != -1)
                {
                    String elementMatchValue = getElementValueFromMatch(fileName, elementNameMatch);
                    if(elementMatchValue != null)
                    {
                        resultValues.add(elementMatchValue);
                    }
                }
            }
            else
            {
                String elementMatchValue = getElementValueFromMatch(fileName, elementNameMatch);
                if(elementMatchValue != null)
                {
                    resultValues.add(elementMatchValue);
                }
            }
        }
        
        return resultValues;
    }
    
    /**
     * Single-document form of the method above; it returns null when no value is found.
     */
    public String getSSPRuntimeDocumentValueInternalElementMatch(String document, String elementNameMatch)
    {
        String elementMatchValue = getElementValueFromMatch(document, elementNameMatch);
        
        return elementMatchValue;
    }

    // inner class implementing the FilenameFilter interface
    class ExtensionFilter implements FilenameFilter
    {
        private String extension;

        public ExtensionFilter(String extension)
        {
            this.extension = extension;
        }

        @Override
        public boolean accept(File dir, String name)
        {
            // Case-sensitive suffix check on the bare name: `"A.XML"` is not accepted, but a
            // directory named `"x.xml"` would be.
            return name.endsWith(extension);
        }
    }

    private boolean documentMatchesInternalElementCriteria(String document, String internalElementMatch, String elementValueMatch)
    {
        FileInputStream fis = null;
        VTDNav navigator = null;
        try
        {
            File f = new File(document);
            fis = new FileInputStream(f);
            // The buffer is sized from the file length and filled by a single read. `VTDGen`
            // parses this in-memory copy, so the stream can be closed in `finally` before
            // navigation starts.
            byte[] xmlByteArray = new byte[(int) f.length()];
            fis.read(xmlByteArray);
            VTDGen vg = new VTDGen();
            vg.setDoc(xmlByteArray);
            // Passing true turns on namespace awareness in the parser.
            vg.parse(true);

            navigator = vg.getNav();
        }
        catch (EntityException e)
        {
            ExceptionLogger.logException(e);
            e.printStackTrace();
        }
        catch (FileNotFoundException e)
        {
            ExceptionLogger.logException(e);
            e.printStackTrace();
        }
        catch (ParseException e)
        {
            ExceptionLogger.logException(e);
            e.printStackTrace();
        }
        catch (IOException e)
        {
            ExceptionLogger.logException(e);
            e.printStackTrace();
        }
        finally
        {
            if (fis != null)
            {
                try
                {
                    fis.close();
                }
                catch (IOException ignore)
                {
                    ExceptionLogger.logException(ignore);
                }
            }
        }

        boolean result = false;

        // document could not be read or parsed
        if (navigator == null)
        {
            return result;
        }

        try
        {
            // Puts the cursor at the root so the `AutoPilot` search covers the whole document.
            navigator.toElement(VTDNav.ROOT);
            AutoPilot elementToMatch = new AutoPilot(navigator);
            elementToMatch.selectElement(internalElementMatch);

            while (elementToMatch.iterate())
            {
                // Only matches that have a child element are tested, and the text read is that
                // child's. For example, with `internalElementMatch` `"Diag"`,
                // `<Diag><Id>D-17</Id></Diag>` compares `"D-17"`.
                if (navigator.toElement(VTDNav.FIRST_CHILD))
                {
                    int textIndex = navigator.getText();
                    // A value of -1 means the first child has no text node, so this match is
                    // skipped.
                    if (textIndex == -1)
                    {
                        continue;
                    }
                    String elementText = navigator.toString(textIndex);
                    // This is a substring test, not equality: `elementValueMatch` `"17"` also
                    // matches the text `"D-17"`.
                    if (elementText.indexOf(elementValueMatch) != -1)
                    {
                        result = true;
                        // One matching element is enough to accept the document.
                        break;
                    }
                }
            }
        }
        catch (NavException e)
        {
            ExceptionLogger.logException(e);
            e.printStackTrace();
        }

        return result;
    }

    /**
     * Returns the first-child text for elementNameMatch, or null if the file cannot be read or
     * parsed, or if no match has a child element with text.
     */
    private String getElementValueFromMatch(String document, String elementNameMatch)
    {
        FileInputStream fis = null;
        VTDNav navigator = null;
        try
        {
            File f = new File(document);
            fis = new FileInputStream(f);
            byte[] xmlByteArray = new byte[(int) f.length()];
            fis.read(xmlByteArray);
            VTDGen vg = new VTDGen();
            vg.setDoc(xmlByteArray);
            vg.parse(true);

            navigator = vg.getNav();
        }
        catch (EntityException e)
        {
            ExceptionLogger.logException(e);
            e.printStackTrace();
        }
        catch (FileNotFoundException e)
        {
            ExceptionLogger.logException(e);
            e.printStackTrace();
        }
        catch (ParseException e)
        {
            ExceptionLogger.logException(e);
            e.printStackTrace();
        }
        catch (IOException e)
        {
            ExceptionLogger.logException(e);
            e.printStackTrace();
        }
        finally
        {
            if (fis != null)
            {
                try
                {
                    fis.close();
                }
                catch (IOException ignore)
                {
                    ExceptionLogger.logException(ignore);
                }
            }
        }

        String result = null;

        // document could not be read or parsed
        if (navigator == null)
        {
            return result;
        }

        try
        {
            navigator.toElement(VTDNav.ROOT);
            AutoPilot elementToMatch = new AutoPilot(navigator);
            elementToMatch.selectElement(elementNameMatch);

            // The loop does not stop on a hit. When several matching elements have child text,
            // later ones overwrite `result`, and the last value found is returned.
            while (elementToMatch.iterate())
            {
                if (navigator.toElement(VTDNav.FIRST_CHILD))
                {
                    int textIndex = navigator.getText();
                    if (textIndex == -1)
                    {
                        continue;
                    }
                    result = navigator.toString(textIndex);
                }
            }
        }
        catch (NavException e)
        {
            ExceptionLogger.logException(e);
            e.printStackTrace();
        }

        return result;
    }
}
