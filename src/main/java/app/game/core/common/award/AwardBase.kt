/*
 * An empty abstract class with no members and no behaviour of its own.
 */
package app.game.core.common.award

public abstract class AwardBase {

}
