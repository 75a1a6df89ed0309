/*
 * Builds the palette's connection tool and the GEF tool that drives connection creation.
 * fillPalette builds a "model" group holding a LinkToolEntry for Connection_3001 and stores that
 * entry in a static field, which getConnectionTool reads. The group is not added to the given
 * root. Each tool made from the entry is a MultiConnectionTool, which passes hover, selection and
 * key events on to interface edit parts and reverses input-to-output requests. After a successful
 * creation it renames type conversion blocks, refreshes the page's blocks and runs live validation
 * on the page.
 */
package com.dravera.pas.pmulti.diagram.part;

import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.pmulti.diagram.custom.dnd.UnspecifiedTypeConnectionTool;
import com.dravera.pas.pmulti.diagram.custom.edit.parts.AbstractInterfaceEditPart;
import com.dravera.pas.pmulti.diagram.custom.gui.common.PmultiGUIUtil;
import com.dravera.pas.pmulti.diagram.edit.parts.AspectBlockEditPart;
import com.dravera.pas.pmulti.diagram.edit.parts.InputInterfaceEditPart;
import com.dravera.pas.pmulti.diagram.edit.parts.InputMultiEditPart;
import com.dravera.pas.pmulti.diagram.edit.parts.OutputInterfaceEditPart;
import com.dravera.pas.pmulti.diagram.edit.parts.OutputMultiEditPart;
import com.dravera.pas.pmulti.diagram.edit.parts.PageEditPart;
import com.dravera.pas.pmulti.diagram.providers.PmultiElementTypes;
import com.dravera.pas.pmulti.logic.utils.MultiUtils;
import com.dravera.pas.pmulti.pmultiModel.AbstractBlock;
import com.dravera.pas.pmulti.pmultiModel.FunctionBlock;
import com.dravera.pas.pmulti.pmultiModel.Page;
import com.dravera.pas.pmulti.pmultiModel.util.ConversionBlockHelperProvider;
import com.dravera.pas.pmulti.validation.MultiLiveValidator;

import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Logger;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.gef.EditPart;
import org.eclipse.gef.Request;
import org.eclipse.gef.Tool;
import org.eclipse.gef.palette.PaletteContainer;
import org.eclipse.gef.palette.PaletteGroup;
import org.eclipse.gef.palette.PaletteRoot;
import org.eclipse.gef.palette.ToolEntry;
import org.eclipse.gef.requests.CreateConnectionRequest;
import org.eclipse.gmf.runtime.diagram.ui.requests.CreateUnspecifiedTypeConnectionRequest;
import org.eclipse.gmf.runtime.notation.Diagram;
import org.eclipse.gmf.runtime.notation.impl.NodeImpl;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.swt.events.KeyEvent;

public class PmultiPaletteFactory {
	
	/**
	 * Static, so the entry built by the most recent fillPalette call on any instance is the one
	 * returned; it is null until fillPalette has run.
	 */
	private static ToolEntry _connectionTool;
	
	public static ToolEntry getConnectionTool() {
		return _connectionTool;
	}
	
	private static Logger logger = null;
	
	/**
	 * The logger is fetched from the platform plugin on first use and cached in the static field.
	 */
	private static Logger getLogger() {
		if (logger == null) {
			logger = PlatformCorePlugin.getLogger(PmultiPaletteFactory.class);
		}
		return logger;
	}
	
	private static void setConnectonTool (ToolEntry connectionTool) {
		_connectionTool = connectionTool;
	}

	/**
	 * Only creates and registers the connection tool; the group itself is not added to the palette.
	 */
	public void fillPalette(PaletteRoot paletteRoot) {
		createModel1Group();
	}

	/**
	 * Creates "model" palette tool group
	 */
	private PaletteContainer createModel1Group() {
		PaletteGroup paletteContainer = new PaletteGroup("model");
		paletteContainer.add(createConnection1CreationTool());
		return paletteContainer;
	}

