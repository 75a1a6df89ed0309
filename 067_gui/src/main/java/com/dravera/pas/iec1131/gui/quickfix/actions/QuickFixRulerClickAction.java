package com.dravera.pas.iec1131.gui.quickfix.actions;

import com.dravera.pas.iec1131.gui.editor.handers.QuickFixHandler;
import com.dravera.pas.iec1131.gui.quickfix.QuickFixProcessor;
import com.dravera.pas.iec1131.logic.quickfix.QuickFixUtils;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.gui.texteditor.ASourceEditor;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.ResourceBundle;

import org.apache.log4j.Logger;
import org.eclipse.core.resources.IMarker;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.text.IDocument;
import org.eclipse.jface.text.Position;
import org.eclipse.jface.text.quickassist.IQuickAssistAssistant;
import org.eclipse.jface.text.source.Annotation;
import org.eclipse.jface.text.source.IVerticalRulerInfo;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.widgets.Control;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.texteditor.AbstractMarkerAnnotationModel;
import org.eclipse.ui.texteditor.AbstractRulerActionDelegate;
import org.eclipse.ui.texteditor.ITextEditor;
import org.eclipse.ui.texteditor.ITextEditorExtension;
import org.eclipse.ui.texteditor.IUpdate;
import org.eclipse.ui.texteditor.MarkerAnnotation;
import org.eclipse.ui.texteditor.SelectMarkerRulerAction;

/**
 * Ruler action delegate that updates the quick fix ruler action when the
 * ruler is clicked.
 * <p>
 * Handles and creates the SSP&sup3; Task-specific Ruler menu items.
 * </p>
 */
public class QuickFixRulerClickAction extends AbstractRulerActionDelegate {

	/**
	 * Logger
	 */
	private static Logger logger = null;

	/**
	 * Resource bundle providing the texts of the ruler action
	 */
	private static final String BUNDLE_FOR_CONSTRUCTED_KEYS = "org.eclipse.ui.texteditor.ConstructedTextEditorMessages"; //$NON-NLS-1$

	/**
	 * Ruler control this delegate was added to as mouse listener in addition to the base class
	 */
	private Control fRulerControl = null;

	/**
	 * @return logger
	 */
	public static Logger getLogger() {
		// Created on first use and then reused for all later calls.
		if (logger == null) {
			logger = PlatformCorePlugin.getLogger(QuickFixRulerClickAction.class);
		}
		return logger;
	}

	/**
	 * Inner class implementing the action doing the actual update.
	 * <p>
	 * This class is used by the one calling {@link #update()}.
	 * <p>
	 * In addition, this class shows the quickFixes for the specified marker.
	 * </p>
	 */
	static class SSPTaskMarkerRulerAction extends SelectMarkerRulerAction {

		/**
		 * Text editor field
		 */
		private ITextEditor fTextEditor;

		/**
		 * Annotation matching for an error marker
		 */
		private ArrayList<MarkerAnnotation> fAnnotation = null;

		/**
		 * Flag for enabling or disabling the action. Only set to true if the
		 * marker is quickfixable.
		 */
		private boolean fHasCorrection;

		/**
		 * Vertical ruler
		 */
		private IVerticalRulerInfo fruler;

		/**
		 * Constructs a ruler action for the given editor and ruler.
		 * 
		 * @param bundle
		 *            the resource bundle
		 * @param prefix
		 *            a prefix to be prepended to the various resource keys
		 * @param editor
		 *            the editor
		 * @param ruler
		 *            the ruler
		 */
		public SSPTaskMarkerRulerAction(ResourceBundle bundle, String prefix, ITextEditor editor, IVerticalRulerInfo ruler) {
			super(bundle, prefix, editor, ruler);
			this.fTextEditor = editor;
			this.fruler = ruler;
		}

		@Override
		public boolean isEnabled() {
			// Enablement comes only from fHasCorrection, so the setEnabled(true) call in update
			// does not change what this returns.
			return fHasCorrection;
		}

