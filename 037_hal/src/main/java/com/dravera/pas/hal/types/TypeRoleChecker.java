/*
 * Classifies elementary type names by role and answers which type two operands widen to. One
 * lazily created instance fills three name maps in its constructor: implicit targets per type,
 * narrowing targets per type, and safe-twin groups. It also fills two enum-indexed common-type
 * tables, and afterwards only reads all five. The is... predicates read a target list backwards as
 * a family's members and use isHigherLevelGenericType to drop broad generic names;
 * getGenericTypeFor, isSafe and getDefaultTypeForGeneric build on those predicates, and the
 * common-type lookups parse names into AnyMagnitude or AnyBit constants to index the tables. Most
 * queries return false or null for a null type or name.
 */
package com.dravera.pas.hal.types;

import com.dravera.pas.hal.iec1131parsers.extensions.IType;
import com.dravera.pas.hal.internal.semantics.decorate.expression.AnyBit;
import com.dravera.pas.hal.internal.semantics.decorate.expression.AnyMagnitude;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Instances come only from getInstance because the constructor is private, so every caller shares
 * one set of tables. No method writes to the maps or arrays after construction, and the getters
 * hand the maps out only as read-only views.
 */
public class TypeRoleChecker {
	
    /**
     * Value set returned by getGenericTypeFor. TIME stands as its own family rather than under a
     * magnitude group. A name the method cannot place, such as STRING or SAFEREAL, yields null
     * instead of any constant.
     */
    public enum GENERIC_DATA_TYPES {
        ANY_BIT,
        ANY_INT,
        ANY_REAL,
        ANY_STRING,
        ANY_DATE,
        TIME
    }

    /**
     * Key: a type name, concrete or generic; value: the names the key may be used as, including
     * itself and the generic families above it. For example UINT lists UDINT, DINT, LINT, REAL and
     * LREAL but not SINT or INT, and UDINT lists LREAL but not REAL. The predicates also read a
     * key's list backwards, as the member set of a family: isAnyBit treats BOOL's list as the bit
     * family.
     */
    private final HashMap<String, List<String>> _typeConvertionMap = new HashMap<String, List<String>>();
    /**
     * Key: a type name; value: the smaller names of the same kind, with their safe twins, that the
     * key can be narrowed to. For instance DWORD lists BOOL, BYTE and WORD, and LREAL lists only
     * REAL. BOOL, USINT, SINT, REAL and every string and date name have no key, so get returns
     * null for them. isSignedInt reads the LINT entry as the set of smaller signed integers.
     */
    private final HashMap<String, List<String>> _typeWarningConvertionMap = new HashMap<>();
    /**
     * Maps a name to itself and its safe twin through one shared list, so BOOL and SAFEBOOL both
     * give [BOOL, SAFEBOOL]; isBool reads the BOOL entry.
     */
    private final HashMap<String, List<String>> _typeEquivalentMap = new HashMap<String, List<String>>();
    /**
     * Sized from AnyMagnitude.values().length in both directions and indexed [first
     * operand][second operand] by ordinal, so adding a constant to the enum grows the table
     * automatically. Cells that initSCT never writes, such as TIME against any integer, keep the
     * array default of null.
     */
    private final AnyMagnitude[][] _smallestCommonTypeTable = new AnyMagnitude[AnyMagnitude.values().length][AnyMagnitude.values().length];
    /**
     * Same scheme over AnyBit. Among the ten constants BOOL through SAFELWORD every cell is set,
     * each to the wider of the two widths, and the safe name is kept only when both inputs are
     * safe.
     */
    private final AnyBit[][] _smallestCommonTypeBitTable = new AnyBit[AnyBit.values().length][AnyBit.values().length];
    /**
     * Set by the first getInstance call and returned unchanged by every later one.
     */
    private static TypeRoleChecker _instance = null;

    /**
     * None of the four fill steps reads another's table, so their order does not matter. Every
     * public query expects all four to have run, so a new table belongs here as well, to be full
     * before the instance is handed out.
     */
    private TypeRoleChecker() {
        populateMap();
        populateExplicitMap();
        populateEquivalentMap();
        populateSCT();
    }

    /**
     * Builds the instance on the first call and returns the same object afterwards, so the tables
     * are built only once.
     */
    public static TypeRoleChecker getInstance() {
        if (_instance == null) {
            _instance = new TypeRoleChecker();
        }
        return _instance;
    }

    /**
     * Builds one target list per type and registers it under the type's name. Safe and non-safe
     * twins share one list, so SAFEINT and INT have identical targets. Every concrete key's list
     * contains the key itself plus ANY_ELEMENTARY and ANY at the top. The generic keys receive
     * unions assembled from the per-family lists near the end.
     */
    private void populateMap() {
        // define Any_Bit
        List<String> anyBit = new ArrayList<String>();
        // Holds every bit name plus ANY_BIT and the two tops. The BOOL list built next has the
        // same entries, since BOOL is listed as reaching every bit width.
        anyBit.add("BOOL");
        anyBit.add("BYTE");
        anyBit.add("WORD");
        anyBit.add("DWORD");
        anyBit.add("LWORD");
        anyBit.add("SAFEBOOL");
        anyBit.add("SAFEBYTE");
        anyBit.add("SAFEWORD");
        anyBit.add("SAFEDWORD");
        anyBit.add("SAFELWORD");
        anyBit.add("ANY_BIT");
        anyBit.add("ANY_ELEMENTARY");
        anyBit.add("ANY");

        // define BOOL
        List<String> bool = new ArrayList<String>();
        bool.add("BOOL");
        bool.add("BYTE");
        bool.add("WORD");
        bool.add("DWORD");
        bool.add("LWORD");
        bool.add("SAFEBOOL");
        bool.add("SAFEBYTE");
        bool.add("SAFEWORD");
        bool.add("SAFEDWORD");
        bool.add("SAFELWORD");
        bool.add("ANY_BIT");
        bool.add("ANY_ELEMENTARY");
        bool.add("ANY");

        // define BYTE
        List<String> byteList = new ArrayList<String>();
        // BYTE's list starts at BYTE and omits BOOL and SAFEBOOL; going from BYTE to BOOL is
        // recorded only in the narrowing map. Each wider bit list below drops one more width in
        // the same way, so LWORD reaches only itself, its safe twin and the generic names.
        byteList.add("BYTE");
        byteList.add("WORD");
        byteList.add("DWORD");
        byteList.add("LWORD");
        byteList.add("SAFEBYTE");
        byteList.add("SAFEWORD");
        byteList.add("SAFEDWORD");
        byteList.add("SAFELWORD");
        byteList.add("ANY_BIT");
        byteList.add("ANY_ELEMENTARY");
        byteList.add("ANY");

        // define WORD
        List<String> word = new ArrayList<String>();
        word.add("WORD");
        word.add("DWORD");
        word.add("LWORD");
        word.add("SAFEWORD");
        word.add("SAFEDWORD");
        word.add("SAFELWORD");
        word.add("ANY_BIT");
        word.add("ANY_ELEMENTARY");
        word.add("ANY");

        // define DWORD
        List<String> dword = new ArrayList<String>();
        dword.add("DWORD");
        dword.add("LWORD");
        dword.add("SAFEDWORD");
        dword.add("SAFELWORD");
        dword.add("ANY_BIT");
        dword.add("ANY_ELEMENTARY");
        dword.add("ANY");

        // define LWORD
        List<String> lword = new ArrayList<String>();
        lword.add("LWORD");
        lword.add("SAFELWORD");
        lword.add("ANY_BIT");
        lword.add("ANY_ELEMENTARY");
        lword.add("ANY");

        // define ANY_INT
        List<String> anyInt = new ArrayList<String>();
        // Feeds the ANY_INT key and the ANY_MAGNITUDE and ANY_NUM unions built further down. It
        // includes SINT, REAL and LREAL, so anything reading these unions as member sets also
        // finds those three names.
        anyInt.add("USINT");
        anyInt.add("UINT");
        anyInt.add("UDINT");
        anyInt.add("ULINT");
        anyInt.add("INT");
        anyInt.add("SINT");
        anyInt.add("DINT");
        anyInt.add("LINT");
        anyInt.add("REAL");
        anyInt.add("LREAL");
        anyInt.add("SAFEUSINT");
        anyInt.add("SAFEUINT");
        anyInt.add("SAFEUDINT");
        anyInt.add("SAFEULINT");
        anyInt.add("SAFESINT");
        anyInt.add("SAFEINT");
        anyInt.add("SAFEDINT");
        anyInt.add("SAFELINT");
        anyInt.add("ANY_INT");
        anyInt.add("ANY_MAGNITUDE");
        anyInt.add("ANY_ELEMENTARY");
        anyInt.add("ANY");

        // define USINT
        List<String> anyNum = new ArrayList<String>();
        // Registered under USINT and SAFEUSINT and read by isAnyNum through the USINT key. It
        // leaves out SINT and SAFESINT, as a signed byte cannot hold every USINT value, so
        // isAnyNum accepts those two names by a separate test.
        anyNum.add("USINT");
        anyNum.add("UINT");
        anyNum.add("UDINT");
        anyNum.add("ULINT");
        anyNum.add("INT");
        anyNum.add("DINT");
        anyNum.add("LINT");
        anyNum.add("REAL");
        anyNum.add("LREAL");
        anyNum.add("SAFEUSINT");
        anyNum.add("SAFEUINT");
        anyNum.add("SAFEUDINT");
        anyNum.add("SAFEULINT");
        anyNum.add("SAFEINT");
        anyNum.add("SAFEDINT");
        anyNum.add("SAFELINT");
        anyNum.add("ANY_INT");
        anyNum.add("ANY_NUM");
        anyNum.add("ANY_MAGNITUDE");
        anyNum.add("ANY_ELEMENTARY");
        anyNum.add("ANY");

        // define UINT
        List<String> uint = new ArrayList<String>();
        // UINT reaches DINT and LINT but not SINT or INT, as a 16-bit signed type cannot hold all
        // of UINT's range. For the same reason the common-type table gives DINT for UINT with INT.
        uint.add("UINT");
        uint.add("UDINT");
        uint.add("ULINT");
        uint.add("DINT");
        uint.add("LINT");
        uint.add("REAL");
        uint.add("LREAL");
        uint.add("SAFEUINT");
        uint.add("SAFEUDINT");
        uint.add("SAFEULINT");
        uint.add("SAFEDINT");
        uint.add("SAFELINT");
        uint.add("ANY_INT");
        uint.add("ANY_NUM");
        uint.add("ANY_MAGNITUDE");
        uint.add("ANY_ELEMENTARY");
        uint.add("ANY");

        // define UDINT
        List<String> udint = new ArrayList<String>();
        // UDINT reaches LINT and LREAL but not DINT or REAL. The common-type table matches this,
        // giving LINT for UDINT with DINT and LREAL for UDINT with REAL.
        udint.add("UDINT");
        udint.add("ULINT");
        udint.add("LINT");
        udint.add("LREAL");
        udint.add("SAFEUDINT");
        udint.add("SAFEULINT");
        udint.add("SAFELINT");
        udint.add("ANY_INT");
        udint.add("ANY_NUM");
        udint.add("ANY_MAGNITUDE");
        udint.add("ANY_ELEMENTARY");
        udint.add("ANY");

        // define ULINT
        List<String> ulint = new ArrayList<String>();
        // ULINT reaches no signed or real type, matching the null cells for ULINT against every
        // signed or real type in the common-type table.
        ulint.add("ULINT");
        ulint.add("SAFEULINT");
        ulint.add("ANY_INT");
        ulint.add("ANY_NUM");
        ulint.add("ANY_MAGNITUDE");
        ulint.add("ANY_ELEMENTARY");
        ulint.add("ANY");
        
        // define SINT
        List<String> sint = new ArrayList<String>();
        // SINT and INT keep REAL among their targets. DINT's list keeps only LREAL and LINT's
        // keeps neither, just as the common-type table gives LREAL for DINT with REAL and null for
        // LINT with REAL.
        sint.add("SINT");
        sint.add("INT");
        sint.add("DINT");
        sint.add("LINT");
        sint.add("REAL");
        sint.add("LREAL");
        sint.add("SAFESINT");
        sint.add("SAFEINT");
        sint.add("SAFEDINT");
        sint.add("SAFELINT");
        sint.add("ANY_INT");
        sint.add("ANY_NUM");
        sint.add("ANY_MAGNITUDE");
        sint.add("ANY_ELEMENTARY");
        sint.add("ANY");
        
        // define INT
        List<String> int_ = new ArrayList<String>();
        int_.add("INT");
        int_.add("DINT");
        int_.add("LINT");
        int_.add("REAL");
        int_.add("LREAL");
        int_.add("SAFEINT");
        int_.add("SAFEDINT");
        int_.add("SAFELINT");
        int_.add("ANY_INT");
        int_.add("ANY_NUM");
        int_.add("ANY_MAGNITUDE");
        int_.add("ANY_ELEMENTARY");
        int_.add("ANY");
        
        // define DINT
        List<String> dint = new ArrayList<String>();
        dint.add("DINT");
        dint.add("LINT");
        dint.add("LREAL");
        dint.add("SAFEDINT");
        dint.add("SAFELINT");
        dint.add("ANY_INT");
        dint.add("ANY_NUM");
        dint.add("ANY_MAGNITUDE");
        dint.add("ANY_ELEMENTARY");
        dint.add("ANY");

        // define LINT
        List<String> lint = new ArrayList<String>();
        // Among concrete types LINT reaches only itself and its safe twin; there is no real
        // target.
        lint.add("LINT");
        lint.add("SAFELINT");
        lint.add("ANY_INT");
        lint.add("ANY_NUM");
        lint.add("ANY_MAGNITUDE");
        lint.add("ANY_ELEMENTARY");
        lint.add("ANY");

        // define ANY_REAL
        List<String> anyReal = new ArrayList<String>();
        anyReal.add("REAL");
        anyReal.add("LREAL");
        anyReal.add("ANY_REAL");
        anyReal.add("ANY_NUM");
        anyReal.add("ANY_MAGNITUDE");
        anyReal.add("ANY_ELEMENTARY");
        anyReal.add("ANY");

        // define REAL
        List<String> real = new ArrayList<String>();
        // Among concrete types REAL reaches only LREAL. SAFEREAL and SAFELREAL appear in no list
        // built by this method, so every check that reads these lists treats them as unknown
        // names.
        real.add("REAL");
        real.add("LREAL");
        real.add("ANY_REAL");
        real.add("ANY_NUM");
        real.add("ANY_MAGNITUDE");
        real.add("ANY_ELEMENTARY");
        real.add("ANY");

        // define LREAL
        List<String> lreal = new ArrayList<String>();
        lreal.add("LREAL");
        lreal.add("ANY_REAL");
        lreal.add("ANY_NUM");
        lreal.add("ANY_MAGNITUDE");
        lreal.add("ANY_ELEMENTARY");
        lreal.add("ANY");

        // define ANY_STRING
        List<String> anyString = new ArrayList<String>();
        // WSTRING's own list below does not contain STRING, so STRING goes to WSTRING but not
        // back. No safe string names exist in these lists.
        anyString.add("STRING");
        anyString.add("WSTRING");
        anyString.add("ANY_STRING");
        anyString.add("ANY_ELEMENTARY");
        anyString.add("ANY");

        // define STRING
        List<String> string = new ArrayList<String>();
        string.add("STRING");
        string.add("WSTRING");
        string.add("ANY_STRING");
        string.add("ANY_ELEMENTARY");
        string.add("ANY");

        // define WSTRING
        List<String> wstring = new ArrayList<String>();
        wstring.add("WSTRING");
        wstring.add("ANY_STRING");
        wstring.add("ANY_ELEMENTARY");
        wstring.add("ANY");

        // define ANY_DATE
        List<String> anyDate = new ArrayList<String>();
        // Member set of ANY_DATE: the three date kinds and their safe twins.
        anyDate.add("DATE_AND_TIME");
        anyDate.add("SAFEDATE_AND_TIME");
        anyDate.add("DATE");
        anyDate.add("SAFEDATE");
        anyDate.add("TIME_OF_DAY");
        anyDate.add("SAFETIME_OF_DAY");
        anyDate.add("ANY_DATE");
        anyDate.add("ANY_ELEMENTARY");
        anyDate.add("ANY");

        // define DATE_AND_TIME
        List<String> dt = new ArrayList<String>();
        // Each date kind reaches only itself and its safe twin, so DATE, TIME_OF_DAY and
        // DATE_AND_TIME never convert into one another. That is why isAnyDate has to try three
        // lists.
        dt.add("DATE_AND_TIME");
        dt.add("SAFEDATE_AND_TIME");
        dt.add("ANY_DATE");
        dt.add("ANY_ELEMENTARY");
        dt.add("ANY");

        // define DATE
        List<String> date = new ArrayList<String>();
        date.add("DATE");
        date.add("SAFEDATE");
        date.add("ANY_DATE");
        date.add("ANY_ELEMENTARY");
        date.add("ANY");

        // define TIME_OF_DAY
        List<String> tod = new ArrayList<String>();
        tod.add("TIME_OF_DAY");
        tod.add("SAFETIME_OF_DAY");
        tod.add("ANY_DATE");
        tod.add("ANY_ELEMENTARY");
        tod.add("ANY");

        // define TIME
        List<String> time = new ArrayList<String>();
        // TIME sits under ANY_MAGNITUDE but not under ANY_NUM or ANY_DATE, so isAnyNum rejects it
        // and isAnyMagnitude admits it through isTime.
        time.add("TIME");
        time.add("SAFETIME");
        time.add("ANY_MAGNITUDE");
        time.add("ANY_ELEMENTARY");
        time.add("ANY");

        // Value for the ANY_NUM key: the ANY_INT list plus REAL, LREAL and ANY_REAL. REAL and
        // LREAL were already there, so they appear twice, and List.contains ignores the repeat.
        // The list does not contain ANY_NUM itself.
        List<String> anyNumPartFromAnyMagnitude = new ArrayList<String>();
        anyNumPartFromAnyMagnitude.addAll(anyInt);
        anyNumPartFromAnyMagnitude.add("REAL");
        anyNumPartFromAnyMagnitude.add("LREAL");
        anyNumPartFromAnyMagnitude.add("ANY_REAL");

        // Value for ANY_MAGNITUDE: the ANY_INT list plus TIME and SAFETIME. ANY_REAL and ANY_NUM
        // are not added.
        List<String> anyMagnitude = new ArrayList<String>();
        anyMagnitude.addAll(anyInt);
        anyMagnitude.add("TIME");
        anyMagnitude.add("SAFETIME");

        // One union serves both ANY and ANY_ELEMENTARY. Each source list already includes
        // ANY_ELEMENTARY and ANY, so those names repeat, which membership checks ignore. ANY_REAL
        // and ANY_NUM are absent here as well.
        List<String> anyElem = new ArrayList<String>();
        anyElem.addAll(anyMagnitude);
        anyElem.addAll(anyBit);
        anyElem.addAll(anyString);
        anyElem.addAll(anyDate);
        
        // Assign the conversion targets to each type
        _typeConvertionMap.put("BOOL", Collections.unmodifiableList(bool));
        _typeConvertionMap.put("BYTE", Collections.unmodifiableList(byteList));
        _typeConvertionMap.put("WORD", Collections.unmodifiableList(word));
        _typeConvertionMap.put("DWORD", Collections.unmodifiableList(dword));
        _typeConvertionMap.put("LWORD", Collections.unmodifiableList(lword));
        _typeConvertionMap.put("SAFEBOOL", Collections.unmodifiableList(bool));
        _typeConvertionMap.put("SAFEBYTE", Collections.unmodifiableList(byteList));
        _typeConvertionMap.put("SAFEWORD", Collections.unmodifiableList(word));
        _typeConvertionMap.put("SAFEDWORD", Collections.unmodifiableList(dword));
        _typeConvertionMap.put("SAFELWORD", Collections.unmodifiableList(lword));
        
        // The list held in anyNum goes under USINT and SAFEUSINT.
        _typeConvertionMap.put("USINT", Collections.unmodifiableList(anyNum));
        _typeConvertionMap.put("UINT", Collections.unmodifiableList(uint));
        _typeConvertionMap.put("UDINT", Collections.unmodifiableList(udint));
        _typeConvertionMap.put("ULINT", Collections.unmodifiableList(ulint));
        _typeConvertionMap.put("SINT", Collections.unmodifiableList(sint));
        _typeConvertionMap.put("INT", Collections.unmodifiableList(int_));
        _typeConvertionMap.put("DINT", Collections.unmodifiableList(dint));
        _typeConvertionMap.put("LINT", Collections.unmodifiableList(lint));
        
        _typeConvertionMap.put("SAFEUSINT", Collections.unmodifiableList(anyNum));
        _typeConvertionMap.put("SAFEUINT", Collections.unmodifiableList(uint));
        _typeConvertionMap.put("SAFEUDINT", Collections.unmodifiableList(udint));
        _typeConvertionMap.put("SAFEULINT", Collections.unmodifiableList(ulint));
        _typeConvertionMap.put("SAFESINT", Collections.unmodifiableList(sint));
        _typeConvertionMap.put("SAFEINT", Collections.unmodifiableList(int_));
        _typeConvertionMap.put("SAFEDINT", Collections.unmodifiableList(dint));
        _typeConvertionMap.put("SAFELINT", Collections.unmodifiableList(lint));
        
        _typeConvertionMap.put("REAL", Collections.unmodifiableList(real));
        _typeConvertionMap.put("LREAL", Collections.unmodifiableList(lreal));
        
        _typeConvertionMap.put("STRING", Collections.unmodifiableList(string));
        _typeConvertionMap.put("WSTRING", Collections.unmodifiableList(wstring));
        
        _typeConvertionMap.put("DATE_AND_TIME", Collections.unmodifiableList(dt));
        _typeConvertionMap.put("DATE", Collections.unmodifiableList(date));
        _typeConvertionMap.put("TIME", Collections.unmodifiableList(time));
        _typeConvertionMap.put("TIME_OF_DAY", Collections.unmodifiableList(tod));
        
        _typeConvertionMap.put("SAFEDATE_AND_TIME", Collections.unmodifiableList(dt));
        _typeConvertionMap.put("SAFEDATE", Collections.unmodifiableList(date));
        _typeConvertionMap.put("SAFETIME", Collections.unmodifiableList(time));
        _typeConvertionMap.put("SAFETIME_OF_DAY", Collections.unmodifiableList(tod));
        
        // ANY and ANY_ELEMENTARY share the same union, so asking for the targets of either returns
        // every elementary name gathered above.
        _typeConvertionMap.put("ANY", Collections.unmodifiableList(anyElem));        
        _typeConvertionMap.put("ANY_BIT", Collections.unmodifiableList(anyBit));
        _typeConvertionMap.put("ANY_ELEMENTARY", Collections.unmodifiableList(anyElem));
        _typeConvertionMap.put("ANY_INT", Collections.unmodifiableList(anyInt));
        _typeConvertionMap.put("ANY_MAGNITUDE", Collections.unmodifiableList(anyMagnitude));
        // ANY_NUM gets the combined list from anyNumPartFromAnyMagnitude; the list held in anyNum
        // belongs to USINT.
        _typeConvertionMap.put("ANY_NUM", Collections.unmodifiableList(anyNumPartFromAnyMagnitude));
        _typeConvertionMap.put("ANY_REAL", Collections.unmodifiableList(anyReal));
        _typeConvertionMap.put("ANY_STRING", Collections.unmodifiableList(anyString));
        _typeConvertionMap.put("ANY_DATE", Collections.unmodifiableList(anyDate));

    }

