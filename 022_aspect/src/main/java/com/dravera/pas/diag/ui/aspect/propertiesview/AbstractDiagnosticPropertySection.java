/*
 * Makes every diagnostic property section give its page's vertical scroll bar a fixed step of 15
 * after the standard controls exist. Subclasses call this first and then build their own widgets
 * on the parent.
 */
package com.dravera.pas.diag.ui.aspect.propertiesview;

import com.dravera.pas.platform.core.utils.ExceptionLogger;

import org.eclipse.swt.custom.ScrolledComposite;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.ScrollBar;
import org.eclipse.ui.internal.views.properties.tabbed.view.TabbedPropertyComposite;
import org.eclipse.ui.views.properties.tabbed.AbstractPropertySection;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

public class AbstractDiagnosticPropertySection extends AbstractPropertySection {

    @Override
    public void createControls(Composite parent,
            TabbedPropertySheetPage aTabbedPropertySheetPage) {
        super.createControls(parent, aTabbedPropertySheetPage);
        try{
        // The page control is cast to the tabbed composite type; if it is another type or any link
        // in the chain is null, the exception is logged and section creation still continues,
        // because super has already run.
        TabbedPropertyComposite tpc=  (TabbedPropertyComposite)aTabbedPropertySheetPage.getControl();
        ScrolledComposite sc = tpc.getScrolledComposite();
        ScrollBar verticalBar = sc.getVerticalBar();
        // Anything that moves the bar by its increment, such as the wheel scroller in
        // DiagPropertySectionFocusManager, then moves 15 per step.
        verticalBar.setIncrement(15);
        }catch(Exception ex){
            ExceptionLogger.logException(ex);

        }
    }

}
