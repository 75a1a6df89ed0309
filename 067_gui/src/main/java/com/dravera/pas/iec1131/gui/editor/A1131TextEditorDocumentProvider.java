package com.dravera.pas.iec1131.gui.editor;

import com.dravera.pas.iec1131.gui.editor.csh.CSHUtil;
import com.dravera.pas.iec1131.logic.editor.POUEditorInput;
import com.dravera.pas.iec1131.logic.editor.SourceFileUtils;
import com.dravera.pas.iec1131.logic.utils.EditorSections;
import com.dravera.pas.iec1131.logic.utils.FeatureEnumeration;
import com.dravera.pas.iec1131.logic.utils.PermissionsUtils;
import com.dravera.pas.platform.gui.texteditor.SourceEditorDocumentProvider;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.jface.text.IDocument;
import org.eclipse.jface.text.source.IAnnotationModel;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IFileEditorInput;

/**
 * Document provider of the IEC 1131 text editors. For a POU editor input the document holds the
 * plain source of the input's section file (a protected program's file is kept encrypted), and
 * saving writes it back through SourceFileUtils, encrypting it again where needed. Its
 * annotation model shows the file's markers (SourceEditorMarkerAnnotationModel).
 */
public class A1131TextEditorDocumentProvider extends SourceEditorDocumentProvider {

	@Override
	protected boolean setDocumentContent(IDocument document, IEditorInput editorInput, String encoding)
			throws CoreException {
		if (editorInput instanceof POUEditorInput) {
			POUEditorInput input = (POUEditorInput) editorInput;
			String content = SourceFileUtils.getEditorContent(input.getPOU(), input.getFile());
			document.set(content == null ? "" : content); //$NON-NLS-1$
			return true;
		}
		return super.setDocumentContent(document, editorInput, encoding);
	}

	/**
	 * The annotations of the section file's markers, flagged quick-fixable where a quick fix
	 * applies.
	 */
	@Override
	protected IAnnotationModel createAnnotationModel(Object element) throws CoreException {
		if (element instanceof IFileEditorInput) {
			return new SourceEditorMarkerAnnotationModel(((IFileEditorInput) element).getFile());
		}
		return super.createAnnotationModel(element);
	}

	/**
	 * A POU the user may not edit (write or read protected) is read-only in its editors, as in the
	 * compare editor (PermissionsUtils, EDIT_THE_EDITOR).
	 */
	@Override
	public boolean isReadOnly(Object element) {
		return !canEdit(element) || super.isReadOnly(element);
	}

	@Override
	public boolean isModifiable(Object element) {
		return canEdit(element) && super.isModifiable(element);
	}

	private static boolean canEdit(Object element) {
		return !(element instanceof POUEditorInput)
				|| PermissionsUtils.canDo(((POUEditorInput) element).getPOU(), FeatureEnumeration.EDIT_THE_EDITOR);
	}

	@Override
	protected void doSaveDocument(IProgressMonitor monitor, Object element, IDocument document, boolean overwrite)
			throws CoreException {
		if (element instanceof POUEditorInput) {
			POUEditorInput input = (POUEditorInput) element;
			EditorSections section = CSHUtil.getEditorSectionEquivalent(input.getEditorClassName());
			if (section != null) {
				SourceFileUtils.writeToFile(input.getPOU(), section, document.get());
			}
		} else {
			super.doSaveDocument(monitor, element, document, overwrite);
		}
	}
}
