/*
 * Hands out one shared set of five typefaces, built when the single instance is constructed.
 * getInstance creates that instance on first use, and get and forContext both return the same one.
 * Every named accessor returns one of the five fields unchanged. Many names can therefore yield
 * the very same Typeface object, and changing one field changes every name mapped to it.
 */
package app.calvotor.text;

import android.content.Context;
import android.graphics.Typeface;

/**
 * The typefaces of the app's texts: regular and bold for left-to-right (English) texts, and regular,
 * medium and bold for right-to-left (Persian) ones. The screens ask for them under many names; each
 * name below is one of these five. No font file is shipped, so they are the system's sans-serif faces.
 */
public final class FontProvider {
    /**
     * Set by the first getInstance call and kept for the rest of the process.
     */
    private static FontProvider instance;

    /**
     * The fields are final and set once per instance. Because only one instance is ever made,
     * callers share these objects and never cause a new typeface to be built.
     */
    public final Typeface ltrRegular = Typeface.create(Typeface.SANS_SERIF, Typeface.NORMAL);
    public final Typeface ltrBold = Typeface.create(Typeface.SANS_SERIF, Typeface.BOLD);
    /**
     * Created exactly as ltrRegular is, and rtlBold below matches ltrBold. Left-to-right and
     * right-to-left text therefore look alike except where the medium weight is used.
     */
    public final Typeface rtlRegular = Typeface.create(Typeface.SANS_SERIF, Typeface.NORMAL);
    /**
     * Asks for the medium sans-serif family by name at normal style. No left-to-right field uses
     * this weight.
     */
    public final Typeface rtlMedium = Typeface.create("sans-serif-medium", Typeface.NORMAL);
    public final Typeface rtlBold = Typeface.create(Typeface.SANS_SERIF, Typeface.BOLD);

    /**
     * Private, so getInstance is the only place an instance comes from.
     */
    private FontProvider() {
    }

    /**
     * Synchronized so that two threads asking at the same moment cannot build two instances with
     * two different sets of typeface objects.
     */
    public static synchronized FontProvider getInstance(Context context) {
        if (instance == null) instance = new FontProvider();
        return instance;
    }

    /**
     * Another entry point to the same shared instance.
     */
    public static FontProvider get(Context context) {
        return getInstance(context);
    }

    /**
     * Another entry point to the same shared instance.
     */
    public static FontProvider forContext(Context context) {
        return getInstance(context);
    }

    // left-to-right, regular
    public Typeface getEnglishRegular() { return ltrRegular; }
    /**
     * Each accessor in this group returns the ltrRegular field itself, so they all change together
     * if that field does.
     */
    public Typeface getEnglishTypeface() { return ltrRegular; }
    public Typeface getLtrTextTypeface() { return ltrRegular; }
    public Typeface getLtrTextFont() { return ltrRegular; }
    public Typeface getLtrFont() { return ltrRegular; }
    public Typeface getLtrTypeface() { return ltrRegular; }
    public Typeface getLtrListFont() { return ltrRegular; }
    public Typeface getRegularFont() { return ltrRegular; }
    public Typeface getRegularTypeface() { return ltrRegular; }
    public Typeface getPrimaryTextFont() { return ltrRegular; }
    public Typeface getTypeface() { return ltrRegular; }
    public Typeface usTypeface() { return ltrRegular; }
    public Typeface bodyFont() { return ltrRegular; }
    public Typeface regular() { return ltrRegular; }

    // left-to-right, bold (titles and buttons)
    public Typeface getEnglishBold() { return ltrBold; }
    /**
     * Each accessor in this group returns the ltrBold field.
     */
    public Typeface getEnglishTitleTypeface() { return ltrBold; }
    public Typeface getEnglishButtonTypeface() { return ltrBold; }
    public Typeface getLtrTitleTypeface() { return ltrBold; }
    public Typeface getLtrTitleFont() { return ltrBold; }
    public Typeface getLtrButtonFont() { return ltrBold; }
    public Typeface getBoldFont() { return ltrBold; }
    public Typeface getBoldTypeface() { return ltrBold; }
    public Typeface getPrimaryButtonFont() { return ltrBold; }
    public Typeface titleFont() { return ltrBold; }

    // right-to-left, regular
    public Typeface getPersianRegular() { return rtlRegular; }
    /**
     * Each accessor in this group returns rtlRegular, which is built the same way as ltrRegular.
     */
    public Typeface getPersianRegularFont() { return rtlRegular; }
    public Typeface getRtlTextTypeface() { return rtlRegular; }
    public Typeface getRtlTextFont() { return rtlRegular; }
    public Typeface getRtlFont() { return rtlRegular; }
    public Typeface getRtlTypeface() { return rtlRegular; }
    public Typeface getAltRegularTypeface() { return rtlRegular; }
    public Typeface getTextTypeface() { return rtlRegular; }
    public Typeface getDefaultTypeface() { return rtlRegular; }
    public Typeface getSecondaryTextFont() { return rtlRegular; }
    public Typeface iranTypeface() { return rtlRegular; }
    public Typeface bodyFontIran() { return rtlRegular; }

    // right-to-left, medium
    public Typeface getPersianMedium() { return rtlMedium; }

    // right-to-left, bold (titles and buttons)
    public Typeface getPersianBold() { return rtlBold; }
    /**
     * Each accessor in this group returns rtlBold, which is built the same way as ltrBold.
     */
    public Typeface getPersianBoldFont() { return rtlBold; }
    public Typeface getRtlTitleTypeface() { return rtlBold; }
    public Typeface getRtlTitleFont() { return rtlBold; }
    public Typeface getRtlButtonFont() { return rtlBold; }
    public Typeface getRtlButtonTypeface() { return rtlBold; }
    public Typeface getAltBoldTypeface() { return rtlBold; }
    public Typeface getAltHeadingTypeface() { return rtlBold; }
    public Typeface getTitleTypeface() { return rtlBold; }
    public Typeface getIranianTitleTypeface() { return rtlBold; }
    public Typeface getIranianButtonTypeface() { return rtlBold; }
    public Typeface getSecondaryButtonFont() { return rtlBold; }
    public Typeface titleFontIran() { return rtlBold; }
    public Typeface bold() { return rtlBold; }
}
