package app.locale;

import java.util.Locale;

/** Backing store for a {@link LocaleListHolder}. */
public interface LocaleSource {
    /** @see android.os.LocaleList#toLanguageTags */
    String toLanguageTags();

    /** @see android.os.LocaleList#get */
    Locale get(int index);

    /** @see android.os.LocaleList#isEmpty */
    boolean isEmpty();

    /** @see android.os.LocaleList#size */
    int size();

    /**
     * Returns the backing platform object; PlatformLocaleSource.equals compares through it.
     */
    Object unwrap();
}
