package com.dravera.pas.platform.interaspect.services.resources;

import com.dravera.pas.platform.core.gui.thread.provider.AccessGUIThreadUtil;
import com.dravera.pas.platform.core.internal.PASMessages;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.core.utils.FileRetryUtils;
import com.dravera.pas.platform.core.xmi.impl.CRCOutputStream;
import com.dravera.pas.platform.core.xmi.impl.PlatformXMILoadImpl;
import com.dravera.pas.platform.core.xmi.impl.PlatformXMIResourceImpl;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Map;
import java.util.Properties;

import org.eclipse.core.runtime.Platform;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.xmi.XMLHelper;
import org.eclipse.emf.ecore.xmi.XMLResource;
import org.eclipse.emf.ecore.xmi.XMLSave;
import org.eclipse.emf.ecore.xmi.impl.XMISaveImpl;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.osgi.util.NLS;
import org.eclipse.ui.PlatformUI;

/**
 * Used to house the Interface model and all of its methods.
 *
 */
public class IMResource extends PlatformXMIResourceImpl
{
	/**
	 * Property key looked up in runconfig.ini in the install location. The dialog is shown only
	 * when its value equals ON, ignoring case.
	 */
	public static final String SHOW_DHREF_DIALOG = "SHOW_DHREF_DIALOG";
	public static final String ON = "on";


	/**
	 * Creates a new IMResource object 
	 * 
	 * @param uri 
	 */
	public IMResource(URI uri) {
		super(uri);
		// With tracking on, the resource records edits, so its modified flag shows unsaved
		// changes.
		setTrackingModification(true);
	}

	/**
	 * Returning true makes EMF give each attached object a UUID as its XMI id, so references use
	 * ids instead of positions.
	 */
	protected boolean useUUIDs() {
		return true;
	}


	protected XMLSave createXMLSave() 
	{
		// Every save of this resource goes through the retrying, CRC-recording implementation
		// below.
		return new IMResourcePlatformXMISaveImpl(createXMLHelper());
	}


	/**
	 * Save implementation that retries transiently failing saves and stores a CRC
	 * of the saved content.
	 */
	class IMResourcePlatformXMISaveImpl 
	extends XMISaveImpl
	{
		/**
		 * Index of the URI segment used as the project name. For platform:/resource/Proj/a.im the
		 * segments are resource, Proj and a.im, so segment 1 is Proj.
		 */
		protected int PROJECT_SEGMENT = 1;

		/**
		 * Creates a new IMResourcePlatformXMISaveImpl object 
		 * 
		 * @param helper 
		 */
		public IMResourcePlatformXMISaveImpl(XMLHelper helper)
		{
			super(helper);
			getLogger().debug("PlatformXMIResourceImpl, save with URI: " + IMResource.this.uri.toString());
		}

		/**
		 * Calls the super save method. Wrapped in this method to use as runnable in file retry process
		 * 
		 * @param resource
		 * @param outputStream
		 * @param options
		 * @throws IOException 
		 */
		private void superSave(final XMLResource resource, final OutputStream outputStream, final Map<?, ?> options) throws IOException 
		{
			super.save(resource, outputStream, options);
		}

		/**
		 * Repeats the save on a resource if an IOException occurs due to a resource being transiently
		 * locked.
		 * 
		 * @param resource
		 * @param outputStream
		 * @param options
		 * @throws IOException
		 */
		public void repeateSave(final XMLResource resource, final OutputStream outputStream, final Map<?, ?> options) throws IOException
		{
			// An IOException from the super save is passed to FileRetryUtils, which decides
			// whether to run it again. The URI string labels the resource being written.
			FileRetryUtils.repeatRun(new FileRetryUtils.ResourceOperationRunnable<IOException>(resource.getURI().toString(), true, IOException.class) {
				public void run() throws IOException {
					superSave(resource, outputStream, options);					
				}
			});
		}

		/**
		 * Saves the resource and stores a CRC of the written content.
		 */
		public void save(XMLResource resource, 
				OutputStream outputStream, 
				Map<?, ?> options)
		{
			try
			{
				// Wrapping the stream lets the CRC cover exactly the bytes written, without
				// reading the file back.
				final CRCOutputStream platformOutputStream =  new CRCOutputStream(outputStream);
				try
				{
					repeateSave(resource, platformOutputStream, options);
				}
				catch (Resource.IOWrappedException e)
				{

					// A dangling href reaches this inner handler before the outer IOException one.
					// It is only logged, the optional dialog may follow, and the CRC is still
					// recorded.
					String hRef = "Dangling HRef while saving Interface Model. " +
					"Please investigate to confirm that this Dangling HRef is legitimate." +
					" Contact you ICM team contact if you are unsure.";

					getLogger().error(hRef);
					ExceptionLogger.logException(e);
					// The dialog is enabled only by runconfig.ini in the installation directory. A
					// missing file or property leaves show false.
					final String safetyConfiguration = 
						new File(Platform.getInstallLocation().getURL().getFile()).getAbsolutePath() 
						+ File.separator + "runconfig.ini";
					boolean show = false;

					try{
						final Properties uaiProps = new Properties();
						final FileInputStream in = new FileInputStream(safetyConfiguration);
						try {
							uaiProps.load(in);
						} catch (IOException loadError) {
							in.close();
							throw loadError;
						}

						// DO NOT ALTER THIS PROPERTY NAME AS USED BY ICM TEAM. 
						// HAS TO MATCH FILE PROPERTY EXACTLY
						if(uaiProps.getProperty(SHOW_DHREF_DIALOG) != null){
							if(uaiProps.getProperty(SHOW_DHREF_DIALOG).equalsIgnoreCase(ON)){
								show = true;
							}
						}
						in.close();
					}catch(IOException ioe){
						// A missing or unreadable file is logged as handled, and the dialog stays
						// off.
						ExceptionLogger.handledException("Cannot find file",ioe);
					}
					if(show){
						MessageDialog.openWarning(PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell(), 
								"Exception saving Interface Model", 
								"An exception has been thrown while saving the interface model resource." +
						"This may be a legitimate exception or may be a pointer to an underlying problem." +
						" Please check the log for more details." +
						" If it is a dangling href exception please see your ICM contact to investigate the issue further." +
						" Note that this dialog is for internal staff only and should never be seen by the end-user");
					}
				}

				// The CRC covers whatever was written, even when the save ended with a
				// dangling-href exception.
				final String loadedCRC = platformOutputStream.getHexCRC();

				// The CRC is stored per file name (last segment) and project (segment 1).
				PlatformXMILoadImpl.saveCRC(resource.getURI().lastSegment(), 
						resource.getURI().segment(PROJECT_SEGMENT), 
						loadedCRC);

			}
			catch (IOException e)
			{
				ExceptionLogger.logException(e);
				getLogger().error("IO Exception saving resource.", e);
				
				// Any other IO failure marks the whole project corrupt, then tells the user and
				// shuts down.
				PlatformXMILoadImpl.setPasProjectCorrupt(resource.getURI().segment(PROJECT_SEGMENT));

				String errorMessage = NLS.bind(PASMessages.PAS_ERROR_SAVING_CRC, (Object)resource.getURI().segment(PROJECT_SEGMENT));

				AccessGUIThreadUtil.informUserOfErrorAndShutDown(PASMessages.PAS_ERROR_TITLE_CRC, errorMessage);
				
				getLogger().error("Additional information :: " + errorMessage);
			}
		}
	}
}
