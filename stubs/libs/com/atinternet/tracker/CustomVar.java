// Stand-in for the AT Internet Tracker SDK's CustomVar (the SDK is not served by any registry).
package com.atinternet.tracker;

/**
 * A custom variable of a screen hit: slot id, value and scope.
 */
public class CustomVar {

    public enum CustomVarType {
        App, Screen
    }

    private final int varId;
    private final String value;
    private final CustomVarType type;

    public CustomVar(int varId, String value, CustomVarType type) {
        this.varId = varId;
        this.value = value;
        this.type = type;
    }

    public int getVarId() {
        return varId;
    }

    public String getValue() {
        return value;
    }

    public CustomVarType getType() {
        return type;
    }

    /** Parameter name of the variable in a hit, e.g. "x3" for an app var, "f3" for a screen var. */
    public String getParameterName() {
        return (type == CustomVarType.Screen ? "f" : "x") + varId;
    }
}
