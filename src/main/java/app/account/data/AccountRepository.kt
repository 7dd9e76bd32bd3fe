/*
 * Declares suspend operations returning ApiResponse-wrapped AppConfig, ActionRecord or task-list
 * data; getLastSyncTime alone returns directly.
 */
package app.account.data

import app.config.model.ActionRecord
import app.config.model.AppConfig
import app.api.model.ApiResponse
import app.api.model.ApiTask

interface AccountRepository {
    suspend fun fetchAccounts(): ApiResponse<AppConfig>
    /**
     * Takes the same ApiResponse<AppConfig> type that fetchAccounts returns, so a fetched result
     * can be passed straight in.
     */
    suspend fun syncAccounts(list: ApiResponse<AppConfig>): Boolean
    suspend fun loadCachedByPage(): ApiResponse<AppConfig>
    suspend fun setSelected(response: ApiResponse<ActionRecord>): Boolean
    suspend fun loadSelectedAccounts(): ApiResponse<ActionRecord>
    suspend fun loadList(): ApiResponse<List<ApiTask>>
    fun getLastSyncTime(): Long
    suspend fun clearSession(): ApiResponse<ActionRecord>
}
