package renretra;

/**
 * Factory for one converter variant. Instances come from XML2BinaryFactoryProvider, which has one
 * method per Big4/Lit4 and AST/AFS/BFS combination. Each serializer method takes the byte-order
 * flag for the serializer it returns.
 */
public interface XML2BinaryFactory {
	
	// interface to create serializer of different implementation
	XML2Binary createSerializerA(boolean endianess);
	XML2Binary createSerializerB(boolean endianess);
	XML2Binary createSerializerC(boolean endianess);
	XML2Binary createSerializerD(boolean endianess);
	XML2Binary createSerializerE(boolean endianess);
	XML2Binary createSerializerF(boolean endianess);
	XML2Binary createSerializerG(boolean endianess);
	XML2Binary createSerializerH(boolean endianess);
	XML2Binary createSerializerI(boolean endianess);
	XML2Binary createSerializerJ(boolean endianess);
	XML2Binary createSerializerK(boolean endianess);
	XML2Binary createSerializerL(boolean endianess);
	XML2Binary createSerializerM(boolean endianess);
	XML2Binary createSerializerN(boolean endianess);
	XML2Binary createSerializerO(boolean endianess);
	XML2Binary createSerializerP(boolean endianess);
	XML2Binary createSerializerQ(boolean endianess);
	XML2Binary createSerializerR(boolean endianess);
	XML2Binary createSerializerS(boolean endianess);
	XML2Binary createSerializerT(boolean endianess);
	XML2Binary createSerializerU(boolean endianess);
	XML2Binary createSerializerV(boolean endianess);
	XML2Binary createSerializerW(boolean endianess);
	XML2Binary createSerializerX(boolean endianess);
	XML2Binary createSerializerY(boolean endianess);
	XML2Binary createSerializerZ(boolean endianess);
	XML2Binary createSerializerUpperA(boolean endianess);
	XML2Binary createSerializerUpperB(boolean endianess);
	XML2Binary createSerializerUpperC(boolean endianess);
	XML2Binary createSerializerUpperD(boolean endianess);
	XML2Binary createSerializerUpperE(boolean endianess);
	XML2Binary createSerializerUpperF(boolean endianess);
	XML2Binary createSerializerUpperG(boolean endianess);
	XML2Binary createSerializerUpperH(boolean endianess);
	XML2Binary createSerializerUpperI(boolean endianess);
	XML2Binary createSerializerUpperJ(boolean endianess);
	XML2Binary createSerializerUpperK(boolean endianess);
	XML2Binary createSerializerUpperL(boolean endianess);
	XML2Binary createSerializerUpperM(boolean endianess);
	XML2Binary createSerializerUpperN(boolean endianess);
	XML2Binary createSerializerUpperO(boolean endianess);
	XML2Binary createSerializerUpperP(boolean endianess);
	XML2Binary createSerializerUpperQ(boolean endianess);
	XML2Binary createSerializerUpperR(boolean endianess);
	XML2Binary createSerializerUpperS(boolean endianess);
	XML2Binary createSerializerUpperT(boolean endianess);
	XML2Binary createSerializerUpperU(boolean endianess);
	XML2Binary createSerializerUpperV(boolean endianess);
	
	/**
	 * The dataflow getters named with a letter take the byte-order flag. The numbered
	 * getDataflowGenerator methods take no arguments.
	 */
	IXML2BIN_DATAFLOW getDataFlowW(boolean endianess);
	IXML2BIN_DATAFLOW getDataflowGenerator1();
	IXML2BIN_DATAFLOW getDataFlowXWith(boolean endianess);
	IXML2BIN_DATAFLOW getDataflowGenerator2();
	XML2Binary createSerializerYWith(boolean endianess);
	IXML2BIN_DATAFLOW getDataflowGenerator3();
	XML2Binary createSerializerZWith(boolean endianess);
	XML2Binary createSerializerAa(boolean endianess);
	XML2Binary createSerializerAb(boolean endianess);
	IXML2BIN_DATAFLOW getDataflowGenerator6();
	XML2Binary createSerializerAc(boolean endianess);
	IXML2BIN_DATAFLOW getDataflowGenerator7();
	XML2Binary createSerializerAd(boolean endianess);
	IXML2BIN_DATAFLOW getDataflowGenerator8();
	
}