    /**
     * Records narrowing steps within one kind: bit widths, unsigned integers, signed integers and
     * the two reals. No list mixes signed with unsigned or integers with reals. Where both a safe
     * and a non-safe key exist they share one list, as in the conversion map.
     */
    private void populateExplicitMap(){
        
        // BOOL and its safe twin are the only names narrower than BYTE; BYTE and SAFEBYTE both map
        // here.
        List<String> bool = new ArrayList<String>();
        bool.add("BOOL");
        bool.add("SAFEBOOL");
        
        List<String> w = new ArrayList<String>();
        w.add("BOOL");
        w.add("BYTE");
        w.add("SAFEBOOL");
        w.add("SAFEBYTE");
        
        List<String> dw = new ArrayList<String>();
        dw.add("BOOL");
        dw.add("BYTE");
        dw.add("WORD");
        dw.add("SAFEBOOL");
        dw.add("SAFEBYTE");
        dw.add("SAFEWORD");

        List<String> lw = new ArrayList<String>();
        lw.add("BOOL");
        lw.add("BYTE");
        lw.add("WORD");
        lw.add("DWORD");
        lw.add("SAFEBOOL");
        lw.add("SAFEBYTE");
        lw.add("SAFEWORD");
        lw.add("SAFEDWORD");

        // The unsigned lists grow by one width each, ending with the list that ULINT uses. USINT
        // has nothing smaller and gets no key.
        List<String> usint = new ArrayList<String>();
        usint.add("USINT");
        usint.add("SAFEUSINT");

        List<String> uint = new ArrayList<String>();
        uint.add("USINT");
        uint.add("UINT");
        uint.add("SAFEUSINT");
        uint.add("SAFEUINT");
        
        List<String> udint = new ArrayList<String>();
        udint.add("USINT");
        udint.add("UINT");
        udint.add("UDINT");
        udint.add("SAFEUSINT");
        udint.add("SAFEUINT");
        udint.add("SAFEUDINT");
        
        List<String> sint = new ArrayList<String>();
        sint.add("SINT");
        sint.add("SAFESINT");
        
        List<String> int_ = new ArrayList<String>();
        int_.add("SINT");
        int_.add("INT");
        int_.add("SAFESINT");
        int_.add("SAFEINT");
        
        List<String> dint = new ArrayList<String>();
        dint.add("SINT");
        dint.add("INT");
        dint.add("DINT");
        dint.add("SAFESINT");
        dint.add("SAFEINT");
        dint.add("SAFEDINT");

        // LREAL narrows only to REAL; no safe real name appears in this map.
        List<String> real = new ArrayList<String>();
        real.add("REAL");

        // Each list is named after its largest member and stored under the next larger key. So
        // WORD maps to the BOOL and BYTE list, UDINT to uint (USINT, UINT) and LINT to dint (SINT,
        // INT, DINT).
        _typeWarningConvertionMap.put("BYTE", Collections.unmodifiableList(bool));
        _typeWarningConvertionMap.put("WORD", Collections.unmodifiableList(w));
        _typeWarningConvertionMap.put("DWORD", Collections.unmodifiableList(dw));
        _typeWarningConvertionMap.put("LWORD", Collections.unmodifiableList(lw));
        
        _typeWarningConvertionMap.put("SAFEBYTE", Collections.unmodifiableList(bool));
        _typeWarningConvertionMap.put("SAFEWORD", Collections.unmodifiableList(w));
        _typeWarningConvertionMap.put("SAFEDWORD", Collections.unmodifiableList(dw));
        _typeWarningConvertionMap.put("SAFELWORD", Collections.unmodifiableList(lw));
        
        _typeWarningConvertionMap.put("UINT", Collections.unmodifiableList(usint));
        _typeWarningConvertionMap.put("UDINT", Collections.unmodifiableList(uint));
        _typeWarningConvertionMap.put("ULINT", Collections.unmodifiableList(udint));
        
        _typeWarningConvertionMap.put("SAFEUINT", Collections.unmodifiableList(usint));
        _typeWarningConvertionMap.put("SAFEUDINT", Collections.unmodifiableList(uint));
        _typeWarningConvertionMap.put("SAFEULINT", Collections.unmodifiableList(udint));
        
        _typeWarningConvertionMap.put("INT", Collections.unmodifiableList(sint));
        _typeWarningConvertionMap.put("DINT", Collections.unmodifiableList(int_));
        _typeWarningConvertionMap.put("LINT", Collections.unmodifiableList(dint));
        
        _typeWarningConvertionMap.put("SAFEINT", Collections.unmodifiableList(sint));
        _typeWarningConvertionMap.put("SAFEDINT", Collections.unmodifiableList(int_));
        _typeWarningConvertionMap.put("SAFELINT", Collections.unmodifiableList(dint));

        _typeWarningConvertionMap.put("LREAL", Collections.unmodifiableList(real));
    }

    /**
     * Groups a type with its safe twin by storing one unmodifiable view under both names, so
     * either lookup returns the same list object.
     */
    private void populateEquivalentMap(){

        List<String> bList = new ArrayList<String>();
        bList.add("BOOL");
        bList.add("SAFEBOOL");
        List<String> b = Collections.unmodifiableList(bList);
        
        _typeEquivalentMap.put("BOOL", b);
        _typeEquivalentMap.put("SAFEBOOL", b);

        List<String> byList = new ArrayList<String>();
        byList.add("BYTE");
        byList.add("SAFEBYTE");
        List<String> by = Collections.unmodifiableList(byList);
        _typeEquivalentMap.put("BYTE", by);
        _typeEquivalentMap.put("SAFEBYTE", by);
        
        List<String> wList = new ArrayList<String>();
        wList.add("WORD");
        wList.add("SAFEWORD");
        List<String> w = Collections.unmodifiableList(wList);
        _typeEquivalentMap.put("WORD", w);
        _typeEquivalentMap.put("SAFEWORD", w);
        
        List<String> dwList = new ArrayList<String>();
        dwList.add("DWORD");
        dwList.add("SAFEDWORD");
        List<String> dw = Collections.unmodifiableList(dwList);
        _typeEquivalentMap.put("DWORD", dw);
        _typeEquivalentMap.put("SAFEDWORD", dw);
        
        List<String> lwList = new ArrayList<String>();
        lwList.add("LWORD");
        lwList.add("SAFELWORD");
        List<String> lw = Collections.unmodifiableList(lwList);        
        _typeEquivalentMap.put("LWORD", lw);
        _typeEquivalentMap.put("SAFELWORD", lw);
        
        List<String> sintList = new ArrayList<String>();
        sintList.add("SINT");
        sintList.add("SAFESINT");
        List<String> sint = Collections.unmodifiableList(sintList);
        
        _typeEquivalentMap.put("SINT", sint);
        _typeEquivalentMap.put("SAFESINT", sint);
        
        List<String> intList = new ArrayList<String>();
        intList.add("INT");
        intList.add("SAFEINT");
        List<String> int_ = Collections.unmodifiableList(intList);        
        _typeEquivalentMap.put("INT", int_);
        _typeEquivalentMap.put("SAFEINT", int_);
        
        List<String> dintList = new ArrayList<String>();
        dintList.add("DINT");
        dintList.add("SAFEDINT");
        List<String> dint = Collections.unmodifiableList(dintList);        
        _typeEquivalentMap.put("DINT", dint);
        _typeEquivalentMap.put("SAFEDINT", dint);

        List<String> lintList = new ArrayList<String>();
        lintList.add("LINT");
        lintList.add("SAFELINT");
        List<String> lint = Collections.unmodifiableList(lintList);        
        _typeEquivalentMap.put("LINT", lint);
        _typeEquivalentMap.put("SAFELINT", lint);
        
        List<String> usintList = new ArrayList<String>();
        usintList.add("USINT");
        usintList.add("SAFEUSINT");
        List<String> usint = Collections.unmodifiableList(usintList);        
        _typeEquivalentMap.put("USINT", usint);
        _typeEquivalentMap.put("SAFEUSINT", usint);

        List<String> uintList = new ArrayList<String>();
        uintList.add("UINT");
        uintList.add("SAFEUINT");
        List<String> uint = Collections.unmodifiableList(uintList);        
        _typeEquivalentMap.put("UINT", uint);
        _typeEquivalentMap.put("SAFEUINT", uint);
        
        List<String> udintList = new ArrayList<String>();
        udintList.add("UDINT");
        udintList.add("SAFEUDINT");
        List<String> udint = Collections.unmodifiableList(udintList);                
        _typeEquivalentMap.put("UDINT", udint);
        _typeEquivalentMap.put("SAFEUDINT", udint);

        List<String> ulintList = new ArrayList<String>();
        ulintList.add("ULINT");
        ulintList.add("SAFEULINT");
        List<String> ulint = Collections.unmodifiableList(ulintList);                
        _typeEquivalentMap.put("ULINT", ulint);
        _typeEquivalentMap.put("SAFEULINT", ulint);

        // REAL, LREAL, TIME, TIME_OF_DAY, DATE and DATE_AND_TIME get one-element lists and no safe
        // key. String and generic names get no entry at all, so get returns null for them.
        List<String> realList = new ArrayList<String>();
        realList.add("REAL");
        List<String> real = Collections.unmodifiableList(realList);                
        _typeEquivalentMap.put("REAL", real);

        List<String> lrealList = new ArrayList<String>();
        lrealList.add("LREAL");
        List<String> lreal = Collections.unmodifiableList(lrealList);                
        _typeEquivalentMap.put("LREAL", lreal);

        List<String> timeList = new ArrayList<String>();
        timeList.add("TIME");
        List<String> time = Collections.unmodifiableList(timeList);                
        _typeEquivalentMap.put("TIME", time);

        List<String> todList = new ArrayList<String>();
        todList.add("TIME_OF_DAY");
        List<String> tod = Collections.unmodifiableList(todList);                
        _typeEquivalentMap.put("TIME_OF_DAY", tod);

        List<String> dateList = new ArrayList<String>();
        dateList.add("DATE");
        List<String> date = Collections.unmodifiableList(dateList);                
        _typeEquivalentMap.put("DATE", date);

        List<String> dateTimeList = new ArrayList<String>();
        dateTimeList.add("DATE_AND_TIME");
        List<String> dateTime = Collections.unmodifiableList(dateTimeList);                
        _typeEquivalentMap.put("DATE_AND_TIME", dateTime);
    }
    
    /**
     * True only for the exact spellings BOOL and SAFEBOOL; List.contains compares with
     * String.equals, so 'bool' gives false. A null type or null name gives false without any
     * lookup.
     */
    public boolean isBool(IType type){
        boolean isBool = false;
        if (type != null && type.getTypeName() != null) {
            if (_typeEquivalentMap.get("BOOL").contains(type.getTypeName())) {
                isBool = true;
            }
        }
        return isBool;
    }
    
    /**
     * Reads BOOL's target list as the bit family. That list holds the ten bit names plus ANY_BIT,
     * ANY_ELEMENTARY and ANY, and the filter removes the last two. So the result is true for the
     * ten concrete names and ANY_BIT. The spelling must match exactly, while the filter itself
     * ignores case.
     */
    public boolean isAnyBit(IType type) {
        boolean isANY_BIT = false;

        if (type != null && type.getTypeName() != null && !isHigherLevelGenericType(type, false)) {

            if (_typeConvertionMap.get("BOOL").contains(type.getTypeName())) {
                isANY_BIT = true;
            }
        }

        return isANY_BIT;
    }

    /**
     * Reads USINT's target list as the numeric family. It holds every integer name except SINT and
     * SAFESINT, plus REAL, LREAL, ANY_INT, ANY_NUM and the tops, so the two signed bytes are added
     * by a case-insensitive test. With the flag false, the filter drops ANY, ANY_MAGNITUDE and
     * ANY_ELEMENTARY but keeps ANY_NUM, which therefore gives true. TIME, ANY_REAL and SAFEREAL
     * give false.
     */
    public boolean isAnyNum(IType type) {
        boolean isANY_NUM = false;

        if (type != null && type.getTypeName() != null && !isHigherLevelGenericType(type, false)) {
            // SINT and SAFESINT are compared ignoring case while the list test is exact, so 'sint'
            // counts as numeric but 'int' does not.
            if (_typeConvertionMap.get("USINT").contains(type.getTypeName())
                    || type.getTypeName().equalsIgnoreCase("SINT")
                    || type.getTypeName().equalsIgnoreCase("SAFESINT")) {
                isANY_NUM = true;
            }
        }

        return isANY_NUM;
    }

