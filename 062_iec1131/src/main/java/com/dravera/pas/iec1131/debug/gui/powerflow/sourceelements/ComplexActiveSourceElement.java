package com.dravera.pas.iec1131.debug.gui.powerflow.sourceelements;

import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import com.dravera.pas.iec1131.debug.gui.powerflow.APowerflowVWInstance;
import com.dravera.pas.iec1131.debug.gui.powerflow.PowerflowVWInstance;
import com.dravera.pas.iec1131.debug.gui.powerflow.actions.ComplexDisplayerAction;
import com.dravera.pas.iec1131.model.POU;

import org.eclipse.jface.action.IMenuListener;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.action.MenuManager;

/**
 * Active source element of complex data which can be opened in the
 * Complex Data Displayer.
 * 
 */ 
public class ComplexActiveSourceElement extends ActiveSourceElement {

    public ComplexActiveSourceElement(TextNode node, POU pou) {
        super(node, pou);
    }
    
    public ComplexActiveSourceElement(TextNode node, String variableName, int pos, int posEnd, int line, int lineEnd) {
        super(node, variableName, pos, posEnd, line, lineEnd);
    }

    /**
     * A double click on a complex active source element shall provide
     * an opening of the Complex Data Displayer.
     */
	@Override
	public void performForDoubleClick() {
		// Double clicks are reported to listeners as DDT_DOUBLE_CLICK, which opens the Complex
		// Data Displayer.
		sendEvent(ISourceElementListener.SourceElementEvent.DDT_DOUBLE_CLICK);
	}
	
    /**
     * A context menu item for opening the DDT is added.
     * @param menuMgr - the menu manager of this instance.
     * @param pInstance - the powerflow instance (which is the base of this). 
     */
	@Override
	public void showMenu(MenuManager menuMgr, final APowerflowVWInstance pInstance) {
		// The cast requires pInstance to be a PowerflowVWInstance, otherwise a ClassCastException
		// is thrown.
		final ComplexDisplayerAction complexAction = new ComplexDisplayerAction((PowerflowVWInstance)pInstance, this);
		
		// Each call registers another listener, so calling showMenu twice adds the action twice.
		menuMgr.addMenuListener(new IMenuListener() {
			public void menuAboutToShow(IMenuManager mgr) {
				mgr.add(complexAction);
			}
		});
	}
	
	@Override
	public String toString() {
		return "Complex: " + super.toString();
	}
}
