/*
 * Checks ActionRecord's JSON forms. A list keyed by record id survives a write and read with name,
 * run mode, loop duration and touch events intact, while totals are recomputed from the events
 * rather than stored. A single record read back takes its id from its JSON key, and empty input
 * gives null or an empty list.
 */
package com.auto.control.action;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class ActionRecordTest {

    @Test
    public void jsonListKeyedByIdRoundTrips() {
        ActionRecord tap = new ActionRecord("tap", "one tap");
        tap.addData(new TouchEvent(TouchEvent.ACTION_DOWN, 0, 10, 20, 50, 10, 900000));
        tap.addData(new TouchEvent(TouchEvent.ACTION_UP, 0, 10, 20, 0, 12, 100000));
        tap.setRunMode(ActionRecord.RUN_MODE_DURATION);
        tap.setLoopDurationMs(5000);
        ActionRecord swipe = new ActionRecord("swipe", null);

        String json = ActionRecord.toJsonListWithIdKey(Arrays.asList(tap, swipe));
        List<ActionRecord> back = ActionRecord.fromJsonListWithIdKey(json);

        assertEquals(2, back.size());
        // The order after the round trip is not relied on, so the loaded tap is picked out by id.
        ActionRecord loaded = back.get(0).getId().equals(tap.getId()) ? back.get(0) : back.get(1);
        assertEquals("tap", loaded.getName());
        assertEquals(ActionRecord.RUN_MODE_DURATION, loaded.getRunMode());
        assertEquals(5000, loaded.getLoopDurationMs());
        assertEquals(2, loaded.getDataList().size());
        // transient totals are not stored; they come back from the events
        assertEquals(0, loaded.getTotalTime());
        assertEquals(1200, loaded.calculateTotalTime());
        // Of the two stored events only the ACTION_UP one is counted.
        assertEquals(1, ActionRecord.countUpEvents(loaded.getDataList()));
    }

    @Test
    public void singleRecordTakesItsIdFromTheKey() {
        ActionRecord record = new ActionRecord("a", "b");
        // Rewriting the key in the serialized text changes the id seen on reading; this depends on
        // toJsonWithIdAsKey writing the key followed by exactly ": {".
        String json = record.toJsonWithIdAsKey().replace("\"" + record.getId() + "\": {", "\"other-id\": {");

        assertEquals("other-id", ActionRecord.fromJsonWithIdAsKey(json).getId());
        assertNull(ActionRecord.fromJsonWithIdAsKey("{}"));
        assertEquals(0, ActionRecord.fromJsonListWithIdKey("").size());
    }
}
