package com.dravera.pas.hwconfig.diagram.internal.custom.notation.providers.copypaste;

import com.dravera.pas.platform.gmf.runtime.diagram.ui.custom.providers.copyandpaste.PASDefaultClipboardSupport;

/**
 * The clipboard support of the hardware configuration diagrams; the shared PAS support, made by
 * {@link HwconfigClipboardSupportFactory}.
 */
public class HwconfigClipboardSupport extends PASDefaultClipboardSupport {
}
