package com.tool.kit.common

import kotlin.random.Random

/** Draws one of its items, each as likely as its weight. */
class WeightRandom<T>(private val random: Random = Random.Default) {

    /** An item and, once added, its weight. */
    class Item<T>(val item: T) {
        var weight: Int = 0
    }

    private val items = ArrayList<Item<T>>()

    fun add(item: Item<T>, weight: Int) {
        require(weight > 0) { "weight must be positive" }
        item.weight = weight
        items.add(item)
    }

    fun next(): Item<T> {
        check(items.isNotEmpty()) { "nothing to draw" }
        var roll = random.nextInt(items.sumOf { it.weight })
        for (item in items) {
            roll -= item.weight
            if (roll < 0) return item
        }
        return items.last()
    }
}
