/*
 * Adapts one object to many unrelated callback interfaces. Each one works by casting the stored
 * target to the kind of object that callback handles and delegating to it. The constructors fix a
 * type code and the target: an image view tinted from a theme, a two-argument function, or, for
 * the Int constructor, a fresh map, a counter or null. The collator methods share one
 * RuleBasedCollator that configure creates and stores in target, so configure must run before
 * compare, the setters, or a getSensitivity that should report more than LOCALE. The other methods
 * cast target without checking, so a target of the wrong kind throws ClassCastException.
 */
package app.core

import android.app.BroadcastOptions
import android.content.Intent
import android.graphics.drawable.Animatable
import android.icu.text.Collator
import android.icu.text.RuleBasedCollator
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.View

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.K0_2
import androidx.appcompat.widget.MenuItemHoverListener
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

import app.adapters.R

import auth.AuthResult

import biometric.AuthFragment
import biometric.AuthViewModel

import com.cashfree.pg.core.api.CFTheme
import com.facebook.hermes.intl.ILocaleObject
import com.facebook.hermes.intl.IPlatformCollator
import com.facebook.hermes.intl.IPlatformCollator.CaseFirst
import com.facebook.hermes.intl.IPlatformCollator.Sensitivity
import com.facebook.hermes.intl.LocaleObjectICU
import com.facebook.react.uimanager.UIManagerHelper
import com.google.android.material.behavior.SwipeDismissBehavior

import command.ViewCommand

import component.ComponentHost
import component.ComponentListener

import graphics.DrawableLoader

import handle.ComponentHandle

import hover.HoverTask

import java.io.IOException

import kotlin.coroutines.coroutineContext
import kotlin.jvm.functions.Function2

import measurement.DeepLinkResponseListener
import measurement.MeasurementService
import measurement.NetworkResponseListener
import measurement.NetworkScheduler

import menu.CascadingPopup
import menu.MenuEntry
import menu.MenuModel
import menu.PopupInfo

import org.json.JSONException
import org.json.JSONObject

import pager.PagerHostView

import pagerevent.PagerScrollEvent

import recycler.BoundsCallback
import recycler.ListLayout
import recycler.ListLayoutParams

import stream.Stream
import stream.StreamCollector

import streamimpl.CheckedCollector

/**
 * Within the class body, type is read only by dismissView; target is a var because configure swaps
 * in a new collator.
 */
