package app.sdk.content.core.base.action;

/**
 * A user action run from a page button; subclasses do their work after calling super.
 */
public class BaseAction {

    public void performAction() {
    }
}
