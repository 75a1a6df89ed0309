package com.dravera.pas.pmulti.diagram.compare;

import org.eclipse.compare.CompareEditorInput;
import org.eclipse.compare.CompareViewerSwitchingPane;
import org.eclipse.compare.Splitter;
import org.eclipse.compare.structuremergeviewer.ICompareInput;
import org.eclipse.jface.viewers.Viewer;

/*
 * Override CompareViewerSwitchingPane so the content viewer is looked up through our
 * compare editor input, so we can display our own custom compare viewers
 */
public class MultiCompareContentViewerPane extends CompareViewerSwitchingPane {

    private CompareEditorInput _compareEditorInput;

    public MultiCompareContentViewerPane(Splitter parent, int style, CompareEditorInput compareEditorInput) {
        super(parent, style);
        _compareEditorInput = compareEditorInput;
    }

    /*
     * (non-Javadoc)
     * 
     * @see org.eclipse.compare.CompareViewerSwitchingPane#getViewer(org.eclipse.jface.viewers.Viewer, java.lang.Object)
     */
    @Override
    protected Viewer getViewer(Viewer oldViewer, Object input) {
        // The editor input picks the viewer, so its custom multi viewers are used. Inputs that are
        // not ICompareInput get no viewer.
        if (input instanceof ICompareInput) {
           return _compareEditorInput.findContentViewer(oldViewer, (ICompareInput)input, this);
        }
        return null;
    }

}
