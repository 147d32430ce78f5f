/*
 * A source run inside a coroutine that pushes its values into a collector.
 */
package stream

interface Stream {
    suspend fun runWithCoroutine(collector: StreamCollector): Any?
}
