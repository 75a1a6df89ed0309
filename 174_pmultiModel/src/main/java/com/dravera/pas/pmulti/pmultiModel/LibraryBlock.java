/*
 * Lists the 29 library block kinds as an EMF Enumerator, each constant carrying an int value equal
 * to its position together with a name and a literal that are the same string. Callers map back to
 * a constant by literal, by name or by int, and every lookup returns null rather than throwing on
 * unknown input. VALUES exposes the constants in value order as a read-only list.
 */
package com.dravera.pas.pmulti.pmultiModel;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

/**
 * <p>
 * The library function blocks a multi program can place on a page.
 * </p>
 * @model
 */
public enum LibraryBlock implements Enumerator {
    /**
     * Because each name equals its literal, get(String) and getByName find the same constant for
     * any given text.
     */
    FS_EMERGENCY_STOP(0, "FS_EMERGENCY_STOP", "FS_EMERGENCY_STOP"),
    FS_LIGHT_CURTAIN(1, "FS_LIGHT_CURTAIN", "FS_LIGHT_CURTAIN"),
    FS_SAFETY_GATE(2, "FS_SAFETY_GATE", "FS_SAFETY_GATE"),
    FS_RESET(3, "FS_RESET", "FS_RESET"),
    FS_ENABLE_SWITCH(4, "FS_ENABLE_SWITCH", "FS_ENABLE_SWITCH"),
    FS_OPERATING_MODE_SELECTOR_SWITCH(5, "FS_OPERATING_MODE_SELECTOR_SWITCH", "FS_OPERATING_MODE_SELECTOR_SWITCH"),
    FS_SAFETY_VALVE(6, "FS_SAFETY_VALVE", "FS_SAFETY_VALVE"),
    FS_OUTPUT_FBL(7, "FS_OUTPUT_FBL", "FS_OUTPUT_FBL"),
    FS_FOOT_SWITCH(8, "FS_FOOT_SWITCH", "FS_FOOT_SWITCH"),
    FS_SCALING(9, "FS_SCALING", "FS_SCALING"),
    FS_LIMIT_VALUE_MONITORING(10, "FS_LIMIT_VALUE_MONITORING", "FS_LIMIT_VALUE_MONITORING"),
    FS_TWO_HAND_CONTROL(11, "FS_TWO_HAND_CONTROL", "FS_TWO_HAND_CONTROL"),
    FS_VOTING2OO3(12, "FS_VOTING2OO3", "FS_VOTING2OO3"),
    FS_COUNTER_DUAL(13, "FS_COUNTER_DUAL", "FS_COUNTER_DUAL"),
    FS_MUTING(14, "FS_MUTING", "FS_MUTING"),
    FS_SAFE_ETHERNET_CONNECTION(15, "FS_SAFE_ETHERNET_CONNECTION", "FS_SAFE_ETHERNET_CONNECTION"),
    FS_LIMIT_VALUE_MONITORING_HIGH_RANGE(16, "FS_LIMIT_VALUE_MONITORING_HIGH_RANGE", "FS_LIMIT_VALUE_MONITORING_HIGH_RANGE"),
    FS_PSE_NCS(17, "FS_PSE_NCS", "FS_PSE_NCS"),
    FS_POSITION_TO_ANGLE(18, "FS_POSITION_TO_ANGLE", "FS_POSITION_TO_ANGLE"),
    FS_CYCLE_MODE_LIGHT_CURTAIN(19, "FS_CYCLE_MODE_LIGHT_CURTAIN", "FS_CYCLE_MODE_LIGHT_CURTAIN"),
    FS_CAM_EVALUATION(20, "FS_CAM_EVALUATION", "FS_CAM_EVALUATION"),
    FS_CAM_CONTROLLER(21, "FS_CAM_CONTROLLER", "FS_CAM_CONTROLLER"),
    FS_PRESS_OPERATING_MODES(22, "FS_PRESS_OPERATING_MODES", "FS_PRESS_OPERATING_MODES"),
    FS_SHIFT_POSITION_RANGE(23, "FS_SHIFT_POSITION_RANGE", "FS_SHIFT_POSITION_RANGE"),
    FS_BURNER_MANAGEMENT_SYSTEM(24, "FS_BURNER_MANAGEMENT_SYSTEM", "FS_BURNER_MANAGEMENT_SYSTEM"),
    FS_ABSOLUTE_ENCODER(25, "FS_ABSOLUTE_ENCODER", "FS_ABSOLUTE_ENCODER"),
    FS_ANALOGUE_INPUT_DUAL(26, "FS_ANALOGUE_INPUT_DUAL", "FS_ANALOGUE_INPUT_DUAL"),
    FS_ANALOGUE_INPUT_SINGLE(27, "FS_ANALOGUE_INPUT_SINGLE", "FS_ANALOGUE_INPUT_SINGLE"),
    FS_INCREMENTAL_ENCODER(28, "FS_INCREMENTAL_ENCODER", "FS_INCREMENTAL_ENCODER");

