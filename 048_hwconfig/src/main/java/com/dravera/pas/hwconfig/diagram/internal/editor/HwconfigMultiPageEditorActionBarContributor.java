/*
 * Sets up the action bars for the multi-page hardware-configuration editor. After the base setup,
 * it cuts the toolbar down to the zoom item, empties the menu, and sends the global delete to
 * HwconfigGlobalDeleteAction. Activation is passed on to the nested hardware-device editor, not to
 * the multi-page part.
 */
package com.dravera.pas.hwconfig.diagram.internal.editor;

import com.dravera.pas.hwconfig.diagram.internal.action.HwconfigGlobalDeleteAction;

import org.eclipse.gmf.runtime.common.ui.action.global.GlobalActionId;
import org.eclipse.gmf.runtime.diagram.ui.internal.actions.ZoomContributionItem;
import org.eclipse.gmf.runtime.diagram.ui.parts.DiagramActionBarContributor;
import org.eclipse.jface.action.IContributionItem;
import org.eclipse.ui.IActionBars;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.part.MultiPageEditorPart;

public class HwconfigMultiPageEditorActionBarContributor extends DiagramActionBarContributor {
  /**
   * Overridden empty, so this contributor declares no global action keys.
   */
  protected void declareGlobalActionKeys() {
    // empty
  }

  protected Class getEditorClass() {
    return HwconfigMultiPageEditor.class;
  }

  protected String getEditorId() {
    return "com.dravera.pas.hwconfig.diagram.HwconfigMultiPageEditorID";
  }

  public void init(IActionBars bars) {
    super.init(bars);

    // The items are captured before removeAll so the first ZoomContributionItem can be added back.
    // Every other item, including any later zoom item, is dropped.
    IContributionItem[] items = bars.getToolBarManager().getItems();
    bars.getToolBarManager().removeAll();
    for (IContributionItem contributionItem : items) {
      if (contributionItem instanceof ZoomContributionItem) {
        bars.getToolBarManager().add(contributionItem);
        break;
      }
    }
    bars.getMenuManager().removeAll();
    bars.setGlobalActionHandler(GlobalActionId.DELETE, new HwconfigGlobalDeleteAction(getPage()));
    bars.updateActionBars();
  }

  public void setActiveEditor(IEditorPart part) {
    IEditorPart activeNestedEditor = null;
    // Parts that are not multi-page editors are ignored, so the base contributor is not switched
    // to them.
    if (part instanceof MultiPageEditorPart) {
      activeNestedEditor = ((HwconfigMultiPageEditor)part).getHardwareDeviceEditor();
      super.setActiveEditor(activeNestedEditor);
    }
  }
}
