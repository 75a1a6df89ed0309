package com.dravera.pas.hwconfig.diagram.internal.utils;

import java.util.Map;
import java.util.WeakHashMap;

import org.eclipse.draw2d.ConnectionRouter;
import org.eclipse.draw2d.ManhattanConnectionRouter;

import com.dravera.pas.hwconfig.diagram.gmfgen.edit.parts.HardwareDeviceEditPart;

/**
 * The router of the links between modules, one per hardware configuration diagram: links run
 * horizontally and vertically.
 */
public final class Router {

	private static final Map<HardwareDeviceEditPart, ConnectionRouter> ROUTERS = new WeakHashMap<HardwareDeviceEditPart, ConnectionRouter>();

	private Router() {
	}

	public static synchronized ConnectionRouter getInstance(HardwareDeviceEditPart page) {
		ConnectionRouter router = ROUTERS.get(page);
		if (router == null) {
			router = new ManhattanConnectionRouter();
			ROUTERS.put(page, router);
		}
		return router;
	}
}
