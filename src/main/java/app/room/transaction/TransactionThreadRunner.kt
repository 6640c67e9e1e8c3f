package app.room.transaction

import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.Job
import kotlinx.coroutines.runBlocking
import java.util.concurrent.Executor
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.resume

/**
 * A [Runnable] that takes over the thread it runs on: it starts a blocking event loop there,
 * resumes [continuation] with that loop's [ContinuationInterceptor] and keeps the thread
 * until [dispatcher] completes.
 */
class TransactionThreadRunner(
    val continuation: CancellableContinuation<ContinuationInterceptor>,
    val executor: Executor,
    val dispatcher: Job
) : Runnable {
    override fun run() {
        runBlocking {
            // The `!!` relies on runBlocking always installing its own event-loop interceptor. The
            // waiting caller is resumed with it before this thread blocks.
            continuation.resume(coroutineContext[ContinuationInterceptor]!!)
            // Blocking here keeps the event loop alive until dispatcher completes.
            dispatcher.join()
        }
    }
}
