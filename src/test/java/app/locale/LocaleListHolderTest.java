/*
 * Checks how LocaleListHolder parses and prints comma-separated language tags, and the rules by
 * which LocaleUtils.matchesLocale decides that one locale matches a requested one.
 */
package app.locale;

import static app.locale.LocaleListHolder.LocaleUtils.matchesLocale;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.LocaleList;

import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LocaleListHolderTest {

    /**
     * Both arguments go through Locale.forLanguageTag, so they take hyphenated BCP 47 tags.
     */
    private static boolean matches(String locale, String requested) {
        return matchesLocale(Locale.forLanguageTag(locale), Locale.forLanguageTag(requested));
    }

    @Test
    public void languageTagsRoundTrip() {
        LocaleListHolder list = LocaleListHolder.forLanguageTags("en-US,fr,zh-Hant-TW");
        assertEquals(3, list.size());
        assertEquals(new Locale("fr"), list.get(1));
        assertEquals("Hant", list.get(2).getScript());
        assertEquals("en-US,fr,zh-Hant-TW", list.toLanguageTags());
        // Parsing the output of toLanguageTags gives an equal list, while the same tags in another
        // order do not, so equality keeps order.
        assertEquals(list, LocaleListHolder.forLanguageTags(list.toLanguageTags()));
        assertFalse(list.equals(LocaleListHolder.forLanguageTags("fr,en-US,zh-Hant-TW")));
        // a source is unequal to null and to what is no source, as in a mixed collection
        PlatformLocaleSource source = new PlatformLocaleSource(LocaleList.forLanguageTags("fr"));
        assertFalse(source.equals(null));
        assertFalse(source.equals("fr"));
        // Empty and null input both return the shared EMPTY instance itself.
        assertSame(LocaleListHolder.EMPTY, LocaleListHolder.forLanguageTags(""));
        assertSame(LocaleListHolder.EMPTY, LocaleListHolder.forLanguageTags(null));
        assertTrue(LocaleListHolder.EMPTY.isEmpty());
        // a trailing comma gives a second, empty tag
        assertEquals(2, LocaleListHolder.forLanguageTags("en,").size());
    }

    @Test
    public void matchesLocaleRules() {
        assertTrue(matches("en-XA", "en-XA"));
        assertFalse(matches("en", "fr"));
        // pseudo-locales match only themselves
        assertFalse(matches("en-XA", "en"));
        assertFalse(matches("en", "en-XA"));
        assertFalse(matches("ar-XB", "ar-EG"));
        // by likely script, whatever the country
        assertTrue(matches("en-GB", "en-US"));
        // ICU's likely script for both zh-TW and zh-Hant-HK is Hant, while zh-CN gets Hans.
        assertTrue(matches("zh-TW", "zh-Hant-HK"));
        assertFalse(matches("zh-TW", "zh-CN"));
        // a language ICU knows no script of goes by country
        assertTrue(matches("xx", "xx-US"));
        assertFalse(matches("xx-GB", "xx-US"));
        assertTrue(matches("xx-GB", "xx-GB-x-a"));
    }
}
