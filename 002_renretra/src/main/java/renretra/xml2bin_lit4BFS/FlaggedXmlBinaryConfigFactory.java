package renretra.xml2bin_lit4BFS;

import renretra.IXML2BIN_DATAFLOW;
import renretra.XML2Binary;
import renretra.XML2BinaryFactory;

/*
 * Creates the XML to binary converters of this package, passing the given
 * flag on to the converter constructors.
 * A null result means the converter is not available here.
 */

public class FlaggedXmlBinaryConfigFactory extends XmlBinaryConfigFactory implements XML2BinaryFactory {
	/**
	 * Each createSerializer method builds the same class as one parent getConverter slot and
	 * passes schemeTyped to its constructor. A to Z map to slots 1 to 26, UpperA onward to 27 and
	 * up (UpperV is 48), and Aa to Ad to 51 to 54. The letter decides the slot, not the
	 * declaration order. All no-flag getters are inherited, so one instance serves both
	 * ConverterRegistry and XML2BinaryFactory.
	 */
	@Override
	public XML2Binary createSerializerA(boolean schemeTyped) {
		return new XML2BIN_COM_CONFIG_DB(schemeTyped);
	}

	@Override
	public XML2Binary createSerializerB(boolean schemeTyped) {
		return new XML2BIN_COM_CONFIG_EB(schemeTyped);
	}

	@Override
	public XML2Binary createSerializerC(boolean schemeTyped) {
		return new XML2BIN_DA_CONFIG_COMMON(schemeTyped);
	}

	@Override
	public XML2Binary createSerializerD(boolean schemeTyped) {
		return new XML2BIN_DM_CONFIG(schemeTyped);
	}

	@Override
	public XML2Binary createSerializerE(boolean schemeTyped) {
		// Each null result here matches a parent null slot (5, 7, 8, 18 to 20, 43 to 47, 51), so
		// callers must check before use.
		return null;
	}

	@Override
	public XML2Binary createSerializerG(boolean schemeTyped) {
		return null;
	}

	@Override
	public XML2Binary createSerializerI(boolean schemeTyped) {
		return new XML2BIN_LNS_VAR_ACCESS_TREE(schemeTyped);
	}

	@Override
	public XML2Binary createSerializerJ(boolean schemeTyped) {
		return new XML2BIN_NM_CONFIG_SNET(schemeTyped);
	}

	@Override
	public XML2Binary createSerializerK(boolean schemeTyped) {
		return new XML2BIN_PS_CONFIG(schemeTyped);
	}

	@Override
	public XML2Binary createSerializerL(boolean schemeTyped) {
		return new XML2BIN_PS_DDL(schemeTyped);
	}

	@Override
	public XML2Binary createSerializerM(boolean schemeTyped) {
		return new XML2BIN_RIO_CONFIG_MBUS_ADRESS(schemeTyped);
	}

	@Override
	public XML2Binary createSerializerN(boolean schemeTyped) {
		return new XML2BIN_RIO_CONFIG_MBUS_PARAMETER(schemeTyped);
	}

	@Override
	public XML2Binary createSerializerO(boolean schemeTyped) {
		return new XML2BIN_RIO_CONFIG_MBUS_FS(schemeTyped);
	}

	@Override
	public XML2Binary createSerializerP(boolean schemeTyped) {
		return new XML2BIN_RIO_CONFIG_MBUS_ST(schemeTyped);
	}

	@Override
	public XML2Binary createSerializerQ(boolean schemeTyped) {
		return new XML2BIN_RIO_GENERIC(schemeTyped);
	}

	@Override
	public XML2Binary createSerializerS(boolean schemeTyped) {
		return null;
	}

	@Override
	public XML2Binary createSerializerT(boolean schemeTyped) {
		return null;
	}

	@Override
	public XML2Binary createSerializerU(boolean schemeTyped) {
		 // Slot 21, whose class is also returned as a dataflow generator by getDataFlowXWith.
		 return new XML2BIN_RIO_DPS_FS_CONFIG(schemeTyped);
	}

	@Override
	public XML2Binary createSerializerR(boolean schemeTyped) {
		return null;
	}

	@Override
	public XML2Binary createSerializerUpperA(boolean schemeTyped) {
		// UpperA follows Z, so this is slot 27. V to Z cover slots 22 to 26 and are declared in
		// mixed order.
		return new XML2BIN_RPL_CONFIG(schemeTyped);
	}

	@Override
	public XML2Binary createSerializerW(boolean schemeTyped) {
		return new XML2BIN_RPL_IT(schemeTyped);
	}

	@Override
	public XML2Binary createSerializerZ(boolean schemeTyped) {
		return new XML2BIN_RPL_POU_CODE(schemeTyped);
	}

	@Override
	public XML2Binary createSerializerY(boolean schemeTyped) {
		return new XML2BIN_RPL_POU_DATA(schemeTyped);
	}

	@Override
	public XML2Binary createSerializerV(boolean schemeTyped) {
		return new XML2BIN_RPL_TCT(schemeTyped);
	}

	@Override
	public XML2Binary createSerializerX(boolean schemeTyped) {
		return new XML2BIN_RPL_VC(schemeTyped);
	}

	@Override
	public XML2Binary createSerializerUpperB(boolean schemeTyped) {
		return new XML2BIN_DRT_CONFIG(schemeTyped);
	}

	@Override
	public XML2Binary createSerializerUpperC(boolean schemeTyped) {
		return new XML2BIN_DRT_EVENTLOG_HRN(schemeTyped);
	}