class TypedDelegate(val type: Int, var target: Any?) :
    ViewCommand,
    ComponentListener,
    Stream,
    androidx.appcompat.widget.p,
    IPlatformCollator,
    MenuItemHoverListener,
    K0_2,
    Observer,
    DeepLinkResponseListener,
    NetworkResponseListener,
    BoundsCallback {
    constructor(imageView: AppCompatImageView, cfTheme: CFTheme) : this(
        5,
        imageView
    ) {
        // The first matching state wins: enabled views get the theme's primary text color and any
        // non-enabled view gets white; parseColor throws IllegalArgumentException if the theme
        // string cannot be parsed.
        val color = android.content.res.ColorStateList(
            arrayOf(
                intArrayOf(android.R.attr.state_enabled),
                intArrayOf(-android.R.attr.state_enabled)
            ),
            intArrayOf(
                android.graphics.Color.parseColor(cfTheme.getPrimaryTextColor()),
                android.graphics.Color.WHITE)
        )
        imageView.setImageTintList(color)
    }


    constructor(function: Function2<*, *, *>) : this(
        6,
        function
    )

    /**
     * Ordinal 0 puts upper case first, ordinal 1 lower case first, and any other ordinal resets to
     * the collator's default; returning this lets calls chain.
     */
    override fun setCaseFirstAttribute(caseFirst: CaseFirst): IPlatformCollator {
        val ordinal = caseFirst.ordinal
        if (ordinal == 0) {
            (target as RuleBasedCollator).setUpperCaseFirst(true)
        } else if (ordinal != 1) {
            (target as RuleBasedCollator).setCaseFirstDefault()
        } else {
            (target as RuleBasedCollator).setLowerCaseFirst(true)
        }
        return this
    }
    /**
     * The target is built from the code: 17 gives an empty LinkedHashMap in access order (third
     * argument true), so iteration runs from least to most recently read; 9 leaves target null;
     * any other code gives an AtomicInteger starting at 0.
     */
    constructor(type: Int) : this(
                    type,
            when(type) {
            17 -> java.util.LinkedHashMap<Any, Any>(0, 0.75f, true)
            9 -> null
            else -> java.util.concurrent.atomic.AtomicInteger(0)
        }
    )

    /**
     * The Boolean tells the caller whether the child was actually dismissed or closed.
     */
    override fun dismissView(child: View): Boolean {
        when (type) {
            1 -> {
                // Type 1 gives up when the behavior refuses the child; otherwise it pushes the
                // child a full width aside, makes it invisible and notifies the listener, if one
                // is set.
                val swipeDismissBehavior = target as SwipeDismissBehavior<View>
                if (!swipeDismissBehavior.canSwipeDismissView(child)) return false
                val isRtl = child.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL
                val swipeDirection = swipeDismissBehavior.swipeDirection
                // Direction 0 in RTL or direction 1 in LTR slides left; every other combination
                // slides right. For example, LTR with direction 0 and width 300 gives an offset of
                // +300.
                child.offsetLeftAndRight(
                    if ((swipeDirection == 0 && isRtl) || (swipeDirection == 1 && !isRtl)) -child.getWidth()
                    else child.getWidth()
                )
                child.setAlpha(0.0f)
                val dismissListener = swipeDismissBehavior.listener
                dismissListener?.onDismissed(child)
                return true
            }

            else -> {
                // Any type other than 1 expects a DrawerLayout and closes the child's drawer only
                // when it is open and its lock mode is not 2; otherwise it reports false.
                val drawerLayout = target as DrawerLayout
                if (drawerLayout.isDrawerOpen(child) && drawerLayout.getDrawerLockMode(
                        child
                    ) != 2
                ) {
                    drawerLayout.closeDrawer(child)
                    return true
                }
                return false
            }
        }
    }

    override fun onItemHoverEnter(menu: MenuModel, entry: MenuEntry) {
        // First clears every pending hover task (a null token matches all), then finds the hovered
        // menu among the shown menus by identity. A menu that is not shown ends the call. nextInfo
        // is the popup after it, or null when it is the last one, and it goes to the delayed
        // HoverTask together with the hovered entry.
        val handler = target as CascadingPopup
        handler.hoverHandler.removeCallbacksAndMessages(null)
        val shownMenus: MutableList<PopupInfo> = handler.shownMenus
        var i = -1
        var nextInfo: PopupInfo? = null
        for (index in 0 until shownMenus.size) if (menu === shownMenus[index].menu) {
            i = index
            break
        }
        if (i == -1) return
        if (i + 1 < handler.shownMenus.size) {
            nextInfo = handler.shownMenus[i + 1]
        }
        // Posted with the menu as the token so that onItemHoverExit() can cancel it 200 ms later at the latest.
        handler.hoverHandler.postAtTime(
            HoverTask(this, nextInfo, entry, menu),
            menu,
            android.os.SystemClock.uptimeMillis() + 200
        )
    }

    /**
     * Only checks that target is a ComponentHost; nothing else happens on attach.
     */
    override fun onAttach(callback: ComponentHandle) {
        (target as ComponentHost).javaClass
    }

    /**
     * Passing false leaves numeric collation as it was rather than turning it off.
     */
    override fun setNumericAttribute(numeric: Boolean): IPlatformCollator {
        if (numeric) {
            (target as RuleBasedCollator).setNumericCollation(true)
        }
        return this
    }

    override fun getChildAt(index: Int): View? {
        return (target as ListLayout).getChildAtIndex(index)
    }

    /**
     * Example: an extent of 1000 with an end padding of 40 leaves 960.
     */
    override fun getFreeSpace(): Int {
        val manager = target as ListLayout
        return manager.extent - manager.getEndPadding()
    }

    /**
     * Same cast-only check as onAttach.
     */
    override fun onRelease(callback: ComponentHandle) {
        (target as ComponentHost).javaClass
    }

    /**
     * Any status other than 200, 204 or 304 only logs a warning, and so does a success status that
     * arrives with an exception.
     */
    override fun onDeferredDeepLinkResponse(responseCode: Int, exception: IOException?, body: ByteArray?) {
        val service = target as MeasurementService
        val logger = service.logger
        if (responseCode != 200 && responseCode != 204 && responseCode != 304) {
            MeasurementService.checkComponent(logger)
            logger.warn.logWithValues(responseCode, exception, "Network Request for Deferred Deep Link failed. response, exception")
            return
        }
        if (exception == null) {
            val state = service.persistedState
            MeasurementService.checkInitialized(state)
            // Marked before the body is examined, so an empty or unusable reply still counts as a
            // completed request.
            state.deepLinkRequested.set(true)
            if (body == null || body.size == 0) {
                MeasurementService.checkComponent(logger)
                logger.verbose.log("Deferred Deep Link response empty.")
                return
            }
            try {
                // String(body) decodes with the platform default charset, which is UTF-8 on
                // Android. The optString and optDouble defaults turn missing keys into empty
                // values instead of throwing, so only malformed JSON reaches the catch.
                val jSONObject = JSONObject(String(body))
                val deepLink = jSONObject.optString("deeplink", "")
                if (TextUtils.isEmpty(deepLink)) {
                    MeasurementService.checkComponent(logger)
                    logger.verbose.log("Deferred Deep Link is empty.")
                    return
                }
                val gclid = jSONObject.optString("gclid", "")
                val gbraid = jSONObject.optString("gbraid", "")
                val gadSource = jSONObject.optString("gad_source", "")
                // A missing timestamp becomes 0.0.
                val optDouble = jSONObject.optDouble("timestamp", 0.0)
                val bundle = Bundle()
                val utils = service.utils
                MeasurementService.checkInitialized(utils)
                val utilsService = utils.service as MeasurementService
                if (!TextUtils.isEmpty(deepLink)) {
                    val context = utilsService.context
                    // The deep link is only accepted when some activity can open it.
                    val activities = context.getPackageManager()
                        .queryIntentActivities(Intent("android.intent.action.VIEW", Uri.parse(deepLink)), 0)
                    // A link that some activity can open gets logged as a campaign event, then is
                    // persisted and broadcast. The event always carries gclid, carries gbraid and
                    // gad_source only when they are set, and carries _cis as ddp. A link no
                    // activity can open falls through to the validation warning below.
                    if (activities != null && !activities.isEmpty()) {
                        if (!TextUtils.isEmpty(gbraid)) {
                            bundle.putString("gbraid", gbraid)
                        }
                        if (!TextUtils.isEmpty(gadSource)) {
                            bundle.putString("gad_source", gadSource)
                        }
                        bundle.putString("gclid", gclid)
                        bundle.putString("_cis", "ddp")
                        service.events.logEvent("auto", "_cmp", bundle)
                        if (TextUtils.isEmpty(deepLink)) {
                            return
                        }
                        try {
                            // commit writes synchronously and returns false on failure, which ends
                            // the call without broadcasting. SharedPreferences has no double type,
                            // so the timestamp is stored as its raw long bits and must be read
                            // back with longBitsToDouble.
                            val edit = context.getSharedPreferences("google.analytics.deferred.deeplink.prefs", 0).edit()
                            edit.putString("deeplink", deepLink)
                            edit.putLong("timestamp", java.lang.Double.doubleToRawLongBits(optDouble))
                            if (!edit.commit()) {
                                return
                            }
                        } catch (e: RuntimeException) {
                            val utilsLogger = utilsService.logger
                            MeasurementService.checkComponent(utilsLogger)
                            utilsLogger.error.logWithValue(e, "Failed to persist Deferred Deep Link. exception")
                            return
                        }
                        val intent = Intent("android.google.analytics.action.DEEPLINK_ACTION")
                        val broadcastContext = utilsService.context
                        // From API 34 the broadcast is sent with a BroadcastOptions bundle; older
                        // versions use the plain overload.
                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                            broadcastContext.sendBroadcast(intent)
                            return
                        }
                        broadcastContext.sendBroadcast(
                            intent,
                            null,
                            BroadcastOptions.makeBasic().toBundle()
                        )
                        return
                    }
                }
                MeasurementService.checkComponent(logger)
                logger.warn.logFormat("Deferred Deep Link validation failed. gclid, gbraid, deep link", gclid, gbraid, deepLink)
            } catch (e: JSONException) {
                MeasurementService.checkComponent(logger)
                logger.error.logWithValue(e, "Failed to parse the Deferred Deep Link response. exception")
            }
        } else {
            MeasurementService.checkComponent(logger)
            logger.warn.logWithValues(responseCode, exception, "Network Request for Deferred Deep Link failed. response, exception")
        }
    }

    /**
     * Same cast-only check as onAttach.
     */
    override fun onDetach(callback: ComponentHandle) {
        (target as ComponentHost).javaClass
    }

    override fun onResponse(
        source: String,
        responseCode: Int,
        exception: IOException?,
        body: ByteArray?,
        headers: MutableMap<*, *>?
    ) {
        // Forwards everything unchanged; only the headers map is cast to the type handleResponse
        // takes.
        val core: NetworkScheduler = target as NetworkScheduler
        core.handleResponse(source, responseCode, exception, body, headers as MutableMap<String?, Boolean?>?)
    }


    fun dispatchScrollEvent(scrollProgress: Float, isScrollStarted: Boolean, isScrollEnded: Boolean) {
        // Progress is clamped before the state is derived: -0.2 becomes 0.0 with state 1, 1.5
        // becomes 1.0 with state 2, and 0.4 stays with state 3.
        val progress = if (scrollProgress < 0.0f) {
            0.0f
        } else if (scrollProgress > 1.0f) {
            1.0f
        } else {
            scrollProgress }
        // State code sent with the event: 1 at the start, 2 at the end, 3 in between.
        val state = (if (progress == 0.0f) 1 else if (progress == 1.0f) 2 else 3).toShort()
        val viewPager2 = target as PagerHostView
        val eventDispatcher = viewPager2.getReactEventDispatcher()
        // Without an event dispatcher the event is dropped silently; the surface id and view id
        // route the event to this pager.
        if (eventDispatcher != null) {
            val surfaceId = UIManagerHelper.getSurfaceId(viewPager2)
            val viewTag = viewPager2.getId()
            val event = PagerScrollEvent(surfaceId, viewTag, progress, isScrollStarted, isScrollEnded, state)
            eventDispatcher.dispatchEvent(event)
        }
    }
    override fun onItemHoverExit(menu: MenuModel, entry: MenuEntry) {
        val handler = target as CascadingPopup
        // Cancels only tasks posted with this menu as their token, which is the HoverTask
        // scheduled in onItemHoverEnter; pending tasks for other menus stay queued.
        handler.hoverHandler.removeCallbacksAndMessages(menu)
    }

    override fun getDecoratedTop(child: View): Int {
        val layoutParams = child.getLayoutParams() as ListLayoutParams
        (target as ListLayout).javaClass
        // Example: a top of 100, an inset of 8 and a top margin of 12 give 80. The cast on the
        // line above only checks the target's type.
        return child.getTop() - layoutParams.insets.top - layoutParams.topMargin
    }

    override fun compare(left: String?, right: String?): Int {
        // Requires configure first, because until then target is not a collator.
        return (target as RuleBasedCollator).compare(left, right)
    }


    override fun setSensitivity(strength: Sensitivity): IPlatformCollator {
        // Ordinals 0, 1 and 3 set primary, secondary and tertiary strength; any ordinal above 3
        // leaves the collator unchanged.
        val ordinal = strength.ordinal
        // Ordinal 2 maps to primary strength plus case level, which getSensitivity() reads back as CASE.
        if (ordinal == 0) {
            (target as RuleBasedCollator).setStrength(Collator.PRIMARY)
            return this
        } else if (ordinal == 1) {
            (target as RuleBasedCollator).setStrength(Collator.SECONDARY)
            return this
        } else if (ordinal == 2) {
            (target as RuleBasedCollator).setStrength(Collator.PRIMARY)
            ;(target as RuleBasedCollator).setCaseLevel(true)
        } else if (ordinal != 3) {
            return this
        } else {
            (target as RuleBasedCollator).setStrength(Collator.TERTIARY)
        }
        return this
    }

    override fun configure(locale: ILocaleObject): IPlatformCollator {
        (locale as LocaleObjectICU).ensureNotDirty()
        // Replaces any earlier target, so setter calls made before configure are lost. Canonical
        // decomposition makes precomposed and decomposed forms of the same character compare
        // equal.
        val collator = Collator.getInstance(locale.m_icuLocale) as RuleBasedCollator
        target = collator
        collator.setDecomposition(Collator.CANONICAL_DECOMPOSITION)
        return this
    }

    override fun getPosition(): Int {
        // The position reported is the layout's start padding.
        return (target as ListLayout).getStartPadding()
    }

    override fun getDecoratedBottom(child: View): Int {
        val layoutParams = child.getLayoutParams() as ListLayoutParams
        (target as ListLayout).javaClass
        // Example: a bottom of 400, an inset of 8 and a bottom margin of 12 give 420.
        return child.getBottom() + layoutParams.insets.bottom + layoutParams.bottomMargin
    }

    override fun getSensitivity(): Sensitivity {
        // Before configure the target is null and LOCALE is reported. Primary strength reads as
        // CASE or BASE depending on case level, secondary as ACCENT, and tertiary or any stronger
        // strength as VARIANT.
        val collator = target as RuleBasedCollator?
        if (collator == null) {
            return Sensitivity.LOCALE
        }
        val strength = collator.getStrength()
        if (strength == Collator.PRIMARY) {
            return if ((target as RuleBasedCollator).isCaseLevel()) Sensitivity.CASE else Sensitivity.BASE
        }
        if (strength == Collator.SECONDARY) {
            return Sensitivity.ACCENT
        }
        return Sensitivity.VARIANT
    }

    override fun setIgnorePunctuation(ignorePunctuation: Boolean): IPlatformCollator {
        // True switches to shifted alternate handling, so spaces and punctuation are ignored at
        // the first three levels; false leaves the setting unchanged.
        if (ignorePunctuation) {
            (target as RuleBasedCollator).setAlternateHandlingShifted(true)
        }
        return this
    }

    /**
     * The loaded drawable is started as an animation, so it must be an Animatable or the cast
     * throws.
     */
    fun showPauseIcon() {
        val imageView = target as AppCompatImageView;
        imageView.setImageDrawable(DrawableLoader.load(imageView.getContext(), R.drawable.pause))
        (imageView.getDrawable() as Animatable).start()
    }

    /**
     * Same as showPauseIcon with the play drawable.
     */
    fun showPlayIcon() {
        val imageView = target as AppCompatImageView;
        imageView.setImageDrawable(DrawableLoader.load(imageView.getContext(), R.drawable.play))
        (imageView.getDrawable() as Animatable).start()
    }





    override suspend fun runWithCoroutine(collector: StreamCollector): Any? {
        // The collector is wrapped with the caller's coroutine context before target runs as a
        // suspending block. An exception from the block propagates after the release; on success
        // the result is always Unit.
        val checkedCollector = CheckedCollector(collector, coroutineContext)
        try {
            (target as suspend (StreamCollector) -> Unit).invoke(checkedCollector)
        } finally {
            // Released whether the block completes or fails.
            checkedCollector.releaseIntercepted()
        }
        return Unit
    }

    override fun onChanged(obj: Any?) {
        // A null result is ignored. Otherwise the fragment handles the result, and the view
        // model's result LiveData is created if absent and then set to null.
        val param = obj as AuthResult?
        if (param != null) {
            val fragment = target as AuthFragment
            fragment.onAuthenticated(param)
            val viewModel = fragment.viewModel
            if (viewModel.resultLiveData == null) {
                viewModel.resultLiveData = MutableLiveData()
            }
            AuthViewModel.updateValue(viewModel.resultLiveData, null)
        }
    }
}
