package com.dravera.pas.diag.ui.aspect.util;

import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariable;
import com.belbedex.pas.platform.interaspect.datatypes.utilities.DatatypeUtilities;
import com.dravera.pas.diag.ui.aspect.editors.DiagnosticAspectEditor;
import com.dravera.pas.diag.ui.aspect.editors.DiagnosticTreeViewer;
import com.dravera.pas.diag.ui.aspect.editors.instances.DiagnosticTreeInstanceUtils;
import com.dravera.pas.diag.ui.aspect.resources.AspectMessages;
import com.dravera.pas.diagnostic.model.DiagnosticItem;
import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.AstControllerFactory;
import com.dravera.pas.hal.astvisitors.NamedPouGetter;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.gui.internal.control.ProjectViewManager;
import com.dravera.pas.platform.interaspect.services.logicaladdress.ILinkResolver;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.platform.model.Project;

import java.util.Comparator;

import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.ui.IViewPart;
import org.eclipse.ui.IViewReference;
import org.eclipse.ui.PlatformUI;

/**
 * This class contains utility methods which can be used for manipulation/update GUI elements.
 */
public class GUIUtils {
	
	/**
	 * IDs of the two views closed by closeDiagnosticOnlineViews; getView compares them with
	 * IViewReference.getId().
	 */
	private static String DIAG_LOG_ID = "com.dravera.pas.diag.ui.errorlog.DiagnosticErrorLogView";
	private static String DIAG_LIST_ID = "com.dravera.pas.diag.ui.diagnosticlist.DiagnosticListView";

	public static final String _RTP = "RTP";
	public static final String SPACE = " ";
	public static final String EMPTY = "";
	
	/**
	 * Text of a variable for the condition selection: "name : datatype", or the name alone
	 * without a variable.
	 */
	public static String getVariableAndType(IMAbstractVariable var, String name) {
		if (var == null)
			return name;
		return name + " : " + DatatypeUtilities.getStringForDatatype(var.getDatatype());
	}

	/**
	 * Returns the text to be displayed in the tree viewer for the given diagnostic item
	 * 
	 * @param diagItem
	 * @return String
	 */
	public static String getDisplayName(DiagnosticItem diagItem) {
		
		// A location prefix is added only when the address is an IEC1131 link to a POU that exists
		// in the item's project, or when an IM interface is connected to the item. In every other
		// case, including a null address, the plain display name is used.
		Link whatDiagIsConnectedTo = diagItem.getPouLogicalAddress(); 

		if ( whatDiagIsConnectedTo != null) {
			
			// check if diag is attached to a pou
			if (whatDiagIsConnectedTo.getDomain() == Link.Domain.IEC1131 
					&& pouExists(whatDiagIsConnectedTo.getType(), diagItem.getProject())) {
				return getName(diagItem, whatDiagIsConnectedTo);
			} else {
				// is diag attached to any IM interface?
				if (DiagnosticLogicalAddressUtils.INSTANCE.getIMInterfaceConnectedToDiag(diagItem) != null) {
					return getName(diagItem, whatDiagIsConnectedTo);
				}
			}	
		}
			
		// if no attachment, just display the diagItem name
		return diagItem.getDisplayName();
	}
	

	// TODO We may need localization in the assembly of the name
	private static String getName(DiagnosticItem diagItem,
			Link whatDiagIsConnectedTo) {
		String displayName = EMPTY;
		String displayPath = EMPTY;
		
		// getSetCondition() is dereferenced without a check; only the variable address may be
		// null.
		Link varLink = diagItem.getSetCondition().getVariableLogicalAddress(); 
		// For a MULTI link with a variable address, the prefix is the first '/' segment of the
		// trimmed variable link. For example, "Axis1/Speed" with item "Err" gives "Axis1.Err". If
		// the trimmed link has no '/', the result stays empty.
		if (varLink !=null && whatDiagIsConnectedTo.getDomain().equals(Link.Domain.MULTI)) {
			varLink = varLink.removeTailTypes();
			varLink = varLink.removeHead();
			if (varLink.toString().contains(Character.toString('/'))) {
				
				String link = varLink.toString();
				displayName = String.format("%s.%s", link.substring(0, link.indexOf('/')), diagItem.getDisplayName());
			}
			
		} else {
			// All other links, and MULTI links without a variable address, get "<DIAG_PATH_TYPE
			// path>.<item name>".
			displayPath = DiagnosticLogicalAddressUtils.INSTANCE.getDisplayableFormat(diagItem,
					ILinkResolver.DisplayFormat.DIAG_PATH_TYPE, whatDiagIsConnectedTo);
			displayName = new StringBuilder(String.valueOf(displayPath)).append(".").append(diagItem.getDisplayName()).toString();
		}
		
			
		return displayName;
	}

	
	/**
	 * 
	 * @param pouName_p
	 * @param prj_p
	 * 
	 * @return true if and only if a POU with the specified <code>pouName_p</code> exists the specified
	 * <code>prj_p</code> object. 
	 */
	private static boolean pouExists(String pouName_p, Project prj_p) {
		
		// External libraries are searched first; the project AST is walked only when the name is
		// not found there. A missing AST controller or library manager, or any logged exception,
		// yields false.
		boolean exists = false;
    	
    	AstController astCntrl = AstControllerFactory.getInstance().getAstController(
    			prj_p);
    	
    	try {
    		if (astCntrl == null)
    			return exists;
    		
    		if (astCntrl.getLibManager() == null)
    			return exists;
    		
    		exists = astCntrl.getLibManager().isPOUInExternalLibraryByName(pouName_p);
    		
    		if (!exists) {
    	    	
    			NamedPouGetter pouGetter = new NamedPouGetter(pouName_p);
    	    	
    	    	astCntrl.apply(pouGetter);
    	    	
    	    	if (pouGetter.getNamedPou() != null) {
    	    		exists = true;
    	    	}
    		} else {
    			exists = true;
    		}
    		
    	} catch (Exception ex) {
    		ExceptionLogger.logException(ex);
    	}
    
    	return exists;
    	
	}

