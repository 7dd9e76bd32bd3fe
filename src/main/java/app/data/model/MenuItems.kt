package app.data.model

// The pop-up handlers make their items, steps and scenes under the parameter names of other
// versions of these classes; these factories take those names and fill the same fields in order.
// Their wider parameter types (distinct from each other) leave positional calls to the constructors.

@JvmName("menuItemOfTitle")
fun MenuItem(
    id: Int,
    title: CharSequence,
    subtitle: CharSequence,
    body: CharSequence,
    extra: CharSequence,
    extra2: CharSequence,
    detail: CharSequence,
    summary: CharSequence,
    subtitle2: CharSequence,
    expanded: Boolean = true
): MenuItem = MenuItem(
    type = id, tag = title.toString(), primaryText = subtitle, secondaryText = body, hint = extra,
    detail = extra2, extra = detail, summary = summary, subtitle = subtitle2, result = expanded
)

@JvmName("menuItemOfName")
fun MenuItem(
    id: Int,
    name: CharSequence,
    description: CharSequence,
    instruction: CharSequence,
    category: CharSequence,
    actionType: CharSequence,
    actionUrl: CharSequence,
    iconName: CharSequence,
    emptyListMessage: CharSequence
): MenuItem = MenuItem(
    type = id, tag = name.toString(), primaryText = description, secondaryText = instruction, hint = category,
    detail = actionType, extra = actionUrl, summary = iconName, subtitle = emptyListMessage
)

@JvmName("menuItemOfScene")
fun MenuItem(
    id: Int,
    title: String?,
    iconResId: CharSequence,
    extra: CharSequence,
    sceneTitle: CharSequence,
    description: CharSequence,
    steps: CharSequence,
    privacy: CharSequence,
    listItemScenesCount: CharSequence
): MenuItem = MenuItem(
    type = id, tag = title.orEmpty(), primaryText = iconResId, secondaryText = extra, hint = sceneTitle,
    detail = description, extra = steps, summary = privacy, subtitle = listItemScenesCount
)

@JvmName("conditionOfText")
fun PopupCondition(text: String?, evaluator: suspend () -> Boolean): PopupCondition =
    PopupCondition(name = text.orEmpty(), check = evaluator)

@JvmName("conditionOfContent")
fun PopupCondition(content: CharSequence, action: suspend () -> Boolean): PopupCondition =
    PopupCondition(name = content.toString(), check = action)

@JvmName("sceneOfCancel")
fun PopupSceneConfig(title: String?, cancelText: String?, conditions: List<PopupCondition>?): PopupSceneConfig =
    PopupSceneConfig(sceneId = title.orEmpty(), sceneName = cancelText.orEmpty(), conditions = conditions)

@JvmName("sceneOfDesc")
fun PopupSceneConfig(title: CharSequence, desc: CharSequence, conditions: List<PopupCondition>?): PopupSceneConfig =
    PopupSceneConfig(sceneId = title.toString(), sceneName = desc.toString(), conditions = conditions)
