/*
 * Replaces GEF's own undo stack with the shared Eclipse operation history: execute turns each GEF
 * command into a ladder ICommand, wraps it as an undoable operation of the EMF editing domain,
 * tags it with this editor's undo context and runs it there. Undo, redo, canUndo and canRedo query
 * the history for that context. A history listener, added in the constructor and removed in
 * dispose, tells stack listeners about each finished operation. After undo or redo it unwraps the
 * operation back to its ladder commands to reveal and select what they touched. A dirty flag set
 * by execute and cleared by markSaveLocation backs isDirty.
 */
package com.dravera.pas.iec1131.gui.editor.ld.internal.commands;

import com.dravera.pas.iec1131.gui.editor.ld.LadderEditor;
import com.dravera.pas.iec1131.gui.editor.ld.internal.editor.ContextHistoryListener;
import com.dravera.pas.iec1131.gui.editor.ld.internal.parts.RungEditPart;
import com.dravera.pas.iec1131.gui.editor.ld.internal.utils.CommandUtil;
import com.dravera.pas.iec1131.gui.editor.ld.internal.utils.GEFUtils;
import com.dravera.pas.iec1131.gui.editor.ld.internal.utils.GEFtoLadderCommandWrapper;
import com.dravera.pas.iec1131.gui.editor.ld.internal.utils.LadderCommandToGEFCommandWrapper;
import com.dravera.pas.iec1131.gui.editor.ld.internal.utils.LadderUtility;
import com.dravera.pas.iec1131.gui.editor.ld.internal.utils.MinimalRungUtility;
import com.dravera.pas.iec1131.gui.editor.ld.model.commands.IAffected;
import com.dravera.pas.iec1131.gui.editor.ld.model.commands.ICommand;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.INode;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.Rung;
import com.dravera.pas.iec1131.model.POU;
import com.dravera.pas.iec1131.model.Program;
import com.dravera.pas.platform.core.utils.ExceptionLogger;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.operations.IOperationHistory;
import org.eclipse.core.commands.operations.IUndoContext;
import org.eclipse.core.commands.operations.IUndoableOperation;
import org.eclipse.core.commands.operations.OperationHistoryEvent;
import org.eclipse.core.commands.operations.OperationHistoryFactory;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.emf.transaction.TransactionalCommandStack;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.gef.EditPart;
import org.eclipse.gef.EditPartViewer;
import org.eclipse.gef.GraphicalViewer;
import org.eclipse.gef.commands.Command;
import org.eclipse.gef.commands.CommandStack;
import org.eclipse.swt.widgets.Display;

/**
 * GEF command stack that executes commands as undoable operations in the
 * workbench operation history and selects the affected objects after undo
 * and redo.
 */

public class LadderCommandStack extends CommandStack {
		
	/**
	 * Used by execute to create the operations, and supplies the EMF stack read by getUndoCommand
	 * and getRedoCommand.
	 */
	private final TransactionalEditingDomain _editingDomain;

	/**
	 * Every operation run by execute is given this context, and undo, redo and their checks are
	 * scoped to it.
	 */
	private IUndoContext _undoContext;
	
	/**
	 * The editor's POU at construction; execute checks it on every call before running anything.
	 */
	private POU _pou;
	
	private MyContextHistoryListener _historyListener;

	/**
	 * Set by each executed command and cleared only by markSaveLocation; undo does not reset it.
	 */
	boolean _isDirty = false;

	private class MyContextHistoryListener extends ContextHistoryListener {
		
		private LadderEditor _editor;
		
		public MyContextHistoryListener(IUndoContext undoContext, LadderEditor editor) {
			super(undoContext);
			_editor = editor;
		}
		
		/**
		 * On a finished operation, stack listeners are notified first; then undo selects the
		 * commands' affected objects and redo selects their new objects.
		 */
		protected void notification(OperationHistoryEvent event) {
			if (isOperationFinished(event)) {
				notifyListeners();
			    if (isUndo(event)) {
			    	selectAffectedObject(_editor, getReturnValues(getCommandFromEvent(event)), true);
			    
			    } else if (isRedo(event)) {
			    	selectAffectedObject(_editor, getReturnValues(getCommandFromEvent(event)), false);
			    }
			}
		}
	};
	
