/*
 * Text editor for a project's global variables section, built on the shared IEC 1131 text editor.
 * init takes the POU and project from the POUEditorInput and installs the source viewer
 * configuration and action resolver. createPartControl then registers the editor as a problem
 * marker listener with the reconciler's ProblemMarkerUtils, and dispose removes it. Marker
 * updates, focus changes and ProjectNotifier's project events all lead to setTitleIcon or a label
 * refresh of the tabbed property sheet; getAdapter creates that sheet on demand and keeps it in
 * _propertySheet. Saving writes the document text through POUController, then updates the
 * interface model, ruler, library and save listeners.
 */
package com.dravera.pas.iec1131.gui.editor.global.rcp;

import com.dravera.pas.iec1131.gui.editor.A1131TextEditor;
import com.dravera.pas.iec1131.gui.editor.CommonEditorTextHover;
import com.dravera.pas.iec1131.gui.editor.EditorHelper;
import com.dravera.pas.iec1131.gui.editor.Reconciler;
import com.dravera.pas.iec1131.gui.editor.actions.FormatPOUHandler;
import com.dravera.pas.iec1131.gui.editor.format.CommonTextEditorCodeScanner;
import com.dravera.pas.iec1131.gui.editor.global.GlobalVarCodeSyntaxProvider;
import com.dravera.pas.iec1131.gui.editor.global.GlobalVarEditorSourceViewerConfiguration;
import com.dravera.pas.iec1131.gui.editor.handers.QuickFixHandler;
import com.dravera.pas.iec1131.gui.marker.ProblemMarkerUtils;
import com.dravera.pas.iec1131.gui.marker.actions.OpenMarkerAction;
import com.dravera.pas.iec1131.gui.quickfix.actions.QuickFixRulerClickAction;
import com.dravera.pas.iec1131.gui.refactoring.actions.RefactorRenameAction;
import com.dravera.pas.iec1131.gui.resolve.Iec1131ActionResolver;
import com.dravera.pas.iec1131.gui.search.EditorSearchHandler;
import com.dravera.pas.iec1131.gui.validation.PostRenameValidation;
import com.dravera.pas.iec1131.logic.aspect.interfacemodel.ICMController;
import com.dravera.pas.iec1131.logic.editor.EditorController;
import com.dravera.pas.iec1131.logic.editor.IProblemMarkerListener;
import com.dravera.pas.iec1131.logic.editor.POUController;
import com.dravera.pas.iec1131.logic.editor.POUEditorInput;
import com.dravera.pas.iec1131.logic.utils.EditorClassNames;
import com.dravera.pas.iec1131.logic.utils.EditorSections;
import com.dravera.pas.iec1131.logic.utils.LogicUtils;
import com.dravera.pas.iec1131.logic.utils.PermissionsUtils;
import com.dravera.pas.iec1131.model.GlobalVariables;
import com.dravera.pas.iec1131.model.POU;
import com.dravera.pas.iec1131.model.impl.GlobalVariablesImpl;
import com.dravera.pas.iec1131.model.internal.resources.ResourceMessages;
import com.dravera.pas.iec1131.model.provider.GlobalVariablesItemProvider;
import com.dravera.pas.iec1131.model.provider.ProgItemProviderAdapterFactory;
import com.dravera.pas.platform.gui.texteditor.LineNumberChangeListener;
import com.dravera.pas.platform.gui.texteditor.format.SSPTextEditorFormattingStrategy;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.eclipse.core.resources.IMarker;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.edit.ui.provider.ExtendedImageRegistry;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.jface.text.reconciler.IReconcilingStrategy;
import org.eclipse.swt.events.FocusEvent;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IEditorSite;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.views.properties.IPropertySheetPage;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

/**
 * Editor for the global variables.
 * 
 */
public class GlobalVarEditor extends A1131TextEditor implements PropertyChangeListener, IProblemMarkerListener {

	/**
	 * Registers itself, so every property change event reaches propertyChange and returns focus to
	 * the editor.
	 */
	public GlobalVarEditor() {
		addPropertyChangeListener(this);
	}

	public static final String EDITOR_ID = EditorClassNames.GLOBAL_EDITOR;

	/**
	 * Stays null until getAdapter is asked for an IPropertySheetPage, and may be disposed later,
	 * so every use checks both null and isDisposed.
	 */
	private TabbedPropertySheetPage _propertySheet;

	@Override
	protected void setPartName(String pouName) {
		// The pouName argument is ignored, so the tab always shows the fixed global variables
		// label.
		super.setPartName(ResourceMessages.GLOBAL_VARIABLES_TREE_LABEL);
	}

