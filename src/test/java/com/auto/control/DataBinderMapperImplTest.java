/*
 * Checks the lookups of DataBinderMapperImpl. Null or unknown layout names give id 0, an
 * unregistered layout id gives no binder, and a registered one requires the view to carry a tag.
 */
package com.auto.control;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DataBinderMapperImplTest {

    @Test
    public void lookups() {
        DataBinderMapperImpl mapper = new DataBinderMapperImpl();
        View view = new View(RuntimeEnvironment.getApplication());
        assertEquals(0, mapper.getLayoutId(null));
        assertEquals(0, mapper.getLayoutId("layout/none_0"));
        // Layout id 7 is not registered yet, so no binder comes back and the view's missing tag is
        // not checked.
        assertNull(mapper.getDataBinder(null, view, 7));
        assertTrue(mapper.collectDependencies().get(0)
                instanceof androidx.databinding.library.baseAdapters.DataBinderMapperImpl);

        // Registering layout/main_0 as id 7 in both static maps makes it known; the finally block
        // clears them so later tests start with empty maps.
        DataBinderMapperImpl.ViewTagRegistry.nameToLayoutId.put("layout/main_0", 7);
        DataBinderMapperImpl.layoutIds.put(7, 1);
        try {
            assertEquals(7, mapper.getLayoutId("layout/main_0"));
            try {
                mapper.getDataBinder(null, view, 7);
                fail("untagged view of a registered layout");
            } catch (RuntimeException expected) {
                assertEquals("view must have a tag", expected.getMessage());
            }
            view.setTag("layout/main_0");
            // Once tagged, the view passes the tag check and the mapper returns null.
            assertNull(mapper.getDataBinder(null, view, 7));
        } finally {
            DataBinderMapperImpl.ViewTagRegistry.nameToLayoutId.clear();
            DataBinderMapperImpl.layoutIds.clear();
        }
    }
}
