/*
 * Wraps one `delegate` object whose role is chosen by the constructor and tagged by `kind`. It
 * implements many unrelated callback interfaces so that one class can play each role: a
 * consent-source map, an ICU-backed date-time formatter for Hermes Intl, a biometric prompt
 * launcher driven through a FragmentManager, RecyclerView appearance and disappearance animation
 * hooks, toolbar menu preparation, a bitmap releaser and a preference store. Each method casts
 * `delegate` to the type its role needs, so calling a method meant for another role fails with
 * ClassCastException. For the formatter role, `configure` must run before `format` or
 * `formatToParts`, because it replaces `delegate` with the DateFormat those methods read.
 */
package app.adapter;

import actions.MenuObserver;

import android.app.KeyguardManager;
import android.app.Service;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.icu.text.DateFormat;
import android.icu.text.NumberingSystem;
import android.icu.text.SimpleDateFormat;
import android.icu.util.Calendar;
import android.icu.util.TimeZone;
import android.icu.util.ULocale;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.ActionMenuPresenter;
import androidx.appcompat.widget.Toolbar;
import androidx.appcompat.widget.n0_2;
import androidx.core.view.MenuProvider;
import androidx.fragment.app.BackStackRecord;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentMenuProvider;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.recyclerview.widget.RecyclerView;
import androidx.work.impl.WorkDatabase;

import animation.DefaultAnimator;
import animation.ItemHolder;

import app.adapters.R;
import app.bridge.internal.DelegateHolder;

import auth.AuthCallback;
import auth.Authenticators;
import auth.CryptoFactory;
import auth.ResultCallback;

import biometric.AuthError;
import biometric.AuthFragment;
import biometric.AuthViewModel;
import biometric.ErrorRunnable;
import biometric.KeyguardHelper;
import biometric.PromptLauncher;
import biometric.PromptOptions;

import checks.Checks;

import collectors.ForwardingCollector;

import com.facebook.hermes.intl.ILocaleObject;
import com.facebook.hermes.intl.IPlatformDateTimeFormatter;
import com.facebook.hermes.intl.IPlatformDateTimeFormatter.DateStyle;
import com.facebook.hermes.intl.IPlatformDateTimeFormatter.Day;
import com.facebook.hermes.intl.IPlatformDateTimeFormatter.Era;
import com.facebook.hermes.intl.IPlatformDateTimeFormatter.Hour;
import com.facebook.hermes.intl.IPlatformDateTimeFormatter.HourCycle;
import com.facebook.hermes.intl.IPlatformDateTimeFormatter.Minute;
import com.facebook.hermes.intl.IPlatformDateTimeFormatter.Month;
import com.facebook.hermes.intl.IPlatformDateTimeFormatter.Second;
import com.facebook.hermes.intl.IPlatformDateTimeFormatter.TimeStyle;
import com.facebook.hermes.intl.IPlatformDateTimeFormatter.TimeZoneName;
import com.facebook.hermes.intl.IPlatformDateTimeFormatter.WeekDay;
import com.facebook.hermes.intl.IPlatformDateTimeFormatter.Year;
import com.facebook.hermes.intl.JSObjects;
import com.facebook.hermes.intl.UnicodeExtensionKeys;
import com.facebook.react.bridge.Promise;
import com.faizal.OtpVerify.OtpVerifyModule;

import compat.ContextHost;

import crypto.CryptoHandle;

import errors.IntlException;

import events.ListenerEvent;

import flow.ValueCollector;
import flow.ValueFlow;

import fonts.FontApplier;

import graphics.BitmapTracker;
import graphics.ItemBounds;
import graphics.ReferenceTracker;

import java.text.AttributedCharacterIterator;
import java.util.ArrayList;
import java.util.Date;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.HashSet;
import java.util.concurrent.ExecutorService;

import lang.ClassRef;
import lang.ClassRefs;
import lang.NullChecks;

import listeners.ListenerCallback;
import listeners.ListenerTarget;

import logging.Logger;

import measurement.ConsentSource;
import measurement.ConsentType;
import measurement.ServiceHolder;
import measurement.ServiceLogger;
import measurement.ServiceSettings;

import menu.MenuCallback;
import menu.MenuModel;

import messages.ErrorMessages;

import prefs.EncryptedStore;

import references.LeakListener;
import references.Releaser;
import references.SharedHandle;

import results.Done;

import resume.ResumeHandle;

import sources.ValueSource;

import support.AuthManager;
import support.ModelProvider;
import support.SourceFlow;

import suspension.SuspendMarker;

import tasks.SuccessListener;

import text.TextHelper;

import updates.UpdateEvent;
import updates.UpdateListener;

import viewmodel.ModelExtras;

/**
 * Only `onSuccess` and `toString` branch on `kind`. Every other method relies on the caller having
 * built the instance with a delegate of the matching type.
 */
public final class MultiWrapper implements UpdateListener, ValueSource, ListenerCallback, LeakListener, ValueFlow, Releaser, MenuCallback, IPlatformDateTimeFormatter, SuccessListener, n0_2, Observer, FontApplier {
    /**
     * Volatile, so a write from one thread is seen by readers on other threads without extra
     * locking.
     */
    public static volatile MultiWrapper cachedInstance;
    public static MultiWrapper fallbackInstance;
    /**
     * Set by each constructor: 1 is the preference store, 2 a query string, 9 a work database, 20
     * biometric prompting, 21 the consent map, 22 a service holder and 23 a service's application
     * context. `onSuccess` treats 14 specially.
     */
    public final int kind;
    /**
     * Not final, because `configure` swaps in a newly built DateFormat after construction.
     */
    public Object delegate;

