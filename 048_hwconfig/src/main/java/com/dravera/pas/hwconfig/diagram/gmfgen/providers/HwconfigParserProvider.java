package com.dravera.pas.hwconfig.diagram.gmfgen.providers;

import com.dravera.pas.hwconfig.diagram.gmfgen.parsers.MessageFormatParser;
import com.dravera.pas.hwconfig.diagram.gmfgen.part.HwconfigVisualIDRegistry;
import com.dravera.pas.hwconfig.model.HwconfigPackage;

import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.gmf.runtime.common.core.service.AbstractProvider;
import org.eclipse.gmf.runtime.common.core.service.IOperation;
import org.eclipse.gmf.runtime.common.ui.services.parser.GetParserOperation;
import org.eclipse.gmf.runtime.common.ui.services.parser.IParser;
import org.eclipse.gmf.runtime.common.ui.services.parser.IParserProvider;
import org.eclipse.gmf.runtime.emf.type.core.IElementType;
import org.eclipse.gmf.runtime.emf.ui.services.parser.ParserHintAdapter;
import org.eclipse.gmf.runtime.notation.View;

/**
 * @generated
 */
public class HwconfigParserProvider extends AbstractProvider implements
		IParserProvider {

	/**
	 * @generated
	 */
	private IParser powerModuleSlotNumber_4001Parser;

	/**
	 * @generated
	 */
	private IParser getPowerModuleSlotNumber_4001Parser() {
		if (powerModuleSlotNumber_4001Parser == null) {
			powerModuleSlotNumber_4001Parser = createPowerModuleSlotNumber_4001Parser();
		}
		return powerModuleSlotNumber_4001Parser;
	}

	/**
	 * @generated
	 */
	protected IParser createPowerModuleSlotNumber_4001Parser() {
		EAttribute[] features = new EAttribute[] { HwconfigPackage.eINSTANCE
				.getModule_SlotNumber(), };
		MessageFormatParser parser = new MessageFormatParser(features);
		return parser;
	}

	/**
	 * @generated
	 */
	private IParser iOModuleSlotNumber_4002Parser;

	/**
	 * @generated
	 */
	private IParser getIOModuleSlotNumber_4002Parser() {
		if (iOModuleSlotNumber_4002Parser == null) {
			iOModuleSlotNumber_4002Parser = createIOModuleSlotNumber_4002Parser();
		}
		return iOModuleSlotNumber_4002Parser;
	}

	/**
	 * @generated
	 */
	protected IParser createIOModuleSlotNumber_4002Parser() {
		EAttribute[] features = new EAttribute[] { HwconfigPackage.eINSTANCE
				.getModule_SlotNumber(), };
		MessageFormatParser parser = new MessageFormatParser(features);
		return parser;
	}

	/**
	 * @generated
	 */
	private IParser baseWirelessModuleSlotNumber_4003Parser;

	/**
	 * @generated
	 */
	private IParser getBaseWirelessModuleSlotNumber_4003Parser() {
		if (baseWirelessModuleSlotNumber_4003Parser == null) {
			baseWirelessModuleSlotNumber_4003Parser = createBaseWirelessModuleSlotNumber_4003Parser();
		}
		return baseWirelessModuleSlotNumber_4003Parser;
	}

	/**
	 * @generated
	 */
	protected IParser createBaseWirelessModuleSlotNumber_4003Parser() {
		EAttribute[] features = new EAttribute[] { HwconfigPackage.eINSTANCE
				.getModule_SlotNumber(), };
		MessageFormatParser parser = new MessageFormatParser(features);
		return parser;
	}

	/**
	 * @generated
	 */
	private IParser remoteWirelessModuleSlotNumber_4004Parser;

	/**
	 * @generated
	 */
	private IParser getRemoteWirelessModuleSlotNumber_4004Parser() {
		if (remoteWirelessModuleSlotNumber_4004Parser == null) {
			remoteWirelessModuleSlotNumber_4004Parser = createRemoteWirelessModuleSlotNumber_4004Parser();
		}
		return remoteWirelessModuleSlotNumber_4004Parser;
	}

	/**
	 * @generated
	 */
	protected IParser createRemoteWirelessModuleSlotNumber_4004Parser() {
		EAttribute[] features = new EAttribute[] { HwconfigPackage.eINSTANCE
				.getModule_SlotNumber(), };
		MessageFormatParser parser = new MessageFormatParser(features);
		return parser;
	}

	/**
	 * @generated
	 */
	private IParser routerModuleSlotNumber_4005Parser;

	/**
	 * @generated
	 */
	private IParser getRouterModuleSlotNumber_4005Parser() {
		if (routerModuleSlotNumber_4005Parser == null) {
			routerModuleSlotNumber_4005Parser = createRouterModuleSlotNumber_4005Parser();
		}
		return routerModuleSlotNumber_4005Parser;
	}

	/**
	 * @generated
	 */
	protected IParser createRouterModuleSlotNumber_4005Parser() {
		EAttribute[] features = new EAttribute[] { HwconfigPackage.eINSTANCE
				.getModule_SlotNumber(), };
		MessageFormatParser parser = new MessageFormatParser(features);
		return parser;
	}

	/**
	 * @generated
	 */
	private IParser routerLinkModuleSlotNumber_4006Parser;

	/**
	 * @generated
	 */
	private IParser getRouterLinkModuleSlotNumber_4006Parser() {
		if (routerLinkModuleSlotNumber_4006Parser == null) {
			routerLinkModuleSlotNumber_4006Parser = createRouterLinkModuleSlotNumber_4006Parser();
		}
		return routerLinkModuleSlotNumber_4006Parser;
	}

	/**
	 * @generated
	 */
	protected IParser createRouterLinkModuleSlotNumber_4006Parser() {
		EAttribute[] features = new EAttribute[] { HwconfigPackage.eINSTANCE
				.getModule_SlotNumber(), };
		MessageFormatParser parser = new MessageFormatParser(features);
		return parser;
	}

	/**
	 * @generated NOT
	 */
	protected IParser getParser(int visualID) {
		return getParserGen(visualID);
	}

	/**
	 * @generated
	 */
	protected IParser getParserGen(int visualID) {
		switch (visualID) {
		case 4001: // power module slot number
			return getPowerModuleSlotNumber_4001Parser();
		case 4002: // IO module slot number
			return getIOModuleSlotNumber_4002Parser();
		case 4003: // base wireless module slot number
			return getBaseWirelessModuleSlotNumber_4003Parser();
		case 4004: // remote wireless module slot number
			return getRemoteWirelessModuleSlotNumber_4004Parser();
		case 4005: // router module slot number
			return getRouterModuleSlotNumber_4005Parser();
		case 4006: // router link module slot number
			return getRouterLinkModuleSlotNumber_4006Parser();
		}
		return null;
	}

	/**
	 * @generated
	 */
	public IParser getParser(IAdaptable hint) {
		String vid = (String) hint.getAdapter(String.class);
		if (vid != null) {
			return getParser(HwconfigVisualIDRegistry.getVisualID(vid));
		}
		View view = (View) hint.getAdapter(View.class);
		if (view != null) {
			return getParser(HwconfigVisualIDRegistry.getVisualID(view));
		}
		return null;
	}

	/**
	 * @generated
	 */
	public boolean provides(IOperation operation) {
		if (operation instanceof GetParserOperation) {
			IAdaptable hint = ((GetParserOperation) operation).getHint();
			if (HwconfigElementTypes.getElement(hint) == null) {
				return false;
			}
			return getParser(hint) != null;
		}
		return false;
	}

	/**
	 * @generated
	 */
	public static class HintAdapter extends ParserHintAdapter {

		/**
		 * @generated
		 */
		private final IElementType elementType;

		/**
		 * @generated
		 */
		public HintAdapter(IElementType type, EObject object,
				String parserHint) {
			super(object, parserHint);
			assert type != null;
			elementType = type;
		}

		/**
		 * @generated
		 */
		public Object getAdapter(Class adapter) {
			if (IElementType.class.equals(adapter)) {
				return elementType;
			}
			return super.getAdapter(adapter);
		}
	}

}