    /**
     * Passes true so the filter also drops ANY_NUM, which REAL's list holds. The names left are
     * REAL, LREAL and ANY_REAL.
     */
    public boolean isAnyReal(IType type) {
        boolean isANY_REAL = false;
        
        if (type != null && type.getTypeName() != null && !isHigherLevelGenericType(type, true)) {
            if (_typeConvertionMap.get("REAL").contains(type.getTypeName())) {
                isANY_REAL = true;
            }
        }
        return isANY_REAL;
    }

    /**
     * Combines the numeric and time checks. Both of those filter out the ANY_MAGNITUDE name
     * itself, so it is re-admitted here by a case-insensitive test. ANY_REAL gives false because
     * isAnyNum does not list it.
     */
    public boolean isAnyMagnitude(IType type) {
        boolean isAnyMagnitude = false;

        if (type != null && type.getTypeName() != null) {
            // The OR short-circuits, so isTime is consulted only when the numeric test fails.
            isAnyMagnitude = this.isAnyNum(type) || this.isTime(type);
            if (isAnyMagnitude == false
                    && type.getTypeName().equalsIgnoreCase("ANY_MAGNITUDE")) {
                isAnyMagnitude = true;
            }
        }
        return isAnyMagnitude;
    }

    /**
     * OR of the family checks plus the ANY_ELEMENTARY name. The bare name ANY is rejected, since
     * each family check filters it out. DATE is accepted through isAnyDate and WSTRING through
     * isAnyString.
     */
    public boolean isAnyElementary(IType type) {
        boolean isAnyElem = false;

        if (type != null && type.getTypeName() != null) {
            isAnyElem = this.isAnyMagnitude(type)
                    || this.isAnyBit(type)
                    || this.isAnyDate(type)
                    || this.isTime(type)
                    || this.isAnyString(type)
                    || type.getTypeName().equalsIgnoreCase("ANY_ELEMENTARY");
        }

        return isAnyElem;

    }

    /**
     * The date kinds do not list one another, so DATE's, DATE_AND_TIME's and TIME_OF_DAY's lists
     * are tried in turn and the first hit ends the search. Together they accept the six date names
     * and ANY_DATE. ANY_ELEMENTARY and ANY are in all three lists but are removed by the filter.
     */
    public boolean isAnyDate(IType type) {
        boolean isANY_DATE = false;

        if (type != null && type.getTypeName() != null && !isHigherLevelGenericType(type, false)) {
            isANY_DATE = _typeConvertionMap.get("DATE").contains(type.getTypeName());

            if (!isANY_DATE)
                isANY_DATE = _typeConvertionMap.get("DATE_AND_TIME").contains(type.getTypeName());

            if (!isANY_DATE)
                isANY_DATE = _typeConvertionMap.get("TIME_OF_DAY").contains(type.getTypeName());
        }
    
        return isANY_DATE;
    }

    /**
     * STRING's list holds WSTRING too, so after the filter this accepts STRING, WSTRING and
     * ANY_STRING. It is called from isAnyElementary and getDefaultTypeForGeneric.
     */
    private boolean isAnyString(IType type) {

        boolean isAnyString = false;
        if (type != null && type.getTypeName() != null && !isHigherLevelGenericType(type, false)) {
            isAnyString = _typeConvertionMap.get("STRING").contains(type.getTypeName());
        }

        return isAnyString;

    }

    /**
     * Accepts exactly TIME and SAFETIME. ANY_MAGNITUDE sits in TIME's list, but the filter removes
     * it.
     */
    public boolean isTime(IType type) {

        boolean isANY_TIME = false;
        if (type != null && type.getTypeName() != null && !isHigherLevelGenericType(type, false)) {
            isANY_TIME = _typeConvertionMap.get("TIME").contains(type.getTypeName());
        }
        return isANY_TIME;

    }

    /**
     * True for integer names and ANY_INT. The filter with true drops ANY_NUM, isAnyNum drops
     * non-numbers, and the exact REAL-list test drops REAL and LREAL. For example DINT passes all
     * three tests, LREAL fails the last, and ANY_NUM fails the first.
     */
    public boolean isAnyInt(IType type) {

        boolean isANY_INT = false;
        if (type != null && type.getTypeName() != null && !isHigherLevelGenericType(type, true)
                && isAnyNum(type) && !_typeConvertionMap.get("REAL").contains(type.getTypeName())) {

            isANY_INT = true;

        }
        
        return isANY_INT;

    }

    /**
     * Case-insensitive match on ten generic names. ANY_DERIVED counts as generic here even though
     * no target list holds it, and ANY_MAGNITUDE and ANY_ELEMENTARY count as well.
     */
    public boolean isGenericType(IType type){
        boolean isAnyGen = false;
        if (type != null && type.getTypeName() != null) {
            if (type.getTypeName().equalsIgnoreCase("ANY") ||
                    type.getTypeName().equalsIgnoreCase("ANY_DERIVED") ||
                    type.getTypeName().equalsIgnoreCase("ANY_MAGNITUDE") ||
                    type.getTypeName().equalsIgnoreCase("ANY_ELEMENTARY") ||
                    type.getTypeName().equalsIgnoreCase("ANY_NUM") ||
                    type.getTypeName().equalsIgnoreCase("ANY_INT") ||
                    type.getTypeName().equalsIgnoreCase("ANY_REAL") ||
                    type.getTypeName().equalsIgnoreCase("ANY_BIT") ||
                    type.getTypeName().equalsIgnoreCase("ANY_STRING") ||
                    type.getTypeName().equalsIgnoreCase("ANY_DATE")) {
            isAnyGen = true;
            }
        }
        return isAnyGen;
    }

    /**
     * Names above any single family: ANY, ANY_DERIVED, ANY_MAGNITUDE and ANY_ELEMENTARY, plus
     * ANY_NUM when the flag is set. The flag is true where a list would otherwise let ANY_NUM in.
     * REAL's list contains ANY_NUM, so isAnyReal and isAnyInt pass true, while isAnyNum passes
     * false to keep accepting ANY_NUM.
     */
    private boolean isHigherLevelGenericType(IType type, boolean shouldAnyNumBeConsidered) {
        boolean isHGT = false;

        if (type != null && type.getTypeName() != null) {
            if (type.getTypeName().equalsIgnoreCase("ANY")
                    || type.getTypeName().equalsIgnoreCase("ANY_DERIVED")
                    || type.getTypeName().equalsIgnoreCase("ANY_MAGNITUDE")
                    || type.getTypeName().equalsIgnoreCase("ANY_ELEMENTARY"))
                isHGT = true;
            // The ANY_NUM test is nested under the flag and can only set the result, never clear
            // what the first test found.
            if (shouldAnyNumBeConsidered)
                if (type.getTypeName().equalsIgnoreCase("ANY_NUM"))
                    isHGT = true;
        }

        return isHGT;
    }

    /**
     * Dereferences type and its name without a check. getDefaultTypeForGeneric calls it only after
     * isGenericType has confirmed both are non-null.
     */
    private boolean isAnyDerived(IType type){
        return type.getTypeName().equalsIgnoreCase("ANY_DERIVED");
    }

    /**
     * The first match wins, and unlike the is... predicates, the raw list tests here do not drop
     * generic names. DINT gives ANY_INT and DATE gives ANY_DATE. ANY_NUM passes isAnyNum but is in
     * REAL's list, skips BOOL's and TIME's lists, and lands on ANY_REAL. ANY_MAGNITUDE fails
     * isAnyNum, is in TIME's list, and gives TIME. STRING and SAFEREAL match nothing and give
     * null.
     */
    public GENERIC_DATA_TYPES getGenericTypeFor(IType type){

    	GENERIC_DATA_TYPES genericType = null;

        if (type != null && type.getTypeName() != null) {

            // isAnyNum also accepts REAL and LREAL, so REAL's list is checked to keep them out of
            // ANY_INT and let them reach the ANY_REAL branch.
            if (isAnyNum(type) && !_typeConvertionMap.get("REAL").contains(type.getTypeName())) {
            	genericType = GENERIC_DATA_TYPES.ANY_INT;
            } else if (_typeConvertionMap.get("BOOL").contains(type.getTypeName())) {
            	genericType = GENERIC_DATA_TYPES.ANY_BIT;                
            } else if (_typeConvertionMap.get("TIME").contains(type.getTypeName())) {
            	genericType = GENERIC_DATA_TYPES.TIME;
            } else if (_typeConvertionMap.get("REAL").contains(type.getTypeName())) {
            	genericType = GENERIC_DATA_TYPES.ANY_REAL;                
            } else if (isAnyDate(type)) {
            	genericType = GENERIC_DATA_TYPES.ANY_DATE;
            } 
        }

        return genericType;

    }

    /**
     * Both arguments must be non-null, as they are dereferenced directly; only their names are
     * checked. Returns null when either name is null, does not parse as an AnyMagnitude constant,
     * or meets the other name in a null cell.
     */
    public String getSmallestCommonSuperTypeAnyMag(IType type, IType other){

        String result = null;

        // A null name on either side short-circuits to null before any parsing.
        if (type.getTypeName() != null && other.getTypeName() != null) {
            result = this.getSmallestCommonSuperTypeAnyMag(type.getTypeName(), other.getTypeName());

        }

        return result;

    }

    /**
     * Only type1 chooses the table: a magnitude first argument uses the numeric table, a bit one
     * uses the bit table, and anything else, including null, gives null. type2 is not classified,
     * so INT with WORD looks WORD up as a magnitude and yields null, either from the failed parse
     * or from a cell initSCT never set. Whenever type1 is classified, type2 must be non-null.
     */
    public String getSmallestCommonSuperTypeAnyMagAnyBit(IType type1, IType type2){
        String result = null;

        if (this.isAnyMagnitude(type1))
        	result = this.getSmallestCommonSuperTypeAnyMag(type1, type2);
        else if (this.isAnyBit(type1))
        	result = this.getSmallestCommonSuperBitType(type1, type2);

        return result;
    }

    /**
     * Enum.valueOf needs the exact constant spelling, so 'int' gives null through the caught
     * IllegalArgumentException instead of throwing. A null name is not caught, since valueOf
     * reports it with NullPointerException; the IType overload filters null names first.
     */
    public String getSmallestCommonSuperTypeAnyMag(String typeName1, String typeName2){

        try {
        	return this.getSmallestCommonSuperType(AnyMagnitude.valueOf(typeName1), AnyMagnitude.valueOf(typeName2));
        } catch (IllegalArgumentException e){
        	return null;
        }

    }

    /**
     * Plain table read by ordinal, with the first argument as row and the second as column. For
     * example (USINT, SINT) reads INT and (ULINT, INT) reads null.
     */
    private String getSmallestCommonSuperType(AnyMagnitude one, AnyMagnitude two){

        String result = null;
        // The table was sized from values().length in both directions, so every constant's ordinal
        // is in range for either index.
        AnyMagnitude superType = _smallestCommonTypeTable[one.ordinal()][two.ordinal()];

        if (superType != null) {
            result = superType.toString();
        }

        return result;

    }

    /**
     * Mirror of the magnitude overload for the bit table. Both arguments must be non-null, and a
     * null name gives null.
     */
    public String getSmallestCommonSuperBitType(IType one, IType two){

        String res = null;

        if (one.getTypeName() != null && two.getTypeName() != null) {

            res = this.getSmallestCommonSuperBitType(one.getTypeName(), two.getTypeName());
        }

        return res;

    }

    /**
     * Same exact-spelling rule as the magnitude lookup. A name that is not an AnyBit constant
     * gives null through the caught exception, while a null name is not caught.
     */
    public String getSmallestCommonSuperBitType(String typeName1, String typeName2){
    	
    	try {
    		return getSmallestCommonSuperBitType(AnyBit.valueOf(typeName1),AnyBit.valueOf(typeName2));    		
    	} catch (IllegalArgumentException e){
			return null;
    	}
    }
    
    /**
     * For example (BOOL, SAFEWORD) reads WORD and (SAFEBYTE, SAFEDWORD) reads SAFEDWORD. Every
     * cell among the ten bit constants is set, so a null here can come only from constants outside
     * them.
     */
    private String getSmallestCommonSuperBitType(AnyBit one, AnyBit two){

        String result = null;
        AnyBit superType = _smallestCommonTypeBitTable[one.ordinal()][two.ordinal()];

        if (superType != null) {
            result = superType.toString();
        }

        return result;

    }
   
    /**
     * Returns a read-only view of the shared map. The lists in it are unmodifiable wrappers too,
     * so no caller can change what every other user of the singleton sees.
     */
    public Map<String, List<String>> getTypeConvertionMap(){
        return Collections.unmodifiableMap(_typeConvertionMap);
    }

    /**
     * Read-only view of the narrowing map. Calling get on a name without narrower types, such as
     * BOOL, returns null rather than an empty list.
     */
    public Map<String, List<String>> getWarningTypeConvertionMap(){
        return Collections.unmodifiableMap(_typeWarningConvertionMap);
    }

    /**
     * Read-only view of the safe-twin groups. Names with no group, such as STRING or ANY_INT, give
     * null on get.
     */
    public Map<String, List<String>> getTypeEquivalentMap(){
        return Collections.unmodifiableMap(_typeEquivalentMap);
    }

    /**
     * Only delegates to initSCT, which fills both the magnitude table and the bit table.
     */
    private void populateSCT(){
        initSCT();

    }

