package app.adapter.entity;

/** An item that tells a grid how many columns it spans. */
public interface SpanSizeProvider {
    int getSpanSize();
}
