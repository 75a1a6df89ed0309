/*
 * Text editor for type POUs. init binds the editor to the POU carried by its POUEditorInput,
 * installs TypeEditorSourceViewerConfiguration and sets up action resolution. doSave writes the
 * text and comment, pushes data to the interface model, recomputes safety types and refreshes
 * icons of affected open editors, then resets undo, title and property sheet before notifying the
 * library and project. Title icons depend on whether the POU's project is active and are applied
 * through runOnDisplayThread. A tabbed property sheet, created on demand by getAdapter, is kept so
 * focus and refresh calls can update its labels. Input is cast to POUEditorInput throughout.
 */
package com.dravera.pas.iec1131.gui.editor.type.rcp;

import com.dravera.pas.iec1131.gui.editor.A1131TextEditor;
import com.dravera.pas.iec1131.gui.editor.CommonEditorTextHover;
import com.dravera.pas.iec1131.gui.editor.EditorHelper;
import com.dravera.pas.iec1131.gui.editor.PropertySheetRefresh;
import com.dravera.pas.iec1131.gui.editor.actions.FormatPOUHandler;
import com.dravera.pas.iec1131.gui.editor.format.CommonTextEditorCodeScanner;
import com.dravera.pas.iec1131.gui.editor.split.rcp.SplitEditorMain;
import com.dravera.pas.iec1131.gui.editor.type.TypeEditorSourceViewerConfiguration;
import com.dravera.pas.iec1131.gui.editor.type.TypeEditorSyntaxProvider;
import com.dravera.pas.iec1131.gui.marker.actions.OpenMarkerAction;
import com.dravera.pas.iec1131.gui.refactoring.actions.RefactorRenameAction;
import com.dravera.pas.iec1131.gui.resolve.Iec1131ActionResolver;
import com.dravera.pas.iec1131.gui.search.EditorSearchHandler;
import com.dravera.pas.iec1131.gui.treehierarchy.actions.ReferenceTreeActions;
import com.dravera.pas.iec1131.gui.validation.PostRenameValidation;
import com.dravera.pas.iec1131.logic.aspect.interfacemodel.ICMController;
import com.dravera.pas.iec1131.logic.editor.EditorController;
import com.dravera.pas.iec1131.logic.editor.POUController;
import com.dravera.pas.iec1131.logic.editor.POUEditorInput;
import com.dravera.pas.iec1131.logic.editor.SplitEditorInput;
import com.dravera.pas.iec1131.logic.utils.EditorClassNames;
import com.dravera.pas.iec1131.logic.utils.EditorSections;
import com.dravera.pas.iec1131.logic.utils.LogicUtils;
import com.dravera.pas.iec1131.logic.utils.PermissionsUtils;
import com.dravera.pas.iec1131.model.POU;
import com.dravera.pas.iec1131.model.provider.ProgItemProviderAdapterFactory;
import com.dravera.pas.iec1131.model.provider.ProgramItemProvider;
import com.dravera.pas.platform.gui.texteditor.ASourceEditor;
import com.dravera.pas.platform.gui.texteditor.LineNumberChangeListener;
import com.dravera.pas.platform.gui.texteditor.format.SSPTextEditorFormattingStrategy;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logic.saveas.ISaveableEditor;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.edit.ui.provider.ExtendedImageRegistry;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.jface.text.IDocument;
import org.eclipse.jface.text.ITextViewerExtension6;
import org.eclipse.swt.events.FocusEvent;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IEditorReference;
import org.eclipse.ui.IEditorSite;
import org.eclipse.ui.IViewPart;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.navigator.CommonNavigator;
import org.eclipse.ui.views.properties.IPropertySheetPage;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

public class TypeEditor extends A1131TextEditor implements PropertyChangeListener, ISaveableEditor
{
	/**
	 * Also passed to the code scanner by the viewer configuration.
	 */
	public static final String EDITOR_ID = EditorClassNames.TYPE_EDITOR;
	// here we must store the property page
	private TabbedPropertySheetPage _propertySheet;
	