    /**
     * Generic constructor. The caller must pass a delegate whose type matches the methods that
     * will be called for this `kind`.
     */
    public MultiWrapper(int i, Object obj) {
        this.kind = i;
        this.delegate = obj;
    }

    /**
     * Expects a ServiceHolder delegate. The logger is made ready first, so that `getTag` is read
     * from an initialized logger, and the result is whether Android logging is enabled at DEBUG
     * level for that tag.
     */
    public boolean isDebugLoggable() {
        ServiceLogger logger = ((ServiceHolder) this.delegate).logger;
        ServiceHolder.ensureInitialized(logger);
        return Log.isLoggable(logger.getTag(), Log.DEBUG);
    }

    /**
     * Maps a numeric code to a source and overwrites any earlier entry for the type. -30 gives
     * TCF, -20 and 0 give API, -10 gives MANIFEST and 30 gives INITIALIZATION. Any other code, for
     * example 5, stores UNSET.
     */
    public void putStatusFromCode(ConsentType consentType, int code) {
        ConsentSource source = ConsentSource.UNSET;
        if (code == -30) {
            source = ConsentSource.TCF;
        } else if (code != -20) {
            if (code == -10) {
                source = ConsentSource.MANIFEST;
            } else if (code != 0) {
                if (code == 30) {
                    source = ConsentSource.INITIALIZATION;
                }
            } else {
                source = ConsentSource.API;
            }
        } else {
            source = ConsentSource.API;
        }
        ((EnumMap) this.delegate).put(consentType, source);
    }

    /**
     * Stores the given source directly. A null source would be stored as is, and `toString` later
     * reads a null entry as UNSET.
     */
    public void putStatus(ConsentType consentType, ConsentSource source) {
        ((EnumMap) this.delegate).put(consentType, source);
    }

    /**
     * Asks ICU for the locale's default numbering system and returns its name. `getLocale` must
     * yield a ULocale, or the cast throws.
     */
    @Override
    public String getDefaultNumberingSystem(ILocaleObject locale) throws IntlException {
        return NumberingSystem.getInstance((ULocale) locale.getLocale()).getName();
    }

    /**
     * Reads the DateFormat that `configure` built. The double is boxed to a Double, which ICU
     * takes as epoch milliseconds, and the iterator's attributes feed `fieldToString`.
     */
    @Override
    public AttributedCharacterIterator formatToParts(double d) {
        return ((DateFormat) this.delegate).formatToCharacterIterator(d);
    }

    /**
     * The long cast truncates toward zero, so 1500.9 becomes 1500 ms before it is wrapped in a
     * Date.
     */
    @Override
    public String format(double d) {
        return ((DateFormat) this.delegate).format(new Date((long) d));
    }

    /**
     * Expects a ReferenceTracker delegate; `getClass` here only forces a NullPointerException if
     * the delegate is null. The log line shows this wrapper's and the handle's identity hashes in
     * hex, the referenced value's class name (or a placeholder when it is null), and the stack
     * trace when one is given (an empty string when `th` is null).
     */
    @Override
    public void onFinalized(SharedHandle handle, Throwable th) {
        ((ReferenceTracker) this.delegate).getClass();
        NullChecks.checkParameter(handle, "reference");
        Object value = handle.get();
        String name = value != null ? value.getClass().getName() : "<value is null>";
        Logger.log("Fresco", "Finalized without closing: %x %x (type = %s).\nStack:\n%s", Integer.valueOf(System.identityHashCode(this)), Integer.valueOf(System.identityHashCode(handle)), name, th == null ? "" : Log.getStackTraceString(th));
    }

    /**
     * Does nothing beyond the null dereference check on the delegate.
     */
    @Override
    public void onClosed() {
        ((ReferenceTracker) this.delegate).getClass();
    }

    /**
     * Builds an ICU Calendar for the locale and returns its zone ID, which is ICU's current
     * default zone.
     */
    @Override
    public String getDefaultTimeZone(ILocaleObject locale) throws IntlException {
        return Calendar.getInstance((ULocale) locale.getLocale()).getTimeZone().getID();
    }

    /**
     * Wraps the throwable in a new Exception and passes it as the first argument with a null
     * result. This mirrors `onSuccess` for kind 14, which passes a null error and the result.
     */
    @Override
    public void onError(Throwable th) {
        ((ResultCallback) this.delegate).deliver(new Exception(th), null);
    }

    /**
     * Returns the string delegate, such as the query stored by the kind 2 constructor. Any other
     * delegate type throws ClassCastException.
     */
    @Override
    public String getValue() {
        return (String) this.delegate;
    }

    /**
     * Derives the hour cycle from the letters of the locale's FULL time pattern. 'h' wins first
     * (H12), then 'K' (H11), then 'H' (H23), and H24 is used otherwise. For example, "h:mm:ss a
     * zzzz" gives the letters "hmmssazzzz" and so H12, while "HH:mm:ss zzzz" gives H23.
     */
    @Override
    public HourCycle getDefaultHourCycle(ILocaleObject locale) throws IntlException {
        HourCycle defaultCycle = HourCycle.H24;
        try {
            String pattern = ((SimpleDateFormat) DateFormat.getTimeInstance(DateFormat.FULL, (ULocale) locale.getLocale())).toPattern();
            StringBuilder sb = new StringBuilder();
            boolean inQuote = false;
            // Collect the pattern letters outside quoted literals
            for (int i = 0; i < pattern.length(); i++) {
                char charAt = pattern.charAt(i);
                if (charAt == '\'') {
                    // Each quote flips the literal state. A doubled quote, used for an escaped
                    // apostrophe, flips twice and leaves the state unchanged, so letters inside
                    // quoted text such as an 'h' in a word are never counted.
                    inQuote ^= true;
                } else if (!inQuote && ((charAt >= 'A' && charAt <= 'Z') || (charAt >= 'a' && charAt <= 'z'))) {
                    sb.append(pattern.charAt(i));
                }
            }
            String letters = sb.toString();
            if (!letters.contains(String.valueOf('h'))) {
                if (!letters.contains(String.valueOf('K'))) {
                    return letters.contains(String.valueOf('H')) ? HourCycle.H23 : defaultCycle;
                }
                return HourCycle.H11;
            }
            return HourCycle.H12;
        } catch (ClassCastException e) {
            return defaultCycle;
        }
    }

