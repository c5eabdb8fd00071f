/*
 * Holds one touch sample: an action code, finger id, screen position, pressure and a timestamp
 * split into whole seconds and microseconds. ActionRecord keeps these in order, measures spans
 * from their timestamps and counts the ACTION_UP ones.
 */
package com.auto.control.action;

public class TouchEvent implements Cloneable {
    public int action;
    public int fingerId;
    public int pressure;
    public long sec;
    public long usec;
    public int x;
    public int y;

    // Touch action types
    public static final int ACTION_DOWN = 0;
    public static final int ACTION_MOVE = 2;
    public static final int ACTION_UP = 1;

    @Override
    public TouchEvent clone() {
        try {
            // All fields are primitives, so the shallow copy from Object.clone is a full
            // independent copy. The class implements Cloneable, so the catch never runs.
            return (TouchEvent) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    public TouchEvent(int action, int fingerId, int x, int y, int pressure, long sec, long usec) {
        this.action = action;
        this.fingerId = fingerId;
        this.x = x;
        this.y = y;
        this.pressure = pressure;
        this.sec = sec;
        this.usec = usec;
    }

    @Override
    public String toString() {
        String actionName;
        switch (action) {
            case ACTION_DOWN: actionName = "DOWN"; break;
            case ACTION_UP: actionName = "UP"; break;
            case ACTION_MOVE: actionName = "MOVE"; break;
            default: actionName = "UNKNOWN(" + action + ")";
        }
        // Microseconds are zero-padded to six digits, so sec 12 with usec 5000 prints as
        // 12.005000. Codes other than the three constants print as UNKNOWN(code).
        return String.format("[%s] finger=%d (%d,%d) pressure=%d @ %d.%06d",
                actionName, fingerId, x, y, pressure, sec, usec);
    }
}
