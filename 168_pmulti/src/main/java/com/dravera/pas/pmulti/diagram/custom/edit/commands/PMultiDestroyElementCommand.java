/*
 * A destroy command that cleans up model state around an element before the base class destroys
 * it. A shortcut view is destroyed alone. For a block, its connections, annotation properties and
 * unused aspect types are removed, and open editors are told. For a component block type or page
 * definition, it is taken out of the program containers and its annotation properties are dropped;
 * a type also leaves the clipboard and a definition loses its markers. Affected resources are
 * saved before the base destroy runs. The element override returns the shortcut view itself and
 * schedules connection rerouting.
 */
package com.dravera.pas.pmulti.diagram.custom.edit.commands;

import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.gui.PlatformUIPlugin;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.model.Project;
import com.dravera.pas.pmulti.diagram.custom.clipboard.CopyHandler;
import com.dravera.pas.pmulti.diagram.custom.clipboard.MultiProjectClipboard;
import com.dravera.pas.pmulti.diagram.custom.gui.common.PmultiGUIUtil;
import com.dravera.pas.pmulti.diagram.edit.parts.PageEditPart;
import com.dravera.pas.pmulti.diagram.part.PmultiDiagramEditor;
import com.dravera.pas.pmulti.pmultiModel.AbstractBlock;
import com.dravera.pas.pmulti.pmultiModel.AspectBlock;
import com.dravera.pas.pmulti.pmultiModel.BlockType;
import com.dravera.pas.pmulti.pmultiModel.ComponentBlockType;
import com.dravera.pas.pmulti.pmultiModel.CompoundBlock;
import com.dravera.pas.pmulti.pmultiModel.Connection;
import com.dravera.pas.pmulti.pmultiModel.IEC1131BlockType;
import com.dravera.pas.pmulti.pmultiModel.InputInterface;
import com.dravera.pas.pmulti.pmultiModel.InputMulti;
import com.dravera.pas.pmulti.pmultiModel.OutputInterface;
import com.dravera.pas.pmulti.pmultiModel.OutputMulti;
import com.dravera.pas.pmulti.pmultiModel.Page;
import com.dravera.pas.pmulti.pmultiModel.PageDefinition;
import com.dravera.pas.pmulti.pmultiModel.PasMultiProgram;
import com.dravera.pas.pmulti.pmultiModel.ast.AnnotationPropController;
import com.dravera.pas.pmulti.pmultiModel.ast.AnnotationPropException;
import com.dravera.pas.pmulti.pmultiModel.ast.MultiInstanceController;
import com.dravera.pas.pmulti.pmultiModel.types.util.TypeCategory;
import com.dravera.pas.pmulti.pmultiModel.types.util.TypesController;
import com.dravera.pas.pmulti.validation.constraints.helper.PmultiConstraintHelper;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.emf.ecore.EAnnotation;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.gef.EditPart;
import org.eclipse.gmf.runtime.emf.type.core.commands.DestroyElementCommand;
import org.eclipse.gmf.runtime.emf.type.core.requests.DestroyElementRequest;
import org.eclipse.gmf.runtime.notation.View;
import org.eclipse.swt.widgets.Display;

public class PMultiDestroyElementCommand extends DestroyElementCommand {

	private PageEditPart pageEditPart;
	private EditPart hostEditPart;

	/**
	 * The request is given the page's editing domain. `hostEditPart` decides whether the element
	 * counts as a shortcut.
	 */
	public PMultiDestroyElementCommand(DestroyElementRequest request, PageEditPart pageEditPart, EditPart hostEditPart) {
		super(request);
		this.pageEditPart = pageEditPart;
		this.hostEditPart = hostEditPart;
		request.setEditingDomain(pageEditPart.getEditingDomain());
	}

	/**
	 * With no edit parts, `hostEditPart` is null, so the shortcut checks and the rerouting are
	 * skipped.
	 */
	public PMultiDestroyElementCommand(DestroyElementRequest request) {
		super(request);
	}
	
