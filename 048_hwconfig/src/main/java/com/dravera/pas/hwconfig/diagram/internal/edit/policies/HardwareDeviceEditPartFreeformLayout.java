/*
 * Draw2d freeform layout that stacks the module container figures of a hardware device in one
 * column, ordered as the device lists its device parts rather than as the figures are stored.
 * layout resolves the device through a weakly held edit part, maps each device part to the index
 * of the child edit part showing it, and hands that index table to layoutUsingOrder, which places
 * each figure below the previous one and sizes it from its constraint.
 */
package com.dravera.pas.hwconfig.diagram.internal.edit.policies;

import com.dravera.pas.hwconfig.diagram.gmfgen.edit.parts.HardwareDeviceEditPart;
import com.dravera.pas.hwconfig.diagram.gmfgen.edit.parts.ModuleContainerEditPart;
import com.dravera.pas.hwconfig.diagram.gmfgen.part.HwconfigDiagramEditorPlugin;
import com.dravera.pas.hwconfig.model.HardwareDevice;
import com.dravera.pas.hwconfig.model.ModuleContainer;

import java.lang.ref.WeakReference;
import java.util.List;

import org.eclipse.core.runtime.Assert;
import org.eclipse.draw2d.FreeformLayout;
import org.eclipse.draw2d.IFigure;
import org.eclipse.draw2d.geometry.Dimension;
import org.eclipse.draw2d.geometry.Point;
import org.eclipse.draw2d.geometry.Rectangle;

/**
 * Lays out the module container figures of a hardware device in the order of
 * the device parts of the resolved hardware device.
 */
public class HardwareDeviceEditPartFreeformLayout extends FreeformLayout {

    /** initial x position */
    public static final int INITIAL_X = 50;

    /** initial y position */
    public static final int INITIAL_Y = 50;

    /** vertical space */
    public static final int VERTICAL_SPACE = 35;

    /**
     * The weak reference does not keep the edit part reachable; once it has been collected, layout
     * logs a warning and places nothing.
     */
    private WeakReference<HardwareDeviceEditPart> _editPartWeakReference;
    
    public HardwareDeviceEditPartFreeformLayout(HardwareDeviceEditPart aEditPart) {
    	super();
    	_editPartWeakReference = new WeakReference<HardwareDeviceEditPart>(aEditPart);
    }

    @Override
    public synchronized void layout(IFigure parent) {
    	
        // maps each device part index to the index of its edit part
        int[] order = new int[parent.getChildren().size()];
        
        HardwareDeviceEditPart part = _editPartWeakReference.get();    
        if (part == null) {
        	HwconfigDiagramEditorPlugin.getInstance().getLogger().warn("Non critical NPE avoided in HardwareDeviceEditPartFreeformLayout");
        	return;
        }
        
        //initialize now the order based on the resolved hardware device
        HardwareDevice device = (HardwareDevice) part.resolveSemanticElement();
        // When the semantic element does not resolve, the figures keep their current bounds.
        if (device == null) {
        	HwconfigDiagramEditorPlugin.getInstance().getLogger().warn("Non critical NPE avoided in HardwareDeviceEditPartFreeformLayout");
        	return;
        }
        
    	//traversing the moduleContainers in the device parts of the device and the model in parallel
        List<ModuleContainer> moduleContainers = device.getDeviceParts();
        
        // Matching is by identity: for device parts [A, B] and child edit parts [B, A] the table
        // becomes [1, 0], so A's figure is placed first. The edit part index is used directly as
        // the figure index.
        for (int i = 0, isize = moduleContainers.size(); i < isize; i++) {
        	ModuleContainer container = moduleContainers.get(i);        	
            List<ModuleContainerEditPart> childrenEditParts = part.getChildren();            
            
            for (int j = 0, jsize = childrenEditParts.size(); j < jsize; j++) {            	
            	ModuleContainerEditPart edit = childrenEditParts.get(j);
            	Object o = edit.resolveSemanticElement();
            	if (o == container) {
            		order[i] = j;
            		break;
            	}           	
            }
        }

        layoutUsingOrder(parent, order);

    }

    private void layoutUsingOrder(IFigure parent, int[] order) {
    	
        List children = parent.getChildren();

        // The table was sized from this same figure list, so there must be one entry per child.
        Assert.isTrue(order.length == children.size());

        Point offset = getOrigin(parent);

        int x = INITIAL_X;
        int y = INITIAL_Y;

		int isize = children.size();
		for (int i = 0; i < isize; i++) {
			// all figures after the first one are shifted to the right
			if (i == 1) {
				x = x + (x/2);
			}

			IFigure tempFigure = (IFigure) children.get(order[i]);

			Rectangle bounds = (Rectangle)getConstraint(tempFigure);	

			// A figure without a Rectangle constraint is neither moved nor counted in the vertical
			// advance.
			if (bounds != null) {

				bounds.setLocation(x, y);
				// A width or height of -1 means use the preferred size; the copy keeps -1 in the
				// stored constraint while the placed bounds get real numbers.
				if (bounds.width == -1 || bounds.height == -1) {
					Dimension _preferredSize = tempFigure.getPreferredSize(bounds.width, bounds.height);
					bounds = bounds.getCopy();
					if (bounds.width == -1) {
						bounds.width = _preferredSize.width;
					}
					if (bounds.height == -1) {
						bounds.height = _preferredSize.height;
					}
				}

				// Each dimension is then clamped, first up to the minimum, otherwise down to the
				// maximum size.
				Dimension min = tempFigure.getMinimumSize();
				Dimension max = tempFigure.getMaximumSize();
				if (min.width > bounds.width) {
					bounds.width = min.width;
				} else if (max.width < bounds.width) {
					bounds.width = max.width;
				}
				if (min.height > bounds.height) {
					bounds.height = min.height;
				} else if (max.height < bounds.height) {
					bounds.height = max.height;
				}

				bounds = bounds.getTranslated(offset);
				tempFigure.setBounds(bounds);
				// The next figure starts below this one plus the gap: a first figure 100 high at y
				// 50 puts the second at y 185.
				y += (bounds.height + VERTICAL_SPACE);
			}

		}

    }

}