		/**
		 * Shows the quick fix assistant.
		 */
		public void run() {
			// Acts only if the last findAnnotation call found quick fixable annotations. The list
			// is handed to the processor again right before the proposals are shown.
			if (this.fHasCorrection && this.fTextEditor instanceof ASourceEditor) {
				ASourceEditor editor = (ASourceEditor) this.fTextEditor;
				IQuickAssistAssistant qa = editor.getQuickAssistAssistant();
				if (qa != null) {
					QuickFixProcessor quickFix = (QuickFixProcessor) qa.getQuickAssistProcessor();
					quickFix.setMarkerAnnotation(this.fAnnotation);
					editor.getQuickAssistAssistant().showPossibleQuickAssists();
				}
			}
		}

		public void update() {
			// Find Marker Annotations
			findAnnotation();

			// Enable Action
			setEnabled(true);

		}

		/**
		 * Searches the marker annotations of the clicked ruler line and, if
		 * quick fixable ones are found, passes them to the quick fix
		 * processor of the editor.
		 */
		private void findAnnotation() {
			// Reset first so that a click on a line without fixable markers leaves the action
			// disabled and drops the list from an earlier click.
			this.fAnnotation = null;
			this.fHasCorrection = false;
			AbstractMarkerAnnotationModel model = getAnnotationModel();
			IDocument document = getDocument();
			if (model == null) {
				return;
			}
			Iterator<?> iter = model.getAnnotationIterator();
			this.fAnnotation = determineCorrectAnnotations(iter, model, document);

			if (this.fAnnotation != null && (!this.fAnnotation.isEmpty())) {
				fHasCorrection = true;
				// The editor is assumed to be an ASourceEditor here, as it is in createAction.
				ASourceEditor editor = (ASourceEditor) this.fTextEditor;
				IQuickAssistAssistant qa = editor.getQuickAssistAssistant();
				if (qa != null) {
					QuickFixProcessor quickFix = (QuickFixProcessor) qa.getQuickAssistProcessor();
					quickFix.setMarkerAnnotation(this.fAnnotation);
				}
			}
		}

		/**
		 * Determines the corresponding annotations for this quick fix action.
		 * <p>
		 * Only if the line position of the marker or annotation corresponds to
		 * the click position of the ruler, the marker or annotation is added to
		 * the list.
		 * <p>
		 * In addition, only annotations that can be corrected are added.
		 * 
		 * @param iter
		 *            the iterator
		 * @param model
		 *            the marker annotation model
		 * @param document
		 *            the document
		 * @return a list with marker annotations
		 */
		private ArrayList<MarkerAnnotation> determineCorrectAnnotations(Iterator iter, AbstractMarkerAnnotationModel model, IDocument document) {
			// creates a new instance of annotation array list
			fAnnotation = new ArrayList<MarkerAnnotation>();
			// Worked out once per search. For read-only input no annotation is added, so the
			// action stays disabled.
			boolean isReadOnly = fTextEditor instanceof ITextEditorExtension && ((ITextEditorExtension) fTextEditor).isEditorInputReadOnly();
			// determines the annotations with quickfix and adds them to the
			// arraylist
			while (iter.hasNext()) {
				Annotation annotation = (Annotation) iter.next();
				if (annotation.isMarkedDeleted())
					continue;

				// Rough filter by the annotation's position. The exact line check against the
				// marker follows below.
				Position position = model.getPosition(annotation);
				if ((includesRulerLine(position, document))) {
					if (annotation instanceof MarkerAnnotation) {

						MarkerAnnotation markerAnnotation = (MarkerAnnotation) annotation;
						IMarker marker = markerAnnotation.getMarker();
						try {
							// IMarker.LINE_NUMBER is 1-based and the ruler line is 0-based, hence
							// the "+ 1" below. A click on ruler line 4 matches a marker on line 5.
							Integer lineNumber = (Integer) marker.getAttribute(IMarker.LINE_NUMBER);
							String errorType = (String) marker.getAttribute("errorType"); //$NON-NLS-1$
							if (errorType != null && QuickFixUtils.isQuickFixable(errorType)) {
								// check if lines are the same and editor is not
								// in read-only state and qick fixable
								if (this.fruler.getLineOfLastMouseButtonActivity() + 1 == lineNumber && !isReadOnly && markerAnnotation.isQuickFixable()) {
									fAnnotation.add(markerAnnotation);
								}
							}
						} catch (CoreException e) {
							// A failing marker is only logged. The loop goes on with the remaining
							// annotations.
							ExceptionLogger.logException(e);
							QuickFixRulerClickAction.getLogger().error(e, e);
							e.printStackTrace();
						}
					}
				}
			} // while Iterator<Annotation> iter

			// This is the same list as the field, which the caller assigns again.
			return fAnnotation;
		}
	}

