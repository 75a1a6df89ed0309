/*
 * Wraps a storage editor input together with a transactional editing domain and lets callers get
 * the wrapped input back as a MultiDiagramEditorInput.
 */
package com.dravera.pas.pmulti.diagram.custom.edit.part;

import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.gmf.runtime.diagram.ui.resources.editor.ide.document.StorageEditorInputProxy;
import org.eclipse.ui.IStorageEditorInput;

public class MultiStorageEditorInputProxy extends StorageEditorInputProxy
{
    public MultiStorageEditorInputProxy(
        final IStorageEditorInput proxied,
        final TransactionalEditingDomain editingDomain)
    {
        super(proxied, editingDomain);
    }

    public MultiDiagramEditorInput getDiagramEditorInput()
    {
        // The cast expects the proxied input to be a MultiDiagramEditorInput; any other input type
        // throws ClassCastException here.
        return (MultiDiagramEditorInput)fProxied;
    }
}