	public TypeEditor()
	{
		super();
		// The editor listens to its own property changes; propertyChange only returns focus to it.
		addPropertyChangeListener(this);
	}
	
	@Override
	protected void setPartName(String pouName)
	{
		super.setPartName(pouName);
	}

	@Override
	public void doSave(IProgressMonitor progressMonitor)
	{
		// The POU is fetched before super.doSave, and every later save step works on this same
		// object.
		POU pou = (POU) getPOU();

		super.doSave(progressMonitor);
		POUController.savePOUComment(pou);
		IDocument document = getDocumentProvider().getDocument(this.getEditorInput());
		// The full document text is written, not only changed regions.
		POUController.savePOU(this, this.getEditorInput(), document.get(), true);
		// what the pre-save validation gathered for the POUs and globals of the type goes to the
		// interface model, as the global variables and POU editors' saves do
		ICMController.getInstance(pou.getProject()).saveObjectsToICM(false);
		// Icons are refreshed for each POU in the returned set.
		Set<POU> impactedPOUs = LogicUtils.updateSafetyTypeForPOU(pou);
		updateTheGUIIcons(impactedPOUs);
		
		// After the ruler update, the undo history is cleared, so undo cannot step back past the
		// save.
		updateVerticalRuler();
		((ITextViewerExtension6)((ASourceEditor) this).getAbstractSourceViewer()).getUndoManager().reset();
		// Captured before ensureCorrectName, so notifyOfSave below receives this name, the AST
		// name and the display name as it stands afterwards.
		String pouNameBeforeSave = pou.getDisplayName();
		String pouNameInAst = LogicUtils.ensureCorrectName(pou);
		setPartName(pou.getDisplayName());
		PropertySheetRefresh.refreshPropsView(pou, false);
		
		LogicUtils.notifyLibraryOfUsedElements(new POU[]{pou});
		IPasProject project = PlatformLogicPlugin.getProjectManager().getPasProject(pou.getProject());
		LogicUtils.notifyOfSave(project, pouNameBeforeSave, pouNameInAst, pou.getDisplayName());
	}
	
	/**
	 * Updates the GUI icon of the opened editors of the given POUs.
	 */
	public void updateTheGUIIcons(Set<POU> pous)
	{
		// Each POU is refreshed only if the workbench is running and an editor for it is open.
		for (POU pou : pous)
		{
			updateTheGUIIcons(pou);
		}
	}
	
	/**
	 * Updates the GUI icon on the opened POUs to see the new icons.
	 */
	private void updateTheGUIIcons(POU pou)
	{
		// Does nothing without a running workbench; getEditor(false) does not restore editors, so
		// editors that are not yet instantiated are skipped.
		if (PlatformUI.isWorkbenchRunning())
		{
			//get the referenced editor
			IEditorReference ref = EditorController.getCurrentEditorRef(pou);
			if (ref != null)
			{
				IEditorPart part = ref.getEditor(false);
				if (part != null)
				{
					// Split editors update through commonUpdateTitleIcon and plain type editors
					// through setTitleIcon; other editor kinds are left unchanged.
					if (part.getEditorInput() instanceof SplitEditorInput)
					{
						SplitEditorMain editor = (SplitEditorMain) ref.getEditor(false);
						if (editor != null)
						{
							editor.commonUpdateTitleIcon(pou, false, true);
						}
					}
					else
					{
						if (part instanceof TypeEditor)
						{
							((TypeEditor) part).setTitleIcon(part.getEditorInput(), false);
						}
					}
				}
			}
		}
	}
		
	@Override
	public Image getTitleImage()
	{
		// The icon is recomputed on every title-image request, so it follows changes in project
		// activity.
		if (getEditorInput() != null)
		{
			setTitleIcon(getEditorInput(), false);		
		}
		return super.getTitleImage();
	}
	
