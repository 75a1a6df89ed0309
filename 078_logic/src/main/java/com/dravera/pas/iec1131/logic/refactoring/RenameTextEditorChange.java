/*
 * Builds the text edits for renaming one POU's name and references. Edits are ReplaceEdits under a
 * root MultiTextEdit that spans the whole source document. For ladder (LD) programs, renames
 * inside the code section go to a companion graphical change instead. Callers construct the change
 * with the full source and the separate variable-declaration document, then call addRenameEdit
 * once per reference node. Offsets come from the parser's one-based line and column positions, and
 * code-section lines are shifted past the variable section's line count. On commit, an LD
 * program's graphical change is committed first, then RenameDelegate.updateSource writes the
 * edited document back.
 */
package com.dravera.pas.iec1131.logic.refactoring;

import com.dravera.pas.hal.astvisitors.PouLangGetter;
import com.dravera.pas.hal.astvisitors.Utilities;
import com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.POULanguage;
import com.dravera.pas.hal.iec1131parsers.node.ACodeSection;
import com.dravera.pas.hal.iec1131parsers.node.PElem;
import com.dravera.pas.hal.iec1131parsers.node.PSection;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import com.dravera.pas.iec1131.model.POU;
import com.dravera.pas.iec1131.model.ProgramType;
import com.dravera.pas.iec1131.model.impl.ProgramImpl;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.model.PVersionObject;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.OperationCanceledException;
import org.eclipse.jface.text.BadLocationException;
import org.eclipse.jface.text.Document;
import org.eclipse.jface.text.IDocument;
import org.eclipse.ltk.core.refactoring.Change;
import org.eclipse.ltk.core.refactoring.RefactoringStatus;
import org.eclipse.ltk.core.refactoring.TextChange;
import org.eclipse.text.edits.MultiTextEdit;
import org.eclipse.text.edits.ReplaceEdit;
import org.eclipse.text.edits.UndoEdit;

/**
 * this class extends the Change and is responsible of performing rename
 * Change, it builds the TextEdits of the required changes and organize them, it
 * also create the graphical Edits if the pou is LD
 * 
 */
public class RenameTextEditorChange extends TextChange {
	/**
	 * Supplies the old and new names; the old name's length is the width of every replaced span.
	 */
	private final RenameInfo info;
	/**
	 * Full POU text that the edits apply to, whereas _varSource holds only the declaration part,
	 * whose line count marks where the code section begins.
	 */
	private Document _source;
	private Document _varSource;
	private POU _pou;
	/**
	 * Created only when the POU is an LD program.
	 */
	private RenameGraphicalEditorChange _renameGraphicalChange;

	public RenameTextEditorChange(RenameInfo info, IDocument source,
								  IDocument varSource, String namePOU, POU pou) {
		super(namePOU);
		this.info = info;
		// Both documents are cast to Document, so callers must pass concrete Document instances or
		// a ClassCastException is thrown here.
		this._source = (Document) source;
		this._varSource = (Document) varSource;
		this._pou = pou;
		// The root covers offsets 0 to the source length, so every ReplaceEdit added later must
		// fall inside that range.
		MultiTextEdit root = new MultiTextEdit(0, _source.get().length());
		setEdit(root);
		if (isLadderPOU(_pou)) {
			_renameGraphicalChange = new RenameGraphicalEditorChange(info, pou);
		}
	}

	@Override
	public void initializeValidationData(IProgressMonitor pm) {
		// do nothing here!
	}

