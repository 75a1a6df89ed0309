package renretra.xml2bin_lit4BFS;

import renretra.ConverterRegistry;
import renretra.IXML2BIN_DATAFLOW;
import renretra.XML2Binary;

/*
 * Creates the XML to binary converters of this package.
 * A null result means the converter is not available here.
 */

public class XmlBinaryConfigFactory implements ConverterRegistry {
	/**
	 * Every getter constructs a new object on each call, so two calls never return the same
	 * converter. The number in the method name picks the slot, not the declaration order: slots 22
	 * to 27, 49 to 50, 6 and 8 are declared out of sequence.
	 */
	@Override
	public XML2Binary getConverter1() {
		return new XML2BIN_COM_CONFIG_DB();
	}

	@Override
	public XML2Binary getConverter2() {
		return new XML2BIN_COM_CONFIG_EB();
	}

	@Override
	public XML2Binary getConverter3() {
		return new XML2BIN_DA_CONFIG_COMMON();
	}

	@Override
	public XML2Binary getConverter4() {
		return new XML2BIN_DM_CONFIG();
	}

	@Override
	public XML2Binary getConverter5() {
		// Null slots (5, 7, 8, 18 to 20, 43 to 47, 51 and dataflow generator 4) mean this package
		// offers no converter there, so callers must check the result before use.
		return null;
	}

	@Override
	public XML2Binary getConverter7() {
		return null;
	}

	@Override
	public XML2Binary getConverter9() {
		return new XML2BIN_LNS_VAR_ACCESS_TREE();
	}

	@Override
	public XML2Binary getConverter10() {
		return new XML2BIN_NM_CONFIG_SNET();
	}

	@Override
	public XML2Binary getConverter11() {
		return new XML2BIN_PS_CONFIG();
	}

	@Override
	public XML2Binary getConverter12() {
		return new XML2BIN_PS_DDL();
	}

	@Override
	public XML2Binary getConverter13() {
		return new XML2BIN_RIO_CONFIG_MBUS_ADRESS();
	}

	@Override
	public XML2Binary getConverter14() {
		return new XML2BIN_RIO_CONFIG_MBUS_PARAMETER();
	}

	@Override
	public XML2Binary getConverter15() {
		return new XML2BIN_RIO_CONFIG_MBUS_FS();
	}

	@Override
	public XML2Binary getConverter16() {
		return new XML2BIN_RIO_CONFIG_MBUS_ST();
	}

	@Override
	public XML2Binary getConverter17() {
		return new XML2BIN_RIO_GENERIC();
	}

	@Override
	public XML2Binary getConverter18() {
		return null;
	}

	@Override
	public XML2Binary getConverter19() {
		return null;
	}

	@Override
	public XML2Binary getConverter20() {
		return null;
	}

	@Override
	public XML2Binary getConverter21() {
		 return new XML2BIN_RIO_DPS_FS_CONFIG();
	}

	/**
	 * Slot 27 builds XML2BIN_RPL_CONFIG. The RPL slots run from 22 (XML2BIN_RPL_TCT) to 27 and are
	 * listed here in mixed order.
	 */
	@Override
	public XML2Binary getConverter27() {
		return new XML2BIN_RPL_CONFIG();
	}

	@Override
	public XML2Binary getConverter23() {
		return new XML2BIN_RPL_IT();
	}

	@Override
	public XML2Binary getConverter26() {
		return new XML2BIN_RPL_POU_CODE();
	}

	@Override
	public XML2Binary getConverter25() {
		return new XML2BIN_RPL_POU_DATA();
	}

	@Override
	public XML2Binary getConverter22() {
		return new XML2BIN_RPL_TCT();
	}

	@Override
	public XML2Binary getConverter24() {
		return new XML2BIN_RPL_VC();
	}

	@Override
	public XML2Binary getConverter28() {
		return new XML2BIN_DRT_CONFIG();
	}

	@Override
	public XML2Binary getConverter29() {
		return new XML2BIN_DRT_EVENTLOG_HRN();
	}

	@Override
	public XML2Binary getConverter30() {
		return new XML2BIN_DRT_DATA();
	}

	@Override
	public XML2Binary getConverter31() {
		return new XML2BIN_DSV_CONFIG();
	}

	@Override
	public XML2Binary getConverter32() {
		return new XML2BIN_DSV_TABLE_DRT();
	}

	@Override
	public XML2Binary getConverter33() {
		return new XML2BIN_DSV_EVENTLOG_ASSIGN();
	}