	@Override
	protected IStatus doExecute(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {
		
		// A shortcut view is destroyed on its own; the element behind it keeps its content.
		if (hostEditPart != null && ((View) hostEditPart.getModel()).getEAnnotation("Shortcut") != null) {
			return super.doExecute(monitor, info);
		}
		// This goes through the override below, so for a non-shortcut host it also queues a
		// rerouting of the page's connections.
		EObject elemToDestroy = super.getElementToDestroy();
		
		if (elemToDestroy instanceof AbstractBlock) {
			// Every block loses the connections on its own interfaces first, whichever branch
			// follows.
			cleanupConnections((AbstractBlock)elemToDestroy);
		}

		// The project and the editing domain both come from the project that owns the element.
		Project actPr =  PlatformUIPlugin.getProjectManager().getPasProject(elemToDestroy).getModel();
		PasMultiProgram multiProgram = actPr.getChild(PasMultiProgram.class);
		// The set holds the element itself and, for a component block type, the types of the
		// compound blocks on its page. All of them are saved together later.
		Set<EObject> toSaveSet = new HashSet<>();
		TransactionalEditingDomain ted = PlatformUIPlugin.getProjectManager().getPasProject(elemToDestroy).getTransactionalEditingDomain();
		//add 1st element to savedSet
		toSaveSet.add(elemToDestroy);
		
		if (elemToDestroy instanceof ComponentBlockType) {
			ComponentBlockType cbType = (ComponentBlockType) elemToDestroy;
			// Each compound block on the type's own page adds its type. For example, a type whose
			// page holds two compound blocks of types A and B saves A and B as well.
			for (AbstractBlock abBlock : cbType.getWrappedObject().getPage().getFunctionBlocks()) {
				if(abBlock instanceof CompoundBlock) {
					toSaveSet.add(((CompoundBlock)abBlock).getCbType());
				}
			}
			removeAnnotationLocations(cbType.getWrappedObject().getPage());
			
			//remove CB from clipboard
			Display.getDefault().syncExec(() -> removeFromClipboard(elemToDestroy));
			
			// The type leaves the container only after its annotation properties and clipboard
			// entries are gone.
			multiProgram.getComponentBlockTypesContainer().getChildren().remove(elemToDestroy);
		} else
		if (elemToDestroy instanceof PageDefinition) {
			Page page = ((PageDefinition) elemToDestroy).getPage();
			// A definition without a page stays in its container and keeps its markers; only the
			// base destroy runs.
			if (page != null) {
				removeAnnotationLocations(page);
				
				multiProgram.getProgramsContainer().getPageDefinitions().remove(elemToDestroy);
				PmultiConstraintHelper.deleteMarkers((PageDefinition)elemToDestroy);
			}
			
		} else
		if (elemToDestroy instanceof AbstractBlock) {
			AbstractBlock block = (AbstractBlock) elemToDestroy;
			processAbstractBlock(block);
						
		}

		// Saving happens before the base destroy, with whatever the branches above have changed.
		PlatformLogicPlugin.getProjectManager().saveResourcesOf(ted, toSaveSet);
		return super.doExecute(monitor, info);
	}
	/**
	 * removes the destroyed CB or program from clipboard
	 * @param elemToDestroy the element being destroyed
	 */
	private void removeFromClipboard(EObject elemToDestroy) {
		// Only clipboard contents of the multi-project kind are edited; any other content is left
		// alone.
		Object obj = CopyHandler.getClipboard().getContents(CopyHandler.TRANSFER);
		if (obj instanceof MultiProjectClipboard) {
			MultiProjectClipboard clipboard = (MultiProjectClipboard) obj;
			if (elemToDestroy instanceof ComponentBlockType) {
				Iterator<ComponentBlockType> cbIterator = clipboard.getComponentBlockTypes().iterator();
				while(cbIterator.hasNext()) {
					ComponentBlockType cb = cbIterator.next();
					// EcoreUtil.equals compares structure, not identity, so copies held on the
					// clipboard match too. Every matching entry is removed.
					if (EcoreUtil.equals(elemToDestroy, cb)) {
						cbIterator.remove(); 
					}
				}
			} else if (elemToDestroy instanceof PageDefinition) {
				Iterator<PageDefinition> programIterator = clipboard.getPageDefinitions().iterator();
				while(programIterator.hasNext()) {
					PageDefinition program = programIterator.next();
					if (EcoreUtil.equals(elemToDestroy, program)) {
						programIterator.remove();
					}
				}
			}
		}
	}

	/**
	 * Deletes the annotation properties of each block on the page, then writes the page
	 * definition's properties file once. A failure is logged and not rethrown, so the destroy goes
	 * on; a null page does nothing.
	 */
	private void removeAnnotationLocations(Page page) {
		if(page != null) {
			AnnotationPropController annotationPropController;
			try {
				annotationPropController = AnnotationPropController.getInstance(page.getProject());
				for(AbstractBlock block : page.getBlocks()) {
					annotationPropController.deleteAnnotationProperties(block.getLink());
				}									
				annotationPropController.saveAnnotationPropsToDisk(page.getPageDefinition().getLink());
			} catch (AnnotationPropException ape) {
				ExceptionLogger.handledException("Exception: Error deleting AnnotaionProps on Multi destroy element", ape);
			}

		}
	}

	/**
	 * Notifies the current editor and refreshes an open editor of the block's type. For a block
	 * with a parent page it removes the block, its connections and its annotation properties, then
	 * cleans up types.
	 */
	private void processAbstractBlock(AbstractBlock block) {
		Project proj = block.getProject();
		
		PmultiDiagramEditor editor = PmultiDiagramEditor.getCurrent();
		if(editor != null)
			editor.blockDeleted(block);
		
		if(block instanceof CompoundBlock) {
			// Update editor of the CB type of deleted block
			ComponentBlockType cbt = ((CompoundBlock) block).getCbType();
			// The editor is updated only while the type still lists this block among its component
			// blocks.
			if (cbt != null
					&& cbt.getComponentBlocks().contains(block)) {

				updateEditor(cbt);

			}
		}
		
		// A block with no parent gets only the editor notifications above.
		if(block.getParent() != null) {
			Page page = (Page) block.getParent();
			List<Connection> connsToDelete = new ArrayList<Connection>();
			for(Connection conn : page.getConnections()) {
				// Connections are matched by the block name before the first dot, ignoring case.
				// For example, "Pump1.out" matches a block named "pump1". A connection with both
				// ends on the block is added twice.
				String[] names = conn.getLeft().split("\\.");
				String connBlockName = names[0];
				if (connBlockName.equalsIgnoreCase(block.getName()))
					connsToDelete.add(conn);
				names = conn.getRight().split("\\.");
				connBlockName = names[0];
				if (connBlockName.equalsIgnoreCase(block.getName()))
					connsToDelete.add(conn);
			}
			AnnotationPropController annotationPropController;
			annotationPropController = AnnotationPropController.getInstance(block
					.getProject());
		
			try {
				annotationPropController.deleteAnnotationProperties(block.getLink());								
			} catch (AnnotationPropException ape) {
				ExceptionLogger.handledException("Exception: Error deleting AnnotaionProps on Multi destroy element", ape);
			}
			// The block is removed before its connections, and both happen after its annotation
			// properties are deleted.
			page.removeBlock(block);
			page.removeConnections(connsToDelete);
			// The aspect type is removed once no block of that type remains, which is checked
			// after this block has left the page.
			if (block instanceof AspectBlock) {
				BlockType type = TypesController.getInstance(proj).getTypeFromId(
						TypeCategory.ASPECT_BLOCK.getLiteral(),
						block.getTypeId());
				if (type != null) {
					if (TypesController
							.getInstance(proj)
							.getAbstractBlocksForType(type.getName()).isEmpty()) {
						TypesController.getInstance(proj).removeAspectBlockType(
								(IEC1131BlockType) type);
					}
				}
			} else if (block instanceof InputMulti
					|| block instanceof OutputMulti) {
				// Adding or removing an input or output multi block on a type's page marks that
				// type's blocks dirty.
				if (page.getCbType() != null) {
					TypesController
							.getInstance(page)
							.dirtyBlocks(page.getCbType());

				}
			}
			// the page's instances let the block go, as a saved page's do (the Properties view reads them for the page)
			MultiInstanceController.getInstance(proj).refreshTree();
		}
	}
	
	/**
	 * Updates CB editor if deleted CB is referenced
	 * @param cbt the CB type of the deleted block
	 */
	private void updateEditor(ComponentBlockType cbt) {
		
		// Acts only on an open editor of the type's page that is not a type editor and whose
		// referred block is gone. In that case it repoints the editor to the type and redraws it.
		PmultiDiagramEditor cbEditor = PmultiGUIUtil.getOpenEditorWithGivenPage(
				cbt.getWrappedObject().getPage());
		if(cbEditor != null) {
			PageEditPart pep = (PageEditPart) cbEditor.getDiagramEditPart();
			if(pep != null
					&& !pep.isTypeEditor()
					&& pep.getTypeOrInstanceReferredTBlock().getAbstractBlock() == null) {

				//link to deleted CB in the pointers anyway
				pep.setTypeOrInstanceReferred(cbt.getLink());
				
				cbEditor.refreshTypeInstanceLayer();
				pep.relayout();
			}
		}
	}

	@Override
	protected EObject getElementToDestroy() {
		
		// For a shortcut, the view itself is destroyed. Otherwise every call queues an
		// asynchronous rerouting on the page edit part.
		if(hostEditPart != null) {
			View view = (View)hostEditPart.getModel();
			EAnnotation annotation = view.getEAnnotation("Shortcut");
			if (annotation != null) return view;
			//force reRouting connections
			Display.getCurrent().asyncExec(new Runnable() {
				public void run() {
					pageEditPart.forceRouting();
				}
			});
		}
		return super.getElementToDestroy();
	}
	
	/**
	 * Collects the one connection of each input and all connections of each output, then removes
	 * them in one call.
	 */
	private void cleanupConnections(AbstractBlock block) {
		List<Connection> conns = new ArrayList<Connection>();
		
		AbstractBlock fb = block;

		List<InputInterface> ins = fb.getInputInterfaces();
		if (ins != null) {
			for (int i = 0; i < ins.size(); i++) {
				InputInterface in = ins.get(i);
				if (in.getConnection() != null) {
					conns.add(in.getConnection());
				}
			}
		}
		List<OutputInterface> outs = fb.getOutputInterfaces();
		if (outs != null) {
			for (int i = 0; i < outs.size(); i++) {
				OutputInterface out = outs.get(i);
				if (out.getConnections().size() > 0) {
					conns.addAll(out.getConnections());
				}
			}
		}
		deleteConnections(conns);
	}
	
	/**
	 * The page is taken from the first connection and every connection is removed from it. An
	 * empty list or a missing container leaves everything unchanged.
	 */
	private void deleteConnections(List<Connection> connections) {		
		if(connections.size() > 0) {
			Connection conn = connections.get(0);
			
			Page co = (Page) conn.eContainer();
			if(co != null) {
				co.removeConnections(connections);
			}
		}
		
	}

}