	@Override
	public RefactoringStatus isValid(IProgressMonitor pm) throws CoreException,
			OperationCanceledException {
		return null;
	}
	/**
	 * build the TextEdit of the rename edit
	 */
	public void addRenameEdit(TextNode node, PElem root) {
		if (node == null) {
			if (this._pou instanceof ProgramImpl) {
				ProgramType type = ((ProgramImpl) this._pou).getType();
				// With no node, the target is the program header: the name starts one separator
				// character after the type keyword, so a 7-character literal gives offset 8.
				int offset = type.getLiteral().length() + 1;
				this.addEdit(new ReplaceEdit(offset,
						info.getOldName().length(), info.getNewName()));
			}
		} else {
			// The enclosing section decides the numbering: code-section lines count from the end
			// of the variable section, while other sections count from the start of the source.
			PSection section = Utilities.reverseUpToPSection(node);
			if (section instanceof ACodeSection) {
				if (this._pou instanceof ProgramImpl) {
					PouLangGetter langGetter = new PouLangGetter();
					section.apply(langGetter);
					switch (langGetter.getLanguage()) {
					case IL:
					case STL:
						// For IL and STL the name is replaced in place, using the offset shifted
						// past the variable section.
						addEdit(new ReplaceEdit(getOffsetForCodeSection(node),
								info.getOldName().length(), info.getNewName()));
						break;
					case LD:
						// Handle Pou rename for LD POU
						_renameGraphicalChange.addGraphicalRenameEdit(node, root);
						break;
					default:
						break;
					}
				}
			} else {
				// Declaration nodes use absolute line numbering in the full source.
				addEdit(new ReplaceEdit(getOffset(node), info
						.getOldName().length(), info.getNewName()));
			}
		}
	}
	/**
	 * For LD POUs only the variable declaration part of the document is
	 * returned.
	 */
	@Override
	public IDocument getCurrentDocument(IProgressMonitor pm)
			throws CoreException {
		IDocument current = super.getCurrentDocument(pm);
		if (isLadderPOU(_pou)) {
			try {
				// The line offset at index equal to the declaration line count is the first code
				// line, so get(0, offset) keeps only the declarations; with 5 declaration lines,
				// text up to the start of the sixth line is returned.
				int numLinesVarSection = _varSource.getNumberOfLines();
				int offset = current.getLineOffset(numLinesVarSection);
				// Extract only the variable section
				String varSection = current.get(0, offset);
				return new Document(varSection);
			} catch (BadLocationException e) {
				// fall back to the whole document
				ExceptionLogger.logException(e);
				return current;
			}
		}
		return current;
	}
	/**
	 * check if the document is LD
	 */
	private boolean isLadderPOU(PVersionObject pou) {
		if(_pou instanceof ProgramImpl)
			{
				if(((ProgramImpl) _pou).getLanguage() == POULanguage.LD)
					{
						return true;
					}
			}
		return false;
	}
	
	@Override
	protected IDocument acquireDocument(IProgressMonitor pm)
			throws CoreException {
		// The edits are applied directly to the supplied source document rather than to a copy.
		return _source;
	}
	
	@Override
	protected void commit(IDocument document, IProgressMonitor pm)
			throws CoreException {
		if(isLadderPOU(_pou))
			{
				// The graphical rename is committed before the text source is updated.
				_renameGraphicalChange.commit();
			}
			RenameDelegate.updateSource(document, _pou, _varSource);
	}

	@Override
	protected Change createUndoChange(UndoEdit edit) {
		return null;
	}

	@Override
	protected void releaseDocument(IDocument document, IProgressMonitor pm)
			throws CoreException {
		// nop
	}

	@Override
	public Object getModifiedElement() {
		return null;
	}
	private int getOffset(TextNode node) {
		try {
			return _source.getLineOffset(node.getLine() - 1) + node.getPos()
					- 1;
		} catch (Exception e) {
			ExceptionLogger.logException(e);
			e.printStackTrace();
			return -1;
		}
	}
	/**
	 * build the edit at the right place for the code section
	 */
	private int getOffsetForCodeSection(TextNode node) {
		try {
			int varSectionLines = _varSource.getNumberOfLines();
			int lines = varSectionLines + (node.getLine() - 1);
			TextNode node1 = (TextNode) node.parent();

			int offsetforCode = _source.getLineOffset(lines) + node.getPos()
					- 1;
			return offsetforCode;
		} catch (Exception e) {
			ExceptionLogger.logException(e);
			e.printStackTrace();
			return -1;
		}

	}
	
	/**
	 * Returns the POU passed at construction.
	 */
	public Object getPOU() {
		return _pou;
	}
	@Override
	public void setEnabled(boolean enabled) {
		// the change is always kept enabled
		super.setEnabled(true);
	}
}
