package com.dravera.pas.platform.core.xmi.impl;

import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.gui.thread.provider.AccessGUIThreadUtil;
import com.dravera.pas.platform.core.internal.PASMessages;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.core.utils.FileRetryUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Map;

import org.apache.log4j.Logger;
import org.eclipse.emf.ecore.xmi.XMLHelper;
import org.eclipse.emf.ecore.xmi.XMLResource;
import org.eclipse.emf.ecore.xmi.impl.XMISaveImpl;
import org.eclipse.osgi.util.NLS;
import org.eclipse.ui.PlatformUI;

/**
 * Uses a {@link CRCOutputStream} for the option of saving the CRC inline. Will
 * also retry the save operation if it fails.
 */
public class PlatformXMISaveImpl extends XMISaveImpl {

	/**
	 * Index of the URI segment taken as the project name. For platform:/resource/Proj/model.xmi
	 * the segments are resource, Proj, model.xmi, so this gives "Proj".
	 */
	private static int PROJECT_SEGMENT = 1;
	private static Logger logger = null;
    private static Logger getLogger() {
        if (logger == null) {
            logger = PlatformCorePlugin.getLogger(PlatformXMISaveImpl.class);
        }
        return logger;
    }
    
	/**
	 * @param xmlHelper
	 */
	public PlatformXMISaveImpl(XMLHelper xmlHelper) {
		super(xmlHelper);
	}

	@Override
	public void save(XMLResource resource, OutputStream outputStream,
			Map<?, ?> options) {

		// CRC is saved by default. Any value other than SAVE_CRC_YES disables it, and a non-String
		// value throws ClassCastException. The options map must not be null.
		boolean saveCRC = true;

		Object o = options.get(PlatformXMIResourceImpl.OPTION_SAVE_CRC);
		if (o != null) {
			saveCRC = ((String) o).equals(PlatformXMIResourceImpl.SAVE_CRC_YES);
		}

		save(resource, outputStream, options, saveCRC);
	}

	/**
	 * Calls the super class's implementation of save. Used by
	 * {@link #repeateSave}.
	 */
	private void superSave(XMLResource resource, OutputStream outputStream,
			Map<?, ?> options) throws IOException {
		super.save(resource, outputStream, options);
	}

	/**
	 * Saves the resource, retrying the save through {@link FileRetryUtils} if
	 * a failure occurs.
	 * @param resource - the resource that will be saved.
	 * @param outputStream - the output stream for the resource.
	 * @param options - the options that should be used with this save call.
	 */
	public void repeateSave(XMLResource resource, OutputStream outputStream,
			Map<?, ?> options) throws IOException {

		// The document is written to the stream once, through superSave, the inherited writer.
		// Each retry only flushes the stream again, where a locked file fails, so nothing is
		// written twice.
		ByteArrayOutputStream buffer = new ByteArrayOutputStream();
		superSave(resource, buffer, options);
		buffer.writeTo(outputStream);
		FileRetryUtils.ResourceOperationRunnable<IOException> runnable = new FileRetryUtils.ResourceOperationRunnable<IOException>(
				resource.getURI().toString(), true, IOException.class) {

			@Override
			public void run() throws IOException {
				outputStream.flush();
			}
		};

		FileRetryUtils.repeatRun(runnable);

	}

	/**
	 * Issues a save of the resource to the given output stream with the
	 * resource's default save options.
	 * 
	 * @param resource
	 *            - the resource to be saved
	 * @param outputStream
	 *            - the output stream where the resource will be saved
	 * @param options
	 *            - any options needed for saving
	 * @param saveCRC
	 *            - whether the CRC is calculated and saved
	 * @return String representing the calculated CRC. Will return null if no
	 *         CRC was saved or the save failed
	 */
	public String save(XMLResource resource, OutputStream outputStream,
			Map<?, ?> options, boolean saveCRC) {
		try {

			if (!saveCRC) {

				// The write uses the resource's default save options, not the options passed in.
				// Those only decide saveCRC.
				repeateSave(resource, outputStream,
						resource.getDefaultSaveOptions());
				return null;
			}

			// The CRC covers exactly the bytes written through this wrapper.
			CRCOutputStream platformOutputStream = new CRCOutputStream(
					outputStream);

			repeateSave(resource, platformOutputStream,
					resource.getDefaultSaveOptions());

			String calculatedCRC = platformOutputStream.getHexCRC();

			// Recorded under the file name and project segment, only after the write succeeded.
			PlatformXMILoadImpl.saveCRC(resource.getURI().lastSegment(),
					resource.getURI().segment(PROJECT_SEGMENT), calculatedCRC);

			return calculatedCRC;

		} catch (IOException e) {
			ExceptionLogger.logException(e);
			if (resource != null) {
				getLogger()
						.error("IO Exception occurs while attempting to save resource: " //$NON-NLS-1$
								+ resource.getURI(), e);
			}
			// Inside the workbench the project is marked corrupt, the user is told and the
			// application shuts down. Headless, the failure is rethrown unchecked.
			if (PlatformUI.isWorkbenchRunning()) {
				PlatformXMILoadImpl.setPasProjectCorrupt(resource.getURI().segment(PROJECT_SEGMENT));
				String message = NLS
						.bind(PASMessages.PAS_ERROR_SAVING_CRC,
								new String[] { resource.getURI().segment(
										PROJECT_SEGMENT) });
				getLogger().error("Additional information :: " + message); //$NON-NLS-1$
				AccessGUIThreadUtil.informUserOfErrorAndShutDown(
						PASMessages.PAS_ERROR_TITLE_CRC, message);
			} else {
				throw new RuntimeException(e);
			}
		}

		// Reached only after the workbench branch has handled a failed save.
		return null;

	}

}
