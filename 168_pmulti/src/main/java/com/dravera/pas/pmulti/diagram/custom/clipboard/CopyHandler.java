/*
 * Copies a selection of block instances or component block types to a shared SWT clipboard under a
 * private transfer type. setEnabled checks the selection first: all items must share the first
 * item's kind and have distinct names, and block instances must have a page, no abstract block and
 * no dirty open editor. isEnabled combines that result with the base state. execute wraps the
 * selection's page definitions or types in a MultiProjectClipboard, gathers the POUs of aspect
 * blocks on their child pages to warn about nested POUs, then clears the page clipboard.
 */
package com.dravera.pas.pmulti.diagram.custom.clipboard;

import com.dravera.pas.iec1131.model.POU;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.logging.UserActions;
import com.dravera.pas.platform.model.PBaseObject;
import com.dravera.pas.pmulti.diagram.custom.gui.common.PmultiGUIUtil;
import com.dravera.pas.pmulti.diagram.internal.i18n.PASmultiMessages;
import com.dravera.pas.pmulti.diagram.part.PmultiDiagramEditor;
import com.dravera.pas.pmulti.pmultiModel.AspectBlock;
import com.dravera.pas.pmulti.pmultiModel.ComponentBlockType;
import com.dravera.pas.pmulti.pmultiModel.Page;
import com.dravera.pas.pmulti.pmultiModel.PageDefinition;
import com.dravera.pas.pmulti.pmultiModel.ast.TBlockInstance;
import com.dravera.pas.pmulti.pmultiModel.types.util.TypesController;
import com.dravera.pas.pmulti.pmultiModel.util.MultiModelUtils;
import com.dravera.pas.pmulti.pmultiModel.util.PageUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.apache.log4j.Logger;
import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.expressions.EvaluationContext;
import org.eclipse.gef.dnd.SimpleObjectTransfer;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.dnd.Clipboard;
import org.eclipse.swt.dnd.Transfer;
import org.eclipse.swt.widgets.Display;

public class CopyHandler extends AbstractHandler {

	/**
	 * Created on first use by getClipboard and then reused for every copy and clear.
	 */
	private static Clipboard CLIPBOARD = null;
	
	public static final SimpleObjectTransfer TRANSFER = new SimpleObjectTransfer() {
		private final String TYPE_NAME = "com.dravera.pas.pmulti.clipboard";

		// Registering the fixed type name yields the single id that both type arrays report, so
		// paste code must use this same TRANSFER to read the contents back.
		private final int TYPE_ID = registerType(TYPE_NAME);

		protected int[] getTypeIds() {
			return new int[] { TYPE_ID };
		}

		protected String[] getTypeNames() {
			return new String[] { TYPE_NAME };
		}

	};

	/**
	 * The logger is created lazily from the platform plugin and cached in the static field below.
	 */
	public static Logger getLogger() {
		if (logger == null) {
			logger = PlatformCorePlugin.getLogger(CopyHandler.class);
		}
		return logger;
	}
	private static Logger logger = null;

	/**
	 * 
	 * @return The clipboard which will be used for the copy operations.
	 */
	public static Clipboard getClipboard() {
		if (CLIPBOARD == null) {
			CLIPBOARD = new Clipboard(null);
		}
		return CLIPBOARD;
	}

	/**
	 * Clears the contents on the clipboard.
	 */
	public static void clearClipboard() {
		getClipboard().clearContents();
	}

	/**
	 * Set only by setEnabled; until then it is false, so the handler reports disabled.
	 */
	private boolean baseEnabled;
	
	@Override
	public boolean isEnabled() {
		if (!baseEnabled) {
			return false;
		}
		return super.isEnabled();
	}