	/**
	 * Only the descendants of a Composite are switched, recursively; the Composite's own enabled
	 * state is left unchanged.
	 */
	public static void enableControl(Control comp, boolean enabled) {
        if (comp instanceof Composite) {
        	
            Control[] controls = ((Composite) comp).getChildren();
           
            int size = controls.length;            
            Control c = null;
            
            for (int i = 0; i < size; i++) {
            	c = controls[i];
            	c.setEnabled(enabled);
            	enableControl(c, enabled);
            }
            
       } else {
            comp.setEnabled(enabled);
       } 
    }
	
	//close views
	public static void closeDiagnosticOnlineViews() {
		
		// This is posted asynchronously so it can be called from any thread. The workbench check
		// sits inside the runnable because the workbench may have stopped before it runs.
		Display.getDefault().asyncExec(new Runnable(){
			
			public void run(){
				
				if (!PlatformUI.isWorkbenchRunning()) {
					return;
				}
				try{
					// The list view is closed before the log view; an exception while closing the
					// list also skips the log view.
					IViewPart diagList = getView(DIAG_LIST_ID);
					if(diagList != null){
						 PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage().hideView(diagList);
					     diagList.dispose();
					}
					
					IViewPart diagLog = getView(DIAG_LOG_ID);
					if(diagLog != null){
						PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage().hideView(diagLog);
					    diagLog.dispose();
					}
				}
				catch(Exception ex){
					ExceptionLogger.logException(ex);
					ex.printStackTrace();
				}		   			  
			}
		});
	}
	
	//retrieve view by id
	public static IViewPart getView(String id) {
		   
		  // Returns null when no view with this ID is open, when its part is not instantiated
		  // (getView(false) does not restore it), or when a missing window or page ends in a
		  // logged exception.
		  try {
			  
		   IViewReference[] viewReferences =  PlatformUI.getWorkbench().getActiveWorkbenchWindow()  .getActivePage().getViewReferences();
		   
		   for (int i=0; i < viewReferences.length; i++) {
		    if (id.equals(viewReferences[i].getId())){
		     return viewReferences[i].getView(false);
		    }
		   }
		   
		  } catch (Exception ex) {
		      ExceptionLogger.logException(ex);   
		  }
		   return null;
	}
	
	/**
	 * Display an information message dialog to the user. This dialog
	 * is used to inform the user that two or more diag conditions share the same
	 * diag condition id.
	 */
	public static void showMessageInfoDialogForDuplicateIds() {
		
		// Display.getCurrent() is null off the UI thread, so this must be called on the UI thread.
		MessageDialog.openInformation(Display.getCurrent().getActiveShell(), AspectMessages.DuplicateDiagConditionId_Title,
				AspectMessages.DuplicateDiagConditionId_Message);	
		
	}
	