	/**
	 * Only an operation that is a ModelCommand wrapping a GEFtoLadderCommandWrapper yields a
	 * command; for anything else null is returned, and getReturnValues then gives an empty list.
	 */
	private ICommand getCommandFromEvent(OperationHistoryEvent event) {
		if (event.getOperation() instanceof ModelCommand) {
			ModelCommand mc = (ModelCommand)event.getOperation();
			if (mc.getCommand() instanceof GEFtoLadderCommandWrapper) {
				return mc.getCommand();
			}
		}
		return null;
	}
	
	/**
	 * Entries that are not IAffected, including null entries from getReturnValues, are skipped;
	 * each IAffected entry has its rung made visible and contributes its objects, which are then
	 * selected together.
	 */
	private void selectAffectedObject(LadderEditor ladderEditor, Collection<Object> objects, boolean undo) {
		GraphicalViewer viewer = ((GraphicalViewer)ladderEditor.getSelectionProvider());
		List<Object> models = new ArrayList<Object>();;
		for (Iterator<Object> i= objects.iterator(); i.hasNext(); ) {
			Object object = i.next();
			if(object instanceof IAffected){
				Rung rung = ((IAffected)object).getAffectedRung();
				setRungVisible(rung, viewer);
				models.addAll(getRelatedObjects(undo, (IAffected)object));
			}
		} 
		selectTheAffectedEditParts(ladderEditor, models);
	}
	
	/**
	 * Undo picks getAffectedObjects; redo picks getNewObjects, where null means there is nothing
	 * to select.
	 */
	private List<Object> getRelatedObjects(boolean undo, IAffected object) {
		List<Object> models = new ArrayList<Object>();
		if(undo){
			for (Object model : object.getAffectedObjects()) {
				models.add(model);
			}
			return models;
		}
		if(object.getNewObjects() != null) {
			for (Object model : object.getNewObjects()) {
				models.add(model);
			}
			return models;
		}
		return models;
	}

	/**
	 * A null rung, or one without an edit part, is ignored; a hidden rung figure is made visible
	 * so the selection made next can be seen.
	 */
	private void setRungVisible(Rung rung, GraphicalViewer viewer) {
		if(rung != null)
		{
			RungEditPart ep = (RungEditPart)GEFUtils.findEditPart(viewer, rung);
			if((ep != null)&&(!ep.isRungVisible()))
			{
				ep.getRungFigure().setVisible(true);;
			}
		}
	}

	/**
	 * Runs later on the UI thread via asyncExec, so edit parts are looked up after the current
	 * history notification has returned.
	 */
	private void selectTheAffectedEditParts(final LadderEditor ladderEditor, final List<Object> models) {
		Display.getDefault().asyncExec(
			new Runnable() {
				public void run() {
					List<EditPart> editParts = collectEditParts(models, ladderEditor);
					selectAndRevealEditPart(editParts, ladderEditor, models);
				}
			});
	}
	
	/**
	 * Keeps one entry per model, in order; a model without an edit part adds null, which
	 * selectEditParts skips.
	 */
	private List<EditPart> collectEditParts(List<Object> models, LadderEditor ladderEditor) {
		List<EditPart> editParts = new ArrayList<EditPart> ();
		for (Object model : models) {
			Object editPart = GEFUtils.findEditPart((EditPartViewer) ladderEditor.getSelectionProvider(), model);				
			editParts.add((EditPart) editPart);
		}
		return editParts;
	}
	
	/**
	 * Selects all the parts, then reveals one of them. With no INode among the models it reveals
	 * the first RungEditPart; otherwise it reveals the first right-most symbol found by
	 * MinimalRungUtility, and only if that symbol's edit part is among the selected ones.
	 */
	private void selectAndRevealEditPart(List<EditPart> editParts, LadderEditor ladderEditor, List<Object> models) {	
		EditPart editpart = null;
		selectEditParts(editParts, ladderEditor);
	
		Collection<INode> symbols = getCollectionofNodes(models);

		if(symbols.isEmpty()){
			for(EditPart ep : editParts){
				if(ep instanceof RungEditPart){
					revealEditPart(ep, getViewer(ladderEditor));
					return;
				}
			}
			return;
		}

		Collection<INode> rightMostSymbols = MinimalRungUtility
				.getRightMostSymbols(symbols);
		Iterator<INode> it = rightMostSymbols.iterator();
		if (it.hasNext()) {
			INode rightMostSymbol = it.next();
			editpart = GEFUtils.findEditPart(getViewer(ladderEditor),
					rightMostSymbol);
		}
		if(editpart != null && editParts.contains(editpart)){
			revealEditPart(editpart, getViewer(ladderEditor));
		}
	
	}

