package com.dravera.pas.platform.core.xmi.impl;

import com.dravera.pas.platform.core.IExtensionIDs;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.Preferences;
import com.dravera.pas.platform.core.checksum.PASCRCException;
import com.dravera.pas.platform.core.gui.thread.provider.AccessGUIThreadUtil;
import com.dravera.pas.platform.core.internal.PASMessages;
import com.dravera.pas.platform.core.model.crc.provider.IModelCRCProvider;
import com.dravera.pas.platform.core.utils.ExceptionLogger;

import java.io.IOException;
import java.io.InputStream;
import java.util.Map;

import org.apache.log4j.Logger;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtensionPoint;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.Platform;
import org.eclipse.emf.ecore.xmi.XMLHelper;
import org.eclipse.emf.ecore.xmi.XMLResource;
import org.eclipse.emf.ecore.xmi.impl.XMILoadImpl;
import org.eclipse.osgi.util.NLS;

/**
 * Loads XMI resources and checks them against the CRC held by the registered IModelCRCProvider
 * extensions. The CRC comes either from the bytes read or from re-saving the loaded model (the
 * full loop).
 */
public class PlatformXMILoadImpl extends XMILoadImpl
{
	private static Logger logger = null;
	private static Logger getLogger()
	{
		if(logger==null)
		{
			logger = PlatformCorePlugin.getLogger(PlatformXMILoadImpl.class);			
		}
		return logger;
	}
	/**
	 * If true, the CRC is verified by saving the loaded
	 * resource again (except for PasLibrary resources),
	 * else the CRC of the read data is verified.
	 */
	public static boolean DO_FULL_LOOP_CHECK = true;
	
	/**
	 * Index of the URI segment that holds the project name.
	 */
	private static int PROJECT_SEGMENT = 1;	


	public PlatformXMILoadImpl(XMLHelper helper)
	{
		super(helper);
	}	

	/**
	 * Non-.ecore resources are loaded with the resource's own default load options. The options
	 * argument is used only for .ecore files.
	 */
	@Override
	public void load(XMLResource resource, InputStream inputStream, Map<?, ?> options) 
	{		
		getLogger().debug("load resource :: "+resource.getURI());
		try 
		{						
			// .ecore files skip all CRC handling.
			if(resource.getURI().lastSegment().endsWith(".ecore"))
			{
				super.load(resource, inputStream, options);
			}
			else
			{
				// platform:/plugin/ URIs are never CRC-checked, whatever the preferences say.
				String resourceURIString = resource.getURI().toString();
				/*
				 * Don't CRC check plugin resources!
				 */
				boolean checkCrcs = !(resourceURIString.startsWith("platform:/plugin/"));


				if(checkCrcs == true)
				{
					/*
					 * get part of the URI that is the full project path
					 */

					String projectURIString = (resource.getURI().trimSegments(resource.getURI().segments().length - (PROJECT_SEGMENT+1))).toString();

					/*
					 * assume the platform:/resource + kind of project string is the substring 
					 */ 
					String relativeURIString = resourceURIString.substring(projectURIString.length());

					/* 
					 * check the options if we need to do the crc at all
					 */
					checkCrcs = checkCrcs && Preferences.checkCRCs();

					// relativeURIString is the part after the project. For
					// platform:/resource/Proj/a/b.xmi, trimming leaves platform:/resource/Proj, so
					// the rest is /a/b.xmi. These tests are case-sensitive, except .crl, which
					// matches in any case.
					checkCrcs = checkCrcs && !relativeURIString.endsWith("PILZ_BROKENREF");
					checkCrcs = checkCrcs && !relativeURIString.endsWith(".notation");
					checkCrcs = checkCrcs && !relativeURIString.contains("NonCRC");
					checkCrcs = checkCrcs && !relativeURIString.toLowerCase().contains(".crl");
					checkCrcs = checkCrcs && !relativeURIString.contains("/bin_backup/");
					checkCrcs = checkCrcs && !relativeURIString.startsWith("platform:/plugin/");		
				}
				boolean fullLoopCheck = false;
				if(DO_FULL_LOOP_CHECK)
				{
					// A URI containing PasLibrary never uses the full loop. It falls back to the
					// stream CRC when checking is on.
					fullLoopCheck = checkCrcs && !resource.getURI().toString().contains("PasLibrary");
				}
				
				/*
				 * if the CRC is checked without the full loop check, wrap the
				 * input stream so the CRC is calculated for the read data.
				 */
				InputStream istream = null;
				// This condition must match the one at the check below, or the cast to
				// CRCInputStream fails.
				if(checkCrcs == true && fullLoopCheck == false)
				{
					istream = new CRCInputStream(inputStream);
				}
				else
				{
					istream = inputStream;
				}


				super.load(resource, istream, resource.getDefaultLoadOptions());
									
				
				// The CRC is read only after the parser has consumed the stream.
				if(checkCrcs == true && fullLoopCheck == false)
				{
					/*
					 * Then verify the check sum of the read data.
					 */
					verifyCRCisCorrect(resource.getURI().lastSegment(),resource.getURI().segment(PROJECT_SEGMENT), ((CRCInputStream) istream).getCRCHex());			
				}
				else if(checkCrcs == true && fullLoopCheck == true)
				{	
					/*
					 * Save to an in memory CRC stream to calculate the CRC
					 * of the loaded model.
					 */
					CRCOutputStream platformOutputStream = new CRCOutputStream(null);

					/*
					 * set the option to NOT save the CRC
					 */
					Map<Object, Object> opts = resource.getDefaultSaveOptions();
					// Marks this save as a checksum pass so the CRC is not stored. The entry goes
					// into the resource's default save options map.
					opts.put("PAS_OPTION_SAVE_CRC", "N");
					
					// Nothing is written out. The model is serialised only to get the CRC a save
					// would produce, and that CRC is compared with the stored one.
					resource.save(platformOutputStream, opts);
								
					String crcGeneratedOnSave = platformOutputStream.getHexCRC();

					verifyCRCisCorrect(resource.getURI().lastSegment(),resource.getURI().segment(PROJECT_SEGMENT), crcGeneratedOnSave);
				}				
			}
		} 
		catch (IOException e) 
		{	
			// load declares no exceptions yet calls methods throwing PASCRCException, so that
			// exception is unchecked. CRC errors from providers are not caught here and reach the
			// caller.
			ExceptionLogger.logException(e);
			getLogger().error("IO Excetion loading resource.", e);
			// On an I/O failure the project is marked corrupt before the user is informed.
			setPasProjectCorrupt(resource.getURI().segment(PROJECT_SEGMENT));			
			String message = NLS.bind(PASMessages.PAS_ERROR_LOADING_CRC, new String[]{ resource.getURI().segment(PROJECT_SEGMENT), resource.getURI().lastSegment()});
			AccessGUIThreadUtil.informUserOfErrorAndShutDown(PASMessages.PAS_ERROR_TITLE_CRC, message);
		}
	}