    // Rows and columns are indexed by enum ordinal; a null entry means no common super type
    private void initSCT(){
        
    	/** USINT **/
    	_smallestCommonTypeTable[AnyMagnitude.USINT.ordinal()][AnyMagnitude.USINT.ordinal()] = AnyMagnitude.USINT;
        // Unsigned rows. With another unsigned type the wider one wins, and with a signed type the
        // result is the smallest signed type wider than both. With REAL the result is REAL for
        // USINT and UINT, LREAL for UDINT and null for ULINT. A safe column affects only size,
        // never safety, so USINT with SAFEUINT gives UINT.
        _smallestCommonTypeTable[AnyMagnitude.USINT.ordinal()][AnyMagnitude.UINT.ordinal()] = AnyMagnitude.UINT;
        _smallestCommonTypeTable[AnyMagnitude.USINT.ordinal()][AnyMagnitude.UDINT.ordinal()] = AnyMagnitude.UDINT;
        _smallestCommonTypeTable[AnyMagnitude.USINT.ordinal()][AnyMagnitude.ULINT.ordinal()] = AnyMagnitude.ULINT;
        // USINT with SINT needs a signed type covering -128 to 255, and INT is the smallest such
        // type, so the cell holds INT rather than SINT or USINT.
        _smallestCommonTypeTable[AnyMagnitude.USINT.ordinal()][AnyMagnitude.SINT.ordinal()] = AnyMagnitude.INT;
        _smallestCommonTypeTable[AnyMagnitude.USINT.ordinal()][AnyMagnitude.INT.ordinal()] = AnyMagnitude.INT;
        _smallestCommonTypeTable[AnyMagnitude.USINT.ordinal()][AnyMagnitude.DINT.ordinal()] = AnyMagnitude.DINT;
        _smallestCommonTypeTable[AnyMagnitude.USINT.ordinal()][AnyMagnitude.LINT.ordinal()] = AnyMagnitude.LINT;
        _smallestCommonTypeTable[AnyMagnitude.USINT.ordinal()][AnyMagnitude.REAL.ordinal()] = AnyMagnitude.REAL;
        _smallestCommonTypeTable[AnyMagnitude.USINT.ordinal()][AnyMagnitude.LREAL.ordinal()] = AnyMagnitude.LREAL;
        _smallestCommonTypeTable[AnyMagnitude.USINT.ordinal()][AnyMagnitude.SAFEUSINT.ordinal()] = AnyMagnitude.USINT;
        _smallestCommonTypeTable[AnyMagnitude.USINT.ordinal()][AnyMagnitude.SAFEUINT.ordinal()] = AnyMagnitude.UINT;
        _smallestCommonTypeTable[AnyMagnitude.USINT.ordinal()][AnyMagnitude.SAFEUDINT.ordinal()] = AnyMagnitude.UDINT;
        _smallestCommonTypeTable[AnyMagnitude.USINT.ordinal()][AnyMagnitude.SAFEULINT.ordinal()] = AnyMagnitude.ULINT;
        _smallestCommonTypeTable[AnyMagnitude.USINT.ordinal()][AnyMagnitude.SAFESINT.ordinal()] = AnyMagnitude.INT;
        _smallestCommonTypeTable[AnyMagnitude.USINT.ordinal()][AnyMagnitude.SAFEINT.ordinal()] = AnyMagnitude.INT;
        _smallestCommonTypeTable[AnyMagnitude.USINT.ordinal()][AnyMagnitude.SAFEDINT.ordinal()] = AnyMagnitude.DINT;
        _smallestCommonTypeTable[AnyMagnitude.USINT.ordinal()][AnyMagnitude.SAFELINT.ordinal()] = AnyMagnitude.LINT;
        _smallestCommonTypeTable[AnyMagnitude.USINT.ordinal()][AnyMagnitude.SAFEREAL.ordinal()] = AnyMagnitude.REAL;
        _smallestCommonTypeTable[AnyMagnitude.USINT.ordinal()][AnyMagnitude.SAFELREAL.ordinal()] = AnyMagnitude.LREAL;
        
        /** UINT **/
        _smallestCommonTypeTable[AnyMagnitude.UINT.ordinal()][AnyMagnitude.USINT.ordinal()] = AnyMagnitude.UINT;
        _smallestCommonTypeTable[AnyMagnitude.UINT.ordinal()][AnyMagnitude.UINT.ordinal()] = AnyMagnitude.UINT;
        _smallestCommonTypeTable[AnyMagnitude.UINT.ordinal()][AnyMagnitude.UDINT.ordinal()] = AnyMagnitude.UDINT;
        _smallestCommonTypeTable[AnyMagnitude.UINT.ordinal()][AnyMagnitude.ULINT.ordinal()] = AnyMagnitude.ULINT;
        // UINT with any signed type up to DINT gives DINT, as INT cannot hold the upper half of
        // UINT's range.
        _smallestCommonTypeTable[AnyMagnitude.UINT.ordinal()][AnyMagnitude.SINT.ordinal()] = AnyMagnitude.DINT;
        _smallestCommonTypeTable[AnyMagnitude.UINT.ordinal()][AnyMagnitude.INT.ordinal()] = AnyMagnitude.DINT;
        _smallestCommonTypeTable[AnyMagnitude.UINT.ordinal()][AnyMagnitude.DINT.ordinal()] = AnyMagnitude.DINT;
        _smallestCommonTypeTable[AnyMagnitude.UINT.ordinal()][AnyMagnitude.LINT.ordinal()] = AnyMagnitude.LINT;
        _smallestCommonTypeTable[AnyMagnitude.UINT.ordinal()][AnyMagnitude.REAL.ordinal()] = AnyMagnitude.REAL;
        _smallestCommonTypeTable[AnyMagnitude.UINT.ordinal()][AnyMagnitude.LREAL.ordinal()] = AnyMagnitude.LREAL;
        _smallestCommonTypeTable[AnyMagnitude.UINT.ordinal()][AnyMagnitude.SAFEUSINT.ordinal()] = AnyMagnitude.UINT;
        _smallestCommonTypeTable[AnyMagnitude.UINT.ordinal()][AnyMagnitude.SAFEUINT.ordinal()] = AnyMagnitude.UINT;
        _smallestCommonTypeTable[AnyMagnitude.UINT.ordinal()][AnyMagnitude.SAFEUDINT.ordinal()] = AnyMagnitude.UDINT;
        _smallestCommonTypeTable[AnyMagnitude.UINT.ordinal()][AnyMagnitude.SAFEULINT.ordinal()] = AnyMagnitude.ULINT;
        _smallestCommonTypeTable[AnyMagnitude.UINT.ordinal()][AnyMagnitude.SAFESINT.ordinal()] = AnyMagnitude.DINT;
        _smallestCommonTypeTable[AnyMagnitude.UINT.ordinal()][AnyMagnitude.SAFEINT.ordinal()] = AnyMagnitude.DINT;
        _smallestCommonTypeTable[AnyMagnitude.UINT.ordinal()][AnyMagnitude.SAFEDINT.ordinal()] = AnyMagnitude.DINT;
        _smallestCommonTypeTable[AnyMagnitude.UINT.ordinal()][AnyMagnitude.SAFELINT.ordinal()] = AnyMagnitude.LINT;
        _smallestCommonTypeTable[AnyMagnitude.UINT.ordinal()][AnyMagnitude.SAFEREAL.ordinal()] = AnyMagnitude.REAL;
        _smallestCommonTypeTable[AnyMagnitude.UINT.ordinal()][AnyMagnitude.SAFELREAL.ordinal()] = AnyMagnitude.LREAL;
        
        /** UDINT **/
        _smallestCommonTypeTable[AnyMagnitude.UDINT.ordinal()][AnyMagnitude.USINT.ordinal()] = AnyMagnitude.UDINT;
        _smallestCommonTypeTable[AnyMagnitude.UDINT.ordinal()][AnyMagnitude.UINT.ordinal()] = AnyMagnitude.UDINT;
        _smallestCommonTypeTable[AnyMagnitude.UDINT.ordinal()][AnyMagnitude.UDINT.ordinal()] = AnyMagnitude.UDINT;
        _smallestCommonTypeTable[AnyMagnitude.UDINT.ordinal()][AnyMagnitude.ULINT.ordinal()] = AnyMagnitude.ULINT;
        // UDINT with any signed type gives LINT, and with REAL it gives LREAL, matching the
        // conversion list where UDINT reaches LREAL but not REAL.
        _smallestCommonTypeTable[AnyMagnitude.UDINT.ordinal()][AnyMagnitude.SINT.ordinal()] = AnyMagnitude.LINT;
        _smallestCommonTypeTable[AnyMagnitude.UDINT.ordinal()][AnyMagnitude.INT.ordinal()] = AnyMagnitude.LINT;
        _smallestCommonTypeTable[AnyMagnitude.UDINT.ordinal()][AnyMagnitude.DINT.ordinal()] = AnyMagnitude.LINT;
        _smallestCommonTypeTable[AnyMagnitude.UDINT.ordinal()][AnyMagnitude.LINT.ordinal()] = AnyMagnitude.LINT;
        _smallestCommonTypeTable[AnyMagnitude.UDINT.ordinal()][AnyMagnitude.REAL.ordinal()] = AnyMagnitude.LREAL;
        _smallestCommonTypeTable[AnyMagnitude.UDINT.ordinal()][AnyMagnitude.LREAL.ordinal()] = AnyMagnitude.LREAL;
        _smallestCommonTypeTable[AnyMagnitude.UDINT.ordinal()][AnyMagnitude.SAFEUSINT.ordinal()] = AnyMagnitude.UDINT;
        _smallestCommonTypeTable[AnyMagnitude.UDINT.ordinal()][AnyMagnitude.SAFEUINT.ordinal()] = AnyMagnitude.UDINT;
        _smallestCommonTypeTable[AnyMagnitude.UDINT.ordinal()][AnyMagnitude.SAFEUDINT.ordinal()] = AnyMagnitude.UDINT;
        _smallestCommonTypeTable[AnyMagnitude.UDINT.ordinal()][AnyMagnitude.SAFEULINT.ordinal()] = AnyMagnitude.ULINT;
        _smallestCommonTypeTable[AnyMagnitude.UDINT.ordinal()][AnyMagnitude.SAFESINT.ordinal()] = AnyMagnitude.LINT;
        _smallestCommonTypeTable[AnyMagnitude.UDINT.ordinal()][AnyMagnitude.SAFEINT.ordinal()] = AnyMagnitude.LINT;
        _smallestCommonTypeTable[AnyMagnitude.UDINT.ordinal()][AnyMagnitude.SAFEDINT.ordinal()] = AnyMagnitude.LINT;
        _smallestCommonTypeTable[AnyMagnitude.UDINT.ordinal()][AnyMagnitude.SAFELINT.ordinal()] = AnyMagnitude.LINT;
        _smallestCommonTypeTable[AnyMagnitude.UDINT.ordinal()][AnyMagnitude.SAFEREAL.ordinal()] = AnyMagnitude.LREAL;
        _smallestCommonTypeTable[AnyMagnitude.UDINT.ordinal()][AnyMagnitude.SAFELREAL.ordinal()] = AnyMagnitude.LREAL;
        
        /** ULINT **/
        _smallestCommonTypeTable[AnyMagnitude.ULINT.ordinal()][AnyMagnitude.USINT.ordinal()] = AnyMagnitude.ULINT;
        _smallestCommonTypeTable[AnyMagnitude.ULINT.ordinal()][AnyMagnitude.UINT.ordinal()] = AnyMagnitude.ULINT;
        _smallestCommonTypeTable[AnyMagnitude.ULINT.ordinal()][AnyMagnitude.UDINT.ordinal()] = AnyMagnitude.ULINT;
        _smallestCommonTypeTable[AnyMagnitude.ULINT.ordinal()][AnyMagnitude.ULINT.ordinal()] = AnyMagnitude.ULINT;
        // ULINT has no common type with any signed or real type. These cells are written as null
        // explicitly, which equals the array default, so the rule stays visible; deleting them
        // would not change any lookup.
        _smallestCommonTypeTable[AnyMagnitude.ULINT.ordinal()][AnyMagnitude.SINT.ordinal()] = null;
        _smallestCommonTypeTable[AnyMagnitude.ULINT.ordinal()][AnyMagnitude.INT.ordinal()] = null;
        _smallestCommonTypeTable[AnyMagnitude.ULINT.ordinal()][AnyMagnitude.DINT.ordinal()] = null;
        _smallestCommonTypeTable[AnyMagnitude.ULINT.ordinal()][AnyMagnitude.LINT.ordinal()] = null;
        _smallestCommonTypeTable[AnyMagnitude.ULINT.ordinal()][AnyMagnitude.REAL.ordinal()] = null;
        _smallestCommonTypeTable[AnyMagnitude.ULINT.ordinal()][AnyMagnitude.LREAL.ordinal()] = null;
        _smallestCommonTypeTable[AnyMagnitude.ULINT.ordinal()][AnyMagnitude.SAFEUSINT.ordinal()] = AnyMagnitude.ULINT;
        _smallestCommonTypeTable[AnyMagnitude.ULINT.ordinal()][AnyMagnitude.SAFEUINT.ordinal()] = AnyMagnitude.ULINT;
        _smallestCommonTypeTable[AnyMagnitude.ULINT.ordinal()][AnyMagnitude.SAFEUDINT.ordinal()] = AnyMagnitude.ULINT;
        _smallestCommonTypeTable[AnyMagnitude.ULINT.ordinal()][AnyMagnitude.SAFEULINT.ordinal()] = AnyMagnitude.ULINT;
        _smallestCommonTypeTable[AnyMagnitude.ULINT.ordinal()][AnyMagnitude.SAFESINT.ordinal()] = null;
        _smallestCommonTypeTable[AnyMagnitude.ULINT.ordinal()][AnyMagnitude.SAFEINT.ordinal()] = null;
        _smallestCommonTypeTable[AnyMagnitude.ULINT.ordinal()][AnyMagnitude.SAFEDINT.ordinal()] = null;
        _smallestCommonTypeTable[AnyMagnitude.ULINT.ordinal()][AnyMagnitude.SAFELINT.ordinal()] = null;
        _smallestCommonTypeTable[AnyMagnitude.ULINT.ordinal()][AnyMagnitude.SAFEREAL.ordinal()] = null;
        _smallestCommonTypeTable[AnyMagnitude.ULINT.ordinal()][AnyMagnitude.SAFELREAL.ordinal()] = null;
        
        /** SINT **/
        _smallestCommonTypeTable[AnyMagnitude.SINT.ordinal()][AnyMagnitude.USINT.ordinal()] = AnyMagnitude.INT;
        // Signed rows mirror the cells of the unsigned rows. For example SINT with UINT is DINT
        // here, just as UINT with SINT is above, so argument order does not change the result for
        // these pairs.
        _smallestCommonTypeTable[AnyMagnitude.SINT.ordinal()][AnyMagnitude.UINT.ordinal()] = AnyMagnitude.DINT;
        _smallestCommonTypeTable[AnyMagnitude.SINT.ordinal()][AnyMagnitude.UDINT.ordinal()] = AnyMagnitude.LINT;
        _smallestCommonTypeTable[AnyMagnitude.SINT.ordinal()][AnyMagnitude.ULINT.ordinal()] = null;
        _smallestCommonTypeTable[AnyMagnitude.SINT.ordinal()][AnyMagnitude.SINT.ordinal()] = AnyMagnitude.SINT;
        _smallestCommonTypeTable[AnyMagnitude.SINT.ordinal()][AnyMagnitude.INT.ordinal()] = AnyMagnitude.INT;
        _smallestCommonTypeTable[AnyMagnitude.SINT.ordinal()][AnyMagnitude.DINT.ordinal()] = AnyMagnitude.DINT;
        _smallestCommonTypeTable[AnyMagnitude.SINT.ordinal()][AnyMagnitude.LINT.ordinal()] = AnyMagnitude.LINT;
        _smallestCommonTypeTable[AnyMagnitude.SINT.ordinal()][AnyMagnitude.REAL.ordinal()] = AnyMagnitude.REAL;
        _smallestCommonTypeTable[AnyMagnitude.SINT.ordinal()][AnyMagnitude.LREAL.ordinal()] = AnyMagnitude.LREAL;
        _smallestCommonTypeTable[AnyMagnitude.SINT.ordinal()][AnyMagnitude.SAFEUSINT.ordinal()] = AnyMagnitude.INT;
        _smallestCommonTypeTable[AnyMagnitude.SINT.ordinal()][AnyMagnitude.SAFEUINT.ordinal()] = AnyMagnitude.DINT;
        _smallestCommonTypeTable[AnyMagnitude.SINT.ordinal()][AnyMagnitude.SAFEUDINT.ordinal()] = AnyMagnitude.LINT;
        _smallestCommonTypeTable[AnyMagnitude.SINT.ordinal()][AnyMagnitude.SAFEULINT.ordinal()] = null;
        _smallestCommonTypeTable[AnyMagnitude.SINT.ordinal()][AnyMagnitude.SAFESINT.ordinal()] = AnyMagnitude.SINT;
        _smallestCommonTypeTable[AnyMagnitude.SINT.ordinal()][AnyMagnitude.SAFEINT.ordinal()] = AnyMagnitude.INT;
        _smallestCommonTypeTable[AnyMagnitude.SINT.ordinal()][AnyMagnitude.SAFEDINT.ordinal()] = AnyMagnitude.DINT;
        _smallestCommonTypeTable[AnyMagnitude.SINT.ordinal()][AnyMagnitude.SAFELINT.ordinal()] = AnyMagnitude.LINT;
        _smallestCommonTypeTable[AnyMagnitude.SINT.ordinal()][AnyMagnitude.SAFEREAL.ordinal()] = AnyMagnitude.REAL;
        _smallestCommonTypeTable[AnyMagnitude.SINT.ordinal()][AnyMagnitude.SAFELREAL.ordinal()] = AnyMagnitude.LREAL;
        
        /** INT **/
        _smallestCommonTypeTable[AnyMagnitude.INT.ordinal()][AnyMagnitude.USINT.ordinal()] = AnyMagnitude.INT;
        _smallestCommonTypeTable[AnyMagnitude.INT.ordinal()][AnyMagnitude.UINT.ordinal()] = AnyMagnitude.DINT;
        _smallestCommonTypeTable[AnyMagnitude.INT.ordinal()][AnyMagnitude.UDINT.ordinal()] = AnyMagnitude.LINT;
        _smallestCommonTypeTable[AnyMagnitude.INT.ordinal()][AnyMagnitude.ULINT.ordinal()] = null;
        _smallestCommonTypeTable[AnyMagnitude.INT.ordinal()][AnyMagnitude.SINT.ordinal()] = AnyMagnitude.INT;
        _smallestCommonTypeTable[AnyMagnitude.INT.ordinal()][AnyMagnitude.INT.ordinal()] = AnyMagnitude.INT;
        _smallestCommonTypeTable[AnyMagnitude.INT.ordinal()][AnyMagnitude.DINT.ordinal()] = AnyMagnitude.DINT;
        _smallestCommonTypeTable[AnyMagnitude.INT.ordinal()][AnyMagnitude.LINT.ordinal()] = AnyMagnitude.LINT;
        _smallestCommonTypeTable[AnyMagnitude.INT.ordinal()][AnyMagnitude.REAL.ordinal()] = AnyMagnitude.REAL;
        _smallestCommonTypeTable[AnyMagnitude.INT.ordinal()][AnyMagnitude.LREAL.ordinal()] = AnyMagnitude.LREAL;
        _smallestCommonTypeTable[AnyMagnitude.INT.ordinal()][AnyMagnitude.SAFEUSINT.ordinal()] = AnyMagnitude.INT;
        _smallestCommonTypeTable[AnyMagnitude.INT.ordinal()][AnyMagnitude.SAFEUINT.ordinal()] = AnyMagnitude.DINT;
        _smallestCommonTypeTable[AnyMagnitude.INT.ordinal()][AnyMagnitude.SAFEUDINT.ordinal()] = AnyMagnitude.LINT;
        _smallestCommonTypeTable[AnyMagnitude.INT.ordinal()][AnyMagnitude.SAFEULINT.ordinal()] = null;
        _smallestCommonTypeTable[AnyMagnitude.INT.ordinal()][AnyMagnitude.SAFESINT.ordinal()] = AnyMagnitude.INT;
        _smallestCommonTypeTable[AnyMagnitude.INT.ordinal()][AnyMagnitude.SAFEINT.ordinal()] = AnyMagnitude.INT;
        _smallestCommonTypeTable[AnyMagnitude.INT.ordinal()][AnyMagnitude.SAFEDINT.ordinal()] = AnyMagnitude.DINT;
        _smallestCommonTypeTable[AnyMagnitude.INT.ordinal()][AnyMagnitude.SAFELINT.ordinal()] = AnyMagnitude.LINT;
        _smallestCommonTypeTable[AnyMagnitude.INT.ordinal()][AnyMagnitude.SAFEREAL.ordinal()] = AnyMagnitude.REAL;
        _smallestCommonTypeTable[AnyMagnitude.INT.ordinal()][AnyMagnitude.SAFELREAL.ordinal()] = AnyMagnitude.LREAL;
        
        /** DINT **/
        _smallestCommonTypeTable[AnyMagnitude.DINT.ordinal()][AnyMagnitude.USINT.ordinal()] = AnyMagnitude.DINT;
        _smallestCommonTypeTable[AnyMagnitude.DINT.ordinal()][AnyMagnitude.UINT.ordinal()] = AnyMagnitude.DINT;
        _smallestCommonTypeTable[AnyMagnitude.DINT.ordinal()][AnyMagnitude.UDINT.ordinal()] = AnyMagnitude.LINT;
        _smallestCommonTypeTable[AnyMagnitude.DINT.ordinal()][AnyMagnitude.ULINT.ordinal()] = null;
        _smallestCommonTypeTable[AnyMagnitude.DINT.ordinal()][AnyMagnitude.SINT.ordinal()] = AnyMagnitude.DINT;
        _smallestCommonTypeTable[AnyMagnitude.DINT.ordinal()][AnyMagnitude.INT.ordinal()] = AnyMagnitude.DINT;
        _smallestCommonTypeTable[AnyMagnitude.DINT.ordinal()][AnyMagnitude.DINT.ordinal()] = AnyMagnitude.DINT;
        _smallestCommonTypeTable[AnyMagnitude.DINT.ordinal()][AnyMagnitude.LINT.ordinal()] = AnyMagnitude.LINT;
        // DINT with REAL widens to LREAL, the same step the conversion lists allow, where DINT
        // reaches LREAL but not REAL.
        _smallestCommonTypeTable[AnyMagnitude.DINT.ordinal()][AnyMagnitude.REAL.ordinal()] = AnyMagnitude.LREAL;
        _smallestCommonTypeTable[AnyMagnitude.DINT.ordinal()][AnyMagnitude.LREAL.ordinal()] = AnyMagnitude.LREAL;
        _smallestCommonTypeTable[AnyMagnitude.DINT.ordinal()][AnyMagnitude.SAFEUSINT.ordinal()] = AnyMagnitude.DINT;
        _smallestCommonTypeTable[AnyMagnitude.DINT.ordinal()][AnyMagnitude.SAFEUINT.ordinal()] = AnyMagnitude.DINT;
        _smallestCommonTypeTable[AnyMagnitude.DINT.ordinal()][AnyMagnitude.SAFEUDINT.ordinal()] = AnyMagnitude.LINT;
        _smallestCommonTypeTable[AnyMagnitude.DINT.ordinal()][AnyMagnitude.SAFEULINT.ordinal()] = null;
        _smallestCommonTypeTable[AnyMagnitude.DINT.ordinal()][AnyMagnitude.SAFESINT.ordinal()] = AnyMagnitude.DINT;
        _smallestCommonTypeTable[AnyMagnitude.DINT.ordinal()][AnyMagnitude.SAFEINT.ordinal()] = AnyMagnitude.DINT;
        _smallestCommonTypeTable[AnyMagnitude.DINT.ordinal()][AnyMagnitude.SAFEDINT.ordinal()] = AnyMagnitude.DINT;
        _smallestCommonTypeTable[AnyMagnitude.DINT.ordinal()][AnyMagnitude.SAFELINT.ordinal()] = AnyMagnitude.LINT;
        _smallestCommonTypeTable[AnyMagnitude.DINT.ordinal()][AnyMagnitude.SAFEREAL.ordinal()] = AnyMagnitude.LREAL;
        _smallestCommonTypeTable[AnyMagnitude.DINT.ordinal()][AnyMagnitude.SAFELREAL.ordinal()] = AnyMagnitude.LREAL;
        
        /** LINT **/
        _smallestCommonTypeTable[AnyMagnitude.LINT.ordinal()][AnyMagnitude.USINT.ordinal()] = AnyMagnitude.LINT;
        _smallestCommonTypeTable[AnyMagnitude.LINT.ordinal()][AnyMagnitude.UINT.ordinal()] = AnyMagnitude.LINT;
        _smallestCommonTypeTable[AnyMagnitude.LINT.ordinal()][AnyMagnitude.UDINT.ordinal()] = AnyMagnitude.LINT;
        _smallestCommonTypeTable[AnyMagnitude.LINT.ordinal()][AnyMagnitude.ULINT.ordinal()] = null;
        _smallestCommonTypeTable[AnyMagnitude.LINT.ordinal()][AnyMagnitude.SINT.ordinal()] = AnyMagnitude.LINT;
        _smallestCommonTypeTable[AnyMagnitude.LINT.ordinal()][AnyMagnitude.INT.ordinal()] = AnyMagnitude.LINT;
        _smallestCommonTypeTable[AnyMagnitude.LINT.ordinal()][AnyMagnitude.DINT.ordinal()] = AnyMagnitude.LINT;
        _smallestCommonTypeTable[AnyMagnitude.LINT.ordinal()][AnyMagnitude.LINT.ordinal()] = AnyMagnitude.LINT;
        // LINT has no common type with REAL or LREAL, whether plain or safe; LINT's conversion
        // list likewise has no real target.
        _smallestCommonTypeTable[AnyMagnitude.LINT.ordinal()][AnyMagnitude.REAL.ordinal()] = null;
        _smallestCommonTypeTable[AnyMagnitude.LINT.ordinal()][AnyMagnitude.LREAL.ordinal()] = null;
        _smallestCommonTypeTable[AnyMagnitude.LINT.ordinal()][AnyMagnitude.SAFEUSINT.ordinal()] = AnyMagnitude.LINT;
        _smallestCommonTypeTable[AnyMagnitude.LINT.ordinal()][AnyMagnitude.SAFEUINT.ordinal()] = AnyMagnitude.LINT;
        _smallestCommonTypeTable[AnyMagnitude.LINT.ordinal()][AnyMagnitude.SAFEUDINT.ordinal()] = AnyMagnitude.LINT;
        _smallestCommonTypeTable[AnyMagnitude.LINT.ordinal()][AnyMagnitude.SAFEULINT.ordinal()] = null;
        _smallestCommonTypeTable[AnyMagnitude.LINT.ordinal()][AnyMagnitude.SAFESINT.ordinal()] = AnyMagnitude.LINT;
        _smallestCommonTypeTable[AnyMagnitude.LINT.ordinal()][AnyMagnitude.SAFEINT.ordinal()] = AnyMagnitude.LINT;
        _smallestCommonTypeTable[AnyMagnitude.LINT.ordinal()][AnyMagnitude.SAFEDINT.ordinal()] = AnyMagnitude.LINT;
        _smallestCommonTypeTable[AnyMagnitude.LINT.ordinal()][AnyMagnitude.SAFELINT.ordinal()] = AnyMagnitude.LINT;
        _smallestCommonTypeTable[AnyMagnitude.LINT.ordinal()][AnyMagnitude.SAFEREAL.ordinal()] = null;
        _smallestCommonTypeTable[AnyMagnitude.LINT.ordinal()][AnyMagnitude.SAFELREAL.ordinal()] = null;

        /** REAL **/
        _smallestCommonTypeTable[AnyMagnitude.REAL.ordinal()][AnyMagnitude.USINT.ordinal()] = AnyMagnitude.REAL;
        // REAL rows repeat the integer pairings from the other side. Paired with USINT, UINT, SINT
        // or INT the result stays REAL. DINT and UDINT push it to LREAL, and LINT and ULINT give
        // null.
        _smallestCommonTypeTable[AnyMagnitude.REAL.ordinal()][AnyMagnitude.UINT.ordinal()] = AnyMagnitude.REAL;
        _smallestCommonTypeTable[AnyMagnitude.REAL.ordinal()][AnyMagnitude.UDINT.ordinal()] = AnyMagnitude.LREAL;
        _smallestCommonTypeTable[AnyMagnitude.REAL.ordinal()][AnyMagnitude.ULINT.ordinal()] = null;
        _smallestCommonTypeTable[AnyMagnitude.REAL.ordinal()][AnyMagnitude.SINT.ordinal()] = AnyMagnitude.REAL;
        _smallestCommonTypeTable[AnyMagnitude.REAL.ordinal()][AnyMagnitude.INT.ordinal()] = AnyMagnitude.REAL;
        _smallestCommonTypeTable[AnyMagnitude.REAL.ordinal()][AnyMagnitude.DINT.ordinal()] = AnyMagnitude.LREAL;
        _smallestCommonTypeTable[AnyMagnitude.REAL.ordinal()][AnyMagnitude.LINT.ordinal()] = null;
        _smallestCommonTypeTable[AnyMagnitude.REAL.ordinal()][AnyMagnitude.REAL.ordinal()] = AnyMagnitude.REAL;
        _smallestCommonTypeTable[AnyMagnitude.REAL.ordinal()][AnyMagnitude.LREAL.ordinal()] = AnyMagnitude.LREAL;
        _smallestCommonTypeTable[AnyMagnitude.REAL.ordinal()][AnyMagnitude.SAFEUSINT.ordinal()] = AnyMagnitude.REAL;
        _smallestCommonTypeTable[AnyMagnitude.REAL.ordinal()][AnyMagnitude.SAFEUINT.ordinal()] = AnyMagnitude.REAL;
        _smallestCommonTypeTable[AnyMagnitude.REAL.ordinal()][AnyMagnitude.SAFEUDINT.ordinal()] = AnyMagnitude.LREAL;
        _smallestCommonTypeTable[AnyMagnitude.REAL.ordinal()][AnyMagnitude.SAFEULINT.ordinal()] = null;
        _smallestCommonTypeTable[AnyMagnitude.REAL.ordinal()][AnyMagnitude.SAFESINT.ordinal()] = AnyMagnitude.REAL;
        _smallestCommonTypeTable[AnyMagnitude.REAL.ordinal()][AnyMagnitude.SAFEINT.ordinal()] = AnyMagnitude.REAL;
        _smallestCommonTypeTable[AnyMagnitude.REAL.ordinal()][AnyMagnitude.SAFEDINT.ordinal()] = AnyMagnitude.LREAL;
        _smallestCommonTypeTable[AnyMagnitude.REAL.ordinal()][AnyMagnitude.SAFELINT.ordinal()] = null;
        _smallestCommonTypeTable[AnyMagnitude.REAL.ordinal()][AnyMagnitude.SAFEREAL.ordinal()] = AnyMagnitude.REAL;
        _smallestCommonTypeTable[AnyMagnitude.REAL.ordinal()][AnyMagnitude.SAFELREAL.ordinal()] = AnyMagnitude.LREAL;
        
        /** LREAL **/
        _smallestCommonTypeTable[AnyMagnitude.LREAL.ordinal()][AnyMagnitude.USINT.ordinal()] = AnyMagnitude.LREAL;
        // LREAL absorbs every integer except LINT and ULINT, whose cells are null.
        _smallestCommonTypeTable[AnyMagnitude.LREAL.ordinal()][AnyMagnitude.UINT.ordinal()] = AnyMagnitude.LREAL;
        _smallestCommonTypeTable[AnyMagnitude.LREAL.ordinal()][AnyMagnitude.UDINT.ordinal()] = AnyMagnitude.LREAL;
        _smallestCommonTypeTable[AnyMagnitude.LREAL.ordinal()][AnyMagnitude.ULINT.ordinal()] = null;
        _smallestCommonTypeTable[AnyMagnitude.LREAL.ordinal()][AnyMagnitude.SINT.ordinal()] = AnyMagnitude.LREAL;
        _smallestCommonTypeTable[AnyMagnitude.LREAL.ordinal()][AnyMagnitude.INT.ordinal()] = AnyMagnitude.LREAL;
        _smallestCommonTypeTable[AnyMagnitude.LREAL.ordinal()][AnyMagnitude.DINT.ordinal()] = AnyMagnitude.LREAL;
        _smallestCommonTypeTable[AnyMagnitude.LREAL.ordinal()][AnyMagnitude.LINT.ordinal()] = null;
        _smallestCommonTypeTable[AnyMagnitude.LREAL.ordinal()][AnyMagnitude.REAL.ordinal()] = AnyMagnitude.LREAL;
        _smallestCommonTypeTable[AnyMagnitude.LREAL.ordinal()][AnyMagnitude.LREAL.ordinal()] = AnyMagnitude.LREAL;
        _smallestCommonTypeTable[AnyMagnitude.LREAL.ordinal()][AnyMagnitude.SAFEUSINT.ordinal()] = AnyMagnitude.LREAL;
        _smallestCommonTypeTable[AnyMagnitude.LREAL.ordinal()][AnyMagnitude.SAFEUINT.ordinal()] = AnyMagnitude.LREAL;
        _smallestCommonTypeTable[AnyMagnitude.LREAL.ordinal()][AnyMagnitude.SAFEUDINT.ordinal()] = AnyMagnitude.LREAL;
        _smallestCommonTypeTable[AnyMagnitude.LREAL.ordinal()][AnyMagnitude.SAFEULINT.ordinal()] = null;
        _smallestCommonTypeTable[AnyMagnitude.LREAL.ordinal()][AnyMagnitude.SAFESINT.ordinal()] = AnyMagnitude.LREAL;
        _smallestCommonTypeTable[AnyMagnitude.LREAL.ordinal()][AnyMagnitude.SAFEINT.ordinal()] = AnyMagnitude.LREAL;
        _smallestCommonTypeTable[AnyMagnitude.LREAL.ordinal()][AnyMagnitude.SAFEDINT.ordinal()] = AnyMagnitude.LREAL;
        _smallestCommonTypeTable[AnyMagnitude.LREAL.ordinal()][AnyMagnitude.SAFELINT.ordinal()] = null;
        _smallestCommonTypeTable[AnyMagnitude.LREAL.ordinal()][AnyMagnitude.SAFEREAL.ordinal()] = AnyMagnitude.LREAL;
        _smallestCommonTypeTable[AnyMagnitude.LREAL.ordinal()][AnyMagnitude.SAFELREAL.ordinal()] = AnyMagnitude.LREAL;
        
        /** SAFEUSINT **/
        _smallestCommonTypeTable[AnyMagnitude.SAFEUSINT.ordinal()][AnyMagnitude.USINT.ordinal()] = AnyMagnitude.USINT;
        // From the safe rows on, a result is safe only when both inputs are safe: SAFEUSINT with
        // UINT gives UINT, but with SAFEUINT it gives SAFEUINT. Widths follow the plain rows, so
        // SAFEUSINT with SAFESINT gives SAFEINT just as USINT with SINT gives INT.
        _smallestCommonTypeTable[AnyMagnitude.SAFEUSINT.ordinal()][AnyMagnitude.UINT.ordinal()] = AnyMagnitude.UINT;
        _smallestCommonTypeTable[AnyMagnitude.SAFEUSINT.ordinal()][AnyMagnitude.UDINT.ordinal()] = AnyMagnitude.UDINT;
        _smallestCommonTypeTable[AnyMagnitude.SAFEUSINT.ordinal()][AnyMagnitude.ULINT.ordinal()] = AnyMagnitude.ULINT;
        _smallestCommonTypeTable[AnyMagnitude.SAFEUSINT.ordinal()][AnyMagnitude.SINT.ordinal()] = AnyMagnitude.INT;
        _smallestCommonTypeTable[AnyMagnitude.SAFEUSINT.ordinal()][AnyMagnitude.INT.ordinal()] = AnyMagnitude.INT;
        _smallestCommonTypeTable[AnyMagnitude.SAFEUSINT.ordinal()][AnyMagnitude.DINT.ordinal()] = AnyMagnitude.DINT;
        _smallestCommonTypeTable[AnyMagnitude.SAFEUSINT.ordinal()][AnyMagnitude.LINT.ordinal()] = AnyMagnitude.LINT;
        _smallestCommonTypeTable[AnyMagnitude.SAFEUSINT.ordinal()][AnyMagnitude.REAL.ordinal()] = AnyMagnitude.REAL;
        _smallestCommonTypeTable[AnyMagnitude.SAFEUSINT.ordinal()][AnyMagnitude.LREAL.ordinal()] = AnyMagnitude.LREAL;
        _smallestCommonTypeTable[AnyMagnitude.SAFEUSINT.ordinal()][AnyMagnitude.SAFEUSINT.ordinal()] = AnyMagnitude.SAFEUSINT;
        _smallestCommonTypeTable[AnyMagnitude.SAFEUSINT.ordinal()][AnyMagnitude.SAFEUINT.ordinal()] = AnyMagnitude.SAFEUINT;
        _smallestCommonTypeTable[AnyMagnitude.SAFEUSINT.ordinal()][AnyMagnitude.SAFEUDINT.ordinal()] = AnyMagnitude.SAFEUDINT;
        _smallestCommonTypeTable[AnyMagnitude.SAFEUSINT.ordinal()][AnyMagnitude.SAFEULINT.ordinal()] = AnyMagnitude.SAFEULINT;
        // SAFEUSINT with SAFESINT gives SAFEINT, the safe twin of the INT that the plain pair
        // yields.
        _smallestCommonTypeTable[AnyMagnitude.SAFEUSINT.ordinal()][AnyMagnitude.SAFESINT.ordinal()] = AnyMagnitude.SAFEINT;
        _smallestCommonTypeTable[AnyMagnitude.SAFEUSINT.ordinal()][AnyMagnitude.SAFEINT.ordinal()] = AnyMagnitude.SAFEINT;
        _smallestCommonTypeTable[AnyMagnitude.SAFEUSINT.ordinal()][AnyMagnitude.SAFEDINT.ordinal()] = AnyMagnitude.SAFEDINT;
        _smallestCommonTypeTable[AnyMagnitude.SAFEUSINT.ordinal()][AnyMagnitude.SAFELINT.ordinal()] = AnyMagnitude.SAFELINT;
        // Safe reals appear as rows and columns only in this table. None of the three name maps
        // has a SAFEREAL or SAFELREAL entry, so the list-based checks do not recognize them.
        _smallestCommonTypeTable[AnyMagnitude.SAFEUSINT.ordinal()][AnyMagnitude.SAFEREAL.ordinal()] = AnyMagnitude.SAFEREAL;
        _smallestCommonTypeTable[AnyMagnitude.SAFEUSINT.ordinal()][AnyMagnitude.SAFELREAL.ordinal()] = AnyMagnitude.SAFELREAL;
        
        /** SAFEUINT **/
        _smallestCommonTypeTable[AnyMagnitude.SAFEUINT.ordinal()][AnyMagnitude.USINT.ordinal()] = AnyMagnitude.UINT;
        _smallestCommonTypeTable[AnyMagnitude.SAFEUINT.ordinal()][AnyMagnitude.UINT.ordinal()] = AnyMagnitude.UINT;
        _smallestCommonTypeTable[AnyMagnitude.SAFEUINT.ordinal()][AnyMagnitude.UDINT.ordinal()] = AnyMagnitude.UDINT;
        _smallestCommonTypeTable[AnyMagnitude.SAFEUINT.ordinal()][AnyMagnitude.ULINT.ordinal()] = AnyMagnitude.ULINT;
        _smallestCommonTypeTable[AnyMagnitude.SAFEUINT.ordinal()][AnyMagnitude.SINT.ordinal()] = AnyMagnitude.DINT;
        _smallestCommonTypeTable[AnyMagnitude.SAFEUINT.ordinal()][AnyMagnitude.INT.ordinal()] = AnyMagnitude.DINT;
        _smallestCommonTypeTable[AnyMagnitude.SAFEUINT.ordinal()][AnyMagnitude.DINT.ordinal()] = AnyMagnitude.DINT;
        _smallestCommonTypeTable[AnyMagnitude.SAFEUINT.ordinal()][AnyMagnitude.LINT.ordinal()] = AnyMagnitude.LINT;
        _smallestCommonTypeTable[AnyMagnitude.SAFEUINT.ordinal()][AnyMagnitude.REAL.ordinal()] = AnyMagnitude.REAL;
        _smallestCommonTypeTable[AnyMagnitude.SAFEUINT.ordinal()][AnyMagnitude.LREAL.ordinal()] = AnyMagnitude.LREAL;
        _smallestCommonTypeTable[AnyMagnitude.SAFEUINT.ordinal()][AnyMagnitude.SAFEUSINT.ordinal()] = AnyMagnitude.SAFEUINT;
        _smallestCommonTypeTable[AnyMagnitude.SAFEUINT.ordinal()][AnyMagnitude.SAFEUINT.ordinal()] = AnyMagnitude.SAFEUINT;
        _smallestCommonTypeTable[AnyMagnitude.SAFEUINT.ordinal()][AnyMagnitude.SAFEUDINT.ordinal()] = AnyMagnitude.SAFEUDINT;
        _smallestCommonTypeTable[AnyMagnitude.SAFEUINT.ordinal()][AnyMagnitude.SAFEULINT.ordinal()] = AnyMagnitude.SAFEULINT;
        // SAFEUINT with a safe signed type up to SAFEDINT needs SAFEDINT, for the same range
        // reason as UINT with INT.
        _smallestCommonTypeTable[AnyMagnitude.SAFEUINT.ordinal()][AnyMagnitude.SAFESINT.ordinal()] = AnyMagnitude.SAFEDINT;
        _smallestCommonTypeTable[AnyMagnitude.SAFEUINT.ordinal()][AnyMagnitude.SAFEINT.ordinal()] = AnyMagnitude.SAFEDINT;
        _smallestCommonTypeTable[AnyMagnitude.SAFEUINT.ordinal()][AnyMagnitude.SAFEDINT.ordinal()] = AnyMagnitude.SAFEDINT;
        _smallestCommonTypeTable[AnyMagnitude.SAFEUINT.ordinal()][AnyMagnitude.SAFELINT.ordinal()] = AnyMagnitude.SAFELINT;
        _smallestCommonTypeTable[AnyMagnitude.SAFEUINT.ordinal()][AnyMagnitude.SAFEREAL.ordinal()] = AnyMagnitude.SAFEREAL;
        _smallestCommonTypeTable[AnyMagnitude.SAFEUINT.ordinal()][AnyMagnitude.SAFELREAL.ordinal()] = AnyMagnitude.SAFELREAL;
        
        /** SAFEUDINT **/
        _smallestCommonTypeTable[AnyMagnitude.SAFEUDINT.ordinal()][AnyMagnitude.USINT.ordinal()] = AnyMagnitude.UDINT;
        _smallestCommonTypeTable[AnyMagnitude.SAFEUDINT.ordinal()][AnyMagnitude.UINT.ordinal()] = AnyMagnitude.UDINT;
        _smallestCommonTypeTable[AnyMagnitude.SAFEUDINT.ordinal()][AnyMagnitude.UDINT.ordinal()] = AnyMagnitude.UDINT;
        _smallestCommonTypeTable[AnyMagnitude.SAFEUDINT.ordinal()][AnyMagnitude.ULINT.ordinal()] = AnyMagnitude.ULINT;
        _smallestCommonTypeTable[AnyMagnitude.SAFEUDINT.ordinal()][AnyMagnitude.SINT.ordinal()] = AnyMagnitude.LINT;
        _smallestCommonTypeTable[AnyMagnitude.SAFEUDINT.ordinal()][AnyMagnitude.INT.ordinal()] = AnyMagnitude.LINT;
        _smallestCommonTypeTable[AnyMagnitude.SAFEUDINT.ordinal()][AnyMagnitude.DINT.ordinal()] = AnyMagnitude.LINT;
        _smallestCommonTypeTable[AnyMagnitude.SAFEUDINT.ordinal()][AnyMagnitude.LINT.ordinal()] = AnyMagnitude.LINT;
        _smallestCommonTypeTable[AnyMagnitude.SAFEUDINT.ordinal()][AnyMagnitude.REAL.ordinal()] = AnyMagnitude.LREAL;
        _smallestCommonTypeTable[AnyMagnitude.SAFEUDINT.ordinal()][AnyMagnitude.LREAL.ordinal()] = AnyMagnitude.LREAL;
        _smallestCommonTypeTable[AnyMagnitude.SAFEUDINT.ordinal()][AnyMagnitude.SAFEUSINT.ordinal()] = AnyMagnitude.SAFEUDINT;
        _smallestCommonTypeTable[AnyMagnitude.SAFEUDINT.ordinal()][AnyMagnitude.SAFEUINT.ordinal()] = AnyMagnitude.SAFEUDINT;
        _smallestCommonTypeTable[AnyMagnitude.SAFEUDINT.ordinal()][AnyMagnitude.SAFEUDINT.ordinal()] = AnyMagnitude.SAFEUDINT;
        _smallestCommonTypeTable[AnyMagnitude.SAFEUDINT.ordinal()][AnyMagnitude.SAFEULINT.ordinal()] = AnyMagnitude.SAFEULINT;
        // SAFEUDINT goes to SAFELINT against any safe signed type and to SAFELREAL against
        // SAFEREAL.
        _smallestCommonTypeTable[AnyMagnitude.SAFEUDINT.ordinal()][AnyMagnitude.SAFESINT.ordinal()] = AnyMagnitude.SAFELINT;
        _smallestCommonTypeTable[AnyMagnitude.SAFEUDINT.ordinal()][AnyMagnitude.SAFEINT.ordinal()] = AnyMagnitude.SAFELINT;
        _smallestCommonTypeTable[AnyMagnitude.SAFEUDINT.ordinal()][AnyMagnitude.SAFEDINT.ordinal()] = AnyMagnitude.SAFELINT;
        _smallestCommonTypeTable[AnyMagnitude.SAFEUDINT.ordinal()][AnyMagnitude.SAFELINT.ordinal()] = AnyMagnitude.SAFELINT;
        _smallestCommonTypeTable[AnyMagnitude.SAFEUDINT.ordinal()][AnyMagnitude.SAFEREAL.ordinal()] = AnyMagnitude.SAFELREAL;
        _smallestCommonTypeTable[AnyMagnitude.SAFEUDINT.ordinal()][AnyMagnitude.SAFELREAL.ordinal()] = AnyMagnitude.SAFELREAL;
        
        /** SAFEULINT **/
        _smallestCommonTypeTable[AnyMagnitude.SAFEULINT.ordinal()][AnyMagnitude.USINT.ordinal()] = AnyMagnitude.ULINT;
        _smallestCommonTypeTable[AnyMagnitude.SAFEULINT.ordinal()][AnyMagnitude.UINT.ordinal()] = AnyMagnitude.ULINT;
        _smallestCommonTypeTable[AnyMagnitude.SAFEULINT.ordinal()][AnyMagnitude.UDINT.ordinal()] = AnyMagnitude.ULINT;
        _smallestCommonTypeTable[AnyMagnitude.SAFEULINT.ordinal()][AnyMagnitude.ULINT.ordinal()] = AnyMagnitude.ULINT;
        // SAFEULINT repeats ULINT's rule: null against every signed or real type, safe or not.
        _smallestCommonTypeTable[AnyMagnitude.SAFEULINT.ordinal()][AnyMagnitude.SINT.ordinal()] = null;
        _smallestCommonTypeTable[AnyMagnitude.SAFEULINT.ordinal()][AnyMagnitude.INT.ordinal()] = null;
        _smallestCommonTypeTable[AnyMagnitude.SAFEULINT.ordinal()][AnyMagnitude.DINT.ordinal()] = null;
        _smallestCommonTypeTable[AnyMagnitude.SAFEULINT.ordinal()][AnyMagnitude.LINT.ordinal()] = null;
        _smallestCommonTypeTable[AnyMagnitude.SAFEULINT.ordinal()][AnyMagnitude.REAL.ordinal()] = null;
        _smallestCommonTypeTable[AnyMagnitude.SAFEULINT.ordinal()][AnyMagnitude.LREAL.ordinal()] = null;
        _smallestCommonTypeTable[AnyMagnitude.SAFEULINT.ordinal()][AnyMagnitude.SAFEUSINT.ordinal()] = AnyMagnitude.SAFEULINT;
        _smallestCommonTypeTable[AnyMagnitude.SAFEULINT.ordinal()][AnyMagnitude.SAFEUINT.ordinal()] = AnyMagnitude.SAFEULINT;
        _smallestCommonTypeTable[AnyMagnitude.SAFEULINT.ordinal()][AnyMagnitude.SAFEUDINT.ordinal()] = AnyMagnitude.SAFEULINT;
        _smallestCommonTypeTable[AnyMagnitude.SAFEULINT.ordinal()][AnyMagnitude.SAFEULINT.ordinal()] = AnyMagnitude.SAFEULINT;
        _smallestCommonTypeTable[AnyMagnitude.SAFEULINT.ordinal()][AnyMagnitude.SAFESINT.ordinal()] = null;
        _smallestCommonTypeTable[AnyMagnitude.SAFEULINT.ordinal()][AnyMagnitude.SAFEINT.ordinal()] = null;
        _smallestCommonTypeTable[AnyMagnitude.SAFEULINT.ordinal()][AnyMagnitude.SAFEDINT.ordinal()] = null;
        _smallestCommonTypeTable[AnyMagnitude.SAFEULINT.ordinal()][AnyMagnitude.SAFELINT.ordinal()] = null;
        _smallestCommonTypeTable[AnyMagnitude.SAFEULINT.ordinal()][AnyMagnitude.SAFEREAL.ordinal()] = null;
        _smallestCommonTypeTable[AnyMagnitude.SAFEULINT.ordinal()][AnyMagnitude.SAFELREAL.ordinal()] = null;
        
        /** SAFESINT **/
        _smallestCommonTypeTable[AnyMagnitude.SAFESINT.ordinal()][AnyMagnitude.USINT.ordinal()] = AnyMagnitude.INT;
        _smallestCommonTypeTable[AnyMagnitude.SAFESINT.ordinal()][AnyMagnitude.UINT.ordinal()] = AnyMagnitude.DINT;
        _smallestCommonTypeTable[AnyMagnitude.SAFESINT.ordinal()][AnyMagnitude.UDINT.ordinal()] = AnyMagnitude.LINT;
        _smallestCommonTypeTable[AnyMagnitude.SAFESINT.ordinal()][AnyMagnitude.ULINT.ordinal()] = null;
        _smallestCommonTypeTable[AnyMagnitude.SAFESINT.ordinal()][AnyMagnitude.SINT.ordinal()] = AnyMagnitude.SINT;
        _smallestCommonTypeTable[AnyMagnitude.SAFESINT.ordinal()][AnyMagnitude.INT.ordinal()] = AnyMagnitude.INT;
        _smallestCommonTypeTable[AnyMagnitude.SAFESINT.ordinal()][AnyMagnitude.DINT.ordinal()] = AnyMagnitude.DINT;
        _smallestCommonTypeTable[AnyMagnitude.SAFESINT.ordinal()][AnyMagnitude.LINT.ordinal()] = AnyMagnitude.LINT;
        _smallestCommonTypeTable[AnyMagnitude.SAFESINT.ordinal()][AnyMagnitude.REAL.ordinal()] = AnyMagnitude.REAL;
        _smallestCommonTypeTable[AnyMagnitude.SAFESINT.ordinal()][AnyMagnitude.LREAL.ordinal()] = AnyMagnitude.LREAL;
        // Safe signed rows mirror the safe unsigned rows. For example SAFESINT with SAFEUINT is
        // SAFEDINT, as is SAFEUINT with SAFESINT.
        _smallestCommonTypeTable[AnyMagnitude.SAFESINT.ordinal()][AnyMagnitude.SAFEUSINT.ordinal()] = AnyMagnitude.SAFEINT;
        _smallestCommonTypeTable[AnyMagnitude.SAFESINT.ordinal()][AnyMagnitude.SAFEUINT.ordinal()] = AnyMagnitude.SAFEDINT;
        _smallestCommonTypeTable[AnyMagnitude.SAFESINT.ordinal()][AnyMagnitude.SAFEUDINT.ordinal()] = AnyMagnitude.SAFELINT;
        _smallestCommonTypeTable[AnyMagnitude.SAFESINT.ordinal()][AnyMagnitude.SAFEULINT.ordinal()] = null;
        _smallestCommonTypeTable[AnyMagnitude.SAFESINT.ordinal()][AnyMagnitude.SAFESINT.ordinal()] = AnyMagnitude.SAFESINT;
        _smallestCommonTypeTable[AnyMagnitude.SAFESINT.ordinal()][AnyMagnitude.SAFEINT.ordinal()] = AnyMagnitude.SAFEINT;
        _smallestCommonTypeTable[AnyMagnitude.SAFESINT.ordinal()][AnyMagnitude.SAFEDINT.ordinal()] = AnyMagnitude.SAFEDINT;
        _smallestCommonTypeTable[AnyMagnitude.SAFESINT.ordinal()][AnyMagnitude.SAFELINT.ordinal()] = AnyMagnitude.SAFELINT;
        _smallestCommonTypeTable[AnyMagnitude.SAFESINT.ordinal()][AnyMagnitude.SAFEREAL.ordinal()] = AnyMagnitude.SAFEREAL;
        _smallestCommonTypeTable[AnyMagnitude.SAFESINT.ordinal()][AnyMagnitude.SAFELREAL.ordinal()] = AnyMagnitude.SAFELREAL;
        
        /** SAFEINT **/
        _smallestCommonTypeTable[AnyMagnitude.SAFEINT.ordinal()][AnyMagnitude.USINT.ordinal()] = AnyMagnitude.INT;
        _smallestCommonTypeTable[AnyMagnitude.SAFEINT.ordinal()][AnyMagnitude.UINT.ordinal()] = AnyMagnitude.DINT;
        _smallestCommonTypeTable[AnyMagnitude.SAFEINT.ordinal()][AnyMagnitude.UDINT.ordinal()] = AnyMagnitude.LINT;
        _smallestCommonTypeTable[AnyMagnitude.SAFEINT.ordinal()][AnyMagnitude.ULINT.ordinal()] = null;
        _smallestCommonTypeTable[AnyMagnitude.SAFEINT.ordinal()][AnyMagnitude.SINT.ordinal()] = AnyMagnitude.INT;
        _smallestCommonTypeTable[AnyMagnitude.SAFEINT.ordinal()][AnyMagnitude.INT.ordinal()] = AnyMagnitude.INT;
        _smallestCommonTypeTable[AnyMagnitude.SAFEINT.ordinal()][AnyMagnitude.DINT.ordinal()] = AnyMagnitude.DINT;
        _smallestCommonTypeTable[AnyMagnitude.SAFEINT.ordinal()][AnyMagnitude.LINT.ordinal()] = AnyMagnitude.LINT;
        _smallestCommonTypeTable[AnyMagnitude.SAFEINT.ordinal()][AnyMagnitude.REAL.ordinal()] = AnyMagnitude.REAL;
        _smallestCommonTypeTable[AnyMagnitude.SAFEINT.ordinal()][AnyMagnitude.LREAL.ordinal()] = AnyMagnitude.LREAL;
        _smallestCommonTypeTable[AnyMagnitude.SAFEINT.ordinal()][AnyMagnitude.SAFEUSINT.ordinal()] = AnyMagnitude.SAFEINT;
        _smallestCommonTypeTable[AnyMagnitude.SAFEINT.ordinal()][AnyMagnitude.SAFEUINT.ordinal()] = AnyMagnitude.SAFEDINT;
        _smallestCommonTypeTable[AnyMagnitude.SAFEINT.ordinal()][AnyMagnitude.SAFEUDINT.ordinal()] = AnyMagnitude.SAFELINT;
        _smallestCommonTypeTable[AnyMagnitude.SAFEINT.ordinal()][AnyMagnitude.SAFEULINT.ordinal()] = null;
        _smallestCommonTypeTable[AnyMagnitude.SAFEINT.ordinal()][AnyMagnitude.SAFESINT.ordinal()] = AnyMagnitude.SAFEINT;
        _smallestCommonTypeTable[AnyMagnitude.SAFEINT.ordinal()][AnyMagnitude.SAFEINT.ordinal()] = AnyMagnitude.SAFEINT;
        _smallestCommonTypeTable[AnyMagnitude.SAFEINT.ordinal()][AnyMagnitude.SAFEDINT.ordinal()] = AnyMagnitude.SAFEDINT;
        _smallestCommonTypeTable[AnyMagnitude.SAFEINT.ordinal()][AnyMagnitude.SAFELINT.ordinal()] = AnyMagnitude.SAFELINT;
        _smallestCommonTypeTable[AnyMagnitude.SAFEINT.ordinal()][AnyMagnitude.SAFEREAL.ordinal()] = AnyMagnitude.SAFEREAL;
        _smallestCommonTypeTable[AnyMagnitude.SAFEINT.ordinal()][AnyMagnitude.SAFELREAL.ordinal()] = AnyMagnitude.SAFELREAL;
        
        /** SAFEDINT **/
        _smallestCommonTypeTable[AnyMagnitude.SAFEDINT.ordinal()][AnyMagnitude.USINT.ordinal()] = AnyMagnitude.DINT;
        _smallestCommonTypeTable[AnyMagnitude.SAFEDINT.ordinal()][AnyMagnitude.UINT.ordinal()] = AnyMagnitude.DINT;
        _smallestCommonTypeTable[AnyMagnitude.SAFEDINT.ordinal()][AnyMagnitude.UDINT.ordinal()] = AnyMagnitude.LINT;
        _smallestCommonTypeTable[AnyMagnitude.SAFEDINT.ordinal()][AnyMagnitude.ULINT.ordinal()] = null;
        _smallestCommonTypeTable[AnyMagnitude.SAFEDINT.ordinal()][AnyMagnitude.SINT.ordinal()] = AnyMagnitude.DINT;
        _smallestCommonTypeTable[AnyMagnitude.SAFEDINT.ordinal()][AnyMagnitude.INT.ordinal()] = AnyMagnitude.DINT;
        _smallestCommonTypeTable[AnyMagnitude.SAFEDINT.ordinal()][AnyMagnitude.DINT.ordinal()] = AnyMagnitude.DINT;
        _smallestCommonTypeTable[AnyMagnitude.SAFEDINT.ordinal()][AnyMagnitude.LINT.ordinal()] = AnyMagnitude.LINT;
        _smallestCommonTypeTable[AnyMagnitude.SAFEDINT.ordinal()][AnyMagnitude.REAL.ordinal()] = AnyMagnitude.LREAL;
        _smallestCommonTypeTable[AnyMagnitude.SAFEDINT.ordinal()][AnyMagnitude.LREAL.ordinal()] = AnyMagnitude.LREAL;
        _smallestCommonTypeTable[AnyMagnitude.SAFEDINT.ordinal()][AnyMagnitude.SAFEUSINT.ordinal()] = AnyMagnitude.SAFEDINT;
        _smallestCommonTypeTable[AnyMagnitude.SAFEDINT.ordinal()][AnyMagnitude.SAFEUINT.ordinal()] = AnyMagnitude.SAFEDINT;
        _smallestCommonTypeTable[AnyMagnitude.SAFEDINT.ordinal()][AnyMagnitude.SAFEUDINT.ordinal()] = AnyMagnitude.SAFELINT;
        _smallestCommonTypeTable[AnyMagnitude.SAFEDINT.ordinal()][AnyMagnitude.SAFEULINT.ordinal()] = null;
        _smallestCommonTypeTable[AnyMagnitude.SAFEDINT.ordinal()][AnyMagnitude.SAFESINT.ordinal()] = AnyMagnitude.SAFEDINT;
        _smallestCommonTypeTable[AnyMagnitude.SAFEDINT.ordinal()][AnyMagnitude.SAFEINT.ordinal()] = AnyMagnitude.SAFEDINT;
        _smallestCommonTypeTable[AnyMagnitude.SAFEDINT.ordinal()][AnyMagnitude.SAFEDINT.ordinal()] = AnyMagnitude.SAFEDINT;
        _smallestCommonTypeTable[AnyMagnitude.SAFEDINT.ordinal()][AnyMagnitude.SAFELINT.ordinal()] = AnyMagnitude.SAFELINT;
        _smallestCommonTypeTable[AnyMagnitude.SAFEDINT.ordinal()][AnyMagnitude.SAFEREAL.ordinal()] = AnyMagnitude.SAFELREAL;
        _smallestCommonTypeTable[AnyMagnitude.SAFEDINT.ordinal()][AnyMagnitude.SAFELREAL.ordinal()] = AnyMagnitude.SAFELREAL;
        
        /** SAFELINT **/
        _smallestCommonTypeTable[AnyMagnitude.SAFELINT.ordinal()][AnyMagnitude.USINT.ordinal()] = AnyMagnitude.LINT;
        _smallestCommonTypeTable[AnyMagnitude.SAFELINT.ordinal()][AnyMagnitude.UINT.ordinal()] = AnyMagnitude.LINT;
        _smallestCommonTypeTable[AnyMagnitude.SAFELINT.ordinal()][AnyMagnitude.UDINT.ordinal()] = AnyMagnitude.LINT;
        _smallestCommonTypeTable[AnyMagnitude.SAFELINT.ordinal()][AnyMagnitude.ULINT.ordinal()] = null;
        _smallestCommonTypeTable[AnyMagnitude.SAFELINT.ordinal()][AnyMagnitude.SINT.ordinal()] = AnyMagnitude.LINT;
        _smallestCommonTypeTable[AnyMagnitude.SAFELINT.ordinal()][AnyMagnitude.INT.ordinal()] = AnyMagnitude.LINT;
        _smallestCommonTypeTable[AnyMagnitude.SAFELINT.ordinal()][AnyMagnitude.DINT.ordinal()] = AnyMagnitude.LINT;
        _smallestCommonTypeTable[AnyMagnitude.SAFELINT.ordinal()][AnyMagnitude.LINT.ordinal()] = AnyMagnitude.LINT;
        // SAFELINT, like LINT, has no common type with any real, plain or safe.
        _smallestCommonTypeTable[AnyMagnitude.SAFELINT.ordinal()][AnyMagnitude.REAL.ordinal()] = null;
        _smallestCommonTypeTable[AnyMagnitude.SAFELINT.ordinal()][AnyMagnitude.LREAL.ordinal()] = null;
        _smallestCommonTypeTable[AnyMagnitude.SAFELINT.ordinal()][AnyMagnitude.SAFEUSINT.ordinal()] = AnyMagnitude.SAFELINT;
        _smallestCommonTypeTable[AnyMagnitude.SAFELINT.ordinal()][AnyMagnitude.SAFEUINT.ordinal()] = AnyMagnitude.SAFELINT;
        _smallestCommonTypeTable[AnyMagnitude.SAFELINT.ordinal()][AnyMagnitude.SAFEUDINT.ordinal()] = AnyMagnitude.SAFELINT;
        _smallestCommonTypeTable[AnyMagnitude.SAFELINT.ordinal()][AnyMagnitude.SAFEULINT.ordinal()] = null;
        _smallestCommonTypeTable[AnyMagnitude.SAFELINT.ordinal()][AnyMagnitude.SAFESINT.ordinal()] = AnyMagnitude.SAFELINT;
        _smallestCommonTypeTable[AnyMagnitude.SAFELINT.ordinal()][AnyMagnitude.SAFEINT.ordinal()] = AnyMagnitude.SAFELINT;
        _smallestCommonTypeTable[AnyMagnitude.SAFELINT.ordinal()][AnyMagnitude.SAFEDINT.ordinal()] = AnyMagnitude.SAFELINT;
        _smallestCommonTypeTable[AnyMagnitude.SAFELINT.ordinal()][AnyMagnitude.SAFELINT.ordinal()] = AnyMagnitude.SAFELINT;
        _smallestCommonTypeTable[AnyMagnitude.SAFELINT.ordinal()][AnyMagnitude.SAFEREAL.ordinal()] = null;
        _smallestCommonTypeTable[AnyMagnitude.SAFELINT.ordinal()][AnyMagnitude.SAFELREAL.ordinal()] = null;
        
        /** SAFEREAL **/
        _smallestCommonTypeTable[AnyMagnitude.SAFEREAL.ordinal()][AnyMagnitude.USINT.ordinal()] = AnyMagnitude.REAL;
        _smallestCommonTypeTable[AnyMagnitude.SAFEREAL.ordinal()][AnyMagnitude.UINT.ordinal()] = AnyMagnitude.REAL;
        _smallestCommonTypeTable[AnyMagnitude.SAFEREAL.ordinal()][AnyMagnitude.UDINT.ordinal()] = AnyMagnitude.LREAL;
        _smallestCommonTypeTable[AnyMagnitude.SAFEREAL.ordinal()][AnyMagnitude.ULINT.ordinal()] = null;
        _smallestCommonTypeTable[AnyMagnitude.SAFEREAL.ordinal()][AnyMagnitude.SINT.ordinal()] = AnyMagnitude.REAL;
        _smallestCommonTypeTable[AnyMagnitude.SAFEREAL.ordinal()][AnyMagnitude.INT.ordinal()] = AnyMagnitude.REAL;
        _smallestCommonTypeTable[AnyMagnitude.SAFEREAL.ordinal()][AnyMagnitude.DINT.ordinal()] = AnyMagnitude.LREAL;
        _smallestCommonTypeTable[AnyMagnitude.SAFEREAL.ordinal()][AnyMagnitude.LINT.ordinal()] = null;
        _smallestCommonTypeTable[AnyMagnitude.SAFEREAL.ordinal()][AnyMagnitude.REAL.ordinal()] = AnyMagnitude.REAL;
        _smallestCommonTypeTable[AnyMagnitude.SAFEREAL.ordinal()][AnyMagnitude.LREAL.ordinal()] = AnyMagnitude.LREAL;
        // Two safe inputs keep the safe name, so SAFEREAL with SAFEDINT gives SAFELREAL, while
        // SAFEREAL with plain DINT gives LREAL.
        _smallestCommonTypeTable[AnyMagnitude.SAFEREAL.ordinal()][AnyMagnitude.SAFEUSINT.ordinal()] = AnyMagnitude.SAFEREAL;
        _smallestCommonTypeTable[AnyMagnitude.SAFEREAL.ordinal()][AnyMagnitude.SAFEUINT.ordinal()] = AnyMagnitude.SAFEREAL;
        _smallestCommonTypeTable[AnyMagnitude.SAFEREAL.ordinal()][AnyMagnitude.SAFEUDINT.ordinal()] = AnyMagnitude.SAFELREAL;
        _smallestCommonTypeTable[AnyMagnitude.SAFEREAL.ordinal()][AnyMagnitude.SAFEULINT.ordinal()] = null;
        _smallestCommonTypeTable[AnyMagnitude.SAFEREAL.ordinal()][AnyMagnitude.SAFESINT.ordinal()] = AnyMagnitude.SAFEREAL;
        _smallestCommonTypeTable[AnyMagnitude.SAFEREAL.ordinal()][AnyMagnitude.SAFEINT.ordinal()] = AnyMagnitude.SAFEREAL;
        _smallestCommonTypeTable[AnyMagnitude.SAFEREAL.ordinal()][AnyMagnitude.SAFEDINT.ordinal()] = AnyMagnitude.SAFELREAL;
        _smallestCommonTypeTable[AnyMagnitude.SAFEREAL.ordinal()][AnyMagnitude.SAFELINT.ordinal()] = null;
        _smallestCommonTypeTable[AnyMagnitude.SAFEREAL.ordinal()][AnyMagnitude.SAFEREAL.ordinal()] = AnyMagnitude.SAFEREAL;
        _smallestCommonTypeTable[AnyMagnitude.SAFEREAL.ordinal()][AnyMagnitude.SAFELREAL.ordinal()] = AnyMagnitude.SAFELREAL;
        
        /** SAFELREAL **/
        _smallestCommonTypeTable[AnyMagnitude.SAFELREAL.ordinal()][AnyMagnitude.USINT.ordinal()] = AnyMagnitude.LREAL;
        _smallestCommonTypeTable[AnyMagnitude.SAFELREAL.ordinal()][AnyMagnitude.UINT.ordinal()] = AnyMagnitude.LREAL;
        _smallestCommonTypeTable[AnyMagnitude.SAFELREAL.ordinal()][AnyMagnitude.UDINT.ordinal()] = AnyMagnitude.LREAL;
        _smallestCommonTypeTable[AnyMagnitude.SAFELREAL.ordinal()][AnyMagnitude.ULINT.ordinal()] = null;
        _smallestCommonTypeTable[AnyMagnitude.SAFELREAL.ordinal()][AnyMagnitude.SINT.ordinal()] = AnyMagnitude.LREAL;
        _smallestCommonTypeTable[AnyMagnitude.SAFELREAL.ordinal()][AnyMagnitude.INT.ordinal()] = AnyMagnitude.LREAL;
        _smallestCommonTypeTable[AnyMagnitude.SAFELREAL.ordinal()][AnyMagnitude.DINT.ordinal()] = AnyMagnitude.LREAL;
        _smallestCommonTypeTable[AnyMagnitude.SAFELREAL.ordinal()][AnyMagnitude.LINT.ordinal()] = null;
        _smallestCommonTypeTable[AnyMagnitude.SAFELREAL.ordinal()][AnyMagnitude.REAL.ordinal()] = AnyMagnitude.LREAL;
        _smallestCommonTypeTable[AnyMagnitude.SAFELREAL.ordinal()][AnyMagnitude.LREAL.ordinal()] = AnyMagnitude.LREAL;
        _smallestCommonTypeTable[AnyMagnitude.SAFELREAL.ordinal()][AnyMagnitude.SAFEUSINT.ordinal()] = AnyMagnitude.SAFELREAL;
        _smallestCommonTypeTable[AnyMagnitude.SAFELREAL.ordinal()][AnyMagnitude.SAFEUINT.ordinal()] = AnyMagnitude.SAFELREAL;
        _smallestCommonTypeTable[AnyMagnitude.SAFELREAL.ordinal()][AnyMagnitude.SAFEUDINT.ordinal()] = AnyMagnitude.SAFELREAL;
        _smallestCommonTypeTable[AnyMagnitude.SAFELREAL.ordinal()][AnyMagnitude.SAFEULINT.ordinal()] = null;
        _smallestCommonTypeTable[AnyMagnitude.SAFELREAL.ordinal()][AnyMagnitude.SAFESINT.ordinal()] = AnyMagnitude.SAFELREAL;
        _smallestCommonTypeTable[AnyMagnitude.SAFELREAL.ordinal()][AnyMagnitude.SAFEINT.ordinal()] = AnyMagnitude.SAFELREAL;
        _smallestCommonTypeTable[AnyMagnitude.SAFELREAL.ordinal()][AnyMagnitude.SAFEDINT.ordinal()] = AnyMagnitude.SAFELREAL;
        _smallestCommonTypeTable[AnyMagnitude.SAFELREAL.ordinal()][AnyMagnitude.SAFELINT.ordinal()] = null;
        _smallestCommonTypeTable[AnyMagnitude.SAFELREAL.ordinal()][AnyMagnitude.SAFEREAL.ordinal()] = AnyMagnitude.SAFELREAL;
        _smallestCommonTypeTable[AnyMagnitude.SAFELREAL.ordinal()][AnyMagnitude.SAFELREAL.ordinal()] = AnyMagnitude.SAFELREAL;

        /** TIME **/
        _smallestCommonTypeTable[AnyMagnitude.TIME.ordinal()][AnyMagnitude.TIME.ordinal()] = AnyMagnitude.TIME;
        // Only time pairs are set, so TIME against any number reads the default null and no common
        // type exists. TIME with SAFETIME gives TIME, following the same mixing rule as the
        // numeric rows.
        _smallestCommonTypeTable[AnyMagnitude.TIME.ordinal()][AnyMagnitude.SAFETIME.ordinal()] = AnyMagnitude.TIME;
        /** SAFETIME **/
        _smallestCommonTypeTable[AnyMagnitude.SAFETIME.ordinal()][AnyMagnitude.TIME.ordinal()] = AnyMagnitude.TIME;
        // The one time cell that keeps the safe name, because both inputs are SAFETIME.
        _smallestCommonTypeTable[AnyMagnitude.SAFETIME.ordinal()][AnyMagnitude.SAFETIME.ordinal()] = AnyMagnitude.SAFETIME;
        
        
        
        /** BOOL **/
        _smallestCommonTypeBitTable[AnyBit.BOOL.ordinal()][AnyBit.BOOL.ordinal()] = AnyBit.BOOL;
        // Bit rows follow the magnitude rules: the wider width wins, and the safe name survives
        // only when both inputs are safe.
        _smallestCommonTypeBitTable[AnyBit.BOOL.ordinal()][AnyBit.BYTE.ordinal()] = AnyBit.BYTE;
        _smallestCommonTypeBitTable[AnyBit.BOOL.ordinal()][AnyBit.WORD.ordinal()] = AnyBit.WORD;
        _smallestCommonTypeBitTable[AnyBit.BOOL.ordinal()][AnyBit.DWORD.ordinal()] = AnyBit.DWORD;
        _smallestCommonTypeBitTable[AnyBit.BOOL.ordinal()][AnyBit.LWORD.ordinal()] = AnyBit.LWORD;
        // BOOL with SAFEBOOL gives plain BOOL, since only one input is safe.
        _smallestCommonTypeBitTable[AnyBit.BOOL.ordinal()][AnyBit.SAFEBOOL.ordinal()] = AnyBit.BOOL;
        _smallestCommonTypeBitTable[AnyBit.BOOL.ordinal()][AnyBit.SAFEBYTE.ordinal()] = AnyBit.BYTE;
        _smallestCommonTypeBitTable[AnyBit.BOOL.ordinal()][AnyBit.SAFEWORD.ordinal()] = AnyBit.WORD;
        _smallestCommonTypeBitTable[AnyBit.BOOL.ordinal()][AnyBit.SAFEDWORD.ordinal()] = AnyBit.DWORD;
        _smallestCommonTypeBitTable[AnyBit.BOOL.ordinal()][AnyBit.SAFELWORD.ordinal()] = AnyBit.LWORD;
        
        /** BYTE **/
        _smallestCommonTypeBitTable[AnyBit.BYTE.ordinal()][AnyBit.BOOL.ordinal()] = AnyBit.BYTE;
        _smallestCommonTypeBitTable[AnyBit.BYTE.ordinal()][AnyBit.BYTE.ordinal()] = AnyBit.BYTE;
        _smallestCommonTypeBitTable[AnyBit.BYTE.ordinal()][AnyBit.WORD.ordinal()] = AnyBit.WORD;
        _smallestCommonTypeBitTable[AnyBit.BYTE.ordinal()][AnyBit.DWORD.ordinal()] = AnyBit.DWORD;
        _smallestCommonTypeBitTable[AnyBit.BYTE.ordinal()][AnyBit.LWORD.ordinal()] = AnyBit.LWORD;
        _smallestCommonTypeBitTable[AnyBit.BYTE.ordinal()][AnyBit.SAFEBOOL.ordinal()] = AnyBit.BYTE;
        _smallestCommonTypeBitTable[AnyBit.BYTE.ordinal()][AnyBit.SAFEBYTE.ordinal()] = AnyBit.BYTE;
        _smallestCommonTypeBitTable[AnyBit.BYTE.ordinal()][AnyBit.SAFEWORD.ordinal()] = AnyBit.WORD;
        _smallestCommonTypeBitTable[AnyBit.BYTE.ordinal()][AnyBit.SAFEDWORD.ordinal()] = AnyBit.DWORD;
        _smallestCommonTypeBitTable[AnyBit.BYTE.ordinal()][AnyBit.SAFELWORD.ordinal()] = AnyBit.LWORD;
        
        /** WORD **/
        _smallestCommonTypeBitTable[AnyBit.WORD.ordinal()][AnyBit.BOOL.ordinal()] = AnyBit.WORD;
        _smallestCommonTypeBitTable[AnyBit.WORD.ordinal()][AnyBit.BYTE.ordinal()] = AnyBit.WORD;
        _smallestCommonTypeBitTable[AnyBit.WORD.ordinal()][AnyBit.WORD.ordinal()] = AnyBit.WORD;
        _smallestCommonTypeBitTable[AnyBit.WORD.ordinal()][AnyBit.DWORD.ordinal()] = AnyBit.DWORD;
        _smallestCommonTypeBitTable[AnyBit.WORD.ordinal()][AnyBit.LWORD.ordinal()] = AnyBit.LWORD;
        _smallestCommonTypeBitTable[AnyBit.WORD.ordinal()][AnyBit.SAFEBOOL.ordinal()] = AnyBit.WORD;
        _smallestCommonTypeBitTable[AnyBit.WORD.ordinal()][AnyBit.SAFEBYTE.ordinal()] = AnyBit.WORD;
        _smallestCommonTypeBitTable[AnyBit.WORD.ordinal()][AnyBit.SAFEWORD.ordinal()] = AnyBit.WORD;
        _smallestCommonTypeBitTable[AnyBit.WORD.ordinal()][AnyBit.SAFEDWORD.ordinal()] = AnyBit.DWORD;
        _smallestCommonTypeBitTable[AnyBit.WORD.ordinal()][AnyBit.SAFELWORD.ordinal()] = AnyBit.LWORD;

        /** DWORD **/
        _smallestCommonTypeBitTable[AnyBit.DWORD.ordinal()][AnyBit.BOOL.ordinal()] = AnyBit.DWORD;
        _smallestCommonTypeBitTable[AnyBit.DWORD.ordinal()][AnyBit.BYTE.ordinal()] = AnyBit.DWORD;
        _smallestCommonTypeBitTable[AnyBit.DWORD.ordinal()][AnyBit.WORD.ordinal()] = AnyBit.DWORD;
        _smallestCommonTypeBitTable[AnyBit.DWORD.ordinal()][AnyBit.DWORD.ordinal()] = AnyBit.DWORD;
        _smallestCommonTypeBitTable[AnyBit.DWORD.ordinal()][AnyBit.LWORD.ordinal()] = AnyBit.LWORD;
        _smallestCommonTypeBitTable[AnyBit.DWORD.ordinal()][AnyBit.SAFEBOOL.ordinal()] = AnyBit.DWORD;
        _smallestCommonTypeBitTable[AnyBit.DWORD.ordinal()][AnyBit.SAFEBYTE.ordinal()] = AnyBit.DWORD;
        _smallestCommonTypeBitTable[AnyBit.DWORD.ordinal()][AnyBit.SAFEWORD.ordinal()] = AnyBit.DWORD;
        _smallestCommonTypeBitTable[AnyBit.DWORD.ordinal()][AnyBit.SAFEDWORD.ordinal()] = AnyBit.DWORD;
        _smallestCommonTypeBitTable[AnyBit.DWORD.ordinal()][AnyBit.SAFELWORD.ordinal()] = AnyBit.LWORD;

        /** LWORD **/
        _smallestCommonTypeBitTable[AnyBit.LWORD.ordinal()][AnyBit.BOOL.ordinal()] = AnyBit.LWORD;
        _smallestCommonTypeBitTable[AnyBit.LWORD.ordinal()][AnyBit.BYTE.ordinal()] = AnyBit.LWORD;
        _smallestCommonTypeBitTable[AnyBit.LWORD.ordinal()][AnyBit.WORD.ordinal()] = AnyBit.LWORD;
        _smallestCommonTypeBitTable[AnyBit.LWORD.ordinal()][AnyBit.DWORD.ordinal()] = AnyBit.LWORD;
        _smallestCommonTypeBitTable[AnyBit.LWORD.ordinal()][AnyBit.LWORD.ordinal()] = AnyBit.LWORD;
        _smallestCommonTypeBitTable[AnyBit.LWORD.ordinal()][AnyBit.SAFEBOOL.ordinal()] = AnyBit.LWORD;
        _smallestCommonTypeBitTable[AnyBit.LWORD.ordinal()][AnyBit.SAFEBYTE.ordinal()] = AnyBit.LWORD;
        _smallestCommonTypeBitTable[AnyBit.LWORD.ordinal()][AnyBit.SAFEWORD.ordinal()] = AnyBit.LWORD;
        _smallestCommonTypeBitTable[AnyBit.LWORD.ordinal()][AnyBit.SAFEDWORD.ordinal()] = AnyBit.LWORD;
        _smallestCommonTypeBitTable[AnyBit.LWORD.ordinal()][AnyBit.SAFELWORD.ordinal()] = AnyBit.LWORD;
        
        /** SAFEBOOL **/
        _smallestCommonTypeBitTable[AnyBit.SAFEBOOL.ordinal()][AnyBit.BOOL.ordinal()] = AnyBit.BOOL;
        _smallestCommonTypeBitTable[AnyBit.SAFEBOOL.ordinal()][AnyBit.BYTE.ordinal()] = AnyBit.BYTE;
        _smallestCommonTypeBitTable[AnyBit.SAFEBOOL.ordinal()][AnyBit.WORD.ordinal()] = AnyBit.WORD;
        _smallestCommonTypeBitTable[AnyBit.SAFEBOOL.ordinal()][AnyBit.DWORD.ordinal()] = AnyBit.DWORD;
        _smallestCommonTypeBitTable[AnyBit.SAFEBOOL.ordinal()][AnyBit.LWORD.ordinal()] = AnyBit.LWORD;
        // Both inputs are safe, so SAFEBOOL with SAFEWORD gives SAFEWORD, while BOOL with SAFEWORD
        // gave WORD.
        _smallestCommonTypeBitTable[AnyBit.SAFEBOOL.ordinal()][AnyBit.SAFEBOOL.ordinal()] = AnyBit.SAFEBOOL;
        _smallestCommonTypeBitTable[AnyBit.SAFEBOOL.ordinal()][AnyBit.SAFEBYTE.ordinal()] = AnyBit.SAFEBYTE;
        _smallestCommonTypeBitTable[AnyBit.SAFEBOOL.ordinal()][AnyBit.SAFEWORD.ordinal()] = AnyBit.SAFEWORD;
        _smallestCommonTypeBitTable[AnyBit.SAFEBOOL.ordinal()][AnyBit.SAFEDWORD.ordinal()] = AnyBit.SAFEDWORD;
        _smallestCommonTypeBitTable[AnyBit.SAFEBOOL.ordinal()][AnyBit.SAFELWORD.ordinal()] = AnyBit.SAFELWORD;
        
        /** SAFEBYTE **/
        _smallestCommonTypeBitTable[AnyBit.SAFEBYTE.ordinal()][AnyBit.BOOL.ordinal()] = AnyBit.BYTE;
        _smallestCommonTypeBitTable[AnyBit.SAFEBYTE.ordinal()][AnyBit.BYTE.ordinal()] = AnyBit.BYTE;
        _smallestCommonTypeBitTable[AnyBit.SAFEBYTE.ordinal()][AnyBit.WORD.ordinal()] = AnyBit.WORD;
        _smallestCommonTypeBitTable[AnyBit.SAFEBYTE.ordinal()][AnyBit.DWORD.ordinal()] = AnyBit.DWORD;
        _smallestCommonTypeBitTable[AnyBit.SAFEBYTE.ordinal()][AnyBit.LWORD.ordinal()] = AnyBit.LWORD;
        _smallestCommonTypeBitTable[AnyBit.SAFEBYTE.ordinal()][AnyBit.SAFEBOOL.ordinal()] = AnyBit.SAFEBYTE;
        _smallestCommonTypeBitTable[AnyBit.SAFEBYTE.ordinal()][AnyBit.SAFEBYTE.ordinal()] = AnyBit.SAFEBYTE;
        _smallestCommonTypeBitTable[AnyBit.SAFEBYTE.ordinal()][AnyBit.SAFEWORD.ordinal()] = AnyBit.SAFEWORD;
        _smallestCommonTypeBitTable[AnyBit.SAFEBYTE.ordinal()][AnyBit.SAFEDWORD.ordinal()] = AnyBit.SAFEDWORD;
        _smallestCommonTypeBitTable[AnyBit.SAFEBYTE.ordinal()][AnyBit.SAFELWORD.ordinal()] = AnyBit.SAFELWORD;
        
        /** SAFEWORD **/
        _smallestCommonTypeBitTable[AnyBit.SAFEWORD.ordinal()][AnyBit.BOOL.ordinal()] = AnyBit.WORD;
        _smallestCommonTypeBitTable[AnyBit.SAFEWORD.ordinal()][AnyBit.BYTE.ordinal()] = AnyBit.WORD;
        _smallestCommonTypeBitTable[AnyBit.SAFEWORD.ordinal()][AnyBit.WORD.ordinal()] = AnyBit.WORD;
        _smallestCommonTypeBitTable[AnyBit.SAFEWORD.ordinal()][AnyBit.DWORD.ordinal()] = AnyBit.DWORD;
        _smallestCommonTypeBitTable[AnyBit.SAFEWORD.ordinal()][AnyBit.LWORD.ordinal()] = AnyBit.LWORD;
        _smallestCommonTypeBitTable[AnyBit.SAFEWORD.ordinal()][AnyBit.SAFEBOOL.ordinal()] = AnyBit.SAFEWORD;
        _smallestCommonTypeBitTable[AnyBit.SAFEWORD.ordinal()][AnyBit.SAFEBYTE.ordinal()] = AnyBit.SAFEWORD;
        _smallestCommonTypeBitTable[AnyBit.SAFEWORD.ordinal()][AnyBit.SAFEWORD.ordinal()] = AnyBit.SAFEWORD;
        _smallestCommonTypeBitTable[AnyBit.SAFEWORD.ordinal()][AnyBit.SAFEDWORD.ordinal()] = AnyBit.SAFEDWORD;
        _smallestCommonTypeBitTable[AnyBit.SAFEWORD.ordinal()][AnyBit.SAFELWORD.ordinal()] = AnyBit.SAFELWORD;
        
        /** SAFEDWORD **/
        _smallestCommonTypeBitTable[AnyBit.SAFEDWORD.ordinal()][AnyBit.BOOL.ordinal()] = AnyBit.DWORD;
        _smallestCommonTypeBitTable[AnyBit.SAFEDWORD.ordinal()][AnyBit.BYTE.ordinal()] = AnyBit.DWORD;
        _smallestCommonTypeBitTable[AnyBit.SAFEDWORD.ordinal()][AnyBit.WORD.ordinal()] = AnyBit.DWORD;
        _smallestCommonTypeBitTable[AnyBit.SAFEDWORD.ordinal()][AnyBit.DWORD.ordinal()] = AnyBit.DWORD;
        _smallestCommonTypeBitTable[AnyBit.SAFEDWORD.ordinal()][AnyBit.LWORD.ordinal()] = AnyBit.LWORD;
        _smallestCommonTypeBitTable[AnyBit.SAFEDWORD.ordinal()][AnyBit.SAFEBOOL.ordinal()] = AnyBit.SAFEDWORD;
        _smallestCommonTypeBitTable[AnyBit.SAFEDWORD.ordinal()][AnyBit.SAFEBYTE.ordinal()] = AnyBit.SAFEDWORD;
        _smallestCommonTypeBitTable[AnyBit.SAFEDWORD.ordinal()][AnyBit.SAFEWORD.ordinal()] = AnyBit.SAFEDWORD;
        _smallestCommonTypeBitTable[AnyBit.SAFEDWORD.ordinal()][AnyBit.SAFEDWORD.ordinal()] = AnyBit.SAFEDWORD;
        _smallestCommonTypeBitTable[AnyBit.SAFEDWORD.ordinal()][AnyBit.SAFELWORD.ordinal()] = AnyBit.SAFELWORD;
        
        /** SAFELWORD **/
        _smallestCommonTypeBitTable[AnyBit.SAFELWORD.ordinal()][AnyBit.BOOL.ordinal()] = AnyBit.LWORD;
        _smallestCommonTypeBitTable[AnyBit.SAFELWORD.ordinal()][AnyBit.BYTE.ordinal()] = AnyBit.LWORD;
        _smallestCommonTypeBitTable[AnyBit.SAFELWORD.ordinal()][AnyBit.WORD.ordinal()] = AnyBit.LWORD;
        _smallestCommonTypeBitTable[AnyBit.SAFELWORD.ordinal()][AnyBit.DWORD.ordinal()] = AnyBit.LWORD;
        _smallestCommonTypeBitTable[AnyBit.SAFELWORD.ordinal()][AnyBit.LWORD.ordinal()] = AnyBit.LWORD;
        _smallestCommonTypeBitTable[AnyBit.SAFELWORD.ordinal()][AnyBit.SAFEBOOL.ordinal()] = AnyBit.SAFELWORD;
        _smallestCommonTypeBitTable[AnyBit.SAFELWORD.ordinal()][AnyBit.SAFEBYTE.ordinal()] = AnyBit.SAFELWORD;
        _smallestCommonTypeBitTable[AnyBit.SAFELWORD.ordinal()][AnyBit.SAFEWORD.ordinal()] = AnyBit.SAFELWORD;
        _smallestCommonTypeBitTable[AnyBit.SAFELWORD.ordinal()][AnyBit.SAFEDWORD.ordinal()] = AnyBit.SAFELWORD;
        _smallestCommonTypeBitTable[AnyBit.SAFELWORD.ordinal()][AnyBit.SAFELWORD.ordinal()] = AnyBit.SAFELWORD;
        
    }
    