	@Override
	public Object execute(ExecutionEvent event) throws ExecutionException {
		List<POU> pous = new ArrayList<POU>();
		// Work is done only with an EvaluationContext, whose default variable is taken as the
		// selected list; any other context copies nothing.
		if (event.getApplicationContext() instanceof EvaluationContext) {
			EvaluationContext context = (EvaluationContext) event
					.getApplicationContext();
			@SuppressWarnings("unchecked")
			List<Object> list = (List<Object>) context
					.getDefaultVariable();
			getLogger().log(UserActions.USER_ACTION,
					"Copying " + list.get(0));
			MultiProjectClipboard clipboard = null;
			// The first element decides the mode for the whole list; setEnabled has already
			// rejected lists of mixed kinds.
			if (list.get(0) instanceof com.dravera.pas.pmulti.pmultiModel.ast.TBlockInstance) {
				// copy TBlocks
				PageDefinition[] pages = new PageDefinition[list.size()];
				for (int i = 0; i < list.size(); i++) {
					// Collect POUs for all Info Blocks inside current page
					List<Page> pageList = new ArrayList<Page>();
					// Each selected instance contributes the page definition of its page, one slot
					// per selected item.
					pages[i] = ((TBlockInstance) list.get(i)).getPage().getPageDefinition();
					Page parentPage = pages[i].getPage();
					pageList.addAll(MultiModelUtils
							.getChildPagesOfPage(parentPage));
					for (Page page : pageList) {
						List<PBaseObject> leafNodes = page.getAllLeafNodes();
						for (PBaseObject node : leafNodes) {
							// Only aspect blocks with a POU add to the list used for the
							// nested-POU warning below.
							if (node instanceof AspectBlock) {
								AspectBlock ab = (AspectBlock) node;
								if(ab!= null && ab.getPOU() != null){
								    pous.add(ab.getPOU());
								}
							}
						}
					}
				}
				// The clipboard holds page definitions; the POU list is used only for the warning
				// and is not stored.
				clipboard = new MultiProjectClipboard(pages);
			} else if (list.get(0) instanceof com.dravera.pas.pmulti.pmultiModel.ComponentBlockType) {
				// copy DDT
				ComponentBlockType[] types = new ComponentBlockType[list
						.size()];
				// The selection is copied into a typed array, which requires every element to be a
				// ComponentBlockType.
				list.toArray(types);
				for (ComponentBlockType type : types) {
				    PageDefinition def = type.getWrappedObject();
				    // Types without a wrapped page definition are still copied but add no POUs.
				    if(def != null){
        				// Collect pous for all Info Blocks inside current page
        				List<Page> pageList = new ArrayList<Page>();
        				Page parentPage = def.getPage();
        				pageList.addAll(MultiModelUtils
        						.getChildPagesOfPage(parentPage));
        				for (Page page : pageList) {
        					List<PBaseObject> leafNodes = page.getAllLeafNodes();
        					for (PBaseObject node : leafNodes) {
        						if (node instanceof AspectBlock) {
        							AspectBlock ab = (AspectBlock) node;
        							if(ab!= null && ab.getPOU() != null){
        							    pous.add(ab.getPOU());
        							}
        						}
        					}
        				}
				    }
				}
				clipboard = new MultiProjectClipboard(types);
			}
			if(pous.size() > 0){
				
				//Fetching nested blocks if any, for the above blocks in the clipboard.
				for (POU pou : pous) {
					// Nested POUs are looked up by POU name in the type controller of the POU's
					// own project.
					List<String> calledList =TypesController.getInstance(pou.getProject()).getNestedPous(pou.getName());
					if(calledList != null && !calledList.isEmpty()){
						String message =PASmultiMessages.NESTED_BLOCKS_NOT_COPIED;
						MessageDialog.openWarning(Display.getCurrent().getActiveShell(),PASmultiMessages.MESSAGE_TITLE, message);
						// One warning covers all POUs; the loop stops at the first POU that has
						// nested POUs, and the copy still proceeds.
						break;
					}
				}
			}
			// The clipboard stays null when the first element is of neither kind, so nothing is
			// placed on the system clipboard; the page clipboard is cleared in either case.
			if (clipboard != null) {
				getClipboard().setContents(
						new Object[] { clipboard },
						new Transfer[] { CopyHandler.TRANSFER });
			}
			// Clear the pages clipboard
			PageUtils.clearClipboard();
		}
		return null;
	}

	@SuppressWarnings("unchecked")
	@Override
	public void setEnabled(Object evaluationContext) {
		// Starts as enabled and is turned off by the first failed check. A context that is not an
		// evaluation context, or whose default variable is not a list, leaves it enabled.
		baseEnabled = true;
		if (evaluationContext instanceof EvaluationContext) {
			EvaluationContext evalContext = (EvaluationContext) evaluationContext;
			if (evalContext.getDefaultVariable() instanceof List) {
				Set<String> selections = new HashSet<String>();
				List<Object> o = (List<Object>) evalContext
						.getDefaultVariable();
				// One set of names covers the whole selection, so two instances with the same name
				// disable the copy.
				for (Object obj : o) {
					// all elements must share the type of the first one
					if ((o.get(0) instanceof TBlockInstance && !(obj instanceof TBlockInstance))
							|| (o.get(0) instanceof ComponentBlockType && !(obj instanceof ComponentBlockType))) {
						baseEnabled = false;
						return;
					}
					if (obj instanceof TBlockInstance) {
						TBlockInstance tbi = (TBlockInstance) obj;
						// if string already contained in set, object with same
						// name already selected
						if (!selections.add(tbi.getName())) {
							baseEnabled = false;
							return;
						}
						// a block without page is not supported
						if (tbi.getPage() == null) {
							baseEnabled = false;
							return;
						}
						// block is a TBlock and linked to an AspectBlock
						// Copy action is currently only supported for TBlocks,
						// not for aspect
						if (tbi.getAbstractBlock() != null) {
							// Instances linked to an abstract block are rejected.
							baseEnabled = false;
							return;
						}
						// we have an open and dirty multi editor for the
						// selected block, page copying not possible
						PmultiDiagramEditor editor = PmultiGUIUtil
								.getOpenEditorWithGivenPage(tbi
										.getPage());
						// An open editor on the instance's page with unsaved changes disables
						// copying, because the page would be copied from its stored state.
						if (editor != null && editor.isDirty()) {
							baseEnabled = false;
							return;
						}
					} else if (obj instanceof ComponentBlockType) {
						// if string already contained in set, object with same
						// name already selected
						if (!selections.add(((ComponentBlockType) obj).getName())) {
							// Component block types are checked only for duplicate names.
							baseEnabled = false;
							return;
						}
					}
				}
			}
		}
	}

}
