/*
 * Tests that run TypedDelegate's runWithCoroutine as a started coroutine, logging each emitted
 * value and then the completion Result into got. A throwing block completes with that failure, and
 * afterwards its collector rejects emits with IllegalStateException.
 */
package app.core

import kotlin.coroutines.*
import org.junit.Assert.*
import org.junit.Test
import stream.StreamCollector

class StreamTest {
    val got = ArrayList<Any>()

    fun run(block: suspend (StreamCollector) -> Unit) =
        suspend { TypedDelegate(block as kotlin.jvm.functions.Function2<*, *, *>).runWithCoroutine(got::add) }
            .startCoroutine(Continuation(EmptyCoroutineContext) { got.add(it) })

    @Test
    fun coroutineStream() {
        run { it.emit(1); it.emit(2) }
        assertEquals(listOf(1, 2, Result.success(Unit)), got)
    }

    @Test
    fun failingBlockReleasesCollector() {
        var used: StreamCollector? = null
        val e = RuntimeException()
        run { used = it; throw e }
        assertEquals(listOf(Result.failure<Unit>(e)), got)
        assertThrows(IllegalStateException::class.java) { used!!.emit(3) }
    }
}
