package com.dravera.pas.iec1131.gui.editor.split.jobs;

import com.dravera.pas.iec1131.gui.editor.split.rcp.SplitEditorMain;
import com.dravera.pas.iec1131.logic.editor.EditorController;
import com.dravera.pas.iec1131.logic.editor.POUSaveAsHandler;
import com.dravera.pas.iec1131.model.POU;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.gui.PlatformUIPlugin;
import com.dravera.pas.platform.gui.internal.PASMessages;
import com.dravera.pas.platform.model.PBaseObject;

import org.apache.log4j.Logger;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.jface.operation.IRunnableWithProgress;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.IEditorReference;
import org.eclipse.ui.PlatformUI;

public class A1131SaveAsJob implements IRunnableWithProgress
{
	private static Logger logger = null;

	public static Logger getLogger()
	{
		if (logger == null)
		{
			logger = PlatformCorePlugin.getLogger(A1131SaveAsJob.class);
		}
		return logger;
	}

	/** New Name (Optional): */
	private String _newName;
	private SplitEditorMain _splitEditor;
	/** The original POU. */
	private POU _pou;
	private PBaseObject _pouParent;
	/** This is the POU the SaveAs has created and stored to the model. 
	 * This field must be filled in order to set the new editor input
	 * at the end of the job.
	 * If this field is not filled the SaveAs has failed.
	 */
	private POU _savedAsPou;

	/**
	 * Constructor: 
	 * 	
	 * @param splitEditor The EditorPart to set the new name if one has been
	 * entered.
	 * @param newName Optional new name:
	 * @param pou The original POU.
	 * @param pouParent The Parent of the POU
	 */
	public A1131SaveAsJob(SplitEditorMain splitEditor, String newName, POU pou, PBaseObject pouParent)
	{
		_newName = newName;
		_splitEditor = splitEditor;
		_pou = pou;
		_pouParent = pouParent;
	}

	/**
	 * The display is captured when the job is constructed, so an active workbench window must
	 * exist at that moment or this initializer fails.
	 */
	private Display display = PlatformUIPlugin.getDefault().getWorkbench()
			.getActiveWorkbenchWindow().getWorkbench().getDisplay();

	public void run(IProgressMonitor monitor) throws RuntimeException
	{
		monitor.beginTask(PASMessages.SaveAsDialog_TITLE, IProgressMonitor.UNKNOWN);
		// syncExec blocks until the save-as has run on the UI thread, so getNewlySavedAsPOU()
		// holds its result once run() returns.
		display.syncExec(runSaveAsJobInGUIThread());
	}

    /**
     * Null before run() completes, or when the save-as failed.
     */
    public POU getNewlySavedAsPOU() 
    {
    	return _savedAsPou;
    }

    /**
	 * The reactor add listener usually receives the notifications 
	 * but if this is not the case we take the POU from the 
	 * SaveAsHandler if it succeeds.
	 */
    private Runnable runSaveAsJobInGUIThread() {
		Runnable runSaveAsJobInGUIThreadRunnable =  new Runnable()
		{
			public void run()
			{
				POUSaveAsHandler saveAsHandler = new POUSaveAsHandler( _pou,
						_pouParent, _newName );
				//register the reactor model listener of the split editor:
				saveAsHandler.addReractorListener( _splitEditor );

				// A null result means the save-as failed; no editor is closed or opened then.
				_savedAsPou = saveAsHandler.saveAs(); 
				if ( _savedAsPou != null )
				{
					//close the editor of the original POU without saving:
					IEditorReference ref = EditorController.getCurrentEditorRef( _pou );
					if ( ref != null )
					{
						// save=false discards unsaved changes of the original editor;
						// getEditor(true) restores the part first if it has not been instantiated
						// yet.
						PlatformUI.getWorkbench().getActiveWorkbenchWindow()
								.getActivePage().closeEditor( ref.getEditor( true ), false );
					}

					// Opened only after the original editor is closed, so the two are never open
					// together through this job.
					EditorController.openEditor( _savedAsPou );
				}
			}
		};
		return runSaveAsJobInGUIThreadRunnable;
	}
}
