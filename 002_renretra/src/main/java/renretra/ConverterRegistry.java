package renretra;

/**
 * Exposes numbered converter and dataflow generator getters; an implementation must supply every
 * one. The numbers are part of the names only, and declaration order does not follow them.
 */
public interface ConverterRegistry {
	public XML2Binary getConverter1();
	public XML2Binary getConverter2();
	public XML2Binary getConverter3();
	public XML2Binary getConverter4();
	public XML2Binary getConverter5();
	public XML2Binary getConverter6();
	public XML2Binary getConverter7();
	public XML2Binary getConverter8();
	public XML2Binary getConverter9();
	public XML2Binary getConverter10();
	public XML2Binary getConverter11();
	public XML2Binary getConverter12();
	public XML2Binary getConverter13();
	public XML2Binary getConverter14();
	public XML2Binary getConverter15();
	public XML2Binary getConverter16();
	public XML2Binary getConverter17();
	public XML2Binary getConverter18();
	public XML2Binary getConverter19();
	public XML2Binary getConverter20();
	public XML2Binary getConverter21();
	public XML2Binary getConverter22();
	public XML2Binary getConverter23();
	public XML2Binary getConverter24();
	public XML2Binary getConverter25();
	public XML2Binary getConverter26();
	public XML2Binary getConverter27();
	public XML2Binary getConverter28();
	public XML2Binary getConverter29();
	public XML2Binary getConverter30();
	public XML2Binary getConverter31();
	public XML2Binary getConverter32();
	public XML2Binary getConverter33();
	public XML2Binary getConverter34();
	public XML2Binary getConverter35();
	public XML2Binary getConverter36();
	public XML2Binary getConverter37();
	public XML2Binary getConverter38();
	public XML2Binary getConverter39();
	public XML2Binary getConverter40();
	public XML2Binary getConverter41();
	public XML2Binary getConverter42();
	public XML2Binary getConverter43();
	public XML2Binary getConverter44();
	public XML2Binary getConverter45();
	public XML2Binary getConverter46();
	public XML2Binary getConverter47();
	public XML2Binary getConverter48();
	/**
	 * Dataflow generators have their own numbering, starting again at 1.
	 */
	public IXML2BIN_DATAFLOW getDataflowGenerator1();
	public IXML2BIN_DATAFLOW getDataflowGenerator2();
	public IXML2BIN_DATAFLOW getDataflowGenerator3();
	public IXML2BIN_DATAFLOW getDataflowGenerator4();
	public IXML2BIN_DATAFLOW getDataflowGenerator5();
	/**
	 * Converter numbering resumes here at 49. Converters and generators are interleaved from this
	 * point, so file order is not numeric order.
	 */
	XML2Binary getConverter49();
	XML2Binary getConverter50();
	XML2Binary getConverter51();
	XML2Binary getConverter52();
	public IXML2BIN_DATAFLOW getDataflowGenerator6();
	public XML2Binary getConverter53();
	public IXML2BIN_DATAFLOW getDataflowGenerator7();
	public XML2Binary getConverter54();
	public IXML2BIN_DATAFLOW getDataflowGenerator8();
}
