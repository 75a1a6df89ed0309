package com.dravera.pas.platform.gui.texteditor.folding;

import org.eclipse.jface.text.source.projection.IProjectionListener;
import org.eclipse.jface.text.source.projection.ProjectionViewer;

public class SSPCodeFoldingProjectionListener implements IProjectionListener {

    /** The provider */
    private ICodeFoldingStructureProvider _provider;

    /** The projection viewer */
    private ProjectionViewer _viewer;

    /**
     * Creates a new instance of the <code>SSPCodeFoldingProjectionListener</code>
     * and registeres it to the editors projection viewer.
     * @param viewer The editors projection viewer
     * @param provider The code folding provider
     */
    public SSPCodeFoldingProjectionListener(final ProjectionViewer viewer, final ICodeFoldingStructureProvider provider) {
        _provider = provider;
        _viewer = viewer;
        // Registration happens here at construction; dispose is the only place that removes it.
        _viewer.addProjectionListener(this);
    }

    @Override
    public void projectionDisabled() {

    }

    @Override
    public void projectionEnabled() {
        // Runs the disabled handling first, so enabling again resets the state before the provider
        // initialises folding.
        projectionDisabled();
        _provider.initialise();
    }

    /**
     * Disposes this listener
     */
    public void dispose() {
        // Clearing the viewer makes a second dispose call do nothing.
        if (_viewer != null) {
            _viewer.removeProjectionListener(this);
            _viewer = null;
        }
    }

}