	/**
	 * Compare strings by a "natural" order, so that "2" comes before "10",
	 * while in plain alphabetical order "10" would come before "2"
	 */
	public static Comparator<String> ALPHA_NATURAL_COMPARATOR = new Comparator<String>() {
		
		// Null strings are not accepted, because compareNatural reads length() of both.
		public int compare(String o1, String o2) {
			
			return GUIUtils.compareNatural(o1, o2);
		}
		
	};
	/**
	 * <p>Compares two strings case-insensitively based on letter-number groupings. The number
	 * groupings are compared by value; leading zeros are only taken into account when the
	 * values are otherwise equal.</p>
	 * <p>This function is useful when comparing strings representing versions, such as:
	 * A1, A2, A10, A20</p>
	 * 
	 * @param s First string
	 * @param t Second string
	 * @return The result of comparison: negative, 0 or positive
	 */
	private static int compareNatural(String s, String t) {
		
        // Examples: "A2" < "A10" because the longer digit run is larger, "a5" equals "A5" because
        // letters compare in upper case, and "7" < "007" because leading zeros only break ties. An
        // empty string sorts before any non-empty one.
        int s_index, t_index;
        int s_length, t_length;

        s_index = 0;
        t_index = 0;
        s_length = s.length();
        t_length = t.length();

        char s_char;
        char t_char;

        boolean s_is_digit;
        boolean t_is_digit;

        outer:
        while ((s_index != s_length) || (t_index != t_length)) {
        	
            if (s_index == s_length) {
                return -1;
            }
            if (t_index == t_length) {
                return 1;
            }

            s_char = Character.toUpperCase(s.charAt(s_index));
            t_char = Character.toUpperCase(t.charAt(t_index));

            s_is_digit = Character.isDigit(s_char);
            t_is_digit = Character.isDigit(t_char);

            /**
             * For digit to digit comparison, read the digits as long as
             * possible. Compare by value of the digits. Take leading zeros
             * into account.
             */
            if (s_is_digit && t_is_digit) {
                /**
                 * count the number of leading zeros.
                 */
                int s_leading_zeros = 0;
                // After this loop, s_index points at the first non-zero character of s, or at its
                // end.
                while (s_char == '0') {
                	
                    s_leading_zeros++;
                    
                    if (++s_index == s_length) {
                        break;
                    }
                    
                    s_char = Character.toUpperCase(s.charAt(s_index));
                }

                int t_leading_zeros = 0;
                while (t_char == '0') {
                    t_leading_zeros++;
                    if (++t_index == t_length) {
                        break;
                    }
                    
                    t_char = Character.toUpperCase(t.charAt(t_index));
                }

                boolean s_no_other_digits = (s_index == s_length) || !Character.isDigit(s_char);
                boolean t_no_other_digits = (t_index == t_length) || !Character.isDigit(t_char);

                // Both runs held only zeros, so the indexes already point at the next non-digit or
                // the end. The outer loop resumes there without incrementing; for example, "00A"
                // vs "0B" goes on to compare 'A' with 'B'.
                if (s_no_other_digits && t_no_other_digits) {
                	//we have two values like "0000" and "00", so lets just process next value
                	// (we may have something like 00AB and 00EF, so we have to compare those values)
                    continue;
                } else if (s_no_other_digits && !t_no_other_digits) {
                    // s has only zeros while t has a non-zero digit, so s is the smaller number,
                    // as in "00" < "05".
                    return -1;
                } else if (t_no_other_digits) { //s_no_other_digits && !t_no_other_digits, was checked before
                    return 1;
                } else {

                    /**
                     * Both strings are sequences of digits. By this time we've
                     * already skipped over leading zeros, or there weren't any,
                     * so it doesn't matter which we skipped.
                     */
                    
                    /**
                     * We look at the digits from the left; the longer digit sequence
                     * is the greater one. If both sequences have the same length,
                     * the first differing digit decides.
                     */
                    int result = 0;
                    // Both digit runs are walked in step, and result keeps the first difference.
                    // For "29" vs "31" it keeps 2 - 3 = -1, which decides only if both runs end
                    // together.
                    while (true) {
                    	/**
                    	 * Remember the first differing digit
                    	 */
                        if (result == 0) {
                            result = s_char - t_char;
                        }

                        s_index++;
                        t_index++;
                        
                        if (s_index == s_length && t_index == t_length) {
                            
                        	// Equal values are ordered by leading-zero count: "7" vs "007" returns
                        	// 0 - 2 = -2.
                        	return (result != 0) ? result : s_leading_zeros - t_leading_zeros;
                            
                        } else if (s_index == s_length) {
                          
                        	if (result == 0) {
                        		return -1;
	                        }
	                        
	                        // s has ended; if t still has digits, t's number is longer and
	                        // therefore larger.
	                        return Character.isDigit(t.charAt(t_index)) ? -1 :result;
                            
                        } else if (t_index == t_length) {
                           
                        	if (result == 0) {
	                          return 1;
	                        }
	                        
	                        // t has ended; if s still has digits, s's number is longer and
	                        // therefore larger.
	                        return Character.isDigit(s.charAt(s_index)) ? 1 : result;
                            
                        } else {
            				// we have to continue processing the remaining values since the compare based on numbers didn't finish yet
                            s_char = Character.toUpperCase(s.charAt(s_index));
                            t_char = Character.toUpperCase(t.charAt(t_index));
                        }

                        s_is_digit = Character.isDigit(s_char);
                        t_is_digit = Character.isDigit(t_char);

                    	/**
                    	 * if both digit sequences end here, we will return "result" if the digits
                    	 * differed, otherwise we continue with the following characters
                    	 */

                        if (!s_is_digit && !t_is_digit) {
	                        // Both runs ended at the same length. A digit difference decides;
	                        // otherwise the outer loop compares the non-digit characters at the
	                        // current indexes.
	                        if (result != 0) {
	                        	return result;
	                        } else {
	                        	continue outer;
	                        }
                        }
                        
                        // The runs differ in length, and the run that ends first is the smaller
                        // number.
                        if (!s_is_digit) {
                            return -1; /** t larger */
                        } else if (!t_is_digit) {
                            return 1; /** s larger */
                        }

                        /**
                         * If both chars are digits, loop again and compute the
                         * difference between them
                         */
                    }

                }
            } else if (s_char != t_char) {
                // Two non-digits, or a digit against a non-digit, are ordered by upper-case char
                // value.
                return (s_char - t_char);
            }
            
            /**
             * Neither char is a digit, ( s_char == t_char ) so increment both
             * indexes and continue looping
             */
            s_index++;
            t_index++;
            
            // When one string is a prefix of the other, the shorter one sorts first.
            if (s_index == s_length && t_index == t_length) {
                return 0;
            } else if (s_index == s_length) {
                return -1;
            } else if (t_index == t_length) {
                return 1;
            }
        }

        return 0;
    }
	
