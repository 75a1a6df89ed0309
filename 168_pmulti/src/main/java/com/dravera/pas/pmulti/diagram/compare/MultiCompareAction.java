/*
 * Plugs multi pages into the platform's compare action registry by turning a left/right selection
 * into a pair of Page objects and opening them in an EMF-based compare editor. isEnabled and run
 * both go through getMultiComparePair, which accepts either two component block types or two block
 * instances that stand for multi programs. run refuses read-protected pairs, builds the input
 * through MultiCompare.getEditorInput, and then either returns it directly in headless mode or
 * shows it. When findOpenEditor finds an open compare editor for the same pair, that editor is
 * reused. The returned input is null when no pair could be formed or a side is protected.
 */
package com.dravera.pas.pmulti.diagram.compare;

import com.dravera.pas.iec1131.gui.internal.resources.ResourceMessages;
import com.dravera.pas.iec1131.gui.utilities.GUIUtilities;
import com.dravera.pas.platform.gui.compare.actions.CompareActionRegistry;
import com.dravera.pas.platform.gui.compare.actions.ICompareAction;
import com.dravera.pas.pmulti.diagram.internal.i18n.PASmultiMessages;
import com.dravera.pas.pmulti.pmultiModel.ComponentBlockType;
import com.dravera.pas.pmulti.pmultiModel.Page;
import com.dravera.pas.pmulti.pmultiModel.ast.TBlockInstance;
import com.dravera.pas.pmulti.pmultiModel.util.MultiModelUtils;

import org.eclipse.compare.CompareConfiguration;
import org.eclipse.compare.CompareEditorInput;
import org.eclipse.compare.CompareUI;
import org.eclipse.compare.internal.CompareEditor;
import org.eclipse.osgi.util.NLS;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IEditorReference;
import org.eclipse.ui.IReusableEditor;
import org.eclipse.ui.PlatformUI;

public class MultiCompareAction implements ICompareAction {

    @Override
    public boolean isEnabled(Object left, Object right) {       
        // See if we have a valid ComparePair.
        ComparePair<Page> multiPair = getMultiComparePair(left, right);       
       
        if (multiPair != null)
        {
            return true;
        }
        return false;
    }

    @Override
    public CompareEditorInput run(CompareConfiguration config, Object left, Object right) 
    {
        CompareEditorInput input = null;

        // Is there a valid Multi ComparePair?
        ComparePair<Page> multiPair = getMultiComparePair(left, right);  
        
        if (multiPair != null) 
        {      
            // Headless mode is read once and passed on, so the protection check shows no dialog
            // and no editor is opened or activated.
            boolean isHeadless = CompareActionRegistry.isHeadless(config);           
            // A protected side aborts the compare with a null input; in interactive mode
            // isEitherProtected has already shown the user a message.
            if (isEitherProtected(multiPair, isHeadless))
            {
                return input;
            }
            // The file-system flag only travels into the editor input; opening and reusing the
            // editor below do not depend on it.
            boolean isFsComparison = CompareActionRegistry.isFSComparison(config);
            input = MultiCompare.getEditorInput(multiPair, isFsComparison);
            if (isHeadless)
            {
                return input;
            }
                       
            // Reuse an open compare editor showing the same pair of pages,
            // otherwise open a new one.
            IReusableEditor openEditor = findOpenEditor(multiPair);
            if (openEditor != null)
            {
                // Reusing swaps the new input into the existing editor and then brings it to the
                // front, so comparing the same two pages again does not stack up editors.
                CompareUI.reuseCompareEditor(input,  openEditor);
                openEditor.getSite().getPage().activate(openEditor);
            }
            else
            {
                CompareUI.openCompareEditor(input);
            }
        }
        return input;
    }

