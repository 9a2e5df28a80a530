/*
 * Looks up decoded images in a memory cache by passing the cache, the key factory and the next
 * producer straight to AbstractMemoryCacheProducer.
 */
package unnamed;

/**
 * Memory cache get producer for decoded images.
 */
public class BitmapMemoryCacheGetProducer extends AbstractMemoryCacheProducer {

  public BitmapMemoryCacheGetProducer(
      KeyedMemoryCache<Keyed, CloseableImage> memoryCache,
			RequestBuilderFactory cacheKeyFactory,
      ResultHandler<CloseableReference<CloseableImage>> inputProducer) {
    super(memoryCache, cacheKeyFactory, inputProducer);
  }

  @Override
  public LoadListener<CloseableReference<CloseableImage>> wrapListener(
      LoadListener<CloseableReference<CloseableImage>> consumer,
      Keyed key,
      boolean isExtraCachedValue) {
    // The consumer is returned as is, so no wrapping is added between the input producer and the
    // caller here.
    return consumer;
  }

  @Override
  public String getProducerName() {
    return "BitmapMemoryCacheGetProducer";
  }
}