	@Override
	public void init(IEditorSite site, IEditorInput input) throws PartInitException
	{
		super.init(site, input);
		// The input must be a POUEditorInput or this cast throws. The configuration is set here,
		// before createPartControl builds the viewer from it.
		POU pou = ((POUEditorInput) input).getPOU();
		TypeEditorSourceViewerConfiguration configuration = new TypeEditorSourceViewerConfiguration(
		                new CommonEditorTextHover(this),	                
		                this);
		setSourceViewerConfiguration(configuration);
		EditorHelper.initializeEditor(input, this, EditorSections.TYPE_SECTION);

		setActionResolver(new Iec1131ActionResolver(pou.getId(), this, EditorSections.TYPE_SECTION));
		setPOUAndProject(pou.getId(), pou.getProject());
	}

	/**
	 * @param parent
	 */
	@Override
	public void createPartControl(Composite parent)
	{
		IPreferenceStore store = getPreferenceStore();
		if(store != null)
		{
			// Text drag and drop is turned off in the store before super.createPartControl builds
			// the viewer.
			store.setValue("textDragAndDropEnabled", false);
		}
		super.createPartControl(parent);
	}
	
	public void setTitleIcon(IEditorInput editor, boolean newProject)
	{
		POU pou = ((POUEditorInput) editor).getPOU();
		
		String image = "";
		Image titleImage = null;
		// In an active project with newProject false, the icon comes from ProgramItemProvider and
		// the project view node is updated; otherwise the inactive icon comes from the plugin's
		// image registry.
		if (PermissionsUtils.isInActiveProject(pou) && newProject == false)
		{
			ProgItemProviderAdapterFactory factory = new ProgItemProviderAdapterFactory();
			Adapter adapter = factory.createProgramAdapter();
			if (adapter instanceof ProgramItemProvider)
			{
				ProgramItemProvider programItemProvider = (ProgramItemProvider) adapter;
				Object url = programItemProvider.getImage(pou);
				titleImage = ExtendedImageRegistry.getInstance().getImage(url);
				IWorkbench workbench = PlatformUI.getWorkbench();
				IWorkbenchWindow workbenchWindow = workbench.getActiveWorkbenchWindow();
				if (workbenchWindow != null)
				{
					// The project view is looked up by its id and assumed to be a CommonNavigator.
					IViewPart view = workbenchWindow.getActivePage().findView( "com.dravera.pas.platform.gui.internal.control.ProjView" );
					if( view != null )
					{
						CommonNavigator commonNavigator = (CommonNavigator) view;
						commonNavigator.getCommonViewer().update(pou, null);
					}
				}
			}
		}
		else
		{
			image = "icons/inactive_pou.gif";
			titleImage = TypeEditorPlugin.getDefault().getImageRegistry().get(image);		
		}
		// A null image leaves the current title image unchanged.
		if (titleImage != null)
		{
			Image tImage = titleImage;
			runOnDisplayThread(() -> this.setTitleImage(tImage));
		}
	}
	
	public CommonTextEditorCodeScanner getCodeScanner()
	{
		TypeEditorSourceViewerConfiguration config = (TypeEditorSourceViewerConfiguration) this
		                .getSourceViewerConfiguration();
		// Returns the scanner created in getCodeDefaultDamagerRepairer; null before that runs or
		// after the configuration is disposed.
		CommonTextEditorCodeScanner codeScanner = (CommonTextEditorCodeScanner) config.getScanner();
		return codeScanner;
	}
	
    @Override
	public void propertyChange(final PropertyChangeEvent event) 
	{
    	// Any property change on this editor moves focus back to it.
    	super.setFocus();
	}
    
    @Override 
    protected void sanityCheckState(IEditorInput input)
    {
    	// nop
    }
    
    /**
     * @return the formattingStrategy
     */
    public SSPTextEditorFormattingStrategy getFormatStrategy() 
    {
    	// Null until the configuration's getContentFormatter has run.
    	return ((TypeEditorSourceViewerConfiguration)getSourceViewerConfiguration()).getFormattingStrategy();
    }
    