    /*
     * Looks for an open compare editor in the active workbench page whose
     * left and right pages are the same as those of the given pair.
     * Returns null if there is none.
     */
    private IReusableEditor findOpenEditor(ComparePair<Page> multiPair)
    {
        IReusableEditor matchedEditor = null;
        
        try
        {
            IEditorReference[] editorRefs = 
                PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage().getEditorReferences();
            for (IEditorReference editorRef : editorRefs)
            {                                
                // getEditor(false) does not restore editors that have not been instantiated yet;
                // for those it yields null, which fails the instanceof test and is skipped.
                IEditorPart editor = editorRef.getEditor(false);
                if (editor instanceof CompareEditor)
                {
                    // Check the input type so that the cast below cannot fail.
                    if (editor.getEditorInput() instanceof MultiComparisonEditorInput)
                    {
                        MultiComparisonEditorInput openEditorInput = (MultiComparisonEditorInput)editor.getEditorInput();
                        ComparePair<Page> existingPair = openEditorInput.getPair();
                        // Matching uses Page.equals on each side in order, so a pair with left and
                        // right swapped does not match and gets a separate editor.
                        if (multiPair.getLeft().equals(existingPair.getLeft()) && 
                            multiPair.getRight().equals(existingPair.getRight()))
                        {
                            matchedEditor = (CompareEditor)editor;
                            break;
                        }
                    }
                }
            }
        }
        catch(NullPointerException npe) // Dunno what could be null
        {
            
        }
        
        // A NullPointerException anywhere in the workbench lookup, such as a missing active window
        // or page, ends the search before any match is stored, so null is returned and run opens a
        // new editor.
        return matchedEditor;
    }

    public boolean canCompareWhenNoDifferences(Object left, Object right) {
        return true;
    }

    private ComparePair<Page> getMultiComparePair(Object left, Object right){
        
        Page multiLeft = null;
        Page multiRight = null;
        ComparePair<Page> multiPair = null;
        
        // Both sides must be the same kind; a component block type on one side and a block
        // instance on the other gives no pair and so a null result.
        if (left instanceof ComponentBlockType && right instanceof ComponentBlockType)
        {
            multiLeft = ((ComponentBlockType)left).getWrappedObject().getPage();
            multiRight = ((ComponentBlockType) right).getWrappedObject().getPage();
        }
        else if (left instanceof TBlockInstance && right instanceof TBlockInstance 
                 && isMultiProgram(left) && isMultiProgram(right))
        {
            // For block instances the containing page is used, and only when isMultiProgram holds
            // for both sides.
            multiLeft = ((TBlockInstance)left).getContainingPage();
            multiRight = ((TBlockInstance) right).getContainingPage();
        }
        
        // Make sure we actually found matching left and right pages. 
        if (multiLeft != null && multiRight != null)
        {
            multiPair = new ComparePair<Page>(multiLeft, multiRight);
        }
        
        return multiPair;
    }
    
    
    /*
     * A block instance stands for a multi program if it has no abstract block
     * and its page has no associated CBType.
     */
    private boolean isMultiProgram(Object o)
    {
        if (o instanceof TBlockInstance)
        {
            TBlockInstance tInstance = (TBlockInstance)o;
            if (tInstance.getAbstractBlock() == null && tInstance.getPage().getCbType() == null)
            {
                return true;
            }
        }
        
        return false;
    }
    

    
    private boolean isEitherProtected(ComparePair<Page> multiPair, boolean isHeadless)
    {
        boolean isProtected=
            MultiModelUtils.isReadProtected(multiPair.getLeft()) || 
            MultiModelUtils.isReadProtected(multiPair.getRight());
      
        // The result is the same in both modes; only the dialog is left out when headless, so
        // nothing waits for user input.
        if (isProtected && !isHeadless)
        {
            String cannotCompareText = getCompareText(multiPair);
            GUIUtilities.
            showMessageDialog(
               PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell(), 
                cannotCompareText, 
                1, 
                new String[] { ResourceMessages.COMMON_MESSAGE_BUTTON_OK });
        }
        return isProtected;
    }

   /**
    * The text to display if one cannot compare a page
    * @param multiPair the pages
    * @return the text to display
    */
    public static String getCompareText(ComparePair<Page> multiPair)
    {
        // The object kind in the message is taken from the left page only: a non-null CbType on
        // the left gives the CB-type text even if only the right page is protected and is a multi
        // program.
        String cannotCompareText =
            multiPair.getLeft().getCbType() != null ?
                    NLS.bind(
                        PASmultiMessages.GUI_PermissionsUtils_Cannot_Compare, 
                        PASmultiMessages.ObjectType_CBTYPE) :
                            NLS.bind(
                                PASmultiMessages.GUI_PermissionsUtils_Cannot_Compare,
                                PASmultiMessages.ObjectType_MULTI_PROGRAM);
        return cannotCompareText;
    }

}