	private ToolEntry createConnection1CreationTool() {
		ImageDescriptor smallImage =
			PmultiElementTypes.getImageDescriptor(PmultiElementTypes.Connection_3001);
		// The same descriptor is used for both icon sizes.
		ImageDescriptor largeImage = smallImage;
		List relationshipTypes = new ArrayList();
		relationshipTypes.add(PmultiElementTypes.Connection_3001);

		ToolEntry result = new LinkToolEntry(
			 "Connection",
			 "Create new Connection",
			 smallImage,
			 largeImage,
			 relationshipTypes);
		setConnectonTool(result);
		return result;
	}

	private static final class LinkToolEntry extends ToolEntry {

		private final List relationshipTypes;

		private LinkToolEntry(String title, String description, ImageDescriptor smallIcon, ImageDescriptor largeIcon, List relationshipTypes) {
			super(title, description, smallIcon, largeIcon);
			this.relationshipTypes = relationshipTypes;
		}

		/**
		 * Each activation gets a fresh tool, restricted to the relationship types given at
		 * construction and carrying the entry's tool properties.
		 */
		public Tool createTool() {
			Tool tool = new MultiConnectionTool(relationshipTypes);
			tool.setProperties(getToolProperties());
			return tool;
		}
	}

	private static class MultiConnectionTool extends UnspecifiedTypeConnectionTool {

		public MultiConnectionTool(List connectionTypes) {
			super(connectionTypes);
		}

		/**
		 * The interface edit part is notified before the default hover handling runs.
		 */
		protected boolean handleEnteredEditPart() {
			EditPart ep = getTargetEditPart();

			if (ep instanceof AbstractInterfaceEditPart) {
				AbstractInterfaceEditPart iiep = (AbstractInterfaceEditPart) ep;
				iiep.editPartEntered();
			}
			return super.handleEnteredEditPart();
		}

		protected boolean handleExitingEditPart() {
			EditPart ep = getTargetEditPart();

			if (ep instanceof AbstractInterfaceEditPart) {
				// The page edit part is taken as the third ancestor of the interface. The editor
				// open on that page has its free-form layer cleared before the interface is told
				// that the cursor left.
				if (ep.getParent() != null && ep.getParent().getParent() != null) {
					PageEditPart pageEP = (PageEditPart) ep.getParent().getParent().getParent();
					if (pageEP != null) {
						Page page = (Page) ((Diagram) pageEP.getModel()).getElement();
						PmultiDiagramEditor edi = PmultiGUIUtil.getOpenEditorWithGivenPage(page);
						if (edi != null) {
							edi.clearFreeFormLayer();
						}
						AbstractInterfaceEditPart iiep = (AbstractInterfaceEditPart) ep;
						iiep.editPartExited();
					}
				}
			}
			return super.handleExitingEditPart();
		}

		/**
		 * Source feedback left by the default press handling is erased at once, and the press is
		 * always reported as handled.
		 */
		protected boolean handleButtonDown(int button) {
			super.handleButtonDown(button);	
			eraseSourceFeedback();	
			return true;
		}

		/**
		 * Key presses are forwarded to the viewer's key handler, so it also receives keys pressed
		 * while a connection is being drawn.
		 */
		protected boolean handleKeyDown(KeyEvent e) {

			if (getCurrentViewer().getKeyHandler() != null) {
				getCurrentViewer().getKeyHandler().keyPressed(e);
			}
			return super.handleKeyDown(e);
		}
		