	@Override
	public XML2Binary createSerializerUpperD(boolean schemeTyped) {
		return new XML2BIN_DRT_DATA(schemeTyped);
	}

	@Override
	public XML2Binary createSerializerUpperE(boolean schemeTyped) {
		return new XML2BIN_DSV_CONFIG(schemeTyped);
	}

	@Override
	public XML2Binary createSerializerUpperF(boolean schemeTyped) {
		return new XML2BIN_DSV_TABLE_DRT(schemeTyped);
	}

	@Override
	public XML2Binary createSerializerUpperG(boolean schemeTyped) {
		return new XML2BIN_DSV_EVENTLOG_ASSIGN(schemeTyped);
	}

	@Override
	public XML2Binary createSerializerUpperH(boolean schemeTyped) {
		return new XML2BIN_DSV_MESSAGE_ASSIGN(schemeTyped);
	}

	@Override
	public XML2Binary createSerializerUpperI(boolean schemeTyped) {
		return new XML2BIN_DSV_ACTION_PACK(schemeTyped);
	}

	@Override
	public XML2Binary createSerializerUpperJ(boolean schemeTyped) {
		return new XML2BIN_DSV_PRIORITY_LIST(schemeTyped);
	}

	@Override
	public XML2Binary createSerializerUpperK(boolean schemeTyped) {
		return new XML2BIN_DSV_SCOPE_LIST(schemeTyped);
	}

	@Override
	public XML2Binary createSerializerUpperL(boolean schemeTyped) {
		return new XML2BIN_DSV_RESPONSIBILITY_LIST(schemeTyped);
	}

	@Override
	public XML2Binary createSerializerUpperM(boolean schemeTyped) {
		return new XML2BIN_DSV_LOCATION(schemeTyped);
	}

	@Override
	public XML2Binary createSerializerUpperN(boolean schemeTyped) {
		return new XML2BIN_DSV_CODE_MAPPING(schemeTyped);
	}

	@Override
	public XML2Binary createSerializerUpperO(boolean schemeTyped) {
		return new XML2BIN_DSV_PARAMETER_MAPPING(schemeTyped);
	}

	@Override
	public XML2Binary createSerializerUpperP(boolean schemeTyped) {
		return new XML2BIN_DSV_TEXT(schemeTyped);
	}

	/**
	 * UpperQ to UpperU are slots 43 to 47, all null as in the parent.
	 */
	@Override
	public XML2Binary createSerializerUpperQ(boolean schemeTyped) {
		return null;
	}

	@Override
	public XML2Binary createSerializerUpperR(boolean schemeTyped) {
		return null;
	}

	@Override
	public XML2Binary createSerializerUpperS(boolean schemeTyped) {
		return null;
	}

	@Override
	public XML2Binary createSerializerUpperT(boolean schemeTyped) {
		return null;
	}

	@Override
	public XML2Binary createSerializerUpperU(boolean schemeTyped) {
		return null;
	}

	@Override
	public XML2Binary createSerializerUpperV(boolean schemeTyped) {
		// Slot 48. The parent also returns this class as dataflow generator 1.
		return new XML2BIN_RPL_DATAINTERFACE(schemeTyped);
	}

	@Override
	public IXML2BIN_DATAFLOW getDataFlowW(boolean schemeTyped) {
		// Counterpart of the parent's getDataflowGenerator4, which also returns null.
		return null;
	}

	@Override
	public IXML2BIN_DATAFLOW getDataFlowXWith(boolean schemeTyped) {
		// Counterpart of getDataflowGenerator5, but here the flag reaches the constructor.
		return new XML2BIN_RIO_DPS_FS_CONFIG(schemeTyped);
	}

	@Override
	public XML2Binary createSerializerZWith(boolean schemeTyped) {
		// Slot 50 (XML2BIN_DM_FW_HEADER) is reached through ZWith and slot 49
		// (XML2BIN_DM_FW_IMAGE) through YWith, outside the letter sequence.
		return new XML2BIN_DM_FW_HEADER();
	}

	@Override
	public XML2Binary createSerializerYWith(boolean schemeTyped) {
		return new XML2BIN_DM_FW_IMAGE();
	}

	@Override
	public XML2Binary createSerializerAa(boolean schemeTyped) {
        // Aa is slot 51, which is also null in the parent.
        return null;
    }

    @Override
    public XML2Binary createSerializerAc(boolean schemeTyped) {
        // Ac (slot 53) is declared before Ab (slot 52). In the parent, both classes also act as
        // dataflow generators 7 and 6.
        return new XML2BIN_RIO_SIO_CONFIG(schemeTyped);
    }

    @Override
    public XML2Binary createSerializerAb(boolean schemeTyped) {
        return new XML2BIN_RIO_ETHIP_CONFIG(schemeTyped);
    }

	@Override
	public XML2Binary createSerializerH(boolean schemeTyped) {
		// H is slot 8, declared late and null here as in the parent.
		return null;
	}

	@Override
	public XML2Binary createSerializerAd(boolean schemeTyped) {
		return new XML2BIN_RIO_PNIODEVICE_CONFIG(schemeTyped);
	}	
	
	@Override
	public IXML2BIN_DATAFLOW getDataflowGenerator8() {
        return new XML2BIN_RIO_PNIODEVICE_CONFIG();
    }
	
	@Override
	public XML2Binary createSerializerF(boolean schemeTyped) {
		// F is slot 6, matching the parent's getConverter6 but built with the flag.
		return new XML2BIN_DM_PROJECT_ROOT_EXTEND(schemeTyped);
	}
}
