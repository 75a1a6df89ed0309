package com.dravera.pas.iec1131.gui.editor.ld.internal.commands;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.dravera.pas.iec1131.gui.editor.ld.LadderEditor;

import java.lang.reflect.Proxy;

import org.eclipse.core.commands.operations.AbstractOperation;
import org.eclipse.core.commands.operations.IUndoContext;
import org.eclipse.core.commands.operations.ObjectUndoContext;
import org.eclipse.core.commands.operations.OperationHistoryFactory;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.transaction.TransactionalCommandStack;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.junit.Test;

/**
 * Edit > Redo in the ladder editor: the editor's changes run and are undone in the operation history
 * for the editor's undo context, so Redo is offered and done there (it asked the editing domain's
 * command stack, which never saw them, and the GEF stack's own redo had nothing to redo). Needs a
 * display: xvfb-run.
 */
public class LadderCommandStackTest {

	@Test
	public void anUndoneChangeOfTheEditorIsRedone() throws Exception {
		IUndoContext context = new ObjectUndoContext(this);
		// the project's editing domain, whose command stack never sees the editor's changes
		TransactionalCommandStack emfStack = (TransactionalCommandStack) Proxy.newProxyInstance(getClass().getClassLoader(),
				new Class<?>[] { TransactionalCommandStack.class }, (p, m, a) -> m.getReturnType() == boolean.class ? Boolean.FALSE : null);
		TransactionalEditingDomain domain = (TransactionalEditingDomain) Proxy.newProxyInstance(getClass().getClassLoader(),
				new Class<?>[] { TransactionalEditingDomain.class }, (p, m, a) -> "getCommandStack".equals(m.getName()) ? emfStack : null); //$NON-NLS-1$
		LadderCommandStack stack = new LadderCommandStack(domain, context, new LadderEditor());
		final int[] rungs = { 1 };
		// a change of the editor as execute() puts it in the history: an operation in the editor's context
		AbstractOperation addRung = new AbstractOperation("Add rung") { //$NON-NLS-1$
			@Override
			public IStatus execute(IProgressMonitor monitor, IAdaptable info) {
				rungs[0] = 2;
				return Status.OK_STATUS;
			}

			@Override
			public IStatus undo(IProgressMonitor monitor, IAdaptable info) {
				rungs[0] = 1;
				return Status.OK_STATUS;
			}

			@Override
			public IStatus redo(IProgressMonitor monitor, IAdaptable info) {
				return execute(monitor, info);
			}
		};
		addRung.addContext(context);
		OperationHistoryFactory.getOperationHistory().execute(addRung, null, null);
		assertFalse(stack.canRedo());
		stack.undo();
		assertEquals(1, rungs[0]);
		assertTrue(stack.canRedo());
		stack.redo();
		assertEquals(2, rungs[0]);
		assertTrue(stack.canUndo());
		stack.dispose();
	}
}
