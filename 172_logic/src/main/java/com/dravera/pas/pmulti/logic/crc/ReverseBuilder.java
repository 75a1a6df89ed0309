/*
 * Implements the reverse build interface, in which only getCrc computes anything: it hashes the
 * named device with a new DeviceCRCCalculator and packs the result into FSChecksums. The
 * comparison and transformation methods have empty bodies, and RTcompare always returns true.
 */
package com.dravera.pas.pmulti.logic.crc;

import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.core.utils.MD5Calculator;
import com.dravera.pas.platform.logic.buildsystemprovider.BuildContext;
import com.dravera.pas.platform.logic.buildsystemprovider.FSChecksums;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.model.Project;
import com.dravera.pas.sspbuildsystem.model.PilzDevice;
import com.dravera.pas.sspbuildsystem.safetylooplogic.IReverseBuildInterface;
import com.dravera.pas.sspbuildsystem.safetylooplogic.SafetyLoopException;
import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentType;

import java.security.DigestException;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;

import org.apache.log4j.Logger;

public class ReverseBuilder implements IReverseBuildInterface
{
	/**
	 * Created lazily by getLogger on first use.
	 */
	private static Logger logger = null;
	
	public static Logger getLogger() 
	{
		if (logger == null)
			logger = PlatformCorePlugin.getLogger(ReverseBuilder.class);

		return logger;
	}
	
	public void EngCompare(BuildContext<?> buildContext,
			Project EngShadowProject, PilzDevice EngDevice,
			PilzDevice EngShadowDevice) throws SafetyLoopException 
	{
	}

	
	public boolean RTcompare(BuildContext<?> buildContext,
			PilzDevice originalDevice, PilzDevice shadowDevice)
			throws SafetyLoopException 
	{
		return true;
	}

	public void transformRuntimeToEng(BuildContext<?> buildContext,
			PilzDevice RTdevice, Project EngShadowProject) 
	{
	}
	
	public void transformXMLtoRuntime(BuildContext<?> buildContext,
			ArrayList<SSPDocumentType> xmlDocs, PilzDevice shadowDevice)
			throws SafetyLoopException 
	{
	}
	
	/**
	 * Returns ZEROED_IMMUTABLE when the device has no FS leaves or when NoSuchAlgorithmException
	 * is caught; a DigestException is logged and then rethrown unchecked.
	 */
	public FSChecksums getCrc(BuildContext<?> buildContext, PilzDevice device)
	{
		
        try
        {
        	IPasProject activeProject = buildContext.getProject();

            // A fresh calculator per call, so page CRCs and log text are not kept between builds.
            DeviceCRCCalculator deviceCrcCalculator = new DeviceCRCCalculator(activeProject);
            byte[] md5Bytes = deviceCrcCalculator.getCRCForDevice(device.getDeviceName());
            if(md5Bytes != null)
            {
            	// MD5Calculator.convertMd5ToInt folds the MD5 bytes into one int; the second
            	// checksum is always 0.
            	int crcResult = MD5Calculator.convertMd5ToInt(md5Bytes);
            	return new FSChecksums(crcResult, 0);
            }
        }
        catch (NoSuchAlgorithmException ex)
        {
            ExceptionLogger.logException(ex);
            getLogger().error("NoSuchAlgorithmException; generating the FS project CRC");
        }
        catch(DigestException ex)
        {
        	ExceptionLogger.logException(ex);
            getLogger().error("Failed to generate CRC");
            throw new RuntimeException(ex);
        }

        return FSChecksums.ZEROED_IMMUTABLE;
	}
}
