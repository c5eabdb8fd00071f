package app.locale;

import android.os.LocaleList;

import java.util.Locale;

public final class PlatformLocaleSource implements LocaleSource {
    public final LocaleList localeList;

    /**
     * Casts at construction, so an object that is not a LocaleList fails here with
     * ClassCastException.
     */
    public PlatformLocaleSource(Object platformObject) {
        this.localeList = (LocaleList) platformObject;
    }

    @Override
    public String toLanguageTags() {
        return localeList.toLanguageTags();
    }

    @Override
    public Object unwrap() {
        return localeList;
    }

    /**
     * Compares the wrapped list with whatever the other source unwraps, so any source backed by an
     * equal LocaleList compares equal. Anything else, null included, is unequal.
     */
    @Override
    public boolean equals(Object o) {
        if (!(o instanceof LocaleSource)) {
            return false;
        }
        LocaleSource other = (LocaleSource) o;
        return localeList.equals(other.unwrap());
    }

    @Override
    public Locale get(int index) {
        return localeList.get(index);
    }

    @Override
    public int hashCode() {
        return localeList.hashCode();
    }

    @Override
    public boolean isEmpty() {
        return localeList.isEmpty();
    }

    @Override
    public int size() {
        return localeList.size();
    }

    @Override
    public String toString() {
        return localeList.toString();
    }
}