    /**
     * Kind 14 delivers the result to a ResultCallback with a null error. Every other kind treats
     * the delegate as a React Native Promise, logs at error level and resolves with TRUE, ignoring
     * `obj`.
     */
    @Override
    public void onSuccess(Object obj) {
        switch (this.kind) {
            case 14:
                ((ResultCallback) this.delegate).deliver(null, obj);
                return;
            default:
                Log.e(OtpVerifyModule.TAG, "started sms listener");
                ((Promise) this.delegate).resolve(Boolean.TRUE);
                return;
        }
    }

    /**
     * Reads the calendar type of the locale's SHORT date format. When the alias table has an entry
     * for that type it returns the mapped name; otherwise it returns the type unchanged.
     */
    @Override
    public String getDefaultCalendarName(ILocaleObject locale) throws IntlException {
        String type = DateFormat.getDateInstance(DateFormat.SHORT, (ULocale) locale.getLocale()).getCalendar().getType();
        if (!UnicodeExtensionKeys.s_calendarAliasMappings.containsKey(type)) {
            return type;
        }
        return UnicodeExtensionKeys.s_calendarAliasMappings.get(type);
    }

    /**
     * Builds the ICU formatter that `format` and `formatToParts` use. Either a date or time style
     * picks a locale pattern, or the individual field options are joined into a skeleton. After
     * that, an optional calendar and numbering system are applied and the result is stored in
     * `delegate`, with the time zone set last.
     */
    @Override
    public void configure(ILocaleObject locale, String calendar, String numberingSystem, WeekDay weekday, Era era, Year year, Month month, Day day, Hour hour, Minute minute, Second second, TimeZoneName timeZoneName, HourCycle hourCycle, Object timeZone, DateStyle dateStyle, TimeStyle timeStyle, Object hour12) throws IntlException {
        String weekdayPart;
        String yearPart;
        String monthPart;
        String dayPart;
        String hourPart;
        String eraPart;
        String minutePart;
        String secondPart;
        String zonePart;
        StringBuilder sb = new StringBuilder();
        DateStyle undefinedDateStyle = DateStyle.UNDEFINED;
        HourCycle h12 = HourCycle.H12;
        HourCycle h11 = HourCycle.H11;
        TimeStyle undefinedTimeStyle = TimeStyle.UNDEFINED;
        // When either style is defined, the weekday, era, year, month, day, hour, minute, second
        // and zone-name options are ignored entirely.
        if (dateStyle != undefinedDateStyle || timeStyle != undefinedTimeStyle) {
            // Styled formats start from the locale's own pattern
            sb.append(dateStyle == undefinedDateStyle
                    ? ((SimpleDateFormat) DateFormat.getTimeInstance(timeStyleToInt(timeStyle), (ULocale) locale.getLocale())).toLocalizedPattern()
                    : timeStyle == undefinedTimeStyle
                    ? ((SimpleDateFormat) DateFormat.getDateInstance(dateStyleToInt(dateStyle), (ULocale) locale.getLocale())).toLocalizedPattern()
                    : ((SimpleDateFormat) DateFormat.getDateTimeInstance(dateStyleToInt(dateStyle), timeStyleToInt(timeStyle), (ULocale) locale.getLocale())).toLocalizedPattern());
            HashMap extensions = locale.getUnicodeExtensions();
            if (extensions.containsKey("")) {
                String extensionValue = (String) extensions.get("");
                if (extensionValue != "" && extensionValue != "") {
                    if (extensionValue == "" || extensionValue == "") {
                        replaceChars(sb, new char[]{}, 'k');
                    }
                } else {
                    replaceChars(sb, new char[]{}, 'h');
                }
            }
            if (hourCycle == h11 || hourCycle == h12) {
                replaceChars(sb, new char[]{}, 'h');
            } else if (hourCycle == HourCycle.H23 || hourCycle == HourCycle.H24) {
                replaceChars(sb, new char[]{}, 'k');
            }
            if (!((hour12 instanceof JSObjects.UndefinedObject) || (hour12 instanceof JSObjects.NullObject))) {
                if (((Boolean) hour12).booleanValue()) {
                    replaceChars(sb, new char[]{}, 'h');
                } else {
                    replaceChars(sb, new char[]{}, 'k');
                }
            }
        } else {
            // Build a pattern skeleton from the individual field options
            int ordinal = weekday.ordinal();
            // Each option is picked by enum ordinal, and any ordinal outside the handled range
            // throws IllegalArgumentException. For example, weekday 1, year 0, month 1 and day 1,
            // with the other parts empty, give "EEEyyyyMMdd".
            if (ordinal == 0) {
                weekdayPart = "EEEE";
            } else if (ordinal == 1) {
                weekdayPart = "EEE";
            } else if (ordinal == 2) {
                weekdayPart = "EEEEE";
            } else if (ordinal == 3) {
                weekdayPart = "";
            } else {
                throw new IllegalArgumentException();
            }
            sb.append(weekdayPart);
            int ordinal2 = era.ordinal();
            if (ordinal2 == 0) {
                eraPart = "GGGG";
            } else if (ordinal2 == 1) {
                eraPart = "GGG";
            } else if (ordinal2 == 2) {
                eraPart = "";
            } else if (ordinal2 == 3) {
                eraPart = "";
            } else {
                throw new IllegalArgumentException();
            }
            sb.append(eraPart);
            int ordinal3 = year.ordinal();
            if (ordinal3 == 0) {
                yearPart = "yyyy";
            } else if (ordinal3 == 1) {
                yearPart = "yy";
            } else if (ordinal3 == 2) {
                yearPart = "";
            } else {
                throw new IllegalArgumentException();
            }
            sb.append(yearPart);
            int ordinal4 = month.ordinal();
            if (ordinal4 == 0) {
                monthPart = "";
            } else if (ordinal4 == 1) {
                monthPart = "MM";
            } else if (ordinal4 == 2) {
                monthPart = "MMMM";
            } else if (ordinal4 == 3) {
                monthPart = "MMM";
            } else if (ordinal4 == 4) {
                monthPart = "MMMMM";
            } else if (ordinal4 == 5) {
                monthPart = "";
            } else {
                throw new IllegalArgumentException();
            }
            sb.append(monthPart);
            int ordinal5 = day.ordinal();
            if (ordinal5 == 0) {
                dayPart = "";
            } else if (ordinal5 == 1) {
                dayPart = "dd";
            } else if (ordinal5 == 2) {
                dayPart = "";
            } else {
                throw new IllegalArgumentException();
            }
            sb.append(dayPart);
            // The hour letters depend on the cycle: H12 or H11 with hour ordinal 1 adds "hh",
            // while any other cycle with ordinal 1 adds "kk".
            if (h12 == hourCycle || h11 == hourCycle) {
                int ordinal6 = hour.ordinal();
                if (ordinal6 == 0) {
                    hourPart = "";
                } else if (ordinal6 == 1) {
                    hourPart = "hh";
                } else if (ordinal6 == 2) {
                    hourPart = "";
                } else {
                    throw new IllegalArgumentException();
                }
                sb.append(hourPart);
            } else {
                int ordinal7 = hour.ordinal();
                if (ordinal7 == 0) {
                    hourPart = "";
                } else if (ordinal7 == 1) {
                    hourPart = "kk";
                } else if (ordinal7 == 2) {
                    hourPart = "";
                } else {
                    throw new IllegalArgumentException();
                }
                sb.append(hourPart);
            }
            int ordinal8 = minute.ordinal();
            if (ordinal8 == 0) {
                minutePart = "";
            } else if (ordinal8 == 1) {
                minutePart = "mm";
            } else if (ordinal8 == 2) {
                minutePart = "";
            } else {
                throw new IllegalArgumentException();
            }
            sb.append(minutePart);
            int ordinal9 = second.ordinal();
            if (ordinal9 == 0) {
                secondPart = "";
            } else if (ordinal9 == 1) {
                secondPart = "ss";
            } else if (ordinal9 == 2) {
                secondPart = "";
            } else {
                throw new IllegalArgumentException();
            }
            sb.append(secondPart);
            // Ordinals 0 to 2 choose the long specific, long GMT-offset and long generic zone-name
            // letters. Ordinals 3 to 6 add nothing.
            switch (timeZoneName.ordinal()) {
                case 0:
                    zonePart = "zzzz";
                    break;
                case 1:
                    zonePart = "OOOO";
                    break;
                case 2:
                    zonePart = "vvvv";
                    break;
                case 3:
                    zonePart = "";
                    break;
                case 4:
                    zonePart = "";
                    break;
                case 5:
                    zonePart = "";
                    break;
                case 6:
                    zonePart = "";
                    break;
                default:
                    throw new IllegalArgumentException();
            }
            sb.append(zonePart);
        }
        String pattern = sb.toString();
        Calendar calendarInstance;
        // The calendar is set as a Unicode extension on a clone, so the caller's locale object is
        // not changed by this step.
        if (!calendar.isEmpty()) {
            ArrayList list = new ArrayList<>();
            list.add(calendar);
            ILocaleObject calendarLocale = locale.cloneObject();
            calendarLocale.setUnicodeExtensions("", list);
            calendarInstance = Calendar.getInstance((ULocale) calendarLocale.getLocale());
        } else {
            calendarInstance = null;
        }
        // ICU either throws or returns null for an unknown name. Both outcomes become an
        // IntlException with code 4, raised before the formatter is replaced.
        if (!numberingSystem.isEmpty()) {
            NumberingSystem system;
            try {
                system = NumberingSystem.getInstanceByName(numberingSystem);
            } catch (RuntimeException e) {
                throw new IntlException("Invalid numbering system: ".concat(numberingSystem), 4);
            }
            if (system == null) {
                throw new IntlException("Invalid numbering system: ".concat(numberingSystem), 4);
            }
            ArrayList list = new ArrayList<>();
            list.add(numberingSystem);
            // Unlike the calendar, the numbering system is written onto the caller's locale
            // itself, so the extension remains on it after this call.
            locale.setUnicodeExtensions("", list);
        }
        // `getPatternInstance` reads the string as a skeleton and lets ICU choose the locale's
        // best matching pattern. The calendar overload is used only when a calendar name was
        // given.
        if (calendarInstance != null) {
            this.delegate = DateFormat.getPatternInstance(calendarInstance, pattern, (ULocale) locale.getLocale());
        } else {
            this.delegate = DateFormat.getPatternInstance(pattern, (ULocale) locale.getLocale());
        }
        // A non-undefined, non-null time zone must be a String ID. It is passed to ICU without any
        // validation here.
        if (!(timeZone instanceof JSObjects.UndefinedObject) && !(timeZone instanceof JSObjects.NullObject)) {
            ((DateFormat) this.delegate).setTimeZone(TimeZone.getTimeZone((String) timeZone));
        }
    }

