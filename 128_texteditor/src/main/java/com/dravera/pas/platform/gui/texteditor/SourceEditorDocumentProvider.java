/*
 * Builds the editor's documents: each one is a PDocument split into partitions by a
 * FastPartitioner over a fixed list of content types. All provider instances share one lazily
 * created scanner, which dispose drops so the next partitioner gets a fresh one. Saving writes
 * nothing, and disposing element info detaches the partitioner before the base class cleans up.
 */
package com.dravera.pas.platform.gui.texteditor;

import com.dravera.pas.platform.gui.texteditor.format.SSPTextEditorPartitionScanner;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.jface.text.IDocument;
import org.eclipse.jface.text.IDocumentPartitioner;
import org.eclipse.jface.text.rules.FastPartitioner;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.editors.text.FileDocumentProvider;
import org.eclipse.ui.texteditor.AbstractDocumentProvider;
import org.eclipse.ui.texteditor.IDocumentProviderExtension;

public class SourceEditorDocumentProvider extends FileDocumentProvider implements IDocumentProviderExtension {
	/**
	 * Static, so one scanner serves every provider instance.
	 */
	private static SSPTextEditorPartitionScanner _scanner = null;
	/**
	 * The viewer configuration registers damagers and repairers under these same names, so a type
	 * added here needs a matching entry there.
	 */
	private final static String[] TYPES= new String[] {
															"code",
															"multiline_comment",
															"singleline_comment",
															"single_string",
															"double_string",
															"pragma",
															"dollar_string_end",
															"KEYWORD"
													};
	protected IDocument createDocument(Object element) throws CoreException {
		IDocument document= super.createDocument(element);
		if (document != null) {
			// The partitioner is connected to the document before being installed, so its
			// partitions are computed from the document's content.
			IDocumentPartitioner partitioner= createSQLPartitioner();
			partitioner.connect(document);
			document.setDocumentPartitioner(partitioner);
		}
		return document;
	}
	
	protected IDocument createEmptyDocument() {
		// The base createDocument fills this empty document with the element's content, so every
		// document it returns is a PDocument.
		PDocument doc = new PDocument();
		return doc;
	}
	
	protected FastPartitioner createSQLPartitioner() {
		return new FastPartitioner(getSQLPartitionScanner(), TYPES); 
	}
	
	private SSPTextEditorPartitionScanner getSQLPartitionScanner() {
		if (_scanner == null) {
			_scanner= new SSPTextEditorPartitionScanner();
		}
		return _scanner;
	}
	
	
	
	/**
	 * The empty body means a save writes nothing back to the element.
	 */
	protected void doSaveDocument(IProgressMonitor monitor, Object element, IDocument document, boolean overwrite) throws CoreException {
		
		// documents are not saved by this provider

	}

	/**
	 * Clearing the static scanner affects every provider instance, not just the one handling this
	 * input.
	 */
	public void dispose(IEditorInput input) {
		_scanner = null;
		disconnect(input);
	}

	@Override
	protected void disposeElementInfo(Object element, AbstractDocumentProvider.ElementInfo info) {
		IDocument document = info.fDocument;
		// Documents without a partitioner, such as the empty fallback document, are left as they
		// are here.
		IDocumentPartitioner partitioner = document.getDocumentPartitioner();
		if (partitioner != null) {
			// Disconnect first, then remove it, so the document no longer reports a partitioner
			// that has been detached.
			partitioner.disconnect();
			document.setDocumentPartitioner(null);
		}
		super.disposeElementInfo(element, info);
	}
	
}