    @Override
    public Object getAdapter(Class adapterType)
    {
    	// These adapter types receive the editor itself.
    	if(PostRenameValidation.class.equals(adapterType) ||
    			EditorSearchHandler.class.equals(adapterType) || 
    			FormatPOUHandler.class.equals(adapterType) || 
    			RefactorRenameAction.class.equals(adapterType))
        {
    		return this;
        }
    	else if (IPropertySheetPage.class.equals(adapterType))
        {
    		// A new page is built on each request, and only the newest is kept for later label
    		// refreshes.
    		_propertySheet = new TabbedPropertySheetPage(this);
            return _propertySheet;
        }
    	else if (OpenMarkerAction.class.equals(adapterType) || EditorController.class.equals(adapterType) || 
    			ReferenceTreeActions.class.equals(adapterType) || 
    			RefactorRenameAction.class.equals(adapterType))
        {
    		// These adapter types receive a one-element list holding this editor.
    		ArrayList<Object> editors = new ArrayList<Object>();
    		editors.add(this);
    		return editors;
        }
        else
        {
        	return super.getAdapter(adapterType);
        }  
    }

	@Override
	public POU getPouFromEditorInput(IEditorInput editorInput)
	{
		// The parameter is ignored; the POU always comes from this editor's own input.
		POUEditorInput input = (POUEditorInput) getEditorInput();
		POU pou = input.getPOU();
		return pou;
	}
	
	@Override
	public void dispose()
	{
		// The input is disposed after the superclass teardown.
		super.dispose();
		((POUEditorInput) getEditorInput()).dispose();
	}
	
	public String getEditorId()
	{
		return EDITOR_ID;
	}

	public String getPouHalId()
	{
		// The identifier is the name of the TYPE_SECTION enum constant.
		return EditorSections.TYPE_SECTION.name();
	}

	/**
	 * Line-number change listeners are ignored by this editor.
	 */
	public void handleListener(LineNumberChangeListener listener)
	{
		// noop
		
	}

	public void updateTitle(String pNewTitle)
	{
		setPartName(pNewTitle);
	}

	public void save()
	{
		// Saving through the saveable-editor interface runs the full doSave without progress
		// reporting.
		this.doSave(new NullProgressMonitor());	
	}
	
	/**
	 * Refresh the image of the editor.
	 */
	public void refreshEditorImage()
	{
		// The icon update and the property sheet refresh are bundled so both run through
		// runOnDisplayThread; a missing or disposed page is skipped.
		Runnable r = () -> 
		{
			setTitleIcon(getEditorInput(), false);
			
			// refresh the labels of the property sheet
			if (_propertySheet != null && !_propertySheet.getControl().isDisposed())
			{
				_propertySheet.labelProviderChanged(null);
			}
		};
		runOnDisplayThread(r);
	}
	
	/**
	 * Gets the available keywords of the type editor
	 * 
	 * @return the keywords
	 */
	protected List<String> getKeywords()
	{
		// Uses the same syntax provider type as completion and the viewer configuration.
		return new TypeEditorSyntaxProvider().getAllSyntax();
	}
	
	/**
     * @see org.eclipse.swt.events.FocusListener#focusGained(org.eclipse.swt.events.FocusEvent)
     */
    @Override
    public void focusGained(FocusEvent e)
    {
      super.focusGained(e);
      
		// Labels are refreshed only for POUs of an active project and only while a live property
		// sheet exists; getPasProject must return a project for this POU.
		POU pou = (POU) getPOU();
      // refresh the labels of the property sheet for POUs of the active project
		if (PlatformLogicPlugin.getProjectManager().getPasProject(pou).isActive() && _propertySheet != null
      		&& !_propertySheet.getControl().isDisposed())
      {
			_propertySheet.labelProviderChanged(null);
      }		
    }
}