	private Collection<INode> getCollectionofNodes(List<Object> models){
		Collection<INode> symbols=new ArrayList<INode>();
		for(Object object : models){
			if(object instanceof INode){
				symbols.add((INode)object);
			}
		}
		return symbols;
	}
	/**
	 * Replaces the current selection; null and inactive edit parts are left out.
	 */
	private void selectEditParts(List<EditPart> editParts, LadderEditor ladderEditor) {
		getViewer(ladderEditor).deselectAll();
		for(EditPart editPart : editParts){			
			if(editPart != null && editPart.isActive()){
				getViewer(ladderEditor).getSelectionManager().appendSelection(editPart);	
			}
		}
	}
	private GraphicalViewer getViewer(LadderEditor ladderEditor) {
		return ((GraphicalViewer)ladderEditor.getSelectionProvider());
	}

	/**
	 * Deferred again with asyncExec, so the reveal runs after the selection made in the same pass.
	 */
	private void revealEditPart(final EditPart ep, final GraphicalViewer viewer) {	
		Display.getDefault().asyncExec(
				new Runnable() {
					public void run() {
						viewer.reveal(ep);
					}
				});
	}
	
	/**
	 * Unwraps a ladder command to the commands behind it. A wrapped GEF CompoundCommand gives one
	 * entry per child; a wrapped ladder wrapper gives its CompoundCommand children or its single
	 * command; anything else gives an empty list.
	 */
	public static Collection<Object> getReturnValues(ICommand c) {
		if (c instanceof GEFtoLadderCommandWrapper) {
			if (((GEFtoLadderCommandWrapper)c).getCommand() instanceof org.eclipse.gef.commands.CompoundCommand) {
				return getChildCommands((GEFtoLadderCommandWrapper)c);
			} else if (((GEFtoLadderCommandWrapper)c).getCommand() instanceof LadderCommandToGEFCommandWrapper) {
				LadderCommandToGEFCommandWrapper gefToLadder = (LadderCommandToGEFCommandWrapper)((GEFtoLadderCommandWrapper)c).getCommand();
				return getChildCommands(gefToLadder);
			}
		}
		return Collections.emptyList();
	}

	/**
	 * For example, a wrapper around a CompoundCommand of three commands returns those three, and a
	 * wrapper around a single command returns a one-element list.
	 */
	private static Collection<Object> getChildCommands(
			LadderCommandToGEFCommandWrapper gefToLadder) {
		if (gefToLadder.getCommand() instanceof CompoundCommand) {
			CompoundCommand cc = (CompoundCommand)gefToLadder.getCommand();
			List<Object>l = new ArrayList<Object>(cc.getSize());
			for(Iterator<ICommand> i = cc.getCommands().iterator(); i.hasNext();) {
				l.add(i.next());
			}
			return l;
		} else {
			List<Object>l = new ArrayList<Object>();
			l.add(gefToLadder.getCommand());
			return l;
		}
	}
	
	/**
	 * Each child goes to the private getReturnValues(Command), because the cast picks that
	 * overload; a child that is not a LadderCommandToGEFCommandWrapper adds null.
	 */
	private static Collection<Object> getChildCommands(GEFtoLadderCommandWrapper c) {
		org.eclipse.gef.commands.CompoundCommand cc = (org.eclipse.gef.commands.CompoundCommand)c.getCommand();
		List<Object>l = new ArrayList<Object>(cc.size());
		for(Iterator<Object> i = cc.getCommands().iterator(); i.hasNext();) {
			l.add(getReturnValues((Command)i.next()));
		}
		return l;
	}
	
	private static Object getReturnValues(Command c) {
		if (c instanceof LadderCommandToGEFCommandWrapper) {
			Object command = ((LadderCommandToGEFCommandWrapper)c).getCommand();
			return command;

		}
		return null;
	}
	
