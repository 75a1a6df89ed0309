// Stand-in for org.eclipse.gmf.runtime.draw2d.ui.mapmode.MapModeTypes (GMF runtime, not served on Maven Central).
package org.eclipse.gmf.runtime.draw2d.ui.mapmode;

import org.eclipse.draw2d.geometry.Translatable;

/**
 * The map modes: logical units are pixels (IDENTITY_MM, also the DEFAULT_MM here).
 */
public class MapModeTypes {

	public static final IMapMode IDENTITY_MM = new IMapMode() {
		public int LPtoDP(int logicalUnit) {
			return logicalUnit;
		}

		public int DPtoLP(int deviceUnit) {
			return deviceUnit;
		}

		public Translatable LPtoDP(Translatable t) {
			return t;
		}

		public Translatable DPtoLP(Translatable t) {
			return t;
		}
	};

	public static final IMapMode DEFAULT_MM = IDENTITY_MM;
}