	public static void addListenersToProjectTree(Listener listener) {
		// The same listener instance is registered for selection and focus-in;
		// removeListenersFromProjectTree must get that instance to undo both.
		final Tree projTree = ProjectViewManager.getCommonViewer().getTree();
		projTree.addListener(SWT.Selection, listener);
		projTree.addListener(SWT.FocusIn, listener);
	}
	
	public static void removeListenersFromProjectTree(Listener listener) {
		try {
			final Tree projTree = ProjectViewManager.getCommonViewer().getTree();
			// The tree may already be disposed by the time this is called; any other failure is
			// only logged.
			if (!projTree.isDisposed()) {
				projTree.removeListener(SWT.Selection, listener);
				projTree.removeListener(SWT.FocusIn, listener);
			}
		} catch(Exception ex) {
			ExceptionLogger.logException(ex);
			ex.printStackTrace();
		}
	} 


	/**
	 * Nothing is scheduled once the workbench has stopped; the refresh itself runs later on the UI
	 * thread.
	 */
	public static void refreshDiagEditor() {
		if (!PlatformUI.isWorkbenchRunning()) {
			return;
		}
		
		final Runnable r = new Runnable() {
			public void run() {
				// update tree viewer  
				final DiagnosticTreeViewer diagTreeViewer = DiagnosticTreeInstanceUtils.getInstance().getTreeViewer(); 

				// The tree may have been disposed between scheduling and running. The tab image
				// and tooltip are refreshed only together with the tree.
				if (diagTreeViewer != null && !diagTreeViewer.getTree().isDisposed()) {
					diagTreeViewer.refresh();
					
					DiagnosticAspectEditor.refreshDiagnosticEditorTabImageAndTooltip(PlatformLogicPlugin.getProjectManager().getCurrentPasProject());
				}
			}
		};

		Display.getDefault().asyncExec(r);
	}

	public static void cleanErrorMarker(DiagnosticItem diagItem) {
		// Marker removal is skipped when no workbench is running.
		if (!PlatformUI.isWorkbenchRunning()) {
			return;
		}
		
		DiagProblemMarkerUtils.checkForAndRemoveProblemMarker(diagItem);
	}
	
	public static void deselectEverythingInDiagnosticEditor() {
		final Runnable r = new Runnable() {
			public void run() {
				final DiagnosticTreeViewer diagTreeViewer = DiagnosticTreeInstanceUtils.getInstance().getTreeViewer(); 

				if (diagTreeViewer != null && !diagTreeViewer.getTree().isDisposed()) {
					diagTreeViewer.getTree().deselectAll();
				}
			}
		};
		
		// On the UI thread this runs at once; from other threads it is posted asynchronously, so
		// the caller does not wait.
		if (Display.getCurrent() != null) {
			r.run();
		} else {
			Display.getDefault().asyncExec(r);
		}
	}

}