    /**
     * Ordinals 0 to 3 map to the same integers, which are ICU's FULL, LONG, MEDIUM and SHORT style
     * constants. A higher ordinal throws IntlException with code 4. It is called only for a style
     * that differs from UNDEFINED.
     */
    public static int timeStyleToInt(TimeStyle timeStyle) throws IntlException {
        int ordinal = timeStyle.ordinal();
        if (ordinal == 0) {
            return 0;
        }
        if (ordinal == 1) {
            return 1;
        }
        if (ordinal != 2) {
            if (ordinal != 3) {
                throw new IntlException("Invalid DateStyle: ".concat(timeStyle.toString()), 4);
            }
            return 3;
        }
        return 2;
    }

    /**
     * Same mapping as `timeStyleToInt`, applied to date styles.
     */
    public static int dateStyleToInt(DateStyle dateStyle) throws IntlException {
        int ordinal = dateStyle.ordinal();
        if (ordinal == 0) {
            return 0;
        }
        if (ordinal == 1) {
            return 1;
        }
        if (ordinal != 2) {
            if (ordinal != 3) {
                throw new IntlException("Invalid DateStyle: ".concat(dateStyle.toString()), 4);
            }
            return 3;
        }
        return 2;
    }

    /**
     * Rewrites, in place, every character of `sb` that equals any entry of `targets` to `c`. The
     * length never changes, and each position is checked against every target.
     */
    public static void replaceChars(StringBuilder sb, char[] targets, char c) {
        for (int i = 0; i < sb.length(); i++) {
            for (char c2 : targets) {
                if (sb.charAt(i) == c2) {
                    sb.setCharAt(i, c);
                }
            }
        }
    }