	@Override
	public void doSave(IProgressMonitor progressMonitor) {
		// Looked up before the save, so the same object supplies the project for the interface
		// model and the element passed to the library notification.
		POU pou = (POU) getPOU();
		super.doSave(progressMonitor);
		// The superclass saves the document first, then the global section is saved through the
		// controller and what the pre-save validation gathered goes to the interface model, and the
		// ruler, library and listeners are updated in that order.
		POUController.savePOU(this, getEditorInput(), getDocumentProvider().getDocument(getEditorInput()).get());
		ICMController.getInstance(pou.getProject()).saveObjectsToICM(false);
		updateVerticalRuler();
		LogicUtils.notifyLibraryOfUsedElements(new POU[] { pou });
		notifyOfSave();

	}

	@Override
	public void init(IEditorSite site, IEditorInput input) throws PartInitException {
		super.init(site, input);
		// Precondition: the input must be a POUEditorInput, or this cast throws
		// ClassCastException.
		POU pou = ((POUEditorInput) input).getPOU();

		// Both the hover and the configuration receive this editor instance, so hovers and
		// scanning work against this editor.
		GlobalVarEditorSourceViewerConfiguration configuration = new GlobalVarEditorSourceViewerConfiguration(new CommonEditorTextHover(this), this);
		setSourceViewerConfiguration(configuration);

		EditorHelper.initializeEditor(input, this, EditorSections.GLOBAL_SECTION);
		// The helper and the resolver use GLOBAL_SECTION, the same section that the marker
		// listener is registered and removed under.
		setActionResolver(new Iec1131ActionResolver(pou.getId(), this, EditorSections.GLOBAL_SECTION));
		// getPOU later reads the GlobalVariables child of the editor's _project rather than the
		// input's POU.
		setPOUAndProject(pou.getId(), pou.getProject());
		// false selects the icon as for an existing project.
		this.setTitleIcon(input, false);
	}

	@Override
	public void createPartControl(Composite parent) {
		// The value is stored before super.createPartControl builds the controls; with a null
		// store the setting is skipped.
		IPreferenceStore store = getPreferenceStore();
		if (store != null) {
			store.setValue("textDragAndDropEnabled", false);
		}
		super.createPartControl(parent);

		// Without a POUEditorInput whose strategy is a Reconciler this is null, and no marker
		// updates reach this editor.
		ProblemMarkerUtils pmu = getProblemMarkerUtils();
		if (pmu != null) {
			POU pou = (POU) getPOU();
			pmu.addProblemMarkerListener(this, pou.getId(), EditorSections.GLOBAL_SECTION);
		}
	}

	/**
	 * Callers cast the result to POU.
	 */
	public EObject getPOU() {
		return (EObject) _project.getChild(GlobalVariables.class);
	}

	@Override
	public void markersUpdated(final Collection<IMarker> markers) {

		// The markers argument is never read; the icon and tab labels are refreshed in every case,
		// and runOnDisplayThread keeps the widget work on the display thread.
		Runnable r = () -> {
			// update the title image of the editor
			setTitleIcon(getEditorInput(), false);

			// update the tabs
			if ((_propertySheet != null) && !_propertySheet.getControl().isDisposed()) {
				_propertySheet.labelProviderChanged(null);
			}
		};

		runOnDisplayThread(r);
	}

	/**
	 * Returns the ProblemMarkerUtils of the reconciler, or null if there is
	 * none.
	 * 
	 * @return
	 */
	private ProblemMarkerUtils getProblemMarkerUtils() {
		// Both instanceof checks make unsuitable input or strategy types return null instead of
		// throwing.
		if (getEditorInput() instanceof POUEditorInput) {
			IReconcilingStrategy rec = ((POUEditorInput) getEditorInput()).getReconcilingStrategy();
			if (rec instanceof Reconciler) {
				return ((Reconciler) rec).getProblemMarkerUtils();
			}

		}
		return null;
	}

	/**
	 * Sets the title image of the editor. The editor title image depends on
	 * whether the project is inactive or new.
	 * 
	 * @param editor
	 */
	public void setTitleIcon(IEditorInput editor, boolean newProject) {
		// The parameter is the editor input, not an editor, and must be a POUEditorInput.
		POU pou = ((POUEditorInput) editor).getPOU();
		String image = "";
		// if we are in the active project
		if (PermissionsUtils.isInActiveProject(pou) && !newProject) {
			image = GlobalVarEditorPlugin.GLOBAL_EDITOR_ICON;
			// get the current image for the editor title
			// if we have variables
			Image titleImage = null;
			// Only a GlobalVariablesImpl gets an image, from a new item provider resolved through
			// ExtendedImageRegistry; for any other POU type titleImage stays null and the title
			// image is set to null.
			if (pou instanceof GlobalVariablesImpl) {
				ProgItemProviderAdapterFactory factory = new ProgItemProviderAdapterFactory();
				Adapter adapter = factory.createGlobalVariablesAdapter();
				if (adapter instanceof GlobalVariablesItemProvider) {
					GlobalVariablesItemProvider globalItemProvider = (GlobalVariablesItemProvider) adapter;
					Object url = globalItemProvider.getImage(pou);
					titleImage = ExtendedImageRegistry.getInstance().getImage(url);
				}
			}
			setTitleImage(titleImage);
		} else {
			// Inactive and new projects both get the inactive icon from this plug-in's registry,
			// which GlobalVarEditorPlugin.initializeImageRegistry fills under the same path key.
			image = GlobalVarEditorPlugin.INACTIVE_POU_ICON;
			Image titleImage = GlobalVarEditorPlugin.getDefault().getImageRegistry().get(image);
			setTitleImage(titleImage);
		}

	}