	/**
	 * The editor adapter is expected to be a list whose first element is an ITextEditor. A second
	 * ITextEditor, if present, is passed to super last and becomes the active one. The mouse
	 * listener is still added to the ruler of the first editor.
	 */
	@SuppressWarnings({ "rawtypes", "unchecked" })
	@Override
	public void setActiveEditor(IAction callerAction, IEditorPart targetEditor) {
		if (Objects.nonNull(fRulerControl) && !fRulerControl.isDisposed()) {
			fRulerControl.removeMouseListener(this);
		}
		fRulerControl = null;
		//adds a mouse-listener to the editor's ruler
		if (Objects.nonNull(targetEditor)) {
			Object adaptedObject = targetEditor.getAdapter(QuickFixRulerClickAction.class);
			if (adaptedObject instanceof List) {
				List editorList = (List) adaptedObject;
				ITextEditor textEditor = (ITextEditor) editorList.get(0);
				ITextEditor rulerEditor = textEditor;
				
				super.setActiveEditor(callerAction, textEditor);
				if (editorList.size() > 1) {
					Object element1 = editorList.get(1);
					if (element1 instanceof ITextEditor) {
						ITextEditor textEditor1 = (ITextEditor) element1;
						super.setActiveEditor(callerAction, textEditor1);
						rulerEditor = textEditor1;
					}
				}

				IVerticalRulerInfo verticalInfo = textEditor.getAdapter(IVerticalRulerInfo.class);
				if (rulerEditor != textEditor && Objects.nonNull(verticalInfo)) {
					Control c = verticalInfo.getControl();
					if(Objects.nonNull(c) && !c.isDisposed()) {
						c.addMouseListener(this);
						fRulerControl = c;
					}
				}
			}
		}
	}

	@Override
	protected IAction createAction(ITextEditor editor, IVerticalRulerInfo rulerInfo) {
		// Label texts come from the platform's text editor message bundle under the
		// "Editor.SelectMarker." keys. The action is registered as "RulerClick" so that mouseDown
		// can find it again.
		SSPTaskMarkerRulerAction action = new SSPTaskMarkerRulerAction(ResourceBundle.getBundle(BUNDLE_FOR_CONSTRUCTED_KEYS), "Editor.SelectMarker.", editor, rulerInfo); //$NON-NLS-1$
		ASourceEditor myEditor = (ASourceEditor) editor;
		myEditor.setAction("RulerClick", action); //$NON-NLS-1$
		return action;
	}

	@Override
	public void selectionChanged(IAction action, ISelection selection) {
		super.selectionChanged(action, selection);
	}

	@SuppressWarnings({ "rawtypes", "unchecked" })
	@Override
	public void mouseDown(MouseEvent e) {
		//gets the update-method of the action of the ruler
		IEditorPart activeEditor = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage().getActiveEditor();
		// The action is updated before super.mouseDown, so its annotation list and enablement
		// already match the clicked line.
		Object iTextEditor = activeEditor.getAdapter(QuickFixHandler.class);
		if (iTextEditor instanceof ITextEditor) {
			IAction action = ((ITextEditor) iTextEditor).getAction("RulerClick");
			if (action instanceof IUpdate) {
				((IUpdate) action).update();
			}
		}
		super.mouseDown(e);
	}
}