    @Override
    public boolean onMenuItemSelected(MenuModel menu, MenuItem menuItem) {
        MenuObserver menuObserver = ((Toolbar) this.delegate).mMenuBuilderCallback;
        return false;
    }

    /**
     * Names the part type for one formatted field. A numeric year text such as "2024" gives
     * "year", while text that does not parse as a number gives "yearName". All four hour fields
     * give "hour", and any unrecognized attribute gives "literal".
     */
    @Override
    public String fieldToString(AttributedCharacterIterator.Attribute attribute, String text) {
        if (attribute == DateFormat.Field.DAY_OF_WEEK) {
            return "";
        }
        if (attribute == DateFormat.Field.ERA) {
            return "";
        }
        if (attribute == DateFormat.Field.YEAR) {
            try {
                Double.parseDouble(text);
                return "year";
            } catch (NumberFormatException e) {
                return "yearName";
            }
        } else if (attribute == DateFormat.Field.MONTH) {
            return "month";
        } else {
            if (attribute == DateFormat.Field.DAY_OF_MONTH) {
                return "day";
            }
            if (attribute == DateFormat.Field.HOUR0) {
                return "hour";
            }
            if (attribute == DateFormat.Field.HOUR1) {
                return "hour";
            }
            if (attribute == DateFormat.Field.HOUR_OF_DAY0) {
                return "hour";
            }
            if (attribute == DateFormat.Field.HOUR_OF_DAY1) {
                return "hour";
            }
            if (attribute == DateFormat.Field.MINUTE) {
                return "minute";
            }
            if (attribute == DateFormat.Field.SECOND) {
                return "second";
            }
            if (attribute == DateFormat.Field.TIME_ZONE) {
                return "timeZoneName";
            }
            if (attribute == DateFormat.Field.AM_PM) {
                return "dayPeriod";
            }
            // The related-year field is recognized by its `toString` text rather than by a
            // constant.
            if (attribute.toString().equals("android.icu.text.DateFormat$Field(related year)")) {
                return "relatedYear";
            }
            return "literal";
        }
    }

    /**
     * Only forces a null check on the ListenerTarget delegate.
     */
    @Override
    public void onDetachListener(ListenerEvent event) {
        ((ListenerTarget) this.delegate).getClass();
    }

    @Override
    public void onUpdate(UpdateEvent event) {
    }

    /**
     * Runs the source flow with a ForwardingCollector in mode 0 around the caller's collector. The
     * coroutine suspension marker is passed back so the caller suspends too, and any other return
     * value is collapsed into `Done.INSTANCE`.
     */
    @Override
    public Object emitValue(ValueCollector collector, ResumeHandle continuation) {
        ForwardingCollector forwardingCollector = new ForwardingCollector(0, collector);
        Object result = ((SourceFlow) this.delegate).emitValue(forwardingCollector, continuation);
        if (result == SuspendMarker.COROUTINE_SUSPENDED) {
            return result;
        }
        return Done.INSTANCE;
    }

