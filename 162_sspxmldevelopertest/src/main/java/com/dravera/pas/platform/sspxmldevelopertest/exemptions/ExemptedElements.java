package com.dravera.pas.platform.sspxmldevelopertest.exemptions;

import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.ximpleware.AutoPilot;
import com.ximpleware.EOFException;
import com.ximpleware.EncodingException;
import com.ximpleware.EntityException;
import com.ximpleware.NavException;
import com.ximpleware.ParseException;
import com.ximpleware.VTDGen;
import com.ximpleware.VTDNav;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * This class loads and stores the exempted elements that do not get
 * tested in each of the relevant settings xml document on the file system.
 *
 */
public class ExemptedElements
{
    /**
     * Maps a doc type name, taken from the name text under DocType, to the element names exempted
     * for it. A DocType without a name child is stored under the null key.
     */
    private Map<String, List<String>> _internalListExemptedElements = new HashMap<String, List<String>>();

    /**
     * This method loads the exempted elements list from a resource/document that
     * contains the xml document for the exempted elements.
     *
     * @param input The input stream to the resource/document type.
     */
    public void load(
            InputStream input)
    {
        // Any stream is read to its end; a class-path resource is not a FileInputStream.
        InputStream fis = input;
        try
        {
            byte[] xmlByteArray = fis.readAllBytes();
            VTDGen vg = new VTDGen();
            vg.setDoc(xmlByteArray);
            // true turns on namespace awareness in VTD-XML.
            vg.parse(true);

            VTDNav navigator = vg.getNav();

            navigator.toElement(VTDNav.ROOT);
            AutoPilot exemptedElementAutoPilot = new AutoPilot(navigator);
            // Matches ExemptedElement anywhere below the root. Each iterate() moves the navigator
            // onto the next match.
            exemptedElementAutoPilot.selectElement("ExemptedElement");
            while (exemptedElementAutoPilot.iterate())
            {
                String documentType = null;
                if (navigator.toElement(VTDNav.FIRST_CHILD, "DocType"))
                {
                    if (navigator.toElement(VTDNav.FIRST_CHILD, "name"))
                    {
                        documentType = navigator.toString(navigator.getText());
                    }

                    List<String> exemptedElementsForDocType = new ArrayList<String>();
                    // Element entries are read as siblings that follow name inside DocType.
                    // Without a name child, the search runs over the siblings of DocType itself.
                    while (navigator.toElement(VTDNav.NEXT_SIBLING, "Element"))
                    {
                        exemptedElementsForDocType.add(navigator.toString(navigator.getText()));
                    }

                    // put replaces any earlier list for the same doc type. Unlike
                    // addExemptedElementForDocType, it does not merge.
                    _internalListExemptedElements.put(documentType, exemptedElementsForDocType);
                }
            }
        }
        catch (IOException e)
        {
            // Every failure is only logged. Entries stored before the exception stay in the map.
            ExceptionLogger.logException(e);
            e.printStackTrace();
        }
        catch (EncodingException e)
        {
            ExceptionLogger.logException(e);
            e.printStackTrace();
        }
        catch (EOFException e)
        {
            ExceptionLogger.logException(e);
            e.printStackTrace();
        }
        catch (EntityException e)
        {
            ExceptionLogger.logException(e);
            e.printStackTrace();
        }
        catch (ParseException e)
        {
            ExceptionLogger.logException(e);
            e.printStackTrace();
        }
        catch (NavException e)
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
    }

    /**
     * This method adds an exempted element to the internal store of exempted elements. It merges the
     * new exempted element information with existing values.
     *
     * @param docType The document type to use as the key for the exempted element
     * @param exemptedElements The list of string elements that are to be exempted. Each string represents
     * and element in the appropriate document type.
     */
    public void addExemptedElementForDocType(
            String docType,
            List<String> exemptedElements)
    {
        // Lists are kept by reference, not copied.
        List<String> docTypeList = _internalListExemptedElements.get(docType);
        if (docTypeList != null)
        {
            // Adds to the stored list, so duplicates are kept and the list first passed for this
            // doc type grows.
            docTypeList.addAll(exemptedElements);
        }
        else
        {
            // The caller's list becomes the stored value, so later merges for this doc type extend
            // that list.
            _internalListExemptedElements.put(docType, exemptedElements);
        }
    }

    /**
     * This method will retrieve the list of exempted elements for a document type.
     *
     * @param docType The document type to search by.
     *
     * @return The list of internal stored exempted elements based on the document param. If none are found
     * then null is returned.
     */
    public List<String> getExemptedElementsForDocType(
            String docType)
    {
        // Returns the live stored list, or null for an unknown doc type.
        return _internalListExemptedElements.get(docType);
    }
} // end class ExemptedElements