	@Override
	public XML2Binary getConverter34() {
		return new XML2BIN_DSV_MESSAGE_ASSIGN();
	}

	@Override
	public XML2Binary getConverter35() {
		return new XML2BIN_DSV_ACTION_PACK();
	}

	@Override
	public XML2Binary getConverter36() {
		return new XML2BIN_DSV_PRIORITY_LIST();
	}

	@Override
	public XML2Binary getConverter37() {
		return new XML2BIN_DSV_SCOPE_LIST();
	}

	@Override
	public XML2Binary getConverter38() {
		return new XML2BIN_DSV_RESPONSIBILITY_LIST();
	}

	@Override
	public XML2Binary getConverter39() {
		return new XML2BIN_DSV_LOCATION();
	}

	@Override
	public XML2Binary getConverter40() {
		return new XML2BIN_DSV_CODE_MAPPING();
	}

	@Override
	public XML2Binary getConverter41() {
		return new XML2BIN_DSV_PARAMETER_MAPPING();
	}

	@Override
	public XML2Binary getConverter42() {
		return new XML2BIN_DSV_TEXT();
	}

	@Override
	public XML2Binary getConverter43() {
		return null;
	}

	@Override
	public XML2Binary getConverter44() {
		return null;
	}

	@Override
	public XML2Binary getConverter45() {
		return null;
	}

	@Override
	public XML2Binary getConverter46() {
		return null;
	}

	@Override
	public XML2Binary getConverter47() {
		return null;
	}

	@Override
	public XML2Binary getConverter48() {
		return new XML2BIN_RPL_DATAINTERFACE();
	}

	@Override
	public IXML2BIN_DATAFLOW getDataflowGenerator1() {
		// XML2BIN_RPL_DATAINTERFACE serves as both converter 48 and dataflow generator 1. This
		// call makes a second instance, separate from the one getConverter48 returns.
		return new XML2BIN_RPL_DATAINTERFACE();
	}

	@Override
	public IXML2BIN_DATAFLOW getDataflowGenerator2() {
		// This is the same class as converter 10, in a separate instance. Generators 3, 5, 6, 7
		// and 8 pair the same way with converters 17, 21, 52, 53 and 54.
		return new XML2BIN_NM_CONFIG_SNET();
	}

	@Override
	public IXML2BIN_DATAFLOW getDataflowGenerator3() {
		return new XML2BIN_RIO_GENERIC();
	}
	
	@Override
	public IXML2BIN_DATAFLOW getDataflowGenerator4() {
		// This package has no dataflow generator 4, so the caller gets null.
		return null;
	}
	
	@Override
	public IXML2BIN_DATAFLOW getDataflowGenerator5() {
		return new XML2BIN_RIO_DPS_FS_CONFIG();
	}

	@Override
	public XML2Binary getConverter50() {
		// Slot 50 builds XML2BIN_DM_FW_HEADER and slot 49 builds XML2BIN_DM_FW_IMAGE. The pair is
		// declared in reverse numeric order.
		return new XML2BIN_DM_FW_HEADER();
	}

	@Override
	public XML2Binary getConverter49() {
		return new XML2BIN_DM_FW_IMAGE();
	}

    @Override
    public XML2Binary getConverter51() {
        return null;
    }

    @Override
    public XML2Binary getConverter52() {
        return new XML2BIN_RIO_ETHIP_CONFIG();
    }
    @Override
    public IXML2BIN_DATAFLOW getDataflowGenerator6() {
        return new XML2BIN_RIO_ETHIP_CONFIG();
    }

    @Override
    public XML2Binary getConverter53() {
        return new XML2BIN_RIO_SIO_CONFIG();
    }
    @Override
    public IXML2BIN_DATAFLOW getDataflowGenerator7() {
        return new XML2BIN_RIO_SIO_CONFIG();
    }

    @Override
    public XML2Binary getConverter8() {
        return null;
    }

    @Override
    public XML2Binary getConverter54() {
        return new XML2BIN_RIO_PNIODEVICE_CONFIG();
    }
    
    @Override
    public IXML2BIN_DATAFLOW getDataflowGenerator8() {
        return new XML2BIN_RIO_PNIODEVICE_CONFIG();
    }
    
    @Override
    public XML2Binary getConverter6() {
    	// Slot 6 is declared last but sits between the null slots 5 and 7.
    	return new XML2BIN_DM_PROJECT_ROOT_EXTEND();
    }
}
