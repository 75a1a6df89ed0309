/*
 * Builds a module's diagram node as a stack of child figures laid out top to bottom by a vertical
 * flow layout with no spacing and no outline. The constructor sets up the layout and then calls
 * the subclass's createContents, which is where createBasicModuleFigure is meant to be called with
 * the model object. That method adds, in order, an invisible spacer as wide as the module image,
 * the module image at its own pixel size and, when the module has a base module, the base module
 * image with a tooltip.
 */
package com.dravera.pas.hwconfig.diagram.internal.custom.figure;

import com.dravera.pas.hwconfig.diagram.hover.TooltipFigureFactory;
import com.dravera.pas.hwconfig.diagram.internal.utils.HwconfigImageUtils;
import com.dravera.pas.hwconfig.model.BaseModule;
import com.dravera.pas.hwconfig.model.HwconfigPackage;
import com.dravera.pas.hwconfig.model.Module;

import org.eclipse.draw2d.FlowLayout;
import org.eclipse.draw2d.IFigure;
import org.eclipse.draw2d.RectangleFigure;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.gmf.runtime.draw2d.ui.render.figures.ScalableImageFigure;
import org.eclipse.swt.graphics.Image;

/**
 * Module figure generator
 */
public abstract class AbstractModuleFigure extends RectangleFigure {

	public AbstractModuleFigure() {
		super();
		FlowLayout layoutThis = new FlowLayout();
		layoutThis.setStretchMinorAxis(false);
		layoutThis.setMinorAlignment(1);
		layoutThis.setMajorAlignment(1);
		layoutThis.setMajorSpacing(0);
		layoutThis.setMinorSpacing(0);
		layoutThis.setHorizontal(false);

		this.setLayoutManager(layoutThis);
		this.setOutline(false);
		this.setLineWidth(0);
		// createContents runs inside this constructor, before any subclass field initializers, so
		// an override cannot rely on its own fields being set yet.
		this.createContents();
	}

	abstract public void createContents();

	public void createBasicModuleFigure(EObject eObject) {

		if (eObject == null) {
			return;
		}

		// Null and anything that is not a Module instance by the EMF package metadata are ignored,
		// leaving the figure without children.
		if (!HwconfigPackage.eINSTANCE.getModule().isInstance(eObject)) {
			return;
		}

		String moduleImage = ((Module) eObject).getMetaData().getModuleImage();
		Image img = HwconfigImageUtils.getInstance().getImage(moduleImage);
		ScalableImageFigure figure = new ScalableImageFigure(img);
		// Aspect ratio is off, but the preferred size below is the image's own pixel size, so a 40
		// x 120 image is shown at 40 x 120 beneath a 40 x 30 spacer.
		figure.setMaintainAspectRatio(false);
		figure.setAntiAlias(false);
		int w = img.getImageData().width;
		int h = img.getImageData().height;

		RectangleFigure bufferingRectangle = this.createBufferingRectangle(w);
		this.add(bufferingRectangle,null);
		
		figure.setPreferredImageSize(w, h);
		this.add(figure,null);

		BaseModule baseModule = ((Module) eObject).getBaseModule();

		// if exists draw base module on node
		if (baseModule != null) {
			Image bimg = HwconfigImageUtils.getInstance().getImage(baseModule.getBaseModuleImage());
			ScalableImageFigure bfigure = new ScalableImageFigure(bimg);
			bfigure.setMaintainAspectRatio(false);
			bfigure.setAntiAlias(false);
			w = bimg.getImageData().width;
			h = bimg.getImageData().height;
			bfigure.setPreferredImageSize(w, h);
			
			new TooltipFigureFactory();
			// The tooltip text is the base module name and part number joined by " : ".
			IFigure toolTip = TooltipFigureFactory.getTooltipFigure(baseModule.getBaseModuleName() + " : " + baseModule.getBaseModulePartNumber());
			
			
			bfigure.setToolTip(toolTip);
			
			// TODO: determine correct constraint here
			Object layoutData = null;
			this.add(bfigure,layoutData);
		}
	}
	
	/**
	 * Creates an invisible spacer rectangle of the given width and a fixed height of 30.
	 */
	protected RectangleFigure createBufferingRectangle(int w) {
		RectangleFigure rectangleFigure = new RectangleFigure();
		rectangleFigure.setSize(w, 30);
		rectangleFigure.setFocusTraversable(false);
		rectangleFigure.setVisible(false);
		return rectangleFigure;
	}

	// Local coordinates are disabled by default; subclasses may switch them on.
	private boolean myUseLocalCoordinates = false;

	protected boolean useLocalCoordinates() {
		return myUseLocalCoordinates;
	}

	protected void setUseLocalCoordinates(boolean useLocalCoordinates) {
		myUseLocalCoordinates = useLocalCoordinates;
	}
}
