/*
 * Builds and manages a compare editor input for two POUs, tracking a combined dirty state and, in
 * ladder mode, showing a rung-by-rung ladder comparison beneath the text compare. The constructor
 * stores the POUs and the configuration. prepareInput then wraps them in CompareItems and a
 * DiffNode, and findContentViewer labels and creates the text merge viewer from that state. Each
 * viewer that can notify property changes gets the dirty-state listener, whose DIRTY_STATE events
 * feed setDirty(Object, boolean), which notifies listeners registered here only when the overall
 * dirty flag flips. The LADDER_COMPARE_MODE property is read both in prepareInput and in
 * createContents, so it should be set on the configuration before either runs.
 */
package com.dravera.pas.iec1131.gui.compare;

import com.dravera.pas.iec1131.gui.internal.resources.ResourceMessages;
import com.dravera.pas.iec1131.logic.compare.CompareItem;
import com.dravera.pas.iec1131.logic.editor.SourceFileUtils;
import com.dravera.pas.iec1131.logic.validation.PreValidationSave;
import com.dravera.pas.iec1131.model.GlobalVariables;
import com.dravera.pas.iec1131.model.POU;
import com.dravera.pas.iec1131.model.impl.GlobalVariablesImpl;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.gui.compare.actions.CompareActionRegistry;
import com.dravera.pas.platform.gui.compare.text.LineNumberedTextCompareInput;
import com.dravera.pas.platform.gui.internal.custom.handlers.IContextHelpProvider;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;

import org.eclipse.compare.CompareConfiguration;
import org.eclipse.compare.IPropertyChangeNotifier;
import org.eclipse.compare.internal.Utilities;
import org.eclipse.compare.structuremergeviewer.DiffNode;
import org.eclipse.compare.structuremergeviewer.Differencer;
import org.eclipse.compare.structuremergeviewer.ICompareInput;
import org.eclipse.core.resources.mapping.ResourceMapping;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.ListenerList;
import org.eclipse.jface.util.IPropertyChangeListener;
import org.eclipse.jface.util.PropertyChangeEvent;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.SashForm;
import org.eclipse.swt.custom.ScrolledComposite;
import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;

/**
 * Compare input for comparing two POUs
 * 
 * 
 */