	/**
	 * 
	 * @return Returns the codeScanner associated with this editor instance
	 */
	public CommonTextEditorCodeScanner getCodeScanner() {
		// Relies on the configuration installed in init; both casts throw if another configuration
		// or scanner type is in place.
		GlobalVarEditorSourceViewerConfiguration config = (GlobalVarEditorSourceViewerConfiguration) this.getSourceViewerConfiguration();
		CommonTextEditorCodeScanner codeScanner = (CommonTextEditorCodeScanner) config.getScanner();
		return codeScanner;
	}

	/**
	 * When the focus is gained on the editor. Override to do Syntax
	 * highlighting.
	 */
	@Override
	public void focusGained(FocusEvent e) {
		super.focusGained(e);
		POU pou = (POU) getPOU();
		// Highlighting through fancify and the tab refresh run only when the POU's project is
		// active.
		if (PlatformLogicPlugin.getProjectManager().getPasProject(pou).isActive()) {
			((Reconciler) getReconciler()).fancify(pou, (A1131TextEditor) getSite().getPart(), true);
			// update the tabs
			if ((_propertySheet != null) && !_propertySheet.getControl().isDisposed()) {
				_propertySheet.labelProviderChanged(null);
			}
		}
	}

	@Override
	public void propertyChange(PropertyChangeEvent event) {
		// Any event, whatever its property name, only returns focus to the editor.
		super.setFocus();
	}

	public void refreshEditorImage() {
		// refresh the editor image
		Collection<IMarker> markers = new ArrayList<IMarker>();
		this.markersUpdated(markers);

	}

	@Override
	protected void sanityCheckState(IEditorInput input) {
		// nothing to check for the global variables
	}

	public SSPTextEditorFormattingStrategy getFormatStrategy() {
		return ((GlobalVarEditorSourceViewerConfiguration) this.getSourceViewerConfiguration()).getFormattingStrategy();
	}

	@SuppressWarnings("rawtypes")
	@Override
	public Object getAdapter(Class adapterType) {
		// For these handler and action types the editor is its own adapter.
		if (PostRenameValidation.class.equals(adapterType) || EditorSearchHandler.class.equals(adapterType) || QuickFixHandler.class.equals(adapterType)
				|| FormatPOUHandler.class.equals(adapterType) || RefactorRenameAction.class.equals(adapterType)) {
			return this;
		} else if (IPropertySheetPage.class.equals(adapterType)) {
			// Each request builds a new page and replaces the stored one, so later label refreshes
			// reach only the page created last.
			this._propertySheet = new TabbedPropertySheetPage(this);
			return this._propertySheet;
		}
		// We need something to support the OpenMarkerAction
		else if (OpenMarkerAction.class.equals(adapterType) || QuickFixRulerClickAction.class.equals(adapterType) || EditorController.class.equals(adapterType)) {
			// These types receive a one-element list holding this editor rather than the editor
			// itself.
			ArrayList<Object> editors = new ArrayList<Object>();
			editors.add(this);
			return editors;
		} else {
			return super.getAdapter(adapterType);
		}
	}

	@Override
	public POU getPouFromEditorInput(IEditorInput editorInput) {
		// The editorInput argument is ignored; the POU always comes from the editor's current
		// input.
		POUEditorInput input = (POUEditorInput) getEditorInput();
		POU pou = input.getPOU();
		return pou;
	}

	@Override
	public void dispose() {
		// The input is read before super.dispose, and the listener is removed with the same POU id
		// and section used to add it; the input itself is disposed last.
		POUEditorInput input = (POUEditorInput) getEditorInput();
		POU pou = input.getPOU();
		ProblemMarkerUtils pmu = getProblemMarkerUtils();
		if (pmu != null) {
			pmu.removeProblemMarkerListener(this, pou.getId(), EditorSections.GLOBAL_SECTION);
		}
		super.dispose();
		((POUEditorInput) getEditorInput()).dispose();
	}

	@Override
	public String getEditorId() {
		return EDITOR_ID;
	}

	@Override
	public String getPouHalId() {
		// The section name, not a POU id, serves as this editor's identifier.
		return EditorSections.GLOBAL_SECTION.name();
	}

	public void handleListener(LineNumberChangeListener listener) {
	}

	protected List<String> getKeywords() {
		// A new syntax provider is built on each call, so the keyword list is never cached.
		return new GlobalVarCodeSyntaxProvider().getAllSyntax();
	}
}
