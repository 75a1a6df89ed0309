package com.dravera.pas.hwconfig.fs.internal.custom.editor.equipid;

import com.dravera.pas.hwconfig.model.HwconfigPackage;
import com.dravera.pas.hwconfig.model.IOPoint;
import com.dravera.pas.hwconfig.model.Input;
import com.dravera.pas.hwconfig.model.Module;
import com.dravera.pas.hwconfig.model.Output;

import org.eclipse.emf.ecore.EStructuralFeature;

/**
 * An I/O point of the equipment id editor copied to the clipboard: the point with its location
 * description and comment as they were when copied.
 */
public class IOPointObject {

	static final int LOCATION_DESCRIPTION = 0;
	static final int COMMENT = 1;
	static final int CLAMP = 2;

	private final Module module;
	private final IOPoint ioPoint;
	private final String locationDescription;
	private final String comment;

	public IOPointObject(Module module, IOPoint ioPoint) {
		this.module = module;
		this.ioPoint = ioPoint;
		this.locationDescription = text(ioPoint, LOCATION_DESCRIPTION);
		this.comment = text(ioPoint, COMMENT);
	}

	public Module getModule() {
		return module;
	}

	public IOPoint getIOPoint() {
		return ioPoint;
	}

	/** @return the location description as copied */
	public String getLocationDescription() {
		return locationDescription;
	}

	/** @return the comment as copied */
	public String getComment() {
		return comment;
	}

	/** @return the I/O point's text attribute (LOCATION_DESCRIPTION, COMMENT, CLAMP), or null when it has none */
	static String text(IOPoint ioPoint, int attribute) {
		EStructuralFeature feature = feature(ioPoint, attribute);
		return feature == null ? null : (String) ioPoint.eGet(feature);
	}

	/** @return the feature of an input's or output's text attribute, or null for other I/O points */
	static EStructuralFeature feature(IOPoint ioPoint, int attribute) {
		HwconfigPackage p = HwconfigPackage.eINSTANCE;
		if (ioPoint instanceof Input) {
			return attribute == LOCATION_DESCRIPTION ? p.getInput_LocationDescription() : attribute == COMMENT ? p.getInput_Comment() : p.getInput_Clamp();
		}
		if (ioPoint instanceof Output) {
			return attribute == LOCATION_DESCRIPTION ? p.getOutput_LocationDescription() : attribute == COMMENT ? p.getOutput_Comment() : p.getOutput_Clamp();
		}
		return null;
	}
}
