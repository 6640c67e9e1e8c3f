@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.room.transaction

import androidx.room.RoomDatabase
import androidx.room.TransactionElement
import kotlinx.coroutines.CoroutineScope

/**
 * Runs [block] inside a transaction of [db], holding a reference on the scope's
 * [TransactionElement] for as long as it runs.
 */
class WithTransactionLambda<R>(
    val db: RoomDatabase,
    val block: suspend () -> R
) : suspend (CoroutineScope) -> R {
    override suspend operator fun invoke(scope: CoroutineScope): R {
        val transaction = scope.coroutineContext[TransactionElement.Key]!!
        // The count is raised before beginTransaction, so the outer finally releases it even if
        // beginning fails.
        transaction.referenceCount.incrementAndGet()
        try {
            db.beginTransaction()
            try {
                val result = block()
                // This is skipped when block throws, so endTransaction then rolls the transaction
                // back.
                db.setTransactionSuccessful()
                return result
            } finally {
                db.endTransaction()
            }
        } finally {
            transaction.release()
        }
    }
}
