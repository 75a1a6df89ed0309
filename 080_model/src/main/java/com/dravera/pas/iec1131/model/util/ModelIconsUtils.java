package com.dravera.pas.iec1131.model.util;

import com.dravera.pas.iec1131.model.Program;
import com.dravera.pas.iec1131.model.ProgramType;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.emf.edit.domain.AdapterFactoryEditingDomain;
import org.eclipse.emf.edit.provider.ComposedImage;
import org.eclipse.emf.edit.EMFEditPlugin;

/**
 * Icon keys and overlays of the program model's tree items.
 */
public final class ModelIconsUtils {

	private static final String OBJ16 = "full/obj16/"; //$NON-NLS-1$

	private ModelIconsUtils() {
	}

	/**
	 * The image key for a program: its type (program, function block, function, type), with
	 * "_certified" for a certified program. Null for no program.
	 */
	public static String getImageKey(Program program) {
		if (program == null) {
			return null;
		}
		ProgramType type = program.getType() == null ? ProgramType.PROGRAM_LITERAL : program.getType();
		StringBuilder key = new StringBuilder(OBJ16).append(type.getName());
		if (program.getCertifyProperty() != null) {
			key.append("_certified"); //$NON-NLS-1$
		}
		return key.toString();
	}

	/**
	 * The image with the overlay of a controlled object (one stored in a resource of its own), as
	 * the item providers draw it; other objects keep the plain image.
	 */
	public static Object overlayImage(Object object, Object image) {
		if (AdapterFactoryEditingDomain.isControlled(object)) {
			List<Object> images = new ArrayList<Object>(2);
			images.add(image);
			images.add(EMFEditPlugin.INSTANCE.getImage("full/ovr16/ControlledObject")); //$NON-NLS-1$
			return new ComposedImage(images);
		}
		return image;
	}
}