    /**
     * Relies on the safe types following TIME in AnyMagnitude and LWORD in AnyBit.
     * @return true if type for sure is safe, else false (or the type is a generic type)
     */      
    public boolean isSafe(IType type){
    	
    	// Runs first because isAnyNum and isAnyBit also accept ANY_INT, ANY_NUM and ANY_BIT, which
    	// would otherwise reach the valueOf calls below. Every generic name reports false.
    	if (isGenericType(type))
    		return false;
    	
    	// The magnitude and bit families share no concrete name, so this order only decides which
    	// enum parses the name. A name in neither family, such as DATE or STRING, skips both
    	// branches.
    	if (isAnyMagnitude(type)){
    		// Only concrete names accepted by isAnyMagnitude reach here. SINT and SAFESINT are
    		// accepted in any case, so the name is upper-cased to the constant spelling before
    		// valueOf. The comparison is strict, so TIME itself is not safe; with
    		// the safe constants after TIME, as stated above, SAFEINT returns true and INT false.
    		AnyMagnitude aMag = AnyMagnitude.valueOf(type.getTypeName().toUpperCase(Locale.ROOT));    		
    		if (AnyMagnitude.TIME.ordinal() < aMag.ordinal())
    			return true;    		
    	} else if (isAnyBit(type)){
    		// No upper-casing here: isAnyBit matches only exact spellings, so the name already has
    		// the constant's spelling when valueOf sees it.
    		AnyBit aBit = AnyBit.valueOf(type.getTypeName());    
    		// The comparison is strict, so LWORD itself is not safe; given the ordering stated
    		// above, SAFEBOOL and the constants after it are.
    		if (AnyBit.LWORD.ordinal() < aBit.ordinal()) 
    			return true;    	
    	}    	
    	// Reached for non-safe names, for names outside both families, and for a null type.
    	return false;
    }    
    
