package app.delay

/**
 * 定义任务单元
 */
interface TaskStep {
    /**
     * 定义执行任务
     */
    fun execute()
}
