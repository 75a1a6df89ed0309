package com.dravera.pas.hwconfig.fs.internal.custom.editor.testers;

import com.dravera.pas.hwconfig.fs.internal.custom.editor.equipid.IOPointObject;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.model.PObject;
import com.dravera.pas.platform.usermanagement.logic.FeatureMapHandler;

import java.util.Collection;
import java.util.Iterator;

import org.eclipse.core.expressions.PropertyTester;
import org.eclipse.core.runtime.Assert;

/**
 * This test is used to check whether an {@link IOPointObject object} is contained in the clipboard
 * 
 * @see IOPointObject
 * 
 */
public class IsClipboardContainingIOPoint extends PropertyTester{


	/**
	 * True only when the user holds the "editorEdit" feature right, the receiver is in the active
	 * project and the clipboard holds at least one IOPointObject.
	 */
	@Override
	public boolean test(final Object receiver, final String property, final Object[] args, final Object expectedValue) {
		
		// Must not be null, and it is cast to PObject below, so any other type throws
		// ClassCastException.
		Assert.isNotNull(receiver);
		
		//check feature-right. 
		final boolean isEnable = FeatureMapHandler.evaluateFeatureExpression("editorEdit");
		
		// check if it is active project
		final boolean isReceiverActive = PlatformLogicPlugin.getProjectManager().isObjectInActiveProject((PObject) receiver) && isEnable;
	
		boolean result = false;
		
		Collection<?> clipboard = PlatformLogicPlugin.getProjectManager().getClipboard();
		
		// A null or empty clipboard yields false.
		if (clipboard != null && !clipboard.isEmpty()){
			
			Iterator<?> it = clipboard.iterator();
			
			Object o;
			
			// run through all elements
			while (it.hasNext()) {
				
				o = it.next();
				
				// check if it is an IOPointObject
				if (o instanceof IOPointObject && isReceiverActive) {
					
					result = true;
					
					// One match is enough, so stop at the first IOPointObject.
					break;
				}
			}
		}
		
		return result;
	}

}
