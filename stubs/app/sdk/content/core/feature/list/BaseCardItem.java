// Stand-in for the content SDK's list item base (app.sdk.content.core.feature.list.BaseCardItem).
package app.sdk.content.core.feature.list;

/** One card of a content list: its data, its layout and its bind/recycle steps. */
public abstract class BaseCardItem<T> {
    public final T data;

    public BaseCardItem(T data) {
        this.data = data;
    }

    public abstract int getLayoutId();

    public abstract void onBind(ItemViewHolder viewHolder);

    public void onRecycled(ItemViewHolder viewHolder) {
    }
}
