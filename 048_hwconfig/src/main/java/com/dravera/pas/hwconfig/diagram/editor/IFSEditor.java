package com.dravera.pas.hwconfig.diagram.editor;

import com.dravera.pas.hwconfig.diagram.internal.editor.HwconfigMultiPageEditor;
import com.dravera.pas.hwconfig.model.HardwareDevice;

import org.eclipse.emf.edit.provider.IDisposable;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;

/**
 * The Interface IFSEditor contains methods for implementing a table
 * based editor for the Eval Face Sheet.
 * 
 *
 */
public interface IFSEditor extends IDisposable {

	/**
	 * This method initialises the editor.
	 * 
	 * @param parent
	 */
	void init(Composite parent, HardwareDevice evalEMD,HwconfigMultiPageEditor editor );
	Control getControl();
	/**
	 * Sets whether the editor's widgets accept input, according to whether any eval EMD from the
	 * modules is linked.
	 */
	void setWidgetsEditable(boolean isAnyEvalEmdFromModulesLinked);
	
}
