/*
 * Attaches a projection listener to a ProjectionViewer for one editor and detaches it again. The
 * listener registers itself with the viewer when it is built, and calls back initialise when
 * projection is enabled. install needs non-null arguments and undoes any earlier install first.
 */
package com.dravera.pas.platform.gui.texteditor.folding;

import org.eclipse.jface.text.Assert;
import org.eclipse.jface.text.source.projection.ProjectionViewer;
import org.eclipse.ui.texteditor.ITextEditor;

public class DefaultSSPCodeFoldingStructureProvider implements ICodeFoldingStructureProvider {

    /** The editor of which the source file will be structured */
    private ITextEditor _editor;

    /** The projection listener that will manage the code folding */
    private SSPCodeFoldingProjectionListener _projectionListener;

    @Override
    public void initialise() {

    }

    @Override
    public void collapseComments() {

    }

    @Override
    public void expandComments() {

    }

    @Override
    public void expandElements(final Object[] elements) {

    }

    @Override
    public void collapseElements(final Object[] elements) {

    }

    @Override
    public void install(final ITextEditor editor, final ProjectionViewer viewer) {
        Assert.isLegal(editor != null);
        Assert.isLegal(viewer != null);

        // Detaching first keeps a second install from leaving the earlier listener registered on
        // its viewer.
        uninstall();

        _projectionListener = new SSPCodeFoldingProjectionListener(viewer, this);
        _editor = editor;
    }

    @Override
    public void uninstall() {
        // Installed state is read from _editor alone, which install sets last, after the listener
        // exists, and uninstall clears together with the listener.
        if (isInstalled()) {
            _projectionListener.projectionDisabled();
            _projectionListener.dispose();
            _projectionListener = null;
            _editor = null;
        }
    }

    /** Checks if the code folding is installed. */
    private boolean isInstalled() {
        if (_editor != null) {
            return true;
        }
        return false;
    }
}
