package app.data.model

//数据类
data class PopupSceneConfig(
    val sceneId: String,
    val sceneName: String,
    val conditions: List<PopupCondition>?,
)
