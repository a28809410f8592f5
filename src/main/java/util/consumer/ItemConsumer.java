package util.consumer;

/** Takes one value from a view: ZoomImageView hands it whether a drag has moved the image out. */
public interface ItemConsumer<T> {
    void accept(T item);
}