    /**
     * These int constants repeat each constant's value so it can serve as a switch case label.
     * They are kept in step with the declarations by hand, so a new constant needs its own entry
     * here.
     */
    public static final int FS_EMERGENCY_STOP_VALUE = 0;
    public static final int FS_LIGHT_CURTAIN_VALUE = 1;
    public static final int FS_SAFETY_GATE_VALUE = 2;
    public static final int FS_RESET_VALUE = 3;
    public static final int FS_ENABLE_SWITCH_VALUE = 4;
    public static final int FS_OPERATING_MODE_SELECTOR_SWITCH_VALUE = 5;
    public static final int FS_SAFETY_VALVE_VALUE = 6;
    public static final int FS_OUTPUT_FBL_VALUE = 7;
    public static final int FS_FOOT_SWITCH_VALUE = 8;
    public static final int FS_SCALING_VALUE = 9;
    public static final int FS_LIMIT_VALUE_MONITORING_VALUE = 10;
    public static final int FS_TWO_HAND_CONTROL_VALUE = 11;
    public static final int FS_VOTING2OO3_VALUE = 12;
    public static final int FS_COUNTER_DUAL_VALUE = 13;
    public static final int FS_MUTING_VALUE = 14;
    public static final int FS_SAFE_ETHERNET_CONNECTION_VALUE = 15;
    public static final int FS_LIMIT_VALUE_MONITORING_HIGH_RANGE_VALUE = 16;
    public static final int FS_PSE_NCS_VALUE = 17;
    public static final int FS_POSITION_TO_ANGLE_VALUE = 18;
    public static final int FS_CYCLE_MODE_LIGHT_CURTAIN_VALUE = 19;
    public static final int FS_CAM_EVALUATION_VALUE = 20;
    public static final int FS_CAM_CONTROLLER_VALUE = 21;
    public static final int FS_PRESS_OPERATING_MODES_VALUE = 22;
    public static final int FS_SHIFT_POSITION_RANGE_VALUE = 23;
    public static final int FS_BURNER_MANAGEMENT_SYSTEM_VALUE = 24;
    public static final int FS_ABSOLUTE_ENCODER_VALUE = 25;
    public static final int FS_ANALOGUE_INPUT_DUAL_VALUE = 26;
    public static final int FS_ANALOGUE_INPUT_SINGLE_VALUE = 27;
    public static final int FS_INCREMENTAL_ENCODER_VALUE = 28;

    /**
     * get(int) indexes this array directly, so its order must follow the values: index 28 holds
     * FS_INCREMENTAL_ENCODER. A new constant has to be appended both here and at the end of the
     * declarations, with the next value.
     */
    private static final LibraryBlock[] VALUES_ARRAY = new LibraryBlock[] { FS_EMERGENCY_STOP, FS_LIGHT_CURTAIN, FS_SAFETY_GATE, FS_RESET, FS_ENABLE_SWITCH, FS_OPERATING_MODE_SELECTOR_SWITCH, FS_SAFETY_VALVE, FS_OUTPUT_FBL, FS_FOOT_SWITCH, FS_SCALING, FS_LIMIT_VALUE_MONITORING, FS_TWO_HAND_CONTROL, FS_VOTING2OO3, FS_COUNTER_DUAL, FS_MUTING, FS_SAFE_ETHERNET_CONNECTION, FS_LIMIT_VALUE_MONITORING_HIGH_RANGE, FS_PSE_NCS, FS_POSITION_TO_ANGLE, FS_CYCLE_MODE_LIGHT_CURTAIN, FS_CAM_EVALUATION, FS_CAM_CONTROLLER, FS_PRESS_OPERATING_MODES, FS_SHIFT_POSITION_RANGE, FS_BURNER_MANAGEMENT_SYSTEM, FS_ABSOLUTE_ENCODER, FS_ANALOGUE_INPUT_DUAL, FS_ANALOGUE_INPUT_SINGLE, FS_INCREMENTAL_ENCODER };

    /**
     * The unmodifiable wrapper lets callers iterate, but any add or set on the list throws
     * UnsupportedOperationException.
     */
    public static final List<LibraryBlock> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

    /**
     * Linear, case-sensitive scan over the literals: "fs_reset" yields null, and a null argument
     * also yields null because equals(null) is false.
     */
    public static LibraryBlock get(String literal) {
        for (LibraryBlock result : VALUES_ARRAY) {
            if (result.toString().equals(literal)) {
                return result;
            }
        }
        return null;
    }

    /**
     * Same scan, but matching getName; it agrees with get(String) only because names and literals
     * are equal here.
     */
    public static LibraryBlock getByName(String name) {
        for (LibraryBlock result : VALUES_ARRAY) {
            if (result.getName().equals(name)) {
                return result;
            }
        }
        return null;
    }

    /**
     * The bounds check keeps bad values from throwing: get(29) and get(-1) return null, while
     * get(3) returns FS_RESET.
     */
    public static LibraryBlock get(int value) {
        return value >= 0 && value < VALUES_ARRAY.length ? VALUES_ARRAY[value] : null;
    }

    private final int value;

    private final String name;

    private final String literal;

    /**
     * Only the constant declarations above call this constructor, so each constant's three fields
     * are fixed.
     */
    private LibraryBlock(int value, String name, String literal) {
        this.value = value;
        this.name = name;
        this.literal = literal;
    }

    @Override
    public int getValue() {
        return value;
    }

    public String getName() {
        return name;
    }

    public String getLiteral() {
        return literal;
    }

    /**
     * Returns the literal rather than the constant name, and get(String) compares against exactly
     * this text.
     */
    @Override
    public String toString() {
        return literal;
    }

} // LibraryBlock
