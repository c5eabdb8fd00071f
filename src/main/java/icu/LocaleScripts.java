package icu;

import android.icu.util.ULocale;

import java.util.Locale;

/** A locale's script, filled in from ICU's likely subtags ("en" gives "Latn", "zh-TW" "Hant"). */
public abstract class LocaleScripts {

    /** Empty when ICU knows no likely script for the locale. */
    public static String scriptOf(Locale locale) {
        return ULocale.addLikelySubtags(ULocale.forLocale(locale)).getScript();
    }
}
