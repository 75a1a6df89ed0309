/*
 * Handles the offline getTechInfo command, which reports the software components known to PAS plus
 * the PAS build version. Each ITechInfoDetails from PASTechInfoFinder becomes a map with
 * SoftwareName and VersionInfo keys. These maps are collected in order into a list returned under
 * ListOfTechInfo. A failure anywhere returns false with the exception message and no list.
 */
package com.dravera.pas.platform.passerver.pasapiserver.pasapicommand;

import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.core.version.BuildVersionUtil;
import com.dravera.pas.platform.logic.techinfoprovider.ITechInfoDetails;
import com.dravera.pas.platform.logic.techinfoprovider.PASTechInfoFinder;
import com.dravera.pas.platform.passerver.Activator;
import com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.BasePASAPICommand;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Returns a list of technical information (tech info) for PAS, including the PAS build version.
 * 
 */
public class PAS_techInfo extends BasePASAPICommand
{

    
    @Override
    public String getCommandNamespace()
    {
        return "pas.server.api.offline.getTechInfo";
    }

    @Override
    public Map<String, Object> inspectCommand(final Map<String, Object> data)
    {
        return null;
    }

    @Override
    public Map<String, Object> startCommand()
    {
        Map<String, Object> methodResult = new HashMap<String, Object>();
        List<Map<String, Object>> arrayTechInfo = new ArrayList<Map<String, Object>>();
        try
        {
                // Any exception from the finder or from the build-version lookup lands in the
                // catch below.
                List<ITechInfoDetails> techInfoDetails = PASTechInfoFinder.getSoleInstance().getTechInfoForPAS();
                new ArrayList<ITechInfoDetails>();
                Map<String, Object> infoDetail;

                for (ITechInfoDetails techInfo : techInfoDetails)
                {
                	// A fresh map is made for each entry, so the list elements stay independent
                	// even though the infoDetail variable is reused.
                	infoDetail = new HashMap<String, Object>();
                    infoDetail.put("SoftwareName", techInfo.getSoftwareName());
                    infoDetail.put("VersionInfo", techInfo.getVersionInfo());
                    arrayTechInfo.add(infoDetail);
                }
                
                // The build version is always appended last, so two reported components give a
                // list of three maps, the third named Pas Build Version.
                infoDetail = new HashMap<String, Object>();
                String softwareName = "Pas Build Version";
                String versionNumber = BuildVersionUtil.getVersionNumber();
                infoDetail.put("SoftwareName", softwareName);
                infoDetail.put("VersionInfo", versionNumber);
                arrayTechInfo.add(infoDetail);
                
                methodResult.put("MethodResult", true);
                methodResult.put("MethodMessage", "");
                // The list is added only on success, so a caller must check MethodResult before
                // reading ListOfTechInfo.
                methodResult.put("ListOfTechInfo", arrayTechInfo);
                setCommandExecuted(true);

        }
        catch (Exception e)
        {
            ExceptionLogger.logException(e);
            Activator
                    .getLogger()
                    .debug("PAS_techInfo :: startCommand - Exception thrown"
                                    + " getting tech info");
            methodResult.put("MethodResult", false);
            methodResult.put("MethodMessage", e.getMessage());
        }
        Activator.getLogger().debug("End PAS_techInfo :: startCommand () method.");
        return methodResult;
    }

    @Override
    public Map<String, Object> stopCommand(final Map<String, Object> data)
    {
        return null;
    }

   
    
}