	/**
	 * Registers the history listener at once, so the stack must be disposed to remove that
	 * listener from the shared history.
	 */
	public LadderCommandStack(
			TransactionalEditingDomain transactionalEditingDomain,
			IUndoContext undoContext,
			LadderEditor laddereditor) {
		_editingDomain = transactionalEditingDomain;
		_undoContext = undoContext;
		_pou = laddereditor.getPou();
		_historyListener = new MyContextHistoryListener(_undoContext, laddereditor);
		getOperationHistory().addOperationHistoryListener(_historyListener);
	}

    /**
     * When the POU is not allowed or is protected, the command is not run and does not mark the
     * stack dirty.
     */
    public void execute(Command command) {
    	if ( (!com.dravera.pas.iec1131.gui.editor.ld.internal.utils.LadderUtility
  				.isAllowed(_pou))
  				|| (com.dravera.pas.iec1131.gui.editor.ld.internal.utils.LadderUtility
  						.isProtected((Program) _pou))) {
  		} else {
			// Non-ladder GEF commands are converted first, so CommandUtil always receives an
			// ICommand.
			ICommand cmd = extractICommand(command);
			IUndoableOperation operation = CommandUtil
					.createOperation(cmd, _editingDomain);
			operation.addContext(getUndoContext());

			try {
				// An ExecutionException is only logged; the stack is still marked dirty and
				// listeners are still notified afterwards.
				getOperationHistory().execute(operation, new NullProgressMonitor(), null);
			} catch (ExecutionException e) {
				ExceptionLogger.logException(e);
			}

			_isDirty = true;
			makeDirty();
		}
	} 
	
    private void makeDirty() {
    	notifyListeners();
    }
    
	private ICommand extractICommand(Command command) {
    	if (!(command instanceof ICommand)) {
    	    return CommandUtil.convertToLadderCommand(command);
    	} else {
    		return (ICommand)command;
    	}
    }
	
	private IOperationHistory getOperationHistory() {
		return OperationHistoryFactory.getOperationHistory();
	}
	
	/**
	 * Assumes the domain's command stack is a TransactionalCommandStack.
	 */
	private TransactionalCommandStack getEmfCommandStack() {
		return (TransactionalCommandStack)_editingDomain.getCommandStack();
	}

	public boolean isDirty() {
		if(_isDirty) {
			return true;
		} 
		return false;
	}

	/**
	 * Flushes this context's undo and redo operations from the history while keeping the context
	 * itself, so after a save nothing done before it can be undone.
	 */
	public void markSaveLocation() {
		getOperationHistory().dispose(getUndoContext(), true, true, false);
		_isDirty = false;
	}

	/**
	 * The undo and redo commands come from the EMF command stack of the editing domain; whether
	 * undo and redo are offered comes from the operation history (canUndo, canRedo).
	 */
	public Command getRedoCommand() {
		return CommandUtil.convertToGEFCommand(getEmfCommandStack().getRedoCommand());
	}

	public Command getUndoCommand() {
		return CommandUtil.convertToGEFCommand(getEmfCommandStack().getUndoCommand());
	}

	/**
	 * Undoes the most recent operation carrying this editor's context, even if other contexts have
	 * newer operations.
	 */
	public void undo() {
		try {
			getOperationHistory().undo(getUndoContext(), new NullProgressMonitor(), null);
		} catch (ExecutionException e) {
			ExceptionLogger.logException(e);
		}
	}

	/** Whether undo() finds an operation of this editor in the history execute() runs it in. */
	public boolean canUndo(){
		return getOperationHistory().canUndo(getUndoContext());
	}

	/** Redoes this editor's last undone operation in the history undo() takes it back in. */
	public void redo() {
		try {
			getOperationHistory().redo(getUndoContext(), new NullProgressMonitor(), null);
		} catch (ExecutionException e) {
			ExceptionLogger.logException(e);
		}
	}

	public boolean canRedo(){
		return getOperationHistory().canRedo(getUndoContext());
	}

	public IUndoContext getUndoContext() {
		return _undoContext;
	}

	/**
	 * Later operations, undo and redo use the new context, but the history listener keeps the
	 * context given at construction.
	 */
	public void setUndoContext(IUndoContext undoContext) {
		this._undoContext = undoContext;
	}

	
	/**
	 * Removes the listener from the shared history before GEF disposal; otherwise the listener
	 * would stay registered after the editor is gone.
	 */
	public void dispose() {
		getOperationHistory().removeOperationHistoryListener(_historyListener);
		_historyListener = null;
		super.dispose();
	}
}
