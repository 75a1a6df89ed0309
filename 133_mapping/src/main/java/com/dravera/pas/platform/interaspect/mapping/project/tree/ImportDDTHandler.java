/*
 * Command handler that opens the import dialog on the active shell of the current display; the
 * import itself happens in the dialog's OK handling, and execute always returns null.
 */
package com.dravera.pas.platform.interaspect.mapping.project.tree;

import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.integration.Ddt.MappingType;
import com.dravera.pas.platform.integration.Ddt.VariableToIoMappingType;

import java.io.IOException;
import java.io.Writer;

import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.IHandler;
import org.eclipse.swt.widgets.Display;

public class ImportDDTHandler extends AbstractHandler implements IHandler {
	
	@Override
	public Object execute(final ExecutionEvent event) throws ExecutionException {


		ImportDDTDialog dlg =  new ImportDDTDialog(Display.getCurrent().getActiveShell());
		dlg.setTitle("Import DDT");
		dlg.create();
		dlg.open();


		return null;
	}

	private void readVARIOMappings(MappingType mappingType) {
		Ecore2EngModel xml2Eng = new Ecore2EngModel();

		// Each variable-to-I/O entry is mapped with its cycle time and timeout narrowed to int; a
		// failing entry is logged and the loop moves on to the next.
		for (VariableToIoMappingType mapping : mappingType.getVariableToIoMapping()) {
			try{
				xml2Eng.mapVariableToIOPoint(mapping.getVariable(), mapping.getIopoint(), mapping.getCycleTime().intValue(),
						mapping.getTimeout().intValue());
			}catch(Exception e){
				ExceptionLogger.logException(e);
				e.printStackTrace();
			}
		}
	}

	/*
	 * File writer helper method.
	 */
	public void println(String line, Writer writer) {
		// Writes the line followed by a single newline; an IOException is logged and rethrown
		// wrapped in a RuntimeException.
		try {
			writer.write(line);
			writer.write("\n");
		} catch (IOException e) {
			ExceptionLogger.logException(e);
			throw(new RuntimeException(e));
		}
	}


}
