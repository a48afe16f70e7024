/*
 * Three titles with fixed numeric codes, mapped back from their exact upper-case names.
 */
package com.dratarel.wsmodule.models;

public enum Title
{
    MAN(0),
    WOMAN(1),
    NEUTRAL(2);

    public static Title fromString(String text)
    {
        if (text.equals("MAN"))
            return MAN;

        if (text.equals("WOMAN"))
            return WOMAN;

        if (text.equals("NEUTRAL"))
            return NEUTRAL;

        // Text that matches no name returns null; null text throws NullPointerException at the
        // first equals call.
        return null;
    }

    public int getCode()
    {
        return this.code;
    }

    private int code;

    Title(int code)
    {
        this.code = code;
    }
}
