package app.data.model

interface RecordDao {
    suspend fun insert(vararg records: ItemKey)

    suspend fun delete(vararg records: ItemKey)

    suspend fun count()

    suspend fun getAll(): List<ItemKey>

    suspend fun getSince(since: Long): List<ItemKey>

    // records of [slot] between [from] and [to]
    suspend fun countSince(slot: Int, from: Long, to: Long): Int
}
