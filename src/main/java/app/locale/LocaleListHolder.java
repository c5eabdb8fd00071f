/*
 * Wraps an android.os.LocaleList behind the LocaleSource interface, and every query, equality test
 * and hash is passed through to that source. Holders are built from locales or from a
 * comma-separated tag string, with null or empty text mapping to the shared EMPTY instance.
 * LocaleUtils separately decides whether a locale satisfies a requested one by comparing language,
 * then script or country.
 */
package app.locale;

import android.os.LocaleList;

import java.util.Locale;

/**
 * Holds a list of locales backed by a platform {@link android.os.LocaleList}.
 */
public final class LocaleListHolder {
    /**
     * Built with no locales when the class initialises; forLanguageTags and getEmpty return this
     * same object.
     */
    public static final LocaleListHolder EMPTY = create();
    public final LocaleSource delegate;

    public LocaleListHolder(LocaleSource delegate) {
        this.delegate = delegate;
    }

    public static LocaleListHolder wrap(LocaleList platformLocaleList) {
        return new LocaleListHolder(new PlatformLocaleSource(platformLocaleList));
    }

    public static LocaleListHolder create(Locale... list) {
        return wrap(PlatformLocales.create(list));
    }

    public static LocaleListHolder forLanguageTags(String list) {
        if (list == null || list.isEmpty()) {
            return getEmpty();
        }
        // A limit of -1 keeps trailing empty pieces, so the locale count always equals the number
        // of commas plus one; "en,fr" gives two.
        final String[] tags = list.split(",", -1);
        final Locale[] localeArray = new Locale[tags.length];
        for (int i = 0; i < localeArray.length; i++) {
            // Pieces are not trimmed before parsing.
            localeArray[i] = LocaleUtils.forLanguageTag(tags[i]);
        }
        return create(localeArray);
    }

    public String toLanguageTags() {
        return delegate.toLanguageTags();
    }

    public Locale get(int index) {
        return delegate.get(index);
    }

    public boolean isEmpty() {
        return delegate.isEmpty();
    }

    public int size() {
        return delegate.size();
    }

    @Override
    public int hashCode() {
        return delegate.hashCode();
    }

    @Override
    public boolean equals(Object other) {
        // Only another holder can be equal, and then only when the sources are;
        // PlatformLocaleSource compares the wrapped LocaleList, matching hashCode.
        if (!(other instanceof LocaleListHolder)) {
            return false;
        }
        LocaleListHolder otherWrapper = (LocaleListHolder) other;
        return delegate.equals(otherWrapper.delegate);
    }

    @Override
    public String toString() {
        return delegate.toString();
    }

    public static LocaleListHolder getEmpty() {
        return EMPTY;
    }

    public abstract static class PlatformLocales {
        public static LocaleList create(Locale... list) {
            return new LocaleList(list);
        }

        public static LocaleList getAdjustedDefault() {
            return LocaleList.getAdjustedDefault();
        }

        public static LocaleList getDefault() {
            return LocaleList.getDefault();
        }
    }

    public abstract static class LocaleUtils {
        /**
         * Matched by equals, so only these exact language and country pairs count as pseudo
         * locales.
         */
        public static final Locale[] PSEUDO_LOCALES = new Locale[] {
                new Locale("en", "XA"), // Pseudo-Accents
                new Locale("ar", "XB") // Pseudo-Bidi
        };

        public static Locale forLanguageTag(String languageTag) {
            return Locale.forLanguageTag(languageTag);
        }

        public static boolean isPseudoLocale(Locale locale) {
            for (Locale pseudo : PSEUDO_LOCALES) {
                if (pseudo.equals(locale)) {
                    return true;
                }
            }

            return false;
        }

        public static boolean matchesLocale(Locale locale, Locale requestedLocale) {
            if (locale.equals(requestedLocale)) {
                return true;
            }

            // Different languages never match, even before pseudo locales are considered.
            if (!locale.getLanguage().equals(requestedLocale.getLanguage())) {
                return false;
            }

            // A pseudo locale matches only on exact equality, handled above.
            if (isPseudoLocale(locale) || isPseudoLocale(requestedLocale)) {
                return false;
            }

            String script = icu.LocaleScripts.scriptOf(locale);
            // The check is one-sided: emptiness of script and country is tested on locale, not on
            // requestedLocale. Example: with no script, a locale with country US against a
            // requested GB fails, and a locale without a country matches any country.
            if (script.isEmpty()) {
                String country = locale.getCountry();
                if (country.isEmpty()) {
                    return true;
                }

                return country.equals(requestedLocale.getCountry());
            }

            return script.equals(icu.LocaleScripts.scriptOf(requestedLocale));
        }
    }
}
