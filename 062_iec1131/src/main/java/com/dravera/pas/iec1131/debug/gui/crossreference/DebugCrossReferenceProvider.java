/*
 * Turns cross-reference results into UI categories, accepting only debug result data that has
 * contents.
 */
package com.dravera.pas.iec1131.debug.gui.crossreference;

import com.dravera.pas.iec1131.debug.logic.crossreference.DebugCrossReferenceResultData;
import com.dravera.pas.platform.interaspect.services.logicaladdress.ICrossReferenceCategory;
import com.dravera.pas.platform.interaspect.services.logicaladdress.ICrossReferenceResultData;
import com.dravera.pas.platform.interaspect.services.logicaladdress.ICrossReferenceService;

import java.util.ArrayList;
import java.util.List;

public class DebugCrossReferenceProvider implements ICrossReferenceService
{
    public List<ICrossReferenceCategory> getCrossReferenceUIResults(List<ICrossReferenceResultData> dataObjects)
    {
        List<ICrossReferenceCategory> objs = new ArrayList<ICrossReferenceCategory>();
        for (ICrossReferenceResultData iCrossReferenceResultData : dataObjects)
        {
            if (
                    (iCrossReferenceResultData instanceof DebugCrossReferenceResultData) &&
                    (iCrossReferenceResultData.hasContents())
                )
            {
                objs.add(new DebugCrossReferenceCategory(iCrossReferenceResultData));
                // The loop stops at the first match, so the returned list holds at most one
                // category, even when several results qualify.
                break;
            }
        }
        return objs;
    }
}
