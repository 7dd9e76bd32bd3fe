/*
 * Keeps items with integer weights and draws one with a chance proportional to its weight.
 */
package app.bootstrap

import kotlin.random.Random

/** Picks one of its items at random, each as likely as its weight. */
class WeightedPicker<T> {
    open class Item<T>(val item: T) {
        var weight: Int = 0
    }

    class WeightedItem<T>(item: T) : Item<T>(item)

    private val items = ArrayList<Item<T>>()

    fun addItem(item: Item<T>, weight: Int) {
        item.weight = weight
        items.add(item)
    }

    fun add(item: Item<T>, weight: Int) = addItem(item, weight)

    fun pick(): Item<T> {
        // Draws below the total weight, then subtracts weights in order until below zero. With
        // weights 1 and 3, a draw of 2 picks the second item. A total of zero makes nextInt throw.
        var rest = Random.nextInt(items.sumOf { it.weight })
        for (item in items) {
            rest -= item.weight
            if (rest < 0) return item
        }
        return items.last()
    }

    fun next(): Item<T> = pick()

    fun pickValue(): T = pick().item
}
