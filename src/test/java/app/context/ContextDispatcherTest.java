/*
 * Checks how ContextDispatcher hands a context to its listeners. Listeners added before
 * attachContext are called on each attach, those added while a context is attached are called at
 * once, and after clearContext a new listener waits.
 */
package app.context;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ContextDispatcherTest {

    @Test
    public void earlyListenersHearTheAttachLateOnesAtOnce() {
        Context app = RuntimeEnvironment.getApplication();
        ContextDispatcher dispatcher = new ContextDispatcher();
        List<String> calls = new ArrayList<>();
        ContextListener early = context -> calls.add("early");
        dispatcher.addListener(early);
        // Adding the same listener twice still gives one call per attach, so duplicates are
        // dropped.
        dispatcher.addListener(early);
        assertEquals(0, calls.size());

        dispatcher.attachContext(app);
        assertEquals("[early]", calls.toString());

        dispatcher.addListener(context -> {
            assertSame(app, context);
            calls.add("late");
        });
        assertEquals("[early, late]", calls.toString());

        // A second attach calls every listener again, in the order they were added.
        dispatcher.attachContext(app);
        assertEquals("[early, late, early, late]", calls.toString());

        // once cleared, a new listener waits for the next attach
        dispatcher.clearContext();
        dispatcher.addListener(context -> calls.add("after clear"));
        assertEquals(4, calls.size());
    }
}