@SuppressWarnings("restriction")
public class CompareInput extends LineNumberedTextCompareInput implements
		IPropertyChangeNotifier, IContextHelpProvider {

	/**
	 * LADDER_COMPARE_MODE
	 */
	public static final String LADDER_COMPARE_MODE = "LADDER_COMPARE_MODE"; //$NON-NLS-1$
	/**
	 * The POUs as passed in; the text sides, tool tip, help id and resource mappings read these
	 * directly, while the compare items built from them are kept in _left and _right.
	 */
	private POU _pou1;
	private POU _pou2;

	/**
	 * Set by prepareInput; null before it runs or when the matching POU is null.
	 */
	private CompareItem _left;
	private CompareItem _right;

	private IPropertyChangeListener fDirtyStateListener;
	/**
	 * Each source that reported DIRTY_STATE true and has not since reported false; a source
	 * reporting true twice is added twice, and one false report removes only one entry.
	 */
	private ArrayList<Object> fDirtyViewers = new ArrayList<Object>();
	/**
	 * Listeners added through addPropertyChangeListener, notified by setDirty(Object, boolean)
	 * when the overall dirty state changes.
	 */
	private ListenerList fListenerList = new ListenerList();
	/**
	 * Only changed by setDirty(boolean), and only when confirm-save is off.
	 */
	private boolean fDirty = false;
	private CompareConfiguration _config;
	private CompareItem _ancestor;

	/**
	 * Constructor
	 * 
	 * @param pou1
	 * @param pou2
	 * @param config
	 */
	public CompareInput(POU pou1, POU pou2, CompareConfiguration config) {
		super(config);
		_config = config;
		_pou1 = pou1;
		_pou2 = pou2;

		super.setTitle(ResourceMessages.CompareEditorDialog_TITLE);

		// Attached to each content viewer in findContentViewer; a DIRTY_STATE event whose new
		// value is not a Boolean counts as clean and removes the source.
		fDirtyStateListener = new IPropertyChangeListener() {
			public void propertyChange(PropertyChangeEvent e) {
				String propertyName = e.getProperty();
				if ("DIRTY_STATE".equals(propertyName)) { //$NON-NLS-1$

					boolean changed = false;
					Object newValue = e.getNewValue();
					if (newValue instanceof Boolean) {
						changed = ((Boolean) newValue).booleanValue();
					}
					
					setDirty(e.getSource(), changed);
				}
			}
		};
	}

	/**
	 * Checks, if the user should be asked to save the modification
	 * 
	 * @return true, if the user should be asked to save the modification, else
	 *         false
	 */
	public boolean isSaveNeeded() {
		if (fDirty || fDirtyViewers.size() > 0) {
			return true;
		}

		return false;
	}

	private void setDirty(Object source, boolean dirty) {
		// Old and new overall states are compared so listeners hear only transitions: with one
		// dirty viewer already listed, a second one reporting true keeps the state true and fires
		// nothing.
		boolean oldDirty = fDirty || fDirtyViewers.size() > 0;
		if (dirty) {
			fDirtyViewers.add(source);
		} else {
			fDirtyViewers.remove(source);
		}
		boolean newDirty = fDirty || fDirtyViewers.size() > 0;

		if (oldDirty != newDirty)
			Utilities.firePropertyChange(fListenerList, this,
					"DIRTY_STATE", new Boolean(oldDirty), //$NON-NLS-1$
					new Boolean(newDirty));
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * org.eclipse.compare.CompareEditorInput#setDirty(boolean)
	 */
	public void setDirty(boolean dirty) {
		// Confirm-save is assumed on unless the configuration holds a Boolean under that property.
		boolean confirmSave = true; // default

		Object o = _config
				.getProperty("org.eclipse.compare.internal.CONFIRM_SAVE_PROPERTY"); //$NON-NLS-1$
		if (o instanceof Boolean)
			confirmSave = ((Boolean) o).booleanValue();

		// If the user must not be asked, we explicitly manage the
		// dirty state
		if (!confirmSave) {
			// When confirm-save is on, this method changes nothing and dirty tracking is left to
			// the viewer events.
			fDirty = dirty;
			// Viewer entries are reset directly; unlike setDirty(Object, boolean), no DIRTY_STATE
			// event is fired here.
			if (!fDirty)
				fDirtyViewers.clear();
		}
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * org.eclipse.compare.CompareEditorInput#getToolTipText()
	 */
	public String getToolTipText() {
		String pou1Name = "";
		String pou2Name = "";
		// Global variables get a fixed tree label instead of a display name.
		if (_pou1 instanceof GlobalVariablesImpl) {
			pou1Name = com.dravera.pas.iec1131.model.internal.resources.ResourceMessages.GLOBAL_VARIABLES_TREE_LABEL;
		} else {
			pou1Name = _pou1.getDisplayName();
		}
		if (_pou2 instanceof GlobalVariablesImpl) {
			pou2Name = com.dravera.pas.iec1131.model.internal.resources.ResourceMessages.GLOBAL_VARIABLES_TREE_LABEL;
		} else {
			pou2Name = _pou2.getDisplayName();
		}

		IPasProject pasProject1 = PlatformLogicPlugin.getProjectManager()
				.getPasProject(_pou1);
		IPasProject pasProject2 = PlatformLogicPlugin.getProjectManager()
				.getPasProject(_pou2);

		// With title T, POU A in project P and POU B in project Q this gives "T A (P) <--> B (Q)".
		return (new StringBuilder(String.valueOf(getTitle()))).append(" ").append(pou1Name).append(" (")
				.append(pasProject1.getName()).append(") <--> ").append(
						pou2Name).append(" (").append(pasProject2.getName())
				.append(")").toString();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * org.eclipse.compare.IPropertyChangeNotifier#addPropertyChangeListener
	 * (org.eclipse.jface.util.IPropertyChangeListener)
	 */
	public void addPropertyChangeListener(IPropertyChangeListener listener) {
		// Null listeners are ignored here and in removePropertyChangeListener.
		if (listener != null)
			fListenerList.add(listener);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * org.eclipse.compare.IPropertyChangeNotifier#removePropertyChangeListener
	 * (org.eclipse.jface.util.IPropertyChangeListener)
	 */
	public void removePropertyChangeListener(IPropertyChangeListener listener) {
		if (listener != null)
			fListenerList.remove(listener);
	}

	/**
	 * Item with an empty name and no POU, recreated on each prepareInput and used as the DiffNode
	 * ancestor.
	 */
	public CompareItem getAncestor() {
		return _ancestor;
	}

	protected Object prepareInput(IProgressMonitor monitor)
			throws InvocationTargetException, InterruptedException {
		// Ladder mode is off unless the configuration holds Boolean true under
		// LADDER_COMPARE_MODE.
		boolean isLadderMode = false;

		Object o = _config
				.getProperty(LADDER_COMPARE_MODE);
		if (o instanceof Boolean)
			isLadderMode = ((Boolean) o).booleanValue();

		String RIGHT = "Right"; //$NON-NLS-1$
		
		_ancestor = new CompareItem("", null, null);
		_left = _pou1 == null ? null : new CompareItem("Left", _pou1, //$NON-NLS-1$
				null, isLadderMode);
		_right = _pou2 == null ? null : new CompareItem(RIGHT, _pou2,
				null, isLadderMode);

		// With neither POU there is nothing to compare, so null is returned after the ancestor has
		// been reset.
		if (_left == null && _right == null) {
			return null;
		}
		// Special case for headless mode
		if (CompareActionRegistry.isHeadless(_config)) {
			// Headless comparisons use the inherited line-numbered text input instead of the
			// DiffNode built below.
			return super.prepareInput(monitor);
		}
		// The node is always marked CHANGE regardless of content; one of left and right may be
		// null.
		DiffNode node = new DiffNode(null, Differencer.CHANGE, _ancestor, _left, _right);
		return node;
	}

	@SuppressWarnings("unchecked")
	public Viewer findContentViewer(Viewer oldViewer, ICompareInput input,
			Composite parent) {

		// Labels come from the compare items, empty when an item is null, and are set on the
		// shared configuration before the viewer is created from it.
		_config.setLeftLabel(_left == null ? "" : _left.getCompareTitle()); //$NON-NLS-1$
		_config.setRightLabel(_right == null ? "" : _right.getCompareTitle()); //$NON-NLS-1$
		Viewer newViewer = STMergeViewerCreator.createMyViewer(parent, _config);
		
		// Only a newly created viewer gets the listener, so a reused viewer is not registered
		// twice; the dispose listener detaches it when its control goes away.
		boolean isNewViewer = (newViewer != oldViewer);
		if (isNewViewer && newViewer instanceof IPropertyChangeNotifier) {
			final IPropertyChangeNotifier dsp = (IPropertyChangeNotifier) newViewer;
			dsp.addPropertyChangeListener(fDirtyStateListener);
			Control c = newViewer.getControl();
			c.addDisposeListener(new DisposeListener() {
				public void widgetDisposed(DisposeEvent e) {
					dsp.removePropertyChangeListener(fDirtyStateListener);
				}
			});
		}
		return newViewer;
	}

	/**
	 * getLeftPOU
	 * 
	 * @return POU
	 */
	public POU getLeftPOU() {
		// Reads the compare item, so prepareInput must have run and found a left POU; getRightPOU
		// has the same need for the right side.
		return _left.getPOU();
	}

	/**
	 * getRightPOU
	 * 
	 * @return POU
	 */
	public POU getRightPOU() {
		return _right.getPOU();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * org.eclipse.compare.CompareEditorInput#getAdapter(java.lang
	 * .Class)
	 */
	@SuppressWarnings("unchecked")
	public Object getAdapter(Class adapter) {
		// For pre-save validation the two compare items are returned as an array, left first;
		// either entry may be null.
		if (PreValidationSave.class.equals(adapter)) {
			CompareItem[] items = new CompareItem[2];
			items[0] = _left;
			items[1] = _right;
			return items;

		} else if (ResourceMapping.class.equals(adapter)) {
			// One mapping per POU, left then right, each taken from the POU's own adapter.
			ResourceMapping[] mapping = new ResourceMapping[2];
			mapping[0] = (ResourceMapping) _pou1.getAdapter(adapter);
			mapping[1] = (ResourceMapping) _pou2.getAdapter(adapter);
			return mapping;
		}
		return super.getAdapter(adapter);
	}

	public Control createContents(Composite parent) {

		Control baseConrol = null;
		boolean isLadderMode = false;

		Object o = _config
				.getProperty(LADDER_COMPARE_MODE);
		if (o instanceof Boolean)
			isLadderMode = ((Boolean) o).booleanValue();

		// In ladder mode the parent's children are replaced by a vertical sash holding the text
		// compare above a scrolling ladder rung comparison.
		if (isLadderMode) {
			parent.setLayout(new GridLayout(2, false));
			GridData labelGd = new GridData();
			labelGd.verticalSpan = 3;
			labelGd.horizontalAlignment = SWT.LEFT;

			// Remove existing controls from parents as we need to replace
			// with diff viewer
			Control[] controls = parent.getChildren();
			if (controls != null || controls.length > 0) {
				int len = controls.length;
				for (int i = 0; i < len; i++) {
					controls[i].dispose();
				}
			}

			SashForm sash = new SashForm(parent, SWT.VERTICAL);
			sash.setLayoutData(new GridData(GridData.FILL_BOTH));

			// The inherited text compare fills the sash's first pane; the ladder viewer in the
			// second pane is built from _left and _right, so prepareInput must have set them.
			baseConrol = super.createContents(sash);
			ScrolledComposite scrollParent = new ScrolledComposite(sash,
					SWT.H_SCROLL | SWT.V_SCROLL);
			scrollParent.setLayoutData(new GridData(
					GridData.FILL_BOTH));
			Composite ladderComp = new LadderSTMergeViewer(scrollParent,
					SWT.NONE, _left, _right);
			scrollParent.setContent(ladderComp);
			scrollParent.setAlwaysShowScrollBars(false);
			// Expanding both ways lets the ladder composite fill the scrolled area when it is
			// smaller than the viewport.
			scrollParent.setExpandHorizontal(true);
			scrollParent.setExpandVertical(true);

			// Lays the parent out again because its children were disposed and replaced.
			parent.layout();
		} else {
			baseConrol = super.createContents(parent);
		}
		return baseConrol;

	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.dravera.pas.platform.gui.internal.custom.handlers.IContextHelpProvider
	 * #getHelpID()
	 */
	public String getHelpID() {
		// The help id joins a fixed prefix with the model class name of the first POU, e.g.
		// COMPARE_POU_Program for a POU whose class is named Program.
		return (new StringBuilder("COMPARE_POU_")).append(_pou1.eClass().getName())
				.toString();
	}

	@Override
	protected String getLeft() {
		return getPOUContents(_pou1);
	}

	@Override
	protected String getRight() {
		return getPOUContents(_pou2);
	}

	/**
	 * Dirty means the same as needing a save: fDirty set or at least one viewer listed.
	 */
	public boolean isDirty() {
		return isSaveNeeded();
	}

	private String getPOUContents(POU pou) {
		// File-system comparisons read contents through CompareFSUtils, with global variables read
		// in the context of their project; otherwise the POU's complete source document is used.
		if (CompareActionRegistry.isFSComparison(_config)) {
			try {
				if(pou instanceof GlobalVariables){
					IPasProject project = PlatformLogicPlugin
							.getProjectManager().getPasProject(pou);
					return CompareFSUtils.getGlobalVariablesContents(project, CompareFSUtils.getGlobalVariablesSource((GlobalVariables) pou));
				}else{
					// A null POU gives an empty side only in file-system mode.
					return (pou == null ? "" : CompareFSUtils.getPouContents(pou)); //$NON-NLS-1$
				}
				
			} catch (Exception e) {
				ExceptionLogger.logException(e);
				// Failures are logged and rethrown unchecked, since getLeft and getRight declare
				// no checked exceptions.
				throw new RuntimeException(e);
			}
		} else {
			return SourceFileUtils.getCompletePOUDocument(pou).get();
		}
	}

}