    /**
     * Menu providers prepare the menu only while no overflow menu is showing; a missing presenter
     * counts as not showing. Each provider is cast to FragmentMenuProvider, so every registered
     * provider must be of that type. The builder callback, when set, runs in both cases.
     */
    @Override
    public void onPrepareMenu(MenuModel menu) {
        Toolbar toolbar = (Toolbar) this.delegate;
        ActionMenuPresenter presenter = toolbar.mMenuView.mPresenter;
        if (presenter == null || !presenter.isOverflowMenuShowing()) {
            for (MenuProvider provider : toolbar.mMenuHostHelper.mMenuProviders) {
                ((FragmentMenuProvider) provider).host.dispatchPrepareOptionsMenu(menu);
            }
        }
        MenuObserver menuObserver = toolbar.mMenuBuilderCallback;
        if (menuObserver != null) {
            menuObserver.onPrepareMenu(menu);
        }
    }

    /**
     * The helper refreshes, with `false`, only when `applyTypeface` reports that the typeface was
     * taken.
     */
    @Override
    public void onTypefaceApplied(Typeface typeface) {
        TextHelper textHelper = (TextHelper) this.delegate;
        if (textHelper.applyTypeface(typeface)) {
            textHelper.refresh(false);
        }
    }

    /**
     * `obj` must be a Bitmap. Recycling sits in `finally`, so the bitmap is recycled even when the
     * tracker's `onRelease` throws.
     */
    @Override
    public void release(Object obj) {
        Bitmap bitmap = (Bitmap) obj;
        try {
            ((BitmapTracker) this.delegate).onRelease(bitmap);
        } finally {
            bitmap.recycle();
        }
    }

    @Override
    public void onAttachListener(ListenerEvent event) {
        ((ListenerTarget) this.delegate).getClass();
    }

    @Override
    public void onListenerUpdated(ListenerEvent event) {
        ((ListenerTarget) this.delegate).getClass();
    }

