package com.dravera.pas.iec1131.gui.jumptopou;

import com.dravera.pas.iec1131.model.Program;

import org.eclipse.jface.text.IRegion;
import org.eclipse.jface.text.hyperlink.IHyperlink;

/**
 * This class implements the <code>IHyperlink</code> interface
 * and is used by <code>JumpToPouHyperlinkDetector</code>
 * to store the found hyperlink region.
 */
public class JumpToPouHyperlinkElement implements IHyperlink {

    /**
     * The hover region computed by the detector, covering the whole linked name.
     */
    private IRegion fRegion= null;
    private Program _programPOU = null;

    public JumpToPouHyperlinkElement(IRegion region, Program programPOU) {
        fRegion = region;
        _programPOU = programPOU;
    }

    /*
     * @see org.eclipse.jface.text.hyperlink.IHyperlink#getHyperlinkRegion()
     */
    public IRegion getHyperlinkRegion() {
        return fRegion;
    }

    /*
     * @see org.eclipse.jface.text.hyperlink.IHyperlink#getTypeLabel()
     */
    public String getTypeLabel() {
        return null;
    }

    /*
     * @see org.eclipse.jface.text.hyperlink.IHyperlink#getHyperlinkText()
     */
    public String getHyperlinkText() {
        // The detector only creates elements with a non-null program, so no null check is done
        // here.
        return _programPOU.getDisplayName();
    }

    /*
     * @see org.eclipse.jface.text.hyperlink.IHyperlink#open()
     */
    public void open() {
        // Delegates to the manager, which opens the POU's editor.
        JumpToPouManager.getInstance().performCrossReference(_programPOU);
    }
}
