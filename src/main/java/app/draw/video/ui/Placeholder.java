/*
 * Declares an empty public class with no fields or methods.
 */
package app.draw.video.ui;

public class Placeholder {
}