    /**
     * Observes biometric errors. A null error is ignored, and each non-null error is routed to
     * credential fallback, a dismissal or an on-screen message, then cleared.
     */
    @Override
    public void onChanged(Object obj) {
        int errorCode;
        AuthError error = (AuthError) obj;
        if (error != null) {
            AuthFragment fragment = (AuthFragment) this.delegate;
            fragment.getClass();
            // Codes 0 and 6, for example, fall outside the accepted set and are handled as 8.
            int rawCode = error.code;
            // Codes outside the known set are reported as 8
            if (!(rawCode == 1 || rawCode == 2 || rawCode == 3 || rawCode == 4 || rawCode == 5 || rawCode == 7 || rawCode == 8 || rawCode == 9 || rawCode == 10 || rawCode == 11 || rawCode == 12 || rawCode == 13 || rawCode == 14 || rawCode == 15)) {
                errorCode = 8;
            } else {
                errorCode = rawCode;
            }
            Context context = fragment.getContext();
            boolean handled = false;
            // Only lockout codes 7 and 9 below Android Q qualify. A missing KeyguardManager counts
            // as not secure, so no fallback happens in that case.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q && (errorCode == 7 || errorCode == 9) && context != null) {
                KeyguardManager keyguardManager = KeyguardHelper.getKeyguardManager(context);
                boolean secure = keyguardManager == null ? false : KeyguardHelper.isDeviceSecure(keyguardManager);
                // On lockout, fall back to the device credential when it is allowed
                if (secure && Authenticators.allowsDeviceCredential(fragment.viewModel.getAuthenticators())) {
                    fragment.launchCredentialConfirmation();
                    handled = true;
                }
            }
            if (!handled) {
                if (fragment.usesFingerprintDialog()) {
                    CharSequence message = error.message;
                    if (message == null) {
                        message = ErrorMessages.forCode(fragment.getContext(), errorCode);
                    }
                    // Code 5 reports the error to the client only when the cancel source is 0 or
                    // 3. The dialog is dismissed in every case.
                    if (errorCode == 5) {
                        int cancelSource = fragment.viewModel.cancelSource;
                        if (cancelSource == 0 || cancelSource == 3) {
                            fragment.sendError(errorCode, message);
                        }
                        fragment.dismiss();
                    } else {
                        // A second error while one is already shown dismisses immediately instead
                        // of waiting for the delayed runnable.
                        if (fragment.viewModel.errorShown) {
                            fragment.dismissWithError(errorCode, message);
                        } else {
                            fragment.showError(message);
                            ErrorRunnable errorRunnable = new ErrorRunnable(fragment, errorCode, message, 1);
                            Context fragmentContext = fragment.getContext();
                            // The delay is 2000 ms unless the context exists, the device runs API
                            // 28 and its model starts with a listed prefix, in which case it is 0.
                            // Without a context the delay is always 2000 ms.
                            long delay = 0;
                            if (fragmentContext != null) {
                                String model = Build.MODEL;
                                boolean skipDelay = false;
                                // Devices listed in the resource array get no dismiss delay on API 28
                                if (Build.VERSION.SDK_INT == Build.VERSION_CODES.P && model != null) {
                                    for (String prefix : fragmentContext.getResources().getStringArray(R.array.delay_free_models)) {
                                        if (model.startsWith(prefix)) {
                                            skipDelay = true;
                                            break;
                                        }
                                    }
                                }
                                if (!skipDelay) {
                                    delay = 2000;
                                }
                            } else {
                                delay = 2000;
                            }
                            fragment.handler.postDelayed(errorRunnable, delay);
                        }
                        fragment.viewModel.errorShown = true;
                    }
                } else {
                    CharSequence message = error.message;
                    if (message == null) {
                        // Without a message, the default error string is joined with the code, so
                        // code 12 ends in " 12".
                        message = fragment.getString(R.string.default_error) + " " + errorCode;
                    }
                    fragment.dismissWithError(errorCode, message);
                }
            }
            // Clearing the stored error afterward means later observers do not receive the same
            // error again.
            fragment.viewModel.setError(null);
        }
    }

    /**
     * A zero authenticator mask defaults to 15. A mask whose low byte is 0xFF is rejected: 255
     * fails, and so does 0x80FF, while 15 passes. Device credential is rejected below Android R.
     * Only a valid request reaches `startAuthentication`.
     */
    public void authenticate(PromptOptions promptOptions, CryptoHandle cryptoHandle) {
        if (promptOptions == null) {
            throw new IllegalArgumentException("PromptInfo cannot be null.");
        }
        int authenticators = promptOptions.authenticators;
        if (authenticators == 0) {
            authenticators = 15;
        }
        if ((authenticators & 0xff) == 255) {
            throw new IllegalArgumentException("Crypto-based authentication is not supported for Class 2 (Weak) biometrics.");
        }
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R && Authenticators.allowsDeviceCredential(authenticators)) {
            throw new IllegalArgumentException("Crypto-based authentication is not supported for device credential prior to API 30.");
        }
        startAuthentication(promptOptions, cryptoHandle);
    }

    /**
     * Expects the FragmentManager stored by the kind 20 constructor. A null manager or a manager
     * whose state is already saved only logs and returns, without notifying any callback.
     */
    public void startAuthentication(PromptOptions promptOptions, CryptoHandle cryptoHandle) {
        FragmentManager fragmentManager = (FragmentManager) this.delegate;
        if (fragmentManager == null) {
            Log.e("BiometricPromptCompat", "Unable to start authentication. Client fragment manager was null.");
            return;
        }
        if (fragmentManager.isStateSaved()) {
            Log.e("BiometricPromptCompat", "Unable to start authentication. Called after onSaveInstanceState().");
            return;
        }
        FragmentManager manager = (FragmentManager) this.delegate;
        // The fragment is reused by tag. A new one is committed and its pending actions are
        // executed at once, so it is attached before `getActivity` is read below.
        AuthFragment fragment = manager.findFragmentByTag("androidx.biometric.BiometricFragment");
        if (fragment == null) {
            fragment = new AuthFragment();
            BackStackRecord transaction = new BackStackRecord(manager);
            transaction.doAddOp(0, fragment, "androidx.biometric.BiometricFragment", 1);
            transaction.commitInternal(true);
            manager.execPendingActions(true);
            manager.forcePostponedTransactions();
        }
        FragmentActivity activity = fragment.getActivity();
        if (activity == null) {
            Log.e("BiometricFragment", "Not launching prompt. Client activity was null.");
            return;
        }
        AuthViewModel viewModel = fragment.viewModel;
        viewModel.promptInfo = promptOptions;
        int authenticators = promptOptions.authenticators;
        // A zero mask becomes 15 with a crypto handle and 255 without. The branch below therefore
        // matches only an explicit 15 with no handle, which gets a created crypto object below
        // Android R.
        if (authenticators == 0) {
            if (cryptoHandle != null) {
                authenticators = 15;
            } else {
                authenticators = 255;
            }
        }
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R && authenticators == 15 && cryptoHandle == null) {
            viewModel.cryptoObject = CryptoFactory.create();
        } else {
            viewModel.cryptoObject = cryptoHandle;
        }
        if (fragment.handlesCredentialButton()) {
            fragment.viewModel.credentialTitle = fragment.getString(R.string.use_credential);
        } else {
            fragment.viewModel.credentialTitle = null;
        }
        // When the fragment handles the credential button and the check for mask 255 returns
        // nonzero, credential confirmation is launched instead of the prompt.
        if (fragment.handlesCredentialButton() && new AuthManager(new ContextHost(activity)).checkAvailability(255) != 0) {
            fragment.viewModel.confirmingCredential = true;
            fragment.launchCredentialConfirmation();
            return;
        }
        // A delaying view model posts the prompt 600 ms later instead of showing it now.
        if (fragment.viewModel.delayingPrompt) {
            fragment.handler.postDelayed(new PromptLauncher(fragment), 600L);
            return;
        }
        fragment.showPrompt();
    }

    /**
     * The holder is kept from being recycled while it animates. With a previous position that
     * differs from the current one, the item is moved. Otherwise it starts at alpha 0 and is
     * queued for the add animation. The animation runner is posted only when something was queued.
     */
    public void animateAppearance(ItemHolder holder, ItemBounds previous, ItemBounds current) {
        RecyclerView recyclerView = (RecyclerView) this.delegate;
        recyclerView.getClass();
        holder.setRecyclable(false);
        DefaultAnimator animator = (DefaultAnimator) recyclerView.mItemAnimator;
        boolean z;
        if (previous != null && (previous.left != current.left || previous.top != current.top)) {
            z = animator.animateMove(holder, previous.left, previous.top, current.left, current.top);
        } else {
            animator.resetAnimation(holder);
            View view = holder.itemView;
            view.setAlpha(0.0f);
            animator.pendingAdditions.add(holder);
            z = true;
        }
        if (z) {
            recyclerView.postAnimationRunner();
        }
    }

    /**
     * `previous` must not be null. A null `current` uses the view's present position, so a
     * previous top of 100 and a view at top 40 animate a move from 100 to 40. Removed or unmoved
     * holders are queued for the remove animation, and moved ones are first laid out at the
     * target.
     */
    public void animateDisappearance(ItemHolder holder, ItemBounds previous, ItemBounds current) {
        RecyclerView recyclerView = (RecyclerView) this.delegate;
        recyclerView.mRecycler.unscrapView(holder);
        recyclerView.addAnimatingView(holder);
        holder.setRecyclable(false);
        DefaultAnimator animator = (DefaultAnimator) recyclerView.mItemAnimator;
        animator.getClass();
        int fromLeft = previous.left;
        int fromTop = previous.top;
        View view = holder.itemView;
        int left = current == null ? view.getLeft() : current.left;
        int top = current == null ? view.getTop() : current.top;
        boolean z;
        if (holder.isRemoved() || (fromLeft == left && fromTop == top)) {
            animator.resetAnimation(holder);
            animator.pendingRemovals.add(holder);
            z = true;
        } else {
            view.layout(left, top, view.getWidth() + left, view.getHeight() + top);
            z = animator.animateMove(holder, fromLeft, fromTop, left, top);
        }
        if (z) {
            recyclerView.postAnimationRunner();
        }
    }

    /**
     * For kind 21, it outputs "1" followed by each ConsentType's source code in enum order, with
     * missing entries written as UNSET. Other kinds use Object's default text.
     */
    @Override
    public String toString() {
        int i = this.kind;
        if (i == 21) {
            StringBuilder sb = new StringBuilder("1");
            for (ConsentType consentType : ConsentType.values()) {
                ConsentSource source = (ConsentSource) ((EnumMap) this.delegate).get(consentType);
                if (source == null) {
                    source = ConsentSource.UNSET;
                }
                sb.append(source.code);
            }
            return sb.toString();
        } else {
            return super.toString();
        }
    }

    /**
     * Rejects a null query through the parameter check before storing it.
     */
    public MultiWrapper(String query) {
        this.kind = 2;
        NullChecks.checkParameter(query, "query");
        this.delegate = query;
    }

    public MultiWrapper(WorkDatabase workDatabase) {
        this.kind = 9;
        NullChecks.checkParameter(workDatabase, "workDatabase");
        this.delegate = workDatabase;
    }

    /**
     * Kind 21 starts with an empty consent map, and any other kind gets an empty HashSet.
     */
    public MultiWrapper(int i) {
        this.kind = i;
        switch (i) {
            case 21:
                this.delegate = new EnumMap(ConsentType.class);
                return;
            default:
                this.delegate = new HashSet();
                return;
        }
    }

    /**
     * Copies the given entries into a new map, so later changes to the argument do not reach this
     * wrapper.
     */
    public MultiWrapper(EnumMap enumMap) {
        this.kind = 21;
        EnumMap copy = new EnumMap(ConsentType.class);
        this.delegate = copy;
        copy.putAll(enumMap);
    }

    /**
     * Keeps the service's application context rather than the service itself, and rejects a null
     * service or context.
     */
    public MultiWrapper(Service service) {
        this.kind = 23;
        Checks.notNull(service);
        Context applicationContext = service.getApplicationContext();
        Checks.notNull(applicationContext);
        this.delegate = applicationContext;
    }

    /**
     * Flag 128 is PackageManager.GET_META_DATA. The encryption flag defaults to true when the
     * meta-data or the package is missing. Any failure building the encrypted store falls back to
     * the plain DelegateHolder.
     */
    public MultiWrapper(Context context, String name) {
        boolean encrypt = true;
        this.kind = 1;
        try {
            Bundle metaData = context.getPackageManager().getApplicationInfo(context.getPackageName(), 128).metaData;
            encrypt = metaData == null || metaData.getBoolean("cashfree_pg_core_encrypt_pref_enabled", true);
        } catch (PackageManager.NameNotFoundException e) {
        }
        try {
            if (encrypt) {
                this.delegate = new EncryptedStore(context, name);
            } else {
                this.delegate = new DelegateHolder(context, name);
            }
        } catch (Exception e) {
            this.delegate = new DelegateHolder(context, name);
        }
    }

    /**
     * The delegate stays null for this constructor.
     */
    public MultiWrapper(int i, boolean flag) {
        this.kind = i;
    }

    /**
     * Stores the holder that `isDebugLoggable` reads. The settings argument is not kept.
     */
    public MultiWrapper(ServiceHolder serviceHolder, ServiceSettings settings) {
        this.kind = 22;
        this.delegate = serviceHolder;
    }

    /**
     * Fetches the AuthViewModel from the activity's ViewModelStore under the default key, so a
     * prompt fragment created later shares the same model. It then stores the executor and
     * callback on that model and keeps the FragmentManager for `startAuthentication`.
     */
    public MultiWrapper(FragmentActivity activity, ExecutorService executorService, AuthCallback callback) {
        this.kind = 20;
        if (activity == null) {
            throw new IllegalArgumentException("FragmentActivity must not be null.");
        } else if (executorService != null) {
            FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
            ViewModelStore viewModelStore = activity.getViewModelStore();
            ViewModelProvider.Factory defaultViewModelProviderFactory = activity.getDefaultViewModelProviderFactory();
            ModelExtras defaultViewModelCreationExtras = activity.getDefaultViewModelCreationExtras();
            NullChecks.checkParameter(viewModelStore, "store");
            NullChecks.checkParameter(defaultViewModelProviderFactory, "factory");
            NullChecks.checkParameter(defaultViewModelCreationExtras, "defaultCreationExtras");
            ModelProvider modelProvider = new ModelProvider(viewModelStore, defaultViewModelProviderFactory, defaultViewModelCreationExtras);
            ClassRef classRef = ClassRefs.of(AuthViewModel.class);
            String qualifiedName = classRef.qualifiedName();
            if (qualifiedName != null) {
                AuthViewModel viewModel = (AuthViewModel) modelProvider.get(classRef, "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName));
                this.delegate = supportFragmentManager;
                viewModel.executor = executorService;
                viewModel.callback = callback;
                return;
            }
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        } else {
            throw new IllegalArgumentException("Executor must not be null.");
        }
    }
}