    /**
     * @return true if type is a signed integer (SINT, INT, DINT, LINT or a safe variant of them)
     */
    public boolean isSignedInt(IType type){       
        // The narrowing list under LINT holds SINT, INT, DINT and their safe twins, matched by
        // exact spelling. LINT and SAFELINT are in no narrowing list, so they are added by a
        // case-insensitive test. Unsigned, real and bit names give false, and so does a null type
        // or name.
        if (type != null && type.getTypeName() != null) {
        	if (    _typeWarningConvertionMap.get("LINT").contains(type.getTypeName()) ||
        			type.getTypeName().equalsIgnoreCase("LINT") ||
        			type.getTypeName().equalsIgnoreCase("SAFELINT")){
        		
			   return true;
        	}
        }
        return false;
    }    
    
    /**
     * @return returns default init typeName for specific generic type.
     * returns null if not generic type.
     */
	public String getDefaultTypeForGeneric(IType type){
	
		// Only generic names get a default; concrete names and a null type return null.
		String typeName = null;
		
		if (isGenericType(type)){
			
			// Branch order matters. ANY_BIT gives BOOL. ANY_INT, ANY_NUM and ANY_MAGNITUDE give
			// SINT. ANY_REAL, refused by isAnyNum and isAnyMagnitude, gives REAL. ANY_DATE gives
			// DATE and ANY_STRING gives STRING. ANY and ANY_ELEMENTARY pass none of the earlier
			// checks, reach the last test and give BOOL.
			if (isAnyBit(type))
				typeName = "BOOL";					
			else if (isAnyInt(type) || isAnyNum(type) || isAnyMagnitude(type))
				typeName =  "SINT";			
			else if (isAnyReal(type))
				typeName = "REAL";			
			else if (isAnyDate(type))
				typeName = "DATE";
			else if (isAnyString(type))
				typeName = "STRING";			
			else if (isAnyElementary(type) || isHigherLevelGenericType(type, false))
				typeName = "BOOL";
			else if (isAnyDerived(type))
				typeName = null;			
		}		
		
		// Also null for a generic name in a spelling the exact list tests reject: 'any_bit' passes
		// isGenericType but matches no branch.
		return typeName;
	}
}