	    /**
	     * A started connection is completed when it is released on an aspect block, or on any part
	     * other than its source. Otherwise a release on an interface changes the selection. Every
	     * path ends in the terminal state.
	     */
	    protected boolean handleButtonUp(int button) {
	        setCtrlKeyDown(getCurrentInput().isControlKeyDown());
	        EditPart ep = getTargetEditPart();
	        EditPart sourceEditPart = ((CreateUnspecifiedTypeConnectionRequest) getSourceRequest()).getSourceEditPart();
	    	
	        // An aspect block completes the connection even when it is also the source, which the
	        // next branch would refuse.
	        if((ep instanceof AspectBlockEditPart) && ep != null){
	            if (isInState(STATE_CONNECTION_STARTED))
	                handleCreateConnection();
	        }
	        else if ((isInState(STATE_CONNECTION_STARTED)) && sourceEditPart != ep) {
	        	handleCreateConnection();
	        }
	        else if (ep instanceof AbstractInterfaceEditPart) {
	        	EditPart selectionEditPart = null;
	        	// An interface inside an InputMulti or OutputMulti container is selected through
	        	// that container.
	        	if (ep.getParent() instanceof InputMultiEditPart || ep.getParent() instanceof OutputMultiEditPart) {
	        		selectionEditPart = ep.getParent();
	        	}
	        	else {        		
	        		selectionEditPart = ep;
	        	}
	            // With Ctrl held, a selected part is deselected and an unselected one is appended;
	            // without Ctrl the part becomes the only selection.
	            if (getCurrentInput().isControlKeyDown()) {
	            	if (selectionEditPart.getSelected() != EditPart.SELECTED_NONE) {
	            		ep.getViewer().deselect(selectionEditPart);
	            	}
	            	else {
	            		ep.getViewer().appendSelection(selectionEditPart);
	            	}
	            }
	            else {
	            	ep.getViewer().select(selectionEditPart);
	            }
	        }
	        // The state is forced to terminal, so the check below is always true and
	        // handleFinished runs even when no connection was made.
	        setState(STATE_TERMINAL);
	        if (isInState(STATE_TERMINAL | STATE_INVALID))
	            handleFinished();
	        return true;
	    }

	    protected boolean handleDrag() {
	        boolean ret = super.handleDrag();
	        
			// While dragging, feedback is erased when the pointer is back over the source. When no
			// source is set yet, it is erased if MultiUtils.isUserAuthorised() returns false.
			EditPart source = ((CreateConnectionRequest) getTargetRequest()).getSourceEditPart();
			if (source != null) {			
				EditPart target = getTargetEditPart();
				if (source.equals(target)) {
					eraseSourceFeedback();
				}
			}
			else {
				if (!MultiUtils.isUserAuthorised()) {
					eraseSourceFeedback();
				}
			}
	        
	        return ret;
	    }

