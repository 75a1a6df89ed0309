/*
 * Runs as an EMF operation in a transactional editing domain and copies a POU's ladder diagram by
 * writing the model to an XMI string and reading it back. The copy is a separate object graph, so
 * changing it leaves the POU's model untouched; it stays null until the operation has executed.
 */
package com.dravera.pas.iec1131.logic.ld.logicUtil;

import com.dravera.pas.iec1131.gui.editor.ld.model.lld.LadderDiagram;
import com.dravera.pas.iec1131.logic.editor.SourceFileUtils;
import com.dravera.pas.iec1131.model.POU;
import com.dravera.pas.iec1131.model.Program;
import com.dravera.pas.platform.core.transactions.NoUndoEMFOperation;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.transaction.TransactionalEditingDomain;

public class LDModelCopyOperation extends NoUndoEMFOperation {

	private LadderDiagram _ladderDiagramCopy;
	private POU _pou;

	public LDModelCopyOperation(TransactionalEditingDomain domain, String label, POU pou) {
		super(domain, label);
		_pou = pou;
		_ladderDiagramCopy = null;
	}

	@Override
	protected IStatus doExecute(IProgressMonitor monitor, IAdaptable info)
			throws ExecutionException {
		
		// The POU must be a Program, and any other POU fails this cast with ClassCastException.
		LadderDiagram model = SourceFileUtils.getLadderDiagramModel((Program)_pou);
		String ldXMLString =  LadderModelUtils.getLadderDiagramAsXMIString(model);
		// Parsing the serialized text builds new objects instead of sharing references with the
		// source model.
		_ladderDiagramCopy = LadderModelUtils.getLadderDiagramFromXMIString(ldXMLString);
		return Status.OK_STATUS;
	}
	
	public LadderDiagram getLadderDiagramCopy() {
		return _ladderDiagramCopy;
	}

}