	/**
	 * This method will cause a crc to be saved in the CRC provider.
	 * 
	 * @param resourceName
	 * @param projectName
	 * @param loadedCRC
	 * @throws PASCRCException 
	 */
	public static void saveCRC(String resourceName, String projectName, String loadedCRC) throws PASCRCException 
	{
		// Every provider that can be created receives the CRC. With no registry, nothing is saved.
		IConfigurationElement[] implementorsModelCRC = getConfigurationElements();	

		if(implementorsModelCRC != null)
		{
			for(int i = 0 ; i < implementorsModelCRC.length; i++)
			{				
				IModelCRCProvider modelCRCProvider = 
						getExtensionImplementation(implementorsModelCRC[i]);			

				if(modelCRCProvider != null) 
				{
					modelCRCProvider.saveCRC(resourceName, projectName, loadedCRC);
				}
			}
		}
	}	
	
	public static void setPasProjectCorrupt(String projectName) throws PASCRCException 
	{
		// Every provider that can be created is told. With no registry, nothing happens.
		IConfigurationElement[] implementorsModelCRC = getConfigurationElements();	

		if(implementorsModelCRC != null)
		{
			for(int i = 0 ; i < implementorsModelCRC.length; i++)
			{				
				IModelCRCProvider modelCRCProvider = 
						getExtensionImplementation(implementorsModelCRC[i]);			

				if(modelCRCProvider != null) 
				{
					modelCRCProvider.setPasProjectCorrupt(projectName);
				}
			}
		}
	}		

	/**
	 * This verify that an object which is going to be loaded
	 * has the crc that the crc provider had saved.
	 * 
	 * @param resourceName, name of the resource for which the
	 * 						CRC is verified
	 * @param projectName, name of the project of the resource
	 * @param loadedCRC, the CRC calculated for the loaded resource
	 * @throws PASCRCException if there was some kind of problem finding 
	 * the CRC, etc.. or the CRC is incorrect.
	 */
	private void verifyCRCisCorrect(String resourceName, String projectName, String loadedCRC) throws PASCRCException 
	{
		// Each provider verifies on its own. With no registry or no providers, no check happens
		// and the load goes on.
		IConfigurationElement[] implementorsModelCRC = getConfigurationElements();	

		if(implementorsModelCRC != null)
		{
			for(int i = 0 ; i < implementorsModelCRC.length; i++)
			{				
				IModelCRCProvider modelCRCProvider = 
						getExtensionImplementation(implementorsModelCRC[i]);			

				if(modelCRCProvider != null) 
				{
					modelCRCProvider.verifyCRC(resourceName, projectName, loadedCRC);
				}
			}
		}
	}


	/**
	 * Get the extension point's children to be 
	 * used as implementations of our extension.
	 * @return the configuration elements or null if there is no registry
	 */
	private static IConfigurationElement[] getConfigurationElements()
	{
		// Get the model CRC provider extension point.
		IExtensionRegistry registry = Platform.getExtensionRegistry();
		if(registry == null) return null;

		IExtensionPoint extensionPoint = 
				registry.getExtensionPoint(IExtensionIDs.MODEL_CRC_PROVIDER);

		IConfigurationElement[] implementorsModelCRC =
				extensionPoint.getConfigurationElements();

		return implementorsModelCRC;
	}


	/**
	 * Creates the model CRC provider of the given
	 * configuration element.
	 * 
	 * @param element to be checked for a possible implementation
	 * @return the implementation or null
	 */
	private static IModelCRCProvider getExtensionImplementation(IConfigurationElement element) 
	{
		if(element.getAttribute("modelCRCProviderClass")!= null)
		{
			try
			{
				// A new provider instance is created on every call. A creation failure is logged
				// and gives null, so that provider is skipped.
				IModelCRCProvider editorLinkProvider = (IModelCRCProvider) element.
						createExecutableExtension("modelCRCProviderClass");

				return editorLinkProvider;
			}
			catch (CoreException e)
			{
				ExceptionLogger.logException(e);
				getLogger().error("Failed to get Editor Link Provider by using Extension Point.", e);
			}
		}
		return null;
	}
}