        protected boolean handleCreateConnection() {
            getLogger().trace("Starting handleCreateConnection" + System.currentTimeMillis());
            long t = System.currentTimeMillis();
    		
            EditPart ep = getTargetEditPart();
            
            Request req = getTargetRequest();
            EditPart epsrc = null, eptgt = null; 
            // Dragging from an input to an output marks the request as direction-reversed.
            // Starting and ending on the same interface highlights that interface's existing
            // connections instead.
            if (req instanceof CreateUnspecifiedTypeConnectionRequest) {
            	CreateUnspecifiedTypeConnectionRequest cutcr = (CreateUnspecifiedTypeConnectionRequest) req;   
            	epsrc = cutcr.getSourceEditPart();
            	eptgt = cutcr.getTargetEditPart();
            	if ((epsrc instanceof InputInterfaceEditPart) && (eptgt instanceof OutputInterfaceEditPart)) {
                    cutcr.setDirectionReversed(true);	            		
            	}
            	if (epsrc == eptgt && epsrc instanceof AbstractInterfaceEditPart) {
            		AbstractInterfaceEditPart iiep = (AbstractInterfaceEditPart) epsrc;
            		iiep.highlightConns();
            	}
            }
            
            // Clears hover state on the target: an interface is told it was exited, and a page is
            // passed null for showInterfacesOfType.
            if (ep instanceof AbstractInterfaceEditPart) {
                AbstractInterfaceEditPart iiep = (AbstractInterfaceEditPart) ep;
                iiep.editPartExited();
            }
            else if (ep instanceof PageEditPart) {
            	((PageEditPart) ep).showInterfacesOfType(null);
            }
            
            // walk up to the enclosing page edit part, or the topmost parent
            EditPart par = ep != null ? ep.getParent() : null;
            // Stops at the first PageEditPart ancestor or at the root; par stays null when ep is
            // null or has no parent.
            while (par != null) {
            	if (par instanceof PageEditPart) {
            		break;
            	}
        		else if (par.getParent() == null) {
        			break;
        		}
        		par = par.getParent();
            }
    		
            boolean retVal = super.handleCreateConnection();
            
            // Conversion block names are updated only after a successful connection between two
            // interfaces.
            if (retVal) {
            	 if (epsrc instanceof AbstractInterfaceEditPart && eptgt instanceof AbstractInterfaceEditPart) {
            	 	checkIfTypeConversionInvolved((AbstractInterfaceEditPart)epsrc, (AbstractInterfaceEditPart)eptgt);  	     	
            	 }
            }
            
            // Blocks are refreshed on the enclosing page, or on the target if it is the page
            // itself, whether or not creation succeeded. Validation runs only on success and only
            // when a page was found.
            Page page = null;
            if (par instanceof PageEditPart){
            	 ((PageEditPart)par).refreshBlocks();
            	 page = ((PageEditPart)par).getPage();
            }
            else if (ep instanceof PageEditPart){
            	((PageEditPart)ep).refreshBlocks();
            	page = ((PageEditPart)ep).getPage();
            }
            
            if (retVal && page != null) {
            	MultiLiveValidator.getSoleInstance().performLiveValidation(page);
            }
            
		    // Logs the elapsed time in milliseconds since the start of the method.
		    getLogger().trace("End handleCreateConnection:" + (System.currentTimeMillis()-t));
            
            return retVal;
        }

		/**
		 * Each end is checked on its own, so a connection between two conversion blocks updates
		 * both names.
		 */
		private void checkIfTypeConversionInvolved(AbstractInterfaceEditPart source, AbstractInterfaceEditPart dest) {
			AbstractBlock block = null;
			block = isTypeConversion(source);
			if(block != null) {
				ConversionBlockHelperProvider.getConversionBlockHelper(block).updateName(block);
			}
			block = isTypeConversion(dest);
			if(block != null) {
				ConversionBlockHelperProvider.getConversionBlockHelper(block).updateName(block);
			}
		}

		/**
		 * Returns the function block that owns the interface when its block type is 32, otherwise
		 * null; the parent's model is cast to NodeImpl.
		 */
		private AbstractBlock isTypeConversion(AbstractInterfaceEditPart source) {
			AbstractBlock block = null;
			EditPart parent = source.getParent();
			if (parent != null) {
				NodeImpl nodeImpl = (NodeImpl)parent.getModel();
				if (nodeImpl != null) {
					EObject element = nodeImpl.getElement();
					if (element instanceof FunctionBlock){
						FunctionBlock functionBlock = (FunctionBlock)element;
						// block type of a type conversion block
						if (functionBlock.getBlockType() == 32){
							block = functionBlock;
						}
					}
				}
			}
			return block;
		}

	    /**
	     * When the source is also the part under the pointer, and it is an input interface that
	     * already has incoming connections, those connections are highlighted before the source is
	     * set.
	     */
	    protected void setConnectionSource(EditPart source) {
	    	if (source == getTargetEditPart() && source instanceof InputInterfaceEditPart) {
	    		InputInterfaceEditPart iiep = (InputInterfaceEditPart) source;
	    		if (iiep.getTargetConnections().size() > 0) { //connction is already available
		    		EditPart ep = getTargetEditPart();
		    		if (ep instanceof InputInterfaceEditPart) {
		    			iiep = (InputInterfaceEditPart) ep;
		    			iiep.highlightConns();
		    		}
	    		}
	    	}
	        super.setConnectionSource(source);
	    }
	    
    }

}
